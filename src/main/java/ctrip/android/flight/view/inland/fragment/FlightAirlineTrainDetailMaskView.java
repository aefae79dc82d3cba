/*
 * Renders an overlay for a combined flight-and-train trip. It shows two segment cards for the
 * first outbound segment, a transfer-time tip, a day offset, and one price row per map entry.
 * renderView reads only train section 0 of that segment, and formatTransferTime turns the minute
 * gap into the tip text. Taps on the overlay are forwarded to the listener set through
 * setOnClickeOutSpaceListener.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.view.common.widget.FlightAirlineTrainSegmentCard;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;

public class FlightAirlineTrainDetailMaskView extends LinearLayout {

	/**
	 * Price rows are only appended here, never cleared, so a second renderView call adds rows
	 * after the earlier ones.
	 */
	private LinearLayout priceContainer;
	private OnClickListener onClickOutSpaceListener;
	private Context context;
	
	private FlightAirlineTrainSegmentCard firstSegmentCard;
	private FlightAirlineTrainSegmentCard secondSegmentCard;
	
	public FlightAirlineTrainDetailMaskView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public FlightAirlineTrainDetailMaskView(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	public void setOnClickeOutSpaceListener(OnClickListener listener){
		this.onClickOutSpaceListener = listener;
	}
	
	protected void initView() {
		LayoutInflater inflater = (LayoutInflater)this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, inflate returns this view itself, so the listener below is set
		// on the overlay as a whole.
		View view = inflater.inflate(R.layout.gt_flight_air_train_detail_mask_layout, this, true);
		firstSegmentCard = (FlightAirlineTrainSegmentCard) view.findViewById(R.id.card01);
		secondSegmentCard = (FlightAirlineTrainSegmentCard) view.findViewById(R.id.card02);
		priceContainer = (LinearLayout) view.findViewById(R.id.ll_price_container);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickOutSpaceListener != null) {
					onClickOutSpaceListener.onClick(v);
				}
				
			}
		});
	}
	
	/**
	 * Draws nothing when viewModel is null, and that includes the price rows; priceMap is read
	 * only for a non-null viewModel.
	 */
	public void renderView(FlightDetailViewModel viewModel, HashMap<String, String> priceMap){
		boolean hasSleep = false;
		if (viewModel != null) {
			if(viewModel.flightSegmentListForGo.size() > 0){
				firstSegmentCard.setVisibility(View.VISIBLE);
				// Bit value 2 of the flag decides hasSleep, so flag 3 sets it and flag 1 does not.
				// When it is set, the card city is the segment's arrival city and the gap is taken
				// between the segment's arrival and the train departure. Otherwise the city is the
				// departure city and the gap is taken between the segment's departure and the
				// train arrival.
				if((viewModel.getGoFirstSegment().trainInfoModel.flag & 2) == 2){
					hasSleep = true;
				}
				
				String departCityName = "";
				String transferTip = "";
				if (hasSleep) {
					departCityName = viewModel.getGoFirstSegment().arriveCityName;
					int calcTrasferTime = DateUtil.calcTwoDateTime(viewModel.getGoFirstSegment().trainInfoModel.trainSectionList.get(0).departDate, viewModel.
							getGoFirstSegment().arriveDateTime);
					transferTip = formatTransferTime(calcTrasferTime);
				} else {
					departCityName = viewModel.getGoFirstSegment().departCityName;
					int calcTransferTime = DateUtil.calcTwoDateTime(viewModel.getGoFirstSegment().departDateTime, viewModel.getGoFirstSegment().trainInfoModel.trainSectionList.get(0).arrivalDate);
					transferTip = formatTransferTime(calcTransferTime);
				}
				
				// Both cards get the same segment, tip and city. The second argument is inverted
				// between them, so exactly one card gets true, and the third argument marks the
				// first card.
				firstSegmentCard.renderDetail(viewModel.getGoFirstSegment(), hasSleep, true, transferTip, departCityName);
				secondSegmentCard.renderDetail(viewModel.getGoFirstSegment(), !hasSleep, false, transferTip, departCityName);
				
				String timeFirst = "";
				String timeSecond = "";
				if(hasSleep){
					timeFirst = viewModel.getGoFirstSegment().arriveDateTime;
					timeSecond = viewModel.getGoFirstSegment().trainInfoModel.trainSectionList.get(0).departDate;
				}else{
					timeFirst = viewModel.getGoFirstSegment().trainInfoModel.trainSectionList.get(0).arrivalDate;
					timeSecond = viewModel.getGoFirstSegment().departDateTime;
				}

				// Only the first eight characters of each time are compared, and the offset is
				// skipped unless both strings are that long. The first card always shows 0 and the
				// second shows the day difference.
				if(!StringUtil.emptyOrNull(timeFirst) && !StringUtil.emptyOrNull(timeSecond)
						&& timeFirst.length() >= 8 && timeSecond.length() >= 8){
					timeFirst = timeFirst.substring(0,8);
					timeSecond = timeSecond.substring(0,8);
					int dayDeltaTime = DateUtil.calcTwoDate(timeFirst, timeSecond);
					firstSegmentCard.showDepartDayPlus(0);
					secondSegmentCard.showDepartDayPlus(dayDeltaTime);
				}
			}
		
			// Rows follow HashMap iteration order rather than insertion order, and each value is
			// shown behind a yuan sign.
			Iterator<String> iterator = priceMap.keySet().iterator();
			while(iterator.hasNext()){
				String key = iterator.next();
				LayoutInflater inflater = (LayoutInflater)this.context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.gt_flight_air_train_dialog_mask_price_item_layout, null);
				TextView nameTV = (TextView) view.findViewById(R.id.tv_train_ticket_price_desp_mask);
				TextView amountTV = (TextView) view.findViewById(R.id.tv_train_ticket_price_mask);
				nameTV.setText(key);
				amountTV.setText("¥" + priceMap.get(key));
				priceContainer.addView(view);
			}
		}
	}
	
	/**
	 * Splits minutes into hours and minutes after the fixed prefix. For example, 135 gives 2h15m,
	 * 120 gives 2h with no minute part, and 45 gives 45m.
	 */
	private String formatTransferTime(int calcTrasferTime){
		String transferTip = "";
		int hour = calcTrasferTime / 60;
		int min = calcTrasferTime - hour * 60;
		if(hour > 0){
			if (min > 0) {
				transferTip = "预留换乘时间" + hour + "h" + min + "m";
			} else {
				transferTip = "预留换乘时间" + hour + "h";
			}
		}else{
			transferTip = "预留换乘时间" + min + "m";
		}
		return transferTip;
	}
}
