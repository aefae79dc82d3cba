/*
 * Holds an experiment name and its version as strings and copies itself through the base class's
 * shallow clone, returning null if cloning throws.
 */
package ctrip.android.flight.business.trace;

/**
 *
 * @Description ABTest
 */
public class FlightTraceABInfo extends FlightTraceBaseBean {
    public String Experiment = "";
    public String abversion = "";

    @Override
    public FlightTraceABInfo clone() {
        FlightTraceABInfo o = null;
        try {
            o = (FlightTraceABInfo) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
