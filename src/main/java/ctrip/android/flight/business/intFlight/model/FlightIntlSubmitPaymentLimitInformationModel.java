/*
 * Carries one payment restriction sent with an order submission: an option type and a JSON-like
 * string describing allowed payment methods. clone only delegates to the superclass, and it
 * returns null after logging if that fails.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 限制支付方式实体
 *
 */
public class FlightIntlSubmitPaymentLimitInformationModel extends CtripBusinessBean
        implements Cloneable {

    /**
     * The format note defines 1 as a coupon-imposed limit on payment methods, which the client
     * uploads based on the scenario it detects.
     */
    @SerializeField(index = 0, type = SerializeType.Int4, format = "1=优惠券限制支付方式（客户端判断场景上传）")
    public int optionType = 0;

    /**
     * The format string documents the expected keys. SupportPayType and SubSupportPayType are
     * bit-masked payment categories and subcategories, BlackCardTypes is a card-type blacklist and
     * PayWayWhiteList is a payment whitelist. CardNumSegmentList holds card-number ranges, and
     * MaxUseCount uses 0 to mean unlimited. This class only holds the string and never parses it.
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic, format = "{;" +
            "    \"SupportPayType\": \"支持的支付方式大类（位操作）\"," +
            ";" +
            "    \"SubSupportPayType\": \"支持的支付方式小类（位操作）\"," +
            ";" +
            "    \"BlackCardTypes\": \" 银行卡类别(多个时用分号分隔)（黑名单，例如：DQ_ICBC，DQ_JSB）\"," +
            ";" +
            "    \"PayWayWhiteList\": \"支付白名单（多个用分号隔开，例如：DQ_ICBC，DQ_JSB）\"," +
            ";" +
            "    \"CardNumSegmentList\": \"卡号段（多个使用逗号分隔开，例如：DQ_ICBC-00000000-87654321，DQ_JSB-11111111-77777777）\"," +
            ";" +
            "    \"MaxUseCount\": \"最大使用次数（0表示不限制）\"," +
            "    ;" +
            "}")
    public String paymentLimitInfo = "";

    public FlightIntlSubmitPaymentLimitInformationModel() {
        super.realServiceCode = "11000502";
    }

    @Override
    public FlightIntlSubmitPaymentLimitInformationModel clone() {
        FlightIntlSubmitPaymentLimitInformationModel model = null;
        try {
            model = (FlightIntlSubmitPaymentLimitInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}
