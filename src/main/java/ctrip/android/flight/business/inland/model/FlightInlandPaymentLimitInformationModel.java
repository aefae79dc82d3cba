/*
 * Carries the payment limits for an order: which pay types and sub-types are allowed, three string
 * lists (blocked card types, allowed pay ways, card number segments) and the largest number of
 * sale products that may be used. The pay type codes in the format notes are powers of two, so
 * they can be combined: 9 would be 1 (gift card) plus 8 (wallet). subSupportPayType works the same
 * way, with codes up to 256.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 支付方式限制
 * 
 */
public class FlightInlandPaymentLimitInformationModel extends CtripBusinessBean implements Cloneable {

    /*
     * 支持支付方式
     */
    @SerializeField(index = 0, type = SerializeType.Int10, format = "1=礼品卡  2=信用卡(这个是大类，包含银联信用卡、直连信用卡、银联储蓄卡)  4=第三方(包含支付宝储蓄卡外列) 8=钱包支付(包含礼品卡和钱包余额) 16=现金支付", length = 0, require = false, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int supportPayType = 0;

    /*
     * 子支持支付方式
     */
    @SerializeField(index = 1, type = SerializeType.Int10, format = "1=银联信用卡  2=直连信用卡  4=银联储蓄卡 8=支付宝储蓄卡外列  16=任我游礼品卡  32=任我行礼品卡  64=钱包余额  128=第三方支付宝支付  256=第三方微信支付", length = 0, require = false, serverType = "Int32")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int subSupportPayType = 0;

    /*
     * 卡类型黑名单
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String blackCardTypes = "";

    /*
     * 支付方式白名单
     */
    @SerializeField(index = 3, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String payWayWhiteList = "";

    /*
     * 卡号段列表
     */
    @SerializeField(index = 4, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cardNumSegmentList = "";

    /*
     * 最大可以使用销售产品的份数
     */
    @SerializeField(index = 5, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "Int32")
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int maxUseCount = 0;

    /**
     * Each field keeps its declared default: 0 for the two pay type fields and maxUseCount, and
     * the empty string for the three lists.
     */
    public FlightInlandPaymentLimitInformationModel() {
        super();
        // Sets the inherited service code after super(), so it overrides any base default.
        super.realServiceCode = "10401002";
    }

    /**
     * Copies through the superclass clone; if that throws, the stack trace is printed and null is
     * returned, so callers must check the result.
     */
    @Override
    public FlightInlandPaymentLimitInformationModel clone() {
        FlightInlandPaymentLimitInformationModel model = null;
        try {
            model = (FlightInlandPaymentLimitInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
