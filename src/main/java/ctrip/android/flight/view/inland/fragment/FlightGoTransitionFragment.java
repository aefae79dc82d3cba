/*
 * Runs the middle page for picking a fare on the outbound leg of a domestic flight: a header card
 * with the flight's segments, a list of fare policies, and, once a fare is chosen, a return-trip
 * search that opens the return-flight list. All page data comes from the FlightDetailGoCacheBean
 * that onCreate reads from mViewData; initView draws the header and segment card, and loadData
 * fills the fare list. loadData needs both the service response (dataLoaded, set in
 * loadingListener) and the end of the entry transition, so whichever of these comes second calls
 * it. A booking click goes through onClick, sometimes through a ticket-type warning dialog, then
 * to onClickOrderButton, which animates the chosen row, stores a snapshot of it in the session and
 * calls goBackListActivity. Dialog results come back through the callback methods and are told
 * apart by their tag strings, and getActionTrace builds the JSON trace from the cache bean and the
 * selected fare.
 */
package ctrip.android.flight.view.inland.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreaDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreasetInformationModel;
import ctrip.android.flight.data.tracelog.FlightTraceLogHelper;
import ctrip.android.flight.pageinfo.FlightPageTagConstant;
import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightComfortInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentTransitionViewModel;
import ctrip.android.flight.sender.inland.model.FlightTransitionViewModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailGoSender;
import ctrip.android.flight.sender.inland.sender.FlightTransitionSender;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.adapter.InlandAdapterFactory;
import ctrip.android.flight.view.adapter.FlightPolicyListAdapter;
import ctrip.android.flight.view.adapter.InlandPolicyBaseAdapter;
import ctrip.android.flight.view.animation.FlightAnimationHelper;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightJsonLogUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.widget.AutoExpandListView;
import ctrip.android.flight.view.common.widget.FlightExpandableTextLayout;
import ctrip.android.flight.view.common.widget.FlightSegmentCard;
import ctrip.android.flight.view.inland.FlightListActivityForReturn;
import ctrip.android.flight.view.model.FlightMidTabAreaInformationViewModel;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own click listener and dialog callback target. Each dialog it opens passes
 * this fragment as callback, so onSingleBtnClick, onPositiveBtnClick, onNegtiveBtnClick and
 * getCustomerView must compare the dialog tag to choose what to do.
 */
public class FlightGoTransitionFragment extends FlightTransitionBaseFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {

    /**
     * Header card that shows the outbound segments; dismissEmergencyNotice renders it and wires
     * its plane-type, comfort and share actions.
     */
    private FlightSegmentCard segmentCard2;

    private ScrollView scrollView;
    /**
     * Set by the segment card's share action. getCustomerView reads it when building the
     * "FLIGHT_SHARE_MASK_TAG" dialog, so it must be filled before that dialog is shown.
     */
    private ViewGroup shareMaskView;
    /**
     * Dialog tag for the plane-type popup; getCustomerView and the popup's outside-click handler
     * use it.
     */
    private String planeTag = "tag_plane";
    /**
     * Dialog tag that onSingleBtnClick removes when the "click_tag_multiple_error" dialog is
     * confirmed.
     */
    private String spaceTag = "tag_space";

    /**
     * Assigned only in onCreate from mViewData; nearly every method dereferences it with no null
     * check.
     */
    private FlightDetailGoCacheBean cacheBean;
    /**
     * Points at cacheBean.flightTransitionGoViewModel; dismissEmergencyNotice and loadData rebind
     * it so it follows the latest response.
     */
    private FlightTransitionViewModel transitionModel;
    private AutoExpandListView listView;
    /**
     * Cleared before refreshGoTransitionPage runs, so one call to setNeedRefresh(true) causes only
     * one reload.
     */
    private boolean needRefresh = false; // onResume时是否重新请求页面数据
    /**
     * Views faded with fill-after in animateListItems. onResume clears their animations so they
     * are visible again when the user comes back from the return list.
     */
    private List<View> animatedViews = new ArrayList<>();
    /**
     * Also handed to FlightPolicyListAdapter as its tag cache; getActionTrace exports its values
     * as "Producttag", and onResume empties it.
     */
    private HashMap<String, String> productTagMap = new HashMap<String, String>();//记录选中的产品标签
    /**
     * True once the page data request has succeeded; onTransitionEnd checks it to decide whether
     * loadData can run.
     */
    private boolean dataLoaded = false;
    /**
     * Gets every service result for this page, because getServerInterfaces and
     * refreshGoTransitionPage register only the loading layout. A key containing
     * "sendTravelMemberStatusService" continues booking on the selected fare whether it succeeds
     * or fails; any other key counts as the page data request.
     */
    private CtripLoadingCallBackListener loadingListener = new CtripLoadingCallBackListener() {
        public void businessSuccess(String serviceKey, ResponseModel responseModel, boolean isFromCache) {
            if (serviceKey.contains("sendTravelMemberStatusService")) {
                handleBookingAfterTravelMemberStatusV5(mShowSpaceList.get(mSelectSpaceIndex));
            } else {
                // logPending lets the next global layout of the list send the timing record;
                // dataLoaded lets onTransitionEnd draw the page if the transition is still running
                // now.
                logPending = true;
                dataLoaded = true;
                // While the entry transition runs nothing is drawn here; onTransitionEnd repeats
                // this same block, so both copies must be changed together.
                if (isTransitionAnimationEnded()) {
                    // A notice text and its divider are shown when the notice exists; otherwise
                    // both are hidden and an ad loads into the scroll header, so the two never
                    // show at once.
                    if (!StringUtil.emptyOrNull(cacheBean.midPageNoticeDisc)) {
                        middleTips.setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.middle_tips_lineView).setVisibility(View.VISIBLE);
                        middleTips.setText(cacheBean.midPageNoticeDisc);
                    } else {
                        middleTips.setVisibility(View.GONE);
                        rootView.findViewById(R.id.middle_tips_lineView).setVisibility(View.GONE);
                        loadFlightAD(FlightADPageTypeEnum.FLIGHT_INLAND_MIDDLE, R.id.flight_middle_scroll_head, cacheBean, false);
                    }
                    loadData();
                }
                logActionTrace();
            }
        }

