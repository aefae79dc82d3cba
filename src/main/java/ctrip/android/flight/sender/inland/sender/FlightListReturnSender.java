/*
 * Builds and sends the round-trip flight list search for the return leg. Each search method turns
 * city codes and date strings into a FlightListSearchV3Request with an outbound item and a return
 * item. It collects typed IDs from the cache bean: the selected outbound product, the transaction
 * number, a message token and sometimes an airline code. It sets feature bits on request.flag, may
 * append items for recommended round trips or the user's located city, and hands the request to
 * the base sender's sorted search. The refresh path instead resends the request stored on the
 * cache bean, and the class is used through one lazily created instance.
 */
package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.FlightListSearchV3Request;
import ctrip.android.flight.business.inland.model.FlightInlandIDlistModel;
import ctrip.android.flight.business.inland.model.FlightInlandListSearchItemV3Model;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBeanV2;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightListReturnSender extends FlightListBaseSender
{
    /**
     * Holds the one instance handed out by getInstance; the private constructor keeps other
     * classes from making more.
     */
    private static FlightListReturnSender instance;

    private FlightListReturnSender() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FlightListReturnSender getInstance() {
        if (instance == null)
            instance = new FlightListReturnSender();
        return instance;
    }

    /**
     * Builds the return-trip search from the legacy cache bean; the caller gets the result model
     * back at once, while the request goes out through sendSearchSorted.
     */
    public SenderResultModel sendFlightSearchReturnTrip(FlightListReturnCacheBean model, String departCityCode, String arriveCityCode, String departDateStr, String returnDateStr, String backDateStr, FlightSortTypeEnum sort)
    {
        SenderResultModel resultModel = createSenderResult("sendFlightSearchReturnTrip");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_FOR_RETURN_KEY, "sendRequestStartTime");

        FlightListSearchV3Request request = new FlightListSearchV3Request();
        request.tripType = TripTypeEnum.RT;

        // The first two items are the outbound leg and its mirror for the return leg. For depart
        // SHA and arrive BJS they are SHA→BJS on departDateStr and BJS→SHA on returnDateStr, and
        // any items added later follow these two.
        ArrayList<FlightInlandListSearchItemV3Model> flightSearchItemList = new ArrayList();
        FlightInlandListSearchItemV3Model goItem = new FlightInlandListSearchItemV3Model();
        goItem.departCityCode = departCityCode;
        goItem.arriveCityCode = arriveCityCode;
        goItem.departDate = DateUtil.CalendarStrBySimpleDateFormat(departDateStr, 1);
        flightSearchItemList.add(goItem);

        FlightInlandListSearchItemV3Model backItem = new FlightInlandListSearchItemV3Model();
        backItem.departCityCode = arriveCityCode;
        backItem.arriveCityCode = departCityCode;
        backItem.departDate = DateUtil.CalendarStrBySimpleDateFormat(returnDateStr, 1);
        flightSearchItemList.add(backItem);

        request.flightSearchItemList = flightSearchItemList;
        // This path always searches with seat grade 0, unlike the V2 path, which reads the grade
        // from the filter.
        request.seatGrade = 0;
        // IDs are collected in this list; when the request carries none yet, a fresh list is
        // started.
        ArrayList<FlightInlandIDlistModel> iDList = request.iDList;
        if (iDList == null) {
            iDList = new ArrayList();
        }

        // ID type 1 carries the product ID of the policy chosen on the outbound leg; it is left
        // out when no outbound selection exists.
        if (model.flightTransitionGoViewModel != null) {
            FlightInlandIDlistModel goIDlist = new FlightInlandIDlistModel();
            goIDlist.iDType = 1;
            goIDlist.iD = model.flightTransitionGoViewModel.selectedPolicyModel.productID;
            iDList.add(goIDlist);
        }

        // ID type 2, the transaction number, is added on every call, whatever the bean holds.
        FlightInlandIDlistModel transactionNoIDlist = new FlightInlandIDlistModel();
        transactionNoIDlist.iDType = 2;
        transactionNoIDlist.iD = model.transactionNo;
        iDList.add(transactionNoIDlist);

        // ID type 3 is added on every call; its value stays unset when the bean has no action
        // trace model.
        FlightInlandIDlistModel messageTokenIDlist = new FlightInlandIDlistModel();
        messageTokenIDlist.iDType = 3;
        if (model.actionTraceModel != null) {
            // A missing or empty message token is replaced with a new GUID and written back to the
            // bean, so the next search on the same bean reuses that token.
            if (StringUtil.emptyOrNull(model.actionTraceModel.messageToken)) {
                model.actionTraceModel.messageToken = GUIDGenerator.generate();
            }
            messageTokenIDlist.iD = model.actionTraceModel.messageToken;
        }
        iDList.add(messageTokenIDlist);

        // A promotional outbound fare or a single recommended round trip adds ID type 4 with the
        // first outbound segment's airline code and sets bit 1 of request.flag.
        if ((model.flightTransitionGoViewModel != null) && 
                ((model.flightTransitionGoViewModel.selectedPolicyModel.tagInfoModel.isXFltPromo) || (model.isSingleRecommendRound))) {
            FlightInlandIDlistModel airlineCodeIDlist = new FlightInlandIDlistModel();
            airlineCodeIDlist.iDType = 4;
            // With an empty segment list the type 4 ID is still added, but without an airline
            // code.
            if (model.flightTransitionGoViewModel.flightSegmentList.size() > 0) {
                airlineCodeIDlist.iD = model.flightTransitionGoViewModel.flightSegmentList.get(0).airlineCode;
            }
            iDList.add(airlineCodeIDlist);
            request.flag |= 1L;
        }

        // A rebate tag on the chosen outbound policy sets bit 4. For example, a promo fare with
        // rebate in a single recommended round trip ends with flag 1 | 4 | 8 = 13.
        if ((model.flightTransitionGoViewModel != null) && (model.flightTransitionGoViewModel.selectedPolicyModel.tagInfoModel.isAddRebate)) {
            request.flag |= 4L;
        }
        // Bit 8 marks a single recommended round trip; the extra item is added only when an
        // outbound selection exists to supply its extendInfo.
        if (model.isSingleRecommendRound) {
            request.flag |= 8L;
            if (model.flightTransitionGoViewModel != null) {
                // Item flag 4 marks this extra item: the outbound route again, dated on the return
                // date and carrying the policy's recommend-round string.
                FlightInlandListSearchItemV3Model recommendRoundItemV3 = new FlightInlandListSearchItemV3Model();
                recommendRoundItemV3.departCityCode = departCityCode;
                recommendRoundItemV3.arriveCityCode = arriveCityCode;
                recommendRoundItemV3.departDate = DateUtil.CalendarStrBySimpleDateFormat(returnDateStr, 1);
                recommendRoundItemV3.extendInfo = model.flightTransitionGoViewModel.selectedPolicyModel.strSingleRecommendRound;
                recommendRoundItemV3.flag = 4;
                request.flightSearchItemList.add(recommendRoundItemV3);
            }
        }

        // When the user's located city is neither end of the trip, an item flagged 5 searches from
        // the located city to the departure city on the return date. For example, being located in
        // HGH during an SHA→BJS search adds HGH→SHA.
        if ((model.locationCity != null) && 
                (!model.locationCity.cityCode.equals(model.departCity.cityCode)) && 
                (!model.locationCity.cityCode.equals(model.arriveCity.cityCode))) {
            FlightInlandListSearchItemV3Model locationItemV3 = new FlightInlandListSearchItemV3Model();
            locationItemV3.flag = 5;
            locationItemV3.departCityCode = model.locationCity.cityCode;
            locationItemV3.arriveCityCode = departCityCode;
            locationItemV3.departDate = DateUtil.CalendarStrBySimpleDateFormat(returnDateStr, 1);
            request.flightSearchItemList.add(locationItemV3);
        }

        // The base sender sends the assembled request with the chosen sort order and fills
        // resultModel.
        super.sendSearchSorted(model, request, resultModel, sort);
        return resultModel;
    }

    /**
     * Same as the full V2 overload, with isAir set to false.
     */
    public SenderResultModel sendFlightSearchReturnTripV2(FlightListReturnCacheBeanV2 model, String departCityCode, String arriveCityCode, String departDateStr, String returnDateStr, String backDateStr, FlightSortTypeEnum sort)
    {
        return sendFlightSearchReturnTripV2(model, departCityCode, arriveCityCode, departDateStr, returnDateStr, backDateStr, sort, false);
    }

    /**
     * Follows the legacy steps but reads from the V2 cache bean and skips the promo, rebate and
     * recommend-round handling; only the located-city item can extend the two base items.
     */
    public SenderResultModel sendFlightSearchReturnTripV2(FlightListReturnCacheBeanV2 model, String departCityCode, String arriveCityCode, String departDateStr, String returnDateStr, String backDateStr, FlightSortTypeEnum sort, boolean isAir)
    {
        SenderResultModel resultModel = createSenderResult("sendFlightSearchReturnTripV2");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_FOR_RETURN_KEY, "sendRequestStartTime");

        FlightListSearchV3Request request = new FlightListSearchV3Request();
        request.tripType = TripTypeEnum.RT;

        ArrayList<FlightInlandListSearchItemV3Model> flightSearchItemList = new ArrayList();
        FlightInlandListSearchItemV3Model goItem = new FlightInlandListSearchItemV3Model();
        goItem.departCityCode = departCityCode;
        goItem.arriveCityCode = arriveCityCode;
        goItem.departDate = DateUtil.CalendarStrBySimpleDateFormat(departDateStr, 1);
        flightSearchItemList.add(goItem);

        FlightInlandListSearchItemV3Model backItem = new FlightInlandListSearchItemV3Model();
        backItem.departCityCode = arriveCityCode;
        backItem.arriveCityCode = departCityCode;
        backItem.departDate = DateUtil.CalendarStrBySimpleDateFormat(returnDateStr, 1);
        flightSearchItemList.add(backItem);

        request.flightSearchItemList = flightSearchItemList;

        // Seat grade comes from the selected class filter value; a value StringUtil.toInt cannot
        // read becomes 0.
        request.seatGrade = StringUtil.toInt(model.flightFilterModel.selectFlightClass.dataValue, 0);

        ArrayList<FlightInlandIDlistModel> iDList = request.iDList;
        if (iDList == null) {
            iDList = new ArrayList();
        }

        // ID type 1 here uses the selected outbound list item's product ID.
        if (model.selectGoListItem != null) {
            FlightInlandIDlistModel goIDlist = new FlightInlandIDlistModel();
            goIDlist.iDType = 1;
            goIDlist.iD = model.selectGoListItem.productId;
            iDList.add(goIDlist);
        }

        FlightInlandIDlistModel transactionNoIDlist = new FlightInlandIDlistModel();
        transactionNoIDlist.iDType = 2;
        transactionNoIDlist.iD = model.transactionNo;
        iDList.add(transactionNoIDlist);

        FlightInlandIDlistModel messageTokenIDlist = new FlightInlandIDlistModel();
        messageTokenIDlist.iDType = 3;
        if (model.actionTraceModel != null) {
            if (StringUtil.emptyOrNull(model.actionTraceModel.messageToken)) {
                model.actionTraceModel.messageToken = GUIDGenerator.generate();
            }
            messageTokenIDlist.iD = model.actionTraceModel.messageToken;
        }
        iDList.add(messageTokenIDlist);

        if ((model.locationCity != null) && 
                (!model.locationCity.cityCode.equals(model.departCity.cityCode)) && 
                (!model.locationCity.cityCode.equals(model.arriveCity.cityCode))) {
            FlightInlandListSearchItemV3Model locationItemV3 = new FlightInlandListSearchItemV3Model();
            locationItemV3.flag = 5;
            locationItemV3.departCityCode = model.locationCity.cityCode;
            locationItemV3.arriveCityCode = departCityCode;
            locationItemV3.departDate = DateUtil.CalendarStrBySimpleDateFormat(returnDateStr, 1);
            request.flightSearchItemList.add(locationItemV3);
        }
        // isAir is passed on to the base sender's flagged sorted search.
        super.sendSearchSortedFlagged(model, request, resultModel, sort, isAir);
        return resultModel;
    }

    /**
     * Repeats the previous return-trip search by resending model.lastRequest without rebuilding
     * it.
     */
    public SenderResultModel sendFlightListRefreshReturnTrip(FlightListReturnCacheBean model)
    {
        SenderResultModel resultModel = createSenderResult("sendFlightListRefreshReturn");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_FOR_RETURN_KEY, "sendRequestStartTime");

        super.sendSearch(model, model.lastRequest, resultModel);
        return resultModel;
    }
}
