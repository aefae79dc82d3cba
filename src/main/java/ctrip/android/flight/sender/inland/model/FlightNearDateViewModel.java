/*
 * Holds one alternative departure date with its price, the isApplyTicket flag and a
 * sub-transaction number.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightNearDateViewModel extends ViewModel {
    public String departDate = "";
    public boolean isApplyTicket = false;
    public PriceType price = new PriceType();
    public String subTransactionNo = "";
}
