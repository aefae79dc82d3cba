/*
 * Holds the fixed lookup strings and numeric codes shared by the flight module's startup and
 * incremental-update code, plus two process-wide flags that track city-data updates. Most members
 * are String constants whose values are keys for configuration entries, URLs, switches and text;
 * callers pass them to lookups, so the value, not the Java name, is what gets matched. The int
 * constants are business and table type codes for incremental updates, and each value is distinct.
 * The only mutable state is the pair of boolean flags, read and written through the static
 * accessors near the end.
 */
package ctrip.android.flight.component.boot;

/**
 * 启动和增量更新相关常量
 */
public class IncrementConstantValue {

    /**
     * 首页按钮配置Key
     */
    public static final String Key_FLIGHT_FlightNewHomePageButtonSetting = "FlightNewHomePageButtonSetting";

    /**
     * 首页底部入口配置Key
     */
    public static final String Key_FLIGHT_FlightHomePageBottomEntrance = "FlightHomePageBottomEntrance";

    /**
     * The value drops the "Flight" prefix the Java name suggests, so lookups match
     * "DomesticStaticWordRemarkSetting" exactly.
     */
    public static final String KEY_FLIGHT_DomesticStaticWordRemarkSetting = "DomesticStaticWordRemarkSetting";


    /**
     * 多程最多可选城市数Key
     */
    public static final String KEY_FLIGHT_MULTI_PLACE_MAX_SEL_NUM = "MultiPlaceCityNum";

    /**
     * 跳转 航班动态查询H5页 URL key
     */
    public static final String Key_FLIGHT_FlightStatusWeakLinkUrl = "FlightStatusWeakLinkUrl";

    /**
     * get json 真实 url key
     */
    public static final String KEY_JSON_PRODUCT_URL = "Product";
    /**
     * The keys come in product/test pairs: each product value with "Product" replaced by "DEV"
     * gives its test partner, so "Product_Login" pairs with "DEV_Login".
     */
    public static final String KEY_JSON_TEST_URL = "DEV";
    /**
     * Login and logout variants add a suffix to the base key, so all three product keys differ and
     * cannot overwrite one another in a map.
     */
    public static final String KEY_JSON_PRODUCT_URL_LOGIN = "Product_Login";
    public static final String KEY_JSON_TEST_URL_LOGIN = "DEV_Login";
    public static final String KEY_JSON_PRODUCT_URL_LOGOUT = "Product_Logout";
    public static final String KEY_JSON_TEST_URL_LOGOUT = "DEV_Logout";

    /**
     * 国际服务URL Key
     */
    public static final String KEY_URL_INTL_SERVICE = "IntlService";

    /**
     * TaxNoRemark Key
     */
    public static final String KEY_FLIGHT_TAX_NO_REMARK = "FlightTaxNoRemark";
    // 自动匹配税号补录弹框文案
    public static final String KEY_FLIGHT_TAX_NO_POP_REMARK = "AutomatchTaxNoRmk";
    // 自动匹配税号补录弹框文案开关
    public static final String KEY_FLIGHT_TAX_NO_POP_REMARK_SWITCH = "AutomatchTaxSwitch";
    // 税号补录弹框按钮文案
    public static final String KEY_FLIGHT_TAX_NO_ACTION = "FlightTaxNoPopBtnDes";
    // 税号补录弹框文案及开关
    public static final String KEY_FLIGHT_TAX_NO_REMARK2 = "FlightTaxNoPopRmk";
    /**
     * The text and its on/off switch are stored under two separate keys, so code that shows the
     * text must read both.
     */
    public static final String KEY_FLIGHT_TAX_NO_REMARK2_SWITCH = "FlightTaxNoPopSwitch";
    /**
     * 公司税号
     */
    public static final String KEY_SHOW_COMPANY_TAX_NO = "CompanyTaxNoSwitch";
    /**
     * 个人税号
     */
    public static final String KEY_SHOW_PERSONAL_TAX_NO = "PersonTaxNoSwitch";

