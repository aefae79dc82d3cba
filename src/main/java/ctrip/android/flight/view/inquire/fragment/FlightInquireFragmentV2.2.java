package ctrip.android.flight.view.inquire.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.data.tracelog.FlightLogTrackerUtil;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryManager;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightPromiseRemarkManager;
import ctrip.android.flight.util.FlightSmartTravelManager;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.util.FlightUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.inquire.widget.FlightInquireCityChangeView;
import ctrip.android.flight.view.inquire.widget.FlightInquireHotelBindedChoiceView;
import ctrip.android.flight.view.inquire.widget.FlightInquireRedPackPromotionView;
import ctrip.android.flight.view.inquire.widget.FlightInquireStayNoticeView;
import ctrip.android.flight.view.inquire.widget.FlightInquireTabGroup;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.android.flight.view.inquire.widget.citylist2.CityListHelper;
import ctrip.android.flight.view.inquire.widget.fadingactionbar.ActionUpCallback;
import ctrip.android.flight.view.inquire.widget.fadingactionbar.FadingActionBar;
import ctrip.android.flight.view.inquire.widget.fadingactionbar.FadingActionBarHelperBase;
import ctrip.android.flight.view.inquire2.FlightInquireCallback;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.ui.sidetoolbox.CTSideToolBoxConfig;
import ctrip.business.market.MarketData;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.asynctask.CtripTaskLoader;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Host page for the flight inquiry screen. Data work runs in the loader started in onCreateView,
 * and the views are filled in onLoadFinished, so fields set by the loader work must be ready
 * before onLoadFinished reads them.
 */
