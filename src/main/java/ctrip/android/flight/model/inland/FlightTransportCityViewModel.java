/*
 * Names a transfer route as departure, arrival and transfer cities, each by code and display name.
 */
package ctrip.android.flight.model.inland;

import ctrip.business.ViewModel;
import ctrip.foundation.util.LogUtil;

public class FlightTransportCityViewModel extends ViewModel {


    public String departCityCode = "";
    public String departCityName = "";

    public String arriveCityCode = "";
    public String arriveCityName = "";

    public String transportCityName = "";
    public String transportCityCode = "";

    /**
     * Copies through the superclass clone; all fields are immutable strings, so the copy shares no
     * mutable state. If the clone throws, the exception is logged and null is returned, so callers
     * must check.
     */
    public FlightTransportCityViewModel clone() {

        FlightTransportCityViewModel newFlightTransportCityViewModel = null;
        try {
            newFlightTransportCityViewModel = (FlightTransportCityViewModel) super.clone();
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return newFlightTransportCityViewModel;
    }

}
