package ctrip.android.flight.view.global.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class GlobalOrderFragmentV2$30
    implements TextWatcher {

    final GlobalOrderFragmentV2 owner;

    /**
     * Copies the trimmed phone text into orderCache.contactMobile on every edit.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        owner.orderCache.contactMobile = owner.phoneInfoBar.getEditorText().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    GlobalOrderFragmentV2$30(GlobalOrderFragmentV2 globalorderfragmentv2) {
        super();
        owner = globalorderfragmentv2;
    }
}
