/*
 * Holds string keys, each prefixed "flightXProduct/", for inland add-on product actions. These
 * cover data connectors and proxies for the order and confirm pages, setting an X model, and the
 * use-car address and price searches.
 */
package ctrip.android.flight.subbundle.biztype;

public interface FlightXProductBizType {

    /**
     * The order and confirm pages each have their own connector, proxy and model-setter key, so a
     * page must use its own set.
     */
    String FLIGHT_INLAND_GET_ORDER_DATA_CONNECTOR               = "flightXProduct/getInlandOrderDataConnector";
    String FLIGHT_INLAND_GET_ORDER_DATA_CONNECTOR_X_CONFIRM     = "flightXProduct/getInlandOrderDataConnectorXConfirm";
    String FLIGHT_INLAND_GET_ORDER_PAGE_X_PROXY                 = "flightXProduct/getInlandOrderPageXProxy";

    String FLIGHT_INLAND_GET_CONFIRM_PAGE_X_PROXY               = "flightXProduct/getInlandConfirmPageXProxy";

    String FLIGHT_INLAND_SET_X_MODEL                            = "flightXProduct/setInlandXModel";

    String FLIGHT_INLAND_CONFIRM_SET_X_MODEL                    = "flightXProduct/setInlandConfirmPageXModel";

    String FLIGHT_INLAND_GET_SERVICE_DATA_CONNECTOR             = "flightXProduct/getInlandServiceDataConnector";

    String FLGIHT_INLAND_CONFIRM_GET_SERVICE_DATA_CONNECTOR     = "flightXProduct/getInlandConfirmServiceDataConnector";

    String FLGIHT_INLAND_CONFIRM_GET_COUPON_SERVICE_DATA_CONNECTOR = "flightXProduct/getInlandConfirmCouponServiceDataConnector";


    /**
     * The two use-car keys, address search here and price search below, share the flightXProduct
     * prefix even though their constant names start with RN_.
     */
    String RN_FLIGHT_USE_CAR_SEND_ADDRESS_SEARCH                = "flightXProduct/sendFlightUseCarAddressSearch";

    String FLGIHT_INLAND_GET_MEMBER_DATA_CONNECTOR              = "flightXProduct/getInlandMemberDataConnector";

    String RN_FLIGHT_USE_CAR_SEND_PRICE_SEARCH                  = "flightXProduct/sendFlightUseCarPriceSearch";

}
