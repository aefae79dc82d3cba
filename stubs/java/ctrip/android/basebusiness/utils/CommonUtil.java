// Stand-in for the host app's ctrip.android.basebusiness.utils.CommonUtil (new name): the toasts of
// ctrip.base.core.util.CommonUtil, plus the ads' entry animation.
package ctrip.android.basebusiness.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class CommonUtil extends ctrip.base.core.util.CommonUtil {

    /** Fades an ad view in. */
    public static void addAnimForAds(View view) {
        if (view == null) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        view.startAnimation(animation);
    }
}
