// Stand-in for the host image library's bitmap displayer interface (used through RoundedBitmapDisplayer).
package com.ctrip.android.asyncimageloader.core.display;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface BitmapDisplayer {
    void display(Bitmap bitmap, ImageView view);
}
