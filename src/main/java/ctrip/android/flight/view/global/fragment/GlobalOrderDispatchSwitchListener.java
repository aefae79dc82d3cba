/*
 * Handles the dispatch (delivery) switch. Turning it on opens or resets the dispatch panel in the
 * page's second container, and turning it off hides that container. The price summary is worked
 * out again either way.
 */
package ctrip.android.flight.view.global.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;

import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderDispatchSwitchListener
    implements android.widget.CompoundButton.OnCheckedChangeListener {

    final GlobalOrderFragmentV2 owner;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The sold-out check runs before either branch.
        owner.checkSeatSoldOut();
        if (isChecked) {
            CtripActionLogUtil.logCode("c_open_payment");
            Fragment fragment = owner.getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");
            owner.containerLayout2.setVisibility(View.VISIBLE);
            // The panel is created only when none exists yet; later switch-ons reset the existing
            // panel instead.
            if (fragment == null) {
                // A dispatch model held on the page is moved into the order cache and cleared, so
                // the new panel starts from it and it is handed over only once.
                if (owner.dispatchModel != null) {
                    owner.orderCache.dispatchModel = owner.dispatchModel;
                    owner.dispatchModel = null;
                }
                // The panel opens with the trimmed text of phoneInfoBar as the contact phone.
                owner.showDispatchFragment(owner.phoneInfoBar.getEditorText().trim());
                // A new panel is reset unless a contact was just selected.
                if (!owner.isContactSelected)
                    owner.resetDispatchFragment();
            } else
            {
                owner.resetDispatchFragment();
            }
            owner.refreshPriceSummary();
        } else
        {
            CtripActionLogUtil.logCode("c_close_payment");
            owner.containerLayout2.setVisibility(View.GONE);
            owner.refreshPriceSummary();
        }
        if (!owner.contactEdited)
            owner.contactEdited = true;
        // The contact-selected flag covers one switch change only and is cleared after each one.
        owner.isContactSelected = false;
    }

    GlobalOrderDispatchSwitchListener(GlobalOrderFragmentV2 outerFragment) {
        super();
        owner = outerFragment;
    }
}
