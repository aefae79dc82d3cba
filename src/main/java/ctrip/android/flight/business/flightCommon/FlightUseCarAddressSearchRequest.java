/*
 * Builds the airport pickup and drop-off address search request under service code 13006701, the
 * same code its paired response sets. It carries a service type (1 domestic, 2 overseas), a
 * three-letter airport code and a keyword, all required, plus an optional gUID. Callers fill the
 * public fields directly, and clone() gives a copy or null on failure.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightUseCarAddressSearchResponse;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 接送机地址搜索请求（服务编码13006701）
 */
public class FlightUseCarAddressSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 1=国内代驾;2=国际代驾（海外代驾）
	 */
	@SerializeField(format = "1=国内代驾;2=国际代驾（海外代驾）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceType = 0;

	/**
	 * 机场三字码
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Code3)
	public String airportCode = "";

	/**
	 * 关键字
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String keyWord = "";

	/**
	 * Optional field at position 3, and the only one in this class with require set to false.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String gUID = "";

	public FlightUseCarAddressSearchRequest() {
		super.realServiceCode = "13006701";
	}

	@Override
	public FlightUseCarAddressSearchRequest clone() {
		FlightUseCarAddressSearchRequest cloneRequest = null;
		try {
			// Every field is an int or an immutable String, so super.clone() alone yields a copy
			// that shares nothing mutable with this one.
			cloneRequest = (FlightUseCarAddressSearchRequest) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneRequest;
	}
}
