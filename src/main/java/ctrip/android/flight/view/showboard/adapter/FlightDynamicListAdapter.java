/*
 * Feeds a ListView with flight-status results, one row per FlightDynamicInfoViewModel at the same
 * index in the backing list. setData swaps the whole list and triggers a redraw, and getView
 * reuses recycled rows and fills seven text views from the item at the given position.
 */
package ctrip.android.flight.view.showboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.board.model.FlightDynamicInfoViewModel;

import java.util.ArrayList;

/**
 * 航班动态结果列表：每行一个航班（航班号、航空公司、计划起降时间、起降机场、状态）
 */
public class FlightDynamicListAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, and setData never stores null, so getCount and getItem need no null
     * check.
     */
    private ArrayList<FlightDynamicInfoViewModel> data = new ArrayList<FlightDynamicInfoViewModel>();

    /** A null list shows no rows. */
    public void setData(ArrayList<FlightDynamicInfoViewModel> data) {
        this.data = data == null ? new ArrayList<FlightDynamicInfoViewModel>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public FlightDynamicInfoViewModel getItem(int position) {
        // Positions come from the ListView and stay below getCount; any other index throws from
        // ArrayList.get.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so an id does not stay with the same flight across setData
        // calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row skips inflation and has every text view rewritten below; a new row is
        // inflated without attaching, because the ListView adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_dynamic_list_item, parent, false);
        }
        FlightDynamicInfoViewModel item = getItem(position);
        ((TextView) convertView.findViewById(R.id.flight_dynamic_item_flightno)).setText(item.flightNo);
        ((TextView) convertView.findViewById(R.id.flight_dynamic_item_airline)).setText(item.airlineName);
        ((TextView) convertView.findViewById(R.id.flight_dynamic_item_depart_time)).setText(item.planDepartureTime4Display);
        ((TextView) convertView.findViewById(R.id.flight_dynamic_item_arrive_time))
                .setText(item.planArrivalTime4Display + item.planArrivelCrossDate4Display);
        ((TextView) convertView.findViewById(R.id.flight_dynamic_item_depart_airport)).setText(item.departureAirportShortName4Display);
        ((TextView) convertView.findViewById(R.id.flight_dynamic_item_arrive_airport)).setText(item.arrivalAirportShortName4Display);
        ((TextView) convertView.findViewById(R.id.flight_dynamic_item_status)).setText(item.statusRemark);
        return convertView;
    }
}
