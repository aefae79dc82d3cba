/*
 * Tracks the chosen transfer cities as a list of route models, plus an isFromMoreTransport flag.
 * resetTransportCity replaces the list with at most one entry, addTransportCity inserts at the
 * front, and clone copies the list along with the object.
 */
package ctrip.android.flight.model.inland;

import ctrip.business.ViewModel;
import ctrip.business.util.ListUtil;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class FlightTransportFlagViewModel extends ViewModel {

    public boolean isFromMoreTransport = false;

    public ArrayList<FlightTransportCityViewModel> transportCityViewModelList = new ArrayList<>();

    /**
     * Leaves the list holding just the given city, or empty when it is null; the list is recreated
     * first if it had been set to null.
     */
    public void resetTransportCity(FlightTransportCityViewModel transportCityViewModel) {
        if (transportCityViewModelList == null) {
            transportCityViewModelList = new ArrayList<>();
        }
        if (transportCityViewModelList.size() > 0) {
            transportCityViewModelList.clear();
        }
        if (transportCityViewModel != null) {
            transportCityViewModelList.add(transportCityViewModel);
        }
    }


    public void addTransportCity(FlightTransportCityViewModel transportCityViewModel) {
        if (transportCityViewModelList == null) {
            transportCityViewModelList = new ArrayList<>();
        }
        // Index 0 puts the newest city first: adding A then B gives B, A. A null city is ignored.
        if (transportCityViewModel != null)
            transportCityViewModelList.add(0, transportCityViewModel);
    }

    /**
     * Only sets the flag; nothing in this class sets it back to false.
     */
    public void addTransportStatus() {
        isFromMoreTransport = true;
    }

    public FlightTransportFlagViewModel clone() {

        FlightTransportFlagViewModel newFlightTransportCityViewModel = null;
        try {
            newFlightTransportCityViewModel = (FlightTransportFlagViewModel) super.clone();
            // Gives the copy its own list from ListUtil.cloneViewModelList instead of the
            // reference the superclass clone left. If the superclass clone throws, null is
            // returned; if only this list copy throws, the copy keeps the list reference the
            // superclass clone left.
            newFlightTransportCityViewModel.transportCityViewModelList = ListUtil
                    .<FlightTransportCityViewModel>cloneViewModelList(transportCityViewModelList);

        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return newFlightTransportCityViewModel;
    }

}
