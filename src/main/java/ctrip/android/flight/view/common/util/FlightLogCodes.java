/*
 * Turns a service code into the keys used in log events by adding a prefix, e.g. "11000902"
 * becomes "service_11000902", "order_service_11000902" or "error_service_11000902".
 */
package ctrip.android.flight.view.common.util;

/**
 * 埋点里服务号（如 "11000902"）的记法
 */
public class FlightLogCodes {

    public static String getLogCode(String serviceCode) {
        return "service_" + serviceCode;
    }

    /**
     * getTraceValue, buildTraceCode and build all return the same plain form that getLogCode
     * gives.
     */
    public static String getTraceValue(String serviceCode) {
        return getLogCode(serviceCode);
    }

    public static String buildTraceCode(String serviceCode) {
        return getLogCode(serviceCode);
    }

    public static String build(String serviceCode) {
        return getLogCode(serviceCode);
    }

    public static String getOrderLogCode(String serviceCode) {
        return "order_service_" + serviceCode;
    }

    public static String formatErrorCode(String serviceCode) {
        return "error_service_" + serviceCode;
    }
}
