/*
 * Forwards each click on the view it is attached to into the owning address editor, which then
 * opens its contacts authorization dialog.
 */
package ctrip.android.flight.view.common.view;

import android.view.View;

class FlightAddressContactsAuthClickListener implements View.OnClickListener
{
    final FlightAddressEditBaseView owner;

    FlightAddressContactsAuthClickListener(final FlightAddressEditBaseView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(final View view) {
        this.owner.showContactsAuthDialog();
    }
}