    /**
     * 日历查询范围增量业务类型
     */
    public static final int BUSINESS_CALENDAR_SEARCH_RANGE_INCREMENT = 4;

    /**
     * 机票业务-Inquire更新业务类型
     */
    public static final int BUSINESS_RESET_X_PRODUCT_SWITCH = 10;

    /**
     * 城市列表基础信息表类型
     */
    public static final int TABLE_TYPE_CITY_LIST_BASE_INFO = 15;

    /**
     * 换肤业务类型
     */
    public static final int BUSINESS_THEME = 12;

    /**
     * 国家和地区业务类型
     */
    public static final int BUSINESS_COUNTRY_AND_AREA = 13;
    /**
     * The business codes 12, 13 and 14 run next to table type 15, and all of them differ from the
     * calendar code 4 and the product-switch code 10, so a switch over these codes has no
     * overlapping case.
     */
    public static final int BUSINESS_DEPART_CITY_TO_COUNTRY_AND_AREA = 14;

    /*国内航班城市列表 国际航班城市列表*/
    public static final int TABLE_TYPE_INLAND_CITY_LIST = 51;
    /**
     * Codes 51 and 52 sit apart from the 4 to 15 range above, so domestic and international city
     * tables never collide with a business type.
     */
    public static final int TABLE_TYPE_GLOBAL_CITY_LIST = 52;

    /**
     * Switch states are the strings "0" and "1", not booleans, so compare them with equals; any
     * other stored value matches neither state.
     */
    public static final String X_PRODUCT_SWITCH_OFF   = "0";   //关闭
    public static final String X_PRODUCT_SWITCH_ON    = "1";   //开启

    //不可预订图层开关
    public static final String KEY_FLIGHT_CANNOT_BOOKING_LAYER_SWITCH = "FlightCannotBookingLayerSwitchV2";
    //城市页Tab名称
    public static final String KEY_FLIGHT_CITY_PAGE_TAB_NAME = "FlightCityPageTabName";
    //需要补上中国城市代码的列表
    public static final String KEY_FLIGHT_CITY_PAGE_APPEND_CHINESE_CITY_CODE = "FlightNeedAppendChineseCityCodeList";

    /**
     * 机票业务-机票查询页携带订酒信息
     */
    public static final String KEY_FLIGHT_InquireHotelBindedSetting = "InquirePageFlightHotelSetting";
    /**
     * The setting and the switch for carrying hotel data on the inquire page use separate keys;
     * the switch value alone does not hold the setting content.
     */
    public static final String KEY_FLIGHT_InquireHotelBindedSwitch = "InquirePageFlightHotelSwitch";

    /**
     * Flight乘机人证件信息脱敏展示方案
     */
    public static final String KEY_FLIGHT_PERSON_INFO_MASK = "FlightPersonInfoMask";
    /**
     * 乘机人备注开关
     */
    public static final String KEY_FLIGHT_PASSENGER_NOTE_SWITCH = "FlightPassengerNoteSwitch";

    // 查询页乘客人数提醒展示规则
    public static final String KEY_INQUIRE_PASSENGER_COUNT_REMINDER_SHOW_RULE = "FlightInquirePsgCountReminderShowRule";

    //换肤使用的本地文件夹名和存放版本的本地文件名
    public static final String LOACL_THEME_FOLDER_NAME = "inquireTheme";
    /**
     * The version file name is bare, with no folder separator, so it has to be resolved against a
     * directory, such as the theme folder named above, before it can be opened.
     */
    public static final String THEME_VERSION_FILE_NAME = "note.txt";
    //换肤参数更新Key（Inquire）
    public static final String KEY_THEME_INQUIRE_PAGE = "FlightSkin_InquirePageV3";

