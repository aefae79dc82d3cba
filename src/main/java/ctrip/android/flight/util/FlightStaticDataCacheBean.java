/*
 * A process-wide string cache keyed by a pair of strings joined as key + "_" + type. The single
 * instance is created on the first getInstance call through the holder class. The backing
 * ConcurrentHashMap lets threads read and write without extra locking. Saving skips input with any
 * empty or null part. Reading returns an empty string for a miss or for empty input, never null
 * from a miss.
 */
package ctrip.android.flight.util;

import ctrip.foundation.util.StringUtil;

import java.util.concurrent.ConcurrentHashMap;

public class FlightStaticDataCacheBean {
    private FlightStaticDataCacheBean() {
    }

    /**
     * The JVM initializes this nested class only when getInstance first touches it, which gives
     * lazy, thread-safe creation without synchronization.
     */
    private static class InstanceHolder {
        private static final FlightStaticDataCacheBean instance = new FlightStaticDataCacheBean();
    }

    public static FlightStaticDataCacheBean getInstance() {
        return InstanceHolder.instance;
    }

    private ConcurrentHashMap<String, String> staticDataMap = new ConcurrentHashMap<>();

    /**
     * 根据key type获取对应的静态资源的value
     *
     * @param key  key1
     * @param type key2
     * @return 静态资源对应的string
     */
    public String getStaticDataByKeyType(String key, String type) {
        // Stays empty unless a stored value is found, so a miss and an exception both yield "".
        String result = "";
        try {
            if (StringUtil.emptyOrNull(key) || StringUtil.emptyOrNull(type))
                return "";
            // For example, key "CITY" and type "BJ" give the map key "CITY_BJ", the same key that
            // saveStaticDataWithKeyTypeValue builds.
            String uniKey = key + "_" + type;
            if (staticDataMap.containsKey(uniKey)) {
                result = staticDataMap.get(uniKey);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }


    /**
     * 保存静态资源
     *
     * @param key   key1
     * @param type  key2
     * @param value 静态资源对应的字符串
     */
    public void saveStaticDataWithKeyTypeValue(String key, String type, String value) {
        try {
            // An empty value is never stored, so such a call leaves any earlier value for the same
            // key in place.
            if (StringUtil.emptyOrNull(key) || StringUtil.emptyOrNull(type) || StringUtil.emptyOrNull(value))
                return;
            String uniKey = key + "_" + type;
            staticDataMap.put(uniKey, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 清空静态资源
     */
    public void cleanStaticDataMap() {
        // Removes every entry; later reads return "" until values are saved again.
        staticDataMap.clear();
    }
}
