// Stand-in for the host app's ctrip.base.logical.component.widget.CtripMessageInfoBar: an info bar row for a
// message setting.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CtripMessageInfoBar extends CtripInfoBar {

    public CtripMessageInfoBar(Context context) {
        super(context);
    }

    public CtripMessageInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
