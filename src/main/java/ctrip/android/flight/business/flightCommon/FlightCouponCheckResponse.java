/*
 * Holds a cash coupon check reply: a result code, a message and a user coupon check information
 * model, all optional in the serialized form. Its service code matches FlightCouponCheckRequest's.
 * clone clones the nested model whenever it is present.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightCouponCheckRequest;

import ctrip.android.flight.business.common.model.FlightUserCouponCheckInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 现金券查询结果
 * 
 */
public class FlightCouponCheckResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 0=成功;1=失败
	 */
	@SerializeField(format = "0=成功;1=失败", index = 0, length = 0, serverType = "", type = SerializeType.Int4, require = false)
	public int result = 0;

	/**
	 * Optional text at index 1, defaulting to an empty string.
	 */
	@SerializeField(format = "", index = 1, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String resultMessage = "";

	/**
	 * Defaults to an empty model rather than null; clone handles either case.
	 */
	@SerializeField(format = "", index = 2, length = 0, serverType = "FlightUserCouponCheckInformation", type = SerializeType.NullableClass, require = false)
	public FlightUserCouponCheckInformationModel couponInfoModel = new FlightUserCouponCheckInformationModel();

	public FlightCouponCheckResponse() {
		super.realServiceCode = "13002401";
	}

	@Override
	public FlightCouponCheckResponse clone() {
		FlightCouponCheckResponse cloneObject = null;
		try {
			cloneObject = (FlightCouponCheckResponse) super.clone();
			if (this.couponInfoModel != null) {
				// Replaces the model reference that super.clone copied with the model's own
				// clone().
				cloneObject.couponInfoModel = this.couponInfoModel.clone();
			}
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return cloneObject;
	}
}
