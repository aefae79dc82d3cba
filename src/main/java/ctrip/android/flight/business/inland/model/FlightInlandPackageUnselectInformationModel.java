/*
 * Holds one add-on product that the user did not take, as a product type code, a code for how that
 * choice came about (1 left unbought by default, 2 closed by the user), a price and a count. Each
 * public field carries two wire positions: a SerializeField index from 0 to 3 and a
 * ProtoBufferField tag from 1 to 4, so in this class the tag is the index plus one (price is index
 * 2, tag 3). Callers build it with defaults, set the public fields directly, and can copy it
 * through clone.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 取消选择的产品信息
 * 
 */
public class FlightInlandPackageUnselectInformationModel extends CtripBusinessBean implements Cloneable {

    /*
     * 产品类型
     * Insurance=20元航意险
     * Coupon=礼品卡(30元)
     * DelayInsurance=延误险
     * RentCarCoupons=租车优惠券（30元） TravelCoupons=旅游优惠券
     * Insurance30=30元航意险
     * Insurance30H5=30元航意险（H5往返特惠专用，支持多金额）
     * CouponH5=礼品卡（30元）（H5往返特惠专用，支持多金额） FastPass=快速安检通道（6.4）
     * VIPLounge=贵宾休息室（6.4）
     * FastPassAndVIPLounge=安检通道加休息室（6.4）
     * InsuranceAndDelay40=40元组合险（6.4） HotelCoupon=酒店优惠券 TripCoupon=景酒优惠券 Insurance40=航空组合险
     * 
     * BindingCoupons=绑定卷（东航直减，机+卷6.6）
     * RefundInsurance=退票险(6.9)
     * 
     * UseCarBigPackage=用车大礼包（H5使用）
     * Parking=停车场产品(6.11）
     * MenPiaoCoupon = 门票优惠券
     * 
     * BindingZFPackage = 助飞套餐
     * JSJTicket=售卖8元接送机券（6.14常规增加）
     * 
     * FreeCoupons=优惠券（赠送类型的券，多种以list的形式下发）
     */
    @SerializeField(index = 0, type = SerializeType.Int4, format = "1=Insurance=20元航意险 2=Coupon=礼品卡(30元) 3=DelayInsurance=延误险 4=RentCarCoupons=租车优惠券（30元） 5=TravelCoupons=旅游优惠券 6=Insurance30=30元航意险 7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额） 8=CouponH5=礼品卡（30元）（H5往返特惠专用，2.5.7变更为酒店消费卷，支持多金额） 9=FastPass=快速安检通道（6.4） 10=VIPLounge=贵宾休息室（6.4） 11=FastPassAndVIPLounge=安检通道加休息室（6.4） 12=InsuranceAndDelay40=40元组合险（6.4） 13=HotelCoupon=酒店优惠券 14=TripCoupon=景酒优惠券 15=Insurance40=航空组合险 16=BindingCoupons=绑定卷（东航直减，机+卷6.6） 17=RefundInsurance=退票险（6.9） 18=UseCarBigPackage=用车大礼包（H5使用） 20=Parking=停车场产品（6.11） 21=MenPiaoCoupon =门票优惠券  22=BindingZFPackage =助飞套餐 23=JSJTicket=售卖8元接送机券（6.14常规增加） 24=FreeCoupons=优惠券（赠送类型的券，多种以list的形式下发）", length = 0, require = true, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageNewType = 0;

    /*
     * 用户选择来源
     */
    @SerializeField(index = 1, type = SerializeType.Int4, format = "1=默认不购买 2=主动关闭购买", length = 0, require = false, serverType = "Int32")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int userSelecte = 0;

    /*
     * 价格
     */
    @SerializeField(index = 2, type = SerializeType.Price, require = true, format = "", length = 0, serverType = "")
    @ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();

    /*
     * 次数
     */
    @SerializeField(index = 3, type = SerializeType.Int4, require = true, format = "", length = 0, serverType = "Int32")
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int count = 0;

    /**
     * Starts every field at its declared default (0 for the integers, a new PriceType for price)
     * before setting the inherited service code.
     */
    public FlightInlandPackageUnselectInformationModel() {
        super();
        // Assigned after super() returns, so this string replaces whatever the base constructor
        // left in realServiceCode; the code is used exactly as written.
        super.realServiceCode = "10401002";
    }

    /**
     * Returns the superclass clone cast to this type; declaring Cloneable is what lets the default
     * Object copy proceed instead of throwing CloneNotSupportedException.
     */
    @Override
    public FlightInlandPackageUnselectInformationModel clone() {
        FlightInlandPackageUnselectInformationModel model = null;
        try {
            model = (FlightInlandPackageUnselectInformationModel) super.clone();
        } catch (Exception e) {
            // Any exception from the copy is only printed and not rethrown, so execution continues
            // with model still null.
            e.printStackTrace();
        }
        // Callers must check for null before using the returned copy.
        return model;
    }
}
