package ctrip.android.flight.view.inland.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import ctrip.android.basebusiness.ui.CtripEditableInfoBar;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSalePolicyViewModel;
import ctrip.android.flight.sender.inland.model.PataPriceViewModel;
import ctrip.android.flight.util.CountryCodeViewProxy;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.adapter.FlightOrderPersonAdapter;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchMainFrgt;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.view.FlightProxyScrollView;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.viewmodel.FlightPhoneViewModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NewApi", "ResourceAsColor"})
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch implements View.OnClickListener, FlightOrderCallback,
        FlightBookingProcessADController.ADMessageListener, FlightDispatchProxyInterface.DispatchListener, IFlightOrderFragment, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack,
        CtripSpaceAndCancelCallBack, ICtripPayCallBack {
    /**
     * 联系人手机号输入栏
     */
    private CtripEditableInfoBar editableInfoBar;
    private FrameLayout hotelContainer;
    private FlightPhoneViewModel phoneViewModel = new FlightPhoneViewModel();
    private boolean isSubmitting = false;
    private long startTime = -1L;
    private boolean hasInitialized = false;

    private FlightProxyScrollView proxyScrollView;
    protected CtripFlightSimpleSwitch dispatchSwitcher;
    /**
     * 乘机人模块fragment
     */
    protected FlightInlandPassengerMainFragment flightPassengerFragment;
    /**
     * 联系人模块fragment
     */
    private FlightContactInfoFragment contactInfoFragment;
    private static String contactInfoFragmentTag = "contact_info_fragment_tag";
    /**
     * 去程的政策信息
     */
    protected FlightPolicyInfoViewModel selectGoPolicyInfo = null;
    /**
     * 回程的政策信息
     */
    protected FlightPolicyInfoViewModel selectReturnPolicyInfo = null;
    /**
     * 去程回程的航班详情信息
     */
    protected FlightDetailBaseCacheBean detailBean;
    /**
     * 订单数据
     */
    protected FlightOrderViewModel orderViewModel;
    private boolean hasCouponChanged = false;
    private boolean hasLoadedDispatch = false;
    // 为true时联系人信息由联系人模块fragment提供
    private boolean hasPendingFlag = false;

    private FlightDispatchProxyInterface.RefreshDispatchFeeInterface refreshDispatchFeeListener = new FlightDispatchProxyInterface.RefreshDispatchFeeInterface() {
        @Override
        public void onSelected() {
            FlightOrderFragment.this.refreshDispatchFee();
        }
    };

    // The order model may not be set when this fires, so the extra dispatch request is skipped
    // until it is.
    private FlightDispatchProxyInterface.LoadExraDispatchInterface loadExtraDispatchListener = new FlightDispatchProxyInterface.LoadExraDispatchInterface() {
        @Override
        public void action() {
            if (FlightOrderFragment.this.orderViewModel != null) {
                FlightOrderFragment.this.orderViewModel.getExtraDispatchInfo();
            }
        }
    };

    /**
     * 用验价结果更新去程/回程政策的票价，并刷新乘机人列表
     */
    private void updatePataPrice() {
        List<PataPriceViewModel> pataPriceList = orderViewModel.pataPriceModel.getPataPriceListByType(PataPriceViewModel.PataTypeEnum.PATA_FOR_FLIGHT);
        int size = pataPriceList.size();
        // Only flight-type check results are applied; segment 1 always means the outbound leg and
        // segment 2 the return leg, and any other segment number is ignored.
        if (detailBean.isNewRoundTrip) {
            for (int i = 0; i < size; i++) {
                PataPriceViewModel pataPrice = pataPriceList.get(i);
                if (pataPrice.segmentNo == 1) {
                    if (selectGoPolicyInfo != null) {
                        selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = pataPrice.changedPrice;
                        selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectGoPolicyInfo,
                                pataPrice.changedPrice);
                    }
                } else if (pataPrice.segmentNo == 2 && selectReturnPolicyInfo != null) {
                    selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = pataPrice.changedPrice;
                    selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectReturnPolicyInfo,
                            pataPrice.changedPrice);
                }
            }
            // 往返组合价 = 去程价 + 回程价
            if (detailBean instanceof FlightDetailReturnCacheBean && selectGoPolicyInfo != null
                    && selectReturnPolicyInfo != null) {
                // The combined round-trip fare is the sum of both legs, so it is recomputed after
                // both legs have been updated above. With an outbound fare of 500 and a return of
                // 400, both the original and ticket price become 900. It is skipped unless both
                // leg policies are present.
                FlightPolicyInfoViewModel selectedPolicyModel = ((FlightDetailReturnCacheBean) detailBean).flightTransitionReturnViewModel.selectedPolicyModel;
                selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue = selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue
                        + selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue;
                selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue = selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue
                        + selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
            }
        } else {
            // In this branch the cached detail bean's selected policy and the separate leg policy
            // are both updated, so the two copies agree after the price check.
            for (int i = 0; i < size; i++) {
                PataPriceViewModel pataPrice = pataPriceList.get(i);
                if (pataPrice.segmentNo == 1) {
                    // A one-way detail bean only has an outbound transition model. The round-trip
                    // bean keeps the outbound leg under flightTransitionGoViewModel, so segment 1
                    // is written there for both bean types.
                    if (detailBean instanceof FlightDetailGoCacheBean) {
                        FlightPolicyInfoViewModel selectedPolicyModel = ((FlightDetailGoCacheBean) detailBean).flightTransitionGoViewModel.selectedPolicyModel;
                        selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = pataPrice.changedPrice;
                        selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectedPolicyModel,
                                pataPrice.changedPrice);
                    } else if (detailBean instanceof FlightDetailReturnCacheBean) {
                        FlightPolicyInfoViewModel selectedPolicyModel = ((FlightDetailReturnCacheBean) detailBean).flightTransitionGoViewModel.selectedPolicyModel;
                        selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = pataPrice.changedPrice;
                        selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectedPolicyModel,
                                pataPrice.changedPrice);
                    }
                    if (selectGoPolicyInfo != null) {
                        selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = pataPrice.changedPrice;
                        selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectGoPolicyInfo,
                                pataPrice.changedPrice);
                    }
                } else if (pataPrice.segmentNo == 2) {
                    if (detailBean instanceof FlightDetailReturnCacheBean) {
                        FlightPolicyInfoViewModel selectedPolicyModel = ((FlightDetailReturnCacheBean) detailBean).flightTransitionReturnViewModel.selectedPolicyModel;
                        selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = pataPrice.changedPrice;
                        selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectedPolicyModel,
                                pataPrice.changedPrice);
                    }
                    if (selectReturnPolicyInfo != null) {
                        selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = pataPrice.changedPrice;
                        selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectReturnPolicyInfo,
                                pataPrice.changedPrice);
                    }
                }
            }
        }
        // The person adapter is rebound after the prices change so the per-passenger amounts use
        // the checked fares. Nothing is refreshed while the adapter does not exist yet.
        boolean isRoundTrip = TripTypeEnum.RT.equals(detailBean.tripType);
        FlightSalePolicyViewModel salePolicyModel = orderViewModel.salePolicyModel;
        FlightOrderPersonAdapter personAdapter = flightPassengerFragment.getPersonAdapter();
        if (personAdapter != null) {
            personAdapter.setArgument(flightPassengerFragment, orderViewModel.passengerListV2, selectGoPolicyInfo,
                    selectReturnPolicyInfo, isRoundTrip, detailBean.departDate, salePolicyModel,
                    orderViewModel.availableTickets, detailBean);
        }
    }

    protected void beforeGo2Pay() {
        // 关闭广告页面
        FlightBookingProcessADController.getInstance().closeOrderADPage();
    }

    // The ad page is closed before payment starts, and subclasses can extend that step by
    // overriding beforeGo2Pay.
    private void prepareSubmitOrder() {
        beforeGo2Pay();
        // 发起支付
        startPayment();
    }


    /**
     * 把配送和发票相关参数写入支付流程的Bundle
     */

    public void wrapDispatchModelParamsWithPayBundle(Bundle bundle) {

        // With no dispatch model or type, the bundle gets no invoice keys at all; the call is
        // still traced.
        if (orderViewModel.dispatchModel == null || orderViewModel.dispatchModel.selectDispatchType == null) {
            logDispatchInfo(bundle);
            return;
        }

        boolean isNeedInvoice = true;

        // Defaults are written first so every selected type leaves all three keys set: no invoice,
        // zero fee, postage included.
        bundle.putInt("invoice_isneed", 0);
        bundle.putInt("invoice_deliveryfee", 0);
        bundle.putInt("invoice_include_in_totalprice", 1);

        if (EFlightDeliveryType.eNotNeedExpenseAccount == orderViewModel.dispatchModel.selectDispatchType) {
            isNeedInvoice = false;
            // 无需发票
        } else {
            isNeedInvoice = true;
            //需要发票
            bundle.putInt("invoice_isneed", 1);
        }
        if (isNeedInvoice) {
            //需要发票的话，再把费用传过去
            if (EFlightDeliveryType.eExpress == orderViewModel.dispatchModel.selectDispatchType
                    || EFlightDeliveryType.eSFExpress == orderViewModel.dispatchModel.selectDispatchType) {
                // The fee is sent only for the two express types, and only when an invoice is
                // needed.
                bundle.putLong("invoice_deliveryfee", orderViewModel.dispatchModel.selectExpressFee.priceValue); // long 类型。
            }
            if (EFlightDeliveryType.eExpress == orderViewModel.dispatchModel.selectDispatchType
                    && EFlightDispatchActivityType.GRADE_ACTIVITY == orderViewModel.dispatchModel.selectDispatchActivity.activityType) {
                // Only express with a grade activity excludes postage from the total.
                bundle.putInt("invoice_include_in_totalprice", 0); // int 类型，0：不包含邮费 1：包含邮费（默认）
            }

        }

        logDispatchInfo(bundle);
    }

    // Tracing is wrapped so a failure while logging never interrupts building the payment bundle.
    // Nothing is logged when there is no dispatch model.
    private void logDispatchInfo(Bundle bundle) {
        try {
            if (orderViewModel.dispatchModel == null) {
                return;
            }
            if (orderViewModel.dispatchModel.selectDispatchType == null) {
                CtripActionLogUtil.logTrace("o_dispatch_type", "null");
            } else {
                CtripActionLogUtil.logTrace("o_dispatch_type", orderViewModel.dispatchModel.selectDispatchType);

                CtripActionLogUtil.logTrace("o_dispatch_activity_type", orderViewModel.dispatchModel.selectDispatchActivity.activityType);

                // -1 is the trace value when a key was never written.
                CtripActionLogUtil.logTrace("o_dispatch_invoice_is_need", bundle.getInt("invoice_isneed", -1));
                CtripActionLogUtil.logTrace("o_dispatch_fee", bundle.getInt("invoice_deliveryfee", -1));
                CtripActionLogUtil.logTrace("o_dispatch_total_price", bundle.getInt("invoice_include_in_totalprice", -1));


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Checks run in a fixed order and stop at the first failure, so only one error is shown:
    // contact, booking check, seat count, passengers, dispatch, then step 2.
    protected void goSubmitOrder() {

        if (!this.verifyContactInfo()) {
            return;
        }

        int adultNum = FlightPassengerSession.getInstance().passengerVerifyViewModel.getPassengerQuantity(
                detailBean.departDate, orderViewModel.passengerListV2, 1);

        int changedTicketChildNum = FlightPersonUtil.getChildChangeClassTicketCount(orderViewModel.passengerListV2);

        // Children holding changed-class tickets are counted apart from the others. For example, 4
        // passengers with adultNum 3 and 1 such child give (3, 2, 1, 4, true).
        boolean canFly = performBookingCheck(orderViewModel.passengerListV2.size() - changedTicketChildNum, adultNum - changedTicketChildNum, changedTicketChildNum, orderViewModel.passengerListV2.size(), true);

        if (!canFly) {
            FlightActionLogUtil.logTrace("o_flt_performBookingCheck", PageCode, "机票验仓或飞宿验房失败");
            return;//验仓或飞宿验房失败，不在进行以下验证
        }

        // A maximum of 0 means no seats are left. The no-seat message is shown before any
        // passenger checks run.
        if (getMaxPersonNum() == 0) {
            String errorInfoNoSeat = getNoSeatMsg();
            handleErrorInfo(errorInfoNoSeat, "errorInfoNoSeat");
            return;
        }
        // Passengers are checked before dispatch info because the dispatch check can send an
        // address request and stop submission. Both must pass before step 2 runs.
        if (!this.verifyPassengers() || !this.verifyDispatchInfo()) {
            return;
        }

        performBookingCheck2();
    }

    /**
     * 乘机人的验证
     *
     * @return
     */

    private boolean verifyPassengers() {

        final ArrayList<CtripPassengerModel> passengerList = orderViewModel.passengerListV2;
        int passengerListSize = passengerList.size();
        int minADTAmount = orderViewModel.salePolicyModel.minTicketCount;


        int maxPersonNum = getMaxPersonNum();

        String tmpDepartDate = detailBean.departDate;

        // Waiting-list fares cap the passenger count at maxPersonNum, and a list that is too long
        // is rejected before the general order checks.
        if (selectGoPolicyInfo.tagInfoModel.isInWaiting && passengerList != null && passengerList.size() > maxPersonNum) {
            String msg = CtripBaseApplication.getInstance().getString(1510539289, maxPersonNum);
            this.handleErrorInfo(msg, "errorInfoInwaiting");
            return false;
        }

        String errorInfo = FlightUtil.verifyOrderInfo(
                passengerList,
                minADTAmount, maxPersonNum,
                selectGoPolicyInfo != null ? selectGoPolicyInfo.isApplyABCBuyTicketSameTime : false, tmpDepartDate, flightPassengerFragment.isAddPersonTemplate());
        if (!StringUtil.emptyOrNull(errorInfo)) {
            this.handleErrorInfo(errorInfo, FlightUtil.getErrorTag(errorInfo));
            return false;
        }

        // Each passenger is validated in turn. The first invalid one stops the loop, and both its
        // error and its JSON are traced.
        for (int i = 0; i < passengerListSize; i++) {

            final CtripPassengerModel passenger = passengerList.get(i);

            errorInfo = flightPassengerFragment.checkPersonValid(false, true, passenger, 1);
            if (!StringUtil.emptyOrNull(errorInfo)) {
                this.handleErrorInfo(errorInfo, FlightUtil.getErrorTag(errorInfo));
                CtripActionLogUtil.logTrace(
                        "o_person_illegal_info",
                        errorInfo);
                CtripActionLogUtil.logTrace(
                        "o_person_illegal_info",
                        passenger.toJSONObject().toString());

                return false;
            }

        }

        // Duplicate checks (pinyin name, English name, ID number) run only after every passenger
        // is valid on its own.
        if (FlightPersonUtil.containDuplicatePinyinInland(passengerList)) {
            this.handleErrorInfo(CtripBaseApplication.getInstance().getString(1510539287), "");
            return false;
        }

        if (FlightPersonUtil.containDuplicateENName(false, passengerList)) {
            this.handleErrorInfo(CtripBaseApplication.getInstance().getString(1510539286), "");
            return false;
        }

        //验证乘客证件号是否重复
        String repeatIDCardInfo = FlightPersonUtil.getDuplicateIDCardErrorString(passengerList, tmpDepartDate, true);
        if (!repeatIDCardInfo.isEmpty()) {
            this.handleErrorInfo(repeatIDCardInfo, "");
            return false;
        }

        return true;
    }

    // Re-enters submission at step 2 and skips the contact, passenger and dispatch checks that
    // already passed.
    public void reGoSubmitOrderStep2() {
        isSubmitting = true;
        performBookingCheck2();
    }

    /**
     * 联系人的校验
     */
    private boolean verifyContactInfo() {
        // When the contact fragment supplies the data and is absent, the order's contact fields
        // are left unchanged and only the member sync below decides.
        if (hasPendingFlag) {
            if (contactInfoFragment != null) {
                if (!contactInfoFragment.verifyContactInfoPass()) {
                    FlightActionLogUtil.logTrace("o_flt_verifyContactInfoFail", PageCode, "校验联系人消息失败");
                    return false;
                }

                String name = contactInfoFragment.getContactName();
                String mobile = contactInfoFragment.getMobile();
                String countryCode = contactInfoFragment.getCountryCode();
                String idCard = contactInfoFragment.getIDCard();
                orderViewModel.contactName = name;
                orderViewModel.contactMobile = mobile;
                orderViewModel.contactIDCard = idCard;
                orderViewModel.countryCode = countryCode;
                // 0 marks a China country code and 1 any other.
                orderViewModel.countryCodeFlag = CountryCodeViewProxy.isCountryCodeChina(countryCode) ? 0 : 1;
            }
        } else {
            // The typed number and country code are stored on the order before validation, so the
            // model holds them even when the checks fail.
            String contactPhoneNum = phoneViewModel.getPhoneNumber();
            orderViewModel.contactMobile = contactPhoneNum;

            this.updateCountryCode();

            if (StringUtil.emptyOrNull(contactPhoneNum)) {
                CommonUtil.showToast(CtripBaseApplication.getInstance().getString(1510539295));
                FlightActionLogUtil.logTrace("o_flt_verifyContactInfoFail", PageCode, "校验联系人消息失败，手机号为空");
                CtripInputMethodManager.showSoftInput(editableInfoBar.getmEditText());
                return false;
            }
            // The second argument is true for a non-China district number, which switches the
            // check to non-China numbers.
            if (!FlightPersonUtil.isFlightMobileNumValid(contactPhoneNum, !CountryCodeViewProxy
                    .isCountryCodeChina(phoneViewModel.getDistrictNumber()))) {
                CommonUtil.showToast(CtripBaseApplication.getInstance().getString(1510539411));
                FlightActionLogUtil.logTrace("o_flt_verifyContactInfoFail", PageCode, "校验联系人消息失败，手机号不合法");
                CtripInputMethodManager.showSoftInput(editableInfoBar.getmEditText());
                return false;
            }

        }
        // Airline member sync runs after either contact path passes, and a failed sync blocks
        // submission.
        if (syncMemberRegPassengers() == false) {
            FlightActionLogUtil.logTrace("o_flt_synchroAirlineMemeberFail", PageCode, "航司会员注册信息同步失败");
            return false;
        }
        FlightActionLogUtil.logTrace("o_flt_verifyContactInfoSuccess", PageCode, "校验联系人或航司会员注册信息消息成功");
        return true;
    }

    /**
     * 配送信息的校验
     */

    private boolean verifyDispatchInfo() {

        // An unselected delivery type stops submission with a prompt dialog, whether or not the
        // dispatch switch is on.
        if (EFlightDeliveryType.NULL.equals(orderViewModel.dispatchModel.selectDispatchType)) {
            showExcute("", CtripBaseApplication.getInstance().getString(1510539294),
                    CtripBaseApplication.getInstance().getString(1510539293),
                    CtripBaseApplication.getInstance().getString(1510539290), true, true, "click_tag_for_excute_3");
            return false;
        }

        if (dispatchSwitcher.isChecked()) {
            FlightDispatchMainFrgt dispatchFragment = getDispatchFragment();

            //点击了提交订单，取消之前发出的配送资格校验请求
            cancelOtherSession("CHECKELIGIBLEDELIVERY", "");

            if (dispatchFragment == null) {
                FlightActionLogUtil.logTrace("o_flt_dispatchFragmentIsNull", PageCode, "dispatchFragment is null");
                return false;
            }
            //判断用户是否填写了配送地址

            String dispatchAdressError = dispatchFragment.checkDispatchAddress();
            if (!StringUtil.emptyOrNull(dispatchAdressError)) {

                showErrorInfo("", dispatchAdressError, "知道了", false, false, "TAG_OVER_PRICE_DIALOG");
                return false;


            }

            int errorResourceID = dispatchFragment.checkDispatchData();
            // -1 means the dispatch data passed. Any other value is a string resource id shown as
            // the message. One id gets the mobile dialog tag and all others get the general
            // dispatch tag.
            if (errorResourceID != -1) {

                if (errorResourceID == 2131231663) {
                    showErrorInfo(CtripBaseApplication.getInstance().getString(2131231792),
                            CtripBaseApplication
                                    .getInstance().getString(errorResourceID),
                            "知道了", true,
                            true, FlightUtil.DISPATCH_MOBILE_DIALOG_ERROR);
                } else {
                    showErrorInfo(CtripBaseApplication.getInstance().getString(2131231792),
                            CtripBaseApplication
                                    .getInstance().getString(errorResourceID),
                            "知道了", true,
                            true, FlightUtil.DISPATCH_DIALOG_ERROR);
                }

                return false;
            }

            String invoiceTitleError = dispatchFragment.checkInvoiceTitleValid();
            if (!StringUtil.emptyOrNull(invoiceTitleError)) {
                /**
                 * 发票抬头校验不通过
                 */
                showErrorInfo(CtripBaseApplication.getInstance().getString(2131231792),
                        invoiceTitleError, "知道了", true, true,
                        FlightUtil.DISPATCH_DIALOG_ERROR);
                return false;
            }

            if (!dispatchFragment.checkInvoiceTaxNumberValid()) {
                return false;
            }

            // Address creation is only requested for express, delivery and SF express types, and
            // only when the address editor was opened.
            if (dispatchFragment.hasInitAddressEdit() && ((orderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress)
                    || orderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery
                    || orderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eSFExpress)) {
                //向服务器发起新建地址请求
                FlightActionLogUtil.logTrace("o_flt_sendAddAddress", PageCode, "选择邮寄地址");
                // Returning false halts this submit pass. The address request reports back through
                // addressOperateListener.
                dispatchFragment.sendAddAddress(addressOperateListener);
                return false;//禁止掉支付，优先进行验证

            }

        } else {
            // With the switch off the dispatch model is reset, so no delivery or invoice choice
            // goes with the order.
            resetDispatchModel();
        }

        return true;
    }

}
