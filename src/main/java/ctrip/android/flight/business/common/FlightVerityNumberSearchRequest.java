/*
 * Carries a phone number and a service version, both flagged require = true and annotated for the
 * SerializeField encoding only, with no protobuf tags. The constructor sets the same
 * realServiceCode as FlightVerityNumberSearchResponse, and clone returns a shallow copy.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightVerityNumberSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, length = 0, require = true,
            serverType = "", format = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    @SerializeField(index = 1, length = 0, require = true,
            serverType = "", format = "", type = SerializeType.Dynamic)
    public String phoneNumber = "";

    public FlightVerityNumberSearchRequest() {
        realServiceCode = "13003201";
    }

    /**
     * A shallow copy is complete because the fields are an int and a String. If super.clone
     * throws, the stack trace is printed and null is returned.
     */
    @Override
    public FlightVerityNumberSearchRequest clone() {
        FlightVerityNumberSearchRequest _clone = null;
        try {
            _clone = (FlightVerityNumberSearchRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _clone;
    }
}
