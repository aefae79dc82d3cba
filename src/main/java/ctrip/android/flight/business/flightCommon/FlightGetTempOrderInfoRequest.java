/*
 * Builds a request for a fault order's details from two required fields: a service version and a
 * long order ID. Its service code matches FlightGetTempOrderInfoResponse's. clone copies both
 * fields directly, since neither holds a mutable object.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 查询故障单信息
 * 
 */
public class FlightGetTempOrderInfoRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 服务端版本签名
	 */
	@SerializeField(format = "", index = 0, length = 0, serverType = "", type = SerializeType.Int4, require = true)
	public int serviceVersion = 0;

	/**
	 * 订单号
	 */
	@SerializeField(format = "", index = 1, length = 0, serverType = "", type = SerializeType.Int20, require = true)
	public long orderID = 0L;

	public FlightGetTempOrderInfoRequest() {
		super.realServiceCode = "13001601";
	}

	@Override
	public FlightGetTempOrderInfoRequest clone() {
		try {
			return (FlightGetTempOrderInfoRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		// Null signals that the copy failed; the exception is only logged.
		return null;
	}
}
