/*
 * Holds shared values for the flight module: three mutable static flags plus a long set of fixed
 * int codes and string keys. Each flag records whether an update is running for flight cities,
 * airline companies or aircraft types, and is read and written only through its own getter and
 * setter pair. Every caller in the process sees the same flag value, and nothing resets a flag
 * except another setter call. The int constants number table types and business types. The string
 * constants are lookup keys, a folder name, a file name, style names and switch values, which
 * other code matches by exact text.
 */
package ctrip.android.flight.bootstrap;

/**
 * 存放各种基础常量值，
 */

public class IncrementConstantValue {

    /**
     * Starts false when the class loads and then holds whatever the last setUpdatingFlightCity
     * call wrote, so a caller that sets it to true must set it back to false or every later check
     * keeps reporting an update in progress.
     */
    private static boolean updatingFlightCity=false;
    /**
     * Same contract as the city flag, but for airline companies; the three flags are independent,
     * so setting one never changes the other two.
     */
    private static boolean updatingAirlineCompany=false;
    /**
     * Aircraft type counterpart of the two flags above; it also starts false and changes only
     * through its setter.
     */
    private static boolean updatingFlightCraftType=false;

    /**
     * Reads the static field directly, with no locking and no volatile, so any ordering between a
     * write on one thread and a read on another has to come from the callers.
     */
    public static boolean isUpdatingFlightCity() {
        return updatingFlightCity;
    }

    /**
     * Assigns through the class name because the parameter has the same name as the static field;
     * an unqualified assignment would only change the parameter and leave the flag untouched.
     */
    public static void setUpdatingFlightCity(boolean updatingFlightCity) {
        IncrementConstantValue.updatingFlightCity = updatingFlightCity;
    }

    /**
     * Plain read of the airline company flag, with no side effects.
     */
    public static boolean isUpdatingAirlineCompany() {
        return updatingAirlineCompany;
    }

    /**
     * Qualified with the class name for the same shadowing reason as the city setter.
     */
    public static void setUpdatingAirlineCompany(boolean updatingAirlineCompany) {
        IncrementConstantValue.updatingAirlineCompany = updatingAirlineCompany;
    }

    /**
     * Plain read of the aircraft type flag, with no side effects.
     */
    public static boolean isUpdatingFlightCraftType() {
        return updatingFlightCraftType;
    }

    /**
     * Qualified assignment, as in the other two setters; a call with the current value is harmless
     * and leaves the flag as it was.
     */
    public static void setUpdatingFlightCraftType(boolean updatingFlightCraftType) {
        IncrementConstantValue.updatingFlightCraftType = updatingFlightCraftType;
    }

    //表格类型

    /**
     * 机型信息
     * 国内城市
     * 国际城市
     * 航空公司
     */
    public static final  int TABLE_TYPE_INLAND_CITY_LIST=51;//国内表格a
    /**
     * The four table codes run from 51 to 54 with no gaps, and the business codes below use
     * separate, smaller numbers; a new table type must not reuse any of these values, or the two
     * types could not be told apart.
     */
    public static final  int TABLE_TYPE_GLOBAL_CITY_LIST=52;//国际表格b
    public static final  int TABLE_TYPE_FLIGHT_COMPANY_INFO=53;//航空公司信息
    public static final  int TABLE_TYPE_AIR_CRAFT_TYPE=54;//机型信息


    /**
     * 起号增量业务
     * 1公司logo
     * 2银行信息
     * 3国际订单默认提示
     * 4国际机票默认查询时间长度
     * 5首单减优惠信息
     * 6保险
     * 7check in 服务保证图片信息
     * 8 hybrid页面在线url
     */
    public static final int BUSINESS_FLIGHT_COMPANY_LOG_INCREMENT=1;
    /**
     * Codes 1 through 8 match the numbered list in the block comment above, in the same order.
     */
    public static final int BUSINESS_BANK_INFO_INCREMENT=2;
    public static final int BUSINESS_GLOBAL_ORDER_RULES_INCREMENT=3;
    public static final int BUSINESS_CALENDAR_SEARCH_RANGE_INCREMENT=4;
    public static final int BUSINESS_FIRST_ORDER_DISCOUNT_INCREMENT=5;
    public static final int BUSINESS_INSURANCE_SWITCH_INCREMENT=6;
    public static final int BUSINESS_SERVICE_PROMISE_IMAGE_INCREMENT=7;
    public static final int BUSINESS_HYBRID_URL_INCREMENT=8;

