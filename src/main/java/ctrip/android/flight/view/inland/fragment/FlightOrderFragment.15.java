package ctrip.android.flight.view.inland.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.ui.CtripEditableInfoBar;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXProxyInterface;
import ctrip.android.flight.util.CountryCodeViewProxy;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.dispatch.DispatchTypeUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchMainFrgt;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.trace.FlightOrderTraceBuilder;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.common.widget.FlightSpannableStringBuilderForSerializable;
import ctrip.android.flight.view.model.FlightInlandCreateOrderResponseCodeEnum;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.flight.viewmodel.FlightUserFavoriteViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.business.ErrorCodeFromServerEnum;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint({"NewApi", "ResourceAsColor"})
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch implements View.OnClickListener, FlightOrderCallback, FlightBookingProcessADController.ADMessageListener, FlightDispatchProxyInterface.DispatchListener, IFlightOrderFragment, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack {
    private static String contactInfoFragmentTag = "contact_info_fragment_tag";
    protected FlightInlandPassengerMainFragment flightPassengerFragment;
    protected CtripFlightSimpleSwitch dispatchSwitcher;
    protected FlightDetailBaseCacheBean detailBean;
    protected FlightOrderViewModel orderViewModel;

    protected boolean isFirstOrder = false;
    private long orderAmount = 0L;
    private boolean isDispatchSet = false;
    private FlightDispatchProxyInterface.InlandPackageSelectChangedListener packageSelectChangedListener;
    private ResponseModel responseModel;
    private FlightVerifyFragment verifyFragment;
    private CtripEditableInfoBar editableInfoBar;
    private FrameLayout frameLayout;
    private RelativeLayout relativeLayout;
    private boolean isShow = false;
    private boolean hasLoadedDispatch = false;
    private boolean isSubmitting = false;
    private boolean exiting = false;
    private boolean hasSetupAd = false;


    protected void hideInputWindow() {
        if (editableInfoBar != null) {
            CtripInputMethodManager.hideSoftInput(editableInfoBar.getmEditText());
        }
    }

    protected boolean hasBuyDelayInsurance() {
        // Without the proxy, nothing counts as bought.
        if (mXProxy != null) {
            return mXProxy.isHasBuyDelayInsurance();
        }
        return false;
    }

    protected boolean isHasBuyInlandUseCarCoupon() {
        return mXProxy != null ? mXProxy.isHasBuyInlandUseCarCoupon() : false;
    }

    protected boolean hasSelectDispatchGift() {
        // True only when the switch is on, the selected activity is a gift card and delivery is
        // express. dispatchSwitcher and selectDispatchActivity must be non-null here.
        return dispatchSwitcher.isChecked() && orderViewModel.dispatchModel.selectDispatchActivity.activityType ==
                EFlightDispatchActivityType.GIFTCARD_ACTIVITY && orderViewModel.dispatchModel.selectDispatchType ==
                EFlightDeliveryType.eExpress;
    }

    @Override
    public void ctripPaySuccess(Activity currentActivity, Bundle bun) {
        detailBean.clearOrderValidityVerifyModel();
        if (isFirstOrder) {
            FlightCommonUtil.updateFirstOrderState();
        }
        if (flightPassengerFragment != null) {
            flightPassengerFragment.sendAddPerson();
        }
        // Selected passengers are moved to the front of passengerListV2 before leaving for the
        // result page. thirdPaySuccess does not do this.
        FlightUtil.moveSelectPersonToFront(orderViewModel.passengerListV2);
        go2ResultFragment(bun);
    }

    @Override
    public boolean ctripPayFailed(Activity currentActivity, Bundle bun, int errorCode, String errorMsg) {
        detailBean.clearOrderValidityVerifyModel();
        FlightOperationCodeEnum enumType = FlightCommUtil.getFlightOperationCode4InlandPayment(errorCode);
        detailBean.mPayFailed = true;
        int v = enumType.getValue();
        // The result of handleOperationCode is returned to the payment flow as this callback's
        // return value.
        return handleOperationCode(v, errorMsg, (FragmentActivity) currentActivity);
    }

    private int payCancelCount = 0;

    @Override
    public void ctripPayCancel(Activity currentActivity, int pageInt) {
        // Only cancels reported with pageInt 1 are counted. Other pages still mark the payment as
        // failed.
        if (pageInt == 1) {
            payCancelCount += 1;
        }
        detailBean.mPayFailed = true;
        // hasSentCouponRequest is set by thirdPayFail and thirdPayCancel. This cancel consumes it
        // once, showing the order dialog and clearing the flag so the dialog is not shown again.
        if (hasSentCouponRequest) {
            showOrderDialog(true);
            hasSentCouponRequest = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any resume re-allows submission, including a return from a payment screen.
        isSubmitting = false;
        // onStop sets awakeTipPending only when the app went to the background. The tip is shown
        // on the first resume after that, and the flag is cleared first so it fires once.
        if (awakeTipPending) {
            awakeTipPending = false;
            showAwakeTip();
        }
        // isDispatchSet is consumed once here: dispatch is reset after returning from payment,
        // then the flag is cleared.
        if (isDispatchSet) {
            resetDispatchAfterPayment();
            isDispatchSet = false;
        }
    }

    private boolean awakeTipPending = false;

    protected void showAwakeTip() {
        // Shown at most once per view model, because hasAwakeTipShowed is set after the toast, and
        // never with an empty tip or a detached fragment.
        if (getActivity() != null && orderViewModel != null && !orderViewModel.hasAwakeTipShowed && !StringUtil.emptyOrNull(orderViewModel.awakeTip)) {
            String str = orderViewModel.awakeTip;
            // Two styling passes: the first formats text inside parentheses, and the second runs
            // on that result for text inside square brackets, so both styles survive.
            FlightSpannableStringBuilderForSerializable styledTip = FlightCommonUtil.formatStringStyle(getActivity(), str, '(', ')', -1);
            CharSequence _toastMsg = FlightCommonUtil.formatStringStyle(getActivity(), styledTip, '[', ']', -1);
            android.widget.Toast.makeText(getActivity(), _toastMsg, android.widget.Toast.LENGTH_LONG).show();
            orderViewModel.hasAwakeTipShowed = true;
            HashMap<String, Object> des = new HashMap<String, Object>();
            des.put("content", _toastMsg.toString());
            CtripActionLogUtil.logCode("c_stayremind_toast", des);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping while the app stays in the foreground (for example, opening another screen)
        // does not queue the tip.
        boolean isBackground = !FlightUtil.isAppOnForeground();
        if (isBackground) {
            awakeTipPending = true;
        }
    }

    @Override
    public void thirdPaySuccess(Activity currentActivity, Bundle bun) {
        detailBean.clearOrderValidityVerifyModel();
        if (isFirstOrder) {
            FlightCommonUtil.updateFirstOrderState();
        }
        if (flightPassengerFragment != null) {
            flightPassengerFragment.sendAddPerson();
        }
        // Same steps as ctripPaySuccess except that passengerListV2 is not reordered.
        go2ResultFragment(bun);
    }

    @Override
    public void thirdPayFail(Activity currentActivity, Bundle bun) {
        detailBean.clearOrderValidityVerifyModel();
        // A failed or cancelled third-party payment reverts the first-order state instead of
        // confirming it. The coupon flag makes the next ctripPayCancel reopen the order dialog.
        if (isFirstOrder) {
            FlightCommonUtil.resetFirstOrderState();
        }
        detailBean.mPayFailed = true;
        hasSentCouponRequest = true;
    }

    @Override
    public void thirdPayCancel(Activity currentActivity, Bundle bun) {
        detailBean.clearOrderValidityVerifyModel();
        if (isFirstOrder) {
            FlightCommonUtil.resetFirstOrderState();
        }
        detailBean.mPayFailed = true;
        hasSentCouponRequest = true;
    }

    private void logOrderPassengerTrace(boolean isExpand, int count) {
        try {
            ArrayList<CtripPassengerModel> list = FlightPassengerSession.getInstance().getPassengerList();
            // Logs only when the session list exists and is empty. A null list logs nothing.
            // Exceptions are swallowed so tracing can never break the caller.
            if (list != null && list.size() == 0) {
                HashMap<String, Object> des = new HashMap<>();
                des.put("switchopen", isExpand ? "true" : "false");
                des.put("type", count);
                CtripActionLogUtil.logTrace("o_flt_orderpassenger", des);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectPassengersAndLog() {
        // A null or empty passenger list leaves the session selection untouched. Otherwise
        // detailBean.flightOrderResultInfoModel must be non-null for the trace call.
        if (orderViewModel.passengerListV2 != null && orderViewModel.passengerListV2.size() > 0) {
            FlightPassengerSession.getInstance().setSeletedPassengerList(orderViewModel.passengerListV2);
            FlightPassengerSession.getInstance().logTracePassengerInfo(detailBean.flightOrderResultInfoModel.mainOrderID);
        }
    }


    private HashMap<String, Object> recordData = new HashMap<>();

    protected View createRefAndReturnDialog() {
        if (getParentFrgt() != null) {
            // A one-way trip needs a FlightSingleTransitionFragment parent and a return trip a
            // FlightBackTransitionFragment. Any other combination, or no parent, yields null.
            if (isOneWayTrip()) {
                if (getParentFrgt() instanceof FlightSingleTransitionFragment) {
                    return ((FlightSingleTransitionFragment) getParentFrgt()).createRefAndReturnDialog4Order();
                }
            } else {
                if (getParentFrgt() instanceof FlightBackTransitionFragment) {
                    return ((FlightBackTransitionFragment) getParentFrgt()).createRefAndReturnDialog4Order();
                }
            }
        }
        return null;
    }

    boolean hasSentCouponRequest = false;

    private void openDispatchAddressEdit() {
        FlightDispatchMainFrgt frgt = getDispatchFragment();
        if (frgt != null) {
            frgt.go2AddressEdit();
        }
    }

    public void setSwitchEnable(boolean ebable) {
        if (dispatchSwitcher != null) {
            // Focus, click and enabled state are toggled together so a disabled switch can neither
            // be focused nor tapped.
            dispatchSwitcher.setFocusable(ebable);
            dispatchSwitcher.setClickable(ebable);
            dispatchSwitcher.setEnabled(ebable);
        }
    }

    private void generateGuid() {
        if (detailBean != null) {
            // Each call replaces the GUID. Without detailBean nothing happens.
            detailBean.gUID = GUIDGenerator.generate();
        }
    }

    @Override
    public com.alibaba.fastjson.JSONObject getActionTrace() {
        // The plugin is created lazily and, when it is an order trace builder, rebound to the
        // current beans so the trace reflects the latest state. A plugin of another type is used
        // as is.
        if (flightLogTracePlugin == null) {
            flightLogTracePlugin = new FlightOrderTraceBuilder(detailBean, orderViewModel);
        } else {
            if (flightLogTracePlugin instanceof FlightOrderTraceBuilder) {
                FlightOrderTraceBuilder orderTracePlugin = (FlightOrderTraceBuilder) flightLogTracePlugin;
                orderTracePlugin.reset(detailBean, orderViewModel);
            }
        }
        return flightLogTracePlugin.buildTraceJson();
    }

    private void applyFavoriteInfo(boolean isAsyn) {
        // No-op until the view model and its dispatch model exist.
        if (orderViewModel == null || orderViewModel.dispatchModel == null) {
            return;
        }
        if (orderViewModel.isUseFavoriteInfo()) {
            FlightUserFavoriteViewModel favorite = orderViewModel.favoriteViewModel;
            if (!StringUtil.emptyOrNull(favorite.contactMobile)) {
                // When neither condition holds, the stored mobile is not applied and the contact
                // mobile is cleared to empty strings.
                boolean isOverseasPhone = CountryCodeViewProxy.isPhoneNumNewVersion() || favorite.isDomesticCode;
                if (!isOverseasPhone) {
                    setContactMobile("", "");
                } else {
                    setContactMobile(favorite.contactMobile, favorite.countryCode);
                }
            }
            if (DispatchTypeUtil.isSupportDispatch(orderViewModel.dispatchImportContentModel)) {
                boolean isUpdate = orderViewModel.initFavoriteDispatchInfo();
                // The switch is on only if the invoice button is not closed and the favorite asked
                // for dispatch.
                dispatchSwitcher.setChecked(!detailBean.isCloseInvoiceBtn && favorite.favoriteDispatchViewModel.openDispatch);
                // The dispatch views are refreshed only when initFavoriteDispatchInfo reported a
                // change and the call came from the asynchronous path.
                if (isUpdate && isAsyn) {
                    refreshDispatchAfterFavorite();
                }
            }
        }
    }

    private void refreshDispatchAfterFavorite() {
        updateInvoiceSupport();
        orderViewModel.getExtraDispatchInfo();
        // Passing false means this call cannot trigger another refresh, so the
        // applyFavoriteInfo/refresh recursion stops after one level.
        applyFavoriteInfo(false);
        if (getActivity() != null && getChildFragmentManager() != null) {
            FlightDispatchMainFrgt frgt = getDispatchFragment();
            if (frgt != null) {
                frgt.refreshAllDispatchInfo();
            }
        }
    }

    protected void refreshInvoiceTitle() {
        FlightDispatchMainFrgt frgt = getDispatchFragment();
        if (frgt != null) {
            frgt.updateInvoiceTitleList(orderViewModel.passengerListV2, true);
        }
    }

    private void handleCreateOrderFailed(ResponseModel response) {
        // The verify dialog stays open only for a wrong verification code, so the user can retry
        // inside it. Any other outcome closes it before its own handling runs.
        if (verifyFragment != null && detailBean.createOrderResponseCode != FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_VERIFY_CODE_ERROR) {
            verifyFragment.dismissSelf();
        }
        FlightActionLogUtil.logTrace("o_flt_createOrderFailed", PageCode, "createOrderResponseCode = " + detailBean.createOrderResponseCode.getValue());
        switch (detailBean.createOrderResponseCode) {
            case FLIGHT_CREATE_ORDER_FAILED:
                // A generic creation failure discards the entered verification code.
                detailBean.checkCode = "";
                if (response != null && response.errorCodeFromServer == ErrorCodeFromServerEnum.FlightDetailAndDeliveryCheckSoldOutError) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "click_tag_for_return_fristtrip_refresh");
                    // These dialogs cannot be dismissed by back or by tapping outside, so the user
                    // must answer through the tagged callback. The tag selects the follow-up
                    // action.
                    modelBuilder.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo());
                    if (getFragmentManager() != null) {
                        CtripDialogManager.showDialogFragment(getFragmentManager(), modelBuilder.creat(), this, null);
                    }
                } else if (response != null && response.errorCodeFromServer == ErrorCodeFromServerEnum.FlightCreateOrderErrorNeedRefreshList) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "click_tag_for_create_order_fail_to_list_refresh");
                    modelBuilder.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo());
                    if (getFragmentManager() != null) {
                        CtripDialogManager.showDialogFragment(getFragmentManager(), modelBuilder.creat(), this, null);
                    }
                } else if (response != null && response.errorCodeFromServer == ErrorCodeFromServerEnum.FlightCreateOrderErrorNeedRefreshMiddle) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "click_tag_for_create_order_fail_to_middle_refresh");
                    modelBuilder.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo());
                    if (getFragmentManager() != null) {
                        CtripDialogManager.showDialogFragment(getFragmentManager(), modelBuilder.creat(), this, null);
                    }
                    FlightActionLogUtil.logCodeForCreateOrderBookingCheck("c_soldout_dialog_show", response.errorCodeFromServer.getValue() + "");
                } else if (response != null && response.errorCodeFromServer ==
                        ErrorCodeFromServerEnum.FlightCreateOrderBindedHotelErrorNeedRefreshMiddle) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "CLICK_TAG_FOR_CREATE_ORDER_FAIL_TO_MIDDLE_REFRESH_IN_BIND_HOTEL_MODEL");
                    modelBuilder.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo());
                    if (getFragmentManager() != null) {
                        CtripDialogManager.showDialogFragment(getFragmentManager(), modelBuilder.creat(), this, null);
                    }
                    FlightActionLogUtil.logCodeForCreateOrderBookingCheck("c_soldout_dialog_show", response.errorCodeFromServer.getValue() + "");
                } else if (response != null && response.getErrorCode() == 90001) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
                    modelBuilder.setBackable(false).setSpaceable(false);
                    if (getFragmentManager() != null) {
                        CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), modelBuilder.creat(), this, null);
                    }
                } else if (response != null) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
                    modelBuilder.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo());
                    if (getFragmentManager() != null) {
                        CtripDialogManager.showDialogFragment(getFragmentManager(), modelBuilder.creat(), this, null);
                    }
                }
                break;
            case FLIGHT_CREATE_ORDER_BLACK_USER:
                CommonUtil.showToast(CtripBaseApplication.getInstance().getString(1510539600));
                break;
            case FLIGHT_CREATE_ORDER_VERIFY:
                // Avoids stacking a second verify dialog over one already showing.
                if (verifyFragment == null || !verifyFragment.isShowing()) {
                    showVerifyFragment();
                }
                break;
            case FLIGHT_CREATE_ORDER_VERIFY_CODE_ERROR:
                if (verifyFragment != null && verifyFragment.isShowing()) {
                    // The dialog stays up with clicks re-enabled and the wrong code cleared for
                    // another attempt.
                    verifyFragment.setClickEnable(true);
                    detailBean.checkCode = "";
                    CommonUtil.showToast(CtripBaseApplication.getInstance().getString(1510539599));
                } else {
                    showVerifyFragment();
                }
                break;
            case FLIGHT_CREATE_ORDER_AIRLINE_TRAIN_VERIFY:
                if (!StringUtil.emptyOrNull(detailBean.createOrderResponseMsg)) {
                    showExcute("", detailBean.createOrderResponseMsg, "重订机票", "修改乘机人", false, false, "VERIFY_PASSENGER_AIRLINE_TRAIN");
                }
                break;
            case FLIGHT_CREATE_ORDER_ONLY_CHILD_FAILED:
                if (!StringUtil.emptyOrNull(detailBean.createOrderResponseMsg)) {
                    showErrorInfo("", detailBean.createOrderResponseMsg, "知道了", false, false, null);
                }
                break;
            case FLIGHT_CHECK_PASSENGER_NAME_FAILED:
                // flightPassengerFragment must be non-null when this code is returned.
                flightPassengerFragment.showPassengerNameCheckDialog();
                break;
        }
        // Every path ends by resetting the code to the generic failure, so a later failure that
        // sets no code of its own falls into the FLIGHT_CREATE_ORDER_FAILED branch, not the
        // previous case.
        detailBean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_FAILED;
    }

    @Override
    public void onParentFragmentVisible() {
        if (flightPassengerFragment != null && flightPassengerFragment.isEditingPassengerNameCheckItem()) {
            flightPassengerFragment.showPassengerNameCheckDialog();
        }
        // hasSetupAd is set by notifyConfirmFragmentCreate and consumed here once, so the conflict
        // check runs on the first visibility after that.
        if (hasSetupAd) {
            checkUseCarDispatchConflict();
            hasSetupAd = false;
        }
    }

    private void setPackageSelectChangedListener(FlightDispatchProxyInterface.InlandPackageSelectChangedListener lis) {
        packageSelectChangedListener = lis;
    }

    private void notifyPackageSelectChanged() {
        // Nothing is sent until both a listener is registered and the proxy exists.
        if (packageSelectChangedListener != null && mXProxy != null) {
            packageSelectChangedListener.onInlandPackageSelectChanged(mXProxy.getSelectedPackageList4Dispatch());
        }
    }

    protected FlightInlandXProxyInterface mXProxy;

    public void notifyConfirmFragmentDestroy() {
    }

    public void notifyConfirmFragmentCreate() {
        hasSetupAd = true;
        onConfirmFragmentCreated();
    }

    private void onConfirmFragmentCreated() {

    }

    private void checkUseCarDispatchConflict() {
        if (mXProxy != null) {
            if (mXProxy.isHasBuyUseCarProduct()) {
                // Listeners receive the selected packages before compatibility is checked.
                notifyPackageSelectChanged();
                // The conflict dialog appears only when a car-use product was bought and the
                // chosen delivery type is incompatible with the package settings.
                if (!FlightCommUtil.isUseCarDispatchCompatible(DispatchTypeUtil.convertDispatchType2Int(orderViewModel.dispatchModel.selectDispatchType),
                        orderViewModel.dispatchPackageSettingModelList)) {
                    showErrorInfo("错误信息", "接送机发票不可机场自取，需要您重新选择配送方式。",
                            getStringById(2131231914), true, true,
                            "tag_use_car_dispatch_conflict");
                }
            }
            // The used coupon count is reported whenever the proxy exists, whether or not a
            // car-use product was bought.
            mXProxy.notifyUsedUseCarCouponNum();
        }
    }

    private String getStringById(int resId) {
        // Returns an empty string when the lookup throws, so callers never get null.
        String result = "";
        try {
            result = CtripBaseApplication.getInstance().getString(resId);
        } catch (Exception e) {}

        return result;
    }

    public boolean isExiting() {
        return exiting;
    }

    public void exit() {
        if (mXProxy != null) {
            mXProxy.notifyLogInitState("back");
            mXProxy.getLogManager().logXProductLeavePageState("back");
            mXProxy.getLogManager().logXProductSaleState("back");
            mXProxy.getLogManager().commitHybridInvokeLog("back");
        }
        // Set after the back-state logs are sent. isExiting reports it to callers.
        exiting = true;
    }

    public void showDescFloatingLayer(int inlandDescFloat, String s, String order_page) {
        // Nothing is shown for a detached fragment or a null or empty script key.
        if (getActivity() != null && !StringUtil.emptyOrNull(s)) {
            FlightDynamicFloatModel flightDynamicFloatModel = new FlightDynamicFloatModel.Builder().setDefaultUrl("").setScriptKey(s).setSourceType(1).setBusinessType(inlandDescFloat).build();
            FlightDynamicFloatUtil.getInstance().showOnlineMaskLayer(getActivity(), flightDynamicFloatModel);
        }
    }
}
