package ctrip.android.flight.view.common.fragment;

import ctrip.android.flight.sender.inland.model.FlightVehicleInfoModel;

/**
 * Told which vehicle was picked on the use-car vehicle page.
 */
public interface VehicleSelectListener {
    void onVehicleSelected(FlightVehicleInfoModel vehicleInfoModel);
}
