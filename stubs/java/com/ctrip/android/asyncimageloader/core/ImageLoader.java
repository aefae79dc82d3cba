// Stand-in for the host image library's com.ctrip.android.asyncimageloader.core.ImageLoader. Local images (file
// path, file:// URL) are decoded and shown; network images can't be fetched here, so the view gets the options'
// loading / fail placeholder and the listener hears a failure.
package com.ctrip.android.asyncimageloader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import java.io.File;

public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();
    private boolean inited;

    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * Takes no configuration and only sets the flag, which displayImage never reads, so loads work
     * before init here; the library's loader throws IllegalStateException when used uninitialised.
     */
    public synchronized void init() {
        inited = true;
    }

    public boolean isInited() {
        return inited;
    }

    private static Bitmap decodeLocal(String url) {
        if (url == null || url.length() == 0) {
            return null;
        }
        String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
        if (!path.startsWith("/") || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    public void displayImage(String uri, ImageView view) {
        displayImage(uri, view, null, null);
    }

    public void displayImage(String uri, ImageView view, DisplayImageOptions options) {
        displayImage(uri, view, options, null);
    }

    public void displayImage(String uri, ImageView view, ImageLoadingListener listener) {
        displayImage(uri, view, null, listener);
    }

    /**
     * Decoding and every callback run on the calling thread before this returns, whereas the
     * library loads in the background, and a null view is accepted here.
     */
    public void displayImage(String uri, ImageView view, DisplayImageOptions options, ImageLoadingListener listener) {
        if (listener != null) {
            listener.onLoadingStarted(uri, view);
        }
        if (view != null && options != null) {
            int placeholder = (uri == null || uri.length() == 0) && options.imageForEmptyUri != 0
                    ? options.imageForEmptyUri : options.imageOnLoading;
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            }
        }
        Bitmap bitmap = decodeLocal(uri);
        if (bitmap != null) {
            if (view != null) {
                if (options != null && options.displayer != null) {
                    options.displayer.display(bitmap, view);
                } else {
                    view.setImageBitmap(bitmap);
                }
            }
            if (listener != null) {
                listener.onLoadingComplete(uri, view, bitmap);
            }
            return;
        }
        if (view != null && options != null && options.imageOnFail != 0) {
            view.setImageResource(options.imageOnFail);
        }
        if (listener != null) {
            listener.onLoadingFailed(uri, view, new FailReason(FailReason.FailType.NETWORK_DENIED,
                    new Exception("image not available offline: " + uri)));
        }
    }

    public void loadImage(String uri, ImageLoadingListener listener) {
        loadImage(uri, null, listener);
    }

    public void loadImage(String uri, DisplayImageOptions options, ImageLoadingListener listener) {
        displayImage(uri, null, options, listener);
    }
}
