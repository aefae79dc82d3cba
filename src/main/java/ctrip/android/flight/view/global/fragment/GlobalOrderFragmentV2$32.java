package ctrip.android.flight.view.global.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class GlobalOrderFragmentV2$32
    implements TextWatcher {

    final GlobalOrderFragmentV2 owner;

    @Override
    public void afterTextChanged(Editable editable) {
        // The length limit never drops below 14 and grows with the text. For example, 16
        // characters allow 16 and 10 allow 14.
        owner.orderCache.contactMobile = owner.contactPhoneBar.getEditorText().trim();
        int i = Math.max(owner.contactPhoneBar.getEditorText().trim().length(), 14);
        owner.contactPhoneBar.setMaxLength(i);
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    GlobalOrderFragmentV2$32(GlobalOrderFragmentV2 globalorderfragmentv2) {
        super();
        owner = globalorderfragmentv2;
    }
}
