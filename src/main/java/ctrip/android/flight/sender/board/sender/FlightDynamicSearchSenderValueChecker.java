/*
 * Check hook for FlightDynamicSearchSender that accepts any input: checkValue always returns true
 * and never touches the given builder.
 */
package ctrip.android.flight.sender.board.sender;

import ctrip.sender.Sender;

class FlightDynamicSearchSenderValueChecker implements Sender.CheckValueInterface {
    final FlightDynamicSearchSender sender;

    FlightDynamicSearchSenderValueChecker(FlightDynamicSearchSender sender) {
        this.sender = sender;
    }

    public boolean checkValue(String value, StringBuilder StringBuilder) {
        return true;
    }
}
