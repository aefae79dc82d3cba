/*
 * Route keys, each a flightXProduct path string, naming cross-bundle calls. They cover use-car
 * price and address searches, getting and setting the inland and international confirm use-car
 * group view models and views, and fetching the inland order data connector, order page proxy and
 * member data connector.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces;

public interface FlightXProductBizType {
    String RN_FLIGHT_USE_CAR_SEND_PRICE_SEARCH = "flightXProduct/sendFlightUseCarPriceSearch";
    String RN_FLIGHT_USE_CAR_SEND_ADDRESS_SEARCH = "flightXProduct/sendFlightUseCarAddressSearch";

    String FLIGHT_INLAND_CONFIRM_GET_USECAR_GROUP_VIEW_MODEL = "flightXProduct/getInlandConfirmUseCarGroupViewModel";
    String FLIGHT_INTL_CONFIRM_GET_USECAR_GROUP_VIEW_MODEL = "flightXProduct/getIntlConfirmUseCarGroupViewModel";

    String FLIGHT_INLAND_CONFIRM_SET_USECAR_GROUP_VIEW = "flightXProduct/setInlandConfirmUseCarGroupView";
    String FLIGHT_INTL_CONFIRM_SET_USECAR_GROUP_VIEW = "flightXProduct/setIntlConfirmUseCarGroupView";

    String FLIGHT_INLAND_GET_ORDER_DATA_CONNECTOR = "flightXProduct/getInlandOrderDataConnector";

    String FLIGHT_INLAND_GET_ORDER_PAGE_X_PROXY = "flightXProduct/getInlandOrderPageXProxy";

    String FLGIHT_INLAND_GET_MEMBER_DATA_CONNECTOR = "flightXProduct/getInlandMemberDataConnector";
}
