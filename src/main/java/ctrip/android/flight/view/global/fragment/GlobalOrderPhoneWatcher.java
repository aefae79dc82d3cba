/*
 * Mirrors phoneInfoBar's text into orderCache.contactMobile as the user types. The contact-phone
 * watcher writes the same field from contactPhoneBar, so the bar edited last sets the cached
 * number.
 */
package ctrip.android.flight.view.global.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class GlobalOrderPhoneWatcher
    implements TextWatcher {

    final GlobalOrderFragmentV2 owner;

    /**
     * Copies the trimmed phone text into orderCache.contactMobile on every edit.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Surrounding spaces are dropped, so " 138 " is cached as "138".
        owner.orderCache.contactMobile = owner.phoneInfoBar.getEditorText().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    GlobalOrderPhoneWatcher(GlobalOrderFragmentV2 outerFragment) {
        super();
        owner = outerFragment;
    }
}
