/*
 * Hosts the flight search home form, where the user picks one-way, round-trip or multi-leg trips,
 * cities, dates, cabin class and passenger counts, and then searches. State is shared through
 * inquireCacheBean. onCreate builds it from the arguments or new, onCreateView inflates the views
 * and starts loader 101, and the loader restores the last saved search into the bean.
 * onLoadFinished then renders the form and sends the marketing, message and second-floor requests.
 * A search validates the cities and segments, then hands the bean to a Bus action that opens the
 * domestic or international list page. City, date and scroll changes go out to the embedded React
 * Native views as CtripEventCenter messages.
 */
package ctrip.android.flight.view.inquire.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.RecyclerView;
import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.component.adapter.FlightInquireListAdapter;
import ctrip.android.flight.component.adapter.FlightSegmentAdapter;
import ctrip.android.flight.component.manager.FlightComponentManager;
import ctrip.android.flight.component.manager.FlightComponentManagerImpl;
import ctrip.android.flight.constants.FlightActionCodeConstant;
import ctrip.android.flight.data.prediction.data.PredictionCore;
import ctrip.android.flight.data.prediction.model.PredictionInquirePageDataHolder;
import ctrip.android.flight.data.tracelog.FlightLogTracker;
import ctrip.android.flight.data.tracelog.FlightLogTrackerUtil;
import ctrip.android.flight.data.tracelog.FlightTraceLogHelper;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeStyle;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryBean;
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryManager;
import ctrip.android.flight.sotp.FlightSOTPViewCallBack;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightMultiSearchCheckUtil;
import ctrip.android.flight.util.FlightPromiseRemarkManager;
import ctrip.android.flight.util.FlightSmartTravelManager;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.util.FlightUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView;
import ctrip.android.flight.view.inquire.widget.FlightInquireCityChangeView;
import ctrip.android.flight.view.inquire.widget.FlightInquireHotelBindedChoiceView;
import ctrip.android.flight.view.inquire.widget.FlightInquireRedPackPromotionView;
import ctrip.android.flight.view.inquire.widget.FlightInquireSecondScreenTopCardView;
import ctrip.android.flight.view.inquire.widget.FlightInquireStayNoticeView;
import ctrip.android.flight.view.inquire.widget.FlightInquireTabGroup;
import ctrip.android.flight.view.inquire.widget.fadingactionbar.FadingActionBar;
import ctrip.android.flight.view.inquire2.FlightInquireCallback;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.ui.sidetoolbox.CTSideToolBoxConfig;
import ctrip.business.comm.SOTPClient;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewStub;
import androidx.loader.content.Loader;
import com.alibaba.fastjson.JSONObject;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.android.flight.view.inquire.widget.citylist2.CityListHelper;
import ctrip.android.flight.view.inquire.widget.fadingactionbar.ActionUpCallback;
import ctrip.android.flight.view.inquire.widget.fadingactionbar.FadingActionBarHelperBase;
import ctrip.business.market.MarketData;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.asynctask.CtripTaskLoader;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.UBTLogUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.flight.business.model.HomePageMarketingTipsTypeModel;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.component.boot.ThemeInfo;
import ctrip.android.flight.model.db.FlightStaticDataTableModel;
import ctrip.android.flight.sender.common.FlightCommonSender;
import ctrip.android.flight.sender.inland.FlightInquireSender;
import ctrip.android.flight.util.FlightThemeUtil;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.ui.sidetoolbox.model.CTSideToolBoxFeedbackModel;
import ctrip.business.feedback.model.CommonFeedbackModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.foundation.util.BitmapUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.animation.Animation;
import androidx.recyclerview.widget.LinearLayoutManager;
import ctrip.android.flight.component.adapter.FlightSearchHistoryAdapter;
import ctrip.android.flight.model.city.FlightCityUtil;
import ctrip.android.flight.util.FlightABTestCache;
import ctrip.android.flight.util.FlightABTestUtilLocal;
import ctrip.android.flight.util.FlightCheckDoubleClick;
import ctrip.android.flight.util.FlightPageStopTraceUtil;
import ctrip.base.component.CtripBaseApplication;
import java.util.Arrays;
import org.jetbrains.annotations.NotNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import ctrip.android.flight.util.FlightUrls;
import ctrip.android.flight.util.GUIDGenerator;
import java.util.Collections;
import java.util.Comparator;
import android.graphics.Canvas;
import ctrip.android.flight.model.city.FlightCityModel.CountryEnum;
import ctrip.android.flight.util.FlightAnimationUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import org.json.JSONArray;
import android.content.Intent;
import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.flight.model.inquire.FlightInquirePreloadCrnSource;
import ctrip.android.flight.util.FlightDateUtil;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarSelectExchangeModelBuilder;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForRoundGlobal;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForRoundInland;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForSingleGlobal;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForSingleInalnd;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightMainCityListActivity;
import ctrip.base.ui.ctcalendar.CtripCalendarManager;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.android.flight.component.manager.BaseComponentManager;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.util.FlightSchemeNativeCrnUrls;
import ctrip.android.pkg.PackageManager;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.manager.CRNInstanceManager;
import ctrip.business.util.EnumUtil;
import androidx.annotation.NonNull;
import ctrip.android.flight.business.trace.FlightTraceBaseBean;
import ctrip.android.flight.business.trace.FlightTraceHome;
import ctrip.android.flight.component.hybrid.rn.container.FlightRNFloatLayerActivity;
import ctrip.android.flight.data.tracelog.FlightInquireActionTrace;
import ctrip.business.search.CtripSearchIntentionManager;
import com.facebook.react.bridge.Callback;
import ctrip.android.flight.component.hybrid.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.util.FlightDialogManager;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;

/**
 * Listens to its own views' clicks, receives the restore loader's callbacks and the callbacks of
 * dialogs it opens, and serves as the FlightInquireCallback used by child views and adapters.
 */
