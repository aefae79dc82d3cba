package ctrip.android.flight.view.inquire.fragment;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.component.adapter.FlightSearchHistoryAdapter;
import ctrip.android.flight.component.adapter.FlightSegmentAdapter;
import ctrip.android.flight.constants.FlightActionCodeConstant;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.model.city.FlightCityUtil;
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryBean;
import ctrip.android.flight.util.FlightABTestCache;
import ctrip.android.flight.util.FlightABTestUtilLocal;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCheckDoubleClick;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightMultiSearchCheckUtil;
import ctrip.android.flight.util.FlightPageStopTraceUtil;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.util.FlightUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.inquire.widget.FlightInquireCityChangeView;
import ctrip.android.flight.view.inquire.widget.FlightInquireHotelBindedChoiceView;
import ctrip.android.flight.view.inquire.widget.FlightInquireStayNoticeView;
import ctrip.android.flight.view.inquire.widget.FlightInquireTabGroup;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.android.flight.view.inquire.widget.citylist2.CityListHelper;
import ctrip.android.flight.view.inquire.widget.fadingactionbar.FadingActionBar;
import ctrip.android.flight.view.inquire2.FlightInquireCallback;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

/**
 * 国内机票 查詢首页V2
 */
public class FlightInquireFragmentV2 extends FlightBaseServiceFragment implements View.OnClickListener, LoaderManager.LoaderCallbacks<Object>, FlightInquireCallback, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent {

    private CtripTextView departDateView;
    private CtripTextView returnDateView;
    private CtripTextView subTitleView;
    private Button searchButton;
    private TextView backButton;
    private TextView childCountView;
    private TextView tipTextView;
    private ViewGroup contentContainer;
    private ImageView arrowImage;
    private ImageView swapIcon;
    private ImageView babyIcon;
    private View dateContainer;
    private View contentView;
    private View bottomDividerView;
    private View dividerView;

    public FlightInquireTabGroup tabSingleOrReturn;//单程/往返/多程切换
    private FlightInquireCityChangeView cityChangeView;
    public FlightInquireStayNoticeView stayNoticeView;
    private FlightInquireHotelBindedChoiceView hotelBindedChoiceView;
    private RecyclerView recyclerView;
    private ListView flightListView;
    private View headerView; //多程头部
    public LinearLayout mBtnJourneyPlus;

    private FlightInquireButtonFragment buttonFragment;
    private FadingActionBar fadingActionBar;
    private FlightInquireBtmFrgmt bottomFragment;

    protected FlightInquireCacheBean inquireCacheBean;
    public boolean mIsLoadFinished = false;
    public boolean needResetScrollPostion = false;

    private String sourceTag;
    private Calendar minDateCalendar;
    private Calendar returnCalendar;
    private int topOffset;
    private int bottomOffset;
    private int defaultTabIndex = 2;
    private boolean hasResumedOnce = false;
    private long lastRenderTime = 0L;
    private long lastClickTime = 0L;

    public static class FlightSearchParams {
        /**
         * Every string defaults to "" and count to 0, so unset fields are never null.
         */
        public String departCityCode = "",arriveCityCode = "",departDate = "",returnDate = "",fifthText = "",sixthText="",flightNo="",eighthText="";
        public int count = 0;
    }

    private enum InquireLayoutType {
        SingleOrReturn,
        Multi
    }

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

        try {
            //从RN查询页返回时，恢复出行人数
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(CtripBaseApplication.getInstance());
            String savedString = sharedPreferences.getString("SAVE_SEARCH_PARAM_FOR_RN_BACK_INQUIRE", "");
            org.json.JSONObject savedJson = new org.json.JSONObject(savedString);
            // A missing key makes getString return "", and new JSONObject("") throws, so nothing
            // changes. The key is removed only after all three counts parse and setPassengerCount
            // returns, so an incomplete entry stays stored.
            setPassengerCount(savedJson.getInt("adultsCount"), savedJson.getInt("childrenCount"), savedJson.getInt("babyCount"));
            sharedPreferences.edit().remove("SAVE_SEARCH_PARAM_FOR_RN_BACK_INQUIRE").apply();
        } catch (Exception e) {
            //do nothing
        }

