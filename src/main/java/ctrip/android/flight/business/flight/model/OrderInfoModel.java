/*
 * Describes an order's payment and delivery terms as a serializable bean: order id, user grade,
 * three PriceType amounts, an enum delivery type, an enum prepay type and an isTodayPrint flag.
 * Six of the eight fields are marked require = true. The constructor sets realServiceCode to
 * 10401001, and clone gives a superclass copy or null on failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.DeliveryTypeEnum;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class OrderInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * The width of 10 fits the largest positive Int32, 2147483647, which has ten digits.
     */
    @SerializeField(format = "", index = 0, length = 10, type = SerializeType.Default, require = false, serverType = "Int32")
    public int orderId = 0;
    @SerializeField(format = "", index = 1, length = 4, type = SerializeType.Default, require = true, serverType = "Int32")
    public int userGrade = 0;
    @SerializeField(index = 2, length = 16, type = SerializeType.Default, require = true, serverType = "Decimal")
    public PriceType price = new PriceType();
    /**
     * The format gives each delivery option a power-of-two code (1, 2, 4, 8, 16, 32, 64), so each
     * option occupies its own bit. The field starts at DeliveryTypeEnum.NULL until a real option
     * is assigned.
     */
    @SerializeField(format = "PJN=1=不邮寄;PJS=2=邮寄;SND=4=市内配送;GET=8=市内自取;AIR=16=机场自取;EMS=32=快递;CND=64=商旅送票信息", index = 3, length = 0, type = SerializeType.Enum, require = true, serverType = "DeliveryType")
    public DeliveryTypeEnum deliveryType = DeliveryTypeEnum.NULL;
    /**
     * Prepay codes are UnKnown = 0 followed by powers of two (1, 2, 4, 8), and the field starts at
     * PrePayTypeEnum.NULL.
     */
    @SerializeField(format = "UnKnown =0=未知;CASH =1=现金 ;CCARD =2=信用卡 ;ThirdPay =4=第三方支付 ;TMPay =8=礼品卡支付 ", index = 4, length = 0, type = SerializeType.Enum, require = true, serverType = "PrePayType")
    public PrePayTypeEnum payType = PrePayTypeEnum.NULL;
    @SerializeField(index = 5, length = 1, type = SerializeType.Default, require = true, serverType = "Boolean")
    public boolean isTodayPrint = false;
    @SerializeField(index = 6, length = 8, type = SerializeType.Default, require = true, serverType = "Decimal")
    public PriceType rebateAmount = new PriceType();
    /**
     * Unlike price and rebateAmount, which use Default with serverType Decimal, this amount uses
     * SerializeType.Decimal and declares no serverType.
     */
    @SerializeField(index = 7, length = 10, type = SerializeType.Decimal, require = false)
    public PriceType travelMoney = new PriceType();

    public OrderInfoModel() {
        super.realServiceCode = "10401001";
    }

    /**
     * Only super.clone is used, so the three PriceType fields are whatever the superclass copy
     * leaves. A thrown exception is logged and null is returned.
     */
    public OrderInfoModel clone() {
        OrderInfoModel o = null;
        try {
            o = (OrderInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }
        return o;
    }
}
