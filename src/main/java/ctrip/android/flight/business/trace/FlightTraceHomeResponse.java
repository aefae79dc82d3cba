/*
 * Response bean for the trace home call with no fields of its own. Its clone copies the base bean,
 * and it returns null when cloning throws.
 */
package ctrip.android.flight.business.trace;

public class FlightTraceHomeResponse extends FlightTraceBaseBean {

    @Override
    public FlightTraceHomeResponse clone() {
        FlightTraceHomeResponse result = null;
        try {
            result = (FlightTraceHomeResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
