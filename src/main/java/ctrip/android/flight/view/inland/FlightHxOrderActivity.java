/*
 * Hosts a flight order page: it reads a FlightDetailGoCacheBean from mViewData, sets up the
 * header, a hidden space/package view and a price/submit bar, then adds a FlightHxOrderFragment
 * into layout_frame. The fragment gets the same cache bean, loadingLayout and spaceInfoView, and
 * reports prices back through the PassengerStateListener methods. Server work goes through
 * loadingLayout, whose callback refreshes the fragment and binds the page once the detail search
 * succeeds, or shows a dialog on failure. Dialog tags set here come back through the button
 * callbacks, which decide whether to stay, finish, return to H5 or reopen the flight list. Submit
 * checks the package selection before handing off to the fragment's startToOrder.
 */
package ctrip.android.flight.view.inland;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentDetailViewModel;
import ctrip.android.flight.view.common.view.FlightPackageSpaceInfoView;
import ctrip.android.flight.view.common.view.FlightPriceDetailSubmitView;
import ctrip.android.flight.view.common.view.FlightSpaceInfoView;
import ctrip.android.flight.view.common.view.PriceDetailListener;
import ctrip.android.flight.view.inland.fragment.CustomerView;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.inland.fragment.FlightHxOrderFragment;
import ctrip.android.flight.view.inland.fragment.PassengerStateListener;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CallUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.handle.PriceType;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Serves as the click target for its own header buttons, the passenger-state listener for the
 * order fragment, and the callback for every dialog it opens; the dialog callbacks tell dialogs
 * apart only by their tag strings.
 */
