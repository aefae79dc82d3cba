/*
 * Maps flight page types to the URL the app should open, then appends caller parameters to it. The
 * static block registers one FlightSchemeH5CrnModel per page type. getJumpUrlWithParam looks the
 * type up and picks a rule by group: a CRN config path through chooseUrl, a local package file
 * through buildLocalUrl, a check-in page through getCheckInUrl, or the model's online H5 link.
 * Page types with an A/B key take the local or CRN route only for version B. Each local route also
 * needs the model's table version check and the zip package check to pass; otherwise it drops to
 * the online link.
 */
package ctrip.android.flight.view.common.util;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.sender.common.model.FlightHybridUrlModel;
import ctrip.android.flight.util.FlightZipPackageInfo;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.util.HashMap;

public class FlightSchemeH5CrnUrls {
    /**
     * CRN config paths that already carry a query string, so getJumpUrlWithParam joins extra
     * params with '&'. They are public and non-final, and are read each time a URL is built.
     */
    public static String H5Handle_FlightPostserviceUrl = "/rn_flight_postservice/_crn_config?CRNModuleName=flight_postservice&CRNType=1";
    public static String H5Handle_FlightOrderDetailXbookUrl = "/rn_flight_xbook_luggage/_crn_config?CRNModuleName=flight_xbook_luggage&CRNType=1";
    public static String H5Handle_FlightBudgetFareUrl = "/rn_flight_budget_fare/_crn_config?CRNModuleName=flight_budget_fare&CRNType=1";
    /**
     * Filled once in the static block and keyed by the same string stored as each model's
     * pageType; lookups are case-sensitive, as with 'detailFoodCoupon'.
     */
    public static final HashMap<String, FlightSchemeH5CrnModel> handleH5SchemeUrlHashMap = new HashMap<>();

