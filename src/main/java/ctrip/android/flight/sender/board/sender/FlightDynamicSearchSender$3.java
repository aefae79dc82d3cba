package ctrip.android.flight.sender.board.sender;

import ctrip.sender.Sender;

class FlightDynamicSearchSender$3 implements Sender.CheckValueInterface {
    final FlightDynamicSearchSender sender;

    FlightDynamicSearchSender$3(FlightDynamicSearchSender sender) {
        this.sender = sender;
    }

    /**
     * @see ctrip.sender.Sender$CheckValueInterface#checkValue(java.lang.String, java.lang.StringBuilder)
     */
    @Override
    public boolean checkValue(String senderName, StringBuilder sb) {
        if (sb.length() > 0) {
            return false;
        }
        return true;
    }

}
