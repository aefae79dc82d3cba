/*
 * Builds a seat map for one passenger from cached column data, lets the user hold at most one
 * seat, and submits that seat. onCreateView turns each column into a label and a column of Seat
 * cells, takes row numbers from the first non-route column, and hands all three lists to the seat
 * view with this fragment as listener. Taps arrive in onSeatSelect, which sends free seats to
 * selectSeat and the passenger's own seat to releaseSeat. Both edit the Seat objects in place and
 * share selectedSeat. submitSeat sends that seat through the server manager, and handleExit asks
 * for confirmation before leaving once any seat has been picked.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightSeatStatusEnum;
import ctrip.android.flight.sender.checkin.bean.FlightSeatChooseCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightSeatColumnViewModel;
import ctrip.android.flight.sender.checkin.model.FlightSeatInfoViewModel;
import ctrip.android.flight.view.checkin.SeatInfoActivity;
import ctrip.android.flight.view.common.widget.seatselect.CtripSeatSelectView;
import ctrip.android.flight.view.common.widget.seatselect.ColumnLabel;
import ctrip.android.flight.view.common.widget.seatselect.OnSeatSelectListener2;
import ctrip.android.flight.view.common.widget.seatselect.SeatTipPopup;
import ctrip.android.flight.view.common.widget.seatselect.Seat;
import ctrip.android.flight.view.common.widget.seatselect.SeatRowItem;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own seat listener and as the callback for the leave-confirmation dialog, whose
 * positive button finishes the activity.
 */
