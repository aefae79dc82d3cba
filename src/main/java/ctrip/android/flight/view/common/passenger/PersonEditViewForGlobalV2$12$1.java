/*
 * Callback for the simple birth-date picker: it writes the chosen date into the edit view as an
 * eight-digit yyyyMMdd string and shows it formatted.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.base.logical.component.widget.CtripDatePicker;
import ctrip.base.logical.component.widget.CtripDatePickerDialog;
import ctrip.foundation.util.DateUtil;

class PersonEditViewForGlobalV2$12$1 implements CtripDatePickerDialog.OnCtripDateSetListener {
    final PersonEditViewForGlobalV2$12 clickListener;

    PersonEditViewForGlobalV2$12$1(PersonEditViewForGlobalV2$12 clickListener) {
        this.clickListener = clickListener;
    }

    public void onDateSet(CtripDatePicker view, int year, int monthOfYear, int dayOfMonth) {
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        // monthOfYear is zero-based here
        if (monthOfYear < 9) {
            sb.append("0");
        }
        // Padding is decided before one is added, so monthOfYear 8 becomes 09 and 9 becomes 10;
        // for example, 1980, 0, 5 gives 19800105.
        sb.append(monthOfYear + 1);
        if (dayOfMonth < 10) {
            sb.append("0");
        }
        sb.append(dayOfMonth);
        this.clickListener.editView.birthDate = sb.toString();
        // birthDate is stored first, and the displayed text is derived from that stored string,
        // not from the picker's values.
        this.clickListener.editView.birthDateView.setValueText(DateUtil.CalendarStrBySimpleDateFormat(this.clickListener.editView.birthDate, 8));
    }
}
