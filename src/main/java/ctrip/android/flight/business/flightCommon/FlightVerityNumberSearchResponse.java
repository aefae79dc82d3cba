/*
 * Holds the phone number check reply for service code 13003201: an integer result where 0 means
 * success and 1 failure, plus a message. Unlike the urge reply, both fields have require set to
 * false. Because result starts at 0, the success value, a bean that was never filled reads as
 * success. clone() relies on super.clone() alone.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 航班查验手机号接口（服务编码13003201）
 */
public class FlightVerityNumberSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 0 = 成功;;1 = 失败;
	 */
	@SerializeField(format = "0 = 成功;;1 = 失败;", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int result = 0;

	/**
	 * 返回信息
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage = "";

	public FlightVerityNumberSearchResponse() {
		super.realServiceCode = "13003201";
	}

	@Override
	public FlightVerityNumberSearchResponse clone() {
		FlightVerityNumberSearchResponse cloneResponse = null;
		try {
			cloneResponse = (FlightVerityNumberSearchResponse) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneResponse;
	}
}
