/*
 * Holds a single page-type string, orderdetail, for the order-detail page.
 */
package ctrip.android.flight.constants;

public class FlightH5CrnPageType {
    public static String FLIGHT_PAGETYPE_ORDER_DETAIL = "orderdetail";
}