    /**
     * After 8 the numbering skips: this class assigns 10 and 12 but never 9 or 11.
     */
    public static final int BUSINESS_RESET_X_PRODUCT_SWITCH=10;//协议开关

    public static final int BUSINESS_THEME=12;//皮肤

    /**
     * Kept as text rather than an int, so a caller that needs the number must parse it; for
     * example, Integer.parseInt on this value gives 12.
     */
    public static final String FLIGHT_CALENDAR_DEFAULT_RANGE = "12";

    /**
     * 接口功能常量kv 开始
     */
    /**
     * 接口请求返回信息，用于action之间的传递
     */
    public static final String MESSAGE_BUNDLE_SERIALIZABLE = "Message_bundle_serializable";
    /**
     * These are compile-time String constants, so their values are copied into each class that
     * uses them when that class is compiled; a changed value reaches a caller only once the caller
     * is recompiled.
     */
    public static final String PAGE_INDEX = "index";
    /**
     * The keys come in DEV and Product pairs for the base, login and logout entries, and the two
     * members of each pair differ only in that prefix.
     */
    public static final String KEY_JSON_TEST_URL = "DEV";
    public static final String KEY_JSON_PRODUCT_URL = "Product";
    public static final String KEY_JSON_TEST_URL_LOGIN = "DEV_Login";
    public static final String KEY_JSON_PRODUCT_URL_LOGIN = "Product_Login";
    public static final String KEY_JSON_TEST_URL_LOGOUT = "DEV_Logout";
    public static final String KEY_JSON_PRODUCT_URL_LOGOUT = "Product_Logout";
    /**
     * From here on, each value is matched as exact text: renaming a Java constant is harmless, but
     * editing its string makes every user of the constant look up a different key.
     */
    public static final String KEY_URL_FLIGHT_FILL_ENGLISH_NAME_DESCRIPTION = "FlightFillEnglishNameDescription";
    public static final String KEY_URL_REBOOKING_URL = "RebookingUrl";
    public static final String KEY_URL_INTL_REFUND = "IntlRefund";
    public static final String KEY_URL_FLIGHT_PACKAGE_SERVICE_DESCRIPTION = "FlightPackageServiceDescription";
    public static final String KEY_URL_FLIGHT_CHECK_IN = "FlightCheckIn";
    public static final String KEY_URL_FAQ_DESCRIPTION = "FAQDescription";
    public static final String KEY_URL_FLIGHT_FILL_CHINESE_NAME_DESCRIPTION = "FlightFillChineseNameDescription";
    public static final String KEY_URL_LOW_PRICE_OLD = "LowPriceOld";
    public static final String KEY_URL_AIRPORT_DESCRIPTION = "AirportDescription";
    public static final String KEY_URL_INTL_ORDER_DETAIL = "IntlOrderDetail";
    /**
     * The constant name and its value differ, so a search for the key text must use the value, not
     * the name.
     */
    public static final String KEY_URL_LOCAL_ORDER_DETAIL = "FlightHybridUrl";
    public static final String KEY_URL_FLIGHT_DASHBOARD_SEARCH = "FlightDashboardSearch";
    public static final String KEY_URL_FLIGHT_DASHBOARD_LIST = "FlightDashBoardList";
    public static final String KEY_URL_FLIGHT_DASHBOARD_DETAIL = "FlightDashboardDetail";
    public static final String KEY_URL_ORDER_RESULT_PAGE_HYBRID_FIO_URL = "OrderResultPageHybridFIOURL";
    public static final String KEY_URL_FLIGHT_HOMEPAGE_MYORDERLIST_URL = "FlightHomePageMyOrderListUrl";
    /**
     * The value is spelled exactly as shown and must stay that way to match its key; the same
     * applies to the similar value on the passenger option switch further down.
     */
    public static final String KEY_URL_FLIGHT_FIRST_ORDER = "FlightFristOrder";
    public static final String KEY_CHECK_IN_HYBRID_SWITCH = "CheckInHybridSwitch";
    public static final String KEY_SCHEDULE_HYBRID_SWITCH = "ScheduleHybridSwitch";
    public static final String KEY_FLIGHT_INVOICE_TITLE_GOVERNMENT = "GovernmentTabTitle";
    public static final String KEY_FLIGHT_INVOICE_TITLE_GOVERNMENT_TAB_SWITCH = "GovernmentTabSwitch";
    public static final String KEY_FLIGHT_INTLFLIGHTREGISTERINFO = "IntlFlightRegisterInfo";

