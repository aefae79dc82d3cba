/*
 * Another subclass of the base segment view model with no fields of its own; its fill method
 * forwards unchanged to the base class.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.CtripBusinessBean;

public class FlightSegmentTransitionViewModel extends FlightSegmentBaseViewModel {

    public FlightSegmentTransitionViewModel() {
    }

    @Override
    public void setViewModelFromServiceModel(CtripBusinessBean serviceModel) {
        super.setViewModelFromServiceModel(serviceModel);
    }
}
