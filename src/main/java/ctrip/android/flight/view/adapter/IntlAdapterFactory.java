/*
 * Returns IntlFlightPolicyAdapter when the local A/B switch for the new mid-page list is on, and
 * FlightPolicyInfoAdapter otherwise.
 */
package ctrip.android.flight.view.adapter;

import android.app.Activity;

import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;

public class IntlAdapterFactory {

    public static boolean useNewListVersion() {
        return FlightABTestUtilLocal.isIntlMidPageSpaceListNewVersion();
    }

    public static BaseIntlPolicyAdapter createAdapter(Activity activity) {
        if (useNewListVersion()) {
            return new IntlFlightPolicyAdapter(activity);
        } else {
            return new FlightPolicyInfoAdapter(activity);
        }
    }
}
