/*
 * A business bean with no fields of its own; its constructor fills in the inherited service code,
 * and clone makes a copy of it.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;

/**
 * Depart and arrive airport of FlightInlandMidDetailInformationModel (server type FlightInlandMidAirportInformation). No file reads its fields.
 */
public class FlightInlandMidAirportInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightInlandMidAirportInformationModel() {
        super.realServiceCode = "10003202";
    }

    @Override
    public FlightInlandMidAirportInformationModel clone() {
        FlightInlandMidAirportInformationModel result = null;
        try {
            // A shallow copy; a failure prints the stack trace and yields null.
            result = (FlightInlandMidAirportInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
