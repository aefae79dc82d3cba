/*
 * Receives the card picked in the list opened by the alternate company card click listener. It
 * stores the card as the edit view's companyCardAlt and redraws that row.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.android.flight.view.common.view.PassengerCardList;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;

class FlightPersonEditCompanyCardAltSelectListener implements PassengerCardList.OnSelectCardListener {
    final FlightPersonEditCompanyCardAltClickListener clickListener;

    FlightPersonEditCompanyCardAltSelectListener(FlightPersonEditCompanyCardAltClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelectCard(CtripFFPModel card) {
        // The cast requires the list to hand back an AirlinePassengerCardViewModel; any other
        // CtripFFPModel would throw ClassCastException.
        this.clickListener.editView.companyCardAlt = (AirlinePassengerCardViewModel) card;
        this.clickListener.editView.refreshCompanyCardAlt();
    }
}
