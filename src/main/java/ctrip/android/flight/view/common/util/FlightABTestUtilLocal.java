/*
 * Answers feature-flag questions for the flight screens by reading the version string assigned to
 * a named A/B experiment code and comparing it with one or a few letters. getABTestVersion is the
 * shared lookup. It asks FlightABTestCacheBean first and falls back to IncrementDBUtil static
 * data. It then records the chosen version in FlightABTestCache under the given page constant, so
 * the version can be reported with orders. Some checks call
 * FlightABTestUtilServer.getInstance().getABTestVersion with the same arguments instead. A few
 * methods return a fixed value without any lookup.
 */
package ctrip.android.flight.view.common.util;

import static ctrip.android.flight.view.common.util.FlightABTestCache.FLIGHT_COMMON_PAGE;
import static ctrip.android.flight.view.common.util.FlightABTestCache.FLIGHT_DOUBLE_USE_PAGE;
import static ctrip.android.flight.view.common.util.FlightABTestCache.FLIGHT_INLAND_PAGE;
import static ctrip.android.flight.view.common.util.FlightABTestCache.FLIGHT_INTL_PAGE;

import android.text.TextUtils;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.util.FlightABTestCacheBean;
import ctrip.foundation.util.StringUtil;

public class FlightABTestUtilLocal {

    /**
     * Experiment codes passed to the version lookups; each lookup is keyed by the exact string, so
     * editing one changes which experiment a check reads and records.
     */
    public static final String FLIGHT_INTL_PAYPAGE_NEED_FLIGHTS_CODE = "170707_fli_nfi";
    public static final String FLIGHT_INLAND_JJTS_VERSION_EXP_CODE="170906_fld_jjts";//降价提醒优化实验版本号exp
    public static final String FLIGHT_DYNAMIC_EXP_CODE = "160526_fld_tech";
    //国内实验
    public static final String FLIGHT_INLAND_USE_CAR_VERSION_EXP_CODE="170217_fld_inlan";   //用车
    public static final String FLIGHT_INLAND_HOTEL_VERSION_CODE="170417_fld_flhot";   //直接融合分火酒店
    public static final String FLIGHT_INLAND_HOTEL_UI_VERSION_CODE="170824_fld_fsyh";  //优化中机票+酒店UI
    public static final String FLIGHT_INLAND_COMPLETE_PAGE_VERSION_EXP_CODE = "170306_fld_xwcy";
    public static final String FLIGHT_INLAND_ITENERARY_SHOW_PUNCTUALITY_RATE_EXP_CODE = "170814_fld_zzxzz";   //显示准点率
    public static final String FLIGHT_INLAND_LIST_STOP_VERSION_EXP_CODE = "170830_fld_dford";   //停留是否移动到直飞下方
    public static final String FLIGHT_PRE_SEARCH_INLAND_VERSION_CODE="170620_fld_ipres";//预搜优化实验
    public static final String FLIGHT_REFUND_TICKET_VERSION_EXP_CODE="170505_fld_tp2rn";//国内退票
    public static final String FLIGHT_DELIVERY_VERSION_EXP_CODE="170606_fld_sfqzl";//国内收费取纸质单
    public static final String FLIGHT_FREQUENT_FLYER_VERSION_EXP_CODE="171226_fld_clkit";//国内常旅客
    public static final String FLIGHT_ORDER_TOP_EXP_CODE ="160308_fld_appui";// 国内待支付页头部立减优惠栏
    //国际实验
    public static final String FLIGHT_INT_COMPLETE_PAGE_VERSION_EXP_CODE = "170308_fli_xwcy";
    public static final String FLIGHT_INTL_PASSENGER_CARD_SCAN = "170303_fli_iscan";  //国际常旅客证件扫描
    public static final String FLIGHT_INLAND_PASSENGER_CARD_SCAN = "170303_fld_lscan";  //国内证件扫描
    public static final String FLIGHT_INLAND_PASSENGER_INFO_CHECK = "170925_fld_ycjrn";  //国内乘机人信息校验
    public static final String FLIGHT_INTL_PASSENGER_INFO_CHECK = "170925_fli_ycjri";  //国际乘机人信息校验
    public static final String FLIGHT_INTL_REFUND_VIEW = "170321_fli_tgqyh";   //国际退票优化
    public static final String FLIGHT_INTL_ORDER_PRICE_DETAIL = "170407_fli_jgmx";   //国际价格明细
    public static final String FLIGHT_INTL_MIDDLE_PAGE_SPACE_LIST = "171013_fli_mid3x";   //国际详细列表
    public static final String FLIGHT_INTL_MIDDLE_THREE_SELECT_ONE_NEW_VERSION_CODE = "170726_fli_3xyza";   //国际中间页3选一列表页优化新版本
    public static final String FLIGHT_INTL_MIDDLE_COMFORT_LAYER_NEW_VERSION_CODE = "170816_fli_ssda";   //国际舒适度提示层优化
    public static final String FLIGHT_INTL_LIST_RN_PAGE = "180115_fli_rnnat";    //航班列表页RN化
    //国内国际公用实验
    public static final String FLIGHT_LIST_QUICK_FILTER_VERSION_EXP_CODE = "170807_fld_wksj";   //列表页快速筛选（u)
    public static final String FLIGHT_COUPON_VERSION_EXP_CODE = "170912_fld_yhqtx";     //列表页优惠券弹窗不选优惠券RN化（u)
    public static final String FLIGHT_ORDERDETAIL_VERSION_EXP_CODE = "160918_fld_xqtec";
    /**
     * Read with page 3 by isUseProtoBuffer, so its version is recorded in both the inland and
     * international maps.
     */
    public static final String FLIGHT_PROTOBUF_SWITCH_EXP_CODE_NEW ="170314_fli_serul";
    public static final String FLIGHT_INLAND_ORDER_DETAIL_TOP_INFO_BAR_EXP_CODE = "170727_fld_wttws";   //国内顶头信息strip two line
    public static final String FLIGHT_INTL_LIST_TOP_FILTER_EXP_CODE = "170703_fli_sxwjg";
    public static final String FLIGHT_INTL_LIST_FILTER_SORT_EXP_CODE = "170925_fli_butto";

