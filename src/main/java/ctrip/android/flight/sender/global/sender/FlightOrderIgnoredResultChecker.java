/*
 * Value check that accepts any order id text and never appends anything to the message buffer.
 */
package ctrip.android.flight.sender.global.sender;

import ctrip.sender.Sender;

class FlightOrderIgnoredResultChecker implements Sender.CheckValueInterface {
    FlightOrderIgnoredResultChecker(FlightOrderOperationSender sender) {
    }

    public boolean checkValue(String orderIdText, StringBuilder sb) {
        return true;
    }
}
