/*
 * Rebuilds its rows in code each time setArguments runs. It adds a title, then a one-way and a
 * round-trip row only when return ports exist, then one row per departure port. The isSingleTrip
 * field is shared state: the trip-type rows write it and the port rows read it when clicked, so a
 * port click reports the trip type chosen last. A port click hands the listener the departure port
 * and, for round trips, the matching return port.
 */
package ctrip.android.flight.view.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ctrip.android.flight.viewmodel.global.FlightTravelTicketPortViewModel;
import ctrip.android.flight.viewmodel.global.FlightTravelTicketViewModel;
import ctrip.android.flight.viewmodel.global.enumclass.FlightTravelTicketType;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 通港车船口岸选择浮层：有返程口岸时先选单程/往返，再从出发口岸里选一个；往返时返程走同名口岸
 * （没有同名的取第一个返程口岸）。单程、往返的点击记入埋点计数。
 */
public class FlightTravelTicketPortListView extends LinearLayout {

    public interface OnPortSelectedListener {
        void onPortSelected(FlightTravelTicketPortViewModel goPort, FlightTravelTicketPortViewModel backPort);
    }

    /**
     * This is true by default and is reassigned at each setArguments call.
     */
    private boolean isSingleTrip = true;
    /**
     * Both views are set only when return ports exist. setSingleTrip dereferences them, and it is
     * reached only from that branch.
     */
    private TextView singleTripView;
    private TextView roundTripView;

    public FlightTravelTicketPortListView(Context context) {
        this(context, null);
    }

    public FlightTravelTicketPortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setArguments(FlightTravelTicketType ticketType, boolean singleTrip, ArrayList<FlightTravelTicketPortViewModel> goPortList,
                             final ArrayList<FlightTravelTicketPortViewModel> backPortList, String selectedPortName,
                             final FlightTravelTicketViewModel.LogTraceModel logTraceModel, final OnPortSelectedListener listener) {
        removeAllViews();
        boolean hasBackPort = backPortList != null && !backPortList.isEmpty();
        // For example, asking for a round trip with an empty return list still yields a one-way
        // selection.
        isSingleTrip = singleTrip || !hasBackPort;
        TextView title = new TextView(getContext());
        title.setText(ticketType.getName());
        addView(title);
        if (hasBackPort) {
            singleTripView = addRow("单程", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_oneway_hk");
                    // The counter goes up on every click, even one on the option that is already
                    // selected.
                    logTraceModel.c_oneway_hk++;
                    setSingleTrip(true);
                }
            });
            roundTripView = addRow("往返", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_round_hk");
                    logTraceModel.c_round_hk++;
                    setSingleTrip(false);
                }
            });
            // This is applied only after both rows exist, because setSingleTrip marks each one.
            setSingleTrip(isSingleTrip);
        }
        // A null departure list leaves just the title and any trip-type rows.
        if (goPortList == null) {
            return;
        }
        for (final FlightTravelTicketPortViewModel goPort : goPortList) {
            // An empty or null description leaves the port name alone. Otherwise two spaces
            // separate the name and the description.
            String text = StringUtil.emptyOrNull(goPort.portDesc) ? goPort.portName : goPort.portName + "  " + goPort.portDesc;
            TextView row = addRow(text, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // isSingleTrip becomes false only after return ports were passed to the
                        // same call, so findBackPort receives the non-empty list checked at setup.
                        listener.onPortSelected(goPort, isSingleTrip ? null : findBackPort(backPortList, goPort.portName));
                    }
                }
            });
            row.setSelected(goPort.portName.equals(selectedPortName));
        }
    }

    private void setSingleTrip(boolean singleTrip) {
        isSingleTrip = singleTrip;
        singleTripView.setSelected(singleTrip);
        roundTripView.setSelected(!singleTrip);
    }

    private static FlightTravelTicketPortViewModel findBackPort(ArrayList<FlightTravelTicketPortViewModel> backPortList, String portName) {
        for (FlightTravelTicketPortViewModel backPort : backPortList) {
            if (backPort.portName.equals(portName)) {
                return backPort;
            }
        }
        // With no same-named port the first return port is used.
        return backPortList.get(0);
    }

    private TextView addRow(String text, OnClickListener clickListener) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setOnClickListener(clickListener);
        // Rows fill the width and are returned so that callers can keep them or mark them.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
