/*
 * Shows a list of domestic flight search results for a one-way trip, the outbound leg of a round
 * trip, or the return leg. It also manages the sort bar, filter tags, date strip, quick filters
 * and extra transport-city results around that list. The cache bean taken from mViewData in
 * onCreateView holds the shared state: the dates, cities, flight items, filter model, sort type
 * and section list. Search requests go through CtripServerManager with loadingLayout as the server
 * interface, so their results arrive in loadingCallBackListener. On success, setupListAfterLoad
 * builds the section list with FlightInlandListSectionHelper and hands it to
 * FlightInlandListAdapter. Sort clicks, tag clicks and filter saves change flightFilterModel or
 * flightSortType, rebuild flightSectionList and call refreshList. onCreateView must run first,
 * because every later callback dereferences the views and the bean it assigns.
 */
package ctrip.android.flight.view.inland.fragment;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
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
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Callback;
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
import ctrip.android.flight.business.common.model.FLightADSearchExtensionModel;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightBusListV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightTrainListV3InformationModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.inland.FlightInlandListViewTypeEnum;
import ctrip.android.flight.pageinfo.DeepCloneUtil;
import ctrip.android.flight.pageinfo.FlightPageTagConstant;
import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.common.util.CommFlightUtil;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBeanV2;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionTypeEnum;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionViewModel;
import ctrip.android.flight.sender.inland.model.FlightListItemViewModel;
import ctrip.android.flight.sender.inland.model.FlightRecommendReturnPriceViewModel;
import ctrip.android.flight.sender.inland.model.FlightRecommendReturnSinglePriceModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightTransitionViewModel;
import ctrip.android.flight.model.inland.FlightTransportCityViewModel;
import ctrip.android.flight.model.inland.FlightTransportFlagViewModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailGoSender;
import ctrip.android.flight.sender.inland.sender.FlightListBaseSender;
import ctrip.android.flight.sender.inland.sender.FlightListGoSender;
import ctrip.android.flight.sender.inland.sender.FlightListReturnSender;
import ctrip.android.flight.sender.inland.sender.FlightTransitionSender;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightAnimationUtil;
import ctrip.android.flight.util.FlightDateUtil;
import ctrip.android.flight.util.FlightLowPriceSubscribeUtil;
import ctrip.android.flight.view.adapter.FilterTagAdapter;
import ctrip.android.flight.view.adapter.FlightInlandListAdapter;
import ctrip.android.flight.view.adapter.holder.TimeFilterViewHolder;
import ctrip.android.flight.view.animation.FlightAnimationHelper;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.trace.FlightListTraceBuilder;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.android.flight.view.common.util.FlightInlandListSectionHelper;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.util.FlightUserSpiritUtil;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.view.common.view.FlightDateSelectCardViewGroup;
import ctrip.android.flight.view.common.view.ShadowView;
import ctrip.android.flight.view.common.view.VerticalImageSpan;
import ctrip.android.flight.view.common.widget.FlightBottomFloatListView;
import ctrip.android.flight.view.common.widget.FlightRoundCornerLinearLayout;
import ctrip.android.flight.view.common.widget.ctcalendar.CtripCalendarViewForLowPriceReturn;
import ctrip.android.flight.view.common.widget.ctcalendar.CtripCalendarViewForSingleNinety;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarSelectExchangeModelBuilder;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCrossCalendarForInland;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragmentForInland;
import ctrip.android.flight.view.common.widget.taglayout.TagLayout;
import ctrip.android.flight.view.inland.FlightBackTransitionActivityV2;
import ctrip.android.flight.view.inland.FlightGoTransitionActivityV2;
import ctrip.android.flight.view.inland.FlightListActivity;
import ctrip.android.flight.view.inland.FlightSingleTransitionActivityV2;
import ctrip.android.flight.view.inland.view.FlightListExposedTimeFilterView;
import ctrip.android.flight.view.inland.view.FlightTransportView;
import ctrip.android.flight.view.model.FlightListExposedTimeFilterViewModel;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.viewmodel.common.model.FlightButtonViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightDialogModel;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.ctcalendar.CtripCalendarManager;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.ui.list.CtripBottomFloatListView;
import ctrip.base.ui.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.enumclass.IEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.util.ListUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves one leg. getTagName(isReturnTrip) picks the fragment tag, and
 * cancelOtherSession uses the same two literals when a new search is sent. The fragment handles
 * clicks itself for the header, the sort bar and the quick-filter controls. The dialog callbacks
 * route custom dialog content through getCustomerView and positive, negative and single-button
 * results through the tag string each dialog was created with.
 */
public class FlightListFragment extends FlightADFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {

    /**
     * These two values are the same literals that getTagName(boolean) returns and that
     * sendListSearch and sendReturnList pass to cancelOtherSession, so a changed literal must be
     * changed in all three places.
     */
    public static final String TAG = "FlightListFragment";
    public static final String TAG_FOR_RETURN = "FlightListFragment_return";
    /**
     * Argument key read in onCreate; a missing or null value leaves listType at FLIGHTLIST.
     */
    public static final String FLIGHT_LIST_TYPE = "flight_list_type";
    /**
     * Stored as the tag of quickFilterView. onQuickFilterClosed and applyQuickFilter compare that
     * tag against the same literal text, not against these constants.
     */
    public static final String TAG_QUICK_FILTER_DIRECT = "direct";
    public static final String TAG_QUICK_FILTER_AIRPORT = "airport";
    /**
     * Chooses how the list is shifted below the top footer view. Earlier platforms use top
     * padding, later ones use translationY through ViewHelper, in both the layout listener and the
     * top-bar animators.
     */
    private static final boolean isHoneycombOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    protected View rootView;
    /**
     * Static, so it is shared by the go-leg and return-leg instances. It is set when back is
     * pressed, or setClearActivity is called, while resultStatus is non-zero. The next onResume of
     * any instance then finishes its activity. onCreate resets it to false before super.onCreate.
     */
    private static boolean clearActivityFlag = false;
    protected FilterTagAdapter topFilterAdapter;
    private View headerView;
    private View dateSelectContainer;
    private FlightDateSelectCardViewGroup departDateCard;
    private FlightDateSelectCardViewGroup returnDateCard;
    private LinearLayout dateCardLayout;
    private LinearLayout bottomLayout;
    private int rowCount;
    private View emptyView;
    private View errorView;
    private TextView tagTitleView;
    private TextView filterTextView;
    private boolean hasVoiceText;
    private View couponHintView;
    /**
     * The clicked row, its position and its item are kept while the super-flight dialog is open,
     * so its confirm button can resume startTransitionToDetail with the same arguments.
     */
    private View clickedView;
    private int clickedPosition;
    private FlightInlandItemInformationModel clickedItem;
    private View quickFilterView;
    protected FrameLayout catzFrameLayout;
    private View contentView;
    private View headerView2;
    /**
     * Assigned once in onCreateView from mViewData. It is a FlightListReturnCacheBean only on the
     * return leg, and the later casts to that type rely on this.
     */
    protected FlightListBaseCacheBean listCacheBean;
    private View bottomBarView;
    private LinearLayout contentLayout;
    private FlightBottomFloatListView flightFloatListView;
    private View bottomView;
    private CtripLoadingLayout loadingLayout;
    private RelativeLayout headerLayout;
    private final List<View> viewList = new ArrayList<>();

    /**
     * Cleared by the search success and failure callbacks and by renderListView through
     * setNeedRefreshFlag(false). setNeedRefreshFlag(true) from outside makes the next onResume
     * send the search again (read through getRecommendShown).
     */
    private boolean isRequesting;
    /**
     * Set through setIsReturnRefreshFlag. When onResume re-sends a search, true selects
     * sendReturnList and false selects sendListSearch; onResume clears it afterwards.
     */
    private boolean isInitialized;
    /**
     * Set through setFilterRefreshFlag; the next onResume consumes it once and calls
     * restoreLastFilterState.
     */
    private boolean filterRefresh;
    private RelativeLayout contentLayout2;
    private boolean isReturnTrip;
    private FlightInlandListAdapter listAdapter;
    protected ArrayList<FlightFilterTagViewModel> tagViewModelArrayList = new ArrayList<>();
    protected LinearLayout sortGroupLayout;
    /**
     * Number of visible flight rows up to the clicked position, computed on each list click.
     * recordBookingTrace reports it (minus header rows) as FlightNoSort.
     */
    private int filterIndex = 0;
    /**
     * Sort type captured by applyCurrentSort at first render or restore. recordBookingTrace
     * reports it as OrigSort, next to the live flightSortType.
     */
    private FlightSortTypeEnum currentSortType = null;
    /**
     * False while the top-bar slide animation runs. It blocks new onScrollDelta animations and
     * stops the global layout listener from overwriting the list offset the animators are driving.
     */
    private boolean isAnimationIdle = true;
    private FlightCommonDateSwitchView dateSwitchView;
    private CtripBottomFloatListView bottomFloatListView;
    private ImageView backImageView, calendarIcon;
    private TextView goCityText, backCityText, dateCardTitle;
    /**
     * Working copy of listCacheBean.flightTransportCityList, refilled in renderTransportView. It
     * is handed to FlightTransportView and to the trace builder in getActionTrace.
     */
    private List<FlightTransportCityViewModel> transportCityList = new ArrayList<FlightTransportCityViewModel>();
    /**
     * Recommended return-date prices. showRecommendSection takes them from the return cache bean
     * after the return price request succeeds, and the date-card and more-dates views read them.
     */
    private FlightRecommendReturnPriceViewModel recommendPriceModel;
    /**
     * Public so outside code can reach it. The default instance is replaced by a fully built one
     * in initLowPriceSubscribe, which runs only for one-way searches.
     */
    public FlightLowPriceSubscribeUtil flightLowPriceSubscribe = new FlightLowPriceSubscribeUtil();
    protected FlightCatzFragment flightCatzFragment;
    private FlightTransportView transportView;
    private View calendarView;

    /**
     * Scratch bean for the "more transport" request. sendTransportSearch creates it once and fills
     * it from listCacheBean; applyTransportCity reads the response data from it.
     */
    private FlightListBaseCacheBean previousCacheBean;
    private TagLayout quickFilterLayout;
    private View emptyView2;
    /**
     * Result of renderTransportView. updateFooterView adds the transport footer only while this is
     * true.
     */
    private boolean footerVisible = false;
    /**
     * Any scroll callback turns off the adapter's row animation, so rows bound during scrolling do
     * not replay the entry animation that bindListAdapter turned on.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int state) {
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (listAdapter != null) {
                listAdapter.disableAnimation();
            }
        }
    };

    /**
     * Watches vertical finger movement on the list and reports a direction to onScrollDelta, which
     * shows or hides the top and bottom bars. It returns false so the list still receives every
     * event and scrolls normally.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        private float lastY = 0;
        private float downY = 0;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Both marks restart at touch-down, so the total-distance test below measures
                    // from the start of this gesture only.
                    downY = lastY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move counts only when this step passes 10px and the whole gesture passes
                    // 20px in the same direction. For example, with downY 500, lastY 485 and curY
                    // 470, the step is -15 and the total -30, so onScrollDelta(-1) hides the bars.
                    // A 5px jitter matches neither branch.
                    float curY = motionEvent.getY();

                    // Report the move direction once both the step and the total distance pass their thresholds
                    if ((curY - lastY) < -10 && (curY - downY) < -20) {
                        onScrollDelta(-1);
                    } else if ((curY - lastY) > 10 && (curY - downY) > 20) {
                        onScrollDelta(1);
                    }

                    // Updated on every move, including moves that trigger nothing, so the 10px
                    // step test always compares against the previous event.
                    lastY = curY;
                    break;
            }

            // Never consumes the event, so clicks and list scrolling are unaffected.
            return false;
        }
    };

    private FlightListType listType = FlightListType.FLIGHTLIST;
    /**
     * Set true once the transition page has been started from startTransitionToDetail; onStop and
     * onResume reset it.
     */
    public boolean isStartGoTransActivity = false;