    public static final String KEY_URL_INLAND_ORDER_DETAIL = "InlandOrderDetail";
    public static final String KEY_URL_FLIGHT_INTL_FILL_NAME_DESCRIPTION = "FlightIntlFillNameDescription";
    public static final String KEY_URL_INLAND_SERVICE = "InlandService";
    public static final String KEY_URL_INTL_SERVICE = "IntlService";
    public static final String KEY_URL_AIRLINE_MARKETING_DESCRIPTION = "AirlineMarketingDescription";
    public static final String KEY_URL_FLIGHT_CHECK_IN_DANGEROUS_DESCRIPTION = "FlightCheckInDangerousDescription";
    public static final String KEY_URL_INLAND_BABY_AND_CHILD_BOOKING_DESCRIPTION = "InlandBabyAndChildBookingDescription";
    public static final String KEY_URL_FLIGHT_GIFT_DESCRIPTION = "FlightGiftDescription";
    public static final String KEY_URL_FLIGHT_TRAVEL_CARD = "FlightTravelCardUrl";
    public static final String KEY_URL_FLIGHT_HELPER_NEW_VERSION_URL = "FlightHelperNewVersionUrl";
    public static final String KEY_FLIGHT_HELPER_NEW_VERSION_SWITCH = "FlightHelperNewVersionSwitch";
    public static final String KEY_FLIGHT_HELPER_TAB_TITLE = "FlightHelperTabTitle";
    public static final String KEY_FLIGHT_ORDER_TAB_TITLE = "FlightOrderTabTitle";

    public static final String KEY_FLIGHT_TRAVELCARD_TAB_TITLE = "FlightTravelCard";//旅行卡
    public static final String KEY_FLIGHT_STATUS_TAB_TITLE = "FlightStatusTabTitle";
    public static final String KEY_FLIGHT_LOWPRICE_TAB_TITLE = "FlightLowPriceTabTitle";
    public static final String KEY_FLIGHT_SEAT_TAB_TITLE = "FlightSeatTabTitle";
    public static final String KEY_FLIGHT_MOBILE_COUNTRY_CODE_SWITCH = "FlightMobileAndCountryCodeSwitch";
    /**
     * The value carries a V2 suffix that the constant name lacks.
     */
    public static final String KEY_THEME_INQUIRE_PAGE = "FlightSkin_InquirePageV2";
    public static final String KEY_FLIGHT_INLAND_TICKET_TYPE_SWITCH = "FlightFirstPagePassengerOptionSwitch";
    public static final String KEY_FLIGHT_INLAND_TICKET_TYPE_SWITCH_BOTH = "FlightFristPagePassengerMultiOptionSwitch";
    public static final String KEY_COMPETITOR_SWITCH = "CompetitorSwitch";
    public static final String KEY_FIRST_ORDER_REDUCE_SWITCH = "FirstOrderReduceSwitch";
    public static final String KEY_COMFORT_SWITCH = "ComfortSwitch";
    public static final String KEY_URL_FLIGHT_HISTORY_PUNCTUALITY_RATE = "FlightHistoryPunctualityRate";
    public static final String KEY_FLIGHT_INLAND_REGISTER_AIRCOMPANY_MEMBER_SWITCH = "FlightInlandRegisterAirCompanyMemberSwitch";
    public static final String KEY_FLIGHT_PASSENGER_CARD_SCANNED_SWITCH = "FlightPassengerCardScannedSwitch";
    public static final String KEY_FLIGHT_INTL_PASSENGER_CARD_LABEL_GATXZ_OR_TWTXZ = "IntlGATXZorTWTXZTakedIDCardRmk";
    public static final String KEY_FLIGHT_INLAND_PASSENGER_CARD_LABEL_GATXZ_OR_TWTXZ = "InlandGATXZorTWTXZTakedIDCardRmk";
    public static final String KEY_FLIGHT_INTL_3X_NO_CHANGE_RMK="Flight_Intl_3X_No_Change_Rmk";
    public static final String KEY_FLIGHT_BUY_INSURANCE = "FlightBuyInsurance";
    public static final String KEY_INTL_FLIGHT_BUY_INSURANCE = "IntlFlightBuyInsurance";
    /**
     * The dotted value is a single key, not a path; nothing in this class splits it.
     */
    public static final String KEY_FLIGHT_TRANSFER_MIDDLE_PAGE_SWITCH = "IntlFlight.Booking.TransferMiddlePageSwitch";

