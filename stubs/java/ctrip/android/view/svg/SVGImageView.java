// Stand-in for the host app's ctrip.android.view.svg.SVGImageView (new name): the widget of ctrip.android.basebusiness.ui.svg.SVGImageView.
package ctrip.android.view.svg;

import android.content.Context;
import android.util.AttributeSet;

public class SVGImageView extends ctrip.android.basebusiness.ui.svg.SVGImageView {

    public SVGImageView(Context context) {
        super(context);
    }

    public SVGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
