/*
 * Watches the detail address text, removes every "<" and ">" from the area view's address edit,
 * and then asks the owner to recheck whether the form can be saved.
 */
package ctrip.android.flight.view.common.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class FlightAddressDetailWatcher implements TextWatcher
{
    final FlightAddressEditBaseView owner;

    FlightAddressDetailWatcher(final FlightAddressEditBaseView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public void afterTextChanged(final Editable editable) {
        final String text = editable.toString();
        if (text.contains("<") || text.contains(">")) {
            final EditText addressEdit = this.owner.areaView.getAddressEdit();
            // Setting the cleaned text fires this watcher again. That second pass finds no
            // brackets, so the recursion stops after one extra call, which also runs
            // updateSaveState.
            addressEdit.setText(text.replace("<", "").replace(">", ""));
            // setText resets the cursor, so it is moved back to the end of the cleaned text.
            addressEdit.setSelection(addressEdit.getText().length());
        }
        this.owner.updateSaveState();
    }
}
