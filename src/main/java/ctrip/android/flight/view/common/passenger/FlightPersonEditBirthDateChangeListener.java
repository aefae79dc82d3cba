/*
 * Turns a date picked in the wheel date dialog into an eight-digit year, month, day string. It
 * stores that string as the edit view's birth date and shows it formatted in the birth date row.
 * For one ID card type it also refreshes the ID number field.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.base.logical.component.widget.wheeldatepicker.CtripWheelDatePickDialog;
import ctrip.foundation.util.DateUtil;

class FlightPersonEditBirthDateChangeListener implements CtripWheelDatePickDialog.OnDateChangedListener {
    final FlightPersonEditBirthDateClickListener clickListener;

    FlightPersonEditBirthDateChangeListener(FlightPersonEditBirthDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void birthDateChanged(int year, int monthOfYear, int dayOfMonth) {
        // Month and day are zero-padded to two digits, so year 1990, month 3, day 7 gives
        // "19900307". Values of 10 or more are appended as they are.
        StringBuilder builder = new StringBuilder();
        builder.append(year);
        if (monthOfYear < 10) {
            builder.append("0");
        }
        builder.append(monthOfYear);
        if (dayOfMonth < 10) {
            builder.append("0");
        }
        builder.append(dayOfMonth);
        this.clickListener.editView.birthDate = builder.toString();
        this.clickListener.editView.birthDateView.setValueText(DateUtil.CalendarStrBySimpleDateFormat(this.clickListener.editView.birthDate, 8));
        // This refresh runs after the new birth date is stored, and only for card type 27.
        if (this.clickListener.editView.passengerInfo.idCardChildModel.iDCardType == 27) {
            this.clickListener.editView.refreshIdCardNo(this.clickListener.editView.passengerInfo.idCardChildModel.iDCardNo);
        }
    }
}
