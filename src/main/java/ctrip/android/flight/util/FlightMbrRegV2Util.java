/*
 * Builds what the order and payment screens show when a fare's airline offers member registration
 * with bundled packages. Public checks read the selected go policy and, for round trips (RT), the
 * selected return policy from the cache bean's flightDetailViewModel4Order, requiring both legs to
 * agree. Text and icon getters take values from the go leg and fall back to the return leg when
 * the go value is empty. The two fee-detail builders merge matching go and return packages into
 * one row and multiply each row's quantity by the number of passengers marked for member
 * registration.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandNewPackageDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPacakgeFeatureInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageNewInformationModel;
import ctrip.android.flight.sender.common.model.FlightAirlineMbrRegTypeEnum;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelV2;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlightMbrRegV2Util {

    /**
     * A null policy gives false; otherwise the policy's own isAirlineMbrRegPolicy flag is returned
     * unchanged, with no check of its agreement data.
     */
    private static boolean isAirlineMbrRegPolicyFlag(FlightPolicyInfoViewModel policy) {
        return null == policy ? false : policy.isAirlineMbrRegPolicy;
    }


    private static boolean hasValidMbrRegAgreement(FlightPolicyInfoViewModel policy) {
        // True only when all four conditions hold: the policy flag is set, the agreement id is
        // non-empty, the agreement type is non-null, and the type is not TYPE_MBR_REG_NON. This is
        // stricter than isAirlineMbrRegPolicyFlag, so a leg can pass the order-flow check and
        // still fail the view check.
        boolean rst = false;
        if (policy != null && policy.airlineMbrRegViewModelV2 != null) {
            String agreementId = policy.airlineMbrRegViewModelV2.getAgreementId();
            FlightAirlineMbrRegTypeEnum agreementType = policy.airlineMbrRegViewModelV2.getAgreementTypeEnum();
            if (isAirlineMbrRegPolicyFlag(policy) && StringUtil.isNotEmpty(agreementId) && agreementType != null && !FlightAirlineMbrRegTypeEnum.TYPE_MBR_REG_NON.equals(agreementType)) {
                rst = true;
            }
        }
        return rst;
    }

    /**
     * 该乘机人是否被注册
     */
    private static boolean isMbrRegPassenger(FlightPolicyInfoViewModel policy, CtripPassengerModel psg) {
        // A null policy, view model or passenger gives false without calling the view model;
        // otherwise the answer comes from the view model's isAirlineMbrRegPassenger.
        return (policy != null && policy.airlineMbrRegViewModelV2 != null && psg != null) ? policy.airlineMbrRegViewModelV2.isAirlineMbrRegPassenger(psg) : false;
    }

    /**
     * 套餐推荐文案，取第一个不为空
     */
    private static String getPackageRecommendRemark(FlightPolicyInfoViewModel policy) {
        // Starting from "" means a null policy, a missing or empty package list, or no package
        // with details all return an empty string, which lets getAirlineMbrRegPolicyLabel fall
        // back to the return leg.
        String remark = "";
        if (policy != null && policy.airlineMbrRegViewModelV2 != null && policy.airlineMbrRegViewModelV2.getPackageList() != null && !policy.airlineMbrRegViewModelV2.getPackageList().isEmpty()) {
            for (FlightInlandPackageNewInformationModel model : policy.airlineMbrRegViewModelV2.getPackageList()) {
                // Null packages and packages with an empty detail list are skipped. The first
                // package that has details wins, and only its first detail is read; the loop stops
                // even if that remark is empty.
                if (model != null && !model.packageDetailInfoList.isEmpty()) {
                    remark = model.packageDetailInfoList.get(0).packageRecommendRemark;
                    break;
                }
            }
        }
        return remark;
    }


    /**
     * 套餐提示图标url，取第一个不为空
     */
    private static String getPackageSmallIconUrl(FlightPolicyInfoViewModel policy) {
        // Uses the same scan as getPackageRecommendRemark but reads packageSmallIconUrl, so the
        // label and the icon both come from the same first detail.
        String smallIconUrl = "";
        if (policy != null && policy.airlineMbrRegViewModelV2 != null && policy.airlineMbrRegViewModelV2.getPackageList() != null && !policy.airlineMbrRegViewModelV2.getPackageList().isEmpty()) {
            for (FlightInlandPackageNewInformationModel model : policy.airlineMbrRegViewModelV2.getPackageList()) {
                if (model != null && !model.packageDetailInfoList.isEmpty()) {
                    smallIconUrl = model.packageDetailInfoList.get(0).packageSmallIconUrl;
                    break;
                }
            }
        }
        return smallIconUrl;
    }

    /**
     * 套餐描述内容，取第一个不为空
     */
    private static String getPackageClauseName(FlightPolicyInfoViewModel policy) {
        // Uses the same first-package-with-details rule and reads packageClauseName; it returns ""
        // when no package qualifies.
        String clauseName = "";
        if (policy !=null && policy.airlineMbrRegViewModelV2 != null && policy.airlineMbrRegViewModelV2.getPackageList() != null && !policy.airlineMbrRegViewModelV2.getPackageList().isEmpty()) {
            for (FlightInlandPackageNewInformationModel model : policy.airlineMbrRegViewModelV2.getPackageList()) {
                if (model != null && !model.packageDetailInfoList.isEmpty()) {
                    clauseName = model.packageDetailInfoList.get(0).packageClauseName;
                    break;
                }
            }
        }
        return clauseName;
    }

    /**
     * 套餐描述key，取第一个不为空
     */
    private static String getPackageClauseKey(FlightPolicyInfoViewModel policy) {
        // Uses the same rule and reads packageClauseKey, so the key always comes from the same
        // detail as the name that getPackageClauseName returns.
        String clauseKey = "";
        if (policy !=null && policy.airlineMbrRegViewModelV2 != null && policy.airlineMbrRegViewModelV2.getPackageList() != null && !policy.airlineMbrRegViewModelV2.getPackageList().isEmpty()) {
            for (FlightInlandPackageNewInformationModel model : policy.airlineMbrRegViewModelV2.getPackageList()) {
                if (model != null && !model.packageDetailInfoList.isEmpty()) {
                    clauseKey = model.packageDetailInfoList.get(0).packageClauseKey;
                    break;
                }
            }
        }
        return clauseKey;
    }

    /**
     * 获取机票详情费用分类下，协议套餐内容
     */
    public static List<FlightOrderPriceDetailModelV2> getMbrRegXPackage4FeeDetail(FlightDetailBaseCacheBean flightCacheBean) {
        // The result is never null. An empty list comes back when the bean is null, the view-level
        // agreement check fails, the passenger list is missing or empty, or no passenger is marked
        // for registration.
        List<FlightOrderPriceDetailModelV2> rst;
        if (flightCacheBean != null && isAirlineMbrRegPolicy4View(flightCacheBean) && flightCacheBean.flightOrderViewModel.passengerListV2 != null && !flightCacheBean.flightOrderViewModel.passengerListV2.isEmpty()) {
            int memberRegisterCount = countMemberRegisterPassengers(flightCacheBean.flightOrderViewModel);
            if (memberRegisterCount == 0) {
                rst = new ArrayList<>();
            } else {
                rst = new ArrayList<FlightOrderPriceDetailModelV2>();
                List<FlightInlandNewPackageDetailInformationModel> goPackageDetailModels = flightCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.airlineMbrRegViewModelV2.getMbrRegXPackageDetailList();
                // Return-leg details are read only for round trips; for any other trip type the
                // value is null, so the merge step and the second loop are both skipped.
                List<FlightInlandNewPackageDetailInformationModel> returnPackageDetailModels = TripTypeEnum.RT.equals(flightCacheBean.tripType) ? flightCacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel.airlineMbrRegViewModelV2.getMbrRegXPackageDetailList() : null;
                if (goPackageDetailModels != null && !goPackageDetailModels.isEmpty()) {
                    for (FlightInlandNewPackageDetailInformationModel packageModelItem : goPackageDetailModels) {
                        FlightOrderPriceDetailModelV2 packDetailItem = new FlightOrderPriceDetailModelV2();
                        // A package with no sale policy counts as 1 per passenger; otherwise the
                        // first sale policy's minCount is used.
                        int count = 1;
                        if (packageModelItem.packageSalePolicyInfoList != null && !packageModelItem.packageSalePolicyInfoList.isEmpty()) {
                            count = packageModelItem.packageSalePolicyInfoList.get(0).minCount;
                        }
                        // A return package with the same packageSubType and packageFlag as this go
                        // package is folded into this row. Its quantity is added, and it is
                        // removed through the iterator, so the later return loop only emits
                        // unmatched packages. Example: go minCount 1 plus a matching return
                        // minCount 1 gives count 2.
                        if (returnPackageDetailModels != null && !returnPackageDetailModels.isEmpty()) {
                            Iterator<FlightInlandNewPackageDetailInformationModel> it = returnPackageDetailModels.iterator();
                            while (it.hasNext()) {
                                FlightInlandNewPackageDetailInformationModel it_model = it.next();
                                if (packageModelItem.packageSubType == it_model.packageSubType && packageModelItem.packageFlag == it_model.packageFlag) {
                                    count += (it_model.packageSalePolicyInfoList != null && !it_model.packageSalePolicyInfoList.isEmpty()) ? it_model.packageSalePolicyInfoList.get(0).minCount : 1;
                                    it.remove();
                                }
                            }
                        }
                        // The count text is the per-passenger quantity times the registered
                        // passengers. For example, count 2 with 2 registered passengers gives
                        // "x4".
                        packDetailItem.setGroupingTitle(packageModelItem.packageShortName).setSupplementaryInfo(packageModelItem.packageDescription).setValueStr(getPackageFeatureContent(packageModelItem)).setCountStr("x" + (count * memberRegisterCount));
                        rst.add(packDetailItem);
                    }
                }
                // Return packages that had no go counterpart get their own rows. For example,
                // minCount 3 with 2 registered passengers shows "x6".
                if (returnPackageDetailModels != null && !returnPackageDetailModels.isEmpty()) {
                    for (FlightInlandNewPackageDetailInformationModel packageModelItem2 : returnPackageDetailModels) {
                        int count2 = 1;
                        if (packageModelItem2.packageSalePolicyInfoList != null && !packageModelItem2.packageSalePolicyInfoList.isEmpty()) {
                            count2 = packageModelItem2.packageSalePolicyInfoList.get(0).minCount;
                        }
                        FlightOrderPriceDetailModelV2 packDetailItem2 = new FlightOrderPriceDetailModelV2();
                        packDetailItem2.setGroupingTitle(packageModelItem2.packageShortName).setSupplementaryInfo(packageModelItem2.packageDescription).setValueStr(getPackageFeatureContent(packageModelItem2)).setCountStr("x" + (count2 * memberRegisterCount));
                        rst.add(packDetailItem2);
                    }
                }
            }
        } else {
            rst = new ArrayList<>();
        }
        return rst;
    }

    /**
     * 获取 featureType 为 3 的功能内容
     */
    private static String getPackageFeatureContent(FlightInlandNewPackageDetailInformationModel packageModel) {
        // Only the first matching feature's content is used, and later matches are ignored. A null
        // model, a null or empty feature list, or no match gives "".
        String featureContent = "";
        if (packageModel != null && packageModel.packageFeatureList != null && !packageModel.packageFeatureList.isEmpty()) {
            for (FlightInlandPacakgeFeatureInformationModel featureModel : packageModel.packageFeatureList) {
                if (featureModel.featureType == 3) {
                    featureContent = featureModel.featureContent;
                    break;
                }
            }
        }
        return featureContent;
    }

    /**
     * 获取, 支付界面, 费用分类下, 套餐项
     *
     * @param flightCacheBean 订单数据
     * @return 套餐项
     */
    public static List<PayOrderAdditionalDetailInfoModel> getMbrRegXPackage4FeeDetailForPay(FlightDetailBaseCacheBean flightCacheBean) {
        List<PayOrderAdditionalDetailInfoModel> newFlightProductInfo;
        // Follows getMbrRegXPackage4FeeDetail step for step, with the same gate, the same
        // go/return merge and the same count arithmetic, but builds payment-page items. Any change
        // to the counting rules has to be made in both methods.
        if (flightCacheBean != null && isAirlineMbrRegPolicy4View(flightCacheBean) && flightCacheBean.flightOrderViewModel.passengerListV2 != null && !flightCacheBean.flightOrderViewModel.passengerListV2.isEmpty()) {
            int memberRegisterCount = countMemberRegisterPassengers(flightCacheBean.flightOrderViewModel);
            if (memberRegisterCount == 0) {
                newFlightProductInfo = new ArrayList<>();
            } else {
                newFlightProductInfo = new ArrayList<>();
                List<FlightInlandNewPackageDetailInformationModel> goPackageDetailModels = flightCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.airlineMbrRegViewModelV2.getMbrRegXPackageDetailList();
                List<FlightInlandNewPackageDetailInformationModel> returnPackageDetailModels = TripTypeEnum.RT.equals(flightCacheBean.tripType) ? flightCacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel.airlineMbrRegViewModelV2.getMbrRegXPackageDetailList() : null;

                if (goPackageDetailModels != null && !goPackageDetailModels.isEmpty()) {
                    for (FlightInlandNewPackageDetailInformationModel packageModelItem : goPackageDetailModels) {
                        PayOrderAdditionalDetailInfoModel packageNewItem = new PayOrderAdditionalDetailInfoModel();

                        int count = 1;
                        if (packageModelItem.packageSalePolicyInfoList != null && !packageModelItem.packageSalePolicyInfoList.isEmpty()) {
                            count = packageModelItem.packageSalePolicyInfoList.get(0).minCount;
                        }
                        if (returnPackageDetailModels != null && !returnPackageDetailModels.isEmpty()) {
                            Iterator<FlightInlandNewPackageDetailInformationModel> it = returnPackageDetailModels.iterator();
                            while (it.hasNext()) {
                                FlightInlandNewPackageDetailInformationModel it_model = it.next();
                                if (packageModelItem.packageSubType == it_model.packageSubType && packageModelItem.packageFlag == it_model.packageFlag) {
                                    count += (it_model.packageSalePolicyInfoList != null && !it_model.packageSalePolicyInfoList.isEmpty()) ? it_model.packageSalePolicyInfoList.get(0).minCount : 1;
                                    it.remove();
                                }
                            }
                        }
                        // The name is the short name followed directly by the description, with no
                        // separator between them.
                        packageNewItem.name = packageModelItem.packageShortName + packageModelItem.packageDescription;

                        StringBuilder sb = new StringBuilder();
                        // The value puts the feature content first and the quantity suffix after
                        // it. An empty feature content leaves only the suffix, such as "x4".
                        sb.append(getPackageFeatureContent(packageModelItem)).append("x" + (count * memberRegisterCount));
                        packageNewItem.value = sb.toString();

                        newFlightProductInfo.add(packageNewItem);
                    }
                }
                // Leftover return packages that did not merge with a go package are added here,
                // each multiplied by the registered-passenger count in the same way.
                if (returnPackageDetailModels != null && !returnPackageDetailModels.isEmpty()) {
                    for (FlightInlandNewPackageDetailInformationModel packageModelItem2 : returnPackageDetailModels) {
                        int count = 1;
                        if (packageModelItem2.packageSalePolicyInfoList != null && !packageModelItem2.packageSalePolicyInfoList.isEmpty()) {
                            count = packageModelItem2.packageSalePolicyInfoList.get(0).minCount;
                        }
                        PayOrderAdditionalDetailInfoModel packageNewItem = new PayOrderAdditionalDetailInfoModel();
                        packageNewItem.name = packageModelItem2.packageShortName + packageModelItem2.packageDescription;
                        StringBuilder sb = new StringBuilder();
                        sb.append(getPackageFeatureContent(packageModelItem2)).append("x" + (count * memberRegisterCount));
                        packageNewItem.value = sb.toString();

                        newFlightProductInfo.add(packageNewItem);
                    }
                }
            }
        } else {
            newFlightProductInfo = new ArrayList<>();
        }
        return newFlightProductInfo;
    }

    /**
     * 注册(，默认注册)的乘机人数
     */
    private static int countMemberRegisterPassengers(FlightOrderViewModel orderModel) {
        // Counts passengers whose passengerExtendModel.isMemberRegister is set; flags true, false,
        // true give 2. A null order model gives 0. passengerListV2 is iterated directly, and both
        // callers confirm it is non-null and non-empty before calling.
        int cnt = 0;
        if (orderModel != null) {
            for (CtripPassengerModel p : orderModel.passengerListV2) {
                // The ternary assigns the pre-incremented value, so it simply adds one when the
                // flag is set.
                cnt = p.passengerExtendModel.isMemberRegister ? ++cnt : cnt;
            }
        }
        return cnt;
    }

    /**
     * 订单流程使用，是否是协议航司
     */
    public static boolean isAirlineMbrRegPolicy(FlightDetailBaseCacheBean cacheBean) {
        // One-way trips check only the go policy, while round trips need both legs flagged. Any
        // other trip type, or a null bean, gives false. Only the raw flag is read, unlike
        // isAirlineMbrRegPolicy4View.
        boolean rst = false;
        if (null != cacheBean) {
            if (TripTypeEnum.OW.equals(cacheBean.tripType)) {
                // 单程
                rst = isAirlineMbrRegPolicyFlag(cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel);
            } else if (TripTypeEnum.RT.equals(cacheBean.tripType)) {
                // 往返
                rst = isAirlineMbrRegPolicyFlag(cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel)
                        && isAirlineMbrRegPolicyFlag(cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel);
            }
        }
        return rst;
    }

    /**
     * 返回给view层，是否是协议航司
     */
    public static boolean isAirlineMbrRegPolicy4View(FlightDetailBaseCacheBean cacheBean) {
        // Uses the same trip-type rule as isAirlineMbrRegPolicy, but each leg must pass
        // hasValidMbrRegAgreement. Both fee-detail builders use this method as their first gate.
        boolean rst = false;
        if (null != cacheBean) {
            if (TripTypeEnum.OW.equals(cacheBean.tripType)) {
                // 单程
                rst = hasValidMbrRegAgreement(cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel);
            } else if (TripTypeEnum.RT.equals(cacheBean.tripType)) {
                // 往返
                rst = hasValidMbrRegAgreement(cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel)
                        && hasValidMbrRegAgreement(cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel);
            }
        }
        return rst;
    }

    /**
     * 是否是协议航司乘机人
     */
    public static boolean isAirlineMbrRegPassenger(FlightDetailBaseCacheBean cacheBean, CtripPassengerModel psg) {
        // On a round trip the passenger must be registered on both legs. Trip types other than OW
        // and RT give false.
        boolean rst = false;
        if (cacheBean != null && psg != null) {
            if (TripTypeEnum.OW.equals(cacheBean.tripType)) {
                // 单程
                rst = isMbrRegPassenger(cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel, psg);
            } else if (TripTypeEnum.RT.equals(cacheBean.tripType)) {
                // 往返
                rst = isMbrRegPassenger(cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel, psg)
                        && isMbrRegPassenger(cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel, psg);
            }
        }
        return rst;
    }

    /**
     * 套餐推荐文案，去程为空时往返取返程
     */
    public static String getAirlineMbrRegPolicyLabel(FlightDetailBaseCacheBean cacheBean) {
        // A one-way trip with an empty go remark stays "". The return leg is read only when the
        // trip is RT and the go result is empty.
        String rst = "";
        if (cacheBean != null) {
            rst = getPackageRecommendRemark(cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel);
            if (StringUtil.isEmpty(rst) && TripTypeEnum.RT.equals(cacheBean.tripType)) {
                rst = getPackageRecommendRemark(cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel);
            }
        }
        return rst;
    }

    /**
     * 套餐提示图标url，去程为空时往返取返程
     */
    public static String getAirlineMbrRegPolicyIconUrl(FlightDetailBaseCacheBean cacheBean) {
        // Uses the go-first, return-fallback rule of getAirlineMbrRegPolicyLabel, applied to the
        // small icon URL.
        String rst = "";
        if (cacheBean != null) {
            rst = getPackageSmallIconUrl(cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel);
            if (StringUtil.isEmpty(rst) && TripTypeEnum.RT.equals(cacheBean.tripType)) {
                rst = getPackageSmallIconUrl(cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel);
            }
        }

        return rst;
    }


    /**
     * 套餐描述内容，去程为空时往返取返程
     */
    public static String getAirlineMbrRegPolicyDesc(FlightDetailBaseCacheBean cacheBean) {
        // Uses the same fallback rule for the clause name. Because of this fallback, the name and
        // the key can come from different legs only if one leg has a name and the other does not.
        String rst = "";
        if (cacheBean != null) {
            rst = getPackageClauseName(cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel);
            if (StringUtil.isEmpty(rst) && TripTypeEnum.RT.equals(cacheBean.tripType)) {
                rst = getPackageClauseName(cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel);
            }
        }

        return rst;
    }

    /**
     * 套餐描述key，去程为空时往返取返程
     */
    public static String getAirlineMbrRegPolicyDescKey(FlightDetailBaseCacheBean cacheBean) {
        // Uses the same fallback rule for the clause key, checked independently of the name.
        String rst = "";
        if (cacheBean != null) {
            rst = getPackageClauseKey(cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel);
            if (StringUtil.isEmpty(rst) && TripTypeEnum.RT.equals(cacheBean.tripType)) {
                rst = getPackageClauseKey(cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel);
            }
        }

        return rst;
    }

    /**
     * 为 Trace 的目的使用，相应乘机人的会员注册文案是否已经显示
     */
    public static boolean hasShownMbrRegView4Trace(FlightDetailBaseCacheBean orderModel, CtripPassengerModel passengerModel) {
        // The conditions are evaluated left to right, so addPassengerToTrace is called only when
        // everything before it holds, and then on every such call. The result is true only when
        // that call returns false. Only the go leg's view model is consulted, whatever the trip
        // type.
        return orderModel != null
                && passengerModel != null
                && orderModel.flightDetailViewModel4Order.selectedGoPolicyModel.airlineMbrRegViewModelV2 != null
                && !orderModel.flightDetailViewModel4Order.selectedGoPolicyModel.airlineMbrRegViewModelV2.addPassengerToTrace(passengerModel);
    }
}
