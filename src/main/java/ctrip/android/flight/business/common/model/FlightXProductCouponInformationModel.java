/*
 * Describes one coupon that can apply to an X product: its kind, its code, the amount it deducts,
 * how that amount applies and the policy entries it carries. clone copies the bean and reassigns
 * the policy list through BusinessListUtil.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightXProductCouponInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 1 is a car-service privilege coupon, 2 is the strategy ID of a buy-and-use pick-up coupon,
	 * and 3 is a pick-up campaign attached to a fare policy.
	 */
	@SerializeField(format = "1=用车特权优惠券;2=即买即用接送机券的策略ID（6.21）;3=机票政策送接送机活动（7.03）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int type = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String couponcode = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Price)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price)
	public PriceType deductionamount = new PriceType();
	/**
	 * How deductionamount applies. 0 is the default for privilege and buy-and-use coupons, while 1
	 * (gift), 2 (instant discount) and 3 (fixed amount) come from fare-policy campaigns.
	 */
	@SerializeField(format = "0=默认值（用车特权券，即买即用的接送机券等）;1=赠送（政策中带入的活动券，目前确认页主要是接送机活动）;2=立减（政策中带入的活动券，目前确认页主要是接送机活动）;3=定额（政策中带入的活动券，目前确认页主要是接送机活动）", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int unitType = 0;
	/**
	 * Holds FlightCouponPolicyInformationModel entries, matching serverType
	 * FlightCouponPolicyInformation, and starts empty rather than null.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightCouponPolicyInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightCouponPolicyInformationModel> couponPolicyInfoList = new ArrayList<FlightCouponPolicyInformationModel>();

	public FlightXProductCouponInformationModel() {
		super();
		super.realServiceCode = "13011301";
	}

	@Override
	public FlightXProductCouponInformationModel clone() {
		FlightXProductCouponInformationModel other = null;
		try {
			other = (FlightXProductCouponInformationModel) super.clone();
			// Reassigns the policy list from BusinessListUtil.cloneList after super.clone(). If
			// either call throws, the error is printed and null is returned.
			other.couponPolicyInfoList = BusinessListUtil.cloneList(couponPolicyInfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return other;
	}
}
