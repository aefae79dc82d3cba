package ctrip.android.flight.view.global.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightCreatOrderInvoiceTypeEnum;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.util.IntlFlightUtil;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.view.data.FlightOrderDataAdapter;
import ctrip.android.flight.view.common.dispatch.FlightDispatchCallback;
import ctrip.android.flight.view.common.dispatch.FlightDispatchListener;
import ctrip.android.flight.view.common.util.FlightOrderHelper;
import ctrip.android.flight.view.common.view.FlightOrderItemView;
import ctrip.android.flight.view.common.view.FlightPackageDynamicGroupForGlobal;
import ctrip.android.flight.view.common.view.FlightPolicyCallback;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.global.GlobalFlightTransitionActivity;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSpaceAndCancelCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.base.core.util.CallUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.EllipsizingTextView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 总订单页
 */
public class GlobalOrderFragmentV2 extends GlobalorderBaseFragment implements View.OnClickListener, FlightDispatchListener, FlightDispatchCallback, FlightPolicyCallback, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack  {

    private final String DISPATCH_FRAGMENT = "DISPATCH_FRAGMENT";
    private final static String TAG_FLIGHT_SESSION = "tag_flight_session";
    private final static String DIALOG_ADULT_AND_CHILD = "TAG_ADULT_AND_CHILD_DIALOG";
    private final static String ERROR_TAG_GET_PRICE = "ERROR_TAG_GET_PRICE";
    private final static String ERROR_TAG_CAN_NOT_ORDER = "ERROR_TAG_CAN_NOT_ORDER";
    private final static String CLICK_TAG_GOLIST = "CLICK_TAG_GOLIST";
    private final static String CLICK_TAG_GOORDERDETAIL = "CLICK_TAG_GOORDERDETAIL";
    private final static String DIALOG_TAG_CREATE_ERROR2 = "DIALOG_TAG_CREATE_ERROR2";
    private final static String DIALOG_TAG_TIMER_ERROR1 = "DIALOG_TAG_TIMER_ERROR1";
    private final static String DIALOG_ADD_DISPATCH = "DIALOG_ADD_DISPATCH";
    private final static String DIALOG_PASSENGER_ERROR = "DIALOG_PASSENGER_ERROR";
    private final static String DIALOG_TAG_BACK = "DIALOG_TAG_BACK";
    private final static String DIALOG_TAG_THREE_ERROR = "DIALOG_TAG_THREE_ERROR";
    private final static String DIALOG_TAG_REPEAT_ERROR1 = "DIALOG_TAG_REPEAT_ERROR1";
    private final static String DIALOG_TAG_GO_CALL = "DIALOG_TAG_GO_CALL";
    private final static String DIALOG_TAG_STU_AUTH = "DIALOG_TAG_STU_AUTH";
    private final static String TAG_GLOBALORDERFRAGMENT_ERROR = "TAG_GLOBALORDERFRAGMENT_ERROR";
    private final static String CRAFT_INFO = "DIALOG_CRAFT";
    private final static String PRICE_INFO = "Tag_custom_dialog_1";
    private final static String REFUND_INFO = "REFUNDVIEW";
    private final static String POLICY_INFO = "DIALOG_QTE";
    private final static String ERROR_DIALOG_NETWORK = "error dialog no network";
    private final static String ERROR_DIALOG = "error dialog";
    private final static String RELATE_ALERT_DIALOG = "relate_alert_dialog";
    private final static String TAG_SEGMENT_DETAIL = "TAG_SEGMENT_DETAIL";
    private final static int GOBACK_TO_HOMEINT = 0;
    private final static String FLIGHT_GLOBAL_PASSENGER_TYPE = "FLIGHT_GLOBAL_PASSENGER_TYPE";

    //初始化View的容器
    FrameLayout containerLayout2;//派送
    LinearLayout contactContainer2;//联系方式
    protected FlightPackageDynamicGroupForGlobal mLayoutPackageGrups;
    private ImageView imgPromise;//退改签缩略图

