// Stand-in for the host app's ctrip.base.logical.component.widget.CtripTextView: a TextView with one call to set
// a sized compound drawable on a side (0 left, 1 top, 2 right, 3 bottom).
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class CtripTextView extends TextView {

    public CtripTextView(Context context) {
        super(context);
    }

    public CtripTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** drawable on side position, width x height (0 = its own size); null clears all sides. */
    public void setCompoundDrawable(Drawable drawable, int position, int width, int height) {
        if (drawable == null) {
            setCompoundDrawables(null, null, null, null);
            return;
        }
        int w = width > 0 ? width : drawable.getIntrinsicWidth();
        int h = height > 0 ? height : drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
        setCompoundDrawables(position == 0 ? drawable : null, position == 1 ? drawable : null,
                position == 2 ? drawable : null, position == 3 ? drawable : null);
    }
}
