/*
 * Request bean for querying how many times ticketing has been urged for an order. It carries the
 * interface version and the order ID, a long serialized as Int20, and the constructor sets service
 * code 13001901.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机票查询催单次数
 *
 */
public class FlightTicketUrgeTimesRequest extends CtripBusinessBean implements Cloneable {
    /**
     * 接口版本
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * 订单ID
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderID = 0;

    public FlightTicketUrgeTimesRequest() {
        super.realServiceCode = "13001901";
    }

    public FlightTicketUrgeTimesRequest clone() {
        // Null is returned when super.clone throws; both fields are primitives, so the superclass
        // copy is complete.
        FlightTicketUrgeTimesRequest bean = null;
        try {
            bean = (FlightTicketUrgeTimesRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
