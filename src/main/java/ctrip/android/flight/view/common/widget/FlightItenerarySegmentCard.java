/*
 * Renders an itinerary card for one or two flight segments. It fills a header with the trip type
 * label, the first segment's departure date and weekday, and a route from the first departure city
 * to the final arrival city. It delegates each segment to a FlightItinerarySingleSegmentCard, and
 * only list entries 0 and 1 are used. With two segments it works out the stopover between them,
 * hands it to the first card, and marks a day change on the second card. Plane type listeners are
 * attached only inside renderView, so they must be set before it is called.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.widget.FlightItinerarySingleSegmentCard.ShowPlaneTypeListener;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;
import java.util.List;

public class FlightItenerarySegmentCard extends LinearLayout {
	private FlightItinerarySingleSegmentCard firstSegmentCard;
	private FlightItinerarySingleSegmentCard secondSegmentCard;
	private TextView tripTypeView;
	private TextView dateView;
	private TextView weekView;
	private TextView routeView;
	/**
	 * Kept for the inflater service and for string lookups in renderView.
	 */
	private Context context;
	/**
	 * Held until renderView, which attaches each one to its segment card.
	 */
	private ShowPlaneTypeListener firstPlaneTypeListener;
	private ShowPlaneTypeListener secondPlaneTypeListener;

	public FlightItenerarySegmentCard(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public FlightItenerarySegmentCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * 初始化视图
	 */
	public void initView(){
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attached to this view, so the segment cards and header views are found in the inflated
		// hierarchy.
		View rootView = mInflater.inflate(R.layout.flight_itinerary_segment_card, this, true);
		firstSegmentCard = (FlightItinerarySingleSegmentCard) rootView.findViewById(R.id.flight_itinerary_segment_card_first_segment);
		secondSegmentCard = (FlightItinerarySingleSegmentCard) rootView.findViewById(R.id.flight_itinerary_segment_card_second_segment);

		tripTypeView = (TextView) rootView.findViewById(R.id.flight_itinerary_segment_card_triptype);
		dateView = (TextView) rootView.findViewById(R.id.flight_itinerary_segment_card_date);
		routeView = (TextView) rootView.findViewById(R.id.flight_itinerary_segment_card_route);
		weekView = (TextView) rootView.findViewById(R.id.flight_itinerary_segment_card_week);
	}

	/**
	 * 渲染布局
	 * @param segmentBaseViewModels 行程信息
	 * @param journeyType 行程类型：2显示返程标签，1显示联程标签，其余不显示
	 * @param isShowPunctualityRate 航班准点率信息是否展示
	 * @param isShowPlanePhoto 是否展示飞机图片
	 */
	public void renderView(List<? extends FlightSegmentBaseViewModel> segmentBaseViewModels, int journeyType, boolean isShowPunctualityRate, boolean isShowPlanePhoto){
		// Remains true for a null or empty list, so the second card is hidden and the first is
		// styled as a lone segment.
		boolean isSingleSegment = true;
		String secondLastCity = "";
		// With no segments, the header and card contents are left as they were, but the timeline
		// and style calls below still run.
		if(segmentBaseViewModels!=null && segmentBaseViewModels.size()>0) {
			FlightSegmentBaseViewModel firstSegmentInfo = segmentBaseViewModels.get(0);
			// Trip type 2 shows the return label and 1 the connecting label. Every other value
			// hides the label.
			if(journeyType == 2) {
				tripTypeView.setText(context.getString(R.string.flight_return_trip));
				tripTypeView.setVisibility(View.VISIBLE);
			} else if(journeyType == 1) {
				tripTypeView.setText(context.getString(R.string.flight_continue_trip));
				tripTypeView.setVisibility(View.VISIBLE);
			} else if(journeyType == 0) {
				tripTypeView.setVisibility(View.GONE);
			} else {
				tripTypeView.setVisibility(View.GONE);
			}

			// The date and weekday both come from the first segment's departure time.
			String departDate = DateUtil.CalendarStrBySimpleDateFormat(firstSegmentInfo.departDateTime, 17);
			Calendar tempCal = DateUtil.getCalendarByDateTimeStr(firstSegmentInfo.departDateTime);
			String showWeek = DateUtil.getShowWeekByCalendar2(tempCal);
			dateView.setText(departDate);
			weekView.setText(showWeek);

			firstSegmentCard.renderViewBySegmentModel(firstSegmentInfo, 5, isShowPunctualityRate, isShowPlanePhoto);
			if (firstPlaneTypeListener != null){
				firstSegmentCard.setOnShowPlaneTypeListener(firstPlaneTypeListener);
			}
			// Entries after index 1 are ignored.
			if(segmentBaseViewModels.size()>=2) {
				isSingleSegment = false;
				FlightSegmentBaseViewModel secondSegmentInfo = segmentBaseViewModels.get(1);
				secondLastCity = secondSegmentInfo.arriveCityName;
				secondSegmentCard.renderViewBySegmentModel(secondSegmentInfo, 5, isShowPunctualityRate, isShowPlanePhoto);
				if (secondPlaneTypeListener != null){
					secondSegmentCard.setOnShowPlaneTypeListener(secondPlaneTypeListener);
				}
				// The stopover is measured from the first segment's arrival to the second
				// segment's departure. It is also turned into display text for the stop city row.
				int detainedTime = FlightCommUtil.getBetweenDateTime(firstSegmentInfo.arriveDateTime, secondSegmentInfo.departDateTime);
				String detailedTimeStr = FlightCommUtil.convertMinutesToTimeStr2(detainedTime);
				// Punctuality is shown only when both the A/B flag and the caller's flag allow it.
				// The second card gets -1 because no stop follows it.
				if(FlightABTestUtilLocal.isIteneraryShowPunctualityRate() && isShowPunctualityRate){
					firstSegmentCard.updatePunctualityRateView(firstSegmentInfo,detainedTime);
					secondSegmentCard.updatePunctualityRateView(secondSegmentInfo,-1);
				}
				firstSegmentCard.updateStopCity(firstSegmentInfo.arriveCityName, detailedTimeStr, firstSegmentInfo.noticeURL);
				// Both times must be non-empty and at least 8 characters long before their first 8
				// characters are taken and compared by calcTwoDate. Only a positive difference
				// shows the day-plus mark on the second card.
				if(!StringUtil.emptyOrNull(firstSegmentInfo.arriveDateTime) && !StringUtil.emptyOrNull(secondSegmentInfo.departDateTime)
						&& firstSegmentInfo.arriveDateTime.length() >= 8 && secondSegmentInfo.departDateTime.length() >= 8) {
					int dayDifferenceDuringStop = DateUtil.calcTwoDate(firstSegmentInfo.arriveDateTime.substring(0, 8), secondSegmentInfo.departDateTime.substring(0, 8));
					if(dayDifferenceDuringStop > 0){
						secondSegmentCard.showDayplusDuringStop(dayDifferenceDuringStop);
					}
				}
			}

			// For a single segment, the route ends at that segment's arrival city.
			if(isSingleSegment) {
				secondLastCity = firstSegmentInfo.arriveCityName;
			}
			routeView.setText(firstSegmentInfo.departCityName + "—" + secondLastCity);
		}

		// The first card always gets timeline and style position 0, even when the list was empty.
		firstSegmentCard.changeTimeLine(0, isSingleSegment);
		firstSegmentCard.updateStyle(0, isSingleSegment);

		if(isSingleSegment) {
			secondSegmentCard.setVisibility(View.GONE);
		} else {
			secondSegmentCard.setVisibility(View.VISIBLE);
			secondSegmentCard.changeTimeLine(1, isSingleSegment);
			secondSegmentCard.updateStyle(1, isSingleSegment);
		}
	}

	/**
	 * Takes effect at the next renderView, not on the current content.
	 */
	public void setOnShowFirstPlaneTypeListener(ShowPlaneTypeListener listener){
		firstPlaneTypeListener = listener;
	}

	public void setOnShowSecondPlaneTypeListener(ShowPlaneTypeListener listener){
		secondPlaneTypeListener = listener;
	}
}
