/*
 * Tag strings that H5FlightBusinessJob passes to H5FlightPageBridge to pick the native method
 * group that handles a forwarded business code.
 */
package ctrip.android.flight.component.hybrid.h5.bridge;

/**
 * 标志businessTag的类
 */
public class FlightH5BusinessTags {

    //business业务标记
    public static final String FLIGHT_ORDER_FRAGMENT_TAG = "h5_FlightOrderFragment";
    public static final String FLIGHT_INTL_ORDER_FRAGMENT_TAG = "h5_FlightOrderFragmentIntl";

    //order result H5 的工具类
    public static final String FLIGHT_ORDER_RESULT_BUSINESS_TAG = "h5_FlightOrderResultBusiness";

    //虚拟穿透相关-开始
    public static final String FLIGHT_CATZ_BUSINESS_TAG = "h5_flightCatzBusinessTag";


}
