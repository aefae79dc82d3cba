// Stand-in for the host app's ctrip.business.imageloader.listener.ImageLoadListener: progress of a bitmap load.
package ctrip.business.imageloader.listener;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageLoadListener {
    void onLoadingStarted(String url, ImageView view);

    void onLoadingComplete(String url, ImageView view, Bitmap bitmap);

    void onLoadingFailed(String url, ImageView view, Throwable cause);
}
