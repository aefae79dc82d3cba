package ctrip.android.flight.view.common.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class FlightAddressEditBaseView$12 implements TextWatcher
{
    final FlightAddressEditBaseView owner;

    FlightAddressEditBaseView$12(final FlightAddressEditBaseView owner) {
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
        final String string = editable.toString();
        // Angle brackets are stripped from the recipient name. setText re-enters this watcher
        // once; that pass finds no brackets, so it stops.
        if (string.contains("<") || string.contains(">")) {
            final EditText mEditText = this.owner.recipientInfoBar.getmEditText();
            mEditText.setText(string.replace("<", "").replace(">", ""));
            // Moves the caret to the end, where it would be after typing, instead of leaving it
            // where setText put it.
            mEditText.setSelection(mEditText.getText().length());
        }
        this.owner.updateSaveState();
    }
}
