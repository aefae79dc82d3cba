package ctrip.android.flight.view.global.fragment;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.sender.global.sender.IntFlightOrderSender;
import ctrip.android.flight.view.adapter.FlightOrderDataAdapter;
import ctrip.android.flight.view.animation.AnimationManager;
import ctrip.android.flight.view.common.dispatch.FlightDispatchCallback;
import ctrip.android.flight.view.common.dispatch.FlightDispatchListener;
import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.android.flight.view.common.util.FlightLogCodes;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightOrderHelper;
import ctrip.android.flight.view.common.util.FlightSessionChecker;
import ctrip.android.flight.view.common.view.FlightPolicyCallback;
import ctrip.android.flight.view.common.view.ShadowView;
import ctrip.android.flight.view.common.widget.AutoExpandListView;
import ctrip.android.flight.view.global.GlobalFlightTransitionActivity;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSpaceAndCancelCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.PageTagConstant;

import java.util.ArrayList;

/**
 * Hosts both the cabin-selection page ("flight_int_middle") and the order-fill page
 * ("flight_int_order") in one view tree. enterOrderPage and returnToSeatSelection switch between
 * them with animations, and each resets the state of the page it leaves.
 */
public class GlobalOrderFragmentV2 extends GlobalorderBaseFragment implements View.OnClickListener,
        FlightDispatchListener, FlightDispatchCallback,
        FlightPolicyCallback, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack,
        CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack {

    private final String contentKey;
    private final String stuAuthInfoTag;
    FlightOrderDataAdapter contentController;
    LayoutInflater inflater;
    FrameLayout containerLayout2;
    RelativeLayout bottomBarLayout;
    CtripLoadingLayout loadingLayout;
    View rootView;
    View contentView;
    View bottomView2;
    String orderKey;
    String activityRemark;
    public boolean isBookingFlow;
    boolean contactEdited;
    int pendingCount;
    int scrollPosition;
    AutoExpandListView policyListView;
    BasicActivityInfoViewModel activityInfo;
    IntlFlightDetailSearchCacheBean searchCacheBean;

    private TextView priceTextView;
    private View contactView;
    private LinearLayout attributeLayout;
    private TextView refundTextView;
    private View bottomBarView;
    private ImageView arrowImage;
    private View detailView;
    private CtripPassengerModel currentPassenger;
    private CtripServerInterfaceNormal orderServerInterface;
    private boolean insuranceEnabled;
    private boolean hasLoginSession;
    private boolean isPackageReady;

    protected void fillSegmentInfoViews() {
        bottomView2.findViewById(R.id.flight_space_time_and_airport_layout)
                .setOnClickListener(this);

        LinearLayout container = (LinearLayout) bottomView2.findViewById(R.id.flight_flight_top_info_layout);
        // Clearing first lets this run again without stacking duplicate rows.
        container.removeAllViews();
        for (ArrayList<IntlFlightSegmentDetailViewModel> segmentList : searchCacheBean.segmentList) {
            RelativeLayout segmentItem = (RelativeLayout) inflater.inflate(R.layout.flight_order_space_time_info_layout, null);
            TextView tvType = (TextView) segmentItem.findViewById(R.id.flight_space_type_text);
            TextView tvInfo = (TextView) segmentItem.findViewById(R.id.flight_space_time_info_text);
            TextView tvTime = (TextView) segmentItem.findViewById(R.id.flight_space_waste_time);

            // Every segment list must be non-empty: the row shows the first leg's departure and
            // the last leg's arrival city.
            IntlFlightSegmentDetailViewModel first = segmentList.get(0);
            IntlFlightSegmentDetailViewModel last = segmentList.get(segmentList.size() - 1);
            String info = first.departureDate4Display + " " + first.departWeek4Display + "  " + first.departCityName + " - " + last.arriveCityName;
            tvInfo.setText(info);

            // indexOf compares with equals, so two segment lists with equal contents both get the
            // lower index and the same label.
            int index = searchCacheBean.segmentList.indexOf(segmentList);
            switch (searchCacheBean.tripType) {
                case OW:
                    // With no attribute info, or bit 0 of attmap clear, every row is a plain row
                    // with its badge removed and segmentLabels entry 0.
                    if (searchCacheBean.mProductAttributeInfo == null
                            || (searchCacheBean.mProductAttributeInfo.attmap & 1) != 1) {
                        tvType.setVisibility(View.GONE);
                        tvTime.setText(segmentLabels.get(0));
                        break;
                    }
                    // INVISIBLE, not GONE, keeps the badge's space so the first row lines up with
                    // the badged second row. Rows past index 1 get no label.
                    if (index == 0) {
                        tvType.setVisibility(View.INVISIBLE);
                        tvTime.setText(segmentLabels.get(0));
                    } else if (index == 1) {
                        tvType.setBackgroundResource(2130837690);
                        tvType.setTextColor(Color.rgb(255, 154, 20));
                        tvType.setText("赠");
                        tvTime.setText(segmentLabels.get(1));
                    }
                    break;

                case RT:
                    if (index == 0) {
                        tvType.setText("去");
                        tvTime.setText(segmentLabels.get(0));
                    } else {
                        tvType.setText("返");
                        tvTime.setText(segmentLabels.get(1));
                    }
                    break;

                case MT:
                    // segmentLabels needs one entry per segment here. The badge is 1-based, so
                    // index 2 shows "3".
                    tvTime.setText(segmentLabels.get(index));
                    tvType.setText((index + 1) + "");
                    break;
                default:
                    break;
            }
            container.addView(segmentItem);
        }
    }

    /**
     * Returns without change when the cache bean is null. For NoActivity, or any type but
     * DescriptionText, orderKey and activityRemark keep their earlier values.
     */
    public void loadTourActivityInfo() {
        if (searchCacheBean == null) {
            return;
        }

        this.activityInfo = searchCacheBean.getTourActivityModel();
        if (activityInfo == null
                || BasicActivityInfoViewModel.ActivityType.NoActivity == activityInfo.activityType) {
            return;
        } else if (BasicActivityInfoViewModel.ActivityType.DescriptionText == activityInfo.activityType) {
            this.activityRemark = this.activityInfo.activityRemark;
            this.orderKey = this.activityInfo.activityTitle;
        }
    }

    protected void onSubmitClick() {
        // The session check comes before prepareSubmit, so an expired session prepares nothing.
        if (FlightSessionChecker.getInstance().isSessionTimeout()) {
            showSingleDialog("", getResources().getString(R.string.flight_time_out_hint), "确认", false,
                    false, "tag_flight_session");
            return;
        }
        // Runs on both the order and the login path, before either is taken.
        contentController.prepareSubmit();
        if (hasLoginSession) {
            enterOrderPage();
        } else {
            if (ApplicationCache.getInstance().getLoginStatus()
                    == ApplicationCache.LoginStatusEnum.MemberLogin) {
                enterOrderPage();
            } else {
                // The dispatch fragment is removed before the login page opens.
                removeDispatchFragment();
                CtripLoginModel model = new CtripLoginModel.LoginModelBuilder(2).creat();
                CtripLoginManager.goLogin(model, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Needs selectedPolicyInfoViewModel to be non-null. It writes mIsStu into orderCache, so it
     * has to run after enterOrderPage creates a new order cache.
     */
    public void showStudentAuthInfo() {
        if (!StringUtil.emptyOrNull(searchCacheBean.selectedPolicyInfoViewModel.mStuAuthInfo)) {
            String title = searchCacheBean.selectedPolicyInfoViewModel.mStuAuthTitle;
            String info = searchCacheBean.selectedPolicyInfoViewModel.mStuAuthInfo;
            showExecuteDialog(title, info, "继续预订", "返回", "DIALOG_TAG_STU_AUTH", false, false);
            titleText.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(6));
            titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStudentDetailDialog();
                }
            });
            orderCache.mIsStu = true;
        } else {
            orderCache.mIsStu = false;
        }
    }

    /**
     * Builds a full-screen dimmed text view that shows the student title and text. Tapping it
     * closes the dialog.
     */
    final void showStudentDetailDialog() {
        CtripActionLogUtil.logCode("c_student_detail");

        refundTextView = new TextView(getActivity());
        refundTextView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        refundTextView.setGravity(Gravity.CENTER_VERTICAL);
        refundTextView.setBackgroundColor(getResources().getColor(R.color.flight_color_b2000000));
        refundTextView.setPadding(DeviceInfoUtil.getPixelFromDip(17), 0, DeviceInfoUtil.getPixelFromDip(17), 0);
        refundTextView.setLineSpacing(0, 1.2f);

        FlightOrderHelper helper = new FlightOrderHelper(CtripBaseApplication.getInstance());
        String title = searchCacheBean.selectedPolicyInfoViewModel.mStuAuthTitle + "\n";
        String body = searchCacheBean.selectedPolicyInfoViewModel.mStuAuthInfo;
        int titleColor = 2131166090;
        int bodyColor = 2131165938;
        refundTextView.setText(helper.buildTitleContent(title, body, titleColor, bodyColor));
        refundTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tag has to match the one the dialog is shown under below.
                CtripFragmentExchangeController.removeFragment(getFragmentManager(), "TAG_STU_AUTH_INFO");
            }
        });
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "TAG_STU_AUTH_INFO");
        builder.setHasTitle(false).setBackable(true).setSpaceable(true);
        // The view is built before this check, but it is shown only when the host is a
        // CtripBaseActivityV2, since the cast below needs one.
        if (getActivity() == null || !(getActivity() instanceof CtripBaseActivityV2) || getFragmentManager() == null) {
            return;
        }
        CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this, (CtripBaseActivityV2) getActivity());
    }

    public void enterOrderPage() {
        PageCode = "flight_int_order";
        CtripActionLogUtil.logPage(PageCode);
        this.priceTextView.setText("订单填写");
        contactView.setVisibility(View.GONE);
        arrowImage.setVisibility(View.VISIBLE);
        rootView.setBackgroundResource(R.drawable.flight_bg_all_bg);

        // Each entry starts a fresh order cache. The delivery request below writes its transaction
        // number into it, so this must come first.
        orderCache = new IntFlightOrderCacheBean();
        assignGuid();
        requestDeliveryInfoSearch();

        initOrderView();
        isBookingFlow = true;
        basicTraceCode = "O_FLT_Booking_Basic";
        priceSubmitView.setVisibility(View.VISIBLE);
        this.loadingLayout.showProcess();
        showStudentAuthInfo();

        // With more than two segments the detail view is dropped for good, and later switches skip
        // it. Otherwise it is only hidden and returns on the way back.
        if (detailView != null) {
            if (searchCacheBean.segmentList.size() > 2) {
                detailView.setVisibility(View.GONE);
                detailView = null;
            } else {
                detailView.setVisibility(View.GONE);
            }
        }

        // The 500 ms here matches the reverse animation in returnToSeatSelection.
        animateOrderPageIn(policyListView, scrollPosition, 500);
        this.refreshOrderView();
        FlightLogTraceManager.getInstance().addTraceInfo(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, "jumpFinishTime");
    }

    /**
     * Rows above the selected one slide with direction code 2 and rows below with code 1. The
     * selected row is stood in for by a shadow placed over it. The position is shifted by the
     * header count of policyListView.
     */
    protected void animateOrderPageIn(AdapterView<?> listView, int position, final int duration) {
        position += policyListView.getHeaderViewsCount();
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        for (int i = first; i <= last; i++) {
            // getChildAt counts from the first visible row, hence i - first.
            View view = listView.getChildAt(i - first);
            if (i < position) {
                AnimationManager.getInstance().translate(view, 2, duration, 200, true);
            } else if (i > position) {
                AnimationManager.getInstance().translate(view, 1, duration, 200, true);
            } else {
                ShadowView shadowView = (ShadowView) rootView.findViewById(R.id.flight_shadow_view);
                shadowView.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) shadowView.getLayoutParams();
                lp.width = view.getMeasuredWidth();
                lp.height = view.getMeasuredHeight();
                int[] margin = AgeRangeUtil.getLocationInFragment(getActivity(), this, view);
                lp.leftMargin = margin[0];
                lp.topMargin = margin[1];
                shadowView.setAttachedView(view);
                shadowView.requestLayout();
                // The shadow moves by its top offset minus the content height. For example, a top
                // of 800 px and a height of 300 px give 500 px.
                AnimationManager.getInstance().translate(shadowView, 2, duration, margin[1] - contentView.getMeasuredHeight(), true);
                // Zero duration moves the real row at once, so only the shadow is seen moving.
                AnimationManager.getInstance().translate(view, 2, 0, 0, true);
            }
        }

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        // fillAfter keeps the detail layout transparent until the delayed task hides it. The same
        // fade is reused for the bottom bar.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(duration);
        detailLayout.startAnimation(alphaAnimation);
        if (bottomBarLayout != null && bottomBarLayout.getVisibility() == View.VISIBLE) {
            bottomBarLayout.startAnimation(alphaAnimation);
        }

        alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(duration);
        priceSubmitView.startAnimation(alphaAnimation);
        // once the list has moved away, drop the shadow and the faded detail views
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                rootView.findViewById(R.id.flight_shadow_view)
                        .setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
            }
        }, duration);
    }

    protected void animateDetailPageIn(final AdapterView<?> listView, int position, final int duration) {
        position += policyListView.getHeaderViewsCount();
        // The detail layout is made visible before the order content slides out, so it is already
        // in place underneath.
        rootView.findViewById(R.id.detail_content_layout)
                .setVisibility(View.VISIBLE);
        View view = rootView.findViewById(R.id.flight_order_content);

        AnimationManager.getInstance().translate(bottomView2, 1, duration, 0, true);
        AnimationManager.getInstance().translate(view, 1, duration, 200, true);
        // once the order content has slid out, hide it and show the detail views again
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                rootView.findViewById(R.id.flight_order_content)
                        .setVisibility(View.GONE);
                // Removes the fill-after fade left by animateOrderPageIn, so the detail layout
                // shows again.
                detailLayout.clearAnimation();
            }
        }, duration);
    }

    /**
     * Reverses what enterOrderPage set up: an accepted QTE price goes back to the original price,
     * and the pay status, insurance flag, count, trace code and delivery-fee waiver are reset.
     */
    public void returnToSeatSelection() {
        if (orderCache.hasAcceptQTEPrice) {
            orderCache.hasAcceptQTEPrice = false;
            orderCache.policyInfoViewModel.resetOriginPrice();
        }
        orderCache.resetPayStatus();
        insuranceEnabled = false;
        pendingCount = 0;
        this.updateTicketCount(false);
        // Records are saved after the count is reset and before the page state changes.
        saveUserRecords();

        priceTextView.setText("选择舱位");
        arrowImage.setVisibility(View.GONE);
        contactEdited = false;
        PageCode = "flight_int_middle";
        CtripActionLogUtil.logPage(PageCode);
        contactView.setVisibility(View.GONE);
        rootView.setBackgroundResource(R.drawable.flight_bg_all_bg);
        this.loadingLayout.removeProcess();
        isBookingFlow = false;
        basicTraceCode = "O_FLT_Middle_Basic";
        isPackageReady = false;
        this.saveDispatchState();
        isDeliveryFeeWaived = false;

        if (detailView != null) {
            if (searchCacheBean.segmentList.size() > 2) {
                detailView.setVisibility(View.GONE);
                detailView = null;
            } else {
                detailView.setVisibility(View.VISIBLE);
            }
        }

        animateDetailPageIn(policyListView, scrollPosition, 500);
        // A baggage allowance fragment left open on the order page is closed on return.
        CtripFragmentExchangeController.removeFragment(this.getChildFragmentManager(), "TAG_BAGGAGE_ALLOWANCE");
    }

    /**
     * 请求配送信息
     */
    private void requestDeliveryInfoSearch() {

        // The start time is traced before the request is built, so the trace covers the whole
        // service call.
        FlightLogTraceManager.getInstance().addTraceInfo(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, "serviceStartTime");
        FlightLogTraceManager.getInstance().addTraceInfo(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogCodes.getTraceValue("11000302"));

        // The trace and the view data are saved on the search cache before sending, paired with
        // the order cache just created.
        searchCacheBean.actionTraceModel.actionTrace = this.getActionTrace();
        searchCacheBean.actionTraceModel.extraTraceLegacy = buildInsuranceTrace();
        searchCacheBean.saveViewData(PageTagConstant.intlFlightDetail_intlFlightOrder_intlFlightDetailToOrder, orderCache);

        orderCache.transactionNo = searchCacheBean.transactionNo;

        SenderResultModel resultModel = IntFlightOrderSender.getInstance().sendIntDeliveryInfoSearch(orderCache, searchCacheBean.selectedPolicyInfoViewModel);
        // Other sessions under the transition activity's name are cancelled, passing this
        // request's token.
        cancelOtherSession(GlobalFlightTransitionActivity.class.getName(), resultModel.getToken());

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // The request shows progress and error info, can be cancelled, and goes back when it
        // fails.
        builder.setbGoBack(true).setbIsCancleable(true).setbIsShowErrorInfo(true).setbShowProcess(true);
        CtripBussinessExchangeModel model = builder.create();
        model.addServerInterface(orderServerInterface);
        // The host activity must be a CtripBaseActivityV2 for this cast.
        CtripServerManager.getTargetNow(model, this, (CtripBaseActivityV2) getActivity());
    }
}
