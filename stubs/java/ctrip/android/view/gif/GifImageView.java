// Stand-in for the host app's ctrip.android.view.gif.GifImageView: an ImageView for GIF resources. No GIF decoder
// ships here: the resource is shown as a still drawable, held in mGifDrawable.
package ctrip.android.view.gif;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    protected Drawable mGifDrawable;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows resource resId as the image (isSrc) or the background. */
    public void setResource(boolean isSrc, int resId, Resources resources) {
        if (resId <= 0 || resources == null) {
            return;
        }
        try {
            mGifDrawable = resources.getDrawable(resId);
        } catch (Resources.NotFoundException e) {
            return;
        }
        if (isSrc) {
            setImageDrawable(mGifDrawable);
        } else {
            setBackground(mGifDrawable);
        }
    }
}
