/*
 * Keeps two static lists of RN method keys from FlightRNBusinessTags, one for multi-flow pages and
 * one for single-flow pages, plus factories for the result maps sent back to RN. Each result map
 * carries a status int and the function tag, and failure maps add errorDesc. Both lists are
 * public, non-final and mutable, so any code may add or remove keys at run time and every later
 * reader sees the change.
 */
package ctrip.android.flight.hybrid.rn.bridge;

import com.facebook.react.bridge.WritableNativeMap;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 可以配置RN到插件的配置 :
 * <p>
 * 1.多流程 NATIVE METHOD LIST
 * <p>
 * 2.单流程 的 Method List
 */
public class FlightRNConfig {

    /**
     * 多流程的全局方法
     */
    public static ArrayList<String> RN2MultNativeMethodArrayList = new ArrayList<>(Arrays.asList(
            FlightRNBusinessTags.FLIGHT_RN_MULT_INLAND_X_CONFIRM,
            FlightRNBusinessTags.FLIGHT_RN_MULT_INTL_X_CONFIRM,
            FlightRNBusinessTags.FLIGHT_RN_MULT_MIDDLE_COUPON_PACKAGE,
            FlightRNBusinessTags.FLIGHT_RN_MULT_INTL_X_INSURANCE,
            FlightRNBusinessTags.FLIGHT_RN_MULT_BOOKING_PROCESS_AD_LIST,
            FlightRNBusinessTags.FLIGHT_RN_MULT_BOOKING_PROCESS_AD_MIDDLE,
            FlightRNBusinessTags.FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_LIST,
            FlightRNBusinessTags.FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_MIDDLE,
            FlightRNBusinessTags.FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_ORDER,
            FlightRNBusinessTags.FLIGHT_RN_MULT_INTL_ORDER_PAGE_FREE_AREA,
            FlightRNBusinessTags.FLIGHT_RN_MULT_INLAND_ORDER_PAGE_MEMBER_RIGHTS,
            FlightRNBusinessTags.FLIGHT_RN_MULT_INLAND_MIDDLE_PAGE_MEMBER_RIGHTS
            ));

    /**
     * 单流程的方法
     */
    public static ArrayList<String> RN2SingleNativeMethodArrayList = new ArrayList<>(Arrays.asList(
            /**
             * 优惠券 验证、使用
             */
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_COUPON_VALIDATE,
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_COUPON_COMPLETE_CALLBACK,

            /**
             * 更换酒店
             */
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_CHANGE_HOTEL,
            /**
             * 收货地址
             */
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_DELETE_DELIVERY_ADDRESS,
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_SAVE_DELIVERY_ADDRESS,

            FlightRNBusinessTags.FLIGHT_RN_SINGLE_COMPLETE_DID_SHOW,

            /**
             * 国内打车
             */
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_INLAND_USE_CAR_SELECT_RN_CALLBACK,

            /**
             * 国际打车
             */
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_ON_INTL_CONFIRM_USE_CAR_SELECTED,

            //RN使用原生逻辑进行跳转
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_INT_GO_ORDER_PAGE,
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_INLAND_GO_ORDER_PAGE_FROM_REFUND,
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_INLAND_GRSL_BOOKING_GO_ORDER_PAGE,
            //国际优惠 记录后台log 日志
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_INTL_RECORD_SHOPPING_COUPON_LOG_INFO,

            //低价订阅 刷新
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_LOW_PRICE_SUBSCRIBE_RN_CALLBACK,

            //设置入口 X 产品高度
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_SET_ENTRANCE_XPRODUCT_HEIGHT,
            //预搜数据接口
            FlightRNBusinessTags.FLIGHT_RN_GET_PRE_SEARCH_RESULT_DATA
    ));



    /**
     * 成功结果 : status 为 0
     */
    public static WritableNativeMap buildSuccessMap(String reqTag) {
        WritableNativeMap params = new WritableNativeMap();
        // Status 0 marks success; the failure factories default to -1.
        params.putInt("status", 0);
        // function echoes reqTag back to RN alongside the status.
        params.putString("function", reqTag);
        return params;
    }

    /**
     * 失败结果 : 带上指定的 status 与错误描述
     */
    public static WritableNativeMap buildFailedMap(int times, String reqTag, String errorDesc) {
        WritableNativeMap params = new WritableNativeMap();
        // times is stored as status unchanged; passing 0 yields a map whose status matches
        // buildSuccessMap.
        params.putInt("status", times);
        params.putString("function", reqTag);
        params.putString("errorDesc", errorDesc);
        return params;
    }

    /**
     * 失败结果 : status 为 -1
     */
    public static WritableNativeMap buildFailedMap(String reqTag, String errorDesc) {
        // Example: buildFailedMap("x", "timeout") gives status -1, function x and errorDesc
        // timeout.
        return buildFailedMap(-1, reqTag, errorDesc);
    }

}
