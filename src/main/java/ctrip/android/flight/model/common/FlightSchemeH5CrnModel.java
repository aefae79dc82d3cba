/*
 * Describes how a flight page is reached by scheme: a page type, a package name, an
 * increment-table key and an optional A/B test name. The table key drives both the online H5 URL,
 * which falls back to defaultUrl, and the minimum-version check, both read through static helpers.
 * appendBakOnlineUrl then folds that URL into another one as a Base64 bakURL parameter.
 */
package ctrip.android.flight.model.common;

import android.util.Base64;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.util.FlightABTestUtilLocal;
import ctrip.android.flight.util.FlightUrls;
import ctrip.business.config.CtripConfig;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightSchemeH5CrnModel {

    public String pageType, packageName, incrementTableKey;
    private String defaultUrl, ABTestName;

    /**
     * Uses an empty A/B test name, so isABTVersionB returns false for an instance built this way.
     */
    public FlightSchemeH5CrnModel(String pageType, String packageName, String incrementTableKey, String defaultUrl) {
        this(pageType, packageName, incrementTableKey, "", defaultUrl);
    }

    public FlightSchemeH5CrnModel(String pageType, String packageName,
                                String incrementTableKey, String bucketName, String defaultUrl) {
        this.pageType = pageType;
        this.packageName = packageName;
        this.incrementTableKey = incrementTableKey;
        this.ABTestName = bucketName;
        this.defaultUrl = defaultUrl;
    }

    // 获取远程的h5地址
    public String getH5OnlineLinkUrl() {
        String url = "";
        // An empty table key returns "" without consulting defaultUrl; only a key whose table
        // lookup comes back empty falls back to it.
        if (!StringUtil.emptyOrNull(this.incrementTableKey)) {
            url = FlightUrls.getHybridUrlFromTable(this.incrementTableKey);
            if (StringUtil.emptyOrNull(url)) {
                url = defaultUrl;
            }
        }
        return url;
    }

    /**
     * 是否版本B
     * @return
     */
    public boolean isABTVersionB() {
        boolean isVersionB = false;
        // An empty test name returns false without querying the A/B helper; the version match
        // ignores case.
        if(!StringUtil.emptyOrNull(this.ABTestName)) {
            String versionFlag = FlightABTestUtilLocal.getABTestVersion(ABTestName, 3);
            isVersionB = versionFlag.equalsIgnoreCase("B");
        }
        return isVersionB;
    }

    /**
     * 是否版本支持
     * @return
     */
    public boolean isVersionSupport() {
        boolean isVersionSupport;
        String supportVersion = getVersionFromTable(this.incrementTableKey);
        // Supported when the table gives no version, or when StringUtil.stringCompare of that
        // version against CtripConfig.VERSION returns false.
        isVersionSupport = StringUtil.emptyOrNull(supportVersion) ||
                            !StringUtil.stringCompare(supportVersion, CtripConfig.VERSION);
        return isVersionSupport;
    }

    /**
     * Missing table data, invalid JSON or a missing "Version" key all give an empty string, which
     * isVersionSupport treats as supported.
     */
    private String getVersionFromTable(String tableKey) {
        String table = IncrementDBUtil.getTableFlightStaticDataByKey(tableKey);
        table = table == null ? "" : table;
        // 去除空格
        table = table.replaceAll("\\s+","");
        String supportVersion = "";
        try {
            JSONObject json = new JSONObject(table);
            supportVersion = json.getString("Version");
        } catch (JSONException e) {
        }
        return supportVersion;
    }

    /**
     * Example: base "a?x=1", backup URL "b" and param "p=1" give the backup "b?p=1", which is
     * Base64-encoded without line breaks and appended as "a?x=1&bakURL=…". If either URL is empty
     * the base URL comes back unchanged; exceptions are printed and whatever was built so far is
     * returned.
     */
    public String appendBakOnlineUrl(String baseOnlineUrl, String bakUrlParam) {

        StringBuilder urlBuilder = new StringBuilder(baseOnlineUrl);
        try {
            String bakOnlineUrl = this.getH5OnlineLinkUrl();

            if (StringUtil.isNotEmpty(bakOnlineUrl)
                    && StringUtil.isNotEmpty(baseOnlineUrl)) {

                // 拼接参数
                if(!StringUtil.emptyOrNull(bakUrlParam)) {
                    if(bakOnlineUrl.contains("?")) {
                        // 有参数
                        bakOnlineUrl = bakOnlineUrl + "&" + bakUrlParam;
                    } else {
                        // 无参数
                        bakOnlineUrl = bakOnlineUrl + "?" + bakUrlParam;
                    }
                }

                String base64OnlineUrl = Base64.encodeToString(bakOnlineUrl.getBytes(), Base64.NO_WRAP);

                if (baseOnlineUrl.contains("?")) {
                    urlBuilder.append("&bakURL=");
                } else {
                    urlBuilder.append("?bakURL=");
                }

                urlBuilder.append(base64OnlineUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return urlBuilder.toString();
    }

}
