/*
 * Holds one flight's timing data as public fields: departure and arrival date-times, whether it
 * flies, journey time, day count, punctuality rate, status and planned departure time. A
 * serializer binds each field by its @SerializeField index, from 0 to 7. The constructor assigns a
 * fixed realServiceCode to every instance. clone returns the super.clone() copy so a caller can
 * edit the timing data without touching the original.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 行程时长等信息
 */
public class FlightDateTimeInformationModel extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String departDate = "";
    
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String arriveDate = "";
    
    /**
     * isFly is the only field in this class whose annotation sets require = true; every other
     * field here is optional.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isFly = false;
    
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int journeyTime = 0;
    
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int dayCount = 0;
    
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
    public String punctualityRate = "";
    
    /**
     * The format text gives 1 as delayed; 0, the initial value, is not listed there.
     */
    @SerializeField(format = "1=延误", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int flightStatus = 0;
    
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String planDepartTime = "";
    
    /**
     * Every field is a primitive or an immutable String, so the copy needs no further deep
     * copying. If super.clone() throws, the exception is only logged and null is returned, so
     * callers must check for null.
     */
    @Override
    public FlightDateTimeInformationModel clone() {
        FlightDateTimeInformationModel objFlightDateTimeInformationModel = null;
        try {
            objFlightDateTimeInformationModel = (FlightDateTimeInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return objFlightDateTimeInformationModel;
    }
    
    public FlightDateTimeInformationModel() {
        super.realServiceCode = "10002501";
    }
}