    public static final String FLIGHT_INLAND_ORDER_DISPATCH_DESC = "170811_fld_wlbpm";   //国内订单详情配送方式描述

    /**
     * Read through FlightABTestUtilServer by getVersionMiddlePackageV2; isMiddleSpaceUINewStyle
     * accepts the letters I, J, L and M for it.
     */
    public static final String FLIGHT_MIDDLE_PACKAGE_NEW_VERSION_EXP_CODE_V2 = "170818_fld_mid3x";
    public static final String FLIGHT_MIDDLE_PACKAGE_NEW_VERSION_BOOKING_STYLE_FOR_GOV="171019_fld_mystz";
    public static final String FLIGHT_INTL_ORDER_DISPATCH_DESC = "170811_fli_wlbpm";    //国际订单详情配送方式描述
    public static final String FLIGHT_INLAND_BOTTOM_SORT_BAR = "170925_fld_butto";    //国内底头变更

    /**
     * Returns the empty string without recording when StringUtil.emptyOrNull reports expCode
     * empty. Otherwise the bean value wins, and local static data is consulted only when the bean
     * value is empty or null. Recording happens after both lookups, so whichever value was finally
     * chosen, even an empty one, is stored for the page.
     */
    public static String getABTestVersion(String expCode,int page){
        String version = "";
        if(!StringUtil.emptyOrNull(expCode)){
            version = FlightABTestCacheBean.getInstance().getABTestVersionByExpCode(expCode);
            if(StringUtil.emptyOrNull(version)){
                //缓存中没有时从本地静态数据中取
                version = IncrementDBUtil.getTableFlightStaticDataByKey(expCode);
            }
            FlightABTestCache.getInstance().recordABTForPage(expCode,version,page);
        }
        return version;
    }

