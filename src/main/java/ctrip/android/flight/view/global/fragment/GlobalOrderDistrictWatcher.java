/*
 * Mirrors the trimmed text of contactEmailBar into orderCache.contactDistrict after every edit.
 * The before and on-change callbacks do nothing.
 */
package ctrip.android.flight.view.global.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class GlobalOrderDistrictWatcher
    implements TextWatcher {

    final GlobalOrderFragmentV2 owner;

    /**
     * The contactEmailBar text goes to contactDistrict, not contactEmail.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Because of the trim, text made only of spaces is stored as an empty string.
        owner.orderCache.contactDistrict = owner.contactEmailBar.getEditorText().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    GlobalOrderDistrictWatcher(GlobalOrderFragmentV2 outerFragment) {
        super();
        owner = outerFragment;
    }
}
