/*
 * Builds international flight-list search requests from the state held in an
 * IntFlightListBaseCacheBean, sends them, and writes each successful response back into that same
 * cache bean. A search normally runs from sendIntlFlightSearchPrivate to sendSearchV2Request,
 * whose success callback calls processVoiceInquireResultWithRequestBean. That method calls
 * writeDataFromResponseToCacheBean and then refreshItemListWithRecommend, which groups rows by
 * area, inserts recommendation rows and section headers, and finally calls setListViewItem.
 * sendSearchV3Request is a second send path whose callbacks only record the pre-search outcome and
 * logs. Values the server returns, such as the message token, transaction number and saved class
 * filter, are fed into the next request, so request building and response handling depend on each
 * other through the cache bean.
 */
package ctrip.android.flight.sender.intl;

import android.util.SparseArray;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.business.common.model.QueryParameterModel;
import ctrip.android.flight.business.enumclass.BasicDirectionTypeEnum;
import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.FlightIntlOperateSource;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.enumclass.IntlFlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.IntlFlightListSearchV2Request;
import ctrip.android.flight.business.global.IntlFlightListSearchV2Response;
import ctrip.android.flight.business.global.IntlFlightListSearchV3Request;
import ctrip.android.flight.business.global.IntlFlightListSearchV3Response;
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
import ctrip.android.flight.business.global.model.FlightSearchSegmentInformationShortModel;
import ctrip.android.flight.business.global.model.FlinghtListIntlNewNoteInformationModel;
import ctrip.android.flight.business.global.model.IntlFlightFilterParamterInformationModel;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.model.common.FlightPreSearchResultModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.intl.FlightIntlListRmdConfigModel;
import ctrip.android.flight.model.intl.FlightIntlRecommendType;
import ctrip.android.flight.sender.global.model.IntFlightDirectFliRecommendModel;
import ctrip.android.flight.sender.global.model.IntlFlightExpandDropListModel;
import ctrip.android.flight.model.intl.IntlFlightNearLineModel;
import ctrip.android.flight.model.intl.IntlFlightPassHKRecommendModel;
import ctrip.android.flight.model.intl.IntlFlightSegmentListViewModel;
import ctrip.android.flight.util.CommFlightUtil;
import ctrip.android.flight.util.FlightIntlUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.util.FlightRNToNativeUtil;
import ctrip.android.flight.view.common.util.FlightABTestCache;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightABTestUtilServer;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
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

/**
 * The class declares no instance fields, so one instance can serve every search. All per-search
 * state travels in the cache bean passed to each method. The protected constructor lets subclasses
 * extend the class while callers outside it use getInstance.
 */
public class IntFlightListBaseSender extends Sender {
    protected IntFlightListBaseSender() {
    }

    public static final String LAST_INTL_FLIGHT_LIST_SEARCH_MODE = "lastIntlFlightListSearchType";
    public static final String LAST_INTL_FLIGHT_LIST_PRICE_DISPLAY_MODE = "lastIntlFlightListPriceDisplayType";
    public static final String INTL_FLIGHT_LIST_CACHEBEAN = "intlFlightListCacheBean";

    private static IntFlightListBaseSender sInstance = null;

    /**
     * Creates the shared instance lazily on the first call. Every later call returns that same
     * object.
     */
    public static IntFlightListBaseSender getInstance() {
        if (sInstance == null) {
            sInstance = new IntFlightListBaseSender();
        }
        return sInstance;
    }


    /**
     * Drops the first five characters of responseString, splits the rest on ";" and reads each
     * part as "id|name". For example, "abcdeP1|One;P2|Two" appends the 不限 placeholder (id "-1",
     * empty value) and then P1/One and P2/Two, each with its id copied into dataValue. targetList
     * is appended to, not cleared, so the caller must clear it first.
     */
    protected static void parseFilterDataList(String responseString, ArrayList<FlightFilterSimpleDataModel> targetList) {
        // A string of five characters or fewer adds nothing at all, not even the placeholder.
        if (responseString.length() > 5) {
            String inputStr = responseString.substring(5);
            String[] tempArray = inputStr.split(";");
            String[] actualArray;
            // String.split on a non-empty string always returns at least one element. The
            // placeholder is therefore added whenever the length check passes, even if every entry
            // is later skipped for an empty id.
            if (tempArray.length > 0) {
                FlightFilterSimpleDataModel defaultModel = new FlightFilterSimpleDataModel();
                defaultModel.dataID = "-1";
                defaultModel.dataName = "不限";
                defaultModel.dataValue = "";
                targetList.add(defaultModel);
            }
            for (int index = 0; index < tempArray.length; index++) {
                String itemString = tempArray[index];
                actualArray = itemString.split("\\|");
                // A part with no "|" gets an empty name. A part with an empty id, such as the one
                // between ";;", is skipped.
                String dataIdTemp = "";
                String dataNameTemp = "";
                if (actualArray != null && actualArray.length > 0) {
                    dataIdTemp = actualArray[0];
                }
                if (actualArray != null && actualArray.length > 1) {
                    dataNameTemp = actualArray[1];
                }
                if (!StringUtil.emptyOrNull(dataIdTemp)) {
                    FlightFilterSimpleDataModel model = new FlightFilterSimpleDataModel();
                    model.dataName = dataNameTemp;
                    model.dataID = dataIdTemp;
                    // dataValue mirrors the id, so the selected filter entry can be sent back
                    // unchanged as a request value.
                    model.dataValue = model.dataID;
                    targetList.add(model);
                }
            }
        }
    }

    /**
     * Convenience overload that reads the sort type, segments, filter and trip type from the cache
     * bean. The segment number it passes is 1-based: currentSegmentIndex 0 is sent as segment 1.
     */
    public void sendIntlFlightSearchPrivate(IntFlightListBaseCacheBean cacheBean, SenderResultModel senderResultModel, int operateSource, String tokenNumber, FlightPreSearchResultModel preSearchResultModel) {
        String productId = "";
        // Takes the product id of the last pre-selected segment. With no pre-selected segments it
        // stays "".
        if (cacheBean.selectPreSegmentList.size() > 0) {
            productId = cacheBean.selectPreSegmentList.get(cacheBean.selectPreSegmentList.size() - 1).productID;
        }
        sendIntlFlightSearchPrivate(cacheBean, cacheBean.flightSortType, cacheBean.segmentList, cacheBean.currentSegmentIndex + 1, cacheBean.intFlightFilterModel, cacheBean.tripType, productId, senderResultModel, operateSource, tokenNumber, preSearchResultModel);

    }

