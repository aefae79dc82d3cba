/*
 * Enumerates the tracing categories that FlightLogTracker uses as buffer keys. Each constant pairs
 * the upload key passed to logDevTrace with an int code. NULL carries the key "NULL" and code -1,
 * the rest run from 0 to 30, and 11 is unused.
 */
package ctrip.android.flight.data.tracelog;

import ctrip.business.enumclass.IEnum;

/**
 * 机票埋点跟踪分类类型枚举
 */

public enum FlightLogTrackerTypeEnum implements IEnum {
    // 默认为null
    NULL("NULL", -1),
	// 国内直单列表
	FLIGHT_INLAND_LIST_KEY("o_fltinl_server_test", 0),
	// 国内_组合_直单列表
	FLIGHT_INLAND_COMBINE_LIST_KEY("o_fltinl_combine_server_test", 1),
    // 国内_统一_直单列表
    FLIGHT_INLAND_TRANS_LIST_KEY("o_fltinl_trans_server_test", 2),
    // 国内_天马_直单列表
    FLIGHT_INLAND_SKY_RAIL_LIST_KEY("o_fltinl_train_server_test", 3),

    // 国内_中间页_进
    FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY("o_fltinl_mid_to_order", 4),
    // 国内_订单页_离开
    FLIGHT_INLAND_ORDER_TO_PAY_KEY("o_fltinl_order_to_pay", 5),

    // 国内_中间页_进
    FLIGHT_INLAND_MIDDLE_TO_FILLIN_KEY("o_fltinl_middletofillin_click_test", 6),
    // 国内_填写页_离开
    FLIGHT_INLAND_FILLIN_TO_PAY_KEY("o_fltinl_fillintopay_click_test", 7),
    // 国内_确认订单页_离开
    FLIGHT_INLAND_CONFIRM_TO_PAY_KEY("o_fltinl_confirmtopay_click_test", 8),
    // 国内_直单搜索页_进
    FLIGHT_INLAND_LIST_TO_MIDDLE_KEY("o_fltinl_list_to_order", 9),
    //国内机票确认页去支付
    Flight_INLAND_CONFIRM_TO_PAY("o_fltinl_confirmorder_to_pay", 10),


    // 国际机票_列表页
    FLIGHT_INTL_LIST_LOG_KEY("o_flt_server_test", 12),
    // 国际机票_组合机票_列表页
    FLIGHT_INTL_COMBINE_LIST_LOG_KEY("o_flt_combine_server_test", 13),
    // 国际机票_去订票_离开
    FLIGHT_INTL_GO_ORDER_LOG_KEY("o_flt_middletofillin_click_test", 14),
    // 国际机票_去支付_离开
    FLIGHT_INTL_GO_PAY_LOG_KEY("o_flt_fillintopay_click_test", 15),

    // 国际机票列表页进
    FLIGHT_INTL_LIST_TO_MID_LOG_KEY("o_fltint_list_to_order", 16),
    // 国际机中间页离
    FLIGHT_INTL_MID_TO_ORDER_LOG_KEY("o_flt_mid_to_order", 17),
    // 国际机订单页离
    FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY("o_flt_order_to_pay", 18),


    // 国际机票_列表页_再次搜索
    FLIGHT_INTL_LIST_LOG_SECOND_KEY("o_flt_server_again_test", 19),
    // 国际机票_组合机票_列表页_再次搜索
    FLIGHT_INTL_COMBINE_LIST_SECOND_KEY("o_flt_combine_server_again_test", 20),

    // 记录错误的url
    FLIGHT_ERROR_URL_KEY("o_flt_error_url", 21),

    // 记录国际支付总次数和失败的次数
    FLIGHT_INTL_PAY_COUNT_KEY("o_flt_intl_pay_count", 22),
    // 记录国内支付总次数和失败的次数
    FLIGHT_INLAND_PAY_COUNT_KEY("o_flt_inland_pay_count", 23),

    // 预订基础页退出时打印的日志
    FLIGHT_BOOKING_BASICEXIT_KEY("O_FLT_Booking_BasicExit", 24),
    //枚举所有用户点击售罄弹框的时间
    FLIGHT_SOLD_OUT_DIALOG("c_soldout_dialog", 25),
    //枚举国内直线列表（去程）
    FLIGHT_INLAND_LIST_FOR_GO_KEY("o_fltinl_server_for_go_test", 26),
    //枚举国内直线列表（返程）
    FLIGHT_INLAND_LIST_FOR_RETURN_KEY("o_fltinl_server_for_return_test", 27),
    //枚举国际列表（去程）
    FLIGHT_INTL_LIST_FOR_GO_KEY("o_flt_server_for_go_test", 28),
    //枚举国际列表（返程）
    FLIGHT_INTL_LIST_FOR_RETURN_KEY("o_flt_server_for_return_test", 29),
    //枚举多程列表搜索埋点
    FLIGHT_MULTIPLE_LIST_KEY("o_flt_multiple_server_test", 30);


    /**
     * The constructor sets both fields for every constant, so these defaults never show.
     */
    private int value = 0;
    private String key = "";

    FlightLogTrackerTypeEnum(String key, int value) {
        this.key = key;
        this.value = value;
    }


    /**
     * FlightLogTracker sends this key as the trace name when it uploads a buffer of this type.
     */
    public String getKey() {
        return key;
    }

    /**
     * Enum constants are single shared instances, so changing a key here alters it for every later
     * upload of that category across the process.
     */
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * The same holds for the code: a change is seen wherever this constant is used, including
     * through the IEnum getValue.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
