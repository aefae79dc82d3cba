/*
 * Shows a flight's departure date, time and route in a vertical bar inflated from a layout with
 * two groups of date, time and terminal text views. The constructor stores the context and
 * inflates at once, so the views exist before either setter runs. setSingleFlightInfo fills the
 * first group from the first segment. setRoundTripInfo fills it with the first segment's departure
 * and the second segment's arrival, joined into one route text.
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

public class FlightSingleInfoBar extends LinearLayout{
    public FlightSingleInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be set before initView, which reads this field to get the inflater.
        this.context = context;
        setOrientation(VERTICAL);;
        initView();
    }
    public FlightSingleInfoBar(Context context) {
        this(context,null);
    }

    private Context context;


    private View firstParentView;
    private TextView dateView;
    private TextView departTimeView;
    private TextView terminalView;

    private View secondParentView;
    private TextView secondDateView;
    private TextView secondDepartTimeView;
    private TextView secondTerminalView;


    private void initView(){

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // Attaching to this layout makes inflate return this bar itself, so the lookups below
        // search the inflated children.
        View view = mInflater.inflate(R.layout.flight_single_info_view, this, true);

        firstParentView = view.findViewById(R.id.flight_first_parent);
        dateView = (TextView)view.findViewById(R.id.flight_date);
        departTimeView = (TextView)view.findViewById(R.id.flight_departtime);
        terminalView = (TextView)view.findViewById(R.id.flight_terminal);

        secondParentView = view.findViewById(R.id.flight_second_parent);
        secondDateView = (TextView)view.findViewById(R.id.flight_date2);
        secondDepartTimeView = (TextView)view.findViewById(R.id.flight_departtime2);
        secondTerminalView = (TextView)view.findViewById(R.id.flight_terminal2);
    }

    /**
     * Does nothing on a null model; otherwise the segment list must hold at least one entry, since
     * index 0 is read unchecked. The route is short name plus terminal on each side, e.g. "A" +
     * "T1" + "-" + "B" + "T2" gives "AT1-BT2".
     */
    public void setSingleFlightInfo(FlightDetailViewModel flightDetailViewModel){
        if(flightDetailViewModel == null) return ;
        FlightSegmentDetailViewModel firstSegment = flightDetailViewModel.flightSegmentList.get(0);
        dateView.setText(firstSegment.departureDate4Display + " " + firstSegment.departureWeek4Display);
        departTimeView.setText(firstSegment.departureTime4Display);
        terminalView.setText(firstSegment.departureAirportShortName + firstSegment.departureTerminal4Display+"-"+
                firstSegment.arrivalAirportShortName + firstSegment.arrivalTerminal4Display);
    }

    public void setRoundTripInfo(FlightDetailViewModel flightDetailViewModel){
        // A null model, or any count other than exactly two segments, leaves the current texts
        // untouched.
        if(flightDetailViewModel == null || flightDetailViewModel.flightSegmentList.size() != 2) {
            return ;
        }
        FlightSegmentDetailViewModel firstSegment = flightDetailViewModel.flightSegmentList.get(0);
        FlightSegmentDetailViewModel secondSegment = flightDetailViewModel.flightSegmentList.get(1);
        dateView.setText(firstSegment.departureDate4Display + " " + firstSegment.departureWeek4Display);
        departTimeView.setText(firstSegment.departureTime4Display);
        terminalView.setText(firstSegment.departureAirportShortName + firstSegment.departureTerminal4Display+"-"+
                secondSegment.arrivalAirportShortName + secondSegment.arrivalTerminal4Display);
    }



}
