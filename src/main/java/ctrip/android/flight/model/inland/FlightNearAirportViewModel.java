/*
 * Describes a nearby-airport alternative: city names, a distance, a price, which end of the trip
 * it is near, and its sub-transaction number.
 */
package ctrip.android.flight.model.inland;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightNearAirportViewModel extends ViewModel {

    public String departCityName = "";
    public String arriveCityName = "";
    public int distance = 0;
    public PriceType price = new PriceType();
    public boolean isNearDepartCity = false;
    public boolean isNearArriveCity = false;
    public String subTransactionNo = "";

}
