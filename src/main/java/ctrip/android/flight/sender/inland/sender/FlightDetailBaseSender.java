/*
 * Builds, sends and reads the inland flight booking service calls behind the order-filling flow.
 * These cover the policy detail search that seeds the order page, the air-train variant, delivery
 * options, seat re-check, repeat-order check, adding passengers, qualification checks, verify
 * codes, member rights, and order create and modify. Each send method builds a request from a
 * cache bean, wraps it in a BusinessRequestEntity, records trace timestamps keyed by service code,
 * and passes it to senderService with an anonymous SenderCallBack. The callbacks write results
 * back into the same cache bean, so later calls rely on earlier ones: the detail search fills
 * transactionNo, memcacheKey, flightDetailViewModel4Order and flightOrderViewModel, which the
 * delivery, create and repeat-check builders then read.
 */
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
import ctrip.android.flight.business.inland.model.FlightInlandDeliveryExtendItemInfomationModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModelForRN;
import ctrip.android.flight.sender.inland.enumclass.FlightTransitionNewBookingModeE;
import java.util.Iterator;
import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.business.global.model.FlightFFPInformationModel;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Response;
import ctrip.android.flight.business.inland.model.CartridgeDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandAirlineInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandSegmentInforModel;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentOrderViewModel;
import ctrip.android.flight.sender.passenger.FlightPassengerManager;
import ctrip.android.flight.util.FlightBindHotelUtil;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightABTestUtilServer;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.business.ErrorCodeFromServerEnum;
import java.util.HashMap;
import ctrip.android.flight.business.inland.FlightDeliveryTypeSearchV2Response;
import ctrip.android.flight.business.inland.model.FlightInlandNoteInformationModel;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.business.enumclass.ChangedPriceTypeEnum;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Response;
import ctrip.android.flight.business.inland.model.FlightCreateOrderInformationModel;
import ctrip.android.flight.business.inland.model.FlightHotelInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandOrderNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPaymentLimitInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandSubmitPaymentLimitInformationModel;
import ctrip.android.flight.business.inland.model.InsuranceProviderInformationModel;
import ctrip.android.flight.business.inland.model.PATAPriceCheckInformationModel;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.common.model.FlightOrderPaymentInfoViewModel;
import ctrip.android.flight.sender.common.model.FlightOrderResultInfoViewModel;
import ctrip.android.flight.sender.common.model.OrderInfoViewModel;
import ctrip.android.flight.sender.inland.model.HotelBindedInfoViewModel;
import ctrip.android.flight.sender.inland.model.PataInfoViewModel;
import ctrip.android.flight.sender.inland.model.PataPriceViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.common.util.FlightUserSpiritUtil;
import ctrip.android.flight.view.model.FlightInlandCreateOrderResponseCodeEnum;
import ctrip.business.pay.bus.model.InsuranceInfoModel;
import ctrip.foundation.util.DateUtil;
import ctrip.android.flight.business.common.model.FlightCancelOrderIdInfoModel;
import ctrip.android.flight.business.enumclass.FlightInlandCoordinateTypeEnum;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;
import ctrip.android.flight.business.inland.model.BIUserActionInformationModel;
import ctrip.android.flight.business.model.FlightBookingSendAddressModel;
import ctrip.android.flight.business.inland.model.FlightContactInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandBasicPassengerModel;
import ctrip.android.flight.business.inland.model.FlightInlandCreatOrderExtendInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandCreateDuplicateOrderIdInfoModel;
import ctrip.android.flight.business.inland.model.FlightInlandDeliverySettingModel;
import ctrip.android.flight.business.inland.model.FlightInlandPassengerSettingModel;
import ctrip.android.flight.business.inland.model.FlightSubmitFFPInformationModel;
import ctrip.android.flight.util.CountryCodeViewProxy;
import ctrip.android.flight.util.FlightAirlineMemberRegUtil;
import ctrip.android.flight.util.FlightMbrRegV2Util;
import ctrip.android.flight.view.common.dispatch.DispatchUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.DispatchActivityModel;
import ctrip.android.flight.view.common.util.FlightABTestCache;
import ctrip.android.flight.view.common.util.FlightCatzManager;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.ChannelUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.android.flight.business.enumclass.FlightCreatOrderInvoiceTypeEnum;
import ctrip.android.flight.business.enumclass.FlightInlandOrderPromotionTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandInvoiceInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionSettingModel;
import ctrip.android.flight.business.inland.model.FlightOrderCreateInformationModel;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.android.flight.business.inland.model.InlandFlightCreatePriceDetailInformationModel;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyPriceInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSalePolicyViewModel;
import ctrip.android.flight.subbundle.xproduct.util.FlightInlandXCreateOrderInfoUtil;
import ctrip.android.flight.util.FlightCalculatePriceUtil;
import ctrip.android.flight.view.common.util.FlightCouponUtil;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.android.flight.business.common.FlightRepeatOrderCheckRequest;
import ctrip.android.flight.business.common.FlightRepeatOrderCheckResponse;
import ctrip.android.flight.business.common.model.FlightPublicRepeatCheckInformationModel;
import ctrip.android.flight.business.common.model.FlightRepeatCheckPassengerInformationModel;
import ctrip.android.flight.business.common.model.FlightRepeatOrderExtendInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandGradeDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightStopCityItemV3Model;
import ctrip.android.flight.sender.common.model.FlightRepeatOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentTransitionViewModel;
import java.util.List;
import ctrip.android.flight.business.common.FlightPassengerOperateRequest;
import ctrip.android.flight.business.common.FlightVerityNumberSearchRequest;
import ctrip.android.flight.business.common.FlightVerityNumberSearchResponse;
import ctrip.android.flight.business.common.model.FlightCustomerIDCardOperateItemModel;
import ctrip.android.flight.business.common.model.FlightFFPSearchInformationModel;
import ctrip.android.flight.business.common.model.FlightPassengerOperateInformationModel;
import ctrip.android.flight.business.inland.FlightUserCheckRequest;
import ctrip.android.flight.business.inland.FlightUserCheckResponse;
import ctrip.android.flight.business.inland.model.FlightNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightPassengerGovernmentCheckInformationModel;
import ctrip.android.flight.business.inland.model.UserGovernmentCheckInformationModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.inland.bean.FlightOrderVerifyCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPassengerQualificationCheckModel;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.model.BasicGenderTypeEnum;
import ctrip.android.bus.Bus;
import ctrip.android.flight.business.common.MemberInterestPackageSearchRequest;
import ctrip.android.flight.business.common.MemberInterestPackageSearchResponse;
import ctrip.android.flight.sender.common.model.FlightAgreementTypeEnum;
import ctrip.android.flight.sender.common.model.FlightAgreementViewModel;
import ctrip.android.flight.sender.common.model.FlightAirlineMbrRegTypeEnum;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXConfirmCreateOrderInterface;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXCreateOrderInterface;

/**
 * Holds no per-request state of its own apart from the shared instance. Everything a request needs
 * or produces lives in the cache beans passed in, so one instance serves every page of the booking
 * flow. Requests go through the inherited createSenderResult and senderService.
 */
public class FlightDetailBaseSender extends Sender {
    /**
     * The single shared instance. It is created on the first getInstance call and reused
     * afterwards.
     */
    private static FlightDetailBaseSender instance;

    /**
     * Protected, so code outside the class hierarchy and package reaches the sender through
     * getInstance, while subclasses can still be constructed.
     */
    protected FlightDetailBaseSender() {
    }

    /**
     * Lazily creates the shared instance the first time it is asked for; every later call returns
     * that same object. The null check and the assignment are not under a lock.
     */
    public static FlightDetailBaseSender getInstance() {
        if (instance == null) {
            instance = new FlightDetailBaseSender();
        }
        return instance;
    }

