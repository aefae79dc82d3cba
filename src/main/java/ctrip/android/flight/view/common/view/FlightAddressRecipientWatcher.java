/*
 * Removes "<" and ">" from the recipient field after each edit, then asks the owner to refresh its
 * save state.
 */
package ctrip.android.flight.view.common.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class FlightAddressRecipientWatcher implements TextWatcher
{
    final FlightAddressEditBaseView owner;

    FlightAddressRecipientWatcher(final FlightAddressEditBaseView owner) {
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
            final EditText recipientEdit = this.owner.recipientInfoBar.getmEditText();
            // For example, typing "Li<" leaves "Li". setText fires this watcher again, which finds
            // no brackets and only calls updateSaveState, so that method runs twice for one edit.
            recipientEdit.setText(text.replace("<", "").replace(">", ""));
            // setText moves the cursor away from the end, so it is put back after the last
            // character.
            recipientEdit.setSelection(recipientEdit.getText().length());
        }
        this.owner.updateSaveState();
    }
}
