/*
 * Validates the segment list captured at construction, not the string passed to checkValue. A null
 * or empty list appends a message to the caller's buffer and fails the check.
 */
package ctrip.android.flight.sender.global.sender;

import ctrip.sender.Sender;

import java.util.ArrayList;

class FlightRefundSegmentListChecker implements Sender.CheckValueInterface {
    final FlightOrderOperationSender sender;
    final ArrayList segmentList;

    FlightRefundSegmentListChecker(FlightOrderOperationSender sender, ArrayList segmentList) {
        this.sender = sender;
        this.segmentList = segmentList;
    }

    public boolean checkValue(String object, StringBuilder errorMsg) {
        if (this.segmentList == null) {
            errorMsg.append("FlightOrderChangeInfoModel can't be null！");
        } else if (this.segmentList.size() < 1) {
            errorMsg.append("segmentList size can't be <1！");
        }
        // The outcome depends on the whole buffer, so text that an earlier check already left in
        // errorMsg also makes this return false.
        if (errorMsg.length() > 0) {
            return false;
        }
        return true;
    }
}
