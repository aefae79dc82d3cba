/*
 * A sender value check that accepts every call: checkValue returns true without reading senderName
 * or touching the message builder sb.
 */
package ctrip.android.flight.sender.board.sender;

import ctrip.sender.Sender;

class AttentionFlightSearchChecker implements Sender.CheckValueInterface {
    final FlightDynamicSearchSender sender;

    AttentionFlightSearchChecker(FlightDynamicSearchSender sender) {
        this.sender = sender;
    }

    /**
     * @see ctrip.sender.Sender$CheckValueInterface#checkValue(java.lang.String, StringBuilder)
     */
    @Override
    public boolean checkValue(String senderName, StringBuilder sb) {
        return true;
    }

}
