/*
 * Request bean asking the server to send an email or a text message about one order: businessType
 * 1 selects email and 2 selects a text message. orderId is a long serialized as Int20. email and
 * contactPhone are both marked require = true whichever businessType is set. The constructor sets
 * service code 13005801, which the response bean shares.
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
public class FlightSendEmailSubmitRequest extends CtripBusinessBean implements Cloneable {
    /**
     * 接口版本
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * 订单ID
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderId = 0;

    /**
     * 1=发送邮件;2=发送短消息
     */
    @SerializeField(format = "1=发送邮件;2=发送短消息", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int businessType = 0;

    /**
     * 邮箱
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String email = "";

    /**
     * 手机号
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String contactPhone = "";

    public FlightSendEmailSubmitRequest() {
        super.realServiceCode = "13005801";
    }

    public FlightSendEmailSubmitRequest clone() {
        // There are no list fields, so the superclass copy is the whole clone; it is null only
        // when that copy throws and the exception is logged.
        FlightSendEmailSubmitRequest bean = null;
        try {
            bean = (FlightSendEmailSubmitRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
