package ctrip.android.flight.view.showboard.fragment;

import ctrip.business.share.CTShare;

/**
 * Share result listener that ignores every outcome; success, failure and cancel all leave the
 * fragment unchanged.
 */
class FlightDynamicDetailFragment$1 implements CTShare.CTShareResultListener {
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailFragment$1(FlightDynamicDetailFragment flightDynamicDetailFragment) {
        this.fragment = flightDynamicDetailFragment;
    }

    public void onShareResultBlock(CTShare.CTShareResult cTShareResult, CTShare.CTShareType cTShareType, String str) {
    }
}
