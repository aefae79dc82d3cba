/*
 * Asks for the modification details of one order, sending a service version and the order number
 * under the service code set in the constructor. The two fields are serialized by SerializeField
 * index, version first. clone is a shallow copy, which is enough because both fields are
 * primitives.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * [航班修改详情 Request] <br/>
 */
public class FlightModifyDetailInfoSearchRequest extends CtripBusinessBean implements Cloneable {

    // _接口字段_ //

    // 版本
    @SerializeField(index = 0, length = 0, format = "", serverType = "", type = SerializeType.Int4, require = true)
    public int serviceVersion = 0;

    // 订单号
    @SerializeField(index = 1, length = 0, format = "", serverType = "", type = SerializeType.Int20, require = true)
    public long orderID = 0L;

    public FlightModifyDetailInfoSearchRequest() {
        // The reply class FlightModifyDetailInfoSearchResponse sets this same realServiceCode.
        super.realServiceCode = "13002701";
    }

    @Override
    public FlightModifyDetailInfoSearchRequest clone() {
        FlightModifyDetailInfoSearchRequest cloneObj = null;
        try {

            // Both fields are primitives, so the shallow copy shares no state with the original;
            // on failure, the catch below logs the exception and null is returned.
            cloneObj = (FlightModifyDetailInfoSearchRequest) super.clone();

        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return cloneObj;
    }
}
