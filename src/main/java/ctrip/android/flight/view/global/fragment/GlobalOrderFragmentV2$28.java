/*
 * Coupon switch listener: it logs the switch direction, copies the checked state into isCouponUsed
 * and marks the contact form as edited.
 */
package ctrip.android.flight.view.global.fragment;

import android.widget.CompoundButton;

import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderFragmentV2$28
    implements android.widget.CompoundButton.OnCheckedChangeListener {

    final GlobalOrderFragmentV2 owner;

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (flag)
            CtripActionLogUtil.logCode("c_fanxian_open");
        else
            CtripActionLogUtil.logCode("c_fanxian_close");
        owner.isCouponUsed = flag;
        // Once set, contactEdited stays true; this handler never clears it.
        if (!owner.contactEdited)
            owner.contactEdited = true;
    }

    GlobalOrderFragmentV2$28(GlobalOrderFragmentV2 globalorderfragmentv2) {
        super();
        owner = globalorderfragmentv2;
    }
}
