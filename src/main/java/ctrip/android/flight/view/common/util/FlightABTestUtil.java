/*
 * Turns A/B experiment codes into version strings and feature switches through two lookup routes.
 * The local getABTestVersion asks CtripABTestingManager first and falls back to the locally
 * configured version from FlightBootstrap. The helpers that call FlightABTestContainer instead
 * read only versions recorded from server model lists and return an empty string for any other
 * code. Both routes hand the code and version to FlightABTestPageContainer.recordABTForPage with a
 * page type, the container route only for codes it holds, and this is how an evaluated experiment
 * reaches the inland or international order lists. Most switches compare the version with one
 * letter, usually B; a few return a constant without any lookup.
 */
package ctrip.android.flight.view.common.util;

import android.text.TextUtils;

import ctrip.android.flight.bootstrap.FlightBootstrap;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class FlightABTestUtil {

    /**
     * These are the experiment codes used as expCode by the helpers below. The private ones can be
     * read only inside this class.
     */
    public static final String FLIGHT_DYNAMIC_EXP_CODE = "160526_fld_tech";

    public static final String FLIGHT_ORDER_TOP_EXP_CODE = "160308_fld_appui";

    public static final String FLIGHT_ORDERDETAIL_VERSION_EXP_CODE = "160918_fld_xqtec";

    public static final String FLIGHT_REFUND_TICKET_VERSION_EXP_CODE = "170505_fld_tp2rn";

    public static final String FLIGHT_DELIVERY_VERSION_EXP_CODE = "170606_fld_sfqzl";

    public static final String FLIGHT_INLAND_USE_CAR_VERSION_EXP_CODE = "170217_fld_inlan";//用车实验

    public static final String FLIGHT_INT_COMPLETE_PAGE_VERSION_EXP_CODE = "170308_fli_xwcy";

    public static final String FLIGHT_INLAND_COMPLETE_PAGE_VERSION_EXP_CODE = "170306_fld_xwcy";

    public static final String FLIGHT_COUPON_VERSION_EXP_CODE = "170912_fld_yhqtx";

    public static final String FLIGHT_PROTOBUF_SWITCH_EXP_CODE_NEW = "170314_fli_serul";// 序列化
    private static final String FLIGHT_INLAND_ORDER_COUPON_EXP_CODE = "170814_fld_yhqa";

    public static final String FLIGHT_PRE_SEARCH_INLAND_VERSION_CODE = "170620_fld_ipres";

    public static final String FLIGHT_LIST_QUICK_FILTER_VERSION_EXP_CODE = "170807_fld_wksj";

    private static final String FLIGHT_INQURIE_HOTEL_VERSION_EXP_CODE = "170711_fld_jjbz";

    public static final String FLIGHT_INLAND_HOTEL_VERSION_CODE = "170417_fld_flhot";

    public static final String FLIGHT_INLAND_HOTEL_UI_VERSION_CODE = "170824_fld_fsyh";

    public static final String FLIGHT_INTL_MIDDLE_THREE_SELECT_ONE_NEW_VERSION_CODE = "170726_fli_3xyza";

    public static final String FLIGHT_INTL_LIST_TOP_FILTER_EXP_CODE = "170703_fli_sxwjg";

    public static final String FLIGHT_MIDDLE_PACKAGE_NEW_VERSION_EXP_CODE_V2 = "170818_fld_mid3x";

    public static final String FLIGHT_INLAND_ORDER_DETAIL_TOP_INFO_BAR_EXP_CODE = "170727_fld_wttws";

    public static final String FLIGHT_INTL_PAYPAGE_NEED_FLIGHTS_CODE = "170707_fli_nfi";

    public static final String FLIGHT_INTL_REFUND_VIEW = "170321_fli_tgqyh";

    public static final String FLIGHT_INLAND_ITENERARY_SHOW_PUNCTUALITY_RATE_EXP_CODE = "170814_fld_zzxzz";
    public static final String FLIGHT_INLAND_PASSENGER_CARD_SCAN = "170303_fld_lscan";//航班乘机人身份证识别流程

    public static final String FLIGHT_INTL_PASSENGER_CARD_SCAN = "170303_fli_iscan";//航班乘机人身份证识别流程
    public static final String FLIGHT_INLAND_LIST_STOP_VERSION_EXP_CODE = "170830_fld_dford";
    public static final String FLIGHT_INLAND_ORDER_DISPATCH_DESC = "170811_fld_wlbpm";
    public static final String FLIGHT_INTL_ORDER_DISPATCH_DESC = "170811_fli_wlbpm";
    public static final String FLIGHT_INTL_ORDER_PRICE_DETAIL = "170407_fli_jgmx";
    public static final String FLIGHT_INLAND_JJTS_VERSION_EXP_CODE = "170906_fld_jjts";
    private static final String FLIGHT_INTL_ORDER_COUPON_EXP_CODE = "170814_fli_yhqa";
    public static final String FLIGHT_MIDDLE_PACKAGE_NEW_VERSION_BOOKING_STYLE_FOR_GOV = "171019_fld_mystz";
    public static final String FLIGHT_INTL_LIST_RN_PAGE = "170919_fli_natrn";
    public static final String FLIGHT_INLAND_PASSENGER_INFO_CHECK = "170925_fld_ycjrn";
    public static final String FLIGHT_INTL_PASSENGER_INFO_CHECK = "170925_fli_ycjri";
    private static final String FLIGHT_LIST_DIRECT_QUICK_FILTER_EXP_CODE = "171026_fld_dtord";
    private static final String FLIGHT_INLAND_LIST_TIME_FILTER_EXP_CODE = "170828_fld_llist";
    private static final String FLIGHT_INTL_LIST_FILTER_SORT_EXP_CODE = "170925_fli_butto";
    public static final String FLIGHT_INLAND_BOTTOM_SORT_BAR = "170925_fld_butto";
    public static final String FLIGHT_INTL_MIDDLE_COMFORT_LAYER_NEW_VERSION_CODE = "170816_fli_ssda";
    public static final String FLIGHT_INTL_MIDDLE_PAGE_SPACE_LIST = "171013_fli_mid3x";

    /**
     * Returns an empty string without querying or recording when expCode is null or empty.
     * Otherwise, a manager result with state true and expVersion B gives B. A null result, state
     * false or an empty expVersion falls through to the version configured in FlightBootstrap.
     */
    public static String getABTestVersion(String expCode, int pageType) {
        String strVersion = "";
        if (!StringUtil.emptyOrNull(expCode)) {
            HashMap data = new HashMap();
            CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(expCode, data);
            if (model != null) {
                // Only an active result counts. Otherwise strVersion stays empty and the fallback
                // below decides.
                if (model.state) {
                    strVersion = model.expVersion;
                }
            }

            // fall back to the locally configured version
            if (StringUtil.emptyOrNull(strVersion)) {
                strVersion = FlightBootstrap.getLocalABTestVersion(expCode);
            }

            // Recorded whatever the outcome, including an empty version, so every non-empty code
            // evaluated here reaches the order lists for its page type.
            FlightABTestPageContainer.getInstance().recordABTForPage(expCode, strVersion, pageType);
        }
        return strVersion;
    }

    /**
     * Answers true without any lookup, and the argument is not read.
     */
    public static boolean isNewVersionForRoundTrip(boolean isInternationalItem) {
        return true;
    }

    /**
     * Uses the double-use page type, so the serialization experiment is recorded for both inland
     * and international orders. Only version B, in any case, turns it on, and the argument is not
     * read.
     */
    public static boolean isUseProtoBuffer(boolean isInternationalItem) {
        if (getABTestVersion(FlightABTestUtil.FLIGHT_PROTOBUF_SWITCH_EXP_CODE_NEW, FlightABTestPageContainer.FLIGHT_DOUBLE_USE_PAGE).equalsIgnoreCase("B")) {
            return true;
        }

        return false;
    }

    /**
     * Goes through FlightABTestContainer, so the result is empty unless this code arrived in a
     * server model list.
     */
    public static String getVersionMiddlePackageV2() {
        return FlightABTestContainer.getInstance().getABTestVersion(FlightABTestUtil.FLIGHT_MIDDLE_PACKAGE_NEW_VERSION_EXP_CODE_V2, FlightABTestPageContainer.FLIGHT_INLAND_PAGE);
    }

    public static String getVersionMiddlePackageLineSolo() {
        return getABTestVersion(FlightABTestUtil.FLIGHT_MIDDLE_PACKAGE_NEW_VERSION_BOOKING_STYLE_FOR_GOV, FlightABTestPageContainer.FLIGHT_INLAND_PAGE);
    }

    /**
     * True for versions I, J, L or M in any case; for example, j gives true and K gives false. An
     * empty version gives false.
     */
    public static boolean isMiddleSpaceUINewStyle() {
        String versionMiddlePackageV2 = getVersionMiddlePackageV2();
        if (StringUtil.isEmpty(versionMiddlePackageV2)) {
            return false;
        }
        if (versionMiddlePackageV2.equalsIgnoreCase("I")
                || versionMiddlePackageV2.equalsIgnoreCase("J")
                || versionMiddlePackageV2.equalsIgnoreCase("L")
                || versionMiddlePackageV2.equalsIgnoreCase("M")
                ) {
            return true;
        }

        return false;
    }

    /**
     * Only version G, in any case, gives true.
     */
    public static boolean isMiddleSpaceUISolo() {
        String versionMiddlePackageLineSolo = getVersionMiddlePackageLineSolo();
        if (StringUtil.isEmpty(versionMiddlePackageLineSolo)) {
            return false;
        }
        if (versionMiddlePackageLineSolo.equalsIgnoreCase("G")) {
            return true;
        }

        return false;
    }

    public static boolean isIntlUseNewPriceDetail() {
        return getABTestVersion(FlightABTestUtil.FLIGHT_INTL_ORDER_PRICE_DETAIL, FlightABTestPageContainer.FLIGHT_INTL_PAGE).equalsIgnoreCase("B");
    }

    /**
     * Recorded under the common page type, so it appears in both the inland and the international
     * order lists.
     */
    public static String getInlandPreSearchVersionNo() {
        return getABTestVersion(FLIGHT_PRE_SEARCH_INLAND_VERSION_CODE, FlightABTestPageContainer.FLIGHT_COMMON_PAGE);
    }

    public static boolean isInquireShowHotelPromise() {
        String version = getABTestVersion(FLIGHT_INQURIE_HOTEL_VERSION_EXP_CODE, FlightABTestPageContainer.FLIGHT_COMMON_PAGE);
        // The emptiness check comes first, so a null version gives false instead of being
        // dereferenced.
        return (!StringUtil.emptyOrNull(version)) && version.equalsIgnoreCase("B");
    }

    public static boolean isFlightReturnListShowQuickFilter() {
        String version = getABTestVersion(FLIGHT_LIST_QUICK_FILTER_VERSION_EXP_CODE, FlightABTestPageContainer.FLIGHT_INLAND_PAGE);
        return (!StringUtil.emptyOrNull(version)) && version.equalsIgnoreCase("B");
    }

    /**
     * Compared with equals, so only an upper-case B counts here, unlike the case-insensitive
     * checks elsewhere. The container route returns an empty string for codes it does not hold.
     */
    public static boolean isIntlListTopFilterNewVersion() {
        String version = FlightABTestContainer.getInstance().getABTestVersion(FlightABTestUtil.FLIGHT_INTL_LIST_TOP_FILTER_EXP_CODE, FlightABTestPageContainer.FLIGHT_INTL_PAGE);
        return (version != null && version.equals("B"));
    }

    public static boolean getVersionForMiddlePackageThreeSelectOne() {
        String code = getABTestVersion(FlightABTestUtil.FLIGHT_INTL_MIDDLE_THREE_SELECT_ONE_NEW_VERSION_CODE, FlightABTestPageContainer.FLIGHT_INTL_PAGE);
        return (!StringUtil.emptyOrNull(code)) && code.equalsIgnoreCase("B");
    }

    /**
     * True only for version E, read through FlightABTestContainer under the inland page type.
     */
    public static boolean isInlandFlightHotelVersionE() {
        String version = FlightABTestContainer.getInstance().getABTestVersion(FlightABTestUtil.FLIGHT_INLAND_HOTEL_VERSION_CODE, FlightABTestPageContainer.FLIGHT_INLAND_PAGE);
        return (!StringUtil.emptyOrNull(version)) && version.equalsIgnoreCase("E");
    }

    /**
     * Returns the raw version for callers to interpret and records it under the inland page type.
     */
    public static String getInlandFlightHotelUIVersion() {
        return getABTestVersion(FLIGHT_INLAND_HOTEL_UI_VERSION_CODE, FlightABTestPageContainer.FLIGHT_INLAND_PAGE);
    }

    /**
     * Versions B, E and F give true. Putting the constant first in each comparison also tolerates
     * a null version.
     */
    public static boolean isInlandRoundOrderPageTopBarTwoLine() {
        String version = getInlandOrderTopInfoBarVersionCode();
        return "B".equalsIgnoreCase(version) || "E".equalsIgnoreCase(version) || "F".equalsIgnoreCase(version);
    }

    // Use-car experiment: B picks the cars on the RN page
    public static boolean isInlandUseCarRN() {
        return "B".equalsIgnoreCase(getABTestVersion(FLIGHT_INLAND_USE_CAR_VERSION_EXP_CODE, FlightABTestPageContainer.FLIGHT_INLAND_PAGE));
    }

    // Complete-page experiment: B shows the order result on the RN page
    public static boolean isInlandCompletePageRN() {
        return "B".equalsIgnoreCase(getABTestVersion(FLIGHT_INLAND_COMPLETE_PAGE_VERSION_EXP_CODE, FlightABTestPageContainer.FLIGHT_INLAND_PAGE));
    }

    /**
     * A stricter subset of isInlandRoundOrderPageTopBarTwoLine: only E and F give true, so version
     * B passes that check but not this one.
     */
    public static boolean isInlandOrderPageTopBarNewStyle() {
        String version = getInlandOrderTopInfoBarVersionCode();
        return "E".equalsIgnoreCase(version) || "F".equalsIgnoreCase(version);
    }

    /**
     * Each predicate that calls this repeats the lookup and records the code again under the
     * inland page type.
     */
    private static String getInlandOrderTopInfoBarVersionCode() {
        return getABTestVersion(FlightABTestUtil.FLIGHT_INLAND_ORDER_DETAIL_TOP_INFO_BAR_EXP_CODE, FlightABTestPageContainer.FLIGHT_INLAND_PAGE);
    }

    public static boolean payPageNeedFlightsInfo() {
        return "B".equalsIgnoreCase(getABTestVersion(FlightABTestUtil.FLIGHT_INTL_PAYPAGE_NEED_FLIGHTS_CODE, FlightABTestPageContainer.FLIGHT_INTL_PAGE));
    }

    /**
     * Returns true without a lookup.
     */
    public static boolean isDeliveryAddressUseRN() {
        return true;
    }

    /**
     * Read through FlightABTestContainer under the international page type. An empty or non-B
     * version gives false.
     */
    public static boolean getVersionForComfortLayerVersionB() {
        String code = FlightABTestContainer.getInstance().getABTestVersion(FlightABTestUtil.FLIGHT_INTL_MIDDLE_COMFORT_LAYER_NEW_VERSION_CODE, FlightABTestPageContainer.FLIGHT_INTL_PAGE);
        return (!StringUtil.emptyOrNull(code)) && code.equalsIgnoreCase("B");
    }

    /**
     * Uses StringUtil.isEmpty rather than emptyOrNull before the case-insensitive B check.
     */
    public static boolean isIteneraryShowPunctualityRate() {
        String code = FlightABTestContainer.getInstance().getABTestVersion(FlightABTestUtil.FLIGHT_INLAND_ITENERARY_SHOW_PUNCTUALITY_RATE_EXP_CODE, FlightABTestPageContainer.FLIGHT_INLAND_PAGE);
        return (!StringUtil.isEmpty(code)) && code.equalsIgnoreCase("B");
    }

    public static boolean isStopFlightBelowDirectFlight() {
        return getABTestVersion(FlightABTestUtil.FLIGHT_INLAND_LIST_STOP_VERSION_EXP_CODE, FlightABTestPageContainer.FLIGHT_INLAND_PAGE).equalsIgnoreCase("B");
    }

    /**
     * The flag picks both the experiment code and the page type, so international and inland
     * versions land in separate order lists.
     */
    public static String getABTVersionForOrderDispatchDetail(boolean isIntl) {
        if (isIntl) {
            return getABTestVersion(FlightABTestUtil.FLIGHT_INTL_ORDER_DISPATCH_DESC, FlightABTestPageContainer.FLIGHT_INTL_PAGE);
        } else {
            return getABTestVersion(FlightABTestUtil.FLIGHT_INLAND_ORDER_DISPATCH_DESC, FlightABTestPageContainer.FLIGHT_INLAND_PAGE);
        }
    }

    /**
     * An empty version gives false. Otherwise only B, in any case, gives true.
     */
    public static boolean isABTVersionForOrderDispatchDetailB(boolean isIntl) {
        String version = getABTVersionForOrderDispatchDetail(isIntl);
        return StringUtil.isEmpty(version) ? false : version.equalsIgnoreCase("B");
    }

    public static boolean isHitAbtForReducePriceTip() {
        String version = FlightABTestUtil.getABTestVersion(FlightABTestUtil.FLIGHT_INLAND_JJTS_VERSION_EXP_CODE, FlightABTestPageContainer.FLIGHT_INLAND_PAGE);
        return version.equalsIgnoreCase("B");
    }

    public static boolean isUseCouponRN() {
        return FlightABTestContainer.getInstance().getABTestVersion(FlightABTestUtil.FLIGHT_COUPON_VERSION_EXP_CODE, FlightABTestPageContainer.FLIGHT_INLAND_PAGE).equalsIgnoreCase("B");
    }

    public static boolean isInlandOrderCouponVersionB() {
        return "B".equalsIgnoreCase(getABTestVersion(FlightABTestUtil.FLIGHT_INLAND_ORDER_COUPON_EXP_CODE, FlightABTestPageContainer.FLIGHT_INLAND_PAGE));
    }

    /**
     * Always false; FLIGHT_INTL_ORDER_COUPON_EXP_CODE is not queried.
     */
    public static boolean isIntlOrderCouponVersionB() {
        return false;
    }

    /**
     * Recorded under the international page type, so this experiment shows up only in the
     * international order list.
     */
    public static boolean isIntlListFilterSortNewVersion() {
        return getABTestVersion(FlightABTestUtil.FLIGHT_INTL_LIST_FILTER_SORT_EXP_CODE, FlightABTestPageContainer.FLIGHT_INTL_PAGE).equalsIgnoreCase("B");
    }

    public static boolean isNewInlandBottomSortBar() {
        return getABTestVersion(FlightABTestUtil.FLIGHT_INLAND_BOTTOM_SORT_BAR, FlightABTestPageContainer.FLIGHT_INLAND_PAGE).equalsIgnoreCase("B");
    }

    /**
     * FLIGHT_INLAND_LIST_TIME_FILTER_EXP_CODE is evaluated here and nowhere else in this class.
     */
    public static boolean isInlandListExposedTimeFilterHitB() {
        return getABTestVersion(FLIGHT_INLAND_LIST_TIME_FILTER_EXP_CODE, FlightABTestPageContainer.FLIGHT_INLAND_PAGE).equalsIgnoreCase("B");
    }

    /**
     * Case-sensitive like isIntlListTopFilterNewVersion. The code is read from
     * FlightABTestContainer, so it must have arrived in a server model list to give true.
     */
    public static boolean getInlandFilghtPassengerCheckNewVersion() {
        String code = FlightABTestContainer.getInstance().getABTestVersion(FlightABTestUtil.FLIGHT_INLAND_PASSENGER_INFO_CHECK, FlightABTestPageContainer.FLIGHT_INLAND_PAGE);
        return (code != null && code.equals("B"));
    }

    public static boolean getIntlFilghtPassengerCheckNewVersion() {
        String code = FlightABTestContainer.getInstance().getABTestVersion(FlightABTestUtil.FLIGHT_INTL_PASSENGER_INFO_CHECK, FlightABTestPageContainer.FLIGHT_INTL_PAGE);
        return (code != null && code.equals("B"));
    }

    public static boolean getIsGoIntlFlightListRNPage() {
        return getABTestVersion(FlightABTestUtil.FLIGHT_INTL_LIST_RN_PAGE, FlightABTestPageContainer.FLIGHT_INTL_PAGE).equalsIgnoreCase("B");
    }

    /**
     * TextUtils.isEmpty rules out null and empty before the case-insensitive compare.
     */
    public static boolean isIntlMidPageSpaceListNewVersion() {
        String code = FlightABTestContainer.getInstance().getABTestVersion(FlightABTestUtil.FLIGHT_INTL_MIDDLE_PAGE_SPACE_LIST, FlightABTestPageContainer.FLIGHT_INTL_PAGE);
        return !TextUtils.isEmpty(code) && code.equalsIgnoreCase("B");
    }

    /**
     * Recorded under the inland page type, so it appears only in the inland order lists.
     */
    public static boolean isHitDirectQuickFilter() {
        return getABTestVersion(FlightABTestUtil.FLIGHT_LIST_DIRECT_QUICK_FILTER_EXP_CODE, FlightABTestPageContainer.FLIGHT_INLAND_PAGE).equalsIgnoreCase("B");
    }
}
