// Stand-in for the host app's ctrip.foundation.util.BitmapUtil: decodes an image file scaled to a size.
package ctrip.foundation.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {

    private static final BitmapUtil instance = new BitmapUtil();

    public static BitmapUtil getInstance() {
        return instance;
    }

    public Bitmap getScaledBitmapFromFile(String path, int width, int height) {
        if (StringUtil.emptyOrNull(path)) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
