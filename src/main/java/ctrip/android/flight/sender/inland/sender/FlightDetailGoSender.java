/*
 * Builds and sends the network requests behind the outbound flight detail screen. The return-price
 * recommendation query fills a FlightSingleRecommendRoundTripSearchRequest from the first outbound
 * segment and the selected policy, then sends it through senderService. Its callback writes the
 * result into the caller's FlightListReturnCacheBean, so the caller reads that bean once the
 * request has finished. The return-trip search and the combine search only adapt their arguments
 * and delegate, to FlightListReturnSender and to FlightDetailBaseSender with TripTypeEnum.OW.
 */
package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.FlightSingleRecommendRoundTripSearchRequest;
import ctrip.android.flight.business.inland.FlightSingleRecommendRoundTripSearchResponse;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightRecommendReturnPriceViewModel;
import ctrip.android.flight.sender.inland.model.FlightTransitionViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.foundation.util.DateUtil;

public class FlightDetailGoSender extends FlightDetailBaseSender {
    // 私有构造器
    private FlightDetailGoSender() {
    }

    // 单例实例
    private static FlightDetailGoSender instance;

    // 获取单例的public静态方法
    public static FlightDetailGoSender getInstance() {
        // Created on the first call; every later call returns that same object.
        if (instance == null) {
            instance = new FlightDetailGoSender();
        }
        return instance;
    }

    /**
     * 请求盈单及折扣政策bean主动请求返程价格方法
     *
     * @param listReturnCacheBean 盈单及折扣政策bean
     * @param flightDetailGoCacheBean 往返程明细bean
     */
    public SenderResultModel sendInquireReturnListPrice(FlightListReturnCacheBean listReturnCacheBean,
                                                        FlightDetailGoCacheBean flightDetailGoCacheBean) {
        // 盈单及折扣政策bean，往程航班城市三字码，返程航班三字码，出发日期
        return sendInquireReturnListPrice(listReturnCacheBean, flightDetailGoCacheBean.departCity.cityCode,
                flightDetailGoCacheBean.arriveCity.cityCode, flightDetailGoCacheBean.departDate,
                flightDetailGoCacheBean.flightTransitionGoViewModel);
    }

