/*
 * Holds the query sent under the same realServiceCode as FlightCloseSearchResponse: a flight
 * number, two airport codes, and departure and arrival times. Each field carries an annotation
 * giving the serializer its index, wire type and length. Callers fill the public fields directly,
 * and clone returns a copy, or null on failure.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCloseSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(require = true, index = 0, type = SerializeType.Default, serverType = "Int32", length = 4, format = "")
    public int serviceVersion = 0;

    @SerializeField(require = false, index = 1, type = SerializeType.Default, serverType = "String", length = 8)
    public String flightNo = "";

    @SerializeField(require = false, index = 2, type = SerializeType.Default, serverType = "String", length = 3)
    public String departAirportCode = "";

    @SerializeField(require = false, index = 3, type = SerializeType.Default, serverType = "String", length = 3)
    public String arriveAirportCode = "";

    /**
     * Although the server type is DateTime, the value is held as a String that this class never
     * parses or checks. The annotation gives it a length of 14.
     */
    @SerializeField(require = false, index = 4, type = SerializeType.Default, serverType = "DateTime", length = 14)
    public String departTime = "";

    @SerializeField(require = false, index = 5, type = SerializeType.Default, serverType = "DateTime", length = 14)
    public String arriveTime = "";


    public FlightCloseSearchRequest() {
        super();
        super.realServiceCode = "10399901";
    }

    @Override
    public FlightCloseSearchRequest clone() {
        // This stays null if super.clone or the cast throws, so callers must check the result for
        // null. The exception is only logged.
        FlightCloseSearchRequest cloneObj = null;
        try {
            cloneObj = (FlightCloseSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }

}
