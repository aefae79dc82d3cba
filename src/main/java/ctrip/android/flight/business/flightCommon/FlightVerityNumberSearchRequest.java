/*
 * Builds the phone number check request for service code 13003201, carrying a required service
 * version and the phone number as a string. Both fields are an int and an immutable String, so
 * clone() relies on super.clone() alone and returns null, after logging, if that throws.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightVerityNumberSearchResponse;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 航班查验手机号接口（服务编码13003201）
 */
public class FlightVerityNumberSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 版本号
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;

	/**
	 * 手机号
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String phoneNumber = "";

	public FlightVerityNumberSearchRequest() {
		// The paired response class sets this same code.
		super.realServiceCode = "13003201";
	}

	@Override
	public FlightVerityNumberSearchRequest clone() {
		FlightVerityNumberSearchRequest cloneRequest = null;
		try {
			cloneRequest = (FlightVerityNumberSearchRequest) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneRequest;
	}
}
