/*
 * Holds three optional strings: a passenger name, a phone number and a free-text pickup remark.
 * Each starts as an empty string rather than null. Protobuf tags 1 to 3 line up with
 * SerializeField indexes 0 to 2.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlCarContactInformationModel extends CtripBusinessBean
		implements Cloneable {
	public FlightIntlCarContactInformationModel() {
		// Sets the service code the base bean carries. Six of the nine models here share this same
		// code.
		super.realServiceCode = "11000502";
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String passengerName = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String phone = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String pickUpRemark = "";

	@Override
	public FlightIntlCarContactInformationModel clone() {
		// A copy comes only from super.clone(). On any exception the trace is printed and null is
		// returned instead.
		FlightIntlCarContactInformationModel cloneObject = null;
		try {
			cloneObject = (FlightIntlCarContactInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}
}