public class FlightInquireFragmentV2 extends FlightBaseServiceFragment implements
        View.OnClickListener,
        LoaderManager.LoaderCallbacks<Object>,
        FlightInquireCallback,
        CtripCustomerFragmentCallBack,
        CtripHandleDialogFragmentEvent {

    // ===== Static constants =====
    public static final String KEY_FLIGHT_INQUIRE_CACHEBEAN = "key_flight_inquire_cachebean";
    /**
     * Tag of the multi-to-single confirmation that validateMultiSegments opens when only one
     * complete segment remains; onNegtiveBtnClick matches this same text to run the one-way
     * search.
     */
    public static final String MULITIPLE_TO_SINGLE_TAG = "MULITIPLE_TO_SINGLE_TAG";
    public static final String TAG = "FlightInquireFragment";
    public static final int mGlobalClassNum = 4;

    /**
     * Static, so it outlives any one fragment in the process; logRenderPerformance reports it with
     * the first render and then clears it on every path, so only the first page in the process is
     * tagged as a first launch.
     */
    private static boolean firstLaunch = true;

    private ListView flightListView;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private TextView adultCountView;
    private TextView childCountView;
    private TextView babyLabelText;
    private View dividerView;
    private View bottomDividerView;
    private ImageView swapIcon;
    private ImageView arrowImage;
    private TextView tripTypeText;
    private TextView titleText;
    private FlightInquireRedPackPromotionView redPackPromotionView;
    private CTSideToolBoxConfig sideToolBoxConfig;
    private FlightInquireHotelBindedChoiceView hotelBindedChoiceView;
    private FlightInquireSecondScreenTopCardView secondScreenTopCard;
    private View footerView;
    private View bannerView;
    private FlightComponentManager classTypeManager;
    private FlightInquireButtonFragment buttonFragment;
    /**
     * Read by refreshDateView(Calendar) to decide whether a single picked date becomes the
     * departure date or the return date.
     */
    private boolean hasPendingTrip;
    private FadingActionBar fadingActionBar;
    private FlightInquireBtmFrgmt bottomFragment;
    private FlightSmartTravelManager smartTravelManager;
    /**
     * Top padding in px of bottomBarView, not an index. It starts at 20dp and
     * applySearchButtonLayout later replaces it with the padding found in the layout;
     * updateContentPadding adds 40dp on top of it while the tip row shows.
     */
    private int cityPageSelectIndex;
    /**
     * Bottom padding in px of bottomBarView; it starts at 20dp and applySearchButtonLayout
     * replaces it with the layout's own bottom padding.
     */
    private int dayOffset;
    private int viewOffset;
    private View contentView;
    private ViewGroup bottomContainer;
    private RecyclerView recyclerView;
    private FlightSearchHistoryAdapter listAdapter;
    private FrameLayout flightContainer;
    private View backgroundView;
    private View backButton;
    private TextView tipText;
    private View cityContainer;
    private FlightHomeBottomGuideView bottomGuideView;
    private View dateContainerView;
    private String fromPage;
    /**
     * The single search-state object. Views, child fragments, adapters, the loader and the senders
     * all read and write this same instance, so a change made in one place is seen by all of them
     * without any copy step.
     */
    protected FlightInquireCacheBean inquireCacheBean;
    public boolean isSelectDepartCity;
    private String fromParam;
    private ScrollView scrollView;
    private View dateContainer;
    public LinearLayout mBtnJourneyPlus;
    private CtripTextView departDateView;
    private CtripTextView arriveDateView;
    private TextView classTypeText;
    private Button searchButton;
    private View headerView;
    protected FrameLayout rootContainer;
    private CtripTextView returnDateView;
    public FlightInquireStayNoticeView stayNoticeView;
    private Calendar departCalendar;
    public FlightInquireTabGroup tabSingleOrReturn;
    private Calendar returnCalendar;
    private View bottomView;
    private ImageView iconImage;
    private View maskView;
    private FlightInquireCityChangeView cityChangeView;
    private View emptyView;
    /**
     * Set through setPassengerDialogShow; the next onResume clears it and reopens the passenger
     * selector, so the request survives a trip to another page.
     */
    private boolean hasCheckedRepeat = false;
    /**
     * Loaded from FlightUtil.isPopMultiSearchTimeAlertDialog during the restore. While true, the
     * inversion and repeat date checks run and later segment dates are not shifted when an earlier
     * one changes; while false, the reverse holds.
     */
    private boolean isDepartDateFixed = false;
    /**
     * Becomes true at the start of onLoadFinished. logInquirePage and the tab selection in
     * onResume do nothing before that, because the bean is only complete once the loader has run.
     */
    public boolean mIsLoadFinished = false;
    public int lastSelCityPosition = -1;
    /**
     * Set when a search is sent; the next onResume scrolls the fading action bar back to its start
     * and clears the flag.
     */
    public boolean needResetScrollPostion = false;
    /**
     * Used only as a cap: restoreFilterClassIndex keeps a domestic cabin index at or below
     * defaultTabIndex - 1, which is 1.
     */
    private int defaultTabIndex = 2;
    /**
     * Stored search record loaded by updateLastRecords. The restore steps read keys from it such
     * as lastTripType, lastDepartCity, lastDepartDate and the lastMulity lists.
     */
    private HashMap<String, Object> cacheParams = new HashMap<>();
    /**
     * Index of the chosen cabin class. It points into departClassList when checkEnabled is true
     * and into arriveFilterList otherwise, so it must be reset or clamped whenever checkEnabled
     * flips.
     */
    private int filterClassIndex = 0;
    private FlightSegmentAdapter segmentAdapter = new FlightSegmentAdapter();
    /**
     * True while the current trip counts as domestic by isInlandTrip. It picks which cabin list
     * filterClassIndex points into, and checkTripModeChange compares against it to detect a
     * domestic/international switch.
     */
    private boolean checkEnabled = true;
    /**
     * Replaced in onCreateView by the bean's flightClassList, so the fragment and the bean share
     * one list object.
     */
    private ArrayList<FlightFilterSimpleDataModel> departClassList = new ArrayList<>();
    /**
     * Replaced in onCreateView by the bean's intFlightClassList; onMultiSwitch and
     * refreshFilterClass read it for international cabins.
     */
    private ArrayList<FlightFilterSimpleDataModel> arriveFilterList = new ArrayList<>();
    /**
     * True once the user closes the local tip row or the stored reminder rule says it is already
     * hidden; updateLayoutVisibility and applySearchButtonLayout then leave out the 40dp tip
     * padding.
     */
    private boolean hasDismissedTip = false;
    private boolean isCityChanged = false;
    private boolean isDialogShowing = false;
    /**
     * Cleared by openChildBabyDescription. The next onResume or onResumeFromCitySel then keeps the
     * hotel selection once and sets the flag back, instead of unselecting the hotel view.
     */
    private boolean hasShownChildBabyTip = true;
    /**
     * Tab index applied by the last switchTripType call (0 one-way, 1 round, 2 multi, 3 low
     * price). The next switch compares against it to choose which animation and layout change to
     * run.
     */
    private int currentTripTypeIndex = 0;
    /**
     * Request model for the marketing ad; sendMarketingAd replaces it with a fresh object, and the
     * red-pack view gets the same object.
     */
    private FlightSearchParams adParams = new FlightSearchParams();
    /**
     * Window Y of the bottom fragment's X entry, captured on the first scroll. Zero means not yet
     * captured, and switchTripType resets it to zero so it is captured again after the layout
     * changes.
     */
    private int scrollStartY = 0;
    private String holidayInfo = "";
    private boolean isIntlPackageDownloaded = false;
    /**
     * Timing fields in milliseconds. The lifecycle methods fill them in and logRenderPerformance
     * reports them, keyed by phase.
     */
    private long lastMarketingTime = 0L;
    private long fragmentOnCreateDuration = 0L;
    private long lastMessageTime = 0L;
    private long lastRecordTime = 0L;
    private long lastLoadTime = 0L;
    private long lastRenderTime = 0L;
    private long lastClickTime = 0L;
    private long initViewDuration = 0L;
    private long initBottomFrgmtsDuration = 0L;
    /**
     * Shared with fadingActionBar in initContentView. refreshActionBarState shows or hides the
     * promise remark according to whether it holds data.
     */
    private FlightPromiseRemarkManager promiseRemarkManager = new FlightPromiseRemarkManager();
    /**
     * Handles both the marketing ad and the page message requests; the callback tells them apart
     * by substrings of the request key.
     */
    private FlightSOTPViewCallBack sotpCallback = new FlightSOTPViewCallBack() {

        @Override
        public void onUISuccess(String key, Object data) {
            if (key.contains("sendFlightInquireMarketingAD")) {
                showRedPackPromotion();
            } else if (key.contains("sendInquirePageMessageSearch")) {
                // Each notice is routed by style: ALERT opens a blocking dialog through
                // showEmergencyNoticeStrict, and TEXT goes to the bottom fragment through
                // showEmergencyNoticeImportance; other styles are skipped.
                for (FlightEmergencyNoticeModel emergencyModel : inquireCacheBean.inquirePageMessageModel.flightEmergencyNoticeModelList) {
                    if (emergencyModel.style == FlightEmergencyNoticeStyle.ALERT) {
                        showEmergencyNoticeStrict(emergencyModel);
                    } else if (emergencyModel.style == FlightEmergencyNoticeStyle.TEXT) {
                        showEmergencyNoticeImportance(emergencyModel);
                    }
                }
            }
        }

        @Override
        public void onUIFailed(String key, SOTPClient.SOTPError error) {
            // A failed ad request still shows the red-pack view, so its display does not depend on
            // the ad request succeeding.
            if (key.contains("sendFlightInquireMarketingAD")) {
                showRedPackPromotion();
            }
        }
    };

    /**
     * Attached to the search button. On touch down it refreshes the pre-search tip and starts a
     * fresh touch record; on touch up it stamps the end time. It returns false so the normal click
     * still fires.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // An empty tip with needRefresh true makes showFlightTip refresh the component
                    // manager without setting a tip text.
                    showFlightTip("", true);

                    FlightLogTracker.getInstance().clearRecord(FlightLogTrackerUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticRoute()));
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTrackerUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticRoute()), "touchBeginTime");
                    break;
                case MotionEvent.ACTION_UP:
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTrackerUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticRoute()), "touchEndTime");
                    break;
                default:
                    break;
            }

            return false;
        }
    };
    /**
     * Work queued by runOrQueue while the fragment is not added; onResume drains it through
     * runPendingActions.
     */
    private ArrayList<Runnable> pendingRunnables = new ArrayList<>();
    /**
     * Set when the city list or calendar opens. getTripInfoJSONObjectForMulti sends it as
     * shouldCheckData, and updateCityInfo clears it after sending, so the flag reaches the
     * listener only once.
     */
    public boolean isGotoCityListOrCalendar = false;
    /**
     * "Yes" in the date-inversion dialog: turns off further inversion checks for this pass and
     * reorders the segments by date, so the user can search again with the sorted list.
     */
    private View.OnClickListener inversionYesListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FlightMultiSearchCheckUtil.setCheckInversion(false);
            sortSegments();
            FlightActionLogUtil.logDevTrace("inversion_dialog_click_yes", "");
        }
    };
    /**
     * "No" in the inversion dialog: turns off both the inversion and the repeat checks first, so
     * the validateMultiSegments call that follows goes past them and searches with the segments as
     * entered.
     */
    private View.OnClickListener inversionNoListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FlightMultiSearchCheckUtil.setCheckInversion(false);
            FlightMultiSearchCheckUtil.setCheckRepeat(false);
            validateMultiSegments();
            FlightActionLogUtil.logDevTrace("inversion_dialog_click_no", "");
        }
    };
    /**
     * Once-only guards for preLoadCRN: each preload or package download runs at most once per
     * fragment instance.
     */
    private boolean isInlandListPreloaded = false;
    private boolean isEnzoPreloaded = false;
    private boolean hasLoggedPage = false;
    private boolean hasRequestedAd = false;
    private boolean hasShownGuide = false;
    /**
     * Callback for the second-floor activity request. On success it renders the floor into the
     * action bar; on failure it loads promise-remark data instead.
     */
    private FlightSOTPViewCallBack floorSOTPCallback = new FlightSOTPViewCallBack() {
        @Override
        public void onUISuccess(String key, Object data) {
            // Renders only when both the request model and the bottom guide model exist, since
            // renderView needs both.
            if (inquireCacheBean != null && inquireCacheBean.secondFloorModel != null && inquireCacheBean.btmGuideInfoModel != null) {
                inquireCacheBean.secondFloorModel.renderView(fadingActionBar, inquireCacheBean.btmGuideInfoModel);
            }
        }

        @Override
        public void onUIFailed(String key, SOTPClient.SOTPError error) {

            // Runs off the main thread, and refreshActionBarState() is posted back to the UI
            // thread.
            FlightThreadUtil.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    // initData runs off the main thread and the action bar refresh is posted back,
                    // so the remark shows only after its data is loaded.
                    if (promiseRemarkManager != null) {
                        promiseRemarkManager.initData();
                        FlightThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshActionBarState();
                            }
                        });
                    }

                }
            });
        }
    };

    /**
     * Parses a stored date string into a Calendar through DateUtil; date comparisons in this class
     * go through it.
     */
    public static Calendar str2Cal(String strDate)
    {
        return DateUtil.getCalendarByDateTimeStr(strDate);
    }

    /**
     * Formats a Calendar with DateUtil format 6, the same format that the bean's date fields are
     * written in elsewhere in this class.
     */
    public static String cal2Str(Calendar c)
    {
        return DateUtil.getCalendarStrBySimpleDateFormat(c, 6);
    }

    /**
     * Single click handler for the form's views, chosen by view id. Each branch logs its action
     * code before doing its work.
     */
    @Override
    public void onClick(View v) {
        // Debounces repeated taps so one gesture cannot open a picker or send a search twice.
        if (CheckDoubleClick.isFastDoubleClick())
        {
            return;
        }
        int viewId = v.getId();

        if (viewId == R.id.flight_intl_inquire_date_to) {
            // Round trips log the outbound-date code and other trips the general date code, before
            // the shared calendar path runs.
            if (inquireCacheBean.tripType == TripTypeEnum.RT) {
                FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_go_date);
            } else {
                FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_flight_date);
            }
            if (stayNoticeView != null) {
                // actionState 1 tells the stay notice that a date tap closed it; city taps use 2,
                // a city result 4, and a date result 3.
                stayNoticeView.actionState = 1;
            }
            closeStayNoticeView();

            // true while the depart date is being picked, false for the return date
            hasPendingTrip = true;
            // The first argument is isInlandTrip(). goCommonCalendar uses it to choose between the
            // inland one-way and round calendars and the general branch, which also covers
            // multi-leg trips.
            goCommonCalendar(isInlandTrip(), hasPendingTrip);
            // contentView exists only when the scheme carried a date error; it is hidden once the
            // user opens the calendar.
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }

        } else if (viewId == R.id.flight_intl_inquire_date_back) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_return_date);
            if (stayNoticeView != null) {
                stayNoticeView.actionState = 1;
            }
            closeStayNoticeView();
            hasPendingTrip = false;
            goCommonCalendar(isInlandTrip(), hasPendingTrip);
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
        } else if (viewId == R.id.flight_intl_inquire_passenger) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_passenger_type);
            clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.PASSENGER);
            showPassengerSelector();

        } else if (viewId == R.id.flight_inquire_search_btn) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_flight_inquire, FlightTraceLogHelper.getInquireTraceParams(inquireCacheBean, departClassList, arriveFilterList, filterClassIndex, isInlandTrip()));
            clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.SEARCH);
            // Multi-leg searches skip onInquire; the other trip types let the component manager
            // record the search before it is sent.
            if (inquireCacheBean.tripType != TripTypeEnum.MT && classTypeManager != null) {
                classTypeManager.onInquire();
            }
            // -1 marks that this search started from the search button and not from a smart-travel
            // entry.
            inquireCacheBean.smartTravelSource = -1;
            inquireFlight();
            logInquirePage();
            logActionTraceV2(FlightBaseServiceFragment.TraceLogTriggerType.ACTION);
            // Persists trip type, cities, dates and counts so the next restore in loadInBackground
            // starts from this search; true also writes a search-intention record.
            saveLastRecord(true);
            needResetScrollPostion = true;
            // Clears two stored delivery-receipt values before each new search.
            CTStorage.getInstance().remove("flight_rn_domain_delivery_receipt", "flight_rn_delivery_receipt_moment_switch_value");
            updatePredictionUserData();
            // Runs after the search is sent, so the history view sees the new entry on the next
            // updateSearchHistoryView.
            saveSearchHistory();

        } else if (viewId == R.id.flight_inquire_space) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_flight_space);
            clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.CARTRIDGE);
            closeStayNoticeView();
            showClassTypeSelector();
        } else if (viewId == R.id.flight_inquire_voice) {
            FlightActionLogUtil.logAction("c_voice");
            if (getActivity() != null)
                Bus.callData(getActivity(), "voice/showVoiceFromInquire", 1);
        } else if (viewId == R.id.flight_inquire_add_trip_leg) {//添加航段
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_add_route);
            // Adds a leg only when the last leg has an arrival city. For example, with two legs
            // and no second arrival, the dialog asks the user to fill in leg 2 and nothing is
            // added.
            int segmentSize = inquireCacheBean.segmentList.size();
            if (StringUtil.emptyOrNull(inquireCacheBean.segmentList.get(segmentSize - 1).arriveCity.cityModel.cityCode)) {
                showSingleButtonDialog("", "请完善第" + segmentSize + "程的到达城市", "知道了", true, true, null);
            } else {
                // The new leg departs from a clone of the last leg's arrival, has an empty
                // arrival, and takes the last leg's date moved by getDateByStep step 3; the
                // pre-decrement only shifts the index used for the date.
                inquireCacheBean.segmentList.add(
                        new MulityFlightSegmentViewModel(
                                inquireCacheBean.segmentList.get(segmentSize - 1).arriveCity.clone(),
                                new CityModelForFlightCityList(),
                                DateUtil.getDateByStep(inquireCacheBean.segmentList.get(--segmentSize).departDate, 3)));
                refreshMulityListView();
                segmentAdapter.notifyDataSetChanged();

            }

            // The leg limit comes from static data and defaults to "4"; with the default, the add
            // button hides once the fourth leg exists.
            int maxSegmentCount = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("IntlFlightMTRouteLength", "4"));
            if (inquireCacheBean.segmentList.size() >= maxSegmentCount) {
                v.setVisibility(View.GONE);
            }

        } else if (viewId == R.id.flight_intl_inquire_back_btn) {
            onBackKeyPressed();
        } else if (viewId == R.id.v_floor_notification_bar) {
            onEmptyAction();
        } else if (viewId == R.id.flight_local_tip_close) {
            // Closing the tip row removes its padding, stores that the rule was dismissed, and
            // keeps it hidden through hasDismissedTip.
            dividerView.setVisibility(View.GONE);
            refreshInquireView(false);
            FlightUtil.saveLocalRecordRule(true);
            hasDismissedTip = true;
        } else if (viewId == R.id.flight_intl_first_class_cabin_type) {
            // This id toggles the child-ticket option and the business-class id toggles the
            // baby-ticket option, both through applyTicketSelection.
            applyTicketSelection(true);
            clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.PASSENGER);
        } else if (viewId == R.id.flight_intl_business_class_cabin_type) {
            applyTicketSelection(false);
            clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.PASSENGER);
        } else if (viewId == R.id.flight_intl_inquire_child_baby_info) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_childbaby_info);
            openChildBabyDescription();
        } else if (viewId == R.id.flight_departure_date_arrow) {
            FlightActionLogUtil.logAction("c_multi_trip_info");
            openMultiTripInfoLayer();
        }
    }

    /**
     * Records history only for one-way and round trips. In multi-city mode each arrival city
     * becomes its own entry before the list is saved once; otherwise one entry is recorded
     * directly. A round trip stores its return date, a one-way stores "".
     */
    private void saveSearchHistory() {
        if (inquireCacheBean.tripType == TripTypeEnum.OW || inquireCacheBean.tripType == TripTypeEnum.RT) {
            if (inquireCacheBean.isMultiCitySelMode) {
                for (FlightCityModel cityModel : inquireCacheBean.arriveMultiCities) {
                    CityModelForFlightCityList arriveCity = new CityModelForFlightCityList();
                    arriveCity.cityModel = cityModel;
                    FlightInquireSearchHistoryBean historyBean = new FlightInquireSearchHistoryBean(inquireCacheBean.tripType.getValue(), inquireCacheBean.departCity, arriveCity, inquireCacheBean.departDate, inquireCacheBean.tripType == TripTypeEnum.RT ? inquireCacheBean.returnDate : "");
                    FlightInquireSearchHistoryManager.Companion.addSearchHistory(historyBean, inquireCacheBean.lastSearchHistoryList);
                }
                FlightInquireSearchHistoryManager.Companion.recordSearchHistory(inquireCacheBean.lastSearchHistoryList);
            } else {
                FlightInquireSearchHistoryBean historyBean = new FlightInquireSearchHistoryBean(inquireCacheBean.tripType.getValue(), inquireCacheBean.departCity, inquireCacheBean.arriveCity, inquireCacheBean.departDate, inquireCacheBean.tripType == TripTypeEnum.RT ? inquireCacheBean.returnDate : "");
                FlightInquireSearchHistoryManager.Companion.recordSearchHistory(historyBean, inquireCacheBean.lastSearchHistoryList);
            }

        }

    }

    /**
     * Refreshes or sets the pre-search tip through classTypeManager. It bails out on any state the
     * tip does not cover: non-OW/RT domestic trips, international multi-leg without refresh,
     * multi-city mode, country/area arrival, a pending smart-travel jump, or an active hotel
     * binding.
     */
    private void showFlightTip(String currentTip, boolean needRefresh) {
        if (inquireCacheBean == null) {
            return;
        }
        boolean isInlandTrip = isInlandTrip();
        if (isInlandTrip) {
            if (inquireCacheBean.tripType != TripTypeEnum.OW && inquireCacheBean.tripType != TripTypeEnum.RT)
                return;
        } else {
            if (inquireCacheBean.tripType == TripTypeEnum.MT && !needRefresh)
                return;
        }
        if (inquireCacheBean.isMultiCitySelMode) return;
        if (inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch) return;
        if (smartTravelManager != null && smartTravelManager.isGotoSmartTravel()) return;
        if (hotelBindedChoiceView != null && hotelBindedChoiceView.isWork()) return;
        // clearPreSearchData releases and nulls the manager after each search, so it is built
        // again lazily here.
        if (classTypeManager == null) {
            classTypeManager = new FlightComponentManagerImpl();
            classTypeManager.init();
        }
        // A tip text applies only to a non-refresh call; refresh calls pass "" and only redraw.
        if (StringUtil.isNotBlank(currentTip) && !needRefresh) {
            classTypeManager.setTip(currentTip);
        }
        classTypeManager.refresh(isInlandTrip, inquireCacheBean, needRefresh);
    }

    /**
     * Copies the current form into the prediction model. The international ticket-type support
     * flags are always false here, and only the counts carry international data.
     */
    private void updatePredictionUserData() {
        PredictionInquirePageDataHolder model = new PredictionInquirePageDataHolder();
        model.supportInlandChildTicketType = inquireCacheBean.supportInlandChildTicketType;
        model.supportInlandBabyTicketType = inquireCacheBean.supportInlandBabyTicketType;

        model.intlAdultTicketsCount = inquireCacheBean.adultTicketsCount;
        model.intlChildTicketsCount = inquireCacheBean.childTicketsCount;
        model.intlBabyTicketsCount = inquireCacheBean.babyTicketsCount;
        model.supportIntlAdultTicketType = false;
        model.supportIntlChildTicketType = false;
        model.supportIntlBabyTicketType = false;

        model.isSelectHotel = (hotelBindedChoiceView != null && hotelBindedChoiceView.isWork());
        model.departDate = inquireCacheBean.departDate;
        model.departCityCode = inquireCacheBean.departCity.cityModel.cityCode;
        model.arriveCityCode = inquireCacheBean.arriveCity.cityModel.cityCode;
        PredictionCore.updateInquirePageUserData(isInlandTrip(), model);

    }

    // ===== Button action handlers =====

    private void onBackKeyPressed() {
        if (getActivity() != null) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_back);
            getActivity().onKeyDown(4, null);
        }
    }

    private void onEmptyAction() {
    }

    /**
     * Opens the cabin picker with the names of the list that checkEnabled selects and the current
     * index; the picker reports back through setSelectClassIndex. With a null fragment manager
     * nothing opens.
     */
    private void showClassTypeSelector() {
        ArrayList<String> titles = new ArrayList<>();
        if (checkEnabled) {
            if (departClassList != null && departClassList.size() > 0) {
                for (FlightFilterSimpleDataModel m : departClassList) {
                    titles.add(m.toString());
                }
            }
        } else {
            if (arriveFilterList != null && arriveFilterList.size() > 0) {
                for (FlightFilterSimpleDataModel m : arriveFilterList) {
                    titles.add(m.toString());
                }
            }
        }
        FlightInquireClassTypeSelectFragment f = new FlightInquireClassTypeSelectFragment();
        Bundle b = new Bundle();
        b.putStringArrayList("key_class_type_names", titles);
        b.putInt("key_class_type_index", filterClassIndex);
        f.setArguments(b);
        if (getFragmentManager() != null) {
            f.setParentFrgt(this, 0);
            CtripFragmentExchangeController.initFragment(getFragmentManager(), f, FlightInquireClassTypeSelectFragment.class.getName());
        }
    }

    /**
     * Callback from the cabin picker. It stores the index, picks the label from the domestic or
     * international list by isInlandTrip, and leaves the label empty if the index is past the list
     * end.
     */
    public void setSelectClassIndex(int filterClassIndex) {
        this.filterClassIndex = filterClassIndex;
        String cabinText = "";
        int index = this.filterClassIndex;

        if (isInlandTrip()) {
            if (departClassList.size() > index) {
                cabinText = departClassList.get(index).dataName;
            }
        } else {
            if (arriveFilterList.size() > index) {
                cabinText = arriveFilterList.get(index).dataName;
            }
        }

        // Redraws the form and then persists the chosen cabin before the label is set.
        refreshInquireView(checkEnabled);
        inquireCacheBean.saveLastFilterClassSimpleModelToRecord();

        setCabinClassText(cabinText);
    }

    // ===== Passenger selector =====

    private void showPassengerSelector() {
        Bundle args = new Bundle();
        args.putInt("KEY_ADULT_COUNT", inquireCacheBean.adultTicketsCount);
        args.putInt("KEY_CHILD_COUNT", inquireCacheBean.childTicketsCount);
        args.putInt("KEY_BABY_COUNT", inquireCacheBean.babyTicketsCount);
        FlightInquirePassengerTypeSelectFragmentV2 f = FlightInquirePassengerTypeSelectFragmentV2.newInstance(args);
        if (getFragmentManager() != null) {
            f.setParentFrgt(this);
            f.setParentFrgtRequestCode(0);
            CtripFragmentExchangeController.initFragment(getFragmentManager(), f, f.getTagName());
        }
    }

    /**
     * Writes the three counts into the bean first so that the text views and any later search read
     * the same values.
     */
    public void setPassengerCount(int adult, int child, int baby) {
        inquireCacheBean.adultTicketsCount = adult;
        inquireCacheBean.childTicketsCount = child;
        inquireCacheBean.babyTicketsCount = baby;
        refreshPassengerCountViews();
    }

    private void refreshPassengerCountViews() {
        adultCountView.setText(inquireCacheBean.adultTicketsCount + "");
        childCountView.setText(inquireCacheBean.childTicketsCount + "");
        babyLabelText.setText(inquireCacheBean.babyTicketsCount + "");
    }

    // ===== Simple parameter holder =====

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


    /**
     * Read from FlightUtil.isInlandTicketTypeSwitch while the content view is built.
     */
    private boolean inlandTicketTypeEnabled = false;

    private View promotionView;

    private View bottomBarView;

    private TextView cabinText;

    private ImageView babyIcon;

    /**
     * Remembered international return date. updateReturnDate puts it back when the trip turns
     * international again, so the user's earlier choice returns, and the date paths refresh it.
     */
    private String cachedDate;

    private Calendar calendar;


    private boolean needRefresh = false;


    /**
     * Writes only the city display names into the switch view; the date texts are set elsewhere.
     */
    public void setCityViewAndDate() {
        cityChangeView.setDepartText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.departCity.cityModel));
        cityChangeView.setArriveText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.arriveCity.cityModel));
    }


    /**
     * For a country or area arrival, shows its name and greys out the swap control, since swapping
     * a region into the departure is not offered; otherwise returns the view to normal.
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


    /**
     * The loader restores the form before onLoadFinished renders it. updateLastRecords must come
     * first because the next steps read cacheParams; cities come before dates because
     * isInlandTrip, used for the date window, depends on them; segments come after dates because
     * the default segments use departDate.
     */
    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        return new CtripTaskLoader<Object>(getActivity()) {

            public Object loadInBackground(int id) {
                long recordStartTime = System.currentTimeMillis();
                updateLastRecords();
                restoreLastTripType();
                updateFlightCity();
                updateFlightDate();
                updateMulityFlightSegment();
                updateIncludeTax();
                // Values parsed from an incoming link are applied after the stored record, so they
                // override it.
                applyParsedInquire();
                initPreSearchManager();
                logSearchButtonState(false);
                doPreSendDecideHotCityPair(null, false);
                updateHolidayInfo();
                loadMaxCitySelNum();
                initPsgReminderFlag();
                {
                    FlightInquireCacheBean cacheBean = inquireCacheBean;
                    // Loads history here so updateSearchHistoryView in onLoadFinished can show it
                    // without reading storage.
                    cacheBean.lastSearchHistoryList = FlightInquireSearchHistoryManager.Companion.getSearchHistory();
                }
                isDepartDateFixed = FlightUtil.isPopMultiSearchTimeAlertDialog();
                CityListHelper.helper.preload();
                // Duration of the restore, reported as onLoadInBackgroundDuration.
                lastRecordTime = System.currentTimeMillis() - recordStartTime;
                return null;
            }
        };
    }


    /**
     * Replaces cacheParams with the bean's full stored record; every restore step reads from this
     * map.
     */
    public void updateLastRecords() {
        cacheParams = inquireCacheBean.getAllRecordData();
    }




    /**
     * Cached here and passed to each calendar builder as its month config.
     */
    public void updateHolidayInfo(){
        holidayInfo =inquireCacheBean.getHolidayInfo();
    }



    /**
     * Renders the restored bean. mIsLoadFinished is set before logInquirePage so the page code is
     * logged here.
     */
    @Override
    public void onLoadFinished(Loader<Object> arg0, Object arg1) {
        long loadStartTime = System.currentTimeMillis();
        mIsLoadFinished = true;
        logInquirePage();
        MarketData.Instance().logMarketPagePerformance("flight", PageCode, null);
        addAdvertFragment(1510670679);
        initMultiSegmentAdapter();
        initRadioGroup();
        // Recomputes the domestic flag from the restored cities, then restores and clamps the
        // cabin index before reading a label with it.
        checkEnabled = isInlandTrip();
        restoreFilterClassIndex(checkEnabled);
        applyFilterClass(checkEnabled);
        String cabinName = "";
        if (checkEnabled) {
            if (departClassList.size() > filterClassIndex) {
                cabinName = departClassList.get(filterClassIndex).dataName;
            }
        } else {
            if (arriveFilterList.size() > filterClassIndex) {
                cabinName = arriveFilterList.get(filterClassIndex).dataName;
            }
        }
        setCabinClassText(cabinName);
        // Reverses the setEntranceEnabled(false) in bindClickListeners; the entry rows respond to
        // clicks only once the bean is restored.
        setEntranceEnabled(true);
        updateLayoutVisibility();
        updateMtTipVisibility();
        refreshPassengerCountViews();
        setCityViewAndDate();
        setCountryOrAreaInfo();
        // Applies the restored trip type to the layout at once; the tab click 200 ms later then
        // syncs the tab group.
        performTabButtonClick();
        renderTripView();
        if (null != bottomFragment) {
            bottomFragment.initXEntryManager();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectTripTypeTab();
            }
        }, 200);

        updateSearchHistoryView();

        // The voice entry triggers one automatic search; the static flag stops any later load in
        // the process from searching again.
        if (FlightInquireActivity.isFromHTCVoice && searchButton != null) {
            if (!FlightInquireActivity.isSearchedForHTCVoice) {
                FlightInquireActivity.isSearchedForHTCVoice = true;
                triggerSearchClick();
            }
        }

        FlightUtil.startLocationUpdateCacheLngLat();
        logActionTrace();
        
        // Requests sent after the form is drawn; each response updates its own part of the page
        // through its callback.
        sendMarketingTips();
   
        sendMarketingAd();
        sendAbtWhiteList();
        sendSecondFloorActivity();
        sendInquireMessageSearch(inquireCacheBean);
        registerRnNativeMethods();
        long loadEndTime  = System.currentTimeMillis();
        lastLoadTime = loadEndTime - loadStartTime;
        // Time from the activity's beginTime to the end of this load, reported as totalDuration.
        if (getActivity() != null && getActivity() instanceof FlightInquireActivity) {
            lastMarketingTime = loadEndTime - ((FlightInquireActivity)getActivity()).beginTime;
        }
        logRenderPerformance();
    }


    /**
     * Sends render timings once per load, off the main thread. It skips the report when a click
     * time is missing or when routing took over 20000 ms; for example, 25000 ms between click and
     * begin skips it but still clears firstLaunch.
     */
    private void logRenderPerformance() {
        if (getActivity() != null && getActivity() instanceof FlightInquireActivity) {
            final FlightInquireActivity activity = (FlightInquireActivity)getActivity();
            if (activity.clickFlightTime == 0L || activity.clickFlightToStartTime == 0L
                    || activity.beginTime - activity.clickFlightTime > 20000) {
                if (firstLaunch) {
                    firstLaunch = false;
                }
                return;
            }
            FlightThreadUtil.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject reportObj = new JSONObject();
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


    /**
     * Takes the bean from the arguments when they hold an exchange model whose view data is a
     * FlightInquireCacheBean, and then marks the static isFromH5 flag. The restore steps read that
     * flag to skip the stored record and keep this bean's values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        long createStartTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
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

        // Default padding and button height in px until applySearchButtonLayout reads the real
        // ones from the layout.
        cityPageSelectIndex = DeviceInfoUtil.getPixelFromDip(20);
        dayOffset = DeviceInfoUtil.getPixelFromDip(20);
        buttonHeight = DeviceInfoUtil.getPixelFromDip(45);
        smartTravelManager = new FlightSmartTravelManager(this, inquireCacheBean);
        refreshGuid();
        // Configures the action bar's background, header and content layouts before
        // initContentView calls createView.
        fadingActionBar = (FadingActionBar) new FadingActionBar().actionBarBackground(1510080670)
                .headerLayout(1510146129)
                .contentLayout(1510146127);
        // Reset so the first onResume after creation does not send the hotel package update.
        hasResumedOnce = false;
        actionTraceCode = "O_FLT_HomePage_Basic";
        UBTLogUtil.logMarketingWithPageCode("flight-homepage",null);
        fragmentOnCreateDuration = System.currentTimeMillis() - createStartTime;
    }


    /**
     * Binds the cabin lists to the bean's lists and builds the views before starting the loader,
     * because onLoadFinished writes into those views. The returned view is the inflated root held
     * in bottomDividerView2.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        long inflateStartTime = System.currentTimeMillis();
        departClassList = inquireCacheBean.flightClassList;
        arriveFilterList = inquireCacheBean.intFlightClassList;
        initContentView(inflater);
        getLoaderManager().initLoader(101, null, this).forceLoad();
        bindClickListeners();
        initBtmFragment();
        initButtonFragment();
        onThemeLoad();
        FlightLogTrackerUtil.logADPerformTrace("flt_search_wakeup_final", inquireCacheBean.schemaGuid);
        lastMessageTime = System.currentTimeMillis() - inflateStartTime;
        return bottomDividerView2;
    }


    /**
     * False until the first onResume ends; later resumes send the hotel package update message.
     */
    private boolean hasResumedOnce = false;


    /**
     * Set by the first intercepted scroll, which hides contentView2 and stores that the newcomer
     * guide is closed, so that work runs once.
     */
    private boolean hasInitialized = false;

    private View contentView2;

    private ViewGroup contentContainer;

    /**
     * Search button height in px, kept as the fallback when a theme gives no usable height.
     */
    private int buttonHeight;

	/**
	 * Root view of the fragment; getRootView and the second-screen guide look up views from it.
	 */
	private View bottomDividerView2;


    /**
     * Remembered domestic return date, the counterpart of cachedDate. updateReturnDate restores it
     * when the trip becomes domestic again.
     */
    private String cacheKey;

    private View adContainerView;


    /**
     * Inflates the root layout and wires the fading action bar with its tab group, city switch
     * view, date rows, search button and bottom bar. It also records how long the inflation took.
     */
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
        // With a transparent status bar, the title and footer grow by the status bar height and
        // the back button is padded down by it. For example, if 58dp is 174 px and the status bar
        // is 72 px, both heights become 246 px.
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            View maskView = footerView;
            ViewGroup.LayoutParams footerParams = footerView.getLayoutParams();
            footerParams.height = DeviceInfoUtil.getPixelFromDip(58) + DeviceUtil.getStatusBarHeight(getContext());
            footerView.setLayoutParams(footerParams);
            ViewGroup.LayoutParams titleParams = titleView.getLayoutParams();
            titleParams.height = DeviceInfoUtil.getPixelFromDip(58) + DeviceUtil.getStatusBarHeight(getContext());
            titleView.setPadding(0, DeviceUtil.getStatusBarHeight(getContext()), 0, 0);
            titleView.setLayoutParams(titleParams);
            backButton.getLayoutParams().height = DeviceInfoUtil.getPixelFromDip(50) + DeviceUtil.getStatusBarHeight(getContext());
            backButton.setPadding(0, DeviceInfoUtil.getPixelFromDip(8) + DeviceUtil.getStatusBarHeight(getContext()), 0, DeviceInfoUtil.getPixelFromDip(8));
            // 支持透明状态栏时，传给 fadingActionBar 的是遮罩视图
            titleView = maskView;
        }

        // The helper view holds the scroll content. The form views below are found inside it, not
        // in the root, so those lookups must follow this call.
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
                // Captures the X entry's start position on the first move, since
                // noticeRNXContainerParams measures offsets from it.
                if (scrollStartY == 0) {
                    scrollStartY = bottomFragment.getXEntryYInWindow();
                }
                if (!hasInitialized) {
                    hasInitialized = true;
                    if (contentView2 != null) {
                        contentView2.setVisibility(View.GONE);
                    }
                    FlightShareprefUtil.getIns().putBoolean(FlightShareprefUtil.KEY_FLIGHT_INQUIRE_CLOSE_NEWBIE_GUIDE, true);
                }
                // Any scroll counts as touching the main view, so the bottom guide stops waiting
                // to appear.
                clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.SCROLL_SCREEN);
                return false;
            }

            // Sends the new X entry offset to React Native once scrolling settles; returns false
            // so the helper keeps its default handling.
            @Override
            public boolean onScrollSettled(){
                noticeRNXContainerParams();
                return false;
            }
        });
        fadingActionBar.setScrollCallback(new FadingActionBarHelperBase.ScrollCallback() {
            @Override
            public void onSnapChanged(boolean isSmall) {
                // Shows the red-pack view only while the action bar is snapped small.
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
                // Scrolling the page by more than 1 px in either direction closes an open city
                // list page.
                if (CityListHelper.helper.isShowing()) {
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
        // Keeps the segment list from taking focus inside the scroll view.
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
        // Read once here from FlightUtil's switch.
        inlandTicketTypeEnabled = FlightUtil.isInlandTicketTypeSwitch();
        bottomLayout = scrollView.findViewById(1510670743);
        arrowImage = bottomLayout.findViewById(1510670744);
        babyIcon = bottomLayout.findViewById(1510670745);
        bottomLayout.setVisibility(View.VISIBLE);
        tripTypeText = scrollView.findViewById(1510670736);
        dividerView = scrollView.findViewById(1510670741);
        bottomBarView = scrollView.findViewById(1510670733);
        cabinText = scrollView.findViewById(1510670735);

        // A height of zero or less in the layout is only logged. Otherwise the layout's height and
        // the bar's paddings become the stored button height and padding values.
        ViewGroup.LayoutParams layoutParams = searchButton.getLayoutParams();
        if (layoutParams != null) {
            if (layoutParams.height <= 0) {
                FlightActionLogUtil.logDevTrace("o_flt_error_searchBtnHeight", String.valueOf(layoutParams.height));
            } else {
                applySearchButtonLayout(layoutParams.height, bottomBarView.getPaddingTop(), bottomBarView.getPaddingBottom());
            }
        }

        // Starts with the tip row hidden and no tip padding; updateLayoutVisibility shows it later
        // for international trips.
        dividerView.setVisibility(View.GONE);
        updateContentPadding(false);
        dividerView.findViewById(1510670654).setOnClickListener(this);
        // The ViewStub is inflated only when the scheme reported a date error; tapping the
        // inflated view hides it.
        if (inquireCacheBean.errorDateFromScheme != 0) {
            contentView = ((ViewStub) backgroundView.findViewById(1510670688))
                    .inflate();
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contentView.setVisibility(View.GONE);
                }
            });
        }

        adContainerView = fadingBottomView.findViewById(1510670665);
        // The marketing tips container becomes the action bar's bottom view; showMarketingTips
        // fills it later.
        fadingActionBar.setBottomView(adContainerView);
        hotelBindedChoiceView = helperView.findViewById(1510670734);
        hotelBindedChoiceView.setArgument(this, inquireCacheBean);
        contentContainer = fadingBottomView.findViewById(1510670739);
        recyclerView = fadingBottomView.findViewById(1510670740);
        stayNoticeView = view.findViewById(1510670573);
        initViewDuration = System.currentTimeMillis() - initViewStartTime;
    }

	private View scrollContentView;

	private TextView subTitleText;

	private String pageFrom;

	private String pageExtra;


	/**
	 * Sends taps on the form's views to onClick, and disables the entry rows until onLoadFinished
	 * enables them.
	 */
	private void bindClickListeners() {
		departDateView.setOnClickListener(this);
		returnDateView.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		promotionView.setOnClickListener(this);
		arriveDateView.setOnClickListener(this);
		topLayout.setOnClickListener(this);

		setEntranceEnabled(false);

		arrowImage.setOnClickListener(this);
		babyIcon.setOnClickListener(this);
		tripTypeText.setOnClickListener(this);
		cabinText.setOnClickListener(this);

	}


	/**
	 * Shows the second-screen guide after delayMillis unless the user touched the main form first;
	 * a null handler or a delay of zero or less does nothing.
	 */
	@Override
	public void trigShowSecondScreenGuideView(final Handler handler, final long delayMillis, final long hideDelayMillis) {
		if (handler == null || delayMillis <= 0) {
			return;
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (inquireCacheBean != null && inquireCacheBean.btmGuideInfoModel != null) {
					if (!inquireCacheBean.btmGuideInfoModel.isClickMainView()) {
						showSecondScreenGuideView(handler, hideDelayMillis);
					} else {
						FlightActionLogUtil.logDevTrace("dev_no_show_guide_reason_v2", "");
					}
				}
			}
		}, delayMillis);
	}


	/**
	 * Hides the guide after delayMillis on the given handler; a null handler or a non-positive
	 * delay does nothing.
	 */
	public void trigHideSecondScreenGuideView(final Handler handler, final long delayMillis) {
		if (handler == null || delayMillis <= 0) {
			return;
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (bottomGuideView != null) {
					bottomGuideView.setVisibility(View.GONE);
				}
			}
		}, delayMillis);
	}


	/**
	 * Shows the guide only when it is hidden, so repeated triggers do not reset it. It then tells
	 * React Native, schedules the hide and lets a tap dismiss it.
	 */
	public void showSecondScreenGuideView(final Handler handler, final long hideDelayMillis) {
		if (bottomDividerView2 == null || fadingActionBar == null) {
			return;
		}
		bottomGuideView = bottomDividerView2.findViewById(R.id.flight_inquire_home_bottom_guide);
		if (bottomGuideView.getVisibility() == View.GONE) {
			bottomGuideView.render(inquireCacheBean.btmGuideInfoModel);
			bottomGuideView.setVisibility(View.VISIBLE);
			CtripEventCenter.getInstance().sendMessage("notify_rn_show_second_screen_guide", new org.json.JSONObject());
			trigHideSecondScreenGuideView(handler, hideDelayMillis);
			bottomGuideView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CtripEventCenter.getInstance().sendMessage("notify_rn_click_second_screen_guide", new org.json.JSONObject());
					bottomGuideView.setVisibility(View.GONE);
				}
			});
		}
	}


	/**
	 * Adds the bottom fragment into its container and times the step.
	 */
	private void initBtmFragment() {
		long start = System.currentTimeMillis();
		bottomFragment = new FlightInquireBtmFrgmt();
		bottomFragment.setParentFrgmt(this, inquireCacheBean);
		CtripFragmentExchangeController.initFragment(getChildFragmentManager(), bottomFragment,
				bottomFragment.getTag(), R.id.content_flight_huojianfang_frgmt_ly);
		initBottomFrgmtsDuration = System.currentTimeMillis() - start;
	}

	/**
	 * Stores the layout's button height and bar paddings, applies the height, and recomputes the
	 * padding with the tip space unless the tip was dismissed. The values are logged first as a
	 * trace.
	 */
	private void applySearchButtonLayout(int buttonHeightDp, int cityPageSelectIndex, int dayOffset) {
		org.json.JSONObject object = new org.json.JSONObject();
		try {
			object.put("height", buttonHeightDp);
			object.put("marginTop", cityPageSelectIndex);
			object.put("marginBottom", dayOffset);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		FlightActionLogUtil.logDevTrace("o_btnSearch_parameter", object.toString());
		this.cityPageSelectIndex = cityPageSelectIndex;
		this.dayOffset = dayOffset;
		this.buttonHeight = buttonHeightDp;
		setViewHeight(searchButton, buttonHeightDp);
		updateContentPadding(!hasDismissedTip);
	}


	/**
	 * Top padding is the stored top value plus 40dp while the tip row shows. For example, 60 px
	 * plus 40dp at density 3 gives 180 px.
	 */
	private void updateContentPadding(boolean showTipView) {
		int top = cityPageSelectIndex;
		if (showTipView) {
			top += DeviceInfoUtil.getPixelFromDip(40);
		}
		bottomBarView.setPadding(bottomBarView.getPaddingLeft(), top,
				bottomBarView.getPaddingRight(), dayOffset);
	}


	/**
	 * set view layout height, a zero height leaves the view unchanged
	 *
	 * @param view
	 * @param height px
	 */
	private void setViewHeight(View view, int height) {
		// A zero height is treated as "no value", so a failed measurement never collapses the
		// view.
		if (view == null || height == 0)
			return;
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null)
			return;
		params.height = height;
		view.setLayoutParams(params);
	}


	/**
	 * Looks up the "FlightSkin_InquirePageV3" entry in static data table 12 off the main thread,
	 * then applies the theme on the UI thread only if checkIfThemeAvailable passes.
	 */
	public void onThemeLoad() {
		FlightThreadUtil.runOnBackgroundThread(new Runnable() {
			@Override
			public void run() {
				FlightStaticDataTableModel plugInFrgmtDefaultSet = null;
				List<FlightStaticDataTableModel> staticDataList = IncrementDBUtil
						.getTableFlightStaticData(12);
				for (FlightStaticDataTableModel model : staticDataList) {
					if ("FlightSkin_InquirePageV3".equals(model.itemKey)) {
						plugInFrgmtDefaultSet = model;
						break;
					}
				}

				if (plugInFrgmtDefaultSet != null) {
					final ThemeInfo themeInfo = new ThemeInfo();
					themeInfo.readInfoFromJson(plugInFrgmtDefaultSet.itemContent);
					FlightThreadUtil.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (themeInfo.checkIfThemeAvailable()) {
								onThemeRefresh(themeInfo);
							}
						}
					});
				}
			}
		});
	}



	/**
	 * Adds the ad fragment into the given container; a missing activity or a non-positive id adds
	 * nothing.
	 */
	private void addAdvertFragment(final int adFrgmtId) {
		if (getActivity() == null || adFrgmtId <= 0) {
			return;
		}
		FlightAdvertPlatformFragment adFrgmt = FlightAdvertPlatformFragment.newInstance(new Bundle());
		CtripFragmentExchangeController.addFragment(getChildFragmentManager(), adFrgmt, adFrgmtId, "FlightAdvertPlatformFragment");
	}


	/**
	 * Applies an active theme to the swap icons, search button and child/baby icons. Each part has
	 * its own try block, so a missing image affects only that part.
	 */
	public void onThemeRefresh(final ThemeInfo themeInfo) {
		if (themeInfo != null && themeInfo.isUsingNow()) {
			boolean changed = false;
			try {
				ThemeInfo.ViewStyle switchButtonImg = themeInfo.getViewStyleById("busBtnRT");
				if (switchButtonImg != null) {
					String imgPath = themeInfo.getLocalThemePath() + switchButtonImg.imgNormalName;
					// Scales the swap icon to 29dp square; the same drawable goes to the city
					// switch view and the segment adapter so every swap control matches.
					Bitmap bitmap = BitmapUtil.getInstance().getScaledBitmapFromFile(imgPath, DeviceInfoUtil.getPixelFromDip(29), DeviceInfoUtil.getPixelFromDip(29));
					if (bitmap != null) {
						BitmapDrawable drawable = new BitmapDrawable(bitmap);
						cityChangeView.setButtonInsideDrawable(drawable);
						segmentAdapter.setInsideDrawable(drawable);
						changed = true;
					}
				}
			} catch (Exception e) {
				LogUtil.e(e.getMessage());
			}
			try {
				ThemeInfo.ViewStyle switchButtonImg = themeInfo.getViewStyleById("busBtnRTCircle");
				if (switchButtonImg != null) {
					String imgPath = themeInfo.getLocalThemePath() + switchButtonImg.imgNormalName;
					Bitmap bitmap = BitmapUtil.getInstance().getScaledBitmapFromFile(imgPath, DeviceInfoUtil.getPixelFromDip(32), DeviceInfoUtil.getPixelFromDip(32));
					if (bitmap != null) {
						BitmapDrawable drawable = new BitmapDrawable(bitmap);
						cityChangeView.setButtonCircleDrawable(drawable);
						segmentAdapter.setCircleDrawable(drawable);
						changed = true;
					}
				}
			} catch (Exception e) {
				LogUtil.e(e.getMessage());
			}
			// The segment rows are redrawn only if a swap drawable was actually replaced.
			if (changed) {
				segmentAdapter.notifyDataSetChanged();
			}
			try {
				final ThemeInfo.ViewStyle searchStyle = themeInfo.getViewStyleById("busBtnSearch");
				// When the theme styles the button, its text is set and the height is computed
				// after layout, because the measured width is 0 until then.
				if (searchStyle != null && FlightThemeUtil.renderViewStyle(searchStyle, themeInfo, null, null, searchButton)) {
					FlightActionLogUtil.logDevTrace("o_btnSearch_text_empty");
					searchButton.setText("搜 索");
					searchButton.post(new Runnable() {
						@Override
						public void run() {
							int height = 0;
							try {
								double w2HRatio = FlightThemeUtil.getW2HRatio(searchStyle.imgBackgroundNormalName, themeInfo);
								// Height follows the background image's width-to-height ratio: a
								// 900 px wide button with ratio 6 gets 150 px.
								height = (int) (searchButton.getMeasuredWidth() / w2HRatio);
								// A non-positive height is thrown on purpose so the catch logs it
								// and the stored buttonHeight is used instead.
								if (!(height > 0)) {
									throw new IllegalArgumentException("Search button height must be positive.");
								}
							} catch (Exception e) {
								LogUtil.e(e.getMessage());
							}
							// fall back to the configured height when the theme ratio gives none
							setViewHeight(searchButton, height <= 0 ? buttonHeight : height);
						}
					});
				}
			} catch (Exception e) {
				LogUtil.e(e.getMessage());
			}

			try {
				ThemeInfo.ViewStyle helpImg = themeInfo.getViewStyleById("busBtnChildren1");
				if (helpImg != null)
					FlightThemeUtil.renderViewStyle(helpImg, themeInfo, arrowImage, null, null);
				ThemeInfo.ViewStyle remindImg = themeInfo.getViewStyleById("busBtnBaby1");
				if (remindImg != null)
					FlightThemeUtil.renderViewStyle(remindImg, themeInfo, babyIcon, null, null);
			} catch (Exception e) {
				LogUtil.e(e.getMessage());
			}

			if (buttonFragment != null) {
				buttonFragment.onThemeRefresh(themeInfo);
			}

			// Logs the button state again after theming so it can be compared with the log written
			// during the restore.
			logSearchButtonState(true);
		}
	}


	/**
	 * Logs the search button's height, visibility and text; isThemeRefresh tells which of the two
	 * call sites wrote the entry.
	 */
	private void logSearchButtonState(boolean isThemeRefresh) {
		if (searchButton != null) {
			int height = searchButton.getHeight();
			int isVisible = searchButton.getVisibility() == View.VISIBLE ? 1 : 0;
			String btnText = searchButton.getText().toString();
			JSONObject object = new JSONObject();
			object.put("heigh", height);
			object.put("isVisible", isVisible);
			object.put("btnText", btnText);
			object.put("isThemeRefresh", isThemeRefresh ? 1 : 0);
			FlightActionLogUtil.logDevTrace("o_btnSearch_text_empty", object.toString());
		}
	}


	/**
	 * Sends the title bar's first view to onClick and hides the second.
	 */
	private void initExtraViews(View view) {
		view.findViewById(1510670655).setOnClickListener(this);
		view.findViewById(1510670658).setVisibility(View.GONE);
	}


	/**
	 * Builds a new red-pack view each call. Its config provider reuses the side toolbox config,
	 * rebuilding it with a fresh feedback model on every request so the page code is current.
	 */
	private void showRedPackPromotion() {
		if (getActivity() == null) {
			return;
		}
		redPackPromotionView = new FlightInquireRedPackPromotionView(getActivity());
		FlightInquireRedPackPromotionView.SideToolBoxConfigProvider configProvider = new FlightInquireRedPackPromotionView.SideToolBoxConfigProvider() {
			@Override
			public CTSideToolBoxConfig getConfig() {
				CTSideToolBoxFeedbackModel feedbackModel = new CTSideToolBoxFeedbackModel();
				feedbackModel.setFeedbackModel(new CommonFeedbackModel(PageCode, 20, 2));
				if (sideToolBoxConfig == null) {
					sideToolBoxConfig = new CTSideToolBoxConfig.Builder().setBizType("flight")
							.setOwnerActivity(getActivity()).setFeedbackConfig(feedbackModel).build();
				} else {
					CTSideToolBoxConfig.Builder configBuilder = sideToolBoxConfig.newBuilder().setFeedbackConfig(feedbackModel);
					sideToolBoxConfig = configBuilder.build();
				}
				return sideToolBoxConfig;
			}
		};
		redPackPromotionView.setArgument(adParams, configProvider);
		// The red-pack view follows the action bar's alpha changes through this listener.
		fadingActionBar.addAlphaChangeListener((FadingActionBar.AlphaChangeListener) redPackPromotionView);
		redPackPromotionView.show();
	}


	private void setRedPackVisible(boolean isShow) {
		if (isShow) {
			if (redPackPromotionView != null) {
				redPackPromotionView.setVisibility(View.VISIBLE);
			}
		} else if (redPackPromotionView != null) {
			redPackPromotionView.setVisibility(View.GONE);
		}
	}


	/**
	 * Builds the top card on the first scroll callback. Closing it acts as the back key and
	 * collapsing folds the action bar.
	 */
	private void renderSecondScreenTopCard(boolean isShow, float currentAlpha) {
		if (secondScreenTopCard == null) {
			secondScreenTopCard = new FlightInquireSecondScreenTopCardView(getActivity());
			secondScreenTopCard.init(inquireCacheBean);
			secondScreenTopCard.setActionListener(new FlightInquireSecondScreenTopCardView.ActionListener() {
				@Override
				public void onCloseClicked() {
					onBackKeyPressed();

				}

				@Override
				public void onCollapseClicked() {
					if (fadingActionBar != null) {
						fadingActionBar.collapse();
					}
				}
			});
		}
		secondScreenTopCard.render(isShow, currentAlpha);
	}


	private void sendAbtWhiteList() {
		FlightCommonSender.getIns().sendGetABTWhiteList();
	}


	/**
	 * Sends the ad request with a new params object; both success and failure lead to
	 * showRedPackPromotion through sotpCallback.
	 */
	private void sendMarketingAd() {
		adParams = new FlightSearchParams();
		FlightInquireSender.getInstance().sendFlightInquireMarketingAD(adParams, sotpCallback);
	}


	/**
	 * The parameter has the same name as the field; the caller passes the field itself.
	 */
	private void sendInquireMessageSearch(FlightInquireCacheBean inquireCacheBean) {
		FlightCommonSender.getIns().sendInquirePageMessageSearchSOTP(inquireCacheBean, sotpCallback);
	}


	/**
	 * 发起机票二楼活动请求
	 * 备注：cacheBean.secondFloorModel 为二楼服务的请求体
	 */
	private void sendSecondFloorActivity() {
		// Sends only when the bean carries a second-floor request model.
		if (inquireCacheBean != null && inquireCacheBean.secondFloorModel != null) {
			FlightCommonSender.getIns().sendHomePageActivityService(inquireCacheBean.secondFloorModel, floorSOTPCallback);
		}
	}


	/**
	 * Shows marketing tips whether the request succeeds or fails, so the view can still use data
	 * the bean already holds.
	 */
	private void sendMarketingTips() {
		FlightInquireSender.sendGetHomePageMarketingTipsRequest(inquireCacheBean, new FlightSOTPViewCallBack() {
			@Override
			public void onUISuccess(String s, Object o) {
				showMarketingTips();
			}

			@Override
			public void onUIFailed(String s, SOTPClient.SOTPError sotpError) {
				showMarketingTips();
			}
		});
	}


	/**
	 * Fills the tip bar from the bean's marketing tips. It stops if marketing is disabled, the
	 * container is missing or the stored rule says not to show; an icon type of 1 shows an image,
	 * 3 shows text, and any other type shows no icon.
	 */
	private void showMarketingTips() {
		if (CityListHelper.Config.isMarketingDisabled()) {
			FlightActionLogUtil.logDevTrace("o_flt_mkt_dis");
			return;
		}
		if (adContainerView == null || !inquireCacheBean.isShowRecordMarketingTipsInfo()) {
			return;
		}
		if (inquireCacheBean.marketingTips != null) {
			adContainerView.setVisibility(View.VISIBLE);
			final HomePageMarketingTipsTypeModel marketingTips = inquireCacheBean.marketingTips;
			ImageView iconImage = adContainerView.findViewById(R.id.flight_tv_inquire_home_marketing_tips_icon_image);
			TextView iconText = adContainerView.findViewById(R.id.flight_tv_inquire_home_marketing_tips_icon_text);
			if (marketingTips.iconModel.type == 1) {
				iconText.setVisibility(View.GONE);
				if (StringUtil.isNotBlank(marketingTips.iconModel.resUrl)) {
					iconImage.setVisibility(View.VISIBLE);
					CtripImageLoader.getInstance().displayImage(marketingTips.iconModel.resUrl, iconImage);
				}
			} else if (marketingTips.iconModel.type == 3) {
				iconImage.setVisibility(View.GONE);
				iconText.setVisibility(View.VISIBLE);
				iconText.setText(marketingTips.iconModel.iconText);
			} else {
				iconImage.setVisibility(View.GONE);
				iconText.setVisibility(View.GONE);
			}
			TextView contentText = adContainerView.findViewById(R.id.flight_tv_inquire_home_marketing_tips_content);
			contentText.setText(marketingTips.content);
			// Without a jump URL the arrow drawable is removed, and tapping the text does nothing.
			if (StringUtil.isBlank(marketingTips.jumpUrl)) {
				contentText.setCompoundDrawables(null, null, null, null);
			}
			final Map<String, Object> trackParams = new HashMap<>();
			trackParams.put("activityCode", marketingTips.activityCode);
			FlightActionLogUtil.logAction("o_flt_mkt_show", trackParams);
			contentText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (getContext() != null && StringUtil.isNotBlank(marketingTips.jumpUrl)) {
						CtripH5Manager.openUrl(getContext(), marketingTips.jumpUrl, "");
						FlightActionLogUtil.logAction("c_flt_mkt_jump", trackParams);
					}
				}
			});
			adContainerView.findViewById(R.id.flight_tv_inquire_home_marketing_tips_close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Closing hides the bar and stores false, so the stored rule can stop it
					// showing again.
					adContainerView.setVisibility(View.GONE);
					inquireCacheBean.recordMarketingTipsInfo(false);
					FlightActionLogUtil.logAction("c_flt_mkt_close", trackParams);
				}
			});
			// Records that the tip was shown, for the stored display rule.
			inquireCacheBean.recordMarketingTipsInfo(true);
		} else {
			adContainerView.setVisibility(View.GONE);
		}
	}


	/**
	 * Sends the hot-city-pair request only when isCityPairValid accepts the city; a null city
	 * checks the current pair.
	 */
	public void doPreSendDecideHotCityPair(FlightCityModel cityModel, boolean isRefreshHotCityPair) {
		if (isCityPairValid(cityModel)) {
			FlightCommonSender.getIns().sendDecideHotCityPair(inquireCacheBean, cityModel, isRefreshHotCityPair);
		}
	}


	/**
	 * Shows the promise remark only when the manager exists and holds data; otherwise it is
	 * hidden.
	 */
	private void refreshActionBarState() {
		if (fadingActionBar != null) {
			if (promiseRemarkManager == null || !promiseRemarkManager.hasData()) {
				fadingActionBar.hidePromiseRemark();
			} else {
				fadingActionBar.showPromiseRemark();
			}
		}
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without a network, logs the page and a network trace and shows a toast; the form still
		// renders from the stored data.
		if (!NetworkStateUtil.checkNetworkState()) {
			logInquirePage();
			FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 1);
			CommonUtil.showToast("您的网络未连接，\n请重新设置后再试");
		}
	}

    private CtripTextView subTitleView;

    private TextView tipTextView;


    private String sourceTag;

    private Calendar minDateCalendar;

    private int topOffset;

    private int bottomOffset;


    /**
     * The two layouts switchLayoutType moves between: the single/round date rows, or the multi-leg
     * segment list.
     */
    private enum InquireLayoutType {
        SingleOrReturn,
        Multi
    }


    /**
     * Brings the form back in line after another page. The order matters: the trip tab is
     * reselected only after loading, passenger counts come back from the React Native page, cabin
     * and dates are checked, and pending work runs. The timings are taken around super.onResume.
     */
    @Override
    public void onResume() {

        long beginTime=System.currentTimeMillis();

        if (inquireCacheBean != null) {
            FlightUtil.resetSubChannelInRequestHead(inquireCacheBean.subChannel, inquireCacheBean.subMark);
        }

        if (mIsLoadFinished) {
            //加载完成才响应tab选择
            selectTripTypeTab();
            updateIncludeTax();
        }

        // The React Native search page leaves its counts under this key. An empty or malformed
        // value makes the org.json parse throw, and the catch skips the restore; after a good read
        // the key is removed so it applies once.
        try {
            //从RN查询页返回时，恢复出行人数
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(CtripBaseApplication.getInstance());
            String savedString = sharedPreferences.getString("SAVE_SEARCH_PARAM_FOR_RN_BACK_INQUIRE", "");
            org.json.JSONObject savedJson = new org.json.JSONObject(savedString);
            setPassengerCount(savedJson.getInt("adultsCount"), savedJson.getInt("childrenCount"), savedJson.getInt("babyCount"));
            sharedPreferences.edit().remove("SAVE_SEARCH_PARAM_FOR_RN_BACK_INQUIRE").apply();
        } catch (Exception e) {
            //do nothing
        }

        // The cabin index is refreshed before the dates are checked.
        refreshFilterClass();
        checkAndAdjustDates();
        // Reopens the passenger picker requested through setPassengerDialogShow and clears the
        // request.
        if (hasCheckedRepeat) {
            hasCheckedRepeat = false;
            showPassengerSelector();
        }
        if (this.needResetScrollPostion) {
            if (this.fadingActionBar != null) {
                this.fadingActionBar.resetScrollPosition();
            }
            this.needResetScrollPostion = false;
        }
        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                //刷新国内出行人信息
                Bus.callData(null, "flightOrder/initPassengerSession", new Object[]{new Object()});
            }
        });
        FlightABTestCache.getInstance().clearNonCommonContainer();
        // Runs work queued by runOrQueue while the fragment was not added.
        runPendingActions();
        FlightCityUtil.updateGpsCityInfoForHeadV6();

        //进行hotel package更新
        if (hasResumedOnce) {
            CtripEventCenter.getInstance().sendMessage("flight_hotel_package_update_info", getTripInfoJSONObjectForMulti("flight_hotel_package_update_info"));
        }
        hasResumedOnce = true;
        // Unselects the hotel binding, except right after the child/baby description, when the
        // selection is kept once.
        if (hasShownChildBabyTip) {
            hotelBindedChoiceView.setHotelBindedViewSelected(false);
        } else {
            hasShownChildBabyTip = true;
        }
        updateSearchHistoryView();
        enableMultiSearchChecks();

        super.onResume();

        FlightPageStopTraceUtil.getInstance().onInquirePageStart();

        // lastRenderTime covers this method; lastClickTime is the time from the activity's
        // beginTime to this resume.
        this.lastRenderTime=System.currentTimeMillis()-beginTime;

        if(getActivity()!=null && getActivity() instanceof FlightInquireActivity){
            this.lastClickTime=beginTime-((FlightInquireActivity)getActivity()).beginTime;
        }
    }


    /**
     * The resume steps for a return from the city page. Unlike onResume it always sends the hotel
     * update and does not touch tabs, pending work or search history.
     */
    public void onResumeFromCitySel() {
        refreshFilterClass();
        checkAndAdjustDates();
        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                //刷新国内出行人信息
                Bus.callData(null, "flightOrder/initPassengerSession", new Object[]{new Object()});
            }
        });
        FlightABTestCache.getInstance().clearNonCommonContainer();
        FlightCityUtil.updateGpsCityInfoForHeadV6();

        //进行hotel package更新
        CtripEventCenter.getInstance().sendMessage("flight_hotel_package_update_info", getTripInfoJSONObjectForMulti("flight_hotel_package_update_info"));
        if (hasShownChildBabyTip) {
            hotelBindedChoiceView.setHotelBindedViewSelected(false);
        } else {
            hasShownChildBabyTip = true;
        }
        enableMultiSearchChecks();
    }



    /**
     * False makes the next resume keep the hotel selection once; true restores the default
     * unselect.
     */
    public void setNeedResethotelView(boolean isNeedResethotelView) {
        this.hasShownChildBabyTip = isNeedResethotelView;
    }


    /**
     * Turns both multi-leg checks back on for the next search, since the dialog buttons turn them
     * off.
     */
    private void enableMultiSearchChecks() {
        FlightMultiSearchCheckUtil.setCheckRepeat(true);
        FlightMultiSearchCheckUtil.setCheckInversion(true);
    }


    /**
     * Queues the work and runs the queue at once if the fragment is added; otherwise onResume runs
     * it later.
     */
    private void runOrQueue(Runnable r) {
        pendingRunnables.add(r);
        if (isAdded()) {
            runPendingActions();
        }
    }


    /**
     * Runs the queue in insertion order and then empties it. A queued runnable must not call
     * runOrQueue itself, since adding to the list during the loop would throw
     * ConcurrentModificationException.
     */
    private void runPendingActions() {
        for (Runnable r : pendingRunnables) {
            r.run();
        }
        pendingRunnables.clear();
    }


    //刷新x的底部按钮
    public void requestReloadXEntry() {
        // Resets the bottom fragment's X entry, now or on the next resume.
        runOrQueue(new Runnable() {
            @Override
            public void run() {
                if (bottomFragment != null) {
                    FlightActionLogUtil.logDevTrace("o_request_reload_X_Entry","");
                    bottomFragment.resetXEntryFragment();
                }
            }
        });
    }


    /**
     * Shows the history strip only when the AB switch is on and history is not empty. The adapter
     * is created once and reused, while the layout manager is set again on each call; the adapter
     * gets a copy of the list.
     */
    private void updateSearchHistoryView() {
        if (this.recyclerView != null) {
            if (FlightABTestUtilLocal.isShowSearchHistory() && this.inquireCacheBean != null && this.inquireCacheBean.lastSearchHistoryList != null && !this.inquireCacheBean.lastSearchHistoryList.isEmpty()) {
                contentContainer.setVisibility(View.VISIBLE);
                FlightActionLogUtil.logDevTrace("o_flt_searchHistory_show", "");

                if (listAdapter == null) {
                    listAdapter = new FlightSearchHistoryAdapter(getContext(), new FlightSearchHistoryAdapter.OnHistoryActionListener() {
                        @Override
                        public void onHistoryItemClick(@NotNull FlightInquireSearchHistoryBean bean) {
                            // Tapping an entry leaves multi-city mode before applying it, since
                            // history holds one arrival city.
                            setIsMultiSelMode(false);
                            applySearchHistory(bean);
                            FlightActionLogUtil.logAction("c_flt_searchHistory");
                        }

                        @Override
                        public void onClearHistory() {
                            // Clears the stored history and the in-memory list and hides the
                            // strip.
                            FlightShareprefUtil.remove("key_flight_inquire_search_history");
                            inquireCacheBean.lastSearchHistoryList.clear();
                            contentContainer.setVisibility(View.GONE);
                            FlightActionLogUtil.logAction("c_flt_searchHistory_clean");
                        }
                    });
                }

                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(listAdapter);

                ArrayList<FlightInquireSearchHistoryBean> tempList = new ArrayList(inquireCacheBean.lastSearchHistoryList);

                listAdapter.setData(tempList);
            } else {
                contentContainer.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Loads a history entry into the form and starts a search at once. A trip type of 1 becomes
     * one-way and 2 becomes round trip with the return date, while other values keep the current
     * type; the tab is synced before the search button is clicked.
     */
    private void applySearchHistory(FlightInquireSearchHistoryBean bean) {
        if (inquireCacheBean != null) {
            inquireCacheBean.departCity = bean.getDepartCity();
            inquireCacheBean.arriveCity = bean.getArriveCity();

            cityChangeView.setDepartText(inquireCacheBean.departCity.cityModel.cityName);
            if (inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch) {
                cityChangeView.setArriveText(inquireCacheBean.arriveCity.cityModel.countryNameOrAreaName);

                cityChangeView.setArriveDisplayCountryAndArea(true);
                cityChangeView.setMultiCitySelMode(false);
                cityChangeView.setSwitchViewDisplayGray();
            } else {
                cityChangeView.setArriveText(inquireCacheBean.arriveCity.cityModel.cityName);

                cityChangeView.setArriveDisplayCountryAndArea(false);
                cityChangeView.setMultiCitySelMode(false);
                cityChangeView.setSwitchViewDisplayNormal();
            }

            inquireCacheBean.departDate = bean.getDepartDate();
            setDateText(departDateView, inquireCacheBean.departDate);

            if (bean.getTripType() == 1) {
                inquireCacheBean.tripType = TripTypeEnum.OW;
            } else if (bean.getTripType() == 2) {
                inquireCacheBean.tripType = TripTypeEnum.RT;
                inquireCacheBean.returnDate = bean.getReturnDate();
                setDateText(returnDateView, inquireCacheBean.returnDate);
            }
            this.performTabButtonClick();
            searchButton.performClick();
        }
    }


    /**
     * Stores the request that the next onResume reopens the passenger picker.
     */
    public void setPassengerDialogShow(boolean isNeedShowPassengerDialog) {
        this.hasCheckedRepeat = isNeedShowPassengerDialog;
    }


    /**
     * Wires the switch view's depart tap, arrive tap and swap animation. Accessibility
     * descriptions are set only when both the activity and the context exist.
     */
    private void bindCityChangeView(final FlightInquireCityChangeView changeView) {
        //添加无障碍描述
        if(getActivity()!=null && getContext()!=null){
            String departDescription = getContext().getString(1510539692);
            String arriveDescription = getContext().getString(1510539693);

            changeView.setChildContentDescription(departDescription, getContext().getString(1510539699), arriveDescription);

        }

        changeView.setDepartListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses its own debounce utility, separate from the one in onClick.
                if (FlightCheckDoubleClick.isFastDoubleClick()) {
                    return;
                }

                FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_departure_city);

                if (stayNoticeView != null) {
                    stayNoticeView.actionState = 2;
                }
                closeStayNoticeView();
                // The view and index arguments are passed along; goCityList opens the city page
                // for the departure.
                goCityList(true, inquireCacheBean.departCity, inquireCacheBean.arriveCity, changeView, 0);
            }
        });
        changeView.setArriverListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FlightCheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_arrive_city);

                if (stayNoticeView != null) {
                    stayNoticeView.actionState = 2;
                }
                closeStayNoticeView();
                goCityList(false, inquireCacheBean.departCity, inquireCacheBean.arriveCity, changeView, 0);
            }
        });

        // The bean's cities are swapped when the animation starts, so the hot-pair update and the
        // city page close see the new pair. The texts follow when it ends, while new taps stay
        // blocked.
        changeView.setAnimationEndListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                changeView.setCLickSwitch(false);

                swapCities();
                updateCityInfo();
                closeStayNoticeView();
                clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.SWITCH_CITY);
                handleCityPageClose(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_CLICK_CITY_CHANGE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                changeView.refreshAnimView();

                changeView.setDepartText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.departCity.cityModel));
                changeView.setArriveText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.arriveCity.cityModel));
                changeView.setCLickSwitch(true);

                // Tip code "E" after a swap; "A" and "B" are used for tab picks, "C" and "D" for
                // cities, "F" and "G" for dates.
                showFlightTip("E", false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        changeView.buildListener();
    }


    /**
     * 初始化多程列表
     */
    private void initMultiSegmentAdapter() {

        // The adapter shares the bean's segmentList, so its edits reach the search without any
        // copy step.
        segmentAdapter.bindData(CtripBaseApplication.getInstance(), inquireCacheBean.segmentList, this);

        segmentAdapter.setOnSegmentChangeListener(new FlightSegmentAdapter.OnSegmentChangeListener() {
            @Override
            public void onSegmentChanged(int pos) {
                // A change to any leg sends the city update and closes the city page, unless the
                // list is empty.
                if (inquireCacheBean.segmentList.size() > 0) {
                    updateCityInfo();
                    handleCityPageClose(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_CLICK_CITY_CHANGE);
                }
            }

            @Override
            public void onSegmentDeleted() {
                updateCityInfo();
                handleCityPageClose(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_MULTI_DELETE_ONE);
            }
        });
        flightListView.setAdapter(segmentAdapter);
    }


    /**
     * Sizes the non-scrolling list to fit every row at 115dp each; for example, 3 legs at density
     * 2 give 690 px. -1 is MATCH_PARENT for the width.
     */
    public void refreshMulityListView() {
        LinearLayout.LayoutParams params;
        int size = segmentAdapter.getCount();

        int height = size * DeviceInfoUtil.getPixelFromDip(115.0f);
        params = new LinearLayout.LayoutParams(-1, height);
        flightListView.setLayoutParams(params);
    }


    // 单程，返程和多程切换接口
    public void initRadioGroup() {

        String[] inlandTabText = CtripBaseApplication.getInstance().getResources().getStringArray(1510342656);
        tabSingleOrReturn.setTabItemArrayText(Arrays.asList(inlandTabText));

        tabSingleOrReturn.setOnTabItemSelectedListener(new FlightInquireTabGroup.TabItemSelectedListener() {
            @Override
            public void onTabItemSelected(int tabIndex) {
                // Reselecting the current tab does nothing.
                if (tabSingleOrReturn.getIndex() != tabIndex) {
                    switchTripType(tabIndex);
                    updateCityInfo();

                    clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.TRIP_TAB);

                    // Only user taps on the one-way or round tabs show the tip; clicks made by
                    // code, marked with isUsePerformClick, do not.
                    if (!tabSingleOrReturn.getIsUsePerformClick() && (tabIndex == 0 || tabIndex == 1)) {
                        String flightGuideType = "";
                        switch (tabIndex) {
                            case 0:
                                flightGuideType = "A";
                                break;
                            case 1:
                                flightGuideType = "B";
                                break;
                        }

                        showFlightTip(flightGuideType, false);
                    }
                }

            }
        });
    }


    /**
     * Clicks the tab that matches the bean's trip type. For any type other than one-way, the guide
     * is first marked as a default click so the code-made click does not count as user input.
     */
    private void selectTripTypeTab() {
        if (inquireCacheBean.tripType != TripTypeEnum.OW && inquireCacheBean.btmGuideInfoModel != null) {
            inquireCacheBean.btmGuideInfoModel.setDefaultPerformClick(true);
        }

        if (this.inquireCacheBean.tripType == TripTypeEnum.OW) {
            tabSingleOrReturn.setIsUsePerformClick(true);
            tabSingleOrReturn.findViewById(R.id.flight_inquire_oneway_tab).performClick();
        } else if (this.inquireCacheBean.tripType == TripTypeEnum.RT) {
            tabSingleOrReturn.setIsUsePerformClick(true);
            tabSingleOrReturn.findViewById(R.id.flight_inquire_return_tab).performClick();
        } else if (this.inquireCacheBean.tripType == TripTypeEnum.MT) {
            tabSingleOrReturn.findViewById(R.id.flight_more_segment_tab).performClick();
        }
    }


    //根据当前行程类型切换tab
    public void performTabButtonClick() {
        int targetTypeIndex;
        switch (this.inquireCacheBean.tripType) {
            case RT:
                targetTypeIndex = 1;
                break;
            case MT:
                targetTypeIndex = 2;
                break;
            case OW:
            default:
                targetTypeIndex = 0;
                break;
        }

        switchTripType(targetTypeIndex);
    }
