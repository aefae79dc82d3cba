/*
 * Mirrors emailInfoBar's text into the owning fragment's orderCache as the user types, with no
 * validation and no length handling. Only afterTextChanged does work.
 */
package ctrip.android.flight.view.global.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class GlobalOrderEmailWatcher
    implements TextWatcher {

    final GlobalOrderFragmentV2 owner;

    /**
     * Copies the trimmed email text into orderCache.contactEmail on every edit.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Because of the trim, input made only of spaces is cached as an empty string.
        owner.orderCache.contactEmail = owner.emailInfoBar.getEditorText().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    GlobalOrderEmailWatcher(GlobalOrderFragmentV2 outerFragment) {
        super();
        owner = outerFragment;
    }
}
