/*
 * Callback contract between a flight city picker's views and its owner: item and search clicks,
 * search-view clicks, touch-index-to-position lookup, display text, list adapter and layout
 * refresh.
 */
package ctrip.android.flight.view.common.view.city;

import android.widget.BaseAdapter;

import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;

public interface FlightCityActionListener {
    void processListItemClick(CityModelForFlightCityList flightCityModel);

    void processSearchItemClick(FlightCityModel flightCityModel, String sourceActionType);

    void processSearchViewClick();

    int getPosByTouchIndex(int touchIndex);

    String getShowTextByPos(int pos);

    BaseAdapter getListAdapter();

    void refreshLayout();

}
