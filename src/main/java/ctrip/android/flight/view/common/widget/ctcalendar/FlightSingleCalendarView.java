/*
 * Wraps the single-date calendar's own view inside a flight-specific layout. onCreateView lets the
 * parent class build its view first, inflates the wrapper layout, and places the parent's view in
 * the wrapper's frame container. It returns the wrapper, so the calendar appears inside the extra
 * flight content.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import ctrip.android.flight.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ctrip.base.ui.ctcalendar.CtripCalendarViewForSingle;

public class FlightSingleCalendarView extends CtripCalendarViewForSingle {
    protected LinearLayout mFlightSingleContent;

    protected FrameLayout commomCalenderContainer;

    protected View mCommonRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mCommonRootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the wrapper's root layout params are not resolved here;
        // the caller attaches the returned wrapper.
        mFlightSingleContent = (LinearLayout) inflater.inflate(R.layout.view_flight_calender_single, null);
        commomCalenderContainer = (FrameLayout) mFlightSingleContent.findViewById(R.id.common_calendar_container);
        commomCalenderContainer.addView(mCommonRootView);
        return mFlightSingleContent;
    }
}
