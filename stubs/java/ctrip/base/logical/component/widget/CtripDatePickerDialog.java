// Stand-in for the host app's ctrip.base.logical.component.widget.CtripDatePickerDialog (old name): the dialog of
// ctrip.android.basebusiness.ui.picker.CtripDatePickerDialog with the old listener types.
package ctrip.base.logical.component.widget;

import android.app.DatePickerDialog;
import android.content.Context;

public class CtripDatePickerDialog extends ctrip.android.basebusiness.ui.picker.CtripDatePickerDialog {

    public interface OnCtripDateSetListener {
        void onDateSet(CtripDatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    public CtripDatePickerDialog(Context context, final OnCtripDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, new ctrip.android.basebusiness.ui.picker.CtripDatePickerDialog.OnCtripDateSetListener() {
            public void onDateSet(ctrip.android.basebusiness.ui.picker.CtripDatePicker view, int y, int m, int d) {
                if (callBack != null) {
                    callBack.onDateSet((CtripDatePicker) view, y, m, d);
                }
            }
        }, year, monthOfYear, dayOfMonth);
    }

    public CtripDatePickerDialog(Context context, final DatePickerDialog.OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, new ctrip.android.basebusiness.ui.picker.CtripDatePickerDialog.OnCtripDateSetListener() {
            public void onDateSet(ctrip.android.basebusiness.ui.picker.CtripDatePicker view, int y, int m, int d) {
                if (callBack != null) {
                    callBack.onDateSet(null, y, m, d);
                }
            }
        }, year, monthOfYear, dayOfMonth);
    }

    @Override
    protected ctrip.android.basebusiness.ui.picker.CtripDatePicker createDatePicker(Context context) {
        return new CtripDatePicker(context);
    }
}
