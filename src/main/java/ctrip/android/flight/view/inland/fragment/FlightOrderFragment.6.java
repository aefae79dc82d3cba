package ctrip.android.flight.view.inland.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.react.bridge.Callback;
import ctrip.android.basebusiness.ui.CtripEditableInfoBar;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightAirlineMemberRegCfgType;
import ctrip.android.flight.sender.inland.model.FlightInvoiceTypeViewModel;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXProxyInterface;
import ctrip.android.flight.util.CountryCodeViewProxy;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.advertisement.FlightOrderBookingProcessADPage;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.android.flight.view.common.util.FlightJsonLogUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.util.FlightOrderDetailLauncher;
import ctrip.android.flight.view.common.view.FlightProxyScrollView;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.flight.viewmodel.FlightPhoneViewModel;
import ctrip.android.flight.viewmodel.inland.model.FlightDispatchDetailXProductModel;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.crn.proxy.utils.ReactNativeJson;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * @description 国内机票主订单填写页面逻辑
 */

@SuppressLint({"NewApi", "ResourceAsColor"})
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch implements View.OnClickListener,
        FlightOrderCallback, FlightBookingProcessADController.ADMessageListener, FlightDispatchProxyInterface.DispatchListener, IFlightOrderFragment, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack {

    private static String CONTACT_INFO_FRAGMENT_TAG = "contact_info_fragment_tag";
    public Fragment mParentFrgt;
    protected int mParentFrgtRequestCode;
    private CtripEditableInfoBar editableInfoBar;// 联系方式信息输入组件
    protected FlightDetailBaseCacheBean detailBean;                    // api数据对象
    public boolean hasActivate = false;
    public boolean hasSetupDispatch = false;
    protected View dispatchInfoBar;
    protected CtripFlightSimpleSwitch dispatchSwitcher;
    protected TextView dispatchTipInfoTV;
    protected FlightOrderViewModel orderViewModel;
    protected FlightInlandXProxyInterface mXProxy;
    private RelativeLayout relativeContainer;
    private boolean hasCouponChanged = false;
    private boolean hasLoadedDispatch = false;
    private FrameLayout contactFragmentLayout;
    private FrameLayout memberRegContainer;//会员注册信息窗
    private FlightAirlineMemberRegCfgType airlineMemberRegCfg;
    private FrameLayout dispatchContainer;
    private FrameLayout dispatchContainer2;
    private FrameLayout hotelContainer;
    private FrameLayout tipContainer;
    private Button submitButton;
    private CountryCodeViewProxy countryCodeViewProxy;
    private FlightProxyScrollView proxyScrollView;
    private View contentView;
    private String lastOrderMobileCache;
    private String deliveryToken;
    // Created with the fragment, so it exists before onCreateView hands it to the country code
    // proxy.
    private FlightPhoneViewModel phoneViewModel = new FlightPhoneViewModel();
    private boolean isSubmitting = false;
    private long deliveryFee = 0L;
    private long extraAmount = 0L;
    private long orderAmount = 0L;
    private boolean isOrderCreated = false;
    private boolean isDispatchDefaultOpen = false;
    private boolean isAutoPopupDispatch = false;
    private DispatchModel dispatchModel;
    // Reported as the total pay attempts in onDestroy.
    private int goPassengerCount = 0;
    // Reported as the failed pay attempts in onDestroy.
    private int payCancelCount = 0;
    private boolean awakeTipPending = false;
    private FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose adCloseAction = FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose.DO_NOTHING;

    // 是否跳转确认页
    public boolean isGoConfirmPage() {
        // The confirm page is used only when the bean asks for it and either the car coupon flag
        // is set or a car coupon was bought. Otherwise the flow goes straight to order submission.
        boolean goConfirmPage = detailBean.isGoToConfirmPage;
        if (goConfirmPage) {
            if (detailBean.isBIForInlandUseCarCoupon) {
                goConfirmPage = true;
            } else if (!detailBean.isBIForInlandUseCarCoupon && isHasBuyInlandUseCarCoupon()) {
                goConfirmPage = true;
            } else {
                goConfirmPage = false;
            }
        }
        return goConfirmPage;
    }

    // 检测跳转下一页
    protected void preGoPaymentOrConfirmPage() {
        // While the booking ad is showing, the next page is not opened here. The ad page is told
        // it is visible, and JUMP_PAYMENT_PAGE is recorded as the action for when the ad closes.
        if (FlightBookingProcessADController.getInstance().isADShow()) {
            ((FlightOrderBookingProcessADPage) FlightBookingProcessADController.getInstance().getADPage()).onVisibilityChanged(true);
            // Until this point adCloseAction stays DO_NOTHING, so closing the ad would not move
            // the flow on.
            adCloseAction = FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose.JUMP_PAYMENT_PAGE;
        } else {
            goToNextPage();
        }
    }

    private void goToNextPage() {
        if (mXProxy != null) {
            mXProxy.getLogManager().logXProductLeavePageState("next");
        }
        // Passengers are selected and logged before branching, so both the confirm path and the
        // submit path see the same selection.
        this.selectPassengersAndLog();
        if (isGoConfirmPage()) {
            sendXProductSetting();
        } else {
            prepareSubmitOrder();
        }
    }

    public void goNextStep() {
        this.goSubmitOrder();
    }

    public void go2ResultFragment(Bundle orderInfoBundle) {
        CtripActionLogUtil.logCode("c_go2Result_inlandOrder");

        // The native method is registered before the page is opened, so it already exists when the
        // completion page calls it. The callback is skipped when it is null or no JSON could be
        // built.
        this.registerNativeMethod4RN("flightCompleteDidShow", new RNFlightNativeMethod() {
            @Override
            public void execute(JSONObject params, Callback callback) {
                CtripActionLogUtil.logCode("c_didShow2Result_inlandOrder");
                if (callback != null) {
                    JSONObject json = FlightUtil.getJsonForInlandRNCompletePage(getActionTrace(), detailBean);
                    if (json != null) {
                        callback.invoke(CRNPluginManager.buildSuccessMap(""), ReactNativeJson.convertJsonToMap(json));
                    }
                }
            }
        });

        JSONObject orderObj = new JSONObject();
        // flightOrderResultInfoModel must be set by the time this runs.
        FlightCommUtil.putToJSON(orderObj, "orderParamString", detailBean.flightOrderResultInfoModel.orderParamString);
        String url = FlightUrls.getInlandCompletePageRNUrl(orderObj);
        CtripH5Manager.openUrl(getContext(), url, "");
    }

    protected void setActivate() {
        hasActivate = true;
    }

    public boolean getActivate() {
        // && binds tighter than ||. The result is true when the dispatch fragment exists and is
        // active, or when hasActivate was set.
        return getDispatchFragment() != null && getDispatchFragment().getActive() || hasActivate;
    }

    /**
     * 设置父级fragment
     *
     * @param parentFrgt
     * @param requestCode
     */
    public void setParentFrgt(Fragment parentFrgt, int requestCode) {
        this.mParentFrgt = parentFrgt;
        this.mParentFrgtRequestCode = requestCode;
    }

    private Fragment getParentFrgt() {
        return mParentFrgt;
    }

    private int getParentFrgtRequestCode() {
        return mParentFrgtRequestCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so the trace code exists before any view is built.
        actionTraceCode = "O_FLT_Booking_Basic";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // No view is built without an activity or without mViewData, and both cases return null.
        if (getActivity() == null) {
            return null;

        } else if (mViewData != null) {
            detailBean = (FlightDetailBaseCacheBean) mViewData;
            // Only a round trip gets the round-trip page code. Every other trip type uses the
            // one-way code.
            if (detailBean.tripType == TripTypeEnum.RT) {
                this.PageCode = "flight_inland_orderround";
            } else {
                this.PageCode = "flight_inland_order";
            }
            this.PageDescription = FlightJsonLogUtil.getPageDescription(detailBean.tripType);
            // 注意：保存的是引用id，VM变化时，orderViewModel也会变
            this.orderViewModel = detailBean.flightOrderViewModel;
            // Coupons are treated as changed whenever a user is logged in.
            this.hasCouponChanged = !CtripLoginManager.isLoginOut();
            // For a non-member login, dispatch counts as already loaded.
            this.hasLoadedDispatch = CtripLoginManager.isNonMemberLogin();

            // 获取主订单页的显示视图
            contentView = inflater.inflate(R.layout.flt_inland_order_fragment_layout, null);
            relativeContainer = (RelativeLayout) contentView.findViewById(R.id.flight_order_relative);

            // 国家代码选择逻辑
            countryCodeViewProxy = CountryCodeViewProxy.instance(getActivity(), contentView, R.id.flt_country_code, R.id.flt_contact_phone_input);
            countryCodeViewProxy.setActionCode("c_country_code_inland_contact");
            countryCodeViewProxy.setPhoneViewModel(phoneViewModel);
            countryCodeViewProxy.setCountryCodeListener(new CountryCodeViewProxy.OnSwitchCountryCodeListener() {
                @Override
                public void onSwitchCode(String newCode, String newCountryName) {
                    // The country-code callback can fire after the fragment has left its activity,
                    // so it bails out then.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    phoneViewModel.setDistrictNumber(newCode);
                    // The China code gets its own phone hint, and every other code shares the
                    // second hint.
                    String hintText = CountryCodeViewProxy.isCountryCodeChina(newCode) ?
                            activity.getString(R.string.flight_contact_phone_hint_text_1) :
                            activity.getString(R.string.flight_contact_phone_hint_text);
                    editableInfoBar.setEditorHint(hintText);
                }
            });

            // 初始化联系信息填写组件
            contactFragmentLayout = (FrameLayout) (contentView.findViewById(R.id.flight_order_contact_fragment));
            memberRegContainer = (FrameLayout) (contentView.findViewById(R.id.flight_member_reg_fragment));

            editableInfoBar = (CtripEditableInfoBar) relativeContainer.findViewById(R.id.flight_contact_info_phone);
            editableInfoBar.showTitleTextView(false); // 电话前面的text是隐藏的
            // 设置11位电话号码的输入限制
            phoneViewModel.setApproLength(11);
            // The formatter reads phoneViewModel, so the length limit is set before it is
            // attached.
            FlightUtil.setFormatControllerForPhoneNumber(editableInfoBar.getmEditText(), phoneViewModel);
            editableInfoBar.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean result = false;
                    // DONE and NEXT both just hide the keyboard and consume the event. Other
                    // actions return false and keep their default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                        CtripInputMethodManager.hideSoftInput(FlightOrderFragment.this);
                        result = true;
                    }
                    return result;
                }
            });
            editableInfoBar.getEditText().setmActionCode("FL13362");
            editableInfoBar.getmEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Losing focus also hides the input window, not only the keyboard actions.
                    if (!hasFocus) {
                        hideInputWindow();
                    }
                }
            });

            // 提交按钮
            submitButton = (Button) relativeContainer.findViewById(R.id.flight_order_submit_btn);

            // 初始化国内x产品容器
            dispatchContainer2 = (FrameLayout) contentView.findViewById(R.id.flight_inland_dispatch_fragment2);
            tipContainer = (FrameLayout) contentView.findViewById(R.id.flt_fragment_tip);

            // Bus.callData may yield null. The x-product views are then never wired, a trace is
            // logged, and every later mXProxy use is guarded by a null check.
            mXProxy = (FlightInlandXProxyInterface) Bus.callData(getActivity(), "flightXProduct/getInlandOrderPageXProxy", new Object[]{});

            if (mXProxy != null) {
                mXProxy.setViewArguments(this, dispatchContainer2, proxyScrollView, tipContainer);
                mXProxy.setInterfaces(this, this, packageItemClickListener);
            } else {
                FlightActionLogUtil.logTrace("o_flt_busCallNull_xProduct", PageCode, "FlightInlandXProxyInterface is null");
            }
            dispatchInfoBar = contentView.findViewById(R.id.flight_inland_dispatch_infobar);

            dispatchSwitcher = (CtripFlightSimpleSwitch) dispatchInfoBar.findViewById(R.id.flight_dispatch_switch_container);
            dispatchSwitcher.setOnCheckedChangeListener(dispatchCheckedListener);

            dispatchTipInfoTV = (TextView) dispatchInfoBar.findViewById(R.id.flight_dispatch_tip_sub_title);
            dispatchContainer = (FrameLayout) (contentView.findViewById(R.id.flight_order_bottom_fragment_layout));

            hotelContainer = (FrameLayout) contentView.findViewById(R.id.flight_order_hotel_fragment_layout);

            submitButton.setOnClickListener(this);

            // Cleared on every view creation. onDestroyView saves it through saveDispatchModel.
            dispatchModel = null;

            initHotelFragment();
            initTipFragment();
            initPassengerFragment();
            initBtmFragment();

            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "jumpFinishTime");

            generateGuid();
            // 显示末尾提示信息
            showEmergencyNotice(orderViewModel.emergencyNoticeModelList);

            return contentView;
        }
        return null;
    }


    public void initDispatchTipInfoView() {

        // Does nothing until both dispatch views exist. The tip shows only when there is tip text
        // and the switch is off.
        if (dispatchTipInfoTV == null || dispatchSwitcher == null) return;

        if (!StringUtil.emptyOrNull(orderViewModel.dispatchTipInfo) && !dispatchSwitcher.isChecked()) {
            dispatchTipInfoTV.setText(orderViewModel.dispatchTipInfo);
            dispatchTipInfoTV.setVisibility(View.VISIBLE);
        } else {
            dispatchTipInfoTV.setVisibility(View.GONE);
        }
    }

    public void setDispatchSubTitle() {

        // The same guard as initDispatchTipInfoView, so this is safe to call before onCreateView.
        if (dispatchTipInfoTV == null || dispatchSwitcher == null) return;

        if (dispatchSwitcher == null || !dispatchSwitcher.isChecked()) {
            if (!StringUtil.emptyOrNull(orderViewModel.dispatchTipInfo)) {
                dispatchTipInfoTV.setVisibility(View.VISIBLE);
                dispatchTipInfoTV.setText(orderViewModel.dispatchTipInfo);
            } else {
                dispatchTipInfoTV.setVisibility(View.GONE);
            }
        } else {
            // With the switch on, version B shows the detail text. Because getDispatchDetailText
            // always returns at least its prefix, the tip is then visible. Every other version
            // hides the tip.
            boolean isABTVersionB = FlightABTestUtilLocal.isABTVersionForOrderDispatchDetailB(false);
            if (isABTVersionB) {
                String text = getDispatchDetailText();
                if (!StringUtil.emptyOrNull(text)) {
                    dispatchTipInfoTV.setVisibility(View.VISIBLE);
                    dispatchTipInfoTV.setText(text);
                } else {
                    dispatchTipInfoTV.setVisibility(View.GONE);
                }

            } else {
                dispatchTipInfoTV.setVisibility(View.GONE);
            }

        }
    }

    // Builds "含：" plus invoice names, then package names, then the service charge name, each
    // joined by "+". Example: invoices A, B, package P and service charge S give "含：A+B+P发票+S发票".
    // The prefix is always present, so the result is never empty.
    private String getDispatchDetailText() {
        String tip = "含：";
        ArrayList<String> invoiceNameDisplayList = new ArrayList();
        // Invoice names are de-duplicated in first-seen order. Both invoiceTypeInfoList and its
        // parent models must be non-null here.
        for (FlightInvoiceTypeViewModel invoiceTypeViewModel : orderViewModel.dispatchImportContentModel.invoiceInfoViewModel.invoiceTypeInfoList) {

            if (!invoiceNameDisplayList.contains(invoiceTypeViewModel.invoiceName)) {

                invoiceNameDisplayList.add(invoiceTypeViewModel.invoiceName);
            }
        }

        ArrayList<String> packageNameDisplayList = new ArrayList<>();

        ArrayList<FlightDispatchDetailXProductModel> dispatchDetailXProductModelListFromVM =
                FlightUtil.getInlandSelectedPackageForDispatchDetailDisplay
                        (detailBean.flightDetailViewModel4Order.selectedGoPolicyModel, detailBean.flightDetailViewModel4Order.selectedReturnPolicyModel);

        if (dispatchDetailXProductModelListFromVM != null && !dispatchDetailXProductModelListFromVM.isEmpty()) {
            // Packages from the selected go and return policies come first, then those from
            // mXProxy. Entries with an empty name or a zero price are skipped. Names are
            // de-duplicated across both lists, keeping the first seen. getPrice() must not be
            // null.
            for (FlightDispatchDetailXProductModel flightDispatchDetailXProductModel : dispatchDetailXProductModelListFromVM) {
                String packageName = flightDispatchDetailXProductModel.getPackageNameForDispaly();
                long price = flightDispatchDetailXProductModel.getPrice().priceValue;

                if (!StringUtil.isEmpty(packageName)
                        && 0 != price
                        && !packageNameDisplayList.contains(packageName)) {//去重

                    packageNameDisplayList.add(packageName);
                }
            }
        }

        if (mXProxy != null) {
            ArrayList<FlightDispatchDetailXProductModel> dispatchDetailXProductModelList =
                    mXProxy.getSelectedPackageList4DispatchDetail();

            if (dispatchDetailXProductModelList != null && !dispatchDetailXProductModelList.isEmpty()) {
                for (FlightDispatchDetailXProductModel flightDispatchDetailXProductModel : dispatchDetailXProductModelList) {
                    String packageName = flightDispatchDetailXProductModel.getPackageNameForDispaly();
                    long price = flightDispatchDetailXProductModel.getPrice().priceValue;

                    if (!StringUtil.isEmpty(packageName)
                            && 0 != price
                            && !packageNameDisplayList.contains(packageName)) {//去重

                        packageNameDisplayList.add(packageName);
                    }
                }
            }
        }

        //发票
        StringBuilder invoiceStringBuilder = new StringBuilder();
        for (String invoiceName : invoiceNameDisplayList) {
            if (StringUtil.isNotEmpty(invoiceName)) {
                if (invoiceStringBuilder.length() > 0) {
                    invoiceStringBuilder.append("+");
                }
                invoiceStringBuilder.append(invoiceName);
            }
        }
        //卡券
        StringBuilder packageStringBuilder = new StringBuilder();
        // A "+" goes before a package whenever any invoice or package text precedes it. A package
        // name lacking "发票" gets it appended.
        for (String packageName : packageNameDisplayList) {
            if (StringUtil.isNotEmpty(packageName)) {
                if (packageStringBuilder.length() > 0 || invoiceStringBuilder.length() > 0) {
                    packageStringBuilder.append("+");
                }
                if (!packageName.contains("发票")) {
                    packageName += "发票";
                }
                packageStringBuilder.append(packageName);
            }
        }

        StringBuilder validateStringBuilder = new StringBuilder();
        if (!StringUtil.emptyOrNull(detailBean.flightOrderViewModel.serviceChargeName)) {
            if (validateStringBuilder.length() > 0 || invoiceStringBuilder.length() > 0 || packageStringBuilder.length() > 0) {
                validateStringBuilder.append("+");
            }
            validateStringBuilder.append(detailBean.flightOrderViewModel.serviceChargeName)
                    .append("发票");
        }

        return tip + invoiceStringBuilder.toString() + packageStringBuilder.toString() + validateStringBuilder.toString();
    }

    @Override
    public void onDestroyView() {
        // The dispatch model is saved before the flags are cleared. Pending mobile-cache and
        // delivery requests are cancelled, so their results are not delivered to a destroyed view.
        saveDispatchModel();
        hasSetupDispatch = false;
        isAutoPopupDispatch = false;

        if (lastOrderMobileCache != null) {
            ThreadStateManager.setThreadState(lastOrderMobileCache, ThreadStateEnum.cancel);
        }
        if (deliveryToken != null) {
            ThreadStateManager.setThreadState(deliveryToken, ThreadStateEnum.cancel);
        }
        // Order senders are cancelled before super.onDestroyView() tears the view down.
        cancelAllOrderSender();
        super.onDestroyView();
        LogUtil.v("FlightOrderFragment", "this is onDestroyView");
    }

    @Override
    public void onDestroy() {
        // Both timing records are flushed before super.onDestroy().
        FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY);
        FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY);

        // The pay count trace is sent only if at least one pay attempt was counted. It reports
        // total attempts alongside cancellations.
        if (goPassengerCount > 0) {
            HashMap<String, Object> logMap = new HashMap<String, Object>();
            logMap.put("payTotalCount", goPassengerCount);
            logMap.put("payFailedCount", payCancelCount);
            CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_PAY_COUNT_KEY.getKey(),
                    logMap);
        }

        super.onDestroy();
    }

    /***
     * 根据operationcode，处理相应状态，如果已处理返回true，否则返回false
     * @param operationCode
     * @param content
     * @param activity
     */
    private boolean handleOperationCode(int operationCode, String content, FragmentActivity activity) {
        // Returns true only for the five listed codes, and the caller must handle any other code
        // itself. Each dialog gets its own tag, so singleDialogCallback can tell which case was
        // confirmed.
        boolean isHandlerOperationCode = false;

        if (operationCode == FlightOperationCodeEnum.returnFirstTripAndRefresh.getValue()) {
            FlightDialogManager.showErrorInfo(null, activity, "提示信息", content, "知道了",
                    false, false, "click_tag_for_return_fristtrip_refresh", singleDialogCallback);
            isHandlerOperationCode = true;

        } else if (operationCode == FlightOperationCodeEnum.returnOrderDetailAndRefresh.getValue()) {
            FlightDialogManager.showErrorInfo(null, activity, "提示信息", content, "知道了",
                    false, false, "CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY", singleDialogCallback);
            isHandlerOperationCode = true;

        } else if (operationCode == FlightOperationCodeEnum.popToastAndRetry.getValue()) {
            // popToastAndRetry only shows a toast, with no dialog and no callback.
            CommonUtil.showToast(content);
            isHandlerOperationCode = true;

        } else if (operationCode == FlightOperationCodeEnum.goOrderDetail.getValue()) {
            FlightDialogManager.showErrorInfo(null, activity, CtripBaseApplication.getInstance().getString(R.string.kindly_warning), content, "查看订单",
                    false, false, "click_tag_goorderdetail", singleDialogCallback);
            isHandlerOperationCode = true;

        } else if (operationCode == FlightOperationCodeEnum.returnOrderFillInAndRefresh.getValue()) {
            FlightDialogManager.showErrorInfo(null, activity, CtripBaseApplication.getInstance().getString(R.string.kindly_warning), content, "知道了",
                    false, false, "click_tag_returnorderfillinandrefresh", singleDialogCallback);
            isHandlerOperationCode = true;
        }
        return isHandlerOperationCode;
    }

    /**
     * 跳转到订单页面
     *
     * @param definedFont
     */
    private void showOrderDialog(boolean definedFont) {
        // Opens the order detail for the main order of the last result, so
        // flightOrderResultInfoModel must be set.
        FlightOrderDetailLauncher.startFlightOrderDetail(detailBean.flightOrderResultInfoModel
                .mainOrderID, definedFont, this, getActivity());

    }

    /**
     * 跳转到指定订单号的订单页面
     *
     * @param orderNumber
     */
    private void showTimedDialog(long orderNumber) {
        // Opens the order detail for the given number, independent of the result model.
        FlightOrderDetailLauncher.startFlightOrderDetail(orderNumber, this, getActivity());
    }

}
