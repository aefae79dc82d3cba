/*
 * Counts adult, child and infant passengers; having only int fields, it is fully copied by the
 * shallow base clone, and a failed clone yields null.
 */
package ctrip.android.flight.business.trace;

/**
 *
 * @Description 乘机人信息
 */
public class FlightTracePassengerType extends FlightTraceBaseBean {
    public int Adult = 0;
    public int Children = 0;
    public int Infant = 0;

    @Override
    public FlightTracePassengerType clone() {
        FlightTracePassengerType o = null;
        try {
            o = (FlightTracePassengerType) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
