/*
 * Holds the payment data sent with an order submission: the pay types, gift card fields, an
 * invoice flag, nested invoice and credit card models, and a travel surcharge as a Decimal of
 * length 10. It mirrors PayInfoInOrderDetailModel with these differences. prePayType is marked
 * required. Its format lists names first and adds UnKnown=0 and TMPay=8. travelMoney takes the
 * place of the pay method name.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 订单提交支付信息
 */
public class PayInfoInOrderSubmitModel extends CtripBusinessBean implements Cloneable {

    /**
     * 支付类型
     * 0=  UnKnown=未知,0, 1=  CASH=现金,1, 2=  CCARD=信用卡,2, 4=  ThirdPay=第三方支付,4, 8=  TMPay=礼品卡支付,8
     */
    @SerializeField(format = "UnKnown=0=未知;CASH=1=现金;CCARD=2=信用卡;ThirdPay=4=第三方支付;TMPay=8=礼品卡支付", index = 0, require = true, serverType = "PrePayType", type = SerializeType.EnumB)
    public PrePayTypeEnum[] prePayType = {};

    /**
     * 礼品卡
     */
    @SerializeField(index = 1, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String emoneyIDS = "";

    /**
     * 工卡付款属性-需要优先验证-验证通过才允许付款,也是以后其他工卡模式标记
     */
    @SerializeField(index = 2, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String emoneyFee = "";

    /**
     * 是否需要行程单
     */
    @SerializeField(index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean needInvoice = false;

    /**
     * 行程单信息
     */
    @SerializeField(index = 4, require = false, serverType = "InvoiceInfoInOrderSubmit", type = SerializeType.Class)
    public InvoiceInfoInOrderSubmitModel invoiceInfoModel = new InvoiceInfoInOrderSubmitModel();

    /**
     * 信用卡信息
     */
    @SerializeField(index = 5, require = false, serverType = "CreditCardInfoInOrderSubmit", type = SerializeType.Class)
    public CreditCardInfoInOrderSubmitModel creditCardInfoModel = new CreditCardInfoInOrderSubmitModel();

    /**
     * 差旅本位币加价
     */
    @SerializeField(index = 6, length = 10, require = false, type = SerializeType.Decimal)
    public PriceType travelMoney = new PriceType();

    /**
     * Stamps the inherited service code, shared with PackageAmountInformationModel and
     * PassengerInOrderSubmitModel.
     */
    public PayInfoInOrderSubmitModel() {

        super.realServiceCode = "11000501";
    }

    /**
     * Only the nested invoice and card models are replaced by their own clone() results.
     * travelMoney and prePayType keep the references super.clone() copied, so both objects point
     * at the same PriceType and array.
     */
    @Override
    public PayInfoInOrderSubmitModel clone() {
        PayInfoInOrderSubmitModel item = null;
        try {
            item = (PayInfoInOrderSubmitModel) super.clone();
            if (item != null) {
                // Null-checked because the public field may have been set to null, in which case
                // the shallow copy already holds null.
                if (this.invoiceInfoModel != null)
                    item.invoiceInfoModel = this.invoiceInfoModel.clone();

                // Same rule as the invoice model. If this clone throws, item keeps its new invoice
                // copy and the original card model.
                if (this.creditCardInfoModel != null)
                    item.creditCardInfoModel = this.creditCardInfoModel.clone();
            }
        } catch (Exception e) {
            // Logged and swallowed. The result is null only when super.clone() failed.
            BusinessLogUtil.d("Exception", e);
        }
        // Returns the copy, or null when super.clone() threw.
        return item;
    }
}
