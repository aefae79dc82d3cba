/*
 * Contract for registering RN-callable native methods under a page name, either one method or a
 * tag-keyed map, and unregistering that page again.
 */
package ctrip.android.flight.component.hybrid.rn.bridge;

import java.util.Map;

public interface RNFlightNativeMethodInterface {
    void registerNativeMethod4RN(String pageName, RNFlightNativeMethod nativeMethod);

    void registerNativeMethod4RN(String pageName, Map<String, RNFlightNativeMethod> nativeMethods);

    void unregisterNativeMethod4RN(String pageName);
}