    static {
        // Four-argument entries have no A/B key; the five-argument ones (refund, orderdetail,
        // delivery, frequentflyer) are exactly the page types whose branches check isABTVersionB.
        handleH5SchemeUrlHashMap.put("rebook", new FlightSchemeH5CrnModel("rebook", "rn_flight_postservice", "FlightRebookUrl", "https://m.travel.example/webapp/flightpostservice/fltRebook.html"));
        handleH5SchemeUrlHashMap.put("refund", new FlightSchemeH5CrnModel("refund", "rn_flight_postservice", "FlightRefundUrl", "170505_fld_tp2rn", "https://m.travel.example/webapp/flightpostservice/fltrefund.html"));
        handleH5SchemeUrlHashMap.put("orderdetail", new FlightSchemeH5CrnModel("orderdetail", "flightOrderDetail", "InlandOrderDetail", "160918_fld_xqtec", "https://m.travel.example/webapp/flight/orderdetail/orderdetail.html"));
        handleH5SchemeUrlHashMap.put("notctriper", new FlightSchemeH5CrnModel("notctriper", "flightCheckIn", "FlightCheckIn", "https://m.travel.example/webapp/hybridprocess/checkin/not-member.html"));
        handleH5SchemeUrlHashMap.put("checkinlist", new FlightSchemeH5CrnModel("checkinlist", "flightCheckIn", "FlightCheckIn", "https://m.travel.example/webapp/hybridprocess/checkin/list.html"));
        handleH5SchemeUrlHashMap.put("luggage", new FlightSchemeH5CrnModel("luggage", "rn_flight_xbook_luggage", "FlightLuggageUrl", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/luggage.html"));
        handleH5SchemeUrlHashMap.put("insurance", new FlightSchemeH5CrnModel("insurance", "rn_flight_xbook_luggage", "FlightInsuranceUrl", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/insurance.html"));
        handleH5SchemeUrlHashMap.put("detailcoupon", new FlightSchemeH5CrnModel("detailcoupon", "rn_flight_xbook_luggage", "FlightDetailCoupon", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailcoupon.html"));
        handleH5SchemeUrlHashMap.put("detailrsproduct", new FlightSchemeH5CrnModel("detailrsproduct", "rn_flight_xbook_luggage", "FlightLoungeAndFastPassDetail", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailrsproduct.html"));
        handleH5SchemeUrlHashMap.put("rsbooklist", new FlightSchemeH5CrnModel("rsbooklist", "rn_flight_xbook_luggage", "FlightRestRoomList", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/rsbooklist.html"));
        handleH5SchemeUrlHashMap.put("rsbookdetail", new FlightSchemeH5CrnModel("rsbookdetail", "rn_flight_xbook_luggage", "FlightRestRoomDetail", "https://m.travel.example/webapp/flight/xproduct/horus/parchments/xprdlist/restroom/detail/detail.html"));
        handleH5SchemeUrlHashMap.put("rsbookconfirm", new FlightSchemeH5CrnModel("rsbookconfirm", "rn_flight_xbook_luggage", "FlightRestBookComfirm", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/rsbookconfirm.html"));
        handleH5SchemeUrlHashMap.put("detailbenefitspackage", new FlightSchemeH5CrnModel("detailbenefitspackage", "rn_flight_xbook_luggage", "FlightBenefitsPackageDetail", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailbenefitspackage.html"));
        handleH5SchemeUrlHashMap.put("detailbenefitsorder", new FlightSchemeH5CrnModel("detailbenefitsorder", "rn_flight_xbook_luggage", "FlightBenefitsPackageOrderDetail", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailbenefitsorder.html"));
        handleH5SchemeUrlHashMap.put("detailxbenefits", new FlightSchemeH5CrnModel("detailxbenefits", "rn_flight_xbook_luggage", "FlightBenefitsPackageHistory", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailxbenefits.html"));
        handleH5SchemeUrlHashMap.put("detailshuttle", new FlightSchemeH5CrnModel("detailshuttle", "rn_flight_xbook_luggage", "FlightShuttleDetail", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailshuttle.html"));
        handleH5SchemeUrlHashMap.put("delivery", new FlightSchemeH5CrnModel("delivery", "flightDelivery", "FlightDelivery", "170606_fld_sfqzl", "https://m.travel.example/webapp/flightdelivery/delivery/index.1.html"));
        handleH5SchemeUrlHashMap.put("muse", new FlightSchemeH5CrnModel("muse", "rn_flight_budget_fare", "FlightMuseUrl", "https://m.travel.example/webapp/flightactivity/assets/preciseLowprice/preciseLowprice.html"));
        handleH5SchemeUrlHashMap.put("detailbcproduct", new FlightSchemeH5CrnModel("detailbcproduct", "rn_flight_xbook_luggage", "FlightDetailbcProduct", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailbcproduct.html"));
        handleH5SchemeUrlHashMap.put("detailinsuranceorder", new FlightSchemeH5CrnModel("detailinsuranceorder", "rn_flight_xbook_luggage", "FlightDetailInsuranceOrder", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailinsuranceorder.html"));
        handleH5SchemeUrlHashMap.put("detailFoodCoupon", new FlightSchemeH5CrnModel("detailFoodCoupon", "rn_flight_xbook_luggage", "FlightDetailFoodCoupon", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailFoodCoupon.html"));
        handleH5SchemeUrlHashMap.put("spbookdetail", new FlightSchemeH5CrnModel("spbookdetail", "rn_flight_xbook_luggage", "FlightSpbookDetail", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/spbookdetail.html"));
        handleH5SchemeUrlHashMap.put("spbookconfirm", new FlightSchemeH5CrnModel("spbookconfirm", "rn_flight_xbook_luggage", "FlightSpbookConfirm", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/spbookconfirm.html"));
        handleH5SchemeUrlHashMap.put("detailspecialproduct", new FlightSchemeH5CrnModel("detailspecialproduct", "rn_flight_xbook_luggage", "FlightDetailSProduct", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailspecialproduct.html"));
        handleH5SchemeUrlHashMap.put("mealbookchoose", new FlightSchemeH5CrnModel("mealbookchoose", "rn_flight_xbook_luggage", "FlightMealChoose", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/mealbookchoose.html"));
        handleH5SchemeUrlHashMap.put("mealbookconfirm", new FlightSchemeH5CrnModel("mealbookconfirm", "rn_flight_xbook_luggage", "FlightMealConfirm", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/mealbookconfirm.html"));
        handleH5SchemeUrlHashMap.put("detailmeal", new FlightSchemeH5CrnModel("detailmeal", "rn_flight_xbook_luggage", "FlightDetailMeal", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailmeal.html"));
        handleH5SchemeUrlHashMap.put("fcbookdetail", new FlightSchemeH5CrnModel("fcbookdetail", "rn_flight_xbook_luggage", "FlightFcDetail", "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/fcbookdetail.html"));
        handleH5SchemeUrlHashMap.put("musecitylist", new FlightSchemeH5CrnModel("musecitylist", "rn_flight_budget_fare", "FlightMuseCityListUrl", "https://m.travel.example/webapp/flightactivity/assets/lowpricelist/lowprice-list-city.html"));
        handleH5SchemeUrlHashMap.put("frequentflyer", new FlightSchemeH5CrnModel("frequentflyer", "frequentflyer", "FlightTravelCardUrl", "171226_fld_clkit", "https://m.travel.example/webapp/frequentflyer/card_manage.html"));
    }

    /**
     * Every key registered above has a matching branch in getJumpUrlWithParam, so true here means
     * a routing rule exists.
     */
    public static boolean isPageTypeSupportH5(String pageType){
        return handleH5SchemeUrlHashMap.containsKey(pageType);
    }
    public static String getJumpUrlWithParam(String pageType, String params) {
        String jumpUrl = "";
        // An unknown pageType gives a null model, which skips every branch and leaves jumpUrl
        // empty.
        FlightSchemeH5CrnModel flightSchemeH5CrnModel = handleH5SchemeUrlHashMap.get(pageType);
        if (flightSchemeH5CrnModel != null) {
            if ("orderdetail".equals(flightSchemeH5CrnModel.pageType)) {
                if (flightSchemeH5CrnModel.isABTVersionB()) {
                    // The relative path passed to buildLocalUrl is itself read from the hybrid URL
                    // table; if that read is empty, buildLocalUrl returns the online link instead.
                    jumpUrl = buildLocalUrl(flightSchemeH5CrnModel, FlightUrls.getHybridUrlFromTable("FlightHybridUrl"));
                } else {
                    jumpUrl = flightSchemeH5CrnModel.getH5OnlineLinkUrl();
                }
            } else if ("rebook".equals(flightSchemeH5CrnModel.pageType)) {
                // Rebook has no A/B key, so it always tries the post-service CRN path, subject to
                // chooseUrl's checks.
                jumpUrl = chooseUrl(flightSchemeH5CrnModel, H5Handle_FlightPostserviceUrl);
            } else if ("refund".equals(flightSchemeH5CrnModel.pageType)) {
                // Version A, or any non-B answer, goes straight to the online H5 link without
                // checking the package.
                if (flightSchemeH5CrnModel.isABTVersionB()) {
                    jumpUrl = chooseUrl(flightSchemeH5CrnModel, H5Handle_FlightPostserviceUrl);
                } else {
                    jumpUrl = flightSchemeH5CrnModel.getH5OnlineLinkUrl();
                }
            } else if ("notctriper".equals(flightSchemeH5CrnModel.pageType) || "checkinlist".equals(flightSchemeH5CrnModel.pageType)) {
                // Both check-in types share one model setup and are told apart inside
                // getCheckInUrl.
                jumpUrl = getCheckInUrl(flightSchemeH5CrnModel);
            } else if ("luggage".equals(flightSchemeH5CrnModel.pageType) ||
                    "insurance".equals(flightSchemeH5CrnModel.pageType) ||
                    "detailcoupon".equals(flightSchemeH5CrnModel.pageType) ||
                    "detailrsproduct".equals(flightSchemeH5CrnModel.pageType) ||
                    "rsbooklist".equals(flightSchemeH5CrnModel.pageType) ||
                    "rsbookdetail".equals(flightSchemeH5CrnModel.pageType) ||
                    "rsbookconfirm".equals(flightSchemeH5CrnModel.pageType) ||
                    "detailbenefitspackage".equals(flightSchemeH5CrnModel.pageType) ||
                    "detailbenefitsorder".equals(flightSchemeH5CrnModel.pageType) ||
                    "detailxbenefits".equals(flightSchemeH5CrnModel.pageType) ||
                    "detailshuttle".equals(flightSchemeH5CrnModel.pageType) ||
                    "detailbcproduct".equals(flightSchemeH5CrnModel.pageType) ||
                    "detailinsuranceorder".equals(flightSchemeH5CrnModel.pageType) ||
                    "detailFoodCoupon".equals(flightSchemeH5CrnModel.pageType) ||
                    "spbookdetail".equals(flightSchemeH5CrnModel.pageType) ||
                    "spbookconfirm".equals(flightSchemeH5CrnModel.pageType) ||
                    "detailspecialproduct".equals(flightSchemeH5CrnModel.pageType) ||
                    "mealbookchoose".equals(flightSchemeH5CrnModel.pageType) ||
                    "mealbookconfirm".equals(flightSchemeH5CrnModel.pageType) ||
                    "detailmeal".equals(flightSchemeH5CrnModel.pageType) ||
                    "fcbookdetail".equals(flightSchemeH5CrnModel.pageType)) {
                // All these pages share the xbook luggage CRN module; when the checks fail,
                // chooseUrl swaps in each model's own online link.
                jumpUrl = chooseUrl(flightSchemeH5CrnModel, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("delivery".equals(flightSchemeH5CrnModel.pageType)) {
                if (flightSchemeH5CrnModel.isABTVersionB()) {
                    // When the package is current this yields '/flightDelivery/index.1.html' on
                    // Android, where File.separator is '/'.
                    jumpUrl = buildLocalUrl(flightSchemeH5CrnModel, "index.1.html");
                } else {
                    jumpUrl = flightSchemeH5CrnModel.getH5OnlineLinkUrl();
                }

            } else if ("muse".equals(flightSchemeH5CrnModel.pageType) || "musecitylist".equals(flightSchemeH5CrnModel.pageType)) {
                // Both budget-fare page types use one CRN module; each falls back to its own
                // online link.
                jumpUrl = chooseUrl(flightSchemeH5CrnModel, H5Handle_FlightBudgetFareUrl);
            } else if ("frequentflyer".equals(flightSchemeH5CrnModel.pageType)) {
                if (flightSchemeH5CrnModel.isABTVersionB()) {
                    jumpUrl = buildLocalUrl(flightSchemeH5CrnModel, "card_manage.html");
                } else {
                    jumpUrl = flightSchemeH5CrnModel.getH5OnlineLinkUrl();
                }
            }

        }
        // Example: rebook via CRN gives
        // '/rn_flight_postservice/_crn_config?CRNModuleName=flight_postservice&CRNType=1', so
        // params 'a=1' become '...&CRNType=1&a=1'.
        if (jumpUrl.contains("?")) {
            if (!StringUtil.emptyOrNull(params)) {
                jumpUrl = jumpUrl + "&" + params;
            }
        } else {
            // Taken by online links without a query and by the empty result for an unknown
            // pageType; here '?' and params are added without checking params, so 'a=1' turns
            // '.../fltRebook.html' into '.../fltRebook.html?a=1'.
            jumpUrl = jumpUrl + "?" + params;
        }
        return jumpUrl;
    }

    // Falls back to the online H5 link when the local package cannot serve the given url
    private static String chooseUrl(FlightSchemeH5CrnModel model, String url) {
        // The candidate url is kept only when all three checks pass: the table version is
        // supported, the package is reported latest for this packageName and pageType, and url is
        // non-empty.
        if (null != model) {
            if (!model.isVersionSupport() ||
                    !FlightZipPackageInfo.checkIfLastestwithServerVerson(model.packageName, model.pageType) ||
                    StringUtil.emptyOrNull(url)) {
                url = model.getH5OnlineLinkUrl();
            }
        } else {
            // A null model gives an empty string rather than a link.
            url = "";
        }
        return url;
    }

    private static String buildLocalUrl(FlightSchemeH5CrnModel model, String url) {
        if (model != null) {
            // Same three checks as chooseUrl, but on success the url is placed under the package
            // folder instead of being returned as is.
            if (model.isVersionSupport() && FlightZipPackageInfo.checkIfLastestwithServerVerson(model.packageName, model.pageType) && !StringUtil.emptyOrNull(url)) {
                if (!url.startsWith(File.separator)) {
                    // Prefixing only when missing keeps the separator from doubling for a url that
                    // already starts with it.
                    url = File.separator + url;
                }
                // Example: packageName 'frequentflyer' and 'card_manage.html' give
                // '/frequentflyer/card_manage.html'.
                return File.separator + model.packageName + url;
            } else {
                return model.getH5OnlineLinkUrl();
            }
        }
        return "";
    }

    private static String getCheckInUrl(FlightSchemeH5CrnModel flightSchemeH5CrnModel) {
        String url = "";
        if (null != flightSchemeH5CrnModel) {
            String tempUrl = "";
            boolean isLogin = false;
            // isLogin is false for notctriper and true for checkinlist; it picks the matching
            // table key in the remote branch below.
            if ("notctriper".equals(flightSchemeH5CrnModel.pageType)) {
                tempUrl = "not-ctriper.html";
                isLogin = false;
            } else if ("checkinlist".equals(flightSchemeH5CrnModel.pageType)) {
                tempUrl = "list.html";
                isLogin = true;
            }
            // The local route builds a path inside the package, such as '/flightCheckIn/list.html'
            // for checkinlist.
            if (flightSchemeH5CrnModel.isVersionSupport() &&
                    FlightZipPackageInfo.checkIfLastestwithServerVerson(flightSchemeH5CrnModel.packageName, flightSchemeH5CrnModel.pageType) &&
                    !StringUtil.emptyOrNull(tempUrl)) {
                if (!tempUrl.startsWith(File.separator)) {
                    tempUrl = File.separator + tempUrl;
                }
                url = File.separator + flightSchemeH5CrnModel.packageName + tempUrl;
            } else {
                // The remote URL comes from the table entry's environment- and login-specific
                // keys, not from getH5OnlineLinkUrl.
                String checkInTableString = IncrementDBUtil.getTableFlightStaticDataByKey(flightSchemeH5CrnModel.incrementTableKey);
                FlightHybridUrlModel model = new FlightHybridUrlModel(checkInTableString);
                // Example: a non-test environment opening checkinlist reads 'Product_Login', and a
                // test environment opening notctriper reads 'DEV_Logout'.
                String key = Env.isTestEnv() ? (isLogin ? "DEV_Login" : "DEV_Logout") : (isLogin ? "Product_Login" : "Product_Logout");
                url = model.getUrlByKey(key);
            }
        }
        return url;
    }

}
