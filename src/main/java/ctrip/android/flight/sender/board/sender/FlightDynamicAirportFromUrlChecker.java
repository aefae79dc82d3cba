/*
 * Check hook for a FlightDynamicSearchSender request that passes only while its message buffer is
 * still empty.
 */
package ctrip.android.flight.sender.board.sender;

import ctrip.sender.Sender;

class FlightDynamicAirportFromUrlChecker implements Sender.CheckValueInterface {
    final FlightDynamicSearchSender sender;

    FlightDynamicAirportFromUrlChecker(FlightDynamicSearchSender sender) {
        this.sender = sender;
    }

    /**
     * @see ctrip.sender.Sender$CheckValueInterface#checkValue(java.lang.String, java.lang.StringBuilder)
     */
    @Override
    public boolean checkValue(String senderName, StringBuilder sb) {
        // The only thing that fails this check is text already appended to sb before the call.
        // senderName is not read.
        if (sb.length() > 0) {
            return false;
        }
        return true;
    }

}
