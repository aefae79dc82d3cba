/*
 * Registers one handler or a name-keyed map of handlers under a business tag, and unregisters them
 * by tag.
 */
package ctrip.android.flight.rn;

import java.util.Map;

public interface RNFlightNativeMethodInterface {
    void registerNativeMethod4RN(final String bizTag, final RNFlightNativeMethod method);

    void registerNativeMethod4RN(final String bizTag, final Map<String, RNFlightNativeMethod> method);

    void unregisterNativeMethod4RN(String bizTag);
}
