/*
 * Maps hybrid page entry names to version configs and turns each one into a URL, then appends the
 * caller's query string. The URL is either a local bundle or CRN config path, or a remote web URL.
 * The static urlEntries table is filled once when the class loads and is shared by all callers.
 * getUrl looks up the entry and branches on its label to pickBundleOrUrl, localBundlePath or
 * resolveCheckInUrl. Those helpers choose the local form only when isVersionMismatch() is true,
 * FlightZipPackageInfo.checkIfLastestwithServerVerson(description, label) returns true, and the
 * local path is non-empty; otherwise they return config.getUrl().
 */
package ctrip.android.flight.view.common.util;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.sender.common.model.FlightHybridUrlModel;
import ctrip.android.flight.util.FlightZipPackageInfo;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.util.HashMap;

public class FlightUrlConfig {

    /**
     * These CRN config paths already contain a "?", so getUrl joins extra parameters to them with
     * "&".
     */
    public static String postServiceConfigPath = "/rn_flight_postservice/_crn_config?CRNModuleName=flight_postservice&CRNType=1";
    public static String luggageConfigPath = "/rn_flight_xbook_luggage/_crn_config?CRNModuleName=flight_xbook_luggage&CRNType=1";
    public static String budgetFareConfigPath = "/rn_flight_budget_fare/_crn_config?CRNModuleName=flight_budget_fare&CRNType=1";

    /**
     * Each key equals its config's label, and getUrl branches on the label. A new entry needs both
     * a put here and a matching branch in getUrl; without the branch it resolves to an empty base.
     */
    public static final HashMap<String, FlightHybridVersionConfig> urlEntries = new HashMap<>();

