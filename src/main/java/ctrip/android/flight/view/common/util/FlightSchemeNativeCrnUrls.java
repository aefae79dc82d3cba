/*
 * Builds the jump URL for native CRN pages; only the 'intflightlist' page type is recognized, and
 * caller params are appended to its CRN config URL.
 */
package ctrip.android.flight.view.common.util;

import ctrip.foundation.util.StringUtil;

public class FlightSchemeNativeCrnUrls {
    public static String flightIntlListRnUrl = "/rn_flight_list_cartridge_int/_crn_config";

    public static String getFlightIntlListRnUrl() {
        // FlightUrls.ENABLE_RN_DEBUG_URL swaps the base path for FlightUrls.FlightRNTestUrl; the
        // module query is appended either way, so the result always contains '?'.
        return (FlightUrls.ENABLE_RN_DEBUG_URL ?
                FlightUrls.FlightRNTestUrl :
                flightIntlListRnUrl) + "?CRNModuleName=flight_list_cartridge_int&CRNType=1";
    }
    public static String getJumpUrlWithParam(String pageType, String params) {
        String jumpUrl = "";
        if(pageType != null && !pageType.isEmpty()) {
            if("intflightlist".equals(pageType)){
                jumpUrl = getFlightIntlListRnUrl();
            }

        }

        // For 'intflightlist', params join with '&' and are skipped when empty; any other pageType
        // leaves jumpUrl empty and yields '?' plus params.
        if (jumpUrl.contains("?")) {
            if (!StringUtil.emptyOrNull(params)) {
                jumpUrl = jumpUrl + "&" + params;
            }
        } else {
            jumpUrl = jumpUrl + "?" + params;
        }
        return jumpUrl;
    }

}
