/*
 * Plain holder for one passenger card: its keys, type, number and name.
 */
package ctrip.android.flight.model.common.dbtable;

public class PassengerCardModel {

    public int infoKey;
    public int passengerID;
    public String cardType;
    public String cardNumber;
    public String cardName;
}
