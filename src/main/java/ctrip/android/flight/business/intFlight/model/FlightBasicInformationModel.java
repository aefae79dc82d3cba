/*
 * Carries one flight's identity: its number, airline code and short name, plus the operating
 * carrier's flight number and short name alongside isShared. Every field starts non-null (empty
 * strings or false), so reads on an unfilled bean return empty text rather than null.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightBasicInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Code8)
    public String flightNo = "";

    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Code2)
    public String airlineCode = "";

    @SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic)
    public String airlineShortName = "";

    @SerializeField(index = 3, length = 0, require = false, type = SerializeType.Boolean)
    public boolean isShared = false;

    @SerializeField(index = 4, length = 0, require = false, type = SerializeType.Code8)
    public String carrierFlightNo = "";

    @SerializeField(index = 5, length = 0, require = false, type = SerializeType.Dynamic)
    public String carrierAirlineShortName = "";


    /**
     * Sets a fixed service code. The sale-policy, note and grade models in this package set the
     * same value.
     */
    public FlightBasicInformationModel() {
        this.realServiceCode = "11000802";
    }

    /**
     * Delegates to the superclass clone and casts the result. If that throws, the exception is
     * logged and null is returned, so callers must check for null before using the copy.
     */
    @Override
    public FlightBasicInformationModel clone() {
        FlightBasicInformationModel result = null;
        try {
            result = (FlightBasicInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
