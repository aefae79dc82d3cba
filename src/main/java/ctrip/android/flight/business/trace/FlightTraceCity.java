/*
 * Carries a city's code, numeric ID, name and airport code; with only ints and immutable Strings,
 * the shallow base clone gives an independent copy, or null on failure.
 */
package ctrip.android.flight.business.trace;

/**
 *
 * @Description 城市信息
 */
public class FlightTraceCity extends FlightTraceBaseBean {
    public String CityCode = "";
    public int CityID = 0;
    public String CityName = "";
    public String AirPortCode = "";

    @Override
    public FlightTraceCity clone() {
        FlightTraceCity o = null;
        try {
            o = (FlightTraceCity) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
