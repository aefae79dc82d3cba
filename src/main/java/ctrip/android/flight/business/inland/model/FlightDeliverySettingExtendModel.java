/*
 * Holds a voucher payment type and an amount. There are no ProtoBufferField annotations here, so
 * only the SerializeField index describes each field. Both fields are marked require = true.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 报销凭证信息(扩展信息)
 */
public class FlightDeliverySettingExtendModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per its format note, 0 means no deduction, 1 points exchange, 2 gift card, 3 free shipping
     * for diamond members, 4 free shipping for VIP members and 5 free. 0 is the default.
     */
    @SerializeField(format = "0=不抵扣;1=积分兑换（5.7只支持该类型）;2=送礼品卡;3=免收快递费（钻石专享）;4=免收快递费（VIP专享）;5=免费",
            index = 0,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Int4)
    public int payType = 0;

    @SerializeField(format = "",
            index = 1,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Int10)
    public int payAmount = 0;

    public FlightDeliverySettingExtendModel() {
        super.realServiceCode = "10200301";
    }

    @Override
    public FlightDeliverySettingExtendModel clone() {
        FlightDeliverySettingExtendModel model = null;
        try {
            model = (FlightDeliverySettingExtendModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

}
