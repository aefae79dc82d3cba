/*
 * String keys under which H5FlightPageBridge groups page methods. H5FlightBusinessJob forwards
 * each matching code to invokeNativeMethod with one of these keys, so a page must bind its methods
 * under the identical string.
 */
package ctrip.android.flight.hybrid.h5.bridge;

public class FlightH5BusinessTags {

    // H5FlightBusinessJob.FLIGHT_INLAND_ORDER_X_PRODUCT
    public static final String FLIGHT_ORDER_FRAGMENT_TAG            = "h5_FlightOrderFragment";

    // H5FlightBusinessJob.FLIGHT_INTL_ORDER_X_PRODUCT
    public static final String FLIGHT_INTL_ORDER_FRAGMENT_TAG       = "h5_FlightOrderFragmentIntl";

    // H5FlightBusinessJob.FLIGHT_ORDER_RESULT_BUSINESS
    public static final String FLIGHT_ORDER_RESULT_BUSINESS_TAG     = "h5_FlightOrderResultBusiness";


    // H5FlightBusinessJob.FLIGHT_CATZ_BUSINESS_CODE
    public static final String FLIGHT_CATZ_BUSINESS_TAG = "h5_flightCatzBusinessTag";

}
