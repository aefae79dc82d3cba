/*
 * Records how a delivery fee is offset: a pay type code and an amount, both required. clone
 * returns the super.clone() copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightDeliverySettingExtendModel extends CtripBusinessBean implements Cloneable {
    
    /**
     * Per the format text: 0 means no deduction, 1 points exchange, 2 a gift card, 3 free express
     * for diamond members, 4 free express for VIP members, and 5 free.
     */
    @SerializeField(format = "0=不抵扣;1=积分兑换（5.7只支持该类型）;2=送礼品卡;3=免收快递费（钻石专享）;4=免收快递费（VIP专享）;5=免费", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int payType = 0;
    
    /**
     * A whole-number amount that is read together with payType.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int payAmount = 0;
    
    public FlightDeliverySettingExtendModel() {
        super.realServiceCode = "10200301";
    }

    /**
     * Both fields are primitives, so the super.clone() copy is complete. On an exception, null is
     * returned.
     */
    @Override
    public FlightDeliverySettingExtendModel clone() {
        FlightDeliverySettingExtendModel objFlightDeliverySettingExtendModel = null;
        try {
            objFlightDeliverySettingExtendModel = (FlightDeliverySettingExtendModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return objFlightDeliverySettingExtendModel;
    }

}