    /**
     * Fills an IntlFlightListSearchV2Request from the arguments, the filter model and the cache
     * bean, and then hands it to sendSearchV2Request. Each filter dimension becomes one
     * FlightItemSettingModel in queryParamList, tagged by a numeric itemType. Some types are
     * always sent, some only when a value is present, and the selected-airline type repeats once
     * per airline.
     */
    public void sendIntlFlightSearchPrivate(IntFlightListBaseCacheBean cacheBean, IntlFlightSortTypeEnum sortTypeEnum, ArrayList<MulityFlightSegmentViewModel> segmentList, int tripSegmentNo, FlightFilterModel intFlightFilterModel, TripTypeEnum tripType, String productID, SenderResultModel senderResultModel, int operateSource, String tokenNumber, FlightPreSearchResultModel preSearchResultModel) {
        IntlFlightListSearchV2Request intlFlightListSearchRequest = new IntlFlightListSearchV2Request();

        // The trip type is mapped across enums by its numeric value, so both enums must share the
        // same numbering.
        intlFlightListSearchRequest.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(tripType.getValue(), FlightTripTypeEnum.class);
        intlFlightListSearchRequest.tripSegmentNo = tripSegmentNo;
        intlFlightListSearchRequest.segmentList = getRequestSegmentList(segmentList);
        intlFlightListSearchRequest.paramJsonStr = cacheBean.selectJsonParamString;
        intlFlightListSearchRequest.productID = productID;

        // A passenger entry is added only for a count above zero. Two adults, no children and one
        // baby give two entries: Adult×2 and Baby×1.
        if (cacheBean.adultTicketsCount > 0) {
            FlightIntlPassengerInformationModel passengerModel = new FlightIntlPassengerInformationModel();
            passengerModel.passengerType = BasicPassengerTypeEnum.Adult;
            passengerModel.passengerCount = cacheBean.adultTicketsCount;
            intlFlightListSearchRequest.passengerList.add(passengerModel);
        }
        if (cacheBean.childTicketsCount > 0) {
            FlightIntlPassengerInformationModel passengerModel = new FlightIntlPassengerInformationModel();
            passengerModel.passengerType = BasicPassengerTypeEnum.Child;
            passengerModel.passengerCount = cacheBean.childTicketsCount;
            intlFlightListSearchRequest.passengerList.add(passengerModel);
        }
        if (cacheBean.babyTicketsCount > 0) {
            FlightIntlPassengerInformationModel passengerModel = new FlightIntlPassengerInformationModel();
            passengerModel.passengerType = BasicPassengerTypeEnum.Baby;
            passengerModel.passengerCount = cacheBean.babyTicketsCount;
            intlFlightListSearchRequest.passengerList.add(passengerModel);
        }

        // YS is the default seat grade. It is replaced only when the class filter holds a
        // non-empty value other than "-1", and then the same value is also sent as item type 6.
        intlFlightListSearchRequest.seatGrade = FlightClassGradeEnum.YS;
        if (intFlightFilterModel != null && !StringUtil.emptyOrNull(intFlightFilterModel.selectIntFlightClass.dataValue)
                && !intFlightFilterModel.selectIntFlightClass.dataValue.equals("-1")) {
            intlFlightListSearchRequest.seatGrade = (FlightClassGradeEnum) EnumUtil.getEnumByValue(StringUtil.toInt(intFlightFilterModel.selectIntFlightClass.dataValue), FlightClassGradeEnum.class);
            FlightItemSettingModel itemModel = new FlightItemSettingModel();
            itemModel.itemType = 6;
            itemModel.itemValue = intFlightFilterModel.selectIntFlightClass.dataValue;
            intlFlightListSearchRequest.queryParamList.add(itemModel);
        }

        // Item type 1 is always sent: "1" when only direct flights are wanted, otherwise "7".
        FlightItemSettingModel isDirectModel = new FlightItemSettingModel();
        isDirectModel.itemType = 1;
        // Clearing the stop-city selection changes the caller's filter model itself. It has to
        // happen before item type 9 is built below, so that type then falls back to "ALL".
        if (intFlightFilterModel.isOnlySearchDirectFlight) {
            // 如果选择直飞，则不传递经停城市
            intFlightFilterModel.selectStopCityList.clear();
            isDirectModel.itemValue = "1";
        } else {
            isDirectModel.itemValue = "7";
        }
        intlFlightListSearchRequest.queryParamList.add(isDirectModel);

        if (intFlightFilterModel.selectAirlineList.size() > 0) {
            for (int index = 0; index < intFlightFilterModel.selectAirlineList.size(); index++) {
                FlightItemSettingModel itemModel = new FlightItemSettingModel();
                itemModel.itemType = 2;
                itemModel.itemValue = intFlightFilterModel.selectAirlineList.get(index).dataValue;
                intlFlightListSearchRequest.queryParamList.add(itemModel);
            }
        }

        // Item type 4 is sent when either airport is chosen. The other side goes as an empty
        // value, for example "dep=PEK,ari=".
        if (!StringUtil.emptyOrNull(intFlightFilterModel.selectDepartAirport.dataValue) || !StringUtil.emptyOrNull(intFlightFilterModel.selectArriveAirport.dataValue)) {
            FlightItemSettingModel itemModel = new FlightItemSettingModel();
            itemModel.itemType = 4;
            itemModel.itemValue = "dep=" + intFlightFilterModel.selectDepartAirport.dataValue + ",ari=" + intFlightFilterModel.selectArriveAirport.dataValue;
            intlFlightListSearchRequest.queryParamList.add(itemModel);
        }

        FlightItemSettingModel itemModel = new FlightItemSettingModel();
        itemModel.itemType = 5;
        // Hours below 10 get a leading zero and "00" minutes are appended. A departure range of 6
        // to 22 with an arrival range of 0 to 24 yields "dep=0600|2200,ari=0000|2400".
        itemModel.itemValue = "dep=" + (intFlightFilterModel.departMinTime < 10 ? "0" + intFlightFilterModel.departMinTime : intFlightFilterModel.departMinTime) + "00|" + (intFlightFilterModel.departMaxTime < 10 ? "0" + intFlightFilterModel.departMaxTime : intFlightFilterModel.departMaxTime) + "00,ari=" + (intFlightFilterModel.arriveMinTime < 10 ? "0" + intFlightFilterModel.arriveMinTime : intFlightFilterModel.arriveMinTime) + "00|" + (intFlightFilterModel.arriveMaxTime < 10 ? "0" + intFlightFilterModel.arriveMaxTime : intFlightFilterModel.arriveMaxTime) + "00";
        intlFlightListSearchRequest.queryParamList.add(itemModel);

        // Item types 7 and 8 are always sent, even when the selected value is empty.
        FlightItemSettingModel craftModel = new FlightItemSettingModel();
        craftModel.itemType = 7;
        craftModel.itemValue = intFlightFilterModel.selectCraftType.dataValue;
        intlFlightListSearchRequest.queryParamList.add(craftModel);

        // 选择乘客类型
        FlightItemSettingModel passengerTypeModel = new FlightItemSettingModel();
        passengerTypeModel.itemType = 8;
        passengerTypeModel.itemValue = intFlightFilterModel.flightIntlPassengerType.dataValue;
        intlFlightListSearchRequest.queryParamList.add(passengerTypeModel);

        // ＂经停城市＂过滤
        FlightItemSettingModel stopCityModel = new FlightItemSettingModel();
        stopCityModel.itemType = 9;
        // Stop cities are appended onto the item's initial itemValue, with a "|" before each city
        // after the first. Starting from an empty value, two cities HKG and SIN become "HKG|SIN".
        // With none selected the value is "ALL".
        if (intFlightFilterModel.selectStopCityList.size() > 0) {
            for (FlightFilterSimpleDataModel cityModel : intFlightFilterModel.selectStopCityList) {
                if (intFlightFilterModel.selectStopCityList.indexOf(cityModel) > 0) {
                    stopCityModel.itemValue += "|";
                }
                stopCityModel.itemValue += cityModel.dataValue;
            }
        } else {
            stopCityModel.itemValue = "ALL";
        }
        intlFlightListSearchRequest.queryParamList.add(stopCityModel);

        FlightItemSettingModel lastClassModel = new FlightItemSettingModel();
        lastClassModel.itemType = 10;
        // Reads the class filter that the success callback saved with
        // saveLastSuccessFilterClassToRecord, so each request carries the class of the last
        // successful search.
        lastClassModel.itemValue = CommFlightUtil.getLastSuccessFilterClassFromRecord(FlightCityModel.CountryEnum.Global);
        intlFlightListSearchRequest.queryParamList.add(lastClassModel);

        if (!StringUtil.emptyOrNull(intFlightFilterModel.flightIntlFilterCondition)) {
            FlightItemSettingModel conditionModel = new FlightItemSettingModel();
            conditionModel.itemType = 11;
            conditionModel.itemValue = intFlightFilterModel.flightIntlFilterCondition;
            intlFlightListSearchRequest.queryParamList.add(conditionModel);
        }

        // Multi-trip searches send none of the pre-search items. A pre-search request sends type
        // 12, or types 13 and 15 when its token marks the second stage. A plain search started
        // from the main page sends only type 15.
        if (tripType != TripTypeEnum.MT) {
            if (cacheBean.preSearchViewModel.isPreSearchService) {
                if (senderResultModel.getToken().contains("sendIntlFlightSearchSecond")) {
                    FlightItemSettingModel preSearchActionModel = new FlightItemSettingModel();
                    preSearchActionModel.itemType = 13;
                    preSearchActionModel.itemValue = cacheBean.preSearchViewModel.preSearchPattern;
                    intlFlightListSearchRequest.queryParamList.add(preSearchActionModel);

                    FlightItemSettingModel preSearchActionListModel = new FlightItemSettingModel();
                    preSearchActionListModel.itemType = 15;
                    preSearchActionListModel.itemValue = cacheBean.preSearchViewModel.preSearchActionListStr;
                    intlFlightListSearchRequest.queryParamList.add(preSearchActionListModel);
                } else {
                    FlightItemSettingModel preSearchActionModel = new FlightItemSettingModel();
                    preSearchActionModel.itemType = 12;
                    preSearchActionModel.itemValue = cacheBean.preSearchViewModel.preSearchPattern;
                    intlFlightListSearchRequest.queryParamList.add(preSearchActionModel);
                }
            } else if (operateSource == FlightIntlOperateSource.MainPage.getValue()) {
                FlightItemSettingModel preSearchActionListModel = new FlightItemSettingModel();
                preSearchActionListModel.itemType = 15;
                preSearchActionListModel.itemValue = cacheBean.preSearchViewModel.preSearchActionListStr;
                intlFlightListSearchRequest.queryParamList.add(preSearchActionListModel);
            }
        }

        // Item type 16 is sent on every request, with the numeric match mode converted to a
        // string.
        FlightItemSettingModel preSearchMatchModel = new FlightItemSettingModel();
        preSearchMatchModel.itemType = 16;
        preSearchMatchModel.itemValue = cacheBean.preSearchViewModel.preSearchMatchMode + "";
        intlFlightListSearchRequest.queryParamList.add(preSearchMatchModel);

        if (cacheBean.isSelectOtherDateRecommend) {
            FlightItemSettingModel otherDateModel = new FlightItemSettingModel();
            otherDateModel.itemType = 14;
            otherDateModel.itemValue = "1";// 1表示获取其他日期的推荐结果
            intlFlightListSearchRequest.queryParamList.add(otherDateModel);
        }

        // The checkbox state sent here is overwritten from response flag bit 0x10 in
        // processVoiceInquireResultWithRequestBean, so the server's last value is echoed back
        // unless the user changes it.
        FlightItemSettingModel intelligentRecommendModel = new FlightItemSettingModel();
        intelligentRecommendModel.itemType = 17;
        if (intFlightFilterModel.intelligentRecommendPopLayoutChecked) {
            intelligentRecommendModel.itemValue = "1";
        } else {
            intelligentRecommendModel.itemValue = "0";
        }
        intlFlightListSearchRequest.queryParamList.add(intelligentRecommendModel);

        // This builder always asks for page 1. In the response path that means the stored normal
        // and recommendation lists are replaced instead of appended to.
        intlFlightListSearchRequest.sortingInfoModel.pageIndex = 1;

        // The sort enum value packs two digits: tens for the sort key and units for the direction.
        // A value of 51 gives key 5 (orderBy 105) and unit 1 (DESC). A value of 20 gives orderBy
        // 201 with ASC. Unknown keys fall back to 105.
        int orderByKey = (sortTypeEnum.getValue() / 10);
        int sortBasicDirectionType = (sortTypeEnum.getValue() % 10);

        switch (orderByKey) {
            case 1:
                intlFlightListSearchRequest.sortingInfoModel.orderBy = 102;
                break;
            case 5:
                intlFlightListSearchRequest.sortingInfoModel.orderBy = 105;
                break;
            case 8:
                intlFlightListSearchRequest.sortingInfoModel.orderBy = 203;
                break;
            case 2:
                intlFlightListSearchRequest.sortingInfoModel.orderBy = 201;
                break;
            case 4:
                intlFlightListSearchRequest.sortingInfoModel.orderBy = 202;
                break;
            default:
                intlFlightListSearchRequest.sortingInfoModel.orderBy = 105;
                break;
        }

        if (sortBasicDirectionType == 1) {
            intlFlightListSearchRequest.sortingInfoModel.direction = BasicDirectionTypeEnum.DESC;
        } else {
            intlFlightListSearchRequest.sortingInfoModel.direction = BasicDirectionTypeEnum.ASC;
        }

        // memoryOrderBy is chosen from the tax display mode: 2 when the price includes tax, 3 when
        // it does not.
        if (cacheBean.isIncludeTax) {
            // 含税
            intlFlightListSearchRequest.sortingInfoModel.memoryOrderBy = 2;
        } else {
            // 不含税
            intlFlightListSearchRequest.sortingInfoModel.memoryOrderBy = 3;
        }

        // Only a non-empty token is copied, so a null or "" argument leaves the request's default
        // tokenNumber untouched.
        if (!StringUtil.emptyOrNull(tokenNumber)) {
            intlFlightListSearchRequest.sortingInfoModel.tokenNumber = tokenNumber;
        }

        if (operateSource > 0) {
            intlFlightListSearchRequest.operateSource = operateSource;
        }

        // A GUID is generated only when the cache has no message token. After a successful
        // response the token comes from the server instead, because
        // processVoiceInquireResultWithRequestBean overwrites it.
        if (StringUtil.emptyOrNull(cacheBean.actionTraceModel.messageToken)) {
            cacheBean.actionTraceModel.messageToken = GUIDGenerator.generate();
        }
        intlFlightListSearchRequest.gUID = cacheBean.actionTraceModel.messageToken;

        // transactionNo is whatever the previous successful response stored, which links follow-up
        // searches to the same transaction.
        intlFlightListSearchRequest.transactionNo = cacheBean.transactionNo;

        //国际AB值获取并传递给后端
        intlFlightListSearchRequest.aBTInfoList = FlightABTestCache.getInstance().getIntlABInfoModelForOrder();
        // The filled request is passed on together with the same result model, whose token selects
        // the service code and the log channel in the sender.
        sendSearchV2Request(cacheBean, intlFlightListSearchRequest, senderResultModel, preSearchResultModel);
    }

