/*
 * Plain public field holder for one card entry, with no logic.
 */
package ctrip.android.flight.model.db;

public class PassengerCardModel
{
    public int infoKey;
    public int passengerID;
    public String cardType;
    public String cardNumber;
    public String cardName;

}
