/*
 * Holds one coupon applied to a flight order: the passenger types it covers, how the deduction
 * applies, its code and name, and the discount as a PriceType. clone uses super.clone only, and
 * returns null after logging if that throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机票订单优惠券信息
 */
public class FlightOrderCouponInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * flag takes 1 for adult, 2 for child and 4 for infant.
     */
    @SerializeField(format = "1=成人;2=儿童;4=婴儿", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int flag = 0;//适用乘客类型
    /**
     * deductionType 0 applies per order and 1 per person. 2 applies when a condition is met, with
     * a fixed amount, and 3 with a percentage.
     */
    @SerializeField(format = "0=按订单;1=按人;2=按条件(金额);3=按条件(百分比)", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int deductionType = 0;//适用类型：(0:按订单 1:按人 2:按条件（金额） 3:按条件（百分比）)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String couponCode = "";//优惠券代码
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String couponName = "";//优惠券名称
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType couponAmount = new PriceType();//优惠券折扣金额

    public FlightOrderCouponInformationModel() {
        super.realServiceCode = "10200301";
    }

    @Override
    public FlightOrderCouponInformationModel clone() {
        FlightOrderCouponInformationModel newModel = null;
        try {
            // couponAmount is not reassigned after super.clone, so the copy keeps whatever value
            // super.clone gave it.
            newModel = (FlightOrderCouponInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }

}
