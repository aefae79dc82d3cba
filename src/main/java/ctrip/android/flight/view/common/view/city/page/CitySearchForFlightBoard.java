/*
 * Search page for the flight board city list that looks up matches for city type 4115 only in
 * FlightDBUtils, whatever tab the list shows, and shows a single placeholder row when nothing
 * matches.
 */
package ctrip.android.flight.view.common.view.city.page;

import android.os.Bundle;

import ctrip.android.flight.R;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

import java.util.ArrayList;
import java.util.List;

public class CitySearchForFlightBoard extends FlightCitySearchFragment {
	
	public static CitySearchForFlightBoard newInstance(Bundle args) {
		CitySearchForFlightBoard fragment = new CitySearchForFlightBoard();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void setHintText() {
		hintText = CtripBaseApplication.getInstance().getString(R.string.flight_dynamic_city_hint);
	}

	@Override
	protected List<CityModelForCityList> searchCities(String key) {
		// An empty result gets one row named by R.string.flight_local with cityID -1, so the
		// returned list is never empty; CityListForFlightBoard.onCitySelected ignores rows with
		// cityID -1.
		ArrayList<CityModelForCityList> result = toCityList(FlightDBUtils.getResultCities(key, 4115));
		if(result.size()==0){
			CityModelForCityList localCity = new CityModelForCityList();
			localCity.cityModel = new CityModel();
			localCity.cityModel.cityName = CtripBaseApplication.getInstance().getString(R.string.flight_local);
			localCity.cityModel.cityName_Combine = CtripBaseApplication.getInstance().getString(R.string.flight_local);
			localCity.cityModel.cityID = -1;
			result.add(localCity);
		}
		return result;
	}
}
