/*
 * Request bean for the trace home call that holds one FlightTraceHome payload. On clone, it
 * replaces the shallow-copied reference with FlightTraceHome.clone(), so the copy gets its own
 * payload.
 */
package ctrip.android.flight.business.trace;

public class FlightTraceHomeRequest extends FlightTraceBaseBean {

    public FlightTraceHome FlightTraceHome = new FlightTraceHome();

    @Override
    public FlightTraceHomeRequest clone() {
        FlightTraceHomeRequest result = null;
        try {
            result = (FlightTraceHomeRequest) super.clone();
            if (FlightTraceHome != null) {
                result.FlightTraceHome = FlightTraceHome.clone();
            }
        } catch (Exception e) {
            // Any exception is only printed, so a failed clone returns null; callers must check
            // for that.
            e.printStackTrace();
        }
        return result;
    }
}
