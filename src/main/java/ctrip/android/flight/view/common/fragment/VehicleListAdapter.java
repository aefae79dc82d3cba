/*
 * Shows one plain text row per vehicle, built from its name, its seat count and its sale price.
 * The list and the select mode are pushed in through setters, and each setVehicles call redraws
 * the list.
 */
package ctrip.android.flight.view.common.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.flight.sender.inland.model.FlightVehicleInfoModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Rows of the vehicle page: name, seats and sale price of each vehicle found. In select mode 1
 * (direct dispatch) the price is not shown, the seats are.
 */
class VehicleListAdapter extends BaseAdapter {
    private final FlightUseCarSelectFragment fragment;
    private ArrayList<FlightVehicleInfoModel> vehicles = new ArrayList<>();
    /**
     * The default of 0 shows the price; only mode 1 hides it.
     */
    private int selectMode = 0;

    VehicleListAdapter(FlightUseCarSelectFragment fragment) {
        this.fragment = fragment;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setVehicles(ArrayList<FlightVehicleInfoModel> vehicles) {
        // A null list becomes an empty one, so getCount never meets null and the page shows no
        // rows.
        this.vehicles = vehicles == null ? new ArrayList<FlightVehicleInfoModel>() : vehicles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return vehicles.size();
    }

    @Override
    public FlightVehicleInfoModel getItem(int position) {
        return vehicles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; otherwise a new TextView is made.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        FlightVehicleInfoModel model = getItem(position);
        String text = model.vehicleName;
        // The seat part is added only when seatCount has text. Example: name "N" with seatCount
        // "7" in mode 0 gives "N  7座  ¥" followed by the display price.
        if (!StringUtil.emptyOrNull(model.seatCount)) {
            text += "  " + model.seatCount + "座";
        }
        if (selectMode != 1) {
            text += "  ¥" + model.salePrice.getPriceValueForDisplay();
        }
        textView.setText(text);
        return textView;
    }
}
