// Stand-in for the host app's ctrip.base.ui.tab.CtripTabGroupButton (new name): the widget of ctrip.base.logical.component.widget.CtripTabGroupButton.
package ctrip.base.ui.tab;

import android.content.Context;
import android.util.AttributeSet;

public class CtripTabGroupButton extends ctrip.base.logical.component.widget.CtripTabGroupButton {

    public CtripTabGroupButton(Context context) {
        super(context);
    }

    public CtripTabGroupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
