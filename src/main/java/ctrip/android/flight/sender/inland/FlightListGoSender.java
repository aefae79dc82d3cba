/*
 * Builds and sends the inland list-search requests for one-way and round-trip searches, and turns
 * a selected flight into display segments. Each public search entry fills a
 * FlightListBaseCacheBean-driven FlightListSearchV3Request (search items, trip type, seat grade,
 * ID list, experiment info) and hands it to the inherited sendListSearch, which returns its
 * outcome through the SenderResultModel made by createSenderResult. The singleton's searchToken
 * links the calls: the two transport searches store the token of their request, and
 * sendSearchRequest or sendFlightListRefreshGoTrip marks that token's thread as cancelled before
 * sending. The URL entry first copies URL parameters into the cache bean and then picks either the
 * appointed-transport search or the normal search. The static segment builder maps a flight item
 * into one or two FlightSegmentBaseViewModel entries.
 */
package ctrip.android.flight.sender.inland;

import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.FlightListSearchV3Request;
import ctrip.android.flight.business.inland.FlightUrlSchemaCheckUtil;
import ctrip.android.flight.business.inland.model.FlightInlandABTInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandIDlistModel;
import ctrip.android.flight.business.inland.model.FlightInlandListSearchItemV3Model;
import ctrip.android.flight.business.inland.model.FlightStopCityItemV3Model;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.model.common.FlightPreSearchResultModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.model.inland.FlightSegmentBaseViewModel;
import ctrip.android.flight.util.CommFlightUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightUtil;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Brief:国内单程列表Sender
 *
 */
public class FlightListGoSender extends FlightListBaseSender {

    /**
     * Created lazily by getInstance and then reused, so searchToken below is shared by every
     * caller of this sender.
     */
    private static FlightListGoSender instance;
    /**
     * Token of the last transport search (more-transport or appointed-transport); empty when none
     * is pending. A normal search or a refresh cancels that token's thread state and clears it
     * before sending.
     */
    protected String searchToken = "";

    /**
     * Private so that getInstance is the only way to get this sender.
     */
    private FlightListGoSender() {

    }

    /**
     * 获得单例
     *
     * @return
     */
    public static FlightListGoSender getInstance() {
        // Creates the instance on the first call only; later calls return the same object and with
        // it the same searchToken.
        if (instance == null) {
            instance = new FlightListGoSender();
        }
        return instance;
    }

    /**
     * 国内单程 预搜
     *
     * @param flightListGoCacheBean
     * @return
     */
    public SenderResultModel sendPreSearch(
            FlightListBaseCacheBean flightListGoCacheBean,
            FlightPreSearchResultModel flightPreSearchResultModel) {
        // A fresh GUID is put into the request head before sending, so each pre-search carries its
        // own transaction ID.
        FlightUtil.resetTransactionIdInRequestHead(GUIDGenerator.generate());
        // Uses the bean's own depart and arrive cities, no sort type and a non-temporary search;
        // only this entry passes a pre-search result model on to sendListSearch.
        return sendSearchRequest(flightListGoCacheBean,
                flightListGoCacheBean.departCity.cityCode,
                flightListGoCacheBean.arriveCity.cityCode,
                flightListGoCacheBean.departCity.cityID,
                flightListGoCacheBean.arriveCity.cityID,
                null,
                false,
                flightPreSearchResultModel);
    }

    /**
     * 国内单程预搜索上行上报
     *
     * @param flightListGoCacheBean
     */
    public void sendPerSearchReport(FlightListBaseCacheBean flightListGoCacheBean) {
        // Setting isReportPreSearch makes sendSearchRequest tag the pre-search pattern with ID
        // type 8 instead of 7, provided isPreSearchService is on. The flag stays true on the bean
        // after this call.
        flightListGoCacheBean.preSearchViewModel.isReportPreSearch = true;
        flightListGoCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.HomePage;
        // Unlike sendPreSearch, no new transaction ID is set here, so the request head keeps
        // whatever ID is already in place; the returned SenderResultModel is not passed back to
        // the caller.
        sendSearchRequest(flightListGoCacheBean,
                flightListGoCacheBean.departCity.cityCode,
                flightListGoCacheBean.arriveCity.cityCode,
                flightListGoCacheBean.departCity.cityID,
                flightListGoCacheBean.arriveCity.cityID,
                null,
                false,
                null);
    }

    /**
     * 国内单程 正常入口 搜索
     *
     * @param flightListGoCacheBean
     * @return
     */
    public SenderResultModel sendSearchForNormal(FlightListBaseCacheBean flightListGoCacheBean) {
        // New transaction ID first, then a normal search on the bean's depart and arrive cities.
        FlightUtil.resetTransactionIdInRequestHead(GUIDGenerator.generate());
        return sendSearchRequest(flightListGoCacheBean,
                flightListGoCacheBean.departCity.cityCode,
                flightListGoCacheBean.arriveCity.cityCode,
                flightListGoCacheBean.departCity.cityID,
                flightListGoCacheBean.arriveCity.cityID,
                null,
                false,
                null);
    }

    /**
     * 国内附近推荐 搜索
     *
     * @param flightListGoCacheBean
     * @param departCityCode
     * @param arriveCityCode
     * @param departCityID
     * @param arriveCityID
     * @return
     */
    public SenderResultModel sendSearchForNearRecommend(
            FlightListBaseCacheBean flightListGoCacheBean,
            String departCityCode,
            String arriveCityCode,
            int departCityID,
            int arriveCityID) {
        // The cities come from the arguments instead of the bean. The location-city check in
        // sendSearchRequest still compares against the bean's departCity and arriveCity, not
        // against these arguments.
        FlightUtil.resetTransactionIdInRequestHead(GUIDGenerator.generate());
        return sendSearchRequest(flightListGoCacheBean,
                departCityCode,
                arriveCityCode,
                departCityID,
                arriveCityID,
                null,
                false,
                null);
    }

