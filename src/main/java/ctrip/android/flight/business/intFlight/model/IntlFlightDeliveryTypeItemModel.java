/*
 * Describes one delivery option for an order: the delivery type, the allowed prepay methods and
 * bank types, candidate delivery addresses, and two strings for bank ordering and an ad URL. clone
 * copies through super.clone and then assigns a BusinessListUtil.cloneList copy of the address
 * list. The two enum arrays are not reassigned, so they stay as super.clone returns them.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.flight.model.FlightDeliveryAddressItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.DeliveryTypeEnum;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class IntlFlightDeliveryTypeItemModel extends CtripBusinessBean implements Cloneable {
    public IntlFlightDeliveryTypeItemModel() {
        super.realServiceCode = "11000301";
    }

    /**
     * The format values are UNKNOWN=0 plus powers of two from 1 to 64. The field defaults to
     * DeliveryTypeEnum.NULL, not UNKNOWN.
     */
    @SerializeField(index = 0, length = 0, format = "UNKNOWN=0=未知;PJN=1=不需要行程单;PJS=2=邮寄行程单;SND=4=市内配送;GET=8=市内自取;AIR=16=机场自取;EMS=32=EMS邮递;CND=64=商旅送票信息", require = false, serverType = "DeliveryType", type = SerializeType.Enum)
    public DeliveryTypeEnum deliveryType = DeliveryTypeEnum.NULL;

    /**
     * Both payment fields are arrays serialized as EnumB and declared with length 4. Their format
     * codes are powers of two, such as CASH=1, CCARD=2 and ThirdPay=4, and each field starts as an
     * empty array.
     */
    @SerializeField(index = 1, length = 4, format = "CASH=1=现金;CCARD=2=信用卡;ThirdPay=4=第三方支付", require = false, serverType = "PrePayType", type = SerializeType.EnumB)
    public PrePayTypeEnum[] payType = {};

    @SerializeField(index = 2, length = 4, format = "Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银", require = false, serverType = "PayBankType", type = SerializeType.EnumB)
    public PayBankTypeEnum[] payBankType = {};

    @SerializeField(index = 3, length = 0, format = "", require = false, serverType = "FlightDeliveryAddressItem", type = SerializeType.List)
    public ArrayList<FlightDeliveryAddressItemModel> deliveryAddressItemList = new ArrayList<>();

    @SerializeField(index = 4, length = 0, format = "", require = false, serverType = "String", type = SerializeType.Dynamic)
    public String payBankOrder = "";

    @SerializeField(index = 5, length = 0, format = "", require = false, serverType = "String", type = SerializeType.Dynamic)
    public String payBankAdUrl = "";

    @Override
    public IntlFlightDeliveryTypeItemModel clone() {
        IntlFlightDeliveryTypeItemModel cloneObj = null;
        try {
            cloneObj = (IntlFlightDeliveryTypeItemModel) super.clone();
            cloneObj.deliveryAddressItemList = BusinessListUtil.cloneList(this.deliveryAddressItemList);
        } catch (Exception exception) {
            BusinessLogUtil.d("Exception", exception);
        }
        return cloneObj;
    }
}
