// Stand-in for the host app's ctrip.base.logical.component.widget.CtripCommonInfoBar: an info bar (label, value,
// arrow) whose label / value split can be weighted.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CtripCommonInfoBar extends CtripInfoBar {

    public CtripCommonInfoBar(Context context) {
        super(context);
    }

    public CtripCommonInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripCommonInfoBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Weight of the label against the value (which keeps weight 1). */
    public void setWeight(float labelWeight) {
        LayoutParams params = (LayoutParams) mLabelText.getLayoutParams();
        params.width = 0;
        params.weight = labelWeight;
        mLabelText.setLayoutParams(params);
    }
}
