/*
 * Holds the server's reply to a follow request: a success flag, a message and, on success, a
 * subscription id, marked for serialization at indexes 0 to 2. The constructor fixes service code
 * 10400001, and clone logs the error and returns null if copying fails.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightVarAttendResponse extends CtripBusinessBean implements Cloneable{
	@SerializeField(index = 0, type = SerializeType.Default, serverType = "Boolean", length = 1, require = false)
	public boolean			result;
	@SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, require = false)
	public String			resultMessage;	
	/** 关注成功时服务端给的订阅号 */
	@SerializeField(index = 2, type = SerializeType.Dynamic, length = 0, require = false)
	public String			subscribeId = "";
	/**
	 * Sets result and resultMessage only; subscribeId gets its empty default from its own
	 * initializer.
	 */
	public FlightVarAttendResponse() {
		realServiceCode = "10400001";
		result = false;
		resultMessage = "";
	};

	@Override
	public FlightVarAttendResponse clone() {
		// Stays null when super.clone() throws, so callers must check the result.
		FlightVarAttendResponse ret = null;
		try {
			ret = (FlightVarAttendResponse) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}
	
	
}
