// Stand-in for the host app's ctrip.android.basebusiness.ui.text.CtripTextView (new name): the widget of ctrip.base.logical.component.widget.CtripTextView.
package ctrip.android.basebusiness.ui.text;

import android.content.Context;
import android.util.AttributeSet;

public class CtripTextView extends ctrip.base.logical.component.widget.CtripTextView {

    public CtripTextView(Context context) {
        super(context);
    }

    public CtripTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