    //旧版低价页URL Key
    public static final String KEY_URL_LOW_PRICE_OLD = "LowPriceOld";
    //订单详情Hybrid URL Key
    public static final String KEY_URL_LOCAL_ORDER_DETAIL = "FlightHybridUrl";
    //首页我的订单列表URL Key
    public static final String KEY_URL_FLIGHT_HOMEPAGE_MYORDERLIST_URL = "FlightHomePageMyOrderListUrl";

    //各页面URL及配置Key
    public static final String KEY_URL_FLIGHT_DASHBOARD_LIST = "FlightDashBoardList";
    /**
     * These values are bare names with no scheme or host, so they identify entries to look up
     * rather than being URLs themselves.
     */
    public static final String KEY_URL_FLIGHT_DASHBOARD_SEARCH = "FlightDashboardSearch";
    public static final String KEY_URL_FLIGHT_DASHBOARD_DETAIL = "FlightDashboardDetail";
    public static final String KEY_URL_FLIGHT_FILL_CHINESE_NAME_DESCRIPTION = "FlightFillChineseNameDescription";
    public static final String KEY_URL_FLIGHT_FILL_ENGLISH_NAME_DESCRIPTION = "FlightFillEnglishNameDescription";
    public static final String KEY_URL_FLIGHT_INTL_FILL_NAME_DESCRIPTION = "FlightIntlFillNameDescription";
    /**
     * A scroll-tips version key sits among the URL keys; its value is a key name, not a version
     * number.
     */
    public static final String KEY_FLIGHT_INQUIRE_SCROLL_TIPS_VERSION = "FlightInquireScrollTipsVersion";
    public static final String KEY_URL_FLIGHT_CHECK_IN = "FlightCheckIn";
    /**
     * The check-in URL key and the hybrid switch key are separate entries; reading one does not
     * give the other.
     */
    public static final String KEY_CHECK_IN_HYBRID_SWITCH = "CheckInHybridSwitch";
    public static final String KEY_URL_FLIGHT_GIFT_DESCRIPTION = "FlightGiftDescription";
    /**
     * The history count is looked up by this key; the constant itself holds no number.
     */
    public static final String KEY_FLIGHT_INQUIRE_SEARCH_HISTORY_COUNT = "FlightInquireSearchHistoryCount";

    //出行卡URL及提交按钮文案Key
    public static final String KEY_URL_FLIGHT_TRAVEL_CARD = "FlightTravelCardUrl";
    /**
     * The two submit-button title keys differ only in their "ToPay" and "ToNextPage" parts, so
     * each button's text is looked up independently.
     */
    public static final String Key_FLIGHT_FlightSubmitButtonToPayTitle = "FlightSubmitButtonToPayTitle";
    public static final String Key_FLIGHT_FlightSubmitButtonToNextPageTitle = "FlightSubmitButtonToNextPageTitle";

    //航班时刻详情URL配置
    public static final String KEY_FLIGHT_FlightScheduleDetailURLSetting = "FlightScheduleDetailURLSetting";
    /**
     * The AB-test URL setting is its own key, separate from the schedule-detail URL setting above.
     */
    public static final String KEY_FLIGHT_FlightHelperABTestUrlSetting = "FlightHelperABTestUrlSetting";


    //城市数据是否正在更新
    private static boolean updatingFlightCity = false;
    /**
     * Both flags start false and are private, so outside code must go through the static
     * accessors; the domestic and international flags change independently.
     */
    private static boolean updatingIntlFlightCity = false;

    //国际查询成人儿童婴儿人数提示
    public static final String KEY_FLIGHT_ADULT_CHILD_BABY_COUNT_PROMPT = "FlightIntlSearchAdultAndChildAndBabyPrompt";

