/*
 * Holds card payment details for order submit: bank info ID, card type ID, a fee rate kept as a
 * String with serverType Decimal, a boolean flag, and an amount as PriceType. None of the fields
 * is required. amount is the only mutable object field and starts as a new PriceType, so it is
 * never null unless a caller sets it so.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 订单提交 - 接口 机票信用卡支付信息 Model
 */

public class CreditCardInfoInOrderSubmitModel extends CtripBusinessBean implements Cloneable {

    /**
     * Tags the instance with its service code through the inherited realServiceCode field.
     */
    public CreditCardInfoInOrderSubmitModel() {
        super.realServiceCode = "11000701";
    }

    /**
     * 银行信息ID
     */
    @SerializeField(format = "", require = false, length = 20, index = 0, type = SerializeType.Default, serverType = "Int32")
    public int cardInfoID = 0;

    /**
     * 信用卡类型ID
     */
    @SerializeField(format = "", require = false, length = 2, index = 1, type = SerializeType.Default, serverType = "Int32")
    public int cardTypeID = 0;

    /**
     * 信用卡手续费率
     */
    @SerializeField(format = "", require = false, length = 8, index = 2, type = SerializeType.Default, serverType = "Decimal")
    public String cCardPayFeeRate = "";

    /**
     * 是否被渠道方替换
     */
    @SerializeField(format = "", require = false, length = 1, index = 3, type = SerializeType.Default, serverType = "Boolean")
    public boolean isClient = false;

    /**
     * 后付费用金额
     * 根据业务类型计算（或随接口下传）
     */
    @SerializeField(format = "", require = false, length = 8, index = 4, type = SerializeType.Default, serverType = "Decimal")
    public PriceType amount = new PriceType();


    /**
     * Relies only on super.clone() and does not clone amount here, so unless super.clone copies
     * it, the clone and the original share one PriceType. Returns null after logging if an
     * exception occurs.
     */
    @Override
    public CreditCardInfoInOrderSubmitModel clone() {
        CreditCardInfoInOrderSubmitModel result = null;
        try {
            result = (CreditCardInfoInOrderSubmitModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
