/*
 * Registers a map of H5FlightNativeMethod handlers under a string key, and unregisters them by
 * that key.
 */
package ctrip.android.flight.view.h5.bridge;

import java.util.Map;

public interface H5FlightNativeMethodInterface {
    void registerNativeMethod4H5(String str, Map<String, H5FlightNativeMethod> map);

    void unregisterNativeMethod4H5(String str);
}
