/*
 * Holds the reply to an order cancellation: a result code (0 for success, 1 for failure), a
 * cancelStatus telling whether the ticket was issued or the cancel should continue, and a result
 * message. It shares its service code with FlightOrderCancelRequest. clone is a plain shallow
 * copy, because the fields are two ints and one String.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * [订单取消 Response] <br/>
 */
public class FlightOrderCancelResponse extends CtripBusinessBean implements Cloneable {

    // _接口字段_ //

    // 0 = 成功;1 = 失败
    @SerializeField(index = 0, length = 0, format = "0 = 成功;1 = 失败", serverType = "", type = SerializeType.Int4, require = false)
    public int result = 0;

    // 1=已出票;2=未出票（无法判断是否可直接取消）;3=继续取消
    @SerializeField(index = 1, length = 0, format = "1=已出票;2=未出票（无法判断是否可直接取消）;3=继续取消", serverType = "", type = SerializeType.Int4, require = false)
    public int cancelStatus = 0;

    // 结果信息
    @SerializeField(index = 2, length = 0, format = "", serverType = "", type = SerializeType.Dynamic, require = false)
    public String resultMessage = "";

    public FlightOrderCancelResponse() {
        // Matches the realServiceCode of FlightOrderCancelRequest, which links this reply to that
        // request.
        super.realServiceCode = "13003401";
    }

    @Override
    public FlightOrderCancelResponse clone() {
        FlightOrderCancelResponse cloneObj = null;
        try {

            // Every field is a primitive or a String, so the shallow copy is independent; on
            // failure, the catch logs the exception and null is returned.
            cloneObj = (FlightOrderCancelResponse) super.clone();

        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return cloneObj;
    }
}
