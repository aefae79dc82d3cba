// Stand-in for the host app's ctrip.android.basebusiness.ui.CtripEditableInfoBar (new name): the widget of ctrip.base.logical.component.widget.CtripEditableInfoBar.
package ctrip.android.basebusiness.ui;

import android.content.Context;
import android.util.AttributeSet;

public class CtripEditableInfoBar extends ctrip.base.logical.component.widget.CtripEditableInfoBar {

    public CtripEditableInfoBar(Context context) {
        super(context);
    }

    public CtripEditableInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