    //国际查询人数上限及儿童婴儿可携带数
    public static final String KEY_INT_MAX_ADULT_AND_CHILD = "FlightIntlSearchAduChildCount";
    /**
     * The extra spaces before "=" are alignment only; the values hold no padding.
     */
    public static final String KEY_INT_MAX_BABY_COUNT      = "FlightIntlSearchBabyCount";
    /**
     * These two values lack the "FlightIntlSearch" prefix of their neighbours, and a lookup must
     * use them exactly as written.
     */
    public static final String KEY_INT_CHILD_MAX_TIMES     = "ChildMaxTimes";
    public static final String KEY_INT_BABY_MAX_TIMES      = "BabyMaxTimes";

    //机票首页redirect参数总开关和配置参数
    public static final String KEY_FLIGHT_HomePageRedirectSetting = "HomePageRedirectSetting2";
    //首页停留提示配置
    public static final String KEY_FLIGHT_MainPageStayNoticeViewSetting = "FlightMainPageStayNoticeViewSetting";
    //机票点击保险弹层文案
    public static final String KEY_INLAND_DETAIL_PAGE_INSURANCE_TIP_SETTING = "InlandInsurancePopSetting";

    //订单页活动开关
    public static final String KEY_FLIGHT_ORDER_PAGE_ACTIVE_SWITCH = "OrderPageActiveSwitch";

    /**
     * Separate date keys are kept for domestic and international searches, so the two stored dates
     * do not overwrite each other.
     */
    public static final String KEY_FLIGHT_SEARCH_DATE = "FlightSearchDate";
    public static final String KEY_INTEL_FLIGHT_SEARCH_DATE = "IntelFlightSearchDate";
    /**
     * The registered-page and activity-page keys differ only in their last word, "registered" and
     * "activity".
     */
    public static final String KEY_FLIGHT_InlandCATZregisteredPage = "InlandCATZregisteredPage";
    public static final String KEY_FLIGHT_InlandCATZactivityPage = "InlandCATZactivityPage";

    //提示文案配置
    public static final String KEY_FLIGHT_CATZRemarkSetting = "CATZRemarkSetting";
    /**
     * The Java name mentions an order title, but the value is "FlightAfterProcessRmk", and that
     * value is what gets matched.
     */
    public static final String KEY_FLIGHT_CelebrityOrderTitleString = "FlightAfterProcessRmk";
    public static final String KEY_FLIGHT_PsgJPNationErrorRmk = "PsgJPNationErrorRmk";
    public static final String KEY_FLIGHT_FlightFillPageNoChdRmk = "FlightFillPageNoChdRmk";
    public static final String KEY_FLIGHT_FlightFillPageNoBabyRmk = "FlightFillPageNoBabyRmk";
    public static final String KEY_FLIGHT_FlightFillPageNoChdAndBabyRmk = "FlightFillPageNoChdAndBabyRmk";
    /**
     * Among these text keys this one is a switch, so its entry controls whether the fill-page
     * pop-up is shown rather than supplying text.
     */
    public static final String KEY_FLIGHT_FlightFillPagePopSwitch = "FlightFillPagePopSwitch";


    //首页服务保障配置
    public static final String KEY_FLIGHT_ServiceGuaranteeForHome = "ServiceGuaranteeForHome";

    //国内、国际机票下行网络请求&相关存储超时时间
    public static final String KEY_FLIGHT_DomesticShoppingResidenceTime = "DomesticShoppingResidenceTime";
    /**
     * Domestic has shopping and booking time keys while international has a booking key here, and
     * each is read on its own.
     */
    public static final String KEY_FLIGHT_IntlBookingResidenceTime = "IntlBookingResidenceTime";
    public static final String KEY_FLIGHT_DomesticBookingResidenceTime = "DomesticBookingResidenceTime";

    //下拉开关
    public static final String KEY_FLIGHT_LAYER_PULL_DOWN_SWITCH="FlightLayerPullDownSwitch";

    //国际航线长度配置
    public static final String KEY_FLIGHT_IntlFlightMTRouteLength = "IntlFlightMTRouteLength";

