package ctrip.android.flight.view.inland.fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightBusListV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightTrainListV3InformationModel;
import ctrip.android.flight.sender.common.util.CommFlightUtil;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightLowPriceSubscribeUtil;
import ctrip.android.flight.view.adapter.FlightInlandListAdapter;
import ctrip.android.flight.view.adapter.TagLayoutHolder;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightInlandListSectionHelper;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.view.inland.view.FlightListExposedTimeFilterView;
import ctrip.android.flight.view.inland.view.FlightTransportView;
import ctrip.android.flight.view.model.FlightListExposedTimeFilterViewModel;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Inland flight list page: handles sorting, date switching, filters, coupon hints and low-price
 * subscription, and answers dialog button callbacks.
 */
public class FlightListFragment extends FlightADFragment implements View.OnClickListener,
        CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {

    private View headerView;// 时段筛选头部

    private View headerView2;

    private View contentView;

    private View bottomView;

    protected View rootView;

    private View couponHintView;// 礼券提示信息

    private boolean isReturnTrip; // 是否为国内往返查询

    private final List<View> childViews = new ArrayList<>();

    private TextView backCityText;

    private FlightCommonDateSwitchView dateSwitchView;//日期导航

    private FlightTransportView transportView;//交通方式切换

    private View quickFilterView;//快速筛选视图

    private View comfortSortLayoutUnused;

    protected FlightListBaseCacheBean listCacheBean; // 列表SOA缓存的对象

    public boolean isStartGoTransActivity = false;

    public FlightLowPriceSubscribeUtil flightLowPriceSubscribe = new FlightLowPriceSubscribeUtil();

    private FlightInlandListAdapter listAdapter; //列表adapter
    /**
     * When true, the refresh button retries only the return-leg price request.
     */
    private boolean hasPriceRequestFailed = false;

    /**
     * @desc 初始化低价提醒主动推送
     */
    private void initLowPriceSubscribe() {
        // The builder receives the cities and departure date as they are at init; later date
        // changes reach the subscription only through setDepartDate.
        flightLowPriceSubscribe = new FlightLowPriceSubscribeUtil.Builder(getActivity(), PageCode)
                .setArriveCity(listCacheBean.arriveCity)
                .setDepartCity(listCacheBean.departCity)
                .setDepartDate(listCacheBean.departDate)
                .setmCallBackInt(new FlightLowPriceSubscribeUtil.LowPriceSubscribeInt() {
                    @Override
                    public String getLowPrice() {
                        // An empty string is returned when there is no cache or no lowest price.
                        return listCacheBean != null && listCacheBean.currentLowestPrice != null
                                ? StringUtil.toDecimalString(listCacheBean.currentLowestPrice.priceValue) : "";
                    }

                    @Override
                    public void registerNativeMethodForRN() {
                        /** 注册从我的界面订阅后返回RN需要回调Native刷新订阅数据 */
                        registerNativeMethod4RN("refershLowPriceAttention", new RNFlightNativeMethod() {
                            @Override
                            public void execute(JSONObject params, Callback callback) {
                                FlightActionLogUtil.logTrace("o_flt_lp_subscribe_callback", PageCode, "从我的订阅列表返回RN回调Native");
                                // Returning to RN from the subscription list calls back here to
                                // reload subscriptions.
                                sendGetLowPriceSubscribeList();
                            }
                        });
                    }
                }).build();
    }

    public void onPositiveBtnClick(String tag) {
        // "click_tag_for_fail" closes the activity on either button; "error dialog with call"
        // dials the channel number only on the positive one.
        if ("click_tag_for_fail".equals(tag)) {
            getActivity().finish();
        } else if ("error dialog with call".equals(tag)) {
            Bus.callData((CtripBaseActivity) getActivity(), "call/goCall",
                    (CtripBaseActivity) getActivity(), (String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber"), null, PageCode);
        }
    }

    public void onNegtiveBtnClick(String tag) {
        if ("click_tag_for_fail".equals(tag)) {
            getActivity().finish();
        }
    }

    @Override
    public String getTagName() {
        // The tag depends on whether this instance shows the return leg.
        return getTagName(isReturnTrip);
    }

    /**
     * @desc 处理去火车站逻辑 国内航线
     */
    private void adjustTrainCities(FlightInlandItemInformationModel itemModel,
                                   FlightCityModel departCity, FlightCityModel arriveCity) {
        // 去火车站的时候，重新整理城市，最终以最初的城市为准，不以航班的本机出发到达为准
        departCity.cityCode = listCacheBean.departCity.cityCode;
        departCity.cityName = listCacheBean.departCity.cityName;
        departCity.cityID = listCacheBean.departCity.cityID;
        arriveCity.cityCode = listCacheBean.arriveCity.cityCode;
        arriveCity.cityName = listCacheBean.arriveCity.cityName;
        arriveCity.cityID = listCacheBean.arriveCity.cityID;
        // 定位城市与出发、到达城市都不同时，按火车段的方向改用定位城市
        if (itemModel.isLocationInquire && listCacheBean.locationCity != null
                && !listCacheBean.locationCity.cityCode.equals(listCacheBean.departCity.cityCode)
                && !listCacheBean.locationCity.cityCode.equals(listCacheBean.arriveCity.cityCode)) {
            // Only the first train entry decides the direction; a null or empty list leaves the
            // searched cities unchanged.
            FlightTrainListV3InformationModel trainModel = null;
            if (itemModel.trainInforList != null && !itemModel.trainInforList.isEmpty()) {
                trainModel = itemModel.trainInforList.get(0);
            }
            if (trainModel != null) {
                // Only code and name take the location city; cityID keeps the value copied above.
                // Flags 1 and 3 replace the departure side, flags 2 and 4 the arrival side, and
                // any other flag leaves both as the searched cities.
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
        departCity.cityName = listCacheBean.departCity.cityName;
        departCity.cityID = listCacheBean.departCity.cityID;
        arriveCity.cityCode = listCacheBean.arriveCity.cityCode;
        arriveCity.cityName = listCacheBean.arriveCity.cityName;
        arriveCity.cityID = listCacheBean.arriveCity.cityID;
        // 定位城市与出发、到达城市都不同时，按汽车段的方向改用定位城市
        if (itemModel.isLocationInquire && listCacheBean.locationCity != null
                && !listCacheBean.locationCity.cityCode.equals(listCacheBean.departCity.cityCode)
                && !listCacheBean.locationCity.cityCode.equals(listCacheBean.arriveCity.cityCode)) {
            FlightBusListV3InformationModel busModel = null;
            if (itemModel.busInforList != null && !itemModel.busInforList.isEmpty()) {
                busModel = itemModel.busInforList.get(0);
            }
            if (busModel != null) {
                // Bus entries use only flags 1 (departure side) and 2 (arrival side); cityID again
                // stays from the searched city.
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

    @Override
    public void onPause() {
        super.onPause();
        // The trace code must be set before logging, since logActionTrace reads it.
        this.actionTraceCode = "o_flt_list_basic_exit";
        logActionTrace(FlightBaseServiceFragment.TraceLogTriggerType.EXIT);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reset on stop so a later transfer start is not blocked by a stale flag.
        isStartGoTransActivity = false;
        FlightLogTracker.getInstance().addViewStatusRecord("pageStopTime");
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        int viewId = v.getId();
        if (viewId == R.id.btn_rule_transfer) {
            listCacheBean.isFilteredByUser = true;
            go2FilterFragment();//跳转筛选
        } else if (viewId == R.id.flight_list_price_sort) {
            CtripActionLogUtil.logCode("c_price_sort");
            listCacheBean.isSortedByUser = true;
            // Tapping the active sort flips its direction (PRICE_UP to PRICE_DOWN and back).
            // Coming from any other sort type always starts ascending.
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
            // The order matters: apply the sort, persist it, then rebuild the sections before
            // refreshList, so the adapter sees the new ordering.
            listCacheBean.isRecommendFirst = false;
            applySortType(listCacheBean.flightSortType);
            CommFlightUtil.saveLastInlandSortTypeToRecord(listCacheBean.flightSortType);
            listCacheBean.flightSectionList = FlightInlandListSectionHelper.buildSectionList(listCacheBean, listCacheBean.flightInforItemList,
                    listCacheBean.flightFilterModel, listCacheBean.flightSortType);
            refreshList(false);
            if (transportView != null) transportView.hideTransportTipView();
        } else if (viewId == R.id.flight_list_time_sort) {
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
        } else if (viewId == R.id.flight_list_comfort_sort) {// 舒适度排序
            CtripActionLogUtil.logCode("c_comfort_sort");
            // Unlike price and time sorting, this branch leaves isSortedByUser unchanged.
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
            if (getActivity() != null) {
                Bus.callData((CtripBaseActivity) getActivity(), "call/goCall",
                        (CtripBaseActivity) getActivity(), (String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber"), null, PageCode);
            }
        } else if (viewId == R.id.flight_list_back_btn) {
            clearTransactionNo();
            CtripActionLogUtil.logCode("c_back");
            // A non-zero resultStatus sets the static clearActivityFlag before the back key is
            // simulated.
            if (listCacheBean.resultStatus != 0) {
                clearActivityFlag = true;
            }
            // The back button is routed through the activity's own back-key handling; the KeyEvent
            // passed is null.
            getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
        } else if (viewId == R.id.tv_label_lowprice_subscribe) {
            clearTransactionNo();
            CtripActionLogUtil.logCode("c_low_price_subscription");
            // The departure date is refreshed here because the builder took the date as it was at
            // init, and date switching changes it later.
            flightLowPriceSubscribe.setDepartDate(listCacheBean.departDate);
            flightLowPriceSubscribe.handleDiffMemberStatus(listCacheBean.isNeedShowLowPriceSub);
        } else if (viewId == R.id.flight_list_back_btn_newStyle) {
            // After a failed price request, only the return-leg price is requested again instead
            // of repeating the whole search.
            if (hasPriceRequestFailed) {
                requestReturnListPrice();
            } else {
                // Marks the next request as a query started from the list page.
                listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.ListPageInquire;
                if (isReturnTrip) {
                    sendReturnList(true);
                } else {
                    if (listCacheBean.tripType.equals(TripTypeEnum.OW)) {
                        comfortSortLayoutUnused.setVisibility(View.VISIBLE);
                    }
                    sendListSearch(true);
                }
            }
        } else if (viewId == R.id.flight_list_transport_view) {
            CtripActionLogUtil.logCode("c_selected_departure");
            if (getActivity() != null) {
                addChildView("tag_segment_info");
            }
        } else if (viewId == R.id.flight_list_money_sort) {
            //快速筛选
            HashMap dic = new HashMap<>();
            if (quickFilterView != null) {
                // The quick filter's tag is logged as "type"; the key is left out when the view is
                // null.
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
            onQuickFilterClosed();
        }
    }

    /**
     * Static, so the flag is shared by all instances and outlives a single fragment.
     */
    private static boolean clearActivityFlag = false;

    /**
     * 日期单选
     */
    public void onCalendarSelect(Calendar selectedCalendar) {
        dateSwitchView.onCurrentCalendarChanged(selectedCalendar);
        refreshPartProcessView(4);
        if (listAdapter != null) {
            listAdapter.clearData();
        }
        listCacheBean.isRecommendFirst = true;
        listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.ListPageInquire;
        if (!isReturnTrip) {
            listCacheBean.departDate = DateUtil.getCalendarStrBySimpleDateFormat(selectedCalendar, 6);
            listCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
            CommFlightUtil.saveLastInlandSortTypeToRecord(listCacheBean.flightSortType);
            // On the outbound leg of a round trip, a new departure date that falls after the
            // current return date pushes the return date to departure plus two days, capped at the
            // date switch view's end date. For example, with departure moved to the 10th and
            // return on the 9th, return becomes the 12th, or the 11th if the end date is the 11th.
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
            if (TripTypeEnum.OW.equals(listCacheBean.tripType)) {
                comfortSortLayoutUnused.setVisibility(View.VISIBLE);
            }
            sendListSearch(false);
        } else {
            // On the return leg only the return date changes; the price-ascending reset is not
            // persisted, unlike the outbound leg.
            listCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(selectedCalendar, 6);
            listCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
            sendReturnList(false);
        }
        // Both legs reset the sort header to price ascending with time sorting inactive.
        updateTimeSortView(false, FlightSortTypeEnum.FLIGHT_TIME_UP);
        updatePriceSortView(true, FlightSortTypeEnum.FLIGHT_PRICE_UP);
    }

    /**
     * 日期多选
     */
    public void onCalendarDoubleSelected(Calendar startSelectedCalendar, Calendar endSelectedCalendar) {
        dateSwitchView.onCurrentCalendarChanged(startSelectedCalendar);
        listCacheBean.departDate = DateUtil.getCalendarStrBySimpleDateFormat(startSelectedCalendar, 6);
        listCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(endSelectedCalendar, 6);
        refreshPartProcessView(4);
        if (listAdapter != null) {
            listAdapter.clearData();
        }
        listCacheBean.isRecommendFirst = true;
        // On the return leg this selection sends no request; only the outbound leg persists the
        // sort and searches.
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
        headerView = rootView.findViewById(R.id.flight_list_header_ex2);
        FlightListExposedTimeFilterViewModel exposedTimeFilterAliveModel = listCacheBean.exposedTimeFilterAliveModel;
        // The header shows only when an alive model exists and an exposed time is selected.
        if (exposedTimeFilterAliveModel == null || !listCacheBean.flightFilterModel.isSelectedExposedTime()) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            TagLayoutHolder.TimeFilterViewHolder timeFilterViewHolder
                    = new TagLayoutHolder.TimeFilterViewHolder(headerView);
            timeFilterViewHolder.departTimeText.setText(exposedTimeFilterAliveModel.title);
            timeFilterViewHolder.arriveTimeText.setVisibility(View.VISIBLE);
            timeFilterViewHolder.arriveTimeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the header replaces the whole filter model, clearing every filter
                    // and not only the time period.
                    headerView.setVisibility(View.GONE);
                    listCacheBean.flightFilterModel = new FlightFilterModel();
                    onSaveButtonClicked(new FlightFilterModel(), new ArrayList<>());
                }
            });
            timeFilterViewHolder.timeFilterView.setEnableClick(true);
            timeFilterViewHolder.timeFilterView
                    .setData(exposedTimeFilterAliveModel.lowPriceValueArr);
            timeFilterViewHolder.timeFilterView
                    .setSelectedIndex(exposedTimeFilterAliveModel.selectedPosition);
            timeFilterViewHolder.timeFilterView
                    .setTimeFilterClickListener(new FlightListExposedTimeFilterView.TimeFilterClickListener() {
                        @Override
                        public void onTimeFilterClick(int position) {
                            // The position indexes exposedTimeList, so that list must be in the
                            // same order as lowPriceValueArr shown in the view.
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
        if (headerView != null && listAdapter != null) {
            int[] location = new int[2];
            headerView.getLocationOnScreen(location);
            // The header starts offset by its screen y minus the adapter's exposed-time y and
            // slides to its own place over 500 ms.
            TranslateAnimation transAnim = new TranslateAnimation(0, 0,
                    location[1] - listAdapter.getExposedTimeY(), 0);
            transAnim.setDuration(500);
            transAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // It is made visible only when the animation starts, so it does not flash at
                    // its final place first.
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
        if (couponHintView != null) {
            // The hint is hidden for an empty hint, on the return leg, or when isSupportCATZ is
            // set.
            if (StringUtil.emptyOrNull(listCacheBean.couponHintInfo) || isReturnTrip || listCacheBean.isSupportCATZ) {
                couponHintView.setVisibility(View.GONE);
            } else {
                couponHintView.setVisibility(View.VISIBLE);
                TextView titleTV = couponHintView.findViewById(R.id.activity_price_title_label);
                TextView contentTV = couponHintView.findViewById(R.id.activity_price_content);
                // The hint is parsed as "[title]desc". Splitting on "]" must give exactly two
                // parts: "[新客]立减20" gives title "新客" and content "立减20". "[a]b]c" gives three
                // parts and "[a]" gives one, since Java drops trailing empty strings, so both hide
                // the whole hint.
                if (listCacheBean.couponHintInfo.contains("[") && listCacheBean.couponHintInfo.contains("]")) {
                    String[] couponHintArray = listCacheBean.couponHintInfo.split("]");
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
                    titleTV.setVisibility(View.GONE);
                    contentTV.setVisibility(View.VISIBLE);
                    contentTV.setText(listCacheBean.couponHintInfo);
                }
            }
        }
    }
}