    /**
     * 国内单程 临时搜索
     *
     * @param flightListGoCacheBean
     * @return
     */
    public SenderResultModel sendSearchForTemp(FlightListBaseCacheBean flightListGoCacheBean) {
        // Passes isTempSearch = true to sendListSearch and, unlike the other entries, does not
        // reset the transaction ID in the request head.
        return sendSearchRequest(flightListGoCacheBean,
                flightListGoCacheBean.departCity.cityCode,
                flightListGoCacheBean.arriveCity.cityCode,
                flightListGoCacheBean.departCity.cityID,
                flightListGoCacheBean.arriveCity.cityID,
                null,
                true,
                null);
    }

    /**
     * 国内搜索请求
     *
     * @param flightListGoCacheBean
     * @param departCityCode
     * @param arriveCityCode
     * @param departCityID
     * @param arriveCityID
     * @param sortTypeEnum
     * @param isTempSearch
     * @param flightPreSearchResultModel
     * @return
     */
    private SenderResultModel sendSearchRequest(
            FlightListBaseCacheBean flightListGoCacheBean,
            String departCityCode,
            String arriveCityCode,
            int departCityID,
            int arriveCityID,
            FlightSortTypeEnum sortTypeEnum,
            boolean isTempSearch,
            FlightPreSearchResultModel flightPreSearchResultModel) {

        // The result model is returned even when the bean is null; in that case nothing is sent
        // and it is returned as createSenderResult made it.
        SenderResultModel senderResultModel = createSenderResult("sendFlightSearchGoTrip");

        // Every field read below (departCity, arriveCity, preSearchViewModel, flightFilterModel
        // when isNewRoundTrip) is dereferenced without a null check, so a non-null bean must have
        // them set.
        if (flightListGoCacheBean != null) {

            // 埋点
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender
                    (flightListGoCacheBean, true), "sendRequestStartTime");
            // Search items are built in one of two ways: a two-voyage round trip takes both legs
            // from segmentList, every other case builds the outbound leg from the arguments and,
            // for a round trip, mirrors it for the return leg.
            FlightListSearchV3Request request = new FlightListSearchV3Request();
            // Two-voyage round trips need segmentList to hold at least two entries; index 0 is the
            // outbound leg and index 1 the return leg, and each leg's cities and date come from
            // its own segment instead of the method arguments.
            if (flightListGoCacheBean.tripType == TripTypeEnum.RT
                    && flightListGoCacheBean.inlandTwoVoyages) {
                MulityFlightSegmentViewModel segmentModelgo = flightListGoCacheBean.segmentList.get(0);
                FlightInlandListSearchItemV3Model itemModelgo = new FlightInlandListSearchItemV3Model();
                itemModelgo.departCityCode = segmentModelgo.departCity.cityModel.cityCode;
                // City IDs are sent as strings, made by appending an empty string to the int ID.
                itemModelgo.departCity = segmentModelgo.departCity.cityModel.cityID + "";
                itemModelgo.arriveCityCode = segmentModelgo.arriveCity.cityModel.cityCode;
                itemModelgo.arriveCity = segmentModelgo.arriveCity.cityModel.cityID + "";
                // Both dates go through CalendarStrBySimpleDateFormat with format index 1, the
                // same format used for every departDate in this class.
                itemModelgo.departDate = DateUtil.CalendarStrBySimpleDateFormat(segmentModelgo.departDate, 1);
                // Only the outbound leg carries nearFlag and extendInfo; the return leg below
                // leaves them unset.
                itemModelgo.flag = flightListGoCacheBean.nearFlag;
                itemModelgo.extendInfo = flightListGoCacheBean.extendInfo;
                itemModelgo.segmentNo = 1;
                request.flightSearchItemList.add(itemModelgo);

                MulityFlightSegmentViewModel segmentModelback = flightListGoCacheBean.segmentList.get(1);
                FlightInlandListSearchItemV3Model itemModelback = new FlightInlandListSearchItemV3Model();
                itemModelback.departCityCode = segmentModelback.departCity.cityModel.cityCode;
                itemModelback.departCity = segmentModelback.departCity.cityModel.cityID + "";
                itemModelback.arriveCityCode = segmentModelback.arriveCity.cityModel.cityCode;
                itemModelback.arriveCity = segmentModelback.arriveCity.cityModel.cityID + "";
                itemModelback.departDate = DateUtil.CalendarStrBySimpleDateFormat(segmentModelback.departDate, 1);
                itemModelback.segmentNo = 2;
                request.flightSearchItemList.add(itemModelback);
            } else {
                // Outbound leg built from the arguments, so near-recommend searches can swap in
                // other cities while keeping the bean's date, nearFlag and extendInfo.
                FlightInlandListSearchItemV3Model itemModelgo = new FlightInlandListSearchItemV3Model();
                itemModelgo.departCityCode = departCityCode;
                itemModelgo.arriveCityCode = arriveCityCode;
                itemModelgo.departCity = departCityID + "";
                itemModelgo.arriveCity = arriveCityID + "";
                itemModelgo.departDate = DateUtil.CalendarStrBySimpleDateFormat(flightListGoCacheBean.departDate, 1);
                itemModelgo.flag = flightListGoCacheBean.nearFlag;
                itemModelgo.extendInfo = flightListGoCacheBean.extendInfo;
                request.flightSearchItemList.add(itemModelgo);

                // 单程只有 1段 , 往返有 2段
                if (flightListGoCacheBean.tripType == TripTypeEnum.RT) {
                    itemModelgo.segmentNo = 1;
                    FlightInlandListSearchItemV3Model itemModelback = new FlightInlandListSearchItemV3Model();
                    itemModelback.departCityCode = arriveCityCode;
                    itemModelback.arriveCityCode = departCityCode;
                    itemModelback.departCity = arriveCityID + "";
                    itemModelback.arriveCity = departCityID + "";
                    itemModelback.departDate = DateUtil.CalendarStrBySimpleDateFormat(flightListGoCacheBean.returnDate, 1);
                    itemModelback.segmentNo = 2;
                    request.flightSearchItemList.add(itemModelback);
                }

            }

            // Fixed at 1 for every request built here, whether one or two legs were added.
            request.tripSegmentNo = 1;

            // An extra item is added only when the located city differs from both the bean's
            // depart and arrive cities. It flies from the located city to the arrive-city argument
            // on the bean's departDate and has no segmentNo or city IDs.
            if (flightListGoCacheBean.locationCity != null
                    && !flightListGoCacheBean.locationCity.cityCode.equals(flightListGoCacheBean.departCity.cityCode)
                    && !flightListGoCacheBean.locationCity.cityCode.equals(flightListGoCacheBean.arriveCity.cityCode)) {
                FlightInlandListSearchItemV3Model item = new FlightInlandListSearchItemV3Model();
                item.flag = 5;
                item.departCityCode = flightListGoCacheBean.locationCity.cityCode;
                item.arriveCityCode = arriveCityCode;
                item.departDate = DateUtil.CalendarStrBySimpleDateFormat(flightListGoCacheBean.departDate, 1);
                request.flightSearchItemList.add(item);
            }

            // Overwrites any flag value on the new request; the transport searches instead OR bits
            // into theirs.
            request.flag = 0x2;
            // Recomputed on every call of this method: true only for a round trip when the
            // round-trip AB test returns true. The transport and refresh entries read this flag as
            // this method last left it on the bean.
            flightListGoCacheBean.isNewRoundTrip = FlightABTestUtilLocal.isNewVersionForRoundTrip(false)
                    && flightListGoCacheBean.tripType == TripTypeEnum.RT;
            // A two-voyage round trip is sent as multi-trip (MT) even though the bean stays RT;
            // all other cases send the bean's own trip type.
            if (flightListGoCacheBean.tripType == TripTypeEnum.RT
                    && flightListGoCacheBean.inlandTwoVoyages) {
                request.tripType = TripTypeEnum.MT;
            } else {
                request.tripType = flightListGoCacheBean.tripType;
            }
            // Seat grade stays 0 unless isNewRoundTrip, in which case the selected class's
            // dataValue is parsed, falling back to 0 when it is not a number.
            request.seatGrade = 0;
            if (flightListGoCacheBean.isNewRoundTrip) {
                request.seatGrade = StringUtil.toInt(flightListGoCacheBean.flightFilterModel.selectFlightClass.dataValue, 0);
            }

            // IDs are added in a fixed order: type 1 only with a product ID, then types 2 and 3
            // always, types 7 or 8 only for a pre-search service, then types 9 and 10 always.
            ArrayList<FlightInlandIDlistModel> iDlistModelList = new ArrayList<>();
            // ID类型 1：广告推广-ProductId 2：TransactionId 3：MessageToken

            if (!StringUtil.emptyOrNull(flightListGoCacheBean.nearRecommendProductId)) {
                FlightInlandIDlistModel note = new FlightInlandIDlistModel();
                note.iDType = 1;
                note.iD = flightListGoCacheBean.nearRecommendProductId;
                iDlistModelList.add(note);
            }

            // Added even when transactionNo is null or empty.
            FlightInlandIDlistModel note2 = new FlightInlandIDlistModel();
            note2.iDType = 2;
            note2.iD = flightListGoCacheBean.transactionNo;
            iDlistModelList.add(note2);

            FlightInlandIDlistModel note3 = new FlightInlandIDlistModel();
            note3.iDType = 3;
            // The message token is generated once and stored back on actionTraceModel, so later
            // requests built from the same bean reuse it. Without actionTraceModel the type-3
            // entry is still added, with its iD left unset.
            if (null != flightListGoCacheBean.actionTraceModel) {
                if (StringUtil.emptyOrNull(flightListGoCacheBean.actionTraceModel.messageToken)) {
                    flightListGoCacheBean.actionTraceModel.messageToken = GUIDGenerator.generate();
                }
                note3.iD = flightListGoCacheBean.actionTraceModel.messageToken;
            }
            iDlistModelList.add(note3);
            FlightInlandIDlistModel note4;
            // Type 8 marks a reported pre-search (set by sendPerSearchReport) and type 7 any other
            // pre-search; both carry preSearchPattern.
            if (flightListGoCacheBean.preSearchViewModel.isPreSearchService) {
                note4 = new FlightInlandIDlistModel();
                if (flightListGoCacheBean.preSearchViewModel.isReportPreSearch) {
                    note4.iDType = 8;
                } else {
                    note4.iDType = 7;
                }
                note4.iD = flightListGoCacheBean.preSearchViewModel.preSearchPattern;
                iDlistModelList.add(note4);
            }
            // The same local variable is reused for the next two entries; each gets a new object,
            // so the entry added above is not changed.
            note4 = new FlightInlandIDlistModel();
            note4.iDType = 9;
            note4.iD = flightListGoCacheBean.preSearchViewModel.preSearchActionListStr;
            iDlistModelList.add(note4);

            note4 = new FlightInlandIDlistModel();
            note4.iDType = 10;
            // Match mode is sent as its string form.
            note4.iD = String.valueOf(flightListGoCacheBean.preSearchViewModel.preSearchMatchMode);
            iDlistModelList.add(note4);

            request.iDList = iDlistModelList;

            // 获得实验号
            if (request.aBTInfoList == null) {
                request.aBTInfoList = new ArrayList<>();
            }
            FlightInlandABTInformationModel aBTInformationModel = new FlightInlandABTInformationModel();
            aBTInformationModel.experimentNo = "170620_fld_ipres";
            aBTInformationModel.version = FlightABTestUtilLocal.getInlandPreSearchVersionNo();
            request.aBTInfoList.add(aBTInformationModel);

            // Cancels a still-pending transport search before the new search goes out, so its
            // result is not used after this one; clearing the token makes the cancel happen only
            // once.
            if (!StringUtil.emptyOrNull(searchToken)) {
                ThreadStateManager.setThreadState(searchToken, ThreadStateEnum.cancel);
                searchToken = "";
            }

            // The inherited call sends the request and fills senderResultModel; this method does
            // not store its token in searchToken.
            super.sendListSearch(flightListGoCacheBean, request, senderResultModel, sortTypeEnum, isTempSearch, flightPreSearchResultModel);
        }

