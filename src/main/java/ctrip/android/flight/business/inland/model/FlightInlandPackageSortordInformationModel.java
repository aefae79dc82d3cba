/*
 * Carries a single integer package-kind code as a bean that the positional serializer or protobuf
 * can fill. Its constructor stamps a fixed service code on the base bean, and clone returns either
 * a copy or null.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandPackageSortordInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The default 0 is not among the listed codes, so it means no kind was sent; this list stops
     * at 20, while the setting model's packageNewType lists more codes.
     */
    @SerializeField(
            format = "1=Insurance=保险(20元航意险) 2=Coupon=礼品卡（30元） 3=DelayInsurance=延误险（20元航延险） 4=RentCarCoupons=租车优惠券（30元） 5=TravelCoupons=旅游优惠券 6=Insurance30=30元航意险 7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额（25，35）） 8=CouponH5=礼品卡（30元）（H5往返特惠专用） 9=FastPass=快速安检通道（6.4） 10=VIPLounge=贵宾休息室（6.4） 11=FastPassAndVIPLounge=安检通道加休息室（6.4） 12=InsuranceAndDelay40=40元组合险（6.4） 13=HotelCoupon=酒店优惠券 14=TripCoupon=景酒优惠券 15=Insurance40=航空组合险 16=BindingCoupons=绑定卷（东航直减，机+卷6.6） 17=RefundInsurance=退票险（6.9） 18=UseCarBigPackage=用车大礼包（H5使用） 19=RoundTripAddCoupon=H5往返特惠政策搭售卷（H5专用） 20=Parking=停车场产品（6.11）",
            index = 0,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageType = 0;

    public FlightInlandPackageSortordInformationModel(){
        super();
        super.realServiceCode = "10400202";
    }

    @Override
    public FlightInlandPackageSortordInformationModel clone() {
        // If super.clone throws, the exception is only printed and null is returned.
        FlightInlandPackageSortordInformationModel mModel = null;
        try{
            mModel = (FlightInlandPackageSortordInformationModel)super.clone();
        }catch(Exception e){
            e.printStackTrace();
        }
        return mModel;
    }
}
