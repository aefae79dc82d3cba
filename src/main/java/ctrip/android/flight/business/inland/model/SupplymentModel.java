/*
 * Holds one set of payment details as a serializable bean: a trade amount, a bank channel and
 * sub-channel, payment parameter strings, a reference number, an account and an ID number. Each
 * field carries a SerializeField annotation giving its index, server type and format. Beyond the
 * fields, the class adds only a constructor that sets the inherited realServiceCode and a typed
 * clone.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.PayBankTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * Every field starts non-null: strings as empty strings, payBankType as PayBankTypeEnum.NULL and
 * subPayBankType as 0. The SerializeField indexes run 0 to 8 in declaration order with no gaps.
 */
public class SupplymentModel extends CtripBusinessBean implements Cloneable {
    /**
     * 退款/退票金额；与 退票时间类型 相对应
     */
    @SerializeField(serverType = "Decimal", length = 8, index = 0, format = "", type = SerializeType.Default, require = false)
    public String tradeAmount = "";
    /**
     * 银行渠道支付说明
     */
    @SerializeField(serverType = "", length = 0, index = 1, format = "", type = SerializeType.Dynamic, require = false)
    public String orderTip = "";
    /**
     * 银行渠道id
     */
    @SerializeField(serverType = "PayBankType", length = 0, index = 2, format = "0=Any=全部（查询用）;1=ALPAY=支付宝;2=LLPAY=银联;4=LAPAY=银联刷卡电（LAKALA）;8=TNPAY=财付通;16=PAYPL=Paypal;32=CBPAY=建行;64=ABPAY=农行;128=IBPAY=工行;256=BCPAY=中行;512=PDPAY=浦发;1024=CMPAY=招行;2048=CNPAY=ChinaPay;4096=PSPAY=邮储;8192=CTPAY=交行网银", type = SerializeType.Enum, require = false)
    public PayBankTypeEnum payBankType = PayBankTypeEnum.NULL;
    /**
     * 支付参数Xml
     */
    @SerializeField(serverType = "", length = 0, index = 3, format = "", type = SerializeType.Dynamic, require = false)
    public String payInfoXml = "";
    /**
     * 参考号
     */
    @SerializeField(serverType = "", length = 0, index = 4, format = "", type = SerializeType.Dynamic, require = false)
    public String refNo = "";
    /**
     * 信用卡账号
     */
    @SerializeField(serverType = "", length = 0, index = 5, format = "", type = SerializeType.Dynamic, require = false)
    public String account = "";
    /**
     * 证件号
     */
    @SerializeField(serverType = "", length = 0, index = 6, format = "", type = SerializeType.Dynamic, require = false)
    public String pid = "";
    /**
     * 子银行渠道id
     */
    @SerializeField(serverType = "Int32", length = 10, index = 7, format = "0：默认;1：支付宝钱包（PayBankType = 1有效）", type = SerializeType.Default, require = false)
    public int subPayBankType = 0;
    /**
     * (电话银行小额信用卡支付支持信息)
     */
    @SerializeField(serverType = "", length = 0, index = 8, format = "", type = SerializeType.Dynamic, require = false)
    public String payInfoXmlOther = "";

    public SupplymentModel() {
        // Sets the same service code that TrainDetailSectionInformationModel and
        // TrainInformationModel use.
        super.realServiceCode = "10200301";
    }

    @Override
    public SupplymentModel clone() {
        SupplymentModel cloneObject = null;
        try {
            // All fields here are strings, an enum or an int, so sharing their values between
            // original and copy needs no further copying after the inherited clone.
            cloneObject = (SupplymentModel) super.clone();
        } catch (Exception e) {
            // If the inherited clone throws, the stack trace is printed and the method returns
            // null, so callers must handle a null result.
            e.printStackTrace();
        }
        return cloneObject;
    }
}
