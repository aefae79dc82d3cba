/*
 * Tags under which flight pages bind their native handlers in H5FlightPageBridge.
 * FlightH5BusinessJob forwards four numeric H5 tags to these.
 */
package ctrip.android.flight.view.h5.bridge;

/****
 * 定义或机票H5页面JS可调用的业务标识
 */
public class FlightH5BusinessTags {

    public static final String FLIGHT_ORDER_FRAGMENT_TAG = "h5_FlightOrderFragment";
    public static final String FLIGHT_INTL_ORDER_FRAGMENT_TAG = "h5_FlightOrderFragmentIntl";
    public static final String FLIGHT_ORDER_RESULT_BUSINESS_TAG = "h5_FlightOrderResultBusiness";
    public static final String FLIGHT_CATZ_BUSINESS_TAG ="h5_flightCatzBusinessTag";
}
