package ctrip.android.flight.view.common.passenger;

import ctrip.android.flight.view.common.view.PassengerCardList;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;

/**
 * Receives the card picked for the first airline's frequent-flyer list.
 */
class PersonEditViewForFlightV2$12$1 implements PassengerCardList.OnSelectCardListener {
    final PersonEditViewForFlightV2$12 clickListener;

    PersonEditViewForFlightV2$12$1(PersonEditViewForFlightV2$12 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelectCard(CtripFFPModel card) {
        // Stores the card before the refresh, so the refresh shows the new choice.
        this.clickListener.editView.companyCard = (AirlinePassengerCardViewModel) card;
        this.clickListener.editView.refreshCompanyCard();
    }
}
