/*
 * Interface through which the city view reports list clicks, search picks and search box taps back
 * to its host, and asks it for the adapter, a layout refresh and mappings between index-bar
 * touches and list sections.
 */
package ctrip.android.flight.view.common.view.city;

import android.widget.BaseAdapter;

import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;

public interface CityListCallback {

	void processListItemClick(CityModelForFlightCityList cityModelForListView); 

	void processSearchItemClick(FlightCityModel flightCityModel, String searchText); 

	BaseAdapter getListAdapter(); 

	void refreshLayout(); 

	int getPosByTouchIndex(int index); 

	void processSearchViewClick(); 

	String getShowTextByPos(int pos); 
}
