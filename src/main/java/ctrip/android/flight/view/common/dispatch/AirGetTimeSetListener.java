/*
 * Handles the time chosen in the airport-pickup time picker of DispatchFlightFragment, storing and
 * showing it only when the picker belongs to airGetTimeBar.
 */
package ctrip.android.flight.view.common.dispatch;

import android.view.View;

import ctrip.base.logical.component.widget.CtripTimePicker;
import ctrip.base.logical.component.widget.CtripTimePickerDialog;

class AirGetTimeSetListener implements CtripTimePickerDialog.OnCtripTimeSetListener {
    final DispatchFlightFragment fragment;
    final View view;

    AirGetTimeSetListener(DispatchFlightFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * Hour and minute are each padded to two digits. For example, hour 9 and minute 5 store 0905
     * in timeAirGet and show 09:05 on the bar. For any other view, the model and the bar stay
     * unchanged.
     */
    public void onTimeSet(CtripTimePicker picker, int hour, int minute) {
        String text = String.valueOf(hour);
        String hourText = text;
        if (text.length() < 2) {
            hourText = (new StringBuilder()).append("0").append(text).toString();
        }
        text = String.valueOf(minute);
        if (text.length() < 2) {
            text = (new StringBuilder()).append("0").append(text).toString();
        }
        if (view == this.fragment.airGetTimeBar) {
            this.fragment.dispatchModel.timeAirGet = (new StringBuilder()).append(hourText).append(text).toString();
            this.fragment.airGetTimeBar.setValueText((new StringBuilder()).append(hourText).append(":").append(text).toString());
        }
    }
}
