/*
 * Rechecks whether the address form can be saved after each change to the mobile number field.
 * Unlike the recipient and detail watchers, it leaves the text as typed.
 */
package ctrip.android.flight.view.common.view;

import android.text.Editable;
import android.text.TextWatcher;

class FlightAddressMobileWatcher implements TextWatcher
{
    final FlightAddressEditBaseView owner;

    FlightAddressMobileWatcher(final FlightAddressEditBaseView owner) {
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
        this.owner.updateSaveState();
    }
}
