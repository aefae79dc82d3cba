/*
 * Describes how one add-on package switch on the inland flight detail flow relates to another. It
 * holds the package's on/off state, its type as an enum and as a wider integer code, the rule it
 * imposes on the related switch, and a remark. Every field is optional and serializes at index n
 * with protobuf tag n+1; for example, relatedRemark sits at index 4 with tag 5. clone returns a
 * shallow copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.FlightInlandDetailPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandSwitchRelatedInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 0 is on and the user may turn it off; 1 is off and the user may turn it on. 2 is forced on,
     * cannot be turned off and has top priority. 3 is forced off, so the package is not sold even
     * when it could be paid for.
     */
    @SerializeField(format = "0=开（用户可以关闭） 1=关（用户可以打开） 2=强制打开（用户不能关闭，必须购买，优先级最高） 3=强制关闭（用户不能打开，有钱也不卖）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int packageSwitch = 0;

    /**
     * Typed form of the package kind, listing codes 1 to 18; it defaults to the enum's NULL member
     * rather than a Java null.
     */
    @SerializeField(format = "1=Insurance=保险(20元航意险) 2=Coupon=礼品卡（30元） 3=DelayInsurance=延误险（20元航延险） 4=RentCarCoupons=租车优惠券（30元） 5=TravelCoupons=旅游优惠券 6=Insurance30=30元航意险 7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额） 8=CouponH5=礼品卡（30元）（H5往返特惠专用） 9=FastPass=快速安检通道 10=VIPLounge=贵宾休息室 11=FastPassAndVIPLounge=安检通道加休息室 12=InsuranceAndDelay40=40元组合险（6.4） 13=HotelCoupon=酒店优惠券 14=TripCoupon=景酒优惠券 15=Insurance40=航空组合险 16=BindingCoupons=绑定卷（东航直减，机+卷6.6） 17=RefundInsurance=退票险（6.9） 18=UseCarBigPackage=用车大礼包（H5使用）", index = 1, length = 0, require = false, serverType = "FlightInlandDetailPackageType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.ENUM)
    public FlightInlandDetailPackageTypeEnum packageType = FlightInlandDetailPackageTypeEnum.NULL;

    /**
     * Plain int form of the package kind, listing codes 1 to 33. It repeats every code of
     * packageType, so codes above 18 appear only in this field's list; for example, 24 means gift
     * coupons delivered as a list.
     */
    @SerializeField(format = "1=Insurance=保险(20元航意险) 2=Coupon=礼品卡（30元） 3=DelayInsurance=延误险（20元航延险） 4=RentCarCoupons=租车优惠券（30元） 5=TravelCoupons=旅游优惠券 6=Insurance30=30元航意险 7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额（25，35）） 8=CouponH5=礼品卡（30元）（H5往返特惠专用） 9=FastPass=快速安检通道（6.4） 10=VIPLounge=贵宾休息室（6.4） 11=FastPassAndVIPLounge=安检通道加休息室（6.4） 12=InsuranceAndDelay40=40元组合险（6.4） 13=HotelCoupon=酒店优惠券 14=TripCoupon=景酒优惠券 15=Insurance40=航空组合险 16=BindingCoupons=绑定卷（东航直减，机+卷6.6） 17=RefundInsurance=退票险（6.9） 18=UseCarBigPackage=用车大礼包（H5使用） 19=RoundTripAddCoupon=H5往返特惠政策搭售卷（H5专用） 20=Parking=停车场产品（6.11） 21=MenPiaoCoupon =门票优惠券  22=BindingZFPackage =助飞套餐 23=JSJTicket=售卖8元接送机卷（6.14常规增加） 24=FreeCoupons=优惠券（赠送类型的券，多种以list的形式下发） 25=DelayInsurance30=30元航延险 26=ApplyTicket=抢票保证金(Y+政策包装成抢票)（6.19） 27=InsuranceProduct_1 28=InsuranceProduct_2 29=InsuranceProduct_3 30=TravelCouponProduct_1 31=TravelCouponProduct_2 32=TravelCouponProduct_3 33=FlightCoupon", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int packageNewType = 0;

    /**
     * 1 means the related switch must be off, 2 means it must be on, and 3 means no effect; the
     * default 0 is none of these.
     */
    @SerializeField(format = "1=必须关 2=必须开 3=不影响", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int relatedType = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String relatedRemark = "";

    @Override
    public FlightInlandSwitchRelatedInformationModel clone() {
        FlightInlandSwitchRelatedInformationModel flightInlandSwitchRelatedInformationModel = null;
        try {
            flightInlandSwitchRelatedInformationModel = (FlightInlandSwitchRelatedInformationModel) super.clone();
            return flightInlandSwitchRelatedInformationModel;
        } catch (Exception e) {
            e.printStackTrace();
            return flightInlandSwitchRelatedInformationModel;
        }
    }

    /**
     * Presets the inherited service code, the same value the tag detail and list note models use.
     */
    public FlightInlandSwitchRelatedInformationModel() {
        this.realServiceCode = "10400202";
    }
}
