package ctrip.android.flight.view.Interface;

import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;

/**
 * International counterpart of PolicyInfoCallback.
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
     * Invoice note clicked; gets the note content (the invoice image)
     */
    void onIntlPolicyTagClick(String noteContent);
}
