/*
 * Builds the request for the list of coupons valid for a flight product, sent under service code
 * 13002301, which its paired response also sets. Required fields are a service version, a trip
 * type enum that starts at the NULL constant, product and policy IDs, and a flight type (1
 * domestic, 2 international). gUID is optional. Every field is an int, a String or an enum
 * constant, so clone() needs only super.clone() and returns null if that throws.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightValidCouponListSearchResponse;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 航班优惠券列表接口
 */
public class FlightValidCouponListSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 版本号
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;

	/**
	 * 航程类型
	 */
	@SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 1, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

	/**
	 * 产品ID
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String productID = "";

	/**
	 * 政策ID
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String policyID = "";

	/**
	 * 航班类型:1,国内;2国际
	 */
	@SerializeField(format = "1=国内;2=国际", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int flightType = 0;

	/**
	 * 用户标识
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String gUID = "";

	public FlightValidCouponListSearchRequest() {
		super.realServiceCode = "13002301";
	}

	@Override
	public FlightValidCouponListSearchRequest clone() {
		FlightValidCouponListSearchRequest cloneRequest = null;
		try {
			// Enum constants are single shared instances, so copying the tripType reference is
			// enough.
			cloneRequest = (FlightValidCouponListSearchRequest) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneRequest;
	}
}
