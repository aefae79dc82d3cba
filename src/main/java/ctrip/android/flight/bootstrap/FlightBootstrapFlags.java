package ctrip.android.flight.bootstrap;

/**
 * Start-up state shared by the increment requests.
 */
public class FlightBootstrapFlags {

    /**
     * True while another start-up request is on its way.
     */
    private static volatile boolean othersSending = false;

    public static void setOthersSending(boolean sending) {
        othersSending = sending;
    }
}
