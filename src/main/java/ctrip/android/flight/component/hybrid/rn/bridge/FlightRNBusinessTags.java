/*
 * Holds the string tags that RN pages and native code exchange to name page businesses and native
 * methods. RNFlightMethodBridge looks pages and methods up in HashMaps keyed by these strings. A
 * value must therefore match exactly, case included, and changing one breaks any caller that still
 * sends the old text. FlightRNConfig sorts many of these tags into its mult, single and common
 * lists. Membership in a list, not the name prefix, is what groups a tag:
 * FLIGHT_RN_HOTEL_LIST_PAGE has no MULT in its name but sits in the mult list, while
 * FLIGHT_RN_SINGLE_DELETE_DELIVERY_ADDRESS sits in the single list.
 */
package ctrip.android.flight.component.hybrid.rn.bridge;

/**
 * 跨 RN Business & Native Business 的方法调用
 *
 * 如果为某个页面新增了 RNMethod ，则需要单独添加一个 Tag
 * tag 建议使用rn相关页面名称+MiddleName命名
 *
 * Tags Mult 为 批量Native方法，存在一个 Tag name 可调用多个Native方法的情况
 * Tags Single 为 单个Native方法，存在一个 Tag name 只调用单个Native方法的情况
 */
public class FlightRNBusinessTags {

	/*  Keys for mult RNMethod call mapping.    */
	/*  mult RNMethod Key 常量命名规范为 FLIGHT_RN_MULT_ + [页面简称] + _ + [页面功能简称]  */
	/* 行程单新订单页， x产品 */
	public static final String FLIGHT_RN_MULT_INLAND_X_RPODUCT = "flight_rn_inland_x_order";

	/* 行程单新确认页， x产品 */
	public static final String FLIGHT_RN_MULT_INLAND_X_CONFIRM = "flight_rn_inland_x_confirm";

	/* 国际确认页， x价值点容器 */
	public static final String FLIGHT_RN_MULT_INTL_X_CONFIRM = "flight_rn_intl_x_confirm";

	/* 行程单新订单页，中间页会员权益 */
	public static final String FLIGHT_RN_MULT_INLAND_MIDDLE_PAGE_MEMBER_RIGHTS = "flight_rn_middle_member_rights";

	/* 行程单添加乘机人页 */
	public static final String Flight_RN_MULT_PASSENGER_EDIT = "flight_rn_passenger";

	/* 国际 x产品保险 */
	public static final String FLIGHT_RN_MULT_INTL_X_INSURANCE = "flight_rn_intl_x_insurance";

	/* 行程单中间页领券优惠顶部拼接 */
	public static final String FLIGHT_RN_MULT_MIDDLE_COUPON_PACKAGE = "flight_rn_middle_coupon_package";

	/* 酒店广告关联营销列表页 */
	public static final String FLIGHT_RN_MULT_BOOKING_PROCESS_AD_LIST = "flight_rn_20001";

	/* 行程单中间页酒店信息 */
	public static final String FLIGHT_RN_MULT_BOOKING_PROCESS_AD_MIDDLE = "flight_rn_20002";

	/* 国际列表页 广告条 */
	public static final String FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_LIST = "flight_rn_30001";

	/* 国际中间页 广告条 */
	public static final String FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_MIDDLE = "flight_rn_30002";

	/* 国际订单页 广告条 */
	public static final String FLIGHT_RN_MULT_INTL_BOOKING_PROCESS_AD_ORDER = "flight_rn_30003";

	/* 国际订单页，优惠券窗口大小变更 */
	public static final String FLIGHT_RN_MULT_INTL_ORDER_PAGE_FREE_AREA = "flight_rn_10001";

	/* 国际订单酒店房型人数 */
	public static final String FLIGHT_RN_MULT_INTL_ORDER_PAGE_HOTEL_ROOM_PERSON = "flight_rn_hotel_room_person";

	/* 国际订单页酒店列表 */
	public static final String FLIGHT_INTL_ORDER_PAGE_HOTEL = "flt_intl_order_page_hotel";

	/* 国际中间页会员价 */
	public static final String FLIGHT_MIDDLE_MEMBER_PIRCE = "flt_middle_member_price";

	/* Native 订单页跳转RN 中间页会员权益 */
	public static final String FLIGHT_RN_MULT_INLAND_ORDER_PAGE_MEMBER_RIGHTS = "flight_rn_10004";


	/*  Keys for single RNMethod call mapping.    */
	/*  single RNMethod Key 常量命名规范为 FLIGHT_RN_SINGLE_ + [页面简称] + _ + [页面功能简称]  */

