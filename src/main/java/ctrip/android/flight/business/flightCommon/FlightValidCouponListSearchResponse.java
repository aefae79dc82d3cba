/*
 * Holds the valid-coupon reply for service code 13002301. Unlike the other replies here, it has no
 * result code or message, only an optional list of user coupon entries. clone() copies the bean
 * and then reassigns the coupon list.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightValidCouponListSearchRequest;

import ctrip.android.flight.business.common.model.FlightUserCouponInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 航班优惠券列表接口
 */
public class FlightValidCouponListSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 优惠券信息
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightUserCouponInformation", type = SerializeType.List)
	public ArrayList<FlightUserCouponInformationModel> couponList = new ArrayList<FlightUserCouponInformationModel>();

	public FlightValidCouponListSearchResponse() {
		super.realServiceCode = "13002301";
	}

	@Override
	public FlightValidCouponListSearchResponse clone() {
		FlightValidCouponListSearchResponse cloneResponse = null;
		try {
			cloneResponse = (FlightValidCouponListSearchResponse) super.clone();
			// The default empty list goes through cloneList like any other. If cloneList throws,
			// the copy is returned still holding the list from super.clone().
			cloneResponse.couponList = BusinessListUtil.cloneList(this.couponList);
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneResponse;
	}
}
