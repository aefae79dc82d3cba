/*
 * Holds a single product name for an order, mapped by SerializeField index 0 and protobuf tag 1.
 * Since require is false, it stays the empty string when absent. clone is a shallow copy that
 * returns null if super.clone throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightOrderProductListInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String name = "";

	public FlightOrderProductListInformationModel() {
		super();
		// Uses the same realServiceCode string as the note and order-status models.
		super.realServiceCode = "13015701";

	}

	@Override
	public FlightOrderProductListInformationModel clone() {
		FlightOrderProductListInformationModel cloneClass = null;
		try {
			cloneClass = (FlightOrderProductListInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneClass;
	}
}
