/*
 * Builds and sends the flight list searches (one-way, round-trip, transport-city and URL-driven),
 * a delivery-type search and an air-train list search, and fills the cache beans passed in. Each
 * search entry point copies route, dates and IDs from a cache bean into a request: search items,
 * an ID list and, for the go trip, an A/B entry. It then hands the request to a base-class send
 * method or to senderService together with the result model it returns. The single instance keeps
 * searchToken between calls. The two transport searches store their task token there, and the
 * go-trip and refresh searches cancel that task through ThreadStateManager before sending. The
 * air-train answer is flattened into rows and narrowed by the filter and sort helpers at the end.
 */
package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.flight.FlightTrainListSearchRequest;
import ctrip.android.flight.business.flight.FlightTrainListSearchResponse;
import ctrip.android.flight.business.flight.model.FlightTrainGroupInformationModel;
import ctrip.android.flight.business.flight.model.FlightTrainGroupItemInformationModel;
import ctrip.android.flight.business.flight.model.FlightTrainItemInformationModel;
import ctrip.android.flight.business.inland.FlightDeliveryTypeSearchV2Request;
import ctrip.android.flight.business.inland.FlightDeliveryTypeSearchV2Response;
import ctrip.android.flight.business.inland.FlightListSearchV3Request;
import ctrip.android.flight.business.inland.FlightUrlSchemaCheckUtil;
import ctrip.android.flight.business.inland.model.FlightInlandABTInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandIDlistModel;
import ctrip.android.flight.business.inland.model.FlightInlandListSearchItemV3Model;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.data.tracelog.FlightInquireActionTrace;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.sender.common.model.FlightPreSearchResultModel;
import ctrip.android.flight.sender.common.util.CommFlightUtil;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListAirlineTrainCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean;
import ctrip.android.flight.sender.inland.model.FlightAirlineTrainItemModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightListGoSender extends FlightListBaseSender {
   /**
    * Created lazily by getInstance on first use, so every caller shares one sender and therefore
    * one searchToken.
    */
   private static FlightListGoSender instance = null;
   /**
    * Token of the last transport-city search task, taken from result.getToken(); empty means none
    * is pending. It is reset to empty right after being cancelled, so these methods cancel a given
    * token at most once.
    */
   protected String searchToken = "";

   private FlightListGoSender() {
   }

   public static FlightListGoSender getInstance() {
      if (instance == null) {
         instance = new FlightListGoSender();
      }

      return instance;
   }

   /**
    * Defaults to no sort type; the chain below then adds false for isCheckCRNFlag and a null
    * pre-search result.
    */
   public SenderResultModel sendFlightSearchGoTrip(FlightListBaseCacheBean bean, TripTypeEnum tripTypeEnum, String departCode, String arriveCode, int departCityID, int arriveCityID, String departureDate, String returnDate, boolean isSupportPreSearchStyle) {
      return this.sendFlightSearchGoTrip(bean, tripTypeEnum, departCode, arriveCode, departCityID, arriveCityID, departureDate, returnDate, isSupportPreSearchStyle, (FlightSortTypeEnum)null);
   }

   public SenderResultModel sendFlightSearchGoTrip(FlightListBaseCacheBean bean, TripTypeEnum tripTypeEnum, String departCode, String arriveCode, int departCityID, int arriveCityID, String departureDate, String returnDate, boolean isSupportPreSearchStyle, FlightSortTypeEnum sortTypeEnum) {
      return this.sendFlightSearchGoTrip(bean, tripTypeEnum, departCode, arriveCode, departCityID, arriveCityID, departureDate, returnDate, isSupportPreSearchStyle, sortTypeEnum, false);
   }

   /**
    * Takes trip type, city codes, city IDs and both dates from the bean itself. It sends with
    * isSupportPreSearchStyle false and no sort type, but passes the given pre-search result on.
    */
   public SenderResultModel sendFlightSearchGoTrip(FlightListGoCacheBean bean, FlightPreSearchResultModel prequestSearchResult) {
      return this.sendFlightSearchGoTrip(bean, bean.tripType, bean.departCity.cityCode, bean.arriveCity.cityCode, bean.departCity.cityID, bean.arriveCity.cityID, bean.departDate, bean.returnDate, false, (FlightSortTypeEnum)null, false, prequestSearchResult);
   }

   public SenderResultModel sendFlightSearchGoTrip(FlightListBaseCacheBean bean, TripTypeEnum tripTypeEnum, String departCode, String arriveCode, int departCityID, int arriveCityID, String departureDate, String returnDate, boolean isSupportPreSearchStyle, FlightSortTypeEnum sortTypeEnum, boolean isCheckCRNFlag) {
      return this.sendFlightSearchGoTrip(bean, tripTypeEnum, departCode, arriveCode, departCityID, arriveCityID, departureDate, returnDate, isSupportPreSearchStyle, sortTypeEnum, isCheckCRNFlag, (FlightPreSearchResultModel)null);
   }

   /**
    * A null bean returns the fresh result without sending anything. Otherwise the request is
    * filled in this order: search items, request flag, trip type and seat grade, ID list, A/B
    * entry. Any pending transport search is then cancelled, and the base class sends the request.
    */
   public SenderResultModel sendFlightSearchGoTrip(FlightListBaseCacheBean bean, TripTypeEnum tripTypeEnum, String departCode, String arriveCode, int departCityID, int arriveCityID, String departureDate, String returnDate, boolean isSupportPreSearchStyle, FlightSortTypeEnum sortTypeEnum, boolean isCheckCRNFlag, FlightPreSearchResultModel preSearchResultModel) {
      SenderResultModel result = this.createSenderResult("sendFlightSearchGoTrip");
      if (bean != null) {
         FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(bean, true), "sendRequestStartTime");
         FlightListSearchV3Request request = new FlightListSearchV3Request();
         FlightInlandListSearchItemV3Model searchItem1 = new FlightInlandListSearchItemV3Model();
         searchItem1.departCityCode = departCode;
         searchItem1.arriveCityCode = arriveCode;
         searchItem1.departCity = departCityID + "";
         searchItem1.arriveCity = arriveCityID + "";
         // The departure date string is converted with DateUtil format 1 before sending; the
         // return leg and the location-city item use the same conversion.
         searchItem1.departDate = DateUtil.CalendarStrBySimpleDateFormat(departureDate, 1);
         searchItem1.flag = bean.nearFlag;
         searchItem1.extendInfo = bean.extendInfo;
         request.flightSearchItemList.add(searchItem1);
         // The return leg mirrors the first item, with codes and IDs swapped and dated returnDate.
         // It sets no flag or extendInfo of its own.
         if (tripTypeEnum == TripTypeEnum.RT) {
            FlightInlandListSearchItemV3Model searchItem2 = new FlightInlandListSearchItemV3Model();
            searchItem2.departCityCode = arriveCode;
            searchItem2.arriveCityCode = departCode;
            searchItem2.departCity = arriveCityID + "";
            searchItem2.arriveCity = departCityID + "";
            searchItem2.departDate = DateUtil.CalendarStrBySimpleDateFormat(returnDate, 1);
            request.flightSearchItemList.add(searchItem2);
         }

         // Adds a third item from the located city only when that city matches neither
         // bean.departCity nor bean.arriveCity. The check uses the bean's cities, not the
         // departCode/arriveCode arguments. Example: located CAN on route SHA→PEK gives an extra
         // CAN→PEK item on the departure date with flag 5.
         if (bean.locationCity != null && !bean.locationCity.cityCode.equals(bean.departCity.cityCode) && !bean.locationCity.cityCode.equals(bean.arriveCity.cityCode)) {
            FlightInlandListSearchItemV3Model searchItem3 = new FlightInlandListSearchItemV3Model();
            searchItem3.flag = 5;
            searchItem3.departCityCode = bean.locationCity.cityCode;
            searchItem3.arriveCityCode = arriveCode;
            searchItem3.departDate = DateUtil.CalendarStrBySimpleDateFormat(departureDate, 1);
            request.flightSearchItemList.add(searchItem3);
         }

         // Assigns the whole flag, 256 or 2, rather than OR-ing bits into it.
         request.flag = isSupportPreSearchStyle ? 256L : 2L;
         // Stored on the bean because the transport senders below read bean.isNewRoundTrip to
         // choose seatGrade. It tests bean.tripType, not the tripTypeEnum argument.
         bean.isNewRoundTrip = FlightABTestUtilLocal.isNewVersionForRoundTrip(false) && bean.tripType == TripTypeEnum.RT;
         request.tripType = tripTypeEnum;
         request.seatGrade = 0;
         if (bean.isNewRoundTrip) {
            // The selected class's dataValue becomes the seat grade; a non-numeric value falls
            // back to 0.
            request.seatGrade = StringUtil.toInt(bean.flightFilterModel.selectFlightClass.dataValue, 0);
         }

         // The ID list is built in a fixed order: optional near-recommend product (type 1),
         // transaction number (2), message token (3), optional pre-search type (7 or 8), then
         // types 9 and 10.
         ArrayList<FlightInlandIDlistModel> iDlistModels = new ArrayList<>();
         if (!StringUtil.emptyOrNull(bean.nearRecommendProductId)) {
            FlightInlandIDlistModel idlistModel = new FlightInlandIDlistModel();
            idlistModel.iDType = 1;
            idlistModel.iD = bean.nearRecommendProductId;
            iDlistModels.add(idlistModel);
         }

         FlightInlandIDlistModel transNoIdlistModel = new FlightInlandIDlistModel();
         transNoIdlistModel.iDType = 2;
         transNoIdlistModel.iD = bean.transactionNo;
         iDlistModels.add(transNoIdlistModel);
         FlightInlandIDlistModel messageTokenIDList = new FlightInlandIDlistModel();
         messageTokenIDList.iDType = 3;
         if (bean.actionTraceModel != null) {
            // The token is generated once and written back to the bean, so later requests for the
            // same bean reuse it. Without actionTraceModel, the type-3 entry is still added with
            // its iD left unset.
            if (StringUtil.emptyOrNull(bean.actionTraceModel.messageToken)) {
               bean.actionTraceModel.messageToken = GUIDGenerator.generate();
            }

            messageTokenIDList.iD = bean.actionTraceModel.messageToken;
            LogUtil.d("djy__msgToken_list_request_" + messageTokenIDList.iD);
         }

         iDlistModels.add(messageTokenIDList);
         // Added only when the pre-search service is on. Type 8 is used when reporting and 7
         // otherwise; both carry the pre-search pattern.
         if (bean.preSearchViewModel.isPreSearchService) {
            FlightInlandIDlistModel preSearchTypeIDList = new FlightInlandIDlistModel();
            if (bean.preSearchViewModel.isReportPreSearch) {
               preSearchTypeIDList.iDType = 8;
            } else {
               preSearchTypeIDList.iDType = 7;
            }

            preSearchTypeIDList.iD = bean.preSearchViewModel.preSearchPattern;
            iDlistModels.add(preSearchTypeIDList);
         }

         // Types 9 and 10 are added whether or not the pre-search service is on. The match mode is
         // sent as its decimal string.
         FlightInlandIDlistModel preSearchActionListIdList = new FlightInlandIDlistModel();
         preSearchActionListIdList.iDType = 9;
         preSearchActionListIdList.iD = bean.preSearchViewModel.preSearchActionListStr;
         iDlistModels.add(preSearchActionListIdList);
         FlightInlandIDlistModel moreInfoListMatchModeIdList = new FlightInlandIDlistModel();
         moreInfoListMatchModeIdList.iDType = 10;
         moreInfoListMatchModeIdList.iD = String.valueOf(bean.preSearchViewModel.preSearchMatchMode);
         iDlistModels.add(moreInfoListMatchModeIdList);
         request.iDList = iDlistModels;
         // Guards against a request whose A/B list starts null, before the single experiment entry
         // is appended.
         if (request.aBTInfoList == null) {
            request.aBTInfoList = new ArrayList<>();
         }

         FlightInlandABTInformationModel abTInformationModel = new FlightInlandABTInformationModel();
         abTInformationModel.experimentNo = "170620_fld_ipres";
         abTInformationModel.version = FlightABTestUtilLocal.getInlandPreSearchVersionNo();
         request.aBTInfoList.add(abTInformationModel);
         // cancel a pending transport search before starting a new one
         if (!StringUtil.emptyOrNull(this.searchToken)) {
            ThreadStateManager.setThreadState(this.searchToken, ThreadStateEnum.cancel);
            this.searchToken = "";
         }

         // The base class does the sending; sort type, CRN check and pre-search result are only
         // forwarded from here.
         super.sendSearchRequest(bean, request, result, sortTypeEnum, isCheckCRNFlag, preSearchResultModel);
      }

      return result;
   }

   /**
    * Sends a transport-city search built from the bean's transport view model, with
    * ListPageInquire as the operate source. No bean null check is made here.
    */
   public SenderResultModel sendFlightSearchForMoreTransport(FlightListBaseCacheBean bean, TripTypeEnum tripTypeEnum, String departCode, String arriveCode, String departureDate) {
      SenderResultModel result = this.createSenderResult("sendFlightSearchForMoreTransport");
      FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(bean, true), "sendRequestStartTime");
      FlightListSearchV3Request request = new FlightListSearchV3Request();
      if (bean.flightTransportFlagViewModel != null && bean.flightTransportFlagViewModel.isFromMoreTransport) {
         FlightInlandListSearchItemV3Model searchItem1 = new FlightInlandListSearchItemV3Model();
         searchItem1.departCityCode = departCode;
         searchItem1.arriveCityCode = arriveCode;
         searchItem1.departDate = DateUtil.CalendarStrBySimpleDateFormat(departureDate, 1);
         searchItem1.flag = 6;
         StringBuilder stringBuilder = new StringBuilder();

         // Joins the transport city codes with commas between entries only. Example: SHA and HGH
         // give "SHA,HGH", and a single city gives just its code.
         for(int i = 0; i < bean.flightTransportFlagViewModel.transportCityViewModelList.size(); ++i) {
            stringBuilder.append(bean.flightTransportFlagViewModel.transportCityViewModelList.get(i).transportCityCode);
            if (i != bean.flightTransportFlagViewModel.transportCityViewModelList.size() - 1) {
               stringBuilder.append(",");
            }
         }

         searchItem1.extendInfo = stringBuilder.length() > 0 ? stringBuilder.toString() : "";
         request.flightSearchItemList.add(searchItem1);
         // ORs bit 512 into whatever flag the new request already holds.
         request.flag |= 512L;
      }

      // When the transport model is null or isFromMoreTransport is false, no search item is added
      // here. The request then carries only trip type, seat grade and IDs.
      request.tripType = tripTypeEnum;
      request.seatGrade = 0;
      if (bean.isNewRoundTrip) {
         request.seatGrade = StringUtil.toInt(bean.flightFilterModel.selectFlightClass.dataValue, 0);
      }

      // The ID list is shorter than the go-trip one: only transaction number and message token,
      // with no near-recommend or pre-search entries.
      ArrayList<FlightInlandIDlistModel> iDlistModels = new ArrayList<>();
      FlightInlandIDlistModel transNoIdlistModel = new FlightInlandIDlistModel();
      transNoIdlistModel.iDType = 2;
      transNoIdlistModel.iD = bean.transactionNo;
      iDlistModels.add(transNoIdlistModel);
      FlightInlandIDlistModel messageTokenIDList = new FlightInlandIDlistModel();
      messageTokenIDList.iDType = 3;
      if (bean.actionTraceModel != null) {
         if (StringUtil.emptyOrNull(bean.actionTraceModel.messageToken)) {
            bean.actionTraceModel.messageToken = GUIDGenerator.generate();
         }

         messageTokenIDList.iD = bean.actionTraceModel.messageToken;
         LogUtil.d("djy__msgToken_list_request_" + messageTokenIDList.iD);
      }

      iDlistModels.add(messageTokenIDList);
      request.iDList = iDlistModels;
      bean.operateSourceEnum = FlightInlandOperateSourceEnum.ListPageInquire;
      super.sendSearchSortedFlagged(bean, request, result, (FlightSortTypeEnum)null, false);
      // Kept so the next go-trip or refresh search can cancel this task before sending its own.
      this.searchToken = result.getToken();
      return result;
   }

   /**
    * Cancels any pending transport search, then replays bean.lastRequest through sendSearch. A
    * refresh therefore repeats whatever request the bean stored last, without rebuilding it.
    */
   public SenderResultModel sendFlightListRefreshGoTrip(FlightListBaseCacheBean bean) {
      SenderResultModel result = this.createSenderResult("sendFlightListRefreshGoTrip");
      FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(bean, true), "sendRequestStartTime");
      if (!StringUtil.emptyOrNull(this.searchToken)) {
         ThreadStateManager.setThreadState(this.searchToken, ThreadStateEnum.cancel);
         this.searchToken = "";
      }

      super.sendSearch(bean, bean.lastRequest, result);
      return result;
   }

   /**
    * Fills the go-trip bean from URL parameters: trip type, cities, class and airline filter,
    * flight-number filters, dates, transaction number, channel data and action trace. It then
    * sends either an appointed-transport search or a plain go-trip search.
    */
   public SenderResultModel sendFlightSearchGoTripFromUrl(FlightListGoCacheBean bean, HashMap<String, String> info) {
      if (!FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_inland_tolist", info)) {
         // A URL that fails the schema check returns null, not a result model, so callers must
         // expect null.
         return null;
      } else {
         int tripTypeValue = StringUtil.toInt(FlightCommUtil.getObjectForKeyFromMap(info, "tripType"));
         // City keys are upper-cased before lookup, and any fallback city model keeps the
         // upper-cased key as its code.
         String departCityId = FlightCommUtil.getObjectForKeyFromMap(info, "departCityId").toUpperCase();
         String arriveCityId = FlightCommUtil.getObjectForKeyFromMap(info, "arriveCityId").toUpperCase();
         String departDate = FlightCommUtil.getObjectForKeyFromMap(info, "departDate");
         String returnDate = FlightCommUtil.getObjectForKeyFromMap(info, "returnDate");
         String flightClass = FlightCommUtil.getObjectForKeyFromMap(info, "classType");
         String sortTypeNumber = FlightCommUtil.getObjectForKeyFromMap(info, "sortType");
         String transNo = FlightCommUtil.getObjectForKeyFromMap(info, "transactionNo");
         String filterFlightNo = FlightCommUtil.getObjectForKeyFromMap(info, "flightNo");
         String filterReturnFlightNo = FlightCommUtil.getObjectForKeyFromMap(info, "returnFlightNo");
         String sourceInfo = FlightCommUtil.getObjectForKeyFromMap(info, "sourceInfo");
         String guid = FlightCommUtil.getObjectForKeyFromMap(info, "guid");
         String onlyDirectFlight = FlightCommUtil.getObjectForKeyFromMap(info, "onlyDirect");
         String transportCity = FlightCommUtil.getObjectForKeyFromMap(info, "transportCity");
         String channelName = "";
         String lowestPrice = "";
         String logParam = FlightCommUtil.getObjectForKeyFromMap(info, "logParam");
         // Channel name and lowest price come from the JSON in logParam. If parsing fails, both
         // stay empty and the bean keeps its earlier values.
         if (StringUtil.isNotEmpty(logParam)) {
            JSONObject paramObj = new JSONObject();

            try {
               paramObj = new JSONObject(logParam);
               channelName = FlightCommUtil.getFromJSON(paramObj, "channel", String.class);
               lowestPrice = FlightCommUtil.getFromJSON(paramObj, "lowestPrice", String.class);
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }

         if (!StringUtil.emptyOrNull(guid)) {
            bean.schemaGuid = guid;
            FlightLogTraceUtil.logADPerformTrace("flt_inland_list_wakeup_first", guid);
         }

         // An unknown trip type value or TripTypeEnum.NULL becomes one-way.
         TripTypeEnum tripType = (TripTypeEnum)EnumUtil.getEnumByValue(tripTypeValue, TripTypeEnum.class);
         if (tripType == null || tripType.equals(TripTypeEnum.NULL)) {
            tripType = TripTypeEnum.OW;
         }

         bean.tripType = tripType;
         FlightCityModel departCityModel = null;
         FlightCityModel arriveCityModel = null;
         // Looks each city up locally. On a miss, a model is built with only the code from the
         // URL, so the search goes ahead with that code.
         departCityModel = FlightCommonUtil.fuzzyLocalQueryCityByKey(departCityId, false, 1, 3);
         arriveCityModel = FlightCommonUtil.fuzzyLocalQueryCityByKey(arriveCityId, false, 1, 3);
         if (departCityModel == null) {
            departCityModel = new FlightCityModel();
            departCityModel.cityCode = departCityId;
         }

         if (arriveCityModel == null) {
            arriveCityModel = new FlightCityModel();
            arriveCityModel.cityCode = arriveCityId;
         }

         FlightFilterModel filterModel = new FlightFilterModel();
         FlightFilterSimpleDataModel economySimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();
         ArrayList<FlightFilterSimpleDataModel> allClass = FlightFilterWidgetDataModel.getInfoToFlightClassList();
         Object filterClassSimpleModel;
         // With no classType, economy is used. Otherwise the value is converted with
         // changeFlightClass and compared as an int against each class option's dataValue; the
         // first match wins.
         if (StringUtil.emptyOrNull(flightClass)) {
            filterClassSimpleModel = economySimpleModel;
         } else {
            int schemaFlightClass = FlightFilterWidgetDataModel.changeFlightClass(StringUtil.toInt(flightClass));
            Iterator<FlightFilterSimpleDataModel> iterator = allClass.iterator();

            // falls back to economy when no class matches
            while(true) {
               if (iterator.hasNext()) {
                  FlightFilterSimpleDataModel flightClassItem = iterator.next();
                  if (schemaFlightClass != StringUtil.toInt(flightClassItem.dataValue)) {
                     continue;
                  }

                  filterClassSimpleModel = flightClassItem;
                  break;
               }

               filterClassSimpleModel = economySimpleModel;
               break;
            }
         }

         filterModel.selectFlightClass = (FlightFilterSimpleDataModel)filterClassSimpleModel;
         String airlineCode = FlightCommUtil.getObjectForKeyFromMap(info, "airline");
         // Only a non-empty airline code adds a filter. The code becomes both dataValue and
         // dataID, and a name is set only when the database returns a non-empty one.
         if (airlineCode != null && airlineCode.length() > 0) {
            FlightFilterSimpleDataModel selectAirline = new FlightFilterSimpleDataModel();
            selectAirline.dataValue = airlineCode;
            String airlineName = FlightDBUtils.getAirlineNameByCode(airlineCode).airlineName;
            if (airlineName != null && airlineName.length() > 0) {
               selectAirline.dataName = airlineName;
            }

            selectAirline.dataID = airlineCode;
            if (!filterModel.selectAirlineList.contains(selectAirline)) {
               filterModel.selectAirlineList.add(selectAirline);
            }
         }

         // The return flight number filter is stored only for round trips; one-way leaves
         // bean.filterReturnFlightNo as it was.
         if (tripType == TripTypeEnum.RT) {
            bean.filterFlightNo = filterFlightNo;
            bean.filterReturnFlightNo = filterReturnFlightNo;
         } else {
            bean.filterFlightNo = filterFlightNo;
         }

         bean.departCity = departCityModel;
         bean.arriveCity = arriveCityModel;
         // Dates overwrite the bean only when present, so a URL without them keeps the bean's
         // current dates.
         if (!StringUtil.emptyOrNull(departDate)) {
            bean.departDate = departDate;
         }

         if (!StringUtil.emptyOrNull(returnDate)) {
            bean.returnDate = returnDate;
         }

         bean.transactionNo = transNo;
         bean.flightFilterModel = filterModel;
         bean.filterClassSimpleModel = (FlightFilterSimpleDataModel)filterClassSimpleModel;
         if (!StringUtil.emptyOrNull(channelName)) {
            bean.channelNameToList = channelName;
         }

         if (!StringUtil.emptyOrNull(lowestPrice)) {
            bean.channelLowestPrice = lowestPrice;
         }

         // Maps sortType 1 to 4 to time up, time down, price up and price down. Any other value
         // leaves it null, so nothing is saved and the search is sent with no sort type.
         FlightSortTypeEnum sortType = null;
         if ("1".equals(sortTypeNumber)) {
            sortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
         } else if ("2".equals(sortTypeNumber)) {
            sortType = FlightSortTypeEnum.FLIGHT_TIME_DOWN;
         } else if ("3".equals(sortTypeNumber)) {
            sortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
         } else if ("4".equals(sortTypeNumber)) {
            sortType = FlightSortTypeEnum.FLIGHT_PRICE_DOWN;
         }

         if (sortType != null) {
            CommFlightUtil.saveLastInlandSortTypeToRecord(sortType);
         }

         // Without a transactionNo in the URL, sourceInfo is sent as the transaction number
         // instead.
         if (StringUtil.emptyOrNull(transNo)) {
            bean.transactionNo = sourceInfo;
         }
         bean.operateSourceEnum = FlightInlandOperateSourceEnum.ExternalJump;
         // The list's trace starts from the search's, as the inquire page hands it on.
         FlightInquireCacheBean search = new FlightInquireCacheBean();
         search.tripType = tripType;
         search.departCity.cityModel = departCityModel;
         search.arriveCity.cityModel = arriveCityModel;
         search.filterClassSimpleModel = (FlightFilterSimpleDataModel)filterClassSimpleModel;
         // Builds the legacy trace from a fresh inquire bean holding only trip type, cities and
         // class. This expects bean.actionTraceModel to be set before the call.
         bean.actionTraceModel.actionTraceLegacy = new FlightInquireActionTrace(search, true).getActionTrace(FlightBaseServiceFragment.TraceLogTriggerType.EXIT);
         if ("1".equals(onlyDirectFlight)) {
            bean.flightFilterModel.isOnlySearchDirectFlight = true;
         }

         // A non-empty transportCity routes to the appointed-transport search with the bean's
         // departure date. Otherwise the go trip is sent with the bean's departure date, the URL's
         // raw returnDate and isSupportPreSearchStyle false.
         return !StringUtil.emptyOrNull(transportCity) ? this.sendFlightSearchForAppointTransport(bean, tripType, departCityModel.cityCode, arriveCityModel.cityCode, transportCity, bean.departDate, sortType) : this.sendFlightSearchGoTrip(bean, tripType, departCityModel.cityCode, arriveCityModel.cityCode, departCityModel.cityID, arriveCityModel.cityID, bean.departDate, returnDate, false, sortType);
      }
   }

   /**
    * Works like the more-transport search, except the single flag-6 item is always sent. The
    * transportCity string goes into extendInfo as given, the operate source is ExternalJump, and
    * the caller's sort type is forwarded.
    */
   public SenderResultModel sendFlightSearchForAppointTransport(FlightListBaseCacheBean bean, TripTypeEnum tripTypeEnum, String departCode, String arriveCode, String transportCity, String departureDate, FlightSortTypeEnum sortType) {
      SenderResultModel result = this.createSenderResult("sendFlightSearchForMoreTransport");
      FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(bean, true), "sendRequestStartTime");
      FlightListSearchV3Request request = new FlightListSearchV3Request();
      FlightInlandListSearchItemV3Model searchItem1 = new FlightInlandListSearchItemV3Model();
      searchItem1.departCityCode = departCode;
      searchItem1.arriveCityCode = arriveCode;
      searchItem1.departDate = DateUtil.CalendarStrBySimpleDateFormat(departureDate, 1);
      searchItem1.flag = 6;
      searchItem1.extendInfo = transportCity;
      request.flightSearchItemList.add(searchItem1);
      request.flag |= 512L;
      request.tripType = tripTypeEnum;
      request.seatGrade = 0;
      if (bean.isNewRoundTrip) {
         request.seatGrade = StringUtil.toInt(bean.flightFilterModel.selectFlightClass.dataValue, 0);
      }

      ArrayList<FlightInlandIDlistModel> iDlistModels = new ArrayList<>();
      FlightInlandIDlistModel transNoIdlistModel = new FlightInlandIDlistModel();
      transNoIdlistModel.iDType = 2;
      transNoIdlistModel.iD = bean.transactionNo;
      iDlistModels.add(transNoIdlistModel);
      FlightInlandIDlistModel messageTokenIDList = new FlightInlandIDlistModel();
      messageTokenIDList.iDType = 3;
      if (bean.actionTraceModel != null) {
         if (StringUtil.emptyOrNull(bean.actionTraceModel.messageToken)) {
            bean.actionTraceModel.messageToken = GUIDGenerator.generate();
         }

         messageTokenIDList.iD = bean.actionTraceModel.messageToken;
         LogUtil.d("djy__msgToken_list_request_" + messageTokenIDList.iD);
      }

      iDlistModels.add(messageTokenIDList);
      request.iDList = iDlistModels;
      bean.operateSourceEnum = FlightInlandOperateSourceEnum.ExternalJump;
      super.sendSearchSortedFlagged(bean, request, result, sortType, false);
      // Stored so a later go-trip or refresh search can cancel this task.
      this.searchToken = result.getToken();
      return result;
   }

   /**
    * Asks for delivery options of the bean's chosen policy, always as a one-way trip, and records
    * build start and finish timestamps under the same service code used by the callback. Protocol
    * Buffers are used when FlightUtil enables them for the request's service code.
    */
   public SenderResultModel sendDeliverySearchWithGoCacheBeanWithCity(FlightDetailGoCacheBean bean) {
      SenderResultModel senderResultModel = this.createSenderResult("sendHuixuanDeliverySearchWithGoCacheBean");
      FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getSendRequestStartTime("10200602"));
      FlightDeliveryTypeSearchV2Request request = new FlightDeliveryTypeSearchV2Request();
      request.productID = bean.flightOrderViewModel.policyID;
      request.tripType = FlightTripTypeEnum.OW;
      request.transactionNo = bean.transactionNo;
      request.memcacheKey = bean.memcacheKey;
      BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
      businessRequestEntity.setRequestBean(request);
      FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getBuildRequestFinishTime("10200602"));
      businessRequestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
      this.senderService(senderResultModel, this.buildSenderCallBack(bean), new BusinessRequestEntity[]{businessRequestEntity});
      return senderResultModel;
   }

   /**
    * The callback ties the response to the given detail bean. It fills the dispatch models on
    * success and clears alreadyGotExtraDispatch on failure.
    */
   private SenderCallBack buildSenderCallBack(final FlightDetailGoCacheBean bean) {
      return new SenderCallBack() {
         public boolean senderSuccess(SenderTask task, int index) {
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceSuccessCallBackStartTime("10200602"));
            BusinessResponseEntity entity = task.getResponseEntityArr()[index];
            // A success with a null entity fills nothing and leaves alreadyGotExtraDispatch
            // unchanged, yet still returns true.
            if (entity != null) {
               FlightDeliveryTypeSearchV2Response response = (FlightDeliveryTypeSearchV2Response)entity.getResponseBean();
               FlightListGoSender.this.fillDispatchFromResponse(bean, response);
            }

            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getFillViewmodelFinishStartTime("10200602"));
            return true;
         }

         public boolean senderFail(SenderTask task, int index) {
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceFailedCallBackStartTime("10200602"));
            BusinessResponseEntity entity = task.getResponseEntityArr()[index];
            if (entity != null) {
               // Records both the server's error code and the exception-based error code under the
               // same trace key.
               FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getErrorCodeFromServer("10200602"), entity.errorCodeFromServer.getValue() + "");
               FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getErrorCodeByException("10200602"), entity.getErrorCode() + "");
            }

            // Reset so that code reading the flag sees the extra dispatch as not loaded after a
            // failure.
            bean.flightOrderViewModel.alreadyGotExtraDispatch = false;
            return false;
         }
      };
   }

   /**
    * A null bean is a no-op. Otherwise the same response fills the extra content, favorite and
    * note models, and the flag is set once the extra content is filled.
    */
   private void fillDispatchFromResponse(FlightDetailBaseCacheBean bean, FlightDeliveryTypeSearchV2Response response) {
      if (bean != null) {
         bean.flightOrderViewModel.dispatchExtraContentModel.fillDispatchViewModelFromSerivceModelForInland(response, bean.flightOrderViewModel.dispatchFreeDescStr, bean.departCity, bean.arriveCity);
         bean.flightOrderViewModel.alreadyGotExtraDispatch = true;
         bean.flightOrderViewModel.favoriteViewModel.fillDispatchViewModelFromService(response);
         bean.flightOrderViewModel.dispatchModel.fillDispatchNoteFromServiceModel(response);
      }
   }

   /**
    * The air-train list search (10002501) for the bean's route and date. The answer gives one row
    * per train policy of each flight+train item (its price from the group's policy of the same
    * index) in bean.airlineTrainItemList, and the rows the bean's filter keeps, in its sort order,
    * in bean.airlineTrainItemListForDisplay.
    */
   public SenderResultModel sendAirlineTrainListSearch(final FlightListAirlineTrainCacheBean bean) {
      SenderResultModel senderResultModel = this.createSenderResult("sendAirlineTrainListSearch");
      FlightTrainListSearchRequest request = new FlightTrainListSearchRequest();
      request.transactionNo = bean.transactionNo;
      request.gUID = bean.gUID;
      FlightTrainGroupInformationModel route = new FlightTrainGroupInformationModel();
      route.departCityCode = bean.departCity.cityCode;
      route.arriveCityCode = bean.arriveCity.cityCode;
      route.departDate = bean.departDate;
      request.flightTrainInfoList.add(route);
      BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
      businessRequestEntity.setRequestBean(request);
      this.senderService(senderResultModel, new SenderCallBack() {
         public boolean senderSuccess(SenderTask task, int index) {
            BusinessResponseEntity entity = task.getResponseEntityArr()[index];
            FlightTrainListSearchResponse response = (FlightTrainListSearchResponse) entity.getResponseBean();
            // The bean's transaction number is replaced only when the response carries a non-empty
            // one.
            if (StringUtil.isNotEmpty(response.transactionNo)) {
               bean.transactionNo = response.transactionNo;
            }
            ArrayList<FlightAirlineTrainItemModel> items = new ArrayList<>();
            // Walks groups, then the flight items in each group, then each item's trains. Row i of
            // an item takes policy i of its group, so a group's policies are shared by position
            // across all its items.
            for (FlightTrainGroupItemInformationModel group : response.flightTrainGroupList) {
               for (FlightTrainItemInformationModel trainItem : group.flightGroupList) {
                  // Example: a group with two flight items of three trains each and two policies
                  // yields six rows. The rows at index 2 get no policy and keep their default
                  // totalPrice.
                  for (int i = 0; i < trainItem.trainInfoList.size(); i++) {
                     FlightAirlineTrainItemModel item = new FlightAirlineTrainItemModel();
                     item.fillData(trainItem, i);
                     if (i < group.flightSubClassInforList.size()) {
                        item.subClassPolicyModel = group.flightSubClassInforList.get(i);
                        item.totalPrice = item.subClassPolicyModel.totalPrice;
                     }
                     items.add(item);
                  }
               }
            }
            // The full list is kept alongside the display list, so filtering and sorting again can
            // start from every row.
            bean.airlineTrainItemList = items;
            bean.airlineTrainItemListForDisplay = sortAirlineTrainList(filterListWithAirlineTrainList(items, bean.flightFilterModel), bean.flightSortType);
            return true;
         }

         public boolean senderFail(SenderTask task, int index) {
            return false;
         }
      }, new BusinessRequestEntity[]{businessRequestEntity});
      return senderResultModel;
   }

   /**
    * The class search of the chosen air-train row's policy; its answer opens the air-train order
    * page with the bean.
    */
   public SenderResultModel sendAirlineTrainDetailSearchWithFlightAirlineTrainDetailCacheBean(FlightDetailGoCacheBean bean, FlightAirlineTrainItemModel item) {
      return FlightDetailBaseSender.getInstance().sendAirlineTrainOrderPageRN(item.subClassPolicyModel.productID, bean);
   }

   /**
    * A sorted copy: by total price (FLIGHT_PRICE_UP/DOWN) or by the first segment's departure
    * (FLIGHT_TIME_UP/DOWN); any other type keeps the order.
    */
   public ArrayList<FlightAirlineTrainItemModel> sortAirlineTrainList(ArrayList<FlightAirlineTrainItemModel> list, final FlightSortTypeEnum sortType) {
      // Works on a copy, so the caller's list is never reordered; a null list gives an empty
      // result.
      ArrayList<FlightAirlineTrainItemModel> sorted = list == null ? new ArrayList<FlightAirlineTrainItemModel>() : new ArrayList<>(list);
      Comparator<FlightAirlineTrainItemModel> comparator = null;
      if (sortType == FlightSortTypeEnum.FLIGHT_PRICE_UP || sortType == FlightSortTypeEnum.FLIGHT_PRICE_DOWN) {
         comparator = new Comparator<FlightAirlineTrainItemModel>() {
            public int compare(FlightAirlineTrainItemModel a, FlightAirlineTrainItemModel b) {
               // Price order compares the long priceValue of each row's totalPrice.
               return Long.compare(a.totalPrice.priceValue, b.totalPrice.priceValue);
            }
         };
      } else if (sortType == FlightSortTypeEnum.FLIGHT_TIME_UP || sortType == FlightSortTypeEnum.FLIGHT_TIME_DOWN) {
         comparator = new Comparator<FlightAirlineTrainItemModel>() {
            public int compare(FlightAirlineTrainItemModel a, FlightAirlineTrainItemModel b) {
               // Departure times compare as strings. Equal-width digit strings sort in time order,
               // and a row with no segment gives "", which sorts first in ascending order.
               return airlineTrainDepartTime(a).compareTo(airlineTrainDepartTime(b));
            }
         };
      }
      if (comparator != null) {
         Collections.sort(sorted, comparator);
         // Descending order is ascending sort followed by a reverse. Because Collections.sort is
         // stable, rows that tie come out in reverse of their input order.
         if (sortType == FlightSortTypeEnum.FLIGHT_PRICE_DOWN || sortType == FlightSortTypeEnum.FLIGHT_TIME_DOWN) {
            Collections.reverse(sorted);
         }
      }
      return sorted;
   }

   /**
    * The rows whose first segment leaves in one of the chosen time ranges ("HHMM|HHMM", both ends
    * included) and whose transfer city is one of the chosen stop cities; no choice keeps all rows.
    */
   public ArrayList<FlightAirlineTrainItemModel> filterListWithAirlineTrainList(ArrayList<FlightAirlineTrainItemModel> list, FlightFilterModel filterModel) {
      ArrayList<FlightAirlineTrainItemModel> result = new ArrayList<>();
      if (list == null) {
         return result;
      }
      // Merges the multi-select lists with the single selections. A single selection counts only
      // when its dataValue is non-empty.
      ArrayList<FlightFilterSimpleDataModel> times = new ArrayList<>();
      ArrayList<FlightFilterSimpleDataModel> stopCities = new ArrayList<>();
      if (filterModel != null) {
         times.addAll(filterModel.selectTimeList);
         if (filterModel.selectTime != null && StringUtil.isNotEmpty(filterModel.selectTime.dataValue)) {
            times.add(filterModel.selectTime);
         }
         stopCities.addAll(filterModel.selectStopCityList);
         if (filterModel.selectStopCity != null && StringUtil.isNotEmpty(filterModel.selectStopCity.dataValue)) {
            stopCities.add(filterModel.selectStopCity);
         }
      }
      for (FlightAirlineTrainItemModel item : list) {
         // A row must pass both checks: any chosen time range and any chosen stop city. So choices
         // combine with OR within a kind and AND across kinds.
         if (isInAnyTimeRange(airlineTrainDepartTime(item), times) && isAnyStopCity(item.stopCity, stopCities)) {
            result.add(item);
         }
      }
      return result;
   }

   private static String airlineTrainDepartTime(FlightAirlineTrainItemModel item) {
      // Falls back to "" when there is no first segment or its departure time is null. Such rows
      // then fail any time filter and sort first by time.
      return item.segmentList.isEmpty() || item.segmentList.get(0).departTime == null ? "" : item.segmentList.get(0).departTime;
   }

   private static boolean isInAnyTimeRange(String departTime, ArrayList<FlightFilterSimpleDataModel> times) {
      if (times.isEmpty()) {
         return true;
      }
      // Only a 14-character time is read, and characters 8 to 11 give HHmm. Example: those
      // characters are 0830, giving 830, which fits range "0600|1200" (600 to 1200) but not
      // "1800|2359".
      if (departTime.length() != 14) {
         return false;
      }
      int time = StringUtil.toInt(departTime.substring(8, 12));
      for (FlightFilterSimpleDataModel range : times) {
         String[] values = range.dataValue.split("\\|");
         // A range without a '|' separator is skipped rather than matched.
         if (values.length > 1 && time >= StringUtil.toInt(values[0]) && time <= StringUtil.toInt(values[1])) {
            return true;
         }
      }
      return false;
   }

   private static boolean isAnyStopCity(String stopCity, ArrayList<FlightFilterSimpleDataModel> stopCities) {
      if (stopCities.isEmpty()) {
         return true;
      }
      for (FlightFilterSimpleDataModel city : stopCities) {
         // Matches the row's stop city against either the option's value or its name. A null
         // stopCity matches nothing once any city is chosen.
         if (city.dataValue.equals(stopCity) || city.dataName.equals(stopCity)) {
            return true;
         }
      }
      return false;
   }
}
