package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.enumclass.FlightPackageTypeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.FlightBookingCheckRequest;
import ctrip.android.flight.business.inland.FlightBookingCheckResponse;
import ctrip.android.flight.business.inland.FlightDeliveryTypeSearchV2Request;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Request;
import ctrip.android.flight.business.inland.model.FlightClassResultlistInforModel;
import ctrip.android.flight.business.inland.model.FlightInlandExtendInformationModel;
import ctrip.android.flight.data.tracelog.PassengerListTraceLog;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.common.model.FlightPackageSegmentInforModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.subbundle.xproduct.util.FlightInlandXLoadUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.DispatchImportContentModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Singleton that builds inland flight detail, delivery, seat-check and order requests, wraps each
 * in a BusinessRequestEntity and dispatches it through senderService. Each send returns its
 * SenderResultModel at once, and results reach the cache bean through callbacks.
 */
public class FlightDetailBaseSender extends Sender {
    private static FlightDetailBaseSender instance;

    protected FlightDetailBaseSender() {
    }

    /**
     * Creates the single instance on the first call, without any locking.
     */
    public static FlightDetailBaseSender getInstance() {
        if (instance == null) {
            instance = new FlightDetailBaseSender();
        }
        return instance;
    }

    public SenderResultModel sendOrderCombineSearchWithFlightDetailBaseCacheBean(FlightDetailBaseCacheBean flightDetailBean,
                                                                                 TripTypeEnum tripTypeEnum,
                                                                                 FlightPolicyInfoViewModel flightPolicyInfoModel) {

        SenderResultModel resultModel = buildResultModel("sendOrderCombineSearchWithFlightDetailBaseCacheBean", flightDetailBean, tripTypeEnum,
                flightPolicyInfoModel);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "serviceStartTime");
        // Resets state left on this bean by an earlier order attempt before the new search: a
        // fresh dispatch model, operate type 0 and hotel binding off.
        flightDetailBean.clearOrderValidityVerifyModel();
        flightDetailBean.mOperateType = 0;
        flightDetailBean.flightOrderViewModel.dispatchExtraContentModel = new DispatchImportContentModel();
        flightDetailBean.flightOrderViewModel.alreadyGotExtraDispatch = false;
        flightDetailBean.isFlightBindHotelMode = false;
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getSendRequestStartTime("10400202"));
        FlightDetailSearchV2Request flightDetailSearchRequest = buildDetailSearchRequest(flightDetailBean, tripTypeEnum, flightPolicyInfoModel);
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(flightDetailSearchRequest);

        // A clone of the outgoing request, plus the chosen packages and policy id, are kept on the
        // bean before sending. tagInfoModel and bindingPackageModelList of the policy are read
        // here, so both must be set.
        flightDetailBean.lastRequest = flightDetailSearchRequest.clone();
        flightDetailBean.lastSelectedPolicy = FlightDetailBaseCacheBean.getSelectedPackageStr(flightPolicyInfoModel.bindingPackageModelList, flightPolicyInfoModel.tagInfoModel.isBindOnePkg);
        flightDetailBean.xHistoryUseMiddlePagePolicyId = flightPolicyInfoModel.policyId;

        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getBuildRequestFinishTime("10400202"));
        // Protobuf is chosen from the service code of the request just built.
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf(flightDetailSearchRequest.getRealServiceCode()));
        senderService(resultModel, buildSenderCallBack(flightDetailBean, tripTypeEnum),
                entity);
        return resultModel;
    }

    /**
     * Sends the one-way airline-train search for productId, and the outbound callback handles the
     * result.
     */
    public SenderResultModel sendAirlineTrainOrderPageRN(String productId,
                                                         FlightDetailGoCacheBean flightDetailBean) {
        SenderResultModel resultModel = createSenderResult("sendAirlineTrainOrderPage");
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        FlightDetailSearchV2Request request = buildOwSearchRequest(productId, flightDetailBean);
        entity.setRequestBean(request);
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(resultModel, createGoCallBack(flightDetailBean), entity);
        return resultModel;
    }

    /**
     * Same shape as the combined search, but builds the delivery type request, with timing traced
     * under service code 10200602.
     */
    public SenderResultModel sendOrderDeliveryCacheBean(FlightDetailBaseCacheBean flightDetailBean,
                                                        TripTypeEnum tripTypeEnum,
                                                        FlightPolicyInfoViewModel flightPolicyInfoModel) {
        SenderResultModel resultModel = buildResultModel("sendOrderDeliveryCacheBean", flightDetailBean, tripTypeEnum,
                flightPolicyInfoModel);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getSendRequestStartTime("10200602"));
        FlightDeliveryTypeSearchV2Request flightDeliveryTypeSearchRequest = buildDeliveryRequest(flightDetailBean,
                tripTypeEnum, flightPolicyInfoModel);
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(flightDeliveryTypeSearchRequest);
        SenderCallBack callback = createDeliveryCallBack(flightDetailBean, tripTypeEnum,
                flightPolicyInfoModel);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getBuildRequestFinishTime("10200602"));
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf(flightDeliveryTypeSearchRequest.getRealServiceCode()));
        senderService(resultModel, callback, entity);
        return resultModel;
    }

    /**
     * 校验订单仓位
     */
    public SenderResultModel sendFlightOrderCheckSeatNum(FlightDetailBaseCacheBean flightDetailBean,
                                                         TripTypeEnum tripTypeEnum) {

        SenderResultModel resultModel = createSenderResult("sendFlightOrderCheckSeatNum");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getSendRequestStartTime("10002102"));
        FlightBookingCheckRequest request = new FlightBookingCheckRequest();
        // [告诉服务端客户端支持的版本]
        request.serviceVersion = 0;
        // The token comes from the bean's checkSeatResultViewModel, which must exist. operateType
        // is fixed at 2 for this check.
        request.availTokenNo = flightDetailBean.flightOrderViewModel.checkSeatResultViewModel.availTokenNo;
        request.operateType = 2;
        //按value值把TripTypeEnum转换为FlightTripTypeEnum
        request.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(tripTypeEnum.getValue(),
                FlightTripTypeEnum.class);
        request.productID = flightDetailBean.flightOrderViewModel.productID;
        request.policyID = flightDetailBean.flightOrderViewModel.policyID;
        request.gUID = flightDetailBean.gUID;
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getBuildRequestFinishTime("10002102"));
        SenderCallBack callback = new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int bundleIndex) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceSuccessCallBackStartTime("10002102"));
                BusinessResponseEntity responseEntity = task
                        .getResponseEntityArr()[bundleIndex];
                if (responseEntity != null) {
                    // This local shadows the method parameter. The round-trip branch below follows
                    // the bean's tripType when the response arrives, while the request was built
                    // from the parameter.
                    TripTypeEnum tripTypeEnum = flightDetailBean.tripType;
                    FlightBookingCheckResponse flightBookingCheckResponse = (FlightBookingCheckResponse) responseEntity
                            .getResponseBean();

                    // Only a zero result with a non-empty list updates the bean. Otherwise
                    // hasCheckSeatResult and all counts stay as they were.
                    if (flightBookingCheckResponse.result == 0
                            && flightBookingCheckResponse.flightClassResultList != null
                            && flightBookingCheckResponse.flightClassResultList.size() > 0) {
                        // Each count starts at 9 and stays 9 when the response has no entry for
                        // that segment and flag, so a missing entry never pulls a minimum below
                        // the other leg's count.
                        int seatCount = 9;//机票单程或去程余票数量
                        int childSeatCount = 9;//儿童余票数量
                        int seatCountRT = 9;//机票返程余票数量
                        int childSeatCountRT = 9;//返程儿童余票数量
                        int hotelRoomCount = 9;//搭售其他舱位余票数量
                        int hotelRoomCountRT = 9;//返程搭售其他舱位余票数量

                        for (FlightClassResultlistInforModel segmentClassResult : flightBookingCheckResponse.flightClassResultList) {
                            // segmentNo 1 is the one-way or outbound leg and 2 is the return leg.
                            // Flag 0, 1 and 2 fill the adult, child and bundled counts. Other
                            // values are ignored, and a repeated segment and flag pair overwrites
                            // the earlier one.
                            if (segmentClassResult.segmentNo == 1) {
                                if (segmentClassResult.flag == 0) {
                                    seatCount = segmentClassResult.seatCount;
                                    flightDetailBean.flightOrderViewModel.salePolicyModel.noGoTripSeatMsg = segmentClassResult.message;
                                    if (seatCount == 0) {//去程无票
                                        flightDetailBean.flightOrderViewModel.salePolicyModel.goTripOWList = true;
                                    }
                                } else if (segmentClassResult.flag == 1) {
                                    childSeatCount = segmentClassResult.seatCount;
                                } else if (segmentClassResult.flag == 2) {
                                    hotelRoomCount = segmentClassResult.seatCount;
                                }
                            } else if (segmentClassResult.segmentNo == 2) {
                                if (segmentClassResult.flag == 0) {
                                    seatCountRT = segmentClassResult.seatCount;
                                    flightDetailBean.flightOrderViewModel.salePolicyModel.noReturnTripSeatMsg = segmentClassResult.message;
                                    if (seatCountRT == 0) {//返程无票
                                        flightDetailBean.flightOrderViewModel.salePolicyModel.goTripRTList = true;
                                    }
                                } else if (segmentClassResult.flag == 1) {
                                    childSeatCountRT = segmentClassResult.seatCount;
                                } else if (segmentClassResult.flag == 2) {
                                    hotelRoomCountRT = segmentClassResult.seatCount;
                                }
                            }
                        }
                        //如果是往返要标点余票较少的行
                        if (tripTypeEnum == TripTypeEnum.RT) {
                            // For a round trip the counts are only written when at least two
                            // result entries came back; otherwise the quantity fields keep their
                            // earlier values, yet the seat result below is still marked present
                            // and copied from them. Example: 3 outbound and 5 return adult seats
                            // give quantity 3.
                            if (flightBookingCheckResponse.flightClassResultList.size() >= 2) { //拿到往返两程结果时取较小的那个
                                flightDetailBean.flightOrderViewModel.salePolicyModel.quantity = Math
                                        .min(seatCount, seatCountRT);/**往返取较小值*/
                                flightDetailBean.flightOrderViewModel.salePolicyModel.quantityChildChange = Math
                                        .min(childSeatCount, childSeatCountRT);
                                flightDetailBean.flightOrderViewModel.salePolicyModel.quantityBindedHotelRoom = Math
                                        .min(hotelRoomCount, hotelRoomCountRT);
                            }
                        } else {
                            flightDetailBean.flightOrderViewModel.salePolicyModel.quantity = seatCount;
                            flightDetailBean.flightOrderViewModel.salePolicyModel.quantityChildChange = childSeatCount;
                            flightDetailBean.flightOrderViewModel.salePolicyModel.quantityBindedHotelRoom = hotelRoomCount;
                            //如果是往返行程单的其中一程在这里进行处理
                            if (flightDetailBean.isItineraryMode) {
                                flightDetailBean.flightOrderViewModel.salePolicyModel.quantity = Math
                                        .min(seatCount, seatCountRT);
                            }
                        }
                        flightDetailBean.flightOrderViewModel.checkSeatResultViewModel.hasCheckSeatResult = true;
                        flightDetailBean.flightOrderViewModel.checkSeatResultViewModel.availSeatCount = flightDetailBean.flightOrderViewModel.salePolicyModel.quantity;
                        flightDetailBean.flightOrderViewModel.checkSeatResultViewModel.availChangeSeatCount = flightDetailBean.flightOrderViewModel.salePolicyModel.quantityChildChange;
                        flightDetailBean.flightOrderViewModel.checkSeatResultViewModel.availableBindedHotelRoomCount = flightDetailBean.flightOrderViewModel.salePolicyModel.quantityBindedHotelRoom;
                    }
                }
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getFillViewmodelFinishStartTime("10002102"));
                return false;
            }

            @Override
            public boolean senderFail(SenderTask task, int bundleIndex) {
                // Failure only records the server error code, the exception error code and, when a
                // response bean exists, its result code. The bean's seat data is not touched.
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceFailedCallBackStartTime("10002102"));
                BusinessResponseEntity responseEntity = task
                        .getResponseEntityArr()[bundleIndex];
                if (responseEntity != null) {
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getErrorCodeFromServer("10002102"), "" + responseEntity.errorCodeFromServer.getValue());
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getErrorCodeByException("10002102"), "" + responseEntity.getErrorCode());
                    if (responseEntity.getResponseBean() != null) {
                        FlightBookingCheckResponse flightBookingCheckResponse = (FlightBookingCheckResponse) responseEntity.getResponseBean();
                        FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getResultCodeFromServer("10002102"), flightBookingCheckResponse.result + "");
                    }
                }

                return false;
            }
        };
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(resultModel, callback, entity);
        return resultModel;
    }

    /**
     * 创建订单
     */
    public SenderResultModel sendCreateOrder(FlightDetailBaseCacheBean cacheBean,
                                             PriceType priceType) {
        SenderResultModel model = buildOrderResultModel("sendCreateOrder", cacheBean);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getSendRequestStartTime("10401002"));
        // Taken before the request is built and then handed to the callback, so any timing derived
        // from it includes building and sending.
        long requestTime = System.currentTimeMillis();
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(buildCreateOrderRequest(cacheBean, priceType));
        // Order creation is not resent by the framework, so each call sends the create request
        // once.
        entity.setNeedRetry(false);

        // The second argument is false here and true in sendModifyOrder, which shares this
        // callback factory.
        SenderCallBack callback = createOrderCallBack(cacheBean, false, false, requestTime);

        PassengerListTraceLog.getInstance().doTraceLog(cacheBean.flightOrderViewModel.passengerListV2);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getBuildRequestFinishTime("10401002"));

        // Create and modify both pass the literal service code 10401002 to the protobuf switch
        // instead of reading it from the request.
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf("10401002"));
        senderService(model, callback, entity);

        return model;
    }

    /**
     * 修改订单
     */
    public SenderResultModel sendModifyOrder(FlightDetailBaseCacheBean cacheBean,
                                             FlightOrderConfirmCacheBean orderConfirmCacheBean, boolean isModifyPassenger) {
        SenderResultModel model = buildOrderResultModel("sendModifyOrder", cacheBean);
        // Modify is traced under the confirm-to-pay key, not the order-to-pay key used by
        // sendCreateOrder, though the service code is the same.
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, FlightLogTraceUtil.getSendRequestStartTime("10401002"));
        long requestTime = System.currentTimeMillis();
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(buildModifyOrderRequest(cacheBean, orderConfirmCacheBean, isModifyPassenger));
        entity.setNeedRetry(false);

        SenderCallBack callback = createOrderCallBack(cacheBean, true, false,
                requestTime);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, FlightLogTraceUtil.getBuildRequestFinishTime("10401002"));

        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf("10401002"));
        senderService(model, callback, entity);

        return model;
    }

    // Private

    /**
     * 创建combinationSearch请求
     */
    private FlightDetailSearchV2Request buildDetailSearchRequest(FlightDetailBaseCacheBean cacheBean,
                                                                 TripTypeEnum tripTypeEnum,
                                                                 FlightPolicyInfoViewModel selectedPolicyModel) {
        FlightDetailSearchV2Request request = new FlightDetailSearchV2Request();
        request.transactionNo = cacheBean.transactionNo;//单号
        request.productID = selectedPolicyModel.productID;//航线ID
        request.policyID = selectedPolicyModel.policyId;//PolicyID
        request.gUID = cacheBean.gUID;
        // The OR keeps any bits the new request already carries. 0x10000 is added only when the
        // hybrid X product switch is on.
        request.flagType |= buildFlagType(cacheBean, tripTypeEnum, selectedPolicyModel);
        if (FlightInlandXLoadUtil.useHybridXProduct()) {
            request.flagType |= 0x10000L;
        }
        request.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(tripTypeEnum.getValue(),
                FlightTripTypeEnum.class);//单程往返标识
        request.operateSource = 2;
        request.loginStatus = CtripLoginManager.isMemberLogin() ? 1 : 0;//检测登录状态
        ArrayList<FlightInlandExtendInformationModel> extendList = buildExtendInfoList(cacheBean);
        request.extendInfoList.addAll(extendList);
        FlightUtil.setPositionInfo(request.positionInfoModel);//设置用户位置信息
        // A non-empty ad page token wins over the action trace token. With neither present,
        // messageToken keeps its default.
        if (!StringUtil.isEmpty(cacheBean.adPageMessageToken)) {
            request.messageToken = cacheBean.adPageMessageToken;
        } else if (cacheBean.actionTraceModel != null) {
            request.messageToken = cacheBean.actionTraceModel.messageToken;
        }
        return request;
    }

    /**
     * Builds the one-way request for the airline-train page. The given productId is sent as both
     * productID and policyID, and bit 8 goes into both flag and flagType. Unlike
     * buildDetailSearchRequest, 0x10000 is set unconditionally and no gUID or message token is
     * sent.
     */
    private FlightDetailSearchV2Request buildOwSearchRequest(String productId,
                                                             FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        FlightDetailSearchV2Request request = new FlightDetailSearchV2Request();
        request.tripType = FlightTripTypeEnum.OW;
        request.operateSource = 2;
        request.loginStatus = CtripLoginManager.isMemberLogin() ? 1 : 0;
        request.flag |= 8;
        request.flagType |= 8L;
        request.flagType |= 0x10000L;
        request.productID = productId;
        request.policyID = productId;
        request.transactionNo = flightDetailBaseCacheBean.transactionNo;
        ArrayList<FlightInlandExtendInformationModel> list = buildAirlineTrainExtendInfoList(flightDetailBaseCacheBean);
        request.extendInfoList.addAll(list);
        FlightUtil.setPositionInfo(request.positionInfoModel);
        return request;
    }

    /**
     * 设置 flagType
     */
    private long buildFlagType(FlightDetailBaseCacheBean cacheBean, TripTypeEnum tripTypeEnum,
                               FlightPolicyInfoViewModel selectedPolicyModel) {
        // Starts from 0, so the result holds only the bits set in this method. The caller ORs it
        // into the request.
        long flagType = 0;
        if (tripTypeEnum == TripTypeEnum.RT) {
            if (cacheBean.isItineraryMode) {
                flagType |= 0x10L;
            }
            // In the round-trip branch the selectedPolicyModel parameter is not read. Both legs
            // come from the return bean's transition view models, which are dereferenced without
            // null checks.
            if (cacheBean instanceof FlightDetailReturnCacheBean) {
                FlightPolicyInfoViewModel selectedPolicyModelGo = null;
                FlightPolicyInfoViewModel selectedPolicyModelReturn = null;
                FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) cacheBean;
                selectedPolicyModelGo = returnCacheBean.flightTransitionGoViewModel.selectedPolicyModel;
                selectedPolicyModelReturn = returnCacheBean.flightTransitionReturnViewModel.selectedPolicyModel;
                // The new round-trip path reads only the return policy's packages. The first
                // selected INSURANCE30 package with segment entries sets bit 1 for segment 1 and
                // bit 2 for segment 2, then the loop stops. Segments 1 and 2 together give 0x3,
                // and 0x200 below makes it 0x203.
                if (cacheBean.isNewRoundTrip) {
                    FlightPolicyInfoViewModel policyModel = selectedPolicyModelReturn;
                    for (FlightPackageViewModel packageModel : policyModel.bindingPackageModelList) {
                        if (packageModel.isSelectBuy && packageModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE30.getValue()
                                && packageModel.segmentInfors != null && packageModel.segmentInfors.size() > 0) {
                            for (FlightPackageSegmentInforModel segmentInforModel : packageModel.segmentInfors) {
                                if (segmentInforModel.segmentNo == 1) {
                                    flagType |= 1;
                                } else if (segmentInforModel.segmentNo == 2){
                                    flagType |= 2;
                                }
                            }
                            break;
                        }
                    }
                } else {
                    // The older round-trip path checks each leg's own policy, and only when that
                    // policy has a package selected. It sets bit 1 for the outbound leg and bit 2
                    // for the return leg.
                    if (selectedPolicyModelGo.tagInfoModel.isSelectPackage()) {
                        FlightPolicyInfoViewModel policyModel = selectedPolicyModelGo;
                        for (FlightPackageViewModel packageModel : policyModel.bindingPackageModelList) {
                            if (packageModel.isSelectBuy
                                    && packageModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE30.getValue()) {
                                flagType |= 1L;
                                break;
                            }
                        }
                    }
                    if (selectedPolicyModelReturn.tagInfoModel.isSelectPackage()) {
                        FlightPolicyInfoViewModel policyModelReturn = selectedPolicyModelReturn;
                        for (FlightPackageViewModel packageModelReturn : policyModelReturn.bindingPackageModelList) {
                            if (packageModelReturn.isSelectBuy
                                    && packageModelReturn.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE30.getValue()) {
                                flagType |= 2L;
                                break;
                            }
                        }
                    }
                }
                // Set for every round trip with a return bean, even when no insurance bit was set.
                flagType |= 0x200L; //保险在往程还是返程 标志位
            }
        } else if (tripTypeEnum == TripTypeEnum.OW) {
            if (cacheBean.isItineraryMode) {
                flagType |= 0x10L;
            }
            // In the one-way case, insurance bit 1 is only considered for an outbound cache bean.
            if (cacheBean instanceof FlightDetailGoCacheBean) {
                if (selectedPolicyModel.tagInfoModel.isSelectPackage()) {
                    FlightPolicyInfoViewModel policyModel = selectedPolicyModel;
                    for (FlightPackageViewModel packageModel : policyModel.bindingPackageModelList) {
                        if (packageModel.isSelectBuy
                                && packageModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE30.getValue()) {
                            flagType |= 1L;
                            break;
                        }
                    }
                }
            }
        }
        // Child support takes precedence: 0x8000 is set only when 0x4000 is not, so the two never
        // appear together. Example: a one-way itinerary with insurance and child support gives
        // 0x10 | 0x1 | 0x4000 = 0x4011.
        if (cacheBean.supportInlandChildTicketType) {
            flagType |= 0x4000L;
        } else if (cacheBean.supportInlandBabyTicketType) {
            flagType |= 0x8000L;
        }

        return flagType;
    }

}
