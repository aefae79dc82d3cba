// Stand-in for the host app's ctrip.base.logical.component.widget.AutoLineTextView: a TextView that wraps lines.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoLineTextView extends TextView {

    public AutoLineTextView(Context context) {
        super(context);
        setSingleLine(false);
    }

    public AutoLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(false);
    }
}
