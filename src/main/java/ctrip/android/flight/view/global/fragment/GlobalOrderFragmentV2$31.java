package ctrip.android.flight.view.global.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class GlobalOrderFragmentV2$31
    implements TextWatcher {

    final GlobalOrderFragmentV2 owner;

    /**
     * The contactEmailBar text goes to contactDistrict, not contactEmail.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        owner.orderCache.contactDistrict = owner.contactEmailBar.getEditorText().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    GlobalOrderFragmentV2$31(GlobalOrderFragmentV2 globalorderfragmentv2) {
        super();
        owner = globalorderfragmentv2;
    }
}