public class FlightInquireFragmentV2 extends FlightBaseServiceFragment implements
    View.OnClickListener,
    LoaderManager.LoaderCallbacks<Object>,
    FlightInquireCallback,
    CtripCustomerFragmentCallBack,
    CtripHandleDialogFragmentEvent{


    /**
     * Plain value holder. String fields start as "" and the count starts at 0, never null, so
     * callers can read them without null checks.
     */
    public static class FlightSearchParams {
        public String departCityCode = "";
        public String arriveCityCode = "";
        public String departDate = "";
        public String returnDate = "";
        public String fifthText = "";
        public String sixthText = "";
        public String flightNo = "";
        public String eighthText = "";
        public int count = 0;
    }

    private boolean inlandTicketTypeEnabled = false;
    private int filterClassIndex = 0;
    private ScrollView scrollView;
    private View headerView;
    private View cityContainer;
    private View dateContainer;
    private View backgroundView;
    private CtripTextView departDateView;
    private CtripTextView returnDateView;
    public FlightInquireTabGroup tabSingleOrReturn;
    public LinearLayout mBtnJourneyPlus;
    private CtripTextView arriveDateView;
    private LinearLayout topLayout;
    private TextView adultCountView;
    private TextView childCountView;
    private ImageView swapIcon;
    private Button searchButton;
    private View promotionView;
    private TextView tipText;
    private LinearLayout bottomLayout;
    private TextView tripTypeText;
    private View dividerView;
    private View bottomBarView;
    private TextView cabinText;
    private ImageView babyIcon;
    private ImageView arrowImage;
    private TextView babyLabelText;
    private ListView flightListView;
    private FadingActionBar fadingActionBar;
    private TextView backButton;
    private FlightSmartTravelManager smartTravelManager;
    protected FrameLayout rootContainer;
    protected FlightInquireCacheBean inquireCacheBean;
    private String cachedDate;
    private FlightInquireCityChangeView cityChangeView;
    private FlightInquireHotelBindedChoiceView hotelBindedChoiceView;
    private FlightHomeBottomGuideView bottomGuideView;
    private View footerView;
    private Calendar calendar;

    /**
     * Holds the isInlandTrip() result taken in onLoadFinished. It picks which cabin list and saved
     * index apply.
     */
    private boolean checkEnabled = true;//判断当前是否国内
    /**
     * 国内缓存cabinClass
     */
    private ArrayList<FlightFilterSimpleDataModel> departClassList = new ArrayList<>();
    /**
     * 国际缓存cabinClass
     */
    private ArrayList<FlightFilterSimpleDataModel> arriveFilterList = new ArrayList<>();

    private boolean needRefresh = false;
    private int currentTripTypeIndex = 0;
    /**
     * Replaced as a whole by updateLastRecords(), not merged into.
     */
    private HashMap<String, Object> cacheParams = new HashMap<>();


    private String holidayInfo = "";
    private boolean isDepartDateFixed = false;

    private FlightPromiseRemarkManager promiseRemarkManager = new FlightPromiseRemarkManager();

    private long fragmentOnCreateDuration = 0L;
    private long lastMessageTime = 0L;
    private long lastRecordTime = 0L;
    private long lastLoadTime = 0L;
    private long lastMarketingTime = 0L;
    private long lastRenderTime = 0L;
    private long lastClickTime = 0L;
    private long initViewDuration = 0L;
    private long initBottomFrgmtsDuration = 0L;
    /**
     * Static, so it lives for the whole process. logRenderPerformance clears it on every path, so
     * it is true only until the first call in the process.
     */
    private static boolean firstLaunch = true;

    /**
     * No null checks here. It needs cityChangeView inflated and both city models in
     * inquireCacheBean set.
     */
    public void setCityViewAndDate() {
        cityChangeView.setDepartText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.departCity.cityModel));
        cityChangeView.setArriveText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.arriveCity.cityModel));
    }

    /**
     * Must run after setCityViewAndDate. Otherwise that call overwrites the country or area name
     * with the city name. A country or area arrival also grays the swap control, and any other
     * case restores it.
     */
    public void setCountryOrAreaInfo() {
        if (cityChangeView != null) {
            if (inquireCacheBean != null
                && inquireCacheBean.arriveCity != null
                && inquireCacheBean.arriveCity.cityModel != null
                && inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch
            ) {
                cityChangeView.setArriveText(inquireCacheBean.arriveCity.cityModel.countryNameOrAreaName);
                cityChangeView.setArriveDisplayCountryAndArea(true);
                cityChangeView.setSwitchViewDisplayGray();
            } else {
                cityChangeView.setArriveDisplayCountryAndArea(false);
                cityChangeView.setSwitchViewDisplayNormal();
            }
        }
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // Loader id 101 from onCreateView. The steps fill inquireCacheBean and fields that
        // onLoadFinished reads later.
        return new CtripTaskLoader<Object>(getActivity()) {

            public Object loadInBackground(int id) {
                long recordStartTime = System.currentTimeMillis();
                updateLastRecords();
                restoreLastTripType();
                updateFlightCity();
                updateFlightDate();
                updateMulityFlightSegment();
                updateIncludeTax();
                applyParsedInquire();
                initPreSearchManager();
                logSearchButtonState(false);
                doPreSendDecideHotCityPair(null, false);
                updateHolidayInfo();
                loadMaxCitySelNum();
                initPsgReminderFlag();
                {
                    // Search history is stored on the cache bean so the later
                    // updateSearchHistoryView call can read it.
                    FlightInquireCacheBean cacheBean = inquireCacheBean;
                    cacheBean.lastSearchHistoryList = FlightInquireSearchHistoryManager.Companion.getSearchHistory();
                }
                isDepartDateFixed = FlightUtil.isPopMultiSearchTimeAlertDialog();
                CityListHelper.helper.preload();
                // Reported as "onLoadInBackgroundDuration" in logRenderPerformance.
                lastRecordTime = System.currentTimeMillis() - recordStartTime;
                return null;
            }
        };
    }

    public void updateLastRecords() {
        cacheParams = inquireCacheBean.getAllRecordData();
    }



    public void updateHolidayInfo(){
        holidayInfo =inquireCacheBean.getHolidayInfo();
    }


    @Override
    public void onLoadFinished(Loader<Object> arg0, Object arg1) {
        long loadStartTime = System.currentTimeMillis();
        mIsLoadFinished = true;
        logInquirePage();
        MarketData.Instance().logMarketPagePerformance("flight", PageCode, null);
        addAdvertFragment(1510670679);
        initMultiSegmentAdapter();
        initRadioGroup();
        checkEnabled = isInlandTrip();
        restoreFilterClassIndex(checkEnabled);
        applyFilterClass(checkEnabled);
        String cabinName = "";
        if (checkEnabled) {
            // A saved index past the end of the list leaves the cabin text empty. For example,
            // with 3 classes and index 3, cabinName stays "".
            if (departClassList.size() > filterClassIndex) {
                cabinName = departClassList.get(filterClassIndex).dataName;
            }
        } else {
            if (arriveFilterList.size() > filterClassIndex) {
                cabinName = arriveFilterList.get(filterClassIndex).dataName;
            }
        }
        setCabinClassText(cabinName);
        setEntranceEnabled(true);
        updateLayoutVisibility();
        updateMtTipVisibility();
        refreshPassengerCountViews();
        setCityViewAndDate();
        setCountryOrAreaInfo();
        performTabButtonClick();
        renderTripView();
        if (null != bottomFragment) {
            bottomFragment.initXEntryManager();
        }
        // Runs 200 ms later on the thread this Handler is created on, after the tab click and trip
        // rendering above have already run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectTripTypeTab();
            }
        }, 200);

        updateSearchHistoryView();

        if (FlightInquireActivity.isFromHTCVoice && searchButton != null) {
            // The static flag is set before searching, so a later load of this page does not start
            // the voice-triggered search again.
            if (!FlightInquireActivity.isSearchedForHTCVoice) {
                FlightInquireActivity.isSearchedForHTCVoice = true;
                triggerSearchClick();
            }
        }

        FlightUtil.startLocationUpdateCacheLngLat();
        logActionTrace();
        
        sendMarketingTips();
   
        sendMarketingAd();
        sendAbtWhiteList();
        sendSecondFloorActivity();
        sendInquireMessageSearch(inquireCacheBean);
        registerRnNativeMethods();
        long loadEndTime  = System.currentTimeMillis();
        lastLoadTime = loadEndTime - loadStartTime;
        // Only set when hosted by FlightInquireActivity. With another host it keeps its current
        // value.
        if (getActivity() != null && getActivity() instanceof FlightInquireActivity) {
            lastMarketingTime = loadEndTime - ((FlightInquireActivity)getActivity()).beginTime;
        }
        logRenderPerformance();
    }

    private void logRenderPerformance() {
        if (getActivity() != null && getActivity() instanceof FlightInquireActivity) {
            final FlightInquireActivity activity = (FlightInquireActivity)getActivity();
            // No report when either click timestamp is 0 or routing took over 20000 ms (20 s)
            // before the activity began. firstLaunch is still cleared.
            if (activity.clickFlightTime == 0L || activity.clickFlightToStartTime == 0L
                    || activity.beginTime - activity.clickFlightTime > 20000) {
                if (firstLaunch) {
                    firstLaunch = false;
                }
                return;
            }
            // Reads the activity captured above and this fragment's timing fields from a
            // background thread.
            FlightThreadUtil.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject reportObj = new JSONObject();
                        // Report keys differ from field names. lastMessageTime is the onCreateView
                        // time, lastRecordTime the loader work, lastLoadTime the onLoadFinished
                        // time, and lastMarketingTime runs from the activity's beginTime to the
                        // end of onLoadFinished.
                        reportObj.put("totalDuration", lastMarketingTime);
                        reportObj.put("totalDurationToResume", lastClickTime);
                        reportObj.put("totalDurationToActivityResume", activity.totalDurationToActivityResume);
                        reportObj.put("routedDuration", activity.beginTime - activity.clickFlightTime);
                        reportObj.put("clickToStartDuration", activity.clickFlightToStartTime - activity.clickFlightTime);
                        reportObj.put("activityOnCreateDuration", activity.onCreateDuration);
                        reportObj.put("activityOnResumeDuration", activity.onResumeDuration);
                        reportObj.put("fragmentOnCreateDuration", fragmentOnCreateDuration);
                        reportObj.put("onCreateViewDuration", lastMessageTime);
                        reportObj.put("onResumeDuration", lastRenderTime);
                        reportObj.put("initViewDuration", initViewDuration);
                        reportObj.put("initBottomFrgmtsDuration", initBottomFrgmtsDuration);
                        reportObj.put("onLoadInBackgroundDuration", lastRecordTime);
                        reportObj.put("onLoadFinishedDuration", lastLoadTime);
                        if (fadingActionBar != null) {
                            reportObj.put("helperCreateViewDuration", fadingActionBar.createViewDuration);
                            reportObj.put("helperCreateSVDuration", fadingActionBar.createScrollViewDuration);
                        }
                        if (bottomFragment != null) {
                            reportObj.put("btmFrgmtOnCreateViewDuration",bottomFragment.onCreateViewDuration);
                        }
                        if (buttonFragment != null) {
                            reportObj.put("buttonFrgOnCreateViewDuration",buttonFragment.onCreateViewDuration);
                        }
                        JSONObject logObj = new JSONObject();
                        logObj.put("isFirstLaunch", firstLaunch);
                        logObj.put("runTime", reportObj.toString());
                        FlightActionLogUtil.logDevTrace("o_flt_inquire_render_finished",logObj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if (firstLaunch) {
                firstLaunch = false;
            }
        } else if (firstLaunch) {
            firstLaunch = false;
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> arg0) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long createStartTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The cache bean passed in the arguments is used only when it really is a
        // FlightInquireCacheBean, and only then is the page marked as coming from H5. In every
        // case inquireCacheBean is non-null afterwards, and smartTravelManager below relies on
        // that.
        if (bundle != null) {
            CtripPageExchangeModel mModel = bundle.getParcelable("key_flight_inquire_cachebean");
            if (mModel != null && mModel.getViewData() != null && mModel.getViewData() instanceof FlightInquireCacheBean) {
                inquireCacheBean = (FlightInquireCacheBean) mModel.getViewData();
                FlightInquireActivity.isFromH5 = true;
            } else {
                inquireCacheBean = new FlightInquireCacheBean();
            }
        } else {
            inquireCacheBean = new FlightInquireCacheBean();
        }

        cityPageSelectIndex = DeviceInfoUtil.getPixelFromDip(20);
        dayOffset = DeviceInfoUtil.getPixelFromDip(20);
        buttonHeight = DeviceInfoUtil.getPixelFromDip(45);
        smartTravelManager = new FlightSmartTravelManager(this, inquireCacheBean);
        refreshGuid();
        // Built here in onCreate because initContentView later calls createView and
        // attachToActivity on it.
        fadingActionBar = (FadingActionBar) new FadingActionBar().actionBarBackground(1510080670)
                .headerLayout(1510146129)
                .contentLayout(1510146127);
        // Cleared on every create, so each new instance starts as not yet resumed.
        hasResumedOnce = false;
        actionTraceCode = "O_FLT_HomePage_Basic";
        UBTLogUtil.logMarketingWithPageCode("flight-homepage",null);
        fragmentOnCreateDuration = System.currentTimeMillis() - createStartTime;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        long inflateStartTime = System.currentTimeMillis();
        // These fields become the bean's own lists, not copies. They must be set before the loader
        // starts so the cabin lookup in onLoadFinished uses the bean's lists.
        departClassList = inquireCacheBean.flightClassList;
        arriveFilterList = inquireCacheBean.intFlightClassList;
        initContentView(inflater);
        // initLoader alone only registers and starts the loader. forceLoad asks it to load now.
        getLoaderManager().initLoader(101, null, this).forceLoad();
        bindClickListeners();
        initBtmFragment();
        initButtonFragment();
        onThemeLoad();
        FlightLogTrackerUtil.logADPerformTrace("flt_search_wakeup_final", inquireCacheBean.schemaGuid);
        // Reported as "onCreateViewDuration".
        lastMessageTime = System.currentTimeMillis() - inflateStartTime;
        // The root inflated in initContentView, which must run first to assign it.
        return bottomDividerView2;
    }

    private boolean hasResumedOnce = false;

    private boolean hasInitialized = false;
    public boolean mIsLoadFinished = false;
    private View contentView;
    private View contentView2;
    private ViewGroup contentContainer;
    private RecyclerView recyclerView;
    private int cityPageSelectIndex;
    private int dayOffset;
    private int buttonHeight;

    private View bottomDividerView, bottomDividerView2;
    private FlightInquireButtonFragment buttonFragment;
    private FlightInquireBtmFrgmt bottomFragment;
    private FlightInquireRedPackPromotionView redPackPromotionView;
    public FlightInquireStayNoticeView stayNoticeView;

    private String cacheKey;
    private View bannerView;
    private View adContainerView;
    private FrameLayout flightContainer;
    private CTSideToolBoxConfig sideToolBoxConfig;
    private int defaultTabIndex = 2;

    private int scrollStartY = 0;

    private void initContentView(LayoutInflater inflater) {
        long initViewStartTime = System.currentTimeMillis();
        View view = inflater.inflate(1510146104, null);
        backButton = view.findViewById(1510670572);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        bottomDividerView2 = view;
        rootContainer = view.findViewById(1510670568);
        flightContainer = view.findViewById(1510670577);
        bannerView = view.findViewById(1510670373);
        View titleView = view.findViewById(1510670571);
        initExtraViews(titleView);
        footerView = view.findViewById(1510670570);
        // With a transparent status bar, the footer and title heights become 58 dp plus the status
        // bar height, and the title is padded down by that height. For example, if 58 dp is 174 px
        // and the bar is 72 px, both become 246 px.
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            View maskView = footerView;
            ViewGroup.LayoutParams footerParams = footerView.getLayoutParams();
            footerParams.height = DeviceInfoUtil.getPixelFromDip(58) + DeviceUtil.getStatusBarHeight(getContext());
            footerView.setLayoutParams(footerParams);
            ViewGroup.LayoutParams titleParams = titleView.getLayoutParams();
            titleParams.height = DeviceInfoUtil.getPixelFromDip(58) + DeviceUtil.getStatusBarHeight(getContext());
            titleView.setPadding(0, DeviceUtil.getStatusBarHeight(getContext()), 0, 0);
            titleView.setLayoutParams(titleParams);
            // The back button gets 50 dp plus the bar height, with its top padding also shifted by
            // the bar height so the content stays below it.
            backButton.getLayoutParams().height = DeviceInfoUtil.getPixelFromDip(50) + DeviceUtil.getStatusBarHeight(getContext());
            backButton.setPadding(0, DeviceInfoUtil.getPixelFromDip(8) + DeviceUtil.getStatusBarHeight(getContext()), 0, DeviceInfoUtil.getPixelFromDip(8));
            // 支持透明状态栏时，传给 fadingActionBar 的是遮罩视图
            titleView = maskView;
        }

        View helperView = fadingActionBar.createView(inflater);
        FrameLayout topContainLayout = view.findViewById(1510670569);
        topContainLayout.addView(helperView);
        View fadingBottomView = helperView.findViewById(1510670664);
        CommonUtil.addAnimForAds(fadingBottomView);
        tabSingleOrReturn = fadingBottomView.findViewById(1510670670);
        fadingActionBar.attachToActivity(getActivity(), titleView, backButton);
        fadingActionBar.setTabGroup(tabSingleOrReturn);
        fadingActionBar.setPromiseRemarkManager(promiseRemarkManager);
        fadingActionBar.setActionListener(new FadingActionBarHelperBase.TouchCallback() {
            @Override
            public boolean onInterceptMove() {
                // Captured on the first move only. While the stored value is 0, later moves take
                // it again.
                if (scrollStartY == 0) {
                    scrollStartY = bottomFragment.getXEntryYInWindow();
                }
                // One-shot per instance: the first drag hides the guide content and saves the flag
                // that closes the newbie guide for later visits.
                if (!hasInitialized) {
                    hasInitialized = true;
                    if (contentView2 != null) {
                        contentView2.setVisibility(View.GONE);
                    }
                    FlightShareprefUtil.getIns().putBoolean(FlightShareprefUtil.KEY_FLIGHT_INQUIRE_CLOSE_NEWBIE_GUIDE, true);
                }
                clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.SCROLL_SCREEN);
                return false;
            }

            @Override
            public boolean onScrollSettled(){
                noticeRNXContainerParams();
                return false;
            }
        });
        fadingActionBar.setScrollCallback(new FadingActionBarHelperBase.ScrollCallback() {
            @Override
            public void onSnapChanged(boolean isSmall) {
                setRedPackVisible(isSmall);
            }

            @Override
            public void onScrollProgress(boolean isSecondFloor,float progress) {
                renderSecondScreenTopCard(isSecondFloor,progress);
            }
        });
        fadingActionBar.setActionUpCallback(new ActionUpCallback() {
            @Override
            public void onOffset(int offset) {
                Log.d("home_city_page_offset"," " + offset);
                if (CityListHelper.helper.isShowing()) {
                    // Movement of 0 or ±1 px does not close the open city list. Only larger
                    // offsets in either direction do.
                    if (Math.abs(offset) > 1) {
                        CityListHelper.helper.close(getActivity(), FlightCityPageGeneralInfo.CloseTypeEnum.FROM_SCROLL_SEREEN);
                    }
                }
            }
        });

        cityContainer = fadingBottomView.findViewById(1510670673);
        cityContainer.setDrawingCacheEnabled(true);
        swapIcon = fadingBottomView.findViewById(1510670672);
        dateContainer = fadingBottomView.findViewById(1510670728);
        cityChangeView = fadingBottomView.findViewById(1510670593);
        bindCityChangeView(cityChangeView);
        backgroundView = fadingBottomView.findViewById(1510670683);
        departDateView = fadingBottomView.findViewById(1510670594);
        returnDateView = fadingBottomView.findViewById(1510670686);
        babyLabelText = fadingBottomView.findViewById(1510670685);
        headerView = fadingBottomView.findViewById(1510670729);
        flightListView = fadingBottomView.findViewById(1510670730);
        flightListView.setFocusable(false);
        mBtnJourneyPlus = fadingBottomView.findViewById(1510670731);
        mBtnJourneyPlus.setOnClickListener(this);
        scrollView = fadingBottomView.findViewById(1510670671);
        searchButton = scrollView.findViewById(1510670737);
        searchButton.setOnTouchListener(touchListener);
        promotionView = scrollView.findViewById(1510670738);
        arriveDateView = scrollView.findViewById(1510670742);
        topLayout = scrollView.findViewById(1510670746);
        adultCountView = scrollView.findViewById(1510670747);
        childCountView = scrollView.findViewById(1510670748);
        tipText = scrollView.findViewById(1510670749);
        inlandTicketTypeEnabled = FlightUtil.isInlandTicketTypeSwitch();
        bottomLayout = scrollView.findViewById(1510670743);
        arrowImage = bottomLayout.findViewById(1510670744);
        babyIcon = bottomLayout.findViewById(1510670745);
        bottomLayout.setVisibility(View.VISIBLE);
        tripTypeText = scrollView.findViewById(1510670736);
        dividerView = scrollView.findViewById(1510670741);
        bottomBarView = scrollView.findViewById(1510670733);
        cabinText = scrollView.findViewById(1510670735);

        ViewGroup.LayoutParams layoutParams = searchButton.getLayoutParams();
        // A height of 0 or below, such as MATCH_PARENT (-1) or WRAP_CONTENT (-2), is logged and
        // not applied. The bar layout is then set only from a fixed positive height.
        if (layoutParams != null) {
            if (layoutParams.height <= 0) {
                FlightActionLogUtil.logDevTrace("o_flt_error_searchBtnHeight", String.valueOf(layoutParams.height));
            } else {
                applySearchButtonLayout(layoutParams.height, bottomBarView.getPaddingTop(), bottomBarView.getPaddingBottom());
            }
        }

        // Starts hidden, and the content padding starts in its "false" state to match.
        dividerView.setVisibility(View.GONE);
        updateContentPadding(false);
        dividerView.findViewById(1510670654).setOnClickListener(this);
        // The ViewStub is inflated only when the scheme reported a date error. Otherwise
        // contentView stays null. A ViewStub can be inflated once; this is safe because
        // initContentView inflates a fresh layout each time it runs.
        if (inquireCacheBean.errorDateFromScheme != 0) {
            contentView = ((ViewStub) backgroundView.findViewById(1510670688))
                    .inflate();
            // Tapping the notice only hides it. It is not removed.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contentView.setVisibility(View.GONE);
                }
            });
        }

        adContainerView = fadingBottomView.findViewById(1510670665);
        // The action bar needs the ad container as its bottom view. This happens after createView,
        // which produced fadingBottomView.
        fadingActionBar.setBottomView(adContainerView);
        hotelBindedChoiceView = helperView.findViewById(1510670734);
        // Receives this fragment and the same cache bean instance, so its choices are shared with
        // the rest of the page.
        hotelBindedChoiceView.setArgument(this, inquireCacheBean);
        contentContainer = fadingBottomView.findViewById(1510670739);
        recyclerView = fadingBottomView.findViewById(1510670740);
        stayNoticeView = view.findViewById(1510670573);
        // Reported as "initViewDuration".
        initViewDuration = System.currentTimeMillis() - initViewStartTime;
    }
}
