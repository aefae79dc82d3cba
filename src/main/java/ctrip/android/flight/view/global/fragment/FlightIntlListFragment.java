/*
 * Fragment for the international flight list screen: it shows, sorts and filters search results
 * and moves the user on to the next segment or the detail page. It takes its search state from the
 * view data as an IntFlightListBaseCacheBean (listCache), builds the header, date switcher,
 * sort/filter bar and list, then sends searches through the sender classes and the server manager.
 * The callbacks refill listCache and redraw the adapter from it. For the first segment a response
 * can carry a token; startSearchIfValid then sends a follow-up request timed by a progress bar,
 * and searchCallback repeats the check on each result. A tapped row can open a nearby or train
 * recommendation, expand a collapsed group, add another instance of this fragment for the next
 * segment, or fade out the other rows, snapshot the tapped row and open the detail page. Fields
 * shared across these paths include listCache, operateSource, isLoading, selectedFlightNums and
 * the header-slide flags autoLoad and autoRefreshEnabled.
 */
package ctrip.android.flight.view.global.fragment;

import android.content.Context;
import android.view.View.OnClickListener;
import android.os.Build;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.flight.business.enumclass.IntlFlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.sender.global.model.IntFlightDirectFliRecommendModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentListViewModel;
import ctrip.android.flight.util.FlightLowPriceSubscribeUtil;
import ctrip.android.flight.view.adapter.FilterSelectAdapter;
import ctrip.android.flight.view.adapter.SegmentListAdapter;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.view.common.widget.taglayout.TagLayout;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.list.CtripBottomRefreshListView;
import ctrip.base.ui.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Callback;
import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.flight.business.enumclass.FlightIntlOperateSource;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.sender.global.bean.TrafficType;
import ctrip.android.flight.sender.global.model.IntlFlightTrainRecommendModel;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.intl.FlightIntlRecommendType;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DateUtil;
import org.json.JSONArray;
import org.json.JSONObject;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import com.nineoldandroids.view.ViewHelper;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.sender.global.sender.IntFlightListGoSender;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.animation.FlightAnimationHelper;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.view.ShadowView;
import ctrip.android.flight.R;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.widget.FlightSpanProtectedTextView;
import ctrip.android.flight.view.global.FlightIntlTicketType;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.base.component.CtripBaseApplication;
import android.view.animation.LinearInterpolator;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.view.common.widget.ctcalendar.CtripCalendarViewForSingleGlobal;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarSelectExchangeModelBuilder;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCrossCalendarForGlobal;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightIntlDirectRecommendCrossCalendar;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.base.ui.ctcalendar.CtripCalendarManager;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.sender.common.util.CommFlightUtil;
import ctrip.android.flight.view.common.view.VerticalImageSpan;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragment;
import ctrip.android.flight.view.common.widget.flightsort.FlightSortFragment;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import java.util.Map;
import android.view.animation.AlphaAnimation;
import ctrip.android.flight.business.global.model.FlightGradeListInformationModel;
import ctrip.android.flight.business.global.model.FlightRequestIntlExtendInformationModel;
import ctrip.android.flight.pageinfo.FlightPageTagConstant;
import ctrip.android.flight.sender.global.sender.IntFlightDetailSearchSender;
import ctrip.android.flight.view.global.GlobalFlightTransitionActivity;
import ctrip.android.flight.view.global.GlobalListActivityForGo;
import ctrip.android.flight.view.global.GlobalListActivityForReturn;
import ctrip.android.flight.model.intl.FlightNearByHongKongPromotionViewModel;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.trace.IntlFlightListJsonBuilder;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.common.util.FlightSubClassParser;
import ctrip.base.component.dialog.CtripDialogManager;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import ctrip.android.flight.business.global.model.FlightIntlSegmentListInformationModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.android.flight.viewmodel.common.model.FlightButtonViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightDialogModel;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.component.dialog.CtripDialogHandleEvent;

