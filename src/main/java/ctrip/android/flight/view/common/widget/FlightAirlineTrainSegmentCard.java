/*
 * Renders one trip segment as a card, either a flight or the first train section of a segment. It
 * fills the carrier name, number, craft or seat, times, stations and a day-difference badge.
 * renderDetail chooses the branch with isFlight; both branches collect departure and arrival date
 * strings for a shared day-difference step. isShowExtra then chooses which end is highlighted and
 * whether the two extra labels show. showDepartDayPlus sets a separate "+N天" badge on the
 * departure side.
 */
package ctrip.android.flight.view.common.widget;

import ctrip.android.flight.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.svg.SVGImageView;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

public class FlightAirlineTrainSegmentCard extends LinearLayout {
    private Context context;
    private TextView airlineText, trainNumberText, craftText, diningText, punctualityText;
    private TextView stopInfoText, dayPlusText, dayDiffText, departTimeText, arriveTimeText;
    private TextView departAirportText, arriveAirportText;
    private LinearLayout extraContainer;
    private SVGImageView logoImage;
    private ImageView iconImage;
    private TextView extraLabelFirst, extraLabelSecond, stopSpacerText;

    public FlightAirlineTrainSegmentCard(Context context) {
        this(context, null);
    }

    public FlightAirlineTrainSegmentCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rootView = inflater.inflate(R.layout.s_flight_inland_segment_with_airline_train_new, this, true);
        logoImage = (SVGImageView) rootView.findViewById(R.id.flight_iv_airline_icon);
        airlineText = (TextView) rootView.findViewById(R.id.flight_tv_airline);
        trainNumberText = (TextView) rootView.findViewById(R.id.flight_tv_train_number);
        craftText = (TextView) rootView.findViewById(R.id.flight_tv_craft);
        departAirportText = (TextView) rootView.findViewById(R.id.flight_tv_depart_airport);
        arriveAirportText = (TextView) rootView.findViewById(R.id.flight_tv_arrive_airport);
        departTimeText = (TextView) rootView.findViewById(R.id.flight_tv_depart_time);
        arriveTimeText = (TextView) rootView.findViewById(R.id.flight_tv_arrive_time);
        dayPlusText = (TextView) rootView.findViewById(R.id.flight_tv_depart_day_plus);
        dayDiffText = (TextView) rootView.findViewById(R.id.flight_tv_day_difference);
        stopSpacerText = (TextView) rootView.findViewById(R.id.flight_tv_stop_spacer);
        stopInfoText = (TextView) rootView.findViewById(R.id.flight_tv_airline_stop_info);
        iconImage = (ImageView) rootView.findViewById(R.id.flight_iv_airline_depart_plan);
        extraContainer = (LinearLayout) rootView.findViewById(R.id.flight_ll_extra_placeholder);
        extraLabelFirst = (TextView) rootView.findViewById(R.id.flight_tv_extra_label_1);
        extraLabelSecond = (TextView) rootView.findViewById(R.id.flight_tv_extra_label_2);
        punctualityText = (TextView) rootView.findViewById(R.id.flight_tv_airline_punctuality);
        diningText = (TextView) rootView.findViewById(R.id.flight_tv_dining);
    }

    /**
     * A value of 0 or less hides the badge; 2 shows "+2天".
     */
    public void showDepartDayPlus(int dayPlus) {
        if (dayPlus <= 0) {
            dayPlusText.setVisibility(GONE);
        } else {
            dayPlusText.setVisibility(VISIBLE);
            dayPlusText.setText("+" + dayPlus + "天");
        }
    }

    /**
     * @param startTxt    第一行配置文案
     * @param endTxt      第二行参数文案
     */
    public void renderDetail(FlightSegmentBaseViewModel detail, boolean isFlight, boolean isShowExtra, String startTxt, String endTxt) {
        // A null segment returns at once and leaves every view as it was.
        if (detail == null) {
            return;
        }
        String departDate = "";
        String arriveDate = "";
        int duration = 0;
        if (isFlight) {
            logoImage.setSvgSrc(R.xml.flight_svg_return_dest,getContext());
            airlineText.setText(detail.airlineName4Display + detail.flightNo);
            trainNumberText.setVisibility(GONE);
            // The craft code gets the craft kind in brackets when there is one, so code "320" with
            // kind "中型" shows "320(中型)".
            String craftNo = detail.flightCraftInfoModel.craftTypeCode;
            String craftName = "";
            if (!StringUtil.emptyOrNull(detail.flightCraftInfoModel.craftKind4Display)) {
                craftName = detail.flightCraftInfoModel.craftKind4Display;
                if (!craftName.equalsIgnoreCase("")) {
                    craftNo += "(" + craftName + ")";
                }
            }
            craftText.setText(craftNo);

            //餐食
            if (!StringUtil.emptyOrNull(detail.dining4Display)) {
                diningText.setVisibility(VISIBLE);
                diningText.setText(detail.dining4Display);
            } else {
                diningText.setVisibility(GONE);
            }
            // Hidden first and shown only when the parsed rate is above 0 and at most 100, so "85"
            // shows "准点率85%" while "0" or "120" stays hidden.
            punctualityText.setVisibility(GONE);
            //准点
            if (!StringUtil.emptyOrNull(detail.punctualityRate4Display)) {
                float punctualityRate = StringUtil.toFloat(detail.punctualityRate4Display);
                if (punctualityRate > 0 && punctualityRate <= 100) {
                    punctualityText.setVisibility(VISIBLE);
                    punctualityText.setText("准点率" + detail.punctualityRate4Display + "%");
                }
            }
            //经停
            if (!StringUtil.emptyOrNull(detail.stopInfo4Display)) {
                stopSpacerText.setVisibility(VISIBLE);
                stopSpacerText.setText("");
                stopInfoText.setVisibility(VISIBLE);
                stopInfoText.setText("经停" + detail.stopInfo4Display);
            } else {
                stopSpacerText.setVisibility(GONE);
                stopInfoText.setVisibility(GONE);
            }

            // Airport names are shortened with StringUtil.subString(…, 7) before display.
            departAirportText.setText(StringUtil.subString(detail.departureAirport4Display, 7));
            arriveAirportText.setText(StringUtil.subString(detail.arrivalAirport4Display, 7));
            departTimeText.setText(DateUtil.getTimeStrFromDateString(detail.departDateTime));
            arriveTimeText.setText(DateUtil.getTimeStrFromDateString(detail.arriveDateTime));
            departDate = detail.departDateTime;
            arriveDate = detail.arriveDateTime;
        } else {
            //火车段
            logoImage.setSvgSrc(R.xml.flight_svg_return_departure,getContext());
            // The train branch reads only the first train section, so trainSectionList must not be
            // empty.
            airlineText.setText(detail.trainInfoModel.trainSectionList.get(0).trainTypeName);
            trainNumberText.setText(detail.trainInfoModel.trainSectionList.get(0).trainNumber);
            craftText.setText(detail.trainInfoModel.trainSectionList.get(0).seatName);

            diningText.setVisibility(GONE);
            punctualityText.setVisibility(GONE);
            stopSpacerText.setVisibility(VISIBLE);
            stopSpacerText.setText("");
            stopInfoText.setVisibility(VISIBLE);
            // The time between departure and arrival is passed on as minutes and formatted by
            // formatDuration, so 135 shows "2h15min".
            int minutes = DateUtil.calcTwoDateTime(detail.trainInfoModel.trainSectionList.get(0).arrivalDate, detail.trainInfoModel.trainSectionList.get(0).departDate);
            stopInfoText.setText(formatDuration(minutes));


            // An empty station name leaves that text view's previous content unchanged.
            if (!StringUtil.emptyOrNull(detail.trainInfoModel.trainSectionList.get(0).departStationName)) {
                departAirportText.setText(StringUtil.subString(detail.trainInfoModel.trainSectionList.get(0).departStationName, 7) + "站");
            }
            if (!StringUtil.emptyOrNull(detail.trainInfoModel.trainSectionList.get(0).arrivalStationName)) {
                arriveAirportText.setText(StringUtil.subString(detail.trainInfoModel.trainSectionList.get(0).arrivalStationName, 7) + "站");
            }
            departTimeText.setText(DateUtil.getTimeStrFromDateString(detail.trainInfoModel.trainSectionList.get(0).departDate));
            arriveTimeText.setText(DateUtil.getTimeStrFromDateString(detail.trainInfoModel.trainSectionList.get(0).arrivalDate));
            departDate = detail.trainInfoModel.trainSectionList.get(0).departDate;
            arriveDate = detail.trainInfoModel.trainSectionList.get(0).arrivalDate;
        }
        // The first eight characters of each date string go to DateUtil.calcTwoDate. A positive
        // result shows "+N天" and zero or less hides the badge; if either string is empty or
        // shorter than 8, the badge keeps its earlier visibility.
        if (!StringUtil.emptyOrNull(departDate) && !StringUtil.emptyOrNull(arriveDate) && departDate.length() >= 8 && arriveDate.length() >= 8) {
            duration = DateUtil.calcTwoDate(departDate.substring(0, 8), arriveDate.substring(0, 8));
            if (duration > 0) {
                dayDiffText.setVisibility(View.VISIBLE);
                dayDiffText.setText("+" + duration + "天");
            } else {
                dayDiffText.setVisibility(View.GONE);
            }
        }


        // Extra mode shows both labels and highlights the arrival side; otherwise the departure
        // side is highlighted. Neither branch resets the styles or label visibility set by the
        // other, so values from an earlier call remain.
        if (isShowExtra) {
            extraLabelFirst.setVisibility(View.VISIBLE);
            extraContainer.setVisibility(View.VISIBLE);
            extraLabelSecond.setVisibility(View.VISIBLE);
            extraLabelFirst.setText(startTxt);
            extraLabelSecond.setText(endTxt);
            arriveTimeText.setTextAppearance(this.context, R.style.orange_big_font);
            arriveAirportText.setTextAppearance(this.context, R.style.grey_normal_font);
            iconImage.setBackgroundResource(R.drawable.flight_svg_return_arrive_footprint);
        } else {
            departTimeText.setTextAppearance(this.context, R.style.orange_big_font);
            departAirportText.setTextAppearance(this.context, R.style.grey_normal_font);
            iconImage.setBackgroundResource(R.drawable.flight_svg_return_depart_footprint);
        }

    }

    /**
     * Splits minutes into hours and minutes: 135 gives "2h15min", 120 gives "2h", 45 gives "45min"
     * and 0 gives "0min". Java division truncates toward zero, so -30 gives "-30min".
     */
    private String formatDuration(int duration) {
        int hour = duration / 60;
        int minute = duration - hour * 60;
        if (hour > 0) {
            if (minute > 0) {
                return hour + "h" + minute + "min";
            } else {
                return hour + "h";
            }
        } else {
            return minute + "min";
        }
    }
}
