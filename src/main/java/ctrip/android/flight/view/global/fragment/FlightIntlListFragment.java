package ctrip.android.flight.view.global.fragment;

import android.content.Context;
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

// List page for international flight search results.
public class FlightIntlListFragment extends FlightADFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {
    public static final String FLGHT_LOGIN_FOR_ATTENTION = "LOGIN_FOR_ATTENTION";
    public static final String TAG_FIAL = "TAG_FIAL_GLOBAL_LIST_FRAGMENT";
    public static final String TAG_FOUTH_LIST_FRAGMENT = "TAG_FOUTH_LIST_FRAGMENT";
    public static final String TAG_NEARBY_LIST_FRAGMENT = "TAG_NEARBY_LIST_FRAGMENT";
    public static final String TAG_SECOND_LIST_FRAGMENT = "TAG_SECOND_LIST_FRAGMENT";
    public static final String TAG_THIRD_LIST_FRAGMENT = "TAG_THIRD_LIST_FRAGMENT";
    /**
     * API level 11 is Honeycomb.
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
    private TextView filterIcon;
    private View rootView;
    private FlightCommonDateSwitchView dateSwitchView;
    private TextView headerText;
    private View emergencyNoticeView;
    private boolean isLoading;
    private boolean isFilterApplied = false;
    private ProgressBar loadingProgressBar;
    private IntlFlightSortTypeEnum lastSortType = null;
    private TagLayout tagLayout;
    private FilterSelectAdapter filterTagAdapter;
    private CtripLoadingLayout loadingLayout;
    private ImageView noResultCloseButton;
    private TextView backButton;
    private RelativeLayout titleBarLayout;
    boolean autoLoad = true;
    private IntlFlightDetailSearchCacheBean detailSearchCache;
    private String activityTag;
    private SegmentListAdapter adapter;
    private IntFlightListBaseCacheBean listCache;
    private HashMap<String, Object> extraParams = new HashMap<>();
    LinearLayout containerLayout;
    private HashMap<String, String> extraParams2 = new HashMap<>();
    RNFlightNativeMethod rnNativeMethod;
    private PopupWindow directFlightPopup = null;
    private CheckBox directCheckBox;
    private ImageView directPopArrow;
    private ImageView filterArrowImage;
    private Context appContext;
    private int pendingSelectIndex;
    public FlightLowPriceSubscribeUtil flightLowPriceSubscribe = new FlightLowPriceSubscribeUtil();
    boolean autoRefreshEnabled = true;
    private SparseArray<String> fragmentTagMap = new SparseArray<>();
    private boolean directPopDismissed = false;
    private boolean hasError = false;
    private boolean hasDataFromOtherPage = false;
    private boolean autoScrollOnRefresh = true;
    private int operateSource = -1;
    private int currentSegmentPosition = 0;
    private String selectedFlightNums = "";
    private boolean hasSpecialFilter = false;
    private boolean hasSortFilter = false;
    private ArrayList<FlightFilterTagViewModel> filterTagList = new ArrayList<>();
    private boolean firstResponseReceived = false;
    private boolean isListLoading = false;
    private float scrollOffset = 0.0f;
    private boolean isLowPriceSubscribable = true;
    private boolean headerVisible = false;
    private boolean adHasLoaded = false;
    // Reports the drag direction once the finger has moved far enough.
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        private float lastY = 0.0f;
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
                        // A drag counts only when it moved more than 10 px since the last event
                        // and more than 20 px since the finger went down, in the same direction.
                        // For example, down at 500, last at 485, now 470 gives -15 and -30, so
                        // onScrollDelta(-1).
                        if (scrollOffset - lastY < -10f && scrollOffset - startY < -20f) {
                            onScrollDelta(-1);
                        } else if (scrollOffset - lastY > 10f && scrollOffset - startY > 20f) {
                            onScrollDelta(1);
                        }
                        lastY = scrollOffset;
                        break;
                }
            }
            // Returning false leaves the event to the list, so normal scrolling and clicks still
            // work.
            return false;
        }
    };
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (adapter != null) {
                adapter.updateVisibleItems();
            }
        }
    };
    // Advances the progress bar until it is full, then cancels the pending session.
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick adds 2 and reposts after 10 ms, so with a max of 100 the bar fills in 50
            // ticks, about half a second plus scheduling delay. Once it is full while still
            // loading, the pending session is cancelled and the bottom bar leaves with a toast.
            if (isLoading && loadingProgressBar.getProgress() >= loadingProgressBar.getMax()) {
                loadingProgressBar.removeCallbacks(this);
                autoScrollOnRefresh = true;
                cancelOtherSession(activityTag, "");
                isLoading = false;
                loadingProgressBar.setVisibility(View.GONE);
                animateOutBottomBarWithToast();
            } else {
                loadingProgressBar.incrementProgressBy(2);
                loadingProgressBar.postDelayed(this, 10L);
            }
        }
    };
    private CtripServerInterfaceNormal searchCallback = new CtripServerInterfaceNormal() {
        public void bussinessSuccess(String methodName, ResponseModel responseModel, boolean fromCache) {
            adapter.resetSelection();
            isListLoading = true;
            updateFilterEnabled(true);
            if (methodName != null) {
                // Any name containing "sendSearchIntFlightListMore" takes this branch, which only
                // refreshes the rows already loaded and skips the full page refresh below.
                if (methodName.contains("sendSearchIntFlightListMoreReturn") || methodName.contains("sendSearchIntFlightListMore")) {
                    adapter.updateVisibleItems();
                    updateListView(true, false);
                } else {
                    if (methodName.contains("sendFlightLowPriceSubscriptionListSearchRequest")) {
                        isLowPriceSubscribable = true;
                        flightLowPriceSubscribe.setLowPriceSubList(listCache.lowPriceSubList);
                        updateLowPriceSubscribeButton();
                    } else {
                        if (methodName.contains("sendIntlFlightSearchGoTripDate")) {
                            // The ad is loaded only for the first segment when there is no ticket
                            // price tip; otherwise any ad already shown is hidden.
                            if (listCache.currentSegmentIndex == 0 && StringUtil.emptyOrNull(listCache.ticketPriceTips)) {
                                loadFlightAD(FlightADPageTypeEnum.FLIGHT_GLOBAL_GO_LIST, 1510670913, listCache, false);
                            } else {
                                hideFlightAD();
                            }
                        }

                        // A follow-up search may start here. The loading layout stays up only when
                        // that happened and the list is still empty, so the user never sees a
                        // blank list between the two requests.
                        boolean searchStarted = startSearchIfValid();
                        if (!searchStarted || !listCache.intFlightInforItemList.isEmpty()) {
                            loadingLayout.removeProcess();
                        }

                        refreshContent(!searchStarted);
                        // After a tax sort or filter search, one-way trips fetch the ninety-day
                        // lowest prices and round trips fetch the lowest price. Other trip types
                        // fetch neither.
                        if (methodName.contains("sendIntlFlightSearchGoTripTaxSort") || methodName.contains("sendIntlFlightSearchGoTripFilter")) {
                            if (listCache.tripType == TripTypeEnum.OW) {
                                requestNinetyDaysLowestPrice();
                            } else if (listCache.tripType == TripTypeEnum.RT) {
                                requestLowestPrice();
                            }
                        }

                        listView.setSelection(0);
                    }
                }
            }

            // This and the emergency notice run for every success, including a null method name
            // and the load-more and subscription branches.
            resetAnimationViews();
            if (listCache.emergencyNoticeModelList.size() > 0) {
                showEmergencyNotice(listCache.emergencyNoticeModelList);
            }

        }

        public void bussinessFail(String methodName, ResponseModel responseModel, boolean fromCache) {
            if (methodName != null) {
                if (methodName.contains("sendSearchIntFlightListMoreReturn") || methodName.contains("sendSearchIntFlightListMore")) {
                    updateFilterEnabled(true);
                    String dialogTag = "error dialog";
                    // A failure served from cache uses TAG_FIAL as the dialog tag, so the dialog
                    // callback can tell it apart from a live failure.
                    if (fromCache) {
                        dialogTag = TAG_FIAL;
                    }

                    // Only error code 90001 brings up the no-network dialog. The dialog cannot be
                    // dismissed with back or by tapping outside it.
                    if (responseModel != null && responseModel.getErrorCode() == 90001) {
                        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, dialogTag);
                        builder.setBackable(false).setSpaceable(false);
                        CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), builder.creat(), FlightIntlListFragment.this, null);
                    }
                } else if (methodName.contains("sendFlightLowPriceSubscriptionListSearchRequest")) {
                    // A failed subscription lookup turns subscribing off instead of showing an
                    // error.
                    isLowPriceSubscribable = false;
                    updateLowPriceSubscribeButton();
                } else {
                    // A main search failure re-enables the date switch and replaces the loading
                    // view with the error info. The progress animation is finished here so it does
                    // not keep running.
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
            if (!CheckDoubleClick.isFastDoubleClick()) {
                if (filterTagList != null && filterTagAdapter != null) {
                    // The position is checked against the current tag list, because the list may
                    // have shrunk since the tags were laid out.
                    if (position < filterTagList.size()) {
                        onTopFilterTagClick((FlightFilterTagViewModel) filterTagList.get(position), position);
                    }
                }
            }
        }
    };
    private FlightCommonDateSwitchView.OnPopUpDateClickListener dateChangeListener = new FlightCommonDateSwitchView.OnPopUpDateClickListener() {
        @Override
        public void onPopUpDateSelected(Calendar selectedDate, Calendar minDate, int dayCount, Calendar maxDate, String title) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                // Round trips pick both dates in one cross calendar; other trip types use the
                // single-date calendar bounded by minDate, maxDate and dayCount.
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
            dateChanged(departDate, true);
        }

        @Override
        public void onDateSelected(String departDate, boolean isLaterThanNext) {
            // A depart date later than the next leg's is rejected with a short toast near the top
            // of the screen, 100 dp down. Only RT and MT show a message; any other trip type
            // ignores the pick silently.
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
            // Load-more is ignored while the progress bar is running, so a second page request
            // cannot overlap the first.
            if (!isLoading) {
                loadMoreFlights();
            }
        }
    };
    private CtripLoadingCallBackListener loadingListener = new CtripLoadingCallBackListener() {
        public void businessCancel(String methodName, ResponseModel responseModel) {
            resetAnimationViews();
        }

        public void businessSuccess(String methodName, ResponseModel responseModel, boolean fromCache) {
            // A non-empty result message turns a transport success into an error with code 90003
            // carrying that message. This step writes into responseModel, so it must not be null
            // here.
            if (!StringUtil.emptyOrNull(listCache.resultMessage)) {
                responseModel.setErrorCode(90003);
                responseModel.setErrorInfo(listCache.resultMessage);
                handleRequestError(responseModel, fromCache);
            } else {
                refreshListPage();
            }
        }

        public void businessFail(String methodName, ResponseModel responseModel, boolean fromCache) {
            handleRequestError(responseModel, fromCache);
        }
    };
    private List<View> animatedViews = new ArrayList<>();
    CtripServerInterfaceNormal moreSearchCallback = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String methodName, ResponseModel responseModel, boolean fromCache) {
            isFilterApplied = true;
            adapter.updateVisibleItems();
            isLoading = false;
            // While a follow-up search is running, the filters stay disabled and the list is not
            // redrawn.
            boolean searchStarted = startSearchIfValid();
            if (!searchStarted || !listCache.intFlightInforItemList.isEmpty()) {
                loadingLayout.removeProcess();
            }

            updateFilterEnabled(!searchStarted);
            // When views are still animating, the list redraw is delayed 500 ms so it does not
            // land in the middle of the animation. With no animations it happens at once.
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

            // The action trace and emergency notice wait for the final response, so a chained
            // search logs them only once.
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
    private SegmentListAdapter.SegmentItemListener flightSelectListener = new SegmentListAdapter.SegmentItemListener() {
        @Override
        public void onSegmentSelected(int position, View view, IntlFlightSegmentListViewModel selectFlightModel) {
            highlightSelectedItem(listView, (View) view.getParent(), selectFlightModel);
            selectedFlightNums = selectFlightModel.flightNums;
            adapter.setSelectedFlightNums(selectedFlightNums);
            listCache.selectFlightModel = selectFlightModel;
            // The nearby list opens only after a row group was found and reset. A selected view
            // whose tag is a ViewHolder then gets the selected background.
            if (resetItemBackground(view, null)) {
                if (view.getTag() != null && view.getTag() instanceof SegmentListAdapter.ViewHolder) {
                    view.setBackgroundResource(1510080929);
                }
                openNearbyList(selectFlightModel);
            }
        }

        // Clears the selected background of the row group; the view's parent wins over the given group.
        @Override
        public boolean resetItemBackground(View view, ViewGroup group) {
            // Returns false and changes nothing when both arguments are null or no row group is
            // found. When both are given, the view's parent is used.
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
                    // Setting selectedPosition to -1 clears the adapter's selection. Only children
                    // tagged with a ViewHolder get their background reset.
                    adapter.selectedPosition = -1;
                    rowGroup.setBackgroundResource(1510080960);
                    for (int i = 0; i < rowGroup.getChildCount(); i++) {
                        View childAt = rowGroup.getChildAt(i);
                        if (childAt.getTag() != null && childAt.getTag() instanceof SegmentListAdapter.ViewHolder) {
                            childAt.setBackgroundResource(1510080960);
                        }
                    }
                    reset = true;
                }
            }
            return reset;
        }
    };
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onItemClick2(view, position);
        }
    };
    private SegmentListAdapter.DirectFlightListener recommendClickListener = new SegmentListAdapter.DirectFlightListener() {
        @Override
        public void onDirectFlightItemClick(int position) {
            if (listView != null) {
                // Header views come before the adapter rows, so their count is added to the
                // position. Nothing happens when no child exists at that index.
                int childIndex = listView.getHeaderViewsCount() + position;
                if (listView.getChildAt(childIndex) != null) {
                    onItemClick2(listView.getChildAt(childIndex), childIndex);
                }
            }
        }

        @Override
        public void onDirectRecommendClick(IntFlightDirectFliRecommendModel model) {
            showDirectRecommendCalendar(model);
            // The popup is dismissed after the calendar is shown, so the calendar opens from a
            // live popup state.
            dismissDirectFlightPopup();
        }
    };
    private CompoundButton.OnCheckedChangeListener directOnlyCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Only the direct-flight checkbox is handled; other buttons that share this listener
            // are ignored.
            if (directCheckBox != null && directCheckBox.equals(button)) {
                if (isChecked) {
                    CtripActionLogUtil.logCode("c_open_only_direct");
                } else {
                    CtripActionLogUtil.logCode("c_close_only_direct");
                }
                setOnlySearchDirectFlight(isChecked);
                // The direct-only choice is saved into the current filter model right away. The
                // second argument passes true to the save handler.
                onSaveButtonClicked(listCache.intFlightFilterModel, true);
                // Checking or unchecking the box sets directPopDismissed to true.
                directPopDismissed = true;
            }
        }
    };
}
