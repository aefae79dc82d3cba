/*
 * Holds the string tags RN passes when calling native code; RNFlightPageBridge uses them as keys
 * of its method registry. For most tags the tag also names the method to run. The flight_rn_1000x,
 * 2000x and 3000x tags, the intl X insurance, the middle coupon package and the inland X confirm
 * tags are instead wrappers whose real method name and arguments come from the funcName and param
 * fields of the call JSON. Tags are compared with equals and used as HashMap keys, so case and
 * spelling must match exactly.
 */
package ctrip.android.flight.view.rn.bridge;

/**
 * Rn调用Native方法时约定的标识符, 用以标识不同页面或者业务
 */

public class FlightRNBusinessTags {
    public static final String FLIGHT_RN_INT_GO_ORDER_PAGE = "intGoOrderPage";
    public static final String FLIGHT_RN_INT_GO_MIDDLE_PAGE = "intGoMiddlePage";
    /**
     * These six ad tags are in the bridge's wrapper set, so their calls must carry funcName and
     * param.
     */
    public static final String FLIGHT_RN_BOOKING_PROCESS_AD_LIST = "flight_rn_20001";
    public static final String FLIGHT_RN_BOOKING_PROCESS_AD_MIDDLE = "flight_rn_20002";
    public static final String FLIGHT_RN_BOOKING_PROCESS_AD_ORDER = "flight_rn_20003";
    public static final String FLIGHT_RN_INTL_BOOKING_PROCESS_AD_LIST = "flight_rn_30001";
    public static final String FLIGHT_RN_INTL_BOOKING_PROCESS_AD_MIDDLE = "flight_rn_30002";
    public static final String FLIGHT_RN_INTL_BOOKING_PROCESS_AD_ORDER = "flight_rn_30003";
    /**
     * Bound by FlightRNCommonMethodProxy.init to the permission check, with the tag also serving
     * as the method name.
     */
    public static final String FLIGHT_RN_CHECK_PERMISSION = "flight_rn_check_permission";
    public static final String FLIGHT_RN_INLAND_GRSL_BOOKING_GO_ORDER_PAGE = "inlandGRSLGoOrderPage";
    public static final String FLIGHT_RN_INLAND_GO_ORDER_PAGE_FROM_REFUND = "inlandGoOrderPageFromRefund";
    /**
     * In the wrapper set.
     */
    public static final String FLIGHT_RN_INTL_X_INSURANCE = "flight_rn_intl_x_insurance";
    public static final String FLIGHT_RN_INTL_SHOW_ROUND_CALENDAR = "showFlightCalendar";
    /**
     * Bound by FlightRNCommonMethodProxy.init to the permission request, with the tag also serving
     * as the method name.
     */
    public static final String FLIGHT_RN_REQUEST_PERMISSION = "flight_rn_request_permission";
    public static final String FLIGHT_RN_SHOW_ONLINE_MASK_LAYER = "showOnlineMaskLayer";
    public static final String FLIGHT_RN_INLAND_USE_CAR_SELECT_RN_CALLBACK = "onInlandConfirmUseCarSelected";
    /**
     * In the wrapper set.
     */
    public static final String FLIGHT_RN_INLAND_X_CONFIRM = "flight_rn_inland_x_confirm";
    public static final String FLIGHT_RN_LOW_PRICE_SUBSCRIBE_RN_CALLBACK = "refershLowPriceAttention";
    public static final String FLIGHT_RN_COUPON_COMPLETE_CALLBACK = "useCoupon";
    public static final String FLIGHT_RN_COUPON_VALIDATE = "validateCoupon";
    public static final String FLIGHT_RN_INTL_RECORD_SHOPPING_COUPON_LOG_INFO = "record_shopping_coupon_log_info";
    public static final String FLIGHT_RN_CHANGE_HOTEL = "flightHotelChangeHotel";
    /**
     * In the wrapper set.
     */
    public static final String FLIGHT_RN_MIDDLE_COUPON_PACKAGE = "flight_rn_middle_coupon_package";
    public static final String FLIGHT_RN_ON_INTL_CONFIRM_USE_CAR_SELECTED = "onIntlConfirmUseCarSelected";
    public static final String FLIGHT_RN_COMPLETE_DID_SHOW = "flightCompleteDidShow";
    public static final String FLIGHT_RN_SAVE_DELIVERY_ADDRESS = "flight_rn_save_delivery_address";
    public static final String FLIGHT_RN_DELETE_DELIVERY_ADDRESS = "flight_rn_delete_delivery_address";
    public static final String FLIGHT_RN_CHECK_DELIVERY_ADDRESS = "flight_rn_check_delivery_address";
    public static final String FLIGHT_RN_AIRLINE_TRAIN_ORDER_PAGE = "goFlightTrainOrderPage";
    public static final String FLIGHT_RN_AIRTRAIN_SEND_TRANSITION_INFO = "sendGetTransitionInfo";
    public static final String FLIGHT_RN_SHOW_NATIVE_FLOAT_LAYER = "flightRnShowNativeFloatLayer";
    /**
     * 国内订单页会员权益
     */
    public static final String FLIGHT_RN_INLAND_ORDER_PAGE_MEMBER_RIGHTS = "flight_rn_10004";
    /**
     * 国际订单页自由区
     */
    public static final String FLIGHT_RN_INTL_ORDER_PAGE_FREE_AREA = "flight_rn_10001";
    public static final String FLIGHT_RN_SET_ENTRANCE_XPRODUCT_HEIGHT = "setEnteranceXproductHeight";

    /**
     * 询价用车
     */
    public static final String FLIGHT_RN_SEND_USE_CAR_PRICE_SEARCH = "sendFlightUseCarPriceSearch";

    /**
     * 查询地址用车
     */
    public static final String FLIGHT_RN_SEND_USE_CAR_ADDRESS_SEARCH = "sendFlightUseCarAddressSearch";

}
