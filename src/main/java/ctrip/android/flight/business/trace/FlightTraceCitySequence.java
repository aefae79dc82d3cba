/*
 * Describes one trip leg with departure and arrival cities, a segment number and a start time, and
 * its clone first copies the bean shallowly, then replaces both city references with their own
 * clones.
 */
package ctrip.android.flight.business.trace;

/**
 *
 * @Description 机票行程
 */
public class FlightTraceCitySequence extends FlightTraceBaseBean {

    public FlightTraceCity From = new FlightTraceCity();
    public FlightTraceCity To = new FlightTraceCity();
    public int segmentno = 0;
    public String StartTime = "";

    @Override
    public FlightTraceCitySequence clone() {
        FlightTraceCitySequence o = null;
        try {
            o = (FlightTraceCitySequence) super.clone();

            // A null city stays null in the copy, because the shallow clone already carried the
            // null reference over.
            if (this.From != null) {
                o.From = this.From.clone();
            }

            if (this.To != null) {
                o.To = this.To.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return o;
    }
}
