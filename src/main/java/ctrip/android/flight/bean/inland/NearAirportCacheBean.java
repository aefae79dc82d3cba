/*
 * Holds a city's code, name and id, a list of NearAirportModel entries and the
 * isNoAirportSupportSearch flag.
 */
package ctrip.android.flight.bean.inland;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.model.common.NearAirportModel;

import java.util.ArrayList;
import java.util.List;

public class NearAirportCacheBean extends FlightCacheBean {
    public String cityCode;
    public String cityName;
    public int cityId;
    public boolean isNoAirportSupportSearch;
    public List<NearAirportModel> airportInfoList;
    /**
     * Only the flag and the list are set; cityCode and cityName stay null and cityId 0 until
     * assigned.
     */
    public NearAirportCacheBean() {
        this.isNoAirportSupportSearch = false;
        this.airportInfoList = new ArrayList();
    }

}
