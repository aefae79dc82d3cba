// Stand-in for the host app's ctrip.base.logical.component.widget.CtripDatePicker (old name): the date wheels of
// ctrip.android.basebusiness.ui.picker.CtripDatePicker.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CtripDatePicker extends ctrip.android.basebusiness.ui.picker.CtripDatePicker {

    public CtripDatePicker(Context context) {
        super(context);
    }

    public CtripDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
