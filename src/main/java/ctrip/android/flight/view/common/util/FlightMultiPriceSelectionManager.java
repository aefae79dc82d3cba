package ctrip.android.flight.view.common.util;

import ctrip.android.flight.sender.common.model.FlightMultiPricePackagePriceItemModel;

import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Remembers, per departure airport, the park service price item last chosen on the confirm page.
 */
public class FlightMultiPriceSelectionManager {
    private static FlightMultiPriceSelectionManager instance;
    private final HashMap<String, FlightMultiPricePackagePriceItemModel> selectedPackages = new HashMap<>();

    public static synchronized FlightMultiPriceSelectionManager getInstance() {
        if (instance == null) {
            instance = new FlightMultiPriceSelectionManager();
        }
        return instance;
    }

    /**
     * A null price item (nothing selected) forgets the airport's choice.
     */
    public void putSelectedPackage(String airportCode, FlightMultiPricePackagePriceItemModel priceItemModel) {
        if (priceItemModel == null) {
            selectedPackages.remove(airportCode);
        } else {
            selectedPackages.put(airportCode, priceItemModel);
        }
    }

    /** The price item last chosen at this airport, or null. */
    public FlightMultiPricePackagePriceItemModel getSelectedPackage(String airportCode) {
        return selectedPackages.get(airportCode);
    }

    /** Forgets the chosen park service of every airport. */
    public void clearSelection() {
        selectedPackages.clear();
    }

    /** The cars last saved for the departure city. */
    public ArrayList<FlightUseCarViewModel> getFirstUseCarList() {
        return FlightUseCarRecordManager.getInstance().getDepartCarRecord().carList;
    }

    /** The cars last saved for the arrival city. */
    public ArrayList<FlightUseCarViewModel> getSecondUseCarList() {
        return FlightUseCarRecordManager.getInstance().getArriveCarRecord().carList;
    }

    /** Forgets the use-car history the confirm page saved (every side). */
    public void clearHistory() {
        FlightUseCarRecordManager manager = FlightUseCarRecordManager.getInstance();
        manager.clearDepartCarRecord();
        manager.clearArriveCarRecord();
        manager.clearPickUpRecord();
        manager.clearDropOffRecord();
    }
}
