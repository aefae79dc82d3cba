/*
 * Reply bean for the first-order check, tied to FlightFirstOrderCheckRequest by the same
 * realServiceCode. It holds one result code and can copy itself through clone.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightFirstOrderCheckResponse extends CtripBusinessBean implements Cloneable {

    
    /**
     * Per the format text, 0 means the order is the first one and 1 means it is not or the check
     * failed, so those two outcomes share one code. The initial 0 equals the "first order" code.
     */
    @SerializeField(format = "0 = 是首单;1 = 不是首单（或者失败）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    public FlightFirstOrderCheckResponse() {
        realServiceCode = "13002001";
    }
    /**
     * Copies through super.clone() alone, since the only field is an int. A thrown exception is
     * printed and null is returned.
     */
    @Override
    public FlightFirstOrderCheckResponse clone() {
        FlightFirstOrderCheckResponse cloneObject = null;
        try{
            cloneObject = (FlightFirstOrderCheckResponse)super.clone();
        }catch(Exception e){
            e.printStackTrace();;
        }
        return cloneObject;
    }

}
