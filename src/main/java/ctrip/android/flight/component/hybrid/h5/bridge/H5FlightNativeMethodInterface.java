/*
 * Registers a map of named native methods for H5 under a business tag, and removes them again by
 * that tag.
 */
package ctrip.android.flight.component.hybrid.h5.bridge;

import java.util.Map;

/**
 * 根据筛选出关键字去给H5提供对应的方法
 */
public interface H5FlightNativeMethodInterface {
    void registerNativeMethod4H5(String businessTag, Map<String,H5FlightNativeMethod> methodMap);
    void unregisterNativeMethod4H5(String businessTag);
}
