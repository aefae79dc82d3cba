package ctrip.android.flight.view.common.passenger;

import java.util.ArrayList;

import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

/**
 * The passenger list the flight pages share: the member's saved passengers that CtripPassengerManager keeps.
 */
public class PassengerCacheManager {

    private static final PassengerCacheManager instance = new PassengerCacheManager();

    public static PassengerCacheManager getInstance() {
        return instance;
    }

    /** A new list holding the saved passengers (never null). */
    public ArrayList<CtripPassengerModel> getPassengerList() {
        return CtripPassengerManager.getInstance().getPassengerList();
    }

    public ArrayList<CtripPassengerModel> getPassengers() {
        return getPassengerList();
    }

    /** Saves the given passengers as the list. */
    public void savePassengerList(ArrayList<CtripPassengerModel> passengerList) {
        CtripPassengerManager.getInstance().setPassengerList(passengerList);
    }
}
