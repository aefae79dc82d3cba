package ctrip.android.flight.bootstrap;

/**
 * Module start-up settings kept in the flight database.
 */
public class FlightBootstrap {

    /**
     * The A/B version configured locally for an experiment: the static-data row keyed by the experiment
     * code, or "" when there is none.
     */
    public static String getLocalABTestVersion(String expCode) {
        return IncrementDBUtil.getTableFlightStaticDataByKey(expCode);
    }
}
