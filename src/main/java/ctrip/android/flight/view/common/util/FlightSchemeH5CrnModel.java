/*
 * Describes one flight page that can open from a locally installed package or from an online H5
 * page. The online link comes from the increment table under incrementTableKey, with fallbackUrl
 * as backup. The A/B result and the table entry's Version help callers decide whether the local
 * route may be used.
 */
package ctrip.android.flight.view.common.util;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.business.config.CtripConfig;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightSchemeH5CrnModel {
    public String pageType;
    public String packageName;
    public String incrementTableKey;
    private String abTestKey;
    private String fallbackUrl;

    /**
     * Leaves abTestKey empty, so isABTVersionB is false for models built this way.
     */
    public FlightSchemeH5CrnModel(String pageType, String packageName, String incrementTableKey, String fallbackUrl) {
        this(pageType, packageName, incrementTableKey, "", fallbackUrl);
    }

    public FlightSchemeH5CrnModel(String pageType, String packageName, String incrementTableKey, String abTestKey, String fallbackUrl) {
        this.pageType = pageType;
        this.packageName = packageName;
        this.incrementTableKey = incrementTableKey;
        this.abTestKey = abTestKey;
        this.fallbackUrl = fallbackUrl;
    }

    public String getH5OnlineLinkUrl() {
        String url = "";
        // With no table key the result stays empty; fallbackUrl is used only when a key exists but
        // its table lookup yields nothing.
        if (!StringUtil.emptyOrNull(incrementTableKey)) {
            url = FlightUrls.getHybridUrlFromTable(incrementTableKey);
            if (StringUtil.emptyOrNull(url)) {
                url = fallbackUrl;
            }
        }

        return url;
    }

    public boolean isABTVersionB() {
        if (!StringUtil.emptyOrNull(abTestKey)) {
            String version = FlightABTestUtilLocal.getABTestVersion(abTestKey, 3);
            if (version.equalsIgnoreCase("B")) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public boolean isVersionSupport() {
        String versionKey = this.incrementTableKey;
        String version = getTableVersion(versionKey);
        // True when the table entry has no readable Version, or when StringUtil.stringCompare
        // against CtripConfig.VERSION returns false.
        return StringUtil.emptyOrNull(version) || !StringUtil.stringCompare(version, CtripConfig.VERSION);
    }

    private String getTableVersion(String key) {

        String text = "";
        String json = IncrementDBUtil.getTableFlightStaticDataByKey(key);
        if (json == null) {
            json = text;
        }

        // Strips every whitespace run, including any inside JSON string values, before parsing.
        json = json.replaceAll("\\s+", "");

        String version = "";
        // A missing entry, text that is not JSON, or JSON without a Version key all land in the
        // catch and leave version empty.
        try {
            JSONObject jsonObject = new JSONObject(json);
            version = jsonObject.getString("Version");
        } catch (JSONException e) {
        }

        return version;
    }
}
