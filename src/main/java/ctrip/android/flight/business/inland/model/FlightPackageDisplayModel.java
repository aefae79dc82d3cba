/*
 * Holds one package line for display as a data bean: a category enum, a name, a price and a total
 * count. Every field is marked require = true in its SerializeField mapping, and there are no
 * protobuf tags. The constructor gives each field a non-null default.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.FlightInlandPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightPackageDisplayModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format text lists nine categories, ranging from insurance and gift cards to car-rental,
     * hotel and resort coupons; the constructor default is the enum's NULL constant.
     */
    @SerializeField(format = "1=Insurance=保险;2=Coupon=礼品卡;3=DelayInsurance=延误险;4=GiftforDelayInsurance=延误险送礼品卡 ;5=RentCarCoupons=租车优惠券（30元） ;6=Insurance30=30元航意险 ;7=Insurance40=40元组合险;8=ResortHotelCoupons=景酒优惠券(6.4);9=HotelCoupons=酒店优惠券(6.4)", index = 0, length = 0, require = true, serverType = "FlightInlandPackageType", type = SerializeType.Enum)
    public FlightInlandPackageTypeEnum packageCategory;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String packageName;
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType packagePrice;
    /**
     * Nothing here bounds totalCount, and it starts at 0.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int totalCount;

    public FlightPackageDisplayModel() {
        super.realServiceCode = "10200301";
        this.packageCategory = FlightInlandPackageTypeEnum.NULL;
        this.packageName = "";
        this.packagePrice = new PriceType();
        this.totalCount = 0;
    }

    /**
     * packagePrice gets no separate clone, so the copy keeps whatever PriceType reference
     * super.clone() gives it; on any exception the trace is printed and null is returned.
     */
    @Override
    public FlightPackageDisplayModel clone() {
        try {
            return (FlightPackageDisplayModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