    //邮箱提示文案配置
    public static final String KEY_FLIGHT_EmailRemarkSetting = "EmailRemarkSetting";
    //加密服务配置
    public static final String KEY_FLIGHT_EncryptionServiceSetting = "EncryptionServiceSetting";
    //中间页广告配置
    public static final String Key_FLIGHT_MiddlePageAdConfig = "MiddlePageAdConfig";

    /**
     * The competitor switch and the hide-time setting keys are independent entries.
     */
    public static final String KEY_COMPETITOR_SWITCH = "CompetitorSwitch";
    public static final String KEY_FLIGHT_HOME_HIDE_TIME_SETTING = "HomeHideTimeSetting";

    //侧边工具箱开关
    public static final String KEY_FLIGHT_SIDE_TOOL_BOX_SWITCH = "SideToolBoxSwitch";

    //多优惠券配置
    public static final String KEY_FLIGHT_MultiCouponSettingNew = "MultiCouponSettingNew";
    //优惠券转促销文案
    public static final String KEY_FLIGHT_CouponToPromotionRmk = "CouponToPromotionRmk";
    /**
     * The "DomesticPresearchConfig" and "PreSearchConfigForDomestic" values differ, so they name
     * two separate entries rather than aliases of one.
     */
    public static final String KEY_FLIGHT_DOMESTIC_PRESEARCH_CONFIG = "DomesticPresearchConfig";
    public static final String KEY_FLIGHT_INTL_PRESEARCH_CONFIG = "IntlPresearchConfig";
    /**
     * The same holds for the international pair: "IntlPresearchConfig" and
     * "PreSearchConfigForIntl" are different keys.
     */
    public static final String KEY_FLIGHT_PRE_SEARCH_CONFIG_FOR_DOMESTIC = "PreSearchConfigForDomestic";
    public static final String KEY_FLIGHT_PRE_SEARCH_CONFIG_FOR_INTL = "PreSearchConfigForIntl";

    public static final String KEY_FLIGHT_INQUIRE_PULL_DOWN_SWITCH = "FlightInquirePullDownSwitch";
    /**
     * The value starts with a lowercase letter, and String keys match case-sensitively, so
     * "InquireTimeAlertSwitch" would not find this entry.
     */
    public static final String KEY_FLIGHT_INQUIRE_TIME_ALERT_SWITCH = "inquireTimeAlertSwitch";
    public static final String KEY_FLIGHT_DetentionTitleSetting = "DetentionTitleSetting";

    // 首页乘客类型选项开关
    public static final String KEY_FLIGHT_INLAND_TICKET_TYPE_SWITCH = "FlightFirstPagePassengerOptionSwitch";
    /**
     * The mixed-grade switch key stands apart from the passenger-option switch above it.
     */
    public static final String KEY_FLIGHT_INLAND_MIX_GRADE_SWITCH = "FlightInlandMixGradeSwitch";

    /**
     * The key names where the retain count is stored; the constant holds no count itself.
     */
    public static final String KEY_FLIGHT_INSURER_RETAIN_TIMES = "InsurerRetainTimes";

    //多发票（公务员发票TAB显示）配置总开关
    public static final String KEY_FLIGHT_INVOICE_TITLE_GOVERNMENT_TAB_SWITCH = "GovernmentTabSwitch";
    //多发票（公务员发票TAB标题）
    public static final String KEY_FLIGHT_INVOICE_TITLE_GOVERNMENT = "GovernmentTabTitle";
    //多发票（多发票选择）开关
    public static final String KEY_FLIGHT_MultiInvoiceChooseSetting = "MultiInvoiceChooseSetting";

