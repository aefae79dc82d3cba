/*
 * Keeps string values under string keys in one HashMap held by a lazily created single instance.
 * Data set in one place can be read elsewhere in the process until it is removed or replaced.
 */
package ctrip.android.flight.util;

import java.util.HashMap;

/**
 * 在内存中保存RN与Native之间传递的键值数据
 */
public class FlightRNInvokeNativeMemoryUtil {
    private static FlightRNInvokeNativeMemoryUtil instance;
    private HashMap<String, String> dataMap;

    private FlightRNInvokeNativeMemoryUtil() {
        dataMap = new HashMap<>();
    }

    public static FlightRNInvokeNativeMemoryUtil getInstance() {
        if (instance == null) {
            synchronized (FlightRNInvokeNativeMemoryUtil.class) {
                if (instance == null) {
                    instance = new FlightRNInvokeNativeMemoryUtil();
                }
            }
        }
        return instance;
    }

    public void setData(String key, String value) {
        dataMap.put(key, value);
    }

    public String getData(String key) {
        // Returns null when the key was never set, was removed, or holds null.
        return dataMap.get(key);
    }

    public void removeData(String key) {
        dataMap.remove(key);
    }
}
