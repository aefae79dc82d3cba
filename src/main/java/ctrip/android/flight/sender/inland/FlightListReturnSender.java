/*
 * Builds and sends the inland return-leg flight list searches. sendFlightSearchReturnTrip turns a
 * FlightListReturnCacheBean into a two-segment FlightListSearchV3Request, adds typed ID entries
 * and flag bits, and passes it to the inherited sendListSearch. sendFlightListRefreshReturnTrip
 * sends the bean's lastRequest again through that same path. sendInquireReturnListPrice instead
 * asks for recommended return prices for one chosen outbound flight, and its callbacks write the
 * result, and on success a new return date, back onto the bean. Each method returns the
 * SenderResultModel it creates at its start, and all callers share one lazily created instance.
 */
package ctrip.android.flight.sender.inland;

import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBeanV2;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.FlightListSearchV3Request;
import ctrip.android.flight.business.inland.FlightSingleRecommendRoundTripSearchRequest;
import ctrip.android.flight.business.inland.FlightSingleRecommendRoundTripSearchResponse;
import ctrip.android.flight.business.inland.model.FlightInlandIDlistModel;
import ctrip.android.flight.business.inland.model.FlightInlandListSearchItemV3Model;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.sender.inland.model.FlightRecommendReturnPriceViewModel;
import ctrip.android.flight.model.inland.FlightSegmentBaseViewModel;
import ctrip.android.flight.subbundle.interfaces.FlightTransitionViewModelInterface;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.business.BusinessRequestEntity;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightListReturnSender extends FlightListBaseSender {
    private static FlightListReturnSender instance;

    private FlightListReturnSender() {
    }

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static FlightListReturnSender getInstance() {
        if (instance == null) {
            instance = new FlightListReturnSender();
        }
        return instance;
    }

    /**
     * 构建返程列表查询请求并发送
     */
    public SenderResultModel sendFlightSearchReturnTrip(final FlightListReturnCacheBean bean, final boolean resetFlightView, boolean isRecommendMode) {
        SenderResultModel result = createSenderResult("sendFlightSearchReturnTrip");

        // The start timestamp is recorded under the return-list key before the request is
        // assembled, so the measured time includes building the request.
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_FOR_RETURN_KEY,
                "sendRequestStartTime");

        FlightListSearchV3Request request = new FlightListSearchV3Request();
        // The multi-trip branch copies both legs from segmentList, so that list needs at least two
        // entries (get(0) and get(1)). The round-trip branch derives the return leg by swapping
        // the bean's depart and arrive cities.
        if (bean.inlandTwoVoyages) {

            request.tripType = TripTypeEnum.MT;
            MulityFlightSegmentViewModel goSegment = bean.segmentList.get(0);
            FlightInlandListSearchItemV3Model item = new FlightInlandListSearchItemV3Model();
            item.departCityCode = goSegment.departCity.cityModel.cityCode;
            // Appending the numeric cityID to an empty string turns it into the text form the
            // request field holds.
            item.departCity = goSegment.departCity.cityModel.cityID + "";
            item.arriveCityCode = goSegment.arriveCity.cityModel.cityCode;
            item.arriveCity = goSegment.arriveCity.cityModel.cityID + "";
            item.departDate = DateUtil.CalendarStrBySimpleDateFormat(goSegment.departDate, 1);
            item.segmentNo = 1;
            request.flightSearchItemList.add(item);

            MulityFlightSegmentViewModel returnSegment = bean.segmentList.get(1);
            FlightInlandListSearchItemV3Model item2 = new FlightInlandListSearchItemV3Model();
            item2.departCityCode = returnSegment.departCity.cityModel.cityCode;
            item2.departCity = returnSegment.departCity.cityModel.cityID + "";
            item2.arriveCityCode = returnSegment.arriveCity.cityModel.cityCode;
            item2.arriveCity = returnSegment.arriveCity.cityModel.cityID + "";
            item2.departDate = DateUtil.CalendarStrBySimpleDateFormat(returnSegment.departDate, 1);
            item2.segmentNo = 2;
            request.flightSearchItemList.add(item2);

        } else {
            // For example, departCity SHA and arriveCity BJS give leg 1 as SHA to BJS on
            // departDate and leg 2 as BJS to SHA on returnDate.
            request.tripType = TripTypeEnum.RT;
            FlightInlandListSearchItemV3Model itemGo = new FlightInlandListSearchItemV3Model();
            itemGo.departCityCode = bean.departCity.cityCode;
            itemGo.arriveCityCode = bean.arriveCity.cityCode;
            itemGo.departDate = DateUtil.CalendarStrBySimpleDateFormat(bean.departDate, 1);
            itemGo.segmentNo = 1;
            request.flightSearchItemList.add(itemGo);
            FlightInlandListSearchItemV3Model itemReturn = new FlightInlandListSearchItemV3Model();
            itemReturn.departCityCode = bean.arriveCity.cityCode;
            itemReturn.arriveCityCode = bean.departCity.cityCode;
            itemReturn.departDate = DateUtil.CalendarStrBySimpleDateFormat(bean.returnDate, 1);
            itemReturn.segmentNo = 2;
            request.flightSearchItemList.add(itemReturn);
        }
        // This is set after the branch, so requests of both trip types carry tripSegmentNo 2.
        request.tripSegmentNo = 2;

        // Recommend mode always sends seatGrade 0. Otherwise the filter's selected class value is
        // parsed as an int, and StringUtil.toInt falls back to 0 when that value is not a number.
        if (isRecommendMode) {
            request.seatGrade = 0;
        } else {
            request.seatGrade = StringUtil.toInt(bean.flightFilterModel.selectFlightClass.dataValue, 0);
        }

        // The ID entries below are told apart by iDType. Type 1 is the chosen outbound product,
        // type 2 the transaction number, type 3 the message token, and type 4 an airline code,
        // which is added in recommend mode only.
        ArrayList<FlightInlandIDlistModel> iDList = request.iDList;
        if (iDList == null) {
            iDList = new ArrayList<>();
        }

        if (isRecommendMode) {
            // The type 1 entry can be missing. In recommend mode it comes from the transition view
            // model's selected policy. Otherwise it is added only when the bean is a
            // FlightListReturnCacheBeanV2 with a selectGoListItem.
            if (bean.flightTransitionGoViewModel != null) {
                FlightInlandIDlistModel flightInlandIDlistModel = new FlightInlandIDlistModel();
                flightInlandIDlistModel.iDType = 1;
                flightInlandIDlistModel.iD = bean.flightTransitionGoViewModel.getSelectedPolicyProductId();
                iDList.add(flightInlandIDlistModel);
            }
        } else {
            if (bean instanceof FlightListReturnCacheBeanV2 && ((FlightListReturnCacheBeanV2) bean).selectGoListItem != null) {
                FlightInlandIDlistModel flightInlandIDlistModel = new FlightInlandIDlistModel();
                flightInlandIDlistModel.iDType = 1;
                flightInlandIDlistModel.iD = ((FlightListReturnCacheBeanV2) bean).selectGoListItem.productId;
                iDList.add(flightInlandIDlistModel);
            }
            // 选择的去程航班id
        }
        FlightInlandIDlistModel transactionNo = new FlightInlandIDlistModel();
        transactionNo.iDType = 2;
        transactionNo.iD = bean.transactionNo;
        iDList.add(transactionNo);

        // The type 3 entry is added even when actionTraceModel is null, and in that case its iD
        // stays unset.
        FlightInlandIDlistModel actionTraceModel = new FlightInlandIDlistModel();
        actionTraceModel.iDType = 3;
        if (bean.actionTraceModel != null) {
            // When no token exists, a new GUID is generated and stored back on the bean, so later
            // requests built from the same bean reuse it.
            if (StringUtil.emptyOrNull(bean.actionTraceModel.messageToken)) {
                bean.actionTraceModel.messageToken = GUIDGenerator.generate();
            }
            actionTraceModel.iD = bean.actionTraceModel.messageToken;
        }
        iDList.add(actionTraceModel);

        // This adds a flag 5 item only when the located city differs from both the depart city and
        // the arrive city. The item searches from the located city to the depart city on
        // returnDate. The comparison needs a non-null locationCity.cityCode and a non-null
        // departCity and arriveCity, including in the multi-trip branch.
        if (bean.locationCity != null &&
                !bean.locationCity.cityCode.equals(bean.departCity.cityCode) &&
                !bean.locationCity.cityCode.equals(bean.arriveCity.cityCode)) {
            FlightInlandListSearchItemV3Model itemLbs = new FlightInlandListSearchItemV3Model();
            itemLbs.flag = 5;
            itemLbs.departCityCode = bean.locationCity.cityCode;
            itemLbs.arriveCityCode = bean.departCity.cityCode;
            itemLbs.departDate = DateUtil.CalendarStrBySimpleDateFormat(bean.returnDate, 1);
            request.flightSearchItemList.add(itemLbs);
        }

        // Recommend-mode flags are ORed into request.flag. Bit 1 comes with the type 4 entry for
        // promo or single-recommend-round. Bit 4 is set for add-rebate, and bit 8 for
        // single-recommend-round. For example, promo plus rebate without single-round adds 1 | 4 =
        // 5 to whatever flag already held.
        if (isRecommendMode) {
            if (bean.flightTransitionGoViewModel != null && (bean.flightTransitionGoViewModel.isXFitPromo() || bean.isSingleRecommendRound)) {
                FlightInlandIDlistModel idListModel = new FlightInlandIDlistModel();
                idListModel.iDType = 4;
                // The airline code is taken from the first outbound segment. When the segment list
                // is empty, the type 4 entry is still added, with no iD.
                if (bean.flightTransitionGoViewModel.getSegmentList().size() > 0) {
                    idListModel.iD = ((FlightSegmentBaseViewModel) bean.flightTransitionGoViewModel.getSegmentList().get(0)).airlineCode;
                }
                iDList.add(idListModel);
                request.flag |= 1;
            }

            if (bean.flightTransitionGoViewModel != null && bean.flightTransitionGoViewModel.isAddRebate()) {
                request.flag |= 4;
            }

            if (bean.isSingleRecommendRound) {
                request.flag |= 8;
                if (bean.flightTransitionGoViewModel != null) {
                    // This extra flag 4 item runs from departCity to arriveCity on returnDate. It
                    // carries the selected policy's recommend string as extendInfo.
                    FlightInlandListSearchItemV3Model goItem = new FlightInlandListSearchItemV3Model();
                    goItem.departCityCode = bean.departCity.cityCode;
                    goItem.arriveCityCode = bean.arriveCity.cityCode;
                    goItem.departDate = DateUtil.CalendarStrBySimpleDateFormat(bean.returnDate, 1);
                    goItem.extendInfo = bean.flightTransitionGoViewModel.getSelectedPolicyRecommendString();
                    goItem.flag = 4;
                    request.flightSearchItemList.add(goItem);
                }
            }
        }

        // The finished request, the result holder and resetFlightView go to the shared list-search
        // routine, and result is returned straight away.
        super.sendListSearch(bean, request, result, null, resetFlightView, null);
        return result;
    }

    /**
     * Nothing is rebuilt here: bean.lastRequest must already hold a request. It is sent again with
     * resetFlightView false.
     */
    public SenderResultModel sendFlightListRefreshReturnTrip(FlightListReturnCacheBean bean) {
        SenderResultModel result = createSenderResult("sendFlightListRefreshReturn");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_FOR_RETURN_KEY,
                "sendRequestStartTime");
        super.sendListSearch(bean, bean.lastRequest, result, null, false, null);
        return result;
    }

    /**
     * 单程推荐返程
     */
    public SenderResultModel sendInquireReturnListPrice(FlightListReturnCacheBean bean, String departCityCode,
                                                        String arriveCityCode,
                                                        String departDate, FlightTransitionViewModelInterface flightTransitionViewModelInterface) {
        SenderResultModel result = createSenderResult("sendInquireReturnListPrice");
        // startTime is taken before the request is built. Both callbacks log the elapsed
        // milliseconds under the same code, and only the success flag differs.
        final long startTime = System.currentTimeMillis();

        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        final FlightSingleRecommendRoundTripSearchRequest request = new FlightSingleRecommendRoundTripSearchRequest();
        request.departCityCode = departCityCode;
        request.arriveCityCode = arriveCityCode;
        // The departDate string is parsed into a Calendar and then formatted again with mode 1.
        // Its format must therefore be one that DateUtil.getCalendarByDateStr accepts.
        request.startDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(departDate), 1);
        // flightNo comes from the first segment and stays unset when the transition model has no
        // segments.
        if (flightTransitionViewModelInterface.getSegmentList().size() > 0) {
            request.flightNo = ((FlightSegmentBaseViewModel) flightTransitionViewModelInterface.getSegmentList().get(0)).flightNo;
        }
        request.subClass = flightTransitionViewModelInterface.getSelectedPolicySubClass();
        request.price = flightTransitionViewModelInterface.getSelectedPolicyTicketPrice();
        request.extendString = flightTransitionViewModelInterface.getSelectedPolicyExtendString();

        entity.setRequestBean(request);
        senderService(result, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask currentSenderTask, int indexOfSenderArray) {
                FlightActionLogUtil.logTraceForModelToJson(false, true, System.currentTimeMillis() - startTime, "10002801");
                // The response is wrapped in a new view model. returnDate is then overwritten with
                // the selected recommendation's departDate, so a later sendFlightSearchReturnTrip
                // on this bean searches that date. This step assumes setRecommendReturnPriceList
                // leaves a non-null selectedRecommendReturnPriceModel.
                FlightSingleRecommendRoundTripSearchResponse response = (FlightSingleRecommendRoundTripSearchResponse) currentSenderTask.getResponseEntityArr()[indexOfSenderArray].getResponseBean();
                bean.flightRecommendReturnPriceViewModel = new FlightRecommendReturnPriceViewModel();
                bean.flightRecommendReturnPriceViewModel.setRecommendReturnPriceList(response);
                bean.returnDate = bean.flightRecommendReturnPriceViewModel.selectedRecommendReturnPriceModel.departDate;
                return true;
            }

            @Override
            public boolean senderFail(SenderTask currentSenderTask, int indexOfSenderArray) {
                FlightActionLogUtil.logTraceForModelToJson(false, false, System.currentTimeMillis() - startTime, "10002801");
                // On failure the view model is still rebuilt from whatever response bean the task
                // holds, but returnDate keeps its earlier value and false is returned.
                FlightSingleRecommendRoundTripSearchResponse response = (FlightSingleRecommendRoundTripSearchResponse) currentSenderTask.getResponseEntityArr()[indexOfSenderArray].getResponseBean();
                bean.flightRecommendReturnPriceViewModel = new FlightRecommendReturnPriceViewModel();
                bean.flightRecommendReturnPriceViewModel.setRecommendReturnPriceList(response);
                return false;
            }
        }, new BusinessRequestEntity[]{entity});
        return result;
    }


}
