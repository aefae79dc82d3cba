/*
 * Click handler for the voucher notice. Unless it is a rapid repeat click, it logs
 * c_voucher_notice, marks the contact form as edited and opens the refund dialog from the cached
 * policy and tour data.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderFragmentV2$29
    implements android.view.View.OnClickListener {

    final GlobalOrderFragmentV2 owner;

    @Override
    public void onClick(View view) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            CtripActionLogUtil.logCode("c_voucher_notice");
            if (!owner.contactEdited)
                owner.contactEdited = true;
            owner.showRefundDialog(owner.orderCache.policyInfoViewModel, owner.orderCache.getTourActivityModel(), false);
            // This runs after showRefundDialog, so the close handler is attached to whatever
            // refundInfoView holds once the dialog is shown.
            owner.refundInfoView.setClickInterface(new GlobalOrderFragmentV2$29$1(this));
        }
    }

    GlobalOrderFragmentV2$29(GlobalOrderFragmentV2 globalorderfragmentv2) {
        super();
        owner = globalorderfragmentv2;
    }
}