// List page for international flight search results.
public class FlightIntlListFragment extends FlightADFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {
    /**
     * Holds the same value that onLoginSuccess compares as a literal to decide whether a finished
     * login should go on to the low-price subscription list page.
     */
    public static final String FLGHT_LOGIN_FOR_ATTENTION = "LOGIN_FOR_ATTENTION";
    /**
     * Dialog tag given to failed responses that came from cache. onPositiveBtnClick and
     * onNegtiveBtnClick close the current activity when a dialog with this tag is answered; the
     * other error tags used here just let the dialog dismiss.
     */
    public static final String TAG_FIAL = "TAG_FIAL_GLOBAL_LIST_FRAGMENT";
    public static final String TAG_FOUTH_LIST_FRAGMENT = "TAG_FOUTH_LIST_FRAGMENT";
    /**
     * Fragment tag under which openNearbyList adds the nested nearby-route list fragment on top of
     * this one.
     */
    public static final String TAG_NEARBY_LIST_FRAGMENT = "TAG_NEARBY_LIST_FRAGMENT";
    public static final String TAG_SECOND_LIST_FRAGMENT = "TAG_SECOND_LIST_FRAGMENT";
    public static final String TAG_THIRD_LIST_FRAGMENT = "TAG_THIRD_LIST_FRAGMENT";
    /**
     * On API 11 and later the list is pushed below the header with translationY; older devices get
     * a top padding of the same height instead, in both onCreateView's layout listener and the
     * header animations.
     */
    private static final boolean hasHoneycombApi = Build.VERSION.SDK_INT >= 11;
    private View anchorView;
    private View airportFilterView;
    private View airlineSortView;
    private View durationSortView;
    private View filterView;
    private View noNetworkView;
    private View emptyView;
    private ViewGroup contentContainer;
    private View headerView;
    private View bottomView;
    TextView bottomTipsView;
    private View bottomView2;
    private View bottomBar;
    private CtripBottomRefreshListView listView;
    private View errorView;
    private LinearLayout bottomLayout;
    protected TextView localTimeTips;
    protected TextView ticketPriceTips;
    private ImageView filterIcon;
    private View rootView;
    private FlightCommonDateSwitchView dateSwitchView;
    private TextView headerText;
    private View emergencyNoticeView;
    /**
     * True while the follow-up search sent by sendSearchRequest is outstanding. progressRunnable,
     * moreSearchCallback, showRequestError, dateChanged and onCalendarDoubleSelected clear it.
     * While it is set, load-more requests are ignored and goToNextSegment and openFlightDetail
     * skip cancelOtherSession.
     */
    private boolean isLoading;
    /**
     * Set by moreSearchCallback on success; the list's layout listener consumes it to send one
     * record under the second-phase log key.
     */
    private boolean isFilterApplied = false;
    private ProgressBar loadingProgressBar;
    /**
     * Sort type captured in resetSortState when the view is built; buildBookingTrace reports it as
     * the original sort next to the current one.
     */
    private IntlFlightSortTypeEnum lastSortType = null;
    private TagLayout tagLayout;
    private FilterSelectAdapter filterTagAdapter;
    private CtripLoadingLayout loadingLayout;
    private ImageView noResultCloseButton;
    private TextView backButton;
    private RelativeLayout titleBarLayout;
    /**
     * True when a header slide may start. Each header ObjectAnimator sets it false in
     * onAnimationStart and true again in onAnimationEnd, so touch moves and onScrollDelta are
     * ignored while a slide is running.
     */
    boolean autoLoad = true;
    /**
     * Created fresh by every openFlightDetail call and passed to the detail request as its view
     * data.
     */
    private IntlFlightDetailSearchCacheBean detailSearchCache;
    /**
     * Set once in initListData and passed as the first argument to every cancelOtherSession call
     * made by this fragment.
     */
    private String activityTag;
    private SegmentListAdapter adapter;
    /**
     * The shared search state, cast from mViewData in initListData. Every request builder,
     * callback and view update reads and writes it, including the item list, filter model, segment
     * list and current segment index.
     */
    private IntFlightListBaseCacheBean listCache;
    private HashMap<String, Object> extraParams = new HashMap<>();
    LinearLayout containerLayout;
    /**
     * Log parameters shared with the adapter (setLogParams) and with the trace builder created in
     * getActionTrace.
     */
    private HashMap<String, String> extraParams2 = new HashMap<>();
    /**
     * Created and registered under "intGoMiddlePage" the first time openTrainRecommend runs; the
     * null check keeps later calls from registering it again.
     */
    RNFlightNativeMethod rnNativeMethod;
    private PopupWindow directFlightPopup = null;
    private CheckBox directCheckBox;
    private ImageView directPopArrow;
    private ImageView filterArrowImage;
    private Context appContext;
    private int pendingSelectIndex;
    /**
     * Starts as a bare instance; setupLowPriceSubscribe replaces it with a configured one for
     * one-way trips, so for other trip types this default instance stays in place.
     */
    public FlightLowPriceSubscribeUtil flightLowPriceSubscribe = new FlightLowPriceSubscribeUtil();
    /**
     * True while the search header is shown. topViewInAnimation sets it true and
     * topViewOutAnimation sets it false when they finish; the header layout listener and
     * onScrollDelta use it to choose the list offset and the slide direction.
     */
    boolean autoRefreshEnabled = true;
    /**
     * Maps a segment index (0 to 5) to a page code, which also serves as the fragment tag for that
     * segment's list page. initSegmentPageCodes fills it, and goToNextSegment and the
     * selected-segment rows look tags up in it.
     */
    private SparseArray<String> fragmentTagMap = new SparseArray<>();
    /**
     * Set once the direct-only checkbox has been toggled; updateDirectPopVisibility keeps the
     * direct-flight prompt hidden from then on.
     */
    private boolean directPopDismissed = false;
    /**
     * Result of the A/B test helper read in onCreate. When true, the alternate header container is
     * used, the sort title lives in emptyView, the filter indicator is airlineSortView's selected
     * state, and tax mode comes from the filter model.
     */
    private boolean hasError = false;
    /**
     * Set when the detail page is opened or when another page hands back passenger counts;
     * onResume clears it and starts a fresh search.
     */
    private boolean hasDataFromOtherPage = false;
    /**
     * False while the progress animation runs. startSearchIfValid starts a new animation only
     * while it is true, so chained follow-up requests share one bar.
     */
    private boolean autoScrollOnRefresh = true;
    /**
     * Source code sent with each search. It stays -1 until a search from this page sets it, and
     * updateNoDataView uses -1 to recognise a result that arrived without any action on this page.
     */
    private int operateSource = -1;
    /**
     * Adapter position (header rows included) of the last tapped row. Used as the pivot for the
     * fade-out and, minus the header count, for the booking trace rank.
     */
    private int currentSegmentPosition = 0;
    /**
     * Flight numbers of the highlighted row. The highlight methods run before callers update it,
     * so inside highlightSelectedItem it still names the previous selection.
     */
    private String selectedFlightNums = "";
    private boolean hasSpecialFilter = false;
    private boolean hasSortFilter = false;
    /**
     * Tags shown in the no-result panel. refreshTopFilterTags replaces the whole list, so the tag
     * adapter is handed the new list after each rebuild.
     */
    private ArrayList<FlightFilterTagViewModel> filterTagList = new ArrayList<>();
    /**
     * Set when a top filter tag is tapped; updateNoDataView logs whether that search found flights
     * and then clears it.
     */
    private boolean firstResponseReceived = false;
    /**
     * Set when a list result arrives; the list's global layout listener consumes it to send one
     * load-timing record for the page's log key.
     */
    private boolean isListLoading = false;
    /**
     * Y of the latest touch move; onScrollDelta shifts it by the header height when it starts a
     * header slide.
     */
    private float scrollOffset = 0.0f;
    /**
     * Cleared when the subscription-list request fails and set again when it succeeds; while
     * cleared, the title bar label shows the "my subscriptions" state.
     */
    private boolean isLowPriceSubscribable = true;
    /**
     * Set after the cheap_load trace has been sent, which limits logCheapLoadTrace to one send per
     * fragment instance.
     */
    private boolean headerVisible = false;
    /**
     * Cleared in every onResume; while it is false, each updateListView call also tries
     * logCheapLoadTrace.
     */
    private boolean adHasLoaded = false;
    // Reports the drag direction once the finger has moved far enough.
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        // Y of the previous move event; each move must differ from it by more than 10px before it
        // counts as a direction.
        private float lastY = 0.0f;
        // Y at touch-down; a direction is reported only after more than 20px of total travel from
        // this point.
        private float startY = 0.0f;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (FlightIntlListFragment.this.autoLoad) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        scrollOffset = event.getY();
                        // Both thresholds must agree: a move from Y 300 to 288 after touching down
                        // at 310 gives -12 and -22, so -1 (slide the header out); small jitters or
                        // short drags report nothing.
                        if (scrollOffset - lastY < -10f && scrollOffset - startY < -20f) {
                            onScrollDelta(-1);
                        } else if (scrollOffset - lastY > 10f && scrollOffset - startY > 20f) {
                            onScrollDelta(1);
                        }
                        lastY = scrollOffset;
                        break;
                }
            }
            // Returning false leaves the event to the list, so normal scrolling and item clicks
            // still work.
            return false;
        }
    };
  /** 滚动时关闭列表项动画 */
  private AbsListView.OnScrollListener scrollListener =
      new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {}

        @Override
        public void onScroll(
            AbsListView view,
            int firstVisibleItem,
            int visibleItemCount,
            int totalItemCount) {
          // Any scroll callback, including the one fired when the list is first laid out, turns
          // off the adapter's row animation.
          if (adapter != null) adapter.disableAnimation();
        }
      };
    // Advances the progress bar until it is full, then cancels the pending session.
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The bar only fills by ticking, so reaching max means the follow-up search ran out of
            // its time budget: the pending request is cancelled, loading ends and the bottom bar
            // leaves.
            if (isLoading && loadingProgressBar.getProgress() >= loadingProgressBar.getMax()) {
                loadingProgressBar.removeCallbacks(this);
                autoScrollOnRefresh = true;
                cancelOtherSession(activityTag, "");
                isLoading = false;
                loadingProgressBar.setVisibility(View.GONE);
                animateOutBottomBarWithToast();
            } else {
                // Each tick adds 2 and reposts itself after 10 ms; see startProgressAnimation for
                // how max is sized to the cache's timeline.
                loadingProgressBar.incrementProgressBy(2);
                loadingProgressBar.postDelayed(this, 10L);
            }
        }
    };
    /**
     * Shared callback for searchFlightList, refreshFlightList, loadMoreFlights, sendSearchRequest
     * and the subscription-list request. It tells them apart by substrings of the method name, so
     * a new responseMethod string must avoid the substrings tested here.
     */
    private CtripServerInterfaceNormal searchCallback = new CtripServerInterfaceNormal() {
        public void bussinessSuccess(String methodName, ResponseModel responseModel, boolean fromCache) {
            // A new result always drops the adapter's current selection before the list is
            // redrawn.
            adapter.resetSelection();
            isListLoading = true;
            updateFilterEnabled(true);
            if (methodName != null) {
                // Load-more results only refresh the visible items and redraw with the current
                // adapter; they do not reset scroll position or start a follow-up search.
                if (methodName.contains("sendSearchIntFlightListMoreReturn") || methodName.contains("sendSearchIntFlightListMore")) {
                    adapter.updateVisibleItems();
                    updateListView(true, false);
                } else {
                    // The subscription-list answer changes only the title bar label, not the list.
                    if (methodName.contains("sendFlightLowPriceSubscriptionListSearchRequest")) {
                        isLowPriceSubscribable = true;
                        flightLowPriceSubscribe.setLowPriceSubList(listCache.lowPriceSubList);
                        updateLowPriceSubscribeButton();
                    } else {
                        // A date change redraws the top ad for the first segment when no
                        // per-person price tip is shown; otherwise the ad is hidden.
                        if (methodName.contains("sendIntlFlightSearchGoTripDate")) {
                            if (listCache.currentSegmentIndex == 0 && StringUtil.emptyOrNull(listCache.ticketPriceTips)) {
                                loadFlightAD(FlightADPageTypeEnum.FLIGHT_GLOBAL_GO_LIST, 1510670913, listCache, false);
                            } else {
                                hideFlightAD();
                            }
                        }

                        // startSearchIfValid may start the token follow-up. The loading view stays
                        // up only when a follow-up started and there are still no rows to show.
                        boolean searchStarted = startSearchIfValid();
                        if (!searchStarted || !listCache.intFlightInforItemList.isEmpty()) {
                            loadingLayout.removeProcess();
                        }

                        // The list is treated as final only when no follow-up search is pending;
                        // otherwise an empty list keeps the spinner.
                        refreshContent(!searchStarted);
                        // Tax-mode and filter changes alter prices, so the date switcher's prices
                        // are fetched again: the 90-day range for one-way, the return-date prices
                        // for round trips.
                        if (methodName.contains("sendIntlFlightSearchGoTripTaxSort") || methodName.contains("sendIntlFlightSearchGoTripFilter")) {
                            if (listCache.tripType == TripTypeEnum.OW) {
                                requestNinetyDaysLowestPrice();
                            } else if (listCache.tripType == TripTypeEnum.RT) {
                                requestLowestPrice();
                            }
                        }

                        // Every full result scrolls back to the first row.
                        listView.setSelection(0);
                    }
                }
            }

            // Header and bottom views are re-bound and autoLoad is re-armed after any success,
            // since an earlier fade may have left them mid-animation.
            resetAnimationViews();
            if (listCache.emergencyNoticeModelList.size() > 0) {
                showEmergencyNotice(listCache.emergencyNoticeModelList);
            }

        }

        // Errors are routed the same way as successes: load-more, subscription list, or any other
        // search.
        public void bussinessFail(String methodName, ResponseModel responseModel, boolean fromCache) {
            if (methodName != null) {
                if (methodName.contains("sendSearchIntFlightListMoreReturn") || methodName.contains("sendSearchIntFlightListMore")) {
                    updateFilterEnabled(true);
                    String dialogTag = "error dialog";
                    // A cached response gets TAG_FIAL, so answering its dialog closes the
                    // activity; a live one gets "error dialog", which the button handlers ignore.
                    if (fromCache) {
                        dialogTag = TAG_FIAL;
                    }

                    // Only error code 90001 brings up the no-network dialog; it cannot be
                    // dismissed by back or by tapping outside.
                    if (responseModel != null && responseModel.getErrorCode() == 90001) {
                        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, dialogTag);
                        builder.setBackable(false).setSpaceable(false);
                        CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), builder.creat(), FlightIntlListFragment.this, null);
                    }
                } else if (methodName.contains("sendFlightLowPriceSubscriptionListSearchRequest")) {
                    // A failed subscription lookup flips the label to the "my subscriptions" state
                    // through isLowPriceSubscribable.
                    isLowPriceSubscribable = false;
                    updateLowPriceSubscribeButton();
                } else {
                    // Any other failed search re-enables date switching, replaces the spinner with
                    // the error view, completes the progress bar and slides the bottom bar out.
                    setSwitchViewEnabled(true);
                    loadingLayout.removeProcess();
                    loadingLayout.showErrorInfo(responseModel);
                    finishProgressAnimation();
                    animateOutBottomBarWithToast();
                    if (responseModel != null && responseModel.getErrorCode() == 90001) {
                        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
                        builder.setBackable(false).setSpaceable(false);
                        CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), builder.creat(), FlightIntlListFragment.this, null);
                    }
                }
            }

        }

        public void bussinessCancel(String methodName, ResponseModel responseModel) {
        }
    };
    private TagLayout.ItemClickListener tagClickListener = new TagLayout.ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Fast double taps are ignored, and positions beyond the current tag list are ignored
            // in case the list was replaced between layout and tap.
            if (!CheckDoubleClick.isFastDoubleClick()) {
                if (filterTagList != null && filterTagAdapter != null) {
                    if (position < filterTagList.size()) {
                        onTopFilterTagClick(filterTagList.get(position), position);
                    }
                }
            }
        }
    };
    private FlightCommonDateSwitchView.OnPopUpDateClickListener dateChangeListener = new FlightCommonDateSwitchView.OnPopUpDateClickListener() {
        @Override
        public void onPopUpDateSelected(Calendar selectedDate, Calendar minDate, int dayCount, Calendar maxDate, String title) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                if (listCache.tripType == TripTypeEnum.RT) {
                    showCrossCalendar(selectedDate);
                } else {
                    showCalendar(selectedDate, minDate, dayCount, maxDate, title);
                }
            }

        }
    };
    private FlightCommonDateSwitchView.OnDateClickListener dateSelectListener = new FlightCommonDateSwitchView.OnDateClickListener() {
        @Override
        public void onDateSelected(String departDate) {
            // justCurrentTrip is true here, so dateChanged moves only the current segment and
            // leaves later segments' dates as they are.
            dateChanged(departDate, true);
        }

        @Override
        public void onDateSelected(String departDate, boolean isLaterThanNext) {
            // isLaterThanNext means the picked date would fall after the next segment; the pick is
            // rejected with a toast for round and multi-city trips, and for other trip types
            // nothing happens.
            if (isLaterThanNext) {
                Toast toast;
                switch (listCache.tripType) {
                    case RT:
                        toast = Toast.makeText(getContext(), "去程出发时间不能晚于返程", 0);
                        toast.setGravity(49, 0, DeviceInfoUtil.getPixelFromDip(100.0F));
                        toast.show();
                        break;
                    case MT:
                        toast = Toast.makeText(getContext(), "第一程出发时间不能晚于第二程", 0);
                        toast.setGravity(49, 0, DeviceInfoUtil.getPixelFromDip(100.0F));
                        toast.show();
                }
            } else {
                dateChanged(departDate, false);
            }

        }
    };
    private CtripBottomRefreshListView.OnLoadMoreListener loadMoreListener = new CtripBottomRefreshListView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Load-more is skipped while the follow-up search is still running, so the two
            // requests never overlap.
            if (!isLoading) {
                loadMoreFlights();
            }
        }
    };
    /**
     * Receives callbacks through the loading layout, which getServerInterfaces registers for
     * requests started with this fragment as the target.
     */
    private CtripLoadingCallBackListener loadingListener = new CtripLoadingCallBackListener() {
        public void businessCancel(String methodName, ResponseModel responseModel) {
            resetAnimationViews();
        }

        public void businessSuccess(String methodName, ResponseModel responseModel, boolean fromCache) {
            // A non-empty resultMessage in the cache turns a success into a failure with code
            // 90003 and that message, so the user sees the server's text in the error view.
            if (!StringUtil.emptyOrNull(listCache.resultMessage)) {
                responseModel.setErrorCode(90003);
                responseModel.setErrorInfo(listCache.resultMessage);
                onSearchFailed(responseModel, fromCache);
            } else {
                onSearchDataReady();
            }
        }

        public void businessFail(String methodName, ResponseModel responseModel, boolean fromCache) {
            onSearchFailed(responseModel, fromCache);
        }
    };
    /**
     * Views given fade-out animations by animateOtherItemsOut; clearAnimations empties it on
     * resume and when the fragment is shown again, so faded rows reappear when the user comes
     * back.
     */
    private List<View> animatedViews = new ArrayList<>();
    /**
     * Alternative search callback. Unlike searchCallback it sets isFilterApplied, clears isLoading
     * and only logs the action trace once no follow-up search is pending.
     */
    CtripServerInterfaceNormal moreSearchCallback = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String methodName, ResponseModel responseModel, boolean fromCache) {
            isFilterApplied = true;
            adapter.updateVisibleItems();
            isLoading = false;
            boolean searchStarted = startSearchIfValid();
            if (!searchStarted || !listCache.intFlightInforItemList.isEmpty()) {
                loadingLayout.removeProcess();
            }

            // Filters stay disabled while a follow-up search is running and are re-enabled once
            // the result is final.
            updateFilterEnabled(!searchStarted);
            // With no running fade-outs the list is redrawn at once; with fades in progress a
            // final result is drawn after 500 ms so the redraw does not cut the animation short.
            if (animatedViews.size() == 0) {
                if (!searchStarted || !listCache.intFlightInforItemList.isEmpty()) {
                    updateListView(!searchStarted, false);
                }
            } else if (!searchStarted) {
                listView.postDelayed(new Runnable() {
                    public void run() {
                        updateListView(true, false);
                    }
                }, 500L);
            }

            if (!searchStarted) {
                logActionTrace();
                if (listCache.emergencyNoticeModelList.size() > 0) {
                    showEmergencyNotice(listCache.emergencyNoticeModelList);
                }
            }

            listView.setSelection(0);
        }

        @Override
        public void bussinessFail(String methodName, ResponseModel responseModel, boolean cacheBean) {
            showRequestError(responseModel);
        }

        @Override
        public void bussinessCancel(String methodName, ResponseModel responseModel) {
            showRequestError(responseModel);
        }
    };
    /**
     * Adapter callback for nearby sub-rows nested inside a list row; the row's parent group
     * carries the selection background.
     */
    private SegmentListAdapter.SegmentItemListener flightSelectListener = new SegmentListAdapter.SegmentItemListener() {
        @Override
        public void onSegmentSelected(int position, View view, IntlFlightSegmentListViewModel selectFlightModel) {
            highlightSelectedItem(listView, (View) view.getParent(), selectFlightModel);
            selectedFlightNums = selectFlightModel.flightNums;
            adapter.setSelectedFlightNums(selectedFlightNums);
            listCache.selectFlightModel = selectFlightModel;
            // resetItemBackground returns true only when the tapped view has a parent group, so a
            // detached view neither changes highlight nor opens the nearby list.
            if (resetItemBackground(view, null)) {
                if (view.getTag() != null && view.getTag() instanceof SegmentListAdapter.NearLineHolder) {
                    view.setBackgroundResource(1510080929);
                }
                openNearbyList(selectFlightModel);
            }
        }

        // Clears the selected background of the row group; the view's parent wins over the given group.
        @Override
        public boolean resetItemBackground(View view, ViewGroup group) {
            // The view's parent is read after the group, so when both are passed the parent wins;
            // with both null nothing changes and false is returned.
            boolean reset = false;
            if (view != null || group != null) {
                ViewGroup rowGroup = null;
                if (group != null) {
                    rowGroup = group;
                }
                if (view != null) {
                    rowGroup = (ViewGroup) view.getParent();
                }
                if (rowGroup != null) {
                    // -1 tells the adapter that no row is selected any more.
                    adapter.selectedPosition = -1;
                    rowGroup.setBackgroundResource(1510080960);
                    // Nearby sub-rows are found by their NearLineHolder tag and also get the plain
                    // background.
                    for (int i = 0; i < rowGroup.getChildCount(); i++) {
                        View childAt = rowGroup.getChildAt(i);
                        if (childAt.getTag() != null && childAt.getTag() instanceof SegmentListAdapter.NearLineHolder) {
                            childAt.setBackgroundResource(1510080960);
                        }
                    }
                    reset = true;
                }
            }
            return reset;
        }
    };
  private AdapterView.OnItemClickListener itemClickListener =
      new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // Plain row taps and forwarded direct-flight taps both go through handleItemClick with a
          // list position that includes header rows.
          handleItemClick(view, position);
        }
      };
    private SegmentListAdapter.DirectFlightListener recommendClickListener = new SegmentListAdapter.DirectFlightListener() {
        @Override
        public void onDirectFlightItemClick(int position) {
            if (listView != null) {
                // The adapter index is turned into a list position by adding the header count,
                // then into a child index by subtracting the first visible position. For example,
                // 1 header, item 3 and first visible 2 give position 4 and child 2; a row scrolled
                // off screen gives null and is ignored.
                int childIndex = listView.getHeaderViewsCount() + position;
                View child = listView.getChildAt(childIndex - listView.getFirstVisiblePosition());
                if (child != null) {
                    handleItemClick(child, childIndex);
                }
            }
        }

        @Override
        public void onDirectRecommendClick(IntFlightDirectFliRecommendModel model) {
            // The recommendation calendar opens and any direct-flight popup is dismissed, since it
            // points at the recommendation row.
            showDirectRecommendCalendar(model);
            dismissDirectFlightPopup();
        }
    };
    private CompoundButton.OnCheckedChangeListener directOnlyCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Only the direct-only checkbox is handled; it changes the filter and re-searches at
            // once without opening the filter page.
            if (directCheckBox != null && directCheckBox.equals(button)) {
                if (isChecked) {
                    CtripActionLogUtil.logCode("c_open_only_direct");
                } else {
                    CtripActionLogUtil.logCode("c_close_only_direct");
                }
                setOnlySearchDirectFlight(isChecked);
                // Passing true makes searchFlightList fade the direct-only prompt out instead of
                // hiding it immediately.
                onSaveButtonClicked(listCache.intFlightFilterModel, true);
                directPopDismissed = true;
            }
        }
    };

    private TextView noInfoTipText;


    /**
     * Arguments are set before the fragment is attached, as the platform requires for fragment
     * arguments.
     */
    public static FlightIntlListFragment newInstance(Bundle args) {
        FlightIntlListFragment instance = new FlightIntlListFragment();
        instance.setArguments(args);
        return instance;
    }


    /**
     * Ends loading, re-enables the controls, completes the progress bar and slides the bottom bar
     * out. The error view replaces the spinner only when there are no rows; otherwise the earlier
     * results stay on screen.
     */
    private void showRequestError(ResponseModel result) {
        isLoading = false;

        updateFilterEnabled(true);
        finishProgressAnimation();
        animateOutBottomBarWithToast();

        if (listCache.intFlightInforItemList.isEmpty()) {
            this.loadingLayout.removeProcess();
            this.loadingLayout.showErrorInfo(result);
        }
    }


    /**
     * Checks run in order: an expired session shows a dialog tagged "tag_flight_session" (handled
     * in onSingleBtnClick), then fast double taps are dropped, then header and section-head rows
     * are ignored. Only then is the row handled by its kind.
     */
    private void handleItemClick(View view, int position) {
        if (FlightSession.getInstance().isTimeOut()) {
            FlightCommonUtil.showErrorInfo(FlightIntlListFragment.this,
                    "", getResources().getString(1510539487),
                    "确认", false, false, "tag_flight_session");
            return;
        } else if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        IntlFlightSegmentListViewModel selectFlightModel =
                (IntlFlightSegmentListViewModel) this.listView.getItemAtPosition(position);
        if (selectFlightModel == null || selectFlightModel.isSectionHead) return;

        // A tap on the go-leg list starts a fresh timing record under the return-list key, which
        // the next page's load completes.
        if (FlightLogTraceUtil.getLogTypeAtFlightSender(listCache, false)
                == FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_FOR_GO_KEY) {
            FlightLogTracker.getInstance().clearRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_FOR_RETURN_KEY);
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_FOR_RETURN_KEY, "touchBeginTime");
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_FOR_RETURN_KEY, "touchEndTime");
        }

        currentSegmentPosition = position;

        listCache.selectFlightModel = selectFlightModel;
        // The booking trace must be built after selectFlightModel is set, since it reads that
        // model's flights and price.
        buildBookingTrace();

        highlightSelectedItem(this.listView, view, selectFlightModel);

        // Recommendation rows open their own list; rows offering other airports re-search with the
        // airport filters cleared; super-price rows ask for confirmation first; expand rows toggle
        // a group; any other row is a normal flight.
        if (selectFlightModel.recommendType != FlightIntlRecommendType.Null) {
            selectSegment(selectFlightModel);
            CtripActionLogUtil.logCode("c_near_item");
        } else if (selectFlightModel.hasOtherAirport) {
            operateSource = FlightIntlOperateSource.NEARBY.getValue();

            // 去周边机场查
            listCache.isOtherAirport = true;
            // An airport filter with id "-1", name "不限" and empty value counts as no airport in
            // both updateTitleText and buildBookingTrace.
            listCache.intFlightFilterModel.selectDepartAirport.dataID = "-1";
            listCache.intFlightFilterModel.selectDepartAirport.dataName = "不限";
            listCache.intFlightFilterModel.selectDepartAirport.dataValue = "";
            listCache.intFlightFilterModel.selectArriveAirport.dataID = "-1";
            listCache.intFlightFilterModel.selectArriveAirport.dataName = "不限";
            listCache.intFlightFilterModel.selectArriveAirport.dataValue = "";
            updateFilterIndicator(listCache.intFlightFilterModel);
            // For round trips the return segment's airports are cleared as well, so both legs
            // search across all airports of their cities.
            if (listCache.tripType == TripTypeEnum.RT) {
                listCache.segmentList.get(1).departCity.cityModel.airportCode = "";
                listCache.segmentList.get(1).departCity.cityModel.airportName = "";
                listCache.segmentList.get(1).arriveCity.cityModel.airportCode = "";
                listCache.segmentList.get(1).arriveCity.cityModel.airportName = "";
            }
            updateTitleText();
            searchFlights("");
        } else if (selectFlightModel.isSuperFlightDialogShow) {// 超级特价航班
            selectedFlightNums = selectFlightModel.flightNums;
            HashMap<String, Object> logMap = new HashMap<>();
            logMap.put("FlightNum", selectFlightModel.flightNo);
            logMap.put("DepartureTime", selectFlightModel.departDate);
            CtripActionLogUtil.logCode("c_super_float", logMap);

            showBookConfirmDialog(view, position);
        } else if (selectFlightModel.isExpandDropModel) {// 点击显示更多
            // Expand rows whose area type has no entry in the expand map are ignored.
            if (!listCache.expandDropListModelMap.containsKey(selectFlightModel.areaType)) return;

            HashMap<String, Object> highValue = new HashMap<>();
            highValue.put("type", selectFlightModel.expandDropListModel.isExpand ? 1 : 0);
            CtripActionLogUtil.logCode("c_list_show_more", highValue);

            // The group's flag is flipped and the item list rebuilt from the cache before the
            // adapter gets it, so the group shows or hides its extra rows in one redraw.
            listCache.expandDropListModelMap.get(selectFlightModel.areaType).isExpand =
                    !selectFlightModel.expandDropListModel.isExpand;
            listCache.setListViewItem();
            adapter.updateData(listCache.intFlightInforItemList, listCache.flightTagList);

            // 如果是展开更多产品
            if (selectFlightModel.expandDropListModel.isExpand) {
                // After expanding, the list scrolls so the row before the drop position is at the
                // top, for example dropPos 5 gives selection 4; dropPos 0 scrolls to 0, and
                // positions past the end are not scrolled.
                if (selectFlightModel.expandDropListModel.dropPos <
                        listCache.intFlightInforItemList.size()) {
                    if (selectFlightModel.expandDropListModel.dropPos > 0) {
                        listView.setSelection(selectFlightModel.expandDropListModel.dropPos - 1);
                    } else {
                        listView.setSelection(selectFlightModel.expandDropListModel.dropPos);
                    }
                }
            }
        } else {
            // 点击机票列表
            HashMap<String, Object> highValue = new HashMap<>();
            highValue.put("flightNo", selectFlightModel.flightNo);
            highValue.put("flightNums", selectFlightModel.flightNums);
            highValue.put("productId", selectFlightModel.productID);
            highValue.put("policyId", selectFlightModel.policyID);
            CtripActionLogUtil.logCode("c_item", highValue);

            selectFlightItem(view, selectFlightModel);
        }
    }


    /**
     * Highlights the tapped recommendation, then opens either the train/flight combination page or
     * a nested nearby-route list.
     */
    private void selectSegment(IntlFlightSegmentListViewModel selectFlightModel) {
        selectedFlightNums = selectFlightModel.flightNums;
        adapter.setHighlightFlightNums(selectedFlightNums);

        if (selectFlightModel.recommendType == FlightIntlRecommendType.FlightTrainRecommend) {
            openTrainRecommend(selectFlightModel.flightTrainRecommendModel);
        } else {
            openNearbyList(selectFlightModel);
        }
    }


    /**
     * Builds the request JSON for the train/flight combination page. TripSegmentNo and SegmentNo
     * are 1-based. Passenger entries 1, 2 and 3 carry the adult, child and baby counts, and params
     * 1, 2 and 3 carry the transaction number, gUID and the model's inquireParam. The city and
     * date objects describe the current segment only.
     */
    private void openTrainRecommend(IntlFlightTrainRecommendModel model) {
        try {
            JSONObject mainJsonObject = new JSONObject();
            //请求参数requestParam
            JSONObject requestParam = new JSONObject();
            requestParam.put("TripType", listCache.tripType.getValue());
            requestParam.put("TripSegmentNo", listCache.currentSegmentIndex + 1);
            requestParam.put("CabinClass", listCache.intFlightFilterModel.selectIntFlightClass.dataValue);
            //航程信息SegmentList(s)
            JSONArray segmentListArray = new JSONArray();
            for (int i = 0; i < listCache.segmentList.size(); i++) {
                MulityFlightSegmentViewModel currentSegment = listCache.segmentList.get(i);
                JSONObject segment = new JSONObject();
                segment.put("SegmentNo", i + 1);
                segment.put("DepartCityCode", currentSegment.departCity.cityModel.cityCode);
                segment.put("ArriveCityCode", currentSegment.arriveCity.cityModel.cityCode);
                segment.put("DepartDate", DateUtil.CalendarStrBySimpleDateFormat(currentSegment.departDate, 2));

                segmentListArray.put(segment);
            }
            //乘客信息PassengerList(s)
            JSONArray passengerListArray = new JSONArray();
            JSONObject passenger1 = new JSONObject();
            passenger1.put("PassengerType", 1);
            passenger1.put("Passengercount", listCache.adultTicketsCount);
            passengerListArray.put(passenger1);
            JSONObject passenger2 = new JSONObject();
            passenger2.put("PassengerType", 2);
            passenger2.put("Passengercount", listCache.childTicketsCount);
            passengerListArray.put(passenger2);
            JSONObject passenger3 = new JSONObject();
            passenger3.put("PassengerType", 3);
            passenger3.put("Passengercount", listCache.babyTicketsCount);
            passengerListArray.put(passenger3);
            //参数ParamsList(s)
            JSONArray paramsListArray = new JSONArray();
            JSONObject paramsObj0 = new JSONObject();
            paramsObj0.put("ParamType", 1);
            paramsObj0.put("ParamValue", listCache.transactionNo);
            paramsListArray.put(paramsObj0);
            JSONObject paramsObj1 = new JSONObject();
            paramsObj1.put("ParamType", 2);
            paramsObj1.put("ParamValue", listCache.gUID);
            paramsListArray.put(paramsObj1);
            JSONObject paramsObj2 = new JSONObject();
            paramsObj2.put("ParamType", 3);
            paramsObj2.put("ParamValue", model.inquireParam);
            paramsListArray.put(paramsObj2);
            //封装
            requestParam.put("SegmentList", segmentListArray);
            requestParam.put("PassengerList", passengerListArray);
            requestParam.put("ParamsList", paramsListArray);
            mainJsonObject.put("requestParam", requestParam);

            JSONObject departModel = new JSONObject();
            MulityFlightSegmentViewModel currentSegment =
                    listCache.segmentList.get(listCache.currentSegmentIndex);
            departModel.put("cityCode", currentSegment.departCity.cityModel.cityCode);
            departModel.put("cityName", currentSegment.departCity.cityModel.cityName);
            mainJsonObject.put("departModel", departModel);


            JSONObject arriveModel = new JSONObject();
            arriveModel.put("cityCode", currentSegment.arriveCity.cityModel.cityCode);
            arriveModel.put("cityName", currentSegment.arriveCity.cityModel.cityName);
            mainJsonObject.put("arriveModel", arriveModel);

            mainJsonObject.put("rawDepartCityModel", JSON.toJSON(currentSegment.departCity));
            mainJsonObject.put("rawArriveCityModel", JSON.toJSON(currentSegment.arriveCity));
            mainJsonObject.put("departDate", DateUtil.CalendarStrBySimpleDateFormat(currentSegment.departDate, 14));

            String requestUrl = FlightUrls.getIntlFlightAirlineTrainRNUrl(mainJsonObject);
            CtripH5Manager.openUrl(getContext(), requestUrl, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The page opened above calls back through "intGoMiddlePage"; the method is registered
        // only once per fragment instance.
        if (null == rnNativeMethod) {
            rnNativeMethod = new RNFlightNativeMethod() {
                @Override
                public void execute(JSONObject params, Callback callback) {
                    try {
                        FlightCommonUtil.goIntlMiddlePage(FlightIntlListFragment.this.getActivity(), TrafficType.FLIGHT_TRAIN, params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            registerNativeMethod4RN("intGoMiddlePage", rnNativeMethod);
        }
    }


    /**
     * Before the last segment the tap moves to the next segment's list; on the last one it opens
     * the detail page. With 2 segments, index 0 gives 2 > 1 (next segment) and index 1 gives 2 >
     * 2, false (detail).
     */
    private void selectFlightItem(View view, IntlFlightSegmentListViewModel item) {
        if (listCache.totalSegmentNum > (listCache.currentSegmentIndex + 1)) { // 多程，且不是最后一段
            selectedFlightNums = item.flightNums;
            adapter.setHighlightFlightNums(selectedFlightNums);
            captureAndOpenDetail(view, item);
        } else {
            selectedFlightNums = item.flightNums;
            adapter.setHighlightFlightNums(selectedFlightNums);
            openDetailWithTransition(view, item);
        }
    }


    /**
     * Restores the previous highlight, then highlights the tapped view. Only visible rows are
     * scanned, and the scan stops at the first row whose flightNums equal selectedFlightNums;
     * grouped nearby rows met before that have their sub-row backgrounds reset too.
     */
    private void highlightSelectedItem(CtripBottomRefreshListView listView, View view, IntlFlightSegmentListViewModel item) {
        // 高亮设置
        int pos, start, end;
        start = listView.getFirstVisiblePosition();
        end = listView.getLastVisiblePosition();
        // Padding is set again after each background change, since setting a background resource
        // can replace the view's padding.
        int topBottomSpace = DeviceInfoUtil.getPixelFromDip(5.0F); // 上下间距：5dp
        int verticalSpace = DeviceInfoUtil.getPixelFromDip(13.0F); // 纵向间距：13dp
        int horizontalSpace = DeviceInfoUtil.getPixelFromDip(17.0F); // 横向间距：17dp
        // 先把之前选中的条目恢复为普通样式
        for (pos = start; pos <= end; pos++) {
            IntlFlightSegmentListViewModel selected = (IntlFlightSegmentListViewModel) listView.getItemAtPosition(pos);
            if (selected != null && !StringUtil.emptyOrNull(selectedFlightNums) &&
                    selectedFlightNums.equals(selected.flightNums)) {
                View highlightView = listView.getChildAt(pos - start);
                if (highlightView != null) {
                    RelativeLayout backgroundLayout = (RelativeLayout) highlightView.findViewById(1510671259);
                    if (null != backgroundLayout) {
                        if (selected.isItemBorderHighLight) {
                            backgroundLayout.setBackgroundResource(1510080927);
                            TextView issueTagView = (TextView) highlightView.findViewById(1510671270);
                            issueTagView.setBackgroundResource(1510080530);
                            issueTagView.setPadding(horizontalSpace, topBottomSpace, horizontalSpace, 0);
                        } else {
                            backgroundLayout.setBackgroundResource(1510080960);
                            adapter.updateCheckedBackground(highlightView.findViewById(1510671260), 1510080960);
                        }
                        backgroundLayout.setPadding(horizontalSpace, verticalSpace, horizontalSpace, verticalSpace);
                    } else if (selected.recommendType != FlightIntlRecommendType.OtherDateNearBy) {
                        highlightView.setBackgroundResource(1510080960);
                    }
                    View labelView = highlightView.findViewById(1510671279);
                    if (labelView != null) {
                        labelView.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    }
                }
                // Only one row can carry the previous highlight, so the scan ends there.
                break;
            } else if (selected != null && selected.recommendType == FlightIntlRecommendType.MultiCommonNearBy) {
                ViewGroup nearbyView = (ViewGroup) listView.getChildAt(pos - start);
                if (flightSelectListener != null) {
                    flightSelectListener.resetItemBackground(null, nearbyView);
                }
            }
        }
        // Rows with a background layout get the bordered or plain highlight; rows without one get
        // a background on the whole view, except other-date recommendation rows, whose background
        // is left alone.
        RelativeLayout backgroundLayout = (RelativeLayout) view.findViewById(1510671259);
        if (null != backgroundLayout) {
            if (item.isItemBorderHighLight) {
                backgroundLayout.setBackgroundResource(1510080928);
                TextView issueTagView = (TextView) view.findViewById(1510671270);
                issueTagView.setBackgroundResource(1510080531);
                issueTagView.setPadding(horizontalSpace, topBottomSpace, horizontalSpace, 0);
            } else {
                backgroundLayout.setBackgroundResource(1510080929);
                adapter.updateCheckedBackground(view.findViewById(1510671260), 1510080929);
            }
            backgroundLayout.setPadding(horizontalSpace, verticalSpace, horizontalSpace, verticalSpace);
        } else if (item.recommendType != FlightIntlRecommendType.OtherDateNearBy) {
            view.setBackgroundResource(1510080929);
        }
        View labelView = view.findViewById(1510671279);
        if (labelView != null) {
            labelView.setBackgroundColor(Color.argb(255, 255, 254, 236));
        }
    }


    /**
     * Despite its name, ends in goToNextSegment. Other rows fade out first; after the 300 ms fade
     * the tapped row is snapshotted with its position in the session, where the next page's
     * animateSessionTransition picks it up.
     */
    private void captureAndOpenDetail(final View view, final IntlFlightSegmentListViewModel item) {
        // 截取当前屏幕快照
        int animDuration = 300; // 动画时长
        animateOtherItemsOut(listView, currentSegmentPosition, animDuration);
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    int[] xy = FlightCommonUtil.getLocationInFragment(getActivity(), FlightIntlListFragment.this, view);
                    view.setDrawingCacheEnabled(true);
                    // The drawing cache is copied before it is turned off, since turning it off
                    // can drop the cached bitmap.
                    Bitmap cacheBitmap = Bitmap.createBitmap(view.getDrawingCache());
                    view.setDrawingCacheEnabled(false);
                    FlightSession.getInstance().memoryModel.setSessionBitmap(cacheBitmap, xy[0], xy[1]);
                }

                // The next segment opens even when the activity is gone and no snapshot was taken.
                goToNextSegment(item);

                if (getActivity() != null) {
                    // Zero transition resources let the snapshot animation on the new page stand
                    // in for the system transition.
                    getActivity().overridePendingTransition(0, 0);
                }
            }
        }, animDuration);
    }


    @Override
    public void onClick(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) return;
        int id = v.getId();
        // The sort, filter and tax buttons from both header containers share one handler, which
        // tells them apart by view reference.
        if (id == 1510670893 || id == 1510670892 || id == 1510670894 || id == 1510670899
                || id == 1510670901 || id == 1510670904 || id == 1510670907) {
            handleSortFilterClick(v);
        } else if (id == 2131624497) {
            CtripActionLogUtil.logCode("c_back");

            performBackPress();
        } else if (id == 2131624503) {
            CtripActionLogUtil.logCode("c_back_home");

            goHome(0);
        } else if (id == 2131623969) {
            CtripActionLogUtil.logCode("c_contact_ctrip");

            // Dials the channel phone number, fetched from the bus, through the bus "call/goCall"
            // entry.
            if (getActivity() != null)
                Bus.callData((CtripBaseActivity) getActivity(), "call/goCall",
                        (CtripBaseActivity) getActivity(),
                        (String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber"),
                        null, null);
        } else if (id == 2131623972) {
            CtripActionLogUtil.logCode("c_retry");

            refreshFlightList();
        } else if (id == 1510670607) {
            CtripActionLogUtil.logCode("c_low_price_subscription");

            // The current segment's date is passed on before handleDiffMemberStatus, which
            // receives the cache's isNeedShowLowPriceSub flag.
            flightLowPriceSubscribe.setDepartDate(listCache.segmentList.get(listCache.currentSegmentIndex).departDate);
            flightLowPriceSubscribe.handleDiffMemberStatus(listCache.isNeedShowLowPriceSub);
        } else if (id == 1510670897) {
            CtripActionLogUtil.logCode("c_only_direct_pop_close");

            // Closing the direct-only prompt also records the close in the shared flag that
            // updateDirectPopVisibility reads later.
            bottomLayout.setVisibility(View.GONE);
            FlightIntlUtil.closeGlobalListFilterOnlyDirectPop();
        }
    }


    private void setOnlySearchDirectFlight(boolean isOnlySearchDirectFlight) {
        listCache.intFlightFilterModel.isOnlySearchDirectFlight = isOnlySearchDirectFlight;
    }


    /**
     * 当前航段的出发/到达城市名为空时，用列表第一条数据填充，并刷新标题
     */
    private void fillMissingCities() {
        // Returns early on a missing cache, empty segment list, missing segment or empty result
        // list, so callers need no checks of their own.
        if (listCache == null || listCache.segmentList == null || listCache.segmentList.isEmpty())
            return;

        MulityFlightSegmentViewModel currentSegment =
                listCache.segmentList.get(listCache.currentSegmentIndex);
        if (currentSegment == null ||
                listCache.intFlightInforItemList == null || listCache.intFlightInforItemList.isEmpty())
            return;

        IntlFlightSegmentListViewModel segmentListViewModel = listCache.intFlightInforItemList.get(0);
        FlightCityModel departCity = currentSegment.departCity.cityModel;
        // Each city is filled only when its name is empty; code and name come together from the
        // first row so they stay consistent.
        boolean needUpdate1 = StringUtil.isEmpty(departCity.cityName);
        if (needUpdate1) {
            departCity.cityCode = segmentListViewModel.departCityCode;
            departCity.cityName = segmentListViewModel.departCityName;
        }
        FlightCityModel arriveCity = currentSegment.arriveCity.cityModel;
        boolean needUpdate2 = StringUtil.isEmpty(arriveCity.cityName);
        if (needUpdate2) {
            arriveCity.cityCode = segmentListViewModel.arriveCityCode;
            arriveCity.cityName = segmentListViewModel.arriveCityName;
        }
        if (needUpdate1 || needUpdate2) {
            updateTitleText();
        }
    }

    private int headerHeight;

    private TextView countText;

    private View footerView;

    private boolean hasRefreshed = false;



    /**
     * Runs once the first-phase result is in the cache, either through the loading callbacks or
     * directly from onCreateView when a pre-search has already finished. It renders the list,
     * starts a follow-up if the cache holds a token, and fetches date prices for the date
     * switcher.
     */
    private void onSearchDataReady() {
        this.isListLoading = true;
        fillMissingCities();
        // The top ad only appears on the first segment and only when no per-person price tip is
        // shown.
        if (listCache.currentSegmentIndex == 0 && StringUtil.emptyOrNull(listCache.ticketPriceTips)) {
            loadFlightAD(FlightADPageTypeEnum.FLIGHT_GLOBAL_GO_LIST, R.id.flt_intl_go_top_layout, listCache, false);
        } else {
            hideFlightAD();
        }
        updateFilterEnabled(true);
        // When a follow-up search starts, the result so far is drawn as not final, so an empty
        // list keeps showing progress.
        boolean hasAnimation = startSearchIfValid();
        if (hasAnimation == false || !listCache.intFlightInforItemList.isEmpty()) {
            loadingLayout.removeProcess();
        }
        refreshContent(!hasAnimation);


        // One-way trips load 90-day prices and the user's subscription list; round trips load
        // return-date prices; multi-city loads neither.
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
        // The wake-up trace is sent once, then schemaGuid is cleared so later searches don't send
        // it again.
        if (!StringUtil.emptyOrNull(listCache.schemaGuid)) {
            FlightLogTraceUtil.logADPerformTrace("flt_intl_list_wakeup_final", listCache.schemaGuid);
            listCache.schemaGuid = "";
        }
    }



    /**
     * The flag is the loading callback's fromCache value: cached results use TAG_FIAL, which
     * closes the activity when the dialog is answered.
     */
    private void onSearchFailed(ResponseModel responseModel, boolean isTripListFragment) {
        resetAnimationViews();
        setSwitchViewEnabled(true);
        loadingLayout.removeProcess();
        loadingLayout.showErrorInfo(responseModel);
        finishProgressAnimation();
        animateOutBottomBarWithToast();
        String tag = "error dialog";
        if (isTripListFragment) {
            tag = "TAG_FIAL_GLOBAL_LIST_FRAGMENT";
        }
        if (responseModel != null && responseModel.getErrorCode() == 90001) {
            ctrip.base.component.dialog.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogExchangeModelBuilder = new ctrip.base.component.dialog.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
            dialogExchangeModelBuilder.setBackable(false).setSpaceable(false);
            ctrip.base.component.dialog.CtripDialogExchangeModel dialogExchangeModel = dialogExchangeModelBuilder.creat();

            CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(),
                    dialogExchangeModel, FlightIntlListFragment.this, null);
        }
    }


    /**
     * Sizes the bar from listCache.timeline (seconds) and starts ticking. With timeline 10 the
     * integer steps give 10000/10=1000, *2=2000, *10=20000, /8=2500 as max; the bar starts at 20%
     * (500), so 1000 ticks of +2 every 10 ms take about 10 s.
     */
    private void startProgressAnimation() {
        // False until the bar is hidden again, so repeated startSearchIfValid calls don't start a
        // second animation.
        this.autoScrollOnRefresh = false;

        loadingProgressBar.setVisibility(View.VISIBLE);
        int defaultMaxProgress = (listCache.timeline * 1000) / 10 * 2 * 10 / 8;
        loadingProgressBar.setMax(defaultMaxProgress);

        int beforeStartProgress = defaultMaxProgress * 2 / 10;
        loadingProgressBar.setProgress(beforeStartProgress);
        loadingProgressBar.postDelayed(progressRunnable, 0L);
    }


    /**
     * Does nothing if the bar is already full, where progressRunnable has already finished.
     * Otherwise it jumps to full, stops the ticks, and hides the bar 500 ms later, re-arming
     * autoScrollOnRefresh at that moment.
     */
    private void finishProgressAnimation() {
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
            // The bar is started only if none is running and the cache gives a non-zero time
            // budget.
            if (autoScrollOnRefresh && listCache.timeline != 0) {
                startProgressAnimation();
            }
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
            // Without a token the result is final: the bar completes, the bottom bar leaves and
            // the spinner goes.
            finishProgressAnimation();
            animateOutBottomBarWithToast();
            loadingLayout.removeProcess();
            isFlightListPageQuery = false;
        }
        if (isFlightListPageQuery == false) {
            listCache.preSearchViewModel.isPreSearchService = false;
        }

        return isFlightListPageQuery;
    }


    /**
     * Sends the token follow-up for the first segment. Its result comes back to searchCallback,
     * whose startSearchIfValid repeats the request while the cache keeps a token. isLoading is set
     * first so load-more and page jumps wait for it.
     */
    private void sendSearchRequest() {

        // The second-phase timing record is restarted with begin, end and jump times all taken
        // now.
        FlightLogTracker.getInstance().clearRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY);
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "touchBeginTime");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "touchEndTime");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY, "jumpFinishTime");


        isLoading = true;
        updateFilterEnabled(false);
        operateSource = FlightIntlOperateSource.ListPageInquire.getValue();
        SenderResultModel senderModel = IntFlightListGoSender.getInstance().sendIntlFlightSearchGoTrip(listCache, operateSource, listCache.tokenNumber, "sendIntlFlightSearchSecond", null);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
        // The request can be cancelled, shows no error UI of its own and no cover, and stays on
        // this page; failures are handled by searchCallback.
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setJumpFirst(false).setbShowCover(false).setProcessText("");
        CtripBussinessExchangeModel model = builder.create();
        model.addServerInterface(searchCallback);
        if (getActivity()!=null){
            CtripServerManager.getTargetNow(model, this,(CtripBaseActivity)getActivity());
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stored for performBackPress, which does nothing until this has run.
        appContext = getActivity();
        animateSessionTransition(500);
    }


    /**
     * If the previous page left a snapshot in the session, a ShadowView sized to the bitmap is
     * placed at the stored coordinates and animated; when the animation ends the view is hidden
     * and the session snapshot cleared, so it runs only once. The vertical value passed is the
     * stored y less the title bar's measured height.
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
                            shadowView.setBackgroundResource(0);
                            shadowView.setVisibility(View.GONE);
                            session.clearMemoryModel();
                        }
                    });
        }
    }


    /**
     * Registers the loading layout as the listener for requests targeted at this fragment, which
     * is how loadingListener receives the first search result.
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
        // Read once per fragment; the headers, sort labels and filter indicators chosen in
        // onCreateView depend on it.
        hasError = FlightABTestUtilLocal.isIntlListFilterSortNewVersion();
    }


    /**
     * Returns no view when there is no view data. The order matters: initListData must cast
     * listCache before initViews reads it, bindListeners needs the views, and resetSortState needs
     * both. The loading bar is looked up after initViews, so methods called from initViews must
     * not touch it.
     */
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
        // The first-run tip toasts shown by animateOutBottomBarWithToast are read from shared
        // preferences here.
        hasSortFilter = hasShownTaxToast();
        hasSpecialFilter = hasShownStuToast();

        // Each new view gets a new gUID, which later requests and the train page send along.
        refreshGuid();

        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(listCache, false), "jumpFinishTime");

        // This listener is never removed, so on every layout the header height is re-measured and
        // the list re-offset below the header, or flush when the header is slid away.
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

        // A pre-search that already finished is rendered at once; one still in flight reports
        // through the loading callbacks.
        if (listCache.preSearchViewModel.isPreSearchService && !listCache.preSearchViewModel.isPreSearchOntheWay) {
            onSearchDataReady();
        }

        //构造低价订阅对象
        setupLowPriceSubscribe();

        return rootView;
    }


    /**
     * Only one-way trips whose current segment index is valid get a configured subscription
     * helper, built with the current segment's cities and date.
     */
    private void setupLowPriceSubscribe() {
        if (listCache.tripType == TripTypeEnum.OW && listCache.segmentList.size() > 0 && listCache.segmentList.size() > listCache.currentSegmentIndex) {
            MulityFlightSegmentViewModel segment = listCache.segmentList.get(listCache.currentSegmentIndex);
            flightLowPriceSubscribe = new FlightLowPriceSubscribeUtil.Builder(getActivity(), PageCode)
                    .setArriveCity(segment.arriveCity.cityModel)
                    .setDepartCity(segment.departCity.cityModel)
                    .setDepartDate(segment.departDate)
                    .setmCallBackInt(new FlightLowPriceSubscribeUtil.LowPriceSubscribeInt() {
                        @Override
                        public String getLowPrice() {
                            // The helper asks for the lowest price on demand, so it reflects the
                            // list and calendar prices at that moment.
                            return getLowestPriceString();
                        }

                        @Override
                        public void registerNativeMethodForRN() {
                            // When the subscription page calls "refershLowPriceAttention", the
                            // subscription list is fetched again and the label refreshed.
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
        // An exit trace is logged on every pause, not just when the page closes.
        logExitTrace();
    }


    private void logExitTrace() {
        logActionTrace(FlightBaseServiceFragment.TraceLogTriggerType.EXIT);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The emergency dialog and direct-flight popup are removed before logging the channel, so
        // neither outlives the page.
        removeEmergencyNoticeDialog();
        dismissDirectFlightPopup();

        logExternalChannel();
    }


    /**
     * Logs the external channel, the lowest price and the channel price once, then clears the
     * channel name so opening detail and later destroying the page do not log it twice.
     */
    private void logExternalChannel() {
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
            // "error dialog with call" dials the channel phone number; the TAG_FIAL dialog closes
            // the page; any other tag does nothing.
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
        // Both buttons of the TAG_FIAL dialog close the page.
        if (!StringUtil.emptyOrNull(tag) && "TAG_FIAL_GLOBAL_LIST_FRAGMENT".equals(tag)) {
            closeCurrentActivity();

        }
    }


    /**
     * Clears leftover fade-outs from a page transition. The header and bottom fades use fillAfter,
     * so they would stay transparent until their animation is cleared.
     */
    private void clearAnimations() {
        if (listView != null) {
            listView.clearDisappearingChildren();
        }
        for (View view : animatedViews) {
            view.clearAnimation();
        }
        animatedViews.clear();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, rows faded for a transition come back and the
        // subscription label is refreshed.
        if (!hidden) {
            clearAnimations();
            updateLowPriceSubscribeButton();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        this.adHasLoaded = false;

        if (listCache != null) {
            FlightLogTracker.getInstance().addViewStatusRecord("pageResumeTime");
            clearAnimations();

            // Coming back from the detail page or with new passenger counts triggers a fresh
            // search that keeps the highlight on the last selected flight.
            if (hasDataFromOtherPage) {
                hasDataFromOtherPage = false;
                operateSource = FlightIntlOperateSource.InternalJump.getValue();
                adapter.setHighlightFlightNums(selectedFlightNums);
                searchFlights("sendIntlFlightSearchSeatSoldOut");
            }

            // The date switcher's one-way prices are re-applied from the cache on each resume.
            if (listCache.tripType == TripTypeEnum.OW && listCache.mIntlAndInlandLowestPricelist.size() > 0) {
                dateSwitchView.setLowestPriceList(listCache.mIntlAndInlandLowestPricelist);
            }

            if (listCache.tripType == TripTypeEnum.OW) {
                updateLowPriceSubscribeButton();
            }

            logCheapLoadTrace();
        }
    }


    /**
     * Applies a single-date calendar pick to the switcher, then runs the same path as a date tap
     * that may shift later segments.
     */
    public void onCalendarSingleSelected(Calendar calendar) {
        dateSwitchView.onCurrentCalendarChanged(calendar);
        dateChanged(DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6), false);
        updateDateText();
    }


    /**
     * The flag from the calendar becomes the operate source, so a recommendation calendar is
     * reported as a nearby search. Only the first segment's switcher shows the pair; with two or
     * more segments the first two dates are overwritten.
     */
    public void onCalendarDoubleSelected(Calendar goCal, Calendar backCal, int flag) {
        if (listCache.currentSegmentIndex == 0) {
            dateSwitchView.onCurrentCalendarChanged(goCal, backCal);
        }
        if (listCache.segmentList.size() > 1) {
            listCache.segmentList.get(0).departDate = DateUtil.getCalendarStrBySimpleDateFormat(goCal, 6);
            listCache.segmentList.get(1).departDate = DateUtil.getCalendarStrBySimpleDateFormat(backCal, 6);
        }
        isLoading = false;
        operateSource = flag;
        searchFlights("sendIntlFlightSearchGoTripDate");
        updateDateText();
        requestLowestPrice();

        adapter.updateData(listCache.intFlightInforItemList, listCache.flightTagList);
    }


    /**
     * Sets the current segment's date. Unless justCurrentTrip, each later segment is pushed to the
     * previous one's date plus 3 days, capped at the switcher's end date, while the date helper
     * reports the previous date as after it. The first segment already in order stops the walk;
     * for example, first 5 Jun and second 3 Jun move the second to 8 Jun.
     */
    public void dateChanged(String goDate, boolean justCurrentTrip) {
        listCache.segmentList.get(listCache.currentSegmentIndex).departDate = goDate;
        if (listCache.totalSegmentNum > 1 && !justCurrentTrip) {
            for (int i = listCache.currentSegmentIndex + 1; i < listCache.totalSegmentNum; i++) {
                MulityFlightSegmentViewModel previousSegment = listCache.segmentList.get(i - 1);
                MulityFlightSegmentViewModel currentSegment = listCache.segmentList.get(i);
                if (!DateUtil.firstDateStrAfterSecondDateStr(previousSegment.departDate, currentSegment.departDate,
                        2)) {
                    break;
                }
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
                // Round-trip return prices are re-filtered for the new return date inside the
                // loop.
                if (listCache.tripType == TripTypeEnum.RT) {
                    updateLowestPriceList();
                }
            }
        }
        isLoading = false;
        operateSource = FlightIntlOperateSource.ListPageInquire.getValue();
        searchFlights("sendIntlFlightSearchGoTripDate");
        updateDateText();
        // The switcher moves after the search starts, so the new search is already running when
        // its date changes.
        dateSwitchView.onCurrentCalendarChanged(DateUtil.getCalendarByDateStr(goDate));
        adapter.updateData(listCache.intFlightInforItemList, listCache.flightTagList);
    }

  private Context context;


  boolean isFirstShow = true;

  boolean isFirstLoad = true;

  private String pageTag = "";


  /**
   * Applies passenger counts from another page (current counts are the defaults) and derives the
   * ticket type. Only adult-only or child-only parties of more than one get a per-person price
   * tip, which also hides the top ad; for example, 2 adults with tax included give the tip for 2
   * adults, tax-inclusive. Zero adults and zero children leave the ticket type unchanged.
   */
  public void setDataFromOtherPage(Bundle bundle) {
    hasDataFromOtherPage = true;
    int adultCount = bundle.getInt("ADULT_COUNT_KEY", listCache.adultTicketsCount);
    int childCount = bundle.getInt("CHILD_COUNT_KEY", listCache.childTicketsCount);
    int babyCount = bundle.getInt("BABY_COUNT_KEY", listCache.babyTicketsCount);
    boolean ifChooseStuClean = bundle.getBoolean("STU_CLEAN_KEY", false);
    listCache.adultTicketsCount = adultCount;
    listCache.childTicketsCount = childCount;
    listCache.babyTicketsCount = babyCount;
    listCache.ticketPriceTips = "";
    if (adultCount > 0) {
      if (childCount > 0) {
        if (babyCount > 0) {
          listCache.intlTicketType = FlightIntlTicketType.ADULT_AND_CHILD_AND_BABY;
        } else {
          listCache.intlTicketType = FlightIntlTicketType.ADULT_AND_CHILD;
        }
      } else {
        if (babyCount > 0) {
          listCache.intlTicketType = FlightIntlTicketType.ADULT_AND_BABY;
        } else {
          listCache.intlTicketType = FlightIntlTicketType.ADULT;
          if (adultCount > 1) {
            if (listCache.isIncludeTax) {
              listCache.ticketPriceTips =
                  "以下价格为\"" + adultCount + "成人\"的人均含税价";
            } else {
              listCache.ticketPriceTips =
                  "以下价格为\"" + adultCount + "成人\"的人均票价";
            }
            hideFlightAD();
          }
        }
      }
    } else {
      if (childCount > 0) {
        listCache.intlTicketType = FlightIntlTicketType.CHILD;
        if (childCount > 1) {
          if (listCache.isIncludeTax) {
            listCache.ticketPriceTips =
                "以下价格为\"" + childCount + "儿童\"的人均含税价";
          } else {
            listCache.ticketPriceTips =
                "以下价格为\"" + childCount + "儿童\"的人均票价";
          }
          hideFlightAD();
        }
      }
    }
    // Clearing the student choice resets the passenger type to "NOR", the same id
    // buildBookingTrace leaves out of its conditions.
    if (ifChooseStuClean) {
      listCache.intFlightFilterModel.flightIntlPassengerType.dataID =
          "NOR";
      listCache.intFlightFilterModel.flightIntlPassengerType.dataName =
          "普通资质";
      listCache.intFlightFilterModel.flightIntlPassengerType.dataValue =
          "NOR";
      updateFilterIndicator(listCache.intFlightFilterModel);
    }
  }


  /**
   * Any city whose code has more than 3 characters gets cityID 0, for both ends of every segment;
   * 3-character codes keep their id.
   */
  private void resetCityIds() {
    for (MulityFlightSegmentViewModel segment : listCache.segmentList) {
      if (segment.departCity.cityModel.cityCode.length() > 3) {
        segment.departCity.cityModel.cityID = 0;
      }
      if (segment.arriveCity.cityModel.cityCode.length() > 3) {
        segment.arriveCity.cityModel.cityID = 0;
      }
    }
  }


  /**
   * Page codes depend on trip type and segment: round trips use the go or back code, one-way a
   * single code, and multi-city the segment's entry in fragmentTagMap, which must be filled first.
   */
  private void initListData() {
    listCache = (IntFlightListBaseCacheBean) mViewData;

    activityTag = "GlobalListActivityForGo";

    initSegmentPageCodes();
    resetCityIds();

    adapter = new SegmentListAdapter(
            listCache.intFlightInforItemList,
            listCache.flightTagList,
            listCache.tripType);
    adapter.setLogParams(extraParams2);
    if (listCache.tripType == TripTypeEnum.RT) {
      if (listCache.currentSegmentIndex > 0) {
        PageCode = "flight_int_backlist";
      } else {
        PageCode = "flight_int_tolist";
      }
    } else if (listCache.tripType == TripTypeEnum.OW) {
      PageCode = "flight_int_singlelist";
    } else if (listCache.tripType == TripTypeEnum.MT) {
      String segmentPageCode = fragmentTagMap.get(listCache.currentSegmentIndex);
      PageCode = (segmentPageCode == null) ? "" : segmentPageCode;
    }
  }


  /**
   * Segments past index 5 get an empty page code, which also serves as an empty fragment tag.
   */
  private void initSegmentPageCodes() {
    // 多程各程的 pageCode
    for (int i = 0; i < listCache.totalSegmentNum; i++) {
      String pageCode = "";
      switch (i) {
        case 0:
          pageCode = "flight_int_firstlist";
          break;
        case 1:
          pageCode = "flight_int_secondlist";
          break;
        case 2:
          pageCode = "flight_int_thirdlist";
          break;
        case 3:
          pageCode = "flight_int_fouthlist";
          break;
        case 4:
          pageCode = "flight_int_fifthlist";
          break;
        case 5:
          pageCode = "flight_int_sixthlist";
          break;
        default:
          break;
      }
      fragmentTagMap.put(i, pageCode);
    }
  }


  private void initViews(View parent) {
    titleBarLayout = (RelativeLayout) rootView.findViewById(R.id.title_bar_layout);
    // backButton holds the title bar label that updateLowPriceSubscribeButton turns into the
    // subscription entry; its click goes to onClick.
    backButton = (TextView) titleBarLayout.findViewById(R.id.tv_label_lowprice_subscribe);
    backButton.setOnClickListener(this);
    ///////////////////////////////////////////////////////////////////////////
    // 机票日历页
    ///////////////////////////////////////////////////////////////////////////
    containerLayout = (LinearLayout) parent.findViewById(R.id.container_layout);
    // Later segments show the already chosen segments above the list, and they have no date
    // switcher, since dates can only be changed on the first segment.
    if (listCache.currentSegmentIndex > 0) {
      this.buildSelectedSegmentViews(containerLayout);
    }
    View popDetailLayout = parent.findViewById(R.id.layout_background);
    dateSwitchView =
        (FlightCommonDateSwitchView) parent.findViewById(R.id.flagment_swipe_dates);
    if (listCache.currentSegmentIndex > 0) {
      popDetailLayout.setVisibility(View.GONE);
    } else {
      popDetailLayout.setVisibility(View.VISIBLE);
      if (!listCache.segmentList.isEmpty()) {
        if (listCache.tripType == TripTypeEnum.OW) {
          dateSwitchView.initData(listCache.segmentList.get(0).departDate);
        } else if (listCache.tripType == TripTypeEnum.RT) {
          // Round trips pass the second segment's date with true; every other trip with more than
          // one segment uses the same call with false, and one-way passes only the first date.
          dateSwitchView.initData(
              listCache.segmentList.get(0).departDate,
              "",
              listCache.segmentList.get(1).departDate,
              true);
        } else {
          dateSwitchView.initData(
              listCache.segmentList.get(0).departDate,
              "",
              listCache.segmentList.get(1).departDate,
              false);
        }
      }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 机票列表主页面
    ///////////////////////////////////////////////////////////////////////////
    loadingLayout = (CtripLoadingLayout) parent.findViewById(R.id.loading_layout);
    loadingLayout.setVisibility(View.VISIBLE);
    listView = (CtripBottomRefreshListView) parent.findViewById(R.id.flight_generic_listview);
    listView.setFooterViewBackground(getResources().getColor(R.color.color_f2f8ff));
    contentContainer = (ViewGroup) parent.findViewById(R.id.content_container);
    listView.setAutoUpFilterShow(false);
    listView.setPromptText(getString(R.string.load_more_tips));
    listView.setLoadingText(getString(R.string.loading_tips));
    // 列表布局完成后上报加载耗时日志
    listView
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {

              @Override
              public void onGlobalLayout() {
                // Each flag sends at most one timing record and is cleared first, so extra layout
                // passes don't log again.
                if (isListLoading) {
                  isListLoading = false;
                  if (FlightLogTracker.getInstance().isLogTraceOpen()) {
                    FlightLogTracker.getInstance()
                        .addTimestampRecord(
                            FlightLogTraceUtil.getLogTypeAtFlightSender(listCache, false),
                            "viewReloadFinishTime");
                    FlightLogTracker.getInstance()
                        .addRecord(
                            FlightLogTraceUtil.getLogTypeAtFlightSender(listCache, false),
                            FlightLogTraceUtil.createIntlListExtraParams(listCache, "1"));
                    FlightLogTracker.getInstance()
                        .sendRecord(
                            FlightLogTraceUtil.getLogTypeAtFlightSender(listCache, false));
                  }
                }
                if (isFilterApplied) {
                  isFilterApplied = false;
                  if (FlightLogTracker.getInstance().isLogTraceOpen()) {
                    FlightLogTracker.getInstance()
                        .addTimestampRecord(
                            FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY,
                            "viewReloadFinishTime");
                    FlightLogTracker.getInstance()
                        .addRecord(
                            FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY,
                            FlightLogTraceUtil.createIntlListExtraParams(listCache, "2"));
                    FlightLogTracker.getInstance()
                        .sendRecord(
                            FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY);
                  }
                }
              }
            });
    // The list stays hidden until updateListView has rows to show; the loading layout covers it
    // meanwhile.
    listView.setVisibility(View.GONE);
    bottomBar = parent.findViewById(R.id.bottom_bar);
    ///////////////////////////////////////////////////////////////////////////
    // 航班列表 ITEM
    ///////////////////////////////////////////////////////////////////////////
    listView.setAdapter(adapter);
    // Both adapter listeners must be attached before rows are bound, since nearby and direct rows
    // call them directly.
    adapter.setDirectFlightListener(recommendClickListener);
    adapter.setItemClickListener(flightSelectListener);

    ///////////////////////////////////////////////////////////////////////////
    // 航班列表 HEADER
    ///////////////////////////////////////////////////////////////////////////
    bindHeaderViews(parent);

    ///////////////////////////////////////////////////////////////////////////
    // 票价及当地时间提示
    ///////////////////////////////////////////////////////////////////////////
    ticketPriceTips = (TextView) parent.findViewById(R.id.flight_ticket_price_tips_txt);
    localTimeTips = (TextView) parent.findViewById(R.id.flight_local_time_tips_txt);

    ///////////////////////////////////////////////////////////////////////////
    // 筛选无结果处理
    ///////////////////////////////////////////////////////////////////////////
    bottomView2 = parent.findViewById(R.id.layout_bottom_no_result);
    headerText = (TextView) bottomView2.findViewById(R.id.no_result_text);
    tagLayout =
        (TagLayout) bottomView2.findViewById(R.id.layout_bottom_no_result_filter_tag);
    // The tag adapter keeps a reference to the current list; refreshTopFilterTags hands it each
    // new list.
    filterTagAdapter =
        new FilterSelectAdapter(getContext(), filterTagList);
    tagLayout.setAdapter(filterTagAdapter);
    noResultCloseButton =
        (ImageView) bottomView2.findViewById(R.id.bottom_no_result_filter_close);
    noResultCloseButton.setOnClickListener(
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            bottomView2.setVisibility(View.GONE);
            CtripActionLogUtil.logCode("c_noresult_ckclose");
          }
        });

    updateTitleText();

    // The date subtitle only appears for trips with more than one segment.
    if (listCache.segmentList != null && listCache.segmentList.size() > 1) {
      initDateText();
      updateDateText();
    }

    bottomTipsView = (TextView) parent.findViewById(R.id.layout_search_bottom_copyright);
    bottomTipsView.setVisibility(View.GONE);

    if (getActivity() != null) {
      String loadingText = getString(R.string.loading_tips_int_plane);
      loadingLayout.updateLoadingText(loadingText);
    }

    // Views are re-bound before the bottom bar slides in, and the bottom text starts with the
    // zero-count message.
    resetAnimationViews();
    animateInBottomBar();
    updateBottomLoadInfo(0);
  }


  @Nullable
  private View createNearByHongKongView() {
    FragmentActivity activity = getActivity();
    View localView = null;
    if (listCache.nearByHongKongModel.isValid() && activity != null) {
      localView = View.inflate(activity, R.layout.layout_nearby_hongkong, null);
      AbsListView.LayoutParams params = new AbsListView.LayoutParams(
          AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
      localView.setLayoutParams(params);
      localView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          FragmentActivity tempContext = getActivity();
          if (tempContext != null) {
            try {
              // The click log reports "香港" when the inquired departure city is Hong Kong and
              // "临近推荐" otherwise; a logging failure only logs the exception and the float layer
              // still opens.
              String name =
                  FlightIntlUtil.isCityHongKong(listCache.inquireDepartCity.cityModel) ?
                      "香港" : "临近推荐";
              HashMap<String, String> params = new HashMap<>();
              params.put("content", name);
              CtripActionLogUtil.logCode("c_solgan_hk", params);
            } catch (Exception e) {
              FlightLogUtil.logException("FlightIntlListFragment", e);
            }
            FlightDynamicFloatModel.Builder builder =
                new FlightDynamicFloatModel.Builder();
            builder.setSourceType(2).setScriptKey(
                listCache.nearByHongKongModel.nearByHongKongDescKey);
            FlightDynamicFloatUtil.getInstance()
                .showOnlineMaskLayer(tempContext, builder.build());
          }
        }
      });
      ImageView iconImageView = (ImageView) localView.findViewById(R.id.icon);
      FlightSpanProtectedTextView summaryText =
          (FlightSpanProtectedTextView) localView.findViewById(R.id.summary);
      FlightCommonUtil.processImageLoad(((Object) this).getClass().getName(), iconImageView,
          listCache.nearByHongKongModel.nearByHongKongIcon);
      // If the bold markup cannot be rendered, the raw summary text is shown instead.
      try {
        summaryText.setText(
            FlightIntlUtil.renderTextWithBold(listCache.nearByHongKongModel.nearByHongKongSummary));
      } catch (Exception e) {
        FlightLogUtil.logException("FlightIntlListFragment", e);
        summaryText.setText(listCache.nearByHongKongModel.nearByHongKongSummary);
      }
    }
    return localView;
  }


  /**
   * Builds the title for the current segment. An airport filter shows with "国际" and "机场" removed;
   * if the result contains the city name it stands alone, if the city code has 3 or fewer
   * characters or the name is empty it follows the city name, otherwise "机场" is added back. A long
   * pair is shortened: 7 and 6 characters total 13 > 11, so each becomes its first 5 characters
   * plus "...".
   */
  private void updateTitleText() {
    TextView departText = (TextView) rootView.findViewById(R.id.title_depart_city_txt);
    TextView arriveText = (TextView) rootView.findViewById(R.id.title_arrive_city_txt);
    ImageView arrowImage = (ImageView) rootView.findViewById(R.id.title_arrow_img);
    departText.setTextAppearance(
        CtripBaseApplication.getInstance().getApplicationContext(),
        R.style.flight_intl_unified_title_txt_style);
    arriveText.setTextAppearance(
        CtripBaseApplication.getInstance().getApplicationContext(),
        R.style.flight_intl_unified_title_txt_style);
    StringBuilder departName = new StringBuilder();
    StringBuilder arriveName = new StringBuilder();
    // Round trips prefix "去:" on the first segment and "返:" on the second; the prefix counts
    // toward the length limit.
    if (listCache.tripType == TripTypeEnum.RT) {
      if (listCache.currentSegmentIndex == 0) {
        departName.append("去:");
      } else {
        departName.append("返:");
      }
    }

    if (!listCache.segmentList.isEmpty()) {
      String departCityText =
          listCache.segmentList.get(listCache.currentSegmentIndex).departCity.cityModel.cityName;
      String departCityCode =
          listCache.segmentList.get(listCache.currentSegmentIndex).departCity.cityModel.cityCode;
      String departAirportText = 
          listCache.intFlightFilterModel
              .selectDepartAirport
              .dataName
              .replace("国际", "")
              .replace("机场", "");
      // dataID 为 -1 或空表示未选择机场，只显示城市名
      if (listCache
              .intFlightFilterModel
              .selectDepartAirport
              .dataID
              .equals("-1")
          || listCache.intFlightFilterModel.selectDepartAirport.dataID.equals("")) {
        departName.append(departCityText);
      } else {
        if (departAirportText.contains(departCityText)) {
          departName.append(departAirportText);
        } else {
          if (departCityCode.length() <= 3 || StringUtil.emptyOrNull(departAirportText)) {
            departName.append(departCityText).append(departAirportText);
          } else {
            departName.append(departAirportText + "机场");
          }
        }
      }
      
      String arriveCityText =
          listCache.segmentList.get(listCache.currentSegmentIndex).arriveCity.cityModel.cityName;
      String arriveCityCode =
          listCache.segmentList.get(listCache.currentSegmentIndex).arriveCity.cityModel.cityCode;
      String arriveAirportText =
          listCache.intFlightFilterModel
              .selectArriveAirport
              .dataName
              .replace("国际", "")
              .replace("机场", "");
      if (listCache
              .intFlightFilterModel
              .selectArriveAirport
              .dataID
              .equals("-1")
          || listCache.intFlightFilterModel.selectArriveAirport.dataID.equals("")) {
        arriveName.append(arriveCityText);
      } else {
        if (arriveAirportText.contains(arriveCityText)) {
          arriveName.append(arriveAirportText);
        } else {
          if (arriveCityCode.length() <= 3 || StringUtil.emptyOrNull(arriveAirportText)) {
            arriveName.append(arriveCityText).append(arriveAirportText);
          } else {
            arriveName.append(arriveAirportText + "机场");
          }
        }
      }
    }
    /// 总长度大于11时，长度不小于6的名称截取前5个字符加省略号
    if (departName.length() + arriveName.length() > 11) {
      if (departName.length() >= 6) {
        departName = new StringBuilder(departName.substring(0, 5) + "...");
      }
      if (arriveName.length() >= 6) {
        arriveName = new StringBuilder(arriveName.substring(0, 5) + "...");
      }
    }
    departText.setText(departName.toString());
    arriveText.setText(arriveName.toString());
    arrowImage.setBackgroundResource(R.drawable.flight_ico_back_arrow);
  }


  /**
   * Shows the date subtitle; updateDateText does nothing until this has set countText.
   */
  private void initDateText() {
    Context context = CtripBaseApplication.getInstance().getApplicationContext();
    countText = (TextView) rootView.findViewById(R.id.calendar_num_txt);
    countText.setTextAppearance(context, R.style.flight_intl_unified_subtitle_txt_style);
    countText.setVisibility(View.VISIBLE);
  }


  /**
   * 更新当前航段的出发日期文字
   */
  private void updateDateText() {
    if (countText == null) return;
    if (listCache.segmentList == null
        || listCache.segmentList.size() <= listCache.currentSegmentIndex
        || listCache.segmentList.get(listCache.currentSegmentIndex) == null) {
      return;
    }
    String dateStr = listCache.segmentList.get(listCache.currentSegmentIndex).departDate;
    Calendar calendarByDateStr = DateUtil.getCalendarByDateStr(dateStr);
    if (calendarByDateStr == null) {
      return;
    }
    String showMonthDay =
        String.format(
            "%d月%d日 ",
            calendarByDateStr.get(Calendar.MONTH) + 1,
            calendarByDateStr.get(Calendar.DAY_OF_MONTH));
    String showWeek = DateUtil.getShowWeekByCalendar2(calendarByDateStr);
    countText.setText(showMonthDay + showWeek);
  }


  /**
   * The checkbox state is set before its listener is attached, so restoring it does not start a
   * search.
   */
  private void bindListeners() {
    containerLayout.setOnClickListener(this);
    dateSwitchView.setOnDateClickListener(dateSelectListener);
    dateSwitchView.setOnPopUpDateClickListener(dateChangeListener);
    filterView.setOnClickListener(this);
    anchorView.setOnClickListener(this);
    durationSortView.setOnClickListener(this);
    airlineSortView.setOnClickListener(this);
    noNetworkView.setOnClickListener(this);
    airportFilterView.setOnClickListener(this);
    emptyView.setOnClickListener(this);
    bottomLayout.setOnClickListener(this);
    directCheckBox.setChecked(listCache.intFlightFilterModel.isOnlySearchDirectFlight);
    directCheckBox.setOnCheckedChangeListener(directOnlyCheckListener);
    filterIcon.setOnClickListener(this);
    listView.setOnLoadMoreListener(loadMoreListener);
    listView.setOnTouchListener(touchListener);
    listView.setOnItemClickListener(itemClickListener);
    listView.setOnScrollListener(scrollListener);
    loadingLayout.setCallBackListener(loadingListener);
    loadingLayout.setRefreashClickListener(this);
    loadingLayout.setDailClickListener(this);
    rootView.findViewById(R.id.flight_title_back_btn).setOnClickListener(this);
    tagLayout.setItemClickListener(tagClickListener);
  }


    /**
     * Counts conditions on the return side for later segments and on the go side for the first; a
     * null model counts as none.
     */
    private boolean hasActiveFilter(FlightFilterModel filterModel) {
        if (filterModel != null) {
            if (listCache.currentSegmentIndex > 0) {
                return filterModel.getGlobalReturnFilterConditionNum() <= 0 ? false : true;
            }
            return filterModel.getGlobalGoFilterConditionNum() <= 0 ? false : true;
        }
        return false;
    }


    /**
     * Re-binds the slide targets; bottomView is the content container. autoLoad is re-armed in
     * case an animation was interrupted.
     */
    protected void resetAnimationViews()
    {
        headerView = rootView.findViewById(R.id.animation_header_container);
        bottomView = contentContainer;
        autoLoad = true;
    }


    /**
     * A downward drag slides the header back only if it is hidden; an upward drag hides it only if
     * it is shown. Requests in the wrong state, or while a slide runs, are ignored.
     */
    private  void onScrollDelta(int delta){
        if (autoLoad) {
            if (delta > 0 && !autoRefreshEnabled) {
                scrollOffset -= headerHeight;
                topViewInAnimation(350);
                bottomViewInAnimation(350);
            }

            if (delta < 0 && autoRefreshEnabled) {
                scrollOffset += headerHeight;
                topViewOutAnimation();
                bottomViewOutAnimation();
            }
        }
    }


    /**
     * 搜索条滑动进入动画
     */
    public void topViewInAnimation(int time) {
        final ObjectAnimator trans = ObjectAnimator.ofFloat(headerView, "translationY", -headerHeight, 0);
        trans.setInterpolator(new LinearInterpolator());
        trans.setDuration(time);
        trans.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                autoLoad = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                autoLoad = true;
                autoRefreshEnabled = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        final int finalTime = time;
        trans.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Play time can exceed the duration on the last frame, hence the cap at
                // headerHeight.
                long value = trans.getCurrentPlayTime() * headerHeight / finalTime;
                if (value > headerHeight) {
                    value = headerHeight;
                }
                if (!hasHoneycombApi) {
                    listView.setPadding(0, (int) value, 0, 0);
                } else {
                    ViewHelper.setTranslationY(listView, value);
                }
            }
        });
        trans.start();
    }


    /**
     * 搜索条滑动消失动画
     */
    public void topViewOutAnimation() {
        final ObjectAnimator trans = ObjectAnimator.ofFloat(headerView, "translationY", 0, -headerHeight);
        trans.setInterpolator(new LinearInterpolator());
        trans.setDuration(350);
        trans.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                autoLoad = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                autoLoad = true;
                autoRefreshEnabled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        trans.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long moveTime = trans.getCurrentPlayTime();
                long hideTopValue = headerHeight - moveTime * headerHeight / 350;
                long value = 0l;
                if (hideTopValue > headerHeight) {
                    value = headerHeight;
                } else if (hideTopValue < 0) {
                    value = 0;
                } else {
                    value = hideTopValue;
                }
                if (!hasHoneycombApi) {
                    listView.setPadding(0, (int) value, 0, 0);
                } else {
                    ViewHelper.setTranslationY(listView, value);
                }
            }
        });
        trans.start();
    }


    /**
     * summay条滑动进入动画
     */
    public void bottomViewInAnimation(int time) {
        // Slides the content container in from its own height; unlike the header slides it has no
        // listener and does not touch autoLoad.
        final ObjectAnimator trans = ObjectAnimator.ofFloat(bottomView, "translationY", bottomView.getHeight(), 0);
        trans.setInterpolator(new LinearInterpolator());
        trans.setDuration(time);
        trans.start();
    }


    /**
     * summay条滑动消失动画
     */
    public void bottomViewOutAnimation() {
        final ObjectAnimator trans = ObjectAnimator.ofFloat(bottomView, "translationY", 0, bottomView.getHeight());
        trans.setInterpolator(new LinearInterpolator());
        trans.setDuration(350);
        trans.start();
    }


    /**
     * A full redraw re-attaches the adapter, unlike load-more, which only refreshes items.
     */
    private void refreshContent(boolean finished) {
        updateListView(finished, true);
    }


    /**
     * Redraws the page from the cache. The promotion header is added once and removed when the
     * model turns invalid. An empty final list shows the filter no-data view when filters are
     * active, otherwise the plain no-data view; an empty list with more to come keeps the spinner.
     * Rows make the list visible and refresh tips, and a final result also handles the
     * direct-flight popup and prompt.
     */
    private void updateListView(boolean finished, boolean needSetAdapter) {
        if (listCache.totalCount > 0) {
            updateBottomLoadInfo(listCache.totalCount);
        }
        if (listCache.nearByHongKongModel.isValid()) {
            // errorView holds the promotion header, so the null check keeps it from being added
            // twice.
            if (errorView == null) {
                errorView = createNearByHongKongView();
                if (errorView != null) {
                    listView.addHeaderView(errorView, null, false);
                } else {
                    FlightLogUtil.logException("FlightIntlListFragment",
                        new IllegalArgumentException("Context shouldn't be null"));
                }
            }
        } else {
            if (errorView != null) {
                listView.removeHeaderView(errorView);
                errorView = null;
            }
        }

        if (listCache.intFlightInforItemList.isEmpty()) {
            if (finished) {
                listView.setVisibility(View.GONE);
                if (hasActiveFilter(listCache.intFlightFilterModel)) {
                    updateNoDataView(true);
                } else {
                    loadingLayout.showNoDataError();
                }
                ticketPriceTips.setVisibility(View.GONE);
                localTimeTips.setVisibility(View.GONE);
            } else {
                loadingLayout.showProcess();
            }
        } else {
            loadingLayout.hideError();
            listView.setVisibility(View.VISIBLE);
            if (needSetAdapter) {
                bindAdapter();
            }
            adapter.updateData(listCache.intFlightInforItemList, listCache.flightTagList);
            if (!StringUtil.emptyOrNull(listCache.ticketPriceTips) && !listCache.isHiddenTicketPriceTips) {
                ticketPriceTips.setText(listCache.ticketPriceTips);
                ticketPriceTips.setVisibility(View.VISIBLE);
            } else {
                ticketPriceTips.setVisibility(View.GONE);
            }
            localTimeTips.setVisibility(View.VISIBLE);
            if (finished) {
                showDirectFlightPopup(getContext(), listView, listCache);
                updateNoDataView(false);
                updateDirectPopVisibility();
            }
        }
        // With more flights the footer goes back to load-more; otherwise it reads "已显示所有航班" for a
        // final result and stays blank while a follow-up is pending.
        if (listCache.hasMoreFlight) {
            listView.resetAll();
            listView.onLoadMoreComplete();
        } else {
            listView.setPromptText(finished ? "已显示所有航班" : "");
            listView.onAllLoaded();
        }
        if (!adHasLoaded) {
            logCheapLoadTrace();
        }
    }


    private void bindAdapter() {
        listView.setAdapter(adapter);
    }


    /**
     * Clears every list structure derived from results, so a new search starts with no old rows or
     * groups.
     */
    private void clearListData() {
        listCache.intFlightInforItemList.clear();
        listCache.intFlightInforItemListMap.clear();
        listCache.expandDropListModelMap.clear();
        listCache.lastRecommendPlanList.clear();
        listCache.lastNormalItemList.clear();
    }


    /**
     * 绑定头部视图
     *
     */
    private void bindHeaderViews(View container) {
        // Looks up the buttons of both header containers; click handlers compare against these
        // fields, so each field must hold the view its handler expects. hasError decides which
        // container is visible.
        View defaultHeaderContainer = container.findViewById(R.id.default_header_container);
        anchorView = defaultHeaderContainer.findViewById(R.id.flight_sort_time);
        filterView = defaultHeaderContainer.findViewById(R.id.flight_sort_filter);
        durationSortView = defaultHeaderContainer.findViewById(R.id.flight_sort_fee);

        View errorHeaderContainer = container.findViewById(R.id.error_header_container);
        airlineSortView = errorHeaderContainer.findViewById(R.id.change_search_view);
        noNetworkView = errorHeaderContainer.findViewById(R.id.no_more_flight_view);
        airportFilterView = errorHeaderContainer.findViewById(R.id.airlist_view);
        emptyView = errorHeaderContainer.findViewById(R.id.empty_view);

        bottomLayout = (LinearLayout) errorHeaderContainer.findViewById(R.id.ll_intl_direct_flight_info);
        directCheckBox = (CheckBox) errorHeaderContainer.findViewById(R.id.cb_intl_direct_flight);
        filterIcon = (ImageView) errorHeaderContainer.findViewById(R.id.iv_intl_direct_flight_filter);
        directPopArrow = (ImageView) errorHeaderContainer.findViewById(R.id.iv_intl_direct_arrow);

        if (hasError) {
            defaultHeaderContainer.setVisibility(View.GONE);
            errorHeaderContainer.setVisibility(View.VISIBLE);
        } else {
            defaultHeaderContainer.setVisibility(View.VISIBLE);
            errorHeaderContainer.setVisibility(View.GONE);
        }

    }


    /**
     * The direct-only prompt stays hidden when the filter hides it, when it was closed or the
     * checkbox used, when sorting by direct price, when there are fewer than 7 items, or for
     * multi-city. When shown, its arrow sits at one-eighth of the screen width minus 10dp, for
     * example 1080/8 - 30 = 105 px at density 3.
     */
    private void updateDirectPopVisibility() {
        if (listCache.intFlightFilterModel.isHideOnlyDirectPopWindow) {
            bottomLayout.clearAnimation();
            bottomLayout.setVisibility(View.GONE);
        } else {
            if (FlightIntlUtil.hasCloseGlobalListFilterOnlyDirectPop || directPopDismissed || listCache.flightSortType == IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP
                || listCache.getNormalItemAndRecommendItemSize() < 7 || listCache.tripType == TripTypeEnum.MT) {
                bottomLayout.clearAnimation();
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.clearAnimation();
                bottomLayout.setVisibility(View.VISIBLE);
                int[] screenWidth = DeviceInfoUtil.getScreenSize(getResources().getDisplayMetrics());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(screenWidth[0] / 8 - DeviceInfoUtil.getPixelFromDip(10f), 0, 0, 0);
                directPopArrow.setLayoutParams(layoutParams);
                CtripActionLogUtil.logCode("c_only_direct_pop_show");
            }
        }
    }


    /**
     * Clears the sort/filter selection, syncs the labels, disables the controls until the first
     * result, and records the starting sort for the booking trace.
     */
    private void resetSortState() {
        if (hasError) {
            // In the alternate layout the filter model carries tax mode as its inverse, and it is
            // synced here from the cache.
            listCache.intFlightFilterModel.isUnIncludeTax = !listCache.isIncludeTax;
        }
        anchorView.setSelected(false);
        durationSortView.setSelected(false);
        filterView.setSelected(false);
        updateSortLabels();
        updateFilterEnabled(false);
        lastSortType = listCache.flightSortType;
    }


    /**
     * Index 0 of the price-type array is the tax-included label and index 1 the other one.
     */
    private void updateSortLabels() {
        updateSortSelection(listCache.flightSortType.getDis());
        updateFilterIndicator(listCache.intFlightFilterModel);
        TextView priceSelectedDetail = (TextView) durationSortView.findViewById(R.id.flight_sort_price_select_detail);
        if(listCache.isIncludeTax) {
            priceSelectedDetail.setText(getResources().getStringArray(R.array.price_type_detail)[0]);
        }else{
            priceSelectedDetail.setText(getResources().getStringArray(R.array.price_type_detail)[1]);
        }
    }


    /**
     * Needs two segments. Both minimum dates are the tapped date, and on confirm both dates are
     * applied as a normal list inquiry.
     */
    private void showCrossCalendar(Calendar minDate) {
        if (listCache.segmentList.size() < 2) {
            return;
        }

        FlightCalendarSelectExchangeModelBuilder crossModelBuilder = new FlightCalendarSelectExchangeModelBuilder();
        crossModelBuilder.setAdultCount(listCache.adultTicketsCount)
                .setChildCount(listCache.childTicketsCount)
                .setBabyCount(listCache.babyTicketsCount)
                .setIncludeTax(listCache.isIncludeTax)
                .setGradeValue(listCache.intFlightFilterModel.selectIntFlightClass.dataValue)
                .setDepartMinDate(minDate)
                .setReturnMinDate(minDate)
                .setmDepartSelectedDate(DateUtil.getCalendarByDateStr(listCache.segmentList.get(0).departDate))
                .setmReturnSelectedDate(DateUtil.getCalendarByDateStr(listCache.segmentList.get(1).departDate));

        MulityFlightSegmentViewModel segmentViewModel = listCache.segmentList.get(0);
        if(segmentViewModel != null){
            crossModelBuilder.setDepartCityCode(segmentViewModel.departCity.cityModel.cityCode);
            crossModelBuilder.setArriveCityCode(segmentViewModel.arriveCity.cityModel.cityCode);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("key_CtripCalendarModel", crossModelBuilder.creat());
        final FlightCrossCalendarForGlobal crossCalendar = new FlightCrossCalendarForGlobal();
        crossCalendar.setArguments(bundle);
        crossCalendar.setFlightCrossCalendarListener(new FlightCrossCalendarForGlobal.FlightCrossCalendarListener() {
            @Override
            public void onConfirm(Calendar from, Calendar to) {
                FlightIntlListFragment.this.onCalendarDoubleSelected(from, to,
                        FlightIntlOperateSource.ListPageInquire.getValue());
                crossCalendar.dismissSelf();
            }
        });
        // Shown as a full-screen overlay in the activity's content area, above this fragment.
        CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), crossCalendar, android.R.id.content, "tagFlightCrossCalendarForGlobal", 0, 1510211584, 1510211584, 0);
    }


    /**
     * Needs the recommendation and two segments. Confirming marks the search as an other-date
     * recommendation and reports it with the nearby source.
     */
    private void showDirectRecommendCalendar(IntFlightDirectFliRecommendModel recommendModel) {
        if (recommendModel == null || listCache.segmentList.size() < 2) {
            return;
        }
        MulityFlightSegmentViewModel firstLegInfoModel = listCache.segmentList.get(0);
        MulityFlightSegmentViewModel secondLegInfoModel = listCache.segmentList.get(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_DirectRecommendModel", recommendModel);
        if (firstLegInfoModel != null && secondLegInfoModel != null) {
            bundle.putString("departCityName", firstLegInfoModel.departCity.cityModel.cityName);
            bundle.putString("arriveCityName", firstLegInfoModel.arriveCity.cityModel.cityName);
            bundle.putString("departDate", firstLegInfoModel.departDate);
            bundle.putString("backDate", secondLegInfoModel.departDate);
        }
        final FlightIntlDirectRecommendCrossCalendar recommendCalendar = new FlightIntlDirectRecommendCrossCalendar();
        recommendCalendar.setArguments(bundle);
        recommendCalendar.setFlightCrossCalendarListener(new FlightIntlDirectRecommendCrossCalendar.CalendarListener() {
            @Override
            public void onConfirm(Calendar from, Calendar to) {
                FlightIntlListFragment.this.listCache.isSelectOtherDateRecommend = true;
                FlightIntlListFragment.this.onCalendarDoubleSelected(from, to, FlightIntlOperateSource.NEARBY.getValue());
                recommendCalendar.dismissSelf();
            }

            @Override
            public void onDatesChanged(Calendar calendarGo, Calendar calendarBack) {
            }
        });
        CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), recommendCalendar, android.R.id.content, "tagFlightIntlDirectRecommendCrossCalendar", 0, 1510211584, 1510211584, 0);
    }


    /**
     * 显示日历
     */
    private void showCalendar(Calendar minDate, Calendar maxDate, int nTotalMonth, Calendar selectedDate, String dateTitle) {
        FlightCalendarSelectExchangeModelBuilder builder = null;
        CtripBussinessExchangeModel exchangeModel = null;
        if (listCache.tripType == TripTypeEnum.OW) {//单程搜索接口
            SenderResultModel resultModel = FlightCommonSender.getIns().sendSearch90DaysLowestPrice(listCache,
                2,
                listCache.segmentList.get(0).departCity.cityModel.cityCode,
                listCache.segmentList.get(0).arriveCity.cityModel.cityCode,
                listCache.segmentList.get(0).departCity.cityModel.cityID,
                listCache.segmentList.get(0).arriveCity.cityModel.cityID,
                listCache.isIncludeTax,
                listCache.adultTicketsCount,
                listCache.childTicketsCount,
                listCache.babyTicketsCount,
                listCache.intFlightFilterModel.selectIntFlightClass.dataValue);
            CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
            sendModelBuilder.setViewData(listCache).setbIsShowErrorInfo(false).setbShowProcess(false).setJumpFirst(false);
            exchangeModel = new CtripBussinessExchangeModel(sendModelBuilder);
            builder = new FlightCalendarSelectExchangeModelBuilder(12292);
        } else {
            builder = new FlightCalendarSelectExchangeModelBuilder(12292);
        }
        if (getActivity() != null && getActivity() instanceof CtripBaseActivity) {
            builder.setBussinessSendExchangeModel(exchangeModel);
            builder.setmMinDate(minDate);
            builder.setmMaxDate(maxDate);
            builder.setbIsLeft(true);
            builder.setbCanChooseSameDay(true);
            builder.setnTotalMonth(nTotalMonth);
            builder.setmSelectedDate(selectedDate);
            builder.setmDepartText(dateTitle);
            MulityFlightSegmentViewModel segmentViewModel = listCache.segmentList.get(0);
            if(segmentViewModel != null){
                builder.setDepartCityCode(segmentViewModel.departCity.cityModel.cityCode);
                builder.setIsOnlyUpToDepartCityTimezone(true);
            }
            builder.setCalendarFragment(CtripCalendarViewForSingleGlobal.class);
            CtripCalendarModel calendarModel = builder.creat();
            CtripCalendarManager.goCalendar(getActivity(), calendarModel);
            getActivity().overridePendingTransition(2130968635, 2130968625);
        }

    }


    /**
     * With no rows, the sort controls stay disabled and the filter controls enable only while
     * filters are active, so the user can still loosen filters that produced nothing. The title
     * bar label and date switcher follow the enabled flag in both cases.
     */
    private void updateFilterEnabled(boolean enabled) {

        if (listCache.intFlightInforItemList.isEmpty()) {
            durationSortView.setEnabled(false);

            anchorView.setEnabled(false);

            boolean hasGoFilter = true;
            if (listCache.currentSegmentIndex > 0) {
                hasGoFilter = listCache.intFlightFilterModel.getGlobalReturnFilterConditionNum() > 0 ? true : false;
            } else {
                hasGoFilter = listCache.intFlightFilterModel.getGlobalGoFilterConditionNum() > 0 ? true : false;
            }

            filterView.setEnabled(enabled && hasGoFilter);

            airlineSortView.setEnabled(enabled && hasGoFilter);

            bottomLayout.setEnabled(enabled && hasGoFilter);

            noNetworkView.setEnabled(false);

            airportFilterView.setEnabled(false);

            emptyView.setEnabled(false);
        } else {

            durationSortView.setEnabled(enabled);

            anchorView.setEnabled(enabled);

            filterView.setEnabled(enabled);

            airlineSortView.setEnabled(enabled);

            bottomLayout.setEnabled(enabled);

            noNetworkView.setEnabled(enabled);

            airportFilterView.setEnabled(enabled);

            emptyView.setEnabled(enabled);
        }

        backButton.setEnabled(enabled);

        setSwitchViewEnabled(enabled);
    }


    private void setSwitchViewEnabled(boolean enabled) {
        dateSwitchView.setSwitchViewEnabled(enabled);
    }


    /**
     * The alternate layout marks filters with airlineSortView's selected state; the default one
     * swaps the count label's background.
     */
    private void updateFilterIndicator(FlightFilterModel filters) {
        if (hasError) {
            if (hasActiveFilter(filters)) {
                airlineSortView.setSelected(true);
            } else {
                airlineSortView.setSelected(false);
            }
        } else {
            TextView countText = (TextView) filterView.findViewById(R.id.view_list_filter_label);
            countText.setVisibility(View.VISIBLE);
            if (hasActiveFilter(filters)) {
                countText.setBackgroundResource(R.drawable.common_flight_sort_count_style);
            } else {
                countText.setBackgroundResource(R.drawable.common_flight_sort_count_style_normal);
            }
        }
    }

    private View globalFilterView;

    private ImageView directPopIcon;

    private int currentIndex;



    /**
     * Passes the current filter model and route to the filter page. Whether it is the return side
     * follows from the segment index; onSaveButtonClicked is the method that applies a saved model
     * here.
     */
    private void showFilterFragment()
    {
        Bundle arguments = new Bundle();
        arguments.putSerializable("KEY_FILTER_MODEL", listCache.intFlightFilterModel);
        arguments.putSerializable("KEY_FLIGHT_FILTER_WIDGET_DATA_MODEL", listCache.flightFilterWidgetDataModel);
        arguments.putSerializable("KEY_FLIGHT_FILTER_WIDGET_IS_INRETURNPATE", listCache.currentSegmentIndex > 0);
        arguments.putSerializable("KEY_FLIGHT_FILTER_WIDGET_IS_GLOBAL", true);
        arguments.putSerializable("KEY_FLIGHT_FILTER_WIDGET_IS_GLOBAL_NEW_VERSION", hasError);
        arguments.putString("KEY_FLIGHT_FILTER_WIDGET_PERPAGECODE", PageCode);

        arguments.putString("KEY_FLIGHT_FILTER_GLOBAL_DEPART_AIRPORT_TITLE",
                listCache.segmentList.get(listCache.currentSegmentIndex).departCity.cityModel.cityName);
        arguments.putString("KEY_FLIGHT_FILTER_GLOBAL_ARRIVE_AIRPORT_TITLE",
                listCache.segmentList.get(listCache.currentSegmentIndex).arriveCity.cityModel.cityName);
        arguments.putString("KEY_FLIGHT_FILTER_GLOBAL_DEPART_CITYCODE",
                listCache.segmentList.get(listCache.currentSegmentIndex).departCity.cityModel.cityCode);
        arguments.putString("KEY_FLIGHT_FILTER_GLOBAL_ARRIVE_CITYCODE",
                listCache.segmentList.get(listCache.currentSegmentIndex).arriveCity.cityModel.cityCode);

        FlightFilterFragment fragment = FlightFilterFragment.newInstance(arguments);
        fragment.setParentFrgt(this, 0);
        if (getFragmentManager() != null)
        {
            CtripFragmentExchangeController
                    .initFragment(getFragmentManager(), fragment, fragment.getTagName());
        }
    }


    /**
     * The current sort title is passed, read from whichever header container is in use.
     */
    private void showSortFragment()
    {
        String value = hasError ? ((TextView) emptyView.findViewById(1510670909)).getText().toString()
                : ((TextView) anchorView.findViewById(1510670761)).getText().toString();

        Bundle arguments = new Bundle();
        arguments.putString("value", value);
        arguments.putBoolean("inGlobalNewVersion", hasError);

        FlightSortFragment fragment = FlightSortFragment.newInstance(arguments);
        fragment.setParentFrgt(this, 0);
        if (getFragmentManager() != null)
            CtripFragmentExchangeController
                    .initFragment(getFragmentManager(), fragment, fragment.getTagName());
    }


    /**
     * 排序
     *
     * @param sort
     */
    public void dealSortClicked(String sort)
    {
        Map<String, String> logMap = new HashMap<>();
        logMap.put("content", sort);
        CtripActionLogUtil.logCode("c_sort_item", logMap);

        IntlFlightSortTypeEnum intlFlightSortTypeEnum = null;
        String key = sort.replaceAll(" ", "");
        if (key.equals(IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP.getDis().replaceAll(" ", "")))
        {
            intlFlightSortTypeEnum = IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP;
        }
        else if (key.equals(IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP.getDis().replaceAll(" ", "")))
        {
            intlFlightSortTypeEnum = IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP;
        }
        else if (key.equals(IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_UP.getDis().replaceAll(" ", "")))
        {
            intlFlightSortTypeEnum = IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_UP;
        }
        else if (key.equals(IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_UP.getDis().replaceAll(" ", "")))
        {
            intlFlightSortTypeEnum = IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_UP;
        }
        else if (key.equals(IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_DOWN.getDis().replaceAll(" ", "")))
        {
            intlFlightSortTypeEnum = IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_DOWN;
        }
        else if (key.equals(IntlFlightSortTypeEnum.INTFLIGHT_ARRIVE_TIME_UP.getDis().replaceAll(" ", "")))
        {
            intlFlightSortTypeEnum = IntlFlightSortTypeEnum.INTFLIGHT_ARRIVE_TIME_UP;
        }
        else if (key.equals(IntlFlightSortTypeEnum.INTFLIGHT_ARRIVE_TIME_DOWN.getDis().replaceAll(" ", "")))
        {
            intlFlightSortTypeEnum = IntlFlightSortTypeEnum.INTFLIGHT_ARRIVE_TIME_DOWN;
        }
        else if (key.equals(IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_DOWN.getDis().replaceAll(" ", "")))
        { //时长降序
            intlFlightSortTypeEnum = IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_DOWN;
        }

        if (null == intlFlightSortTypeEnum || listCache.flightSortType == intlFlightSortTypeEnum)
        {
            return;
        }

        listCache.flightSortType = intlFlightSortTypeEnum;

        updateSortSelection(sort);

        operateSource = FlightIntlOperateSource.Sort.getValue();
        listCache.filterOrSortOperate = true;
        searchFlights("sendIntlFlightSearchGoTripSort");
    }


    /**
     * Flips tax mode, rewrites the price tip, updates the label, logs and saves the choice, then
     * searches with a method name that makes searchCallback refresh the calendar prices.
     */
    private void switchTaxMode()
    {
        listCache.isIncludeTax = !listCache.isIncludeTax;
        updateTicketPriceTips();
        TextView tips = (TextView) durationSortView.findViewById(1510670765);
        String pirceStr;
        if (listCache.isIncludeTax)
        {
            pirceStr = getResources().getStringArray(1510342662)[0];
        }
        else
        {
            pirceStr = getResources().getStringArray(1510342662)[1];
        }

        if (null != pirceStr)
        {
            tips.setText(pirceStr);
            //日志
            Map<String, String> logUtil = new HashMap<>();
            logUtil.put("content", pirceStr);
            CtripActionLogUtil.logCode("c_pricetype_item", logUtil);
        }
        CommFlightUtil.saveLastGlobalListPriceIncludeTaxMode(listCache.isIncludeTax);
        // 国际列表页切换 是否含税价格
        operateSource = FlightIntlOperateSource.ListPageInquire.getValue();
        searchFlights("sendIntlFlightSearchGoTripTaxSort");
    }


    /**
     * 更新排序下拉框为选中值
     *
     * @param sortDis
     */
    private void updateSortSelection(String sortDis)
    {
        // 显示时去掉排序文案中的空格
        if (sortDis.replaceAll(" ", "").length() != sortDis.length())
        {
            sortDis = sortDis.replaceAll(" ", "");
        }

        if (hasError)
        {
            TextView globalListTitle = ((TextView) emptyView.findViewById(1510670909));
            if (listCache.flightSortType == IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP)
            {
                noNetworkView.setSelected(true);
                airportFilterView.setSelected(false);
                emptyView.setSelected(false);
                globalListTitle.setText("更多排序");
            }
            else if (listCache.flightSortType == IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP)
            {
                noNetworkView.setSelected(false);
                airportFilterView.setSelected(true);
                emptyView.setSelected(false);
                globalListTitle.setText("更多排序");
            }
            else
            {
                noNetworkView.setSelected(false);
                airportFilterView.setSelected(false);
                emptyView.setSelected(true);

                if (sortDis.indexOf("→") > -1)
                {
                    // 用箭头图标替换文案中的箭头字符
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append(sortDis);
                    Drawable b = getResources().getDrawable(1510080968);
                    // The arrow image is fixed at 12dp wide and keeps its own minimum height.
                    b.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(12.0F), b.getMinimumHeight());
                    VerticalImageSpan ds = new VerticalImageSpan(b);
                    String temp = ssb.toString();
                    int start = temp.indexOf("→");
                    int end = "→".length() + start;
                    ssb.setSpan(ds, start, end, 1);

                    globalListTitle.setText(ssb);
                }
                else
                {
                    globalListTitle.setText(sortDis);
                }
            }
        }
        else
        {
            ((TextView) anchorView.findViewById(1510670761)).setText(sortDis);
        }
    }


    /**
     * 处理排序、筛选、含税切换按钮的点击
     */
    private void handleSortFilterClick(View view)
    {
        if (!FlightSession.getInstance().isTimeOut()
                || !FlightIntlUtil.filterInvalidDate(listCache.segmentList.get(0).departDate, getActivity()))
        {
            if (view != anchorView && view != emptyView)
            {
                if (view != filterView && view != globalFilterView)
                {
                    if (view == durationSortView)
                    {
                        CtripActionLogUtil.logCode("c_pricetype");
                        switchTaxMode();
                    }
                    else if (view == noNetworkView)
                    {
                        if (listCache.flightSortType != IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP)
                        {
                            dealSortClicked(IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP.getDis());
                        }
                    }
                    else if (view == airportFilterView && listCache.flightSortType != IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP)
                    {
                        dealSortClicked(IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP.getDis());
                    }
                }
                else
                {
                    CtripActionLogUtil.logCode("c_filter");
                    showFilterFragment();
                    // Opening filters in the alternate layout closes the direct-only prompt for
                    // good, as its close button does.
                    if (hasError && bottomLayout != null && bottomLayout.getVisibility() == View.VISIBLE)
                    {
                        bottomLayout.setVisibility(View.GONE);
                        FlightIntlUtil.closeGlobalListFilterOnlyDirectPop();
                    }
                }
            }
            else
            {
                CtripActionLogUtil.logCode("c_sort");
                showSortFragment();
            }
        }
    }


    /**
     * Sends a synthetic back key down to the activity, so the back press follows the activity's
     * own key handling.
     */
    private void performBackPress()
    {
        if (appContext instanceof CtripBaseActivity)
        {
            KeyEvent BACKKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            ((CtripBaseActivity) appContext).onKeyDown(KeyEvent.KEYCODE_BACK, BACKKeyEvent);
        }
    }


    /**
     * 请求日历控件报价
     */
    private void requestNinetyDaysLowestPrice()
    {
        SenderResultModel result = FlightCommonSender.getIns()
                .sendSearch90DaysLowestPrice(this.listCache, 2,
                        this.listCache.segmentList.get(0).departCity.cityModel.cityCode,
                        this.listCache.segmentList.get(0).arriveCity.cityModel.cityCode,
                        this.listCache.segmentList.get(0).departCity.cityModel.cityID,
                        this.listCache.segmentList.get(0).arriveCity.cityModel.cityID,
                        this.listCache.isIncludeTax, this.listCache.adultTicketsCount,
                        this.listCache.childTicketsCount, this.listCache.babyTicketsCount,
                        this.listCache.intFlightFilterModel.selectIntFlightClass.dataValue);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);

        builder.setbIsCancleable(true).setbIsShowErrorInfo(false)
                .setbShowCover(false).addServerInterface(new BaseServerInterface()
        {

            @Override
            public void bussinessStar(SenderResultModel senderResultModel)
            {
            }

            @Override
            public void bussinessSuccess(String s, ResponseModel responseModel, boolean b)
            {
                dateSwitchView.setLowestPriceList(listCache.mIntlAndInlandLowestPricelist);
            }

            @Override
            public void bussinessFail(String s, ResponseModel responseModel, boolean b)
            {
            }

            @Override
            public void bussinessCancel(String s, ResponseModel responseModel)
            {
            }
        });


        if (getActivity() != null)
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
    }


    /**
     * 请求返程日历控件的当前日期报价
     */
    private void requestLowestPrice()
    {
        SenderResultModel result = FlightCommonSender.getIns()
                .sendSearchLowestPrice(this.listCache, 2,
                        this.listCache.segmentList.get(0).departCity.cityModel.cityCode,
                        this.listCache.segmentList.get(0).arriveCity.cityModel.cityCode,
                        this.listCache.segmentList.get(0).departCity.cityModel.cityID,
                        this.listCache.segmentList.get(0).arriveCity.cityModel.cityID,
                        DateUtil.getCurrentCalendar(), this.listCache.isIncludeTax,
                        this.listCache.adultTicketsCount, this.listCache.childTicketsCount,
                        this.listCache.babyTicketsCount, true, true,
                        this.listCache.intFlightFilterModel.selectIntFlightClass.dataValue);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false)
                .setbShowCover(false).addServerInterface(new BaseServerInterface()
        {

            @Override
            public void bussinessStar(SenderResultModel senderResultModel)
            {
            }

            @Override
            public void bussinessSuccess(String s, ResponseModel responseModel, boolean b)
            {
                updateLowestPriceList();
            }

            @Override
            public void bussinessFail(String s, ResponseModel responseModel, boolean b)
            {
            }

            @Override
            public void bussinessCancel(String s, ResponseModel responseModel)
            {
            }
        });

        if (getActivity() != null)
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
    }


    /**
     * 更新返程日期控件列表
     */
    private void updateLowestPriceList()
    {
        if (listCache.segmentList.size() >= 2)
        {
            Calendar calendar = DateUtil.getCurrentCalendar();
            Map<Integer, FlightIntlAndInlandLowestPriceModel> dayMap = new HashMap<>();
            String selectedDate = listCache.segmentList.get(1).departDate;
            int offset = 0;
            for (FlightIntlAndInlandLowestPriceModel model : listCache.mIntlAndInlandLowestPricelist)
            {
                // 过滤没有返日期的Model
                String retDate = "";
                if (!StringUtil.emptyOrNull(model.returnDate))
                {
                    // Only the first 8 characters of the return date are compared, so any time
                    // part is ignored.
                    retDate = model.returnDate.substring(0, 8);
                }
                if (retDate.equals(selectedDate))
                {
                    // Millisecond difference divided by 24 and 3600000 gives whole days from
                    // today.
                    int offsetDay = (int) (DateUtil.compareCalendarByLevel(DateUtil.getCalendarByDateStr(model.departDate), calendar, 2) / 24L / 3600000L);
                    dayMap.put(offsetDay, model);
                    if (offsetDay > offset)
                    {
                        offset = offsetDay;
                    }
                }
            }
            ArrayList<FlightIntlAndInlandLowestPriceModel> priceList = new ArrayList<>();
            if (dayMap.size() > 0)
            {
                for (int i = 0; i <= offset; i++)
                {
                    FlightIntlAndInlandLowestPriceModel input = dayMap.get(i);
                    if (input == null)
                    {
                        input = new FlightIntlAndInlandLowestPriceModel();
                    }
                    priceList.add(input);
                }
            }
            dateSwitchView.setLowestPriceList(priceList);
        }
    }


    /**
     * Builds a fresh cache for the recommended route and opens it in a nested instance of this
     * fragment. The cities come from the row for other-date, common-nearby and Hong Kong
     * recommendations; other types keep blank city models. Round trips add a reversed return
     * segment with cloned cities.
     */
    private void openNearbyList(IntlFlightSegmentListViewModel selectFlightSegment)
    {
        FlightIntlRecommendType recommendType = selectFlightSegment.recommendType;
        CityModelForFlightCityList departCity = new CityModelForFlightCityList();
        CityModelForFlightCityList arriveCity = new CityModelForFlightCityList();
        IntFlightListBaseCacheBean nearbyListCacheBean = new IntFlightListBaseCacheBean();
        nearbyListCacheBean.isNearby = true;
        nearbyListCacheBean.inquireDepartCity = listCache.inquireDepartCity;
        nearbyListCacheBean.isIncludeTax = listCache.isIncludeTax;
        // Nearby lists always start sorted by direct price, whatever this list uses.
        nearbyListCacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP;
        nearbyListCacheBean.intFlightFilterModel.selectIntFlightClass = listCache.intFlightFilterModel.selectIntFlightClass;
        nearbyListCacheBean.selectJsonParamString = selectFlightSegment.paramJsonString;

        if (recommendType == FlightIntlRecommendType.OtherDateNearBy)
        {
            nearbyListCacheBean.isSelectOtherDateRecommend = true;
            departCity.cityModel = listCache.segmentList.get(0).departCity.cityModel;
            arriveCity.cityModel = listCache.segmentList.get(0).arriveCity.cityModel;
            nearbyListCacheBean.adultTicketsCount = listCache.adultTicketsCount;
            nearbyListCacheBean.childTicketsCount = listCache.childTicketsCount;
            nearbyListCacheBean.babyTicketsCount = listCache.babyTicketsCount;
        }
        else if (recommendType == FlightIntlRecommendType.CommonNearBy)
        {
            nearbyListCacheBean.selectJsonParamString = selectFlightSegment.flightNearLineModel.paramJsonString;
            departCity.cityModel = selectFlightSegment.flightNearLineModel.nearbyDepartCity;
            arriveCity.cityModel = selectFlightSegment.flightNearLineModel.nearbyArriveCity;
        }
        else if (recommendType == FlightIntlRecommendType.HongKongNearBy)
        {
            departCity.cityModel = selectFlightSegment.passHKRecommendModel.nearbyDepartCity;
            arriveCity.cityModel = selectFlightSegment.passHKRecommendModel.nearbyArriveCity;
        }
        nearbyListCacheBean.tripType = listCache.tripType;
        nearbyListCacheBean.intlTicketType = listCache.intlTicketType;
        nearbyListCacheBean.totalSegmentNum = listCache.totalSegmentNum;
        // 传递actiontrace信息
        listCache.actionTraceModel.actionTrace = getActionTrace();
        nearbyListCacheBean.actionTraceModel.actionTraceLegacy = listCache.actionTraceModel.actionTrace;
        // 添加航段
        String goDate = selectFlightSegment.recommendType != FlightIntlRecommendType.OtherDateNearBy ? listCache.segmentList.get(0).departDate : selectFlightSegment.directFlightRecommendModel.selectGoDate;
        nearbyListCacheBean.segmentList.add(new MulityFlightSegmentViewModel(departCity, arriveCity, goDate));
        if (nearbyListCacheBean.tripType == TripTypeEnum.RT)
        {
            String backDate = selectFlightSegment.recommendType != FlightIntlRecommendType.OtherDateNearBy ? listCache.segmentList.get(1).departDate : selectFlightSegment.directFlightRecommendModel.selectBackDate;
            nearbyListCacheBean.segmentList.add(new MulityFlightSegmentViewModel(arriveCity.clone(), departCity.clone(), backDate));
        }

        SenderResultModel resultModel = IntFlightListGoSender.getInstance()
                .sendIntlFlightSearchGoTrip(
                        nearbyListCacheBean,
                        FlightIntlOperateSource.NEARBY.getValue(),
                        "",
                        "",
                        null);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                resultModel);

        Bundle argumentBundle = new Bundle();
        CtripPageExchangeModel pageExchangeModel = new CtripPageExchangeModel();
        pageExchangeModel.setViewData(nearbyListCacheBean);
        argumentBundle.putParcelable("CtripBaseExchangeModel", pageExchangeModel);
        argumentBundle.putParcelable("CtripBussinessExchangeModel", builder);

        // Passenger counts go into the bundle only for other-date recommendations.
        if (selectFlightSegment.recommendType == FlightIntlRecommendType.OtherDateNearBy)
        {
            argumentBundle.putInt("ADULT_COUNT_KEY", listCache.adultTicketsCount);
            argumentBundle.putInt("CHILD_COUNT_KEY", listCache.childTicketsCount);
            argumentBundle.putInt("BABY_COUNT_KEY", listCache.babyTicketsCount);
        }

        FlightIntlListFragment nextFragment = new FlightIntlListFragment();
        nextFragment.setArguments(argumentBundle);

        CtripFragmentExchangeController.addFragment(this.getFragmentManager(), nextFragment,
                android.R.id.content, "TAG_NEARBY_LIST_FRAGMENT", 0,
                0, 2130968601, 2130968602);
    }

    private int savedListPosition;


    /**
     * 联程：跳转到下一程
     */
    private void goToNextSegment(IntlFlightSegmentListViewModel clickData) {
        //组装缓存
        IntFlightListBaseCacheBean nextCache = new IntFlightListBaseCacheBean();
        nextCache.isIncludeTax = listCache.isIncludeTax;
        //记录埋点
        listCache.actionTraceModel.actionTrace = getActionTrace();
        listCache.saveViewData(FlightPageTagConstant.intlFlightListGo_intlFlightListReturn_intlFlightListGoToListReturn, nextCache);
        nextCache.totalSegmentNum = listCache.totalSegmentNum;
        nextCache.intlTicketType = listCache.intlTicketType;
        nextCache.adultTicketsCount = listCache.adultTicketsCount;
        nextCache.childTicketsCount = listCache.childTicketsCount;
        nextCache.babyTicketsCount = listCache.babyTicketsCount;
        //保存所有的多程信息
        nextCache.segmentList = listCache.segmentList;
        nextCache.totalSegmentNum = listCache.totalSegmentNum;
        nextCache.currentSegmentIndex = listCache.currentSegmentIndex + 1;
        nextCache.selectJsonParamString = clickData.paramJsonString;

        //已选的各程加上本程所选航班
        for(IntlFlightSegmentListViewModel vm : listCache.selectPreSegmentList){
            nextCache.selectPreSegmentList.add(vm);
        }
        nextCache.selectPreSegmentList.add(listCache.selectFlightModel);

        copyFilterIntoCacheBean(nextCache);

        SenderResultModel senderResultModel = IntFlightListGoSender.getInstance().sendIntlFlightSearchGoTrip(
                nextCache,
                FlightIntlOperateSource.ListPageInquire.getValue(),
                "",
                "sendIntlFlightSearchReturnTrip",
                null);

        // Other requests are cancelled only when no follow-up is running.
        if(!isLoading){
            cancelOtherSession(activityTag,senderResultModel.getToken());
        }

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);

        Bundle bundle = new Bundle();
        CtripPageExchangeModel sendModel = new CtripPageExchangeModel();
        sendModel.setViewData(nextCache);
        bundle.putParcelable("CtripBaseExchangeModel", sendModel);
        bundle.putParcelable("CtripBussinessExchangeModel", builder);

        FlightIntlListFragment fragment = new FlightIntlListFragment();
        fragment.setArguments(bundle);
        if (nextCache.currentSegmentIndex == 1) {
            if (getActivity() != null) {
                builder.setbIsCancleable(true).setJumpFirst(true).setJumpClass(GlobalListActivityForReturn.class)
                        .setViewData(nextCache)
                        .setbGoBack(true);
                CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
            }

        } else {
            String tag = fragmentTagMap.get(nextCache.currentSegmentIndex);
            if (tag == null) {
                tag = "";
            }
            CtripFragmentExchangeController.addFragment(getFragmentManager(), fragment, android.R.id.content, tag, 0, 0,
                    2130968601, 2130968602);
        }
    }


    /**
     * Sort, cabin class, airlines, aircraft type, conditions, passenger type and direct-only all
     * carry over. Airport filters are rebuilt from the next segment's own airports, so an empty
     * airport code leaves that filter as no airport in updateTitleText.
     */
    private void copyFilterIntoCacheBean(IntFlightListBaseCacheBean nextCache){
        //到下一程后，排序与筛选条件继承上一程
        nextCache.flightSortType = listCache.flightSortType;
        nextCache.intFlightFilterModel.selectIntFlightClass = listCache.intFlightFilterModel.selectIntFlightClass;
        nextCache.intFlightFilterModel.selectAirlineList = listCache.intFlightFilterModel.selectAirlineList;
        nextCache.intFlightFilterModel.selectCraftType = listCache.intFlightFilterModel.selectCraftType;
        nextCache.intFlightFilterModel.flightIntlFilterCondition = listCache.intFlightFilterModel.flightIntlFilterCondition;
        nextCache.intFlightFilterModel.flightIntlPassengerType = listCache.intFlightFilterModel.flightIntlPassengerType;
        nextCache.intFlightFilterModel.isOnlySearchDirectFlight = listCache.intFlightFilterModel.isOnlySearchDirectFlight;
        //下一程的出发、到达机场取自多程信息中对应的一程
        nextCache.intFlightFilterModel.selectDepartAirport.dataValue = nextCache.segmentList.get(nextCache.currentSegmentIndex).departCity.cityModel.airportCode;
        nextCache.intFlightFilterModel.selectDepartAirport.dataID = nextCache.segmentList.get(nextCache.currentSegmentIndex).departCity.cityModel.airportCode;
        nextCache.intFlightFilterModel.selectDepartAirport.dataName = nextCache.segmentList.get(nextCache.currentSegmentIndex).departCity.cityModel.airportName;
        nextCache.intFlightFilterModel.selectArriveAirport.dataValue  = nextCache.segmentList.get(nextCache.currentSegmentIndex).arriveCity.cityModel.airportCode;
        nextCache.intFlightFilterModel.selectArriveAirport.dataID = nextCache.segmentList.get(nextCache.currentSegmentIndex).arriveCity.cityModel.airportCode;
        nextCache.intFlightFilterModel.selectArriveAirport.dataName = nextCache.segmentList.get(nextCache.currentSegmentIndex).arriveCity.cityModel.airportName;

    }


    /**
     * Builds seat-class entries for every flight of every chosen segment, each with key 1 and
     * "flightNo;classGrade", then fills the detail cache and sends the detail request, jumping to
     * the transition activity. hasDataFromOtherPage is set last so returning to this page triggers
     * a fresh search.
     */
    private void openFlightDetail(IntlFlightSegmentListViewModel clickData) {
        //汇总已选各程及当前航班的舱位信息
        listCache.seatgradeInfoList.clear();
        for (IntlFlightSegmentListViewModel vm : listCache.selectPreSegmentList) {
            for (FlightGradeListInformationModel gm : vm.gradesList) {
                FlightRequestIntlExtendInformationModel extendInfoModel = new FlightRequestIntlExtendInformationModel();
                extendInfoModel.extendKey = 1;
                extendInfoModel.extendValue += gm.flightNo + ";" + gm.classGrade.getValue();
                listCache.seatgradeInfoList.add(extendInfoModel);
            }
        }

        for (FlightGradeListInformationModel gm : listCache.selectFlightModel.gradesList) {
            FlightRequestIntlExtendInformationModel extendInfoModel = new FlightRequestIntlExtendInformationModel();
            extendInfoModel.extendKey = 1;
            extendInfoModel.extendValue += gm.flightNo + ";" + gm.classGrade.getValue();
            listCache.seatgradeInfoList.add(extendInfoModel);
        }

        detailSearchCache = new IntlFlightDetailSearchCacheBean();
        // Only the "STU" passenger type changes the detail cache's passenger type, to 2.
        if (listCache.intFlightFilterModel.flightIntlPassengerType.dataValue.equals("STU")) {
            detailSearchCache.mPassengerType = 2;
        }
        detailSearchCache.traceMapFromListCacheBean.put("arrangement", listCache.flightSortType.getDis());
        // The row's 1-based list position, header rows included, is traced as the airliner number.
        detailSearchCache.traceMapFromListCacheBean.put("airlinernumber", currentSegmentPosition + 1);

        detailSearchCache.intlTicketType = listCache.intlTicketType;
        detailSearchCache.adultTicketsCount = listCache.adultTicketsCount;
        detailSearchCache.childTicketsCount = listCache.childTicketsCount;
        detailSearchCache.babyTicketsCount = listCache.babyTicketsCount;
        detailSearchCache.transactionNo = listCache.transactionNo;
        detailSearchCache.gUID = listCache.gUID;
        detailSearchCache.paramJsonString = clickData.paramJsonString;
        // Multi-segment trips save the cache under the return-to-detail key and single-segment
        // ones under the go-to-detail key.
        if (listCache.totalSegmentNum > 1) {
            listCache.saveViewData(FlightPageTagConstant.intlFlightListReturn_intlFlightDetail_intlFlightListReturnToDetail, detailSearchCache);
        } else {
            listCache.saveViewData(FlightPageTagConstant.intlFlightListGo_intlFlightDetail_intlFlightListGoToDetail, detailSearchCache);
        }

        if(isMultiCityRoundTrip()){
            detailSearchCache.tripType = TripTypeEnum.MT;
        }
        SenderResultModel senderResultModel = IntFlightDetailSearchSender.getInstance().sendIntFlightDetail(
                detailSearchCache,
                listCache.selectFlightModel.policyID,
                listCache.selectFlightModel.productID
        );

        if(!isLoading){
            cancelOtherSession(activityTag,senderResultModel.getToken());
        }
        detailSearchCache.senderResultToken = senderResultModel.getToken();
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(true).setbShowCover(false).setJumpClass(GlobalFlightTransitionActivity.class)
                .setViewData(detailSearchCache)
                .setbGoBack(true);

        CtripBussinessExchangeModel sendExchange = builder.create();
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(sendExchange, this, (CtripBaseActivity) getActivity());
        }
        hasDataFromOtherPage = true;

    }


    /**
     * 往返行程中，本程与上一程的城市不是互为起降时按多程处理
     */
    private boolean isMultiCityRoundTrip(){
        if(listCache.tripType != TripTypeEnum.RT)   return false;
        String lastDepartCode = "";
        String lastArriveCode = "";
        String firstDepartCode = listCache.selectFlightModel.departCityCode;
        String firstArriveCode = listCache.selectFlightModel.arriveCityCode;
        int sgmNum = listCache.selectPreSegmentList.size();
        if(sgmNum > 0){
            lastDepartCode = listCache.selectPreSegmentList.get(sgmNum - 1).departCityCode;
            lastArriveCode = listCache.selectPreSegmentList.get(sgmNum - 1).arriveCityCode;
        }
        if(StringUtil.emptyOrNull(firstDepartCode) || StringUtil.emptyOrNull(firstArriveCode)
                || StringUtil.emptyOrNull(lastDepartCode) || StringUtil.emptyOrNull(lastArriveCode)){
            return false;
        }
        if(firstDepartCode.equalsIgnoreCase(lastArriveCode)
                && firstArriveCode.equalsIgnoreCase(lastDepartCode)){
            return false;
        }else{
            return true;
        }

    }


    /**
     * Normal searches hide the direct-only prompt at once instead of fading it.
     */
    private void searchFlights(String responseMethod) {
        searchFlightList(responseMethod, false);
    }


    /**
     * Starts a fresh search. Old rows are cleared and the adapter re-attached before the spinner
     * shows, the promotion model is reset so its header is removed on the next redraw, and other
     * requests are cancelled. The controls stay disabled until searchCallback re-enables them.
     */
    private void searchFlightList(String responseMethod, boolean isFilterSort) {
        listCache.preSearchViewModel.isPreSearchService = false;
        clearListData();
        bindAdapter();
        adapter.updateData(listCache.intFlightInforItemList, listCache.flightTagList);
        loadingLayout.hideError();
        loadingLayout.showProcess();
        listView.setVisibility(View.GONE);
        if(isFilterSort) {
            fadeOutOverlay();
        }else{
            bottomLayout.setVisibility(View.GONE);
        }
        animateInBottomBar();
        updateBottomLoadInfo(0);
        hideAllTipsAndFilter();
        listCache.nearByHongKongModel = new FlightNearByHongKongPromotionViewModel();
        SenderResultModel senderResultModel = IntFlightListGoSender.getInstance().sendIntlFlightSearchGoTrip(listCache, operateSource, "", responseMethod, null);
        cancelOtherSession(activityTag,senderResultModel.getToken());
        //设置筛选状态为不可用
        updateFilterEnabled(false);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.addServerInterface(searchCallback);
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());

        }
    }


    /**
     * Retries after an error. Unlike searchFlightList it keeps the existing rows and sends a
     * refresh request.
     */
    private void refreshFlightList() {
        listCache.preSearchViewModel.isPreSearchService = false;
        loadingLayout.hideError();
        loadingLayout.showProcess();
        listView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        animateInBottomBar();
        updateBottomLoadInfo(0);
        operateSource = FlightIntlOperateSource.ListPageInquire.getValue();
        SenderResultModel senderResultModel = IntFlightListGoSender.getInstance().sendIntFlightListRefresh(listCache, operateSource);

        //设置筛选状态为不可用
        updateFilterEnabled(false);
        cancelOtherSession(activityTag,senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.addServerInterface(searchCallback);
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
        }

    }


    /**
     * Requests the next page only when the cache reports more flights; otherwise the footer
     * switches to all loaded.
     */
    private void loadMoreFlights() {
        if (listCache.hasMoreFlight) {
            listCache.preSearchViewModel.isPreSearchService = false;
            SenderResultModel senderResultModel = IntFlightListGoSender.getInstance().sendSearchIntFlightListMore(listCache);

            //设置筛选状态为不可用
            updateFilterEnabled(false);
            cancelOtherSession(activityTag,senderResultModel.getToken());

            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            builder.addServerInterface(searchCallback);
            if (getActivity() != null) {
                CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
            }
        } else {
            listView.onAllLoaded();
        }
    }


    /**
     * Opens the detail page. The channel is logged, other rows fade, and after 300 ms the tapped
     * row is snapshotted with its position for the next page, then the detail request is sent. If
     * the fragment detaches during the wait, nothing opens.
     */
    private void openDetailWithTransition(final View anchorView, final IntlFlightSegmentListViewModel flightFliterModel) {
        listCache.actionTraceModel.actionTrace = getActionTrace();
        // 机票国际列表页到中间页 记录航班点击事件
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY, "touchBeginTime");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY, "touchEndTime");
        logExternalChannel();
        animateOtherItemsOut(listView, currentSegmentPosition, 300);
        listView.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (getActivity() != null) {
                    int[] tmpLoc = FlightCommonUtil.getLocationInFragment(getActivity(), FlightIntlListFragment.this, anchorView);
                    anchorView.setDrawingCacheEnabled(true);
                    //截取被点击条目的图像，供转场页使用
                    Bitmap bitmap = Bitmap.createBitmap(anchorView.getDrawingCache());

                    anchorView.setDrawingCacheEnabled(false);

                    FlightSession.getInstance().memoryModel.setSessionBitmap(bitmap,
                            tmpLoc[0], tmpLoc[1]);

                    openFlightDetail(flightFliterModel);
                    getActivity().overridePendingTransition(0, 0);
                }
            }

        }, 300);
    }


    /**
     * Rows above the tapped position fade with direction 2 and rows below with direction 1, and
     * every faded view goes into animatedViews. The tapped row is left alone; clickIdx and the
     * loop both count header rows, so they compare directly.
     */
    private void animateOtherItemsOut(AdapterView<?> listview, int clickIdx, int startOffset) {
        int firstPosition = listview.getFirstVisiblePosition();
        int lastPosition = listview.getLastVisiblePosition();

        int adapterViewIdx;
        for (int i = firstPosition; i <= lastPosition; i++) {
            adapterViewIdx = i - firstPosition;
            View curView = listview.getChildAt(adapterViewIdx);
            if (i < clickIdx) {
                FlightAnimationHelper.getInstance().fadeOut(curView,
                        2, startOffset, 200, true);
                animatedViews.add(curView);
            } else if (i > clickIdx) {
                FlightAnimationHelper.getInstance().fadeOut(curView,
                        1, startOffset, 200, true);
                animatedViews.add(curView);
            }
        }

        // fillAfter keeps the header and bottom transparent until clearAnimations runs.
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0f);
        anim.setFillAfter(true);
        anim.setDuration(200);

        if (headerView.getVisibility() == View.VISIBLE) {
            headerView.startAnimation(anim);
            animatedViews.add(headerView);
        }

        if (bottomView.getVisibility() == View.VISIBLE) {
            bottomView.startAnimation(anim);
            animatedViews.add(bottomView);
        }
    }


    /**
     * 仅有成人时，更新价格提示文案
     */
    private void updateTicketPriceTips() {
        if (listCache.isIncludeTax) {//含税价下
            if (listCache.childTicketsCount == 0
                    && listCache.babyTicketsCount == 0
                    && !StringUtil.emptyOrNull(listCache.ticketPriceTips)) {
                listCache.ticketPriceTips = "以下价格为\"" + listCache.adultTicketsCount + "成人\"的人均含税价";
            }
        } else {//不含税价下
            if (listCache.childTicketsCount == 0
                    && listCache.babyTicketsCount == 0
                    && !StringUtil.emptyOrNull(listCache.ticketPriceTips)) {
                listCache.ticketPriceTips = "以下价格为\"" + listCache.adultTicketsCount + "成人\"的人均票价";
            }
        }
    }


    /**
     * Applies a saved filter model and searches again. A changed cabin class is saved as the last
     * choice. In the alternate layout tax mode follows the model and is saved. Top tags and the
     * title are rebuilt before the search, and the flag is passed on to choose a fade or an
     * instant hide for the direct-only prompt.
     */
    public void onSaveButtonClicked(FlightFilterModel msg, boolean lastSetUnIncludeTax) {
        if (msg != null) {
            // 舱位类型改变时保存本次的舱位类型
            if (!listCache.intFlightFilterModel.selectIntFlightClass.dataValue
                    .equals(msg.selectIntFlightClass.dataValue)) {
                CommFlightUtil.saveLastFilterClassToRecord(msg.selectIntFlightClass,
                        FlightCityModel.CountryEnum.Global);
            }

            listCache.intFlightFilterModel = msg;
            // 保存价格模式
            if (hasError) {
                listCache.isIncludeTax = !msg.isUnIncludeTax;
                CommFlightUtil.saveLastGlobalListPriceIncludeTaxMode(listCache.isIncludeTax);
                updateTicketPriceTips();
            }
            updateFilterIndicator(msg);
            refreshTopFilterTags();
            firstResponseReceived = false;
            updateTitleText();
            operateSource = FlightIntlOperateSource.Fliter.getValue();
            // 重新查询，设置筛选条件为true
            listCache.filterOrSortOperate = true;
            searchFlightList("sendIntlFlightSearchGoTripFilter", lastSetUnIncludeTax);
        }
    }


    /**
     * The first segment runs in the go-list activity and later ones in the return-list activity,
     * so the cast follows the segment index.
     */
    private void finishCurrentActivity() {
        if (listCache.currentSegmentIndex == 0) {
            ((GlobalListActivityForGo) getActivity()).finishCurrentActivity();
        } else {
            ((GlobalListActivityForReturn) getActivity()).finishCurrentActivity();
        }
    }


  private int pageIndex;



  /**
   * Adds one row per chosen segment. Round trips show "去" and the airline; multi-city shows the
   * 1-based index, route and airline. The date line adds a signed day offset, for example "(+1天)"
   * for an overnight arrival. Tapping a row at index i removes the page tagged
   * fragmentTagMap[i+1], returning to segment i's list; index 0 closes the activity.
   */
  private void buildSelectedSegmentViews(LinearLayout ll) {
    IntFlightListBaseCacheBean cache = listCache;
    int size = cache.selectPreSegmentList.size();
    int resId = cache.tripType == TripTypeEnum.RT
        ? R.layout.flight_intl_list_selected_segments_item_rt
          : R.layout.flight_intl_list_selected_segments_item_item;
    for (final IntlFlightSegmentListViewModel segmentList : cache.selectPreSegmentList) {
      final int position = cache.selectPreSegmentList.indexOf(segmentList);
      final RelativeLayout row =
          (RelativeLayout) LayoutInflater.from(
              CtripBaseApplication.getInstance().getApplicationContext()).inflate(resId, null);

      row.setTag(position);
      TextView tvIndex = (TextView) row.findViewById(R.id.flight_instr_list_segment_tv_index);
      TextView tvRoute = (TextView) row.findViewById(R.id.flight_instr_list_segment_tv_route);
      TextView tvTime = (TextView) row.findViewById(R.id.flight_instr_list_segment_tv_date_time);
      String index = "";
      String route = "";


      if (cache.tripType == TripTypeEnum.RT) {
        index = "去";
        route = segmentList.airline4Display;
      } else if (cache.tripType == TripTypeEnum.MT) {
        tvIndex.setWidth(DeviceInfoUtil.getPixelFromDip(22));
        index = (position + 1) + "";
        route =
            cache.segmentList.get(position).departCity.cityModel.cityName
                + "-"
                + cache.segmentList.get(position).arriveCity.cityModel.cityName
                + " ("
                + segmentList.airline4Display + ")";
      }
      tvIndex.setText(index);
      tvRoute.setText(route);

      Calendar cal =
          DateUtil.getCalendarByDateTimeStr(cache.segmentList.get(position).departDate);
      String date =
          DateUtil.CalendarStrBySimpleDateFormat(cache.segmentList.get(position).departDate, 17);
      String week = DateUtil.getShowWeekByCalendar2(cal);

      String td = segmentList.departTime4Display;
      String ad = segmentList.arriveTime4Display;
      int dayCount = segmentList.dayCount;

      ad += dayCount != 0 ? (String.format("(%+d天)", dayCount)) : "";

      String dt = date + " " + week + " " + td + "-" + ad;

      tvTime.setText(dt);

      row.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {

          int position = (int) (row.getTag());
          position++;

          // The +1 shift means the tag found is that of the page after the tapped segment, which
          // is the one to remove.
          if (fragmentTagMap.size() > position - 1) {
            FragmentManager fm = FlightIntlListFragment.this.getFragmentManager();
            String tag = fragmentTagMap.get(position);
            if (tag == null) {
              tag = "";
            }

            Fragment fragment = fm.findFragmentByTag(tag);

            // 点击第一段时关闭当前页，否则移除该段之后的页面
            if (position - 1 == 0) {
              closeCurrentActivity();
            } else if (null != fragment) {
              CtripFragmentExchangeController.removeFragment(
                  FlightIntlListFragment.this.getFragmentManager(), fragment);
            }
          }
        }
      });

      ll.addView(row);

      // Vertical padding is added once the last row is in.
      if (position == size - 1) {
        ll.setPadding(0, DeviceInfoUtil.getPixelFromDip(4), 0,
            DeviceInfoUtil.getPixelFromDip(4));
      }
    }
    // Margins are set only when at least one row was added.
    if (ll != null && ll.getChildCount() > 0) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll.getLayoutParams();
      params.setMargins(DeviceInfoUtil.getPixelFromDip(5), 0, DeviceInfoUtil.getPixelFromDip(5),
          DeviceInfoUtil.getPixelFromDip(5));
      ll.setLayoutParams(params);
    }
  }


  /**
   * Fades the direct-only prompt over 500 ms and sets it GONE when the fade ends; it is skipped
   * when the prompt is not visible.
   */
  private void fadeOutOverlay() {
    if (bottomLayout != null && bottomLayout.getVisibility() == View.VISIBLE) {

      Animation hiddenAnimation = new AlphaAnimation(1, 0l);
      hiddenAnimation.setDuration(500);
      bottomLayout.clearAnimation();
      bottomLayout.startAnimation(hiddenAnimation);
      hiddenAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          bottomLayout.setVisibility(View.GONE);
        }
      });
    }
  }


  /**
   * Shows the bottom bar only when it is GONE. It stays invisible for a 1 ms slide and becomes
   * visible when that ends. The progress bar is reset to 0 either way.
   */
  private void animateInBottomBar() {
    if (bottomBar != null && bottomBar.getVisibility() == View.GONE) {

      bottomBar.setVisibility(View.INVISIBLE);
      Animation bottomAnimation =
          new TranslateAnimation(bottomBar.getLeft(), bottomBar.getLeft(),
              DeviceInfoUtil.getPixelFromDip(60), 0);
      bottomAnimation.setDuration(1);
      bottomAnimation.setInterpolator(new OvershootInterpolator(0.6f));
      bottomBar.clearAnimation();
      bottomBar.startAnimation(bottomAnimation);

      bottomAnimation.setAnimationListener(new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

          bottomBar.setVisibility(View.VISIBLE);
        }
      });
    }

    if (loadingProgressBar != null) {
      loadingProgressBar.setProgress(0);
    }

  }


  /**
   * 0 shows the waiting message. Otherwise the server's template has "#count" replaced and is
   * parsed with white and orange styles; without a template, the local string is used, styled from
   * character 3 over the count's digits, so 125 styles characters 3 to 6.
   */
  private void updateBottomLoadInfo(int dateCount) {
    if (bottomBar != null) {
      TextView tvLoadInfo = (TextView) bottomBar.findViewById(R.id.flight_bottom_load_info_rt);
      if (tvLoadInfo != null) {
        if (dateCount == 0) {
          tvLoadInfo.setText(CtripBaseApplication.getInstance().getString(R.string.flight_int_list_next_battle));
        } else {
          String listBottomLoadInfo = listCache.intlFlightListBottomLoadInfo;
          if (!StringUtil.emptyOrNull(listBottomLoadInfo)) {
            FlightSubClassParser.ColorStyle colorStyle1 = new FlightSubClassParser.ColorStyle();
            colorStyle1.color = "#FFFFFF";
            FlightSubClassParser.ColorStyle colorStyle2 = new FlightSubClassParser.ColorStyle();
            colorStyle2.color = "#FF991C";
            listBottomLoadInfo = listBottomLoadInfo.replace("#count", dateCount + "");
            tvLoadInfo.setText(FlightSubClassParser.getInstance().parse(listBottomLoadInfo, colorStyle1, colorStyle2));
          } else {
            String dateStr = CtripBaseApplication.getInstance().getResources()
                    .getString(R.string.flight_int_list_next_selectable, dateCount);
            SpannableString style = new SpannableString(dateStr);
            style.setSpan(
                    new TextAppearanceSpan(CtripBaseApplication.getInstance(),
                            R.style.iflightlist_bottom_num),
                    3, (dateCount + "").length() + 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvLoadInfo.setText(style);
          }

        }

      }


    }
  }


  /**
   * Runs only when the bar is visible or still animating. After 700 ms it slides 60dp down over
   * 600 ms and is set GONE. In the default layout the end also shows each first-run tip once,
   * saving its flag.
   */
  private void animateOutBottomBarWithToast() {
    if (bottomBar != null && (bottomBar.getVisibility() == View.VISIBLE || bottomBar.getAnimation() != null)) {
      final TranslateAnimation bottomAnimation =
          new TranslateAnimation(bottomBar.getLeft(), bottomBar.getLeft(), 0,
              DeviceInfoUtil.getPixelFromDip(60));
      bottomAnimation.setDuration(600);
      bottomAnimation.setInterpolator(new OvershootInterpolator(0.6f));
      bottomBar.postDelayed(new Runnable() {
        @Override
        public void run() {

          bottomBar.startAnimation(bottomAnimation);

        }
      }, 700);

      bottomAnimation.setAnimationListener(new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

          bottomBar.setVisibility(View.GONE);

          if (!hasError) {

            View view = null;
            Toast toast = null;
            // The first tip also saves the second tip's flag, so the two never show in the same
            // run.
            if (!hasSortFilter) {
              hasSortFilter = true;
              hasSpecialFilter = true;
              FlightShareprefUtil.getIns().put("key_flight_intl_list_tax_toast", true, Boolean.class);
              FlightShareprefUtil.getIns().put("key_flight_intl_list_stu_toast", true, Boolean.class);
              view =
                  LayoutInflater.from(getActivity()).inflate(
                      R.layout.intl_flight_toast_view_right_tax, null);
              toast = new Toast(getActivity());
              toast.setView(view);
              toast.setDuration(Toast.LENGTH_LONG);
              toast.setGravity(Gravity.RIGHT | Gravity.BOTTOM, 0,
                  DeviceInfoUtil.getPixelFromDip(49));
              toast.show();
            }
            if (!hasSpecialFilter) {
              hasSpecialFilter = true;
              FlightShareprefUtil.getIns().put("key_flight_intl_list_stu_toast", true, Boolean.class);
              view =
                  LayoutInflater.from(getActivity()).inflate(
                      R.layout.intl_flight_toast_view_center_stu, null);
              toast = new Toast(getActivity());
              toast.setView(view);
              toast.setDuration(Toast.LENGTH_LONG);
              toast.setGravity(Gravity.BOTTOM, 0,
                  DeviceInfoUtil.getPixelFromDip(49));
              toast.show();
            }
          }
        }
      });
    }

  }


  /**
   * With true (no rows while filters are active), the new top-filter version shows tags when there
   * are tags and the list was searched from this page, or when a later segment loaded with results
   * that came from no action here; otherwise the plain no-result view. With false, the tag panel
   * hides unless the search came from the filter, and reappears after a tag tap that found
   * flights.
   */
  private void updateNoDataView(boolean flushRightTopList) {
    if (flushRightTopList) {
      if (FlightABTestUtilLocal.isIntlListTopFilterNewVersion() &&
          filterTagList.size() > 0 && operateSource != -1) {
        loadingLayout.showFilterNoDataError();
        this.loadingLayout.getNoDataView().findViewById(R.id.flight_no_data_error)
            .setVisibility(View.GONE);
        this.loadingLayout.getNoDataView().findViewById(R.id.flight_no_data_message)
            .setVisibility(View.VISIBLE);
        bottomView2.setVisibility(View.VISIBLE);
        CtripActionLogUtil.logCode("c_noresult_ckdisplay");
        // A tag tap that found nothing is logged as result 0; one that found flights is logged as
        // 1 in the false branch.
        if (firstResponseReceived) {
          Map eleMap = new HashMap<>();
          eleMap.put("Result", "0");
          CtripActionLogUtil.logCode("c_noresult_ckclick",eleMap);
        }
        showNoFlightToast();
      }else if (FlightABTestUtilLocal.isIntlListTopFilterNewVersion() && listCache.currentSegmentIndex > 0 && operateSource == -1) {
        loadingLayout.showFilterNoDataError();
        this.loadingLayout.getNoDataView().findViewById(R.id.flight_no_data_error)
                .setVisibility(View.GONE);
        this.loadingLayout.getNoDataView().findViewById(R.id.flight_no_data_message)
                .setVisibility(View.VISIBLE);
        refreshTopFilterTags();
        if (filterTagList.size() > 0) {
          bottomView2.setVisibility(View.VISIBLE);
          CtripActionLogUtil.logCode("c_noresult_ckdisplay");
        }
      } else {
        // 正常无航班展示
        loadingLayout.showFilterNoDataError();
        this.loadingLayout.getNoDataView().findViewById(R.id.flight_no_data_error)
            .setVisibility(View.VISIBLE);
        this.loadingLayout.getNoDataView().findViewById(R.id.flight_no_data_message)
            .setVisibility(View.GONE);
      }
    } else if(operateSource != FlightIntlOperateSource.Fliter.getValue()){
      bottomView2.setVisibility(View.GONE);
    } else if(firstResponseReceived && filterTagList.size() > 0
            && FlightABTestUtilLocal.isIntlListTopFilterNewVersion()){
      bottomView2.setVisibility(View.VISIBLE);
      CtripActionLogUtil.logCode("c_noresult_ckdisplay");
      Map eleMap = new HashMap<>();
      eleMap.put("Result", "1");
      CtripActionLogUtil.logCode("c_noresult_ckclick",eleMap);
    }
    // The tap flag is cleared on every path, so each result is logged against at most one tag tap.
    firstResponseReceived = false;
    refreshTopFilterView();
  }


  /**
   * Rebuilds the tags from the filter model (return side for later segments) and hands the new
   * list to the tag adapter.
   */
  private void refreshTopFilterTags() {
    if (listCache.intFlightFilterModel != null) {
      filterTagList = listCache.intFlightFilterModel.getTopFilterTagList(listCache.currentSegmentIndex > 0);
      if (filterTagAdapter != null && filterTagList != null) {
        filterTagAdapter.setTags(filterTagList);
        filterTagAdapter.notifyDataSetChanged();
      }
    }
  }


  /**
   * Toggles the tag in the filter model as well as on the tag, then searches.
   * firstResponseReceived marks this search so updateNoDataView can log its result.
   */
  private void onTopFilterTagClick(FlightFilterTagViewModel tag, int phase) {
    if (tag != null) {

      if (tag.isSelected) {
        tag.isSelected = false;
        listCache.intFlightFilterModel.unSelectTagInTopFilter(tag);
      } else {
        tag.isSelected = true;
        listCache.intFlightFilterModel.selectTagInTopFilter(tag);
      }

      firstResponseReceived = true;

      filterTagAdapter.notifyDataSetChanged();
      updateTitleText();
      updateFilterIndicator(listCache.intFlightFilterModel);

      operateSource = FlightIntlOperateSource.Fliter.getValue();
      searchFlights("sendIntlFlightSearchTopFilter");
    }
  }


  /**
   * Only a visible panel is updated: with no rows the close button hides and the text asks for
   * different filters; with rows it can be closed.
   */
  public void refreshTopFilterView() {
    if(bottomView2.getVisibility() != View.GONE) {
      if (listCache.intFlightInforItemList.size() == 0) {
        if (noResultCloseButton != null) {
          this.noResultCloseButton.setVisibility(View.GONE);
        }
        if (headerText != null) {
          headerText.setText("没有找到任何航班，请更改筛选条件再试试");
        }
      } else if (listCache.intFlightInforItemList.size() > 0) {
        if (noResultCloseButton != null) {
          this.noResultCloseButton.setVisibility(View.VISIBLE);
        }
        if (headerText != null) {
          headerText.setText("如无合适航班，试试重新组合筛选条件后再查询");
        }
      }
    }
  }


  /**
   * The toast appears only when there are no rows and the tag adapter reports several unselected
   * tags.
   */
  private void showNoFlightToast() {
    if(listCache.intFlightInforItemList.size() == 0 && filterTagAdapter != null && filterTagAdapter.hasMultipleUnselected()) {
      CommonUtil.showToast("没找到符合当前筛选条件的航班");
    }
  }


  private void hideTopFilterView() {
    if(bottomView2.getVisibility() != View.GONE){
      bottomView2.setVisibility(View.GONE);
    }
  }


  private void hideTipViews() {
    if (localTimeTips.getVisibility() != View.GONE) {
      localTimeTips.setVisibility(View.GONE);
    }
    if (ticketPriceTips.getVisibility() != View.GONE) {
      ticketPriceTips.setVisibility(View.GONE);
    }
  }


  /**
   * Run before every new search so tips, the emergency banner and the tag panel from the last
   * result don't remain.
   */
  private void hideAllTipsAndFilter() {
    hideEmergencyImportanceTip();
    hideTipViews();
    hideTopFilterView();
  }


  private boolean hasShownStuToast() {
    return FlightShareprefUtil.getIns().getPrefs().getBoolean("key_flight_intl_list_stu_toast", false);
  }

  private boolean hasShownTaxToast() {
    return FlightShareprefUtil.getIns().getPrefs().getBoolean("key_flight_intl_list_tax_toast", false);
  }


  /**
   * The trace builder is created on first use with listCache, the switcher and the log params, and
   * reused after that.
   */
  @Override
  public com.alibaba.fastjson.JSONObject getActionTrace() {
    if(flightLogTracePlugin == null) {
      flightLogTracePlugin = new IntlFlightListJsonBuilder(listCache,dateSwitchView,extraParams2);
    }
    return flightLogTracePlugin.toJson();
  }


  /**
   * Answers the session-timeout dialog. If the date check on the first segment passes, later
   * segments reload through the list-refresh helper and the first segment searches again.
   */
  @Override
  public void onSingleBtnClick(String tag) {
    if (tag.equals("tag_flight_session")) {
      if(!FlightIntlUtil.filterInvalidDate(listCache.segmentList.get(0).departDate, getActivity())) {
        operateSource = FlightIntlOperateSource.InternalJump.getValue();
        if(listCache.currentSegmentIndex > 0){
          Bundle bundle = new Bundle();
          bundle.putBoolean("FROM_ORDER_KEY",false);
          FlightIntlUtil.goListAndRefresh(getActivity(),bundle);
        }else {
          searchFlights("");
        }
      }
    }
  }


  @Override
  public void onStop() {
    super.onStop();
    FlightLogTracker.getInstance().addViewStatusRecord("pageStopTime");
  }


  /**
   * Returns the current passenger counts, or an empty intent if the cache was never set.
   */
  public Intent getResultIntent() {

    Intent intent = new Intent();

    if (listCache != null) {
      intent.putExtra("adultCount", this.listCache.adultTicketsCount);
      intent.putExtra("childCount", this.listCache.childTicketsCount);
      intent.putExtra("babyCount", this.listCache.babyTicketsCount);
    }

    return intent;
  }


  private void refreshGuid() {
    if (this.listCache != null) {
      this.listCache.gUID = GUIDGenerator.generate();
    }
  }


  /**
   * Builds the notice view and shows it as a custom dialog; the dialog gets the view back through
   * getCustomerView, matched by tag.
   */
  @Override
  public void showEmergencyNoticeStrict(FlightEmergencyNoticeModel model) {
    super.showEmergencyNoticeStrict(model);

    emergencyNoticeView = View.inflate(getActivity(), R.layout.flight_intl_list_emergency_layout_notice_dialog,
        null);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.BOTTOM;
    emergencyNoticeView.setLayoutParams(layoutParams);
    TextView title = (TextView)emergencyNoticeView.findViewById(R.id.emergency_notice_title);
    TextView content = (TextView)emergencyNoticeView.findViewById(R.id.emergency_notice_content);
    TextView button = (TextView)emergencyNoticeView.findViewById(R.id.emergency_notice_btn);
    title.setText(model.title);
    content.setText(model.content);
    button.setText(model.buttonText);
    button.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        removeEmergencyNoticeDialog();
      }
    });

    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
        CtripDialogType.CUSTOMER,
        "tag_flight_emergency_notice_dialog");
    builder.setHasTitle(false).setBackable(false).setSpaceable(false);
    CtripDialogExchangeModel exchangeModel = builder.creat();
    if(null != getFragmentManager()){
      CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModel, this, (CtripBaseActivity) getActivity());
    }
  }


  /**
   * Shows the notice as a banner above the list, only while the list is visible; a null model
   * hides it. A hidden header is slid back in so the banner can be seen.
   */
  @Override
  public void showEmergencyNoticeImportance(final FlightEmergencyNoticeModel model) {
    super.showEmergencyNoticeImportance(model);
    if(listView != null && listView.getVisibility()!= View.VISIBLE){
      return;
    }
    final TextView emergencyNoticeImportanceView = (TextView)rootView.findViewById(R.id.emergency_notice_importance_title);

    if (null == model) {
      emergencyNoticeImportanceView.setVisibility(View.GONE);
    } else {
      emergencyNoticeImportanceView.setVisibility(View.VISIBLE);
      emergencyNoticeImportanceView.setText(model.title + model.content);
      if (!autoRefreshEnabled) {
        onScrollDelta(1);
      }
    }
  }

  private void hideEmergencyImportanceTip(){
    TextView emergencyNoticeImportanceView = (TextView)rootView.findViewById(R.id.emergency_notice_importance_title);
    emergencyNoticeImportanceView.setVisibility(View.GONE);
  }

    /*移除紧急通知弹窗*/
    private void removeEmergencyNoticeDialog() {
        if (getFragmentManager() != null) {
            CtripFragmentExchangeController.removeFragment(getFragmentManager(), "tag_flight_emergency_notice_dialog");
            emergencyNoticeView = null;
        }
    }

    /*紧急通知弹窗的自定义视图*/
    public View getCustomerView(String tag) {
        if (tag.equals("tag_flight_emergency_notice_dialog")) {
            return emergencyNoticeView;
        } else {
            return null;
        }
    }

    /**
     * Records the chosen flight for the booking trace, one entry per segment in "Sequence". The
     * first segment starts a new trace; later segments extend the saved one, replacing any entry
     * already at their index. Any exception leaves the saved trace unchanged.
     */
    private void buildBookingTrace() {
        try {
            com.alibaba.fastjson.JSONObject lastTrace = null;
            if (listCache.currentSegmentIndex != 0) {
                lastTrace = listCache.tempTraceForBooking;
            }
            if (lastTrace == null) {
                lastTrace = new com.alibaba.fastjson.JSONObject();
            }
            com.alibaba.fastjson.JSONArray sequenceList = lastTrace.getJSONArray("Sequence");
            if (sequenceList == null) {
                sequenceList = new com.alibaba.fastjson.JSONArray();//已选航班
            }
            com.alibaba.fastjson.JSONObject selectTrace = new com.alibaba.fastjson.JSONObject();

            com.alibaba.fastjson.JSONArray flightNoTrace = new com.alibaba.fastjson.JSONArray();
            com.alibaba.fastjson.JSONArray dateTimeTrace = new com.alibaba.fastjson.JSONArray();

            for (FlightIntlSegmentListInformationModel flightInfo : listCache.selectFlightModel.flightList) {//for循环多段多个航班
                flightNoTrace.add(flightInfo.basicInfoModel.flightNo);
                dateTimeTrace.add(DateUtil.CalendarStrBySimpleDateFormat(flightInfo.dateInfoModel.departDate, 2));
            }
            selectTrace.put("FlightNo", flightNoTrace);
            selectTrace.put("Dtime", dateTimeTrace);
            selectTrace.put("Listproductprice", listCache.selectFlightModel.ticketPrice);
            // 1-based rank among real rows: tapped position 3 with 1 header gives 3.
            selectTrace.put("FlightNoSort", currentSegmentPosition + 1 - listView.getHeaderViewsCount());//这个排序用户真正选择的第几个
            selectTrace.put("OrigSort", lastSortType.getDis());// 原排序
            selectTrace.put("Sort", listCache.flightSortType.getDis());// 选择排序

            FlightFilterModel flightFilterModel = listCache.intFlightFilterModel;
            com.alibaba.fastjson.JSONObject condition = new com.alibaba.fastjson.JSONObject();

            // Time ranges are recorded only when they differ from the full 0 to 24 range.
            if ((flightFilterModel.departMinTime != 0 || flightFilterModel.departMaxTime != 24)) {
                condition.put("起飞时间", (flightFilterModel.departMinTime + "-" + flightFilterModel.departMaxTime));
            }
            if ((flightFilterModel.arriveMinTime != 0 || flightFilterModel.arriveMaxTime != 24)) {
                condition.put("抵达时间", (flightFilterModel.arriveMinTime + "-" + flightFilterModel.arriveMaxTime));
            }
            if (!StringUtil.emptyOrNull(flightFilterModel.selectDepartAirport.dataValue)) {
                condition.put("出发机场", flightFilterModel.selectDepartAirport.dataName);
            }
            if (!StringUtil.emptyOrNull(flightFilterModel.selectArriveAirport.dataValue)) {
                condition.put("到达机场", flightFilterModel.selectArriveAirport.dataName);
            }
            if (!StringUtil.emptyOrNull(flightFilterModel.selectCraftType.dataValue)) {
                condition.put("机型", flightFilterModel.selectCraftType.dataName);
            }
            // Cabin class is left out when its value is "0" or "4".
            if ((!flightFilterModel.selectIntFlightClass.dataValue.equals("0")) && (!flightFilterModel.selectIntFlightClass.dataValue.equals("4"))) {
                condition.put("舱位", flightFilterModel.selectIntFlightClass.dataName);
            }
            if (flightFilterModel.selectAirlineList.size() > 0) {
                com.alibaba.fastjson.JSONArray airLineList = new com.alibaba.fastjson.JSONArray();
                for (FlightFilterSimpleDataModel airLineFilterDataModel : flightFilterModel.selectAirlineList) {
                    airLineList.add(airLineFilterDataModel.dataName);
                }
                condition.put("航空公司", airLineList);
            }
            if (flightFilterModel.selectStopCityList.size() > 0) {
                com.alibaba.fastjson.JSONArray stopCityList = new com.alibaba.fastjson.JSONArray();
                for (FlightFilterSimpleDataModel stopCityFilterDataModel : flightFilterModel.selectStopCityList) {
                    stopCityList.add(stopCityFilterDataModel.dataName);
                }
                condition.put("中转城市", stopCityList);
            }
            if (!flightFilterModel.flightIntlPassengerType.dataID.equals("NOR")) {
                condition.put("乘客资质", flightFilterModel.flightIntlPassengerType.dataName);
            }
            condition.put("仅看直飞", flightFilterModel.isOnlySearchDirectFlight ? "1" : "0");
            selectTrace.put("Condition", condition);
            selectTrace.put("AggCode", "");
            selectTrace.put("PriceSort", "");
            selectTrace.put("Xproduct", "");
            selectTrace.put("ProductType", "");
            selectTrace.put("ProductPrice", "");

            // For segment 1 with two saved entries, entry 1 is replaced; segment 0 clears the
            // whole sequence first.
            int segmentIndex = listCache.currentSegmentIndex;
            if (sequenceList.size() > segmentIndex) {
                sequenceList.remove(segmentIndex);
            }
            if (segmentIndex == 0) {
                sequenceList.clear();
            }
            sequenceList.add(segmentIndex, selectTrace);
            lastTrace.put("Sequence", sequenceList);
            listCache.tempTraceForBooking = lastTrace;
        } catch (Exception e) {
        }
    }



    /*显示直飞弹窗*/
    private void showDirectFlightPopup(final Context context, final CtripBottomRefreshListView listView, final IntFlightListBaseCacheBean intFlightListBaseCacheBean) {
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (FlightIntlListFragment.this.listView.getMeasuredHeight() > 0) {
                    if (!hasClickedDirectFlightBtn()) {
                        String remarkRoundTripTemp = FlightCommonUtil.getStaticDataByKey("FlightDirectRoutePopRemark706", "");
                        if (StringUtil.emptyOrNull(remarkRoundTripTemp)) {
                            return;
                        }
                        boolean isRoundTrip = false;
                        int indexOfDirectBtn = -1;
                        for (int i = 0; i < intFlightListBaseCacheBean.intFlightInforItemList.size(); i++) {
                            if (intFlightListBaseCacheBean.intFlightInforItemList.get(i).recommendType == FlightIntlRecommendType.OtherDateNearBy) {
                                indexOfDirectBtn = i;
                                isRoundTrip = intFlightListBaseCacheBean.intFlightInforItemList.get(i).directFlightRecommendModel.isRoundTrip;
                                break;
                            }
                        }
                        if (indexOfDirectBtn != -1 && isRoundTrip) {
                            dismissDirectFlightPopup();
                            // The child index is the item index plus the header count, which
                            // matches the row only while the list is scrolled to the top;
                            // otherwise no anchor is found and no popup shows.
                            View anchorView = listView.getChildAt(indexOfDirectBtn + listView.getHeaderViewsCount());
                            TextView textView = (TextView) View.inflate(context, R.layout.direct_flight_popwindow, null);
                            textView.setText(remarkRoundTripTemp);
                            directFlightPopup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            directFlightPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            directFlightPopup.setOutsideTouchable(true);
                            directFlightPopup.setFocusable(false);

                            if (anchorView != null) {
                                directFlightPopup.showAsDropDown(anchorView, DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(-4));
                            }
                        }
                    }
                    FlightIntlListFragment.this.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }


    /*隐藏直飞弹窗*/
    private void dismissDirectFlightPopup() {
        // The reference is cleared only after a visible popup is dismissed.
        if (directFlightPopup != null && directFlightPopup.isShowing()) {
            directFlightPopup.dismiss();
            directFlightPopup = null;
        }
    }


    /*标记点击过 直飞 按钮*/
    private void saveDirectFlightBtnClicked() {
        // Written once; hasClickedDirectFlightBtn reads the same key in the default shared
        // preferences.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(CtripBaseApplication.getInstance());
        if (!settings.getBoolean("hasClickDirFlightBtn", false)) {
            settings.edit().putBoolean("hasClickDirFlightBtn", true).commit();
        }
    }


    /*查询 是否点击过 直飞 按钮*/
    private boolean hasClickedDirectFlightBtn() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(CtripBaseApplication.getInstance());
        return settings.getBoolean("hasClickDirFlightBtn", false);
    }


    /**
     * The label shows only for one-way trips. It offers "低价订阅" while the route has no airline
     * attention, the subscription lookup worked and the cache doesn't ask for the subscription
     * view; otherwise it shows "我的订阅". Each call also logs which label is shown.
     */
    private void updateLowPriceSubscribeButton() {
        if (listCache != null && !TripTypeEnum.OW.equals(listCache.tripType)) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
            if (!flightLowPriceSubscribe.getAirlineAttention() && isLowPriceSubscribable && !listCache.isNeedShowLowPriceSub) {
                FlightActionLogUtil.logTrace("o_flt_lp_subscribe_show", PageCode, "低价订阅");
                backButton.setText("低价订阅");
                Drawable drawable = getResources().getDrawable(R.drawable.flight_intl_book_subscribe);
                drawable.setBounds(0, DeviceInfoUtil.getPixelFromDip(8), DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(23));
                backButton.setCompoundDrawables(null, drawable, null, null);
            } else {
                FlightActionLogUtil.logTrace("o_flt_lp_subscribe_show", PageCode, "我的订阅");
                backButton.setText("我的订阅");
                Drawable drawable = getResources().getDrawable(R.drawable.flight_intl_book_mysubscribe_signed);
                drawable.setBounds(0, DeviceInfoUtil.getPixelFromDip(8), DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(23));
                backButton.setCompoundDrawables(null, drawable, null, null);
            }
        }
    }


    /**
     * The answer goes to searchCallback, which matches it by the subscription method name.
     */
    protected void sendGetLowPriceSubscribeList() {
        SenderResultModel senderResultModel = FlightCommonSender.getIns().sendFlightLowPriceSubscriptionListSearchRequest(listCache, 1);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setbShowCover(false).addServerInterface(searchCallback);
        CtripBussinessExchangeModel request = builder.create();
        CtripServerManager.getTargetNow(request, this, (CtripBaseActivity) getActivity());
    }


    /**
     * Takes the lowest non-empty ticket price in the list, times 100, then lowers it with any
     * calendar price for the current segment's date. Prices 3200 and 2980 give 298000; a calendar
     * entry of 250000 for that date gives 250000. An empty list leaves 0, which no lower price can
     * replace, and 0 returns null.
     */
    private String getLowestPriceString() {
        long priceLong = 0;
        long minPrice = 0;
        ArrayList<IntlFlightSegmentListViewModel> intFlightInforItemListTemp = listCache.intFlightInforItemList;
        if (intFlightInforItemListTemp != null && intFlightInforItemListTemp.size() > 0) {
            for (IntlFlightSegmentListViewModel intFlightInforItem : intFlightInforItemListTemp) {
                StringUtil.toLong(intFlightInforItem.ticketPrice);
                if (intFlightInforItem != null && !StringUtil.isEmpty(intFlightInforItem.ticketPrice)
                        && (minPrice > StringUtil.toLong(intFlightInforItem.ticketPrice) || minPrice == 0)) {
                    minPrice = StringUtil.toLong(intFlightInforItem.ticketPrice);
                }
            }
        }
        //结果单位为分，小一级
        priceLong = minPrice * 100;
        if (listCache != null && listCache.mIntlAndInlandLowestPricelist != null && listCache.mIntlAndInlandLowestPricelist.size() > 0) {
            long lowestPriceLong = priceLong;
            for (FlightIntlAndInlandLowestPriceModel flightLowestPriceInfo : listCache.mIntlAndInlandLowestPricelist) {
                if (flightLowestPriceInfo != null) {
                    boolean isOut = listCache.segmentList.get(listCache.currentSegmentIndex).departDate.equalsIgnoreCase(flightLowestPriceInfo.departDate);
                    if (isOut && lowestPriceLong > flightLowestPriceInfo.price.priceValue) {
                        lowestPriceLong = flightLowestPriceInfo.price.priceValue;
                    }
                }
            }
            priceLong = lowestPriceLong;
        }

        return priceLong == 0 ? null : StringUtil.toDecimalString(priceLong);
    }


    /**
     * The label refreshes on any login; a login for LOGIN_FOR_ATTENTION also registers the RN
     * refresh method before opening the subscription list.
     */
    @Override
    public void onLoginSuccess(String targetTag) {
        updateLowPriceSubscribeButton();
        if ("LOGIN_FOR_ATTENTION".equals(targetTag)) {
            FlightActionLogUtil.logTraceForUserOpt("c_lp_subscribe", PageCode, "从列表跳转我的订阅");
            /*跳rn页*/
            FlightLowPriceSubscribeUtil.LowPriceSubscribeInt lpsi = flightLowPriceSubscribe.getmCallBackInt();
            if (lpsi != null) {
                lpsi.registerNativeMethodForRN();
            }
            flightLowPriceSubscribe.gotoLowPriceSubscriptionListPage(getActivity());
        }
    }


    /**
     * Confirms a super-price booking. Button texts come from static data with local defaults; a
     * two-button model uses a custom view, otherwise a single-button dialog. Only confirming
     * continues to selectFlightItem.
     */
    private void showBookConfirmDialog(final View itemView, int position) {
        final IntlFlightSegmentListViewModel bookFlightInfoTagModel = (IntlFlightSegmentListViewModel) listView.getItemAtPosition(position);
        final FlightDialogModel dialogModel = listCache.dialogModel;
        FlightButtonViewModel buttonViewModel_1 = new FlightButtonViewModel(FlightCommonUtil.getStaticDataByKey("ListPagePopButtonCancelName", "取消"));
        dialogModel.setCancelBtn(buttonViewModel_1);
        FlightButtonViewModel buttonViewModel = new FlightButtonViewModel(FlightCommonUtil.getStaticDataByKey("ListPagePopButtonGoOnName", "同意并预订"));
        dialogModel.setConfirmBtn(buttonViewModel);
        final HashMap logParam = new HashMap<>();
        logParam.put("FlightNum", bookFlightInfoTagModel.flightNo);
        logParam.put("DepartureTime", bookFlightInfoTagModel.departDate);
        if (dialogModel.isHasTwoButton()) {
            View customViewTemp = LayoutInflater.from(getActivity()).inflate(R.layout.common_dialog_double_button_header, new FrameLayout(getActivity()), false);
            final TextView leftBtn = customViewTemp.findViewById(R.id.flt_lin_dialog_footer_left);
            final TextView rightBtn = customViewTemp.findViewById(R.id.flt_lin_dialog_footer_right);
            final TextView textTitle = customViewTemp.findViewById(R.id.flt_lin_dialog_header);
            textTitle.setVisibility(View.VISIBLE);
            final TextView textContent = customViewTemp.findViewById(R.id.flt_lin_dialog_content);
            textContent.setVisibility(View.VISIBLE);

            textTitle.setText(dialogModel.getDialogTitle());
            textContent.setText(dialogModel.getDialogContext());

            leftBtn.setText(dialogModel.getCancelBtn().getBtnText());
            rightBtn.setText(dialogModel.getConfirmBtn().getBtnText());
            final CtripBaseDialogFragmentV2 dialog = FlightDialogManager.showCustomViewDialog(this, FlightIntlListFragment.this.getActivity(), customViewTemp, false, true, "");
            leftBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_super_cancel", logParam); // 取消
                    if (dialog != null) {
                        dialog.dismissSelf();
                    }
                }
            });
            rightBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 确定
                    CtripActionLogUtil.logCode("c_super_confirm", logParam);
                    selectFlightItem(itemView, bookFlightInfoTagModel);
                    if (dialog != null) {
                        dialog.dismissSelf();
                    }
                }
            });
        } else {
            FlightDialogManager.showSingle(this, FlightIntlListFragment.this.getActivity(), dialogModel.getDialogTitle(), dialogModel.getDialogContext(), dialogModel.getSingleBtn().getBtnText(), false, true, "", new CtripDialogHandleEvent() {
                @Override
                public void callBack() {
                    // 同意并预定
                    CtripActionLogUtil.logCode("c_super_confirm", logParam);
                    selectFlightItem(itemView, bookFlightInfoTagModel);
                }
            });
        }
    }


    /*低价呈现埋点*/
    private void logCheapLoadTrace() {
        if (listCache != null && listCache.intFlightInforItemList.size() > 0 && listCache.currentSegmentIndex == 0 &&
            StringUtil.emptyOrNull(listCache.tokenNumber) && !headerVisible) {
            try {
                com.alibaba.fastjson.JSONObject log = new com.alibaba.fastjson.JSONObject();
                com.alibaba.fastjson.JSONObject exdata = new com.alibaba.fastjson.JSONObject();
                exdata.put("TF-WS", listCache.tFJson);
                exdata.put("FromCityCode", listCache.segmentList.get(listCache.currentSegmentIndex).departCity.cityModel.cityCode);
                exdata.put("ToCityCode", listCache.segmentList.get(listCache.currentSegmentIndex).arriveCity.cityModel.cityCode);
                log.put("exdata", exdata);
                CtripActionLogUtil.logTrace("cheap_load", log);
                headerVisible = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
