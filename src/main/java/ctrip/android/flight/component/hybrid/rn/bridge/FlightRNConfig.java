/*
 * Groups the business tags into three lists (mult, single and common) and builds the result maps
 * that native methods return to RN. RNFlightMethodBridge reads ONE_MULT_FUNCTION_NAME and
 * ONE_MULT_PARAM to split a mult call into a function name and its arguments. The build methods
 * always put a status and a function name into the map, and add errorDesc on failure, so RN can
 * tell success from failure by status alone.
 */
package ctrip.android.flight.component.hybrid.rn.bridge;

import com.facebook.react.bridge.WritableNativeMap;

import java.util.ArrayList;
import java.util.Arrays;

public class FlightRNConfig {

    /**
     * Key that RNFlightMethodBridge.invokeMutlNativeMethod reads from the params to pick which
     * method, inside a page's method map, runs.
     */
    public static final String ONE_MULT_FUNCTION_NAME = "funcName";
    /**
     * Key for a nested JSONObject of arguments. When it is present, that inner object replaces the
     * whole params passed to the method. When it is absent, the method gets the original params,
     * funcName included.
     */
    public static final String ONE_MULT_PARAM = "param";

    /* Mult 类型 RN 和 原生交互 tag 列表 */
    public static ArrayList<String> RN2MultNativeMethodArrayList
            = new ArrayList<>(Arrays.asList(new String[]{
            FlightRNBusinessTags.FLIGHT_RN_MULT_INLAND_X_RPODUCT,/* 行程单新订单页， x产品 */
            FlightRNBusinessTags.FLIGHT_RN_MULT_INLAND_X_CONFIRM,//国内新订单确认页X产品
            FlightRNBusinessTags.FLIGHT_RN_MULT_INTL_X_CONFIRM,/* 国际确认页 x产品 */
            FlightRNBusinessTags.FLIGHT_RN_MULT_MIDDLE_COUPON_PACKAGE,/* 行程单中间页领券优惠顶部拼接 */
            FlightRNBusinessTags.FLIGHT_RN_MULT_INTL_X_INSURANCE, /* 国际 x产品保险 */
            FlightRNBusinessTags.FLIGHT_RN_MULT_BOOKING_PROCESS_AD_LIST,/*酒店广告关联营销列表页*/
            FlightRNBusinessTags.FLIGHT_RN_MULT_BOOKING_PROCESS_AD_MIDDLE,/* 行程单中间页酒店信息 */
            FlightRNBusinessTags.FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_LIST,  /*国际列表页广告条*/
            FlightRNBusinessTags.FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_MIDDLE, /*国际中间页广告条*/
            FlightRNBusinessTags.FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_ORDER,  /*国际订单页广告条*/
            FlightRNBusinessTags.FLIGHT_RN_MULT_INTL_ORDER_PAGE_FREE_AREA,  /*国际订单页，优惠券窗口大小变更 */
            FlightRNBusinessTags.FLIGHT_RN_MULT_INLAND_ORDER_PAGE_MEMBER_RIGHTS, /* flight_rn_10004， Native 订单页跳转RN 中间页会员权益 */
            FlightRNBusinessTags.FLIGHT_RN_MULT_INLAND_MIDDLE_PAGE_MEMBER_RIGHTS,  /*flight_rn_middle_member_rights，中间页会员权益*/
            FlightRNBusinessTags.FLIGHT_RN_MULT_INLAND_MIDDLE_PAGE_MEMBER_RIGHTS,  /*flight_rn_middle_member_rights，中间页会员权益*/
            FlightRNBusinessTags.FLIGHT_RN_HOTEL_LIST_PAGE,  /*flight_inland_hotel_list_page RN 酒店列表访问原生添加*/
            FlightRNBusinessTags.FLIGHT_MIDDLE_HOTEL_RN_LIST_PAGE,  /*flight_inland_hotel_list_page_middle RN 中间页酒店列表访问原生添加*/
            FlightRNBusinessTags.FLIGHT_INTL_ORDER_PAGE_HOTEL, /*flt_intl_order_page_hotel 国际订单页酒店列表*/
            FlightRNBusinessTags.Flight_RN_MULT_PASSENGER_EDIT, /*flight_rn_passenger RN 乘机人添加选择页面使用*/
            FlightRNBusinessTags.FLIGHT_RN_MULT_INTL_ORDER_PAGE_HOTEL_ROOM_PERSON, /*国际订单酒店房型人数*/
            FlightRNBusinessTags.FLIGHT_MIDDLE_MEMBER_PIRCE,/* 国际中间页会员价 */
            FlightRNBusinessTags.FLIGHT_INTL_RN_ORDER_PAGE_TO_NATIVE_CONFIRM_PAGE,//flight_intl_rn_order_page_to_native_confirm_page 国际X产品订单页点击下一步 跳转到确认页时候获取的订单相关表单信息
            FlightRNBusinessTags.FLIGHT_INTL_RN_CONFIRM_PAGE_DELIVERY,//flight_intl_rn_confirm_page_delivery 国际X产品订单页中间页确定点击RN化需要使用的方法名称
            FlightRNBusinessTags.FLIGHT_RN_DELIVERY_DETENTION_LAYER,   /*flt_fillIn_delivery_detention_layer 配送拦截提示窗*/
            FlightRNBusinessTags.FLIGHT_INLAND_LIST_BIND_X, // flt_rn_inland_list_bind_x
            FlightRNBusinessTags.FLIGHT_AIRLINE_MILEAGE_USE,//sopMileageUseCode 航司里程展示使用
            FlightRNBusinessTags.FLIGHT_AIRLINE_UPGRADE,//airlineUpgradeClassCode 舱位升级信息
            FlightRNBusinessTags.FLIGHT_RN_ORDER_CANNOT_BOOKING,//flight_childbaby_specific_query_code 国内航线提示展示使用的
    }));

