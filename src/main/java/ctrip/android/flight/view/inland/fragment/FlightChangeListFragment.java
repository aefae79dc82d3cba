/*
 * Shows the flights a traveller can change an existing ticket to for one chosen day, and takes the
 * chosen flight through the steps before the fill page. A day is loaded with loadChangeList, whose
 * result flows through the loading callback into refreshList. refreshList copies the entities into
 * filteredList, filters them with applyFilter and orders them with sortList, and the adapter shows
 * that list. Tapping a row sets currentItem and runs onChangeClick: a negative per-passenger fee
 * goes straight to goToFill, and any other fee first requests a quote. The dialog callbacks then
 * open the time wheel, re-quote, or move on to the fill page. The cache bean, currentItem, the
 * chosen times and the pataConfirmed and timeSelected flags are shared across these steps, and
 * resetChangeState clears them.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.inland.bean.FlightChangeListCacheBean;
import ctrip.android.flight.sender.inland.model.FlightChangeViewModel;
import ctrip.android.flight.sender.inland.sender.FlightChangeListSender;
import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.android.flight.view.common.widget.flightwheelPicker.FlightWheelFragment;
import ctrip.android.flight.view.inland.FlightChangeActivity;
import ctrip.android.flight.view.inland.FlightChangeFillActivity;
import ctrip.android.flight.view.model.TimeRangeModel;
import ctrip.android.flight.viewmodel.CraftKindModel;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.viewmodel.PassengerTicketInfoViewModel;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripBaseDialogFragmentV2;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CallUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripBottomFloatListView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.business.handle.PriceType;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/**
 * Implements the custom-view, two-button and single-button dialog callbacks, so every dialog this
 * fragment shows reports back through getCustomerView, onPositiveBtnClick, onNegtiveBtnClick or
 * onSingleBtnClick, routed by the dialog's tag string.
 */
public class FlightChangeListFragment extends CtripServiceFragment implements CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {

    /**
     * 页面控件
     */
    private CtripLoadingLayout loadingLayout;//Loading布局
    /**
     * Package-private so the helper listener and callback classes built with this fragment can
     * reach the list, its header and the timeout runnable posted on it.
     */
    CtripBottomFloatListView listView;//改签列表
    private View titleBar;//标题栏
    private FlightChangeListAdapter adapter;//适配器
    /**
     * 底部
     */
    private LinearLayout bottomLayout;
    private LinearLayout departTimeContainer;
    private LinearLayout priceContainer;
    private RelativeLayout filterContainer;
    /**
     * 日期选择
     */
    ViewAnimator dateSwitcher;//动态时间容器
    Animation slideInFromLeft;
    Animation slideOutToRight;
    Animation slideInFromRight;
    Animation slideOutToLeft;
    private RelativeLayout prevDateLayout;//上一天
    RelativeLayout currentDateLayout;//当天
    private RelativeLayout nextDateLayout;//下一天
    private View calendarLayout;//日历
    /**
     * Indexed directly by DateUtil.getWeek in formatDate, so that result must fall in 0..6.
     */
    private String[] weekDayNames = {"日", "一", "二", "三", "四", "五", "六"};//日期星期名称
    /**
     * 改签
     */
    public FlightChangeViewModel currentItem;//当前选中行
    /**
     * Filled by the time wheel callback and passed in the bundle to the fill page; cleared once
     * confirmTimeAndGoNext has handed them on, and again in resetChangeState.
     */
    public Calendar changeStartTime;//选择改签时间
    public Calendar changeEndTime;//选择起落时间
    public String sessionToken;
    private Calendar wheelMinTime;//滚轮最早时间
    private Calendar wheelMaxTime;//滚轮最晚时间
    /**
     * Uses the same codes as setViewState: 4 for a normal list, 2 for no data, 3 for a filter that
     * leaves nothing.
     */
    int listState = 4;//列表状态
    /**
     * 数据
     */
    FlightChangeListCacheBean cacheBean;
    /**
     * Shared with the adapter and read by item clicks, so a row position minus the header count
     * must index into it; applyFilter rebuilds it and sortList reorders it in place.
     */
    List<FlightChangeViewModel> filteredList = new ArrayList<FlightChangeViewModel>(); // 用于过滤器筛选显示的列表
    private int animatorIndex = 0;//动态时间容器动画参数
    /**
     * Set when the quote dialog is shown. While it is true and changeTotalPrice is set, that price
     * replaces the row's per-passenger fee in getTotalPrice and computeTotalPrice.
     */
    private boolean pataConfirmed;//是否显示PATA报价
    /**
     * Tells the quote dialog's positive button whether to go straight to the fill page or to run
     * confirmTimeAndGoNext first.
     */
    private boolean timeSelected;//是否已选择时间
    boolean pendingRefresh;//是否刷新标志
    boolean pendingSubmit;//是否提交标志
    /**
     * 视图
     */
    View headerView;//列表头视图
    private TextView headerText;//列头文字
    private ImageView headerClose;//列头关闭

    /**
     * A null bundle leaves the fragment with no arguments at all rather than an empty set.
     */
    public static FlightChangeListFragment newInstance(Bundle bundle) {
        FlightChangeListFragment fragment = new FlightChangeListFragment();
        if (bundle != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_inland_endorse_list";

        // The view data handed over by the base fragment is used as the cache bean; when it is
        // absent a fresh bean is made so the later field reads do not fail.
        cacheBean = (FlightChangeListCacheBean) mViewData;
        if (cacheBean == null) {
            cacheBean = new FlightChangeListCacheBean();//防止恢复后的数据丢失
        }

        View rootView = inflater.inflate(R.layout.flight_change_list_fragment, null);

        loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.flight_change_loadinglayout);
        listView = (CtripBottomFloatListView) rootView.findViewById(R.id.flight_change_listview);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.bottom_layout);
        // The comfort sort is hidden, so only the time and price sorts and the filter stay in the
        // bottom bar.
        bottomLayout.findViewById(R.id.flight_comfort_level_container).setVisibility(View.GONE);//舱位排序隐藏
        // Attaches the bottom bar to the list view, which takes over showing it; hideBottomBar is
        // called on it before the time wheel opens.
        listView.setBottomBar(bottomLayout, Gravity.TOP | Gravity.CENTER);//设置底部栏
        prevDateLayout = (RelativeLayout) rootView.findViewById(R.id.change_left);
        currentDateLayout = (RelativeLayout) rootView.findViewById(R.id.change_cen);
        nextDateLayout = (RelativeLayout) rootView.findViewById(R.id.change_right);
        calendarLayout = rootView.findViewById(R.id.change_calendar_layout);
        titleBar = rootView.findViewById(R.id.flight_change_titlebar);
        setupTitleBar(titleBar);

        slideInFromLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.flight_slide_in_from_left);
        slideOutToRight = AnimationUtils.loadAnimation(getActivity(), R.anim.flight_slide_out_to_right);
        slideInFromRight = AnimationUtils.loadAnimation(getActivity(), R.anim.flight_slide_in_from_right);
        slideOutToLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.flight_slide_out_to_left);
        dateSwitcher = (ViewAnimator) rootView.findViewById(R.id.change_cen_switcher);

        loadingLayout.setCallBackListener(loadingCallBack);
        loadingLayout.setDailClickListener(clickListener);
        loadingLayout.setRefreashClickListener(clickListener);
        //列表头部信息
        headerView = inflater.inflate(R.layout.flight_change_list_head_layout, null);
        // Fixes the header row at 34 dp, converted to pixels for this device.
        AbsListView.LayoutParams layoutparams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(34.0F));
        headerView.setLayoutParams(layoutparams);
        // Added as a non-selectable header, which shifts every row position by one until the
        // header is removed.
        listView.addHeaderView(headerView, null, false);//添加到列表头部
        headerText = (TextView) headerView.findViewById(R.id.head_text);
        headerClose = (ImageView) headerView.findViewById(R.id.head_close);
        headerClose.setOnClickListener(clickListener);
        //列表
        adapter = new FlightChangeListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Removes the header offset: with the prompt header present, a tap at position 1
                // maps to filteredList index 0; after the header is closed the count is 0 and
                // positions map directly.
                int pos = position - listView.getHeaderViewsCount();
                currentItem = filteredList.get(pos);
                onChangeClick();//选择改签
            }
        });
        //日期切换
        prevDateLayout.setOnClickListener(clickListener);
        currentDateLayout.setOnClickListener(clickListener);
        nextDateLayout.setOnClickListener(clickListener);
        calendarLayout.setOnClickListener(clickListener);
        //底部
        departTimeContainer = (LinearLayout) bottomLayout.findViewById(R.id.depart_time_contain);
        priceContainer = (LinearLayout) bottomLayout.findViewById(R.id.flight_price_level_container);
        filterContainer = (RelativeLayout) bottomLayout.findViewById(R.id.flight_filter_sort_container);
        filterContainer.setOnClickListener(clickListener);
        priceContainer.setOnClickListener(clickListener);
        departTimeContainer.setOnClickListener(clickListener);


        // Sorting and filtering stay off until data arrives; setViewState turns them on once a
        // non-empty list is shown.
        setFilterButtonsEnabled(false);//未获得数据先设置排序、筛选不可用
        refreshDateButtons();

        TextView currentDateView = (TextView) dateSwitcher.getCurrentView();
        // When no date is cached yet, formatDate falls back to the current day, so the centre
        // label is never empty.
        currentDateView.setText("" + formatDateText(cacheBean.currChangeDate));//日

        return rootView;
    }

    /**
     * 提交改签单
     */
    final void submitRebooking() {
        // Stores the per-passenger amount, not the amount multiplied by passenger count, before
        // the rebooking request reads the cache bean.
        cacheBean.changeTotalPrice = computeTotalPrice();

        // The request is built from the cache bean and the chosen row; the bundle added below
        // travels with it as extra data for the service callback.
        SenderResultModel submitSender = FlightChangeListSender.getIns().sendRebookingConfig(cacheBean, currentItem);
        CtripBussinessExchangeModel.BussinessSendModelBuilder submitSenderBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(submitSender);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cur_item", currentItem);
        bundle.putSerializable("changeStartTime", changeStartTime);
        bundle.putSerializable("changeEndTime", changeEndTime);
        bundle.putBoolean("isShowPATADialog", pataConfirmed);
        submitSenderBuilder.setExtraData(bundle);
        submitSenderBuilder.setbShowCover(true).setbIsCancleable(true);
        submitSenderBuilder.addServerInterface(serverInterface);
        // Runs the request at once with a cancelable cover, and its result goes to the shared
        // service callback.
        CtripServerManager.getTargetNow(submitSenderBuilder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 前往改签登机人信息页前检测余票等
     */
    final void checkBookingService() {
        // 发送AsynTaskChangeService
        SenderResultModel senderResultModel = FlightChangeListSender.getIns().sendBookingCheckService(cacheBean, currentItem.productId, currentItem.policyId, 4);
        // 设置当前操作sessionToken
        sessionToken = senderResultModel.getToken();
        // Keeps this check's token as the current session and cancels other requests running under
        // the same tag, so a late list load cannot overwrite the result.
        cancelOtherSession("TAG_SERVICE", senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder managerSenderBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                senderResultModel);
        managerSenderBuilder.setbShowCover(true).setbIsCancleable(true);
        managerSenderBuilder.addServerInterface(serverInterface);
        CtripServerManager.getTargetNow(managerSenderBuilder.create(), this, (CtripBaseActivityV2) getActivity());

        // Runs after the request is sent, so every price, quote and chosen-time value from an
        // earlier attempt is cleared before the new result is handled.
        resetChangeState();//重置改签相关状态
        //超时提示
        listView.removeCallbacks(timeoutRunnable);
        // Any earlier pending timeout is removed first so only one is ever queued. The delay is
        // limitTime times 30000 ms; a limitTime of 2 gives 60000 ms.
        listView.postDelayed(timeoutRunnable, cacheBean.limitTime * 1000 * 30);
    }

    /**
     * Receives the loading layout's events for list requests; onLoadSuccess is the path back into
     * this fragment.
     */
    private CtripLoadingCallBackListener loadingCallBack = new FlightChangeListLoadingListener(this);

    /**
     * Puts the state back to normal before refreshList recomputes it from the new data.
     */
    final void onLoadSuccess() {
        // A successful load resets the list state.
        listState = 4;
        refreshList();
    }

    /**
     * Handles the results of the quote, booking-check and rebooking requests, which all register
     * it as their server interface.
     */
    CtripServerInterfaceNormal serverInterface = new FlightChangeListServiceCallback(this);

    /**
     * Fires when the booking check has not moved on to the fill page in time. Its dialog cannot be
     * dismissed by back or outside tap, and its only button reloads the list through
     * onSingleBtnClick.
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_booking_check_error");
            dialogBuilder.setBackable(false).setSpaceable(false).setSingleText("知道了").setDialogContext(getString(R.string.flight_reloading_cause_maintenance));
            CtripDialogManager.showDialogFragment(getFragmentManager(), dialogBuilder.creat(), FlightChangeListFragment.this, (CtripBaseActivityV2) getActivity());
        }
    };

    @Override
    public void onDestroyView() {
        // Removes the pending timeout so it cannot try to show a dialog after the view is gone.
        listView.removeCallbacks(timeoutRunnable);
        super.onDestroyView();
    }

    /**
     * Wires the title bar: the switch button shares the main click listener, the title shows the
     * route, and the back and dial buttons finish the activity or place a call.
     */
    private void setupTitleBar(View titleBar) {
        if (titleBar != null) {
            titleBar.findViewById(R.id.switch_button_layout).setOnClickListener(clickListener);
            LinearLayout masterLayout = (LinearLayout) titleBar.findViewById(R.id.titleview_r1_layout);

            TextView countText = (TextView) titleBar.findViewById(R.id.switch_button_calendar_text);
            TextView subTitle = (TextView) titleBar.findViewById(R.id.titleview_r1_subtitle);
            subTitle.setVisibility(View.GONE);
            TextView masterTitle = (TextView) titleBar.findViewById(R.id.titleview_r1_title);
            String title = "选择改签航班: " + cacheBean.departCity + "-" + cacheBean.arriveCity;
            // The route title is shortened with a limit of 17 so a long city pair does not
            // overflow the bar.
            masterTitle.setText(StringUtil.cutStringByNum(title, 17, ""));
            countText.setGravity(Gravity.CENTER);
            masterLayout.setGravity(Gravity.CENTER);

            titleBar.findViewById(R.id.titleview_back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            titleBar.findViewById(R.id.titleview_dail_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the channel's phone number and passes PageCode, the same way the
                    // special-display dialog does.
                    CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null, PageCode);
                }
            });
        }
    }

    /**
     * One listener serves the date buttons, sort buttons, header close, the loading layout's
     * refresh button and the info dialog's two buttons, told apart by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.change_left://上一日
                    if (cacheBean.currChangeDate != null) {
                        // Works on a clone so the cached date is changed only after the new day
                        // passes the check.
                        Calendar previousDate = (Calendar) cacheBean.currChangeDate.clone();
                        previousDate.add(Calendar.DATE, -1);
                        // Loads only when the date utility reports the previous day is not before
                        // today; otherwise the button is disabled and nothing loads.
                        if (DateUtil.compareCalendarByLevel(previousDate, Calendar.getInstance(), Calendar.MONTH) >= 0) {//不早于今天则加载数据
                            loadChangeList(previousDate);
                            cacheBean.currChangeDate = previousDate;
                            refreshDateButtons();
                            // The label text is written by showDateText before the switcher
                            // animates, with slide directions chosen to match going back a day.
                            showDateText(dateSwitcher, formatDateText(previousDate));
                            dateSwitcher.setInAnimation(slideInFromLeft);
                            dateSwitcher.setOutAnimation(slideOutToRight);
                            dateSwitcher.showPrevious();
                        } else {
                            prevDateLayout.setEnabled(false);
                        }
                    }
                    break;
                case R.id.change_right://下一日
                    if (cacheBean.currChangeDate != null) {
                        Calendar nextDate = (Calendar) cacheBean.currChangeDate.clone();
                        nextDate.add(Calendar.DATE, 1);
                        // The last day that can be picked is the ticket print time plus 12 months
                        // minus one day; a later day disables the next button instead of loading.
                        Calendar decrementCal = DateUtil.getCalendarByDateTimeStr(cacheBean.ticketPrintTime);//出票日期12个月内
                        decrementCal.add(Calendar.DATE, -1);
                        decrementCal.add(Calendar.MONTH, 12);

                        // Same order as the previous-day branch, with the slide directions swapped
                        // for moving forward.
                        if (DateUtil.compareCalendarByLevel(nextDate, decrementCal, Calendar.MONTH) <= 0) {//12个月之内则加载数据
                            loadChangeList(nextDate);
                            cacheBean.currChangeDate = nextDate;
                            refreshDateButtons();
                            showDateText(dateSwitcher, formatDateText(nextDate));
                            dateSwitcher.setInAnimation(slideInFromRight);
                            dateSwitcher.setOutAnimation(slideOutToLeft);
                            dateSwitcher.showNext();
                        } else {
                            nextDateLayout.setEnabled(false);
                        }
                    }
                    break;
                case R.id.flight_price_level_container://价格排序
                    // Toggles between the two price orders; from any non-price sort the first tap
                    // gives FLIGHT_PRICE_UP, the second FLIGHT_PRICE_DOWN.
                    cacheBean.flightSortType = cacheBean.flightSortType == FlightSortTypeEnum.FLIGHT_PRICE_UP ? FlightSortTypeEnum.FLIGHT_PRICE_DOWN : FlightSortTypeEnum.FLIGHT_PRICE_UP;
                    updateSortButtons(cacheBean.flightSortType);
                    sortList(cacheBean.flightSortType);
                    break;
                case R.id.depart_time_contain://时间排序
                    cacheBean.flightSortType = cacheBean.flightSortType == FlightSortTypeEnum.FLIGHT_TIME_UP ? FlightSortTypeEnum.FLIGHT_TIME_DOWN : FlightSortTypeEnum.FLIGHT_TIME_UP;
                    updateSortButtons(cacheBean.flightSortType);
                    sortList(cacheBean.flightSortType);
                    break;
                case R.id.head_close://关闭列头
                    // Once the header is removed, getHeaderViewsCount drops to 0, which keeps the
                    // row-position mapping in the item click correct.
                    listView.removeHeaderView(headerView);
                    break;
                case R.id.loadinglayout_btn_refreash:
                    // The loading layout's refresh button reloads the day currently shown.
                    loadChangeList(cacheBean.currChangeDate);
                    break;
                case R.id.change_btn_cancel://取消
                    dismissInfoDialog();
                    break;
                case R.id.change_call_btn://确认改签
                    // The info dialog is closed first, then the change flow restarts for the same
                    // currentItem.
                    dismissInfoDialog();
                    onChangeClick();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
        // Only the loading layout is returned, so the base fragment's request state for any tag is
        // shown on it.
        ArrayList<BaseServerInterface> serverInterfaces = new ArrayList<BaseServerInterface>();
        serverInterfaces.add(loadingLayout);
        return serverInterfaces;
    }

    /**
     * 获取和设置
     */

    public void setCurrentDate(Calendar currentDate) {
        // Unlike the arrow buttons, this path sets the label on the displayed child directly
        // without animating, then loads the new day.
        cacheBean.currChangeDate = currentDate;
        refreshDateButtons();
        TextView currentDateView = (TextView) dateSwitcher.getCurrentView();
        currentDateView.setText("" + formatDateText(cacheBean.currChangeDate));//日
        loadChangeList(cacheBean.currChangeDate);
    }

    /**
     * Keeps the result of clone() in the cache bean, not the passed model.
     */
    public void setDispatchModel(DispatchModel dispatchModel) {
        cacheBean.dispatchModel = dispatchModel.clone();
    }

    public void setContactPhone(String contactPhone) {
        cacheBean.contactPhone = contactPhone;
    }

    /**
     * 刷新日历按钮
     */
    final void refreshDateButtons() {
        // Nothing is enabled or tagged until a date is cached.
        if (cacheBean.currChangeDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            // Index 0 is the day before, 1 the given day, 2 the day after; each button gets its
            // calendar as a tag.
            Calendar[] dateSet = getAdjacentDates(cacheBean.currChangeDate);

            prevDateLayout.setTag(dateSet[0]);
            Calendar today = Calendar.getInstance();
            // The previous-day button is disabled when the date utility reports that day as before
            // today, mirroring the check in the click handler.
            if (DateUtil.compareCalendarByLevel(dateSet[0], today, Calendar.MONTH) < 0) {
                prevDateLayout.setEnabled(false);//不可点击
            } else {
                prevDateLayout.setEnabled(true);
            }

            // Recomputed on every refresh from ticketPrintTime, with the same
            // 12-month-minus-one-day limit the next-day click uses.
            Calendar decrementCal = DateUtil.getCalendarByDateTimeStr(cacheBean.ticketPrintTime);
            decrementCal.add(Calendar.DATE, -1);
            decrementCal.add(Calendar.MONTH, 12);
            if (DateUtil.compareCalendarByLevel(dateSet[2], decrementCal, Calendar.MONTH) > 0) {//超出12个月
                nextDateLayout.setEnabled(false);
            } else {
                nextDateLayout.setEnabled(true);
            }

            currentDateLayout.setTag(dateSet[1]);
            nextDateLayout.setTag(dateSet[2]);
        }
    }

    /**
     * The middle entry is the passed calendar object, while the two neighbours are clones moved by
     * one day each way.
     */
    private Calendar[] getAdjacentDates(Calendar date) {
        Calendar preDate = (Calendar) date.clone();
        preDate.add(Calendar.DATE, -1);
        Calendar nextDate = (Calendar) date.clone();
        nextDate.add(Calendar.DATE, 1);
        return new Calendar[]{preDate, date, nextDate};
    }

    /**
     * Joins passenger names with single spaces and drops the trailing one: names A and B give "A
     * B", and no passengers give an empty string.
     */
    final String getPassengerNames() {
        String passengerNames = "";
        if (cacheBean.passengers != null) {
            for (PassengerTicketInfoViewModel passenger : cacheBean.passengers) {
                passengerNames = passengerNames + passenger.passengerName + " ";
            }
        }
        // The length check keeps substring from being called with -1 on an empty result.
        return passengerNames.length() == 0 ? passengerNames : passengerNames.substring(0, passengerNames.length() - 1);
    }

    final String formatDateText(Calendar calendar) {
        return formatDate(calendar);
    }

    /**
     * A null calendar means the current day. The weekday suffix is added only when getWeek does
     * not return -1.
     */
    private String formatDate(Calendar calendar) {
        if (calendar == null) {
            calendar = DateUtil.getCurrentCalendar();
        }
        String result = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 17);
        // getWeek is called twice, once to test for -1 and once to index weekDayNames.
        if (DateUtil.getWeek(calendar) != -1) {
            result = result + " 周" + weekDayNames[DateUtil.getWeek(calendar)];//星期几
        }
        return result;
    }

    /**
     * Writes the text into the child after the one on screen, wrapping at the end, so the text is
     * in place before showNext or showPrevious runs.
     */
    public void showDateText(ViewAnimator dateSwitcher, String selectedDate) {
        // With two children and child 1 displayed, the index becomes 2, which wraps to 0.
        animatorIndex = dateSwitcher.getDisplayedChild() + 1;
        if (animatorIndex >= dateSwitcher.getChildCount()) {
            animatorIndex = 0;
        } else if (animatorIndex < 0) {
            animatorIndex = dateSwitcher.getChildCount() - 1;
        }
        ((TextView) dateSwitcher.getChildAt(animatorIndex)).setText(selectedDate);
    }

    /**
     * 获取总价，价格为负（待确认）时不乘人数
     */
    final PriceType getTotalPrice() {
        // A negative per-passenger fee means the fee is pending and is kept as is; otherwise it is
        // multiplied by passenger count, so 50 for 3 passengers gives 150.
        long tuiFeiFei = currentItem.perChangePrice.priceValue < 0 ? currentItem.perChangePrice.priceValue : currentItem.perChangePrice.priceValue * cacheBean.passengerCount;
        // After a quote, the quoted changeTotalPrice replaces the row fee under the same sign
        // rule: 80 for 2 passengers gives 160, and a negative quote stays unmultiplied.
        long totalPrice = pataConfirmed && cacheBean.changeTotalPrice != null
                ? (cacheBean.changeTotalPrice.priceValue < 0 ? cacheBean.changeTotalPrice.priceValue : cacheBean.changeTotalPrice.priceValue * cacheBean.passengerCount)
                : tuiFeiFei;
        return new PriceType(totalPrice);
    }

    /**
     * Returns the per-passenger figure only, with no passenger multiplier: the quoted price when
     * pataConfirmed and a quote exist, else the row's fee.
     */
    private PriceType computeTotalPrice() {
        long tuiFeiFei = pataConfirmed && cacheBean.changeTotalPrice != null ? cacheBean.changeTotalPrice.priceValue : currentItem.perChangePrice.priceValue;
        return new PriceType(tuiFeiFei);
    }

    /**
     * 改签列表请求
     */
    public void loadChangeList(Calendar currentDate) {
        // Stores the requested day in the cache bean before formatting it, so the bean's date
        // always matches the last request sent.
        cacheBean.currChangeDate = currentDate;
        String changeDate = DateUtil.getCalendarStrBySimpleDateFormat(cacheBean.currChangeDate, 1);//发送到服务的日期格式
        SenderResultModel mSenderModel = FlightChangeListSender.getIns().sendChangeListService(cacheBean, changeDate);
        // Cancels other requests under the same tag except this one, so switching days quickly
        // leaves only the newest load running.
        cancelOtherSession("TAG_SERVICE", mSenderModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder searchSenderBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(mSenderModel);
        // The loading layout is the server interface here, so it shows the loading and error
        // states and passes results on through its callback listener.
        searchSenderBuilder.addServerInterface(loadingLayout);
        CtripServerManager.getTargetNow(searchSenderBuilder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Checks the submit window, then opens the fill page carrying the chosen row, times, quote
     * flag and cache bean.
     */
    final void goToFill() {
        // No end time counts as not timed out. Otherwise the attempt is late when the date
        // utility, at day level, reports the end time as not after now.
        boolean changeTimeOut = changeEndTime == null ? false : DateUtil.compareCalendarByLevel(changeEndTime, DateUtil.getCurrentCalendar(), Calendar.DATE) <= 0;
        if (changeTimeOut) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_changetip_overtime");
            dialogBuilder.setBackable(false).setSpaceable(false).setSingleText("知道了").setDialogContext("提交超时啦，请重试");
            CtripDialogManager.showDialogFragment(getFragmentManager(), dialogBuilder.creat(), this, (CtripBaseActivityV2) getActivity());
        } else {
            // The booking-check timeout is cancelled only on the path that actually moves to the
            // fill page.
            listView.removeCallbacks(timeoutRunnable);
            if (!timeSelected) {
                Calendar currentDate = DateUtil.getCurrentCalendar();
                currentDate.set(Calendar.HOUR_OF_DAY, 0);
                currentDate.set(Calendar.MINUTE, 0);
                currentDate.set(Calendar.SECOND, 0);
            }

            // Written into the cache bean before the bean is handed to the next page.
            cacheBean.changeTotalPrice = computeTotalPrice();

            CtripBussinessExchangeModel.BussinessSendModelBuilder fillSenderBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
            Bundle bundle = new Bundle();
            bundle.putSerializable("cur_item", currentItem);
            bundle.putSerializable("changeStartTime", changeStartTime);
            bundle.putSerializable("changeEndTime", changeEndTime);
            bundle.putBoolean("isShowPATADialog", pataConfirmed);
            fillSenderBuilder.setExtraData(bundle);
            // The cache bean goes both as view data on the request and as an argument of goNext,
            // with request code 2.
            fillSenderBuilder.setRequestCode(2).setViewData(cacheBean);

            CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(FlightChangeFillActivity.class),
                    cacheBean, fillSenderBuilder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Sets the time wheel's bounds, but only when an end time exists and the date utility reports
     * it as not after 22:00 tomorrow; in any other case the previous bounds are left as they were.
     */
    private void computeTimeWindow() {
        if (changeEndTime != null) {
            Calendar now = Calendar.getInstance();
            Calendar nowPlus24H = (Calendar) now.clone();
            nowPlus24H.add(Calendar.DATE, 1);
            nowPlus24H.set(Calendar.HOUR_OF_DAY, 22);
            nowPlus24H.set(Calendar.MINUTE, 0);
            nowPlus24H.set(Calendar.SECOND, 0);
            // The limit is today's date plus one day at 22:00:00; the same object later becomes
            // the wheel maximum.
            if (DateUtil.compareCalendarByLevel(changeEndTime, nowPlus24H, 3) <= 0) {
                Calendar today7H = (Calendar) now.clone();
                today7H.set(Calendar.HOUR_OF_DAY, 7);
                today7H.set(Calendar.MINUTE, 0);
                today7H.set(Calendar.SECOND, 0);
                Calendar today22H = (Calendar) now.clone();
                today22H.set(Calendar.HOUR_OF_DAY, 22);
                today22H.set(Calendar.MINUTE, 0);
                today22H.set(Calendar.SECOND, 0);
                Calendar tomorrow7H = (Calendar) now.clone();
                tomorrow7H.add(Calendar.DATE, 1);
                tomorrow7H.set(Calendar.HOUR_OF_DAY, 7);
                tomorrow7H.set(Calendar.MINUTE, 0);
                tomorrow7H.set(Calendar.SECOND, 0);

                // End time at or before 07:00 today makes 07:00 today the earliest choice; an end
                // time after 22:00 today and up to 07:00 tomorrow makes 07:00 tomorrow the
                // earliest.
                if (changeEndTime.getTimeInMillis() <= today7H.getTimeInMillis()) {//起落时间<=今日7：00
                    wheelMinTime = today7H;
                } else if (changeEndTime.getTimeInMillis() > today22H.getTimeInMillis() && changeEndTime.getTimeInMillis() <= tomorrow7H.getTimeInMillis()) {//起落时间>今日22：00&&<=明日7：00
                    wheelMinTime = tomorrow7H;
                } else {//起落时间+1小时整点
                    // Any other end time is moved up one hour and cut to the hour: 14:35 gives
                    // 15:00, and 21:10 gives 22:00.
                    Calendar changeEndHPlus1 = (Calendar) changeEndTime.clone();
                    changeEndHPlus1.add(Calendar.HOUR_OF_DAY, 1);
                    changeEndHPlus1.set(Calendar.MINUTE, 0);
                    changeEndHPlus1.set(Calendar.SECOND, 0);
                    wheelMinTime = changeEndHPlus1;
                }
                // The maximum is the tomorrow-22:00 calendar moved one hour on, so 23:00 tomorrow.
                // It changes nowPlus24H itself, which is no longer used after this point.
                wheelMaxTime = nowPlus24H;
                wheelMaxTime.add(Calendar.HOUR_OF_DAY, 1);
            }
        }
    }

    /**
     * 点击改签按钮
     */
    final void onChangeClick() {
        // The change flow starts from the quote check each time, whether from a row tap or the
        // info dialog's confirm button.
        checkPataResult();
    }

    /**
     * Does nothing without a selected row. A negative per-passenger fee, which is never zero,
     * sends the flow straight to the fill page; a zero or positive fee first requests a quote
     * through the shared service callback.
     */
    private void checkPataResult() {
        if (currentItem != null) {
            if (currentItem.perChangePrice.priceValue < 0 && (currentItem.perChangePrice.priceValue != 0 || cacheBean.feixiangPrice.priceValue <= 0)) {//改签费待确认
                goToFill();
            } else {//报价
                // The quote cover cannot be cancelled, so the user waits for its result before the
                // next dialog appears.
                SenderResultModel pataSenderModel = FlightChangeListSender.getIns().getPATAResult(cacheBean, currentItem);

                CtripBussinessExchangeModel.BussinessSendModelBuilder pataSenderModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(pataSenderModel);
                pataSenderModelBuilder.setbShowCover(true).setbIsCancleable(false);
                pataSenderModelBuilder.addServerInterface(serverInterface);
                CtripServerManager.getTargetNow(pataSenderModelBuilder.create(), this, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Marks the quote as confirmed before building the dialog, so later price methods already use
     * the quoted figure. changeDiffPrice, changeTotalPrice and the extra price in feixiangPrice
     * must all be set before this is called.
     */
    void showPataDialog(String changeFeeTitle) {
        pataConfirmed = true;

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "dialog_changetip_pata");
        // The total shown is the quoted price plus the extra price, times passenger count: (80 +
        // 20) for 2 passengers shows 200.
        String text = "机票差价 " + changeFeeTitle + "￥" + cacheBean.changeDiffPrice.getPriceValueForDisplay() + "/人X" + cacheBean.passengerCount
                + "\n改签总费用变动至￥" + new PriceType((cacheBean.changeTotalPrice.priceValue + cacheBean.feixiangPrice.priceValue) * cacheBean.passengerCount).getPriceValueForDisplay();
        dialogBuilder.setBackable(false).setSpaceable(false).setPostiveText("继续提交").setNegativeText("重新选择").setDialogContext(text);
        CtripDialogManager.showDialogFragment(getFragmentManager(), dialogBuilder.creat(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * The order is required: goToFill reads changeStartTime and changeEndTime into its bundle
     * before they are cleared here.
     */
    final void confirmTimeAndGoNext() {
        timeSelected = true;
        wheelMinTime = null;
        wheelMaxTime = null;

        // Clearing the wheel bounds first means the next computeTimeWindow starts with no previous
        // bounds.
        goToFill();
        changeStartTime = null;
        changeEndTime = null;
    }

    final void dismissInfoDialog() {
        // Looks the info dialog up by its fragment tag, so calling this when no such dialog is
        // showing does nothing.
        CtripBaseDialogFragmentV2 dialog = (CtripBaseDialogFragmentV2) getFragmentManager().findFragmentByTag("dialog_changetip_info");
        if (dialog != null) {
            dialog.dismissSelf();
        }
    }

    @Override
    public View getCustomerView(String tag) {
        // Inflated with the application context, not the activity, and laid out full width,
        // centred, with wrapped height.
        View customerView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.flight_change_list_alert_layout, null);
        TextView passengerNamesText = (TextView) customerView.findViewById(R.id.title);
        TextView temText = (TextView) customerView.findViewById(R.id.change_time);
        ImageView airLine = (ImageView) customerView.findViewById(R.id.change_logo);
        TextView temText1 = (TextView) customerView.findViewById(R.id.change_info);
        TextView temText2 = (TextView) customerView.findViewById(R.id.change_craft);
        TextView temText3 = (TextView) customerView.findViewById(R.id.change_class);
        TextView temText4 = (TextView) customerView.findViewById(R.id.change_price);
        TextView temText5 = (TextView) customerView.findViewById(R.id.change_tv1);
        TextView temText6 = (TextView) customerView.findViewById(R.id.change_curreny);
        TextView temText7 = (TextView) customerView.findViewById(R.id.change_price_feixiang);
        TextView temText8 = (TextView) customerView.findViewById(R.id.change_tv1_feixiang);
        TextView temText9 = (TextView) customerView.findViewById(R.id.change_curreny_feixiang);
        TextView temText10 = (TextView) customerView.findViewById(R.id.change_price_total);
        TextView temText11 = (TextView) customerView.findViewById(R.id.change_tv1_total);
        TextView temText12 = (TextView) customerView.findViewById(R.id.change_curreny_total);
        TextView unConfirm = (TextView) customerView.findViewById(R.id.change_call_confirm);

        // The dialog uses the space-joined names that keep their trailing space.
        String travellerNames = getPassengerNamesText();
        passengerNamesText.setText(travellerNames);//乘客

        Calendar calendar = DateUtil.getCalendarByDateTimeStr(currentItem.departTime);
        temText.setText(DateUtil.getCalendarStrBySimpleDateFormat(calendar, 7) + "（" + DateUtil.getShowWeekByCalendar2(calendar) + "）" + DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13));//时间
        AgeRangeUtil.loadImage("FlightChangeListFragment", airLine, currentItem.airlineLogoUrl);
        temText1.setText(currentItem.airlineSName + currentItem.flightNo);
        temText2.setText(currentItem.craftDesc);
        temText3.setText(currentItem.classDesc);
        // The extra-price rows appear only when feixiangPrice is positive; that price is
        // multiplied by passenger count for display.
        if (cacheBean.feixiangPrice.priceValue > 0) {//有差价
            temText7.setVisibility(View.VISIBLE);
            temText8.setVisibility(View.VISIBLE);
            temText9.setVisibility(View.VISIBLE);
            temText10.setVisibility(View.VISIBLE);
            temText11.setVisibility(View.VISIBLE);
            temText12.setVisibility(View.VISIBLE);
            // With an extra price of 100 for 2 passengers this shows 200.
            PriceType diffPrice = new PriceType(cacheBean.feixiangPrice.priceValue * cacheBean.passengerCount);
            temText7.setText(diffPrice.getPriceValueForDisplay());//差价
            if (currentItem.perChangePrice.priceValue < 0) {//改签费待确认
                temText4.setText("待确认");
                temText10.setText("待确认");
            } else {
                // The displayed total adds the multiplied extra price to getTotalPrice: 200 plus a
                // fee of 50 for 2 passengers, 100, gives 300.
                long tuiFeiFei = getTotalPrice().priceValue;
                long totalPrice = diffPrice.priceValue + tuiFeiFei;
                PriceType priceText = new PriceType(totalPrice);
                temText4.setText(getTotalPrice().getPriceValueForDisplay());//改签费
                temText10.setText(priceText.getPriceValueForDisplay());//总价
            }
        } else if (currentItem.perChangePrice.priceValue < 0) {//无差价丨改签费待确认
            temText4.setText("待确认");
        } else {//无差价
            temText4.setText(getTotalPrice().getPriceValueForDisplay());//改签费
        }
        // A pending fee also reveals the confirmation note, in both the extra-price and
        // no-extra-price branches.
        if (currentItem.perChangePrice.priceValue < 0) {//改签费待确认
            unConfirm.setVisibility(View.VISIBLE);
        }

        customerView.findViewById(R.id.change_btn_cancel).setOnClickListener(clickListener);
        customerView.findViewById(R.id.change_call_btn).setOnClickListener(clickListener);
        customerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return customerView;
    }

    /**
     * Iterates the passengers without a null check on the list itself, so passengers must be set;
     * null entries are skipped and the trailing space is kept.
     */
    private String getPassengerNamesText() {
        String result = "";
        for (PassengerTicketInfoViewModel input : cacheBean.passengers) {
            if (input != null) {
                result = result + input.passengerName + " ";
            }
        }
        return result;
    }

    //取消
    @Override
    public void onNegtiveBtnClick(String tag) {
        // The negative button of the time dialog opens the wheel: the bottom bar is hidden, bounds
        // are computed from the current end time, and the wheel fragment is added without
        // animation.
        if ("dialog_changetip_time".equals(tag)) {
            listView.hideBottomBar();
            // Must run before the range is built, since the range takes wheelMinTime and
            // wheelMaxTime as they stand after this call.
            computeTimeWindow();
            TimeRangeModel range = new TimeRangeModel();
            range.setTimeRange(wheelMinTime, wheelMaxTime);
            FlightWheelFragment fragment = new FlightWheelFragment();
            // A confirmed selection stores both times and continues through confirmTimeAndGoNext;
            // cancelling only closes the info dialog.
            fragment.setWheelCallBack(new FlightWheelCallBack() {
                @Override
                public void callbackOnSelected(Calendar startTime, Calendar endTime, FlightWheelFragment fragment) {
                    changeStartTime = startTime;//改签时间
                    changeEndTime = endTime;//起落时间
                    confirmTimeAndGoNext();
                }

                @Override
                public void callBackOnPaused(FlightWheelFragment fragment) {
                }

                @Override
                public void callBackOnDestroyed(FlightWheelFragment fragment) {
                }

                @Override
                public void callBackOnCancelled(FlightWheelFragment fragment) {
                    dismissInfoDialog();
                }
            });
            fragment.setTimeRangeModel(range);
            CtripFragmentExchangeController.addWithoutAnimFragment(getFragmentManager(), fragment, fragment.getTagName());
        } else if ("dialog_changetip_pata".equals(tag)) {
            pataConfirmed = false;
            loadChangeList(cacheBean.currChangeDate);//重新选择
        } else if ("tag_error_dialog".equals(tag)) {
            // An error dialog's negative button leaves sorting and filtering disabled.
            setFilterButtonsEnabled(false);
        }
    }

    //立即提交
    @Override
    public void onPositiveBtnClick(String tag) {
        // The error dialog's positive button does nothing.
        if (!"tag_error_dialog".equals(tag)) {
            if ("dialog_changetip_time".equals(tag)) {
                goToFill();
            } else if ("dialog_changetip_pata".equals(tag)) {
                // If the time has already been chosen, the fill page opens directly; otherwise
                // confirmTimeAndGoNext marks the time as chosen first.
                if (timeSelected) {//已选择时间
                    goToFill();
                } else {
                    confirmTimeAndGoNext();
                }
            } else if ("dialog_special_display".equals(tag)) {
                CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null, PageCode);
            }
        }
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // The failure dialog returns to the change activity; the overtime, full-class and
        // booking-check-error dialogs reload the current day.
        if ("dialog_changetip_fail".equals(tag)) {
            Intent intent = new Intent(getActivity(), FlightChangeActivity.class);
            // Clear-top with single-top brings back an existing instance of that activity and
            // removes the screens above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("", 1);
            getActivity().startActivity(intent);
        } else if ("dialog_classfull_pnr".equals(tag)) {
            loadChangeList(cacheBean.currChangeDate);
        } else if ("dialog_changetip_overtime".equals(tag)) {//改签超时
            loadChangeList(cacheBean.currChangeDate);
        } else if ("dialog_booking_check_error".equals(tag)) {//服务校验出错
            loadChangeList(cacheBean.currChangeDate);
        }
    }

    /**
     * 刷新列表，包括表头信息的刷新
     */
    final void refreshList() {
        // Guards against a missing cache bean, so the reads below never fail; an empty new bean
        // then leads to the no-data branch.
        if (cacheBean == null) {
            cacheBean = new FlightChangeListCacheBean();
        }
        // The adapter gets the passenger count before the list changes, so rows are shown with the
        // current count.
        adapter.setPassengerCount(cacheBean.passengerCount);
        if (cacheBean.changeEntities != null && !cacheBean.changeEntities.isEmpty()) {
            filteredList.clear();//加载前清空集合
            //刷新头部
            if (!StringUtil.emptyOrNull(cacheBean.promptText)) {
                // An empty prompt removes the header, and it is not added back by later refreshes.
                headerText.setText(cacheBean.promptText);
            } else {
                listView.removeHeaderView(headerView);
            }
            //刷新数据
            for (int i = 0; i < cacheBean.changeEntities.size(); i++) {
                filteredList.add(cacheBean.changeEntities.get(i));
            }
            setViewState(4);
            //刷新标题
            ((TextView) titleBar.findViewById(R.id.switch_button_calendar_text)).setText(CtripBaseApplication.getInstance().getApplicationContext().getString(R.string.flight_f6_text_change_list_totalNum, filteredList.size()));
            //筛选排序
            applyFilter(cacheBean.flightFilterModel);
            // The saved filter and sort are reapplied to each newly loaded day; applyFilter needs
            // a non-null filter model here, as it reads its fields.
            updateSortButtons(cacheBean.flightSortType);
            sortList(cacheBean.flightSortType);
        } else {
            // With no entities the list shows the no-data state and the title count shows 0.
            setViewState(2);
            ((TextView) titleBar.findViewById(R.id.switch_button_calendar_text)).setText(CtripBaseApplication.getInstance().getApplicationContext().getString(R.string.flight_f6_text_change_list_totalNum, 0));
        }
    }

    /**
     * Marks one sort button as active with its direction and resets the other to its plain label;
     * the comfort sorts reset both, and any other value shows time ascending.
     */
    void updateSortButtons(FlightSortTypeEnum sortTypeModel) {
        switch (sortTypeModel) {
            case FLIGHT_TIME_UP:
            case FLIGHT_TIME_DOWN:
                updateTimeButton(true, sortTypeModel);
                updatePriceButton(false, FlightSortTypeEnum.FLIGHT_PRICE_UP);
                break;
            case FLIGHT_PRICE_UP:
            case FLIGHT_PRICE_DOWN:
                updatePriceButton(true, sortTypeModel);
                updateTimeButton(false, FlightSortTypeEnum.FLIGHT_TIME_UP);
                break;
            case FLIGHT_COMFORT_UP:
            case FLIGHT_COMFORT_DOWN:
                updatePriceButton(false, FlightSortTypeEnum.FLIGHT_PRICE_UP);
                updateTimeButton(false, FlightSortTypeEnum.FLIGHT_TIME_UP);
                break;
            default:
                updateTimeButton(true, FlightSortTypeEnum.FLIGHT_TIME_UP);
                updatePriceButton(false, FlightSortTypeEnum.FLIGHT_PRICE_UP);
                break;
        }
    }

    /**
     * Also toggles the title bar, whose switch button shares the main click listener.
     */
    private void setFilterButtonsEnabled(boolean enabled) {
        titleBar.setEnabled(enabled);
        priceContainer.setEnabled(enabled);
        departTimeContainer.setEnabled(enabled);
        filterContainer.setEnabled(enabled);
    }

    /**
     * Unknown states leave the view and listState unchanged. State 3 disables only the two sort
     * buttons, so the filter stays usable for changing the conditions.
     */
    private void setViewState(int state) {
        switch (state) {
            case 4://正常
                loadingLayout.hideError();
                setFilterButtonsEnabled(true);//筛选排序可用
                listState = 4;
                break;
            case 2://无数据
                loadingLayout.showNoDataError();
                setFilterButtonsEnabled(false);//筛选排序不可用
                listState = 2;
                break;
            case 3://筛选无数据
                loadingLayout.showFilterNoDataError();
                loadingLayout.updateErrorText("筛选结果为空，请更改筛选条件");
                priceContainer.setEnabled(false);//排序不可用
                departTimeContainer.setEnabled(false);
                listState = 3;
                break;
            default:
                break;
        }
    }

    /**
     * 筛选
     *
     * @param flightFilterModel 筛选条件
     */
    private void applyFilter(FlightFilterModel flightFilterModel) {
        // Starts again from the full entity list each time, so filters never stack on an earlier
        // result.
        List<FlightChangeViewModel> result = new ArrayList<FlightChangeViewModel>();
        filteredList.clear();
        if (cacheBean.changeEntities != null && !cacheBean.changeEntities.isEmpty()) {
            for (int i = 0; i < cacheBean.changeEntities.size(); i++) {
                filteredList.add(cacheBean.changeEntities.get(i));
            }
            // The full list is shown first; after filtering, sortList hands the adapter the
            // filtered, sorted list.
            adapter.setFlightList(filteredList);
            adapter.notifyDataSetChanged();
        } else {
            // With no entities the no-data state is set here, then replaced by the filter-empty
            // state below, since the result is empty.
            setViewState(2);
            ((TextView) titleBar.findViewById(R.id.switch_button_calendar_text)).setText(CtripBaseApplication.getInstance().getApplicationContext().getString(R.string.flight_f6_text_change_list_totalNum, 0));
        }

        if (filteredList.size() > 0) {
            for (FlightChangeViewModel dataItem : filteredList) {
                // A row is kept only if every one of the seven checks passes; each check treats
                // its own empty condition as matching everything.
                boolean filterDatas = matchesDepartTime(dataItem, flightFilterModel.selectTimeList)//出发时间
                        && matchesDepartAirport(dataItem, flightFilterModel.selectDepartAirport)//出发机场
                        && matchesArriveAirport(dataItem, flightFilterModel.selectArriveAirport)//到达机场
                        && matchesCraftType(dataItem, flightFilterModel.selectCraftTypeList)//机型
                        && matchesAirline(dataItem, flightFilterModel.selectAirlineList)//航司
                        && matchesFlightClass(dataItem, flightFilterModel.selectFlightClass)//舱位
                        && matchesChangeFee(dataItem, flightFilterModel.changeFee);//改签费

                if (filterDatas)
                    result.add(dataItem);
            }
        }

        // An empty result shows the filter-empty state and a count of 0; otherwise the count is
        // the number of kept rows.
        if (result.size() < 1) {
            setViewState(3);
            ((TextView) titleBar.findViewById(R.id.switch_button_calendar_text)).setText(CtripBaseApplication.getInstance().getApplicationContext().getString(R.string.flight_f6_text_change_list_totalNum, 0));
        } else {
            setViewState(4);
            ((TextView) titleBar.findViewById(R.id.switch_button_calendar_text)).setText(CtripBaseApplication.getInstance().getApplicationContext().getString(R.string.flight_f6_text_change_list_totalNum, result.size()));
        }

        // The kept rows replace the list's contents in place, so the adapter and item clicks keep
        // the same list object.
        filteredList.clear();
        if (result.size() > 0)
            for (FlightChangeViewModel model : result) {
                filteredList.add(model);
            }
        // Sorting also passes the list to the adapter, so the filtered result is shown in the
        // current order.
        sortList(cacheBean.flightSortType);
    }

    /**
     * A condition whose dataID is -1 matches every row. Otherwise dataValue 1 keeps rows with a
     * non-zero fee, negative pending fees included, and dataValue 0 keeps only rows with a zero
     * fee.
     */
    private boolean matchesChangeFee(FlightChangeViewModel data, FlightFilterSimpleDataModel changeFeeQueryCond) {
        // A row with fee 0 and dataValue 1 fails both tests and passes only through the -1 dataID.
        boolean isContainedFreeFee = data.perChangePrice.priceValue != 0 && changeFeeQueryCond.dataValue.equals("1");//含手续费
        boolean isNotContainedFreeFee = data.perChangePrice.priceValue == 0 && changeFeeQueryCond.dataValue.equals("0");//无手续费
        boolean result = isContainedFreeFee || isNotContainedFreeFee || changeFeeQueryCond.dataID.equals("-1");
        return result;
    }

    /**
     * Conditions are ORed: a row passes if its departure falls in any one range. A null or empty
     * list passes every row.
     */
    private boolean matchesDepartTime(FlightChangeViewModel dataItem, ArrayList<FlightFilterSimpleDataModel> timeCondList) {
        boolean result = false;
        if (timeCondList != null && timeCondList.size() != 0) {
            for (FlightFilterSimpleDataModel timeTarget : timeCondList) {
                // Each condition is two bounds split on a pipe; a value without a second bound
                // never matches.
                String[] dataValue = timeTarget.dataValue.split("\\|");
                // Rows whose departTime is not exactly 14 characters never match a time condition.
                if (dataValue.length > 1 && dataItem.departTime.length() == 14) {
                    int hour1 = StringUtil.toInt(dataValue[0]);
                    int hour2 = StringUtil.toInt(dataValue[1]);
                    // Characters 8 to 11 are read as one number; 1435 passes a condition of
                    // 1200|1800, since 1200 <= 1435 <= 1800, with both bounds inclusive.
                    int departTimeHour = StringUtil.toInt(dataItem.departTime.substring(8, 12));
                    if (departTimeHour >= hour1 && departTimeHour <= hour2) {
                        result = true;
                    }
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * An empty condition value matches every airport; otherwise the code must match exactly.
     */
    private boolean matchesDepartAirport(FlightChangeViewModel data, FlightFilterSimpleDataModel departAirportQueryCond) {
        return "".equals(departAirportQueryCond.dataValue) || (data.departAirPortCode.equals(departAirportQueryCond.dataValue));
    }

    private boolean matchesArriveAirport(FlightChangeViewModel data, FlightFilterSimpleDataModel arriveAirportQueryCond) {
        return "".equals(arriveAirportQueryCond.dataValue) || (data.arriveAirPortCode.equals(arriveAirportQueryCond.dataValue));
    }

    /**
     * The row's craft type is looked up in the local database; a type with no record matches no
     * condition but still passes when the list is empty.
     */
    private boolean matchesCraftType(FlightChangeViewModel data, ArrayList<FlightFilterSimpleDataModel> craftTypeQueryCond) {
        if (craftTypeQueryCond == null || craftTypeQueryCond.size() == 0) {
            return true;
        }
        // Looked up once per row, before the loop over conditions.
        CraftKindModel craftKindModel = FlightDBUtils.getCraftKindModel(data.craftType);
        for (FlightFilterSimpleDataModel craftTypeCodeTarget : craftTypeQueryCond) {
            if (craftKindModel != null && craftTypeCodeTarget.dataValue.equals(craftKindModel.getCraftKind())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes when the list is empty or any condition's value equals the row's airline code
     * exactly.
     */
    private boolean matchesAirline(FlightChangeViewModel data, ArrayList<FlightFilterSimpleDataModel> airlineQueryCond) {
        if (airlineQueryCond == null || airlineQueryCond.size() == 0) {
            return true;
        }
        for (FlightFilterSimpleDataModel target : airlineQueryCond) {
            if (data.airlineCode.equals(target.dataValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty value matches all. Values 0 and 1 keep grades Y and S; any other non-empty value
     * keeps grades C, F and CF.
     */
    private boolean matchesFlightClass(FlightChangeViewModel data, FlightFilterSimpleDataModel flightClassQuery) {
        // 舱位筛选：头等舱/公务舱一组，经济舱/超值折扣一组
        if ("".equals(flightClassQuery.dataValue)) {
            return true;
        } else {
            // Every value other than 0 and 1 falls into the first group, not only a single code.
            if (!flightClassQuery.dataValue.equals("0") && !flightClassQuery.dataValue.equals("1")) { //头等舱、公务舱
                if (data.classGrade == FlightClassGradeEnum.C || data.classGrade == FlightClassGradeEnum.F || data.classGrade == FlightClassGradeEnum.CF) {
                    return true;
                }
            } else { //经济舱
                if (data.classGrade == FlightClassGradeEnum.Y || data.classGrade == FlightClassGradeEnum.S) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Stores the model before filtering, so later reloads in refreshList reuse it. The badge is
     * updated only when the model is not null, though applyFilter reads its fields before that
     * check.
     */
    public void setFilterModel(FlightFilterModel filterModel) {
        cacheBean.flightFilterModel = filterModel;
        applyFilter(filterModel);
        if (cacheBean.flightFilterModel != null) {
            // Any number of active conditions shows the same badge, since the count is passed as
            // 1.
            if (cacheBean.flightFilterModel.getInlandChangeFilterConditionNum() > 0) {
                updateFilterCount(true, 1);//筛选
            } else {
                updateFilterCount(false, 0);
            }
        }
    }

    /**
     * Only selectedCount decides the badge: 0 hides it, 1 shows it, and any other count leaves it
     * hidden by the first line.
     */
    private void updateFilterCount(boolean isSelect0, int selectedCount) {
        TextView filterCountLabel = (TextView) filterContainer.findViewById(R.id.flight_filter_count);
        filterCountLabel.setVisibility(View.GONE);
        // The label is hidden before the checks, so a count outside 0 and 1 ends with it hidden.
        if (selectedCount == 0) {
            filterCountLabel.setVisibility(View.GONE);
        } else if (selectedCount == 1) {//筛选统计
            filterCountLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When active, the label shows the direction for the two time sorts; an active call with
     * another sort type leaves the label as it was. Inactive resets it to the plain label.
     */
    private void updateTimeButton(boolean avoidBottomLayout, FlightSortTypeEnum sortTypeModel) {
        TextView label = (TextView) departTimeContainer.findViewById(R.id.depart_time_button);
        if (avoidBottomLayout) {
            if (sortTypeModel == FlightSortTypeEnum.FLIGHT_TIME_UP) {
                label.setText("从早到晚");
            } else if (sortTypeModel == FlightSortTypeEnum.FLIGHT_TIME_DOWN) {
                label.setText("从晚到早");
            }
        } else {
            label.setText("时间");
        }
    }

    /**
     * Same rules as the time button, for the two price sorts.
     */
    private void updatePriceButton(boolean avoidBottomLayout, FlightSortTypeEnum sortTypeModel) {
        TextView label = (TextView) priceContainer.findViewById(R.id.flight_price_button);

        if (avoidBottomLayout) {
            if (sortTypeModel == FlightSortTypeEnum.FLIGHT_PRICE_UP) {
                label.setText("从低到高");
            } else if (sortTypeModel == FlightSortTypeEnum.FLIGHT_PRICE_DOWN) {
                label.setText("从高到低");
            }
        } else {
            label.setText("价格");
        }
    }

    /**
     * 排序
     *
     * @param sortTypeModel 排序方式
     */
    void sortList(FlightSortTypeEnum sortTypeModel) {
        // Sorts ascending with the comparator and reverses for the descending order, so rows that
        // compare equal also come out in reverse order.
        if (FlightSortTypeEnum.FLIGHT_TIME_UP.equals(sortTypeModel) || FlightSortTypeEnum.FLIGHT_TIME_DOWN.equals(sortTypeModel)) {
            Collections.sort(filteredList, new TimeComparator(this));
            if (FlightSortTypeEnum.FLIGHT_TIME_DOWN.equals(sortTypeModel)) {
                // Any sort type other than time or price leaves the order unchanged, but the list
                // is still handed to the adapter below.
                Collections.reverse(filteredList);
            }
        } else if (FlightSortTypeEnum.FLIGHT_PRICE_UP.equals(sortTypeModel) || FlightSortTypeEnum.FLIGHT_PRICE_DOWN.equals(sortTypeModel)) {
            Collections.sort(filteredList, new PriceComparator(this));
            if (FlightSortTypeEnum.FLIGHT_PRICE_DOWN.equals(sortTypeModel)) {
                Collections.reverse(filteredList);
            }
        }
        // Called at the end of every sort and filter, so the adapter always holds the current
        // filteredList.
        adapter.setFlightList(filteredList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears every per-attempt value: quote prices, the quote and time flags, the pending flags,
     * wheel bounds and the chosen times, so a new booking check starts from nothing.
     */
    private void resetChangeState(){
        cacheBean.changeDiffPrice = null;
        cacheBean.changeTotalPrice = null;
        timeSelected = false;
        pataConfirmed = false;
        pendingRefresh = false;
        pendingSubmit = false;

        timeSelected = false;
        wheelMinTime = null;
        wheelMaxTime = null;
        changeStartTime = null;
        changeEndTime = null;
    }
}
