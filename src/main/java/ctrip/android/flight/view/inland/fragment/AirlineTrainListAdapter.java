/*
 * A BaseAdapter for the air-plus-train list. Each row is a vertical layout built in code: one line
 * per segment, then a transfer line after any segment that has one, then the total price. The item
 * list is held by reference and replaced through setData. The fragment is used only as a Context
 * source when getView has no parent.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.inland.model.FlightAirlineTrainItemModel;
import ctrip.android.flight.sender.inland.model.FlightAirlineTrainSegmentInfoModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Rows of the air-train list: each segment (flight or train) with its times and stations, the
 * transfer between them, and the row's total price.
 */
class AirlineTrainListAdapter extends BaseAdapter {
    private final FlightAirlineTrainListFragment fragment;
    /**
     * Never null after construction, because setData turns null into an empty list.
     */
    private ArrayList<FlightAirlineTrainItemModel> items;

    AirlineTrainListAdapter(FlightAirlineTrainListFragment fragment, ArrayList<FlightAirlineTrainItemModel> items) {
        this.fragment = fragment;
        setData(items);
    }

    /**
     * Only swaps the list reference; callers must still call notifyDataSetChanged for the ListView
     * to redraw.
     */
    public void setData(ArrayList<FlightAirlineTrainItemModel> items) {
        this.items = items == null ? new ArrayList<FlightAirlineTrainItemModel>() : items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Falls back to the fragment's activity when there is no parent view.
        Context context = parent != null ? parent.getContext() : fragment.getActivity();
        // A new row is built on every call; convertView is not reused.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in dip and converted, so it scales with screen density.
        int padding = DeviceInfoUtil.getPixelFromDip(12);
        row.setPadding(padding, padding, padding, padding);
        FlightAirlineTrainItemModel item = items.get(position);
        for (FlightAirlineTrainSegmentInfoModel segment : item.segmentList) {
            TextView segmentText = new TextView(context);
            // Example segment line: name, number, then departure time and station, a dash, then
            // arrival time and station; both times go through timeOf.
            segmentText.setText(segment.itemName + " " + segment.itemNumber + "  "
                    + timeOf(segment.departTime) + " " + segment.departStation + " - "
                    + timeOf(segment.arriveTime) + " " + segment.arriveStation);
            row.addView(segmentText);
            // The transfer line comes right after the segment that carries isTransfer, so it sits
            // between that segment and the next one.
            if (segment.isTransfer) {
                TextView transferText = new TextView(context);
                transferText.setText(segment.transferCity + " " + segment.transferTime);
                row.addView(transferText);
            }
        }
        TextView priceText = new TextView(context);
        // The price is formatted by StringUtil.toDecimalString and prefixed with the yuan sign.
        priceText.setText("¥" + StringUtil.toDecimalString(item.totalPrice.priceValue));
        row.addView(priceText);
        return row;
    }

    /** "yyyyMMddHHmmss" → "HH:mm"; other forms are shown as they are. */
    private static String timeOf(String dateTime) {
        // Takes characters 8–9 as the hour and 10–11 as the minute. A 14-character value whose
        // hour digits are 08 and minute digits 30 gives "08:30". Any value shorter than 12
        // characters is returned unchanged.
        if (dateTime != null && dateTime.length() >= 12) {
            return dateTime.substring(8, 10) + ":" + dateTime.substring(10, 12);
        }
        return dateTime == null ? "" : dateTime;
    }
}
