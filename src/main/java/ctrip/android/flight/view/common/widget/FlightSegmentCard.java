/*
 * Renders a card for one flight segment: airline and flight number, craft, airports, times and
 * date, a next-day offset, dining, stop or direct marker, a delay or on-time line, a shared-flight
 * section and a comfort line. Views are looked up once in initViews. Each bind call then rewrites
 * them from a FlightSegmentBaseViewModel, so one card can be rebound to another segment. Clicks on
 * the plane type, comfort entry and shared-flight action are forwarded to a single optional
 * CardActionListener. The isSelectedSegment flag controls text styles and whether the comfort and
 * share actions respond.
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

import ctrip.android.flight.sender.inland.model.FlightComfortInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * All public render calls go through bindSegment; views not touched by a bind keep their earlier
 * content.
 */
public class FlightSegmentCard extends LinearLayout {

    private ImageView airlineLogoView;
    private TextView planeTypeView;
    private TextView craftTypeView;
    private TextView craftKindView;
    private TextView airlineNameView;
    private TextView departureAirportView;
    private TextView arrivalAirportView;
    private TextView departDateView;
    private TextView departureTimeView;
    private TextView arrivalTimeView;
    private TextView dayOffsetView;
    private TextView diningView;
    private TextView stopInfoView;
    private View dividerView;
    private View delayIconView;
    private TextView delayOrComfortView;
    private TextView statusView;
    private Context context;
    private View rootView;
    private View sharedSectionView;
    private View comfortDividerView;
    private TextView comfortView;

    private View shareDividerView;//选中时才展示
    private View stopMarkerView;
    private View directMarkerView;
    private View comfortEntryView;
    /**
     * One listener receives all three callbacks; while it is null, clicks are silently ignored.
     */
    private CardActionListener listener;

    /**
     * Callbacks run on the view's click thread; onComfortClick gets only the argument the comfort
     * entry's listener passes, which here is null.
     */
    public interface CardActionListener {
        void onPlaneTypeClick(View view);

        void onShareClick(FlightSegmentBaseViewModel segment);

        void onComfortClick(ArrayList<FlightComfortInfoViewModel> infoList);
    }

    public FlightSegmentCard(Context context) {
        this(context, null);
    }

    public FlightSegmentCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Despite the method name, the listener set here also handles share and comfort clicks, and
     * replaces any earlier one.
     */
    public void setOnShowPlaneTypeListener(CardActionListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before any bind, because bindSegment dereferences these fields without checks.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.flight_item_segment_card, this, true);
        comfortEntryView = rootView.findViewById(R.id.ll_comfort);
        statusView = (TextView) rootView.findViewById(R.id.tv_status);
        airlineLogoView = (ImageView) rootView.findViewById(R.id.iv_airline_logo);
        airlineNameView = (TextView) rootView.findViewById(R.id.tv_airline_name);
        departureAirportView = (TextView) rootView.findViewById(R.id.tv_departure_airport);

        arrivalAirportView = (TextView) rootView.findViewById(R.id.tv_arrival_airport);
        departureTimeView = (TextView) rootView.findViewById(R.id.tv_departure_time);
        arrivalTimeView = (TextView) rootView.findViewById(R.id.tv_arrival_time);
        departDateView = (TextView) rootView.findViewById(R.id.tv_depart_date);
        diningView = (TextView) rootView.findViewById(R.id.tv_dining);

        delayOrComfortView = (TextView) rootView.findViewById(R.id.tv_delay_or_comfort);
        planeTypeView = (TextView) rootView.findViewById(R.id.tv_plane_type);
        craftTypeView = (TextView) rootView.findViewById(R.id.tv_craft_type);
        craftKindView = (TextView) rootView.findViewById(R.id.tv_craft_kind);

        stopMarkerView = rootView.findViewById(R.id.ll_stop_marker);
        stopInfoView = (TextView) rootView.findViewById(R.id.tv_stop_info);
        directMarkerView = rootView.findViewById(R.id.tv_stop_marker_direct);
        dividerView = rootView.findViewById(R.id.v_divier);
        delayIconView = rootView.findViewById(R.id.iv_delay_icon);
        comfortDividerView = rootView.findViewById(R.id.v_comfort_divider);
        shareDividerView = rootView.findViewById(R.id.v_share_divider);

