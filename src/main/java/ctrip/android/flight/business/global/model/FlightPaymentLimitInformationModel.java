/*
 * Holds which payment kinds an order may use: two integer codes, plus a string of card types that
 * the header calls blacklisted. Unlike the other models here, it has only SerializeField
 * annotations and no ProtoBufferField tags. The codes in each format string are distinct powers of
 * two (1, 2, 4 up to 256), so a value such as 6 splits as 2 + 4. Both ints default to 0, and
 * blackCardTypes defaults to empty.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * flight_intl_payment_limit_information
 * <br>描述：付款限制信息
 */
public class FlightPaymentLimitInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPaymentLimitInformationModel() {
        super();
        // Assigned after super(), so each instance carries this fixed code.
        super.realServiceCode = "11000701";
    }

    /**
     * 快照付款限制信息
     * <br>描述：快照付款限制信息
     */
    public FlightPaymentLimitInformationModel clone() {
        // Remains null when super.clone() throws, which makes null the failure result.
        FlightPaymentLimitInformationModel newPaymentLimitInformationModel = null;
        try {
            // Nothing is reassigned afterwards; the copy's int and String fields match the source.
            newPaymentLimitInformationModel = (FlightPaymentLimitInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newPaymentLimitInformationModel;
    }
    /**1=礼品卡 ;2=信用卡(这个是大类，包含银联信用卡、直连信用卡、银联储蓄卡) ;4=第三方(包含支付宝储蓄卡外列);8=钱包支付(包含礼品卡和钱包余额);16=现金支付*/
    @SerializeField(format = "1=礼品卡 ;2=信用卡(这个是大类，包含银联信用卡、直连信用卡、银联储蓄卡) ;4=第三方(包含支付宝储蓄卡外列);8=钱包支付(包含礼品卡和钱包余额);16=现金支付", index = 0, length = 0, require = false, serverType = "",type = SerializeType.Int10)
    public int supportPayType = 0;

    /**1=银联信用卡 ;2=直连信用卡 ;4=银联储蓄卡;8=支付宝储蓄卡外列 ;16=任我游礼品卡 ;32=任我行礼品卡 ;64=钱包余额 ;128=第三方支付宝支付 ;256=第三方微信支付*/
    @SerializeField(format = "1=银联信用卡 ;2=直连信用卡 ;4=银联储蓄卡;8=支付宝储蓄卡外列 ;16=任我游礼品卡 ;32=任我行礼品卡 ;64=钱包余额 ;128=第三方支付宝支付 ;256=第三方微信支付", index = 1, length = 0, require = false, serverType = "",type = SerializeType.Int10)
    public int subSupportPayType = 0;

    /** 黑名单卡类型 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "",type = SerializeType.Dynamic)
    public String blackCardTypes = "";

}
