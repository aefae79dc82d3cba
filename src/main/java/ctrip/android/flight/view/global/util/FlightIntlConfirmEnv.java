/*
 * Holds one lazily created shared instance that decides whether the international confirmation
 * page is used, based on a debug flag or two flags on the policy model.
 */
package ctrip.android.flight.view.global.util;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;

public class FlightIntlConfirmEnv {
    private static FlightIntlConfirmEnv sInstance = null;
    public boolean isOpenedByDebug = false;

    public static FlightIntlConfirmEnv getInstance() {
        if (sInstance == null) {
            sInstance = new FlightIntlConfirmEnv();
        }
        return sInstance;
    }

    public boolean isUseFlightIntlConfirmPage(IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel) {
        // The policy model is read only when the test-environment debug check fails, so a null
        // model throws only in that case.
        if ((Env.isTestEnv() && this.isOpenedByDebug) || (intlFlightPolicyInfoViewModel.isShowIntlConfirmPage && intlFlightPolicyInfoViewModel.isBIForGlobalUseCarCoupon)) {
            return true;
        }
        return false;
    }
}
