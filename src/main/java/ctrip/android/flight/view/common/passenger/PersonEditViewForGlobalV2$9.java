/*
 * Opens a card-picking list over the edit view, filled with the airline cards filtered for the
 * current person's inforID and with the stored card preselected. It logs the click and registers a
 * listener that writes the choice back.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.android.flight.business.flight.FlightCommUtil;
import ctrip.android.flight.view.common.view.PassengerCardList;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.util.CtripActionLogUtil;

class PersonEditViewForGlobalV2$9 implements View.OnClickListener {

	final PersonEditViewForGlobalV2 outerView;

	PersonEditViewForGlobalV2$9(PersonEditViewForGlobalV2 editView) {
		outerView = editView;
	}

	@Override
	public void onClick(View view) {
        PassengerCardList cardList = new PassengerCardList();
		cardList.setPassengerCards( FlightCommUtil.getAirlinePassengerList(outerView.airlinePassengerCards, outerView.personModel.inforID), outerView.selectedPassengerCard);
        CtripActionLogUtil.logCode("c_selected_company");
        cardList.setOnCardSelectListener(new PersonEditViewForGlobalV2$9$1(this));
        // The list goes into the container holding the edit view, found by looking up the view's
        // own id in the activity.
        CtripFragmentExchangeController.addFragment(outerView.getFragmentManager(), cardList, outerView.getActivity().findViewById(outerView.getId()).getId(), PassengerCardList.class.getName());
    }
}