	/**
	 * 国际下沉RN优惠券点击使用
	 */
	public static final String FLIGHT_RN_SINGLE_COUPON_COMPLETE_CALLBACK = "useCoupon";

	/**
	 * 国际下沉RN优惠券检测使用
	 */
	public static final String FLIGHT_RN_SINGLE_COUPON_VALIDATE = "validateCoupon";

	/**
	 * 酒店广告关联营销列表页
	 */
	public static final String FLIGHT_RN_SINGLE_CHANGE_HOTEL = "flightHotelChangeHotel";

	/**
	 * 国内RN 跳转订单详情页
	 */
	public static final String FLIGHT_RN_SINGLE_INLAND_GO_ORDER_PAGE_FROM_REFUND = "inlandGoOrderPageFromRefund";

	/**
	 * 国内RN 跳转订单页
	 */
	public static final String FLIGHT_RN_SINGLE_INLAND_GRSL_BOOKING_GO_ORDER_PAGE = "inlandGRSLGoOrderPage";

	/**
	 * 更新低价关注状态
	 */
	public static final String FLIGHT_RN_SINGLE_LOW_PRICE_SUBSCRIBE_RN_CALLBACK = "refershLowPriceAttention";

	/**
	 * RN 通知原生入口 x产品高度
	 */
	public static final String FLIGHT_RN_SINGLE_SET_ENTRANCE_XPRODUCT_HEIGHT = "setEnteranceXproductHeight";

	/**
	 * 国际订单页酒店列表选中
	 */
	public static final String FLIGHT_RN_HOTEL_LIST_CHANGE_HOTEL = "flightHotelListChangeHotel";
	/**
	 * 国际订单页酒店列表
	 */
	public static final String FLIGHT_RN_HOTEL_LIST_PAGE = "flight_inland_hotel_list_page";

	/**
	 * 国际订单页中间页酒店列表选中
	 */
	public static final String FLIGHT_MIDDLE_HOTEL_RN_LIST_CHANGE_HOTEL = "flightHotelListChangeHotelMiddle";
	/**
	 * 国际订单页中间页酒店列表
	 */
	public static final String FLIGHT_MIDDLE_HOTEL_RN_LIST_PAGE = "flight_inland_hotel_list_page_middle";
	/**
	 * 国际订单页酒店列表确定选中
	 */
	public static final String FLIGHT_RN_BIND_HOTEL_LIST_PAGE = "flightHotelListComfirmChange";

	/**
	 * 国际订单页中间页酒店列表确定选中
	 */
	public static final String FLIGHT_MIDDLE_HOTEL_RN_LIST_COMFIRM_CHANGE = "flightHotelListComfirmChangeMiddle";

	/**
	 * 国际X产品订单页中间页确定点击RN化需要使用的方法名称
	 */
	public static final String FLIGHT_INTL_RN_CONFIRM_PAGE_DELIVERY = "flight_intl_rn_confirm_page_delivery";

	/**
	 * 国际rn 查询航司里程使用的方法名称
	 */
	public static final String FLIGHT_AIRLINE_MILEAGE_USE ="sopMileageUseCode";

	/**
	 * 国际查询航司升舱信息的方法名称
	 */
	public static final String FLIGHT_AIRLINE_UPGRADE = "airlineUpgradeClassCode";


	/**
	 * Listed in FlightRNConfig.RN2MultNativeMethodArrayList, so it is grouped with the mult tags
	 * even though its name has no MULT part and its value uses the flt_ prefix.
	 */
	public static final String FLIGHT_RN_DELIVERY_DETENTION_LAYER = "flt_fillIn_delivery_detention_layer";

	/**
	 * Also a member of the mult list in FlightRNConfig, next to the delivery detention layer tag
	 * above.
	 */
	public static final String FLIGHT_INLAND_LIST_BIND_X = "flt_rn_inland_list_bind_x";

	/**
	 * Tag name for RN Business
	 * 返回列表页使用的key
	 */
	public static final String FLIGHT_RN_LIST_ACTIVITY_CALLBACK = "listActivityCallback";


	/**
	 * 判断国内航线可否预订
	 */
	public static final String FLIGHT_RN_ORDER_CANNOT_BOOKING = "flight_childbaby_specific_query_code";

	/* Keys for batch RNMethod call mapping. */

	public static final String FLIGHT_RN_REQUEST_PERMISSION = "flight_rn_request_permission";

	/**
	 * Companion to FLIGHT_RN_REQUEST_PERMISSION just above: one checks a permission and the other
	 * requests it, and both share the flight_rn_ snake_case form.
	 */
	public static final String FLIGHT_RN_CHECK_PERMISSION = "flight_rn_check_permission";

