/*
 * Pairs a passenger name with a seat number, and both fields are required. The class carries a
 * fixed service code and a clone().
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPassengerSeatInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String passengerName = "";
    /**
     * seatNo is serialized as Code8 rather than Dynamic, unlike passengerName. Both fields declare
     * serverType "String".
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Code8)
    public String seatNo = "";

    public FlightPassengerSeatInformationModel() {
        // Sets the inherited realServiceCode in the constructor.
        realServiceCode = "10001301";
    }

    /**
     * Returns the copy from super.clone(), or null after logging if that call throws.
     */
    @Override
    public FlightPassengerSeatInformationModel clone() {
        FlightPassengerSeatInformationModel cloneModel = null;
        try {
            cloneModel = (FlightPassengerSeatInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
