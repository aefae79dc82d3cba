/*
 * Describes one package item shown for a passenger: its category, name, price and total count. All
 * four fields are marked required.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightInlandOrderDetailPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPassengerPackageDisplayModel extends CtripBusinessBean implements Cloneable {
    /**
     * The category format lists codes 1 to 7, then 13 and 14; codes 8 to 12 have no label. The
     * field starts at the NULL constant.
     */
    @SerializeField(format = "1=Insurance=保险(20元交通意外险);2=Coupon=礼品卡;3=DelayInsurance=延误险;4=GiftforDelayInsurance=延误险送礼品卡;5=RentCarCoupons=租车优惠券（30元）;6=Insurance30=30元航意险;7=Insurance40=40元航意险（6.4）;13=ResortHotelCoupons=景酒优惠券(6.4);14=HotelCoupons=酒店优惠券(6.4)", index = 0, length = 0, require = true, serverType = "FlightInlandOrderDetailPackageType", type = SerializeType.Enum)
    public FlightInlandOrderDetailPackageTypeEnum packageCategory = FlightInlandOrderDetailPackageTypeEnum.NULL;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String packageName = "";
    /**
     * packagePrice uses the Price serialize type and starts as a new PriceType, so it is never
     * null on a fresh model.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType packagePrice = new PriceType();
    /**
     * totalCount is a 4-byte-style Int4 field that defaults to 0 until it is filled.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int totalCount = 0;

    public FlightPassengerPackageDisplayModel() {
        // Assigns the inherited realServiceCode on construction.
        realServiceCode = "10200301";
    }

    /**
     * clone() does not replace packagePrice, so the copy keeps whatever reference super.clone()
     * gave it. If the clone fails, the exception is logged and null is returned.
     */
    @Override
    public FlightPassengerPackageDisplayModel clone() {
        FlightPassengerPackageDisplayModel cloneModel = null;
        try {
            cloneModel = (FlightPassengerPackageDisplayModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
