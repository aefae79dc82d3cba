/*
 * Declares how native methods are registered for RN per business tag, either one method or a
 * name-to-method map, and removed by tag.
 */
package ctrip.android.flight.view.rn;

import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;

import java.util.Map;

/**
 * 以业务线为单位管理原生方法
 */

public interface RNFlightNativeMethodManager {
    void registerNativeMethod4RN(String businessTag, RNFlightNativeMethod method);
    void registerNativeMethod4RN(String businessTag, Map<String, RNFlightNativeMethod> nativeMethodMap);
    void unregisterNativeMethod4RN(String tag);
}