    /**
     * The five protobuf-related keys have five distinct values, so each one looks up its own
     * entry, and the NEW variant does not replace the first one.
     */
    public static final String KEY_PROTOBUF_SWITCH = "ProtobufNewSwitch";
    public static final String KEY_PROTOBUF_SWITCH_NEW = "Protobuf617Switch";
    public static final String KEY_INTL_PROTOBUF_SWITCH = "IntlProtobufSwitch";
    public static final String KEY_PUBLIC_PROTOBUF_SWITCH = "IntlInlandProtobufSwitch";
    public static final String KEY_INLAND_PROTOBUF_SWITCH = "InlandProtobufSwitch";
    /**
     * These two values must keep their spelling as written, because they are compared character
     * for character.
     */
    public static final String KEY_CAN_EDIT_PASSENGER_INLAND="CanEditPassangerInland";
    public static final String KEY_CAN_EDIT_PASSENGER_INTL="CanEditPassangerIntl";
    /**
     * Despite the INT in their names, these constants are String keys like all the others; any
     * number comes from whatever the key is looked up against.
     */
    public static final String KEY_INT_MAX_PASSAGERS="MaxPsgers";
    public static final String KEY_INT_BABY_MAX_TIMES="BabyMaxTimes";
    public static final String KEY_INT_CHILD_MAX_TIMES="ChildMaxTimes";
    public static final String KEY_SHOW_PERSONAL_TAX_NO="PersonTaxNoSwitch";//税号的开关
    public static final String KEY_SHOW_COMPANY_TAX_NO="CompanyTaxNoSwitch";//税号的开关
    public static final String KEY_FLIGHT_CATZRemarkSetting = "CATZRemarkSetting";
    public static final String KEY_INTL_REFUND_RN_SWITCH = "FlightIntlRNRefundSwitch";
    public static final String KEY_FLIGHT_INTL_SHARE_LINK_TO_APP_SWITCH = "FlightIntlShareLinkedToAPPSwitch";
    public static final String KEY_FLIGHT_PopButtonCancelActionFlag="PopButtonCancelActionFlag";
    public static final String KEY_FLIGHT_PopButtonIKnowName="PopButtonIKnowName";
    public static final String KEY_FLIGHT_ListPagePopButtonCancelName="ListPagePopButtonCancelName";
    public static final String KEY_FLIGHT_ListPagePopButtonIknowActionFlag="ListPagePopButtonIknowActionFlag";
    public static final String KEY_FLIGHT_ListPagePopButtonGoOnName="ListPagePopButtonGoOnName";
    public static final String KEY_FLIGHT_ListPagePopButtonGoOnActionFlag="ListPagePopButtonGoOnActionFlag";
    public static final String KEY_FLIGHT_InlandCATZregisteredPage="InlandCATZregisteredPage";
    public static final String KEY_FLIGHT_InlandCATZactivityPage="InlandCATZactivityPage";

    /**
     * The 480, 720 and 1080 groups each hold the same five keys and differ only in the number
     * inside the name and the value; a key added to one group but not the others leaves the groups
     * out of step.
     */
    public static final String KEY_ANDROID_480_NEW_PROMISE_SMALL_PIC = "Android480NewPromiseSmallPic";
    public static final String KEY_ANDROID_480_PROMISE_BIG = "Android480PromiseBigPic";
    public static final String KEY_ANDROID_480_PROMISE_SMALL = "Android480PromiseSmallPic";
    public static final String KEY_ANDROID_480_DETAIL_BIG = "Android480DetailBigPic";
    public static final String KEY_ANDROID_480_DETAIL_SMALL = "Android480DetailSmallPic";

    public static final String KEY_ANDROID_720_NEW_PROMISE_SMALL_PIC = "Android720NewPromiseSmallPic";
    public static final String KEY_ANDROID_720_PROMISE_BIG = "Android720PromiseBigPic";
    public static final String KEY_ANDROID_720_PROMISE_SMALL = "Android720PromiseSmallPic";
    public static final String KEY_ANDROID_720_DETAIL_BIG = "Android720DetailBigPic";
    public static final String KEY_ANDROID_720_DETAIL_SMALL = "Android720DetailSmallPic";

