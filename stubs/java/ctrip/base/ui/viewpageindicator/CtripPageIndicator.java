// Stand-in for the host app's ctrip.base.ui.viewpageindicator.CtripPageIndicator (new name): the widget of ctrip.base.logical.component.widget.CtripPageIndicator.
package ctrip.base.ui.viewpageindicator;

import android.content.Context;
import android.util.AttributeSet;

public class CtripPageIndicator extends ctrip.base.logical.component.widget.CtripPageIndicator {

    public CtripPageIndicator(Context context) {
        super(context);
    }

    public CtripPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
