/*
 * Presents the confirm fragment's check-in flights as list rows. The adapter keeps no list of its
 * own: count and items are read from the fragment's sequenceViewModels on every call. The fragment
 * fills the passenger views. Choosing a flight stores it in the fragment's cache bean and then
 * opens seat selection.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.checkin.model.FlightCheckInSequenceViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

/**
 * The flights of the check-in sequence list (CheckInFlightListConfirmFragment.sequenceViewModels): one row per
 * flight with its passengers; a flight that can be checked in goes on to seat selection, else its reason is shown.
 */
class CheckInFlightListAdapter extends BaseAdapter {

    /**
     * Supplies the rows, binds the passenger views, and owns the cache bean that a selection
     * writes to.
     */
    private final CheckInFlightListConfirmFragment fragment;

    CheckInFlightListAdapter(CheckInFlightListConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.sequenceViewModels.size();
    }

    @Override
    public FlightCheckInSequenceViewModel getItem(int position) {
        return fragment.sequenceViewModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the row position and not the flight.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // There is no holder, so the child views are looked up again on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_check_list_confirm_item, parent, false);
        }
        final FlightCheckInSequenceViewModel model = getItem(position);
        TextView flightText = (TextView) convertView.findViewById(R.id.checkin_list_item_flight);
        TextView timeText = (TextView) convertView.findViewById(R.id.checkin_list_item_time);
        TextView routeText = (TextView) convertView.findViewById(R.id.checkin_list_item_route);
        TextView reasonText = (TextView) convertView.findViewById(R.id.checkin_list_item_reason);
        LinearLayout passengerLayout = (LinearLayout) convertView.findViewById(R.id.checkin_list_item_passengers);
        Button selectButton = (Button) convertView.findViewById(R.id.checkin_list_item_select);

        flightText.setText(model.airlineShortName + model.flightNo);
        // crossDay is appended directly after the arrival time, with no separator.
        timeText.setText(model.departDate + " " + model.departTime + "-" + model.arriveTime + model.crossDay);
        routeText.setText(model.departCityName + model.departAirportName + model.departTerminal + " - "
                + model.arriveCityName + model.arriveAirportName + model.arriveTerminal);
        fragment.bindPassengerViews(passengerLayout, model);
        // Both branches set the visibility of the button and the reason, so a recycled row never
        // keeps the other state.
        if (model.canCheckIn) {
            reasonText.setVisibility(View.GONE);
            selectButton.setVisibility(View.VISIBLE);
            selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_select_seat");
                    // The flight is stored in the cache bean before jumpToSeatSelect is called.
                    fragment.cacheBean.selectedCheckInSequenceViewModel = model;
                    fragment.jumpToSeatSelect();
                }
            });
        } else {
            selectButton.setVisibility(View.GONE);
            // An empty reason hides the view, but its text is set either way.
            reasonText.setVisibility(StringUtil.emptyOrNull(model.reasonStr) ? View.GONE : View.VISIBLE);
            reasonText.setText(model.reasonStr);
        }
        return convertView;
    }
}