//页面滑动时记录初始点

    private void switchTripType(int tripType) {
        scrollStartY = 0;
        closeStayNoticeView();
        if (tripType == 0) {
            inquireCacheBean.tripType = TripTypeEnum.OW;
            inquireCacheBean.inlandTwoVoyages = false;

            dateContainer.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.GONE);

            // 单程
            returnDateView.setVisibility(View.GONE);
            // -1 hides the stay-length label, since a one-way trip has no return.
            updateStayDays(-1);

            // Leaving multi-leg recomputes the cabin and shows the date rows again; leaving round
            // trip only stops a running swap animation.
            if (currentTripTypeIndex == 2) {
                onMultiSwitch();
            } else if (currentTripTypeIndex == 1) {
                cityChangeView.cancelAnimation();
            }

            //关闭多程
            if (currentTripTypeIndex == 2) {
                switchLayoutType(FlightInquireFragmentV2.InquireLayoutType.SingleOrReturn);
            }


            //单程赋值
            setDateText(departDateView, inquireCacheBean.departDate);
            hideMaskAnimated();

            cityChangeView.setDepartText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.departCity.cityModel));

            // In multi-city mode the arrival shows the joined city names; a country or area shows
            // its region name.
            if (inquireCacheBean.isMultiCitySelMode) {
                cityChangeView.setArriveText(FlightCommonUtil.getMultiCityDisplayName(inquireCacheBean.arriveMultiCities));
            }else if(inquireCacheBean.arriveCity.cityModel != null){
                if(inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch){
                    cityChangeView.setArriveText(inquireCacheBean.arriveCity.cityModel.countryNameOrAreaName);
                }else{
                    cityChangeView.setArriveText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.arriveCity.cityModel));
                }
            }


            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_one_way);
            logInquirePage();
        } else if (tripType == 1) { // 往返
            inquireCacheBean.tripType = TripTypeEnum.RT;
            inquireCacheBean.inlandTwoVoyages = false;

            dateContainer.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.GONE);

            // 往返
            returnDateView.setVisibility(View.VISIBLE);

            // From multi-leg, the cabin is recomputed; from one-way, the return date row is
            // animated in.
            if (currentTripTypeIndex == 2) {
                onMultiSwitch();
            } else if (currentTripTypeIndex == 0) {
                cityChangeView.cancelAnimation();
                showMaskAnimated();
            }

            if (currentTripTypeIndex == 2) {//关闭多程
                switchLayoutType(FlightInquireFragmentV2.InquireLayoutType.SingleOrReturn);
            }

            //往返赋值：出发日期晚于返程日期时，重新计算返程日期，且不晚于可选的最晚日期
            if (DateUtil.firstCalendarAfterSecondCalendar(str2Cal(inquireCacheBean.departDate), str2Cal(inquireCacheBean.returnDate), 2)) {
                Calendar tempAvailableReturnDate = DateUtil.calculateCalendar(str2Cal(inquireCacheBean.departDate), Calendar.DATE, (this.useShortReturnGap() ? 2 : 3));
                if (DateUtil.firstCalendarAfterSecondCalendar(tempAvailableReturnDate, returnCalendar, 2)) {
                    tempAvailableReturnDate = returnCalendar;
                }
                inquireCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(tempAvailableReturnDate, 6);
            }

            setDateText(departDateView, inquireCacheBean.departDate);
            setDateText(returnDateView, inquireCacheBean.returnDate);
            updateStayDays(calcStayDays());
            cityChangeView.setDepartText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.departCity.cityModel));

            if (inquireCacheBean.isMultiCitySelMode) {
                cityChangeView.setArriveText(FlightCommonUtil.getMultiCityDisplayName(inquireCacheBean.arriveMultiCities));
            }else if(inquireCacheBean.arriveCity.cityModel != null){
                if(inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch){
                    cityChangeView.setArriveText(inquireCacheBean.arriveCity.cityModel.countryNameOrAreaName);
                }else{
                    cityChangeView.setArriveText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.arriveCity.cityModel));
                }
            }

            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_flight_round);
            logInquirePage();
        } else if (tripType == 2) { // 多程

            // 多程
            inquireCacheBean.tripType = TripTypeEnum.MT;
            inquireCacheBean.inlandTwoVoyages = true;
            dateContainer.setVisibility(View.GONE);
            headerView.setVisibility(View.VISIBLE);

            //多程赋值
            if (currentTripTypeIndex == 0 || currentTripTypeIndex == 1) {
                //添加或显示多程列表
                switchLayoutType(FlightInquireFragmentV2.InquireLayoutType.Multi);
            }
            // Recomputes the cabin class for the segments' domestic or international status.
            onMultiSwitch();//多程刷新逻辑

            //是否隐藏添加航段按钮
            int MTMaxSize = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("IntlFlightMTRouteLength", "4"));
            if (inquireCacheBean.segmentList.size() >= MTMaxSize) {
                mBtnJourneyPlus.setVisibility(View.GONE);
            }
            refreshMulityListView();
            segmentAdapter.notifyDataSetChanged();

            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_flight_multi);
            logInquirePage();
        } else if (tripType == 3) { // 特价
            // Tab 3 opens the low-price page through the button fragment and changes no form state
            // here.
            buttonFragment.go2LowPrice();
        }
        currentTripTypeIndex = tripType;

        renderTripView();

        // Every trip type change closes an open city list page.
        handleCityPageClose(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_CLICK_TRIP_TYPE);//关闭城市列表
    }


    //关闭城市页
    private boolean handleCityPageClose(FlightCityPageGeneralInfo.CloseTypeEnum type) {
        if (CityListHelper.Companion.isEnabled()) {
            return CityListHelper.Companion.closeCityPage(getActivity(), type);
        }

        return false;
    }

    private ArrayList<FlightFilterSimpleDataModel> filterList = new ArrayList<>();

    private ArrayList<FlightFilterSimpleDataModel> selectedFilterList = new ArrayList<>();

    private boolean optionFlag = false;


    /**
     * Logs the domestic or international page code, but only once the restore has finished;
     * updatePageCode skips it if the code has not changed.
     */
    private void logInquirePage() {
        if (mIsLoadFinished) {
            if (isInlandTrip()) {
                updatePageCode("flight_inland_inquire");
            } else {
                updatePageCode("flight_int_inquire");
            }
        }
    }


    /**
     * Each fragment gets a new GUID for its searches.
     */
    private void refreshGuid() {
        if (inquireCacheBean != null) {
            inquireCacheBean.gUID = GUIDGenerator.generate();
        }
    }


    /**
     * Logs a page view only when the page code changes, so repeated calls with the same code log
     * nothing.
     */
    private void updatePageCode(String pageCode) {
        if (pageCode != null && !PageCode.equals(pageCode)) {
            PageCode = pageCode;
            FlightActionLogUtil.logPage(pageCode);
        }
    }


    /**
     * Changes the page code without logging a page view.
     */
    private void setPageCode(String pageCode) {
        if (pageCode != null && !PageCode.equals(pageCode)) {
            PageCode = pageCode;
        }
    }


    /**
     * Applies cities, dates and trip type parsed by the host activity and clears each one after
     * use, so it applies only once. A parsed trip type of 1 means one-way and 2 round trip; other
     * non-zero values are only cleared. The cast assumes the host is FlightInquireActivity.
     */
    private void applyParsedInquire() {
        if (getActivity() != null) {
            CityModelForFlightCityList parsedDepart = ((FlightInquireActivity) getActivity()).getParseCity(true);
            if (null != parsedDepart) {
                setDepartCity(parsedDepart, "");
                ((FlightInquireActivity) getActivity()).setParseCity(true, null);
            }
            CityModelForFlightCityList parsedArrive = ((FlightInquireActivity) getActivity()).getParseCity(false);
            if (null != parsedArrive) {
                setArriveCity(parsedArrive, "");
                ((FlightInquireActivity) getActivity()).setParseCity(false, null);
            }
            String parsedDepartDate = ((FlightInquireActivity) getActivity()).getParseDate(true);
            if (!StringUtil.emptyOrNull(parsedDepartDate)) {
                inquireCacheBean.departDate = parsedDepartDate;
                ((FlightInquireActivity) getActivity()).setParseDate(true, null);
            }
            String parsedReturnDate = ((FlightInquireActivity) getActivity()).getParseDate(false);
            if (!StringUtil.emptyOrNull(parsedReturnDate)) {
                inquireCacheBean.returnDate = parsedReturnDate;
                ((FlightInquireActivity) getActivity()).setParseDate(false, null);
            }
            int parsedTripType = ((FlightInquireActivity) getActivity()).getParseTripType();
            if (0 != parsedTripType) {
                if (1 == parsedTripType) inquireCacheBean.tripType = TripTypeEnum.OW;
                else if (2 == parsedTripType) inquireCacheBean.tripType = TripTypeEnum.RT;
                ((FlightInquireActivity) getActivity()).setParseTripType(0);
            }
            inquireCacheBean.logTraceForTripInfo("o_parseInquireFromOther");
        }
    }


    /**
     * Swaps through clones, so neither field shares an object with the other after the swap.
     */
    private void swapCities() {
        CityModelForFlightCityList temp = inquireCacheBean.departCity.clone();
        inquireCacheBean.departCity = inquireCacheBean.arriveCity.clone();
        inquireCacheBean.arriveCity = temp;
    }


    /**
     * Writes a date label. The "可选返程" placeholder gets its own style; a real date shows the
     * formatted date plus a suffix. The suffix is the days-from-today text for domestic trips,
     * else a holiday name, else the weekday. date must not be null.
     */
    private void setDateText(CtripTextView dateView, String date) {
        if (null == dateView) return;
        if (date.equals("可选返程")) {
            SpannableString chooseReturnDate = new SpannableString(date);
            chooseReturnDate.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 1510604842), 0, date.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dateView.setText(chooseReturnDate);
        } else {
            Calendar calendar = DateUtil.getCalendarByDateTimeStr(date);
            if (null != calendar) {
                try {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("date", DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6));
                    FlightActionLogUtil.logAction("c_fill_date", params);
                } catch (Exception e) {
                }
                SpannableStringBuilder dateStr = new SpannableStringBuilder();
                String dateTimeStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 11);
                dateStr.append(dateTimeStr);
                String isHoliday = "";
                if (isInlandTrip()) {
                    // 距指定日期多少天
                    isHoliday = DateUtil.getFiveDateStrCompareToDay(date);
                }
                if (TextUtils.isEmpty(isHoliday)) {
                    // 节日
                    isHoliday = DateUtil.getHolidayString(date);
                    // 星期几
                    if (TextUtils.isEmpty(isHoliday)) {
                        isHoliday = DateUtil.getShowWeekByCalendar2(calendar);
                    }
                }
                dateStr.append(isHoliday);
                // Only the suffix gets the span, by range: from the text length minus the suffix
                // length to the end.
                dateStr.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 1510605145), dateStr.length() - isHoliday.length(), dateStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                dateView.setText(dateStr);
            }
        }
    }


    /**
     * Sorts legs by their date strings with compareToIgnoreCase, so a leg with an empty date
     * counts as equal to the others and keeps its relative place. Lexical order matches date order
     * only if all date strings share one fixed-width digit format.
     */
    private void sortSegments() {
        if (null == inquireCacheBean || null == inquireCacheBean.segmentList || inquireCacheBean.segmentList.isEmpty()) {
            return;
        }
        if (null != segmentAdapter) {
            Collections.sort(inquireCacheBean.segmentList, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareSegments((MulityFlightSegmentViewModel) lhs, (MulityFlightSegmentViewModel) rhs);
                }

                public int compareSegments(MulityFlightSegmentViewModel pre, MulityFlightSegmentViewModel next) {
                    return (pre != null && next != null && !StringUtil.emptyOrNull(pre.departDate) && !StringUtil.emptyOrNull(next.departDate)) ? pre.departDate.compareToIgnoreCase(next.departDate) : 0;
                }
            });
            refreshMulityListView();
            segmentAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Both checks apply only while isDepartDateFixed holds. Inversion is tested before repeat, and
     * each helper shows its own dialog when it finds a problem; true means stop and wait for the
     * dialog's answer.
     */
    private boolean checkInversionAndRepeat() {
        if (isDepartDateFixed && FlightMultiSearchCheckUtil.ifCheckInversion() && FlightMultiSearchCheckUtil.hasInversionDateTime(inquireCacheBean.segmentList, this, inversionYesListener, inversionNoListener, "flight_multi_check_inversion_date")) {
            FlightActionLogUtil.logDevTrace("inversion_invalid_return");
            return true;
        } else if (isDepartDateFixed && FlightMultiSearchCheckUtil.ifCheckRepeat() && FlightMultiSearchCheckUtil.hasRepeatDateTime(inquireCacheBean.segmentList, this, "flight_multi_check_repeat_date")) {
            FlightActionLogUtil.logDevTrace("repeat_invalid_return");
            return true;
        }
        return false;
    }


    /**
     * Checks the multi-leg form and routes it: three or more legs go to the international search
     * or a domestic limit dialog, two legs to a round trip, a domestic two-leg search or the
     * international search, and one leg to a one-way confirmation. Each failure shows a message
     * and returns.
     */
    private void validateMultiSegments() {
        inquireCacheBean.isMTtoRT = false;
        if (null == inquireCacheBean.segmentList || inquireCacheBean.segmentList.isEmpty()) {
            return;
        }
        int segmentSize = inquireCacheBean.segmentList.size();
        String unSupportedNoAirport = "";
        boolean isAllDomestic = true;
        // A final leg with no arrival code and cityID 0 is left out of the count. For example, 3
        // legs with an empty last arrival give segmentSize 2.
        if (StringUtil.emptyOrNull(inquireCacheBean.segmentList.get(segmentSize - 1).arriveCity.cityModel.cityCode) && inquireCacheBean.segmentList.get(segmentSize - 1).arriveCity.cityModel.cityID == 0) {
            segmentSize -= 1;
        }
        for (int index = 0; index < segmentSize; index++) {
            FlightCityModel depart = inquireCacheBean.segmentList.get(index).departCity.cityModel;
            FlightCityModel arrive = inquireCacheBean.segmentList.get(index).arriveCity.cityModel;
            if (!FlightCityModel.CountryEnum.Domestic.equals(depart.countryEnum) && isAllDomestic) {
                isAllDomestic = false;
            }
            if (!FlightCityModel.CountryEnum.Domestic.equals(arrive.countryEnum) && isAllDomestic) {
                isAllDomestic = false;
            }
            // Only the first city that has no code or no airport is kept, for the toast.
            if (StringUtil.isEmpty(unSupportedNoAirport) && (StringUtil.isEmpty(depart.cityCode) || depart.isNoAirportSupportSearch)) {
                unSupportedNoAirport = depart.cityName;
            }
            if (StringUtil.isEmpty(unSupportedNoAirport) && (StringUtil.isEmpty(arrive.cityCode) || arrive.isNoAirportSupportSearch)) {
                unSupportedNoAirport = arrive.cityName;
            }
            // A leg whose departure and arrival have the same code and id stops the search with a
            // same-city dialog.
            if (depart.cityCode.equals(arrive.cityCode) && depart.cityID == arrive.cityID) {
                showSingleButtonDialog(CtripBaseApplication.getInstance().getString(2131756282), "出发和到达不能为同一城市", "", true, true, null);
                return;
            }
        }
        // International multi-leg searches need every leg complete; a trailing empty leg asks the
        // user to fill it in.
        if (!isAllDomestic && segmentSize != inquireCacheBean.segmentList.size()) {
            showSingleButtonDialog("", "请完善第" + inquireCacheBean.segmentList.size() + "程的到达城市", "知道了", true, true, null);
            return;
        }
        if (segmentSize > 2) {
            if (!StringUtil.isEmpty(unSupportedNoAirport)) {
                CommonUtil.showToast("城市" + unSupportedNoAirport + "无机场不支持多程查询，可选择" + unSupportedNoAirport + "的邻近机场查询");
                return;
            }
            // Domestic searches allow at most two legs, so three or more show a dialog and log
            // c_multi_over2.
            if (isAllDomestic) {
                showSingleButtonDialog(CtripBaseApplication.getInstance().getString(2131756282),
                        "国内目前仅支持两程查询，若您需要预订更多行程，可以分开预订。", "知道了", true, true, null);
                FlightActionLogUtil.logAction("c_multi_over2");
            } else {
                if (checkInversionAndRepeat()) {
                    return;
                }
                inquireMultiSegments(segmentSize);
            }
            return;
        } else if (segmentSize == 2) {
            // Two legs where leg 2 returns exactly along leg 1 (A to B, then B to A) are searched
            // as a round trip.
            if (inquireCacheBean.segmentList.get(0).departCity.cityModel.equals(inquireCacheBean.segmentList.get(1).arriveCity.cityModel) && inquireCacheBean.segmentList.get(1).departCity.cityModel.equals(inquireCacheBean.segmentList.get(0).arriveCity.cityModel)) {
                inquireCacheBean.tripType = TripTypeEnum.RT;
                inquireCacheBean.inlandTwoVoyages = false;
                // A domestic loop takes both legs' dates as departure and return and sets
                // isMTtoRT, so the list page knows it came from multi-leg.
                if (isAllDomestic) {
                    inquireCacheBean.isMTtoRT = true;
                    inquireCacheBean.departDate = inquireCacheBean.segmentList.get(0).departDate;
                    inquireCacheBean.returnDate = inquireCacheBean.segmentList.get(1).departDate;
                    inquireCacheBean.departCity = inquireCacheBean.segmentList.get(0).departCity.clone();
                    inquireCacheBean.arriveCity = inquireCacheBean.segmentList.get(1).departCity.clone();
                    inquireCacheBean.logTraceForTripInfo("o_inquireMultFlight");
                    if (validateCities(isAllDomestic)) {
                        if (checkInversionAndRepeat()) {
                            return;
                        }
                        startInlandSearch();
                        onInlandSearchClick();
                    }
                    return;
                }
                inquireCacheBean.departCity = inquireCacheBean.segmentList.get(0).departCity.clone();
                inquireCacheBean.arriveCity = inquireCacheBean.segmentList.get(1).departCity.clone();
                if (validateCities(isAllDomestic)) {
                    if (checkInversionAndRepeat()) {
                        return;
                    }
                    startSearchFlow(segmentSize, true, false);
                }
                return;
            }
            // A non-loop pair with a no-airport city is stopped before the date checks run.
            if (!StringUtil.isEmpty(unSupportedNoAirport)) {
                CommonUtil.showToast("城市" + unSupportedNoAirport + "无机场不支持多程查询，可选择" + unSupportedNoAirport + "的邻近机场查询");
                return;
            }
            if (checkInversionAndRepeat()) {
                return;
            }
            if (isAllDomestic) {
                inquireCacheBean.inlandTwoVoyages = true;
                startInlandSearch();
                onInlandSearchClick();
            } else {
                inquireMultiSegments(segmentSize);
            }
            return;
        } else if (segmentSize == 1) {
            // A single complete leg asks for confirmation; onNegtiveBtnClick with this tag then
            // runs the one-way search. An empty leg count falls through and does nothing.
            FlightCommonUtil.showExcute(this, "", "您本次查询的是单程，是否确定继续查询？", "修改行程", "继续查询", false, true, "MULITIPLE_TO_SINGLE_TAG");
            return;
        }

    }


    /**
     * Sends the search for the current trip type. Multi-leg goes through validateMultiSegments;
     * the others go to multi-city compare, country or area search, the domestic search, or the
     * international search with 1 or 2 legs. isMTtoRT is cleared first and set again only by the
     * multi-leg loop case.
     */
    protected void inquireFlight() {
        inquireCacheBean.isMTtoRT = false;
        switch (inquireCacheBean.tripType) {
            case MT:
                //多程查询逻辑
                validateMultiSegments();
                break;
            default:
                FlightCityModel depart = inquireCacheBean.departCity.cityModel;
                FlightCityModel arrive = inquireCacheBean.arriveCity.cityModel;
                // Multi-city selection opens the comparison page by URL and skips the usual
                // checks.
                if (inquireCacheBean.isMultiCitySelMode) {
                    String multiPlaceCompareRnUrl = FlightUrls.getMultiPlaceCompareRnUrl(inquireCacheBean, isInlandTrip());
                    CtripH5Manager.openUrl(CtripBaseApplication.getInstance().getCurrentActivity(), multiPlaceCompareRnUrl, null);
                    break;
                }
                boolean isDomestic = FlightCityModel.CountryEnum.Domestic.equals(depart.countryEnum) && FlightCityModel.CountryEnum.Domestic.equals(arrive.countryEnum);
                if (validateCities(isDomestic)) {
                    // A country or area arrival opens its own search page; the world-search
                    // variant opens on the application's current activity.
                    if (inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch) {// 国别/大区查询
                        if (inquireCacheBean.arriveCity.cityModel.isWorldSearch) {
                            String countryOrAreaSearchUrl = FlightUrls.getFlightCountryOrAreaSearchUrl(inquireCacheBean.getRNParamForCountryOrAreaSearch(true));
                            CtripH5Manager.openUrl(CtripBaseApplication.getInstance().getCurrentActivity(), countryOrAreaSearchUrl, null);
                        } else {
                            String countryOrAreaSearchUrl = FlightUrls.getFlightCountryOrAreaSearchUrl(inquireCacheBean.getRNParamForCountryOrAreaSearch(false));
                            CtripH5Manager.openUrl(getActivity(), countryOrAreaSearchUrl, null);
                        }
                        return;
                    } else {
                        // Stores the cabin model for the list that matches isDomestic before the
                        // search is sent.
                        applyFilterClass(isDomestic);
                        if (isDomestic) {
                            onInlandSearchClick();
                            return;
                        } else {
                            // 国际判断出发城市和查询机场是否一致
                            if (depart.cityCode.length() > 2 && arrive.cityCode.length() > 2 && depart.cityCode.substring(0, 3).equals(arrive.cityCode.substring(0, 3))) {
                                showSingleButtonDialog(CtripBaseApplication.getInstance().getString(2131756282), "出发和到达不能为同一城市", "", true, true, null);
                                return;
                            }
                            // One-way sends 1 leg and round trip 2; other types send nothing from
                            // here.
                            if (inquireCacheBean.tripType == TripTypeEnum.OW) {
                                inquireMultiSegments(1);
                            } else if (inquireCacheBean.tripType == TripTypeEnum.RT) {
                                inquireMultiSegments(2);
                            }
                        }
                    }

                }
                break;

        }
    }


    /**
     * Logs marketing keys for the search. Multi-leg logs one "flight_oneway_" key per leg that has
     * both cities; the other types log one key, for example "flight_round_domestic_X.Y_D1.D2".
     */
    private void logMarketingTrace() {
        String inquireIdentifier = "", inquireIdentifierDate = "";
        if (inquireCacheBean.tripType.equals(TripTypeEnum.MT)) {
            String region = isInlandTrip() ? "domestic" : "overseas";
            for (MulityFlightSegmentViewModel segment : inquireCacheBean.segmentList) {
                if ((segment.arriveCity.cityModel.cityID == 0 && StringUtil.isEmpty(segment.arriveCity.cityModel.cityName)) ||
                        (segment.departCity.cityModel.cityID == 0 && StringUtil.isEmpty(segment.departCity.cityModel.cityName))) {
                    continue;
                }
                String departDate = segment.departDate;
                String departString = segment.departCity.cityModel.cityCode + "." + segment.arriveCity.cityModel.cityCode;
                UBTLogUtil.logMarketingWithPageCode("flight_oneway_" + region + "_" + departString + "_" + departDate, null);
            }
        } else {
            if (inquireCacheBean.tripType.equals(TripTypeEnum.OW)) {
                inquireIdentifier = "oneway";
                inquireIdentifierDate = inquireCacheBean.departDate;
            } else if (inquireCacheBean.tripType.equals(TripTypeEnum.RT)) {
                inquireIdentifier = "round";
                inquireIdentifierDate = inquireCacheBean.departDate + "." + inquireCacheBean.returnDate;
            }
            String region = isInlandTrip() ? "domestic" : "overseas";
            String departString = inquireCacheBean.departCity.cityModel.cityCode + "." + inquireCacheBean.arriveCity.cityModel.cityCode;
            // Types other than one-way and round leave the identifier empty and log nothing.
            if (StringUtil.isNotEmpty(inquireIdentifier)) {
                UBTLogUtil.logMarketingWithPageCode("flight_" + inquireIdentifier + "_" + region + "_" + departString + "_" + inquireIdentifierDate, null);
            }
        }
    }


    /**
     * Returns whether the pair can be searched, showing a message on most failures. A departure
     * with neither code nor id fails, and so does an arrival with neither unless it is a country
     * or area. Equal ids or equal codes fail, and a pending smart-travel jump passes at once.
     */
    private boolean validateCities(boolean isDomestic) {
        boolean isCitiesCanQueryFlight = true;
        FlightCityModel depart = inquireCacheBean.departCity.cityModel;
        FlightCityModel arrive = inquireCacheBean.arriveCity.cityModel;
        if (depart == null || arrive == null) {
            isCitiesCanQueryFlight = false;
            return isCitiesCanQueryFlight;
        } else if ((StringUtil.emptyOrNull(depart.cityCode) && depart.cityID <= 0) || (StringUtil.emptyOrNull(arrive.cityCode) && arrive.cityID <= 0) && !arrive.isCountryOrAreaSearch) {
            isCitiesCanQueryFlight = false;
            return isCitiesCanQueryFlight;
        } else if (depart.cityID > 0 && arrive.cityID > 0 && depart.cityID == arrive.cityID) {
            showSingleButtonDialog(CtripBaseApplication.getInstance().getString(2131756282), "出发和到达不能为同一城市", "", true, true, null);
            isCitiesCanQueryFlight = false;
            return isCitiesCanQueryFlight;
        } else if (!(StringUtil.isEmpty(depart.cityCode) || StringUtil.isEmpty(arrive.cityCode)) && depart.cityCode.equals(arrive.cityCode)) {
            showSingleButtonDialog(CtripBaseApplication.getInstance().getString(2131756282), "出发和到达不能为同一城市", "", true, true, null);
            isCitiesCanQueryFlight = false;
            return isCitiesCanQueryFlight;
        } else if (smartTravelManager != null && smartTravelManager.isGo2SmartTravelCauseNoAirport(isDomestic)) {
            return isCitiesCanQueryFlight;
        } else {
            // Two no-airport cities always fail; a single one fails only on international trips,
            // and domestic trips continue with it.
            if (inquireCacheBean.departCity.cityModel.isNoAirportSupportSearch && inquireCacheBean.arriveCity.cityModel.isNoAirportSupportSearch) {
                showSingleButtonDialog(CtripBaseApplication.getInstance().getString(2131756282), "您选择的城市均无机场，建议您预订火车票", "", true, true, null);
                isCitiesCanQueryFlight = false;
            } else if (inquireCacheBean.departCity.cityModel.isNoAirportSupportSearch || inquireCacheBean.arriveCity.cityModel.isNoAirportSupportSearch) {
                String supportSearchCity = "";
                String unSupportedSearchCity = "";
                if (inquireCacheBean.departCity.cityModel.isNoAirportSupportSearch) {
                    unSupportedSearchCity = inquireCacheBean.departCity.cityModel.cityName;
                    supportSearchCity = "出发城市“" + unSupportedSearchCity + "”";
                } else if (inquireCacheBean.arriveCity.cityModel.isNoAirportSupportSearch) {
                    unSupportedSearchCity = inquireCacheBean.arriveCity.cityModel.cityName;
                    supportSearchCity = "到达城市“" + unSupportedSearchCity + "”";
                }
                if (!isDomestic) {
                    CommonUtil.showToast(supportSearchCity + "不支持国际航班预订，可选择" + unSupportedSearchCity + "的邻近机场预订");
                    isCitiesCanQueryFlight = false;
                    return isCitiesCanQueryFlight;
                }
            }
            return isCitiesCanQueryFlight;
        }
    }


    /**
     * International search with the given leg count; not limited to international legs and not
     * auto-appending.
     */
    private void inquireMultiSegments(int segmentSize) {
        startSearchFlow(segmentSize, false, false);
    }
