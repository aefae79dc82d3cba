/*
 * Shows the domestic flight filter panel: a row of removable tags that mirrors the selections in
 * mFilterModel, plus a result count. Each dealWith* override updates mFilterModel and tagList
 * together, then calls updateTagViews(true). That call tells the parent FlightListFragment,
 * rebinds the tag layout and resizes animationView. Tapping a tag goes through removeOneTag, which
 * uses the tag's type code to undo the matching selection: 1 direct-only, 2 hide-share, 3 depart
 * time, 4 depart airport, 5 arrive airport, 6 craft, 7 class, 8 airline. It then refreshes the
 * visible tab's list and the tab icon.
 */
package ctrip.android.flight.view.common.widget.flightfilter;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.view.adapter.FlightFilterTagAdapter;
import ctrip.android.flight.view.common.util.FlightInlandListSectionHelper;
import ctrip.android.flight.view.common.widget.AirlineMultiChoiceListView;
import ctrip.android.flight.view.common.widget.FlightMultiChoiceListView;
import ctrip.android.flight.view.common.widget.FlightSingleChoiceListView;
import ctrip.android.flight.view.common.widget.taglayout.TagLayout;
import ctrip.android.flight.view.inland.fragment.FlightListFragment;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：机票国内搜索条件筛选页面
 */

public class FlightFilterFragmentForInland extends FlightFilterFragment {

    /**
     * Holds the tag area; its visibility decides whether its measured height is added in
     * resetAnimationViewHeight.
     */
    private ScrollView tagScrollView;
    private TagLayout tagLayout;
    private TextView countView;
    private TextView emptyHintView;
    private View tagContainerView;
    private FlightFilterTagAdapter tagAdapter;


    /**
     * Read from the arguments in onCreate and shown once in onCreateView; later counts arrive
     * through setTotalCount and are not stored here.
     */
    private int totalCount;

    /**
     * Rebuilt from zero on each resetAnimationViewHeight call, then written into animationView's
     * layout params.
     */
    private int animationViewHeight = 0;

    /**
     * The bundle should carry KEY_FLIGHT_FILTER_WIDGET_TAGLIST and KEY_FLIGHT_FILTER_WIDGET_COUNT,
     * which onCreate reads.
     */
    public static FlightFilterFragmentForInland newInstance(Bundle bundle) {
        FlightFilterFragmentForInland fragment = new FlightFilterFragmentForInland();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key leaves tagList null; updateTagViews then builds the tags from
            // mFilterModel instead. A missing count reads as 0.
            tagList = (ArrayList<FlightFilterTagViewModel>) bundle.getSerializable("KEY_FLIGHT_FILTER_WIDGET_TAGLIST");
            totalCount = bundle.getInt("KEY_FLIGHT_FILTER_WIDGET_COUNT");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.cta_flight_view_filter, null);

        mInflater = inflater;
        tagContainerView = rootView.findViewById(R.id.flfw_ll);
        tagScrollView = (ScrollView) rootView.findViewById(R.id.sv_filter);
        tagLayout = (TagLayout) rootView.findViewById(R.id.layout_tag);
        countView = (TextView) rootView.findViewById(R.id.tv_count);
        emptyHintView = (TextView) rootView.findViewById(R.id.tv_empty_hint);

        // initView runs before the tag refresh below, because resetAnimationViewHeight returns
        // early while animationView, tagScrollView or tabs_Str is still null.
        initView(rootView);
        btnReset.setVisibility(View.GONE);
        countView.setVisibility(View.VISIBLE);

        // Both calls pass false: the first fill does not notify the parent, and no empty-result
        // hint is flashed on first display.
        updateTagViews(false);
        setTotalCount(totalCount, false);

