/*
 * Describes limits on the payment methods a coupon may be used with. supportPayType and
 * subSupportPayType are bit sums of the codes in their comments: supportPayType 9 (1 + 8) means
 * gift card plus wallet payment, and subSupportPayType 66 (2 + 64) means direct-connect credit
 * card plus wallet balance. maxUseCount 0 means no per-user limit. clone does a plain super.clone
 * and returns null if that throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 优惠券可使用限制信息
 */
public class FlightInlandPaymentLimitInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Only sets the inherited service code. Both pay-type fields start with no bits set, and
     * maxUseCount starts at 0, which its field comment reads as unlimited uses.
     */
    public FlightInlandPaymentLimitInformationModel() {
        super.realServiceCode = "10401002";
    }

    /**
     * 1=礼品卡 ;2=信用卡(这个是大类，包含银联信用卡、直连信用卡、银联储蓄卡) ;4=第三方(包含支付宝储蓄卡外列);8=钱包支付(包含礼品卡和钱包余额);16=现金支付
     */
    @SerializeField(format = "1=礼品卡 ;2=信用卡(这个是大类，包含银联信用卡、直连信用卡、银联储蓄卡) ;4=第三方(包含支付宝储蓄卡外列);8=钱包支付(包含礼品卡和钱包余额);16=现金支付", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int supportPayType = 0;


    /**
     * 1=银联信用卡 ;2=直连信用卡 ;4=银联储蓄卡;8=支付宝储蓄卡外列 ;16=任我游礼品卡 ;32=任我行礼品卡 ;64=钱包余额 ;128=第三方支付宝支付 ;256=第三方微信支付
     */
    @SerializeField(format = "1=银联信用卡 ;2=直连信用卡 ;4=银联储蓄卡;8=支付宝储蓄卡外列 ;16=任我游礼品卡 ;32=任我行礼品卡 ;64=钱包余额 ;128=第三方支付宝支付 ;256=第三方微信支付", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int subSupportPayType = 0;

    /**
     * 卡类型限制，A卡代表 中国境内发行的所有商业银行的借记卡；B卡代表注册在中国大陆的所有非银行机构发行的预付卡。
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String blackCardTypes = "";

    /**
     * 支付方式白名单
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String payWayWhiteList = "";

    /**
     * 卡段,不同的卡段对应该优惠券只能使用1次 如：5555550110
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String cardNumSegmentList = "";


    /**
     * 每个用户可使用次数,0代表是不限次数
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int maxUseCount = 0;


    @Override
    public FlightInlandPaymentLimitInformationModel clone() {
        FlightInlandPaymentLimitInformationModel object = null;
        try {
            // Nothing follows super.clone because the three String fields are immutable and the
            // other fields are primitives.
            object = (FlightInlandPaymentLimitInformationModel) super.clone();

        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return object;
    }
}
