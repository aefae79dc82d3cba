/*
 * Reruns the edit view's validation when focus leaves this field and the surname field is not
 * focused either.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

class PersonEditViewForGlobalV2$7 implements View.OnFocusChangeListener {
    final PersonEditViewForGlobalV2 editView;

    PersonEditViewForGlobalV2$7(PersonEditViewForGlobalV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both conditions must hold, so gaining focus, or losing it to the surname field, does
        // nothing.
        if (!this.editView.surnameView.isFocused() && !hasFocus) {
            this.editView.refreshValidation();
        }
    }
}
