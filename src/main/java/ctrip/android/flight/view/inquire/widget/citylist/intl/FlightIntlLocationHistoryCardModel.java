/*
 * Builds the list of cities shown in the location and history card. The list starts with a
 * location entry, followed by the airports of the located city, then the history cities not
 * already shown. The setLocation methods set the location entry's state: disabled, locating,
 * success, fail or hidden. init or updateHistoryCityList loads history from
 * FlightCityListDataSession, and processData then rebuilds mShowHistoryCityList from both,
 * trimming it according to isFold and isClickMore. getLocationCityModel and hasShowHistoryArea
 * read the resulting state.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl;

import androidx.annotation.NonNull;

import ctrip.android.flight.R;
import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlightIntlLocationHistoryCardModel extends ViewModel {

    /**
     * Null means there is no location entry, so processData starts the list with history cities
     * only.
     */
    private FlightCityModel4CityList locationCity; //第一个出现的定位城市

    public String mTitle = "当前/历史";

    public boolean isFold = true; //是折叠还是展开

    /**
     * Once resetHistoryCityData sets this, processData stops folding and applies only the 12-entry
     * cap.
     */
    public boolean isClickMore = false;

    /**
     * A copy-on-write list, so the loops in collectSameCityAirports and getUnshownHistoryCities
     * iterate over a snapshot even if the history is replaced while they run.
     */
    private CopyOnWriteArrayList<FlightCityModel4CityList> historyCities = new CopyOnWriteArrayList<>();

    public List<FlightCityModel4CityList> mShowHistoryCityList = new ArrayList<>();

    public List<FlightCityModel4CityList> nearAirportCityList = new ArrayList<>();

    public FlightCityModel cityModelFromNearService = new FlightCityModel();

    public void initLocationData() {
        locationCity = new FlightCityModel4CityList();
        locationCity.type = FlightCityModel4CityList.CityType.Location_Disable;
        locationCity.name4Display = "定位未开启";
        locationCity.locationResId = R.drawable.flight_inquire_icon_location_disable;
    }

    public void init(boolean hasShowPositionCity) {
        updateHistoryCityList(false, hasShowPositionCity);
    }


    /**
     * Collects airports from the session's multi-airport list whose city code equals the location
     * entry's and whose airport code is non-empty. Airports that match a history entry by city and
     * airport code then move to the front; for example, airports A, B, C with history holding C
     * give C, A, B.
     */
    private List<FlightCityModel4CityList> collectSameCityAirports() {
        List<FlightCityModel4CityList> list = new ArrayList<>();
        List<FlightCityModel4CityList> collectAllList = new ArrayList<>();
        List<FlightCityModel4CityList> bestList = new ArrayList<>();
        for (FlightCityModel4CityList model : FlightCityListDataSession.getInstance().getInlandMultipleAirPortCityList()) {
            if (model != null && locationCity != null && model.cityModel.cityCode.equals(locationCity.cityModel.cityCode) && StringUtil.isNotEmpty(model.cityModel.airportCode)) {
                collectAllList.add(model);
            }
        }
        for (FlightCityModel4CityList history : historyCities) {
            if (history == null) {
                continue;
            }
            for (FlightCityModel4CityList airportModel : collectAllList) {
                if (history.cityModel.cityCode.equals(airportModel.cityModel.cityCode)
                        && history.cityModel.airportCode.equals(airportModel.cityModel.airportCode)) {
                    bestList.add(airportModel);
                }
            }
        }
        // removeAll drops every occurrence of the front airports from the rest, so a history match
        // does not appear again in the tail. bestList itself can hold one copy for each matching
        // history entry.
        collectAllList.removeAll(bestList);
        list.addAll(bestList);
        list.addAll(collectAllList);
        return list;
    }

    /**
     * Replaces the history contents with the session's international history list; clearing first
     * keeps earlier loads from piling up.
     */
    public void updateHistoryCityList(boolean isStartInTimer, boolean hasShowPositionCity) {
        historyCities.clear();
        historyCities.addAll(FlightCityListDataSession.getInstance().getIntlHistoryCityList(isStartInTimer));
    }

    /**
     * Used for the expand action; the new flag values take effect on the next processData call.
     */
    public void resetHistoryCityData() {
        isFold = false;
        isClickMore = true;
    }

    /**
     * 处理数据
     */
    public void processData() {
        // allCities is the same list object as mShowHistoryCityList. After the head entries are
        // added, getUnshownHistoryCities therefore compares history against them and drops history
        // cities already present as the location or its airports.
        mShowHistoryCityList.clear();
        List<FlightCityModel4CityList> allCities = mShowHistoryCityList;
        List<FlightCityModel4CityList> headList = new ArrayList<>();
        if (locationCity != null) {
            headList.add(locationCity);
            headList.addAll(collectSameCityAirports());
        }

        allCities.addAll(headList);

        List<FlightCityModel4CityList> others = getUnshownHistoryCities();
        allCities.addAll(others);

        // While not expanded, a list of more than 9 entries is cut to its first 8 and marked
        // folded. For example, 10 entries give 8 shown with isFold true, while 9 entries stay 9
        // with isFold false. Both branches copy, so mShowHistoryCityList is a standalone list
        // rather than a subList view.
        if (!isClickMore) {
            if (mShowHistoryCityList.size() > 9) {
                mShowHistoryCityList = new ArrayList<>(mShowHistoryCityList.subList(0, 8));
                isFold = true;
            } else {
                mShowHistoryCityList = new ArrayList<>(mShowHistoryCityList);
                isFold = false;
            }
        }

        //加上限制
        if (mShowHistoryCityList.size() > 12) {
            // This cap applies in both modes, but only the expanded path can go past it; for
            // example, 15 entries after expanding are cut to 12.
            mShowHistoryCityList = new ArrayList<>(mShowHistoryCityList.subList(0, 12));
        }
    }

    /**
     * Returns a city only when location succeeded; the disabled, locating, failed and hidden
     * states all give null.
     */
    public FlightCityModel getLocationCityModel() {
        return locationCity != null && locationCity.type == FlightCityModel4CityList.CityType.Location_Success ? locationCity.cityModel : null;
    }

    /**
     * A history city counts as shown only when its city code, airport code and
     * countryCodeOrAreaCode all match a shown entry. Null history entries are skipped.
     */
    private List<FlightCityModel4CityList> getUnshownHistoryCities() {
        List<FlightCityModel4CityList> others = new ArrayList<>();
        for (FlightCityModel4CityList history : historyCities) {
            if (history != null) {
                boolean isFound = false;

                for (FlightCityModel4CityList city : mShowHistoryCityList) {
                    if (city != null) {
                        if (city.cityModel.cityCode.equals(history.cityModel.cityCode) &&
                                city.cityModel.airportCode.equals(history.cityModel.airportCode) &&
                                city.cityModel.countryCodeOrAreaCode.equals(history.cityModel.countryCodeOrAreaCode)) {
                            isFound = true;
                            break;
                        }
                    }
                }
                if (!isFound) {
                    others.add(history);
                }
            }
        }
        return others;
    }

    public void setLocationStartCityModel() {
        locationCity = new FlightCityModel4CityList();
        locationCity.type = FlightCityModel4CityList.CityType.Location_Start;
        locationCity.name4Display = "定位中...";
        locationCity.locationResId = R.drawable.flight_inquire_icon_location_start;
    }

    public void setLocationHiddenCityModel() {
        locationCity = null;
    }

    /**
     * Modifies the passed model: the airport code and name are blanked and the combined name
     * becomes the city name. The location entry then stands for the whole city, and
     * collectSameCityAirports matches airports to it by city code. A null argument falls back to
     * the failed state.
     */
    public void setLocationSuccessCityModel(@NonNull FlightCityModel cardCity) {
        if (cardCity != null) {
            cardCity.cityName_Combine = cardCity.cityName;
            cardCity.airportCode = "";
            cardCity.airportName = "";
            locationCity = new FlightCityModel4CityList();
            locationCity.type = FlightCityModel4CityList.CityType.Location_Success;
            locationCity.name4Display = cardCity.cityName;
            locationCity.locationResId = R.drawable.flight_inquire_icon_location_start_success;
            locationCity.cityModel = cardCity;
        } else {
            setLocationFailCityModel();
        }
    }

    public void setLocationFailCityModel() {
        locationCity = new FlightCityModel4CityList();
        locationCity.type = FlightCityModel4CityList.CityType.Location_Fail;
        locationCity.name4Display = "定位失败";
        locationCity.locationResId = R.drawable.flight_inquire_icon_location_disable;
    }

    /**
     * Returns true when any shown entry has type Area; the scan stops at the first one found.
     */
    public boolean hasShowHistoryArea() {
        boolean hasshowArea = false;

        if (mShowHistoryCityList != null) {
            for (FlightCityModel4CityList model : mShowHistoryCityList) {
                if (model != null && model.type == FlightCityModel4CityList.CityType.Area) {
                    hasshowArea = true;
                    break;
                }

            }

        }

        return hasshowArea;
    }

}
