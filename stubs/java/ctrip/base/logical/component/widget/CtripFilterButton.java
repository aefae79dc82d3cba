// Stand-in for the host app's ctrip.base.logical.component.widget.CtripFilterButton: a bottom filter button with
// a title.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class CtripFilterButton extends TextView {

    public CtripFilterButton(Context context) {
        this(context, null);
    }

    public CtripFilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setFilterTitle(CharSequence title) {
        setText(title);
    }
}
