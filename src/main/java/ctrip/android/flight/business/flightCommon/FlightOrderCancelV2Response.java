/*
 * An empty reply bean with no serialized fields, which only sets the same service code as
 * FlightOrderCancelV2Request and supports a shallow clone.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * [订单取消V2 Response] <br/>
 */
public class FlightOrderCancelV2Response extends CtripBusinessBean implements Cloneable {

    public FlightOrderCancelV2Response() {
        // Has no fields, so this realServiceCode is all that ties the class to the V2 cancel
        // request.
        super.realServiceCode = "13003402";
    }

    @Override
    public FlightOrderCancelV2Response clone() {
        FlightOrderCancelV2Response cloneObj = null;
        try {

            cloneObj = (FlightOrderCancelV2Response) super.clone();

        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return cloneObj;
    }
}
