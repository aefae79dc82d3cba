/*
 * Describes one add-on product's switch state and how it relates to other products. It holds an
 * int switch code (0 on, 1 off, 2 forced on, 3 forced off), the product kind both as an enum and
 * as a plain int code, a relation code and a remark. The int kind field's format lists two codes,
 * 19 and 20, beyond the 1–18 listed for the enum field. The constructor stamps service code
 * 10400202, and clone() makes a shallow copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightInlandDetailPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机票实体信息-机票国内普通产品开关信息</br>
 */
public class FlightInlandSwitchRelatedInformationModel extends CtripBusinessBean
		implements Cloneable{
	/**
	 * <B>产品开关</B>
	 */
	@SerializeField(index = 0, format = "0=开（用户可以关闭）;1=关（用户可以打开）;2=强制打开（用户不能关闭，必须购买，优先级最高）;3=强制关闭（用户不能打开，有钱也不卖）", length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int packageSwitch = 0;
	/**
	 * <B>产品类型</B>
	 */
	@SerializeField(index = 1, format = "1=Insurance=保险(20元航意险);"
			+ "2=Coupon=礼品卡（30元）;"
			+ "3=DelayInsurance=延误险（20元航延险）;"
			+ "4=RentCarCoupons=租车优惠券（30元）;"
			+ "5=TravelCoupons=旅游优惠券;"
			+ "6=Insurance30=30元航意险;"
			+ "7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额）;"
			+ "8=CouponH5=礼品卡（30元）（H5往返特惠专用）;"
			+ "9=FastPass=快速安检通道;"
			+ "10=VIPLounge=贵宾休息室;"
			+ "11=FastPassAndVIPLounge=安检通道加休息室;"
			+ "12=InsuranceAndDelay40=40元组合险（6.4）;"
			+ "13=HotelCoupon=酒店优惠券;"
			+ "14=TripCoupon=景酒优惠券;"
			+ "15=Insurance40=航空组合险;"
			+ "16=BindingCoupons=绑定卷（东航直减，机+卷6.6）;"
			+ "17=RefundInsurance=退票险（6.9）;"
			+ "18=UseCarBigPackage=用车大礼包（H5使用）", length = 0, require = false, serverType = "FlightInlandDetailPackageType", type = SerializeType.Enum)
	public FlightInlandDetailPackageTypeEnum packageType = FlightInlandDetailPackageTypeEnum.NULL;
	/**
	 * <B>产品新类型</B>
	 */
	@SerializeField(index = 2, format = "1=Insurance=保险(20元航意险);"
			+ "2=Coupon=礼品卡（30元）;"
			+ "3=DelayInsurance=延误险（20元航延险）;"
			+ "4=RentCarCoupons=租车优惠券（30元）;"
			+ "5=TravelCoupons=旅游优惠券;"
			+ "6=Insurance30=30元航意险;"
			+ "7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额（25，35））;"
			+ "8=CouponH5=礼品卡（30元）（H5往返特惠专用）;"
			+ "9=FastPass=快速安检通道（6.4）;"
			+ "10=VIPLounge=贵宾休息室（6.4）;"
			+ "11=FastPassAndVIPLounge=安检通道加休息室（6.4）;"
			+ "12=InsuranceAndDelay40=40元组合险（6.4）;"
			+ "13=HotelCoupon=酒店优惠券;"
			+ "14=TripCoupon=景酒优惠券;"
			+ "15=Insurance40=航空组合险;"
			+ "16=BindingCoupons=绑定卷（东航直减，机+卷6.6）;"
			+ "17=RefundInsurance=退票险（6.9）;"
			+ "18=UseCarBigPackage=用车大礼包（H5使用）;"
			+ "19=RoundTripAddCoupon=H5往返特惠政策搭售卷（H5专用）;"
			+ "20=Parking=停车场产品（6.11）", length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int packageNewType = 0;
	/**
	 * <B>产品关联信息</B>
	 */
	@SerializeField(index = 3, format = "1=必须关;2=必须开;3=不影响", length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int relatedType = 0;
	/**
	 * <B>产品关联信息备注</B>
	 */
	@SerializeField(index = 4, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String relatedRemark = "";

	/**
	 * After the field initializers, packageType is FlightInlandDetailPackageTypeEnum.NULL and
	 * every int field is 0. Note that 0 is a listed value for packageSwitch, where it means on,
	 * but it is not listed for packageNewType or relatedType.
	 */
	public FlightInlandSwitchRelatedInformationModel() {
		this.realServiceCode = "10400202";
	}
	

	@Override
	public FlightInlandSwitchRelatedInformationModel clone() {
		FlightInlandSwitchRelatedInformationModel newModel = null;
		try {
			// Enum constants are shared singletons and Strings are immutable, so leaving them
			// shared between the original and the copy after super.clone() lets neither affect the
			// other; nothing is deep-copied.
			newModel = (FlightInlandSwitchRelatedInformationModel) super.clone();
		} catch (Exception e) {
			// Errors are logged and null is returned instead of an exception.
			BusinessLogUtil.d("Exception", e);
		}
		return newModel;
	}
}
