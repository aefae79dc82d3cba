/*
 * Carries the result of submitting chosen seats: a code whose format lists 1 as success and 2 as
 * failure, and a text message. Both fields are optional. clone copies through the superclass only,
 * since an int and a String need no deeper copy.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 提交最终选中的座位信息的结果。
 * SOA接口名：10001201(FlightSendBookSubmit)
 *
 */
public class FlightSendBookSubmitResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * 提交选座结果
	 */
	@SerializeField(index = 0, length = 0, type = SerializeType.Int4,
			format = "1:成功; 2:失败;", serverType = "Int32", require = false)
	public int result;

	/**
	 * 提交修改座位结果描述
	 */
	@SerializeField(index = 1, length = 0, type = SerializeType.Dynamic,
			format = "", serverType = "String", require = false)
	public String resultMessage;

	/**
	 * 提交最终选中的座位信息的结果。
	 * SOA接口名：10001201(FlightSendBookSubmit)
	 */
	public FlightSendBookSubmitResponse() {
		// Starts at 0, which is neither listed code, so a response not yet filled reads as neither
		// success nor failure.
		result = 0;
		resultMessage = "";
		super.realServiceCode = "10001201";
	}

	@Override
	public FlightSendBookSubmitResponse clone() {
		FlightSendBookSubmitResponse cloneValue = null;
		try {
			cloneValue = (FlightSendBookSubmitResponse)super.clone();
		}
		catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneValue;
	}
}
