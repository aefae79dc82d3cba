/*
 * Copies a lowest-price service model into view fields when saveViewModel receives a bean of the
 * matching type; any other bean is ignored. A flag of 1 marks the lowest fare in the month.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

/*
*  FlightLowestPriceModel
* 低价机票(国内+国际)Model
* */
public class FlightLowestPriceModel extends ViewModel {
	public String flightNo = "";
	public String airLine = "";
	public String departDate = "";
	public PriceType price = new PriceType();
	public String rate = "";
	public boolean isLowestInMonth = false;

	@Override
	public void saveViewModel(CtripBusinessBean serviceModel) {
		if (serviceModel instanceof FlightIntlAndInlandLowestPriceModel){
			FlightIntlAndInlandLowestPriceModel flightIntlAndInlandLowestPriceModel = (FlightIntlAndInlandLowestPriceModel)serviceModel;
			this.flightNo = flightIntlAndInlandLowestPriceModel.flightNo;
			this.airLine = flightIntlAndInlandLowestPriceModel.airLine;
			this.departDate = flightIntlAndInlandLowestPriceModel.departDate;
			// Only priceValue is copied, so the view keeps its own PriceType instance instead of
			// sharing the service model's.
			this.price.priceValue = flightIntlAndInlandLowestPriceModel.price.priceValue;
			this.rate = flightIntlAndInlandLowestPriceModel.rate;
			// Any flag other than 1, such as 0 or 2, gives false.
			this.isLowestInMonth = flightIntlAndInlandLowestPriceModel.flag == 1 ? true : false;
		}
	}
}
