// Stand-in for the host app's ctrip.business.pic.picupload.ImagePickerCallback: told which images the user picked.
package ctrip.business.pic.picupload;

import java.util.ArrayList;

public interface ImagePickerCallback {
    void onPickSuccess(ArrayList<ImagePicker.ImageInfo> imageInfoList);

    default void onPickCancel() {
    }
}
