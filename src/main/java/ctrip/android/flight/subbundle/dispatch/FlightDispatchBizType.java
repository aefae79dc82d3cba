/*
 * Holds string keys for dispatch-layer operations: getting the inland or global dispatch instance,
 * and opening the common or flight invoice title list. Each key is a module prefix, a slash and an
 * action name.
 */
package ctrip.android.flight.subbundle.dispatch;

/**
 * 分发类 bizType常量
 */

public interface FlightDispatchBizType {

    /**
     * 获取分发类实例的bizType
     */
    public static final String getInlandDispatchFrgtInstance = "flightDispatch/getInlandDispatchInstance";
    public static final String getGlobalDispatchFrgtInstance = "flightDispatch/getGlobalDispatchInstance";


    public static final String goCommonInvoiceTitleListFrgt = "flightDispatch/goCommonInvoiceTitleListFrgt";
    public static final String goFlightInvoiceTitleListFrgt = "flightDispatch/goFlightInvoiceTitleListFrgt";
}
