/*
 * Holds the hot-area list for the domestic city picker card. init records whether the picker is
 * for departure. processData, which the card view runs on a background thread, then replaces the
 * list with the session's arrival hot areas and logs them. For departure it leaves the list as it
 * was, empty unless assigned elsewhere.
 */
package ctrip.android.flight.view.inquire.widget.citylist.inland;

import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 国内城市选择页：热门地区
 */

public class FlightInlandHotAreaCardModel extends ViewModel {
    private boolean departCity = false;

    public void init(boolean departCity) {
        this.departCity = departCity;
    }

    /**
     * The card view reads this list on the UI thread after processData has run. An empty list
     * hides the whole card.
     */
    public List<FlightCityModel4CityList> defaultHotAreaList = new ArrayList<>();

    public void processData() {
        if (!departCity) {
            // The field is replaced by the session's list, not filled item by item.
            defaultHotAreaList = FlightCityListDataSession.getInstance().getInlandArriveDefaultHotAreaList();
            FlightActionLogUtil.logDevTrace("dev_flight_cnAreaInfo", defaultHotAreaList.toString());
        }
    }
}
