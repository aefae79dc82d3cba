/*
 * Builds the request messages for creating, modifying and duplicate-checking domestic flight
 * orders from a booking cache bean. It sends them through the inherited senderService and writes
 * the server replies back onto that same bean. The bean is the shared state between calls.
 * sendCheckRepeatOrder replaces its repeatInfoModel, whose cancelOrderIDList later becomes the
 * duplicate order list in sendCreateOrder. A successful sendCreateOrder fills
 * flightOrderResultInfoModel and payPrice, which sendModifyOrder then reads for the message token,
 * main order ID and base price. Promotion and payment-limit lists built for creation are also
 * parked in FlightInlandXCreateOrderInfoUtil, so the confirm step can reuse them.
 */
package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.bus.Bus;
import ctrip.android.flight.business.common.FlightRepeatOrderCheckRequest;
import ctrip.android.flight.business.common.FlightRepeatOrderCheckResponse;
import ctrip.android.flight.business.common.model.FlightCancelOrderIdInfoModel;
import ctrip.android.flight.business.common.model.FlightPublicRepeatCheckInformationModel;
import ctrip.android.flight.business.common.model.FlightRepeatCheckPassengerInformationModel;
import ctrip.android.flight.business.common.model.FlightRepeatOrderExtendInformationModel;
import ctrip.android.flight.business.enumclass.ChangedPriceTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCreatOrderInvoiceTypeEnum;
import ctrip.android.flight.business.enumclass.FlightInlandCoordinateTypeEnum;
import ctrip.android.flight.business.enumclass.FlightInlandOrderPromotionTypeEnum;
import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Response;
import ctrip.android.flight.business.inland.model.BIUserActionInformationModel;
import ctrip.android.flight.business.model.FlightBookingSendAddressModel;
import ctrip.android.flight.business.inland.model.FlightContactInformationModel;
import ctrip.android.flight.business.inland.model.FlightCreateOrderInformationModel;
import ctrip.android.flight.business.inland.model.FlightHotelInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandBasicPassengerModel;
import ctrip.android.flight.business.inland.model.FlightInlandCreatOrderExtendInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandCreateDuplicateOrderIdInfoModel;
import ctrip.android.flight.business.inland.model.FlightInlandDeliverySettingModel;
import ctrip.android.flight.business.inland.model.FlightInlandGradeDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandInvoiceInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandOrderNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPassengerSettingModel;
import ctrip.android.flight.business.inland.model.FlightInlandPaymentLimitInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionSettingModel;
import ctrip.android.flight.business.inland.model.FlightInlandSubmitPaymentLimitInformationModel;
import ctrip.android.flight.business.inland.model.FlightOrderCreateInformationModel;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.android.flight.business.inland.model.FlightSubmitFFPInformationModel;
import ctrip.android.flight.business.inland.model.InlandFlightCreatePriceDetailInformationModel;
import ctrip.android.flight.business.inland.model.InsuranceProviderInformationModel;
import ctrip.android.flight.business.inland.model.PATAPriceCheckInformationModel;
import ctrip.android.flight.data.tracelog.PassengerListTraceLog;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.common.model.FlightOrderPaymentInfoViewModel;
import ctrip.android.flight.sender.common.model.FlightOrderResultInfoViewModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.common.model.FlightRepeatOrderViewModel;
import ctrip.android.flight.sender.common.model.OrderInfoViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyPriceInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSalePolicyViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.HotelBindedInfoViewModel;
import ctrip.android.flight.sender.inland.model.PataInfoViewModel;
import ctrip.android.flight.sender.inland.model.PataPriceViewModel;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXConfirmCreateOrderInterface;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXCreateOrderInterface;
import ctrip.android.flight.subbundle.xproduct.util.FlightInlandXCreateOrderInfoUtil;
import ctrip.android.flight.subbundle.xproduct.util.FlightInlandXLoadUtil;
import ctrip.android.flight.util.CountryCodeViewProxy;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightAirlineMemberRegUtil;
import ctrip.android.flight.util.FlightCalculatePriceUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightMbrRegV2Util;
import ctrip.android.flight.view.common.dispatch.DispatchUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.view.common.util.DispatchActivityModel;
import ctrip.android.flight.view.common.util.FlightABTestCache;
import ctrip.android.flight.view.common.util.FlightABTestUtilServer;
import ctrip.android.flight.view.common.util.FlightCatzManager;
import ctrip.android.flight.view.common.util.FlightCouponUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightUserSpiritUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.FlightInlandCreateOrderResponseCodeEnum;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.pay.bus.model.InsuranceInfoModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.ChannelUtil;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 国内订单 CreateOrder Confirm
 */

public class FlightOrderSender extends Sender {

    /**
     * Lazily created single shared sender. getInstance creates it on the first call and returns
     * the same object afterwards. The class keeps no other fields, so all per-order data lives on
     * the bean each method receives.
     */
    private static FlightOrderSender instance;