public class SingleSeatSelectFragment extends CtripServiceFragment implements
        OnSeatSelectListener2, CtripExcuteDialogFragmentCallBack,
        CtripSingleDialogFragmentCallBack {

    /**
     * Request bean shared with the server call: read in onCreateView and filled with the chosen
     * seat in submitSeat.
     */
    private FlightSeatChooseCacheBean seatChooseCache;
    private String passengerName;
    private CtripSeatSelectView seatSelectView;

    /**
     * The one seat this passenger holds, or null. It is the same object that sits in the list
     * given to the seat view, so status changes on it are made on that cell's data.
     */
    private Seat selectedSeat;
    /**
     * Set on the first selection and never cleared, so handleExit keeps asking for confirmation
     * even after the seat has been released.
     */
    private boolean popupShown = false;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_seat_single";
        View view = inflater.inflate(R.layout.flight_seat_select_fragment, null);
        seatSelectView = (CtripSeatSelectView) view.findViewById(R.id.seat_select_view);
        if (mViewData != null) {
            seatChooseCache = (FlightSeatChooseCacheBean) mViewData;
        }
        // Precondition: mViewData must carry the cache bean, and its sequence model must list at
        // least one unbooked passenger. Only the first name is booked on this page.
        passengerName = seatChooseCache.selectedFlightSeatSequenceViewModel.unBookedPassengerList.get(0);
        ArrayList<Seat> seatList = new ArrayList<>();
        List<SeatRowItem> rowItemList = new ArrayList<>();
        List<ColumnLabel> columnLabelList = new ArrayList<>();
        if (seatChooseCache.seatColumnList != null && !seatChooseCache.seatColumnList.isEmpty()) {
            // fillRow lets only one column define the rows. A route column placed before any seat
            // column finds rowItemList still empty and adds no cells.
            boolean fillRow = false;
            // iterate column, and fill rowItemList and columnLabelList
            for (int columnPosition = 0; columnPosition < seatChooseCache.seatColumnList.size(); columnPosition++) {
                FlightSeatColumnViewModel columnViewModel = seatChooseCache.seatColumnList.get(columnPosition);
                // form rowItems
                // rows are taken from the first non-route column only
                if (!fillRow && !columnViewModel.isRoute) {
                    int rCount = columnViewModel.seatRowList.size();
                    for (int i = 0; i < rCount; i++) {
                        // Index i is paired with that column's own row number, so a first seat
                        // column with three rows yields items 0, 1 and 2 carrying those three row
                        // numbers in order.
                        rowItemList.add(new SeatRowItem(i, columnViewModel.seatRowList.get(i).seatRowNo));
                    }
                    fillRow = true;
                }
                // form columnLabels
                columnLabelList.add(new ColumnLabel(columnPosition, columnViewModel.seatColumnNo));
                // form seats
                if (columnViewModel.isRoute) {
                    // route column
                    for (int i = 0; i < rowItemList.size(); i++) {
                        // Each route cell gets one SEAT_NO_SEAT entry per known row, marked by the
                        // extra true argument. Aisles therefore fill the grid, but onSeatSelect
                        // never acts on them.
                        Seat seat = new Seat(0, i, columnPosition, FlightSeatStatusEnum.SEAT_NO_SEAT, 0,true);
                        seat.columnNo = columnViewModel.seatColumnNo;
                        seat.rowNo = rowItemList.get(i).rowNo;
                        seatList.add(seat);
                    }
                } else {
                    for (int i = 0; i < columnViewModel.seatRowList.size(); i++) {
                        FlightSeatInfoViewModel flightSeatInfoViewModel = columnViewModel.seatRowList.get(i);
                        // Status comes from the server model, while the row number is looked up in
                        // rowItemList by index. Every seat column must therefore have no more rows
                        // than the first seat column, or get(i) throws.
                        Seat seat = new Seat(0, i, columnPosition, flightSeatInfoViewModel.status, 0);
                        seat.columnNo = columnViewModel.seatColumnNo;
                        seat.rowNo = rowItemList.get(i).rowNo;
                        seatList.add(seat);
                    }
                }
            }
        }
        // Cells are ordered column by column, with rows in order inside each column; each cell
        // also carries its own row and column index.
        seatSelectView.setSeatData(seatList, rowItemList, columnLabelList);
        seatSelectView.setOnSeatSelectListener(this);
        return view;
    }

    @Override
    public void onSeatSelect(Seat seat, int row, int column, String api) {
        // Taps that arrive after the fragment is detached are ignored, because selectSeat needs
        // the activity for its inflater and popup.
        if (getActivity() == null) {
            return;
        }
        CtripActionLogUtil.logCode("c_seat_item");
        // Only a free seat or the passenger's own seat reacts; every other status falls to default
        // and changes nothing.
        switch (seat.status) {
            case SEAT_CAN_BOOK:
                selectSeat(seat, row, column);
                break;
            case SEAT_SELF_BOOK:
                releaseSeat(seat, row, column);
                break;
            default:
                break;
        }
    }

    private void releaseSeat(Seat seat, int row, int column) {
        // Frees the cell and forgets it; popupShown is left as it was.
        seat.status = FlightSeatStatusEnum.SEAT_CAN_BOOK;
        seat.passengerName = "";
        selectedSeat = null;
    }

    private void selectSeat(Seat seat, final int row, final int column) {
        // release old one
        if (selectedSeat != null) {
            // The earlier seat is freed before the new one is taken, so the passenger never holds
            // two seats at once.
            selectedSeat.status = FlightSeatStatusEnum.SEAT_CAN_BOOK;
            selectedSeat.passengerName = "";
        }
        selectedSeat = seat;
        popupShown = true;
        LayoutInflater li = getActivity().getLayoutInflater();
        View contentView = li.inflate(R.layout.flight_single_seat_select_pop_layout, null);
        ((TextView) contentView.findViewById(R.id.name)).setText(passengerName);
        ((TextView) contentView.findViewById(R.id.seat)).setText(seat.rowNo + seat.columnNo);
        final SeatTipPopup seatTipPopup = new SeatTipPopup(getActivity(), contentView, R.style.dark);
        // The tip shows the passenger name and the seat's row and column values joined, anchored
        // on the tapped row and column of the seat view.
        seatTipPopup.show(seatSelectView, row, column);
        // occupy new one
        seat.status = FlightSeatStatusEnum.SEAT_SELF_BOOK;
        // submitSeat copies this name into the request, so the held seat must carry it.
        seat.passengerName = passengerName;
        // A dismiss() is posted 2000 ms later on a Handler bound to the calling thread's
        // looper, skipped once the fragment has left its activity.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Besides being detached, the activity may be finishing or the tip may already be
                // closed; dismiss runs only when none of these holds.
                if (getActivity() != null && !getActivity().isFinishing() && seatTipPopup.isShowing()) {
                    seatTipPopup.dismiss();
                }
            }
        }, 2000);
    }

    public void submitSeat() {
        // With no seat held, a toast is built from a string resource formatted with the count 1,
        // and nothing is sent.
        if (selectedSeat == null) {
            CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.seat_someone_not_select,1));
            return;
        }
        // Clearing first leaves exactly one entry, even if an earlier submit already filled the
        // list.
        seatChooseCache.submitBookPassangerList.clear();
        FlightSeatInfoViewModel submitSeat = new FlightSeatInfoViewModel();
        submitSeat.passengerName = selectedSeat.passengerName;
        submitSeat.seatColumnNo = selectedSeat.columnNo;
        submitSeat.seatRowNo = selectedSeat.rowNo;
        seatChooseCache.submitBookPassangerList.add(submitSeat);
        // submit the selected seat
        CtripBussinessExchangeModel.BussinessSendModelBuilder sendBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
        // Request code 26505 is passed as given. goNext sends the cache to the activity code
        // registered for SeatInfoActivity, with this fragment as callback.
        sendBuilder.setRequestCode(26505);
        CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(SeatInfoActivity.class),
                seatChooseCache, sendBuilder.create(), this, (CtripBaseActivityV2) this.getActivity());
    }

    public void handleExit(boolean forceExit) {
        if (getActivity() == null) {
            return;
        }
        // Leaving needs confirmation when it is forced or when a seat was ever picked; otherwise
        // the activity finishes at once.
        if (forceExit || popupShown) {
            // Devices whose manufacturer string lowercases to the checked value get a hand-built
            // full-screen PopupWindow instead of the dialog fragment; both show the same notice
            // and button texts.
            if ("meizu".equals(Build.MANUFACTURER.toLowerCase())) {
                LayoutInflater li = getActivity().getLayoutInflater();
                View contentView = li.inflate(R.layout.flight_split_cancel_alert_view, null);
                final PopupWindow currentPop = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                currentPop.setFocusable(true);
                currentPop.setTouchable(true);
                currentPop.setBackgroundDrawable(new ColorDrawable(0x77000000));
                // Because the popup is focusable, has a background and allows outside touch, a tap
                // outside it also closes it, just as Cancel does.
                currentPop.setOutsideTouchable(true);
                ((TextView) contentView.findViewById(R.id.split_cancel_tv)).setText(CtripBaseApplication.getInstance().getString(R.string.seat_quite_notice));
                TextView btAlertCancel = (TextView) contentView.findViewById(R.id.alert_cancel_btn);
                btAlertCancel.setText(CtripBaseApplication.getInstance().getString(R.string.split_cancel));
                btAlertCancel.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        currentPop.dismiss();
                    }
                });
                TextView btAlertConfirm = (TextView) contentView.findViewById(R.id.alert_confirm_btn);
                btAlertConfirm.setText(CtripBaseApplication.getInstance().getString(R.string.split_ev));
                btAlertConfirm.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        currentPop.dismiss();
                        // Confirm dismisses the popup before finishing the activity.
                        getActivity().finish();
                    }
                });
                // The popup is centred on the fragment's root view, so that view must exist when
                // handleExit runs.
                currentPop.showAtLocation(getView(), Gravity.CENTER, 0, 0);
            } else {
                // Other devices get an EXCUTE dialog with this fragment passed as its callback;
                // its buttons are answered by the methods below.
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "");
                builder.setDialogContext(CtripBaseApplication.getInstance().getString(R.string.seat_quite_notice))
                        .setPostiveText(CtripBaseApplication.getInstance().getString(R.string.split_ev))
                        .setNegativeText(CtripBaseApplication.getInstance().getString(R.string.split_cancel));
                CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this, null);
            }
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onSingleBtnClick(String flag) {
    }

    @Override
    public void onPositiveBtnClick(String flag) {
        // Positive means leave: the activity finishes if the fragment is still attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Negative means stay. Nothing is undone, so the held seat and popupShown remain.
     */
    @Override
    public void onNegtiveBtnClick(String flag) {

    }
}
