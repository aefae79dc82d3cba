/*
 * One return-date price option: a flight number, a departure date and a sale price.
 */
package ctrip.android.flight.model.inland;

import ctrip.business.handle.PriceType;

public class FlightRecommendReturnSinglePriceModel {

	public String flightNo = "";
	public String departDate = "";
	public PriceType salePrice = new PriceType();

	/**
	 * Equality compares departDate only, so two options on the same date with different flights or
	 * prices are equal, and list methods such as indexOf or contains match by date alone.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof FlightRecommendReturnSinglePriceModel) {
			FlightRecommendReturnSinglePriceModel recommendReturnSinglePriceModel = (FlightRecommendReturnSinglePriceModel)obj;
			return recommendReturnSinglePriceModel.departDate.equals(this.departDate);
		} else {
			return false;
		}
	}
}
