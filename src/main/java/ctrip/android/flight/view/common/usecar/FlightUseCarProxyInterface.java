/*
 * Shared integer codes for pick-up versus drop-off and inland versus global drivers, plus a
 * callback for when a car is chosen.
 */
package ctrip.android.flight.view.common.usecar;

public class FlightUseCarProxyInterface {
    public interface UseCarSelectCallBack {
        void onCarSelected();
    }

    public static final int PICK_UP = 1;
    public static final int DROP_OFF = 2;
    public static final int DRIVER_INLAND = 1;
    public static final int DRIVER_GLOBAL = 2;
}