    private TextView firstOrderTipView, refundTextView;
    TextView noticeTextView2;
    private View repeatDialogView, commonDialogView, contactView, headerView, segmentDetailView,
            bottomBarView, bottomBarView2;
    View contactView2, bottomView2, emailBar2;
    CtripEditableInfoBar phoneInfoBar, emailBar, contactEmailBar, contactPhoneBar;
    ScrollView orderScrollView;
    View contentView;


    public boolean isBookingFlow;//是否是机票购买流程
    boolean isNonMemberLogin;
    boolean hasPendingRequest;
    private HashMap<String, String> dialogErrorMap;//对话框错误提示语
    String callPhoneNumber;
    private DataVeryResult dataVeryResult;
    private CtripPassengerModel currentPassenger;
    private int cachedPassengerCount;
    private HashMap<String, Object> extraDataMap;
    LayoutInflater inflater;
    LinearLayout containerLayout;//包括联系人和乘机人
    FlightOrderHelper dataHelper;

    int orderListType;
    private CompoundButton.OnCheckedChangeListener dispatchCheckedListener;
    private TextWatcher phoneWatcher;
    private TextWatcher contactEmailWatcher;
    private TextWatcher contactPhoneWatcher;
    private TextWatcher emailTextWatcher;

    @Override
    public void onDispatchSelected(DispatchModel dispatchModel) {
        // The selection is stored in a static field of FlightOrderDataAdapter. When invoices are
        // supported, the invoice title is saved to the record as well.
        FlightOrderDataAdapter.dispatchModel = dispatchModel;
        if (FlightOrderDataAdapter.dispatchModel.invoiceInfoViewModel.isSupportInvoice) {
            FlightOrderDataAdapter.saveInternationalLastInvoiceTitleToRecord();
        }
    }

    @Override
    public void hasPriceAdjustments() {
    }