    /**
     * Returns true for every argument, without reading any experiment.
     */
    public static boolean isNewVersionForRoundTrip(boolean isRoundTrip){
        return true;
    }

    /**
     * 检测是否开启了Protocol Buffers数据解析流程
     * @param innerTest
     */
    public static boolean isUseProtoBuffer(boolean innerTest){
        // Page 3 records the protobuf switch for both inland and international exports; the result
        // is true only for version B in any letter case.
        return getABTestVersion(FLIGHT_PROTOBUF_SWITCH_EXP_CODE_NEW,FLIGHT_DOUBLE_USE_PAGE).equalsIgnoreCase("B");
    }

    public static String getVersionMiddlePackageV2(){
        return FlightABTestUtilServer.getInstance().getABTestVersion(FLIGHT_MIDDLE_PACKAGE_NEW_VERSION_EXP_CODE_V2,FLIGHT_INLAND_PAGE);
    }

    public static String getVersionMiddlePackageLineSolo(){
        return getABTestVersion(FLIGHT_MIDDLE_PACKAGE_NEW_VERSION_BOOKING_STYLE_FOR_GOV,FLIGHT_INLAND_PAGE);
    }


    /**
     * True when the middle-package V2 version is I, J, L or M, ignoring case. Any other letter, or
     * an empty version, gives false.
     */
    public static boolean isMiddleSpaceUINewStyle(){
        String version = getVersionMiddlePackageV2();
        return (!StringUtil.isEmpty(version)) && (
                version.equalsIgnoreCase("I") || version.equalsIgnoreCase("J") ||
                        version.equalsIgnoreCase("L") || version.equalsIgnoreCase("M"));
    }

    /**
     * Only version G, ignoring case, selects the solo booking style.
     */
    public static boolean isMiddleSpaceUISolo() {
        String version = getVersionMiddlePackageLineSolo();
        return !StringUtil.isEmpty(version) && (version.equalsIgnoreCase("G"));
    }

    public static boolean isIntlListFilterSortNewVersion() {
        return getABTestVersion(FLIGHT_INTL_LIST_FILTER_SORT_EXP_CODE, FLIGHT_INTL_PAGE).equalsIgnoreCase("B");
    }

    public static boolean isIntlUseNewPriceDetail(){
        return getABTestVersion(FLIGHT_INTL_ORDER_PRICE_DETAIL,FLIGHT_INTL_PAGE).equalsIgnoreCase("B");
    }

    public static String getInlandPreSearchVersionNo(){
        // Recorded with page 0, so it lands in the common map and appears in both the inland and
        // international exports.
        return getABTestVersion(FLIGHT_PRE_SEARCH_INLAND_VERSION_CODE, FLIGHT_COMMON_PAGE);
    }


    /**
     * Only version B, ignoring case, returns true; an empty version or any other letter falls
     * through to false.
     */
    public static boolean isInquireShowHotelPromise(){
        String expVersion = getABTestVersion("170711_fld_jjbz",FLIGHT_COMMON_PAGE);
        if( StringUtil.emptyOrNull(expVersion) || !"B".equalsIgnoreCase(expVersion) ){
            return false;
        }
        return true;
    }

    /**
     * u【表单页】-机票-快速筛选 AB实验
     */
    public static boolean isFlightReturnListShowQuickFilter(){
        String expVersion = getABTestVersion(FLIGHT_LIST_QUICK_FILTER_VERSION_EXP_CODE, FLIGHT_INLAND_PAGE);
        if(StringUtil.emptyOrNull(expVersion) || !"B".equalsIgnoreCase(expVersion)) {
            return false;
        }
        return true;
    }

