/*
 * Holds business and vacation values, a display flag and a purpose string for the trip; its
 * primitives and String need only the shallow base clone, which returns null if cloning fails.
 */
package ctrip.android.flight.business.trace;

/**
 *
 * @Description 行程目的（旅游还是商务，针对国际）
 */
public class FlightTraceTravelPurpose extends FlightTraceBaseBean {
    public int C_Business = 0;
    public int C_Vacation = 0;
    public boolean Display = false;
    public String Purpose = "";

    @Override
    public FlightTraceTravelPurpose clone() {
        FlightTraceTravelPurpose o = null;
        try {
            o = (FlightTraceTravelPurpose) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
