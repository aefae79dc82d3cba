package ctrip.android.flight.sender.global.sender;

import ctrip.sender.Sender;

/**
 * Validation hook that lets every order id text through.
 */
class IntlFlightOrderRefundInfoChecker implements Sender.CheckValueInterface {
    IntlFlightOrderRefundInfoChecker(FlightOrderOperationSender sender) {
    }

    /**
     * Always true, and sb is left as it was.
     */
    public boolean checkValue(String orderIdText, StringBuilder sb) {
        return true;
    }
}
