/*
 * Carries the server's answer to a rate submission: a result code, whose values 0 to 4 are listed
 * in the format string, and an optional message. It uses the same service code as the rate submit
 * request. clone is a plain field-by-field copy, because both fields are an int and a String.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *
 * [国内国际申请返现 Response] <br/>
 *
 */
public class FlightIntlAndInlandRateSubmitResponse extends CtripBusinessBean implements Cloneable {

    // _接口字段_ //

    // 0=成功;1=已经申请过返现;2=重复提交评分;3=申请返现过期;4=其他不满足申请返现情况
    @SerializeField(index = 0, length = 0, format = "0=成功;1=已经申请过返现;2=重复提交评分;3=申请返现过期;4=其他不满足申请返现情况", serverType = "", type = SerializeType.Int4, require = true)
    public int result = 0;

    // 错误信息
    @SerializeField(index = 1, length = 0, format = "", serverType = "", type = SerializeType.Dynamic, require = false)
    public String message = "";

    public FlightIntlAndInlandRateSubmitResponse() {
        // Matches the realServiceCode of FlightIntlAndInlandRateSubmitRequest so the reply is tied
        // to that request.
        super.realServiceCode = "13004301";
    }

    @Override
    public FlightIntlAndInlandRateSubmitResponse clone() {
        FlightIntlAndInlandRateSubmitResponse cloneObj = null;
        try {

            // Both fields are an int and a String, so this shallow copy is already independent of
            // the original.
            cloneObj = (FlightIntlAndInlandRateSubmitResponse) super.clone();

        } catch (Exception e) {
            // A failed clone is only logged, and null is returned.
            BusinessLogUtil.d("Exception", e);
        }

        return cloneObj;
    }
}
