/*
 * Subclass of the base segment view model that adds no state of its own; filling simply delegates
 * to the base implementation.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.CtripBusinessBean;

public class FlightSegmentOrderViewModel extends FlightSegmentBaseViewModel {

    public FlightSegmentOrderViewModel() {
        super();
    }

    @Override
    public void setViewModelFromServiceModel(CtripBusinessBean serviceModel) {
        super.setViewModelFromServiceModel(serviceModel);

    }
}