    /**
     * Starts the detail search that turns a chosen price policy into order-page data. It first
     * resets order-scope state left by any earlier search: the validity model, operate type, extra
     * dispatch content and hotel-binding mode, so a new search never mixes old and new results. It
     * then stores a clone of the request, the selected package summary and the policy ID on the
     * bean before sending, because the success callback copies lastRequest into
     * lastSuccessRequest.
     */
    public SenderResultModel sendOrderCombineSearchWithFlightDetailBaseCacheBean(FlightDetailBaseCacheBean flightDetailBean,
                                                                                 TripTypeEnum tripTypeEnum,
                                                                                 FlightPolicyInfoViewModel flightPolicyInfoModel) {

        SenderResultModel resultModel = buildResultModel("sendOrderCombineSearchWithFlightDetailBaseCacheBean", flightDetailBean, tripTypeEnum,
                flightPolicyInfoModel);
        // Marks the start of the middle-page-to-order trace. The matching serviceEndTime entry is
        // written near the end of the success callback in buildSenderCallBack.
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "serviceStartTime");
        flightDetailBean.clearOrderValidityVerifyModel();
        // Operate type 0 makes createOrderInformation send order ID 0, so an order built after
        // this search is treated as new unless the page changes the type.
        flightDetailBean.mOperateType = 0;
        // A fresh dispatch content holder and a cleared alreadyGotExtraDispatch flag tell the
        // delivery step that extra dispatch data must be fetched again for this search.
        flightDetailBean.flightOrderViewModel.dispatchExtraContentModel = new DispatchImportContentModel();
        flightDetailBean.flightOrderViewModel.alreadyGotExtraDispatch = false;
        // Hotel-binding mode is switched off here and recomputed by the success callback from the
        // new policies, so a failed search leaves it off.
        flightDetailBean.isFlightBindHotelMode = false;
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getSendRequestStartTime("10400202"));
        FlightDetailSearchV2Request flightDetailSearchRequest = buildDetailSearchRequest(flightDetailBean, tripTypeEnum, flightPolicyInfoModel);
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(flightDetailSearchRequest);

        // Cloned rather than shared, so later edits to the outgoing request cannot change what the
        // callback records as the last successful request.
        flightDetailBean.lastRequest = flightDetailSearchRequest.clone();
        // Summarises which binding packages are selected on the chosen policy, taking the
        // bind-one-package tag into account, so the selection made for this search can be compared
        // with a later one.
        flightDetailBean.lastSelectedPolicy = FlightDetailBaseCacheBean.getSelectedPackageStr(flightPolicyInfoModel.bindingPackageModelList, flightPolicyInfoModel.tagInfoModel.isBindOnePkg);
        // Remembers the policy chosen on the middle page for later use by the X product logic.
        flightDetailBean.xHistoryUseMiddlePagePolicyId = flightPolicyInfoModel.policyId;

        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getBuildRequestFinishTime("10400202"));
        // Protocol buffer encoding is decided by FlightUtil for the request's real service code
        // rather than fixed here.
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf(flightDetailSearchRequest.getRealServiceCode()));
        // The callback is built with the same bean and trip type, so its results land on the bean
        // that supplied the request.
        senderService(resultModel, buildSenderCallBack(flightDetailBean, tripTypeEnum),
                entity);
        return resultModel;
    }

    /**
     * Loads order-page data for the air-train flow from a single product ID. Unlike the
     * policy-driven search it takes no trip type or policy model: buildOwSearchRequest forces a
     * one-way trip and uses the product ID as the policy ID, and createGoCallBack writes the
     * result into the go cache bean, keeping its delivery data.
     */
    public SenderResultModel sendAirlineTrainOrderPageRN(String productId,
                                                         FlightDetailGoCacheBean flightDetailBean) {
        SenderResultModel resultModel = createSenderResult("sendAirlineTrainOrderPage");
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        // The bean must already hold the RN-selected packages on flightDetailViewModel4Order,
        // because buildGoExtendInfos reads them to build the extend items.
        FlightDetailSearchV2Request request = buildOwSearchRequest(productId, flightDetailBean);
        entity.setRequestBean(request);
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(resultModel, createGoCallBack(flightDetailBean), entity);
        return resultModel;
    }

    /**
     * Requests the delivery options for the chosen policy. The request carries the transaction
     * number, GUID and memcache key that the detail search stored on the bean, so it belongs after
     * a successful detail search. On success fillDispatchInfo fills the dispatch models and sets
     * alreadyGotExtraDispatch; on failure that flag is cleared.
     */
    public SenderResultModel sendOrderDeliveryCacheBean(FlightDetailBaseCacheBean flightDetailBean,
                                                        TripTypeEnum tripTypeEnum,
                                                        FlightPolicyInfoViewModel flightPolicyInfoModel) {
        // The result model depends only on the name; the other arguments are passed through to an
        // overload that does not read them.
        SenderResultModel resultModel = buildResultModel("sendOrderDeliveryCacheBean", flightDetailBean, tripTypeEnum,
                flightPolicyInfoModel);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getSendRequestStartTime("10200602"));
        // Built after the start timestamp so the trace measures request building as part of this
        // call.
        FlightDeliveryTypeSearchV2Request flightDeliveryTypeSearchRequest = buildDeliveryRequest(flightDetailBean,
                tripTypeEnum, flightPolicyInfoModel);
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(flightDeliveryTypeSearchRequest);
        // The callback captures the bean, so the delivery reply is written onto the same bean that
        // supplied the transaction and memcache key.
        SenderCallBack callback = createDeliveryCallBack(flightDetailBean, tripTypeEnum,
                flightPolicyInfoModel);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getBuildRequestFinishTime("10200602"));
        // As with the other searches, encoding follows the request's own real service code.
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf(flightDeliveryTypeSearchRequest.getRealServiceCode()));
        senderService(resultModel, callback, entity);
        return resultModel;
    }

    /**
     * 校验订单仓位
     */
    public SenderResultModel sendFlightOrderCheckSeatNum(FlightDetailBaseCacheBean flightDetailBean,
                                                         TripTypeEnum tripTypeEnum) {

        // Re-checks the remaining seats for the product and policy already on the order view
        // model, reusing availTokenNo from the last check. The callback writes seat counts into
        // salePolicyModel and mirrors them into checkSeatResultViewModel. A seat count of 0 on a
        // leg also raises that leg's no-seat flag and stores the service message for it.
        SenderResultModel resultModel = createSenderResult("sendFlightOrderCheckSeatNum");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getSendRequestStartTime("10002102"));
        // Service version 0 is sent on the next line to tell the service which client version it
        // is talking to.
        FlightBookingCheckRequest request = new FlightBookingCheckRequest();
        // [告诉服务端客户端支持的版本]
        request.serviceVersion = 0;
        // The token from the previous seat check ties this request to the same availability
        // snapshot.
        request.availTokenNo = flightDetailBean.flightOrderViewModel.checkSeatResultViewModel.availTokenNo;
        // Operate type 2 is fixed for this re-check; its meaning is defined by the service.
        request.operateType = 2;
        //按value值把TripTypeEnum转换为FlightTripTypeEnum
        request.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(tripTypeEnum.getValue(),
                FlightTripTypeEnum.class);
        // Product and policy IDs come from the order view model filled by the detail search, not
        // from a policy argument.
        request.productID = flightDetailBean.flightOrderViewModel.productID;
        request.policyID = flightDetailBean.flightOrderViewModel.policyID;
        request.gUID = flightDetailBean.gUID;
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getBuildRequestFinishTime("10002102"));
        // The counts and flags are written straight onto the bean's view models; nothing is
        // returned to the caller beyond the result model.
        SenderCallBack callback = new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int bundleIndex) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceSuccessCallBackStartTime("10002102"));
                BusinessResponseEntity responseEntity = task
                        .getResponseEntityArr()[bundleIndex];
                if (responseEntity != null) {
                    // Reads the trip type from the bean at callback time; this local hides the
                    // method's tripTypeEnum parameter, so the bean's value decides the round-trip
                    // branch below.
                    TripTypeEnum tripTypeEnum = flightDetailBean.tripType;
                    FlightBookingCheckResponse flightBookingCheckResponse = (FlightBookingCheckResponse) responseEntity
                            .getResponseBean();

                    // Counts change only when the service reports result 0 and at least one class
                    // result; otherwise the previous values on the view models stay as they were.
                    if (flightBookingCheckResponse.result == 0
                            && flightBookingCheckResponse.flightClassResultList != null
                            && flightBookingCheckResponse.flightClassResultList.size() > 0) {
                        // Each count starts at 9, so a leg or passenger kind missing from the
                        // reply never pulls a minimum below down. For example, a one-way reply
                        // with only an adult entry of 4 sets quantity to 4 and leaves the child
                        // and bundled counts at 9.
                        int seatCount = 9;//机票单程或去程余票数量
                        int childSeatCount = 9;//儿童余票数量
                        int seatCountRT = 9;//机票返程余票数量
                        int childSeatCountRT = 9;//返程儿童余票数量
                        int hotelRoomCount = 9;//搭售其他舱位余票数量
                        int hotelRoomCountRT = 9;//返程搭售其他舱位余票数量

                        // Each result is routed by segmentNo (1 outbound, 2 return) and flag (0
                        // adult seats, 1 child seats, 2 bundled extra cabin or hotel room count).
                        // Any other segment or flag value is ignored.
                        for (FlightClassResultlistInforModel segmentClassResult : flightBookingCheckResponse.flightClassResultList) {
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
                            // With both legs present the smaller count is the bookable amount:
                            // outbound 5 and return 3 give quantity 3. If a round-trip reply has
                            // fewer than two entries, the quantities on salePolicyModel stay
                            // unchanged, although hasCheckSeatResult is still set below.
                            if (flightBookingCheckResponse.flightClassResultList.size() >= 2) { //拿到往返两程结果时取较小的那个
                                flightDetailBean.flightOrderViewModel.salePolicyModel.quantity = Math
                                        .min(seatCount, seatCountRT);/**往返取较小值*/
                                flightDetailBean.flightOrderViewModel.salePolicyModel.quantityChildChange = Math
                                        .min(childSeatCount, childSeatCountRT);
                                flightDetailBean.flightOrderViewModel.salePolicyModel.quantityBindedHotelRoom = Math
                                        .min(hotelRoomCount, hotelRoomCountRT);
                            }
                        } else {
                            // One-way trips take the outbound counts directly.
                            flightDetailBean.flightOrderViewModel.salePolicyModel.quantity = seatCount;
                            flightDetailBean.flightOrderViewModel.salePolicyModel.quantityChildChange = childSeatCount;
                            flightDetailBean.flightOrderViewModel.salePolicyModel.quantityBindedHotelRoom = hotelRoomCount;
                            //如果是往返行程单的其中一程在这里进行处理
                            if (flightDetailBean.isItineraryMode) {
                                flightDetailBean.flightOrderViewModel.salePolicyModel.quantity = Math
                                        .min(seatCount, seatCountRT);
                            }
                        }
                        // hasCheckSeatResult records that a seat check completed. The available
                        // counts copy the final sale-policy quantities, so both places show the
                        // same numbers.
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
                // On failure only trace data is written: the server error code, the exception
                // error code and, when a body exists, the result code. No view model is touched.
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceFailedCallBackStartTime("10002102"));
                BusinessResponseEntity responseEntity = task
                        .getResponseEntityArr()[bundleIndex];
                if (responseEntity != null) {
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getErrorCodeFromServer("10002102"), "" + responseEntity.errorCodeFromServer.getValue());
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getErrorCodeByException("10002102"), "" + responseEntity.getErrorCode());
                    // The body is cast to the seat-check response only to read its result code for
                    // the trace.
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
        // Submits a new order built by buildCreateOrderRequest. requestTime is taken before
        // building, so the callback logs the full time from build to reply. The callback is
        // created with isForReschedule false, so it uses the order-to-pay trace key, stores
        // payment limits and creates the validity model on success.
        SenderResultModel model = buildResultModel("sendCreateOrder", cacheBean);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getSendRequestStartTime("10401002"));
        // Captured before the request is built; the callback subtracts it from the time on arrival
        // to log elapsed time.
        long requestTime = System.currentTimeMillis();
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(buildCreateOrderRequest(cacheBean, priceType));
        // Retries are turned off for order creation, so the framework sends this request only
        // once.
        entity.setNeedRetry(false);

        SenderCallBack callback = createOrderCallBack(cacheBean, false, false, requestTime);

        // Traces the passenger list being submitted before the request leaves.
        PassengerListTraceLog.getInstance().doTraceLog(cacheBean.flightOrderViewModel.passengerListV2);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getBuildRequestFinishTime("10401002"));

        // Encoding is looked up by the fixed create-order service code, which is also the code
        // used by every trace entry of this call.
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf("10401002"));
        senderService(model, callback, entity);

        return model;
    }

    /**
     * 修改订单
     */
    public SenderResultModel sendModifyOrder(FlightDetailBaseCacheBean cacheBean,
                                             FlightOrderConfirmCacheBean orderConfirmCacheBean, boolean isModifyPassenger) {
        // Resubmits an existing order from the confirm page. It uses the confirm-to-pay trace key
        // and a callback with isForReschedule true, so the success path skips the payment-limit
        // fields, the stored user record and the validity model. isModifyPassenger is handed to
        // buildModifyOrderRequest as the flag that decides whether order-create data and X product
        // packages are resent.
        SenderResultModel model = buildResultModel("sendModifyOrder", cacheBean);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, FlightLogTraceUtil.getSendRequestStartTime("10401002"));
        long requestTime = System.currentTimeMillis();
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        // The modify request reuses the message token and main order ID from the last create
        // result, so this must follow a successful create.
        entity.setRequestBean(buildModifyOrderRequest(cacheBean, orderConfirmCacheBean, isModifyPassenger));
        entity.setNeedRetry(false);

        // The third argument keeps self-tag tracing off; userTime is the build start time taken
        // above.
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
        // Copies transaction number and GUID from the bean and product and policy IDs from the
        // selected policy. flagType is OR-ed, so the bits from buildFlagType and the hybrid bit
        // combine: for example 0x201 from a round trip insured on the outbound leg plus 0x10000
        // gives 0x10201.
        FlightDetailSearchV2Request request = new FlightDetailSearchV2Request();
        request.transactionNo = cacheBean.transactionNo;//单号
        request.productID = selectedPolicyModel.productID;//航线ID
        request.policyID = selectedPolicyModel.policyId;//PolicyID
        request.gUID = cacheBean.gUID;
        // OR-ing keeps any bits the request already carries by default instead of overwriting
        // them.
        request.flagType |= buildFlagType(cacheBean, tripTypeEnum, selectedPolicyModel);
        // When the hybrid X product is enabled, bit 0x10000 is added; the success callback can
        // later force the hybrid product off through reply bit 0x2000.
        if (FlightInlandXLoadUtil.useHybridXProduct()) {
            request.flagType |= 0x10000L;
        }
        request.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(tripTypeEnum.getValue(),
                FlightTripTypeEnum.class);//单程往返标识
        // Operate source 2 and a login status of 1 for a logged-in member or 0 otherwise are sent
        // on every detail search.
        request.operateSource = 2;
        request.loginStatus = CtripLoginManager.isMemberLogin() ? 1 : 0;//检测登录状态
        // The package extend items depend on the trip shape and each policy's booking mode; see
        // buildExtendInfos.
        ArrayList<FlightInlandExtendInformationModel> extendList = buildExtendInfos(cacheBean);
        request.extendInfoList.addAll(extendList);
        // The user's position is written into the request's own position model rather than
        // returned.
        FlightUtil.setPositionInfo(request.positionInfoModel);//设置用户位置信息
        // A message token from an ad page takes priority. The trace model token is used only when
        // the ad token is empty, and when neither applies the request keeps its default token.
        if (!StringUtil.isEmpty(cacheBean.adPageMessageToken)) {
            request.messageToken = cacheBean.adPageMessageToken;
        } else if (cacheBean.actionTraceModel != null) {
            request.messageToken = cacheBean.actionTraceModel.messageToken;
        }
        return request;
    }

    /**
     * Builds a fixed one-way search for the air-train page. The product ID doubles as the policy
     * ID, flag bit 8 and flagType bits 8 and 0x10000 are always set, and the only extend items are
     * the packages the RN page marked selected. Unlike buildDetailSearchRequest it sends no GUID
     * and no message token.
     */
    private FlightDetailSearchV2Request buildOwSearchRequest(String productId,
                                                             FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        FlightDetailSearchV2Request request = new FlightDetailSearchV2Request();
        request.tripType = FlightTripTypeEnum.OW;
        request.operateSource = 2;
        request.loginStatus = CtripLoginManager.isMemberLogin() ? 1 : 0;
        // Bit 8 is set on both flag fields; the flagType value sent is therefore at least 0x10008.
        request.flag |= 8;
        request.flagType |= 8L;
        request.flagType |= 0x10000L;
        request.productID = productId;
        // The air-train product has no separate policy ID, so the product ID is sent in both
        // fields.
        request.policyID = productId;
        request.transactionNo = flightDetailBaseCacheBean.transactionNo;
        ArrayList<FlightInlandExtendInformationModel> list = buildGoExtendInfos(flightDetailBaseCacheBean);
        request.extendInfoList.addAll(list);
        FlightUtil.setPositionInfo(request.positionInfoModel);
        return request;
    }

    /**
     * 设置 flagType
     */
    private long buildFlagType(FlightDetailBaseCacheBean cacheBean, TripTypeEnum tripTypeEnum,
                               FlightPolicyInfoViewModel selectedPolicyModel) {
        // Computes detail-search bits. Bit 0x10 marks itinerary mode for either trip type. Bits 1
        // and 2 mark which leg has a selected FLIGHT_PACKAGE_INSURANCE30 package; 0x200 is set for
        // every round trip built from a return bean; at most one of 0x4000 (child tickets) or
        // 0x8000 (baby tickets) is added. Example: round trip, not a new round trip, only the
        // return leg insured, child support on gives 2 | 0x200 | 0x4000 = 0x4202.
        long flagType = 0;
        if (tripTypeEnum == TripTypeEnum.RT) {
            if (cacheBean.isItineraryMode) {
                flagType |= 0x10L;
            }
            // Only a return bean carries both transition view models, so a round trip from any
            // other bean gets just the itinerary bit and the ticket-type bits.
            if (cacheBean instanceof FlightDetailReturnCacheBean) {
                FlightPolicyInfoViewModel selectedPolicyModelGo = null;
                FlightPolicyInfoViewModel selectedPolicyModelReturn = null;
                FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) cacheBean;
                selectedPolicyModelGo = returnCacheBean.flightTransitionGoViewModel.selectedPolicyModel;
                selectedPolicyModelReturn = returnCacheBean.flightTransitionReturnViewModel.selectedPolicyModel;
                // In a new round trip every package sits on the return policy, and its
                // segmentInfors say which legs each package covers.
                if (cacheBean.isNewRoundTrip) {
                    FlightPolicyInfoViewModel policyModel = selectedPolicyModelReturn;
                    // Stops at the first selected insurance package that has segment info. A
                    // package covering segments 1 and 2 sets both bits, giving 3; any later
                    // matching package is not examined.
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
                            // The break ends the package loop once one insurance package has been
                            // read, even if another also matches.
                            break;
                        }
                    }
                } else {
                    // Older round trips keep separate go and return policies. Each leg's insurance
                    // bit comes from its own package list, and only when that policy's tag says a
                    // package is selected.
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
                // Set for every round trip from a return bean, whether or not an insurance bit was
                // found, so the service knows bits 1 and 2 are per-leg values.
                flagType |= 0x200L; //保险在往程还是返程 标志位
            }
        } else if (tripTypeEnum == TripTypeEnum.OW) {
            if (cacheBean.isItineraryMode) {
                flagType |= 0x10L;
            }
            // One-way insurance is checked only on a go bean; the selected policy argument is the
            // one examined, not a transition view model.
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
        // Child support takes precedence: when both flags are true only 0x4000 is set, and with
        // neither flag no ticket-type bit is added.
        if (cacheBean.supportInlandChildTicketType) {
            flagType |= 0x4000L;
        } else if (cacheBean.supportInlandBabyTicketType) {
            flagType |= 0x8000L;
        }

        return flagType;
    }


    /**
     * Turns the RN-selected packages of the go bean's order view model into extend items of type
     * 7, one per selected package string, in list order. Any bean other than a go bean yields an
     * empty list.
     */
    private ArrayList<FlightInlandExtendInformationModel> buildGoExtendInfos(FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        ArrayList<FlightInlandExtendInformationModel> extendInfos = new ArrayList<>();
        ArrayList packageStrings = new ArrayList();
        if (flightDetailBaseCacheBean instanceof FlightDetailGoCacheBean) {
            Iterator it = ((FlightDetailGoCacheBean) flightDetailBaseCacheBean).flightDetailViewModel4Order.selectedGoPolicyModel.selectedPackageModelListForRN.iterator();
            while (it.hasNext()) {
                FlightPackageViewModelForRN flightPackageViewModelForRN = (FlightPackageViewModelForRN) it.next();
                // Only entries marked selected on the RN page are sent; unselected entries are
                // skipped entirely.
                if (flightPackageViewModelForRN.isSelected) {
                    packageStrings.add(flightPackageViewModelForRN.packageString);
                }
            }
            // The strings are collected first and converted afterwards, so the items keep the
            // order of the selected entries.
            Iterator packageIterator = packageStrings.iterator();
            while (packageIterator.hasNext()) {
                String packageString = (String) packageIterator.next();
                FlightInlandExtendInformationModel extendInfo = new FlightInlandExtendInformationModel();
                extendInfo.extendType = 7;
                extendInfo.extendParams = packageString;
                extendInfos.add(extendInfo);
            }
        }
        return extendInfos;
    }

    /**
     * Collects package strings for the detail search and converts them per booking mode in
     * buildPackageExtendInfos. Each side's strings are its selected binding packages plus every
     * free activity package. A new round trip sends only the return policy, which carries both
     * legs; a single recommended round trip sends go then return; any other case sends only the go
     * side.
     */
    private ArrayList<FlightInlandExtendInformationModel> buildExtendInfos(FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        FlightPolicyInfoViewModel returnPolicy;
        FlightPolicyInfoViewModel goPolicy;
        // The same policy lookup is repeated in buildDeliveryExtendInfos, so both must change
        // together. goPolicy is the outbound policy and returnPolicy is the return policy.
        if (flightDetailBaseCacheBean instanceof FlightDetailGoCacheBean) {
            goPolicy = ((FlightDetailGoCacheBean) flightDetailBaseCacheBean).flightTransitionGoViewModel.selectedPolicyModel;
            returnPolicy = null;
        } else if (flightDetailBaseCacheBean instanceof FlightDetailReturnCacheBean) {
            FlightPolicyInfoViewModel goSelectedPolicy = ((FlightDetailReturnCacheBean) flightDetailBaseCacheBean).flightTransitionGoViewModel.selectedPolicyModel;
            goPolicy = goSelectedPolicy;
            returnPolicy = ((FlightDetailReturnCacheBean) flightDetailBaseCacheBean).flightTransitionReturnViewModel.selectedPolicyModel;
        } else {
            returnPolicy = null;
            goPolicy = null;
        }
        // The result starts empty; a bean that is neither a go nor a return bean and is a new
        // round trip yields an empty list.
        ArrayList<FlightInlandExtendInformationModel> extendInfos = new ArrayList<>();
        ArrayList returnPackages = new ArrayList();
        ArrayList goPackages = new ArrayList();
        // The go side is skipped for a new round trip because its packages sit on the return
        // policy.
        if (!flightDetailBaseCacheBean.isNewRoundTrip && goPolicy != null) {
            for (FlightPackageViewModel flightPackageViewModel : goPolicy.bindingPackageModelList) {
                if (flightPackageViewModel.isSelectBuy) {
                    goPackages.add(flightPackageViewModel.packageString);
                }
            }
            // Free activity packages are added without an isSelectBuy check, so every one present
            // is sent.
            for (FlightPackageViewModel goFreePackage : goPolicy.freeActivityPackageList) {
                goPackages.add(goFreePackage.packageString);
            }
        }
        // A go bean has no return policy, so its return list stays empty.
        if (returnPolicy != null) {
            for (FlightPackageViewModel returnPackage : returnPolicy.bindingPackageModelList) {
                if (returnPackage.isSelectBuy) {
                    returnPackages.add(returnPackage.packageString);
                }
            }
            for (FlightPackageViewModel returnFreePackage : returnPolicy.freeActivityPackageList) {
                returnPackages.add(returnFreePackage.packageString);
            }
        }
        // Decides which side's strings are sent; the three branches are mutually exclusive.
        if (flightDetailBaseCacheBean.isNewRoundTrip) {
            ArrayList<FlightInlandExtendInformationModel> returnPackageInfos = buildPackageExtendInfos(returnPolicy, returnPackages);
            // buildPackageExtendInfos returns null for an empty package list in some modes, so
            // both null and empty are checked before merging.
            if (returnPackageInfos != null && !returnPackageInfos.isEmpty()) {
                extendInfos.addAll(returnPackageInfos);
            }
        } else if (goPolicy.isSingleRecommendRound) {
            // Go items are added before return items, so the service sees the outbound packages
            // first.
            ArrayList<FlightInlandExtendInformationModel> goPackageInfos = buildPackageExtendInfos(goPolicy, goPackages);
            if (goPackageInfos != null && !goPackageInfos.isEmpty()) {
                extendInfos.addAll(goPackageInfos);
            }
            ArrayList<FlightInlandExtendInformationModel> returnPackageInfos = buildPackageExtendInfos(returnPolicy, returnPackages);
            if (returnPackageInfos != null && !returnPackageInfos.isEmpty()) {
                extendInfos.addAll(returnPackageInfos);
            }
        } else {
            // Plain one-way and older round trips send only the go side here.
            ArrayList<FlightInlandExtendInformationModel> goPackageInfos = buildPackageExtendInfos(goPolicy, goPackages);
            if (goPackageInfos != null && !goPackageInfos.isEmpty()) {
                extendInfos.addAll(goPackageInfos);
            }
        }
        return extendInfos;
    }

    /**
     * Maps package strings to extend items of type 7 according to the policy's booking mode.
     * Common and XPackage modes send every string; Layer_Confirm sends them only when
     * acceptXPackageToDetail is set; Layer_AD ignores the list and sends the single AD-page string
     * from RN when it is non-empty. A null policy yields an empty list, while an empty list in the
     * first two modes yields null, so callers must handle both.
     */
    private ArrayList<FlightInlandExtendInformationModel> buildPackageExtendInfos(FlightPolicyInfoViewModel flightPolicyInfoViewModel, ArrayList<String> packageStrings) {
        // A null policy means that side does not exist for this trip, which is why an empty list
        // rather than null comes back.
        if (flightPolicyInfoViewModel == null) {
            return new ArrayList<>();
        }
        ArrayList<FlightInlandExtendInformationModel> extendInfos = new ArrayList<>();
        // equals is called on bookingNewModeE, so the policy must carry a non-null mode. Any mode
        // not listed below returns an empty list.
        if (flightPolicyInfoViewModel.bookingNewModeE.equals(FlightTransitionNewBookingModeE.Booking_Mode_Common) || flightPolicyInfoViewModel.bookingNewModeE.equals(FlightTransitionNewBookingModeE.Booking_Mode_XPackage)) {
            // Null here, rather than an empty list, tells the caller there was nothing to send for
            // an active mode.
            if (packageStrings == null || packageStrings.isEmpty()) {
                return null;
            }
            Iterator<String> it = packageStrings.iterator();
            while (it.hasNext()) {
                FlightInlandExtendInformationModel flightInlandExtendInformationModel = new FlightInlandExtendInformationModel();
                flightInlandExtendInformationModel.extendType = 7;
                flightInlandExtendInformationModel.extendParams = it.next();
                extendInfos.add(flightInlandExtendInformationModel);
            }
        } else if (flightPolicyInfoViewModel.bookingNewModeE.equals(FlightTransitionNewBookingModeE.Booking_Mode_Layer_Confirm)) {
            // Without acceptance, Layer_Confirm returns an empty list even when packages were
            // chosen.
            if (flightPolicyInfoViewModel.acceptXPackageToDetail) {
                if (packageStrings == null || packageStrings.isEmpty()) {
                    return null;
                }
                Iterator<String> acceptedIterator = packageStrings.iterator();
                while (acceptedIterator.hasNext()) {
                    FlightInlandExtendInformationModel acceptedExtendInfo = new FlightInlandExtendInformationModel();
                    acceptedExtendInfo.extendType = 7;
                    acceptedExtendInfo.extendParams = acceptedIterator.next();
                    extendInfos.add(acceptedExtendInfo);
                }
            }
        } else if (flightPolicyInfoViewModel.bookingNewModeE.equals(FlightTransitionNewBookingModeE.Booking_Mode_Layer_AD) && StringUtil.isNotEmpty(flightPolicyInfoViewModel.adPageXPackageExtendInfoStrFromRN)) {
            // The AD-page string already holds the whole package parameter, so it becomes one item
            // instead of one per package.
            FlightInlandExtendInformationModel adPageExtendInfo = new FlightInlandExtendInformationModel();
            adPageExtendInfo.extendType = 7;
            adPageExtendInfo.extendParams = flightPolicyInfoViewModel.adPageXPackageExtendInfoStrFromRN;
            extendInfos.add(adPageExtendInfo);
        }
        return extendInfos;
    }

    /**
     * Mirrors buildExtendInfos for the delivery request, with narrower input. Only selected
     * binding packages that also have isShowCouponPackageDetail set are taken; free activity
     * packages are left out; the items are delivery items of type 1 with the string in
     * extendContent. The trip-shape rules for which side is sent are the same as for the detail
     * search.
     */
    private ArrayList<FlightInlandDeliveryExtendItemInfomationModel> buildDeliveryExtendInfos(FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        FlightPolicyInfoViewModel returnPolicy;
        FlightPolicyInfoViewModel goPolicy;
        if (flightDetailBaseCacheBean instanceof FlightDetailGoCacheBean) {
            goPolicy = ((FlightDetailGoCacheBean) flightDetailBaseCacheBean).flightTransitionGoViewModel.selectedPolicyModel;
            returnPolicy = null;
        } else if (flightDetailBaseCacheBean instanceof FlightDetailReturnCacheBean) {
            FlightPolicyInfoViewModel goSelectedPolicy = ((FlightDetailReturnCacheBean) flightDetailBaseCacheBean).flightTransitionGoViewModel.selectedPolicyModel;
            goPolicy = goSelectedPolicy;
            returnPolicy = ((FlightDetailReturnCacheBean) flightDetailBaseCacheBean).flightTransitionReturnViewModel.selectedPolicyModel;
        } else {
            returnPolicy = null;
            goPolicy = null;
        }
        // Stays empty when no qualifying package is found on the sides that are sent.
        ArrayList<FlightInlandDeliveryExtendItemInfomationModel> deliveryItems = new ArrayList<>();
        ArrayList returnPackages = new ArrayList();
        ArrayList goPackages = new ArrayList();
        // As in buildExtendInfos, a new round trip skips the go policy because its packages sit on
        // the return policy.
        if (!flightDetailBaseCacheBean.isNewRoundTrip && goPolicy != null) {
            for (FlightPackageViewModel flightPackageViewModel : goPolicy.bindingPackageModelList) {
                // Both conditions must hold; a bought package without coupon detail is not sent to
                // the delivery search.
                if (flightPackageViewModel.isSelectBuy && flightPackageViewModel.isShowCouponPackageDetail) {
                    goPackages.add(flightPackageViewModel.packageString);
                }
            }
        }
        if (returnPolicy != null) {
            for (FlightPackageViewModel returnPackage : returnPolicy.bindingPackageModelList) {
                if (returnPackage.isSelectBuy && returnPackage.isShowCouponPackageDetail) {
                    returnPackages.add(returnPackage.packageString);
                }
            }
        }
        // Branch order matches buildExtendInfos; a change to one of these trip-shape rules needs
        // the same change there.
        if (flightDetailBaseCacheBean.isNewRoundTrip) {
            ArrayList<FlightInlandDeliveryExtendItemInfomationModel> returnDeliveryItems = buildDeliveryExtendItems(returnPolicy, returnPackages);
            if (returnDeliveryItems != null && !returnDeliveryItems.isEmpty()) {
                deliveryItems.addAll(returnDeliveryItems);
            }
        } else if (goPolicy.isSingleRecommendRound) {
            ArrayList<FlightInlandDeliveryExtendItemInfomationModel> goDeliveryItems = buildDeliveryExtendItems(goPolicy, goPackages);
            if (goDeliveryItems != null && !goDeliveryItems.isEmpty()) {
                deliveryItems.addAll(goDeliveryItems);
            }
            ArrayList<FlightInlandDeliveryExtendItemInfomationModel> returnDeliveryItems = buildDeliveryExtendItems(returnPolicy, returnPackages);
            if (returnDeliveryItems != null && !returnDeliveryItems.isEmpty()) {
                deliveryItems.addAll(returnDeliveryItems);
            }
        } else {
            ArrayList<FlightInlandDeliveryExtendItemInfomationModel> goDeliveryItems = buildDeliveryExtendItems(goPolicy, goPackages);
            if (goDeliveryItems != null && !goDeliveryItems.isEmpty()) {
                deliveryItems.addAll(goDeliveryItems);
            }
        }
        return deliveryItems;
    }

    /**
     * A null policy yields an empty list; an empty or null package list yields null. Each string
     * becomes one item of type 1, in order.
     */
    private ArrayList<FlightInlandDeliveryExtendItemInfomationModel> buildDeliveryExtendItems(FlightPolicyInfoViewModel flightPolicyInfoViewModel, ArrayList<String> packageStrings) {
        if (flightPolicyInfoViewModel == null) {
            return new ArrayList<>();
        }
        ArrayList<FlightInlandDeliveryExtendItemInfomationModel> deliveryItems = new ArrayList<>();
        // The null return is checked by every caller before merging.
        if (packageStrings == null || packageStrings.isEmpty()) {
            return null;
        }
        Iterator<String> it = packageStrings.iterator();
        while (it.hasNext()) {
            FlightInlandDeliveryExtendItemInfomationModel flightInlandDeliveryExtendItemInfomationModel = new FlightInlandDeliveryExtendItemInfomationModel();
            flightInlandDeliveryExtendItemInfomationModel.extendType = 1;
            flightInlandDeliveryExtendItemInfomationModel.extendContent = it.next();
            deliveryItems.add(flightInlandDeliveryExtendItemInfomationModel);
        }
        return deliveryItems;
    }

    /**
     * Callback for the policy-driven detail search. On success with a reply at index 0 it rebuilds
     * the order-page data on the bean: transaction data, open cartridges, flight segments,
     * frequent-flyer cards, invoice notes, go and return policy view models, the order view model,
     * reply flag bits, and agreement and member-registration models, then requests the passenger
     * list. On failure of this service it sets an operation code that tells the page where to go.
     */
    private SenderCallBack buildSenderCallBack(final FlightDetailBaseCacheBean bean, final TripTypeEnum tte) {
        SenderCallBack cb = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int index) {

                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceSuccessCallBackStartTime("10400202"));

                // Done first, so the bean records this request as the last successful one before
                // any parsing below.
                bean.lastSuccessRequest = bean.lastRequest.clone();
                // Only the first response slot carries this service's reply; other indices leave
                // the bean untouched but still return true.
                if (senderTask.getResponseEntityArr()[index] != null && index == 0) {
                    FlightDetailSearchV2Response resp = (FlightDetailSearchV2Response) senderTask.getResponseEntityArr()[0].getResponseBean();

                    // The new transaction number replaces the old one, so later delivery, seat and
                    // create requests continue this transaction.
                    bean.transactionNo = resp.transactionNo;
                    // Card lists are emptied before refilling so cards from a previous search do
                    // not pile up.
                    if (bean.airlinePassengerCardListGo != null) {
                        bean.airlinePassengerCardListGo.clear();
                    }
                    if (bean.airlinePassengerCardListReturn != null) {
                        bean.airlinePassengerCardListReturn.clear();
                    }
                    // The reply's message token and memcache key are kept for
                    // buildCreateOrderRequest and buildDeliveryRequest.
                    bean.actionTraceModel.messageToken = resp.messageToken;
                    // The memcache key read here is sent back by buildDeliveryRequest, tying the
                    // delivery search to this detail result.
                    bean.memcacheKey = resp.memcacheKey;
                    // flagType 0x2000：强制关闭X产品
                    FlightInlandXLoadUtil.forceCloseHybridXProduct((resp.flagType & 0x2000L) == 8192L);

                    // A cartridge whose switch is 0 is open; any other switch value is skipped.
                    // The type picks which cartridViewModel fields receive the content and default
                    // text, and unknown types are ignored.
                    if (resp.cartridgeList != null) {
                        for (CartridgeDetailInformationModel model : resp.cartridgeList) {
                            {
                                //0打开  1关闭
                                if (model.cartridgeSwitch != 0) {
                                    continue;
                                }
                                // Cases 4 and 15 also keep the default text, and case 21 stores
                                // the link in content and the display name in default.
                                switch (model.cartridgeType) {
                                    case 2:
                                        //航延险(信息输出：cartridgeContent)
                                        bean.cartridViewModel.delayInsuranceInfo = model.cartridgeContent;
                                        break;
                                    case 3:
                                        //产品卡片（旅行套装）
                                        bean.cartridViewModel.travelPackageInfo = model.cartridgeContent;
                                        break;
                                    case 4:
                                        //产品卡片(DIY定制)
                                        bean.cartridViewModel.diyPackageInfo = model.cartridgeContent;
                                        bean.cartridViewModel.diyPackageDefault = model.cartridgeDefault;
                                        break;
                                    case 15:
                                        //产品卡片（一告捆绑）
                                        bean.cartridViewModel.bindOnePackageInfo = model.cartridgeContent;
                                        bean.cartridViewModel.bindOnePackageDefault = model.cartridgeDefault;
                                        break;
                                    case 24:
                                        //陪同年龄控制
                                        bean.cartridViewModel.accoumpanyAgeControl = model.cartridgeContent;
                                        break;
                                    case 21:
                                        //危险品说明名称及链接
                                        bean.cartridViewModel.hazardousSubstanceUrl = model.cartridgeContent;
                                        bean.cartridViewModel.hazardousSubstanceName = model.cartridgeDefault;
                                        break;
                                    case 6:
                                        //青年年龄限制
                                        bean.cartridViewModel.youthAgeLimit = model.cartridgeContent;
                                        //青年提示文案
                                        bean.cartridViewModel.youthMsg = model.cartridgeDefault;
                                        break;
                                    // Closed cartridges were skipped above, so reaching this case
                                    // always sets isComfort to true.
                                    case 7:
                                        //舒适经济型航班
                                        bean.cartridViewModel.isComfort = (model.cartridgeSwitch == 0);
                                        break;
                                    // The content is parsed as an int with default 0. Zero or
                                    // unparsable text turns isSendOrderCreateInfoOnModify on, so
                                    // "1" turns it off and "abc" turns it on.
                                    // buildModifyOrderRequest reads this flag to decide whether
                                    // create data is resent.
                                    case 25:
                                        //是否在订单修改时发送订单创建信息
                                        bean.isSendOrderCreateInfoOnModify = (StringUtil.toInt(model.cartridgeContent, 0) == 0);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                    //根据获取到的数据及已选中的价格政策来构造下个界面的数据，以及用于显示用的数据格式
                    FlightDetailViewModel flightDetailViewModel = new FlightDetailViewModel();
                    //航班相关信息
                    if (resp.segmentList != null && resp.segmentList.size() > 0) {
                        // The raw segment list is kept alongside the per-flight view models built
                        // below.
                        flightDetailViewModel.segmentList = resp.segmentList;
                        // Segments other than 1 and 2 are ignored, so a reply with extra segments
                        // adds nothing for them.
                        for (FlightInlandSegmentInforModel model : resp.segmentList) {
                            // Segment 1 flights go to the outbound list and read meal info from
                            // the first policy; segment 2 flights go to the return list and read
                            // the second policy.
                            if (model.segmentNo == 1) {
                                for (FlightInlandDetailInformationModel flightModel : model.flightList) {
                                    FlightSegmentOrderViewModel targetModel = new FlightSegmentOrderViewModel();
                                    targetModel.setViewModelFromServiceModel(flightModel, model.segmentNo);
                                    targetModel.isTibetFlight = targetModel.isFlightStepInTibet(model.flightList);
                                    // A flight is marked as having meals when the matching policy
                                    // has any promotion of type Meal; otherwise the fallback label
                                    // is set below.
                                    if (resp.policyList != null && resp.policyList.size() > 0) {
                                        for (FlightInlandPromotionDetailInformationModel goodInfoModel : resp.policyList.get(0).promotionList) {
                                            if (goodInfoModel.promotionNewType == FlightInlandPromotionTypeEnum.Meal.getValue()) {
                                                targetModel.dining4Display = "有餐饮";
                                                break;
                                            }
                                        }
                                    }
                                    // The fallback covers both a policy without a Meal promotion
                                    // and a reply without the matching policy.
                                    if (StringUtil.emptyOrNull(targetModel.dining4Display)) {
                                        targetModel.dining4Display = "无餐饮";
                                    }
                                    flightDetailViewModel.flightSegmentListForGo.add(targetModel);
                                    // The Tibet flag is only raised on the bean for one-way trips,
                                    // and nothing here clears it.
                                    if (bean.tripType == TripTypeEnum.OW && targetModel.isTibetFlight) {
                                        bean.isTibetFlight = targetModel.isTibetFlight;
                                    }
                                }
                            } else if (model.segmentNo == 2) {
                                for (FlightInlandDetailInformationModel flightModel : model.flightList) {
                                    FlightSegmentOrderViewModel targetModel = new FlightSegmentOrderViewModel();
                                    targetModel.setViewModelFromServiceModel(flightModel, model.segmentNo);
                                    targetModel.isTibetFlight = targetModel.isFlightStepInTibet(model.flightList);
                                    if (resp.policyList != null && resp.policyList.size() > 1) {
                                        for (FlightInlandPromotionDetailInformationModel goodInfoModel : resp.policyList.get(1).promotionList) {
                                            if (goodInfoModel.promotionNewType == FlightInlandPromotionTypeEnum.Meal.getValue()) {
                                                targetModel.dining4Display = "有餐饮";
                                                break;
                                            }
                                        }
                                    }
                                    if (StringUtil.emptyOrNull(targetModel.dining4Display)) {
                                        targetModel.dining4Display = "无餐饮";
                                    }
                                    flightDetailViewModel.flightSegmentListForReturn.add(targetModel);
                                }
                            }
                        }
                    }

                    //乘客会员卡信息
                    if (tte == TripTypeEnum.OW) {
                        // For one-way, frequent-flyer cards come from every airline of the first
                        // segment; a round trip also reads the second segment into the return card
                        // list. segmentList is indexed directly here, so these branches expect the
                        // reply to carry the segments.
                        FlightInlandSegmentInforModel model = resp.segmentList.get(0);
                        if (model != null) {
                            for (FlightInlandAirlineInformationModel airlineModel : model.airlineInfoList) {
                                for (FlightFFPInformationModel ffpModel : airlineModel.fFPInfoList) {
                                    CtripFFPModel mbrInfo = new CtripFFPModel();
                                    mbrInfo.cardType = ffpModel.cardType;
                                    mbrInfo.cardName = ffpModel.cardName;
                                    mbrInfo.ticketAirlineCode = airlineModel.airlineCode;
                                    mbrInfo.ticketAirlineName = airlineModel.airlineName;
                                    mbrInfo.cardNamePY = ffpModel.cardNameCHN;
                                    bean.airlinePassengerCardListGo.add(mbrInfo);
                                }
                            }
                        }
                    } else if (tte == TripTypeEnum.RT) {
                        // Round-trip outbound cards use the same fields as one-way, only assigned
                        // in a different order.
                        FlightInlandSegmentInforModel model = resp.segmentList.get(0);
                        if (model != null) {
                            for (FlightInlandAirlineInformationModel airlineModel : model.airlineInfoList) {
                                for (FlightFFPInformationModel ffpModel : airlineModel.fFPInfoList) {
                                    CtripFFPModel mbrInfo = new CtripFFPModel();
                                    mbrInfo.cardType = ffpModel.cardType;
                                    mbrInfo.cardName = ffpModel.cardName;
                                    mbrInfo.ticketAirlineName = airlineModel.airlineName;
                                    mbrInfo.cardNamePY = ffpModel.cardNameCHN;
                                    mbrInfo.ticketAirlineCode = airlineModel.airlineCode;
                                    bean.airlinePassengerCardListGo.add(mbrInfo);
                                }
                            }
                        }

                        // The second segment's cards go to the separate return list so each leg
                        // offers its own airlines' cards.
                        model = resp.segmentList.get(1);
                        if (model != null) {
                            for (FlightInlandAirlineInformationModel airlineModel : model.airlineInfoList) {
                                for (FlightFFPInformationModel ffpModel : airlineModel.fFPInfoList) {
                                    CtripFFPModel mbrInfo = new CtripFFPModel();
                                    mbrInfo.cardType = ffpModel.cardType;
                                    mbrInfo.cardName = ffpModel.cardName;
                                    mbrInfo.ticketAirlineName = airlineModel.airlineName;
                                    mbrInfo.cardNamePY = ffpModel.cardNameCHN;
                                    mbrInfo.ticketAirlineCode = airlineModel.airlineCode;
                                    bean.airlinePassengerCardListReturn.add(mbrInfo);
                                }
                            }
                        }
                    }

                    // Invoice and waiting descriptions are rebuilt from the reply's policy notes
                    // before the policy view models are built.
                    setUpInvoiceDesc(bean, resp);

                    // Previous package selections are read once and used to restore the choices on
                    // both new policy view models.
                    HashMap<String, Object> recordMap = bean.getAllRecordData();

                    //去程价格政策数据
                    FlightInlandPolicyDetailInformationModel goPolicyModel = resp.policyList.get(0);
                    // The first policy in the reply is the outbound one. The cartridge model is
                    // shared by reference, so both policy view models see the same switches.
                    FlightPolicyInfoViewModel targetPolicyModel = new FlightPolicyInfoViewModel();
                    bean.orderTagList = resp.flightTagList;
                    targetPolicyModel.cartridViewModel = bean.cartridViewModel;
                    targetPolicyModel.isItinerary = bean.isItineraryMode;
                    // Reply bit 0x1000 (4096) marks that child and baby passengers may buy the
                    // transition package; buildCreateOrderRequest turns it into request flag bit
                    // 32.
                    targetPolicyModel.isChildBabyBuyTransitionPackage = (resp.flagType & 0x1000L) == 4096L;
                    // Conversion from the service model runs before the recorded packages are
                    // restored, so the restored choices apply to the freshly built package list.
                    targetPolicyModel.setViewModelFromServiceModel(goPolicyModel, bean);
                    // The false argument is passed the same way for both legs.
                    targetPolicyModel.initLastSelectPackageFromRecord(recordMap, false);
                    flightDetailViewModel.selectedGoPolicyModel = targetPolicyModel;
                    //往返的返程价格政策数据
                    if (bean.tripType == TripTypeEnum.RT) {
                        // Round trips read the return policy at index 1 and build it the same way
                        // as the outbound one.
                        FlightInlandPolicyDetailInformationModel returnPolicyModel = resp.policyList.get(1);
                        FlightPolicyInfoViewModel returnPolicyViewModel = new FlightPolicyInfoViewModel();
                        returnPolicyViewModel.cartridViewModel = bean.cartridViewModel;
                        returnPolicyViewModel.isItinerary = bean.isItineraryMode;
                        returnPolicyViewModel.isChildBabyBuyTransitionPackage = (resp.flagType & 0x1000L) == 4096L;
                        returnPolicyViewModel.setViewModelFromServiceModel(returnPolicyModel, bean);
                        returnPolicyViewModel.initLastSelectPackageFromRecord(recordMap, false);
                        flightDetailViewModel.selectedReturnPolicyModel = returnPolicyViewModel;
                    }
                    //从中转页已选政策同步打包产品及活动
                    if (bean instanceof FlightDetailGoCacheBean) {
                        ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order = flightDetailViewModel;
                        ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel.bindingPackageModelList = ((FlightDetailGoCacheBean) bean).flightTransitionGoViewModel.selectedPolicyModel.bindingPackageModelList;
                        ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel.freeActivityPackageList = ((FlightDetailGoCacheBean) bean).flightTransitionGoViewModel.selectedPolicyModel.freeActivityPackageList;
                        ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel.robTicketsInfoArray=((FlightDetailGoCacheBean) bean).flightTransitionGoViewModel.selectedPolicyModel.robTicketsInfoArray;
                        // For a go bean the binding, free-activity and rob-ticket lists were just
                        // taken by reference from the transition page's selected policy, replacing
                        // what the reply built. The adult ticket price is then recomputed by
                        // getChangedPolicyPrice from the policy and its current price.
                        PriceType priceType = ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice;
                        ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel, priceType);
                    } else if (bean instanceof FlightDetailReturnCacheBean) {

                        // A new round trip keeps every package on the return transition policy.
                        // The packages are split here by segmentInfors into fresh go and return
                        // lists on the new view models, which are cleared first.
                        if (bean.isNewRoundTrip) {
                            flightDetailViewModel.selectedGoPolicyModel.bindingPackageModelList.clear();
                            flightDetailViewModel.selectedReturnPolicyModel.bindingPackageModelList.clear();
                            // Packages are copied only when the return transition policy has a
                            // selected package or is a travel package; otherwise both lists stay
                            // empty.
                            if (((FlightDetailReturnCacheBean) bean).flightTransitionReturnViewModel.selectedPolicyModel.tagInfoModel.isSelectPackage() || ((FlightDetailReturnCacheBean) bean).flightTransitionReturnViewModel.selectedPolicyModel.tagInfoModel.isTravelPackage) {
                                for (FlightPackageViewModel packageModel :
                                        ((FlightDetailReturnCacheBean) bean).flightTransitionReturnViewModel.selectedPolicyModel.bindingPackageModelList) {
                                    // A failure while handling one package ends only that
                                    // package's segments; the loop goes on to the next package.
                                    try {
                                        if (packageModel.segmentInfors != null && packageModel.segmentInfors.size() > 0) {
                                            for (FlightPackageSegmentInforModel segmentInforModel :
                                                    packageModel.segmentInfors) {
                                                if (segmentInforModel.segmentNo == 1) {
                                                    // Each leg gets its own clone with minCount set to
                                                    // that segment's count. A package covering both legs
                                                    // with counts 1 and 2 yields a go copy with minCount
                                                    // 1 and a return copy with minCount 2.
                                                    FlightPackageViewModel clonePackageModel = packageModel.clone();
                                                    clonePackageModel.adultPrice.minCount = segmentInforModel.count;
                                                    // Packages of type Package are inserted at the front
                                                    // so they lead the list; other packages keep arrival
                                                    // order.
                                                    if (clonePackageModel.packageType == FlightInlandPromotionTypeEnum.Package.getValue()) {
                                                        flightDetailViewModel.selectedGoPolicyModel.bindingPackageModelList.add(0, clonePackageModel);
                                                    } else {
                                                        flightDetailViewModel.selectedGoPolicyModel.bindingPackageModelList.add(clonePackageModel);
                                                    }
                                                } else if (segmentInforModel.segmentNo == 2) {
                                                    FlightPackageViewModel clonePackageModel = packageModel.clone();
                                                    clonePackageModel.adultPrice.minCount = segmentInforModel.count;
                                                    if (clonePackageModel.packageType == FlightInlandPromotionTypeEnum.Package.getValue()) {
                                                        flightDetailViewModel.selectedReturnPolicyModel.bindingPackageModelList.add(0, clonePackageModel);
                                                    } else {
                                                        flightDetailViewModel.selectedReturnPolicyModel.bindingPackageModelList.add(clonePackageModel);
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }
                            // Free activity packages are split the same way, without the front
                            // insertion.
                            flightDetailViewModel.selectedGoPolicyModel.freeActivityPackageList.clear();
                            flightDetailViewModel.selectedReturnPolicyModel.freeActivityPackageList.clear();
                            // Only copied when the return transition policy is tagged as a free
                            // activity; otherwise both free lists stay empty.
                            if (((FlightDetailReturnCacheBean) bean).flightTransitionReturnViewModel.selectedPolicyModel.tagInfoModel.isFreeActivity) {
                                for (FlightPackageViewModel packageModel :
                                        ((FlightDetailReturnCacheBean) bean).flightTransitionReturnViewModel.selectedPolicyModel.freeActivityPackageList) {
                                    try {
                                        if (packageModel.segmentInfors != null && packageModel.segmentInfors.size() > 0) {
                                            for (FlightPackageSegmentInforModel segmentInforModel :
                                                    packageModel.segmentInfors) {
                                                if (segmentInforModel.segmentNo == 1) {
                                                    FlightPackageViewModel clonePackageModel = packageModel.clone();
                                                    clonePackageModel.adultPrice.minCount = segmentInforModel.count;
                                                    flightDetailViewModel.selectedGoPolicyModel.freeActivityPackageList.add(clonePackageModel);
                                                } else if (segmentInforModel.segmentNo == 2) {
                                                    FlightPackageViewModel clonePackageModel = packageModel.clone();
                                                    clonePackageModel.adultPrice.minCount = segmentInforModel.count;
                                                    flightDetailViewModel.selectedReturnPolicyModel.freeActivityPackageList.add(clonePackageModel);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        } else {
                            // Older round trips share the transition lists by reference for both
                            // legs, so later edits on either side affect both objects.
                            flightDetailViewModel.selectedGoPolicyModel.bindingPackageModelList = ((FlightDetailReturnCacheBean) bean).flightTransitionGoViewModel.selectedPolicyModel.bindingPackageModelList;
                            flightDetailViewModel.selectedGoPolicyModel.freeActivityPackageList = ((FlightDetailReturnCacheBean) bean).flightTransitionGoViewModel.selectedPolicyModel.freeActivityPackageList;
                            flightDetailViewModel.selectedReturnPolicyModel.bindingPackageModelList = ((FlightDetailReturnCacheBean) bean).flightTransitionReturnViewModel.selectedPolicyModel.bindingPackageModelList;
                            flightDetailViewModel.selectedReturnPolicyModel.freeActivityPackageList = ((FlightDetailReturnCacheBean) bean).flightTransitionReturnViewModel.selectedPolicyModel.freeActivityPackageList;
                        }

                        // Both legs' adult ticket prices are recomputed the same way as for a go
                        // bean, each from its own policy.
                        PriceType goTicketPrice = flightDetailViewModel.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice;
                        flightDetailViewModel.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(flightDetailViewModel.selectedGoPolicyModel, goTicketPrice);
                        PriceType returnTicketPrice = flightDetailViewModel.selectedReturnPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice;
                        flightDetailViewModel.selectedReturnPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(flightDetailViewModel.selectedReturnPolicyModel, returnTicketPrice);
                        ((FlightDetailReturnCacheBean) bean).flightDetailViewModel4Order = flightDetailViewModel;
                    }
                    //填充订单实体
                    FlightOrderViewModel flightOrderViewModel = new FlightOrderViewModel();
                    // The order view model is built fresh from the reply and installed on the bean
                    // further down.
                    flightOrderViewModel.setViewModelFromServiceModel(resp);
                    FlightPolicyInfoViewModel goPolicyModelTemp = null;
                    FlightPolicyInfoViewModel returnPolicyModelTemp = null;
                    // Coupon info needs the policy view models just installed on
                    // flightDetailViewModel4Order; a go bean has no return policy and passes null.
                    if (bean instanceof FlightDetailGoCacheBean) {
                        goPolicyModelTemp = ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel;
                    } else if (bean instanceof FlightDetailReturnCacheBean) {
                        goPolicyModelTemp = ((FlightDetailReturnCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel;
                        returnPolicyModelTemp = ((FlightDetailReturnCacheBean) bean).flightDetailViewModel4Order.selectedReturnPolicyModel;
                    }
                    // Computed before the order view model is installed, so the coupon model lands
                    // on the new object.
                    flightOrderViewModel.flightCouponInfoModel = bean.getCouponInfoModel(goPolicyModelTemp, returnPolicyModelTemp);

                    // Reply flag bits: 2 enables additional coupons and 0x80 (128) sends the user
                    // to the confirm page.
                    bean.supportAdditionalCoupon = (resp.flagType & 2L) == 2L;
                    bean.isGoToConfirmPage = (resp.flagType & 0x80L) == 128L;
                    // True when reply bit 0x10000 (65536) is clear; bit 0x20000 (131072) on the
                    // next line hides the invoice button.
                    bean.isBIForInlandUseCarCoupon = (resp.flagType & 0x10000L) != 65536L;

                    bean.isCloseInvoiceBtn = (resp.flagType & 0x20000L) == 131072L;
                    bean.flightOrderViewModel = flightOrderViewModel;
                    // The policy support string is kept on the sale policy model; fillMbrRegPolicy
                    // later reads the order view model's own policySupportString.
                    bean.flightOrderViewModel.salePolicyModel.policySupportString = resp.policySupportString;

                    //获取乘机人
                    if (FlightPassengerSession.getInstance().isUseFlightPassenger()) {
                        // Which passenger manager fetches the list depends on the session setting;
                        // the current task and index are passed along so the fetch is tied to this
                        // search.
                        FlightPassengerManager.getInstance().sendGetPassengerAsMainServer(senderTask, index, 1);
                    } else {
                        CtripPassengerManager.getInstance().sendGetPassengerAsMainServer(senderTask, index);
                    }
                    // Refreshes the trace log's person map after the passenger fetch is requested.
                    PassengerListTraceLog.getInstance().updatePersonMap();

                    // The message token is traced so the order submission can be matched to this
                    // search in the logs.
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "messageToken", resp.messageToken);

                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getFillViewmodelFinishStartTime("10401002"));

                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "serviceEndTime");

                    //A/B测试记录
                    FlightABTestUtilServer.getInstance().recordABTest(resp.aBTInfoList);

                    //机+酒E版本
                    bean.isFlightHotelVersionE = FlightABTestUtilLocal.isInlandFlightHotelVersionE();

                    //升舱政策
                    bean.isUpgradeClassMode = FlightUtil.isUpgradeClassPolicy(bean.flightDetailViewModel4Order.selectedGoPolicyModel, bean.flightDetailViewModel4Order.selectedReturnPolicyModel);

                    //机+酒捆绑
                    bean.isFlightBindHotelMode = FlightBindHotelUtil.isFlightBindHotelPolicy(bean.flightDetailViewModel4Order.selectedGoPolicyModel, bean.flightDetailViewModel4Order.selectedReturnPolicyModel);

                    // Agreement and member-registration models are filled last because they read
                    // flightDetailViewModel4Order and flightOrderViewModel, both replaced above.
                    fillAgreement(bean,resp);
                    fillMbrRegPolicy(bean, resp);
                }

                // Returns true even when index 0 held no reply, so the framework treats the step
                // as succeeded.
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int index) {

                // The failure trace entries use the detail-search service code, matching the start
                // and success entries.
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceFailedCallBackStartTime("10400202"));

                BusinessResponseEntity errResp = senderTask.getResponseEntityArr()[index];
                if (errResp != null) {
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getErrorCodeFromServer("10400202"), ((errResp.errorCodeFromServer.getValue())) + "");
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getErrorCodeByException("10400202"), errResp.getErrorCode() + "");
                }

                // The navigation code is set only when the failed request is this detail search.
                if ("10400202".equals(senderTask.getRequestEntityArr()[index].getRequestBean().getRealServiceCode())) {
                    BusinessResponseEntity errorResp = senderTask.getResponseEntityArr()[index];

                    // Known errors map to returning to the first trip, returning with refresh, or
                    // refreshing the return leg; any other error, or no reply, sets no operation.
                    if (errorResp != null && errorResp.errorCodeFromServer == ErrorCodeFromServerEnum.FlightDetailRoundTripCanNotOrderError) {
                        //返回首页，重新进行往返航班选择
                        bean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.returnFirstTrip;
                    } else if (errorResp != null && errorResp.errorCodeFromServer == ErrorCodeFromServerEnum.FlightDetailAndDeliveryCheckSoldOutError) {
                        //返回首页并刷新
                        bean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.returnFirstTripAndRefresh;
                    } else if (errorResp != null && errorResp.errorCodeFromServer == ErrorCodeFromServerEnum.FlightDetailAndReturnSoldOutError) {
                        //返回上一页并刷新返程
                        bean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.returnOrderDetailAndRefreshReturn;
                    } else {
                        //不操作
                        bean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.noOperation;
                    }
                }
                // Returning false reports the failure to the framework after the bean has been
                // updated.
                return false;
            }
        };
        return cb;
    }

    /**
     * Callback for the air-train search. It keeps only the first policy, restores the RN-selected
     * packages onto it, and builds a cost map from package name to total price plus a combined
     * air-train price under a fixed key. The old order view model's dispatch content and
     * extra-dispatch flag are carried into the new one, so delivery data fetched earlier survives
     * the search.
     */
    private SenderCallBack createGoCallBack(final FlightDetailGoCacheBean flightDetailGoCacheBean) {
        return new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int taskIndex) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceSuccessCallBackStartTime("10400202"));
                // A missing reply, or one at an index other than 0, leaves the bean unchanged but
                // still reports success.
                if (task.getResponseEntityArr()[taskIndex] != null) {
                    // Only the first response slot is parsed, as in the policy search callback.
                    if (taskIndex == 0) {
                        FlightDetailSearchV2Response response = (FlightDetailSearchV2Response) task.getResponseEntityArr()[0].getResponseBean();
                        FlightDetailViewModel detailViewModel = new FlightDetailViewModel();
                        // The new transaction number is what later create and delivery requests
                        // send.
                        flightDetailGoCacheBean.transactionNo = response.transactionNo;
                        // Reply bits 0x20 (32) and 0x40 (64) mark normal and special air-train
                        // bookings; buildCreateOrderRequest turns them into request flag bits 1
                        // and 2.
                        flightDetailGoCacheBean.isAirlineTrainNormal = (response.flagType & 0x20L) == 32L;
                        flightDetailGoCacheBean.isAirlineTrainSpec = (response.flagType & 0x40L) == 64L;
                        flightDetailGoCacheBean.isCloseInvoiceBtn = (response.flagType & 0x20000L) == 131072L;
                        flightDetailGoCacheBean.supportAdditionalCoupon = (response.flagType & 2L) == 2L;
                        // Reply bit 0x2000 (8192) forces the hybrid X product off for later
                        // requests.
                        FlightInlandXLoadUtil.forceCloseHybridXProduct((response.flagType & 0x2000L) == 8192L);
                        //弹芯模块
                        if (response.cartridgeList != null) {
                            // Same open-cartridge rule as the policy search: a non-zero switch is
                            // skipped.
                            for (CartridgeDetailInformationModel cartridgeModel : response.cartridgeList) {
                                // 只处理开关为0的弹芯
                                if (cartridgeModel.cartridgeSwitch != 0) {
                                    continue;
                                }
                                // Handles a different set of types from the policy search: this
                                // flow adds compare price (5), low-price text (10) and cabin info
                                // (18), and has no age-control (24) or modify-resend (25) case.
                                switch (cartridgeModel.cartridgeType) {
                                    // 延误险
                                    case 2:
                                        flightDetailGoCacheBean.cartridViewModel.delayInsuranceInfo = cartridgeModel.cartridgeContent;
                                        break;
                                    // 旅游包
                                    case 3:
                                        flightDetailGoCacheBean.cartridViewModel.travelPackageInfo = cartridgeModel.cartridgeContent;
                                        break;
                                    // DIY包
                                    case 4:
                                        flightDetailGoCacheBean.cartridViewModel.diyPackageInfo = cartridgeModel.cartridgeContent;
                                        break;
                                    // 比价小红本
                                    case 5:
                                        // Only an open compare-price cartridge turns the switch
                                        // on; this code never turns it off.
                                        flightDetailGoCacheBean.cartridViewModel.comparePriceSwitch = true;
                                        flightDetailGoCacheBean.cartridViewModel.comparePriceInfo = cartridgeModel.cartridgeContent;
                                        break;
                                    // 青少年票
                                    case 6:
                                        flightDetailGoCacheBean.cartridViewModel.youthAgeLimit = cartridgeModel.cartridgeContent;
                                        flightDetailGoCacheBean.cartridViewModel.youthMsg = cartridgeModel.cartridgeDefault;
                                        break;
                                    // 国内舒适版本
                                    case 7:
                                        // Closed cartridges were skipped above, so this always
                                        // sets isComfort to true.
                                        flightDetailGoCacheBean.cartridViewModel.isComfort = cartridgeModel.cartridgeSwitch == 0;
                                        break;
                                    // 低价提醒文案
                                    case 10:
                                        flightDetailGoCacheBean.cartridViewModel.xFltPromoMsg = cartridgeModel.cartridgeContent;
                                        break;
                                    // 捆绑一项产品
                                    case 15:
                                        flightDetailGoCacheBean.cartridViewModel.bindOnePackageInfo = cartridgeModel.cartridgeContent;
                                        flightDetailGoCacheBean.cartridViewModel.bindOnePackageDefault = cartridgeModel.cartridgeDefault;
                                        break;
                                    //飞机仓位信息
                                    case 18:
                                        flightDetailGoCacheBean.cartridViewModel.spaceInfo = cartridgeModel.cartridgeContent;
                                        break;
                                    //敏感品提示信息
                                    case 21:
                                        flightDetailGoCacheBean.cartridViewModel.hazardousSubstanceName = cartridgeModel.cartridgeDefault;
                                        flightDetailGoCacheBean.cartridViewModel.hazardousSubstanceUrl = cartridgeModel.cartridgeContent;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // Both card lists are cleared even though this flow fills only the
                        // outbound list.
                        if (flightDetailGoCacheBean.airlinePassengerCardListGo != null) {
                            flightDetailGoCacheBean.airlinePassengerCardListGo.clear();
                        }
                        if (flightDetailGoCacheBean.airlinePassengerCardListReturn != null) {
                            flightDetailGoCacheBean.airlinePassengerCardListReturn.clear();
                        }

                        // Maps display names to amounts; filled with the selected package costs
                        // and finally the combined air-train price.
                        HashMap<String, String> costDetails = new HashMap<>();
                        // One segment view model describes the whole first segment; it is added to
                        // the outbound list only when the reply has segments.
                        FlightSegmentOrderViewModel flightSegmentListForGo = new FlightSegmentOrderViewModel();
                        //航段信息及常旅客卡
                        if (response.segmentList != null && !response.segmentList.isEmpty()) {
                            // Cards come only from the first segment, because the air-train
                            // product is booked as one-way.
                            FlightInlandSegmentInforModel inlandSegmentInforModel = response.segmentList.get(0);
                            if (inlandSegmentInforModel != null) {
                                for (FlightInlandAirlineInformationModel airlineInfoModel : inlandSegmentInforModel.airlineInfoList) {
                                    for (FlightFFPInformationModel informationModel : airlineInfoModel.fFPInfoList) {
                                        CtripFFPModel ctripFFPModel = new CtripFFPModel();
                                        ctripFFPModel.cardType = informationModel.cardType;
                                        ctripFFPModel.cardName = informationModel.cardName;
                                        ctripFFPModel.ticketAirlineCode = airlineInfoModel.airlineCode;
                                        ctripFFPModel.ticketAirlineName = airlineInfoModel.airlineName;
                                        ctripFFPModel.cardNamePY = informationModel.cardNameCHN;
                                        flightDetailGoCacheBean.airlinePassengerCardListGo.add(ctripFFPModel);
                                    }
                                }
                            }
                            // The segment is filled from the segment data first and then from the
                            // first policy, when one exists.
                            flightSegmentListForGo.assignFromSegment(response.segmentList.get(0));
                            if (response.policyList != null && !response.policyList.isEmpty()) {
                                // A reply without policies leaves the segment view model with only
                                // segment data.
                                flightSegmentListForGo.assignFromPolicy(response.policyList.get(0));
                            }
                            detailViewModel.flightSegmentListForGo.add(flightSegmentListForGo);
                        }
                        // Starts at 0 and collects the first policy's adult ticket price plus the
                        // first train section price.
                        long trainPrice = 0;
                        // Recorded choices restore package selections onto the new policy view
                        // model below.
                        HashMap<String, Object> recordHashMap = flightDetailGoCacheBean.getAllRecordData();
                        // Order tags are taken directly from the reply.
                        flightDetailGoCacheBean.orderTagList = response.flightTagList;
                        //预定模块，只取首个政策
                        Iterator<FlightInlandPolicyDetailInformationModel> policyIterator = response.policyList.iterator();
                        // Only the first policy is used; later policies in the reply are ignored.
                        if (policyIterator.hasNext()) {
                            FlightInlandPolicyDetailInformationModel policy = policyIterator.next();
                            FlightPolicyInfoViewModel selectedGoPolicyModel = new FlightPolicyInfoViewModel();
                            //条边共用弹芯数据
                            selectedGoPolicyModel.cartridViewModel = flightDetailGoCacheBean.cartridViewModel;
                            // The cartridge model is shared by reference with the bean, so the
                            // policy sees the switches read above.
                            selectedGoPolicyModel.setViewModelFromServiceModel(policy, flightDetailGoCacheBean);
                            //选中条边恢复选择套餐
                            selectedGoPolicyModel.initLastSelectPackageFromRecord(recordHashMap, false);

                            // Taken before the RN package selections are applied, so the combined
                            // price uses the policy's own adult ticket price.
                            trainPrice = selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;

                            //发票模块
                            for (FlightInlandNoteInformationModel inlandNoteInformationModel : policy.noteList) {
                                // Note type 10 holds invoice text; entries are appended to
                                // invoiceDescList without clearing it first.
                                if (inlandNoteInformationModel.noteType == 10) {
                                    BasicDescriptionViewModel descriptionViewModel = new BasicDescriptionViewModel();
                                    descriptionViewModel.title = inlandNoteInformationModel.noteTitle;
                                    descriptionViewModel.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                                    flightDetailGoCacheBean.invoiceDescList.add(descriptionViewModel);
                                }
                            }

                            ///套餐model更新,从上一个页面带过来的套餐选择信息
                            ArrayList<FlightPackageViewModelForRN> selectedPackageModelListForRN = flightDetailGoCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.selectedPackageModelListForRN;
                            // The price and packages the RN page handed in stay with the new policy (the info bar shows them).
                            selectedGoPolicyModel.selectedPackageModelListForRN = selectedPackageModelListForRN;
                            // These reads use the bean's previous flightDetailViewModel4Order,
                            // which still holds what the RN page passed in; the bean's model is
                            // replaced only after this block.
                            selectedGoPolicyModel.displayTicketPriceFromRN = flightDetailGoCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.displayTicketPriceFromRN;
                            //不是营销捆绑政策，而且套餐不为空表示有套餐选择，赋值给selectedGoPolicyModel
                            if (selectedGoPolicyModel.tagInfoModel == null || !selectedGoPolicyModel.tagInfoModel.isTravelPackage) {
                                // Runs only when the policy is not a travel package and RN passed
                                // entries. Each selected entry is marked bought and priced as
                                // minCount times unit price, e.g. 2 × 30 stores 60 under the
                                // package name.
                                if (selectedPackageModelListForRN.size() > 0) {
                                    ArrayList<FlightPackageViewModel> selectedPackage = new ArrayList<>();
                                    for (FlightPackageViewModelForRN temp : selectedPackageModelListForRN) {
                                        if (temp.isSelected) {
                                            FlightPackageViewModel flightPackageViewModel = temp.flightPackageViewModel;
                                            // The RN entry's own package object is marked and
                                            // reused, so the change shows on the RN list too.
                                            flightPackageViewModel.isSelectBuy = true;
                                            selectedPackage.add(flightPackageViewModel);

                                            // A package name appearing twice keeps only the later
                                            // amount in the map.
                                            long packagePrice = flightPackageViewModel.adultPrice.minCount * flightPackageViewModel.adultPrice.price.priceValue;
                                            costDetails.put(flightPackageViewModel.packageName, StringUtil.toDecimalString(packagePrice));
                                        }
                                    }
                                    // The restored selection replaces the policy's binding package
                                    // list entirely, even if none of the entries is selected.
                                    selectedGoPolicyModel.bindingPackageModelList = selectedPackage;
                                }
                            }
                            detailViewModel.selectedGoPolicyModel = selectedGoPolicyModel;
                        }

                        //火车段价格
                        if (flightSegmentListForGo.trainInfoModel.trainSectionList != null && flightSegmentListForGo.trainInfoModel.trainSectionList.size() > 0) {
                            // Example: adult ticket 500 plus first train section 120 gives 620
                            // under the combined-price key.
                            trainPrice += flightSegmentListForGo.trainInfoModel.trainSectionList.get(0).price.priceValue;
                        }
                        // The combined price is stored even when there is no policy or train
                        // section, in which case it is 0.
                        costDetails.put("空铁组合价", StringUtil.toDecimalString(trainPrice));
                        flightDetailGoCacheBean.airlineTrainPriceDetailHashMap = costDetails;
                        //转换完成
                        flightDetailGoCacheBean.flightDetailViewModel4Order = detailViewModel;

                        FlightOrderViewModel flightOrderViewModel = new FlightOrderViewModel();
                        if (response != null) {
                            flightOrderViewModel.setViewModelFromServiceModel(response);
                            flightOrderViewModel.flightCouponInfoModel = flightDetailGoCacheBean.getCouponInfoModel(flightDetailGoCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel, null);
                        }
                        // Delivery data fetched before this search is copied over, so replacing
                        // the order view model does not lose it.
                        flightOrderViewModel.dispatchExtraContentModel = flightDetailGoCacheBean.flightOrderViewModel.dispatchExtraContentModel;
                        flightOrderViewModel.alreadyGotExtraDispatch = flightDetailGoCacheBean.flightOrderViewModel.alreadyGotExtraDispatch;
                        flightDetailGoCacheBean.flightOrderViewModel = flightOrderViewModel;
                        // Passenger fetching follows the same session rule as the policy search
                        // and is tied to this task.
                        if (FlightPassengerSession.getInstance().isUseFlightPassenger()) {
                            FlightPassengerManager.getInstance().sendGetPassengerAsMainServer(task, taskIndex, 1);
                        } else {
                            CtripPassengerManager.getInstance().sendGetPassengerAsMainServer(task, taskIndex);
                        }
                        // A/B test data from the reply is recorded after the models are filled.
                        FlightABTestUtilServer.getInstance().recordABTest(response.aBTInfoList);
                    }
                }
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getFillViewmodelFinishStartTime("10400202"));
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int taskIndex) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceFailedCallBackStartTime("10400202"));
                if (task.getResponseEntityArr()[taskIndex] != null) {
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getErrorCodeFromServer("10400202"), task.getResponseEntityArr()[taskIndex].errorCodeFromServer.getValue() + "");
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getErrorCodeByException("10400202"), task.getResponseEntityArr()[taskIndex].getErrorCode() + "");
                }
                //售罄时回到首程列表并刷新
                if (task.getResponseEntityArr()[taskIndex] != null
                        && task.getResponseEntityArr()[taskIndex].errorCodeFromServer == ErrorCodeFromServerEnum.FlightDetailAndDeliveryCheckSoldOutError) {
                    // Only the sold-out error changes navigation here; other errors leave the
                    // operation code as it was.
                    flightDetailGoCacheBean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.returnFirstTripAndRefresh;
                }
                return false;
            }
        };
    }

    /**
     * Callback for the delivery search. Success is reported only when a response entity exists at
     * the slot; the trip type and policy arguments are not read.
     */
    private SenderCallBack createDeliveryCallBack(final FlightDetailBaseCacheBean flightCacheViewModel, final TripTypeEnum tripTypeEnum, final FlightPolicyInfoViewModel selectedPolicyModel) {
        return new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int taskIndex) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceSuccessCallBackStartTime("10200602"));
                // The slot may be empty; then the bean is left alone and false is returned.
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[taskIndex];
                if (responseEntity != null) {
                    FlightDeliveryTypeSearchV2Response response = (FlightDeliveryTypeSearchV2Response) responseEntity.getResponseBean();
                    // Dispatch, favorite and note models are filled from the reply, and the
                    // extra-dispatch flag is set.
                    fillDispatchInfo(flightCacheViewModel, response);
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getFillViewmodelFinishStartTime("10200602"));
                    // The fill-finished timestamp is written only when a reply was actually
                    // applied.
                    return true;
                }
                return false;
            }

            @Override
            public boolean senderFail(SenderTask task, int taskIndex) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceFailedCallBackStartTime("10200602"));
                BusinessResponseEntity businessRequestEntity = task.getResponseEntityArr()[taskIndex];
                if (businessRequestEntity != null) {
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getErrorCodeFromServer("10200602"), businessRequestEntity.errorCodeFromServer.getValue() + "");
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getErrorCodeByException("10200602"), businessRequestEntity.getErrorCode() + "");
                }
                // Clearing the flag lets the page fetch dispatch data again.
                flightCacheViewModel.flightOrderViewModel.alreadyGotExtraDispatch = false;
                return false;
            }
        };
    }

    /**
     * Uses the transaction, GUID and memcache key the detail search left on the bean, plus the
     * selected policy's product and policy IDs.
     */
    private FlightDeliveryTypeSearchV2Request buildDeliveryRequest(FlightDetailBaseCacheBean flightCacheViewModel, TripTypeEnum tripTypeEnum, FlightPolicyInfoViewModel selectedPolicyModel) {
        FlightDeliveryTypeSearchV2Request request = new FlightDeliveryTypeSearchV2Request();
        request.transactionNo = flightCacheViewModel.transactionNo;
        request.productID = selectedPolicyModel.productID;
        request.policyID = selectedPolicyModel.policyId;
        request.gUID = flightCacheViewModel.gUID;
        request.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(tripTypeEnum.getValue(), FlightTripTypeEnum.class);
        // The memcache key links this request to the stored detail-search result.
        request.memcacheKey = flightCacheViewModel.memcacheKey;
        //内容标签
        ArrayList<FlightInlandDeliveryExtendItemInfomationModel> extendItemInfomationModelArrayList = buildDeliveryExtendInfos(flightCacheViewModel);
        // Content tags come from packages that show coupon details; see buildDeliveryExtendInfos.
        request.extendList.addAll(extendItemInfomationModelArrayList);
        return request;
    }


    /**
     * The result model depends only on the name; the bean, trip type and policy are not read.
     */
    private SenderResultModel buildResultModel(String industrial, FlightDetailBaseCacheBean flightCacheViewModel, TripTypeEnum tripTypeEnum, FlightPolicyInfoViewModel selectedPolicyModel) {
        return createSenderResult(industrial);
    }

    /**
     * Shared callback for create (isForReschedule false) and modify (true). isForSelfTag and
     * userTime only feed the action log. On success it marks the response code as success and,
     * when result is 0, fills the result, payment and PATA models on the bean. On failure it logs
     * and maps the result code through applyCreateOrderResponse.
     */
    private SenderCallBack createOrderCallBack(final FlightDetailBaseCacheBean cacheBean, final boolean isForReschedule,
                                               final boolean isForSelfTag, final long userTime) {
        return new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int callIndex) {
                // The trace key follows the flow: confirm-to-pay for modify, order-to-pay for
                // create.
                if (isForReschedule) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY,FlightLogTraceUtil.getServiceSuccessCallBackStartTime("10401002"));
                }else {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,FlightLogTraceUtil.getServiceSuccessCallBackStartTime("10401002"));
                    // Self-tag passenger tracing runs only for new orders.
                    FlightActionLogUtil.logTraceForSelfTag(cacheBean.flightOrderViewModel.passengerListV2);
                }

                // Logs elapsed time from before the request was built to this callback.
                FlightActionLogUtil.logTraceForModelToJson(isForSelfTag, true, System.currentTimeMillis() - userTime, "10401002");

                BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[callIndex];
                if (responseEntity != null) {
                    FlightOrderCreateV2Response response = (FlightOrderCreateV2Response) responseEntity.getResponseBean();
                    // Set before result is checked, so a reply with a non-zero result still leaves
                    // the success code on this path.
                    cacheBean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_SUCCESS;
                    // Everything below up to the trace entries is filled only for result 0.
                    if (response.result == 0) {
                        // The create info from the reply is stored and sent back in the next
                        // create or modify request.
                        cacheBean.flightOrderViewModel.lastOrderSubmitServiceInfo = response.createOrderInfo;
                        FlightOrderResultInfoViewModel orderResultInfoViewModel = new FlightOrderResultInfoViewModel();
                        FlightOrderPaymentInfoViewModel orderPaymentInfoViewModel = new FlightOrderPaymentInfoViewModel();
                        orderResultInfoViewModel.orderResultMsg = response.resultMessage;
                        orderPaymentInfoViewModel.externalNo = response.externalNo;
                        // A negative payExpired leaves the view model's default.
                        if (response.payExpired >= 0) {
                            orderPaymentInfoViewModel.payExpired = response.payExpired;
                        }
                        orderPaymentInfoViewModel.guid = response.gUID;
                        // Reply flag bits: 1 pay risk, 4 real-time pay, 2048 force native result
                        // page. For example, flag 5 turns on pay risk and real-time pay only.
                        boolean isOpenPayRiskFlag = (response.flag & 1L) == 1;
                        orderPaymentInfoViewModel.isOpenPayRiskFlag = isOpenPayRiskFlag;
                        boolean isOpenRealTimePayFlag = (response.flag & 4L) == 4;
                        orderPaymentInfoViewModel.isOpenRealTimePay = isOpenRealTimePayFlag;
                        orderResultInfoViewModel.orderParamString = response.orderParamString;
                        // 2048 is bit 0x800 of the reply flag.
                        boolean isForceNative = (response.flag & 2048L) == 2048;
                        orderResultInfoViewModel.isResultForceNativeVersion = isForceNative;
                        // Stored as the base price that createConfirmOrderInformation adds X
                        // product or car amounts to.
                        cacheBean.payPrice = response.orderTotalPay;

                        // 处理保险返回的数据
                        cacheBean.payInsuranceInfoList = new ArrayList<>();
                        // The insurance list is rebuilt from scratch, so entries from an earlier
                        // submit never remain.
                        for (InsuranceProviderInformationModel insuranceProviderInformationModel : response.insuranceInformationsList) {
                            InsuranceInfoModel insuranceInfoModel = new InsuranceInfoModel();
                            insuranceInfoModel.amount = insuranceProviderInformationModel.amount.priceValue;
                            insuranceInfoModel.provider = insuranceProviderInformationModel.provider;
                            insuranceInfoModel.currency = insuranceProviderInformationModel.currency;
                            cacheBean.payInsuranceInfoList.add(insuranceInfoModel);
                        }

                        PataInfoViewModel pataInfoViewModel = new PataInfoViewModel();
                        FlightOperationCodeEnum operationCode = FlightOperationCodeEnum.noOperation;
                        // PATA result 2 means prices changed. Each entry is classified per
                        // segment, as a hotel entry when its flagType is 1 and a flight entry
                        // otherwise, and the operation code becomes priceHasChanged. Any other
                        // result keeps noOperation.
                        if (2 == response.pATAResult) {

                            for (PATAPriceCheckInformationModel pataPriceCheckInformationModel : response.pATAPriceInfoList) {

                                PataPriceViewModel pataPriceViewModel = new PataPriceViewModel();
                                // flagType 1 selects the hotel comparison in getChangedPriceType;
                                // every other value is treated as a flight price.
                                if (pataPriceCheckInformationModel.flagType == 1) {
                                    pataPriceViewModel.pataType = PataPriceViewModel.PataTypeEnum.PATA_FOR_BINDED_HOTEL;
                                } else {
                                    pataPriceViewModel.pataType = PataPriceViewModel.PataTypeEnum.PATA_FOR_FLIGHT;
                                }

                                pataPriceViewModel.segmentNo = pataPriceCheckInformationModel.segmentNo;
                                pataPriceViewModel.changedPrice = pataPriceCheckInformationModel.changedPrice;
                                // The direction compares the new price with the price the user saw
                                // on the policy for that segment.
                                pataPriceViewModel.changedPriceType = getChangedPriceType(pataPriceViewModel.pataType, cacheBean,
                                        pataPriceViewModel.changedPrice.priceValue, pataPriceCheckInformationModel.segmentNo);
                                pataInfoViewModel.pataPriceList.add(pataPriceViewModel);
                            }
                            operationCode = FlightOperationCodeEnum.priceHasChanged;
                        }

                        PriceType orderTotalPay = new PriceType();
                        for (FlightCreateOrderInformationModel orderInfo : response.orderList) {
                            OrderInfoViewModel orderInfoViewModel = new OrderInfoViewModel();
                            // flagMap bit 1 marks the primary order; it selects the counting and
                            // labelling used for adult orders.
                            boolean isPrimaryOrder = (orderInfo.flagMap & 1L) == 1;
                            orderInfoViewModel.orderID = orderInfo.orderID;
                            orderInfoViewModel.orderType = orderInfo.orderType;
                            orderInfoViewModel.segmentNo = orderInfo.segmentNo;
                            // Passenger counts come from the submitted list, not from the reply.
                            orderInfoViewModel.passengerCount = FlightDetailBaseSender.getPassengerCount(cacheBean.flightOrderViewModel.passengerListV2, orderInfoViewModel, isPrimaryOrder);
                            orderInfoViewModel.departDate = orderInfo.departDate;
                            // Label depends on order type, leg number, trip type and itinerary
                            // mode; see getPersonTicketTypeDesc.
                            orderInfoViewModel.orderDescription = getPersonTicketTypeDesc(orderInfo.orderType, orderInfo.segmentNo, cacheBean.tripType, cacheBean.isItineraryMode, isPrimaryOrder);
                            orderInfoViewModel.price = orderInfo.price;
                            orderResultInfoViewModel.orderInfoViewModelList.add(orderInfoViewModel);

                            orderTotalPay.priceValue += orderInfo.price.priceValue;
                            // The master order supplies the main order ID, amount and currency.
                            // With several masters the last one wins.
                            if (orderInfo.isMaster) {
                                orderResultInfoViewModel.mainOrderID = orderInfo.orderID;
                                //mainorder币种判断
                                orderResultInfoViewModel.currency = StringUtil.emptyOrNull(orderInfo.currency) ? "RMB" : orderInfo.currency;
                                // The main order amount is the master order's own price, not the
                                // sum of all orders.
                                orderResultInfoViewModel.mainOrderAmountPrice = orderInfo.price;
                            }
                        }

                        // Note type 1 carries a restriction count, 0 when unparsable, used for the
                        // validity model; type 3 holds sold-out X product types. A later note of
                        // the same type overwrites an earlier one.
                        int createOrderRestrict = 0;
                        for (FlightInlandOrderNoteInformationModel model : response.orderNoteList) {
                            if (model.noteType == 1) {
                                createOrderRestrict = StringUtil.toInt(model.noteContent, 0);
                            }
                            if (model.noteType == 3) {
                                orderResultInfoViewModel.soldOutXProductTypeString = model.noteContent;
                            }
                        }
                        // The message token from this reply is what buildModifyOrderRequest sends
                        // next.
                        orderResultInfoViewModel.orderMessageToken = response.messageToken;
                        cacheBean.flightOrderViewModel.pataPriceModel = pataInfoViewModel;
                        cacheBean.flightOrderViewModel.operationCode = operationCode;
                        cacheBean.flightOrderResultInfoModel = orderResultInfoViewModel;
                        cacheBean.flightOrderPaymentInfoModel = orderPaymentInfoViewModel;

                        // Payment limits and the stored user record are handled only for new
                        // orders.
                        if (!isForReschedule) {
                            FlightInlandPaymentLimitInformationModel paymentLimitInformationModel = response.paymentInfoModel;
                            if (paymentLimitInformationModel != null) {
                                cacheBean.payTypeList = paymentLimitInformationModel.supportPayType;
                                cacheBean.subPayType = paymentLimitInformationModel.subSupportPayType;
                                // Separators are converted, so "a;b" is stored as "a,b"; the same
                                // applies to the white list.
                                cacheBean.blackPaymentStr = paymentLimitInformationModel.blackCardTypes.replace(";", ",");
                                cacheBean.payWayWhiteListStr = paymentLimitInformationModel.payWayWhiteList.replace(";", ",");
                                cacheBean.cardNumSegmentList = paymentLimitInformationModel.cardNumSegmentList;
                                cacheBean.payMaxUseCount = paymentLimitInformationModel.maxUseCount;
                            }
                            FlightUserSpiritUtil.getInstance().removeOrderRecord(cacheBean);
                        }
                        // The validity model is created once per order flow: only for a new order
                        // and only if none exists yet.
                        if (cacheBean.getOrderValidityVerifyModel() == null && !isForReschedule) {
                            cacheBean.createOrderValidityVerifyModel(orderResultInfoViewModel.mainOrderID, DateUtil.getCurrentTime(),
                                    cacheBean.flightOrderViewModel.passengerListV2, createOrderRestrict);
                        }
                    }

                    if (isForReschedule) {
                        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY,FlightLogTraceUtil.getFillViewmodelFinishStartTime("10401002"));
                    }else {
                        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,FlightLogTraceUtil.getFillViewmodelFinishStartTime("10401002"));
                    }
                    FlightABTestUtilServer.getInstance().recordABTest(response.aBTInfoList);
                }

                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int callIndex) {
                if (isForReschedule) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY,FlightLogTraceUtil.getServiceFailedCallBackStartTime("10401002"));

                    BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[callIndex];
                    if (responseEntity != null) {
                        FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY,FlightLogTraceUtil.getErrorCodeFromServer("10401002"),responseEntity.errorCodeFromServer.getValue() + "");
                        FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY,FlightLogTraceUtil.getErrorCodeByException("10401002"),responseEntity.getErrorCode()+"");
                        if (responseEntity.getResponseBean() != null) {
                            FlightOrderCreateV2Response responseBean = (FlightOrderCreateV2Response)responseEntity.getResponseBean();
                            FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY,FlightLogTraceUtil.getResultCodeFromServer("10401002"),responseBean.result+"");
                        }
                    }
                }else {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,FlightLogTraceUtil.getServiceFailedCallBackStartTime("10401002"));

                    BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[callIndex];
                    if (responseEntity != null) {
                        FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,FlightLogTraceUtil.getErrorCodeFromServer("10401002"),responseEntity.errorCodeFromServer.getValue() + "");
                        FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,FlightLogTraceUtil.getErrorCodeByException("10401002"),responseEntity.getErrorCode()+"");
                        if (responseEntity.getResponseBean() != null) {
                            FlightOrderCreateV2Response responseBean = (FlightOrderCreateV2Response)responseEntity.getResponseBean();
                            FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,FlightLogTraceUtil.getResultCodeFromServer("10401002"),responseBean.result+"");
                        }
                    }
                }

                // Logs the failure with the same elapsed-time measure as success.
                FlightActionLogUtil.logTraceForModelToJson(isForSelfTag, false, System.currentTimeMillis() - userTime, "10401002");
                BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[callIndex];
                // Even on failure, a reply body still has its result code mapped onto the bean and
                // its A/B data recorded.
                if (responseEntity != null) {
                    FlightOrderCreateV2Response response = (FlightOrderCreateV2Response) responseEntity.getResponseBean();
                    if (response != null) {
                        applyCreateOrderResponse(response, cacheBean);
                        FlightABTestUtilServer.getInstance().recordABTest(response.aBTInfoList);
                    }
                }

                return false;
            }
        };
    }

    /**
     * 创单接口服务器返回结果之后写入cacheBean
     *
     * @param response  创单接口服务器返回结果
     * @param cacheBean 上下文Bean
     */
    private void applyCreateOrderResponse(FlightOrderCreateV2Response response, FlightDetailBaseCacheBean cacheBean) {
        // Maps the result code to a response code enum; 6, 7 and any unknown value fall into
        // FAILED. Result 9 also builds the passenger-name check model from the reply's passenger
        // list and message. The message is stored for every result, including success.
        switch (response.result) {
            case 0:
                cacheBean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_SUCCESS;
                break;
            case 1:
                cacheBean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_FAILED;
                break;
            case 2:
                cacheBean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_BLACK_USER;
                break;
            case 3:
                cacheBean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_VERIFY;
                break;
            case 4:
                cacheBean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_VERIFY_CODE_ERROR;
                break;
            case 5:
                cacheBean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_AIRLINE_TRAIN_VERIFY;
                break;
            // Result 8 is the only code mapped to the child-only failure.
            case 8:
                cacheBean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_ONLY_CHILD_FAILED;
                break;
            // Only this case builds an extra model on the bean.
            case 9:
                cacheBean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CHECK_PASSENGER_NAME_FAILED;
                cacheBean.createPassengerNameCheckViewModel(response.passengerList, response.resultMessage);
                break;
            default:
                cacheBean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_FAILED;
                break;
        }

        // Stored after the switch so the message matches the code just set.
        cacheBean.createOrderResponseMsg = response.resultMessage;
    }

    /**
     * 获得PATA的变价类型
     */
    protected ChangedPriceTypeEnum getChangedPriceType(PataPriceViewModel.PataTypeEnum pataType, FlightDetailBaseCacheBean cacheBean, long changePrice, int segmentNo) {
        // Compares the new PATA price with the price the user saw for that segment: the selected
        // hotel fee for hotel entries, otherwise the adult original ticket price. A higher
        // original gives DOWN; equal or lower gives UP. Example: original 800 and changed 750 give
        // DOWN; 800 and 800 give UP. On a return bean, segment numbers other than 1 or 2 compare
        // against 0.
        ChangedPriceTypeEnum changedPriceType;
        long orgPrice = 0L;
        // For one-way go beans the segment number is not read; the go policy is always used.
        if (pataType == PataPriceViewModel.PataTypeEnum.PATA_FOR_BINDED_HOTEL) {
            if (cacheBean instanceof FlightDetailGoCacheBean) {
                orgPrice = ((FlightDetailGoCacheBean) cacheBean).flightDetailViewModel4Order.selectedGoPolicyModel.getBindedHotelSelectFee();
            } else if (cacheBean instanceof FlightDetailReturnCacheBean) {
                FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) cacheBean;
                if (segmentNo == 1) {
                    orgPrice = returnCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.getBindedHotelSelectFee();
                } else if (segmentNo == 2) {
                    orgPrice = returnCacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel.getBindedHotelSelectFee();
                }
            }
            // 对于酒店变价，原价低，说明此时实际变价价格比选择的酒店价格要高。
            changedPriceType = orgPrice > changePrice ? ChangedPriceTypeEnum.DOWN : ChangedPriceTypeEnum.UP;
        } else {
            if (cacheBean instanceof FlightDetailGoCacheBean) {
                orgPrice = ((FlightDetailGoCacheBean) cacheBean).flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue;
            } else if (cacheBean instanceof FlightDetailReturnCacheBean) {
                FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) cacheBean;
                if (segmentNo == 1) {
                    orgPrice = returnCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue;
                } else if (segmentNo == 2) {
                    orgPrice = returnCacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue;
                }
            }
            // The same comparison as for hotels, applied to the ticket price.
            changedPriceType = orgPrice > changePrice ? ChangedPriceTypeEnum.DOWN : ChangedPriceTypeEnum.UP;
        }

        return changedPriceType;
    }

    /**
     * 根据所选优惠券的支付限制信息生成提交参数列表
     */
    private ArrayList<FlightInlandSubmitPaymentLimitInformationModel> buildPaymentLimitList(FlightDetailBaseCacheBean cacheBean) {
        // Returns one option-type-1 entry per selected coupon with non-empty payment limit info,
        // only when additional coupons are supported; otherwise the list is empty.
        ArrayList<FlightInlandSubmitPaymentLimitInformationModel> paymentLimitInformationSenderList = new ArrayList<>();

        // A null bean or no additional coupon support gives an empty list rather than null.
        if (cacheBean != null && cacheBean.supportAdditionalCoupon) {
            if (cacheBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList != null && cacheBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
                for (FlightAdditionalCouponViewModel couponViewModel : cacheBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList) {
                    // Null coupons and coupons without limit info are skipped, so the list can be
                    // shorter than the selection.
                    if (couponViewModel == null || StringUtil.emptyOrNull(couponViewModel.paymentLimitInfo)) {
                        continue;
                    }
                    FlightInlandSubmitPaymentLimitInformationModel paymentLimitInformationModel = new FlightInlandSubmitPaymentLimitInformationModel();
                    paymentLimitInformationModel.optionType = 1;
                    paymentLimitInformationModel.paymentLimitInfo = couponViewModel.paymentLimitInfo;
                    paymentLimitInformationSenderList.add(paymentLimitInformationModel);
                }
            }
        }

        return paymentLimitInformationSenderList;
    }

    /**
     * 机+酒模式下生成所选酒店的提交参数列表
     */
    private ArrayList<FlightHotelInformationModel> buildHotelInfoList(FlightDetailBaseCacheBean singleProductContextBean) {
        // Holds at most one hotel entry, only in flight-plus-hotel mode with a selected hotel.
        ArrayList<FlightHotelInformationModel> hotelInformationModelArrayList = new ArrayList<>();

        if (singleProductContextBean != null) {
            // Both conditions are required; a hotel chosen while the mode is off is not submitted.
            if (singleProductContextBean.isFlightBindHotelMode && singleProductContextBean.getSelectHotelInfo() != null) {
                HotelBindedInfoViewModel hotelBindedInfoViewModel = singleProductContextBean.getSelectHotelInfo();

                FlightHotelInformationModel flightHotelInformationModel = new FlightHotelInformationModel();
                flightHotelInformationModel.hotelID = hotelBindedInfoViewModel.getHotelID();
                flightHotelInformationModel.roomID = hotelBindedInfoViewModel.getRoomInfo().getRoomID();
                // The price is the final bound-hotel price from the go policy, even on a round
                // trip.
                flightHotelInformationModel.price = singleProductContextBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightBindHotelInfoViewModel.getBindedHotelUltimatePriceModel();
                flightHotelInformationModel.discountAmount = singleProductContextBean.getHotelDiscountAmount();
                flightHotelInformationModel.hotelParamString = hotelBindedInfoViewModel.getRoomInfo().getHotelParamString();

                // The hotel is tied to the first traveller's passenger ID when there is at least
                // one.
                if (!singleProductContextBean.flightOrderViewModel.passengerListV2.isEmpty()) {
                    flightHotelInformationModel.passengerID = singleProductContextBean.flightOrderViewModel.passengerListV2.get(0).inforID;
                }
                hotelInformationModelArrayList.add(flightHotelInformationModel);
            }
        }

        return hotelInformationModelArrayList;
    }

    private FlightOrderCreateV2Request buildCreateOrderRequest(FlightDetailBaseCacheBean bean, PriceType priceType) {
        // Assembles the create request in a fixed order. createOrderInformation reads the validity
        // model for operate type 3, so clearOrderValidityVerifyModel must stay after it. The
        // passenger-name bit changes isCheckPassengerName on the bean, so building a request has
        // side effects on the bean as well as on the trace log.
        FlightOrderCreateV2Request request = new FlightOrderCreateV2Request();
        // The message token is the one stored by the detail search callback.
        request.messageToken = bean.actionTraceModel.messageToken;
        request.createOrderInfo = bean.flightOrderViewModel.lastOrderSubmitServiceInfo;
        LogUtil.d("djy_msgToken_submit_request_" + request.messageToken);
        request.transactionNo = bean.transactionNo;
        // Operate type as set on the bean by the page; the detail search sets 0.
        request.operateType = bean.mOperateType;
        FlightPolicyInfoViewModel goPolicyInfo = null;
        FlightPolicyInfoViewModel backPolicyInfo = null;


        // 重复助手
        for (FlightCancelOrderIdInfoModel item : bean.repeatInfoModel.cancelOrderIDList) {
            // Each order ID the repeat check listed for cancellation is sent as a duplicate order
            // ID.
            FlightInlandCreateDuplicateOrderIdInfoModel temp = new FlightInlandCreateDuplicateOrderIdInfoModel();
            temp.orderID = item.orderID;
            request.duplicateOrderIDList.add(temp);
        }

        // 订单相关
        request.orderInfoModel = createOrderInformation(bean, priceType);

        // 航段
        request.segmentList = createSegmentSettingList(bean);

        // 价格
        request.priceList = createPriceDetailList(bean);

        // 优惠
        request.promotionList = createPromotionList(bean);

        // Policies are resolved after the lists above and used only for the extend info and the
        // child-baby bit.
        if (bean instanceof FlightDetailGoCacheBean) {
            goPolicyInfo = ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel;
            backPolicyInfo = null;
        } else if (bean instanceof FlightDetailReturnCacheBean) {
            goPolicyInfo = ((FlightDetailReturnCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel;
            backPolicyInfo = ((FlightDetailReturnCacheBean) bean).flightDetailViewModel4Order.selectedReturnPolicyModel;
        }

        // 发票
        request.invoiceList = createInvoiceList(request, bean);


        // Contact data is copied as entered on the order view model.
        request.contactInfoModel = createContactInfoModel(bean);

        // 配送选项
        request.deliveryInfoModel = createDeliveryInfoModel(bean);

        // 旅客信息
        createPassengerList(request, bean);

        // Position and channel data for the order come from buildUserActionInfo.
        request.miscInfoModel = buildUserActionInfo(bean);
        // Customer-visible remarks and the check code are taken from the bean as they are.
        request.customerInfo = bean.customerInfoDesc;
        request.checkCode = bean.checkCode;

        // Extend info holds the bind-one sale types and the air-train split choice; see
        // createExtendInfoList.
        request.extendInfoList = createExtendInfoList(goPolicyInfo, backPolicyInfo);

        // Lets the X product module add its data through the bus connector; when no connector is
        // returned the request stays as it is.
        applyXCreateOrderInfo(request, bean);

        // 质检的附加信息
        FlightCatzManager.addExtendInfoForCreateOrder(request, bean);

        // Both lists may be empty; see buildPaymentLimitList and buildHotelInfoList for the
        // conditions.
        request.paymentLimitInfoList = buildPaymentLimitList(bean);
        // Only one hotel entry at most, from flight-plus-hotel mode.
        request.hotelInfoList = buildHotelInfoList(bean);

        // 选座
        if (!bean.flightOrderViewModel.checkSeatResultViewModel.hasCheckSeatResult) {
            request.availTokenNo = bean.flightOrderViewModel.checkSeatResultViewModel.availTokenNo;
        }

        // 标志位
        request.flag = 0;
        // Flag bits: 1 normal air-train, 2 special air-train, 8 when the name check is off or not
        // yet done, 32 child-baby package on the go policy, 64 hybrid X product, 128 non-zero
        // operate type, 512 dispatch checked. Example: normal air-train, hybrid on and operate
        // type 3 give 1 | 64 | 128 = 193 before any name-check bit.
        if (bean.isAirlineTrainNormal) {
            request.flag |= 1;
        }
        if (bean.isAirlineTrainSpec) {
            request.flag |= 2;
        }

        // After bit 8 is sent once, isCheckPassengerName is set, so the next request with name
        // checking enabled goes without it.
        if (!bean.isCheckPassengerName || !bean.isEnablePassengerNameCheck) {
            request.flag |= 8;
            bean.isCheckPassengerName = true;
        }

        // 去程政策含儿童带宝宝套餐时打标
        if (
                goPolicyInfo != null && goPolicyInfo.isChildBabyBuyTransitionPackage) {
            // Comes from reply bit 0x1000 read by the detail search callback.
            request.flag |= 32;
        }
        // The same hybrid check as the detail search's 0x10000 bit.
        if (FlightInlandXLoadUtil.useHybridXProduct()) {
            request.flag |= 64;
        }
        // Any operate type other than 0 adds bit 128, e.g. 3 for an order reused from the validity
        // model.
        if (request.operateType != 0) {
            request.flag |= 128;
        }

        // Bit 512 needs all three: an order view model, a dispatch model and the checked flag.
        if (bean.flightOrderViewModel != null && bean.flightOrderViewModel.dispatchModel != null &&
                bean.flightOrderViewModel.dispatchModel.dispatchChecked) {
            request.flag |= 512;
        }

        // GUID is the one the detail search used, linking the order to that search.
        request.gUID = bean.gUID;

        // A/B data for the order is read from the local cache at build time.
        request.aBTInfoList = FlightABTestCache.getInstance().getInlandABInfoModelForOrder();

        // clear
        bean.clearOrderValidityVerifyModel();

        // for trace
        FlightActionLogUtil.logTraceForInlandBookingInfo(request.operateType, request.priceList, request.promotionList
                , request.packageList, request.extendInfoList, request.passengerList, request.paymentLimitInfoList);

        // The request is returned after the validity model was cleared and the booking info
        // traced.
        return request;
    }

    /**
     * Builds the modify request from the confirm page. The message token comes from the last
     * create result, operate type is fixed at 1, and bit 128 is always set. isSendOrderCreateInfo
     * adds bit 1024 and copies X product packages and extend info; otherwise useCarGroupViewModel
     * fills the request. When the bean's isSendOrderCreateInfoOnModify is set, bit 256 plus
     * prices, contact, delivery, user action, payment limits and duplicate IDs are resent as in
     * create.
     */
    private FlightOrderCreateV2Request buildModifyOrderRequest(FlightDetailBaseCacheBean bean, FlightOrderConfirmCacheBean confirmParam, boolean isSendOrderCreateInfo) {
        FlightOrderCreateV2Request request = new FlightOrderCreateV2Request();

        // Taken from the create result, not from the detail search, so modify must follow a
        // successful create.
        request.messageToken = bean.flightOrderResultInfoModel.orderMessageToken;
        request.transactionNo = bean.transactionNo;
        // Operate type 1 marks a modify; bit 128 is added below for it.
        request.operateType = 1;
        request.createOrderInfo = bean.flightOrderViewModel.lastOrderSubmitServiceInfo;
        request.gUID = bean.gUID;
        // 订单相关
        request.orderInfoModel = createConfirmOrderInformation(bean, confirmParam, isSendOrderCreateInfo);

        // 航段
        request.segmentList = createSegmentSettingList(bean);

        // 发票
        request.invoiceList = createConfirmInvoiceList(request, bean.flightOrderViewModel, confirmParam);

        // 旅客信息
        createPassengerList(request, bean);

        // Flag starts at 0 and gains bits in order: 1024, 128, 256, 512.
        request.flag = 0;
        // 用车项目
        if (isSendOrderCreateInfo) {
            // Bit 1024 marks that the X product data from the confirm page is included.
            request.flag |= 1024;
            // Adds packages, settings, unselected packages and extend info from the X product
            // util, then the confirm connector's data.
            applyConfirmOrderInfo(request, confirmParam);

        } else {
            // Without create info, the car group writes its own fields into the request.
            confirmParam.useCarGroupViewModel.fillModifyOrderRequest(request);
        }


        // 优惠
        request.promotionList = createPromotionListForConfirm(bean, confirmParam);

        //标志位
        request.flag |= 128;
        // A/B data is read from the same cache as for create.
        request.aBTInfoList = FlightABTestCache.getInstance().getInlandABInfoModelForOrder();

        // The flag comes from cartridge 25 of the detail search, which defaults to on when the
        // content is 0 or unparsable.
        if (bean.isSendOrderCreateInfoOnModify) {
            request.flag |= 256;
            // The same duplicate order IDs from the repeat check as in create.
            for (FlightCancelOrderIdInfoModel item : bean.repeatInfoModel.cancelOrderIDList) {
                FlightInlandCreateDuplicateOrderIdInfoModel temp = new FlightInlandCreateDuplicateOrderIdInfoModel();
                temp.orderID = item.orderID;
                request.duplicateOrderIDList.add(temp);
            }

            // 价格
            request.priceList = createPriceDetailList(bean);

            // 联系人
            request.contactInfoModel = createContactInfoModel(bean);
            // 配送选项
            request.deliveryInfoModel = createDeliveryInfoModel(bean);


            request.miscInfoModel = buildUserActionInfo(bean);
            // 客户可见备注
            request.customerInfo = bean.customerInfoDesc;

            request.checkCode = bean.checkCode;

            request.paymentLimitInfoList = buildPaymentLimitList(bean);

            //选座
            if (!bean.flightOrderViewModel.checkSeatResultViewModel.hasCheckSeatResult) {
                request.availTokenNo = bean.flightOrderViewModel.checkSeatResultViewModel.availTokenNo;
            }
        }

        // Hotel info is always sent when the hotel-binding mode applies, whatever the other flags.
        request.hotelInfoList = buildHotelInfoList(bean);

        // Same dispatch-checked rule as in create.
        if (bean.flightOrderViewModel != null && bean.flightOrderViewModel.dispatchModel != null &&
                bean.flightOrderViewModel.dispatchModel.dispatchChecked) {
            request.flag |= 512;
        }

        FlightActionLogUtil.logTraceForInlandBookingInfo(request.operateType, request.priceList, request.promotionList
                , request.packageList, request.extendInfoList, request.passengerList, request.paymentLimitInfoList);

        return request;
    }

    /**
     * The type 1 entry holds the bind-one sale types as go, a pipe, then return, e.g. "A|B" when
     * both legs bind one package; it is added only when either side binds. The type 13 entry
     * carries "1" or "0" for accepting a split air-train order, only when the go policy offers the
     * split with a title.
     */
    private ArrayList<FlightInlandCreatOrderExtendInformationModel> createExtendInfoList(FlightPolicyInfoViewModel goPolicyInfo, FlightPolicyInfoViewModel backPolicyInfo) {
        ArrayList<FlightInlandCreatOrderExtendInformationModel> extendInfoModelList = new ArrayList<>();

        //1：绑定套餐
        FlightInlandCreatOrderExtendInformationModel extendInfoModel = new FlightInlandCreatOrderExtendInformationModel();
        // The entry is built in any case but added only when a bind-one policy was found.
        extendInfoModel.extendType = 1;

        boolean isAddBuyPocket = false;
        // The go sale type is written first so the pipe always separates go from return.
        if (goPolicyInfo != null && goPolicyInfo.tagInfoModel.isBindOnePkg) {
            isAddBuyPocket = true;
            extendInfoModel.extendParams = goPolicyInfo.flightGradeModel.saleType;
        }
        // The pipe is appended even when only the return side binds.
        extendInfoModel.extendParams = extendInfoModel.extendParams + "|";
        if (backPolicyInfo != null && backPolicyInfo.tagInfoModel.isBindOnePkg) {
            isAddBuyPocket = true;
            extendInfoModel.extendParams = extendInfoModel.extendParams + backPolicyInfo.flightGradeModel.saleType;
        }

        // Without any bind-one policy the type 1 entry is dropped.
        if (isAddBuyPocket) {
            extendInfoModelList.add(extendInfoModel);
        }

        //13:分开出票
        if (goPolicyInfo != null && goPolicyInfo.isOpenAirlineTrainSplit && StringUtil.isNotEmpty(goPolicyInfo.airlineTrainSplitOrderTitle)) {
            // Extend type 13 is only added for the go policy.
            FlightInlandCreatOrderExtendInformationModel airlineTrainSplitModel = new FlightInlandCreatOrderExtendInformationModel();
            airlineTrainSplitModel.extendType = 13;
            // "1" means the user accepted the split order, "0" that they declined.
            airlineTrainSplitModel.extendParams = goPolicyInfo.acceptAirLineTrainOrderSplit ? "1" : "0";
            extendInfoModelList.add(airlineTrainSplitModel);
        }

        return extendInfoModelList;
    }

    /**
     * Sends the submit position as GD-type coordinates turned into strings, plus the alliance, sub
     * and OU IDs read from the application's channel info.
     */
    private BIUserActionInformationModel buildUserActionInfo(FlightDetailBaseCacheBean bean) {
        BIUserActionInformationModel biUserActionInformationModel = new BIUserActionInformationModel();
        // The coordinate type is fixed, so the stored position must already be in that system.
        biUserActionInformationModel.positionInfoModel.coordinateEType = FlightInlandCoordinateTypeEnum.GD;
        biUserActionInformationModel.positionInfoModel.latitude = bean.flightSubmitPositionModel.latitude + "";
        biUserActionInformationModel.positionInfoModel.longitude = bean.flightSubmitPositionModel.longitude + "";

        // 联盟信息
        ChannelUtil.ChannelInfo channelInfo = ChannelUtil.getChannelInfo(CtripBaseApplication.getInstance());
        // Channel data is read fresh on each call rather than cached.
        biUserActionInformationModel.allianceInfoModel.allianceNewID = channelInfo.alianceId;
        biUserActionInformationModel.allianceInfoModel.sNewID = channelInfo.sId;
        biUserActionInformationModel.allianceInfoModel.oUID = channelInfo.ouId;
        return biUserActionInformationModel;
    }

    /**
     * Converts the order's passengers into basic passenger models and matching setting entries,
     * written onto the request as two lists of equal length. A null request builds the lists
     * without storing them.
     */
    public void createPassengerList(FlightOrderCreateV2Request request, FlightDetailBaseCacheBean bean) {
        ArrayList<CtripPassengerModel> passengerModelList = bean.flightOrderViewModel.passengerListV2;
        ArrayList<FlightInlandBasicPassengerModel> passengerList = new ArrayList<>();
        ArrayList<FlightInlandPassengerSettingModel> passengerSettingList = new ArrayList<>();
        // Index used as passenger ID for guests, so IDs run 0, 1, 2 in list order.
        int i = 0;
        for (CtripPassengerModel item : passengerModelList) {
            FlightInlandBasicPassengerModel tempPassenger = new FlightInlandBasicPassengerModel();

            // Display names are upper-cased before sending.
            tempPassenger.passengerName = FlightUtil.getInlandDispalyName(item).toUpperCase();
            // Age category is judged against the bean's departure date; child is checked before
            // baby, and anyone else counts as adult.
            if (FlightPersonUtil.isChildPerson(item, bean.departDate)) {
                tempPassenger.passengerEType = BasicPassengerTypeEnum.Child;
            } else if (FlightPersonUtil.isBabyPerson(item, bean.departDate)) {
                tempPassenger.passengerEType = BasicPassengerTypeEnum.Baby;
            } else {
                tempPassenger.passengerEType = BasicPassengerTypeEnum.Adult;
            }

            tempPassenger.birthday = item.birthday;
            tempPassenger.nationality = item.nationality;
            // Card type is looked up by its integer value; an unmatched value becomes NULL.
            tempPassenger.cardEType = getCardTypeEnumWithInteger(item.idCardChildModel.iDCardType);
            tempPassenger.cardNumber = item.idCardChildModel.iDCardNo;
            tempPassenger.genderEType = getGenderTypeEnum(item.gender);
            //航司常旅卡
            for (CtripFFPModel ffpModel : (ArrayList<CtripFFPModel>) (ArrayList) item.passengerExtendModel.didSelectedAirlineCardList) {
                // Only cards with a number are sent; the card type field is sent as the airline
                // code.
                if (ffpModel.cardNumber.length() > 0) {
                    FlightSubmitFFPInformationModel ffpInformationModel = new FlightSubmitFFPInformationModel();
                    ffpInformationModel.airlineCode = ffpModel.cardType;
                    ffpInformationModel.fFPNo = ffpModel.cardNumber;
                    tempPassenger.fFPNoInfoList.add(ffpInformationModel);
                }
            }

            // Government type 1 sends bank details; any other type sends the conglomerate name as
            // the budget unit.
            if (item.passengerExtendModel.selectGovernmentType == 1) {
                tempPassenger.bankName = item.passengerExtendModel.governmentBankName;
                tempPassenger.bankCode = item.passengerExtendModel.governmentBankCode;
            } else {
                tempPassenger.budgetUnit = item.passengerExtendModel.conglomerateName;
            }

            //是否会员注册
            if (FlightAirlineMemberRegUtil.isMemberRegPolicy(bean) || FlightMbrRegV2Util.isAirlineMbrRegPolicy4View(bean)) {
                // The registration choice is sent only for member-registration policies, under
                // either of the two checks.
                tempPassenger.isRegister = item.passengerExtendModel.isMemberRegister;
            }

            // Phone number and country code depend on a flag from the country-code proxy, which is
            // 0 when the new phone format is off.
            tempPassenger.flag = CountryCodeViewProxy.isPhoneNumNewVersion()?CountryCodeViewProxy.getPassengerCountryFlag(item):0;
            tempPassenger.contactPhone = CountryCodeViewProxy.getPassengerPhoneNum(item, tempPassenger.flag);
            tempPassenger.countryCode = CountryCodeViewProxy.getPassengerCountryCode(item, tempPassenger.flag);

            passengerList.add(tempPassenger);

            //receive PassengerSetting
            FlightInlandPassengerSettingModel receivePassengerSettingModel = new FlightInlandPassengerSettingModel();
            // Segment 0 applies the setting to the whole order.
            receivePassengerSettingModel.segmentNo = 0;

            // Logged-in members use their saved passenger ID; guests use the list position, so
            // each passenger and its setting entry share one ID.
            if (CtripLoginManager.isMemberLogin()) {
                tempPassenger.passengerID = item.inforID;
                receivePassengerSettingModel.passengerID = item.inforID;
            } else {
                tempPassenger.passengerID = i;
                receivePassengerSettingModel.passengerID = i;
            }

            // infoId stays 0 when there is no session passenger list, the policy is a government
            // policy, or saving the passenger failed.
            if (FlightPassengerSession.getInstance().getPassengerList() == null ||
                    FlightPassengerSession.getInstance().getPassengerList().isEmpty() ||
                    bean.flightDetailViewModel4Order.isGovernmentPolicy() || item.passengerExtendModel.isSavePassengerFailed) {
                tempPassenger.infoId = 0;
            } else {
                tempPassenger.infoId = item.inforID;
            }

            //儿童乘客购买成人票
            if (FlightPersonUtil.isChildPerson(item, bean.departDate) && item.passengerExtendModel.flightTicketType == 4) {
                // A child on ticket type 4 buys an adult ticket, marked with flag 1.
                receivePassengerSettingModel.ticketType = BasicPassengerTypeEnum.Adult;
                receivePassengerSettingModel.flag = 1;
            } else {
                // Otherwise the ticket type enum value is flightTicketType + 1; for example type 0
                // maps to value 1.
                receivePassengerSettingModel.ticketType = (BasicPassengerTypeEnum) EnumUtil.getEnumByValue(item.passengerExtendModel.flightTicketType + 1, BasicPassengerTypeEnum.class);
                receivePassengerSettingModel.flag = 0;
            }
            passengerSettingList.add(receivePassengerSettingModel);

            i++;
        }

        // Both lists are assigned together so their entries stay paired.
        if (request != null) {
            request.passengerList = passengerList;
            request.passengerSettingList = passengerSettingList;
        }
    }

    /**
     * Converts the local dispatch selection into the delivery block. EMS applies the selected
     * activity; gift card keeps the express fee, while grade, diamond and boss activities make the
     * send fee 0. EMS, PJS and SF copy a postal address; AIR fills the airport pick-up site; MRG
     * merges into an existing delivery order. The final address is stored back on the dispatch
     * model, and the encryption string is taken for the selected type.
     */
    public FlightInlandDeliverySettingModel createDeliveryInfoModel(FlightDetailBaseCacheBean bean) {
        FlightOrderViewModel fvm = bean.flightOrderViewModel;
        FlightInlandDeliverySettingModel deliveryInfoModel = new FlightInlandDeliverySettingModel();
        // The local dispatch type is translated to the service enum first; types not listed in the
        // switch only get the address and encryption string below.
        deliveryInfoModel.deliveryType = DispatchUtil.transBasicDeliveryTypeFromLocalDeliveryType(fvm.dispatchModel.selectDispatchType);
        switch (deliveryInfoModel.deliveryType) {
            case EMS:
                // EMS needs a selected activity; its type picks fee and pay fields.
                DispatchActivityModel activityModel = fvm.dispatchModel.selectDispatchActivity;
                // A gift card keeps the express fee and sends the activity value as the pay
                // amount.
                if (activityModel.activityType == EFlightDispatchActivityType.GIFTCARD_ACTIVITY) {// 送礼品卡
                    deliveryInfoModel.sendFee = fvm.dispatchModel.selectExpressFee;
                    deliveryInfoModel.extendInfoModel.payType = activityModel.activityType.getValue();
                    deliveryInfoModel.extendInfoModel.payAmount = activityModel.activityValue;
                } else if (activityModel.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY) {
                    // 送立即减
                    deliveryInfoModel.sendFee.priceValue = 0;
                    deliveryInfoModel.extendInfoModel.payType = activityModel.activityType.getValue();
                    deliveryInfoModel.extendInfoModel.payAmount = activityModel.activityValue;
                } else if (activityModel.activityType == EFlightDispatchActivityType.DIAMOND_ACTIVITY) {
                    // 送积分
                    deliveryInfoModel.sendFee.priceValue = 0;
                    deliveryInfoModel.extendInfoModel.payType = activityModel.activityType.getValue();
                    deliveryInfoModel.extendInfoModel.payAmount = 0;
                } else if (activityModel.activityType == EFlightDispatchActivityType.BOSS_ACTIVITY) {
                    // 送定制券
                    deliveryInfoModel.sendFee.priceValue = 0;
                    deliveryInfoModel.extendInfoModel.payType = activityModel.activityType.getValue();
                    deliveryInfoModel.extendInfoModel.payAmount = 0;
                } else {
                    // 普通配送
                    deliveryInfoModel.sendFee = fvm.dispatchModel.selectExpressFee;
                    deliveryInfoModel.extendInfoModel.payType = 0;
                    deliveryInfoModel.extendInfoModel.payAmount = 0;
                }
                // EMS and SF both copy from the EMS address; PJS copies from the post address.
                copySendAddress(deliveryInfoModel.sendAddressModel, fvm.dispatchModel.selectEMSAddressModel);
                deliveryInfoModel.expressTime = fvm.dispatchModel.selectedDispatchDate;
                break;
            case PJS:
                copySendAddress(deliveryInfoModel.sendAddressModel, fvm.dispatchModel.selectPostAddressModel);
                deliveryInfoModel.expressTime = fvm.dispatchModel.selectedDispatchDate;
                break;
            case AIR:
                // The site ID is sent as a string made from the numeric address ID.
                deliveryInfoModel.deliveryAddressModel.siteID = "" + fvm.dispatchModel.selectAirGetAddress.addressId;
                deliveryInfoModel.deliveryAddressModel.saleSiteID = fvm.dispatchModel.selectAirGetAddress.sendSite;
                deliveryInfoModel.deliveryAddressModel.address = fvm.dispatchModel.selectAirGetAddress.addressName;
                deliveryInfoModel.deliveryAddressModel.flag = fvm.dispatchModel.selectAirGetAddress.cityCode;
                // The pick-up date and time strings are joined and "00" appended, so a time of
                // 1030 ends as 103000.
                deliveryInfoModel.sendDate = fvm.dispatchModel.dateAirGet + fvm.dispatchModel.timeAirGet + "00";
                break;
            case MRG:
                CtripActionLogUtil.logCode("c_merge_dispatch");
                // The merge target's main ID is parsed to a long.
                deliveryInfoModel.mergeDeliveryOrderID = StringUtil.toLong(fvm.dispatchModel.selectMergeAddress.mainId);
                // The merge address model is assigned directly rather than copied field by field.
                deliveryInfoModel.sendAddressModel = fvm.dispatchModel.selectMergeAddress.sendAddressModel;
                deliveryInfoModel.expressTime = fvm.dispatchModel.selectedDispatchDate;
                break;
            case SF:
                // 普通配送
                deliveryInfoModel.sendFee = fvm.dispatchModel.selectExpressFee;
                deliveryInfoModel.extendInfoModel.payType = 0;
                deliveryInfoModel.extendInfoModel.payAmount = 0;
                copySendAddress(deliveryInfoModel.sendAddressModel, fvm.dispatchModel.selectEMSAddressModel);
                deliveryInfoModel.expressTime = fvm.dispatchModel.selectedDispatchDate;
                break;
        }
        fvm.dispatchModel.finalSendAddressModel = deliveryInfoModel.sendAddressModel;// 将最终配送地址存储到DispatchModel中
        // The encryption string is looked up by the local dispatch type, not the translated
        // service type.
        deliveryInfoModel.encryptionStr = fvm.dispatchImportContentModel.getEncryptionStr(fvm.dispatchModel.selectDispatchType);
        return deliveryInfoModel;
    }

    /**
     * Copies the seven address fields; recipient becomes receiver and canton name becomes zone
     * name.
     */
    private void copySendAddress(FlightBookingSendAddressModel sendAddressModel,
                                 CustomerAddressItemModel selectAddress) {
        sendAddressModel.receiver = selectAddress.recipient;
        sendAddressModel.mobilephone = selectAddress.mobilephone;
        sendAddressModel.provinceName = selectAddress.provinceName;
        sendAddressModel.cityName = selectAddress.cityName;
        sendAddressModel.zoneName = selectAddress.cantonName;
        sendAddressModel.address = selectAddress.address;
        sendAddressModel.postCode = selectAddress.postCode;
    }

    /*
    * 联系人信息
    * */
    public FlightContactInformationModel createContactInfoModel(FlightDetailBaseCacheBean bean) {
        // Contact name, phone, country code and its flag, and ID card number are copied from the
        // order view model without checks.
        FlightOrderViewModel fvm = bean.flightOrderViewModel;
        FlightContactInformationModel contactInfoModel = new FlightContactInformationModel();
        contactInfoModel.contactName = fvm.contactName;
        contactInfoModel.contactPhone = fvm.contactMobile;
        contactInfoModel.countryCode = fvm.countryCode;
        contactInfoModel.flag = fvm.countryCodeFlag;
        contactInfoModel.contactCardNumber = fvm.contactIDCard;
        return contactInfoModel;
    }

    /**
     * Returns one entry per shown invoice title, all with the same invoice type and an empty body,
     * only when invoices are needed and supported; it also flags the request, when one is given,
     * as needing an invoice. Otherwise the list is empty and the request is left alone.
     */
    public ArrayList<FlightInlandInvoiceInformationModel> createInvoiceList(FlightOrderCreateV2Request requestModel, FlightDetailBaseCacheBean sourceBean) {
        FlightOrderViewModel viewModel = sourceBean.flightOrderViewModel;

        ArrayList<FlightInlandInvoiceInformationModel> resultList = new ArrayList<FlightInlandInvoiceInformationModel>();

        // Both conditions must hold; a supported but unneeded invoice sends nothing.
        if (viewModel.dispatchModel.invoiceInfoViewModel.needCheckOrSendInvoiceInfo() && viewModel.dispatchModel.invoiceInfoViewModel.isSupportInvoice) {

            if (null != requestModel)
                requestModel.isNeedInvoice = true;

            // Each shown title becomes its own invoice entry with its title, tax number, title
            // type and ID.
            for (FlightInvoiceTitleViewModel titleViewModel : viewModel.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList()) {

                FlightInlandInvoiceInformationModel informationModel = new FlightInlandInvoiceInformationModel();
                informationModel.invoiceType = viewModel.dispatchModel.invoiceInfoViewModel.getCreateOrderInvoiceType();
                informationModel.title = titleViewModel.getInvoiceTitle();
                informationModel.body = "";
                informationModel.taxNo = titleViewModel.getInvoiceTaxNO();
                informationModel.invoiceTitleType = titleViewModel.getInvoiceTitleType();
                informationModel.invoiceId = titleViewModel.getInvoiceInfoID();
                resultList.add(informationModel);
            }
            LogUtil.d("FlightDispatch", "国内 createOrder request = " + viewModel.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList().toString());
        }
        return resultList;
    }

    /**
     * Confirm-page invoices always use the X product invoice type. Type 1 fills the personal title
     * and tax number with ID 0; type 2 fills the company title, ID and tax number; any other type
     * still adds an entry carrying only the invoice type.
     */
    private ArrayList<FlightInlandInvoiceInformationModel> createConfirmInvoiceList(FlightOrderCreateV2Request requestModel, FlightOrderViewModel viewModel, FlightOrderConfirmCacheBean sourceBean) {
        ArrayList<FlightInlandInvoiceInformationModel> resultList = new ArrayList<FlightInlandInvoiceInformationModel>();

        // Nothing is added and the request is not flagged when the confirm page needs no invoice.
        if (sourceBean.invoiceModel.isConfirmNeedInvoice) {

            requestModel.isNeedInvoice = true;


            FlightInlandInvoiceInformationModel informationModel = new FlightInlandInvoiceInformationModel();
            // The invoice type is fixed for every confirm-page entry.
            informationModel.invoiceType = FlightCreatOrderInvoiceTypeEnum.Xproduct;
            if (sourceBean.invoiceModel.confirmInvoiceType == 1) {
                informationModel.title = sourceBean.invoiceModel.personInvoiceTitle;
                informationModel.body = "";
                informationModel.invoiceId = 0;
                informationModel.invoiceTitleType = 1;//个人发票
                informationModel.taxNo = sourceBean.invoiceModel.personTaxNum;
            }

            if (sourceBean.invoiceModel.confirmInvoiceType == 2) {
                informationModel.title = sourceBean.invoiceModel.companyInvoiceTitle;
                informationModel.body = "";
                informationModel.invoiceId = sourceBean.invoiceModel.companyInvoiceTitleId;
                informationModel.invoiceTitleType = 2;//公司发票
                informationModel.taxNo = sourceBean.invoiceModel.companyTaxNum;
            }

            // At most one entry is ever returned.
            resultList.add(informationModel);
        }

        return resultList;
    }

    /**
     * Builds the promotions for a new order: the rebate coupon, the over-price promotion,
     * additional coupons, the policy's coupon and agreement promotions, waiting-ticket time limits
     * and upgrade class. Go beans send coupon, agreement and waiting entries; return beans send
     * only the go policy's coupons.
     */
    public ArrayList<FlightInlandPromotionSettingModel> createPromotionList(FlightDetailBaseCacheBean sourceBean) {

        ArrayList<FlightInlandPromotionSettingModel> resultList = new ArrayList<FlightInlandPromotionSettingModel>();
        // The rebate entry needs the coupon both used and usable; its amount is the used coupon
        // balance.
        if (sourceBean.flightOrderViewModel.flightCouponInfoModel.isUsedCoupon
                && sourceBean.flightOrderViewModel.flightCouponInfoModel.isCanUseCoupon) {

            FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
            settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.Rebate;
            settingModel.promotionNewType = 1;
            settingModel.amount = sourceBean.flightOrderViewModel.flightCouponInfoModel.usedCouponBalance;
            resultList.add(settingModel);
        }

        // The over-price promotion (type 26) is added only when both limits hold and the count
        // limit is 0. Its amount is the go over-price plus the return over-price, e.g. 30 + 20 =
        // 50.
        if (sourceBean.mIsOverPrice && sourceBean.mSatisfyPriceLimit && 0 == sourceBean.mSatisfyNumLimit) {
            FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
            settingModel.promotionNewType = 26;
            settingModel.amount.priceValue = sourceBean.mGoOverPrice.priceValue + sourceBean.mReturnOverPrice.priceValue;
            resultList.add(settingModel);
        }
        // Additional coupon entries are built by FlightCouponUtil from the same bean.
        resultList.addAll(FlightCouponUtil.getAdditionalCouponCreateOrderModel(sourceBean));

        // The policy-level promotions differ by bean type; other bean types add none of them.
        if (sourceBean instanceof FlightDetailGoCacheBean) {
            FlightDetailGoCacheBean bean = (FlightDetailGoCacheBean) sourceBean;
            if (bean != null && bean.flightDetailViewModel4Order != null && bean.flightDetailViewModel4Order.selectedGoPolicyModel != null && bean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPromotionList != null) {
                for (FlightInlandPromotionViewModel promotionViewModel : bean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPromotionList) {

                    // Coupon promotions are sent as type 6 with count 1.
                    if (promotionViewModel.promotionType == FlightInlandPromotionTypeEnum.Coupon.getValue()) {
                        FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
                        settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.Coupon;
                        settingModel.promotionNewType = 6;
                        settingModel.price = promotionViewModel.promotionPrice;
                        settingModel.count = 1;
                        resultList.add(settingModel);
                    }

                    // Agreement GRSL is sent only when the policy tag allows it. The count comes
                    // from the passengers and departure date, and the amount is price times count,
                    // e.g. 50 × 3 = 150.
                    if (bean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel.isAgreementGRSLPromotion && promotionViewModel.promotionType == FlightInlandPromotionTypeEnum.AgreementGRSL.getValue()) {
                        FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
                        settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.AgreementGRSL;
                        settingModel.promotionNewType = FlightInlandOrderPromotionTypeEnum.AgreementGRSL.getValue();
                        settingModel.price = promotionViewModel.promotionPrice;
                        settingModel.count = FlightCalculatePriceUtil.getBookingCountByPromotion(promotionViewModel, sourceBean.flightOrderViewModel.passengerListV2, sourceBean.departDate, sourceBean.isAddTemplate);
                        // The price value is widened to long before multiplying.
                        settingModel.amount = new PriceType((long) settingModel.price.priceValue * settingModel.count);
                        if (promotionViewModel.flightPromotionLimitViewModels != null && !promotionViewModel.flightPromotionLimitViewModels.isEmpty()) {
                            settingModel.extendInformation = promotionViewModel.flightPromotionLimitViewModels.get(0).extendInformation;
                        }
                        resultList.add(settingModel);
                    }

                }
            }

            // Waiting-ticket policies add type 7 with the chosen time limit.
            if (bean != null && bean.flightDetailViewModel4Order != null && bean.flightDetailViewModel4Order.selectedGoPolicyModel != null
                    && bean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel != null
                    && bean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel.isInWaiting) {
                FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
                settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.InWaiting;
                settingModel.promotionNewType = 7;
                settingModel.promotionTimeLimit = FlightUtil.getSelectRobTicketTime(bean.flightDetailViewModel4Order.selectedGoPolicyModel);
                resultList.add(settingModel);
            }
        } else if (sourceBean instanceof FlightDetailReturnCacheBean) {
            // For return beans only the go policy's coupon promotions are sent.
            FlightDetailReturnCacheBean bean = (FlightDetailReturnCacheBean) sourceBean;
            if (bean != null && bean.flightDetailViewModel4Order != null && bean.flightDetailViewModel4Order.selectedGoPolicyModel != null &&
                    bean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPromotionList != null) {
                for (FlightInlandPromotionViewModel promotionViewModel : bean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPromotionList) {

                    if (promotionViewModel.promotionType == FlightInlandPromotionTypeEnum.Coupon.getValue()) {
                        FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
                        settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.Coupon;
                        settingModel.promotionNewType = 6;
                        settingModel.price = promotionViewModel.promotionPrice;
                        settingModel.count = 1;
                        resultList.add(settingModel);
                    }
                }
            }
        }

        //UpdateClass
        if (sourceBean.isUpgradeClassMode && sourceBean.calculateTicketPriceModel.isUpgradeClassAvailable) {
            // Upgrade class adds one entry priced from the go upgrade model; the amount is unit
            // price times count, e.g. 200 × 2 = 400.
            FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
            settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.UpdateClass;
            settingModel.promotionNewType = FlightInlandOrderPromotionTypeEnum.UpdateClass.getValue();
            settingModel.price = sourceBean.calculateTicketPriceModel.upgradeClassViewModelForGo.getUpgradeClassPrice();
            settingModel.count = sourceBean.calculateTicketPriceModel.upgradeClassViewModelForGo.upgradeClassCount;
            settingModel.amount = new PriceType((long) settingModel.price.priceValue * settingModel.count);
            settingModel.extendInformation = sourceBean.calculateTicketPriceModel.upgradeClassViewModelForGo.extendInfor;
            resultList.add(settingModel);
        }

        return resultList;
    }


    /**
     * Selected additional coupons with an extension are sent as category 2, type 8, count 1. When
     * no coupon is selected, the X product util's promotions are used instead. Upgrade class and
     * agreement GRSL entries follow, built as in createPromotionList.
     */
    public ArrayList<FlightInlandPromotionSettingModel> createPromotionListForConfirm(FlightDetailBaseCacheBean sourceBean, FlightOrderConfirmCacheBean orderConfirmCacheBean) {

        ArrayList<FlightInlandPromotionSettingModel> resultList = new ArrayList<FlightInlandPromotionSettingModel>();

        // An empty or null selection falls to the X product promotions, never both.
        if (null != orderConfirmCacheBean.flightOrderCouponInfoModel.selectedCouponList && orderConfirmCacheBean.flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
            for (FlightAdditionalCouponViewModel couponViewModel : orderConfirmCacheBean.flightOrderCouponInfoModel.selectedCouponList) {
                if (null == couponViewModel || StringUtil.emptyOrNull(couponViewModel.extension)) {
                    continue;
                }
                FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
                settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.AdditionalCoupon;
                settingModel.promotionNewCategory = 2;
                settingModel.promotionNewType = 8;
                settingModel.price = couponViewModel.priceTypeAmount;
                settingModel.count = 1;
                settingModel.amount = new PriceType((long) settingModel.price.priceValue * settingModel.count);
                settingModel.extendInformation = couponViewModel.extension;
                resultList.add(settingModel);
            }

        } else {
            // The X product util holds promotions gathered on the confirm page.
            resultList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getPromotionModelList());
        }


        //UpdateClass
        if (sourceBean.isUpgradeClassMode && sourceBean.calculateTicketPriceModel.isUpgradeClassAvailable) {
            FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
            settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.UpdateClass;
            settingModel.promotionNewType = FlightInlandOrderPromotionTypeEnum.UpdateClass.getValue();
            settingModel.price = sourceBean.calculateTicketPriceModel.upgradeClassViewModelForGo.getUpgradeClassPrice();
            settingModel.count = sourceBean.calculateTicketPriceModel.upgradeClassViewModelForGo.upgradeClassCount;
            settingModel.amount = new PriceType((long) settingModel.price.priceValue * settingModel.count);
            settingModel.extendInformation = sourceBean.calculateTicketPriceModel.upgradeClassViewModelForGo.extendInfor;
            resultList.add(settingModel);
        }
        // GRSL is read from the go policy on the bean's flightDetailViewModel4Order; a null result
        // skips the entry.
        FlightInlandPromotionViewModel promotionViewModel = sourceBean.flightDetailViewModel4Order.selectedGoPolicyModel.getPromotionViewModel(FlightInlandPromotionTypeEnum.AgreementGRSL);
        if (sourceBean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel.isAgreementGRSLPromotion && promotionViewModel != null) {
            FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
            settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.AgreementGRSL;
            settingModel.promotionNewType = FlightInlandOrderPromotionTypeEnum.AgreementGRSL.getValue();
            settingModel.price = promotionViewModel.promotionPrice;
            settingModel.count = FlightCalculatePriceUtil.getBookingCountByPromotion(promotionViewModel, sourceBean.flightOrderViewModel.passengerListV2, sourceBean.departDate, sourceBean.isAddTemplate);
            settingModel.amount = new PriceType((long) settingModel.price.priceValue * settingModel.count);
            if (promotionViewModel.flightPromotionLimitViewModels != null && !promotionViewModel.flightPromotionLimitViewModels.isEmpty()) {
                settingModel.extendInformation = promotionViewModel.flightPromotionLimitViewModels.get(0).extendInformation;
            }
            resultList.add(settingModel);
        }
        return resultList;
    }

    /**
     * A go bean sends segment 1 with the train ticket price; a return bean sends segments 1 and 2
     * without a train price.
     */
    private ArrayList<InlandFlightCreatePriceDetailInformationModel> createPriceDetailList(FlightDetailBaseCacheBean sourceBean) {
        ArrayList<InlandFlightCreatePriceDetailInformationModel> resultList = new ArrayList<InlandFlightCreatePriceDetailInformationModel>();

        // Other bean types return an empty list.
        if (sourceBean instanceof FlightDetailGoCacheBean) {
            addPriceDetailModels(resultList, ((FlightDetailGoCacheBean) sourceBean).flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel,
                    sourceBean.flightOrderViewModel.salePolicyModel, 1, sourceBean.trainTicketPrice);
        } else if (sourceBean instanceof FlightDetailReturnCacheBean) {
            FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) sourceBean;
            addPriceDetailModels(resultList, returnCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel,
                    sourceBean.flightOrderViewModel.salePolicyModel, 1, null);
            addPriceDetailModels(resultList, returnCacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel.flightPolicyPriceModel,
                    sourceBean.flightOrderViewModel.salePolicyModel, 2, null);
        }
        return resultList;


    }

    /**
     * Entry order: adult change-class (flag 1) when children may buy it, then adult, baby and
     * child, each only when that passenger type applies. For example, adults and children with
     * change-class allowed give three entries: change-class, adult, child.
     */
    private void addPriceDetailModels(ArrayList<InlandFlightCreatePriceDetailInformationModel> resultList, FlightPolicyPriceInfoViewModel priceModel, FlightSalePolicyViewModel salePolicyModel, int segmentNo, PriceType trainPrice) {
        // Change-class is nested under adult, so it is never sent without the adult entry.
        if (salePolicyModel.isApplyAdult) {
            if (salePolicyModel.isChildCanBuyChangeClassTicket()) {
                InlandFlightCreatePriceDetailInformationModel changeClassInfoModel = createPriceDetailModel(BasicPassengerTypeEnum.Adult, segmentNo, priceModel.childChangeClassPriceModel, trainPrice);
                changeClassInfoModel.flag = 1;
                resultList.add(changeClassInfoModel);
            }

            resultList.add(createPriceDetailModel(BasicPassengerTypeEnum.Adult, segmentNo, priceModel.adultPriceModel, trainPrice));
        }

        // Baby is added before child, whatever the order of the passengers.
        if (salePolicyModel.isApplyBaby) {
            resultList.add(createPriceDetailModel(BasicPassengerTypeEnum.Baby, segmentNo, priceModel.babyPriceModel, trainPrice));
        }

        if (salePolicyModel.isApplyChild) {
            resultList.add(createPriceDetailModel(BasicPassengerTypeEnum.Child, segmentNo, priceModel.childPriceModel, trainPrice));
        }
    }

    /**
     * Copies the ticket, fuel, tax, child and baby fees and service charge from one price view
     * model.
     */
    private InlandFlightCreatePriceDetailInformationModel createPriceDetailModel(BasicPassengerTypeEnum ticketType, int segmentNo, FlightPriceViewModel sourceModel, PriceType trainPrice) {
        InlandFlightCreatePriceDetailInformationModel resultModel = new InlandFlightCreatePriceDetailInformationModel();

        resultModel.segmentNo = segmentNo;
        resultModel.ticketType = ticketType;
        resultModel.price = sourceModel.ticketPrice;
        resultModel.fuelCharge = sourceModel.fuelChargePrice;
        resultModel.tax = sourceModel.taxPrice;
        resultModel.applyBabyOilFee = sourceModel.applyBabyOilFee;
        resultModel.applyBabyTax = sourceModel.applyBabyTax;
        resultModel.applyChildOilFee = sourceModel.applyChildOilFee;
        resultModel.applyChildTax = sourceModel.applyChildTax;
        resultModel.flag = 0;
        resultModel.serviceCharge = sourceModel.serviceCharge;

        // The train price is set only when given, so the model keeps its default otherwise.
        if (null != trainPrice)
            resultModel.trainPrice = trainPrice;
        return resultModel;
    }

    /**
     * One entry with segment 0 carries the product and policy for the whole order.
     */
    private ArrayList<FlightSegmentSettingModel> createSegmentSettingList(FlightDetailBaseCacheBean sourceBean) {

        ArrayList<FlightSegmentSettingModel> resultList = new ArrayList<FlightSegmentSettingModel>();

        FlightSegmentSettingModel settingModel = new FlightSegmentSettingModel();
        settingModel.segmentNo = 0;
        settingModel.productID = sourceBean.flightOrderViewModel.productID;
        settingModel.policyID = sourceBean.flightOrderViewModel.policyID;
        resultList.add(settingModel);

        return resultList;
    }

    /**
     * Operate types 0 and 4 send order ID 0; type 3 reuses the main order ID from the validity
     * model when present, else 0; other types leave the default. Unknown trip types leave tripType
     * at its default.
     */
    private FlightOrderCreateInformationModel createOrderInformation(FlightDetailBaseCacheBean sourceBean, PriceType payPrice) {
        FlightOrderCreateInformationModel informationModel = new FlightOrderCreateInformationModel();

        switch (sourceBean.tripType) {
            case OW:
                informationModel.tripType = FlightTripTypeEnum.OW;
                break;

            case RT:
                informationModel.tripType = FlightTripTypeEnum.RT;
                break;

            case MT:
                informationModel.tripType = FlightTripTypeEnum.MT;
                break;

            default:
                break;
        }

        //请求订单号
        switch (sourceBean.mOperateType) {

            // Type 0 is what the detail search sets, so a fresh order always starts with ID 0.
            case 0:
                informationModel.orderID = 0;
                break;

            case 3:
                // This read happens before buildCreateOrderRequest clears the validity model.
                if (sourceBean.getOrderValidityVerifyModel() != null) {
                    informationModel.orderID = sourceBean.getOrderValidityVerifyModel().getMainOrderID();
                } else {
                    informationModel.orderID = 0;
                }
                break;

            case 4:
                informationModel.orderID = 0;
                break;

            default:
                break;
        }

        // Anonymous is true for a non-member login.
        informationModel.isAnonymous = CtripLoginManager.isNonMemberLogin();
        informationModel.checkNo = sourceBean.flightOrderViewModel.checkNo;
        informationModel.price = payPrice;

        return informationModel;
    }

    /**
     * Like createOrderInformation, but the order ID comes from the last create result. The price
     * adds either the X product amount or the car product total to the stored pay price, e.g. 1000
     * + 80 = 1080.
     */
    private FlightOrderCreateInformationModel createConfirmOrderInformation(FlightDetailBaseCacheBean sourceBean, FlightOrderConfirmCacheBean orderConfirmCacheBean, boolean isXproductCountPrice) {
        FlightOrderCreateInformationModel informationModel = new FlightOrderCreateInformationModel();

        switch (sourceBean.tripType) {
            case OW:
                informationModel.tripType = FlightTripTypeEnum.OW;
                break;

            case RT:
                informationModel.tripType = FlightTripTypeEnum.RT;
                break;

            case MT:
                informationModel.tripType = FlightTripTypeEnum.MT;
                break;

            default:
                break;
        }

        // The main order ID from the create result identifies the order being modified.
        informationModel.orderID = sourceBean.flightOrderResultInfoModel.mainOrderID;
        informationModel.isAnonymous = CtripLoginManager.isNonMemberLogin();
        informationModel.checkNo = sourceBean.flightOrderViewModel.checkNo;

        // The flag passed in is the same isSendOrderCreateInfo that decides bit 1024.
        if (isXproductCountPrice) {
            informationModel.price = new PriceType(sourceBean.payPrice.priceValue + orderConfirmCacheBean.mXProductAmount.longValue());
        } else {
            informationModel.price = new PriceType(sourceBean.payPrice.priceValue + orderConfirmCacheBean.useCarGroupViewModel.getProductTotalPrice());
        }
        return informationModel;
    }

    /**
     * The result model depends only on the name; the bean is not read.
     */
    private SenderResultModel buildResultModel(String jsonStr, FlightDetailBaseCacheBean sourceBean) {
        return createSenderResult(jsonStr);
    }

    /**
     * Linear search over the enum values; an unmatched integer gives NULL.
     */
    public BasicCardTypeEnum getCardTypeEnumWithInteger(int integer) {
        Object[] values = BasicCardTypeEnum.values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            BasicCardTypeEnum sex = (BasicCardTypeEnum) values[i];
            if (sex.getValue() == integer) {
                return sex;
            }
        }
        return BasicCardTypeEnum.NULL;
    }
    /**
     * 获取乘机人数
     */
    public static int getPassengerCount(ArrayList<CtripPassengerModel> ctripPassengerModels, OrderInfoViewModel orderInfoViewModel, boolean isUseNewTicketType) {
        // Counts passengers per flightTicketType: 0, 1, 2 and 4 go to slots 0 to 3, and other
        // types are ignored. Adult orders use slot 3 (type 4) when isUseNewTicketType is set,
        // otherwise slot 0; child and baby orders use slots 1 and 2; any other order type uses
        // slot 0. Example: types 0, 0, 4 with a primary adult order give 1, a non-primary one
        // gives 2.
        int[] ticketTypes = new int[]{0, 0, 0, 0};
        for (CtripPassengerModel ctripPassengerModel : ctripPassengerModels) {
            switch (ctripPassengerModel.passengerExtendModel.flightTicketType) {
                case 0:
                    ticketTypes[0] += 1;
                    break;
                case 1:
                    ticketTypes[1] += 1;
                    break;
                case 2:
                    ticketTypes[2] += 1;
                    break;
                case 4:
                    ticketTypes[3] += 1;
                    break;
                default:
                    break;
            }
        }
        int returnCount;
        // orderType must not be null, since the switch reads it directly.
        switch (orderInfoViewModel.orderType) {
            case Adult:
                if (isUseNewTicketType) {
                    returnCount = ticketTypes[3];
                } else {
                    returnCount = ticketTypes[0];
                }
                break;
            case Child:
                returnCount = ticketTypes[1];
                break;
            case Baby:
                returnCount = ticketTypes[2];
                break;
            default:
                returnCount = ticketTypes[0];
                break;
        }
        return returnCount;
    }

    /**
     * 获取乘客类型描述
     */
    public static String getPersonTicketTypeDesc(BasicPassengerTypeEnum passengerTypeEnum, int tripIndex, TripTypeEnum tripType, boolean isUseTrip, boolean isUseChild) {
        // Labels an order. One-way trips in itinerary mode use the leg label for leg 1 or 2
        // instead of the passenger label; any other case uses getOrderTypeName. isUseChild, fed
        // with the primary-order flag, turns an adult order into the child label.
        String returnValue;
        // Round trips never use leg labels, even in itinerary mode.
        if (tripType == TripTypeEnum.OW) {
            returnValue = getOrderTypeName(passengerTypeEnum, isUseChild);
            if (isUseTrip) {
                if (tripIndex == 1) {
                    returnValue = "第1程";
                } else if (tripIndex == 2) {
                    returnValue = "第2程";
                }
            }
        } else {
            returnValue = getOrderTypeName(passengerTypeEnum, isUseChild);
        }

        return returnValue;
    }

    public static String getOrderTypeName(BasicPassengerTypeEnum passengerTypeEnum, boolean isUseChild) {
        String returnValue;
        // isUseChild turns an adult order into the child label; types other than adult, child and
        // baby get the generic order label.
        switch (passengerTypeEnum) {
            case Adult:
                returnValue = isUseChild ? "儿童" : "成人";
                break;
            case Child:
                returnValue = "儿童";
                break;
            case Baby:
                returnValue = "婴儿";
                break;
            default:
                returnValue = "订单";
                break;
        }
        return returnValue;
    }

    /**
     * 国内下单页航班段列表 实体转换
     *
     * @param detailInformationModel 单程航班实体
     */
    public static ArrayList<FlightSegmentTransitionViewModel> getFlightSegmentListWithSelectFlight(FlightInlandItemInformationModel detailInformationModel) {
        // Builds one display entry for the first flight and, for a non-direct flight, a second
        // from the fields ending in Second. A null model gives an empty list.
        ArrayList<FlightSegmentTransitionViewModel> returnVaule;
        if (detailInformationModel == null) {
            returnVaule = new ArrayList<FlightSegmentTransitionViewModel>();
        } else {
            returnVaule = new ArrayList<FlightSegmentTransitionViewModel>();
            FlightSegmentTransitionViewModel firstTransitionViewModel = new FlightSegmentTransitionViewModel();
            firstTransitionViewModel.flightNo = detailInformationModel.flightNo;
            firstTransitionViewModel.airlineName4Display = detailInformationModel.airlineName;
            firstTransitionViewModel.departureAirport4Display = detailInformationModel.departCityModel.airportShortName;
            firstTransitionViewModel.arrivalAirport4Display = detailInformationModel.arriveCityModel.airportShortName;
            firstTransitionViewModel.departureTerminal4Display = detailInformationModel.departAirportBuildingCode;
            firstTransitionViewModel.arrivalTerminal4Display = detailInformationModel.arriveAirportBuildingCode;
            firstTransitionViewModel.departureDate4Display = FlightCommUtil.getMMDDFromDateString(detailInformationModel.departTime);
            firstTransitionViewModel.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(detailInformationModel.arriveTime);

            firstTransitionViewModel.departureTime4Display = DateUtil.getTimeStrFromDateString(detailInformationModel.departTime);
            firstTransitionViewModel.arrivalTime4Display = DateUtil.getTimeStrFromDateString(detailInformationModel.arriveTime);

            firstTransitionViewModel.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailInformationModel.departTime));
            firstTransitionViewModel.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailInformationModel.arriveTime));

            returnVaule.add(firstTransitionViewModel);


            // A direct flight yields one entry.
            if (!detailInformationModel.isDirectFlight) {
                FlightSegmentTransitionViewModel secondViewModel = new FlightSegmentTransitionViewModel();

                secondViewModel.flightNo = detailInformationModel.flightNoSecond;
                secondViewModel.airlineName4Display = detailInformationModel.airlineNameSecond;

                // Second-leg airports are only set when the second city model exists and has a
                // short name; otherwise they keep their defaults.
                if (detailInformationModel.departCityModelSecond != null
                        && !StringUtil.emptyOrNull(detailInformationModel.departCityModelSecond.airportShortName)) {
                    secondViewModel.departureAirport4Display = detailInformationModel.departCityModelSecond.airportShortName;
                }
                if (detailInformationModel.arriveCityModelSecond != null
                        && !StringUtil.emptyOrNull(detailInformationModel.arriveCityModelSecond.airportShortName)) {
                    secondViewModel.arrivalAirport4Display = detailInformationModel.arriveCityModelSecond.airportShortName;
                }

                secondViewModel.departureTerminal4Display = detailInformationModel.departAirportBuildingCodeSecond;
                secondViewModel.arrivalTerminal4Display = detailInformationModel.arriveAirportBuildingCodeSecond;

                secondViewModel.departureDate4Display = FlightCommUtil.getMMDDFromDateString(detailInformationModel.departTimeSecond);
                secondViewModel.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(detailInformationModel.arriveTimeSecond);

                secondViewModel.departureTime4Display = DateUtil.getTimeStrFromDateString(detailInformationModel.departTimeSecond);
                secondViewModel.arrivalTime4Display = DateUtil.getTimeStrFromDateString(detailInformationModel.arriveTimeSecond);

                secondViewModel.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailInformationModel.departTimeSecond));
                secondViewModel.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailInformationModel.arriveTimeSecond));
                returnVaule.add(secondViewModel);
            }


        }

        return returnVaule;
    }

    /**
     * 国内下单页航班段列表 实体转换
     *
     * @param detailInformationModel 去程航班实体
     */
    public static ArrayList<FlightSegmentTransitionViewModel> getFlightSegmentListWithSelectFlightForGo(FlightInlandItemInformationModel detailInformationModel) {
        // Like the plain version but also copies city names and codes, airport codes, raw times,
        // time ranges, delay and stop state, and carrier info. A non-direct flight must carry both
        // second city models, since they are read without null checks here.
        ArrayList<FlightSegmentTransitionViewModel> returnVaule;
        if (detailInformationModel == null) {
            returnVaule = new ArrayList<FlightSegmentTransitionViewModel>();
        } else {
            returnVaule = new ArrayList<FlightSegmentTransitionViewModel>();
            FlightSegmentTransitionViewModel firstTransitionViewModel = new FlightSegmentTransitionViewModel();
            firstTransitionViewModel.departCityCode = detailInformationModel.departCityModel.cityCode;
            firstTransitionViewModel.departCityName = detailInformationModel.departCityModel.cityName;
            firstTransitionViewModel.arriveCityCode = detailInformationModel.arriveCityModel.cityCode;
            firstTransitionViewModel.arriveCityName = detailInformationModel.arriveCityModel.cityName;
            firstTransitionViewModel.departureAirport4Display = detailInformationModel.departCityModel.airportShortName;
            firstTransitionViewModel.arrivalAirport4Display = detailInformationModel.arriveCityModel.airportShortName;
            firstTransitionViewModel.departureAirportCode = detailInformationModel.departAirportCode;
            firstTransitionViewModel.arrivalAirportCode = detailInformationModel.arriveAirportCode;
            firstTransitionViewModel.departDateTime = detailInformationModel.departTime;
            firstTransitionViewModel.arriveDateTime = detailInformationModel.arriveTime;
            firstTransitionViewModel.departureTerminal4Display = detailInformationModel.departAirportBuildingCode;
            firstTransitionViewModel.arrivalTerminal4Display = detailInformationModel.arriveAirportBuildingCode;
            firstTransitionViewModel.departureDate4Display = FlightCommUtil.getMMDDFromDateString(detailInformationModel.departTime);
            firstTransitionViewModel.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(detailInformationModel.arriveTime);

            firstTransitionViewModel.departureTime4Display = DateUtil.getTimeStrFromDateString(detailInformationModel.departTime);
            firstTransitionViewModel.arrivalTime4Display = DateUtil.getTimeStrFromDateString(detailInformationModel.arriveTime);

            firstTransitionViewModel.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailInformationModel.departTime));
            firstTransitionViewModel.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailInformationModel.arriveTime));

            firstTransitionViewModel.hxDepartTimeRange = detailInformationModel.hxDepartTimeRange;
            firstTransitionViewModel.hxArriveTimeRange = detailInformationModel.hxArriveTimeRange;

            firstTransitionViewModel.flightNo = detailInformationModel.flightNo;
            firstTransitionViewModel.airlineName4Display = detailInformationModel.airlineShortName;

            // flightStatus 1 marks a delay; any other value does not.
            firstTransitionViewModel.isDelayStatus = detailInformationModel.flightStatus == 1;
            // Any stop city makes the leg a stop flight.
            firstTransitionViewModel.isStop = detailInformationModel.flightStopCityItemList.size() > 0;
            // Only the first stop city is shown; the loop breaks after one entry.
            for (FlightStopCityItemV3Model flightStopCityItemModel : detailInformationModel.flightStopCityItemList) {
                firstTransitionViewModel.stopInfo4Display = flightStopCityItemModel.cityName;
                break;
            }

            firstTransitionViewModel.airlineCode = detailInformationModel.airlineCode;
            firstTransitionViewModel.airlineLogoUrl = detailInformationModel.airlineLogoUrl;
            firstTransitionViewModel.isShared = detailInformationModel.isShared;
            firstTransitionViewModel.carrierFlightNo = detailInformationModel.carrierFlightNo;
            firstTransitionViewModel.carrierAirlineShortName = detailInformationModel.carrierAirlineShortName;
            firstTransitionViewModel.carrierAirlineLogoUrl = detailInformationModel.carrierAirlineLogoUrl;

            returnVaule.add(firstTransitionViewModel);


            // The second leg copies the same fields from the Second set.
            if (!detailInformationModel.isDirectFlight) {
                FlightSegmentTransitionViewModel secondViewModel = new FlightSegmentTransitionViewModel();
                secondViewModel.departCityCode = detailInformationModel.departCityModelSecond.cityCode;
                secondViewModel.arriveCityCode = detailInformationModel.arriveCityModelSecond.cityCode;
                secondViewModel.departureAirport4Display = detailInformationModel.departCityModelSecond.airportShortName;
                secondViewModel.arrivalAirport4Display = detailInformationModel.arriveCityModelSecond.airportShortName;
                secondViewModel.departureAirportCode = detailInformationModel.departAirportCodeSecond;
                secondViewModel.arrivalAirportCode = detailInformationModel.arriveAirportCodeSecond;
                secondViewModel.departDateTime = detailInformationModel.departTimeSecond;
                secondViewModel.arriveDateTime = detailInformationModel.arriveTimeSecond;
                secondViewModel.departureTerminal4Display = detailInformationModel.departAirportBuildingCodeSecond;
                secondViewModel.arrivalTerminal4Display = detailInformationModel.arriveAirportBuildingCodeSecond;
                secondViewModel.departureDate4Display = FlightCommUtil.getMMDDFromDateString(detailInformationModel.departTimeSecond);
                secondViewModel.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(detailInformationModel.arriveTimeSecond);

                secondViewModel.departureTime4Display = DateUtil.getTimeStrFromDateString(detailInformationModel.departTimeSecond);
                secondViewModel.arrivalTime4Display = DateUtil.getTimeStrFromDateString(detailInformationModel.arriveTimeSecond);

                secondViewModel.departureWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailInformationModel.departTimeSecond));
                secondViewModel.arrivalWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailInformationModel.arriveTimeSecond));

                secondViewModel.hxDepartTimeRange = detailInformationModel.hxDepartTimeRangeSecond;
                secondViewModel.hxArriveTimeRange = detailInformationModel.hxArriveTimeRangeSecond;

                secondViewModel.flightNo = detailInformationModel.flightNoSecond;
                secondViewModel.airlineName4Display = detailInformationModel.airlineShortNameSecond;
                secondViewModel.isDelayStatus = detailInformationModel.flightStatusSecond == 1;

                secondViewModel.isStop = detailInformationModel.flightStopCityItemListSecond.size() > 0;
                for (FlightStopCityItemV3Model flightStopCityItemModel : detailInformationModel.flightStopCityItemListSecond) {
                    secondViewModel.stopInfo4Display = flightStopCityItemModel.cityName;
                    break;
                }

                secondViewModel.airlineCode = detailInformationModel.airlineCodeSecond;
                secondViewModel.airlineLogoUrl = detailInformationModel.airlineLogoUrlSecond;
                secondViewModel.isShared = detailInformationModel.isSecondShared;
                secondViewModel.carrierFlightNo = detailInformationModel.carrierFlightNoSecond;
                secondViewModel.carrierAirlineShortName = detailInformationModel.carrierAirlineShortNameSecond;
                secondViewModel.carrierAirlineLogoUrl = detailInformationModel.carrierAirlineLogoUrlSecond;
                returnVaule.add(secondViewModel);
            }


        }

        return returnVaule;
    }

    /**
     * 国内下单页航班段列表 实体转换
     *
     * @param detailInformationModels 去程联程航班实体组
     */
    public static ArrayList<FlightSegmentTransitionViewModel> getFlightSegmentListWithSelectFlightForGo(List<FlightInlandItemInformationModel> detailInformationModels) {
        ArrayList<FlightSegmentTransitionViewModel> returnVaule;
        if (detailInformationModels == null || detailInformationModels.isEmpty()) {
            returnVaule = new ArrayList<FlightSegmentTransitionViewModel>();
        } else {
            returnVaule = new ArrayList<FlightSegmentTransitionViewModel>();
            for (FlightInlandItemInformationModel detailModel : detailInformationModels) {
            }

        }

        return returnVaule;
    }

    /**
     * 获取是否是重复订单
     *
     * @param cacheBean
     */
    public SenderResultModel sendCheckRepeatOrder(final FlightDetailBaseCacheBean cacheBean) {
        // Asks the service whether the order repeats an existing one. It sends every outbound
        // segment, and return segments for round trips, each priced at that leg's adult ticket
        // price, plus all passengers, stored totals, the last hash token, the product ID and
        // non-empty policy IDs. The reply replaces repeatInfoModel, whose cancel IDs
        // buildCreateOrderRequest then sends as duplicates.
        SenderResultModel t = createSenderResult("sendCheckRepeatOrder");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getSendRequestStartTime("13001201"));
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        // Start time for the elapsed-time log in both callback paths.
        final long startTime = System.currentTimeMillis();
        FlightRepeatOrderCheckRequest requestBean = new FlightRepeatOrderCheckRequest();

        // Skipped when the order view has no outbound segments, leaving only passengers and
        // extends.
        if (cacheBean.flightDetailViewModel4Order.flightSegmentListForGo != null && !cacheBean.flightDetailViewModel4Order.flightSegmentListForGo.isEmpty()) {
            // Each segment uses the go policy's adult ticket price. Class grade and sub-class come
            // from the policy's grade entry at the same index i and stay unset when none exists.
            for (int i = 0; i < cacheBean.flightDetailViewModel4Order.flightSegmentListForGo.size(); i++) {
                FlightSegmentBaseViewModel flightSegmentBaseViewModel = cacheBean.flightDetailViewModel4Order.flightSegmentListForGo.get(i);
                FlightPublicRepeatCheckInformationModel flightPublicRepeatCheckInformationModel = new FlightPublicRepeatCheckInformationModel();
                flightPublicRepeatCheckInformationModel.segmentNo = flightSegmentBaseViewModel.segmentNo;
                flightPublicRepeatCheckInformationModel.flightNo = flightSegmentBaseViewModel.flightNo;
                flightPublicRepeatCheckInformationModel.flightIndex = flightSegmentBaseViewModel.flightIndex;
                flightPublicRepeatCheckInformationModel.departCityCode = flightSegmentBaseViewModel.departCityCode;
                flightPublicRepeatCheckInformationModel.departCityID = flightSegmentBaseViewModel.departCityId;
                flightPublicRepeatCheckInformationModel.departDate = flightSegmentBaseViewModel.departDateTime;
                flightPublicRepeatCheckInformationModel.arriveDate = flightSegmentBaseViewModel.arriveDateTime;
                // 这里的默认价格，传去程使用的政策的成人票的价格就好，
                flightPublicRepeatCheckInformationModel.price = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice;

                // Index i links the segment to the grade entry in the same position.
                FlightInlandGradeDetailInformationModel flightInlandGradeDetailInformationModel = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.getInlandGradeDetailInformationModel(i);

                if (flightInlandGradeDetailInformationModel != null) {
                    flightPublicRepeatCheckInformationModel.classGrade = flightInlandGradeDetailInformationModel.classGrade;
                    flightPublicRepeatCheckInformationModel.subClass = flightInlandGradeDetailInformationModel.subClass;
                }
                requestBean.flightInfoList.add(flightPublicRepeatCheckInformationModel);
            }
        }
        // Return segments are added only for round trips.
        if (cacheBean.tripType == TripTypeEnum.RT && cacheBean.flightDetailViewModel4Order.flightSegmentListForReturn != null && !cacheBean.flightDetailViewModel4Order.flightSegmentListForReturn.isEmpty()) {
            for (int i = 0; i < cacheBean.flightDetailViewModel4Order.flightSegmentListForReturn.size(); i++) {
                FlightSegmentBaseViewModel flightSegmentBaseViewModel = cacheBean.flightDetailViewModel4Order.flightSegmentListForReturn.get(i);
                FlightPublicRepeatCheckInformationModel flightPublicRepeatCheckInformationModel = new FlightPublicRepeatCheckInformationModel();
                flightPublicRepeatCheckInformationModel.segmentNo = flightSegmentBaseViewModel.segmentNo;
                flightPublicRepeatCheckInformationModel.flightNo = flightSegmentBaseViewModel.flightNo;
                flightPublicRepeatCheckInformationModel.flightIndex = flightSegmentBaseViewModel.flightIndex;
                flightPublicRepeatCheckInformationModel.departCityCode = flightSegmentBaseViewModel.departCityCode;
                flightPublicRepeatCheckInformationModel.departCityID = flightSegmentBaseViewModel.departCityId;
                flightPublicRepeatCheckInformationModel.departDate = flightSegmentBaseViewModel.departDateTime;
                flightPublicRepeatCheckInformationModel.arriveDate = flightSegmentBaseViewModel.arriveDateTime;
                // 这里的默认价格，传返程使用的政策的成人票的价格
                flightPublicRepeatCheckInformationModel.price = cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice;

                FlightInlandGradeDetailInformationModel flightInlandGradeDetailInformationModel = cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel.getInlandGradeDetailInformationModel(i);

                if (flightInlandGradeDetailInformationModel != null) {
                    flightPublicRepeatCheckInformationModel.classGrade = flightInlandGradeDetailInformationModel.classGrade;
                    flightPublicRepeatCheckInformationModel.subClass = flightInlandGradeDetailInformationModel.subClass;
                }
                requestBean.flightInfoList.add(flightPublicRepeatCheckInformationModel);
            }
        }

        // Each passenger sends ID, display name and ID card; the name here is not upper-cased.
        for (CtripPassengerModel ctripPassengerModel : cacheBean.flightOrderViewModel.passengerListV2) {
            FlightRepeatCheckPassengerInformationModel flightRepeatCheckPassengerInformationModel = new FlightRepeatCheckPassengerInformationModel();
            flightRepeatCheckPassengerInformationModel.passengerID = ctripPassengerModel.inforID;
            flightRepeatCheckPassengerInformationModel.passengerName = FlightUtil.getInlandDispalyName(ctripPassengerModel);
            flightRepeatCheckPassengerInformationModel.cardEType = getCardTypeEnumWithInteger(ctripPassengerModel.idCardChildModel.iDCardType);
            flightRepeatCheckPassengerInformationModel.cardNumber = ctripPassengerModel.idCardChildModel.iDCardNo;
            requestBean.passengerInfoList.add(flightRepeatCheckPassengerInformationModel);
        }

        // Totals come from the amounts stored on the previous repeat model; flight type 1 is
        // fixed.
        requestBean.totalTicketPrice.priceValue = cacheBean.repeatInfoModel.totalTicketAmount;
        requestBean.totalPrice.priceValue = cacheBean.repeatInfoModel.orderAmount;
        // Flight type is fixed at 1 for this check.
        requestBean.flightType = 1;


        requestBean.hashToken = cacheBean.repeatInfoModel.hashToken;
        // 先带上上一次的hashToken，再清空
        cacheBean.repeatInfoModel.hashToken = "";

        // 需要传入产品号
        FlightRepeatOrderExtendInformationModel productIDExtendInformationModel = new FlightRepeatOrderExtendInformationModel();
        // Extend type 1 carries the product ID; type 2 carries each non-empty policy ID, go first
        // then return.
        productIDExtendInformationModel.extendType = 1;
        productIDExtendInformationModel.content = cacheBean.flightOrderViewModel.productID;
        requestBean.extendList.add(productIDExtendInformationModel);

        // 需要传入去程政策
        FlightPolicyInfoViewModel flightPolicyInfoViewModel = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel;
        // An empty or missing policy ID is skipped rather than sent empty.
        if (flightPolicyInfoViewModel != null && !StringUtil.emptyOrNull(flightPolicyInfoViewModel.policyId)) {
            FlightRepeatOrderExtendInformationModel policyExtendInformationModel = new FlightRepeatOrderExtendInformationModel();
            policyExtendInformationModel.extendType = 2;
            policyExtendInformationModel.content = flightPolicyInfoViewModel.policyId;
            requestBean.extendList.add(policyExtendInformationModel);
        }

        // 需要传入返程政策
        flightPolicyInfoViewModel = cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel;
        if (flightPolicyInfoViewModel != null && !StringUtil.emptyOrNull(flightPolicyInfoViewModel.policyId)) {
            FlightRepeatOrderExtendInformationModel policyExtendInformationModel = new FlightRepeatOrderExtendInformationModel();
            policyExtendInformationModel.extendType = 2;
            policyExtendInformationModel.content = flightPolicyInfoViewModel.policyId;
            requestBean.extendList.add(policyExtendInformationModel);
        }


        entity.setRequestBean(requestBean);
        // The callback replaces the repeat model on success and only logs on failure.
        SenderCallBack callBack = new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask senderTask, int hostindex) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getServiceSuccessCallBackStartTime("13001201"));
                FlightActionLogUtil.logTraceForModelToJson(false, true, System.currentTimeMillis() - startTime, "13001201");
                FlightRepeatOrderCheckResponse repeatOrderCheckResponse = (FlightRepeatOrderCheckResponse) senderTask.getResponseEntityArr()[hostindex].getResponseBean();
                // The repeat model is replaced, not merged, so its cancel IDs and hash token come
                // only from this reply.
                cacheBean.repeatInfoModel = new FlightRepeatOrderViewModel();
                cacheBean.repeatInfoModel.setViewModelFromService(repeatOrderCheckResponse);
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getFillViewmodelFinishStartTime("13001201"));
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int hostindex) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getServiceFailedCallBackStartTime("13001201"));
                FlightActionLogUtil.logTraceForModelToJson(false, false, System.currentTimeMillis() - startTime, "13001201");
                BusinessResponseEntity businessResponseEntity = senderTask.getResponseEntityArr()[hostindex];
                if (businessResponseEntity != null) {
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                            FlightLogTraceUtil.getErrorCodeFromServer("13001201"), businessResponseEntity.errorCodeFromServer.getValue() + "");
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                            FlightLogTraceUtil.getErrorCodeByException("13001201"), businessResponseEntity.getErrorCode() + "");
                }
                return false;
            }
        };
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getBuildRequestFinishTime("13001201"));
        // Encoding is chosen by the fixed repeat-check service code.
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf("13001201"));
        senderService(t, callBack, new BusinessRequestEntity[]{entity});
        return t;
    }

    /**
     * 描述:根据乘机人性别类型Integer获取枚举类型
     */
    public BasicGenderTypeEnum getGenderTypeEnum(int genderType) {

        // Linear search over the enum values; an unmatched value gives UnKnown.
        BasicGenderTypeEnum[] basicGenderTypeEnumArr = BasicGenderTypeEnum
                .values();
        int length = basicGenderTypeEnumArr.length;

        for (int i = 0; i < length; i++) {
            BasicGenderTypeEnum basicGenderTypeEnum = basicGenderTypeEnumArr[i];
            if (basicGenderTypeEnum.getValue() == genderType) {
                return basicGenderTypeEnum;
            }
        }

        return BasicGenderTypeEnum.UnKnown;
    }

    /**
     * 描述:新增乘客
     */
    public SenderResultModel sendAddPersonList(
            final ArrayList<CtripPassengerModel> addPersonList) {

        // 1.创建SenderResult
        final SenderResultModel senderResult = this
                .createSenderResult("sendAddPersonList");

        // Adds the given passengers to the user's saved list and, on success, fetches the
        // passenger list again from whichever manager the session uses. Failure only writes trace
        // entries.
        FlightLogTracker.getInstance().addTimestampRecord(
                FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                FlightLogTraceUtil
                        .getSendRequestStartTime("13001401"));

        // 2.创建Request

        FlightPassengerOperateRequest request = new FlightPassengerOperateRequest();
        // Operate type 1 with flag 0 adds passengers; each ID card below also carries operate type
        // 1.
        request.operateType = 1;
        request.flag = 0;

        for (CtripPassengerModel ctripPassengerModel : addPersonList) {
            FlightPassengerOperateInformationModel passengerModel = new FlightPassengerOperateInformationModel();
            passengerModel.nameCN = ctripPassengerModel.nameCN;
            passengerModel.firstName = ctripPassengerModel.firstName;
            passengerModel.lastName = ctripPassengerModel.lastName;
            passengerModel.nameEN = ctripPassengerModel.nameEN;
            passengerModel.gender = ctripPassengerModel.gender;
            passengerModel.birthday = ctripPassengerModel.birthday;
            passengerModel.nationality = ctripPassengerModel.nationality;
            passengerModel.mobilephone = ctripPassengerModel.mobilephone;
            passengerModel.mobilephoneFG = ctripPassengerModel.passengerExtendModel.mobilephoneFG;
            passengerModel.email = ctripPassengerModel.passengerExtendModel.email;
            passengerModel.bankName = ctripPassengerModel.passengerExtendModel.governmentBankName;
            // Every ID card of the passenger is sent, not just the selected one.
            for (IDCardChildModel data : (ArrayList<IDCardChildModel>) (ArrayList) ctripPassengerModel.iDCardOperateItemList) {
                FlightCustomerIDCardOperateItemModel flightCustomerIDCardOperateItemModel = new FlightCustomerIDCardOperateItemModel();
                flightCustomerIDCardOperateItemModel.iDCardType = this
                        .getCardTypeEnumWithInteger(data.iDCardType);
                flightCustomerIDCardOperateItemModel.iDCardNo = data.iDCardNo;
                flightCustomerIDCardOperateItemModel.iDCardTimelimit = data.iDCardTimelimit;
                flightCustomerIDCardOperateItemModel.flag = data.flag;
                flightCustomerIDCardOperateItemModel.operateType = 1;
                passengerModel.iDCardItemList
                        .add(flightCustomerIDCardOperateItemModel);
            }
            for (CtripFFPModel ffPModel : (ArrayList<CtripFFPModel>) (ArrayList) ctripPassengerModel.passengerExtendModel.didSelectedAirlineCardList) {
                // Cards missing a type or a number are skipped.
                if ( ffPModel.cardType==null || ffPModel.cardType.length() <= 0) {
                    continue;
                }
                if ( ffPModel.cardNumber==null || ffPModel.cardNumber.length() <= 0) {
                    continue;
                }
                FlightFFPSearchInformationModel flightPassengerFFPInfoModel = new FlightFFPSearchInformationModel();

                flightPassengerFFPInfoModel.fFPType = ffPModel.cardType;
                flightPassengerFFPInfoModel.fFPNo = ffPModel.cardNumber;
                passengerModel.fFPInfoList.add(flightPassengerFFPInfoModel);
            }
            // One operate entry per passenger, in list order.
            request.passengerInfoList.add(passengerModel);
        }

        // 3.处理Request
        BusinessRequestEntity requestEntity = BusinessRequestEntity
                .getInstance();
        // The request is sent as a single entity.
        requestEntity.setRequestBean(request);

        FlightLogTracker.getInstance().addTimestampRecord(
                FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                FlightLogTraceUtil
                        .getBuildRequestFinishTime("13001401"));

        // 4.收集senderService
        this.senderService(senderResult, new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightLogTracker.getInstance().addTimestampRecord(
                        FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                        FlightLogTraceUtil
                                .getServiceSuccessCallBackStartTime("13001401"));
                // 2.获取Response
                BusinessResponseEntity response = task
                        .getResponseEntityArr()[index];

                // After adding, the passenger list is fetched again from the manager the session
                // uses.
                if (FlightPassengerSession.getInstance()
                        .isUseFlightPassenger()) {
                    FlightPassengerManager.getInstance().sendGetPassengerList(1, 1);
                } else {
                    CtripPassengerManager.getInstance().sendGetPassengerList(1);
                }

                FlightLogTracker.getInstance().addTimestampRecord(
                        FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                        FlightLogTraceUtil
                                .getFillViewmodelFinishStartTime("13001401"));

                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                FlightLogTracker.getInstance().addTimestampRecord(
                        FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                        FlightLogTraceUtil
                                .getServiceFailedCallBackStartTime("13001401"));
                BusinessResponseEntity response = task
                        .getResponseEntityArr()[index];
                if (response != null) {
                    FlightLogTracker
                            .getInstance()
                            .addRecord(
                                    FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                                    FlightLogTraceUtil
                                            .getErrorCodeFromServer("13001401"),
                                    "" + response.errorCodeFromServer.getValue());
                    FlightLogTracker
                            .getInstance()
                            .addRecord(
                                    FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                                    FlightLogTraceUtil
                                            .getErrorCodeByException("13001401"),
                                    "" + response.getErrorCode());
                }
                return false;
            }
        }, new BusinessRequestEntity[]{requestEntity});

        return senderResult;
    }

    /**
     * 描述:根据政府乘机人信息找到CtripPersonModel
     */
    private CtripPassengerModel findPassengerByGovernmentCheck(
			UserGovernmentCheckInformationModel flightPassengerGovernmentCheckInformationModel,
            ArrayList<CtripPassengerModel> addPersonList) {

        // Returns the first passenger whose card type value matches and whose card number matches
        // ignoring case, or null.
        for (CtripPassengerModel ctripPassengerModel : addPersonList) {

            // Card type is compared by integer value, so the enum and the stored integer must use
            // the same values.
            if (flightPassengerGovernmentCheckInformationModel.cardEType.getValue() == ctripPassengerModel.idCardChildModel.iDCardType
                    && flightPassengerGovernmentCheckInformationModel.cardNumber
                    .equalsIgnoreCase(ctripPassengerModel.idCardChildModel.iDCardNo)) {
                return ctripPassengerModel;
            }
        }
        return null;
    }


    /**
     * 描述:政企乘机人验证
     */
    public SenderResultModel sendPassengerQualificationCheck(int operateType,CtripPassengerModel addPersonModel,FlightPassengerQualificationCheckModel checkModel) {
        // Wraps a single passenger in a list and calls the main overload without a cache bean, so
        // no GUID is sent.
        ArrayList<CtripPassengerModel> addPersonList = new ArrayList<>();

        addPersonList.add(addPersonModel);

        return sendPassengerQualificationCheck(operateType,addPersonList, checkModel,null);
    }

    /**
     * 描述:政企乘机人验证
     */
    public SenderResultModel sendPassengerQualificationCheck(final int operateType,final ArrayList<CtripPassengerModel> addPersonList, final FlightPassengerQualificationCheckModel checkModel, final FlightDetailBaseCacheBean flightDetailBaseCacheBean) {

        // 1.创建SenderResult
        final SenderResultModel senderResult = this
                .createSenderResult("sendPassengerQualificationCheck");

        // Checks government, conglomerate and frequent-flyer status for passengers. operateType is
        // a bit set: bit 1 covers frequent-flyer status and bit 2 government and conglomerate
        // status, so 3 covers both. checkModel's messages, count and maps are cleared before
        // sending, so a failed call leaves them empty.
        FlightLogTracker.getInstance().addTimestampRecord(
                FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                FlightLogTraceUtil
                        .getSendRequestStartTime("10002901"));

        // 2.创建Request
        FlightUserCheckRequest request = new FlightUserCheckRequest();
        // GUID is sent only when a cache bean is given.
        if(flightDetailBaseCacheBean!=null){
            request.gUID = flightDetailBaseCacheBean.gUID;
        }

        // The policy ID of the check model is sent in the product ID field.
        request.productID = checkModel.policyID;
        request.operateType = operateType;

        for (CtripPassengerModel ctripPerson : addPersonList) {
            FlightPassengerGovernmentCheckInformationModel flightPassengerGovernmentCheckInformationModel = new FlightPassengerGovernmentCheckInformationModel();
            flightPassengerGovernmentCheckInformationModel.passengerName = FlightPersonUtil.getPassengerUseNameForInland(ctripPerson);
            flightPassengerGovernmentCheckInformationModel.cardEType = this
                    .getCardTypeEnumWithInteger(ctripPerson.idCardChildModel.iDCardType);
            flightPassengerGovernmentCheckInformationModel.cardNumber = ctripPerson.idCardChildModel.iDCardNo;
            flightPassengerGovernmentCheckInformationModel.bankCardCode = ctripPerson.passengerExtendModel.governmentBankCode;
            flightPassengerGovernmentCheckInformationModel.airlineCode = checkModel.frequencyAirlines;
            // Selection type 2 marks a conglomerate passenger, sent as business type 1 with the
            // budget unit.
            if(2 == ctripPerson.passengerExtendModel.selectGovernmentType){
                flightPassengerGovernmentCheckInformationModel.businessType = 1;
                flightPassengerGovernmentCheckInformationModel.budgetUnit =ctripPerson.passengerExtendModel.conglomerateName;
            }
            request.passengerList
                    .add(flightPassengerGovernmentCheckInformationModel);
        }

        // 3.处理Request
        BusinessRequestEntity requestEntity = BusinessRequestEntity
                .getInstance();
        requestEntity.setRequestBean(request);

        FlightLogTracker.getInstance().addTimestampRecord(
                FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                FlightLogTraceUtil
                        .getBuildRequestFinishTime("10002901"));

        // Cleared before sending so that results from a previous check never remain.
        checkModel.governmentTagMsg = "";
        checkModel.frequencyTagMsg = "";
        checkModel.governmentErrorMsg = "";
        checkModel.frequencyErrorMsg = "";
        checkModel.conglomerateErrorMsg = "";

        checkModel.frequencyPolicyCount = 0;
        checkModel.passengerFrequencyCountMap.clear();
        checkModel.passengerGovernmentResultMap.clear();

        // 4.收集senderService
        this.senderService(senderResult, new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightLogTracker.getInstance().addTimestampRecord(
                        FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                        FlightLogTraceUtil
                                .getServiceSuccessCallBackStartTime("10002901"));
                // 2.获取Response
                BusinessResponseEntity response = task
                        .getResponseEntityArr()[index];
                FlightUserCheckResponse flightUserCheckResponse = (FlightUserCheckResponse) response
                        .getResponseBean();

                // Result 0 reads notes and per-passenger results; results 1 and 2 clear the
                // checked statuses for every passenger; other results change no status. In every
                // case passengers are marked as checked below.
                switch (flightUserCheckResponse.result){
                    case 0:
                        // Each note type fills one field; unknown types are ignored and a later
                        // note of the same type overwrites an earlier one.
                        for (FlightNoteInformationModel flightNoteInformationModel:flightUserCheckResponse.flightNoteList) {
                            switch (flightNoteInformationModel.noteType){
                                case 1:
                                    checkModel.governmentTagMsg = flightNoteInformationModel.content;
                                    break;
                                case 2:
                                    checkModel.frequencyTagMsg = flightNoteInformationModel.content;
                                    break;
                                case 4:
                                    checkModel.governmentErrorMsg = flightNoteInformationModel.content;
                                    break;
                                case 5:
                                    checkModel.frequencyErrorMsg = flightNoteInformationModel.content;
                                    break;
                                case 7:
                                    // Note type 7 gives the frequent-flyer policy count; negative
                                    // values are clamped to 0.
                                    checkModel.frequencyPolicyCount = StringUtil
                                            .toInt(flightNoteInformationModel.content);
                                    if (checkModel.frequencyPolicyCount < 0) {
                                        checkModel.frequencyPolicyCount = 0;
                                    }
                                    break;
                                case 8:
                                    checkModel.conglomerateErrorMsg = flightNoteInformationModel.content;
                                    break;
                                default:
                                    break;
                            }

                        }

                        // Each check result is matched to a passenger by card type and number;
                        // unmatched results are dropped.
                        for (UserGovernmentCheckInformationModel flightPassengerGovernmentCheckInformationModel:flightUserCheckResponse.flightGovernmentCheckList){

                            CtripPassengerModel person = FlightDetailBaseSender.this
                                    .findPassengerByGovernmentCheck(flightPassengerGovernmentCheckInformationModel, addPersonList);
                            // Passengers without a matching result keep their flags and get no map
                            // entries.
                            if(person != null){
                                boolean resultFlag = true;
                                // Results set status flags: 1 government and conglomerate, 2
                                // frequent flyer, 3 all three, 4 clears government and
                                // conglomerate, 5 clears frequent flyer, 6 clears the statuses
                                // named by operateType and records count -100 with a false result.
                                switch (flightPassengerGovernmentCheckInformationModel.result){
                                    case 1:
                                        person.passengerExtendModel.isGovernmentPassenger = true;
                                        person.passengerExtendModel.isConglomerate = true;
                                        break;
                                    case 2:
                                        person.passengerExtendModel.isFrequencyPassenger = true;

                                        break;
                                    case 3:
                                        person.passengerExtendModel.isGovernmentPassenger = true;
                                        person.passengerExtendModel.isFrequencyPassenger = true;
                                        person.passengerExtendModel.isConglomerate = true;

                                        break;
                                    case 4:
                                        person.passengerExtendModel.isGovernmentPassenger = false;
                                        person.passengerExtendModel.isConglomerate = false;
                                        break;
                                    case 5:
                                        person.passengerExtendModel.isFrequencyPassenger = false;
                                        break;
                                    case 6:
                                        // Bit 1 of operateType limits the clearing to
                                        // frequent-flyer status, bit 2 to government and
                                        // conglomerate status.
                                        if((operateType&1) == 1) {
                                            person.passengerExtendModel.isFrequencyPassenger = false;
                                        }
                                        if((operateType&2) == 2) {
                                            person.passengerExtendModel.isConglomerate = false;
                                            person.passengerExtendModel.isGovernmentPassenger = false;
                                        }

                                        // The count is written into the reply model before it is
                                        // copied into the count map below.
                                        flightPassengerGovernmentCheckInformationModel.count = -100;
                                        resultFlag = false;

                                        break;
                                    default:
                                        break;
                                }

                                // Both maps are keyed by passenger inforID; a later result for the
                                // same passenger overwrites an earlier one.
                                checkModel.passengerFrequencyCountMap.put(person.inforID,flightPassengerGovernmentCheckInformationModel.count);
                                checkModel.passengerGovernmentResultMap.put(person.inforID,resultFlag);
                            }
                        }
                        break;
                    case 1:
                    case 2:
                        for (CtripPassengerModel person : addPersonList) {
                            if((operateType&1) == 1) {
                                person.passengerExtendModel.isFrequencyPassenger = false;
                            }
                            if((operateType&2) == 2) {
                                person.passengerExtendModel.isConglomerate = false;
                                person.passengerExtendModel.isGovernmentPassenger = false;
                            }
                        }

                        break;
                    default:
                        break;
                }

                // Every passenger is marked as checked after any successful reply, whatever its
                // result.
                for(CtripPassengerModel person : addPersonList){
                    person.passengerExtendModel.hasCheckFrequency = true;
                }

                FlightLogTracker.getInstance().addTimestampRecord(
                        FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                        FlightLogTraceUtil
                                .getFillViewmodelFinishStartTime("10002901"));

                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                FlightLogTracker.getInstance().addTimestampRecord(
                        FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                        FlightLogTraceUtil
                                .getServiceFailedCallBackStartTime("10002901"));
                BusinessResponseEntity response = task
                        .getResponseEntityArr()[index];
                if (response != null) {
                    FlightLogTracker
                            .getInstance()
                            .addRecord(
                                    FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                                    FlightLogTraceUtil
                                            .getErrorCodeFromServer("10002901"),
                                    "" + response.errorCodeFromServer.getValue());
                    FlightLogTracker
                            .getInstance()
                            .addRecord(
                                    FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                                    FlightLogTraceUtil
                                            .getErrorCodeByException("10002901"),
                                    "" + response.getErrorCode());
                    if (response.getResponseBean() != null) {
                        FlightUserCheckResponse flightUserCheckResponse = (FlightUserCheckResponse) response
                                .getResponseBean();
                        FlightLogTracker
                                .getInstance()
                                .addRecord(
                                        FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                                        FlightLogTraceUtil
                                                .getResultCodeFromServer("10002901"),
                                        ""
                                                + flightUserCheckResponse.result);
                    }
                }

                // A failed call clears the same statuses as results 1 and 2 but does not set
                // hasCheckFrequency.
                for (CtripPassengerModel person : addPersonList) {
                    if((operateType&1) == 1) {
                        person.passengerExtendModel.isFrequencyPassenger = false;
                    }
                    if((operateType&2) == 2) {
                        person.passengerExtendModel.isConglomerate = false;
                        person.passengerExtendModel.isGovernmentPassenger = false;
                    }
                }
                return false;
            }
        }, new BusinessRequestEntity[]{requestEntity});

        return senderResult;
    }

    /**
     * 国内添加乘机人(本地操作)
     */
    public void operateLocalAddOnePersonModel(CtripPassengerModel model) {

        //操作常用商旅卡。
        saveSelectedAirlineCards(model);


        // 操作passenger本地。
        ArrayList<CtripPassengerModel> passengerList = FlightPassengerSession.getInstance().getPassengerList();
        // Saves the selected cards first, then replaces any session passenger with the same
        // inforID in place, keeping its position, or appends the model when none matches. The list
        // is written back to the session afterwards.
        boolean hasPerson = false;
        for (int i = 0; i < passengerList.size(); i++) {
            // Every match is replaced, so duplicates of one inforID all become the new model.
            if (passengerList.get(i).inforID == model.inforID) {
                passengerList.remove(i);
                passengerList.add(i, model);
                hasPerson = true;
            }
        }
        // Append only when no passenger with that inforID was found.
        if (!hasPerson) {
            passengerList.add(model);
        }
        // The list is written back even when it was changed in place.
        FlightPassengerSession.getInstance().putPassengerList(passengerList);

    }


    /**
     * 描述:选中后的商旅卡操作(存储)
     */
    private void saveSelectedAirlineCards(CtripPassengerModel passengerModel) {

        // Handles at most the first two selected cards. Each card with a number replaces the
        // stored card of the same type, or is appended when no type matches. Only the first card
        // is also written to the database.
        if(passengerModel.passengerExtendModel.didSelectedAirlineCardList != null && passengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 0) {
            CtripFFPModel card0 = (CtripFFPModel) passengerModel.passengerExtendModel.didSelectedAirlineCardList.get(0);
            // A first card with an empty number is neither stored nor saved, but the second card
            // is still processed.
            if(card0.cardNumber.length() > 0) {
                boolean isSet = true;
                // Cards are matched by type; each match is replaced in place, keeping list order.
                for (int i = 0; i < passengerModel.airlinePassengerCardList.size(); i++) {
                    CtripFFPModel card = (CtripFFPModel) passengerModel.airlinePassengerCardList.get(i);
                    if (card.cardType.equals(card0.cardType)){
                        passengerModel.airlinePassengerCardList.remove(i);
                        passengerModel.airlinePassengerCardList.add(i,card0);
                        isSet = false;
                    }
                }
                if(isSet){
                    passengerModel.airlinePassengerCardList.add(card0);
                }
                // Saved under the passenger's inforID with type, name and number.
                FlightDBUtils.savePassengerAirlineCard(passengerModel.inforID, card0.cardType, card0.cardName, card0.cardNumber);
            }

            // The second card updates only the in-memory list.
            if(passengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 1) {
                CtripFFPModel card1 = (CtripFFPModel) passengerModel.passengerExtendModel.didSelectedAirlineCardList.get(1);
                if(card1.cardNumber.length() > 0) {
                    boolean isSet = true;
                    for (int i = 0; i < passengerModel.airlinePassengerCardList.size(); i++) {
                        CtripFFPModel card = (CtripFFPModel) passengerModel.airlinePassengerCardList.get(i);
                        if (card.cardType.equals(card1.cardType)){
                            passengerModel.airlinePassengerCardList.remove(i);
                            passengerModel.airlinePassengerCardList.add(i,card1);
                            isSet = false;
                        }
                    }
                    if(isSet){
                        passengerModel.airlinePassengerCardList.add(card1);
                    }
                }
            }
        }

    }


    /**
     * 描述:设置发票描述信息
     */
    public void setUpInvoiceDesc(
        FlightDetailBaseCacheBean flightBookingBaseCacheBean,
        FlightDetailSearchV2Response flightSearchResponse) {

        // Clears previous invoice descriptions and rebuilds them from note type 10 of every
        // policy, in policy order. Note type 11 sets the waiting description, so a later policy
        // overwrites an earlier one.
        if (flightBookingBaseCacheBean.invoiceDescList != null
                && flightBookingBaseCacheBean.invoiceDescList.size() > 0) {
            flightBookingBaseCacheBean.invoiceDescList.clear();
        }
        // Every policy in the reply is scanned, not just the selected one.
        for (FlightInlandPolicyDetailInformationModel policyDetail : flightSearchResponse.policyList) {

            for (FlightInlandNoteInformationModel note : policyDetail.noteList) {

                // Each type 10 note becomes one description entry with its title and joined text.
                if (note.noteType == 10) {
                    BasicDescriptionViewModel invoiceDescModel = new BasicDescriptionViewModel();
                    invoiceDescModel.title = note.noteTitle;
                    invoiceDescModel.description = FlightCommUtil
                            .getInlandDescStringWithList2(note.noteList);

                    flightBookingBaseCacheBean.invoiceDescList.add(invoiceDescModel);

                } else if (note.noteType == 11) {
                    // Only title and description of the waiting description are replaced.
                    flightBookingBaseCacheBean.inWaitingDesc.title = note.noteTitle;
                    flightBookingBaseCacheBean.inWaitingDesc.description = FlightCommUtil
                            .getInlandDescStringWithList2(note.noteList);
                }
            }
        }
    }

    /**
     * 描述:获取手机验证码
     */
    public SenderResultModel sendFlightGetVerifyCode(final FlightOrderVerifyCacheBean verifyCacheBean, String phoneNumber) {

        // 1.创建SenderResult
        final SenderResultModel senderResult = this
                .createSenderResult("sendFlightGetVerifyCode");

        // 2.创建Request
        FlightVerityNumberSearchRequest request = new FlightVerityNumberSearchRequest();
        // Requests a verification code for the given phone number. The reply's message and success
        // flag are written to the verify cache bean; failure writes nothing.
        request.phoneNumber = phoneNumber;

        // 3.处理Request
        BusinessRequestEntity requestEntity = BusinessRequestEntity
                .getInstance();
        requestEntity.setRequestBean(request);

        // 4.收集senderService
        this.senderService(senderResult, new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightVerityNumberSearchResponse verifyResponse = (FlightVerityNumberSearchResponse) task
                        .getResponseEntityArr()[index].getResponseBean();
                // The result message is stored whatever the result; bGetVerifyCode is true only
                // for result 0.
                verifyCacheBean.verifyMsg = verifyResponse.resultMessage;
                verifyCacheBean.bGetVerifyCode = verifyResponse.result == 0;
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }
        }, new BusinessRequestEntity[]{requestEntity});

        return senderResult;
    }

    /**
     * Asks for member rights package details using the parameter string on the order view model.
     * On result 0 the rights model is marked valid and given the package list; any other outcome
     * leaves it as it was.
     */
    public SenderResultModel sendGetMemberRightsPackageDetail(final FlightOrderViewModel orderViewModel) {
        SenderResultModel result = createSenderResult("sendGetMemberRightsPackageDetail");
        MemberInterestPackageSearchRequest request = new MemberInterestPackageSearchRequest();
        // The parameter string is the one stored on the order view model; this call does not build
        // it.
        request.paramString = orderViewModel.memberRightsParamString;
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(request);
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        SenderCallBack callBack = new SenderCallBack() {

            public boolean senderSuccess(SenderTask task, int index) {
                BusinessResponseEntity entity = task.getResponseEntityArr()[index];
                if (entity != null) {
                    MemberInterestPackageSearchResponse response = (MemberInterestPackageSearchResponse) entity.getResponseBean();
                    // Both the reply and the rights model must exist; otherwise nothing changes.
                    if (response != null && response.result == 0 && orderViewModel != null &&
                            orderViewModel.flightMemberRightsModel != null) {
                        orderViewModel.flightMemberRightsModel.mIsValid = true;
                        orderViewModel.flightMemberRightsModel.setPackageDetailList(response.interestPackageList);
                    }
                }
                return true;
            }

            public boolean senderFail(SenderTask task, int index) {
                return false;
            }
        };
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(result, callBack, new BusinessRequestEntity[]{requestEntity});
        return result;
    }
