// Stand-in for the host app's ctrip.business.pic.picupload.ImagePicker: the host's photo picker (album / camera,
// compressed copies). No picker screen ships here: a request is recorded and ends as cancelled.
package ctrip.business.pic.picupload;

import android.app.Activity;

import java.io.Serializable;

import ctrip.foundation.util.LogUtil;

public class ImagePicker {

    public static class ImageInfo implements Serializable {
        public String imagePath = "";
    }

    public static int lastMaxCount;
    private final Activity activity;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    /** Asks the user for up to maxCount images of at most maxSize bytes; the result goes to callback. */
    public void openImagePicker(int maxCount, int maxSize, boolean canEdit, boolean compress, String title, ImagePickerCallback callback) {
        lastMaxCount = maxCount;
        LogUtil.d("ImagePicker", "pick " + maxCount + " image(s) asked (no picker here)");
        if (callback != null) {
            callback.onPickCancel();
        }
    }

    /** Drops the temporary copies of the picked images. */
    public void cleanUp() {
    }
}
