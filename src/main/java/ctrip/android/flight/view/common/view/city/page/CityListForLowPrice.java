/*
 * Low-price city picker page built on city type 4132, with any history rows ahead of the full list
 * and a matching index list. setupEntity sets only the title, top layout and hint on the entity.
 * loadCityData builds cityList and indexList, and getPositionForSection depends on their shared
 * history-first layout. openSearch stacks a CitySearchForLowPrice linked back to this page.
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

public class CityListForLowPrice extends FlightCityListFragment {
    @Override
    protected void setupEntity() {
        if (cityListEntity == null) {
            cityListEntity = new CityListEntity();
        }
        cityListEntity.setmTitle(isDepart ? CtripBaseApplication.getInstance().getString(R.string.citylist_title_cruises)
                : CtripBaseApplication.getInstance().getString(R.string.citylist_title_lowprice_arrive));
        cityListEntity.setmTopLayoutType(4097)
                .setmSearchHint(CtripBaseApplication.getInstance().getString(R.string.airport_city_hint));
    }

    @Override
    protected void preloadCityList() {
        // The result is discarded; the call only requests the 4132 list ahead of loadCityData.
        CitySelectUtil.getInstance().getCityList(4132);
    }

    @Override
    protected void loadCityData(boolean force) {
        // Location display is switched off on every load, before the lists are rebuilt.
        showLocation = false;
        historyCityList = CitySelectUtil.getInstance().getHistoryCityList(4132);
        // The lists are cleared first so repeated loads do not stack rows, and history rows lead.
        cityList.clear();
        cityList.addAll(historyCityList);
        cityList.addAll(CitySelectUtil.getInstance().getCityList(4132));

        indexList.clear();
        // The history label appears only with history rows, which is what getPositionForSection
        // assumes.
        if (historyCityList.size() > 0) {
            indexList.add("历史");
        }
        indexList.addAll(CitySelectUtil.getInstance().getIndexList(4132));
    }

    @Override
    protected List<Integer> getSelectedPositions() {
        List<Integer> selectedPositions = new ArrayList<>();
        if (selectedCity == null) {
            return selectedPositions;
        }
        for (int i = 0; i < cityList.size(); i++) {
            CityModel city = cityList.get(i).cityModel;
            // Selected rows match on cityID and airportCode; a null airportCode on the selected
            // city matches nothing.
            if (city != null
                    && selectedCity.cityModel != null
                    && selectedCity.cityModel.cityID == city.cityID
                    && selectedCity.cityModel.airportCode != null
                    && selectedCity.cityModel.airportCode.equals(city.airportCode)
                    ) {
                selectedPositions.add(i);
            }
        }
        return selectedPositions;
    }

    @Override
    public void onCitySelected(CityModelForCityList cityModel) {
        // Rows with cityID -1 and rows whose name contains the location tag are ignored; the
        // others are selected as type 4132.
        if (cityModel.cityModel != null
                && cityModel.cityModel.cityID != -1
                && !cityModel.cityModel.cityName.contains(CityUtil.TAG_ITEMPROCESS_LOCATION)
                ) {
            cityModel.cityModel = cityModel.cityModel.clone();
            selectCity(4132, cityModel);
        }
    }

    @Override
    public void onCityModelSelected(CityModel cityModel) {
        CityModelForCityList cityModelFCLC = new CityModelForCityList();
        // Null or cityID -1 input is dropped. Otherwise the clone is wrapped in a fresh
        // CityModelForCityList and passed to selectCity with type -1, not 4132.
        if (cityModel != null
                && -1 != cityModel.cityID) {
            cityModelFCLC.cityModel = cityModel.clone();
            selectCity(-1, cityModelFCLC);
        }
    }

    @Override
    public void openSearch() {
        // Without an attached activity there is no fragment manager to add the search page to.
        if (getActivity() == null) {
            return;
        }
        FlightCitySearchFragment citySearchFragment = CitySearchForLowPrice.newInstance(CityUtil.getBundle(businessType));
        citySearchFragment.setCityListFragment(this);
        CtripFragmentExchangeController.addWithoutAnimFragment(getActivity().getSupportFragmentManager(), citySearchFragment, citySearchFragment.getTagName());
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Section 0 is always position 0. With 2 history rows, section 3 maps to 2 +
        // getPosition(4132, 2); with none, section 3 maps to getPosition(4132, 3).
        return sectionIndex == 0 ? 0
                : historyCityList.size() > 0 ?
                historyCityList.size() + CitySelectUtil.getInstance().getPosition(4132, sectionIndex - 1) :
                CitySelectUtil.getInstance().getPosition(4132, sectionIndex);
    }

    @Override
    public String getSectionTitle(int position) {
        // Section titles here use cityName, where the other list pages use cityName_Combine.
        return cityList.get(position).cityModel.cityName;
    }

    public static CityListForLowPrice newInstance(Bundle args) {
        CityListForLowPrice fragment = new CityListForLowPrice();
        fragment.setArguments(args);
        return fragment;
    }
}
