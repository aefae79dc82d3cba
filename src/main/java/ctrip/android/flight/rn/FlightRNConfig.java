/*
 * Sorts tag values from FlightRNBusinessTags into a Mult list and a Single list. It also builds
 * the WritableNativeMap replies that report success or failure for a request id. Both lists are
 * public, static and resizable, so any code can add or remove tags at run time, and every reader
 * sees the change. The reply builders put the status under status and echo the request id under
 * function, so success and failure replies share those two keys.
 */
package ctrip.android.flight.rn;

import com.facebook.react.bridge.WritableNativeMap;

import java.util.ArrayList;
import java.util.Arrays;

import static ctrip.android.flight.rn.FlightRNBusinessTags.*;

/**
 * Has only static members. Each list is built once at class load by copying Arrays.asList into an
 * ArrayList, which, unlike the fixed-size Arrays.asList view, can grow or shrink.
 */
public class FlightRNConfig {

    // ------------------------------------------ 常量Key ------------------------------------------

    // ------------------------------------    RN 2 Mult    ------------------------------------

    public static ArrayList<String> RN2MultNativeMethodArrayList = new ArrayList<>(Arrays.asList(
            FLIGHT_RN_MULT_INLAND_X_CONFIRM,
            FLIGHT_RN_MULT_MIDDLE_COUPON_PACKAGE,
            FLIGHT_RN_MULT_INTL_X_INSURANCE,
            FLIGHT_RN_MULT_BOOKING_PROCESS_AD_LIST,
            FLIGHT_RN_MULT_BOOKING_PROCESS_AD_MIDDLE,
            FLIGHT_RN_MULT_BOOKING_PROCESS_AD_ORDER,
            FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_LIST,
            FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_MIDDLE,
            FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_ORDER,
            FLIGHT_RN_MULT_INTL_ORDER_PAGE_FREE_AREA,
            FLIGHT_RN_MULT_INLAND_ORDER_PAGE_MEMBER_RIGHTS
    ));

    // ------------------------------------    RN 2 Single    ------------------------------------

    public static ArrayList<String> RN2SingleNativeMethodArrayList = new ArrayList<>(Arrays.asList(
            FLIGHT_RN_SINGLE_COUPON_VALIDATE,
            FLIGHT_RN_SINGLE_COUPON_COMPLETE_CALLBACK,
            FLIGHT_RN_SINGLE_CHANGE_HOTEL,
            FLIGHT_RN_SINGLE_DELETE_DELIVERY_ADDRESS,
            FLIGHT_RN_SINGLE_SAVE_DELIVERY_ADDRESS,
            FLIGHT_RN_SINGLE_COMPLETE_DID_SHOW,
            FLIGHT_RN_SINGLE_INLAND_USE_CAR_SELECT_RN_CALLBACK,
            FLIGHT_RN_SINGLE_ON_INTL_CONFIRM_USE_CAR_SELECTED,
            FLIGHT_RN_SINGLE_INT_GO_ORDER_PAGE,
            FLIGHT_RN_SINGLE_INLAND_GO_ORDER_PAGE_FROM_REFUND,
            FLIGHT_RN_SINGLE_INLAND_GRSL_BOOKING_GO_ORDER_PAGE,
            FLIGHT_RN_SINGLE_INTL_RECORD_SHOPPING_COUPON_LOG_INFO,
            FLIGHT_RN_SINGLE_LOW_PRICE_SUBSCRIBE_RN_CALLBACK,
            FLIGHT_RN_SINGLE_SET_ENTRANCE_XPRODUCT_HEIGHT,
            FLIGHT_RN_GET_PRE_SEARCH_RESULT_DATA
    ));

    // ---------------------------------------- 常用方法 ---------------------------------------

    public static WritableNativeMap buildSuccessMap(String requestID){
        // A success reply always has status 0 and echoes the request id under function. It carries
        // no errorDesc key.
        WritableNativeMap writableNativeMap = new WritableNativeMap();
        writableNativeMap.putInt("status",0);
        writableNativeMap.putString("function",requestID);
        return writableNativeMap;
    }

    public static WritableNativeMap buildFailedMap(int code, String requestID, String errorDesc){
        // A failure reply uses the caller's code as status and adds errorDesc. A code of 0 would
        // give the same status value as a success reply.
        WritableNativeMap writableNativeMap = new WritableNativeMap();
        writableNativeMap.putInt("status",code);
        writableNativeMap.putString("function",requestID);
        writableNativeMap.putString("errorDesc", errorDesc);
        return writableNativeMap;
    }
    public static WritableNativeMap buildFailedMap(String requestID, String errorDesc){
        // Defaults the status to -1. For example, buildFailedMap("validateCoupon", "expired")
        // gives status -1, function validateCoupon and errorDesc expired.
        return buildFailedMap(-1, requestID, errorDesc);
    }
}
