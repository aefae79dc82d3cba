/*
 * Holds the ordered entries of the international city index: initLocal resets the list to a single
 * fixed first entry with displayType 0, and initRemote then appends the session's index list after
 * it, so initLocal must run before initRemote.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl;

import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightIntlIndexModel extends ViewModel {

    public ArrayList<FlightCityModel4CityList> cityIndexModels;

    public FlightIntlIndexModel() {
        super();
        cityIndexModels = new ArrayList<>();
    }

    public void initLocal() {
        cityIndexModels.clear();
        FlightCityModel4CityList cityModel = new FlightCityModel4CityList();
        cityModel.displayType = 0;
        cityModel.name4Display = "历史/热门";
        cityIndexModels.add(cityModel);
    }

    public void initRemote() {
        cityIndexModels.addAll(FlightCityListDataSession.getInstance().getIntlIndexList());
    }
}
