/*
 * Builds CRN source URLs for the native international and domestic flight list and detail pages,
 * and for the travel-guide page. Base URLs come from
 * FlightCRNWebConfigManager.INSTANCE.getBaseUrl, and increment-table switches and A/B test values
 * add query flags to them. getJumpUrlWithParam maps a scheme to one of these URLs and appends the
 * caller's param the same way the H5 variant does.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.foundation.util.StringUtil;

/**
 * 原生获取非wap运营配置跳转地址实例工具类
 */

public class FlightSchemeNativeCrnUrls {

    /**
     * 国际单程列表页
     */
    private static String getIntlListBaseUrl () {
        return FlightCRNWebConfigManager.INSTANCE.getBaseUrl("intl-flight-list");
    }

    /**
     * 国际单程列表页
     */
    public static String getFlightIntlListRnUrl() {
        StringBuilder sb = new StringBuilder(getIntlListBaseUrl());
        // The switch defaults to "0" when the key is absent. The flag is appended with '&'
        // directly onto the base URL.
        String reuse = IncrementDBUtil.getTableFlightStaticDataByKey("FlightIntlListRNReuseInstanceSwitch", "0");
        if (IncrementDBUtil.checkIfIncrementValueSwitchOn(reuse)) {
            sb.append("&reuseInstance=1");
        }
        return sb.toString();
    }

    public static String getFlightIntlMiddleRnUrl() {
        return FlightCRNWebConfigManager.INSTANCE.getBaseUrl("intl-flight-detail");
    }

    /**
     * 预加载国际单程列表页Url
     *
     * @return rn sourceUrl
     */
    public static String getFlightPreloadIntlListRnUrl() {
        return FlightCRNWebConfigManager.INSTANCE.getBaseUrl("intl-flight-list");
    }

    public static String getFlightInlandListBaseRnUrl () {
        return FlightCRNWebConfigManager.INSTANCE.getBaseUrl("dom-flight-list");
    }
    /**
     * 国内列表页
     *
     * @param tte tripTypeEnum
     * @param showNewListVersion whether to append newListVersion
     * @return rn sourceUrl
     */
    public static String getFlightInlandListCommonRnUrl(TripTypeEnum tte, boolean showNewListVersion) {
        StringBuilder sb = new StringBuilder(getFlightInlandListBaseRnUrl());
        // Round-trip and multi-trip searches both get roundTripStyle=G, and one-way searches get
        // no style flag.
        if (tte == TripTypeEnum.RT || tte == TripTypeEnum.MT) {
            sb.append("&roundTripStyle=G");
        }

        String mixGradeSwitch = IncrementDBUtil.getTableFlightStaticDataByKey("FlightInlandMixGradeSwitch", "0");
        // jxhbdVersion=B is added unconditionally. mixGradeSwitch carries the raw table value and
        // is "0" when the key is missing.
        sb.append("&jxhbdVersion=B")
                .append("&mixGradeSwitch=" + mixGradeSwitch);

        //单程或开关打开时，列表页需要使用newListVersion字段
        String public105 = IncrementDBUtil.getTableFlightStaticDataByKey("FlightOpenInlandLCZLC", "0");

        // The switch must equal exactly "1" here, unlike the checkIfIncrementValueSwitchOn test
        // used above. newListVersion is added only when showNewListVersion is true as well.
        if (tte == TripTypeEnum.OW || public105.equals("1")) {
            if (showNewListVersion) {
                sb.append("&newListVersion=").append(FlightABTestUtilLocal.getNewListVersion());
            }
        }
        return sb.toString();
    }

    public static String getFlightInlandMidRnUrl() {
        return FlightCRNWebConfigManager.INSTANCE.getBaseUrl("dom-flight-detail");
    }

    /**
     * 预加载国内列表页Url
     *
     * @return rn sourceUrl
     */
    public static String getFlightPreloadInlandListRnUrl() {
        return getFlightInlandListBaseRnUrl();
    }

    public static String getFlightEnzoTravelBaseRnUrl() {
        // The debug flag replaces the config path with FlightUrls.FlightRNTestUrl. Without it the
        // result is "/rn_flight_travel/_crn_config?CRNModuleName=flight_travel&CRNType=1".
        return (FlightUrls.ENABLE_RN_DEBUG_URL ? FlightUrls.FlightRNTestUrl : travelCrnConfigPath) +
                "?CRNModuleName=flight_travel&CRNType=1";
    }

    /**
     * 预加载Enzo攻略列表页Url
     *
     * @return rn sourceUrl
     */
    public static String getFlightPreloadEnzoTravelRnUrl() {
        return getFlightEnzoTravelBaseRnUrl();
    }

    /**
     * Declared after its use above, which is fine because static field initializers run during
     * class initialization, before any static method can execute.
     */
    private static String travelCrnConfigPath = "/rn_flight_travel/_crn_config";

    /**
     * 根据scheme得到CRN配置表中对应的基础url，然后拼接上调用方传入的param
     */
    public static String getJumpUrlWithParam(String scheme, String param){
        String url = "";

        if (scheme != null && !scheme.isEmpty()) {
            // Only "intflightlist" is recognized. Any other or empty scheme leaves url empty, so
            // the result is "?" followed by the param.
            if ("intflightlist".equals(scheme)) {
                String rnUrl = FlightSchemeNativeCrnUrls.getFlightIntlListRnUrl();
                url = rnUrl;
            }

        }

        if(url.contains("?"))
        {
            if(!StringUtil.emptyOrNull(param))
            {
                url+= "&"+param;
            }
        }
        else
        {
            url+= "?"+param;
        }
        return url;
    }

    /**
     * ThreeSevenVersion国际版本号
     */
    public static String getIntl37pVersion() {
        // Returns a fragment that starts with '&', ready to append to a URL that already has a
        // query.
        return "&ThreeSevenVersion=" + FlightABTestUtilLocal.getIntl37pVersion();
    }
}