    @Override
    public void onSingleBtnClick(String tag) {
        if (!StringUtil.emptyOrNull(tag)) {
            if (tag.equals(TAG_FLIGHT_SESSION)) {
                IntlFlightUtil.goListAndRefresh(getActivity(), orderListType);
            } else if (ERROR_TAG_GET_PRICE.equals(tag)) {
                if (getActivity() != null) {
                    returnToSeatSelection();
                }
            } else if (ERROR_TAG_CAN_NOT_ORDER.equals(tag)) {
                if (getActivity() != null) {
                    returnToSeatSelection();
                }
            } else if (ERROR_DIALOG.equals(tag)) {
                if (getActivity() != null) {
                    if (isBookingFlow) {
                        returnToSeatSelection();
                    } else {
                        ((GlobalFlightTransitionActivity) getActivity()).finishCurrentActivity();
                    }
                }
            } else if ("SEAT_SOLD_OUT".equals(tag) || DIALOG_TAG_TIMER_ERROR1.equals(tag) || DIALOG_TAG_THREE_ERROR.equals(tag) || CLICK_TAG_GOLIST.equals(tag)) {
                IntlFlightUtil.goListAndRefresh(getActivity(), orderListType);
            } else if (tag.equalsIgnoreCase(CLICK_TAG_GOORDERDETAIL)) {
                //去订单详情页
                long orderID = FlightOrderDataAdapter.flightOrderResultInfoModel.orderInfoViewModelList.get(0).orderID;
                if (orderID > 0) {
                    loadOrderDetail(orderID);
                }
            } else if (DispatchEditDialogButtons.DIALOG_TAG.equalsIgnoreCase(tag)) {
                refreshDispatchFragment2();
            } else if ("TAG_NOT_BUY_PKG_INSURANCE".equals(tag)) {
                //不购买礼包中的保险
                hasPendingRequest = true;
                startPayment();
            }
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        if (!StringUtil.emptyOrNull(tag)) {
            if (DIALOG_TAG_BACK.equals(tag)) {
                goHome(GOBACK_TO_HOMEINT);
            } else if (DIALOG_TAG_CREATE_ERROR2.equals(tag)) {
                CallUtil.makeCall((CtripBaseActivityV2) getActivity(), callPhoneNumber, null, PageCode);
            } else if (DIALOG_PASSENGER_ERROR.equals(tag)) {
                if (currentPassenger != null && dataVeryResult != null) {
                    // The message is keyed by the passenger's inforID as a string, so a second
                    // error for the same passenger replaces the first. Nothing is recorded unless
                    // both the passenger and the verify result are set.
                    dialogErrorMap.put("" + currentPassenger.inforID, getResources().getString(dataVeryResult.getErrorInfo()));
                    handleDispatch();
                }
            } else if (DIALOG_ADD_DISPATCH.equals(tag)) {
                showDispatchFragment(phoneInfoBar.getEditorText().trim());
            } else if (ERROR_DIALOG_NETWORK.equals(tag)) {
                // In the no-network dialog both buttons behave the same: back to seat selection in
                // the booking flow, otherwise the host activity is finished.
                if (isBookingFlow) {
                    returnToSeatSelection();
                } else {
                    ((GlobalFlightTransitionActivity) getActivity()).finishCurrentActivity();
                }
            } else if (TAG_GLOBALORDERFRAGMENT_ERROR.equals(tag)) {
                // 不做处理
            } else if (DIALOG_TAG_GO_CALL.equals(tag)) {
                CallUtil.makeCall((CtripBaseActivityV2) getActivity(), callPhoneNumber, null, PageCode);
            } else if (DIALOG_ADULT_AND_CHILD.equals(tag)) {
                goToInquirePage();
            } else if (RELATE_ALERT_DIALOG.equalsIgnoreCase(tag)) {
                //insurance dialog
                mLayoutPackageGrups.confirmRelateAlert();
            } else if (DIALOG_TAG_STU_AUTH.equals(tag)) {
                // The student-auth dialog is closed only while a fragment manager is available.
                // The continue choice is logged first.
                if (getFragmentManager() != null) {
                    CtripActionLogUtil.logCode("c_student_continue");
                    CtripFragmentExchangeController.removeFragment(getFragmentManager(), DIALOG_TAG_STU_AUTH);
                }
            }
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        if (!StringUtil.emptyOrNull(tag)) {
            if (DIALOG_TAG_CREATE_ERROR2.equals(tag)) {
                IntlFlightUtil.goListAndRefresh(getActivity(), orderListType);
            } else if (ERROR_DIALOG_NETWORK.equals(tag)) {
                if (isBookingFlow) {
                    returnToSeatSelection();
                } else {
                    ((GlobalFlightTransitionActivity) getActivity()).finishCurrentActivity();
                }
            } else if (DIALOG_TAG_REPEAT_ERROR1.equals(tag)) {
                // Declining the repeat-order dialog restarts the order flow.
                restartOrderFlow();
            } else if (RELATE_ALERT_DIALOG.equalsIgnoreCase(tag)) {
                mLayoutPackageGrups.cancelRelateAlert();
            } else if (DIALOG_TAG_STU_AUTH.equals(tag)) {
                // Declining student authentication logs the choice and goes back to seat
                // selection.
                CtripActionLogUtil.logCode("c_student_back");
                returnToSeatSelection();
            }
        }
    }

    @Override
    public void onSpaceClick(String tag) {
        if (!StringUtil.emptyOrNull(tag)) {
            if (TAG_SEGMENT_DETAIL.equals(tag)) {
                CtripActionLogUtil.logCode("c_detail_close");
            }
        }
    }

    @Override
    public void onCanceled(String tag) {
        if (!StringUtil.emptyOrNull(tag)) {
        }
    }

    @Override
    public View getCustomerView(String tag) {

        // Dialog tags map to prebuilt views. PRICE_INFO and "TAG_CUSTOMER_1" share
        // dialogContainer. An unknown tag returns null.
        if (CRAFT_INFO.equals(tag)) {
            return craftInfoView;
        }
        if (PRICE_INFO.equals(tag)) {
            return dialogContainer;
        }
        if (REFUND_INFO.equals(tag)) {
            return refundInfoView;
        }
        if (POLICY_INFO.equals(tag)) {
            return dialogView;
        }
        if (TAG_SEGMENT_DETAIL.equals(tag)) {
            // The same segmentDetailView is reused each time this dialog is built. It must be
            // detached from the ScrollView it was added to last time, or addView below throws
            // IllegalStateException because the child already has a parent.
            if (segmentDetailView.getParent() != null) {
                ((ViewGroup) segmentDetailView.getParent()).removeAllViews();
            }
            ScrollView scrollView;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Ten dip of side margin on each side keeps the detail off the screen edges. The
            // container below centres it vertically.
            lp.setMargins(DeviceInfoUtil.getPixelFromDip(10f), 0, DeviceInfoUtil.getPixelFromDip(10f), 0);
            // The empty listener makes the detail view clickable, so taps on its content are
            // consumed there and do not fall through to the space around the dialog, which reports
            // through onSpaceClick.
            segmentDetailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            segmentDetailView.setLayoutParams(lp);
            FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            containerLp.gravity = Gravity.CENTER_VERTICAL;
            // The scroll view is created with the application instance as its context.
            scrollView = new ScrollView(CtripBaseApplication.getInstance());
            scrollView.setLayoutParams(containerLp);
            scrollView.addView(segmentDetailView);
            return scrollView;
        }
        if ("TAG_CUSTOMER_1".equals(tag)) {
            return dialogContainer;
        }
        if ("TAG_STU_AUTH_INFO".equals(tag)) {
            return refundTextView;
        }
        if ("tag_wifi_info".equals(tag)) {
            // bottomBarView2 is re-inflated by createWifiInfoView on each WIFI detail request, so
            // this returns the most recently built view.
            return bottomBarView2;
        }

        if ("tag_custom_common_dialog".equals(tag)) {
            return commonDialogView;
        }
        if ("tag_repeat_dialog".equals(tag)) {
            return repeatDialogView;
        }
        return null;
    }


    @Override
    public void onAddressChanged(int addrID, CustomerAddressItemModel selAddress) {
        // addrID is compared against both the post and the EMS selection, so one edited address
        // can update both. Both selections must be non-null here, or this throws
        // NullPointerException.
        if (FlightOrderDataAdapter.dispatchModel.selectPostAddressModel.inforID == addrID) {
            FlightOrderDataAdapter.dispatchModel.selectPostAddressModel = selAddress.clone();
        }
        if (FlightOrderDataAdapter.dispatchModel.selectEMSAddressModel.inforID == addrID) {
            FlightOrderDataAdapter.dispatchModel.selectEMSAddressModel = selAddress.clone();
        }
        //EMS快递地址变更，刷新派送和价格
        if (FlightOrderDataAdapter.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress && FlightOrderDataAdapter.dispatchModel.selectEMSAddressModel != null) {
            refreshDispatchFragment();
            refreshPriceSummary();
        }
    }

    public void initOrderView() {
        // Rebuild order: drop the dispatch fragment and old views first, then clear the
        // order-state flags, then reload data before any view reads it.
        removeDispatchFragment();
        containerLayout.removeAllViews();
        contactView2 = inflater.inflate(R.layout.flight_global_order_layout2, null);
        firstOrderTipView = (TextView) contactView2.findViewById(R.id.first_order_tip);

        bottomView2 = contactView2.findViewById(R.id.flight_order_space_info_layout);
        isIllegalOrder = false;
        isOrderStartRequest = false;
        isOrderCreating = false;
        initOrderData();

        passengerLayout = (LinearLayout) contactView2.findViewById(R.id.llPersons);
        noticeTextView = (EllipsizingTextView) contactView2.findViewById(R.id.notice_txt);
        placeholderView = contactView2.findViewById(R.id.more_notice);
        isNonMemberLogin = ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin;
        submitButton = (Button) contactView2.findViewById(R.id.btn_add_person);
        detailContainer = (RelativeLayout) contactView2.findViewById(R.id.rl_add_person);
        titleText = (TextView) contactView2.findViewById(R.id.text_add_stu);
        subtitleText = (TextView) contactView2.findViewById(R.id.cib_add_person_tips);
        insuranceContainer = (RelativeLayout) contactView2.findViewById(R.id.contact_layout);
        bottomView = contactView2.findViewById(R.id.flight_order_dispatch_select);
        baggageSwitch = (CtripFlightSimpleSwitch) contactView2.findViewById(R.id.flight_order_switch_dispatch);
        // The switch gets the dispatch listener kept on this fragment.
        baggageSwitch.setOnCheckedChangeListener(dispatchCheckedListener);
        containerLayout2 = (FrameLayout) contactView2.findViewById(R.id.dispatch_frgmt_id);

        mLayoutPackageGrups = (FlightPackageDynamicGroupForGlobal) contactView2.findViewById(R.id.global_package_dynamic_group);

        footerView = contactView2.findViewById(R.id.flight_add_value_layout);
        baggageSwitchView = (FlightOrderItemView) contactView2.findViewById(R.id.flight_add_value_item);
        frameContainer = (FrameLayout) contactView2.findViewById(R.id.flight_add_value_fragment_id);

        noticeTextView2 = (TextView) contactView2.findViewById(R.id.global_telnumber_type);
        // This fragment handles clicks on the phone-number type text, the promise image and the
        // coupon row.
        noticeTextView2.setOnClickListener(this);
        contactContainer2 = (LinearLayout) contactView2.findViewById(R.id.telnumber_global_district);
        emailBar = (CtripEditableInfoBar) contactView2.findViewById(R.id.global_contact_email);
        emailBar.showTitleTextView(false);

        emailBar.setEditorWatchListener(emailTextWatcher);
        emailBar2 = contactView2.findViewById(R.id.global_email_layout);
        phoneInfoBar = (CtripEditableInfoBar) contactView2.findViewById(R.id.global_contact_phone);
        phoneInfoBar.showTitleTextView(false);
        phoneInfoBar.setEditorWatchListener(phoneWatcher);
        phoneInfoBar.setCleanImg(R.drawable.flight_btn_del, -2, -2);
        phoneInfoBar.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                // Only IME Next is handled; it moves to the email bar. Returning false for any
                // other action leaves the default editor handling in place.
                if (actionId != EditorInfo.IME_ACTION_NEXT) {// 按下Next跳转到下一项
                    return false;
                }
                emailBar.performClick();
                return true;
            }
        });

