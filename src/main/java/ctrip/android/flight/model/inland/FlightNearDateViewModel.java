/*
 * One nearby-date alternative: its departure date, price, apply-ticket flag and sub-transaction
 * number.
 */
package ctrip.android.flight.model.inland;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightNearDateViewModel extends ViewModel {

    public String departDate = "";
    public boolean isApplyTicket = false;
    public PriceType price = new PriceType();
    public String subTransactionNo = "";
}
