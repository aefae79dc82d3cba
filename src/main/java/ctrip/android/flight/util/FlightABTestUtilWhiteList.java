/*
 * Keeps a map from experiment code to a forced version. Both version lookups consult it last, so
 * any non-empty entry here replaces the version they found. The nested holder class builds the
 * single instance on the first getInstance call, and JVM class initialisation ensures it is built
 * once.
 */
package ctrip.android.flight.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于管理临时ABT白名单
 */

public class FlightABTestUtilWhiteList {

    //ABT code 对应白名单中覆盖的 ABTVersion
    private Map<String, String> whiteListMap;

    private static class WhiteListHolder {
        private static final FlightABTestUtilWhiteList instance = new FlightABTestUtilWhiteList();
    }

    private FlightABTestUtilWhiteList() {
        whiteListMap = new HashMap<>();
    }

    public static FlightABTestUtilWhiteList getInstance() {
        return WhiteListHolder.instance;
    }

    public void addWhiteABTest(String key, String value) {
        whiteListMap.put(key, value);
    }

    public synchronized void addWhiteABTest(Map<String, String> map) {
        whiteListMap.putAll(map);
    }

    /**
     * An absent key gives "" rather than null, which both lookups treat as no override.
     */
    public String getWhiteListABTest(String key) {
        return whiteListMap.containsKey(key) ? whiteListMap.get(key) : "";
    }

    public synchronized void clear() {
        whiteListMap.clear();
    }

}
