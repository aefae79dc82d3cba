// Stand-in for the host app's ctrip.base.ui.list.CtripDropdownListView (new name): the widget of ctrip.base.logical.component.widget.CtripDropdownListView.
package ctrip.base.ui.list;

import android.content.Context;
import android.util.AttributeSet;

public class CtripDropdownListView extends ctrip.base.logical.component.widget.CtripDropdownListView {

    public CtripDropdownListView(Context context) {
        super(context);
    }

    public CtripDropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
