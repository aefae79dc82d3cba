/*
 * Inflates the combined layout into itself and keeps six text views, holding date, departure time
 * and route for the outbound and return flights. bindFlights fills each half from the first
 * segment of its model.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentDetailViewModel;

public class FlightRoundInfoBar extends LinearLayout{
	protected Context context;
	
	protected TextView goDateText;
	protected TextView goTimeText;
	protected TextView goTerminalText;
	protected TextView backDateText;
	protected TextView backTimeText;
	protected TextView backTerminalText;
	
	public FlightRoundInfoBar(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public FlightRoundInfoBar(Context context) {
		this(context, null);
	}
	
	/**
	 * Protected and called from the constructor, so a subclass override runs before its own fields
	 * are set.
	 */
	protected void initViews(){
		// attachToRoot is true, so the returned view is this bar and the lookups search its new
		// children.
		View combineInfo = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.flight_combine_info, this, true);
		goDateText = (TextView)combineInfo.findViewById(R.id.flight_date_go);
		goTimeText = (TextView)combineInfo.findViewById(R.id.flight_departtime_go);
		goTerminalText = (TextView)combineInfo.findViewById(R.id.flight_terminal_go);
		backDateText = (TextView)combineInfo.findViewById(R.id.flight_date_back);
		backTimeText = (TextView)combineInfo.findViewById(R.id.flight_departtime_back);
		backTerminalText = (TextView)combineInfo.findViewById(R.id.flight_terminal_back);
	}
	
	/**
	 * A null model or an empty segment list leaves that half as it was. Only the first segment is
	 * shown. For example, airports A and B with terminals T1 and T2 read "AT1-BT2".
	 */
	public void bindFlights(FlightDetailViewModel go,FlightDetailViewModel back){
		if(null != go && go.flightSegmentList.size() > 0){
			FlightSegmentDetailViewModel goSegment = go.flightSegmentList.get(0);
			goDateText.setText(goSegment.departureDate4Display + " " +goSegment.departureWeek4Display);
			goTimeText.setText(goSegment.departureTime4Display);
			goTerminalText.setText(goSegment.departureAirportShortName+goSegment.departureTerminal4Display  + "-" + goSegment.arrivalAirportShortName+goSegment.arrivalTerminal4Display);
		}
		
		if(null != back && back.flightSegmentList.size() > 0){
			FlightSegmentDetailViewModel backSegment = back.flightSegmentList.get(0);
			backDateText.setText(backSegment.departureDate4Display + " "  + backSegment.departureWeek4Display);
			backTimeText.setText(backSegment.departureTime4Display);
			backTerminalText.setText(backSegment.departureAirportShortName+backSegment.departureTerminal4Display + "-" + backSegment.arrivalAirportShortName+backSegment.arrivalTerminal4Display);
		}
	}
}
