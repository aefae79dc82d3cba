/*
 * Order page for a combined flight-and-train trip, built on the flight order page.
 * setTrainTicketInfo stores the first train section's price in trainTicketPrice, which is then
 * added to passenger-driven amounts and to the price detail lines for pay. Until
 * setTrainTicketInfo is called, that price counts as 0. The remark bar gets clickable text that
 * opens a dispatch detail mask, and one-way pay titles gain a train station line. Before
 * submitting, an accept/decline dialog about splitting the order may appear, tracked by flags on
 * selectGoPolicyInfo.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightTrainSectionInformationModel;
import ctrip.android.flight.business.inland.model.TrainItemInformationModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.view.adapter.FlightOrderPersonAdapter;
import ctrip.android.flight.view.common.view.FlightAddPersonTemptGroup;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.model.PayCustomTitleModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightAirlineTrainOrderFragment extends FlightOrderFragment{
	public static final String AIRLINE_TRAIN_SPLIT_ORDER = "AIRLINE_TRAIN_SPLIT_ORDER";
	
	private TrainItemInformationModel trainInfoModel;
	
	/**
	 * Set only in setTrainTicketInfo and read by the amount listener and both price-line builders.
	 */
	private long trainTicketPrice = 0;
	FlightOrderPersonAdapter.OnOrderAmountChangeListener amountChangeListener = new FlightOrderPersonAdapter.OnOrderAmountChangeListener() {
		@Override
		public void onOrderAmountChangeChange(long amount, long totalAmount,
				int passengerCount, int singlePassengerTicketNum) {
			// Adds one train ticket per flight ticket to amount only. For example, amount 1000
			// with train price 200 and 3 tickets gives 1600, while totalAmount passes through
			// unchanged.
			long amount2 = amount + trainTicketPrice * singlePassengerTicketNum;
			orderAmountChange(amount2, totalAmount, passengerCount, singlePassengerTicketNum);
			refreshInvoiceTitle();
		}};
	
	private View.OnClickListener dispatchDetailClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			CtripActionLogUtil.logCode("c_getticket_detail");
			showDispatchDetail();
		}
	};
	
	protected void showDispatchDetail() {
		addChildView("GET_DISPATCH_DETAIL");
	}
	
	@Override
	public View getCustomerView(String pType) {
		View mContentView = super.getCustomerView(pType);
		
		// Only this type, requested by showDispatchDetail, gets the mask; any other type keeps the
		// base view.
		if (pType.equalsIgnoreCase("GET_DISPATCH_DETAIL")) {
			Context activity = CtripBaseApplication.getInstance().getApplicationContext();
			FlightMaskFragment containerView = new FlightMaskFragment(getActivity());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			containerView.setLayoutParams(lp);
			containerView.setGravity(Gravity.CENTER);
			
			TextView promptContentTv = new TextView(activity);
			// Text comes from getDispatchDetailContent, which is empty until setTrainTicketInfo
			// has run.
			promptContentTv.setText(getDispatchDetailContent());

			if (promptContentTv != null) {
				containerView.addPromptValue(promptContentTv, true);
				containerView.setScrollClickToRemove(getFragmentManager(), pType);
				mContentView = containerView;
			}
		}
		
		return mContentView;
	}
	
	@Override
	public boolean isGoConfirmPage() {
		return false;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Runs after the base view is built, since it looks up views inside dispatchInfoBar.
		onPataDialogCancel();
		return view;
	}
	
	
	private void onPataDialogCancel() {
		// The span ends are hard-coded to the literal lengths: 4 for the title, and 12 for the
		// sentence before the detail link. Editing either text needs new indices.
		SpannableStringBuilder builder1 = new SpannableStringBuilder("报销凭证");
		builder1.setSpan(new AbsoluteSizeSpan(14, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableStringBuilder builder = new SpannableStringBuilder("火车票请在车站自行取票。取票详情＞");
		builder.setSpan(new AbsoluteSizeSpan(11, true), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The first 12 characters are grey and the remaining link text is blue. The whole remark
		// is clickable and opens the dispatch detail.
		builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(Color.parseColor("#099fde")), 12, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder1.append("\n").append(builder);
		((TextView)dispatchInfoBar.findViewById(R.id.invoice_remark)).setText(builder1);
		((TextView)dispatchInfoBar.findViewById(R.id.invoice_remark)).setOnClickListener(dispatchDetailClickListener);
	}
	
	/**
	 * Needs a train model with at least one section, and only section 0 is read. It must be called
	 * before amounts are shown, or those amounts leave out the train price.
	 */
	public void setTrainTicketInfo(FlightSegmentBaseViewModel goFirstSegment){
		trainInfoModel = goFirstSegment.trainInfoModel;
		if (flightOrderTipFragment != null) {
			flightOrderTipFragment.setOrderIdentifyText(goFirstSegment.getTicketRemark);
		}
		
		trainTicketPrice = trainInfoModel.trainSectionList.get(0).price.priceValue;
		detailBean.trainTicketPrice = trainInfoModel.trainSectionList.get(0).price;//存一下火车票的票面价
	};
	
	@Override
	protected String getDispatchDetailContent() {
		return trainInfoModel != null ? trainInfoModel.trainTicketRemark : "";
	}
	
	
	/**
	 * 初始化乘客信息模块
	 */
	@Override
	protected void initPassengerFragment() {
		// PageCode is assigned before the base setup runs. The listener is then set so that amount
		// changes from the passenger list include the train price.
		PageCode = "flight_train_order";
		super.initPassengerFragment();
		if(flightPassengerFragment != null){
			flightPassengerFragment.setFromOrderAmountChangeListener(amountChangeListener);
		}
	}
	
	
	@Override
	protected void setCommonModelPrice(int commonCount, int commonPassengerPrice, int commonTickectCount, String goodsPrice, PayOrderAdditionalDetailInfoModel detailInfoModel) {
		// Adds the line even when commonCount is 0. The value is the price of person 0 plus
		// trainTicketPrice, formatted and wrapped in goodsPrice and "x" count: 800 + 200 for 2
		// passengers gives formatted 1000 followed by x2.
		FlightOrderPersonAdapter flightOrderPersonAdapter = flightPassengerFragment.getPersonAdapter();
		PayOrderAdditionalDetailInfoModel subDetailInfoModel = new PayOrderAdditionalDetailInfoModel();
		subDetailInfoModel.name = "空铁组合价";
		subDetailInfoModel.value = goodsPrice + StringUtil.toDecimalString(flightOrderPersonAdapter.getPersonPrice(0, 0) + trainTicketPrice)
						+ "x"+commonCount;
		subDetailInfoModel.remark = "包含机建及燃油费";
		detailInfoModel.subDetailInfoList.add(subDetailInfoModel);	
	}
	
	@Override
	protected  void setTemplateModelPrice(int templateCount, int templatePassengerPrice, int templateTickectCount, String goodsPrice, PayOrderAdditionalDetailInfoModel detailInfoModel) {
		FlightAddPersonTemptGroup flightAddPersonTemptGroup = flightPassengerFragment.getPersonTemplateGroup();
		// Unlike the common line, this one is added only when at least one template passenger
		// exists.
		if(templateCount > 0 ){
			PayOrderAdditionalDetailInfoModel subDetailInfoModel = new PayOrderAdditionalDetailInfoModel();
			subDetailInfoModel.name = "空铁组合价";
			subDetailInfoModel.value = goodsPrice + StringUtil.toDecimalString(flightAddPersonTemptGroup.getPersonPrice(0, 0) + trainTicketPrice) + "x" + templateCount;
			subDetailInfoModel.remark = "包含机建及燃油费";
			detailInfoModel.subDetailInfoList.add(subDetailInfoModel);	
		}
	}
	
	@Override
	protected void showAwakeTip() {
		
	}
	
	@Override
	protected void beforeGo2Pay() {
		// Clears the shown flag so the split dialog can be offered again on a later submit.
		if(selectGoPolicyInfo != null &&  selectGoPolicyInfo.isShowedAirlinTrainSplitDialog){//置为false
			selectGoPolicyInfo.isShowedAirlinTrainSplitDialog = false;
		}
	}
	
	/**
	 * 获取起飞时间
	 * 
	 * @return
	 */
	@Override
	protected String getPayPageDepartTime() {
		return detailBean.departDate;
	}
	
	/**
	 * 火车票的出发时间精确到分钟
	 * 
	 * @return
	 */
	@Override
	protected ArrayList<PayCustomTitleModel> getPayCustomTilte() {
		ArrayList<PayCustomTitleModel> customTitleModels = super.getPayCustomTilte();
		FlightSegmentBaseViewModel goSegment = ((FlightDetailGoCacheBean)detailBean).flightDetailViewModel4Order
				.getGoFirstSegment();
		// The train line is added only for one-way trips that have a train section and a non-empty
		// base list; otherwise the base list is returned unchanged.
		if (detailBean.tripType == TripTypeEnum.OW && goSegment.trainInfoModel != null
				&& goSegment.trainInfoModel.trainSectionList != null
				&& goSegment.trainInfoModel.trainSectionList.size() > 0) {
			FlightTrainSectionInformationModel trainSectionModel = goSegment.trainInfoModel.trainSectionList.get(0);
			if (trainSectionModel != null) {
				PayCustomTitleModel customTitleModel = new PayCustomTitleModel();
				// Each station name passes through StringUtil.subString with 7 before the station
				// suffix is added.
				String title = StringUtil.subString(trainSectionModel.departStationName, 7) + "站" + " - "
						+ StringUtil.subString(trainSectionModel.arrivalStationName, 7) + "站";
				customTitleModel.title = title;

				// Content combines the train's departure date, weekday and time, followed by a
				// departure word.
				String departTimeStr = DateUtil.CalendarStrBySimpleDateFormat(trainSectionModel.departDate, 7)
						+ DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(trainSectionModel.departDate))
						+ " " + DateUtil.getTimeStrFromDateString(trainSectionModel.departDate) + "出发";
				customTitleModel.content = departTimeStr;
				
				if(customTitleModels != null && !customTitleModels.isEmpty()){
					customTitleModels.get(0).tag = "";//飞机票的tag置为空
					if(goSegment.isFlightFirst){//机票在前时火车段排在后面
						customTitleModels.add(customTitleModel);
					}else{
						customTitleModels.add(0, customTitleModel);
					}
					
				}
			}

		}
		return customTitleModels;
	}
	
	
	@Override
	protected boolean showFlightAirlineTrainSplitDialog() {
		// Shows the dialog only when the split feature is on, a title exists and the shown flag is
		// still false. Returns true when it was shown.
		if (selectGoPolicyInfo != null
				&& selectGoPolicyInfo.isOpenAirlineTrainSplit
				&& StringUtil.isNotEmpty(selectGoPolicyInfo.airlineTrainSplitOrderTitle)
				&& !selectGoPolicyInfo.isShowedAirlinTrainSplitDialog) {
			// The AIRLINE_TRAIN_SPLIT_ORDER tag lets the two button callbacks below recognise this
			// dialog.
			showExcuteWithSubContent("", selectGoPolicyInfo.airlineTrainSplitOrderTitle,
					selectGoPolicyInfo.airlineTrainSplitOrderSubTitle,
					"接受", "不接受", false, false,
					AIRLINE_TRAIN_SPLIT_ORDER);
			return true;
		}
		return false;
	}
	
	@Override
	protected void goSubmitOrder() {
		super.goSubmitOrder();
	}
	
	public void orderAmountUpdateOnPkgSelectChange(PriceType payPriceType) {
		// Recomputes the amount from the package price alone, without trainTicketPrice. For
		// example, 3 tickets at 500 give 1500, which is used as both amount and total. Casting
		// totalNum keeps the product in long arithmetic.
		ArrayList<CtripPassengerModel> personList = getPassengerList();
		if(personList != null){
			int adultNum = personList.size();
			int totalNum = FlightUtil.getTicketNum(personList, 0);
			long price = (long)totalNum * payPriceType.priceValue;
			orderAmountChange(price, price, adultNum, totalNum);
		}
	}
	
	@Override
	public void onPositiveBtnClick(String pType) {
		super.onPositiveBtnClick(pType);
		
		// Accepting records the choice and marks the dialog shown, so
		// showFlightAirlineTrainSplitDialog returns false next time, then submits again.
		if(AIRLINE_TRAIN_SPLIT_ORDER.equals(pType)){
			//保存
			if (selectGoPolicyInfo != null) {
				selectGoPolicyInfo.acceptAirLineTrainOrderSplit = true;
				selectGoPolicyInfo.isShowedAirlinTrainSplitDialog = true;
			}
			handleSendSubmitOrder();
		}
	}
	
	@Override 
	public void onNegtiveBtnClick(String pType) {
		super.onNegtiveBtnClick(pType);
		// Declining stores false but still marks the dialog shown and submits, so the order
		// proceeds either way.
		if (AIRLINE_TRAIN_SPLIT_ORDER.equals(pType)) {
			if (selectGoPolicyInfo != null) {
				selectGoPolicyInfo.acceptAirLineTrainOrderSplit = false;
				selectGoPolicyInfo.isShowedAirlinTrainSplitDialog = true;
			}
			handleSendSubmitOrder();
		}
	}
}
