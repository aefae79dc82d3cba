/*
 * Describes the payment limits on an international order as a protobuf-mapped bean. Pay-type codes
 * and a per-card use count are ints. The black list, white list and card-number segments are kept
 * as raw delimited strings, and nothing in this class splits or checks them. Every field starts at
 * 0 or an empty string, so an unfilled instance carries no limit values. The constructor sets the
 * service code, and clone copies the instance.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlCreateOrderPaymentLimitInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 支持的支付方式  支付方式枚举，21G1/1/2/4/8/16/32  入参没有，槽户是否支持在线支付  1: 星网锐捷 2: 微信刷卡
     */
    @ProtoBufferField(tag = 1 , type = Datatype.INT32, label = Label.OPTIONAL)
    public int supportPayType = 0;
    /**
     * 支付方式枚举，1:微信二维码支付
     */
    @ProtoBufferField(tag = 2 , type = Datatype.INT32, label = Label.OPTIONAL)
    public int subSupportPayType = 0;
    /**
     * 支付--黑名单  卡的类型 以","分隔  所支持支付的银行卡黑名单控制，返回示例 20104,1;20036,1;10112,2,8,32
     */
    @ProtoBufferField(tag = 3 , type = Datatype.STRING, label = Label.OPTIONAL)
    public String blackCardTypes = "";
    /**
     * 支付--白名单  卡的类型 以","分隔  所支持支付的银行卡白名单控制，，返回示例 20104,1,2,4,8,16,32;20036,1,2,4,8,16,32;10112,1,2,4,8,16,32
     */
    @ProtoBufferField(tag = 4 , type = Datatype.STRING, label = Label.OPTIONAL)
    public String whiteCardTypes = "";
    /**
     * 支付--卡号段控制，多个以";"断开
     */
    @ProtoBufferField(tag = 5 , type = Datatype.STRING, label = Label.OPTIONAL)
    public String cardNumSegmentList = "";
    /**
     * 支付--卡号的可支付次数
     */
    @ProtoBufferField(tag = 6 , type = Datatype.INT32, label = Label.OPTIONAL)
    public int maxUseCount = 0;



    /**
     * 构造函数
     */
    public FlightIntlCreateOrderPaymentLimitInformationModel() {
        // Assigns the same fixed service code that each of these models uses.
        super.realServiceCode = "11000502";

    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public FlightIntlCreateOrderPaymentLimitInformationModel clone() {
        // Left null so a failed super.clone yields null.
        FlightIntlCreateOrderPaymentLimitInformationModel objectClone = null;
        try {
            objectClone = (FlightIntlCreateOrderPaymentLimitInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers get null, not an exception, when copying fails, so they must check the result
        // before use.
        return objectClone;
    }
}
