/*
 * Shared constants: int request codes written in hex, string keys and flags, a fixed fee label and
 * two source-type values, all implicitly public static final as interface fields.
 */
package ctrip.android.flight.view.common.util;

/**
 *定义常量
 */
public interface FlightConstant {

    //选择城市的请求码
    int  SELECT_FLIGHT_CITY=0x1028;
    //打开日历的请求码
    int SELECT_SINGLE_FLIGHT_CALENDAR=0x2006;
    /**
     * Request codes are plain ints, so codes handled by the same result callback need distinct
     * values to be told apart.
     */
    int SELECT_SINGLE_FLIGHTNINETY_CALENDAR=0x2024;
    int SELECT_SINGLE_SHOWBOARD_CALENDAR=0x2008;

    int FLIGHT_ITINERARY_GO_BACK=0x1048;
    int FLIGHT_UPDATE_FOLLOW_STATUS=0x1052;

    /**
     * String keys match by their value, not by the constant name, and some values differ in
     * spelling or case from their names.
     */
    String FLIGHT_UPDATE_FOLLOW_FLAG="flight_update_follow_flag";
    String FLIGHT_INTL_BACK_TO_INQUIRE="FLIGHT_INTL_BACK_TO_INQUIRE";
    String ENTER_INQUIRE="enter_inquire";
    String ENTER_CHECKINLIST="enter_checkinlist";
    String KEY_ISNEED_REFRESH="KEY_ISNEED_REFRESH";
    String NEED_REFRESH_FLIGHT_DYNAMIC="NEED_REFRESH_FLIGHT_DYNAMIC";
    String KEY_REFRESH_ORDER_DETAIL_REFUND_CHANGE="KEY_REFRESH_ORDER_DETAIL_REFUND_CHANGE";
    String FLIGHT_PASSENGER_QUERY_VERIFY_ERROR="flight_passenger_query_verify_error";
    String FLIGHT_INQUIRE_RETURN_TO_HOME="flight_enquire_return_to_home";
    String FLIGHT_INQUIRE_XENTRACE_NEED_RELOAD="flight_inquire_xentrace_need_reload";

    /**
     * A fixed Chinese fee label, unlike the key strings around it.
     */
    String SERVICE_CHARGE_NAME="代收交易处理费";

    String KEY_CITY_LOCATION_DATA = "key_city_location_data";
    String KEY_CITY_CODE_FOR_ADDREGATE = "key_city_code_for_aggregate";
    String CLICK_TAG_ORDER_LIMIT="click_tag_order_limit";
    String CLICK_TAG_TICKET_NOT_ENOUGH="click_tag_ticket_not_enough";
    String CLICK_TAG_INPUT_NESSASERY="click_tag_input_nessasery";
    /**
     * Source types: 0 and 1 are the only values defined here.
     */
    int SOURCE_TYPE_INQUIRE =0;
    int SOURCE_TYPE_LIST =1;
}
