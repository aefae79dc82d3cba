/*
 * Holds an order's payment data as returned for order details: the chosen pay types as an EnumB
 * array, gift card numbers and check value, an invoice flag, nested invoice and credit card
 * models, and the pay method name. The nested models are created at construction, so neither
 * starts null. clone() gives the copy its own nested model objects through their clone() methods.
 * The prePayType array keeps the reference that super.clone() copied.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 订单提交支付信息
 */
public class PayInfoInOrderDetailModel extends CtripBusinessBean implements Cloneable {

    /**
     * 支付方式
     * Value=ID=Name, "1=CASH=现金;2=CCARD=信用卡;4=ThirdPay=第三方支付"
     */
    @SerializeField(format = "1=CASH=现金;2=CCARD=信用卡;4=ThirdPay=第三方支付", index = 0, length = 0, require = false, serverType = "PrePayType", type = SerializeType.EnumB)
    public PrePayTypeEnum[] prePayType = {};

    /**
     * 礼品卡卡号 多张礼品卡支持以分隔符,拼成字符串,下单时输入必填,修改时可自动读取
     */
    @SerializeField(format = "", index = 1, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String emoneyIDS = "";

    /**
     * 礼品卡验证码 全额工卡支付时,用于绑定该卡片 模糊匹配 用于判断验证码是否正确
     */
    @SerializeField(format = "", index = 2, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String emoneyFee = "";

    /**
     * 是否需要行程单
     */
    @SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean needInvoice = false;

    /**
     * 行程单信息
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "InvoiceInfoInOrderSubmit", type = SerializeType.Class)
    public InvoiceInfoInOrderSubmitModel invoiceInfoModel = new InvoiceInfoInOrderSubmitModel();

    /**
     * 信用卡信息
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "CreditCardInfoInOrderSubmit", type = SerializeType.Class)
    public CreditCardInfoInOrderSubmitModel creditCardInfoModel = new CreditCardInfoInOrderSubmitModel();

    /**
     * 付款方式名称
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String prePayName = "";

    /**
     * Stamps the inherited service code, the same one PassengerInOrderDetailModel sets.
     */
    public PayInfoInOrderDetailModel() {

        super.realServiceCode = "11000701";
    }

    /**
     * super.clone() leaves the nested invoice and card models, and the prePayType array, shared
     * with this object. The nested models are then replaced with their own clone() results.
     */
    @Override
    public PayInfoInOrderDetailModel clone() {
        PayInfoInOrderDetailModel item = null;
        try {
            item = (PayInfoInOrderDetailModel) super.clone();
            if (item != null) {
                // Checked for null because the fields are public and may have been cleared; a null
                // field was already copied as null.
                if (this.invoiceInfoModel != null)
                    item.invoiceInfoModel = this.invoiceInfoModel.clone();

                // Same null rule as the invoice model. A failure here leaves item with the invoice
                // copy but the original card model.
                if (this.creditCardInfoModel != null)
                    item.creditCardInfoModel = this.creditCardInfoModel.clone();
            }
        } catch (Exception e) {
            // Logged, not rethrown. The caller gets null only if super.clone() failed.
            BusinessLogUtil.d("Exception", e);
        }
        // Returns the copy, or null when super.clone() threw.
        return item;
    }
}
