// Stand-in for the host app's ctrip.base.init.ImageLoaderInitUtil: sets up the image loader once.
package ctrip.base.init;

import android.content.Context;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

public class ImageLoaderInitUtil {

    public static void initImageLoader(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init();
        }
    }
}
