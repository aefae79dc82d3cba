/*
 * Holds the key used to go from the order page to the transition activity.
 */
package ctrip.android.flight.subbundle.order.interfaces;

public interface FlightIntlOrderBizType {

    /**
     * 由订单页跳转过渡页
     */
    public static final String FLIGHT_INTL_GET_TRANSITION_ACTIVITY = "flightOrder/getIntlTransitionActivity";


}