    public static boolean isIntlListTopFilterNewVersion(){
        // Compares with equals rather than equalsIgnoreCase, so a lowercase b gives false here; a
        // null version also gives false.
        String version= FlightABTestUtilServer.getInstance().getABTestVersion(FLIGHT_INTL_LIST_TOP_FILTER_EXP_CODE,FLIGHT_INTL_PAGE);
        return version != null && version.equals("B");
    }

    public static boolean getVersionForMiddlePackageThreeSelectOne(){
        String expVersion = getABTestVersion(FLIGHT_INTL_MIDDLE_THREE_SELECT_ONE_NEW_VERSION_CODE,FLIGHT_INTL_PAGE);
        return (!StringUtil.emptyOrNull(expVersion) && expVersion.equalsIgnoreCase("B"));
    }

    public static boolean isInlandFlightHotelVersionE(){
        // Unlike most checks here, this one tests for version E rather than B.
        String expVersion = FlightABTestUtilServer.getInstance().getABTestVersion(FLIGHT_INLAND_HOTEL_VERSION_CODE,FLIGHT_INLAND_PAGE);
        return (!StringUtil.emptyOrNull(expVersion) && expVersion.equalsIgnoreCase("E"));
    }


    public static String getInlandFlightHotelUIVersion(){
        return getABTestVersion(FLIGHT_INLAND_HOTEL_UI_VERSION_CODE,FLIGHT_INLAND_PAGE);
    }

    /**
     * B, E and F all mean the two-line top bar, while isInlandOrderPageTopBarNewStyle accepts only
     * E and F. So E and F turn on both behaviours, and B turns on only the two-line layout.
     * Putting the literal first makes a null version return false.
     */
    public static boolean isInlandRoundOrderPageTopBarTwoLine(){
        String expVersion = getInlandOrderTopBarVersion();
        return ("B".equalsIgnoreCase(expVersion) || "E".equalsIgnoreCase(expVersion) || "F".equalsIgnoreCase(expVersion));
    }

    public static boolean isInlandOrderPageTopBarNewStyle(){
        String expVersion = getInlandOrderTopBarVersion();
        return ("E".equalsIgnoreCase(expVersion)||"F".equalsIgnoreCase(expVersion));
    }


    /**
     * Shared lookup, so both top-bar checks read and record the same experiment under the inland
     * page.
     */
    private static String getInlandOrderTopBarVersion(){
        return getABTestVersion(FLIGHT_INLAND_ORDER_DETAIL_TOP_INFO_BAR_EXP_CODE, FLIGHT_INLAND_PAGE);
    }


    public static boolean payPageNeedFlightsInfo(){
        // The literal-first comparison returns false for a null version instead of calling a
        // method on it.
        return "B".equalsIgnoreCase(getABTestVersion(FLIGHT_INTL_PAYPAGE_NEED_FLIGHTS_CODE, FLIGHT_INTL_PAGE));
    }

    public static boolean isDeliveryAddressUseRN() {
        return true;
    }

    /**
     * 国际机票舒适度版本
     */
    public static boolean getVersionForComfortLayerVersionB() {
        String Version = FlightABTestUtilServer.getInstance().getABTestVersion(FLIGHT_INTL_MIDDLE_COMFORT_LAYER_NEW_VERSION_CODE, FLIGHT_INTL_PAGE);
        return (!StringUtil.emptyOrNull(Version) && Version.equalsIgnoreCase("B"));
    }

    /**
     * 是否显示准点率
     */
    public static boolean isIteneraryShowPunctualityRate() {
        String expVersion = FlightABTestUtilServer.getInstance().getABTestVersion(FLIGHT_INLAND_ITENERARY_SHOW_PUNCTUALITY_RATE_EXP_CODE, FLIGHT_INLAND_PAGE);
        return !StringUtil.isEmpty(expVersion) && "B".equalsIgnoreCase(expVersion);
    }

    public static boolean isStopFlightBelowDirectFlight(){
        return getABTestVersion(FLIGHT_INLAND_LIST_STOP_VERSION_EXP_CODE,FLIGHT_INLAND_PAGE).equalsIgnoreCase("B");
    }

