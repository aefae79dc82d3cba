/*
 * Carries two passenger settings for the inland confirm page, a new-mode flag and a passenger
 * count, which default to false and 0; each setter returns this so calls can be chained.
 */
package ctrip.android.flight.view.model;

import ctrip.business.ViewModel;

public class FlightPassengerParamsModelForConfirmInland extends ViewModel {
    private boolean passengerNewMode = false;
    private int passengerCount = 0;
    
    public boolean isPassengerNewMode() {
        return passengerNewMode;
    }
    
    public FlightPassengerParamsModelForConfirmInland setIsPassengerNewMode(boolean isPassengerNewMode) {
        this.passengerNewMode = isPassengerNewMode;
        return this;
    }
    
    public int getPassengerCount() {
        return passengerCount;
    }
    
    public FlightPassengerParamsModelForConfirmInland setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
        return this;
    }
}