    /**
     * The values are matched character for character, spelling included, so
     * "FlightHomeFareTabSwicth" must stay as written for lookups to keep working.
     */
    public static final String PLANT_HOME_FLIGHT_TAB_SWITCH = "OpenFlightTabToPHSwitch";
    public static final String PLANT_HOME_FARE_TAB_SWITCH = "FlightHomeFareTabSwicth";
    /**
     * The tab info keys hold configuration for the home tabs, paired with the tab switch keys
     * above.
     */
    public static final String PLANT_HOME_FLIGHT_MAIN_TAB_INFO = "FlightHomeMainTabInfo";
    public static final String PLANT_HOME_FARE_TAB_INFO = "FlightHomeFareTabInfo";
    //首页数据联动配置
    public static final String PLANT_HOME_FARE_BU_LINK = "FlightOpenPHFareDataLinkSwicth";
    /**
     * The fare and flight link switches, the day limit and the special-region data each use their
     * own key.
     */
    public static final String PLANT_HOME_FLIGHT_BU_LINK = "FlightOpenPHDataLinkSwicth";
    public static final String PLANT_HOME_BU_LINK_LIMIT_DAYS = "FlightPHLinkDataLimitDays";
    public static final String PLANT_HOME_BU_LINK_SPECIAL_REGION = "FlightFarePageSpecialRegionData";
    /**
     * This switch covers linking data for cities without an airport.
     */
    public static final String PLANT_HOME_NO_AIRPORT_CITY_LINK = "OpenNoAirportLinkDataSwitch";

    //UBT上传配置
    public static final String KEY_FLIGHT_INLAND_UBT_UPLOAD_CONFIG = "UBTUploadConfig";
    /**
     * The remaining keys in this group are unrelated switches and remarks that share no common
     * prefix.
     */
    public static final String KEY_FLIGHT_INLAND_REGISTER_AIRCOMPANY_MEMBER_SWITCH = "FlightInlandRegisterAirCompanyMemberSwitch";
    public static final String KEY_INTL_REFUND_RN_SWITCH = "FlightIntlRNRefundSwitch";
    /**
     * The domestic and international remark keys differ only in their "Inland" and "Intl"
     * prefixes.
     */
    public static final String KEY_FLIGHT_INLAND_PASSENGER_CARD_LABEL_GATXZ_OR_TWTXZ = "InlandGATXZorTWTXZTakedIDCardRmk";
    public static final String KEY_FLIGHT_INTL_PASSENGER_CARD_LABEL_GATXZ_OR_TWTXZ = "IntlGATXZorTWTXZTakedIDCardRmk";
    public static final String KEY_INTL_LIST_RN_REUSE_INSTANCE_SWITCH = "FlightIntlListRNReuseInstanceSwitch";

    /**
     * The insurance memory lifecycle is looked up under "InsuranceRememberLifecycle", not under a
     * name matching the Java constant.
     */
    public static final String KEY_INSURANCE_LAST_RECORD_EXPIRING_DAY = "InsuranceRememberLifecycle";
    public static final String KEY_FLIGHT_AdultTakeChildAndBabySetting = "AdultTakeChildAndBabySetting";
    /**
     * The values keep the spelling "Passanger", and lookups must use it as written.
     */
    public static final String KEY_CAN_EDIT_PASSENGER_INLAND           = "CanEditPassangerInland";
    public static final String KEY_CAN_EDIT_PASSENGER_INTL             = "CanEditPassangerIntl";
    //首页RN列表预下载、预加载开关及延时
    public static final String KEY_FLIGHT_HOME_PAGE_RN_PREDOWNLOAD_SWITCH = "FlightHomePageRNListPreDownloadSwitch";
    /**
     * Predownload and preload have separate switches, and the delay is its own key, so turning
     * preload on does not set a delay.
     */
    public static final String KEY_FLIGHT_HOME_PAGE_RN_PRELOAD_SWITCH = "FlightHomePageRNPreLoadSwitch";
    public static final String KEY_FLIGHT_HOME_PAGE_RN_PRELOAD_DELAY_TIME = "FlightHomePageRNPreLoadDelayTime";
    /**
     * Domestic, Enzo and international lists each have their own preload switch beside the general
     * one.
     */
    public static final String KEY_FLIGHT_HOME_PAGE_INLAND_RN_PRELOAD_SWITCH = "FlightHomePageInlandListRNPreLoadSwitch";
    public static final String KEY_FLIGHT_HOME_PAGE_ENZO_RN_PRELOAD_SWITCH = "FlightHomePageEnzoRNPreLoadSwitch";
    public static final String KEY_FLIGHT_HOME_PAGE_INTL_RN_PRELOAD_SWITCH = "FlightHomePageIntlListRNPreLoadSwitch";

