/*
 * Describes one delivery option for a domestic flight booking: the delivery type, delivery
 * information, accepted prepayment types and banks, candidate addresses and two bank-related
 * strings. SerializeField annotations bind the fields to indexes 0 to 6. The constructor sets a
 * fixed service code. Clone copies the nested information model and the address list.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.DeliveryTypeEnum;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国内机票配送方式信息
 *
 */
public class FlightDeliveryTypeItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * Defaults to DeliveryTypeEnum.NULL, not a null reference. The format note lists the codes as
     * powers of two, from 1 up to 64.
     */
    @SerializeField(format = "PJN=1=不邮寄;PJS=2=邮寄;SND=4=市内配送;GET=8=市内自取;AIR=16=机场自取;EMS=32=快递;CND=64=商旅送票信息", index = 0, length = 0, require = false, serverType = "DeliveryType", type = SerializeType.Enum)
    public DeliveryTypeEnum deliveryType = DeliveryTypeEnum.NULL;
    /**
     * This is the only field here marked require = true, yet its type is NullableClass, and clone
     * accepts a null value.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightDeliveryInformation", type = SerializeType.NullableClass)
    public FlightDeliveryInformationModel deliveryInformationModel = new FlightDeliveryInformationModel();
    /**
     * EnumB with length 4, starting as an empty array rather than null, so it can be iterated
     * without a null check. clone does not copy this array or payBankType, so a clone and its
     * original hold the same array objects.
     */
    @SerializeField(format = "UnKnown =0=未知;CASH =1=现金 ;CCARD =2=信用卡 ;ThirdPay =4=第三方支付 ;TMPay =8=礼品卡支付 ", index = 2, length = 4, require = false, serverType = "PrePayType", type = SerializeType.EnumB)
    public PrePayTypeEnum[] payType = new PrePayTypeEnum[0];
    @SerializeField(format = "Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银", index = 3, length = 4, require = false, serverType = "PayBankType", type = SerializeType.EnumB)
    public PayBankTypeEnum[] payBankType = new PayBankTypeEnum[0];
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightDeliveryAddressItem", type = SerializeType.List)
    public ArrayList<FlightDeliveryAddressItemModel> deliveryAddressItemList = new ArrayList<FlightDeliveryAddressItemModel>();
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String payBankOrder = "";
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String payBankAdUrl = "";

    public FlightDeliveryTypeItemModel() {
        super.realServiceCode = "10200601";
    }

    /**
     * Makes a shallow copy, then sets deliveryInformationModel to its clone (or null) and
     * deliveryAddressItemList to the result of BusinessListUtil.cloneList. Any exception is
     * logged. The result is null if super.clone threw, or partly copied if a later step threw.
     */
    public FlightDeliveryTypeItemModel clone() {
        FlightDeliveryTypeItemModel result = null;
        try {
            result = (FlightDeliveryTypeItemModel) super.clone();
            result.deliveryInformationModel = this.deliveryInformationModel != null ? this.deliveryInformationModel.clone() : null;
            result.deliveryAddressItemList = BusinessListUtil.cloneList(this.deliveryAddressItemList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
