/*
 * Builds the city list for the inland location/history card. The list starts with a location entry
 * and the airports of the located city. It then takes either up to two nearby-airport cities or
 * the history entries not already shown, and is cut to twelve entries. init loads history from
 * FlightCityListDataSession and puts the location entry in the disabled state, and the setLocation
 * methods replace that entry as locating goes on. processData rebuilds showCityList from these
 * parts, so call init before it.
 */
package ctrip.android.flight.view.inquire.widget.citylist.inland;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightInlandLocationHistoryCardModel extends ViewModel {
    
    /**
     * Filled only by init, which clears it first. It sets the order of the located city's airports
     * and fills the card when nearby cities are not shown.
     */
    @NonNull
    public List<FlightCityModel4CityList> historyCityList = new ArrayList<>();
    @NonNull
    public List<FlightCityModel4CityList> nearAirportCityList = new ArrayList<>();
    /**
     * Output of processData. Each call rebuilds it and it never holds more than twelve entries.
     */
    @NonNull
    public List<FlightCityModel4CityList> showCityList = new ArrayList<>();
    @NonNull
    public FlightCityModel cityModelFromNearService = new FlightCityModel();
    
    /**
     * When null, the location slot is hidden, and processData adds neither a location entry nor
     * its airports.
     */
    @Nullable
    private FlightCityModel4CityList locationCity;
    
    /**
     * The card always starts in the disabled state, so a later setLocation call is needed to show
     * locating, success or failure.
     */
    public void init(boolean isOnlyGTakeADayForHistory) {
        locationCity = new FlightCityModel4CityList();
        locationCity.type = FlightCityModel4CityList.CityType.Location_Disable;
        locationCity.name4Display = "定位未开启";
        locationCity.locationResId = 1510080594;
        
        historyCityList.clear();
        if (isOnlyGTakeADayForHistory) {
            historyCityList.addAll(FlightCityListDataSession.getInstance().getOnlyInlandHistoryCityList());
        } else {
            historyCityList.addAll(FlightCityListDataSession.getInstance().getHistoryCityList());
        }
    }
    
    /**
     * The order of the appends is the display order. History is added last so that
     * getUnshownHistoryCityList can skip entries already placed by the location step.
     */
    public void processData(boolean isShowCityFromNearService) {
        showCityList.clear();
        if (locationCity != null) {
            showCityList.add(locationCity);
            List<FlightCityModel4CityList> locationAirportCityList = getLocationAirportCityList();
            showCityList.addAll(locationAirportCityList);
        }
        if (isShowCityFromNearService) {
            int max = Math.min(2, nearAirportCityList.size());
            for (int i = 0; i < max; i++) {
                showCityList.add(nearAirportCityList.get(i));
            }
        } else {
            List<FlightCityModel4CityList> unshownHistoryCityList = getUnshownHistoryCityList();
            showCityList.addAll(unshownHistoryCityList);
        }
        // Example: one location entry, three airports and ten unshown history cities make fourteen
        // entries. The first twelve are kept.
        if (showCityList.size() > 12) {
            List<FlightCityModel4CityList> temp = showCityList.subList(0, 12);
            // The field is replaced rather than trimmed in place, so a reference taken before this
            // call no longer follows the result.
            showCityList = new ArrayList<>(temp);
        }
    }
    
    /** 获得定位城市下的机场，在查询历史中出现过的排在前面。 */
    private List<FlightCityModel4CityList> getLocationAirportCityList() {
        // Takes the entries in the session's inland multi-airport list that have the located
        // city's code and a non-empty airport code. Those found in history are moved ahead of the
        // rest.
        List<FlightCityModel4CityList> sortedList = new ArrayList<>();
        List<FlightCityModel4CityList> sourceList = new ArrayList<>();
        List<FlightCityModel4CityList> matchedList = new ArrayList<>();
        
        for (FlightCityModel4CityList model4CityList : FlightCityListDataSession.getInstance().getInlandMultipleAirPortCityList()) {
            if (model4CityList != null
                    && locationCity != null
                    && model4CityList.cityModel.cityCode.equals(locationCity.cityModel.cityCode)) {
                if (StringUtil.isNotEmpty(model4CityList.cityModel.airportCode)) {
                    sourceList.add(model4CityList);
                }
            }
        }
        
        // Matches follow history order. With airports A, B and C, and history listing C then A,
        // the result is C, A, B.
        for (FlightCityModel4CityList history: historyCityList) {
            if (history == null) {
                continue;
            }
            for (FlightCityModel4CityList model4CityList: sourceList) {
                if (history.cityModel.cityCode.equals(model4CityList.cityModel.cityCode)
                        && history.cityModel.airportCode.equals(model4CityList.cityModel.airportCode)) {
                    matchedList.add(model4CityList);
                }
            }
        }
        
        sourceList.removeAll(matchedList);
        sortedList.addAll(matchedList);
        sortedList.addAll(sourceList);
        
        return sortedList;
    }
    
    /**
     * Returns the history entries whose city and airport code pair is not already in showCityList,
     * in history order.
     */
    @NonNull
    private List<FlightCityModel4CityList> getUnshownHistoryCityList() {
        List<FlightCityModel4CityList> resultList = new ArrayList<>();
        for (FlightCityModel4CityList history: historyCityList) {
            if (history == null) {
                continue;
            }
            boolean isExist = false;
            for (FlightCityModel4CityList showCity: showCityList) {
                if (showCity.cityModel.cityCode.equals(history.cityModel.cityCode)
                        && showCity.cityModel.airportCode.equals(history.cityModel.airportCode)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                resultList.add(history);
            }
        }
        return resultList;
    }
    
    /********  location city begin  ***************/
    
    @Nullable
    public FlightCityModel getLocationCityModel() {
        // Gives a model only after a successful fix. The starting, failed, disabled and hidden
        // states all return null.
        if (locationCity == null || locationCity.type != FlightCityModel4CityList.CityType.Location_Success) {
            return null;
        }
        return locationCity.cityModel;
    }
    
    public void setLocationStartCityModel() {
        locationCity = new FlightCityModel4CityList();
        locationCity.type = FlightCityModel4CityList.CityType.Location_Start;
        locationCity.name4Display = "定位中...";
        locationCity.locationResId = 1510080595;
    }
    
    public void setLocationHiddenCityModel() {
        locationCity = null;
    }
    
    /**
     * Sets the combined name to the city name and clears the airport code and name, so the entry
     * stands for the whole city. The passed object itself is changed and kept. A null argument
     * falls to the failed state.
     */
    public void setLocationSuccessCityModel(@NonNull FlightCityModel locationCity) {
        if (locationCity != null) {
            locationCity.cityName_Combine = locationCity.cityName;
            locationCity.airportCode = "";
            locationCity.airportName = "";
            this.locationCity = new FlightCityModel4CityList();
            this.locationCity.type = FlightCityModel4CityList.CityType.Location_Success;
            this.locationCity.name4Display = locationCity.cityName;
            this.locationCity.locationResId = 1510080593;
            this.locationCity.cityModel = locationCity;
        } else {
            setLocationFailCityModel();
        }
    }
    
    public void setLocationFailCityModel() {
        locationCity = new FlightCityModel4CityList();
        locationCity.type = FlightCityModel4CityList.CityType.Location_Fail;
        locationCity.name4Display = "定位失败";
        locationCity.locationResId = 1510080594;
    }
    
    /********  location city end  ***************/
}
