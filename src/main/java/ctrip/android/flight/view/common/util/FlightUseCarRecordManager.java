package ctrip.android.flight.view.common.util;

import ctrip.android.flight.sender.common.model.FlightMultiPricePackageViewModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.flight.viewmodel.FlightUseCarRecordCheckModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Remembers the use-car products last chosen on the inland order confirm page, per side (depart /
 * arrive city cars, pick-up / drop-off cars), with the flights they were chosen for, so that the
 * next confirm page for the same flights can offer them again; and the parking package choices per
 * departure airport.
 */
public class FlightUseCarRecordManager {

    /** One side's saved cars and the flights (check models) they were saved for. */
    public static class CarRecord {
        public ArrayList<FlightUseCarViewModel> carList = new ArrayList<>();
        public ArrayList<FlightUseCarRecordCheckModel> checkModels = new ArrayList<>();

        public boolean isEmpty() {
            return carList.isEmpty();
        }
    }

    private static FlightUseCarRecordManager instance;

    private final CarRecord departCarRecord = new CarRecord();
    private final CarRecord arriveCarRecord = new CarRecord();
    private final CarRecord pickUpRecord = new CarRecord();
    private final CarRecord dropOffRecord = new CarRecord();
    /** departure airport code -> package type -> {tab index, item index} last chosen there */
    private final HashMap<String, HashMap<Integer, int[]>> multiPricePackageRecord = new HashMap<>();

    public static synchronized FlightUseCarRecordManager getInstance() {
        if (instance == null) {
            instance = new FlightUseCarRecordManager();
        }
        return instance;
    }

    public CarRecord getDepartCarRecord() {
        return departCarRecord;
    }

    public CarRecord getArriveCarRecord() {
        return arriveCarRecord;
    }

    public CarRecord getPickUpRecord() {
        return pickUpRecord;
    }

    public CarRecord getDropOffRecord() {
        return dropOffRecord;
    }

    /**
     * Replaces a side's record with clones of the selected cars of the list.
     */
    public static void save(CarRecord record, ArrayList<FlightUseCarViewModel> cars, ArrayList<FlightUseCarRecordCheckModel> checkModels) {
        record.carList.clear();
        for (FlightUseCarViewModel car : cars) {
            if (car.isSelected) {
                record.carList.add(car.clone());
            }
        }
        if (checkModels != null) {
            record.checkModels = new ArrayList<>(checkModels);
        }
    }

    /**
     * A record is valid for the flights now booked when each of its check models has an equal one
     * (flight, time, airport, terminal, passenger count) among the given ones.
     */
    public static boolean isValid(CarRecord record, ArrayList<FlightUseCarRecordCheckModel> checkModels) {
        if (record.isEmpty() || checkModels == null || checkModels.isEmpty() || record.checkModels.isEmpty()) {
            return false;
        }
        for (FlightUseCarRecordCheckModel saved : record.checkModels) {
            boolean found = false;
            for (FlightUseCarRecordCheckModel now : checkModels) {
                if (saved.flightNo.equals(now.flightNo) && saved.flightDateTime.equals(now.flightDateTime)
                        && saved.airportCode.equals(now.airportCode) && saved.airportTerminalID.equals(now.airportTerminalID)
                        && saved.useCarPassengerCount == now.useCarPassengerCount) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    public void saveMultiPricePackage(String airportCode, ArrayList<FlightMultiPricePackageViewModel> packages) {
        HashMap<Integer, int[]> choices = new HashMap<>();
        for (FlightMultiPricePackageViewModel item : packages) {
            if (item.lastSelectedTabIndex > -1 && item.lastSelectedItemIndex > -1) {
                choices.put(item.packageType, new int[]{item.lastSelectedTabIndex, item.lastSelectedItemIndex});
            }
        }
        multiPricePackageRecord.put(airportCode, choices);
    }

    /**
     * Puts the choice recorded at this airport back on packages of the same type, when the indexes
     * still exist in the package.
     */
    public void restoreMultiPricePackage(String airportCode, ArrayList<FlightMultiPricePackageViewModel> packages) {
        HashMap<Integer, int[]> choices = multiPricePackageRecord.get(airportCode);
        if (choices == null) {
            return;
        }
        for (FlightMultiPricePackageViewModel item : packages) {
            int[] choice = choices.get(item.packageType);
            if (choice != null && choice[0] < item.subPackagePriceList.size()
                    && choice[1] < item.subPackagePriceList.get(choice[0]).priceList.size()) {
                item.lastSelectedTabIndex = choice[0];
                item.lastSelectedItemIndex = choice[1];
            }
        }
    }

    private static void clear(CarRecord record) {
        record.carList.clear();
        record.checkModels.clear();
    }

    public void clearDepartCarRecord() {
        clear(departCarRecord);
    }

    public void clearArriveCarRecord() {
        clear(arriveCarRecord);
    }

    public void clearPickUpRecord() {
        clear(pickUpRecord);
    }

    public void clearDropOffRecord() {
        clear(dropOffRecord);
    }
}