        return senderResultModel;
    }

    /**
     * 国内多中转搜索
     *
     * @param flightListGoCacheBean
     * @param tripType
     * @param departCityCode
     * @param arriveCityCode
     * @param departDate
     * @return
     */
    public SenderResultModel sendFlightSearchForMoreTransport(
            FlightListBaseCacheBean flightListGoCacheBean,
            TripTypeEnum tripType,
            String departCityCode,
            String arriveCityCode,
            String departDate) {

        // The bean is used without a null check here, unlike sendSearchRequest.
        SenderResultModel senderResultModel = createSenderResult("sendFlightSearchForMoreTransport");

        // 埋点
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender
                (flightListGoCacheBean, true), "sendRequestStartTime");
        FlightListSearchV3Request request = new FlightListSearchV3Request();

        // A search item is added only when the bean comes from a more-transport flow; otherwise
        // the request goes out with no search items and only trip type, seat grade and IDs set.
        if (flightListGoCacheBean.flightTransportFlagViewModel != null
                && flightListGoCacheBean.flightTransportFlagViewModel.isFromMoreTransport == true) {
            FlightInlandListSearchItemV3Model itemModelgo = new FlightInlandListSearchItemV3Model();
            itemModelgo.departCityCode = departCityCode;
            itemModelgo.arriveCityCode = arriveCityCode;
            // Date comes from the argument, not from the bean.
            itemModelgo.departDate = DateUtil.CalendarStrBySimpleDateFormat(departDate, 1);
            itemModelgo.flag = 6;
            StringBuilder extend = new StringBuilder();

            // Joins the transport city codes with commas and no trailing comma. Example: codes X,
            // Y, Z give "X,Y,Z"; a single code X gives "X"; an empty list leaves the builder
            // empty.
            for (int index = 0; index < flightListGoCacheBean.flightTransportFlagViewModel.transportCityViewModelList.size(); index++) {
                extend.append(flightListGoCacheBean.flightTransportFlagViewModel.transportCityViewModelList.get(index).transportCityCode);
                if (index != flightListGoCacheBean.flightTransportFlagViewModel.transportCityViewModelList.size() - 1) {
                    extend.append(",");
                }
            }

            // An empty builder gives an empty string, the same as toString would.
            itemModelgo.extendInfo = extend.length() > 0 ? extend.toString() : "";
            request.flightSearchItemList.add(itemModelgo);
            // OR-ed into the request's initial flag value instead of replacing it, as
            // sendSearchRequest does with its assignment.
            request.flag |= 0x200L;
        }

        // Trip type comes from the argument; no return leg is built here even for a round trip.
        request.tripType = tripType;
        request.seatGrade = 0;
        // Reads isNewRoundTrip as last set by sendSearchRequest; it is not recomputed for this
        // search.
        if (flightListGoCacheBean.isNewRoundTrip) {
            request.seatGrade = StringUtil.toInt(flightListGoCacheBean.flightFilterModel.selectFlightClass.dataValue, 0);
        }

        // Only transaction (type 2) and message-token (type 3) IDs are sent; no pre-search or
        // experiment data is added.
        ArrayList<FlightInlandIDlistModel> iDlistModelList = new ArrayList<>();

        FlightInlandIDlistModel note1 = new FlightInlandIDlistModel();
        note1.iDType = 2;
        note1.iD = flightListGoCacheBean.transactionNo;
        iDlistModelList.add(note1);

        FlightInlandIDlistModel note2 = new FlightInlandIDlistModel();
        note2.iDType = 3;

        // Same lazy token creation as in sendSearchRequest: generated once and kept on
        // actionTraceModel.
        if (null != flightListGoCacheBean.actionTraceModel) {
            if (StringUtil.emptyOrNull(flightListGoCacheBean.actionTraceModel.messageToken)) {
                flightListGoCacheBean.actionTraceModel.messageToken = GUIDGenerator.generate();
            }
            note2.iD = flightListGoCacheBean.actionTraceModel.messageToken;

        }

        iDlistModelList.add(note2);
        request.iDList = iDlistModelList;
        // Marks the search as started from the list page before sending.
        flightListGoCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.ListPageInquire;

        // Sent as a temporary search with no sort type and no pre-search result.
        super.sendListSearch(flightListGoCacheBean, request, senderResultModel, null, true, null);
        // Stored after sending so that the next normal search or refresh can cancel this one
        // through ThreadStateManager.
        this.searchToken = senderResultModel.getToken();
        return senderResultModel;
    }

    /**
     * 国内刷新独立配置
     *
     * @param flightListGoCacheBean
     * @return
     */
    public SenderResultModel sendFlightListRefreshGoTrip(FlightListBaseCacheBean flightListGoCacheBean) {

        SenderResultModel senderResultModel = createSenderResult("sendFlightListRefreshGoTrip");

        // 埋点
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender
                (flightListGoCacheBean, true), "sendRequestStartTime");

        // A pending transport search is cancelled first, as in sendSearchRequest.
        if (!StringUtil.emptyOrNull(searchToken)) {
            ThreadStateManager.setThreadState(searchToken, ThreadStateEnum.cancel);
            searchToken = "";
        }
        // New transaction ID for the refresh, set before the repeated request goes out.
        FlightUtil.resetTransactionIdInRequestHead(GUIDGenerator.generate());

        // Resends the request kept in the bean's lastRequest without rebuilding it, so IDs, dates
        // and filters are those of that earlier request.
        super.sendListSearch(flightListGoCacheBean, flightListGoCacheBean.lastRequest, senderResultModel, null, false, null);
        return senderResultModel;
    }

    /**
     * 国内单程列表页 外部跳转 使用json字符串进行搜索初始化
     *
     * @param flightListGoCacheBean
     * @param parameterDic
     */
    public SenderResultModel sendFlightSearchGoTripFromUrl(
            FlightListGoCacheBean flightListGoCacheBean,
            HashMap<String, String> parameterDic) {
        // Returns null when the parameters fail the schema check for this entry, so callers must
        // handle a null result in addition to a SenderResultModel.
        if (!FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_inland_tolist", parameterDic)) {
            return null;
        }

        // 初始化更新数据
        FlightCityModel departcity = null;
        FlightCityModel arrivecity = null;
        String classType = "";
        String airLineCode = "";
        String airLineName = "";
        String channelNameShow = "";
        String channelLowstPrice = "";
        FlightSortTypeEnum sortTypeEnum = null;
        FlightFilterSimpleDataModel selectModel = null;
        FlightFilterSimpleDataModel airlineNameModel = null;
        FlightFilterModel filterModel = null;

        // Every parameter is read from the URL map; the two city keys are upper-cased before the
        // city lookup.
        int tripTypeInt = StringUtil.toInt(FlightCommUtil.getObjectForKeyFromMap(parameterDic, "tripType"));
        String departcityID = FlightCommUtil.getObjectForKeyFromMap(parameterDic, "departCityId").toUpperCase();
        String arrivecityID = FlightCommUtil.getObjectForKeyFromMap(parameterDic, "arriveCityId").toUpperCase();
        String departDate = FlightCommUtil.getObjectForKeyFromMap(parameterDic, "departDate");
        String returnDate = FlightCommUtil.getObjectForKeyFromMap(parameterDic, "returnDate");

        String newclassType = FlightCommUtil.getObjectForKeyFromMap(parameterDic, "classType");
        String sortType = FlightCommUtil.getObjectForKeyFromMap(parameterDic, "sortType");
        String transactionNo = FlightCommUtil.getObjectForKeyFromMap(parameterDic, "transactionNo");
        String flightNo = FlightCommUtil.getObjectForKeyFromMap(parameterDic, "flightNo");
        String returnFlightNo = FlightCommUtil.getObjectForKeyFromMap(parameterDic, "returnFlightNo");
        String sourceInfo = FlightCommUtil.getObjectForKeyFromMap(parameterDic, "sourceInfo");
        String schemaGuid = FlightCommUtil.getObjectForKeyFromMap(parameterDic, "guid");

        // 1表示仅直飞 0表示直飞和经停都支持。
        String onlyDirect = FlightCommUtil.getObjectForKeyFromMap(parameterDic, "onlyDirect");

        // 多中转的 中转城市编码，多个中转城市用“,”隔开
        String transportCity = FlightCommUtil.getObjectForKeyFromMap(parameterDic, "transportCity");

        // 渠道ID
        String channelFromUrl = FlightCommUtil.getObjectForKeyFromMap(parameterDic, "channel");
        // 渠道信息
        String logParamStr = FlightCommUtil.getObjectForKeyFromMap(parameterDic, "logParam");
        // If logParam is missing or is not valid JSON, both channelNameShow and channelLowstPrice
        // stay empty and the bean's existing channel name and lowest price are left unchanged
        // below.
        JSONObject logParamJason = new JSONObject();
        if (StringUtil.isNotEmpty(logParamStr)) {
            try {
                logParamJason = new JSONObject(logParamStr);
                channelNameShow = FlightCommUtil.getFromJSON(logParamJason, "channel", String.class);
                channelLowstPrice = FlightCommUtil.getFromJSON(logParamJason, "lowestPrice", String.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The raw channel parameter goes both to the bean and to the request head.
        flightListGoCacheBean.subChannel = channelFromUrl;
        FlightUtil.resetSubChannelInRequestHead(channelFromUrl);

        // 外部跳转 也要刷新 TransactionNo
        FlightUtil.resetTransactionIdInRequestHead(GUIDGenerator.generate());

        // The guid is stored and logged only when present.
        if (!StringUtil.emptyOrNull(schemaGuid)) {
            flightListGoCacheBean.schemaGuid = schemaGuid;
            FlightLogTraceUtil.logADPerformTrace("flt_inland_list_wakeup_first", schemaGuid);
        }

        // Unknown or missing trip-type values map to null or NULL and fall back to one-way (OW).
        TripTypeEnum tripType = (TripTypeEnum) EnumUtil.getEnumByValue(tripTypeInt, TripTypeEnum.class);
        if (tripType == null
                || tripType.equals(TripTypeEnum.NULL)) {
            tripType = TripTypeEnum.OW;
        }
        flightListGoCacheBean.tripType = tripType;


        // 获得城市
        departcity = FlightCommonUtil.fuzzyLocalQueryCityByKey(departcityID, false, 1, 3);
        if (departcity == null) {
            departcity = new FlightCityModel();
            departcity.cityCode = departcityID;
        }

        arrivecity = FlightCommonUtil.fuzzyLocalQueryCityByKey(arrivecityID, false, 1, 3);
        if (arrivecity == null) {
            arrivecity = new FlightCityModel();
            arrivecity.cityCode = arrivecityID;
        }

        // The bean's filter model is changed in place, so the class and airline chosen here remain
        // for later searches on this bean.
        filterModel = flightListGoCacheBean.flightFilterModel;

        // 更新舱等
        selectModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();//默认为经济舱
        ArrayList<FlightFilterSimpleDataModel> classList = FlightFilterWidgetDataModel.getInfoToFlightClassList();
        if (!StringUtil.emptyOrNull(newclassType)) {
            // The URL class value is first converted by changeFlightClass and then matched against
            // the class list by integer dataValue; if nothing matches, the economy default stays
            // selected.
            classType = FlightFilterWidgetDataModel.changeFlightClass(StringUtil.toInt(newclassType)) + "";
            for (FlightFilterSimpleDataModel aClassList : classList) {
                if (StringUtil.toInt(classType) == StringUtil.toInt(aClassList.dataValue)) {
                    selectModel = aClassList;
                    break;
                }
            }
        }
        filterModel.selectFlightClass = selectModel;

        // 更新航空公司
        airLineCode = FlightCommUtil.getObjectForKeyFromMap(parameterDic, "airline");
        if (airLineCode != null && airLineCode.length() > 0) {
            airlineNameModel = new FlightFilterSimpleDataModel();
            airlineNameModel.dataValue = airLineCode;
            airLineName = FlightDBUtils.getAirlineNameByCode(airLineCode).airlineName;
            if (airLineName != null && airLineName.length() > 0) {
                airlineNameModel.dataName = airLineName;
            }
            airlineNameModel.dataID = airLineCode;

            // Adds the airline only if the list does not already contain an equal entry, so
            // repeated jumps with the same airline avoid duplicates as far as the model's equals
            // allows.
            if (!filterModel.selectAirlineList.contains(airlineNameModel)) {
                filterModel.selectAirlineList.add(airlineNameModel);
            }
        }

        // 更新航班号
        if (tripType == TripTypeEnum.RT) {
            flightListGoCacheBean.filterFlightNo = flightNo;
            flightListGoCacheBean.filterReturnFlightNo = returnFlightNo;
        } else {
            flightListGoCacheBean.filterFlightNo = flightNo;
        }

        // Cities are always replaced, while dates are only replaced when the URL supplies them, so
        // an absent date keeps the bean's previous value.
        flightListGoCacheBean.departCity = departcity;
        flightListGoCacheBean.arriveCity = arrivecity;
        if (!StringUtil.emptyOrNull(departDate)) {
            flightListGoCacheBean.departDate = departDate;
        }
        if (!StringUtil.emptyOrNull(returnDate)) {
            flightListGoCacheBean.returnDate = returnDate;
        }
        flightListGoCacheBean.transactionNo = transactionNo;
        if (!StringUtil.emptyOrNull(channelNameShow)) {
            flightListGoCacheBean.channelNameToList = channelNameShow;
        }

        if (!StringUtil.emptyOrNull(channelLowstPrice)) {
            flightListGoCacheBean.channelLowestPrice = channelLowstPrice;
        }

        // 更新排序方式
        if ("1".equals(sortType)) {
            sortTypeEnum = FlightSortTypeEnum.FLIGHT_TIME_UP;
        } else if ("2".equals(sortType)) {
            sortTypeEnum = FlightSortTypeEnum.FLIGHT_TIME_DOWN;
        } else if ("3".equals(sortType)) {
            sortTypeEnum = FlightSortTypeEnum.FLIGHT_PRICE_UP;
        } else if ("4".equals(sortType)) {
            sortTypeEnum = FlightSortTypeEnum.FLIGHT_PRICE_DOWN;
        }

        // Only a recognised sort type is saved as the last inland sort type.
        if (null != sortTypeEnum) {
            CommFlightUtil.saveLastInlandSortTypeToRecord(sortTypeEnum, false);
        }

        // When the URL has no transaction number, sourceInfo is used in its place.
        if (StringUtil.emptyOrNull(transactionNo)) {
            flightListGoCacheBean.transactionNo = sourceInfo;
        }

        flightListGoCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.ExternalJump;


        // Only "1" sets the direct-only flag; other values leave the bean's current flag as it is.
        if ("1".equals(onlyDirect)) {
            flightListGoCacheBean.isDirectOnlyFromSmartTravel = true;
        }

        // The transaction ID in the request head is reset a second time here, right before the
        // search, so the ID set earlier in this method is replaced.
        FlightUtil.resetTransactionIdInRequestHead(GUIDGenerator.generate());

        // A non-empty transportCity routes to the appointed-transport search, with the raw
        // comma-separated string as extendInfo; otherwise the normal search runs with the resolved
        // cities and the URL sort type.
        if (!StringUtil.emptyOrNull(transportCity)) {
            return sendFlightSearchForAppointTransport(flightListGoCacheBean, departcity.cityCode, arrivecity.cityCode, transportCity, sortTypeEnum);
        } else {
            return sendSearchRequest(flightListGoCacheBean, departcity.cityCode, arrivecity.cityCode, departcity.cityID, arrivecity.cityID, sortTypeEnum, false, null);
        }
    }

    /**
     * 指定中转搜索
     *
     * @param flightListGoCacheBean
     * @param departCityCode
     * @param arriveCityCode
     * @param extendInfo
     * @param sortTypeEnum
     * @return
     */
    public SenderResultModel sendFlightSearchForAppointTransport(
            FlightListBaseCacheBean flightListGoCacheBean,
            String departCityCode,
            String arriveCityCode,
            String extendInfo,
            FlightSortTypeEnum sortTypeEnum) {

        // Uses the same result name as sendFlightSearchForMoreTransport.
        SenderResultModel senderResultModel = createSenderResult("sendFlightSearchForMoreTransport");

        // 埋点
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender
                (flightListGoCacheBean, true), "sendRequestStartTime");

        FlightListSearchV3Request request = new FlightListSearchV3Request();

        // Builds one item only, with the extendInfo argument passed through unchanged and the date
        // taken from the bean, so a round-trip bean still gets no return leg here.
        FlightInlandListSearchItemV3Model itemModelgo = new FlightInlandListSearchItemV3Model();
        itemModelgo.departCityCode = departCityCode;
        itemModelgo.arriveCityCode = arriveCityCode;
        itemModelgo.departDate = DateUtil.CalendarStrBySimpleDateFormat(flightListGoCacheBean.departDate, 1);
        itemModelgo.flag = 6;
        itemModelgo.extendInfo = extendInfo;
        request.flightSearchItemList.add(itemModelgo);
        // OR-ed into the request's initial flag value, as in the more-transport search.
        request.flag |= 0x200L;

        request.tripType = flightListGoCacheBean.tripType;
        request.seatGrade = 0;
        // Reads isNewRoundTrip as last set by sendSearchRequest.
        if (flightListGoCacheBean.isNewRoundTrip) {
            request.seatGrade = StringUtil.toInt(flightListGoCacheBean.flightFilterModel.selectFlightClass.dataValue, 0);
        }

        // Only transaction (type 2) and message-token (type 3) IDs are sent.
        ArrayList<FlightInlandIDlistModel> iDlistModelList = new ArrayList<>();

        FlightInlandIDlistModel note1 = new FlightInlandIDlistModel();
        note1.iDType = 2;
        note1.iD = flightListGoCacheBean.transactionNo;
        iDlistModelList.add(note1);

        FlightInlandIDlistModel note2 = new FlightInlandIDlistModel();
        note2.iDType = 3;

        if (null != flightListGoCacheBean.actionTraceModel) {
            if (StringUtil.emptyOrNull(flightListGoCacheBean.actionTraceModel.messageToken)) {
                flightListGoCacheBean.actionTraceModel.messageToken = GUIDGenerator.generate();
            }
            note2.iD = flightListGoCacheBean.actionTraceModel.messageToken;

        }

        iDlistModelList.add(note2);
        request.iDList = iDlistModelList;
        // Set again here so that this method also marks the search as an external jump when it is
        // called directly.
        flightListGoCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.ExternalJump;

        // Sent as a non-temporary search with the given sort type, unlike the more-transport
        // search.
        super.sendListSearch(flightListGoCacheBean, request, senderResultModel, sortTypeEnum, false, null);
        // Stored so the next normal search or refresh cancels this request.
        this.searchToken = senderResultModel.getToken();
        return senderResultModel;
    }

    /**
     * 根据航班列表或者航班详情的单个航班VM对象获取出對應航段list.
     *
     * @param baseModel 来自航班列表或者航班详情的单个航班VM对象
     * @return
     */
    public static ArrayList<FlightSegmentBaseViewModel> getFlightSegmentListWithSelectFlightForGo(FlightInlandItemInformationModel baseModel) {

        // Never returns null: a null model gives an empty list, otherwise the list holds one
        // segment for a direct flight and two for a non-direct one.
        ArrayList<FlightSegmentBaseViewModel> segmentList = null;
        if (baseModel == null) {
            segmentList = new ArrayList<FlightSegmentBaseViewModel>();
        } else {
            segmentList = new ArrayList<FlightSegmentBaseViewModel>();
            // The first segment copies cities, airports, terminals and times from the first-leg
            // fields; display date, time and week are derived from the same departTime and
            // arriveTime strings.
            FlightSegmentBaseViewModel segmentFirst = new FlightSegmentBaseViewModel();
            segmentFirst.departCityCode = baseModel.departCityModel.cityCode;
            segmentFirst.departCityName = baseModel.departCityModel.cityName;
            segmentFirst.arriveCityCode = baseModel.arriveCityModel.cityCode;
            segmentFirst.arriveCityName = baseModel.arriveCityModel.cityName;
            segmentFirst.departureAirport4Display = baseModel.departCityModel.airportShortName;
            segmentFirst.arrivalAirport4Display = baseModel.arriveCityModel.airportShortName;
            segmentFirst.departureAirportCode = baseModel.departAirportCode;
            segmentFirst.arrivalAirportCode = baseModel.arriveAirportCode;
            segmentFirst.departDateTime = baseModel.departTime;
            segmentFirst.arriveDateTime = baseModel.arriveTime;
            segmentFirst.departureTerminal4Display = baseModel.departAirportBuildingCode;
            segmentFirst.arrivalTerminal4Display = baseModel.arriveAirportBuildingCode;
            segmentFirst.departureDate4Display = FlightCommUtil.getMMDDFromDateString(baseModel.departTime);
            segmentFirst.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(baseModel.arriveTime);
            segmentFirst.departureTime4Display = DateUtil.getTimeStrFromDateString(baseModel.departTime);
            segmentFirst.arrivalTime4Display = DateUtil.getTimeStrFromDateString(baseModel.arriveTime);
            segmentFirst.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(baseModel.departTime));
            segmentFirst.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(baseModel.arriveTime));
            segmentFirst.hxDepartTimeRange = baseModel.hxDepartTimeRange;
            segmentFirst.hxArriveTimeRange = baseModel.hxArriveTimeRange;
            segmentFirst.flightNo = baseModel.flightNo;
            segmentFirst.airlineName4Display = baseModel.airlineShortName;
            // A flight status equal to 1 is shown as delayed; any other value is not.
            segmentFirst.isDelayStatus = baseModel.flightStatus == 1;
            segmentFirst.isStop = baseModel.isStopFlight;
            segmentFirst.isTongCheng = baseModel.isTongCheng;
            // Only the first stop city's name is used; with an empty stop list stopInfo4Display
            // stays unset.
            for (FlightStopCityItemV3Model stopModel : baseModel.flightStopCityItemList) {
                segmentFirst.stopInfo4Display = stopModel.cityName;
                break;
            }
            segmentFirst.airlineCode = baseModel.airlineCode;
            segmentFirst.airlineLogoUrl = baseModel.airlineLogoUrl;
            segmentFirst.isShared = baseModel.isShared;
            segmentFirst.carrierFlightNo = baseModel.carrierFlightNo;
            segmentFirst.carrierAirlineShortName = baseModel.carrierAirlineShortName;
            segmentFirst.carrierAirlineLogoUrl = baseModel.carrierAirlineLogoUrl;
            segmentList.add(segmentFirst);
            // The second segment reads the "Second" fields, so those fields and
            // flightStopCityItemListSecond must be set for any non-direct flight.
            if (!baseModel.isDirectFlight) {
                FlightSegmentBaseViewModel segmentSecond = new FlightSegmentBaseViewModel();
                segmentSecond.departCityCode = baseModel.departCityModelSecond.cityCode;
                segmentSecond.arriveCityCode = baseModel.arriveCityModelSecond.cityCode;
                segmentSecond.departureAirport4Display = baseModel.departCityModelSecond.airportShortName;
                segmentSecond.arrivalAirport4Display = baseModel.arriveCityModelSecond.airportShortName;
                segmentSecond.departureAirportCode = baseModel.departAirportCodeSecond;
                segmentSecond.arrivalAirportCode = baseModel.arriveAirportCodeSecond;
                segmentSecond.departDateTime = baseModel.departTimeSecond;
                segmentSecond.arriveDateTime = baseModel.arriveTimeSecond;
                segmentSecond.departureTerminal4Display = baseModel.departAirportBuildingCodeSecond;
                segmentSecond.arrivalTerminal4Display = baseModel.arriveAirportBuildingCodeSecond;
                segmentSecond.departureDate4Display = FlightCommUtil.getMMDDFromDateString(baseModel.departTimeSecond);
                segmentSecond.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(baseModel.arriveTimeSecond);
                segmentSecond.departureTime4Display = DateUtil.getTimeStrFromDateString(baseModel.departTimeSecond);
                segmentSecond.arrivalTime4Display = DateUtil.getTimeStrFromDateString(baseModel.arriveTimeSecond);
                segmentSecond.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(baseModel.departTimeSecond));
                segmentSecond.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(baseModel.arriveTimeSecond));
                segmentSecond.hxDepartTimeRange = baseModel.hxDepartTimeRangeSecond;
                segmentSecond.hxArriveTimeRange = baseModel.hxArriveTimeRangeSecond;
                segmentSecond.flightNo = baseModel.flightNoSecond;
                segmentSecond.airlineName4Display = baseModel.airlineShortNameSecond;
                segmentSecond.isDelayStatus = baseModel.flightStatusSecond == 1;
                // Unlike the first segment, which uses isStopFlight, the second leg counts as
                // stopping whenever its stop list is non-empty.
                segmentSecond.isStop = baseModel.flightStopCityItemListSecond.size() > 0;
                for (FlightStopCityItemV3Model stopModel : baseModel.flightStopCityItemListSecond) {
                    segmentSecond.stopInfo4Display = stopModel.cityName;
                    break;
                }
                segmentSecond.airlineCode = baseModel.airlineCodeSecond;
                segmentSecond.airlineLogoUrl = baseModel.airlineLogoUrlSecond;
                segmentSecond.isShared = baseModel.isSecondShared;
                segmentSecond.carrierFlightNo = baseModel.carrierFlightNoSecond;
                segmentSecond.carrierAirlineShortName = baseModel.carrierAirlineShortNameSecond;
                segmentSecond.carrierAirlineLogoUrl = baseModel.carrierAirlineLogoUrlSecond;
                segmentList.add(segmentSecond);
            }
        }
        return segmentList;
    }

}
