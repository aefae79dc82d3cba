/*
 * Builds and sends international flight list searches for the outbound leg through one lazily
 * created shared instance. Callers fill an IntFlightListBaseCacheBean. The pre-search method turns
 * its trip type, segments, passenger counts, filter model, sort type and trace token into a V3
 * request carrying a list of typed settings, then passes it to sendSearchV3Request. Paging and
 * refresh resend a V2 request already stored on the bean. The URL entry point first fills the bean
 * from schema parameters and then calls the plain go-trip search. The bean's
 * actionTraceModel.messageToken is created when first needed and reused as the guid of the
 * requests built here.
 */
package ctrip.android.flight.sender.intl;

import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.business.enumclass.BasicDirectionTypeShortEnum;
import ctrip.android.flight.business.enumclass.BasicPassengerTypeShortEnum;
import ctrip.android.flight.business.enumclass.FlightClassGradeShortEnum;
import ctrip.android.flight.business.enumclass.FlightIntlOperateSource;
import ctrip.android.flight.business.enumclass.FlightTripTypeShortEnum;
import ctrip.android.flight.business.enumclass.IntlFlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.IntlFlightListSearchV2Request;
import ctrip.android.flight.business.global.IntlFlightListSearchV3Request;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationShortModel;
import ctrip.android.flight.business.global.model.FlightItemSettingShortModel;
import ctrip.android.flight.business.inland.FlightUrlSchemaCheckUtil;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.model.common.FlightPreSearchResultModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.util.CommFlightUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightUtil;
import ctrip.android.flight.view.common.util.FlightABTestCache;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IntFlightListGoSender extends IntFlightListBaseSender {
    /**
     * Shared instance, created by the first getInstance call and returned by every later call.
     */
    private static IntFlightListGoSender sender = null;

    private IntFlightListGoSender() {
    }

    public static IntFlightListGoSender getInstance() {
        if (sender == null) {
            sender = new IntFlightListGoSender();
        }
        return sender;
    }

    /**
     * Chooses the result token and delegates the building and sending to
     * sendIntlFlightSearchPrivate. An empty resultBackToken falls back to
     * "sendIntlFlightSearchGoTrip", so callers can tell replies apart only by passing their own
     * token.
     */
    public SenderResultModel sendIntlFlightSearchGoTrip(IntFlightListBaseCacheBean requestobj, int operateSource, String token, String resultBackToken, final FlightPreSearchResultModel preSearchResultModel) {
        SenderResultModel resultModel = createSenderResult(StringUtil.emptyOrNull(resultBackToken) ? "sendIntlFlightSearchGoTrip" : resultBackToken);
        sendIntlFlightSearchPrivate(requestobj, resultModel, operateSource, token, preSearchResultModel);
        return resultModel;
    }

    /**
     * build and send the V3 list search request.
     *
     * @param requestobj
     * @param operateSource
     * @param token
     * @param resultBackToken
     * @param preSearchResultModel
     */
    public SenderResultModel sendIntlFlightPreSearchGoTrip(IntFlightListBaseCacheBean requestobj, int operateSource, String token, String resultBackToken, final FlightPreSearchResultModel preSearchResultModel) {
        // The token picked here also drives the pre-search branch further down, which checks
        // whether it contains "sendIntlFlightSearchSecond".
        SenderResultModel resultModel = createSenderResult(StringUtil.emptyOrNull(resultBackToken) ? "sendIntlFlightSearchGoTrip" : resultBackToken);
        IntlFlightListSearchV3Request requestModel = new IntlFlightListSearchV3Request();
        requestModel.triptype = EnumUtil.getEnumByValue(requestobj.tripType.getValue(), FlightTripTypeShortEnum.class);
        // segno is one-based while currentSegmentIndex is zero-based, so index 0 is sent as
        // segment 1.
        requestModel.segno = requestobj.currentSegmentIndex + 1;

        requestModel.segsList = getRequestSegmentShortList(requestobj.segmentList);
        requestModel.pstr = requestobj.selectJsonParamString;
        requestModel.prdid = "";

        // A passenger entry is added only for a type whose count is positive. For example, 2
        // adults, 0 children and 1 baby give two entries, Adult=2 and Baby=1.
        if (requestobj.adultTicketsCount > 0) {
            FlightIntlPassengerInformationShortModel passengerInformationModel = new FlightIntlPassengerInformationShortModel();
            passengerInformationModel.psgtype = BasicPassengerTypeShortEnum.Adult;
            passengerInformationModel.psgcnt = requestobj.adultTicketsCount;
            requestModel.psglstList.add(passengerInformationModel);
        }
        if (requestobj.childTicketsCount > 0) {
            FlightIntlPassengerInformationShortModel passengerInformationModel = new FlightIntlPassengerInformationShortModel();
            passengerInformationModel.psgtype = BasicPassengerTypeShortEnum.Child;
            passengerInformationModel.psgcnt = requestobj.childTicketsCount;
            requestModel.psglstList.add(passengerInformationModel);

        }
        if (requestobj.babyTicketsCount > 0) {
            FlightIntlPassengerInformationShortModel passengerInformationModel = new FlightIntlPassengerInformationShortModel();
            passengerInformationModel.psgtype = BasicPassengerTypeShortEnum.Baby;
            passengerInformationModel.psgcnt = requestobj.babyTicketsCount;
            requestModel.psglstList.add(passengerInformationModel);
        }
        // The grade defaults to YS. It is overridden, and a typ 6 setting added, only when the
        // filter holds a non-empty class value other than "-1".
        requestModel.grade = FlightClassGradeShortEnum.YS;
        if (requestobj.intFlightFilterModel != null && !StringUtil.emptyOrNull(requestobj.intFlightFilterModel.selectIntFlightClass.dataValue) && !requestobj.intFlightFilterModel.selectIntFlightClass.dataValue.equals("-1")) {
            requestModel.grade = EnumUtil.getEnumByValue(StringUtil.toInt(requestobj.intFlightFilterModel.selectIntFlightClass.dataValue), FlightClassGradeShortEnum.class);
            FlightItemSettingShortModel setting = new FlightItemSettingShortModel();
            setting.typ = 6;
            setting.val = requestobj.intFlightFilterModel.selectIntFlightClass.dataValue;
            requestModel.paramsList.add(setting);
        }

        // The typ 1 setting is always sent, as "1" when only direct flights are wanted and as "7"
        // otherwise.
        FlightItemSettingShortModel flagSetting = new FlightItemSettingShortModel();
        flagSetting.typ = 1;
        if (requestobj.intFlightFilterModel.isOnlySearchDirectFlight)// 仅看直飞
        {
            // The stop-city list is cleared on the caller's filter model itself, before the typ 9
            // setting below is built, so a direct-only search always sends "ALL" for stops.
            requestobj.intFlightFilterModel.selectStopCityList.clear();
            flagSetting.val = "1";
        } else {
            flagSetting.val = "7";
        }

        requestModel.paramsList.add(flagSetting);

        // Each selected airline becomes its own typ 2 setting, in list order.
        if (requestobj.intFlightFilterModel.selectAirlineList.size() > 0) {
            for (int i = 0; i < requestobj.intFlightFilterModel.selectAirlineList.size(); i++) {
                FlightItemSettingShortModel setting = new FlightItemSettingShortModel();
                setting.typ = 2;
                setting.val = requestobj.intFlightFilterModel.selectAirlineList.get(i).dataValue;
                requestModel.paramsList.add(setting);
            }
        }
        // Added when either airport is chosen, and both sides are always written. For example,
        // depart "PEK" with no arrive airport gives "dep=PEK,ari=".
        if (!StringUtil.emptyOrNull(requestobj.intFlightFilterModel.selectDepartAirport.dataValue) || !StringUtil.emptyOrNull(requestobj.intFlightFilterModel.selectArriveAirport.dataValue)) {
            FlightItemSettingShortModel setting = new FlightItemSettingShortModel();
            setting.typ = 4;
            setting.val = "dep=" + requestobj.intFlightFilterModel.selectDepartAirport.dataValue + ",ari=" + requestobj.intFlightFilterModel.selectArriveAirport.dataValue;
            requestModel.paramsList.add(setting);
        }

        // Hours below 10 get a leading zero and each gets "00" minutes appended. For example,
        // depart 6 to 22 and arrive 0 to 24 give "dep=0600|2200,ari=0000|2400".
        FlightItemSettingShortModel setting = new FlightItemSettingShortModel();
        setting.typ = 5;
        setting.val = "dep=" + (requestobj.intFlightFilterModel.departMinTime < 10 ? "0" + requestobj.intFlightFilterModel.departMinTime : requestobj.intFlightFilterModel.departMinTime)
                + "00|" + (requestobj.intFlightFilterModel.departMaxTime < 10 ? "0" + requestobj.intFlightFilterModel.departMaxTime : requestobj.intFlightFilterModel.departMaxTime) + "00,ari="
                + (requestobj.intFlightFilterModel.arriveMinTime < 10 ? "0" + requestobj.intFlightFilterModel.arriveMinTime : requestobj.intFlightFilterModel.arriveMinTime) + "00|"
                + (requestobj.intFlightFilterModel.arriveMaxTime < 10 ? "0" + requestobj.intFlightFilterModel.arriveMaxTime : requestobj.intFlightFilterModel.arriveMaxTime) + "00";
        requestModel.paramsList.add(setting);

        FlightItemSettingShortModel craftSetting = new FlightItemSettingShortModel();
        craftSetting.typ = 7;
        craftSetting.val = requestobj.intFlightFilterModel.selectCraftType.dataValue;
        requestModel.paramsList.add(craftSetting);

        FlightItemSettingShortModel passengertypeSetting = new FlightItemSettingShortModel();
        passengertypeSetting.typ = 8;
        passengertypeSetting.val = requestobj.intFlightFilterModel.flightIntlPassengerType.dataValue;
        requestModel.paramsList.add(passengertypeSetting);

        FlightItemSettingShortModel stopSetting = new FlightItemSettingShortModel();
        stopSetting.typ = 9;
        // Selected stop cities are appended to the setting's value. A "|" goes before every city
        // whose indexOf position is above zero. With no selection the value is "ALL".
        if (requestobj.intFlightFilterModel.selectStopCityList.size() > 0) {
            for (FlightFilterSimpleDataModel cityModel : requestobj.intFlightFilterModel.selectStopCityList) {
                int index = requestobj.intFlightFilterModel.selectStopCityList.indexOf(cityModel);
                if (index > 0) {
                    stopSetting.val = stopSetting.val + "|";
                }
                stopSetting.val = stopSetting.val + cityModel.dataValue;
            }
        } else {
            stopSetting.val = "ALL";
        }
        requestModel.paramsList.add(stopSetting);

        // Always sent. Its value comes from the stored last successful class filter for the Global
        // country type.
        FlightItemSettingShortModel globalLowestPriceCacheSetting = new FlightItemSettingShortModel();
        globalLowestPriceCacheSetting.typ = 10;
        globalLowestPriceCacheSetting.val = CommFlightUtil.getLastSuccessFilterClassFromRecord(FlightCityModel.CountryEnum.Global);
        requestModel.paramsList.add(globalLowestPriceCacheSetting);

        // The filter condition, which may come from a URL jump, is forwarded only when non-empty.
        if (!StringUtil.emptyOrNull(requestobj.intFlightFilterModel.flightIntlFilterCondition)) {
            FlightItemSettingShortModel globalSortCacheSetting = new FlightItemSettingShortModel();
            globalSortCacheSetting.typ = 11;
            globalSortCacheSetting.val = requestobj.intFlightFilterModel.flightIntlFilterCondition;
            requestModel.paramsList.add(globalSortCacheSetting);
        }
        // Multi-trip searches skip all pre-search settings. For other trips, a pre-search service
        // request sends typ 13 and typ 15 when the result token names the second search, and typ
        // 12 otherwise. Without pre-search, only a MainPage source sends typ 15.
        if (requestobj.tripType != TripTypeEnum.MT) {
            if (requestobj.preSearchViewModel.isPreSearchService) {
                if (resultModel.getToken().contains("sendIntlFlightSearchSecond")) {
                    FlightItemSettingShortModel setting2 = new FlightItemSettingShortModel();
                    setting2.typ = 13;
                    setting2.val = requestobj.preSearchViewModel.preSearchPattern;
                    requestModel.paramsList.add(setting2);
                    FlightItemSettingShortModel setting3 = new FlightItemSettingShortModel();
                    setting3.typ = 15;
                    setting3.val = requestobj.preSearchViewModel.preSearchActionListStr;
                    requestModel.paramsList.add(setting3);
                } else {
                    FlightItemSettingShortModel setting2 = new FlightItemSettingShortModel();
                    setting2.typ = 12;
                    setting2.val = requestobj.preSearchViewModel.preSearchPattern;
                    requestModel.paramsList.add(setting2);
                }
            } else {
                if (operateSource == FlightIntlOperateSource.MainPage.getValue()) {
                    FlightItemSettingShortModel setting3 = new FlightItemSettingShortModel();
                    setting3.typ = 15;
                    setting3.val = requestobj.preSearchViewModel.preSearchActionListStr;
                    requestModel.paramsList.add(setting3);
                }
            }

        }
        // Sent on every request regardless of trip type, as the match mode converted to a string.
        FlightItemSettingShortModel setting4 = new FlightItemSettingShortModel();
        setting4.typ = 16;
        setting4.val = "" + requestobj.preSearchViewModel.preSearchMatchMode;
        requestModel.paramsList.add(setting4);

        // typ 14 is present only when another recommended date was picked, and it is always "1".
        if (requestobj.isSelectOtherDateRecommend) {
            FlightItemSettingShortModel setting5 = new FlightItemSettingShortModel();
            setting5.typ = 14;
            setting5.val = "1";
            requestModel.paramsList.add(setting5);
        }
        // Always sent: "1" when the intelligent-recommend pop layout is checked and "0" otherwise.
        FlightItemSettingShortModel setting6 = new FlightItemSettingShortModel();
        setting6.typ = 17;
        if (requestobj.intFlightFilterModel.intelligentRecommendPopLayoutChecked) {
            setting6.val = "1";
        } else {
            setting6.val = "0";
        }
        requestModel.paramsList.add(setting6);


        requestModel.sortinfoModel.idx = 1;
        // The sort enum value packs two digits. The tens digit selects the ordering and the units
        // digit the direction, so a value of 21 gives sortType 2 (ordby 201) and sortAsc 1 (DESC).
        int sortType = requestobj.flightSortType.getValue() / 10;
        int sortAsc = requestobj.flightSortType.getValue() % 10;
        switch (sortType) {
            case 1:
                requestModel.sortinfoModel.ordby = 102;
                break;
            case 2:
                requestModel.sortinfoModel.ordby = 201;
                break;
            case 4:
                requestModel.sortinfoModel.ordby = 202;
                break;
            case 5:
                requestModel.sortinfoModel.ordby = 105;
                break;
            case 8:
                requestModel.sortinfoModel.ordby = 203;
                break;
            // Any unrecognised tens digit orders the same way as case 5.
            default:
                requestModel.sortinfoModel.ordby = 105;
                break;
        }
        // Only a units digit of 1 sorts descending. Every other digit, including 0, sorts
        // ascending.
        if (sortAsc == 1) {
            requestModel.sortinfoModel.dir = BasicDirectionTypeShortEnum.DESC;
        } else {
            requestModel.sortinfoModel.dir = BasicDirectionTypeShortEnum.ASC;
        }
        // Picks the price ordering by whether tax is included: 2 with tax, 3 without.
        if (requestobj.isIncludeTax) {
            requestModel.sortinfoModel.meyordby = 2;
        } else {
            requestModel.sortinfoModel.meyordby = 3;
        }
        // An empty token leaves the request's default token in place, and only a positive
        // operateSource is copied.
        if (!StringUtil.emptyOrNull(token)) {
            requestModel.sortinfoModel.token = token;
        }
        if (operateSource > 0) {
            requestModel.osource = operateSource;
        }
        // The guid is generated once and stored back on the bean, so later requests from the same
        // bean reuse it.
        if (StringUtil.emptyOrNull(requestobj.actionTraceModel.messageToken)) {
            requestobj.actionTraceModel.messageToken = GUIDGenerator.generate();
        }
        requestModel.guid = requestobj.actionTraceModel.messageToken;
        requestModel.tranno = requestobj.transactionNo;
        // Attaches the international A/B test info from the shared cache before sending.
        requestModel.abtinfoList = FlightABTestCache.getInstance().getIntlABInfoShortModelForOrder();
        sendSearchV3Request(requestobj, requestModel, resultModel, preSearchResultModel);
        return resultModel;
    }

    /**
     * fetch more data
     *
     * @param requestData
     * @return
     */
    public SenderResultModel sendSearchIntFlightListMore(IntFlightListBaseCacheBean requestData) {
        SenderResultModel resultModel = createSenderResult("sendSearchIntFlightListMore");
        // Paging resends a clone of the last successful request, with its page index raised by one
        // and the source set to list-page inquiry.
        IntlFlightListSearchV2Request cloneObject = requestData.lastSuccessRequest.clone();
        cloneObject.sortingInfoModel.pageIndex += 1;
        cloneObject.operateSource = FlightIntlOperateSource.ListPageInquire.getValue();
        if (StringUtil.emptyOrNull(requestData.actionTraceModel.messageToken)) {
            requestData.actionTraceModel.messageToken = GUIDGenerator.generate();
        }
        // Reuses the bean's trace token and creates one only if none exists yet.
        cloneObject.gUID = requestData.actionTraceModel.messageToken;

        sendSearchV2Request(requestData, cloneObject, resultModel, null);
        return resultModel;
    }


    //-------------------------------------------航班筛选------------------------------------------

    /**
     * refresh flight list.
     *
     * @param requestData
     * @param operateSource
     */
    public SenderResultModel sendIntFlightListRefresh(IntFlightListBaseCacheBean requestData, int operateSource) {
        SenderResultModel resultModel = createSenderResult("sendIntFlightListRefresh");

        // The operate source is overwritten only when a previous request exists. lastRequest is
        // then resent as it stands.
        if (requestData.lastRequest != null) {
            requestData.lastRequest.operateSource = operateSource;
        }

        sendSearchV2Request(requestData, requestData.lastRequest, resultModel, null);
        return resultModel;
    }
//-------------------------------------------url跳转------------------------------------------

    /**
     * build a list search from url schema parameters
     *
     * @param requestData
     * @param map
     */
    public SenderResultModel sendIntlFlightSearchGoTripFromUrl(IntFlightListBaseCacheBean requestData, HashMap<String, String> map) {
        // Stays null when the schema is invalid or a required parameter is missing, so callers
        // must handle a null result.
        SenderResultModel resultModel = null;
        if (FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_int_tolist", map)) {
            // City ids are upper-cased before the local city lookup below.
            String departCityIdFromUrl = FlightCommUtil.getObjectForKeyFromMap(map, "departCityId").toUpperCase();
            String arriveCityIdFromUrl = FlightCommUtil.getObjectForKeyFromMap(map, "arriveCityId").toUpperCase();
            String departDate = FlightCommUtil.getObjectForKeyFromMap(map, "departDate");
            String backDate = FlightCommUtil.getObjectForKeyFromMap(map, "returnDate");
            String classType = FlightCommUtil.getObjectForKeyFromMap(map, "classType");
            String filterCondition = FlightCommUtil.getObjectForKeyFromMap(map, "filterCondition");
            String sortType = FlightCommUtil.getObjectForKeyFromMap(map, "sortType");
            String sourceInfo = FlightCommUtil.getObjectForKeyFromMap(map, "sourceInfo");
            String subChannel = FlightCommUtil.getObjectForKeyFromMap(map, "channel");
            String logParam = FlightCommUtil.getObjectForKeyFromMap(map, "logParam");
            String channelNameToList = "";
            String lowestPrice = "";
            String isIncludeTax = FlightCommUtil.getObjectForKeyFromMap(map, "isIncludeTax");
            int type = StringUtil.toInt(FlightCommUtil.getObjectForKeyFromMap(map, "tripType"));
            String guid = FlightCommUtil.getObjectForKeyFromMap(map, "guid");

            // If logParam is not valid JSON, the JSONObject constructor throws, the stack trace is
            // printed, and channel and lowest price both stay empty.
            if (StringUtil.isNotEmpty(logParam)) {
                JSONObject jsonParam = new JSONObject();
                try {
                    jsonParam = new JSONObject(logParam);
                    channelNameToList = FlightCommUtil.getFromJSON(jsonParam, "channel", String.class);
                    lowestPrice = FlightCommUtil.getFromJSON(jsonParam, "lowestPrice", String.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The sub-channel and a fresh transaction id are written into the request head before
            // the required fields are checked, so they change even when no search is sent.
            requestData.subChannel = subChannel;
            FlightUtil.resetSubChannelInRequestHead(subChannel);
            FlightUtil.resetTransactionIdInRequestHead(GUIDGenerator.generate());

            // A non-empty guid from the URL is kept on the bean and logged as the first wake-up
            // trace.
            if (!StringUtil.emptyOrNull(guid)) {
                requestData.schemaGuid = guid;
                FlightLogTraceUtil.logADPerformTrace("flt_intl_list_wakeup_first", guid);
            }

            // A search needs a non-negative trip type, both city ids and a depart date. Otherwise
            // the URL map is logged as an error trace.
            if (type >= 0 && !StringUtil.emptyOrNull(departCityIdFromUrl)
                    && !StringUtil.emptyOrNull(arriveCityIdFromUrl) && !StringUtil.emptyOrNull(departDate)) {
                int operateSource = FlightIntlOperateSource.ExternalJump.getValue();
                TripTypeEnum tripType = EnumUtil.getEnumByValue(type, TripTypeEnum.class);
                // An unknown or NULL trip type falls back to one-way.
                if (tripType == null || tripType.equals(TripTypeEnum.NULL))
                    tripType = TripTypeEnum.OW;

                requestData.tripType = tripType;
                // Cities are looked up locally by key. A miss produces a bare model holding only
                // the URL city code, and a hit has its airport code and name cleared so only the
                // city is kept.
                FlightCityModel departModel = FlightCommonUtil.fuzzyLocalQueryCityByKey(departCityIdFromUrl, true, 1, 3);
                FlightCityModel arriveModel = FlightCommonUtil.fuzzyLocalQueryCityByKey(arriveCityIdFromUrl, true, 1, 3);

                if (departModel == null) {
                    departModel = new FlightCityModel();
                    departModel.cityCode = departCityIdFromUrl;
                } else {
                    departModel.airportCode = "";
                    departModel.airportName = "";
                }
                if (arriveModel == null) {
                    arriveModel = new FlightCityModel();
                    arriveModel.cityCode = arriveCityIdFromUrl;
                } else {
                    arriveModel.airportCode = "";
                    arriveModel.airportName = "";
                }

                FlightFilterModel intFlightFilterModel = new FlightFilterModel();

                // Default cabin is the economy entry with value "4". It is used when classType is
                // absent or its mapped value matches no entry in the class list.
                FlightFilterSimpleDataModel simpleDataModel = new FlightFilterSimpleDataModel();
                simpleDataModel.dataID = "4";
                simpleDataModel.dataName = "经济/超级经济舱";
                simpleDataModel.dataValue = "4";

                ArrayList<FlightFilterSimpleDataModel> classListData = FlightFilterWidgetDataModel.getInfoToIntFlightClassListForListFilter();

                FlightFilterSimpleDataModel targetClass = simpleDataModel;
                if (!StringUtil.emptyOrNull(classType)) {
                    int src = FlightFilterWidgetDataModel.changeIntlFlightClass(StringUtil.toInt(classType));
                    for (FlightFilterSimpleDataModel model : classListData) {
                        if (src == StringUtil.toInt(model.dataValue)) {
                            targetClass = model;
                            break;
                        }
                    }
                }

                intFlightFilterModel.selectIntFlightClass = targetClass;

                // At most one airline filter comes from the URL. Its display name is set only when
                // the database lookup returns a non-empty name, and the code also serves as its
                // id.
                String airlineFromUrl = FlightCommUtil.getObjectForKeyFromMap(map, "airline");
                if (airlineFromUrl != null && airlineFromUrl.length() > 0) {
                    FlightFilterSimpleDataModel airlineModel = new FlightFilterSimpleDataModel();
                    airlineModel.dataValue = airlineFromUrl;
                    String airlineName = FlightDBUtils.getAirlineNameByCode(airlineFromUrl).airlineName;
                    if (airlineName != null && airlineName.length() > 0) {
                        airlineModel.dataName = airlineName;
                    }
                    airlineModel.dataID = airlineFromUrl;
                    intFlightFilterModel.selectAirlineList.add(airlineModel);
                }

                // The segments get clones of the city models, so the return segment and the
                // outbound one do not hold the same city instances.
                CityModelForFlightCityList departCityModel = new CityModelForFlightCityList();
                departCityModel.cityModel = departModel.clone();

                CityModelForFlightCityList arriveCityModel = new CityModelForFlightCityList();
                arriveCityModel.cityModel = arriveModel.clone();

                // Segments are appended to whatever segmentList already holds. A round trip adds
                // the reversed leg on returnDate and sets the total to 2.
                requestData.segmentList.add(new MulityFlightSegmentViewModel(departCityModel, arriveCityModel, departDate));
                if (requestData.tripType == TripTypeEnum.RT) {
                    requestData.segmentList.add(new MulityFlightSegmentViewModel(arriveCityModel, departCityModel, backDate));
                    requestData.totalSegmentNum = 2;
                }

                // The whole filter model on the bean is replaced, dropping any earlier filter
                // choices.
                intFlightFilterModel.flightIntlFilterCondition = filterCondition;
                requestData.intFlightFilterModel = intFlightFilterModel;

                // Recognised values are "1", "3", "4", "5" and "6". Any other value, such as "2",
                // leaves the bean's current sort type unchanged.
                if (!StringUtil.emptyOrNull(sortType)) {
                    if ("1".equals(sortType)) {
                        requestData.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_UP; // 从低到高排序起飞时间
                    } else if ("3".equals(sortType)) {
                        requestData.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP; // 从低到高排序价格
                    } else if ("4".equals(sortType)) {
                        requestData.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_PRICE_DOWN; // 从高到低排序价格
                    } else if ("5".equals(sortType)) {
                        requestData.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_UP; // 从低到高排序飞行时长
                    } else if ("6".equals(sortType)) {
                        requestData.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_DOWN; // 从高到低排序飞行时长
                    }
                }

                requestData.transactionNo = sourceInfo;
                if (!StringUtil.emptyOrNull(channelNameToList)) {
                    requestData.channelNameToList = channelNameToList;
                }

                if (!StringUtil.emptyOrNull(lowestPrice)) {
                    requestData.channelLowestPrice = lowestPrice;
                }

                // "1" means tax excluded and "2" means tax included. Other values keep the bean's
                // current setting.
                if (!StringUtil.emptyOrNull(isIncludeTax)) {
                    if ("1".equals(isIncludeTax)) {
                        requestData.isIncludeTax = false;
                    } else if ("2".equals(isIncludeTax)) {
                        requestData.isIncludeTax = true;
                    }
                }

                // Runs after the URL tax flag, so the low_price_subscribe channel always ends with
                // tax included whatever isIncludeTax said.
                if(StringUtil.equals(requestData.channelNameToList, "low_price_subscribe")){
                    requestData.isIncludeTax = true;
                }

                // A second fresh transaction id is set right before sending, replacing the one set
                // above.
                FlightUtil.resetTransactionIdInRequestHead(GUIDGenerator.generate());
                // Sends as an external jump with empty tokens, so the result token becomes
                // "sendIntlFlightSearchGoTrip" and no pre-search result is passed.
                resultModel = sendIntlFlightSearchGoTrip(requestData, operateSource, "", "", null);
            } else {
                CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_ERROR_URL_KEY.getKey(), map);
            }
        }
        return resultModel;
    }

}
