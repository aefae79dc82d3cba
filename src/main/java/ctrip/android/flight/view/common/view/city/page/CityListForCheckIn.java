/*
 * Check-in city picker page that fills its list from CitySelectUtil for city type 4119. Any
 * history cities come first, ahead of the full list, and the index list has a matching layout.
 * setupEntity configures the shared CityListEntity and loadCityData builds cityList and indexList.
 * getPositionForSection relies on both lists having the same history-first layout. Picks from the
 * list or from another model go through selectCity with type 4119, and openSearch stacks a
 * CitySearchForCheckIn linked back to this page.
 */
package ctrip.android.flight.view.common.view.city.page;

import android.os.Bundle;

import ctrip.android.flight.R;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.citylist.util.CityListEntity;
import ctrip.base.logical.component.commonview.citylist.util.CityUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.viewcache.util.CitySelectUtil;

import java.util.ArrayList;
import java.util.List;

public class CityListForCheckIn extends FlightCityListFragment {
    @Override
    protected void setupEntity() {
        // Reuses an entity already present and only overwrites these fields.
        if (cityListEntity == null) {
            cityListEntity = new CityListEntity();
        }
        cityListEntity.setmBusinessType(businessType);
        cityListEntity.setmIsDepart(isDepart);
        cityListEntity.setmSearchHint(CtripBaseApplication.getInstance().getString(R.string.flight_dynamic_city_hint));
        cityListEntity.setmTopLayoutType(4097);
        cityListEntity.setmTabType(8193);
    }

    public static CityListForCheckIn newInstance(Bundle args) {
        CityListForCheckIn fragment = new CityListForCheckIn();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void preloadCityList() {
        // The result is discarded; the call only requests the 4119 list ahead of loadCityData.
        CitySelectUtil.getInstance().getCityList(4119);
    }

    @Override
    protected void loadCityData(boolean force) {
        historyCityList = CitySelectUtil.getInstance().getHistoryCityList(4119);
        // Both lists are cleared first so repeated loads do not stack rows. History rows come
        // first, so a city can appear in both parts.
        cityList.clear();
        cityList.addAll(historyCityList);
        cityList.addAll(CitySelectUtil.getInstance().getCityList(4119));

        indexList.clear();
        // The history label is added only when there are history rows, which keeps section indices
        // aligned with the offset used in getPositionForSection.
        if (historyCityList.size() > 0) {
            indexList.add("历史");
        }
        indexList.addAll(CitySelectUtil.getInstance().getIndexList(4119));
    }

    @Override
    protected List<Integer> getSelectedPositions() {
        List<Integer> selectedPositions = new ArrayList<>();
        if (selectedCity == null) {
            return selectedPositions;
        }
        // Rows match on both cityID and airportCode, so every row of the selected city is
        // returned: with that city at history row 0 and list row 14, the result is [0, 14].
        for (int i = 0; i < cityList.size(); i++) {
            CityModel city = cityList.get(i).cityModel;
            if (city != null
                    && selectedCity.cityModel != null
                    && selectedCity.cityModel.airportCode != null
                    && selectedCity.cityModel.cityID == city.cityID
                    && selectedCity.cityModel.airportCode.equals(city.airportCode)
                    ) {
                selectedPositions.add(i);
            }
        }
        return selectedPositions;
    }

    @Override
    public void onCitySelected(CityModelForCityList cityModel) {
        // Rows with cityID -1, such as the fallback row CitySearchForCheckIn builds, are ignored,
        // and so are rows whose name contains the location tag.
        if (cityModel.cityModel != null
                && cityModel.cityModel.cityID != -1
                && !cityModel.cityModel.cityName.contains(CityUtil.TAG_ITEMPROCESS_LOCATION)
                ) {
            cityModel.cityModel = cityModel.cityModel.clone();
            //特别行政区处理，默认选中国内的
            if (cityModel.cityModel.countryEnum == CityModel.CountryEnum.SpecialRegion) {
                cityModel.selectTab = 0;
            }
            selectCity(4119, cityModel);
        }
    }

    @Override
    public void onCityModelSelected(CityModel cityModel) {
        CityModelForCityList cityModelFLCL = new CityModelForCityList();
        // Null or cityID -1 input is dropped; otherwise the clone is wrapped in a fresh
        // CityModelForCityList and selected as type 4119.
        if (cityModel != null && -1 != cityModel.cityID) {
            cityModelFLCL.cityModel = cityModel.clone();
            selectCity(4119, cityModelFLCL);
        }
    }

    @Override
    public void openSearch() {
        // Without an attached activity there is no fragment manager to add the search page to.
        if (getActivity() == null) {
            return;
        }
        FlightCitySearchFragment citySearchFragment = CitySearchForCheckIn.newInstance(CityUtil.getBundle(businessType));
        citySearchFragment.setCityListFragment(this);
        CtripFragmentExchangeController.addWithoutAnimFragment(getActivity().getSupportFragmentManager(), citySearchFragment, citySearchFragment.getTagName());
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Section 0 is always position 0. With history, the first index entry is the history
        // label, so later sections shift by one: with 3 history rows, section 2 maps to 3 +
        // getPosition(4119, 1).
        return sectionIndex == 0 ? 0
                : historyCityList.size() > 0 ?
                historyCityList.size() + CitySelectUtil.getInstance().getPosition(4119, sectionIndex - 1) :
                CitySelectUtil.getInstance().getPosition(4119, sectionIndex);
    }

    @Override
    public String getSectionTitle(int position) {
        return cityList.get(position).cityModel.cityName_Combine;
    }
}