    public static final String KEY_ANDROID_1080_NEW_PROMISE_SMALL_PIC = "Android1080NewPromiseSmallPic";
    public static final String KEY_ANDROID_1080_PROMISE_BIG = "Android1080PromiseBigPic";
    public static final String KEY_ANDROID_1080_PROMISE_SMALL = "Android1080PromiseSmallPic";
    public static final String KEY_ANDROID_1080_DETAIL_BIG = "Android1080DetailBigPic";
    public static final String KEY_ANDROID_1080_DETAIL_SMALL = "Android1080DetailSmallPic";

    /**
     * The domestic and international presearch keys are separate entries, so changing one does not
     * affect the other.
     */
    public static final String KEY_FLIGHT_DOMESTIC_PRESEARCH_CONFIG = "DomesticPresearchConfig";
    public static final String KEY_FLIGHT_INTL_PRESEARCH_CONFIG = "IntlPresearchConfig";
    public static final String KEY_FLIGHT_InlandHotCityInIntlCitySetting = "InlandHotCityInIntlCitySetting";
    public static final String KEY_FLIGHT_InlandHotCityDisplayCount = "InlandHotCityDisplayCount";
    public static final String KEY_FLIGHT_IntlHotCityDisplayCount = "IntlHotCityDisplayCount";
    public static final String KEY_FLIGHT_HistoryCityDisplayRowCount = "HistoryCityDisplayRowCount";
    public static final String KEY_FLIGHT_HistoryTotalCityCount = "HistoryTotalCityCount";

    public static final String KEY_FLIGHT_PASSENGER_COUNT_PROMPT = "FlightIntlSearchAduChildBabyPrompt";
    public static final String KEY_FLIGHT_ADULT_CHILD_BABY_COUNT_PROMPT = "FlightIntlSearchAdultAndChildAndBabyPrompt";
    public static final String KEY_FLIGHT_INTL_ONLY_CHILD_PROMPT = "FlightIntlSearchOnlyChildRemark";
    /**
     * The constant names begin with KEY_INT_, but the values share the FlightIntlSearch prefix
     * with the two prompt keys above.
     */
    public static final String KEY_INT_MAX_ADULT_AND_CHILD = "FlightIntlSearchAduChildCount";
    public static final String KEY_INT_MAX_BABY_COUNT = "FlightIntlSearchBabyCount";

    public static final String KEY_FLIGHT_HOME_HIDE_TIME_SETTING = "HomeHideTimeSetting";
    public static final String KEY_FLIGHT_PASSENGER_FPC_CARD_SWITCH = "IDCardTypeFPCSwitch";
    public static final String KEY_INSURANCE_LAST_RECORD_EXPIRING_DAY = "InsuranceRememberLifecycle";
    public static final String KEY_INTL_DETAIL_PAGE_INSURANCE_TIP_TIME = "IntlDetailPageInsuranceTipTime";
    public static final String KEY_INTL_DETAIL_PAGE_INSURANCE_TIP_COUNT = "IntlDetailPageInsuranceTipCount";
    /**
     * Marked deprecated, so the compiler warns at each use; it still holds its own key text,
     * distinct from the New variant below.
     */
    @Deprecated
    public static final String KEY_FLIGHT_MultiCouponSetting = "MultiCouponSetting";
    /**
     * Holds a different string from the deprecated key, so the two look up separate entries and
     * neither falls back to the other.
     */
    public static final String KEY_FLIGHT_MultiCouponSettingNew = "MultiCouponSettingNew";

    //机票列表填写用户信息弹窗
    public static final String KEY_FLIGHT_FlightFillPagePopSwitch = "FlightFillPagePopSwitch";
    public static final String KEY_FLIGHT_FlightFillPageNoChdRmk = "FlightFillPageNoChdRmk";//无成人带儿童
    public static final String KEY_FLIGHT_FlightFillPageNoBabyRmk = "FlightFillPageNoBabyRmk";//无成人带婴儿
    public static final String KEY_FLIGHT_FlightFillPageNoChdAndBabyRmk = "FlightFillPageNoChdAndBabyRmk";//无成人带儿童和婴儿
    /**
     * Holds only the name of a key; this class does no encryption of any kind.
     */
    public static final String KEY_FLIGHT_EncryptionServiceSetting = "EncryptionServiceSetting";

