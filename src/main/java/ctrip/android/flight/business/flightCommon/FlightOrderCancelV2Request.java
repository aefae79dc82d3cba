/*
 * Sends only a protocol version, under a service code of its own that is different from that of
 * FlightOrderCancelRequest. FlightOrderCancelV2Response uses the same code. clone is a shallow
 * copy, because the single field is an int.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * [订单取消V2 Request] <br/>
 */
public class FlightOrderCancelV2Request extends CtripBusinessBean implements Cloneable {

    // _接口字段_ //

    // 协议版本
    @SerializeField(index = 0, length = 0, format = "", serverType = "", type = SerializeType.Int4, require = false)
    public int serviceVersion = 0;

    public FlightOrderCancelV2Request() {
        // Shares this realServiceCode with FlightOrderCancelV2Response, not with the first order
        // cancel pair.
        super.realServiceCode = "13003402";
    }

    @Override
    public FlightOrderCancelV2Request clone() {
        FlightOrderCancelV2Request cloneObj = null;
        try {

            // With only an int field, the shallow copy is complete; on failure, the catch logs the
            // exception and null is returned.
            cloneObj = (FlightOrderCancelV2Request) super.clone();

        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return cloneObj;
    }
}