	/**
	 * Although it is declared here among the batch keys, this tag is placed in
	 * FlightRNConfig.RN2SingleNativeMethodArrayList, next to
	 * FLIGHT_RN_SINGLE_SAVE_DELIVERY_ADDRESS.
	 */
	public static final String FLIGHT_RN_SINGLE_DELETE_DELIVERY_ADDRESS = "flight_rn_delete_delivery_address";

	/**
	 * First of three memory storage tags; setMemoryStorage and removeMemoryStorage below complete
	 * the get, set and remove trio.
	 */
	public static final String FLIGHT_RN_GET_DATA_IN_MEMORY = "getMemoryStorage";

	/**
	 * Write side of the memory storage trio; its value differs from the get tag only in the
	 * leading verb.
	 */
	public static final String FLIGHT_RN_SET_DATA_IN_MEMORY = "setMemoryStorage";

	/**
	 * Shows a native float layer; the RN float layer has its own tag,
	 * FLIGHT_RN_SHOW_RN_FLOAT_LAYER, further down.
	 */
	public static final String FLIGHT_RN_SHOW_NATIVE_FLOAT_LAYER = "flightRnShowNativeFloatLayer";

	/*
	*  国内机票 rn 日历
	* */
	public static final String FLIGHT_RN_INLAND_SHOW_SINGLE_CALENDAR = "showInlandSingleCalendar";

	/**
	 * Round-trip partner of FLIGHT_RN_INLAND_SHOW_SINGLE_CALENDAR; the New-suffixed pair further
	 * down uses different values, so the two pairs cannot be swapped.
	 */
	public static final String FLIGHT_RN_INLAND_SHOW_ROUND_CALENDAR = "showInlandRoundCalendar";

	/**
	 * Snake_case calendar tag, separate from the camelCase inland and international calendar tags.
	 */
	public static final String FLIGHT_RN_CALENDAR = "flight_rn_calendar";

	/**
	 * Delete side of the memory storage trio started by getMemoryStorage.
	 */
	public static final String FLIGHT_RN_REMOVE_DATA_IN_MEMORY = "removeMemoryStorage";

	/**
	 * Tag for preloading flight basic data; it is not in any of the three FlightRNConfig lists.
	 */
	public static final String FLIGHT_RN_PRELOAD_BASIC_DATA = "preloadFlightBasicData";

	/**
	 * Reads static data by key; the key itself travels in the call's params, not in the tag.
	 */
	public static final String FLIGHT_RN_GET_STATIC_DATA_BY_KEY = "getStaticDataByKey";

	/**
	 * Listed in FlightRNConfig.RNCommonNativeMethodArrayList with the other common tags.
	 */
	public static final String FLIGHT_RN_TRIGGER_NATIVE_CRASH = "triggerNativeCrash";

	/**
	 * Fare-page counterpart of FLIGHT_RN_SINGLE_SET_ENTRANCE_XPRODUCT_HEIGHT; both are in the
	 * single list, and their values differ only by the FarePage part.
	 */
	public static final String FLIGHT_RN_FARE_PAGE_ENTRANCE_HEIGHT = "setFarePageEnteranceXproductHeight";

	/**
	 * Read half of the prediction pair; this tag and FLIGHT_RN_LOG_PREDICTION_DATA below are both
	 * in the common list.
	 */
	public static final String FLGIHT_RN_GET_PREDICTION_RESULT = "getPredictionResult";
	// 记录预测数据
	public static final String FLIGHT_RN_LOG_PREDICTION_DATA = "logPredictionData";
	/**
	 * Car price search tag, paired with the address search tag on the next line.
	 */
	public static final String FLIGHT_RN_SEND_USE_CAR_PRICE_SEARCH = "sendFlightUseCarPriceSearch";
	/**
	 * Address search counterpart of the car price search tag above.
	 */
	public static final String FLIGHT_RN_SEND_USE_CAR_ADDRESS_SEARCH = "sendFlightUseCarAddressSearch";

	/**
	 * Unlike most values here, this one starts with a capital letter, and since matching is
	 * case-sensitive it must be sent exactly as written.
	 */
	public static final String FARE_FLIGHT_RN_CALL_HOTEL_BUS = "FareFlightRNCallHotelBus";

	// 国内单程, 返程日历下沉
	public static final String FLIGHT_RN_INLAND_SHOW_SINGLE_CALENDAR_NEW = "showInlandSingleCalendarNew";

	/**
	 * New-suffixed round-trip calendar tag; it is distinct from showInlandRoundCalendar, so each
	 * value routes to its own handler.
	 */
	public static final String FLIGHT_RN_INLAND_SHOW_ROUND_CALENDAR_NEW = "showInlandRoundCalendarNew";

