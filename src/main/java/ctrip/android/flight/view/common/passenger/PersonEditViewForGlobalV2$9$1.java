/*
 * Stores the card picked in the card list on the enclosing edit view, then has that view redraw
 * its card display, so the redraw sees the new choice.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.android.flight.view.common.view.PassengerCardSelectListener;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;

class PersonEditViewForGlobalV2$9$1 implements PassengerCardSelectListener {

	final PersonEditViewForGlobalV2$9 owner;

	PersonEditViewForGlobalV2$9$1(PersonEditViewForGlobalV2$9 clickListener) {
		owner = clickListener;
	}

	@Override
	public void onModelSelected(AirlinePassengerCardViewModel passengercardviewmodel) {
		owner.outerView.selectedPassengerCard = passengercardviewmodel;
		owner.outerView.refreshPassengerCard();
	}
}
