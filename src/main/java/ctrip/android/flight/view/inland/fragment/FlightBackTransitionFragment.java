/*
 * Drives the return-leg middle page of a domestic round trip: it lists the fare options for the
 * return flight, lets the user pick one, and then shows an order form on the same screen. The
 * cache bean passed in through mViewData holds all state for both legs. onCreate reads that bean,
 * onCreateView builds the views, and the first service answer (through loadingCallback) or the end
 * of the entry transition, whichever comes second, calls loadData to fill the list. A booking
 * click runs the ticket-type check, the session and package checks and an optional login step
 * before goOrderPage sends the combined order request. showOrderLayout adds FlightOrderFragment
 * under the list, and createRNMethodMap activates it once the request succeeds or a cached order
 * is reused. Dialog and mask callbacks, keyed by string tags, are all routed back through this
 * fragment.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Context;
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

import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.bus.Bus;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightComfortInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentTransitionViewModel;
import ctrip.android.flight.sender.inland.model.FlightTransitionViewModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.view.adapter.InlandAdapterFactory;
import ctrip.android.flight.view.adapter.FlightPolicyListAdapter;
import ctrip.android.flight.view.adapter.InlandPolicyBaseAdapter;
import ctrip.android.flight.view.common.trace.FlightDetailJsonBuilder;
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
import ctrip.android.flight.view.common.view.FlightPriceDetailSubmitView;
import ctrip.android.flight.view.common.view.FlightProxyScrollView;
import ctrip.android.flight.view.common.view.FlightSpaceInfoView;
import ctrip.android.flight.view.common.widget.AutoExpandListView;
import ctrip.android.flight.view.common.widget.FlightExpandableTextLayout;
import ctrip.android.flight.view.common.widget.FlightItenerarySegmentCard;
import ctrip.android.flight.view.common.widget.FlightItinerarySingleSegmentCard;
import ctrip.android.flight.view.common.widget.FlightRoundInfoBarV2;
import ctrip.android.flight.view.common.widget.FlightSegmentCard;
import ctrip.android.flight.view.model.FlightMidTabAreaInformationViewModel;
import ctrip.android.flight.viewmodel.BasicActivityInfoViewModel;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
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

/**
 * Fragment for the return-trip selection page that also hosts the order form; it serves as the
 * click listener, the order fragment's host interface, and the callback target for custom-view,
 * single-button and two-button dialogs.
 */
