/*
 * Shared keys and codes for the flight module: string keys for flags, extras and events, int codes
 * for page selections, and a few display texts. As interface fields they are implicitly public
 * static final, so each one is a compile-time constant inlined where it is used.
 */
package ctrip.android.flight.constants;

public interface FlightConstant {
    String FLIGHT_PASSENGER_QUERY_VERIFY_ERROR    = "flight_passenger_query_verify_error";
    String FLIGHT_INQUIRE_XENTRACE_NEED_RELOAD   = "flight_inquire_xentrace_need_reload";
    String FLIGHT_UPDATE_FOLLOW_FLAG   = "flight_update_follow_flag";
    String IS_NEW_SCHEME_INQUIRE   = "isNewSchemeInquire";
    String IS_SCHEME_JUMPTO_INQUIRE   = "schemeJumpToInquire";
    String SCHEME_JUMPTO_INQUIRE_DATA = "schemeJumpToInquireData";
    /**
     * The hex codes are all distinct: 0x1028 = 4136, 0x2006 = 8198, 0x2024 = 8228, 0x2008 = 8200,
     * 0x1048 = 4168, 0x1052 = 4178 and 0x0030 = 48. A new code must avoid these values.
     */
    int SELECT_FLIGHT_CITY = 0x1028;
    int SELECT_SINGLE_FLIGHT_CALENDAR = 0x2006;
    int SELECT_SINGLE_FLIGHTNINETY_CALENDAR = 0x2024;
    int SELECT_SINGLE_SHOWBOARD_CALENDAR = 0x2008;
    //订单详情航班信息酒店套餐刷新
    int FLIGHT_ITINERARY_GO_BACK = 0x1048;
    int FLIGHT_UPDATE_FOLLOW_STATUS = 0x1052;
    /**
     * The value spells enquire where the name says INQUIRE, and any match is made on the value
     * flight_enquire_return_to_home.
     */
    String FLIGHT_INQUIRE_RETURN_TO_HOME = "flight_enquire_return_to_home";

    String FLIGHT_INTL_BACK_TO_INQUIRE = "FLIGHT_INTL_BACK_TO_INQUIRE";
    String KEY_CITY_CODE_FOR_ADDREGATE = "key_city_code_for_aggregate";
    //航线定制机场列表
    String KEY_CITY_LOCATION_DATA =  "key_city_location_data";
    //退改签提醒标识
    String KEY_ISNEED_REFRESH = "KEY_ISNEED_REFRESH";

    //退改签结果页退同行人关闭后 剩余一个乘机人的退票标识 需要刷新订单
    String KEY_REFRESH_ORDER_DETAIL_REFUND_CHANGE = "KEY_REFRESH_ORDER_DETAIL_REFUND_CHANGE";

    String HASTOUCHABANDONITEM ="hasTouchAbandonItem";

    String CLICK_TAG_ORDER_LIMIT = "click_tag_order_limit";
    String CLICK_TAG_TICKET_NOT_ENOUGH = "click_tag_ticket_not_enough";
    String CLICK_TAG_INPUT_NESSASERY = "click_tag_input_nessasery";
    String NEED_REFRESH_FLIGHT_DYNAMIC = "NEED_REFRESH_FLIGHT_DYNAMIC";

    String SERVICE_CHARGE_NAME="代收交易处理费";

    String LASTFLIGHTSORTTYPE = "LASTFLIGHTSORTTYPE";
    final int CHANNEL_BUDGET_FARE = 0x0030;
    /**
     * The subscription source types run 0 to 3 across inquire, list, LP list and transition. The
     * explicit final adds nothing to an interface field.
     */
    final int LOW_PRICE_SUBSCRIPTION_SOURCE_TYPE_INQUIRE = 0;


    final int LOW_PRICE_SUBSCRIPTION_SOURCE_TYPE_LIST = 1;
    final int LOW_PRICE_SUBSCRIPTION_SOURCE_TYPE_LP_LIST = 2;
    final int LOW_PRICE_SUBSCRIPTION_SOURCE_TYPE_TRANSITION = 3;
    String ENTER_INQUIRE = "enter_inquire";
    String ENTER_CHECKINLIST= "enter_checkinlist";
    String CHINESE_PREFIX = "中国";
}
