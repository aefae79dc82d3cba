package ctrip.android.flight.view.global.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class GlobalOrderFragmentV2$33
    implements TextWatcher {

    final GlobalOrderFragmentV2 owner;

    /**
     * Copies the trimmed email text into orderCache.contactEmail on every edit.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        owner.orderCache.contactEmail = owner.emailInfoBar.getEditorText().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    GlobalOrderFragmentV2$33(GlobalOrderFragmentV2 globalorderfragmentv2) {
        super();
        owner = globalorderfragmentv2;
    }
}
