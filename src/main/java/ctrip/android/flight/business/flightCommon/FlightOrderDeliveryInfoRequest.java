/*
 * Asks for the delivery information of one order, whose number is the single required serialized
 * field. The constructor sets the service code, and clone makes a shallow copy, which is enough
 * because the field is a long.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * [获取用户配送信息Request] <br/>
 */
public class FlightOrderDeliveryInfoRequest extends CtripBusinessBean implements Cloneable {

    // _接口字段_ //

    // 订单号
    @SerializeField(index = 0, length = 0, format = "", serverType = "", type = SerializeType.Int20, require = true)
    public long orderId = 0L;

    public FlightOrderDeliveryInfoRequest() {
        // Every instance is sent under this realServiceCode.
        super.realServiceCode = "13008001";
    }

    @Override
    public FlightOrderDeliveryInfoRequest clone() {
        FlightOrderDeliveryInfoRequest cloneObj = null;
        try {

            // The only field is a long, so the shallow copy shares no state with the original.
            cloneObj = (FlightOrderDeliveryInfoRequest) super.clone();

        } catch (Exception e) {
            // If cloning throws, the exception is only logged and null is returned.
            BusinessLogUtil.d("Exception", e);
        }

        return cloneObj;
    }
}
