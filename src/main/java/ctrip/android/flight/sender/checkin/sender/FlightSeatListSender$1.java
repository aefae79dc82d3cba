package ctrip.android.flight.sender.checkin.sender;

import ctrip.sender.Sender;

class FlightSeatListSender$1
        implements Sender.CheckValueInterface
{
    FlightSeatListSender$1(FlightSeatListSender sender) {}

    /**
     * Accepts every service code, so no field is validated before sending.
     */
    public boolean checkValue(String serviceCode, StringBuilder errorMsg) {
        return true;
    }
}
