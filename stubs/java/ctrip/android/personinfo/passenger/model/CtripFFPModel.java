// Stand-in for the host app's ctrip.android.personinfo.passenger.model.CtripFFPModel: a passenger's frequent flyer
// card (card type, number, name, airline).
package ctrip.android.personinfo.passenger.model;

import java.io.Serializable;

public class CtripFFPModel implements Cloneable, Serializable {

    public String cardType = "";
    public String cardNumber = "";
    public String cardName = "";
    public String cardNamePY = "";
    public String ticketAirlineCode = "";
    public String ticketAirlineName = "";

    @Override
    public CtripFFPModel clone() {
        try {
            return (CtripFFPModel) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
