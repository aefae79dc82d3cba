/*
 * Records one history entry for a member user as five string fields: business, booking, input and
 * edit type, plus a last-change time. Each field is an optional protobuf string whose
 * SerializeField index is one less than its tag. clone returns the superclass copy, or null if
 * that call throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightMemberUserHistoryInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * These four type fields default to empty strings, and the shown code fixes no set of values
	 * for them.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String bizType = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String bookingType = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String inputType = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String editType = "";

	/**
	 * Declared as SerializeType.Date but held as a String and sent as a protobuf string; unlike
	 * iDCardTimelimit in the ID-card model, no format pattern is given here.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Date)
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String dataChangeLastTime = "";

	public FlightMemberUserHistoryInformationModel() {
		super.realServiceCode = "13011001";
	}

	@Override
	public FlightMemberUserHistoryInformationModel clone() {
		FlightMemberUserHistoryInformationModel result = null;
		try {
			result = (FlightMemberUserHistoryInformationModel) super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
