/*
 * Shows one flight row and one train row for an air-plus-rail trip, built from the first go
 * segment of a FlightDetailViewModel and its first train section. renderViewAirlineTrain fills the
 * row views: with showSegment true the flight goes in the date, time and airport views and the
 * train in the train views; with false the two are swapped. setSegmentsIcon swaps the two SVG
 * icons the same way. initView must run before either method because both use the views it finds.
 */
package ctrip.android.flight.view.common.widget;

import ctrip.android.flight.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.svg.SVGImageView;
import ctrip.android.flight.business.inland.model.FlightTrainSectionInformationModel;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.foundation.util.DateUtil;

public class FlightAirlineTrainInfoBar extends LinearLayout {


    private Context context;


    /**
     * Delegates to the two-argument constructor, which sets context before initView needs it for
     * the inflater.
     */
    public FlightAirlineTrainInfoBar(Context context) {
        this(context, null);
        this.context = context;
    }

    public FlightAirlineTrainInfoBar(Context context,AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        initView();
    }

    private TextView dateText, timeText, airportText, trainStationText, trainDateText, trainTimeText;

    private SVGImageView icon, icon2;

    protected void initView() {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's children are added to this bar and the returned
        // view is the bar itself.
        final View inflxdcdsf = inflater.inflate(R.layout.s_flight_inland_airlinetraininfo_bar, this, true);
        dateText = (TextView) inflxdcdsf.findViewById(R.id.flight_flight_date);
        timeText = (TextView) inflxdcdsf.findViewById(R.id.flight_flight_time);
        airportText = (TextView) inflxdcdsf.findViewById(R.id.flight_flight_airport);
        trainDateText = (TextView) inflxdcdsf.findViewById(R.id.flight_train_date);
        trainTimeText = (TextView) inflxdcdsf.findViewById(R.id.flight_train_time);
        trainStationText = (TextView) inflxdcdsf.findViewById(R.id.flight_train_station);
        icon = (SVGImageView) inflxdcdsf.findViewById(R.id.flight_svg_go);
        icon2 = (SVGImageView) inflxdcdsf.findViewById(R.id.flight_svg_return);
    }

    /**
     * true puts the destination icon first and the departure icon second; false reverses them.
     */
    public void setSegmentsIcon(boolean isLowPrice){
        if (isLowPrice){
            icon.setSvgSrc(R.xml.flight_svg_return_dest,context);
            icon2.setSvgSrc(R.xml.flight_svg_return_departure,context);
        }else {
            icon.setSvgSrc(R.xml.flight_svg_return_departure,context);
            icon2.setSvgSrc(R.xml.flight_svg_return_dest,context);
        }
    }

    public void renderViewAirlineTrain(FlightDetailViewModel detail, boolean showSegment) {
        // Nothing changes when detail is null or the first go segment has no train sections; views
        // keep their previous text.
        if (detail != null && detail.getGoFirstSegment().trainInfoModel.trainSectionList.size() > 0) {
            FlightSegmentBaseViewModel goFirstSegment = detail.getGoFirstSegment();
            FlightTrainSectionInformationModel mSection = goFirstSegment.trainInfoModel.trainSectionList.get(0);
            // Both branches write the same values and differ only in which set of views gets the
            // flight data and which gets the train data.
            if (showSegment) {
                dateText.setText(goFirstSegment.departureDate4Display + " " + goFirstSegment.departureWeek4Display);
                timeText.setText(goFirstSegment.departureTime4Display);
                // "机场" is stripped from both airport names, which are then joined with a dash, so
                // "首都机场" and "虹桥机场" give "首都-虹桥".
                airportText.setText(goFirstSegment.departureAirport4Display.replace("机场", "") + "-" + goFirstSegment.arrivalAirport4Display.replace("机场", ""));
                trainDateText.setText(FlightCommUtil.getMMDDFromDateString(mSection.departDate) + " " + DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(mSection.departDate)));
                trainTimeText.setText(DateUtil.getTimeStrFromDateString(mSection.departDate));
                // Station names get "站" appended and are joined with a dash.
                trainStationText.setText(mSection.departStationName + "站" + "-" + mSection.arrivalStationName + "站");
            } else {
                trainDateText.setText(goFirstSegment.departureDate4Display + " " + goFirstSegment.departureWeek4Display);
                trainTimeText.setText(goFirstSegment.departureTime4Display);
                trainStationText.setText(goFirstSegment.departureAirport4Display.replace("机场", "") + "-" + goFirstSegment.arrivalAirport4Display.replace("机场", ""));
                dateText.setText(FlightCommUtil.getMMDDFromDateString(mSection.departDate) + " " + DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(mSection.departDate)));
                timeText.setText(DateUtil.getTimeStrFromDateString(mSection.departDate));
                airportText.setText(mSection.departStationName + "站" + "-" + mSection.arrivalStationName + "站");
            }
        }

    }
}