    /* Single 类型 RN 和 原生交互 tag 列表 */
    public static ArrayList<String> RN2SingleNativeMethodArrayList
            = new ArrayList<>(Arrays.asList(new String[]{
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_COUPON_VALIDATE,
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_COUPON_COMPLETE_CALLBACK,// 优惠券选中
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_CHANGE_HOTEL,/*酒店广告关联营销列表页*/
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_DELETE_DELIVERY_ADDRESS, //国际确认页删除地址时调用该方法
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_SAVE_DELIVERY_ADDRESS, //国际确认页编辑地址保存时调用该方法
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_COMPLETE_DID_SHOW, //国际 RN 页面初始化完成调用方法
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_INLAND_USE_CAR_SELECT_RN_CALLBACK, // 国内确认页用车选择回调
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_ON_INTL_CONFIRM_USE_CAR_SELECTED,/* 国际确认页用车选择回调 */
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_INT_GO_ORDER_PAGE, //国际RN 订单页点击提交跳转订单页
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_INLAND_GO_ORDER_PAGE_FROM_REFUND, //国内RN 跳转订单详情页
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_INLAND_GRSL_BOOKING_GO_ORDER_PAGE, //国内RN 跳转订单页
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_INTL_RECORD_SHOPPING_COUPON_LOG_INFO, //国际优惠券数据埋点
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_LOW_PRICE_SUBSCRIBE_RN_CALLBACK,//更新关注状态
            FlightRNBusinessTags.FLIGHT_RN_SINGLE_SET_ENTRANCE_XPRODUCT_HEIGHT,/*RN 通知原生入口 x产品高度*/
            FlightRNBusinessTags.FLIGHT_RN_FARE_PAGE_ENTRANCE_HEIGHT,/*价格日历页入口 x产品高度*/
            FlightRNBusinessTags.FLIGHT_RN_GET_PRE_SEARCH_RESULT_DATA,/*App内get请求，URL拼接预抽取数据*/
            FlightRNBusinessTags.FLIGHT_RN_LIST_ACTIVITY_CALLBACK,/* RN 返回列表页 */
            FlightRNBusinessTags.FLIGHT_RN_SET_CHEAPEST_COUPON_PRICE, /* Native 和 RN（RN 和RN） 传值/传事件 */
            FlightRNBusinessTags.FLIGHT_RN_NOTIFY_IF_HOME_PAGE_SHOW_SECOND_GUIDE_VIEW,
            FlightRNBusinessTags.FLIGHT_RN_SCROLL_HOME_BY_OFFSET,
            FlightRNBusinessTags.FLIGHT_RN_REGISTERED_AIRLINE_MEMBER,/*注册航司会员至直接关闭弹框*/
            FlightRNBusinessTags.FLIGHT_RN_CONFIRM_PAGE_PAY_FAILED,/*支付失败时表单页面错误信息提示*/
            FlightRNBusinessTags.FLIGHT_RN_MEDICAL_TREATMENT_LAYER_CLOSE,/*长驻出行灰色浮层点击使用*/

    }));

