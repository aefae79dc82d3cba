/*
 * Drives the inland middle page for a one-way or itinerary transition: it renders the segment
 * cards and the fare policy list, then books a chosen policy. Booking either embeds a
 * FlightOrderFragment in the same page or, for single-recommend-round policies, requests the
 * return list and jumps to it. goCacheBean comes from mViewData in onCreate, and transitionModel
 * is its flightTransitionGoViewModel, bound in initSegmentCards. Server results come back through
 * loadingCallBackListener, keyed by substrings of the sotp tag. Dialog buttons route by tag
 * through onSingleBtnClick, onPositiveBtnClick and onNegtiveBtnClick, and custom dialog bodies are
 * built by tag in getCustomerView.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.react.bridge.Callback;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandActionSettingInformationModel;
import ctrip.android.flight.pageinfo.FlightPageTagConstant;
import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightCraftViewModel;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightBindHotelNoteInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightComfortInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentTransitionViewModel;
import ctrip.android.flight.sender.inland.model.FlightTransitionViewModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.sender.inland.sender.FlightDetailGoSender;
import ctrip.android.flight.sender.inland.sender.FlightTransitionSender;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.adapter.MiddleStyleInlandAdapter;
import ctrip.android.flight.view.adapter.InlandAdapterFactory;
import ctrip.android.flight.view.adapter.FlightPolicyListAdapter;
import ctrip.android.flight.view.adapter.InlandPolicyBaseAdapter;
import ctrip.android.flight.view.common.trace.FlightDetailTraceBuilder;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightJsonLogUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.common.util.TimerObservable;
import ctrip.android.flight.view.common.view.FlightPriceDetailSubmitView;
import ctrip.android.flight.view.common.view.FlightProxyScrollView;
import ctrip.android.flight.view.common.view.FlightRobTicketsTimeLayout;
import ctrip.android.flight.view.common.view.FlightSpaceInfoView;
import ctrip.android.flight.view.common.widget.AutoExpandListView;
import ctrip.android.flight.view.common.widget.CtripScrollViewChange;
import ctrip.android.flight.view.common.widget.FlightExpandableTextLayout;
import ctrip.android.flight.view.common.widget.FlightItenerarySegmentCard;
import ctrip.android.flight.view.common.widget.FlightItinerarySingleSegmentCard;
import ctrip.android.flight.view.common.widget.FlightSegmentCard;
import ctrip.android.flight.view.common.widget.FlightSingleInfoBarV2;
import ctrip.android.flight.view.inland.FlightListActivityForReturn;
import ctrip.android.flight.view.model.FlightMidTabAreaInformationViewModel;
import ctrip.android.flight.view.rn.FlightRNFloatLayerActivity;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.viewmodel.BasicActivityInfoViewModel;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.flight.viewmodel.inland.model.FlightRobTicketViewModel;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick handles every button on the page. The order interface lets the embedded
 * FlightOrderFragment push price and submit-bar state back through setSubmitField and the related
 * setters. The dialog callbacks decide what each dialog's buttons do from the dialog's tag string.
 */
