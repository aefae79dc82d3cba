/*
 * Registration contract for pages: add one method or a name-to-method map under a page, or remove
 * that page's methods.
 */
package ctrip.android.flight.hybrid.rn.bridge;

import java.util.Map;

/**
 * 供业务方 按页面 注册 与 注销 RN 可调用的原生方法
 */

public interface RNFlightNativeMethodInterface {

    void registerNativeMethod4RN(String page, RNFlightNativeMethod flightNativeMethod);

    void registerNativeMethod4RN(String page, Map<String, RNFlightNativeMethod> flightNativeMethod);

    void unregisterNativeMethod4RN(String page);

}
