package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.model.FlightFFPInformationModel;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Response;
import ctrip.android.flight.business.inland.model.CartridgeDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandAirlineInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandSegmentInforModel;
import ctrip.android.flight.data.tracelog.PassengerListTraceLog;
import ctrip.android.flight.sender.common.model.FlightPackageSegmentInforModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentOrderViewModel;
import ctrip.android.flight.sender.passenger.FlightPassengerManager;
import ctrip.android.flight.subbundle.xproduct.util.FlightInlandXLoadUtil;
import ctrip.android.flight.util.FlightBindHotelUtil;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightABTestUtilServer;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ErrorCodeFromServerEnum;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;
import java.util.HashMap;

public class FlightDetailBaseSender extends Sender {

    private static FlightDetailBaseSender instance = null;

    /**
     * Builds the callback that turns the detail response into the bean's view models. It parses
     * cartridges, segments, airline cards, policies and packages, order fields and flags, then
     * fetches passengers. On failure it picks a navigation action from the server error code.
     */
    private SenderCallBack buildSenderCallBack(final FlightDetailBaseCacheBean bean, final TripTypeEnum tte) {
        SenderCallBack cb = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int index) {

                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceSuccessCallBackStartTime("10400202"));

                // Recorded for every success callback, including other task indexes and a null
                // response entity, before any parsing.
                bean.lastSuccessRequest = bean.lastRequest.clone();
                // Only the first slot of the task is parsed into the bean. For any other index the
                // callback just returns true.
                if (senderTask.getResponseEntityArr()[index] != null && index == 0) {
                    FlightDetailSearchV2Response resp = (FlightDetailSearchV2Response) senderTask.getResponseEntityArr()[0].getResponseBean();

                    bean.transactionNo = resp.transactionNo;
                    // The card lists are emptied before being refilled below, so a repeated
                    // success does not append duplicate cards.
                    if (bean.airlinePassengerCardListGo != null) {
                        bean.airlinePassengerCardListGo.clear();
                    }
                    if (bean.airlinePassengerCardListReturn != null) {
                        bean.airlinePassengerCardListReturn.clear();
                    }
                    bean.actionTraceModel.messageToken = resp.messageToken;
                    bean.memcacheKey = resp.memcacheKey;
                    // flagType 0x2000：强制关闭X产品
                    FlightInlandXLoadUtil.forceCloseHybridXProduct((resp.flagType & 0x2000L) == 8192L);

                    if (resp.cartridgeList != null) {
                        for (CartridgeDetailInformationModel model : resp.cartridgeList) {
                            {
                                //0打开  1关闭
                                if (model.cartridgeSwitch != 0) {
                                    continue;
                                }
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
                                    case 7:
                                        //舒适经济型航班
                                        bean.cartridViewModel.isComfort = (model.cartridgeSwitch == 0);
                                        break;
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
                        flightDetailViewModel.segmentList = resp.segmentList;
                        for (FlightInlandSegmentInforModel model : resp.segmentList) {
                            // Segment number 1 fills the go list and 2 fills the return list; any
                            // other number is ignored. Meal lookup uses the policy at the same
                            // position: index 0 for go, index 1 for return.
                            if (model.segmentNo == 1) {
                                for (FlightInlandDetailInformationModel flightModel : model.flightList) {
                                    FlightSegmentOrderViewModel targetModel = new FlightSegmentOrderViewModel();
                                    targetModel.setViewModelFromServiceModel(flightModel, model.segmentNo);
                                    targetModel.isTibetFlight = targetModel.isFlightStepInTibet(model.flightList);
                                    if (resp.policyList != null && resp.policyList.size() > 0) {
                                        // The first promotion of the meal type marks the flight as
                                        // having meals, and the search stops there.
                                        for (FlightInlandPromotionDetailInformationModel goodInfoModel : resp.policyList.get(0).promotionList) {
                                            if (goodInfoModel.promotionNewType == FlightInlandPromotionTypeEnum.Meal.getValue()) {
                                                targetModel.dining4Display = "有餐饮";
                                                break;
                                            }
                                        }
                                    }
                                    // The no-meal label is applied only when nothing has set a
                                    // dining text yet, so a value filled by
                                    // setViewModelFromServiceModel is kept.
                                    if (StringUtil.emptyOrNull(targetModel.dining4Display)) {
                                        targetModel.dining4Display = "无餐饮";
                                    }
                                    flightDetailViewModel.flightSegmentListForGo.add(targetModel);
                                    // Only a one-way trip raises the bean's Tibet flag, and it is
                                    // never reset to false here, so a true value from an earlier
                                    // response stays.
                                    if (bean.tripType == TripTypeEnum.OW && targetModel.isTibetFlight) {
                                        bean.isTibetFlight = targetModel.isTibetFlight;
                                    }
                                }
                            } else if (model.segmentNo == 2) {
                                for (FlightInlandDetailInformationModel flightModel : model.flightList) {
                                    FlightSegmentOrderViewModel targetModel = new FlightSegmentOrderViewModel();
                                    targetModel.setViewModelFromServiceModel(flightModel, model.segmentNo);
                                    targetModel.isTibetFlight = targetModel.isFlightStepInTibet(model.flightList);
                                    // The size check must exceed 1 because the return leg reads
                                    // index 1.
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

                        // On a round trip the second segment's airline cards go only to the return
                        // list.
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

                    setUpInvoiceDesc(bean, resp);

                    // The record map is read once, before the policy models are built, and both
                    // legs restore their last selected packages from this same map.
                    HashMap<String, Object> recordMap = bean.getAllRecordData();

                    //去程价格政策数据
                    FlightInlandPolicyDetailInformationModel goPolicyModel = resp.policyList.get(0);
                    FlightPolicyInfoViewModel targetPolicyModel = new FlightPolicyInfoViewModel();
                    bean.orderTagList = resp.flightTagList;
                    targetPolicyModel.cartridViewModel = bean.cartridViewModel;
                    targetPolicyModel.isItinerary = bean.isItineraryMode;
                    // Bit 0x1000 (4096) of flagType controls whether child and infant passengers
                    // buy the transition package. It is applied to both legs before the view
                    // models are filled.
                    targetPolicyModel.isChildBabyBuyTransitionPackage = (resp.flagType & 0x1000L) == 4096L;
                    targetPolicyModel.setViewModelFromServiceModel(goPolicyModel, bean);
                    targetPolicyModel.initLastSelectPackageFromRecord(recordMap, false);
                    flightDetailViewModel.selectedGoPolicyModel = targetPolicyModel;
                    //往返的返程价格政策数据
                    if (bean.tripType == TripTypeEnum.RT) {
                        FlightInlandPolicyDetailInformationModel returnPolicyModel = resp.policyList.get(1);
                        FlightPolicyInfoViewModel returnPolicyModel2 = new FlightPolicyInfoViewModel();
                        returnPolicyModel2.cartridViewModel = bean.cartridViewModel;
                        returnPolicyModel2.isItinerary = bean.isItineraryMode;
                        returnPolicyModel2.isChildBabyBuyTransitionPackage = (resp.flagType & 0x1000L) == 4096L;
                        returnPolicyModel2.setViewModelFromServiceModel(returnPolicyModel, bean);
                        returnPolicyModel2.initLastSelectPackageFromRecord(recordMap, false);
                        flightDetailViewModel.selectedReturnPolicyModel = returnPolicyModel2;
                    }
                    //从中转页已选政策同步打包产品及活动
                    if (bean instanceof FlightDetailGoCacheBean) {
                        ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order = flightDetailViewModel;
                        ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel.bindingPackageModelList = ((FlightDetailGoCacheBean) bean).flightTransitionGoViewModel.selectedPolicyModel.bindingPackageModelList;
                        ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel.freeActivityPackageList = ((FlightDetailGoCacheBean) bean).flightTransitionGoViewModel.selectedPolicyModel.freeActivityPackageList;
                        ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel.robTicketsInfoArray=((FlightDetailGoCacheBean) bean).flightTransitionGoViewModel.selectedPolicyModel.robTicketsInfoArray;
                        PriceType priceType = ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice;
                        ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel, priceType);
                    } else if (bean instanceof FlightDetailReturnCacheBean) {

                        // A new-format round trip splits the transition page's combined return
                        // policy into per-leg package lists. Both legs' lists are cleared first,
                        // so only packages carrying segment info end up on a leg. Packages are
                        // copied only when the selected tag marks a selected or travel package.
                        if (bean.isNewRoundTrip) {
                            flightDetailViewModel.selectedGoPolicyModel.bindingPackageModelList.clear();
                            flightDetailViewModel.selectedReturnPolicyModel.bindingPackageModelList.clear();
                            if (((FlightDetailReturnCacheBean) bean).flightTransitionReturnViewModel.selectedPolicyModel.tagInfoModel.isSelectPackage() || ((FlightDetailReturnCacheBean) bean).flightTransitionReturnViewModel.selectedPolicyModel.tagInfoModel.isTravelPackage) {
                                for (FlightPackageViewModel packageModel :
                                        ((FlightDetailReturnCacheBean) bean).flightTransitionReturnViewModel.selectedPolicyModel.bindingPackageModelList) {
                                    try {
                                        if (packageModel.segmentInfors != null && packageModel.segmentInfors.size() > 0) {
                                            for (FlightPackageSegmentInforModel segmentInforModel :
                                                    packageModel.segmentInfors) {
                                                // Each segment entry yields its own clone, with the
                                                // adult minimum count taken from that segment. For
                                                // example, a package with segment entries (1, count
                                                // 2) and (2, count 1) gives a go clone with minCount
                                                // 2 and a return clone with minCount 1. Segment
                                                // numbers other than 1 and 2 produce nothing.
                                                if (segmentInforModel.segmentNo == 1) {
                                                    FlightPackageViewModel clonePackageModel = packageModel.clone();
                                                    clonePackageModel.adultPrice.minCount = segmentInforModel.count;
                                                    // Package-type items are inserted at the head of the
                                                    // list, so they come before every other bound item;
                                                    // the rest keep their source order.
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
                            flightDetailViewModel.selectedGoPolicyModel.freeActivityPackageList.clear();
                            flightDetailViewModel.selectedReturnPolicyModel.freeActivityPackageList.clear();
                            // Free activities are split by segment the same way as bound packages,
                            // but with no reordering by type.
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
                            // On the older round-trip path the per-leg lists are not copied: each
                            // leg points at the same list objects as the matching transition
                            // model, so changes through either reference show in both.
                            flightDetailViewModel.selectedGoPolicyModel.bindingPackageModelList = ((FlightDetailReturnCacheBean) bean).flightTransitionGoViewModel.selectedPolicyModel.bindingPackageModelList;
                            flightDetailViewModel.selectedGoPolicyModel.freeActivityPackageList = ((FlightDetailReturnCacheBean) bean).flightTransitionGoViewModel.selectedPolicyModel.freeActivityPackageList;
                            flightDetailViewModel.selectedReturnPolicyModel.bindingPackageModelList = ((FlightDetailReturnCacheBean) bean).flightTransitionReturnViewModel.selectedPolicyModel.bindingPackageModelList;
                            flightDetailViewModel.selectedReturnPolicyModel.freeActivityPackageList = ((FlightDetailReturnCacheBean) bean).flightTransitionReturnViewModel.selectedPolicyModel.freeActivityPackageList;
                        }

                        // Both legs get their adult ticket price recomputed only after their
                        // package lists are settled.
                        PriceType priceType = flightDetailViewModel.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice;
                        flightDetailViewModel.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(flightDetailViewModel.selectedGoPolicyModel, priceType);
                        PriceType priceType2 = flightDetailViewModel.selectedReturnPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice;
                        flightDetailViewModel.selectedReturnPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(flightDetailViewModel.selectedReturnPolicyModel, priceType2);
                        ((FlightDetailReturnCacheBean) bean).flightDetailViewModel4Order = flightDetailViewModel;
                    }
                    //填充订单实体
                    FlightOrderViewModel flightOrderViewModel = new FlightOrderViewModel();
                    flightOrderViewModel.setViewModelFromServiceModel(resp);
                    FlightPolicyInfoViewModel goPolicyModelTemp = null;
                    FlightPolicyInfoViewModel returnPolicyModelTemp = null;
                    // The coupon model is built from the order policies held on the subclass bean.
                    // For a bean of neither subclass, both arguments stay null.
                    if (bean instanceof FlightDetailGoCacheBean) {
                        goPolicyModelTemp = ((FlightDetailGoCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel;
                    } else if (bean instanceof FlightDetailReturnCacheBean) {
                        goPolicyModelTemp = ((FlightDetailReturnCacheBean) bean).flightDetailViewModel4Order.selectedGoPolicyModel;
                        returnPolicyModelTemp = ((FlightDetailReturnCacheBean) bean).flightDetailViewModel4Order.selectedReturnPolicyModel;
                    }
                    flightOrderViewModel.flightCouponInfoModel = bean.getCouponInfoModel(goPolicyModelTemp, returnPolicyModelTemp);

                    // Each flag is one bit of flagType: 2 gives supportAdditionalCoupon, 0x80
                    // (128) gives isGoToConfirmPage, and 0x20000 (131072) gives isCloseInvoiceBtn.
                    bean.supportAdditionalCoupon = (resp.flagType & 2L) == 2L;
                    bean.isGoToConfirmPage = (resp.flagType & 0x80L) == 128L;
                    // This flag is inverted: it is true when bit 0x10000 (65536) is clear.
                    bean.isBIForInlandUseCarCoupon = (resp.flagType & 0x10000L) != 65536L;

                    bean.isCloseInvoiceBtn = (resp.flagType & 0x20000L) == 131072L;
                    bean.flightOrderViewModel = flightOrderViewModel;
                    // The order model must be assigned to the bean before its salePolicyModel is
                    // written through the bean.
                    bean.flightOrderViewModel.salePolicyModel.policySupportString = resp.policySupportString;

                    //获取乘机人
                    if (FlightPassengerSession.getInstance().isUseFlightPassenger()) {
                        // The passenger fetch is attached to the same task and index, so it runs
                        // as part of this response flow rather than as a separate request.
                        FlightPassengerManager.getInstance().sendGetPassengerAsMainServer(senderTask, index, 1);
                    } else {
                        CtripPassengerManager.getInstance().sendGetPassengerAsMainServer(senderTask, index);
                    }
                    PassengerListTraceLog.getInstance().updatePersonMap();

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

                    // Agreement and membership-registration data are filled last, after every
                    // order field above is in place.
                    fillAgreement(bean,resp);
                    fillMbrRegPolicy(bean, resp);
                }

                // Success is reported even when nothing was parsed for this index.
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int index) {

                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceFailedCallBackStartTime("10400202"));

                // The server and exception error codes are logged only when a response entity
                // exists for this index.
                BusinessResponseEntity errResp = senderTask.getResponseEntityArr()[index];
                if (errResp != null) {
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getErrorCodeFromServer("10400202"), ((errResp.errorCodeFromServer.getValue())) + "");
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getErrorCodeByException("10400202"), errResp.getErrorCode() + "");
                }

                // Operation codes are mapped only for the service code also used in the log keys,
                // and they are written into the order model already held by the bean.
                if ("10400202".equals(senderTask.getRequestEntityArr()[index].getRequestBean().getRealServiceCode())) {
                    BusinessResponseEntity errorResp = senderTask.getResponseEntityArr()[index];

                    // Each known server error picks the page action; any other code sets
                    // noOperation, so an earlier operation code is always overwritten.
                    if (errorResp.errorCodeFromServer == ErrorCodeFromServerEnum.FlightDetailRoundTripCanNotOrderError) {
                        //返回首页，重新进行往返航班选择
                        bean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.returnFirstTrip;
                    } else if (errorResp.errorCodeFromServer == ErrorCodeFromServerEnum.FlightDetailAndDeliveryCheckSoldOutError) {
                        //返回首页并刷新
                        bean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.returnFirstTripAndRefresh;
                    } else if (errorResp.errorCodeFromServer == ErrorCodeFromServerEnum.FlightDetailAndReturnSoldOutError) {
                        //返回上一页并刷新返程
                        bean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.returnOrderDetailAndRefreshReturn;
                    } else {
                        //不操作
                        bean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.noOperation;
                    }
                }
                // The failure is reported back to the sender after the operation code is set.
                return false;
            }
        };
        return cb;
    }


}
