/*
 * Keeps the list of low-price subscription results for a view model and lets callers read the live
 * list, empty it, or replace its contents.
 */
package ctrip.android.flight.model.inquire;

import ctrip.android.flight.business.model.FlightLowPriceSubscriptionResultItemInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightInquireBtmViewModel extends ViewModel {
    private ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> flightLowPriceSubscriptionResultList = new ArrayList<FlightLowPriceSubscriptionResultItemInformationModel>();

    public void clearResultList() {
        flightLowPriceSubscriptionResultList.clear();
    }

    /**
     * Returns the internal list itself, not a copy, so any change the caller makes shows up here.
     */
    public ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> getResultList() {
        return flightLowPriceSubscriptionResultList;
    }

    /**
     * Replaces the contents instead of appending to them: it clears the list, then copies in the
     * given items, so passing 2 items leaves exactly 2.
     */
    public void addAll(ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> resultList) {
        flightLowPriceSubscriptionResultList.clear();
        flightLowPriceSubscriptionResultList.addAll(resultList);
    }
}
