/*
 * Shows or hides the change form's invoice section from a switch and saves the switch state for
 * each user. Turning it on hides the keyboard, builds the invoice views the first time only, shows
 * the section and sets its total price label; turning it off hides the section.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.R;

import android.widget.CompoundButton;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.android.flight.util.FlightSaveRecordUtil;

class FlightChangeFillFragment$12 implements CompoundButton.OnCheckedChangeListener {
    final FlightChangeFillFragment fragment;

    FlightChangeFillFragment$12(FlightChangeFillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            CtripActionLogUtil.logCode("c_open_payment");
            CtripInputMethodManager.hideSoftInput(fragment.phoneEdit);
            // The flag is cleared before initInvoice runs, so the invoice views are built only
            // once.
            if (fragment.isFirstShow) {
                fragment.isFirstShow = false;
                fragment.initInvoice();
            }
            // 0 is View.VISIBLE; the 8 below is View.GONE, so the hidden section takes no space.
            fragment.invoiceLayout.setVisibility(0);
            // The label is the localized total price prefix followed by getTotalPrice()'s display
            // string, recomputed every time the switch is turned on.
            fragment.invoicePriceText.setText(new StringBuilder(String.valueOf(fragment.getActivity().getString(R.string.str_flight_total_price))).append(fragment.getTotalPrice().getPriceValueForDisplay()).toString());
        } else {
            CtripActionLogUtil.logCode("c_close_payment");
            fragment.invoiceLayout.setVisibility(8);
        }
        // Both branches reach this line, storing "true" or "false" under the cache bean key.
        FlightSaveRecordUtil.saveRecordWithUid(FlightChangeFillFragment.getUserId(), "FlightChangeFillCacheBean", "isSwitchChecked", isChecked ? "true" : "false");
    }
}
