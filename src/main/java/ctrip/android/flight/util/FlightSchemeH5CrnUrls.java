/*
 * Resolves a flight page type plus caller parameters into a jump URL, using a static table of
 * FlightSchemeH5CrnModel entries built once when the class loads. getJumpUrlWithParam looks up the
 * model for the page type and picks one of three helpers. resolveH5Url uses a CRN config path
 * constant, buildLocalUrl builds a package-prefixed local path, and resolveDefaultUrl serves the
 * two check-in pages. Each helper falls back to the model's online H5 link when the model reports
 * its version unsupported. The caller's param is then appended, and when the
 * HybridAndRNSwitch_710_3 switch is on, a result starting with "/" is passed through
 * model.appendBakOnlineUrl.
 */
package ctrip.android.flight.util;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.constants.FlightH5CrnPageType;
import ctrip.android.flight.sender.common.model.FlightHybridUrlModel;
import ctrip.android.flight.model.common.FlightSchemeH5CrnModel;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.util.HashMap;

public class FlightSchemeH5CrnUrls {

    /**
     * CRN config paths that resolveH5Url returns as base URLs. Each already holds a query string,
     * so getJumpUrlWithParam joins the caller's param with '&'. They are public and not final, so
     * any assignment elsewhere changes every later result. Postservice serves rebook and refund,
     * xbook_luggage serves the add-on product pages, budget_fare serves muse and musecitylist, and
     * the afterservice path serves only the order-detail B branch.
     */
    public static String H5Handle_FlightPostserviceUrl         = "/rn_flight_postservice/_crn_config?CRNModuleName=flight_postservice&CRNType=1";
    public static String H5Handle_FlightOrderDetailXbookUrl      = "/rn_flight_xbook_luggage/_crn_config?CRNModuleName=flight_xbook_luggage&CRNType=1";
    public static String H5Handle_FlightBudgetFareUrl          = "/rn_flight_budget_fare/_crn_config?CRNModuleName=flight_budget_fare&CRNType=1";
    public static String H5Handle_FlightOrderDetailUrl          = "/rn_flight_afterservice/_crn_config?CRNModuleName=rn_flight_afterservice&CRNType=1&initialPage=OrderDetail";

    /**
     * Keyed by page type. Every put uses the same string as its key and as the model's first
     * constructor argument, which getJumpUrlWithParam later matches through model.pageType, so the
     * two must stay equal when entries are added. The reference is final but the map itself is a
     * mutable, unsynchronized HashMap filled in the static block below.
     */
    public static final HashMap<String, FlightSchemeH5CrnModel> handleH5SchemeUrlHashMap = new HashMap<>();

