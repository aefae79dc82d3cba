/*
 * Builds the requests of the international flight fill-in and order pages and copies each reply
 * into one shared IntFlightOrderCacheBean. Every send method fills a request bean, wraps it in a
 * BusinessRequestEntity with a SenderCallBack and passes both to senderService; the callbacks
 * write only to the cache bean, tracking logs and a few globals. Later requests read what earlier
 * replies stored: the detail search sets qTESnNo and messageToken, the delivery search sets
 * transactionNo, the booking query sets the backup policy IDs, and order creation sets
 * mainOrderID. Some replies also write static PassengerParam fields and the FlightPassengerSession
 * singleton, which outlive any one cache bean.
 */
package ctrip.android.flight.sender.global.sender;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.bus.Bus;
import ctrip.android.flight.business.common.FlightPassengerOperateRequest;
import ctrip.android.flight.business.common.model.FlightCustomerIDCardOperateItemModel;
import ctrip.android.flight.business.common.model.FlightFFPSearchInformationModel;
import ctrip.android.flight.business.common.model.FlightPassengerOperateInformationModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.flight.business.common.FlightRepeatOrderCheckRequest;
import ctrip.android.flight.business.common.FlightRepeatOrderCheckResponse;
import ctrip.android.flight.business.common.FlightTravelDocSearchRequest;
import ctrip.android.flight.business.common.FlightTravelDocSearchResponse;
import ctrip.android.flight.business.common.FlightXProductDetailInfoRequest;
import ctrip.android.flight.business.common.FlightXProductDetailInfoResponse;
import ctrip.android.flight.business.common.model.FlightCancelOrderIdInfoModel;
import ctrip.android.flight.business.common.model.FlightIntlPromotionDetailInformationModel;
import ctrip.android.flight.business.common.model.FlightIntlSubmitFFPInformationModel;
import ctrip.android.flight.business.common.model.FlightPassengerDocSearchInformationModel;
import ctrip.android.flight.business.common.model.FlightPassengerSettingModel;
import ctrip.android.flight.business.common.model.FlightPublicExistOrderIdInfoModel;
import ctrip.android.flight.business.common.model.FlightPublicRepeatCheckInformationModel;
import ctrip.android.flight.business.common.model.FlightRepeatCheckPassengerInformationModel;
import ctrip.android.flight.business.common.model.FlightRepeatOrderExtendInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductDetailInformationModel;
import ctrip.android.flight.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.android.flight.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.android.flight.business.enumclass.FlightChecktypeEnum;
import ctrip.android.flight.business.enumclass.FlightIntlBasicCoordinateTypeEnum;
import ctrip.android.flight.business.enumclass.FlightIntlBookBtnJumpType;
import ctrip.android.flight.business.enumclass.FlightIntlOrderPromotionTypeEnum;
import ctrip.android.flight.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.enumclass.IntlFlightBookQueryResultEnum;
import ctrip.android.flight.business.global.FlightDetailSearchRequest;
import ctrip.android.flight.business.global.FlightDetailSearchResponse;
import ctrip.android.flight.business.global.IntFlightBookingQueryRequest;
import ctrip.android.flight.business.global.IntlFlightAddValueServiceSearchRequest;
import ctrip.android.flight.business.global.model.FlightIntlAddValueSegmentSettingModel;
import ctrip.android.flight.business.intFlight.IntlFlightAddValueServiceSearchResponse;
import ctrip.android.flight.business.enumclass.QTESendPageTypeEnum;
import ctrip.android.flight.view.common.passenger.PassengerCacheManager;
import ctrip.android.flight.business.global.IntFlightBookingQueryResponse;
import ctrip.android.flight.business.global.IntlFlightBookingCheckRequest;
import ctrip.android.flight.business.global.IntlFlightBookingCheckResponse;
import ctrip.android.flight.business.global.IntlFlightDeliverySearchV2Request;
import ctrip.android.flight.business.global.IntlFlightDeliverySearchV2Response;
import ctrip.android.flight.business.global.IntlFlightOrderCreateRequest;
import ctrip.android.flight.business.global.IntlFlightOrderCreateResponse;
import ctrip.android.flight.business.model.FlighIntlPassengerRegisterInformationModel;
import ctrip.android.flight.business.global.model.FlightBasicInvoiceInformationModel;
import ctrip.android.flight.business.global.model.FlightClauseInformationModel;
import ctrip.android.flight.business.global.model.FlightDeliverySettingModel;
import ctrip.android.flight.business.global.model.FlightIntlABTInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlBasicPassengerModel;
import ctrip.android.flight.business.global.model.FlightIntlCMNoteDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlContactInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCreateDuplicateOrderIdInfoModel;
import ctrip.android.flight.business.global.model.FlightIntlCreateOrderRelatedInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCreatePriceDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDeliveryNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlGetNoteDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlInvoiceCategoryInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlNewInvoiceInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlOrderCreateInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlOrderUnsupportPackageInfoModel;
import ctrip.android.flight.business.global.model.FlightIntlPackageUnselectInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPromotionDateInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPromotionSettingModel;
import ctrip.android.flight.business.global.model.FlightIntlQTEPriceCheckInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlSubmitPaymentLimitInformationModel;
import ctrip.android.flight.business.global.model.FlightNoteExtendCategoryInformationModel;
import ctrip.android.flight.business.model.FlightNoteExtendItemInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyItemDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightRequestParamsInformationModel;
import ctrip.android.flight.business.global.model.FlightStringModel;
import ctrip.android.flight.business.model.FlightBookingSendAddressModel;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.android.flight.business.inland.model.InsuranceProviderInformationModel;
import ctrip.android.flight.data.tracelog.PassengerListTraceLog;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.common.model.FlightAgreementTypeEnum;
import ctrip.android.flight.sender.common.model.FlightGradeViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.common.model.OrderInfoViewModel;
import ctrip.android.flight.sender.global.bean.FlightIntlOrderConfirmCacheBean;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPromotionViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightInvoiceTypeViewModel;
import ctrip.android.flight.sender.passenger.FlightPassengerManager;
import ctrip.android.flight.subbundle.xproduct.interfaces.intl.FlightIntlXCreateOrderInterface;
import ctrip.android.flight.subbundle.xproduct.interfaces.intl.FlightIntlXServiceDataInterface;
import ctrip.android.flight.util.CountryCodeViewProxy;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.FlightEmergencyNoticeLevel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.passenger.PassengerParam;
import ctrip.android.flight.view.common.util.DispatchActivityModel;
import ctrip.android.flight.view.common.util.FlightABTestCache;
import ctrip.android.flight.view.common.util.FlightABTestUtilServer;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.android.flight.viewmodel.global.FlightIntlBackupPolicyInfoModel;
import ctrip.android.flight.viewmodel.global.FlightIntlClauseViewModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicGenderTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ErrorCodeFromServerEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.pay.bus.model.InsuranceInfoModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.ChannelUtil;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

public class IntFlightOrderSender extends Sender {
    /**
     * Single shared instance, created on the first getInstance call and returned by every later
     * call; the private constructor below keeps other code from creating more.
     */
    private static IntFlightOrderSender sInstance = null;

    private IntFlightOrderSender() {
    }

    public static IntFlightOrderSender getInstance() {
        if (sInstance == null) {
            sInstance = new IntFlightOrderSender();
        }
        return sInstance;
    }

    /**
     * 发送填写页查询接口
     *
     * @param cacheBean
     * @param policyInfoViewModel
     * @return
     */
    public SenderResultModel sendIntlFlightFillInPageDetailSearch(
            final IntFlightOrderCacheBean cacheBean, final IntlFlightPolicyInfoViewModel policyInfoViewModel) {

        // Runs the detail search for the policy the user picked. The request carries that policy's
        // own product and policy IDs; on success applySearchResponse rebuilds
        // cacheBean.policyInfoViewModel from the reply and carries package and X-product fields
        // over from policyInfoViewModel, while the failure path only logs. policyInfoViewModel
        // must be non-null, since its IDs are read before anything is sent.
        SenderResultModel senderResultModel = this.createSenderResult("sendIntlFlightFillInPageDetailSearch");

        FlightDetailSearchRequest request = new FlightDetailSearchRequest();
        // Passing the policy's own IDs is what separates this call from
        // sendIntlFlightFillInPageDetailSearchForBookQuery, which sends the backup model's IDs
        // together with the same kind of policyInfoViewModel.
        fillSearchRequestParams(request, cacheBean, policyInfoViewModel, policyInfoViewModel.productID, policyInfoViewModel.policyID);

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(request);

        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                // The two tracker stamps bracket the success path: one when the callback starts
                // and one after the cache bean is filled, both under the mid-to-order log key and
                // this service's code string.
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getServiceSuccessCallBackStartTime("11001701"));