public class FlightHxOrderActivity extends CtripServerActivity implements View.OnClickListener,
        PassengerStateListener, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack,
        CtripSingleDialogFragmentCallBack {

    private ScrollView scrollView;
    private FlightPackageSpaceInfoView spaceInfoView;
    private View fragmentContainer;
    FlightPriceDetailSubmitView priceSubmitView;

    /**
     * Created in initFragment during onCreate; the listeners below still null-check it before use.
     */
    FlightHxOrderFragment orderFragment;
    CtripLoadingLayout loadingLayout;
    /**
     * Shared with the fragment through the page exchange model, so both read the same cache bean;
     * it is null when the activity starts without mViewData.
     */
    FlightDetailGoCacheBean goCacheBean;
    /**
     * Copied from goCacheBean in bindData and initSegmentInfo, so it stays null until the first
     * successful detail search; getCustomerView and buildDescriptionView read it without a null
     * check.
     */
    private FlightDetailViewModel detailViewModel;

    /**
     * Assigned in initCityHeader and kept hidden until showContent makes it visible.
     */
    private ImageView callButton;
    private ViewGroup segmentInfoLayout;

    /**
     * Tells requests apart only by checking whether finalURL contains the detail-search method
     * name.
     */
    private CtripLoadingCallBackListener loadingCallBackListener = new CtripLoadingCallBackListener() {
        @Override
        public void businessSuccess(String finalURL, ResponseModel responseValue, boolean isRetry) {
            if (finalURL.contains("sendHuiXuanDetailSearchWithFlightDetailGoCacheBean")) {
                // The fragment is refreshed before bindData, so its data is current when
                // showContent calls loadOrderPage.
                refreshFragment();
                bindData();
            }
        }

        @Override
        public void businessFail(String finalURL, ResponseModel responseValue, boolean isRetry) {
            if (finalURL.contains("sendHuiXuanDetailSearchWithFlightDetailGoCacheBean")) {
                // The tag chosen here comes back in the button callbacks; the return-first-trip
                // tag leads to finishIfFromH5 or startFlightList(true), and the other tag ends in
                // finish.
                String tag;
                if (FlightOperationCodeEnum.returnFirstTripAndRefresh.equals(goCacheBean.flightOrderViewModel.operationCode)) {
                    tag = "click_tag_for_return_fristtrip_refresh";
                    loadingLayout.hideError();
                } else {
                    tag = "click_tag_for_fail";
                    loadingLayout.hideError();
                }
                // Error code 90001 gets the EXCUTE no-network dialog, any other non-null response
                // gets a SINGLE dialog holding its error text, and a null response shows nothing.
                if (responseValue != null && responseValue.getErrorCode() == 90001) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                            CtripDialogType.EXCUTE, tag);
                    builder.setBackable(false).setSpaceable(false);
                    CtripDialogManager.showNoNetworkDialogFragment(getSupportFragmentManager(), builder.creat(), null, FlightHxOrderActivity.this);
                } else if (responseValue != null) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                            CtripDialogType.SINGLE, tag);
                    builder.setBackable(false).setSpaceable(false).setDialogContext(responseValue.getErrorInfo());
                    CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, FlightHxOrderActivity.this);
                }

            } else {
                // For other URLs the split is the same, but the tag is "error dialog";
                // onPositiveBtnClick and onNegtiveBtnClick both finish the activity for that tag.
                if (responseValue != null && responseValue.getErrorCode() == 90001) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                            CtripDialogType.EXCUTE, "error dialog");
                    builder.setBackable(false).setSpaceable(false);
                    CtripDialogManager.showNoNetworkDialogFragment(getSupportFragmentManager(), builder.creat(), null, FlightHxOrderActivity.this);
                } else if (responseValue != null) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                            CtripDialogType.SINGLE, "error dialog");
                    builder.setBackable(false).setSpaceable(false).setDialogContext(responseValue.getErrorInfo());
                    CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, FlightHxOrderActivity.this);
                }
            }
        }

        // Cancelled requests are ignored, so the page keeps whatever state it had.
        @Override
        public void businessCancel(String finalURL, ResponseModel responseValue) {

        }
    };

    /**
     * Used both to open the dialog in spaceInfoListener and to pick the view in getCustomerView,
     * so the two must keep the same value.
     */
    String tagRefAndReturn = "tag_ref_and_return";
    private FlightSpaceInfoView.SpaceInfoListener spaceInfoListener = new FlightSpaceInfoView.SpaceInfoListener() {

        @Override
        public void onSpaceLayoutClick() {
            // Opens a CUSTOMER dialog; getCustomerView then builds the policy description for this
            // tag.
            showCustomerDialog(tagRefAndReturn);
        }

        @Override
        public void onNoticeClick() {
            showCustomerDialog("HUIXUAN_INFO");
        }
    };

    /**
     * Checks that a required package choice was made, then hands the order to the fragment.
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (orderFragment == null) {
                return;
            }
            boolean isMultiplePackage = false;//是否多套餐
            boolean isDIYPackageLimitPurchase = false;//是否多选时 不可不选
            if (goCacheBean.flightDetailViewModel4Order != null
                    && goCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel != null
                    && goCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel != null) {
                isMultiplePackage = goCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel.isMultiplePackage;
                isDIYPackageLimitPurchase = goCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.isDIYPackageLimitPurchase();
            }
            // Example: a multiple-package policy with limited DIY purchase and no package selected
            // shows the toast; if any one of the three conditions fails, the order starts.
            if (isMultiplePackage && !hasSelectedSpace() && isDIYPackageLimitPurchase) {
                CommonUtil.showToast("至少选择一项");
            } else {
                orderFragment.startToOrder();
            }
        }
    };

    private PriceDetailListener priceDetailListener = new PriceDetailListener() {
        @Override
        public void onPriceDetailClick() {
            // Before the fragment exists there is no price detail to show, so the click does
            // nothing.
            if (orderFragment == null)
                return;
            priceSubmitView.setPriceDetailClickable(true);
            // Makes the detail clickable and fills it from the fragment's price model (built with
            // false) and its cash bonus string.
            priceSubmitView.setPriceDetail(orderFragment.getPriceDetailModelV2(false), orderFragment.getCashBonusStr());
        }
    };
    private FlightPackageSpaceInfoView.PkgSelectChangeCallBack packageSelectChangeListener = new FlightPackageSpaceInfoView.PkgSelectChangeCallBack() {
        @Override
        public void onPriceTypeChanged(PriceType changePrice) {
            if (orderFragment != null) {
                // Forwards the changed price type so the fragment can recompute the total it
                // reports back through updatePrice.
                orderFragment.refreshPrice(changePrice);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PageCode is inherited and is passed to CallUtil.makeCall in onClick.
        PageCode = "flight_wise_order";
        setContentView(R.layout.flight_hx_order_layout);

        // Without view data goCacheBean stays null, and the later setup reads it directly.
        if (null != mViewData)
            goCacheBean = (FlightDetailGoCacheBean) mViewData;

        loadingLayout = (CtripLoadingLayout) findViewById(R.id.process_layout);
        // Every request listed by getServerInterfaces reports its result to
        // loadingCallBackListener through this layout.
        loadingLayout.setCallBackListener(loadingCallBackListener);
        loadingLayout.setDailClickListener(this);
        loadingLayout.setRefreashClickListener(this);
        // Removes the layout's process display at start-up.
        loadingLayout.removeProcess();

        scrollView = (ScrollView) findViewById(R.id.out_scrollview);
        fragmentContainer = findViewById(R.id.layout_frame);
        spaceInfoView = (FlightPackageSpaceInfoView) findViewById(R.id.space_info_layout);
        spaceInfoView.setmodifyAndRefListener(spaceInfoListener);
        spaceInfoView.setmPkgSelectChangeCallBack(packageSelectChangeListener);
        // Stays hidden until initSpaceInfo runs after a successful load.
        spaceInfoView.setVisibility(View.GONE);


        priceSubmitView = (FlightPriceDetailSubmitView) findViewById(R.id.FlightPriceDetailSubmitView);
        priceSubmitView.setmPriceDetailListener(priceDetailListener);
        priceSubmitView.setOnSubmitListener(submitClickListener);
        // Stays unclickable until onPriceDetailClick or the fragment's
        // setPriceDetailClickable(true) enables it.
        priceSubmitView.setPriceDetailClickable(false);

        segmentInfoLayout = (ViewGroup) findViewById(R.id.flight_hx_segment_info_layout);
        segmentInfoLayout.setVisibility(View.GONE);

        // initFragment runs before initCityHeader, so callButton is assigned here but only shown
        // later by showContent.
        initFragment();
        initCityHeader();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Looks the fragment up by its class name instead of using orderFragment; if nothing is
        // registered under that tag, the pause is not forwarded.
        if (null != getSupportFragmentManager()) {
            FlightHxOrderFragment dialog = (FlightHxOrderFragment) getSupportFragmentManager()
                    .findFragmentByTag(FlightHxOrderFragment.class.getName());
            if (null != dialog) {
                dialog.onActivityPause();
            }
        }
    }

    /**
     * Runs only after a successful detail search: it fills the segment header, shows the space
     * view, then reveals the order content.
     */
    final void bindData() {
        detailViewModel = goCacheBean.flightDetailViewModel4Order;
        initSegmentInfo();
        initSpaceInfo();
        showContent();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Ignores finalUrl and returns a new list holding only loadingLayout for every request.
     */
    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String finalUrl) {
        ArrayList<BaseServerInterface> serverList = new ArrayList<BaseServerInterface>();
        serverList.add(loadingLayout);
        return serverList;
    }

    /**
     * Builds the body of a CUSTOMER dialog for the two tags this activity opens; any other tag
     * returns null.
     */
    @Override
    public View getCustomerView(String tag) {
        View dialogView = null;

        if ("HUIXUAN_INFO".equals(tag)) {
            dialogView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
                    R.layout.flight_hx_order_dialog_info, null);
            // With no selected policy the info layout keeps its inflated texts; otherwise its four
            // fields come from hxPurchaseExplainModel.
            if (detailViewModel.selectedGoPolicyModel != null) {

                BasicDescriptionViewModel definitionViewModel = detailViewModel.selectedGoPolicyModel.hxPurchaseExplainModel.hxIsWhatDesc;
                BasicDescriptionViewModel featureViewModel = detailViewModel.selectedGoPolicyModel.hxPurchaseExplainModel.hxFeatureDesc;
                ((TextView) dialogView.findViewById(R.id.definition_title_id)).setText(definitionViewModel.title);
                ((TextView) dialogView.findViewById(R.id.definition_content_id)).setText(definitionViewModel.description);
                ((TextView) dialogView.findViewById(R.id.feature_title_id)).setText(featureViewModel.title);
                ((TextView) dialogView.findViewById(R.id.feature_content_id)).setText(featureViewModel.description);
            }
            dialogView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            // A tap anywhere on the info view closes the dialog by removing its fragment through
            // the same tag.
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeFragment("HUIXUAN_INFO");
                }
            });
        } else if (tagRefAndReturn.equals(tag)) {
            // Gets the description from buildDescriptionView and its fragment manager and tag from
            // setDialogInfo.
            CustomerView customerView = new CustomerView(this);
            customerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            customerView.setGravity(Gravity.CENTER);
            customerView.setContentView(buildDescriptionView(), true);
            customerView.setDialogInfo(getSupportFragmentManager(), tag);
            dialogView = customerView;
        }
        return dialogView;
    }

    /**
     * Builds a vertical LinearLayout on the application context and lets
     * FlightUtil.renderMaskView4Order fill it from the selected policy and the cache bean's
     * description-text activity model.
     */
    private View buildDescriptionView() {
        Context mContext = CtripBaseApplication.getInstance().getApplicationContext();
        LinearLayout layout = new LinearLayout(mContext);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        FlightUtil.renderMaskView4Order(layout, detailViewModel.selectedGoPolicyModel, goCacheBean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.DescriptionText, false, false), false, false, true);
        return layout;
    }

    final void removeFragment(String tag) {
        CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), tag);
    }

    /**
     * CheckDoubleClick drops fast repeat taps, so a double tap on back cannot open two leave
     * dialogs.
     */
    @Override
    public void onClick(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.flight_general_header_back_button) {
            CtripActionLogUtil.logCode("c_back\n");
            // Goes through onKeyDown with a null event, which changes how the leave confirmation
            // is decided.
            goBack();

        } else if (id == R.id.flight_general_header_phone_call) {
            CtripActionLogUtil.logCode("c_phonecall");
            // The header call button passes a null number with the "InlandFligh" argument, while
            // the customer-service button passes the channel's phone number.
            CallUtil.makeCall(this, null, "InlandFligh", PageCode);

        } else if (id == R.id.flight_general_header_home_button) {
            CtripActionLogUtil.logCode("c_back_home");
            goHome(0);

        } else if (id == R.id.flight_calling_customer_service) {
            CallUtil.makeCall(this, ChannelManageUtil.getTelNumberStr(), null, PageCode);
        }
    }


    /**
     * Puts goCacheBean in a page exchange model under the "CtripBaseExchangeModel" key, and hands
     * the fragment the shared loading layout, space view and this listener before adding it.
     */
    private void initFragment() {
        orderFragment = new FlightHxOrderFragment();
        Bundle bundle = new Bundle();
        CtripPageExchangeModel ctripPageExchangeModel = new CtripPageExchangeModel();
        ctripPageExchangeModel.setViewData(goCacheBean);
        bundle.putParcelable("CtripBaseExchangeModel", ctripPageExchangeModel);
        orderFragment.setArguments(bundle);
        orderFragment.setOutLoadingLayout(loadingLayout);
        orderFragment.setSpaceInfoView(spaceInfoView);
        orderFragment.setStateListener(this);
        // The fragment is added without a back-stack entry, so onKeyDown sees a zero back-stack
        // count unless other fragments were pushed.
        CtripFragmentExchangeController.addWithAnimWithoutStackFragment(
                getSupportFragmentManager(), orderFragment, R.id.layout_frame, orderFragment.getTagName());
    }

    /**
     * Must run after initCityHeader has assigned callButton; it loads the fragment's order page
     * before showing the container and then starts the extra coupon-list search.
     */
    private void showContent() {
        priceSubmitView.setVisibility(View.VISIBLE);
        callButton.setVisibility(View.VISIBLE);
        orderFragment.loadOrderPage();
        fragmentContainer.requestLayout();
        fragmentContainer.setVisibility(View.VISIBLE);
        orderFragment.sendAdditionalCouponListSearch();
    }

    private void initCityHeader() {
        findViewById(R.id.flight_general_header_back_button).setOnClickListener(this);
        ((TextView) findViewById(R.id.flight_depart_city_name)).setText(StringUtil.cutStringByNum(goCacheBean.departCity.cityName, 5, ""));
        ((TextView) findViewById(R.id.flight_arrive_city_name)).setText(StringUtil.cutStringByNum(goCacheBean.arriveCity.cityName, 5, ""));
        // Hidden here; showContent reveals it once data is bound.
        callButton = (ImageView) findViewById(R.id.flight_general_header_phone_call);
        callButton.setOnClickListener(this);
        callButton.setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.flight_general_header_home_button)).setOnClickListener(this);
    }

    private void initSegmentInfo() {
        detailViewModel = goCacheBean.flightDetailViewModel4Order;
        // Only the first segment is shown; an empty list leaves the segment layout hidden.
        if (detailViewModel.flightSegmentList.size() != 0) {
            segmentInfoLayout.setVisibility(View.VISIBLE);
            FlightSegmentDetailViewModel flightSegmentModel = detailViewModel.flightSegmentList.get(0);
            ((TextView) findViewById(R.id.flight_hx_depart_airport)).setText(StringUtil.autoLineFeed(flightSegmentModel.departureAirport4Display, 6));
            ((TextView) findViewById(R.id.flight_hx_arrival_airport)).setText(StringUtil.autoLineFeed(flightSegmentModel.arrivalAirport4Display, 6));
            ((TextView) findViewById(R.id.flight_hx_depart_time_range)).setText(flightSegmentModel.departureDate4Display + " " + flightSegmentModel.departureWeek4Display + "  " + flightSegmentModel.hxDepartTimeRange + "  出发");
        }
    }

    /**
     * Shows and binds the space view using the same cache bean the fragment holds.
     */
    private void initSpaceInfo() {
        if (spaceInfoView != null) {
            spaceInfoView.setVisibility(View.VISIBLE);
            // The space view itself hides member-only rebates for a non-member login.
            spaceInfoView.bind(this, goCacheBean);
        }
    }

    private void goBack() {
        // The null event matters: onKeyDown then asks for confirmation only when the fragment's
        // hasActivate is set.
        this.onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: the hardware back key passes a non-null event, so a visible fragment always
        // gets the leave dialog; the header back passes null, so the dialog appears only if
        // hasActivate is true.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // When the back stack has entries, the default handling pops them first.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                return super.onKeyDown(keyCode, event);
            } else {
                if (orderFragment != null && orderFragment.isVisible()) {
                    if (event != null || orderFragment.hasActivate) {
                        showExcuteDialog("", DispatchEditDialogButtons.getResString(R.string.flight_f3_tip_leave_page),
                                "", "", true, true, "click_tag_order_back");
                        return true;
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps cancelable to setSpaceable and back to setBackable; the result comes back through the
     * button callbacks under this tag.
     */
    private void showExcuteDialog(String title, String content, String submitstring, String cancelstring, boolean cancelable, boolean back, String tag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder excuteDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.EXCUTE, tag);
        excuteDialogBuilder.setTag(tag);
        excuteDialogBuilder.setDialogContext(content);
        excuteDialogBuilder.setBackable(back);
        excuteDialogBuilder.setDialogTitle(title);
        excuteDialogBuilder.setPostiveText(submitstring);
        excuteDialogBuilder.setNegativeText(cancelstring);
        excuteDialogBuilder.setSpaceable(cancelable);
        CtripDialogExchangeModel ctripDialogExchangeModel = excuteDialogBuilder.creat();
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), ctripDialogExchangeModel, null, this);
    }

    /**
     * Opens a CUSTOMER dialog with both flags true; its view comes from getCustomerView for the
     * same tag.
     */
    public void showCustomerDialog(String tag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder customerDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.CUSTOMER, tag);
        customerDialogBuilder.setTag(tag).setBackable(true).setSpaceable(true);
        CtripDialogExchangeModel ctripDialogExchangeModel = customerDialogBuilder.creat();
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), ctripDialogExchangeModel, null, this);
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // The return-first-trip tag hands off to H5 when the page came from there, otherwise
        // reopens the flight list with a refresh.
        if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            if (!finishIfFromH5())
                startFlightList(true);//第一程已行程改变
        } else if (!tag.equalsIgnoreCase(DispatchEditDialogButtons.DIALOG_TAG_NO_FINISH))
            finish();
    }

    /**
     * For "click_tag_order_back" the positive button leaves the page through
     * finishCurrentActivity.
     */
    @Override
    public void onPositiveBtnClick(String tag) {
        if ("click_tag_order_back".equalsIgnoreCase(tag)) {
            finishCurrentActivity();
        } else if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            if (!finishIfFromH5())
                startFlightList(true);//第一程已行程改变
        } else
            finish();

    }

    /**
     * Returns true only after returnToH5 and finish have run, so callers skip opening the flight
     * list.
     */
    public boolean finishIfFromH5() {
        boolean autoJumpH5 = false;
        if (goCacheBean.isFromH5) {
            autoJumpH5 = true;
            DispatchEditDialogButtons.returnToH5(this);
            finish();
        }
        return autoJumpH5;
    }

    private void startFlightList(boolean isNeedRefresh) {
        Intent intent = new Intent(FlightHxOrderActivity.this, FlightListActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back an existing FlightListActivity and clears the
        // activities above it, instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("KEY_ISNEED_REFRESH", isNeedRefresh);
        startActivity(intent);
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        // The negative button of the leave dialog keeps the user on the page; other tags go as in
        // onPositiveBtnClick.
        if (!"click_tag_order_back".equalsIgnoreCase(tag)) {
            if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
                if (!finishIfFromH5())
                    startFlightList(true);//第一程已行程改变
            } else
                finish();
        }
    }

    @Override
    public void updatePrice(int points, int money) {
        // Example: points of 0 shows "---" with an empty second value; points of 1200 shows
        // StringUtil.toDecimalString(1200) with money formatted the same way.
        if (points <= 0) {
            priceSubmitView.setPrice("", "￥", "---", "", 0);
        } else {
            priceSubmitView.setPrice("", "￥", StringUtil.toDecimalString(points), StringUtil.toDecimalString(money), 0);
        }
    }

    @Override
    public void updatePrice(String summaryString, int points, int money) {
        // Same rule as updatePrice(int, int), but also passes the summary text.
        if (points <= 0) {
            priceSubmitView.setPrice(summaryString, "￥", "---", "", 0);
        } else {
            priceSubmitView.setPrice(summaryString, "￥", StringUtil.toDecimalString(points), StringUtil.toDecimalString(money), 0);
        }
    }

    @Override
    public void setPriceDetailClickable(boolean priceDetailClickable) {
        priceSubmitView.setPriceDetailClickable(priceDetailClickable);
    }

    @Override
    public void setInstrVisible(boolean isInstrVisiable) {
        priceSubmitView.setInstrTvVisiable(isInstrVisiable);
    }

    /**
     * Safe to call before initFragment; it does nothing until orderFragment exists.
     */
    final void refreshFragment() {
        if (orderFragment != null)
            orderFragment.refresh();
    }

    /**
     * Reads the selection from the shared space view, which the submit check uses to block
     * ordering when nothing is chosen.
     */
    final boolean hasSelectedSpace() {
        return spaceInfoView.hasSelectedBuyPackage();
    }
    /**
     * Compares the cached login status with MemberLogin.
     */
    private boolean isMemberLogin() {
        return ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
    }
}