        comfortView = (TextView) rootView.findViewById(R.id.tv_comfort);
        dayOffsetView = (TextView) rootView.findViewById(R.id.tv_arrtime_add_day);

        // The listener field is read at click time, so a listener set after initViews still
        // receives clicks.
        planeTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlaneTypeClick(v);
                }
            }
        });

        // The comfort click is logged only when a listener exists, and the listener always
        // receives null rather than the segment's comfort list.
        comfortEntryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    CtripActionLogUtil.logCode("c_comfort");
                    listener.onComfortClick(null);
                }
            }
        });

        // Shown or hidden per bind according to segment.isShared.
        sharedSectionView = rootView.findViewById(R.id.rl_join_render_section);
    }

    /**
     * Always shows the comfort entry, like the four-argument renderView.
     */
    public void renderViewBySegmentModel(
            final FlightSegmentBaseViewModel segment, int segmentStatus, boolean isSelectedSegment, boolean isCutLowestSegment) {
        bindSegment(segment, segmentStatus, isSelectedSegment, isCutLowestSegment, true);
    }

    public void renderView(List<? extends FlightSegmentBaseViewModel> segments, int segmentStatus, boolean isSelectedSegment, boolean isCutLowestSegment) {
        renderView(segments, segmentStatus, isSelectedSegment, isCutLowestSegment, true);
    }

    /**
     * Only the first segment is rendered; a null or empty list returns without touching any view.
     */
    public void renderView(List<? extends FlightSegmentBaseViewModel> segments, int segmentStatus, boolean isSelectedSegment, boolean isCutLowestSegment, boolean showComfort) {
        if (segments != null && segments.size() > 0) {
            final FlightSegmentBaseViewModel segment = segments.get(0);
            bindSegment(segment, segmentStatus, isSelectedSegment, isCutLowestSegment, showComfort);
        }
    }

    /**
     * Views are reset branch by branch, not up front, so every visibility that depends on the
     * segment is set explicitly on each path to avoid stale state from a previous bind.
     */
    private void bindSegment(final FlightSegmentBaseViewModel segment, int segmentStatus, boolean isSelectedSegment, boolean isCutLowestSegment, boolean showComfort) {
        if (segment == null) return;

        // Codes 1 and 2 set a status text and show it; codes 3 and 4 set a text but keep the view
        // hidden; 0 and any other value hide it.
        if (segmentStatus == 4) {
            statusView.setText(context.getString(R.string.flight_segment_has_cancel));
            statusView.setVisibility(GONE);
        } else if (segmentStatus == 3) {
            statusView.setText(context.getString(R.string.flight_segment_has_done));
            statusView.setVisibility(GONE);
        } else if (segmentStatus == 2) {
            statusView.setText(context.getString(R.string.flight_segment_has_return));
            statusView.setVisibility(VISIBLE);
        } else if (segmentStatus == 1) {
            statusView.setText(context.getString(R.string.flight_segment_has_change));
            statusView.setVisibility(VISIBLE);
        } else if (segmentStatus == 0) {
            statusView.setVisibility(GONE);
        } else {
            statusView.setVisibility(GONE);
        }

        // Airline name and flight number are joined without a separator.
        airlineNameView.setText(segment.airlineName4Display + segment.flightNo);
        if (isSelectedSegment) {
            planeTypeView.setTextAppearance(context, R.style.flight_text_24_def_yahei);
        } else {
            planeTypeView.setTextAppearance(context, R.style.flight_text_24_cccccc_yahei);
        }
        // flightCraftInfoModel must be non-null; planeTypeView shows the kind with the type code
        // appended, while craftKindView shows only the kind.
        planeTypeView.setText(segment.flightCraftInfoModel.craftKind4Display + segment.flightCraftInfoModel.craftTypeCode);
        craftKindView.setText(segment.flightCraftInfoModel.craftKind4Display);
        // StringUtil.autoLineFeed is called with 6 on the joined airport and terminal text; the
        // stop text below uses 5.
        departureAirportView.setText(StringUtil.autoLineFeed(segment.departureAirport4Display + segment.departureTerminal4Display, 6));

        arrivalAirportView.setText(StringUtil.autoLineFeed(segment.arrivalAirport4Display + segment.arrivalTerminal4Display, 6));
        departureTimeView.setText(segment.departureTime4Display);
        arrivalTimeView.setText(segment.arrivalTime4Display);

        // With an empty departDateTime, departDateView keeps the text from the previous bind.
        if (StringUtil.emptyOrNull(segment.departDateTime) == false) {
            final Calendar departDate = DateUtil.getCalendarByDateStr(segment.departDateTime);
            // Calendar.MONTH is zero-based, hence the +1 to give a month from 1 to 12.
            departDateView.setText((departDate.get(Calendar.MONTH) + 1) + "月" + departDate.get(Calendar.DAY_OF_MONTH) + "日");
        }
        // Hidden first so a card rebound from a next-day segment does not keep a stale offset.
        dayOffsetView.setVisibility(GONE);
        // Both strings must be non-empty and at least 8 characters long before their first eight
        // characters are compared.
        if (!StringUtil.emptyOrNull(segment.arriveDateTime) && !StringUtil.emptyOrNull(segment.departDateTime) && segment.arriveDateTime.length() >= 8 && segment.departDateTime.length() >= 8) {
            // Only a positive difference is shown; for example, a result of 1 displays "+1天",
            // while 0 or a negative value leaves the view hidden.
            final int dayLater = DateUtil.calcTwoDate(segment.departDateTime.substring(0, 8), segment.arriveDateTime.substring(0, 8));
            if (dayLater > 0) {
                dayOffsetView.setVisibility(VISIBLE);
                dayOffsetView.setText("+" + dayLater + "天");
            }
        }

        // dining4Display must be non-null, since trim is called directly on it.
        diningView.setText(segment.dining4Display.trim());
        // The craft-type view and divider are hidden on every bind.
        craftTypeView.setVisibility(GONE);
        dividerView.setVisibility(GONE);

        // A non-empty stop text takes precedence; isStop without text still shows the stop marker
        // with an empty label; otherwise the direct marker is shown.
        if (!StringUtil.emptyOrNull(segment.stopInfo4Display)) {//有经停信息的显示处理
            stopMarkerView.setVisibility(VISIBLE);
            directMarkerView.setVisibility(GONE);
            stopInfoView.setText(StringUtil.autoLineFeed(segment.stopInfo4Display, 5));
        } else if (segment.isStop) {//经停但无经停信息的显示处理
            stopMarkerView.setVisibility(VISIBLE);
            directMarkerView.setVisibility(GONE);
            stopInfoView.setText("");
        } else {
            stopMarkerView.setVisibility(GONE);
            directMarkerView.setVisibility(VISIBLE);
        }

        // The delay line takes precedence over the on-time line, and both share delayOrComfortView
        // and delayIconView.
        if (segment.isDelayStatus) {
            delayOrComfortView.setVisibility(VISIBLE);
            delayIconView.setVisibility(VISIBLE);
            // planDepartTime must be non-null here; the exact value "未知", ignoring case, selects
            // the flight-changed text instead of the formatted planned-delay string.
            if (segment.planDepartTime.equalsIgnoreCase("未知")) {
                delayOrComfortView.setText(CtripBaseApplication.getInstance().getString(R.string.flight_info_flight_changed));
            } else {
                delayOrComfortView.setText(CtripBaseApplication.getInstance().getString(R.string.flight_info_flight_plan_delay, segment.planDepartTime));
            }
        } else {
            // Without a delay, the view is shown only when an entry of type 12 has non-empty
            // content.
            if (null != segment.comfortInfoList && segment.comfortInfoList.size() > 0) {
                String comfortInfo = "";
                // The first matching entry wins because of the break.
                for (final FlightComfortInfoViewModel comfortInfoViewModel : segment.comfortInfoList) {
                    // 12: 准点率
                    if (12 == comfortInfoViewModel.comfortType && !StringUtil.emptyOrNull(comfortInfoViewModel.comfortContent)) {
                        comfortInfo = "准点率" + comfortInfoViewModel.comfortContent;
                        break;
                    }
                }
                // No match leaves comfortInfo empty and hides both the label and the icon.
                if (!StringUtil.emptyOrNull(comfortInfo)) {
                    delayOrComfortView.setVisibility(VISIBLE);
                    delayIconView.setVisibility(VISIBLE);
                    delayOrComfortView.setText(comfortInfo);
                } else {
                    delayOrComfortView.setVisibility(GONE);
                    delayIconView.setVisibility(GONE);
                }
            } else {
                delayOrComfortView.setVisibility(GONE);
                delayIconView.setVisibility(GONE);
            }
        }


        // The logo is loaded on every bind, including when the URL is empty, which
        // FlightCommonUtil.processImageLoad must handle.
        FlightCommonUtil.processImageLoad("FlightSegmentCard", airlineLogoView, segment.airlineLogoUrl);

        // shared flight
        if (segment.isShared) {
            // The action and flight-number views are looked up on each bind instead of being
            // cached in fields.
            sharedSectionView.setVisibility(VISIBLE);

            final TextView sharedActionView = (TextView) rootView.findViewById(R.id.tv_join_others_schedule);
            final TextView sharedOperatingFlightSignView = (TextView) rootView.findViewById((R.id.tv_join_others_flightno));
            // Only a selected segment gets the highlighted style and a working click handler.
            if (isSelectedSegment) {
                sharedActionView.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_text_24_main_yahei);
                sharedActionView.setEnabled(true);
                // A new listener is set on each selected bind, capturing this bind's segment, so
                // onShareClick reports the most recently bound segment.
                sharedActionView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            CtripActionLogUtil.logCode("c_share_flight");
                            listener.onShareClick(segment);
                        }
                    }
                });
            } else {
                sharedActionView.setTextAppearance(CtripBaseApplication.getInstance(), 2131428428);
                // Disabling the view stops it from receiving clicks, so a listener left from an
                // earlier selected bind cannot fire.
                sharedActionView.setEnabled(false);
            }

            // Carrier short name and carrier flight number are joined by a single space.
            sharedOperatingFlightSignView.setText(segment.carrierAirlineShortName + " " + segment.carrierFlightNo);
        } else {
            sharedSectionView.setVisibility(GONE);
        }

        // comfort
        if (null != segment.comfortInfoList && segment.comfortInfoList.size() > 0) {
            // This scan looks for type 13 and is independent of the type-12 scan above, so both
            // lines can appear together.
            String comfortInfo = "";
            // The first type-13 entry with non-empty content wins; its title and content are
            // joined without a separator.
            for (final FlightComfortInfoViewModel comfortInfoViewModel : segment.comfortInfoList) {
                if (13 == comfortInfoViewModel.comfortType && !StringUtil.emptyOrNull(comfortInfoViewModel.comfortContent)) {
                    comfortInfo = comfortInfoViewModel.comfortTitle + comfortInfoViewModel.comfortContent;
                    break;
                }
            }

            // The comfort label and its divider are always shown or hidden together.
            if (StringUtil.emptyOrNull(comfortInfo)) {
                comfortView.setVisibility(GONE);
                comfortDividerView.setVisibility(GONE);
            } else {
                comfortView.setVisibility(VISIBLE);
                comfortDividerView.setVisibility(VISIBLE);
                comfortView.setText(comfortInfo);
            }
        } else {
            comfortView.setVisibility(GONE);
            comfortDividerView.setVisibility(GONE);
        }

        // 选中时舒适度入口可点击，否则不可点击
        if (isSelectedSegment) {
            // Selection shows the share divider and enables the comfort entry; a disabled entry
            // ignores taps.
            shareDividerView.setVisibility(VISIBLE);
            comfortEntryView.setEnabled(true);
        } else {
            comfortEntryView.setEnabled(false);
            shareDividerView.setVisibility(GONE);
        }

        // Applied last, so showComfort can hide the entry whatever its enabled state.
        comfortEntryView.setVisibility(showComfort ? VISIBLE : GONE);
    }
}
