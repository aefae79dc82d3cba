/*
 * Holds the reply to a pre-booking call: a flag, extension text, a result boolean and a message.
 * Since every field is a primitive or a String, clone() does nothing beyond super.clone() and
 * returns null if that throws. The constructor stores the same realServiceCode as
 * FlightPreBookingRequest.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPreBookingResponse extends CtripBusinessBean implements
		Cloneable {

	@SerializeField(format = "", index = 0, length = 10, type = SerializeType.Default, serverType = "Int32", require = false)
	public int flag = 0;

	@SerializeField(format = "", index = 1, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false)
	public String extension = "";

	/**
	 * This response declares its Boolean result with length 4, while FlightOrderSubmitResponse
	 * declares its Boolean result with length 1.
	 */
	@SerializeField(format = "", index = 2, length = 4, type = SerializeType.Default, serverType = "Boolean", require = false)
	public boolean result = false;

	@SerializeField(format = "", index = 3, length = 0, type = SerializeType.Dynamic, require = false, serverType = "String")
	public String resultMessage = "";

	public FlightPreBookingResponse() {
		realServiceCode = "10400501";
	}

	@Override
	public FlightPreBookingResponse clone() {
		FlightPreBookingResponse response = null;
		try {
			response = (FlightPreBookingResponse) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return response;
	}
}
