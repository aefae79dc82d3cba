/*
 * Holds no fields of its own; the constructor sets the inherited service code, and clone produces
 * a copy that the caller must check for null.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;

/**
 * FlightInlandMidDetailInformationModel.basicInfoModel (server type FlightInlandMidBasicDetailInformation). No file reads its fields.
 */
public class FlightInlandMidBasicDetailInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightInlandMidBasicDetailInformationModel() {
        super.realServiceCode = "10003202";
    }

    @Override
    public FlightInlandMidBasicDetailInformationModel clone() {
        FlightInlandMidBasicDetailInformationModel result = null;
        try {
            // Copies through the parent's clone; if that throws, the trace is printed and null
            // comes back.
            result = (FlightInlandMidBasicDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
