/*
 * Holds the payment restrictions used in the international flight flow: two integer payment-method
 * codes and two card-type strings. Each field carries SerializeField metadata for the framework's
 * serializer. The constructor sets the inherited realServiceCode. clone returns a superclass copy,
 * or null if copying fails.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @ClassName: FlightPaymentLimitInformationModel
 * @Description:国际支付限制信息实体.
 */
public class FlightPaymentLimitInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPaymentLimitInformationModel() {
        this.realServiceCode = "11000502";
    }

    /**
     * Codes from the format are 1 gift card, 2 credit card class, 4 third party, 8 wallet and 16
     * cash. Each code is a distinct power of two, so a sum such as 2+4=6 names both methods
     * without ambiguity.
     */
    @SerializeField(
            format = "1=礼品卡 ;2=信用卡(这个是大类，包含银联信用卡、直连信用卡、银联储蓄卡) ;4=第三方(包含支付宝储蓄卡外列);8=钱包支付(包含礼品卡和钱包余额);16=现金支付",
            index = 0,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int10)
    public int supportPayType = 0;

    /**
     * The finer codes run from 1 to 256, and each is again a single bit. They cover card kinds,
     * two gift cards, wallet balance and two third-party services.
     */
    @SerializeField(
            format = "1=银联信用卡 ;2=直连信用卡 ;4=银联储蓄卡;8=支付宝储蓄卡外列 ;16=任我游礼品卡 ;32=任我行礼品卡 ;64=钱包余额 ;128=第三方支付宝支付 ;256=第三方微信支付",
            index = 1,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int10)
    public int subSupportPayType = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String blackCardTypes = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String whiteCardTypes = "";


    /**
     * Any exception from the superclass copy is logged and null is returned, so callers must check
     * the result for null.
     */
    @Override
    public FlightPaymentLimitInformationModel clone() {
        try {
            return (FlightPaymentLimitInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return null;
    }
}
