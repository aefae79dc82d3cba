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

    /** Widths of label and value in the ratio labelWeight : valueWeight. */
    public void setWeight(int labelWeight, int valueWeight) {
        LayoutParams labelParams = (LayoutParams) mLabelText.getLayoutParams();
        labelParams.width = 0;
        labelParams.weight = labelWeight;
        mLabelText.setLayoutParams(labelParams);
        LayoutParams valueParams = (LayoutParams) mValueText.getLayoutParams();
        valueParams.width = 0;
        valueParams.weight = valueWeight;
        mValueText.setLayoutParams(valueParams);
    }
}
