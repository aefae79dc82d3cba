/*
 * Value check for the refund-notes request: it accepts any check number and never reports an
 * error.
 */
package ctrip.android.flight.sender.global.sender;

import ctrip.sender.Sender;

class FlightOrderRefundNotesChecker implements Sender.CheckValueInterface {
    FlightOrderRefundNotesChecker(FlightOrderOperationSender sender) {
    }

    public boolean checkValue(String checkNo, StringBuilder sb) {
        return true;
    }
}
