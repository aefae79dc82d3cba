/*
 * Holds one recommended return flight's number, departure date and sale price, with equality based
 * on the departure date alone.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.handle.PriceType;

public class FlightRecommendReturnSinglePriceModel {
    public String flightNo = "";
    public String departDate = "";
    public PriceType salePrice = new PriceType();

    public FlightRecommendReturnSinglePriceModel() {
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FlightRecommendReturnSinglePriceModel) {
            FlightRecommendReturnSinglePriceModel flightRecommendReturnSinglePriceModel = (FlightRecommendReturnSinglePriceModel) o;
            // Flight number and price are ignored, so two different flights on the same date
            // compare equal.
            return flightRecommendReturnSinglePriceModel.departDate.equals(this.departDate);
        }
        return false;
    }
}
