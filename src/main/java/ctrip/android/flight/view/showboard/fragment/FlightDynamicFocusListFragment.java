/*
 * Shows the user's followed flights as a pull-to-refresh list of cards and sends taps on those
 * cards to a flight detail screen. Both server paths send the same attention-flight search built
 * from the shared searchCacheBean. loadAttentionFlights reports through the full-screen loading
 * layout, while refreshAttentionFlights reports through searchServerInterface; in both cases
 * updateListVisibility then chooses between the empty-state area and renderFlightList.
 * renderFlightList also consumes a pending flight key held on the FlightDynamicStatusHelper
 * singleton, opening that flight's detail or showing a notice, and then clears it. onCreateView
 * must run first, since it creates searchCacheBean and binds every view field the other methods
 * use.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.util.AirPortInfoUtil;
import ctrip.android.flight.sender.board.bean.FlightDynamicDetailCacheBean;
import ctrip.android.flight.sender.board.bean.FlightDynamicSearchCacheBean;
import ctrip.android.flight.sender.board.model.AttentionFlightViewModel;
import ctrip.android.flight.sender.board.sender.FlightDynamicSearchSender;
import ctrip.android.flight.view.common.widget.CtripTopPullScrollView;
import ctrip.android.flight.view.showboard.FlightDynamicDetailActivity;
import ctrip.android.flight.view.showboard.FlightDynamicMainActivity;
import ctrip.android.flight.view.showboard.FlightDynamicStatusHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.base.core.util.CallUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.controler.OnRefreshListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.PageTagConstant;

import java.util.ArrayList;

/**
 * 关注列表碎片
 */
