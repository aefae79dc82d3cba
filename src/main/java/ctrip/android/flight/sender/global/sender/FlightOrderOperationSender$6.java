package ctrip.android.flight.sender.global.sender;

import ctrip.sender.Sender;

/**
 * Validation hook with no checks.
 */
class FlightOrderOperationSender$6 implements Sender.CheckValueInterface {
    FlightOrderOperationSender$6(FlightOrderOperationSender sender) {
    }

    /**
     * Always returns true and writes nothing to sb.
     */
    public boolean checkValue(String orderIdText, StringBuilder sb) {
        return true;
    }
}
