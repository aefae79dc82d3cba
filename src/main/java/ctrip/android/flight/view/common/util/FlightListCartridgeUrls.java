/*
 * Builds the URL for the international cartridge flight list page. Only the entry "intflightlist"
 * gets a base path: the RN debug URL or the bundle config path, followed by a fixed module query.
 * The caller's query string is then appended.
 */
package ctrip.android.flight.view.common.util;

import ctrip.foundation.util.StringUtil;

public class FlightListCartridgeUrls {
    public static String listConfigPath = "/rn_flight_list_cartridge_int/_crn_config";

    public static String getBaseListUrl() {
        String url = FlightUrls.ENABLE_RN_DEBUG_URL ? FlightUrls.FlightRNTestUrl : listConfigPath;
        return url + "?CRNModuleName=flight_list_cartridge_int&CRNType=1";
    }

    public static String buildListUrl(String hybridUrlEntry, String queryStr) {
        String url = "";
        if (hybridUrlEntry != null && !hybridUrlEntry.isEmpty() && "intflightlist".equals(hybridUrlEntry)) {
            url = getBaseListUrl();
        }

        // An unmatched entry leaves url empty, so the result is only "?" followed by queryStr. For
        // example, entry "x" with query "a=1" returns "?a=1".
        if (url.contains("?")) {
            if (!StringUtil.emptyOrNull(queryStr)) {
                url += "&" + queryStr;
            }
        } else {
            url += "?" + queryStr;
        }
        return url;
    }
}
