// Stand-in for the host app's ctrip.base.logical.component.widget.CtripSelfImageView: a plain ImageView.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CtripSelfImageView extends ImageView {

    public CtripSelfImageView(Context context) {
        super(context);
    }

    public CtripSelfImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
