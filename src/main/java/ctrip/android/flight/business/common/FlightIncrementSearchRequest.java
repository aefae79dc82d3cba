/*
 * Request bean for an increment search, paired with FlightIncrementSearchResponse by the same
 * realServiceCode. Its one field, a required service version, maps to SerializeField index 0 and
 * protobuf tag 1. clone returns a copy, or null if copying throws.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIncrementSearchRequest extends CtripBusinessBean implements Cloneable {

    
    /**
     * Required int starting at 0; being a primitive, it has no null state.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int serviceVersion = 0;

    public FlightIncrementSearchRequest() {
        realServiceCode = "13007401";
    }
    @Override
    public FlightIncrementSearchRequest clone() {
        FlightIncrementSearchRequest cloneObject = null;
        try{
            cloneObject = (FlightIncrementSearchRequest)super.clone();
        }catch(Exception e){
            e.printStackTrace();
        }
        return cloneObject;
    }

}
