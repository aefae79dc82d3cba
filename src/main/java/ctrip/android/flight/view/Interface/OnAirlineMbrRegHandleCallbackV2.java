package ctrip.android.flight.view.Interface;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

/**
 * when airline is netflying , there is somthing like accumulator will open on, for this purpose
 * we need notify the order fragment which will do the real work.
 */
public interface OnAirlineMbrRegHandleCallbackV2 {

    /**
     * notify the phone number and then is to do the real accumulator open on action
     * and the result will be in passengerModel
     *
     * @param passengerModel - the out parameter
     */
    void onNotifyPassengerPhoneNum(CtripPassengerModel passengerModel);

    /**
     * when you are trying to take on the accumulator, then we should do the needed work to ensure this feature is
     * valid, also we need change the image in order view as well. This is for this purpose
     *
     * @param needOn , the true for on false for off
     */
    void onCheckStateChanged(boolean needOn);

    /**
     * Asks the implementer to show the floating layer; soruceid and tip are passed through
     * unchanged, and this interface does not interpret them.
     */
    void onShowMbrRegFloatingLayer(String soruceid, String tip);
}
