package ctrip.android.flight.view.global.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.facebook.react.bridge.Callback;
import com.nineoldandroids.view.ViewHelper;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.bus.Bus;
import ctrip.android.flight.business.enumclass.FlightIntlOperateSource;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.sender.global.sender.IntFlightListGoSender;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightLowPriceSubscribeUtil;
import ctrip.android.flight.view.adapter.SegmentListAdapter;
import ctrip.android.flight.view.animation.FlightAnimationHelper;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.view.common.view.ShadowView;
import ctrip.android.flight.view.common.widget.taglayout.TagLayout;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.view.R;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.list.CtripBottomRefreshListView;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

public class FlightIntlListFragment extends FlightADFragment implements
        View.OnClickListener, CtripCustomerFragmentCallBack,
        CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {

    private static final boolean hasHoneycombApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    private CheckBox directCheckBox;
    private ImageView filterIcon;
    private ImageView directPopArrow;
    private ProgressBar loadingProgressBar;
    private boolean isLoading;
    private View headerView;
    private int headerHeight;
    private View bottomView2;
    private TagLayout tagLayout;
    private RelativeLayout titleBarLayout;
    LinearLayout containerLayout;
    RNFlightNativeMethod rnNativeMethod;
    private IntlFlightDetailSearchCacheBean detailSearchCache;
    private FlightCommonDateSwitchView dateSwitchView;
    private TextView countText;
    private CtripLoadingLayout loadingLayout;
    private View rootView;
    private CtripBottomRefreshListView listView;
    private SegmentListAdapter adapter;
    private IntFlightListBaseCacheBean listCache;
    private Context appContext;
    private View footerView;
    public FlightLowPriceSubscribeUtil flightLowPriceSubscribe = new FlightLowPriceSubscribeUtil();
    boolean autoLoad = true;
    boolean autoRefreshEnabled = true;

    private SparseArray<String> fragmentTagMap = new SparseArray<String>();

    private String selectedFlightNums = "";

    private boolean hasError = false;

    private boolean hasDataFromOtherPage = false;

    private boolean autoScrollOnRefresh = true;
    private int operateSource = -1;
    private boolean hasSpecialFilter = false;
    private boolean hasSortFilter = false;
    private ArrayList<FlightFilterTagViewModel> filterTagList = new ArrayList<FlightFilterTagViewModel>();
    private boolean isListLoading = false;
    private boolean hasRefreshed = false;
    private float scrollOffset = 0.0F;
    private boolean adHasLoaded = false;
    private List<View> animatedViews = new ArrayList<View>();


    private void onSearchDataReady() {
        this.isListLoading = true;
        fillMissingCities();
        // The ad shows only on the first segment and only when there is no price tip.
        if (listCache.currentSegmentIndex == 0 && StringUtil.emptyOrNull(listCache.ticketPriceTips)) {
            loadFlightAD(FlightADPageTypeEnum.FLIGHT_GLOBAL_GO_LIST, R.id.flt_intl_go_top_layout, listCache, false);
        } else {
            hideFlightAD();
        }
        updateFilterEnabled(true);
        boolean hasAnimation = startSearchIfValid();
        // The loading layout stays only while a search is pending and the list is still empty.
        // Cached rows are shown at once.
        if (hasAnimation == false || !listCache.intFlightInforItemList.isEmpty()) {
            loadingLayout.removeProcess();
        }
        refreshContent(!hasAnimation);


        // One-way trips fetch the 90-day lowest prices and the subscribe list, round trips fetch
        // the lowest price only, and any other trip type fetches neither.
        if (listCache.tripType == TripTypeEnum.OW) {
            requestNinetyDaysLowestPrice();
            sendGetLowPriceSubscribeList();
        } else if (listCache.tripType == TripTypeEnum.RT) {
            requestLowestPrice();
        }

        resetAnimationViews();

        // log the trace here only when no further search was started
        if (!hasAnimation) {
            logActionTrace();
        }

        //紧急公告弹框
        if (listCache.emergencyNoticeModelList.size() > 0) {
            showEmergencyNotice(listCache.emergencyNoticeModelList);
        }
        // The wake-up trace is logged once, then the guid is cleared so a later refresh does not
        // log it again.
        if (!StringUtil.emptyOrNull(listCache.schemaGuid)) {
            FlightLogTraceUtil.logADPerformTrace("flt_intl_list_wakeup_final", listCache.schemaGuid);
            listCache.schemaGuid = "";
        }
    }


    private void onSearchFailed(ResponseModel responseModel, boolean isTripListFragment) {
        resetAnimationViews();
        setSwitchViewEnabled(true);
        loadingLayout.removeProcess();
        loadingLayout.showErrorInfo(responseModel);
        finishProgressAnimation();
        animateOutBottomBarWithToast();
        // The tag picks the button handling: with the trip-list tag both buttons close the
        // activity (see onPositiveBtnClick and onNegtiveBtnClick). The plain error tag triggers
        // neither.
        String tag = "error dialog";
        if (isTripListFragment) {
            tag = "TAG_FIAL_GLOBAL_LIST_FRAGMENT";
        }
        // Only error code 90001 gets this dialog. It can't be dismissed with back or by tapping
        // outside, so a button must be chosen.
        if (responseModel != null && responseModel.getErrorCode() == 90001) {
            ctrip.base.component.dialog.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogExchangeModelBuilder = new ctrip.base.component.dialog.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
            dialogExchangeModelBuilder.setBackable(false).setSpaceable(false);
            ctrip.base.component.dialog.CtripDialogExchangeModel dialogExchangeModel = dialogExchangeModelBuilder.creat();

            CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(),
                    dialogExchangeModel, FlightIntlListFragment.this, null);
        }
    }

    private void startProgressAnimation() {
        // Cleared until finishProgressAnimation resets it 500 ms after the bar fills.
        this.autoScrollOnRefresh = false;

        loadingProgressBar.setVisibility(View.VISIBLE);
        // Integer math, evaluated left to right, comes to timeline * 250. With a timeline of 5:
        // 5000 / 10 = 500, * 2 = 1000, * 10 = 10000, / 8 = 1250. This is only reached with a
        // non-zero timeline, so the max is never 0 here.
        int defaultMaxProgress = (listCache.timeline * 1000) / 10 * 2 * 10 / 8;
        loadingProgressBar.setMax(defaultMaxProgress);

        // The bar starts one fifth full, e.g. 250 of 1250.
        int beforeStartProgress = defaultMaxProgress * 2 / 10;
        loadingProgressBar.setProgress(beforeStartProgress);
        loadingProgressBar.postDelayed(progressRunnable, 0L);
    }

    private void finishProgressAnimation() {
        // Does nothing once the bar is already full. Otherwise it fills the bar, stops the ticking
        // runnable, and hides the bar half a second later.
        if (loadingProgressBar.getProgress() < loadingProgressBar.getMax()) {
            loadingProgressBar.setProgress(loadingProgressBar.getMax());
            loadingProgressBar.removeCallbacks(progressRunnable);
            loadingProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingProgressBar.setVisibility(View.GONE);
                    autoScrollOnRefresh = true;
                }
            }, 500L);
        }
    }


    // return whether list is loading
    private boolean startSearchIfValid() {
        boolean isFlightListPageQuery = true;
        if (listCache.currentSegmentIndex <= 0 && !StringUtil.emptyOrNull(listCache.tokenNumber)) {
            // autoScrollOnRefresh is false while a progress animation runs, so this also keeps a
            // second animation from starting on top of the first.
            if (autoScrollOnRefresh && listCache.timeline != 0) {
                startProgressAnimation();
            }
            // mNextRequestTimeInterval is 0 for an immediate request, positive for a delay in
            // milliseconds, and negative for no request at all, which returns false.
            if (listCache.mNextRequestTimeInterval == 0) {
                sendSearchRequest();
            } else if (listCache.mNextRequestTimeInterval > 0) {
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendSearchRequest();
                    }
                }, listCache.mNextRequestTimeInterval);
            } else {
                isFlightListPageQuery = false;
            }
        } else {
            finishProgressAnimation();
            animateOutBottomBarWithToast();
            loadingLayout.removeProcess();
            isFlightListPageQuery = false;
        }
        // With no search pending, the pre-search flag is cleared so later passes treat the data as
        // final.
        if (isFlightListPageQuery == false) {
            listCache.preSearchViewModel.isPreSearchService = false;
        }

        return isFlightListPageQuery;
    }

    private void sendSearchRequest() {

        // The second-search log record is reset, then its three timestamps are written together at
        // send time.
        FlightLogTracker.getInstance().clearRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "touchBeginTime");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "touchEndTime");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "jumpFinishTime");


        // isLoading stays set and the filters stay disabled while the request is in flight.
        isLoading = true;
        updateFilterEnabled(false);
        operateSource = FlightIntlOperateSource.ListPageInquire.getValue();
        SenderResultModel senderModel = IntFlightListGoSender.getInstance().sendIntlFlightSearchGoTrip(listCache, operateSource, listCache.tokenNumber, "sendIntlFlightSearchSecond", null);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setJumpFirst(false).setbShowCover(false).setProcessText("");
        CtripBussinessExchangeModel model = builder.create();
        model.addServerInterface(serverInterface);
        // The request is only sent while attached to an activity, which must be a
        // CtripBaseActivity.
        if (getActivity()!=null){
            CtripServerManager.getTargetNow(model, this,(CtripBaseActivity)getActivity());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        appContext = getActivity();
        animateSessionTransition(500);
    }

    /**
     * Runs only when the session holds a snapshot from the previous page. The bitmap is laid over
     * the list at its saved x/y and faded out.
     */
    private void animateSessionTransition(int timeMillis) {
        final FlightSession session = FlightSession.getInstance();
        if (session.hasMemoryModel()) {
            final ShadowView shadowView = (ShadowView) rootView.findViewById(R.id.flight_global_list_shadow);
            shadowView.setVisibility(View.VISIBLE);
            Bitmap bitmap = session.memoryModel.getSessionBitmap();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shadowView.getLayoutParams();
            layoutParams.width = bitmap.getWidth();
            layoutParams.height = bitmap.getHeight();
            layoutParams.leftMargin = session.memoryModel.x;
            layoutParams.topMargin = session.memoryModel.y;
            shadowView.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
            shadowView.requestLayout();
            FlightAnimationHelper.getInstance().fadeOut(shadowView,
                    2, timeMillis,
                    session.memoryModel.y - titleBarLayout.getMeasuredHeight(), true,
                    new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The bitmap background is released and the session model cleared, so
                            // the snapshot is not replayed.
                            shadowView.setBackgroundResource(0);
                            shadowView.setVisibility(View.GONE);
                            session.clearMemoryModel();
                        }
                    });
        }
    }

    /**
     * loadingLayout receives the service callbacks whatever the tag.
     */
    public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
        ArrayList<BaseServerInterface> mList = new ArrayList<BaseServerInterface>();
        mList.add(loadingLayout);
        return mList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionTraceCode = "O_FLT_List_Basic";
        hasError = FlightABTestUtilLocal.isIntlListFilterSortNewVersion();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 不适用当前View做展示，直接返回NULL
        if (mViewData == null) {
            return null;
        }

        rootView = inflater.inflate(R.layout.fragment_flight_global_list, null);

        initListData();

        initViews(rootView);

        bindListeners();

        resetSortState();

        loadingProgressBar = (ProgressBar) rootView.findViewById(R.id.loading_progress);
        loadingProgressBar.setVisibility(View.GONE);
        hasSortFilter = hasShownTaxToast();
        hasSpecialFilter = hasShownStuToast();

        refreshGuid();

        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(listCache, false), "jumpFinishTime");

        // This listener is never removed, so the header offset is applied again on every layout
        // pass. Honeycomb and later translate the list, or reset it to 0 when auto refresh is off.
        // Older versions pad the list instead.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                headerHeight = headerView.getHeight();
                if (autoLoad) {
                    if (hasHoneycombApi) {
                        if (autoRefreshEnabled) {
                            ViewHelper.setTranslationY(listView, headerHeight);
                        } else {
                            ViewHelper.setTranslationY(listView, 0);
                        }
                    } else {
                        //noinspection deprecation
                        listView.setPadding(0, headerHeight, 0, 0);
                    }
                }
            }
        });

        // A pre-search that has already returned is consumed right away, after the views exist.
        if (listCache.preSearchViewModel.isPreSearchService && !listCache.preSearchViewModel.isPreSearchOntheWay) {
            onSearchDataReady();
        }

        //构造低价订阅对象
        setupLowPriceSubscribe();

        return rootView;
    }

    private void setupLowPriceSubscribe() {
        // Only one-way trips with a valid current segment index get a configured subscriber.
        // Otherwise the default instance from the field stays.
        if (listCache.tripType == TripTypeEnum.OW && listCache.segmentList.size() > 0 && listCache.segmentList.size() > listCache.currentSegmentIndex) {
            MulityFlightSegmentViewModel segment = listCache.segmentList.get(listCache.currentSegmentIndex);
            flightLowPriceSubscribe = new FlightLowPriceSubscribeUtil.Builder(getActivity(), PageCode)
                    .setArriveCity(segment.arriveCity.cityModel)
                    .setDepartCity(segment.departCity.cityModel)
                    .setDepartDate(segment.departDate)
                    .setmCallBackInt(new FlightLowPriceSubscribeUtil.LowPriceSubscribeInt() {
                        @Override
                        public String getLowPrice() {
                            return getLowestPriceString();
                        }

                        @Override
                        public void registerNativeMethodForRN() {
                            // When returning from the subscription page, the subscribe list is
                            // reloaded and the button refreshed.
                            registerNativeMethod4RN("refershLowPriceAttention", new RNFlightNativeMethod() {
                                @Override
                                public void execute(JSONObject rnParam, Callback callback) {
                                    FlightActionLogUtil.logTraceForUserOpt("o_flt_lp_subscribe_callback", PageCode, "从列表跳转我的订阅");
                                    sendGetLowPriceSubscribeList();

                                    updateLowPriceSubscribeButton();
                                }
                            });
                        }
                    })
                    .build();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        logExitTrace();
    }

    private void logExitTrace() {
        logActionTrace(FlightBaseServiceFragment.TraceLogTriggerType.EXIT);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        removeEmergencyNoticeDialog();
        dismissDirectFlightPopup();

        logExternalChannel();
    }

    private void logExternalChannel() {
        // Logged once per channel hand-off. Clearing the name stops a repeat log.
        if (listCache != null && !StringUtil.emptyOrNull(listCache.channelNameToList)) {
            HashMap map = new HashMap();
            map.put("channel", listCache.channelNameToList);
            map.put("lowest_price", getLowestPriceString());
            map.put("channel_price", listCache.channelLowestPrice);

            CtripActionLogUtil.logCode("external_channel", map);
            listCache.channelNameToList = "";
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        if (!StringUtil.emptyOrNull(tag)) {
            // This tag places a call to the channel number from the call service.
            if ("error dialog with call".equals(tag)) {
                if (getActivity() != null) {
                    Bus.callData((CtripBaseActivity) getActivity(),
                            "call/goCall", (CtripBaseActivity) getActivity(), (String) Bus.callData(
                                    FoundationContextHolder.context, "call/getChannelNumber"), null, PageCode);
                }
            } else if ("TAG_FIAL_GLOBAL_LIST_FRAGMENT".equals(tag) && getActivity() != null) {
                closeCurrentActivity();

            }
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        if (!StringUtil.emptyOrNull(tag) && "TAG_FIAL_GLOBAL_LIST_FRAGMENT".equals(tag)) {
            closeCurrentActivity();

        }
    }

    private void clearAnimations() {
        if (listView != null) {
            listView.clearDisappearingChildren();
        }
        for (View view : animatedViews) {
            view.clearAnimation();
        }
        // Emptied so the same views are not cleared twice.
        animatedViews.clear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            clearAnimations();
            updateLowPriceSubscribeButton();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reset on every resume so the ad can load again.
        this.adHasLoaded = false;

        if (listCache != null) {
            FlightLogTracker.getInstance().addViewStatusRecord("pageResumeTime");
            clearAnimations();

            // One-shot flag: cleared before the search so another resume does not search again.
            // The selected flights are highlighted in the new results.
            if (hasDataFromOtherPage) {
                hasDataFromOtherPage = false;
                operateSource = FlightIntlOperateSource.InternalJump.getValue();
                adapter.setHighlightFlightNums(selectedFlightNums);
                searchFlights("sendIntlFlightSearchSeatSoldOut");
            }

            if (listCache.tripType == TripTypeEnum.OW && listCache.mIntlAndInlandLowestPricelist.size() > 0) {
                dateSwitchView.setLowestPriceList(listCache.mIntlAndInlandLowestPricelist);
            }

            if (listCache.tripType == TripTypeEnum.OW) {
                updateLowPriceSubscribeButton();
            }

            logCheapLoadTrace();
        }
    }

    public void onCalendarSingleSelected(Calendar calendar) {
        dateSwitchView.onCurrentCalendarChanged(calendar);
        // false lets later segments be pushed forward to stay after this date.
        dateChanged(DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6), false);
        updateDateText();
    }

    public void onCalendarDoubleSelected(Calendar goCal, Calendar backCal, int flag) {
        if (listCache.currentSegmentIndex == 0) {
            dateSwitchView.onCurrentCalendarChanged(goCal, backCal);
        }
        // Both dates are set only when there are at least two segments. The switch view follows
        // only on the first segment.
        if (listCache.segmentList.size() > 1) {
            listCache.segmentList.get(0).departDate = DateUtil.getCalendarStrBySimpleDateFormat(goCal, 6);
            listCache.segmentList.get(1).departDate = DateUtil.getCalendarStrBySimpleDateFormat(backCal, 6);
        }
        isLoading = false;
        // The caller's flag becomes the operate source sent with the search.
        operateSource = flag;
        searchFlights("sendIntlFlightSearchGoTripDate");
        updateDateText();
        requestLowestPrice();

        // Redraws from the cache right away, before the new search returns.
        adapter.updateData(listCache.intFlightInforItemList, listCache.flightTagList);
    }

    public void dateChanged(String goDate, boolean justCurrentTrip) {
        listCache.segmentList.get(listCache.currentSegmentIndex).departDate = goDate;
        // justCurrentTrip true changes only the current segment and skips the push-forward.
        if (listCache.totalSegmentNum > 1 && !justCurrentTrip) {
            // Later segments are pushed forward only while the previous segment departs after
            // them. The loop stops at the first segment already in order and leaves every segment
            // after it alone. It assumes segmentList holds at least totalSegmentNum entries.
            for (int i = listCache.currentSegmentIndex + 1; i < listCache.totalSegmentNum; i++) {
                MulityFlightSegmentViewModel previousSegment = listCache.segmentList.get(i - 1);
                MulityFlightSegmentViewModel currentSegment = listCache.segmentList.get(i);
                if (!DateUtil.firstDateStrAfterSecondDateStr(previousSegment.departDate, currentSegment.departDate,
                        2)) {
                    break;
                }
                // The pushed segment departs three days after the previous one, capped at the
                // switch view's end date. A previous segment on day 10 gives day 13, unless the
                // end date comes first, in which case the end date is used.
                Calendar future = DateUtil.calculateCalendar(DateUtil.getCalendarByDateStr(previousSegment.departDate),
                        Calendar.DATE, 3);
                Calendar last = dateSwitchView.getEndDate();
                if (DateUtil.firstCalendarAfterSecondCalendar(future, last, 2)) {
                    currentSegment.departDate = DateUtil.getCalendarStrBySimpleDateFormat(last,
                            6);
                } else {
                    currentSegment.departDate = DateUtil.getCalendarStrBySimpleDateFormat(future,
                            6);
                }
                if (listCache.tripType == TripTypeEnum.RT) {
                    updateLowestPriceList();
                }
            }
        }
        isLoading = false;
        operateSource = FlightIntlOperateSource.ListPageInquire.getValue();
        searchFlights("sendIntlFlightSearchGoTripDate");
        updateDateText();
        dateSwitchView.onCurrentCalendarChanged(DateUtil.getCalendarByDateStr(goDate));
        adapter.updateData(listCache.intFlightInforItemList, listCache.flightTagList);
    }
}