        refreshFilterClass();
        checkAndAdjustDates();
        // This is a one-shot flag set by setPassengerDialogShow and cleared here. The passenger
        // selector opens once per request.
        if (hasCheckedRepeat) {
            hasCheckedRepeat = false;
            showPassengerSelector();
        }
        // The scroll reset runs once per request and then clears the flag.
        if (this.needResetScrollPostion) {
            if (this.fadingActionBar != null) {
                this.fadingActionBar.resetScrollPosition();
            }
            this.needResetScrollPostion = false;
        }
        // Passenger session refresh goes through the bus on a background thread, so it does not
        // hold up resume.
        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                //刷新国内出行人信息
                Bus.callData(null, "flightOrder/initPassengerSession", new Object[]{new Object()});
            }
        });
        FlightABTestCache.getInstance().clearNonCommonContainer();
        runPendingActions();
        FlightCityUtil.updateGpsCityInfoForHeadV6();

        //进行hotel package更新
        if (hasResumedOnce) {
            CtripEventCenter.getInstance().sendMessage("flight_hotel_package_update_info", getTripInfoJSONObjectForMulti("flight_hotel_package_update_info"));
        }
        hasResumedOnce = true;
        // hasShownChildBabyTip starts true, and the hotel choice is then deselected on each
        // resume. Setting it to false through setNeedResethotelView skips exactly one deselect,
        // then it flips back to true.
        if (hasShownChildBabyTip) {
            hotelBindedChoiceView.setHotelBindedViewSelected(false);
        } else {
            hasShownChildBabyTip = true;
        }
        updateSearchHistoryView();
        enableMultiSearchChecks();

        super.onResume();

        FlightPageStopTraceUtil.getInstance().onInquirePageStart();

        // lastRenderTime is how long this onResume took, including super.onResume. lastClickTime
        // is the gap between the activity's beginTime and the start of this resume.
        this.lastRenderTime=System.currentTimeMillis()-beginTime;

        if(getActivity()!=null && getActivity() instanceof FlightInquireActivity){
            this.lastClickTime=beginTime-((FlightInquireActivity)getActivity()).beginTime;
        }
    }

    /**
     * This does a subset of onResume for a return from city selection. It has no tab reselection,
     * no pending actions and no history refresh. It always sends the hotel package update, unlike
     * onResume, which skips the first one.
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


    public void setNeedResethotelView(boolean isNeedResethotelView) {
        this.hasShownChildBabyTip = isNeedResethotelView;
    }

    private boolean hasDismissedTip = false;
    private boolean hasCheckedRepeat = false;
    private boolean hasShownChildBabyTip = true;

    private void enableMultiSearchChecks() {
        FlightMultiSearchCheckUtil.setCheckRepeat(true);
        FlightMultiSearchCheckUtil.setCheckInversion(true);
    }


    private ArrayList<Runnable> pendingRunnables = new ArrayList<>();

    /**
     * The action is queued before the isAdded check. If the fragment is not attached, it waits in
     * pendingRunnables until the next onResume drains the queue.
     */
    private void runOrQueue(Runnable r) {
        pendingRunnables.add(r);
        if (isAdded()) {
            runPendingActions();
        }
    }

    /**
     * Actions run in the order they were queued. A queued action must not call runOrQueue itself,
     * because adding to the list while it is being iterated throws
     * ConcurrentModificationException. If an action throws, the list is not cleared and every
     * action stays queued.
     */
    private void runPendingActions() {
        for (Runnable r : pendingRunnables) {
            r.run();
        }
        pendingRunnables.clear();
    }

    //刷新x的底部按钮
    public void requestReloadXEntry() {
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

    private FlightSearchHistoryAdapter listAdapter;

    /**
     * The history row shows only when the AB switch is on and the cache holds a non-empty history
     * list. Otherwise the container is hidden.
     */
    private void updateSearchHistoryView() {
        if (this.recyclerView != null) {
            if (FlightABTestUtilLocal.isShowSearchHistory() && this.inquireCacheBean != null && this.inquireCacheBean.lastSearchHistoryList != null && !this.inquireCacheBean.lastSearchHistoryList.isEmpty()) {
                contentContainer.setVisibility(View.VISIBLE);
                FlightActionLogUtil.logDevTrace("o_flt_searchHistory_show", "");

                // The adapter and its listener are created once and reused on every resume. Only
                // the data is reset.
                if (listAdapter == null) {
                    listAdapter = new FlightSearchHistoryAdapter(getContext(), new FlightSearchHistoryAdapter.OnHistoryActionListener() {
                        @Override
                        public void onHistoryItemClick(@NotNull FlightInquireSearchHistoryBean bean) {
                            // History entries apply a single arrival city, so multi-city selection
                            // mode is turned off first.
                            setIsMultiSelMode(false);
                            applySearchHistory(bean);
                            FlightActionLogUtil.logAction("c_flt_searchHistory");
                        }

                        @Override
                        public void onClearHistory() {
                            // History is cleared both in stored preferences and in memory, so it
                            // stays gone after the next refresh.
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

                // The adapter gets a copy, so clearing the cached list in onClearHistory does not
                // change the rows the adapter already holds.
                ArrayList<FlightInquireSearchHistoryBean> tempList = new ArrayList(inquireCacheBean.lastSearchHistoryList);

                listAdapter.setData(tempList);
            } else {
                contentContainer.setVisibility(View.GONE);
            }
        }
    }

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
            // The cache fields are set before the tab switch because switchTripType reads
            // departDate and returnDate, and may move returnDate. A bean trip type other than 1 or
            // 2 leaves tripType unchanged. The search fires only after the views are in sync.
            this.performTabButtonClick();
            searchButton.performClick();
        }
    }

    public void setPassengerDialogShow(boolean isNeedShowPassengerDialog) {
        this.hasCheckedRepeat = isNeedShowPassengerDialog;
    }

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
                // Rapid repeated taps are dropped so the city page cannot open twice.
                if (FlightCheckDoubleClick.isFastDoubleClick()) {
                    return;
                }

                FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_departure_city);

                if (stayNoticeView != null) {
                    // The action state is set before closeStayNoticeView runs.
                    stayNoticeView.actionState = 2;
                }
                closeStayNoticeView();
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

        changeView.setAnimationEndListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The swap happens at animation start, with the switch disabled so a second tap
                // cannot swap again mid-animation. The labels are rewritten and the switch is
                // re-enabled at the end.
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

                showFlightTip("E", false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // This is called after all the listeners above are set.
        changeView.buildListener();
    }

    private FlightSegmentAdapter segmentAdapter = new FlightSegmentAdapter();

    /**
     * 初始化多程列表
     */
    private void initMultiSegmentAdapter() {

        segmentAdapter.bindData(CtripBaseApplication.getInstance(), inquireCacheBean.segmentList, this);

        segmentAdapter.setOnSegmentChangeListener(new FlightSegmentAdapter.OnSegmentChangeListener() {
            @Override
            public void onSegmentChanged(int pos) {
                // A change event with no segments left does not refresh the city info or close the
                // city page.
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

    public void refreshMulityListView() {
        LinearLayout.LayoutParams params;
        int size = segmentAdapter.getCount();

        // The list is sized to fit every row at 115dp each. With 3 segments at density 2.0, that
        // is 3 × 230 = 690 px, and -1 is MATCH_PARENT for the width.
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
                // This only reacts when the index actually changes. performTabButtonClick calls
                // switchTripType directly and bypasses this check.
                if (tabSingleOrReturn.getIndex() != tabIndex) {
                    switchTripType(tabIndex);
                    updateCityInfo();

                    clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.TRIP_TAB);

                    // The guide tip shows only for real taps on one-way or return. Clicks made
                    // through performClick are flagged by setIsUsePerformClick and stay silent.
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

    private void selectTripTypeTab() {
        // Any non-one-way type marks the bottom guide model for a default programmatic click.
        if (inquireCacheBean.tripType != TripTypeEnum.OW && inquireCacheBean.btmGuideInfoModel != null) {
            inquireCacheBean.btmGuideInfoModel.setDefaultPerformClick(true);
        }

        if (this.inquireCacheBean.tripType == TripTypeEnum.OW) {
            // One-way and return mark the click as programmatic so no guide tip shows. The
            // multi-trip click is not marked this way.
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
        // These indexes must match the branches of switchTripType: 0 one-way, 1 return, 2 multi.
        // An unknown type falls back to one-way.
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

    /**
     * 0 is one-way, 1 is return, 2 is multi-trip, and 3 is stored after a low-price switch.
     */
    private int currentTripTypeIndex = 0;//默认为0 ；1：返程；2：多程
    private int scrollStartY = 0;//页面滑动时记录初始点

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
            // One-way has no return date, so -1 is passed instead of a stay length.
            updateStayDays(-1);

            // Leaving multi-trip restores the single/return layout. Leaving return only cancels
            // the city-change animation.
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

            // The mask animation is shown only when coming from one-way. Coming from multi-trip
            // switches the layout back instead.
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
            buttonFragment.go2LowPrice();
        }
        // This is updated only after the branch above, so each branch compares against the
        // previous tab index. Index 3 is stored here as well, even though it only opens the
        // low-price page.
        currentTripTypeIndex = tripType;

        renderTripView();

        handleCityPageClose(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_CLICK_TRIP_TYPE);//关闭城市列表
    }

    //关闭城市页
    private boolean handleCityPageClose(FlightCityPageGeneralInfo.CloseTypeEnum type) {
        // When the city list helper is disabled, nothing is closed and false is returned.
        if (CityListHelper.Companion.isEnabled()) {
            return CityListHelper.Companion.closeCityPage(getActivity(), type);
        }

        return false;
    }

}