public class FlightSingleTransitionFragment extends FlightTransitionBaseFragment implements View.OnClickListener,
        IFlightOrderFragment.OrderCommInterface, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {
    /**
     * Header info-bar fragment, created in initOrderBasicInfoFragment during initView.
     * refreshSpaceInfoLayout dereferences it directly, so that method must run only after
     * initView.
     */
    private FlightOrderBasicInfoFragment orderBasicInfoFragment;
    /**
     * Passed to the order fragment through setParentFrgt in showOrderPage.
     */
    public static final int TRANSITION_REQUEST_CODE = 10018;
    /**
     * Session key handed to cancelOtherSession together with the token of each new order combine
     * search in goOrderPage.
     */
    public static final String FLIGHT_CANCEL_ORDER_SESSION = "flight_cancel_order_sesion";

    /**
     * 列表区域
     */
    private AutoExpandListView expandListView;
    /**
     * Shown instead of segmentCard3 when goCacheBean.isItineraryMode is set;
     * initItinerarySegmentCard hides the normal card.
     */
    private FlightItenerarySegmentCard itinerarySegmentCard;

    /**
     * Segment card for normal (non-itinerary) mode, rendered in initNormalSegmentCard.
     */
    private FlightSegmentCard segmentCard3;
    private View headerView;
    /**
     * Takes focus on every touch-up inside proxyScrollView; it also hosts the order page
     * container.
     */
    private View bottomContainerView;

    private View orderContentView2;
    private ScrollView scrollView;
    /**
     * Handed to each new FlightOrderFragment as its parent scroller in showOrderPage.
     */
    private FlightProxyScrollView proxyScrollView;

    /**
     * Bottom price and submit bar. showOrderPage makes it visible with submit disabled, and
     * refreshOrderPage enables submit once the order page is loaded.
     */
    private FlightPriceDetailSubmitView priceDetailSubmitView;
    /**
     * Stays null until the first showOrderPage, and each showOrderPage call replaces it with a new
     * instance. Callbacks that may fire before that guard it with null checks.
     */
    private FlightOrderFragment orderFragment;
    /**
     * Cast from mViewData in onCreate. When it is null, onCreateView returns no view, and almost
     * every other method dereferences it.
     */
    private FlightDetailGoCacheBean goCacheBean;
    /**
     * Same object as goCacheBean.flightTransitionGoViewModel, assigned by whichever segment-card
     * initializer runs. Booking, the plane-type dialogs and the list title all read it, so
     * initSegmentCards must have run first.
     */
    private FlightTransitionViewModel transitionModel;
    /**
     * Set by a segment card's share callback just before addChildView("FLIGHT_SHARE_MASK_TAG").
     * getCustomerView then wraps this view in a mask.
     */
    private ViewGroup shareMaskView;

    /**
     * Requests focus when the top scroll view is released and when the space layout is clicked, so
     * focus moves onto this layout.
     */
    private LinearLayout focusLayout;

    private View tabAreaView;

    /**
     * Visible only while the order page is shown. initHeaderViews and hidenOrderLayout hide it,
     * and showOrderPage shows it after resetting the header.
     */
    private ImageView customerServiceView;
    /**
     * 上次的选择的列表位置
     */
    public int mLastSelectIndex = -1;
    /**
     * Product IDs of flash-sale policies that have already passed the deadline check.
     * isFlashSaleExpired skips the time comparison for these, so a product that passed once is not
     * checked again on later clicks.
     */
    private ArrayList<String> flashSaleProductIds = new ArrayList<String>();
    /**
     * Set in loadData from createRNMethodMap. It gates every TimerObservable start, pause and
     * resume call in the lifecycle and scroll callbacks.
     */
    private boolean hasFlashSale = false;

    /**
     * Set from outside through setNeedRefresh and consumed once in onResume, which then reloads
     * the transition info.
     */
    private boolean needRefresh = false;
    /**
     * Set when transition info arrives. It lets onTransitionEnd render the data if the entry
     * animation was still running when the response landed.
     */
    private boolean needLoadData = false;

    /**
     * Tag cache shared with FlightPolicyListAdapter and the trace builder. onResume clears it, so
     * cached tags never outlive a pause.
     */
    private HashMap<String, String> spaceTagMap = new HashMap<String, String>();

    /**
     * Registered on mLoaddingLayout in initView. Each callback tests substrings of sotpTag in
     * order, and the first branch whose text is contained wins.
     */
    private CtripLoadingCallBackListener loadingCallBackListener = new CtripLoadingCallBackListener() {

        @Override
        public void businessSuccess(String sotpTag, ResponseModel responseModel, boolean isBussinessCode) {
            // The order page was already added by showOrderPage(true) before this request went
            // out. It is filled only now, along with the order-page ad and the middle-to-order
            // timing marks.
            if (sotpTag.contains("sendOrderCombineSearchWithFlightDetailBaseCacheBean")) {
                loadFlightAD(FlightADPageTypeEnum.FLIGHT_INLAND_ORDER, R.id.flight_ad_top, goCacheBean, false);

                refreshOrderPage();
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "viewReloadFinishTime");
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "pageEndTime");
            } else if (sotpTag.contains("sendGetTransitionInfoFromUrl") || sotpTag.contains("sendGetTransitionInfo")) {
                // Arms the global-layout listener from observeLayoutForLog, so the next layout
                // pass of the list sends the list-to-middle timing record.
                pendingLogTrace = true;

                // Kept even when rendering happens here. onTransitionEnd reads it only if the
                // animation ends afterwards.
                needLoadData = true;

                // Renders immediately once the entry animation has finished; otherwise
                // onTransitionEnd does the same work later. A non-empty notice text is shown in
                // place of the middle ad, which loads only when the notice is empty.
                if (isTransitionAnimationEnded()) {
                    if (!StringUtil.emptyOrNull(goCacheBean.midPageNoticeDisc)) {
                        middleTips.setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.end_line).setVisibility(View.VISIBLE);
                        middleTips.setText(goCacheBean.midPageNoticeDisc);
                    } else {
                        middleTips.setVisibility(View.GONE);
                        rootView.findViewById(R.id.end_line).setVisibility(View.GONE);
                        loadFlightAD(FlightADPageTypeEnum.FLIGHT_INLAND_MIDDLE, R.id.flight_top_middle_ad, goCacheBean, false);
                    }
                    loadData();
                }

                // Logged after every transition-info success, whether or not rendering was
                // deferred.
                logActionTrace();
            } else if (sotpTag.contains("sendFlightHotelSearchRequest")) {
                if (orderFragment != null) {
                    orderFragment.showHotelDetailView();
                }
            } else if (sotpTag.contains("sendTravelMemberStatusService")) {
                // Success and failure of the member status service both continue booking with the
                // selected policy. mSelectSpaceIndex must therefore still index mShowSpaceList
                // when the answer arrives.
                handleBookingAfterTravelMemberStatusV5(mShowSpaceList.get(mSelectSpaceIndex));
            }
        }

        @Override
        public void businessFail(String sotpTag, ResponseModel responseModel, boolean isBussinessCode) {
            if (sotpTag.contains("sendOrderCombineSearchWithFlightDetailBaseCacheBean")) {
                // The tag decides what the error dialog's button does. "click_tag_for_fail"
                // matches no named branch in onSingleBtnClick, so pressing it finishes the
                // activity.
                String tag = "click_tag_for_fail";
                // Example: with operationCode returnFirstTripAndRefresh, a normal booking gets
                // "click_tag_for_return_fristtrip_refresh", whose button returns to the go list.
                // An itinerary booking gets "click_tag_for_itinerary_refresh", which finishes with
                // RESULT_OK. The sold-out dialog show time is stamped here, and the close time is
                // stamped in onSingleBtnClick.
                if (FlightOperationCodeEnum.returnFirstTripAndRefresh.equals(goCacheBean.flightOrderViewModel.operationCode)) {
                    tag = "click_tag_for_return_fristtrip_refresh";
                    if(goCacheBean.isItineraryMode){
                       tag =  "click_tag_for_itinerary_refresh";
                    }
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_SOLD_OUT_DIALOG, "dialogSoldOutShowTime");

                } else if (FlightOperationCodeEnum.returnFirstTripAndRefresh.equals(goCacheBean.flightOrderViewModel.operationCode)) {
                    tag = "click_tag_for_return_refresh";
                }
                // Error code 90001 gets the no-network dialog of EXCUTE type, and any other error
                // gets a single-button dialog with the server's error text. A null responseModel
                // shows no dialog. Neither dialog closes on back or on an outside tap, so the user
                // must press a button.
                if (responseModel != null && responseModel.getErrorCode() == 90001) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
                    exchangeModelBuilder.setBackable(false).setSpaceable(false);
                    CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), exchangeModelBuilder.creat(), FlightSingleTransitionFragment.this, null);
                } else if (responseModel != null) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
                    exchangeModelBuilder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                    CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModelBuilder.creat(), FlightSingleTransitionFragment.this, null);
                }
                // Hides the loading layout's own error view, because the dialog above carries the
                // message.
                mLoaddingLayout.hideError();

            } else if (sotpTag.contains("sendGetTransitionInfo")) {
                // "error dialog" matches no named branch in onSingleBtnClick, so its button
                // finishes the activity.
                String tag = "error dialog";
                if (FlightOperationCodeEnum.returnFirstTripAndRefresh.equals(goCacheBean.flightOrderViewModel.operationCode)) {
                    tag = "click_tag_for_return_fristtrip_refresh";
                }
                if (responseModel != null && responseModel.getErrorCode() == 90001) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
                    exchangeModelBuilder.setBackable(false).setSpaceable(false);
                    CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), exchangeModelBuilder.creat(), FlightSingleTransitionFragment.this, null);
                } else if (responseModel != null) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
                    exchangeModelBuilder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                    CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModelBuilder.creat(), FlightSingleTransitionFragment.this, null);
                }
            } else if (sotpTag.contains("sendGetTransitionInfoFromUrl")) {
                if (responseModel != null && responseModel.getErrorCode() == 90001) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog");
                    exchangeModelBuilder.setBackable(false).setSpaceable(false);
                    CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), exchangeModelBuilder.creat(), FlightSingleTransitionFragment.this, null);
                } else if (responseModel != null) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
                    exchangeModelBuilder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                    CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModelBuilder.creat(), FlightSingleTransitionFragment.this, null);
                }
            } else if (sotpTag.contains("sendFlightHotelSearchRequest")) {
                if (orderFragment != null) {
                    orderFragment.showHotelDetailErrorDialog();
                }
            } else if (sotpTag.contains("sendTravelMemberStatusService")) {
                handleBookingAfterTravelMemberStatusV5(mShowSpaceList.get(mSelectSpaceIndex));
            }

            // Runs after every failure branch, including the hotel and member-status ones.
            logActionTrace();
        }

        @Override
        public void businessCancel(String sotpTag, ResponseModel responseModel) {
            // A cancelled request only removes the progress indicator; no dialog and no state
            // change.
            mLoaddingLayout.removeProcess();

        }
    };

    /**
     * Passed to the info bar in refreshSpaceInfoLayout. A click moves focus to focusLayout and
     * opens the "tag_ref_and_return" dialog, whose body getCustomerView builds from
     * createRefAndReturnDialog4Order.
     */
    private FlightSpaceInfoView.SpaceInfoListener spaceInfoListener = new FlightSpaceInfoView.SpaceInfoListener() {
        @Override
        public void onSpaceLayoutClick() {
            focusLayout.setFocusable(true);
            focusLayout.setFocusableInTouchMode(true);
            focusLayout.requestFocus();

            addChildView("tag_ref_and_return");
        }

        @Override
        public void onNoticeClick() {
        }
    };

    /**
     * Fills the price detail from the order fragment when the user opens it. Nothing happens
     * before the order page exists.
     */
    private FlightPriceDetailSubmitView.OnPriceDetailClickListener priceDetailClickListener = new FlightPriceDetailSubmitView.OnPriceDetailClickListener() {

        @Override
        public void onPriceDetailClick() {
            if (orderFragment != null) {
                priceDetailSubmitView.setPriceDetailClickable(true);
                priceDetailSubmitView.setPriceDetail(orderFragment.getPriceDetailModelV2(false), orderFragment.getCashBonusStr());
            }
        }
    };

    /**
     * Submit handler for the order page. A session timeout shows the "tag_flight_session" dialog
     * and stops. Otherwise it orders only when the order fragment reports at least one bookable
     * person, and shows its no-seat message in a dialog when the count is zero.
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (FlightSession.getInstance().isTimeOut()) {
                showErrorInfo("", getResources().getString(R.string.flight_session_time_out), "确认", false, false, "tag_flight_session");
                return;
            }

            if (orderFragment != null) {
                // Starts the fill-in-to-pay trace with the current time before the order is
                // started.
                CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_FILLIN_TO_PAY_KEY.getKey(), FlightLogTraceUtil.getCurrentTime());
                if (orderFragment.getMaxPersonNum() > 0) {
                        orderFragment.startToOrder();
                }else{
                    // Uses the same tag as the sold-out flow, so pressing this dialog's button
                    // also returns to the go flight list.
                    showErrorInfo(getString(R.string.flight_ticket_notice), orderFragment.getNoSeatMsg(), "知道了",
                            true, true, "click_tag_for_return_fristtrip_refresh");
                }
            }
        }
    };


    /**
     * Keeps the flash-sale countdown still while the page scrolls and restarts it when scrolling
     * ends. It does nothing when no policy is a flash sale.
     */
    private CtripScrollViewChange.ScrollViewListener scrollViewChangeListener = new CtripScrollViewChange.ScrollViewListener() {
        @Override
        public void onScrolling() {
            if (hasFlashSale) {
                TimerObservable.getInstance().pause();
            }
        }

        @Override
        public void onScrollEnd() {
            if (hasFlashSale) {
                TimerObservable.getInstance().resume();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mViewData != null) {
            // The view data must be a FlightDetailGoCacheBean; the cast fails for any other type.
            goCacheBean = (FlightDetailGoCacheBean) mViewData;
        }

        // onPause switches this code to the exit code, and onResume sets it back.
        actionTraceCode = "O_FLT_Middle_Basic";
    }


    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String loadingLayoutTag) {
        // Only the loading layout receives server results, whatever the loadingLayoutTag, so every
        // request lands in loadingCallBackListener.
        ArrayList<BaseServerInterface> list = new ArrayList<BaseServerInterface>();
        list.add(mLoaddingLayout);
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Switched to the order page code by showOrderPage and to the singletransition code by
        // hidenOrderLayout.
        PageCode = "flight_inland_middle";

        // initView reads many goCacheBean fields, so the layout is built only when the bean
        // exists; otherwise the fragment has no view.
        if (null != goCacheBean) {
            PageDescription = FlightJsonLogUtil.getPageDescription(goCacheBean.tripType);
            rootView = inflater.inflate(1510146134, null);
            initView(rootView);
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY, "jumpFinishTime");
            // A new GUID is written to the cache bean each time the view is created.
            generateGuid();
            observeLayoutForLog();
            return rootView;
        }
        return null;
    }

    @Override
    public void onClick(View view) {

        // A second tap within the double-click window is dropped for every button on the page.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        int ID = view.getId();
        if (ID == R.id.check_all_imageview) {
            CtripActionLogUtil.logCode("c_more_space");
            // Switches the list to all policies, then hides the button so it cannot be pressed
            // twice.
            showMoreSpace();
            mMoreSpaceBtn.setVisibility(View.GONE);
        } else if (ID == R.id.order_button || ID == R.id.selector_container || ID == R.id.order_layout ||
                ID == R.id.order_label_text || ID == R.id.order_hint_text) {
            CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_FILLIN_KEY.getKey(), FlightLogTraceUtil.getCurrentTime());
            // Each booking control carries its row index as an Integer tag. The index is held in
            // tempSelectSpaceIndex until the ticket-type or rob-ticket dialog resolves, and
            // mSelectSpaceIndex is set only when booking actually proceeds.
            tempSelectSpaceIndex = (int) view.getTag();
            FlightPolicyInfoViewModel policyInfoViewModel = mShowSpaceList.get(tempSelectSpaceIndex);
            // -1 means the policy supports the child and baby ticket types this search needs. Any
            // other value is a string resource for the warning, and onNegtiveBtnClick resumes
            // booking for the "FLIGHT_INLAND_TICKET_TYPE_WARNING" tag.
            int checkType = FlightUtil.checkInlandSupportTicketType(policyInfoViewModel.tagInfoModel, goCacheBean.supportInlandChildTicketType, goCacheBean.supportInlandBabyTicketType);
            if (checkType != -1) {

                showExcute("", getActivity().getString(checkType), "取消", "继续", false, false, "FLIGHT_INLAND_TICKET_TYPE_WARNING");

            } else if (FlightUtil.isShowRobTicketDialog(policyInfoViewModel)
                    && FlightUtil.getRobTicketDialogViewModel(policyInfoViewModel) != null) {
                CtripActionLogUtil.logCode("c_rob");
                addChildView("tag_rob_ticket_dialog");
            } else {
                logCodeForBookingClick(policyInfoViewModel);
                mSelectSpaceIndex = tempSelectSpaceIndex;
                onClickOrderButton();
            }
        } else {
            if (ID == R.id.flight_order_basic_container ||
                    ID == R.id.flight_basic_info_v2) {
                // Tapping either info-bar layout opens the segment detail mask.
                addChildView("tag_segment_info");
                CtripActionLogUtil.logCode("c_flight_detail");
            } else if (ID == R.id.flight_detail_actionbar_left) {
                CtripActionLogUtil.logCode("c_back");
                // Sends a back key event to the activity, so the header arrow follows the same
                // path as the hardware back key.
                goBack();
            } else if (ID == R.id.flight_detail_actionbar_call) {
                CtripActionLogUtil.logCode("c_phonecall");
                if (getActivity() != null)
                    Bus.callData((CtripBaseActivity) getActivity(), "call/goCall", new Object[]{(CtripBaseActivity) getActivity(), null, "InlandFligh", PageCode});
            } else if (ID == R.id.flight_detail_actionbar_phone) {
                if (getActivity() != null) {
                    // This path asks the Bus for the channel number and passes it to call/goCall,
                    // while the call button above passes null and a product name instead.
                    String phoneNo = (String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber", new Object[0]);
                    Bus.callData((CtripBaseActivity) getActivity(), "call/goCall", new Object[]{(CtripBaseActivity) getActivity(), phoneNo, null, PageCode});
                }
            } else if (ID == R.id.flight_customer_view) {
                CtripActionLogUtil.logCode("c_customer_service");
                String url = FlightUrls.getInlandServiceUrl();
                CtripH5Manager.goToH5Container(getActivity(), url, "");
            } else if (ID == R.id.flight_list_ons_way_info_key_1) {
                // The two list-title tabs call setUpListTitleView with true for the normal tab and
                // false for the second tab.
                setUpListTitleView(true, transitionModel);
            } else if (ID == R.id.flight_list_ons_way_info_key_2) {
                setUpListTitleView(false, transitionModel);
            }
        }
    }

    /**
     * 查询返程列表并跳转到返程列表页
     */
    private void playEntryTransition() {

        // The chosen policy and the current action trace are stored on goCacheBean before
        // saveViewData is handed the new return-list cache bean.
        goCacheBean.flightTransitionGoViewModel.selectedPolicyModel = mShowSpaceList
                .get(mSelectSpaceIndex);
        FlightListReturnCacheBean flightListReturnCacheBean = new FlightListReturnCacheBean();

        goCacheBean.actionTraceModel.actionTrace = getActionTrace();
        goCacheBean.saveViewData(FlightPageTagConstant.flightDetailGo_flightListReturn_flightDetailGoToListReturn,
                flightListReturnCacheBean);

        // classIndex is one-based text: index 0 becomes "1" and index 2 becomes "3".
        flightListReturnCacheBean.flightTransitionGoViewModel.classIndex = ""
                + (mSelectSpaceIndex + 1);
        // The return list always searches a round trip, whatever the trip type of the go search.
        flightListReturnCacheBean.tripType = TripTypeEnum.RT;

        flightListReturnCacheBean.isSingleRecommendRound = goCacheBean.flightTransitionGoViewModel.selectedPolicyModel.isSingleRecommendRound;
        SenderResultModel senderResultModel = FlightDetailGoSender
                .getInstance()
                .sendInquireReturnListPrice(flightListReturnCacheBean, goCacheBean);

        CtripBussinessExchangeModel.BussinessSendModelBuilder buildder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // On success the server manager opens FlightListActivityForReturn with the return bean as
        // its view data; setbIsShowErrorInfo lets it show errors itself.
        buildder.setJumpClass(FlightListActivityForReturn.class).setJumpFirst(true).setViewData(flightListReturnCacheBean).setbIsShowErrorInfo(true);
        CtripServerManager.getTargetNow(buildder.create(), FlightSingleTransitionFragment.this, (CtripBaseActivity) getActivity());
    }

    /**
     * Checks the session first, then shows any pre-booking dialogs the policy's action settings
     * require. Booking goes ahead only on a confirmed result and only when the agreement layer did
     * not take over the flow.
     */
    private void checkBeforeBooking(final FlightPolicyInfoViewModel policyInfoViewModel) {
        if (checkSessionTimeOut()) {
            return;
        }

        showDialogBeforeBook(policyInfoViewModel.actionSettingList, new FlightTransitionBaseFragment.DialogResultCallback() {
            @Override
            public void onResult(boolean confirmed) {
                if (confirmed && !handleAgreementGRSLPolicy(policyInfoViewModel)) {
                    // The AB flag picks the V5 booking path; otherwise the legacy direct path
                    // runs.
                    if (FlightABTestUtilLocal.isMiddleSpaceUINewStyle()) {
                        excuteBookingV5(policyInfoViewModel);
                    } else {
                        bookOrderDirectly(policyInfoViewModel);
                    }
                }
            }
        });
    }

    // Shows the agreement member layer when the policy and its action setting require it; returns true if shown
    private boolean handleAgreementGRSLPolicy(FlightPolicyInfoViewModel policyInfoViewModel) {
        // The policy flag is ANDed with "actionType == 3" for each setting, and the loop stops at
        // the first setting that keeps it true. Once one setting fails the flag stays false, so in
        // effect only the first setting decides. Example: a flagged policy with settings [3, 1]
        // opens the layer with the first setting, while [1, 3] does not open it.
        boolean isAgreementGRSLPolicy = policyInfoViewModel.isAgreementGRSLPolicy;
        FlightInlandActionSettingInformationModel actionSettingModel = null;
        if (policyInfoViewModel.actionSettingList != null && !policyInfoViewModel.actionSettingList.isEmpty()) {
            for (FlightInlandActionSettingInformationModel settingModel : policyInfoViewModel.actionSettingList) {
                isAgreementGRSLPolicy &= settingModel.actionType == 3;
                if (isAgreementGRSLPolicy) {
                    actionSettingModel = settingModel;
                    break;
                }
            }
        } else {
            // A null or empty settings list never opens the layer.
            isAgreementGRSLPolicy = false;
        }

        if (isAgreementGRSLPolicy) {
            showAgreementGRSLRNLayer(policyInfoViewModel, actionSettingModel);
            return true;
        }
        return false;
    }

    /**
     * Opens the agreement layer as a React Native float activity. The RN page books by calling the
     * native method "inlandGRSLGoOrderPage", which must be registered before the activity starts.
     * Either argument being null skips both steps.
     */
    protected void showAgreementGRSLRNLayer(final FlightPolicyInfoViewModel policyInfoViewModel,
            FlightInlandActionSettingInformationModel actionSettingModel) {
        if (policyInfoViewModel == null || actionSettingModel == null) {
            return;
        }

        registerNativeMethod4RN("inlandGRSLGoOrderPage", new RNFlightNativeMethod() {
            @Override
            public void execute(JSONObject params, Callback callback) {
                // Posted to the root view, so booking runs on the UI thread from its message queue
                // rather than inside the bridge callback.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (FlightABTestUtilLocal.isMiddleSpaceUINewStyle()) {
                            excuteBookingV5(policyInfoViewModel);
                        } else {
                            bookOrderDirectly(policyInfoViewModel);
                        }
                        FlightActionLogUtil.logCodeForCommonAction("c_click_hyhdToOrder");
                    }
                });
            }
        });

        try {
            // The page receives pageSourceType 1 and extraInfo.promotionPrice taken from the
            // setting's actionMessage. A JSONException while building this skips the launch and
            // the log; the native method stays registered.
            JSONObject pageParams = new JSONObject();
            pageParams.put("pageSourceType", 1);
            JSONObject extraInfo = new JSONObject();
            extraInfo.put("promotionPrice", actionSettingModel.actionMessage);
            pageParams.put("extraInfo", extraInfo);
            String url = FlightUrls.getInlandAgreementGRSLRNUrl(pageParams);
            Intent intent = new Intent(getContext(), FlightRNFloatLayerActivity.class);
            intent.putExtra("CRN_URL", url);
            getContext().startActivity(intent);
            FlightActionLogUtil.logCodeForAgreementGRSLToRN("c_click_grslToMember", pageParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true after showing the timeout dialog. Its tag "tag_flight_session" makes the button
     * return to the go flight list.
     */
    private boolean checkSessionTimeOut() {
        if (FlightSession.getInstance().isTimeOut()) {
            showErrorInfo("", getResources().getString(R.string.flight_session_time_out), "确认", false, false, "tag_flight_session");
            return true;
        }
        return false;
    }

    @Override
    protected void onPreClickOrderButtonV5(View view) {
        // V5 row clicks reuse onClick, so they get the same double-click guard and ticket-type
        // checks.
        onClick(view);
    }

    @Override
    protected void onClickOrderButton() {
        // Requires mSelectSpaceIndex to be a valid index into mShowSpaceList. Callers set it right
        // before calling.
        FlightPolicyInfoViewModel policyInfoViewModel = mShowSpaceList.get(mSelectSpaceIndex);

        // Stops when the policy's multi-package selection check fails.
        if(!FlightUtil.checkMultiPackageSelected(policyInfoViewModel)){
            return;
        }

        // Stops when a flash-sale policy's deadline has passed; isFlashSaleExpired has already
        // shown the notice.
        if (isFlashSaleExpired(mSelectSpaceIndex)) {
            return;
        }

        checkBeforeBooking(policyInfoViewModel);
    }

    /**
     * Marks the selected policy on the model, the info bar and the list (stopping row animations),
     * then goes to the order page or the return list.
     */
    private void bookOrderDirectly(FlightPolicyInfoViewModel policyInfoViewModel) {
        if (checkSessionTimeOut()) {
            return;
        }

        transitionModel.selectedPolicyModel = mShowSpaceList.get(mSelectSpaceIndex);
        refreshSpaceInfoLayout(transitionModel.selectedPolicyModel);
        if (mListAdapter != null) {
            mListAdapter.stopAnimating();
            mListAdapter.setSelectedPosition(mSelectSpaceIndex);
            mListAdapter.notifyDataSetChanged();
        }

        // Single-recommend-round policies go to the return list instead of the order page.
        if (!policyInfoViewModel.isSingleRecommendRound) {
            sendOrderRequest();
        } else {
            CtripActionLogUtil.logCode("c_choose_return");
            playEntryTransition();
        }
    }

    @Override
    protected void excuteBookingV5(FlightPolicyInfoViewModel policyInfoViewModel) {
        if (policyInfoViewModel == null)
            return;

        // Only single-recommend-round policies are diverted here; all others take the base class's
        // V5 booking.
        if (!policyInfoViewModel.isSingleRecommendRound) {
            super.excuteBookingV5(policyInfoViewModel);
        } else {
            CtripActionLogUtil.logCode("c_choose_return");
            playEntryTransition();
        }
    }

    @Override
    protected void excuteBookingInstantlyV5(FlightPolicyInfoViewModel model) {
        // The base work runs first, then the session check. On timeout the selection below is not
        // applied.
        super.excuteBookingInstantlyV5(model);

        if (checkSessionTimeOut()) {
            return;
        }

        transitionModel.selectedPolicyModel = mShowSpaceList.get(mSelectSpaceIndex);
        refreshSpaceInfoLayout(transitionModel.selectedPolicyModel);
        if (mListAdapter != null) {
            mListAdapter.stopAnimating();
            mListAdapter.setSelectedPosition(mSelectSpaceIndex);
            mListAdapter.notifyDataSetChanged();
        }

        // Calls goOrderPage directly, so the login check in sendOrderRequest is not applied on
        // this path.
        goOrderPage();
    }

    /**
     * Returns true when any policy in the full list, not just the shown list, is tagged as a flash
     * sale. An empty list returns false, and each entry's tagInfoModel is read directly.
     */
    private boolean createRNMethodMap() {
        List<FlightPolicyInfoViewModel> totalList = goCacheBean.flightTransitionGoViewModel.totalPolicyInfoList;

        for (FlightPolicyInfoViewModel infoViewModel : totalList) {
            if (infoViewModel.tagInfoModel.isFlashSale) {
                return true;
            }
        }

        return false;
    }

    /**
     * The index arrives boxed and is unboxed to int. The deadline is taken from the first
     * FlashSale promotion; if none is found it stays 0, so any current time counts as past it.
     * Example: a deadline of 1,000 ms with a current time of 2,000 ms is expired, and the notice
     * uses "click_tag_ticker_alert", whose button reloads the page.
     */
    private boolean isFlashSaleExpired(Object obj) {
        boolean isExpired = false;
        FlightPolicyInfoViewModel infoViewModel = mShowSpaceList.get((int) obj);
        long targetMills = 0L;
        if (infoViewModel.tagInfoModel.isFlashSale) {
            for (FlightInlandPromotionViewModel promotionViewModel : infoViewModel.flightPromotionList) {
                if (promotionViewModel.promotionType == FlightInlandPromotionTypeEnum.FlashSale.getValue()) {
                    targetMills = promotionViewModel.targetMillsSeconds;
                    break;
                }
            }
            // 如果已经check过，不用再check一遍
            if (!flashSaleProductIds.contains(infoViewModel.productID)) {
                if (System.currentTimeMillis() > targetMills) {
                    isExpired = true;
                } else {
                    flashSaleProductIds.add(infoViewModel.productID);
                }
            }

        }

        if (isExpired) {
            showErrorInfo(getString(R.string.flight_ticket_notice), getString(R.string.flight_sold_out_flash_sale_tip), "确认", true, true, "click_tag_ticker_alert");
        }

        return isExpired;
    }

    /**
     * @Description:摘要 判断时间是否过期
     */
    private boolean isAdapterTimeExpired() {
        // False when no adapter exists; otherwise compares the current time with the adapter's
        // default time limit.
        return null != mListAdapter
                && System.currentTimeMillis() > mListAdapter.getDefaultLimit();
    }

    /**
     * Checks whether any loaded policy still matches the price shown on the previous list, held in
     * goCacheBean.listItemPrice. Bind-one-package policies match on the original ticket price or
     * on a per-package adjusted price; all other policies compare ticketPrice. The first match
     * stops the scan.
     */
    private boolean isPriceUnchanged() {
        boolean result = true;
        boolean isHit = false;
        List<FlightPolicyInfoViewModel> infoList = goCacheBean.flightTransitionGoViewModel.totalPolicyInfoList;
        for (FlightPolicyInfoViewModel policyInfoViewModel : infoList) {
            if (policyInfoViewModel.tagInfoModel != null && policyInfoViewModel.tagInfoModel.isBindOnePkg) {
                if (policyInfoViewModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue == goCacheBean.listItemPrice.priceValue) {
                    isHit = true;
                    break;
                }

                List<FlightPackageViewModel> packageList = policyInfoViewModel.bindingPackageModelList;

                // sum is never changed, so each package is tested on its own against the original
                // price. Example: original 1000, a package at 50 with minCount 2, and an extra of
                // 30 give 1000 - 100 + 30 = 930, which matches a list price of 930.
                long sum = policyInfoViewModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue;
                for (FlightPackageViewModel flightPackageViewModel : packageList) {
                    if (sum - flightPackageViewModel.adultPrice.price.priceValue * flightPackageViewModel.adultPrice.minCount
                            + flightPackageViewModel.bindOneExtraPrice.priceValue == goCacheBean.listItemPrice.priceValue) {
                        isHit = true;
                        break;
                    }
                }

                // Leaves the outer loop once a package match is found.
                if (isHit) {
                    break;
                }

            } else {
                if (policyInfoViewModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue == goCacheBean.listItemPrice.priceValue) {
                    isHit = true;
                    break;
                }
            }
        }

        // an empty list counts as unchanged
        if (!isHit && !infoList.isEmpty()) {
            result = false;
        }

        return result;
    }

    /**
     * Read and cleared in the next onResume.
     */
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Dropping cached tags on each resume makes the adapter and the trace builder work from
        // fresh tags.
        if(spaceTagMap != null){
            spaceTagMap.clear();
        }

        actionTraceCode = "O_FLT_Middle_Basic";

        FlightLogTracker.getInstance().addViewStatusRecord("pageResumeTime");

        // Consumed once. The reload runs only when a selected item with at least one subclass
        // exists. Returning early skips the timer resume, because the reset destroys the timer and
        // a fresh loadData restarts it.
        if (needRefresh) {
            needRefresh = false;
            if (goCacheBean.selectedInforItemModel != null && goCacheBean.selectedInforItemModel.flightSubClassItemList.size() > 0) {
                if (refreshSingleTransitionPage()) {
                    return;
                }
            }
        }

        if (hasFlashSale) {
            TimerObservable.getInstance().resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The exit trace code is set before the exit trace is logged; onResume restores the page
        // code.
        actionTraceCode = "o_flt_list_basic_exit";
        CtripActionLogUtil.logPage("flight_inland_middle");
        logActionTrace(FlightBaseServiceFragment.TraceLogTriggerType.EXIT);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The countdown is paused when the page stops and destroyed in onDestroy.
        if (hasFlashSale) {
            TimerObservable.getInstance().pause();
        }

        FlightLogTracker.getInstance().addViewStatusRecord("pageStopTime");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hasFlashSale) {
            TimerObservable.getInstance().destroy();
        }

        // Passenger verification data is cleared when this page is destroyed.
        FlightPassengerSession.getInstance().cleanPassengerVerifyViewModel();
    }

    /**
     * For pages opened from H5, broadcasts a refresh and finishes the activity. The return value
     * tells callers to stop.
     */
    public boolean verifyFromH5Jump() {
        if (goCacheBean.isFromH5) {
            FlightUtil.sendH5FreshBroadcast(getActivity());
            getActivity().finish();
            return true;
        }

        return false;
    }

    /**
     * @return boolean
     * <p>
     * false : 表示不需要直接返回
     * <p>
     * true : 表示需要直接返回到
     * @Description:摘要 判断是否直通产品入口,是则返回到App
     */
    public boolean veryZhunGoHome() {
        // A non-empty packagename sends the user home with goHome(0) and tells callers to stop.
        if (!StringUtil.emptyOrNull(goCacheBean.packagename)) {
            goHome(0);
            return true;
        }
        return false;
    }

    /**
     * Handles the back key. A packagename entry goes home and an H5 entry does nothing more here.
     * Otherwise it returns to the go list with refresh flags when the adapter's time limit has
     * passed or no policy matches the list price, and does nothing when neither holds.
     */
    public void onBackKeyControl() {

        if (veryZhunGoHome()) {
            return;
        }

        if (goCacheBean.isFromH5) {
            return;
        }

        if (isAdapterTimeExpired() || !isPriceUnchanged()) {
            FlightUtil.returnGoFlightList(getActivity(), true, false);
        }
    }

    @Override
    public void onSingleBtnClick(String tag) {

        // Routes by tag. Tags with empty branches keep the page open, and any unknown tag finishes
        // the activity.
        if (tag.equals("tag_flight_session")) {
            FlightUtil.returnGoFlightList(getActivity(), true, false);
        } else if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_SOLD_OUT_DIALOG, "dialogSoldOutCloseTime");
            FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.FLIGHT_SOLD_OUT_DIALOG);
            if (veryZhunGoHome()) {
                return;
            }
            if (verifyFromH5Jump()) {
                return;
            }
            FlightUtil.returnGoFlightList(getActivity(), true, true);
        } else if (tag.equalsIgnoreCase("click_tag_for_itinerary_refresh")){
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_SOLD_OUT_DIALOG, "dialogSoldOutCloseTime");
            FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.FLIGHT_SOLD_OUT_DIALOG);
            // Itinerary mode hands control back to the caller with RESULT_OK.
            getActivity().setResult(getActivity().RESULT_OK);
            getActivity().finish();
        } else if (tag.equalsIgnoreCase(FlightUtil.DISPATCH_DIALOG_ERROR)) {

        } else if ("DIALOG_BEFORE_BOOK_TAG".equals(tag)) {

        } else if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            if (verifyFromH5Jump()) {
                return;
            }
            FlightUtil.returnReturnFlightList(getActivity(), true, true);
        } else if (tag.equalsIgnoreCase("click_tag_ticker_alert")) {
            // Reached after a flash-sale expiry notice; reloads the transition info so the list
            // drops stale policies.
            refreshSingleTransitionPage();
        } else if (tag.equalsIgnoreCase("click_tag_multiple_error")) {

            // Closes the dialog fragment tagged "tag_space".
            removeChildView("tag_space");
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Two independent if-chains run in turn. The second runs unless the first returned, and
        // its final else finishes the activity for every tag it does not list.
        if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            if (veryZhunGoHome()) {
                return;
            }
            if(verifyFromH5Jump()){
                return;
            }
            FlightUtil.returnGoFlightList(getActivity(), true, true);
        } else if (tag.equalsIgnoreCase("click_tag_for_itinerary_refresh")){
            getActivity().setResult(getActivity().RESULT_OK);
            getActivity().finish();
        }

        // For "click_tag_for_return_refresh", H5 entries finish; otherwise the return flight list
        // is reopened with refresh flags.
        if (tag.equalsIgnoreCase("click_tag_for_return_refresh")) {
            if (verifyFromH5Jump()) {
                return;
            }
            FlightUtil.returnReturnFlightList(getActivity(), true, true);
        } else if (tag.equalsIgnoreCase("FLIGHT_INLAND_TICKET_TYPE_WARNING")) {

        } else if ("DIALOG_BEFORE_BOOK_TAG".equals(tag)) {

        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        // "DIALOG_BEFORE_BOOK_TAG" is excluded from both chains, so its negative button leaves the
        // page open.
        if (!"DIALOG_BEFORE_BOOK_TAG".equals(tag)) {
            if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
                if (veryZhunGoHome()) {
                    return;
                }
                if (verifyFromH5Jump()) {
                    return;
                }
                FlightUtil.returnGoFlightList(getActivity(), true, true);
            }
        }

        if (tag.equalsIgnoreCase("click_tag_for_return_refresh")) {
            if (verifyFromH5Jump()) {
                return;
            }
            FlightUtil.returnReturnFlightList(getActivity(), true, true);
        } else if (tag.equalsIgnoreCase("FLIGHT_INLAND_TICKET_TYPE_WARNING")) {
            // The ticket-type warning's negative button continues booking with the row held in
            // tempSelectSpaceIndex, through the same rob-ticket or order steps as onClick.
            FlightPolicyInfoViewModel policyInfoViewModel = mShowSpaceList.get(tempSelectSpaceIndex);
            if (FlightUtil.isShowRobTicketDialog(policyInfoViewModel)
                    && FlightUtil.getRobTicketDialogViewModel(policyInfoViewModel) != null) {
                addChildView("tag_rob_ticket_dialog");
            } else {
                logCodeForBookingClick(policyInfoViewModel);
                mSelectSpaceIndex = tempSelectSpaceIndex;
                onClickOrderButton();
            }
        } else if (!"DIALOG_BEFORE_BOOK_TAG".equals(tag)) {
            getActivity().finish();
        }
    }

    @Override
    public View getCustomerView(final String tag) {
        if ("tag_plane".equals(tag) || "tag_plane2".equals(tag)) {
            // An empty segment list returns null for both plane tags.
            if (transitionModel.flightSegmentList.isEmpty()) {
                return null;
            }
            FlightCraftViewModel flightCraftViewModel = transitionModel.flightSegmentList.get(0).flightCraftInfoModel;
            // "tag_plane2" shows the second segment's aircraft when there is one, and otherwise
            // falls back to the first segment.
            if ("tag_plane2".equals(tag) && transitionModel.flightSegmentList.size() > 1) {
                flightCraftViewModel = transitionModel.flightSegmentList.get(1).flightCraftInfoModel;
            }
            FlightStyleInfoView flightStyleInfoView = new FlightStyleInfoView(getActivity(), flightCraftViewModel);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            flightStyleInfoView.setLayoutParams(layoutParams);
            flightStyleInfoView.setGravity(Gravity.CENTER);
            if (flightStyleInfoView != null) {
                flightStyleInfoView.setOnClickeOutSpaceListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CheckDoubleClick.isFastDoubleClick()) {
                            removeChildView(tag);
                        }
                    }
                });
            }
            return flightStyleInfoView;
        } else if ("tag_ref_and_return".equals(tag)) {
            // The body comes from createRefAndReturnDialog4Order, which reads
            // goCacheBean.flightDetailViewModel4Order, so that model must already be set.
            FlightMaskFragment flightMaskFragment = new FlightMaskFragment(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            flightMaskFragment.setLayoutParams(layoutParams);
            flightMaskFragment.setGravity(Gravity.CENTER);
            flightMaskFragment.setLayoutPadding(0, 0,
                    DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 2.0f), 100);
            flightMaskFragment.addPromptValue(createRefAndReturnDialog4Order(), true);
            flightMaskFragment.setScrollClickToRemove(getFragmentManager(), tag);

            return flightMaskFragment;
        } else if ("tag_segment_info".equals(tag)) {
            FlightDetailMaskView flightDetailMaskView = new FlightDetailMaskView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            flightDetailMaskView.setLayoutParams(layoutParams);
            flightDetailMaskView.setGravity(Gravity.CENTER);
            flightDetailMaskView.renderView(goCacheBean);

            // The price section is added only once the order detail model exists.
            if (goCacheBean.flightDetailViewModel4Order != null) {
                flightDetailMaskView.renderPriceView(goCacheBean.supportInlandChildTicketType, goCacheBean.supportInlandBabyTicketType,
                        goCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel);
            }
            flightDetailMaskView.setOnClickeOutSpaceListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CheckDoubleClick.isFastDoubleClick()) {
                        removeChildView("tag_segment_info");
                    }
                }
            });

            return flightDetailMaskView;
        } else if ("tag_comfort_default".equals(tag)) {
            // Centered with wrap-content height; its own close callback removes it.
            FlightComfortDefaultView flightComfortDefaultView = new FlightComfortDefaultView(getActivity());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            flightComfortDefaultView.setLayoutParams(layoutParams);
            flightComfortDefaultView.setClickInterface(new FlightComfortDefaultView.ClickInterface() {
                @Override
                public void onClick2() {
                    if (!CheckDoubleClick.isFastDoubleClick()) {
                        removeChildView("tag_comfort_default");
                    }
                }
            });
            return flightComfortDefaultView;
        } else if ("FLIGHT_SHARE_MASK_TAG".equals(tag)) {
            // Wraps the share view prepared by the segment card callback, centered without
            // padding. The mask removes itself by tag on a scroll or click.
            FlightMaskFragment flightMaskFragment = new FlightMaskFragment(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            flightMaskFragment.setLayoutParams(layoutParams);
            flightMaskFragment.setGravity(Gravity.CENTER);
            flightMaskFragment.setLayoutPadding(0, 0, 0, 0);
            flightMaskFragment.setContentGravity(Gravity.CENTER);
            flightMaskFragment.addPromptValue(shareMaskView, true);
            flightMaskFragment.setScrollClickToRemove(getFragmentManager(), tag);

            return flightMaskFragment;
        } else if (tag.equals("tag_flight_emergency_notice_dialog")) {
            // The emergency notice view is prepared by showEmergencyNotice, which loadData calls.
            return mEmergencyNoticeDialogView;
        } else if (tag.equals("tag_rob_ticket_dialog")) {
            // Reads the row held in tempSelectSpaceIndex. onStartRob commits that row to
            // mSelectSpaceIndex and books it; onCancel only closes the dialog.
            FlightRobTicketViewModel viewModel = FlightUtil.getRobTicketDialogViewModel(mShowSpaceList.get(tempSelectSpaceIndex));
            if (viewModel != null && null != getActivity()) {
                FlightRobTicketsTimeLayout robTicketsTimeLayout = new FlightRobTicketsTimeLayout(getActivity());
                robTicketsTimeLayout.setViewModel(viewModel);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
                robTicketsTimeLayout.setLayoutParams(layoutParams);
                robTicketsTimeLayout.setRobTicketListener(new FlightRobTicketsTimeLayout.RobTicketListener() {
                    @Override
                    public void onStartRob() {
                        removeChildView("tag_rob_ticket_dialog");
                        CtripActionLogUtil.logCode("c_start_rob");
                        mSelectSpaceIndex = tempSelectSpaceIndex;
                        onClickOrderButton();
                    }

                    @Override
                    public void onCancel() {
                        removeChildView("tag_rob_ticket_dialog");
                    }
                });
                return robTicketsTimeLayout;
            }
        }

        return null;
    }

    @Override
    public void setSubmitField(long totalAmount, long bonusAmount, int showStyle) {
        // Requires flightDetailViewModel4Order to be set, since it reads the selected go policy
        // from it.
        goCacheBean.segmentName = getSegmentName(false,goCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel);
        String segmentName = goCacheBean.segmentName;

        if (totalAmount <= 0) {
            priceDetailSubmitView.setPrice(segmentName, CtripBaseApplication.getInstance().getString(R.string.flight_booking_submit), "---", "", 0);
        } else {
            if(getOrderFragment() != null){
                priceDetailSubmitView.setFlightHotelCoupon(getOrderFragment().getDiscountAmountText(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType.DISCOUNT_AMOUNT_TAG));
            }
            priceDetailSubmitView.setPrice(segmentName, CtripBaseApplication.getInstance().getString(R.string.flight_booking_submit), totalAmount, bonusAmount, showStyle);
        }
    }

    @Override
    public void setSubmitField(String priceFlag, long totalAmount, long bonusAmount, int showStyle) {
        goCacheBean.segmentName = getSegmentName(false, goCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel);
        String segmentName = goCacheBean.segmentName;

        if (totalAmount <= 0) {
            priceDetailSubmitView.setPrice(segmentName, CtripBaseApplication.getInstance().getString(R.string.flight_booking_submit), "---", "", 0);
        } else {
            if(getOrderFragment() != null){
                priceDetailSubmitView.setFlightHotelCoupon(getOrderFragment().getDiscountAmountText(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType.DISCOUNT_AMOUNT_TAG));
            }
            priceDetailSubmitView.setPrice(segmentName, CtripBaseApplication.getInstance().getString(R.string.flight_booking_submit), totalAmount, bonusAmount, showStyle);
        }
    }

    @Override
    public void setPriceDetailEnable(boolean enable) {
        priceDetailSubmitView.setPriceDetailClickable(enable);
    }

    @Override
    public void setPriceDetailVisible(boolean visible) {
        priceDetailSubmitView.setInstrTvVisiable(visible);
    }

    @Override
    public void setSubmitView(String title) {
        // The title is skipped while the submit bar has no submit view.
        if (priceDetailSubmitView.getSubmitOrderView() != null) {
            priceDetailSubmitView.getSubmitOrderView().setText(title);
        }
    }

    /**
     * Checked against the price detail panel of the submit bar.
     */
    public boolean isPriceDetailShow() {
        return priceDetailSubmitView.isPriceDetailShown();
    }

    public void closePriceDetailView() {
        priceDetailSubmitView.closePriceDetailView();
    }

    public static FlightSingleTransitionFragment newInstance(Bundle bundle) {
        // The bundle becomes the fragment's arguments; nothing else is read from it here.
        FlightSingleTransitionFragment flightSingleTransitionFragment = new FlightSingleTransitionFragment();
        flightSingleTransitionFragment.setArguments(bundle);
        return flightSingleTransitionFragment;
    }

    public void refreshSpaceInfoLayout(FlightPolicyInfoViewModel policyInfoViewModel) {
        // Sends the tour activity description and spaceInfoListener to the info bar along with the
        // policy.
        orderBasicInfoFragment.refreshSpaceInfo(goCacheBean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.DescriptionText, false, false), spaceInfoListener, policyInfoViewModel);
    }

    /**
     * Clears all list state before a reload. The countdown is destroyed, pending row animations
     * and disappearing children are cleared so the next layout animation starts cleanly, the
     * adapter is emptied, and every index goes back to -1. With mLastSelectIndex at -1, the next
     * booking checks login again.
     */
    private void resetSpaceListView() {
        if (mMoreSpaceBtn != null)
            mMoreSpaceBtn.setVisibility(View.GONE);

        TimerObservable.getInstance().destroy();
        int childCount = expandListView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = expandListView.getChildAt(i);
            if (child != null) {
                child.clearAnimation();
            }
        }
        expandListView.clearDisappearingChildren();

        if (mListAdapter != null) {
            mListAdapter.clearPolicies();
            mListAdapter.setSelectedPosition(-1);
        }
        mSelectSpaceIndex = -1;
        mClickSpaceIndex = -1;
        mLastSelectIndex = -1;
        goCacheBean.lastSuccessRequest = null;
    }

    public boolean refreshSingleTransitionPage() {
        // Runs only after the entry animation has ended and returns false otherwise. The one-way
        // request is sent without a cover, and its answer reaches loadingCallBackListener through
        // mLoaddingLayout.
        if (isTransitionAnimationEnded()) {
            resetSpaceListView();
            SenderResultModel senderResultModel = FlightTransitionSender.getInstance().sendGetTransitionInfo(goCacheBean, TripTypeEnum.OW,
                    goCacheBean.selectedInforItemModel, false);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    senderResultModel);
            builder.setJumpFirst(false).setbShowCover(false)
                    .addServerInterface(mLoaddingLayout);
            CtripServerManager.getTargetNow(builder.create(), this, null);
            return true;
        }
        return false;
    }

    public void sendOrderRequest() {
        // Logged-in members go straight to the order page. Guests do too once an order page has
        // been shown before, because mLastSelectIndex is set in onShowOrderTransitionEnd.
        // Otherwise the login page opens.
        if (FlightUtil.isMemberLogin()) {
            goOrderPage();
        } else {
            if (mLastSelectIndex != -1) {
                goOrderPage();
            } else {
                goLogin();
            }

        }
    }

    public void goOrderPage() {
        // Returns silently for an index outside the list. Example: index 2 with two policies shown
        // fails the last test.
        if (mSelectSpaceIndex < 0
                || mShowSpaceList.size() == 0
                || mSelectSpaceIndex >= mShowSpaceList.size()) {
            return;
        }

        transitionModel.selectedPolicyModel = mShowSpaceList.get(mSelectSpaceIndex);
        // selectPosition mirrors the chosen row, and the booking trace is saved right after with
        // the new selection.
        selectPosition = mSelectSpaceIndex;

        saveTraceLogForBooking();

        // One-based, as in playEntryTransition: index 0 gives "1".
        goCacheBean.flightTransitionGoViewModel.classIndex = "" + (mSelectSpaceIndex + 1);

        // if is combine booking, set segment info to cacheBean
        if (goCacheBean.isItineraryMode) {
            // Itinerary bookings copy the chosen policy's segment number for the combined booking.
            goCacheBean.mutiplePackageSegmentNo = transitionModel.selectedPolicyModel.mutiplePackageSegmentNo;
        }

        // 记住pid
        FlightPassengerSession.getInstance().setPid(transitionModel.selectedPolicyModel.productID);

        // 如果不用发送其他服务，直接跳转
        if(!goCacheBean.isNeedSendServices(transitionModel.selectedPolicyModel)){
            // Without extra services the page opens without animation, and
            // onShowOrderTransitionEnd fills it at once.
            showOrderPage(false);
        }else{
            SenderResultModel senderResultModel = FlightDetailBaseSender
                    .getInstance()
                    .sendOrderCombineSearchWithFlightDetailBaseCacheBean(
                            goCacheBean, goCacheBean.tripType, transitionModel.selectedPolicyModel);

            // Any earlier order search sharing this session key is handed to cancelOtherSession
            // with the new token before the new search starts.
            cancelOtherSession(FLIGHT_CANCEL_ORDER_SESSION, senderResultModel.getToken());
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    senderResultModel);
            builder.addServerInterface(mLoaddingLayout);
            // The order page is added before the request goes out: its answer refreshes that page.
            showOrderPage(true);
            // The response refreshes the order page through loadingCallBackListener, or shows an
            // error dialog on failure.
            CtripServerManager.getTargetNow(builder.create(), this,
                    (CtripBaseActivity) getActivity());
        }

    }

    protected void loadData() {
        // Builds the adapter and the list's entry animation, then starts the flash-sale timer,
        // binds the cards, list data and title, and shows any emergency notice. It runs after
        // transition info arrives and after the entry animation ends.
        initMiddleCouponPackageArea();

        mListAdapter = getSpaceListAdapter();
        mListAdapter.setStyleModel(goCacheBean.flightInland3XSelectInfoStyleModel);
        // The option flag is set when either child or baby tickets are supported.
        mListAdapter.setOptionFlag((goCacheBean.supportInlandBabyTicketType || goCacheBean.supportInlandChildTicketType) ? true : false);
        expandListView.setAdapter(mListAdapter);

        // init animation
        Animation animation = AnimationUtils.loadAnimation(CtripBaseApplication.getInstance(), R.anim.flight_intercept_popup_card_animation);
        final LayoutAnimationController layoutAnimation = new LayoutAnimationController(animation);
        // Each row starts a fraction of the animation duration after the previous one. With a
        // delay of 0.2, row 2 starts 0.4 durations after row 0.
        layoutAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
        layoutAnimation.setDelay(0.2f);
        // Kept invisible until the next frame. The animation is set there, after the adapter has
        // filled the rows.
        expandListView.setVisibility(View.INVISIBLE);
        expandListView.post(new Runnable() {
            @Override
            public void run() {
                expandListView.setVisibility(View.VISIBLE);
                expandListView.setLayoutAnimation(layoutAnimation);
            }
        });
        expandListView.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Pads the list so the tab area does not cover rows. The special animation
                // reserves bottom padding; every other visible case uses top padding of the tab
                // height plus 5 dp.
                if (goCacheBean.getTabAreaInfo() != null && gaoFanDepartment != null) {
                    if (gaoFanDepartment.getVisibility() != View.GONE) {
                        if (isShowMidTabArea()) {
                            if (goCacheBean.getTabAreaInfo().isGetContentByTagCode()) {
                                if (isShowGaoFanSpecialAnimation()) {//如果是高返标签需要有动画
                                    tempGaoFanHeight = gaoFanDepartment.getHeight();
                                    expandListView.setPadding(0, 0, 0, gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5));
                                } else {
                                    expandListView.setPadding(0, gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5), 0, 0);
                                }
                            } else {
                                expandListView.setPadding(0, gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5), 0, 0);
                            }
                        }
                    } else if (expandListView.getPaddingBottom() > 0) {
                        int padding = gaoFanDepartment.getHeight()+ DeviceInfoUtil.getPixelFromDip(5);
                        expandListView.setPadding(0, padding, 0, 0);
                        ValueAnimator objectAnimator = ValueAnimator.ofInt(0, (gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5)));
                        objectAnimator.setDuration(800);
                        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int value = (int) animation.getAnimatedValue();
                                ViewHelper.setTranslationY(expandListView, -value);
                            }
                        });
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Touch on the page is re-enabled when the row animation ends.
                enableTouchIntercepterView();
                int settingIndexLeft = mListAdapter.getPaddingLeft();
                int settingIndexTop = mListAdapter.getPaddingTop();
                int settingIndexRight = mListAdapter.getPaddingRight();
                int settingIndexBottom = mListAdapter.getPaddingBottom();
                // The four adapter values drive the tab-area fly-in and are used only when all are
                // non-negative. Every path below hides the touch interceptor in the end.
                if (settingIndexLeft >= 0 && settingIndexTop >= 0 && settingIndexRight >= 0 && settingIndexBottom >= 0) {
                    if (goCacheBean.getTabAreaInfo() != null && goCacheBean.getTabAreaInfo().isGetContentByTagCode() && isShowMidTabArea() && isShowGaoFanSpecialAnimation()) {
                        if (goCacheBean.gaoFanModel != null && gaoFanDepartment != null) {
                            int[] gaoFanLocation = new int[2];
                            // Counts one play of the special animation on the tab-area info.
                            goCacheBean.getTabAreaInfo().putSpAnimationCount(1);
                            gaoFanDepartment.getLocationOnScreen(gaoFanLocation);//标签初始的位置
                            // The scale starts at (top - left) / width horizontally and (bottom -
                            // right) / height vertically, and ends at 1. Example: left 100, top
                            // 300 and width 200 give a starting x scale of 1.0.
                            ScaleAnimation scaleAni = new ScaleAnimation((float) (settingIndexTop - settingIndexLeft) / gaoFanDepartment.getWidth(), 1f,
                                    (float) (settingIndexBottom - settingIndexRight) / gaoFanDepartment.getHeight(), 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            // The x offset starts at the midpoint of left and top minus the view's
                            // screen x minus half its width. Example: left 100, top 300, screen x
                            // 50 and width 200 give 200 - 50 - 100 = 50 px.
                            TranslateAnimation tranAni = new TranslateAnimation(((settingIndexLeft + settingIndexTop) / 2 - gaoFanLocation[0] - gaoFanDepartment.getWidth() / 2), 0f, ((settingIndexRight + settingIndexBottom) / 2 - gaoFanLocation[1] - gaoFanDepartment.getHeight() / 2), 0f);
                            AlphaAnimation alphaAni = new AlphaAnimation(0.5f, 1f);
                            AnimationSet animationSet = new AnimationSet(true);
                            animationSet.setDuration(800);
                            animationSet.addAnimation(scaleAni);
                            animationSet.addAnimation(tranAni);
                            animationSet.addAnimation(alphaAni);
                            animationSet.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    // The tab area is made visible only when its fly-in starts,
                                    // since initListTitleView left it invisible.
                                    gaoFanDepartment.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    gaoFanDepartment.setAlpha(1f);
                                    if (transitionFragmentInitTouchIntercepter != null)
                                        transitionFragmentInitTouchIntercepter.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            gaoFanDepartment.startAnimation(animationSet);

                            // Slides the list down by the tab height plus 5 dp over the same 800
                            // ms as the fly-in.
                            ValueAnimator objectAnimator = ValueAnimator.ofInt(0, gaoFanDepartment.getHeight()+ DeviceInfoUtil.getPixelFromDip(5));
                            objectAnimator.setDuration(800);
                            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    int value = (int) animation.getAnimatedValue();
                                    ViewHelper.setTranslationY(expandListView, value);
                                }
                            });
                            objectAnimator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                                    // When the tab area grew since the animation began
                                    // (tempGaoFanHeight between 0 and the current height), the
                                    // bottom padding follows the new height.
                                    if (gaoFanDepartment.getVisibility() == View.VISIBLE && tempGaoFanHeight > 0 && tempGaoFanHeight < gaoFanDepartment.getHeight()) {
                                        expandListView.setPadding(0, 0, 0, gaoFanDepartment.getHeight()+ DeviceInfoUtil.getPixelFromDip(5));
                                    }
                                    if (transitionFragmentInitTouchIntercepter != null)
                                        transitionFragmentInitTouchIntercepter.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

                                }
                            });
                            objectAnimator.start();
                        } else if (transitionFragmentInitTouchIntercepter != null) {
                            transitionFragmentInitTouchIntercepter.setVisibility(View.GONE);
                        }
                    } else if (transitionFragmentInitTouchIntercepter != null) {
                        transitionFragmentInitTouchIntercepter.setVisibility(View.GONE);
                    }
                } else if (transitionFragmentInitTouchIntercepter != null) {
                    transitionFragmentInitTouchIntercepter.setVisibility(View.GONE);
                }
                // Counts one showing of the tab area on the tab-area info.
                if (isShowMidTabArea()) {
                    goCacheBean.getTabAreaInfo().putSpShowCount(1);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        hasFlashSale = createRNMethodMap();
        // The countdown runs only when some policy is a flash sale.
        if (hasFlashSale) {
            TimerObservable.getInstance().start();
        }
        scrollView.setVisibility(View.VISIBLE);

        // Runs again here even though initView already did, so the cards and info bar reflect the
        // loaded data.
        initSegmentCards();

        refreshSpaceListData();

        initListTitleView();

        if (mShareBtn != null) {
            // Sharing is possible only once at least one policy exists.
            mShareBtn.setClickable(goCacheBean.flightTransitionGoViewModel.totalPolicyInfoList.size() > 0);
        }

        //弹窗
        showEmergencyNotice(goCacheBean.emergencyNoticeModelList);
    }

    private void refreshOrderPage() {
        // Fills the info bar and the order fragment from flightDetailViewModel4Order, which the
        // order search or the cache provides. The submit bar is enabled only at this point.
        // orderFragment must exist, so showOrderPage has to run first.
        if (orderBasicInfoFragment != null) {
            orderBasicInfoFragment.initThumbnailView(goCacheBean.flightDetailViewModel4Order.flightSegmentListForGo, goCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel);
        }

        orderFragment.loadOrderPage();

        priceDetailSubmitView.setSubmitViewEnabled(true);
        if (priceDetailSubmitView.getSubmitOrderView() != null) {
            // The label leads to the next page when a confirm page is used, and to payment
            // otherwise.
            priceDetailSubmitView.getSubmitOrderView().setText(
                    orderFragment.isUseFlightInlandConfirmPage() ? FlightCommonUtil.getSubmitStringOfToNext()
                            : FlightCommonUtil.getSubmitStringOfToPay());
        }
    }

    private void refreshSpaceListData() {
        // Starts with the default policies; showMoreSpace later swaps in the full list.
        mShowSpaceList = transitionModel.defaultPolicyInfoList;
        setUpMoreBtnVisible(transitionModel);

        if (mListAdapter != null) {
            mListAdapter.setStyleList(goCacheBean.flightTagList);
            if (goCacheBean.gaoFanModel != null) {
                mListAdapter.setHighlightIndex(goCacheBean.gaoFanModel.tagIndex);
            }

            // Tag cache and spirit item go only to adapter types that accept them.
            if(mListAdapter instanceof FlightPolicyListAdapter){
                ((FlightPolicyListAdapter) mListAdapter).setTagCache(spaceTagMap);
                ((FlightPolicyListAdapter) mListAdapter).setSpiritRecordItem(goCacheBean.hitUserSpiritItem);
            }

            if(mListAdapter instanceof MiddleStyleInlandAdapter){
                ((MiddleStyleInlandAdapter)mListAdapter).setSpiritRecordItem(goCacheBean.hitUserSpiritItem);
            }
            mListAdapter.setPolicyList((ArrayList<FlightPolicyInfoViewModel>) mShowSpaceList);
            // Restores the cached selection state after the list is replaced.
            setSelectItemClick(goCacheBean);
        }

    }

    @Override
    protected void onTransitionBegin() {
        // The loading layout is hidden while the entry animation plays, so it does not flash over
        // it.
        mLoaddingLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onTransitionEnd() {
        mLoaddingLayout.setVisibility(View.VISIBLE);

        // Renders data that arrived during the animation, with the same notice and ad rules as the
        // success callback.
        if (needLoadData) {
            if (!StringUtil.emptyOrNull(goCacheBean.midPageNoticeDisc)) {
                middleTips.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.end_line).setVisibility(View.VISIBLE);
                middleTips.setText(goCacheBean.midPageNoticeDisc);
            } else {
                middleTips.setVisibility(View.GONE);
                rootView.findViewById(R.id.end_line).setVisibility(View.GONE);
                //初始化中间ad区域
                loadFlightAD(FlightADPageTypeEnum.FLIGHT_INLAND_MIDDLE, R.id.flight_top_middle_ad, goCacheBean, false);
            }

            loadData();
        }
    }

    @Override
    protected FlightTransitionViewModel getDetailModel() {
        return transitionModel;
    }

    @Override
    public FlightDetailBaseCacheBean getDetailCacheBean() {
        return goCacheBean;
    }

    @Override
    protected InlandPolicyBaseAdapter getSpaceListAdapter() {
        // The adapter type depends on the package-booking and button-color flags of the cache
        // bean.
        return InlandAdapterFactory.createInlandAdapter(
                getActivity(),
                this,
                goCacheBean.isXPackageBookAt2,
                goCacheBean.isNormalBookBtnYellow
        );
    }

    @Override
    protected boolean isComfortAtTransition() {
        // False when the bean or its transition model is missing.
        return goCacheBean != null && goCacheBean.flightTransitionGoViewModel != null &&
                goCacheBean.flightTransitionGoViewModel.isComfort;
    }

    @Override
    protected void initView(View view) {
        // Order matters here. The loading layout is wired before any request can answer, and the
        // info bar fragment is added before initSegmentCards, which fills its thumbnail.
        super.initView(view);
        segmentCard3 = (FlightSegmentCard) view.findViewById(R.id.flight_list_segment_card2);
        itinerarySegmentCard = (FlightItenerarySegmentCard) view.findViewById(R.id.flight_list_segment_itinerary_card);
        tabAreaView = view.findViewById(R.id.fl_tab_area_container);
        mLoaddingLayout = (CtripLoadingLayout) view.findViewById(R.id.flight_inland_detail_loading_layout);
        mLoaddingLayout.setCallBackListener(loadingCallBackListener);
        mLoaddingLayout.setDailClickListener(this);
        mLoaddingLayout.setRefreashClickListener(this);
        // The page starts with no progress indicator.
        mLoaddingLayout.removeProcess();
        focusLayout = (LinearLayout) view.findViewById(R.id.focus_layout);
        scrollView = (ScrollView) view.findViewById(R.id.flight_top_scrollview);
        // Returns false, so scrolling still works while focus moves to focusLayout on touch-up.
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    focusLayout.setFocusable(true);
                    focusLayout.setFocusableInTouchMode(true);
                    focusLayout.requestFocus();
                }

                return false;
            }
        });

        proxyScrollView = (FlightProxyScrollView) view.findViewById(R.id.flight_scroll_view);
        mSpaceListViewContainer = (RelativeLayout) view.findViewById(R.id.flight_transition_space);

        headerView = view.findViewById(R.id.flight_order_header);
        bottomContainerView = view.findViewById(R.id.flight_bottom_container);
        orderContentView2 = bottomContainerView.findViewById(R.id.flight_order_page_container2);

        expandListView = (AutoExpandListView) view.findViewById(R.id.flight_space_list);

        proxyScrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    bottomContainerView.setFocusable(true);
                    bottomContainerView.setFocusableInTouchMode(true);
                    bottomContainerView.requestFocus();
                }

                return false;
            }
        });

        // Hidden until setUpMoreBtnVisible decides from the transition model.
        mMoreSpaceBtn = (RelativeLayout) view.findViewById(R.id.check_all_imageview);
        mMoreSpaceBtn.setOnClickListener(this);
        mMoreSpaceBtn.setVisibility(View.GONE);


        priceDetailSubmitView = (FlightPriceDetailSubmitView) view.findViewById(R.id.flight_order_submit_price);

        priceDetailSubmitView.setmPriceDetailListener(priceDetailClickListener);
        priceDetailSubmitView.setOnSubmitListener(submitClickListener);
        // Price detail stays disabled until the order fragment reports prices.
        priceDetailSubmitView.setPriceDetailClickable(false);


        middleTips = (FlightExpandableTextLayout) view.findViewById(R.id.flight_middle_tips);
        listTitleViewV2 = view.findViewById(R.id.flight_inland_space_list_tag_v2);
        normalTicketsView = (LinearLayout) view.findViewById(R.id.flight_list_ons_way_info_key_1);
        governmentTicketsView = (LinearLayout) view.findViewById(R.id.flight_list_ons_way_info_key_2);
        governmentTitleTv = (TextView) view.findViewById(R.id.flight_list_ons_way_info_key_2_txt);
        gaoFanDepartment = view.findViewById(R.id.tab_area_part_gaofan);
        // Touch interceptor covering the page until the list entry animation finishes.
        transitionFragmentInitTouchIntercepter = view.findViewById(R.id.flight_inland_detail_layout);

        initOrderBasicInfoFragment();
        initHeaderViews(view, false);

        initSegmentCards();

        initTransitionViews();

        initShareBtn(view);

        if(mShareBtn != null){
            mShareBtn.setClickable(goCacheBean.flightTransitionGoViewModel.totalPolicyInfoList.size() > 0);
        }
    }

    @Override
    protected CTShareModel getShareModel(CTShare.CTShareType type) {
        // Departure time comes from the first segment and arrival time from the last. With no
        // segments both stay empty.
        String departDate = "";
        String arrivalDate = "";
        if(goCacheBean.flightTransitionGoViewModel.flightSegmentList.size() > 0){
            List<FlightSegmentTransitionViewModel> segmentList = goCacheBean.flightTransitionGoViewModel.flightSegmentList;
            departDate = segmentList.get(0).departureTime4Display;
            arrivalDate = segmentList.get(segmentList.size() - 1).arrivalTime4Display;
        }

        return getShareModel(type, goCacheBean.flightTransitionGoViewModel,
                goCacheBean.departCity, goCacheBean.arriveCity, departDate, arrivalDate, goCacheBean.departDate);
    }

    private void initOrderBasicInfoFragment() {
        // The AB flag chooses which info-bar layout hosts the header. Both IDs are handled by
        // onClick to open the segment detail.
        FlightSingleInfoBarV2 infoBar = (FlightSingleInfoBarV2) rootView.findViewById(FlightABTestUtilLocal.isInlandOrderPageTopBarNewStyle() ? R.id.flight_basic_info_v2 : R.id.flight_order_basic_container);
        infoBar.setOnClickListener(this);
        orderBasicInfoFragment = new FlightOrderBasicInfoFragment();
        orderBasicInfoFragment.setContainerFragment(this);
        orderBasicInfoFragment.setThumbnailViewV2(infoBar);

        Bundle bundle = new Bundle();
        CtripPageExchangeModel exchangeModel = new CtripPageExchangeModel();
        exchangeModel.setViewData(goCacheBean);
        bundle.putParcelable("CtripBaseExchangeModel", exchangeModel);
        orderBasicInfoFragment.setArguments(bundle);

        // Added without back stack into the top info container, with goCacheBean as its view data.
        CtripFragmentExchangeController.addWithoutStackFragment(getFragmentManager(), orderBasicInfoFragment,
                R.id.flight_order_top_basic_info, orderBasicInfoFragment.getTagName());
    }


    private void initSegmentCards() {
        if (goCacheBean.isItineraryMode) {
            initItinerarySegmentCard();
        } else {
            initNormalSegmentCard();
        }

        // The thumbnail gets the segments with no policy; refreshOrderPage later passes the
        // selected go policy.
        if (orderBasicInfoFragment != null){
            orderBasicInfoFragment.initThumbnailView(transitionModel.flightSegmentList, null);
        }
    }

    private void initNormalSegmentCard() {
        // transitionModel is assigned even when there are no segments; the card is then left in
        // its layout's default state.
        transitionModel = goCacheBean.flightTransitionGoViewModel;
        if (transitionModel.flightSegmentList.size() != 0) {

            segmentCard3.setVisibility(View.VISIBLE);

            segmentCard3.renderView(transitionModel.flightSegmentList, 0, true, transitionModel.isComfort);

            segmentCard3.setOnShowPlaneTypeListener(new FlightSegmentCard.CardActionListener() {
                @Override
                public void onShareClick(FlightSegmentBaseViewModel flightSegmentViewModel) {
                    // The share mask opens only when a view could be built for the segment.
                    shareMaskView = FlightUtil.renderShareMaskView(flightSegmentViewModel);
                    if (shareMaskView != null) {
                        addChildView("FLIGHT_SHARE_MASK_TAG");
                    }
                }

                @Override
                public void onPlaneTypeClick(View planeInformationTipsLayout) {
                    CtripActionLogUtil.logCode("c_plane_type");
                    showPlaneTypeMask();
                }

                @Override
                public void onComfortClick(ArrayList<FlightComfortInfoViewModel> comfortInfoViewModels) {
                    showComfortFloatInfo(false);
                }
            });
        }
    }

    private void initItinerarySegmentCard(){
        transitionModel = goCacheBean.flightTransitionGoViewModel;
        if (transitionModel.flightSegmentList.size() != 0) {
            segmentCard3.setVisibility(View.GONE);
            itinerarySegmentCard.setVisibility(View.VISIBLE);

            // The first card's callbacks open the first-segment plane view and, on a transfer
            // notice with a mid city, the H5 mask for that city.
            itinerarySegmentCard.setOnShowFirstPlaneTypeListener(new FlightItinerarySingleSegmentCard.ShowPlaneTypeListener() {
                @Override
                public void onShareClick(FlightSegmentBaseViewModel flightSegmentViewModel) {
                    shareMaskView = FlightUtil.renderShareMaskView(flightSegmentViewModel);
                    if (shareMaskView != null) {
                        addChildView("FLIGHT_SHARE_MASK_TAG");
                    }
                }

                @Override
                public void onPlaneTypeClick(View planeInformationTipsLayout) {
                    CtripActionLogUtil.logCode("c_plane_type");
                    showPlaneTypeMask();
                }

                @Override
                public void onComfortClick(ArrayList<FlightComfortInfoViewModel> comfortInfoViewModels) {
                    showComfortFloatInfo(false);
                }

                @Override
                public void onPunctualityClick(FlightSegmentBaseViewModel body) {
                    if (body != null) {
                        CtripActionLogUtil.logCode("c_comfort_itinerary_1");
                        showComfortFloatInfo(false, body.comfortRequestString, null);
                    }
                }

                @Override
                public void onTransferNoticeClick(String transferMidCity, String transferTime) {
                    if (getActivity() != null && !StringUtil.emptyOrNull(transferMidCity))
                        FlightUrls.goToFlightMaskH5Container(getActivity(), transferMidCity);
                }
            });

            // The second card opens "tag_plane2" for the second segment's aircraft, and its
            // transfer notice does nothing.
            itinerarySegmentCard.setOnShowSecondPlaneTypeListener(new FlightItinerarySingleSegmentCard.ShowPlaneTypeListener() {
                @Override
                public void onShareClick(FlightSegmentBaseViewModel flightSegmentViewModel) {
                    shareMaskView = FlightUtil.renderShareMaskView(flightSegmentViewModel);
                    if (shareMaskView != null) {
                        addChildView("FLIGHT_SHARE_MASK_TAG");
                    }
                }

                @Override
                public void onPlaneTypeClick(View planeInformationTipsLayout) {
                    CtripActionLogUtil.logCode("c_plane_type");
                    addChildView("tag_plane2");
                }

                @Override
                public void onComfortClick(ArrayList<FlightComfortInfoViewModel> comfortInfoViewModels) {
                    showComfortFloatInfo(false);
                }

                @Override
                public void onPunctualityClick(FlightSegmentBaseViewModel body) {
                    if (body != null) {
                        CtripActionLogUtil.logCode("c_comfort_itinerary_2");
                        showComfortFloatInfo(false, body.comfortRequestString, null);
                    }
                }

                @Override
                public void onTransferNoticeClick(String transferMidCity, String transferTime) {

                }
            });

            // Rendered after both listeners are set, so the rendered cards carry them.
            itinerarySegmentCard.renderView(transitionModel.flightSegmentList, 0, true, transitionModel.isComfort);

        }
    }

    private void initHeaderViews(View view, boolean equal) {

        view.findViewById(R.id.flight_detail_actionbar_left).setOnClickListener(this);


        TextView tv1 = (TextView) view.findViewById(R.id.flight_detail_actionbar_title_lfont);
        TextView tv2 = (TextView) view.findViewById(R.id.flight_detail_actionbar_title_rfont);

        TextView tv3 = (TextView) view.findViewById(R.id.flight_detail_actionbar_title_lnfont);
        TextView tv4 = (TextView) view.findViewById(R.id.flight_detail_actionbar_title_rnfont);

        ImageView arrow = (ImageView) view.findViewById(R.id.flight_detail_actionbar_arrow);

        tv1.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.VISIBLE);
        arrow.setVisibility(View.VISIBLE);

        tv3.setVisibility(View.GONE);
        tv4.setVisibility(View.GONE);

        tv1.setText(goCacheBean.departCity == null ? "" : goCacheBean.departCity.cityName);
        tv2.setText(goCacheBean.arriveCity == null ? "" : goCacheBean.arriveCity.cityName);
        arrow.setBackgroundResource(R.drawable.fligth_icon_arrow);

        customerServiceView = (ImageView) view.findViewById(R.id.flight_customer_view);
        customerServiceView.setOnClickListener(this);
        customerServiceView.setVisibility(View.GONE);

    }


    private void showOrderPage(boolean needAnimation) {

        goCacheBean.actionTraceModel.actionTrace = getActionTrace();

        PageCode = "flight_inland_order";
        PageDescription = FlightJsonLogUtil.getPageDescription(goCacheBean.tripType);
        priceDetailSubmitView.setVisibility(View.VISIBLE);

        priceDetailSubmitView.setSubmitViewEnabled(false);

        if (hasFlashSale) {
            TimerObservable.getInstance().pause();
        }

        initHeaderViews(rootView, true);


        //订单页面信息填写
        orderFragment = new FlightOrderFragment();
        orderFragment.setParentScroller(proxyScrollView);

        Bundle bundle = new Bundle();
        CtripPageExchangeModel exchangeModel = new CtripPageExchangeModel();
        exchangeModel.setViewData(goCacheBean);
        bundle.putParcelable("CtripBaseExchangeModel", exchangeModel);
        orderFragment.setArguments(bundle);
        orderFragment.setOutLoadingLayout(mLoaddingLayout);
        orderFragment.setParentFrgt(FlightSingleTransitionFragment.this, TRANSITION_REQUEST_CODE);
        CtripFragmentExchangeController.addWithoutStackFragment(getFragmentManager(), orderFragment, R.id.flight_order_page_container2, "ctrip.android.flight.view.inland.fragment.FlightOrderFragment");

        startShowOrderTransition(needAnimation, expandListView, mSelectSpaceIndex, 500);

        customerServiceView.setVisibility(View.VISIBLE);

    }

    @Override
    protected FlightOrderFragment getOrderFragment() {
        return orderFragment;
    }

    @Override
    protected void onShowOrderTransitionEnd(boolean needAnimation) {
        if (!needAnimation) {
            refreshOrderPage();
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "pageEndTime");
        }

        mLastSelectIndex = mSelectSpaceIndex;
    }

    public void hidenOrderLayout(boolean needAnimation) {

        PageCode = "flight_inland_singletransition";

        if (orderFragment != null) {
            orderFragment.exit();
        }

        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
        }

        if (hasFlashSale) {
            TimerObservable.getInstance().resume();
        }

        initHeaderViews(rootView, false);

        setPriceDetailEnable(false);

        int needAnimationDelay = needAnimation ? 0 : 500;
        int notNeedAnimationDelay = !needAnimation ? 500 : 0;
        startHideOrderTransition(expandListView, mSelectSpaceIndex, needAnimationDelay, notNeedAnimationDelay);

        customerServiceView.setVisibility(View.GONE);
    }

    private void goLogin() {
        CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(2).creat(), (CtripBaseActivity) getActivity());
    }

    private void goBack() {
        // The activity's own back handling decides what happens next.
        getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    private void showMoreSpace() {
        // Shows every policy and keeps the current selection by looking it up in the full list.
        // The index becomes -1 when the selected policy is not in it.
        if (mListAdapter != null) {
            mListAdapter.stopAnimating();
        }

        mShowSpaceList = transitionModel.totalPolicyInfoList;
        mSelectSpaceIndex = mShowSpaceList.indexOf(transitionModel.selectedPolicyModel);

        if (mListAdapter != null) {
            mListAdapter.setSelectedPosition(mSelectSpaceIndex);
            mListAdapter.setStyleList(goCacheBean.flightTagList);
            mListAdapter.setPolicyList((ArrayList<FlightPolicyInfoViewModel>) mShowSpaceList);
        }
    }

    public View createRefAndReturnDialog4Order() {

        // Built with the application context and filled from the selected go policy, the tour
        // description and the login state.
        Context context = CtripBaseApplication.getInstance().getApplicationContext();
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);

        boolean isLogin = FlightUtil.isMemberLogin();
        FlightUtil.renderMaskView4Order(layout, goCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel,
                goCacheBean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.DescriptionText, false, false), isLogin, true, false);
        return layout;
    }

    private void showPlaneTypeMask() {
        addChildView("tag_plane");
    }

    public void addChildView(String tag) {
        // Opens a CUSTOMER dialog whose body getCustomerView builds for the tag. It closes on back
        // or an outside tap, and the tag also serves as the fragment tag removeChildView uses.
        CtripDialogExchangeModel crnDialog;
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag);
        exchangeModelBuilder.setTag(tag).setBackable(true).setSpaceable(true);
        crnDialog = exchangeModelBuilder.creat();

        CtripBaseActivity baseActivity = null;
        if (getActivity() != null) {
            baseActivity = (CtripBaseActivity) getActivity();
        }
        CtripDialogManager.showDialogFragment(getFragmentManager(), crnDialog, FlightSingleTransitionFragment.this, baseActivity);
    }

    public void removeChildView(String tag) {
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), tag);
    }

    @Override
    public com.alibaba.fastjson.JSONObject getActionTrace() {
        if(flightLogTracePlugin == null){
            flightLogTracePlugin = new FlightDetailTraceBuilder(goCacheBean, mShowSpaceList, mSelectSpaceIndex, spaceTagMap);
        }else if(flightLogTracePlugin instanceof  FlightDetailTraceBuilder){
            ((FlightDetailTraceBuilder)flightLogTracePlugin).reset(goCacheBean, mShowSpaceList, mSelectSpaceIndex, spaceTagMap);
        }
        return flightLogTracePlugin.toJson();
    }

    private void generateGuid() {
        if (goCacheBean != null) {
            goCacheBean.gUID = GUIDGenerator.generate();

        }
    }

    private boolean pendingLogTrace = false;

    private void observeLayoutForLog() {
        // The listener stays attached for the whole view life and runs on every layout pass. It
        // sends the list-to-middle record once per arming. While tracing is closed, the flag stays
        // armed for a later pass.
        expandListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (pendingLogTrace) {
                    if (!FlightLogTracker.getInstance().isLogTraceOpen()) {
                        return;
                    }

                    pendingLogTrace = false;
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY, "serviceEndTime");
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY, "pageEndTime");
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY, "viewReloadFinishTime");
                    FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY);
                }
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && orderFragment != null) {
            orderFragment.onParentFragmentVisible();
        }
    }

    @Override
    protected void showComfortFloatInfo(boolean isLeft) {
        // Uses the cache bean's comfort request text and model.
        showComfortFloatInfo(isLeft, goCacheBean.comfortRequestString, goCacheBean.comfortInfoViewModel);
    }

    protected void initListTitleView() {
        // The title selector starts on the normal tab and wires both tabs to onClick.
        if (goCacheBean.flightTransitionGoViewModel.isShowListTitleSelector) {
            listTitleViewV2.setVisibility(View.VISIBLE);

            normalTicketsView.setOnClickListener(this);
            governmentTicketsView.setOnClickListener(this);
            governmentTitleTv.setText(goCacheBean.flightTransitionGoViewModel.governmentTitle);

            setUpListTitleView(true, true, transitionModel);
        } else {
            listTitleViewV2.setVisibility(View.GONE);
        }

        if (goCacheBean != null && goCacheBean.getTabAreaInfo() != null) {
            FlightMidTabAreaInformationViewModel tabAreaInfo = goCacheBean.getTabAreaInfo();
            // Tab content with animation starts invisible and becomes visible when its fly-in
            // starts in loadData. Content without animation shows at once, and no tab-area info
            // hides the area.
            if (isShowMidTabArea()) {
                if (tabAreaInfo.isGetContentByTagCode()) {
                    if (tabAreaInfo.isShowAnimation()) {
                        gaoFanDepartment.setVisibility(View.INVISIBLE);
                    } else {
                        gaoFanDepartment.setVisibility(View.VISIBLE);
                    }

                    initGaoFanDepartment(gaoFanDepartment);
                } else {
                    gaoFanDepartment.setVisibility(View.VISIBLE);
                    initMidTabArea(gaoFanDepartment);
                }
            } else {
                gaoFanDepartment.setVisibility(View.GONE);
            }
        } else {
            gaoFanDepartment.setVisibility(View.GONE);
        }

    }
}
