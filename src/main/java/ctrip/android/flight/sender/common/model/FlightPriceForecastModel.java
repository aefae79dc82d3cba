/*
 * Price forecast data holder: a price, bounds N and M, a detail parameter string and three texts,
 * all zero or empty by default.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

public class FlightPriceForecastModel extends ViewModel {

    public long foreCastPrice = 0l;

    public String foreCastDetailParamString = "";

    public long priceRiseN = 0l;

    public long priceRiseM = 0l;

    public String priceRiseLessNString = "";
    public String priceRiseBetweenString = "";
    public String priceRiseMoreMString = "";
}
