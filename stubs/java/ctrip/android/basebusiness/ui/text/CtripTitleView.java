// Stand-in for the host app's ctrip.android.basebusiness.ui.text.CtripTitleView (new name): the widget of ctrip.base.logical.component.widget.CtripTitleView.
package ctrip.android.basebusiness.ui.text;

import android.content.Context;
import android.util.AttributeSet;

public class CtripTitleView extends ctrip.base.logical.component.widget.CtripTitleView {

    public CtripTitleView(Context context) {
        super(context);
    }

    public CtripTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