//酒店绑定的view

    private void startSearchFlow(int flightDirection, boolean isOnlyIntl, boolean isAutoAppendRS) {
        if (hotelBindedChoiceView != null && hotelBindedChoiceView.isWork()) {
            hotelBindedChoiceView.jumpToTargetPage(false);
        } else {
            if (hotelBindedChoiceView != null && hotelBindedChoiceView.isNeedShowDialog(false)) {
                showHotelChoiceDialog(false, flightDirection, isOnlyIntl, isAutoAppendRS);
            } else {
                sendIntlSearch(flightDirection, isOnlyIntl, isAutoAppendRS);
            }
        }
    }


    /**
     * Tells the bottom fragment, marks the trace as sent without pre-search, opens the list page,
     * then releases the pre-search manager and logs the marketing keys.
     */
    private void sendIntlSearch(int flightDirection, boolean isOnlyIntl, boolean isAutoAppendRS) {
        if (bottomFragment != null) {
            bottomFragment.onSendGlobalSearch();
        }

        FlightLogTracker.getInstance().addRecord(
                FlightLogTrackerUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticRoute()),
                "preSearchType", "0");

        gotoIntlRNListPage(flightDirection, isOnlyIntl, isAutoAppendRS);
        clearPreSearchData();
        logMarketingTrace();
    }


    private void gotoIntlRNListPage(int flightDirection, boolean isOnlyIntl, boolean isAutoAppendRS) {

        // The exit trace is captured into the bean before the Bus call, so the list page receives
        // it.
        inquireCacheBean.actionTraceModel.actionTrace = getActionTraceJSONV2(TraceLogTriggerType.EXIT);

        Bus.callData(CtripBaseApplication.getInstance(), "flightOrder/gotoIntlRNListPageWithoutPreSearch",
                new Object[]{inquireCacheBean, flightDirection, isOnlyIntl, isAutoAppendRS, null});
    }


    /**
     * The domestic version of startSearchFlow: hotel jump, then hotel dialog, then the plain
     * search.
     */
    private void onInlandSearchClick() {
        if (hotelBindedChoiceView != null && hotelBindedChoiceView.isWork()) {
            hotelBindedChoiceView.jumpToTargetPage(true);
        } else {
            if (hotelBindedChoiceView != null && hotelBindedChoiceView.isNeedShowDialog(true)) {
                showSimpleHotelDialog(true);
            } else {
                doInlandSearch();
            }
        }
    }


    /**
     * Does nothing if either city is null. A one-way trip where checkGo2SmartTravel returns true
     * leaves the navigation to the smart-travel manager, and none of the list page, the release or
     * the marketing log runs.
     */
    private void doInlandSearch() {
        //--- 增加城市为空校验 ---
        if (inquireCacheBean.departCity == null || inquireCacheBean.arriveCity == null) {
            return;
        }
        if (bottomFragment != null) {
            bottomFragment.onSendInlandSearch();
        }

        if (inquireCacheBean.tripType != TripTypeEnum.OW || smartTravelManager == null
                || !smartTravelManager.checkGo2SmartTravel()) {
            gotoInlandRNListPage();
            clearPreSearchData();
            logMarketingTrace();
        }
    }


    private void gotoInlandRNListPage() {
        // The exit trace is captured into the bean before the Bus call opens the domestic list
        // page.
        inquireCacheBean.actionTraceModel.actionTrace = getActionTraceJSONV2(TraceLogTriggerType.EXIT);
        Bus.callData(CtripBaseApplication.getInstance(), "flightOrder/gotoInlandRNListPageWithoutPreSearch",
                new Object[]{inquireCacheBean});
    }


    /**
     * 当前是否处于内陆行程检索Mode
     */
    private boolean isInlandTrip() {
        boolean isInland;
        if (inquireCacheBean.tripType == TripTypeEnum.OW || inquireCacheBean.tripType == TripTypeEnum.RT) {
            isInland = inquireCacheBean.isMultiCitySelMode ? isInlandInMultiMode() : isDomesticRoute();
        } else if (inquireCacheBean.tripType == TripTypeEnum.MT) {
            isInland = true;
            for (MulityFlightSegmentViewModel mulityFlightSegmentViewModel : inquireCacheBean.segmentList) {
                if (!(mulityFlightSegmentViewModel.departCity.cityModel.countryEnum == CountryEnum.Domestic
                        && mulityFlightSegmentViewModel.arriveCity.cityModel.countryEnum == CountryEnum.Domestic)) {
                    isInland = false;
                    break;
                }
            }
        } else {
            isInland = isDomesticRoute();
        }
        return isInland;
    }



    /**
     * Domestic only when both city models exist and both are marked Domestic.
     */
    private boolean isDomesticRoute() {
        FlightCityModel departCityModel = inquireCacheBean.departCity.cityModel;
        FlightCityModel arriveCityModel = inquireCacheBean.arriveCity.cityModel;
        return departCityModel != null && CountryEnum.Domestic.equals(departCityModel.countryEnum)
                && arriveCityModel != null && CountryEnum.Domestic.equals(arriveCityModel.countryEnum);
    }


    /**
     * 多程mode切换时是否属于内陆机票
     */
    private boolean isInlandInMultiMode() {
        return FlightUtil.isDepartInlandInMultiMode(inquireCacheBean)
                && FlightUtil.isArriveInlandInMultiMode(inquireCacheBean);
    }


    /**
     * 复原筛选索引
     */
    private void restoreFilterClassIndex(boolean isDepartCheckEnabled) {
        if (FlightInquireActivity.isFromH5){
            if (isDepartCheckEnabled) {
                FlightFilterSimpleDataModel inquireFilterClassSimpleModel = inquireCacheBean.filterClassSimpleModel;
                for (int i = 0; i < departClassList.size(); i++) {
                    FlightFilterSimpleDataModel it = departClassList.get(i);
                    if (inquireFilterClassSimpleModel.dataValue.equals(it.dataValue)) {
                        filterClassIndex = i;
                        break;
                    }
                }
            } else {
                FlightFilterSimpleDataModel inquireIntFilterClassSimpleModel = inquireCacheBean.intFilterClassSimpleModel;
                for (int i = 0; i < arriveFilterList.size(); i++) {
                    FlightFilterSimpleDataModel it = arriveFilterList.get(i);
                    if (inquireIntFilterClassSimpleModel.dataValue.equals(it.dataValue)) {
                        filterClassIndex = i;
                        break;
                    }
                }
            }
        } else {
            Object tmpFilterClassIndex = isDepartCheckEnabled ? cacheParams.get("lastFilterClassSimpleIndex") : cacheParams.get("lastIntFilterClassSimpleIndex");
            if (tmpFilterClassIndex != null && tmpFilterClassIndex instanceof Integer) {
                filterClassIndex = (int) tmpFilterClassIndex;
            }

        }
        if (filterClassIndex < 0) {
            filterClassIndex = 0;
        } else if (isDepartCheckEnabled) {
            // Domestic indexes are capped at defaultTabIndex - 1, so at most 1.
            if (filterClassIndex > defaultTabIndex - 1) {
                filterClassIndex = defaultTabIndex - 1;
            }
        } else {
            while (filterClassIndex > 3) {
                filterClassIndex = 3;
            }
        }
    }


    /**
     * 修改仓位后显示TextView
     */
    public void onMultiSwitch() {
        checkEnabled = isInlandTrip();
        String tmpClassSimple = null;
        if (checkEnabled) {
            filterClassIndex = FlightCommonUtil.getFlightClassIndex(
                    FlightCommonUtil.getLastFilterClassFromRecord(CountryEnum.Domestic),
                    departClassList);
            applyFilterClass(checkEnabled);
            tmpClassSimple = departClassList.get(filterClassIndex).dataName;
        } else {
            filterClassIndex = FlightCommonUtil.getFlightClassIndex(
                    FlightCommonUtil.getLastFilterClassFromRecord(CountryEnum.Global), arriveFilterList);
            tmpClassSimple = arriveFilterList.get(filterClassIndex).dataName;
        }
        updateLayoutVisibility();
        updateMtTipVisibility();
        applyFilterClass(checkEnabled);
        setCabinClassText(tmpClassSimple);
    }


    /**
     * 检测航程方式是否变更
     */
    private void checkTripModeChange() {
        boolean isCheckEnabled = isInlandTrip();
        if (checkEnabled != isCheckEnabled) {
            checkEnabled = isCheckEnabled;
            updateReturnDate(isCheckEnabled);
        }
        renderTripView();
    }


    /**
     * Redraws the hotel view for multi-leg, country or area, and multi-city state; skipped if the
     * arrival model is missing.
     */
    private void renderTripView() {
        if (hotelBindedChoiceView != null) {
            if (inquireCacheBean != null && inquireCacheBean.arriveCity != null && inquireCacheBean.arriveCity.cityModel != null) {
                hotelBindedChoiceView.render(inquireCacheBean.tripType == TripTypeEnum.MT,
                        inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch, inquireCacheBean.isMultiCitySelMode);
            }
        }
    }


    /**
     * 发送城市信息更新消息
     */
    @Override
    public void updateCityInfo() {
        if (StringUtil.isNotEmpty(inquireCacheBean.departDate)) {
            String method = "flight_inquire_update_city_info";
            CtripEventCenter.getInstance().sendMessage(method, getTripInfoJSONObjectForMulti(method));
            isGotoCityListOrCalendar = false;
        }
    }



    @Override
    public org.json.JSONObject getTripInfoJSONObjectForMulti(String fromMethod) {
        org.json.JSONObject object = new org.json.JSONObject();
        try {
            object.put("tripType", inquireCacheBean.tripType.getValue());
            object.put("segment",
                    FlightUtil.getSegmentJSONObjectForMulti(inquireCacheBean, isInlandTrip(), false));
            object.put("passengers",
                    FlightTraceLogHelper.getHomePagePassengers(isInlandTrip(), inquireCacheBean));
            object.put("isDepartInland",
                    FlightUtil.isDepartInland(inquireCacheBean));
            object.put("isArriveIntl",
                    FlightUtil.isArriveIntl(inquireCacheBean));
            String cartridge;
            if (isInlandTrip()) {
                // "-1" stands for no cabin when the index is past the end of the list.
                cartridge = departClassList.size() > filterClassIndex
                        ? departClassList.get(filterClassIndex).dataValue : "-1";
            } else {
                cartridge = arriveFilterList.size() > filterClassIndex
                        ? arriveFilterList.get(filterClassIndex).dataValue : "-1";
            }
            object.put("cartridge", cartridge);

            object.put("shouldCheckData", isGotoCityListOrCalendar);
            object.put("searchHistory", buildSearchHistoryJSON());
            if (!StringUtil.emptyOrNull(inquireCacheBean.pkgBuildId)) {
                object.put("pkgBuildId", inquireCacheBean.pkgBuildId);
            }
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("getTripInfoJsonObjectForMulti", e);
        }

        FlightActionLogUtil.logDevTrace(fromMethod, object.toString());

        return object;
    }


    /**
     * Takes up to the first 5 history entries. One-way entries (trip type 1) send "" as their
     * return date, and missing city models send "".
     */
    private JSONArray buildSearchHistoryJSON() {
        JSONArray array = new JSONArray();
        try {
            if (inquireCacheBean.lastSearchHistoryList != null) {
                for (int i = 0; i < inquireCacheBean.lastSearchHistoryList.size() && i < 5; i++) {
                    FlightInquireSearchHistoryBean bean = inquireCacheBean.lastSearchHistoryList.get(i);
                    org.json.JSONObject object = new org.json.JSONObject();
                    object.put("dCityCode", bean.getDepartCity().cityModel != null ? bean.getDepartCity().cityModel.cityCode : "");
                    object.put("aCountryCode", bean.getArriveCity().cityModel != null ? bean.getArriveCity().cityModel.countryCodeOrAreaCode : "");
                    object.put("aCityCode", bean.getArriveCity().cityModel != null ? bean.getArriveCity().cityModel.cityCode : "");
                    object.put("departDate", bean.getDepartDate());
                    object.put("returnDate", bean.getTripType() != 1 ? bean.getReturnDate() : "");
                    array.put(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }


    @Override
    public void noticeRNXContainerParams() {
        int windowTop;
        if (scrollStartY == 0) {
            scrollStartY = bottomFragment.getXEntryYInWindow();
        }
        windowTop = bottomFragment.getXEntryYInWindow();
        int offsetY = scrollStartY - windowTop;
        org.json.JSONObject object = new org.json.JSONObject();
        try {
            object.put("top", scrollStartY);
            object.put("offsetY", offsetY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CtripEventCenter.getInstance().sendMessage("flight_inquire_on_scroll_end", object);


        String method = "o_flt_xEntry_params";
        FlightActionLogUtil.logDevTrace(method, object.toString());
    }


    /**
     * Restores or builds the return date for the new market. Domestic uses cacheKey with a step of
     * 2 and international cachedDate with a step of 3, each capped at returnCalendar. Each market
     * keeps its own remembered date, so switching back brings the earlier date back.
     */
    private void updateReturnDate(boolean isCheckEnabled) {
        if (isCheckEnabled) {
            setPageCode("flight_inland_inquire");
            if (!StringUtil.emptyOrNull(cacheKey)) {
                inquireCacheBean.returnDate = cacheKey;
            } else {
                cacheKey = DateUtil.getDateByStep(inquireCacheBean.departDate, 2);
                if (DateUtil.firstCalendarAfterSecondCalendar(DateUtil.getCalendarByDateStr(cacheKey), returnCalendar, 2)) {
                    cacheKey = DateUtil.getCalendarStrBySimpleDateFormat(returnCalendar, 6);
                }
                inquireCacheBean.returnDate = cacheKey;
            }
        } else {
            setPageCode("flight_int_inquire");
            if (!StringUtil.emptyOrNull(cachedDate)) {
                inquireCacheBean.returnDate = cachedDate;
            } else {
                cachedDate = DateUtil.getDateByStep(inquireCacheBean.departDate, 3);
                if (DateUtil.firstCalendarAfterSecondCalendar(DateUtil.getCalendarByDateStr(cachedDate), returnCalendar, 2)) {
                    cachedDate = DateUtil.getCalendarStrBySimpleDateFormat(returnCalendar, 6);
                }
                inquireCacheBean.returnDate = cachedDate;
            }
        }
        updateLayoutVisibility();
        updateMtTipVisibility();
        // 校验回程
        if (DateUtil.firstCalendarAfterSecondCalendar(str2Cal(inquireCacheBean.departDate), str2Cal(inquireCacheBean.returnDate), 2)) {
            Calendar coffDateReturn = DateUtil.calculateCalendar(str2Cal(inquireCacheBean.departDate), 5, isCheckEnabled ? 2 : 3);
            if (DateUtil.firstCalendarAfterSecondCalendar(coffDateReturn, returnCalendar, 2)) {
                coffDateReturn = returnCalendar;
            }
            inquireCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(coffDateReturn, 6);
            if (isCheckEnabled) {
                cacheKey = inquireCacheBean.returnDate;
            } else {
                cachedDate = inquireCacheBean.returnDate;
            }
        }
        setDateText(departDateView, inquireCacheBean.departDate);
        // Only round trips show and update the return label and the stay length.
        if (inquireCacheBean.tripType == TripTypeEnum.RT) {
            setDateText(returnDateView, inquireCacheBean.returnDate);
            updateStayDays(calcStayDays());
        }
    }



    /**
     * Domestic indexes above 1 reset to 0, not 1; international ones are capped at 3. The chosen
     * model goes into the bean's domestic or international cabin field.
     */
    private void applyFilterClass(Boolean isCheckEnabled) {
        if (isCheckEnabled) {
            if (filterClassIndex > 1) {
                filterClassIndex = 0;
            }
            if (departClassList.size() > filterClassIndex) {
                inquireCacheBean.filterClassSimpleModel = departClassList.get(filterClassIndex);
            }
        } else {
            if (filterClassIndex > 3) {
                filterClassIndex = 3;
            }
            if (arriveFilterList.size() > filterClassIndex) {
                inquireCacheBean.intFilterClassSimpleModel = arriveFilterList.get(filterClassIndex);
            }
        }
    }


    /**
     * Tints the background while the return date row slides in for 400 ms, then removes the tint.
     */
    private void showMaskAnimated() {
        backgroundView.setBackgroundResource(1510080810);
        FlightAnimationUtil.getInstance().showViewWithAniListener(returnDateView, 4, 400, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                backgroundView.setBackgroundResource(0);
            }
        });
    }


    /**
     * The same tint as showMaskAnimated, while the return row slides out.
     */
    private void hideMaskAnimated() {
        backgroundView.setBackgroundResource(1510080810);
        FlightAnimationUtil.getInstance().hideViewWithAniListener(returnDateView, 3, 400, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                backgroundView.setBackgroundResource(0);
            }
        });
    }



    /**
     * switch between layout type
     *
     * @see InquireLayoutType
     */
    private void switchLayoutType(InquireLayoutType layoutType) {
        int animationType, cityContainerVisibility, dateContainerVisibility, headerVisibility, swapIconVisibility;
        if (layoutType == InquireLayoutType.SingleOrReturn) {
            animationType = 3;
            cityContainerVisibility = View.GONE;
            dateContainerVisibility = View.VISIBLE;
            headerVisibility = View.VISIBLE;
            swapIconVisibility = View.GONE;
        } else { // InquireLayoutType.Multi
            animationType = 4;
            cityContainerVisibility = View.VISIBLE;
            dateContainerVisibility = View.GONE;
            headerVisibility = View.GONE;
            swapIconVisibility = View.VISIBLE;
        }
        dateContainer.setVisibility(swapIconVisibility);
        headerView.setVisibility(dateContainerVisibility);
        try {
            // The snapshot height is capped at the screen height. An unmeasured container has
            // width or height 0, which makes createBitmap throw; the catch logs that and skips the
            // snapshot.
            int h = Math.min(cityContainer.getMeasuredHeight(), DeviceUtil.getScreenHeight());
            Bitmap bitmap = Bitmap.createBitmap(cityContainer.getMeasuredWidth(), h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            cityContainer.draw(canvas);
            swapIcon.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
            swapIcon.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("FlightInquireFragmentV2", e);
        }
        dateContainer.setVisibility(headerVisibility);
        headerView.setVisibility(cityContainerVisibility);
        FlightAnimationUtil.getInstance().hideView(swapIcon, animationType, 400);
        FlightAnimationUtil.getInstance().showView(cityContainer, animationType, 400);
    }


    /**
     * Shows a one-button dialog; a null tag becomes "" so the builder and later tag checks never
     * see null.
     */
    private void showSingleButtonDialog(String title, String content, String buttonContent, boolean isCanBeSpaceClicked, boolean isDialogBackeable, String tag) {
        if (tag == null) {
            tag = "";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialog =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        dialog.setTag(tag);
        dialog.setDialogContext(content);
        dialog.setBackable(isDialogBackeable);
        dialog.setHasTitle(true);
        dialog.setDialogTitle(title);
        dialog.setSingleText(buttonContent);
        dialog.setSpaceable(isCanBeSpaceClicked);
        CtripDialogExchangeModel exchangeModel = dialog.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModel, this, null);
    }

    private boolean isRefreshPending = false;


    /**
     * Opens the right calendar unless the tap only closed the city page. The allowed range runs
     * from today to FlightDateUtil's end date. For example, an end date 11 months after today
     * shows 12 months.
     */
    public void goCommonCalendar(boolean isDepartDate, boolean isDepartCalendar) {
        clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.DATE);
        if (!handleCityPageClose(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_CALENDAR_CLICK)) {
            isGotoCityListOrCalendar = true;
            departCalendar = DateUtil.getCurrentCalendar();
            returnCalendar = FlightDateUtil.getEndDateForCalendar(isDepartDate, departCalendar);
            int monthCount = DateUtil.getCalenderMonthDuration(departCalendar, returnCalendar) + 1;
            // The first argument selects the inland one-way and round calendars. These send 1
            // adult and a child or baby count of 1 or 0 from the support flags.
            if (isDepartDate && this.inquireCacheBean.tripType == TripTypeEnum.OW) {
                Calendar calendarByDateStr = DateUtil.getCalendarByDateStr(this.inquireCacheBean.departDate);
                FlightCalendarSelectExchangeModelBuilder builder = new FlightCalendarSelectExchangeModelBuilder(12292);
                builder.setDepartCityModel(this.inquireCacheBean.departCity.cityModel).setArriveCityModel(this.inquireCacheBean.arriveCity.cityModel).setGradeValue(this.inquireCacheBean.filterClassSimpleModel.dataValue).setAdultCount(1).setChildCount(this.inquireCacheBean.supportInlandChildTicketType ? 1 : 0).setBabyCount(this.inquireCacheBean.supportInlandBabyTicketType ? 1 : 0).setMultiSelMode(this.inquireCacheBean.isMultiCitySelMode);
                builder.setFlightCalType(FlightCalendarSelectExchangeModelBuilder.EFlightCalType.HOME_INLAND_OW).setDepartCityModel(this.inquireCacheBean.departCity.cityModel).setArriveCityModel(this.inquireCacheBean.arriveCity.cityModel).setmSelectedDate(calendarByDateStr).setmMinDate(departCalendar).setmMaxDate(returnCalendar);
                builder.setMonthConfig(this.holidayInfo);
                CtripCalendarModel model = builder.setCalendarFragment(FlightCalendarViewForSingleInalnd.class).setnTotalMonth(monthCount).setmTitleText("选择出发日期").setCalendarTheme(0).setIsOpenViewCalendar(true).setShowToday(false).creat();
                if (getActivity() != null && getActivity() instanceof CtripBaseActivity) {
                    CtripCalendarManager.goCalendar(getActivity(), model);
                }
            } else if (isDepartDate && this.inquireCacheBean.tripType == TripTypeEnum.RT) {
                FlightCalendarSelectExchangeModelBuilder builder2 = new FlightCalendarSelectExchangeModelBuilder(12293);
                builder2.setFlightCalType(FlightCalendarSelectExchangeModelBuilder.EFlightCalType.HOME_INLAND_RT).setDepartCityModel(this.inquireCacheBean.departCity.cityModel).setArriveCityModel(this.inquireCacheBean.arriveCity.cityModel).setMultiSelMode(this.inquireCacheBean.isMultiCitySelMode).setmSelectedDate(DateUtil.getCalendarByDateStr(this.inquireCacheBean.departDate)).setmReturnSelectedDate(DateUtil.getCalendarByDateStr(this.inquireCacheBean.returnDate)).setmMinDate(departCalendar).setmMaxDate(returnCalendar);
                builder2.setMonthConfig(this.holidayInfo);
                // isReturn tells the round calendar which of the two dates is being picked.
                builder2.setIsReturn(!isDepartCalendar).setAdultCount(1).setChildCount(this.inquireCacheBean.supportInlandChildTicketType ? 1 : 0).setBabyCount(this.inquireCacheBean.supportInlandBabyTicketType ? 1 : 0).setGradeValue(this.inquireCacheBean.filterClassSimpleModel.dataValue).setCalendarFragment(FlightCalendarViewForRoundInland.class).setmTitleText("选择往返日期").setIsOpenViewCalendar(true);
                CtripCalendarModel model2 = builder2.setArriveCityId(this.inquireCacheBean.arriveCity.cityModel.cityID).setDepartCityId(this.inquireCacheBean.departCity.cityModel.cityID).setArriveCityCode(this.inquireCacheBean.arriveCity.cityModel.cityCode).setDepartCityCode(this.inquireCacheBean.departCity.cityModel.cityCode).setmMinDate(departCalendar).setmMaxDate(returnCalendar).setnTotalMonth(monthCount).setCalendarTheme(0).setTag("Inquire_Page_Round_Calendar").creat();
                if (getActivity() != null && getActivity() instanceof CtripBaseActivity) {
                    CtripCalendarManager.goCalendar(getActivity(), model2);
                }
            } else {
                String arriveCode = "";
                boolean isOnlyUpToDepartCityTimezone;
                String cityCode;
                if (this.inquireCacheBean.tripType == TripTypeEnum.MT) {
                    int segmentIndex = this.segmentAdapter.getSelectedSegmentIndex();
                    // A selected segment index past the list end opens nothing.
                    if (segmentIndex >= this.inquireCacheBean.segmentList.size()) {
                        return;
                    }
                    // A later leg's calendar cannot start before the previous leg's date, unless
                    // dates are fixed. Only the first leg is limited to the departure city's time
                    // zone.
                    if (segmentIndex > 0) {
                        if (!isDepartDateFixed) {
                            departCalendar = str2Cal(this.inquireCacheBean.segmentList.get(segmentIndex - 1).departDate);
                        }
                        isOnlyUpToDepartCityTimezone = false;
                    } else {
                        isOnlyUpToDepartCityTimezone = true;
                    }
                    cityCode = this.inquireCacheBean.segmentList.get(segmentIndex).departCity.cityModel.cityCode;
                } else {
                    cityCode = this.inquireCacheBean.departCity.cityModel.cityCode;
                    arriveCode = this.inquireCacheBean.arriveCity.cityModel.cityCode;
                    isOnlyUpToDepartCityTimezone = true;
                }
                FlightCalendarSelectExchangeModelBuilder calendarBuilder;
                if (this.inquireCacheBean.tripType == TripTypeEnum.OW) {
                    calendarBuilder = new FlightCalendarSelectExchangeModelBuilder(12292);
                    calendarBuilder.setFlightCalType(FlightCalendarSelectExchangeModelBuilder.EFlightCalType.HOME_INTL_OW).setIfHotCityPair(this.inquireCacheBean.isHotCityPair).setDepartCityModel(this.inquireCacheBean.departCity.cityModel).setArriveCityModel(this.inquireCacheBean.arriveCity.cityModel).setMultiSelMode(this.inquireCacheBean.isMultiCitySelMode).setmSelectedDate(DateUtil.getCalendarByDateStr(this.inquireCacheBean.departDate)).setmMinDate(departCalendar).setmMaxDate(returnCalendar);
                    calendarBuilder.setMonthConfig(this.holidayInfo);
                    // A country or area arrival sends its region code in place of the tax and
                    // passenger details.
                    if (this.inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch && !StringUtil.emptyOrNull(this.inquireCacheBean.arriveCity.cityModel.countryCodeOrAreaCode)) {
                        calendarBuilder.setCountryOrAreaCode(this.inquireCacheBean.arriveCity.cityModel.countryCodeOrAreaCode);
                    } else {
                        calendarBuilder.setDepartCityModel(this.inquireCacheBean.departCity.cityModel).setArriveCityModel(this.inquireCacheBean.arriveCity.cityModel).setIncludeTax(this.inquireCacheBean.isIncludeTax).setAdultCount(this.inquireCacheBean.adultTicketsCount).setChildCount(this.inquireCacheBean.childTicketsCount).setBabyCount(this.inquireCacheBean.babyTicketsCount).setGradeValue(this.inquireCacheBean.intFilterClassSimpleModel.dataValue);
                    }
                    calendarBuilder.setCalendarFragment(FlightCalendarViewForSingleGlobal.class);
                    calendarBuilder.setGradeValue(this.inquireCacheBean.intFilterClassSimpleModel.dataValue);
                    calendarBuilder.setmTitleText("选择出发日期").setIsOpenViewCalendar(true);
                } else if (this.inquireCacheBean.tripType == TripTypeEnum.RT) {
                    calendarBuilder = new FlightCalendarSelectExchangeModelBuilder(12293);
                    calendarBuilder.setFlightCalType(FlightCalendarSelectExchangeModelBuilder.EFlightCalType.HOME_INTL_RT).setIfHotCityPair(this.inquireCacheBean.isHotCityPair).setDepartCityModel(this.inquireCacheBean.departCity.cityModel).setArriveCityModel(this.inquireCacheBean.arriveCity.cityModel).setMultiSelMode(this.inquireCacheBean.isMultiCitySelMode).setmSelectedDate(DateUtil.getCalendarByDateStr(this.inquireCacheBean.departDate)).setmReturnSelectedDate(DateUtil.getCalendarByDateStr(this.inquireCacheBean.returnDate)).setmMinDate(departCalendar).setmMaxDate(returnCalendar);
                    calendarBuilder.setMonthConfig(this.holidayInfo);
                    calendarBuilder.setIsReturn(!isDepartCalendar).setIncludeTax(this.inquireCacheBean.isIncludeTax).setAdultCount(this.inquireCacheBean.adultTicketsCount).setChildCount(this.inquireCacheBean.childTicketsCount).setBabyCount(this.inquireCacheBean.babyTicketsCount).setGradeValue(this.inquireCacheBean.intFilterClassSimpleModel.dataValue);
                    if (this.inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch && !StringUtil.emptyOrNull(this.inquireCacheBean.arriveCity.cityModel.countryCodeOrAreaCode)) {
                        calendarBuilder.setCountryOrAreaCode(this.inquireCacheBean.arriveCity.cityModel.countryCodeOrAreaCode);
                    }
                    if (!isDepartCalendar) {
                        calendarBuilder.setmDepartSelectedDate(DateUtil.getCalendarByDateStr(this.inquireCacheBean.departDate));
                    }
                    calendarBuilder.setmTitleText("选择往返日期").setIsOpenViewCalendar(true).setTag("Inquire_Page_Round_Calendar").setCalendarFragment(FlightCalendarViewForRoundGlobal.class);
                } else {
                    calendarBuilder = new FlightCalendarSelectExchangeModelBuilder(12292);
                    calendarBuilder.setCalendarFragment(FlightCalendarViewForSingleGlobal.class);
                    String segmentDepartDate = "";
                    int segmentIndex2 = this.segmentAdapter.getSelectedSegmentIndex();
                    if (segmentIndex2 >= 0 && segmentIndex2 < this.inquireCacheBean.segmentList.size()) {
                        segmentDepartDate = this.inquireCacheBean.segmentList.get(segmentIndex2).departDate;
                    }
                    if (!StringUtil.emptyOrNull(segmentDepartDate)) {
                        calendarBuilder.setmSelectedDate(DateUtil.getCalendarByDateStr(segmentDepartDate));
                    }
                    calendarBuilder.setIsOpenViewCalendar(true).setmTitleText("选择出发日期");
                }
                calendarBuilder.setmMinDate(departCalendar);
                calendarBuilder.setmMaxDate(returnCalendar);
                calendarBuilder.setnTotalMonth(monthCount);
                calendarBuilder.setDepartCityCode(cityCode);
                calendarBuilder.setArriveCityCode(arriveCode);
                calendarBuilder.setArriveCityCode(arriveCode);
                calendarBuilder.setIsOnlyUpToDepartCityTimezone(isOnlyUpToDepartCityTimezone);
                calendarBuilder.setCalendarTheme(0);
                // Opens only from a CtripBaseActivity host, with a custom transition.
                if (getActivity() != null && (getActivity() instanceof CtripBaseActivity)) {
                    CtripCalendarModel model3 = calendarBuilder.creat();
                    CtripCalendarManager.goCalendar(getActivity(), model3);
                    getActivity().overridePendingTransition(2130772060, 2130772050);
                }
            }
        }
    }


    /**
     * Marks that the city page is opening and opens it for the chosen side.
     */
    public void goCityList(boolean isDepartCity, CityModelForFlightCityList list, CityModelForFlightCityList list1, View view, int index) {
        clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.CITY);
        isGotoCityListOrCalendar = true;
        goCityListV2(isDepartCity, list, list1);
    }


    /**
     * Opens the city page for one side. For an arrival the arrival city is preselected.
     * Non-domestic cities use list type 1. Arrival picks on one-way or round trips add the
     * multi-select limit, mode and current list. The result comes back to the activity with
     * request code 4136.
     */
    public void goCityListV2(boolean isSelectDepartCity, CityModelForFlightCityList selectedCity, CityModelForFlightCityList otherCity) {
        this.isSelectDepartCity = isSelectDepartCity;
        Bundle bundle = new Bundle();
        if (!isSelectDepartCity) {
            selectedCity = otherCity;
        }
        int i = selectedCity.cityModel != null && selectedCity.cityModel.countryEnum != FlightCityModel.CountryEnum.Domestic ? 1 : 0;
        bundle.putSerializable("keySelectCityModel", selectedCity != null ? selectedCity.cityModel : null);
        bundle.putSerializable("keyDepartCityModel", this.inquireCacheBean.departCity != null ? this.inquireCacheBean.departCity.cityModel : null);
        bundle.putBoolean("keyIsDepartCity", isSelectDepartCity);
        bundle.putInt("keyCityListType", i);
        bundle.putInt("keyTripType", this.inquireCacheBean.tripType.getValue());
        bundle.putBoolean("key_is_request_from_rn", false);
        if (!isSelectDepartCity && (this.inquireCacheBean.tripType == TripTypeEnum.OW || this.inquireCacheBean.tripType == TripTypeEnum.RT)) {
            bundle.putBoolean("key_if_intl_and_trip_type_ow_rt", true);
            bundle.putInt("KEY_CITY_MAX_SEL_NUM", this.inquireCacheBean.aCitySelNum);
            if (!this.inquireCacheBean.isMultiCitySelMode || this.inquireCacheBean.arriveMultiCities.size() <= 0) {
                bundle.putBoolean("key_city_page_is_multi_sel", false);
            } else {
                bundle.putBoolean("key_city_page_is_multi_sel", true);
                // In multi-select mode no single city is preselected, and the list type comes from
                // CityListUtil for the chosen cities.
                bundle.putSerializable("keySelectCityModel", null);
                bundle.putInt("keyCityListType", CityListUtil.getCityListType(this.inquireCacheBean.isMultiCitySelMode, this.inquireCacheBean.arriveMultiCities));
            }
            bundle.putSerializable("keySelectCityModelList", this.inquireCacheBean.arriveMultiCities);
        }
        bundle.putInt("key_where_is_open", 1);
        Intent intent = new Intent(CtripBaseApplication.getInstance(), FlightMainCityListActivity.class);
        intent.putExtras(bundle);
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, 4136);
            getActivity().overridePendingTransition(0, 0);
        }
    }


    /**
     * Loads the stored cabin for the current market and shows it; skipped until the cabin label
     * view exists.
     */
    private void refreshFilterClass() {
        if (this.arriveDateView != null) {
            if (this.checkEnabled) {
                this.filterClassIndex = FlightCommonUtil.getFlightClassIndex(FlightCommonUtil.getLastFilterClassFromRecord(FlightCityModel.CountryEnum.Domestic), this.departClassList);
                applyFilterClass(Boolean.valueOf(this.checkEnabled));
                setCabinClassText(this.departClassList.get(this.filterClassIndex).dataName);
                return;
            }
            this.filterClassIndex = FlightCommonUtil.getFlightClassIndex(FlightCommonUtil.getLastFilterClassFromRecord(FlightCityModel.CountryEnum.Global), this.arriveFilterList);
            applyFilterClass(Boolean.valueOf(this.checkEnabled));
            setCabinClassText(this.arriveFilterList.get(this.filterClassIndex).dataName);
        }
    }


    /**
     * Shows "舱位不限" in place of the bare "不限" label.
     */
    private void setCabinClassText(String cabinName) {
        if ("不限".equals(cabinName)) {
            cabinName = "舱位不限";
        }
        this.arriveDateView.setText(cabinName);
    }


    private void saveFilterClass() {
        // Index 0 or below stores element 0 of the domestic list, and any index of 1 or more
        // stores element 1.
        inquireCacheBean.filterClassSimpleModel = this.departClassList.get(this.filterClassIndex < 1 ? this.filterClassIndex < 0 ? 0 : 0 : 1);
        this.inquireCacheBean.saveLastFilterClassSimpleModelToRecord();
    }


    // When the next segment has a depart city but no arrive city, it departs from this segment's arrive city.
    private void syncSegmentDepartCity(int index) {
        int nextIndex = index + 1;
        if (nextIndex < this.inquireCacheBean.segmentList.size()) {
            CityModelForFlightCityList departCity = this.inquireCacheBean.segmentList.get(nextIndex).departCity;
            CityModelForFlightCityList arriveCity = this.inquireCacheBean.segmentList.get(nextIndex).arriveCity;
            if (departCity != null && arriveCity != null && departCity.cityModel != null && !StringUtil.emptyOrNull(departCity.cityModel.cityName) && (arriveCity.cityModel == null || StringUtil.emptyOrNull(arriveCity.cityModel.cityName))) {
                CityModelForFlightCityList copiedCity = this.inquireCacheBean.segmentList.get(index).arriveCity.clone();
                this.inquireCacheBean.segmentList.get(nextIndex).departCity = copiedCity;
            }
        }
    }


    /**
     * With a city given, it fails for a country or area, or when the code equals either current
     * city code, ignoring case. With null, it fails when the current pair shares a code. A true
     * result lets the hot-pair request go out.
     */
    private boolean isCityPairValid(FlightCityModel model) {
        boolean isValid = true;
        if (model != null) {
            if (model.isCountryOrAreaSearch) {
                isValid = false;
            }
            if (model.cityCode.equalsIgnoreCase(this.inquireCacheBean.departCity.cityModel.cityCode) || model.cityCode.equalsIgnoreCase(this.inquireCacheBean.arriveCity.cityModel.cityCode)) {
                isValid = false;
            }
        } else {
            if (this.inquireCacheBean.departCity.cityModel.cityCode.equalsIgnoreCase(this.inquireCacheBean.arriveCity.cityModel.cityCode)) {
                isValid = false;
            }
        }
        return isValid;
    }


    /**
     * Applies a city picked on the city page. Multi-leg writes into the selected leg, and leg 0
     * also updates the main pair and leaves multi-city mode. An arrival change fills the next
     * leg's departure when that leg has a departure city but no arrival. One-way and round trips
     * update the switch view and mirror the pair into leg 0.
     */
    public void refreshCityView(CityModelForFlightCityList departCity, String cityName) {
        if (departCity != null) {
            if (!(this.inquireCacheBean.tripType == TripTypeEnum.MT || this.stayNoticeView == null)) {
                this.stayNoticeView.actionState = 4;
            }
            if (this.inquireCacheBean.tripType == TripTypeEnum.MT) {
                int segmentIndex = this.segmentAdapter.getSelectedSegmentIndex();
                if (segmentIndex < this.inquireCacheBean.segmentList.size()) {
                    if (this.segmentAdapter.isSelectingDepartCity()) {
                        this.inquireCacheBean.segmentList.get(segmentIndex).departCity = departCity;
                        if (segmentIndex == 0) {
                            this.inquireCacheBean.departCity = departCity;
                            this.cityChangeView.setArriveDisplayCountryAndArea(false);
                            this.cityChangeView.setMultiCitySelMode(false);
                            this.cityChangeView.setSwitchViewDisplayNormal();
                            setIsMultiSelMode(false);
                        }
                    } else {
                        this.inquireCacheBean.segmentList.get(segmentIndex).arriveCity = departCity;
                        if (segmentIndex == 0) {
                            this.inquireCacheBean.arriveCity = departCity;
                            this.cityChangeView.setArriveDisplayCountryAndArea(false);
                            this.cityChangeView.setMultiCitySelMode(false);
                            this.cityChangeView.setSwitchViewDisplayNormal();
                            setIsMultiSelMode(false);
                        }
                        syncSegmentDepartCity(segmentIndex);
                    }
                }
                this.segmentAdapter.notifyDataSetChanged();
            } else {
                doPreSendDecideHotCityPair(departCity.cityModel, this.isSelectDepartCity);
                String cityNameForDisplay = FlightCommonUtil.getCityNameForDisplay(departCity.cityModel);
                if (this.isSelectDepartCity) {
                    this.cityChangeView.setDepartText(cityNameForDisplay);
                    setDepartCity(departCity, cityName);
                } else {
                    if (departCity.cityModel.isCountryOrAreaSearch) {
                        this.cityChangeView.setArriveText(departCity.cityModel.countryNameOrAreaName);
                        this.cityChangeView.setArriveDisplayCountryAndArea(true);
                        this.cityChangeView.setMultiCitySelMode(false);
                        this.cityChangeView.setSwitchViewDisplayGray();
                    } else {
                        this.cityChangeView.setArriveText(cityNameForDisplay);
                        this.cityChangeView.setArriveDisplayCountryAndArea(false);
                        this.cityChangeView.setMultiCitySelMode(false);
                        this.cityChangeView.setSwitchViewDisplayNormal();
                    }
                    setArriveCity(departCity, cityName);
                    setIsMultiSelMode(false);
                }
                syncFirstSegment();
            }
            // After any city change the market may have flipped, so the return date and the hotel
            // view are checked again and the list page is preloaded.
            checkTripModeChange();
            this.inquireCacheBean.logTraceForTripInfo("o_refreshCityView");
            preLoadCRN(FlightInquirePreloadCrnSource.CitySelect);
        }
    }

    private ImageView iconView;

    private boolean isTripTypeLocked = false;


    /**
     * Applies a multi-select arrival list on one-way or round trips. It enters multi-city mode,
     * greys the swap control and checks the market again. Any other case leaves multi-city mode,
     * which also clears the list.
     */
    public void refreshCityView(ArrayList<FlightCityModel> cityList) {
        if (cityList == null || cityList.size() < 1 || inquireCacheBean == null)
            return;
        if (TripTypeEnum.MT != this.inquireCacheBean.tripType) {
            if (this.stayNoticeView != null) {
                this.stayNoticeView.actionState = 4;
            }
        }
        if (TripTypeEnum.OW == this.inquireCacheBean.tripType || TripTypeEnum.RT == this.inquireCacheBean.tripType) {
            if (!this.isSelectDepartCity && this.cityChangeView != null) {
                String displayName = FlightCommonUtil.getMultiCityDisplayName(cityList);
                this.cityChangeView.setArriveText(displayName);
                this.cityChangeView.setMultiCitySelMode(true);
                this.cityChangeView.setSwitchViewDisplayGray();
                this.setIsMultiSelMode(true);
                this.setArriveMultiCities(cityList);
                this.checkTripModeChange();
            } else {
                this.setIsMultiSelMode(false);
            }
        } else {
            this.setIsMultiSelMode(false);
        }
    }


    /**
     * 刷新日期组件
     */
    public void refreshDateView(Calendar departDateCalendar) {
        if (departDateCalendar == null)
            return;
        if (TripTypeEnum.MT != this.inquireCacheBean.tripType) {
            if (this.stayNoticeView != null) {
                this.stayNoticeView.actionState = 3;
            }
        }
        String departDate = DateUtil.getCalendarStrBySimpleDateFormat(departDateCalendar, 6);
        if (TripTypeEnum.MT == this.inquireCacheBean.tripType) {
            int selectedPosition = this.segmentAdapter.getSelectedPosition();
            if (selectedPosition < inquireCacheBean.segmentList.size()) {
                this.inquireCacheBean.segmentList.get(selectedPosition).departDate = departDate;
                if (!isDepartDateFixed) {
                    adjustSegmentDates(selectedPosition);
                }
                if (selectedPosition == 0) {
                    inquireCacheBean.departDate = departDate;
                }
            }
            segmentAdapter.notifyDataSetChanged();
        } else if (this.hasPendingTrip) {
            this.inquireCacheBean.departDate = departDate;
            setDateText(this.departDateView, cal2Str(departDateCalendar));
            if (this.inquireCacheBean.tripType == TripTypeEnum.RT) {
                if (DateUtil.firstDateStrBeforeSecondDateStr(this.inquireCacheBean.returnDate, this.inquireCacheBean.departDate, 2)) {
                    if (isInlandTrip()) {
                        cacheKey = DateUtil.getDateByStep(this.inquireCacheBean.departDate, 2);
                        this.inquireCacheBean.returnDate = cacheKey;
                    } else {
                        cachedDate = DateUtil.getDateByStep(this.inquireCacheBean.departDate, 3);
                        this.inquireCacheBean.returnDate = cachedDate;
                    }
                    setDateText(this.returnDateView, this.inquireCacheBean.returnDate);
                    int stayDays = calcStayDays();
                    updateStayDays(stayDays);
                }
            }
            syncFirstSegment();
        } else {
            this.inquireCacheBean.returnDate = departDate;
            setDateText(this.returnDateView, cal2Str(departDateCalendar));
            int stayDays = calcStayDays();
            updateStayDays(stayDays);
            // Both market caches take the picked return date, so flipping markets keeps it.
            this.cacheKey = departDate;
            this.cachedDate = departDate;
            this.inquireCacheBean.tripType = TripTypeEnum.RT;
            selectTripTypeTab();
            switchTripType(1);
        }
        this.inquireCacheBean.logTraceForTripInfo("o_refreshDateView");
    }


    /**
     * 双日历时，选择去程与回程日期组件
     */
    public void refreshDateView(Calendar departDateCalendar, Calendar returnDateCalendar) {
        this.inquireCacheBean.departDate = DateUtil.getCalendarStrBySimpleDateFormat(departDateCalendar, 6);
        setDateText(this.departDateView, cal2Str(departDateCalendar));
        this.inquireCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(returnDateCalendar, 6);
        setDateText(this.returnDateView, cal2Str(returnDateCalendar));
        int stayDays = calcStayDays();
        updateStayDays(stayDays);
        this.inquireCacheBean.tripType = TripTypeEnum.RT;
        selectTripTypeTab();
        switchTripType(1);
        syncFirstSegment();
        this.inquireCacheBean.logTraceForTripInfo("o_refreshDateView" + "_" + "double");
    }


    /**
     * 选择目标城市后的逻辑
     */
    public void doPreSearchActionCodebyCity() {
        if (TripTypeEnum.MT != this.inquireCacheBean.tripType) {
            showFlightTip(this.isSelectDepartCity ? "C" : "D", false);
        }
    }


    public void doPreSearchActionCodebySingleDate(Calendar date) {
        if (TripTypeEnum.MT != this.inquireCacheBean.tripType && date != null) {
            showFlightTip("F", false);
        }
    }


    public void doPreSearchActionCodebyRoundDate(Calendar departdate, Calendar returndate) {
        if (TripTypeEnum.MT != this.inquireCacheBean.tripType && departdate != null && returndate != null) {
            showFlightTip("G", false);
        }
    }


    /**
     * Releases the pre-search manager after a search; showFlightTip builds a new one when needed.
     */
    public void clearPreSearchData() {
        if (this.classTypeManager != null) {
            this.classTypeManager.release();
            this.classTypeManager = null;
        }
    }


    /**
     * Every custom dialog this fragment opens shows headerView.
     */
    @Override
    public View getCustomerView(String paramString) {
        return this.headerView;
    }


    /**
     * "Yes" on the repeat-date dialog turns off both checks and searches again with the legs as
     * they are.
     */
    @Override
    public void onPositiveBtnClick(String paramString) {
        if ("flight_multi_check_repeat_date".equalsIgnoreCase(paramString)) {
            FlightMultiSearchCheckUtil.setCheckRepeat(false);
            FlightMultiSearchCheckUtil.setCheckInversion(false);
            validateMultiSegments();
            FlightActionLogUtil.logDevTrace("repeat_dialog_click_yes");
        }
    }


    @Override
    public void onNegtiveBtnClick(String paramString) {
        // Searches leg 0 as a one-way trip after copying its cities and date into the main fields.
        // It is domestic only if both cities are domestic; a domestic search resets the two-leg
        // state first, an international one appends the return segment.
        if ("MULITIPLE_TO_SINGLE_TAG".equals(paramString)) {
            if (!this.inquireCacheBean.segmentList.isEmpty()) {
                this.inquireCacheBean.tripType = TripTypeEnum.OW;
                this.inquireCacheBean.departCity = this.inquireCacheBean.segmentList.get(0).departCity.clone();
                this.inquireCacheBean.arriveCity = this.inquireCacheBean.segmentList.get(0).arriveCity.clone();
                this.inquireCacheBean.departDate = this.inquireCacheBean.segmentList.get(0).departDate;
                this.inquireCacheBean.logTraceForTripInfo("MULITIPLE_TO_SINGLE_TAG");
                FlightCityModel departCityModel = this.inquireCacheBean.segmentList.get(0).departCity.cityModel;
                FlightCityModel arriveCityModel = this.inquireCacheBean.segmentList.get(0).arriveCity.cityModel;
                boolean isInland = false;
                if (FlightCityModel.CountryEnum.Domestic.equals(departCityModel.countryEnum)) {
                    isInland = true;
                }
                if (!FlightCityModel.CountryEnum.Domestic.equals(arriveCityModel.countryEnum)) {
                    isInland = false;
                }
                if (validateCities(isInland)) {
                    if (isInland) {
                        this.inquireCacheBean.inlandTwoVoyages = false;
                        resetInlandTwoVoyages();
                        onInlandSearchClick();
                    } else {
                        startSearchFlow(1, false, true);
                    }
                }
            }
        } else if ("flight_multi_check_repeat_date".equalsIgnoreCase(paramString)) {
            FlightMultiSearchCheckUtil.setCheckRepeat(false);
            FlightActionLogUtil.logDevTrace("repeat_dialog_click_no");
        }
    }


    /**
     * Starts the plain manager during the restore; showFlightTip builds the Impl variant when it
     * finds none.
     */
    private void initPreSearchManager() {
        if (classTypeManager == null) {
            classTypeManager = new FlightComponentManager();
            classTypeManager.start();
        }
    }


    /**
     * Preloads one React Native list instance, chosen by smart travel, then domestic, then
     * international, each once per fragment and behind its static-data switch. Then, unless the
     * smart-travel instance was chosen, it pre-downloads the domestic or international list
     * package once. Each step logs its duration.
     */
    @Override
    public void preLoadCRN(FlightInquirePreloadCrnSource source) {
        try {
            if (smartTravelManager != null && smartTravelManager.isPreloadEnzoRN() && FlightABTestUtilLocal.isHomePreloadENZO()) {
                if (!isEnzoPreloaded && IncrementDBUtil.checkIfIncrementValueSwitchOn(IncrementDBUtil.getTableFlightStaticDataByKey("FlightHomePageEnzoRNPreLoadSwitch", "1"))) {
                    isEnzoPreloaded = true;
                    long beginTime = System.currentTimeMillis();
                    CRNURL crnUrl = new CRNURL(FlightSchemeNativeCrnUrls.getFlightPreloadEnzoTravelRnUrl());
                    CRNInstanceManager.preloadReactInstanceBusiness(crnUrl);
                    long endTime = System.currentTimeMillis();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("TYPE", "Enzo");
                    jsonObject.put("COM", crnUrl.urlStr);
                    jsonObject.put("SOURCE", source.name());
                    jsonObject.put("TIME", String.valueOf((endTime - beginTime)));
                    FlightActionLogUtil.logTraceOld("flight_main_preload_url", jsonObject);
                }
            } else if (isInlandTrip()) {
                if (!isInlandListPreloaded && IncrementDBUtil.checkIfIncrementValueSwitchOn(IncrementDBUtil.getTableFlightStaticDataByKey("FlightHomePageInlandListRNPreLoadSwitch", "1"))) {
                    isInlandListPreloaded = true;
                    long beginTime = System.currentTimeMillis();
                    CRNURL crnUrl = new CRNURL(FlightSchemeNativeCrnUrls.getFlightPreloadInlandListRnUrl());
                    CRNInstanceManager.preloadReactInstanceBusiness(crnUrl);
                    long endTime = System.currentTimeMillis();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("TYPE", "Inland");
                    jsonObject.put("COM", crnUrl.urlStr);
                    jsonObject.put("SOURCE", source.name());
                    jsonObject.put("TIME", String.valueOf((endTime - beginTime)));
                    FlightActionLogUtil.logTraceOld("flight_main_preload_url", jsonObject);
                }
            } else {
                if (!isDialogShowing && IncrementDBUtil.checkIfIncrementValueSwitchOn(IncrementDBUtil.getTableFlightStaticDataByKey("FlightHomePageIntlListRNPreLoadSwitch", "1"))) {
                    // The international preload uses isDialogShowing as its once-only flag.
                    isDialogShowing = true;
                    long beginTime = System.currentTimeMillis();
                    CRNURL crnUrl = new CRNURL(FlightSchemeNativeCrnUrls.getFlightPreloadIntlListRnUrl());
                    CRNInstanceManager.preloadReactInstanceBusiness(crnUrl);
                    long endTime = System.currentTimeMillis();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("TYPE", "Intl");
                    jsonObject.put("COM", crnUrl.urlStr);
                    jsonObject.put("SOURCE", source.name());
                    jsonObject.put("TIME", String.valueOf((endTime - beginTime)));
                    FlightActionLogUtil.logTraceOld("flight_main_preload_url", jsonObject);
                }
            }
            if (IncrementDBUtil.checkIfIncrementValueSwitchOn(IncrementDBUtil.getTableFlightStaticDataByKey("FlightHomePageRNListPreDownloadSwitch", "1")) && (smartTravelManager == null || !smartTravelManager.isPreloadEnzoRN())) {
                if (isInlandTrip()) {
                    if (!isCityChanged) {
                        isCityChanged = true;
                        long beginTime = System.currentTimeMillis();
                        PackageManager.preDownloadPackageForProduct("rn_flight_list_dom_zelda");
                        long endTime = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("TYPE", "Inland");
                        jsonObject.put("COM", "rn_flight_list_dom_zelda");
                        jsonObject.put("SOURCE", source.name());
                        jsonObject.put("TIME", String.valueOf((endTime - beginTime)));
                        FlightActionLogUtil.logTraceOld("flight_main_pre_download_url", jsonObject);
                    }
                } else {
                    if (!isIntlPackageDownloaded) {
                        isIntlPackageDownloaded = true;
                        long beginTime = System.currentTimeMillis();
                        PackageManager.preDownloadPackageForProduct("rn_flight_list");
                        long endTime = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("TYPE", "Intl");
                        jsonObject.put("COM", "rn_flight_list");
                        jsonObject.put("SOURCE", source.name());
                        jsonObject.put("TIME", String.valueOf((endTime - beginTime)));
                        FlightActionLogUtil.logTraceOld("flight_main_pre_download_url", jsonObject);
                    }
                }
            }
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("preLoadCRN", e);
            e.printStackTrace();
        }
    }


    /**
     * Restores the stored trip type unless the bean came from a link; an unparsable value falls
     * back to 1 before the enum lookup.
     */
    private void restoreLastTripType() {
        if (!FlightInquireActivity.isFromH5) {
            Object obj = cacheParams.get("lastTripType");
            if (obj instanceof String) {
                int tripType = StringUtil.toInt((String) obj, 1);
                this.inquireCacheBean.tripType = (TripTypeEnum) EnumUtil.getEnumByValue(tripType, TripTypeEnum.class);
            }
        }
    }


    /**
     * Picks the starting cities. Stored cities are used when the stored date is today or later,
     * when the stored departure equals the location city, or when today is within step 7 of the
     * stored date. Otherwise the location city is used, or the Beijing and Shanghai defaults; an
     * arrival region overrides an arrival city.
     */
    private void updateFlightCity() {
        FlightCityModel lastDepartCity = new FlightCityModel();
        FlightCityModel lastArriveCity = new FlightCityModel();
        FlightCityModel departCity;
        FlightCityModel arriveCity;
        if (!FlightInquireActivity.isFromH5) {
            Object obj = cacheParams.get("lastDepartCity");
            if (obj instanceof FlightCityModel) {
                lastDepartCity = (FlightCityModel) obj;
            }
            obj = cacheParams.get("lastArriveCity");
            if (obj instanceof FlightCityModel) {
                lastArriveCity = (FlightCityModel) obj;
            }
            // a stored arrive area takes precedence over the stored arrive city
            obj = cacheParams.get("lastArriveArea");
            if (obj instanceof FlightCityModel) {
                lastArriveCity = (FlightCityModel) obj;
            }
            departCity = lastDepartCity;
            arriveCity = lastArriveCity;
        } else {
            departCity = inquireCacheBean.departCity.cityModel;
            arriveCity = inquireCacheBean.arriveCity.cityModel;
        }
        FlightCityModel locationCity = CityListUtil.getLocationCity();
        boolean hasValidLastDate;
        Object obj = cacheParams.get("lastDepartDate");
        if (obj instanceof String) {
            try {
                int todayDateInt = Integer.valueOf(DateUtil.getCurrentDate());
                int lastDateInt = Integer.valueOf((String) obj);
                // Dates are parsed as integers and compared as numbers, so the stored date counts
                // as valid when it is today or later.
                hasValidLastDate = todayDateInt <= lastDateInt;
            } catch (Exception e) {
                e.printStackTrace();
                hasValidLastDate = false;
            }
        } else {
            hasValidLastDate = false;
        }
        boolean arriveCityValid = !StringUtil.emptyOrNull(arriveCity.cityName) || (arriveCity.isCountryOrAreaSearch && !StringUtil.emptyOrNull(arriveCity.countryCodeOrAreaCode) && !StringUtil.emptyOrNull(arriveCity.countryNameOrAreaName));
        boolean hasHistoryRecord;
        if (departCity != null && arriveCity != null && !StringUtil.emptyOrNull(departCity.cityName) && arriveCityValid) {
            hasHistoryRecord = true;
        } else {
            hasHistoryRecord = false;
        }
        boolean hasLocationCity = true;
        if (locationCity == null) {
            hasLocationCity = false;
        }
        if (hasHistoryRecord) {
            if (hasValidLastDate) {
                setDepartAndArriveCities(departCity, arriveCity);
            } else {
                try {
                    int todayDateInt = Integer.valueOf(DateUtil.getCurrentDate());
                    int sevenDaysLaterInt = Integer.valueOf(DateUtil.getDateByStep((String) obj, 7));
                    // For example, a stored date 10 days back, away from the location city, fails
                    // the step-7 window, so the location city and its default arrival are used.
                    if (departCity.equals(locationCity) || todayDateInt < sevenDaysLaterInt) {
                        setDepartAndArriveCities(departCity, arriveCity);
                    } else if (hasLocationCity) {
                        setDepartCityFromLocation(locationCity);
                        setDefaultArriveShanghai();
                        setDefaultArriveForDepart(locationCity);
                    } else {
                        setDefaultDepartBeijing();
                        setDefaultArriveShanghai();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (hasLocationCity) {
            setDepartCityFromLocation(locationCity);
            setDefaultArriveShanghai();
            setDefaultArriveForDepart(locationCity);
        } else {
            setDefaultDepartBeijing();
            setDefaultArriveShanghai();
        }
        HashMap<String, Object> logParams = new HashMap<>();
        logParams.put("isHaveHistoryRecord", hasHistoryRecord ? 1 : 0);
        logParams.put("isHaveLocationCity", hasLocationCity ? 1 : 0);
        FlightActionLogUtil.logDevTrace("c_flight_mainPageDefaultCitySelect", logParams);
        this.inquireCacheBean.logTraceForTripInfo("o_updateFlightCity");
    }


    /**
     * Wraps the two models in new list entries and stores them in the bean.
     */
    private void setDepartAndArriveCities(FlightCityModel lastDepartCityModel, FlightCityModel lastArriveCityModel) {
        CityModelForFlightCityList lastDepartCity = new CityModelForFlightCityList();
        CityModelForFlightCityList lastArriveCity = new CityModelForFlightCityList();
        lastDepartCity.cityModel = lastDepartCityModel;
        lastArriveCity.cityModel = lastArriveCityModel;
        this.inquireCacheBean.departCity = lastDepartCity;
        this.inquireCacheBean.arriveCity = lastArriveCity;
    }


    /**
     * Clears the airport fields on the passed model itself, then stores a clone marked as coming
     * from location.
     */
    private void setDepartCityFromLocation(@NotNull FlightCityModel locationCity) {
        locationCity.airportCode = "";
        locationCity.airportName = "";
        CityModelForFlightCityList departCity = new CityModelForFlightCityList();
        departCity.cityModel = locationCity.clone();
        departCity.isFromPositionLocation = true;
        departCity.cityModel.displayNameForFlight = departCity.cityModel.cityName;
        this.inquireCacheBean.departCity = departCity;
    }


    /**
     * Looks up Beijing in the database and falls back to the bean's built-in default; the airport
     * is cleared so the city is searched as a whole.
     */
    private void setDefaultDepartBeijing() {
        CityModelForFlightCityList departCity = new CityModelForFlightCityList();
        departCity.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "北京");
        if (departCity.cityModel == null) {
            departCity.cityModel = inquireCacheBean.getDefaultBJS();
        }
        this.inquireCacheBean.departCity = departCity;
        if (this.inquireCacheBean.departCity != null && this.inquireCacheBean.departCity.cityModel != null) {
            this.inquireCacheBean.departCity.cityModel.airportCode = "";
            this.inquireCacheBean.departCity.cityModel.airportName = "";
            this.inquireCacheBean.departCity.cityModel.displayNameForFlight = this.inquireCacheBean.departCity.cityModel.cityName;
        }
    }


    private void setDefaultArriveShanghai() {
        CityModelForFlightCityList arriveCity = new CityModelForFlightCityList();
        arriveCity.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "上海");
        if (arriveCity.cityModel == null) {
            arriveCity.cityModel = inquireCacheBean.getDefaultSHA();
        }
        this.inquireCacheBean.arriveCity = arriveCity;
        if (this.inquireCacheBean.arriveCity != null && this.inquireCacheBean.arriveCity.cityModel != null) {
            this.inquireCacheBean.arriveCity.cityModel.airportCode = "";
            this.inquireCacheBean.arriveCity.cityModel.airportName = "";
            this.inquireCacheBean.arriveCity.cityModel.displayNameForFlight = this.inquireCacheBean.arriveCity.cityModel.cityName;
        }
    }


    /**
     * Replaces the Shanghai arrival that setDefaultArriveShanghai stored just before: Shanghai
     * when the departure is Beijing, Beijing otherwise. The airport is cleared here as well.
     */
    private void setDefaultArriveForDepart(@NotNull FlightCityModel departCity) {
        if ("北京".equals(departCity.cityName)) {
            CityModelForFlightCityList arriveCity = new CityModelForFlightCityList();
            arriveCity.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "上海");
            if (arriveCity.cityModel == null) {
                arriveCity.cityModel = inquireCacheBean.getDefaultSHA();
            }
            this.inquireCacheBean.arriveCity = arriveCity;
        } else {
            CityModelForFlightCityList arriveCity = new CityModelForFlightCityList();
            arriveCity.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "北京");
            if (arriveCity.cityModel == null) {
                arriveCity.cityModel = inquireCacheBean.getDefaultBJS();
            }
            this.inquireCacheBean.arriveCity = arriveCity;
        }
        if (this.inquireCacheBean.arriveCity != null && this.inquireCacheBean.arriveCity.cityModel != null) {
            this.inquireCacheBean.arriveCity.cityModel.airportCode = "";
            this.inquireCacheBean.arriveCity.cityModel.airportName = "";
            this.inquireCacheBean.arriveCity.cityModel.displayNameForFlight = this.inquireCacheBean.arriveCity.cityModel.cityName;
        }
    }

    private Calendar endCalendar;

    private TextView hintTextView;

    private boolean inlandBottomEnabled = false;


    /**
     * Rebuilds the legs from the stored lists; anything that is not a List is ignored. It then
     * mirrors the main pair into leg 0 and links leg 2's departure to leg 1's arrival when the
     * stored pair left it open.
     */
    public void updateMulityFlightSegment() {
        List<FlightCityModel> lastDepartCitiesList = new ArrayList<>();
        List<FlightCityModel> lastArriveCitiesList = new ArrayList<>();
        ArrayList<String> lastDepartDatesList = new ArrayList<>();

        Object departCities = cacheParams.get("lastMulityDepartCity");
        if (departCities != null && (departCities instanceof List)) {
            lastDepartCitiesList = (List<FlightCityModel>) departCities;
        }
        Object arriveCIties = cacheParams.get("lastMulityArriveCity");
        if (arriveCIties != null && (arriveCIties instanceof List)) {
            lastArriveCitiesList = (List<FlightCityModel>) arriveCIties;
        }
        Object departDates = cacheParams.get("lastMulityDepartDate");
        if (departDates != null && (departDates instanceof ArrayList)) {
            lastDepartDatesList = (ArrayList<String>) departDates;
        }
        buildMultiSegments(lastDepartCitiesList, lastArriveCitiesList, lastDepartDatesList);

        syncFirstSegment();

        // 出发、到达城市各两个，第二个到达城市为空且第一个到达城市与第二个出发城市不同时，
        // 用第一段的到达城市作为第二段的出发城市
        if (lastDepartCitiesList.size() == 2 && lastArriveCitiesList.size() == 2) {
            if (!lastArriveCitiesList.get(0).equals(lastDepartCitiesList.get(1)) && lastArriveCitiesList.get(1).isEmpty()) {
                MulityFlightSegmentViewModel firstSegment = inquireCacheBean.segmentList.get(0);
                MulityFlightSegmentViewModel secondSegment = inquireCacheBean.segmentList.get(1);

                // Assigns the object itself, not a clone, so both legs share that city entry.
                secondSegment.departCity = firstSegment.arriveCity;
            }
        }
        inquireCacheBean.logTraceForTripInfo("o_updateMulityFlightSegment");
    }


    /**
     * 用inquireCacheBean的出发城市、到达城市和出发日期覆盖第一段。
     */
    private void syncFirstSegment() {
        // Country or area cities are not copied into leg 0, since legs need real cities. Later
        // legs are then shifted if they fall before the new date.
        if (inquireCacheBean != null && inquireCacheBean.segmentList != null &&
                inquireCacheBean.segmentList.size() > 0) {
            MulityFlightSegmentViewModel firstSegment = inquireCacheBean.segmentList.get(0);
            if (inquireCacheBean.departCity.cityModel != null && !inquireCacheBean.departCity.cityModel.isCountryOrAreaSearch) {
                firstSegment.departCity = inquireCacheBean.departCity.clone();
            }
            if (inquireCacheBean.arriveCity.cityModel != null && !inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch) {
                firstSegment.arriveCity = inquireCacheBean.arriveCity.clone();
            }
            firstSegment.departDate = inquireCacheBean.departDate;
            adjustSegmentDates(0);
        }
    }


    /**
     * 从指定段之后开始，若某段的出发日期早于前一段的出发日期，则按前一段的出发日期重新计算。
     */
    private void adjustSegmentDates(int updateSegIndex) {
        // Only legs after the given one can move, and the check runs down the list so one change
        // cascades. For example, a leg dated before its predecessor takes the predecessor's date
        // moved by getDateByStep step 3.
        if (inquireCacheBean != null && inquireCacheBean.segmentList != null &&
                updateSegIndex < inquireCacheBean.segmentList.size()) {
            int len = inquireCacheBean.segmentList.size();
            for (int i = updateSegIndex + 1; i < len; i++) {
                if (DateUtil.firstDateStrBeforeSecondDateStr(inquireCacheBean.segmentList.get(i).departDate, inquireCacheBean.segmentList.get(i - 1).departDate, 2)) {
                    inquireCacheBean.segmentList.get(i).departDate = DateUtil.getDateByStep(inquireCacheBean.segmentList.get(i - 1).departDate, 3);
                }
            }
        }
    }


    /**
     * 按照最大可以选择的航段数拼装多程航段，不会超过这个限制
     */
    private void buildMultiSegments(@NonNull List<FlightCityModel> departCities, @NonNull List<FlightCityModel> arriveCities, @NonNull ArrayList<String> dateStrs) {
        // The stored lists are valid only if both city lists are non-empty, the departures equal
        // the arrivals or exceed them by one, and there is one date per departure. For example, 3
        // departures, 2 arrivals and 3 dates give 2 full legs plus an open third; any other shape
        // falls back to the default legs.
        int departCityCount = departCities.size();
        int arriveCityCount = arriveCities.size();
        int dateStrsCount = dateStrs.size();
        inquireCacheBean.segmentList.clear();
        if (departCityCount <= 0 || arriveCityCount <= 0 ||
                !(departCityCount == arriveCityCount || departCityCount - 1 == arriveCityCount) ||
                dateStrsCount != departCityCount) {
            fillDefaultSegments();
            return;
        }

        int mutlySegmentSize = arriveCities.size();
        int maxSegmentCount = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("IntlFlightMTRouteLength", "4"));
        // At most the static-data leg limit is built; a null city anywhere drops everything for
        // the default legs.
        for (int i = 0; i < mutlySegmentSize && i < maxSegmentCount; ++i) {
            CityModelForFlightCityList departCity = new CityModelForFlightCityList(), arriveCity = new CityModelForFlightCityList();
            departCity.cityModel = departCities.get(i);
            arriveCity.cityModel = arriveCities.get(i);

            if (departCity.cityModel != null && arriveCity.cityModel != null) {
                inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(departCity, arriveCity, dateStrs.get(i)));
            } else {
                fillDefaultSegments();
                return;
            }
        }
        if (departCityCount - 1 == arriveCityCount) {
            // The open trailing leg is added only while the departure count is within the limit.
            if (departCityCount <= maxSegmentCount) {
                CityModelForFlightCityList departCity = new CityModelForFlightCityList(), arriveCity = new CityModelForFlightCityList();
                departCity.cityModel = departCities.get(departCityCount - 1);

                if (departCity.cityModel != null) {
                    inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(departCity, arriveCity, dateStrs.get(dateStrsCount - 1)));
                }
            }
        }
    }


    /**
     * Sets the calendar window and restores the dates. A stored departure date in the past becomes
     * the next date. When no return date survives, one is built at step 2 for domestic or 3 for
     * international and capped at the window end. A bean from a link keeps its own dates.
     */
    public void updateFlightDate() {
        departCalendar = DateUtil.getCurrentCalendar();
        endCalendar = FlightDateUtil.getEndDateForCalendar(isInlandTrip(), departCalendar);
        String departDateStr = "";
        String returnDateStr = "";
        // 先把出发日期和到达日期修正至上次保存的值
        if (!FlightInquireActivity.isFromH5) {
            Object lastDepartDate = cacheParams.get("lastDepartDate");
            try {
                int currentDate = Integer.valueOf(DateUtil.getCurrentDate());
                String lastDepartDateStr = "";
                if (lastDepartDate instanceof String) {
                    lastDepartDateStr = (String) lastDepartDate;
                    if (currentDate > Integer.valueOf(lastDepartDateStr)) {
                        lastDepartDateStr = DateUtil.getNextDate();
                    }
                }
                departDateStr = lastDepartDateStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Object lastReturnDate = cacheParams.get("lastReturnDate");
            if (lastReturnDate instanceof String) {
                returnDateStr = (String) lastReturnDate;
            }
        } else {
            departDateStr = inquireCacheBean.departDate;
            returnDateStr = inquireCacheBean.returnDate;
        }

        restoreLastDates(departDateStr, returnDateStr);

        // 回程日期为空时按出发日期推算；若超过最大可选日期，就把回程日期设置为最大日期
        if (StringUtil.emptyOrNull(inquireCacheBean.returnDate)) {
            if (isInlandTrip()) {
                cacheKey = DateUtil.getDateByStep(inquireCacheBean.departDate, 2);
                inquireCacheBean.returnDate = cacheKey;
            } else {
                cachedDate = DateUtil.getDateByStep(inquireCacheBean.departDate, 3);
                inquireCacheBean.returnDate = cachedDate;
            }
            if (DateUtil.firstCalendarAfterSecondCalendar(DateUtil.getCalendarByDateStr(inquireCacheBean.returnDate), endCalendar, 2)) {
                inquireCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(endCalendar, 6);
            }
        }
        inquireCacheBean.logTraceForTripInfo("o_updateFlightDate");
    }


    /**
     * Corrects the departure first. A past departure with a past return moves to tomorrow; with a
     * return of today both dates become today; with a later return the departure becomes tomorrow
     * and the return is kept. A departure of today or later is kept with its return.
     */
    private void restoreLastDates(String lastDepartDate, String lastReturnDate) {
        Calendar currentCalendar =  DateUtil.getCurrentCalendar();
        // 先把出发日期修正好
        if (compareWithToday(lastDepartDate) < 0) {
            //小于今天
            if (compareWithToday(lastReturnDate) < 0) {
                //小于今天
                inquireCacheBean.departDate = getDateStrAfterDays(1, currentCalendar);
            } else if (compareWithToday(lastReturnDate) == 0) {
                //等于今天
                inquireCacheBean.departDate = DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6);
                cacheKey = cachedDate = DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6);
                inquireCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6);
            } else {
                //大于今天
                inquireCacheBean.departDate = getDateStrAfterDays(1, currentCalendar);
                cacheKey = cachedDate = lastReturnDate;
                inquireCacheBean.returnDate = lastReturnDate;
            }
        } else {
            inquireCacheBean.departDate = lastDepartDate;
            cacheKey = cachedDate = lastReturnDate;
            inquireCacheBean.returnDate = lastReturnDate;
        }
        inquireCacheBean.logTraceForTripInfo("o_filterLastDate");
    }


    /**
     * Reads the include-tax setting stored from the international list page.
     */
    public void updateIncludeTax() {
        inquireCacheBean.isIncludeTax = FlightCommonUtil.isLastGlobalListPriceIncludeTax();
    }


    /**
     * Domestic trips hide the top row and the tip and show the bottom row only when
     * inlandBottomEnabled is set. International trips show the top row and the tip unless
     * dismissed, and store the reminder rule each time it shows.
     */
    private void updateLayoutVisibility() {
        if (isInlandTrip()) {
            if (inlandBottomEnabled) {
                bottomLayout.setVisibility(View.VISIBLE);
                updateChildBabyTipVisibility();
            } else {
                bottomLayout.setVisibility(View.GONE);
                tripTypeText.setVisibility(View.GONE);
            }
            topLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            updateContentPadding(false);
        } else {
            bottomLayout.setVisibility(View.GONE);
            tripTypeText.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
            if (!hasDismissedTip) {
                dividerView.setVisibility(View.VISIBLE);
                updateContentPadding(true);
                FlightUtil.saveLocalRecordRule();
            } else {
                dividerView.setVisibility(View.GONE);
                updateContentPadding(false);
            }
        }
    }


    /**
     * Turns the top and bottom entry rows on or off together.
     */
    private void setEntranceEnabled(boolean enabled) {
        topLayout.setEnabled(enabled);
        bottomLayout.setEnabled(enabled);
    }


    private void triggerSearchClick() {
        searchButton.performClick();
    }


    /**
     * Builds two default legs. With a country or area on either side, it uses the bean's default
     * Beijing and Shanghai cities out and back. Otherwise it uses the current pair, then an open
     * leg from the arrival dated at step 3.
     */
    private void fillDefaultSegments() {
        inquireCacheBean.segmentList.clear();
        if ((inquireCacheBean.arriveCity.cityModel != null && inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch) ||
                (inquireCacheBean.departCity.cityModel != null && inquireCacheBean.departCity.cityModel.isCountryOrAreaSearch)) {
            CityModelForFlightCityList departCity = inquireCacheBean.departCity.clone();
            departCity.cityModel = inquireCacheBean.getDefaultBJS().clone();
            CityModelForFlightCityList arriveCity = inquireCacheBean.arriveCity.clone();
            arriveCity.cityModel = inquireCacheBean.getDefaultSHA().clone();
            inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(departCity, arriveCity, inquireCacheBean.departDate));
            inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(arriveCity, departCity, DateUtil.getDateByStep(inquireCacheBean.departDate, 3)));
        } else {
            inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(inquireCacheBean.departCity.clone(), inquireCacheBean.arriveCity.clone(), inquireCacheBean.departDate));
            inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(inquireCacheBean.arriveCity.clone(), new CityModelForFlightCityList(), DateUtil.getDateByStep(inquireCacheBean.departDate, 3)));
        }
    }


    /**
     * Stores the given entry itself. A non-empty name looks up the world city and copies only its
     * cityID into the entry.
     */
    public void setDepartCity(CityModelForFlightCityList cityModel, final String str) {
        if (inquireCacheBean != null) {
            inquireCacheBean.departCity = cityModel;
            if (!StringUtil.emptyOrNull(str)) {
                FlightCityModel model = FlightDBUtils.getWorldFlightCityModelByStr(3, str);
                if (model != null) {
                    inquireCacheBean.departCity.cityModel.cityID = model.cityID;
                }
            }
        }
    }


    public void setArriveCity(CityModelForFlightCityList cityModel, final String str) {
        if (inquireCacheBean != null) {
            inquireCacheBean.arriveCity = cityModel;
            if (!StringUtil.emptyOrNull(str)) {
                FlightCityModel model = FlightDBUtils.getWorldFlightCityModelByStr(3, str);
                if (model != null) {
                    inquireCacheBean.arriveCity.cityModel.cityID = model.cityID;
                }
            }
        }
    }


    /**
     * An empty or null list is ignored, so the previous list stays.
     */
    public void setArriveMultiCities(ArrayList<FlightCityModel> arriveMultiCities) {
        if (inquireCacheBean != null && arriveMultiCities != null && arriveMultiCities.size() > 0) {
            inquireCacheBean.arriveMultiCities = arriveMultiCities;
        }
    }


    /**
     * Leaving multi-city mode clears the arrival list, so no old picks come back later.
     */
    public void setIsMultiSelMode(boolean isMultiCitySelMode) {
        if (inquireCacheBean != null) {
            inquireCacheBean.isMultiCitySelMode = isMultiCitySelMode;
            if (isMultiCitySelMode == false) {
                inquireCacheBean.arriveMultiCities.clear();
            }
        }
    }


    /**
     * Field 5 is Calendar.DATE, so this adds days and formats the result with format 6.
     */
    private String getDateStrAfterDays(int days, Calendar calendar) {
        return DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(calendar, 5, days), 6);
    }


    /**
     * Returns -1 before today, 1 after today, and 0 otherwise, including when neither comparison
     * holds.
     */
    private int compareWithToday(String strDate) {
        int result = 0;
        final String currentDate = DateUtil.getCurrentDate();
        if (DateUtil.firstDateStrBeforeSecondDateStr(strDate, currentDate, 2)) {
            result = -1;
        } else if (DateUtil.firstDateStrAfterSecondDateStr(strDate, currentDate, 2)) {
            result = 1;
        }
        return result;
    }


    /**
     * Saves the search as the next restore point. Non-multi-leg searches with intention set also
     * write a search-intention item. Multi-leg or international searches also store the
     * international passenger counts.
     */
    public void saveLastRecord(boolean searchIntention) {
        String nowTimeStr = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 2);
        if (inquireCacheBean.tripType != TripTypeEnum.MT && searchIntention) {
            CtripSearchIntentionManager.CtripSearchIntentionItemModel searchIntentionItemModel = new CtripSearchIntentionManager.CtripSearchIntentionItemModel();
            searchIntentionItemModel.bu = "FLIGHT";
            if (isDomesticRoute()) {
                searchIntentionItemModel.channel = "DOM";
            } else {
                searchIntentionItemModel.channel = "INT";
            }
            int departCode = inquireCacheBean.departCity.cityModel.cityID;
            int arriveCODE = inquireCacheBean.arriveCity.cityModel.cityID;
            searchIntentionItemModel.fromCity = "" + departCode;
            searchIntentionItemModel.fromCityName = "" + inquireCacheBean.departCity.cityModel.cityName;
            searchIntentionItemModel.toCity = "" + arriveCODE;
            searchIntentionItemModel.toCityName = "" + inquireCacheBean.arriveCity.cityModel.cityName;
            // Dates of 8 or more characters become "yyyy-MM-dd 00:00:00" from characters 0–4, 4–6
            // and 6–8; shorter dates leave startTime unset.
            if (inquireCacheBean.departDate.length() >= 8) {
                searchIntentionItemModel.startTime = inquireCacheBean.departDate.substring(0, 4)
                        + "-" + inquireCacheBean.departDate.substring(4, 6)
                        + "-" + inquireCacheBean.departDate.substring(6, 8)
                        + " 00:00:00";
            }
            searchIntentionItemModel.updateTime = nowTimeStr;
            searchIntentionItemModel.source = "SELF";

            CtripSearchIntentionManager.UpdateSearchIntentionDatasWithModel(searchIntentionItemModel);
        }
        inquireCacheBean.saveLastUpdateTime(nowTimeStr);
        inquireCacheBean.saveLastTripType();
        inquireCacheBean.saveLastDepartAndArriveCityToRecord();
        inquireCacheBean.saveLastDepartDateToRecord();
        inquireCacheBean.saveLastArriveDateToRecord();
        inquireCacheBean.saveLastMulityDepartDateToRecord();

        if ((inquireCacheBean.tripType == TripTypeEnum.MT) || (!isDomesticRoute())) {
            inquireCacheBean.saveLastIntlPassengerCountToRecord();
            inquireCacheBean.saveLastIntlPassengerCountTime();
        }
    }


    /**
     * Logs the action for a multi-leg row. Position 0–3 picks the leg and logType 0–3 picks
     * depart, arrive, date or delete; for example, position 1 with type 2 logs c_second_date.
     * Out-of-range values log nothing.
     */
    public void saveGlobalMultiLogCode(int position, int logType) {
        String[] s1 = {"c_first_departcity", "c_second_departcity", "c_third_departcity", "c_fourth_departcity"};
        String[] s2 = {"c_first_arrivecity", "c_second_arrivecity", "c_third_arrivecity", "c_fourth_arrivecity"};
        String[] s3 = {"c_first_date", "c_second_date", "c_third_date", "c_fourth_date"};
        String[] s4 = {"c_first_delete", "c_second_delete", "c_third_delete", "c_fourth_delete"};
        try {
            if (position < 0 || position >= s1.length) {
                return;
            } else {
                String logCode = null;
                switch (logType) {
                    case 0:
                        logCode = s1[position];
                        break;
                    case 1:
                        logCode = s2[position];
                        break;
                    case 2:
                        logCode = s3[position];
                        break;
                    case 3:
                        logCode = s4[position];
                        break;
                    default:
                        return;
                }
                FlightActionLogUtil.logAction(logCode);
            }
        } catch (Exception e) {

        }

    }


    public void setLocationCity(FlightCityModel locationCity) {
        inquireCacheBean.locationCity = locationCity;
    }


    /**
     * Builds the home trace from the trace plugin, created on first use and refreshed after that.
     * The bottom fragment and hotel view then add their fields. Any exception is printed and the
     * model built so far, or null, is returned.
     */
    @Override
    public FlightTraceBaseBean getActionTraceModelV2(TraceLogTriggerType triggerType) {
        FlightTraceHome home = null;
        try {
            if (flightLogTracePlugin == null) {
                flightLogTracePlugin = new FlightInquireActionTrace(inquireCacheBean, isInlandTrip());
            } else if (flightLogTracePlugin instanceof FlightInquireActionTrace) {
                ((FlightInquireActionTrace) flightLogTracePlugin).setActionTraceData(inquireCacheBean, isInlandTrip());
            }
            home = (FlightTraceHome) flightLogTracePlugin.getActionTraceModelV2(triggerType);

            if (bottomFragment != null) {
                home = bottomFragment.addActionTraceModelV2(home);
            }

            if (hotelBindedChoiceView != null) {
                home = hotelBindedChoiceView.addActionTraceModelV2(home);
            }
            home.isPlantHome = 0;
            Intent sourceIntent = getActivity().getIntent();
            if (sourceIntent != null) {
                home.sourceType = sourceIntent.getIntExtra("sourceType", 0);
            } else {
                home.sourceType = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return home;
    }


    /**
     * Shows the alert notice as a dialog that neither an outside tap nor back closes.
     */
    @Override
    public void showEmergencyNoticeStrict(FlightEmergencyNoticeModel noticeModel) {
        super.showEmergencyNoticeStrict(noticeModel);
        showSingleButtonDialog(noticeModel.title, noticeModel.content, noticeModel.buttonText, false, false, null);
    }


    /**
     * The bottom fragment shows the text notice as well.
     */
    @Override
    public void showEmergencyNoticeImportance(FlightEmergencyNoticeModel noticeModel) {
        super.showEmergencyNoticeImportance(noticeModel);
        if (bottomFragment != null) {
            bottomFragment.showEmergencyNoticeImportance(noticeModel);
        }
    }


    /**
     * Adds the button fragment into its container; onThemeRefresh and onLoginSuccess reach it
     * through this field.
     */
    private void initButtonFragment() {
        buttonFragment = new FlightInquireButtonFragment();
        buttonFragment.setParentFragment(this, inquireCacheBean);
        CtripFragmentExchangeController.initFragment(getChildFragmentManager(), buttonFragment, buttonFragment.getTag(), R.id.inquire_bottom_fag_layout_v2);
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Flips the child or baby ticket option to the opposite of its current value.
     */
    private void applyTicketSelection(boolean child) {
        if (child) {
            if (inquireCacheBean.supportInlandChildTicketType) {
                setChildTicketSelected(false);
            } else {
                setChildTicketSelected(true);
            }
        } else {
            if (inquireCacheBean.supportInlandBabyTicketType) {
                setBabyTicketSelected(false);
            } else {
                setBabyTicketSelected(true);
            }
        }
    }


    /**
     * Logs the choose or cancel code, stores the flag and updates the icon. The child/baby tip
     * must be updated before the multi-leg tip, which reads its visibility.
     */
    private void setChildTicketSelected(boolean selected) {
        if (selected) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_choose_child);
        } else {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_cancel_child);
        }
        inquireCacheBean.supportInlandChildTicketType = selected;
        arrowImage.setSelected(selected);
        updateChildBabyTipVisibility();
        updateMtTipVisibility();
    }


    private void setBabyTicketSelected(boolean selected) {
        if (selected) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_choose_baby);
        } else {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_cancel_baby);
        }
        inquireCacheBean.supportInlandBabyTicketType = selected;
        babyIcon.setSelected(selected);
        updateChildBabyTipVisibility();
        updateMtTipVisibility();
    }


    /**
     * Shows the child/baby tip when either option is on.
     */
    private void updateChildBabyTipVisibility() {
        if (tripTypeText == null || inquireCacheBean == null)
            return;
        if (inquireCacheBean.supportInlandChildTicketType || inquireCacheBean.supportInlandBabyTicketType) {
            tripTypeText.setVisibility(View.VISIBLE);
        } else {
            tripTypeText.setVisibility(View.GONE);
        }
    }


    /**
     * For multi-leg trips the cabin label shows unless the child/baby tip is visible; other trip
     * types hide it.
     */
    private void updateMtTipVisibility() {
        if (cabinText == null || inquireCacheBean == null)
            return;
        if (inquireCacheBean.tripType == TripTypeEnum.MT) {
            if (tripTypeText != null && tripTypeText.getVisibility() == View.VISIBLE) {
                cabinText.setVisibility(View.GONE);
            } else {
                cabinText.setVisibility(View.VISIBLE);
            }
        } else {
            cabinText.setVisibility(View.GONE);
        }
    }


    public View getRootView() {
        return bottomDividerView2;
    }


    /**
     * Shows the baby description only for domestic trips where only the baby option is on, the
     * child description otherwise. It then marks the next resume to keep the hotel selection.
     */
    private void openChildBabyDescription() {
        if (getContext() == null)
            return;
        String type = "child";
        if (isInlandTrip()) {
            if (!inquireCacheBean.supportInlandChildTicketType && inquireCacheBean.supportInlandBabyTicketType) {
                type = "baby";
            }
        }
        String url = FlightUrls.getChildBabyDescriptionUrl(isInlandTrip(), type);
        Intent intent = new Intent(getContext(), FlightRNFloatLayerActivity.class);
        intent.putExtra("CRN_URL", url);
        getContext().startActivity(intent);
        hasShownChildBabyTip = false;
    }

    private View rootView;


    private void openMultiTripInfoLayer() {
        if (getContext() == null) {
            return;
        }
        String crnUrl = FlightUrls.getMultiTripInfoLayerUrl();
        Intent intent = new Intent(getContext(), FlightRNFloatLayerActivity.class);
        intent.putExtra("CRN_URL", crnUrl);
        getContext().startActivity(intent);
    }


    /**
     * 登录成功后，通知按钮区域更新
     *
     * @param jsonStr
     */
    public void onLoginSuccess(String jsonStr) {
        if (buttonFragment != null) {
            buttonFragment.onLoginSuccess(jsonStr);
        }
    }



    /**
     * 检查用户选择的日期
     */
    private void checkAndAdjustDates() {
        boolean adjustedDepartDate = false;
        boolean adjustedSegmentDate = false;
        String nowDate = DateUtil.getLastDate();
        if (inquireCacheBean.tripType == TripTypeEnum.MT) {
            if (inquireCacheBean.segmentList.size() > 0 && !StringUtil.emptyOrNull(inquireCacheBean.segmentList.get(0).departDate)) {
                MulityFlightSegmentViewModel segmentModel = inquireCacheBean.segmentList.get(0);
                adjustedSegmentDate = DateUtil.firstDateStrBeforeSecondDateStr(segmentModel.departDate, nowDate, 2)
                        || (DateUtil.firstDateStrEquleSecondDateStr(segmentModel.departDate, nowDate, 2)
                        && FlightCityModel.CountryEnum.Domestic.equals(segmentModel.departCity.cityModel.countryEnum));
            }
        } else {
            if (DateUtil.firstDateStrBeforeSecondDateStr(inquireCacheBean.departDate, nowDate, 2)) {
                adjustedDepartDate = true;
            } else if (DateUtil.firstDateStrEquleSecondDateStr(inquireCacheBean.departDate, nowDate, 2)) {
                if (FlightCityModel.CountryEnum.Domestic.equals(inquireCacheBean.departCity.cityModel.countryEnum)
                ) {
                    adjustedDepartDate = true;
                }
            }
        }

        String newDate;
        if (adjustedDepartDate) {
            newDate = DateUtil.getNextDate();
            inquireCacheBean.departDate = newDate;
            inquireCacheBean.returnDate = DateUtil.getDateByStep(newDate, 2);
            cacheKey = DateUtil.getDateByStep(newDate, 2);
            cachedDate = DateUtil.getDateByStep(newDate, 3);
            setDateText(departDateView, inquireCacheBean.departDate);
            setDateText(returnDateView, inquireCacheBean.returnDate);
            updateStayDays(calcStayDays());
            inquireCacheBean.logTraceForTripInfo("o_checkDate");
        }
        if (adjustedSegmentDate) {
            newDate = DateUtil.getNextDate();
            inquireCacheBean.segmentList.get(0).departDate = newDate;
            adjustSegmentDates(0);
            refreshMulityListView();
            segmentAdapter.notifyDataSetChanged();
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        // Records the exit trace each time the page goes into the background.
        logActionTrace(FlightBaseServiceFragment.TraceLogTriggerType.EXIT);
    }


    @Override
    public void onDestroy() {
        FlightCommonUtil.clearSingleToast();
        FlightUtil.clearPsgCountRule();
        super.onDestroy();
    }



    /**
     * 简单版-显示用户选择带不带酒店弹窗
     */
    private void showSimpleHotelDialog(final boolean isInland) {
        showHotelChoiceDialog(isInland, 0, false, false);
    }



    /**
     * Asks whether to add a hotel and stores that the dialog was shown. "Without hotel" runs the
     * domestic search, or startSearchFlow again with the same arguments, which checks the hotel
     * conditions once more. "With hotel" opens the hotel target page.
     */
    private void showHotelChoiceDialog(final boolean isInlandEntrance, final int dualFlightGetVCodeType, final boolean needValidate, final boolean isButtonGet) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        FrameLayout frmLayout = new FrameLayout(getActivity());
        View hotelDialogView = inflater.inflate(R.layout.layout_flight_inquirer_hotel_guide_dialog, frmLayout, false);
        Button withoutHotelButton = (Button) hotelDialogView.findViewById(R.id.without_hotel_button);
        Button withHotelButton = (Button) hotelDialogView.findViewById(R.id.with_hotel_button);
        ImageView closeImage = (ImageView) hotelDialogView.findViewById(R.id.dialog_close);
        final CtripBaseDialogFragmentV2 dialog = FlightDialogManager.showCustomViewDialog(this, getActivity(), hotelDialogView, false, false, "");
        // 记录日志
        FlightActionLogUtil.logAction("c_show_hotel_dialog");
        FlightShareprefUtil.getIns().putBoolean("key_flight_inquire_show_dialog_with_hotel", true);
        withoutHotelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FlightActionLogUtil.logAction("c_dialog_without_hotel");
                if (isInlandEntrance) {
                    doInlandSearch();
                } else {
                    startSearchFlow(dualFlightGetVCodeType, needValidate, isButtonGet);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        withHotelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FlightActionLogUtil.logAction("c_dialog_with_hotel");
                if (hotelBindedChoiceView != null) {
                    hotelBindedChoiceView.jumpToTargetPage(isInlandEntrance);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FlightActionLogUtil.logAction("c_close_hotel_dialog");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }



    @Override
    public void smoothScrollBy(int distance) {
        if (fadingActionBar != null) {
            fadingActionBar.smoothScrollBy(distance);
        }
    }



    /**
     * Shows the stay length only when it is more than one day, for example "4天".
     */
    private void updateStayDays(int stayDays) {
        if (babyLabelText != null) {
            if (stayDays > 1) {
                babyLabelText.setVisibility(View.VISIBLE);
                babyLabelText.setText(stayDays + "天");
            } else {
                babyLabelText.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Counts both end days: a calcTwoDate result of 3 gives 4; a result of zero or less, or a
     * non-round trip, gives -1.
     */
    private int calcStayDays() {
        int stayDay = -1;
        if (inquireCacheBean.tripType == TripTypeEnum.RT) {
            int dateDif = DateUtil.calcTwoDate(inquireCacheBean.departDate, inquireCacheBean.returnDate);
            if (dateDif > 0) {
                stayDay = dateDif + 1;
            }
        }
        return stayDay;
    }



    /**
     * Fills and shows the stay notice when its conditions hold, passing multi-leg as one-way;
     * returns whether it showed.
     */
    public boolean showStayNoticeView() {
        boolean showSuccess = false;
        if (stayNoticeView != null && stayNoticeView.isHitCondition()) {
            stayNoticeView.setTripType(inquireCacheBean.tripType == TripTypeEnum.MT ? TripTypeEnum.OW : inquireCacheBean.tripType)
                    .setDepartCity(inquireCacheBean.departCity.cityModel).setArriveCity(inquireCacheBean.arriveCity.cityModel).setDepartDate(inquireCacheBean.departDate)
                    .setReturnDate(inquireCacheBean.returnDate).setLastSearchHistoryList(inquireCacheBean.lastSearchHistoryList)
                    .setCouponInfo(inquireCacheBean.couponInfo);
            showSuccess = stayNoticeView.show();
        }
        return showSuccess;
    }


    /**
     * Closes the notice; the actionState set before this call records the reason.
     */
    public void closeStayNoticeView() {
        if (stayNoticeView != null) {
            stayNoticeView.close();
        }
    }


    /**
     * Marks the main view as touched and clears the guide state for this kind of action.
     */
    public void clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType mainSearchType) {
        if (inquireCacheBean != null && inquireCacheBean.btmGuideInfoModel != null) {
            inquireCacheBean.btmGuideInfoModel.setClickMainView(true);
        }
        if (bottomGuideView != null) {
            bottomGuideView.clearStatus(mainSearchType);
        }
    }


    /**
     * Also removes the guide model's pending callbacks so no scheduled guide fires later.
     */
    public void clearGuideViewAllCallbacks() {
        if (inquireCacheBean != null && inquireCacheBean.btmGuideInfoModel != null) {
            inquireCacheBean.btmGuideInfoModel.setClickMainView(true);
            inquireCacheBean.btmGuideInfoModel.removeCallbacksAndMessages();
            if (bottomGuideView != null) {
                bottomGuideView.clearStatus(FlightHomeBottomGuideView.MainSearchType.DESTROY_HOME);
            }
        }
    }


    /*
    加载多程城市配置信息
     */
    private void loadMaxCitySelNum() {
        String cityNumStr = IncrementDBUtil.getTableFlightStaticDataByKey("MultiPlaceCityNum");
        try {
            JSONObject cityNumJson = JSONObject.parseObject(cityNumStr);
            if (cityNumJson != null && inquireCacheBean != null) {
                inquireCacheBean.dCitySelNum = cityNumJson.getInteger("dCityNum");
                inquireCacheBean.aCitySelNum = cityNumJson.getInteger("aCityNum");
            }

        } catch (Exception e) {
            FlightExceptionLogUtil.logException("initCityPageMaxSelNum", e);
        }
    }



    /**
     * The tip counts as dismissed when the stored rule says the reminder should not show.
     */
    private void initPsgReminderFlag() {
        hasDismissedTip = !FlightUtil.getIfPsgCountReminderShow();
    }


    /**
     * Registers two React Native calls. The coupon call stores its title for the stay notice. The
     * scroll call moves the page by the given offset, using -1 as the duration when none is sent.
     */
    private void registerRnNativeMethods() {
        registerNativeMethod4RN("SET_CHEAPEST_COUPON_PRICE", new RNFlightNativeMethod() {

            @Override
            public void execute(org.json.JSONObject jsonObject, Callback callback) {
                String couponInfo = FlightJsonParser.getFromJSON(jsonObject, "title", String.class);
                if (inquireCacheBean != null && couponInfo != null) {
                    inquireCacheBean.couponInfo = couponInfo;
                }
            }
        });
        registerNativeMethod4RN("scrollHomePageByOffset", new RNFlightNativeMethod() {
            @Override
            public void execute(org.json.JSONObject params, Callback callback) {
                Integer offset = FlightJsonParser.getFromJSON(params, "offset", Integer.class);
                Integer duration = FlightJsonParser.getFromJSON(params, "duration", Integer.class);
                if (fadingActionBar != null && offset != null) {
                    if (duration == null) {
                        fadingActionBar.scrollByOffset(offset, -1);
                    } else {
                        fadingActionBar.scrollByOffset(offset, duration);
                    }
                }
            }
        });
    }
}
