/*
 * Response bean for the email or text-message send request, holding result (0 for success, 1 for
 * failure) and an explanatory resultMessage. The constructor sets service code 13005801, matching
 * the request bean.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 客户端发送邮件或短消息接口
 *
 */
public class FlightSendEmailSubmitResponse extends CtripBusinessBean implements Cloneable {
    /**
     * 0：成功;1：失败
     */
    @SerializeField(format = "0：成功;1：失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    /**
     * 说明
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    public FlightSendEmailSubmitResponse() {
        super.realServiceCode = "13005801";
    }

    public FlightSendEmailSubmitResponse clone() {
        // Left null when super.clone throws, so a null return signals a logged copy failure; with
        // only an int and a String there is nothing further to copy.
        FlightSendEmailSubmitResponse bean = null;
        try {
            bean = (FlightSendEmailSubmitResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