	/*App内get请求，URL拼接预抽取数据*/
	public static final String FLIGHT_RN_GET_PRE_SEARCH_RESULT_DATA = "fetchPresearchData";

	/*关闭国民信息保护小部件*/
	public static final String FLIGHT_RN_CLOSE_NATIONAL_WIDGET_KEY = "closeNationalWidget";

	/*显示国民信息保护小部件*/
	public static final String FLIGHT_RN_SHOW_NATIONAL_WIDGET_KEY = "showNationalWidget";

	/*注册航司会员至直接关闭弹框*/
	public static final String FLIGHT_RN_REGISTERED_AIRLINE_MEMBER = "mileageMembershipLayerClose";

	// 滑动首页到指定y轴top位置
	public static final String FLIGHT_RN_SCROLL_HOME_BY_OFFSET = "scrollHomePageByOffset";
	// 是否显示二屏指引引导图层
	public static final String FLIGHT_RN_NOTIFY_IF_HOME_PAGE_SHOW_SECOND_GUIDE_VIEW = "notifyIfShowSecondScreenGuideView";

	// 智能差学习回到出差首页
	public static final String FLIGHT_RN_SMART_TRAVEL_BACK_TO_HOME = "flight_rn_back_to_home";

	/*支付失败时表单页面错误信息提示*/
	public static final String FLIGHT_RN_CONFIRM_PAGE_PAY_FAILED = "confirmRNPayFailed";

	/*机票app彩蛋语音识别 c_flight_inlandhomepage_voicebtn*/
	public static final String FLIGHT_RN_VOICE_RECOGNIZER = "voiceRecognizer";
	// 检查通知权限启用
	public static final String FLIGHT_CHECKNOTIFICATION_PERMISSION = "checkNotificationPermission";

	/**
	 * Opens the settings page; it follows the notification permission check tag just above.
	 */
	public static final String FLIGHT_OPEN_SETTINGPAGE = "openSettingPage";

	//点击可见区域上报落地页埋点接口
	public static final String FLIGHt_RN_PAGE_DID_RECORD_USER_INFO = "pageDidRecordUserInfo";

	/**
	 * Placed in the single list; its snake_case value differs in style from the camelCase single
	 * tags around it.
	 */
	public static final String FLIGHT_RN_SINGLE_INTL_RECORD_SHOPPING_COUPON_LOG_INFO = "record_shopping_coupon_log_info";

	/**
	 * 显示在线蒙层
	 */
	public static final String FLIGHT_RN_SHOW_ONLINE_MASK_LAYER = "showOnlineMaskLayer";

	/**
	 * 国际X产品订单页点击下一步 跳转到确认页时候获取的订单相关表单信息
	 */
	public static final String FLIGHT_INTL_RN_ORDER_PAGE_TO_NATIVE_CONFIRM_PAGE = "flight_intl_rn_order_page_to_native_confirm_page";

	/**
	 * First of four page event tags (appear, disappear, click, back), all in the common list.
	 */
	public static final String FLIGHT_RN_PAGE_DID_APPEAR = "pageDidAppear";
	/**
	 * Page disappear event, in the common list.
	 */
	public static final String FLIGHT_RN_PAGE_DID_DISAPPEAR = "pageDidDisappear";
	/**
	 * Page click event, in the common list.
	 */
	public static final String FLIGHT_RN_PAGE_DID_CLICK = "pageDidClick";
	/**
	 * Page back event, in the common list.
	 */
	public static final String FLIGHT_RN_PAGE_DID_BACK = "pageDidBack";
	/**
	 * Unlike the four page events above it, this one goes in the single list, not the common list.
	 */
	public static final String FLIGHT_RN_SINGLE_COMPLETE_DID_SHOW = "flightCompleteDidShow";

	/**
	 * Fetches resource data by file name; the file name is supplied in the params.
	 */
	public static final String FLIGHT_RN_GET_RES_DATA = "getResDataByFileName";

	/**
	 * Write side of the server AB test info; it is in the common list with its read counterpart
	 * below.
	 */
	public static final String FLIGHT_RN_SET_SERVER_ABT_INFO = "setServerABTestInfoList";

	/**
	 * Read side of the server AB test info; its value mirrors setServerABTestInfoList with a get
	 * prefix.
	 */
	public static final String FLIGHT_RN_GET_SERVER_ABT_VERSION = "getServerABTestInfoList";

	/**
	 * In the common list; the FlightRNConfig comment says it fetches all RN module versions.
	 */
	public static final String FLIGHT_GET_RNMODULE_VERSION = "getRNModuleVersion";

