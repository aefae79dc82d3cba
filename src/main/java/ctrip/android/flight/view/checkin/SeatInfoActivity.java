/*
 * Shows the passenger seats already chosen for one flight segment, lets the user confirm them from
 * the title bar button, and reports the booking outcome in dialogs. The screen is filled from the
 * FlightSeatChooseCacheBean passed in as view data. submitBooking turns its passenger list into
 * submit models and sends them through FlightSeatChooseSender with that same cache object, and
 * serverCallback then reads the result code and message from it. Result 3 stores the
 * already-booked seats in originalSeatList, and a positive answer resubmits with type 2 so those
 * seats are sent too; a later result 4 lists them as cancelled. The dialog callbacks dispatch on
 * the dialog tag, and the negative and single buttons always finish with RESULT_OK.
 */
package ctrip.android.flight.view.checkin;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.flight.model.FlightOriginalSeatInformationModel;
import ctrip.android.flight.business.flight.model.FlightSubmitSeatInformationModel;
import ctrip.android.flight.sender.checkin.bean.FlightSeatChooseCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightSeatInfoViewModel;
import ctrip.android.flight.sender.checkin.model.FlightSeatSequenceViewModel;
import ctrip.android.flight.sender.checkin.sender.FlightSeatChooseSender;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.core.util.CallUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * 
 * 选座信息确认
 *
 */
public class SeatInfoActivity extends CtripServerActivity implements CtripExcuteDialogFragmentCallBack,CtripSingleDialogFragmentCallBack{
	
	/**
	 * Shared state of the seat-choice flow, taken from mViewData in onCreate. It supplies the
	 * flight segment and the passenger seats, and after a submit it holds the submitResult,
	 * resultMsg and originalSeatList that the callbacks read. onCreate and submitBooking use it
	 * directly, so the activity must be opened with this view data.
	 */
	FlightSeatChooseCacheBean seatChooseCache;
	/**
	 * Dialog tags, which the button callbacks compare to decide whether to retry, resubmit with
	 * the original seats, or finish.
	 */
	private final String submitFailTag  = "submit_fail" ;
	private final String haveSelectedSeatTag = "have_selected_seat";
	private final String seatCancelSubmitFailTag = "seat_cancel_su_submit_fa";
	
	/**
	 * Seats already booked for the passengers, copied from the cache when a submit returns result
	 * 3. submitBooking(2) resends them with seatType 1, and result 4 lists them as cancelled. It
	 * starts empty, so neither path has anything to add before a result 3.
	 */
	private ArrayList<FlightOriginalSeatInformationModel> originalSeatList = new ArrayList<FlightOriginalSeatInformationModel>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// PageCode identifies this page and is also passed to CallUtil.makeCall in
		// onPositiveBtnClick.
		PageCode = "flight_seat_submit";
		super.onCreate(savedInstanceState);
		
		if(mViewData != null){
			seatChooseCache = (FlightSeatChooseCacheBean)mViewData;
		}
		
		setContentView(R.layout.flight_seat_has_select_layout);
		
		CtripTitleView titleView = (CtripTitleView) findViewById(R.id.seat_has_select_title);
		// Only the title's button reacts; it starts a type-1 submit, which sends the new seats
		// only.
		titleView.setOnTitleClickListener(new CtripTitleView.OnTitleClickListener() {
			@Override
			public void onTitleClick(View v) {
			}
			
			@Override
			public void onLogoClick(View v) {
				
			}
			
			@Override
			public void onButtonClick(View v) {
				submit();
			}
		});
		
		FlightSeatSequenceViewModel currentSequenceViewModel = seatChooseCache.selectedFlightSeatSequenceViewModel;
		
		TextView tvDepartAndArriveCity = (TextView) findViewById(R.id.depart_and_arrive_city);
		TextView tvSeatNotice = (TextView) findViewById(R.id.notice);
		
		// Two info rows inflated from the same layout, each with a title in text_1 and a value in
		// text_2. They are added to the list even when no segment is selected, and then keep the
		// layout's default text.
		View flightNoView = getLayoutInflater().inflate(R.layout.flight_seat_infobar_title,null);
		View seatTeamView = getLayoutInflater().inflate(R.layout.flight_seat_infobar_title,null);
		