public class FlightBackTransitionFragment extends FlightTransitionBaseFragment implements View.OnClickListener,
        IFlightOrderFragment.OrderCommInterface,CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent,
        CtripSingleDialogFragmentCallBack {
    /**
     * Name passed to cancelOtherSession together with the token of each new order request made in
     * goOrderPage.
     */
    public static final String FLIGHT_CANCEL_ORDER_SESSION = "flight_cancel_order_sesion";
    private FlightItenerarySegmentCard itineraryGoCard;
    private FlightItenerarySegmentCard itineraryBackCard;
    private FlightSegmentCard goSegmentCard;
    private FlightSegmentCard backSegmentCard;
    private View segmentDivider;
    private View segmentContainer;
    private AutoExpandListView spaceListView;
    private FlightPriceDetailSubmitView priceDetailSubmitView;
    private View orderLayoutRoot;
    private View orderFragmentContainer;
    private FlightRoundInfoBarV2 roundInfoBar;
    private FlightOrderFragment orderFragment;
    /**
     * Return-leg view model, copied from mDetailCachebean.flightTransitionReturnViewModel by
     * initFlightDetail; its selectedPolicyModel is the return fare the order request is built
     * from.
     */
    protected FlightTransitionViewModel mBackTransitionViewModel;
    /**
     * Outbound-leg view model, copied from the cache bean by initFlightDetail; only its segments
     * and its already chosen selectedPolicyModel are read here.
     */
    protected FlightTransitionViewModel mGoTransitionViewModel;
    private ScrollView scrollView;
    private FlightProxyScrollView proxyScrollView;
    private ViewGroup shareMaskView;
    private ImageView backImageView;
    private final int goIndex = 0;
    private final int backIndex = 1;
    // 1 while the space list is shown, 0 once the order layout has been shown
    private int orderVisibleState = 1;
    /**
     * Index of the return fare whose order page has finished loading, or -1 when none has.
     * goOrderPage reuses the open order page only when the new selection equals this index and the
     * same package.
     */
    public int mLastBackSelectIndex = -1;
    /**
     * Result of the last package comparison in goOrderPage; it is rewritten on every call before
     * it is read.
     */
    private boolean matchedLastPackage = true;

    /**
     * Placeholder until onCreate replaces it with the bean passed in as view data; every later
     * step reads and writes this shared instance.
     */
    protected FlightDetailReturnCacheBean mDetailCachebean = new FlightDetailReturnCacheBean();
    /**
     * Record data taken from the cache bean in loadData and handed to each new order fragment
     * through setLastRecord.
     */
    private HashMap<String, Object> recordDataMap = new HashMap<>();
    /**
     * Tag cache shared by the list adapter and the trace JSON builder; onResume clears it so each
     * visit starts empty.
     */
    private HashMap<String, String> actionTraceMap = new HashMap<>();

    /**
     * Standard factory: the bundle becomes the fragment arguments, from which the base class is
     * expected to supply mViewData.
     */
    public static FlightBackTransitionFragment newInstance(Bundle bundle) {
        FlightBackTransitionFragment fragment = new FlightBackTransitionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns only the loading layout, so requests started with this list report their progress
     * and errors through that layout.
     */
    public ArrayList<BaseServerInterface> getServerInterfaces(String message) {
        ArrayList<BaseServerInterface> baseServerInterfaces = new ArrayList<BaseServerInterface>();
        baseServerInterfaces.add(mLoaddingLayout);
        return baseServerInterfaces;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (mViewData == null || mViewData == null) {
            return;
        }

        // The cast assumes the view data is always a return cache bean; any other type fails here
        // with a ClassCastException.
        mDetailCachebean = (FlightDetailReturnCacheBean) mViewData;

        // Round trips and other trip types log under different page codes; showOrderLayout and
        // showBackSpaceList later overwrite PageCode as the page changes state.
        if (mDetailCachebean.tripType == TripTypeEnum.RT) {
            PageCode = "flight_inland_middleround";
        } else {
            PageCode = "flight_inland_middle";
        }
        PageDescription = FlightJsonLogUtil.getPageDescription(mDetailCachebean.tripType);
        actionTraceCode = "O_FLT_Middle_Basic";
    }

    /**
     * Builds the page from its layout resource and records the jump-finish timestamp for the
     * list-to-middle trace.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(1510146132, null);
        initView(rootView);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY, "jumpFinishTime");
        // Must run after initView, because the listener is attached to spaceListView, which
        // initView looks up.
        registerLogTraceListener();

        return rootView;
    }

    /**
     * Single click handler for the list booking buttons, the more-fares button, title bar buttons,
     * the service icon, the ticket-category tabs and both variants of the round info bar.
     */
    @Override
    public void onClick(View v) {
        // Drops the second tap of a fast double tap, so a booking can't be started twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case 1510672033:
            case 1510672036:
            case 1510672034:
            case 1510671386:
            case 1510672067:
                CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_FILLIN_KEY.getKey(),
                        FlightLogTraceUtil.getCurrentTime());
                // Each booking button carries the row position in its tag, used as an index into
                // mShowSpaceList; the index stays in tempSelectSpaceIndex until the warning dialog
                // is answered.
                tempSelectSpaceIndex = (int) v.getTag();
                FlightPolicyInfoViewModel policyInfoViewModel = mShowSpaceList.get(tempSelectSpaceIndex);
                // A result of -1 means the fare has no child or infant ticket restriction to warn
                // about; any other value is a string resource shown in the confirm dialog.
                int resId = FlightUtil.checkInlandSupportTicketType(policyInfoViewModel.tagInfoModel, mDetailCachebean.supportInlandChildTicketType,
                                mDetailCachebean.supportInlandBabyTicketType);
                if (resId != -1) {
                    // The booking is paused here; onNegtiveBtnClick with the same tag resumes it,
                    // and the positive button leaves the selection unchanged.
                    showExcute("", getActivity().getString(resId), "取消", "继续", false, false,
                            "FLIGHT_INLAND_TICKET_TYPE_WARNING");
                } else {
                    // No warning, so the temporary index is committed to mSelectSpaceIndex before
                    // onClickOrderButton reads it.
                    logCodeForBookingClick(policyInfoViewModel);
                    mSelectSpaceIndex = tempSelectSpaceIndex;
                    onClickOrderButton();
                }
                break;
            case 1510670734:
                //点击后查看更多舱位（返程过渡 - 经济舱 - 去程）
                CtripActionLogUtil.logCode("c_more_space");
                // Swaps the short default list for the full fare list and hides this button.
                showMoreSpaces();
                break;
            case 2131624497:
                //返回按钮
                CtripActionLogUtil.logCode("c_back");
                // Reuses the activity's back-key path instead of finishing directly, so any back
                // handling in the activity still runs.
                getActivity().onKeyDown(KeyEvent.KEYCODE_BACK,null);
                break;
            case 2131624504:
                //标题栏的电话按钮
                CtripActionLogUtil.logCode("c_phonecall");
                // Guarded because a click can arrive after the fragment is detached, when
                // getActivity returns null.
                if (getActivity() != null) {
                    Bus.callData((CtripBaseActivity) getActivity(), "call/goCall", getActivity(),
                            null, "InlandFligh", PageCode);
                }
                break;
            case 2131623969:
                // Asks the bus for a channel number and dials it from this page.
                String channelNumber = (String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber");
                Bus.callData((CtripBaseActivity) getActivity(), "call/goCall", getActivity(),
                        channelNumber, null, PageCode);
                break;
            case 1510670566:
                CtripActionLogUtil.logCode("c_customer_service");
                String allUrl = FlightUrls.getInlandServiceUrl();
                CtripH5Manager.goToH5Container(getActivity(), allUrl, "");
                break;
            // Both ticket-category tabs re-render the list title for the return leg; true selects
            // the normal tickets, false the government tickets.
            case 1510670728: // 一般客票
                setUpListTitleView(true, mBackTransitionViewModel);
                break;
            case 1510670729: // 政府任务客票
                setUpListTitleView(false, mBackTransitionViewModel);
                break;
            // Two ids because initView picks one of two round info bar views depending on an A/B
            // flag; both open the segment detail mask.
            case 1510670737:
            case 1510670739: // 行程信息
                addChildView("tag_segment_info");
                CtripActionLogUtil.logCode("c_flight_detail");// 埋点-航班明细
                break;
        }
    }

    /**
     * Handles single-button dialogs by tag. Refresh tags send the user back to the outbound or
     * return flight list unless the page came from H5, and any tag not listed finishes the
     * activity.
     */
    @Override
    public void onSingleBtnClick(String tag) {
        if(tag.equals("tag_flight_session")){
            FlightUtil.returnGoFlightList(getActivity(), true, false);
        }else if(tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")){
            // Sold-out timing: the close time is added to the same record whose show time
            // businessFail stored, and then the record is sent.
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_SOLD_OUT_DIALOG, "dialogSoldOutCloseTime");
            FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.FLIGHT_SOLD_OUT_DIALOG);

            if (!verifyFromH5Jump()) {
                FlightUtil.returnGoFlightList(getActivity(), true, true);
            }
        } else if(tag.equalsIgnoreCase(FlightUtil.DISPATCH_DIALOG_ERROR)||"DIALOG_BEFORE_BOOK_TAG".equals(tag)){

        }else if(tag.equalsIgnoreCase("click_tag_for_return_refresh")){
            if (!verifyFromH5Jump()) {
                FlightUtil.returnReturnFlightList(getActivity(), true, true);
            }
        } else if (tag.equalsIgnoreCase("click_tag_multiple_error")) {
            // A multiple-selection error only closes the fare mask.
            removeChildView("tag_space");
        } else {
            // Every other tag, including "error dialog" and "click_tag_for_fail" set in
            // businessFail, closes the whole page.
            getActivity().finish();
        }
    }

    /**
     * Positive button of two-button dialogs: refresh tags go back to a flight list as in
     * onSingleBtnClick; the ticket-type warning and pre-booking tags do nothing; any other tag
     * finishes the activity.
     */
    @Override
    public void onPositiveBtnClick(String tag) {
        if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            if (!verifyFromH5Jump()) {
                FlightUtil.returnGoFlightList(getActivity(), true, true);
            }
        } else if (tag.equalsIgnoreCase("click_tag_for_return_refresh")) {
            if (!verifyFromH5Jump()) {
                FlightUtil.returnReturnFlightList(getActivity(), true, true);
            }
        }
        else if(tag.equalsIgnoreCase("FLIGHT_INLAND_TICKET_TYPE_WARNING")
                ||"DIALOG_BEFORE_BOOK_TAG".equals(tag)){

        } else {
            getActivity().finish();
        }
    }

    /**
     * Negative button of two-button dialogs; for the ticket-type warning this is the button that
     * continues the booking paused in onClick.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {
        if("DIALOG_BEFORE_BOOK_TAG".equals(tag)){

        } else if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            if (!verifyFromH5Jump()) {
                FlightUtil.returnGoFlightList(getActivity(), true, true);
            }
        } else if (tag.equalsIgnoreCase("click_tag_for_return_refresh")) {
            if (!verifyFromH5Jump()) {
                FlightUtil.returnReturnFlightList(getActivity(), true, true);
            }
        } else if(tag.equalsIgnoreCase("FLIGHT_INLAND_TICKET_TYPE_WARNING")){
            // Repeats the tail of the booking branch in onClick with the index saved before the
            // warning was shown.
            logCodeForBookingClick(mShowSpaceList.get(tempSelectSpaceIndex));
            mSelectSpaceIndex = tempSelectSpaceIndex;
            onClickOrderButton();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Builds the content view for each custom dialog opened through addChildView, chosen by tag. A
     * null result means nothing is shown: an empty tag, an unknown tag, or an empty segment list
     * for a plane-type tag.
     */
    @Override
    public View getCustomerView(String tag) {
        View customerView = null;
        if (StringUtil.isEmpty(tag))
            return null;
        FlightStyleInfoView styleInfoView=null;
        // Plane-type masks for the outbound leg: "tag_plane_go" shows segment 0, and
        // "tag_plane_go2" shows segment 1 when there are at least two segments, otherwise it falls
        // back to segment 0.
        if (tag.equals("tag_plane_go") || tag.equals("tag_plane_go2")) {
            if (!mGoTransitionViewModel.flightSegmentList.isEmpty()) {
                styleInfoView = new FlightStyleInfoView(getActivity(),
                        mGoTransitionViewModel.flightSegmentList.get(0).flightCraftInfoModel);
                if (tag.equals("tag_plane_go2") && mGoTransitionViewModel.flightSegmentList.size() > 1) {
                    styleInfoView =new FlightStyleInfoView(getActivity(),
                            mGoTransitionViewModel.flightSegmentList.get(1).flightCraftInfoModel);
                    customerView = styleInfoView;
                } else {
                    customerView = styleInfoView;
                }
                styleInfoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                styleInfoView.setGravity(Gravity.CENTER);
                if(customerView!=null){
                    // A tap outside the content removes the dialog fragment registered under this
                    // same tag.
                    styleInfoView.setOnClickeOutSpaceListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(CheckDoubleClick.isFastDoubleClick()){
                                return;
                            }
                            removeChildView(tag);
                        }
                    });
                }
            }
        } else if (tag.equals("tag_plane_back") || tag.equals("tag_plane_back2")) {
            // Return-leg counterpart of the plane-type branch above, reading
            // mBackTransitionViewModel.
            if (!mBackTransitionViewModel.flightSegmentList.isEmpty()) {
                styleInfoView = new FlightStyleInfoView(getActivity(),
                        mBackTransitionViewModel.flightSegmentList.get(0).flightCraftInfoModel);
                if (tag.equals("tag_plane_back2") && mBackTransitionViewModel.flightSegmentList.size() > 1) {
                    styleInfoView = new FlightStyleInfoView(getActivity(),
                            mBackTransitionViewModel.flightSegmentList.get(1).flightCraftInfoModel);
                    customerView = styleInfoView;
                } else {
                    customerView = styleInfoView;
                }
                styleInfoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                styleInfoView.setGravity(Gravity.CENTER);
                if(customerView!=null){
                    styleInfoView.setOnClickeOutSpaceListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(CheckDoubleClick.isFastDoubleClick()){
                                return;
                            }
                            removeChildView(tag);
                        }
                    });
                }

            }
        } else if ("tag_ref_and_return".equals(tag)) {
            // Refund and change rules mask; its content is built by createRefAndReturnDialog4Order
            // from the selected outbound and return fares.
            final FlightMaskFragment promptView = new FlightMaskFragment(getActivity());
            customerView =promptView;
            promptView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            promptView.setGravity(Gravity.CENTER);
            promptView.addPromptValue(createRefAndReturnDialog4Order(), true);
            // Scrolling or tapping the mask removes it through the fragment manager under the same
            // tag.
            promptView.setScrollClickToRemove(getFragmentManager(), tag);
        } else if ("tag_segment_info".equals(tag)) {
            // Full itinerary and price mask, opened from the round info bar.
            final FlightDetailMaskView promptView = new FlightDetailMaskView(getActivity());
            customerView = promptView;

            promptView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            promptView.setGravity(Gravity.CENTER);
            // The segment view is rendered only when the order model has segments for both legs;
            // otherwise only the price part is filled.
            if (mDetailCachebean.flightDetailViewModel4Order.flightSegmentListForGo.size() > 0 &&
                    mDetailCachebean.flightDetailViewModel4Order.flightSegmentListForReturn.size() > 0) {
                promptView.renderView(mDetailCachebean);
            }
            // This null check runs after flightDetailViewModel4Order was already dereferenced
            // above, so a null order model fails before it is reached.
            if(mDetailCachebean.flightDetailViewModel4Order!=null){
                promptView.renderPriceView(mDetailCachebean.supportInlandChildTicketType,mDetailCachebean.supportInlandBabyTicketType,mDetailCachebean.flightDetailViewModel4Order.selectedGoPolicyModel,
                        mDetailCachebean.flightDetailViewModel4Order.selectedReturnPolicyModel);
            }
            promptView.setOnClickeOutSpaceListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(CheckDoubleClick.isFastDoubleClick()){
                        return;
                    }
                    removeChildView("tag_segment_info");
                }
            });
        } else if ("tag_comfort_default".equals(tag)) {
            // Comfort placeholder view, sized to its content and centred instead of filling the
            // screen.
            FlightComfortDefaultView comfortDefaultView = new FlightComfortDefaultView(getActivity());
            customerView = comfortDefaultView;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            comfortDefaultView.setLayoutParams(lp);
            comfortDefaultView.setClickInterface(new FlightComfortDefaultView.ClickInterface() {

                @Override
                public void onClick2() {
                    if (CheckDoubleClick.isFastDoubleClick())
                        return;
                    removeChildView("tag_comfort_default");
                }
            });
        } else if ("FLIGHT_SHARE_MASK_TAG".equals(tag)) {
            // Share mask; shareMaskView must already be built by one of the segment card share
            // callbacks before this tag is opened.
            final FlightMaskFragment promptView = new FlightMaskFragment(getActivity());
            customerView = promptView;
            promptView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            promptView.setGravity(Gravity.CENTER_VERTICAL);
            // Pushes the shared content down with a 150 top padding inside the mask.
            promptView.setLayoutPadding(0, 150, 0, 0);
            promptView.addPromptValue(shareMaskView, true);
            promptView.setScrollClickToRemove(getFragmentManager(), tag);
        } else if (tag.equals("tag_flight_emergency_notice_dialog")) {
            // Reuses the emergency notice view kept by the base class instead of creating a new
            // one.
            customerView = mEmergencyNoticeDialogView;
        }
        return customerView;
    }

    /**
     * Fills the bottom price bar with the segment name and the lowest price; a price of zero or
     * less shows "---", for example smallTicketPrice 0 gives "---" with tag type 0, while 560
     * shows 560 with the given extra price and tag type.
     */
    @Override
    public void setSubmitField(long smallTicketPrice, long extraTicketPrice, int tagEnumType) {
        // The segment name is stored on the shared bean before use, so other readers of
        // segmentName see the current outbound and return fares.
        mDetailCachebean.segmentName = getSegmentName(false, mDetailCachebean.flightDetailViewModel4Order.selectedGoPolicyModel,
                mDetailCachebean.flightDetailViewModel4Order.selectedReturnPolicyModel);
        String segmentName = mDetailCachebean.segmentName;

        if (smallTicketPrice <= 0) {
            priceDetailSubmitView.setPrice(segmentName,
                    CtripBaseApplication.getInstance().getString(1510539264), "---", "",
                    0);
        } else {
            priceDetailSubmitView.setPrice(segmentName,
                    CtripBaseApplication.getInstance().getString(1510539264), smallTicketPrice, extraTicketPrice,
                    tagEnumType);
        }
    }
    /**
     * Same behaviour as the overload above; the leftInfo argument is not read.
     */
    @Override
    public void setSubmitField(String leftInfo,  long smallTicketPrice, long extraTicketPrice, int tagEnumType) {
        mDetailCachebean.segmentName = getSegmentName(false, mDetailCachebean.flightDetailViewModel4Order.selectedGoPolicyModel,
                mDetailCachebean.flightDetailViewModel4Order.selectedReturnPolicyModel);
        String segmentName = mDetailCachebean.segmentName;

        if (smallTicketPrice <= 0) {
            priceDetailSubmitView.setPrice(segmentName,
                    CtripBaseApplication.getInstance().getString(1510539264), "---",  "",
                    0);
        } else {
            priceDetailSubmitView.setPrice(segmentName,
                    CtripBaseApplication.getInstance().getString(1510539264), smallTicketPrice, extraTicketPrice,
                    tagEnumType);
        }
    }

    @Override
    public void setPriceDetailEnable(boolean enable) {
        priceDetailSubmitView.setPriceDetailClickable(enable);
    }

    @Override
    public void setPriceDetailVisible(boolean isVisivle) {
        priceDetailSubmitView.setInstrTvVisiable(isVisivle);
    }

    @Override
    public void setSubmitView(String text) {
        if (priceDetailSubmitView.getSubmitOrderView() != null) {
            priceDetailSubmitView.getSubmitOrderView().setText(text);
        }
    }

    /**
     * Lets callers check and close the price detail panel, for example on back presses.
     */
    public boolean isPriceDetailShow() {
        return priceDetailSubmitView.isPriceDetailShown();
    }

    public void closePriceDetailView() {
        priceDetailSubmitView.closePriceDetailView();
    }

    /**
     * A new adapter is created on every call; loadData calls this on each data load, so list state
     * is not kept between loads.
     */
    @Override
    protected InlandPolicyBaseAdapter getSpaceListAdapter() {
        return InlandAdapterFactory.createInlandAdapter(getActivity(), this,mDetailCachebean.isXPackageBookAt2,mDetailCachebean.isNormalBookBtnYellow);
    }

    /**
     * Looks up all views and attaches listeners, then renders the title, both flight segment cards
     * and the share button from mDetailCachebean; onCreate must have replaced the bean first.
     */
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        orderLayoutRoot = rootView.findViewById(1510670447);
        orderFragmentContainer = orderLayoutRoot.findViewById(1510670448);
        segmentContainer = rootView.findViewById(1510670722);

        goSegmentCard = (FlightSegmentCard) segmentContainer.findViewById(1510670661);
        backSegmentCard = (FlightSegmentCard) segmentContainer.findViewById(1510670665);
        itineraryGoCard = (FlightItenerarySegmentCard) segmentContainer.findViewById(1510670662);
        itineraryBackCard = (FlightItenerarySegmentCard) segmentContainer.findViewById(1510670666);
        segmentDivider = segmentContainer.findViewById(1510670664);

        // An A/B flag decides which of two round info bar views is used; onClick handles both ids
        // the same way.
        roundInfoBar = (FlightRoundInfoBarV2) rootView.findViewById(FlightABTestUtilLocal.isInlandOrderPageTopBarNewStyle()?
                1510670739:1510670737);
        roundInfoBar.setOnClickListener(this);

        scrollView = (ScrollView) rootView.findViewById(1510670445);
        proxyScrollView = (FlightProxyScrollView) rootView.findViewById(1510670738);
        mLoaddingLayout = (CtripLoadingLayout) rootView.findViewById(1510670443);
        mLoaddingLayout.setCallBackListener(loadingCallback);
        mLoaddingLayout.setDailClickListener(this);
        mLoaddingLayout.setRefreashClickListener(this);
        // Starts with no loading progress shown; requests later drive the layout through
        // getServerInterfaces and the server interface builder.
        mLoaddingLayout.removeProcess();

        mSpaceListViewContainer = (RelativeLayout) rootView.findViewById(1510670731);
        spaceListView = (AutoExpandListView) rootView.findViewById(1510670732);
        mMoreSpaceBtn = (RelativeLayout) rootView.findViewById(1510670734);
        mMoreSpaceBtn.setOnClickListener(this);
        // The more-fares button stays hidden until setUpMoreBtnVisible decides otherwise in
        // refreshListData.
        mMoreSpaceBtn.setVisibility(View.GONE);
        // On finger up the order layout takes focus, moving it away from the child that held it;
        // returning false leaves the touch to the scroll view.
        proxyScrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    orderLayoutRoot.setFocusable(true);
                    orderLayoutRoot.setFocusableInTouchMode(true);
                    orderLayoutRoot.requestFocus();
                }
                return false;
            }
        });

        priceDetailSubmitView = (FlightPriceDetailSubmitView) rootView.findViewById(1510670450);
        priceDetailSubmitView.setmPriceDetailListener(priceDetailClickListener);
        priceDetailSubmitView.setOnSubmitListener(submitClickListener);
        // Price details can't be opened until an order page exists; priceDetailClickListener
        // enables them.
        priceDetailSubmitView.setPriceDetailClickable(false);

        listTitleViewV2 = rootView.findViewById(1510670727);
        normalTicketsView = (LinearLayout) rootView.findViewById(1510670728);
        governmentTicketsView = (LinearLayout) rootView.findViewById(1510670729);
        governmentTitleTv = (TextView) rootView.findViewById(1510670730);
        gaoFanDepartment = rootView.findViewById(1510670733);
        transitionFragmentInitTouchIntercepter = rootView.findViewById(1510670735);
        middleTips = (FlightExpandableTextLayout) rootView.findViewById(1510670725);

        // false selects the list-mode title; showOrderLayout calls this again with true.
        initTitleView(rootView,false);
        initFlightDetail();
        initTransitionViews();
        initShareBtn(rootView);
        refreshShareBtn();
        roundInfoBar.setVisibility(View.VISIBLE);
    }
    /**
     * The share button is removed for return legs with more than one segment; setting the field to
     * null makes every later call skip it. Otherwise it is clickable only when the full fare list
     * is not empty.
     */
    protected void refreshShareBtn(){
        if(mShareBtn!=null&&mDetailCachebean.flightTransitionReturnViewModel.flightSegmentList.size()>1){
            mShareBtn.setVisibility(View.GONE);
            mShareBtn = null;
        }
        if(mShareBtn!=null){
            mShareBtn.setClickable(mDetailCachebean.flightTransitionReturnViewModel.totalPolicyInfoList.size() > 0);
        }
    }

    /**
     * Shares the return leg: the departure time comes from its first segment and the arrival time
     * from its last, so a connecting return shows the whole journey span. The cities are passed
     * arrival city first, together with the return date, because the return leg starts where the
     * trip arrived.
     */
    @Override
    protected CTShareModel getShareModel(CTShare.CTShareType type) {
        String departTime = "";
        String arriveTime = "";
        if (mDetailCachebean.flightTransitionReturnViewModel.flightSegmentList.size() > 0) {
            List<FlightSegmentTransitionViewModel> segLists = mDetailCachebean.flightTransitionReturnViewModel.flightSegmentList;
            departTime = segLists.get(0).departureTime4Display;
            arriveTime = segLists.get(segLists.size() - 1).arrivalTime4Display;
        }
        return getShareModel(type, mDetailCachebean.flightTransitionReturnViewModel, mDetailCachebean.arriveCity,
                mDetailCachebean.departCity, departTime, arriveTime, mDetailCachebean.returnDate);
    }

    @Override
    protected void onTransitionBegin() {
        mLoaddingLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the loading layout again and, if the service answer has already arrived, fills the
     * page now; otherwise businessSuccess does it once the answer arrives.
     */
    @Override
    protected void onTransitionEnd() {
        mLoaddingLayout.setVisibility(View.VISIBLE);

        if (!hasDataLoaded) return;

        // A middle-page notice, when present, replaces the advertisement slot; without a notice
        // the divider is hidden and an advertisement is loaded.
        if (!StringUtil.emptyOrNull(mDetailCachebean.midPageNoticeDisc)) {
            middleTips.setVisibility(View.VISIBLE);
            rootView.findViewById(1510670724).setVisibility(View.VISIBLE);
            middleTips.setText(mDetailCachebean.midPageNoticeDisc);
        } else {
            middleTips.setVisibility(View.GONE);
            rootView.findViewById(1510670724).setVisibility(View.GONE);
            loadFlightAD(FlightADPageTypeEnum.FLIGHT_INLAND_MIDDLE, 1510670723, mDetailCachebean, false);
        }

        loadData();
    }

    @Override
    protected FlightTransitionViewModel getDetailModel() {
        return mBackTransitionViewModel;
    }

    @Override
    public FlightDetailBaseCacheBean getDetailCacheBean() {
        return mDetailCachebean;
    }

    /**
     * False when the bean or its return model is missing, so callers need no null checks.
     */
    @Override
    protected boolean isComfortAtTransition() {
        return mDetailCachebean != null && mDetailCachebean.flightTransitionReturnViewModel != null ?
                mDetailCachebean.flightTransitionReturnViewModel.isComfort : false;
    }

    /**
     * Builds the refund and change rule content for the selected outbound and return fares. The
     * application context is used for the container; the member flag comes from the login state.
     */
    public View createRefAndReturnDialog4Order() {
        Context ctx = CtripBaseApplication.getInstance().getApplicationContext();
        LinearLayout container = new LinearLayout(ctx);
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        boolean isMember = playEntryTransition();
        FlightUtil.renderMaskView4Order(container, FlightUtil.assemblePolicy(mDetailCachebean.flightDetailViewModel4Order.selectedGoPolicyModel,
                mDetailCachebean.flightDetailViewModel4Order.selectedReturnPolicyModel),
                mDetailCachebean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.DescriptionText,
                false, false), isMember, true, false);
        return container;
    }

    /**
     * Shows the prices of the given outbound and return fares on the round info bar; nothing
     * happens before initView has set the bar.
     */
    public void refreshBackSpaceInfoLayout(FlightPolicyInfoViewModel goSpace,
                                           FlightPolicyInfoViewModel backSpace) {
        if (roundInfoBar != null) {
            roundInfoBar.renderPriceView(mDetailCachebean.supportInlandChildTicketType,
                    mDetailCachebean.supportInlandBabyTicketType, goSpace, backSpace);
        }
    }
    /**
     * Returns whether a member is logged in; it starts no transition.
     */
    private boolean playEntryTransition(){
        return CtripLoginManager.isMemberLogin();
    }

    /**
     * Opens the login flow with builder mode 2 from the host activity.
     */
    private void dismissEmergencyNotice() {
        CtripLoginModel model = new CtripLoginModel.LoginModelBuilder(2).creat();
        CtripLoginManager.goLogin(model, (CtripBaseActivity) getActivity());
    }

    /**
     * Goes to the order page when a member is logged in or an order page was already loaded for a
     * return fare; otherwise it starts login instead.
     */
    public void sendOrderRequest() {
        if (playEntryTransition()) {
            goOrderPage();
        } else if (mLastBackSelectIndex != -1) {
            goOrderPage();
        } else {
            dismissEmergencyNotice();
        }
    }

    /**
     * Applies the selected fare and either reuses the loaded order page or requests a new one. The
     * request path ends in businessSuccess; the reuse path ends in onShowOrderTransitionEnd.
     */
    public void goOrderPage(){
        FlightPolicyInfoViewModel vm = mShowSpaceList.get(mSelectSpaceIndex);
        selectPosition = mSelectSpaceIndex;
        saveTraceLogForBooking();
        // Equivalent to "different index, or same index but a different package". The shared
        // selection is only rewritten then, so reselecting the same fare keeps the existing policy
        // object.
        if (mSelectSpaceIndex != mLastBackSelectIndex ||
                mSelectSpaceIndex == mLastBackSelectIndex && !isLastSelectedPackage(vm)) {
            mDetailCachebean.mutiplePackageSegmentNo = vm.mutiplePackageSegmentNo;
            mBackTransitionViewModel.selectedPolicyModel = vm;
            if(mDetailCachebean instanceof FlightDetailReturnCacheBean){
                mDetailCachebean.flightCombineTempViewModel = vm;
            }
        }

        // The passenger session keeps the product id of the chosen fare.
        FlightPassengerSession.getInstance().setPid(vm.productID);
        matchedLastPackage = isLastSelectedPackage(vm);

        // Reuse case: same index, same package and an order page already loaded. For example, with
        // index 2 loaded and 2 selected again, the order layout is shown without animation and
        // without a request.
        if (mSelectSpaceIndex == mLastBackSelectIndex && matchedLastPackage
                && mLastBackSelectIndex != -1) {
            showOrderLayout(false);
        } else {
            // Cleared before sending, so a failed request leaves no index marked as loaded;
            // businessSuccess sets it again on success.
            mLastBackSelectIndex = -1;
            SenderResultModel senderModel = FlightDetailBaseSender.getInstance()
                    .sendOrderCombineSearchWithFlightDetailBaseCacheBean(mDetailCachebean, mDetailCachebean.tripType,mBackTransitionViewModel.selectedPolicyModel);
            // Passes the new request's token under the shared session name.
            cancelOtherSession(FLIGHT_CANCEL_ORDER_SESSION,senderModel.getToken());
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
            builder.addServerInterface(mLoaddingLayout);
            // The order page is added before the request goes out: its answer refreshes that page.
            showOrderLayout(true);
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
        }
    }

    private boolean isLastSelectedPackage(FlightPolicyInfoViewModel policyInfoModel) {
        return mDetailCachebean.isMatchedLastSelectedPackage(policyInfoModel);
    }

    /**
     * Switches the page to order mode: page codes and trace, title, bottom bar and a new order
     * fragment placed in the order container, then the list-to-order animation.
     */
    protected void showOrderLayout(boolean showTransition) {
        if(mDetailCachebean!=null&&mDetailCachebean.tripType == TripTypeEnum.RT){
            PageCode = "flight_inland_orderround";
        }else{
            PageCode = "flight_inland_order";
        }
        PageDescription = FlightJsonLogUtil.getPageDescription(mDetailCachebean.tripType);
        // The trace is stored on the bean before the order fragment is built from it, so the
        // fragment receives the current booking trace.
        mDetailCachebean.actionTraceModel.actionTrace = getActionTrace();
        priceDetailSubmitView.setVisibility(View.VISIBLE);
        // The submit button stays disabled until createRNMethodMap has loaded the order page.
        priceDetailSubmitView.setSubmitViewEnabled(false);
        initTitleView(rootView,true);
        // A new order fragment is made every time, and it replaces the one stored in the field;
        // getOrderFragment and the bottom bar listeners always use the newest.
        orderFragment = new FlightOrderFragment();
        Bundle bundle = new Bundle();
        CtripPageExchangeModel ctripPageExchangeModel = new CtripPageExchangeModel();
        ctripPageExchangeModel.setViewData(mDetailCachebean);
        bundle.putParcelable("CtripBaseExchangeModel",ctripPageExchangeModel);
        orderFragment.setArguments(bundle);
        orderFragment.setLastRecord(recordDataMap);
        orderFragment.setOutLoadingLayout(mLoaddingLayout);
        orderFragment.setParentScroller(proxyScrollView);
        // Registers this fragment as its parent with request code 10018.
        orderFragment.setParentFrgt(this, 10018);
        CtripFragmentExchangeController.addWithoutStackFragment(this.getFragmentManager(), orderFragment,
                1510670448,"ctrip.android.flight.view.inland.fragment.FlightOrderFragment");
        // The selected row animates over 500 ms; the base class calls onShowOrderTransitionEnd
        // with the same showTransition flag.
        startShowOrderTransition(showTransition, spaceListView, mSelectSpaceIndex, 500);
        orderVisibleState = 0;
        // Must come after initTitleView(rootView, true), which hides this icon again.
        backImageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected FlightOrderFragment getOrderFragment() {
        return orderFragment;
    }

    /**
     * Finishes only the reuse path (showTransition false): the current fare is marked as loaded
     * and the cached order page is activated. The request path does this in businessSuccess
     * instead.
     */
    @Override
    protected void onShowOrderTransitionEnd(boolean showTransition) {
        if (!showTransition) {
            mLastBackSelectIndex = mSelectSpaceIndex;
            createRNMethodMap();
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "pageEndTime");
        }
    }

    /**
     * Shows the outbound card of the current mode and the divider; nothing happens before initView
     * has found the container.
     */
    protected void showGoFlightDetail() {
        if (segmentContainer != null) {
            if(mDetailCachebean.isItineraryMode){
                itineraryGoCard.setVisibility(View.VISIBLE);
            }else{
                goSegmentCard.setVisibility(View.VISIBLE);
            }

            segmentDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Title bar for both page states: seven title views are hidden first, then list mode shows the
     * return-choice heading and order mode shows origin, arrow and destination. City names are cut
     * by StringUtil.subString(name, 5), and an empty name leaves "".
     */
    protected void initTitleView(View rootView,boolean isFromOrderFragment) {
        rootView.findViewById(2131624497).setOnClickListener(this);
        rootView.findViewById(1510670596).setVisibility(View.GONE);
        rootView.findViewById(1510670597).setVisibility(View.GONE);
        rootView.findViewById(1510670594).setVisibility(View.GONE);
        rootView.findViewById(1510670595).setVisibility(View.GONE);
        rootView.findViewById(1510670599).setVisibility(View.GONE);
        rootView.findViewById(1510670601).setVisibility(View.GONE);
        rootView.findViewById(1510670600).setVisibility(View.GONE);

        String cityFrom = "", cityTo = "";

        // Hidden on every call; only showOrderLayout shows it again. Its click opens the service
        // page through onClick.
        backImageView = (ImageView) rootView.findViewById(1510670566);
        backImageView.setOnClickListener(this);
        backImageView.setVisibility(View.GONE);

        if(!isFromOrderFragment) {
            TextView tvTitleNewZero = (TextView) rootView.findViewById(1510670599);
            TextView tvTitleNewStart = (TextView) rootView.findViewById(1510670601);
            ImageView ivTitleNewStart = (ImageView)(rootView.findViewById(1510670600));
            tvTitleNewZero.setVisibility(View.VISIBLE);
            tvTitleNewStart.setVisibility(View.VISIBLE);
            ivTitleNewStart.setVisibility(View.VISIBLE);

            if (mDetailCachebean.departCity != null && !StringUtil.emptyOrNull(mDetailCachebean.departCity.cityName)) {
                cityFrom = StringUtil.subString(mDetailCachebean.departCity.cityName, 5);
            }
            if (mDetailCachebean.arriveCity != null && !StringUtil.emptyOrNull(mDetailCachebean.arriveCity.cityName)) {
                cityTo = StringUtil.subString(mDetailCachebean.arriveCity.cityName, 5);

            }
            // In list mode the heading names the destination city first and the departure city
            // after the icon, following the direction of the return leg.
            tvTitleNewZero.setText("选返程：" + cityTo);
            ivTitleNewStart.setBackgroundResource(1510080881);
            tvTitleNewStart.setText(cityFrom);

        }else{
            TextView tvTitleNewStartIcon = (TextView) rootView.findViewById(1510670596);
            TextView tvTitleNewEndIcon = (TextView) rootView.findViewById(1510670597);
            ImageView ivTitleArrow = (ImageView)(rootView.findViewById(1510670595));
            tvTitleNewStartIcon.setVisibility(View.VISIBLE);
            tvTitleNewEndIcon.setVisibility(View.VISIBLE);
            ivTitleArrow.setVisibility(View.VISIBLE);

            if (mDetailCachebean.departCity != null && !StringUtil.emptyOrNull(mDetailCachebean.departCity.cityName)) {
                cityFrom = StringUtil.subString(mDetailCachebean.departCity.cityName, 5);
            }
            if (mDetailCachebean.arriveCity != null && !StringUtil.emptyOrNull(mDetailCachebean.arriveCity.cityName)) {
                cityTo = StringUtil.subString(mDetailCachebean.arriveCity.cityName, 5);
            }
            tvTitleNewStartIcon.setText(cityFrom);
            tvTitleNewEndIcon.setText(cityTo);
            ivTitleArrow.setBackgroundResource(1510080768);
        }
    }

    /**
     * Opens a custom dialog fragment whose tag is both its key and the tag getCustomerView
     * receives; it can be closed with back or a tap outside.
     */
    public void addChildView(String tag) {
        CtripDialogExchangeModel dialogModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER,
                tag).setTag(tag).setBackable(true).setSpaceable(true).creat();
        CtripDialogManager.showDialogFragment(this.getFragmentManager(), dialogModel,
                this, (CtripBaseActivity) getActivity());
    }

    /**
     * Removes a dialog opened by addChildView, using the same tag.
     */
    public void removeChildView(String tag) {
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), tag);
    }

    /**
     * Fills the list from the loaded bean. The list is hidden, then shown on the next frame with a
     * staggered layout animation, and the listener moves and reveals the tab area around that
     * animation. Afterwards detail cards, record data, list data, title tabs, share button and
     * emergency notice are refreshed.
     */
    public void loadData() {
        initMiddleCouponPackageArea();
        mListAdapter = getSpaceListAdapter();
        mListAdapter.setStyleModel(mDetailCachebean.flightInland3XSelectInfoStyleModel);
        mListAdapter.setOptionFlag(mDetailCachebean.supportInlandBabyTicketType || mDetailCachebean.supportInlandChildTicketType);
        spaceListView.setAdapter(mListAdapter);

        // Each row starts 0.2 of the animation duration after the previous one, in list order.
        Animation animation = AnimationUtils.loadAnimation(CtripBaseApplication.getInstance(), 1510211588);
        final LayoutAnimationController layoutAnimationController = new LayoutAnimationController(animation);
        layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        layoutAnimationController.setDelay(0.2f);

        // The layout animation is set in a posted runnable so it runs on the next layout pass,
        // after the adapter rows exist.
        spaceListView.setVisibility(View.INVISIBLE);
        spaceListView.post(new Runnable() {
            @Override
            public void run() {
                spaceListView.setVisibility(View.VISIBLE);
                spaceListView.setLayoutAnimation(layoutAnimationController);
            }
        });

        // At animation start the list is padded so it doesn't sit under the tab area: normally top
        // padding of area height plus 5 dp, but bottom padding for the special animation, when the
        // area arrives later.
        spaceListView.setLayoutAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (mDetailCachebean.getTabAreaInfo() != null) {
                    if (gaoFanDepartment != null) {
                        if (gaoFanDepartment.getVisibility() != View.GONE) {
                            if (isShowMidTabArea()) {
                                if (mDetailCachebean.getTabAreaInfo().isGetContentByTagCode()) {
                                    if (isShowGaoFanSpecialAnimation()) {
                                        // Height at animation start, kept so the value animator
                                        // end check can tell whether the area grew during the
                                        // animation.
                                        tempGaoFanHeight = gaoFanDepartment.getHeight();
                                        spaceListView.setPadding(0, 0, 0, gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5.0f));
                                    } else {
                                        spaceListView.setPadding(0, gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5.0f), 0, 0);
                                    }
                                } else {
                                    spaceListView.setPadding(0, gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5.0f), 0, 0);
                                }
                            }
                        } else if (spaceListView.getPaddingBottom() > 0) {
                            // Tab area now hidden but bottom padding left from an earlier special
                            // animation: the padding moves to the top and the list slides up by
                            // the same amount over 800 ms, which offsets the new top padding
                            // visually.
                            int paddingTop = gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5.0f);
                            spaceListView.setPadding(0, paddingTop, 0, 0);
                            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5.0f)).setDuration(800);
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {

                                    int value = (int) animation.getAnimatedValue();
                                    ViewHelper.setTranslationY(spaceListView, -value);
                                }
                            });
                            valueAnimator.start();
                        }
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // At animation end touches are first blocked by the intercept view; every branch below
            // makes it GONE again, the special branch only after its animations finish.
            @Override
            public void onAnimationEnd(Animation animation) {

                enableTouchIntercepterView();

                int left = mListAdapter.getPaddingLeft();
                int top = mListAdapter.getPaddingTop();
                int right = mListAdapter.getPaddingRight();
                int bottom = mListAdapter.getPaddingBottom();
                // The adapter's four padding values give the start geometry of the special
                // animation; any negative value skips it.
                if (left >= 0 && top >= 0 && right >=0 && bottom >= 0) {
                    if (mDetailCachebean.getTabAreaInfo() != null && mDetailCachebean.getTabAreaInfo().isGetContentByTagCode()
                            && isShowMidTabArea() && isShowGaoFanSpecialAnimation()
                            && mDetailCachebean.gaoFanModel != null) {
                        if (gaoFanDepartment != null) {
                            int[] location = new int[2];

                            // Counts one play of the special animation in the tab area info.
                            mDetailCachebean.getTabAreaInfo().putSpAnimationCount(1);
                            gaoFanDepartment.getLocationOnScreen(location);
                            // Starts the area at a scale of (top - left) / width by (bottom -
                            // right) / height, growing to full size around its centre. With left
                            // 100, top 300, width 400, the x scale starts at 0.5.
                            ScaleAnimation scaleAnim = new ScaleAnimation((float) (top - left)
                                    / gaoFanDepartment.getWidth(), 1f, (float) (bottom - right)
                                    / gaoFanDepartment.getHeight(), 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            // Moves the area from the centre point ((left + top) / 2, (right +
                            // bottom) / 2) to its own place; its screen position and half size are
                            // subtracted so the offset is relative to where it is drawn.
                            TranslateAnimation transAnim = new TranslateAnimation((left + top) / 2 - location[0] - gaoFanDepartment.getWidth() / 2, 0,
                                    (right + bottom) / 2 - location[1] - gaoFanDepartment.getHeight() / 2, 0);
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
                            AnimationSet animationSet = new AnimationSet(true);
                            animationSet.setDuration(800);
                            animationSet.addAnimation(scaleAnim);
                            animationSet.addAnimation(transAnim);
                            animationSet.addAnimation(alphaAnimation);
                            animationSet.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {
                                    gaoFanDepartment.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    gaoFanDepartment.setAlpha(1f);
                                    if(transitionFragmentInitTouchIntercepter!=null){
                                        transitionFragmentInitTouchIntercepter.setVisibility(View.GONE);
                                    }
                                }
                            });
                            gaoFanDepartment.startAnimation(animationSet);

                            // The list is pushed down by area height plus 5 dp over the same 800
                            // ms, making room for the growing area.
                            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5.0f)).setDuration(800);
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    int value = (int) animation.getAnimatedValue();
                                    ViewHelper.setTranslationY(spaceListView, value);
                                }
                            });
                            valueAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // If the area grew during the animation, the bottom padding is
                                    // updated to its final height plus 5 dp.
                                    if (gaoFanDepartment.getVisibility() == View.VISIBLE &&
                                            tempGaoFanHeight > 0 && tempGaoFanHeight < gaoFanDepartment.getHeight()) {
                                        spaceListView.setPadding(0, 0, 0, gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5.0f));
                                    }
                                    if(transitionFragmentInitTouchIntercepter!=null){
                                        transitionFragmentInitTouchIntercepter.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            valueAnimator.start();
                        } else {
                            if(transitionFragmentInitTouchIntercepter!=null){
                                transitionFragmentInitTouchIntercepter.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if(transitionFragmentInitTouchIntercepter!=null){
                            transitionFragmentInitTouchIntercepter.setVisibility(View.GONE);
                        }
                    }
                } else{
                    if(transitionFragmentInitTouchIntercepter!=null){
                        transitionFragmentInitTouchIntercepter.setVisibility(View.GONE);
                    }
                }

                // Counts one showing whenever the tab area is shown, whether or not the special
                // animation played.
                if (isShowMidTabArea()) {
                    mDetailCachebean.getTabAreaInfo().putSpShowCount(1); // 播放过后的一些操作
                }
            }
        });

        initFlightDetail();
        recordDataMap = mDetailCachebean.getAllRecordData();
        refreshListData();
        initListTitleView();
        refreshShareBtn();
        showEmergencyNotice(mDetailCachebean.emergencyNoticeModelList);
    }

    /**
     * Reads both legs from the bean and renders them: itinerary mode shows the two itinerary cards
     * with listeners for each first and second segment, other modes render the segment cards. The
     * round info bar always gets both segment lists. It runs in initView and again in loadData, so
     * listeners are set again on every load.
     */
    protected void initFlightDetail() {
        mGoTransitionViewModel = mDetailCachebean.flightTransitionGoViewModel;
        mBackTransitionViewModel = mDetailCachebean.flightTransitionReturnViewModel;
        // Itinerary mode hides the plain segment cards and the divider; showGoFlightDetail can
        // show them again.
        if(mDetailCachebean.isItineraryMode){
            itineraryGoCard.setVisibility(View.VISIBLE);
            itineraryBackCard.setVisibility(View.VISIBLE);
            goSegmentCard.setVisibility(View.GONE);
            backSegmentCard.setVisibility(View.GONE);
            segmentDivider.setVisibility(View.GONE);
            itineraryGoCard.setOnShowFirstPlaneTypeListener(new FlightItinerarySingleSegmentCard.ShowPlaneTypeListener() {
                @Override
                public void onShareClick(FlightSegmentBaseViewModel flightTransitionViewModel) {
                    // A null share view means nothing can be shared, so no mask is opened.
                    shareMaskView = FlightUtil.renderShareMaskView(flightTransitionViewModel);
                    if (shareMaskView != null) {
                        addChildView("FLIGHT_SHARE_MASK_TAG");
                    }
                }
                @Override
                public void onPlaneTypeClick(View view) {
                    CtripActionLogUtil.logCode("c_plane_type");
                    // Outbound first segment plane type; getCustomerView shows segment 0.
                    formatBracketStyle("tag_plane_go");
                }

                @Override
                public void onComfortClick(ArrayList<FlightComfortInfoViewModel> comfortInfoViewModels) {
                    showComfortFloatInfoForGo(false);
                }
                @Override
                public void onTransferNoticeClick(String tag, String routingNo) {
                    if (getActivity() != null && !StringUtil.emptyOrNull(tag)) {
                        FlightUrls.goToFlightMaskH5Container(getActivity(), tag);
                    }
                }
                @Override
                public void onPunctualityClick(FlightSegmentBaseViewModel segModel) {
                    if(segModel!=null){
                        showComfortFloatInfo(false, segModel.comfortRequestString, null);
                    }
                }
            });
            itineraryGoCard.setOnShowSecondPlaneTypeListener(new FlightItinerarySingleSegmentCard.ShowPlaneTypeListener() {
                @Override
                public void onShareClick(FlightSegmentBaseViewModel flightTransitionViewModel) {
                    shareMaskView = FlightUtil.renderShareMaskView(flightTransitionViewModel);
                    if (shareMaskView != null) {
                        addChildView("FLIGHT_SHARE_MASK_TAG");
                    }
                }

                @Override
                public void onPlaneTypeClick(View view) {
                    CtripActionLogUtil.logCode("c_plane_type");
                    formatBracketStyle("tag_plane_go2");
                }

                @Override
                public void onComfortClick(ArrayList<FlightComfortInfoViewModel> comfortInfoViewModels) {
                    showComfortFloatInfo(false);
                }
                @Override
                public void onPunctualityClick(FlightSegmentBaseViewModel segModel) {
                    if(segModel!=null){
                        showComfortFloatInfo(false, segModel.comfortRequestString, null);
                    }
                }

                @Override
                public void onTransferNoticeClick(String tag, String routingNo) {

                }
            });
            // Outbound cards are rendered with leg number 1 and the return card with 2.
            itineraryGoCard.renderView(mGoTransitionViewModel.flightSegmentList, 1,true,mGoTransitionViewModel.isComfort);

            itineraryBackCard.setOnShowFirstPlaneTypeListener(new FlightItinerarySingleSegmentCard.ShowPlaneTypeListener() {
                @Override
                public void onPlaneTypeClick(View view) {
                    CtripActionLogUtil.logCode("c_plane_type");
                    formatBracketStyle("tag_plane_back");
                }

                @Override
                public void onComfortClick(ArrayList<FlightComfortInfoViewModel> comfortInfoViewModels) {
                    showComfortFloatInfoForReturn(false);
                }
                @Override
                public void onPunctualityClick(FlightSegmentBaseViewModel segModel) {
                    if(segModel!=null){
                        showComfortFloatInfo(false, segModel.comfortRequestString, null);
                    }
                }
                @Override
                public void onShareClick(FlightSegmentBaseViewModel flightSegmentTransitionViewModel) {
                    shareMaskView = FlightUtil.renderShareMaskView(flightSegmentTransitionViewModel);
                    if (shareMaskView != null) {
                        addChildView("FLIGHT_SHARE_MASK_TAG");
                    }
                }

                @Override
                public void onTransferNoticeClick(String tag, String routingNo) {
                    if (getActivity() != null && !StringUtil.emptyOrNull(tag)) {
                        FlightUrls.goToFlightMaskH5Container(getActivity(), tag);
                    }
                }
            });
            itineraryBackCard.setOnShowSecondPlaneTypeListener(new FlightItinerarySingleSegmentCard.ShowPlaneTypeListener() {
                @Override
                public void onPlaneTypeClick(View view) {
                    CtripActionLogUtil.logCode("c_plane_type");
                    formatBracketStyle("tag_plane_back2");
                }

                @Override
                public void onComfortClick(ArrayList<FlightComfortInfoViewModel> comfortInfoViewModels) {
                    showComfortFloatInfoForReturn(false);
                }
                @Override
                public void onPunctualityClick(FlightSegmentBaseViewModel segModel) {
                    if(segModel!=null){
                        showComfortFloatInfo(false, segModel.comfortRequestString, null);
                    }
                }
                @Override
                public void onShareClick(FlightSegmentBaseViewModel flightSegmentTransitionViewModel) {
                    shareMaskView = FlightUtil.renderShareMaskView(flightSegmentTransitionViewModel);
                    if (shareMaskView != null) {
                        addChildView("FLIGHT_SHARE_MASK_TAG");
                    }
                }

                @Override
                public void onTransferNoticeClick(String tag, String routingNo) {
                    if (getActivity() != null && !StringUtil.emptyOrNull(tag)) {
                        FlightUrls.goToFlightMaskH5Container(getActivity(), tag);
                    }
                }
            });
            itineraryBackCard.renderView(mBackTransitionViewModel.flightSegmentList, 2,true,mBackTransitionViewModel.isComfort);
        }else{
            // The outbound card and divider start hidden; showGoFlightDetail shows them. The
            // return card keeps its layout visibility.
            itineraryGoCard.setVisibility(View.GONE);
            itineraryBackCard.setVisibility(View.GONE);
            goSegmentCard.setVisibility(View.GONE);
            segmentDivider.setVisibility(View.GONE);

            goSegmentCard.renderView(mGoTransitionViewModel.flightSegmentList, 1,true,mGoTransitionViewModel.isComfort);
            goSegmentCard.setOnShowPlaneTypeListener(goPlaneTypeListener);
            backSegmentCard.renderView(mBackTransitionViewModel.flightSegmentList, 2,true,mBackTransitionViewModel.isComfort);
            backSegmentCard.setOnShowPlaneTypeListener(backPlaneTypeListener);
        }

        roundInfoBar.renderView(mGoTransitionViewModel.flightSegmentList,mBackTransitionViewModel.flightSegmentList);
    }
    /**
     * Listeners for the plain segment cards; they mirror the itinerary first-segment listeners for
     * each leg, with no punctuality or transfer actions.
     */
    private FlightSegmentCard.CardActionListener goPlaneTypeListener=new FlightSegmentCard.CardActionListener() {
        @Override
        public void onShareClick(FlightSegmentBaseViewModel flightSegmentBaseViewModel) {
            shareMaskView = FlightUtil.renderShareMaskView(flightSegmentBaseViewModel);
            if (shareMaskView != null) {
                addChildView("FLIGHT_SHARE_MASK_TAG");
            }
        }

        @Override
        public void onPlaneTypeClick(View view) {
            CtripActionLogUtil.logCode("c_plane_type");
            formatBracketStyle("tag_plane_go");
        }

        @Override
        public void onComfortClick(ArrayList<FlightComfortInfoViewModel> comfortInfoViewModels) {
            showComfortFloatInfoForGo(false);
        }
    };
    private FlightSegmentCard.CardActionListener backPlaneTypeListener=new FlightSegmentCard.CardActionListener() {
        @Override
        public void onShareClick(FlightSegmentBaseViewModel flightSegmentBaseViewModel) {
            shareMaskView = FlightUtil.renderShareMaskView(flightSegmentBaseViewModel);
            if (shareMaskView != null) {
                addChildView("FLIGHT_SHARE_MASK_TAG");
            }
        }

        @Override
        public void onPlaneTypeClick(View view) {
            CtripActionLogUtil.logCode("c_plane_type");
            formatBracketStyle("tag_plane_back");
        }

        @Override
        public void onComfortClick(ArrayList<FlightComfortInfoViewModel> comfortInfoViewModels) {
            showComfortFloatInfoForReturn(false);
        }

    };

    /**
     * Activates a loaded order page: round bar from the order model, then the order fragment loads
     * its content, then submit is enabled. orderFragment must already exist, so showOrderLayout
     * has to run first.
     */
    private void createRNMethodMap() {
        roundInfoBar.renderView(mDetailCachebean.flightDetailViewModel4Order);
        orderFragment.loadOrderPage();
        priceDetailSubmitView.setSubmitViewEnabled(true);
        if (priceDetailSubmitView.getSubmitOrderView() != null) {
            // The button text depends on whether the order fragment moves to a confirm page or
            // straight to payment.
            String submitString = orderFragment.isUseFlightInlandConfirmPage() ? FlightCommonUtil.getSubmitStringOfToNext() : FlightCommonUtil.getSubmitStringOfToPay();
            priceDetailSubmitView.getSubmitOrderView().setText(submitString);
        }
    }

    /**
     * Resets the list to the default fares of the return leg and applies styles, the highlighted
     * tag index and the shared trace tag cache before handing over the rows.
     */
    private void refreshListData() {
        orderVisibleState = 1;
        // The list field shares the view model's list object; showMoreSpaces later points it at
        // the full list.
        mShowSpaceList = mBackTransitionViewModel.defaultPolicyInfoList;
        setUpMoreBtnVisible(mBackTransitionViewModel);
        if (mListAdapter != null) {
            mListAdapter.setStyleList(mDetailCachebean.flightTagList);
            if (mDetailCachebean.gaoFanModel != null) {
                mListAdapter.setHighlightIndex(mDetailCachebean.gaoFanModel.tagIndex);
            }
            if(mListAdapter instanceof FlightPolicyListAdapter){
                ((FlightPolicyListAdapter)mListAdapter).setTagCache(actionTraceMap);
            }
            // The cast assumes the view model holds an ArrayList; another List type fails here.
            mListAdapter.setPolicyList((ArrayList<FlightPolicyInfoViewModel>) mShowSpaceList);
        }
        setSelectItemClick(mDetailCachebean);
    }

    /**
     * Goes back from order mode to the list: the order fragment exits, the price detail is
     * disabled, the list title returns, and the selected row is animated back with 500 ms values.
     */
    public void showBackSpaceList() {
        PageCode = "flight_inland_backtransition";
        if(orderFragment!=null){
            orderFragment.exit();
        }
        orderVisibleState = 1;
        setPriceDetailEnable(false);
        initTitleView(rootView,false);
        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
        }
        startHideOrderTransition(spaceListView, mSelectSpaceIndex, 500, 500);
    }

    /**
     * Shows every fare. The selected index is looked up by object in the full list, and indexOf
     * gives -1 when the selected fare is not in it, which is then passed to the adapter as the
     * selected position.
     */
    private void showMoreSpaces() {
        mShowSpaceList = mBackTransitionViewModel.totalPolicyInfoList;
        mSelectSpaceIndex = mShowSpaceList.indexOf(mBackTransitionViewModel.selectedPolicyModel);
        if (mListAdapter != null) {
            mListAdapter.clearPolicies();
            mListAdapter.setSelectedPosition(mSelectSpaceIndex);
            mListAdapter.setStyleList(mDetailCachebean.flightTagList);
            mListAdapter.setPolicyList((ArrayList<FlightPolicyInfoViewModel>) mShowSpaceList);
        }
        mMoreSpaceBtn.setVisibility(View.GONE);
    }

    /**
     * Opens the named plane-type dialog; an empty tag opens nothing.
     */
    private void formatBracketStyle(String tag) {
        if (!StringUtil.isEmpty(tag))
            addChildView(tag);
    }

    /**
     * Booking path for new round trips: a timed-out session shows the session dialog, otherwise
     * the pre-booking dialog built from the fare's action settings runs first and booking
     * continues only if the callback reports a click.
     */
    private void bookWithDialog(){
        if (FlightSession.getInstance().isTimeOut()) {
            FlightCommonUtil.showErrorInfo(this, "", getResources()
                    .getString(1510539487), "确认", false, false,
                    "tag_flight_session");
        } else {
            final FlightPolicyInfoViewModel policy = mShowSpaceList.get(mSelectSpaceIndex);
            // The fare is captured as final before the dialog opens, so the callback books that
            // fare even if the selection changes meanwhile.
            showDialogBeforeBook(policy.actionSettingList, new DialogResultCallback() {
                @Override
                public void onResult(boolean click) {
                  if(click){
                      if(FlightABTestUtilLocal.isMiddleSpaceUINewStyle()){
                          excuteBookingV5(policy);
                      }else {
                          bookWithLegacyStyle();
                      }
                  }
                }
            });
        }
    }
    /**
     * The V5 button click goes through onClick, so it gets the same double-tap guard and
     * ticket-type check.
     */
    @Override
    protected void onPreClickOrderButtonV5(View v) {
       onClick(v);
    }
    /**
     * Picks the booking path: new round trips pass through the pre-booking dialog, the new middle
     * style uses the V5 flow, and the rest use the legacy flow.
     */
    @Override
    protected void onClickOrderButton() {
        if (mDetailCachebean.isNewRoundTrip) {
            bookWithDialog();
        }else if(FlightABTestUtilLocal.isMiddleSpaceUINewStyle()){
            excuteBookingV5(mShowSpaceList.get(mSelectSpaceIndex));
        }  else{
            bookWithLegacyStyle();
        }
    }
    /**
     * Legacy booking: after the session and package checks, the list marks the selected row, the
     * shared selection is updated when it changed, the round bar shows both prices, and
     * sendOrderRequest applies the login check.
     */
    private  void bookWithLegacyStyle(){
        if (FlightSession.getInstance().isTimeOut()) {
            FlightCommonUtil.showErrorInfo(this, "", getResources()
                    .getString(1510539487), "确认", false, false,
                    "tag_flight_session");
        } else if (FlightUtil.checkMultiPackageSelected(mShowSpaceList.get(mSelectSpaceIndex))) {
            if (mListAdapter != null) {
                mListAdapter.clearPolicies();
                mListAdapter.setSelectedPosition(mSelectSpaceIndex);
                mListAdapter.notifyDataSetChanged();
            }
            // Same change test as goOrderPage; when it is false the earlier selection is kept.
            if (mSelectSpaceIndex != mLastBackSelectIndex ||
                    mSelectSpaceIndex == mLastBackSelectIndex && !isLastSelectedPackage(mShowSpaceList.get(mSelectSpaceIndex))) {
                mDetailCachebean.mutiplePackageSegmentNo = mShowSpaceList.get(mSelectSpaceIndex).mutiplePackageSegmentNo;
                mBackTransitionViewModel.selectedPolicyModel = mShowSpaceList.get(mSelectSpaceIndex);
                if(mDetailCachebean instanceof FlightDetailReturnCacheBean){
                    mDetailCachebean.flightCombineTempViewModel = mShowSpaceList.get(mSelectSpaceIndex);
                }
            }
            initialRenderOrderSpaceInfoView();
            sendOrderRequest();
        }
    }

    /**
     * Shows the stored outbound fare and the current return fare on the round info bar before the
     * order request.
     */
    protected void initialRenderOrderSpaceInfoView() {
        refreshBackSpaceInfoLayout(mGoTransitionViewModel.selectedPolicyModel,mBackTransitionViewModel.selectedPolicyModel);
    }

    /**
     * V5 immediate booking: same checks and selection update as the legacy path, but it calls
     * goOrderPage directly, skipping the login check in sendOrderRequest.
     */
    @Override
    protected void excuteBookingInstantlyV5(FlightPolicyInfoViewModel model) {
        super.excuteBookingInstantlyV5(model);
        if (FlightSession.getInstance().isTimeOut()) {
            FlightCommonUtil.showErrorInfo(this, "", getResources()
                    .getString(1510539487), "确认", false, false,
                    "tag_flight_session");
        } else if (FlightUtil.checkMultiPackageSelected(mShowSpaceList.get(mSelectSpaceIndex))) {
            if (mListAdapter != null) {
                mListAdapter.clearPolicies();
                mListAdapter.setSelectedPosition(mSelectSpaceIndex);
                mListAdapter.notifyDataSetChanged();
            }
            if (mSelectSpaceIndex != mLastBackSelectIndex ||
                    mSelectSpaceIndex == mLastBackSelectIndex && !isLastSelectedPackage(mShowSpaceList.get(mSelectSpaceIndex))) {
                mDetailCachebean.mutiplePackageSegmentNo = mShowSpaceList.get(mSelectSpaceIndex).mutiplePackageSegmentNo;
                mBackTransitionViewModel.selectedPolicyModel = mShowSpaceList.get(mSelectSpaceIndex);
                if(mDetailCachebean instanceof FlightDetailReturnCacheBean){
                    mDetailCachebean.flightCombineTempViewModel = mShowSpaceList.get(mSelectSpaceIndex);
                }
            }
            initialRenderOrderSpaceInfoView();
            goOrderPage();
        }
    }

    /**
     * True when any fare in the full list has the price the flight list showed, or when the list
     * is empty. Package-bound fares match on their original price, or on original price minus the
     * package adult price times its minimum count plus the bind-one extra price: 1000 - 150 x 2 +
     * 100 = 800 matches a list price of 800. Other fares match on their ticket price.
     */
    private boolean hasMatchingPrice() {
        boolean isTotalNotEqualDefault = false;
        for (FlightPolicyInfoViewModel vm : mDetailCachebean.flightTransitionReturnViewModel.totalPolicyInfoList) {
            if ((vm.tagInfoModel != null && vm.tagInfoModel.isBindOnePkg)) {
                if ((vm.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue) == mDetailCachebean.listItemPrice.priceValue) {
                    return true;
                } else {
                    long bigPrice = vm.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue;
                    for (FlightPackageViewModel model : vm.bindingPackageModelList) {
                        long price = bigPrice - model.adultPrice.price.priceValue * model.adultPrice.minCount + model.bindOneExtraPrice.priceValue;
                        if (price == mDetailCachebean.listItemPrice.priceValue) {
                            return true;
                        }
                    }
                    isTotalNotEqualDefault = true;
                }
            } else {
                if ((vm.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue) == mDetailCachebean.listItemPrice.priceValue) {
                    return true;
                }
                isTotalNotEqualDefault = true;
            }
        }
        // A fare that doesn't match always sets the flag, so this is reached with the flag still
        // false only when the list is empty.
        return !isTotalNotEqualDefault;
    }

    /**
     * On back, returns to the return flight list when no fare matches the list price; otherwise it
     * does nothing here.
     */
    public void onBackKeyControl() {
        if (!hasMatchingPrice()) {
            FlightUtil.returnReturnFlightList(getActivity(), true, false);
        }
    }

    private FlightSpaceInfoView.SpaceInfoListener spaceInfoListener = new FlightSpaceInfoView.SpaceInfoListener() {

        @Override
        public void onSpaceLayoutClick() {
            addChildView("tag_ref_and_return");
        }

        @Override
        public void onNoticeClick() {

        }
    };


    /**
     * Builds the trace JSON lazily, and updates an existing builder with the current selection
     * before each use; a plugin of another type is used unchanged.
     */
    @Override
    public JSONObject getActionTrace() {
        if(flightLogTracePlugin ==null){
            flightLogTracePlugin = new FlightDetailJsonBuilder(mDetailCachebean,mShowSpaceList,mSelectSpaceIndex,actionTraceMap);
        }else if(flightLogTracePlugin instanceof FlightDetailJsonBuilder){
            ((FlightDetailJsonBuilder) flightLogTracePlugin).updateData(mDetailCachebean,mShowSpaceList,mSelectSpaceIndex,actionTraceMap);
        }
        return flightLogTracePlugin.toJson();
    }

    /**
     * Set by the first transition-info success; onTransitionEnd only fills the page when it is
     * true.
     */
    private boolean hasDataLoaded = false;
    /**
     * The global layout listener fires on every layout of the list; pendingLogTrace makes it send
     * the list-to-middle timing once per load, and only while the tracker is open.
     */
    private void registerLogTraceListener() {
        ViewTreeObserver viewTreeObserver = spaceListView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (pendingLogTrace && FlightLogTracker.getInstance().isLogTraceOpen()) {
                    pendingLogTrace = false;
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY, "serviceEndTime");
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY, "pageEndTime");
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY, "viewReloadFinishTime");
                    FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY);
                }
            }
        });
    }

    private boolean pendingLogTrace = false;
    /**
     * Result handler for this page's requests, told apart by the product URL: the order request
     * activates the order page, the member status request continues V5 booking, and any other
     * success is the page's transition data.
     */
    private CtripLoadingCallBackListener loadingCallback = new CtripLoadingCallBackListener() {
        @Override
        public void businessCancel(String producturl, ResponseModel responseModel) {
            mLoaddingLayout.removeProcess();
        }

        @Override
        public void businessSuccess(String producturl, ResponseModel responseModel, boolean isSlideReturn) {
            if (producturl.contains("sendOrderCombineSearchWithFlightDetailBaseCacheBean")) {
                // Loads the order-page advertisement, then marks the current fare as loaded before
                // the order page is activated.
                loadFlightAD(FlightADPageTypeEnum.FLIGHT_INLAND_ORDER, 1510670741, mDetailCachebean, false);
                mLastBackSelectIndex = mSelectSpaceIndex;
                createRNMethodMap();
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "viewReloadFinishTime");
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "pageEndTime");
            } else if (producturl.contains("sendTravelMemberStatusService")) {
                // V5 booking goes on after the member status check, for the fare at the current
                // index.
                handleBookingAfterTravelMemberStatusV5(mShowSpaceList.get(mSelectSpaceIndex));
            } else {
                // the next global layout of the space list records the list-to-middle timing
                pendingLogTrace = true;

                // Page data has arrived; loadData runs here only if the entry transition has
                // already ended, otherwise onTransitionEnd runs it.
                hasDataLoaded = true;
                if (isTransitionAnimationEnded()) {
                    if (!StringUtil.emptyOrNull(mDetailCachebean.midPageNoticeDisc)) {
                        middleTips.setVisibility(View.VISIBLE);
                        rootView.findViewById(1510670724).setVisibility(View.VISIBLE);
                        middleTips.setText(mDetailCachebean.midPageNoticeDisc);
                    } else {
                        middleTips.setVisibility(View.GONE);
                        rootView.findViewById(1510670724).setVisibility(View.GONE);
                        loadFlightAD(FlightADPageTypeEnum.FLIGHT_INLAND_MIDDLE, 1510670723, mDetailCachebean, false);
                    }

                    loadData();
                }
                logActionTrace();
            }
        }

        // Failure handler: for order and transition requests the dialog tag is chosen from the
        // order operation code, so the dialog callbacks know whether to go back to the outbound
        // list, go back to the return list, or finish the page.
        @Override
        public void businessFail(String producturl, ResponseModel responseModel, boolean isSlideReturn) {
            String fromCode = "error dialog";
            if (producturl.contains("sendOrderCombineSearchWithFlightDetailBaseCacheBean")) {
                // The sold-out show time is recorded here; onSingleBtnClick adds the close time
                // and sends the record.
                if(FlightOperationCodeEnum.returnFirstTripAndRefresh.equals(mDetailCachebean.flightOrderViewModel.operationCode)){
                    fromCode = "click_tag_for_return_fristtrip_refresh";
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_SOLD_OUT_DIALOG, "dialogSoldOutShowTime");
                }else if(FlightOperationCodeEnum.returnOrderDetailAndRefreshReturn.equals(mDetailCachebean.flightOrderViewModel.operationCode)){
                    fromCode = "click_tag_for_return_refresh";
                }else{
                    fromCode = "click_tag_for_fail";
                }
                // A response with error code 90001 is shown through showNoNetworkDialogFragment;
                // other responses show their error text in a single-button dialog, and a null
                // response shows nothing.
                if (responseModel != null && responseModel.getErrorCode() == 90001) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,fromCode);
                    builder.setBackable(false).setSpaceable(false);
                    CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(),
                            builder.creat(), FlightBackTransitionFragment.this, null);
                } else if (responseModel != null) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,fromCode);
                    builder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                    CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), FlightBackTransitionFragment.this, null);
                }
                // The order request's error is shown only as a dialog, so the loading layout's own
                // error view is hidden.
                mLoaddingLayout.hideError();
            } else if(producturl.contains("sendGetTransitionInfo") || producturl.contains("sendGetTransitionInfoCombination")) {
                if (FlightOperationCodeEnum.returnFirstTripAndRefresh.equals(mDetailCachebean.flightOrderViewModel.operationCode)) {
                    fromCode = "click_tag_for_return_fristtrip_refresh";
                } else if (FlightOperationCodeEnum.returnOrderDetailAndRefreshReturn.equals(mDetailCachebean.flightOrderViewModel.operationCode)) {
                    fromCode = "click_tag_for_return_refresh";
                }
                if (responseModel != null && responseModel.getErrorCode() == 90001) {
                    // This fixed tag matches no callback branch, so any button of this dialog
                    // finishes the activity.
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,"error dialog no network");
                    builder.setBackable(false).setSpaceable(false);
                    CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(),
                            builder.creat(), FlightBackTransitionFragment.this, null);
                } else if (responseModel != null) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,fromCode);
                    builder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                    CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), FlightBackTransitionFragment.this, null);
                }
            } else if (producturl.contains("sendTravelMemberStatusService")) {
                // A failed member status request still continues V5 booking with the current fare.
                handleBookingAfterTravelMemberStatusV5(mShowSpaceList.get(mSelectSpaceIndex));
            }
            logActionTrace();
        }
    };

    /**
     * Bottom submit button: when the session is still valid, the order fragment submits if it
     * reports at least one bookable person; otherwise a no-seat dialog uses the fragment's own
     * go-back tag.
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (FlightSession.getInstance().isTimeOut()) {
                showErrorInfo("", getResources().getString(1510539487), "确认", false, false,
                        "tag_flight_session");
            } else if (orderFragment != null) {
                CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_FILLIN_TO_PAY_KEY.getKey(),
                        FlightLogTraceUtil.getCurrentTime());
                if (orderFragment.getMaxPersonNum() > 0) {
                    orderFragment.startToOrder();
                } else {
                    showErrorInfo(getString(2131231792), orderFragment.getNoSeatMsg(), "知道了", true, true,
                            orderFragment.getGoBackRefreshTag());
                }
            }
        }
    };

    /**
     * Price details come from the order fragment, so they are only filled while one exists.
     */
    private FlightPriceDetailSubmitView.OnPriceDetailClickListener priceDetailClickListener = new FlightPriceDetailSubmitView.OnPriceDetailClickListener() {
        @Override
        public void onPriceDetailClick() {
            if (orderFragment != null) {
                priceDetailSubmitView.setPriceDetailClickable(true);
                priceDetailSubmitView.setPriceDetail(orderFragment.getPriceDetailModelV2(false),
                        orderFragment.getCashBonusStr());
            }
        }
    };

    /**
     * Logs the exit trace under its own code and the middle page code; onResume restores the
     * normal code.
     */
    @Override
    public void onPause() {
        super.onPause();
        actionTraceCode = "o_flt_list_basic_exit";
        CtripActionLogUtil.logPage("flight_inland_middle");
        logActionTrace(FlightBaseServiceFragment.TraceLogTriggerType.EXIT);
    }

    @Override
    public void onStop() {
        super.onStop();
        FlightLogTracker.getInstance().addViewStatusRecord("pageStopTime");
    }

    /**
     * Clears the shared tag cache so trace entries start empty on each visit.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(actionTraceMap!=null){
            actionTraceMap.clear();
        }
        actionTraceCode = "O_FLT_Middle_Basic";
        FlightLogTracker.getInstance().addViewStatusRecord("pageResumeTime");
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        FlightPassengerSession.getInstance().cleanPassengerVerifyViewModel();
    }

    /**
     * Both leg-specific variants ignore their flag and show the bean's shared comfort data without
     * the ad.
     */
    @Override
    protected void showComfortFloatInfo(boolean showAdFlag) {
        showComfortFloatInfo(showAdFlag, mDetailCachebean.comfortRequestString, mDetailCachebean.comfortInfoViewModel);
    }
    protected void showComfortFloatInfoForGo(boolean showAdFlag){
        showComfortFloatInfo(false);
    }
    protected void showComfortFloatInfoForReturn(boolean showAdFlagn){
        showComfortFloatInfo(false);
    }

    /**
     * Shows the ticket-category tabs when the return leg asks for them, then decides the tab area:
     * hidden when there is no info or it shouldn't show; with content by tag code it starts
     * invisible when the special animation will reveal it; otherwise it is visible at once.
     */
    protected void initListTitleView() {
        // 初始化布局视图头部面板

        if (mBackTransitionViewModel.isShowListTitleSelector) {
            listTitleViewV2.setVisibility(View.VISIBLE);
            normalTicketsView.setOnClickListener(this);
            governmentTicketsView.setOnClickListener(this);
            governmentTitleTv.setText(mBackTransitionViewModel.governmentTitle);
            setUpListTitleView(true,true,mBackTransitionViewModel);
        } else {
            listTitleViewV2.setVisibility(View.GONE);
        }

        FlightMidTabAreaInformationViewModel areaViewModel = null;
        if (mDetailCachebean != null && mDetailCachebean.getTabAreaInfo() != null) {
            areaViewModel = mDetailCachebean.getTabAreaInfo();
            if (isShowMidTabArea()) {
                if (areaViewModel.isGetContentByTagCode()) {
                    if (areaViewModel.isShowAnimation()) {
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
    /**
     * For pages opened from H5, sends the refresh broadcast, finishes the activity and returns
     * true so callers skip their own navigation back to a flight list.
     */
    public boolean verifyFromH5Jump() {
        if(mDetailCachebean.isFromH5) {
            FlightUtil.sendH5FreshBroadcast(getActivity());
            getActivity().finish();
            return true;
        }
        return false;
    }
}