                // index selects this request's slot in the task's response array; the array built
                // below holds a single entity, so the reply is cast straight to
                // FlightDetailSearchResponse.
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[index];
                FlightDetailSearchResponse flightDetailSearchResponse = (FlightDetailSearchResponse) responseEntity.getResponseBean();
                applySearchResponse(flightDetailSearchResponse, cacheBean, policyInfoViewModel);

                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getFillViewmodelFinishStartTime("11001701"));

                // Success is reported whenever a reply arrives, even with a non-zero result;
                // applySearchResponse records result 1001 in errorAndBacktoList and copies the
                // message into resultMessage.
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // On failure the cache bean is left unchanged; the tracker records the failure
                // time, the client error code and the server error code, so errorCodeFromServer is
                // read without a null check.
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[index];

                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getServiceFailedCallBackStartTime("11001701"));

                FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getErrorCodeByException("11001701"), String.valueOf(responseEntity.getErrorCode()));

                FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getErrorCodeFromServer("11001701"), String.valueOf(responseEntity.errorCodeFromServer.getValue()));
                return false;
            }
        };

        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                FlightLogTraceUtil.getBuildRequestFinishTime("11001701"));

        // Whether the entity is sent as Protocol Buffers is decided from the request's real
        // service code, so the request bean has to be complete before this call.
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        // The entity goes out with the callback tied to senderResultModel, which is returned to
        // the caller; reply data reaches the page only through the callback's writes to cacheBean.
        senderService(senderResultModel, senderCallBack, new BusinessRequestEntity[]{requestEntity});
        return senderResultModel;
    }

    /**
     * 用备用政策重新发送填写页查询接口
     *
     * @param cacheBean
     * @param policyInfoViewModel
     * @param backupCacheBean
     * @return
     */
    public SenderResultModel sendIntlFlightFillInPageDetailSearchForBookQuery(
            final IntFlightOrderCacheBean cacheBean, final IntlFlightPolicyInfoViewModel policyInfoViewModel,
            final IntFlightOrderCacheBean backupCacheBean) {

        // Re-runs the detail search for the backup policy that a booking query recommended;
        // applyBackupPolicyNotes stores its product and policy IDs on result 8. Every other
        // parameter still comes from policyInfoViewModel, but the reply is applied to
        // backupCacheBean, so the main cacheBean keeps its current policy model and only its
        // backup flags change.
        SenderResultModel senderResultModel = this.createSenderResult("sendIntlFlightFillInPageDetailSearchForBookQuery");

        FlightDetailSearchRequest request = new FlightDetailSearchRequest();
        // The product and policy IDs come from cacheBean's backup model rather than from
        // policyInfoViewModel; cacheBean.policyInfoViewModel and its backupPolicyInfoModel must
        // both be non-null before the request is built.
        fillSearchRequestParams(request, cacheBean, policyInfoViewModel,
                cacheBean.policyInfoViewModel.backupPolicyInfoModel.productID,
                cacheBean.policyInfoViewModel.backupPolicyInfoModel.policyID);

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(request);

        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getServiceSuccessCallBackStartTime("11001701"));

                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[index];
                FlightDetailSearchResponse flightDetailSearchResponse = (FlightDetailSearchResponse) responseEntity.getResponseBean();

                // Both flags are cleared first so exactly one ends up true: result 0 marks the
                // backup policy as fetched, any other result marks it sold out. They are written
                // on the main cacheBean's backup model, not on backupCacheBean.
                cacheBean.policyInfoViewModel.backupPolicyInfoModel.isGotBackupPolicy = false;
                cacheBean.policyInfoViewModel.backupPolicyInfoModel.isBackupPolicySoldOut = false;
                if (flightDetailSearchResponse.result == 0) {
                    cacheBean.policyInfoViewModel.backupPolicyInfoModel.isGotBackupPolicy = true;
                } else {
                    cacheBean.policyInfoViewModel.backupPolicyInfoModel.isBackupPolicySoldOut = true;
                }
                // This must be set before applySearchResponse runs: with it true, the apply step
                // skips copying the mid-page package list from policyInfoViewModel into the new
                // policy model.
                backupCacheBean.isUseBackUpPolicyModel = true;
                applySearchResponse(flightDetailSearchResponse, backupCacheBean, policyInfoViewModel);

                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getFillViewmodelFinishStartTime("11001701"));

                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[index];

                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getServiceFailedCallBackStartTime("11001701"));

                FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getErrorCodeByException("11001701"), String.valueOf(responseEntity.getErrorCode()));

                FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getErrorCodeFromServer("11001701"), String.valueOf(responseEntity.errorCodeFromServer.getValue()));
                return false;
            }
        };

        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                FlightLogTraceUtil.getBuildRequestFinishTime("11001701"));

        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(senderResultModel, senderCallBack, new BusinessRequestEntity[]{requestEntity});
        return senderResultModel;
    }

    /**
     * Adds one invoice entry per shown invoice title. isNeedInvoice is true only when dispatch is
     * checked and invoices are supported; when they are not supported each entry still gets
     * categoryType but keeps its default title, tax number, title type and ID. An empty title list
     * adds nothing.
     */
    private void fillInvoiceInfo(IntlFlightOrderCreateRequest request, IntFlightOrderCacheBean cacheBean) {
        request.isNeedInvoice = cacheBean.dispatchModel.dispatchChecked && cacheBean.dispatchModel.invoiceInfoViewModel.isSupportInvoice;
        for (FlightInvoiceTitleViewModel flightInvoiceTitleViewModel : cacheBean.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList()) {
            FlightBasicInvoiceInformationModel basicInvoiceInformationModel = new FlightBasicInvoiceInformationModel();

            if (cacheBean.dispatchModel.invoiceInfoViewModel.isSupportInvoice) {
                //当国内提示可开时才填写以下企业信息
                basicInvoiceInformationModel.title = flightInvoiceTitleViewModel.getInvoiceTitle();
                basicInvoiceInformationModel.taxNo = flightInvoiceTitleViewModel.getInvoiceTaxNO();
                basicInvoiceInformationModel.invoiceTitleType = flightInvoiceTitleViewModel.getInvoiceTitleType();
                basicInvoiceInformationModel.invoiceId = flightInvoiceTitleViewModel.getInvoiceInfoID();
            }
            // categoryType comes from selCategoryType for every entry, so all entries added here
            // share one category; sendModifyOrder's confirm-page branch uses
            // selectedIntlInvoiceType instead.
            basicInvoiceInformationModel.categoryType = cacheBean.dispatchModel.invoiceInfoViewModel.selCategoryType;

            request.invoiceList.add(basicInvoiceInformationModel);
        }
    }

    /**
     * Counts passengers of the ticket type an order covers. flightTicketType indexes a three-slot
     * array, so each value must be 0, 1 or 2. Example: types 0, 0, 1 give counts {2, 1, 0}; a
     * Child order returns 1, and an orderType other than Adult, Child or Baby falls back to the
     * adult count, 2.
     */
    public static int getPassengerCount(ArrayList<CtripPassengerModel> passengerList, OrderInfoViewModel orderInfo) {
        int[] counts = new int[3];
        for (CtripPassengerModel passenger : passengerList) {
            counts[passenger.passengerExtendModel.flightTicketType]++;
        }
        int ret = 0;
        switch (orderInfo.orderType) {
            case Adult:
                ret = counts[0];
                break;
            case Child:
                ret = counts[1];
                break;
            case Baby:
                ret = counts[2];
                break;
            default:
                ret = counts[0];
        }
        return ret;
    }

    /**
     * Fills the detail-search request: A/B experiment versions go into aBTInfoList and numbered
     * key/value pairs into paramsList. Both lists are cleared first, so the request ends up
     * holding only what this call adds. Keys 6, 7, 10 and 17 are added only under their
     * conditions; every other key is always present, even when its value is null or empty.
     */
    private void fillSearchRequestParams(FlightDetailSearchRequest request, IntFlightOrderCacheBean cacheBean,
                                         IntlFlightPolicyInfoViewModel policyInfoViewModel, String productID, String policyID) {
        request.aBTInfoList.clear();
        // Each entry in the A/B container becomes one experiment number and version pair; a null
        // or empty container sends no experiments.
        Map<String, String> abMap = FlightABTestUtilServer.getInstance().getAbContainer();
        if (abMap != null && abMap.size() > 0) {
            for (String key : abMap.keySet()) {
                FlightIntlABTInformationModel intlABTest = new FlightIntlABTInformationModel();
                intlABTest.experimentNo = key;
                intlABTest.version = abMap.get(key);
                request.aBTInfoList.add(intlABTest);
            }
        }

        request.paramsList.clear();
        FlightRequestParamsInformationModel flightRequestParamsInformationModel;
        // Key 1 repeats once per flight grade as flightNo;classGrade value, e.g. flight "AB123"
        // with grade value 2 gives "AB123;2"; an empty grade list sends no key 1 at all.
        for (FlightGradeViewModel flightGradeViewModel : policyInfoViewModel.flightGradeList) {
            flightRequestParamsInformationModel = new FlightRequestParamsInformationModel();
            flightRequestParamsInformationModel.paramKey = 1;
            flightRequestParamsInformationModel.paramValue = flightGradeViewModel.flightNo
                    + ";" + flightGradeViewModel.classGrade.getValue();
            request.paramsList.add(flightRequestParamsInformationModel);
        }
        {

            // Key 2 joins the adult, child and baby ticket counts with '|', e.g. 2 adults, 1 child
            // and 0 babies give "2|1|0".
            flightRequestParamsInformationModel = new FlightRequestParamsInformationModel();
            flightRequestParamsInformationModel.paramKey = 2;
            flightRequestParamsInformationModel.paramValue = "" + cacheBean.adultTicketsCount;
            flightRequestParamsInformationModel.paramValue = flightRequestParamsInformationModel.paramValue + "|" + cacheBean.childTicketsCount;
            flightRequestParamsInformationModel.paramValue = flightRequestParamsInformationModel.paramValue + "|" + cacheBean.babyTicketsCount;
            request.paramsList.add(flightRequestParamsInformationModel);
        }

        {
            flightRequestParamsInformationModel = new FlightRequestParamsInformationModel();
            flightRequestParamsInformationModel.paramKey = 3;
            // Key 3 is "T" when the picked policy's price includes tax and "F" otherwise.
            if (policyInfoViewModel.isIncludeTax) {
                flightRequestParamsInformationModel.paramValue = "T";
            } else {
                flightRequestParamsInformationModel.paramValue = "F";
            }
            request.paramsList.add(flightRequestParamsInformationModel);
        }

        {
            flightRequestParamsInformationModel = new FlightRequestParamsInformationModel();
            flightRequestParamsInformationModel.paramKey = 4;
            flightRequestParamsInformationModel.paramValue = "0";
            request.paramsList.add(flightRequestParamsInformationModel);
        }

        {
            flightRequestParamsInformationModel = new FlightRequestParamsInformationModel();
            flightRequestParamsInformationModel.paramKey = 5;
            flightRequestParamsInformationModel.paramValue = "" + cacheBean.mPassengerType;
            request.paramsList.add(flightRequestParamsInformationModel);
        }

        // Keys 6 and 7 are left out entirely when the filter condition or the extra-space value is
        // null or empty, rather than sent blank.
        if (!StringUtil.emptyOrNull(cacheBean.listFlightIntlFilterCondition)) {
            flightRequestParamsInformationModel = new FlightRequestParamsInformationModel();
            flightRequestParamsInformationModel.paramKey = 6;
            flightRequestParamsInformationModel.paramValue = cacheBean.listFlightIntlFilterCondition;
            request.paramsList.add(flightRequestParamsInformationModel);
        }

        if (!StringUtil.emptyOrNull(cacheBean.moreSpaceExtendValue)) {
            flightRequestParamsInformationModel = new FlightRequestParamsInformationModel();
            flightRequestParamsInformationModel.paramKey = 7;
            flightRequestParamsInformationModel.paramValue = cacheBean.moreSpaceExtendValue;
            request.paramsList.add(flightRequestParamsInformationModel);
        }

        // Key 10 depends on the booking mode. In ad-page mode it is the single extend string from
        // adPageXPackageExtendInfoStrFromRN, sent only when non-empty; otherwise one key 10 entry
        // is added per mid-page three-select-one package the user chose to buy, so several entries
        // or none may appear.
        if (policyInfoViewModel.bookBtnJumpType == FlightIntlBookBtnJumpType.Booking_Mode_Normal_toAdPage) {
            if (!StringUtil.isEmpty(policyInfoViewModel.adPageXPackageExtendInfoStrFromRN)) {
                flightRequestParamsInformationModel = new FlightRequestParamsInformationModel();
                flightRequestParamsInformationModel.paramKey = 10;
                flightRequestParamsInformationModel.paramValue = policyInfoViewModel.adPageXPackageExtendInfoStrFromRN;
                request.paramsList.add(flightRequestParamsInformationModel);
            }
        } else {
            for (FlightPackageViewModel vm : policyInfoViewModel.midPageFlightPackageList) {
                if (vm.isThreeSelectOnePackage && vm.isSelectBuy) {
                    flightRequestParamsInformationModel = new FlightRequestParamsInformationModel();
                    flightRequestParamsInformationModel.paramKey = 10;
                    flightRequestParamsInformationModel.paramValue = vm.mExtendParams;
                    request.paramsList.add(flightRequestParamsInformationModel);
                }
            }
        }
        {
            flightRequestParamsInformationModel = new FlightRequestParamsInformationModel();
            flightRequestParamsInformationModel.paramKey = 11;
            // Keys 11 to 14 carry product ID, transaction number, GUID and policy ID; product and
            // policy come from the parameters so the backup-policy search can substitute its own
            // IDs.
            flightRequestParamsInformationModel.paramValue = productID;
            request.paramsList.add(flightRequestParamsInformationModel);
        }
        {
            flightRequestParamsInformationModel = new FlightRequestParamsInformationModel();
            flightRequestParamsInformationModel.paramKey = 12;
            flightRequestParamsInformationModel.paramValue = cacheBean.transactionNo;
            request.paramsList.add(flightRequestParamsInformationModel);
        }
        {
            flightRequestParamsInformationModel = new FlightRequestParamsInformationModel();
            flightRequestParamsInformationModel.paramKey = 13;
            flightRequestParamsInformationModel.paramValue = cacheBean.gUID;
            request.paramsList.add(flightRequestParamsInformationModel);
        }
        {
            flightRequestParamsInformationModel = new FlightRequestParamsInformationModel();
            flightRequestParamsInformationModel.paramKey = 14;
            flightRequestParamsInformationModel.paramValue = policyID;
            request.paramsList.add(flightRequestParamsInformationModel);
        }

        {
            flightRequestParamsInformationModel = new FlightRequestParamsInformationModel();
            flightRequestParamsInformationModel.paramKey = 15;

            // Key 15 prefers the ad page's message token; without one it falls back to the
            // "Msgtoken" entry of the legacy action-trace JSON. If neither exists the entry is
            // still added, with whatever value a new params model starts with.
            if (!StringUtil.isEmpty(policyInfoViewModel.adPageMessageToken)) {
                flightRequestParamsInformationModel.paramValue = policyInfoViewModel.adPageMessageToken;
            } else if (cacheBean.actionTraceModel != null) {
                JSONObject actionTraceLegacy = cacheBean.actionTraceModel.actionTraceLegacy;
                if (actionTraceLegacy != null) {
                    flightRequestParamsInformationModel.paramValue = actionTraceLegacy.getString("Msgtoken");
                }
            }

            request.paramsList.add(flightRequestParamsInformationModel);
        }

        {
            flightRequestParamsInformationModel = new FlightRequestParamsInformationModel();

            flightRequestParamsInformationModel.paramKey = 16;
            flightRequestParamsInformationModel.paramValue = cacheBean.paramJsonString;
            request.paramsList.add(flightRequestParamsInformationModel);
        }

        // Key 17 exists only in ad-page mode and reports whether the ad finished, as "T" or "F".
        if (policyInfoViewModel.bookBtnJumpType == FlightIntlBookBtnJumpType.Booking_Mode_Normal_toAdPage) {
            flightRequestParamsInformationModel = new FlightRequestParamsInformationModel();
            flightRequestParamsInformationModel.paramKey = 17;
            flightRequestParamsInformationModel.paramValue = policyInfoViewModel.isAdFinished ? "T" : "F";
            request.paramsList.add(flightRequestParamsInformationModel);
        }
    }

    /**
     * Copies a detail-search reply into cacheBean. With at least one policy in the reply, a new
     * policy view model built from the first policy and cacheBean's ticket counts replaces
     * cacheBean.policyInfoViewModel; with an empty list the old model stays and the later writes
     * land on it. Then fields from the page's policyInfoViewModel are carried over, X-product
     * setup runs, notes, clauses and notices are applied, and the reply's A/B data is recorded.
     */
    private void applySearchResponse(FlightDetailSearchResponse response, IntFlightOrderCacheBean cacheBean,
                                     IntlFlightPolicyInfoViewModel policyInfoViewModel) {
        // Result 1001 is the only code that sets errorAndBacktoList; any other code clears it,
        // since the flag is rewritten on every reply.
        cacheBean.errorAndBacktoList = response.result == 1001;
        cacheBean.resultMessage = response.resultMessage;
        cacheBean.actionTraceModel.messageToken = response.messageToken;
        // The reply's check number becomes the QTE number that buildQTEServiceRequest and order
        // creation later send.
        cacheBean.qTEInfoModel.qTESnNo = response.checkNo;
        /*
         * flagMap 位含义：
         * 第0位 跳转到确认页
         * 第1位 需计算X产品发票
         * 第2位 新版本乘机人
         * 第3位 需要填写邮箱
         * 第4位 乘机人必须携带电话
         */
        boolean isShowIntlConfirmPage = (response.flagMap & 0x1L) == 0x1L;
        // Each flagMap bit is tested on its own with a mask. Example: flagMap 19 (binary 10011)
        // sets bits 0, 1 and 4, so the confirm page is shown, the X-product invoice is needed and
        // a passenger phone is forced, while the new-version passenger and email flags are false.
        // The passenger-version bit goes to the FlightPassengerSession singleton, not to the cache
        // bean.
        cacheBean.needCalcXInvoice = (response.flagMap & 0x2L) == 0x2L;
        FlightPassengerSession.getInstance().setIsNewVersionPassenger((response.flagMap & 0x4L) == 0x4L);
        cacheBean.isEmailNeeded = (response.flagMap & 0x8L) == 0x8L;
        cacheBean.forceWithPassengerPhone = (response.flagMap & 0x10L) == 0x10L;

        // Only the first policy in the list is used. isShowIntlConfirmPage is set before
        // setViewModelFromServiceModel runs, and cacheBean's airline card list is pointed at the
        // new model's list afterwards.
        if (response.policyList.size() > 0) {
            FlightPolicyItemDetailInformationModel policyItem = response.policyList.get(0);
            IntlFlightPolicyInfoViewModel policyInfo = new IntlFlightPolicyInfoViewModel();
            policyInfo.productID = response.productID;
            policyInfo.isIncludeTax = cacheBean.isIncludeTax;
            policyInfo.intlTicketType = cacheBean.intlTicketType;
            policyInfo.adultTicketsCount = cacheBean.adultTicketsCount;
            policyInfo.childTicketsCount = cacheBean.childTicketsCount;
            policyInfo.babyTicketsCount = cacheBean.babyTicketsCount;
            policyInfo.isShowIntlConfirmPage = isShowIntlConfirmPage;
            policyInfo.setViewModelFromServiceModel(policyItem, response);
            // The new model replaces the cached one as a whole, so any field that neither
            // setViewModelFromServiceModel nor the lines below set starts at its default.
            cacheBean.policyInfoViewModel = policyInfo;
            cacheBean.airlinePassengerCardList = policyInfo.airlinePassengerCardList;
        }

        // 非备用政策时沿用中间页的行李包列表
        if (!cacheBean.isUseBackUpPolicyModel) {
            // In the backup flow isUseBackUpPolicyModel is already true, so the new model keeps
            // whatever package list setViewModelFromServiceModel left on it.
            cacheBean.policyInfoViewModel.midPageFlightPackageList = policyInfoViewModel.midPageFlightPackageList;
        }
        // These fields always come from the page's policyInfoViewModel, not from the reply, so
        // cacheBean.policyInfoViewModel must be non-null here even when the reply had no policy.
        // xHistoryUseMiddlePagePolicyId records the incoming policy ID, which in the backup flow
        // is the original policy's.
        cacheBean.policyInfoViewModel.packagePreposeModel = policyInfoViewModel.packagePreposeModel;

        cacheBean.policyInfoViewModel.flightIntlXMidServiceProtoModel = policyInfoViewModel.flightIntlXMidServiceProtoModel;
        cacheBean.policyInfoViewModel.xHistoryUseMiddlePagePolicyId = policyInfoViewModel.policyID;
        cacheBean.policyInfoViewModel.hasMidPageBaggagePackage = policyInfoViewModel.hasMidPageBaggagePackage;//把行李包这个属性传给下一节点
        // the class name the detail search gave the fill-in page (cartridge 7), which the page shows from this model
        cacheBean.policyInfoViewModel.flightClass4OrderDisplay = policyInfoViewModel.flightClass4OrderDisplay;

        // X产品政策的附加初始化
        FlightIntlXServiceDataInterface iXServiceDataInterface = (FlightIntlXServiceDataInterface) Bus.callData(CtripBaseApplication
                .getInstance(), "flightXProduct/getIntlServiceDataConnector", new Object[]{cacheBean});
        // The X-product module is reached over the bus; when it returns no connector, X-product
        // setup is skipped and the rest of the apply step continues.
        if (iXServiceDataInterface != null) {
            iXServiceDataInterface.setupXProductInfo();
        }

        // A Rebate as the first promotion of the policy enables coupon use; any other first
        // promotion leaves isCanUseCoupon as it was.
        if (cacheBean.policyInfoViewModel != null && cacheBean.policyInfoViewModel.flightPromotionList != null && cacheBean.policyInfoViewModel.flightPromotionList.size() > 0) {
            if (cacheBean.policyInfoViewModel.flightPromotionList.get(0).promotionType == FlightIntlPromotionDetailTypeEnum.Rebate) {
                cacheBean.flightCouponInfoModel.isCanUseCoupon = true;
            }
        }
        // Notes are applied before the emergency notices below, because note type 1 replaces
        // noticeDescModel and the first NORMAL notice is then prepended to its title.
        applyResponseNotes(response, cacheBean);

        // The clause list is rebuilt from scratch on every reply, one view model per server
        // clause, so clauses from an earlier reply do not survive.
        ArrayList<FlightIntlClauseViewModel> flightClauseList = new ArrayList<>();
        FlightIntlClauseViewModel flightClauseViewModel;
        for (FlightClauseInformationModel flightClauseInformationModel : response.flightClauseList) {
            flightClauseViewModel = new FlightIntlClauseViewModel();
            flightClauseViewModel.setViewModel(flightClauseInformationModel);
            flightClauseList.add(flightClauseViewModel);
        }
        cacheBean.flightClauseList = flightClauseList;
        cacheBean.emergencyNoticeModelList = FlightCommonUtil.createEmergencyNoticeModelList(response.notificationList);
        // Only the first NORMAL-level notice is used. Example: notice title "A", content "B" and
        // an existing note title "Tips:" give "AB\nTips:"; with no existing title the result is
        // just "AB".
        for (FlightEmergencyNoticeModel emergencyNoticeModel : cacheBean.emergencyNoticeModelList) {
            if (emergencyNoticeModel.level == FlightEmergencyNoticeLevel.NORMAL) {

                if (!StringUtil.emptyOrNull(cacheBean.noticeDescModel.title)) {
                    cacheBean.noticeDescModel.title = emergencyNoticeModel.title + emergencyNoticeModel.content + "\n" + cacheBean.noticeDescModel.title;
                } else {
                    cacheBean.noticeDescModel.title = emergencyNoticeModel.title + emergencyNoticeModel.content;
                }

                break;
            }
        }
        // The action settings go onto whichever policy model cacheBean holds at this point, and
        // the reply's A/B list is recorded as common experiments.
        cacheBean.policyInfoViewModel.actionSettingList = FlightCommonUtil.createActionSettingModelList(response);

        FlightABTestUtilServer.getInstance().recordCommonABTest(response.aBTInfoList);
    }

    /**
     * Routes each note of the detail-search reply to a cache field by its category and, within a
     * category, by noteType. Categories and types without a branch are skipped. When two types
     * write the same field, list order decides: types 4 and 12 both set easternCredHint, so the
     * later one wins. An empty flightNoteList leaves every note field as earlier replies left it.
     */
    private void applyResponseNotes(FlightDetailSearchResponse response, IntFlightOrderCacheBean cacheBean) {
        if (response.flightNoteList.size() > 0) {
            for (FlightNoteExtendCategoryInformationModel flightNoteExtendCategoryInformationModel : response.flightNoteList) {
                if (flightNoteExtendCategoryInformationModel.noteCategory == 1) {

                    for (FlightNoteExtendItemInformationModel flightNoteExtendItemModel : flightNoteExtendCategoryInformationModel.noteDetailList) {
                        // Type 1 replaces noticeDescModel with a new model: a non-empty title gets
                        // a trailing colon, e.g. "Delivery" becomes "Delivery:", and the
                        // description joins the note list through getDescStringWithList.
                        if (flightNoteExtendItemModel.noteType == 1) {//prd note
                            /**
                             * 国际快递、发货须知
                             */
                            BasicDescriptionViewModel descriptionViewModel = new BasicDescriptionViewModel();

                            if (flightNoteExtendItemModel.noteTitle != null
                                    && flightNoteExtendItemModel.noteTitle.length() > 0) {
                                descriptionViewModel.title = flightNoteExtendItemModel.noteTitle
                                        + ":";
                            }

                            descriptionViewModel.description = FlightCommUtil.getDescStringWithList(flightNoteExtendItemModel.noteList);

                            cacheBean.noticeDescModel = descriptionViewModel;
                        } else if (flightNoteExtendItemModel.noteType == 2) {//XPackage FlightPackageViewModelId
                            /**
                             * PackageID
                             */
                            cacheBean.pkgTypeIdNeedInvoiceTitleList = FlightCommUtil.getPkgTypeIDList(flightNoteExtendItemModel.noteList);
                        } else if (flightNoteExtendItemModel.noteType == 3) {//prd note2
                            /**
                             * 联系人文案
                             */
                            cacheBean.easternContactHint = FlightCommUtil.getDescStringWithList(flightNoteExtendItemModel.noteList);
                        } else if (flightNoteExtendItemModel.noteType == 4) {//prd note3
                            /**
                             * 提交订单时，复选框下的捆绑文案
                             */
                            cacheBean.easternCredHint = FlightCommUtil.getDescStringWithList(flightNoteExtendItemModel.noteList);

                        } else if (flightNoteExtendItemModel.noteType == 5) {//prd note5
                            /**
                             * 仅成人提示：儿童
                             */
                            cacheBean.onlyChildTip = flightNoteExtendItemModel.noteTitle;
                        } else if (flightNoteExtendItemModel.noteType == 6) {//string note6
                            cacheBean.mStuAuthTitle = flightNoteExtendItemModel.noteTitle;
                            cacheBean.mStuAuthInfo = FlightCommUtil.getDescStringWithList(flightNoteExtendItemModel.noteList);
                        } else if (flightNoteExtendItemModel.noteType == 7) {
                            //限购数量提示
                            cacheBean.mLimitCountInfo = flightNoteExtendItemModel.noteTitle;
                            // Type 7 raises mIsLimitCountPro; nothing in this class clears it, so
                            // it stays true on this cache bean for later replies without type 7.
                            cacheBean.mIsLimitCountPro = true;
                        } else if (flightNoteExtendItemModel.noteType == 8) {
                            // Type 8 pairs the note title with ageRemark from
                            // cacheBean.policyInfoViewModel, which is the model the apply step has
                            // just built or kept.
                            cacheBean.ageRemarkViewModel.ageRemark = cacheBean.policyInfoViewModel.ageRemark;
                            cacheBean.ageRemarkViewModel.ageRemarkNote = flightNoteExtendItemModel.noteTitle;

                        } else if(flightNoteExtendItemModel.noteType == 9){
                            cacheBean.specialAgeProNote = flightNoteExtendItemModel.noteTitle;
                        } else if (flightNoteExtendItemModel.noteType == 10 || flightNoteExtendItemModel.noteType == 11) {
                            //10 儿童特价  11成人特价
                        } else if (flightNoteExtendItemModel.noteType == 12) {
                            cacheBean.easternCredHint = FlightCommUtil.getDescStringWithList(flightNoteExtendItemModel.noteList);
                        } else if(flightNoteExtendItemModel.noteType == 19 || flightNoteExtendItemModel.noteType == 20){
                            //19 xProduct 强控站内下单，中间页文案   20 xProdeuct强控自主套餐文案

                        } else if(flightNoteExtendItemModel.noteType == 21){
                            // Type 21 and the category 4 types keep only the first string of their
                            // note list, via getFirstElementInStringModelList.
                            cacheBean.cardNoteOfHK = FlightCommUtil.getFirstElementInStringModelList(flightNoteExtendItemModel.noteList);
                        } else if(flightNoteExtendItemModel.noteType == 22){

                        }
                    }
                } else if (flightNoteExtendCategoryInformationModel.noteCategory == 2) {

                    for (FlightNoteExtendItemInformationModel flightNoteExtendItemModel : flightNoteExtendCategoryInformationModel.noteDetailList) {
                        if (flightNoteExtendItemModel.noteType == 13) {
                            //邮件提示
                            cacheBean.emailHint = flightNoteExtendItemModel.noteTitle;
                        } else if (flightNoteExtendItemModel.noteType == 14) {
                            //邮件文案 会展示一个弹框
                            cacheBean.emailToast = FlightCommUtil.getDescStringWithList(flightNoteExtendItemModel.noteList);
                        }
                    }

                } else if (flightNoteExtendCategoryInformationModel.noteCategory == 3) {
                } else if (flightNoteExtendCategoryInformationModel.noteCategory == 4) {
                    // Category 4 writes static PassengerParam fields rather than the cache bean,
                    // so these phone-field texts persist across cache beans and screens until
                    // another reply overwrites them.
                    for (FlightNoteExtendItemInformationModel flightNoteExtendItemModel : flightNoteExtendCategoryInformationModel.noteDetailList) {
                        if (flightNoteExtendItemModel.noteType == 23) {
                            //选填电话
                            PassengerParam.nonForcePhoneInOrderPage = FlightCommUtil.getFirstElementInStringModelList(flightNoteExtendItemModel.noteList);
                        } else if (flightNoteExtendItemModel.noteType == 24) {
                            //选填addedit
                            PassengerParam.nonForcePhoneInPersonAddEditHint = FlightCommUtil.getFirstElementInStringModelList(flightNoteExtendItemModel.noteList);
                        } else if (flightNoteExtendItemModel.noteType == 25) {
                            //选填人员
                            PassengerParam.nonForcePhoneInPersonListTop = FlightCommUtil.getFirstElementInStringModelList(flightNoteExtendItemModel.noteList);
                        } else if (flightNoteExtendItemModel.noteType == 26) {
                            //必填 订单 提示文案
                            PassengerParam.forcePhoneInOrderPage = FlightCommUtil.getFirstElementInStringModelList(flightNoteExtendItemModel.noteList);
                        } else if (flightNoteExtendItemModel.noteType == 27) {
                            //必填人员
                            PassengerParam.forcePhoneInPersonListTop = FlightCommUtil.getFirstElementInStringModelList(flightNoteExtendItemModel.noteList);
                        } else if (flightNoteExtendItemModel.noteType == 28) {
                            //必填 addedit提示文案
                            PassengerParam.forcePhoneInPersonAddEditHint = FlightCommUtil.getFirstElementInStringModelList(flightNoteExtendItemModel.noteList);
                        } else if (flightNoteExtendItemModel.noteType == 29) {
                            //必填 订单弹框文案
                            PassengerParam.forcePhoneInorderPageAlert = FlightCommUtil.getFirstElementInStringModelList(flightNoteExtendItemModel.noteList);
                        }
                    }
                } else if (flightNoteExtendCategoryInformationModel.noteCategory == 5) {
                    for (FlightNoteExtendItemInformationModel flightNoteExtendItemModel : flightNoteExtendCategoryInformationModel.noteDetailList) {
                        if (flightNoteExtendItemModel.noteType == 30) {
                            // Age and subclass notes are applied only when the reply had a policy,
                            // since otherwise the cached policy model was not replaced. A
                            // noteTitle that is not an integer, e.g. "18+", sets adultAge to -1
                            // instead of failing the callback.
                            if (response.policyList.size() > 0) {
                                try {
                                    cacheBean.policyInfoViewModel.adultAge = Integer.parseInt(flightNoteExtendItemModel.noteTitle);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    cacheBean.policyInfoViewModel.adultAge = -1;
                                }
                            }
                        } else if (flightNoteExtendItemModel.noteType == 31) {
                            //已添加的乘客年龄不符合本舱位年龄要求，请重新选择舱位
                        } else if (flightNoteExtendItemModel.noteType == 32) {
                            if (response.policyList.size() > 0) {
                                cacheBean.policyInfoViewModel.setFlightOrderSubClassInfo(flightNoteExtendItemModel.noteTitle);
                            }
                        } else if (flightNoteExtendItemModel.noteType == 33) {
                            //已添加的乘客不符合本政策所属舱位的年龄要求，请重新选择政策
                        } else if (flightNoteExtendItemModel.noteType == 34) {
                            //已添加的乘客年龄不符合本政策的年龄要求，请重新选择政策
                        }
                    }
                } else if (flightNoteExtendCategoryInformationModel.noteCategory == 6) {
                    for (FlightNoteExtendItemInformationModel flightNoteExtendItemModel : flightNoteExtendCategoryInformationModel.noteDetailList) {
                        if (flightNoteExtendItemModel.noteType == 35) {
                            //销售提示文案
                            cacheBean.saleNote = flightNoteExtendItemModel.noteTitle;
                        }
                    }
                } else if (flightNoteExtendCategoryInformationModel.noteCategory == 7) {
                    //X产品相关文案
                    for (FlightNoteExtendItemInformationModel flightNoteExtendItemModel : flightNoteExtendCategoryInformationModel.noteDetailList) {
                        if (flightNoteExtendItemModel.noteType == 36) {
                            cacheBean.xProductString = FlightCommUtil.getDescStringWithList(flightNoteExtendItemModel.noteList);
                        }
                    }
                } else if (flightNoteExtendCategoryInformationModel.noteCategory == 8) {
                    for (FlightNoteExtendItemInformationModel flightNoteExtendItemModel : flightNoteExtendCategoryInformationModel.noteDetailList) {
                        if (flightNoteExtendItemModel.noteType == 37) {
                            if (response.policyList.size() > 0) {
                                cacheBean.policyInfoViewModel.flightIntTitleNote = flightNoteExtendItemModel.noteTitle;
                            }
                        }
                    }
                } else if (flightNoteExtendCategoryInformationModel.noteCategory == 9) {
                    for (FlightNoteExtendItemInformationModel flightNoteExtendItemModel : flightNoteExtendCategoryInformationModel.noteDetailList) {
                        if (flightNoteExtendItemModel.noteType == 38) {
                            if (response.policyList.size() > 0) {
                                // Categories 8 and 9 follow the same rule as category 5 and write
                                // to the policy model only when the reply contained a policy.
                                cacheBean.policyInfoViewModel.flightEmailToast = FlightCommUtil.getDescStringWithList(flightNoteExtendItemModel.noteList);
                            }
                        }
                    }
                } else if (flightNoteExtendCategoryInformationModel.noteCategory == 10) {
                    for (FlightNoteExtendItemInformationModel flightNoteExtendItemModel : flightNoteExtendCategoryInformationModel.noteDetailList) {
                        // The type 39 title is written to the static GuoHangInPersonListTop only
                        // for direct-delivery policies.
                        if (flightNoteExtendItemModel.noteType == 39) {
                            if (cacheBean.policyInfoViewModel.isDirectDelivery) {
                                PassengerParam.GuoHangInPersonListTop = flightNoteExtendItemModel.noteTitle;
                            }
                        }

                    }
                    // After the loop, and even when category 10 has no items, a direct-delivery
                    // policy with a non-empty policySupportString configures agreementViewModel
                    // with that ID, the DXTF agreement type and the supported card list, then
                    // fills it from the whole reply.
                    if (cacheBean.policyInfoViewModel.isDirectDelivery && !StringUtil.isEmpty(cacheBean.policyInfoViewModel.policySupportString)) {
                        FlightAgreementTypeEnum agreementTypeEnum=FlightAgreementTypeEnum.TYPE_AGREEMENT_INTL_DXTF;
                        cacheBean.agreementViewModel.setAgreementId(cacheBean.policyInfoViewModel.policySupportString);
                        cacheBean.agreementViewModel.setAgreementTypeEnum(agreementTypeEnum);
                        cacheBean.agreementViewModel.setSupportedCardList(cacheBean.policyInfoViewModel.supportIDList);
                        cacheBean.agreementViewModel.fillViewModelWithServiceModel(response);
                    }
                } else if (flightNoteExtendCategoryInformationModel.noteCategory == 11) {
                    for (FlightNoteExtendItemInformationModel flightNoteExtendItemModel : flightNoteExtendCategoryInformationModel.noteDetailList) {
                        if (flightNoteExtendItemModel.noteType == 50) {
                            cacheBean.dhhyPrompt = flightNoteExtendItemModel.noteTitle;
                        } else if (flightNoteExtendItemModel.noteType == 52) {
                            //输入手机号提示
                            cacheBean.dhhyInputPhonePrompt = flightNoteExtendItemModel.noteTitle;
                        } else if (flightNoteExtendItemModel.noteType == 53) {
                            //提示信息logo
                            cacheBean.dhhyPromptLogoUrl = flightNoteExtendItemModel.noteTitle;
                        }
                    }
                } else if (flightNoteExtendCategoryInformationModel.noteCategory == 12) {
                    FlightStringModel stringModel = null;
                    for (FlightNoteExtendItemInformationModel flightNoteExtendItemModel : flightNoteExtendCategoryInformationModel.noteDetailList) {
                        // Category 12 reads noteList.get(0) for every item before checking its
                        // type, so each item in this category must carry at least one string, or
                        // an IndexOutOfBoundsException escapes the callback.
                        stringModel = flightNoteExtendItemModel.noteList.get(0);
                        if (flightNoteExtendItemModel.noteType == 54) {
                            //新用户专属弹窗 - 新发
                            cacheBean.policyInfoViewModel.newUserTip = stringModel.desc;
                        } else if (flightNoteExtendItemModel.noteType == 55) {
                            //回访弹窗-新发
                            cacheBean.policyInfoViewModel.backStayDialogTip = stringModel.desc;
                        } else if (flightNoteExtendItemModel.noteType == 56) {
                            //唤醒弹窗-新发
                            cacheBean.policyInfoViewModel.awakeTip = stringModel.desc;
                        }
                    }
                } else if (flightNoteExtendCategoryInformationModel.noteCategory == 13) {
                    for (FlightNoteExtendItemInformationModel flightNoteExtendItemModel : flightNoteExtendCategoryInformationModel.noteDetailList) {
                        if (flightNoteExtendItemModel.noteType == 57) {
                            //运营配置的tag名称
                            cacheBean.tagText = flightNoteExtendItemModel.noteTitle;
                        }
                    }
                } else if (flightNoteExtendCategoryInformationModel.noteCategory == 14) {
                    //签证
                    for (FlightNoteExtendItemInformationModel flightNoteExtendItemModel : flightNoteExtendCategoryInformationModel.noteDetailList) {
                        // Category 14, type 1 holds the parameter string that sendTravelDocSearch
                        // later sends as docParamString; it is unrelated to type 1 of category 1.
                        if (flightNoteExtendItemModel.noteType == 1) {
                            //签证接口参数
                            cacheBean.travelDocViewModel.travelDocParamString = flightNoteExtendItemModel.noteTitle;
                        }
                    }
                }

            }
        }
    }

    //货运地址、配送类型查询
    public SenderResultModel sendIntDeliveryInfoSearch(final IntFlightOrderCacheBean cacheBean) {
        // Requests delivery options, invoice data, promotions and payment info for the current
        // policy. It reads productID and policyID from cacheBean.policyInfoViewModel, so the
        // detail search must have filled that model first. On success and on failure the response
        // is also handed to the passenger managers through updatePassengerInfo.
        SenderResultModel senderResultModel = this.createSenderResult("sendIntDeliveryInfoSearch");

        IntlFlightDeliverySearchV2Request deliverySearchRequest = new IntlFlightDeliverySearchV2Request();

        // The cached trip type is converted by its value into FlightTripTypeEnum through EnumUtil;
        // the same conversion appears in every request that sends a trip type.
        deliverySearchRequest.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(cacheBean.tripType.getValue(), FlightTripTypeEnum.class);
        deliverySearchRequest.productID = cacheBean.policyInfoViewModel.productID;
        deliverySearchRequest.policyID = cacheBean.policyInfoViewModel.policyID;
        deliverySearchRequest.transactionNo = cacheBean.transactionNo;
        deliverySearchRequest.gUID = cacheBean.gUID;

        // The unselect list always starts empty; packages are inspected only when hasSelectPackage
        // is set, and only three-select-one packages count.
        deliverySearchRequest.packageUnselectList = new ArrayList<>();
        if (cacheBean.policyInfoViewModel.hasSelectPackage) {
            for (FlightPackageViewModel vm : cacheBean.policyInfoViewModel.midPageFlightPackageList) {
                if (vm.isThreeSelectOnePackage) {
                    if (vm.isSelectBuy) {
                        // Selected packages append their extend params to packageExtendParams with
                        // no separator, so two picks are sent back to back.
                        deliverySearchRequest.packageExtendParams += vm.mExtendParams;
                    } else {
                        FlightIntlPackageUnselectInformationModel unselectPackage = new FlightIntlPackageUnselectInformationModel();
                        unselectPackage.pageType = 1;
                        unselectPackage.packageString = vm.packageString;
                        // Unselected packages report userSelecte 2 when packageOriginalSwitch is 0
                        // or 2 and 1 for any other value, e.g. switch 1 gives 1; each entry is
                        // cloned before it is stored.
                        unselectPackage.userSelecte = vm.packageOriginalSwitch == 0 || vm.packageOriginalSwitch == 2 ? 2 : 1;
                        deliverySearchRequest.packageUnselectList.add(unselectPackage.clone());
                    }
                }
            }
        }

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(deliverySearchRequest);

        SenderCallBack senderCallBack = new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                // updatePassengerInfo runs first in both callbacks with the same task and index,
                // so the passenger managers see this response whether or not the delivery search
                // succeeded.
                updatePassengerInfo(task, index, cacheBean);
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getServiceSuccessCallBackStartTime("11000302"));

                BusinessResponseEntity deliveryEntity = task.getResponseEntityArr()[index];
                IntlFlightDeliverySearchV2Response deliverySearchResponse = (IntlFlightDeliverySearchV2Response) deliveryEntity.getResponseBean();

                // A client error 30801 or the server's delivery timeout code marks isTimeOut; the
                // rest of the reply is still applied below.
                if (deliveryEntity.getErrorCode() == 30801 || deliveryEntity.errorCodeFromServer == ErrorCodeFromServerEnum.IntFlightDeliveryTimeOutError) {
                    cacheBean.isTimeOut = true;
                }
                // Bit 0x1 of the reply flag enables additional coupons, which gates the coupon
                // entries of setPromotionList and buildPaymentLimitList. Example: flag 3 gives
                // true, flag 2 gives false.
                cacheBean.flightOrderCouponInfoModel.supportAdditionalCoupon = (deliverySearchResponse.flag & 0x1) > 0;//supportAdditionalCoupon

                setUpDispatchInfo(cacheBean, deliverySearchResponse);

                // The payment info stored here is the one sendCreateOrder and sendModifyOrder send
                // back unchanged.
                cacheBean.paymentInfoModel = deliverySearchResponse.paymentInfoModel;

                IntlFlightPromotionViewModel flightPromotionViewModel;
                // Each reply promotion is appended to the policy's flightPromotionList without
                // clearing it first, and its dated remarks are joined with no separator into
                // promotionDescription.
                for (FlightIntlPromotionDetailInformationModel flightPromotionDetailInformationModel : deliverySearchResponse.promotionList) {
                    flightPromotionViewModel = new IntlFlightPromotionViewModel();
                    flightPromotionViewModel.promotionType = (FlightIntlPromotionDetailTypeEnum) EnumUtil.getEnumByValue(flightPromotionDetailInformationModel.promotionType.getValue(), FlightIntlPromotionDetailTypeEnum.class);
                    flightPromotionViewModel.promotionPrice = flightPromotionDetailInformationModel.price;

                    for (FlightIntlPromotionDateInformationModel flightPromotionDateInformationModel : flightPromotionDetailInformationModel.promotionDateList) {
                        flightPromotionViewModel.promotionDescription += flightPromotionDateInformationModel.remark;
                    }

                    cacheBean.policyInfoViewModel.flightPromotionList.add(flightPromotionViewModel);
                }

                // The reply's transaction number replaces the cached one; order creation sends
                // this newer value.
                cacheBean.transactionNo = deliverySearchResponse.transactionNo;

                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getFillViewmodelFinishStartTime("11000302"));

                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                updatePassengerInfo(task, index, cacheBean);
                BusinessResponseEntity deliveryEntity = task.getResponseEntityArr()[index];

                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getServiceFailedCallBackStartTime("11000302"));

                FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getErrorCodeByException("11000302"), String.valueOf(deliveryEntity.getErrorCode()));

                FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getErrorCodeFromServer("11000302"), String.valueOf(deliveryEntity.errorCodeFromServer.getValue()));
                return false;
            }
        };

        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                FlightLogTraceUtil.getBuildRequestFinishTime("11000302"));

        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(deliverySearchRequest.getRealServiceCode()));
        senderService(senderResultModel, senderCallBack, new BusinessRequestEntity[]{requestEntity});
        return senderResultModel;
    }

    /**
     * Passes the response to the passenger manager the session selects, the flight manager with
     * mode 2 or the shared one, then copies the note texts from FlightPassengerManager's noteMode
     * in either case. Name checking is enabled only when the session holds at least one passenger;
     * computeRequestFlag reads that flag. The trace log's person map is refreshed last.
     */
    private void updatePassengerInfo(SenderTask task, int index, IntFlightOrderCacheBean cacheBean) {
        if (FlightPassengerSession.getInstance().isUseFlightPassenger()) {
            FlightPassengerManager.getInstance().sendGetPassengerAsMainServer(task, index, 2);
        } else {
            CtripPassengerManager.getInstance().sendGetPassengerAsMainServer(task, index);
        }
        cacheBean.expireMonth = FlightPassengerManager.getInstance().noteMode.expireMonth;
        cacheBean.listPageNote = FlightPassengerManager.getInstance().noteMode.listPageNote;
        cacheBean.editPageNote = FlightPassengerManager.getInstance().noteMode.editPageNote;
        cacheBean.inlandPassportValidityNote = FlightPassengerManager.getInstance().noteMode.inlandPassportValidityNote;
        if (FlightPassengerSession.getInstance().getPassengerList().size() > 0) {
            cacheBean.isEnablePassengerNameCheck = true;
        } else {
            cacheBean.isEnablePassengerNameCheck = false;
        }

        PassengerListTraceLog.getInstance().updatePersonMap();
    }

    /**
     * 发送生成订单
     *
     * @param cacheBean
     * @param price
     * @param orderID
     * @return
     */
    public SenderResultModel sendCreateOrder(final IntFlightOrderCacheBean cacheBean, PriceType price, long orderID) {
        // Builds the create-order request from what earlier calls left in cacheBean: policy IDs,
        // QTE check number, message token, transaction number, passengers, contact, delivery,
        // invoices, promotions and payment info. orderID is sent only after a cancelled or failed
        // payment; otherwise the request keeps its default order ID. Replies go through
        // createOrderCallBack with tracing on.
        SenderResultModel senderResultModel = this.createSenderResult("sendCreateOrder");
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();

        IntlFlightOrderCreateRequest iFlightOrderCreateRequest = new IntlFlightOrderCreateRequest();

        if (cacheBean.mIsAttribute) {
            // orderStatus is 4 when mIsAttribute is set and 1 otherwise; buildOrderCreateInfo
            // applies the same rule for modifications.
            iFlightOrderCreateRequest.orderInfoModel.orderStatus = 4;
        } else {
            iFlightOrderCreateRequest.orderInfoModel.orderStatus = 1;
        }
        // computeRequestFlag also sets isCheckPassengerName as a side effect, so each call changes
        // what the next call on this cache bean computes.
        iFlightOrderCreateRequest.flag = computeRequestFlag(cacheBean);
        iFlightOrderCreateRequest.operateType = cacheBean.mOperateType;
        // Each order ID that the duplicate-order check left in cancelOrderIDList is sent as a
        // duplicate order ID.
        for (FlightCancelOrderIdInfoModel cancelOrderModel : cacheBean.repeatInfoModel.cancelOrderIDList) {
            FlightIntlCreateDuplicateOrderIdInfoModel duplicateOrderIdInfoModel = new FlightIntlCreateDuplicateOrderIdInfoModel();
            duplicateOrderIdInfoModel.orderID = cancelOrderModel.orderID;
            iFlightOrderCreateRequest.duplicateOrderIDList.add(duplicateOrderIdInfoModel);
        }
        if (cacheBean.mPayCancel) {
            iFlightOrderCreateRequest.orderInfoModel.orderID = orderID;
        } else if (cacheBean.mPayFailed) {
            iFlightOrderCreateRequest.orderInfoModel.orderID = orderID;
        }
        // The message token here is the one the detail-search reply stored, while sendModifyOrder
        // sends the token from the create reply.
        iFlightOrderCreateRequest.messageToken = cacheBean.actionTraceModel.messageToken;
        iFlightOrderCreateRequest.transactionNo = cacheBean.transactionNo;
        iFlightOrderCreateRequest.gUID = cacheBean.gUID;
        iFlightOrderCreateRequest.orderInfoModel.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(cacheBean.tripType.getValue(), FlightTripTypeEnum.class);
        // isAnonymous follows the current login state: it is true for a non-member login.
        iFlightOrderCreateRequest.orderInfoModel.isAnonymous = CtripLoginManager.isNonMemberLogin();
        iFlightOrderCreateRequest.orderInfoModel.checkNo = cacheBean.qTEInfoModel.qTESnNo;
        iFlightOrderCreateRequest.orderInfoModel.price = price;
        iFlightOrderCreateRequest.segmentList = setSegmentList(cacheBean);
        iFlightOrderCreateRequest.priceList = setPriceList(cacheBean);
        iFlightOrderCreateRequest.promotionList = setPromotionList(cacheBean);

        fillInvoiceInfo(iFlightOrderCreateRequest, cacheBean);

        iFlightOrderCreateRequest.contactInfoModel = setContactInfo(cacheBean);
        iFlightOrderCreateRequest.deliveryInfoModel = setUpDeliverInfoInOrderSubmitModelWithIntFlightOrderCacheBean(cacheBean);
        iFlightOrderCreateRequest.passengerList = setUpPassengerList(cacheBean);
        iFlightOrderCreateRequest.passengerSettingList = setUpPassengerSettingList(cacheBean);
        iFlightOrderCreateRequest.miscInfoModel.positionInfoModel.coordinateEType = FlightIntlBasicCoordinateTypeEnum.GD;
        // Coordinates are sent as text with coordinate type GD; a latitude of 31.2 becomes "31.2".
        iFlightOrderCreateRequest.miscInfoModel.positionInfoModel.latitude = "" + cacheBean.locationInfo.latitude;
        iFlightOrderCreateRequest.miscInfoModel.positionInfoModel.longitude = "" + cacheBean.locationInfo.longitude;

        ChannelUtil.ChannelInfo info = ChannelUtil.getChannelInfo(CtripBaseApplication.getInstance());
        iFlightOrderCreateRequest.miscInfoModel.allianceInfoModel.allianceNewID = info.alianceId;
        iFlightOrderCreateRequest.miscInfoModel.allianceInfoModel.sNewID = info.sId;
        iFlightOrderCreateRequest.miscInfoModel.allianceInfoModel.oUID = info.ouId;

        iFlightOrderCreateRequest.paymentInfoModel = cacheBean.paymentInfoModel;

        iFlightOrderCreateRequest.customerInfo = cacheBean.customerInfoDesc;
        iFlightOrderCreateRequest.checkCode = cacheBean.checkCode;

        iFlightOrderCreateRequest.paymentLimitInfoList = buildPaymentLimitList(cacheBean);
        iFlightOrderCreateRequest.aBTInfoList = FlightABTestCache.getInstance().getIntlABInfoModelForOrder();
        // applyXCreateOrderInfo runs after every other field is set, so the X-product parser
        // receives the filled request.
        applyXCreateOrderInfo(iFlightOrderCreateRequest, cacheBean);
        requestEntity.setRequestBean(iFlightOrderCreateRequest);
        // The entity is marked not to retry, so a failed create-order send is not repeated
        // automatically.
        requestEntity.setNeedRetry(false);

        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
                FlightLogTraceUtil.getBuildRequestFinishTime("11000502"));

        // The passenger list is traced before sending; the false argument turns callback tracing
        // on, as createOrderCallBack inverts it.
        PassengerListTraceLog.getInstance().doTraceLog(cacheBean.passengerList);
        SenderCallBack callBack = createOrderCallBack(cacheBean, false);
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(iFlightOrderCreateRequest.getRealServiceCode()));
        senderService(senderResultModel, callBack, new BusinessRequestEntity[]{requestEntity});
        return senderResultModel;
    }

    /**
     * Shared callback for creating and modifying orders. needTraceLog is inverted: false, used for
     * create, turns on tracker stamps, error logging and copying the reply's paymentInfoModel into
     * supportPaymentInfoModel; true, used for modify, skips them. Only resultAction 0 returns
     * true; other actions return false but still store result, message, token, parameter string
     * and action-specific data in cacheBean.
     */
    private SenderCallBack createOrderCallBack(final IntFlightOrderCacheBean cacheBean, boolean needTraceLog) {
        final boolean needTrace = !needTraceLog;
        return new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                if (needTrace) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
                            FlightLogTraceUtil.getServiceSuccessCallBackStartTime("11000502"));
                }

                BusinessResponseEntity iFlightOrderCreateEntity = task.getResponseEntityArr()[index];
                IntlFlightOrderCreateResponse iFlightOrderCreateResponse = (IntlFlightOrderCreateResponse) iFlightOrderCreateEntity.getResponseBean();

                cacheBean.orderResult = iFlightOrderCreateResponse.resultAction;
                cacheBean.flightOrderResultInfoModel.orderResultMsg = iFlightOrderCreateResponse.resultMessage;
                cacheBean.flightOrderResultInfoModel.orderMessageToken = iFlightOrderCreateResponse.messageToken;
                cacheBean.flightOrderResultInfoModel.orderParamString = iFlightOrderCreateResponse.orderParamString;
                // Bit 0x800 of the reply flag is read for every result action, before the success
                // check.
                cacheBean.flightOrderResultInfoModel.isResultForceNativeVersion = (iFlightOrderCreateResponse.flag & 0x800L) == 0x800L;

                boolean success = false;

                // Result action 0 is the only outcome that returns true and stores GUID, external
                // number, pay expiry, cartridges, insurance and order list.
                if (iFlightOrderCreateResponse.resultAction == 0) {
                    cacheBean.flightOrderResultInfoModel.guid = iFlightOrderCreateResponse.gUID;
                    cacheBean.flightOrderPaymentInfoModel.externalNo = iFlightOrderCreateResponse.externalNo;

                    cacheBean.flightOrderPaymentInfoModel.payExpired = iFlightOrderCreateResponse.payExpired;

                    // Bits 0x01 and 0x04 set the pay-risk and real-time-pay switches; e.g. flag 5
                    // sets both, flag 4 only real-time pay.
                    cacheBean.flightOrderPaymentInfoModel.isOpenPayRiskFlag = (iFlightOrderCreateResponse.flag & 0x01) == 0x01;
                    cacheBean.flightOrderPaymentInfoModel.isOpenRealTimePay = (iFlightOrderCreateResponse.flag & 0x04) == 0x04;

                    // Cartridges are appended to the existing list rather than replacing it.
                    cacheBean.flightOrderResultInfoModel.intlCartridgeList.addAll(iFlightOrderCreateResponse.cartridgeList);

                    // On success the home cache is cleared over the bus with no context and no
                    // arguments.
                    Bus.callData(null, "home/CLEAN_HOME_CACHE", new Object[0]);

                    cacheBean.payPrice = iFlightOrderCreateResponse.orderTotalPay;
                    // The insurance list is replaced, not appended, with one pay model per
                    // provider in the reply, using its price value, provider and currency.
                    cacheBean.payInsuranceInfoList = new ArrayList<>();
                    InsuranceInfoModel insuranceInfoModel;
                    for (InsuranceProviderInformationModel insuranceProviderInformationModel : iFlightOrderCreateResponse.insuranceInformationsList) {
                        insuranceInfoModel = new InsuranceInfoModel();
                        insuranceInfoModel.amount = insuranceProviderInformationModel.amount.priceValue;
                        insuranceInfoModel.provider = insuranceProviderInformationModel.provider;
                        insuranceInfoModel.currency = insuranceProviderInformationModel.currency;

                        cacheBean.payInsuranceInfoList.add(insuranceInfoModel);
                    }

                    ArrayList<OrderInfoViewModel> orderInfoList = new ArrayList<>();
                    OrderInfoViewModel orderInfoViewModel;
                    PriceType price = new PriceType();

                    // Each returned order becomes a view model whose passengerCount comes from
                    // getPassengerCount over cacheBean.passengerList. The master order supplies
                    // mainOrderID and currency, which defaults to "RMB" when empty; with several
                    // masters the last one wins, and with none mainOrderID keeps its old value.
                    for (FlightIntlCreateOrderRelatedInformationModel orderInfo : iFlightOrderCreateResponse.orderList) {
                        orderInfoViewModel = new OrderInfoViewModel();
                        orderInfoViewModel.orderID = orderInfo.orderID;
                        orderInfoViewModel.orderType = orderInfo.orderType;
                        orderInfoViewModel.segmentNo = orderInfo.segmentNo;
                        orderInfoViewModel.passengerCount = getPassengerCount(cacheBean.passengerList, orderInfoViewModel);
                        orderInfoViewModel.departDate = orderInfo.departDate;
                        orderInfoViewModel.orderDescription = orderInfo.title;
                        orderInfoList.add(orderInfoViewModel);

                        if (orderInfo.isMaster) {
                            price.priceValue = orderInfo.price.priceValue;
                            cacheBean.flightOrderResultInfoModel.mainOrderID = orderInfo.orderID;

                            String currency = orderInfo.currency;
                            if (StringUtil.emptyOrNull(currency)) {
                                currency = "RMB";
                            }
                            cacheBean.flightOrderResultInfoModel.currency = currency;
                        }
                    }
                    cacheBean.flightOrderResultInfoModel.orderInfoViewModelList = orderInfoList;
                    cacheBean.flightOrderResultInfoModel.orderResultMsg = iFlightOrderCreateResponse.resultMessage;

                    if (needTrace) {
                        cacheBean.supportPaymentInfoModel = iFlightOrderCreateResponse.paymentInfoModel;
                        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
                                FlightLogTraceUtil.getFillViewmodelFinishStartTime("11000502"));
                    }
                    FlightABTestUtilServer.getInstance().recordIntlABTest(iFlightOrderCreateResponse.aBTInfoList);

                    success = true;
                } else {
                    // Result 6 keeps only the master order ID; 9 passes the cached and returned
                    // passenger lists to the name-check view model and uses the message as its
                    // dialog title; 10 joins the unsupported package type IDs with commas, e.g. 3
                    // and 7 give "3,7"; 12 and 14 store the re-priced QTE data.
                    if (iFlightOrderCreateResponse.resultAction == 6) {

                        if (!iFlightOrderCreateResponse.orderList.isEmpty()) {
                            for (FlightIntlCreateOrderRelatedInformationModel orderInfo : iFlightOrderCreateResponse.orderList) {
                                if (orderInfo.isMaster) {
                                    cacheBean.flightOrderResultInfoModel.mainOrderID = orderInfo.orderID;
                                    break;
                                }
                            }
                        }

                    } else if (iFlightOrderCreateResponse.resultAction == 9) {
                        cacheBean.flightPassengerNameCheckViewModel.initInvalidPassengersGlobal(cacheBean.passengerList, iFlightOrderCreateResponse.passengerList);
                        cacheBean.flightPassengerNameCheckViewModel.setDialogTitle(iFlightOrderCreateResponse.resultMessage);
                    } else if (iFlightOrderCreateResponse.resultAction == 10) {
                        StringBuilder packageTypeID = new StringBuilder();
                        for (FlightIntlOrderUnsupportPackageInfoModel unsupportPackageInfoModel : iFlightOrderCreateResponse.unsupportPackageList) {
                            if (packageTypeID.length() != 0) {
                                packageTypeID.append(",");
                            }
                            packageTypeID.append(unsupportPackageInfoModel.packageTypeId);
                        }
                        cacheBean.flightOrderResultInfoModel.soldOutXProductTypeString = packageTypeID.toString();
                    } else if ((iFlightOrderCreateResponse.resultAction == 12) || (iFlightOrderCreateResponse.resultAction == 14)) {
                        applyQtePriceChange(cacheBean, iFlightOrderCreateResponse);
                    }

                    // A/B data from the reply is recorded for handled failures as well as for
                    // success.
                    FlightABTestUtilServer.getInstance().recordIntlABTest(iFlightOrderCreateResponse.aBTInfoList);
                }
                return success;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // A failed call may carry no response bean, so it is read only after the null
                // check; with tracing off nothing is logged at all.
                BusinessResponseEntity iFlightOrderCreateEntity = task.getResponseEntityArr()[index];
                IntlFlightOrderCreateResponse iFlightOrderCreateResponse = (IntlFlightOrderCreateResponse) iFlightOrderCreateEntity.getResponseBean();
                if (needTrace) {
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
                            FlightLogTraceUtil.getServiceFailedCallBackStartTime("11000502"));

                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
                            FlightLogTraceUtil.getErrorCodeByException("11000502"), String.valueOf(iFlightOrderCreateEntity.getErrorCode()));

                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
                            FlightLogTraceUtil.getErrorCodeFromServer("11000502"), String.valueOf(iFlightOrderCreateEntity.errorCodeFromServer.getValue()));

                    if (iFlightOrderCreateResponse != null) {

                        FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
                                FlightLogTraceUtil.getResultCodeFromServer("11000502"), String.valueOf(iFlightOrderCreateResponse.result));

                        FlightABTestUtilServer.getInstance().recordIntlABTest(iFlightOrderCreateResponse.aBTInfoList);
                    }
                }

                return false;
            }
        };
    }

    /**
     * 发送修改订单
     *
     * @param cacheBean
     * @param price
     * @param orderConfirmBean
     * @return
     */
    public SenderResultModel sendModifyOrder(final IntFlightOrderCacheBean cacheBean, PriceType price,
                                             final FlightIntlOrderConfirmCacheBean orderConfirmBean) {

        // Resubmits the order with operateType 5 for the existing mainOrderID, using the message
        // token from the create reply and the coupon and invoice choices of the confirm page. It
        // depends on sendCreateOrder having stored mainOrderID and orderMessageToken. Replies go
        // through createOrderCallBack with tracing off.
        SenderResultModel senderResultModel = this.createSenderResult("sendModifyOrder");
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();

        IntlFlightOrderCreateRequest request = new IntlFlightOrderCreateRequest();

        request.gUID = cacheBean.gUID;
        request.messageToken = cacheBean.flightOrderResultInfoModel.orderMessageToken;
        request.operateType = 5;
        request.flag = computeRequestFlag(cacheBean);
        request.orderInfoModel = buildOrderCreateInfo(cacheBean, price, cacheBean.flightOrderResultInfoModel.mainOrderID);

        request.segmentList = setSegmentList(cacheBean);
        request.priceList = setPriceList(cacheBean);

        request.passengerList = setUpPassengerList(cacheBean);
        request.passengerSettingList = setUpPassengerSettingList(cacheBean);
        request.promotionList = setPromotionList(cacheBean);

        // Each confirm-page coupon with a non-empty extension becomes an AdditionalCoupon
        // promotion with count 1, so amount equals its price, e.g. price 30 gives amount 30. These
        // entries follow the ones setPromotionList built from cacheBean.
        if (orderConfirmBean.flightOrderCouponInfoModel.selectedCouponList != null
                && orderConfirmBean.flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
            FlightIntlPromotionSettingModel promotionSettingModel;
            for (FlightAdditionalCouponViewModel additionalCouponViewModel : orderConfirmBean.flightOrderCouponInfoModel.selectedCouponList) {
                if (additionalCouponViewModel != null && !StringUtil.emptyOrNull(additionalCouponViewModel.extension)) {
                    promotionSettingModel = new FlightIntlPromotionSettingModel();
                    promotionSettingModel.promotionCategory = BasicPromotionCategoryEnum.Normal;
                    promotionSettingModel.promotionType = FlightIntlOrderPromotionTypeEnum.AdditionalCoupon;
                    promotionSettingModel.price = additionalCouponViewModel.priceTypeAmount;
                    promotionSettingModel.count = 1;
                    promotionSettingModel.amount = new PriceType(promotionSettingModel.price.priceValue * promotionSettingModel.count);
                    promotionSettingModel.extendInformation = additionalCouponViewModel.extension;
                    request.promotionList.add(promotionSettingModel);
                }
            }

        }

        request.contactInfoModel = setContactInfo(cacheBean);
        request.deliveryInfoModel = setUpDeliverInfoInOrderSubmitModelWithIntFlightOrderCacheBean(cacheBean);

        request.passengerList = setUpPassengerList(cacheBean);
        request.passengerSettingList = setUpPassengerSettingList(cacheBean);
        request.miscInfoModel.positionInfoModel.coordinateEType = FlightIntlBasicCoordinateTypeEnum.GD;
        request.miscInfoModel.positionInfoModel.latitude = cacheBean.locationInfo.latitude + "";
        request.miscInfoModel.positionInfoModel.longitude = cacheBean.locationInfo.longitude + "";

        // A confirm-page invoice request builds a single entry: type 1 is personal with title type
        // 1 and ID 0, type 2 is company with its stored ID. Any other confirmInvoiceType still
        // adds an entry with only categoryType set. Without a confirm-page request the fill-in
        // page's titles are used through fillInvoiceInfo.
        if (orderConfirmBean.invoiceModel.isConfirmNeedInvoice) {
            request.isNeedInvoice = true;
            FlightBasicInvoiceInformationModel basicInvoiceInformationModel = new FlightBasicInvoiceInformationModel();
            if (orderConfirmBean.invoiceModel.confirmInvoiceType == 1) {
                basicInvoiceInformationModel.title = orderConfirmBean.invoiceModel.personInvoiceTitle;
                basicInvoiceInformationModel.body = "";
                basicInvoiceInformationModel.invoiceId = 0;
                basicInvoiceInformationModel.invoiceTitleType = 1;
                basicInvoiceInformationModel.taxNo = orderConfirmBean.invoiceModel.personTaxNum;
            } else if (orderConfirmBean.invoiceModel.confirmInvoiceType == 2) {
                basicInvoiceInformationModel.title = orderConfirmBean.invoiceModel.companyInvoiceTitle;
                basicInvoiceInformationModel.body = "";
                basicInvoiceInformationModel.invoiceId = orderConfirmBean.invoiceModel.companyInvoiceTitleId;
                basicInvoiceInformationModel.invoiceTitleType = 2;
                basicInvoiceInformationModel.taxNo = orderConfirmBean.invoiceModel.companyTaxNum;
            }
            // The category here comes from selectedIntlInvoiceType, while fillInvoiceInfo uses
            // selCategoryType.
            basicInvoiceInformationModel.categoryType = cacheBean.dispatchModel.invoiceInfoViewModel.selectedIntlInvoiceType;
            request.invoiceList.add(basicInvoiceInformationModel);
        } else {
            fillInvoiceInfo(request, cacheBean);
        }

        ChannelUtil.ChannelInfo info = ChannelUtil.getChannelInfo(CtripBaseApplication.getInstance());
        request.miscInfoModel.allianceInfoModel.allianceNewID = info.alianceId;
        request.miscInfoModel.allianceInfoModel.sNewID = info.sId;
        request.miscInfoModel.allianceInfoModel.oUID = info.ouId;

        request.paymentInfoModel = cacheBean.paymentInfoModel;

        request.customerInfo = cacheBean.customerInfoDesc;
        request.checkCode = cacheBean.checkCode;
        request.paymentLimitInfoList = buildPaymentLimitList(cacheBean);
        // The confirm page's car-group model adds its own fields to the request before the A/B
        // list and X-product data.
        orderConfirmBean.useCarGroupViewModel.fillModifyOrderRequest(request);
        request.aBTInfoList = FlightABTestCache.getInstance().getIntlABInfoModelForOrder();
        applyXCreateOrderInfo(request, cacheBean);
        requestEntity.setRequestBean(request);
        SenderCallBack callBack = createOrderCallBack(cacheBean, true);
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(senderResultModel, callBack, new BusinessRequestEntity[]{requestEntity});
        return senderResultModel;
    }

    /**
     * Builds the order info for a modification with the same status rule and fields as
     * sendCreateOrder's inline setup, except that orderID is always set from the argument.
     */
    private FlightIntlOrderCreateInformationModel buildOrderCreateInfo(IntFlightOrderCacheBean cacheBean, PriceType price,
                                                                       long orderID) {
        FlightIntlOrderCreateInformationModel orderInfoModel = new FlightIntlOrderCreateInformationModel();

        if (cacheBean.mIsAttribute) {
            orderInfoModel.orderStatus = 4;
        } else {
            orderInfoModel.orderStatus = 1;
        }
        orderInfoModel.orderID = orderID;
        orderInfoModel.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(cacheBean.tripType.getValue(), FlightTripTypeEnum.class);
        orderInfoModel.isAnonymous = CtripLoginManager.isNonMemberLogin();
        orderInfoModel.checkNo = cacheBean.qTEInfoModel.qTESnNo;
        orderInfoModel.price = price;
        return orderInfoModel;
    }

    /**
     * Spreads QTE price changes over the cached price models. Segment 0 updates the single adult,
     * child or baby model; segments 1 and 2 update index segmentNO - 1 of the matching list. Adult
     * and child lists are first reset to two fresh models, dropping earlier changes; the baby list
     * is not reset and must already hold enough models. Example: segment 2, Child updates
     * qteChildModelList.get(1).
     */
    private void applyQtePriceList(IntFlightOrderCacheBean cacheBean, ArrayList<FlightIntlQTEPriceCheckInformationModel> qteInfoList) {
        cacheBean.qteAdultModelList.clear();
        cacheBean.qteAdultModelList.add(new FlightPriceViewModel());
        cacheBean.qteAdultModelList.add(new FlightPriceViewModel());
        cacheBean.qteChildModelList.clear();
        cacheBean.qteChildModelList.add(new FlightPriceViewModel());
        cacheBean.qteChildModelList.add(new FlightPriceViewModel());
        for (FlightIntlQTEPriceCheckInformationModel qteCheckInformationModel : qteInfoList) {
            switch (qteCheckInformationModel.segmentNO) {
                case 0:
                    if (qteCheckInformationModel.passengerType == BasicPassengerTypeEnum.Adult) {
                        applyQtePriceItem(cacheBean.qteAdultModel, qteCheckInformationModel, cacheBean);
                    } else if (qteCheckInformationModel.passengerType == BasicPassengerTypeEnum.Child) {
                        applyQtePriceItem(cacheBean.qteChildModel, qteCheckInformationModel, cacheBean);
                    } else if (qteCheckInformationModel.passengerType == BasicPassengerTypeEnum.Baby) {
                        applyQtePriceItem(cacheBean.qteBabyModel, qteCheckInformationModel, cacheBean);
                    }
                    break;
                case 1:
                case 2:
                    if (qteCheckInformationModel.passengerType == BasicPassengerTypeEnum.Adult) {
                        applyQtePriceItem(cacheBean.qteAdultModelList.get(qteCheckInformationModel.segmentNO - 1), qteCheckInformationModel, cacheBean);
                    } else if (qteCheckInformationModel.passengerType == BasicPassengerTypeEnum.Child) {
                        applyQtePriceItem(cacheBean.qteChildModelList.get(qteCheckInformationModel.segmentNO - 1), qteCheckInformationModel, cacheBean);
                    } else if (qteCheckInformationModel.passengerType == BasicPassengerTypeEnum.Baby) {
                        applyQtePriceItem(cacheBean.qteBabyModelList.get(qteCheckInformationModel.segmentNO - 1), qteCheckInformationModel, cacheBean);
                    }
                    break;
            }
        }
    }

    /**
     * Marks the QTE price as changed, applies the per-segment prices, then reads note types 3 to
     * 11. Type 3 is an integer scaled by 100, e.g. "50" gives 5000. Types 4 to 11 are tip
     * templates where "[price]" becomes the format placeholder %1$s and "[TotalPrice]" is removed,
     * e.g. "Up [price][TotalPrice]" becomes "Up %1$s", ready for String.format.
     */
    private void applyQtePriceChange(IntFlightOrderCacheBean cacheBean, IntlFlightOrderCreateResponse qteCheckInfoModel) {
        cacheBean.qTEInfoModel.isPriceChange = true;
        applyQtePriceList(cacheBean, qteCheckInfoModel.qTEPriceInfoList);

        for (FlightIntlCMNoteDetailInformationModel noteDetailModel : qteCheckInfoModel.noteList) {
            switch (noteDetailModel.noteType) {
                case 3:
                    cacheBean.qTEInfoModel.priceTag = StringUtil.toInt(noteDetailModel.noteContent) * 100;
                    break;
                case 4:
                    cacheBean.qTEInfoModel.adultUpLessTagTips = noteDetailModel.noteContent
                            .replace("[price]", "%1$s").replace("[TotalPrice]", "");
                    break;
                case 5:
                    cacheBean.qTEInfoModel.adultDownLessTagTips = noteDetailModel.noteContent
                            .replace("[price]", "%1$s").replace("[TotalPrice]", "");
                    break;
                case 6:
                    cacheBean.qTEInfoModel.allUpLessTagTips = noteDetailModel.noteContent
                            .replace("[price]", "%1$s").replace("[TotalPrice]", "");
                    break;
                case 7:
                    cacheBean.qTEInfoModel.allDownLessTagTips = noteDetailModel.noteContent
                            .replace("[price]", "%1$s").replace("[TotalPrice]", "");
                    break;
                case 8:
                    cacheBean.qTEInfoModel.adultUpMoreTagTips = noteDetailModel.noteContent
                            .replace("[price]", "%1$s").replace("[TotalPrice]", "");
                    break;
                case 9:
                    cacheBean.qTEInfoModel.adultDownMoreTagTips = noteDetailModel.noteContent
                            .replace("[price]", "%1$s").replace("[TotalPrice]", "");
                    break;
                case 10:
                    cacheBean.qTEInfoModel.allUpMoreTagTips = noteDetailModel.noteContent
                            .replace("[price]", "%1$s").replace("[TotalPrice]", "");
                    break;
                case 11:
                    cacheBean.qTEInfoModel.allDownMoreTagTips = noteDetailModel.noteContent
                            .replace("[price]", "%1$s").replace("[TotalPrice]", "");
                    break;
            }
        }
    }

    /**
     * Fills a booking-query request from cacheBean; type picks how checkNo is sent and which check
     * type is used: 0 cuts the value after "qno=" with PreOrder, 1 sends the number unchanged with
     * PreOrder, 2 uses GetRemark, 3 ConfirmPage, anything else PreOrder. Product, policy, trip
     * type, GUID, a passenger entry per non-zero ticket count and selected package params follow.
     */
    public void buildQTEServiceRequest(IntFlightOrderCacheBean cacheBean,
                                       IntFlightBookingQueryRequest bookingQueryRequest, int type) {
        switch (type) {
            case 0:
                // Type 0 example: "k=1qno=789;t=2" gives indexOf("qno=") = 3, so the prefix up to
                // index 7 is "k=1qno="; the tail from the first ';' adds ";t=2", giving
                // "k=1qno=;t=2". A number shorter than 4 characters leaves checkNo at the
                // request's default.
                if (cacheBean.qTEInfoModel.qTESnNo.length() >= 4) {
                    int checkNoStart = cacheBean.qTEInfoModel.qTESnNo.indexOf("qno=") + 4;
                    bookingQueryRequest.checkNo = cacheBean.qTEInfoModel.qTESnNo.substring(0, checkNoStart);
                    if (cacheBean.qTEInfoModel.qTESnNo.indexOf(";") != -1) {
                        bookingQueryRequest.checkNo += cacheBean.qTEInfoModel.qTESnNo.substring(cacheBean.qTEInfoModel.qTESnNo
                                .indexOf(";"));
                    }
                }
                bookingQueryRequest.checkType = FlightChecktypeEnum.PreOrder;
                break;
            case 1:
                bookingQueryRequest.checkNo = cacheBean.qTEInfoModel.qTESnNo;
                bookingQueryRequest.checkType = FlightChecktypeEnum.PreOrder;
                break;
            case 2:
                bookingQueryRequest.checkNo = cacheBean.qTEInfoModel.qTESnNo;
                bookingQueryRequest.checkType = FlightChecktypeEnum.GetRemark;
                break;
            case 3:
                bookingQueryRequest.checkNo = cacheBean.qTEInfoModel.qTESnNo;
                bookingQueryRequest.checkType = FlightChecktypeEnum.ConfirmPage;
                break;
            default:
                bookingQueryRequest.checkNo = cacheBean.qTEInfoModel.qTESnNo;
                bookingQueryRequest.checkType = FlightChecktypeEnum.PreOrder;
                break;
        }
        bookingQueryRequest.productID = cacheBean.policyInfoViewModel.productID;
        bookingQueryRequest.policyID = cacheBean.policyInfoViewModel.policyID;
        bookingQueryRequest.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(cacheBean.tripType.getValue(), FlightTripTypeEnum.class);
        bookingQueryRequest.gUID = cacheBean.gUID;

        // Ticket counts come from the cached policy model and zero counts are omitted; e.g. 2
        // adults and 0 children give a single Adult entry with count 2.
        if (cacheBean.policyInfoViewModel.adultTicketsCount > 0) {
            FlightIntlPassengerInformationModel passengerModel = new FlightIntlPassengerInformationModel();
            passengerModel.passengerType = BasicPassengerTypeEnum.Adult;
            passengerModel.passengerCount = cacheBean.policyInfoViewModel.adultTicketsCount;
            bookingQueryRequest.passengerList.add(passengerModel);
        }
        if (cacheBean.policyInfoViewModel.childTicketsCount > 0) {
            FlightIntlPassengerInformationModel passengerModel = new FlightIntlPassengerInformationModel();
            passengerModel.passengerType = BasicPassengerTypeEnum.Child;
            passengerModel.passengerCount = cacheBean.policyInfoViewModel.childTicketsCount;
            bookingQueryRequest.passengerList.add(passengerModel);
        }

        if (cacheBean.policyInfoViewModel.babyTicketsCount > 0) {
            FlightIntlPassengerInformationModel passengerModel = new FlightIntlPassengerInformationModel();
            passengerModel.passengerType = BasicPassengerTypeEnum.Baby;
            passengerModel.passengerCount = cacheBean.policyInfoViewModel.babyTicketsCount;
            bookingQueryRequest.passengerList.add(passengerModel);
        }

        // Package params are joined without separator, and only for a three-select-one discount
        // policy.
        if (cacheBean.policyInfoViewModel.isThreeSelectOneDiscountPackage) {
            for (FlightPackageViewModel vm : cacheBean.policyInfoViewModel.midPageFlightPackageList) {
                if (vm.isThreeSelectOnePackage && vm.isSelectBuy) {
                    bookingQueryRequest.packageExtendParams += vm.mExtendParams;
                }
            }
        }
    }

    /**
     * 发送检查座位
     *
     * @param cacheBean
     * @return
     */
    public SenderResultModel sendCheckSeatSoldOut(final IntFlightOrderCacheBean cacheBean) {
        // Seat check with query type 0, so the cached QTE number is sent with the value after
        // "qno=" removed.
        return sendBookingQuery(cacheBean, 0, "sendCheckSeatSoldOut");
    }

    /**
     * 下单页再次询价：按 QTE 单号（原样）查座位与价格，结果同 sendCheckSeatSoldOut；政策取订单上的（页面传入的即是它）
     */
    public SenderResultModel sendQTESearch(final IntFlightOrderCacheBean cacheBean, String qteSnNo, QTESendPageTypeEnum pageType,
                                           IntlFlightPolicyInfoViewModel policyInfoViewModel) {
        // The given number overwrites the cached one before the request is built; the order page
        // sends it unchanged as type 1, every other page as type 0.
        cacheBean.qTEInfoModel.qTESnNo = qteSnNo;
        return sendBookingQuery(cacheBean, pageType == QTESendPageTypeEnum.ORDERPAGE ? 1 : 0, "sendQTESearch");
    }

    /**
     * Shared sender for the seat check and the QTE re-query: it builds the request through
     * buildQTEServiceRequest and maps the reply's result into qTEInfoModel; methodName names the
     * sender result.
     */
    private SenderResultModel sendBookingQuery(final IntFlightOrderCacheBean cacheBean, int type, String methodName) {

        SenderResultModel senderResultModel = this.createSenderResult(methodName);

        IntFlightBookingQueryRequest bookingQueryRequest = new IntFlightBookingQueryRequest();
        buildQTEServiceRequest(cacheBean, bookingQueryRequest, type);

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(bookingQueryRequest);

        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getServiceSuccessCallBackStartTime("11000902"));

                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[index];
                IntFlightBookingQueryResponse bookingQueryResponse = (IntFlightBookingQueryResponse) responseEntity.getResponseBean();

                // Results 0, 1 and 2 set bookQueryResult, with 1 also marking the seat sold out.
                // Result 8 marks it sold out and stores the recommended backup policy and its
                // tips, which sendIntlFlightFillInPageDetailSearchForBookQuery then searches; it
                // leaves bookQueryResult unchanged, as every other result does.
                switch (bookingQueryResponse.result) {
                    case 0:
                        cacheBean.qTEInfoModel.bookQueryResult = IntlFlightBookQueryResultEnum.ALL_NORESULT;
                        break;
                    case 1:
                        cacheBean.qTEInfoModel.bookQueryResult = IntlFlightBookQueryResultEnum.SEATBOOK_SOLDOUT;
                        cacheBean.qTEInfoModel.isSeatSoldOut = true;
                        break;
                    case 2:
                        cacheBean.qTEInfoModel.bookQueryResult = IntlFlightBookQueryResultEnum.SEATBOOK_NOFULL_QTE_NORESULT;
                        break;
                    case 8:
                        cacheBean.qTEInfoModel.isSeatSoldOut = true;
                        applyBackupPolicyNotes(bookingQueryResponse, cacheBean.policyInfoViewModel.backupPolicyInfoModel);
                        break;
                    default:
                        break;
                }

                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getFillViewmodelFinishStartTime("11000902"));

                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[index];
                IntFlightBookingQueryResponse bookingQueryResponse = (IntFlightBookingQueryResponse) responseEntity.getResponseBean();

                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getServiceFailedCallBackStartTime("11000902"));

                // The failure path checks both the entity and the response bean for null before
                // logging from them.
                if (responseEntity != null) {
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                            FlightLogTraceUtil.getErrorCodeByException("11000902"), String.valueOf(responseEntity.getErrorCode()));

                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                            FlightLogTraceUtil.getErrorCodeFromServer("11000902"), String.valueOf(responseEntity.errorCodeFromServer.getValue()));

                    if (bookingQueryResponse != null) {
                        FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                                FlightLogTraceUtil.getResultCodeFromServer("11000902"), String.valueOf(bookingQueryResponse.result));
                    }
                }

                return false;
            }
        };

        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                FlightLogTraceUtil.getBuildRequestFinishTime("11000902"));

        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(bookingQueryRequest.getRealServiceCode()));
        senderService(senderResultModel, senderCallBack, new BusinessRequestEntity[]{requestEntity});

        return senderResultModel;
    }

    /**
     * Marks the backup policy as recommended and stores the product and policy IDs from the
     * booking reply. Notes are read like applyQtePriceChange but from noteTitle: type 3 is scaled
     * by 100, e.g. "20" gives 2000, and types 4 to 11 become templates with "[price]" replaced by
     * %1$s and "[TotalPrice]" removed.
     */
    private void applyBackupPolicyNotes(IntFlightBookingQueryResponse bookingQueryResponse, FlightIntlBackupPolicyInfoModel backupPolicyInfoModel) {
        backupPolicyInfoModel.isRecommendBackupPolicy = true;
        backupPolicyInfoModel.productID = bookingQueryResponse.productID;
        backupPolicyInfoModel.policyID = bookingQueryResponse.policyID;
        for (FlightIntlGetNoteDetailInformationModel noteDetail : bookingQueryResponse.noteList) {
            switch (noteDetail.noteType) {

                case 3:
                    backupPolicyInfoModel.priceTag = StringUtil.toInt(noteDetail.noteTitle) * 100;
                    break;
                case 4:
                    backupPolicyInfoModel.adultUpLessTagTips = noteDetail.noteTitle
                            .replace("[price]", "%1$s").replace("[TotalPrice]", "");
                    break;
                case 5:
                    backupPolicyInfoModel.adultDownLessTagTips = noteDetail.noteTitle
                            .replace("[price]", "%1$s").replace("[TotalPrice]", "");
                    break;
                case 6:
                    backupPolicyInfoModel.allUpLessTagTips = noteDetail.noteTitle
                            .replace("[price]", "%1$s").replace("[TotalPrice]", "");
                    break;
                case 7:
                    backupPolicyInfoModel.allDownLessTagTips = noteDetail.noteTitle
                            .replace("[price]", "%1$s").replace("[TotalPrice]", "");
                    break;
                case 8:
                    backupPolicyInfoModel.adultUpMoreTagTips = noteDetail.noteTitle
                            .replace("[price]", "%1$s").replace("[TotalPrice]", "");
                    break;
                case 9:
                    backupPolicyInfoModel.adultDownMoreTagTips = noteDetail.noteTitle
                            .replace("[price]", "%1$s").replace("[TotalPrice]", "");
                    break;
                case 10:
                    backupPolicyInfoModel.allUpMoreTagTips = noteDetail.noteTitle
                            .replace("[price]", "%1$s").replace("[TotalPrice]", "");
                    break;
                case 11:
                    backupPolicyInfoModel.allDownMoreTagTips = noteDetail.noteTitle
                            .replace("[price]", "%1$s").replace("[TotalPrice]", "");
                    break;
            }
        }
    }

    /**
     * Writes one QTE change into a price model: changeType 1 sets the tax, 2 the fare, 3 the fuel
     * charge, and other values change nothing. Each field gets its own new PriceType, so the later
     * additions to ticketPrice leave standPrice and the extendInfo prices at the bare changed
     * fare.
     */
    private void applyQtePriceItem(FlightPriceViewModel flightPriceViewModel,
                                   FlightIntlQTEPriceCheckInformationModel qteCheckInformationModel, IntFlightOrderCacheBean cacheBean) {
        if (qteCheckInformationModel.changeType == 1) {
            //tax changed
            flightPriceViewModel.taxPrice = new PriceType(qteCheckInformationModel.changedPrice.priceValue);
        } else if (qteCheckInformationModel.changeType == 2) {
            //price changed
            flightPriceViewModel.standPrice = new PriceType(qteCheckInformationModel.changedPrice.priceValue);
            flightPriceViewModel.ticketPrice = new PriceType(qteCheckInformationModel.changedPrice.priceValue);
            flightPriceViewModel.extendInfo.originPrice = new PriceType(qteCheckInformationModel.changedPrice.priceValue);
            flightPriceViewModel.extendInfo.discountPrice = new PriceType(qteCheckInformationModel.changedPrice.priceValue);

            // Only when mid-page packages exist, ticketPrice adds the adult price of the first
            // baggage package and then every Promote promotion's price. Example: fare 3000,
            // baggage 200 and one Promote of 50 give ticketPrice 3250 while standPrice stays 3000.
            if (cacheBean.policyInfoViewModel.midPageFlightPackageList != null && cacheBean.policyInfoViewModel.midPageFlightPackageList.size() > 0) {
                for (FlightPackageViewModel flightPackageViewModel : cacheBean.policyInfoViewModel.midPageFlightPackageList) {
                    if (flightPackageViewModel.isMidPageBaggagePackage && flightPackageViewModel.isBaggagePackageType) {
                        flightPriceViewModel.ticketPrice.priceValue += flightPackageViewModel.adultPrice.price.priceValue;
                        break;
                    }
                }

                for (IntlFlightPromotionViewModel flightPromotionViewModel : cacheBean.policyInfoViewModel.flightPromotionList) {
                    if (flightPromotionViewModel.promotionType == FlightIntlPromotionDetailTypeEnum.Promote) {
                        flightPriceViewModel.ticketPrice.priceValue += flightPromotionViewModel.promotionPrice.priceValue;
                    }
                }
            }

        } else if (qteCheckInformationModel.changeType == 3) {
            //fuel changed
            flightPriceViewModel.fuelChargePrice = new PriceType(qteCheckInformationModel.changedPrice.priceValue);
        }
    }

    /**
     * 发送获取QTE单号
     *
     * @param cacheBean
     * @param policyInfoViewModel
     * @return
     */
    public SenderResultModel sendGetQTENo(final IntFlightOrderCacheBean cacheBean, IntlFlightPolicyInfoViewModel policyInfoViewModel) {
        // Requests a new QTE check number. The product ID comes from cacheBean's policy, while
        // policy ID, ticket counts and packages come from the given policyInfoViewModel. On
        // success the number replaces qTESnNo, the value the booking queries and order creation
        // send; failure only logs.
        SenderResultModel senderResultModel = this.createSenderResult("sendGetQTENo");

        IntlFlightBookingCheckRequest iFlightBookingCheckRequest = new IntlFlightBookingCheckRequest();
        iFlightBookingCheckRequest.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(cacheBean.tripType.getValue(), FlightTripTypeEnum.class);
        iFlightBookingCheckRequest.productID = cacheBean.policyInfoViewModel.productID;
        iFlightBookingCheckRequest.policyID = policyInfoViewModel.policyID;
        iFlightBookingCheckRequest.gUID = cacheBean.gUID;

        if (policyInfoViewModel.adultTicketsCount > 0) {
            FlightIntlPassengerInformationModel passengerModel = new FlightIntlPassengerInformationModel();
            passengerModel.passengerType = BasicPassengerTypeEnum.Adult;
            passengerModel.passengerCount = policyInfoViewModel.adultTicketsCount;
            iFlightBookingCheckRequest.passengerList.add(passengerModel);
        }
        if (policyInfoViewModel.childTicketsCount > 0) {
            FlightIntlPassengerInformationModel passengerModel = new FlightIntlPassengerInformationModel();
            passengerModel.passengerType = BasicPassengerTypeEnum.Child;
            passengerModel.passengerCount = policyInfoViewModel.childTicketsCount;
            iFlightBookingCheckRequest.passengerList.add(passengerModel);
        }

        if (policyInfoViewModel.babyTicketsCount > 0) {
            FlightIntlPassengerInformationModel passengerModel = new FlightIntlPassengerInformationModel();
            passengerModel.passengerType = BasicPassengerTypeEnum.Baby;
            passengerModel.passengerCount = policyInfoViewModel.babyTicketsCount;
            iFlightBookingCheckRequest.passengerList.add(passengerModel);
        }

        if (policyInfoViewModel.isThreeSelectOneDiscountPackage) {
            for (FlightPackageViewModel vm : policyInfoViewModel.midPageFlightPackageList) {
                if (vm.isThreeSelectOnePackage && vm.isSelectBuy) {
                    iFlightBookingCheckRequest.packageExtendParams += vm.mExtendParams;
                }
            }
        }

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(iFlightBookingCheckRequest);

        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        "serviceEndTime");
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getServiceSuccessCallBackStartTime("11001101"));
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[index];
                IntlFlightBookingCheckResponse iFlightBookingCheckResponse = (IntlFlightBookingCheckResponse) responseEntity.getResponseBean();
                cacheBean.qTEInfoModel.qTESnNo = iFlightBookingCheckResponse.checkNo;
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                BusinessResponseEntity iFlightBookingCheckEntity = task.getResponseEntityArr()[index];
                IntlFlightBookingCheckResponse iFlightBookingCheckResponse = (IntlFlightBookingCheckResponse) iFlightBookingCheckEntity.getResponseBean();

                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getServiceFailedCallBackStartTime("11001101"));

                FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getErrorCodeByException("11001101"), String.valueOf(iFlightBookingCheckEntity.getErrorCode()));

                FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                        FlightLogTraceUtil.getErrorCodeFromServer("11001101"), String.valueOf(iFlightBookingCheckEntity.errorCodeFromServer.getValue()));

                if (iFlightBookingCheckResponse != null) {
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                            FlightLogTraceUtil.getResultCodeFromServer("11001101"), String.valueOf(iFlightBookingCheckResponse.result));
                }
                return false;
            }
        };

        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY,
                FlightLogTraceUtil.getBuildRequestFinishTime("11001101"));

        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(iFlightBookingCheckRequest.getRealServiceCode()));
        senderService(senderResultModel, senderCallBack, new BusinessRequestEntity[]{requestEntity});

        return senderResultModel;
    }

    /**
     * Value 8 is set when isCheckPassengerName is false or name checking is disabled, and
     * isCheckPassengerName is then set true, so a later call gets 8 only while checking stays
     * disabled. Bit 0x10 is added when the policy accepted a QTE change. Example: a first call
     * with checking enabled and an accepted change gives 8 | 16 = 24; the next call gives 16.
     */
    private int computeRequestFlag(IntFlightOrderCacheBean cacheBean) {

        int flag = 0;

        if (!cacheBean.isCheckPassengerName || !cacheBean.isEnablePassengerNameCheck) {
            flag = 8;
            cacheBean.isCheckPassengerName = true;
        }
        flag = cacheBean.policyInfoViewModel.hasAcceptQteChange() ? flag | 0x10 : flag;

        return flag;
    }

    /**
     * Always returns one segment numbered 0 with the current product and policy IDs, whatever
     * cacheBean.segmentList holds.
     */
    public ArrayList<FlightSegmentSettingModel> setSegmentList(IntFlightOrderCacheBean cacheBean) {
        ArrayList<FlightSegmentSettingModel> segmentList = new ArrayList<FlightSegmentSettingModel>();
        FlightSegmentSettingModel segment = new FlightSegmentSettingModel();
        segment.segmentNo = 0;
        segment.productID = cacheBean.policyInfoViewModel.productID;
        segment.policyID = cacheBean.policyInfoViewModel.policyID;
        segmentList.add(segment);
        return segmentList;
    }

    /**
     * One price entry per passenger type with a non-zero ticket count, all on segment 0. The fare
     * comes from the policy's Price4CreateOrder getter for that type, fuel and tax from the type's
     * price model, and every entry carries the same threeSelectOneDiscountPrice as its discount.
     * Example: 1 adult and 1 baby give two entries.
     */
    public ArrayList<FlightIntlCreatePriceDetailInformationModel> setPriceList(IntFlightOrderCacheBean cacheBean) {
        ArrayList<FlightIntlCreatePriceDetailInformationModel> priceList = new ArrayList<>();
        FlightIntlCreatePriceDetailInformationModel price;
        if (cacheBean.policyInfoViewModel.adultTicketsCount > 0) {
            price = new FlightIntlCreatePriceDetailInformationModel();
            price.segmentNo = 0;
            price.ticketType = BasicPassengerTypeEnum.Adult;
            price.price = cacheBean.policyInfoViewModel.getAdultPrice4CreateOrder();
            price.fuelCharge = cacheBean.policyInfoViewModel.adultPriceModel.fuelChargePrice;
            price.tax = cacheBean.policyInfoViewModel.adultPriceModel.taxPrice;
            price.discount = new PriceType(cacheBean.policyInfoViewModel.threeSelectOneDiscountPrice);
            priceList.add(price);
        }

        if (cacheBean.policyInfoViewModel.childTicketsCount > 0) {
            price = new FlightIntlCreatePriceDetailInformationModel();
            price.segmentNo = 0;
            price.ticketType = BasicPassengerTypeEnum.Child;
            price.price = cacheBean.policyInfoViewModel.getChildPrice4CreateOrder();
            price.fuelCharge = cacheBean.policyInfoViewModel.childPriceModel.fuelChargePrice;
            price.tax = cacheBean.policyInfoViewModel.childPriceModel.taxPrice;
            price.discount = new PriceType(cacheBean.policyInfoViewModel.threeSelectOneDiscountPrice);
            priceList.add(price);

        }

        if (cacheBean.policyInfoViewModel.babyTicketsCount > 0) {
            price = new FlightIntlCreatePriceDetailInformationModel();
            price.segmentNo = 0;
            price.ticketType = BasicPassengerTypeEnum.Baby;
            price.price = cacheBean.policyInfoViewModel.getBabyPrice4CreateOrder();
            price.fuelCharge = cacheBean.policyInfoViewModel.babyPriceModel.fuelChargePrice;
            price.tax = cacheBean.policyInfoViewModel.babyPriceModel.taxPrice;
            price.discount = new PriceType(cacheBean.policyInfoViewModel.threeSelectOneDiscountPrice);
            priceList.add(price);
        }
        return priceList;
    }

    /**
     * 获取促销列表
     *
     * @param cacheBean
     * @return
     */
    public ArrayList<FlightIntlPromotionSettingModel> setPromotionList(@NonNull IntFlightOrderCacheBean cacheBean) {
        // Turns the policy's promotions into order promotions, then adds selected additional
        // coupons. Promotions of type NULL are skipped, and an entry whose order type is still
        // NULL after the switch is dropped. A Rebate is sent only when a coupon was used, with the
        // used balance of the adult, child or baby coupon model by passenger type; otherwise
        // continue skips it. GiftPackage also carries its promotion ID.
        ArrayList<FlightIntlPromotionSettingModel> list = new ArrayList<>();
        FlightIntlPromotionSettingModel promotionSettingModel;
        // 其他促销
        for (IntlFlightPromotionViewModel flightPromotionViewModel : cacheBean.policyInfoViewModel.flightPromotionList) {
            if (flightPromotionViewModel.promotionType != FlightIntlPromotionDetailTypeEnum.NULL) {
                promotionSettingModel = new FlightIntlPromotionSettingModel();
                promotionSettingModel.promotionCategory = BasicPromotionCategoryEnum.Normal;
                switch (flightPromotionViewModel.promotionType) {
                    case Rebate:
                        promotionSettingModel.promotionType = FlightIntlOrderPromotionTypeEnum.Rebate;
                        if (cacheBean.flightCouponInfoModel.isUsedCoupon) {
                            if (flightPromotionViewModel.passengerType == BasicPassengerTypeEnum.Adult) {
                                promotionSettingModel.amount = cacheBean.flightCouponInfoModel.usedCouponBalance;
                            } else if (flightPromotionViewModel.passengerType == BasicPassengerTypeEnum.Child) {
                                promotionSettingModel.amount = cacheBean.childFlightCouponInfoModel.usedCouponBalance;
                            } else if (flightPromotionViewModel.passengerType == BasicPassengerTypeEnum.Baby) {
                                promotionSettingModel.amount = cacheBean.babyFlightCouponInfoModel.usedCouponBalance;
                            }
                        } else {
                            continue;
                        }
                        break;
                    case Promote:
                        promotionSettingModel.promotionType = FlightIntlOrderPromotionTypeEnum.Promote;
                        break;
                    case Gift:
                        promotionSettingModel.promotionType = FlightIntlOrderPromotionTypeEnum.Gift;
                        break;
                    case Coupon:
                        promotionSettingModel.promotionType = FlightIntlOrderPromotionTypeEnum.Coupon;
                        break;
                    case GiftPackage:
                        promotionSettingModel.promotionType = FlightIntlOrderPromotionTypeEnum.GiftPackage;
                        promotionSettingModel.promotionID = flightPromotionViewModel.promotionID;
                        break;
                    default:
                        break;
                }

                if (promotionSettingModel.promotionType != FlightIntlOrderPromotionTypeEnum.NULL) {
                    promotionSettingModel.passengerType = flightPromotionViewModel.passengerType;
                    promotionSettingModel.price = flightPromotionViewModel.promotionPrice;
                    promotionSettingModel.count = 1;
                    promotionSettingModel.extendInformation = flightPromotionViewModel.promotionExtensionInfo;
                    list.add(promotionSettingModel);
                }
            }
        }

        // 附加券

        if (cacheBean.flightOrderCouponInfoModel.supportAdditionalCoupon
                && cacheBean.flightOrderCouponInfoModel.selectedCouponList != null
                && cacheBean.flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
            // Additional coupons need supportAdditionalCoupon from the delivery search, a
            // non-empty extension and isSatisfy; each has count 1, so its amount equals its price.
            for (FlightAdditionalCouponViewModel additionalCouponViewModel : cacheBean.flightOrderCouponInfoModel.selectedCouponList) {
                if (additionalCouponViewModel != null
                        && !StringUtil.emptyOrNull(additionalCouponViewModel.extension)
                        && additionalCouponViewModel.isSatisfy) {
                    promotionSettingModel = new FlightIntlPromotionSettingModel();
                    promotionSettingModel.promotionCategory = BasicPromotionCategoryEnum.Normal;
                    promotionSettingModel.promotionType = FlightIntlOrderPromotionTypeEnum.AdditionalCoupon;
                    promotionSettingModel.price = additionalCouponViewModel.priceTypeAmount;
                    promotionSettingModel.count = 1;
                    promotionSettingModel.amount = new PriceType(promotionSettingModel.price.priceValue * promotionSettingModel.count);
                    promotionSettingModel.extendInformation = additionalCouponViewModel.extension;
                    list.add(promotionSettingModel);
                }
            }

        }

        return list;

    }

    /**
     * Builds one order passenger per cached passenger, in list order. passengerID is inforID
     * except for non-member logins, where it is the list index; infoId is 0 for non-members and
     * for passengers whose save failed. Ticket types 0, 1 and 2 map to adult, child and baby with
     * adult as fallback; gender 1 is male, 0 female, anything else unknown. nameEN must be
     * non-null, since it is upper-cased.
     */
    public ArrayList<FlightIntlBasicPassengerModel> setUpPassengerList(IntFlightOrderCacheBean cacheBean) {
        ArrayList<FlightIntlBasicPassengerModel> passengers = new ArrayList<>();

        StringBuffer orderPassengersStr;
        for (CtripPassengerModel passenger : cacheBean.passengerList) {
            orderPassengersStr = new StringBuffer();
            FlightIntlBasicPassengerModel flightBasicPassengerModel = new FlightIntlBasicPassengerModel();
            //set passengerID
            if (CtripLoginManager.isMemberLogin()) {//isMemberUser
                flightBasicPassengerModel.passengerID = passenger.inforID;
            } else if (CtripLoginManager.isNonMemberLogin()) {//isGuestUser
                // indexOf returns the position of the first equal element, so two equal passengers
                // in the list would get the same ID.
                flightBasicPassengerModel.passengerID = cacheBean.passengerList.indexOf(passenger);
            } else {
                flightBasicPassengerModel.passengerID = passenger.inforID;
            }


            //set infoID,should be 0 for non-member or failed save
            if ((!CtripLoginManager.isNonMemberLogin()) && (!passenger.passengerExtendModel.isSavePassengerFailed)) {
                flightBasicPassengerModel.infoId = passenger.inforID;
            } else {
                flightBasicPassengerModel.infoId = 0;
            }

            flightBasicPassengerModel.passengerName = passenger.nameCN;
            flightBasicPassengerModel.passengerNameEN = passenger.nameEN.toUpperCase();
            switch (passenger.passengerExtendModel.flightTicketType) {
                case 0:
                    flightBasicPassengerModel.passengerEType = BasicPassengerTypeEnum.Adult;
                    break;
                case 1:
                    flightBasicPassengerModel.passengerEType = BasicPassengerTypeEnum.Child;
                    break;
                case 2:
                    flightBasicPassengerModel.passengerEType = BasicPassengerTypeEnum.Baby;
                    break;
                default:
                    flightBasicPassengerModel.passengerEType = BasicPassengerTypeEnum.Adult;
                    break;
            }
            //处理电话国家区号
            flightBasicPassengerModel.flag = CountryCodeViewProxy.isPhoneNumNewVersion() ? CountryCodeViewProxy.getPassengerCountryFlag(passenger) : 0;
            // The country flag is 0 unless the new phone format is on, and the same flag is passed
            // to both CountryCodeViewProxy getters for the phone number and the country code.
            flightBasicPassengerModel.contactPhone = CountryCodeViewProxy.getPassengerPhoneNum(passenger, flightBasicPassengerModel.flag);
            flightBasicPassengerModel.countryCode = CountryCodeViewProxy.getPassengerCountryCode(passenger, flightBasicPassengerModel.flag);

            flightBasicPassengerModel.birthday = passenger.birthday;
            flightBasicPassengerModel.cardEType = getCardTypeEnumWithInteger(passenger.idCardChildModel.iDCardType);
            flightBasicPassengerModel.cardNumber = passenger.idCardChildModel.iDCardNo;

            if (passenger.gender == 1) {
                flightBasicPassengerModel.genderEType = BasicGenderTypeEnum.Male;
            } else if (passenger.gender == 0) {
                flightBasicPassengerModel.genderEType = BasicGenderTypeEnum.Female;
            } else {
                flightBasicPassengerModel.genderEType = BasicGenderTypeEnum.UnKnown;
            }

            flightBasicPassengerModel.nationality = passenger.nationality;
            flightBasicPassengerModel.iDCardTimelimit = passenger.idCardChildModel.iDCardTimelimit;

            orderPassengersStr
                    .append(flightBasicPassengerModel.passengerName + flightBasicPassengerModel.passengerEType.toString() +
                            flightBasicPassengerModel.birthday + flightBasicPassengerModel.cardEType + flightBasicPassengerModel.cardNumber +
                            flightBasicPassengerModel.genderEType + flightBasicPassengerModel.nationality);

            //处理常客卡使用
            for (CtripFFPModel ctripFFPModel1 : (ArrayList<CtripFFPModel>) (ArrayList) passenger.passengerExtendModel.didSelectedAirlineCardList) {
                // Only selected airline cards with a non-empty number are sent, each with its
                // airline code, card type and number.
                if (ctripFFPModel1.cardNumber.length() > 0) {
                    FlightIntlSubmitFFPInformationModel submitFFP = new FlightIntlSubmitFFPInformationModel();
                    submitFFP.airlineCode = ctripFFPModel1.ticketAirlineCode;
                    submitFFP.cardType = ctripFFPModel1.cardType;
                    submitFFP.fFPNo = ctripFFPModel1.cardNumber;

                    flightBasicPassengerModel.fFPNoInfoList.add(submitFFP);

                    orderPassengersStr.append(submitFFP.airlineCode + submitFFP.cardType + submitFFP.fFPNo);
                }
            }

            // 持久化对应乘机人信息
            if (cacheBean.memberRegPhoneViewModel != null && passenger.inforID == cacheBean.memberRegPhoneViewModel.getPsgInfoId()) {
                // Registration info is attached only to the passenger whose inforID equals
                // memberRegPhoneViewModel's passenger ID; its phone and district come from that
                // model, not from the passenger.
                flightBasicPassengerModel.passengerRegisterInfoModel = new FlighIntlPassengerRegisterInformationModel();
                flightBasicPassengerModel.passengerRegisterInfoModel.cardEType = getCardTypeEnumWithInteger(passenger.idCardChildModel.iDCardType);
                flightBasicPassengerModel.passengerRegisterInfoModel.cardNumber = passenger.idCardChildModel.iDCardNo;
                flightBasicPassengerModel.passengerRegisterInfoModel.contactPhone = cacheBean.memberRegPhoneViewModel.getPhoneNumber();
                flightBasicPassengerModel.passengerRegisterInfoModel.surName = passenger.lastName;
                flightBasicPassengerModel.passengerRegisterInfoModel.givenName = passenger.firstName;
                flightBasicPassengerModel.passengerRegisterInfoModel.countryCode = cacheBean.memberRegPhoneViewModel.getPhoneViewModel().getDistrictNumber();
            }
            passengers.add(flightBasicPassengerModel);
        }
        return passengers;
    }

    /**
     * Builds one ticket-type setting per cached passenger with the same ID rule and type mapping
     * as setUpPassengerList, so each setting's passengerID matches its passenger entry in the same
     * request.
     */
    public ArrayList<FlightPassengerSettingModel> setUpPassengerSettingList(IntFlightOrderCacheBean cacheBean) {
        ArrayList<FlightPassengerSettingModel> passengerSettings = new ArrayList<>();
        for (CtripPassengerModel passengerViewModel : cacheBean.passengerList) {
            FlightPassengerSettingModel flightSubmitOrderPassengerSettingModel = new FlightPassengerSettingModel();

            if (CtripLoginManager.isMemberLogin()) {
                flightSubmitOrderPassengerSettingModel.passengerID = passengerViewModel.inforID;
            } else if (CtripLoginManager.isNonMemberLogin()) {
                flightSubmitOrderPassengerSettingModel.passengerID = cacheBean.passengerList.indexOf(passengerViewModel);
            } else {
                flightSubmitOrderPassengerSettingModel.passengerID = passengerViewModel.inforID;
            }

            switch (passengerViewModel.passengerExtendModel.flightTicketType) {
                case 0:
                    flightSubmitOrderPassengerSettingModel.ticketType = BasicPassengerTypeEnum.Adult;
                    break;
                case 1:
                    flightSubmitOrderPassengerSettingModel.ticketType = BasicPassengerTypeEnum.Child;
                    break;
                case 2:
                    flightSubmitOrderPassengerSettingModel.ticketType = BasicPassengerTypeEnum.Baby;
                    break;
                default:
                    flightSubmitOrderPassengerSettingModel.ticketType = BasicPassengerTypeEnum.Adult;
                    break;
            }

            passengerSettings.add(flightSubmitOrderPassengerSettingModel);
        }
        return passengerSettings;
    }

    /**
     * Collects payment limits of selected additional coupons under the same
     * supportAdditionalCoupon gate as setPromotionList: one entry with optionType 1 for each
     * coupon whose paymentLimitInfo is non-empty.
     */
    private ArrayList<FlightIntlSubmitPaymentLimitInformationModel> buildPaymentLimitList(IntFlightOrderCacheBean cacheBean) {

        ArrayList<FlightIntlSubmitPaymentLimitInformationModel> paymentLimitInformationModels = new ArrayList<>();
        FlightIntlSubmitPaymentLimitInformationModel flightIntlSubmitPaymentLimitInformationModel;

        if (cacheBean.flightOrderCouponInfoModel.supportAdditionalCoupon
                && cacheBean.flightOrderCouponInfoModel.selectedCouponList != null
                && cacheBean.flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
            for (FlightAdditionalCouponViewModel additionalCouponViewModel : cacheBean.flightOrderCouponInfoModel.selectedCouponList) {
                if (additionalCouponViewModel != null && !StringUtil.emptyOrNull(additionalCouponViewModel.paymentLimitInfo)) {
                    flightIntlSubmitPaymentLimitInformationModel = new FlightIntlSubmitPaymentLimitInformationModel();
                    flightIntlSubmitPaymentLimitInformationModel.optionType = 1;
                    flightIntlSubmitPaymentLimitInformationModel.paymentLimitInfo = additionalCouponViewModel.paymentLimitInfo;
                    paymentLimitInformationModels.add(flightIntlSubmitPaymentLimitInformationModel);

                }
            }
        }
        return paymentLimitInformationModels;
    }

    /**
     * Linear search of BasicCardTypeEnum for the given value, returning NULL when no constant
     * matches.
     */
    public BasicCardTypeEnum getCardTypeEnumWithInteger(int value) {
        for (BasicCardTypeEnum cardType : BasicCardTypeEnum.values()) {
            if (cardType.getValue() == value) {
                return cardType;
            }
        }
        return BasicCardTypeEnum.NULL;
    }

    /**
     * 设置联系人信息
     *
     * @param cacheBean
     * @return contactInfo
     */
    public FlightIntlContactInformationModel setContactInfo(IntFlightOrderCacheBean cacheBean) {
        // contactMobileType is sent unchanged. When it is 1 or the new phone format is on, the
        // phone goes without district and the district travels in countryCode; otherwise the
        // district is prefixed, e.g. district "852" and mobile "12345678" give "85212345678".
        FlightIntlContactInformationModel contactInfo = new FlightIntlContactInformationModel();
        //电话格式 是否为新版本电话号码格式
        contactInfo.contactPhoneType = cacheBean.contactMobileType;
        if (cacheBean.contactMobileType == 1 || CountryCodeViewProxy.isPhoneNumNewVersion()) {
            contactInfo.contactPhone = cacheBean.contactMobile;
        } else {
            contactInfo.contactPhone = cacheBean.contactDistrict + cacheBean.contactMobile;
        }
        contactInfo.countryCode = cacheBean.contactDistrict;
        contactInfo.email = cacheBean.contactEmail;

        contactInfo.contactName = cacheBean.eastContactName;
        contactInfo.contactCardNumber = cacheBean.easCredNum;
        return contactInfo;
    }

    /**
     * Chooses the delivery setting. Unchecked dispatch gives PJN and checked dispatch without an
     * address view gives PJS; only with the address shown does the selected dispatch type decide,
     * and only then is encryptionStr set. Unknown types fall back to PJN.
     */
    public FlightDeliverySettingModel setUpDeliverInfoInOrderSubmitModelWithIntFlightOrderCacheBean(IntFlightOrderCacheBean cacheBean) {

        FlightDeliverySettingModel deliverySettingModel = new FlightDeliverySettingModel();
        if (!cacheBean.dispatchModel.dispatchChecked) {
            deliverySettingModel.deliveryType = BasicDeliveryTypeEnum.PJN;
        } else {
            if (!cacheBean.dispatchModel.invoiceInfoViewModel.isShowAddress) {
                deliverySettingModel.deliveryType = BasicDeliveryTypeEnum.PJS;
            } else {
                switch (cacheBean.dispatchModel.selectDispatchType) {
                    case eNotNeedExpenseAccount:
                        deliverySettingModel.deliveryType = BasicDeliveryTypeEnum.PJN;
                        break;
                    case eDelivery:
                        // Delivery replaces the model with a new PJS one holding the selected post
                        // address, then sets the express time on it.
                        deliverySettingModel = getDeliveryInfoModel(cacheBean.dispatchModel.selectPostAddressModel);
                        deliverySettingModel.expressTime = cacheBean.dispatchModel.selectedDispatchDate;
                        break;
                    case eExpress:
                        deliverySettingModel.deliveryType = BasicDeliveryTypeEnum.EMS;
                        copySendAddress(deliverySettingModel.sendAddressModel, cacheBean.dispatchModel.selectEMSAddressModel);
                        deliverySettingModel.expressTime = cacheBean.dispatchModel.selectedDispatchDate;

                        DispatchActivityModel dispatchActivityModel = cacheBean.dispatchModel.selectDispatchActivity;
                        // Express fees follow the selected activity: gift card sends the express
                        // fee and the activity value, grade sends the activity value and leaves
                        // sendFee at the model's default, diamond and boss zero the default fee
                        // and pay amount, and any other activity sends the fee with pay type and
                        // amount 0. selectDispatchActivity must be non-null.
                        if (dispatchActivityModel.activityType == EFlightDispatchActivityType.GIFTCARD_ACTIVITY) {
                            deliverySettingModel.sendFee = cacheBean.dispatchModel.selectExpressFee;
                            deliverySettingModel.extendInfoModel.payType = dispatchActivityModel.activityType.getValue();
                            deliverySettingModel.extendInfoModel.payAmount = dispatchActivityModel.activityValue;
                        } else if (dispatchActivityModel.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY) {
                            deliverySettingModel.extendInfoModel.payType = dispatchActivityModel.activityType.getValue();
                            deliverySettingModel.extendInfoModel.payAmount = dispatchActivityModel.activityValue;
                        } else if (dispatchActivityModel.activityType == EFlightDispatchActivityType.DIAMOND_ACTIVITY) {
                            deliverySettingModel.sendFee.priceValue = 0;
                            deliverySettingModel.extendInfoModel.payType = dispatchActivityModel.activityType.getValue();
                            deliverySettingModel.extendInfoModel.payAmount = 0;
                        } else if (dispatchActivityModel.activityType == EFlightDispatchActivityType.BOSS_ACTIVITY) {
                            deliverySettingModel.sendFee.priceValue = 0;
                            deliverySettingModel.extendInfoModel.payType = dispatchActivityModel.activityType.getValue();
                            deliverySettingModel.extendInfoModel.payAmount = 0;
                        } else {
                            deliverySettingModel.sendFee = cacheBean.dispatchModel.selectExpressFee;
                            deliverySettingModel.extendInfoModel.payType = 0;
                            deliverySettingModel.extendInfoModel.payAmount = 0;
                        }
                        break;
                    case eMerge:
                        CtripActionLogUtil.logCode("c_merge_dispatch");
                        deliverySettingModel.deliveryType = BasicDeliveryTypeEnum.MRG;
                        // Merge sends the main order ID parsed as a long and assigns the merge
                        // address model itself, so both references point at one object.
                        deliverySettingModel.mergeDeliveryOrderID = StringUtil.toLong(cacheBean.dispatchModel.selectMergeAddress.mainId);
                        deliverySettingModel.sendAddressModel = cacheBean.dispatchModel.selectMergeAddress.sendAddressModel;
                        deliverySettingModel.expressTime = cacheBean.dispatchModel.selectedDispatchDate;
                        break;
                    case eSFExpress:
                        deliverySettingModel.deliveryType = BasicDeliveryTypeEnum.SF;
                        deliverySettingModel.sendFee = cacheBean.dispatchModel.selectExpressFee;
                        deliverySettingModel.extendInfoModel.payType = 0;
                        deliverySettingModel.extendInfoModel.payAmount = 0;

                        copySendAddress(deliverySettingModel.sendAddressModel, cacheBean.dispatchModel.selectEMSAddressModel);
                        deliverySettingModel.expressTime = cacheBean.dispatchModel.selectedDispatchDate;
                        break;
                    default:
                        deliverySettingModel.deliveryType = BasicDeliveryTypeEnum.PJN;
                        break;

                }
                // The encryption string is looked up for the selected dispatch type after the
                // switch, whichever branch ran.
                deliverySettingModel.encryptionStr = cacheBean.dispatchImportContentModel.getEncryptionStr(cacheBean.dispatchModel.selectDispatchType);
            }
        }
        return deliverySettingModel;
    }

    /**
     * Copies seven address fields into an existing model; recipient maps to receiver and
     * cantonName to zoneName.
     */
    private void copySendAddress(FlightBookingSendAddressModel sendAddressModel, CustomerAddressItemModel selectEMSAddressModel) {
        sendAddressModel.receiver = selectEMSAddressModel.recipient;
        sendAddressModel.mobilephone = selectEMSAddressModel.mobilephone;
        sendAddressModel.provinceName = selectEMSAddressModel.provinceName;
        sendAddressModel.cityName = selectEMSAddressModel.cityName;
        sendAddressModel.zoneName = selectEMSAddressModel.cantonName;
        sendAddressModel.address = selectEMSAddressModel.address;
        sendAddressModel.postCode = selectEMSAddressModel.postCode;
    }

    /**
     * Builds a new PJS delivery model using the same field mapping as copySendAddress.
     */
    public FlightDeliverySettingModel getDeliveryInfoModel(CustomerAddressItemModel customerAddressItemModel) {
        FlightDeliverySettingModel searchDeliverySettingModel = new FlightDeliverySettingModel();
        searchDeliverySettingModel.deliveryType = BasicDeliveryTypeEnum.PJS;
        searchDeliverySettingModel.sendAddressModel.receiver = customerAddressItemModel.recipient;
        searchDeliverySettingModel.sendAddressModel.mobilephone = customerAddressItemModel.mobilephone;
        searchDeliverySettingModel.sendAddressModel.provinceName = customerAddressItemModel.provinceName;
        searchDeliverySettingModel.sendAddressModel.cityName = customerAddressItemModel.cityName;
        searchDeliverySettingModel.sendAddressModel.zoneName = customerAddressItemModel.cantonName;
        searchDeliverySettingModel.sendAddressModel.address = customerAddressItemModel.address;
        searchDeliverySettingModel.sendAddressModel.postCode = customerAddressItemModel.postCode;

        return searchDeliverySettingModel;
    }

    public SenderResultModel sendCheckRepeatOrder(final IntFlightOrderCacheBean cacheBean) {
        // Asks the server whether an order with the same passengers and flights already exists.
        // Orders from an earlier create reply are listed as existing IDs, and the reply goes to
        // repeatInfoModel.setViewModelFromService; sendCreateOrder later sends
        // repeatInfoModel.cancelOrderIDList as duplicate order IDs.
        SenderResultModel senderResultModel = this.createSenderResult("sendCheckRepeatOrder");

        FlightRepeatOrderCheckRequest repeatOrderCheckRequest = new FlightRepeatOrderCheckRequest();
        FlightRepeatCheckPassengerInformationModel passengerInformationModel;
        for (CtripPassengerModel ctripPassengerModel : cacheBean.passengerList) {
            passengerInformationModel = new FlightRepeatCheckPassengerInformationModel();
            // Passengers are identified by English name and ID card, with the card type converted
            // through getCardTypeEnumWithInteger.
            passengerInformationModel.passengerID = ctripPassengerModel.inforID;
            passengerInformationModel.passengerName = ctripPassengerModel.nameEN;
            passengerInformationModel.cardEType = getCardTypeEnumWithInteger(ctripPassengerModel.idCardChildModel.iDCardType);
            passengerInformationModel.cardNumber = ctripPassengerModel.idCardChildModel.iDCardNo;
            repeatOrderCheckRequest.passengerInfoList.add(passengerInformationModel);
        }

        ArrayList<OrderInfoViewModel> orderInfoViewModelList = cacheBean.flightOrderResultInfoModel.orderInfoViewModelList;
        // existOrderIDList is set only when an earlier order reply left a view-model list;
        // otherwise the request keeps its default.
        if (orderInfoViewModelList != null) {
            repeatOrderCheckRequest.existOrderIDList = new ArrayList<FlightPublicExistOrderIdInfoModel>();
            FlightPublicExistOrderIdInfoModel flightPublicExistOrderIdInfoModel;
            for (OrderInfoViewModel orderInfoViewModel : orderInfoViewModelList) {
                flightPublicExistOrderIdInfoModel = new FlightPublicExistOrderIdInfoModel();
                flightPublicExistOrderIdInfoModel.orderID = orderInfoViewModel.orderID;
                repeatOrderCheckRequest.existOrderIDList.add(flightPublicExistOrderIdInfoModel);
            }
        }

        FlightPublicRepeatCheckInformationModel flightPublicRepeatCheckInformationModel;

        // Every flight of every segment is listed and empty segments add nothing. segmentNo is the
        // list position plus one via indexOf, so equal segment lists would share a number. Class
        // and subclass come from the first flight grade with the same flight number; with no match
        // they stay at their defaults.
        for (ArrayList<IntlFlightSegmentDetailViewModel> segmentDetailViewModels : cacheBean.segmentList) {
            if (segmentDetailViewModels.size() > 0) {
                for (IntlFlightSegmentDetailViewModel flightSegmentDetailViewModel : segmentDetailViewModels) {
                    flightPublicRepeatCheckInformationModel = new FlightPublicRepeatCheckInformationModel();
                    flightPublicRepeatCheckInformationModel.segmentNo = cacheBean.segmentList.indexOf(segmentDetailViewModels) + 1;//0-base to 1-base
                    flightPublicRepeatCheckInformationModel.flightIndex = flightSegmentDetailViewModel.flightIndex;
                    flightPublicRepeatCheckInformationModel.flightNo = flightSegmentDetailViewModel.flightNo;
                    flightPublicRepeatCheckInformationModel.departCityCode = flightSegmentDetailViewModel.departCityCode;
                    flightPublicRepeatCheckInformationModel.departCityID = flightSegmentDetailViewModel.departCityId;
                    flightPublicRepeatCheckInformationModel.departDate = flightSegmentDetailViewModel.departDateTime;
                    flightPublicRepeatCheckInformationModel.arriveDate = flightSegmentDetailViewModel.arriveDateTime;

                    for (FlightGradeViewModel flightGradeViewModel : cacheBean.policyInfoViewModel.flightGradeList) {
                        if (flightGradeViewModel.flightNo.equals(flightPublicRepeatCheckInformationModel.flightNo)) {
                            flightPublicRepeatCheckInformationModel.classGrade = flightGradeViewModel.classGrade;
                            flightPublicRepeatCheckInformationModel.subClass = flightGradeViewModel.subClass;
                            break;
                        }
                    }

                    repeatOrderCheckRequest.flightInfoList.add(flightPublicRepeatCheckInformationModel);
                }
            }
        }

        repeatOrderCheckRequest.totalTicketPrice.priceValue = cacheBean.repeatInfoModel.totalTicketAmount;
        repeatOrderCheckRequest.totalPrice.priceValue = cacheBean.repeatInfoModel.orderAmount;

        // flightType is fixed at 2 for every repeat check sent from this class.
        repeatOrderCheckRequest.flightType = 2;
        // The hash token is sent once and then cleared in the cache bean, so a second check
        // without a new token sends an empty one.
        repeatOrderCheckRequest.hashToken = cacheBean.repeatInfoModel.hashToken;
        cacheBean.repeatInfoModel.hashToken = "";

        // Extend type 1 carries the product ID and type 2 the policy ID; both are left out when
        // the policy model is null.
        if (cacheBean.policyInfoViewModel != null) {
            FlightRepeatOrderExtendInformationModel extendInfo = new FlightRepeatOrderExtendInformationModel();
            extendInfo.extendType = 1;
            extendInfo.content = cacheBean.policyInfoViewModel.productID;
            repeatOrderCheckRequest.extendList.add(extendInfo);
            extendInfo = new FlightRepeatOrderExtendInformationModel();
            extendInfo.extendType = 2;
            extendInfo.content = cacheBean.policyInfoViewModel.policyID;
            repeatOrderCheckRequest.extendList.add(extendInfo);
        }

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(repeatOrderCheckRequest);

        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
                        FlightLogTraceUtil.getServiceSuccessCallBackStartTime("13001201"));

                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[index];
                FlightRepeatOrderCheckResponse repeatOrderCheckResponse = (FlightRepeatOrderCheckResponse) responseEntity.getResponseBean();
                cacheBean.repeatInfoModel.setViewModelFromService(repeatOrderCheckResponse);

                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
                        FlightLogTraceUtil.getFillViewmodelFinishStartTime("13001201"));

                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[index];
                FlightRepeatOrderCheckResponse repeatOrderCheckResponse = (FlightRepeatOrderCheckResponse) responseEntity.getResponseBean();

                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
                        FlightLogTraceUtil.getServiceFailedCallBackStartTime("13001201"));

                FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
                        FlightLogTraceUtil.getErrorCodeByException("13001201"), String.valueOf(responseEntity.getErrorCode()));

                FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
                        FlightLogTraceUtil.getErrorCodeFromServer("13001201"), String.valueOf(responseEntity.errorCodeFromServer.getValue()));

                if (repeatOrderCheckResponse != null) {
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
                            FlightLogTraceUtil.getResultCodeFromServer("13001201"), String.valueOf(repeatOrderCheckResponse.result));
                }
                return false;
            }
        };

        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
                FlightLogTraceUtil.getBuildRequestFinishTime("13001201"));

        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(repeatOrderCheckRequest.getRealServiceCode()));
        senderService(senderResultModel, senderCallBack, new BusinessRequestEntity[]{requestEntity});
        return senderResultModel;
    }

    /**
     * 配置配送及发票相关的dispatchContent
     *
     * @param cacheBean
     * @param response
     */
    public void setUpDispatchInfo(IntFlightOrderCacheBean cacheBean,
                                  IntlFlightDeliverySearchV2Response response) {
        // Fills dispatch and invoice content from the delivery reply. Invoice categories come only
        // from the first invoice info and are appended to invoiceTypeInfoList rather than
        // replacing it. Note types 1 to 17 set titles, hints and labels; type 11 is an integer
        // scaled by 100, e.g. "50" gives 5000; types without a case are ignored.
        cacheBean.dispatchImportContentModel.fillDispatchViewModelFromSerivceModelForIntl(response);
        if (response.flightInvoiceInfoList != null && response.flightInvoiceInfoList.size() > 0) {
            cacheBean.dispatchImportContentModel.flightInvoiceInfoList = response.flightInvoiceInfoList;
            FlightIntlNewInvoiceInformationModel iIntlNewInvoiceInformationModel = response.flightInvoiceInfoList.get(0);
            if (iIntlNewInvoiceInformationModel != null && iIntlNewInvoiceInformationModel.invoiceCategoryList != null && iIntlNewInvoiceInformationModel.invoiceCategoryList.size() > 0) {
                FlightInvoiceTypeViewModel invoiceTypeViewModel;
                for (FlightIntlInvoiceCategoryInformationModel invoiceCategoryInformationModel : iIntlNewInvoiceInformationModel.invoiceCategoryList) {
                    invoiceTypeViewModel = new FlightInvoiceTypeViewModel(invoiceCategoryInformationModel.categoryTitle, invoiceCategoryInformationModel.categoryType,
                            invoiceCategoryInformationModel.categoryDesc, invoiceCategoryInformationModel.graphURL);
                    cacheBean.dispatchImportContentModel.invoiceInfoViewModel.invoiceTypeInfoList.add(invoiceTypeViewModel);
                }
            }
        }
        for (FlightIntlDeliveryNoteInformationModel deliveryNoteInformationModel : response.noteList) {
            switch (deliveryNoteInformationModel.noteType) {
                case 1:
                    cacheBean.dispatchImportContentModel.intlDispatchTitle = deliveryNoteInformationModel.noteContent;
                    break;
                case 2:
                    cacheBean.dispatchImportContentModel.intlSubDispatchTitle = deliveryNoteInformationModel.noteContent;
                    break;
                case 3:
                    cacheBean.dispatchImportContentModel.invoiceDialogTitle = deliveryNoteInformationModel.noteContent;
                    break;
                case 4:
                    cacheBean.dispatchImportContentModel.invoiceDialogSecondTitle = deliveryNoteInformationModel.noteContent;
                    break;
                case 5:
                    cacheBean.dispatchImportContentModel.invoiceUrl = deliveryNoteInformationModel.noteContent;
                    break;
                case 6:
                    cacheBean.dispatchImportContentModel.dispatchCloseInvoiceInfo = deliveryNoteInformationModel.noteContent;
                    break;
                case 7:
                    cacheBean.dispatchImportContentModel.dipatchEmailHint = deliveryNoteInformationModel.noteContent;
                    break;
                case 9:
                    cacheBean.dispatchImportContentModel.personalTaxNOHint = deliveryNoteInformationModel.noteContent;
                    break;
                case 10:
                    cacheBean.dispatchImportContentModel.companyTaxNOHint = deliveryNoteInformationModel.noteContent;
                    break;
                case 11:
                    cacheBean.dispatchModel.invoiceInfoViewModel.extraProductNeedInvoiceTitlePrice = StringUtil.toInt(deliveryNoteInformationModel.noteContent) * 100;
                    break;
                case 13:
                    cacheBean.dispatchImportContentModel.dipatchCheckedEmailHint = deliveryNoteInformationModel.noteContent;
                    break;
                case 14:
                    cacheBean.dispatchModel.dispatchDateLabel = deliveryNoteInformationModel.noteContent;
                    break;
                case 15:
                    cacheBean.dispatchModel.mergeDispatchDateLabel = deliveryNoteInformationModel.noteContent;
                    break;
                case 17:
                    cacheBean.dispatchModel.dispatchDateChooseLabel = deliveryNoteInformationModel.noteContent;
                    break;
            }
        }

    }

    //查询Wifi政策的附加信息
    public SenderResultModel sendWIFILayerRequest(final IntFlightOrderCacheBean cacheBean, String queryInfo) {
        // Looks up X-product details for queryInfo and keeps the first entry of type 6 in
        // wifiInformationModel; if none matches, the old value stays, and failure changes nothing.
        SenderResultModel senderResultModel = this.createSenderResult("sendWIFILayerRequest");

        FlightXProductDetailInfoRequest flightXProductDetailInfoRequest = new FlightXProductDetailInfoRequest();
        flightXProductDetailInfoRequest.queryInfo = queryInfo;

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(flightXProductDetailInfoRequest);

        senderService(senderResultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[index];
                FlightXProductDetailInfoResponse flightXProductDetailInfoResponse = (FlightXProductDetailInfoResponse) responseEntity.getResponseBean();

                for (FlightXProductDetailInformationModel informationModel : flightXProductDetailInfoResponse.xProductInfoList) {
                    // 6 为 WIFI 产品
                    if (informationModel.xProductType == 6) {
                        cacheBean.wifiInformationModel = informationModel;
                        break;
                    }
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }
        }, new BusinessRequestEntity[]{requestEntity});
        return senderResultModel;
    }

    /**
     * 用来在请求参数中加入 X产品相关信息
     *
     * @param request
     * @param cacheBean
     */
    void applyXCreateOrderInfo(IntlFlightOrderCreateRequest request, IntFlightOrderCacheBean cacheBean) {
        // Asks the X-product module over the bus for an order connector bound to cacheBean and
        // lets it parse X-product data into the request; without a connector the request is sent
        // unchanged.
        FlightIntlXCreateOrderInterface ixCreateOrderInterface = (FlightIntlXCreateOrderInterface) Bus.callData(CtripBaseApplication
                        .getInstance(), "flightXProduct/getIntlOrderDataConnector", new Object[]{cacheBean});
        if (ixCreateOrderInterface != null) {
            ixCreateOrderInterface.parseXCreateOrderInfo(request);
        }
    }

    public SenderResultModel sendTravelDocSearch(final IntFlightOrderCacheBean cacheBean) {
        // Sends the travel-document parameter string from the category 14 note together with each
        // passenger's English name, gender, birthday, nationality and ID card; gender and card
        // type go as their raw int values. On success travelDocViewModel.setup reads the reply;
        // failure changes nothing.
        SenderResultModel senderResultModel = this.createSenderResult("sendTravelDocSearch");

        FlightTravelDocSearchRequest searchRequest = new FlightTravelDocSearchRequest();
        searchRequest.docParamString = cacheBean.travelDocViewModel.travelDocParamString;
        FlightPassengerDocSearchInformationModel passengerModel;
        for (CtripPassengerModel flightIntlBasicPassengerModel : cacheBean.passengerList) {
            passengerModel = new FlightPassengerDocSearchInformationModel();
            passengerModel.passengerName = flightIntlBasicPassengerModel.nameEN;
            passengerModel.genderEType = flightIntlBasicPassengerModel.gender;
            passengerModel.birthday = flightIntlBasicPassengerModel.birthday;
            passengerModel.nationality = flightIntlBasicPassengerModel.nationality;
            passengerModel.cardEType = flightIntlBasicPassengerModel.idCardChildModel.iDCardType;
            passengerModel.cardNumber = flightIntlBasicPassengerModel.idCardChildModel.iDCardNo;
            passengerModel.iDCardTimelimit = flightIntlBasicPassengerModel.idCardChildModel.iDCardTimelimit;
            searchRequest.passengerList.add(passengerModel);
        }


        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(searchRequest);

        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                BusinessResponseEntity businessResponseEntity = task.getResponseEntityArr()[index];
                FlightTravelDocSearchResponse searchResponse = (FlightTravelDocSearchResponse) businessResponseEntity.getResponseBean();

                cacheBean.travelDocViewModel.setup(searchResponse);
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }
        };

        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(searchRequest.getRealServiceCode()));
        senderService(senderResultModel, senderCallBack, new BusinessRequestEntity[]{requestEntity});

        return senderResultModel;
    }

    /**
     * 高端服务（增值服务）列表：按各航段的产品、政策查，结果放 cacheBean.addValueList
     */
    public SenderResultModel sendGetAddValueList(final IntFlightOrderCacheBean cacheBean) {
        // One segment setting per entry of cacheBean.segmentList, numbered from 1 and all with the
        // same product and policy IDs, e.g. two segments give numbers 1 and 2. On success
        // addValueList is cleared and refilled; a null reply or null list leaves it empty.
        SenderResultModel senderResultModel = this.createSenderResult("sendGetAddValueList");

        IntlFlightAddValueServiceSearchRequest searchRequest = new IntlFlightAddValueServiceSearchRequest();
        searchRequest.gUID = cacheBean.gUID;
        for (int i = 0; i < cacheBean.segmentList.size(); i++) {
            FlightIntlAddValueSegmentSettingModel segmentModel = new FlightIntlAddValueSegmentSettingModel();
            segmentModel.segmentNo = i + 1;
            segmentModel.productID = cacheBean.policyInfoViewModel.productID;
            segmentModel.policyID = cacheBean.policyInfoViewModel.policyID;
            searchRequest.segmentList.add(segmentModel);
        }

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(searchRequest);

        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                BusinessResponseEntity businessResponseEntity = task.getResponseEntityArr()[index];
                IntlFlightAddValueServiceSearchResponse searchResponse = (IntlFlightAddValueServiceSearchResponse) businessResponseEntity.getResponseBean();
                cacheBean.addValueList.clear();
                if (searchResponse != null && searchResponse.addValueList != null) {
                    cacheBean.addValueList.addAll(searchResponse.addValueList);
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }
        };

        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(searchRequest.getRealServiceCode()));
        senderService(senderResultModel, senderCallBack, new BusinessRequestEntity[]{requestEntity});

        return senderResultModel;
    }

    /**
     * 常用乘客的航司常旅客卡：从已取到的常用乘客里取（inforId 为 0 时取所有乘客的卡），不发请求；
     * 结果 resultList 的第 0 项是卡表
     */
    public SenderResultModel sendPersonAirlinePassengerCardList(int inforId) {
        // Answers from the cached passenger list without a network call, using a ctrip.sender
        // result model that shares the token of a newly created sender result. inforId 0 collects
        // the cards of every passenger, any other value only those of passengers with that ID;
        // null passengers and null card lists are skipped. The result is marked successful even
        // when no card is found.
        ctrip.sender.SenderResultModel resultModel = new ctrip.sender.SenderResultModel(createSenderResult("sendPersonAirlinePassengerCardList").getToken());
        ArrayList<CtripFFPModel> cards = new ArrayList<>();
        for (CtripPassengerModel passenger : PassengerCacheManager.getInstance().getPassengerList()) {
            if (passenger != null && (inforId == 0 || passenger.inforID == inforId) && passenger.airlinePassengerCardList != null) {
                cards.addAll(passenger.airlinePassengerCardList);
            }
        }
        ArrayList<Object> resultList = new ArrayList<>();
        resultList.add(cards);
        resultModel.setResultList(resultList);
        resultModel.setSuccess(true);
        return resultModel;
    }

    /**
     * 新增（operateType 1）或修改（2）常用乘客：成功后重新取常用乘客列表
     */
    public SenderResultModel sendUpdatePersonInfo(int operateType, ArrayList<CtripPassengerModel> personList) {
        // Copies each passenger's names, gender, birthday, nationality, phone and email into an
        // operate request with flag 0. Every ID card item carries the same operateType as the
        // request, with its type converted by FlightDetailBaseSender. On success the passenger
        // list is reloaded through the manager the session selects; failure does nothing.
        SenderResultModel senderResult = createSenderResult("sendUpdatePersonInfo");
        FlightPassengerOperateRequest request = new FlightPassengerOperateRequest();
        request.operateType = operateType;
        request.flag = 0;
        for (CtripPassengerModel person : personList) {
            FlightPassengerOperateInformationModel passengerModel = new FlightPassengerOperateInformationModel();
            passengerModel.inforID = person.inforID;
            passengerModel.nameCN = person.nameCN;
            passengerModel.firstName = person.firstName;
            passengerModel.lastName = person.lastName;
            passengerModel.nameEN = person.nameEN;
            passengerModel.gender = person.gender;
            passengerModel.birthday = person.birthday;
            passengerModel.nationality = person.nationality;
            passengerModel.mobilephone = person.mobilephone;
            passengerModel.mobilephoneFG = person.passengerExtendModel.mobilephoneFG;
            passengerModel.email = person.passengerExtendModel.email;
            // The raw cast reads iDCardOperateItemList as IDCardChildModel items, one operate item
            // per card.
            for (IDCardChildModel data : (ArrayList<IDCardChildModel>) (ArrayList) person.iDCardOperateItemList) {
                FlightCustomerIDCardOperateItemModel cardModel = new FlightCustomerIDCardOperateItemModel();
                cardModel.iDCardType = FlightDetailBaseSender.getInstance().getCardTypeEnumWithInteger(data.iDCardType);
                cardModel.iDCardNo = data.iDCardNo;
                cardModel.iDCardTimelimit = data.iDCardTimelimit;
                cardModel.flag = data.flag;
                cardModel.operateType = operateType;
                passengerModel.iDCardItemList.add(cardModel);
            }
            for (CtripFFPModel ffpModel : (ArrayList<CtripFFPModel>) (ArrayList) person.passengerExtendModel.didSelectedAirlineCardList) {
                // Airline cards missing either a type or a number are skipped rather than sent
                // half empty.
                if (StringUtil.emptyOrNull(ffpModel.cardType) || StringUtil.emptyOrNull(ffpModel.cardNumber)) {
                    continue;
                }
                FlightFFPSearchInformationModel ffpInfo = new FlightFFPSearchInformationModel();
                ffpInfo.fFPType = ffpModel.cardType;
                ffpInfo.fFPNo = ffpModel.cardNumber;
                passengerModel.fFPInfoList.add(ffpInfo);
            }
            request.passengerInfoList.add(passengerModel);
        }
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(request);
        senderService(senderResult, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                // The reload uses the same session switch as updatePassengerInfo, so the refreshed
                // list lands in the manager the rest of the flow reads.
                if (FlightPassengerSession.getInstance().isUseFlightPassenger()) {
                    FlightPassengerManager.getInstance().sendGetPassengerList(1, 1);
                } else {
                    CtripPassengerManager.getInstance().sendGetPassengerList(1);
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }
        }, requestEntity);
        return senderResult;
    }

}
