/*
 * Answers local A/B questions. getABTestVersion resolves a version for an experiment code, and the
 * boolean helpers either compare that version to a target letter or return a fixed value.
 * Resolution reads FlightABTestCacheBean first and falls back to IncrementDBUtil's static-data
 * table when that result is empty. A non-empty white-list entry then overrides both, the result is
 * recorded in FlightABTestCache under the given page type, and a dev trace is logged.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.foundation.util.StringUtil;

public class FlightABTestUtilLocal {

    public static final String FLIGHT_ORDER_DETAIL_VERSION = "200724_FLT_ALL";//机票订单详情 全量 ABTest
    public static final String FLIGHT_NEW_ROUND_LIST_VERSION = "190816_fld_sxpii";

    /**
     * 获取本地ABT Code的version，白名单优先，并记录到对应页面容器
     *
     * @param ExperimentNo
     * @return
     */
    public static String getABTestVersion(String ExperimentNo, int pageType) {
        // For a null or empty code, the lookup and the recording are skipped and "" is returned.
        // The trace is still logged, as "null_" for a null code.
        String version = "";
        if (!StringUtil.emptyOrNull(ExperimentNo)) {
            version = FlightABTestCacheBean.getInstance().getABTestVersionByExpCode(ExperimentNo);
            // Only an empty or null cache result falls through to the database lookup.
            if (StringUtil.emptyOrNull(version)) {
                version = IncrementDBUtil.getTableFlightStaticDataByKey(ExperimentNo);
            }

            // The white list runs last so that its value wins over both sources; an empty white
            // entry leaves the found version in place.
            String whiteABTest = FlightABTestUtilWhiteList.getInstance().getWhiteListABTest(ExperimentNo);
            if (StringUtil.isNotEmpty(whiteABTest)) {
                version = whiteABTest;
            }
            // The version is recorded whatever it ended up being, so an empty version can reach
            // the order lists.
            FlightABTestCache.getInstance().recordABTForPage(ExperimentNo, version, pageType);
        }

        FlightActionLogUtil.logDevTrace("o_flt_abt", ExperimentNo + "_" + version);
        return version;
    }

    /**
     * This switch and the ones up to isHomePreloadENZO return constants and consult no experiment,
     * so they neither read nor record anything.
     */
    public static boolean getIsGoIntlFlightListRNPage() {
        return true;
    }

    public static boolean isFlightInlandOrderPageZelda() {
        return true;
    }

    /**
     * 价格详情
     */
    public static boolean isPriceDetailVersionB() {
        return true;
    }


    public static boolean isShowSearchHistory() {
        return true;
    }

    /**
     * 购买建议（首页低价日历提示）
     */
    public static boolean isShowPurchaseAdvice() {
        return true;
    }

    /**
     * 判断用户体验改版
     * @return true：新样式
     */
    public static boolean isPassengerJingJianVersion() {
        return true;
    }

    public static boolean isHomePreloadENZO(){
        return false;
    }

    /**
     * 国际往返日历趋势图. No experiment code is kept for it: the trend version is on, like the
     * other fixed switches here.
     */
    public static boolean isIntlCalendarTrendVersionRound() {
        return true;
    }



    public static String getIntl37pVersion() {
        return "E";
    };

    /**
     * With getIntl37pVersion fixed at "E", this returns true; a "B" version would also count.
     */
    public static boolean isIntl37pVersion() {
        String version = getIntl37pVersion();
        return "B".equalsIgnoreCase(version) || "E".equalsIgnoreCase(version);
    }

    /**
     * Page type 0 equals FLIGHT_COMMON_PAGE, so the code lands in the common map. The method is
     * true only for "B", compared without regard to case, and comparing from the literal side
     * keeps a null version from throwing.
     */
    public static boolean isCityNearAirportNew() {
        String version = "B";
        return version.equalsIgnoreCase(getABTestVersion("200525_FLT_ljjc", 0));
    }


    /**
     * 未取到version时默认为 A
     */
    public static String getNewListVersion(){
        // The version is recorded under the inland page. Example: an empty lookup is returned as
        // "A", while "C" passes through unchanged.
        String ABTUserExpCode = "200529_FLT_LCZLC";
        String result = getABTestVersion(ABTUserExpCode, FlightABTestCache.FLIGHT_INLAND_PAGE);
        if(StringUtil.emptyOrNull(result)){
            result = "A";
        }
        return result;
    }


    /**
     * This method and isFourthTabMutilSmart share one experiment code. This one is true for "B"
     * and the other for "E", so at most one of them is true for a given version.
     */
    public static boolean isVisibleSpecialOrder(){
        String version = "B";
        return version.equalsIgnoreCase(getABTestVersion("200608_FLT_ssktj", 0));
    }

    public static boolean isFourthTabMutilSmart() {
        String version = "E";
        return version.equalsIgnoreCase(getABTestVersion("200608_FLT_ssktj", 0));
    }


    /**
     * 是否显示入口
     */
    public static boolean isOpenPlantHomeEntrance() {
        // The "A" default does not change the answer, because only "B" returns true. It only keeps
        // the compared value non-empty.
        String ABTUserExpCode = "200623_BBZ_PTHSY";
        String version = getABTestVersion(ABTUserExpCode, FlightABTestCache.FLIGHT_COMMON_PAGE);
        if(StringUtil.emptyOrNull(version)){
           version = "A";
        }
        return "B".equalsIgnoreCase(version);
    }


    /**
     * Same pattern as isOpenPlantHomeEntrance with its own code, recorded in the common map.
     */
    public static boolean isJumpNewFare() {
        String ABTUserExpCode = "200701_FLT_SYDJT";
        String version = getABTestVersion(ABTUserExpCode, FlightABTestCache.FLIGHT_COMMON_PAGE);
        if(StringUtil.emptyOrNull(version)){
            version = "A";
        }
        return "B".equalsIgnoreCase(version);
    }


    /**
     * 是否跳到国际旅行
     */
    public static boolean isJumpIntlTravel() {
        // Same pattern again: an empty version becomes "A" and only "B" gives true.
        String ABTUserExpCode = "200421_FLT_GJDJT";
        String version = getABTestVersion(ABTUserExpCode, FlightABTestCache.FLIGHT_COMMON_PAGE);
        if(StringUtil.emptyOrNull(version)){
            version = "A";
        }
        return "B".equalsIgnoreCase(version);
    }


}
