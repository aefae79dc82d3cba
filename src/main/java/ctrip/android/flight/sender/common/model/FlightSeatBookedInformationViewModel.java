/*
 * Holds one passenger's name and booked seat number as empty strings until they are copied from a
 * service model.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.flight.model.FlightSeatBookedInformationModel;
import ctrip.business.ViewModel;

public class FlightSeatBookedInformationViewModel
        extends ViewModel
{
    public String passengerName = "";
    public String seatNumber = "";

    /**
     * A null argument leaves both fields as they were.
     */
    public void setViewModelFromServiceModel(FlightSeatBookedInformationModel bookInfoModel) {
        if (bookInfoModel != null) {
            this.passengerName = bookInfoModel.passengerName;
            this.seatNumber = bookInfoModel.seatNumber;
        }
    }
}
