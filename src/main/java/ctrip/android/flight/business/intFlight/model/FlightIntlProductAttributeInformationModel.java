/*
 * Pairs a product attribute code with a display remark, as a serializable bean whose
 * field-by-field clone returns null on failure.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 商品属性信息
 *
 *
 */
public class FlightIntlProductAttributeInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per the format, 0 means no attribute, 1 abandoning a leg and 2 coupon support; the value is
     * held as a plain int sent as Int10.
     */
    @SerializeField(format = "0=无属性（无需定义行程属性）;1=弃程;2=支持优惠券", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int attributeBitMap = 0;
    /**
     * Per its format, this text is shown only when the product is cheaper than a one-way fare.
     */
    @SerializeField(format = "“比单程省XXX元”（只有比单程优惠时才显示）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String specialRemark = "";

    public FlightIntlProductAttributeInformationModel() {
        realServiceCode = "11000802";
    }

    @Override
    public FlightIntlProductAttributeInformationModel clone() {
        FlightIntlProductAttributeInformationModel model = null;

        try {
            model = (FlightIntlProductAttributeInformationModel) super.clone();
        }
        catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return model;
    }

}
