package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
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
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.model.HotelBindedInfoViewModel;
import ctrip.android.flight.sender.inland.model.PataInfoViewModel;
import ctrip.android.flight.sender.inland.model.PataPriceViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.common.util.FlightABTestUtilServer;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightUserSpiritUtil;
import ctrip.android.flight.view.model.FlightInlandCreateOrderResponseCodeEnum;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.model.InsuranceInfoModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Handles the inland flight create order result for call "10401002" and copies it into the detail
 * cache bean, which the order and pay screens then read.
 */
public class FlightDetailBaseSender extends Sender {

    private static FlightDetailBaseSender instance = null;

    /**
     * Builds the callback for one create order call. isForReschedule picks the log key and skips
     * payment limits and validity verification. userTime is the start time used for the
     * elapsed-time log.
     */
    private SenderCallBack createOrderCallBack(final FlightDetailBaseCacheBean cacheBean, final boolean isForReschedule,
                                               final boolean isForSelfTag, final long userTime) {
        return new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int callIndex) {
                // Reschedules are timed under the confirm-to-pay key and new bookings under the
                // order-to-pay key. The same split is kept for the fill-finished and failure
                // timestamps.
                if (isForReschedule) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY,FlightLogTraceUtil.getServiceSuccessCallBackStartTime("10401002"));
                }else {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,FlightLogTraceUtil.getServiceSuccessCallBackStartTime("10401002"));
                    FlightActionLogUtil.logTraceForSelfTag(cacheBean.flightOrderViewModel.passengerListV2);
                }

                // The elapsed time runs from userTime to now, and true marks the call as
                // successful.
                FlightActionLogUtil.logTraceForModelToJson(isForSelfTag, true, System.currentTimeMillis() - userTime, "10401002");

                BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[callIndex];
                if (responseEntity != null) {
                    FlightOrderCreateV2Response response = (FlightOrderCreateV2Response) responseEntity.getResponseBean();
                    // Reaching this callback sets the success code whatever result holds. The
                    // result-specific codes are set by applyCreateOrderResponse on the failure
                    // path.
                    cacheBean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_SUCCESS;
                    if (response.result == 0) {
                        cacheBean.flightOrderViewModel.lastOrderSubmitServiceInfo = response.createOrderInfo;
                        FlightOrderResultInfoViewModel orderResultInfoViewModel = new FlightOrderResultInfoViewModel();
                        FlightOrderPaymentInfoViewModel orderPaymentInfoViewModel = new FlightOrderPaymentInfoViewModel();
                        orderResultInfoViewModel.orderResultMsg = response.resultMessage;
                        orderPaymentInfoViewModel.externalNo = response.externalNo;
                        // A negative payExpired leaves the view model default in place.
                        if (response.payExpired >= 0) {
                            orderPaymentInfoViewModel.payExpired = response.payExpired;
                        }
                        orderPaymentInfoViewModel.guid = response.gUID;
                        // Each flag bit is tested on its own. Bit value 1 turns on pay risk, 4
                        // turns on real-time pay and 2048 forces the native result page. For
                        // example, flag 2053 (2048 + 4 + 1) sets all three, while flag 4 sets only
                        // real-time pay.
                        boolean isOpenPayRiskFlag = (response.flag & 1L) == 1;
                        orderPaymentInfoViewModel.isOpenPayRiskFlag = isOpenPayRiskFlag;
                        boolean isOpenRealTimePayFlag = (response.flag & 4L) == 4;
                        orderPaymentInfoViewModel.isOpenRealTimePay = isOpenRealTimePayFlag;
                        orderResultInfoViewModel.orderParamString = response.orderParamString;
                        boolean isForceNative = (response.flag & 2048L) == 2048;
                        orderResultInfoViewModel.isResultForceNativeVersion = isForceNative;
                        cacheBean.payPrice = response.orderTotalPay;

                        // 处理保险返回的数据
                        cacheBean.payInsuranceInfoList = new ArrayList<>();
                        for (InsuranceProviderInformationModel insuranceProviderInformationModel : response.insuranceInformationsList) {
                            InsuranceInfoModel insuranceInfoModel = new InsuranceInfoModel();
                            insuranceInfoModel.amount = insuranceProviderInformationModel.amount.priceValue;
                            insuranceInfoModel.provider = insuranceProviderInformationModel.provider;
                            insuranceInfoModel.currency = insuranceProviderInformationModel.currency;
                            cacheBean.payInsuranceInfoList.add(insuranceInfoModel);
                        }

                        PataInfoViewModel pataInfoViewModel = new PataInfoViewModel();
                        FlightOperationCodeEnum operationCode = FlightOperationCodeEnum.noOperation;
                        // Only a pATAResult of 2 fills the PATA price list and marks the order
                        // priceHasChanged. Any other value leaves an empty list and noOperation,
                        // and these still overwrite the cache bean below.
                        if (2 == response.pATAResult) {

                            for (PATAPriceCheckInformationModel pataPriceCheckInformationModel : response.pATAPriceInfoList) {

                                PataPriceViewModel pataPriceViewModel = new PataPriceViewModel();
                                // flagType 1 marks a bound hotel price change. Every other value
                                // is treated as a flight price change.
                                if (pataPriceCheckInformationModel.flagType == 1) {
                                    pataPriceViewModel.pataType = PataPriceViewModel.PataTypeEnum.PATA_FOR_BINDED_HOTEL;
                                } else {
                                    pataPriceViewModel.pataType = PataPriceViewModel.PataTypeEnum.PATA_FOR_FLIGHT;
                                }

                                pataPriceViewModel.segmentNo = pataPriceCheckInformationModel.segmentNo;
                                pataPriceViewModel.changedPrice = pataPriceCheckInformationModel.changedPrice;
                                // The direction is worked out against the price the user picked
                                // for that segment, not against the other entries in the list.
                                pataPriceViewModel.changedPriceType = getChangedPriceType(pataPriceViewModel.pataType, cacheBean,
                                        pataPriceViewModel.changedPrice.priceValue, pataPriceCheckInformationModel.segmentNo);
                                pataInfoViewModel.pataPriceList.add(pataPriceViewModel);
                            }
                            operationCode = FlightOperationCodeEnum.priceHasChanged;
                        }

                        PriceType orderTotalPay = new PriceType();
                        for (FlightCreateOrderInformationModel orderInfo : response.orderList) {
                            OrderInfoViewModel orderInfoViewModel = new OrderInfoViewModel();
                            // Bit value 1 of flagMap marks the primary order. It feeds both the
                            // passenger count and the ticket type description.
                            boolean isPrimaryOrder = (orderInfo.flagMap & 1L) == 1;
                            orderInfoViewModel.orderID = orderInfo.orderID;
                            orderInfoViewModel.orderType = orderInfo.orderType;
                            orderInfoViewModel.segmentNo = orderInfo.segmentNo;
                            orderInfoViewModel.passengerCount = FlightDetailBaseSender.getPassengerCount(cacheBean.flightOrderViewModel.passengerListV2, orderInfoViewModel, isPrimaryOrder);
                            orderInfoViewModel.departDate = orderInfo.departDate;
                            orderInfoViewModel.orderDescription = getPersonTicketTypeDesc(orderInfo.orderType, orderInfo.segmentNo, cacheBean.tripType, cacheBean.isItineraryMode, isPrimaryOrder);
                            orderInfoViewModel.price = orderInfo.price;
                            orderResultInfoViewModel.orderInfoViewModelList.add(orderInfoViewModel);

                            orderTotalPay.priceValue += orderInfo.price.priceValue;
                            // If several orders are master, the last one wins. If none is,
                            // mainOrderID, currency and mainOrderAmountPrice keep the defaults of
                            // the new view model. A master order with an empty currency is shown
                            // as RMB.
                            if (orderInfo.isMaster) {
                                orderResultInfoViewModel.mainOrderID = orderInfo.orderID;
                                //mainorder币种判断
                                orderResultInfoViewModel.currency = StringUtil.emptyOrNull(orderInfo.currency) ? "RMB" : orderInfo.currency;
                                orderResultInfoViewModel.mainOrderAmountPrice = orderInfo.price;
                            }
                        }

                        int createOrderRestrict = 0;
                        // When several notes share a type, the last one wins. A type 1 note that
                        // is not a number gives a restriction of 0.
                        for (FlightInlandOrderNoteInformationModel model : response.orderNoteList) {
                            if (model.noteType == 1) {
                                createOrderRestrict = StringUtil.toInt(model.noteContent, 0);
                            }
                            if (model.noteType == 3) {
                                orderResultInfoViewModel.soldOutXProductTypeString = model.noteContent;
                            }
                        }
                        orderResultInfoViewModel.orderMessageToken = response.messageToken;
                        cacheBean.flightOrderViewModel.pataPriceModel = pataInfoViewModel;
                        cacheBean.flightOrderViewModel.operationCode = operationCode;
                        cacheBean.flightOrderResultInfoModel = orderResultInfoViewModel;
                        cacheBean.flightOrderPaymentInfoModel = orderPaymentInfoViewModel;

                        // Payment limits and removal of the pending order record apply to a new
                        // booking, not to a reschedule. A null payment info keeps the earlier pay
                        // type values in the cache bean.
                        if (!isForReschedule) {
                            FlightInlandPaymentLimitInformationModel paymentLimitInformationModel = response.paymentInfoModel;
                            if (paymentLimitInformationModel != null) {
                                cacheBean.payTypeList = paymentLimitInformationModel.supportPayType;
                                cacheBean.subPayType = paymentLimitInformationModel.subSupportPayType;
                                // The server sends semicolon-separated lists, and they are stored
                                // comma separated. For example, "a;b" becomes "a,b".
                                cacheBean.blackPaymentStr = paymentLimitInformationModel.blackCardTypes.replace(";", ",");
                                cacheBean.payWayWhiteListStr = paymentLimitInformationModel.payWayWhiteList.replace(";", ",");
                                cacheBean.cardNumSegmentList = paymentLimitInformationModel.cardNumSegmentList;
                                cacheBean.payMaxUseCount = paymentLimitInformationModel.maxUseCount;
                            }
                            FlightUserSpiritUtil.getInstance().removeOrderRecord(cacheBean);
                        }
                        // The validity verify model is built once per cache bean and never for a
                        // reschedule. A second successful create therefore keeps the first main
                        // order ID, timestamp and restriction.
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

                    // Error codes are logged only when a response entity exists. The server result
                    // code is logged only when a response bean came back.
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

                // The failure path still applies a returned response bean. This way a server
                // result such as a blacklisted user or a name check failure reaches the cache
                // bean.
                FlightActionLogUtil.logTraceForModelToJson(isForSelfTag, false, System.currentTimeMillis() - userTime, "10401002");
                BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[callIndex];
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
        // Result values 6 and 7, and any value not listed, fall back to
        // FLIGHT_CREATE_ORDER_FAILED.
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
            case 8:
                cacheBean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_ONLY_CHILD_FAILED;
                break;
            // Result 9 also builds the passenger name check model from the returned passengers and
            // message.
            case 9:
                cacheBean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CHECK_PASSENGER_NAME_FAILED;
                cacheBean.createPassengerNameCheckViewModel(response.passengerList, response.resultMessage);
                break;
            default:
                cacheBean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_FAILED;
                break;
        }

        // The message is stored for every result, including success.
        cacheBean.createOrderResponseMsg = response.resultMessage;
    }

    /**
     * 获得PATA的变价类型
     */
    protected ChangedPriceTypeEnum getChangedPriceType(PataPriceViewModel.PataTypeEnum pataType, FlightDetailBaseCacheBean cacheBean, long changePrice, int segmentNo) {
        ChangedPriceTypeEnum changedPriceType;
        // orgPrice stays 0 when the cache bean is neither a go nor a return bean, or when a return
        // segmentNo is not 1 or 2. Any positive changed price then counts as UP.
        long orgPrice = 0L;
        // Hotel entries compare against the bound hotel fee chosen on the policy, and flight
        // entries against the adult original ticket price. For a return trip, segment 1 maps to
        // the go policy and segment 2 to the return policy.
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
            // Only a strictly lower changed price is DOWN, and equal prices count as UP. For
            // example, an original price of 1200 with a changed price of 1100 gives DOWN, while
            // 1200 against 1200 gives UP.
            changedPriceType = orgPrice > changePrice ? ChangedPriceTypeEnum.DOWN : ChangedPriceTypeEnum.UP;
        }

        return changedPriceType;
    }

    /**
     * 根据所选优惠券的支付限制信息生成提交参数列表
     */
    private ArrayList<FlightInlandSubmitPaymentLimitInformationModel> buildPaymentLimitList(FlightDetailBaseCacheBean cacheBean) {
        // Returns an empty list, not null, when the cache bean is null, additional coupons are not
        // supported or no coupon is selected.
        ArrayList<FlightInlandSubmitPaymentLimitInformationModel> paymentLimitInformationSenderList = new ArrayList<>();

        if (cacheBean != null && cacheBean.supportAdditionalCoupon) {
            if (cacheBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList != null && cacheBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
                for (FlightAdditionalCouponViewModel couponViewModel : cacheBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList) {
                    // Coupons with no payment limit info add nothing. Each remaining coupon
                    // becomes one entry with optionType 1, in selection order.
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
        // Holds at most one hotel. It stays empty unless bind hotel mode is on and a hotel is
        // selected.
        ArrayList<FlightHotelInformationModel> hotelInformationModelArrayList = new ArrayList<>();

        if (singleProductContextBean != null) {
            if (singleProductContextBean.isFlightBindHotelMode && singleProductContextBean.getSelectHotelInfo() != null) {
                HotelBindedInfoViewModel hotelBindedInfoViewModel = singleProductContextBean.getSelectHotelInfo();

                FlightHotelInformationModel flightHotelInformationModel = new FlightHotelInformationModel();
                flightHotelInformationModel.hotelID = hotelBindedInfoViewModel.getHotelID();
                flightHotelInformationModel.roomID = hotelBindedInfoViewModel.getRoomInfo().getRoomID();
                // The price comes from the go policy, even on a return trip.
                flightHotelInformationModel.price = singleProductContextBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightBindHotelInfoViewModel.getBindedHotelUltimatePriceModel();
                flightHotelInformationModel.discountAmount = singleProductContextBean.getHotelDiscountAmount();
                flightHotelInformationModel.hotelParamString = hotelBindedInfoViewModel.getRoomInfo().getHotelParamString();

                // Only the first passenger is linked to the hotel. With no passengers, passengerID
                // keeps its default.
                if (!singleProductContextBean.flightOrderViewModel.passengerListV2.isEmpty()) {
                    flightHotelInformationModel.passengerID = singleProductContextBean.flightOrderViewModel.passengerListV2.get(0).inforID;
                }
                hotelInformationModelArrayList.add(flightHotelInformationModel);
            }
        }

        return hotelInformationModelArrayList;
    }
}
