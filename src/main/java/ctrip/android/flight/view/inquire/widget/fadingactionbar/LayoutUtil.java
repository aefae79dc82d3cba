/*
 * Lets header layouts leave room for a transparent status bar, so their content is not drawn under
 * it.
 */
package ctrip.android.flight.view.inquire.widget.fadingactionbar;

import android.content.Context;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.foundation.util.DeviceUtil;

/**
 * 列表头部的留白高度：透明状态栏时为状态栏高度，否则为 0
 */
public class LayoutUtil {

    public static int getMarginHeight(Context context) {
        return CtripStatusBarUtil.isTransparentStatusBarSupported() ? DeviceUtil.getStatusBarHeight(context) : 0;
    }
}
