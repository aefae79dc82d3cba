/*
 * Carries one extension entry of an order note, a title and its content, as a serializable bean.
 * Both fields default to empty strings, and the constructor stamps a fixed service code.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightInlandOrderDetailStringModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightInlandOrderNoteExtendInformationModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String extendTitle = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String extendContent = "";

	public FlightInlandOrderNoteExtendInformationModel() {
		super();
		super.realServiceCode = "10200301";
	}

	@Override
	public FlightInlandOrderNoteExtendInformationModel clone() {
		FlightInlandOrderNoteExtendInformationModel cloneObj = null;
		try {
			// Both fields are immutable Strings, so the shallow copy shares nothing mutable. If
			// super.clone throws, cloneObj stays null and null is returned.
			cloneObj = (FlightInlandOrderNoteExtendInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
	}

}