    /**
     * The value ends in "_710_3", and that suffix is part of the key.
     */
    public static final String KEY_FLIGHT_HYBRIDANDRNSWITCH_710_3 = "HybridAndRNSwitch_710_3";
    /**
     * The key names where the remember time for the home-page subclass is stored.
     */
    public static final String KEY_FLIGHT_HOMEPAGE_CLASS_SAVE_TIME_VALID_PERIOD = "HomePageSubClassRememberTime";

    /**
     * Both values are spelled "Fouth", and lookups must match that spelling.
     */
    public static final String KEY_FLIGHT_MAIN_FOURTHTAB_SMART = "FlightMainFouthTabSmart";
    public static final String KEY_FLIGHT_MAIN_FOURTHTAB_FARE = "FlightMainFouthTabFare";

    //请求头V6开关
    public static final String KEY_FLIGHT_rrequestHeadV6NewSwitch = "requestHeadV6NewSwitch";

    //Native使用RN数据下单状态
    public static final String KEY_FLIGHT_NativeCreateOrderByRNDataStatus = "NativeCreateOrderByRNDataStatus";

    /**
     * A single switch key for the domestic feature named by this value.
     */
    public static final String KEY_FLIGHT_OPEN_INLAND_LCZLC = "FlightOpenInlandLCZLC";

    //X产品历史记录清除开关及缓存时间
    public static final String KEY_FLIGHT_XPRODUCT_HISTORY_RECORD_CLEAR = "XProductHistoryRecordClearSwitch";
    /**
     * The cache time is stored apart from the clear switch, so each is read separately.
     */
    public static final String KEY_FLIGHT_X_LAST_SWITCH_CACHE_TIME = "XProductCacheTime";

    //AR量尺
    public static final String KEY_AR_MEASURE_LUGGAGE_SWITCH = "FlightARMeasureLuggageSwitchAndroidV2";

    /**
     * The comfort switch is a standalone key.
     */
    public static final String KEY_COMFORT_SWITCH = "ComfortSwitch";

    //邮箱/手机号正则表达式
    public static final String KEY_FLIGHT_AndroidMobileNumberRegularKey = "AndroidMobileNumberRegularKey";
    /**
     * These keys name entries holding the patterns; the constants themselves are not regular
     * expressions.
     */
    public static final String KEY_FLIGHT_AndroidEmailRegularKey = "AndroidEmailRegularKey";

    // 乘机人证件信息
    public static final String KEY_FLIGHT_PassengerCardsInformation = "PassengerCardsInformation";

    /**
     * The only-child remark, the child and baby research setting and the mobile country code
     * switch are independent keys.
     */
    public static final String KEY_FLIGHT_INTL_ONLY_CHILD_PROMPT = "FlightIntlSearchOnlyChildRemark";
    public static final String KEY_FLIGHT_INTL_ChdAndBabyResearchSetting = "IntlChdAndBabyResearchSetting";
    /**
     * This switch covers the mobile number and country code input.
     */
    public static final String KEY_FLIGHT_MOBILE_COUNTRY_CODE_SWITCH = "FlightMobileAndCountryCodeSwitch";

    // PATA提示文案配置
    public static final String KEY_FLIGHT_PATARmkSetting = "PATARmkSetting";

