/*
 * Result callback passed to CTShare.doCustomShare by GlobalOrderFragmentV2$6; its handler is
 * empty, so success, failure or cancel leaves the order page as it was.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.business.share.CTShare;

class GlobalOrderFragmentV2$6$2 implements CTShare.CTShareResultListener {
    final GlobalOrderFragmentV2$6 this$1;

    GlobalOrderFragmentV2$6$2(GlobalOrderFragmentV2$6 shareClickListener) {
        this.this$1 = shareClickListener;
    }

    public void onShareResultBlock(CTShare.CTShareResult shareResult, CTShare.CTShareType shareType, String message) {
    }
}
