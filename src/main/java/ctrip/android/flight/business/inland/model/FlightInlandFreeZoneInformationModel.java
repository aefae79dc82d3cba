/*
 * Describes one free-zone product offered with a flight: a package type number, a switch rule type
 * and an extension string. The three fields are serialized at SerializeField indexes 0 to 2 with
 * ProtoBufferField tags 1 to 3, and none is required. The constructor sets the service code this
 * model shares with its neighbouring list models. clone returns a plain superclass copy, because
 * no field holds a mutable object that would need rebuilding.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 【国内机票航班列表-免费专区产品信息】
 */
public class FlightInlandFreeZoneInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * packageTypeID starts at 0, which its legend does not list. The listed values run 1 to 33
	 * plus 999, so code matching on this field should not assume a contiguous range or treat the
	 * highest value as the count. switchType also starts at 0, while its legend lists only 1, 2
	 * and 3. extend has no legend and defaults to an empty string.
	 */
	public FlightInlandFreeZoneInformationModel() {
		// Each model here sets this same "10400202" code except the rebook model, which sets
		// "10200301".
		this.realServiceCode = "10400202";
	}
	/**
	 * 专区产品类型枚举
1=Insurance=保险(20元航意险)
2=Coupon=礼品卡（30元）
3=DelayInsurance=延误险（20元航延险）
4=RentCarCoupons=租车优惠券（30元）
5=TravelCoupons=旅游优惠券
6=Insurance30=30元航意险
7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额（25，35））
8=CouponH5=礼品卡（30元）（H5往返特惠专用）
9=FastPass=快速安检通道（6.4）
10=VIPLounge=贵宾休息室（6.4）
11=FastPassAndVIPLounge=安检通道加休息室（6.4）
12=InsuranceAndDelay40=40元组合险（6.4）
13=HotelCoupon=酒店优惠券
14=TripCoupon=景酒优惠券
15=Insurance40=航空组合险
16=BindingCoupons=绑定卷（东航直减，机+卷6.6）
17=RefundInsurance=退票险（6.9）
18=UseCarBigPackage=用车大礼包（H5使用）
19=RoundTripAddCoupon=H5往返特惠政策搭售卷（H5专用）
20=Parking=停车场产品（6.11）
21=MenPiaoCoupon =门票优惠券
22=BindingZFPackage =助飞套餐
23=JSJTicket=售卖8元接送机卷（6.14常规增加）
24=FreeCoupons=优惠券（赠送类型的券，多种以list的形式下发）
25=DelayInsurance30=30元航延险
26=ApplyTicket=抢票保证金(Y+政策包装成抢票)（6.19）
27=InsuranceProduct_1
28=InsuranceProduct_2
29=InsuranceProduct_3
30=TravelCouponProduct_1
31=TravelCouponProduct_2
32=TravelCouponProduct_3
33=FlightCoupon
999=接送机产品（用999代表确认页接送机产品，如果从确认页选择了接送机产品Back回填写页，去掉机场自取的配送方式选择，并提示客人的判断条件）（6.19）
	 */
	@SerializeField(format = "1=Insurance=\u4fdd\u9669(20\u5143\u822a\u610f\u9669) 2=Coupon=\u793c\u54c1\u5361\uff0830\u5143\uff09 3=DelayInsurance=\u5ef6\u8bef\u9669\uff0820\u5143\u822a\u5ef6\u9669\uff09 4=RentCarCoupons=\u79df\u8f66\u4f18\u60e0\u5238\uff0830\u5143\uff09 5=TravelCoupons=\u65c5\u6e38\u4f18\u60e0\u5238 6=Insurance30=30\u5143\u822a\u610f\u9669 7=Insurance30H5=30\u5143\u822a\u610f\u9669\uff08H5\u5f80\u8fd4\u7279\u60e0\u4e13\u7528\uff0c\u652f\u6301\u591a\u91d1\u989d\uff0825\uff0c35\uff09\uff09 8=CouponH5=\u793c\u54c1\u5361\uff0830\u5143\uff09\uff08H5\u5f80\u8fd4\u7279\u60e0\u4e13\u7528\uff09 9=FastPass=\u5feb\u901f\u5b89\u68c0\u901a\u9053\uff086.4\uff09 10=VIPLounge=\u8d35\u5bbe\u4f11\u606f\u5ba4\uff086.4\uff09 11=FastPassAndVIPLounge=\u5b89\u68c0\u901a\u9053\u52a0\u4f11\u606f\u5ba4\uff086.4\uff09 12=InsuranceAndDelay40=40\u5143\u7ec4\u5408\u9669\uff086.4\uff09 13=HotelCoupon=\u9152\u5e97\u4f18\u60e0\u5238 14=TripCoupon=\u666f\u9152\u4f18\u60e0\u5238 15=Insurance40=\u822a\u7a7a\u7ec4\u5408\u9669 16=BindingCoupons=\u7ed1\u5b9a\u5377\uff08\u4e1c\u822a\u76f4\u51cf\uff0c\u673a+\u53776.6\uff09 17=RefundInsurance=\u9000\u7968\u9669\uff086.9\uff09 18=UseCarBigPackage=\u7528\u8f66\u5927\u793c\u5305\uff08H5\u4f7f\u7528\uff09 19=RoundTripAddCoupon=H5\u5f80\u8fd4\u7279\u60e0\u653f\u7b56\u642d\u552e\u5377\uff08H5\u4e13\u7528\uff09 20=Parking=\u505c\u8f66\u573a\u4ea7\u54c1\uff086.11\uff09 21=MenPiaoCoupon =\u95e8\u7968\u4f18\u60e0\u5238  22=BindingZFPackage =\u52a9\u98de\u5957\u9910 23=JSJTicket=\u552e\u53568\u5143\u63a5\u9001\u673a\u5377\uff086.14\u5e38\u89c4\u589e\u52a0\uff09 24=FreeCoupons=\u4f18\u60e0\u5238\uff08\u8d60\u9001\u7c7b\u578b\u7684\u5238\uff0c\u591a\u79cd\u4ee5list\u7684\u5f62\u5f0f\u4e0b\u53d1\uff09 25=DelayInsurance30=30\u5143\u822a\u5ef6\u9669 26=ApplyTicket=\u62a2\u7968\u4fdd\u8bc1\u91d1(Y+\u653f\u7b56\u5305\u88c5\u6210\u62a2\u7968)\uff086.19\uff09 27=InsuranceProduct_1 28=InsuranceProduct_2 29=InsuranceProduct_3 30=TravelCouponProduct_1 31=TravelCouponProduct_2 32=TravelCouponProduct_3 33=FlightCoupon 999=\u63a5\u9001\u673a\u4ea7\u54c1\uff08\u7528999\u4ee3\u8868\u786e\u8ba4\u9875\u63a5\u9001\u673a\u4ea7\u54c1\uff0c\u5982\u679c\u4ece\u786e\u8ba4\u9875\u9009\u62e9\u4e86\u63a5\u9001\u673a\u4ea7\u54c1Back\u56de\u586b\u5199\u9875\uff0c\u53bb\u6389\u673a\u573a\u81ea\u53d6\u7684\u914d\u9001\u65b9\u5f0f\u9009\u62e9\uff0c\u5e76\u63d0\u793a\u5ba2\u4eba\u7684\u5224\u65ad\u6761\u4ef6\uff09\uff086.19\uff09", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int packageTypeID = 0;

	/**
	 * 产品开关规则类型
	 */
	@SerializeField(format = "1=\u514d\u8d39\u9886\u53d6\u7c7b\u578b\uff08\u9488\u5bf9\u7ecf\u6e2f\u98de\u9001\u8f66\u8239\u9700\u8981\u586b\u5199\u7528\u6237\u4fe1\u606f\u7684\u6837\u5f0f\uff09 2=\u5f00\u5173\u7c7b\u578b\uff08\u4f8b\u5982\uff1a\u514d\u8d39\u8d60\u9001\u4f11\u606f\u5ba4\u7b49\uff09 3=\u65e0\u5f00\u5173\u7c7b\u578b\uff08\u8d60\u9001\u7684\u4ea7\u54c1\u4e0d\u9700\u8981\u5f00\u5173\uff0c\u4e0d\u9700\u8981\u7528\u6237\u53ef\u64cd\u4f5c\uff09", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int switchType = 0;

	/**
	 * 用于拓展信息
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String extend = "";


	/**
	 * 深拷贝
	 */
	@Override
	public FlightInlandFreeZoneInformationModel clone() {
		// Stays null if the superclass clone throws.
		FlightInlandFreeZoneInformationModel cloneModel = null;
		try {
			// Two ints and a String are either copied by value or shared as immutable, so nothing
			// is reassigned after this call.
			cloneModel = (FlightInlandFreeZoneInformationModel) super.clone();
		} catch (Exception e) {
			// Failures are printed and not rethrown, so a caller of clone must handle a null
			// result.
			e.printStackTrace();
		}
		return cloneModel;
	}
}
