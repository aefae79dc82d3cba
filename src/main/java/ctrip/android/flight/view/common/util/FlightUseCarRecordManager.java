package ctrip.android.flight.view.common.util;

import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.flight.viewmodel.FlightUseCarRecordCheckModel;

import java.util.ArrayList;

/**
 * Remembers the use-car products last chosen on the inland order confirm page, per side (depart /
 * arrive city cars, pick-up / drop-off cars), with the flights they were chosen for, so that the
 * next confirm page for the same flights can offer them again.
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
