/*
 * Callback for the wheel birth-date picker: it writes the date into the edit view as the year
 * followed by a two-digit month and a two-digit day, then refreshes the shown value.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.base.logical.component.widget.wheeldatepicker.CtripWheelDatePickDialog;
import ctrip.foundation.util.DateUtil;

class PersonEditViewForGlobalV2$12$2 implements CtripWheelDatePickDialog.OnDateChangedListener {
    final PersonEditViewForGlobalV2$12 clickListener;

    PersonEditViewForGlobalV2$12$2(PersonEditViewForGlobalV2$12 clickListener) {
        this.clickListener = clickListener;
    }

    public void birthDateChanged(int year, int monthOfYear, int dayOfMonth) {
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        if (monthOfYear < 10) {
            sb.append("0");
        }
        // Unlike the simple picker's callback, monthOfYear is appended unchanged, so 1980, 3, 7
        // gives 19800307.
        sb.append(monthOfYear);
        if (dayOfMonth < 10) {
            sb.append("0");
        }
        sb.append(dayOfMonth);
        this.clickListener.editView.birthDate = sb.toString();
        this.clickListener.editView.birthDateView.setValueText(DateUtil.CalendarStrBySimpleDateFormat(this.clickListener.editView.birthDate, 8));
    }
}