    /**
     * Third grouping, separate from the mult and single lists. It holds the page lifecycle events,
     * server AB test get and set, the prediction pair, the crash trigger, search history and RN
     * module version tags.
     */
    public static ArrayList<String> RNCommonNativeMethodArrayList
            = new ArrayList<String>(Arrays.asList(new String[]{
            FlightRNBusinessTags.FLIGHT_RN_GOTO_INQUIRE_PAGE,/*跳转查询页*/
            FlightRNBusinessTags.FLIGHT_RN_SET_SERVER_ABT_INFO,
            FlightRNBusinessTags.FLIGHT_RN_GET_SERVER_ABT_VERSION,
            FlightRNBusinessTags.FLIGHT_RN_PAGE_DID_APPEAR,
            FlightRNBusinessTags.FLIGHT_RN_PAGE_DID_DISAPPEAR,
            FlightRNBusinessTags.FLIGHT_RN_PAGE_DID_CLICK,
            FlightRNBusinessTags.FLIGHT_RN_PAGE_DID_BACK,
            FlightRNBusinessTags.FLIGHt_RN_PAGE_DID_RECORD_USER_INFO,
            FlightRNBusinessTags.FLGIHT_RN_GET_PREDICTION_RESULT,
            FlightRNBusinessTags.FLIGHT_RN_LOG_PREDICTION_DATA,
            FlightRNBusinessTags.FLIGHT_RN_GET_ORDER_PAGE_MESSAGE_TOKEN,
            FlightRNBusinessTags.FLIGHT_RN_TRIGGER_NATIVE_CRASH,
            FlightRNBusinessTags.FLIGHT_RN_GET_HOMEPAGE_LASTRECORD,//getHomePageLastRecordData 获取首页浮层上一次服务端记录的真实数据
            FlightRNBusinessTags.FLIGHT_GET_SEARCH_HISTORY,//getSearchHistory 获取历史搜索记录,
            FlightRNBusinessTags.FLIGHT_GET_RNMODULE_VERSION,//getRNModuleVersion 获取RN模块所有的版本号下发
    }));

    /**
     * Status 0 marks success. For example, buildSuccessMap("useCoupon") yields {status: 0,
     * function: "useCoupon"}, with no errorDesc key.
     */
    public static WritableNativeMap buildSuccessMap(String functionName) {
        WritableNativeMap resultMap = new WritableNativeMap();
        resultMap.putInt("status", 0);
        resultMap.putString("function", functionName);
        return resultMap;
    }

    /**
     * The error code goes under the same "status" key used for success, so RN reads a single field
     * for both outcomes; errorDesc is present only on this path.
     */
    public static WritableNativeMap buildFailedMap(int errorCode, String functionName, String errorDescription) {
        WritableNativeMap resultMap = new WritableNativeMap();
        resultMap.putInt("status", errorCode);
        resultMap.putString("function", functionName);
        resultMap.putString("errorDesc", errorDescription);
        return resultMap;
    }

    /**
     * Defaults the code to -1. For example, buildFailedMap("validateCoupon", "bad") yields
     * {status: -1, function: "validateCoupon", errorDesc: "bad"}.
     */
    public static WritableNativeMap buildFailedMap(String functionName, String errorDescription) {
        return buildFailedMap(-1, functionName, errorDescription);
    }
}
