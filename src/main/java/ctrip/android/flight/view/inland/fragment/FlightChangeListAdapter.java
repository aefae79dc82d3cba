/*
 * Renders each FlightChangeViewModel as a single plain TextView row; the fragment supplies the
 * list and the passenger count, and getView builds the row text from both.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.flight.sender.inland.model.FlightChangeViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 改签航班列表：每个可改签航班一行（航班、起降时间与机场、舱位、每人改签费，费用为负时待确认）
 */
class FlightChangeListAdapter extends BaseAdapter {
    final FlightChangeListFragment fragment;
    /**
     * Never null, since setFlightList swaps null for an empty list, so getCount can always call
     * size.
     */
    private List<FlightChangeViewModel> flightList = new ArrayList<FlightChangeViewModel>();
    /**
     * Defaults to 0; a count of 0 or 1 adds no multiplier to the fee line.
     */
    private int passengerCount;

    FlightChangeListAdapter(FlightChangeListFragment fragment) {
        this.fragment = fragment;
    }

    public void setFlightList(List<FlightChangeViewModel> flightList) {
        // Does not call notifyDataSetChanged, so the list only redraws when the caller triggers
        // it.
        this.flightList = flightList == null ? new ArrayList<FlightChangeViewModel>() : flightList;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    @Override
    public int getCount() {
        return flightList.size();
    }

    @Override
    public FlightChangeViewModel getItem(int position) {
        return flightList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView; any other view is replaced by a new
        // one.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        FlightChangeViewModel item = getItem(position);
        // Both times are parsed from their date-time strings and formatted with the same format
        // code, so departure and arrival read alike.
        String departTime = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateTimeStr(item.departTime), 13);
        String arriveTime = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateTimeStr(item.arriveTime), 13);
        String text = item.airlineSName + item.flightNo + "  " + departTime + "-" + arriveTime
                + "\n" + item.departSName + (StringUtil.emptyOrNull(item.departTerminalSName) ? "" : item.departTerminalSName)
                + "-" + item.arriveSName + (StringUtil.emptyOrNull(item.arriveTerminalSName) ? "" : item.arriveTerminalSName)
                + "  " + item.classDesc;
        // A missing or negative price shows the fee as pending; otherwise with passengerCount 3
        // the fee line ends in " X3", and with 1 nothing is appended.
        if (item.perChangePrice == null || item.perChangePrice.priceValue < 0) {
            text = text + "\n改签费 待确认";
        } else {
            text = text + "\n改签费 ￥" + item.perChangePrice.getPriceValueForDisplay() + "/人";
            if (passengerCount > 1) {
                text = text + " X" + passengerCount;
            }
        }
        row.setText(text);
        // Padding is in pixels and is set again on every bind.
        row.setPadding(24, 24, 24, 24);
        return row;
    }
}
