package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.bus.Bus;
import ctrip.android.flight.business.common.MemberInterestPackageSearchRequest;
import ctrip.android.flight.business.common.MemberInterestPackageSearchResponse;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.FlightDeliveryTypeSearchV2Response;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Response;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.common.model.FlightAgreementTypeEnum;
import ctrip.android.flight.sender.common.model.FlightAgreementViewModel;
import ctrip.android.flight.sender.common.model.FlightAirlineMbrRegTypeEnum;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXConfirmCreateOrderInterface;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXCreateOrderInterface;
import ctrip.android.flight.subbundle.xproduct.util.FlightInlandXCreateOrderInfoUtil;
import ctrip.android.flight.util.FlightMbrRegV2Util;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.foundation.util.StringUtil;

/**
 * 机票详情相关的接口
 */

public class FlightDetailBaseSender extends Sender {
    private static FlightDetailBaseSender instance;

    /**
     * Builds a member-rights package search from memberRightsParamString and sends it as a single
     * request. The flightMemberRightsModel is filled only on a successful result.
     */
    public SenderResultModel sendGetMemberRightsPackageDetail(final FlightOrderViewModel orderViewModel) {
        SenderResultModel result = createSenderResult("sendGetMemberRightsPackageDetail");
        MemberInterestPackageSearchRequest request = new MemberInterestPackageSearchRequest();
        request.paramString = orderViewModel.memberRightsParamString;
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(request);
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        SenderCallBack callBack = new SenderCallBack() {

            public boolean senderSuccess(SenderTask task, int index) {
                BusinessResponseEntity entity = task.getResponseEntityArr()[index];
                if (entity != null) {
                    MemberInterestPackageSearchResponse response = (MemberInterestPackageSearchResponse) entity.getResponseBean();
                    // Only a result of 0 counts as success. Any other code, or a missing rights
                    // model, leaves mIsValid and the package list as they were.
                    if (response != null && response.result == 0 && orderViewModel != null &&
                            orderViewModel.flightMemberRightsModel != null) {
                        orderViewModel.flightMemberRightsModel.mIsValid = true;
                        orderViewModel.flightMemberRightsModel.setPackageDetailList(response.interestPackageList);
                    }
                }
                // This returns true even when the response was rejected above, so a nonzero result
                // does not reach senderFail.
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
        if (cache != null) {
            cache.flightOrderViewModel.dispatchExtraContentModel.fillDispatchViewModelFromSerivceModelForInland(response, cache.flightOrderViewModel.dispatchFreeDescStr, cache.departCity, cache.arriveCity);
            // This is set once the extra content is filled, whatever the response held, so it only
            // shows that this fill ran.
            cache.flightOrderViewModel.alreadyGotExtraDispatch = true;
            cache.flightOrderViewModel.favoriteViewModel.fillDispatchViewModelFromService(response);
            cache.flightOrderViewModel.dispatchModel.fillDispatchNoteFromServiceModel(response);
        }
    }


    /**
     * Rebuilds agreementViewModel on every call. When there is no usable agreement id, the fresh
     * model stays unfilled and replaces any earlier one.
     */
    private void fillAgreement(FlightDetailBaseCacheBean cache, FlightDetailSearchV2Response response) {

        if (cache != null && response != null) {
            cache.agreementViewModel = new FlightAgreementViewModel();
            // An empty id or "CATZ" is treated as having no agreement.
            if (!StringUtil.isEmpty(response.policySupportString) && !"CATZ".equals(response.policySupportString)) {
                FlightAgreementTypeEnum flightAgreementType = FlightAgreementTypeEnum.TYPE_INLAND_AGREEMENT_DXTF;
                // The checks run in order with DXTF as the default. Because GRSL is checked last,
                // it wins when both ZXX and GRSL flags are set.
                flightAgreementType = cache.flightDetailViewModel4Order.selectedGoPolicyModel.isAgreementZXXPolicy ?
                        FlightAgreementTypeEnum.TYPE_INALND_AGREEMENT_ZXX : flightAgreementType;
                flightAgreementType = cache.flightDetailViewModel4Order.selectedGoPolicyModel.isAgreementGRSLPolicy ?
                        FlightAgreementTypeEnum.TYPE_INLAND_AGREEMENT_GRSL : flightAgreementType;

                /**模型填充*/
                cache.agreementViewModel.setAgreementId(response.policySupportString);
                cache.agreementViewModel.setAgreementTypeEnum(flightAgreementType);
                cache.agreementViewModel.setSupportedCardList(cache.flightOrderViewModel.salePolicyModel.supportIDList);
                cache.agreementViewModel.fillViewModelWithServiceModel(response);
            }
        }
    }

    /**航司会员政策*/
    private void fillMbrRegPolicy(FlightDetailBaseCacheBean cache, FlightDetailSearchV2Response response) {
        if (cache != null && response != null) {
            /**仅在存在policySupport时填充*/
            String policySupport = cache.flightOrderViewModel.policySupportString;
            // This reads policySupportString from the order view model, not the response field
            // that fillAgreement checks.
            if (StringUtil.isNotEmpty(policySupport)) {
                // Stays NON unless the util reports an airline member-registration policy. Only OW
                // and RT trips are filled; any other trip type leaves both policy models
                // untouched.
                FlightAirlineMbrRegTypeEnum flightAirlineMbrRegTypeEnum = FlightAirlineMbrRegTypeEnum.TYPE_MBR_REG_NON;
                flightAirlineMbrRegTypeEnum = FlightMbrRegV2Util.isAirlineMbrRegPolicy(cache) ? FlightAirlineMbrRegTypeEnum.TYPE_MBR_REG_MULTIPLE : flightAirlineMbrRegTypeEnum;

                /**模型填充*/
                if (cache.tripType.equals(TripTypeEnum.OW)) {
                    cache.flightDetailViewModel4Order.selectedGoPolicyModel.airlineMbrRegViewModelV2.setAgreementId(policySupport);
                    cache.flightDetailViewModel4Order.selectedGoPolicyModel.airlineMbrRegViewModelV2.setAgreementTypeEnum(flightAirlineMbrRegTypeEnum);
                    // policyList entry 0 belongs to the outbound leg. The size check skips the
                    // package fill when the list is empty.
                    if (response.policyList.size() > 0)
                        cache.flightDetailViewModel4Order.selectedGoPolicyModel.airlineMbrRegViewModelV2.fillPackageViewModelWithServiceModel(response.policyList.get(0));
                } else if (cache.tripType.equals(TripTypeEnum.RT)) {
                    // A round trip puts the same agreement id and type on both legs.
                    cache.flightDetailViewModel4Order.selectedGoPolicyModel.airlineMbrRegViewModelV2.setAgreementId(policySupport);
                    cache.flightDetailViewModel4Order.selectedGoPolicyModel.airlineMbrRegViewModelV2.setAgreementTypeEnum(flightAirlineMbrRegTypeEnum);
                    if (response.policyList.size() > 0)
                        cache.flightDetailViewModel4Order.selectedGoPolicyModel.airlineMbrRegViewModelV2.fillPackageViewModelWithServiceModel(response.policyList.get(0));
                    cache.flightDetailViewModel4Order.selectedReturnPolicyModel.airlineMbrRegViewModelV2.setAgreementId(policySupport);
                    cache.flightDetailViewModel4Order.selectedReturnPolicyModel.airlineMbrRegViewModelV2.setAgreementTypeEnum(flightAirlineMbrRegTypeEnum);
                    // Entry 1 belongs to the return leg. With only one entry, the return leg keeps
                    // its id and type but gets no package data.
                    if (response.policyList.size() > 1)
                        cache.flightDetailViewModel4Order.selectedReturnPolicyModel.airlineMbrRegViewModelV2.fillPackageViewModelWithServiceModel(response.policyList.get(1));
                }
            }
        }
    }


    private void applyXCreateOrderInfo(FlightOrderCreateV2Request request, FlightDetailBaseCacheBean cache) {
        // Looks up the x-product connector through Bus by path, passing the cache. A null result
        // leaves the request as it was.
        FlightInlandXCreateOrderInterface flightInlandXCreateOrderInterface =
                (FlightInlandXCreateOrderInterface) Bus.callData(CtripBaseApplication.getInstance(),
                        "flightXProduct/getInlandOrderDataConnector", new Object[]{cache});
        if (flightInlandXCreateOrderInterface != null) {
            flightInlandXCreateOrderInterface.parseXCreateOrderInfo(request);
        }
    }

    private void applyConfirmOrderInfo(FlightOrderCreateV2Request request, FlightOrderConfirmCacheBean cache) {
        // These addAll calls append to the request lists rather than replacing them. Calling this
        // twice on the same request duplicates every entry.
        request.packageList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getPackageList());
        request.packageSettingList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getPackageSettingList());
        request.packageUnselectList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getUnSelectPackageList());
        request.extendInfoList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getExtendInfoList());
        // The connector runs after the shared package lists are appended, so it parses a request
        // that already holds them.
        FlightInlandXConfirmCreateOrderInterface flightInlandXConfirmCreateOrderInterface =
                (FlightInlandXConfirmCreateOrderInterface) Bus.callData(CtripBaseApplication.getInstance(),
                        "flightXProduct/getInlandOrderDataConnectorXConfirm", new Object[]{cache});
        if (flightInlandXConfirmCreateOrderInterface != null) {
            flightInlandXConfirmCreateOrderInterface.parseXCreateOrderInfoFromConfirm(request);
        }
    }
}
