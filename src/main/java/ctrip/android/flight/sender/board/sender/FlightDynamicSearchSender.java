/*
 * Builds and dispatches flight-status board requests: lists of followed flights, searches by
 * flight number or by a departure/arrival airport pair, URL-driven searches, and unfollowing a
 * flight. Most sending methods share one sequence: get a SenderResultModel from a checker through
 * checkValueAndGetSenderResul, fill a request bean, wrap it in a BusinessRequestEntity, and pass
 * both to senderService with a callback built from this sender and the caller's cache bean, list
 * or view model. Detail searches are not sent here but forwarded to FlightDynamicDetailSender with
 * a numeric type code. The URL entry points first check their parameters with
 * FlightUrlSchemaCheckUtil and return null when that check fails. Callers share one instance
 * through getInstance.
 */
package ctrip.android.flight.sender.board.sender;

import ctrip.android.flight.business.enumclass.FlightDynamicSearchTypeEnum;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.business.inland.FlightUrlSchemaCheckUtil;
import ctrip.android.flight.business.flight.FlightVarAttendRequest;
import ctrip.android.flight.business.flight.FlightVarAttendSearchRequest;
import ctrip.android.flight.business.flight.FlightVarSearchRequest;
import ctrip.android.flight.business.flight.model.FlightVarAttendItemModel;
import ctrip.android.flight.sender.board.bean.FlightDynamicDetailCacheBean;
import ctrip.android.flight.sender.board.bean.FlightDynamicListCacheBean;
import ctrip.android.flight.sender.board.bean.FlightDynamicSearchCacheBean;
import ctrip.android.flight.sender.board.model.AttentionFlightViewModel;
import ctrip.android.flight.sender.board.model.FlightDynamicInfoViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightDynamicSearchSender extends Sender {
    private static FlightDynamicSearchSender instance;

    /**
     * Private so the only way to get an instance is getInstance.
     */
    private FlightDynamicSearchSender() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FlightDynamicSearchSender getInstance() {
        if (instance == null) {
            instance = new FlightDynamicSearchSender();
        }
        return instance;
    }

    /***
     * send my Attention without filter
     *
     * @param attendList
     * @return
     */
    public SenderResultModel sendAttentionFlightSearchFromMainFragment(
            final ArrayList<AttentionFlightViewModel> attendList) {
        // The checker's result model is created before the request, handed to senderService, and
        // returned to the caller.
        SenderResultModel result = checkValueAndGetSenderResul(new AttentionFlightSearchFromMainChecker(this),
                "sendAttentionFlightSearchFromMainFragment");
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        FlightVarAttendSearchRequest requestBean = new FlightVarAttendSearchRequest();
        // The request carries no filter: only the client id read from the BusinessController cache
        // and the current time.
        requestBean.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
        requestBean.searchDate = DateUtil.getCurrentTime();
        businessRequestEntity.setRequestBean(requestBean);
        // Unlike the next method, the callback receives the caller's list of view models rather
        // than a cache bean.
        senderService(result, new AttentionFlightListAppendCallBack(this, attendList),
                new BusinessRequestEntity[]{businessRequestEntity});
        return result;
    }

    /***
     * send my Attention Flight Data and set it in FlightDynamicSearchCacheBean
     *
     * @param cacheBean
     * @return
     */
    public SenderResultModel sendAttentionFlightSearchWithFlightDynamicSearchCacheBean(
            final FlightDynamicSearchCacheBean cacheBean) {
        // Builds the same request as sendAttentionFlightSearchFromMainFragment; only the checker
        // and the callback differ.
        SenderResultModel result = checkValueAndGetSenderResul(new AttentionFlightSearchChecker(this),
                "sendAttentionFlightSearchWithFlightDynamicSearchCacheBean");
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        FlightVarAttendSearchRequest requestBean = new FlightVarAttendSearchRequest();
        requestBean.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
        requestBean.searchDate = DateUtil.getCurrentTime();
        businessRequestEntity.setRequestBean(requestBean);
        // The cache bean is not touched here; only the callback is given it.
        senderService(result, new AttentionFlightSearchCallBack(this, cacheBean),
                new BusinessRequestEntity[]{businessRequestEntity});
        return result;
    }

    /***
     * Flight Dynamic Search Sender,send by flightNo and searchDate.Need to update data to the cacheBean
     *
     * @param cacheBean
     * @param flightNo
     * @param searchDate
     * @return
     */
    public SenderResultModel sendFlightDynamicSearchByFlightNoWithFlightDynamicSearchCacheBean(
            final FlightDynamicSearchCacheBean cacheBean, String flightNo, String searchDate) {
        SenderResultModel result = checkValueAndGetSenderResul(new FlightDynamicSearchByFlightNoChecker(this),
                "sendFlightDynamicSearchByFlightNoWithFlightDynamicSearchCacheBean");
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        FlightVarSearchRequest requestBean = new FlightVarSearchRequest();
        // searchType 1 marks a flight-number search; the airport searches below use 2. For
        // example, flightNo "CA1234" goes out with type 1 and no airport codes.
        requestBean.searchType = 1;
        requestBean.flightNo = flightNo;
        requestBean.searchDate = searchDate;
        businessRequestEntity.setRequestBean(requestBean);
        // The cache bean is passed only to the callback; its fields are not updated in this
        // method.
        senderService(result, new FlightDynamicSearchByFlightNoCallBack(this, cacheBean),
                new BusinessRequestEntity[]{businessRequestEntity});
        return result;

    }

    /***
     * Flight Dynamic Sender From URL.
     *
     * @param cacheBean
     * @param parmes
     * @return
     */
    public SenderResultModel sendFlightDynamicSearchFromURL(final FlightDynamicListCacheBean cacheBean,
                                                            HashMap<String, String> parmes) {
        // Stays null when the schema check fails, so callers must handle a null result.
        SenderResultModel senderResultModel = null;
        // Parameters must satisfy the "flight_board_list" schema before anything is read from
        // them.
        if (!FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_board_list", parmes)) {
            return senderResultModel;
        }
        String flightNo = FlightCommUtil.getObjectForKeyFromMap(parmes, "flightNo");
        String searchDate = FlightCommUtil.getObjectForKeyFromMap(parmes, "searchDate");
        String departAirportCode = FlightCommUtil.getObjectForKeyFromMap(parmes, "departAirportCode");
        String arriveAirportCode = FlightCommUtil.getObjectForKeyFromMap(parmes, "arriveAirportCode");
        // All four values are forwarded; the choice between flight number and airport pair is made
        // in the called method.
        senderResultModel = sendFlightDynamicSearchByAirPortCodeFromURL(cacheBean, departAirportCode, arriveAirportCode, flightNo, searchDate);
        return senderResultModel;
    }

    /***
     * send flight dynamic search[by flightNo or airport code]
     *
     * @param cacheBean
     * @param departAirportCode
     * @param arriveAirportCode
     * @param flightNo
     * @param searchDate
     * @return
     */
    public SenderResultModel sendFlightDynamicSearchByAirPortCodeFromURL(final FlightDynamicListCacheBean cacheBean,
                                                                         String departAirportCode, String arriveAirportCode, String flightNo, String searchDate) {
        SenderResultModel result = checkValueAndGetSenderResul(new FlightDynamicSearchFromUrlChecker(this),
                "sendFlightDynamicSearchByAirPortCodeFromURL");
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        FlightVarSearchRequest requestBean = new FlightVarSearchRequest();
        // A non-empty flightNo wins: with flightNo "CA1234" and both airport codes given, only the
        // flight number is sent with type 1. Otherwise the airport codes are sent as given, even
        // if null or empty, with type 2.
        if (!StringUtil.emptyOrNull(flightNo)) {
            requestBean.flightNo = flightNo;
            requestBean.searchType = 1;
            // The cache bean already holds the chosen search type before senderService is called.
            cacheBean.searchType = FlightDynamicSearchTypeEnum.FORM_FLIGHTNO;
            cacheBean.flightNo = flightNo;
        } else {
            // In this branch cacheBean.flightNo is not cleared, so any earlier value stays on the
            // bean.
            requestBean.departAirportCode = departAirportCode;
            requestBean.arriveAirportCode = arriveAirportCode;
            requestBean.searchType = 2;
            cacheBean.searchType = FlightDynamicSearchTypeEnum.FORM_TAKEOFFLANDINGSITE;
        }
        requestBean.searchDate = searchDate;
        businessRequestEntity.setRequestBean(requestBean);
        // The date is copied to the bean in both branches, even when it is null.
        cacheBean.searchDate = searchDate;
        senderService(result, new FlightDynamicSearchFromUrlCallBack(this, cacheBean),
                new BusinessRequestEntity[]{businessRequestEntity});
        return result;
    }

    /***
     * Flight Dynamic Search Sender, search by departure and arrival airport code and searchDate
     *
     * @param cacheBean
     * @param departCity
     * @param arrivalCity
     * @param searchDate
     * @return
     */
    public SenderResultModel sendFlightDynamicSearchByAirportCodeWithFlightDynamicSearchCacheBean(
            final FlightDynamicSearchCacheBean cacheBean, FlightCityModel departCity, FlightCityModel arrivalCity, String searchDate) {
        SenderResultModel result = checkValueAndGetSenderResul(new FlightDynamicSearchByAirportChecker(this),
                "sendFlightDynamicSearchByAirportCodeWithFlightDynamicSearchCacheBean");
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        FlightVarSearchRequest requestBean = new FlightVarSearchRequest();
        // Both codes are copied only when departCity is non-null, so a non-null departCity
        // requires a non-null arrivalCity. With a null departCity the request still goes out as
        // type 2 with no codes.
        if (departCity != null) {
            requestBean.departAirportCode = departCity.airportCode;
            requestBean.arriveAirportCode = arrivalCity.airportCode;
        }
        requestBean.searchType = 2;
        requestBean.searchDate = searchDate;
        businessRequestEntity.setRequestBean(requestBean);
        // The cache bean is given only to the callback; nothing is written to it here.
        senderService(result, new FlightDynamicSearchByAirportCallBack(this, cacheBean),
                new BusinessRequestEntity[]{businessRequestEntity});
        return result;

    }

    /***
     * Flight Dynamic Detail Query Sender, for view my focus flight single detail
     *
     * @param cacheBean
     * @param selectedAttendModel
     * @return
     */
    public SenderResultModel sendFlightDynamicDetailSearchWithFlightDynamicSearchCacheBean(
            FlightDynamicDetailCacheBean cacheBean, AttentionFlightViewModel selectedAttendModel) {
        // Empty-string defaults let a null view model still forward a request, with every field
        // empty.
        String attentionDate = "", flightNo = "", departCode = "", arrivalAirportCode = "", flightMainState4Display = "";
        if (selectedAttendModel != null) {
            attentionDate = selectedAttendModel.attentionDate;
            flightNo = selectedAttendModel.flightNo;
            departCode = selectedAttendModel.departureAirportCode;
            arrivalAirportCode = selectedAttendModel.arrivalAirportCode;
            flightMainState4Display = selectedAttendModel.flightMainState4Display;
        }
        // Type code 2 is used for followed flights; the attention date fills the date slot and the
        // display state fills the status slot.
        return FlightDynamicDetailSender.getInstance().sendFlightDynamicDetailSearchPrivateWithFlightDynamicDetailCacheBean(
                cacheBean, 2, attentionDate, flightNo, departCode, arrivalAirportCode, flightMainState4Display);
    }

    /***
     * send flight dynamic detail search [by flightNo]
     *
     * @param cacheBean
     * @param selectedFlightDynamicInfo
     * @return
     */
    public SenderResultModel sendFlightDynamicDetailSearchWithFlightDynamicSearchCacheBean(
            FlightDynamicDetailCacheBean cacheBean, FlightDynamicInfoViewModel selectedFlightDynamicInfo) {
        // Defaults to empty strings, as in the overload above, so a null model forwards empty
        // fields.
        String searchDate = "", flightNo = "", departCode = "", arrivalAirportCode = "", flightStatus = "";
        if (selectedFlightDynamicInfo != null) {
            searchDate = selectedFlightDynamicInfo.searchDate;
            flightNo = selectedFlightDynamicInfo.flightNo;
            departCode = selectedFlightDynamicInfo.departureAirportCode;
            arrivalAirportCode = selectedFlightDynamicInfo.arrivalAirportCode;
            flightStatus = selectedFlightDynamicInfo.statusRemark;
        }
        // Type code 1 is used for search results; here the search date and statusRemark fill the
        // date and status slots.
        return FlightDynamicDetailSender.getInstance().sendFlightDynamicDetailSearchPrivateWithFlightDynamicDetailCacheBean(
                cacheBean, 1, searchDate, flightNo, departCode, arrivalAirportCode, flightStatus);
    }

    /***
     * fill the search cacheBean with the search date and airports given in the URL parameters
     *
     * @param cacheBean
     * @param parmes
     * @return
     */
    public SenderResultModel sendFlightDynamicSearchByAirportCodeFromUrl(
            final FlightDynamicSearchCacheBean cacheBean, HashMap<String, String> parmes) {
        SenderResultModel result = checkValueAndGetSenderResul(new FlightDynamicAirportFromUrlChecker(this),
                "sendFlightDynamicSearchByAirportCodeFromUrl");
        // The result is marked synchronous because this method sends no request; it only fills the
        // cache bean from the URL.
        result.setUnSync(false);
        // The checker's result is dropped and null is returned when the "flight_board_inquire"
        // schema check fails.
        if (!FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_board_inquire", parmes)) {
            result = null;
            return result;
        }
        String searchDate = FlightCommUtil.getObjectForKeyFromMap(parmes, "searchDate");
        String departAirportCode = FlightCommUtil.getObjectForKeyFromMap(parmes, "departAirportCode");
        String arriveAirportCode = FlightCommUtil.getObjectForKeyFromMap(parmes, "arriveAirportCode");
        // Assigned without a check, so a missing date parameter leaves the bean's date as whatever
        // the map lookup returned.
        cacheBean.searchDate = searchDate;
        // Each code is looked up in the city database with the mode value 4. A miss leaves the
        // bean's existing cityModel unchanged, and the bean's airport models must already be
        // non-null.
        if (departAirportCode != null) {
            FlightCityModel model = FlightDBUtils.getWorldFlightCityModelByStr(4, departAirportCode);
            if (model != null) {
                cacheBean.departureAirportModel.cityModel = model;
            }
        }
        if (arriveAirportCode != null) {
            FlightCityModel model = FlightDBUtils.getWorldFlightCityModelByStr(4, arriveAirportCode);
            if (model != null) {
                cacheBean.arrivalAirportModel.cityModel = model;
            }
        }
        // Returned without calling senderService, since no server request is made here.
        return result;
    }

    /***
     * Notify the server to cancel the attention of a flight and clear its unread push messages in the session cache
     *
     * @param viewModel
     * @return
     */
    public SenderResultModel sendFlightDynamicAttentionDelete(final AttentionFlightViewModel viewModel) {
        SenderResultModel result = checkValueAndGetSenderResul(new AttentionFlightDeleteChecker(this),
                "sendFlightDynamicAttentionDeleteWithFlightDynamicSearchCacheBean");

        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        FlightVarAttendRequest requestBean = new FlightVarAttendRequest();
        // The request takes a list, but this method always sends exactly one item marked Delete.
        ArrayList<FlightVarAttendItemModel> modelList = new ArrayList<FlightVarAttendItemModel>();
        FlightVarAttendItemModel currentModel = new FlightVarAttendItemModel();
        currentModel.operateType = OperateTypeEnum.Delete;
        // A null view model still sends a Delete item with only operateType set.
        if (viewModel != null) {
            currentModel.flightNo = viewModel.flightNo;
            currentModel.departDate = viewModel.attentionDate;
            currentModel.departAirportCode = viewModel.departureAirportCode;
            currentModel.arriveAirportCode = viewModel.arrivalAirportCode;
            // Planned departure and arrival times map to takeOffTime and arrivePlanTime
            // respectively.
            currentModel.takeOffTime = viewModel.planDepartDateTime;
            currentModel.arrivePlanTime = viewModel.planArriveDateTime;
        }
        modelList.add(currentModel);
        requestBean.flightVarAttendItemList = modelList;
        // Identifies the device with the same client id used by the followed-flight searches
        // above.
        requestBean.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
        businessRequestEntity.setRequestBean(requestBean);
        // The view model is handed to the callback, which receives the server's response to the
        // delete.
        senderService(result, new AttentionFlightDeleteCallBack(this, viewModel),
                new BusinessRequestEntity[]{businessRequestEntity});
        return result;
    }
}
