/*
 * Wraps a passenger id and a phone model, and guards each phone read against a missing model or an
 * empty number so callers get "" or a default length instead.
 */
package ctrip.android.flight.viewmodel;

import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

public class FlightAirlineMemberRegPhoneViewModel extends ViewModel {
    private int psgInfoId = 0;
    private FlightPhoneViewModel phoneViewModel = new FlightPhoneViewModel();

    public int getPsgInfoId() {
        return psgInfoId;
    }

    public void setPsgInfoId(int psgInfoId) {
        this.psgInfoId = psgInfoId;
    }

    public FlightPhoneViewModel getPhoneViewModel() {
        // Rebuilds an empty model if setPhoneViewModel was given null.
        if (phoneViewModel == null) {
            phoneViewModel = new FlightPhoneViewModel();
        }
        return phoneViewModel;
    }

    public void setPhoneViewModel(FlightPhoneViewModel phoneViewModel) {
        this.phoneViewModel = phoneViewModel;
    }

    private boolean hasPhoneNumber() {
        return phoneViewModel != null && StringUtil.isNotEmpty(phoneViewModel.getPhoneNumber());
    }

    public int getPhoneNumberLength() {
        // Falls back to 11 when there is no phone model.
        return phoneViewModel != null ? phoneViewModel.getApproLength() : 11;
    }

    public String getPhoneNumber() {
        // Gives "" when the model is missing or its number is empty; the display form below
        // follows the same rule.
        return hasPhoneNumber() ? phoneViewModel.getPhoneNumber() : "";
    }

    public String getPhoneNumberForDisplay() {
        return hasPhoneNumber() ? phoneViewModel.getPhoneNumberForDisplay() : "";
    }


}
