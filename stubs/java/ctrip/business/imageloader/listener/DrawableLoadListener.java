// Stand-in for the host app's ctrip.business.imageloader.listener.DrawableLoadListener: progress of a drawable load.
package ctrip.business.imageloader.listener;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface DrawableLoadListener {
    void onLoadingStarted(String url, ImageView view);

    void onLoadingComplete(String url, ImageView view, Drawable drawable);

    void onLoadingFailed(String url, ImageView view, Throwable cause);
}
