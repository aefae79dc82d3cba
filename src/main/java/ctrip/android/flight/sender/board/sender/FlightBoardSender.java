/*
 * Builds and sends flight-status network requests for the flight board. It covers searches by
 * flight number or by airport pair, detail lookups, a close-status query, and adding, removing and
 * listing watched flights. Every public method runs in the same order: a validator goes through
 * checkValueAndGetSenderResul, and only when the returned SenderResultModel reports isCanSender is
 * a request bean filled, wrapped in a BusinessRequestEntity and passed to senderService with a
 * callback. Success callbacks read the response bean at index senderID and write results into the
 * caller's FlightBoardCacheBean, the shared state read afterwards. The SenderResultModel is
 * returned whether or not a request was built.
 */
package ctrip.android.flight.sender.board.sender;

import ctrip.android.flight.business.flight.FlightCloseSearchRequest;
import ctrip.android.flight.business.flight.FlightCloseSearchResponse;
import ctrip.android.flight.business.flight.FlightVarAttendRequest;
import ctrip.android.flight.business.flight.FlightVarAttendSearchRequest;
import ctrip.android.flight.business.flight.FlightVarAttendSearchResponse;
import ctrip.android.flight.business.flight.FlightVarSearchRequest;
import ctrip.android.flight.business.flight.FlightVarSearchResponse;
import ctrip.android.flight.business.flight.VarDetailSearchRequest;
import ctrip.android.flight.business.flight.VarDetailSearchResponse;
import ctrip.android.flight.business.flight.model.FlightVarAttendItemModel;
import ctrip.android.flight.business.flight.model.FlightVarSearchItemModel;
import ctrip.android.flight.sender.board.bean.FlightBoardCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

public class FlightBoardSender extends Sender {

    /**
     * Holds the single sender. It is set on the first getInstance call, and the private
     * constructor keeps construction inside this class.
     */
    private static FlightBoardSender instance;

    private FlightBoardSender() {
    }

    /**
     * The first call creates the instance. Every later call returns that same object, so all
     * callers share one sender.
     */
    public static FlightBoardSender getInstance() {
        if (instance == null) {
            instance = new FlightBoardSender();
        }
        return instance;
    }

