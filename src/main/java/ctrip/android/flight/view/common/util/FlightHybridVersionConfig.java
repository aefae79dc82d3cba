/*
 * Works out a hybrid page's URL, A/B group and version status from a label and key pair. getUrl
 * looks the URL up through FlightUrls by urlKey and falls back to the default URL.
 * isVersionMismatch reads a JSON entry for the same urlKey from the flight static-data table and
 * compares its "Version" with the app version.
 */
package ctrip.android.flight.view.common.util;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.business.config.CtripConfig;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightHybridVersionConfig {
    public String description;
    private String abTestKey;
    private String defaultUrl;
    public String label;
    public String urlKey;

    /**
     * Passes an empty A/B key, so isAbTestGroupB returns false for such an instance without any
     * lookup.
     */
    public FlightHybridVersionConfig(String ll, String de, String uk, String dUrl) {
        this(ll, de, uk, "", dUrl);
    }

    public FlightHybridVersionConfig(String ll, String de, String uk, String atk, String dUrl) {
        this.label = ll;
        this.description = de;
        this.urlKey = uk;
        this.abTestKey = atk;
        this.defaultUrl = dUrl;
    }

    /**
     * An empty urlKey gives "", and defaultUrl is not used in that case; defaultUrl is returned
     * only when the key is set but the table value is empty.
     */
    public String getUrl() {
        String url = "";
        if (!StringUtil.emptyOrNull(this.urlKey)) {
            String url2 = FlightUrls.getHybridUrlFromTable(this.urlKey);
            if (StringUtil.emptyOrNull(url2)) {
                return this.defaultUrl;
            }
            return url2;
        }
        return "";
    }

    public boolean isAbTestGroupB() {
        if (StringUtil.emptyOrNull(this.abTestKey)) {
            return false;
        }
        String version = FlightABTestUtilLocal.getABTestVersion(this.abTestKey, 3);
        return version.equalsIgnoreCase("B");
    }

    /**
     * True when no "Version" can be read for urlKey, or when StringUtil.stringCompare against
     * CtripConfig.VERSION returns false.
     */
    public boolean isVersionMismatch() {
        String version = getVersionFromTable(this.urlKey);
        return StringUtil.emptyOrNull(version) || !StringUtil.stringCompare(version, CtripConfig.VERSION);
    }

    private String getVersionFromTable(String urlKey) {
        String config = IncrementDBUtil.getTableFlightStaticDataByKey(urlKey);
        if (config == null) {
            config = "";
        }
        // All whitespace is stripped before parsing, including whitespace inside values; a null or
        // unparsable entry, or one without "Version", ends in the catch and yields "".
        String config2 = config.replaceAll("\\s+", "");
        String ret = "";
        try {
            JSONObject object = new JSONObject(config2);
            ret = object.getString("Version");
        } catch (JSONException e) {
        }
        return ret;
    }
}
