/*
 * Holds string keys, each prefixed "flightOrder/", that name order-flow actions, plus an enum
 * naming one cache-bean conversion. The constants carry no behaviour, so callers must use these
 * exact values to match one another.
 */
package ctrip.android.flight.subbundle.biztype;

public interface FlightCommonOrderBizType {
    String FLIGHT_GET_ORDER_PAGE_MESSAGE_TOKEN      = "flightOrder/getOrderPageMessageToken";       //获取orderPage 支持 toke
    String FLIGHT_DESTORY_PASSENGER_LIST_TRACE_LOG  = "flightOrder/destoryPassengerListTraceLog";

    String FLIGHT_SAVE_VIEW_DATA                    = "flightOrder/saveViewData";
    String FLIGHT_CHECK_DISPATCH_ADDRESS            = "flightOrder/checkDispatchAddress";

    String FLIGHT_INIT_PRESEARCH_MANAGER            = "flightOrder/initPreSearchManager";
    String FLIGHT_OBTAIN_PREDICT_PAGE_TYPE          = "flightOrder/obtainPredictPageType";
    String FLIGHT_INIT_PASSENGER_SESSION            = "flightOrder/initPassengerSession";

    /**
     * The only constant names a conversion from one cache bean type to another; the enum has no
     * fields or methods.
     */
    enum SaveType {
        IntFlightListBaseCacheBean_To_IntFlightDetailSearchCacheBean,//IntFlightListBaseCacheBean转为IntFlightDetailSearchCacheBean
    }
}
