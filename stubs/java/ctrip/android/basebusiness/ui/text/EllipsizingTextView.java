// Stand-in for the host app's ctrip.android.basebusiness.ui.text.EllipsizingTextView (new name): the widget of ctrip.base.logical.component.widget.EllipsizingTextView.
package ctrip.android.basebusiness.ui.text;

import android.content.Context;
import android.util.AttributeSet;

public class EllipsizingTextView extends ctrip.base.logical.component.widget.EllipsizingTextView {

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
