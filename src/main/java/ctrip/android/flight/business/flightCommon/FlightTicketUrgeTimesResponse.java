/*
 * Holds the reply to the ticket-urge query sent under service code 13001901. It carries an integer
 * result code and a message string, and both are marked required. The constructor puts the code on
 * the inherited realServiceCode field, and clone() returns a copy, or null if copying fails.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 获取催票情况接口（服务编码13001901）
 */
public class FlightTicketUrgeTimesResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 0：成功;1：催票间隔不得小于5分钟;2：接口调用失败
	 */
	@SerializeField(format = "0：成功;1：催票间隔不得小于5分钟;2：接口调用失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result = 0;

	/**
	 * 返回信息
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage = "";

	public FlightTicketUrgeTimesResponse() {
		super.realServiceCode = "13001901";
	}

	@Override
	public FlightTicketUrgeTimesResponse clone() {
		FlightTicketUrgeTimesResponse cloneResponse = null;
		try {
			// Both fields are an int and an immutable String, so nothing more needs copying after
			// super.clone().
			cloneResponse = (FlightTicketUrgeTimesResponse) super.clone();
		} catch (Exception ex) {
			// On failure the exception is only logged and null is returned, so a caller must check
			// the result before use.
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneResponse;
	}
}
