/*
 * Request bean for service code 13002101, paired with FlightPostProcessResponse, which sets the
 * same code. Its two fields carry serialization indexes 0 and 1. Clone is Object's shallow field
 * copy, which copies everything the class holds because the fields are an int and an immutable
 * String.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightPostProcessRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deviceToken = "";

    public FlightPostProcessRequest() {
        this.realServiceCode = "13002101";
    }

    @Override // java.lang.Object
    public FlightPostProcessRequest clone() {
        // Stays null, and is returned as null, only if super.clone throws; the stack trace is
        // printed first.
        FlightPostProcessRequest flightPostProcessRequest = null;
        try {
            flightPostProcessRequest = (FlightPostProcessRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightPostProcessRequest;
    }
}
