// Stand-in for the host's ctrip.business.viewmodel.AirlinePassengerCardViewModel: a passenger's airline
// frequent-flyer card, as the airline-card configuration lists it; the module keeps these in a passenger's
// selected-card list (PassengerExtendModel.didSelectedAirlineCardList) beside the passenger's own cards.
package ctrip.business.viewmodel;

import ctrip.android.personinfo.passenger.model.CtripFFPModel;

public class AirlinePassengerCardViewModel extends CtripFFPModel {

    @Override
    public AirlinePassengerCardViewModel clone() {
        return (AirlinePassengerCardViewModel) super.clone();
    }
}
