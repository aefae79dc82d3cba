/*
 * Builds a seat map for several passengers from the cached seat columns, lets the user give each
 * unseated passenger a free seat through a popup or release a seat again, and then submits the
 * assignments. onCreateView turns the columns into row labels, column labels and Seat objects for
 * the seat view, and registers the fragment as its listener. onSeatSelect sends each tap, by seat
 * status, to showPassengerPopup or showReselectPopup. Those popups move names between
 * unselectedPassengers and selectedPassengers and add or remove entries in bookedSeats, which
 * submitSeats later reads. confirmExit uses seatChanged to decide whether to ask before leaving,
 * and mViewData must hold a FlightSeatChooseCacheBean before the view is created.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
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
import ctrip.android.flight.view.common.widget.seatselect.OnSeatSelectListener2;
import ctrip.android.flight.view.common.widget.seatselect.SeatTipPopup;
import ctrip.android.flight.view.common.widget.seatselect.ColumnLabel;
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
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class MultiSeatSelectFragment extends CtripServiceFragment implements OnSeatSelectListener2, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack{
	private CtripSeatSelectView seatSelectView;
	private FlightSeatChooseCacheBean chooseCache;
	/**
	 * Set to true whenever the passenger popup is requested, even when nobody is left to seat.
	 * confirmExit reads it to decide whether leaving needs confirmation.
	 */
	private boolean seatChanged;
	/**
	 * The last tapped seat. Tapping the same seat again clears it instead of opening a popup.
	 */
	Seat selectedSeat;
	/**
	 * This empty list is replaced in onCreateView by the cache's own unBookedPassengerList. Later
	 * removals and additions therefore change the cache's list directly.
	 */
	ArrayList<String> unselectedPassengers = new ArrayList<String>();
	ArrayList<String> selectedPassengers = new ArrayList<String>();
	/**
	 * Seats in the order they were assigned. submitSeats builds the submitted passenger list from
	 * this.
	 */
	ArrayList<Seat> bookedSeats = new ArrayList<Seat>();

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		PageCode = "flight_seat_multiple";
		View ll = inflater.inflate(R.layout.flight_seat_select_fragment, null);

		// chooseCache is dereferenced right after this without a check, so a null mViewData makes
		// view creation fail.
		if (mViewData != null) {
			chooseCache  = (FlightSeatChooseCacheBean)mViewData;
		}
		seatSelectView = (CtripSeatSelectView) ll.findViewById(R.id.seat_select_view);
		// The reference is shared, not copied, so the fragment and the cache see the same
		// passenger list.
		unselectedPassengers = chooseCache.selectedFlightSeatSequenceViewModel.unBookedPassengerList;

		ArrayList<Seat> seats = new ArrayList<Seat>();
		List<SeatRowItem> rows = new ArrayList<SeatRowItem>();
		List<ColumnLabel> columns = new ArrayList<ColumnLabel>();
		// Counts whether row labels have been built. Only the first non-aisle column supplies
		// them. For columns A, B, aisle, C, the rows come from A.
		int x = 0;
		if(chooseCache.seatColumnList != null && !chooseCache.seatColumnList.isEmpty()){
			int rowCount = chooseCache.seatColumnList.size();
			for(int i = 0; i < rowCount; i++){
				FlightSeatColumnViewModel seatColumn = chooseCache.seatColumnList.get(i);
				// Columns with isRoute set are aisles. They carry no seat rows of their own, so
				// they cannot supply row labels.
				if(x == 0 && !seatColumn.isRoute){
					int sRowCount = seatColumn.seatRowList.size();
					for(int j = 0; j < sRowCount; j++){
						SeatRowItem item = new SeatRowItem(j,seatColumn.seatRowList.get(j).seatRowNo);
						rows.add(item);
					}
					x++;
				}
				// Every column, aisle or not, gets a label at its index i, so label positions line
				// up with the seats' column index.
				ColumnLabel column = new ColumnLabel(i, seatColumn.seatColumnNo);
				columns.add(column);
				// An aisle gets one SEAT_NO_SEAT placeholder per known row. An aisle that comes
				// before any seat column finds rows empty and adds no placeholders.
				if(seatColumn.isRoute){
					int rowCount2 = rows.size();
					for(int k = 0; k < rowCount2; k++){
						Seat seat = new Seat(0,k,i,FlightSeatStatusEnum.SEAT_NO_SEAT,0,true);
						seat.columnNo = seatColumn.seatColumnNo;
						seat.rowNo = rows.get(k).rowNo;
						seats.add(seat);
					}
				}else{
					// Row numbers are taken from rows by index k. Each seat column must therefore
					// have no more rows than the first seat column, or rows.get(k) throws.
					int sRowCount2 = seatColumn.seatRowList.size();
					for(int k = 0; k < sRowCount2; k++){
						FlightSeatInfoViewModel item = seatColumn.seatRowList.get(k);
						Seat seat = new Seat(0,k,i,item.status,0);
						seat.columnNo = seatColumn.seatColumnNo;
						seat.rowNo = rows.get(k).rowNo;
						seats.add(seat);
					}
				}
			}
		}
		seatSelectView.setSeatData(seats, rows, columns);
		seatSelectView.setOnSeatSelectListener(this);
		return ll;
	}

	@Override
	public void onSeatSelect(Seat seatItem, int row, int column, String columnPreTag) {
		if (getActivity() == null){
			return;
		}
		Seat seat = seatItem;
		switch (seat.status) {
		case SEAT_CAN_BOOK:
			if(selectedSeat != null && selectedSeat == seat){

			}else{
				showPassengerPopup(seat, row, column);
			}

			break;

		case SEAT_SELF_BOOK:
			if(selectedSeat != null && selectedSeat == seat){

			}else{
				showReselectPopup(seat, row, column);
			}


			break;
		default:
			break;
		}
		// Compares by identity. A second tap on the same Seat object clears the selection, and a
		// tap on any other seat replaces it.
		if (selectedSeat != null && selectedSeat == seat ) {
			selectedSeat = null;
		} else {
			selectedSeat = seat;
		}
	}



	/**
	 * 显示乘机人列表
	 */
	private void showPassengerPopup(final Seat seat,final int row,final int column){
		// Set before the empty check, so a tap when everyone is already seated still counts as a
		// change for confirmExit.
		seatChanged = true;
		if(unselectedPassengers.size() == 0){
			CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.seat_all_has_select));
			return;
		}
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View contentView = inflater.inflate(R.layout.flight_pop_content_layout_multi, null);
		// With more than three names the list is capped at 150.5dp and scrolls. Otherwise it gets
		// 43dp per name, so two names give 86dp.
		int scrollHeight = unselectedPassengers.size() > 3 ? DeviceInfoUtil.getPixelFromDip(150.5f) : DeviceInfoUtil.getPixelFromDip(unselectedPassengers.size() * 43);
		TextView hint = (TextView)contentView.findViewById(R.id.menu_list_item_text);
		// The seat appears as row followed by column. Row 12 and column C show as 12C after the
		// seat_no text.
		hint.setText(CtripBaseApplication.getInstance().getString(R.string.pls_select_passenger) + "\n"+ CtripBaseApplication.getInstance().getString(R.string.seat_no)+seat.rowNo+seat.columnNo);
		ScrollView sc = (ScrollView)contentView.findViewById(R.id.seat_scroll_view);
		sc.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,scrollHeight));

		LinearLayout list = (LinearLayout)contentView.findViewById(R.id.seat_list_layout);
		final SeatTipPopup pop = new SeatTipPopup(getActivity(), contentView, R.style.instrument_filter_fade_tablelayout, true);
		int size = unselectedPassengers.size();
		for(int i = 0; i < size; i++){
			// Captures this item's index for its click handler. The popup is dismissed after one
			// pick, so no index is reused after the list has shifted.
			final int j = i;
			LayoutInflater inflater2 = getActivity().getLayoutInflater();
			View contentView2 = inflater2.inflate(R.layout.flight_seat_pop_content_item, null);
			TextView tv = (TextView)contentView2.findViewById(R.id.name_text);
			View v = contentView2.findViewById(R.id.bottom_devider);
			// The divider is hidden only under the last name.
			if(i == size - 1){
				v.setVisibility(View.GONE);
			}else{
				v.setVisibility(View.VISIBLE);
			}
			tv.setText(unselectedPassengers.get(i));
			contentView2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					CtripActionLogUtil.logCode("c_passenger_item");
					// Assigns the seat by marking it self-booked, storing the name, and moving
					// that name from unselectedPassengers to selectedPassengers by index. Clearing
					// selectedSeat lets the next tap on this seat open the reselect popup.
					seat.status = FlightSeatStatusEnum.SEAT_SELF_BOOK;
					seat.passengerName = unselectedPassengers.get(j);
					bookedSeats.add(seat);
					selectedPassengers.add(unselectedPassengers.remove(j));
					pop.dismiss();
					selectedSeat = null;
				}
			});
			list.addView(contentView2);
		}
		pop.show(seatSelectView,row,column);
	}

	/**
	 * 显示重新选择选择对话框
	 */
	private void showReselectPopup(final Seat seat,final int row,final int column){
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View contentView = inflater.inflate(R.layout.flight_seat_reselect_pop_layout, null);
		TextView name = (TextView)contentView.findViewById(R.id.name);
		name.setText(seat.passengerName);
		TextView seatNo = (TextView)contentView.findViewById(R.id.seat);
		// Shows the seat as row followed by column, after a colon.
		seatNo.setText(":"+seat.rowNo+seat.columnNo);
		TextView reSelect = (TextView)contentView.findViewById(R.id.select_again);
		final SeatTipPopup pop = new SeatTipPopup(getActivity(), contentView, R.style.instrument_filter_fade_tablelayout);
		pop.show(seatSelectView,row,column);
		reSelect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CtripActionLogUtil.logCode("c_choose_seat");
				// Undoes an assignment. The name goes to the end of unselectedPassengers, so the
				// passenger popup's order can change. remove(String) drops only the first equal
				// name, so duplicate names are matched by text rather than by seat.
				seat.status = FlightSeatStatusEnum.SEAT_CAN_BOOK;
				selectedPassengers.remove(seat.passengerName);
				unselectedPassengers.add(seat.passengerName);
				bookedSeats.remove(seat);
				pop.dismiss();
				selectedSeat = null;
			}
		});
	}

	/**
	 * 所有乘机人都已选座时提交选座结果，否则提示未选座人数
	 */
	public void submitSeats() {
		// Any unseated passenger blocks submission, and the toast reports how many remain.
		if(unselectedPassengers.size() != 0){
			CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.seat_someone_not_select,unselectedPassengers.size()));
		}else{
			// Cleared first so that repeated submissions do not pile up duplicate entries.
			chooseCache.submitBookPassangerList.clear();
			for(Seat seat : bookedSeats){
				FlightSeatInfoViewModel model = new FlightSeatInfoViewModel();
				model.passengerName = seat.passengerName;
				model.seatColumnNo = seat.columnNo;
				model.seatRowNo = seat.rowNo;
				chooseCache.submitBookPassangerList.add(model);
			}

			CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
			builder.setRequestCode(26505);
			// Sends chooseCache, now carrying submitBookPassangerList, with this fragment as the
			// callback. The host activity must be a CtripBaseActivityV2 or the cast fails.
			CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(SeatInfoActivity.class), chooseCache, builder.create(), this,
					(CtripBaseActivityV2) getActivity());
		}
	}



	/**
	 * 点击返回键时
	 */
	public void confirmExit(boolean isFocusBack) {
		if(getActivity() == null){
			return;
		}

		// When neither flag is set, this method does nothing and does not finish the activity
		// itself.
		if(isFocusBack || seatChanged){
			//魅族手机使用PopupWindow代替对话框
			if("meizu".equals(android.os.Build.MANUFACTURER.toLowerCase())){
				LayoutInflater inflater2 = getActivity().getLayoutInflater();
				View contentView2 = inflater2.inflate(R.layout.flight_ctrip_dialog_layout, null);
				//获取PopupWindow实例
				final PopupWindow popupWindow = new PopupWindow(contentView2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				//设置PopupWindow是否可触摸
				popupWindow.setTouchable(true);
				//设置PopupWindow可获得焦点
				popupWindow.setFocusable(true);
				//设置PopupWindow外可触摸
				popupWindow.setOutsideTouchable(true);
				//设置PopupWindow背景
				popupWindow.setBackgroundDrawable(new ColorDrawable(0x77000000));

				TextView message = (TextView) contentView2.findViewById(R.id.content);
				message.setText(CtripBaseApplication.getInstance().getString(R.string.seat_quite_notice));

				TextView ok = (TextView) contentView2.findViewById(R.id.ok);
				ok.setText(CtripBaseApplication.getInstance().getString(R.string.ok));
				ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Dismisses before finishing so the popup is not left attached to a
						// finishing activity.
						popupWindow.dismiss();
						getActivity().finish();
					}
				});

				TextView cancel = (TextView) contentView2.findViewById(R.id.cancel);
				cancel.setText(CtripBaseApplication.getInstance().getString(R.string.cancel));
				cancel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});

				popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
			}else{
				// On other devices an execute-type dialog reports OK through onPositiveBtnClick,
				// because this fragment is passed as its callback.
				CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,"");
				builder.setDialogContext(CtripBaseApplication.getInstance().getString(R.string.seat_quite_notice))
				.setPostiveText(CtripBaseApplication.getInstance().getString(R.string.ok))
				.setNegativeText(CtripBaseApplication.getInstance().getString(R.string.cancel));
				CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this,null);
			}
		}
	}

	@Override
	public void onPositiveBtnClick(String flag) {
		if(getActivity() != null){
			getActivity().finish();
		}
	}

	@Override
	public void onNegtiveBtnClick(String flag) {

	}

	@Override
	public void onSingleBtnClick(String flag) {
		
	}
}
