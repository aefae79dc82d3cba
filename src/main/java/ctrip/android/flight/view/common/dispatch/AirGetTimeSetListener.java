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

    public void onTimeSet(CtripTimePicker picker, int i, int j) {
        // Hour and minute are padded to two digits. Hour 9 and minute 5 give "0905" in the model
        // and "09:05" on the bar.
        String s1 = String.valueOf(i);
        String s = s1;
        if (s1.length() < 2) {
            s = (new StringBuilder()).append("0").append(s1).toString();
        }
        s1 = String.valueOf(j);
        if (s1.length() < 2) {
            s1 = (new StringBuilder()).append("0").append(s1).toString();
        }
        // The time is stored only when the view is the pickup time bar.
        if (view == this.fragment.airGetTimeBar) {
            this.fragment.dispatchModel.timeAirGet = (new StringBuilder()).append(s).append(s1).toString();
            this.fragment.airGetTimeBar.setValueText((new StringBuilder()).append(s).append(":").append(s1).toString());
        }
    }
}
