// Stand-in for the host app's ctrip.base.ui.list.CtripBaseCommonListView (new name): the widget of ctrip.base.logical.component.widget.CtripBaseCommonListView.
package ctrip.base.ui.list;

import android.content.Context;
import android.util.AttributeSet;

public class CtripBaseCommonListView extends ctrip.base.logical.component.widget.CtripBaseCommonListView {

    public CtripBaseCommonListView(Context context) {
        super(context);
    }

    public CtripBaseCommonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripBaseCommonListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
