/*
 * Draws one checkbox row per passenger of a segment and keeps each passenger's isSelected in step
 * with its box. setDefaultSelected and setOnPassengerSelectedListener should be called before
 * bindPassengers, which sets the starting selection. Each tap updates that passenger, then passes
 * the listener the recomputed selected list and the tapped passenger. getSelectedPassengers reads
 * the isSelected flags of the last bound list.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import ctrip.android.flight.viewmodel.PassengerTicketInfoViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 一个航段的退票乘客勾选：每位乘客一行，不可退的乘客不能勾选；勾选变化写入乘客的 isSelected 并通知监听者
 */
public class PassengerSelectView {

    private Context context;
    private boolean defaultSelected = false;
    /**
     * Holds the caller's own list, so selection changes are written onto the caller's passenger
     * models.
     */
    private ArrayList<PassengerTicketInfoViewModel> passengers = new ArrayList<PassengerTicketInfoViewModel>();
    private OnPassengerSelectedListener listener;

    public PassengerSelectView(Context context) {
        this.context = context;
    }

    /**
     * 绑定前设置：可退乘客是否默认勾选
     */
    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    public void setOnPassengerSelectedListener(OnPassengerSelectedListener listener) {
        this.listener = listener;
    }

    public void bindPassengers(ArrayList<PassengerTicketInfoViewModel> passengerList, ViewGroup container) {
        // A null list becomes empty, so getSelectedPassengers then returns an empty list.
        passengers = passengerList == null ? new ArrayList<PassengerTicketInfoViewModel>() : passengerList;
        // Without a container the list is still kept, but no rows are drawn and the isSelected
        // flags are left as they were.
        if (container == null) {
            return;
        }
        container.removeAllViews();
        for (final PassengerTicketInfoViewModel passenger : passengers) {
            // Overwrites any earlier selection. Example: with defaultSelected true, a passenger
            // who cannot refund starts unchecked and disabled, while one who can starts checked.
            passenger.isSelected = defaultSelected && passenger.canRefund;
            final CheckBox row = new CheckBox(context);
            String text = passenger.passengerName;
            if (!StringUtil.emptyOrNull(passenger.ticketStatus)) {
                text = text + "  " + passenger.ticketStatus;
            }
            row.setText(text);
            row.setChecked(passenger.isSelected);
            row.setEnabled(passenger.canRefund);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox has already toggled when the click runs, so isChecked gives the
                    // new state.
                    passenger.isSelected = row.isChecked();
                    if (listener != null) {
                        listener.onPassengerSelected(getSelectedPassengers(), passenger);
                    }
                }
            });
            container.addView(row);
        }
    }

    /**
     * Builds a new list on each call, in bound order.
     */
    public ArrayList<PassengerTicketInfoViewModel> getSelectedPassengers() {
        ArrayList<PassengerTicketInfoViewModel> selected = new ArrayList<PassengerTicketInfoViewModel>();
        for (PassengerTicketInfoViewModel passenger : passengers) {
            if (passenger.isSelected) {
                selected.add(passenger);
            }
        }
        return selected;
    }
}
