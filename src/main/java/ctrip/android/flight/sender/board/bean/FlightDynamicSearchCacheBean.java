/*
 * Holds the inputs of the status-board inquire page (type, flight number, date, two airports), its
 * result list and the followed flights, and passes them to the next page. saveViewData picks the
 * target by its class. A list bean receives the terms, the result list and the selected result. A
 * detail bean receives the terms and, when one is selected, the followed flight.
 * setLocationUserRecord saves the two airport codes of a route search under the page key, and
 * getAllRecordData reads them back on a later visit.
 */
package ctrip.android.flight.sender.board.bean;

import ctrip.android.flight.bean.common.FlightCacheBean;
import ctrip.android.flight.business.enumclass.FlightDynamicSearchTypeEnum;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.board.model.AttentionFlightViewModel;
import ctrip.android.flight.sender.board.model.FlightDynamicInfoViewModel;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/** Page data of the status-board inquire page (by flight number or by route) and of the followed flights. */
public class FlightDynamicSearchCacheBean extends FlightCacheBean {

    /**
     * The page key of the saved record; the two keys below name its entries. Both record methods
     * use these same strings, so renaming one stops earlier saves from being restored.
     */
    public static final String FLIGHT_DYNAMIC_SEARCH_CACHEBEAN = "FlightDynamicSearchCacheBean";
    public static final String LAST_DEPART_AIRPORT_CODE = "lastDepartAirportCode";
    public static final String LAST_ARRIVE_AIRPORT_CODE = "lastArriveAirportCode";

    public FlightDynamicSearchTypeEnum searchType = FlightDynamicSearchTypeEnum.NULL;
    public String flightNo = "";
    /** 查询日期，格式形如：20120528 */
    public String searchDate = "";
    public CityModelForFlightCityList departureAirportModel = new CityModelForFlightCityList();
    public CityModelForFlightCityList arrivalAirportModel = new CityModelForFlightCityList();
    public ArrayList<FlightDynamicInfoViewModel> flightDynamicInfoList = new ArrayList<FlightDynamicInfoViewModel>();
    public FlightDynamicInfoViewModel selectedFlightDynamicInfoModel;
    public ArrayList<AttentionFlightViewModel> attentionFlightList = new ArrayList<AttentionFlightViewModel>();
    public AttentionFlightViewModel selectedAttentionFlightModel;

    /** Fills the next page's bean: the list page gets the result list, the detail page the chosen flight. */
    @Override
    public void saveViewData(String pageCode, FlightCacheBean baseBean) {
        if (baseBean instanceof FlightDynamicListCacheBean) {
            FlightDynamicListCacheBean listCache = (FlightDynamicListCacheBean) baseBean;
            listCache.searchType = searchType;
            listCache.flightNo = flightNo;
            listCache.searchDate = searchDate;
            listCache.departureAirportModel = departureAirportModel;
            listCache.arrivalAirportModel = arrivalAirportModel;
            // The list itself is handed over, not copied: the search bean and the list bean then
            // hold the same ArrayList.
            listCache.flightDynamicInfoList = flightDynamicInfoList;
            listCache.selectedFlightDynamicInfoModel = selectedFlightDynamicInfoModel;
        } else if (baseBean instanceof FlightDynamicDetailCacheBean) {
            FlightDynamicDetailCacheBean detailCache = (FlightDynamicDetailCacheBean) baseBean;
            // Only a selected followed flight marks the detail page as opened from the attention
            // list. Without one, attentionFlightViewModel and isFromAttention keep whatever the
            // detail bean already held.
            if (selectedAttentionFlightModel != null) {
                detailCache.attentionFlightViewModel = selectedAttentionFlightModel;
                detailCache.isFromAttention = true;
            }
            detailCache.searchType = searchType;
            detailCache.flightNo = flightNo;
            detailCache.searchDate = searchDate;
            detailCache.departureAirportModel = departureAirportModel;
            detailCache.arrivalAirportModel = arrivalAirportModel;
        }
    }

    /** Puts back the airports of the last search by route. */
    public void getAllRecordData() {
        HashMap<String, String> record = FlightSaveRecordUtil.getUserInfoPageMapDefaultUid(FLIGHT_DYNAMIC_SEARCH_CACHEBEAN);
        // With no saved record, both airport models keep their current values.
        if (record == null) {
            return;
        }
        String departCode = record.get(LAST_DEPART_AIRPORT_CODE);
        if (!StringUtil.emptyOrNull(departCode)) {
            // Each side is restored on its own. An empty code, or one the city database does not
            // resolve, leaves that side's cityModel as it was, so a saved departure can come back
            // while the arrival stays unchanged.
            FlightCityModel model = FlightDBUtils.getWorldFlightCityModelByStr(4, departCode);
            if (model != null) {
                departureAirportModel.cityModel = model;
            }
        }
        String arriveCode = record.get(LAST_ARRIVE_AIRPORT_CODE);
        if (!StringUtil.emptyOrNull(arriveCode)) {
            FlightCityModel model = FlightDBUtils.getWorldFlightCityModelByStr(4, arriveCode);
            if (model != null) {
                arrivalAirportModel.cityModel = model;
            }
        }
    }

    /** Records the airports of this search by route for the next visit. */
    public void setLocationUserRecord() {
        // Only non-empty codes are written, so a side left empty in this search keeps the code
        // saved by an earlier one.
        if (departureAirportModel != null && departureAirportModel.cityModel != null
                && !StringUtil.emptyOrNull(departureAirportModel.cityModel.airportCode)) {
            FlightSaveRecordUtil.saveRecordDefaultUid(FLIGHT_DYNAMIC_SEARCH_CACHEBEAN, LAST_DEPART_AIRPORT_CODE, departureAirportModel.cityModel.airportCode);
        }
        if (arrivalAirportModel != null && arrivalAirportModel.cityModel != null
                && !StringUtil.emptyOrNull(arrivalAirportModel.cityModel.airportCode)) {
            FlightSaveRecordUtil.saveRecordDefaultUid(FLIGHT_DYNAMIC_SEARCH_CACHEBEAN, LAST_ARRIVE_AIRPORT_CODE, arrivalAirportModel.cityModel.airportCode);
        }
    }
}