    /**
     * Wraps the request in a BusinessRequestEntity, builds the success and failure callbacks,
     * records timing marks and sends. The token on senderResultModel decides the service code and
     * which log type the timestamps go to. Tokens containing none of the checked names get no
     * timestamps.
     */
    protected void sendSearchV2Request(final IntFlightListBaseCacheBean cacheBean, final IntlFlightListSearchV2Request intlFlightListSearchRequest, final SenderResultModel senderResultModel, final FlightPreSearchResultModel preSearchResultModel) {
        // lastRequest is stored before sending, whatever the outcome. lastSuccessRequest is set
        // only in the success path.
        cacheBean.lastRequest = intlFlightListSearchRequest;

        // The token is checked again here because this protected method can also be called
        // directly, without going through the request builder.
        if (StringUtil.emptyOrNull(cacheBean.actionTraceModel.messageToken)) {
            cacheBean.actionTraceModel.messageToken = GUIDGenerator.generate();
        }
        intlFlightListSearchRequest.gUID = cacheBean.actionTraceModel.messageToken;

        // The second-stage token selects the other real service code. Every other token uses the
        // default code.
        if (senderResultModel.getToken().contains("sendIntlFlightSearchSecond")) {
            intlFlightListSearchRequest.setRealServiceCode("11000103");
        } else {
            intlFlightListSearchRequest.setRealServiceCode("11000102");
        }

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(intlFlightListSearchRequest);
        // Captured before sending so that recordServicePerformance in either callback measures the
        // full round trip.
        final long startTime = System.currentTimeMillis();
        SenderCallBack callBack = new SenderCallBack() {

            // On success, records timestamps, saves the class filter, applies the response to the
            // cache bean and then finishes pre-search bookkeeping. It returns true to report
            // success to the sender framework.
            @Override
            public boolean senderSuccess(SenderTask task, int pID) {
                IntlFlightListSearchV2Response responseBean;
                if (task.getToken().contains("sendIntlFlightSearchGoTrip") || task.getToken().contains("sendIntlFlightSearchReturnTrip")) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "serviceSuccessCallBackStartTime");
                } else if (task.getToken().contains("sendIntlFlightSearchSecond")) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "serviceSuccessCallBackStartTime");
                }

                // Saving the class filter here is what lets the next request send it as item type
                // 10.
                CommFlightUtil.saveLastSuccessFilterClassToRecord(cacheBean.intFlightFilterModel.selectIntFlightClass, FlightCityModel.CountryEnum.Global);

                // Request and response are read from the task at index pID, not from the enclosing
                // variables, so the processed request is the one that was actually sent.
                IntlFlightListSearchV2Request intlFlightListSearchRequest = (IntlFlightListSearchV2Request) task.getRequestEntityArr()[pID].getRequestBean();
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[pID];
                responseBean = (IntlFlightListSearchV2Response) responseEntity.getResponseBean();

                FlightABTestUtilServer.getInstance().recordIntlABTest(responseBean.aBTInfoList);

                // A fresh, empty list is passed on each call, so no query parameters carry over
                // between responses.
                ArrayList<QueryParameterModel> voiceSearchParamQueryList = new ArrayList<>();

                IntFlightListBaseSender.this.processVoiceInquireResultWithRequestBean(cacheBean, intlFlightListSearchRequest, responseBean, voiceSearchParamQueryList);

                if (task.getToken().contains("sendIntlFlightSearchGoTrip") || task.getToken().contains("sendIntlFlightSearchReturnTrip")) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "fillViewModelFinishTime");
                    FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "messageToken", cacheBean.actionTraceModel.messageToken);
                } else if (task.getToken().contains("sendIntlFlightSearchSecond")) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "fillViewModelFinishTime");
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "messageToken", cacheBean.actionTraceModel.messageToken);
                }

                // Emergency notices are rebuilt from every response, replacing the previous list.
                cacheBean.emergencyNoticeModelList = FlightCommonUtil.createEmergencyNoticeModelList(responseBean.notificationList);

                // For a pre-search, the cache is marked as answered. When the RN list page is
                // enabled, the response is first copied for RN. In both branches the result
                // model's expiry is stamped with the current time.
                if (cacheBean.preSearchViewModel.isPreSearchService) {
                    cacheBean.preSearchViewModel.isPreSearchServiceBack = true;
                    if (preSearchResultModel != null && FlightABTestUtilLocal.getIsGoIntlFlightListRNPage()) {
                        // 预请求数据保存到全局里，供RN使用
                        FlightRNToNativeUtil.savePreSearchDataForRN(responseEntity, preSearchResultModel, cacheBean.preSearchViewModel);
                        // Success stamps the current time, while the failure path writes 1, so
                        // readers of resultExpiredTime can tell the two outcomes apart.
                        preSearchResultModel.resultExpiredTime = System.currentTimeMillis();
                    } else if (preSearchResultModel != null) {
                        // 动态设置过期时间，供原生Native使用
                        preSearchResultModel.resultExpiredTime = System.currentTimeMillis();
                    }
                }
                FlightLogTraceUtil.recordServicePerformance(responseEntity, intlFlightListSearchRequest.getRealServiceCode(), startTime, true);
                // The response has already been written into the cache bean by this point;
                // returning true only reports success to the framework.
                return true;
            }

            // On failure, logs the error codes, then flushes the log record at once with
            // sendRecord, because no later step will add to it. The server result code is logged
            // only when a response bean exists.
            @Override
            public boolean senderFail(SenderTask task, int pID) {
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[pID];
                IntlFlightListSearchV2Response responseBean = (IntlFlightListSearchV2Response) responseEntity.getResponseBean();
                if (task.getToken().contains("sendIntlFlightSearchGoTrip") || task.getToken().contains("sendIntlFlightSearchReturnTrip")) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "serviceFailedCallBackStartTime");
                    FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "errorCodeByException", responseEntity.getErrorCode() + "");
                    FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "errorCodefromServer", responseEntity.errorCodeFromServer.getValue() + "");
                    // The response bean can be null on failure, for example when no body was
                    // parsed, so the server result is logged only when it is present.
                    if (responseBean != null) {
                        FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), FlightLogTraceUtil.getResultCodeFromServer("11000102"), responseBean.result + "");
                    }
                    FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), FlightLogTraceUtil.createIntlListExtraParams(cacheBean, "1"));
                    FlightLogTracker.getInstance().sendRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false));
                } else if (task.getToken().contains("sendIntlFlightSearchSecond")) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "serviceFailedCallBackStartTime");
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "errorCodeByException", responseEntity.getErrorCode() + "");
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "errorCodefromServer", responseEntity.errorCodeFromServer.getValue() + "");
                    if (responseBean != null) {
                        FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, FlightLogTraceUtil.getResultCodeFromServer("11000103"), responseBean.result + "");
                    }
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, FlightLogTraceUtil.createIntlListExtraParams(cacheBean, "2"));
                    FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY);
                }
                // Failed pre-searches are still marked as answered, so code waiting on
                // isPreSearchServiceBack stops waiting. The expiry is set to 1 here instead of the
                // current time.
                if (cacheBean.preSearchViewModel.isPreSearchService) {
                    cacheBean.preSearchViewModel.isPreSearchServiceBack = true;
                    if (preSearchResultModel != null && FlightABTestUtilLocal.getIsGoIntlFlightListRNPage()) {
                        // 预请求数据保存到全局里，供RN使用
                        FlightRNToNativeUtil.savePreSearchDataForRN(responseEntity, preSearchResultModel, cacheBean.preSearchViewModel);
                        preSearchResultModel.resultExpiredTime = 1;
                    } else if (preSearchResultModel != null) {
                        preSearchResultModel.resultExpiredTime = 1;
                    }
                }
                FlightLogTraceUtil.recordServicePerformance(responseEntity, intlFlightListSearchRequest.getRealServiceCode(), startTime, false);
                return false;
            }
        };

        // Marks the end of request building before the session starts and the call goes out.
        if (senderResultModel.getToken().contains("sendIntlFlightSearchGoTrip") || senderResultModel.getToken().contains("sendIntlFlightSearchReturnTrip")) {
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "buildRequestFinishTime");
        } else if (senderResultModel.getToken().contains("sendIntlFlightSearchSecond")) {
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "buildRequestFinishTime");
        }

        // A flight session is started only for the first segment. Later segments of the same trip
        // reuse it.
        if (cacheBean.currentSegmentIndex == 0) {
            FlightSession.getInstance().startSession();
        }
        senderService(senderResultModel, callBack, new BusinessRequestEntity[]{requestEntity});

    }

    /**
     * Alternate send path for a V3 request. Its callbacks do not write flight rows into the cache
     * bean. They only set isPreSearchHasResult, record pre-search state and log timings.
     */
    protected void sendSearchV3Request(final IntFlightListBaseCacheBean cacheBean, final IntlFlightListSearchV3Request intlFlightListSearchV3Request, final SenderResultModel senderResultModel, final FlightPreSearchResultModel preSearchResultModel) {

        if (StringUtil.emptyOrNull(cacheBean.actionTraceModel.messageToken)) {
            cacheBean.actionTraceModel.messageToken = GUIDGenerator.generate();
        }
        // The V3 request names its GUID field guid, but it takes its value from the same
        // messageToken as the V2 path.
        intlFlightListSearchV3Request.guid = cacheBean.actionTraceModel.messageToken;

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(intlFlightListSearchV3Request);
        final long startTime = System.currentTimeMillis();
        SenderCallBack callBack = new SenderCallBack() {

            // Success handling: timestamps are logged only for the outbound-trip token, and the
            // result flag is set when any segments came back.
            @Override
            public boolean senderSuccess(SenderTask task, int pID) {
                IntlFlightListSearchV3Response responseBean;

                if (task.getToken().contains("sendIntlFlightSearchGoTrip")) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "serviceSuccessCallBackStartTime");
                }

                IntlFlightListSearchV3Request intlFlightListSearchRequest = (IntlFlightListSearchV3Request) task.getRequestEntityArr()[pID].getRequestBean();
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[pID];
                responseBean = (IntlFlightListSearchV3Response) responseEntity.getResponseBean();


                // This flag is only ever set to true here. Nothing on this path resets it to
                // false.
                if (responseBean != null && responseBean.segsList != null && responseBean.segsList.size() > 0) {
                    cacheBean.isPreSearchHasResult = true;
                }

                if (task.getToken().contains("sendIntlFlightSearchGoTrip")) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "fillViewModelFinishTime");
                    FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "messageToken", cacheBean.actionTraceModel.messageToken);
                }

                /*
                * 预请求：结果处理。
                * */
                try {
                    // The pre-search bookkeeping runs inside try/catch, so an exception while
                    // saving data for RN is logged and the callback still returns true.
                    if (cacheBean.preSearchViewModel.isPreSearchService) {
                        cacheBean.preSearchViewModel.isPreSearchServiceBack = true;
                        if (preSearchResultModel != null && FlightABTestUtilLocal.getIsGoIntlFlightListRNPage()) {
                            // 预请求数据保存到全局里，供RN使用
                            FlightRNToNativeUtil.savePreSearchDataForRN(responseEntity, preSearchResultModel, cacheBean.preSearchViewModel);
                            preSearchResultModel.resultExpiredTime = System.currentTimeMillis();
                        } else if (preSearchResultModel != null) {
                            // 动态设置过期时间，供原生Native使用
                            preSearchResultModel.resultExpiredTime = System.currentTimeMillis();
                        }
                    }
                } catch (Exception e) {
                    FlightLogUtil.logException("rnPreSearchSendSucessException", e);
                }

                FlightLogTraceUtil.recordServicePerformance(responseEntity, intlFlightListSearchRequest.getRealServiceCode(), startTime, true);
                return true;
            }

            // Failure handling: logs error codes and the server result for the outbound-trip token
            // only, then resets the pre-search state. The pre-search reset is guarded by
            // try/catch, as on success.
            @Override
            public boolean senderFail(SenderTask task, int pID) {
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[pID];
                // The instanceof check yields null for any bean that is not a V2 response, so the
                // result-code record below is skipped in that case.
                IntlFlightListSearchV2Response responseBean = responseEntity.getResponseBean() instanceof IntlFlightListSearchV2Response ? (IntlFlightListSearchV2Response) responseEntity.getResponseBean() : null;
                if (task.getToken().contains("sendIntlFlightSearchGoTrip")) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "serviceFailedCallBackStartTime");
                    FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "errorCodeByException", responseEntity.getErrorCode() + "");
                    FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "errorCodefromServer", responseEntity.errorCodeFromServer.getValue() + "");
                    if (responseBean != null) {
                        FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), FlightLogTraceUtil.getResultCodeFromServer("11000102"), responseBean.result + "");
                    }
                    FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), FlightLogTraceUtil.createIntlListExtraParams(cacheBean, "1"));
                    FlightLogTracker.getInstance().sendRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false));
                }

                /*
                 * 预请求失败：为了RN和Native做的重置。
                 * */
                try {
                    if (cacheBean.preSearchViewModel.isPreSearchService) {
                        cacheBean.preSearchViewModel.isPreSearchServiceBack = true;
                        if (preSearchResultModel != null && FlightABTestUtilLocal.getIsGoIntlFlightListRNPage()) {
                            // 预请求数据保存到全局里，供RN使用
                            FlightRNToNativeUtil.savePreSearchDataForRN(responseEntity, preSearchResultModel, cacheBean.preSearchViewModel);
                            preSearchResultModel.resultExpiredTime = 1;
                        } else if (preSearchResultModel != null) {
                            preSearchResultModel.resultExpiredTime = 1;
                        }
                    }
                } catch (Exception e) {
                    FlightLogUtil.logException("rnPreSearchSendFailException", e);
                }

                // Uses the enclosing request for the service code, while the success path reads it
                // from the task.
                FlightLogTraceUtil.recordServicePerformance(responseEntity, intlFlightListSearchV3Request.getRealServiceCode(), startTime, false);
                return false;
            }
        };
        if (senderResultModel.getToken().contains("sendIntlFlightSearchGoTrip") || senderResultModel.getToken().contains("sendIntlFlightSearchReturnTrip")) {
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(cacheBean, false), "buildRequestFinishTime");
        } else if (senderResultModel.getToken().contains("sendIntlFlightSearchSecond")) {
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "buildRequestFinishTime");
        }
        if (cacheBean.currentSegmentIndex == 0) {
            FlightSession.getInstance().startSession();
        }
        senderService(senderResultModel, callBack, new BusinessRequestEntity[]{requestEntity});

    }

    /**
     * Applies a V2 response to the cache bean: tokens and flags, the flight rows, paging state,
     * filter option lists, tips and partition info. It does nothing unless the cache bean, request
     * and response are all of the V2 list types.
     */
    public void processVoiceInquireResultWithRequestBean(FlightCacheBean cacheBean, CtripBusinessBean request, CtripBusinessBean response, ArrayList<QueryParameterModel> queryList) {
        if (cacheBean instanceof IntFlightListBaseCacheBean && request instanceof IntlFlightListSearchV2Request && response instanceof IntlFlightListSearchV2Response) {
            IntFlightListBaseCacheBean cacheBeanTemp = (IntFlightListBaseCacheBean) cacheBean;
            IntlFlightListSearchV2Request intlFlightListSearchRequest = (IntlFlightListSearchV2Request) request;
            IntlFlightListSearchV2Response responseBean = (IntlFlightListSearchV2Response) response;
            // The server's message token and transaction number replace the local ones, and the
            // next request built by sendIntlFlightSearchPrivate sends them back.
            cacheBeanTemp.actionTraceModel.messageToken = responseBean.messageToken;
            cacheBeanTemp.transactionNo = responseBean.transactionNo;
            // Three bits of flag drive UI switches: 0x8 for the low-price sub view, 0x10 for the
            // intelligent-recommend check state and 0x20 for showing that layout. A flag of 0x18
            // turns on the first two and leaves the third off.
            cacheBeanTemp.isNeedShowLowPriceSub = (responseBean.flag & 8L) == 8L;
            cacheBeanTemp.intFlightFilterModel.intelligentRecommendPopLayoutChecked = (responseBean.flag & 0x10L) == 0x10L;
            cacheBeanTemp.intFlightFilterModel.showIntelligentRecommendPopLayout = (responseBean.flag & 0x20L) == 0x20L;

            // Builds the rows for this page and writes the note-driven settings into the cache
            // bean as a side effect.
            ArrayList<IntlFlightSegmentListViewModel> flightViewModelList = writeDataFromResponseToCacheBean(responseBean, cacheBeanTemp);

            // Page 1 replaces lastNormalItemList and later pages append to it. Either way the
            // whole grouped map is then rebuilt from the full list.
            if (flightViewModelList != null && flightViewModelList.size() > 0) {
                if (intlFlightListSearchRequest.sortingInfoModel.pageIndex == 1) {
                    cacheBeanTemp.lastNormalItemList.clear();
                    cacheBeanTemp.lastNormalItemList.addAll(flightViewModelList);
                } else {
                    cacheBeanTemp.lastNormalItemList.addAll(flightViewModelList);
                }
                refreshItemListWithRecommend(cacheBeanTemp, responseBean, intlFlightListSearchRequest.sortingInfoModel.pageIndex);
            } else if (responseBean.recommendPlanList.size() > 0) {
                refreshItemListWithRecommend(cacheBeanTemp, responseBean, intlFlightListSearchRequest.sortingInfoModel.pageIndex);
            }

            // Only plain flight rows count toward the total; recommendations, section headers and
            // expand/collapse rows do not. When their count reaches recordCount there are no more
            // pages to load.
            if (countNormalItems(cacheBeanTemp.intFlightInforItemListMap) >= responseBean.recordCount) {
                cacheBeanTemp.hasMoreFlight = false;
            } else {
                cacheBeanTemp.hasMoreFlight = true;
            }

            cacheBeanTemp.totalCount = responseBean.recordCount;

            // Tags are replaced wholesale on every response, not merged across pages.
            cacheBeanTemp.flightTagList.clear();
            cacheBeanTemp.flightTagList.addAll(responseBean.flightTagList);

            // The airline filter list is reset and given the 不限 placeholder only when the response
            // carries airlines. An empty airline list leaves the previous options in place.
            if (responseBean.airLineList.size() > 0) {
                cacheBeanTemp.flightFilterWidgetDataModel.airlineList.clear();
                FlightFilterSimpleDataModel model = new FlightFilterSimpleDataModel();
                model.dataID = "-1";
                model.dataName = "不限";
                model.dataValue = "";
                model.extension = "";
                cacheBeanTemp.flightFilterWidgetDataModel.airlineList.add(model);
            }
            for (FlightIntlAirLineCodeInformationModel airlineModel : responseBean.airLineList) {
                // Airlines with bit 1 of flag set are left out of the filter options.
                if ((airlineModel.flag & 1) != 1) {
                    cacheBeanTemp.flightFilterWidgetDataModel.addAirlineInfoByAirlineCode(airlineModel.airlineShortName, airlineModel.airLineCode, airlineModel.airlineLogoUrl);
                }
            }

            // Airport options are always cleared. They are refilled only when a parameter group of
            // type 1 with a non-empty value is present.
            cacheBeanTemp.flightFilterWidgetDataModel.departAirportList.clear();
            cacheBeanTemp.flightFilterWidgetDataModel.arriveAirportList.clear();
            // The value holds departure airports before the first comma and arrival airports after
            // it, each in the format parseFilterDataList expects.
            if (responseBean.sortingAndFilteringParameterGroupModel != null && responseBean.sortingAndFilteringParameterGroupModel.paramterType == 1 && responseBean.sortingAndFilteringParameterGroupModel.paramterValue.length() > 0) {
                String responseString = responseBean.sortingAndFilteringParameterGroupModel.paramterValue;

                String[] responseArray = responseString.split(",");

                if (responseArray != null && responseArray.length > 0) {
                    parseFilterDataList(responseArray[0], cacheBeanTemp.flightFilterWidgetDataModel.departAirportList);
                    // If no departure airport is selected yet, the first entry becomes the
                    // selection. That entry is the 不限 placeholder whenever the list is non-empty.
                    if (cacheBeanTemp.flightFilterWidgetDataModel.departAirportList.size() > 0 && StringUtil.emptyOrNull(cacheBeanTemp.intFlightFilterModel.selectDepartAirport.dataValue)) {
                        cacheBeanTemp.intFlightFilterModel.selectDepartAirport = cacheBeanTemp.flightFilterWidgetDataModel.departAirportList.get(0);
                    }
                }

                if (responseArray != null && responseArray.length > 1) {
                    parseFilterDataList(responseArray[1], cacheBeanTemp.flightFilterWidgetDataModel.arriveAirportList);
                    if (cacheBeanTemp.flightFilterWidgetDataModel.arriveAirportList.size() > 0 && StringUtil.emptyOrNull(cacheBeanTemp.intFlightFilterModel.selectArriveAirport.dataValue)) {
                        cacheBeanTemp.intFlightFilterModel.selectArriveAirport = cacheBeanTemp.flightFilterWidgetDataModel.arriveAirportList.get(0);
                    }
                }
            }

            // Only parameter type 2 is handled: the direct-only popup is shown when the value is
            // exactly "true" and hidden for any other value.
            for (IntlFlightFilterParamterInformationModel model : responseBean.sortFilterParameterList) {
                switch (model.paramterType) {
                    case 2:
                        if ("true".equals(model.paramterValue)) {
                            cacheBeanTemp.intFlightFilterModel.isHideOnlyDirectPopWindow = false;
                        } else {
                            cacheBeanTemp.intFlightFilterModel.isHideOnlyDirectPopWindow = true;
                        }
                        break;
                }
            }


            // When there are stop cities, an empty model with default fields goes first as the
            // "any" entry, followed by one entry per city code.
            cacheBeanTemp.flightFilterWidgetDataModel.stopCityList.clear();
            if (responseBean.changeCityList.size() > 0) {
                FlightFilterSimpleDataModel simpleDataModel = new FlightFilterSimpleDataModel();
                cacheBeanTemp.flightFilterWidgetDataModel.stopCityList.add(simpleDataModel);
            }

            for (FlightChangeCityListInformationModel model : responseBean.changeCityList) {
                FlightFilterSimpleDataModel simpleDataModel = new FlightFilterSimpleDataModel();
                simpleDataModel.dataID = model.cityCode;
                simpleDataModel.dataName = model.cityName;
                simpleDataModel.dataValue = model.cityCode;
                cacheBeanTemp.flightFilterWidgetDataModel.stopCityList.add(simpleDataModel);
            }

            // The passenger type options are rebuilt on each response. A type whose flag is
            // exactly 1 gets 无 as its extension text.
            cacheBeanTemp.flightFilterWidgetDataModel.flightIntlPassengerTypeList.clear();
            // 乘客类型
            for (FlightIntlTravelerEligibilityInformationModel eligibilityModel : responseBean.travelerEligibilityList) {
                FlightFilterSimpleDataModel model = new FlightFilterSimpleDataModel();
                model.dataID = eligibilityModel.travelerCode;
                model.dataName = eligibilityModel.eligibilityName;
                model.dataValue = eligibilityModel.travelerCode;
                model.flag = (int) eligibilityModel.flag;
                if ((int) eligibilityModel.flag == 1) {
                    model.extension = "无";
                }
                cacheBeanTemp.flightFilterWidgetDataModel.flightIntlPassengerTypeList.add(model);
            }

            //中间页提示拼接
            cacheBeanTemp.ticketPriceTips = "";
            // Tips come only for multi-passenger ticket types. When several cartridges have type 2
            // and switch 0, the last one wins. Otherwise the tips stay "".
            if (FlightIntlUtil.isMultiPassengerTickType(cacheBeanTemp.intlTicketType)) {
                for (FlightIntlCartridgeInformationModel temp : responseBean.cartridgeList) {
                    if (temp.cartridgeType == 2 && temp.cartridgeSwitch == 0) {
                        cacheBeanTemp.ticketPriceTips = temp.cartridgeContent;
                    }
                }
            }

            // Stored only here, so lastSuccessRequest always refers to a request whose response
            // was applied.
            cacheBeanTemp.lastSuccessRequest = intlFlightListSearchRequest;
            // The partition search info stores the timeline, the token and the wait before the
            // next request. With no partition info these keep their previous values.
            if (responseBean.partitionSearchRateInfoModel != null) {
                cacheBeanTemp.timeline = responseBean.partitionSearchRateInfoModel.timeline;
                cacheBeanTemp.tokenNumber = responseBean.partitionSearchRateInfoModel.tokenNumber;
                cacheBeanTemp.mNextRequestTimeInterval = responseBean.partitionSearchRateInfoModel.nextRequestTimeInterval;
            }
            // resultMessage is copied only for result 3. Other results leave the earlier message
            // in place.
            if (responseBean.result == 3) {
                cacheBeanTemp.resultMessage = responseBean.resultMessage;
            }
        }
    }

    /**
     * Rebuilds the displayed map from scratch in a fixed order: group normal rows by area, merge
     * the recommendation plans, insert recommendation rows, add section headers, then publish with
     * setListViewItem. Headers come after recommendations so that headers can skip leading
     * recommendation rows in an area.
     */
    private void refreshItemListWithRecommend(IntFlightListBaseCacheBean cacheBean, IntlFlightListSearchV2Response searchResponse, int currentPageIndex) {
        //给所有航程打分组、放分区key，方便插推荐和车次
        cacheBean.intFlightInforItemListMap = groupItemsByArea(cacheBean.lastNormalItemList);//此时，由原本的ArrayList变为了组分好的Map
        // Page 1 replaces the stored plans and later pages append. Every plan seen so far is
        // reinserted, because the map was just rebuilt from plain rows only.
        if (currentPageIndex == 1) {
            cacheBean.lastRecommendPlanList.clear();
            cacheBean.lastRecommendPlanList.addAll(searchResponse.recommendPlanList);
        } else {
            cacheBean.lastRecommendPlanList.addAll(searchResponse.recommendPlanList);
        }
        SparseArray<List> recommendSparseArray = sortDiffRecommendTypeItemModel(cacheBean.lastRecommendPlanList);

        //按推荐计划更新推荐插入位置
        FlightIntlListRmdConfigModel.updatePosition(cacheBean.lastRecommendPlanList);
        // updatePosition must run before insertion, since insertRecommendItems reads the first,
        // second and third positions it sets.
        insertRecommendItems(cacheBean, recommendSparseArray);

        insertSectionHeaders(cacheBean.intFlightInforItemListMap, searchResponse.noteNewList);


        // Called last, so the list view sees the map only after recommendations and headers are in
        // place.
        cacheBean.setListViewItem();

    }

    /**
     * Adds up, across all areas, the rows that are neither recommendations, section heads nor
     * expand/collapse rows. An area whose list is null contributes zero.
     */
    private int countNormalItems(Map<Long, ArrayList<IntlFlightSegmentListViewModel>> intFlightInforItemListMap) {
        int countTotalItems = 0;
        for (Map.Entry<Long, ArrayList<IntlFlightSegmentListViewModel>> entry : intFlightInforItemListMap.entrySet()) {
            ArrayList<IntlFlightSegmentListViewModel> flightList = entry.getValue();
            if (flightList != null) {
                int countNormalItems = 0;
                for (int i = 0; i < flightList.size(); i++) {
                    IntlFlightSegmentListViewModel temp = flightList.get(i);
                    if (temp.recommendType == FlightIntlRecommendType.Null && !temp.isSectionHead && !temp.isExpandDropModel) {
                        countNormalItems++;
                    }
                }
                countTotalItems += countNormalItems;
            }
        }
        return countTotalItems;
    }

    /**
     * Adds at most one header row per area, built from the category 4 and 6 notes whose noteType
     * equals the area key. An empty map or note list returns without changes.
     */
    private void insertSectionHeaders(Map<Long, ArrayList<IntlFlightSegmentListViewModel>> intFlightInforItemListMap, ArrayList<FlinghtListIntlNewNoteInformationModel> noteInformationList) {
        // 检查输入数据是否有效
        if (intFlightInforItemListMap == null ||
                intFlightInforItemListMap.size() <= 0 ||
                noteInformationList == null ||
                noteInformationList.size() <= 0) {
            // Nothing is added when either input is null or empty.
            return;
        }

        // 使用TreeMap保持map的顺序
        TreeMap<Long, ArrayList<IntlFlightSegmentListViewModel>> areaMap = new TreeMap<>(intFlightInforItemListMap);

        // The TreeMap copy only orders the keys. Its values are the same list objects, so
        // items.add below changes the lists held in the cache bean's map.
        for (Map.Entry<Long, ArrayList<IntlFlightSegmentListViewModel>> entry : areaMap.entrySet()) {
            long areaId = entry.getKey();
            ArrayList<IntlFlightSegmentListViewModel> items = entry.getValue();

            // 跳过开头的推荐项，区域头插在第一个普通项之前
            int insertIndex = 0;
            // Walks past leading recommendation rows so the header lands just before the area's
            // first plain row. For an area [R1, R2, F1] the insert index is 2.
            while (insertIndex < items.size()
                    && !items.get(insertIndex).isSectionHead
                    && items.get(insertIndex).recommendType != FlightIntlRecommendType.Null) {
                insertIndex++;
            }
            // 该位置已经是区域头时不再添加
            boolean hasSectionHeader = insertIndex < items.size() && items.get(insertIndex).isSectionHead;

            // 如果当前区域没有添加区域头
            if (!hasSectionHeader) {
                // Category 4 details supply title and summary, and the last matching detail with
                // any text wins. Category 6 supplies warning text, and the last non-empty match
                // wins.
                String areaTitle = "";
                String summaryContent = "";
                String warningContent = "";

                // 遍历注意事项列表，查找当前区域ID对应的标题和内容
                for (FlinghtListIntlNewNoteInformationModel note : noteInformationList) {
                    // 只处理特定类型的注意事项
                    if (note.noteCategory == 4) {
                        // 标题或内容任一不为空即记录
                        for (FlightListIntlNoteDetailInformationModel detail : note.noteDetailList) {
                            if (areaId == detail.noteType &&
                                    (!StringUtil.emptyOrNull(detail.noteTitle) || !StringUtil.emptyOrNull(detail.noteContent))) {
                                areaTitle = detail.noteTitle;
                                summaryContent = detail.noteContent;
                            }
                        }
                    }
                    if (note.noteCategory == 6) {
                        for (FlightListIntlNoteDetailInformationModel detail : note.noteDetailList) {
                            // A non-matching or empty detail keeps the current warning, so an
                            // earlier match is not erased.
                            warningContent = areaId == detail.noteType && !StringUtil.emptyOrNull(detail.noteContent) ? detail.noteContent : warningContent;
                        }
                    }
                }

                // 只要任一数据存在，则说明服务端给了数据，那需要添加区域头
                if (!StringUtil.emptyOrNull(areaTitle) || !StringUtil.emptyOrNull(summaryContent) || !StringUtil.emptyOrNull(warningContent)) {
                    IntlFlightSegmentListViewModel sectionHeader = new IntlFlightSegmentListViewModel();
                    sectionHeader.isSectionHead = true; // 标记为区域头
                    sectionHeader.sectionHeadTitle = areaTitle; // 区域标题
                    sectionHeader.sectionHeadContent = summaryContent; // 区域内容
                    sectionHeader.sectionHeadImageURL = warningContent;
                    sectionHeader.areaType = areaId;

                    // A header is created only when at least one of title, summary or warning is
                    // non-empty. With all three empty the area gets no header.
                    items.add(insertIndex, sectionHeader);
                }
            }
        }
    }

    /**
     * Turns each product group into a view model with display and operating airlines, logo and
     * label, then reads the note categories into cache settings. An optional other-airport row is
     * added last. Returns only this page's rows; the caller merges them.
     */
    public ArrayList<IntlFlightSegmentListViewModel> writeDataFromResponseToCacheBean(IntlFlightListSearchV2Response responseModel, IntFlightListBaseCacheBean cacheBean) {
        ArrayList<IntlFlightSegmentListViewModel> resultList;
        resultList = new ArrayList<IntlFlightSegmentListViewModel>();
        // Declared outside the loop, so it keeps its last value across groups. It is compared only
        // when the current group was found to be shared.
        String sharedByAirlineCode = "";
        for (int i = 0; i < responseModel.productGroupList.size(); i++) {
            FlightProductGroupInformationModel productItemModel = responseModel.productGroupList.get(i);
            IntlFlightSegmentListViewModel viewModel = new IntlFlightSegmentListViewModel();
            viewModel.isIncludeTax = cacheBean.isIncludeTax;
            viewModel.intlTicketType = cacheBean.intlTicketType;
            viewModel.adultTicketCount = cacheBean.adultTicketsCount;
            viewModel.childTicketCount = cacheBean.childTicketsCount;
            viewModel.babyTicketCount = cacheBean.babyTicketsCount;
            viewModel.setViewModelFromServiceModel(productItemModel);
            //决定实际航空公司和显示航空公司
            if (!cacheBean.intFlightFilterModel.selectAirlineList.isEmpty()) {
                // When airlines are filtered, the operating airline becomes the first code in
                // actualAirlineCodeList that matches a selected airline. The outer loop stops once
                // a code is set, including one set earlier by setViewModelFromServiceModel.
                for (String sCode : viewModel.actualAirlineCodeList) {
                    if (!StringUtil.emptyOrNull(viewModel.actualAirlineCode)) {
                        break;
                    }
                    for (FlightFilterSimpleDataModel dataModel : cacheBean.intFlightFilterModel.selectAirlineList) {
                        if (sCode.equals(dataModel.dataValue)) {
                            viewModel.actualAirlineCode = sCode;
                            break;
                        }
                    }
                }
                //有主力航司的时候,使用过滤器里的航司code，去itemAirlineList里匹配
                if (StringUtil.emptyOrNull(viewModel.primaryAirlineCode)) {
                    // Without a primary airline the first item airline is shown. With one, the
                    // first item airline that matches a selected filter airline is shown.
                    viewModel.displayAirlineCode = viewModel.itemAirlineList.get(0);//保底
                } else {
                    for (String sCode : viewModel.itemAirlineList) {
                        if (StringUtil.emptyOrNull(viewModel.displayAirlineCode)) {
                            for (FlightFilterSimpleDataModel dataModel : cacheBean.intFlightFilterModel.selectAirlineList) {
                                if (sCode.equals(dataModel.dataValue)) {
                                    viewModel.displayAirlineCode = dataModel.dataValue;
                                    break;
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
            } else {
                viewModel.displayAirlineCode = viewModel.itemAirlineList.get(0);
            }

            // Any case that leaves the display code empty falls back to the first item airline.
            if (StringUtil.emptyOrNull(viewModel.displayAirlineCode)) {
                viewModel.displayAirlineCode = viewModel.itemAirlineList.get(0);
            }
            // If the operating airline equals the displayed one it is cleared, so the same airline
            // is not named twice.
            if (viewModel.displayAirlineCode.equals(viewModel.actualAirlineCode)) {
                viewModel.actualAirlineCode = "";
            }
            //从此开始，displayAirlineCode和actualAirlineCode都已确定，下面开始拼写airline4Display
            for (FlightIntlAirLineCodeInformationModel airlineModel : responseModel.airLineList) {
                // Looks up logo and short name for both codes in the response's airline list. An
                // unmatched code leaves those fields untouched.
                if (viewModel.displayAirlineCode.equals(airlineModel.airLineCode)) {
                    viewModel.airlineLogoUrl = airlineModel.airlineLogoUrl;
                    viewModel.airline4Display = airlineModel.airlineShortName;
                }
                if (viewModel.actualAirlineCode.equals(airlineModel.airLineCode)) {
                    viewModel.actualLogoUrl = airlineModel.airlineLogoUrl;
                    viewModel.actualAirlineName = airlineModel.airlineShortName;
                }
            }

            boolean isSharedFlight = false;
            // The first segment with an operating airline marks the product as shared and records
            // that segment's marketing code. Bit 0x10 of the segment's flag also sets
            // filterBoatFlag.
            for (FlightIntlSegmentListInformationModel segment : productItemModel.flightList) {
                if (!StringUtil.emptyOrNull(segment.basicInfoModel.actualAirlineCode)) {
                    isSharedFlight = true;
                    sharedByAirlineCode = segment.basicInfoModel.airlineCode;
                    if ((segment.flag & 0x10L) == 0x10L) {
                        viewModel.filterBoatFlag = true;
                    }
                    break;
                }
            }
            // The label suffix depends on segment and airline counts. One segment or one airline
            // adds (共享) when shared. With several, it adds (共享)...等 when the shared segment's code
            // is the displayed airline and ...(共享)等 otherwise. Unshared products with a primary
            // airline get ...等.
            if (productItemModel.flightList.size() == 1 || viewModel.itemAirlineList.size() == 1) {
                viewModel.airline4Display += isSharedFlight ? "(共享)" : "";
            } else if (isSharedFlight) {
                //被共享过的机票，需要在后面显示(共享)
                if (StringUtil.equals(sharedByAirlineCode, viewModel.displayAirlineCode)) {
                    // 前面那个航空机票是被别人共享的
                    viewModel.airline4Display += "(共享)...等";
                } else {
                    // 后面那个航空机票是共享的
                    viewModel.airline4Display += "...(共享)等";
                }
            } else if (!StringUtil.emptyOrNull(viewModel.primaryAirlineCode)) {
                viewModel.airline4Display += "...等";
            }
            // The area key copied here is what groupItemsByArea later uses to place the row.
            viewModel.areaType = productItemModel.areaType;
            resultList.add(viewModel);
        }


        // Applies note categories: 1 flags other airports, 2 sets near-Hong-Kong fields, 7 the
        // dialog, 8 expand/collapse rows, 9 and 10 single strings, 11 the calendar lowest price.
        // For categories 7, 9 and 10 the last detail wins.
        boolean hasOtherAirport = false;
        for (FlinghtListIntlNewNoteInformationModel map : responseModel.noteNewList) {
            switch (map.noteCategory) {
                case 1:
                    for (FlightListIntlNoteDetailInformationModel infoModel : map.noteDetailList) {
                        // Any detail of category 1 with noteType 1 to 6 enables the other-airport
                        // row. Its fields are read later in createOtherAirportModel.
                        if (infoModel.noteType >= 1 && infoModel.noteType <= 6) {
                            hasOtherAirport = true;
                        }
                    }
                    break;
                case 2:
                    //临近香港的数据配置
                    for (FlightListIntlNoteDetailInformationModel infoModel : map.noteDetailList) {
                        switch (infoModel.noteType) {
                            case 1:
                                cacheBean.nearByHongKongModel.nearByHongKongIcon = infoModel.noteContent;
                                break;
                            case 2:
                                cacheBean.nearByHongKongModel.nearByHongKongSummary = infoModel.noteContent;
                                break;
                            case 3:
                                cacheBean.nearByHongKongModel.nearByHongKongDescKey = infoModel.noteContent;
                                break;
                            default:

                                break;
                        }
                    }
                    break;
                case 7:
                    //弹框数据配置
                    for (FlightListIntlNoteDetailInformationModel infoModel : map.noteDetailList) {
                        cacheBean.dialogModel.setDialogContent(infoModel.noteContent);
                        cacheBean.dialogModel.setDialogTitle(infoModel.noteTitle);
                        cacheBean.dialogModel.setHasTwoButton((infoModel.flag & 8L) == 8L);
                    }
                    break;
                // Each detail becomes an expand/collapse entry keyed by noteType, with the title
                // as expand text and 收起 as collapse text. A showCount that does not parse to a
                // positive number is not stored.
                case 8:
                    for (FlightListIntlNoteDetailInformationModel infoModel : map.noteDetailList) {
                        IntlFlightExpandDropListModel mTempModel = new IntlFlightExpandDropListModel();
                        mTempModel.expandListStr = infoModel.noteTitle;
                        mTempModel.dropListStr = "收起";
                        mTempModel.showCount = StringUtil.toInt(infoModel.noteContent);
                        if (mTempModel.showCount > 0) {
                            cacheBean.expandDropListModelMap.put((long) infoModel.noteType, mTempModel);
                        }
                    }
                    break;
                case 9:
                    for (FlightListIntlNoteDetailInformationModel infoModel : map.noteDetailList) {
                        cacheBean.tFJson = infoModel.noteContent;
                    }
                    break;
                case 10:
                    for (FlightListIntlNoteDetailInformationModel infoModel : map.noteDetailList) {
                        cacheBean.intlFlightListBottomLoadInfo = infoModel.noteContent;
                    }
                    break;
                case 11:
                    // noteContent is parsed as a whole number and multiplied by 100 before being
                    // wrapped, so "1234" becomes PriceType(123400). A non-numeric value throws, is
                    // caught, and leaves the previous price in place.
                    try {
                        // 国际航班筛选日历最低价格
                        for (FlightListIntlNoteDetailInformationModel infoModel : map.noteDetailList) {
                            if (infoModel.noteType == 1 && !StringUtil.isEmpty(infoModel.noteContent)) {
                                long lowestPrice = Long.parseLong(infoModel.noteContent);
                                cacheBean.lowestPriceForCalander = new PriceType(lowestPrice * 100);
                            }
                        }
                    } catch (Exception e) {

                    }
                    break;
            }
        }
        // The other-airport row is appended after all product rows and gets area key -1.
        IntlFlightSegmentListViewModel otherAirportModel = createOtherAirportModel(cacheBean, responseModel.noteNewList, hasOtherAirport);
        if (otherAirportModel != null) {
            resultList.add(otherAirportModel);
        }
        return resultList;
    }

    /**
     * Builds the other-airport row from category 1 notes, mapping noteType 1 to 6 onto name,
     * count, price, price info, check text and distance. Returns null when a filter or sort
     * operation is active or no such note exists.
     */
    private IntlFlightSegmentListViewModel createOtherAirportModel(IntFlightListBaseCacheBean cacheBean, ArrayList<FlinghtListIntlNewNoteInformationModel> list, boolean hasOtherAirport) {
        IntlFlightSegmentListViewModel otherAirportModel = null;
        // The cache flag is reset on every call, so it stays true only while the current response
        // supplies the row.
        cacheBean.hasOtherAirport = false;
        if (!cacheBean.filterOrSortOperate && hasOtherAirport) {
            otherAirportModel = new IntlFlightSegmentListViewModel();
            otherAirportModel.hasOtherAirport = true;
            cacheBean.hasOtherAirport = true;
            for (FlinghtListIntlNewNoteInformationModel map : list) {
                if (map.noteCategory == 1) {
                    for (FlightListIntlNoteDetailInformationModel infoModel : map.noteDetailList) {
                        switch (infoModel.noteType) {
                            case 1:
                                otherAirportModel.otherAirportName = infoModel.noteContent;
                                break;
                            case 2:
                                otherAirportModel.otherAirportCount = infoModel.noteContent;
                                break;
                            case 3:
                                otherAirportModel.otherAirportPrice = infoModel.noteContent;
                                break;
                            case 4:
                                otherAirportModel.otherAirportPriceInfo = infoModel.noteContent;
                                break;
                            case 5:
                                otherAirportModel.otherAirportCheck = infoModel.noteContent;
                                break;
                            case 6:
                                otherAirportModel.otherAirportDistance = infoModel.noteContent;
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            // Area -1 puts this row in its own group, and a TreeMap sorts that group ahead of
            // every non-negative area key.
            otherAirportModel.areaType = -1;
        }
        return otherAirportModel;
    }

    /**
     * Groups rows by areaType into a HashMap, keeping each row's relative order inside its group.
     * Key order is not kept, so callers copy into a TreeMap when order matters.
     */
    private Map<Long, ArrayList<IntlFlightSegmentListViewModel>> groupItemsByArea(ArrayList<IntlFlightSegmentListViewModel> items) {
        Map<Long, ArrayList<IntlFlightSegmentListViewModel>> map = new HashMap<>();

        for (IntlFlightSegmentListViewModel item : items) {
            // 检查map中是否已经存在当前areaKey
            if (!map.containsKey(item.areaType)) {
                // 如果不存在，则创建一个新的ArrayList
                ArrayList<IntlFlightSegmentListViewModel> list = new ArrayList<>();
                list.add(item);
                map.put(item.areaType, list);
            } else {
                // 如果已存在，则直接将当前元素添加到对应的ArrayList中
                ArrayList<IntlFlightSegmentListViewModel> list = map.get(item.areaType);
                if (list != null) {
                    list.add(item);
                }
            }
        }

        return map;
    }

    /**
     * Maps each segment to the V2 request segment model, numbered from 1 in list order, with the
     * depart date formatted by DateUtil style 6. indexOf returns the first equal element, so two
     * equal segment models get the same number.
     */
    public ArrayList<FlightSearchSegmentInformationModel> getRequestSegmentList(ArrayList<MulityFlightSegmentViewModel> segList) {
        ArrayList<FlightSearchSegmentInformationModel> array = new ArrayList<FlightSearchSegmentInformationModel>();
        for (MulityFlightSegmentViewModel mfvModel : segList) {
            FlightSearchSegmentInformationModel segmentModel = new FlightSearchSegmentInformationModel();
            segmentModel.segmentNo = segList.indexOf(mfvModel) + 1;
            segmentModel.departCityNewCode = mfvModel.departCity.cityModel.cityCode;
            segmentModel.arriveCityNewCode = mfvModel.arriveCity.cityModel.cityCode;
            segmentModel.departDate = DateUtil.CalendarStrBySimpleDateFormat(mfvModel.departDate, 6);


            array.add(segmentModel);
        }
        return array;
    }

    /**
     * Same mapping as getRequestSegmentList into the short-field model, with the same numbering
     * and date format.
     */
    public ArrayList<FlightSearchSegmentInformationShortModel> getRequestSegmentShortList(ArrayList<MulityFlightSegmentViewModel> segList) {
        ArrayList<FlightSearchSegmentInformationShortModel> array = new ArrayList<FlightSearchSegmentInformationShortModel>();
        for (MulityFlightSegmentViewModel mfvModel : segList) {
            FlightSearchSegmentInformationShortModel segmentModel = new FlightSearchSegmentInformationShortModel();
            segmentModel.segno = segList.indexOf(mfvModel) + 1;
            segmentModel.dncode = mfvModel.departCity.cityModel.cityCode;
            segmentModel.ancode = mfvModel.arriveCity.cityModel.cityCode;
            segmentModel.ddate = DateUtil.CalendarStrBySimpleDateFormat(mfvModel.departDate, 6);
            array.add(segmentModel);
        }
        return array;
    }

    /**
     * Converts recommendation plans into rows bucketed by display area 1, 2 or 3, then merges
     * near-line rows. Returns null for a null or empty plan list; insertRecommendItems handles
     * that null by doing nothing.
     */
    public SparseArray<List> sortDiffRecommendTypeItemModel(ArrayList<FlightRecommendPlanItemInformationModel> recommendModel) {
        if (recommendModel == null || recommendModel.size() == 0) {
            return null;
        } else {
            SparseArray<List> diffDataTypeList = new SparseArray<>();
            ArrayList<IntlFlightSegmentListViewModel> area1 = new ArrayList<>();
            ArrayList<IntlFlightSegmentListViewModel> area2 = new ArrayList<>();
            ArrayList<IntlFlightSegmentListViewModel> area3 = new ArrayList<>();
            for (FlightRecommendPlanItemInformationModel recommend : recommendModel) {
                IntlFlightSegmentListViewModel itemModel = getRecommendItemModelByType(recommend.recommendTitle, recommend.recommendAreaType, recommend.recommendType, recommend.planDetailList);
                // Skips plans whose row still has recommendType Null after
                // getRecommendItemModelByType. That happens for types other than 1, 2, 3 and 5,
                // and for type 5 without round-trip data.
                if (itemModel.recommendType == FlightIntlRecommendType.Null) {
                    continue;
                }
                // Plans with an area type other than 1, 2 or 3 are dropped.
                switch (recommend.recommendAreaType) {
                    case 1:
                        area1.add(itemModel);
                        break;
                    case 2:
                        area2.add(itemModel);
                        break;
                    case 3:
                        area3.add(itemModel);
                        break;
                }
            }
            // All three keys are always present, possibly with empty lists, which the loops over
            // keys 1 to size() depend on.
            diffDataTypeList.put(1, area1);
            diffDataTypeList.put(2, area2);
            diffDataTypeList.put(3, area3);
            return dealMultiCommonNearLine(diffDataTypeList);
        }
    }

    /**
     * In each area, two or more CommonNearBy rows are merged into one MultiCommonNearBy row at the
     * first one's position. For [A near, B other, C near] this gives [Multi(A, C), B]. A single
     * near-line row is left as is.
     */
    public SparseArray<List> dealMultiCommonNearLine(SparseArray<List> sparseArray) {
        int firstIndex;
        // Keys run 1..size(), which matches keys 1 to 3 as built by
        // sortDiffRecommendTypeItemModel.
        for (int i = 1; i < sparseArray.size() + 1; i++) {
            firstIndex = -1;
            List<IntlFlightNearLineModel> nearLineModelList = new ArrayList<>();
            //只在 CommonNearBy 这个type下判断
            List tempList = sparseArray.get(i);

            for (int j = 0; j < tempList.size(); j++) {
                IntlFlightSegmentListViewModel viewModel = (IntlFlightSegmentListViewModel) tempList.get(j);
                if (viewModel.recommendType == FlightIntlRecommendType.CommonNearBy) {
                    if (firstIndex == -1) {
                        firstIndex = j;
                    }
                    nearLineModelList.add(viewModel.flightNearLineModel);
                }
            }

            if (nearLineModelList.size() > 1) {

                // The merged row is inserted before the old rows are removed, so firstIndex still
                // points at the first near-line row. Removal then shifts the merged row into that
                // slot.
                IntlFlightSegmentListViewModel multiModel = new IntlFlightSegmentListViewModel();
                multiModel.recommendType = FlightIntlRecommendType.MultiCommonNearBy;
                multiModel.multiFlightNearLineModel = nearLineModelList;
                //插入 MultiCommonNearBy
                tempList.add(firstIndex, multiModel);
                //删除 CommonNearBy
                Iterator iterator = tempList.iterator();
                while (iterator.hasNext()) {
                    IntlFlightSegmentListViewModel temp = (IntlFlightSegmentListViewModel) iterator.next();
                    if (temp.recommendType == FlightIntlRecommendType.CommonNearBy) {
                        iterator.remove();
                    }
                }
            }
        }
        return sparseArray;
    }

    public IntlFlightSegmentListViewModel getRecommendItemModelByType(String recommendTitle, int recommendAreaType, int recommendType, List<FlightRecommendPlanDetailInformationModel> list) {
        // The flightNums value only tells recommendation rows apart. The int area type is added
        // numerically to the random long before conversion, so area 2 plus 123 gives "125". Type 5
        // clears it to "".
        IntlFlightSegmentListViewModel itemModel = new IntlFlightSegmentListViewModel();
        //随机值，仅用于区分各推荐项
        itemModel.flightNums = recommendAreaType + Math.abs(new Random().nextLong()) + "";
        switch (recommendType) {
            case 1: {
                itemModel.recommendType = FlightIntlRecommendType.CommonNearBy;
                IntlFlightNearLineModel nearByRecommend = new IntlFlightNearLineModel(recommendTitle, recommendAreaType, list);
                itemModel.flightNearLineModel = nearByRecommend;
                break;
            }
            case 2: {
                itemModel.recommendType = FlightIntlRecommendType.HongKongNearBy;
                IntlFlightPassHKRecommendModel passHKModel = new IntlFlightPassHKRecommendModel(recommendAreaType, list);
                itemModel.passHKRecommendModel = passHKModel;
                break;
            }
            case 3: {
                itemModel.recommendType = FlightIntlRecommendType.FlightTrainRecommend;
                IntlFlightTrainRecommendModel trainRmdModel = new IntlFlightTrainRecommendModel(recommendAreaType, list);
                itemModel.flightTrainRecommendModel = trainRmdModel;
                break;
            }
            // Type 5 sets its recommend type and model only when round-trip info exists. Otherwise
            // the row keeps its initial type and the caller skips it.
            case 5: {
                itemModel.flightNums = "";
                IntFlightDirectFliRecommendModel directModel = new IntFlightDirectFliRecommendModel(recommendAreaType, list);
                if (directModel.roundTripInfo.size() > 0) {
                    itemModel.recommendType = FlightIntlRecommendType.OtherDateNearBy;
                    itemModel.directFlightRecommendModel = directModel;
                }
                break;
            }
        }
        return itemModel;
    }

    /**
     * Merges recommendation rows into the flattened normal rows at configured positions, then
     * regroups them by area. Each area bucket 1, 2 or 3 uses the first, second or third configured
     * position. Null input, or buckets that are all empty, leave the map unchanged.
     */
    public void insertRecommendItems(IntFlightListBaseCacheBean cacheBean, SparseArray<List> recommendSparseArray) {
        if (recommendSparseArray != null) {
            int recommendCount = 0;

            // Sums bucket sizes so an all-empty result returns before any rebuilding.
            for (int j = 1; j <= recommendSparseArray.size(); j++) {
                recommendCount += recommendSparseArray.get(j).size();
            }
            if (recommendCount == 0) {
                return;
            } else {
                Map<Long, ArrayList<IntlFlightSegmentListViewModel>> intFlightInforItemListMap = cacheBean.intFlightInforItemListMap;
                // Flattening in ascending key order fixes the row order that positions count
                // against. For example, area -1 (other airports) comes before area 0.
                TreeMap<Long, ArrayList<IntlFlightSegmentListViewModel>> tempMap = new TreeMap<>(intFlightInforItemListMap);
                ArrayList<IntlFlightSegmentListViewModel> lastNormalItemModelList = new ArrayList<>();

                for (Map.Entry<Long, ArrayList<IntlFlightSegmentListViewModel>> entry : tempMap.entrySet()) {
                    lastNormalItemModelList.addAll(entry.getValue());
                }

                int insertIndex;
                for (int i = 1; i <= recommendSparseArray.size(); i++) {
                    List recommendList = recommendSparseArray.get(i);
                    // Positions count only plain rows, so rows inserted for an earlier bucket do
                    // not shift where later buckets land.
                    insertIndex = 0;

                    if (recommendList.size() > 0) {

                        long areaType = 0;

                        if (i == 1) {
                            //第一个推荐
                            insertIndex = findRecommendInsertIndex(lastNormalItemModelList, FlightIntlListRmdConfigModel.firstRecommendPosition);
                            areaType = getAreaTypeFromPosition(tempMap, FlightIntlListRmdConfigModel.firstRecommendPosition);
                        } else if (i == 2) {
                            //第二个推荐
                            insertIndex = findRecommendInsertIndex(lastNormalItemModelList, FlightIntlListRmdConfigModel.secondRecommendPosition);
                            areaType = getAreaTypeFromPosition(tempMap, FlightIntlListRmdConfigModel.secondRecommendPosition);
                        } else if (i == 3) {
                            //第三个推荐
                            insertIndex = findRecommendInsertIndex(lastNormalItemModelList, FlightIntlListRmdConfigModel.thirdRecommendPosition);
                            areaType = getAreaTypeFromPosition(tempMap, FlightIntlListRmdConfigModel.thirdRecommendPosition);
                        }

                        // A position past the end appends the bucket, so a short list still shows
                        // every recommendation.
                        if (insertIndex <= lastNormalItemModelList.size()) {
                            lastNormalItemModelList.addAll(insertIndex, recommendList);
                        } else { //超过长度则追加到末尾
                            lastNormalItemModelList.addAll(recommendList);
                        }

                        // Each inserted row takes the area covering its position in the original
                        // grouped sizes, so regrouping keeps it with the rows around it.
                        for (Object item : recommendList) {
                            ((IntlFlightSegmentListViewModel) item).areaType = areaType;
                        }
                    }
                }
                // Regrouping replaces the map, so insertSectionHeaders, called next, works on
                // these new lists.
                cacheBean.intFlightInforItemListMap = groupItemsByArea(lastNormalItemModelList);//此时，由原本的ArrayList变为了组分好的Map
            }
        } else {
            return;
        }
    }

    // 计算需要插入的索引位置
    private int findRecommendInsertIndex(ArrayList<IntlFlightSegmentListViewModel> recommendAllLists, int anchor) {
        // Returns the index just after the anchor-th plain row, skipping headers and
        // recommendations. For [F, R, F, F] and anchor 2 the result is 3. An empty list or an
        // anchor of zero or less returns 0.
        if (recommendAllLists == null || recommendAllLists.size() == 0 || anchor <= 0) {
            return 0;
        }
        int count = 0;
        int result = 0;

        // An anchor at or beyond the list size is returned as is, and the caller then appends at
        // the end.
        if (anchor >= recommendAllLists.size()) {
            result = anchor;
            return result;
        }

        // 遍历所有存在的项
        for (int i = 0; i < recommendAllLists.size(); i++) {
            IntlFlightSegmentListViewModel item = recommendAllLists.get(i);
            // 只有当项不是区域标题、并且不是推荐项时，才计数
            if (!item.isSectionHead && item.recommendType == FlightIntlRecommendType.Null) {
                count++;
                // 当计数等于目标位置时，需要在这个位置后面插入（所以索引是i+1）
                if (count == anchor) {
                    result = i + 1;
                    break;
                }
            }
        }
        // When there are fewer plain rows than the anchor, the anchor itself is returned. It may
        // exceed the list size and is then handled by the caller's append branch.
        if (count >= anchor) {
            return result;
        } else {
            return anchor;
        }

    }

    /**
     * Walks the areas in key order and returns the key whose cumulative range covers
     * targetPosition. With sizes {1: 3, 2: 4}, a target of 3 returns 1 (0+3+1 > 3) and a target of
     * 4 returns 2. A target past the end gives the last key, and an empty map gives 0.
     */
    public long getAreaTypeFromPosition(Map<Long, ArrayList<IntlFlightSegmentListViewModel>> map, int targetPosition) {
        TreeMap<Long, Integer> tempMap = new TreeMap<>();
        // 构建 key 到 size 的映射
        for (Map.Entry<Long, ArrayList<IntlFlightSegmentListViewModel>> entry : map.entrySet()) {
            tempMap.put(entry.getKey(), entry.getValue().size());
        }

        long currentKey = 0;
        int cumulativeSum = 0;

        for (Map.Entry<Long, Integer> entry : tempMap.entrySet()) {
            // The +1 makes the area holding rows 1..n own position n, so an anchor equal to an
            // area's last row stays in that area.
            int length = entry.getValue();
            long key = entry.getKey();
            currentKey = key;
            // 检查目标位置是否在当前区间内
            if (cumulativeSum + length + 1 > targetPosition) {
                break;
            }
            // 累加当前区间的长度
            cumulativeSum += length;
        }

        // 返回 areaType（即 key）
        return currentKey;
    }
}