    /**
     * isIntl picks both the experiment code and the page, so international and inland dispatch
     * versions are recorded in different maps.
     */
    public static String getABTVersionForOrderDispatchDetail(boolean isIntl){
        return isIntl ? getABTestVersion(FLIGHT_INTL_ORDER_DISPATCH_DESC, FLIGHT_INTL_PAGE) : getABTestVersion(FLIGHT_INLAND_ORDER_DISPATCH_DESC, FLIGHT_INLAND_PAGE);
    }

    /**
     * An empty version returns false before the case-insensitive comparison with B.
     */
    public static boolean isABTVersionForOrderDispatchDetailB(boolean isIntl){
        String version = getABTVersionForOrderDispatchDetail(isIntl);
        if(StringUtil.isEmpty(version)){
            return false;
        }
        return version.equalsIgnoreCase("B");
    }

    /**
     * 判断是否命中可立减的降价提醒A/B实验
     */
    public static boolean isHitAbtForReducePriceTip() {
        String expVersion = getABTestVersion(FLIGHT_INLAND_JJTS_VERSION_EXP_CODE, FLIGHT_INLAND_PAGE);
        return expVersion.equalsIgnoreCase("B");
    }

    public static boolean isUseCouponRN(){
        String abtVersion = FlightABTestUtilServer.getInstance().getABTestVersion(FLIGHT_COUPON_VERSION_EXP_CODE,FLIGHT_INLAND_PAGE);
        return abtVersion.equalsIgnoreCase("B");
    }

    public static boolean isInlandOrderCouponVersionB() {
        // Uses an inline experiment code rather than a named constant; it is recorded under the
        // inland page.
        String expVersion = getABTestVersion("170814_fld_yhqa",FLIGHT_INLAND_PAGE);
        return ("B".equalsIgnoreCase(expVersion));
    }

    public static boolean isIntlOrderCouponVersionB() {
        return false;
    }

    public static boolean isNewInlandBottomSortBar(){
        return getABTestVersion(FLIGHT_INLAND_BOTTOM_SORT_BAR,FLIGHT_INLAND_PAGE).equalsIgnoreCase("B");
    }

    public static boolean isInlandListExposedTimeFilterHitB() {
        String expVersion = getABTestVersion("170828_fld_llist",FLIGHT_INLAND_PAGE);
        return (expVersion.equalsIgnoreCase("B"));
    }

    /**
     * u国内-机票-乘机人证件信息校验验证
     */
    public static boolean getInlandFilghtPassengerCheckNewVersion() {
        String version = FlightABTestUtilServer.getInstance().getABTestVersion(FLIGHT_INLAND_PASSENGER_INFO_CHECK, FLIGHT_INLAND_PAGE);
        // Exact, case-sensitive match on B, as in the international passenger check below.
        return version != null && version.equals("B");
    }

    /**
     * u国际-机票-乘机人证件信息校验验证
     */
    public static boolean getIntlFilghtPassengerCheckNewVersion() {
        String version = FlightABTestUtilServer.getInstance().getABTestVersion(FLIGHT_INTL_PASSENGER_INFO_CHECK, FLIGHT_INTL_PAGE);
        return version != null && version.equals("B");
    }

    public static boolean getIsGoIntlFlightListRNPage(){
        return getABTestVersion(FLIGHT_INTL_LIST_RN_PAGE, FLIGHT_INTL_PAGE).equalsIgnoreCase("B");
    }

    public static boolean isIntlMidPageSpaceListNewVersion(){
        String expVersion = FlightABTestUtilServer.getInstance().getABTestVersion(FLIGHT_INTL_MIDDLE_PAGE_SPACE_LIST,FLIGHT_INTL_PAGE);
        // TextUtils.isEmpty treats null and zero-length strings alike, so both give false before
        // the B comparison.
        return !TextUtils.isEmpty(expVersion) && expVersion.equalsIgnoreCase("B");
    }

