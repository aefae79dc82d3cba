// Stand-in for the host app's ctrip.base.ui.ctcalendar.CtripWeekViewBase: a week row of the calendar; its colour
// codes for prices and labels.
package ctrip.base.ui.ctcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CtripWeekViewBase extends LinearLayout {

    public static final int PRICE_DEFAULT = 0xff999999;
    public static final int PRICE_TYPE_LABEL_COLOR = 0xffff7d13;
    public static final int LABEL_DEFAULT = 0;
    public static final int LABEL_RED = 1;
    public static final int LABEL_BLUE = 2;
    public static final int LABEL_GREEN = 3;

    public CtripWeekViewBase(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public CtripWeekViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
