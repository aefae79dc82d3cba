/*
 * Holds one detail note of an inland order as a serializable bean: a second-level title, a
 * passenger flag, a title type, a description and a list of extension entries. Fields default to
 * empty strings, zero and an empty list. The constructor stamps a fixed service code. clone copies
 * the bean and then swaps in a copied list.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightInlandOrderNoteExtendInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandOrderDetailStringModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteSecondTitle = "";

	/**
	 * The format string maps 1 to adult, 2 to child and 3 to infant, so the default 0 matches no
	 * passenger kind.
	 */
	@SerializeField(format = "1=成人;2=儿童;3=婴儿", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int noteFlag = 0;

	/**
	 * The format string maps 1 to refund conditions, 2 to change (rescheduling) and 3 to
	 * endorsement conditions; 0 means unset.
	 */
	@SerializeField(format = "1=退票条件说明;2=更改说明（改期）;3=签转条件说明;", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int secondTitleType = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String desc = "";

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandOrderNoteExtendInformation", type = SerializeType.List)
	public ArrayList<FlightInlandOrderNoteExtendInformationModel> extendInforList = new ArrayList<>();

	public FlightInlandOrderDetailStringModel() {
		super();
		super.realServiceCode = "10200301";
	}

	@Override
	public FlightInlandOrderDetailStringModel clone() {
		FlightInlandOrderDetailStringModel cloneObj = null;
		try {
			cloneObj = (FlightInlandOrderDetailStringModel) super.clone();
			// super.clone copies only the list reference. If cloneList throws, the copy still
			// comes back with the shared list.
			cloneObj.extendInforList = BusinessListUtil.cloneList(this.extendInforList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
	}

}
