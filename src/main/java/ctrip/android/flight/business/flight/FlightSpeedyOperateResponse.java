/*
 * Carries the reply to the quick-channel operate service: a boolean outcome serialized with length
 * 1, and a message, both optional. The constructor starts result at false and the message empty.
 * clone copies through the superclass only.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightSpeedyOperateResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 提交结果(true/false)
	 */
	@SerializeField(index = 0, length = 1, type = SerializeType.Default, serverType = "Boolean", 
			format = "", require = false)
	public boolean result;

	/**
	 * 提交结果描述
	 */
	@SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, serverType = "String", 
			format = "", require = false)
	public String resultMessage;

	public FlightSpeedyOperateResponse() {
		result = false;
		resultMessage = "";
		super.realServiceCode = "10500101";
	}

	@Override
	public FlightSpeedyOperateResponse clone() {
		FlightSpeedyOperateResponse cloneValue = null;
		try {
			cloneValue = (FlightSpeedyOperateResponse)super.clone();
		}
		catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		// Null when super.clone throws, after the exception is logged.
		return cloneValue;
	}
}