    /**
     * u【列表页】-机票-直飞快速筛选按钮 AB实验
     */
    public static boolean isHitDirectQuickFilter() {
        return getABTestVersion("171026_fld_dtord",FLIGHT_INLAND_PAGE).equalsIgnoreCase("B");
    }

    /**
     * 婴儿和儿童票
     */
    public static boolean isIntlListChildAndBabyTicketShowNewVersion(){
        // The experiment code is inline; only an exact uppercase B counts as the new version.
        String expVersion = FlightABTestUtilServer.getInstance().getABTestVersion("171121_fli_ajgwl",FLIGHT_INTL_PAGE);
        return expVersion != null && expVersion.equals("B");
    }

    /**
     * 国际保险A/B实验
     */
    public static boolean isIntlInsuranceExposed() {
        String expVersion = FlightABTestUtilServer.getInstance().getABTestVersion("171107_fli_bxwla",FLIGHT_INTL_PAGE);
        return !TextUtils.isEmpty(expVersion) && expVersion.equalsIgnoreCase("B");
    }

    public static boolean isInlandNewDateSwitchView() {
        // The inland and international date-switch checks read separate codes, and each records
        // its version under its own page.
        return getABTestVersion("180103_fld_idnew", FLIGHT_INLAND_PAGE).equalsIgnoreCase("B");
    }

    public static boolean isIntlNewDateSwitchView() {
        return getABTestVersion("180103_fli_odnew", FLIGHT_INTL_PAGE).equalsIgnoreCase("B");
    }

    /**
     * 是否让InquieGo的购票数据走出行
     */
    public static boolean isInquieGoSmartTravel() {
        // Recorded under page 0 and so reported in both the inland and international exports.
        return getABTestVersion("171102_fld_jlist", FLIGHT_COMMON_PAGE).equalsIgnoreCase("B");
    }


    public static boolean isFromSpecialTicketSubChannel() {
        // Page 3 writes this version into both the inland and international maps.
        return getABTestVersion("171122_fld_bltgr", FLIGHT_DOUBLE_USE_PAGE).equalsIgnoreCase("B");
    }


    public static boolean isInlandTripTypeMT(){
        // Page 0 again, so the version is reported in both exports.
        return getABTestVersion("171110_fld_gndc", FLIGHT_COMMON_PAGE).equalsIgnoreCase("B");
    }

    public static boolean isInlandFlightTravelPurposeShow(){
        String expVersion = getABTestVersion("171213_fld_icxmd",FLIGHT_INLAND_PAGE);
        // The emptiness check comes before the B comparison, so an empty version gives false.
        return !StringUtil.emptyOrNull(expVersion) && expVersion.equalsIgnoreCase("B");
    }

    public static boolean isIntlFlightTravelPurposeShow(){
        String expVersion = getABTestVersion("171213_fli_ocxmd",FLIGHT_INTL_PAGE);
        return !StringUtil.emptyOrNull(expVersion) && expVersion.equalsIgnoreCase("B");
    }

    public static boolean isInlandListPriceForecastShow(){
        String expVersion = getABTestVersion("171129_fld_price",FLIGHT_INLAND_PAGE);
        return !StringUtil.emptyOrNull(expVersion) && expVersion.equalsIgnoreCase("B");
    }

    /**
     * Returns the raw version string rather than a boolean, so callers can branch on any letter.
     */
    public static String getFlightInquireBottomBtnExpCode(){
        return getABTestVersion("180115_fld_trav",FLIGHT_COMMON_PAGE);
    }

    public static boolean isUseLastFlightSortType(){
        // Read with the international page, and true only for version B, ignoring case.
        String expVersion = getABTestVersion("180118_fli_gjlpx",FLIGHT_INTL_PAGE);
        return !StringUtil.emptyOrNull(expVersion) && expVersion.equalsIgnoreCase("B");
    }
}
