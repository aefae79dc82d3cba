/*
 * Holds passenger-count limits for flight search and checks a combination of adults, children and
 * babies against them. The limits and prompt texts are read once from the static-data table on the
 * first getter call, and the built-in defaults serve until then and as parse fallbacks.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.foundation.util.StringUtil;

public class FlightPassengerTypeSelectRuleUtil {
    private static int babyMaxTimes = 1;
    private static int maxAdultChildCount = 9;
    private static int childMaxTimes = 2;
    private static int maxBabyCount = 4;
    private static String toastInfo = "每名成人最多携带两名儿童和一名婴儿";
    private static String onlyChildTip = "请确认儿童有同舱等的18岁以上成人陪伴乘机，如果需要儿童单独乘机请直接向航空公司预订";
    /**
     * This is set after the first load and never reset, so later table changes are not picked up
     * during the process.
     */
    private static boolean loaded = false;
    private static String intlChdAndBabyResearchSetting = "";

    private static void loadConfig() {
        if (!loaded) {
            babyMaxTimes = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("BabyMaxTimes"), 1);
            maxAdultChildCount = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("FlightIntlSearchAduChildCount"), 9);
            childMaxTimes = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("ChildMaxTimes"), 2);
            maxBabyCount = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("FlightIntlSearchBabyCount"), 4);
            // String values are taken as returned, without a fallback, so loading replaces the
            // built-in texts with whatever the lookup yields.
            toastInfo = IncrementDBUtil.getTableFlightStaticDataByKey("FlightIntlSearchAdultAndChildAndBabyPrompt");
            onlyChildTip = IncrementDBUtil.getTableFlightStaticDataByKey("FlightIntlSearchOnlyChildRemark");
            intlChdAndBabyResearchSetting = IncrementDBUtil.getTableFlightStaticDataByKey("IntlChdAndBabyResearchSetting");
            loaded = true;
        }
    }

    public static String getIntlChdAndBabyResearchSetting() {
        loadConfig();
        return intlChdAndBabyResearchSetting;
    }

    public static int getBabyMaxTimes() {
        loadConfig();
        return babyMaxTimes;
    }

    public static int getMaxAdultChildCount() {
        loadConfig();
        return maxAdultChildCount;
    }

    public static int getChildMaxTimes() {
        loadConfig();
        return childMaxTimes;
    }

    public static int getMaxBabyCount() {
        loadConfig();
        return maxBabyCount;
    }

    public static String getToastInfo() {
        loadConfig();
        return toastInfo;
    }

    public static String getOnlyChildTip() {
        loadConfig();
        return onlyChildTip;
    }

    public static boolean isAdultChildBabyCountMatch(int adultCount, int childCount, int babyCount) {
        int babyMaxTimes = FlightPassengerTypeSelectRuleUtil.getBabyMaxTimes();
        int maxAdultChildCount = FlightPassengerTypeSelectRuleUtil.getMaxAdultChildCount();
        int childMaxTimes = FlightPassengerTypeSelectRuleUtil.getChildMaxTimes();
        int maxBabyCount = FlightPassengerTypeSelectRuleUtil.getMaxBabyCount();

        // The limits scale per adult: with childMaxTimes 2 and three adults, up to six children
        // are allowed, and with babyMaxTimes 1, up to three babies.
        int nBabyChildOrSysChild = childMaxTimes * adultCount;
        int nrBaby = babyMaxTimes * adultCount;

        // Trace: zero adults with two children passes, because a limit of 0 skips the child
        // clause. Zero adults with one baby fails the last clause. Two adults with five children
        // fails, since five is more than four.
        return (adultCount != 0 || childCount != 0 || babyCount != 0) &&                /*乘机人人数不能为0*/
                babyCount <= maxBabyCount &&                                                /*婴儿数量不能过大*/
                adultCount + childCount <= maxAdultChildCount &&                            /*成人与儿童加起来不能过大*/
                (nBabyChildOrSysChild <= 0 || childCount <= nBabyChildOrSysChild) &&        /*儿童数量不能超过成人可携带数*/
                (nrBaby <= 0 || babyCount <= nrBaby) &&                                     /*婴儿数量不能超过成人可携带数*/
                (nrBaby > 0 || babyCount <= 0);                                             /*可携带婴儿数为0时不能有婴儿*/
    }
}
