// Stand-in for the host app's ctrip.android.basebusiness.ui.CtripInfoBar (new name): the widget of ctrip.base.logical.component.widget.CtripInfoBar.
package ctrip.android.basebusiness.ui;

import android.content.Context;
import android.util.AttributeSet;

public class CtripInfoBar extends ctrip.base.logical.component.widget.CtripInfoBar {

    public CtripInfoBar(Context context) {
        super(context);
    }

    public CtripInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripInfoBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
