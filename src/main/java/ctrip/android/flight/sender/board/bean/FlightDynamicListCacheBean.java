/*
 * Holds the result list of a status-board search, the search terms that produced it and the row
 * the user picked. FlightDynamicSearchCacheBean.saveViewData fills it; its own saveViewData hands
 * off to the detail page. That hand-off copies the search terms and, when a row is selected, the
 * flight number, date and both airport codes of that row into the detail bean's
 * attentionFlightViewModel.
 */
package ctrip.android.flight.sender.board.bean;

import ctrip.android.flight.bean.common.FlightCacheBean;
import ctrip.android.flight.business.enumclass.FlightDynamicSearchTypeEnum;
import ctrip.android.flight.sender.board.model.FlightDynamicInfoViewModel;
import ctrip.android.flight.model.city.CityModelForFlightCityList;

import java.util.ArrayList;

/** Page data of the status-board result list. */
public class FlightDynamicListCacheBean extends FlightCacheBean {

    public FlightDynamicSearchTypeEnum searchType = FlightDynamicSearchTypeEnum.NULL;
    public String flightNo = "";
    public String searchDate = "";
    public CityModelForFlightCityList departureAirportModel = new CityModelForFlightCityList();
    public CityModelForFlightCityList arrivalAirportModel = new CityModelForFlightCityList();
    public ArrayList<FlightDynamicInfoViewModel> flightDynamicInfoList = new ArrayList<FlightDynamicInfoViewModel>();
    public FlightDynamicInfoViewModel selectedFlightDynamicInfoModel;
    /** 国际航班时间提示 */
    public String intlNotice = "";

    /** The detail page opened from the list gets the route of the chosen flight. */
    @Override
    public void saveViewData(String pageCode, FlightCacheBean baseBean) {
        // Any other target bean is left untouched.
        if (baseBean instanceof FlightDynamicDetailCacheBean) {
            FlightDynamicDetailCacheBean detailCache = (FlightDynamicDetailCacheBean) baseBean;
            detailCache.searchType = searchType;
            detailCache.flightNo = flightNo;
            detailCache.searchDate = searchDate;
            // The airport models are passed by reference, so both beans then share the same
            // objects and a change made through one shows in the other.
            detailCache.departureAirportModel = departureAirportModel;
            detailCache.arrivalAirportModel = arrivalAirportModel;
            // With no row selected only the search terms move on, and attentionFlightViewModel
            // keeps its earlier values; the row's searchDate becomes the attention date.
            if (selectedFlightDynamicInfoModel != null) {
                detailCache.attentionFlightViewModel.flightNo = selectedFlightDynamicInfoModel.flightNo;
                detailCache.attentionFlightViewModel.attentionDate = selectedFlightDynamicInfoModel.searchDate;
                detailCache.attentionFlightViewModel.departureAirportCode = selectedFlightDynamicInfoModel.departureAirportCode;
                detailCache.attentionFlightViewModel.arrivalAirportCode = selectedFlightDynamicInfoModel.arrivalAirportCode;
            }
        }
    }
}
