/*
 * Lets each passenger of a check-in order pick a seat on a one- or two-deck seat map, then submits
 * the choices and shows progress and the outcome. onCreateView reads the cached order from
 * mViewData. It turns that order's seat columns into seats, row items and column labels for one or
 * two CheckInSeatSelectView instances, and builds one tappable icon per passenger. Taps on the map
 * come back through onSeatSelect, which writes into the seats array kept parallel to the
 * passengers list and indexed by currentIndex; icons, submit colour and the visible deck are all
 * redrawn from that shared state. submit sends the request, hides the maps and queues timed
 * loading texts on timeoutHandler, whose last message gives up after 40 seconds. showSubmitResult,
 * reachable from outside through the static accessor, turns a reply into a retry dialog or a path
 * to the result page.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripHandleController;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.manager.ServerInterface;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightSeatFloorEnum;
import ctrip.android.flight.business.enumclass.FlightSeatStatusEnum;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInChooseCacheBean;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInResultCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.android.flight.sender.checkin.model.FlightSeatColumnViewModel;
import ctrip.android.flight.sender.checkin.model.FlightSeatInfoViewModel;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInSubmitSender;
import ctrip.android.flight.view.checkin.CheckInResultActivity;
import ctrip.android.flight.view.checkin.CheckInSeatSelectActivity;
import ctrip.android.flight.view.common.widget.seatselect.CheckInSeatSelectView;
import ctrip.android.flight.view.common.widget.seatselect.ColumnLabel;
import ctrip.android.flight.view.common.widget.seatselect.OnSeatSelectListener;
import ctrip.android.flight.view.common.widget.seatselect.Seat;
import ctrip.android.flight.view.common.widget.seatselect.SeatRowItem;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripDialogCallBackContainer;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.dialog.ExcuteCallback;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 值机选座中间界面
 */
