/*
 * Builds international flight list search requests from a list cache bean and its filter model,
 * sends them through the inherited Sender methods, and writes each response back into the same
 * cache bean as grouped list items. A search starts in sendIntlFlightSearchPrivate, which turns
 * passengers, seat class, filters, pre-search hints and sort order into a request and passes it to
 * sendIntlFlightSearchRequest. That method's success callback then runs
 * processVoiceInquireResultWithRequestBean. This parser converts product groups into view models,
 * merges them with earlier pages, groups them by area type, adds recommendation items and section
 * heads, and refreshes filter options, paging state and tips on the bean. The cache bean is the
 * shared state between calls: it holds the last request, trace token, accumulated item lists and
 * filter options, so page 1 must be processed before later pages append to it.
 */
package ctrip.android.flight.sender.global.sender;

import android.util.SparseArray;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.model.QueryParameterModel;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.FlightIntlOperateSource;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.enumclass.IntlFlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.IntlFlightListSearchV2Request;
import ctrip.android.flight.business.global.IntlFlightListSearchV2Response;
import ctrip.android.flight.business.global.model.FlightChangeCityListInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlAirLineCodeInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCartridgeInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlSegmentListInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlTravelerEligibilityInformationModel;
import ctrip.android.flight.business.global.model.FlightItemSettingModel;
import ctrip.android.flight.business.global.model.FlightListIntlNoteDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightProductGroupInformationModel;
import ctrip.android.flight.business.global.model.FlightRecommendPlanDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightRecommendPlanItemInformationModel;
import ctrip.android.flight.business.global.model.FlightSearchSegmentInformationModel;
import ctrip.android.flight.business.global.model.FlinghtListIntlNewNoteInformationModel;
import ctrip.android.flight.business.global.model.IntlFlightFilterParamterInformationModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightPreSearchResultModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.sender.common.util.CommFlightUtil;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.global.model.IntFlightDirectFliRecommendModel;
import ctrip.android.flight.sender.global.model.IntlFlightExpandDropListModel;
import ctrip.android.flight.model.intl.IntlFlightNearLineModel;
import ctrip.android.flight.sender.global.model.IntlFlightPassHKRecommendModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentListViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightTrainRecommendModel;
import ctrip.android.flight.view.common.util.FlightABTestCache;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightABTestUtilServer;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.global.fragment.FlightIntlUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.model.intl.FlightIntlListRmdConfigModel;
import ctrip.android.flight.model.intl.FlightIntlRecommendType;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class IntFlightListBaseSender extends Sender {
    public static final String INTL_FLIGHT_LIST_CACHEBEAN = "intlFlightListCacheBean";
    public static final String LAST_INTL_FLIGHT_LIST_PRICE_DISPLAY_MODE = "lastIntlFlightListPriceDisplayType";
    public static final String LAST_INTL_FLIGHT_LIST_SEARCH_MODE = "lastIntlFlightListSearchType";
    /**
     * Shared instance, created lazily on the first getInstance call and reused by every later
     * call.
     */
    private static IntFlightListBaseSender instance = null;

    /**
     * Protected constructor: other callers use getInstance, while subclasses can still construct
     * themselves.
     */
    protected IntFlightListBaseSender() {
    }

    public static IntFlightListBaseSender getInstance() {
        if (instance == null) {
            instance = new IntFlightListBaseSender();
        }
        return instance;
    }

    /**
     * Parses one filter option string into list entries. The first five characters are skipped,
     * the rest is split on ';' into items, and each item is split on '|' into a value and a name.
     * Example: for a string with a five-character prefix followed by 'A1|N1;A2|N2', the list gets
     * a placeholder entry first, then (id A1, value A1, name N1) and (A2, A2, N2). Items with an
     * empty value are dropped, and an item without '|' gets an empty name. A string of five
     * characters or fewer adds nothing.
     */
    protected static void addSimpleFilterItems(String param, ArrayList<FlightFilterSimpleDataModel> list) {
        if (param.length() > 5) {
            String[] items = param.substring(5).split(";");
            // The placeholder has id '-1' and an empty value and always goes first. Callers that
            // pick index 0 as the default therefore select it.
            if (items.length > 0) {
                FlightFilterSimpleDataModel flightFilterSimpleDataModel = new FlightFilterSimpleDataModel();
                flightFilterSimpleDataModel.dataID = "-1";
                flightFilterSimpleDataModel.dataName = "\u4e0d\u9650";
                flightFilterSimpleDataModel.dataValue = "";
                list.add(flightFilterSimpleDataModel);
            }
            for (String itemStr : items) {
                String[] itemParts = itemStr.split("\\|");
                String dataValue = "";
                String dataName = "";
                if (itemParts != null && itemParts.length > 0) {
                    dataValue = itemParts[0];
                }
                if (itemParts != null && itemParts.length > 1) {
                    dataName = itemParts[1];
                }
                if (!StringUtil.emptyOrNull(dataValue)) {
                    FlightFilterSimpleDataModel filterSimpleDataModel = new FlightFilterSimpleDataModel();
                    filterSimpleDataModel.dataName = dataName;
                    filterSimpleDataModel.dataID = dataValue;
                    filterSimpleDataModel.dataValue = dataValue;
                    list.add(filterSimpleDataModel);
                }
            }
        }
    }

    /**
     * Convenience entry that reads every search input from the bean. The product id comes from the
     * last entry of selectPreSegmentList and stays empty when nothing is selected. The trip
     * segment number is currentSegmentIndex + 1, so a bean at index 0 requests segment 1.
     */
    public void sendIntlFlightSearchPrivate(IntFlightListBaseCacheBean bean, SenderResultModel senderResultModel, int operateSource, String tokenNumber, FlightPreSearchResultModel preSearchResultModel) {
        String productID = "";
        int selectSegmentListCount = bean.selectPreSegmentList.size();
        if (selectSegmentListCount > 0) {
            productID = bean.selectPreSegmentList.get(selectSegmentListCount - 1).productID;
        }
        sendIntlFlightSearchPrivate(bean, bean.flightSortType, bean.segmentList, bean.currentSegmentIndex + 1, bean.intFlightFilterModel, bean.tripType, productID, senderResultModel, operateSource, tokenNumber, preSearchResultModel);
    }

    /**
     * Assembles a full search request and passes it to sendIntlFlightSearchRequest. Filters become
     * FlightItemSettingModel entries in queryParamList, and each entry is tagged with a numeric
     * itemType. Entries are added in the order of the code below, and only page 1 is ever
     * requested from here.
     */
    public void sendIntlFlightSearchPrivate(IntFlightListBaseCacheBean bean, IntlFlightSortTypeEnum sortType, ArrayList<MulityFlightSegmentViewModel> segmentList, int segmentIndex, FlightFilterModel filterModel, TripTypeEnum tripType, String productID, SenderResultModel senderResultModel, int operateSource, String tokenNumber, FlightPreSearchResultModel preSearchResultModel) {
        IntlFlightListSearchV2Request request = new IntlFlightListSearchV2Request();
        // The trip type is mapped by its integer value onto the request's own enum type.
        request.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(tripType.getValue(), FlightTripTypeEnum.class);
        request.tripSegmentNo = segmentIndex;
        request.segmentList = getRequestSegmentList(segmentList);
        request.paramJsonStr = bean.selectJsonParamString;
        request.productID = productID;
        // Adds one passenger entry per type, and only for types with a positive count. For
        // example, 2 adults, 0 children and 1 baby give two entries.
        if (bean.adultTicketsCount > 0) {
            FlightIntlPassengerInformationModel flightIntlPassengerModel = new FlightIntlPassengerInformationModel();
            flightIntlPassengerModel.passengerType = BasicPassengerTypeEnum.Adult;
            flightIntlPassengerModel.passengerCount = bean.adultTicketsCount;
            request.passengerList.add(flightIntlPassengerModel);
        }
        if (bean.childTicketsCount > 0) {
            FlightIntlPassengerInformationModel childPassengerModel = new FlightIntlPassengerInformationModel();
            childPassengerModel.passengerType = BasicPassengerTypeEnum.Child;
            childPassengerModel.passengerCount = bean.childTicketsCount;
            request.passengerList.add(childPassengerModel);
        }
        if (bean.babyTicketsCount > 0) {
            FlightIntlPassengerInformationModel babyPassengerModel = new FlightIntlPassengerInformationModel();
            babyPassengerModel.passengerType = BasicPassengerTypeEnum.Baby;
            babyPassengerModel.passengerCount = bean.babyTicketsCount;
            request.passengerList.add(babyPassengerModel);
        }
        // YS is the default grade. It is replaced only when the filter holds a class value that is
        // neither empty nor '-1', and that value is then also sent as setting type 6.
        request.seatGrade = FlightClassGradeEnum.YS;
        if (!(filterModel == null || StringUtil.emptyOrNull(filterModel.selectIntFlightClass.dataValue) || filterModel.selectIntFlightClass.dataValue.equals("-1"))) {
            request.seatGrade = (FlightClassGradeEnum) EnumUtil.getEnumByValue(StringUtil.toInt(filterModel.selectIntFlightClass.dataValue), FlightClassGradeEnum.class);
            FlightItemSettingModel classGradeSetting = new FlightItemSettingModel();
            classGradeSetting.itemType = 6;
            classGradeSetting.itemValue = filterModel.selectIntFlightClass.dataValue;
            request.queryParamList.add(classGradeSetting);
        }
        // Setting type 1 is always sent: '1' when only direct flights are wanted, otherwise '7'.
        // Choosing direct-only also clears the selected stop cities, so the stop-city setting
        // below falls back to 'ALL'.
        FlightItemSettingModel directFlightSetting = new FlightItemSettingModel();
        directFlightSetting.itemType = 1;
        if (filterModel.isOnlySearchDirectFlight) {
            filterModel.selectStopCityList.clear();
            directFlightSetting.itemValue = "1";
        } else {
            directFlightSetting.itemValue = "7";
        }
        request.queryParamList.add(directFlightSetting);
        // Adds one type-2 setting per selected airline, in selection order.
        if (filterModel.selectAirlineList.size() > 0) {
            for (int i = 0; i < filterModel.selectAirlineList.size(); i++) {
                FlightItemSettingModel airlineSetting = new FlightItemSettingModel();
                airlineSetting.itemType = 2;
                airlineSetting.itemValue = filterModel.selectAirlineList.get(i).dataValue;
                request.queryParamList.add(airlineSetting);
            }
        }
        // Type 4 is sent when either airport is chosen, and it always carries both halves. For
        // example, with only departure airport X set the value is 'dep=X,ari='.
        if (!StringUtil.emptyOrNull(filterModel.selectDepartAirport.dataValue) || !StringUtil.emptyOrNull(filterModel.selectArriveAirport.dataValue)) {
            FlightItemSettingModel airportSetting = new FlightItemSettingModel();
            airportSetting.itemType = 4;
            airportSetting.itemValue = "dep=" + filterModel.selectDepartAirport.dataValue + ",ari=" + filterModel.selectArriveAirport.dataValue;
            request.queryParamList.add(airportSetting);
        }
        // Type 5 encodes the departure and arrival hour windows as HHmm pairs. Hours below 10 get
        // a leading zero and every hour is followed by '00'. For example, departure 6 to 22 and
        // arrival 0 to 24 give 'dep=0600|2200,ari=0000|2400'.
        FlightItemSettingModel timeRangeSetting = new FlightItemSettingModel();
        timeRangeSetting.itemType = 5;
        StringBuilder append = new StringBuilder().append("dep=");
        Object departMinHour = filterModel.departMinTime < 10 ? "0" + filterModel.departMinTime : Integer.valueOf(filterModel.departMinTime);
        StringBuilder append2 = append.append(departMinHour).append("00|");
        Object departMaxHour = filterModel.departMaxTime < 10 ? "0" + filterModel.departMaxTime : Integer.valueOf(filterModel.departMaxTime);
        StringBuilder append3 = append2.append(departMaxHour).append("00").append(",ari=");
        Object arriveMinHour = filterModel.arriveMinTime < 10 ? "0" + filterModel.arriveMinTime : Integer.valueOf(filterModel.arriveMinTime);
        StringBuilder append4 = append3.append(arriveMinHour).append("00|");
        Object arriveMaxHour = filterModel.arriveMaxTime < 10 ? "0" + filterModel.arriveMaxTime : Integer.valueOf(filterModel.arriveMaxTime);
        timeRangeSetting.itemValue = append4.append(arriveMaxHour).append("00").toString();
        request.queryParamList.add(timeRangeSetting);
        // Types 7 and 8 are always added, even when the craft type or passenger type value is
        // empty.
        FlightItemSettingModel craftTypeSetting = new FlightItemSettingModel();
        craftTypeSetting.itemType = 7;
        craftTypeSetting.itemValue = filterModel.selectCraftType.dataValue;
        request.queryParamList.add(craftTypeSetting);
        FlightItemSettingModel passengerTypeSetting = new FlightItemSettingModel();
        passengerTypeSetting.itemType = 8;
        passengerTypeSetting.itemValue = filterModel.flightIntlPassengerType.dataValue;
        request.queryParamList.add(passengerTypeSetting);
        // Type 9 joins the selected stop cities with '|', putting a separator before every city
        // after the first. With no selection the value is 'ALL'.
        FlightItemSettingModel stopCitySetting = new FlightItemSettingModel();
        stopCitySetting.itemType = 9;
        if (filterModel.selectStopCityList.size() > 0) {
            for (FlightFilterSimpleDataModel cityModel : filterModel.selectStopCityList) {
                if (filterModel.selectStopCityList.indexOf(cityModel) > 0) {
                    stopCitySetting.itemValue = new StringBuilder().append(stopCitySetting.itemValue).append("|").toString();
                }
                stopCitySetting.itemValue = new StringBuilder().append(stopCitySetting.itemValue).append(cityModel.dataValue).toString();
            }
        } else {
            stopCitySetting.itemValue = "ALL";
        }
        request.queryParamList.add(stopCitySetting);
        // Type 10 sends the class that the success callback of an earlier search recorded for the
        // Global country group.
        FlightItemSettingModel lastClassSetting = new FlightItemSettingModel();
        lastClassSetting.itemType = 10;
        lastClassSetting.itemValue = CommFlightUtil.getLastSuccessFilterClassFromRecord(FlightCityModel.CountryEnum.Global);
        request.queryParamList.add(lastClassSetting);
        // Type 11 is added only when a filter condition string exists.
        if (!StringUtil.emptyOrNull(filterModel.flightIntlFilterCondition)) {
            FlightItemSettingModel filterConditionSetting = new FlightItemSettingModel();
            filterConditionSetting.itemType = 11;
            filterConditionSetting.itemValue = filterModel.flightIntlFilterCondition;
            request.queryParamList.add(filterConditionSetting);
        }
        // Pre-search hints are skipped for MT trips. With the pre-search service active, a request
        // whose token names the second search sends the pattern as type 13 and the action list as
        // type 15; any other request sends the pattern as type 12. Without pre-search, only
        // searches started from the main page send the action list as type 15.
        if (tripType != TripTypeEnum.MT) {
            if (bean.preSearchViewModel.isPreSearchService) {
                if (senderResultModel.getToken().contains("sendIntlFlightSearchSecond")) {
                    FlightItemSettingModel secondPatternSetting = new FlightItemSettingModel();
                    secondPatternSetting.itemType = 13;
                    secondPatternSetting.itemValue = bean.preSearchViewModel.preSearchPattern;
                    request.queryParamList.add(secondPatternSetting);
                    FlightItemSettingModel secondActionListSetting = new FlightItemSettingModel();
                    secondActionListSetting.itemType = 15;
                    secondActionListSetting.itemValue = bean.preSearchViewModel.preSearchActionListStr;
                    request.queryParamList.add(secondActionListSetting);
                } else {
                    FlightItemSettingModel firstPatternSetting = new FlightItemSettingModel();
                    firstPatternSetting.itemType = 12;
                    firstPatternSetting.itemValue = bean.preSearchViewModel.preSearchPattern;
                    request.queryParamList.add(firstPatternSetting);
                }
            } else if (operateSource == FlightIntlOperateSource.MainPage.getValue()) {
                FlightItemSettingModel mainPageActionListSetting = new FlightItemSettingModel();
                mainPageActionListSetting.itemType = 15;
                mainPageActionListSetting.itemValue = bean.preSearchViewModel.preSearchActionListStr;
                request.queryParamList.add(mainPageActionListSetting);
            }
        }
        // Type 16, the match mode, is sent on every request. Type 14 is added only when an
        // other-date recommendation was chosen.
        FlightItemSettingModel matchModeSetting = new FlightItemSettingModel();
        matchModeSetting.itemType = 16;
        matchModeSetting.itemValue = "" + bean.preSearchViewModel.preSearchMatchMode;
        request.queryParamList.add(matchModeSetting);
        if (bean.isSelectOtherDateRecommend) {
            FlightItemSettingModel otherDateRecommendSetting = new FlightItemSettingModel();
            otherDateRecommendSetting.itemType = 14;
            otherDateRecommendSetting.itemValue = "1";
            request.queryParamList.add(otherDateRecommendSetting);
        }
        // The sort enum value holds two digits: the tens digit picks the list ordering code and
        // the units digit picks the direction. For example, value 21 gives orderBy 201 with DESC,
        // and value 10 gives 102 with ASC. An unknown tens digit falls back to 105, the same as
        // tens digit 5.
        request.sortingInfoModel.pageIndex = 1;
        int listType = sortType.getValue() / 10;
        int sortMethod = sortType.getValue() % 10;
        switch (listType) {
            case 1:
                request.sortingInfoModel.orderBy = 102;
                break;
            case 2:
                request.sortingInfoModel.orderBy = 201;
                break;
            case 4:
                request.sortingInfoModel.orderBy = 202;
                break;
            case 5:
                request.sortingInfoModel.orderBy = 105;
                break;
            case 8:
                request.sortingInfoModel.orderBy = 203;
                break;
            default:
                request.sortingInfoModel.orderBy = 105;
                break;
        }
        if (sortMethod == 1) {
            request.sortingInfoModel.direction = BasicDirectionTypeEnum.DESC;
        } else {
            request.sortingInfoModel.direction = BasicDirectionTypeEnum.ASC;
        }
        // memoryOrderBy is 2 when prices include tax and 3 otherwise.
        if (bean.isIncludeTax) {
            request.sortingInfoModel.memoryOrderBy = 2;
        } else {
            request.sortingInfoModel.memoryOrderBy = 3;
        }
        // The token number is set only when it is non-empty, and the operate source only when it
        // is positive; otherwise the request keeps its own defaults.
        if (!StringUtil.emptyOrNull(tokenNumber)) {
            request.sortingInfoModel.tokenNumber = tokenNumber;
        }
        if (operateSource > 0) {
            request.operateSource = operateSource;
        }
        // A GUID is created only when the bean has no message token. Repeated searches on the same
        // bean share that token until a response replaces it in the parser.
        if (StringUtil.emptyOrNull(bean.actionTraceModel.messageToken)) {
            bean.actionTraceModel.messageToken = GUIDGenerator.generate();
        }
        request.gUID = bean.actionTraceModel.messageToken;
        request.transactionNo = bean.transactionNo;
        // The current international AB test assignments from the shared cache are sent with the
        // request.
        request.aBTInfoList = FlightABTestCache.getInstance().getIntlABInfoModelForOrder();
        sendIntlFlightSearchRequest(bean, request, senderResultModel, preSearchResultModel);
    }

    /**
     * Sends a prepared request for the bean and routes the response back into it. The request is
     * stored as cacheBean.lastRequest before sending. The GUID check is repeated so that a caller
     * passing its own prebuilt request still gets a message token.
     */
    protected void sendIntlFlightSearchRequest(final IntFlightListBaseCacheBean cacheBean, IntlFlightListSearchV2Request lastRequest, SenderResultModel senderResultModel, final FlightPreSearchResultModel preSearchResultModel) {
        cacheBean.lastRequest = lastRequest;
        if (StringUtil.emptyOrNull(cacheBean.actionTraceModel.messageToken)) {
            cacheBean.actionTraceModel.messageToken = GUIDGenerator.generate();
        }
        lastRequest.gUID = cacheBean.actionTraceModel.messageToken;
        // The service code depends on the token: a token containing 'sendIntlFlightSearchSecond'
        // uses 11000103, and any other token uses 11000102. The failure logs below are labelled
        // with the same two codes.
        if (senderResultModel.getToken().contains("sendIntlFlightSearchSecond")) {
            lastRequest.setRealServiceCode("11000103");
        } else {
            lastRequest.setRealServiceCode("11000102");
        }
        final BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(lastRequest);
        // Callback for this single-entity task. Both branches log timings under a key chosen from
        // the task token, either go/return trip or second search.
        SenderCallBack callBack = new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask senderTask, int entityIndex) {
                if (senderTask.getToken().contains("sendIntlFlightSearchGoTrip") || senderTask.getToken().contains("sendIntlFlightSearchReturnTrip")) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "serviceSuccessCallBackStartTime");
                } else if (senderTask.getToken().contains("sendIntlFlightSearchSecond")) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "serviceSuccessCallBackStartTime");
                }
                // The class filter is recorded only on success, and the next request reads it back
                // as setting type 10.
                CommFlightUtil.saveLastSuccessFilterClassToRecord(cacheBean.intFlightFilterModel.selectIntFlightClass, FlightCityModel.CountryEnum.Global);
                // The request is read back from the task and passed to the parser with the
                // response. The parser needs the request's page index to decide whether to replace
                // or append list items.
                IntlFlightListSearchV2Request request = (IntlFlightListSearchV2Request) senderTask.getRequestEntityArr()[entityIndex].getRequestBean();
                IntlFlightListSearchV2Response response = (IntlFlightListSearchV2Response) senderTask.getResponseEntityArr()[entityIndex].getResponseBean();
                IntFlightListBaseSender.this.processVoiceInquireResultWithRequestBean(cacheBean, request, response, new ArrayList<>());
                if (senderTask.getToken().contains("sendIntlFlightSearchGoTrip") || senderTask.getToken().contains("sendIntlFlightSearchReturnTrip")) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "fillViewModelFinishTime");
                    FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "messageToken", cacheBean.actionTraceModel.messageToken);
                } else if (senderTask.getToken().contains("sendIntlFlightSearchSecond")) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "fillViewModelFinishTime");
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "messageToken", cacheBean.actionTraceModel.messageToken);
                }
                // After the list is filled, emergency notices are rebuilt from the response and
                // the server's AB results are recorded.
                cacheBean.emergencyNoticeModelList = FlightCommonUtil.createEmergencyNoticeModelList(response.notificationList);
                FlightABTestUtilServer.getInstance().recordIntlABTest(response.aBTInfoList);
                // For a pre-search request, this marks the result as returned and stamps
                // resultExpiredTime with the current time. The failure branch stamps 1 instead, so
                // the two outcomes leave different values in that field.
                if (cacheBean.preSearchViewModel.isPreSearchService) {
                    cacheBean.preSearchViewModel.isPreSearchServiceBack = true;
                    if (preSearchResultModel != null) {
                        preSearchResultModel.resultExpiredTime = System.currentTimeMillis();
                    }
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int entityIndex) {
                // The response bean is checked for null before its result code is logged. The
                // exception code and the server error code are read from the entity itself.
                BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[entityIndex];
                IntlFlightListSearchV2Response response = (IntlFlightListSearchV2Response) responseEntity.getResponseBean();
                if (senderTask.getToken().contains("sendIntlFlightSearchGoTrip") || senderTask.getToken().contains("sendIntlFlightSearchReturnTrip")) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "serviceFailedCallBackStartTime");
                    FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "errorCodeByException", responseEntity.getErrorCode() + "");
                    FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "errorCodefromServer", responseEntity.errorCodeFromServer.getValue() + "");
                    if (response != null) {
                        FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), FlightLogTraceUtil.getResultCodeFromServer("11000102"), response.result + "");
                    }
                    // Each failure record gets extra params tagged '1' for go/return searches or
                    // '2' for the second search, and is sent immediately with sendRecord.
                    FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), FlightLogTraceUtil.createIntlListExtraParams(cacheBean, "1"));
                    FlightLogTracker.getInstance().sendRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false));
                } else if (senderTask.getToken().contains("sendIntlFlightSearchSecond")) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "serviceFailedCallBackStartTime");
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "errorCodeByException", responseEntity.getErrorCode() + "");
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "errorCodefromServer", responseEntity.errorCodeFromServer.getValue() + "");
                    if (response != null) {
                        FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, FlightLogTraceUtil.getResultCodeFromServer("11000103"), response.result + "");
                    }
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, FlightLogTraceUtil.createIntlListExtraParams(cacheBean, "2"));
                    FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY);
                }
                if (cacheBean.preSearchViewModel.isPreSearchService) {
                    cacheBean.preSearchViewModel.isPreSearchServiceBack = true;
                    if (preSearchResultModel != null) {
                        preSearchResultModel.resultExpiredTime = 1;
                    }
                }
                return false;
            }
        };
        // The build-finished timestamp is logged before sending, using the same token-based key
        // choice as the callbacks.
        if (senderResultModel.getToken().contains("sendIntlFlightSearchGoTrip") || senderResultModel.getToken().contains("sendIntlFlightSearchReturnTrip")) {
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "buildRequestFinishTime");
        } else if (senderResultModel.getToken().contains("sendIntlFlightSearchSecond")) {
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "buildRequestFinishTime");
        }
        // A new flight session starts only for the first segment, so later segments of the same
        // trip stay in one session.
        if (cacheBean.currentSegmentIndex == 0) {
            FlightSession.getInstance().startSession();
        }
        // Protobuf use is decided from the chosen service code, so this must come after
        // setRealServiceCode.
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf(lastRequest.getRealServiceCode()));
        BusinessRequestEntity[] requestEntityArr = {entity};
        senderService(senderResultModel, callBack, requestEntityArr);
    }

    /**
     * Parses a search response into the list cache bean. It acts only when the bean, request and
     * response are all of the international list types; any other combination changes nothing. It
     * copies the trace token and transaction number, builds view models, merges them with earlier
     * pages and recommendations, and updates paging. It then rebuilds each filter option list from
     * the response and sets the tip flags.
     */
    public void processVoiceInquireResultWithRequestBean(FlightCacheBean cacheBean, CtripBusinessBean requestBean, CtripBusinessBean responseBean, ArrayList<QueryParameterModel> queryParameterModels) {
        if ((cacheBean instanceof IntFlightListBaseCacheBean) && (requestBean instanceof IntlFlightListSearchV2Request) && (responseBean instanceof IntlFlightListSearchV2Response)) {
            IntFlightListBaseCacheBean intFlightListBaseCacheBean = (IntFlightListBaseCacheBean) cacheBean;
            IntlFlightListSearchV2Request request = (IntlFlightListSearchV2Request) requestBean;
            IntlFlightListSearchV2Response response = (IntlFlightListSearchV2Response) responseBean;
            // The server's message token and transaction number replace the local ones, so the
            // next request continues the same trace.
            intFlightListBaseCacheBean.actionTraceModel.messageToken = response.messageToken;
            intFlightListBaseCacheBean.transactionNo = response.transactionNo;
            // Bit value 8 of response.flag sets isNeedShowLowPriceSub. For example, flag 12 (8 +
            // 4) sets it and flag 4 clears it.
            intFlightListBaseCacheBean.isNeedShowLowPriceSub = (8 & response.flag) == 8;
            ArrayList<IntlFlightSegmentListViewModel> segmentViewModelList = writeDataFromResponseToCacheBean(response, intFlightListBaseCacheBean);
            // With no product items, the earlier normal items stay as they are and only the
            // recommendation plans are refreshed, if the response has any. Page 1 replaces
            // lastNormalItemList and later pages append to it. Both cases then rebuild the grouped
            // map together with the recommendations.
            if (segmentViewModelList == null || segmentViewModelList.size() <= 0) {
                if (response.recommendPlanList.size() > 0) {
                    fillRecommendPlans(intFlightListBaseCacheBean, response, request.sortingInfoModel.pageIndex);
                }
            } else if (request.sortingInfoModel.pageIndex == 1) {
                intFlightListBaseCacheBean.lastNormalItemList.clear();
                intFlightListBaseCacheBean.lastNormalItemList.addAll(segmentViewModelList);
                fillRecommendPlans(intFlightListBaseCacheBean, response, request.sortingInfoModel.pageIndex);
            } else {
                intFlightListBaseCacheBean.lastNormalItemList.addAll(segmentViewModelList);
                fillRecommendPlans(intFlightListBaseCacheBean, response, request.sortingInfoModel.pageIndex);
            }
            // hasMoreFlight stays true while the grouped map holds fewer normal items than
            // response.recordCount. For example, 20 shown of 45 keeps paging, and 45 of 45 stops
            // it. Recommend items, section heads and expand rows are not counted.
            if (countNormalItems(intFlightListBaseCacheBean.intFlightInforItemListMap) >= response.recordCount) {
                intFlightListBaseCacheBean.hasMoreFlight = false;
            } else {
                intFlightListBaseCacheBean.hasMoreFlight = true;
            }
            intFlightListBaseCacheBean.totalCount = response.recordCount;
            intFlightListBaseCacheBean.flightTagList.clear();
            intFlightListBaseCacheBean.flightTagList.addAll(response.flightTagList);
            // The airline filter list is rebuilt only when the response lists airlines; otherwise
            // the previous list is kept. The rebuilt list starts with the placeholder entry,
            // followed by each airline whose flag lacks bit 1.
            if (response.airLineList.size() > 0) {
                intFlightListBaseCacheBean.flightFilterWidgetDataModel.airlineList.clear();
                FlightFilterSimpleDataModel airline = new FlightFilterSimpleDataModel();
                airline.dataID = "-1";
                airline.dataName = "\u4e0d\u9650";
                airline.dataValue = "";
                airline.extension = "";
                intFlightListBaseCacheBean.flightFilterWidgetDataModel.airlineList.add(airline);
            }
            Iterator<FlightIntlAirLineCodeInformationModel> it = response.airLineList.iterator();
            while (it.hasNext()) {
                FlightIntlAirLineCodeInformationModel airlineInfo = it.next();
                if ((airlineInfo.flag & 1) != 1) {
                    intFlightListBaseCacheBean.flightFilterWidgetDataModel.addAirlineInfoByAirlineCode(airlineInfo.airlineShortName, airlineInfo.airLineCode, airlineInfo.airlineLogoUrl);
                }
            }
            // The airport lists are always cleared. They are refilled only from a parameter group
            // of type 1 with a non-empty value. That value is split on ',' into a departure part
            // and an arrival part, and each part is parsed by addSimpleFilterItems.
            intFlightListBaseCacheBean.flightFilterWidgetDataModel.departAirportList.clear();
            intFlightListBaseCacheBean.flightFilterWidgetDataModel.arriveAirportList.clear();
            if (!(response.sortingAndFilteringParameterGroupModel == null || response.sortingAndFilteringParameterGroupModel.paramterType != 1 || response.sortingAndFilteringParameterGroupModel.paramterValue.length() <= 0)) {
                String[] airportStrs = response.sortingAndFilteringParameterGroupModel.paramterValue.split(",");
                if (airportStrs != null && airportStrs.length > 0) {
                    addSimpleFilterItems(airportStrs[0], intFlightListBaseCacheBean.flightFilterWidgetDataModel.departAirportList);
                    // If no departure airport is selected yet, the first entry (the placeholder)
                    // becomes the selection. The arrival side does the same below.
                    if (intFlightListBaseCacheBean.flightFilterWidgetDataModel.departAirportList.size() > 0 && StringUtil.emptyOrNull(intFlightListBaseCacheBean.intFlightFilterModel.selectDepartAirport.dataValue)) {
                        intFlightListBaseCacheBean.intFlightFilterModel.selectDepartAirport = intFlightListBaseCacheBean.flightFilterWidgetDataModel.departAirportList.get(0);
                    }
                }
                if (airportStrs != null && airportStrs.length > 1) {
                    addSimpleFilterItems(airportStrs[1], intFlightListBaseCacheBean.flightFilterWidgetDataModel.arriveAirportList);
                    if (intFlightListBaseCacheBean.flightFilterWidgetDataModel.arriveAirportList.size() > 0 && StringUtil.emptyOrNull(intFlightListBaseCacheBean.intFlightFilterModel.selectArriveAirport.dataValue)) {
                        intFlightListBaseCacheBean.intFlightFilterModel.selectArriveAirport = intFlightListBaseCacheBean.flightFilterWidgetDataModel.arriveAirportList.get(0);
                    }
                }
            }
            // Type-2 parameters set isHideOnlyDirectPopWindow: 'true' sets it to false and any
            // other value sets it to true. If there are several such parameters, the last one
            // wins.
            Iterator<IntlFlightFilterParamterInformationModel> filterParamIterator = response.sortFilterParameterList.iterator();
            while (filterParamIterator.hasNext()) {
                IntlFlightFilterParamterInformationModel flightFilterParamterInformationModel = filterParamIterator.next();
                if (flightFilterParamterInformationModel.paramterType == 2) {
                    if ("true".equals(flightFilterParamterInformationModel.paramterValue)) {
                        intFlightListBaseCacheBean.intFlightFilterModel.isHideOnlyDirectPopWindow = false;
                    } else {
                        intFlightListBaseCacheBean.intFlightFilterModel.isHideOnlyDirectPopWindow = true;
                    }
                }
            }
            // Stop cities are rebuilt from scratch. When the response has any, an empty model goes
            // first, then one entry per city, using the city code as both id and value.
            intFlightListBaseCacheBean.flightFilterWidgetDataModel.stopCityList.clear();
            if (response.changeCityList.size() > 0) {
                intFlightListBaseCacheBean.flightFilterWidgetDataModel.stopCityList.add(new FlightFilterSimpleDataModel());
            }
            Iterator<FlightChangeCityListInformationModel> changeCityIterator = response.changeCityList.iterator();
            while (changeCityIterator.hasNext()) {
                FlightChangeCityListInformationModel flightChangeCityListInformationModel = changeCityIterator.next();
                FlightFilterSimpleDataModel city = new FlightFilterSimpleDataModel();
                city.dataID = flightChangeCityListInformationModel.cityCode;
                city.dataName = flightChangeCityListInformationModel.cityName;
                city.dataValue = flightChangeCityListInformationModel.cityCode;
                intFlightListBaseCacheBean.flightFilterWidgetDataModel.stopCityList.add(city);
            }
            // Passenger type options are rebuilt on every response. An eligibility flag of 1 adds
            // a fixed extension text.
            intFlightListBaseCacheBean.flightFilterWidgetDataModel.flightIntlPassengerTypeList.clear();
            Iterator<FlightIntlTravelerEligibilityInformationModel> travelerIterator = response.travelerEligibilityList.iterator();
            while (travelerIterator.hasNext()) {
                FlightIntlTravelerEligibilityInformationModel flightIntlTravelerEligibilityInformationModel = travelerIterator.next();
                FlightFilterSimpleDataModel passengerType = new FlightFilterSimpleDataModel();
                passengerType.dataID = flightIntlTravelerEligibilityInformationModel.travelerCode;
                passengerType.dataName = flightIntlTravelerEligibilityInformationModel.eligibilityName;
                passengerType.dataValue = flightIntlTravelerEligibilityInformationModel.travelerCode;
                passengerType.flag = (int) flightIntlTravelerEligibilityInformationModel.flag;
                if (passengerType.flag == 1) {
                    passengerType.extension = "\u65e0";
                }
                intFlightListBaseCacheBean.flightFilterWidgetDataModel.flightIntlPassengerTypeList.add(passengerType);
            }
            // Price tips are read from cartridges only for multi-passenger ticket types. A
            // cartridge of type 2 with switch 0 supplies the text, and the last such cartridge
            // wins; otherwise the previous tips stay.
            if (FlightIntlUtil.isMultiPassengerTickType(intFlightListBaseCacheBean.intlTicketType)) {
                Iterator<FlightIntlCartridgeInformationModel> cartridgeIterator = response.cartridgeList.iterator();
                while (cartridgeIterator.hasNext()) {
                    FlightIntlCartridgeInformationModel flightIntlCartridgeInformationModel = cartridgeIterator.next();
                    if (flightIntlCartridgeInformationModel.cartridgeType == 2 && flightIntlCartridgeInformationModel.cartridgeSwitch == 0) {
                        intFlightListBaseCacheBean.ticketPriceTips = flightIntlCartridgeInformationModel.cartridgeContent;
                    }
                }
            }
            // The request is remembered as the last successful one. When the response carries
            // partition data, its timeline, token number and next-request interval are copied onto
            // the bean too.
            intFlightListBaseCacheBean.lastSuccessRequest = request;
            if (response.partitionSearchRateInfoModel != null) {
                intFlightListBaseCacheBean.timeline = response.partitionSearchRateInfoModel.timeline;
                intFlightListBaseCacheBean.tokenNumber = response.partitionSearchRateInfoModel.tokenNumber;
                intFlightListBaseCacheBean.mNextRequestTimeInterval = response.partitionSearchRateInfoModel.nextRequestTimeInterval;
            }
            // Only result code 3 copies the response message onto the bean.
            if (response.result == 3) {
                intFlightListBaseCacheBean.resultMessage = response.resultMessage;
            }
            // isHiddenTicketPriceTips is reset on every response. It becomes true only when the
            // local AB switch is on, the ticket type is multi-passenger and prices include tax.
            // With the switch off, the method returns early.
            intFlightListBaseCacheBean.isHiddenTicketPriceTips = false;
            if (!FlightABTestUtilLocal.isIntlListChildAndBabyTicketShowNewVersion()) {
                return;
            }
            if (FlightIntlUtil.isMultiPassengerTickType(intFlightListBaseCacheBean.intlTicketType) && intFlightListBaseCacheBean.isIncludeTax) {
                intFlightListBaseCacheBean.isHiddenTicketPriceTips = true;
            }
        }
    }

    /**
     * Rebuilds the area-grouped map from all normal items, then adds recommendations and section
     * heads on top. Page 1 replaces the stored recommendation plans and later pages append to
     * them, so recommendations build up across pages just as normal items do. Recommend items are
     * inserted before section heads because insertSectionHeads places each head after an area's
     * leading recommend items. setListViewItem is called last, after the map is complete.
     */
    private void fillRecommendPlans(IntFlightListBaseCacheBean cacheBean, IntlFlightListSearchV2Response response, int pageIdx) {
        cacheBean.intFlightInforItemListMap = groupByAreaType(cacheBean.lastNormalItemList);
        if (pageIdx == 1) {
            cacheBean.lastRecommendPlanList.clear();
            cacheBean.lastRecommendPlanList.addAll(response.recommendPlanList);
        } else {
            cacheBean.lastRecommendPlanList.addAll(response.recommendPlanList);
        }
        insertRecommendItems(cacheBean, sortDiffRecommendTypeItemModel(cacheBean.lastRecommendPlanList));
        insertSectionHeads(cacheBean.intFlightInforItemListMap, response.noteNewList);
        cacheBean.setListViewItem();
    }

    /**
     * Counts plain flight rows across all area lists, meaning rows that are not a recommendation,
     * a section head or an expand row. Null lists are skipped.
     */
    private int countNormalItems(Map<Long, ArrayList<IntlFlightSegmentListViewModel>> intFlightInforItemListMap) {
        int normalItemCount = 0;
        for (Map.Entry<Long, ArrayList<IntlFlightSegmentListViewModel>> entry : intFlightInforItemListMap.entrySet()) {
            ArrayList<IntlFlightSegmentListViewModel> itemList = entry.getValue();
            if (itemList != null) {
                int areaItemCount = 0;
                for (int i = 0; i < itemList.size(); i++) {
                    IntlFlightSegmentListViewModel itemModel = itemList.get(i);
                    if (!(itemModel.recommendType != FlightIntlRecommendType.Null || itemModel.isSectionHead || itemModel.isExpandDropModel)) {
                        areaItemCount++;
                    }
                }
                normalItemCount += areaItemCount;
            }
        }
        return normalItemCount;
    }

    /**
     * Adds at most one section head per area. The head is built from category-4 notes (title and
     * content) and category-6 notes (image URL) whose noteType equals the area type, and later
     * matching notes overwrite earlier ones. Nothing is added when the map or the notes are empty,
     * or when all three fields stay empty. Areas are visited in ascending key order through a
     * TreeMap copy, but the lists are the map's own and are changed in place.
     */
    private void insertSectionHeads(Map<Long, ArrayList<IntlFlightSegmentListViewModel>> intFlightInforItemListMap, ArrayList<FlinghtListIntlNewNoteInformationModel> noteNewList) {
        if (intFlightInforItemListMap != null && intFlightInforItemListMap.size() > 0 && noteNewList != null && noteNewList.size() > 0) {
            for (Map.Entry<Long, ArrayList<IntlFlightSegmentListViewModel>> entry : new TreeMap<>(intFlightInforItemListMap).entrySet()) {
                long areaType = entry.getKey().longValue();
                ArrayList<IntlFlightSegmentListViewModel> itemList = entry.getValue();
                // skip leading recommend items; an area that already starts with a section head gets none
                int i = 0;
                while (i < itemList.size() && !itemList.get(i).isSectionHead && itemList.get(i).recommendType != FlightIntlRecommendType.Null) {
                    i++;
                }
                // An area that already has a head keeps it, so running this again on the same map
                // does not add a second head.
                if (i < itemList.size() && itemList.get(i).isSectionHead) {
                    continue;
                }
                String headTitle = "";
                String headContent = "";
                String headImageURL = "";
                for (FlinghtListIntlNewNoteInformationModel noteInformationModel : noteNewList) {
                    if (noteInformationModel.noteCategory == 4) {
                        for (FlightListIntlNoteDetailInformationModel noteDetailInformationModel : noteInformationModel.noteDetailList) {
                            if (areaType == noteDetailInformationModel.noteType && (!StringUtil.emptyOrNull(noteDetailInformationModel.noteTitle) || !StringUtil.emptyOrNull(noteDetailInformationModel.noteContent))) {
                                headTitle = noteDetailInformationModel.noteTitle;
                                headContent = noteDetailInformationModel.noteContent;
                            }
                        }
                    }
                    if (noteInformationModel.noteCategory == 6) {
                        for (FlightListIntlNoteDetailInformationModel imageNoteDetail : noteInformationModel.noteDetailList) {
                            if (areaType == imageNoteDetail.noteType && !StringUtil.emptyOrNull(imageNoteDetail.noteContent)) {
                                headImageURL = imageNoteDetail.noteContent;
                            }
                        }
                    }
                }
                if (!StringUtil.emptyOrNull(headTitle) || !StringUtil.emptyOrNull(headContent) || !StringUtil.emptyOrNull(headImageURL)) {
                    IntlFlightSegmentListViewModel headItemModel = new IntlFlightSegmentListViewModel();
                    headItemModel.isSectionHead = true;
                    headItemModel.sectionHeadTitle = headTitle;
                    headItemModel.sectionHeadContent = headContent;
                    headItemModel.sectionHeadImageURL = headImageURL;
                    headItemModel.areaType = areaType;
                    // The head goes in at index i, which is after any leading recommend items and
                    // before the first flight of the area.
                    itemList.add(i, headItemModel);
                }
            }
        }
    }

    /**
     * Turns each product group into a list view model carrying the bean's tax and passenger
     * settings, then chooses which airline code to display and which operating airline to name.
     * After the groups, the response's notes update bean fields: the near-Hong-Kong texts, the
     * dialog, expand rows, tFJson and bottom load info. An other-airport item may be appended
     * last. Only the new items are returned; merging with earlier pages happens in the caller.
     */
    public ArrayList<IntlFlightSegmentListViewModel> writeDataFromResponseToCacheBean(IntlFlightListSearchV2Response response, IntFlightListBaseCacheBean cacheBean) {
        ArrayList<IntlFlightSegmentListViewModel> segmentViewModelList = new ArrayList<>();
        // Declared outside the loop, but read only for a group whose own flight list has just set
        // hasShare.
        String firstShareAirline = "";
        for (int i = 0; i < response.productGroupList.size(); i++) {
            FlightProductGroupInformationModel productGroupInformationModel = response.productGroupList.get(i);
            IntlFlightSegmentListViewModel segmentViewModel = new IntlFlightSegmentListViewModel();
            segmentViewModel.isIncludeTax = cacheBean.isIncludeTax;
            segmentViewModel.intlTicketType = cacheBean.intlTicketType;
            segmentViewModel.adultTicketCount = cacheBean.adultTicketsCount;
            segmentViewModel.childTicketCount = cacheBean.childTicketsCount;
            segmentViewModel.babyTicketCount = cacheBean.babyTicketsCount;
            segmentViewModel.setViewModelFromServiceModel(productGroupInformationModel);
            // With an airline filter active, actualAirlineCode becomes the first code in
            // actualAirlineCodeList that is also selected, unless the view model already has one.
            // The displayed code is the first item airline when there is no primary airline code;
            // otherwise it is the first item airline that is selected. For example, items [A1, A2]
            // with only A2 selected and a primary code display A2.
            if (!cacheBean.intFlightFilterModel.selectAirlineList.isEmpty()) {
                for (String airlineCode : segmentViewModel.actualAirlineCodeList) {
                    if (!StringUtil.emptyOrNull(segmentViewModel.actualAirlineCode)) {
                        break;
                    }
                    for (FlightFilterSimpleDataModel model : cacheBean.intFlightFilterModel.selectAirlineList) {
                        if (airlineCode.equals(model.dataValue)) {
                            segmentViewModel.actualAirlineCode = airlineCode;
                            break;
                        }
                    }
                }
                if (StringUtil.emptyOrNull(segmentViewModel.primaryAirlineCode)) {
                    segmentViewModel.displayAirlineCode = segmentViewModel.itemAirlineList.get(0);
                } else {
                    for (String itemAirlineCode : segmentViewModel.itemAirlineList) {
                        if (!StringUtil.emptyOrNull(segmentViewModel.displayAirlineCode)) {
                            break;
                        }
                        for (FlightFilterSimpleDataModel selectedAirline : cacheBean.intFlightFilterModel.selectAirlineList) {
                            if (itemAirlineCode.equals(selectedAirline.dataValue)) {
                                segmentViewModel.displayAirlineCode = selectedAirline.dataValue;
                                break;
                            }
                        }
                    }
                }
            } else {
                segmentViewModel.displayAirlineCode = segmentViewModel.itemAirlineList.get(0);
            }
            // If no selected airline matched, the first item airline is displayed.
            if (StringUtil.emptyOrNull(segmentViewModel.displayAirlineCode)) {
                segmentViewModel.displayAirlineCode = segmentViewModel.itemAirlineList.get(0);
            }
            // If the operating airline is the displayed one, it is cleared so that it is not named
            // twice.
            if (segmentViewModel.displayAirlineCode.equals(segmentViewModel.actualAirlineCode)) {
                segmentViewModel.actualAirlineCode = "";
            }
            // Looks up the logo and short name in the response's airline list for both the
            // displayed and the operating airline.
            Iterator<FlightIntlAirLineCodeInformationModel> airlineIterator = response.airLineList.iterator();
            while (airlineIterator.hasNext()) {
                FlightIntlAirLineCodeInformationModel airlineCodeInformationModel = airlineIterator.next();
                if (segmentViewModel.displayAirlineCode.equals(airlineCodeInformationModel.airLineCode)) {
                    segmentViewModel.airlineLogoUrl = airlineCodeInformationModel.airlineLogoUrl;
                    segmentViewModel.airline4Display = airlineCodeInformationModel.airlineShortName;
                }
                if (segmentViewModel.actualAirlineCode.equals(airlineCodeInformationModel.airLineCode)) {
                    segmentViewModel.actualLogoUrl = airlineCodeInformationModel.airlineLogoUrl;
                    segmentViewModel.actualAirlineName = airlineCodeInformationModel.airlineShortName;
                }
            }
            // The first flight in the group with an operating airline code marks the group as
            // shared and records that flight's airlineCode. It also sets filterBoatFlag when that
            // flight's flag has bit 16.
            boolean hasShare = false;
            for (FlightIntlSegmentListInformationModel intlFlightSegmentListInformationModel : productGroupInformationModel.flightList) {
                if (!StringUtil.emptyOrNull(intlFlightSegmentListInformationModel.basicInfoModel.actualAirlineCode)) {
                    if ((intlFlightSegmentListInformationModel.flag & 16) == 16) {
                        segmentViewModel.filterBoatFlag = true;
                    }
                    hasShare = true;
                    firstShareAirline = intlFlightSegmentListInformationModel.basicInfoModel.airlineCode;
                    break;
                }
            }
            // Picks the suffix for airline4Display. A single flight or single airline gets the
            // bracketed suffix only when shared. A shared group with several flights gets one of
            // two suffix orders, depending on whether the first shared flight's airline is the
            // displayed one. An unshared group with a primary airline code gets a suffix starting
            // with '...'.
            if (productGroupInformationModel.flightList.size() == 1 || segmentViewModel.itemAirlineList.size() == 1) {
                segmentViewModel.airline4Display = segmentViewModel.airline4Display + (hasShare ? "(\u5171\u4eab)" : "");
            } else if (hasShare) {
                if (StringUtil.equals(firstShareAirline, segmentViewModel.displayAirlineCode)) {
                    segmentViewModel.airline4Display += "(\u5171\u4eab)...\u7b49";
                } else {
                    segmentViewModel.airline4Display += "...(\u5171\u4eab)\u7b49";
                }
            } else if (!StringUtil.emptyOrNull(segmentViewModel.primaryAirlineCode)) {
                segmentViewModel.airline4Display += "...\u7b49";
            }
            segmentViewModel.areaType = productGroupInformationModel.areaType;
            segmentViewModelList.add(segmentViewModel);
        }
        // Note categories: 1 flags other-airport info when any noteType is from 1 to 6; 2 fills
        // the near-Hong-Kong icon, summary and description key for noteType 1 to 3; 7 sets the
        // dialog content, title and, from flag bit 8, whether it has two buttons; 8 builds expand
        // rows; 9 stores tFJson and 10 stores bottom load info. For categories 7, 9 and 10, the
        // last detail wins.
        boolean hasOtherAirportInfo = false;
        for (FlinghtListIntlNewNoteInformationModel noteInformationModel : response.noteNewList) {
            switch (noteInformationModel.noteCategory) {
                case 1:
                    for (FlightListIntlNoteDetailInformationModel flightListIntlNoteDetailInformationModel : noteInformationModel.noteDetailList) {
                        if (flightListIntlNoteDetailInformationModel.noteType >= 1 && flightListIntlNoteDetailInformationModel.noteType <= 6) {
                            hasOtherAirportInfo = true;
                        }
                    }
                    break;
                case 2:
                    for (FlightListIntlNoteDetailInformationModel hongKongNoteDetail : noteInformationModel.noteDetailList) {
                        switch (hongKongNoteDetail.noteType) {
                            case 1:
                                cacheBean.nearByHongKongModel.nearByHongKongIcon = hongKongNoteDetail.noteContent;
                                break;
                            case 2:
                                cacheBean.nearByHongKongModel.nearByHongKongSummary = hongKongNoteDetail.noteContent;
                                break;
                            case 3:
                                cacheBean.nearByHongKongModel.nearByHongKongDescKey = hongKongNoteDetail.noteContent;
                                break;
                        }
                    }
                    continue;
                case 7:
                    for (FlightListIntlNoteDetailInformationModel dialogNoteDetail : noteInformationModel.noteDetailList) {
                        cacheBean.dialogModel.setDialogContent(dialogNoteDetail.noteContent);
                        cacheBean.dialogModel.setDialogTitle(dialogNoteDetail.noteTitle);
                        cacheBean.dialogModel.setHasTwoButton((8 & dialogNoteDetail.flag) == 8);
                    }
                    continue;
                case 8:
                    // For each expand row, noteTitle is the expand label, a fixed string is the
                    // collapse label, and noteContent parsed as an int is showCount. Rows with a
                    // count of 0 or less are not stored, and rows are keyed by noteType.
                    for (FlightListIntlNoteDetailInformationModel expandNoteDetail : noteInformationModel.noteDetailList) {
                        IntlFlightExpandDropListModel expandDropListModel = new IntlFlightExpandDropListModel();
                        expandDropListModel.expandListStr = expandNoteDetail.noteTitle;
                        expandDropListModel.dropListStr = "\u6536\u8d77";
                        expandDropListModel.showCount = StringUtil.toInt(expandNoteDetail.noteContent);
                        if (expandDropListModel.showCount > 0) {
                            cacheBean.expandDropListModelMap.put((long) expandNoteDetail.noteType, expandDropListModel);
                        }
                    }
                    continue;
                case 9:
                    for (FlightListIntlNoteDetailInformationModel tfNoteDetail : noteInformationModel.noteDetailList) {
                        cacheBean.tFJson = tfNoteDetail.noteContent;
                    }
                    continue;
                case 10:
                    for (FlightListIntlNoteDetailInformationModel bottomLoadNoteDetail : noteInformationModel.noteDetailList) {
                        cacheBean.intlFlightListBottomLoadInfo = bottomLoadNoteDetail.noteContent;
                    }
                    continue;
                default:
                    continue;
            }
        }
        // The other-airport item goes after all product items.
        IntlFlightSegmentListViewModel otherAirportModel = createOtherAirportModel(cacheBean, response.noteNewList, hasOtherAirportInfo);
        if (otherAirportModel != null) {
            segmentViewModelList.add(otherAirportModel);
        }
        return segmentViewModelList;
    }

    /**
     * Builds the other-airport entry from category-1 notes, mapping noteType 1 to 6 to name,
     * count, price, price info, check and distance. The first parameter is the cache bean. Its
     * hasOtherAirport flag is reset first and set again only when an entry is built, which
     * requires both that the search is not a filter or sort operation and that other-airport info
     * exists. Otherwise this returns null.
     */
    private IntlFlightSegmentListViewModel createOtherAirportModel(IntFlightListBaseCacheBean response, ArrayList<FlinghtListIntlNewNoteInformationModel> noteNewList, boolean hasOtherAirportInfo) {
        response.hasOtherAirport = false;
        IntlFlightSegmentListViewModel otherAirportModel = null;
        if (!response.filterOrSortOperate && hasOtherAirportInfo) {
            otherAirportModel = new IntlFlightSegmentListViewModel();
            otherAirportModel.hasOtherAirport = true;
            response.hasOtherAirport = true;
            for (FlinghtListIntlNewNoteInformationModel noteInformationModel : noteNewList) {
                if (noteInformationModel.noteCategory == 1) {
                    for (FlightListIntlNoteDetailInformationModel flightListIntlNoteDetailInformationModel : noteInformationModel.noteDetailList) {
                        switch (flightListIntlNoteDetailInformationModel.noteType) {
                            case 1:
                                otherAirportModel.otherAirportName = flightListIntlNoteDetailInformationModel.noteContent;
                                continue;
                            case 2:
                                otherAirportModel.otherAirportCount = flightListIntlNoteDetailInformationModel.noteContent;
                                continue;
                            case 3:
                                otherAirportModel.otherAirportPrice = flightListIntlNoteDetailInformationModel.noteContent;
                                continue;
                            case 4:
                                otherAirportModel.otherAirportPriceInfo = flightListIntlNoteDetailInformationModel.noteContent;
                                continue;
                            case 5:
                                otherAirportModel.otherAirportCheck = flightListIntlNoteDetailInformationModel.noteContent;
                                continue;
                            case 6:
                                otherAirportModel.otherAirportDistance = flightListIntlNoteDetailInformationModel.noteContent;
                                continue;
                        }
                    }
                }
            }
            // Area type -1 puts the entry ahead of every area with a larger key whenever the
            // grouped map is read through a TreeMap.
            otherAirportModel.areaType = -1;
        }
        return otherAirportModel;
    }

    /**
     * Groups items by areaType into a HashMap, keeping each area's items in input order. The map
     * has no key order, so callers that need ascending areas copy it into a TreeMap.
     */
    private Map<Long, ArrayList<IntlFlightSegmentListViewModel>> groupByAreaType(ArrayList<IntlFlightSegmentListViewModel> intlFlightSegmentListViewModelList) {
        Map<Long, ArrayList<IntlFlightSegmentListViewModel>> intFlightInforItemListMap = new HashMap<>();
        Iterator<IntlFlightSegmentListViewModel> it = intlFlightSegmentListViewModelList.iterator();
        while (it.hasNext()) {
            IntlFlightSegmentListViewModel segmentListViewModel = it.next();
            if (!intFlightInforItemListMap.containsKey(Long.valueOf(segmentListViewModel.areaType))) {
                ArrayList<IntlFlightSegmentListViewModel> itemList = new ArrayList<>();
                itemList.add(segmentListViewModel);
                intFlightInforItemListMap.put(Long.valueOf(segmentListViewModel.areaType), itemList);
            } else {
                ArrayList<IntlFlightSegmentListViewModel> areaItemList = intFlightInforItemListMap.get(Long.valueOf(segmentListViewModel.areaType));
                if (areaItemList != null) {
                    areaItemList.add(segmentListViewModel);
                }
            }
        }
        return intFlightInforItemListMap;
    }

    /**
     * Converts the UI segments into request segments numbered from 1 by list position. Each
     * carries the depart and arrive city codes and the depart date formatted with DateUtil format
     * code 6.
     */
    public ArrayList<FlightSearchSegmentInformationModel> getRequestSegmentList(ArrayList<MulityFlightSegmentViewModel> segmentList) {
        ArrayList<FlightSearchSegmentInformationModel> requestSegmentList = new ArrayList<>();
        Iterator<MulityFlightSegmentViewModel> it = segmentList.iterator();
        while (it.hasNext()) {
            MulityFlightSegmentViewModel segment = it.next();
            FlightSearchSegmentInformationModel searchSegmentInforModel = new FlightSearchSegmentInformationModel();
            searchSegmentInforModel.segmentNo = segmentList.indexOf(segment) + 1;
            searchSegmentInforModel.departCityNewCode = segment.departCity.cityModel.cityCode;
            searchSegmentInforModel.arriveCityNewCode = segment.arriveCity.cityModel.cityCode;
            searchSegmentInforModel.departDate = DateUtil.CalendarStrBySimpleDateFormat(segment.departDate, 6);
            requestSegmentList.add(searchSegmentInforModel);
        }
        return requestSegmentList;
    }

    /**
     * Builds recommendation view models and sorts them into three groups, keyed 1, 2 and 3 by
     * recommendAreaType. Other area types, and items whose type stays Null, are dropped. Returns
     * null for a null or empty plan list.
     */
    public SparseArray<List> sortDiffRecommendTypeItemModel(ArrayList<FlightRecommendPlanItemInformationModel> lastRecommendPlanList) {
        if (lastRecommendPlanList == null || lastRecommendPlanList.size() == 0) {
            return null;
        }
        SparseArray<List> typedList = new SparseArray<>();
        List<IntlFlightSegmentListViewModel> commonNearLineList = new ArrayList<>();
        List<IntlFlightSegmentListViewModel> hongKongNearByList = new ArrayList<>();
        List<IntlFlightSegmentListViewModel> flightPublicList = new ArrayList<>();
        Iterator<FlightRecommendPlanItemInformationModel> it = lastRecommendPlanList.iterator();
        while (it.hasNext()) {
            FlightRecommendPlanItemInformationModel planItemInformationModel = it.next();
            IntlFlightSegmentListViewModel itemModel = getRecommendItemModelByType(planItemInformationModel.recommendAreaType, planItemInformationModel.recommendType, planItemInformationModel.planDetailList);
            if (itemModel.recommendType != FlightIntlRecommendType.Null) {
                switch (planItemInformationModel.recommendAreaType) {
                    case 1:
                        commonNearLineList.add(itemModel);
                        break;
                    case 2:
                        hongKongNearByList.add(itemModel);
                        break;
                    case 3:
                        flightPublicList.add(itemModel);
                        break;
                }
            }
        }
        // All three keys are always stored, even with empty lists, because the later loops read
        // keys 1 through size() without null checks.
        typedList.put(1, commonNearLineList);
        typedList.put(2, hongKongNearByList);
        typedList.put(3, flightPublicList);
        return dealMultiCommonNearLine(typedList);
    }

    /**
     * In each group, two or more CommonNearBy items are merged into one MultiCommonNearBy item
     * holding their near-line models, and the single ones are then removed. Groups are read by
     * keys 1 to size(), so the keys must run consecutively from 1. For example, [Hong Kong item,
     * near-by A, near-by B] records index 1, inserts the merged item there, then removes A and B,
     * leaving [Hong Kong item, merged]. A lone CommonNearBy item is left unchanged.
     */
    public SparseArray<List> dealMultiCommonNearLine(SparseArray<List> stateItemTypeList) {
        for (int i = 1; i < stateItemTypeList.size() + 1; i++) {
            List<IntlFlightNearLineModel> multiNearByModelList = new ArrayList<>();
            List itemList = stateItemTypeList.get(i);
            int commonNearLineTempIdx = 0;
            for (int j = 0; j < itemList.size(); j++) {
                IntlFlightSegmentListViewModel item = (IntlFlightSegmentListViewModel) itemList.get(j);
                if (item.recommendType == FlightIntlRecommendType.CommonNearBy) {
                    if (commonNearLineTempIdx == 0) {
                        commonNearLineTempIdx = j;
                    }
                    multiNearByModelList.add(item.flightNearLineModel);
                }
            }
            if (multiNearByModelList.size() > 1) {
                IntlFlightSegmentListViewModel commonNearLineModel = new IntlFlightSegmentListViewModel();
                commonNearLineModel.recommendType = FlightIntlRecommendType.MultiCommonNearBy;
                commonNearLineModel.multiFlightNearLineModel = multiNearByModelList;
                itemList.add(commonNearLineTempIdx, commonNearLineModel);
                Iterator iter = itemList.iterator();
                while (iter.hasNext()) {
                    if (((IntlFlightSegmentListViewModel) iter.next()).recommendType == FlightIntlRecommendType.CommonNearBy) {
                        iter.remove();
                    }
                }
            }
        }
        return stateItemTypeList;
    }

    /**
     * Creates one recommendation view model from a plan. flightNums gets the area type plus the
     * absolute value of a random long, as text. Type 1 builds a near-line model, type 2 a Hong
     * Kong pass model and type 3 a flight-train model. Type 5 clears flightNums and becomes
     * OtherDateNearBy only when the built model has round-trip info. That case fails otherwise,
     * and any other type also leaves recommendType at the view model's default.
     */
    public IntlFlightSegmentListViewModel getRecommendItemModelByType(int areaType, int rmdType, List<FlightRecommendPlanDetailInformationModel> planDetailInformationModelList) {
        IntlFlightSegmentListViewModel recommendItemViewModel = new IntlFlightSegmentListViewModel();
        recommendItemViewModel.flightNums = "" + (areaType + Math.abs(new Random().nextLong()));
        switch (rmdType) {
            case 1:
                recommendItemViewModel.recommendType = FlightIntlRecommendType.CommonNearBy;
                recommendItemViewModel.flightNearLineModel = new IntlFlightNearLineModel(areaType, planDetailInformationModelList);
                break;
            case 2:
                recommendItemViewModel.recommendType = FlightIntlRecommendType.HongKongNearBy;
                recommendItemViewModel.passHKRecommendModel = new IntlFlightPassHKRecommendModel(areaType, planDetailInformationModelList);
                break;
            case 3:
                recommendItemViewModel.recommendType = FlightIntlRecommendType.FlightTrainRecommend;
                recommendItemViewModel.flightTrainRecommendModel = new IntlFlightTrainRecommendModel(areaType, planDetailInformationModelList);
                break;
            case 5:
                recommendItemViewModel.flightNums = "";
                IntFlightDirectFliRecommendModel directFliRecommendModel = new IntFlightDirectFliRecommendModel(areaType, planDetailInformationModelList);
                if (directFliRecommendModel.roundTripInfo.size() > 0) {
                    recommendItemViewModel.recommendType = FlightIntlRecommendType.OtherDateNearBy;
                    recommendItemViewModel.directFlightRecommendModel = directFliRecommendModel;
                    break;
                }
                break;
        }
        return recommendItemViewModel;
    }

    /**
     * Inserts recommendation groups into the flattened normal list, then regroups it by area.
     * Group 1 goes at the first configured position, group 2 at the second, and group 3 at the
     * end. Positions count normal rows from 1, so each one is shifted by the section heads and
     * recommend rows already before it. For example, first position 3 with one head in the first
     * two rows gives index 2 + 1 = 3. A group whose position lies past the end of the list is not
     * inserted.
     */
    public void insertRecommendItems(IntFlightListBaseCacheBean cacheBean, SparseArray<List> stateItemTypeList) {
        if (stateItemTypeList != null) {
            int itemCount = 0;
            for (int i = 1; i <= stateItemTypeList.size(); i++) {
                itemCount += stateItemTypeList.get(i).size();
            }
            // When every group is empty, the grouped map is left as it is.
            if (itemCount != 0) {
                FlightIntlListRmdConfigModel.updatePosition();
                // Flattening through a TreeMap orders rows by ascending area type, the same order
                // getAreaTypeFromPosition walks.
                Map<Long, ArrayList<IntlFlightSegmentListViewModel>> sortedHashMap = new TreeMap<>(cacheBean.intFlightInforItemListMap);
                ArrayList<IntlFlightSegmentListViewModel> currentNormalItems = new ArrayList<>();
                for (Map.Entry<Long, ArrayList<IntlFlightSegmentListViewModel>> entry : sortedHashMap.entrySet()) {
                    currentNormalItems.addAll(entry.getValue());
                }
                for (int groupNo = 1; groupNo <= stateItemTypeList.size(); groupNo++) {
                    List rmdItems = stateItemTypeList.get(groupNo);
                    if (rmdItems.size() > 0) {
                        long rmdAreaType = 0;
                        if (groupNo == 1) {
                            int insertPosition = (FlightIntlListRmdConfigModel.firstRecommendPosition - 1) + countRecommendItemsBefore(currentNormalItems, FlightIntlListRmdConfigModel.firstRecommendPosition - 1);
                            rmdAreaType = getAreaTypeFromPosition(sortedHashMap, FlightIntlListRmdConfigModel.firstRecommendPosition);
                            if (insertPosition <= currentNormalItems.size()) {
                                currentNormalItems.addAll(insertPosition, rmdItems);
                            }
                        } else if (groupNo == 2) {
                            int insertPosition2 = (FlightIntlListRmdConfigModel.secondRecommendPosition - 1) + countRecommendItemsBefore(currentNormalItems, FlightIntlListRmdConfigModel.secondRecommendPosition - 1);
                            rmdAreaType = getAreaTypeFromPosition(sortedHashMap, FlightIntlListRmdConfigModel.secondRecommendPosition);
                            if (insertPosition2 <= currentNormalItems.size()) {
                                currentNormalItems.addAll(insertPosition2, rmdItems);
                            }
                        } else if (groupNo == 3) {
                            currentNormalItems.addAll(rmdItems);
                        }
                        Iterator<IntlFlightSegmentListViewModel> it = rmdItems.iterator();
                        while (it.hasNext()) {
                            // Each item in the group takes the area type found for its position,
                            // or 0 for group 3, so the regrouping files it into that area's list.
                            it.next().areaType = rmdAreaType;
                        }
                    }
                }
                cacheBean.intFlightInforItemListMap = groupByAreaType(currentNormalItems);
            }
        }
    }

    /**
     * Counts section heads and recommend items among the first targetPosition entries.
     * A targetPosition beyond the list size counts the whole list.
     */
    private int countRecommendItemsBefore(ArrayList<IntlFlightSegmentListViewModel> currentNormalItems, int targetPosition) {
        int recommendCount = 0;
        // A null or empty list, or a non-positive position, counts 0. For example, targetPosition
        // 2 over [head, flight, flight] counts 1.
        if (currentNormalItems == null || currentNormalItems.size() == 0 || targetPosition <= 0) {
            return 0;
        }
        for (int i = 0; i < targetPosition && i < currentNormalItems.size(); i++) {
            IntlFlightSegmentListViewModel segmentListViewModel = currentNormalItems.get(i);
            if (segmentListViewModel.isSectionHead || segmentListViewModel.recommendType != FlightIntlRecommendType.Null) {
                recommendCount++;
            }
        }
        return recommendCount;
    }

    /**
     * Finds the area type that holds a given 1-based row position by walking the areas in
     * ascending key order and summing their sizes. It stops at the first area where the rows
     * before it, plus its own size, plus 1 reach the target. For example, with areas {1: 3 rows,
     * 2: 5 rows} and target 5, area 1 gives 3 + 0 + 1 = 4 < 5, while area 2 gives 5 + 3 + 1 = 9 ≥
     * 5, so 2 is returned. A target past every area returns the last key, and an empty map returns
     * 0.
     */
    public long getAreaTypeFromPosition(Map<Long, ArrayList<IntlFlightSegmentListViewModel>> intFlightInforItemListMap, int targetPosition) {
        TreeMap<Long, Integer> areaTypeAndItemCountMap = new TreeMap<>();
        for (Map.Entry<Long, ArrayList<IntlFlightSegmentListViewModel>> listEntry : intFlightInforItemListMap.entrySet()) {
            areaTypeAndItemCountMap.put(listEntry.getKey(), Integer.valueOf(listEntry.getValue().size()));
        }
        long targetAreaType = 0;
        int countItems = 0;
        Iterator<Map.Entry<Long, Integer>> it = areaTypeAndItemCountMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, Integer> entry = it.next();
            int areaItemCount = entry.getValue().intValue();
            targetAreaType = entry.getKey().longValue();
            if (areaItemCount + countItems + 1 >= targetPosition) {
                break;
            }
            countItems = areaItemCount + countItems;
        }
        return targetAreaType;
    }
}
