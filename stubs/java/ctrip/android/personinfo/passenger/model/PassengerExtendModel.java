// Stand-in for the host app's extra passenger fields (CtripPassengerModel.passengerExtendModel): addresses and
// company of a passenger.
package ctrip.android.personinfo.passenger.model;

import java.io.Serializable;

public class PassengerExtendModel implements Cloneable, Serializable {

    public String conglomerateName = "";
    public String localAddress = "";
    public String arrivalAddress = "";
    public String arrivalPostCode = "";

    @Override
    public PassengerExtendModel clone() {
        try {
            return (PassengerExtendModel) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