/**=========================================数据处理===========================================================*/


    private void fillDispatchInfo(FlightDetailBaseCacheBean cache, FlightDeliveryTypeSearchV2Response response) {
        // Fills the extra dispatch content, favorite and note models from the delivery reply and
        // marks extra dispatch as fetched; a null cache does nothing.
        if (cache != null) {
            cache.flightOrderViewModel.dispatchExtraContentModel.fillDispatchViewModelFromSerivceModelForInland(response, cache.flightOrderViewModel.dispatchFreeDescStr, cache.departCity, cache.arriveCity);
            cache.flightOrderViewModel.alreadyGotExtraDispatch = true;
            // Favorites and notes are filled from the same reply after the content model.
            cache.flightOrderViewModel.favoriteViewModel.fillDispatchViewModelFromService(response);
            cache.flightOrderViewModel.dispatchModel.fillDispatchNoteFromServiceModel(response);
        }
    }


    /**
     * Always replaces the agreement model. It is filled only when the policy support string is
     * non-empty and not "CATZ". The type defaults to DXTF, becomes ZXX for a ZXX policy and GRSL
     * for a GRSL policy, with GRSL winning when both are set.
     */
    private void fillAgreement(FlightDetailBaseCacheBean cache, FlightDetailSearchV2Response response) {

        if (cache != null && response != null) {
            cache.agreementViewModel = new FlightAgreementViewModel();
            // An empty string or "CATZ" leaves the new agreement model unfilled.
            if (!StringUtil.isEmpty(response.policySupportString) && !"CATZ".equals(response.policySupportString)) {
                FlightAgreementTypeEnum flightAgreementType = FlightAgreementTypeEnum.TYPE_INLAND_AGREEMENT_DXTF;
                flightAgreementType = cache.flightDetailViewModel4Order.selectedGoPolicyModel.isAgreementZXXPolicy ?
                        FlightAgreementTypeEnum.TYPE_INALND_AGREEMENT_ZXX : flightAgreementType;
                // Checked after ZXX, so GRSL overrides it.
                flightAgreementType = cache.flightDetailViewModel4Order.selectedGoPolicyModel.isAgreementGRSLPolicy ?
                        FlightAgreementTypeEnum.TYPE_INLAND_AGREEMENT_GRSL : flightAgreementType;

                /**模型填充*/
                cache.agreementViewModel.setAgreementId(response.policySupportString);
                // The supported card list comes from the sale policy model set by the order view
                // model.
                cache.agreementViewModel.setAgreementTypeEnum(flightAgreementType);
                cache.agreementViewModel.setSupportedCardList(cache.flightOrderViewModel.salePolicyModel.supportIDList);
                cache.agreementViewModel.fillViewModelWithServiceModel(response);
            }
        }
    }

    /**航司会员政策*/
    private void fillMbrRegPolicy(FlightDetailBaseCacheBean cache, FlightDetailSearchV2Response response) {
        // Picks MULTIPLE when the bean is an airline member registration policy, else NON. One-way
        // fills the go policy from reply policy 0; a round trip fills go from 0 and return from 1,
        // each only when that policy exists. Nothing happens without a policy support string.
        if (cache != null && response != null) {
            /**仅在存在policySupport时填充*/
            String policySupport = cache.flightOrderViewModel.policySupportString;
            // The support string is read from the order view model, so this must run after the
            // order view model was installed.
            if (StringUtil.isNotEmpty(policySupport)) {
                FlightAirlineMbrRegTypeEnum flightAirlineMbrRegTypeEnum = FlightAirlineMbrRegTypeEnum.TYPE_MBR_REG_NON;
                // The type is computed once and applied to every leg filled below.
                flightAirlineMbrRegTypeEnum = FlightMbrRegV2Util.isAirlineMbrRegPolicy(cache) ? FlightAirlineMbrRegTypeEnum.TYPE_MBR_REG_MULTIPLE : flightAirlineMbrRegTypeEnum;

                /**模型填充*/
                if (cache.tripType.equals(TripTypeEnum.OW)) {
                    cache.flightDetailViewModel4Order.selectedGoPolicyModel.airlineMbrRegViewModelV2.setAgreementId(policySupport);
                    cache.flightDetailViewModel4Order.selectedGoPolicyModel.airlineMbrRegViewModelV2.setAgreementTypeEnum(flightAirlineMbrRegTypeEnum);
                    // A reply without policies leaves only the ID and type set on the go model.
                    if (response.policyList.size() > 0)
                        cache.flightDetailViewModel4Order.selectedGoPolicyModel.airlineMbrRegViewModelV2.fillPackageViewModelWithServiceModel(response.policyList.get(0));
                } else if (cache.tripType.equals(TripTypeEnum.RT)) {
                    cache.flightDetailViewModel4Order.selectedGoPolicyModel.airlineMbrRegViewModelV2.setAgreementId(policySupport);
                    cache.flightDetailViewModel4Order.selectedGoPolicyModel.airlineMbrRegViewModelV2.setAgreementTypeEnum(flightAirlineMbrRegTypeEnum);
                    if (response.policyList.size() > 0)
                        cache.flightDetailViewModel4Order.selectedGoPolicyModel.airlineMbrRegViewModelV2.fillPackageViewModelWithServiceModel(response.policyList.get(0));
                    // The return policy gets the same ID and type as the go policy.
                    cache.flightDetailViewModel4Order.selectedReturnPolicyModel.airlineMbrRegViewModelV2.setAgreementId(policySupport);
                    cache.flightDetailViewModel4Order.selectedReturnPolicyModel.airlineMbrRegViewModelV2.setAgreementTypeEnum(flightAirlineMbrRegTypeEnum);
                    if (response.policyList.size() > 1)
                        cache.flightDetailViewModel4Order.selectedReturnPolicyModel.airlineMbrRegViewModelV2.fillPackageViewModelWithServiceModel(response.policyList.get(1));
                }
            }
        }
    }


    /**
     * Gets the X product order connector from the bus by route name, passing the cache bean; when
     * a connector is returned it writes its data into the request.
     */
    private void applyXCreateOrderInfo(FlightOrderCreateV2Request request, FlightDetailBaseCacheBean cache) {
        FlightInlandXCreateOrderInterface flightInlandXCreateOrderInterface =
                (FlightInlandXCreateOrderInterface) Bus.callData(CtripBaseApplication.getInstance(),
                        "flightXProduct/getInlandOrderDataConnector", new Object[]{cache});
        // No connector means no X product data is added.
        if (flightInlandXCreateOrderInterface != null) {
            flightInlandXCreateOrderInterface.parseXCreateOrderInfo(request);
        }
    }

    /**
     * Appends packages, package settings, unselected packages and extend info from the X product
     * util before the confirm connector adds its own data.
     */
    private void applyConfirmOrderInfo(FlightOrderCreateV2Request request, FlightOrderConfirmCacheBean cache) {
        request.packageList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getPackageList());
        request.packageSettingList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getPackageSettingList());
        request.packageUnselectList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getUnSelectPackageList());
        request.extendInfoList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getExtendInfoList());
        // The confirm connector gets the confirm cache bean, not the detail bean.
        FlightInlandXConfirmCreateOrderInterface flightInlandXConfirmCreateOrderInterface =
                (FlightInlandXConfirmCreateOrderInterface) Bus.callData(CtripBaseApplication.getInstance(),
                        "flightXProduct/getInlandOrderDataConnectorXConfirm", new Object[]{cache});
        if (flightInlandXConfirmCreateOrderInterface != null) {
            flightInlandXConfirmCreateOrderInterface.parseXCreateOrderInfoFromConfirm(request);
        }
    }
}
