/*
 * Holds the string keys RN sends to name native business actions; the values, not the constant
 * names, are what gets matched. RNFlightMethodBridge resolves keys in two ways:
 * invokeMutlNativeMethod reads the key from the funcName field of the params, while
 * invokeNativeMethod uses the page name itself as the key, so a key used that way must be bound
 * under a page of the same name. The name prefixes do not always match FlightRNConfig's lists, and
 * some constants are in neither list, so check FlightRNConfig rather than the prefix.
 */
package ctrip.android.flight.hybrid.rn.bridge;

/**
 * 插件内部按2个类型来管理 业务与调用
 * 把业务的TAG 都放在这里 以便查看与扩展
 * 1.单页面 单页面使用不同的方法 使用 FLIGHT_RN_SINGLE_XXXX 作为prefix
 * 2.处于多流程中 的页面 使用 FLIGHT_RN_MULT_XXXX 作为prefix
 */
public class FlightRNBusinessTags {

    /*-------------------------------------------------------- 单页面区域 ----------------------------------------------------------*/
    /**
     * 国际交换行程后发送的订单参数
     */
    public static final String FLIGHT_RN_AIRTRAIN_SEND_TRANSITION_INFO = "sendGetTransitionInfo";

    /**
     * 声音识别
     */
    public static final String FLIGHT_RN_VOICE_RECOGNIZER = "voiceRecognizer";


    /**
     * 设置服务端 ABTest 信息
     */
    public static final String FLIGHT_RN_SET_SERVER_ABT_INFO = "setServerABTestInfoList";


    /**
     * 国际使用日历
     * */
    public static final String FLIGHT_RN_INTL_SHOW_ROUND_CALENDAR = "showFlightCalendar";

    /**
     * 获取预搜数据
     * */
    public static final String FLIGHT_RN_GET_PRE_SEARCH_RESULT_DATA = "fetchPresearchData";

    /**
     * 内存存储相关方法
     * */
    public static final String FLIGHT_RN_SET_DATA_IN_MEMORY = "setMemoryStorage";
    /**
     * Get and remove form the memory-storage family with FLIGHT_RN_SET_DATA_IN_MEMORY; none of the
     * three appears in FlightRNConfig's lists.
     */
    public static final String FLIGHT_RN_GET_DATA_IN_MEMORY = "getMemoryStorage";
    /**
     * Removal key for the same memory storage that the set and get keys above address.
     */
    public static final String FLIGHT_RN_REMOVE_DATA_IN_MEMORY = "removeMemoryStorage";

    /**
     * 跳转国际支付页面
     * */
    public static final String FLIGHT_RN_SINGLE_INT_GO_ORDER_PAGE = "intGoOrderPage";

    /**
    * 记录 优惠券联动 后台log信息
    */
    public static final String FLIGHT_RN_SINGLE_INTL_RECORD_SHOPPING_COUPON_LOG_INFO = "record_shopping_coupon_log_info";


    /*-------------------------------------------------------- 国内相关 ----------------------------------------------------------*/
    /**
     * 国内 从退票跳转订单页
     * */
    public static final String FLIGHT_RN_SINGLE_INLAND_GO_ORDER_PAGE_FROM_REFUND = "inlandGoOrderPageFromRefund";


    /**
     * 国内 跳转 grslbooking 的 支付页面
     * */
    public static final String FLIGHT_RN_SINGLE_INLAND_GRSL_BOOKING_GO_ORDER_PAGE = "inlandGRSLGoOrderPage";


    /*-------------------------------------------------------- 国际航班支付页相关 ----------------------------------------------------------*/
    /**
     * 检查权限
     */
    public static final String FLIGHT_RN_CHECK_PERMISSION = "flight_rn_check_permission";

    /**
     * 请求权限
     */
    public static final String FLIGHT_RN_REQUEST_PERMISSION = "flight_rn_request_permission";

    /**
     * 保存地址
     */
    public static final String FLIGHT_RN_SINGLE_SAVE_DELIVERY_ADDRESS = "flight_rn_save_delivery_address";
    /**
     * 查询收货地址
     */
    public static final String FLIGHT_RN_CHECK_DELIVERY_ADDRESS = "flight_rn_check_delivery_address";
    /**
     * 删除收货地址
     */
    public static final String FLIGHT_RN_SINGLE_DELETE_DELIVERY_ADDRESS = "flight_rn_delete_delivery_address";

    /**
     * 跳转国际中间页
     */
    public static final String FLIGHT_RN_SINGLE_INT_GO_MIDDLE_PAGE = "intGoMiddlePage";

    /**
     * rn 回调原生 国际确认页 航班延误险
     */
    public static final String FLIGHT_RN_MULT_INTL_X_INSURANCE = "flight_rn_intl_x_insurance";
    /**
     * 国际航班 确认页
     * */
    public static final String FLIGHT_RN_MULT_INTL_X_CONFIRM = "flight_rn_intl_x_confirm";
    /**
     * 国内航班 确认页
     * */
    public static final String FLIGHT_RN_MULT_INLAND_X_CONFIRM = "flight_rn_inland_x_confirm";

