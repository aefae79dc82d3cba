/*
 * Click handler for the birthday field that opens one of two date pickers, both set to the current
 * birth date. When useSimpleDatePicker is set, it opens a PassengerDatePickerDialog with the $12$1
 * callback and may limit its range around the flight date. Otherwise it opens a
 * CtripWheelDatePickDialog with the $12$2 callback. Both callbacks write the result back into the
 * view's birthDate.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.android.flight.view.common.widget.PassengerDatePickerDialog;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripDatePickerDialog;
import ctrip.base.logical.component.widget.wheeldatepicker.CtripWheelDatePickDialog;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

class PersonEditViewForGlobalV2$12 implements View.OnClickListener {
    final PersonEditViewForGlobalV2 editView;

    PersonEditViewForGlobalV2$12(PersonEditViewForGlobalV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_birthday");
        if (!CheckDoubleClick.isFastDoubleClick()) {
            if (this.editView.isAddMode) {
            }
            this.editView.hideKeyboard();
            // birthDate must not be null; a value shorter than eight characters is replaced by
            // 19800101, so the substring calls below stay within range.
            String strDate = this.editView.birthDate;
            if (strDate.length() < 8) {
                strDate = "19800101";
            }
            if (this.editView.useSimpleDatePicker) {
                // The string is split as yyyyMMdd and the month is lowered by one for the picker,
                // so 19800101 opens the picker at year 1980, month 0, day 1.
                CtripDatePickerDialog mDatePickerDialog = new PassengerDatePickerDialog(this.editView.context, new PersonEditViewForGlobalV2$12$1(this), StringUtil.toInt(strDate.substring(0, 4)), StringUtil.toInt(strDate.substring(4, 6)) - 1, StringUtil.toInt(strDate.substring(6, 8)));
                if (this.editView.passengerModel.passengerExtendModel.flightTicketType > 0 && !StringUtil.emptyOrNull(this.editView.flightDateStr)) {
                    // Applied only when flightTicketType is positive and a flight date exists: the
                    // range runs from the flight date with its year reduced by 12 up to the flight
                    // date itself, so year Y becomes Y minus 12 with the month and day unchanged.
                    mDatePickerDialog.setDateRangeValue((Integer.valueOf(this.editView.flightDateStr.substring(0, 4)).intValue() - 12) + this.editView.flightDateStr.substring(4, this.editView.flightDateStr.length()), this.editView.flightDateStr);
                }
                mDatePickerDialog.show();
            } else {
                // The wheel dialog gets a Calendar parsed from the same string, so it also opens
                // on 19800101 when there is no usable birth date.
                new CtripWheelDatePickDialog(this.editView.context, DateUtil.getCalendarByDateStr(strDate), new PersonEditViewForGlobalV2$12$2(this)).show();
            }
        }
    }
}
