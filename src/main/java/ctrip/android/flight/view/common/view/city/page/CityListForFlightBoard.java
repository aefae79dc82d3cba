/*
 * Flight board city picker page that switches between city types 4115 and 4116 according to the
 * entity's tab type. setupEntity fills the entity, then updateTabType picks the tab from the
 * selected city. loadCityData, onCitySelected and getPositionForSection all read that tab to
 * choose the type. As in the other list pages, history rows come first in cityList and a history
 * label comes first in indexList. openSearch stacks a CitySearchForFlightBoard linked back to this
 * page.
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

public class CityListForFlightBoard extends FlightCityListFragment {
    @Override
    protected void setupEntity() {
        if (cityListEntity == null) {
            cityListEntity = new CityListEntity();
        }
        // The title text depends on isDepart; the setters below chain on the entity.
        cityListEntity.setmTitle(isDepart ? CtripBaseApplication.getInstance().getString(R.string.citylist_title_dynamic_depart)
                : CtripBaseApplication.getInstance().getString(R.string.citylist_title_dynamic_arrive));
        cityListEntity.setmBusinessType(businessType);
        cityListEntity.setmIsDepart(isDepart);
        cityListEntity.setmTopLayoutType(4099)
        .setmLeftText(CtripBaseApplication.getInstance().getString(R.string.flight_dynamic_citylist_lefttext))
        .setmRightText(CtripBaseApplication.getInstance().getString(R.string.flight_dynamic_citylist_righttext))
        .setmSearchHint(CtripBaseApplication.getInstance().getString(R.string.flight_dynamic_city_hint));
        // Runs last because it writes into cityListEntity, which is created above.
        updateTabType();
    }

    @Override
    protected void preloadCityList() {
        // Both types are requested because loadCityData reads either one, depending on the current
        // tab; the results are discarded.
        CitySelectUtil.getInstance().getCityList(4115);
        CitySelectUtil.getInstance().getCityList(4116);
    }

    @Override
    protected void loadCityData(boolean force) {
        // Only tab 8194 reads type 4116; tab 8193 and the no-selection tab 8195 both read 4115.
        int cityType = cityListEntity.getmTabType() == 8194 ? 4116
                : 4115;
        historyCityList = CitySelectUtil.getInstance().getHistoryCityList(cityType);
        cityList.clear();
        cityList.addAll(historyCityList);
        cityList.addAll(CitySelectUtil.getInstance().getCityList(cityType));

        indexList.clear();
        // The history label is added only with history rows, which keeps sections aligned with
        // getPositionForSection.
        if (historyCityList.size() > 0) {
            indexList.add("历史");
        }
        indexList.addAll(CitySelectUtil.getInstance().getIndexList(cityType));
    }

    @Override
    protected List<Integer> getSelectedPositions() {
        List<Integer> selectedPositions = new ArrayList<>();
        if (selectedCity == null) {
            return selectedPositions;
        }
        // Rows match on both cityID and airportCode, so a city listed both in history and in the
        // main list yields both positions.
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
        // Rows with cityID -1, such as the fallback row CitySearchForFlightBoard builds, are
        // ignored, and so are rows whose name contains the location tag.
        if (cityModel.cityModel != null
                && cityModel.cityModel.cityID != -1
                && !cityModel.cityModel.cityName.contains(CityUtil.TAG_ITEMPROCESS_LOCATION)
                ) {
            cityModel.cityModel = cityModel.cityModel.clone();
            //特别行政区处理，默认选中国内的
            if (cityListEntity.getmTabType() == 8193) {
                if (cityModel.cityModel.countryEnum == CityModel.CountryEnum.SpecialRegion) {
                    cityModel.selectTab = 0;
                }
                selectCity(4115, cityModel);
            } else {
                //国际 tab
                if (cityModel.cityModel.countryEnum == CityModel.CountryEnum.SpecialRegion) {
                    //特别行政区选中国际
                    cityModel.selectTab = Integer.MIN_VALUE;
                }
                selectCity(4116, cityModel);
            }
        }
    }

    @Override
    public void onCityModelSelected(CityModel cityModel) {
        CityModelForCityList cityModelFLCL = new CityModelForCityList();
        if (cityModel != null && -1 != (cityModel.cityID)) {
            cityModelFLCL.cityModel = cityModel.clone();
            // Unlike onCitySelected, the type here follows the city's country rather than the tab:
            // Global goes to 4116, and every other country goes to 4115.
            if (CityModel.CountryEnum.Global == cityModelFLCL.cityModel.countryEnum) {
                selectCity(4116, cityModelFLCL);
            } else {
                selectCity(4115, cityModelFLCL);
            }
        }
    }

    @Override
    public void openSearch() {
        // Without an attached activity there is no fragment manager to add the search page to.
        if (getActivity() == null) {
            return;
        }
        FlightCitySearchFragment citySearchFragment = CitySearchForFlightBoard.newInstance(CityUtil.getBundle(businessType));
        citySearchFragment.setCityListFragment(this);
        CtripFragmentExchangeController.addWithoutAnimFragment(getActivity().getSupportFragmentManager(), citySearchFragment, citySearchFragment.getTagName());
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Same history offset rule as the other lists, chosen per tab. Tab 8194 uses positions in
        // 4116, and every other tab uses those in 4115. With 2 history cities on tab 8193, section
        // 3 maps to 2 + getPosition(4115, 2).
        return sectionIndex == 0 ? 0
                : cityListEntity.getmTabType() != 8194 ?
                historyCityList.size() > 0 ? historyCityList.size() + CitySelectUtil.getInstance().getPosition(4115, sectionIndex - 1) : CitySelectUtil.getInstance().getPosition(4115, sectionIndex)
                : historyCityList.size() > 0 ? historyCityList.size() + CitySelectUtil.getInstance().getPosition(4116, sectionIndex - 1) : CitySelectUtil.getInstance().getPosition(4116, sectionIndex);
    }

    @Override
    public String getSectionTitle(int position) {
        return cityList.get(position).cityModel.cityName_Combine;
    }

    public static CityListForFlightBoard newInstance(Bundle args) {
        CityListForFlightBoard fragment = new CityListForFlightBoard();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateTabType() {
        // No selection gives tab 8195. Global gives 8194, and any country other than Global or
        // special region gives 8193. A special region gives 8193 only when selectTab is 0, so the
        // Integer.MIN_VALUE set on the international tab gives 8194.
        if (selectedCity != null) {
            if (selectedCity.cityModel.countryEnum == CityModel.CountryEnum.Global) {
                cityListEntity.setmTabType(8194);
            } else if (selectedCity.cityModel.countryEnum == CityModel.CountryEnum.SpecialRegion) {
                cityListEntity.setmTabType(selectedCity.selectTab == 0 ? 8193 : 8194);
            } else {
                cityListEntity.setmTabType(8193);
            }
        } else {
            cityListEntity.setmTabType(8195);
        }
    }
}
