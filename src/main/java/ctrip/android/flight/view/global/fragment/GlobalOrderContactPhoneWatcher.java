/*
 * Keeps orderCache.contactMobile in step with contactPhoneBar as the user types, and resizes that
 * bar's length limit after each change. Only afterTextChanged does any work; the before and
 * on-change callbacks are empty.
 */
package ctrip.android.flight.view.global.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class GlobalOrderContactPhoneWatcher
    implements TextWatcher {

    final GlobalOrderFragmentV2 owner;

    @Override
    public void afterTextChanged(Editable editable) {
        // The length limit never drops below 14 and grows with the text. For example, 16
        // characters allow 16 and 10 allow 14.
        owner.orderCache.contactMobile = owner.contactPhoneBar.getEditorText().trim();
        // The limit comes from the same trimmed text just cached, so it equals that cached length
        // or 14, whichever is larger.
        int maxLength = Math.max(owner.contactPhoneBar.getEditorText().trim().length(), 14);
        owner.contactPhoneBar.setMaxLength(maxLength);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    GlobalOrderContactPhoneWatcher(GlobalOrderFragmentV2 outerFragment) {
        // owner must be set here, because afterTextChanged reads it on the first edit.
        super();
        owner = outerFragment;
    }
}
