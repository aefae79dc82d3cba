/*
 * Holds one coupon entry as a data bean, mapped only through SerializeField with no protobuf tags:
 * a passenger flag, a deduction type, a code, a name and an amount.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightOrderCouponInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per its format text, 1 means adult, 2 child and 4 infant; the constructor default of 0 is
     * none of these.
     */
    @SerializeField(format = "1=成人;2=儿童;4=婴儿", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int flag;
    /**
     * Per its format text, 0 means per order, 1 per person, 2 conditional by amount and 3
     * conditional by percentage. Since 0 is also the constructor default, a fresh bean reads as
     * per order.
     */
    @SerializeField(format = "0=按订单;1=按人;2=按条件(金额);3=按条件(百分比)", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int deductionType;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String couponCode;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String couponName;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType couponAmount;

    public FlightOrderCouponInformationModel() {
        super.realServiceCode = "10200301";
        this.flag = 0;
        this.deductionType = 0;
        this.couponCode = "";
        this.couponName = "";
        this.couponAmount = new PriceType();
    }

    /**
     * couponAmount gets no separate clone and stays as super.clone() set it; on any exception the
     * trace is printed and null is returned.
     */
    @Override
    public FlightOrderCouponInformationModel clone() {
        try {
            return (FlightOrderCouponInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
