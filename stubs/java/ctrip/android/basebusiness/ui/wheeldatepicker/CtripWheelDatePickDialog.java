// Stand-in for the host app's ctrip.android.basebusiness.ui.wheeldatepicker.CtripWheelDatePickDialog (new name):
// the birth-date dialog of ctrip.base.logical.component.widget.wheeldatepicker.CtripWheelDatePickDialog.
package ctrip.android.basebusiness.ui.wheeldatepicker;

import android.content.Context;

import java.util.Calendar;

public class CtripWheelDatePickDialog extends ctrip.base.logical.component.widget.wheeldatepicker.CtripWheelDatePickDialog {

    public CtripWheelDatePickDialog(Context context, Calendar calendar, OnDateChangedListener listener) {
        super(context, calendar, listener);
    }
}