    public static final String KEY_FLIGHT_FlightBrowsingHistorySetting = "FlightBrowsingHistorySetting";
    //定制旅行（卡）
    public static final String KEY_FLIGHT_FlightHotelPromiseRmk = "FlightHotelPromiseRmk";// 旅行卡提示文字
    //价格展示
    public static final String KEY_FLIGHT_FlightPriceNoTaxFeeRemark = "FlightPriceNoTaxFeeRemark";
    public static final String KEY_FLIGHT_DirectFilterRangeSetting = "DirectFilterRangeSetting";
    //询价刷新次数
    public static final String KEY_FLIGHT_FlightRetryCountSetting = "FlightRetryCountSetting";

    /**
     * The names in this block mix prefixes (KEY_FLIGHT_IntlFill against FlightIntlFill in the
     * value), so the value text is the reliable thing to search for.
     */
    public static final String KEY_FLIGHT_IntlFlightMTRouteLength = "IntlFlightMTRouteLength";
    public static final String KEY_FLIGHT_IntlFillInAduChildMatchSetting = "FlightIntlFillInAduChildMatchSetting";
    public static final String KEY_FLIGHT_FltChdToAduRmk = "FltChdToAduRmk";//儿童报成人
    public static final String KEY_FLIGHT_FltBabyToChdRmk = "FltBabyToChdRmk";//婴儿报儿童
    public static final String KEY_FLIGHT_FltBabyToAduRmk = "FltBabyToAduRmk";//婴儿报成人
    public static final String KEY_FLIGHT_FltPsgNoMatchRuleRmk = "FltPsgNoMatchRuleRmk";//填写人数不符合规则
    public static final String KEY_FLIGHT_FltPsgOutstripMaxCountRmk = "FltPsgOutstripMaxCountRmk";//填写总人数超过最大限制，航空公司不同
    public static final String KEY_FLIGHT_FltPsgOutstripMaxQuantityRmk = "FltPsgOutstripMaxQuantityRmk";//填写单个类型人数超过最大限制，航空公司不同
    public static final String KEY_FLIGHT_FltPsgBelowMinCountRmk = "FltPsgBelowMinCountRmk";//填写总人数小于最小限制，航空公司不同
    public static final String KEY_FLIGHT_FltAduAndChdNoAduRmk = "FltAduAndChdNoAduRmk";//有成人带儿童没有带成人
    public static final String KEY_FLIGHT_FltAduAndChdNoChdRmk = "FltAduAndChdNoChdRmk";//有成人带儿童，没带儿童导致总人数小于最小限制
    public static final String KEY_FLIGHT_PASSPORT_VALIDITY_BLOCK_SWITCH = "FlightPassportValidityBlockSwitch";
    public static final String KEY_FLIGHT_PASSENGER_NOTE_SWITCH = "FlightPassengerNoteSwitch";
    /**
     * The constant name speaks of a pop remark switch, while the value is AutomatchTaxSwitch; the
     * next few tax keys likewise pair names and values that do not line up word for word.
     */
    public static final String KEY_FLIGHT_TAX_NO_POP_REMARK_SWITCH = "AutomatchTaxSwitch";
    public static final String KEY_FLIGHT_TAX_NO_REMARK = "FlightTaxNoRemark";
    public static final String KEY_FLIGHT_TAX_NO_POP_REMARK = "AutomatchTaxNoRmk";
    public static final String KEY_FLIGHT_TAX_NO_REMARK2 = "FlightTaxNoPopRmk";
    public static final String KEY_FLIGHT_TAX_NO_REMARK2_SWITCH = "FlightTaxNoPopSwitch";
    public static final String KEY_FLIGHT_TAX_NO_ACTION = "FlightTaxNoPopBtnDes";
    /**
     * The constant names mention a car hint, while the values all begin with FlightHelperTips; use
     * the values when tracing these keys.
     */
    public static final String KEY_INQUIRE_USE_CAR_HINT_LIFECYCLE = "FlightHelperTipsLifecycleSetting";
    public static final String KEY_INQUIRE_USE_CAR_HINT_ICON = "FlightHelperTipsContentIconUrl";
    public static final String KEY_INQUIRE_USE_CAR_HINT_CONTNET_UN_TRAVEL = "FlightHelperTipsContentUnTravel";
    public static final String KEY_INQUIRE_USE_CAR_HINT_CONTNET_NO_UN_TRAVEL = "FlightHelperTipsContentNoUnTravel";
    public static final String KEY_FLIGHT_BOOKING_PROCESS_AD_SETTING = "Xproduct_AD_Setting";
    public static final String KEY_FLIGHT_INTL_BOOKING_PROCESS_AD_SETTING = "Intl_Xproduct_AD_Setting";
    public static final String KEY_FLIGHT_SEARCH_DATE = "FlightSearchDate";
    public static final String KEY_INTEL_FLIGHT_SEARCH_DATE = "IntelFlightSearchDate";
    public static final String KEY_FLIGHT_FlightInlandListLowPriceFilter = "FlightInlandListLowPriceFilter";
    /**
     * These two constants, and the two near the end, begin with Key_ rather than KEY_, so a
     * case-sensitive search for KEY_ misses them.
     */
    public static final String Key_FLIGHT_FlightSubmitButtonToNextPageTitle="FlightSubmitButtonToNextPageTitle";
    public static final String Key_FLIGHT_FlightSubmitButtonToPayTitle="FlightSubmitButtonToPayTitle";

