/*
 * Clears all WebView cookies through CookieManager, then runs the base finish to close this H5
 * container.
 */
package ctrip.android.flight.view.h5container;

import android.webkit.CookieManager;

import ctrip.android.view.h5.view.H5Container;

public class FlightH5AdvContainer extends H5Container {

    @Override
    public void finish() {
        CookieManager.getInstance().removeAllCookie();
        super.finish();
    }
}
