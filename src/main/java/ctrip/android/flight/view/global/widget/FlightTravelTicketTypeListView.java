/*
 * Builds a two-row ticket-type chooser whose rows are always bus first, then ship. It marks the
 * caller's current type as selected and reports a tapped row's type to a listener. setArguments
 * clears and rebuilds both rows on every call.
 */
package ctrip.android.flight.view.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.viewmodel.global.enumclass.FlightTravelTicketType;

/**
 * 通港车船票类型选择浮层：车票、船票各一行，选中的一行标为已选；点一行交给监听者。
 */
public class FlightTravelTicketTypeListView extends LinearLayout {

    public interface OnTicketTypeSelectedListener {
        void onTicketTypeSelected(FlightTravelTicketType type);
    }

    public FlightTravelTicketTypeListView(Context context) {
        this(context, null);
    }

    public FlightTravelTicketTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setArguments(FlightTravelTicketType selectedType, final OnTicketTypeSelectedListener listener) {
        removeAllViews();
        // The choices are this fixed array, not every value of FlightTravelTicketType, so other
        // enum values never get a row.
        for (final FlightTravelTicketType type : new FlightTravelTicketType[]{FlightTravelTicketType.TravelBusTicket, FlightTravelTicketType.TravelShipTicket}) {
            TextView row = new TextView(getContext());
            row.setText(type.getName());
            // Enum identity comparison: a null or other selectedType leaves both rows unselected.
            row.setSelected(type == selectedType);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener leaves both rows inert.
                    if (listener != null) {
                        listener.onTicketTypeSelected(type);
                    }
                }
            });
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
