/*
 * Declares binding a map of H5-callable methods under a tag, and unbinding it.
 */
package ctrip.android.flight.hybrid.h5.bridge;

import java.util.Map;

public interface H5FlightNativeMethodInterface {
    void registerNativeMethod4H5(String tagname, Map<String, H5FlightNativeMethod> nativeMethod);

    void unregisterNativeMethod4H5(String tagname);
}
