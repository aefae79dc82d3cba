/*
 * Carries a single passenger name as a CtripBusinessBean mapped for the SerializeField serializer,
 * with a service code set at construction and a clone that returns a copy, or null if copying
 * throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightInlandCheckSeatMapInformationModel extends CtripBusinessBean implements Cloneable {
    
    /**
     * The only field: index 0, Dynamic type with no fixed length, and not required.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = ""; // // 客人姓名
    
    public FlightInlandCheckSeatMapInformationModel() {
        super.realServiceCode = "10001103";
    }
    
    @Override
    public FlightInlandCheckSeatMapInformationModel clone() {
        FlightInlandCheckSeatMapInformationModel cloneObject = null;
        try {
            cloneObject = (FlightInlandCheckSeatMapInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObject;
    }
}
