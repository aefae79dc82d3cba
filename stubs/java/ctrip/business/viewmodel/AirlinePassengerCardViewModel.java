// Stand-in for the host's ctrip.business.viewmodel.AirlinePassengerCardViewModel: a passenger's airline
// frequent-flyer card.
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;

public class AirlinePassengerCardViewModel extends ViewModel {

    public String cardType = "";
    public String cardName = "";
    public String cardNamePY = "";
    public String cardNumber = "";
    public String ticketAirlineCode = "";
    public String ticketAirlineName = "";

    @Override
    public AirlinePassengerCardViewModel clone() {
        try {
            return (AirlinePassengerCardViewModel) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