    /**多选推荐组*/
    public static final String KEY_FLIGHT_MultiRecommendAreaSetting = "MultiRecommendAreaSetting";
    public static final String KEY_FLIGHT_MultiRecommendDisplayParam = "MultiRecommendDisplayParam";
    /**
     * 接口功能常量kv 结束
     * */

    /**
     * 皮肤常量 开始
     * */

    public static final String LOACL_THEME_FOLDER_NAME = "inquireTheme";
    /**
     * This is a bare file name with no folder part; joining it with the folder above is left to
     * callers.
     */
    public static final String THEME_VERSION_FILE_NAME = "note.txt";
    /**
     * The style names share the busBtn prefix apart from busBarBottom; the five bottom buttons are
     * numbered 1 to 5.
     */
    public static final String INQUIRE_VIEW_STYLE_BUTTONRETURN = "busBtnRT";
    public static final String INQUIRE_VIEW_STYLE_CIRCLERETURN = "busBtnRTCircle";
    public static final String INQUIRE_VIEW_STYLE_BUTTONSEARCH = "busBtnSearch";
    public static final String INQUIRE_VIEW_STYLE_BOTTOMBTN1 = "busBtnBottom1";
    public static final String INQUIRE_VIEW_STYLE_BOTTOMBTN2 = "busBtnBottom2";
    public static final String INQUIRE_VIEW_STYLE_BOTTOMBTN3 = "busBtnBottom3";
    public static final String INQUIRE_VIEW_STYLE_BOTTOMBTN4 = "busBtnBottom4";
    public static final String INQUIRE_VIEW_STYLE_BOTTOMBTN5 = "busBtnBottom5";
    public static final String INQUIRE_VIEW_STYLE_BOTTOMBAR = "busBarBottom";

    /**
     * The last two names add a 1 suffix to the child and baby names, giving them distinct keys
     * from the unsuffixed pair.
     */
    public static final String INQUIRE_VIEW_STYLE_INLAND_BUTTONCHILD = "busBtnChildren";
    public static final String INQUIRE_VIEW_STYLE_INLAND_BUTTONBABY = "busBtnBaby";
    public static final String INQUIRE_VIEW_STYLE_INLAND_BUTTONOR = "busBtnOr";
    public static final String INQUIRE_VIEW_STYLE_INLAND_BUTTONCHILD_1 = "busBtnChildren1";
    public static final String INQUIRE_VIEW_STYLE_INLAND_BUTTONBABY_1 = "busBtnBaby1";

    /**
     * 皮肤常量 结束
     * */

    /**
     * 协议开关相关字段
     * */
    public static final String X_PRODUCT_SWITCH_ON="1";
    public static final String X_PRODUCT_SWITCH_OFF="0";
    /**
     * The 706 suffix is part of the value, and each of these two keys must keep it to match.
     */
    public static final String Key_FLIGHT_FlightDirectRoutePopRemark="FlightDirectRoutePopRemark706";//国际机票直飞弹窗提示
    public static final String Key_FLIGHT_FlightDirectRouteCalendarSwitch="FlightDirectRouteCalendarSwitch706";//国际机票直飞弹窗提示展示日期(日期类型，格式 2016-09-09)




}
