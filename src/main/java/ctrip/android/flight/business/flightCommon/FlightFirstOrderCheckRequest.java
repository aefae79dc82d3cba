/*
 * Describes a first-order check request that carries only a service version and an optional device
 * token, at indexes 0 and 1. Its service code matches FlightFirstOrderCheckResponse's. A plain
 * field copy is enough for clone because the fields are an int and an immutable String.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightFirstOrderCheckResponse;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 首单验证接口
 * 
 */
public class FlightFirstOrderCheckRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 服务端版本签名
	 */
	@SerializeField(format = "", index = 0, length = 0, serverType = "", type = SerializeType.Int4, require = true)
	public int serviceVersion = 0;

	/**
	 * 设备token
	 */
	@SerializeField(format = "", index = 1, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String deviceToken = "";

	public FlightFirstOrderCheckRequest() {
		super.realServiceCode = "13002001";
	}

	@Override
	public FlightFirstOrderCheckRequest clone() {
		try {
			FlightFirstOrderCheckRequest cloneObject = (FlightFirstOrderCheckRequest) super.clone();
			return cloneObject;
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		// Null when super.clone throws; the exception is only logged.
		return null;
	}
}