    /**
     * Callback for side requests that must not drive loadingLayout: the 90-day lowest-price query
     * and the low-price subscription list. It matches on substrings of serviceCode, so any service
     * whose code contains one of these names takes that branch.
     */
    private CtripServerInterfaceNormal mBusinessCallback = new CtripServerInterfaceNormal() {

        public void bussinessSuccess(String serviceCode, ResponseModel responseModel, boolean isFromCache) {
            // A result for a list search only clears the requesting flag here; the list itself is
            // rendered by loadingCallBackListener.
            if (serviceCode.contains("sendFlightSearchReturnTrip") || serviceCode.contains("sendFlightSearchGo")) {
                isRequesting = false;
            } else if (serviceCode.contains("sendSearchLatelyNinetyLowerFlightsReturn")
                    || serviceCode.contains("sendSearchLatelyNinetyLowerFlightsGo")) {
                // Success and failure of the lowest-price queries both call loadLowestPrice, which
                // pushes whatever list the cache bean now holds into the date strip and returns
                // when that list is empty.
                loadLowestPrice(true);
            } else if (serviceCode.contains("sendSearch90DaysLowestPrice") || serviceCode.contains("sendSearch90DaysLowestPriceReturn")) {
                loadLowestPrice(true);
            } else if (serviceCode.contains("sendFlightLowPriceSubscriptionListSearchRequest")) {
                // The success flag is consulted by updateLowPriceSubscribe when it chooses between
                // the subscribe label and the my-subscriptions label; the failure branch below
                // clears it and redraws the same label.
                isLowPriceSubSuccess = true;
                flightLowPriceSubscribe.setLowPriceSubList(listCacheBean.lowPriceSubList);
                updateLowPriceSubscribe();
            }
        }

        public void bussinessFail(String serviceCode, ResponseModel responseModel, boolean isFromCache) {
            if (serviceCode.contains("sendFlightSearchReturnTrip") || serviceCode.contains("sendFlightSearchGo")) {
                isRequesting = false;
            } else if (serviceCode.contains("sendSearchLatelyNinetyLowerFlightsReturn")
                    || serviceCode.contains("sendSearchLatelyNinetyLowerFlightsGo")) {
                loadLowestPrice(true);
            } else if (serviceCode.contains("sendSearch90DaysLowestPrice") || serviceCode.contains("sendSearch90DaysLowestPriceReturn")) {
                loadLowestPrice(true);
            } else if (serviceCode.contains("sendFlightLowPriceSubscriptionListSearchRequest")) {
                isLowPriceSubSuccess = false;
                CtripActionLogUtil.logTrace("o_lp_data_loadFail", null);
                updateLowPriceSubscribe();
            }
        }
    };
    /**
     * Opens a custom dialog tagged "RECOMMEND_ROUND_MORE_DATE". getCustomerView builds its content
     * with createRecommendLayout.
     */
    private View.OnClickListener moreDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_recommend_moredate");
            addChildView("RECOMMEND_ROUND_MORE_DATE");
        }
    };
    /**
     * Date-strip taps. Each overload changes only the date of the leg this fragment shows, then
     * searches again through searchWithDates.
     */
    private FlightCommonDateSwitchView.OnDateClickListener dateSwitchListener = new FlightCommonDateSwitchView.OnDateClickListener() {

        @Override
        public void onDateSelected(String date) {
            // On the outbound leg only departDate changes, on the return leg only returnDate; the
            // other date is written back unchanged.
            listCacheBean.departDate = !isReturnTrip ? date : listCacheBean.departDate;
            listCacheBean.returnDate = isReturnTrip ? date : listCacheBean.returnDate;
            searchWithDates(listCacheBean.departDate, listCacheBean.returnDate);
        }

        // The second overload ignores taps where normalType is true. Otherwise it also keeps a
        // round trip's return date after the new departure date.
        @Override
        public void onDateSelected(String date, boolean normalType) {
            if (normalType)
                return;
            listCacheBean.departDate = !isReturnTrip ? date : listCacheBean.departDate;
            listCacheBean.returnDate = isReturnTrip ? date : listCacheBean.returnDate;

            if (!isReturnTrip) {
                Calendar returnDate = DateUtil.getCalendarByDateStr(listCacheBean.returnDate);
                // This runs only when the new departure is after the current return date, as
                // judged by firstCalendarAfterSecondCalendar with mode 2. The return date then
                // moves to two days after departure, capped at the last bookable date. For
                // example, a departure chosen three days past the old return date gets a return
                // two days after it, unless that passes the cap.
                if (DateUtil.firstCalendarAfterSecondCalendar(DateUtil.getCalendarByDateStr(date), returnDate, 2)) {
                    Calendar afterDate = DateUtil.calculateCalendar(DateUtil.getCalendarByDateStr(date), Calendar.DATE, 2);
                    returnDate = FlightDateUtil.getEndDateForCalendar(true, DateUtil.getCurrentCalendar());
                    if (!DateUtil.firstCalendarAfterSecondCalendar(afterDate, returnDate, 2)) {
                        returnDate = afterDate;
                    }
                }
                // Writes returnDate on every outbound tap, even when no adjustment was made; the
                // value is then re-rendered through getDateString.
                listCacheBean.returnDate = DateUtil.getDateString(returnDate);
            }
            searchWithDates(listCacheBean.departDate, listCacheBean.returnDate);
        }
    };

    /**
     * Calendar-icon taps. The transaction number is cleared and the calendar title names the route
     * in the direction of this leg, so the return leg shows arrival city first.
     */
    private FlightCommonDateSwitchView.OnPopUpDateClickListener calendarListener = new FlightCommonDateSwitchView.OnPopUpDateClickListener() {
        @Override
        public void onPopUpDateSelected(Calendar start, Calendar end, int offset, Calendar dateSelected, String dateType) {
            clearTransactionNo();

            String plCity = "";
            if (isReturnTrip) {
                plCity = listCacheBean.arriveCity.cityName + "-" + listCacheBean.departCity.cityName;
            } else {
                plCity = listCacheBean.departCity.cityName + "-" + listCacheBean.arriveCity.cityName;
            }
            popupLowPriceCommonCalendar(start, end, offset, dateSelected, plCity);
        }
    };

    /**
     * Row taps. Bus, train, recommended-train and nearby rows open other pages; ordinary flight
     * rows go through handleItemClick. Empty and exposed-time rows are ignored.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Object adapterItem = adapterView.getItemAtPosition(position);
            if (adapterItem != null && adapterItem instanceof FlightInlandItemInformationModel) {
                // Counted before the row-type checks, so even an ignored empty row updates
                // filterIndex.
                filterIndex = FlightInlandListSectionHelper.countVisibleItemsUpTo(position, listCacheBean.flightSectionList);
                CtripActionLogUtil.logCode("c_item");
                FlightInlandItemInformationModel flightContentModel = (FlightInlandItemInformationModel) adapterItem;
                if (flightContentModel == null || flightContentModel.viewTypeEnum == FlightInlandListViewTypeEnum.ItemView_Empty
                        || flightContentModel.viewTypeEnum == FlightInlandListViewTypeEnum.ItemView_ExposedTime) {
                    return;
                }

                // Bus rows open a web page. The cities are first reset to the searched ones by
                // adjustBusCities, and the departure date is formatted with pattern 7.
                if (flightContentModel.isAirBus) {
                    FlightCityModel departCity = new FlightCityModel();
                    FlightCityModel arriveCity = new FlightCityModel();
                    adjustBusCities(flightContentModel, departCity, arriveCity);

                    // The URL also carries the transaction number and the bus URL the list
                    // response supplied.
                    String flightBusURL = FlightUrls.getFlightBusUrl(departCity.cityCode, arriveCity.cityCode, departCity.cityID, arriveCity.cityID,
                            departCity.cityName, arriveCity.cityName, DateUtil.getCalendarStrBySimpleDateFormat(
                                    DateUtil.getCalendarByDateStr(listCacheBean.departDate), 7), listCacheBean.transactionNo, listCacheBean.flightBusUrl);
                    CtripH5Manager.goToH5Container(getActivity(), flightBusURL, "空巴特惠");
                } else if (flightContentModel.isCtripAirTrain || flightContentModel.isAirlineAirTrain) {
                    FlightCityModel departCity = new FlightCityModel();
                    FlightCityModel arriveCity = new FlightCityModel();
                    adjustTrainCities(flightContentModel, departCity, arriveCity);

                    try {
                        org.json.JSONObject rnInfo = new org.json.JSONObject();
                        org.json.JSONObject departCityJson = new org.json.JSONObject();
                        departCityJson.put("cityCode", departCity.cityCode);
                        departCityJson.put("cityName", departCity.cityName);
                        departCityJson.put("cityID", departCity.cityID);
                        rnInfo.put("departModel", departCityJson);

                        org.json.JSONObject arriveCityJson = new org.json.JSONObject();
                        arriveCityJson.put("cityCode", arriveCity.cityCode);
                        arriveCityJson.put("cityName", arriveCity.cityName);
                        arriveCityJson.put("cityID", arriveCity.cityID);
                        rnInfo.put("arriveModel", arriveCityJson);

                        rnInfo.put("rawDepartCityModel", JSON.toJSONString(listCacheBean.departCity));
                        rnInfo.put("rawArriveCityModel", JSON.toJSONString(listCacheBean.arriveCity));
                        rnInfo.put("transactionNo", listCacheBean.transactionNo);
                        rnInfo.put("departDate", DateUtil.getCalendarStrBySimpleDateFormat(
                                DateUtil.getCalendarByDateStr(listCacheBean.departDate), 16));
                        String flightAirlineTrainUrl = FlightUrls.getFlightAirlineTrainRNUrl(rnInfo);
                        CtripH5Manager.openUrl(getContext(), flightAirlineTrainUrl, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (flightContentModel.isRecommendTrain) {
                    // Needs both a non-empty URL from the response and an attached activity.
                    if (!StringUtil.isEmpty(listCacheBean.recommendTrainUrl) && getActivity() != null)
                        CtripH5Manager.openUrl(getContext(), listCacheBean.recommendTrainUrl, "");
                } else if (flightContentModel.isNearRecommend) {
                    searchNearRecommend(flightContentModel);
                } else {
                    handleItemClick(flightContentModel, false, view, position);
                    refreshRecommend();
                }
                // After a navigating tap, both flight numbers are handed to the adapter so it
                // marks the row as the selected flight. onResume clears them back to "-1" and ""
                // when it re-sends a search.
                filterKey = flightContentModel.flightNo;
                filterValue = flightContentModel.flightNoSecond;
                if (listAdapter != null)
                    listAdapter.setSelectedFlightNos(filterKey, filterValue);
            }
        }
    };
    /**
     * Drives the transport footer. The one-argument onLoading starts a "more transport" search,
     * the three-argument onLoading shows its result, and onCityRemoved shows the failure view.
     * Views are disabled while loading and enabled again in both outcomes.
     */
    private FlightTransportView.TransportHandleCallback transportListener = new FlightTransportView.TransportHandleCallback() {

        @Override
        public void onLoading(FlightTransportCityViewModel startLoadingModel) {
            if (transportView != null)
                transportView.showLoadingView(startLoadingModel);
            // The 150ms delay lets the loading view lay out first. The target position is the
            // count of visible flight rows, which is the first position past the flights where the
            // footer sits, placed 45px above the top over 400ms.
            flightFloatListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    flightFloatListView.smoothScrollToPositionFromTop(FlightInlandListSectionHelper.countVisibleItemsIn(listCacheBean.flightSectionList), -45, 400);
                }
            }, 150);
            setViewsEnabled(false);
        }

        @Override
        public void onLoading(FlightTransportCityViewModel startLoadingViewModel, boolean isCachedData, boolean validDataFound) {
            if (transportView != null)
                transportView.showResultView(startLoadingViewModel, isCachedData, validDataFound);
            setViewsEnabled(true);
        }

        @Override
        public void onCityRemoved(FlightTransportCityViewModel cityToRemove) {
            transportView.showFailView();
            setViewsEnabled(true);
        }
    };
    /**
     * Routes only the "more transport" service. Success merges the new results through
     * applyTransportCity; failure reports the same city to onCityRemoved.
     */
    private CtripServerInterfaceNormal transportCallback = new CtripServerInterfaceNormal() {

        public void bussinessSuccess(String serviceCode, ResponseModel responseModel, boolean isFromCache) {
            if (serviceCode.contains("sendFlightSearchForMoreTransport")) {
                applyTransportCity(moreTransportCity);
            }
        }

        public void bussinessFail(String serviceCode, ResponseModel responseModel, boolean isFromCache) {
            if (serviceCode.contains("sendFlightSearchForMoreTransport")) {
                transportListener.onCityRemoved(moreTransportCity);
            }
        }
    };
    /**
     * A city picked in the transport footer is logged and stored in moreTransportCity before the
     * request goes out, because the server callback reads the field rather than a parameter.
     */
    private FlightTransportView.TransportCitySelectCallback transportCityListener = new FlightTransportView.TransportCitySelectCallback() {
        @Override
        public void onCitySelected(FlightTransportCityViewModel city) {
            if (city != null) {
                HashMap map = new HashMap();
                map.put("stopCity", city.transportCityName);
                map.put("departCity", city.departCityName);
                map.put("arriveCity", city.arriveCityName);
                CtripActionLogUtil.logCode("c_mortrans", map);
                moreTransportCity = city;
                sendTransportSearch(moreTransportCity);
            }

        }
    };
    private FlightTransportCityViewModel moreTransportCity;
    private View comfortSortLayout;
    /**
     * Set when list data arrives, whether from a response or from preloaded data. The layout
     * listener in addLayoutTraceListener consumes it to send one render-timing record per load.
     */
    private boolean isDataLoaded = false;
    /**
     * Cleared on each onResume and shared by reference with the adapter's tag map and the trace
     * builder, so all three see the same entries.
     */
    private HashMap<String, String> extraParams = new HashMap<>();
    private View.OnTouchListener passThroughTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return false;
        }
    };

    /**
     * Page variant read from the arguments in onCreate.
     */
    public enum FlightListType implements IEnum {
        FLIGHTLIST(0),
        ITINERARYFLIGHTLIST(1),
        APPLYFLIGHTLIST(2);

        private int value;

        /**
         * getValue returns the number given here: 0, 1 or 2 in declaration order.
         */
        private FlightListType(int type) {
            this.value = type;
        }

        public void setValue(int value) {
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Reasons passed to goLoginPage. onLoginSuccess compares the returned reason against these
     * same literals to choose the follow-up action.
     */
    public static final String FLGHT_LOGIN_FOR_ORDER_CREATE = "LOGIN_FOR_ORDER_CREATE";
    public static final String FLGHT_LOGIN_FOR_ATTENTION = "LOGIN_FOR_ATTENTION";
    public static final String FLGHT_LOGIN_FOR_HUIXUAN = "LOGIN_FOR_HUIXUAN";
    /**
     * Cleared at the first render that has rows, so applyCurrentSort and resetFilterBtn run only
     * once through renderListView.
     */
    private boolean firstRender = true;

    /**
     * Set when a low-price calendar is opened. The next renderListView then takes a short path: it
     * re-sorts by price, resyncs the lowest prices and clears the flag.
     */
    private boolean hasLowPriceSub = false;
    /**
     * Flight numbers of the last tapped row; "-1" and "" are the cleared values onResume restores.
     */
    private String filterKey = "-1";
    private String filterValue = "";
    private int pageStatus = 4;

    /**
     * When true, the refresh button retries the return-price request instead of re-sending the
     * list search.
     */
    private boolean hasPriceRequestFailed = false;
    private boolean isLowPriceSubSuccess = true;

    /**
     * These numbers match the literal states passed to refreshPartProcessView. 2, 3 and 4 have
     * cases there; 1 is passed on network failure and only records partProcessState.
     */
    protected static final int PAGE_STATUS_REQUEST_FAILED = 1;
    protected static final int PAGE_STATUS_REQUEST_EMPTY_DATA = 2;
    protected static final int PAGE_STATUS_REQUEST_FILTER_EMPTY_DATA = 3;
    protected static final int PAGE_STATUS_REQUEST_NORMAL = 4;
    /**
     * Rows collected by FlightAnimationUtil for the transition animation; onResume hands them back
     * to clearInlandListAnimItems.
     */
    private final List<View> childViews = new ArrayList();
    
    private int currentIndex = 0;
    
    /**
     * Results of the list search, the return search and the return-price request land here,
     * because those requests add loadingLayout as their server interface and loadingLayout
     * forwards to this listener.
     */
    private CtripLoadingCallBackListener loadingCallBackListener = new CtripLoadingCallBackListener()
    {
        @Override
        public void businessSuccess(String tag, ResponseModel responseModel, boolean clickRefresh)
        {
        	FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(listCacheBean, true), "fillViewModelFinishTime");
            isDataLoaded = true;
            // A return-price success shows the loading process and opens the recommended date
            // cards. showRecommendSection then sends the return list itself, so the list is not
            // rendered here.
            if (tag.contains("sendInquireReturnListPrice")) {
                hasPriceRequestFailed = false;
                loadingLayout.showProcess();
                showRecommendSection();
            } else {
                // Data from a pre-search that was still in flight has come back. A real search is
                // sent again with HomePage as its source and marked for reporting, while the
                // current data is rendered at once below.
                if (listCacheBean != null && listCacheBean.preSearchViewModel != null
                        && listCacheBean.preSearchViewModel.isPreSearchService
                        && listCacheBean.preSearchViewModel.isPreSearchOntheWay
                        && listCacheBean.preSearchViewModel.isPreSearchServiceBack) {
                    listCacheBean.preSearchViewModel.isReportPreSearch = true;
                    listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.HomePage;
                    FlightListGoSender.getInstance().sendFlightSearchGoTrip(listCacheBean,
                            listCacheBean.tripType, listCacheBean.departCity.cityCode,
                            listCacheBean.arriveCity.cityCode, listCacheBean.departCity.cityID,
                            listCacheBean.arriveCity.cityID, listCacheBean.departDate,
                            listCacheBean.returnDate, false);
                }
                setupListAfterLoad();
            }
            // Runs after both branches, so an emergency notice and the coupon hint refresh even
            // while the return list is still loading.
            showEmergencyNotice(listCacheBean.emergencyNoticeModelList);
            refreshCouponHint();
        }

        @Override
        public void businessFail(String tag, ResponseModel responseModel, boolean clickRefresh) {
            // Return-price failures keep the list hidden and re-enable the filter label.
            // hasPriceRequestFailed makes the next refresh tap retry the price request.
            if (tag.contains("sendInquireReturnListPrice")) {
                hasPriceRequestFailed = true;
                enableReturnTextView();
                logActionTrace();
            } else if (listCacheBean != null && listCacheBean.preSearchViewModel != null
                    && listCacheBean.preSearchViewModel.isPreSearchService
                    && listCacheBean.preSearchViewModel.isPreSearchOntheWay
                    && listCacheBean.preSearchViewModel.isPreSearchServiceBack) {
                // A failed in-flight pre-search is retried as a normal, non-refresh search instead
                // of showing an error.
                listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.HomePage;
                FlightActionLogUtil.logTrace("o_flt_preSearchOntheWay_resend", PageCode, "");
                sendListSearch(false);
            } else {
                // Real failures hide the date cards and record state 1. Error code 90001 opens the
                // no-network dialog. Its tag is set only for a user-triggered refresh, and for
                // that tag both buttons finish the activity.
                isRequesting = false;
                dateSelectContainer.setVisibility(View.GONE);
                refreshPartProcessView(1);// 列表网络失败处理
                if (responseModel != null && responseModel.getErrorCode() == 90001) {
                    CtripDialogExchangeModel ctripDialogExchangeModel =
                            new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                                    CtripDialogType.EXCUTE, //
                                    clickRefresh ? "click_tag_for_fail" : null //
                            ).setBackable(false).setSpaceable(false).creat();
                    CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(),
                            ctripDialogExchangeModel, FlightListFragment.this, null);
                }
                enableReturnTextView();
                logActionTrace();
            }
        }
        
        @Override
        public void businessCancel(String tag, ResponseModel responseModel) {
        }
    };
    
    /**
     * The index comes from the tag layout; the size check keeps a stale index from reading past a
     * shortened tag list.
     */
    private TagLayout.ItemClickListener tagItemClickListener= new TagLayout.ItemClickListener() {
        @Override
        public void onItemClick(int index) {
            if(tagViewModelArrayList != null && tagViewModelArrayList.size() > index) {
                FlightFilterTagViewModel tagViewModel = tagViewModelArrayList.get(index);
                dealWithTagClick(tagViewModel);
            }
        }
    };
    
    /**
     * Only the session-timeout dialog from startTransitionToDetail uses this tag, and it sends the
     * user back through FlightUtil.returnGoFlightList.
     */
    @Override
    public void onSingleBtnClick(String tag)
    {
        if (tag.equals("tag_flight_session")) {
            FlightUtil.returnGoFlightList(getActivity(), true, false);
        }
    }
    
    // 设置日期切换栏的当前最低价
    private void updateCurrentLowestPrice() {
        // sendListSearch puts a new PriceType into currentLowestPrice before each search; a price
        // value of 0 leaves the date strip showing its previous price.
        if (dateSwitchView == null || listCacheBean.currentLowestPrice == null || listCacheBean.currentLowestPrice.priceValue == 0) {
            return; // 价格为0不及时刷新
        }
        dateSwitchView.setCurrentPriceAlone(listCacheBean.currentLowestPrice);
    }
    
    // 新往返模式下刷新当前最低价
    protected void resetLowestPriceLocal(boolean isRefresh) {
        // Only new round-trip beans refresh this price; the argument is not read.
        if (listCacheBean == null || !listCacheBean.isNewRoundTrip) {
            return;
        }
        updateCurrentLowestPrice();
    }

    /**
     * A round trip's outbound instance records, through saveLastSearchListMode(false), that the
     * last list shown was not a return list. The emergency notice dialog is removed and the
     * channel log is written once.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (listCacheBean != null && listCacheBean.tripType == TripTypeEnum.RT && !isReturnTrip) {
            CommFlightUtil.saveLastSearchListMode(false);
        }

        dismissEmergencyNotice();
        logExternalChannel();
    }

    /**
     * Logs the entry channel with the current lowest price and the channel's price. Emptying
     * channelNameToList afterwards makes this run at most once per entry, whether it is reached
     * from onDestroy or from a one-way transition.
     */
    private void logExternalChannel() {
        if (listCacheBean == null || StringUtil.emptyOrNull(listCacheBean.channelNameToList)) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("channel", listCacheBean.channelNameToList);
        hashMap.put("lowest_price", listCacheBean.currentLowestPrice.getPriceValueForDisplay());
        hashMap.put("channel_price", listCacheBean.channelLowestPrice);
        CtripActionLogUtil.logCode("external_channel", hashMap);
        listCacheBean.channelNameToList = "";// 只记录一次
    }
    
    /**
     * Static form used before an instance exists; it returns the same literals as TAG and
     * TAG_FOR_RETURN.
     */
    public static String getTagName(boolean isReturnTrip){
        String tagName;
        if (isReturnTrip) {
            tagName = "FlightListFragment_return";
        } else {
            tagName = "FlightListFragment";
        }
        return tagName;
    }
    
    /**
     * clearActivityFlag is reset before super.onCreate, so a flag left by an earlier instance does
     * not finish this new page on its first resume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {   
        clearActivityFlag = false;
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listType = (FlightListType) getArguments().getSerializable("flight_list_type");
            if (listType == null) {
                listType = FlightListType.FLIGHTLIST;
            }
        }
        
        actionTraceCode = "O_FLT_List_Basic";
    }

    /**
     * Plays the dismiss animation of a row snapshot saved by startTransitionToDetail, if one is
     * held.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 播放消失动画
        playSessionAnimation(500);
        
    }

    // 播放会话消失动画
    private void playSessionAnimation(int duration)
    {
        // FlightSession is a process-wide holder. The snapshot exists only after a row was opened
        // and is cleared at the end of the animation, so the effect plays once per transition.
        final FlightSession session = FlightSession.getInstance();
        if (session.hasMemoryModel() && rootView != null) {
            View sessionDismissView = rootView.findViewById(R.id.flight_session_dismissed);
            final ShadowView shadowView = (ShadowView) sessionDismissView;

            shadowView.setVisibility(View.VISIBLE);
            Bitmap sessionBitmap = session.memoryModel.getSessionBitmap();

            FrameLayout.LayoutParams bitmapLayoutParams = (FrameLayout.LayoutParams) shadowView
                    .getLayoutParams();
            // The shadow view is sized to the bitmap and placed at the x and y saved with it, so
            // it covers the row's earlier screen position.
            bitmapLayoutParams.width = sessionBitmap.getWidth();
            bitmapLayoutParams.height = sessionBitmap.getHeight();
            bitmapLayoutParams.leftMargin = session.memoryModel.x;
            bitmapLayoutParams.topMargin = session.memoryModel.y;

            shadowView.setBackgroundDrawable(new BitmapDrawable(getResources(), sessionBitmap));
            shadowView.requestLayout();

            // The fade travel is the saved y minus the measured header height, which places the
            // motion relative to the list area below the header.
            FlightAnimationHelper.getInstance().fadeOut(
                    shadowView,
                    2,
                    duration,
                    session.memoryModel.y - headerView2.getMeasuredHeight(),
                    true,
                    new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Dropping the background releases the bitmap from the view; clearing
                            // the memory model stops the next onActivityCreated from replaying it.
                            shadowView.setBackgroundResource(0);
                            shadowView.setVisibility(View.GONE);
                            session.clearMemoryModel();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
        }
    }
    /**
     * Builds the whole page from the cache bean. It returns null when there is no activity or no
     * mViewData, and every other callback assumes this method completed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getActivity() == null)
        {
            return null;
        }

        
        // mViewData is supplied by the base fragment; its runtime type decides between the
        // return-leg page and the one-way or outbound page.
        if (mViewData != null) {   
            
            listCacheBean = (FlightListBaseCacheBean) mViewData;
            
            if (listCacheBean instanceof FlightListReturnCacheBean) {
                isReturnTrip = true;
                PageCode = "flight_inland_backlist";
            } else {
                isReturnTrip = false;
                // Only OW and RT set a page code here; any other trip type keeps the inherited
                // PageCode.
                if (listCacheBean.tripType.equals(TripTypeEnum.OW)) {
                    PageCode = "flight_inland_singlelist";
                } else if (listCacheBean.tripType.equals(TripTypeEnum.RT)){
                    PageCode = "flight_inland_tolist";
                }
            }
            
            rootView = inflater.inflate(R.layout.v_destination_detail_root_with_loading, null);
            emptyView = rootView.findViewById(R.id.no_data);
            tipLayout = (LinearLayout) rootView.findViewById(R.id.flight_list_tip_layout);
            
            headerView2 = rootView.findViewById(R.id.list_02a_session);
           
            // bindHeaderView must run before setViewsEnabled below, because that method
            // dereferences filterTextView, which is first assigned here.
            bindHeaderView(headerView2);

            // initSortBar assigns calendarView, bottomBarView, contentLayout and headerLayout.
            // setViewsEnabled dereferences all of them, so it must also run first.
            initSortBar(rootView);
            
            comfortSortLayout= rootView.findViewById(R.id.flight_list_filter_panel_layout);
            
            
            
            // This container holds the filter tag bar shown when filters leave no results,
            // together with its title and close icon.
            errorView = rootView.findViewById(R.id.top_filter_container);
            quickFilterLayout = (TagLayout) rootView.findViewById(R.id.flt_filter_tag_layout);
            topFilterAdapter = new FilterTagAdapter(rootView.getContext(), tagViewModelArrayList);
            quickFilterLayout.setAdapter(topFilterAdapter);
            quickFilterLayout.setItemClickListener(tagItemClickListener);
            tagTitleView = (TextView)rootView.findViewById(R.id.top_filter_title);
            calendarIcon = (ImageView) errorView.findViewById(R.id.calendar_img);
            // The close icon only hides the tag bar; the filters stay applied.
            calendarIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_filtertag_close");
                    errorView.setVisibility(View.GONE);
                }
            });
            
            
            
            
            flightFloatListView = (FlightBottomFloatListView) rootView.findViewById(R.id.list_02e_main_container_1a);
            
            // An exception reported by the list view dismisses this fragment.
            flightFloatListView.setExceptionListener(new FlightBottomFloatListView.ExceptionListener() {
               @Override
               public void onException(Exception e) {
                   dismissSelf();
               }

            });
            flightFloatListView.setOnTouchListener(touchListener);
            
            flightFloatListView.setOnItemClickListener(itemClickListener);
            flightFloatListView.setOnScrollListener(scrollListener);
            
            loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.list_02d_main_loading);
            // Besides this listener, loadingLayout is added as the server interface of each list
            // request, which is how results reach loadingCallBackListener.
            loadingLayout.setCallBackListener(loadingCallBackListener);
            // 点击拨打电话回调
            loadingLayout.setDailClickListener(this);
            // 点击刷新回调
            loadingLayout.setRefreashClickListener(this);
            // 日期显示
            dateSwitchView = (FlightCommonDateSwitchView) rootView.findViewById(R.id.list_02h_date_switch);
            
            // The date strip ends at the last bookable date. The outbound leg starts at today; the
            // return leg starts at the departure date and is left uninitialised when that date is
            // empty.
            Calendar calendar = FlightDateUtil.getEndDateForCalendar(true, DateUtil.getCurrentCalendar());
            if ( !isReturnTrip) {
                String startDate = DateUtil.getCurrentDate();
                dateSwitchView.initData(listCacheBean.departDate, startDate, DateUtil.getDateString(calendar), true);
            } else {        
                String fromDate = listCacheBean.departDate;
                if (!StringUtil.emptyOrNull(fromDate)) {
                    dateSwitchView.initData(listCacheBean.returnDate, fromDate, DateUtil.getDateString(calendar), true);
                }
            }
            dateSwitchView.setOnDateClickListener(dateSwitchListener);
            dateSwitchView.setOnPopUpDateClickListener(calendarListener);
            
            // Controls stay disabled until data is rendered; refreshPartProcessView(4) or
            // renderListView enables them again.
            setViewsEnabled(false);
            // When voice text is present it sets hasVoiceText, and onStart then renders the list
            // directly without waiting for a request.
            renderVoiceText();
            
            comfortSortLayout.setVisibility(View.VISIBLE);
            // Assigned after the setViewsEnabled call above, which is why that method null-checks
            // dateSelectContainer.
            dateSelectContainer = rootView.findViewById(R.id.list_root_background);
            
            departDateCard = (FlightDateSelectCardViewGroup) dateSelectContainer.findViewById(R.id.go_date_select_view);
            returnDateCard = (FlightDateSelectCardViewGroup) dateSelectContainer.findViewById(R.id.back_date_select_view);
            dateCardLayout = (LinearLayout) dateSelectContainer.findViewById(R.id.date_card_content);
            
            dateCardTitle = (TextView) dateSelectContainer.findViewById(R.id.tv_date_header);
            
            bottomLayout = (LinearLayout) dateSelectContainer.findViewById(R.id.bottomLayout);
            
            // A single-recommend return list uses the date cards instead of the date strip.
            if (isSingleRecommendRound()) {
                dateSwitchView.setVisibility(View.GONE);
            }
            
            couponHintView = rootView.findViewById(R.id.coupon_hint_layout);
            catzFrameLayout = (FrameLayout) rootView.findViewById(R.id.container_catz);
            
            emptyView2 = rootView.findViewById(R.id.list_02b_loadmore_footer);
            
            // Aliases used by the scroll animations; bindSortViews points them at the same views
            // again.
            bottomFloatListView = flightFloatListView;
            bottomView = sortGroupLayout;
            
            // 列表按该视图的高度下移
            emptyView2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                // On each layout pass the list is shifted down by the footer view's height. For
                // example, a 120px visible footer gives padding 120 or translationY 120, and a
                // hidden one gives 0.
                public void onGlobalLayout() {
                    int footerY = emptyView2.getVisibility() == View.GONE ? 0 : emptyView2.getHeight();

                    // Skipped while the slide animation is moving the same offset, so a layout
                    // pass does not make the list jump mid-animation.
                    if (isAnimationIdle)
                    {
                        if ( !isHoneycombOrLater || isSingleRecommendRound()) {
                            flightFloatListView.setPadding(0, footerY, 0, 0);
                        } else {
                            ViewHelper.setTranslationY(flightFloatListView, footerY);
                        }
                    }
                    
            }
            });
            
           
            // Subscription data is loaded only for one-way searches. updateLowPriceSubscribe
            // checks the same OW condition before drawing the label.
            if (listCacheBean.tripType == TripTypeEnum.OW) {
                sendGetLowPriceSubscribeList();
                initLowPriceSubscribe();
            }

            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(listCacheBean, true), "jumpFinishTime");
            // A fresh GUID per created view; it is later copied into the detail and nearby-search
            // beans.
            resetGuid();
            // A pre-search that already finished has filled the bean, so the list is rendered now
            // without a request. preSearchViewModel must be non-null here.
            if(listCacheBean.preSearchViewModel.isPreSearchService && !listCacheBean.preSearchViewModel.isPreSearchOntheWay) {
                isDataLoaded = true;
                loadingLayout.removeProcess();
                setupListAfterLoad();
            }
            // Registered once per view; it reports render timing after each data load.
            addLayoutTraceListener();
            
            return rootView;
            
        }else {
            return null;           
        }
        
    }

	/**
	 * Time-slot taps inside the list. The header copy of the slot strip slides into place, the
	 * chosen slot is stored, and the list is rebuilt. refreshList(true) then calls
	 * initExposedTimeFilter, which shows the header.
	 */
	private FlightListExposedTimeFilterView.TimeFilterClickListener exposedTimeClickListener = 
            new FlightListExposedTimeFilterView.TimeFilterClickListener() {
        @Override
        public void onTimeFilterClick(int index) {
            
            showExposedTimeFilterAnimation();
            
            // The index is used directly on exposedTimeList, so it must come from a strip built
            // from that same list.
            listCacheBean.flightFilterModel.selectExposedTime =
                    listCacheBean.flightFilterWidgetDataModel.exposedTimeList.get(index);
            
            listCacheBean.flightSectionList =
                    FlightInlandListSectionHelper.buildSectionList(listCacheBean,
                            listCacheBean.flightInforItemList,
                            listCacheBean.flightFilterModel,
                            listCacheBean.flightSortType);
            
            refreshList(true);
        }
     };

    
    /**
     * When the search named no city (the name is empty), the first flight's cities fill it in,
     * code and name only; the city ID stays as it was. The header is rebound only if something
     * changed.
     */
    private void fillEmptyCityInfo() {
        if (listCacheBean == null
                || listCacheBean.flightInforItemList == null
                || listCacheBean.flightInforItemList.isEmpty()) {
            return;
        }

        FlightInlandItemInformationModel itemModel = listCacheBean.flightInforItemList.get(0);
        boolean hasFilledDepartCity = false;
        if (StringUtil.isEmpty(listCacheBean.departCity.cityName)) {
            hasFilledDepartCity = true;
            listCacheBean.departCity.cityCode = itemModel.departCityModel.cityCode;
            listCacheBean.departCity.cityName = itemModel.departCityModel.cityName;
        }

        boolean hasFilledArriveCity = false;
        if (StringUtil.isEmpty(listCacheBean.arriveCity.cityName)) {
            hasFilledArriveCity = true;
            listCacheBean.arriveCity.cityCode = itemModel.getArriveCityModel().cityCode;
            listCacheBean.arriveCity.cityName = itemModel.getArriveCityModel().cityName;
        }

        // 刷新头部
        if (hasFilledDepartCity || hasFilledArriveCity) {
            bindHeaderView(headerView2);
        }
    }
    
    /**
     * Shared post-load path for responses and preloaded data; the order of its steps matters.
     */
    private void setupListAfterLoad() {
        listCacheBean.isFilteredByUser = false;
        listCacheBean.isSortedByUser = false;
        // Cities are filled before rendering so the header and requests below use real names.
        fillEmptyCityInfo();

        // footerVisible must be set before setupNormalListView, whose renderListView calls
        // updateFooterView and reads it.
        footerVisible = renderTransportView();
        setupNormalListView();
        // The wake-up trace is logged only for the first load after the page was opened through a
        // link; clearing schemaGuid stops repeats.
        if(!StringUtil.emptyOrNull(listCacheBean.schemaGuid)) {
        	FlightLogTraceUtil.logADPerformTrace("flt_inland_list_wakeup_final", listCacheBean.schemaGuid);
        	listCacheBean.schemaGuid = "";
        }
        
        logActionTrace();
        // Empty here; protected so a subclass can prepare data before the tag bar is refreshed.
        prepareTempData();
        refreshTopFilterTags();

        resetLowestPriceLocal(false);
        // 展示舱位专区
        showCatzFragment();
        
        // The label is redrawn only when the bean asks for the subscription entry; onCreateView
        // and other paths redraw it too.
        if(listCacheBean.isNeedShowLowPriceSub) {
            updateLowPriceSubscribe();
        }
        // The list must be non-null here; an empty list shows no notice.
        if (listCacheBean.emergencyNoticeModelList.size() > 0) {
            showEmergencyNotice(listCacheBean.emergencyNoticeModelList);
        }
    }
    
    /**
     * The child fragment is created only once and reused through render. The show trace is logged
     * on every call, and the container is hidden when the bean does not support this area.
     */
    private void showCatzFragment(){
        if (listCacheBean != null && listCacheBean.isSupportCATZ) {
            // 显示舱位专区
            catzFrameLayout.setVisibility(View.VISIBLE);
            if(flightCatzFragment == null){
                flightCatzFragment = FlightCatzFragment.newInstance(listCacheBean.isRegisteredCATZ, PageCode);
                CtripFragmentExchangeController.initFragment(getChildFragmentManager(), flightCatzFragment, flightCatzFragment.getTag(), R.id.container_catz);
            } else {
                flightCatzFragment.render();
            }
            flightCatzFragment.logTraceForShowCatz();
        }else{
            catzFrameLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Airports chosen by resolveAirportFilters. buildAirportFilterText reads them for the
     * quick-filter label and applyAirportFilters for the filter itself.
     */
    private FlightFilterSimpleDataModel departAirportFilter = null;
    private FlightFilterSimpleDataModel arriveAirportFilter = null;//快速筛选视图

    /**
     * @desc 初始化低价提醒主动推送
     */
    private void initLowPriceSubscribe() {
        // Builds the subscription helper with this search's route and date. getLowPrice returns
        // the current lowest price as a decimal string, or "" when unknown.
        flightLowPriceSubscribe = new FlightLowPriceSubscribeUtil.Builder(getActivity(), PageCode)
                .setArriveCity(listCacheBean.arriveCity)
                .setDepartCity(listCacheBean.departCity)
                .setDepartDate(listCacheBean.departDate)
                .setmCallBackInt(new FlightLowPriceSubscribeUtil.LowPriceSubscribeInt() {
                    @Override
                    public String getLowPrice() {
                        // Read lazily each time, so it reflects the latest search rather than the
                        // price at build time.
                        return listCacheBean != null && listCacheBean.currentLowestPrice != null
                                ? StringUtil.toDecimalString(listCacheBean.currentLowestPrice.priceValue) : "";
                    }

                    @Override
                    public void registerNativeMethodForRN() {
                        /** 注册从我的界面订阅后返回RN需要回调Native刷新订阅数据 */
                        registerNativeMethod4RN("refershLowPriceAttention", new RNFlightNativeMethod() {
                            // The registered native method re-requests the subscription list when
                            // the React Native page calls back, so the header label matches the
                            // new subscription.
                            @Override
                            public void execute(org.json.JSONObject params, Callback callback) {
                                FlightActionLogUtil.logTrace("o_flt_lp_subscribe_callback", PageCode, "从我的订阅列表返回RN回调Native");
                                sendGetLowPriceSubscribeList();
                            }
                        });
                    }
                }).build();
    }

    /**
     * "click_tag_for_fail" comes from the no-network dialog and finishes the activity; "error
     * dialog with call" starts a call through the Bus "call/goCall" route with the channel number.
     */
    public void onPositiveBtnClick(String tag) {
        if ("click_tag_for_fail".equals(tag)) {
            getActivity().finish();
        } else if ("error dialog with call".equals(tag)) {
            // Both activity casts assume the host is a CtripBaseActivity.
            Bus.callData((CtripBaseActivity) getActivity(), "call/goCall",
                    (CtripBaseActivity) getActivity(), (String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber"), null, PageCode);
        }
    }

    /**
     * Only the no-network dialog's negative button finishes the page; other tags are ignored.
     */
    public void onNegtiveBtnClick(String tag) {
        if ("click_tag_for_fail".equals(tag)) {
            getActivity().finish();
        }
    }

    @Override
    public String getTagName() {
        return getTagName(isReturnTrip);
    }

    /**
     * @desc 处理去火车站逻辑 国内航线
     */
    private void adjustTrainCities(FlightInlandItemInformationModel itemModel,
                                   FlightCityModel departCity, FlightCityModel arriveCity) {
        // 去火车站的时候，重新整理城市，最终以最初的城市为准，不以航班的本机出发到达为准
        departCity.cityCode = listCacheBean.departCity.cityCode;
        // The copies start as the searched cities. Only code and name are later swapped for the
        // location city, so the city ID always stays that of the searched city; for example, a
        // search A→B with location C and flag 1 sends depart C's code and name with A's ID.
        departCity.cityName = listCacheBean.departCity.cityName;
        departCity.cityID = listCacheBean.departCity.cityID;
        arriveCity.cityCode = listCacheBean.arriveCity.cityCode;
        arriveCity.cityName = listCacheBean.arriveCity.cityName;
        arriveCity.cityID = listCacheBean.arriveCity.cityID;
        // 定位城市与出发、到达城市都不同时，按火车段的方向改用定位城市
        if (itemModel.isLocationInquire && listCacheBean.locationCity != null
                && !listCacheBean.locationCity.cityCode.equals(listCacheBean.departCity.cityCode)
                && !listCacheBean.locationCity.cityCode.equals(listCacheBean.arriveCity.cityCode)) {
            // Only the first train entry decides which end is replaced; flags other than 1 to 4
            // leave both cities as searched.
            FlightTrainListV3InformationModel trainModel = null;
            if (itemModel.trainInforList != null && !itemModel.trainInforList.isEmpty()) {
                trainModel = itemModel.trainInforList.get(0);
            }
            if (trainModel != null) {
                if (trainModel.flag == 1 || trainModel.flag == 3) {
                    departCity.cityCode = listCacheBean.locationCity.cityCode;
                    departCity.cityName = listCacheBean.locationCity.cityName;
                } else if (trainModel.flag == 2 || trainModel.flag == 4) {
                    arriveCity.cityCode = listCacheBean.locationCity.cityCode;
                    arriveCity.cityName = listCacheBean.locationCity.cityName;
                }
            }
        }
    }

    /**
     * @desc 处理去汽车站逻辑 国内航线
     */
    private void adjustBusCities(FlightInlandItemInformationModel itemModel,
                                 FlightCityModel departCity, FlightCityModel arriveCity) {
        // 去汽车站的时候，重新整理城市，最终以最初的城市为准，不以航班的本机出发到达为准
        departCity.cityCode = listCacheBean.departCity.cityCode;
        // Same rule as for trains, but only bus flag 1 replaces the departure and only flag 2 the
        // arrival.
        departCity.cityName = listCacheBean.departCity.cityName;
        departCity.cityID = listCacheBean.departCity.cityID;
        arriveCity.cityCode = listCacheBean.arriveCity.cityCode;
        arriveCity.cityName = listCacheBean.arriveCity.cityName;
        arriveCity.cityID = listCacheBean.arriveCity.cityID;
        // 定位城市与出发、到达城市都不同时，按汽车段的方向改用定位城市
        if (itemModel.isLocationInquire && listCacheBean.locationCity != null
                && !listCacheBean.locationCity.cityCode.equals(listCacheBean.departCity.cityCode)
                && !listCacheBean.locationCity.cityCode.equals(listCacheBean.arriveCity.cityCode)) {
            // A bus list that is null or empty leaves the searched cities in place.
            FlightBusListV3InformationModel busModel = null;
            if (itemModel.busInforList != null && !itemModel.busInforList.isEmpty()) {
                busModel = itemModel.busInforList.get(0);
            }
            if (busModel != null) {
                if (busModel.flag == 1) {
                    departCity.cityCode = listCacheBean.locationCity.cityCode;
                    departCity.cityName = listCacheBean.locationCity.cityName;
                } else if (busModel.flag == 2) {
                    arriveCity.cityCode = listCacheBean.locationCity.cityCode;
                    arriveCity.cityName = listCacheBean.locationCity.cityName;
                }
            }
        }
    }

    /**
     * The trace code switches to the exit code before the EXIT trace is logged; onResume switches
     * it back.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.actionTraceCode = "o_flt_list_basic_exit";
        logActionTrace(FlightBaseServiceFragment.TraceLogTriggerType.EXIT);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets the transition flag so a later return to this page starts from a clean state.
        isStartGoTransActivity = false;
        FlightLogTracker.getInstance().addViewStatusRecord("pageStopTime");
    }

    /**
     * Every click passes the shared double-click guard first, so a second tap in quick succession
     * is dropped whatever the view.
     */
    @Override
    public void onClick(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) return;
        int viewId = v.getId();
        // Marks the filter as user-driven before the panel opens; setupListAfterLoad clears the
        // mark on each load.
        if (viewId == R.id.flight_listpage_filterbar_header) {
            listCacheBean.isFilteredByUser = true;
            go2FilterFragment();//跳转筛选
        } else if (viewId == R.id.flight_inland_datalayout_calendar_spinner) {
            // Price sort toggles between up and down when a price sort is already active,
            // otherwise starts at up. For example, PRICE_UP becomes PRICE_DOWN, then PRICE_UP
            // again, and TIME_UP becomes PRICE_UP.
            CtripActionLogUtil.logCode("c_price_sort");
            listCacheBean.isSortedByUser = true;
            if (FlightSortTypeEnum.FLIGHT_PRICE_DOWN.equals(listCacheBean.flightSortType)
                    || FlightSortTypeEnum.FLIGHT_PRICE_UP.equals(listCacheBean.flightSortType)) {
                if (FlightSortTypeEnum.FLIGHT_PRICE_DOWN.equals(listCacheBean.flightSortType)) {
                    listCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
                } else {
                    listCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_DOWN;
                }
            } else {
                listCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
            }
            // Clearing isRecommendFirst before rebuilding the sections keeps the user's order from
            // being overridden by recommended rows.
            listCacheBean.isRecommendFirst = false;
            applySortType(listCacheBean.flightSortType);
            // The chosen sort is saved so later searches and restoreLastFilterState start with it.
            CommFlightUtil.saveLastInlandSortTypeToRecord(listCacheBean.flightSortType);
            listCacheBean.flightSectionList = FlightInlandListSectionHelper.buildSectionList(listCacheBean, listCacheBean.flightInforItemList,
                    listCacheBean.flightFilterModel, listCacheBean.flightSortType);
            // false tells refreshList the filter did not change; the sections were rebuilt just
            // above.
            refreshList(false);
            if (transportView != null) transportView.hideTransportTipView();
        } else if (viewId == R.id.flight_listpage_filterbar) {
            // Time sort follows the same toggle: up when another kind was active, otherwise
            // flipping direction.
            CtripActionLogUtil.logCode("c_departure_sort");
            listCacheBean.isSortedByUser = true;
            if (FlightSortTypeEnum.FLIGHT_TIME_DOWN.equals(listCacheBean.flightSortType)
                    || FlightSortTypeEnum.FLIGHT_TIME_UP.equals(listCacheBean.flightSortType)) {
                if (FlightSortTypeEnum.FLIGHT_TIME_DOWN.equals(listCacheBean.flightSortType)) {
                    listCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
                } else {
                    listCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_TIME_DOWN;
                }
            } else {
                listCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
            }
            listCacheBean.isRecommendFirst = false;
            applySortType(listCacheBean.flightSortType);
            CommFlightUtil.saveLastInlandSortTypeToRecord(listCacheBean.flightSortType);
            listCacheBean.flightSectionList = FlightInlandListSectionHelper.buildSectionList(listCacheBean, listCacheBean.flightInforItemList,
                    listCacheBean.flightFilterModel, listCacheBean.flightSortType);
            refreshList(false);
            if (transportView != null) transportView.hideTransportTipView();
        } else if (viewId == R.id.flight_inland_comfortable_contentlayout) {// 舒适度排序
            CtripActionLogUtil.logCode("c_comfort_sort");
            if (FlightSortTypeEnum.FLIGHT_COMFORT_DOWN.equals(listCacheBean.flightSortType)
                    || FlightSortTypeEnum.FLIGHT_COMFORT_UP.equals(listCacheBean.flightSortType)) {
                if (FlightSortTypeEnum.FLIGHT_COMFORT_DOWN.equals(listCacheBean.flightSortType)) {
                    listCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_COMFORT_UP;
                } else {
                    listCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_COMFORT_DOWN;
                }
            } else {
                listCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_COMFORT_UP;
            }
            listCacheBean.isRecommendFirst = false;
            applySortType(listCacheBean.flightSortType);
            CommFlightUtil.saveLastInlandSortTypeToRecord(listCacheBean.flightSortType);
            listCacheBean.flightSectionList = FlightInlandListSectionHelper.buildSectionList(listCacheBean, listCacheBean.flightInforItemList,
                    listCacheBean.flightFilterModel, listCacheBean.flightSortType);
            refreshList(false);
            if (transportView != null) transportView.hideTransportTipView();
        } else if (viewId == R.id.phone_layout) {
            // The call goes through the Bus route only while attached to an activity.
            if (getActivity() != null) {
                Bus.callData((CtripBaseActivity) getActivity(), "call/goCall",
                        (CtripBaseActivity) getActivity(), (String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber"), null, PageCode);
            }
        } else if (viewId == R.id.flight_list_back_btn) {
            // With a non-zero resultStatus the static flag is set, so the activity resumed after
            // going back finishes too. The back key is then dispatched to the activity.
            clearTransactionNo();
            CtripActionLogUtil.logCode("c_back");
            if (listCacheBean.resultStatus != 0) {
                clearActivityFlag = true;
            }
            getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
        } else if (viewId == R.id.tv_label_lowprice_subscribe) {
            // The subscription helper gets the current departure date before it acts on the
            // member's status.
            clearTransactionNo();
            CtripActionLogUtil.logCode("c_low_price_subscription");
            flightLowPriceSubscribe.setDepartDate(listCacheBean.departDate);
            flightLowPriceSubscribe.handleDiffMemberStatus(listCacheBean.isNeedShowLowPriceSub);
        } else if (viewId == R.id.flight_list_back_btn_newStyle) {
            // The refresh button retries whatever failed last: the return-price request, or else
            // the list search of this leg as a refresh request.
            if (hasPriceRequestFailed) {
                requestReturnListPrice();
            } else {
                listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.ListPageInquire;
                if (isReturnTrip) {
                    sendReturnList(true);
                } else {
                    if (listCacheBean.tripType.equals(TripTypeEnum.OW)) {
                        comfortSortLayout.setVisibility(View.VISIBLE);
                    }
                    sendListSearch(true);
                }
            }
        } else if (viewId == R.id.flight_list_transport_view) {
            // Shows the outbound segment summary as a dialog built by getCustomerView for
            // "tag_segment_info".
            CtripActionLogUtil.logCode("c_selected_departure");
            if (getActivity() != null) {
                addChildView("tag_segment_info");
            }
        } else if (viewId == R.id.flight_list_money_sort) {
            //快速筛选
            HashMap dic = new HashMap<>();
            // The log records which quick filter was shown, taken from the view's tag; the tag
            // stays null when no quick filter was set up.
            if (quickFilterView != null) {
                dic.put("type", quickFilterView.getTag());
            }
            CtripActionLogUtil.logCode("c_quick_filter_click", dic);
            applyQuickFilter();
        } else if (viewId == R.id.flight_list_money_sort_close) {
            HashMap dic = new HashMap<>();
            if (quickFilterView != null) {
                dic.put("type", quickFilterView.getTag());
            }
            CtripActionLogUtil.logCode("c_quick_filter_cancel", dic);
            // Closing remembers the user's choice through onQuickFilterClosed so the same quick
            // filter is not offered again.
            onQuickFilterClosed();
        }
    }

    /**
     * 日期单选
     */
    public void onCalendarSelect(Calendar selectedCalendar) {
        // A date picked in the single calendar. The strip moves to it, the old rows are cleared
        // and a new search is sent with price-up sorting.
        dateSwitchView.onCurrentCalendarChanged(selectedCalendar);
        refreshPartProcessView(4);
        if (listAdapter != null) {
            listAdapter.clearData();
        }
        // Reset so the new results start with recommended rows; sort and filter clicks clear it.
        listCacheBean.isRecommendFirst = true;
        listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.ListPageInquire;
        if (!isReturnTrip) {
            // Pattern 6 is the same date format used for returnDate below.
            listCacheBean.departDate = DateUtil.getCalendarStrBySimpleDateFormat(selectedCalendar, 6);
            listCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
            CommFlightUtil.saveLastInlandSortTypeToRecord(listCacheBean.flightSortType);
            // On a round trip, a new departure after the return date moves the return to two days
            // later, capped at the strip's end date. For example, with the end date one day after
            // the new departure, the return becomes that end date.
            if (TripTypeEnum.RT.equals(listCacheBean.tripType) && DateUtil.firstDateStrAfterSecondDateStr(
                    listCacheBean.departDate, listCacheBean.returnDate, 2)) {
                Calendar tempCalendarOne = DateUtil.calculateCalendar(selectedCalendar, Calendar.DATE, 2);
                Calendar tempCalendarTwo = dateSwitchView.getEndDate();
                if (DateUtil.firstCalendarAfterSecondCalendar(tempCalendarOne, tempCalendarTwo, 2)) {
                    listCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(tempCalendarTwo, 6);
                } else {
                    listCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(tempCalendarOne, 6);
                }
            }
            // The comfort sort entry is shown only for one-way searches.
            if (TripTypeEnum.OW.equals(listCacheBean.tripType)) {
                comfortSortLayout.setVisibility(View.VISIBLE);
            }
            sendListSearch(false);
        } else {
            // The return leg changes only returnDate and does not save the sort type.
            listCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(selectedCalendar, 6);
            listCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
            sendReturnList(false);
        }
        // Both legs reset the sort bar to show price-up as selected.
        updateTimeSortView(false, FlightSortTypeEnum.FLIGHT_TIME_UP);
        updatePriceSortView(true, FlightSortTypeEnum.FLIGHT_PRICE_UP);
    }

    /**
     * 日期多选
     */
    public void onCalendarDoubleSelected(Calendar startSelectedCalendar, Calendar endSelectedCalendar) {
        // A date pair from the round-trip calendar. Both dates are stored, but only the outbound
        // leg sends a new search; the return leg just keeps the dates.
        dateSwitchView.onCurrentCalendarChanged(startSelectedCalendar);
        listCacheBean.departDate = DateUtil.getCalendarStrBySimpleDateFormat(startSelectedCalendar, 6);
        listCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(endSelectedCalendar, 6);
        refreshPartProcessView(4);
        if (listAdapter != null) {
            listAdapter.clearData();
        }
        listCacheBean.isRecommendFirst = true;
        if (!isReturnTrip) {
            listCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
            CommFlightUtil.saveLastInlandSortTypeToRecord(listCacheBean.flightSortType);
            listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.ListPageInquire;
            sendListSearch(false);
        }
        updateTimeSortView(false, FlightSortTypeEnum.FLIGHT_TIME_UP);
        updatePriceSortView(true, FlightSortTypeEnum.FLIGHT_PRICE_UP);
    }

    /**
     * 初始化头部的时段筛选
     */
    private void initExposedTimeFilter() {
        // The header copy of the time-slot strip is shown only while the bean has an active slot
        // model and a slot is selected.
        headerView = rootView.findViewById(R.id.flight_list_header_ex2);
        FlightListExposedTimeFilterViewModel exposedTimeFilterAliveModel = listCacheBean.exposedTimeFilterAliveModel;
        if (exposedTimeFilterAliveModel == null || !listCacheBean.flightFilterModel.isSelectedExposedTime()) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            TimeFilterViewHolder timeFilterViewHolder
                    = new TimeFilterViewHolder(headerView);
            timeFilterViewHolder.departTimeText.setText(exposedTimeFilterAliveModel.title);
            timeFilterViewHolder.arriveTimeText.setVisibility(View.VISIBLE);
            // The arrival text acts as a clear button. It hides the header, drops every filter and
            // re-applies an empty tag list.
            timeFilterViewHolder.arriveTimeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerView.setVisibility(View.GONE);
                    // onSaveButtonClicked stores its own argument, so the model left in
                    // listCacheBean is the second new instance.
                    listCacheBean.flightFilterModel = new FlightFilterModel();
                    onSaveButtonClicked(new FlightFilterModel(), new ArrayList<>());
                }
            });
            timeFilterViewHolder.timeFilterView.setEnableClick(true);
            timeFilterViewHolder.timeFilterView
                    .setData(exposedTimeFilterAliveModel.lowPriceValueArr);
            timeFilterViewHolder.timeFilterView
                    .setSelectedIndex(exposedTimeFilterAliveModel.selectedPosition);
            // Taps on the header strip select a slot by position and rebuild the list, like
            // exposedTimeClickListener but without the slide-in animation.
            timeFilterViewHolder.timeFilterView
                    .setTimeFilterClickListener(new FlightListExposedTimeFilterView.TimeFilterClickListener() {
                        @Override
                        public void onTimeFilterClick(int position) {
                            listCacheBean.flightFilterModel.selectExposedTime =
                                    listCacheBean.flightFilterWidgetDataModel.exposedTimeList.get(position);
                            listCacheBean.flightSectionList = FlightInlandListSectionHelper.buildSectionList(listCacheBean, listCacheBean.flightInforItemList,
                                    listCacheBean.flightFilterModel, listCacheBean.flightSortType);
                            refreshList(true);
                        }
                    });
        }
    }

    /**
     * 头部时段筛选视图的显示动画
     */
    private void showExposedTimeFilterAnimation() {
        // The header starts offset by its screen Y minus the row's Y and slides back to its place
        // over 500ms. For example, with the header at 300 and the row at 700 it starts 400px
        // higher.
        if (headerView != null && listAdapter != null) {
            int[] location = new int[2];
            headerView.getLocationOnScreen(location);
            TranslateAnimation transAnim = new TranslateAnimation(0, 0,
                    location[1] - listAdapter.getExposedTimeY(), 0);
            transAnim.setDuration(500);
            transAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    headerView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            headerView.startAnimation(transAnim);
        }
    }

    /**
     * refresh couponhintinfo 根据新的couponHintInfo刷新界面
     */
    private void refreshCouponHint() {
        // The hint is hidden for an empty text, on the return leg and when the seat-area block is
        // shown.
        if (couponHintView != null) {
            if (StringUtil.emptyOrNull(listCacheBean.couponHintInfo) || isReturnTrip || listCacheBean.isSupportCATZ) {
                couponHintView.setVisibility(View.GONE);
            } else {
                couponHintView.setVisibility(View.VISIBLE);
                TextView titleTV = couponHintView.findViewById(R.id.activity_price_title_label);
                TextView contentTV = couponHintView.findViewById(R.id.activity_price_content);
                // Text of the form "[title]description" is split into title and description; for
                // example "[Sale]Save 10" gives title "Sale" and description "Save 10".
                if (listCacheBean.couponHintInfo.contains("[") && listCacheBean.couponHintInfo.contains("]")) {
                    String[] couponHintArray = listCacheBean.couponHintInfo.split("]");
                    // The split drops trailing empty parts, so "[Sale]" gives one part and text
                    // with a second "]" gives three; both hide the hint.
                    if (couponHintArray.length == 2) {
                        String title = couponHintArray[0].replace("[", "").trim();
                        String desc = couponHintArray[1].trim();
                        titleTV.setVisibility(View.VISIBLE);
                        titleTV.setText(title);
                        contentTV.setVisibility(View.VISIBLE);
                        contentTV.setText(desc);
                    } else {
                        couponHintView.setVisibility(View.GONE);
                    }
                } else {
                    // Text without both brackets is shown whole as description, with no title.
                    titleTV.setVisibility(View.GONE);
                    contentTV.setVisibility(View.VISIBLE);
                    contentTV.setText(listCacheBean.couponHintInfo);
                }
            }
        }
    }
    private static boolean sharedFlag = false;
    /**
     * Number of indicator dots, at most 4. showRecommendSection sets it and switchRecommendDates
     * reuses it.
     */
    private int recommendShowCount;

    /**
     * Recomputes the filtered sections and updates the result count in the filter panel.
     */
    public void onFilterItemChange(FlightFilterModel filterModel, ArrayList<FlightFilterTagViewModel> tagViewModels) {

        // The result goes to preFilterFlightSectionList, not the live list, so the visible rows
        // change only when the panel is saved.
        listCacheBean.preFilterFlightSectionList = FlightInlandListSectionHelper.buildSectionList(listCacheBean, listCacheBean.flightInforItemList, filterModel, listCacheBean.flightSortType);

        // The open panel is looked up by the class-name tag that go2FilterFragment added it with.
        if (getFragmentManager() != null) {
            Fragment fragment = getFragmentManager().findFragmentByTag(FlightFilterFragmentForInland.class.getName());
            if (fragment != null && fragment instanceof FlightFilterFragmentForInland) {
                ((FlightFilterFragmentForInland) fragment).setTotalCount(FlightInlandListSectionHelper.countVisibleItemsIn(listCacheBean.preFilterFlightSectionList), true);
            }
        }
    }

    /**
     * Shows the filter tag bar when the active filters leave no results.
     */
    private void refreshTopFilterTags() {
        // Any missing model ends the refresh without touching the tag bar.
        if (this.listCacheBean == null || this.listCacheBean.flightFilterModel == null || this.listCacheBean.flightSectionList == null || this.listCacheBean.flightFilterWidgetDataModel == null) {
            return;
        }

        // An empty tag list is rebuilt from the filter model. Otherwise tags whose airport or
        // airline is no longer offered are pruned.
        if (tagViewModelArrayList == null || tagViewModelArrayList.isEmpty()) {
            tagViewModelArrayList = FlightInlandListSectionHelper.buildFilterTags(this.listCacheBean.flightFilterModel);
        } else {
            // The empty loop body is intended: each call removes at most one tag and returns
            // before its loop continues, so calling again rescans the list with a fresh iterator.
            while (autoDeleteTagList(this.listCacheBean.flightFilterWidgetDataModel, tagViewModelArrayList, false)) {
            }
        }

        // The bar appears only when flights exist, at least one filter is set and no row is
        // visible, meaning the filters hid everything.
        boolean hasFlightListFlag = listCacheBean.flightInforItemList.size() > 0;
        boolean hasFilterConditionFlag = listCacheBean.flightFilterModel.getFilterConditionNum() > 0;
        if (hasFlightListFlag && hasFilterConditionFlag && FlightInlandListSectionHelper.countVisibleItemsIn(listCacheBean.flightSectionList) == 0) {
            if (errorView != null && topFilterAdapter != null) {
                CtripActionLogUtil.logCode("c_filtertag_show");
                errorView.setVisibility(View.VISIBLE);
                topFilterAdapter.setTags(tagViewModelArrayList);
                topFilterAdapter.notifyDataSetChanged();
                refreshTopFilterView();
            }
        } else {
            if (errorView != null)
                errorView.setVisibility(View.GONE);
        }
    }

    /**
     * The close icon is shown only when rows are visible, and the title picks one of two fixed
     * messages by the visible-row count.
     */
    public void refreshTopFilterView() {
        int sectionCount = FlightInlandListSectionHelper.countVisibleItemsIn(listCacheBean.flightSectionList);
        if (sectionCount == 0) {
            if (calendarIcon != null) {
                calendarIcon.setVisibility(View.GONE);
            }
            if (tagTitleView != null) {
                tagTitleView.setText("\u6ca1\u6709\u627e\u5230\u7ed3\u679c\u8bf6\uff0c\u8bf7\u4f7f\u7528\u5176\u4ed6\u7b5b\u9009\u6761\u4ef6\u641c\u7d22");
            }
        } else {
            if (calendarIcon != null) {
                calendarIcon.setVisibility(View.VISIBLE);
            }
            if (tagTitleView != null) {
                tagTitleView.setText("\u60a8\u53ef\u4ee5\u6839\u636e\u9700\u8981\u91cd\u65b0\u7ec4\u5408\u7b5b\u9009\u6761\u4ef6\u67e5\u8be2\u7ed3\u679c");
            }
        }
    }

    /**
     * Removes the first airport or airline tag whose value is no longer offered; returns true if one was removed.
     */
    protected boolean autoDeleteTagList(FlightFilterWidgetDataModel filterWidgetDataModel, ArrayList<FlightFilterTagViewModel> tagViewModelList, boolean isInFilter) {
        // Only tags of types 4, 5 and 8 are checked, against the departure airport, arrival
        // airport and airline lists. For example, an airline tag whose value no longer appears in
        // airlineList is removed and true returned. Any other type is kept.
        if (filterWidgetDataModel == null || tagViewModelList == null)
            return false;

        for (FlightFilterTagViewModel existingTagViewModel : tagViewModelList) {
            boolean isEnableFlag = true;
            switch (existingTagViewModel.type) {

                case 5:
                    isEnableFlag = FlightInlandListSectionHelper.containsDataValue(existingTagViewModel.filterModel, filterWidgetDataModel.arriveAirportList);
                    break;
                case 4:
                    isEnableFlag = FlightInlandListSectionHelper.containsDataValue(existingTagViewModel.filterModel, filterWidgetDataModel.departAirportList);
                    break;
                case 8:
                    isEnableFlag = FlightInlandListSectionHelper.containsDataValue(existingTagViewModel.filterModel, filterWidgetDataModel.airlineList);
                    break;
                default:
                    break;
            }
            // isInFilter chooses whether the open panel or this list's tag bar removes the tag.
            if (!isEnableFlag) {
                if (isInFilter) {
                    removeTagInFilter(existingTagViewModel);
                } else {
                    removeTagInList(existingTagViewModel);
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Removes the tag from the open filter panel.
     */
    protected void removeTagInFilter(FlightFilterTagViewModel existingTagViewModel) {
        // Does nothing when no filter panel with the class-name tag is open.
        if (getFragmentManager() == null || existingTagViewModel == null) {
            return;
        }

        Fragment fragment = getFragmentManager().findFragmentByTag(FlightFilterFragmentForInland.class.getName());
        if (fragment != null && fragment instanceof FlightFilterFragmentForInland) {
            ((FlightFilterFragmentForInland) fragment).removeOneTag(existingTagViewModel);
        }
    }

    /**
     * Removes the tag from the list's tag bar and refilters the list.
     */
    protected void removeTagInList(FlightFilterTagViewModel existingTagViewModel) {
        // A selected tag is first unapplied from the filter model, so the rebuilt list no longer
        // filters by it.
        if (existingTagViewModel != null && tagViewModelArrayList != null && tagViewModelArrayList.contains(existingTagViewModel)) {
            if (existingTagViewModel.isSelected) {
                unCheckTagInListTop(existingTagViewModel);
            }

            // Removal is by object identity, through contains and remove on the same list
            // instance.
            tagViewModelArrayList.remove(existingTagViewModel);
            this.topFilterAdapter.notifyDataSetChanged();

            listCacheBean.flightSectionList = FlightInlandListSectionHelper.buildSectionList(listCacheBean, listCacheBean.flightInforItemList, listCacheBean.flightFilterModel, listCacheBean.flightSortType);

            refreshList(true);
            refreshTopFilterView();
            resetFilterBtn();
        }
    }

    /**
     * Commits a filter from the panel, a quick filter or a restore. The filter model is replaced,
     * recommended-first ordering is turned off and the list is rebuilt.
     */
    public void onSaveButtonClicked(FlightFilterModel filterModel, ArrayList<FlightFilterTagViewModel> tagViewModels) {
        listCacheBean.flightFilterModel = filterModel;
        listCacheBean.isRecommendFirst = false;

        listCacheBean.flightSectionList = FlightInlandListSectionHelper.buildSectionList(listCacheBean, listCacheBean.flightInforItemList, listCacheBean.flightFilterModel, listCacheBean.flightSortType);

        // A null tag list, as restoreLastFilterState passes, keeps the current tags and leaves the
        // tag bar as it is.
        if (tagViewModels != null) {
            this.tagViewModelArrayList = tagViewModels;

            // Zero visible rows shows the tag bar with these tags so the user can drop one; any
            // rows hide it.
            int sectionCount = FlightInlandListSectionHelper.countVisibleItemsIn(listCacheBean.flightSectionList);
            if (sectionCount == 0) {
                CtripActionLogUtil.logCode("c_filtertag_show");
                errorView.setVisibility(View.VISIBLE);
                this.topFilterAdapter.setTags(tagViewModelArrayList);
                this.topFilterAdapter.notifyDataSetChanged();
                refreshTopFilterView();
            } else {
                errorView.setVisibility(View.GONE);
            }
        }
        refreshList(true);
        resetFilterBtn();
        if (transportView != null){
            transportView.hideTransportTipView();
        }
    }

    /**
     * Restores the seat class and sort from the saved records. A saved class that matches no entry
     * leaves the current class unchanged.
     */
    private void restoreLastFilterState() {
        String lastClass = CommFlightUtil.getLastFilterClassFromRecord(FlightCityModel.CountryEnum.Domestic);
        for (FlightFilterSimpleDataModel model : listCacheBean.flightFilterWidgetDataModel.flightClassList) {
            if (model.dataValue.equals(lastClass)) {
                listCacheBean.flightFilterModel.selectFlightClass = model;
                break;
            }
        }

        // The sort is restored before the save so the rebuilt sections use it, and
        // applyCurrentSort then updates the bar.
        listCacheBean.flightSortType = CommFlightUtil.getLastInlandSortType();
        this.onSaveButtonClicked(listCacheBean.flightFilterModel, null);

        applyCurrentSort();
    }

    /**
     * Stores the follow state when a bean exists, then redraws the header label either way.
     */
    public void onLowPriceAttention(boolean isFollowed) {
        if (this.listCacheBean!=null){
            this.listCacheBean.isFollowed=isFollowed;
        }
        updateLowPriceSubscribe();
    }

    public boolean getFollowFlag() {
        return this.listCacheBean != null && this.listCacheBean.isFollowed;
    }

    private boolean keepPosition;

    public void setKeepPosition(boolean keepPosition) {
        this.keepPosition = keepPosition;
    }

    public boolean isPanelShowing() {
        return this.maskView != null && this.maskView.getVisibility() == View.VISIBLE;
    }

    public void hidePanel() {
        if (this.maskView != null) {
            this.maskView.setVisibility(View.GONE);
        }
    }

    /**
     * The subscription label is refreshed first. Both order reasons then continue to the detail
     * page with the item stored before login; the subscription reason registers the native
     * callback and opens the subscription list.
     */
    public void onLoginSuccess(String loginFor) {
        this.onFragmentOnResume();

        if ("LOGIN_FOR_ORDER_CREATE".equals(loginFor)) {
            goNextPage(this.listCacheBean.selectedInforItemModel);
        } else if ("LOGIN_FOR_ATTENTION".equals(loginFor)) {
            FlightActionLogUtil.logTraceForUserOpt("c_lp_subscribe", PageCode, "\u4ece\u5217\u8868\u8df3\u8f6c\u6211\u7684\u8ba2\u9605");
            // Registering here means that returning from the subscription list asks for fresh
            // subscription data.
            FlightLowPriceSubscribeUtil.LowPriceSubscribeInt adapterCallBack = flightLowPriceSubscribe.getmCallBackInt();
            if (adapterCallBack != null) {
                adapterCallBack.registerNativeMethodForRN();
            }
            FlightLowPriceSubscribeUtil.gotoLowPriceSubscriptionListPage(getActivity());
        } else if ("LOGIN_FOR_HUIXUAN".equals(loginFor)) {
            goNextPage(this.listCacheBean.selectedInforItemModel);
        }
    }

    /**
     * onResume reads this flag to decide whether to send the search again.
     */
    private boolean getRecommendShown() {
        return isRequesting;
    }

    private boolean shouldShowMoreDate() {
        return false;
    }

    /**
     * Builds the content of the more-dates dialog: a title from resultMessage and a grid of date
     * cards, four per row.
     */
    private LinearLayout createRecommendLayout() {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(getActivity());
        title.setTextAppearance(getActivity(), 2131428494);
        title.setPadding(DeviceInfoUtil.getPixelFromDip(5.0F), 0, 0, 0);

        title.setText(recommendPriceModel.resultMessage);
        layout.addView(title);

        FlightRoundCornerLinearLayout linearLayout = new FlightRoundCornerLinearLayout(getActivity());
        FlightDateSelectCardViewGroup cardViewGroup = new FlightDateSelectCardViewGroup(getActivity());
        cardViewGroup.setBackgroundColor(getResources().getColor(1510408249));

        cardViewGroup.setmSelectDate("invalidDate");

        // With three or fewer prices, the week is shown on the first line of each card.
        cardViewGroup.setmWeekInFirstLine(recommendPriceModel.recommendReturnPriceList.size() <= 3);

        // Pad the list with empty cells up to a full row of four
        ArrayList<FlightRecommendReturnSinglePriceModel> recommendPriceList = new ArrayList<>(recommendPriceModel.recommendReturnPriceList);
        // The grid is padded to whole rows of four. For example, 6 prices give ((6-1)/4+1)*4 = 8
        // cells, two of them empty. Integer division makes an empty list give 4 cells.
        int maxCounts = ((recommendPriceModel.recommendReturnPriceList.size() - 1) / 4 + 1) * 4;
        for (int i = recommendPriceModel.recommendReturnPriceList.size(); i < maxCounts; i++) {
            recommendPriceList.add(new FlightRecommendReturnSinglePriceModel());
        }

        // The padded copy goes to the card group; the model's own list is not changed.
        cardViewGroup.setDateList(recommendPriceList);
        // Picking a date closes this dialog, stores it as the return date, logs it and slides the
        // inline cards to it.
        cardViewGroup.setDateSelectListener(new FlightDateSelectCardViewGroup.OnDateSelectListener() {
            @Override
            public void onDateSelected(FlightRecommendReturnSinglePriceModel old) {
                removeChildView("RECOMMEND_ROUND_MORE_DATE");
                listCacheBean.returnDate = old.departDate;
                Map<String, Object> map = new HashMap<>();
                map.put("date", old.departDate);
                CtripActionLogUtil.logCode("c_recommend_layer", map);
                switchRecommendDates(old);
            }
        });

        // The height is rows times the measured height of the inline date card, so the inline card
        // must have been measured; 8 cells give two rows.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (maxCounts / 4) * departDateCard.getMeasuredHeight());

        params.topMargin = DeviceInfoUtil.getPixelFromDip(4.0F);

        linearLayout.addView(cardViewGroup, params);

        // The same params object is used for the inner and outer add.
        layout.addView(linearLayout, params);
        return layout;
    }

    /**
     * Null when no recommended prices have arrived.
     */
    private List<FlightRecommendReturnSinglePriceModel> getRecommendDates(boolean dateShowMore) {
        return recommendPriceModel == null ? null : getRecommendDateWindow(recommendPriceModel.selectedRecommendReturnPriceModel, dateShowMore);
    }

    /**
     * Returns the whole list, or when dateShowMore is set, a window of three dates around the given one.
     */
    private List<FlightRecommendReturnSinglePriceModel> getRecommendDateWindow(FlightRecommendReturnSinglePriceModel gotModel, boolean dateShowMore) {
        // The index is found by equals and stays 0 when the model is not in the list.
        FlightRecommendReturnSinglePriceModel model = gotModel;

        if (recommendPriceModel != null) {
            int index = 0;
            for (FlightRecommendReturnSinglePriceModel discountModel : recommendPriceModel.recommendReturnPriceList) {
                if (discountModel.equals(model)) {
                    index = recommendPriceModel.recommendReturnPriceList.indexOf(discountModel);
                    break;
                }
            }
            int startIndex, endIndex;
            // Without dateShowMore the whole list is returned.
            if (!dateShowMore) {
                startIndex = 0;
                endIndex = recommendPriceModel.recommendReturnPriceList.size() - 1;
            } else {
                // With dateShowMore a window of up to three dates is returned. For 6 dates: index
                // 0 gives 0 to 2, index 5 gives 3 to 5, index 3 gives 2 to 4.
                if (index == 0) {
                    startIndex = 0;
                    endIndex = Math.min(index + 2, recommendPriceModel.recommendReturnPriceList.size() - 1);
                } else if (index == recommendPriceModel.recommendReturnPriceList.size() - 1) {
                    startIndex = Math.max(index - 2, 0);
                    endIndex = recommendPriceModel.recommendReturnPriceList.size() - 1;
                } else {
                    startIndex = Math.max(index - 1, 0);
                    endIndex = Math.min(index + 1, recommendPriceModel.recommendReturnPriceList.size() - 1);
                }
            }

            // subList returns a view backed by the model's list, not a copy.
            return recommendPriceModel.recommendReturnPriceList.subList(startIndex, endIndex + 1);
        }

        return null;
    }

    /**
     * One weighted cell per dot; the highlighted background marks currentSelectIndex. For example,
     * count 4 and index 2 highlight the third dot.
     */
    private void updateIndicator(int totalCount, int currentSelectIndex) {
        bottomLayout.removeAllViews();

        for (int i = 0; i < totalCount; i++) {
            LinearLayout layout = new LinearLayout(getActivity());
            TextView indicatorView = new TextView(getActivity());

            if (i == currentSelectIndex) {
                indicatorView.setBackgroundResource(1510080533);
            } else {
                indicatorView.setBackgroundResource(2131558672);
            }

            // Each cell is 10px high and shares the width equally with the others.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 10);
            params.weight = 1;
            bottomLayout.addView(layout, params);
            layout.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layout.addView(indicatorView, dotParams);
        }
    }

    /**
     * Runs after the return-price request succeeds. It swaps the date strip for recommended date
     * cards, then sends the return list itself.
     */
    private void showRecommendSection() {
        dateSwitchView.setVisibility(View.GONE);
        dateSelectContainer.setVisibility(View.VISIBLE);

        // Only a return bean supplies the model; any other bean keeps the previous value.
        if (listCacheBean instanceof FlightListReturnCacheBean) {
            recommendPriceModel = ((FlightListReturnCacheBean) listCacheBean).flightRecommendReturnPriceViewModel;
        }

        if (recommendPriceModel != null) {
            // A single price shows no cards, only the title.
            if (recommendPriceModel.recommendReturnPriceList.size() > 1) {
                departDateCard.setmWeekInFirstLine(recommendPriceModel.recommendReturnPriceList.size() <= 3);
                returnDateCard.setmWeekInFirstLine(recommendPriceModel.recommendReturnPriceList.size() <= 3);
                // The card matching the current return date is marked as selected.
                departDateCard.setmSelectDate(listCacheBean.returnDate);
                // More than four prices show a three-date window around the model's selected
                // price; two to four show them all.
                List<FlightRecommendReturnSinglePriceModel> recommendPriceList = getRecommendDates(recommendPriceModel.recommendReturnPriceList.size() > 4);
                departDateCard.setDateList(recommendPriceList);
                int currentIndex = 0;

                for (FlightRecommendReturnSinglePriceModel model : recommendPriceList) {
                    if (model.departDate.equals(listCacheBean.returnDate)) {
                        currentIndex = recommendPriceList.indexOf(model);
                        break;
                    }
                }

                // The more-dates button appears only when the window hides some dates.
                dateCardLayout.setVisibility(recommendPriceModel.recommendReturnPriceList.size() > 4 ? View.VISIBLE : View.GONE);

                // Dots are capped at four; for example, 7 prices give 4 dots and 3 prices give 3.
                recommendShowCount = recommendPriceModel.recommendReturnPriceList.size() > 4 ? 4 : recommendPriceModel.recommendReturnPriceList.size();

                updateIndicator(recommendShowCount, currentIndex);
            } else {
                departDateCard.setVisibility(View.GONE);
                returnDateCard.setVisibility(View.GONE);
                dateCardLayout.setVisibility(View.GONE);
            }

            // A single price gets a three-part title with the message in red between two fixed
            // resource strings.
            if (recommendPriceModel.recommendReturnPriceList.size() == 1) {
                SpannableStringBuilder sb1 = new SpannableStringBuilder(getResources().getString(1510539485));
                SpannableStringBuilder sb2 = new SpannableStringBuilder(recommendPriceModel.resultMessage);
                SpannableStringBuilder sb3 = new SpannableStringBuilder(getResources().getString(1510539486));
                ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(2131558622));
                sb2.setSpan(fcsRed, 0, sb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                dateCardTitle.setText(sb1);
                dateCardTitle.append(sb2);
                dateCardTitle.append(sb3);
            } else {
                dateCardTitle.setText(recommendPriceModel.resultMessage);
            }
            dateCardLayout.setOnClickListener(moreDateClickListener);

            // Tapping a card sets the return date, logs it and moves the cards through
            // switchRecommendDates.
            departDateCard.setDateSelectListener(new FlightDateSelectCardViewGroup.OnDateSelectListener() {
                @Override
                public void onDateSelected(FlightRecommendReturnSinglePriceModel old) {
                    listCacheBean.returnDate = old.departDate;
                    Map<String, Object> map = new HashMap<>();
                    map.put("date", old.departDate);
                    CtripActionLogUtil.logCode("c_recommend_date", map);
                    switchRecommendDates(old);
                }
            });

            // The list request is sent here only when recommendation data exists.
            listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.ListPageInquire;
            sendReturnList(false);

        }
    }

    /**
     * Moves the date cards to a newly chosen return date and sends the return list. With more than
     * four dates the cards slide; otherwise they are redrawn in place.
     */
    private void switchRecommendDates(FlightRecommendReturnSinglePriceModel model) {
        final List<FlightRecommendReturnSinglePriceModel> recommendPriceList = getRecommendDateWindow(model, recommendPriceModel.recommendReturnPriceList.size() > 4);

        // The slide is needed only when a window of dates is shown, meaning more than four.
        boolean moveNeeded = recommendPriceModel.recommendReturnPriceList.size() > 4;

        // In-place path: redraw the selection and window, move the dot, send the list at once.
        if (!moveNeeded) {
            departDateCard.setmSelectDate(listCacheBean.returnDate);
            departDateCard.setDateList(recommendPriceList);
            int currentIndex = 0;

            for (FlightRecommendReturnSinglePriceModel model1 : recommendPriceList) {
                if (model1.departDate.equals(listCacheBean.returnDate)) {
                    currentIndex = recommendPriceList.indexOf(model1);
                    break;
                }
            }
            updateIndicator(recommendShowCount, currentIndex);
            listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.ListPageInquire;
            sendReturnList(false);
        } else {
            // Slide the new date cards in from the right
            returnDateCard.setDateList(recommendPriceList);
            // Slide path: the new window is loaded into the second card group, and both groups
            // move left by one card width over 800ms.
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (Float) animation.getAnimatedValue();
                    // For a card width of 400 at progress 0.5, curX is 200: the old cards sit at
                    // -200 and the new ones at 200, and both reach the left edge at the end.
                    int curX = (int) (departDateCard.getMeasuredWidth() - progress * departDateCard.getMeasuredWidth());
                    departDateCard.setX(curX - departDateCard.getMeasuredWidth());
                    returnDateCard.setX(curX);
                }
            });
            // Both card groups are disabled during the slide, so a second tap cannot start another
            // animation.
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    setViewsEnabled(false);
                    returnDateCard.setVisibility(View.VISIBLE);
                    returnDateCard.setEnabled(false);
                    departDateCard.setEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    returnDateCard.setVisibility(View.INVISIBLE);
                    returnDateCard.setEnabled(true);
                    departDateCard.setEnabled(true);

                    // At the end the data is copied back into the first group and both are reset
                    // to x 0, so the first group is the visible one for the next switch.
                    departDateCard.setmSelectDate(listCacheBean.returnDate);
                    departDateCard.setDateList(recommendPriceList);

                    int currentIndex = 0;

                    for (FlightRecommendReturnSinglePriceModel model1 : recommendPriceList) {
                        if (model1.departDate.equals(listCacheBean.returnDate)) {
                            currentIndex = recommendPriceList.indexOf(model1);
                            break;
                        }
                    }


                    departDateCard.setX(0);
                    returnDateCard.setX(0);

                    // The list is requested only after the slide ends, not at its start.
                    updateIndicator(recommendShowCount, currentIndex);
                    listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.ListPageInquire;
                    sendReturnList(false);

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.setDuration(800);
            animator.start();

        }
    }
    private View titleView;
    private LinearLayout tipLayout;
    private View listContainer;
    private View maskView;
    /**
     * Passed to the adapter and the header label; it returns false, so touches pass through
     * unchanged.
     */
    private View.OnTouchListener touchListener2 = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return false;
        }
    };

    /**
     * Shows the list, adds the leg-specific controls and outbound advertising, then renders the
     * rows, rebinds the sort views and sets up the quick filter.
     */
    protected void setupNormalListView() {
        this.flightFloatListView.setVisibility(View.VISIBLE);
        if (isSingleRecommendRound()) {
            this.dateSelectContainer.setVisibility(View.VISIBLE);
        }
        // Comfort sorting is offered only for one-way searches.
        if (this.listCacheBean.tripType.equals(TripTypeEnum.OW)) {
            this.comfortSortLayout.setVisibility(View.VISIBLE);
        }
        // Only the outbound or one-way leg requests the list advertisement for the route.
        if (!this.isReturnTrip) {
            ArrayList<FLightADSearchExtensionModel> extensionList = new ArrayList<>();
            FLightADSearchExtensionModel extensionModel = new FLightADSearchExtensionModel();
            extensionModel.segmentID = 1;
            extensionModel.dCityCode = this.listCacheBean.departCity.cityCode;
            extensionModel.aCityCode = this.listCacheBean.arriveCity.cityCode;
            extensionList.add(extensionModel);
            loadFlightAD(FlightADPageTypeEnum.FLIGHT_INLAND_GO_LIST, 1510670913, this.listCacheBean, false);
        }
        renderListView();
        bindSortViews();
        updateQuickFilter();
    }

    /**
     * Renders the current section list. The low-price calendar takes a short path; otherwise the
     * adapter is bound and the empty, filtered or normal state is chosen.
     */
    private void renderListView() {
        if (getActivity() == null) {
            return;
        }
        this.tipLayout.setVisibility(View.GONE);
        // After a low-price calendar the list is re-sorted by price, the lowest prices are
        // resynced for the departure date, and the method returns before the adapter and state
        // steps below.
        if (this.hasLowPriceSub) {
            this.listCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
            applySortType(this.listCacheBean.flightSortType);
            CommFlightUtil.saveLastInlandSortTypeToRecord(this.listCacheBean.flightSortType);
            this.listCacheBean.flightSectionList = FlightInlandListSectionHelper.buildSectionList(this.listCacheBean, this.listCacheBean.flightInforItemList, this.listCacheBean.flightFilterModel, this.listCacheBean.flightSortType);
            refreshList(this.listCacheBean.flightInforItemList.size() > 0);
            this.hasLowPriceSub = false;
            this.listCacheBean.mIntlAndInlandLowestPricelist = FlightInlandListSectionHelper.syncLowestPrices(this.listCacheBean.localLowPriceMap, this.listCacheBean.mIntlAndInlandLowestPricelist, this.listCacheBean.departDate);
            this.dateSwitchView.setLowestPriceList(this.listCacheBean.mIntlAndInlandLowestPricelist);
            return;
        }
        // The adapter is created once and then reused; an existing one just has its animation
        // turned off.
        if (this.listAdapter == null) {
            this.listAdapter = createListAdapter();
            this.listAdapter.setCacheBean(this.listCacheBean);
            this.flightFloatListView.setAdapter(this.listAdapter);
            this.listAdapter.setTouchListener(this.touchListener2);
            this.listAdapter.setTimeFilterListener(this.exposedTimeClickListener);
        } else {
            this.listAdapter.disableAnimation();
        }
        // Re-sets the adapter on the list and turns animation on again, so the rows built next
        // animate.
        bindListAdapter();
        // Rows matching the user's history are marked before the sections reach the adapter.
        FlightUserSpiritUtil.getInstance().markHistoryHits(this.listCacheBean.tripType, this.listCacheBean.flightSectionList);
        this.listAdapter.setSectionList(this.listCacheBean.flightSectionList);
        this.listAdapter.setTagMap(this.extraParams);
        setViewsEnabled(true);
        // With no visible rows and no transport cities, the page shows the filter-empty state (3)
        // if flights exist but were filtered out, otherwise the no-data state (2), which is also
        // logged.
        if ((FlightInlandListSectionHelper.countVisibleItemsIn(this.listCacheBean.flightSectionList) == 0) && ((this.listCacheBean.flightTransportCityList == null) || (this.listCacheBean.flightTransportCityList.size() < 1))) {
            if (this.listCacheBean.flightInforItemList.size() > 0) {
                refreshPartProcessView(3);
            } else {
                refreshPartProcessView(2);
                CtripActionLogUtil.logCode("c_no_searchResult");
            }
            resetFilterBtn();
        } else {
            // The first non-empty render applies the saved sort to the bar and the filter button.
            if (this.firstRender) {
                this.firstRender = false;
                applyCurrentSort();
                resetFilterBtn();
            }
            refreshPartProcessView(4);
        }
        if ((this.isReturnTrip) && (this.listCacheBean.isReturnXHangTeHui)) {
            updateXHangTeHuiTopTip();
        }
        clearPendingState();
        // The footer is updated after the state above, so it follows the current filter model.
        updateFooterView();
        initExposedTimeFilter();
        // Every render also requests the 90-day lowest prices for the date strip.
        sendGetLowerFlights(this.isReturnTrip);
        // Clears isRequesting, so an onResume right after a render does not search again.
        setNeedRefreshFlag(false);
    }

    /**
     * Sets isRequesting; true makes the next onResume send the search again.
     */
    public void setNeedRefreshFlag(boolean needRefresh) {
        this.isRequesting = needRefresh;
    }

    /**
     * The sold-out mark is cleared at the end of every onResume, so it lasts only until the page
     * is shown again.
     */
    public void setIsFromSoldOut(boolean isFromSoldOut) {
        if (this.listCacheBean != null) {
            this.listCacheBean.isFromSoldOut = isFromSoldOut;
        }
    }

    public void clearFromSoldOut() {
        if (this.listCacheBean != null) {
            this.listCacheBean.isFromSoldOut = false;
        }
    }

    /**
     * True makes onResume's re-search use the return list.
     */
    public void setIsReturnRefreshFlag(boolean returnRefresh) {
        this.isInitialized = returnRefresh;
    }

    /**
     * True makes the next onResume restore the saved class and sort once.
     */
    public void setFilterRefreshFlag(boolean filterRefresh) {
        this.filterRefresh = filterRefresh;
    }

    /**
     * Becoming visible again runs the same refresh as a login return.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onFragmentOnResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Voice-search pages render straight from the bean's data, once, as set by
        // renderVoiceText.
        if (this.hasVoiceText) {
            if (this.loadingLayout != null) {
                this.loadingLayout.removeProcess();
            }
            renderListView();
            this.hasVoiceText = false;
        }
    }

    /**
     * Resets state after coming back from another page. It may finish the activity, re-send the
     * search, or restore saved filters.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("-lifecycle-onResume---iSReturn==" + this.isReturnTrip);
        // The extra tag map is cleared on every resume; the adapter and the trace builder share
        // this same instance.
        if (this.extraParams != null) {
            this.extraParams.clear();
        }
        this.actionTraceCode = "O_FLT_List_Basic";
        FlightLogTracker.getInstance().addViewStatusRecord("pageResumeTime");
        // A back press with a non-zero result status set this static flag, so returning here
        // closes the page too.
        if (clearActivityFlag) {
            getActivity().finish();
        }
        // Transition animation rows are cleared and the idle flag restored, so scroll gestures can
        // animate the bars again.
        FlightAnimationUtil.clearInlandListAnimItems(this.childViews);
        this.isAnimationIdle = true;
        this.isStartGoTransActivity = false;
        // A pending re-search resets the selected flight and is sent with the internal-jump
        // source, on the leg chosen by isInitialized.
        if (getRecommendShown()) {
            this.isRequesting = false;
            this.filterKey = "-1";
            this.filterValue = "";
            if (this.listAdapter != null) {
                this.listAdapter.setSelectedFlightNos(this.filterKey, this.filterValue);
            }
            this.listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.InternalJump;
            if (this.isInitialized) {
                sendReturnList(false);
            } else {
                sendListSearch(false);
            }
            this.isInitialized = false;
        }
        // The filter restore is consumed once per setFilterRefreshFlag(true).
        if (this.filterRefresh) {
            this.filterRefresh = false;
            restoreLastFilterState();
        }
        // Redraws rows so changes made on other pages, such as the selection, show.
        if (this.listAdapter != null) {
            this.listAdapter.notifyDataSetChanged();
        }
        clearFromSoldOut();
    }

    /**
     * Requests sent through CtripServerManager report to loadingLayout, and through it to
     * loadingCallBackListener.
     */
    public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
        ArrayList<BaseServerInterface> serverInterfaces = new ArrayList<>();
        serverInterfaces.add(this.loadingLayout);
        return serverInterfaces;
    }

    /**
     * Redraws the subscription label after login or when the fragment is shown again.
     */
    public void onFragmentOnResume() {
        updateLowPriceSubscribe();
        isHidden();
    }

    /**
     * The footer is always removed first so it is never added twice. It is added back only when a
     * transport result exists and the filter does not select inland-any.
     */
    private void updateFooterView() {
        if (this.transportView != null) {
            this.flightFloatListView.removeFooterView(this.transportView);
            if ((this.listCacheBean != null) && (this.listCacheBean.flightFilterModel != null) && (!this.listCacheBean.flightFilterModel.isSelectedInlandAny()) && (this.footerVisible)) {
                this.flightFloatListView.addFooterViewAboveBottomBar(this.transportView);
            }
        }
    }

    /**
     * Copies the bean's transport cities with ListUtil.cloneViewModelList. The view and its
     * callbacks are created once. Returns true only when there is at least one city to show.
     */
    private boolean renderTransportView() {
        if (this.transportCityList == null) {
            this.transportCityList = new ArrayList<>();
        } else {
            this.transportCityList.clear();
        }
        this.transportCityList.addAll(ListUtil.cloneViewModelList(this.listCacheBean.flightTransportCityList));
        if ((this.transportView == null) && (this.flightFloatListView != null) && (getActivity() != null)) {
            this.transportView = new FlightTransportView(getActivity());
            this.transportView.setOnTransportCitySelectCallback(this.transportCityListener);
            this.transportView.setOnTransportHandleCallback(this.transportListener);
        }
        boolean rendered;
        if ((this.transportView != null) && (this.transportCityList != null) && (this.transportCityList.size() != 0)) {
            this.transportView.setTransportCityList(this.transportCityList);
            this.transportView.renderView();
            rendered = true;
        } else {
            rendered = false;
        }
        return rendered;
    }

    /**
     * Starts a search for more results through the chosen transport city. The loading view is
     * shown first, and the request runs on previousCacheBean so the current list data is not
     * overwritten.
     */
    private void sendTransportSearch(FlightTransportCityViewModel transportCity) {
        this.transportListener.onLoading(transportCity);
        // The scratch bean is created once and then refilled from listCacheBean on each search.
        if (this.previousCacheBean == null) {
            this.previousCacheBean = new FlightListBaseCacheBean();
        }
        this.listCacheBean.saveViewItineraryData(this.previousCacheBean);
        // Transport status and city are set on the scratch bean before the request is built from
        // it.
        this.previousCacheBean.flightTransportFlagViewModel.addTransportStatus();
        this.previousCacheBean.flightTransportFlagViewModel.resetTransportCity(transportCity);
        SenderResultModel senderResult = FlightListGoSender.getInstance().sendFlightSearchForMoreTransport(this.previousCacheBean, this.previousCacheBean.tripType, this.previousCacheBean.departCity.cityCode, this.previousCacheBean.arriveCity.cityCode, this.previousCacheBean.departDate);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
        // Cancelable, with no error popup and no cover; failures go to transportCallback, which
        // shows the failure view.
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setbShowCover(false).addServerInterface(this.transportCallback);
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
    }

    /**
     * Merges the "more transport" response from previousCacheBean into the current list. The
     * transit flights get their own section, titled with the transport city.
     */
    private void applyTransportCity(FlightTransportCityViewModel transportCity) {
        ArrayList<FlightInlandItemInformationModel> flightInforItemList = this.previousCacheBean.flightInforItemList;
        ArrayList<FlightInlandItemInformationModel> transitList = new ArrayList<>();
        // Only the first transit section is used; without one the transit list stays empty.
        for (FlightInlandListSectionViewModel section : this.previousCacheBean.flightSectionList) {
            if (section.sectionTypeEnum == FlightInlandListSectionTypeEnum.Section_Transit) {
                transitList = section.flightList;
                break;
            }
        }
        int transitCount;
        boolean success;
        // An empty response, or no flights, counts as failure: nothing is merged and the footer
        // reports no data.
        if ((flightInforItemList != null) && (flightInforItemList.size() != 0) && (transitList != null)) {
            transitCount = transitList.size();
            // Every returned flight is marked with the transport city and status and flagged as
            // not part of the first itinerary.
            for (FlightInlandItemInformationModel item : flightInforItemList) {
                item.flightTransportFlagViewModel.resetTransportCity(transportCity);
                item.flightTransportFlagViewModel.addTransportStatus();
                item.isFirstItinerary = false;
            }
            for (FlightInlandItemInformationModel item : transitList) {
                item.flightTransportFlagViewModel.resetTransportCity(transportCity);
                item.flightTransportFlagViewModel.addTransportStatus();
                item.isFirstItinerary = false;
            }
            // ArrayList.clone is shallow, so the appended items are the same objects as in
            // previousCacheBean, already carrying the transport city and status set in the loops
            // above.
            this.listCacheBean.flightInforItemList.addAll((ArrayList) flightInforItemList.clone());
            // The airline filter options are rebuilt from the enlarged flight list.
            FlightListBaseSender.getInstance().resetAirlineCompanyFilterData(this.listCacheBean, this.listCacheBean.flightInforItemList);
            success = true;
        } else {
            transitCount = 0;
            success = false;
        }
        // A section is added only when there are transit flights; its title comes from the first
        // flight's first transport city name, or "" when missing.
        if (transitCount > 0) {
            FlightTransportFlagViewModel transportFlag = transitList.get(0).flightTransportFlagViewModel;
            String transportCityName = (transportFlag != null) && (transportFlag.transportCityViewModelList != null) && (transportFlag.transportCityViewModelList.size() > 0)
                    ? transportFlag.transportCityViewModelList.get(0).transportCityName : "";
            String sectionTitle = CtripBaseApplication.getInstance().getApplicationContext().getResources().getString(1510539358, transportCityName);
            FlightInlandListSectionHelper.addSection(this.listCacheBean.flightSectionList, FlightInlandListSectionTypeEnum.Section_Transit_From_City, sectionTitle, transitList, this.listCacheBean.sectionTitleMap);
            this.listAdapter.enableAnimation();
            this.listAdapter.setSectionList(this.listCacheBean.flightSectionList);
        }
        // Reports whether merging succeeded and whether any transit flights were found, which
        // decides the footer view shown.
        this.transportListener.onLoading(transportCity, success, transitCount > 0);
    }

    /**
     * Binds the header: its click targets, the subscription label and the city title for one-way
     * or round trip.
     */
    private void bindHeaderView(View headerView) {
        if (headerView != null) {
            View clickView = headerView.findViewById(2131624497);
            this.filterTextView = ((TextView) headerView.findViewById(1510670607));
            // Clicks on both the header area and the label go to onClick.
            clickView.setOnClickListener(this);
            this.filterTextView.setOnClickListener(this);
            this.filterTextView.setOnTouchListener(this.touchListener2);
            updateLowPriceSubscribe();
            this.goCityText = ((TextView) headerView.findViewById(1510670599));
            this.backCityText = ((TextView) headerView.findViewById(1510670601));
            this.backImageView = ((ImageView) headerView.findViewById(1510670600));
            // On a round trip the title shows this leg's direction, and the return leg also shows
            // the chosen outbound flight.
            if (TripTypeEnum.RT.equals(this.listCacheBean.tripType)) {
                this.goCityText.setVisibility(View.VISIBLE);
                this.backCityText.setVisibility(View.VISIBLE);
                this.backImageView.setVisibility(View.VISIBLE);
                String fromCityName;
                if (this.isReturnTrip) {
                    fromCityName = this.listCacheBean.arriveCity.cityName;
                } else {
                    fromCityName = this.listCacheBean.departCity.cityName;
                }
                String toCityName;
                if (this.isReturnTrip) {
                    toCityName = this.listCacheBean.departCity.cityName;
                } else {
                    toCityName = this.listCacheBean.arriveCity.cityName;
                }
                // Shorten long city names so both fit in the title
                if (fromCityName.length() + toCityName.length() > 8) {
                    if (fromCityName.length() > 4) {
                        fromCityName = fromCityName.substring(0, 3) + "...";
                    }
                    if (toCityName.length() > 4) {
                        toCityName = toCityName.substring(0, 3) + "...";
                    }
                }
                String title = (this.isReturnTrip ? "选返程: " : "选去程: ") + fromCityName;
                this.goCityText.setText(title);
                this.backCityText.setText(toCityName);
                this.backImageView.setBackgroundResource(1510080881);
                if (this.isReturnTrip) {
                    renderRoundTripSelectGoSegment();
                }
            } else {
                // One-way titles show plain city names; the return leg swaps them.
                this.goCityText.setVisibility(View.VISIBLE);
                this.backCityText.setVisibility(View.VISIBLE);
                this.backImageView.setVisibility(View.VISIBLE);
                this.goCityText.setText(this.isReturnTrip ? this.listCacheBean.arriveCity.cityName : this.listCacheBean.departCity.cityName);
                this.backCityText.setText(this.isReturnTrip ? this.listCacheBean.departCity.cityName : this.listCacheBean.arriveCity.cityName);
                this.backImageView.setBackgroundResource(1510080881);
            }
        }
    }

    /**
     * Shows a summary of the chosen outbound flight on the return page: date and week, times,
     * flight number, airline and day offset. Nothing is shown without segments.
     */
    protected void renderRoundTripSelectGoSegment() {
        FlightTransitionViewModel goTransition = ((FlightListReturnCacheBean) this.listCacheBean).flightTransitionGoViewModel;
        if ((goTransition.flightSegmentList != null) && (!goTransition.flightSegmentList.isEmpty())) {
            FlightSegmentBaseViewModel firstSegment = goTransition.flightSegmentList.get(0);
            this.contentLayout2 = ((RelativeLayout) this.rootView.findViewById(1510671454));
            TextView dateText = (TextView) this.contentLayout2.findViewById(1510671060);
            TextView dayOffsetText = (TextView) this.contentLayout2.findViewById(1510671062);
            TextView timeText = (TextView) this.contentLayout2.findViewById(1510671061);
            TextView flightNoText = (TextView) this.contentLayout2.findViewById(1510671064);
            TextView airlineText = (TextView) this.contentLayout2.findViewById(1510671063);
            String departureDate4Display = firstSegment.departureDate4Display;
            String departureWeek4Display = firstSegment.departureWeek4Display;
            String departureTime4Display = firstSegment.departureTime4Display;
            String arrivalTime4Display = firstSegment.arrivalTime4Display;
            // With two or more segments the time range ends at the second segment's arrival time.
            String lastArrivalTime = goTransition.flightSegmentList.size() > 1
                    ? goTransition.flightSegmentList.get(1).arrivalTime4Display : arrivalTime4Display;
            String flightNo = firstSegment.flightNo;
            String airlineName4Display = firstSegment.airlineName4Display;
            // More than one segment adds a suffix after the first flight number.
            String flightNoDisplay = goTransition.flightSegmentList.size() > 1 ? flightNo + "等" : flightNo;
            this.contentLayout2.setVisibility(View.VISIBLE);
            dateText.setText(departureDate4Display + " (" + departureWeek4Display + ")");
            timeText.setText(departureTime4Display + "-" + lastArrivalTime);
            flightNoText.setText(flightNoDisplay);
            airlineText.setText(airlineName4Display);
            String departDateTime = firstSegment.departDateTime;
            String arriveDateTime;
            if (goTransition.flightSegmentList.size() > 1) {
                arriveDateTime = goTransition.flightSegmentList.get(goTransition.flightSegmentList.size() - 1).arriveDateTime;
            } else {
                arriveDateTime = firstSegment.arriveDateTime;
            }
            // Needs at least 8 characters on both date-times; only those first 8 are compared by
            // calcTwoDate.
            if (!StringUtil.emptyOrNull(departDateTime) && !StringUtil.emptyOrNull(arriveDateTime)
                    && departDateTime.length() >= 8 && arriveDateTime.length() >= 8) {
                // A positive difference shows "(+N天)"; for example, an arrival one day after
                // departure shows "(+1天)". Zero or less hides it.
                int dayOffset = DateUtil.calcTwoDate(departDateTime.substring(0, 8), arriveDateTime.substring(0, 8));
                if (dayOffset > 0) {
                    dayOffsetText.setVisibility(View.VISIBLE);
                    dayOffsetText.setText("(+" + dayOffset + "天)");
                } else {
                    dayOffsetText.setVisibility(View.GONE);
                }
            }
            // Tapping the summary goes to onClick with this view's ID.
            this.contentLayout2.setOnClickListener(this);
        }
    }

    private void clearPendingState() {
    }

    /**
     * Only one-way searches show the subscription label, and only once the header label exists.
     */
    private void updateLowPriceSubscribe() {
        if ((this.listCacheBean == null) || (this.listCacheBean.tripType != TripTypeEnum.OW) || (this.filterTextView == null) || (getActivity() == null)) {
            return;
        }
        this.filterTextView.setVisibility(View.VISIBLE);
        Drawable drawable;
        // The subscribe label shows when the route is not followed, the last list request did not
        // fail and the bean does not ask for the subscription entry; otherwise "我的订阅".
        if (!this.flightLowPriceSubscribe.getAirlineAttention() && this.isLowPriceSubSuccess && !this.listCacheBean.isNeedShowLowPriceSub) {
            FlightActionLogUtil.logTrace("o_flt_lp_subscribe_show", PageCode, "低价订阅");
            this.filterTextView.setText("低价订阅");
            drawable = getResources().getDrawable(1510080852);
        } else {
            // Non-members see the same label but a different trace message.
            if (!CtripLoginManager.isMemberLogin()) {
                FlightActionLogUtil.logTrace("o_flt_lp_subscribe_show", PageCode, "会员未登录展示我的订阅");
            } else {
                FlightActionLogUtil.logTrace("o_flt_lp_subscribe_show", PageCode, "我的订阅");
            }
            this.filterTextView.setText("我的订阅");
            drawable = getResources().getDrawable(1510080860);
        }
        // The icon is drawn above the text: 12dp wide and 15dp tall, from 8dp to 23dp.
        drawable.setBounds(0, DeviceInfoUtil.getPixelFromDip(8.0F), DeviceInfoUtil.getPixelFromDip(12.0F), DeviceInfoUtil.getPixelFromDip(23.0F));
        this.filterTextView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Voice text is shown once in quotes and then cleared from the bean, so a rebuilt view does
     * not show it again. hasVoiceText tells onStart to render the list directly.
     */
    private void renderVoiceText() {
        TextView voiceTextView = (TextView) this.rootView.findViewById(1510671453);
        if (StringUtil.emptyOrNull(this.listCacheBean.textFromVoice)) {
            voiceTextView.setVisibility(View.GONE);
            ((View) voiceTextView.getParent()).setVisibility(View.GONE);
            return;
        }
        this.hasVoiceText = true;
        ((View) voiceTextView.getParent()).setVisibility(View.VISIBLE);
        voiceTextView.setVisibility(View.VISIBLE);
        voiceTextView.setText("\"" + this.listCacheBean.textFromVoice + "\"");
        this.listCacheBean.textFromVoice = "";
    }

    /**
     * Cleared before date changes, back, calendar and subscription actions, so the next request is
     * not tied to the old number.
     */
    public void clearTransactionNo() {
        this.listCacheBean.transactionNo = "";
    }

    /**
     * The argument is not read. An empty list or no date strip leaves the strip unchanged.
     */
    public void loadLowestPrice(boolean refresh) {
        if ((this.listCacheBean.mIntlAndInlandLowestPricelist == null) || (this.listCacheBean.mIntlAndInlandLowestPricelist.size() < 1) || (this.dateSwitchView == null)) {
            return;
        }
        this.dateSwitchView.setLowestPriceList(this.listCacheBean.mIntlAndInlandLowestPricelist);
    }
    /**
     * filterTextView, calendarView, bottomBarView, contentLayout and headerLayout must already be
     * set; only dateSelectContainer is null-checked, because it is assigned after the first call.
     */
    private void setViewsEnabled(boolean enable){
        headerView2.setEnabled(enable);
        filterTextView.setEnabled(enable);
        calendarView.setEnabled(enable);
        bottomBarView.setEnabled(enable);
        contentLayout.setEnabled(enable);
        headerLayout.setEnabled(enable);
        if(dateSelectContainer != null){
            dateSelectContainer.setEnabled(enable);
        }
    }
    /**
     * 往返切换往返列表，可以使筛选文案的checkView重新可点击
     */
    private void enableReturnTextView(){
        // Only a round trip's outbound page re-enables the label after a failed request.
        if(listCacheBean.tripType == TripTypeEnum.RT && !isReturnTrip){
            if(filterTextView != null){
                filterTextView.setEnabled(true);
            }
        }
    }
    //——————————————————————————— Filter过滤排序 —————————————————————————//

    /**
     * 进入筛选页面
     */
    protected void go2FilterFragment() {
        // A visible quick filter is closed first, which also remembers the close for that filter
        // type.
        CtripActionLogUtil.logCode("c_filter");
        if (quickFilterView != null && quickFilterView.getVisibility() == View.VISIBLE)
            onQuickFilterClosed();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_IS_INLANDLIST_OW",
                listCacheBean.tripType == TripTypeEnum.OW);
        bundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_IS_INRETURNPATE", listCacheBean.tripType == TripTypeEnum.RT
                && isReturnTrip);
        bundle.putSerializable("KEY_FILTER_MODEL",
                listCacheBean.flightFilterModel);
        bundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_DATA_MODEL",
                listCacheBean.flightFilterWidgetDataModel);
        // Only selected tags are passed, so the panel starts with the active filter chips.
        if (tagViewModelArrayList != null) {
            ArrayList<FlightFilterTagViewModel> selectedTagViewModels = new ArrayList<>();
            for (FlightFilterTagViewModel model : tagViewModelArrayList) {
                if (model != null && model.isSelected) {
                    selectedTagViewModels.add(model);
                }
            }
            bundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_TAGLIST", selectedTagViewModels);
        }

        // 构建sectionList
        listCacheBean.preFilterFlightSectionList = FlightInlandListSectionHelper.buildSectionList(listCacheBean, listCacheBean.flightInforItemList, listCacheBean.flightFilterModel, listCacheBean.flightSortType);
        // 当前Section列表中可见的航班数目
        bundle.putInt("KEY_FLIGHT_FILTER_WIDGET_COUNT", FlightInlandListSectionHelper.countVisibleItemsIn(listCacheBean.preFilterFlightSectionList));

        bundle.putString("KEY_FLIGHT_FILTER_WIDGET_PERPAGECODE", PageCode);
        bundle.putBoolean("KEY_FLIGHT_FILTER_EXPOSED_TIME", listCacheBean.flightFilterModel.isSelectedExposedTime());
        // The panel reports back through onFilterItemChange and onSaveButtonClicked, which find it
        // again by the class-name tag used here.
        FlightFilterFragmentForInland fragment = FlightFilterFragmentForInland.newInstance(bundle);
        fragment.setParentFrgt(this, 0);
        if (getFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getFragmentManager(),
                    fragment, FlightFilterFragmentForInland.class.getName());
        }
    }


    /**
     * 跳转到登录页面
     */
    private void goLoginPage(String loginSource) {
        // The login result returns through onLoginSuccess with loginSource as its reason.
        CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(2, loginSource).creat(), (CtripBaseActivity) getActivity());
    }

    /**
     * 列表跳转到中间页
     */
    private void startTransitionToDetail(final FlightInlandItemInformationModel model, final View view, final int position) {
        // An expired session shows a single-button dialog whose tag makes onSingleBtnClick return
        // to the outbound list; no transition starts.
        if (FlightSession.getInstance().isTimeOut()) {
            showSingleDialog("", getResources().getString(1510539487), "确认", false, false, "tag_flight_session");
        } else {
            // Stored before the login check, so onLoginSuccess can continue with the same item.
            listCacheBean.selectedInforItemModel = model;
            // Items flagged isHxFlight need a member login first.
            if (model != null && model.isHxFlight && !CtripLoginManager.isMemberLogin()) {
                goLoginPage("LOGIN_FOR_HUIXUAN");
            } else {
                // The row animation runs first; the snapshot and navigation happen at its end.
                FlightAnimationUtil.inlandList2Transition(this, rootView, position,
                        300, new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                DisplayMetrics outMetrics = new DisplayMetrics();
                                // Nothing happens when the fragment lost its activity during the
                                // animation.
                                if (getActivity() != null) {
                                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                                    int fullHeight = outMetrics.heightPixels;
                                    int heightUI = getView().getMeasuredHeight();
                                    // 屏幕高度与页面高度之差
                                    int bottomHeight = fullHeight - heightUI;
                                    // The y is converted from window to page coordinates by
                                    // subtracting the space below the page. For example, a 1920px
                                    // screen and a 1800px page give 120, so a row at 600 is stored
                                    // at 480.
                                    int location[] = new int[2];
                                    view.getLocationInWindow(location);
                                    int x = location[0];
                                    int y = location[1] - bottomHeight;
                                    // The drawing cache is turned on only for this capture and off
                                    // again below.
                                    view.setDrawingCacheEnabled(true);
                                    Bitmap cache = view.getDrawingCache();
                                    if (cache != null) {
                                        // A copy is taken because the drawing cache is released
                                        // when it is turned off.
                                        Bitmap bitmap = Bitmap.createBitmap(cache);
                                        FlightSession.getInstance().memoryModel.setSessionBitmap(bitmap, x, y);
                                    }
                                    view.setDrawingCacheEnabled(false);
                                    goNextPage(model);
                                    // The default activity transition is suppressed so only this
                                    // fragment's animation shows.
                                    getActivity().overridePendingTransition(0, 0);
                                    isStartGoTransActivity = true;
                                }
                            }
                        }, childViews);
            }
        }
    }


    /**
     * Protected hook so subclasses can change what happens after a row is chosen.
     */
    protected void goNextPage(FlightInlandItemInformationModel infoModel) {
        sendDetailTransition(infoModel);
    }

    /**
     * 发中间页请求
     */
    private void sendDetailTransition(FlightInlandItemInformationModel infoModel) {
        // Records the start time, then builds the next page's bean and request for one of three
        // cases: one-way, round-trip outbound, return.
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY, "serviceStartTime");
        // 构建request阶段trace
        listCacheBean.actionTraceModel.actionTrace = getActionTrace();

        CtripBussinessExchangeModel.BussinessSendModelBuilder cmModelBuilder;
        // 发送request
        if (TripTypeEnum.OW.equals(listCacheBean.tripType)) {
            // One-way: a single-transition page with a new detail bean. Non-direct flights carry
            // request code 4168 so the result comes back with it.
            FlightDetailGoCacheBean viewData = new FlightDetailGoCacheBean();
            
            // 是否从常用历史航段进入
            viewData.isSelectFrequencyHistorySegment = infoModel.isFrequencyHistory;
            
            viewData.gUID = listCacheBean.gUID;
            viewData.actionTraceModel.messageToken = listCacheBean.actionTraceModel.messageToken;
            viewData.flightTransitionGoViewModel.flightSortType = listCacheBean.flightSortType;

            // A fresh item model is set before saveViewData, so the value copied into the detail
            // bean is this empty one.
            listCacheBean.selectedInforItemModel4Itenerary = new FlightListItemViewModel();
            listCacheBean.saveViewData(FlightPageTagConstant.flightListSingle_flightDetailSingle_flightListSingleToDetailSingle, viewData);
            SenderResultModel senderModel = FlightTransitionSender.getInstance().sendGetTransitionInfo(viewData,
                    listCacheBean.tripType, listCacheBean.selectedInforItemModel, false);
            cmModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
            cmModelBuilder.setJumpClass(FlightSingleTransitionActivityV2.class).setJumpFirst(true)
                    .setViewData(viewData).setbIsShowErrorInfo(true);
            if (!listCacheBean.selectedInforItemModel.isDirectFlight) {
                cmModelBuilder.setRequestCode(4168);
            }
            // One-way transitions also write the channel log once.
            logExternalChannel();
        } else if (!isReturnTrip) {
            // Round-trip outbound: cancelable, no cover, and it allows going back.
            FlightDetailGoCacheBean viewData = new FlightDetailGoCacheBean();
            viewData.flightTransitionGoViewModel.flightSortType = listCacheBean.flightSortType;

            listCacheBean.saveViewData(FlightPageTagConstant.flightListGo_flightDetailGo_flightListGoToDetailGo, viewData);
            viewData.gUID = listCacheBean.gUID;
            viewData.actionTraceModel.messageToken = listCacheBean.actionTraceModel.messageToken;

            SenderResultModel senderModel = FlightTransitionSender.getInstance().sendGetTransitionInfo(viewData, listCacheBean.tripType,
                    listCacheBean.selectedInforItemModel, false);
            cmModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
            cmModelBuilder.setbIsCancleable(true).setbIsShowErrorInfo(true).setbShowCover(false)
                    .setViewData(viewData).setJumpFirst(true)
                    .setJumpClass(FlightGoTransitionActivityV2.class).setbGoBack(true);
        } else {
            // Return leg: the transition request is flagged when the list is a single
            // recommendation or when isReturnXHangTeHui is set.
            FlightDetailReturnCacheBean viewData = new FlightDetailReturnCacheBean();
            viewData.flightTransitionReturnViewModel.flightSortType = listCacheBean.flightSortType;
            boolean isSingleRecommendRound = isSingleRecommendRound();
            listCacheBean.saveViewData(FlightPageTagConstant.flightListReturn_flightDetailReturn_flightListReturnToDetailReturn, viewData);
            viewData.gUID = listCacheBean.gUID;
            viewData.actionTraceModel.messageToken = listCacheBean.actionTraceModel.messageToken;
            SenderResultModel senderModel = FlightTransitionSender.getInstance().sendGetTransitionInfo(viewData, listCacheBean.tripType,
                    listCacheBean.selectedInforItemModel, listCacheBean.isReturnXHangTeHui ? true : isSingleRecommendRound);
            cmModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
            cmModelBuilder.setJumpClass(FlightBackTransitionActivityV2.class).setJumpFirst(true)
                    .setViewData(viewData).setbIsShowErrorInfo(true);
        }
        CtripServerManager.getTargetNow(cmModelBuilder.create(), this, (CtripBaseActivity) getActivity());
    }


    //————————————————————————————————— 返回程列表相关 ————————————————————//

    /**
     * 发送返回程请求
     */
    protected void sendReturnList(boolean isFromRefresh) {
        // Hides the notice strip, resets the pre-search and hides the seat area before sending;
        // these run even when no request can be built.
        hideEmergencyNoticeTitle();
        SenderResultModel senderResultModel = getSenderModelForReturnList(isFromRefresh);
        // 重置预创建订单内容
        listCacheBean.preSearchViewModel.resetDefault();

        catzFrameLayout.setVisibility(View.GONE);
        // 发送request
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder;
        // No request is built when the outbound flight has no segments, and then nothing is sent.
        if (senderResultModel != null) {
            // cancel go session
            cancelOtherSession("FlightListFragment_return", senderResultModel.getToken());
            // 发送后进行的操作
            setViewsEnabled(false);
            // The header time-slot strip is disabled until rendering recreates it.
            if (headerView != null && headerView.getVisibility() == View.VISIBLE){
                TimeFilterViewHolder timeFilterViewHolder = new TimeFilterViewHolder(headerView);
                timeFilterViewHolder.timeFilterView.setEnableClick(false);
            }
            builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setbShowCover(false)
                    .addServerInterface(loadingLayout);
            // The list is hidden until refreshPartProcessView(4) shows it after the response.
            flightFloatListView.setVisibility(View.INVISIBLE);
            if (isSingleRecommendRound()) {
                dateSelectContainer.setVisibility(View.VISIBLE);
            }
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
        }
    }
    /**
     * 构造返回程请求
     */
    protected SenderResultModel getSenderModelForReturnList(boolean isFromRefresh) {
        // Builds the return-leg request from the return bean. Returns null when the outbound
        // flight has no segments.
        SenderResultModel resultModel = null;
        FlightTransitionViewModel tempModel = ((FlightListReturnCacheBean) listCacheBean).flightTransitionGoViewModel;
        if (tempModel.flightSegmentList.size() > 0) {
            FlightSegmentBaseViewModel baseViewModel = tempModel.flightSegmentList
                    .get(0);
            // A refresh reuses the bean's parameters; a new search also passes the first outbound
            // segment's arrival date-time.
            resultModel = isFromRefresh ? FlightListReturnSender.getInstance().sendFlightListRefreshReturnTrip((FlightListReturnCacheBean) listCacheBean)
                    : FlightListReturnSender.getInstance().sendFlightSearchReturnTrip((FlightListReturnCacheBean) listCacheBean,
                    listCacheBean.departCity.cityCode, listCacheBean.arriveCity.cityCode,
                    listCacheBean.departDate,
                    listCacheBean.returnDate, baseViewModel.arriveDateTime, null);
        }
        return resultModel;
    }

    //——————————————————————————————— 去程列表相关 ————————————————————————//

    /**
     * 发送列表查询请求
     */
    protected void sendListSearch(boolean isFromRefresh) {
        // The lowest price is reset to a new PriceType before each outbound or one-way search.
        hideEmergencyNoticeTitle();
        listCacheBean.currentLowestPrice = new PriceType();
        // 重置预创建订单内容
        listCacheBean.preSearchViewModel.resetDefault();

        // 重置热区
        catzFrameLayout.setVisibility(View.GONE);
        // 构建request
        SenderResultModel senderModel = isFromRefresh ? FlightListGoSender.getInstance().sendFlightListRefreshGoTrip(listCacheBean)
                : FlightListGoSender.getInstance().sendFlightSearchGoTrip(listCacheBean,
                listCacheBean.tripType,
                listCacheBean.departCity.cityCode, listCacheBean.arriveCity.cityCode,
                listCacheBean.departCity.cityID, listCacheBean.arriveCity.cityID,
                listCacheBean.departDate, listCacheBean.returnDate, false);
        // cancel session
        cancelOtherSession("FlightListFragment", senderModel.getToken());
        // 发送后进行的操作
        setViewsEnabled(false);
        // The filter tag bar is hidden while new results load; refreshTopFilterTags decides again
        // after loading.
        if(errorView != null && errorView.getVisibility() == View.VISIBLE){
            errorView.setVisibility(View.GONE);
        }
        if(headerView != null && headerView.getVisibility() == View.VISIBLE){
            TimeFilterViewHolder timeFilterViewHolder = new TimeFilterViewHolder(headerView);
            timeFilterViewHolder.timeFilterView.setEnableClick(false);
        }
        // 发送request
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                senderModel);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false)
                .setbShowCover(false).addServerInterface(loadingLayout);
        // The list is hidden until refreshPartProcessView(4) shows it after the response.
        flightFloatListView.setVisibility(View.INVISIBLE);
        CtripServerManager.getTargetNow(builder.create(), this,
                (CtripBaseActivity) getActivity());
    }
    //  ——————————————————————————— 机票列表页相关设计功能 ————————————————
    /**
     * 处理特推点击事件
     */
    private void searchNearRecommend(FlightInlandItemInformationModel infoModel) {
        // Builds a separate bean for the nearby route, and the search result opens a new list page
        // with it; this page's bean keeps its own route.
        if (infoModel != null) {
            FlightListGoCacheBean tempBean = new FlightListGoCacheBean();
            tempBean.isFromNearRecommend = true;
            tempBean.isNewRoundTrip = listCacheBean.isNewRoundTrip;
            tempBean.gUID = listCacheBean.gUID;
            tempBean.tripType = listCacheBean.tripType;
            // Cities are looked up in the local city database by code with lookup mode 3; a failed
            // lookup falls back to a deep copy of this search's city.
            tempBean.departCity = FlightDBUtils.getFlightCityModelByStr(3, infoModel.departCityModel.cityCode);
            tempBean.arriveCity = FlightDBUtils.getFlightCityModelByStr(3, infoModel.arriveCityModel.cityCode);
            if (tempBean.departCity == null) {
                Object cloneObj = DeepCloneUtil.cloneObject(listCacheBean.departCity);
                if (cloneObj != null) {
                    tempBean.departCity = (FlightCityModel) cloneObj;
                }
            }
            if (tempBean.arriveCity == null) {
                Object cloneObj = DeepCloneUtil.cloneObject(listCacheBean.arriveCity);
                if (cloneObj != null) {
                    tempBean.arriveCity = (FlightCityModel) cloneObj;
                }
            }
            tempBean.departDate = listCacheBean.departDate;
            tempBean.returnDate = listCacheBean.returnDate;
            tempBean.nearRecommendProductId = infoModel.productId;
            tempBean.nearRecommendOriginDepartCityName = listCacheBean.departCity.cityName;
            tempBean.nearRecommendOriginArriveCityName = listCacheBean.arriveCity.cityName;

            // Transaction number, location, return filter, passenger options and booking trace are
            // carried over so the new page keeps the same context.
            tempBean.transactionNo = listCacheBean.transactionNo;
            tempBean.locationCity = listCacheBean.locationCity;
            tempBean.filterReturnFlightNo = listCacheBean.filterReturnFlightNo;
            tempBean.supportInlandChildTicketType = listCacheBean.supportInlandChildTicketType;
            tempBean.supportInlandBabyTicketType = listCacheBean.supportInlandBabyTicketType;
            tempBean.tempTraceForBooking = listCacheBean.tempTraceForBooking;
            // 构建request阶段trace
            listCacheBean.actionTraceModel.actionTrace = getActionTrace();
            tempBean.actionTraceModel.actionTraceLegacy = listCacheBean.actionTraceModel.actionTrace; /*获取产品老代码actionTrace*/
            tempBean.actionTraceModel.messageToken = listCacheBean.actionTraceModel.messageToken;
            // Marked as a nearby search; both city IDs are sent as 0.
            tempBean.operateSourceEnum = FlightInlandOperateSourceEnum.Nearby;
            SenderResultModel senderModel = FlightListGoSender.getInstance().sendFlightSearchGoTrip(tempBean, tempBean.tripType,
                    infoModel.departCityModel.cityCode, infoModel.arriveCityModel.cityCode,
                    0, 0, tempBean.departDate, tempBean.returnDate, false);
            CtripBussinessExchangeModel.BussinessSendModelBuilder cmModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    senderModel);
            // The new list page opens when the result arrives, with tempBean as its data.
            cmModelBuilder.setJumpClass(FlightListActivity.class).setJumpFirst(true).setViewData(tempBean)
                    .setbIsShowErrorInfo(true);
            CtripServerManager.getTargetNow(cmModelBuilder.create(), this, (CtripBaseActivity) getActivity());
        }

    }
    /**
     * 获取机票更便宜日期
     *
     * @param isFromRefresh 是否是刷新请求
     */
    protected void sendGetLowerFlights(boolean isFromRefresh) {
        // 构建request
        SenderResultModel senderModel = FlightCommonSender.getIns().sendSearch90DaysLowestPrice(listCacheBean,
                1, listCacheBean.departCity.cityCode, listCacheBean.arriveCity.cityCode,
                listCacheBean.departCity.cityID, listCacheBean.arriveCity.cityID, false, 1,
                listCacheBean.supportInlandChildTicketType ? 1 : 0,
                listCacheBean.supportInlandBabyTicketType ? 1 : 0,
                listCacheBean.flightFilterModel.selectFlightClass.dataValue);
        // 发送request
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                senderModel);
        // Progress is reported to mBusinessCallback rather than loadingLayout, so the list's loading
        // view is not driven by this request.
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false)
                .setbShowCover(false).addServerInterface(mBusinessCallback);

        // Requests the 90-day lowest prices with the same argument layout as
        // popupLowPriceCommonCalendar, whose two 1 values there are named adultSize. Child and
        // baby counts are 1 or 0 by the supported ticket types. The argument is not read, and
        // results go to mBusinessCallback.
        CtripServerManager.getTargetNow(builder.create(), this,
                (CtripBaseActivity) getActivity());
    }
    /**
     * 获取低价订阅航班列表
     */
    protected void sendGetLowPriceSubscribeList() {
        // 构建request
        SenderResultModel senderModel = FlightCommonSender.getIns().sendFlightLowPriceSubscriptionListSearchRequest(listCacheBean,
                1);
        // A request with error info from the sender is not sent at all.
        if (StringUtil.emptyOrNull(senderModel.getErrorInfo())) {
            // 发送request
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    senderModel);
            // Results go to mBusinessCallback, which redraws the subscription label.
            builder.setbIsCancleable(true).setbIsShowErrorInfo(false)
                    .setbShowCover(false).addServerInterface(mBusinessCallback);

            CtripServerManager.getTargetNow(builder.create(), this,
                    (CtripBaseActivity) getActivity());
        }

    }

    /**
     * Last state passed to refreshPartProcessView; showEmergencyNoticeImportance skips the inline
     * notice while it is 2.
     */
    private int partProcessState = 4;

    /**
     * 上回程列表价格请求
     */
    private void requestReturnListPrice() {
        // Return leg only. The result reaches loadingCallBackListener with a tag containing
        // "sendInquireReturnListPrice".
        if (listCacheBean instanceof FlightListReturnCacheBean) {
            SenderResultModel sender =
                    FlightDetailGoSender.getInstance().sendInquireReturnListPrice((FlightListReturnCacheBean) listCacheBean,
                            listCacheBean.departCity.cityCode, listCacheBean.arriveCity.cityCode, listCacheBean.departDate,
                            ((FlightListReturnCacheBean) listCacheBean).flightTransitionGoViewModel);
            // Controls are disabled and the list hidden until the price result arrives.
            setViewsEnabled(false);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
            builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setbShowCover(false).addServerInterface(loadingLayout);
            flightFloatListView.setVisibility(View.INVISIBLE);
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
        }
    }

    /**
     * 处理被点击中的某一项
     * @param selectAirItem
     * @param v5FlightExists
     * @param view
     * @param position
     */
    /**
     * Redraws the rows (the recommended ones among them) after a flight is opened; the redraw runs
     * on the next layout pass, so it shows the selection the click listener sets right after.
     */
    private void refreshRecommend() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Double taps are ignored. Super-flight items first show a confirm dialog; other items go
     * straight to the transition.
     */
    private void handleItemClick(FlightInlandItemInformationModel selectAirItem, boolean v5FlightExists, View view, int position) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            if (selectAirItem.isShowSuperFlightPop) {
                if (listCacheBean != null) {
                    // The click is saved so the dialog's confirm button can call
                    // startTransitionToDetail with it.
                    clickedView = view;
                    clickedPosition = position;
                    clickedItem = selectAirItem;

                    FlightActionLogUtil.logTraceForUserOpt("c_super_flight", PageCode, "");
                    showFlightDialog("TAG_SUPER_FLIGHT", listCacheBean.superFlightDialogModel, false, true);
                }
            } else {
                // The second argument of this method is not read.
                startTransitionToDetail(selectAirItem, view, position);
            }
        }
    }

    //底部工具条的初始化
	private void initSortBar(View view) {
        // Binds the sort bar's four controls, resets the filter button and routes all clicks to
        // onClick.
        sortGroupLayout = (LinearLayout) view.findViewById(R.id.flight_inland_sort_view);
        bottomBarView = sortGroupLayout.findViewById(R.id.flight_listpage_filterbar);
        calendarView = sortGroupLayout.findViewById(R.id.flight_inland_datalayout_calendar_spinner);
        contentLayout = (LinearLayout) sortGroupLayout.findViewById(R.id.flight_inland_comfortable_contentlayout);
        headerLayout = (RelativeLayout) sortGroupLayout.findViewById(R.id.flight_listpage_filterbar_header);
        // 更新第一个选项
        updateFilterView(false, 0);

        // 设置侦听
        headerLayout.setOnClickListener(this);
        // Each control's ID selects a branch in onClick.
        calendarView.setOnClickListener(this);
        bottomBarView.setOnClickListener(this);
        contentLayout.setOnClickListener(this);

        // The bar first shows the bean's current sort and stores it as currentSortType.
        applyCurrentSort(); // 当前排序
        // The new bar style changes only backgrounds here; the update methods below switch on the
        // same test.
        if (FlightABTestUtilLocal.isNewInlandBottomSortBar()) {
            bottomBarView.setBackgroundResource(R.drawable.flight_bottom_sort_item_bg);
            calendarView.setBackgroundResource(R.drawable.flight_bottom_sort_item_bg);
            headerLayout.setBackgroundResource(R.drawable.flight_bottom_sort_item_bg);
        }

        // bottomBarView's tag is set to an empty string.
        bottomBarView.setTag("");
    }
	
	//时间
	private void updateTimeSortView(final boolean isViewSelection, final FlightSortTypeEnum sortTypeEnum) {
        // The same test as initSortBar, so the text style matches the backgrounds.
        if (FlightABTestUtilLocal.isNewInlandBottomSortBar()) {
            setTimeSortStateNew(isViewSelection, sortTypeEnum);
        } else {
            setTimeSortStateLegacy(isViewSelection, sortTypeEnum);
        }
    }

    private void setTimeSortStateLegacy(final boolean isViewSelection, final FlightSortTypeEnum sortTypeEnum) {
        final TextView sortTextView = (TextView) bottomBarView.findViewById(R.id.flight_listpage_filterbar_time_text);
        final TextView lineTextView = (TextView) bottomBarView.findViewById(R.id.flight_listpage_filterbar_time_line);
        // The legacy bar shows an underline whose background marks the active sort.
        lineTextView.setVisibility(View.VISIBLE);
        // An active time sort shows its direction; otherwise the generic label returns.
        if (isViewSelection) {
            if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_TIME_UP) {
                sortTextView.setText("从早到晚");
            } else if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_TIME_DOWN) {
                sortTextView.setText("从晚到早");
            }
            lineTextView.setBackgroundResource(R.drawable.flight_inland_bottom_bar_tab_on_bg);
        } else {
            sortTextView.setText("时间");
            lineTextView.setBackgroundResource(R.drawable.flight_inland_bottom_bar_tab_next_bg);
        }
    }

    private void setTimeSortStateNew(final boolean isViewSelection, final FlightSortTypeEnum sortTypeEnum) {
        TextView sortTextView = (TextView) bottomBarView.findViewById(R.id.flight_listpage_filterbar_time_text);
        ImageView sortImageView = (ImageView) bottomBarView.findViewById(1510670759);
        ((TextView) bottomBarView.findViewById(R.id.flight_listpage_filterbar_time_line)).setVisibility(View.GONE);

        // Selected states drive the new bar's colours; the underline is hidden.
        sortTextView.setSelected(isViewSelection);
        sortImageView.setSelected(isViewSelection);
        bottomBarView.setSelected(isViewSelection);
        // The "[arrow]" placeholder in the text is replaced by an arrow image span.
        if (isViewSelection) {
            SpannableStringBuilder timeStringBuilder = new SpannableStringBuilder();
            if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_TIME_UP) {
                timeStringBuilder.append("出发早[arrow]晚");
            } else if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_TIME_DOWN) {
                timeStringBuilder.append("出发晚[arrow]早");
            }
            // 用箭头图标替换[arrow]占位符
            Drawable arrowDrawable = getResources().getDrawable(1510080968);
            arrowDrawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(12.0f), arrowDrawable.getMinimumHeight());
            VerticalImageSpan arrowSpan = new VerticalImageSpan(arrowDrawable);
            // The placeholder starts after three characters, so the span covers 3 to 10. Only time
            // up or time down put text in the builder.
            int arrowIndex = timeStringBuilder.toString().indexOf("[arrow]");
            timeStringBuilder.setSpan(arrowSpan, arrowIndex, "[arrow]".length() + arrowIndex, 1);
            sortTextView.setText(timeStringBuilder);
        } else {
            sortTextView.setText("时间");
        }
    }
	
    //价格
    private void updatePriceSortView(final boolean isViewSelection, final FlightSortTypeEnum sortTypeEnum) {
        // Same switch as for time.
        if (FlightABTestUtilLocal.isNewInlandBottomSortBar()) {
            setPriceSortStateNew(isViewSelection, sortTypeEnum);
        } else {
            setPriceSortStateLegacy(isViewSelection, sortTypeEnum);
        }
    }

    /**
     * Legacy price control: underline background plus direction text.
     */
    private void setPriceSortStateLegacy(final boolean isViewSelection, final FlightSortTypeEnum sortTypeEnum){
        TextView calSortTextView = (TextView) calendarView.findViewById(R.id.flight_inland_item_lowprice_tv);
        TextView calLineTextView = (TextView) calendarView.findViewById(R.id.flight_inland_item_lowprice_line);
        calLineTextView.setVisibility(View.VISIBLE);
        if (isViewSelection) {
            if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_PRICE_UP) {
                calSortTextView.setText("从低到高");
            } else if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_PRICE_DOWN) {
                calSortTextView.setText("从高到低");
            }
            calLineTextView.setBackgroundResource(R.drawable.flight_inland_bottom_bar_tab_on_bg);
        } else {
            calSortTextView.setText("价格");
            calLineTextView.setBackgroundResource(R.drawable.flight_inland_bottom_bar_tab_next_bg);
        }
    }

    private void setPriceSortStateNew(final boolean isViewSelection, final FlightSortTypeEnum sortTypeEnum) {
        TextView calSortTextView = (TextView) calendarView.findViewById(R.id.flight_inland_item_lowprice_tv);
        TextView calLineTextView = (TextView) calendarView.findViewById(R.id.flight_inland_item_lowprice_line);
        ImageView calSortImageView = (ImageView) calendarView.findViewById(1510670763);
        // New price control: selected states, underline hidden, arrow span as for time.
        calLineTextView.setVisibility(View.GONE);

        calendarView.setSelected(isViewSelection);
        calSortTextView.setSelected(isViewSelection);
        calSortImageView.setSelected(isViewSelection);
        if (isViewSelection) {
            SpannableStringBuilder priceStrBuilder = new SpannableStringBuilder();
            if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_PRICE_UP) {
                priceStrBuilder.append("价格低[arrow]高");
            } else if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_PRICE_DOWN) {
                priceStrBuilder.append("价格高[arrow]低");
            }
            // 用箭头图标替换[arrow]占位符
            Drawable arrowDrawable = getResources().getDrawable(1510080968);
            arrowDrawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(12.0f), arrowDrawable.getMinimumHeight());
            VerticalImageSpan arrowSpan = new VerticalImageSpan(arrowDrawable);
            // The span again covers 3 to 10, after the three-character prefix.
            int arrowIndex = priceStrBuilder.toString().indexOf("[arrow]");
            priceStrBuilder.setSpan(arrowSpan, arrowIndex, "[arrow]".length() + arrowIndex, 1);
            calSortTextView.setText(priceStrBuilder);
        } else {
            calSortTextView.setText("价格");
        }
    }

    //舒适度
    private void updateComfortSortView(final boolean isViewSelection, final FlightSortTypeEnum sortTypeEnum) {
        // The comfort control has no new-style variant and changes only its text.
        TextView comfortSortTextView = (TextView)contentLayout.findViewById(R.id.flight_inland_comfortable_contenttv);
        if (isViewSelection) {
            if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_COMFORT_UP) {
                comfortSortTextView.setText("从高到低");
            } else if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_COMFORT_DOWN) {
                comfortSortTextView.setText("从低到高");
            }
        } else {
            comfortSortTextView.setText("舒适度");
        }
    }
      
    /**
     * Highlights the chosen sort group and resets the other two to their default direction.
     * Unknown types highlight time-up.
     */
    private void applySortType(FlightSortTypeEnum sortType) {
        switch (sortType) {
            case FLIGHT_TIME_UP:
            case FLIGHT_TIME_DOWN:
                updateTimeSortView(true, sortType);
                updatePriceSortView(false, FlightSortTypeEnum.FLIGHT_PRICE_UP);
                updateComfortSortView(false, FlightSortTypeEnum.FLIGHT_COMFORT_UP);
                break;
            case FLIGHT_PRICE_UP:
            case FLIGHT_PRICE_DOWN:
                updatePriceSortView(true, sortType);
                updateTimeSortView(false, FlightSortTypeEnum.FLIGHT_TIME_UP);
                updateComfortSortView(false, FlightSortTypeEnum.FLIGHT_COMFORT_UP);
                break;
            case FLIGHT_COMFORT_UP:
            case FLIGHT_COMFORT_DOWN:
                updateComfortSortView(true, sortType);
                updatePriceSortView(false, FlightSortTypeEnum.FLIGHT_PRICE_UP);
                updateTimeSortView(false, FlightSortTypeEnum.FLIGHT_TIME_UP);
                break;
            default:
                updateTimeSortView(true, FlightSortTypeEnum.FLIGHT_TIME_UP);
                updatePriceSortView(false, FlightSortTypeEnum.FLIGHT_PRICE_UP);
                updateComfortSortView(false, FlightSortTypeEnum.FLIGHT_COMFORT_UP);
                break;
        }
    }

    /**
     * Only reset is read: 0 shows the idle look, 1 the active look, other values leave it.
     */
    private void updateFilterView(final boolean isSelected, final int reset) {
        if (FlightABTestUtilLocal.isNewInlandBottomSortBar()) {
            setFilterStateNew(isSelected, reset);
        } else {
            setFilterStateLegacy(isSelected, reset);
        }
    }
	
	private void setFilterStateLegacy(final boolean isSelected, final int reset) {
        TextView filterTextView = (TextView) headerLayout.findViewById(R.id.flight_listpage_filterbar_header_text);
        filterTextView.setVisibility(View.VISIBLE);
        // 设置样式
        if (reset == 0) {
            // The legacy style changes the label background.
            filterTextView.setBackgroundResource(R.drawable.flight_inland_bottom_bar_tab_next_bg);
        } else if (reset == 1) {
            filterTextView.setBackgroundResource(R.drawable.flight_inland_bottom_bar_tab_on_bg);
        }
    }

    /**
     * The new style hides the label and shows state through the header and arrow selection.
     */
    private void setFilterStateNew(final boolean isSelected, final int reset) {
        TextView filterTextView = (TextView) headerLayout.findViewById(R.id.flight_listpage_filterbar_header_text);
        filterTextView.setVisibility(View.GONE);

        ImageView arrowIV = (ImageView) headerLayout.findViewById(R.id.flight_listpage_filterbar_arrow_text);
        // 更新状态
        if (reset == 0) {
            // Unselected means no filter is active.
            headerLayout.setSelected(false);
            arrowIV.setSelected(false);
        } else if (reset == 1) {
            headerLayout.setSelected(true);
            arrowIV.setSelected(true);
        }
    }
	
    /**
     * The button looks active when at least one filter condition is set.
     */
    protected void resetFilterBtn() {
        if (listCacheBean.flightFilterModel != null) {
            updateFilterView(listCacheBean.flightFilterModel.getFilterConditionNum() > 0,
                    listCacheBean.flightFilterModel.getFilterConditionNum() > 0 ? 1 : 0);
        }
    }

    // 绑定排序数据
    private void applyCurrentSort() {
        // Also records the sort as currentSortType, which recordBookingTrace reports as the
        // original sort.
        FlightSortTypeEnum sortType = listCacheBean.flightSortType;
        applySortType(sortType); // 根据控件
        currentSortType = sortType; // 更新数值
    }
	
	// 滚动状态处理
	private void bindSortViews(){
        // Points the animation aliases at the list and the sort bar again, and redraws the top
        // footer.
        bottomFloatListView = flightFloatListView;
        emptyView2.postInvalidate();
        bottomView = sortGroupLayout;
    }
	
    //tab的出现消失状态
    private void onScrollDelta(int visibleItemCount) {
        // Called with -1 or 1 from touchListener. The bottom bar's visibility stands for both
        // bars, and nothing starts while an animation runs.
        if (!isAnimationIdle)
            return;
        // A downward finger move shows hidden bars; an upward one hides visible bars.
        if (visibleItemCount > 0 && bottomView.getVisibility() == View.GONE) {
            topViewInAnimation();
            bottomViewInAnimation();//底部筛选条
        }

        if (visibleItemCount < 0 && bottomView.getVisibility() == View.VISIBLE) {
            topViewOutAnimation();
            bottomViewOutAnimation();//底部筛选条
        }
    }

    public void topViewInAnimation() {
        // Skipped for a single-recommend return list, whose list uses padding, not translation.
        if (!isSingleRecommendRound()) {
            // The footer slides in from its own height above, while the list offset grows from 0
            // to that height over the same 350ms. For example, with 120px both reach 120.
            TranslateAnimation mTranslateAnimation = new TranslateAnimation(0.0f, 0.0f, -emptyView2.getHeight(), 0.0f);
            mTranslateAnimation.setInterpolator(new LinearInterpolator()); // 均匀变化
            mTranslateAnimation.setDuration(350);
            mTranslateAnimation.setFillAfter(false);
            mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    // Marking busy stops the layout listener and onScrollDelta until the end.
                    isAnimationIdle = false;
                    emptyView2.setVisibility(View.VISIBLE);
                }

                public void onAnimationRepeat(Animation animation) {

                }

                public void onAnimationEnd(Animation animation) {
                    isAnimationIdle = true;
                }
            });
            emptyView2.startAnimation(mTranslateAnimation);
            // The list moves with the header, so no gap or overlap shows during the slide.
            ValueAnimator anim = ValueAnimator.ofInt(0, emptyView2.getHeight()).setDuration(350);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator valueAnim) {
                    int value = (Integer) valueAnim.getAnimatedValue();
                    // Same padding or translation choice as in the layout listener.
                    if (!isHoneycombOrLater)
                        bottomFloatListView.setPadding(0, value, 0, 0);
                    else
                        ViewHelper.setTranslationY(bottomFloatListView, value);
                }
            });
            anim.start();
        }
    }

    public void topViewOutAnimation() {
        if (!isSingleRecommendRound()) {
            TranslateAnimation mTranslateAnimation = new TranslateAnimation(
                    0.0f,
                    0.0f,
                    0.0f,
                    -emptyView2.getHeight());
            mTranslateAnimation.setInterpolator(new LinearInterpolator()); // 均匀变化
            mTranslateAnimation.setDuration(350);
            mTranslateAnimation.setFillAfter(false);
            mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    isAnimationIdle = false;
                }

                public void onAnimationRepeat(Animation animation) {

                }

                public void onAnimationEnd(Animation animation) {
                    // The footer is hidden only at the end, so it stays visible while sliding up.
                    emptyView2.setVisibility(View.GONE);
                    isAnimationIdle = true;
                }

            });
            emptyView2.startAnimation(mTranslateAnimation);
            // The list offset shrinks from the footer height to 0 as the footer slides up.
            ValueAnimator anim = ValueAnimator.ofInt(emptyView2.getHeight(), 0).setDuration(350);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator valueAnim) {
                    final int value = (Integer) valueAnim.getAnimatedValue();
                    if (!isHoneycombOrLater)
                        bottomFloatListView.setPadding(0, value, 0, 0);
                    else
                        ViewHelper.setTranslationY(bottomFloatListView, value);
                }
            });
            anim.start();
        }
    }

    public void bottomViewInAnimation() {
        // The bar slides up from its own height; it becomes visible only when the animation ends.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(0.0f, 0.0f, bottomView.getHeight(), 0.0f);
        mTranslateAnimation.setInterpolator(new LinearInterpolator()); // 均匀变化
        mTranslateAnimation.setDuration(350);
        mTranslateAnimation.setFillAfter(false);
        mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                // Visibility changes only here, which is what onScrollDelta tests next.
                bottomView.setVisibility(View.VISIBLE);
            }
        });
        bottomView.startAnimation(mTranslateAnimation);
    }

    public void bottomViewOutAnimation() {

        // The bar slides down by its height and is hidden at the end.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(0.0f, 0.0f, 0, bottomView.getHeight());
        mTranslateAnimation.setInterpolator(new LinearInterpolator()); // 均匀变化
        mTranslateAnimation.setDuration(350);
        mTranslateAnimation.setFillAfter(false);
        mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After this, onScrollDelta sees GONE and a downward move shows the bars.
                bottomView.setVisibility(View.GONE);
            }
        });
        bottomView.startAnimation(mTranslateAnimation);
    }

    //刷新列表及状态
    protected void refreshList(boolean sortFilterChanged) {
        // Re-renders the current sections. The argument matters only for the hook below.
        if (sortFilterChanged) {
            clearPendingState();
        }

        // With no rows and no transport cities the sort controls are disabled. The state is 3 if
        // filters are set, otherwise 2.
        if (FlightInlandListSectionHelper.countVisibleItemsIn(listCacheBean.flightSectionList) < 1
                && !hasTransportCities()) {
            boolean hasFilter = listCacheBean.flightFilterModel.getFilterConditionNum() > 0;
            refreshPartProcessView(hasFilter ? 3 : 2);

            // 无数据时禁用排序
            calendarView.setEnabled(false);
            bottomBarView.setEnabled(false);
            contentLayout.setEnabled(false);
        } else {
            refreshPartProcessView(4);
        }

        // Created here when no render has run yet, with the same setup as renderListView.
        if (listAdapter == null) {
            listAdapter = createListAdapter();
            listAdapter.setCacheBean(listCacheBean);
            flightFloatListView.setAdapter(listAdapter);
            listAdapter.setTouchListener(touchListener2);
            listAdapter.setTimeFilterListener(exposedTimeClickListener);
        }
        // The adapter is re-set on the list and animated again.
        bindListAdapter();
        // Cleared on each refresh, before the sections are handed over.
        listAdapter.setBusOrTrainFlag(false);
        FlightUserSpiritUtil.getInstance().markHistoryHits(listCacheBean.tripType, listCacheBean.flightSectionList);
        listAdapter.setSectionList(listCacheBean.flightSectionList);
        // The footer follows the filter in use, since direct-only or inland-any may hide it.
        updateFooterView();

        // Shows or hides the header time-slot strip for the current filter.
        initExposedTimeFilter();
    }

    /**
     * Transport results count only when the direct-only filter is off.
     */
    private boolean hasTransportCities() {
        return listCacheBean.flightTransportCityList != null && listCacheBean.flightTransportCityList.size() > 0
                && !listCacheBean.flightFilterModel.isOnlySearchDirectFlight;
    }

    /**
     * Protected factory so a subclass can supply its own adapter.
     */
    protected FlightInlandListAdapter createListAdapter() {
        return new FlightInlandListAdapter();
    }

    /** 根据请求状态展现界面 **/
    protected void refreshPartProcessView(int state) {
        // 2 shows no-data, 3 shows filter-empty with sort disabled, 4 shows the list and enables
        // controls; other values only record the state.
        partProcessState = state;
        switch (state) {

            // For X-hang return lists, or when nearFlag is above 0, the server's message replaces
            // the default error text when present.
            case 2: // 无数据
                loadingLayout.showNoDataError();
                setViewsEnabled(false);
                if (shouldShowMoreDate()) {
                    filterTextView.setEnabled(true);
                }
                if(isReturnTrip && listCacheBean.isReturnXHangTeHui) {
                    if (!StringUtil.emptyOrNull(listCacheBean.resultMessage)) {
                        loadingLayout.updateErrorText(listCacheBean.resultMessage);
                    }
                } else if (listCacheBean.nearFlag > 0 && !StringUtil.emptyOrNull(listCacheBean.resultMessage)) {
                    loadingLayout.updateErrorText(listCacheBean.resultMessage);
                }
                break;
            // Filter-empty keeps the filter button usable but blocks sorting.
            case 3: // 筛选无数据
                loadingLayout.showFilterNoDataError();
                loadingLayout.updateErrorText("筛选结果为空，请更改筛选条件");
                // 筛选无数据 不可切换排序
                calendarView.setEnabled(false);
                bottomBarView.setEnabled(false);
                contentLayout.setEnabled(false);
                break;
            // The only state that shows the list and enables the controls.
            case 4: // 有数据
                loadingLayout.hideError();
                flightFloatListView.setVisibility(View.VISIBLE);
                setViewsEnabled(true);
                break;
            default:
                break;
        }
    }

    private void updateXHangTeHuiTopTip() {
        // Only a normal return list with the X-hang flag shows the tip; an empty tip hides it.
        if (!isSingleRecommendRound() && isReturnTrip && rootView != null && listCacheBean != null
                && listCacheBean.isReturnXHangTeHui) {
            TextView tvXHangTeHuiTip = (TextView) rootView.findViewById(R.id.tv_xhangtehui_top_tip);
            if (!StringUtil.emptyOrNull(listCacheBean.xHangTeHuiTopTip)) {
                tvXHangTeHuiTip.setVisibility(View.VISIBLE);
                tvXHangTeHuiTip.setText(listCacheBean.xHangTeHuiTopTip);
            } else {
                tvXHangTeHuiTip.setVisibility(View.GONE);
            }
        }
    }

    private void showSingleDialog(String title, String content, String btnText, boolean isSpaceable, boolean isBackable, String tagStr) {
        // A null tag becomes "", so onSingleBtnClick never gets null.
        String tag = tagStr;
        if (tag == null) {
            tag = "";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        builder.setTag(tag);
        builder.setDialogContext(content);
        builder.setBackable(isBackable);
        builder.setDialogTitle(title);
        builder.setSingleText(btnText);
        builder.setSpaceable(isSpaceable);
        CtripDialogExchangeModel model = builder.creat();
        // Results go to this fragment's dialog callbacks by tag.
        CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, null);
    }
    private int listStatus;

    /**
     * 显示弹框：有两个按钮时使用自定义布局，否则显示单按钮弹框
     */
    private void showFlightDialog(String tag, final FlightDialogModel model, boolean spaceable, boolean backable) {
        // A null model shows nothing.
        if (model == null) {
            return;
        }
        tag = tag == null ? "" : tag;
        // Two buttons use the custom layout; otherwise the standard single-button dialog is shown.
        if (model.isHasTwoButton()) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.flight_common_dialog_view_dialog_style, new FrameLayout(getActivity()), false);
            final TextView cancelText = (TextView) v.findViewById(R.id.text_dialog_cancel);
            TextView confirmText = (TextView) v.findViewById(R.id.text_dialog_confirm);
            TextView titletv = (TextView) v.findViewById(R.id.lb_flight_dialog_common_title);
            TextView dialogcontentTv = (TextView) v.findViewById(R.id.cancel_content_text);
            TextView cancelTxt = (TextView) v.findViewById(R.id.lb_flight_dialog_common_cancel);
            // Empty title, content or sub-text hide their views.
            if (StringUtil.emptyOrNull(model.getDialogTitle())) {
                titletv.setVisibility(View.GONE);
            } else {
                titletv.setVisibility(View.VISIBLE);
                titletv.setText(model.getDialogTitle());
            }
            if (StringUtil.emptyOrNull(model.getDialogContext())) {
                dialogcontentTv.setVisibility(View.GONE);
            } else {
                dialogcontentTv.setVisibility(View.VISIBLE);
                dialogcontentTv.setText(model.getDialogContext());
            }
            if (StringUtil.emptyOrNull(model.getDialogSubContext())) {
                cancelTxt.setVisibility(View.GONE);
            } else {
                cancelTxt.setVisibility(View.VISIBLE);
                cancelTxt.setText(model.getDialogSubContext());
            }
            cancelText.setText(model.getCancelBtn().getBtnText());
            confirmText.setText(model.getConfirmBtn().getBtnText());
            // Shown through FlightDialogManager with this fragment as owner.
            final CtripBaseDialogFragmentV2 dialog = FlightDialogManager.showCustomViewDialog(this, getActivity(), v, false, true, "");
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //UBT--用户操作
                    FlightActionLogUtil.logTraceForUserOpt("c_super_flight_choose", PageCode, "");
                    if (dialog != null) {
                        dialog.dismissSelf();
                    }
                }
            });
            // Confirm closes the dialog and, unless the action is TYPE_STAY, continues to the
            // detail page with the saved click.
            confirmText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismissSelf();
                    }
                    //UBT--用户操作
                    FlightActionLogUtil.logTraceForUserOpt("c_super_flight_aggre", PageCode, "");
                    // The action type is read from the bean's dialog model.
                    FlightButtonViewModel.BtnActionType type = listCacheBean.superFlightDialogModel.getConfirmBtn().getActionType();
                    switch (type) {
                        case TYPE_STAY:
                            break;
                        default:
                            // A saved position of 0 or more is required; the view and item must
                            // also be set.
                            if (clickedItem != null && clickedView != null && clickedPosition >= 0) {
                                startTransitionToDetail(clickedItem, clickedView, clickedPosition);
                            }
                            break;
                    }
                }
            });
        } else {
            // Single-button dialog; its button goes to onSingleBtnClick with this tag.
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
            builder.setDialogTitle(model.getDialogTitle()).setDialogContext(model.getDialogContext())
                    .setDialogSubContext(model.getDialogSubContext()).setSingleText(model.getSingleBtn().getBtnText())
                    .setHasTitle(true).setSpaceable(spaceable).setBackable(backable);
            CtripDialogExchangeModel dataModel = builder.creat();
            CtripDialogManager.showDialogFragment(getFragmentManager(), dataModel, this, null);
        }
    }

    /**
     * Searches with new dates on this leg. The error view is hidden, rows cleared, and
     * recommended-first ordering restored.
     */
    private void searchWithDates(String go, String back) {
        clearTransactionNo();
        refreshPartProcessView(4);
        if (listAdapter != null) {
            listAdapter.clearData();
        }
        // Both dates are stored, even though only this leg's request is sent.
        listCacheBean.returnDate = back;
        listCacheBean.departDate = go;
        listCacheBean.isRecommendFirst = true;
        listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.ListPageInquire;
        if (isReturnTrip) {
            sendReturnList(false);
        } else {
            sendListSearch(false);
        }
    }

    /**
     * Hidden before each search; showEmergencyNoticeImportance shows it again.
     */
    private void hideEmergencyNoticeTitle() {
        ((TextView) rootView.findViewById(R.id.emergency_notice)).setVisibility(View.GONE);
    }

    protected void popupRoundTripCalendar() {
        // Sets each calendar's earliest date about 15 days before the chosen date, moved earlier
        // near the last bookable date and never before today.
        Calendar maxDate = FlightDateUtil.getEndDateForCalendar(true, DateUtil.getCurrentCalendar());
        // 出发日历最小日期
        Calendar departMinCalendar = DateUtil.getCalendarByDateStr(listCacheBean.departDate);
        // Near the last bookable date the start moves earlier. For example, a date 10 days before
        // it moves 5 days back (10 - 15 = -5).
        long departDaysBetween = FlightDateUtil.getDaysBetween2Calendar(maxDate, departMinCalendar);
        // 距离最大日期不足15天时前移
        if (departDaysBetween < 15) {
            departMinCalendar.add(Calendar.DAY_OF_MONTH, (int) (departDaysBetween - 15));
        }
        // 再前移15天，不早于今天
        long maxDays = FlightDateUtil.getDaysBetween2Calendar(departMinCalendar, DateUtil.getCurrentCalendar());
        // Another 15 days back when that stays at least 15 days after today; otherwise the start
        // is today.
        if (maxDays >= 15) {
            departMinCalendar.add(Calendar.DAY_OF_MONTH, -15);
        } else {
            departMinCalendar = DateUtil.getCurrentCalendar();
        }

        // 返程日历最小日期
        Calendar arrivalMinCalendar = DateUtil.getCalendarByDateStr(listCacheBean.returnDate);
        // The return calendar gets the same two-step rule from the return date.
        long arrivalDaysBetween = FlightDateUtil.getDaysBetween2Calendar(maxDate, arrivalMinCalendar);
        if (arrivalDaysBetween < 15) {
            arrivalMinCalendar.add(Calendar.DAY_OF_MONTH, (int) (arrivalDaysBetween - 15));
        }
        long maxArrivalDays = FlightDateUtil.getDaysBetween2Calendar(arrivalMinCalendar, DateUtil.getCurrentCalendar());
        if (maxArrivalDays >= 15) {
            arrivalMinCalendar.add(Calendar.DAY_OF_MONTH, -15);
        } else {
            arrivalMinCalendar = DateUtil.getCurrentCalendar();
        }

        // The model carries both selected dates, the cities and the seat class.
        FlightCalendarSelectExchangeModelBuilder builder = new FlightCalendarSelectExchangeModelBuilder();
        builder.setDepartMinDate(departMinCalendar).setReturnMinDate(arrivalMinCalendar)
                .setmDepartSelectedDate(DateUtil.getCalendarByDateStr(listCacheBean.departDate))
                .setmReturnSelectedDate(DateUtil.getCalendarByDateStr(listCacheBean.returnDate));
        builder.setDepartCityCode(listCacheBean.departCity.cityCode);
        builder.setArriveCityCode(listCacheBean.arriveCity.cityCode);
        builder.setDepartCityId(listCacheBean.departCity.cityID);
        builder.setArriveCityId(listCacheBean.arriveCity.cityID);
        builder.setmDepartText(listCacheBean.departCity.cityName);
        builder.setmArriveCityText(listCacheBean.arriveCity.cityName);
        // The seat class lets the calendar ask for prices in that class.
        builder.setGradeValue(listCacheBean.flightFilterModel.selectFlightClass.dataValue);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_CtripCalendarModel", builder.creat());
        final FlightCrossCalendarForInland flightCalendarDialog = new FlightCrossCalendarForInland();
        flightCalendarDialog.setArguments(bundle);
        // Choosing both dates runs onCalendarDoubleSelected, then closes the calendar.
        flightCalendarDialog.setFlightCrossCalendarListener(new FlightCrossCalendarForInland.CalendarDoubleSelectListener() {
            @Override
            public void onDateDoubleSelected(Calendar departCalendar, Calendar arrivalCalendar) {
                onCalendarDoubleSelected(departCalendar, arrivalCalendar);
                flightCalendarDialog.dismissSelf();
            }
        });
        // Added over the activity's content with empty enter and exit animations.
        CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), flightCalendarDialog,
                android.R.id.content, "tagFlightCrossCalendarForInland", 0, R.anim.v_fragment_empty_animation, R.anim.v_fragment_empty_animation, 0);
    }

    /**
     * 请求90天低价后打开单程低价日历
     */
    protected void popupLowPriceCommonCalendar(Calendar minDate, Calendar maxDate, int totalMonth, Calendar selectedDate, String tagTitle) {
        // Makes the next renderListView re-sort by price and resync the lowest prices.
        this.hasLowPriceSub = true;
        int adultSize = 1;
        int childSieze = listCacheBean.supportInlandChildTicketType ? 1 : 0;
        int babySize = listCacheBean.supportInlandBabyTicketType ? 1 : 0;
        String grade = listCacheBean.flightFilterModel.selectFlightClass.dataValue;
        // The 90-day request is built here but sent by the calendar, through the exchange model
        // set below.
        SenderResultModel senderModel = FlightCommonSender.getIns().sendSearch90DaysLowestPrice(listCacheBean, adultSize, listCacheBean.departCity.cityCode, listCacheBean.arriveCity.cityCode,
                listCacheBean.departCity.cityID, listCacheBean.arriveCity.cityID,
                false, adultSize, childSieze, babySize, grade);
        // The list bean is attached as view data for that request.
        CtripBussinessExchangeModel model = new CtripBussinessExchangeModel(new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel).setViewData(listCacheBean));
        if (getActivity() != null && getActivity() instanceof CtripBaseActivity) {

            // The calendar page opens with the single 90-day view, range, selection and title.
            CtripCalendarModel calendarModel = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(12292)
                    .setCalendarFragment(CtripCalendarViewForSingleNinety.class)
                    .setBussinessSendExchangeModel(model)
                    .setmMinDate(minDate).setmMaxDate(maxDate)
                    .setbIsLeft(true)
                    .setbCanChooseSameDay(true)
                    .setmSelectedDate(selectedDate)
                    .setnTotalMonth(totalMonth)
                    .setmTitleText(tagTitle)
                    .creat();
            if (getActivity() != null && getActivity() instanceof CtripBaseActivity) {
                CtripCalendarManager.goCalendar(getActivity(), calendarModel);
                getActivity().overridePendingTransition(R.anim.view_bottom_in, R.anim.view_bottom_hide);
            }
        }
    }

    /**
     * 打开往返低价日历
     */
    protected void popupLowPriceReturnCommonCalendar(Calendar minDate, Calendar maxDate, int totalMonth, Calendar selectedDate, String tagTitle) {
        // Same as the one-way calendar but with no price request attached.
        this.hasLowPriceSub = true;
        if (getActivity() != null && getActivity() instanceof CtripBaseActivity) {
            // Uses the low-price return calendar view.
            CtripCalendarModel calendarModel = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(12292)
                    .setCalendarFragment(CtripCalendarViewForLowPriceReturn.class)
                    .setmMinDate(minDate).setmMaxDate(maxDate)
                    .setbIsLeft(true)
                    .setbCanChooseSameDay(true)
                    .setmSelectedDate(selectedDate)
                    .setnTotalMonth(totalMonth)
                    .setmTitleText(tagTitle)
                    .creat();
            if (getActivity() != null && getActivity() instanceof CtripBaseActivity) {
                CtripCalendarManager.goCalendar(getActivity(), calendarModel);
                getActivity().overridePendingTransition(R.anim.view_bottom_in, R.anim.view_bottom_hide);
            }
        }
    }

    @Override
    public View getCustomerView(String tag) {
        // Returns the body for each custom dialog by tag. Unknown tags, and segment info on a
        // non-return list, get null.
        View view = null;
        // More dates: a mask with the card grid from createRecommendLayout that closes when
        // scrolled or tapped.
        if (tag.equals("RECOMMEND_ROUND_MORE_DATE")) {
            if (getActivity() != null) {

                FlightMaskFragment tempContent = new FlightMaskFragment(getActivity());
                view = tempContent;
                tempContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                tempContent.setGravity(Gravity.CENTER);
                tempContent.setLayoutPadding(0, 100, DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 2.0F), 0);
                LinearLayout recommendLayout = createRecommendLayout();

                tempContent.addPromptValue(recommendLayout, true);
                tempContent.setScrollClickToRemove(getFragmentManager(), tag);
            }
        } else if (tag.equals("tag_flight_emergency_notice_dialog")) {
            // The emergency notice returns the view built in showEmergencyNoticeStrict.
            return contentView;
        } else if ("tag_segment_info".equals(tag) && getActivity() != null) {
            //去程航段信息浮层
            FlightDetailMaskView maskView = new FlightDetailMaskView(getActivity());
            maskView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            maskView.setGravity(Gravity.CENTER);
            maskView.setOnClickeOutSpaceListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CheckDoubleClick.isFastDoubleClick()) {
                        removeChildView("tag_segment_info");
                    }
                }
            });
            // The V2 bean is checked first and supplies its own outbound segments; the older
            // return bean uses its transition model.
            if (listCacheBean instanceof FlightListReturnCacheBeanV2) {
                maskView.renderView(false, true, -1, ((FlightListReturnCacheBeanV2) listCacheBean).flightSegmentListForGo);
            } else if (listCacheBean instanceof FlightListReturnCacheBean) {
                maskView.renderView(false, true, -1, ((FlightListReturnCacheBean) listCacheBean).flightTransitionGoViewModel.flightSegmentList);
            } else {
                return view;
            }
            view = maskView;
        }
        return view;
    }

    /**
     * Non-zero resultStatus means no-result here, the same test that sets clearActivityFlag.
     */
    public boolean isNoResultTag() {
        return listCacheBean.resultStatus != 0;
    }

    /**
     * Same rule as the back button: only a non-zero status sets the flag.
     */
    public void setClearActivity() {
        if (listCacheBean.resultStatus != 0) {
            clearActivityFlag = true;
        }
    }

    /**
     * True only on a return leg whose return bean has the single-recommend flag.
     */
    public boolean isSingleRecommendRound() {
        return listCacheBean instanceof FlightListReturnCacheBean ? isReturnTrip ? ((FlightListReturnCacheBean) listCacheBean).isSingleRecommendRound : false : false;
    }

    /**
     * Opens a custom dialog; getCustomerView supplies its body by pageTag.
     */
    public void addChildView(String pageTag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder
                builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, pageTag);
        builder.setTag(pageTag).setBackable(true).setSpaceable(true);
        CtripDialogExchangeModel dataModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), dataModel, this, (CtripBaseActivity) getActivity());
    }

    /**
     * Removes the dialog added under that tag.
     */
    public void removeChildView(String pageTag) {
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), pageTag);
    }

    /**
     * 返程X航特惠列表是否为空
     */
    public boolean isXFltListEmpty() {
        // True only for an empty X-hang return list.
        return isReturnTrip && listCacheBean.isReturnXHangTeHui && FlightInlandListSectionHelper.countVisibleItemsIn(listCacheBean.flightSectionList) == 0;
    }

    /**
     * The list gets the adapter again and row animation is on; the scroll listener turns it off.
     */
    private void bindListAdapter() {
        //默认绑定adapter
        flightFloatListView.setAdapter(listAdapter);
        listAdapter.enableAnimation();
    }

    /**
     * A new GUID for each created view; later pages copy it.
     */
    private void resetGuid() {
        if (listCacheBean != null) {
            listCacheBean.gUID = GUIDGenerator.generate();
        }
    }

    /**
     * 列表布局完成后上报一次渲染耗时记录
     */
    private void addLayoutTraceListener() {
        // Runs on every layout, but only the first after a load reports, and only when tracing is
        // on.
        flightFloatListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //view渲染完成后统计
                if (FlightListFragment.this.isDataLoaded && FlightLogTracker.getInstance().isLogTraceOpen()) {
                    // Cleared before reporting so one load sends one record.
                    FlightListFragment.this.isDataLoaded = false;
                    FlightLogTranceTypeEnum logTypeEnum = FlightLogTraceUtil.getLogTypeAtFlightSender(listCacheBean, true);
                    FlightLogTracker.getInstance().addTimestampRecord(logTypeEnum, "viewReloadFinishTime");
                    FlightLogTracker.getInstance().addRecord(logTypeEnum, FlightLogTraceUtil.createInlandListExtraParams(listCacheBean));
                    FlightLogTracker.getInstance().sendRecord(logTypeEnum);
                }
            }
        });
    }

    @Override
    public com.alibaba.fastjson.JSONObject getActionTrace() {
        // No bean gives no trace.
        if (FlightListFragment.this.listCacheBean == null) return null;
        // The trace builder is created once and then reset with the current state, so each call
        // describes the present list.
        if (flightLogTracePlugin == null) {
            flightLogTracePlugin = new FlightListTraceBuilder(this.listCacheBean, this.transportCityList,
                    this.isReturnTrip, this.listCacheBean.flightSectionList, dateSwitchView, this.listAdapter, this.extraParams);
        } else if (flightLogTracePlugin instanceof FlightListTraceBuilder) {
            ((FlightListTraceBuilder) flightLogTracePlugin).reset(this.listCacheBean, this.transportCityList,
                    this.isReturnTrip, this.listCacheBean.flightSectionList, dateSwitchView, this.listAdapter, this.extraParams);
        }
        return flightLogTracePlugin.toJson();
    }

    @Override
    public void showEmergencyNoticeStrict(FlightEmergencyNoticeModel emergencyNotice) {
        // The notice body is built here; the dialog then asks getCustomerView for it by tag.
        super.showEmergencyNoticeStrict(emergencyNotice);
        contentView = View.inflate(getActivity(), R.layout.flight_emergency_notice_view, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The body sits at the bottom of the dialog.
        layoutParams.gravity = Gravity.BOTTOM;
        contentView.setLayoutParams(layoutParams);
        TextView title = (TextView) contentView.findViewById(R.id.emergency_title);
        TextView content = (TextView) contentView.findViewById(R.id.emergency_content);
        TextView search = (TextView) contentView.findViewById(R.id.emergency_search);
        title.setText(emergencyNotice.title);
        content.setText(emergencyNotice.content);
        search.setText(emergencyNotice.buttonText);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice button only closes the notice.
                dismissEmergencyNotice();
            }
        });
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "tag_flight_emergency_notice_dialog");
        builder.setHasTitle(false).setBackable(false).setSpaceable(false);
        CtripDialogExchangeModel model = builder.creat();
        // Shown only while a fragment manager is available.
        if (getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivity) getActivity());
        }
    }

    @Override
    public void showEmergencyNoticeImportance(FlightEmergencyNoticeModel emergencyNoticeModel) {
        super.showEmergencyNoticeImportance(emergencyNoticeModel);
        // The inline notice is not shown in the no-data state.
        if (partProcessState == 2) return;
        TextView emergencyTitle = (TextView) rootView.findViewById(R.id.emergency_notice);
        if (emergencyNoticeModel == null) {
            emergencyTitle.setVisibility(View.GONE);
        } else {
            emergencyTitle.setVisibility(View.VISIBLE);
            // Title and content are joined with nothing between them.
            emergencyTitle.setText(emergencyNoticeModel.title + emergencyNoticeModel.content);
        }
    }

    private void dismissEmergencyNotice() {
        if (getFragmentManager() != null) {
            CtripFragmentExchangeController.removeFragment(getFragmentManager(), "tag_flight_emergency_notice_dialog");
            // contentView is dropped only when the dialog was removed.
            contentView = null;
        }
    }

    //点击 uncheck and check logic
    protected void dealWithTagClick(FlightFilterTagViewModel tagModel) {
        // Toggles a tag: its selected flag, the filter model, the rebuilt list, the bar title and
        // the filter button.
        if (tagModel != null) {
            HashMap map = new HashMap<>();
            map.put("content", tagModel.name);
            // Unselecting clears the matching filter field; selecting adds it.
            if (tagModel.isSelected) {
                //取消Tag事件
                CtripActionLogUtil.logCode("c_filtertag_uncheck", map);
                tagModel.isSelected = false;
                unCheckTagInListTop(tagModel);
            } else {
                CtripActionLogUtil.logCode("c_filtertag_check", map);
                tagModel.isSelected = true;
                addTagInFilter(tagModel);
            }
            // The tag bar redraws before the list is rebuilt.
            topFilterAdapter.notifyDataSetChanged();
            // 按筛选条件重建列表分组
            listCacheBean.flightSectionList = FlightInlandListSectionHelper.
                    buildSectionList(listCacheBean, listCacheBean.flightInforItemList, listCacheBean.flightFilterModel, listCacheBean.flightSortType);
            refreshList(true);
            // The title follows the new row count.
            refreshTopFilterView();
            resetFilterBtn();
            //当筛选点击时 隐藏经转提示
            if (transportView != null) {
                transportView.hideTransportTipView();
            }
        }
    }
    private View topView;
    private FlightDateSelectCardViewGroup dateSelectCardView;
    private FlightDateSelectCardViewGroup returnDateSelectCardView;
    private LinearLayout recommendReturnPriceLayout;
    private TextView recommendReturnPriceText;
    private FlightRecommendReturnPriceViewModel recommendReturnPriceViewModel;
    private LinearLayout extraInfoLayout;
    private int savedPosition;
    private View footerView;
    private PopupWindow floatView;
    private AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (floatView != null) {
                floatView.dismiss();
            }
        }
    };

    /**
     * Type codes: 1 direct-only, 2 hide shared, 3 time slot, 4 departure airport, 5 arrival
     * airport, 6 aircraft type, 7 seat class, 8 airline. Other types do nothing.
     */
    protected void unCheckTagInListTop(FlightFilterTagViewModel model) {
        if (model == null) {
            return;
        }

        switch (model.type) {
            case 1:
                listCacheBean.flightFilterModel.isOnlySearchDirectFlight = false;
                break;
            case 2:
                listCacheBean.flightFilterModel.isHideShareFlight = false;
                break;
            case 3:
                remove(listCacheBean.flightFilterModel.selectTimeList, model.filterModel);
                break;
            case 4:
                listCacheBean.flightFilterModel.selectDepartAirport = new FlightFilterSimpleDataModel();
                break;
            case 5:
                listCacheBean.flightFilterModel.selectArriveAirport = new FlightFilterSimpleDataModel();
                break;
            case 6:
                remove(listCacheBean.flightFilterModel.selectCraftTypeList, model.filterModel);
                break;
            case 7:
                // Class reset gives dataID "0", which recordBookingTrace reads as no class filter.
                listCacheBean.flightFilterModel.selectFlightClass = new FlightFilterSimpleDataModel();
                listCacheBean.flightFilterModel.selectFlightClass.dataID = "0";
                listCacheBean.flightFilterModel.selectFlightClass.dataName = "经济舱";
                listCacheBean.flightFilterModel.selectFlightClass.dataValue = "0";
                break;
            case 8:
                remove(listCacheBean.flightFilterModel.selectAirlineList, model.filterModel);
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same type codes as unCheckTagInListTop. List types append, so a tag added twice is
     * stored twice.
     */
    protected void addTagInFilter(FlightFilterTagViewModel model) {
        if (model == null) {
            return;
        }
        switch (model.type) {
            case 1:
                listCacheBean.flightFilterModel.isOnlySearchDirectFlight = true;
                break;
            case 2:
                listCacheBean.flightFilterModel.isHideShareFlight = true;
                break;
            case 3:
                listCacheBean.flightFilterModel.selectTimeList.add(model.filterModel);
                break;
            case 4:
                listCacheBean.flightFilterModel.selectDepartAirport = model.filterModel;
                break;
            case 5:
                listCacheBean.flightFilterModel.selectArriveAirport = model.filterModel;
                break;
            case 6:
                listCacheBean.flightFilterModel.selectCraftTypeList.add(model.filterModel);
                break;
            case 7:
                listCacheBean.flightFilterModel.selectFlightClass = model.filterModel;
                break;
            case 8:
                listCacheBean.flightFilterModel.selectAirlineList.add(model.filterModel);
                break;
            default:
                break;
        }
    }

    /**
     * Removes only the first entry with the same dataValue; the model is matched by value, not
     * identity.
     */
    protected void remove(ArrayList<FlightFilterSimpleDataModel> list, FlightFilterSimpleDataModel model) {
        if (list == null || model == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).dataValue.equals(model.dataValue)) {
                list.remove(i);
                return;
            }
        }
    }

    /**
     * Empty hook; setupListAfterLoad calls it before the tag bar refresh.
     */
    protected void prepareTempData() {

    }

    //region 快捷筛选
    private void updateQuickFilter() {
        // The outbound leg offers direct-only; the return leg offers the airport filter.
        if (!isReturnTrip) {
            initDirectQuickFilter();
        } else {
            initAirportQuickFilter();
        }
    }

    protected void initQuickFilterView(String text, String type) {
        // The view shows only when both text and type are given; an empty text hides it.
        if (sortGroupLayout != null && !StringUtil.emptyOrNull(text) && !StringUtil.emptyOrNull(type)) {
            quickFilterView = sortGroupLayout.findViewById(R.id.layout_quick_filter);
            TextView filterTextView = (TextView) sortGroupLayout.findViewById(R.id.flight_list_control_item_quick_filter_text);
            TextView filterCloseImg = (TextView) sortGroupLayout.findViewById(R.id.flight_list_control_item_quick_filter_close);
            // The left margin is a sixth of the window width minus 55dp. For example, 1080px wide
            // at 3x density gives 180 - 165 = 15px.
            int margins = DeviceUtil.getWindowWidth() / 6 - DeviceInfoUtil.getPixelFromDip(55);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(margins, 0, 0, 0);
            quickFilterView.setLayoutParams(layoutParams);
            quickFilterView.setVisibility(View.VISIBLE);
            // The type is stored as the view's tag for onClick and the two handlers below.
            quickFilterView.setTag(type);

            filterTextView.setText(text);
            filterTextView.setOnClickListener(this);
            filterCloseImg.setOnClickListener(this);
            HashMap<String, String> tagMap = new HashMap<>();
            tagMap.put("type", type);
            CtripActionLogUtil.logCode("c_quick_filter_show", tagMap);
        }
        if(quickFilterView != null && StringUtil.emptyOrNull(text)){
            quickFilterView.setVisibility(View.GONE);
        }
    }

    protected void closeQuickFilterView() {
        // Shrinks and fades the view over 500ms toward a point 60dp from its left at its bottom
        // edge, then hides it.
        if (quickFilterView != null && quickFilterView.getVisibility() == View.VISIBLE) {
            AnimationSet animationSet = new AnimationSet(true);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0, 1.0f, 0, Animation.ABSOLUTE, DeviceInfoUtil.getPixelFromDip(60), Animation.RELATIVE_TO_SELF, 1.0f);
            scaleAnimation.setDuration(500);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(500);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation);
            quickFilterView.startAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    quickFilterView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    private void onQuickFilterClosed() {
        // The close is stored in a static flag on FlightCommonUtil, so that quick filter is not
        // offered again while the flag stays set.
        if (quickFilterView.getTag().equals("airport")) {
            FlightCommonUtil.isUserCloseAirportQuickFilter = true;
        } else if (quickFilterView.getTag().equals("direct")) {
            FlightCommonUtil.isUserCloseDirectQuickFilter = true;
        }
        closeQuickFilterView();
    }

    /**
     * Applies the shown quick filter, closes it, then updates the panel count and saves the filter
     * with the current tags.
     */
    private void applyQuickFilter() {
        if (quickFilterView != null) {
            if (quickFilterView.getTag().equals("airport")) {
                applyAirportFilters();
            } else if (quickFilterView.getTag().equals("direct")) {
                addDirectFlightFilter();
            }
        }
        closeQuickFilterView();
        onFilterItemChange(listCacheBean.flightFilterModel, tagViewModelArrayList);
        onSaveButtonClicked(listCacheBean.flightFilterModel, tagViewModelArrayList);
    }

    //仅看直飞
    private void initDirectQuickFilter() {
        // Offered when the bean allows it, the user has not closed it, and direct-only is not
        // already set.
        if (listCacheBean != null && listCacheBean.isShowDirectQuickFilter && !FlightCommonUtil.isUserCloseDirectQuickFilter &&
                !listCacheBean.flightFilterModel.isOnlySearchDirectFlight) {
            initQuickFilterView("仅看直飞", "direct");
        } else {
            initQuickFilterView("", "direct");
        }
    }

    /**
     * Sets direct-only and adds a type-1 tag so the tag bar matches.
     */
    private void addDirectFlightFilter() {
        if (listCacheBean != null && listCacheBean.flightFilterModel != null) {
            listCacheBean.flightFilterModel.isOnlySearchDirectFlight = true;
            if (tagViewModelArrayList != null) {
                FlightFilterTagViewModel flightFilterTagViewModel = new FlightFilterTagViewModel();
                flightFilterTagViewModel.changeToViewModel(null, 1);
                tagViewModelArrayList.add(flightFilterTagViewModel);
            }
        }
    }

    //往返列表，出发城市和到达城市中至少有一个是北京或上海，并且结果超过6条时该筛选项即可展示
    private void initAirportQuickFilter() {
        // Offered only when the route touches the BJS or SHA city code, more than 6 rows are
        // visible, the switch allows it, the user has not closed it and no airport filter is set.
        if (isBeijingOrShanghaiCity() && listCacheBean != null
                && FlightInlandListSectionHelper.countVisibleItemsIn(listCacheBean.flightSectionList) > 6 && FlightABTestUtilLocal.isFlightReturnListShowQuickFilter() && !FlightCommonUtil.isUserCloseAirportQuickFilter && !hasSelectedAirport()) {
            resolveAirportFilters();
            if (departAirportFilter != null || arriveAirportFilter != null) {
                String text = buildAirportFilterText(departAirportFilter, arriveAirportFilter);
                if (!StringUtil.emptyOrNull(text)) {
                    initQuickFilterView(text, "airport");
                    return;
                }
            }
        }
        initQuickFilterView("", "airport");
    }

    //已有机场筛选项时, 不展示快捷筛选
    private boolean hasSelectedAirport() {
        // A non-empty departure or arrival airport value means an airport is already filtered.
        return listCacheBean != null && listCacheBean.flightFilterModel != null &&
                (!StringUtil.emptyOrNull(listCacheBean.flightFilterModel.selectDepartAirport.dataValue) || !StringUtil.emptyOrNull(listCacheBean.flightFilterModel.selectArriveAirport.dataValue));
    }

    //出发城市和到达城市中至少有一个是北京或上海
    private boolean isBeijingOrShanghaiCity() {
        return listCacheBean.departCity.cityCode.equalsIgnoreCase("BJS") || listCacheBean.departCity.cityCode.equalsIgnoreCase("SHA") ||
                listCacheBean.arriveCity.cityCode.equalsIgnoreCase("BJS") || listCacheBean.arriveCity.cityCode.equalsIgnoreCase("SHA");
    }

    private void resolveAirportFilters() {
        // Only V2 return beans carry the outbound filter and the chosen outbound flight needed
        // here.
        if (listCacheBean instanceof FlightListReturnCacheBeanV2) {
            FlightListReturnCacheBeanV2 listCacheBean = (FlightListReturnCacheBeanV2) this.listCacheBean;
            // Airports are suggested only where the list has more than two options.
            boolean hasDeparts = listCacheBean.flightFilterWidgetDataModel.departAirportList.size() > 2;
            boolean hasArrives = listCacheBean.flightFilterWidgetDataModel.arriveAirportList.size() > 2;

            if (hasArrives || hasDeparts) {
                //去程未筛选机场时,按所选去程航班匹配
                if (StringUtil.emptyOrNull(listCacheBean.goFilterModel.selectDepartAirport.dataValue) &&
                        StringUtil.emptyOrNull(listCacheBean.goFilterModel.selectArriveAirport.dataValue)) {
                    // Without an outbound airport filter, the chosen outbound flight's arrival
                    // airport becomes the return departure, and its departure the return arrival.
                    // For example, outbound X→Y suggests Y to X.
                    if (hasDeparts) {
                        for (FlightFilterSimpleDataModel departAirport : listCacheBean.flightFilterWidgetDataModel.departAirportList) {
                            // The loop keeps going, so the last match wins.
                            if (departAirport.dataValue.equals(listCacheBean.selectGoListItem.getArriveAirportCode())) {
                                departAirportFilter = departAirport;
                            }
                        }
                    }
                    if (hasArrives) {
                        for (FlightFilterSimpleDataModel arriveAirport : listCacheBean.flightFilterWidgetDataModel.arriveAirportList) {
                            if (arriveAirport.dataValue.equals(listCacheBean.selectGoListItem.departAirportCode)) {
                                arriveAirportFilter = arriveAirport;
                            }
                        }
                    }
                }
                //按去程筛选的机场匹配
                else {
                    // With an outbound airport filter, the same crossing is done with the filtered
                    // airports.
                    if (hasDeparts && !StringUtil.emptyOrNull(listCacheBean.goFilterModel.selectArriveAirport.dataValue)) {
                        for (FlightFilterSimpleDataModel departAirport : listCacheBean.flightFilterWidgetDataModel.departAirportList) {
                            if (departAirport.dataValue.equals(listCacheBean.goFilterModel.selectArriveAirport.dataValue)) {
                                departAirportFilter = departAirport;
                            }
                        }
                    }
                    if (hasArrives && !StringUtil.emptyOrNull(listCacheBean.goFilterModel.selectDepartAirport.dataValue)) {
                        for (FlightFilterSimpleDataModel arriveAirport : listCacheBean.flightFilterWidgetDataModel.arriveAirportList) {
                            if (arriveAirport.dataValue.equals(listCacheBean.goFilterModel.selectDepartAirport.dataValue)) {
                                arriveAirportFilter = arriveAirport;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the quick-filter label from the chosen airport names.
     */
    private String buildAirportFilterText(FlightFilterSimpleDataModel departAirport,
                                          FlightFilterSimpleDataModel arriveAirport) {
        String from = null;
        String to = null;
        if (departAirport != null) {
            from = departAirport.dataName;
        }
        if (arriveAirport != null) {
            to = arriveAirport.dataName;
        }
        // No names give an empty label, and initAirportQuickFilter then hides the view.
        if (StringUtil.emptyOrNull(from) && StringUtil.emptyOrNull(to)) {
            return "";
        } else {
            if (!StringUtil.emptyOrNull(from)) {
                // Both substrings are removed from the names to shorten them.
                from = from.replace("国际", "");
                from = from.replace("机场", "");
                if (StringUtil.emptyOrNull(to)) {
                    return "仅看" + from + "起飞的航班";
                }
            }
            if (!StringUtil.emptyOrNull(to)) {
                to = to.replace("国际", "");
                to = to.replace("机场", "");
                if (StringUtil.emptyOrNull(from)) {
                    return "仅看到达" + to + "的航班";
                }
            }
            // With both names the label shows "from - to".
            if (!StringUtil.emptyOrNull(from) && !StringUtil.emptyOrNull(to)) {
                return "仅看\"" + from + " - " + to + "\"的航班";
            }
            return "";
        }
    }

    /**
     * Applies each chosen airport that has a name and adds a matching type 4 or 5 tag.
     */
    private void applyAirportFilters() {
        if (listCacheBean != null && listCacheBean.flightFilterModel != null) {
            if (departAirportFilter != null && !StringUtil.emptyOrNull(departAirportFilter.dataName)) {
                //机场筛选数据
                listCacheBean.flightFilterModel.selectDepartAirport = departAirportFilter;
                //快捷筛选标签
                if (tagViewModelArrayList != null) {
                    FlightFilterTagViewModel flightFilterTagViewModel = new FlightFilterTagViewModel();
                    // Type 4 is the departure airport and 5 the arrival, as in
                    // unCheckTagInListTop.
                    flightFilterTagViewModel.changeToViewModel(departAirportFilter, 4);
                    tagViewModelArrayList.add(flightFilterTagViewModel);
                }
            }
            //到达机场
            if (arriveAirportFilter != null && !StringUtil.emptyOrNull(arriveAirportFilter.dataName)) {
                listCacheBean.flightFilterModel.selectArriveAirport = arriveAirportFilter;
                if (tagViewModelArrayList != null) {
                    FlightFilterTagViewModel flightFilterTagViewModel = new FlightFilterTagViewModel();
                    flightFilterTagViewModel.changeToViewModel(arriveAirportFilter, 5);
                    tagViewModelArrayList.add(flightFilterTagViewModel);
                }
            }
        }
    }

    //endregion
    private void recordBookingTrace() {
        // Builds a booking-trace entry for the selected flight and stores it in the bean's
        // Sequence array. An exception before the last assignment leaves tempTraceForBooking
        // unchanged.
        try {
            //保存预订埋点
            JSONObject trace = null;
            // Only a return list reuses the earlier trace; other lists start a new object.
            if (listCacheBean instanceof FlightListReturnCacheBean) {
                trace = listCacheBean.tempTraceForBooking;
            }
            if (trace == null) {
                trace = new JSONObject();
            }
            JSONArray Sequence = trace.getJSONArray("Sequence");
            if (Sequence == null) {
                Sequence = new JSONArray();
            }
            // FlightNoSort is filterIndex + 1 minus the header rows; for example, filterIndex 5
            // and one header give 5.
            JSONObject obj = new JSONObject();
            //FlightNo
            FlightInlandItemInformationModel selectedInforItemModel = listCacheBean.selectedInforItemModel;
            JSONArray flightNoArr = new JSONArray();
            flightNoArr.add(selectedInforItemModel.flightNo);
            if (!StringUtil.emptyOrNull(selectedInforItemModel.flightNoSecond)) {
                flightNoArr.add(selectedInforItemModel.flightNoSecond);
            }
            obj.put("FlightNo", flightNoArr);
            //Dtime
            JSONArray dTime = new JSONArray();
            dTime.add(DateUtil.CalendarStrBySimpleDateFormat(selectedInforItemModel.departTime, 2));
            if (!StringUtil.emptyOrNull(selectedInforItemModel.departTimeSecond)) {
                dTime.add(DateUtil.CalendarStrBySimpleDateFormat(selectedInforItemModel.departTimeSecond, 2));
            }
            obj.put("Dtime", dTime);
            //Listproductprice
            obj.put("Listproductprice", selectedInforItemModel.defaultSubItemModel != null ? selectedInforItemModel.defaultSubItemModel.totalPrice.getPriceValueForDisplay() : "");
            //FlightNoSort
            obj.put("FlightNoSort", (this.filterIndex + 1) - bottomFloatListView.getHeaderViewsCount());
            //OrigSort
            obj.put("OrigSort", currentSortType.getDis());
            //Sort
            obj.put("Sort", listCacheBean.flightSortType.getDis());
            //Condition
            FlightFilterModel filterModel = listCacheBean.flightFilterModel;
            JSONObject conditionModel = new JSONObject();
            // Only set conditions are written, plus the two flags as "1" or "0".
            if (!StringUtil.emptyOrNull(filterModel.selectExposedTime.dataValue)) {
                conditionModel.put("外露时间", filterModel.selectExposedTime.dataValue);
            }
            if (filterModel.selectTimeList.size() > 0) {
                JSONArray dataNameArr = new JSONArray();
                for (FlightFilterSimpleDataModel timeFilter : filterModel.selectTimeList) {
                    dataNameArr.add(timeFilter.dataName);
                }
                conditionModel.put("起飞时间", dataNameArr);
            }
            if (!StringUtil.emptyOrNull(filterModel.selectDepartAirport.dataValue)) {
                conditionModel.put("出发机场", filterModel.selectDepartAirport.dataName);
            }
            if (!StringUtil.emptyOrNull(filterModel.selectArriveAirport.dataValue)) {
                conditionModel.put("到达机场", filterModel.selectArriveAirport.dataName);
            }
            if (filterModel.selectCraftTypeList.size() > 0) {
                JSONArray dataNameArr = new JSONArray();
                for (FlightFilterSimpleDataModel craftTypeFilter : filterModel.selectCraftTypeList) {
                    dataNameArr.add(craftTypeFilter.dataName);
                }
                conditionModel.put("机型", dataNameArr);
            }
            // Class dataID "0" or "-1" is treated as no class filter.
            if (!filterModel.selectFlightClass.dataID.equals("0") && !filterModel.selectFlightClass.dataID.equals("-1")) {
                conditionModel.put("舱位", filterModel.selectFlightClass.dataName);
            }
            if (filterModel.selectAirlineList.size() > 0) {
                JSONArray dataNameArr = new JSONArray();
                for (FlightFilterSimpleDataModel airlineFilter : filterModel.selectAirlineList) {
                    dataNameArr.add(airlineFilter.dataName);
                }
                conditionModel.put("航空公司", dataNameArr);
            }
            if (filterModel.selectStopCityList.size() > 0) {
                JSONArray dataNameArr = new JSONArray();
                for (FlightFilterSimpleDataModel airlineFilter : filterModel.selectStopCityList) {
                    dataNameArr.add(airlineFilter.dataName);
                }
                conditionModel.put("中转城市", dataNameArr);
            }
            conditionModel.put("仅看直飞", filterModel.isOnlySearchDirectFlight ? "1" : "0");
            conditionModel.put("隐藏共享航班", filterModel.isHideShareFlight ? "1" : "0");
            obj.put("Condition", conditionModel);
            //下面的参数暂时不用赋值
            obj.put("AggCode", "");
            obj.put("PriceSort", "");
            obj.put("Xproduct", "");
            obj.put("ProductType", "");
            obj.put("ProductPrice", "");
            //判断是否需要追加
            if (listCacheBean instanceof FlightListReturnCacheBean) {
                // A return list keeps the first entry and replaces any second. For example, [go,
                // oldReturn] becomes [go] and then [go, newReturn]. Other lists clear the array
                // first.
                if (Sequence.size() > 1) {
                    Sequence.remove(1);
                }
            } else {
                Sequence.clear();
            }
            Sequence.add(obj);
            trace.put("Sequence", Sequence);
            // Stored only after every step succeeded.
            listCacheBean.tempTraceForBooking = trace;
        } catch (Exception e) {

        }
    }
}
