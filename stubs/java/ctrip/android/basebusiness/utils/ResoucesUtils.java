// Stand-in for the host app's ctrip.android.basebusiness.utils.ResoucesUtils: the status bar height.
package ctrip.android.basebusiness.utils;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DeviceUtil;

public class ResoucesUtils {

    public static int getStatusBarHeight() {
        return DeviceUtil.getStatusBarHeight(FoundationContextHolder.getContext());
    }
}
