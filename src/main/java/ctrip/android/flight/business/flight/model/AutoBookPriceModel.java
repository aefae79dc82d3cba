/*
 * Holds the price block of an automatic booking: cost rate, oil fee, payment type, paying bank,
 * price rate, price and tax. Amounts are kept as Strings but are declared as Double with width 8.
 * The two payment fields are enums that start as NULL, and their format strings list the allowed
 * codes. PrePayType codes are 1, 2 and 4. PayBankType codes are 0 for Any plus powers of two from
 * 1 to 8192, so no two banks share a bit.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 价格信息
 * 
 *
 */
public class AutoBookPriceModel extends CtripBusinessBean implements Cloneable {
    /**
     * Shares its realServiceCode with the other AutoBook models, because it is nested inside
     * AutoBookFlightInfoModel.
     */
    public AutoBookPriceModel(){
        super.realServiceCode = "10400501";
    }

    /**
     * CostRate
     */
    @SerializeField(index = 0, serverType = "Double", length = 8, type = SerializeType.Default)
    public String costRate = "";
    /**
     * OilFee
     */
    @SerializeField(index = 1, serverType = "Double", length = 8, type = SerializeType.Default)
    public String oilFee = "";
    /**
     * PrePayType
     */
    @SerializeField(index = 2, serverType = "PrePayType", length = 0, type = SerializeType.Enum, format = "CASH=1=现金;CCARD=2=信用卡;ThirdPay=4=第三方支付")
    public PrePayTypeEnum prePayType = PrePayTypeEnum.NULL;
    /**
     * PayBankType
     */
    @SerializeField(index = 3, serverType = "PayBankType", length = 0, type = SerializeType.Enum, format = "Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银")
    public PayBankTypeEnum payBankType = PayBankTypeEnum.NULL;
    /**
     * PriceRate
     */
    @SerializeField(index = 4, serverType = "Double", length = 8, type = SerializeType.Default)
    public String priceRate = "";
    /**
     * Price
     */
    @SerializeField(index = 5, serverType = "Double", length = 8, type = SerializeType.Default)
    public String price = "";
    /**
     * Tax
     */
    @SerializeField(index = 6, serverType = "Double", length = 8, type = SerializeType.Default)
    public String tax = "";
    

    /**
     * Enum constants are single shared instances and Strings are immutable, so the superclass copy
     * needs no deeper copying. On exception it logs and returns null.
     */
    @Override
    public AutoBookPriceModel clone() {
        AutoBookPriceModel model = null;
        try {
            model = (AutoBookPriceModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}
