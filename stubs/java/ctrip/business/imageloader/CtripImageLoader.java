// Stand-in for the host app's ctrip.business.imageloader.CtripImageLoader. Local images (file path, file:// URL)
// are decoded and shown; network images can't be fetched here, so the view gets the options' loading / fail
// placeholder and the listener hears a failure.
package ctrip.business.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;

import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.LogUtil;

public class CtripImageLoader {

    private static final CtripImageLoader instance = new CtripImageLoader();

    public static CtripImageLoader getInstance() {
        return instance;
    }

    /** The bitmap of a local image, or null for a network or missing one. */
    static Bitmap decodeLocal(String url) {
        if (url == null || url.length() == 0) {
            return null;
        }
        String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
        if (!path.startsWith("/") || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    private static void showPlaceholder(ImageView view, DisplayImageOptions options, String url, boolean failed) {
        if (view == null || options == null) {
            return;
        }
        int resId = (url == null || url.length() == 0) && options.imageForEmptyUri != 0 ? options.imageForEmptyUri
                : failed && options.imageOnFail != 0 ? options.imageOnFail : options.imageOnLoading;
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }

    public void displayImage(String url, ImageView view) {
        displayImage(url, view, (DisplayImageOptions) null, (ImageLoadListener) null);
    }

    public void displayImage(String url, ImageView view, DisplayImageOptions options) {
        displayImage(url, view, options, (ImageLoadListener) null);
    }

    public void displayImage(String url, ImageView view, ImageLoadListener listener) {
        displayImage(url, view, null, listener);
    }

    public void displayImage(String url, ImageView view, DisplayImageOptions options, ImageLoadListener listener) {
        showPlaceholder(view, options, url, false);
        loadBitmap(url, view, options, listener);
    }

    public void displayImage(String url, ImageView view, DrawableLoadListener listener) {
        displayImage(url, view, null, listener);
    }

    public void displayImage(String url, ImageView view, DisplayImageOptions options, DrawableLoadListener listener) {
        showPlaceholder(view, options, url, false);
        if (listener != null) {
            listener.onLoadingStarted(url, view);
        }
        Bitmap bitmap = decodeLocal(url);
        if (bitmap != null) {
            BitmapDrawable drawable = new BitmapDrawable(view == null ? null : view.getResources(), bitmap);
            if (view != null) {
                view.setImageDrawable(drawable);
            }
            if (listener != null) {
                listener.onLoadingComplete(url, view, drawable);
            }
        } else {
            showPlaceholder(view, options, url, true);
            if (listener != null) {
                listener.onLoadingFailed(url, view, new Exception("image not available offline: " + url));
            }
        }
    }

    public void loadBitmap(String url, ImageLoadListener listener) {
        loadBitmap(url, null, null, listener);
    }

    public void loadBitmap(String url, DisplayImageOptions options, ImageLoadListener listener) {
        loadBitmap(url, null, options, listener);
    }

    /** Loads url; a local image is shown in view (when given) and handed to the listener. */
    public void loadBitmap(String url, ImageView view, DisplayImageOptions options, ImageLoadListener listener) {
        if (listener != null) {
            listener.onLoadingStarted(url, view);
        }
        Bitmap bitmap = decodeLocal(url);
        if (bitmap != null) {
            if (view != null) {
                view.setImageBitmap(bitmap);
            }
            if (listener != null) {
                listener.onLoadingComplete(url, view, bitmap);
            }
            return;
        }
        // A network URL is never downloaded in this stub, unlike the host's loader, which fetches
        // it. Here the view gets the fail placeholder and the listener hears a failure instead.
        LogUtil.d("CtripImageLoader", "no network image: " + url);
        showPlaceholder(view, options, url, true);
        if (listener != null) {
            listener.onLoadingFailed(url, view, new Exception("image not available offline: " + url));
        }
    }
}