    static {
        // Entries differ in argument count: refund, orderdetail and delivery pass one more string
        // than the others. Those three are also the only labels whose getUrl branches consult
        // isAbTestGroupB.
        urlEntries.put("rebook", new FlightHybridVersionConfig("rebook", "rn_flight_postservice", "FlightRebookUrl", "https://m.flightapp.example/webapp/flightpostservice/fltRebook.html"));
        urlEntries.put("refund", new FlightHybridVersionConfig("refund", "rn_flight_postservice", "FlightRefundUrl", "170505_fld_tp2rn", "https://m.flightapp.example/webapp/flightpostservice/fltrefund.html"));
        urlEntries.put("orderdetail", new FlightHybridVersionConfig("orderdetail", "flightOrderDetail", "InlandOrderDetail", "160918_fld_xqtec", "https://m.flightapp.example/webapp/flight/orderdetail/orderdetail.html"));
        // notctriper and checkinlist share the same module and urlKey; resolveCheckInUrl tells
        // them apart only by label.
        urlEntries.put("notctriper", new FlightHybridVersionConfig("notctriper", "flightCheckIn", "FlightCheckIn", "https://m.flightapp.example/webapp/hybridprocess/checkin/not-ctriper.html"));
        urlEntries.put("checkinlist", new FlightHybridVersionConfig("checkinlist", "flightCheckIn", "FlightCheckIn", "https://m.flightapp.example/webapp/hybridprocess/checkin/list.html"));
        urlEntries.put("luggage", new FlightHybridVersionConfig("luggage", "rn_flight_xbook_luggage", "FlightLuggageUrl", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/luggage.html"));
        urlEntries.put("insurance", new FlightHybridVersionConfig("insurance", "rn_flight_xbook_luggage", "FlightInsuranceUrl", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/insurance.html"));
        urlEntries.put("detailcoupon", new FlightHybridVersionConfig("detailcoupon", "rn_flight_xbook_luggage", "FlightDetailCoupon", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailcoupon.html"));
        urlEntries.put("detailrsproduct", new FlightHybridVersionConfig("detailrsproduct", "rn_flight_xbook_luggage", "FlightLoungeAndFastPassDetail", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailrsproduct.html"));
        urlEntries.put("rsbooklist", new FlightHybridVersionConfig("rsbooklist", "rn_flight_xbook_luggage", "FlightRestRoomList", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/rsbooklist.html"));
        urlEntries.put("rsbookdetail", new FlightHybridVersionConfig("rsbookdetail", "rn_flight_xbook_luggage", "FlightRestRoomDetail", "https://m.flightapp.example/webapp/flight/xproduct/horus/parchments/xprdlist/restroom/detail/detail.html"));
        urlEntries.put("rsbookconfirm", new FlightHybridVersionConfig("rsbookconfirm", "rn_flight_xbook_luggage", "FlightRestBookComfirm", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/rsbookconfirm.html"));
        urlEntries.put("detailbenefitspackage", new FlightHybridVersionConfig("detailbenefitspackage", "rn_flight_xbook_luggage", "FlightBenefitsPackageDetail", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailbenefitspackage.html"));
        urlEntries.put("detailbenefitsorder", new FlightHybridVersionConfig("detailbenefitsorder", "rn_flight_xbook_luggage", "FlightBenefitsPackageOrderDetail", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailbenefitsorder.html"));
        urlEntries.put("detailxbenefits", new FlightHybridVersionConfig("detailxbenefits", "rn_flight_xbook_luggage", "FlightBenefitsPackageHistory", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailxbenefits.html"));
        urlEntries.put("detailshuttle", new FlightHybridVersionConfig("detailshuttle", "rn_flight_xbook_luggage", "FlightShuttleDetail", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailshuttle.html"));
        urlEntries.put("delivery", new FlightHybridVersionConfig("delivery", "flightDelivery", "FlightDelivery", "170606_fld_sfqzl", "https://m.flightapp.example/webapp/flightdelivery/delivery/index.1.html"));
        urlEntries.put("muse", new FlightHybridVersionConfig("muse", "rn_flight_budget_fare", "FlightMuseUrl", "https://m.flightapp.example/webapp/flightactivity/assets/preciseLowprice/preciseLowprice.html"));
        urlEntries.put("detailbcproduct", new FlightHybridVersionConfig("detailbcproduct", "rn_flight_xbook_luggage", "FlightDetailbcProduct", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailbcproduct.html"));
        urlEntries.put("detailinsuranceorder", new FlightHybridVersionConfig("detailinsuranceorder", "rn_flight_xbook_luggage", "FlightDetailInsuranceOrder", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailinsuranceorder.html"));
        urlEntries.put("detailFoodCoupon", new FlightHybridVersionConfig("detailFoodCoupon", "rn_flight_xbook_luggage", "FlightDetailFoodCoupon", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailFoodCoupon.html"));
        urlEntries.put("spbookdetail", new FlightHybridVersionConfig("spbookdetail", "rn_flight_xbook_luggage", "FlightSpbookDetail", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/spbookdetail.html"));
        urlEntries.put("spbookconfirm", new FlightHybridVersionConfig("spbookconfirm", "rn_flight_xbook_luggage", "FlightSpbookConfirm", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/spbookconfirm.html"));
        urlEntries.put("detailspecialproduct", new FlightHybridVersionConfig("detailspecialproduct", "rn_flight_xbook_luggage", "FlightDetailSProduct", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailspecialproduct.html"));
        urlEntries.put("mealbookchoose", new FlightHybridVersionConfig("mealbookchoose", "rn_flight_xbook_luggage", "FlightMealChoose", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/mealbookchoose.html"));
        urlEntries.put("mealbookconfirm", new FlightHybridVersionConfig("mealbookconfirm", "rn_flight_xbook_luggage", "FlightMealConfirm", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/mealbookconfirm.html"));
        urlEntries.put("detailmeal", new FlightHybridVersionConfig("detailmeal", "rn_flight_xbook_luggage", "FlightDetailMeal", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailmeal.html"));
        urlEntries.put("fcbookdetail", new FlightHybridVersionConfig("fcbookdetail", "rn_flight_xbook_luggage", "FlightFcDetail", "https://m.flightapp.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/fcbookdetail.html"));
        urlEntries.put("musecitylist", new FlightHybridVersionConfig("musecitylist", "rn_flight_budget_fare", "FlightMuseCityListUrl", "https://m.flightapp.example/webapp/flightactivity/assets/lowpricelist/lowprice-list-city.html"));
    }

    /**
     * The key match is exact and case-sensitive (note "detailFoodCoupon"). A null entry returns
     * false, since no null key is stored.
     */
    public static boolean hasUrlEntry(String hybridUrlEntry) {
        return urlEntries.containsKey(hybridUrlEntry);
    }

    public static String getUrl(String hybridUrlEntry, String queryStr) {
        String url = "";
        // A null or unknown entry finds no config and leaves url empty, so the result is "?" plus
        // the query string.
        FlightHybridVersionConfig versionConfig = urlEntries.get(hybridUrlEntry);
        if (null != versionConfig) {
            // orderdetail uses the local bundle only for A/B group B. The relative file name is
            // read from the static table under "FlightHybridUrl" and then passed through
            // localBundlePath's version checks.
            if ("orderdetail".equals(versionConfig.label)) {
                if (versionConfig.isAbTestGroupB()) {
                    url = localBundlePath(versionConfig, FlightUrls.getHybridUrlFromTable("FlightHybridUrl"));
                } else {
                    url = versionConfig.getUrl();
                }
            } else if ("rebook".equals(versionConfig.label)) {
                // rebook ignores the A/B group and always tries the post-service bundle first.
                url = pickBundleOrUrl(versionConfig, postServiceConfigPath);
            } else if ("refund".equals(versionConfig.label)) {
                // refund tries the same post-service bundle as rebook, but only for group B; every
                // other group gets the remote URL directly.
                if (versionConfig.isAbTestGroupB()) {
                    url = pickBundleOrUrl(versionConfig, postServiceConfigPath);
                } else {
                    url = versionConfig.getUrl();
                }
            } else if ("notctriper".equals(versionConfig.label) || "checkinlist".equals(versionConfig.label)) {
                url = resolveCheckInUrl(versionConfig);
            } else if ("luggage".equals(versionConfig.label)
                    || "insurance".equals(versionConfig.label)
                    || "detailcoupon".equals(versionConfig.label)
                    || "detailrsproduct".equals(versionConfig.label)
                    || "rsbooklist".equals(versionConfig.label)
                    || "rsbookdetail".equals(versionConfig.label)
                    || "rsbookconfirm".equals(versionConfig.label)
                    || "detailbenefitspackage".equals(versionConfig.label)
                    || "detailbenefitsorder".equals(versionConfig.label)
                    || "detailxbenefits".equals(versionConfig.label)
                    || "detailshuttle".equals(versionConfig.label)
                    || "detailbcproduct".equals(versionConfig.label)
                    || "detailinsuranceorder".equals(versionConfig.label)
                    || "detailFoodCoupon".equals(versionConfig.label)
                    || "spbookdetail".equals(versionConfig.label)
                    || "spbookconfirm".equals(versionConfig.label)
                    || "detailspecialproduct".equals(versionConfig.label)
                    || "mealbookchoose".equals(versionConfig.label)
                    || "mealbookconfirm".equals(versionConfig.label)
                    || "detailmeal".equals(versionConfig.label)
                    || "fcbookdetail".equals(versionConfig.label)) {
                // All of these product pages share the luggage bundle path. When the bundle is
                // chosen they get the same base URL, and only the caller's query string tells them
                // apart.
                url = pickBundleOrUrl(versionConfig, luggageConfigPath);
            } else if ("delivery".equals(versionConfig.label)) {
                if (versionConfig.isAbTestGroupB()) {
                    // For group B with a usable package this yields "/" + description +
                    // "/index.1.html"; otherwise it yields the remote page.
                    url = localBundlePath(versionConfig, "index.1.html");
                } else {
                    url = versionConfig.getUrl();
                }
            } else if ("muse".equals(versionConfig.label) || "musecitylist".equals(versionConfig.label)) {
                url = pickBundleOrUrl(versionConfig, budgetFareConfigPath);
            }
        }
        // If the base already has a query, a non-empty queryStr is joined with "&" and an empty
        // one is skipped. Otherwise "?" is always added, so a base without "?" plus an empty query
        // ends with a bare "?". For example, ".../fltRebook.html" with "a=1" gives
        // ".../fltRebook.html?a=1".
        if (url.contains("?")) {
            if (!StringUtil.emptyOrNull(queryStr)) {
                url += "&" + queryStr;
            }
        } else {
            url += "?" + queryStr;
        }
        return url;
    }

    /**
     * Returns bundlePath as is only when all three checks pass; any failure falls back to the
     * config's remote URL. A null config gives "".
     */
    private static String pickBundleOrUrl(FlightHybridVersionConfig config, String bundlePath) {
        if (null == config) return "";
        if (!config.isVersionMismatch() ||
                !FlightZipPackageInfo.checkIfLastestwithServerVerson(config.description, config.label) ||
                StringUtil.emptyOrNull(bundlePath)) {
            bundlePath = config.getUrl();
        }
        return bundlePath;
    }

    /**
     * Builds an absolute local path from the package description and a relative file. For example,
     * description "d" and "index.1.html" give "/d/index.1.html".
     */
    private static String localBundlePath(FlightHybridVersionConfig config, String relativePath) {
        if (null != config && config.isVersionMismatch() &&
                FlightZipPackageInfo.checkIfLastestwithServerVerson(config.description, config.label) &&
                !StringUtil.emptyOrNull(relativePath)) {
            // A leading separator is added only if missing, so "/index.1.html" and "index.1.html"
            // give the same path.
            if (!relativePath.startsWith(File.separator))
                relativePath = File.separator + relativePath;
            relativePath = File.separator + config.description + relativePath;
        } else {
            // The fallback is the config's remote URL, or "" for a null config.
            if (null == config)
                relativePath = "";
            else
                relativePath = config.getUrl();
        }
        return relativePath;
    }

    /**
     * 登出、登录页面
     */
    private static String resolveCheckInUrl(FlightHybridVersionConfig config) {
        String url;
        String resultUrl;
        boolean isNeedUserInfo = false;
        // A null config gives an empty URL without touching the table.
        if (null == config) {
            resultUrl = "";
        } else {
            // checkinlist selects list.html and marks the login variant through isNeedUserInfo;
            // notctriper selects not-ctriper.html, the logout variant. Any other label leaves the
            // file name empty and always takes the table branch.
            if ("notctriper".equals(config.label)) {
                url = "not-ctriper.html";
            } else if ("checkinlist".equals(config.label)) {
                url = "list.html";
                isNeedUserInfo = true;
            } else {
                url = "";
            }
            //读取的都是本地离线包
            if (config.isVersionMismatch() &&
                    FlightZipPackageInfo.checkIfLastestwithServerVerson(config.description, config.label) &&
                    !StringUtil.emptyOrNull(url)) {
                // The local path has the same "/description/file" shape as in localBundlePath.
                if (!url.startsWith(File.separator)) {
                    url = File.separator + url;
                }
                url = File.separator + config.description + url;
                resultUrl = url;

            } else {
                // Otherwise the URL comes from static data stored under the config's urlKey and
                // parsed by FlightHybridUrlModel.
                String table = IncrementDBUtil.getTableFlightStaticDataByKey(config.urlKey);
                FlightHybridUrlModel model = new FlightHybridUrlModel(table);
                // The lookup key combines environment and login need. For example, production with
                // checkinlist gives "Product_Login", and the test environment with notctriper
                // gives "DEV_Logout".
                String
                        relativePath =
                        Env.isTestEnv() ? (isNeedUserInfo ? "DEV_Login" : "DEV_Logout") :
                                (isNeedUserInfo ? "Product_Login" : "Product_Logout");
                resultUrl = model.getUrlByKey(relativePath);
            }
        }

        return resultUrl;
    }
}