    /**
     * 请求盈单及折扣政策bean主动请求返程价格方法
     *
     * @param listReturnCacheBean 盈单及折扣政策bean
     * @param departCityCode 往程航班城市三字码
     * @param arriveCityCode 返程航班三字码
     * @param departDate 出发日期
     */
    public SenderResultModel sendInquireReturnListPrice(FlightListReturnCacheBean listReturnCacheBean
            , String departCityCode, String arriveCityCode, String departDate
            , FlightTransitionViewModel transitionViewModel) {
        // The model is returned to the caller straight after senderService is invoked, while the
        // response data reaches the caller only through the callbacks below.
        SenderResultModel returnSenderResultModel = createSenderResult("sendInquireReturnListPrice");
        // Captured before the request is built, so the logged duration covers building plus the
        // round trip; it is final because the anonymous callback reads it.
        final long startTime = System.currentTimeMillis();
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        FlightSingleRecommendRoundTripSearchRequest request = new FlightSingleRecommendRoundTripSearchRequest();
        request.departCityCode = departCityCode;
        request.arriveCityCode = arriveCityCode;
        // 出发日期的次日
        request.startDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(departDate), 1);
        // 去程航班list选中出发航班中航班号
        if (transitionViewModel.flightSegmentList.size() > 0) {
            // Only the first segment's flight number is sent; with an empty segment list flightNo
            // keeps the request's default value.
            request.flightNo = transitionViewModel.flightSegmentList.get(0).flightNo;
        }
        // 去程航班list选中出发航班中气票的舱等
        request.subClass = transitionViewModel.selectedPolicyModel.flightGradeModel.subClass;
        // 去程航班list选中出发航班中气票的成人价格
        request.price = transitionViewModel.selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice;
        // 去程所选政策的StrSingleRecommendRound字段
        request.extendString = transitionViewModel.selectedPolicyModel.strSingleRecommendRound;
        // 设置请求参数
        requestEntity.setRequestBean(request);
        SenderCallBack iCallBack = new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                // Logs success with the elapsed milliseconds under service code 10002801, the same
                // code that picks the protobuf setting further down.
                FlightActionLogUtil.logTraceForModelToJson(false, true, System.currentTimeMillis() - startTime, "10002801");
                FlightSingleRecommendRoundTripSearchResponse response = (FlightSingleRecommendRoundTripSearchResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                // 设置返程的明细Bean的推荐返程飞机数据
                listReturnCacheBean.flightRecommendReturnPriceViewModel = new FlightRecommendReturnPriceViewModel();
                // The view model builds its recommendation list from the response, replacing any
                // model a previous call left on the cache bean.
                listReturnCacheBean.flightRecommendReturnPriceViewModel.setRecommendReturnPriceList(response);
                // returnDate comes from the selected recommendation's departDate, so it depends on
                // setRecommendReturnPriceList having set selectedRecommendReturnPriceModel.
                listReturnCacheBean.returnDate = listReturnCacheBean.flightRecommendReturnPriceViewModel
                        .selectedRecommendReturnPriceModel.departDate;
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                FlightActionLogUtil.logTraceForModelToJson(false, false, System.currentTimeMillis() - startTime, "10002801");
                // On failure the response bean is still read and a fresh view model is built from
                // it, but returnDate keeps its old value and false is returned.
                FlightSingleRecommendRoundTripSearchResponse response = (FlightSingleRecommendRoundTripSearchResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                // 设置返程的明细Bean的推荐返程飞机数据
                listReturnCacheBean.flightRecommendReturnPriceViewModel = new FlightRecommendReturnPriceViewModel();
                listReturnCacheBean.flightRecommendReturnPriceViewModel.setRecommendReturnPriceList(response);
                return false;
            }
        };
        // The protobuf or non-protobuf encoding is chosen per service code before sending.
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf("10002801"));
        senderService(returnSenderResultModel, iCallBack, requestEntity);
        return returnSenderResultModel;
    }

    /**
     * 自主请求往返程查询方法
     *
     * @param listReturnCacheBean 盈单及折扣政策bean
     * @param departCityCode 往程航班城市三字码
     * @param arriveCityCode 返程航班三字码
     * @param departDate 出发日期
     * @param returnDate 返程日期
     * @return SenderResultModel
     */
    public SenderResultModel sendFlightSearchReturnTrip(FlightListReturnCacheBean listReturnCacheBean,
                                                        String departCityCode, String arriveCityCode, String departDate, String returnDate
            , FlightTransitionViewModel transitionViewModel) {
        // Stays empty when there are no segments; otherwise it becomes the first outbound
        // segment's arrival time, not its departure time.
        String departFlightDateTime = "";
        if (transitionViewModel.flightSegmentList != null
                && transitionViewModel.flightSegmentList.size() > 0) {
            departFlightDateTime = transitionViewModel.flightSegmentList.get(0).arriveDateTime;
        }
        // The return list sender does the actual search, and its last argument is passed as null.
        return FlightListReturnSender.getInstance().sendFlightSearchReturnTrip(listReturnCacheBean, departCityCode,
                arriveCityCode, departDate, returnDate, departFlightDateTime, null);
    }

    /**
     * 同行查询网络请求方法
     *
     * @param flightDetailGoCacheBean 往返程明细Bean
     */
    public SenderResultModel sendOrderCombineSearchGoWithFlightDetailGoCacheBean(FlightDetailGoCacheBean flightDetailGoCacheBean,
                                                                                 FlightPolicyInfoViewModel flightPolicyInfoViewModel) {
        // Goes through FlightDetailBaseSender's own singleton rather than this instance, and tags
        // the search with TripTypeEnum.OW.
        return FlightDetailBaseSender.getInstance().sendOrderCombineSearchWithFlightDetailBaseCacheBean(
                flightDetailGoCacheBean, TripTypeEnum.OW, flightPolicyInfoViewModel);
    }
}
