/*
 * Callback that ignores every response: success returns true, failure returns false, and neither
 * touches the sender or any state.
 */
package ctrip.android.flight.sender.global.sender;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class FlightOrderIgnoredResultCallBack extends SenderCallBack {
    FlightOrderIgnoredResultCallBack(FlightOrderOperationSender sender) {
    }

    public boolean senderSuccess(SenderTask task, int code) {
        return true;
    }

    public boolean senderFail(SenderTask task, int code) {
        return false;
    }
}
