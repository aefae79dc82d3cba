/*
 * Receives the card picked in the list opened by the company card click listener. It stores the
 * card as the edit view's companyCard and redraws that row.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.android.flight.view.common.view.PassengerCardList;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;

class FlightPersonEditCompanyCardSelectListener implements PassengerCardList.OnSelectCardListener {
    final FlightPersonEditCompanyCardClickListener clickListener;

    FlightPersonEditCompanyCardSelectListener(FlightPersonEditCompanyCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelectCard(CtripFFPModel card) {
        // The cast requires the list to hand back an AirlinePassengerCardViewModel; any other
        // CtripFFPModel would throw ClassCastException.
        this.clickListener.editView.companyCard = (AirlinePassengerCardViewModel) card;
        this.clickListener.editView.refreshCompanyCard();
    }
}
