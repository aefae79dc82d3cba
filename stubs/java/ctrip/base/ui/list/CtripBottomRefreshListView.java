// Stand-in for the host app's ctrip.base.ui.list.CtripBottomRefreshListView (new name): the widget of ctrip.base.logical.component.widget.CtripBottomRefreshListView.
package ctrip.base.ui.list;

import android.content.Context;
import android.util.AttributeSet;

public class CtripBottomRefreshListView extends ctrip.base.logical.component.widget.CtripBottomRefreshListView {

    public CtripBottomRefreshListView(Context context) {
        super(context);
    }

    public CtripBottomRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripBottomRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