    static {

        //改签
        handleH5SchemeUrlHashMap.put("rebook", new FlightSchemeH5CrnModel(
                "rebook",
                "rn_flight_postservice",
                "FlightRebookUrl", // rnUrlKey
                "https://m.travel.example/webapp/flightpostservice/fltRebook.html")); // h5url

        //退票
        handleH5SchemeUrlHashMap.put("refund", new FlightSchemeH5CrnModel(
                "refund",
                "rn_flight_postservice",
                "FlightRefundUrl", // rnUrlKey
                "https://m.travel.example/webapp/flightpostservice/fltrefund.html")); // h5url

        //机票国内订单详情
        handleH5SchemeUrlHashMap.put(FlightH5CrnPageType.FLIGHT_PAGETYPE_ORDER_DETAIL, new FlightSchemeH5CrnModel(
                FlightH5CrnPageType.FLIGHT_PAGETYPE_ORDER_DETAIL,
                "flightOrderDetail",
                "InlandOrderDetail", // rnUrlKey
                "200724_FLT_ALL",
                "https://m.travel.example/webapp/flight/orderdetail/orderdetail.html"));

        //非会员选值机
        handleH5SchemeUrlHashMap.put("notctriper", new FlightSchemeH5CrnModel(
                "notctriper",
                "flightCheckIn",
                "FlightCheckIn", // rnUrlKey
                "https://m.travel.example/webapp/hybridprocess/checkin/not-ctriper.html")); // h5url

        //值机选座列表
        handleH5SchemeUrlHashMap.put("checkinlist", new FlightSchemeH5CrnModel(
                "checkinlist",
                "flightCheckIn",
                "FlightCheckIn", // rnUrlKey
                "https://m.travel.example/webapp/hybridprocess/checkin/list.html")); // h5url

        //购票行李额勾选页
        handleH5SchemeUrlHashMap.put("luggage", new FlightSchemeH5CrnModel(
                "luggage",
                "rn_flight_xbook_luggage",
                "FlightLuggageUrl", // rnUrlKey
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/luggage.html")); // h5url

        //购票行李额选择保险页
        handleH5SchemeUrlHashMap.put("insurance", new FlightSchemeH5CrnModel(
                "insurance",
                "rn_flight_xbook_luggage",
                "FlightInsuranceUrl", // rnUrlKey
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/insurance.html")); // h5url

        //购票选优惠券页
        handleH5SchemeUrlHashMap.put("detailcoupon", new FlightSchemeH5CrnModel(
                "detailcoupon",
                "rn_flight_xbook_luggage",
                "FlightDetailCoupon", // rnUrlKey
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailcoupon.html"));

        //订单支付页 休息室/快速安检选择页
        handleH5SchemeUrlHashMap.put("detailrsproduct", new FlightSchemeH5CrnModel(
                "detailrsproduct",
                "rn_flight_xbook_luggage",
                "FlightLoungeAndFastPassDetail",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailrsproduct.html"));

        //休息室列表
        handleH5SchemeUrlHashMap.put("rsbooklist", new FlightSchemeH5CrnModel(
                "rsbooklist",
                "rn_flight_xbook_luggage",
                "FlightRestRoomList",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/rsbooklist.html"));

        //休息室详情页
        handleH5SchemeUrlHashMap.put("rsbookdetail", new FlightSchemeH5CrnModel(
                "rsbookdetail",
                "rn_flight_xbook_luggage",
                "FlightRestRoomDetail",
                "https://m.travel.example/webapp/flight/xproduct/horus/parchments/xprdlist/restroom/detail/detail.html"));

        //休息室预订
        handleH5SchemeUrlHashMap.put("rsbookconfirm", new FlightSchemeH5CrnModel(
                "rsbookconfirm",
                "rn_flight_xbook_luggage",
                "FlightRestBookComfirm",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/rsbookconfirm.html"));

        //尊悦礼包选择页
        handleH5SchemeUrlHashMap.put("detailbenefitspackage", new FlightSchemeH5CrnModel(
                "detailbenefitspackage",
                "rn_flight_xbook_luggage",
                "FlightBenefitsPackageDetail",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailbenefitspackage.html"));

        //礼包预定页
        handleH5SchemeUrlHashMap.put("detailbenefitsorder", new FlightSchemeH5CrnModel(
                "detailbenefitsorder",
                "rn_flight_xbook_luggage",
                "FlightBenefitsPackageOrderDetail",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailbenefitsorder.html"));

        //尊悦礼包历史页面(订单详情页)
        handleH5SchemeUrlHashMap.put("detailxbenefits", new FlightSchemeH5CrnModel(
                "detailxbenefits",
                "rn_flight_xbook_luggage",
                "FlightBenefitsPackageHistory",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailxbenefits.html"));

        //接送机页面
        handleH5SchemeUrlHashMap.put("detailshuttle", new FlightSchemeH5CrnModel(
                "detailshuttle",
                "rn_flight_xbook_luggage",
                "FlightShuttleDetail",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailshuttle.html"));

        //机票快递机场代取详情页
        handleH5SchemeUrlHashMap.put("delivery", new FlightSchemeH5CrnModel(
                "delivery",
                "flightDelivery",
                "FlightDelivery",
                "https://m.travel.example/webapp/flightdelivery/delivery/tab.html"));
        //机票精准低价
        handleH5SchemeUrlHashMap.put("muse", new FlightSchemeH5CrnModel(
                "muse",
                "rn_flight_budget_fare",
                "FlightMuseUrl", // rnUrlKey
                "https://m.travel.example/webapp/flightactivity/assets/preciseLowprice/preciseLowprice.html")); // h5url

        // Like the other rn_flight_xbook_luggage entries, this one resolves to
        // H5Handle_FlightOrderDetailXbookUrl when its version is supported, and to the H5 link
        // given here otherwise.
        handleH5SchemeUrlHashMap.put("detailbcproduct", new FlightSchemeH5CrnModel("detailbcproduct",
                "rn_flight_xbook_luggage",
                "FlightDetailbcProduct",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailbcproduct.html"));

        //订单支付页 保险选择页
        handleH5SchemeUrlHashMap.put("detailinsuranceorder", new FlightSchemeH5CrnModel("detailinsuranceorder",
                "rn_flight_xbook_luggage",
                "FlightDetailInsuranceOrder",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailinsuranceorder.html"));

        //订单支付页 餐券选择页
        handleH5SchemeUrlHashMap.put("detailFoodCoupon", new FlightSchemeH5CrnModel("detailFoodCoupon",
                "rn_flight_xbook_luggage",
                "FlightDetailFoodCoupon",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailFoodCoupon.html"));

        //VIP机场接送服务 VIP获取车次列表
        handleH5SchemeUrlHashMap.put("spbookdetail", new FlightSchemeH5CrnModel("spbookdetail",
                "rn_flight_xbook_luggage",
                "FlightSpbookDetail",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/spbookdetail.html"));

        //VIP机场接送服务 订单填写页
        handleH5SchemeUrlHashMap.put("spbookconfirm", new FlightSchemeH5CrnModel("spbookconfirm",
                "rn_flight_xbook_luggage",
                "FlightSpbookConfirm",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/spbookconfirm.html"));

        //机票购票详情页 特殊行李额产品
        handleH5SchemeUrlHashMap.put("detailspecialproduct", new FlightSchemeH5CrnModel(
                "detailspecialproduct",
                "rn_flight_xbook_luggage",
                "FlightDetailSProduct",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailspecialproduct.html"));

        // 特殊餐食产品选择餐券页
        handleH5SchemeUrlHashMap.put("mealbookchoose", new FlightSchemeH5CrnModel(
                "mealbookchoose",
                "rn_flight_xbook_luggage",
                "FlightMealChoose",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/mealbookchoose.html"));

        // 特殊餐食产品预订填写订单页
        handleH5SchemeUrlHashMap.put("mealbookconfirm", new FlightSchemeH5CrnModel(
                "mealbookconfirm",
                "rn_flight_xbook_luggage",
                "FlightMealConfirm",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/mealbookconfirm.html"));

        // 特殊餐食历史页
        handleH5SchemeUrlHashMap.put("detailmeal", new FlightSchemeH5CrnModel(
                "detailmeal",
                "rn_flight_xbook_luggage",
                "FlightDetailMeal",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/detailmeal.html"));

        //机票快速安检购票预订页
        handleH5SchemeUrlHashMap.put("fcbookdetail", new FlightSchemeH5CrnModel("fcbookdetail",
                "rn_flight_xbook_luggage",
                "FlightFcDetail",
                "https://m.travel.example/webapp/flight/xproduct/dest/crnweb/flight_xbook_h5/fcbookdetail.html"));

        // Shares module rn_flight_budget_fare with "muse", and both resolve through
        // H5Handle_FlightBudgetFareUrl. With a supported version the two give the same base URL
        // and differ only in the caller's param; the H5 links here matter only on fallback.
        handleH5SchemeUrlHashMap.put("musecitylist", new FlightSchemeH5CrnModel("musecitylist",
                "rn_flight_budget_fare",
                "FlightMuseCityListUrl",
                "https://m.travel.example/webapp/flightactivity/assets/lowpricelist/lowprice-list-city.html"));

        // 飞乘旅
        handleH5SchemeUrlHashMap.put("frequentflyer", new FlightSchemeH5CrnModel(
                "frequentflyer",
                "frequentflyer", // 对应rn manifest.packageName
                "FlightTravelCardUrl", // rnUrlKey
                "https://m.travel.example/webapp/frequentflyer/card_manage.html")); // h5url
    }

    /**
     * True only for keys present in the table. A null or unknown pageType gives false because no
     * such key is ever put.
     */
    public static boolean isPageTypeSupportH5(String pageType) {
        return handleH5SchemeUrlHashMap.containsKey(pageType);
    }

    /**
     * 根据pageType得到CRN配置表中对应的基础url，然后拼接上调用方传入的param
     *
     * @param pageType 跳转标识
     * @param param    业务接口的参数
     * @return h5 跳转url
     */
    public static String getJumpUrlWithParam(String pageType, String param) {
        // Stays empty for an unknown page type, so the append step below then yields just "?"
        // followed by the param.
        String url = "";
        // Null when pageType is not a table key, which skips every branch below.
        FlightSchemeH5CrnModel model = handleH5SchemeUrlHashMap.get(pageType);
        if (model != null) {
            // Order detail is the only entry gated by an A/B check. Version B returns the
            // afterservice CRN config path, and any other version returns a local hybrid path.
            // That path is read from the FlightUrls table under "FlightHybridUrl" and prefixed
            // with "/flightOrderDetail".
            if (FlightH5CrnPageType.FLIGHT_PAGETYPE_ORDER_DETAIL.equals(model.pageType)) {
                if (model.isABTVersionB()) {
                    url = resolveH5Url(model, H5Handle_FlightOrderDetailUrl);
                } else {
                    url = buildLocalUrl(model, FlightUrls.getHybridUrlFromTable("FlightHybridUrl"));
                }
            } else if ("rebook".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightPostserviceUrl);
            } else if ("refund".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightPostserviceUrl);
            } else if ("notctriper".equals(model.pageType)) {
                // Both check-in pages go through resolveDefaultUrl, which chooses between a local
                // file and a URL from the increment table.
                url = resolveDefaultUrl(model);
            } else if ("checkinlist".equals(model.pageType)) {
                url = resolveDefaultUrl(model);
            } else if ("luggage".equals(model.pageType)) {
                // Every add-on product page, from luggage through fcbookdetail, uses the same
                // xbook CRN config path and differs only by the caller's param and its fallback H5
                // link.
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("insurance".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("detailcoupon".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("detailrsproduct".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("rsbooklist".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("rsbookdetail".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("rsbookconfirm".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("detailbenefitspackage".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("detailbenefitsorder".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("detailxbenefits".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("detailshuttle".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("delivery".equals(model.pageType)) {
                // Delivery uses a local file. With a supported version, "tab.html" becomes
                // "/flightDelivery/tab.html".
                url = buildLocalUrl(model, "tab.html");
            } else if ("detailbcproduct".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("detailinsuranceorder".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("detailFoodCoupon".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("spbookdetail".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("spbookconfirm".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("detailspecialproduct".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("mealbookchoose".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("mealbookconfirm".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("detailmeal".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("fcbookdetail".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightOrderDetailXbookUrl);
            } else if ("muse".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightBudgetFareUrl);
            } else if ("musecitylist".equals(model.pageType)) {
                url = resolveH5Url(model, H5Handle_FlightBudgetFareUrl);
            } else if ("frequentflyer".equals(model.pageType)) {
                // frequentflyer always uses its online H5 link, with no version check, so this
                // result never starts with "/" and is never wrapped below.
                url = model.getH5OnlineLinkUrl();
            }

        }

        // The param joins with '&' only when the URL already has a query and param is non-empty.
        // For example, rebook gives
        // "/rn_flight_postservice/_crn_config?CRNModuleName=flight_postservice&CRNType=1&orderId=5"
        // for param "orderId=5".
        if (url.contains("?")) {
            if (!StringUtil.emptyOrNull(param)) {
                url = url + "&" + param;
            }
        } else {
            // Without a '?' the param is always appended after '?'. For example,
            // "/flightDelivery/tab.html" with "a=1" gives "/flightDelivery/tab.html?a=1", and an
            // empty param leaves a bare trailing '?'.
            url = url + "?" + param;
        }

        // The switch is read on every call. Only URLs starting with "/" (local or CRN config
        // paths) are handed to model.appendBakOnlineUrl together with the original param. https
        // links and the empty-model case are returned unchanged.
        return IncrementDBUtil.checkIfIncrementValueSwitchOn(IncrementDBUtil.getTableFlightStaticDataByKey("HybridAndRNSwitch_710_3")) && model != null && url.startsWith("/") ? model.appendBakOnlineUrl(url, param) : url;
    }

    /**
     * Returns the given CRN path unless it is empty or the model reports its version unsupported,
     * in which case it returns the model's online H5 link. A null model yields "".
     */
    private static String resolveH5Url(FlightSchemeH5CrnModel model, String url) {
        if (model != null) {
            if (StringUtil.emptyOrNull(url) || !model.isVersionSupport()) {
                url = model.getH5OnlineLinkUrl();
            }
        } else {
            url = "";
        }
        return url;
    }

    /**
     * Returns a package-prefixed local path, or the online H5 link when the path is empty or the
     * version unsupported. A null model yields "".
     */
    private static String buildLocalUrl(FlightSchemeH5CrnModel model, String url) {
        if (model != null) {
            if (StringUtil.emptyOrNull(url) || !model.isVersionSupport()) {
                url = model.getH5OnlineLinkUrl();
            } else {
                // File.separator is "/" on Android, so "tab.html" and "/tab.html" both normalize
                // to "/tab.html" before the prefix is added.
                if (!url.startsWith(File.separator)) {
                    url = File.separator + url;
                }
                // Prefixes the model's packageName, so "/tab.html" with package "flightDelivery"
                // becomes "/flightDelivery/tab.html".
                url = File.separator + model.packageName + url;
            }
        } else {
            url = "";
        }
        return url;
    }

    /**
     * Picks a local file and a login state from the page type. "notctriper" maps to
     * "not-ctriper.html" and logged out, and "checkinlist" maps to "list.html" and logged in. Any
     * other page type leaves localPath empty and forces the increment-table path.
     */
    private static String resolveDefaultUrl(FlightSchemeH5CrnModel model) {
        String url;
        if (model != null) {
            String localPath = "";
            boolean logined = false;
            if ("notctriper".equals(model.pageType)) {
                localPath = "not-ctriper.html";
                logined = false;
            } else if ("checkinlist".equals(model.pageType)) {
                localPath = "list.html";
                logined = true;
            }
            // With a supported version, "checkinlist" resolves to "/flightCheckIn/list.html".
            if (model.isVersionSupport() && !StringUtil.emptyOrNull(localPath)) {
                if (!localPath.startsWith(File.separator)) {
                    localPath = File.separator + localPath;
                }
                url = File.separator + model.packageName + localPath;
            } else {
                // Otherwise the increment-table value stored under the model's incrementTableKey
                // is parsed by FlightHybridUrlModel, and one URL is taken from it by key.
                String hybridUrl =
                        IncrementDBUtil.getTableFlightStaticDataByKey(model.incrementTableKey);
                FlightHybridUrlModel hybridUrlModel = new FlightHybridUrlModel(hybridUrl);
                String key;
                // The key combines environment and login state. For example, checkinlist in
                // production uses "Product_Login", and notctriper in a test environment uses
                // "DEV_Logout".
                if (Env.isTestEnv()) {
                    key = logined ? "DEV_Login" : "DEV_Logout";
                } else {
                    key = logined ? "Product_Login" : "Product_Logout";
                }
                url = hybridUrlModel.getUrlByKey(key);
            }
        } else {
            url = "";
        }
        return url;
    }

}