    /**
     * 根据航班号，查询航班动态
     *
     * @param cacheBean
     */
    public SenderResultModel sendFlightVarSearchByFlightNo(final FlightBoardCacheBean cacheBean, String terminal) {
        // The validator stops at the first empty value and appends exactly one message. terminal
        // is checked first and later goes into the request's searchDate field, so an empty date
        // blocks the send before the flight number is looked at.
        SenderResultModel resultModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String s, StringBuilder builder) {
                if (StringUtil.emptyOrNull(terminal)) {
                    builder.append("searchDate can't be empty or null !");
                    return false;
                }
                if (StringUtil.emptyOrNull(cacheBean.getFlightNo())) {
                    builder.append("cacheBean.getFlightNo() can't be empty or null !");
                    return false;
                }
                return true;
            }
        }, "sendFlightVarSearchByFlightNo");
        // Search type 1 is the flight-number search. The two airport arguments are empty strings
        // because the private sender only reads them for type 2.
        return sendFlightVarSearchByFlightSearchType(cacheBean, resultModel, 1, cacheBean.getFlightNo(), "", "", terminal);
    }

    /**
     * 根据日期时间，航班号，查询航班动态
     *
     * @param cacheBean
     */
    public SenderResultModel sendGetFlightBoardListByFlightNo(final FlightBoardCacheBean cacheBean, String terminal, String flightNo) {
        // This differs from sendFlightVarSearchByFlightNo in where the flight number comes from.
        // Here it is the flightNo parameter, so cacheBean is only a destination for the result and
        // its own flight number is neither checked nor sent.
        SenderResultModel resultModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String s, StringBuilder builder) {
                if (StringUtil.emptyOrNull(terminal)) {
                    builder.append("searchDate can't be empty or null !");
                    return false;
                }
                if (StringUtil.emptyOrNull(flightNo)) {
                    builder.append("flightNo can't be empty or null !");
                    return false;
                }
                return true;
            }
        }, "sendGetFlightBoardListByFlightNo");
        return sendFlightVarSearchByFlightSearchType(cacheBean, resultModel, 1, flightNo, "", "", terminal);
    }

    /**
     * 根据日期时间，到达、出发城市的三字码，查询航班动态
     *
     * @param cacheBean
     */
    public SenderResultModel sendFlightVarSearchByAirportCode(final FlightBoardCacheBean cacheBean, String terminal) {
        // All three of terminal, arrival code and departure code must be non-empty, and they are
        // checked in that order. For example, an empty departure code with the other two set fails
        // with the departAirportCode message.
        SenderResultModel resultModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String s, StringBuilder builder) {
                if (StringUtil.emptyOrNull(terminal)) {
                    builder.append("searchDate can't be empty or null !");
                    return false;
                }
                if (StringUtil.emptyOrNull(cacheBean.arriveAirportCode)) {
                    builder.append("cacheBean.arriveAirportCode can't be empty or null !");
                    return false;
                }
                if (StringUtil.emptyOrNull(cacheBean.departAirportCode)) {
                    builder.append("cacheBean.departAirportCode can't be empty or null !");
                    return false;
                }
                return true;
            }
        }, "sendFlightVarSearchByAirportCode");
        // The arrival code is passed before the departure code to match the private method's
        // aAirport, dAirport parameter order. Swapping them would send the route reversed.
        return sendFlightVarSearchByFlightSearchType(cacheBean, resultModel, 2, "", cacheBean.arriveAirportCode, cacheBean.departAirportCode, terminal);
    }

    // 发送航班动态搜索请求
    private SenderResultModel sendFlightVarSearchByFlightSearchType(final FlightBoardCacheBean cacheBean, SenderResultModel resultModel,
                                                                    int searchType, String fNo, String aAirport, String dAirport, String terminal) {
        // When validation did not allow sending, no request is built and the unchanged resultModel
        // is returned, so cacheBean.flightVarItemList keeps whatever it held before.
        if (resultModel.isCanSender()) {
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            FlightVarSearchRequest request = new FlightVarSearchRequest();
            requestEntity.setRequestBean(request);

            // searchType selects which fields are filled. With 1 only flightNo is set, with 2 only
            // the two airport codes are set, and any other value sends just the type and date.
            request.searchType = searchType;
            request.searchDate = terminal;
            if (searchType == 1) {
                request.flightNo = fNo;
            } else if (searchType == 2) {
                request.departAirportCode = dAirport;
                request.arriveAirportCode = aAirport;
            }

            senderService(resultModel, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask sendStatus, int senderID) {
                    FlightVarSearchResponse searchResponse = (FlightVarSearchResponse) sendStatus.getResponseEntityArr()[senderID].getResponseBean();
                    // The response list replaces the cached list as a whole rather than being
                    // merged. A null list from the response is stored as is.
                    cacheBean.flightVarItemList = searchResponse.flightVarItemList;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask sendStatus, int senderID) {
                    // On failure nothing is written to cacheBean, and false is reported back to
                    // senderService.
                    return false;
                }
            }, new BusinessRequestEntity[]{requestEntity});
        }

        return resultModel;
    }

    /**
     * 航班实时动态查询，对应detail查询接口
     *
     * @param cacheBean
     */
    public SenderResultModel sendFlightVarDetailSearch(final FlightBoardCacheBean cacheBean, String searchDate, final String flightNo, final String departAirportCode,
                                                       final String arriveAirportCode, String statusRemark, int subBusinessType) {
        // The check passes when a flight number is given or when both airport codes are given.
        // With flightNo empty, depart SHA and arrive empty, the first block fails with the
        // arriveAirportCode message. With flightNo MU5101 and both codes empty, neither block
        // returns false and the request is sent.
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String s, StringBuilder builder) {
                if (StringUtil.emptyOrNull(flightNo)) {
                    if (StringUtil.emptyOrNull(departAirportCode)) {
                        builder.append("departAirportCode can't be empty or null !");
                        return false;
                    }
                    if (StringUtil.emptyOrNull(arriveAirportCode)) {
                        builder.append("arriveAirportCode can't be empty or null !");
                        return false;
                    }
                }
                if (StringUtil.emptyOrNull(departAirportCode) || StringUtil.emptyOrNull(arriveAirportCode)) {
                    if (StringUtil.emptyOrNull(flightNo)) {
                        builder.append("FlightNo can't be empty or null !");
                        return false;
                    }
                }
                return true;
            }
        }, "sendFlightVarDetailSearch");

        if (result.isCanSender()) {
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            VarDetailSearchRequest request = new VarDetailSearchRequest();
            requestEntity.setRequestBean(request);

            // The detail request takes a list, so the single flight is wrapped as a one-item list
            // carrying the status remark and search date the caller passed in.
            ArrayList<FlightVarSearchItemModel> requestList = new ArrayList<>();

            FlightVarSearchItemModel itemModel = new FlightVarSearchItemModel();
            itemModel.flightNo = flightNo;
            itemModel.departAirportCode = departAirportCode;
            itemModel.arriveAirportCode = arriveAirportCode;
            itemModel.statusRemark = statusRemark;
            itemModel.searchDate = searchDate;

            requestList.add(itemModel);

            request.flightVarSearchItemList = requestList;
            // subBusinessType is passed through unchanged from the caller. The list-based variant
            // below always uses 2.
            request.subBusinessType = subBusinessType;

            senderService(result, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask sendStatus, int senderID) {
                    VarDetailSearchResponse searchResponse = (VarDetailSearchResponse) sendStatus.getResponseEntityArr()[senderID].getResponseBean();

                    // Only the first detail item is kept, even if the response holds several. A
                    // null or empty list leaves the cached detail item as it was.
                    if (searchResponse.flightVarDetailItemList != null && searchResponse.flightVarDetailItemList.size() > 0) {
                        cacheBean.setFlightVarDetailItem(searchResponse.flightVarDetailItemList.get(0));
                    }
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask sendStatus, int senderID) {
                    return false;
                }
            }, new BusinessRequestEntity[]{requestEntity});
        }

        return result;
    }

    /**
     * Requests details for many flights in one call and stores the whole returned list in
     * cacheBean. isRefresh controls the short-connection setting of the request entity.
     */
    public SenderResultModel sendFlightVarDetailBySearchList(final FlightBoardCacheBean cacheBean, final ArrayList<FlightVarSearchItemModel> flightVarSearchItemList, final boolean isRefresh) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String s, StringBuilder builder) {
                // Each item needs a flight number, departure code and arrival code. The first item
                // for which StringUtil.checkEmptyOrNull returns false ends the check with false.
                // An empty list passes, while a null list would throw when the for-each starts.
                for (FlightVarSearchItemModel ItemModel : flightVarSearchItemList) {
                    if (!StringUtil.checkEmptyOrNull(new String[][]{
                            {ItemModel.flightNo, "ItemModel.getFlightNo()"},
                            {ItemModel.departAirportCode, "ItemModel.getDepartAirportCode()"},
                            {ItemModel.arriveAirportCode, "ItemModel.getArriveAirportCode()"}
                    }, builder)) {
                        return false;
                    }
                }
                return true;
            }
        }, "sendFlightVarDetailBySearchList");

        if (result.isCanSender()) {
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            // The refresh flag only changes how the request entity is configured. The request
            // content is the same for both values.
            requestEntity.setShortConn(isRefresh);

            VarDetailSearchRequest request = new VarDetailSearchRequest();
            requestEntity.setRequestBean(request);

            // The caller's list object itself is placed on the request, not a new list built here.
            request.flightVarSearchItemList = flightVarSearchItemList;
            // The list-based detail search always uses sub-business type 2. The single-flight
            // variant lets its caller choose.
            request.subBusinessType = 2;

            senderService(result, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask sendStatus, int senderID) {
                    VarDetailSearchResponse searchResponse = (VarDetailSearchResponse) sendStatus.getResponseEntityArr()[senderID].getResponseBean();
                    // The full response list goes into the cache through the setter, in contrast
                    // to the single-flight variant that keeps only the first element.
                    cacheBean.setFlightVarDetailItemList(searchResponse.flightVarDetailItemList);
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask sendStatus, int senderID) {
                    return false;
                }
            }, new BusinessRequestEntity[]{requestEntity});
        }

        return result;
    }

    /**
     * 航班关闭状态查询请求
     *
     * @param cacheBean
     */
    public SenderResultModel sendFlightCloseSearch(final FlightBoardCacheBean cacheBean, final String flightNo, final String departAirportCode,
                                                   final String arriveAirportCode, String departTime, String arriveTime) {
        // Flight number, departure code and arrival code are all required and are checked in that
        // order. The departure and arrival times are sent unchecked, so null or empty times reach
        // the request as they are.
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String s, StringBuilder builder) {
                if (StringUtil.emptyOrNull(flightNo)) {
                    builder.append("flightNo can't be empty or null !");
                    return false;
                }
                if (StringUtil.emptyOrNull(departAirportCode)) {
                    builder.append("departAirportCode can't be empty or null !");
                    return false;
                }
                if (StringUtil.emptyOrNull(arriveAirportCode)) {
                    builder.append("arriveAirportCode can't be empty or null !");
                    return false;
                }
                return true;
            }
        }, "sendFlightCloseSearch");

        if (result.isCanSender()) {
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            FlightCloseSearchRequest request = new FlightCloseSearchRequest();
            requestEntity.setRequestBean(request);

            request.flightNo = flightNo;
            request.departAirportCode = departAirportCode;
            request.arriveAirportCode = arriveAirportCode;
            request.departTime = departTime;
            request.arriveTime = arriveTime;

            senderService(result, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask sendStatus, int senderID) {
                    FlightCloseSearchResponse searchResponse = (FlightCloseSearchResponse) sendStatus.getResponseEntityArr()[senderID].getResponseBean();
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask sendStatus, int senderID) {
                    return false;
                }
            }, new BusinessRequestEntity[]{requestEntity});
        }

        return result;
    }


    /**
     * 航班实时动态变动关注新增
     */
    public SenderResultModel senderFlightVarAttendAdd(final String flightNo, final String departAirportCode,
                                                      final String arriveAirportCode, String departDate, String takeOffTime) {
        // The validator always returns true, so none of the five arguments is checked before they
        // are copied into the request.
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String s, StringBuilder builder) {
                return true;
            }
        }, "senderFlightVarAttendAdd");

        if (result.isCanSender()) {
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();

            FlightVarAttendRequest request = new FlightVarAttendRequest();
            // A watch request is a list of items, each with its own operation type. Adding one
            // flight means a one-element list whose item carries OperateTypeEnum.Add.
            FlightVarAttendItemModel itemModel = new FlightVarAttendItemModel();
            itemModel.flightNo = flightNo;
            itemModel.departAirportCode = departAirportCode;
            itemModel.arriveAirportCode = arriveAirportCode;
            itemModel.departDate = departDate;
            itemModel.takeOffTime = takeOffTime;
            itemModel.operateType = OperateTypeEnum.Add;

            ArrayList<FlightVarAttendItemModel> requestArr = new ArrayList<>();
            requestArr.add(itemModel);

            request.flightVarAttendItemList = requestArr;
            // The device token is read from BusinessController's client_id attribute when the
            // request is built. Add, delete and watch-list search all use this same value to
            // identify the device.
            request.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
            requestEntity.setRequestBean(request);

            senderService(result, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask sendStatus, int senderID) {
                    // The response entity is fetched, but success returns true without writing
                    // anything to a cache bean.
                    BusinessResponseEntity responseEntity = sendStatus.getResponseEntityArr()[senderID];
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask sendStatus, int senderID) {
                    return false;
                }
            }, new BusinessRequestEntity[]{requestEntity});
        }

        return result;
    }

    /**
     * 航班实时动态变动关注删除
     *
     * @param flightNo
     * @param departAirportCode
     * @param arriveAirportCode
     */
    public SenderResultModel senderFlightVarAttendDelete(final String flightNo, final String departAirportCode,
                                                         final String arriveAirportCode, String departDate, String takeOffTime) {
        // As with the add method, the validator always passes and the arguments go out unchecked.
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String s, StringBuilder builder) {
                return true;
            }
        }, "senderFlightVarAttendDelete");

        if (result.isCanSender()) {
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            FlightVarAttendRequest request = new FlightVarAttendRequest();

            FlightVarAttendItemModel itemModel = new FlightVarAttendItemModel();
            itemModel.flightNo = flightNo;
            itemModel.departAirportCode = departAirportCode;
            itemModel.arriveAirportCode = arriveAirportCode;
            itemModel.departDate = departDate;
            itemModel.takeOffTime = takeOffTime;
            // Delete builds the same single-item structure as add, with only the operation type
            // changed. The server receives the same flight identifiers and device token for both
            // operations.
            itemModel.operateType = OperateTypeEnum.Delete;

            ArrayList<FlightVarAttendItemModel> attendItemArr = new ArrayList<>();
            attendItemArr.add(itemModel);

            request.flightVarAttendItemList = attendItemArr;
            request.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
            requestEntity.setRequestBean(request);

            senderService(result, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask sendStatus, int senderID) {
                    // Success does not read the response and writes nothing to a cache bean.
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask sendStatus, int senderID) {
                    return false;
                }
            }, new BusinessRequestEntity[]{requestEntity});
        }

        return result;
    }

    /**
     * 航班实时动态变动关注查询
     *
     * @param cacheBean
     */
    public SenderResultModel sendFlightVarAttendSearch(final FlightBoardCacheBean cacheBean) {
        // No input is validated because the request needs nothing from the caller. The device
        // token and current time are filled in here.
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String s, StringBuilder builder) {
                return true;
            }
        }, "sendFlightVarAttendSearch");

        if (result.isCanSender()) {
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            FlightVarAttendSearchRequest request = new FlightVarAttendSearchRequest();
            request.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
            // The search date is the current time from DateUtil at the moment of the call, not a
            // date the caller supplies.
            request.searchDate = DateUtil.getCurrentTime();
            requestEntity.setRequestBean(request);

            senderService(result, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask sendStatus, int senderID) {
                    FlightVarAttendSearchResponse attendResponse = (FlightVarAttendSearchResponse) sendStatus.getResponseEntityArr()[senderID].getResponseBean();
                    // The response's flightList replaces cacheBean.flightVarAttendItemList as a
                    // whole. On failure the previous watch list stays in place.
                    cacheBean.flightVarAttendItemList = attendResponse.flightList;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask sendStatus, int senderID) {
                    return false;
                }
            }, new BusinessRequestEntity[]{requestEntity});
        }

        return result;
    }

}
