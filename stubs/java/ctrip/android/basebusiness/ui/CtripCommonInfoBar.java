// Stand-in for the host app's ctrip.android.basebusiness.ui.CtripCommonInfoBar (new name): the widget of ctrip.base.logical.component.widget.CtripCommonInfoBar.
package ctrip.android.basebusiness.ui;

import android.content.Context;
import android.util.AttributeSet;

public class CtripCommonInfoBar extends ctrip.base.logical.component.widget.CtripCommonInfoBar {

    public CtripCommonInfoBar(Context context) {
        super(context);
    }

    public CtripCommonInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