    // FPC证件类型开关
    public static final String KEY_FLIGHT_PASSENGER_FPC_CARD_SWITCH = "IDCardTypeFPCSwitch";

    // 订单详情卡片开关
    public static final String KEY_FLIGHT_ORDER_DETAIL_CARD_SWITCH = "FlightOrderDetailCardSwitch";

    // 乘机人扫描
    public static final String KEY_FLIGHT_PASSENGER_CARD_SCANNED_SWITCH = "FlightPassengerCardScannedSwitch";

    //节假日信息
    public static final String KEY_FLIGHT_HOLIDAY_INFO = "FlightHolidayInfo";

    /**
     * The two values share the "Presearch2nd_" prefix and differ only by "Factor" and "UserData".
     */
    public static final String KEY_FLIGHT_PRESEARCH2ND_FACTOR = "Presearch2nd_Factor";
    public static final String KEY_FLIGHT_PRESEARCH2ND_USERDATA = "Presearch2nd_UserData";

    /**
     * Returns the last value passed to setUpdatingFlightCity, or false if it was never called.
     */
    public static boolean isUpdatingFlightCity() {
        return updatingFlightCity;
    }

    /**
     * Returns the last value passed to setUpdatingIntlFlightCity, or false if it was never called.
     */
    public static boolean isUpdatingIntlFlightCity() {
        return updatingIntlFlightCity;
    }

    /**
     * The parameter has the same name as the field, so the class-qualified name is needed; without
     * it the assignment would write only to the parameter.
     */
    public static void setUpdatingFlightCity(boolean updatingFlightCity) {
        IncrementConstantValue.updatingFlightCity = updatingFlightCity;
    }

    /**
     * Qualified by the class name for the same reason, since the parameter hides the static field.
     */
    public static void setUpdatingIntlFlightCity(boolean updatingIntlFlightCity) {
        IncrementConstantValue.updatingIntlFlightCity = updatingIntlFlightCity;
    }

    //传递消息 序列化对象的bundle
    public static final String MESSAGE_BUNDLE_SERIALIZABLE = "Message_bundle_serializable";

    /**
     * Style element names share a "bus" prefix with Btn or Bar, and these values are the names
     * matched when applying a style.
     */
    public static final String INQUIRE_VIEW_STYLE_CIRCLERETURN = "busBtnRTCircle";
    public static final String INQUIRE_VIEW_STYLE_BUTTONRETURN = "busBtnRT";
    public static final String INQUIRE_VIEW_STYLE_BUTTONSEARCH = "busBtnSearch";
    public static final String INQUIRE_VIEW_STYLE_BOTTOMBAR = "busBarBottom";
    /**
     * The bottom buttons are numbered 1 to 5, and each number has its own name.
     */
    public static final String INQUIRE_VIEW_STYLE_BOTTOMBTN1 = "busBtnBottom1";
    public static final String INQUIRE_VIEW_STYLE_BOTTOMBTN2 = "busBtnBottom2";
    public static final String INQUIRE_VIEW_STYLE_BOTTOMBTN3 = "busBtnBottom3";
    public static final String INQUIRE_VIEW_STYLE_BOTTOMBTN4 = "busBtnBottom4";
    public static final String INQUIRE_VIEW_STYLE_BOTTOMBTN5 = "busBtnBottom5";
    /**
     * The domestic child and baby button names end in "1".
     */
    public static final String INQUIRE_VIEW_STYLE_INLAND_BUTTONCHILD_1 = "busBtnChildren1";
    public static final String INQUIRE_VIEW_STYLE_INLAND_BUTTONBABY_1 = "busBtnBaby1";
    /**
     * The default calendar range is stored as the String "12", so it has to be parsed, for example
     * with Integer.parseInt, which gives 12.
     */
    public static final String FLIGHT_CALENDAR_DEFAULT_RANGE = "12";
}
