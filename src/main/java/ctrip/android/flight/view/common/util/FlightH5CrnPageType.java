/*
 * Holds the page type string that names the order detail page.
 */
package ctrip.android.flight.view.common.util;

public class FlightH5CrnPageType {

    public static String FLIGHT_PAGETYPE_ORDER_DETAIL = "orderdetail"; // 订单详情页

}
