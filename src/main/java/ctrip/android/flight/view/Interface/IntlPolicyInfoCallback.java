package ctrip.android.flight.view.Interface;

import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;

/**
 * International counterpart of PolicyInfoCallback. A tag click reports only its policyId, so
 * implementers must resolve the policy themselves.
 */
public interface IntlPolicyInfoCallback {
    /**
     * Show policy information
     * @param flightPolicyInfo
     */
    void showIntlPolicyInfo(IntlFlightPolicyInfoViewModel flightPolicyInfo);

    /**
     * Show policy information with dialog styles
     * @param flightPolicyInfo
     */
    void showIntlPolicyInfoWithTitle(IntlFlightPolicyInfoViewModel flightPolicyInfo, String title);

    /**
     * Policy tag clicked
     */
    void onIntlPolicyTagClick(String policyId);
}
