/*
 * Click handler that closes the wifi info dialog over the owning order fragment, found under the
 * tag "tag_wifi_info" in that fragment's manager.
 */
package ctrip.android.flight.view.global.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import ctrip.android.fragment.dialog.CtripBaseDialogFragmentV2;

class GlobalOrderWifiInfoCloseListener
    implements android.view.View.OnClickListener {

    final GlobalOrderFragmentV2 owner;

    @Override
    public void onClick(View view) {
        Fragment fragment = owner.getFragmentManager().findFragmentByTag("tag_wifi_info");
        // A missing fragment, or one of another type under that tag, is left as it is.
        if (fragment instanceof CtripBaseDialogFragmentV2) {
            ((CtripBaseDialogFragmentV2)fragment).dismissSelf();
        }
    }

    GlobalOrderWifiInfoCloseListener(GlobalOrderFragmentV2 outerFragment) {
        super();
        owner = outerFragment;
    }
}
