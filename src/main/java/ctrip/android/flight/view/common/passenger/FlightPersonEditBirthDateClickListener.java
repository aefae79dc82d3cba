/*
 * Logs a tap on the birth date row and opens a wheel date picker seeded from the edit view's
 * current birth date string. The picker gets a change listener that writes the picked date back
 * into the same edit view.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.wheeldatepicker.CtripWheelDatePickDialog;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;

class FlightPersonEditBirthDateClickListener implements View.OnClickListener {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditBirthDateClickListener(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_birthday");
        // Rapid repeated taps are ignored, so only one dialog opens per tap burst, but every tap
        // is still logged above.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            // The keyboard is hidden first so it does not cover the date dialog.
            this.editView.hideKeyboard();
            String senderBirth = this.editView.birthDate;
            // fall back to a default date when no full birth date is set
            if (senderBirth.length() < 8) {
                senderBirth = "19800101";
            }
            new CtripWheelDatePickDialog(this.editView.activity, DateUtil.getCalendarByDateStr(senderBirth), new FlightPersonEditBirthDateChangeListener(this)).show();
        }
    }
}
