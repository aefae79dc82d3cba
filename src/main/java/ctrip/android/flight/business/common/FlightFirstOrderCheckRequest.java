/*
 * Request bean for a check whose reply is read into FlightFirstOrderCheckResponse, which sets the
 * same realServiceCode. It carries a service version and a device token, and the token is optional
 * per its annotation. It can copy itself through clone.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightFirstOrderCheckRequest extends CtripBusinessBean implements Cloneable {

    
    /**
     * Annotation index 0 and require = true make this the first, mandatory field in serialized
     * order. It stays 0 unless a caller sets it.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deviceToken = "";

    public FlightFirstOrderCheckRequest() {
        realServiceCode = "13002001";
    }
    /**
     * Returns the copy made by super.clone(). The fields are an int and an immutable String, so
     * nothing else is copied. If cloning throws, the trace is printed and null is returned.
     */
    @Override
    public FlightFirstOrderCheckRequest clone() {
        FlightFirstOrderCheckRequest cloneObject = null;
        try{
            cloneObject = (FlightFirstOrderCheckRequest)super.clone();
        }catch(Exception e){
            e.printStackTrace();
        }
        return cloneObject;
    }

}
