/*
 * Holds one lowest-price result for a flight and fills itself from a business response bean.
 */
package ctrip.android.flight.model.common;

import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightLowestPriceModel extends ViewModel {
    public String flightNo;
    public String airLine;
    public String departDate;
    public PriceType price;
    public String rate;
    public boolean isLowestInMonth;

    public FlightLowestPriceModel() {
        this.flightNo = "";
        this.airLine = "";
        this.departDate = "";
        this.price = new PriceType();
        this.rate = "";
        this.isLowestInMonth = false;
    }

    /**
     * Copies fields only when the bean is a FlightIntlAndInlandLowestPriceModel; any other bean
     * leaves the model unchanged. The price value goes into the existing PriceType rather than
     * sharing the bean's object, and isLowestInMonth is true only when flag equals 1.
     */
    public void saveViewModel(final CtripBusinessBean businessBean) {
        if (businessBean instanceof FlightIntlAndInlandLowestPriceModel) {
            final FlightIntlAndInlandLowestPriceModel result = (FlightIntlAndInlandLowestPriceModel)businessBean;
            this.flightNo = result.flightNo;
            this.airLine = result.airLine;
            this.departDate = result.departDate;
            this.price.priceValue = result.price.priceValue;
            this.rate = result.rate;
            this.isLowestInMonth = (result.flag == 1L);
        }
    }
}
