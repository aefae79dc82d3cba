package ctrip.android.flight.view.inland.fragment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBeanV2;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightRecommendReturnPriceViewModel;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightInlandListSectionHelper;
import ctrip.android.flight.view.common.view.FlightDateSelectCardViewGroup;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.list.CtripBottomFloatListView;
import ctrip.business.enumclass.IEnum;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightListFragment extends FlightADFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {
    private boolean isReturnTrip;
    private View topView;
    private FlightDateSelectCardViewGroup dateSelectCardView;
    private FlightDateSelectCardViewGroup returnDateSelectCardView;
    private LinearLayout recommendReturnPriceLayout;
    private TextView recommendReturnPriceText;
    private FlightRecommendReturnPriceViewModel recommendReturnPriceViewModel;
    private LinearLayout extraInfoLayout;
    private int savedPosition;
    private View quickFilterView;
    protected FlightListBaseCacheBean listCacheBean;
    private CtripBottomFloatListView bottomFloatListView;
    private View footerView;
    protected LinearLayout sortGroupLayout;
    protected ArrayList<FlightFilterTagViewModel> tagViewModelArrayList = new ArrayList<>();
    private int filterIndex = 0;
    private FlightSortTypeEnum currentSortType = null;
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

    protected void unCheckTagInListTop(FlightFilterTagViewModel model) {
        if (model == null) {
            return;
        }

        // The type codes must match addTagInFilter: 1 direct only, 2 hide shared flights, 3 time,
        // 4 depart airport, 5 arrive airport, 6 craft type, 7 cabin, 8 airline. Any other type is
        // ignored.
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
                // Reset to an empty model instead of null because hasSelectedAirport and
                // recordBookingTrace read dataValue without a null check.
                listCacheBean.flightFilterModel.selectDepartAirport = new FlightFilterSimpleDataModel();
                break;
            case 5:
                listCacheBean.flightFilterModel.selectArriveAirport = new FlightFilterSimpleDataModel();
                break;
            case 6:
                remove(listCacheBean.flightFilterModel.selectCraftTypeList, model.filterModel);
                break;
            case 7:
                // The cabin is reset to economy with dataID "0" rather than to an empty model.
                // This is the same default that the booking trace treats as no cabin filter.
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

    protected void addTagInFilter(FlightFilterTagViewModel model) {
        if (model == null) {
            return;
        }
        // Types 3, 6 and 8 append without checking for an existing entry. Adding the same item
        // twice leaves two entries, and remove takes out only one of them.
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
     * Matches by dataValue and removes only the first match. Every entry in the list must have a
     * non-null dataValue, because equals is called on it.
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

    protected void prepareTempData() {

    }

    //region 快捷筛选
    private void updateQuickFilter() {
        // One-way lists offer the direct-flight filter, and return lists offer the airport filter.
        if (!isReturnTrip) {
            initDirectQuickFilter();
        } else {
            initAirportQuickFilter();
        }
    }

    protected void initQuickFilterView(String text, String type) {
        // The view is shown only when both text and type are non-empty. quickFilterView is looked
        // up only here, so it stays null until a filter is shown for the first time.
        if (sortGroupLayout != null && !StringUtil.emptyOrNull(text) && !StringUtil.emptyOrNull(type)) {
            quickFilterView = sortGroupLayout.findViewById(R.id.layout_quick_filter);
            TextView filterTextView = (TextView) sortGroupLayout.findViewById(R.id.flight_list_control_item_quick_filter_text);
            TextView filterCloseImg = (TextView) sortGroupLayout.findViewById(R.id.flight_list_control_item_quick_filter_close);
            // The left margin is one sixth of the window width minus 55dp. On a 1080 px wide
            // screen at density 3 that is 180 - 165 = 15 px. It goes negative on windows narrower
            // than 330dp.
            int margins = DeviceUtil.getWindowWidth() / 6 - DeviceInfoUtil.getPixelFromDip(55);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(margins, 0, 0, 0);
            quickFilterView.setLayoutParams(layoutParams);
            quickFilterView.setVisibility(View.VISIBLE);
            // The tag records which filter is shown. onQuickFilterClosed and applyQuickFilter
            // branch on "airport" or "direct".
            quickFilterView.setTag(type);

            filterTextView.setText(text);
            filterTextView.setOnClickListener(this);
            filterCloseImg.setOnClickListener(this);
            HashMap<String, String> tagMap = new HashMap<>();
            tagMap.put("type", type);
            CtripActionLogUtil.logCode("c_quick_filter_show", tagMap);
        }
        // Empty text hides a view that was shown before. Nothing happens if the view was never
        // shown.
        if(quickFilterView != null && StringUtil.emptyOrNull(text)){
            quickFilterView.setVisibility(View.GONE);
        }
    }

    protected void closeQuickFilterView() {
        // Does nothing once the fade has finished and the view is GONE.
        if (quickFilterView != null && quickFilterView.getVisibility() == View.VISIBLE) {
            AnimationSet animationSet = new AnimationSet(true);
            // Shrinks the view to zero around a point 60dp from its left edge and at its bottom
            // while fading it out over 500 ms. The view is set to GONE only when the animation
            // ends.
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
        // The view must have been shown at least once before this runs, because quickFilterView
        // and its tag are read without a null check.
        if (quickFilterView.getTag().equals("airport")) {
            // These are static fields, so the user's close choice outlives this fragment, and the
            // init methods stop offering that filter afterwards.
            FlightCommonUtil.isUserCloseAirportQuickFilter = true;
        } else if (quickFilterView.getTag().equals("direct")) {
            FlightCommonUtil.isUserCloseDirectQuickFilter = true;
        }
        closeQuickFilterView();
    }

    private void applyQuickFilter() {
        if (quickFilterView != null) {
            if (quickFilterView.getTag().equals("airport")) {
                applyAirportFilters();
            } else if (quickFilterView.getTag().equals("direct")) {
                addDirectFlightFilter();
            }
        }
        // The filter model and tags are updated first, then the view is closed, and then
        // onFilterItemChange and onSaveButtonClicked receive the updated model and tag list.
        closeQuickFilterView();
        onFilterItemChange(listCacheBean.flightFilterModel, tagViewModelArrayList);
        onSaveButtonClicked(listCacheBean.flightFilterModel, tagViewModelArrayList);
    }

    //仅看直飞
    private void initDirectQuickFilter() {
        // Shown only for one-way lists, and hidden once the user has closed it or direct-only is
        // already on.
        if (listCacheBean != null && listCacheBean.isShowDirectQuickFilter && !FlightCommonUtil.isUserCloseDirectQuickFilter &&
                !listCacheBean.flightFilterModel.isOnlySearchDirectFlight) {
            initQuickFilterView("仅看直飞", "direct");
        } else {
            initQuickFilterView("", "direct");
        }
    }

    private void addDirectFlightFilter() {
        if (listCacheBean != null && listCacheBean.flightFilterModel != null) {
            listCacheBean.flightFilterModel.isOnlySearchDirectFlight = true;
            if (tagViewModelArrayList != null) {
                FlightFilterTagViewModel flightFilterTagViewModel = new FlightFilterTagViewModel();
                // Type 1 is the direct-only case in unCheckTagInListTop, so unchecking this tag
                // clears isOnlySearchDirectFlight.
                flightFilterTagViewModel.changeToViewModel(null, 1);
                tagViewModelArrayList.add(flightFilterTagViewModel);
            }
        }
    }

    //往返列表，出发城市和到达城市中至少有一个是北京或上海，并且结果超过6条时该筛选项即可展示
    private void initAirportQuickFilter() {
        // Every condition must hold: a Beijing or Shanghai city, more than six visible items, the
        // AB test switch, the user not having closed the filter, and no airport already selected.
        // If any condition fails, the empty-text call below hides the view.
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
        return listCacheBean != null && listCacheBean.flightFilterModel != null &&
                (!StringUtil.emptyOrNull(listCacheBean.flightFilterModel.selectDepartAirport.dataValue) || !StringUtil.emptyOrNull(listCacheBean.flightFilterModel.selectArriveAirport.dataValue));
    }

    //出发城市和到达城市中至少有一个是北京或上海
    private boolean isBeijingOrShanghaiCity() {
        return listCacheBean.departCity.cityCode.equalsIgnoreCase("BJS") || listCacheBean.departCity.cityCode.equalsIgnoreCase("SHA") ||
                listCacheBean.arriveCity.cityCode.equalsIgnoreCase("BJS") || listCacheBean.arriveCity.cityCode.equalsIgnoreCase("SHA");
    }

    //找出出发及到达的机场
    private FlightFilterSimpleDataModel departAirportFilter = null;
    private FlightFilterSimpleDataModel arriveAirportFilter = null;

    private void resolveAirportFilters() {
        // Only FlightListReturnCacheBeanV2 is handled here. For other beans both airport filters
        // keep their current values.
        if (listCacheBean instanceof FlightListReturnCacheBeanV2) {
            FlightListReturnCacheBeanV2 listCacheBean = (FlightListReturnCacheBeanV2) this.listCacheBean;
            // An airport side counts only when its list has more than two entries.
            boolean hasDeparts = listCacheBean.flightFilterWidgetDataModel.departAirportList.size() > 2;
            boolean hasArrives = listCacheBean.flightFilterWidgetDataModel.arriveAirportList.size() > 2;

            if (hasArrives || hasDeparts) {
                //去程未筛选机场时,按所选去程航班匹配
                if (StringUtil.emptyOrNull(listCacheBean.goFilterModel.selectDepartAirport.dataValue) &&
                        StringUtil.emptyOrNull(listCacheBean.goFilterModel.selectArriveAirport.dataValue)) {
                    if (hasDeparts) {
                        // The loop does not stop on a match, so if several entries share the code
                        // the last one wins.
                        for (FlightFilterSimpleDataModel departAirport : listCacheBean.flightFilterWidgetDataModel.departAirportList) {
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
     * Strips "国际" and "机场" from each name, so a name like "XX国际机场" shows as "XX". A side whose
     * name ends up empty is treated as absent. With both sides absent the result is "", and no
     * quick filter is shown.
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
        if (StringUtil.emptyOrNull(from) && StringUtil.emptyOrNull(to)) {
            return "";
        } else {
            if (!StringUtil.emptyOrNull(from)) {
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
            if (!StringUtil.emptyOrNull(from) && !StringUtil.emptyOrNull(to)) {
                return "仅看\"" + from + " - " + to + "\"的航班";
            }
            return "";
        }
    }

    private void applyAirportFilters() {
        if (listCacheBean != null && listCacheBean.flightFilterModel != null) {
            if (departAirportFilter != null && !StringUtil.emptyOrNull(departAirportFilter.dataName)) {
                //机场筛选数据
                listCacheBean.flightFilterModel.selectDepartAirport = departAirportFilter;
                //快捷筛选标签
                if (tagViewModelArrayList != null) {
                    FlightFilterTagViewModel flightFilterTagViewModel = new FlightFilterTagViewModel();
                    // Types 4 and 5 match the airport cases in unCheckTagInListTop, which reset
                    // the selection to an empty model.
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
        // Builds the booking trace for the selected item and stores it in tempTraceForBooking.
        // Sequence is changed only after obj is fully built, so an exception while reading the
        // item or the filters leaves the stored Sequence as it was.
        try {
            //保存预订埋点
            JSONObject trace = null;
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
            // The cabin is recorded only when dataID is neither "0" nor "-1". The reset in
            // unCheckTagInListTop sets dataID to "0", so a cleared cabin tag is not logged.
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
                // For a FlightListReturnCacheBean the earlier trace is kept, so Sequence holds at
                // most two entries: the first stays and any second entry is replaced by this
                // selection. For other beans Sequence is cleared, so it holds only the current
                // selection.
                if (Sequence.size() > 1) {
                    Sequence.remove(1);
                }
            } else {
                Sequence.clear();
            }
            Sequence.add(obj);
            trace.put("Sequence", Sequence);
            listCacheBean.tempTraceForBooking = trace;
        } catch (Exception e) {

        }
    }


    /**
     *
     * flightList type
     *
     */
    public enum FlightListType implements IEnum{
        /**
         * getValue returns the fixed code given to each constant: 0, 1 or 2.
         */
        FLIGHTLIST(0),
        ITINERARYFLIGHTLIST(1),
        APPLYFLIGHTLIST(2);

        private int value;

        FlightListType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return this.value;
        }

        public void setValue(int value){

        }
    }

}
