/*
 * Lists invoice passengers as one checkable row each, built in setPassengerList. The checked state
 * lives only in the row views, not in the passenger models. Each tap toggles its row, swaps the
 * checkbox image to match, and reports the passenger and the new state to the listener.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import ctrip.android.flight.business.flight.model.AvaliableInvoicePassengerInformationModel;

import java.util.ArrayList;

/**
 * 按乘客开发票的列表：每位乘客一行（发票抬头，勾选框），勾选或取消时告诉 PassengerSelectListener
 */
public class PassengerInvoiceView extends LinearLayout {

    /**
     * The list object passed in is kept as it is, not copied.
     */
    private ArrayList<AvaliableInvoicePassengerInformationModel> passengerList = new ArrayList<AvaliableInvoicePassengerInformationModel>();
    private PassengerSelectListener invoiceListener;

    public PassengerInvoiceView(Context context, ArrayList<AvaliableInvoicePassengerInformationModel> passengerList) {
        super(context);
        setOrientation(VERTICAL);
        setPassengerList(passengerList);
    }

    public void setInvoiceListener(PassengerSelectListener invoiceListener) {
        this.invoiceListener = invoiceListener;
    }

    public void setPassengerList(ArrayList<AvaliableInvoicePassengerInformationModel> passengerList) {
        // A null list becomes an empty one, which produces no rows.
        this.passengerList = passengerList == null ? new ArrayList<AvaliableInvoicePassengerInformationModel>() : passengerList;
        // Rebuilding throws away the old rows with their checked state, so every new row starts
        // unchecked.
        removeAllViews();
        for (final AvaliableInvoicePassengerInformationModel passenger : this.passengerList) {
            final CheckedTextView row = new CheckedTextView(getContext());
            // Starts with the unchecked image, matching CheckedTextView's default unchecked state.
            row.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
            row.setText(passenger.passengerName);
            row.setPadding(30, 24, 30, 24);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    row.toggle();
                    // The check-mark image is a fixed on or off picture rather than a state list,
                    // so it is swapped by hand after each toggle.
                    row.setCheckMarkDrawable(row.isChecked() ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
                    // The listener is read at click time; without one, rows still toggle but
                    // nothing is reported.
                    if (invoiceListener != null) {
                        invoiceListener.OnPassengerSelect(passenger, row.isChecked());
                    }
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
