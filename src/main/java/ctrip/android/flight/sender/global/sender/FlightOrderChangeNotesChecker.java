/*
 * Value check for the change-notes request: it accepts any order id text and never writes an error
 * message.
 */
package ctrip.android.flight.sender.global.sender;

import ctrip.sender.Sender;

class FlightOrderChangeNotesChecker implements Sender.CheckValueInterface {
    FlightOrderChangeNotesChecker(FlightOrderOperationSender sender) {
    }

    public boolean checkValue(String orderIdText, StringBuilder sb) {
        return true;
    }
}
