/*
 * Approves every seat search: it returns true without reading the service code or writing to
 * errorMsg.
 */
package ctrip.android.flight.sender.checkin.sender;

import ctrip.sender.Sender;

class FlightSeatSearchChecker
        implements Sender.CheckValueInterface
{
    FlightSeatSearchChecker(FlightSeatListSender sender) {}

    public boolean checkValue(String serviceCode, StringBuilder errorMsg) {
        return true;
    }
}