public class CheckInSeatSelectFragment extends CtripServiceFragment
        implements OnSeatSelectListener, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {


    /**
     * Loading panel shown in place of the seat maps while a submission is pending; loadingText
     * receives the staged texts delivered by timeoutHandler.
     */
    LinearLayout loadingLayout;
    TextView loadingText;
    /**
     * 提交按钮
     */
    private TextView submitButton;
    /**
     * 座位号显示
     */
    private TextView seatNumberText;
    /**
     * 座位的布局对象
     */
    CheckInSeatSelectView topSeatView, bottomSeatView;
    /**
     * 多乘机人的图标布局对象
     */
    private LinearLayout passengerIconLayout;
    /**
     * 乘机人图标的抖动动画集合
     */
    private AnimationSet animationSet;
    /**
     * TranslateAnimation 动画的抖动动画
     */
    private Animation translateAnimation;
    /**
     * 提交失败（网络）对话框的标签
     */
    private final String networkFailTag = "submit_network_fail";
    /**
     * 提交失败（服务端）对话框的标签
     */
    private final String serviceFailTag = "submit_service_fail";
    /**
     * 全局变量，保存用户是否有过选座操作
     */
    private boolean hasSelectedSeat = false;
    /**
     * 所选座位哪一侧
     */
    private String selectedLayer = "";
    /**
     * The order being checked in, taken from mViewData in onCreateView. It supplies the passengers
     * and both decks' columns, is the payload of the submit request, and is replaced by the reply
     * in showSubmitResult.
     */
    FlightCheckInChooseCacheBean chooseCacheBean;
    /**
     * Deck switcher built by bindLayerGroup; it stays null when any of its views is missing from
     * the layout.
     */
    LayerGroup layerGroup;
    /**
     * 两层飞机是true，单独一层是false
     */
    private boolean isTwoLayers = false;
    /**
     * Passed to each seat view as its business tag and mapped to a floor in bindSeatColumns;
     * selectedLayer holds one of these two values or is empty.
     */
    private final String topLayerTag = "top";
    private final String bottomLayerTag = "bottom";
    /**
     * 每个乘机人已选的座位
     */
    private Seat[] seats;
    /**
     * 乘机人列表
     */
    private ArrayList<FlightChooseSeatPassengerViewModel> passengers;
    /**
     * 其他人已选座位
     */
    ArrayList<Seat> otherBookedSeats = new ArrayList<>();
    /**
     * 当前选座的乘机人下标，从 0 开始
     */
    int currentIndex = 0;

    /**
     * Record which seat maps hideSeatViews hid, so restoreSeatViews brings back exactly those and
     * no others.
     */
    private boolean topWasVisible = false;
    private boolean bottomWasVisible = false;

    // Accessor used by the submit callback piece of this fragment
    static void showSubmitResultFor(CheckInSeatSelectFragment fragment, FlightCheckInChooseCacheBean bean) {
        // Static and package-private, so code that holds only a fragment reference can reach the
        // private showSubmitResult.
        fragment.showSubmitResult(bean);
    }

    /**
     * Returns true as soon as any slot holds a seat whose row and column numbers, joined, are
     * non-empty; a null or empty array gives false. updateLayerVisibility uses it to decide
     * whether an already chosen seat decides the deck.
     */
    private boolean hasSelectedSeats() {
        if (seats != null) {
            for (int i = 0; i < seats.length; i++) {
                Seat s = seats[i];
                if (s != null && !StringUtil.emptyOrNull(s.rowNo + s.columnNo)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stops at the first slot that is null or lacks a row-plus-column number and returns false.
     * result becomes true only after at least one slot passes, so a null or zero-length array also
     * gives false. With three passengers and the second slot null, the loop returns false at index
     * 1.
     */
    private boolean allSeatsSelected() {
        boolean result = false;
        if (seats != null) {
            for (int i = 0; i < seats.length; i++) {
                Seat s = seats[i];
                if (s == null || StringUtil.emptyOrNull(s.rowNo + s.columnNo)) {
                    return false;
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * Repeats the all-selected test inline. The text is white when every slot has a seat, and the
     * orange tone otherwise, including when seatNumberText or seats is still null. Only the colour
     * changes here; the activity's submit state is set through setSubmitEnabled.
     */
    private void updateSubmitButtonColor() {
        boolean enabled = false;
        if (seatNumberText != null && seats != null) {
            for (int i = 0; i < seats.length; i++) {
                Seat s = seats[i];
                if (s == null || StringUtil.emptyOrNull(s.rowNo + s.columnNo)) {
                    enabled = false;
                    break;
                }
                enabled = true;
            }
        }
        if (submitButton != null) {
            int submitTextColor = enabled
                    ? Color.rgb(0xff, 0xff, 0xff) : Color.rgb(0xff, 0xb1, 0x60);
            submitButton.setTextColor(submitTextColor);
        }
    }

    /**
     * Creates timeoutHandler here, so it exists before any scheduling or cancelling call; the
     * no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    public CheckInSeatSelectFragment() {
        timeoutHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // What 4 is the 40-second give-up message. It re-enables submitting, brings
                    // back the maps hidden by hideSeatViews, removes the loading panel and opens
                    // the quit prompt with goBack true, so the prompt appears even if no seat was
                    // picked. It is skipped once the fragment has no activity.
                    case 4:
                        if (getActivity() != null) {
                            ((CheckInSeatSelectActivity) getActivity()).setSubmitEnabled(true);
                            restoreSeatViews();
                            loadingLayout.setVisibility(View.GONE);
                            showQuitDialog(true);
                        }
                        break;
                    // What 1 to 3 carry a display string in obj, which replaces the loading text;
                    // what 4 carries the request token instead and never reaches this branch.
                    default:
                        if (loadingText != null) {
                            loadingText.setText((String) msg.obj);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Page identifier field inherited from the base fragment, set on every view creation.
        PageCode = "flight_checkin_craftmap";
        // Inflated without a parent, so the root element's layout parameters are not resolved
        // against a container here.
        View view = inflater.inflate(R.layout.flight_checkin_seat_select_fragment, null);

        bottomSeatView = (CheckInSeatSelectView) view.findViewById(R.id.bottom_seat_select_view);
        topSeatView = (CheckInSeatSelectView) view.findViewById(R.id.top_seat_select_view);
        loadingLayout = (LinearLayout) view.findViewById(R.id.flight_checkin_loading_layout);
        loadingText = (TextView) loadingLayout.findViewById(R.id.loading_info);
        // Must run before the layer click listener is attached further down, since that call goes
        // through layerGroup.
        bindLayerGroup((ViewGroup) view);

        // seat_number is looked up inside the rl_seat_msg container; updateSubmitButtonColor only
        // colours the button while this view exists.
        seatNumberText = (TextView) view.findViewById(R.id.rl_seat_msg).findViewById(R.id.seat_number);

        submitButton = (TextView) view.findViewById(R.id.btn_checkin_submit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        passengerIconLayout = (LinearLayout) view.findViewById(R.id.seat_select_passenger_icon_layout);

        layerGroup.setOnLayerClickListener(layerClickListener);

        // mViewData carries the order handed to the fragment; when it is null, chooseCacheBean
        // keeps its previous value, and the next line needs that value to be non-null.
        if (mViewData != null) {
            chooseCacheBean = (FlightCheckInChooseCacheBean) mViewData;
        }
        // Without a passenger list there is nothing to seat, so the activity's submit is disabled
        // and no map, icon or deck is set up.
        if (null == chooseCacheBean.passengerModelList) {
            // 客人数据都没有, 就不要再展示了
            ((CheckInSeatSelectActivity) getActivity()).setSubmitEnabled(false);
        } else {
            // The passengers are held in a list of their own, so index-based lookups stay aligned
            // with the seats array even if the bean's own list is later changed.
            passengers = new ArrayList<>();
            passengers.addAll(chooseCacheBean.passengerModelList);
            // Must precede bindSeatColumns, which reads this.seats.length to decide how a
            // passenger's own booked seat is treated.
            initSeatsArray();

            // No columns on either deck: submit is disabled and no map, icons or deck choice are
            // built.
            if (chooseCacheBean.upSeatColumnList.size() == 0 && chooseCacheBean.downSeatColumnList.size() == 0) {
                ((CheckInSeatSelectActivity) getActivity()).setSubmitEnabled(false);
            } else {
                // Exactly one deck has columns. Whichever list is non-empty goes into
                // bottomSeatView with the bottom tag, so its seats are stamped SEAT_DOWN even when
                // they came from the upper list, and the deck switcher is hidden.
                if (chooseCacheBean.downSeatColumnList.size() == 0 || chooseCacheBean.upSeatColumnList.size() == 0) {
                    ArrayList<FlightSeatColumnViewModel> layer;
                    ArrayList<FlightSeatColumnViewModel> downColumnLists = new ArrayList<>();
                    if (chooseCacheBean.downSeatColumnList.size() == 0) {
                        downColumnLists = chooseCacheBean.upSeatColumnList;
                    } else {
                        downColumnLists = chooseCacheBean.downSeatColumnList;
                    }
                    layer = downColumnLists;
                    isTwoLayers = false;

                    layerGroup.setGroupVisibility(View.GONE);
                    topSeatView.setVisibility(View.GONE);
                    bottomSeatView.setVisibility(View.VISIBLE);

                    bindSeatColumns(layer, bottomSeatView, bottomLayerTag);
                } else {
                    // Two decks: both maps get data, the top map starts hidden, and
                    // updateLayerVisibility below decides which one to show.
                    isTwoLayers = true;
                    layerGroup.setGroupVisibility(View.VISIBLE);
                    topSeatView.setVisibility(View.GONE);
                    bottomSeatView.setVisibility(View.VISIBLE);
                    bindSeatColumns(chooseCacheBean.downSeatColumnList, bottomSeatView, bottomLayerTag);
                    bindSeatColumns(chooseCacheBean.upSeatColumnList, topSeatView, topLayerTag);
                }
                // bindSeatColumns sets selectedLayer when it meets a SEAT_SELF_BOOK seat on either
                // deck. If none was found, yet some passenger arrived with a seatNumberForDisplay,
                // the earlier reservation is gone. Those names are joined, each followed by a
                // space, ahead of the notice: two such passengers give both names and two spaces
                // before the text.
                if (StringUtil.emptyOrNull(selectedLayer)) {
                    StringBuilder sb = new StringBuilder();
                    for (FlightChooseSeatPassengerViewModel p : passengers) {
                        if (!StringUtil.emptyOrNull(p.seatNumberForDisplay)) {
                            sb.append(p.passengerName + " ");
                        }
                    }
                    if (sb.length() > 0) {
                        sb.append("预约的座位已被航空公司取消，请重新选择座位");
                        showErrorDialog(sb.toString());
                    }

                }

                // Icons must exist before refreshPassengerIcons, which finds them by tag. The seat
                // views get the 1-based position of the current passenger, so currentIndex 0 is
                // passed as 1.
                buildPassengerIcons();
                refreshPassengerIcons();
                bottomSeatView.setCurrentIndex(currentIndex + 1);
                topSeatView.setCurrentIndex(currentIndex + 1);

                // Seat data is in place by now, including any seat that bindSeatColumns gave to a
                // lone passenger, so the button colour and the deck choice reflect it.
                updateSubmitButtonColor();
                updateLayerVisibility();

            }

        }
        return view;
    }

    /**
     * 更新图层可见性
     */
    private void updateLayerVisibility() {
        // Picks the seat that decides which deck to show and which row to scroll to, in this
        // order. First comes the first passenger slot holding a seat. Next comes the first seat
        // booked for another passenger whose deck still has a bookable seat. Last comes the first
        // bookable seat on the lower deck, falling back to the upper deck.
        Seat dependOnUpDownSeat = null;
        //有已选座位时，以第一个已选座位为准
        if (seats != null && hasSelectedSeats()) {
            for (int i = 0; i < seats.length; i++) {
                Seat s = seats[i];
                if (s != null && !StringUtil.emptyOrNull(s.rowNo + s.columnNo)) {
                    dependOnUpDownSeat = s;
                    break;
                }
            }
        } else {
            //各层第一个可选座位
            Seat firstIndexUpSeat = null;
            Seat firstIndexDownSeat = null;
            if (topSeatView != null)
                firstIndexUpSeat = topSeatView.findFirstBookableSeat();
            if (bottomSeatView != null)
                firstIndexDownSeat = bottomSeatView.findFirstBookableSeat();
            //有其他人已选座位时，优先显示其所在层
            if (otherBookedSeats.size() != 0) {
                //其他人所选座位
                for (Seat s : otherBookedSeats) {
                    // A seat booked for another passenger only counts if its own deck still offers
                    // a bookable seat. If such a seat is upstairs but the upper map has nothing
                    // bookable, the loop moves on, and the lower deck's first bookable seat can
                    // win.
                    if (s.floor == FlightSeatFloorEnum.SEAT_DOWN) {
                        if (firstIndexDownSeat != null) {
                            dependOnUpDownSeat = s;
                            break;
                        }
                    } else if (s.floor == FlightSeatFloorEnum.SEAT_UP) {
                        if (firstIndexUpSeat != null) {
                            dependOnUpDownSeat = s;
                            break;
                        }
                    }
                }
                // No seat of another passenger qualified, so the first bookable seat is used,
                // lower deck first.
                if (dependOnUpDownSeat == null) {
                    if (firstIndexDownSeat == null)
                        dependOnUpDownSeat = firstIndexUpSeat;
                    else
                        dependOnUpDownSeat = firstIndexDownSeat;
                }
            } else {//没有其它用户选座
                if (firstIndexDownSeat == null)
                    dependOnUpDownSeat = firstIndexUpSeat;
                else
                    dependOnUpDownSeat = firstIndexDownSeat;
            }
        }
        //存在所选座位
        if (dependOnUpDownSeat != null) {
            // row is an effectively final local, which lets the posted Runnables below capture it.
            int row = dependOnUpDownSeat.row;
            FlightSeatFloorEnum floor = dependOnUpDownSeat.floor;
            // Any floor other than SEAT_UP, including NULL, leads to the lower-deck branch.
            if (floor == FlightSeatFloorEnum.SEAT_UP) {
                // 当前为上
                if (layerGroup != null) {
                    layerGroup.selectLayer(R.id.top_layer_selected);
                }
                if (topSeatView != null) {
                    topSeatView.setVisibility(View.VISIBLE);
                    // The scroll is posted so it runs after the view has become visible and been
                    // laid out; the row is scrolled to the top of the seat map.
                    topSeatView.post(new Runnable() {
                        @Override
                        public void run() {
                            topSeatView.scrollToRow(row);
                        }
                    });
                }
                if (bottomSeatView != null) {
                    bottomSeatView.setVisibility(View.GONE);
                }
            } else {
                // 当前为下
                if (layerGroup != null) {
                    layerGroup.selectLayer(R.id.bottom_layer_selected);
                }
                if (bottomSeatView != null) {
                    bottomSeatView.setVisibility(View.VISIBLE);
                    bottomSeatView.post(new Runnable() {
                        @Override
                        public void run() {
                            bottomSeatView.scrollToRow(row);
                        }
                    });
                }
                if (topSeatView != null) {
                    topSeatView.setVisibility(View.GONE);
                }
            }
            //不存在所选座位，显示下层
        } else {
            // Nothing selected and nothing bookable on either deck: the lower deck is shown
            // without scrolling.
            layerGroup.selectLayer(R.id.bottom_layer_selected);
            if (bottomSeatView != null) {
                bottomSeatView.setVisibility(View.VISIBLE);
            }
            if (topSeatView != null) {
                topSeatView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the queued loading and timeout messages so none of them is delivered after the
        // fragment is destroyed.
        cancelLoadingMessages();
    }

    /**
     * 构造已选座位的乘机人底部视图
     */
    private void buildPassengerIcons() {
        // 先清理可能剩下的小图标
        passengerIconLayout.removeAllViews();

        // Sizes are converted from dp to pixels: 11 dp of side padding on the strip, a 15 dp left
        // gap between icons, and a 55 dp icon height.
        int hPadding = DeviceInfoUtil.getPixelFromDip(11);
        int hMargin = DeviceInfoUtil.getPixelFromDip(15);
        int height = DeviceInfoUtil.getPixelFromDip(55);

        LinearLayout.LayoutParams lastParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                height);
        lastParams.setMargins(hMargin, 0, 0, 0);

        LinearLayout.LayoutParams selectedParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                height);

        LinearLayout.LayoutParams unselectParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                height);
        unselectParams.setMargins(hMargin, hMargin, hMargin, hMargin);

        for (int i = 0; i < passengers.size(); i++) {
            FlightChooseSeatPassengerViewModel passenger = passengers.get(i);
            // Each icon is inflated from its own item layout. Its icon_text view carries the
            // 0-based passenger position as an Integer tag, which refreshPassengerIcons and
            // onOccupiedSeatClick use to find it again.
            View iconView = getActivity().getLayoutInflater()
                    .inflate(R.layout.flight_seat_select_passenger_icon_item, null);
            TextView iconText = (TextView) iconView.findViewById(R.id.icon_text);
            iconText.setText((i + 1) + "." + passenger.passengerName);
            // 记录当前控件在 passengerIconLayout 中的下标
            iconText.setTag(i);
            iconText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 点击乘机人图标切换当前选座的乘机人
                    int currentClickIndex = (Integer) v.getTag();
                    // Tapping the current passenger again does nothing. Otherwise only the
                    // highlight and the seat views' current position change; no seat is touched.
                    if (currentClickIndex != currentIndex) {
                        currentIndex = currentClickIndex;
                        refreshPassengerIcons();

                        bottomSeatView.setCurrentIndex(currentIndex + 1);
                        topSeatView.setCurrentIndex(currentIndex + 1);
                    }
                }
            });

            // The first icon gets no margin and every later one a 15 dp left margin, which spaces
            // the icons along the strip.
            if (i == 0) {
                passengerIconLayout.addView(iconView, selectedParams);
            } else {
                if (i == passengers.size() - 1) {//最后一个图标
                    passengerIconLayout.addView(iconView, lastParams);
                } else {                        //中间图标
                    passengerIconLayout.addView(iconView, lastParams);
                }
            }
        }
        passengerIconLayout.setPadding(hPadding, 0, hPadding, 0);
    }

    /**
     * 选择第一个没选择的乘机人
     */
    private void selectFirstUnselectedPassenger() {
        // Moves currentIndex to the lowest index whose slot is null or lacks a row or a column
        // number. When every passenger has a seat, currentIndex and the views keep their values.
        // For example, after passenger 0 of three unseated passengers picks a seat, currentIndex
        // becomes 1.
        for (int i = 0; i < passengers.size(); i++) {
            if (seats[i] == null || StringUtil.emptyOrNull(seats[i].rowNo) || StringUtil.emptyOrNull(seats[i].columnNo)) {
                currentIndex = i;
                bottomSeatView.setCurrentIndex(currentIndex + 1);
                topSeatView.setCurrentIndex(currentIndex + 1);
                break;
            }
        }
    }

    /**
     * 根据座位选择情况刷新显示乘机人图标
     */
    final void refreshPassengerIcons() {
        // findViewWithTag searches the strip for the Integer tag set in buildPassengerIcons, so
        // buildPassengerIcons must have run for the same passenger count. findViewById on the
        // found icon_text view returns that view itself.
        for (int i = 0; i < passengers.size(); i++) {
            TextView icon = (TextView) passengerIconLayout.findViewWithTag(i).findViewById(R.id.icon_text);
            // There are three looks. The current passenger is always drawn as selecting, whatever
            // its seat; the others are drawn as seated or unseated.
            if (i != currentIndex) {
                if (seats[i] != null && !StringUtil.emptyOrNull(seats[i].rowNo) && !StringUtil.emptyOrNull(seats[i].columnNo)) {
                    icon.setBackgroundResource(R.drawable.flight_seat_select_passenger_icon_has_selected);
                    icon.setTextAppearance(getActivity(), R.style.flight_forth_level_text_grey);
                } else {
                    icon.setBackgroundResource(R.drawable.flight_seat_select_passenger_icon_unselected);
                    icon.setTextAppearance(getActivity(), R.style.flight_fifth_level_text);
                }
            } else {
                icon.setBackgroundResource(R.drawable.flight_seat_select_passenger_icon_selecting);
                icon.setTextAppearance(getActivity(), R.style.flight_sixth_level_text);
            }
            // 已选择状态显示座位，未选择，则只显示姓名
            if (seats[i] != null && !StringUtil.emptyOrNull(seats[i].rowNo) && !StringUtil.emptyOrNull(seats[i].columnNo)) {
                // A seated passenger's label gains two spaces and the seat number, for example
                // position 2, the name, then "  12C" for row 12, column C.
                icon.setText((i + 1) + "." + passengers.get(i).passengerName + "  " + seats[i].rowNo + seats[i].columnNo);
            } else {
                icon.setText((i + 1) + "." + passengers.get(i).passengerName);
            }

            // Padding is applied after the background, because setting a background drawable can
            // replace the view's padding.
            int vPadding = DeviceInfoUtil.getPixelFromDip(8);
            int hPadding = DeviceInfoUtil.getPixelFromDip(12);
            icon.setPadding(hPadding, vPadding, hPadding, vPadding);
        }
    }

    /**
     * 初始化已选座位列表，根据乘机人的实际个数新建.
     */
    private void initSeatsArray() {
        // With no passengers, seats stays null, and the helpers above check for that. Otherwise
        // each slot starts as a placeholder seat with NULL status and floor, carrying only the
        // passenger's name.
        if (passengers.size() > 0) {
            seats = new Seat[passengers.size()];
            for (int i = 0; i < passengers.size(); i++) {
                Seat seat = new Seat(0, 0, 0, FlightSeatStatusEnum.NULL, 0, FlightSeatFloorEnum.NULL);
                seat.passengerName = passengers.get(i).passengerName;
                seats[i] = seat;
            }
        }
    }

    /**
     * 将 FlightSeatColumnViewModel 的数组 seatColumnList 数据填充到SeatSelectView 中
     */
    private void bindSeatColumns(ArrayList<FlightSeatColumnViewModel> sourceColumns,
                                 CheckInSeatSelectView seatSelectView, String businessTag) {
        // Consecutive aisle columns are first merged into one, so the column indices below count
        // positions in the merged list.
        ArrayList<FlightSeatColumnViewModel> seatColumnList = collapseRouteColumns(sourceColumns);
        // 转换后的座位、行号和列标签
        ArrayList<Seat> seats = new ArrayList<>();
        List<SeatRowItem> rows = new ArrayList<>();// 取自第一个非过道列的 seatRowList
        List<ColumnLabel> labels = new ArrayList<>(); // 每一列的列标签

        // The tag decides the floor stamped on every seat of this map: bottom gives SEAT_DOWN, top
        // gives SEAT_UP, and any other tag gives NULL.
        FlightSeatFloorEnum businessFloor = FlightSeatFloorEnum.NULL;
        if (bottomLayerTag.equals(businessTag)) {
            businessFloor = FlightSeatFloorEnum.SEAT_DOWN;
        } else if (topLayerTag.equals(businessTag)) {
            businessFloor = FlightSeatFloorEnum.SEAT_UP;
        }

        // 是否已经转化了一次 rows ？避免每一列都去转化rows一次
        boolean rowsTransformed = false;
        // 循环 source 中每一列

        for (int columnIndex = 0; columnIndex < seatColumnList.size(); columnIndex++) {
            // Row labels come from the first non-aisle column only, and row i of every later
            // column is labelled with rows[i]. Each non-aisle column must therefore list its rows
            // in the same order, and no more of them than that first column.
            FlightSeatColumnViewModel seatColumn = seatColumnList.get(columnIndex);
            // rows 未转化，并且当前列本身不是过道列时才可以转化 rows
            if (!rowsTransformed && !seatColumn.isRoute) {
                // 转化 rows
                int rowCount = seatColumn.seatRowList.size();
                for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                    FlightSeatInfoViewModel seatRowModel = seatColumn.seatRowList.get(rowIndex);
                    SeatRowItem rowItem = new SeatRowItem(rowIndex, seatRowModel.seatRowNo);
                    rows.add(rowItem);
                }
                rowsTransformed = true;
            }

            // 转化 columnLabel
            ColumnLabel columnLabel = new ColumnLabel(columnIndex, seatColumn.seatColumnNo);
            labels.add(columnLabel);


            // 判断当前列是否过道,是过道列时要加一列的 Seat
            if (seatColumn.isRoute) {
                // An aisle column gets one SEAT_NO_SEAT entry per known row, so the grid stays
                // rectangular. An aisle column that comes before any seat column finds rows still
                // empty and adds no seats.
                int rowsCount = rows.size();
                for (int rowIndex = 0; rowIndex < rowsCount; rowIndex++) {
                    Seat seat = new Seat(0, rowIndex, columnIndex, FlightSeatStatusEnum.SEAT_NO_SEAT, 0, businessFloor);
                    seat.columnNo = seatColumn.seatColumnNo;
                    seat.rowNo = rows.get(rowIndex).rowNo;
                    seats.add(seat);
                }
            } else {
                // 循环当前 seatRowList 列内数据
                for (int rowIndex = 0; rowIndex < seatColumn.seatRowList.size(); rowIndex++) {
                    FlightSeatInfoViewModel sourceSeat = seatColumn.seatRowList.get(rowIndex);
                    // Status is copied from the source; only the cases below change it or record
                    // the seat elsewhere.
                    Seat seat = new Seat(0, rowIndex, columnIndex, sourceSeat.status, 0, businessFloor);
                    // 座位归属为自己服务单的座位
                    if (sourceSeat.status == FlightSeatStatusEnum.SEAT_SELF_BOOK) {

                        // this.seats is the per-passenger field, shadowed here by the local list.
                        // With one passenger, their own booked seat becomes their selection with
                        // index 1. With several, it goes back to bookable so each passenger
                        // chooses again. Either way selectedLayer records this deck, which
                        // suppresses the cancelled-reservation notice in onCreateView.
                        if (this.seats.length == 1) {// 只有一个乘机人时直接占用该座位
                            seat.index = 1;
                            seat.passengerName = this.seats[0].passengerName;
                            this.seats[0] = seat;
                        } else if (this.seats.length > 1) {

                            seat.status = FlightSeatStatusEnum.SEAT_CAN_BOOK;
                        }
                        selectedLayer = businessTag;
                    } else if (sourceSeat.status == FlightSeatStatusEnum.SEAT_SELF_BOOK_FOR_OTHER) {

                        // A seat held for another passenger keeps that passenger's name and is
                        // remembered in otherBookedSeats, which updateLayerVisibility uses to pick
                        // a deck.
                        seat.passengerName = sourceSeat.passengerName;

                        otherBookedSeats.add(seat);

                    } else if (sourceSeat.status == FlightSeatStatusEnum.SEAT_SELF_BOOK) {

                        if (this.seats.length == 1) {// 只有一个乘机人时直接占用该座位
                            seat.index = 1;
                            seat.passengerName = this.seats[0].passengerName;
                            this.seats[0] = seat;
                        } else if (this.seats.length > 1) {

                            seat.status = FlightSeatStatusEnum.SEAT_CAN_BOOK;
                        }

                    }
                    // Every seat, aisle or not, carries the column label of its column and the row
                    // label of its position, and submit reads these to build the seat number.
                    seat.columnNo = seatColumn.seatColumnNo;
                    seat.rowNo = rows.get(rowIndex).rowNo;
                    seats.add(seat);
                }
            }
        }
        // Tag, data and listener go to the view only after the three lists are complete.
        seatSelectView.setBusinessTag(businessTag);
        seatSelectView.setSeatData(seats, rows, labels);
        seatSelectView.setOnSeatSelectListener(this);
    }

    /**
     * 折叠连续的过道列，只保留一列
     */
    private ArrayList<FlightSeatColumnViewModel> collapseRouteColumns(ArrayList<FlightSeatColumnViewModel> sourceColumns) {
        // foundRoute marks that the last kept column was an aisle, and a seat column resets it.
        // For example, A, aisle, aisle, B, aisle becomes A, aisle, B, aisle. Seat columns are
        // never dropped, and the kept column objects are the source's own.
        ArrayList<FlightSeatColumnViewModel> columns = new ArrayList<>();
        int sourceSize = sourceColumns.size();
        boolean foundRoute = false;
        for (int i = 0; i < sourceSize; i++) {
            FlightSeatColumnViewModel column = sourceColumns.get(i);
            if (column.isRoute && foundRoute) {
                // 过道列重复
                continue;
            } else if (column.isRoute) {
                foundRoute = true;
                columns.add(column);
            } else {
                foundRoute = false;
                columns.add(column);
            }
        }
        return columns;
    }

    @Override
    public void onSeatSelect(Seat seat, int row, int column, String layerTag) {
        // Taps that arrive after the fragment has lost its activity are ignored.
        if (getActivity() == null) {
            return;
        }
        CtripActionLogUtil.logCode("c_seat_item");

        // Only two statuses react. A bookable seat is given to the current passenger, and the
        // passenger's own seat is released. Every other status is ignored here.
        switch (seat.status) {
            case SEAT_CAN_BOOK: {
                selectedLayer = layerTag;
                selectSeat(seat, row, column);
                updateSubmitButtonColor();
                // After a pick, the highlight moves to the next passenger without a seat before
                // the icons are redrawn, so the redraw already shows the new current passenger.
                selectFirstUnselectedPassenger();
                refreshPassengerIcons();
                break;
            }
            case SEAT_SELF_BOOK: {
                // Releasing a seat leaves currentIndex where it is.
                cancelSeat(seat, row, column);
                updateSubmitButtonColor();
                refreshPassengerIcons();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onOccupiedSeatClick(int occupiedSeatIndex) {
        // The index is used as a 0-based passenger position, the same Integer set as each icon's
        // tag; values outside 0 to seats.length - 1 are ignored.
        if (occupiedSeatIndex > -1 && occupiedSeatIndex < seats.length) {

            View passengerIconView = passengerIconLayout.findViewWithTag(occupiedSeatIndex);
            TextView iconText = (TextView) passengerIconView.findViewById(R.id.icon_text);

            // 播放抖动动画
            shakePassengerIcon(iconText);
        }
    }

    /**
     * 显示错误弹框
     */
    private void showErrorDialog(String info) {
        // Single-button dialog with an empty tag and this fragment as callback. onSingleBtnClick
        // is empty, so the button triggers nothing in this fragment.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "");
        builder.setDialogContext(info)
                .setSingleText(CtripBaseApplication.getInstance().getString(R.string.choose_other_customer));
        CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this, null);
    }

    /**
     * 取消所选定的位置
     */
    private void cancelSeat(final Seat seat, int row, int column) {
        // Returns the tapped seat to bookable, drops its name and marks it with index -1. Then it
        // empties the current passenger's slot by setting it to null, which the selection checks
        // count as no seat.
        seat.status = FlightSeatStatusEnum.SEAT_CAN_BOOK;
        seat.passengerName = "";
        seat.index = -1;
        seats[currentIndex] = null;
    }

    /**
     * 选定指定的位置对象
     *
     * @param row    点击的座位行下标
     * @param column 点击的座位列下标
     */
    private void selectSeat(final Seat seat, int row, int column) {
        // 存在其他已选位置则将其置为可选状态
        if (seats != null && seats[currentIndex] != null) {
            // The passenger's previous seat object, which is also drawn on the map, becomes
            // bookable again and loses its name. The placeholder from initSeatsArray goes through
            // the same reset.
            seats[currentIndex].status = FlightSeatStatusEnum.SEAT_CAN_BOOK;
            seats[currentIndex].passengerName = "";
        }

        // The tapped seat object itself becomes the slot, so changes to it show on the map and in
        // the slot alike.
        seats[currentIndex] = seat;
        seats[currentIndex].passengerName = passengers.get(currentIndex).passengerName;
        seats[currentIndex].status = FlightSeatStatusEnum.SEAT_SELF_BOOK;
        // Once set, this makes showQuitDialog ask before leaving.
        hasSelectedSeat = true;

        // 同步更新被点击的座位
        seat.passengerName = passengers.get(currentIndex).passengerName;
        seat.status = FlightSeatStatusEnum.SEAT_SELF_BOOK;
        // Seat index is 1-based: the passenger at currentIndex 2 marks the seat with 3, the same
        // value given to setCurrentIndex.
        seat.index = currentIndex + 1;
    }

    /**
     * 提交请求，多乘机人需要在每个乘机人都选择完自己的座位后才能提交
     */
    public void submit() {

        // Every slot must hold a seat before anything is sent; otherwise a toast asks for the
        // missing choices.
        if (seats != null && allSeatsSelected()) {
            ArrayList<FlightChooseSeatPassengerViewModel> selectedPassengers
                    = new ArrayList<>();
            for (int i = 0; i < seats.length; i++) {
                FlightChooseSeatPassengerViewModel selectedPassenger = new FlightChooseSeatPassengerViewModel();
                selectedPassenger.passengerName = seats[i].passengerName;
                selectedPassenger.seatColumnNo = seats[i].columnNo;
                selectedPassenger.seatRowNo = seats[i].rowNo;
                // On a two-deck aircraft the display string gets a deck prefix. selectedLayer is
                // one value for the whole order, last set by a pick or by a self-booked seat found
                // while binding, so every passenger gets the same prefix. A single deck shows only
                // row plus column, such as 12C.
                if (isTwoLayers) {
                    if (selectedLayer.equals(topLayerTag)) {
                        selectedPassenger.seatNumberForDisplay =
                                CtripBaseApplication.getInstance().getString(R.string.seat_top) + seats[i].rowNo + seats[i].columnNo;
                    } else {
                        selectedPassenger.seatNumberForDisplay =
                                CtripBaseApplication.getInstance().getString(R.string.seat_bottom) + seats[i].rowNo + seats[i].columnNo;
                    }
                } else {
                    selectedPassenger.seatNumberForDisplay = seats[i].rowNo + seats[i].columnNo;
                }
                // 这里要通过座位上的名字找出客人
                int passIndex = -1;
                // Slots hold names, not passenger objects, so the first passenger with an equal
                // name supplies certificate, mobile and ticket number. A slot with an empty name
                // matches nobody and is sent without them.
                for (int j = 0; j < passengers.size(); j++) {
                    if (!StringUtil.emptyOrNull(seats[i].passengerName)) {
                        if (seats[i].passengerName.equals(passengers.get(j).passengerName)) {
                            passIndex = j;
                            break;
                        }
                    }
                }
                if (passIndex > -1) {
                    FlightChooseSeatPassengerViewModel cPassenger = passengers.get(passIndex);
                    if (cPassenger != null) {
                        selectedPassenger.certViewModel = cPassenger.certViewModel;
                        selectedPassenger.mobileNumber = cPassenger.mobileNumber;
                        selectedPassenger.ticketNumber = cPassenger.ticketNumber;
                    }
                }

                selectedPassengers.add(selectedPassenger);
            }

            // -1 is reset before sending. The answer opens the result page, or (a failure where the
            // airline checks in one passenger at a time) showSubmitResult: 2 offers a retry, 1 or 3
            // lead to the result page.
            chooseCacheBean.result = -1;
            // The sender builds the request from the order and the chosen seats; its token is
            // later put on the 40-second message.
            SenderResultModel mSenderResultModel =
                    FlightCheckInSubmitSender.getInstance().sendCheckInSubmit(chooseCacheBean, selectedPassengers);

            CtripBussinessExchangeModel.BussinessSendModelBuilder mSendBuilder =
                    new CtripBussinessExchangeModel.BussinessSendModelBuilder(mSenderResultModel);

            // Request 26505 cannot be cancelled and shows neither a cover nor a progress view,
            // since the fragment's own loading panel replaces the maps; error info from the server
            // is set to be shown.
            mSendBuilder.setRequestCode(26505)
                    .setbIsCancleable(false)
                    .setJumpFirst(false)
                    .setbShowCover(false)
                    .setbShowProcess(false)
                    .setProcessText("正在加载信息")
                    .setbIsShowErrorInfo(true)
                    .addServerInterface(new CheckInSeatSelectSubmitServerCallback(this));

            CtripServerManager.getTargetNow(mSendBuilder.create(), this, (CtripBaseActivityV2) getActivity());

            // 隐藏座位图，显示值机提交中的动画文案提示
            hideSeatViews();
            // The panel and its staged texts stay until the 40-second message hides the panel,
            // unless cancelLoadingMessages removes that message first.
            loadingLayout.setVisibility(View.VISIBLE);
            scheduleLoadingMessages(mSenderResultModel.getToken());

        } else {
            CommonUtil.showToast("当前还有乘客未选择座位,请选择后再提交");
        }
    }

    /**
     * 隐藏座位图
     */
    private void hideSeatViews() {
        // Both flags are cleared first so that a map already hidden before this call is not
        // brought back later.
        topWasVisible = false;
        bottomWasVisible = false;
        if (bottomSeatView != null && bottomSeatView.getVisibility() == View.VISIBLE) {
            bottomWasVisible = true;
            bottomSeatView.setVisibility(View.GONE);
        }
        if (topSeatView != null && topSeatView.getVisibility() == View.VISIBLE) {
            topWasVisible = true;
            topSeatView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示座位图，只会显示之前隐藏的
     */
    final void restoreSeatViews() {
        // Each flag is consumed when used, so a second call shows nothing more.
        if (topWasVisible) {
            topSeatView.setVisibility(View.VISIBLE);
            topWasVisible = false;
        }

        if (bottomWasVisible) {
            bottomSeatView.setVisibility(View.VISIBLE);
            bottomWasVisible = false;
        }
    }

    /**
     * 显示退出选座的确认提示
     */
    public void showQuitDialog(final boolean goBack) {
        // Asks before leaving when goBack is true or a seat was picked; otherwise the activity
        // closes straight away. Nothing happens while the fragment has no activity.
        if (getActivity() != null) {
            if (goBack || hasSelectedSeat) {
                // 魅族机型使用 PopupWindow 代替对话框
                if ("meizu".equals(Build.MANUFACTURER.toLowerCase())) {
                    View customPopup = getActivity().getLayoutInflater().inflate(
                            R.layout.dialog_left_tip, null);
                    // Full-screen, focusable popup with a translucent dark backdrop; touches
                    // outside it are enabled.
                    final PopupWindow wPop = new PopupWindow(customPopup, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    wPop.setFocusable(true);
                    wPop.setTouchable(true);
                    wPop.setBackgroundDrawable(new ColorDrawable(0x77000000));
                    wPop.setOutsideTouchable(true);
                    // 提示文案
                    TextView btnTextOK = (TextView) customPopup.findViewById(R.id.tv_tip_message);
                    btnTextOK.setText(CtripBaseApplication.getInstance().getString(R.string.seat_quite_notice));
                    // 离开
                    TextView txtBtnLeft = (TextView) customPopup.findViewById(R.id.tv_tip_cancle);
                    txtBtnLeft.setText(CtripBaseApplication.getInstance().getString(
                            R.string.exit_seat_select));
                    // Leaving finishes the activity and then dismisses the popup; continuing only
                    // dismisses it.
                    txtBtnLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                            wPop.dismiss();
                        }
                    });
                    // 继续选座按钮
                    TextView txtBtnRight = (TextView) customPopup.findViewById(R
                            .id.tv_tip_sure);
                    txtBtnRight.setText(CtripBaseApplication.getInstance().getString(R.string.continue_select));
                    txtBtnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            wPop.dismiss();
                        }
                    });

                    wPop.showAtLocation(
                            this.getView(), Gravity.CENTER, 0, 0);
                } else {
                    // On other devices the same choice is an EXCUTE dialog: positive means
                    // continue and does nothing, negative finishes the activity.
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                            new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "");
                    builder.setDialogContext(CtripBaseApplication.getInstance().getString(R.string.seat_quite_notice))
                            .setPostiveText(CtripBaseApplication.getInstance().getString(R.string.continue_select))
                            .setNegativeText(CtripBaseApplication.getInstance().getString(R.string.exit_seat_select));
                    CtripDialogCallBackContainer callBackContainer = new CtripDialogCallBackContainer();
                    callBackContainer.positiveClickCallBack = new ExcuteCallback() {
                        @Override
                        public void callBack() {
                        }
                    };
                    // 离开：关闭选座页
                    callBackContainer.negativeClickCallBack = new ExcuteCallback() {
                        @Override
                        public void callBack() {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    };
                    CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), callBackContainer, this, null);
                }
            } else {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onSingleBtnClick(String tagName) {
    }

    @Override
    public void onPositiveBtnClick(String tagName) {
        // Only the dialog tagged networkFailTag reacts, by closing the activity; every other tag
        // is ignored here.
        if (tagName.equals(networkFailTag)) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onNegtiveBtnClick(String tagName) {

    }

    /**
     * 进入到结果页
     */
    final void goToResultPage() {

        // Skipped when detached. A fresh result bean is passed to chooseCacheBean.saveViewData,
        // then the check-in result activity is opened with the same request code 26505.
        if (getActivity() != null) {

            CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder =
                    new CtripBussinessExchangeModel.BussinessSendModelBuilder();
            bussinessSendModelBuilder.setRequestCode(26505);
            FlightCheckInResultCacheBean result = new FlightCheckInResultCacheBean();
            chooseCacheBean.saveViewData("", result);

            CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(CheckInResultActivity.class),
                    result, bussinessSendModelBuilder.create(), CheckInSeatSelectFragment.this,
                    (CtripBaseActivityV2) getActivity());
        }
    }

    /***
     * 处理提交的结果
     *
     * @param seatSelectData
     *            提交返回的数据
     */
    private void showSubmitResult(FlightCheckInChooseCacheBean seatSelectData) {
        // The reply replaces chooseCacheBean, so the retry callback below reads resultData from
        // the reply.
        chooseCacheBean = seatSelectData;
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, serviceFailTag);
        // The dialog cannot be dismissed by back or by an outside tap, and its message is the
        // reply's resultMsg. Any result other than 1, 2 or 3 gets no button texts or callbacks
        // here.
        builder.setBackable(false).setSpaceable(false)
                .setDialogContext(seatSelectData.resultMsg);
        CtripDialogCallBackContainer callBackContainer = new CtripDialogCallBackContainer();
        // Result 2 offers retry or return; only retry has a callback.
        if (seatSelectData.result == 2) {
            builder.setDialogType(CtripDialogType.EXCUTE);
            builder.setPostiveText(CtripBaseApplication.getInstance().getString(R.string.seat_select_retry))
                    .setNegativeText(CtripBaseApplication.getInstance().getString(R.string.return_btn));
            callBackContainer.positiveClickCallBack = new ExcuteCallback() {
                @Override
                public void callBack() {
                    // The first passenger in list order whose name maps to a non-empty entry in
                    // resultData is the one to redo. If only the second passenger has such an
                    // entry, currentIndex becomes 1 and the other slots keep their seats.
                    FlightChooseSeatPassengerViewModel lastFailedPassenger = null;
                    if (chooseCacheBean.resultData != null) {
                        for (FlightChooseSeatPassengerViewModel p : passengers) {
                            if (chooseCacheBean.resultData.containsKey(p.passengerName)
                                    && !"".equals(chooseCacheBean.resultData.get(p.passengerName))) {
                                lastFailedPassenger = p;
                                break;
                            }
                        }
                    }
                    if (lastFailedPassenger != null) {
                        selectedLayer = "";
                        for (int i = 0; i < passengers.size(); i++) {
                            // The loop compares names over the whole list without stopping, so
                            // with duplicate names the last match wins.
                            if (lastFailedPassenger.passengerName.equals(passengers.get(i).passengerName)) {
                                currentIndex = i;
                            }
                        }
                    } else {
                        // With no such passenger, every slot's seat becomes bookable and unnamed,
                        // currentIndex returns to 0 and both maps are redrawn.
                        if (seats != null) {
                            for (int j = 0; j < seats.length; j++) {
                                if (seats[j] != null) {
                                    seats[j].status = FlightSeatStatusEnum.SEAT_CAN_BOOK;
                                    seats[j].passengerName = "";
                                }
                            }
                        }
                        currentIndex = 0;
                        bottomSeatView.setCurrentIndex(currentIndex + 1);
                        topSeatView.setCurrentIndex(currentIndex + 1);
                        bottomSeatView.invalidate();
                        topSeatView.invalidate();
                    }
                    // Icons are rebuilt from scratch and restyled, deck and button colour are
                    // recomputed from the slots, and submitting is enabled again.
                    buildPassengerIcons();
                    refreshPassengerIcons();
                    updateSubmitButtonColor();
                    updateLayerVisibility();
                    ((CheckInSeatSelectActivity) getActivity()).setSubmitEnabled(true);

                }
            };
        } else if (seatSelectData.result == 1 ||
                seatSelectData.result == 3) {
            // Result 1 or 3 gets a single confirm button that leads to the result page.
            builder.setDialogType(CtripDialogType.SINGLE);
            builder.setSingleText(CtripBaseApplication.getInstance().getString(R.string.flight_sure));
            callBackContainer.singleClickCallBack = new ExcuteCallback() {
                @Override
                public void callBack() {
                    goToResultPage();
                }
            };
        }
        // Uses the activity's support fragment manager, so the fragment must still be attached
        // when this runs.
        CtripDialogManager.showDialogFragment(this.getActivity().getSupportFragmentManager(), builder.creat(), callBackContainer, this, null);
    }

    /**
     * 点击图层处理逻辑
     */
    private View.OnClickListener layerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Both the selected and the unselected button of a deck do the same thing: mark that
            // deck selected in the group and swap which map is visible. Unlike
            // updateLayerVisibility, no scrolling happens.
            switch (v.getId()) {
                case R.id.top_layer_unselected:
                    // 选择上层
                    layerGroup.selectLayer(R.id.top_layer_selected);
                    bottomSeatView.setVisibility(View.GONE);
                    topSeatView.setVisibility(View.VISIBLE);
                    break;
                case R.id.top_layer_selected:
                    layerGroup.selectLayer(R.id.top_layer_selected);
                    bottomSeatView.setVisibility(View.GONE);
                    topSeatView.setVisibility(View.VISIBLE);
                    break;
                case R.id.bottom_layer_unselected:
                    // 选择下层
                    layerGroup.selectLayer(R.id.bottom_layer_selected);
                    topSeatView.setVisibility(View.GONE);
                    bottomSeatView.setVisibility(View.VISIBLE);
                    break;
                case R.id.bottom_layer_selected:
                    layerGroup.selectLayer(R.id.bottom_layer_selected);
                    topSeatView.setVisibility(View.GONE);
                    bottomSeatView.setVisibility(View.VISIBLE);
                    break;
            }

        }
    };

    /**
     * 查找指定资源 ID 对应的 LayerButton 实例
     *
     * @param parent   指定父控件，ButtonID 在该 View 容器中查找
     * @param buttonId 按钮 View id
     * @return 找不到返回null
     */
    private LayerButton findLayerButton(ViewGroup parent, int buttonId) {
        // The id must name a ViewGroup that contains a TextView with id button_content; if either
        // is absent, null is returned, and the group built from it fails.
        ViewGroup buttonView = (ViewGroup) parent.findViewById(buttonId);
        if (null != buttonView) {
            // 将参数保存到 button 对象
            LayerButton button;
            TextView textView = (TextView) buttonView.findViewById(R.id.button_content);
            if (null != textView) {
                button = new LayerButton(this, buttonId, buttonView, textView);
            } else {
                button = null;
            }
            return button;
        } else {
            return null;
        }
    }

    /**
     * 绑定图层切换按钮
     *
     * @param parent            查找按钮的父控件
     * @param groupId           图层组控件 id
     * @param selectedButtonIds 选中状态按钮 id
     * @param unselectButtonIds 未选中状态按钮 id
     * @param textResIds        按钮文字资源 id
     * @return LayerGroup，绑定失败返回 null
     */
    private LayerGroup createLayerGroup(ViewGroup parent, int groupId, int[] selectedButtonIds,
                                        int[] unselectButtonIds, int[] textResIds) {
        // Returns null unless the three id arrays are non-empty and equally long, the group view
        // exists, and every selected and unselected button is found; one missing button discards
        // the whole group. Entry i of each array belongs to the same deck, and both buttons of a
        // pair get the same text.
        LayerGroup group = null;

        // 确保选择按钮数组长度等非越界
        if ((selectedButtonIds.length > 0) && (selectedButtonIds.length == unselectButtonIds.length)
                && (selectedButtonIds.length == textResIds.length)) {

            // 分组对象
            ViewGroup groupView = (ViewGroup) parent.findViewById(groupId);

            // 控件资源ID对应的控件必须存在，否则组绑定失败
            if (null != groupView) {
                ArrayList<LayerButton> selectedButtons = new ArrayList<>();
                ArrayList<LayerButton> unselectedButtons = new ArrayList<>();
                // 绑定图层切换组
                for (int i = 0; i < selectedButtonIds.length; i++) {

                    LayerButton selectedButton = findLayerButton(parent, selectedButtonIds[i]);
                    if (null != selectedButton) {
                        LayerButton unselectedButton = findLayerButton(parent, unselectButtonIds[i]);
                        if (null != unselectedButton) {
                            // 设置文字:两个状态按钮的文字都设置为同一个资源 ID
                            String text = getResources().getString(textResIds[i]);
                            if (null != text) {
                                selectedButton.setText(text);
                                unselectedButton.setText(text);
                            }
                            // 分别保存到选择按钮和未选择状态按钮组
                            selectedButtons.add(selectedButton);
                            unselectedButtons.add(unselectedButton);
                        } else {
                            selectedButtons = null;
                            unselectedButtons = null;
                            break;
                        }
                    } else {
                        selectedButtons = null;
                        unselectedButtons = null;
                        break;
                    }
                }
                //创建图层组
                if (null != selectedButtons) {
                    group = new LayerGroup(this, groupView, selectedButtons, unselectedButtons);
                }
            }
        }
        return group;
    }

    /**
     * Position 0 of each array is the lower deck and position 1 the upper deck; the arrays must
     * stay parallel for createLayerGroup to pair them.
     */
    private void bindLayerGroup(ViewGroup parentView) {
        //选中状态按钮
        int[] selectedLayers = new int[]{R.id.bottom_layer_selected, R.id.top_layer_selected};
        //未选中状态按钮
        int[] unselectedLayers = new int[]{R.id.bottom_layer_unselected, R.id.top_layer_unselected};
        //按钮文字
        int[] layerTexts = new int[]{R.string.checkin_bottom_layer, R.string.checkin_top_layer};

        layerGroup = createLayerGroup(parentView, R.id.layer_group, selectedLayers, unselectedLayers, layerTexts);
    }


    /*
     * 提交过程中 what 为 1~3 的消息依次更新加载文案，what 为 4 的消息在 40 秒后触发
     */
    private Handler timeoutHandler;

    /**
     * Queues four messages on timeoutHandler: text 1 after 1 ms, text 2 at 13 s, text 3 at 26 s,
     * and the timeout at 40 s. If a reply comes after 20 s, the second text is showing and the
     * third and fourth are still pending.
     */
    private void scheduleLoadingMessages(String token) {
        //先清理可能存在的历史消息
        cancelLoadingMessages();

        Message msg1 = new Message();
        msg1.obj = "正在加载信息";
        msg1.what = 1;
        timeoutHandler.sendMessageDelayed(msg1, 1);

        Message msg2 = new Message();
        msg2.obj = "正在提交值机请求";
        msg2.what = 2;
        timeoutHandler.sendMessageDelayed(msg2, 13 * 1000);

        Message msg3 = new Message();
        msg3.obj = "马上您就可以值机成功了";
        msg3.what = 3;
        timeoutHandler.sendMessageDelayed(msg3, 26 * 1000);

        // The token rides on the timeout message, though handleMessage does not read obj for what
        // 4.
        Message msg4 = new Message();
        msg4.obj = token;
        msg4.what = 4;
        timeoutHandler.sendMessageDelayed(msg4, 40 * 1000);
    }

    /**
     * Removes every pending message of the four kinds. It is package-private, so code outside this
     * class can call it, as well as onDestroy and scheduleLoadingMessages.
     */
    void cancelLoadingMessages() {
        timeoutHandler.removeMessages(1);
        timeoutHandler.removeMessages(2);
        timeoutHandler.removeMessages(3);
        timeoutHandler.removeMessages(4);
    }


    private void shakePassengerIcon(TextView iconText) {
        // A fresh set is built on each call and stored in the fields, replacing any set still held
        // from an earlier shake.
        animationSet = new AnimationSet(true);
        // Moves the icon down by 8% of its own height over 100 ms; RESTART makes each of the 3
        // repeats start again from the original position.
        translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.08f);
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setRepeatCount(3);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        // The listener sits on the inner animation. When it ends, both fields are cancelled and
        // cleared and the view's animation is removed, which drops the fill-after offset.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animationSet != null) {
                    animationSet.cancel();
                    animationSet = null;
                }
                if (translateAnimation != null) {
                    translateAnimation.cancel();
                    translateAnimation = null;
                }
                // 清除乘机人图标上的动画
                iconText.clearAnimation();
            }
        });
        iconText.startAnimation(animationSet);
    }
}
