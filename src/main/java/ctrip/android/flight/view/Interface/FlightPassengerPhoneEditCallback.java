package ctrip.android.flight.view.Interface;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

/**
 * Arrange the notification between passenger phone number editing control and ofrderfragment
 */
public interface FlightPassengerPhoneEditCallback {

    /**
     * coach the phone edit ok button
     *
     * @param passengerModel
     */
    void onPhoneEditOk(CtripPassengerModel passengerModel);

    /**
     * coach the phone edit cancel button
     */
    void onPhoneEditCancel();
}