        contactEmailBar = (CtripEditableInfoBar) contactView2.findViewById(R.id.global_contact_phone_district);
        contactEmailBar.showTitleTextView(false);
        contactEmailBar.setEditorWatchListener(contactEmailWatcher);
        contactEmailBar.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_NEXT) {// 按下Next跳转到下一项
                    return false;
                }
                // contactPhoneBar is assigned after this listener is set. The field is read only
                // when the action fires, by which time initOrderView has assigned it.
                contactPhoneBar.performClick();
                return true;
            }
        });

        contactPhoneBar = (CtripEditableInfoBar) contactView2.findViewById(R.id.global_contact_phone_overseas);
        contactPhoneBar.showTitleTextView(false);
        contactPhoneBar.setEditorWatchListener(contactPhoneWatcher);
        contactPhoneBar.setCleanImg(R.drawable.flight_btn_del, -2, -2);
        contactPhoneBar.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_NEXT) {// 按下Next跳转到下一项
                    return false;
                }
                emailBar.performClick();
                return true;
            }
        });

        activityText = (TextView) contactView2.findViewById(R.id.tvGiftAmount);

        // cachedPassengerCount holds a pixel width, 90dp converted in initOrderData; at density
        // 2.0 that is 180px. It stays 0 if resources were null. initOrderData must therefore run
        // before this line.
        phoneInfoBar.setLabelWidth(cachedPassengerCount);
        couponParentLayout = (RelativeLayout) contactView2.findViewById(R.id.flight_order_rebate_view);
        couponParentLayout.findViewById(R.id.flight_order_text_rebate_hint).setVisibility(View.GONE);
        String subParZero = "暂订行程  先不出票";
        SpannableStringBuilder ssb = new SpannableStringBuilder(subParZero);
        int index = subParZero.lastIndexOf(" ");
        if (index != -1) {
            ssb.setSpan(new TextAppearanceSpan(getActivity(), R.style.intl_flight_text_tip_remark), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (ssb.length() > index) {
                ssb.setSpan(new TextAppearanceSpan(getActivity(), R.style.intl_flight_text_tip_remark_left), index, subParZero.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            ssb.setSpan(new TextAppearanceSpan(getActivity(), R.style.intl_flight_text_tip_da), 0, subParZero.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //退改签tipView
        initTipsView();
        containerLayout.addView(contactView2);

        // Policy info is bound after the view is attached, using a fresh getPolicyInfo result
        // rather than the copy from initOrderData.
        bindPolicyInfo(getPolicyInfo(), false);
        imgPromise = (ImageView) contactView2.findViewById(R.id.global_detail_img_promise);
        imgPromise.setOnClickListener(this);
        couponLayout = contactView2.findViewById(R.id.flight_order_additionalcoupon);
        couponText = (TextView) contactView2.findViewById(R.id.flight_order_additionalcoupon_value);
        couponLayout.setOnClickListener(this);

        // Coupon view and promise image are refreshed only after the layout has been added to
        // containerLayout.
        refreshCouponView();
        loadPromiseImage();
    }

    public void goToInquirePage() {
        // User records are saved before leaving the page.
        saveUserRecords();
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), FlightInquireActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing inquire activity in the task and
            // finishes everything above it, instead of stacking a new instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The extra marks the return as coming from the global passenger-type dialog.
            intent.putExtra(FLIGHT_GLOBAL_PASSENGER_TYPE, true);
            startActivity(intent);
        }
    }

    private void removeDispatchFragment() {
        // bottomView and baggageSwitch are assigned together in initOrderView, so a non-null
        // bottomView means the switch exists too. On the first call both are null and only the
        // fragment removal runs.
        if (bottomView != null) {
            baggageSwitch.setChecked(false);
        }
        CtripFragmentExchangeController.removeFragment(getChildFragmentManager(), DISPATCH_FRAGMENT);
    }

    /**
     * 初始化发票信息
     */
    @Override
    protected void prepareDispatch() {
        // The support flag is read from dispatchImportContentModel, but the invoice state is
        // written into dispatchModel.
        if (FlightOrderDataAdapter.dispatchImportContentModel.invoiceInfoViewModel.isSupportInvoice) {
            // The record map is loaded once and reused on later calls. initOrderData also
            // refreshes it.
            if (extraDataMap == null) {
                extraDataMap = FlightOrderDataAdapter.getAllRecordData();
            }
            Object lastTitle = extraDataMap.get("lastInvoiceTitle");
            // A missing stored title becomes an empty string rather than null.
            String title = (lastTitle != null ? lastTitle.toString() : "");
            FlightOrderDataAdapter.dispatchModel.invoiceInfoViewModel.lastInvoiceTitle = title;
            FlightOrderDataAdapter.dispatchModel.invoiceInfoViewModel.isSupportInvoice = true;
            FlightOrderDataAdapter.dispatchModel.invoiceInfoViewModel.updateTitleListWithPassengers(FlightOrderDataAdapter.passengerList, false);
            try {
                Object lastType = extraDataMap.get("lastInvoiceType");
                if (lastType != null) {
                    // A stored type of "1" selects Package and "2" selects Balance. Any other
                    // number leaves selectedInvoiceType unchanged. A non-numeric value throws
                    // NumberFormatException, which the catch below absorbs, keeping the title
                    // already set.
                    int type = Integer.valueOf(lastType.toString());
                    if (type == 1) {
                        FlightOrderDataAdapter.dispatchModel.invoiceInfoViewModel.selectedInvoiceType = FlightCreatOrderInvoiceTypeEnum.Package;
                    } else if (type == 2) {
                        FlightOrderDataAdapter.dispatchModel.invoiceInfoViewModel.selectedInvoiceType = FlightCreatOrderInvoiceTypeEnum.Balance;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, per-passenger error messages from the previous visit are dropped.
        // On hiding, the keyboard is closed so it does not stay over the next screen.
        if (!isHidden()) {
            dialogErrorMap.clear();
        } else {
            if (phoneInfoBar != null) {
                CtripInputMethodManager.hideSoftInput(phoneInfoBar.getmEditText());
            }
        }
    }


    /**
     * 初始化order页面上的数据
     */
    private void initOrderData() {
        extraDataMap = FlightOrderDataAdapter.getAllRecordData();
        Resources resources = CtripBaseApplication.getInstance().getResources();
        // Converts 90dp to pixels for the contact label width, for example 270px at density 3.0.
        if (resources != null) {
            cachedPassengerCount = DeviceInfoUtil.getPixelFromDip(resources.getDisplayMetrics(), 90f);
        }
        policyInfo = getPolicyInfo();
        updateDepartDate();
    }

    private void initPackageGroup() {
        mLayoutPackageGrups.removeAllViews();
        FlightPackageDynamicGroupForGlobal.PackageItemClickListener itemClickListener = new FlightPackageDynamicGroupForGlobal.PackageItemClickListener() {
            @Override
            public void onShowPackageDetail(int position, FlightPackageViewModel flightPackageViewModel) {
                // Only position 0 (WIFI) builds a detail view. Other positions do nothing here.
                if (position == 0) {//WIFI
                    createWifiInfoView(flightPackageViewModel);
                }
            }

        };
        mLayoutPackageGrups.setItemClick(itemClickListener);
        Bundle arguments = new Bundle();
        // Only when there are exactly two segment groups is a day count passed on. It runs from
        // the first departure of the first group to the last arrival of the second. Both groups
        // must be non-empty, and both date-time strings must have at least eight characters, or
        // get/substring throws.
        if (FlightOrderDataAdapter.segmentList.size() == 2) {
            String firstCityDeparDate = FlightOrderDataAdapter.segmentList.get(0).get(0).departDateTime.substring(0, 8);
            ArrayList<IntlFlightSegmentDetailViewModel> secondCityList = FlightOrderDataAdapter.segmentList.get(1);
            String twoDate = secondCityList.get(secondCityList.size() - 1).arriveDateTime.substring(0, 8);
            int days = DateUtil.calcTwoDate(firstCityDeparDate, twoDate);
            // The value stored is one more than DateUtil.calcTwoDate returns for the two
            // eight-character date prefixes.
            arguments.putInt("days", days + 1);
        }
        mLayoutPackageGrups.setArguments(arguments);
        ArrayList<FlightPackageViewModel> showPacks = new ArrayList<>();
        for (FlightPackageViewModel pkg : FlightOrderDataAdapter.flightPackageList) {
            if (pkg.isShow) {
                showPacks.add(pkg);
            }
        }
        mLayoutPackageGrups.setPackageData(this, showPacks, FlightOrderDataAdapter.passengerList, FlightOrderDataAdapter.departDate);
        // Visibility follows the full package list, including entries whose isShow is false, not
        // just showPacks.
        if (FlightOrderDataAdapter.flightPackageList.size() > 0) {
            mLayoutPackageGrups.setVisibility(View.VISIBLE);
        } else {
            mLayoutPackageGrups.setVisibility(View.GONE);
        }
        // Read after setPackageData so the amount reflects the packages just bound.
        seatFee = mLayoutPackageGrups.getPackageAmount();
    }


    private void createWifiInfoView(FlightPackageViewModel model) {
        // Nothing is built without an attached activity or a package model. bottomBarView2 then
        // keeps its previous value.
        if (getActivity() == null || model == null) {
            return;
        }
        bottomBarView2 = LayoutInflater.from(getActivity()).inflate(R.layout.flight_intl_wifi_layout, null);
        // Fills the dialog container in both directions, unlike the segment detail, which wraps
        // its height.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        bottomBarView2.setLayoutParams(lp);
        View view = bottomBarView2.findViewById(R.id.flight_intl_wifi_title);
        TextView titleText = (TextView) view.findViewById(R.id.toptext);
        titleText.setText("WIFI模块租用说明");
        View top_text_left_ = view.findViewById(R.id.top_text_left_);
        View top_text_right = view.findViewById(R.id.top_text_right);
        // The WIFI title bar shows only the back button and the title. Both side texts are hidden.
        top_text_left_.setVisibility(View.GONE);
        top_text_right.setVisibility(View.GONE);
        view.findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the WIFI dialog by the same tag that getCustomerView
                // answers.
                CtripFragmentExchangeController.removeFragment(getFragmentManager(), "tag_wifi_info");
            }
        });
        TextView rentInfo = (TextView) bottomBarView2.findViewById(R.id.flight_wifi_rent_info);
        TextView productInfo = (TextView) bottomBarView2.findViewById(R.id.flight_wifi_product_info);
        rentInfo.setText(model.mWIFIRentInfo);
        productInfo.setText(model.mWIFIProductInfo);
    }

}