    public static FlightOrderSender getInstance() {
        if (instance == null) {
            instance = new FlightOrderSender();
        }
        return instance;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private FlightOrderSender() {

    }

    /**
     * Produces the result handle that senderService later works with. sendCreateOrder and
     * sendModifyOrder obtain it here, while sendCheckRepeatOrder calls createSenderResult directly
     * with its own sender ID.
     */
    private SenderResultModel createResultModel(String senderId, FlightDetailBaseCacheBean bean) {
        return createSenderResult(senderId);
    }

    /**
     * 生成创建订单的 request
     */
    private FlightOrderCreateV2Request buildCreateOrderRequest(final FlightDetailBaseCacheBean bean, PriceType priceType) {
        // Both policies stay null for beans that are neither go nor return beans.
        // buildExtendInfoList and the bit-5 check further down accept null and simply add nothing
        // for them.
        FlightPolicyInfoViewModel mainPolicyModel = null;
        FlightPolicyInfoViewModel secondaryPolicyModel = null;
        FlightOrderCreateV2Request request = new FlightOrderCreateV2Request();
        // The message token comes from the bean's action trace model. The modify request instead
        // takes its token from the create result, so the two requests carry different tokens.
        request.messageToken = bean.actionTraceModel.messageToken;
        // Echoes the createOrderInfo returned by the last successful reply; the success callback
        // overwrites lastOrderSubmitServiceInfo, so each new submit carries the value from the one
        // before it.
        request.createOrderInfo = bean.flightOrderViewModel.lastOrderSubmitServiceInfo;
        LogUtil.d("djy_msgToken_submit_request_" + request.messageToken);
        request.transactionNo = bean.transactionNo;
        request.operateType = bean.mOperateType;
        // Each order the duplicate check marked for cancellation is forwarded by ID. When
        // cancelOrderIDList is empty, the request's duplicate list keeps whatever the request
        // initialised it to.
        for (FlightCancelOrderIdInfoModel checkOrderID : bean.repeatInfoModel.cancelOrderIDList) {
            FlightInlandCreateDuplicateOrderIdInfoModel createDuplicateOrderIdInfoModel = new FlightInlandCreateDuplicateOrderIdInfoModel();
            createDuplicateOrderIdInfoModel.orderID = checkOrderID.orderID;
            request.duplicateOrderIDList.add(createDuplicateOrderIdInfoModel);
        }
        // Must run before clearOrderValidityVerifyModel near the end of this method, because for
        // operateType 3 buildOrderCreateInfo reads the main order ID out of that validity model.
        request.orderInfoModel = buildOrderCreateInfo(bean, priceType);
        request.segmentList = buildSegmentList(bean);
        request.priceList = buildPriceList(bean);
        // Besides returning the list, createPromotionList hands it to
        // FlightInlandXCreateOrderInfoUtil, where the confirm step picks it up again.
        request.promotionList = createPromotionList(bean);
        // Go beans supply only a main policy. Return beans supply the go policy as main and the
        // return policy as secondary; buildExtendInfoList later joins their sale types around a
        // '|' separator.
        if (bean instanceof FlightDetailGoCacheBean) {
            FlightDetailGoCacheBean flightDetailGoCacheBean = (FlightDetailGoCacheBean) bean;
            mainPolicyModel = flightDetailGoCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel;
        } else if (bean instanceof FlightDetailReturnCacheBean) {
            FlightDetailReturnCacheBean flightDetailReturnCacheBean = (FlightDetailReturnCacheBean) bean;
            mainPolicyModel = flightDetailReturnCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel;
            secondaryPolicyModel = flightDetailReturnCacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel;
        }
        // Receives the request as well as the bean because it also switches request.isNeedInvoice
        // on when invoices are added.
        request.invoiceList = createInvoiceList(request, bean);
        request.contactInfoModel = createContactInfoModel(bean);
        request.deliveryInfoModel = createDeliveryInfoModel(bean);
        // Writes passengerList and passengerSettingList onto the request itself rather than
        // returning them.
        createPassengerList(request, bean);
        request.miscInfoModel = buildUserActionInfo(bean);
        request.customerInfo = bean.customerInfoDesc;
        request.checkCode = bean.checkCode;
        // Assigned before the X-product, category-manager and member-rights steps below.
        // addMemberRightsExtendInfo appends to request.extendInfoList, so assigning this list
        // after it would discard the appended entry.
        request.extendInfoList = buildExtendInfoList(bean, mainPolicyModel, secondaryPolicyModel);
        applyXProductCreateOrder(request, bean);
        FlightCatzManager.addExtendInfoForCreateOrder(request, bean);
        addMemberRightsExtendInfo(request, bean);
        request.paymentLimitInfoList = buildPaymentLimitList(bean);
        request.hotelInfoList = buildHotelList(bean);
        // The seat availability token is sent only while hasCheckSeatResult is false; once a check
        // result exists, availTokenNo keeps its default.
        if (!bean.flightOrderViewModel.checkSeatResultViewModel.hasCheckSeatResult) {
            request.availTokenNo = bean.flightOrderViewModel.checkSeatResultViewModel.availTokenNo;
        }
        // The request flag is built by OR-ing single bits: bit 0 normal airline-train, bit 1
        // special airline-train, bit 3 skip name check, bit 5 baby transition package, bit 6
        // hybrid X product, bit 7 non-new operation, bit 9 send invoice. Example: a normal
        // airline-train booking with name check off and operateType 3 gives 1 + 8 + 128 = 137.
        request.flag = 0;
        if (bean.isAirlineTrainNormal) {
            request.flag |= (1 << 0);
        }
        if (bean.isAirlineTrainSpec) {
            request.flag |= (1 << 1);
        }
        // Bit 3 is set when either flag is false. After the first submit flips
        // isCheckPassengerName to true, a later submit sets bit 3 again only if
        // isEnablePassengerNameCheck is false.
        if (bean.isCheckPassengerName == false || bean.isEnablePassengerNameCheck == false) {
            request.flag |= (1 << 3); // 不需要校验订单
            bean.isCheckPassengerName = true; // 由于无论服务端是否返回姓名校验错误，都会弹出校验弹窗，导致防止二次弹出。
        }
        // Only evaluated when a main policy exists, so beans that are neither go nor return beans
        // never set bit 5.
        if (mainPolicyModel != null && mainPolicyModel.isChildBabyBuyTransitionPackage) {
            request.flag |= (1 << 5); // 婴儿单买时，是否购买转乘保险
        }
        // Bit 6 follows the global hybrid X-product switch, not anything stored on the bean.
        if (FlightInlandXLoadUtil.useHybridXProduct()) {
            request.flag |= (1 << 6);
        }
        // Every operateType other than 0 sets bit 7; for example operateType 3 or 4 both add 128
        // to the flag.
        if (request.operateType != 0) {
            request.flag |= (1 << 7);
        }
        // 特快专递逻辑 START-----------------------
        if (bean.flightOrderViewModel != null && bean.flightOrderViewModel.dispatchModel != null && bean.flightOrderViewModel.dispatchModel.dispatchChecked) {
            // Bit 9 (value 512) depends only on dispatchChecked. The invoice list built earlier
            // depends on the invoice view model instead, so the two can differ.
            request.flag |= (1 << 9); // 是否寄送发票
        }
        // 特快专递逻辑-------------------------- END
        request.gUID = bean.gUID;
        // Current A/B assignments from FlightABTestCache travel with the order. The callbacks
        // later record the aBTInfoList the server sends back.
        request.aBTInfoList = FlightABTestCache.getInstance().getInlandABInfoModelForOrder();
        //填完以后就清除模型
        bean.clearOrderValidityVerifyModel();
        //构建信息日志
        FlightActionLogUtil.logTraceForInlandBookingInfo(request.operateType, request.priceList, request.promotionList,
                request.packageList, request.extendInfoList, request.passengerList, request.paymentLimitInfoList);
        return request;
    }

    /**
     * Maps the bean's trip type onto the request trip type and picks the order ID by operateType.
     * A round trip flagged inlandTwoVoyages is sent as multi-trip MT rather than RT. Other trip
     * types leave tripType at the model default.
     */
    private FlightOrderCreateInformationModel buildOrderCreateInfo(FlightDetailBaseCacheBean bean, PriceType priceType) {
        FlightOrderCreateInformationModel model = new FlightOrderCreateInformationModel();
        switch (bean.tripType) {
            case OW:
                model.tripType = FlightTripTypeEnum.OW;
                break;
            case RT:
                if (bean.inlandTwoVoyages) {
                    model.tripType = FlightTripTypeEnum.MT;
                } else {
                    model.tripType = FlightTripTypeEnum.RT;
                }
                break;
            case MT:
                model.tripType = FlightTripTypeEnum.MT;
                break;
        }
        // operateType 0 and 4 send order ID 0. For 3 the ID comes from the validity verify model,
        // or 0 when none is held. Any other operateType leaves orderID at the model default.
        switch (bean.mOperateType) {
            case 0: //新订
                model.orderID = 0;
                break;
            case 4: //辅营变更
                model.orderID = 0;
                break;
            case 3: // 重复订单更换乘机人继续支付/取消更换乘机人继续支付
                if (bean.getOrderValidityVerifyModel() != null) {
                    model.orderID = bean.getOrderValidityVerifyModel().getMainOrderID();
                } else {
                    model.orderID = 0;
                }
                break;
        }
        // Marked anonymous exactly when the current login is a non-member login.
        model.isAnonymous = CtripLoginManager.isNonMemberLogin();
        model.checkNo = bean.flightOrderViewModel.checkNo;
        // The total is whatever the caller passed to sendCreateOrder; nothing here recomputes or
        // checks it.
        model.price = priceType;
        return model;
    }

    /**
     * Always exactly one entry, numbered segment 0, carrying the order-level product and policy
     * IDs. Per-leg detail travels instead in the price list under segment numbers 1 and 2.
     */
    private ArrayList<FlightSegmentSettingModel> buildSegmentList(FlightDetailBaseCacheBean bean) {
        ArrayList<FlightSegmentSettingModel> segmentList = new ArrayList<>();
        FlightSegmentSettingModel segmentSettingModel = new FlightSegmentSettingModel();
        segmentSettingModel.segmentNo = 0;
        segmentSettingModel.productID = bean.flightOrderViewModel.productID;
        segmentSettingModel.policyID = bean.flightOrderViewModel.policyID;
        segmentList.add(segmentSettingModel);
        return segmentList;
    }

    /**
     * Go beans produce price rows for segment 1 and attach the train ticket price. Return beans
     * produce rows for segment 1 from the go policy and segment 2 from the return policy, with no
     * train price. Both legs use the single order-level salePolicyModel, so the same passenger
     * types apply to each. Any other bean type returns an empty list.
     */
    private ArrayList<InlandFlightCreatePriceDetailInformationModel> buildPriceList(FlightDetailBaseCacheBean bean) {
        ArrayList<InlandFlightCreatePriceDetailInformationModel> priceList = new ArrayList<>();
        if (bean instanceof FlightDetailGoCacheBean) {
            FlightDetailGoCacheBean flightDetailGoCacheBean = (FlightDetailGoCacheBean) bean;
            addPriceDetails(priceList, flightDetailGoCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel, bean.flightOrderViewModel.salePolicyModel, 1, bean.trainTicketPrice);
        } else if (bean instanceof FlightDetailReturnCacheBean) {
            FlightDetailReturnCacheBean flightDetailReturnCacheBean = (FlightDetailReturnCacheBean) bean;
            addPriceDetails(priceList, flightDetailReturnCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel, bean.flightOrderViewModel.salePolicyModel, 1, null);
            addPriceDetails(priceList, flightDetailReturnCacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel.flightPolicyPriceModel, bean.flightOrderViewModel.salePolicyModel, 2, null);
        }

        return priceList;
    }

    /**
     * Appends rows in a fixed order. First a child change-class row (ticketType Adult, flag 1),
     * then adult, baby and child rows, each only when its isApply flag is set. Example: adults and
     * children sold with change-class allowed gives three rows for the segment, in the order
     * change-class, adult, child.
     */
    private void addPriceDetails(ArrayList<InlandFlightCreatePriceDetailInformationModel> priceList,
                                 FlightPolicyPriceInfoViewModel priceInfoViewModel, FlightSalePolicyViewModel salePolicyViewModel,
                                 int segmentNo, PriceType trainTicketPrice) {
        // The change-class row sits inside the adult check because it is ticketed as an adult
        // fare. Its flag 1 matches the setting flag 1 that createPassengerList gives a
        // change-class child.
        if (salePolicyViewModel.isApplyAdult) {
            if (salePolicyViewModel.isChildCanBuyChangeClassTicket()) {
                // 儿童变仓票
                InlandFlightCreatePriceDetailInformationModel childChangeClassPriceModel
                        = createPriceDetail(BasicPassengerTypeEnum.Adult, segmentNo, priceInfoViewModel.childChangeClassPriceModel, trainTicketPrice);
                // Set after createPriceDetail, which always resets flag to 0, so this overwrite
                // must stay after that call.
                childChangeClassPriceModel.flag = 1; // 儿童变仓
                priceList.add(childChangeClassPriceModel);
            }
            // ADU成人
            InlandFlightCreatePriceDetailInformationModel adultPriceModel
                    = createPriceDetail(BasicPassengerTypeEnum.Adult, segmentNo, priceInfoViewModel.adultPriceModel, trainTicketPrice);
            priceList.add(adultPriceModel);
        }
        // INF婴儿
        if (salePolicyViewModel.isApplyBaby) {
            InlandFlightCreatePriceDetailInformationModel babyPriceModel
                    = createPriceDetail(BasicPassengerTypeEnum.Baby, segmentNo, priceInfoViewModel.babyPriceModel, trainTicketPrice);
            priceList.add(babyPriceModel);
        }

        // CHD儿童
        if (salePolicyViewModel.isApplyChild) {
            InlandFlightCreatePriceDetailInformationModel childPriceModel
                    = createPriceDetail(BasicPassengerTypeEnum.Child, segmentNo, priceInfoViewModel.childPriceModel, trainTicketPrice);
            priceList.add(childPriceModel);
        }
    }

    /**
     * Copies ticket price, fuel charge, tax, the baby and child oil and tax switches, and the
     * service charge one to one from the view price model. flag starts at 0 for every row; callers
     * that need another value overwrite it afterwards.
     */
    private InlandFlightCreatePriceDetailInformationModel createPriceDetail(BasicPassengerTypeEnum passengerTypeEnum, int segmentNo, FlightPriceViewModel priceViewModel, PriceType trainTicketPrice) {
        InlandFlightCreatePriceDetailInformationModel priceDetail = new InlandFlightCreatePriceDetailInformationModel();
        priceDetail.segmentNo = segmentNo;
        priceDetail.ticketType = passengerTypeEnum;
        priceDetail.price = priceViewModel.ticketPrice;
        priceDetail.fuelCharge = priceViewModel.fuelChargePrice;
        priceDetail.tax = priceViewModel.taxPrice;
        priceDetail.applyBabyOilFee = priceViewModel.applyBabyOilFee;
        priceDetail.applyBabyTax = priceViewModel.applyBabyTax;
        priceDetail.applyChildOilFee = priceViewModel.applyChildOilFee;
        priceDetail.applyChildTax = priceViewModel.applyChildTax;
        priceDetail.flag = 0;
        priceDetail.serviceCharge = priceViewModel.serviceCharge;
        // trainPrice is touched only for a non-null train price; return-trip rows and go rows
        // without a train fare keep the model's default.
        if (trainTicketPrice != null) {
            priceDetail.trainPrice = trainTicketPrice;
        }
        return priceDetail;
    }

    /**
     * 创建 createOrder promotion 列表
     */
    public ArrayList<FlightInlandPromotionSettingModel> createPromotionList(FlightDetailBaseCacheBean bean) {
        // Collects promotions in this order: used coupon, price-difference subsidy, additional
        // coupons, per-policy Coupon and AgreementGRSL items, waiting-list item, and upgrade-class
        // subsidy. Each item is a setting model identified by promotionType and the numeric
        // promotionNewType. The order of appends decides the order the server receives.
        ArrayList <FlightInlandPromotionSettingModel> promotionList = new ArrayList<>();
        // 抵用券
        if (bean.flightOrderViewModel.flightCouponInfoModel.isUsedCoupon
                && bean.flightOrderViewModel.flightCouponInfoModel.isCanUseCoupon) {
            // Sent only when the user chose a coupon and it is currently usable. Its amount is the
            // used balance rather than a face price, and no count or unit price is set.
            FlightInlandPromotionSettingModel promotionSettingModel = new FlightInlandPromotionSettingModel();
            promotionSettingModel.promotionType = FlightInlandOrderPromotionTypeEnum.Rebate;
            promotionSettingModel.promotionNewType = 1;
            promotionSettingModel.amount = bean.flightOrderViewModel.flightCouponInfoModel.usedCouponBalance;
            promotionList.add(promotionSettingModel);
        }
        // 差价补偿补贴
        if (bean.mIsOverPrice && bean.mSatisfyPriceLimit && bean.mSatisfyNumLimit == 0) {
            // Sent when over-price compensation applies, the price limit is met and
            // mSatisfyNumLimit is exactly 0. Only promotionNewType 26 is set, not promotionType.
            FlightInlandPromotionSettingModel promotionSettingModel = new FlightInlandPromotionSettingModel();
            promotionSettingModel.promotionNewType = 26;
            // Writes into the default amount object and sums both legs: a go over-price of 30 plus
            // a return over-price of 20 gives 50.
            promotionSettingModel.amount.priceValue = bean.mGoOverPrice.priceValue + bean.mReturnOverPrice.priceValue;
            promotionList.add(promotionSettingModel);
        }
        // 其他附加券
        promotionList.addAll(FlightCouponUtil.getAdditionalCouponCreateOrderModel(bean));

        // Only go beans can send AgreementGRSL and waiting-list items; the return branch below
        // forwards Coupon items alone.
        if (bean instanceof FlightDetailGoCacheBean) {
            FlightDetailGoCacheBean cacheBean = (FlightDetailGoCacheBean) bean;
            if (cacheBean != null && cacheBean.flightDetailViewModel4Order != null && cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel != null && cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPromotionList != null) {
                for(FlightInlandPromotionViewModel flightInlandPromotionViewModel:cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPromotionList){
                    if(flightInlandPromotionViewModel.promotionType == FlightInlandPromotionTypeEnum.Coupon.getValue()){
                        // Each Coupon-type promotion on the selected go policy becomes its own
                        // count-1 item carrying the unit price but no amount.
                        FlightInlandPromotionSettingModel promotionSettingModel = new FlightInlandPromotionSettingModel();
                        promotionSettingModel.promotionType = FlightInlandOrderPromotionTypeEnum.Coupon;
                        promotionSettingModel.promotionNewType = 6;
                        promotionSettingModel.price = flightInlandPromotionViewModel.promotionPrice;
                        promotionSettingModel.count = 1;
                        promotionList.add(promotionSettingModel);
                    }

                    //一站落地,一次性传
                    if (cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel.isAgreementGRSLPromotion && flightInlandPromotionViewModel.promotionType == FlightInlandPromotionTypeEnum.AgreementGRSL.getValue()) {
                        // Requires both the policy tag and a matching promotion type. count comes
                        // from FlightCalculatePriceUtil.getBookingCountByPromotion over the
                        // passengers, departure date and template flag.
                        FlightInlandPromotionSettingModel promotionSettingModel = new FlightInlandPromotionSettingModel();
                        promotionSettingModel.promotionType = FlightInlandOrderPromotionTypeEnum.AgreementGRSL;
                        promotionSettingModel.promotionNewType = FlightInlandOrderPromotionTypeEnum.AgreementGRSL.getValue();
                        promotionSettingModel.price = flightInlandPromotionViewModel.promotionPrice;
                        promotionSettingModel.count = FlightCalculatePriceUtil.getBookingCountByPromotion(flightInlandPromotionViewModel, bean.flightOrderViewModel.passengerListV2, bean.departDate, bean.isAddTemplate);
                        // Amount is unit price times count; a price of 100 with a count of 3 gives
                        // 300. Only the first limit model's extendInformation is forwarded, and
                        // none when the limit list is null or empty.
                        promotionSettingModel.amount = new PriceType(promotionSettingModel.price.priceValue * promotionSettingModel.count);
                        if (flightInlandPromotionViewModel.flightPromotionLimitViewModels != null && !flightInlandPromotionViewModel.flightPromotionLimitViewModels.isEmpty()) {
                            promotionSettingModel.extendInformation = flightInlandPromotionViewModel.flightPromotionLimitViewModels.get(0).extendInformation;
                        }
                        promotionList.add(promotionSettingModel);
                    }
                }
            }
            //是否候补额外数据处理
            if (cacheBean != null && cacheBean.flightDetailViewModel4Order != null && cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel != null && cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel != null
                    && cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel.isInWaiting) {
                // Waiting-list bookings add an item whose only payload is the time limit taken
                // from FlightUtil.getSelectRobTicketTime for the go policy.
                FlightInlandPromotionSettingModel promotionSettingModel = new FlightInlandPromotionSettingModel();
                promotionSettingModel.promotionType = FlightInlandOrderPromotionTypeEnum.InWaiting;
                promotionSettingModel.promotionNewType = 7;
                promotionSettingModel.promotionTimeLimit = FlightUtil.getSelectRobTicketTime(cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel);
                promotionList.add(promotionSettingModel);
            }
        } else if (bean instanceof FlightDetailReturnCacheBean) {
            // Return beans read promotions only from the go policy; the return policy's promotion
            // list is not consulted here.
            FlightDetailReturnCacheBean cacheBean = (FlightDetailReturnCacheBean) bean;
            if (cacheBean != null && cacheBean.flightDetailViewModel4Order != null && cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel != null && cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPromotionList != null) {
                for(FlightInlandPromotionViewModel flightInlandPromotionViewModel:cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPromotionList){
                    if(flightInlandPromotionViewModel.promotionType == FlightInlandPromotionTypeEnum.Coupon.getValue()){
                        FlightInlandPromotionSettingModel promotionSettingModel = new FlightInlandPromotionSettingModel();
                        promotionSettingModel.promotionType = FlightInlandOrderPromotionTypeEnum.Coupon;
                        promotionSettingModel.promotionNewType = 6;
                        promotionSettingModel.price = flightInlandPromotionViewModel.promotionPrice;
                        promotionSettingModel.count = 1;
                        promotionList.add(promotionSettingModel);
                    }
                }
            }
        }

        // 升舱补贴
        if (bean.isUpgradeClassMode && bean.calculateTicketPriceModel.isUpgradeClassAvailable) {
            // Needs both upgrade mode on the bean and availability in calculateTicketPriceModel.
            // Only the go-leg upgrade model is read, even for return beans.
            FlightInlandPromotionSettingModel promotionSettingModel = new FlightInlandPromotionSettingModel();
            promotionSettingModel.promotionType = FlightInlandOrderPromotionTypeEnum.UpdateClass;
            promotionSettingModel.promotionNewType = FlightInlandOrderPromotionTypeEnum.UpdateClass.getValue();
            promotionSettingModel.price =  bean.calculateTicketPriceModel.upgradeClassViewModelForGo.getUpgradeClassPrice();
            promotionSettingModel.count =
                    bean.calculateTicketPriceModel.upgradeClassViewModelForGo.upgradeClassCount;
            // Amount is unit price times upgradeClassCount; a price of 50 with a count of 2 gives
            // 100.
            promotionSettingModel.amount = new PriceType(promotionSettingModel.price.priceValue * promotionSettingModel.count);
            promotionSettingModel.extendInformation = bean.calculateTicketPriceModel.upgradeClassViewModelForGo.extendInfor;
            promotionList.add(promotionSettingModel);
        }

        // Hands the finished list to the shared X-product util. createPromotionListForConfirm
        // falls back to it when the confirm page has no selected coupons, and applyXProductConfirm
        // appends it on the X-product path.
        FlightInlandXCreateOrderInfoUtil.getInstance().setPromotionModelList(promotionList);

        return promotionList;
    }

    /**
     * 创建 createOrder invoice 列表
     */
    public ArrayList<FlightInlandInvoiceInformationModel> createInvoiceList(FlightOrderCreateV2Request request, FlightDetailBaseCacheBean bean) {
        // Produces one invoice row per title returned by getShowInvoiceTitleList, all with the
        // same invoice type and an empty body. When invoicing is not needed or not supported, the
        // list is empty and request.isNeedInvoice is left untouched. A null request is accepted;
        // then only the list is built.
        FlightOrderViewModel flightOrderViewModel = bean.flightOrderViewModel;
        ArrayList<FlightInlandInvoiceInformationModel> invoiceList = new ArrayList<>();
        //是否需要发票逻辑
        if (flightOrderViewModel.dispatchModel.invoiceInfoViewModel.needCheckOrSendInvoiceInfo()
                && flightOrderViewModel.dispatchModel.invoiceInfoViewModel.isSupportInvoice) {
            if (request != null) {
                request.isNeedInvoice = true;
            }
            for (FlightInvoiceTitleViewModel titleModel : flightOrderViewModel.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList()) {
                FlightInlandInvoiceInformationModel invoiceInformationModel = new FlightInlandInvoiceInformationModel();
                invoiceInformationModel.invoiceType = flightOrderViewModel.dispatchModel.invoiceInfoViewModel.getCreateOrderInvoiceType();
                invoiceInformationModel.title = titleModel.getInvoiceTitle();
                invoiceInformationModel.body = "";
                invoiceInformationModel.taxNo = titleModel.getInvoiceTaxNO();
                invoiceInformationModel.invoiceTitleType = titleModel.getInvoiceTitleType();
                invoiceInformationModel.invoiceId = titleModel.getInvoiceInfoID();
                invoiceList.add(invoiceInformationModel);
            }
            LogUtil.d("FlightDispatch", "国内 createOrder request = " + flightOrderViewModel.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList().toString());
        }
        return invoiceList;
    }

    /**
     * 创建 createOrder ContactInfo
     */
    public FlightContactInformationModel createContactInfoModel(FlightDetailBaseCacheBean bean) {
        // Copies contact name, phone, country code and ID card one to one. flag takes
        // countryCodeFlag, the same field-pairing that passengers get from CountryCodeViewProxy.
        FlightOrderViewModel flightOrderViewModel = bean.flightOrderViewModel;
        FlightContactInformationModel contactInfoModel = new FlightContactInformationModel();
        contactInfoModel.contactName = flightOrderViewModel.contactName;
        contactInfoModel.contactPhone = flightOrderViewModel.contactMobile;
        contactInfoModel.countryCode = flightOrderViewModel.countryCode;
        contactInfoModel.flag = flightOrderViewModel.countryCodeFlag;
        contactInfoModel.contactCardNumber = flightOrderViewModel.contactIDCard;
        return contactInfoModel;
    }

    /**
     * 创建 createOrder DeliveryInfo
     */
    public FlightInlandDeliverySettingModel createDeliveryInfoModel(FlightDetailBaseCacheBean bean) {
        // Converts the locally selected dispatch type into the basic delivery type, then fills
        // fee, address and date per case. Delivery types without a case keep only the defaults
        // plus the encryption string and flag bits set after the switch. Calling this also writes
        // finalSendAddressModel on the dispatch model, so it changes the view model as well as
        // building the request.
        FlightOrderViewModel flightOrderViewModel = bean.flightOrderViewModel;
        FlightInlandDeliverySettingModel deliverySettingModel = new FlightInlandDeliverySettingModel();
        //配送方式
        deliverySettingModel.deliveryType = DispatchUtil.transBasicDeliveryTypeFromLocalDeliveryType(flightOrderViewModel.dispatchModel.selectDispatchType);
        switch (deliverySettingModel.deliveryType) {
            case EMS: {
                // 配送费价格
                DispatchActivityModel activityModel = flightOrderViewModel.dispatchModel.selectDispatchActivity;
                // Gift-card activity keeps the chosen express fee and reports the activity value.
                // Grade activity zeroes the fee but still reports the value. Diamond and boss
                // activities zero both fee and reported amount. Any other activity charges the fee
                // with payType 0.
                if (activityModel.activityType == EFlightDispatchActivityType.GIFTCARD_ACTIVITY) {
                    //礼品卡活动配送费用
                    deliverySettingModel.sendFee = flightOrderViewModel.dispatchModel.selectExpressFee;
                    deliverySettingModel.extendInfoModel.payType = activityModel.activityType.getValue();
                    deliverySettingModel.extendInfoModel.payAmount = activityModel.activityValue;
                } else if (activityModel.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY){
                    //会员级别活动配送费用
                    deliverySettingModel.sendFee.priceValue = 0;
                    deliverySettingModel.extendInfoModel.payType = activityModel.activityType.getValue();
                    deliverySettingModel.extendInfoModel.payAmount = activityModel.activityValue;
                } else if(activityModel.activityType == EFlightDispatchActivityType.DIAMOND_ACTIVITY){
                    //钻石卡免邮活动
                    deliverySettingModel.sendFee.priceValue = 0;
                    deliverySettingModel.extendInfoModel.payType = activityModel.activityType.getValue();
                    deliverySettingModel.extendInfoModel.payAmount = 0;
                } else if(activityModel.activityType == EFlightDispatchActivityType.BOSS_ACTIVITY){
                    //行程老板免邮活动
                    deliverySettingModel.sendFee.priceValue = 0;
                    deliverySettingModel.extendInfoModel.payType = activityModel.activityType.getValue();
                    deliverySettingModel.extendInfoModel.payAmount = 0;
                } else {
                    deliverySettingModel.sendFee = flightOrderViewModel.dispatchModel.selectExpressFee;
                    deliverySettingModel.extendInfoModel.payType = 0;
                    deliverySettingModel.extendInfoModel.payAmount = 0;
                }

                // 快递地址信息
                copyAddress(deliverySettingModel.sendAddressModel, flightOrderViewModel.dispatchModel.selectEMSAddressModel);
                deliverySettingModel.expressTime = flightOrderViewModel.dispatchModel.selectedDispatchDate;
                break;
            }

            case PJS: {
                // 配送地址信息
                copyAddress(deliverySettingModel.sendAddressModel, flightOrderViewModel.dispatchModel.selectPostAddressModel);
                deliverySettingModel.expressTime = flightOrderViewModel.dispatchModel.selectedDispatchDate;
                break;
            }
            // siteID is the numeric address ID turned into text by concatenation; saleSiteID,
            // address and the city code in flag come straight from the selected airport pickup
            // point.
            case AIR: {
                // 机场地址信息
                deliverySettingModel.deliveryAddressModel.siteID =
                        flightOrderViewModel.dispatchModel.selectAirGetAddress.addressId + "";
                deliverySettingModel.deliveryAddressModel.saleSiteID =
                        flightOrderViewModel.dispatchModel.selectAirGetAddress.sendSite;
                deliverySettingModel.deliveryAddressModel.address =
                        flightOrderViewModel.dispatchModel.selectAirGetAddress.addressName;
                deliverySettingModel.deliveryAddressModel.flag =
                        flightOrderViewModel.dispatchModel.selectAirGetAddress.cityCode;
                // The pickup date string, the time string and a literal "00" are concatenated; a
                // time of "1430" makes the value end in "143000".
                deliverySettingModel.sendDate = flightOrderViewModel.dispatchModel.dateAirGet
                        + flightOrderViewModel.dispatchModel.timeAirGet + "00";
                break;
            }
            case MRG: {
                // 合并取件地址信息
                CtripActionLogUtil.logCode("c_merge_dispatch");
                // The merge target order ID is parsed from mainId text with StringUtil.toLong.
                // sendAddressModel is pointed at the merge address model object itself instead of
                // being filled through copyAddress.
                deliverySettingModel.mergeDeliveryOrderID = StringUtil.toLong(flightOrderViewModel.dispatchModel.selectMergeAddress.mainId);
                // 配送地址信息
                deliverySettingModel.sendAddressModel = flightOrderViewModel.dispatchModel.selectMergeAddress.sendAddressModel;
                deliverySettingModel.expressTime = flightOrderViewModel.dispatchModel.selectedDispatchDate;
                break;
            }
            case SF: {
                // Same handling as the EMS default branch: the full selected express fee, no
                // activity, and the EMS address model as destination.
                deliverySettingModel.sendFee = flightOrderViewModel.dispatchModel.selectExpressFee;
                deliverySettingModel.extendInfoModel.payType = 0;
                deliverySettingModel.extendInfoModel.payAmount = 0;
                // 快递地址信息
                copyAddress(deliverySettingModel.sendAddressModel, flightOrderViewModel.dispatchModel.selectEMSAddressModel);
                deliverySettingModel.expressTime = flightOrderViewModel.dispatchModel.selectedDispatchDate;
                break;
            }
        }

        // Runs after the switch so the view model records the address object actually placed in
        // the request. For AIR and uncovered types, that is the setting model's own default
        // address object.
        flightOrderViewModel.dispatchModel.finalSendAddressModel = deliverySettingModel.sendAddressModel;

        // 默认信息
        deliverySettingModel.encryptionStr = flightOrderViewModel.dispatchImportContentModel.getEncryptionStr(flightOrderViewModel.dispatchModel.selectDispatchType);

        // 营销活动&会员权益
        if (bean.flightOrderViewModel.dispatchImportContentModel.flightDispatchAdditionalViewModel.isDispatchFreeSF4CouponPkg()) {
            // Bit 0 (coupon-package free SF shipping) takes precedence over member rights.
            // Otherwise bit 1 for EMS or bit 2 for SF member-rights free shipping is set, with EMS
            // checked first. So at most one bit is added, giving 1, 2 or 4 when the flag starts at
            // 0.
            deliverySettingModel.flagMap |= 1; // 顺丰下单免邮
        } else if (bean.flightOrderViewModel.isSelectedDispatchFree4MemberRights()) {
            if (bean.flightOrderViewModel.dispatchImportContentModel.flightDispatchAdditionalViewModel.isDispatchFreeEMS4MemberRights()) {
                deliverySettingModel.flagMap |= (1 << 1); // EMS会员权益免邮
            } else if (bean.flightOrderViewModel.dispatchImportContentModel.flightDispatchAdditionalViewModel.isDispatchFreeSF4MemberRights()) {
                deliverySettingModel.flagMap |= (1 << 2); // 顺丰会员权益免邮
            }
        }

        return deliverySettingModel;
    }

    /**
     * Field-by-field copy into the request address; recipient maps to receiver and cantonName to
     * zoneName. Both arguments must be non-null.
     */
    private void copyAddress(FlightBookingSendAddressModel flightBookingSendAddressModel, CustomerAddressItemModel address) {
        flightBookingSendAddressModel.receiver = address.recipient;
        flightBookingSendAddressModel.mobilephone = address.mobilephone;
        flightBookingSendAddressModel.provinceName = address.provinceName;
        flightBookingSendAddressModel.cityName = address.cityName;
        flightBookingSendAddressModel.zoneName = address.cantonName;
        flightBookingSendAddressModel.address = address.address;
        flightBookingSendAddressModel.postCode = address.postCode;
    }

    /**
     * 组建乘客 request
     */
    public void createPassengerList(FlightOrderCreateV2Request request, FlightDetailBaseCacheBean bean) {
        // Builds two parallel lists, one basic passenger entry and one setting entry per
        // passenger, both in passengerListV2 order. They are attached to the request only when it
        // is non-null, so with a null request the work has no visible result.
        ArrayList<FlightInlandBasicPassengerModel> passengerList = new ArrayList<>();
        ArrayList<FlightInlandPassengerSettingModel> passengerSettingList = new ArrayList<>();
        int passengerId = 0;
        for (CtripPassengerModel passengerModel : bean.flightOrderViewModel.passengerListV2) {

            // 固定字段
            FlightInlandBasicPassengerModel passengerItem = new FlightInlandBasicPassengerModel();
            // The name is the display name upper-cased. Child is tested before baby, both against
            // the departure date, and anyone matching neither is sent as an adult.
            passengerItem.passengerName = FlightUtil.getInlandDispalyName(passengerModel).toUpperCase();
            if (FlightPersonUtil.isChildPerson(passengerModel, bean.departDate)) {
                passengerItem.passengerEType = BasicPassengerTypeEnum.Child;
            } else if (FlightPersonUtil.isBabyPerson(passengerModel, bean.departDate)) {
                passengerItem.passengerEType = BasicPassengerTypeEnum.Baby;
            } else {
                passengerItem.passengerEType = BasicPassengerTypeEnum.Adult;
            }
            passengerItem.birthday = passengerModel.birthday;
            passengerItem.nationality = passengerModel.nationality;
            passengerItem.cardNewType = passengerModel.idCardChildModel.iDCardType;
            passengerItem.cardNumber = passengerModel.idCardChildModel.iDCardNo;
            passengerItem.genderEType = FlightCommUtil.getGenderTypeEnumFromInt(passengerModel.gender);

            // 航司卡 ffp
            for (CtripFFPModel ffpModel : passengerModel.passengerExtendModel.didSelectedAirlineCardList) {
                // Only airline cards with a non-empty number become frequent-flyer entries;
                // cardNumber itself must be non-null for this length check.
                if (ffpModel.cardNumber.length() > 0) {
                    FlightSubmitFFPInformationModel ffpInformationModel = new FlightSubmitFFPInformationModel();
                    ffpInformationModel.airlineCode = ffpModel.cardType;
                    ffpInformationModel.fFPNo = ffpModel.cardNumber;
                    passengerItem.fFPNoInfoList.add(ffpInformationModel);
                }
            }
            // bankName
            if (passengerModel.passengerExtendModel.selectGovernmentType == 1) {
                // selectGovernmentType 1 sends bank name and code. Any other value sends the
                // conglomerate name as budget unit instead, so exactly one of the two groups is
                // filled.
                passengerItem.bankName = passengerModel.passengerExtendModel.governmentBankName;
                passengerItem.bankCode = passengerModel.passengerExtendModel.governmentBankCode;
            } else {
                passengerItem.budgetUnit = passengerModel.passengerExtendModel.conglomerateName;
            }

            //增加是否办理会员标志
            if (FlightAirlineMemberRegUtil.isMemberRegPolicy(bean) || FlightMbrRegV2Util.isAirlineMbrRegPolicy4View(bean)) {
                // isRegister is copied only for member-registration policies under either util;
                // otherwise the model default stays.
                passengerItem.isRegister = passengerModel.passengerExtendModel.isMemberRegister;
            }
            // 新的国家代码，选中乘客的手机号
            passengerItem.flag = CountryCodeViewProxy.isPhoneNumNewVersion() ? CountryCodeViewProxy.getPassengerCountryFlag(passengerModel) : 0;
            // The flag set just above is reused to read phone number and country code. When the
            // new phone number version is off, the flag is 0 for every passenger.
            passengerItem.contactPhone = CountryCodeViewProxy.getPassengerPhoneNum(passengerModel, passengerItem.flag);
            passengerItem.countryCode = CountryCodeViewProxy.getPassengerCountryCode(passengerModel, passengerItem.flag);
            passengerList.add(passengerItem);

            // SettingModel
            FlightInlandPassengerSettingModel passengerSettingModel = new FlightInlandPassengerSettingModel();
            // All passengers go in segment 0, matching the single segment entry from
            // buildSegmentList.
            passengerSettingModel.segmentNo = 0;
            // Members send their saved inforID in both entries. Non-members get running indexes 0,
            // 1, 2 in list order from passengerId, which keeps the two lists paired.
            if (CtripLoginManager.isMemberLogin()) {
                passengerItem.passengerID = passengerModel.inforID;
                passengerSettingModel.passengerID = passengerModel.inforID;
            } else {
                passengerItem.passengerID = passengerId;
                passengerSettingModel.passengerID = passengerId;
            }

            // 政策里是有政府字段的时不存乘机人
            if (FlightPassengerSession.getInstance().getPassengerList() == null
                    || FlightPassengerSession.getInstance().getPassengerList().isEmpty()
                    || bean.flightDetailViewModel4Order.isGovernmentPolicy()
                    || passengerModel.passengerExtendModel.isSavePassengerFailed) {
                // infoId is 0 when the passenger session holds no list, the order uses a
                // government policy, or saving the passenger failed; otherwise it is the saved
                // inforID.
                passengerItem.infoId = 0;
            } else {
                passengerItem.infoId = passengerModel.inforID;
            }

            // 在这里适配下儿童变仓逻辑
            if (FlightPersonUtil.isChildPerson(passengerModel, bean.departDate)
                    && passengerModel.passengerExtendModel.flightTicketType == 4) {
                // A child whose flightTicketType is 4 is ticketed as an adult with flag 1, pairing
                // with the flag-1 price row from addPriceDetails.
                passengerSettingModel.flag = 1; // 1为儿童变仓
                passengerSettingModel.ticketType = BasicPassengerTypeEnum.Adult;
            } else {
                passengerSettingModel.flag = 0; // 普通
                // Other passengers look up BasicPassengerTypeEnum by flightTicketType plus one, so
                // ticket type 0 looks up enum value 1. The age check above does not feed into this
                // lookup.
                passengerSettingModel.ticketType = (BasicPassengerTypeEnum) EnumUtil.getEnumByValue(passengerModel.passengerExtendModel.flightTicketType + 1, BasicPassengerTypeEnum.class);
            }
            passengerSettingList.add(passengerSettingModel);
            // Incremented for every passenger, members included, so the non-member index always
            // equals list position.
            passengerId += 1;
        }
        if (request != null) {
            request.passengerList = passengerList;
            request.passengerSettingList = passengerSettingList;
        }
    }

    /**
     * Sends the submit position as text with coordinate type GD, plus the alliance, S and OU IDs
     * taken from the application's channel info.
     */
    private BIUserActionInformationModel buildUserActionInfo(FlightDetailBaseCacheBean bean) {
        BIUserActionInformationModel model = new BIUserActionInformationModel();
        model.positionInfoModel.coordinateEType = FlightInlandCoordinateTypeEnum.GD;
        model.positionInfoModel.latitude = bean.flightSubmitPositionModel.latitude + "";
        model.positionInfoModel.longitude = bean.flightSubmitPositionModel.longitude + "";
        ChannelUtil.ChannelInfo channelInfo = ChannelUtil.getChannelInfo(CtripBaseApplication.getInstance());
        model.allianceInfoModel.allianceNewID = channelInfo.alianceId;
        model.allianceInfoModel.sNewID = channelInfo.sId;
        model.allianceInfoModel.oUID = channelInfo.ouId;
        return model;
    }

    /**
     * Builds up to two extend entries. The type 1 entry lists the sale type of each leg bound to a
     * package, with '|' between main and secondary; for example only the main policy bound with
     * saleType S gives "S|". It is added only when oneLetterCount shows at least one bound leg.
     */
    private ArrayList<FlightInlandCreatOrderExtendInformationModel> buildExtendInfoList(FlightDetailBaseCacheBean bean,
                                                                                        FlightPolicyInfoViewModel mainPolicyModel,
                                                                                        FlightPolicyInfoViewModel secondaryPolicyModel) {
        ArrayList<FlightInlandCreatOrderExtendInformationModel> extendInfoList = new ArrayList<>();

        FlightInlandCreatOrderExtendInformationModel extendInformationModel = new FlightInlandCreatOrderExtendInformationModel();
        extendInformationModel.extendType = 1;
        int oneLetterCount = 0;
        if (mainPolicyModel != null && mainPolicyModel.tagInfoModel.isBindOnePkg) {
            extendInformationModel.extendParams = mainPolicyModel.flightGradeModel.saleType;
            oneLetterCount++;
        }
        extendInformationModel.extendParams += "|";
        if (secondaryPolicyModel != null && secondaryPolicyModel.tagInfoModel.isBindOnePkg) {
            extendInformationModel.extendParams += secondaryPolicyModel.flightGradeModel.saleType;
            oneLetterCount++;
        }

        if (oneLetterCount != 0){
            extendInfoList.add(extendInformationModel);
        }

        // The type 13 entry sends "1" or "0" for whether the airline-train split is accepted. It
        // is added only when the split is open and its title is non-empty, and only the main
        // policy is checked.
        if (mainPolicyModel != null && mainPolicyModel.isOpenAirlineTrainSplit && StringUtil.isNotEmpty(mainPolicyModel.airlineTrainSplitOrderTitle)){
            FlightInlandCreatOrderExtendInformationModel airlineTrainSplitModel = new FlightInlandCreatOrderExtendInformationModel();
            airlineTrainSplitModel.extendType = 13;
            airlineTrainSplitModel.extendParams = mainPolicyModel.acceptAirLineTrainOrderSplit ? "1" : "0";
            extendInfoList.add(airlineTrainSplitModel);
        }

        return extendInfoList;
    }

    /**
     * Appends a type 15 entry with member-rights data when member-rights free dispatch is
     * selected. Because it appends, request.extendInfoList must already be assigned when this
     * runs.
     */
    private void addMemberRightsExtendInfo(FlightOrderCreateV2Request request, FlightDetailBaseCacheBean bean) {
        if (bean != null && bean.flightOrderViewModel.isSelectedDispatchFree4MemberRights()) {
            FlightInlandCreatOrderExtendInformationModel model = new FlightInlandCreatOrderExtendInformationModel();
            model.extendType = 15;
            model.extendParams = bean.flightOrderViewModel.dispatchImportContentModel.flightDispatchAdditionalViewModel.getExtendInfor4Order();
            request.extendInfoList.add(model);
        }
    }

    /**
     * Looks up the X-product connector through the Bus, passing the bean, and lets it write its
     * own data into the request. When no connector answers, the request is left as it was.
     */
    private void applyXProductCreateOrder(FlightOrderCreateV2Request request, FlightDetailBaseCacheBean bean) {
        FlightInlandXCreateOrderInterface inlandXCreateOrderInterface = (FlightInlandXCreateOrderInterface) Bus.callData(CtripBaseApplication.getInstance(), "flightXProduct/getInlandOrderDataConnector", bean);
        if (inlandXCreateOrderInterface != null) {
            inlandXCreateOrderInterface.parseXCreateOrderInfo(request);
        }
    }

    // 附加券支付限制条件传值
    private ArrayList<FlightInlandSubmitPaymentLimitInformationModel> buildPaymentLimitList(FlightDetailBaseCacheBean bean) {
        // Only beans that support additional coupons contribute. Each selected coupon with a
        // non-empty paymentLimitInfo yields one optionType 1 entry; null coupons and coupons
        // without limits are skipped.
        ArrayList<FlightInlandSubmitPaymentLimitInformationModel> paymentLimitList = new ArrayList<>();
        if (bean != null && bean.supportAdditionalCoupon) {
            if (bean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList != null
                    && bean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
                for (FlightAdditionalCouponViewModel couponModel : bean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList) {
                    if (couponModel != null && !StringUtil.emptyOrNull(couponModel.paymentLimitInfo)) {
                        FlightInlandSubmitPaymentLimitInformationModel submitPaymentLimitInfoModel = new FlightInlandSubmitPaymentLimitInformationModel();
                        submitPaymentLimitInfoModel.optionType = 1;
                        submitPaymentLimitInfoModel.paymentLimitInfo = couponModel.paymentLimitInfo;
                        paymentLimitList.add(submitPaymentLimitInfoModel);
                    }
                }
            }
        }

        // The list is handed to the shared util even when empty, and applyXProductConfirm later
        // appends whatever it holds to the modify request.
        FlightInlandXCreateOrderInfoUtil.getInstance().setPaymentLimitInfoList(paymentLimitList);

        return paymentLimitList;
    }

    /**
     * 构建hotel信息
     */
    private ArrayList buildHotelList(FlightDetailBaseCacheBean bean) {
        // Holds at most one entry, and only in flight-plus-hotel mode with a selected hotel. The
        // price is the bound hotel's final price from the go policy, and the discount comes from
        // the bean.
        ArrayList list = new ArrayList<>();
        if (bean != null && bean.isFlightBindHotelMode &&  bean.getSelectHotelInfo() != null) {
            HotelBindedInfoViewModel viewModel = bean.getSelectHotelInfo();
            FlightHotelInformationModel model = new FlightHotelInformationModel();
            model.hotelID = viewModel.getHotelID();
            model.roomID = viewModel.getRoomInfo().getRoomID();
            model.price = bean.flightDetailViewModel4Order.selectedGoPolicyModel.flightBindHotelInfoViewModel.getBindedHotelUltimatePriceModel();
            model.discountAmount =  bean.getHotelDiscountAmount();
            model.hotelParamString = viewModel.getRoomInfo().getHotelParamString();
            // 只传第1个乘机人的 passengerID
            if (!bean.flightOrderViewModel.passengerListV2.isEmpty()) {
                // Only the first passenger's inforID is sent; with no passengers, passengerID
                // keeps its default.
                model.passengerID = bean.flightOrderViewModel.passengerListV2.get(0).inforID;
            }
            list.add(model);
        }
        return list;
    }

    /**
     * Builds the operateType 1 request sent after an order already exists. It reuses the message
     * token and main order ID from the earlier create result, so a successful sendCreateOrder must
     * come first. Segment, invoice and passenger data are rebuilt from the bean and the confirm
     * bean.
     */
    private FlightOrderCreateV2Request buildModifyOrderRequest(final FlightDetailBaseCacheBean bean, final FlightOrderConfirmCacheBean confirmBean, boolean isXProduct) {
        FlightPolicyInfoViewModel mainPolicyModel = null;
        FlightPolicyInfoViewModel secondaryPolicyModel = null;
        FlightOrderCreateV2Request request = new FlightOrderCreateV2Request();
        request.messageToken = bean.flightOrderResultInfoModel.orderMessageToken;
        request.transactionNo = bean.transactionNo;
        request.operateType = 1; //下单完成后的支付
        request.createOrderInfo = bean.flightOrderViewModel.lastOrderSubmitServiceInfo;
        request.gUID = bean.gUID;
        request.orderInfoModel = buildConfirmOrderInfo(bean, confirmBean, isXProduct);
        request.segmentList = buildSegmentList(bean); // 仅需要传segmentNo = 0
        request.invoiceList = buildConfirmInvoiceList(request, bean.flightOrderViewModel, confirmBean);
        createPassengerList(request, bean);

        // Flag bits here: 10 for X product, 7 always, 8 when full create info is resent, 9 when
        // dispatch is checked. Example: X product with resend and dispatch gives 1024 + 128 + 256
        // + 512 = 1920.
        request.flag = 0;
        // The X-product path pulls packages, extend info, promotions and payment limits from the
        // shared util. The other path lets the car group model fill the request and builds
        // confirm-page promotions.
        if (isXProduct) {
            request.flag |= (1 << 10);
            applyXProductConfirm(request, confirmBean);
        } else {
            confirmBean.useCarGroupViewModel.fillModifyOrderRequest(request);
            request.promotionList = createPromotionListForConfirm(bean, confirmBean);
        }

        // 构建ABInfoList
        request.flag |= (1 << 7);
        request.aBTInfoList = FlightABTestCache.getInstance().getInlandABInfoModelForOrder();
        // When bit 8 is set, duplicates, prices, contact, misc info, checks and seat token are
        // resent. Extend and payment-limit lists are rebuilt only on the non-X path; on the X path
        // they keep what applyXProductConfirm appended.
        if (bean.isSendOrderCreateInfoOnModify){
            request.flag |= (1 << 8);
            //修改后的模型都需要填入，而非仅用作账单
            for (FlightCancelOrderIdInfoModel checkOrderID : bean.repeatInfoModel.cancelOrderIDList) {
                FlightInlandCreateDuplicateOrderIdInfoModel createDuplicateOrderIdInfoModel = new FlightInlandCreateDuplicateOrderIdInfoModel();
                createDuplicateOrderIdInfoModel.orderID = checkOrderID.orderID;
                request.duplicateOrderIDList.add(createDuplicateOrderIdInfoModel);
            }
            request.priceList = buildPriceList(bean);
            request.contactInfoModel = createContactInfoModel(bean);
            request.miscInfoModel = buildUserActionInfo(bean);
            request.customerInfo = bean.customerInfoDesc;
            request.checkCode = bean.checkCode;
            if (!isXProduct) {
                if (bean instanceof FlightDetailGoCacheBean) {
                    FlightDetailGoCacheBean flightDetailGoCacheBean = (FlightDetailGoCacheBean) bean;
                    mainPolicyModel = flightDetailGoCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel;
                } else if (bean instanceof FlightDetailReturnCacheBean) {
                    FlightDetailReturnCacheBean flightDetailReturnCacheBean = (FlightDetailReturnCacheBean) bean;
                    mainPolicyModel = flightDetailReturnCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel;
                    secondaryPolicyModel = flightDetailReturnCacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel;
                }
                request.extendInfoList = buildExtendInfoList(bean, mainPolicyModel, secondaryPolicyModel);
                request.paymentLimitInfoList = buildPaymentLimitList(bean);
            }
            if (!bean.flightOrderViewModel.checkSeatResultViewModel.hasCheckSeatResult) {
                request.availTokenNo = bean.flightOrderViewModel.checkSeatResultViewModel.availTokenNo;
            }
        }
        // Hotel, invoice dispatch flag, delivery and member-rights entries are sent on every
        // modify request, whether bit 8 is set or not.
        request.hotelInfoList = buildHotelList(bean);
        // 特快专递逻辑
        if (bean.flightOrderViewModel != null && bean.flightOrderViewModel.dispatchModel != null && bean.flightOrderViewModel.dispatchModel.dispatchChecked) {
            request.flag |= (1 << 9); // 是否寄送发票
        }
        // createDeliveryInfoModel also rewrites finalSendAddressModel on the dispatch model, the
        // same as during creation.
        request.deliveryInfoModel = createDeliveryInfoModel(bean);
        // Runs after every assignment to request.extendInfoList in this method, so its appended
        // entry is kept.
        addMemberRightsExtendInfo(request, bean);

        // 构建信息日志
        FlightActionLogUtil.logTraceForInlandBookingInfo(request.operateType, request.priceList, request.promotionList,
                request.packageList, request.extendInfoList, request.passengerList, request.paymentLimitInfoList);
        return request;
    }

    /**
     * Adds at most one invoice, typed Xproduct, and only when the confirm page asks for one;
     * request must then be non-null. confirmInvoiceType 1 sends the personal title and tax number
     * with ID 0 and title type 1. Type 2 sends the company title, ID and tax number with title
     * type 2. Any other value leaves those fields at their defaults.
     */
    private ArrayList<FlightInlandInvoiceInformationModel> buildConfirmInvoiceList(FlightOrderCreateV2Request request, FlightOrderViewModel viewModel, FlightOrderConfirmCacheBean bean) {
        ArrayList<FlightInlandInvoiceInformationModel> invoiceInformationModels = new ArrayList<>();
        if (bean.invoiceModel.isConfirmNeedInvoice) {
            request.isNeedInvoice = true;
            FlightInlandInvoiceInformationModel invoiceInformationModel = new FlightInlandInvoiceInformationModel();
            invoiceInformationModel.invoiceType = FlightCreatOrderInvoiceTypeEnum.Xproduct;
            if (bean.invoiceModel.confirmInvoiceType == 1) {
                invoiceInformationModel.title = bean.invoiceModel.personInvoiceTitle;
                invoiceInformationModel.body = "";
                invoiceInformationModel.invoiceId = 0;
                invoiceInformationModel.invoiceTitleType = 1;
                invoiceInformationModel.taxNo = bean.invoiceModel.personTaxNum;
            }
            if (bean.invoiceModel.confirmInvoiceType == 2) {
                invoiceInformationModel.title = bean.invoiceModel.companyInvoiceTitle;
                invoiceInformationModel.body = "";
                invoiceInformationModel.invoiceId = bean.invoiceModel.companyInvoiceTitleId;
                invoiceInformationModel.invoiceTitleType = 2;
                invoiceInformationModel.taxNo = bean.invoiceModel.companyTaxNum;
            }
            invoiceInformationModels.add(invoiceInformationModel);
        }
        return invoiceInformationModels;
    }

    /**
     * Uses the same trip-type mapping as buildOrderCreateInfo. The order ID, though, is the main
     * order ID from the create result, and the price adds confirm-page extras to the amount the
     * create response returned.
     */
    private FlightOrderCreateInformationModel buildConfirmOrderInfo(FlightDetailBaseCacheBean bean, FlightOrderConfirmCacheBean confirmBean, boolean isXProduct) {
        FlightOrderCreateInformationModel model = new FlightOrderCreateInformationModel();
        switch (bean.tripType) {
            case OW:
                model.tripType = FlightTripTypeEnum.OW;
                break;
            case RT:
                if (bean.inlandTwoVoyages) {
                    model.tripType = FlightTripTypeEnum.MT;
                } else {
                    model.tripType = FlightTripTypeEnum.RT;
                }
                break;
            case MT:
                model.tripType = FlightTripTypeEnum.MT;
                break;
        }
        model.orderID = bean.flightOrderResultInfoModel.mainOrderID;
        model.isAnonymous = CtripLoginManager.isNonMemberLogin();
        model.checkNo = bean.flightOrderViewModel.checkNo;
        // X product adds mXProductAmount, otherwise the car group's product total; a payPrice of
        // 1000 plus 200 gives 1200.
        if (isXProduct) {
            model.price = new PriceType(bean.payPrice.priceValue + confirmBean.mXProductAmount);
        } else {
            model.price = new PriceType(bean.payPrice.priceValue + confirmBean.useCarGroupViewModel.getProductTotalPrice());
        }
        return model;
    }

    /**
     * When the confirm page has selected additional coupons, each one with extension data becomes
     * an AdditionalCoupon item (category 2, type 8, count 1, amount equal to its price). Otherwise
     * the list stored earlier by createPromotionList is reused. Upgrade-class and AgreementGRSL
     * items are then appended with the same formulas as at creation.
     */
    public ArrayList<FlightInlandPromotionSettingModel> createPromotionListForConfirm(final FlightDetailBaseCacheBean bean, FlightOrderConfirmCacheBean confirmBean) {
        ArrayList <FlightInlandPromotionSettingModel> promotionList = new ArrayList<>();
        if (confirmBean.flightOrderCouponInfoModel.selectedCouponList != null && confirmBean.flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
            for (FlightAdditionalCouponViewModel couponModel : confirmBean.flightOrderCouponInfoModel.selectedCouponList) {
                // Selected coupons that are null or carry no extension string are dropped.
                if (couponModel != null && !StringUtil.emptyOrNull(couponModel.extension)) {
                    FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
                    settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.AdditionalCoupon;
                    settingModel.promotionNewCategory = 2;
                    settingModel.promotionNewType = 8;
                    settingModel.price = couponModel.priceTypeAmount;
                    settingModel.count = 1;
                    settingModel.amount = new PriceType(settingModel.price.priceValue * settingModel.count);
                    settingModel.extendInformation = couponModel.extension;
                    promotionList.add(settingModel);
                }
            }
        } else {
            // Depends on createPromotionList having run earlier in this flow; if it has not, the
            // util returns whatever it was last given.
            promotionList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getPromotionModelList());
        }
        // 升舱补贴
        if (bean.isUpgradeClassMode && bean.calculateTicketPriceModel.isUpgradeClassAvailable) {
            FlightInlandPromotionSettingModel promotionSettingModel = new FlightInlandPromotionSettingModel();
            promotionSettingModel.promotionType = FlightInlandOrderPromotionTypeEnum.UpdateClass;
            promotionSettingModel.promotionNewType = FlightInlandOrderPromotionTypeEnum.UpdateClass.getValue();
            promotionSettingModel.price =  bean.calculateTicketPriceModel.upgradeClassViewModelForGo.getUpgradeClassPrice();
            promotionSettingModel.count =
                    bean.calculateTicketPriceModel.upgradeClassViewModelForGo.upgradeClassCount;
            // Amount is unit price times count, as in createPromotionList: 50 × 2 gives 100.
            promotionSettingModel.amount = new PriceType(promotionSettingModel.price.priceValue * promotionSettingModel.count);
            promotionSettingModel.extendInformation = bean.calculateTicketPriceModel.upgradeClassViewModelForGo.extendInfor;
            promotionList.add(promotionSettingModel);
        }

        // Found by type on the go policy, whereas createPromotionList scans the promotion list and
        // does so only for go beans; here go and return beans are treated alike.
        FlightInlandPromotionViewModel flightInlandPromotionViewModel = bean.flightDetailViewModel4Order.selectedGoPolicyModel.getPromotionViewModel(FlightInlandPromotionTypeEnum.AgreementGRSL);
        //一站落地,一次性传
        if (bean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel.isAgreementGRSLPromotion && flightInlandPromotionViewModel != null) {
            FlightInlandPromotionSettingModel promotionSettingModel = new FlightInlandPromotionSettingModel();
            promotionSettingModel.promotionType = FlightInlandOrderPromotionTypeEnum.AgreementGRSL;
            promotionSettingModel.promotionNewType = FlightInlandOrderPromotionTypeEnum.AgreementGRSL.getValue();
            promotionSettingModel.price = flightInlandPromotionViewModel.promotionPrice;
            promotionSettingModel.count = FlightCalculatePriceUtil.getBookingCountByPromotion(flightInlandPromotionViewModel, bean.flightOrderViewModel.passengerListV2, bean.departDate, bean.isAddTemplate);
            promotionSettingModel.amount = new PriceType(promotionSettingModel.price.priceValue * promotionSettingModel.count);
            if (flightInlandPromotionViewModel.flightPromotionLimitViewModels != null && !flightInlandPromotionViewModel.flightPromotionLimitViewModels.isEmpty()) {
                promotionSettingModel.extendInformation = flightInlandPromotionViewModel.flightPromotionLimitViewModels.get(0).extendInformation;
            }
            promotionList.add(promotionSettingModel);
        }

        return promotionList;
    }

