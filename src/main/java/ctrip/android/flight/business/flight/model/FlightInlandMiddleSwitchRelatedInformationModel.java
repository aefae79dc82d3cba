/*
 * Describes how one add-on product's switch behaves in the booking flow and how it relates to
 * other switches, as four serialized fields with indexes 0 to 3. The integer codes are spelled out
 * in each field's format text. Clone returns a flat copy, which is enough because every field is a
 * primitive or a String.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 流程开关相关性信息
 */
public class FlightInlandMiddleSwitchRelatedInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Switch state: 0 is on but the user may turn it off, 1 is off but the user may turn it on, 2
	 * is forced on with the highest priority, and 3 is forced off. The default 0 is the first
	 * case.
	 */
	@SerializeField(format = "0=开（用户可以关闭）;1=关（用户可以打开）;2=强制打开（用户不能关闭，必须购买，优先级最高）;3=强制关闭（用户不能打开，有钱也不卖）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int packageSwitch = 0;
	@SerializeField(format = "1=Insurance=保险(20元航意险);2=Coupon=礼品卡（30元）;3=DelayInsurance=延误险（20元航延险）;4=RentCarCoupons=租车优惠券（30元）;"
			+ "5=TravelCoupons=旅游优惠券;6=Insurance30=30元航意险;7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额（25，35））;"
			+ "8=CouponH5=礼品卡（30元）（H5往返特惠专用）;9=FastPass=快速安检通道（6.4）;10=VIPLounge=贵宾休息室（6.4）;11=FastPassAndVIPLounge=安检通道加休息室（6.4）;12=InsuranceAndDelay40=40元组合险（6.4）;"
			+ "13=HotelCoupon=酒店优惠券;14=TripCoupon=景酒优惠券;15=Insurance40=航空组合险;16=BindingCoupons=绑定卷（东航直减，机+卷6.6）;17=RefundInsurance=退票险（6.9）;"
			+ "18=UseCarBigPackage=用车大礼包（H5使用）;19=RoundTripAddCoupon=H5往返特惠政策搭售卷（H5专用）;20=Parking=停车场产品（6.11）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int packageType = 0;
	/**
	 * 1 means must be off, 2 means must be on, and 3 means no effect; the default 0 is outside the
	 * listed codes.
	 */
	@SerializeField(format = "1=必须关;2=必须开;3=不影响", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int relatedType = 0;
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String relatedRemark = "";

	public FlightInlandMiddleSwitchRelatedInformationModel() {
		realServiceCode = "10003201";
	}

	@Override
	public FlightInlandMiddleSwitchRelatedInformationModel clone() {
		FlightInlandMiddleSwitchRelatedInformationModel o = null;
		try {
			o = (FlightInlandMiddleSwitchRelatedInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
