package ctrip.android.flight.view.global.fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightIntlOperateSource;
import ctrip.android.flight.business.enumclass.IntlFlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.sender.global.model.IntFlightDirectFliRecommendModel;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.adapter.SegmentListAdapter;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.view.common.widget.ctcalendar.CtripCalendarViewForSingleGlobal;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarSelectExchangeModelBuilder;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCrossCalendarForGlobal;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightIntlDirectRecommendCrossCalendar;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.ctcalendar.CtripCalendarManager;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.ui.list.CtripBottomRefreshListView;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import java.util.Calendar;

public class FlightIntlListFragment extends FlightADFragment implements View.OnClickListener,
  CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {
    /**
     * Below API 11 the list is shifted with top padding instead of translationY. The animation
     * callbacks check this flag to choose the method.
     */
    private static final boolean hasHoneycombApi = android.os.Build.VERSION.SDK_INT >= 11;
    boolean autoLoad = true;
    boolean autoRefreshEnabled = true;
    private View rootView;
    private View anchorView;
    private View filterView;
    private View durationSortView;
    private View airlineSortView;
    private View noNetworkView;
    private TextView backButton;
    private View airportFilterView;
    private View emptyView;
    private CtripBottomRefreshListView listView;
    private SegmentListAdapter adapter;
    private String activityTag;
    private View headerView;
    private ViewGroup contentContainer;
    private View bottomView;
    private ImageView filterIcon;
    private ImageView directPopArrow;
    private boolean directPopDismissed = false;
    LinearLayout containerLayout;
    private boolean hasError = false;
    private float scrollOffset = 0;
    private LinearLayout bottomLayout;
    private CheckBox directCheckBox;
    private View errorView;
    /**
     * Stays null until resetSortState records the current sort.
     */
    private IntlFlightSortTypeEnum lastSortType = null;
    protected TextView ticketPriceTips;
    protected TextView localTimeTips;
    private IntlFlightDetailSearchCacheBean detailSearchCache;
    private CtripLoadingLayout loadingLayout;
    private int headerHeight;
    private IntFlightListBaseCacheBean listCache;
    private FlightCommonDateSwitchView dateSwitchView;
    private boolean adHasLoaded = false;
    RNFlightNativeMethod rnNativeMethod;

    /**
     * Segment index above 0 means the return leg, which has its own filter count. A null model
     * counts as no active filter.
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
     * bottomView aliases contentContainer. autoLoad is re-armed so scrolling can animate again.
     */
    protected void resetAnimationViews()
    {
        headerView = rootView.findViewById(R.id.animation_header_container);
        bottomView = contentContainer;
        autoLoad = true;
    }

    /**
     * autoRefreshEnabled means the header is showing, and it changes only when an animation ends.
     * autoLoad is false while an animation runs, so scroll events during that time start nothing
     * new. A positive delta shows a hidden header, a negative delta hides a shown one, and a
     * repeat in the same direction does nothing.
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
        // The header moves in over time ms while the update listener moves the list by the same
        // amount. The two stay in step only because both are linear.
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
                // Fraction of the header height matching the elapsed play time, clamped so the
                // list never moves past the header. Example: headerHeight 120, time 350, 175 ms
                // played gives 60. The list offset grows from 0 to headerHeight as the header
                // slides in from -headerHeight to 0. time must be above zero, since it is the
                // divisor here.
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
                // The list offset shrinks from headerHeight to 0 as the header slides up. The
                // literal 350 must stay equal to the setDuration value above. Example:
                // headerHeight 120 and 175 ms played gives 120 - 60 = 60. The result is clamped to
                // the range from 0 to headerHeight.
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
        // Slides up from its own height. Before layout getHeight() is 0, so there is no visible
        // movement.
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

    private void refreshContent(boolean finished) {
        updateListView(finished, true);
    }

    private void updateListView(boolean finished, boolean needSetAdapter) {
        if (listCache.totalCount > 0) {
            updateBottomLoadInfo(listCache.totalCount);
        }
        // The nearby-Hong-Kong header is added at most once and is not selectable. It is removed
        // and the field cleared when the model turns invalid, so a later valid model adds it
        // again.
        if (listCache.nearByHongKongModel.isValid()) {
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

        // Empty list: once loading has finished, an active filter gets the no-data view and no
        // filter gets the generic no-data error. While still loading, a progress view shows
        // instead.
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
            // The direct popup and its visibility are only updated on the final update, not on
            // partial results.
            if (finished) {
                showDirectFlightPopup(getContext(), listView, listCache);
                updateNoDataView(false);
                updateDirectPopVisibility();
            }
        }
        // With more flights to come, the footer is reset to allow another load. Otherwise the "all
        // shown" prompt appears only when loading has finished.
        if (listCache.hasMoreFlight) {
            listView.resetAll();
            listView.onLoadMoreComplete();
        } else {
            listView.setPromptText(finished ? "已显示所有航班" : "");
            listView.onAllLoaded();
        }
        // Runs on every list update while adHasLoaded is false.
        if (!adHasLoaded) {
            logCheapLoadTrace();
        }
    }

    private void bindAdapter() {
        listView.setAdapter(adapter);
    }

    /**
     * Clears every list cache together so the item list and its maps stay consistent.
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

        // Both header containers are always bound, and hasError only picks which one is visible.
        // The direct-flight views come from the error container.
        if (hasError) {
            defaultHeaderContainer.setVisibility(View.GONE);
            errorHeaderContainer.setVisibility(View.VISIBLE);
        } else {
            defaultHeaderContainer.setVisibility(View.VISIBLE);
            errorHeaderContainer.setVisibility(View.GONE);
        }

    }

    private void updateDirectPopVisibility() {
        if (listCache.intFlightFilterModel.isHideOnlyDirectPopWindow) {
            bottomLayout.clearAnimation();
            bottomLayout.setVisibility(View.GONE);
        } else {
            // The direct-only popup stays hidden when it was closed globally or on this page, when
            // the sort is already non-stop by price, when there are fewer than 7 normal and
            // recommended items, or on an MT trip.
            if (FlightIntlUtil.hasCloseGlobalListFilterOnlyDirectPop || directPopDismissed || listCache.flightSortType == IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP
                || listCache.getNormalItemAndRecommendItemSize() < 7 || listCache.tripType == TripTypeEnum.MT) {
                bottomLayout.clearAnimation();
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.clearAnimation();
                bottomLayout.setVisibility(View.VISIBLE);
                int[] screenWidth = DeviceInfoUtil.getScreenSize(getResources().getDisplayMetrics());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The arrow sits one eighth of the first screen-size value in from the left, less
                // 10dp. Example: 1080 px at density 3 gives 135 - 30 = 105 px.
                layoutParams.setMargins(screenWidth[0] / 8 - DeviceInfoUtil.getPixelFromDip(10f), 0, 0, 0);
                directPopArrow.setLayoutParams(layoutParams);
                CtripActionLogUtil.logCode("c_only_direct_pop_show");
            }
        }
    }

    /**
     * In the error layout, the filter's tax flag is kept as the inverse of isIncludeTax. Controls
     * are left disabled, and the current sort is recorded as lastSortType.
     */
    private void resetSortState() {
        if (hasError) {
            listCache.intFlightFilterModel.isUnIncludeTax = !listCache.isIncludeTax;
        }
        anchorView.setSelected(false);
        durationSortView.setSelected(false);
        filterView.setSelected(false);
        updateSortLabels();
        updateFilterEnabled(false);
        lastSortType = listCache.flightSortType;
    }

    private void updateSortLabels() {
        updateSortSelection(listCache.flightSortType.getDis());
        updateFilterIndicator(listCache.intFlightFilterModel);
        TextView priceSelectedDetail = (TextView) durationSortView.findViewById(R.id.flight_sort_price_select_detail);
        // price_type_detail must hold at least two entries: index 0 is shown when tax is included,
        // index 1 when it is not.
        if(listCache.isIncludeTax) {
            priceSelectedDetail.setText(getResources().getStringArray(R.array.price_type_detail)[0]);
        }else{
            priceSelectedDetail.setText(getResources().getStringArray(R.array.price_type_detail)[1]);
        }
    }

    private void showCrossCalendar(Calendar minDate) {
        // The cross calendar needs two segments: index 0 gives the depart date and index 1 the
        // return date. With fewer it does nothing. Both minimum dates use the same minDate.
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
        CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), crossCalendar, android.R.id.content, "tagFlightCrossCalendarForGlobal", 0, 1510211584, 1510211584, 0);
    }

    private void showDirectRecommendCalendar(IntFlightDirectFliRecommendModel recommendModel) {
        // Does nothing without a model or with fewer than two segments. Names and dates go into
        // the bundle only when both legs are non-null. Both city names come from the first leg.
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
                // Set before the search runs, so that search sees the recommendation flag.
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
        // Only one-way trips request the 90-day lowest prices. The request shows no error or
        // progress UI. For other trip types exchangeModel stays null.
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
        // The calendar opens only from a CtripBaseActivity. Otherwise nothing is shown, even
        // though a one-way request model was already built.
        if (getActivity() != null && getActivity() instanceof CtripBaseActivity) {
            builder.setBussinessSendExchangeModel(exchangeModel);
            builder.setmMinDate(minDate);
            builder.setmMaxDate(maxDate);
            builder.setbIsLeft(true);
            builder.setbCanChooseSameDay(true);
            builder.setnTotalMonth(nTotalMonth);
            builder.setmSelectedDate(selectedDate);
            builder.setDepartText(dateTitle);
            // Limits the calendar to the departure city's timezone only when the first segment is
            // present.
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
     * On an empty list the sort views are always disabled. Filter controls are enabled only if
     * requested and the current leg has an active filter, which leaves a way to change the filters
     * that produced the empty result. The back button and date switch always follow enabled.
     */
    private void updateFilterEnabled(boolean enabled) {

        if (listCache.intFlightInforItemList.isEmpty()) {
            durationSortView.setEnabled(false);

            anchorView.setEnabled(false);

            boolean hasGoFilter = true;
            // Despite its name, hasGoFilter holds the return-leg count when on the second segment.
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
     * The error layout marks the airline view as selected. The normal layout keeps the count badge
     * visible and only swaps its background.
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

}
