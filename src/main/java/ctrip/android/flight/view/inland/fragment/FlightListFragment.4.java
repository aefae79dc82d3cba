package ctrip.android.flight.view.inland.fragment;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.sender.common.util.CommFlightUtil;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightRecommendReturnPriceViewModel;
import ctrip.android.flight.sender.inland.model.FlightRecommendReturnSinglePriceModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightLowPriceSubscribeUtil;
import ctrip.android.flight.view.adapter.FilterTagAdapter;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.util.FlightInlandListSectionHelper;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.view.common.view.FlightDateSelectCardViewGroup;
import ctrip.android.flight.view.common.widget.FlightBottomFloatListView;
import ctrip.android.flight.view.common.widget.FlightRoundCornerLinearLayout;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragmentForInland;
import ctrip.android.flight.view.inland.view.FlightTransportView;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightListFragment extends FlightADFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {
    private static boolean sharedFlag = false;

    private RelativeLayout headerLayout;
    private FlightBottomFloatListView flightFloatListView;
    private FlightTransportView transportView;

    private ImageView backImageView;
    private ImageView calendarIcon;
    private TextView tagTitleView;
    private View bottomBarView;
    private View calendarView;

    protected ArrayList<FlightFilterTagViewModel> tagViewModelArrayList = new ArrayList<>();
    protected FilterTagAdapter topFilterAdapter;

    public FlightLowPriceSubscribeUtil flightLowPriceSubscribe = new FlightLowPriceSubscribeUtil();

    protected FlightListBaseCacheBean listCacheBean;
    private FlightListBaseCacheBean previousCacheBean;

    private FlightCommonDateSwitchView dateSwitchView;
    private FlightRecommendReturnPriceViewModel recommendPriceModel;
    private View dateSelectContainer;
    private FlightDateSelectCardViewGroup departDateCard;
    private FlightDateSelectCardViewGroup returnDateCard;
    private LinearLayout dateCardLayout;
    private TextView dateCardTitle;
    private LinearLayout bottomLayout;
    private int recommendShowCount;
    private boolean isRequesting;
    private View errorView;

    private LinearLayout contentLayout;

    private View.OnClickListener moreDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_recommend_moredate");
            addChildView("RECOMMEND_ROUND_MORE_DATE");
        }
    };

    /**
     * Recomputes the filtered sections and updates the result count in the filter panel.
     */
    public void onFilterItemChange(FlightFilterModel filterModel, ArrayList<FlightFilterTagViewModel> tagViewModels) {

        // Writes preFilterFlightSectionList, not flightSectionList, so the panel can show a result
        // count while the visible list stays unchanged until save.
        listCacheBean.preFilterFlightSectionList = FlightInlandListSectionHelper.buildSectionList(listCacheBean, listCacheBean.flightInforItemList, filterModel, listCacheBean.flightSortType);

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
        if (this.listCacheBean == null || this.listCacheBean.flightFilterModel == null || this.listCacheBean.flightSectionList == null || this.listCacheBean.flightFilterWidgetDataModel == null) {
            return;
        }

        if (tagViewModelArrayList == null || tagViewModelArrayList.isEmpty()) {
            tagViewModelArrayList = FlightInlandListSectionHelper.buildFilterTags(this.listCacheBean.flightFilterModel);
        } else {
            // autoDeleteTagList removes at most one tag per call and returns true when it did, so
            // this empty loop repeats until no stale tag remains. Each pass in list mode also
            // rebuilds the sections and refreshes the list.
            while (autoDeleteTagList(this.listCacheBean.flightFilterWidgetDataModel, tagViewModelArrayList, false)) {
            }
        }

        boolean hasFlightListFlag = listCacheBean.flightInforItemList.size() > 0;
        boolean hasFilterConditionFlag = listCacheBean.flightFilterModel.getFilterConditionNum() > 0;
        // The tag bar appears only when flights exist, at least one filter is active and no item
        // is left visible.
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
     * The calendar icon is hidden and the first hint shown when no item is visible; otherwise the
     * icon returns with the second hint.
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
        if (filterWidgetDataModel == null || tagViewModelList == null)
            return false;

        // The method returns right after a removal because the list is being iterated here.
        // Continuing the for-each after remove would throw ConcurrentModificationException.
        for (FlightFilterTagViewModel existingTagViewModel : tagViewModelList) {
            boolean isEnableFlag = true;
            // Only types 4, 5 and 8 are checked against what the current widget data offers; every
            // other tag type is always kept.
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
        // Does nothing unless the tag is actually in the bar. A selected tag is unchecked before
        // it leaves the list, and the sections are rebuilt after it.
        if (existingTagViewModel != null && tagViewModelArrayList != null && tagViewModelArrayList.contains(existingTagViewModel)) {
            if (existingTagViewModel.isSelected) {
                unCheckTagInListTop(existingTagViewModel);
            }

            tagViewModelArrayList.remove(existingTagViewModel);
            this.topFilterAdapter.notifyDataSetChanged();

            listCacheBean.flightSectionList = FlightInlandListSectionHelper.buildSectionList(listCacheBean, listCacheBean.flightInforItemList, listCacheBean.flightFilterModel, listCacheBean.flightSortType);

            refreshList(true);
            refreshTopFilterView();
            resetFilterBtn();
        }
    }

    /**
     * Clears isRecommendFirst and rebuilds sections before counting visible items. With null
     * tagViewModels the tag bar and error view are left as they are.
     */
    public void onSaveButtonClicked(FlightFilterModel filterModel, ArrayList<FlightFilterTagViewModel> tagViewModels) {
        listCacheBean.flightFilterModel = filterModel;
        listCacheBean.isRecommendFirst = false;

        listCacheBean.flightSectionList = FlightInlandListSectionHelper.buildSectionList(listCacheBean, listCacheBean.flightInforItemList, listCacheBean.flightFilterModel, listCacheBean.flightSortType);

        if (tagViewModels != null) {
            this.tagViewModelArrayList = tagViewModels;

            int sectionCount = FlightInlandListSectionHelper.countVisibleItemsIn(listCacheBean.flightSectionList);
            if (sectionCount == 0) {
                CtripActionLogUtil.logCode("c_filtertag_show");
                // errorView and topFilterAdapter are used here without null checks, so this path
                // needs the views to exist.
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

    private void restoreLastFilterState() {
        String lastClass = CommFlightUtil.getLastFilterClassFromRecord(FlightCityModel.CountryEnum.Domestic);
        // If no class matches the recorded value, the current class selection is kept. Every
        // dataValue must be non-null for equals.
        for (FlightFilterSimpleDataModel model : listCacheBean.flightFilterWidgetDataModel.flightClassList) {
            if (model.dataValue.equals(lastClass)) {
                listCacheBean.flightFilterModel.selectFlightClass = model;
                break;
            }
        }

        // Sort type is restored before onSaveButtonClicked because buildSectionList reads
        // flightSortType.
        listCacheBean.flightSortType = CommFlightUtil.getLastInlandSortType();
        // Passing null tags leaves the existing tag bar untouched.
        this.onSaveButtonClicked(listCacheBean.flightFilterModel, null);

        applyCurrentSort();
    }

    /**
     * The follow state is stored only when a cache bean exists; the subscribe view is updated
     * either way.
     */
    public void onLowPriceAttention(boolean isFollowed) {
        if (this.listCacheBean!=null){
            this.listCacheBean.isFollowed=isFollowed;
        }
        updateLowPriceSubscribe();
    }

    public void onLoginSuccess(String loginFor) {
        // The page state is refreshed first; the login key then decides the follow-up. Unknown
        // keys only refresh.
        this.onFragmentOnResume();

        if ("LOGIN_FOR_ORDER_CREATE".equals(loginFor)) {
            goNextPage(this.listCacheBean.selectedInforItemModel);
        } else if ("LOGIN_FOR_ATTENTION".equals(loginFor)) {
            FlightActionLogUtil.logTraceForUserOpt("c_lp_subscribe", PageCode, "\u4ece\u5217\u8868\u8df3\u8f6c\u6211\u7684\u8ba2\u9605");
            FlightLowPriceSubscribeUtil.LowPriceSubscribeInt adapterCallBack = flightLowPriceSubscribe.getmCallBackInt();
            // The callback is registered before the subscription page opens, and only when one is
            // set.
            if (adapterCallBack != null) {
                adapterCallBack.registerNativeMethodForRN();
            }
            FlightLowPriceSubscribeUtil.gotoLowPriceSubscriptionListPage(getActivity());
        } else if ("LOGIN_FOR_HUIXUAN".equals(loginFor)) {
            goNextPage(this.listCacheBean.selectedInforItemModel);
        }
    }

    private boolean getRecommendShown() {
        return isRequesting;
    }

    private boolean shouldShowMoreDate() {
        return false;
    }

    private LinearLayout createRecommendLayout() {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(getActivity());
        // Style and colour are resource ids passed as raw ints; they must exist in the app
        // resources.
        title.setTextAppearance(getActivity(), 2131428494);
        title.setPadding(DeviceInfoUtil.getPixelFromDip(5.0F), 0, 0, 0);

        title.setText(recommendPriceModel.resultMessage);
        layout.addView(title);

        FlightRoundCornerLinearLayout linearLayout = new FlightRoundCornerLinearLayout(getActivity());
        FlightDateSelectCardViewGroup cardViewGroup = new FlightDateSelectCardViewGroup(getActivity());
        cardViewGroup.setBackgroundColor(getResources().getColor(1510408249));

        // A fixed non-date value is passed as the selected date for the grid.
        cardViewGroup.setmSelectDate("invalidDate");

        // Weekday goes on the first line only when there are three or fewer prices.
        cardViewGroup.setmWeekInFirstLine(recommendPriceModel.recommendReturnPriceList.size() <= 3);

        // Pad the list with empty cells up to a full row of four
        ArrayList<FlightRecommendReturnSinglePriceModel> recommendPriceList = new ArrayList<>(recommendPriceModel.recommendReturnPriceList);
        // Rounds the count up to a whole row of four, e.g. 5 prices -> ((5-1)/4+1)*4 = 8, 4 -> 4,
        // 1 -> 4. An empty list also gives 4, since -1/4 is 0 in Java.
        int maxCounts = ((recommendPriceModel.recommendReturnPriceList.size() - 1) / 4 + 1) * 4;
        for (int i = recommendPriceModel.recommendReturnPriceList.size(); i < maxCounts; i++) {
            recommendPriceList.add(new FlightRecommendReturnSinglePriceModel());
        }

        cardViewGroup.setDateList(recommendPriceList);
        cardViewGroup.setDateSelectListener(new FlightDateSelectCardViewGroup.OnDateSelectListener() {
            @Override
            public void onDateSelected(FlightRecommendReturnSinglePriceModel old) {
                // A pick in the full grid first closes the more-dates view, then switches like a
                // card pick.
                removeChildView("RECOMMEND_ROUND_MORE_DATE");
                listCacheBean.returnDate = old.departDate;
                Map<String, Object> map = new HashMap<>();
                map.put("date", old.departDate);
                CtripActionLogUtil.logCode("c_recommend_layer", map);
                switchRecommendDates(old);
            }
        });

        // Height is rows times the measured height of departDateCard, e.g. 8 cells -> 2 rows. It
        // is 0 if that card has not been measured yet.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (maxCounts / 4) * departDateCard.getMeasuredHeight());

        params.topMargin = DeviceInfoUtil.getPixelFromDip(4.0F);

        linearLayout.addView(cardViewGroup, params);

        layout.addView(linearLayout, params);
        return layout;
    }

    private List<FlightRecommendReturnSinglePriceModel> getRecommendDates(boolean dateShowMore) {
        return recommendPriceModel == null ? null : getRecommendDateWindow(recommendPriceModel.selectedRecommendReturnPriceModel, dateShowMore);
    }

    /**
     * Returns the whole list, or when dateShowMore is set, a window of three dates around the given one.
     */
    private List<FlightRecommendReturnSinglePriceModel> getRecommendDateWindow(FlightRecommendReturnSinglePriceModel gotModel, boolean dateShowMore) {
        FlightRecommendReturnSinglePriceModel model = gotModel;

        if (recommendPriceModel != null) {
            // Stays 0 when the model is not in the list, so an unknown date shows the first
            // window.
            int index = 0;
            for (FlightRecommendReturnSinglePriceModel discountModel : recommendPriceModel.recommendReturnPriceList) {
                if (discountModel.equals(model)) {
                    index = recommendPriceModel.recommendReturnPriceList.indexOf(discountModel);
                    break;
                }
            }
            int startIndex, endIndex;
            if (!dateShowMore) {
                startIndex = 0;
                endIndex = recommendPriceModel.recommendReturnPriceList.size() - 1;
            } else {
                // Windows are three wide and clamped to the list ends. With 6 prices, index 0
                // gives 0..2, index 5 gives 3..5 and index 2 gives 1..3; with fewer than three
                // entries the window is the whole list.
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

            // subList returns a view backed by recommendReturnPriceList, not a copy; a structural
            // change to that list invalidates the returned window.
            return recommendPriceModel.recommendReturnPriceList.subList(startIndex, endIndex + 1);
        }

        return null;
    }

    private void updateIndicator(int totalCount, int currentSelectIndex) {
        // All indicator cells are rebuilt on each call. One weighted, 10 px tall cell is added per
        // date, and only currentSelectIndex gets the other background. An out-of-range index
        // leaves none highlighted.
        bottomLayout.removeAllViews();

        for (int i = 0; i < totalCount; i++) {
            LinearLayout layout = new LinearLayout(getActivity());
            TextView indicatorView = new TextView(getActivity());

            if (i == currentSelectIndex) {
                indicatorView.setBackgroundResource(1510080533);
            } else {
                indicatorView.setBackgroundResource(2131558672);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 10);
            params.weight = 1;
            bottomLayout.addView(layout, params);
            layout.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layout.addView(indicatorView, dotParams);
        }
    }

    private void showRecommendSection() {
        dateSwitchView.setVisibility(View.GONE);
        dateSelectContainer.setVisibility(View.VISIBLE);

        if (listCacheBean instanceof FlightListReturnCacheBean) {
            recommendPriceModel = ((FlightListReturnCacheBean) listCacheBean).flightRecommendReturnPriceViewModel;
        }

        if (recommendPriceModel != null) {
            if (recommendPriceModel.recommendReturnPriceList.size() > 1) {
                departDateCard.setmWeekInFirstLine(recommendPriceModel.recommendReturnPriceList.size() <= 3);
                returnDateCard.setmWeekInFirstLine(recommendPriceModel.recommendReturnPriceList.size() <= 3);
                departDateCard.setmSelectDate(listCacheBean.returnDate);
                // The three-date window is used only when there are more than four prices;
                // otherwise the card gets the whole list.
                List<FlightRecommendReturnSinglePriceModel> recommendPriceList = getRecommendDates(recommendPriceModel.recommendReturnPriceList.size() > 4);
                departDateCard.setDateList(recommendPriceList);
                int currentIndex = 0;

                // currentIndex stays 0 when returnDate is not in the shown list. Each model's
                // departDate must be non-null for equals.
                for (FlightRecommendReturnSinglePriceModel model : recommendPriceList) {
                    if (model.departDate.equals(listCacheBean.returnDate)) {
                        currentIndex = recommendPriceList.indexOf(model);
                        break;
                    }
                }

                dateCardLayout.setVisibility(recommendPriceModel.recommendReturnPriceList.size() > 4 ? View.VISIBLE : View.GONE);

                // Indicator count is capped at 4 and is reused unchanged by switchRecommendDates.
                recommendShowCount = recommendPriceModel.recommendReturnPriceList.size() > 4 ? 4 : recommendPriceModel.recommendReturnPriceList.size();

                updateIndicator(recommendShowCount, currentIndex);
            } else {
                // Covers both a single price and an empty list; the size-1 case still gets the
                // composed title below.
                departDateCard.setVisibility(View.GONE);
                returnDateCard.setVisibility(View.GONE);
                dateCardLayout.setVisibility(View.GONE);
            }

            // The message is placed between two resource strings and only the message part is
            // coloured.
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

            // The operate source is set before every return-list request made from this section,
            // including each date switch.
            listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.ListPageInquire;
            sendReturnList(false);

        }
    }

    /**
     * With four or fewer prices the card is refilled in place; with more, the new window slides in
     * before the request is sent.
     */
    private void switchRecommendDates(FlightRecommendReturnSinglePriceModel model) {
        final List<FlightRecommendReturnSinglePriceModel> recommendPriceList = getRecommendDateWindow(model, recommendPriceModel.recommendReturnPriceList.size() > 4);

        boolean moveNeeded = recommendPriceModel.recommendReturnPriceList.size() > 4;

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
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            // curX runs from the card width down to 0, so departDateCard moves from 0 to -width
            // while returnDateCard moves from width to 0. With width 400 at progress 0.5, curX is
            // 200, departDateCard is at -200 and returnDateCard is at 200.
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (Float) animation.getAnimatedValue();
                    int curX = (int) (departDateCard.getMeasuredWidth() - progress * departDateCard.getMeasuredWidth());
                    departDateCard.setX(curX - departDateCard.getMeasuredWidth());
                    returnDateCard.setX(curX);
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Both cards stay disabled for the 800 ms slide, so a second date tap cannot
                    // start another switch mid-animation. Only onAnimationEnd enables them again.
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

                    // The new window is copied into departDateCard before both cards return to X
                    // 0, so the visible card holds the new dates once returnDateCard is hidden.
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

}
