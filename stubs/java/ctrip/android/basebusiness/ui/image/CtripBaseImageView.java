// Stand-in for the host app's ctrip.android.basebusiness.ui.image.CtripBaseImageView: the app's base ImageView.
package ctrip.android.basebusiness.ui.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CtripBaseImageView extends ImageView {

    public CtripBaseImageView(Context context) {
        super(context);
    }

    public CtripBaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripBaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
