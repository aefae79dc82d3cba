/*
 * Names the calls that flight React Native pages and native code refer to, as string constants
 * grouped by page or feature. The MULT and SINGLE prefixes line up with the two lists in
 * FlightRNConfig. Membership in those lists decides the grouping, not the prefix: the pre-search
 * tag sits in the single list without the prefix. Code using these constants compares their string
 * values, so a constant can be renamed, but its value must stay exactly as written.
 */
package ctrip.android.flight.rn;

public class FlightRNBusinessTags {

    // ----设置/获取内存----

    // 获取内存
    public static final String FLIGHT_RN_GET_DATA_IN_MEMORY = "getMemoryStorage";
    // 设置内存
    public static final String FLIGHT_RN_SET_DATA_IN_MEMORY = "setMemoryStorage";
    // 清除内存
    public static final String FLIGHT_RN_REMOVE_DATA_IN_MEMORY = "removeMemoryStorage";

    // ----常用方法----

    // 权限申请
    public static final String FLIGHT_RN_REQUEST_PERMISSION = "flight_rn_request_permission";
    // 权限检查
    public static final String FLIGHT_RN_CHECK_PERMISSION = "flight_rn_check_permission";
    // 用车地址搜索
    public static final String FLIGHT_RN_SEND_USE_CAR_ADDRESS_SEARCH = "sendFlightUseCarAddressSearch";
    // 用车费用预估
    public static final String FLIGHT_RN_SEND_USE_CAR_PRICE_SEARCH = "sendFlightUseCarPriceSearch";
    // 检查配送地址
    public static final String FLIGHT_RN_CHECK_DELIVERY_ADDRESS = "flight_rn_check_delivery_address";
    // 国际日历
    public static final String FLIGHT_RN_INTL_SHOW_ROUND_CALENDAR = "showFlightCalendar";

    // ----前置搜索----
    // 获取前置搜索数据
    public static final String FLIGHT_RN_GET_PRE_SEARCH_RESULT_DATA = "fetchPresearchData";

    // ----航空火车跳转----
    // 火车出发地目的地
    public static final String FLIGHT_RN_AIRTRAIN_SEND_TRANSITION_INFO = "sendGetTransitionInfo";
    // 航空火车打开订单页
    public static final String FLIGHT_RN_AIRLINE_TRAIN_ORDER_PAGE = "goFlightTrainOrderPage";

    // 订单页
    public static final String FLIGHT_RN_SINGLE_INLAND_GO_ORDER_PAGE_FROM_REFUND = "inlandGoOrderPageFromRefund";
    public static final String FLIGHT_RN_SINGLE_INT_GO_ORDER_PAGE = "intGoOrderPage";
    public static final String FLIGHT_RN_SINGLE_INT_GO_MIDDLE_PAGE = "intGoMiddlePage";
    public static final String FLIGHT_RN_SINGLE_INLAND_GRSL_BOOKING_GO_ORDER_PAGE = "inlandGRSLGoOrderPage";

    // ----机票订单首页----
    public static final String FLIGHT_RN_SHOW_ONLINE_MASK_LAYER = "showOnlineMaskLayer";
    public static final String FLIGHT_RN_SHOW_NATIVE_FLOAT_LAYER = "flightRnShowNativeFloatLayer";

    // ----机票预定 - 国内机票预定中间页----
    public static final String FLIGHT_RN_MULT_INLAND_X_CONFIRM = "flight_rn_inland_x_confirm";

    // ----机票预定 - 国内机票预定中间页的优惠券-礼包----
    public static final String FLIGHT_RN_MULT_MIDDLE_COUPON_PACKAGE = "flight_rn_middle_coupon_package";
    //校验
    public static final String FLIGHT_RN_SINGLE_COUPON_VALIDATE = "validateCoupon";
    // 使用
    public static final String FLIGHT_RN_SINGLE_COUPON_COMPLETE_CALLBACK = "useCoupon";

    // ----机票详情页面 - 酒店换酒店----
    public static final String FLIGHT_RN_SINGLE_CHANGE_HOTEL = "flightHotelChangeHotel";

    // 删除地址
    public static final String FLIGHT_RN_SINGLE_DELETE_DELIVERY_ADDRESS = "flight_rn_delete_delivery_address";
    // 保存地址
    public static final String FLIGHT_RN_SINGLE_SAVE_DELIVERY_ADDRESS = "flight_rn_save_delivery_address";

    // ----低价提醒订阅/取消订阅---
    public static final String FLIGHT_RN_SINGLE_LOW_PRICE_SUBSCRIBE_RN_CALLBACK = "refershLowPriceAttention";

    // ----机票预定 - 机票预定中间页攻略China Guide XProduct----
    public static final String FLIGHT_RN_SINGLE_SET_ENTRANCE_XPRODUCT_HEIGHT = "setEnteranceXproductHeight";

    // ----机票预定 - 国际机票预定中间页的航险----
    public static final String FLIGHT_RN_MULT_INTL_X_INSURANCE = "flight_rn_intl_x_insurance";

    // ----机票预定 - RN国际行李\退改签前置条件----
    public static final String FLIGHT_RN_SINGLE_COMPLETE_DID_SHOW = "flightCompleteDidShow";

    // ----机票预定 - 机票预定中间页XProduct带车----
    public static final String FLIGHT_RN_SINGLE_INLAND_USE_CAR_SELECT_RN_CALLBACK = "onInlandConfirmUseCarSelected";
    /**
     * Inland and international car selection use separate tags, and FlightRNConfig puts both in
     * its single list.
     */
    public static final String FLIGHT_RN_SINGLE_ON_INTL_CONFIRM_USE_CAR_SELECTED = "onIntlConfirmUseCarSelected";


    // ----机票预定 - 国内机票预定中间页广告模块推荐车第一个位置----
    public static final String FLIGHT_RN_MULT_BOOKING_PROCESS_AD_MIDDLE = "flight_rn_20002";
    // 订单页广告位第一个位置
    public static final String FLIGHT_RN_MULT_BOOKING_PROCESS_AD_ORDER = "flight_rn_20003";
    /**
     * Ad slot tags follow one numbering. The 2000x values are inland and the 3000x values
     * international. The final digit is 1 for the list, 2 for the middle page and 3 for the order
     * page, matching the LIST, MIDDLE and ORDER suffixes.
     */
    public static final String FLIGHT_RN_MULT_BOOKING_PROCESS_AD_LIST = "flight_rn_20001";

    //  ----机票预定 - 国际机票预定订单页广告模块推荐车第一个位置 ----
    public static final String FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_ORDER = "flight_rn_30003";
    public static final String FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_MIDDLE = "flight_rn_30002";
    public static final String FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_LIST = "flight_rn_30001";

    // ----机票预定 - 订单页自由区块----
    public static final String FLIGHT_RN_MULT_INTL_ORDER_PAGE_FREE_AREA = "flight_rn_10001";

    // ----机票预定 - RN控制会员权益组件----
    public static final String FLIGHT_RN_MULT_INLAND_ORDER_PAGE_MEMBER_RIGHTS = "flight_rn_10004";

    // ----国际营销打点买点----
    public static final String FLIGHT_RN_SINGLE_INTL_RECORD_SHOPPING_COUPON_LOG_INFO = "record_shopping_coupon_log_info";
}
