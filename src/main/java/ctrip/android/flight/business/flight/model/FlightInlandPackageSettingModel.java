/*
 * Holds one bundled product as set up alongside a normal product. It records the leg, the type
 * codes, the passenger type, identifiers, currency, unit price, count, amount, extended parameters
 * and a nested limits bean. Seven fields are marked required: segmentNo, packageType,
 * packageNewType, packageID, packageName, price and count. The meaning of packagePriceType, ruleID
 * and extendParams depends on the package code, as their formats note for codes 10, 17 and 20.
 * clone copies the bean and replaces the limits bean with its own clone when one is present.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandPackageLimitInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicInlandPackageTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国内打包产品和正常产品一样的设置
 */
public class FlightInlandPackageSettingModel extends CtripBusinessBean
		implements Cloneable {

	/**
	 * Unlike the segment field on the package-information bean, 0 is a listed value here, meaning
	 * the product is not tied to one leg.
	 */
	@SerializeField(format = "0=不分航程;1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, type = SerializeType.Int4, require = true, serverType = "")
	public int segmentNo = 0;

	@SerializeField(format = "1=Insurance=20元航意险;2=Coupon=礼品卡(30元);3=DelayInsurance=延误险;"
			+ "4=RentCarCoupons=租车优惠券（30元）;5=TravelCoupons=旅游优惠券;6=Insurance30=30元航意险;7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额）;"
			+ "8=CouponH5=礼品卡（30元）（H5往返特惠专用，2.5.7变更为酒店消费卷，支持多金额）;"
			+ "9=FastPass=快速安检通道（6.4）;10=VIPLounge=贵宾休息室（6.4）;11=FastPassAndVIPLounge=安检通道加休息室（6.4）;"
			+ "12=InsuranceAndDelay40=40元组合险（6.4）;13=HotelCoupon=酒店优惠券;14=TripCoupon=景酒优惠券;15=Insurance40=航空组合险;"
			+ "16=BindingCoupons=绑定卷（东航直减，机+卷6.6）;17=RefundInsurance=退票险（6.9）;"
			+ "18=UseCarBigPackage=用车大礼包（H5使用）", index = 1, length = 0, type = SerializeType.Enum, require = true, serverType = "BasicInlandPackageType")
	public BasicInlandPackageTypeEnum packageType = BasicInlandPackageTypeEnum.NULL;

	/**
	 * Int4 form of the packageType codes with code 20 for parking products added, which the enum
	 * field's format does not list, so code 20 is only described for this field.
	 */
	@SerializeField(format = "1=Insurance=20元航意险;2=Coupon=礼品卡(30元);3=DelayInsurance=延误险;"
			+ "4=RentCarCoupons=租车优惠券（30元）;5=TravelCoupons=旅游优惠券;6=Insurance30=30元航意险;7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额）;"
			+ "8=CouponH5=礼品卡（30元）（H5往返特惠专用，2.5.7变更为酒店消费卷，支持多金额）;"
			+ "9=FastPass=快速安检通道（6.4）;10=VIPLounge=贵宾休息室（6.4）;11=FastPassAndVIPLounge=安检通道加休息室（6.4）;"
			+ "12=InsuranceAndDelay40=40元组合险（6.4）;13=HotelCoupon=酒店优惠券;14=TripCoupon=景酒优惠券;15=Insurance40=航空组合险;"
			+ "16=BindingCoupons=绑定卷（东航直减，机+卷6.6）;17=RefundInsurance=退票险（6.9）;"
			+ "18=UseCarBigPackage=用车大礼包（H5使用）;20=Parking=停车场产品（6.11）", index = 2, length = 0, type = SerializeType.Int4, require = true, serverType = "")
	public int packageNewType = 0;

	/**
	 * Only used for code 20: 1 is valet parking, 2 is self-service, and 0 is unknown.
	 */
	@SerializeField(format = "0=未知;1=代泊（当是停车场产品时6.11）;2=自助（当是停车场产品时6.11）", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int packagePriceType = 0;

	@SerializeField(format = "0=默认值(推荐购买类);1=绑定", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int packageSubType = 0;

	/**
	 * Starts as NULL; the format lists 0 to 4 for unknown, adult, child, infant and senior.
	 */
	@SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 5, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String packageID = "";
	/**
	 * The format notes that code 10, the lounge, is currently supported here.
	 */
	@SerializeField(format = "10:目前支持休息室", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String ruleID = "";
	@SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String packageName = "";
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Code4)
	public String currency = "";
	@SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType price = new PriceType();
	/**
	 * count and amount are separate wire fields, and nothing in this class derives amount from
	 * price and count, so both must be filled by whoever builds the bean.
	 */
	@SerializeField(format = "", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int count = 0;
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType amount = new PriceType();
	/**
	 * A free string whose content depends on the package code: the rule ID for 10, the refund
	 * payout ratio for 17 and the parking rule ID for 20.
	 */
	@SerializeField(format = "10:休息室时下发产品的规则ID;17:退票险的赔付比率（航班详情会下发）;20：传停车场产品规则ID", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String extendParams = "";

	@SerializeField(format = "", index = 14, length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightInlandPackageLimitInformation")
	public FlightInlandPackageLimitInformationModel packageLimitInfoModel = new FlightInlandPackageLimitInformationModel();

	public FlightInlandPackageSettingModel() {
		super();
		// Uses the same service code as the limit-information bean, which differs from the one set
		// by the package-information beans.
		super.realServiceCode = "10401002";
	}

	@Override
	public FlightInlandPackageSettingModel clone() {
		FlightInlandPackageSettingModel model = null;
		try {
			model = (FlightInlandPackageSettingModel) super.clone();
			// Only the nested limits bean is replaced; the other fields, including both PriceType
			// objects, stay as the parent clone left them.
			if (this.packageLimitInfoModel != null) {
				model.packageLimitInfoModel = this.packageLimitInfoModel
						.clone();
			}
		} catch (Exception e) {
			// Logs and falls through, so the result is null if the parent clone failed and is
			// otherwise the copy, even when the nested clone threw.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
