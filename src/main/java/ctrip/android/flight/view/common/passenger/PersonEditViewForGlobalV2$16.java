/*
 * Text watcher that keeps selectedIdCard.iDCardNo in step with the ID number field as the user
 * types.
 */
package ctrip.android.flight.view.common.passenger;

import android.text.Editable;
import android.text.TextWatcher;

class PersonEditViewForGlobalV2$16 implements TextWatcher {
    final PersonEditViewForGlobalV2 editView;

    PersonEditViewForGlobalV2$16(PersonEditViewForGlobalV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Surrounding whitespace is trimmed and every inner space removed, so 12 34 is stored as
        // 1234; selectedIdCard must not be null when text changes.
        this.editView.selectedIdCard.iDCardNo = s.toString().trim().replace(" ", "");
    }
}
