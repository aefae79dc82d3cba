/*
 * Request data for a lowest-price lookup: depart and arrive cities, a depart date and a lowest
 * price, each given an empty value on construction so no field starts null.
 */
package ctrip.android.flight.model.common;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightLowSubRequestModel extends ViewModel {
    public FlightCityModel departCity;
    public FlightCityModel arriveCity;
    public String departDate;
    public PriceType lowestPrice;

    public FlightLowSubRequestModel() {
        this.departCity = new FlightCityModel();
        this.arriveCity = new FlightCityModel();
        this.departDate = "";
        this.lowestPrice = new PriceType();
    }
}