    /**
     * Appends each cached util list onto the matching request list rather than replacing it. Then
     * the confirm connector, found through the Bus with the confirm bean, adds its own data.
     * buildModifyOrderRequest does not reassign these lists afterwards on this path, so the
     * appended entries reach the server.
     */
    private void applyXProductConfirm(FlightOrderCreateV2Request request, FlightOrderConfirmCacheBean confirmBean) {
        request.packageList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getPackageList());
        request.packageSettingList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getPackageSettingList());
        request.packageUnselectList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getUnSelectPackageList());
        request.extendInfoList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getExtendInfoList());
        request.promotionList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getPromotionModelList());
        request.paymentLimitInfoList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getPaymentLimitInfoList());
        FlightInlandXConfirmCreateOrderInterface inlandXConfirmCreateOrderInterface = (FlightInlandXConfirmCreateOrderInterface) Bus.callData(CtripBaseApplication.getInstance(), "flightXProduct/getInlandOrderDataConnectorXConfirm", confirmBean);
        if (inlandXConfirmCreateOrderInterface != null) {
            inlandXConfirmCreateOrderInterface.parseXCreateOrderInfoFromConfirm(request);
        }
    }

    /**
     * 外部调用发送订单的入口
     */
    public SenderResultModel sendCreateOrder(final FlightDetailBaseCacheBean bean, PriceType priceType) {

        // Entry point for a new order. It builds the create request, sends it through
        // senderService with retry off, and lets the callback write the reply onto the bean. The
        // same handle is returned to the caller.
        SenderResultModel senderResultModel = createResultModel("sendCreateOrder", bean);

        // Timestamps before and after building the request go to the order-to-pay trace. The
        // callback adds its own timestamps under the same key.
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getSendRequestStartTime("10401002"));

        // Captured before the request is built, so the elapsed time logged in the callback
        // includes building as well as the network round trip.
        final long startTime = System.currentTimeMillis();

        // 默认发送createOrder请求
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(buildCreateOrderRequest(bean, priceType));
        // Retry is switched off for order creation, so a failed send goes straight to senderFail.
        requestEntity.setNeedRetry(false);

        // Both flags are false on this path. That lets the callback store payment options, update
        // the user-spirit record and create the order validity model.
        final boolean isConfirmPage = false;
        final boolean isContinue = false;
        SenderCallBack senderCallBack = createCallBack(bean, isConfirmPage, isContinue, startTime);

        // Logs the passenger list as it is at send time.
        PassengerListTraceLog.getInstance().doTraceLog(bean.flightOrderViewModel.passengerListV2);

        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getBuildRequestFinishTime("10401002"));
        senderService(senderResultModel, senderCallBack, requestEntity);

        return senderResultModel;
    }

    /**
     * 外部的modify接口
     */
    public SenderResultModel sendModifyOrder(final FlightDetailBaseCacheBean bean,
                                             final FlightOrderConfirmCacheBean confirmBean,
                                             final boolean isXProduct) {

        // Confirm-page entry, following the same flow as sendCreateOrder but with the modify
        // request. Here isConfirmPage is true, so timestamps go to the confirm-to-pay trace and
        // the callback skips payment options and the validity model.
        SenderResultModel senderResultModel = createResultModel("sendModifyOrder", bean);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, FlightLogTraceUtil.getSendRequestStartTime("10401002"));

        final long startTime = System.currentTimeMillis();
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(buildModifyOrderRequest(bean, confirmBean, isXProduct));
        requestEntity.setNeedRetry(false);

        final boolean isConfirmPage = true;
        final boolean isContinue = false;

        SenderCallBack senderCallBack = createCallBack(bean, isConfirmPage, isContinue, startTime);

        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, FlightLogTraceUtil.getBuildRequestFinishTime("10401002"));
        senderService(senderResultModel, senderCallBack, requestEntity);

        return senderResultModel;
    }

    /**
     * 包含createOrder的返回的ViewModel层数据处理
     *
     * @param bean
     * @param isConfirm        是否是confirm完后的预定
     * @param isContinueBooing 是否是， 当次下单出现重复订单，不取消， 继续下单 的下单行为.
     * @param startTime
     */
    private SenderCallBack createCallBack(final FlightDetailBaseCacheBean bean, final boolean isConfirm,
                                          final boolean isContinueBooing, final long startTime) {
        // senderSuccess and senderFail share the captured bean, flags and startTime. Each logs
        // elapsed time, and each records the server's A/B data when a response body is present.
        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int i) {

                if (isConfirm) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, FlightLogTraceUtil.getServiceSuccessCallBackStartTime("10401002"));
                } else {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getServiceSuccessCallBackStartTime("10401002"));
                    FlightActionLogUtil.logTraceForSelfTag(bean.flightOrderViewModel.passengerListV2);
                }

                // Elapsed time is measured from the moment the send method started, not from when
                // the request was dispatched.
                long elapsedTime = System.currentTimeMillis() - startTime;
                FlightActionLogUtil.logTraceForModelToJson(isContinueBooing, true, elapsedTime, "10401002");
                BusinessResponseEntity entity = senderTask.getResponseEntityArr()[i];
                if (entity != null) {
                    FlightLogTraceUtil.recordServicePerformance(entity, "10401002", startTime, true);
                    FlightOrderCreateV2Response responseBean = (FlightOrderCreateV2Response) entity.getResponseBean();
                    // Set to success as soon as a response entity arrives, before its result field
                    // is examined.
                    bean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_SUCCESS;
                    // Only result 0 fills the result models. For any other result the previous
                    // result and payment models stay on the bean unchanged.
                    if (responseBean.result == 0) {
                        // Stored so the next create or modify request echoes it back as
                        // createOrderInfo.
                        bean.flightOrderViewModel.lastOrderSubmitServiceInfo = responseBean.createOrderInfo;
                        // SUCCESS
                        FlightOrderResultInfoViewModel resultInfoModel = new FlightOrderResultInfoViewModel();
                        FlightOrderPaymentInfoViewModel paymentInfoModel = new FlightOrderPaymentInfoViewModel();
                        resultInfoModel.orderResultMsg = responseBean.resultMessage;
                        paymentInfoModel.externalNo = responseBean.externalNo;
                        // A negative payExpired is ignored, so the payment model keeps its
                        // default.
                        if (responseBean.payExpired >= 0) {
                            paymentInfoModel.payExpired = responseBean.payExpired;
                        }
                        paymentInfoModel.guid = responseBean.gUID;
                        // Response flag bits: 1 means pay risk, 4 means real-time pay, 2048 means
                        // force the native result. A flag of 2053 = 2048 + 4 + 1 sets all three,
                        // and a flag of 6 sets only real-time pay.
                        paymentInfoModel.isOpenPayRiskFlag = (responseBean.flag & 1) == 1;
                        paymentInfoModel.isOpenRealTimePay = (responseBean.flag & 4) == 4;
                        resultInfoModel.orderParamString = responseBean.orderParamString;
                        resultInfoModel.isResultForceNativeVersion = (responseBean.flag & 2048) == 2048;
                        // 订单总价信息
                        bean.payPrice = responseBean.orderTotalPay;

                        // The total pay amount set just above is what buildConfirmOrderInfo later
                        // adds to. The insurance list is rebuilt from scratch on every success, so
                        // rows from an earlier reply do not remain.
                        bean.payInsuranceInfoList = new ArrayList<>();
                        for(InsuranceProviderInformationModel insuranceProviderInformationModel: responseBean.insuranceInformationsList){
                            InsuranceInfoModel insuranceInfoModel = new InsuranceInfoModel();
                            insuranceInfoModel.amount = insuranceProviderInformationModel.amount.priceValue;
                            insuranceInfoModel.provider = insuranceProviderInformationModel.provider;
                            insuranceInfoModel.currency = insuranceProviderInformationModel.currency;
                            bean.payInsuranceInfoList.add(insuranceInfoModel);
                        }

                        PataInfoViewModel pataInfoViewModel = new PataInfoViewModel();
                        FlightOperationCodeEnum operationCodeEnum = FlightOperationCodeEnum.noOperation;
                        // PATA价格变价弹窗描述
                        if (2 == responseBean.pATAResult) {
                            // Runs only when pATAResult is 2; each price check becomes a view
                            // entry and the operation code becomes priceHasChanged. For any other
                            // value the list stays empty and the code stays noOperation.
                            for (PATAPriceCheckInformationModel pataPriceCheckInformationModel : responseBean.pATAPriceInfoList) {
                                PataPriceViewModel pataPriceModel = new PataPriceViewModel();
                                // flagType 1 marks the bound hotel's price; every other value is
                                // treated as the flight price.
                                pataPriceModel.pataType = pataPriceCheckInformationModel.flagType == 1 ? PataPriceViewModel.PataTypeEnum.PATA_FOR_BINDED_HOTEL : PataPriceViewModel.PataTypeEnum.PATA_FOR_FLIGHT;
                                pataPriceModel.segmentNo = pataPriceCheckInformationModel.segmentNo;
                                pataPriceModel.changedPrice = pataPriceCheckInformationModel.changedPrice;
                                // Direction is judged against the price shown before booking, per
                                // segment. For example, an old price of 800 and a new one of 760
                                // is DOWN.
                                pataPriceModel.changedPriceType = calculateChangedPriceType(pataPriceModel.pataType, bean, pataPriceModel.changedPrice.priceValue, pataPriceCheckInformationModel.segmentNo);
                                pataInfoViewModel.pataPriceList.add(pataPriceModel);
                            }
                            operationCodeEnum = FlightOperationCodeEnum.priceHasChanged;
                        }
                        // 订单信息
                        PriceType priceType = new PriceType();
                        // Each returned order becomes a view entry with its count, label, date and
                        // price.
                        for (FlightCreateOrderInformationModel orderInformationModel : responseBean.orderList) {
                            OrderInfoViewModel orderInfoModel = new OrderInfoViewModel();
                            // Bit 0 of the order's flagMap switches both the passenger count and
                            // the label toward change-class children.
                            boolean isFreeSf = (orderInformationModel.flagMap & 1) == 1;

                            orderInfoModel.orderID = orderInformationModel.orderID;
                            orderInfoModel.orderType = orderInformationModel.orderType;
                            orderInfoModel.segmentNo = orderInformationModel.segmentNo;
                            orderInfoModel.passengerCount = getPassengerCount(bean.flightOrderViewModel.passengerListV2, orderInfoModel, isFreeSf);
                            orderInfoModel.departDate = orderInformationModel.departDate;
                            orderInfoModel.orderDescription = getPersonTicketTypeDesc(orderInformationModel.orderType,
                                    orderInformationModel.segmentNo, bean.tripType, bean.isItineraryMode, isFreeSf);
                            orderInfoModel.price = orderInformationModel.price;
                            resultInfoModel.orderInfoViewModelList.add(orderInfoModel);

                            priceType.priceValue += orderInformationModel.price.priceValue;
                            // The master order supplies mainOrderID, currency and the main amount.
                            // If several orders claim to be master, the last one wins.
                            if (orderInformationModel.isMaster) {
                                resultInfoModel.mainOrderID = orderInformationModel.orderID;
                                // An empty or null currency is shown as RMB.
                                resultInfoModel.currency = StringUtil.emptyOrNull(orderInformationModel.currency) ? "RMB" : orderInformationModel.currency;
                                resultInfoModel.mainOrderAmountPrice = orderInformationModel.price;
                            }
                        }
                        int orderValidityMinutes = 0;
                        // Note type 1 gives the validity minutes, parsed with 0 as fallback; note
                        // type 3 gives the sold-out text. A later note of the same type overwrites
                        // an earlier one.
                        for (FlightInlandOrderNoteInformationModel noteInformationModel : responseBean.orderNoteList) {
                            if (noteInformationModel.noteType == 1) { //存在订单生效时间
                                orderValidityMinutes = StringUtil.toInt(noteInformationModel.noteContent, 0);
                            }
                            if (noteInformationModel.noteType == 3) { //XProduct 售完文案
                                resultInfoModel.soldOutXProductTypeString = noteInformationModel.noteContent;
                            }
                        }
                        resultInfoModel.orderMessageToken = responseBean.messageToken;
                        // 缓存
                        bean.flightOrderViewModel.pataPriceModel = pataInfoViewModel;
                        // The PATA model and operation code are written even when no price
                        // changed, replacing any earlier change state.
                        bean.flightOrderViewModel.operationCode = operationCodeEnum;
                        bean.flightOrderResultInfoModel = resultInfoModel;
                        bean.flightOrderPaymentInfoModel = paymentInfoModel;
                        //获得支付方式
                        if (!isConfirm) {
                            // Payment limits are stored only on the first booking path, and only
                            // when the reply includes them.
                            FlightInlandPaymentLimitInformationModel paymentLimitInformationModel = responseBean.paymentInfoModel;
                            if (paymentLimitInformationModel != null) {
                                bean.payTypeList = paymentLimitInformationModel.supportPayType;
                                bean.subPayType =  paymentLimitInformationModel.subSupportPayType;
                                // Semicolon separators become commas, so "A;B" becomes "A,B"; both
                                // strings must be non-null.
                                bean.blackPaymentStr = paymentLimitInformationModel.blackCardTypes.replace(";", ",");
                                bean.payWayWhiteListStr = paymentLimitInformationModel.payWayWhiteList.replace(";", ",");
                                bean.cardNumSegmentList = paymentLimitInformationModel.cardNumSegmentList;
                                bean.payMaxUseCount = paymentLimitInformationModel.maxUseCount;
                            }
                            // Also limited to the first booking path, removing the bean's order
                            // record from FlightUserSpiritUtil.
                            FlightUserSpiritUtil.getInstance().removeOrderRecord(bean);
                        }

                        // 获取订单有效期
                        if (bean.getOrderValidityVerifyModel() == null && !isConfirm) {
                            // Created only when none exists and not on confirm.
                            // buildCreateOrderRequest clears the model on every build, so each
                            // successful create records the new main order ID, current time,
                            // passengers and validity minutes.
                            bean.createOrderValidityVerifyModel(resultInfoModel.mainOrderID, DateUtil.getCurrentTime(), bean.flightOrderViewModel.passengerListV2, orderValidityMinutes);
                        }
                    }

                    if (isConfirm) {
                        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, FlightLogTraceUtil.getFillViewmodelFinishStartTime("10401002"));
                    } else {
                        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getFillViewmodelFinishStartTime("10401002"));
                    }
                    // Records the server's A/B data whenever an entity is present, whatever the
                    // result code.
                    FlightABTestUtilServer.getInstance().recordABTest(responseBean.aBTInfoList);
                }
                // Returns true whenever the success path is reached, whatever result the body
                // carried.
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int i) {

                // Both branches log the same fields and differ only in trace key: server error
                // code, exception error code and, when a body exists, its result.
                if (isConfirm) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, FlightLogTraceUtil.getServiceFailedCallBackStartTime("10401002"));
                    BusinessResponseEntity entity = senderTask.getResponseEntityArr()[i];
                    if (entity != null) {
                        FlightLogTraceUtil.recordServicePerformance(entity, "10401002", startTime, false);
                        FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, FlightLogTraceUtil.getErrorCodeFromServer("10401002"), "" + entity.errorCodeFromServer.getValue());
                        FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, FlightLogTraceUtil.getErrorCodeByException("10401002"), "" + entity.getErrorCode());
                        if (entity.getResponseBean() != null) {
                            FlightOrderCreateV2Response responseBean = (FlightOrderCreateV2Response) entity.getResponseBean();
                            FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, FlightLogTraceUtil.getResultCodeFromServer("10401002"), "" + responseBean.result);
                        }
                    }
                } else {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getServiceFailedCallBackStartTime("10401002"));
                    BusinessResponseEntity entity = senderTask.getResponseEntityArr()[i];
                    if (entity != null) {
                        FlightLogTraceUtil.recordServicePerformance(entity, "10401002", startTime, false);
                        FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getErrorCodeFromServer("10401002"), "" + entity.errorCodeFromServer.getValue());
                        FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getErrorCodeByException("10401002"), "" + entity.getErrorCode());
                        if (entity.getResponseBean() != null) {
                            FlightOrderCreateV2Response responseBean = (FlightOrderCreateV2Response) entity.getResponseBean();
                            FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getResultCodeFromServer("10401002"), "" + responseBean.result);
                        }
                    }
                }

                // Timing is logged for every failure, including failures with no entity at all.
                long elapsedTime = System.currentTimeMillis() - startTime;
                FlightActionLogUtil.logTraceForModelToJson(isContinueBooing, false, elapsedTime, "10401002");
                BusinessResponseEntity entity = senderTask.getResponseEntityArr()[i];
                if (entity != null) {
                    FlightOrderCreateV2Response responseBean = (FlightOrderCreateV2Response) entity.getResponseBean();
                    if (responseBean != null) {
                        // Only failures with a parsed body update createOrderResponseCode and the
                        // message. Failures without one leave the code from any earlier attempt.
                        updateCreateOrderResponseCode(responseBean, bean);
                        FlightABTestUtilServer.getInstance().recordABTest(responseBean.aBTInfoList);
                    }
                }
                // Always false, so callers treat every path through here as failure even when a
                // body was parsed.
                return false;
            }
        };
        return senderCallBack;
    }

    /**
     * Compares the server's changed price with the price shown before. Hotel entries use the bound
     * hotel fee, and flight entries use the adult original ticket price. Return beans pick the go
     * or return policy by segmentNo 1 or 2; other segment numbers, and other bean types, keep
     * oldPrice at 0.
     */
    protected ChangedPriceTypeEnum calculateChangedPriceType(PataPriceViewModel.PataTypeEnum pataTypeEnum, FlightDetailBaseCacheBean bean, long changedPrice, int segmentNo) {
        boolean isPriceDown = false;
        long oldPrice = 0;
        if (pataTypeEnum == PataPriceViewModel.PataTypeEnum.PATA_FOR_BINDED_HOTEL) {
            if (bean instanceof FlightDetailGoCacheBean) {
                oldPrice = ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel.getBindedHotelSelectFee();
            } else if (bean instanceof FlightDetailReturnCacheBean) {
                FlightDetailReturnCacheBean flightSegmentList = (FlightDetailReturnCacheBean) bean;
                if (segmentNo == 1) {
                    oldPrice = flightSegmentList.flightDetailViewModel4Order.selectedGoPolicyModel.getBindedHotelSelectFee();
                } else if (segmentNo == 2) {
                    oldPrice = flightSegmentList.flightDetailViewModel4Order.selectedReturnPolicyModel.getBindedHotelSelectFee();
                }
            }
            isPriceDown = oldPrice > changedPrice;
        } else {
            if (bean instanceof FlightDetailGoCacheBean) {
                oldPrice = ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue;
            } else if (bean instanceof FlightDetailReturnCacheBean) {
                FlightDetailReturnCacheBean flightSegmentList = (FlightDetailReturnCacheBean) bean;
                if (segmentNo == 1) {
                    oldPrice = flightSegmentList.flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue;
                } else if (segmentNo == 2) {
                    oldPrice = flightSegmentList.flightDetailViewModel4Order.selectedReturnPolicyModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue;
                }
            }
            isPriceDown = oldPrice > changedPrice;
        }
        // DOWN only when the old price is strictly higher; equal prices, and an oldPrice of 0
        // against a positive new price, give UP.
        return isPriceDown ? ChangedPriceTypeEnum.DOWN : ChangedPriceTypeEnum.UP;
    }

    /**
     * Counts passengers by flightTicketType into four slots: 0 adult, 1 child, 2 baby, and 4
     * (change-class child) into slot 3. Other ticket types are not counted. The order type then
     * chooses which slot to return.
     */
    public static int getPassengerCount(ArrayList<CtripPassengerModel> passengerLst, OrderInfoViewModel orderInformationModel, boolean isFreeSf) {
        int[] passengerCount = new int[4]; // 0ADU, 1CHD, 2INF, 3 ADU(free sf)
        for (CtripPassengerModel passengerModel : passengerLst) {
            switch (passengerModel.passengerExtendModel.flightTicketType) {
                case 0: // ADU
                    passengerCount[0]++;
                    break;
                case 1: // CHD
                    passengerCount[1]++;
                    break;
                case 2: // INF
                    passengerCount[2]++;
                    break;
                case 4: //儿童变仓
                    passengerCount[3]++;
                    break;
            }
        }
        int passengerCountInOrder = 0;
        switch (orderInformationModel.orderType) {
            case Adult:
                // An adult order with isFreeSf counts change-class children instead of adults.
                // Example: two adults and one change-class child give 2 for a plain adult order
                // and 1 for a flagged one.
                passengerCountInOrder = isFreeSf ? passengerCount[3] : passengerCount[0];
                break;
            case Child:
                passengerCountInOrder = passengerCount[1];
                break;
            case Baby:
                passengerCountInOrder = passengerCount[2];
                break;
            // Order types without a case fall back to the adult count.
            default:
                passengerCountInOrder = passengerCount[0];
                break;
        }
        return passengerCountInOrder;
    }

    /**
     * Label for an order row. It is normally the passenger type name from getOrderTypeName. For
     * one-way trips in itinerary mode, segment 1 or 2 gets a leg label instead, and other segment
     * numbers keep the type name.
     */
    public static String getPersonTicketTypeDesc(BasicPassengerTypeEnum passengerTypeEnum, int segmentNo, TripTypeEnum tripTypeEnum, boolean isItineraryMode, boolean isFreeSf) {
        String typeDesc = "";
        if (tripTypeEnum == TripTypeEnum.OW) {
            typeDesc = getOrderTypeName(passengerTypeEnum, isFreeSf);
            if (isItineraryMode) {
                if (segmentNo == 1) {
                    typeDesc = "第1程";
                } else if (segmentNo == 2) {
                    typeDesc = "第2程";
                }
            }
        } else {
            typeDesc = getOrderTypeName(passengerTypeEnum, isFreeSf);
        }
        return typeDesc;
    }

    /**
     * 获取订单名字 详细
     */
    public static String getOrderTypeName(BasicPassengerTypeEnum orderType, boolean isChildBabyPrice) {
        // Starts from the generic order label, which is kept for any type other than adult, child
        // or baby.
        String orderTypeName = "订单";
        switch (orderType) {
            case Adult:
                // Callers pass isFreeSf here, so an adult order flagged for change-class children
                // is labelled as child, matching the count chosen in getPassengerCount.
                orderTypeName = isChildBabyPrice ? "儿童" : "成人";
                break;
            case Child:
                orderTypeName = "儿童";
                break;
            case Baby:
                orderTypeName = "婴儿";
                break;
        }
        return orderTypeName;
    }

    /**
     * Maps result codes 0 to 5, 8 and 9 to their response enums, and 6, 7 and any other code to
     * generic failure. The result message is stored for every code.
     */
    private void updateCreateOrderResponseCode(FlightOrderCreateV2Response responseBean, FlightDetailBaseCacheBean bean) {
        switch (responseBean.result) {
            case 0:
                bean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_SUCCESS;
                break;
            case 1:
                bean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_FAILED;
                break;
            case 2:
                bean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_BLACK_USER;
                break;
            case 3:
                bean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_VERIFY;
                break;
            case 4:
                bean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_VERIFY_CODE_ERROR;
                break;
            case 5:
                bean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_AIRLINE_TRAIN_VERIFY;
                break;
            case 8:// 全儿童不接单错误
                bean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_ONLY_CHILD_FAILED;
                break;
            case 9:
                bean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CHECK_PASSENGER_NAME_FAILED;
                // Code 9 also builds the name-check view model from the passengers and message in
                // the reply; buildCreateOrderRequest's bit 3 logic then decides whether the next
                // submit skips the check.
                bean.createPassengerNameCheckViewModel(responseBean.passengerList, responseBean.resultMessage);
                break;
            default:
                bean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_FAILED;
        }
        bean.createOrderResponseMsg = responseBean.resultMessage;
    }

    /**
     * Asks the server whether the selected flights and passengers duplicate an existing order. On
     * success the bean's repeatInfoModel is replaced with the server's answer, whose
     * cancelOrderIDList then flows into the create request. On failure only logs are written.
     */
    public SenderResultModel sendCheckRepeatOrder(final FlightDetailBaseCacheBean bean) {
        final SenderResultModel senderResultModel = createSenderResult("sendCheckRepeatOrder");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getSendRequestStartTime("13001201"));

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        final long startTime = System.currentTimeMillis();
        FlightRepeatOrderCheckRequest request = new FlightRepeatOrderCheckRequest();
        // One entry per go segment. Each carries the go policy's adult ticket price, and class
        // grade and subclass from the grade detail at the same index; those two stay unset when no
        // detail exists for that index.
        if (bean.flightDetailViewModel4Order.flightSegmentListForGo != null && !bean.flightDetailViewModel4Order.flightSegmentListForGo.isEmpty()) {
            for (int i = 0; i < bean.flightDetailViewModel4Order.flightSegmentListForGo.size(); i++) {
                FlightSegmentBaseViewModel mSegmentBaseViewModel = bean.flightDetailViewModel4Order.flightSegmentListForGo.get(i);
                FlightPublicRepeatCheckInformationModel flightInformationModel = new FlightPublicRepeatCheckInformationModel();
                flightInformationModel.segmentNo = mSegmentBaseViewModel.segmentNo;
                flightInformationModel.flightNo = mSegmentBaseViewModel.flightNo;
                flightInformationModel.flightIndex = mSegmentBaseViewModel.flightIndex;
                flightInformationModel.departCityCode = mSegmentBaseViewModel.departCityCode;
                flightInformationModel.departCityID = mSegmentBaseViewModel.departCityId;
                flightInformationModel.departDate = mSegmentBaseViewModel.departDateTime;
                flightInformationModel.arriveDate = mSegmentBaseViewModel.arriveDateTime;
                flightInformationModel.price = bean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice;
                FlightInlandGradeDetailInformationModel gradeDetailInformationModel = bean.flightDetailViewModel4Order.selectedGoPolicyModel.getInlandGradeDetailInformationModel(i);
                if (gradeDetailInformationModel != null) {
                    flightInformationModel.classGrade = gradeDetailInformationModel.classGrade;
                    flightInformationModel.subClass = gradeDetailInformationModel.subClass;
                }
                request.flightInfoList.add(flightInformationModel);

            }
        }
        // Return segments are added only for RT trips, reading the return policy in the same way.
        if (bean.tripType == TripTypeEnum.RT) {
            // 需要查重程
            if (bean.flightDetailViewModel4Order.flightSegmentListForReturn != null && !bean.flightDetailViewModel4Order.flightSegmentListForReturn.isEmpty()) {
                for (int i = 0; i < bean.flightDetailViewModel4Order.flightSegmentListForReturn.size(); i++) {
                    FlightSegmentBaseViewModel mSegmentBaseViewModel = bean.flightDetailViewModel4Order.flightSegmentListForReturn.get(i);
                    FlightPublicRepeatCheckInformationModel flightInformationModel = new FlightPublicRepeatCheckInformationModel();
                    flightInformationModel.segmentNo = mSegmentBaseViewModel.segmentNo;
                    flightInformationModel.flightNo = mSegmentBaseViewModel.flightNo;
                    flightInformationModel.flightIndex = mSegmentBaseViewModel.flightIndex;
                    flightInformationModel.departCityCode = mSegmentBaseViewModel.departCityCode;
                    flightInformationModel.departCityID = mSegmentBaseViewModel.departCityId;
                    flightInformationModel.departDate = mSegmentBaseViewModel.departDateTime;
                    flightInformationModel.arriveDate = mSegmentBaseViewModel.arriveDateTime;
                    flightInformationModel.price = bean.flightDetailViewModel4Order.selectedReturnPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice;
                    FlightInlandGradeDetailInformationModel gradeDetailInformationModel = bean.flightDetailViewModel4Order.selectedReturnPolicyModel.getInlandGradeDetailInformationModel(i);
                    if (gradeDetailInformationModel != null) {
                        flightInformationModel.classGrade = gradeDetailInformationModel.classGrade;
                        flightInformationModel.subClass = gradeDetailInformationModel.subClass;
                    }
                    request.flightInfoList.add(flightInformationModel);

                }
            }
        }
        // Every passenger is sent with saved ID, display name and ID card. Unlike
        // createPassengerList, the name is not upper-cased here and members and non-members both
        // send inforID.
        for (CtripPassengerModel ctripPassengerModel : bean.flightOrderViewModel.passengerListV2) {
            FlightRepeatCheckPassengerInformationModel flightRepeatCheckPassengerInformationModel = new FlightRepeatCheckPassengerInformationModel();
            flightRepeatCheckPassengerInformationModel.passengerID = ctripPassengerModel.inforID;
            flightRepeatCheckPassengerInformationModel.passengerName = FlightUtil.getInlandDispalyName(ctripPassengerModel);
            flightRepeatCheckPassengerInformationModel.cardNewType = ctripPassengerModel.idCardChildModel.iDCardType;
            flightRepeatCheckPassengerInformationModel.cardNumber = ctripPassengerModel.idCardChildModel.iDCardNo;
            request.passengerInfoList.add(flightRepeatCheckPassengerInformationModel);
        }
        // Totals come from the previous repeat model and are written into the request's own price
        // objects in place.
        request.totalTicketPrice.priceValue = bean.repeatInfoModel.totalTicketAmount;
        request.totalPrice.priceValue = bean.repeatInfoModel.orderAmount;

        // flightType is a fixed 1 on every check sent from here.
        request.flightType = 1;

        // The token is read and then reset, so it goes out with this check only. The next check
        // sends whatever the success callback's new repeat model holds.
        request.hashToken = bean.repeatInfoModel.hashToken;
        bean.repeatInfoModel.hashToken = "";

        // Extend type 1 always carries the product ID. Type 2 entries carry the go and return
        // policy IDs, each only when its policy exists and the ID is non-empty.
        FlightRepeatOrderExtendInformationModel extendInformationModel = new FlightRepeatOrderExtendInformationModel();
        extendInformationModel.extendType = 1;
        extendInformationModel.content = bean.flightOrderViewModel.productID;
        request.extendList.add(extendInformationModel);

        FlightPolicyInfoViewModel mEormalPolicyBaseViewModelForGo = bean.flightDetailViewModel4Order.selectedGoPolicyModel;
        if (mEormalPolicyBaseViewModelForGo != null) {
            if (!StringUtil.emptyOrNull(mEormalPolicyBaseViewModelForGo.policyId)) {
                FlightRepeatOrderExtendInformationModel extendGoInfoModel = new FlightRepeatOrderExtendInformationModel();
                extendGoInfoModel.extendType = 2;
                extendGoInfoModel.content = mEormalPolicyBaseViewModelForGo.policyId;
                request.extendList.add(extendGoInfoModel);
            }
        }
        FlightPolicyInfoViewModel mEormalPolicyBaseViewModelForReturn = bean.flightDetailViewModel4Order.selectedReturnPolicyModel;
        if (mEormalPolicyBaseViewModelForReturn != null) {
            if (!StringUtil.emptyOrNull(mEormalPolicyBaseViewModelForReturn.policyId)) {
                FlightRepeatOrderExtendInformationModel extendReturnInfoModel = new FlightRepeatOrderExtendInformationModel();
                extendReturnInfoModel.extendType = 2;
                extendReturnInfoModel.content = mEormalPolicyBaseViewModelForReturn.policyId;
                request.extendList.add(extendReturnInfoModel);
            }
        }

        requestEntity.setRequestBean(request);
        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int i) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getServiceSuccessCallBackStartTime("13001201"));
                FlightActionLogUtil.logTraceForModelToJson(false, true, System.currentTimeMillis() - startTime, "13001201");

                BusinessResponseEntity entity = senderTask.getResponseEntityArr()[i];
                FlightLogTraceUtil.recordServicePerformance(entity, "13001201", startTime, true);
                FlightRepeatOrderCheckResponse responseBean = (FlightRepeatOrderCheckResponse) entity.getResponseBean();
                // A fresh model replaces the old one before parsing, so no field from the previous
                // check survives into the create request.
                bean.repeatInfoModel = new FlightRepeatOrderViewModel();
                bean.repeatInfoModel.setViewModelFromService(responseBean);
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getFillViewmodelFinishStartTime("13001201"));
                return true;
            }

            // Failure leaves repeatInfoModel as it was, apart from the hashToken already reset
            // when the request was built.
            @Override
            public boolean senderFail(SenderTask senderTask, int i) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getServiceFailedCallBackStartTime("13001201"));
                FlightActionLogUtil.logTraceForModelToJson(false, false, System.currentTimeMillis() - startTime, "13001201");
                BusinessResponseEntity entity = senderTask.getResponseEntityArr()[i];
                if (entity != null) {
                    FlightLogTraceUtil.recordServicePerformance(entity, "13001201", startTime, false);
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getErrorCodeFromServer("13001201"), "" + entity.errorCodeFromServer.getValue());
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getErrorCodeByException("13001201"), "" + entity.getErrorCode());
                }
                return false;
            }
        };

        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getBuildRequestFinishTime("13001201"));
        // The build-finished timestamp is recorded just before sending, so trace spans separate
        // request building from the server round trip.
        senderService(senderResultModel, senderCallBack, requestEntity);
        return senderResultModel;
    }
}
