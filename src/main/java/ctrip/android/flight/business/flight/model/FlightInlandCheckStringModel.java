/*
 * Holds one note section of an inland flight rule text: a subtitle with its kind, the passenger
 * group it applies to, body text and a list of extension entries. Each annotation index sets the
 * field's position for serialization. clone gives a copy whose extension list is rebuilt rather
 * than shared with the original.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightInlandCheckStringModel extends CtripBusinessBean implements Cloneable{
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteSecondTitle = "";
	/**
	 * Passenger group of the note: 1 adult, 2 child, 3 infant, with 0 as the default before a
	 * value is set.
	 */
	@SerializeField(format = "1=成人;2=儿童;3=婴儿", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int noteFlag = 0;
	/**
	 * Subtitle kind: 1 refund conditions, 2 change or rescheduling rules, 3 endorsement
	 * conditions, 4 no-show policy.
	 */
	@SerializeField(format = "1=退票条件说明;2=更改说明（改期）;3=签转条件说明;4=误机政策NoShowPolicy)", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int secondTitleType = 0;
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String desc = "";
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandCheckNoteExtendInformation", type = SerializeType.List)
	public ArrayList<FlightInlandCheckNoteExtendInformationModel> extendInforList = new ArrayList<FlightInlandCheckNoteExtendInformationModel>();
	/**
	 * Every instance is tagged with a fixed code in the inherited realServiceCode field.
	 */
	public FlightInlandCheckStringModel(){super.realServiceCode = "10400902";}
	/**
	 * The strings are immutable, so only the list needs separate copying. If super.clone throws,
	 * the exception is logged and null is returned.
	 */
	public FlightInlandCheckStringModel clone(){
		FlightInlandCheckStringModel tempModel = null;
		try{
			tempModel = (FlightInlandCheckStringModel)super.clone();
			tempModel.extendInforList = BusinessListUtil.cloneList(this.extendInforList);
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return tempModel;
	}
}
