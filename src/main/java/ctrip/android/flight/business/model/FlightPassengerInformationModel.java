/*
 * A field-less business bean whose constructor sets the inherited service code and whose clone
 * gives a copy of it.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;

/**
 * One passenger of BookingGuideQueryRequest.psglst. No file reads its fields.
 */
public class FlightPassengerInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPassengerInformationModel() {
        super.realServiceCode = "10004101";
    }

    @Override
    public FlightPassengerInformationModel clone() {
        FlightPassengerInformationModel result = null;
        try {
            // If the parent's clone throws, the stack trace is printed and null is returned.
            result = (FlightPassengerInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
