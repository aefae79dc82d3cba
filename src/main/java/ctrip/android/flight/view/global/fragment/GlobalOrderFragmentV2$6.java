/*
 * Click handler for the share control on GlobalOrderFragmentV2: it logs the tap, then opens a
 * custom share with a data-source listener that builds models from the fragment and a result
 * listener that ignores outcomes.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.share.CTShare;

class GlobalOrderFragmentV2$6 implements View.OnClickListener {
    final GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$6(GlobalOrderFragmentV2 globalOrderFragmentV2) {
        this.this$0 = globalOrderFragmentV2;
    }

    @Override
    public void onClick(View v) {
        // Taps reported as fast double clicks are dropped before logging, so they neither log nor
        // share.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            CtripActionLogUtil.logCode("c_share");
            // getContext() is null once the fragment is detached, and then no share is opened.
            if (this.this$0.getContext() != null) {
                CTShare ctShare = new CTShare(this.this$0.getContext(), "");
                ctShare.doCustomShare(new GlobalOrderFragmentV2$6$1(this), new GlobalOrderFragmentV2$6$2(this), 73);
            }
        }
    }
}
