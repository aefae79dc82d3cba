/*
 * Supplies share content for the share dialog opened by GlobalOrderFragmentV2$6, handing model
 * building to the outer fragment reached through this$1.this$0.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;

class GlobalOrderFragmentV2$6$1 implements CTShare.CTShareDataSourceListener {
    final GlobalOrderFragmentV2$6 this$1;

    GlobalOrderFragmentV2$6$1(GlobalOrderFragmentV2$6 shareClickListener) {
        this.this$1 = shareClickListener;
    }

    public CTShareModel getShareModel(CTShare.CTShareType shareType) {
        // The OS "more" share type gets null instead of a built model; every other type goes to
        // buildShareModel.
        if (shareType == CTShare.CTShareType.CTShareTypeOSMore) {
            return null;
        }
        return this.this$1.this$0.buildShareModel(shareType);
    }
}