public class FlightDynamicFocusListFragment extends CtripServiceFragment
        implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack {
    // 关注列表
    public LinearLayout focusListLayout;

    // 没有关注区域
    public RelativeLayout noFocusLayout;
    // 关注列表下拉刷新
    protected CtripTopPullScrollView focusPullScrollView;
    // 关注列表查询缓存
    public FlightDynamicSearchCacheBean searchCacheBean;
    /**
     * Full-screen loading and failure view. It is registered as the server interface only by
     * loadAttentionFlights, so its results come back through loadingCallBackListener.
     */
    private CtripLoadingLayout loadingLayout;
    /**
     * Wrapper around both the card list and the empty-state area. It is hidden while a full load
     * runs and shown again when data arrives or a refresh response comes back.
     */
    View focusContentLayout;
    /**
     * View handed to the dialog framework through getCustomerView. Each call to
     * showTimePromptDialog replaces it, so only the most recent prompt view is held.
     */
    private View customerView;
    /**
     * Assigned in initButtons. It is shown only when the list has at least one flight and is
     * hidden at the start of every full load.
     */
    View refreshButton;

    // 下拉刷新监听
    private OnRefreshListener refreshListener = new OnRefreshListener() {

        // A pull on the scroll view runs the lighter refresh path, which keeps the current cards
        // on screen instead of swapping in the loading layout.
        public void onRefresh() {
            refreshAttentionFlights();
        }
    };

    // 加载回调监听
    private CtripLoadingCallBackListener loadingCallBackListener = new CtripLoadingCallBackListener() {

        // Handles the loading layout's failure actions. Code -3101 places a phone call to the
        // channel number and code -3102 retries the full load; any other code is ignored.
        @Override
        public void onLoadingCallBackListener(int type, int code) {
            if (code == -3101) {
                CtripActionLogUtil.logCode("c_fail_phone");
                CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null,
                        PageCode);
            } else if (code == -3102) {
                CtripActionLogUtil.logCode("c_fail_refresh");
                loadAttentionFlights();
            }
        }

        // Only a callback value of 1 reveals the content and rebuilds the list from
        // searchCacheBean; any other value leaves the content hidden.
        @Override
        public void loadingcompleteCallback(int i) {
            if (i == 1) {
                focusContentLayout.setVisibility(View.VISIBLE);
                updateListVisibility();
            }
        }
    };

    // 关注列表刷新交互接口
    private CtripServerInterfaceNormal searchServerInterface = new CtripServerInterfaceNormal() {
        // Response handler for pull-to-refresh. The pull animation is finished first in every
        // case, so a failed request does not leave it running.
        @Override
        public void serverResponseResult(BusinessResponseEntity responseEntity) {
            focusContentLayout.setVisibility(View.VISIBLE);
            focusPullScrollView.finishRefresh(true);
            // A null response or any status other than 1 counts as failure. The previous cards
            // stay on screen and only the last-update line shows the network error text.
            if (responseEntity == null || responseEntity.getStatusCode() != 1) {
                focusPullScrollView.setLastUpdateText(getString(R.string.flight_list_network_error));
                return;
            }
            // 查询结果已写入searchCacheBean
            updateListVisibility();
        }
    };

    /**
     * 更新关注列表显示状态
     */
    private void updateListVisibility() {
        // Requires attentionFlightList to be non-null. An empty list shows the no-focus area and
        // hides both the scroll view and the refresh button. A list of one or more flights stamps
        // the current time as the last update and rebuilds every card.
        if (searchCacheBean.attentionFlightList.size() == 0) {
            focusPullScrollView.setVisibility(View.GONE);
            noFocusLayout.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.GONE);
        } else {
            refreshButton.setVisibility(View.VISIBLE);
            focusPullScrollView.setVisibility(View.VISIBLE);
            noFocusLayout.setVisibility(View.GONE);
            focusPullScrollView.setLastUpdateTime(DateUtil.getCurrentCalendar());
            renderFlightList();
        }
    }

    /**
     * 设置关注航班
     */
    public void setAttentionFlights(ArrayList<AttentionFlightViewModel> flightList) {
        // The caller supplies the list directly, bypassing the server. searchCacheBean and the
        // views must already exist from onCreateView. The list is stored as given, so later
        // renders and index-based taps read this same object.
        searchCacheBean.attentionFlightList = flightList;
        focusContentLayout.setVisibility(View.VISIBLE);
        updateListVisibility();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters depend on the container it is
        // later attached to.
        View view = inflater.inflate(R.layout.flight_dynamic_focus_list_layout, null);
        loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.showboard_loading);
        loadingLayout.setCallBackListener(loadingCallBackListener);
        loadingLayout.setDailClickListener(this);
        loadingLayout.setRefreashClickListener(this);

        focusContentLayout = view.findViewById(R.id.showboard_focus_content_layout);
        // Content stays hidden until a load completes or setAttentionFlights supplies data.
        focusContentLayout.setVisibility(View.GONE);
        focusListLayout = (LinearLayout) view.findViewById(R.id.focus_list_layout);
        focusPullScrollView = (CtripTopPullScrollView) view.findViewById(R.id.showboard_hasfocus_toppull);
        focusPullScrollView.setonRefreshListener(refreshListener);
        noFocusLayout = (RelativeLayout) view.findViewById(R.id.no_focus_layout);

        // A fresh cache is created on every view creation, so any list held from an earlier view
        // is dropped here.
        searchCacheBean = new FlightDynamicSearchCacheBean();
        // Assigns refreshButton. loadAttentionFlights still checks that field for null in case it
        // runs before this.
        initButtons(view);
        return view;
    }

    /**
     * Full load with the loading layout. It hides the refresh button, builds the request from
     * searchCacheBean, cancels competing requests, hides the content and sends.
     */
    public void loadAttentionFlights() {
        if (refreshButton != null) {
            refreshButton.setVisibility(View.GONE);
        }

        // The sender builds the request from searchCacheBean, and results are written back into
        // it. The returned token is then used to cancel any other request under this fragment's
        // session name, so only the newest full load can deliver.
        SenderResultModel sendResult = FlightDynamicSearchSender.getInstance()
                .sendAttentionFlightSearchWithFlightDynamicSearchCacheBean(searchCacheBean);
        // 避免出现并发
        cancelOtherSession("FlightDynamicFocusListFragment_session", sendResult.getToken());

        // Registering loadingLayout as the interface means success and failure are shown by that
        // layout and reported through loadingCallBackListener, not searchServerInterface.
        BussinessSendModelBuilder bussinessSendModelBuilder = new BussinessSendModelBuilder(sendResult);
        // 添加交互接口
        bussinessSendModelBuilder.addServerInterface(loadingLayout);

        // Content is hidden so the loading layout is the only thing visible until
        // loadingcompleteCallback(1) brings it back.
        focusContentLayout.setVisibility(View.GONE);
        // 执行查询操作
        CtripServerManager.getTargetNow(bussinessSendModelBuilder.create(), this, null);
    }

    /**
     * 刷新关注列表
     */
    public void refreshAttentionFlights() {
        // Unlike loadAttentionFlights, this cancels no other session and keeps the content
        // visible. The response goes to searchServerInterface, which ends the pull-refresh
        // animation.
        SenderResultModel sendResult = FlightDynamicSearchSender.getInstance()
                .sendAttentionFlightSearchWithFlightDynamicSearchCacheBean(searchCacheBean);
        BussinessSendModelBuilder bussinessSendModelBuilder = new BussinessSendModelBuilder(sendResult);
        // 添加交互接口
        bussinessSendModelBuilder.addServerInterface(searchServerInterface);
        // 执行查询操作
        CtripServerManager.getTargetNow(bussinessSendModelBuilder.create(), this, null);
    }

    /**
     * 渲染航班列表
     */
    public synchronized void renderFlightList() {
        // Synchronized, so two calls on the same instance cannot interleave this clear-and-rebuild
        // of focusListLayout. Every card is discarded and re-inflated from the current list, and
        // no views are reused between renders. It needs an attached activity for its inflater.
        focusListLayout.removeAllViews();
        // selectedIndex stays -1 unless a row matches the pending key; if several rows match, the
        // last one wins.
        int size = searchCacheBean.attentionFlightList.size();
        // 这里选中的行号
        int selectedIndex = -1;
        for (int i = 0; i < size; i++) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.flight_dynamic_focus_list_item, null);

            AttentionFlightViewModel viewModel = searchCacheBean.attentionFlightList.get(i);

            // The key is plain concatenation of flight number, departure code, arrival code and
            // attention date with no separator. For example, "AB123", "XXX", "YYY" and a date D
            // give "AB123XXXYYY" followed by D, which must equal pendingFlightKey exactly.
            if (!StringUtil.emptyOrNull(FlightDynamicStatusHelper.getInstance().pendingFlightKey)) {
                String uniqueKey = viewModel.flightNo + viewModel.departureAirportCode + viewModel.arrivalAirportCode
                        + viewModel.attentionDate;
                // 是否是需要打开的航班
                if (FlightDynamicStatusHelper.getInstance().pendingFlightKey.equals(uniqueKey)) {
                    selectedIndex = i;

                }
            }

            // 日期和航班号
            TextView dateAndFlightNo = (TextView) v.findViewById(R.id.date_and_flightno);
            // The card header reads date, airline name and flight number, separated by single
            // spaces.
            dateAndFlightNo.setText(viewModel.attentionDate4Display + " " + viewModel.airlineName4Display + " "
                    + viewModel.flightNo);
            // 出发和到达机场
            TextView departCity_arriveCity = (TextView) v.findViewById(R.id.depart_and_arrive_city);
            departCity_arriveCity
                    .setText(viewModel.departureAirportName4Display + " - " + viewModel.arrivalAirportName4Display);
            // 飞行状态
            TextView flightState = (TextView) v.findViewById(R.id.flight_state);
            // The badge is chosen by comparing the display state text. Any of the seven abnormal
            // constants gives the delay badge, the arrived constant gives the reach badge, and
            // every other text gives the normal badge. flightMainState4Display must be non-null
            // because equals is called on it.
            flightState.setText(viewModel.flightMainState4Display);

            // 判断显示不同的背景
            if (viewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.ABNORMAL_STATUS_1)
                    || viewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.ABNORMAL_STATUS_2)
                    || viewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.ABNORMAL_STATUS_3)
                    || viewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.ABNORMAL_STATUS_4)
                    || viewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.ABNORMAL_STATUS_5)
                    || viewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.ABNORMAL_STATUS_6)
                    || viewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.ABNORMAL_STATUS_7)) {
                flightState.setBackgroundResource(R.drawable.flight_ic_board_attention_delay);
            } else if (viewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.ARRIVED_STATUS)) {
                flightState.setBackgroundResource(R.drawable.flight_ic_board_attention_reach);
            } else {
                flightState.setBackgroundResource(R.drawable.flight_ic_board_attention_normal);
            }

            // 起飞时刻Title
            TextView time1_title = (TextView) v.findViewById(R.id.time1_title);
            // A title containing "当地" has its last two characters drawn in #cccccc. Containing
            // that text guarantees a length of at least 2, so the span start is never negative;
            // for a title of length 6, the span covers positions 4 to 6.
            if (viewModel.mainTakeOffAndLandingStateModel.takeOffTimeDescModel.title.contains("当地")) {
                SpannableString sp = new SpannableString(
                        viewModel.mainTakeOffAndLandingStateModel.takeOffTimeDescModel.title);
                sp.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#cccccc")), sp.length() - 2, sp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                time1_title.setText(sp);
            } else {
                time1_title.setText(viewModel.mainTakeOffAndLandingStateModel.takeOffTimeDescModel.title);
            }

            // 到达时刻Title
            TextView time2_title = (TextView) v.findViewById(R.id.time2_title);
            // Applies the same two-character colouring to the landing title.
            if (viewModel.mainTakeOffAndLandingStateModel.landingTimeDescModel.title.contains("当地")) {
                SpannableString sp = new SpannableString(
                        viewModel.mainTakeOffAndLandingStateModel.landingTimeDescModel.title);
                sp.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#cccccc")), sp.length() - 2, sp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                time2_title.setText(sp);
            } else {
                time2_title.setText(viewModel.mainTakeOffAndLandingStateModel.landingTimeDescModel.title);
            }

            // 起飞时刻Value
            TextView time1_title_value = (TextView) v.findViewById(R.id.time1_value);
            // The main take-off description and its cross-date text are shown exactly as supplied,
            // with no formatting here.
            time1_title_value.setText(viewModel.mainTakeOffAndLandingStateModel.takeOffTimeDescModel.description);

            TextView time1_title_value_add = (TextView) v.findViewById(R.id.time1_value_add);
            time1_title_value_add.setText(viewModel.mainTakeOffAndLandingStateModel.takeOffFlightCrossDate4Display);

            // 到达时刻Value
            TextView time2_title_value = (TextView) v.findViewById(R.id.time2_value);
            // The landing description and its cross-date text are likewise shown as supplied.
            time2_title_value.setText(viewModel.mainTakeOffAndLandingStateModel.landingTimeDescModel.description);

            TextView time2_title_value_add = (TextView) v.findViewById(R.id.time2_value_add);
            time2_title_value_add.setText(viewModel.mainTakeOffAndLandingStateModel.arrivelFlightCrossDate4Display);

            View other_timeinfo = v.findViewById(R.id.other_timeinfo);
            // The second time block is filled only when the sub model asks for display. Otherwise
            // the whole other_timeinfo block is hidden and its fields keep their inflated values.
            if (viewModel.subTakeOffAndLandingStateModel.isNeedDisplay) {
                other_timeinfo.setVisibility(View.VISIBLE);
                TextView time3_title = (TextView) v.findViewById(R.id.time3_title);
                time3_title.setText(viewModel.subTakeOffAndLandingStateModel.takeOffTimeDescModel.title);

                TextView time4_title = (TextView) v.findViewById(R.id.time4_title);
                time4_title.setText(viewModel.subTakeOffAndLandingStateModel.landingTimeDescModel.title);

                TextView time3_title_value = (TextView) v.findViewById(R.id.time3_value);
                time3_title_value.setText(viewModel.subTakeOffAndLandingStateModel.takeOffTimeDescModel.description);

                TextView time3_title_value_add = (TextView) v.findViewById(R.id.time3_value_add);
                time3_title_value_add.setText(viewModel.subTakeOffAndLandingStateModel.takeOffFlightCrossDate4Display);

                TextView time4_title_value = (TextView) v.findViewById(R.id.time4_value);
                time4_title_value.setText(viewModel.subTakeOffAndLandingStateModel.landingTimeDescModel.description);

                TextView time4_title_value_add = (TextView) v.findViewById(R.id.time4_value_add);
                time4_title_value_add.setText(viewModel.subTakeOffAndLandingStateModel.arrivelFlightCrossDate4Display);

            } else {
                other_timeinfo.setVisibility(View.GONE);
            }

            // 消息信封
            TextView msg_box = (TextView) v.findViewById(R.id.msg_box);
            // An unread count above zero shows the never-read icon; zero unread with some message
            // shows the plain icon; no message hides the envelope. Only a visible envelope gets
            // the click listener and the row index tag.
            if (viewModel.getUnReadMessageCount() > 0) {
                msg_box.setVisibility(View.VISIBLE);
                msg_box.setBackgroundResource(R.drawable.flight_ic_board_message_never);
                msg_box.setOnClickListener(this);
                msg_box.setTag(i);
            } else {
                if (viewModel.isContainMessage()) {
                    msg_box.setVisibility(View.VISIBLE);
                    msg_box.setBackgroundResource(R.drawable.flight_ic_board_message);
                    msg_box.setOnClickListener(this);
                    msg_box.setTag(i);
                } else {
                    msg_box.setVisibility(View.GONE);
                }
            }

            View clickLayout = v.findViewById(R.id.click_layout);
            // The row index is stored as the tag so onClick can look the flight up in
            // attentionFlightList. The list must not change between render and click, or the index
            // may point to another flight or out of range.
            clickLayout.setTag(i);
            clickLayout.setOnClickListener(this);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // 10 dp converted to pixels is used for the left, top and right margins. The bottom
            // margin is 0, so cards are spaced by the next card's top margin.
            int margins = DeviceInfoUtil.getPixelFromDip(10);
            lp.setMargins(margins, margins, margins, 0);

            focusListLayout.addView(v, lp);
        }
        // 判断是否有需要打开的关注航班
        if (!StringUtil.emptyOrNull(FlightDynamicStatusHelper.getInstance().pendingFlightKey)) {
            // When no card matched the pending key, a notice dialog is built from the separately
            // stored pendingFlightModel instead. Nothing is shown if that model is null.
            if (selectedIndex == -1) {
                AttentionFlightViewModel attentionFlightViewModel = FlightDynamicStatusHelper.getInstance().pendingFlightModel;
                if (attentionFlightViewModel != null) {
                    String flightNo = attentionFlightViewModel.flightNo;
                    String airlineName = "";
                    // The airline short name is looked up from the first two characters of the
                    // flight number, so "AB123" gives "AB". A flight number shorter than two
                    // characters leaves the name empty.
                    if (flightNo.length() >= 2) {
                        airlineName = FlightDBUtils.getAirlineNameByCode(flightNo.substring(0, 2)).airlineNameShort;
                    }
                    String departCityName = AirPortInfoUtil.getInstance()
                            .getCityNameToShowByCode(attentionFlightViewModel.departureAirportCode);
                    String arrivalCityName = AirPortInfoUtil.getInstance()
                            .getCityNameToShowByCode(attentionFlightViewModel.arrivalAirportCode);
                    // Airline name, flight number and departure city are joined without spaces
                    // into the first format argument, and the arrival city is passed as the
                    // second.
                    String fullFlightNameWithDate = airlineName + flightNo + departCityName;
                    // Strings come from the application context's resources rather than the
                    // fragment's, so this lookup does not depend on the fragment being attached.
                    Resources res = CtripBaseApplication.getInstance().getBaseContext().getResources();
                    CtripDialogExchangeModelBuilder outDateDialogBuilder = new CtripDialogExchangeModelBuilder(
                            CtripDialogType.SINGLE, "outdate");
                    outDateDialogBuilder.setDialogTitle(res.getString(R.string.showboard_notice))
                            .setDialogContext(res.getString(R.string.showboard_flight_timeout, fullFlightNameWithDate,
                                    arrivalCityName))
                            .setSingleText(res.getString(R.string.confirm)).setBackable(true).setSpaceable(true);

                    // The dialog uses the tag "outdate", which onPositiveBtnClick does not act on,
                    // so confirming only closes it. It is not shown when the fragment has no
                    // fragment manager.
                    CtripDialogExchangeModel outDateExchange = outDateDialogBuilder.creat();
                    if (getFragmentManager() != null) {
                        CtripDialogManager.showDialogFragment(getFragmentManager(), outDateExchange, this, null);
                    }
                }
            } else {
                // A match opens that row's detail and passes the pending content key through as
                // the detail screen's content_key extra.
                openFlightDetail(selectedIndex, FlightDynamicStatusHelper.getInstance().pendingContentKey);
            }
            // 打开一次完毕了，将关注航班的FlightKey置空
            FlightDynamicStatusHelper.getInstance().pendingFlightKey = null;
            // Clearing the key, content key and model after handling means the pending flight is
            // acted on once. Later renders skip this block until a new key is set.
            FlightDynamicStatusHelper.getInstance().pendingContentKey = "";
            FlightDynamicStatusHelper.getInstance().pendingFlightModel = null;
        }
    }

    /**
     * 重新绘制航班条目，刷新未读消息数字
     */
    public void reloadFlightItems() {
        // Rebuilds the cards with the same layout rules as renderFlightList, but without
        // pending-flight handling and without changing the visibility of the list, the empty-state
        // area or the refresh button. It returns quietly when the views or the cache do not exist
        // yet, so it can be called before onCreateView.
        LogUtil.d("FlightDynamic----刷新数字");
        if (focusListLayout == null) {
            return;
        }
        if (searchCacheBean == null) {
            return;
        }
        focusListLayout.removeAllViews();
        int size = searchCacheBean.attentionFlightList.size();
        for (int i = 0; i < size; i++) {
            // Inflates through the application context, so this method does not need the fragment
            // to be attached to an activity.
            Context context = CtripBaseApplication.getInstance();
            View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.flight_dynamic_focus_list_item, null);

            AttentionFlightViewModel viewModel;
            // The list size is checked again on each pass; if the list has shrunk, the method
            // stops and keeps the cards already added.
            if (i < searchCacheBean.attentionFlightList.size()) {
                viewModel = searchCacheBean.attentionFlightList.get(i);
            } else {
                return;
            }

            // 日期和航班号
            TextView dateAndFlightNo = (TextView) v.findViewById(R.id.date_and_flightno);
            dateAndFlightNo.setText(viewModel.attentionDate4Display + " " + viewModel.airlineName4Display + " "
                    + viewModel.flightNo);
            // 出发和到达机场
            TextView departCity_arriveCity = (TextView) v.findViewById(R.id.depart_and_arrive_city);
            departCity_arriveCity
                    .setText(viewModel.departureAirportName4Display + " - " + viewModel.arrivalAirportName4Display);
            // 飞行状态
            TextView flightState = (TextView) v.findViewById(R.id.flight_state);
            // Uses the same badge selection as renderFlightList: the seven abnormal states give
            // the delay badge, the arrived state the reach badge, and everything else the normal
            // one.
            flightState.setText(viewModel.flightMainState4Display);

            // 判断显示不同的背景
            if (viewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.ABNORMAL_STATUS_1)
                    || viewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.ABNORMAL_STATUS_2)
                    || viewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.ABNORMAL_STATUS_3)
                    || viewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.ABNORMAL_STATUS_4)
                    || viewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.ABNORMAL_STATUS_5)
                    || viewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.ABNORMAL_STATUS_7)
                    || viewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.ABNORMAL_STATUS_6)) {
                flightState.setBackgroundResource(R.drawable.flight_ic_board_attention_delay);
            } else if (viewModel.flightMainState4Display.equals(FlightDynamicStatusHelper.ARRIVED_STATUS)) {
                flightState.setBackgroundResource(R.drawable.flight_ic_board_attention_reach);
            } else {
                flightState.setBackgroundResource(R.drawable.flight_ic_board_attention_normal);
            }

            // 起飞时刻Title
            TextView time1_title = (TextView) v.findViewById(R.id.time1_title);
            // Titles containing "当地" get their last two characters in #cccccc, as in
            // renderFlightList.
            if (viewModel.mainTakeOffAndLandingStateModel.takeOffTimeDescModel.title.contains("当地")) {
                SpannableString sp = new SpannableString(
                        viewModel.mainTakeOffAndLandingStateModel.takeOffTimeDescModel.title);
                sp.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#cccccc")), sp.length() - 2, sp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                time1_title.setText(sp);
            } else {
                time1_title.setText(viewModel.mainTakeOffAndLandingStateModel.takeOffTimeDescModel.title);
            }

            // 到达时刻Title
            TextView time2_title = (TextView) v.findViewById(R.id.time2_title);
            if (viewModel.mainTakeOffAndLandingStateModel.landingTimeDescModel.title.contains("当地")) {
                SpannableString sp = new SpannableString(
                        viewModel.mainTakeOffAndLandingStateModel.landingTimeDescModel.title);
                sp.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#cccccc")), sp.length() - 2, sp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                time2_title.setText(sp);
            } else {
                time2_title.setText(viewModel.mainTakeOffAndLandingStateModel.landingTimeDescModel.title);
            }

            // 起飞时刻Value
            TextView time1_title_value = (TextView) v.findViewById(R.id.time1_value);
            time1_title_value.setText(viewModel.mainTakeOffAndLandingStateModel.takeOffTimeDescModel.description);

            TextView time1_title_value_add = (TextView) v.findViewById(R.id.time1_value_add);
            time1_title_value_add.setText(viewModel.mainTakeOffAndLandingStateModel.takeOffFlightCrossDate4Display);

            // 到达时刻Value
            TextView time2_title_value = (TextView) v.findViewById(R.id.time2_value);
            time2_title_value.setText(viewModel.mainTakeOffAndLandingStateModel.landingTimeDescModel.description);

            TextView time2_title_value_add = (TextView) v.findViewById(R.id.time2_value_add);
            time2_title_value_add.setText(viewModel.mainTakeOffAndLandingStateModel.arrivelFlightCrossDate4Display);

            View other_timeinfo = v.findViewById(R.id.other_timeinfo);
            // The second time block is filled only when the sub model requests it and is hidden
            // otherwise.
            if (viewModel.subTakeOffAndLandingStateModel.isNeedDisplay) {
                other_timeinfo.setVisibility(View.VISIBLE);
                TextView time3_title = (TextView) v.findViewById(R.id.time3_title);
                time3_title.setText(viewModel.subTakeOffAndLandingStateModel.takeOffTimeDescModel.title);

                TextView time4_title = (TextView) v.findViewById(R.id.time4_title);
                time4_title.setText(viewModel.subTakeOffAndLandingStateModel.landingTimeDescModel.title);

                TextView time3_title_value = (TextView) v.findViewById(R.id.time3_value);
                time3_title_value.setText(viewModel.subTakeOffAndLandingStateModel.takeOffTimeDescModel.description);

                TextView time3_title_value_add = (TextView) v.findViewById(R.id.time3_value_add);
                time3_title_value_add.setText(viewModel.subTakeOffAndLandingStateModel.takeOffFlightCrossDate4Display);

                TextView time4_title_value = (TextView) v.findViewById(R.id.time4_value);
                time4_title_value.setText(viewModel.subTakeOffAndLandingStateModel.landingTimeDescModel.description);

                TextView time4_title_value_add = (TextView) v.findViewById(R.id.time4_value_add);
                time4_title_value_add.setText(viewModel.subTakeOffAndLandingStateModel.arrivelFlightCrossDate4Display);

            } else {
                other_timeinfo.setVisibility(View.GONE);
            }

            // 消息信封
            TextView msg_box = (TextView) v.findViewById(R.id.msg_box);
            // Uses the same envelope rules as renderFlightList, and also logs the unread count for
            // each row that has one.
            if (viewModel.getUnReadMessageCount() > 0) {
                LogUtil.d("FlightDynamic----关注条目" + i + ";显示数字:" + viewModel.getUnReadMessageCount());
                msg_box.setVisibility(View.VISIBLE);
                msg_box.setBackgroundResource(R.drawable.flight_ic_board_message_never);
                msg_box.setOnClickListener(this);
                msg_box.setTag(i);
            } else {
                if (viewModel.isContainMessage()) {
                    msg_box.setVisibility(View.VISIBLE);
                    msg_box.setBackgroundResource(R.drawable.flight_ic_board_message);
                    msg_box.setOnClickListener(this);
                    msg_box.setTag(i);
                } else {
                    msg_box.setVisibility(View.GONE);
                }
            }

            View clickLayout = v.findViewById(R.id.click_layout);
            // This row index tag is read by onClick to find the flight in attentionFlightList.
            clickLayout.setTag(i);
            clickLayout.setOnClickListener(this);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            int margins = DeviceInfoUtil.getPixelFromDip(10);
            lp.setMargins(margins, margins, margins, 0);

            focusListLayout.addView(v, lp);
        }
    }

    private void initButtons(View view) {
        // refreshButton is the only button kept in a field, because list loading toggles its
        // visibility. The query and back buttons are wired once here.
        refreshButton = view.findViewById(R.id.showboard_refresh_layout);
        refreshButton.setOnClickListener(this);
        view.findViewById(R.id.dynamicinquire_jump_layout).setOnClickListener(this);
        view.findViewById(R.id.showboard_back_layout).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // A second tap inside the fast double-click window is dropped, so one gesture cannot start
        // two detail requests or two refreshes.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        // 打开航班动态详情
        if (id == R.id.click_layout) {
            // Tapping a card opens its detail with a null content key.
            CtripActionLogUtil.logCode("c_item");
            openFlightDetail((Integer) view.getTag(), null);
        }
        // 显示起飞时间提示
        else if (id == R.id.time1_title) {
            showTakeOffTimePrompt((Integer) view.getTag());
        }
        // 显示到达时间提示
        else if (id == R.id.time2_title) {
            showLandingTimePrompt((Integer) view.getTag());
        }
        // 点击消息信封，打开航班动态详情
        else if (id == R.id.msg_box) {
            // The envelope opens the same detail screen as tapping the card.
            CtripActionLogUtil.logCode("c_envelope");
            openFlightDetail((Integer) view.getTag(), null);
        }
        // 刷新关注列表
        else if (id == R.id.showboard_refresh_layout) {
            CtripActionLogUtil.logCode("c_refresh");
            // Starts the pull animation by hand, so the refresh button gives the same visual
            // feedback as a pull, then runs the same refresh path.
            focusPullScrollView.startRefreshing();
            refreshAttentionFlights();
        }
        // 进入动态查询
        else if (id == R.id.dynamicinquire_jump_layout) {
            CtripActionLogUtil.logCode("c_mirror");
            // Opens FlightDynamicMainActivity from the fragment's activity.
            Intent intent = new Intent(getActivity(), FlightDynamicMainActivity.class);
            getActivity().startActivity(intent);
        }
        // 返回
        else if (id == R.id.showboard_back_layout) {
            CtripActionLogUtil.logCode("c_back");
            // The back button feeds a synthetic key press to the activity instead of finishing it
            // directly.
            simulateBackKey();
        }
        // 失败拨打电话
        else if (id == R.id.showboard_loading_button_call) {
            // These two branches repeat the failure actions of loadingCallBackListener for the
            // loading layout's own call and retry buttons.
            CtripActionLogUtil.logCode("c_fail_phone");
            CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null,
                    PageCode);
        }
        // 失败重试
        else if (id == R.id.showboard_loading_button_refresh) {
            CtripActionLogUtil.logCode("c_fail_refresh");
            loadAttentionFlights();
        }
    }

    /** 点击返回键时按键模拟 **/
    private void simulateBackKey() {
        // Sends only an ACTION_DOWN back event straight to the activity's onKeyDown, so the
        // activity's own back handling runs. Nothing happens if the fragment is detached or the
        // activity is of another type.
        if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2) {
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            ((CtripBaseActivityV2) getActivity()).onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent);
        }
    }

    /**
     * 显示到达时间提示
     */
    private void showLandingTimePrompt(Integer index) {
        // index is a row position taken from a tag and must be within attentionFlightList. This
        // prompt reads landingTimeZoneModel for both cities and times.
        AttentionFlightViewModel flightModel = searchCacheBean.attentionFlightList.get(index);

        View timePromptView = getActivity().getLayoutInflater().inflate(R.layout.flight_dynamic_time_prompt_layout,
                null);
        TextView depart_city_name_text = (TextView) timePromptView.findViewById(R.id.depart_city_name_text);
        depart_city_name_text.setText(flightModel.landingTimeZoneModel.departureCityName);
        TextView depart_local_time_text = (TextView) timePromptView.findViewById(R.id.depart_local_time_text);
        depart_local_time_text.setText(flightModel.landingTimeZoneModel.departureDate4Display
                + " " + flightModel.landingTimeZoneModel.departureTime4Display);

        TextView arrival_city_name_text = (TextView) timePromptView.findViewById(R.id.arrival_city_name_text);
        arrival_city_name_text.setText(flightModel.landingTimeZoneModel.arrivalCityName);
        TextView arrival_local_time_text = (TextView) timePromptView.findViewById(R.id.arrival_local_time_text);
        arrival_local_time_text.setText(flightModel.landingTimeZoneModel.arrivalDate4Display
                + " " + flightModel.landingTimeZoneModel.arrivalTime4Display);

        // The empty string becomes both the dialog tag and the builder's label.
        showTimePromptDialog(timePromptView, "");
    }

    /**
     * 显示起飞时间提示
     */
    private void showTakeOffTimePrompt(Integer index) {
        // Mirrors showLandingTimePrompt, but fills the same prompt layout from
        // takeOffTimeZoneModel.
        AttentionFlightViewModel flightModel = searchCacheBean.attentionFlightList.get(index);

        View timePromptView = getActivity().getLayoutInflater().inflate(R.layout.flight_dynamic_time_prompt_layout,
                null);
        TextView depart_city_name_text = (TextView) timePromptView.findViewById(R.id.depart_city_name_text);
        depart_city_name_text.setText(flightModel.takeOffTimeZoneModel.departureCityName);
        TextView depart_local_time_text = (TextView) timePromptView.findViewById(R.id.depart_local_time_text);
        depart_local_time_text.setText(flightModel.takeOffTimeZoneModel.departureDate4Display
                + " " + flightModel.takeOffTimeZoneModel.departureTime4Display);

        TextView arrival_city_name_text = (TextView) timePromptView.findViewById(R.id.arrival_city_name_text);
        arrival_city_name_text.setText(flightModel.takeOffTimeZoneModel.arrivalCityName);
        TextView arrival_local_time_text = (TextView) timePromptView.findViewById(R.id.arrival_local_time_text);
        arrival_local_time_text.setText(flightModel.takeOffTimeZoneModel.arrivalDate4Display
                + " " + flightModel.takeOffTimeZoneModel.arrivalTime4Display);

        showTimePromptDialog(timePromptView, "");
    }

    /** 显示自定义提示框 **/
    private void showTimePromptDialog(View view, String dialogStr) {
        // The view is kept in a field because the dialog is not handed it directly; it fetches the
        // view later through getCustomerView.
        customerView = view;
        if (customerView != null) {
            // The layout parameters make the view fill the dialog frame with its content centred.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            customerView.setLayoutParams(params);
        }
        CtripDialogExchangeModelBuilder customerviewDialogBuilder = new CtripDialogExchangeModelBuilder(
                CtripDialogType.CUSTOMER, dialogStr);
        customerviewDialogBuilder.setTag(dialogStr);
        CtripDialogExchangeModel customerviewExchange = customerviewDialogBuilder.creat();
        // Passes this fragment as the callback for getCustomerView and the button clicks, together
        // with the activity.
        CtripDialogManager.showDialogFragment(getFragmentManager(), customerviewExchange, this,
                (CtripBaseActivityV2) getActivity());
    }

    /** 打开动态详情 **/
    protected void openFlightDetail(int index, String key) {
        // The new detail cache is filled from searchCacheBean and then carried to
        // FlightDynamicDetailActivity as its view data.
        FlightDynamicDetailCacheBean detailCacheBean = new FlightDynamicDetailCacheBean();
        // 记录选中的关注航班
        searchCacheBean.selectedAttentionFlightModel = searchCacheBean.attentionFlightList.get(index);
        // 存储DynamicSerach状态
        searchCacheBean.saveViewData(PageTagConstant.flightboardAttention_flightboardDetail_flightboardAttentionToDetail,
                detailCacheBean);
        // The detail request is built for the model just recorded as selected and writes into
        // detailCacheBean.
        SenderResultModel sender = FlightDynamicSearchSender.getInstance()
                .sendFlightDynamicDetailSearchWithFlightDynamicSearchCacheBean(detailCacheBean,
                        searchCacheBean.selectedAttentionFlightModel);
        // The extras carry isFromDynamic set to false and the content key. The key is null for
        // ordinary taps and holds the pending content key when the detail is opened from
        // renderFlightList.
        Bundle extraData = new Bundle();
        extraData.putBoolean("isFromDynamic", false);
        extraData.putString("content_key", key);
        // The builder jumps first to the activity code registered for FlightDynamicDetailActivity,
        // with detailCacheBean as its stack data and the bundle as extras.
        BussinessSendModelBuilder bussinessSendModelBuilder = new BussinessSendModelBuilder(sender);
        // 设置 执行跳转且跳转的Activity
        bussinessSendModelBuilder.setJumpFirst(true)
                .setJumpCode(
                        ActivityInfoConfig.getInstance().getActivityCode(FlightDynamicDetailActivity.class))
                // 设置需要放入 FlightDynamicDetailActivity 中的栈数据
                .setViewData(detailCacheBean)
                // 设置额外数据
                .setExtraData(extraData);
        // 执行查询操作
        CtripServerManager.getTargetNow(bussinessSendModelBuilder.create(), this,
                (CtripBaseActivityV2) getActivity());
    }

    @Override
    public View getCustomerView(String dialogTag) {
        // Returns the view stored by the last showTimePromptDialog call whatever the tag, or null
        // if no prompt has been shown yet.
        return customerView;
    }

    @Override
    public void onPositiveBtnClick(String dialogTag) {
        // 错误页面点击拨打电话按键
        if (dialogTag.equals("error dialog with call")) {
            // Only the "error dialog with call" tag places a call, and only while the fragment is
            // attached to an activity. Other tags, such as the "outdate" notice, do nothing here.
            if (getActivity() != null) {
                CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null,
                        PageCode);
            }
        }
    }

    @Override
    public void onNegtiveBtnClick(String dialogTag) {
    }
}
