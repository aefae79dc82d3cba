/*
 * Builds a cash coupon check request from a service version, a domestic or international channel,
 * a coupon information model, a user information model, a base policy ID and an optional GUID. The
 * two nested models are required NullableClass fields at indexes 2 and 3. clone copies the bean,
 * then replaces each non-null model with that model's own clone().
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightCouponCheckResponse;

import ctrip.android.flight.business.common.model.FlightCheckCouponInformationModel;
import ctrip.android.flight.business.common.model.FlightCheckCouponUserInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 现金券查询
 * 
 */
public class FlightCouponCheckRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 服务端签名
	 */
	@SerializeField(format = "", index = 0, length = 0, serverType = "", type = SerializeType.Int4, require = true)
	public int serviceVersion = 0;

	/**
	 * 1=国内;2=国际
	 */
	@SerializeField(format = "1=国内;2=国际", index = 1, length = 0, serverType = "", type = SerializeType.Int4, require = true)
	public int channelType = 0;

	/**
	 * Starts as a fresh model, but the NullableClass type allows null, which is why clone checks
	 * it first.
	 */
	@SerializeField(format = "", index = 2, length = 0, serverType = "FlightCheckCouponInformation", type = SerializeType.NullableClass, require = true)
	public FlightCheckCouponInformationModel couponInfoModel = new FlightCheckCouponInformationModel();

	@SerializeField(format = "", index = 3, length = 0, serverType = "FlightCheckCouponUserInformation", type = SerializeType.NullableClass, require = true)
	public FlightCheckCouponUserInformationModel userInfoModel = new FlightCheckCouponUserInformationModel();

	/**
	 * 基础保险ID
	 */
	@SerializeField(format = "", index = 4, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
	public String policyID = "";

	@SerializeField(format = "", index = 5, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String gUID = "";

	public FlightCouponCheckRequest() {
		super.realServiceCode = "13002401";
	}

	@Override
	public FlightCouponCheckRequest clone() {
		FlightCouponCheckRequest cloneObject = null;
		try {
			cloneObject = (FlightCouponCheckRequest) super.clone();
			// These null checks let a request whose model was cleared still clone; the null
			// reference from super.clone is then kept.
			if (this.couponInfoModel != null) {
				cloneObject.couponInfoModel = this.couponInfoModel.clone();
			}
			if (this.userInfoModel != null) {
				cloneObject.userInfoModel = this.userInfoModel.clone();
			}
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		// Null only when super.clone throws; if a nested clone throws, the returned copy still
		// shares that model with the original.
		return cloneObject;
	}
}
