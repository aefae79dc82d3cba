/*
 * Share-result callback that keeps a reference to the detail fragment but reacts to no share
 * outcome.
 */
package ctrip.android.flight.view.showboard.fragment;

import ctrip.business.share.CTShare;

class FlightDynamicDetailShareResultListener implements CTShare.CTShareResultListener {
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailShareResultListener(FlightDynamicDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The result, share type and error message are all ignored, so success and failure leave the
     * fragment alike.
     */
    public void onShareResultBlock(CTShare.CTShareResult result, CTShare.CTShareType shareType, String errMsg) {
    }
}
