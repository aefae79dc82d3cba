// Stand-in for the host app's ctrip.android.basebusiness.ui.svg.SVGImageView: an ImageView showing an icon from an
// SVG resource (raw or xml). No SVG renderer ships here: an xml drawable is shown as it is, otherwise a plain
// placeholder square in the paint colour stands for the icon.
package ctrip.android.basebusiness.ui.svg;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGImageView extends ImageView {

    private int svgResId;
    private int paintColor = Color.GRAY;

    public SVGImageView(Context context) {
        super(context);
    }

    public SVGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSvgSrc(int resId, Context context) {
        svgResId = resId;
        Drawable drawable = null;
        try {
            if (resId != 0 && "drawable".equals(context.getResources().getResourceTypeName(resId))) {
                drawable = context.getResources().getDrawable(resId);
            }
        } catch (Exception ignored) {
            drawable = null;
        }
        if (drawable == null) {
            drawable = placeholder();
        }
        setImageDrawable(drawable);
    }

    public int getSvgSrc() {
        return svgResId;
    }

    public void setSvgPaintColor(int color) {
        paintColor = color;
        if (getDrawable() instanceof GradientDrawable) {
            ((GradientDrawable) getDrawable()).setColor(color);
        } else if (getDrawable() != null) {
            getDrawable().mutate().setTint(color);
        }
    }

    private Drawable placeholder() {
        GradientDrawable drawable = new GradientDrawable();
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        drawable.setSize(size, size);
        drawable.setColor(paintColor);
        return drawable;
    }
}