    /*-------------------------------------------------------------- 单页面区域 END --------------------------------------------------------------*/

    /*-------------------------------------------------------- 确认页 区域 ------------------------------------------------------------*/
    /**
     * rn 回调原生Method 优惠券列表
     */
    public static final String FLIGHT_RN_MULT_MIDDLE_COUPON_PACKAGE = "flight_rn_middle_coupon_package";
    /**
     * ---------------------------------<国内>  --------------------------------------------------
     * rn 回调原生Method 确认页 列表广告
     */
    public static final String FLIGHT_RN_MULT_BOOKING_PROCESS_AD_LIST = "flight_rn_20001";

    /**
     * rn 回调原生Method 确认页 中间广告
     */
    public static final String FLIGHT_RN_MULT_BOOKING_PROCESS_AD_MIDDLE = "flight_rn_20002";

    /**
     * ---------------------------------< 国际 > --------------------------------------------------
     * rn 回调原生Method 确认页 列表广告
     */
    public static final String FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_LIST = "flight_rn_30001";

    /**
     * rn 回调原生Method 确认页 中间广告
     */
    public static final String FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_MIDDLE = "flight_rn_30002";

    /**
     * rn 回调原生Method 支付页 广告
     */
    public static final String FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_ORDER = "flight_rn_30003";

    /**
     * rn 回调原生Method 国际支付页 自由区域
     */
    public static final String FLIGHT_RN_MULT_INTL_ORDER_PAGE_FREE_AREA = "flight_rn_10001";

    /**
     * ---------------------------------<国内>  --------------------------------------------------
     * rn 回调原生Method 中间页 会员权益
     */
    public static final String FLIGHT_RN_MULT_INLAND_MIDDLE_PAGE_MEMBER_RIGHTS = "flight_rn_middle_member_rights";

    /**
     * rn 回调原生Method 支付页 会员权益
     */
    public static final String FLIGHT_RN_MULT_INLAND_ORDER_PAGE_MEMBER_RIGHTS = "flight_rn_10004";



    /*-------------------------------------------------------- 确认页 区域 END--------------------------------------------------------*/

    /*-------------------------------------------------------- 单页面 优惠券 ----------------------------------------------------------*/
    /**
     * rn 回调原生 校验优惠券
     */
    public static final String FLIGHT_RN_SINGLE_COUPON_VALIDATE = "validateCoupon";
    /**
     * rn 回调原生 选择完优惠券后使用
     */
    public static final String FLIGHT_RN_SINGLE_COUPON_COMPLETE_CALLBACK = "useCoupon";
    /*-------------------------------------------------------- 单页面 优惠券 END -----------------------------------------------------------*/

    public static final String FLIGHT_RN_SINGLE_COMPLETE_DID_SHOW = "flightCompleteDidShow";

    /**
     * Use-car selection callbacks for the inland and the international confirm pages; both appear
     * in RN2SingleNativeMethodArrayList.
     */
    public static final String FLIGHT_RN_SINGLE_INLAND_USE_CAR_SELECT_RN_CALLBACK = "onInlandConfirmUseCarSelected";
    public static final String FLIGHT_RN_SINGLE_ON_INTL_CONFIRM_USE_CAR_SELECTED = "onIntlConfirmUseCarSelected";
    /**
     * The value is matched character for character, so editing its spelling breaks any caller that
     * sends the current string; it is in the single-flow list.
     */
    public static final String FLIGHT_RN_SINGLE_LOW_PRICE_SUBSCRIBE_RN_CALLBACK = "refershLowPriceAttention";


    /**
     * 展示在线浮层
     * */
    public static final String FLIGHT_RN_SHOW_ONLINE_MASK_LAYER = "showOnlineMaskLayer";

    /**
     * Use-car price and address search keys; neither is in FlightRNConfig's lists.
     */
    public static final String FLIGHT_RN_SEND_USE_CAR_PRICE_SEARCH = "sendFlightUseCarPriceSearch";
    public static final String FLIGHT_RN_SEND_USE_CAR_ADDRESS_SEARCH = "sendFlightUseCarAddressSearch";

    /**
     * Native float layer key; it is in neither FlightRNConfig list.
     */
    public static final String FLIGHT_RN_SHOW_NATIVE_FLOAT_LAYER = "flightRnShowNativeFloatLayer";
    /**
     * Read counterpart of FLIGHT_RN_SET_SERVER_ABT_INFO; the two values differ only in the leading
     * set or get, so take care not to swap them.
     */
    public static final String FLIGHT_RN_GET_SERVER_ABT_VERSION = "getServerABTestInfoList";

    /**
     *  设置入口 X 产品高度
     */
    public static final String FLIGHT_RN_SINGLE_SET_ENTRANCE_XPRODUCT_HEIGHT = "setEnteranceXproductHeight";

    /**
     *  跳转空铁订单页
     */
    public static final String FLIGHT_RN_AIRLINE_TRAIN_ORDER_PAGE = "goFlightTrainOrderPage";

    /**
     *  更换酒店
     */
    public static final String FLIGHT_RN_SINGLE_CHANGE_HOTEL = "flightHotelChangeHotel";


}
