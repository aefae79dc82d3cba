/*
 * Contract for native code to register or remove named H5-callable handler maps per business tag.
 */
package ctrip.android.flight.view.h5.bridge;

import java.util.Map;

/**
 * description 供native代码注册或者反注册方法供H5 JS调用
 */
public interface H5FlightNativeMethodManager {

    public void unregisterNativeMethod4H5(String businessTag);

    public void registerNativeMethod4H5(String businessTag, Map<String , H5FlightNativeMethod> methods);
}
