package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.model.FlightFFPInformationModel;
import ctrip.android.flight.business.inland.FlightDeliveryTypeSearchV2Request;
import ctrip.android.flight.business.inland.FlightDeliveryTypeSearchV2Response;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Response;
import ctrip.android.flight.business.inland.model.CartridgeDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandAirlineInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandDeliveryExtendItemInfomationModel;
import ctrip.android.flight.business.inland.model.FlightInlandNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandSegmentInforModel;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModelForRN;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentOrderViewModel;
import ctrip.android.flight.sender.passenger.FlightPassengerManager;
import ctrip.android.flight.subbundle.xproduct.util.FlightInlandXLoadUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.util.FlightABTestUtilServer;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ErrorCodeFromServerEnum;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Sender for the inland flight detail page. It builds callbacks that convert the detail search and
 * delivery type search responses into the cache beans the order page reads.
 */
public class FlightDetailBaseSender extends Sender {

    private static FlightDetailBaseSender instance;

    /**
     * Builds the callback for the outbound detail search. On success it fills the cache bean with
     * flags, cartridge content, frequent flyer cards, the first policy, package costs and a new
     * order view model, then starts passenger loading on the same task.
     */
    private SenderCallBack createGoCallBack(final FlightDetailGoCacheBean flightDetailGoCacheBean) {
        return new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int taskIndex) {
                // These timestamp records bracket the whole conversion, so time spent filling view
                // models is measured between this line and the matching record before returning.
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceSuccessCallBackStartTime("10400202"));
                if (task.getResponseEntityArr()[taskIndex] != null) {
                    // Only the first response in the task is converted. Any other index falls
                    // through and still reports success.
                    if (taskIndex == 0) {
                        FlightDetailSearchV2Response response = (FlightDetailSearchV2Response) task.getResponseEntityArr()[0].getResponseBean();
                        FlightDetailViewModel detailViewModel = new FlightDetailViewModel();
                        flightDetailGoCacheBean.transactionNo = response.transactionNo;
                        // Each flag is one bit of flagType and is true only when that bit is set.
                        // For example, flagType 0x22 sets supportAdditionalCoupon (bit 2) and
                        // isAirlineTrainNormal (bit 0x20), and leaves isAirlineTrainSpec (bit
                        // 0x40) false.
                        flightDetailGoCacheBean.isAirlineTrainNormal = (response.flagType & 0x20L) == 32L;
                        flightDetailGoCacheBean.isAirlineTrainSpec = (response.flagType & 0x40L) == 64L;
                        flightDetailGoCacheBean.isCloseInvoiceBtn = (response.flagType & 0x20000L) == 131072L;
                        flightDetailGoCacheBean.supportAdditionalCoupon = (response.flagType & 2L) == 2L;
                        FlightInlandXLoadUtil.forceCloseHybridXProduct((response.flagType & 0x2000L) == 8192L);
                        //弹芯模块
                        if (response.cartridgeList != null) {
                            for (CartridgeDetailInformationModel cartridgeModel : response.cartridgeList) {
                                // 只处理开关为0的弹芯
                                if (cartridgeModel.cartridgeSwitch != 0) {
                                    continue;
                                }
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
                                        // Entries with a non-zero switch were skipped above, so
                                        // this always stores true. A type 7 entry with a non-zero
                                        // switch leaves isComfort at its previous value.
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
                        // The card lists are emptied before refilling, so cards from an earlier
                        // response do not stay alongside the new ones.
                        if (flightDetailGoCacheBean.airlinePassengerCardListGo != null) {
                            flightDetailGoCacheBean.airlinePassengerCardListGo.clear();
                        }
                        if (flightDetailGoCacheBean.airlinePassengerCardListReturn != null) {
                            flightDetailGoCacheBean.airlinePassengerCardListReturn.clear();
                        }

                        HashMap<String, String> costDetails = new HashMap<>();
                        FlightSegmentOrderViewModel flightSegmentListForGo = new FlightSegmentOrderViewModel();
                        //航段信息及常旅客卡
                        if (response.segmentList != null && !response.segmentList.isEmpty()) {
                            FlightInlandSegmentInforModel inlandSegmentInforModel = response.segmentList.get(0);
                            if (inlandSegmentInforModel != null) {
                                // Only the first segment's airlines contribute cards, and every
                                // card goes into the outbound list. The return list is only
                                // cleared here.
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
                            // The segment model always takes the first segment and, when present,
                            // the first policy.
                            flightSegmentListForGo.assignFromSegment(response.segmentList.get(0));
                            if (response.policyList != null && !response.policyList.isEmpty()) {
                                flightSegmentListForGo.assignFromPolicy(response.policyList.get(0));
                            }
                            detailViewModel.flightSegmentListForGo.add(flightSegmentListForGo);
                        }
                        // The air-train price is the adult ticket price of the first policy plus
                        // the first train section price. For example, 50000 + 3000 gives 53000. If
                        // there is no policy and no train section, it stays 0.
                        long trainPrice = 0;
                        HashMap<String, Object> recordHashMap = flightDetailGoCacheBean.getAllRecordData();
                        flightDetailGoCacheBean.orderTagList = response.flightTagList;
                        //预定模块，只取首个政策
                        Iterator<FlightInlandPolicyDetailInformationModel> policyIterator = response.policyList.iterator();
                        if (policyIterator.hasNext()) {
                            FlightInlandPolicyDetailInformationModel policy = policyIterator.next();
                            FlightPolicyInfoViewModel selectedGoPolicyModel = new FlightPolicyInfoViewModel();
                            //条边共用弹芯数据
                            selectedGoPolicyModel.cartridViewModel = flightDetailGoCacheBean.cartridViewModel;
                            selectedGoPolicyModel.setViewModelFromServiceModel(policy, flightDetailGoCacheBean);
                            //选中条边恢复选择套餐
                            selectedGoPolicyModel.initLastSelectPackageFromRecord(recordHashMap, false);

                            trainPrice = selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;

                            //发票模块
                            for (FlightInlandNoteInformationModel inlandNoteInformationModel : policy.noteList) {
                                // Only notes of type 10 are turned into invoice descriptions.
                                // Matching entries are appended to invoiceDescList.
                                if (inlandNoteInformationModel.noteType == 10) {
                                    BasicDescriptionViewModel descriptionViewModel = new BasicDescriptionViewModel();
                                    descriptionViewModel.title = inlandNoteInformationModel.noteTitle;
                                    descriptionViewModel.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                                    flightDetailGoCacheBean.invoiceDescList.add(descriptionViewModel);
                                }
                            }

                            ///套餐model更新,从上一个页面带过来的套餐选择信息
                            ArrayList<FlightPackageViewModelForRN> selectedPackageModelListForRN = flightDetailGoCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.selectedPackageModelListForRN;
                            //不是营销捆绑政策，而且套餐不为空表示有套餐选择，赋值给selectedGoPolicyModel
                            if (selectedGoPolicyModel.tagInfoModel == null || !selectedGoPolicyModel.tagInfoModel.isTravelPackage) {
                                if (selectedPackageModelListForRN.size() > 0) {
                                    ArrayList<FlightPackageViewModel> selectedPackage = new ArrayList<>();
                                    for (FlightPackageViewModelForRN temp : selectedPackageModelListForRN) {
                                        if (temp.isSelected) {
                                            FlightPackageViewModel flightPackageViewModel = temp.flightPackageViewModel;
                                            // This flags the package object held in the RN list
                                            // itself, not a copy.
                                            flightPackageViewModel.isSelectBuy = true;
                                            selectedPackage.add(flightPackageViewModel);

                                            // The package cost is the minimum count times the unit
                                            // price, e.g. 2 × 3000 = 6000. Entries are keyed by
                                            // package name, so a later package with the same name
                                            // overwrites the earlier one.
                                            long packagePrice = flightPackageViewModel.adultPrice.minCount * flightPackageViewModel.adultPrice.price.priceValue;
                                            costDetails.put(flightPackageViewModel.packageName, StringUtil.toDecimalString(packagePrice));
                                        }
                                    }
                                    selectedGoPolicyModel.bindingPackageModelList = selectedPackage;
                                }
                            }
                            detailViewModel.selectedGoPolicyModel = selectedGoPolicyModel;
                        }

                        //火车段价格
                        if (flightSegmentListForGo.trainInfoModel.trainSectionList != null && flightSegmentListForGo.trainInfoModel.trainSectionList.size() > 0) {
                            trainPrice += flightSegmentListForGo.trainInfoModel.trainSectionList.get(0).price.priceValue;
                        }
                        costDetails.put("空铁组合价", StringUtil.toDecimalString(trainPrice));
                        flightDetailGoCacheBean.airlineTrainPriceDetailHashMap = costDetails;
                        //转换完成
                        flightDetailGoCacheBean.flightDetailViewModel4Order = detailViewModel;

                        FlightOrderViewModel flightOrderViewModel = new FlightOrderViewModel();
                        if (response != null) {
                            flightOrderViewModel.setViewModelFromServiceModel(response);
                            // This runs after flightDetailViewModel4Order was replaced, so the
                            // coupon is worked out for the newly built selected policy.
                            flightOrderViewModel.flightCouponInfoModel = flightDetailGoCacheBean.getCouponInfoModel(flightDetailGoCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel, null);
                        }
                        // The extra dispatch data is copied from the old order view model before
                        // it is replaced, so a delivery result that arrived earlier survives the
                        // refresh.
                        flightOrderViewModel.dispatchExtraContentModel = flightDetailGoCacheBean.flightOrderViewModel.dispatchExtraContentModel;
                        flightOrderViewModel.alreadyGotExtraDispatch = flightDetailGoCacheBean.flightOrderViewModel.alreadyGotExtraDispatch;
                        flightDetailGoCacheBean.flightOrderViewModel = flightOrderViewModel;
                        // Passenger loading is chained onto the same task and index. Which manager
                        // is used depends on the passenger session setting.
                        if (FlightPassengerSession.getInstance().isUseFlightPassenger()) {
                            FlightPassengerManager.getInstance().sendGetPassengerAsMainServer(task, taskIndex, 1);
                        } else {
                            CtripPassengerManager.getInstance().sendGetPassengerAsMainServer(task, taskIndex);
                        }
                        FlightABTestUtilServer.getInstance().recordABTest(response.aBTInfoList);
                    }
                }
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getFillViewmodelFinishStartTime("10400202"));
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int taskIndex) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceFailedCallBackStartTime("10400202"));
                // Both the server error code and the exception error code are logged, but only
                // when a response entity exists.
                if (task.getResponseEntityArr()[taskIndex] != null) {
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getErrorCodeFromServer("10400202"), task.getResponseEntityArr()[taskIndex].errorCodeFromServer.getValue() + "");
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getErrorCodeByException("10400202"), task.getResponseEntityArr()[taskIndex].getErrorCode() + "");
                }
                //售罄时回到首程列表并刷新
                if (task.getResponseEntityArr()[taskIndex] != null
                        && task.getResponseEntityArr()[taskIndex].errorCodeFromServer == ErrorCodeFromServerEnum.FlightDetailAndDeliveryCheckSoldOutError) {
                    flightDetailGoCacheBean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.returnFirstTripAndRefresh;
                }
                // Failure is always reported, including after the sold-out code is set.
                return false;
            }
        };
    }

    /**
     * Builds the callback for the delivery type search. On success it writes the dispatch
     * information into the cache bean. On failure it logs the error codes and clears
     * alreadyGotExtraDispatch.
     */
    private SenderCallBack createDeliveryCallBack(final FlightDetailBaseCacheBean flightCacheViewModel, final TripTypeEnum tripTypeEnum, final FlightPolicyInfoViewModel selectedPolicyModel) {
        return new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int taskIndex) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getServiceSuccessCallBackStartTime("10200602"));
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[taskIndex];
                if (responseEntity != null) {
                    FlightDeliveryTypeSearchV2Response response = (FlightDeliveryTypeSearchV2Response) responseEntity.getResponseBean();
                    fillDispatchInfo(flightCacheViewModel, response);
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, FlightLogTraceUtil.getFillViewmodelFinishStartTime("10200602"));
                    return true;
                }
                // A missing response entity counts as failure, and the fill-finish timestamp is
                // not recorded.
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
                // The extra dispatch flag is cleared on every failure, whether or not a response
                // entity came back.
                flightCacheViewModel.flightOrderViewModel.alreadyGotExtraDispatch = false;
                return false;
            }
        };
    }

    /**
     * Builds the delivery type request from the cache bean's transaction data and the selected
     * policy's product and policy ids.
     */
    private FlightDeliveryTypeSearchV2Request buildDeliveryRequest(FlightDetailBaseCacheBean flightCacheViewModel, TripTypeEnum tripTypeEnum, FlightPolicyInfoViewModel selectedPolicyModel) {
        FlightDeliveryTypeSearchV2Request request = new FlightDeliveryTypeSearchV2Request();
        request.transactionNo = flightCacheViewModel.transactionNo;
        request.productID = selectedPolicyModel.productID;
        request.policyID = selectedPolicyModel.policyId;
        request.gUID = flightCacheViewModel.gUID;
        // The trip type is looked up in FlightTripTypeEnum by the integer value of TripTypeEnum,
        // so both enums must use the same value for the same trip type.
        request.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(tripTypeEnum.getValue(), FlightTripTypeEnum.class);
        request.memcacheKey = flightCacheViewModel.memcacheKey;
        //内容标签
        ArrayList<FlightInlandDeliveryExtendItemInfomationModel> extendItemInfomationModelArrayList = buildDeliveryExtendList(flightCacheViewModel);
        // The content tags are appended to whatever extendList the new request already holds.
        request.extendList.addAll(extendItemInfomationModelArrayList);
        return request;
    }


    private SenderResultModel buildResultModel(String industrial, FlightDetailBaseCacheBean flightCacheViewModel, TripTypeEnum tripTypeEnum, FlightPolicyInfoViewModel selectedPolicyModel) {
        SenderResultModel resultModel = createSenderResult(industrial);
        return resultModel;
    }

}