		if (currentSequenceViewModel != null) {
			String departAndArriveCityName = currentSequenceViewModel.departCityName + " - " + currentSequenceViewModel.arriveCityName;
			tvDepartAndArriveCity.setText(departAndArriveCityName);
			
			String noticeText = CtripBaseApplication.getInstance().getString(R.string.seat_submit_notice_content);
			tvSeatNotice.setText(noticeText);
			

			String flighNoTitle = CtripBaseApplication.getInstance().getString(R.string.seat_select_flightno);
			setChildText(flightNoView, R.id.text_1, flighNoTitle);
			// The airline short name and the flight number are joined with no separator.
			setChildText(flightNoView, R.id.text_2, currentSequenceViewModel.airlineShortName + currentSequenceViewModel.flightNo);
			
			String seatTeamTitle = CtripBaseApplication.getInstance().getString(R.string.seat_select_space);
			setChildText(seatTeamView, R.id.text_1, seatTeamTitle);
			setChildText(seatTeamView, R.id.text_2, currentSequenceViewModel.classGrade);
		}
		
		
		LinearLayout llAllInfo = (LinearLayout)findViewById(R.id.seat_info_layout);
		llAllInfo.addView(flightNoView);
		llAllInfo.addView(seatTeamView);
		
		// One row per passenger, numbered from 1. The seat reads row then column, so row 12 and
		// column A show as 12A.
		ArrayList<FlightSeatInfoViewModel> bookPassangerList = seatChooseCache.submitBookPassangerList;
		int bookPassangerCount = bookPassangerList.size();
		for (int i = 0; i < bookPassangerCount; i++) {
			FlightSeatInfoViewModel passangerModel = bookPassangerList.get(i);
			View passengerView = getLayoutInflater().inflate(R.layout.flight_seat_infobar, null);
			if( i == bookPassangerCount -1 ) {
				//最后一个view没有分割线
				View bottomDividerView = passengerView.findViewById(R.id.bottom_divider);
				bottomDividerView.setVisibility(View.GONE);
			}
			
			setChildText(passengerView, R.id.text_1, String.valueOf(i+1));
			setChildText(passengerView, R.id.text_2, passangerModel.passengerName);
			setChildText(passengerView, R.id.text_3, passangerModel.seatRowNo + passangerModel.seatColumnNo);
			
			llAllInfo.addView(passengerView);
		}
	}


	/**
	 * 请求提交
	 */
	protected void submit() {
		// Type 1 sends only the newly chosen seats; type 2 is used only after the
		// already-booked-seat dialog.
		submitBooking(1);
	}
	/**
	 * 选座确认
	 */
	private CtripServerInterfaceNormal serverCallback = new CtripServerInterfaceNormal() {
		
		// On success the outcome is in the cache. Result 1 shows resultMsg, with each | turned
		// into a line break, in a single-button dialog with an empty tag, so tapping it finishes
		// the activity. Other codes go to showResultDialog.
		@Override
		public void bussinessSuccess(String tag, ResponseModel response,
				boolean isCache) {
			CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,"");
			if(seatChooseCache.submitResult == 1){
				String resultMsg = seatChooseCache.resultMsg;
				if( resultMsg != null ){
					resultMsg = resultMsg.replace("|", "\n");
				}
				exchangeModelBuilder.setBackable(false).setSpaceable(false).setDialogContext(resultMsg)
				.setSingleText( CtripBaseApplication.getInstance().getString(2131298883) );
				CtripDialogManager.showDialogFragment(getSupportFragmentManager(), exchangeModelBuilder.creat(), null, SeatInfoActivity.this);
			}else{
				showResultDialog(seatChooseCache);
			}
		}
		
		@Override
		public void bussinessFail(String tag, ResponseModel response,
				boolean isCache) {
			if (response.getErrorCode() == 90001) {//网络不可用
				// The framework's no-network dialog is used; onPositiveBtnClick ignores its tag.
				// Any other error shows the server's error text with retry and return buttons
				// tagged submitFailTag.
				CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,"error dialog no network");
				exchangeModelBuilder.setBackable(false).setSpaceable(false);
				CtripDialogManager.showNoNetworkDialogFragment(getSupportFragmentManager(), exchangeModelBuilder.creat(), null, SeatInfoActivity.this);
			}else{
				CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,submitFailTag);
				exchangeModelBuilder.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo())
				.setPostiveText(CtripBaseApplication.getInstance().getString(R.string.seat_select_retry))
				.setNegativeText(CtripBaseApplication.getInstance().getString(R.string.return_btn));
				CtripDialogManager.showDialogFragment(getSupportFragmentManager(), exchangeModelBuilder.creat(), null, SeatInfoActivity.this);
			}
		}
	};
	
	/**
	 * 提交选座
	 * @param submitType 1 只提交新座位，2 同时重订原座位
	 */
	protected void submitBooking(int submitType){
		// Without a selected segment nothing is sent, since the order ID and the flight number
		// come from it.
		FlightSeatSequenceViewModel currentSequenceViewModel = seatChooseCache.selectedFlightSeatSequenceViewModel;
		if (currentSequenceViewModel == null) {
			return;
		}
		
		// Every passenger's new seat is added first, and seatType 2 marks it as a new seat.
		ArrayList<FlightSubmitSeatInformationModel> submitList = new ArrayList<FlightSubmitSeatInformationModel>();
		for(FlightSeatInfoViewModel seatVM : seatChooseCache.submitBookPassangerList){
			FlightSubmitSeatInformationModel submitSeatModel = new FlightSubmitSeatInformationModel();
			submitSeatModel.seatType = 2;
			submitSeatModel.passengerName = seatVM.passengerName;
			submitSeatModel.seatColumnNo = seatVM.seatColumnNo;
			submitSeatModel.seatRowNo = seatVM.seatRowNo;
			
			submitList.add(submitSeatModel);
		}
		//当需要重订原选座时，把原选座也加入submitList
		if(submitType == 2 && originalSeatList != null){
			for(FlightOriginalSeatInformationModel originalSeatVM : originalSeatList){
				FlightSubmitSeatInformationModel submitSeatModel = new FlightSubmitSeatInformationModel();
				submitSeatModel.seatType = 1;//原座为1
				submitSeatModel.passengerName = originalSeatVM.passengerName;
				submitSeatModel.seatColumnNo = "";
				submitSeatModel.seatRowNo = "";
				
				if (!StringUtil.emptyOrNull(originalSeatVM.seatNumber)) {
					//座位号以|分隔
					String[] seatStrings = originalSeatVM.seatNumber.split("\\|");
					submitSeatModel.seatColumnNo = seatStrings[0];
					if(seatStrings.length > 1){
						submitSeatModel.seatRowNo = seatStrings[1];
					}
				}
				
				submitList.add(submitSeatModel);
			}
		}
		
		// The whole list goes with the order ID, flight number and submit type. The cache object
		// is passed as well, and serverCallback later reads the outcome from it.
		SenderResultModel senderResultModel = FlightSeatChooseSender.getInstance().sendFlightSendBookSubmit(seatChooseCache,currentSequenceViewModel.orderID,currentSequenceViewModel.flightNo,submitType, submitList);
		BussinessSendModelBuilder sendModelBuilder = new BussinessSendModelBuilder(senderResultModel);
		sendModelBuilder.setbIsCancleable(false).setbShowCover(true).setbShowProcess(true)
			.setProcessText( CtripBaseApplication.getInstance().getString(2131296658) )
			.addServerInterface(serverCallback);
		// Sends the request at once, without cancel, behind a cover with progress text; results
		// arrive through serverCallback.
		CtripServerManager.getTargetNow(sendModelBuilder.create(), null, this);
	}
	
	/**
	 * Expects childId to name a TextView inside parent.
	 */
	private void setChildText(View parent, int childId, String text){
		TextView tvChild = (TextView) parent.findViewById(childId);
		tvChild.setText(text);
	}
	
	@Override
	public void onPositiveBtnClick(String dialogTag) {
		//重试按钮
		if( submitFailTag.equals( dialogTag) ){
			submit();
		}else if(haveSelectedSeatTag.equals(dialogTag)){
			//强制原座重订
			submitBooking(2);
		} else if ("error dialog no network".equals(dialogTag)){
			//无网络时不做处理
		} else{
			// Any other tag dials the service number from ChannelManageUtil, passing this page's
			// code.
			CallUtil.makeCall(this, ChannelManageUtil.getTelNumberStr(), null, PageCode);
		}
	}

	@Override
	public void onNegtiveBtnClick(String dialogTag) {
		// Every negative button, whatever its tag, returns RESULT_OK and closes the screen,
		// including declining the resubmit with the original seats.
		if( dialogTag.equals(submitFailTag)){
			setResult(RESULT_OK);
			finish();
		}else{
			setResult(RESULT_OK);
			finish();
		}
		
	}

	@Override
	public void onSingleBtnClick(String dialogTag) {
		// Every single-button dialog, for results 1, 2 and 4, ends the screen the same way.
		setResult(RESULT_OK);
		finish();
	}
	
	/**
	 * Builds the dialog for result codes 2, 3 and 4. Any other code leaves the builder null, and
	 * nothing is shown.
	 */
	private void showResultDialog(FlightSeatChooseCacheBean seatInfoViewModel) {
		CtripDialogExchangeModelBuilder exchangeModelBuilder = null;
		String contentString = seatInfoViewModel.resultMsg;
		
		if(!StringUtil.emptyOrNull(contentString)){
			// resultMsg separates its lines with |; null or empty text is kept as it is.
			contentString = contentString.replace("|", "\n");
		}
		if (seatInfoViewModel.submitResult == 2) {
			// For result 2, the tag is submitFailTag, but a single button reports to
			// onSingleBtnClick, which finishes the activity.
			exchangeModelBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, submitFailTag);
			exchangeModelBuilder.setBackable(false).setSpaceable(false)
			.setSingleText(getResources().getString(2131300163));
			exchangeModelBuilder.setDialogContext(contentString);
		} else if (seatInfoViewModel.submitResult == 3) {
			// Keeps the booked seats for the type-2 resubmit and for the cancelled-seat list of
			// result 4.
			originalSeatList = seatInfoViewModel.originalSeatList;
			
			exchangeModelBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, haveSelectedSeatTag);
			exchangeModelBuilder.setBackable(false).setSpaceable(false)
			.setPostiveText(getResources().getString(R.string.seat_select_force_submit_yes))
			.setNegativeText(getResources().getString(R.string.seat_select_force_submit_no));
			// Result 3 does not use resultMsg; it shows a fixed alert followed by the booked
			// seats.
			String partFailString = getResources().getString(R.string.has_seat_selected_alert);
			String originalSeatString = partFailString;
			if(seatInfoViewModel.originalSeatList != null && seatInfoViewModel.originalSeatList.size() != 0){
				originalSeatString += "\n(已预约座位为:";
				int originalSeatCount = seatInfoViewModel.originalSeatList.size();
				for (int seatIndex = 0; seatIndex < originalSeatCount; seatIndex++) {
					FlightOriginalSeatInformationModel currentOriginalSeat = seatInfoViewModel.originalSeatList.get(seatIndex);
					if(!StringUtil.emptyOrNull(currentOriginalSeat.seatNumber)){
						String seatNoString = "";
						String seatLineString;
						//座位号以|分隔
						String[] seatStrings = currentOriginalSeat.seatNumber.split("\\|");
						// The parts print in reverse order, so A|12 shows as 12A, the same
						// row-then-column order used for the passenger rows.
						seatLineString = seatStrings[0];
						if(seatStrings.length > 1){
							seatNoString = seatStrings[1];
						}
						originalSeatString += seatNoString+seatLineString;
						// A separator follows every seat except the last one in the list.
						if (seatIndex < seatInfoViewModel.originalSeatList.size()-1) {
							originalSeatString += "、";
						}
					}
				}
				originalSeatString += ")";
			}
			exchangeModelBuilder.setDialogContext(originalSeatString);
		} else if (seatInfoViewModel.submitResult == 4) {
			exchangeModelBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, seatCancelSubmitFailTag);
			exchangeModelBuilder.setBackable(false).setSpaceable(false)
			.setSingleText(getResources().getString(2131300162));
			// Result 4 uses the seats stored at result 3 and prints each raw seatNumber, so the |
			// form stays, as in A|12.
			if(originalSeatList != null && originalSeatList.size() != 0){
				contentString += "\n(已取消原预约座位:";
				int originalSeatCount = originalSeatList.size();
				for (int seatIndex = 0; seatIndex < originalSeatCount; seatIndex++) {
					FlightOriginalSeatInformationModel currentOriginalSeat = originalSeatList.get(seatIndex);
					contentString += currentOriginalSeat.seatNumber;
					if (seatIndex < originalSeatCount-1) {
						contentString += "、";
					}
				}
				contentString += ")";
			}
			exchangeModelBuilder.setDialogContext(contentString);
		}
		
		if (exchangeModelBuilder != null) {
			CtripDialogManager.showDialogFragment(getSupportFragmentManager(), exchangeModelBuilder.creat(), null, SeatInfoActivity.this);
		}
	}

}
