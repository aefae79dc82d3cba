// Stand-in for the host app's ctrip.base.ui.list.CtripBottomFloatListView (new name): the widget of ctrip.base.logical.component.widget.CtripBottomFloatListView.
package ctrip.base.ui.list;

import android.content.Context;
import android.util.AttributeSet;

public class CtripBottomFloatListView extends ctrip.base.logical.component.widget.CtripBottomFloatListView {

    public CtripBottomFloatListView(Context context) {
        super(context);
    }

    public CtripBottomFloatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripBottomFloatListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
