package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.Sender;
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
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.subbundle.xproduct.util.FlightInlandXLoadUtil;
import ctrip.android.flight.util.CountryCodeViewProxy;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightAirlineMemberRegUtil;
import ctrip.android.flight.util.FlightMbrRegV2Util;
import ctrip.android.flight.view.common.dispatch.DispatchUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.DispatchActivityModel;
import ctrip.android.flight.view.common.util.FlightABTestCache;
import ctrip.android.flight.view.common.util.FlightCatzManager;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.personinfo.address.model.CustomerAddressItemModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.ChannelUtil;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightDetailBaseSender extends Sender {
    private static FlightDetailBaseSender instance;

    private FlightOrderCreateV2Request buildCreateOrderRequest(FlightDetailBaseCacheBean bean, PriceType priceType) {
        FlightOrderCreateV2Request request = new FlightOrderCreateV2Request();
        request.messageToken = bean.actionTraceModel.messageToken;
        request.createOrderInfo = bean.flightOrderViewModel.lastOrderSubmitServiceInfo;
        LogUtil.d("djy_msgToken_submit_request_" + request.messageToken);
        request.transactionNo = bean.transactionNo;
        request.operateType = bean.mOperateType;
        FlightPolicyInfoViewModel goPolicyInfo = null;
        FlightPolicyInfoViewModel backPolicyInfo = null;


        // 重复助手
        for (FlightCancelOrderIdInfoModel item : bean.repeatInfoModel.cancelOrderIDList) {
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

        // Only go and return beans carry policies. For any other bean type both stay null, so no
        // extend entries are built and flag 32 is never set. This must run before
        // createExtendInfoList and the flag block, which both read these locals.
        if (bean instanceof FlightDetailGoCacheBean) {
            goPolicyInfo = ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel;
            backPolicyInfo = null;
        } else if (bean instanceof FlightDetailReturnCacheBean) {
            goPolicyInfo = ((FlightDetailReturnCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel;
            backPolicyInfo = ((FlightDetailReturnCacheBean) bean).flightDetailViewModel4Order.selectedReturnPolicyModel;
        }

        // 发票
        request.invoiceList = createInvoiceList(request, bean);


        request.contactInfoModel = createContactInfoModel(bean);

        // 配送选项
        request.deliveryInfoModel = createDeliveryInfoModel(bean);

        // 旅客信息
        createPassengerList(request, bean);

        request.miscInfoModel = buildUserActionInfo(bean);
        request.customerInfo = bean.customerInfoDesc;
        request.checkCode = bean.checkCode;

        request.extendInfoList = createExtendInfoList(goPolicyInfo, backPolicyInfo);

        applyXCreateOrderInfo(request, bean);

        // 质检的附加信息
        FlightCatzManager.addExtendInfoForCreateOrder(request, bean);

        request.paymentLimitInfoList = buildPaymentLimitList(bean);
        request.hotelInfoList = buildHotelInfoList(bean);

        // 选座
        if (!bean.flightOrderViewModel.checkSeatResultViewModel.hasCheckSeatResult) {
            request.availTokenNo = bean.flightOrderViewModel.checkSeatResultViewModel.availTokenNo;
        }

        // 标志位
        request.flag = 0;
        if (bean.isAirlineTrainNormal) {
            request.flag |= 1;
        }
        if (bean.isAirlineTrainSpec) {
            request.flag |= 2;
        }

        // Setting isCheckPassengerName back to true means bit 8 is sent once per reset of that
        // field. A later build sets it again only if name checking is disabled.
        if (!bean.isCheckPassengerName || !bean.isEnablePassengerNameCheck) {
            request.flag |= 8;
            bean.isCheckPassengerName = true;
        }

        // 去程政策含儿童带宝宝套餐时打标
        if (
                goPolicyInfo != null && goPolicyInfo.isChildBabyBuyTransitionPackage) {
            request.flag |= 32;
        }
        if (FlightInlandXLoadUtil.useHybridXProduct()) {
            request.flag |= 64;
        }
        if (request.operateType != 0) {
            request.flag |= 128;
        }

        if (bean.flightOrderViewModel != null && bean.flightOrderViewModel.dispatchModel != null &&
                bean.flightOrderViewModel.dispatchModel.dispatchChecked) {
            request.flag |= 512;
        }

        request.gUID = bean.gUID;

        request.aBTInfoList = FlightABTestCache.getInstance().getInlandABInfoModelForOrder();

        // clear
        bean.clearOrderValidityVerifyModel();

        // for trace
        FlightActionLogUtil.logTraceForInlandBookingInfo(request.operateType, request.priceList, request.promotionList
                , request.packageList, request.extendInfoList, request.passengerList, request.paymentLimitInfoList);

        return request;
    }

    private FlightOrderCreateV2Request buildModifyOrderRequest(FlightDetailBaseCacheBean bean, FlightOrderConfirmCacheBean confirmParam, boolean isSendOrderCreateInfo) {
        FlightOrderCreateV2Request request = new FlightOrderCreateV2Request();

        // A modify reuses the token from the created order's result, not the action trace token.
        // Operate type is fixed at 1, so bit 128 is always set below.
        request.messageToken = bean.flightOrderResultInfoModel.orderMessageToken;
        request.transactionNo = bean.transactionNo;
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

        request.flag = 0;
        // 用车项目
        if (isSendOrderCreateInfo) {
            request.flag |= 1024;
            applyConfirmOrderInfo(request, confirmParam);

        } else {
            confirmParam.useCarGroupViewModel.fillModifyOrderRequest(request);
        }


        // 优惠
        request.promotionList = createPromotionListForConfirm(bean, confirmParam);

        //标志位
        request.flag |= 128;
        request.aBTInfoList = FlightABTestCache.getInstance().getInlandABInfoModelForOrder();

        // Bit 256 marks a modify that resends the create-order parts: duplicate ids, prices,
        // contact, delivery, misc info, check code, payment limits and seat token.
        if (bean.isSendOrderCreateInfoOnModify) {
            request.flag |= 256;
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

        request.hotelInfoList = buildHotelInfoList(bean);

        if (bean.flightOrderViewModel != null && bean.flightOrderViewModel.dispatchModel != null &&
                bean.flightOrderViewModel.dispatchModel.dispatchChecked) {
            request.flag |= 512;
        }

        FlightActionLogUtil.logTraceForInlandBookingInfo(request.operateType, request.priceList, request.promotionList
                , request.packageList, request.extendInfoList, request.passengerList, request.paymentLimitInfoList);

        return request;
    }

    private ArrayList<FlightInlandCreatOrderExtendInformationModel> createExtendInfoList(FlightPolicyInfoViewModel goPolicyInfo, FlightPolicyInfoViewModel backPolicyInfo) {
        ArrayList<FlightInlandCreatOrderExtendInformationModel> extendInfoModelList = new ArrayList<>();

        //1：绑定套餐
        FlightInlandCreatOrderExtendInformationModel extendInfoModel = new FlightInlandCreatOrderExtendInformationModel();
        extendInfoModel.extendType = 1;

        boolean isAddBuyPocket = false;
        if (goPolicyInfo != null && goPolicyInfo.tagInfoModel.isBindOnePkg) {
            isAddBuyPocket = true;
            extendInfoModel.extendParams = goPolicyInfo.flightGradeModel.saleType;
        }
        // The "|" is always appended, so the go slot sits before it and the return slot after it.
        // If only the return policy is bound, its sale type still lands after the separator. The
        // model is kept only when at least one side is bound.
        extendInfoModel.extendParams = extendInfoModel.extendParams + "|";
        if (backPolicyInfo != null && backPolicyInfo.tagInfoModel.isBindOnePkg) {
            isAddBuyPocket = true;
            extendInfoModel.extendParams = extendInfoModel.extendParams + backPolicyInfo.flightGradeModel.saleType;
        }

        if (isAddBuyPocket) {
            extendInfoModelList.add(extendInfoModel);
        }

        //13:分开出票
        if (goPolicyInfo != null && goPolicyInfo.isOpenAirlineTrainSplit && StringUtil.isNotEmpty(goPolicyInfo.airlineTrainSplitOrderTitle)) {
            FlightInlandCreatOrderExtendInformationModel airlineTrainSplitModel = new FlightInlandCreatOrderExtendInformationModel();
            airlineTrainSplitModel.extendType = 13;
            airlineTrainSplitModel.extendParams = goPolicyInfo.acceptAirLineTrainOrderSplit ? "1" : "0";
            extendInfoModelList.add(airlineTrainSplitModel);
        }

        return extendInfoModelList;
    }

    private BIUserActionInformationModel buildUserActionInfo(FlightDetailBaseCacheBean bean) {
        BIUserActionInformationModel biUserActionInformationModel = new BIUserActionInformationModel();
        // The coordinate type is always GD. Latitude and longitude are turned into strings by
        // concatenation with "".
        biUserActionInformationModel.positionInfoModel.coordinateEType = FlightInlandCoordinateTypeEnum.GD;
        biUserActionInformationModel.positionInfoModel.latitude = bean.flightSubmitPositionModel.latitude + "";
        biUserActionInformationModel.positionInfoModel.longitude = bean.flightSubmitPositionModel.longitude + "";

        // 联盟信息
        ChannelUtil.ChannelInfo channelInfo = ChannelUtil.getChannelInfo(CtripBaseApplication.getInstance());
        biUserActionInformationModel.allianceInfoModel.allianceNewID = channelInfo.alianceId;
        biUserActionInformationModel.allianceInfoModel.sNewID = channelInfo.sId;
        biUserActionInformationModel.allianceInfoModel.oUID = channelInfo.ouId;
        return biUserActionInformationModel;
    }

    /**
     * Builds one basic passenger and one setting per passenger, at matching indexes. With a null
     * request the lists are built and then dropped.
     */
    public void createPassengerList(FlightOrderCreateV2Request request, FlightDetailBaseCacheBean bean) {
        ArrayList<CtripPassengerModel> passengerModelList = bean.flightOrderViewModel.passengerListV2;
        ArrayList<FlightInlandBasicPassengerModel> passengerList = new ArrayList<>();
        ArrayList<FlightInlandPassengerSettingModel> passengerSettingList = new ArrayList<>();
        int i = 0;
        for (CtripPassengerModel item : passengerModelList) {
            FlightInlandBasicPassengerModel tempPassenger = new FlightInlandBasicPassengerModel();

            // The child test runs before the baby test, so a passenger matching both is typed as
            // Child.
            tempPassenger.passengerName = FlightUtil.getInlandDispalyName(item).toUpperCase();
            if (FlightPersonUtil.isChildPerson(item, bean.departDate)) {
                tempPassenger.passengerEType = BasicPassengerTypeEnum.Child;
            } else if (FlightPersonUtil.isBabyPerson(item, bean.departDate)) {
                tempPassenger.passengerEType = BasicPassengerTypeEnum.Baby;
            } else {
                tempPassenger.passengerEType = BasicPassengerTypeEnum.Adult;
            }

            tempPassenger.birthday = item.birthday;
            tempPassenger.nationality = item.nationality;
            tempPassenger.cardEType = getCardTypeEnumWithInteger(item.idCardChildModel.iDCardType);
            tempPassenger.cardNumber = item.idCardChildModel.iDCardNo;
            tempPassenger.genderEType = getGenderTypeEnum(item.gender);
            //航司常旅卡
            for (CtripFFPModel ffpModel : (ArrayList<CtripFFPModel>) (ArrayList) item.passengerExtendModel.didSelectedAirlineCardList) {
                if (ffpModel.cardNumber.length() > 0) {
                    FlightSubmitFFPInformationModel ffpInformationModel = new FlightSubmitFFPInformationModel();
                    ffpInformationModel.airlineCode = ffpModel.cardType;
                    ffpInformationModel.fFPNo = ffpModel.cardNumber;
                    tempPassenger.fFPNoInfoList.add(ffpInformationModel);
                }
            }

            // Government type 1 sends bank name and code. Any other value sends the conglomerate
            // name as budget unit instead.
            if (item.passengerExtendModel.selectGovernmentType == 1) {
                tempPassenger.bankName = item.passengerExtendModel.governmentBankName;
                tempPassenger.bankCode = item.passengerExtendModel.governmentBankCode;
            } else {
                tempPassenger.budgetUnit = item.passengerExtendModel.conglomerateName;
            }

            //是否会员注册
            if (FlightAirlineMemberRegUtil.isMemberRegPolicy(bean) || FlightMbrRegV2Util.isAirlineMbrRegPolicy4View(bean)) {
                tempPassenger.isRegister = item.passengerExtendModel.isMemberRegister;
            }

            // The flag must be computed first, because phone and country code are read according
            // to it. It is 0 when the new phone number version is off.
            tempPassenger.flag = CountryCodeViewProxy.isPhoneNumNewVersion()?CountryCodeViewProxy.getPassengerCountryFlag(item):0;
            tempPassenger.contactPhone = CountryCodeViewProxy.getPassengerPhoneNum(item, tempPassenger.flag);
            tempPassenger.countryCode = CountryCodeViewProxy.getPassengerCountryCode(item, tempPassenger.flag);

            passengerList.add(tempPassenger);

            //receive PassengerSetting
            FlightInlandPassengerSettingModel receivePassengerSettingModel = new FlightInlandPassengerSettingModel();
            receivePassengerSettingModel.segmentNo = 0;

            // Logged-in members use their info id. Guests use the 0-based loop index, so the first
            // guest passenger gets id 0.
            if (CtripLoginManager.isMemberLogin()) {
                tempPassenger.passengerID = item.inforID;
                receivePassengerSettingModel.passengerID = item.inforID;
            } else {
                tempPassenger.passengerID = i;
                receivePassengerSettingModel.passengerID = i;
            }

            // infoId is 0 when the session list is null or empty, for a government policy, or when
            // saving the passenger failed.
            if (FlightPassengerSession.getInstance().getPassengerList() == null ||
                    FlightPassengerSession.getInstance().getPassengerList().isEmpty() ||
                    bean.flightDetailViewModel4Order.isGovernmentPolicy() || item.passengerExtendModel.isSavePassengerFailed) {
                tempPassenger.infoId = 0;
            } else {
                tempPassenger.infoId = item.inforID;
            }

            //儿童乘客购买成人票
            if (FlightPersonUtil.isChildPerson(item, bean.departDate) && item.passengerExtendModel.flightTicketType == 4) {
                receivePassengerSettingModel.ticketType = BasicPassengerTypeEnum.Adult;
                receivePassengerSettingModel.flag = 1;
            } else {
                receivePassengerSettingModel.ticketType = (BasicPassengerTypeEnum) EnumUtil.getEnumByValue(item.passengerExtendModel.flightTicketType + 1, BasicPassengerTypeEnum.class);
                receivePassengerSettingModel.flag = 0;
            }
            passengerSettingList.add(receivePassengerSettingModel);

            i++;
        }

        if (request != null) {
            request.passengerList = passengerList;
            request.passengerSettingList = passengerSettingList;
        }
    }

    public FlightInlandDeliverySettingModel createDeliveryInfoModel(FlightDetailBaseCacheBean bean) {
        FlightOrderViewModel fvm = bean.flightOrderViewModel;
        FlightInlandDeliverySettingModel deliveryInfoModel = new FlightInlandDeliverySettingModel();
        // Switching on a null delivery type throws NullPointerException. Types with no case leave
        // the model's defaults in place.
        deliveryInfoModel.deliveryType = DispatchUtil.transBasicDeliveryTypeFromLocalDeliveryType(fvm.dispatchModel.selectDispatchType);
        switch (deliveryInfoModel.deliveryType) {
            case EMS:
                DispatchActivityModel activityModel = fvm.dispatchModel.selectDispatchActivity;
                // Gift card keeps the express fee. Grade, diamond and boss activities zero the
                // fee's priceValue in place, and diamond and boss also send a pay amount of 0.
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
                copySendAddress(deliveryInfoModel.sendAddressModel, fvm.dispatchModel.selectExpressAddressModel);
                deliveryInfoModel.expressTime = fvm.dispatchModel.selectedDispatchDate;
                break;
            case PJS:
                copySendAddress(deliveryInfoModel.sendAddressModel, fvm.dispatchModel.selectDeliveryAddressModel);
                deliveryInfoModel.expressTime = fvm.dispatchModel.selectedDispatchDate;
                break;
            case AIR:
                // Converts the numeric address id to a string.
                deliveryInfoModel.deliveryAddressModel.siteID = "" + fvm.dispatchModel.selectAirGetAddress.addressId;
                deliveryInfoModel.deliveryAddressModel.saleSiteID = fvm.dispatchModel.selectAirGetAddress.sendSite;
                deliveryInfoModel.deliveryAddressModel.address = fvm.dispatchModel.selectAirGetAddress.addressName;
                deliveryInfoModel.deliveryAddressModel.flag = fvm.dispatchModel.selectAirGetAddress.cityCode;
                deliveryInfoModel.sendDate = fvm.dispatchModel.dateAirGet + fvm.dispatchModel.timeAirGet + "00";
                break;
            case MRG:
                CtripActionLogUtil.logCode("c_merge_dispatch");
                deliveryInfoModel.mergeDeliveryOrderID = StringUtil.toLong(fvm.dispatchModel.selectMergeAddress.mainId);
                // Unlike the other cases, this assigns the merge address's own model object
                // instead of copying fields into the new one.
                deliveryInfoModel.sendAddressModel = fvm.dispatchModel.selectMergeAddress.sendAddressModel;
                deliveryInfoModel.expressTime = fvm.dispatchModel.selectedDispatchDate;
                break;
            case SF:
                // 普通配送
                deliveryInfoModel.sendFee = fvm.dispatchModel.selectExpressFee;
                deliveryInfoModel.extendInfoModel.payType = 0;
                deliveryInfoModel.extendInfoModel.payAmount = 0;
                copySendAddress(deliveryInfoModel.sendAddressModel, fvm.dispatchModel.selectExpressAddressModel);
                deliveryInfoModel.expressTime = fvm.dispatchModel.selectedDispatchDate;
                break;
        }
        // Stores a reference, not a copy. For MRG it is the same object held by
        // selectMergeAddress.
        fvm.dispatchModel.finalSendAddressModel = deliveryInfoModel.sendAddressModel;// 将最终配送地址存储到DispatchModel中
        // The encrypted string is looked up by the locally selected dispatch type, not the
        // translated delivery type.
        deliveryInfoModel.encryptionStr = fvm.dispatchImportContentModel.getEncryptionStr(fvm.dispatchModel.selectDispatchType);
        return deliveryInfoModel;
    }

    /**
     * Fills the target in place, field by field. Recipient becomes receiver and canton name
     * becomes zone name.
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
        FlightOrderViewModel fvm = bean.flightOrderViewModel;
        FlightContactInformationModel contactInfoModel = new FlightContactInformationModel();
        contactInfoModel.contactName = fvm.contactName;
        contactInfoModel.contactPhone = fvm.contactMobile;
        contactInfoModel.countryCode = fvm.countryCode;
        contactInfoModel.flag = fvm.countryCodeFlag;
        contactInfoModel.contactCardNumber = fvm.contactIDCard;
        return contactInfoModel;
    }
}
