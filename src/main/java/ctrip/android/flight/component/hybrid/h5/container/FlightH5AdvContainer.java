/*
 * H5 container that clears every WebView cookie when it finishes, then runs the normal finish.
 */
package ctrip.android.flight.component.hybrid.h5.container;

import android.webkit.CookieManager;

import ctrip.android.view.h5.view.H5Container;

public class FlightH5AdvContainer extends H5Container {
    @Override
    public void finish() {
        /**
         * 删除所有cookie
         */
        CookieManager.getInstance().removeAllCookie();
        super.finish();
    }
}