        public void businessFail(String serviceKey, ResponseModel responseModel, boolean isFromCache) {
            if (serviceKey.contains("sendTravelMemberStatusService")) {
                handleBookingAfterTravelMemberStatusV5(mShowSpaceList.get(mSelectSpaceIndex));
            } else {
                // The default tag makes onSingleBtnClick finish the activity. When the order's
                // operation code asks to return to the first trip and refresh, the tag changes so
                // the user goes back to the outbound list with a refresh instead.
                String dialogTag = "error dialog";
                if (FlightOperationCodeEnum.returnFirstTripAndRefresh.equals(cacheBean.flightOrderViewModel.operationCode)) {
                    dialogTag = "click_tag_for_return_fristtrip_refresh";
                }
                // Error code 90001 opens the no-network dialog as a two-button EXCUTE dialog. With
                // either tag, both of its buttons reach the finish branch of onPositiveBtnClick or
                // onNegtiveBtnClick. Any other error shows a single-button dialog with the
                // server's error text. A null response shows no dialog but still logs the trace.
                if (responseModel != null && responseModel.getErrorCode() == 90001) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, dialogTag);
                    builder.setBackable(false).setSpaceable(false);
                    CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), builder.creat(), FlightGoTransitionFragment.this, null);
                } else if (responseModel != null) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, dialogTag);
                    builder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                    CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), FlightGoTransitionFragment.this, null);
                }
                logActionTrace();
            }
        }

        public void businessCancel(String serviceKey, ResponseModel responseModel) {
        }
    };
    /**
     * Set on a data success and consumed by the global layout listener in
     * registerLayoutLogListener, but only while log tracing is on.
     */
    private boolean logPending = false;

    /**
     * Only attaches args. The cache bean is taken later in onCreate from the inherited mViewData.
     */
    public static FlightGoTransitionFragment newInstance(Bundle args) {
        FlightGoTransitionFragment fragment = new FlightGoTransitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses the page code by trip type: round trip (RT) gets the round-trip middle-page code and
     * any other type the one-way code. The basic trace code set here is replaced in onPause and
     * restored in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mViewData != null) {
            cacheBean = (FlightDetailGoCacheBean) mViewData;
            if (cacheBean.tripType == TripTypeEnum.RT) {
                PageCode = "flight_inland_middleround";
            } else {
                PageCode = "flight_inland_middle";
            }
            PageDescription = FlightJsonLogUtil.getPageDescription(cacheBean.tripType);
            actionTraceCode = "O_FLT_Middle_Basic";
        }
    }

    /**
     * initView must run before registerLayoutLogListener because the listener is added to
     * listView, which initView looks up. The "jumpFinishTime" stamp marks when the page has been
     * inflated on the list-to-middle timing record.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_flight_go_transition, null);
        initView(rootView);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY, "jumpFinishTime");
        registerLayoutLogListener();
        return rootView;
    }

    /**
     * Returns only the loading layout for any key, so every service callback reaches
     * loadingListener.
     */
    public ArrayList<BaseServerInterface> getServerInterfaces(String mapKey) {
        ArrayList<BaseServerInterface> list = new ArrayList();
        list.add(mLoaddingLayout);
        return list;
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps are dropped, so one booking tap cannot start two orders or two
        // animations.
        if (CheckDoubleClick.isFastDoubleClick())
            return;
        int id = v.getId();
        switch (id) {
            // Swaps the short default fare list for the full list and hides the button, so it
            // cannot be expanded twice.
            case R.id.btnFlightOtherSpace:
                CtripActionLogUtil.logCode("c_more_space");
                createRNMethodMap();
                mMoreSpaceBtn.setVisibility(View.GONE);
                break;
            // Each of these views carries its row index as an Integer tag. The index waits in
            // tempSelectSpaceIndex until booking is confirmed, because the warning dialog may come
            // first.
            case R.id.order_button:
            case R.id.selector_container:
            case R.id.order_layout:
            case R.id.order_label_text:
            case R.id.order_hint_text:
                tempSelectSpaceIndex = (Integer) v.getTag();
                FlightPolicyInfoViewModel selectedPolicy = mShowSpaceList.get(tempSelectSpaceIndex);
                // -1 means the fare fits the supported child and infant ticket types. Any other
                // value is a string resource id for the warning text; for that dialog tag the
                // negative callback goes on with booking and the positive one only closes it.
                int warningType = FlightUtil.checkInlandSupportTicketType(selectedPolicy.tagInfoModel, cacheBean.supportInlandChildTicketType, cacheBean.supportInlandBabyTicketType);
                if (warningType != -1) {
                    showExcute("",
                            this.getActivity().getString(warningType),
                            "取消", "继续", false,
                            false,
                            "FLIGHT_INLAND_TICKET_TYPE_WARNING");
                } else {
                    // With no warning, the candidate index is committed at once and booking goes
                    // on.
                    logCodeForBookingClick(selectedPolicy);
                    mSelectSpaceIndex = tempSelectSpaceIndex;
                    onClickOrderButton();
                }
                break;
            case R.id.leftButtonView:
                // Sends a back key to the activity, so the activity's own back handling runs just
                // as for the hardware key.
                CtripActionLogUtil.logCode("c_back");
                simulateBackKey();
                break;
            // Asks the call module over the bus for the channel number and starts a call with it,
            // tagged with this page code.
            case R.id.flight_detampty_text:
                Bus.callData((CtripBaseActivity) getActivity(), "call/goCall",
                        (CtripBaseActivity) getActivity(),
                        (String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber"),
                        null, PageCode);
                break;
            // The retry button is handled here but does nothing.
            case R.id.flight_list_header_retry_btn:
                break;
            // Both buttons call the base setUpListTitleView with transitionModel: true picks
            // normal tickets, false picks government tickets.
            case R.id.flight_list_googTransition_normal_btn:
                setUpListTitleView(true, transitionModel);
                break;
            case R.id.flight_list_googTransition_government_btn:
                setUpListTitleView(false, transitionModel);
                break;
        }
    }

    @Override
    public void onSingleBtnClick(String text) {
        // Routes by dialog tag: session timeout returns to the outbound list without a refresh,
        // the first-trip tag returns with a refresh, the multiple-error tag removes the dialog
        // tagged spaceTag, and "error dialog" closes the activity. Only the last check is
        // case-sensitive.
        if (text.equals("tag_flight_session")) {
            FlightUtil.returnGoFlightList(getActivity(), true, false);
        } else if (text.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            FlightUtil.returnGoFlightList(getActivity(), true, true);
        } else if (text.equalsIgnoreCase("click_tag_multiple_error")) {
            this.removeFragment(spaceTag);
        } else if ("error dialog".equals(text)) {
            getActivity().finish();
        }
    }

    /**
     * For any tag except the ticket-type warning, the positive button closes the activity; for the
     * warning it only dismisses the dialog.
     */
    @Override
    public void onPositiveBtnClick(String text) {
        if (!text.equalsIgnoreCase("FLIGHT_INLAND_TICKET_TYPE_WARNING"))
            getActivity().finish();
    }

    /**
     * For the ticket-type warning this confirms the candidate in tempSelectSpaceIndex and books
     * it; for any other tag it closes the activity.
     */
    @Override
    public void onNegtiveBtnClick(String text) {
        if (text.equalsIgnoreCase("FLIGHT_INLAND_TICKET_TYPE_WARNING")) {
            logCodeForBookingClick(mShowSpaceList.get(tempSelectSpaceIndex));
            mSelectSpaceIndex = tempSelectSpaceIndex;
            onClickOrderButton();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Builds the body of CUSTOMER dialogs opened by formatBracketStyle or by the base class. An
     * unknown tag, or the plane tag when there are no segments, returns null.
     */
    @Override
    public View getCustomerView(String tag) {
        View planeTypeView = null;
        // Plane-type popup built from the first segment's craft info, filling the dialog. A tap
        // outside its content removes the dialog by planeTag.
        if (planeTag.endsWith(tag)) {
            if (transitionModel.flightSegmentList.size() > 0) {
                FlightStyleInfoView styleInfoView = new FlightStyleInfoView(getActivity(), transitionModel.flightSegmentList.get(0).flightCraftInfoModel);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                styleInfoView.setLayoutParams(params);
                styleInfoView.setGravity(Gravity.CENTER);
                if (styleInfoView != null) {
                    styleInfoView.setOnClickeOutSpaceListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CheckDoubleClick.isFastDoubleClick())
                                return;
                            removeFragment(planeTag);
                        }
                    });
                }
                planeTypeView = styleInfoView;
            }
        } else if ("tag_comfort_default".equals(tag)) {
            // Comfort view sized to its content and centred; its onClick2 removes the dialog by
            // the same tag it was opened with.
            planeTypeView = new FlightComfortDefaultView(getActivity());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            planeTypeView.setLayoutParams(params);
            ((FlightComfortDefaultView) planeTypeView).setClickInterface(new FlightComfortDefaultView.ClickInterface() {
                @Override
                public void onClick2() {
                    if (CheckDoubleClick.isFastDoubleClick())
                        return;
                    removeFragment("tag_comfort_default");
                }
            });
        } else if ("FLIGHT_SHARE_MASK_TAG".equals(tag)) {
            // Shows shareMaskView, prepared in onShareClick, with 150 px of top padding; a scroll
            // or click removes the dialog under the same tag.
            planeTypeView = new FlightMaskFragment(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            ((FlightMaskFragment) planeTypeView).setLayoutParams(params);
            ((FlightMaskFragment) planeTypeView).setGravity(Gravity.CENTER_VERTICAL);
            ((FlightMaskFragment) planeTypeView).setLayoutPadding(0, 150, 0, 0);
            ((FlightMaskFragment) planeTypeView).addPromptValue(shareMaskView, true);
            ((FlightMaskFragment) planeTypeView).setScrollClickToRemove(getFragmentManager(), tag);
        } else if (tag.equals("tag_flight_emergency_notice_dialog")) {
            // Reuses the emergency notice view held by the base class rather than building a new
            // one.
            planeTypeView = mEmergencyNoticeDialogView;
        }
        return planeTypeView;

    }

    /**
     * The loading layout stays hidden while the entry transition plays, so loading UI does not sit
     * on top of the animation; onTransitionEnd shows it again.
     */
    @Override
    protected void onTransitionBegin() {
        mLoaddingLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onTransitionEnd() {
        mLoaddingLayout.setVisibility(View.VISIBLE);
        // Data that arrived during the transition is drawn now. If it has not arrived yet,
        // loadingListener draws it on success, because by then isTransitionAnimationEnded is true.
        if (dataLoaded) {
            if (!StringUtil.emptyOrNull(cacheBean.midPageNoticeDisc)) {
                middleTips.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.middle_tips_lineView).setVisibility(View.VISIBLE);
                middleTips.setText(cacheBean.midPageNoticeDisc);
            } else {
                middleTips.setVisibility(View.GONE);
                rootView.findViewById(R.id.middle_tips_lineView).setVisibility(View.GONE);
                loadFlightAD(FlightADPageTypeEnum.FLIGHT_INLAND_MIDDLE, R.id.flight_middle_scroll_head, cacheBean, false);
            }
            loadData();
        }
    }

    @Override
    protected FlightTransitionViewModel getDetailModel() {
        return transitionModel;
    }

    @Override
    protected FlightDetailBaseCacheBean getDetailCacheBean() {
        return cacheBean;
    }

    /**
     * The factory picks the adapter type from two cache flags: the package-at-second-position flag
     * and the yellow book-button flag.
     */
    @Override
    protected InlandPolicyBaseAdapter getSpaceListAdapter() {
        return InlandAdapterFactory.createInlandAdapter(getActivity(), this, cacheBean.isXPackageBookAt2, cacheBean.isNormalBookBtnYellow);
    }

    /**
     * Returns false when the cache bean or its outbound model is missing.
     */
    @Override
    protected boolean isComfortAtTransition() {
        return cacheBean != null && cacheBean.flightTransitionGoViewModel != null ? cacheBean.flightTransitionGoViewModel.isComfort : false;
    }

    /**
     * super.initView runs first to set up the shared views. The loading listener is attached
     * before any request can finish, and playEntryTransition runs last because it reads mShareBtn,
     * which initShareBtn sets.
     */
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        segmentCard2 = (FlightSegmentCard) rootView.findViewById(R.id.flight_list_header_transition_single_segment);
        mLoaddingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.flight_calendar_loading_layout);
        // The loading layout's dial and refresh buttons also call onClick.
        mLoaddingLayout.setCallBackListener(loadingListener);
        mLoaddingLayout.setDailClickListener(this);
        mLoaddingLayout.setRefreashClickListener(this);
        scrollView = (ScrollView) rootView.findViewById(R.id.flight_tranistion_scrollview);
        mSpaceListViewContainer = (RelativeLayout) rootView.findViewById(R.id.flight_go_space_listview_continaer);
        listView = (AutoExpandListView) rootView.findViewById(R.id.flight_go_listview);
        mMoreSpaceBtn = (RelativeLayout) rootView.findViewById(R.id.btnFlightOtherSpace);
        mMoreSpaceBtn.setOnClickListener(this);
        // Stays hidden until setUpMoreBtnVisible, called from refreshDefaultSpaceList, decides on
        // it.
        mMoreSpaceBtn.setVisibility(View.GONE);

        listTitleViewV2 = rootView.findViewById(R.id.list_title_lay);
        normalTicketsView = (LinearLayout) rootView.findViewById(R.id.flight_list_googTransition_normal_btn);
        governmentTicketsView = (LinearLayout) rootView.findViewById(R.id.flight_list_googTransition_government_btn);
        governmentTitleTv = (TextView) rootView.findViewById(R.id.flight_list_googTransition_government_title);
        gaoFanDepartment = rootView.findViewById(R.id.gaofan_department);
        // Overlay that blocks touches while the list enters; every branch of the list animation's
        // onAnimationEnd hides it.
        transitionFragmentInitTouchIntercepter = rootView.findViewById(R.id.fragment_init_touch_intercept);
        middleTips = (FlightExpandableTextLayout) rootView.findViewById(R.id.middle_tips);
        initHeaderViews(rootView);

        dismissEmergencyNotice();
        initTransitionViews();

        initShareBtn(rootView);

        playEntryTransition();
    }

    /**
     * Only sets the share button. A trip of more than one segment hides it and nulls the field, so
     * later calls skip it for good; otherwise it is clickable only when at least one fare exists.
     * initView and loadData both call it, so the state follows the latest data.
     */
    private void playEntryTransition() {
        if (mShareBtn != null && cacheBean.flightTransitionGoViewModel.flightSegmentList.size() > 1) {
            mShareBtn.setVisibility(View.GONE);
            mShareBtn = null;
        }
        if (mShareBtn != null) {
            mShareBtn.setClickable(cacheBean.flightTransitionGoViewModel.totalPolicyInfoList.size() > 0);
        }
    }

    /**
     * Takes departure time from the first segment and arrival time from the last, so a connecting
     * trip shares its whole span; with no segments both stay empty strings.
     */
    @Override
    protected CTShareModel getShareModel(CTShare.CTShareType type) {
        String departTime = "";
        String arriveTime = "";
        if (cacheBean.flightTransitionGoViewModel.flightSegmentList.size() > 0) {
            List<FlightSegmentTransitionViewModel> segments = cacheBean.flightTransitionGoViewModel.flightSegmentList;
            departTime = segments.get(0).departureTime4Display;
            arriveTime = segments.get(segments.size() - 1).arrivalTime4Display;
        }
        return getShareModel(type, cacheBean.flightTransitionGoViewModel, cacheBean.departCity, cacheBean.arriveCity, departTime, arriveTime, cacheBean.departDate);
    }

    /**
     * Hides the default title parts and shows "depart city → arrive city". Names are passed
     * through StringUtil.subString with 5, and a missing city or empty name shows as empty text;
     * the depart label starts with a "choose outbound" prefix.
     */
    private void initHeaderViews(View rootView) {
        rootView.findViewById(R.id.leftButtonView).setOnClickListener(this);
        rootView.findViewById(R.id.titleView).setVisibility(View.GONE);
        rootView.findViewById(R.id.listTitleIcon).setVisibility(View.GONE);

        rootView.findViewById(R.id.head_title).setVisibility(View.GONE);
        rootView.findViewById(R.id.head_title_container).setVisibility(View.GONE);
        TextView tvDepartCity = (TextView) rootView.findViewById(R.id.tv_depart_city);
        TextView tvArriveCity = (TextView) rootView.findViewById(R.id.tv_arrive_city);
        ImageView ivToCity = (ImageView) rootView.findViewById(R.id.iv_to_city_go);
        tvDepartCity.setVisibility(View.VISIBLE);
        tvArriveCity.setVisibility(View.VISIBLE);
        ivToCity.setVisibility(View.VISIBLE);

        tvDepartCity.setText("选去程：" + (cacheBean.departCity != null && !StringUtil.emptyOrNull(cacheBean.departCity.cityName) ? StringUtil.subString(cacheBean.departCity.cityName, 5) : ""));
        ivToCity.setBackgroundResource(R.drawable.flight_round_arrow_icon);
        tvArriveCity.setText((cacheBean.arriveCity != null && !StringUtil.emptyOrNull(cacheBean.arriveCity.cityName)) ? StringUtil.subString(cacheBean.arriveCity.cityName, 5) : "");

    }

    /**
     * Rebinds transitionModel to the cache bean's outbound model and, when there are segments,
     * draws them on the header card and wires its actions. With no segments the card and its
     * listener are left as they were.
     */
    private void dismissEmergencyNotice() {
        transitionModel = cacheBean.flightTransitionGoViewModel;
        if (transitionModel.flightSegmentList.size() != 0) {
            segmentCard2.renderView(transitionModel.flightSegmentList, 1, true, transitionModel.isComfort);
            segmentCard2.setOnShowPlaneTypeListener(new FlightSegmentCard.CardActionListener() {
                @Override
                public void onShareClick(FlightSegmentBaseViewModel model) {
                    // A null mask view means no share dialog opens.
                    shareMaskView = FlightUtil.renderShareMaskView(model);
                    if (shareMaskView != null) {
                        formatBracketStyle("FLIGHT_SHARE_MASK_TAG");
                    }
                }

                @Override
                public void onPlaneTypeClick(View view) {
                    CtripActionLogUtil.logCode("c_plane_type");
                    showPlaneTypeMask();
                }

                @Override
                public void onComfortClick(ArrayList<FlightComfortInfoViewModel> comfortInfoViewModels) {
                    // false tells the base class the float comes from this middle page, not a
                    // policy page.
                    showComfortFloatInfo(false);
                }
            });
        }
    }

    /**
     * Shows the full fare list. The selection becomes the position of selectedPolicyModel in it,
     * which indexOf returns as -1 when it is absent. Adapter animations are stopped before the
     * list is swapped.
     */
    private void createRNMethodMap() {
        mShowSpaceList = transitionModel.totalPolicyInfoList;
        mSelectSpaceIndex = mShowSpaceList.indexOf(transitionModel.selectedPolicyModel);
        if (mListAdapter != null) {
            mListAdapter.stopAnimating();
            mListAdapter.setSelectedPosition(mSelectSpaceIndex);
            mListAdapter.setStyleList(cacheBean.flightTagList);
            mListAdapter.setPolicyList((ArrayList) mShowSpaceList);
        }
    }

    /**
     * Builds a new adapter on every call, sets it on the list and plays a layout animation over
     * the rows. The listener sets list padding around the tab area when the animation starts, and
     * plays the tab area's reveal when it ends; the model, card, list and title bar are filled
     * after that.
     */
    protected void loadData() {
        initMiddleCouponPackageArea();
        mListAdapter = getSpaceListAdapter();
        mListAdapter.setStyleModel(cacheBean.flightInland3XSelectInfoStyleModel);
        mListAdapter.setOptionFlag(cacheBean.supportInlandBabyTicketType || cacheBean.supportInlandChildTicketType);
        listView.setAdapter(mListAdapter);
        // The layout animation uses the application context, so it does not depend on the activity
        // still being attached.
        LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(CtripBaseApplication.getInstance(), R.anim.anim_list_transition_space));
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // The delay is a fraction of one row's animation time: 0.2 starts each row a fifth of a
        // duration after the one before, so with a 500 ms animation row 3 starts at 300 ms.
        controller.setDelay(1 / 5.0f);
        listView.setVisibility(View.INVISIBLE);
        // The list stays invisible until the next frame, and the layout animation is set then, so
        // rows first appear animated instead of flashing in at full opacity.
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setVisibility(View.VISIBLE);
                listView.setLayoutAnimation(controller);
            }
        });
        listView.setLayoutAnimationListener(new Animation.AnimationListener() {
            // Runs nothing without tab-area info or view. A visible tab area gets its height plus
            // 5 dp as list padding: at the bottom when the special reveal will play (the height is
            // saved in tempGaoFanHeight), otherwise at the top. For example, a height of 120 px
            // and 5 dp of 15 px at density 3 give 135 px.
            @Override
            public void onAnimationStart(Animation animation) {
                if (cacheBean.getTabAreaInfo() == null || gaoFanDepartment == null) {
                    return;
                }
                if (gaoFanDepartment.getVisibility() != View.GONE) {
                    if (isShowMidTabArea()) {
                        if (cacheBean.getTabAreaInfo().isGetContentByTagCode()) {
                            if (isShowGaoFanSpecialAnimation()) {
                                tempGaoFanHeight = gaoFanDepartment.getHeight();
                                listView.setPadding(0, 0, 0, gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5));
                            } else {
                                listView.setPadding(0, gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5), 0, 0);
                            }
                        } else {
                            listView.setPadding(0, gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5), 0, 0);
                        }
                    }
                } else if (listView.getPaddingBottom() > 0) {
                    int paddingTop = gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5);
                    listView.setPadding(0, paddingTop, 0, 0);
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5)).setDuration(800L);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int curValue = (int) animation.getAnimatedValue();
                            ViewHelper.setTranslationY(listView, -curValue);
                        }
                    });
                    valueAnimator.start();
                }

            }

            // The adapter's four padding getters are read as the target item's coordinates: left
            // and right give the horizontal range, top and bottom the vertical range. The tab-area
            // reveal only runs when all four are non-negative and tab info exists; every other
            // path just drops the touch overlay.
            @Override
            public void onAnimationEnd(Animation animation) {
                enableTouchIntercepterView();
                int midItemY1 = mListAdapter.getPaddingLeft();
                int midItemY2 = mListAdapter.getPaddingRight();
                int returnTextStartY = mListAdapter.getPaddingTop();
                int returnTextEndY = mListAdapter.getPaddingBottom();
                if (midItemY1 >= 0 && midItemY2 >= 0 && returnTextStartY >= 0 && returnTextEndY >= 0 && cacheBean.getTabAreaInfo() != null) {
                    // The reveal needs content by tag code, a shown tab area, the
                    // special-animation flag and a gaoFan model, all at once.
                    if (cacheBean.getTabAreaInfo().isGetContentByTagCode() && isShowMidTabArea() && isShowGaoFanSpecialAnimation() && cacheBean.gaoFanModel != null) {
                        if (gaoFanDepartment != null) {
                            int[] locations = new int[2];
                            // Counts this reveal before starting it, so the count rises even if
                            // the animation is later cut short.
                            cacheBean.getTabAreaInfo().putSpAnimationCount(1);
                            gaoFanDepartment.getLocationOnScreen(locations);
                            //宽度的缩放比例
                            float scaleFactorWidth = (float) (midItemY2 - midItemY1) / gaoFanDepartment.getWidth();
                            //高度的缩放比例
                            float scaleFactorHeight = (float) (returnTextEndY - returnTextStartY) / gaoFanDepartment.getHeight();

                            // 创建AnimationSet对象，参数Boolean型
                            //true表示动画集合中的动画共享同一个插值器
                            //false则表示不共享插值器
                            AnimationSet animationSet = new AnimationSet(true);
                            // 创建缩放动画对象，以自身中心为参考
                            ScaleAnimation scale = new ScaleAnimation(scaleFactorWidth, 1.0f, scaleFactorHeight, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            // 创建位移动画对象
                            TranslateAnimation translate = new TranslateAnimation((midItemY1 + midItemY2) / 2 - locations[0] - gaoFanDepartment.getWidth() / 2, 0f, (returnTextStartY + returnTextEndY) / 2 - locations[1] - gaoFanDepartment.getHeight() / 2, 0f);
                            //创建渐变效果对象
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
                            // Scale, move and fade from 0.5 to full alpha run together for 800 ms.
                            // The move starts with the tab area's centre over the target centre,
                            // using integer division: a target from 100 to 300 and a tab area at x
                            // 0, 400 wide, gives 200 - 0 - 200 = 0.
                            animationSet.setDuration(800);
                            animationSet.addAnimation(scale);
                            animationSet.addAnimation(translate);
                            animationSet.addAnimation(alphaAnimation);
                            animationSet.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    // The tab area was left INVISIBLE by initListTitleView while
                                    // waiting; it is made visible as the reveal starts.
                                    gaoFanDepartment.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    gaoFanDepartment.setAlpha(1);

                                    if (transitionFragmentInitTouchIntercepter != null) {
                                        transitionFragmentInitTouchIntercepter.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            gaoFanDepartment.startAnimation(animationSet);
                            //宿主的translation动画
                            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5)).setDuration(800);
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    int curValue = (int) animation.getAnimatedValue();
                                    ViewHelper.setTranslationY(listView, curValue);
                                }
                            });
                            valueAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // If the tab area grew after its height was saved when the
                                    // animation started, the bottom padding is reset to the new
                                    // height; a saved height of 0 skips this.
                                    if (gaoFanDepartment.getVisibility() == View.VISIBLE) {
                                        if (tempGaoFanHeight > 0 && tempGaoFanHeight < gaoFanDepartment.getHeight()) {
                                            listView.setPadding(0, 0, 0, gaoFanDepartment.getHeight() + DeviceInfoUtil.getPixelFromDip(5));
                                        }
                                    }
                                    if (transitionFragmentInitTouchIntercepter != null) {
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
                            // With no tab-area view the reveal is skipped, but the overlay is
                            // still dropped so the page does not stay blocked.
                            if (transitionFragmentInitTouchIntercepter != null) {
                                transitionFragmentInitTouchIntercepter.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        //不需要特效时也去掉touch遮罩
                        if (transitionFragmentInitTouchIntercepter != null) {
                            transitionFragmentInitTouchIntercepter.setVisibility(View.GONE);
                        }
                    }
                } else {
                    //不需要特效时也去掉touch遮罩
                    if (transitionFragmentInitTouchIntercepter != null) {
                        transitionFragmentInitTouchIntercepter.setVisibility(View.GONE);
                    }
                }

                // The show count rises each time the list animation ends while the tab area is
                // shown, whether or not the reveal played.
                if (isShowMidTabArea()) {
                    cacheBean.getTabAreaInfo().putSpShowCount(1);
                }
            }


            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // This must come after the adapter is created above, because refreshDefaultSpaceList and
        // the list title setup write to mListAdapter.
        transitionModel = cacheBean.flightTransitionGoViewModel;
        dismissEmergencyNotice();
        refreshDefaultSpaceList();
        initListTitleView();
        playEntryTransition();

        // Emergency notices are shown last, after the list and header are filled.
        showEmergencyNotice(cacheBean.emergencyNoticeModelList);
    }

    /**
     * Shows the short default fare list. The highlight row comes from the gaoFan model's tagIndex
     * when there is one, and only a FlightPolicyListAdapter gets the shared product-tag map.
     */
    private void refreshDefaultSpaceList() {
        mShowSpaceList = transitionModel.defaultPolicyInfoList;
        setUpMoreBtnVisible(transitionModel);
        if (mListAdapter != null) {
            mListAdapter.setStyleList(cacheBean.flightTagList);
            if (cacheBean.gaoFanModel != null) {
                mListAdapter.setHighlightIndex(cacheBean.gaoFanModel.tagIndex);
            }
            if (mListAdapter instanceof FlightPolicyListAdapter) {
                ((FlightPolicyListAdapter) mListAdapter).setTagCache(productTagMap);
            }
            mListAdapter.setPolicyList((ArrayList) mShowSpaceList);
        }
        setSelectItemClick(cacheBean);
    }

    private void showPlaneTypeMask() {
        formatBracketStyle(planeTag);
    }

    /**
     * Opens a CUSTOMER dialog whose content getCustomerView gives for the same tag; back and space
     * dismissal are both enabled.
     */
    private void formatBracketStyle(String tag) {
        CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag).setTag(tag).setBackable(true).setSpaceable(true).creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivity) getActivity());
    }

    /**
     * Removes a dialog fragment by its tag.
     */
    private void removeFragment(String fragmentName) {
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), fragmentName);
    }

    /**
     * Stores the chosen fare on the outbound model, fills a new return-list cache bean with the
     * same gUID, saves it as view data, sends the return-trip search and jumps to
     * FlightListActivityForReturn. The page scrolls to the top so it is there when the user comes
     * back.
     */
    protected void goBackListActivity() {
        cacheBean.flightTransitionGoViewModel.selectedPolicyModel = mShowSpaceList.get(mSelectSpaceIndex);
        selectPosition = mSelectSpaceIndex;
        saveTraceLogForBooking();
        FlightListReturnCacheBean cacheBean2 = new FlightListReturnCacheBean();
        cacheBean2.gUID = cacheBean.gUID;
        // The current action trace is stored on the cache bean before saveViewData, so the saved
        // data carries this page's trace.
        cacheBean.actionTraceModel.actionTrace = getActionTrace();
        cacheBean.saveViewData(FlightPageTagConstant.flightDetailGo_flightListReturn_flightDetailGoToListReturn, cacheBean2);

        // The addition runs left to right as integers before the string join, so index 2 becomes
        // "3", a 1-based class index.
        cacheBean2.flightTransitionGoViewModel.classIndex = mSelectSpaceIndex + 1 + "";
        cacheBean2.operateSourceEnum = FlightInlandOperateSourceEnum.ListPageInquire;
        SenderResultModel resultModel = FlightDetailGoSender.getInstance().sendFlightSearchReturnTrip(cacheBean2, cacheBean.departCity.cityCode, cacheBean.arriveCity.cityCode, cacheBean.departDate, cacheBean.returnDate, transitionModel);
        CtripBussinessExchangeModel model = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel).setJumpClass(FlightListActivityForReturn.class).setJumpFirst(true).setViewData(cacheBean2).setbIsShowErrorInfo(true).create();
        CtripServerManager.getTargetNow(model, this, (CtripBaseActivity) getActivity());
        scrollView.scrollTo(0, 0);
    }

    /**
     * Only the ACTION_DOWN event is sent, straight to the activity's onKeyDown.
     */
    private void simulateBackKey() {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, event);
    }

    /**
     * The base class's pre-click goes through onClick, so it gets the same fast-tap guard and
     * ticket-type warning.
     */
    @Override
    protected void onPreClickOrderButtonV5(View view) {
        this.onClick(view);
    }

    /**
     * A timed-out session opens a dialog whose tag sends the user back to the outbound list.
     * Otherwise, when the multi-package check passes, the row is fixed as selected, the other rows
     * fade for 300 ms, and after the same 300 ms the row is snapshotted and the page jumps. When
     * the check fails nothing happens here.
     */
    @Override
    protected void onClickOrderButton() {
        if (FlightSession.getInstance().isTimeOut()) {
            FlightCommonUtil.showErrorInfo(this, "", getResources().getString(R.string.flight_time_out), "确认", false, false, "tag_flight_session");
        } else if (FlightUtil.checkMultiPackageSelected(mShowSpaceList.get(mSelectSpaceIndex))) {
            if (mListAdapter != null) {
                mListAdapter.stopAnimating();
                mListAdapter.setSelectedPosition(mSelectSpaceIndex);
                mListAdapter.notifyDataSetChanged();
            }
            animateListItems(listView, mSelectSpaceIndex, 300);
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The selected row's drawing cache is copied into a new Bitmap before caching
                    // is turned off, because the cache bitmap can be dropped after that. The copy
                    // and the row's position in the fragment go into the session memory model.
                    View targetSpaceView = listView.getChildAt(mSelectSpaceIndex);
                    int[] location = FlightCommonUtil.getLocationInFragment(getActivity(), FlightGoTransitionFragment.this, targetSpaceView);
                    targetSpaceView.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(targetSpaceView.getDrawingCache());
                    targetSpaceView.setDrawingCacheEnabled(false);
                    FlightSession.getInstance().memoryModel.setSessionBitmap(bitmap, location[0], location[1]);
                    goBackListActivity();
                    // A 0, 0 transition turns off the system activity animation for the jump to
                    // the return list.
                    getActivity().overridePendingTransition(0, 0);
                }
            }, 300);


        }
    }

    /**
     * Runs the base booking step, then the same order path as a normal booking tap.
     */
    @Override
    protected void excuteBookingInstantlyV5(FlightPolicyInfoViewModel policyInfoModel) {
        super.excuteBookingInstantlyV5(policyInfoModel);
        onClickOrderButton();
    }

    /**
     * Rows above the target fade in one direction and rows below in the other; the target row
     * stays. i minus the first visible position turns an adapter position into a child index.
     */
    private void animateListItems(AdapterView<?> adapterView, int targetIndex, int duration) {
        View headerView = rootView.findViewById(1510670721);
        //hide other space items
        int firstVisiblePosition = adapterView.getFirstVisiblePosition();
        int lastVisiblePosition = adapterView.getLastVisiblePosition();
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            View view = adapterView.getChildAt(i - firstVisiblePosition);
            if (i < targetIndex) {
                FlightAnimationHelper.getInstance().fadeOut(view, 2, duration, 200, true);
            } else if (i > targetIndex) {
                FlightAnimationHelper.getInstance().fadeOut(view, 1, duration, 200, true);
            }
        }
        // One fill-after fade is shared by the header, the more-fares button (only when visible)
        // and the title bar, so they stay hidden until onResume clears them through animatedViews.
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setFillAfter(true);
        animation.setDuration(duration);
        headerView.startAnimation(animation);
        if (mMoreSpaceBtn != null && mMoreSpaceBtn.getVisibility() == View.VISIBLE) {
            mMoreSpaceBtn.startAnimation(animation);
        }
        View listTitleView = rootView.findViewById(R.id.list_title_lay);
        if (listTitleView != null) {
            listTitleView.startAnimation(animation);
        }
        animatedViews.add(headerView);
        animatedViews.add(mMoreSpaceBtn);
        animatedViews.add(listTitleView);
    }

    /**
     * Returns true as soon as any fare matches the price shown on the list item. Bind-one-package
     * fares are compared on their original price, or on the original minus package price times
     * minimum count plus the bind-one extra: for example 800 - 30 × 1 + 10 = 780. Other fares use
     * the ticket price. With no fares the loop never runs and the result stays true.
     */
    private boolean hasMatchingPrice() {
        boolean hasSamePrice = true;
        for (FlightPolicyInfoViewModel space : cacheBean.flightTransitionGoViewModel.totalPolicyInfoList) {
            if (space.tagInfoModel != null && space.tagInfoModel.isBindOnePkg) {
                if (space.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue == cacheBean.listItemPrice.priceValue) {
                    return true;
                }
                long price = space.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue;
                for (FlightPackageViewModel packageModel : space.bindingPackageModelList) {
                    long packagePrice = packageModel.adultPrice.price.priceValue;
                    long bindOnePrice = packageModel.bindOneExtraPrice.priceValue;
                    if (price - packagePrice * packageModel.adultPrice.minCount + bindOnePrice == cacheBean.listItemPrice.priceValue) {
                        return true;
                    }
                }
            } else {
                if (space.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue == cacheBean.listItemPrice.priceValue) {
                    return true;
                }
            }
            hasSamePrice = false;
        }
        return hasSamePrice;
    }

    /**
     * When no fare matches the list price, goes back to the outbound list with the same flags as a
     * session timeout; otherwise it does nothing here.
     */
    public void onBackKeyControl() {
        if (!hasMatchingPrice()) {
            FlightUtil.returnGoFlightList(getActivity(), true, false);
        }
    }


    /**
     * 返回一个actionTrace
     */
    @Override
    public JSONObject getActionTrace() {
        // Starts from a copy of the legacy trace, drops three keys and adds the message token,
        // then fills the first Sequence entry. Any exception is printed and the JSON built so far
        // is returned.
        JSONObject actionJson = new JSONObject();

        if (cacheBean != null) {
            try {
                FlightCommonUtil.jsonCopy(cacheBean.actionTraceModel.actionTraceLegacy, actionJson);
                // RecommendProduct is set again on the sequence item below, so only the copied
                // top-level value is dropped.
                actionJson.remove("LowestPrice");
                actionJson.remove("RecommendProduct");
                actionJson.remove("Osequence");
                actionJson.put("Msgtoken", cacheBean.actionTraceModel.messageToken);

                JSONArray arraySequence = actionJson.getJSONArray("Sequence");
                if (arraySequence != null && arraySequence.size() > 0) {
                    JSONObject itemObj = arraySequence.getJSONObject(0);
                    itemObj.put("SegmentNo", "1");
                    // Sequence is the segment count, for example 2 for a one-stop connection.
                    itemObj.put("Sequence", cacheBean.flightTransitionGoViewModel.flightSegmentList.size());


                    List<FlightSegmentTransitionViewModel> list = cacheBean.flightTransitionGoViewModel.flightSegmentList;
                    if (list.size() > 0) {
                        // Start time comes from the first segment's departure and end time from
                        // the last segment's arrival.
                        String departDateTime = list.get(0).departDateTime;
                        String arriveDateTime = list.get(list.size() - 1).arriveDateTime;
                        itemObj.put("StartTime", DateUtil.CalendarStrBySimpleDateFormat(departDateTime, 4));//开始时间
                        itemObj.put("EndTime", DateUtil.CalendarStrBySimpleDateFormat(arriveDateTime, 4));
                    }

                    // A recommended item is labelled as transit only when it is a transit deal. A
                    // non-recommended item is labelled as near direct only when it came from a
                    // nearby recommendation; any other case stays empty.
                    String RecommendProductStr = "";
                    if (cacheBean.selectedInforItemModel != null) {
                        if (cacheBean.selectedInforItemModel.isRecommend || cacheBean.selectedInforItemModel.isMultRecommend) {
                            if (cacheBean.selectedInforItemModel.isTransitPreferential) {
                                RecommendProductStr = "中转";
                            }
                        } else {
                            if (cacheBean.isFromNearRecommend) {
                                RecommendProductStr = "临近直飞";
                            }
                        }
                    }
                    itemObj.put("RecommendProduct", RecommendProductStr);

                    JSONArray recommend = new JSONArray();
                    if (cacheBean.selectedInforItemModel != null) {
                        if (!cacheBean.selectedInforItemModel.recommendNote.isEmpty()) {
                            JSONObject obj = new JSONObject();
                            // The note needs at least three ";"-separated parts and uses the
                            // second and third, so "a;b;c" gives Type b and Price c; shorter notes
                            // add nothing.
                            String[] recommendInfo = cacheBean.selectedInforItemModel.recommendNote.split(";");
                            if (recommendInfo.length >= 3) {
                                obj.put("Type", recommendInfo[1]);
                                obj.put("Price", recommendInfo[2]);
                                recommend.add(obj);
                            }
                        }
                    }
                    itemObj.put("RecommendClass", recommend);

                    //普通航班类型中转,直飞,经停
                    JSONObject flightTypeObj = new JSONObject();
                    // One segment is "Stop", with airport and stop time, or "Direct". More
                    // segments are "Transit", with the layover from the first segment's arrival to
                    // the second's departure. With no segments the object stays empty.
                    boolean isStopFlight = cacheBean.selectedInforItemModel.isStopFlight;
                    if (cacheBean.flightTransitionGoViewModel.flightSegmentList.size() == 1) {
                        if (isStopFlight) {
                            flightTypeObj.put("Type", "Stop");
                            flightTypeObj.put("Airport", cacheBean.flightTransitionGoViewModel.flightSegmentList.get(0).stopAirportCode);
                            flightTypeObj.put("TransitTime", cacheBean.flightTransitionGoViewModel.flightSegmentList.get(0).stopTime + "");
                        } else {
                            flightTypeObj.put("Type", "Direct");
                        }
                    } else if (cacheBean.flightTransitionGoViewModel.flightSegmentList.size() > 1) {
                        flightTypeObj.put("Type", "Transit");
                        //中转机场
                        flightTypeObj.put("Airport", cacheBean.selectedInforItemModel.stopCityAirportCode);
                        //中转停留时间
                        flightTypeObj.put("TransitTime", FlightCommUtil.convertMinutesToTimeStr2(FlightCommUtil.getBetweenDateTime(cacheBean.flightTransitionGoViewModel.flightSegmentList.get(0).arriveDateTime, cacheBean.flightTransitionGoViewModel.flightSegmentList.get(1).departDateTime)));
                    }

                    itemObj.put("FlightType", flightTypeObj);

                    // A default taken from the list item; the selected fare's ticket price
                    // replaces it below whenever a selection exists.
                    itemObj.put("Price", cacheBean.selectedInforItemModel.defaultSubItemModel.totalPrice.getPriceValueForDisplay());
                    //机票税
                    itemObj.put("Tax", "");
                    itemObj.put("ProductTags", FlightTraceLogHelper.getListProductTags(cacheBean.selectedInforItemModel.areaSettingList, cacheBean.selectedInforItemModel.defaultSubItemModel));
                    //行程航段信息
                    JSONArray daList = new JSONArray();
                    JSONArray aaList = new JSONArray();
                    JSONArray flList = new JSONArray();
                    JSONArray idList = new JSONArray();
                    JSONArray acList = new JSONArray();
                    JSONArray actList = new JSONArray();
                    JSONArray otList = new JSONArray();
                    JSONArray mealList = new JSONArray();
                    JSONArray flightTimeList = new JSONArray();
                    JSONArray isSharedList = new JSONArray();

                    // Each array gets one entry per segment in segment order, so the same index
                    // refers to the same leg in every array; is_shared is 1 or 0.
                    for (FlightSegmentBaseViewModel model : cacheBean.flightTransitionGoViewModel.flightSegmentList) {
                        daList.add(model.departureAirportCode);     //起飞机场
                        aaList.add(model.arrivalAirportCode);       //降落机场
                        flList.add(model.airlineCode);              //航空公司
                        idList.add(model.flightNo);                 //航班号
                        acList.add(model.flightCraftInfoModel.craftTypeCode);         //机型
                        actList.add(model.flightCraftInfoModel.craftKind4Display);          //机型描述
                        otList.add(model.punctualityRate4Display);              //准点率
                        mealList.add(model.dining4Display);         //餐食
                        flightTimeList.add(model.totalTime4Display);            //飞行时间
                        isSharedList.add(model.isShared ? 1 : 0);    //是否是共享航班,1：是共享航班 0  不是共享航班
                    }

                    itemObj.put("DAirPort", daList);
                    itemObj.put("AAirPort", aaList);
                    itemObj.put("Airline", flList);
                    itemObj.put("Productid", idList);
                    itemObj.put("AirCraft", acList);
                    itemObj.put("AirCraftType", actList);
                    itemObj.put("OnTimeRate", otList);
                    itemObj.put("IsMeal", mealList);
                    itemObj.put("FlightTime", flightTimeList);
                    itemObj.put("is_shared", isSharedList);
                    FlightPolicyInfoViewModel selectedSpaceModel = mShowSpaceList.get(mSelectSpaceIndex);
                    if (selectedSpaceModel != null) {
                        JSONArray jsonArray = itemObj.getJSONArray("ProductTags");
                        if (jsonArray != null) {
                            // The selected fare's tag texts are added after the list item's tags,
                            // but only when ProductTags already exists.
                            JSONArray spaceTag = buildTagAreaArray(selectedSpaceModel.areaSettingList);
                            if (spaceTag.size() > 0) {
                                for (int i = 0; i < spaceTag.size(); i++) {
                                    jsonArray.add(spaceTag.getString(i));
                                }
                            }
                        }
                        itemObj.put("ProductTags", jsonArray);
                        itemObj.put("Price", selectedSpaceModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay());
                        // Itinerary fares report their combined grade name; other fares report the
                        // middle-page fare text.
                        if (selectedSpaceModel.isItinerary) {
                            itemObj.put("ProductType", selectedSpaceModel.combineGradeDisplayName);
                        } else {
                            itemObj.put("ProductType", FlightUtil.getSpaceInfo4MidDisplay(selectedSpaceModel));
                        }
                        //子产品
                        JSONArray items = new JSONArray();
                        // Only add-on packages the user chose to buy are reported.
                        for (FlightPackageViewModel packageModel : selectedSpaceModel.bindingPackageModelList) {
                            if (packageModel.isSelectBuy) {
                                JSONObject obj = new JSONObject();
                                obj.put("XProduct", packageModel.packageName);
                                obj.put("XProductID", packageModel.packageCode);
                                obj.put("XProductPrice", FlightUtil.getPackagePrice(packageModel)
                                );
                                items.add(obj);
                            }
                        }
                        itemObj.put("XProduct", items);
                    }
                }
                //点击标签
                JSONArray temp = actionJson.getJSONArray("Producttag");
                if (temp == null)
                    temp = new JSONArray();
                temp.clear();
                actionJson.put("Producttag", temp);
                if (productTagMap != null && productTagMap.size() > 0) {
                    for (Map.Entry<String, String> entry : productTagMap.entrySet()) {
                        temp.add(entry.getValue());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return actionJson;
    }

    /**
     * Flattens the tag texts of every area into one array, in area order and then tag order.
     */
    private JSONArray buildTagAreaArray(ArrayList<FlightInlandMiddleTagAreasetInformationModel> arrayList) {
        JSONArray tagArray = new JSONArray();
        for (FlightInlandMiddleTagAreasetInformationModel model : arrayList) {

            for (FlightInlandMiddleTagAreaDetailInformationModel tagModel : model.tagAreaDetailInforList) {
                tagArray.add(tagModel.tagContent);
            }

        }
        return tagArray;
    }

    /**
     * Fires on every global layout of the list. After a data success, and while tracing is on, it
     * stamps the three end times and sends the record once by clearing logPending; while tracing
     * is off, logPending stays set and is checked again on the next layout.
     */
    private void registerLayoutLogListener() {
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (logPending) {
                    if (FlightLogTracker.getInstance().isLogTraceOpen()) {
                        logPending = false;
                        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY, "serviceEndTime");
                        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY, "pageEndTime");
                        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY, "viewReloadFinishTime");
                        FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY);
                    }
                }
            }
        });
    }

    /**
     * Switches to the exit trace code and logs the exit trace; onResume restores the basic code.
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
     * Clears the tag record and the fill-after fades left by animateListItems, so the list and
     * header are visible again after coming back from the return list; then runs any pending
     * refresh once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (productTagMap != null) {
            productTagMap.clear();//重置标签记录
        }
        actionTraceCode = "O_FLT_Middle_Basic";

        FlightLogTracker.getInstance().addViewStatusRecord("pageResumeTime");
        if (animatedViews != null) {
            for (View view : animatedViews) {
                view.clearAnimation();
            }
            animatedViews.clear();
        }
        if (needRefresh) {
            needRefresh = false;
            refreshGoTransitionPage();
        }
    }

    /**
     * Empties the list and clears both selection indices to -1 before a reload, so no old row
     * stays selected or half-animated while the new data loads.
     */
    private void resetSpaceSelection() {
        if (mMoreSpaceBtn != null)
            mMoreSpaceBtn.setVisibility(View.GONE);
        int count = listView.getChildCount();
        for (int index = 0; index < count; index++) {
            View child = listView.getChildAt(index);
            if (child != null)
                child.clearAnimation();
        }
        listView.clearDisappearingChildren();
        if (mListAdapter != null) {
            mListAdapter.clearPolicies();
            mListAdapter.setSelectedPosition(-1);
        }
        mSelectSpaceIndex = -1;
        mClickSpaceIndex = -1;
    }

    /**
     * Runs only after the entry transition has ended; otherwise the call does nothing. The request
     * goes with trip type RT, no jump and no cover, and its result reaches loadingListener and
     * then loadData through the loading layout.
     */
    public void refreshGoTransitionPage() {
        if (isTransitionAnimationEnded()) {
            resetSpaceSelection();
            SenderResultModel resultModel = FlightTransitionSender.getInstance().sendGetTransitionInfo(cacheBean, TripTypeEnum.RT, cacheBean.selectedInforItemModel, false);
            CtripBussinessExchangeModel.BussinessSendModelBuilder transBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
            CtripBussinessExchangeModel model = transBuilder.setJumpFirst(false).setbShowCover(false).addServerInterface(mLoaddingLayout).create();
            CtripServerManager.getTargetNow(model, this, null);
        }
    }

    /**
     * Read and cleared in the next onResume.
     */
    public void setNeedRefresh(boolean isNeedRefresh) {
        needRefresh = isNeedRefresh;
    }

    /**
     * Uses the comfort request string and comfort model cached on the bean.
     */
    @Override
    protected void showComfortFloatInfo(boolean isPolicyPage) {
        showComfortFloatInfo(isPolicyPage, cacheBean.comfortRequestString, cacheBean.comfortInfoViewModel);
    }

    /**
     * 初始化列表标题栏部分所需要的View
     */
    protected void initListTitleView() {
        // The normal/government selector starts on normal tickets when shown. The tab area is
        // shown when isShowMidTabArea allows: content by tag code goes through
        // initGaoFanDepartment, other content through initMidTabArea. Otherwise the area is GONE.
        if (cacheBean.flightTransitionGoViewModel.isShowListTitleSelector) {
            listTitleViewV2.setVisibility(View.VISIBLE);
            normalTicketsView.setOnClickListener(this);
            governmentTicketsView.setOnClickListener(this);
            governmentTitleTv.setText(cacheBean.flightTransitionGoViewModel.governmentTitle);
            setUpListTitleView(true, true, transitionModel);
        } else {
            listTitleViewV2.setVisibility(View.GONE);
        }

        if (cacheBean != null && cacheBean.getTabAreaInfo() != null) {

            FlightMidTabAreaInformationViewModel tabAreaInfo = cacheBean.getTabAreaInfo();
            if (isShowMidTabArea()) {
                if (tabAreaInfo.isGetContentByTagCode()) {
                    if (tabAreaInfo.isShowAnimation()) {
                        // INVISIBLE rather than GONE keeps the area in layout with a real height,
                        // which loadData's padding and reveal math read before the reveal makes it
                        // visible.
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