        return rootView;
    }

    @Override
    protected void resetAnimationViewHeight() {
        // Any of these can still be null before initView has run, so the height is left untouched
        // then.
        if (animationView == null || tagScrollView == null || tabs_Str == null) {
            return;
        }

        animationViewHeight = 0;


        ViewGroup.LayoutParams layoutParams = animationView.getLayoutParams();
        // At least five rows of space are reserved. With titleItemHeight 40 and height 50, three
        // tabs give 40 + 5 × 50 = 290 and seven tabs give 40 + 7 × 50 = 390, before the switch row
        // and tags are added.
        if (tabs_Str.size() <= 5) {
            animationViewHeight = titleItemHeight + height * 5;
        } else {
            animationViewHeight = titleItemHeight + tabs_Str.size() * height;
        }


        animationViewHeight += noStopItemHeight;

        // Measured with no limits, the tag area adds its full content height; when hidden it adds
        // nothing.
        if (tagScrollView.getVisibility() == View.VISIBLE) {
            animationViewHeight += measureHeight(tagScrollView);
            layoutParams.height = animationViewHeight;

            animationView.setLayoutParams(layoutParams);
            // This one-shot listener scrolls the tag area to the bottom after the next layout, so
            // the newest tag is visible, since addTag appends. It then removes itself so it fires
            // only once per call.
            tagScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tagScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    tagScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            layoutParams.height = animationViewHeight;
            animationView.setLayoutParams(layoutParams);
        }

    }

    /**
     * Uses UNSPECIFIED in both directions, so the result is the height the view wants with no
     * width or height limit from its parent.
     */
    private int measureHeight(View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }


    /**
     * The position indexes tagList. Out-of-range positions and null entries are ignored; otherwise
     * the tag name is logged as c_delete_item before the filter is undone.
     */
    private TagLayout.ItemClickListener tagClickListener = new TagLayout.ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if (tagList != null && tagList.size() > position) {
                FlightFilterTagViewModel model = tagList.get(position);
                if (model != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("content", model.name);
                    CtripActionLogUtil.logCode("c_delete_item", map);
                    removeOneTag(model);
                }
            }

        }
    };

    /**
     * Does nothing without a tab host or a current tab view. Each case undoes the selection
     * through a deal/reset method that already calls updateTagViews(true). Only when the open tab
     * shows that filter are its list selections reset and its adapter invalidated; the tab icon is
     * updated either way.
     */
    public void removeOneTag(FlightFilterTagViewModel filterModel) {

        if (filterModel != null && mTabHost != null) {
            View currentView = mTabHost.getCurrentView();
            if (currentView != null) {
                String currentTabTag = mTabHost.getCurrentTabTag();

                switch (filterModel.type) {
                    case 1:
                        // Passing false only acts when the switch is on, then the widget's checked
                        // state is synced back from the model.
                        dealWithNoStopSwitch(false);
                        if (noStopSwitch != null)
                            noStopSwitch.setChecked(mFilterModel.isOnlySearchDirectFlight);
                        break;
                    case 2:
                        dealWithHideShareSwitch(false);
                        if (hideShareSwitch != null)
                            hideShareSwitch.setChecked(mFilterModel.isHideShareFlight);
                        break;
                    case 3:
                        // The tag's stored selection is passed back. If isContains matches it, the
                        // toggle branch removes it; if its dataValue is empty, the whole list is
                        // cleared.
                        dealWithMultiTime(filterModel.filterModel);
                        if (currentTabTag.equals("senior_type_multi_departtime")) {
                            FlightMultiChoiceListView listView_depant = (FlightMultiChoiceListView) currentView
                                    .findViewById(R.id.filter_multichoicelistview_departtime);
                            listView_depant.setListSelectedItems(mFilterModel.selectTimeList);
                            BaseAdapter adapter = (BaseAdapter) listView_depant.getAdapter();
                            adapter.notifyDataSetInvalidated();
                        }

                        updateTabFilterState("senior_type_multi_departtime");
                        break;
                    case 4:
                        // Restores the first entry of the depart airport list rather than clearing
                        // the selection.
                        resetDepartAirport(filterModel.filterModel);
                        if (currentTabTag.equals("senior_type_airport")) {
                            FlightSingleChoiceListView singleChoiceListView_depant = (FlightSingleChoiceListView) currentView
                                    .findViewById(R.id.filter_singlechoicelistview_leftairport);
                            singleChoiceListView_depant.setListSelectedItem(mFilterModel.selectDepartAirport);
                            BaseAdapter adapter = (BaseAdapter) singleChoiceListView_depant.getAdapter();
                            adapter.notifyDataSetInvalidated();
                        }
                        updateTabFilterState("senior_type_airport");
                        break;
                    case 5:
                        resetArriveAirport(filterModel.filterModel);
                        if (currentTabTag.equals("senior_type_airport")) {
                            FlightSingleChoiceListView singleChoiceListView_depant = (FlightSingleChoiceListView) currentView
                                    .findViewById(R.id.filter_singlechoicelistview_rightairport);
                            singleChoiceListView_depant.setListSelectedItem(mFilterModel.selectArriveAirport);
                            BaseAdapter adapter = (BaseAdapter) singleChoiceListView_depant.getAdapter();
                            adapter.notifyDataSetInvalidated();
                        }
                        updateTabFilterState("senior_type_airport");
                        break;
                    case 6:
                        dealWithMultiCraft(filterModel.filterModel);
                        if (currentTabTag.equals("senior_type_multi_craft")) {
                            FlightMultiChoiceListView listView_mul = (FlightMultiChoiceListView) currentView
                                    .findViewById(R.id.filter_multichoicelistview_departtime);
                            listView_mul.setListSelectedItems(mFilterModel.selectCraftTypeList);
                            BaseAdapter adaper = (BaseAdapter) listView_mul.getAdapter();
                            adaper.notifyDataSetInvalidated();
                        }
                        updateTabFilterState("senior_type_multi_craft");
                        break;
                    case 7:
                        resetFlightClass(filterModel.filterModel);
                        if (currentTabTag.equals("senior_type_class")) {
                            FlightSingleChoiceListView listView_orderby = (FlightSingleChoiceListView) currentView
                                    .findViewById(R.id.filter_singlechoicelistview_rightairport);
                            listView_orderby.setListSelectedItem(mFilterModel.selectFlightClass);
                            BaseAdapter adaper = (BaseAdapter) listView_orderby.getAdapter();
                            adaper.notifyDataSetInvalidated();
                        }
                        updateTabFilterState("senior_type_class");
                        break;
                    case 8:
                        // Same toggle path as departure time, applied to the airline list and tag
                        // type 8.
                        dealWithMultiAirline(filterModel.filterModel);
                        if (currentTabTag.equals("senior_type_multi_airline")) {
                            AirlineMultiChoiceListView view = (AirlineMultiChoiceListView) currentView.findViewById(R.id.filter_multichoicelistview_departtime);
                            view.setListSelectedItems(mFilterModel.selectAirlineList);
                            BaseAdapter airlineadapter = (BaseAdapter) view.getAdapter();
                            airlineadapter.notifyDataSetInvalidated();
                        }
                        updateTabFilterState("senior_type_multi_airline");
                        break;

                }

            }
        }

    }

    /**
     * 刷新 切换到当前tab的图标
     */
    private void updateTabFilterState(String filterKey) {

        // The tab index is the key's position in tabs_Str, so the key must be in tabs_Str and
        // mTabWidget must have a child at that index.
        ImageView filterImage = (ImageView) mTabWidget.getChildAt(tabs_Str.indexOf(filterKey)).findViewById(R.id.title_img);
        setTabIsFilter(filterKey, filterImage);
    }

    /**
     * 按需通知上层更新，并刷新Tag列表
     */
    private void updateTagViews(boolean isNeedNotify) {
        // The parent is told before the view null checks, so it gets the change even while the
        // views are not created.
        if (mParentFrgt != null && isNeedNotify && mParentFrgt instanceof FlightListFragment) {
            ((FlightListFragment) mParentFrgt).onFilterItemChange(mFilterModel, tagList);
        }
        if (tagLayout == null || tagContainerView == null || tagScrollView == null) {
            return;
        }
        if (tagList == null || tagList.isEmpty()) {
            // An empty or null list is rebuilt from mFilterModel; a non-empty list is reused, so
            // additions and removals made on it carry over.
            tagList = FlightInlandListSectionHelper.buildFilterTags(mFilterModel);
        }
        // The first call creates the adapter and attaches the click listener; later calls only
        // swap the items and notify.
        if (tagAdapter == null) {
            tagAdapter = new FlightFilterTagAdapter(getActivity(), tagList);
            tagLayout.setAdapter(tagAdapter);
            tagLayout.setItemClickListener(tagClickListener);
        } else {
            tagAdapter.setItems(tagList);
            tagAdapter.notifyDataSetChanged();
        }
        //如果没数据，隐藏
        if (tagList == null || tagList.isEmpty()) {
            tagContainerView.setVisibility(View.GONE);
            tagScrollView.setVisibility(View.GONE);
        } else {
            tagContainerView.setVisibility(View.VISIBLE);
            tagScrollView.setVisibility(View.VISIBLE);
        }

        // Runs after the visibility changes above, because the height calculation reads
        // tagScrollView's visibility.
        resetAnimationViewHeight();

    }

    /**
     * Text reads 共N个结果. The hint is shown for 2000 ms only when requested, the count is zero and
     * the hint is currently hidden, so repeated zero counts within that window start no second
     * timer. A positive count hides it at once.
     */
    public void setTotalCount(int totalCount, boolean isNeedShowEmptyHint) {
        if (countView != null) {
            countView.setText("共" + totalCount + "个结果");
            //没有结果时短暂显示提示
            if (isNeedShowEmptyHint && totalCount == 0 && emptyHintView.getVisibility() == View.GONE) {
                emptyHintView.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        emptyHintView.setVisibility(View.GONE);
                    }
                }, 2000);
            } else if (totalCount > 0) {
                emptyHintView.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Matches are collected first and removed with removeAll, so the list is not changed while the
     * for-each loop walks it.
     */
    private void removeTagsOfType(int tagType) {
        if ((tagList != null) && (!tagList.isEmpty())) {
            List<FlightFilterTagViewModel> removeList = new ArrayList<>();
            for (FlightFilterTagViewModel one : tagList) {
                if (one != null && one.type == tagType) {
                    removeList.add(one);
                }
            }
            if (!removeList.isEmpty()) {
                tagList.removeAll(removeList);
            }

        }
    }

    /**
     * Only the first tag whose name equals dataName is removed. Returning right away keeps the
     * loop from continuing over a list it just changed.
     */
    private void removeTag(int tagType, FlightFilterSimpleDataModel filterChangeModel) {
        if ((tagList != null) && (!tagList.isEmpty())
                && filterChangeModel != null) {
            for (FlightFilterTagViewModel one : tagList) {
                if (one != null && one.type == tagType && one.name.equals(filterChangeModel.dataName)) {
                    tagList.remove(one);
                    return;
                }
            }
        }
    }

    /**
     * Appends to the end, which is why resetAnimationViewHeight scrolls down. The switch tags
     * (types 1 and 2) are built from a null model.
     */
    private void addTag(int tagType, FlightFilterSimpleDataModel filterChangeModel) {
        if (tagList != null) {
            FlightFilterTagViewModel addTag = new FlightFilterTagViewModel();
            addTag.changeToViewModel(filterChangeModel, tagType);
            tagList.add(addTag);
        }
    }

    @Override
    protected void dealWithMultiTime(FlightFilterSimpleDataModel selectTime) {
        // An empty dataValue clears every time selection and tag, an already selected time is
        // toggled off, and any other time is appended. Example: picking A then B gives [A, B] with
        // two type-3 tags; picking A again leaves [B].
        if (selectTime != null && StringUtil.emptyOrNull(selectTime.dataValue)) {
            //reset
            mFilterModel.selectTimeList.clear();
            removeTagsOfType(3);
        } else if (isContains(mFilterModel.selectTimeList, selectTime)) {
            remove(mFilterModel.selectTimeList, selectTime);
            removeTag(3, selectTime);
        } else {
            mFilterModel.selectTimeList.add(selectTime);
            addTag(3, selectTime);
        }
        updateTagViews(true);
    }

    @Override
    protected void dealWithMultiAirline(FlightFilterSimpleDataModel selectAirline) {
        // Same three-way rule as departure time: an empty dataValue clears all, a repeat toggles
        // off, a new one is appended with a type-8 tag.
        if (selectAirline != null && StringUtil.emptyOrNull(selectAirline.dataValue)) {
            //reset
            mFilterModel.selectAirlineList.clear();
            removeTagsOfType(8);

        } else if (isContains(mFilterModel.selectAirlineList, selectAirline)) {
            remove(mFilterModel.selectAirlineList, selectAirline);
            removeTag(8, selectAirline);
        } else {
            mFilterModel.selectAirlineList.add(selectAirline);
            addTag(8, selectAirline);
        }

        updateTagViews(true);
    }

    @Override
    protected void dealWithDepartAirport(FlightFilterSimpleDataModel selectDepantAirport) {
        // Single choice: the old type-4 tag is dropped and a new one added unless the choice has
        // an empty dataValue, which gets no tag.
        mFilterModel.selectDepartAirport = selectDepantAirport;
        removeTagsOfType(4);
        if (!StringUtil.emptyOrNull(selectDepantAirport.dataValue)) {
            addTag(4, selectDepantAirport);
        }
        updateTagViews(true);
    }

    private void resetDepartAirport(FlightFilterSimpleDataModel selectDepantAirport) {
        // The tag is always dropped. The model goes back to the first entry of departAirportList
        // only when the removed value was non-empty and that list has entries; otherwise the
        // selection stays as it was.
        removeTagsOfType(4);
        if (!StringUtil.emptyOrNull(selectDepantAirport.dataValue)) {
            if (filterWidgetDataModel != null && filterWidgetDataModel.departAirportList != null && !filterWidgetDataModel.departAirportList.isEmpty()) {
                mFilterModel.selectDepartAirport = filterWidgetDataModel.departAirportList.get(0);
            }
        }

        updateTagViews(true);

    }


    @Override
    protected void dealWithArriveAirport(FlightFilterSimpleDataModel selectArriveAirport) {
        // Same single-choice rule as the depart airport, with tag type 5.
        mFilterModel.selectArriveAirport = selectArriveAirport;
        removeTagsOfType(5);
        if (!StringUtil.emptyOrNull(selectArriveAirport.dataValue)) {
            addTag(5, selectArriveAirport);
        }
        updateTagViews(true);
    }

    private void resetArriveAirport(FlightFilterSimpleDataModel selectArriveAirport) {
        removeTagsOfType(5);
        // Same restore rule as resetDepartAirport, using arriveAirportList.
        if (!StringUtil.emptyOrNull(selectArriveAirport.dataValue)) {
            if (filterWidgetDataModel != null && filterWidgetDataModel.arriveAirportList != null && !filterWidgetDataModel.arriveAirportList.isEmpty()) {
                mFilterModel.selectArriveAirport = filterWidgetDataModel.arriveAirportList.get(0);
            }
        }

        updateTagViews(true);

    }

    @Override
    protected void dealWithMultiCraft(FlightFilterSimpleDataModel selectMultiCraft) {
        // Same three-way rule as departure time, applied to craft types with tag type 6.
        if (selectMultiCraft != null && StringUtil.emptyOrNull(selectMultiCraft.dataValue)) {
            // reset
            mFilterModel.selectCraftTypeList.clear();
            removeTagsOfType(6);

        } else if (isContains(mFilterModel.selectCraftTypeList, selectMultiCraft)) {
            remove(mFilterModel.selectCraftTypeList, selectMultiCraft);
            removeTag(6, selectMultiCraft);
        } else {
            mFilterModel.selectCraftTypeList.add(selectMultiCraft);
            addTag(6, selectMultiCraft);
        }
        updateTagViews(true);
    }

    @Override
    protected void dealWithFlightClass(FlightFilterSimpleDataModel selectClass) {
        mFilterModel.selectFlightClass = selectClass;
        removeTagsOfType(7);
        // A class whose dataID is 0 or -1 is stored but gets no tag.
        if (!selectClass.dataID.equals("0") && !selectClass.dataID.equals("-1")) {
            addTag(7, selectClass);
        }
        updateTagViews(true);
    }

    /**
     * Restores the first entry of flightClassList when the removed class was not 0 or -1 and the
     * list has entries, then drops every type-7 tag.
     */
    private void resetFlightClass(FlightFilterSimpleDataModel selectClass) {
        // 恢复为舱位列表中的第一项
        if (!selectClass.dataID.equals("0") && !selectClass.dataID.equals("-1")) {
            if (filterWidgetDataModel != null && filterWidgetDataModel.flightClassList != null && !filterWidgetDataModel.flightClassList.isEmpty()) {
                mFilterModel.selectFlightClass = this.filterWidgetDataModel.flightClassList.get(0);
            }
        }
        removeTagsOfType(7);
        updateTagViews(true);
    }

    @Override
    protected void dealWithNoStopSwitch(boolean isOnlySearchDirectFlight) {
        // Acts only on a real change, so setting the same value twice adds no duplicate type-1 tag
        // and sends no extra notification.
        if (mFilterModel.isOnlySearchDirectFlight != isOnlySearchDirectFlight) {
            mFilterModel.isOnlySearchDirectFlight = isOnlySearchDirectFlight;
            if (isOnlySearchDirectFlight) {
                addTag(1, null);
            } else {
                removeTagsOfType(1);
            }
            updateTagViews(true);
        }

    }

    @Override
    protected void dealWithHideShareSwitch(boolean isHideShareFlight) {
        // Same change-only rule as the direct-flight switch, with tag type 2.
        if (mFilterModel.isHideShareFlight != isHideShareFlight) {
            mFilterModel.isHideShareFlight = isHideShareFlight;
            if (isHideShareFlight) {
                addTag(2, null);
            } else {
                removeTagsOfType(2);
            }
            updateTagViews(true);
        }

    }

    public void setFlightFilterWidgetDataModel(
            FlightFilterWidgetDataModel flightFilterWidgetDataModel) {
        // The reset methods read this to find the first airport or class entry; until it is set,
        // those resets leave the model's selection as it was.
        this.filterWidgetDataModel = flightFilterWidgetDataModel;

    }

    /**
     * Asks the base class to reload data for the open tab; nothing is sent without a tab host or
     * when the current tab tag is empty.
     */
    public void refreshFilterView() {
        if (mTabHost != null) {
            String currentTagTag = mTabHost.getCurrentTabTag();
            if (!StringUtil.emptyOrNull(currentTagTag)) {
                sendGetFilterService(currentTagTag);
            }
        }
    }

}