	/**
	 * Snake_case tag with the flight_ prefix, placed beside the camelCase inquire page tag that
	 * follows.
	 */
	public static final String FLIGHT_INQUIRE_WILL_DISAPPEAR = "flight_inquire_will_disappear";

	// 跳转查询页
	public static final String FLIGHT_RN_GOTO_INQUIRE_PAGE = "gotoInquirePage";

	/**
	 * Converts a bitmap to a Base64 string; it is not in any of the three FlightRNConfig lists.
	 */
	public static final String FLIGHT_RN_CONVERT_BITMAP_TO_BASE64 = "convertBitmapToBase64";

	// 获取城市信息
	public static final String FLIGHT_RN_GET_CITY_INFO = "getFlightCityInfo";

	// 跳转空铁订单页
	public static final String FLIGHT_RN_AIRLINE_TRAIN_ORDER_PAGE = "goFlightTrainOrderPage";

	// 空铁中转信息
	public static final String FLIGHT_RN_AIRTRAIN_SEND_TRANSITION_INFO = "sendGetTransitionInfo";

	/**
	 * Native 和 RN（RN 和RN） 传值/传事件
	 */
	public static final String FLIGHT_RN_SET_CHEAPEST_COUPON_PRICE = "SET_CHEAPEST_COUPON_PRICE";

	/**
	 * 国内确认页用车选择回调
	 */
	public static final String FLIGHT_RN_SINGLE_INLAND_USE_CAR_SELECT_RN_CALLBACK = "onInlandConfirmUseCarSelected";

	/* 国际下沉RN化 */

	/**
	 * 国际确认页检查地址
	 */
	public static final String FLIGHT_RN_CHECK_DELIVERY_ADDRESS = "flight_rn_check_delivery_address";

	/**
	 * 国际确认页用车选择回调
	 */
	public static final String FLIGHT_RN_SINGLE_ON_INTL_CONFIRM_USE_CAR_SELECTED = "onIntlConfirmUseCarSelected";

	/**
	 * 国际确认页输入添加地址回调
	 */
	public static final String FLIGHT_RN_SINGLE_SAVE_DELIVERY_ADDRESS = "flight_rn_save_delivery_address";

	/**
	 * 打开城市选择页面
	 */
	public static final String FLIGHT_RN_INTL_SHOW_CITY_SELECT_PAGE = "showCitySelectPage";

	/**
	 * 显示国际 往返日历
	 */
	public static final String FLIGHT_RN_INTL_SHOW_ROUND_CALENDAR = "showFlightCalendar";

	/**
	 * 显示国际 单程日历
	 */
	public static final String FLIGHT_RN_INTL_SHOW_SINGLE_CALENDAR = "showSingleFlightCalendar";

	/**
	 * 国际RN 订单页点击提交跳转订单页
	 */
	public static final String FLIGHT_RN_SINGLE_INT_GO_ORDER_PAGE = "intGoOrderPage";

	/**
	 * 国际RN 跳转中间页
	 */
	public static final String FLIGHT_RN_SINGLE_INT_GO_MIDDLE_PAGE = "intGoMiddlePage";

	/**
	 * 机票长驻出行灰色问号浮层点击使用
	 */
	public static final String FLIGHT_RN_MEDICAL_TREATMENT_LAYER_CLOSE = "medicalTreatmentLayerClose";

	/**
	 * 调起证件扫描
	 */
	public final static String FLIGHT_RN_INVOKE_CARD_SCAN = "invokeCardScan";

	// 获取订单页订单消息数据token
	public final static String FLIGHT_RN_GET_ORDER_PAGE_MESSAGE_TOKEN = "getOrderPageMessageToken";

	// 展示RN浮层
	public final static String FLIGHT_RN_SHOW_RN_FLOAT_LAYER = "presentCRNViewController";

	// RN向native存储数据
	public final static String FLIGHT_RN_SAVERECORD = "saveNativeRecord";
	// RN从native获取数据
	public final static String FLIGHT_RN_GETRECORD = "getNativeRecord";
	// 获取首页浮层上一次服务端记录的真实数据
	public final static String FLIGHT_RN_GET_HOMEPAGE_LASTRECORD = "getHomePageLastRecordData";
	// 获取搜索历史
	public final static String FLIGHT_GET_SEARCH_HISTORY = "getSearchHistory";

	/**
	 * Start-up time session tag, with the flt prefix used by a few other values in this class.
	 */
	public final static String FLIGHT_RN_START_UP_TIME_SESSION = "fltStartUpTimeSession";
}
