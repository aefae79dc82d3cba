/*
 * Shared constants for use-car products: pick-up versus drop-off direction, inland versus global
 * driver, two product type codes, and a callback fired when use-car state changes.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces;

public interface FlightConfirmUseCarInterface {

    public static final int PICK_UP = 1;
    public static final int DROP_OFF = 2;

    public static final int DRIVER_INLAND = 1;
    public static final int DRIVER_GLOBAL = 2;

    public static final int INLAND_USE_CAR_PRODUCT_TYPE = 999;
    public static final int INTL_USE_CAR_PRODUCT_TYPE = 998;

    interface UseCarStateChangeListener {
        public void onUseCarStateChanged();
    }
}
