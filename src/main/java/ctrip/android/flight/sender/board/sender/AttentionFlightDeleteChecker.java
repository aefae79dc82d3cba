/*
 * A sender value check that accepts every call: checkValue returns true without reading senderName
 * or writing any message into sb.
 */
package ctrip.android.flight.sender.board.sender;

import ctrip.sender.Sender;

class AttentionFlightDeleteChecker implements Sender.CheckValueInterface {
    final FlightDynamicSearchSender sender;

    AttentionFlightDeleteChecker(FlightDynamicSearchSender sender) {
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
