// Stand-in for the host image library's com.ctrip.android.asyncimageloader.core.display.RoundedBitmapDisplayer:
// shows a bitmap with rounded corners.
package com.ctrip.android.asyncimageloader.core.display;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

public class RoundedBitmapDisplayer implements BitmapDisplayer {

    protected final int cornerRadius;

    public RoundedBitmapDisplayer(int cornerRadiusPixels) {
        cornerRadius = cornerRadiusPixels;
    }

    public void display(Bitmap bitmap, ImageView view) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
        drawable.setCornerRadius(cornerRadius);
        view.setImageDrawable(drawable);
    }
}
