/*
 * Search page for the low-price city list that looks up matches for city type 4132 in
 * FlightDBUtils and uses the airport hint text.
 */
package ctrip.android.flight.view.common.view.city.page;

import android.os.Bundle;

import ctrip.android.flight.R;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.CityModelForCityList;

import java.util.ArrayList;
import java.util.List;

public class CitySearchForLowPrice extends FlightCitySearchFragment {

    public static CitySearchForLowPrice newInstance(Bundle args) {
        CitySearchForLowPrice fragment = new CitySearchForLowPrice();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setHintText() {
        hintText = CtripBaseApplication.getInstance().getString(R.string.airport_city_hint);
    }

    @Override
    protected List<CityModelForCityList> searchCities(String key) {
        // No placeholder row is added, so a key with no matches yields an empty list.
        return toCityList(FlightDBUtils.getResultCities(key, 4132));
    }
}
