/*
 * Builds the address strings that open flight pages: hybrid H5 addresses read from a keyed config
 * table, fixed web pages, app scheme links, and React Native (CRN) page addresses. Most RN
 * builders start from FlightRNTestUrl when ENABLE_RN_DEBUG_URL is set, or from one of the static
 * path fields otherwise. They then append a query with the module name, CRNType=1, an initial page
 * and optional parameters, with JSON encoded through getURLEncode. Some builders instead write
 * their data to CTStorage under a fixed domain and key before returning the address. The H5
 * lookups choose test or production values through Env.isTestEnv, and a few fall back to
 * defaultUrlTable.
 */
package ctrip.android.flight.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.view.common.util.FlightSchemeH5CrnUrls;
import ctrip.android.flight.view.h5container.FlightMaskH5Container;
import ctrip.android.flight.constants.FlightH5CrnPageType;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.model.FlightHybridUrlModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国内国际RN和Hybrid访问使用的Url类
 */
public class FlightUrls {
  /**
   * Source codes for getLowPriceAssistantUrl. GO (1) and RETURN (2) add no source query. TAB,
   * MINE, PUSH and MSG (3 to 6) add from_native_page=1 and fromtype set to the code itself.
   */
  public static final int H5_PRICE_ASSISTANT_FROM_TYPE_GO = 1;
  public static final int H5_PRICE_ASSISTANT_FROM_TYPE_RETURN = 2;
  public static final int H5_PRICE_ASSISTANT_FROM_TYPE_TAB = 3;
  public static final int H5_PRICE_ASSISTANT_FROM_TYPE_MINE = 4;
  public static final int H5_PRICE_ASSISTANT_FROM_TYPE_PUSH = 5;
  public static final int H5_PRICE_ASSISTANT_FROM_TYPE_MSG = 6;  // 消息中心

  /**
   * Initial page names passed to getPassengerRNUrl. Only PASSENGER_RN_INITIAL_PAGE_EDITPAGE makes
   * that method append an edit parameter.
   */
  public static final String PASSENGER_RN_INITIAL_PAGE_LISTPAGE = "listPage";
  public static final String PASSENGER_RN_INITIAL_PAGE_EDITPAGE = "editPage";

  //出行证件（签证）信息页链接
  public static final String URL_TRAVEL_DOC_INFO = Env.isTestEnv() ?
    "https://m.fat-1.qa.example/flight_knr/visa?isHideNavBar=YES" :
    "https://m.ctrip.com/flight_knr/visa?isHideNavBar=YES";
  /**
   * Debug switch read by most RN builders each time they run. When it is true, the page path is
   * replaced by FlightRNTestUrl and the page-specific query is added to the debug bundle address.
   * It is a mutable public static, so a change affects every later call.
   */
  public static boolean ENABLE_RN_DEBUG_URL = false;
  /**
   * 用于测试开发调试的RN服务地址
   */
  public static String FlightRNTestUrl = "http://" + System.getProperty("flight.debug.host", "127.0.0.1") + ":5389/index.android.bundle";
  /**
   * 机票助手RN页面
   */
  public static String FlightAssistantNonParamUrl = "/rn_flight_assistant/_crn_config";
  /**
   * 国际接送机入口页面
   */
  public static String FlightIntlUseCarPageNonParamUrl = "/rn_flight_usecar/_crn_config";
  /**
   * 国内接送机入口页面
   */
  public static String FlightInlandUseCarPageNonParamUrl = "/rn_flight_usecar/_crn_config";
  /**
   * 空铁联运RN地址
   */
  public static String FlightAirlineTrainNonParamUrl = "/rn_flight_train/_crn_config";
  /**
   * 国际机票订单页-酒店预订页URL
   */
  public static String FlightIntlOrderPageHotelUrl = "/rn_flight_panel/_crn_config";
  /**
   * 节日特惠页RN地址
   */
  public static String FlightHolidaySellNonParamUrl = "/rn_mega_comparison/_crn_config";
  /**
   * 国际机票订单页-房间及出行人选择RN地址
   */
  public static String FlightIntlOrderPageParamUrl = "/rn_flight_booking/_crn_config";
  /**
   * 空铁联运订单航段信息浮层
   */
  public static String FlightAirlineTrainOrderSegmentInfoLayer = "/rn_flight_train/_crn_config";
  /**
   * 各类浮层使用的RN页面路径（通过initial_page区分不同浮层）
   */
  public static String FlightFloatLayerRNUrl = "/rn_flight_layer/_crn_config";
  /**
   * 搜索页交叉营销入口RN地址
   */
  public static String FlightInquireXEntryRNUrl = "/rn_flight_inquire_xproduct/_crn_config";
  /**
   * 搜索页底部交叉营销B方案RN地址
   */
  public static String FlightInquireXEntryRNUrlVersionB = "/rn_flight_inquire_btm/_crn_config";
  /**
   * 国内国际搜索页领取红包的RN地址
   */
  public static String FlightInquireMarkingRNUrl = "/rn_flight_marketing/_crn_config";

  /**
   * 国内国际完成页RN地址
   */
  public static String FlightCompletePageRNUrl = "/rn_flight_complete/_crn_config";
  /**
   * 国内加单页RN地址
   */
  public static String FlightInlandXConfirmPageRnUrl = "/rn_flight_additional_order/_crn_config";
  /**
   * 国际加单页RN地址
   */
  public static String FlightIntlXConfirmPageRnUrl = "/rn_flight_additional_order/_crn_config";
  /**
   * 国内订单填写页RN地址
   */
  public static String FlightInlandOrderPageXBookingRnUrl = "/rn_flight_booking/_crn_config";
  /**
   * 酒店套餐列表及设置页RN地址
   */
  public static String FlightHotelListRnUrl = "/rn_flight_hotel/_crn_config";
  /**
   * 国际订单填写页RN地址
   */
  public static String FlightIntlOrderPageXBookingRnUrl = "/rn_flight_xbooking/_crn_config";
  /**
   * 中间页广告RN地址
   */
  public static String FlightMiddleAdRnUrl = "/rn_flight_middle_ad/_crn_config";
  /**
   * 预订流程广告RN地址
   */
  public static String FlightBookingProcessADRnUrl = "/rn_flight_xbooking/_crn_config";
  /**
   * 低价订阅RN地址
   */
  public static String FlightLowPriceSubscribe = "/rn_flight_low_price_subscribe/_crn_config";
  /**
   * 中间页会员权益RN地址
   */
  public static String FlightMiddlePageMemberRightsRnUrl = "/rn_flight_member/_crn_config";
  /**
   * 会员权益信息刷新地址
   */
  public static String FlightMiddlePageRefreshMemberRightsRNUrl = "/update_member_benefit";
  /**
   * 国内订单页RN地址
   */
  public static String FLIGHT_RN_INLAND_ORDERPAGE = "/rn_flight_inland_orderpage/_crn_config";
  /**
   * 通用出行人模块
   */
  public static String FLIGHT_RN_PASSENGER = "/rn_flight_passenger/_crn_config";
  /**
   * 机票优惠券列表RN页面
   */
  public static String FLIGHT_RN_COUPON_URL = "/rn_flight_coupon/_crn_config";
  /**
   * 国家或地区搜索页RN地址
   */
  public static String FlightCountryOrAreaSearchUrl = "/rn_mega_comparison/_crn_config";
  /**
   * 列表页绑定用车套餐RN地址
   */
  public static String FLIGHT_RN_INLAND_LIST_BIND_X = "/rn_flight_car_pkg_list/_crn_config";
  /**
   * 航司里程使用RN地址
   */
  public static String FLIGHT_RN_AIRLINE_MILEAGE_USE = "/rn_flight_sop_mileage/_crn_config";
  /**
   * 低价买手RN地址
   */
  public static String FlightBudgetFareRnUrl = "/rn_flight_budget_fare/_crn_config";
  /** The low price tab's bottom part when no budget-fare page was made for it: nothing is shown there. */
  public static final String URL_LOW_PRICE_BOTTOM = "";
  /**
   * 多地比价RN地址
   */
  public static String FlightMultiPlaceCompareRnUrl = "/rn_mega_comparison/_crn_config";
  /**
   * 酒店套餐详情浮层RN地址
   */
  public static String FlightHotelBundleRnUrl = "/rn_flight_hotel_bundle/_crn_config";

  /**
   * Fallback addresses, keyed by config table key. They are used by getFlightDynamicNewUrl,
   * getFlightDynamicMainUrl, getFlightAssistNewUrl and getMyOrderUrl when the table lookup gives
   * an empty or null value. The static block below fills the map once, when the class is loaded.
   */
  private static HashMap<String, String> defaultUrlTable = new HashMap<>();

  static {
    // 表内未配置url时使用的默认地址
    defaultUrlTable.put("FlightDashboardSearch", "https://m.ctrip.com/webapp/flight/schedule/detail.html?isHideNavBar=YES&origin=1&from_native_page=1");
    defaultUrlTable.put("FlightTravelCardUrl", "https://m.ctrip.com/webapp/frequentflyer/card_manage.html");
    // A relative path with no host. getMyOrderUrl Base64-encodes it exactly as written here.
    defaultUrlTable.put("FlightHomePageMyOrderListUrl", "myctrip/index.html#orders/flightorderlist");
    defaultUrlTable.put("FlightScheduleDetailURLSetting", "https://m.ctrip.com/webapp/flight/schedule/detail.html?seo=0&isHideNavBar=YES");
    defaultUrlTable.put("FlightHelperABTestUrlSetting", "https://m.ctrip.com/webapp/flight/schedule/mix.html?isHideNavBar=YES");
  }

  /**
   * Looks up the raw config content for key through IncrementDBUtil and wraps it in a
   * FlightHybridUrlModel. It returns the model's test URL in a test environment and its product
   * URL otherwise. No defaults are set on the model, so a key that is missing from the table gives
   * whatever the model returns for empty content.
   */
  public static String getHybridUrlFromTable(String key) {
    String hybridUrl = "";
    String content = IncrementDBUtil.getTableFlightStaticDataByKey(key);
    FlightHybridUrlModel hybridUrlModel = new FlightHybridUrlModel(content);
    // The environment check runs on every call, so the same key can resolve to different addresses
    // in test and production builds.
    if (Env.isTestEnv()) {
      hybridUrl = hybridUrlModel.getTestUrl();
    } else {
      hybridUrl = hybridUrlModel.getProductUrl();
    }
    return hybridUrl;
  }

  /**
   * Same lookup as the one-argument overload, except that the caller's production and test
   * addresses are registered on the model as defaults before the environment picks which getter to
   * call.
   */
  public static String getHybridUrlFromTable(String key, String produrl, String testurl) {
    String hybridUrl = "";
    String content = IncrementDBUtil.getTableFlightStaticDataByKey(key);
    FlightHybridUrlModel hybridUrlModel = new FlightHybridUrlModel(content);
    hybridUrlModel.setDefaultProductUrl(produrl);
    hybridUrlModel.setDefaultTestUrl(testurl);
    if (Env.isTestEnv()) {
      hybridUrl = hybridUrlModel.getTestUrl();
    } else {
      hybridUrl = hybridUrlModel.getProductUrl();
    }
    return hybridUrl;
  }

  /**
   * Maps null to an empty string and returns any other value unchanged. Callers can then
   * concatenate or test the result without a null check.
   */
  @NonNull
  public static String reformUrlForATS(@Nullable String url) {
    return (url == null) ? "" : url;
  }

  /**
   * 跳转到机票H5容器
   *
   * @param activity
   * @param h5Url
   */
  public static void goToFlightMaskH5Container(Activity activity, String h5Url) {
    // A null activity or URL makes the call a silent no-op; nothing is started.
    if (activity == null || h5Url == null) {
      return;
    }
    Intent intent = new Intent(activity, FlightMaskH5Container.class);
    String param;
    // Picks the separator from whether a query already exists. For example, "page.html?a=1"
    // becomes "page.html?a=1&frompage=fillin", and "page.html" becomes
    // "page.html?frompage=fillin".
    if (h5Url.contains("?")) {
      param = "&frompage=fillin";
    } else {
      param = "?frompage=fillin";
    }
    // Intent extras are matched by exact key string, so the receiving container has to read these
    // same space-containing keys. A background color of 0 and the hide-nav-bar flag go with the
    // load URL.
    intent.putExtra("container_background_color", 0);
    intent.putExtra("load url", h5Url + param);
    intent.putExtra("hide nav bar flag", true);

    // The activity is started before the transition is overridden. overridePendingTransition(0, 0)
    // only takes effect for the start that has just been issued, and it removes the enter and exit
    // animations.
    activity.startActivity(intent);
    activity.overridePendingTransition(0, 0);
  }

  /**
   * 获得低价顾问URL
   *
   * @param fromType
   * @return
   */
  public static String getLowPriceAssistantUrl(int fromType) {
    // The base address comes from the "LowPriceOld" config key, resolved for the current
    // environment by getHybridUrlFromTable.
    String lowPriceUrl = getHybridUrlFromTable("LowPriceOld");
    StringBuilder urlBuilder = new StringBuilder(lowPriceUrl);
    // Codes 1 and 2, like any unlisted code, leave the base address unchanged here. Codes 3 to 6
    // each add the same query text with their own number. For example, fromType 4 gives base +
    // "?from_native_page=1&fromtype=4".
    if (fromType == H5_PRICE_ASSISTANT_FROM_TYPE_GO
      || fromType == H5_PRICE_ASSISTANT_FROM_TYPE_RETURN) {
      // 去程、返程不追加来源参数
    } else if (fromType == H5_PRICE_ASSISTANT_FROM_TYPE_TAB) {
      urlBuilder.append("?from_native_page=1&fromtype=").append(fromType);
    } else if (fromType == H5_PRICE_ASSISTANT_FROM_TYPE_MINE) {
      urlBuilder.append("?from_native_page=1&fromtype=").append(fromType);
    } else if (fromType == H5_PRICE_ASSISTANT_FROM_TYPE_PUSH) {
      urlBuilder.append("?from_native_page=1&fromtype=").append(fromType);
    } else if (fromType == H5_PRICE_ASSISTANT_FROM_TYPE_MSG) {
      urlBuilder.append("?from_native_page=1&fromtype=").append(fromType);
    }
    //clientID作为设备标识
    String dtoken = ClientID.getClientID();
    // All three parameters are always appended with '&'. For fromType 4 the tail reads
    // "&dtoken=<clientId>&deviceType=2&account=<encoded user name>". The user name goes through
    // getURLEncode, so spaces become '+' and reserved characters are percent-encoded.
    urlBuilder.append("&dtoken=").append(dtoken).append("&deviceType=2")
      .append("&account=").append(getURLEncode(CtripLoginManager.getUserModel().userName));
    return urlBuilder.toString();
  }

  /**
   * 生成指定bak链接的方法
   *
   * @param url
   * @param bakUrlWithoutParams
   * @return
   */
  public static String appendBakUrlWithoutParams(String url, String bakUrlWithoutParams) {
    // Adds a Base64 copy of a fallback address as the bakURL parameter. This happens only when the
    // "HybridAndRNSwitch_710_3" config value counts as on for
    // IncrementDBUtil.checkIfIncrementValueSwitchOn; otherwise url is returned unchanged.
    StringBuilder targetUrl = new StringBuilder(url);
    String flightHybridModuleSwitch = IncrementDBUtil.getTableFlightStaticDataByKey("HybridAndRNSwitch_710_3");
    boolean isHybridNativeSwitchOn = IncrementDBUtil
      .checkIfIncrementValueSwitchOn(flightHybridModuleSwitch);
    if (isHybridNativeSwitchOn) {
      // getBytes uses the platform default charset, which is UTF-8 on Android. NO_WRAP keeps the
      // encoded text on one line, so no line breaks enter the query.
      String bakUrlStr = android.util.Base64.encodeToString(bakUrlWithoutParams.getBytes(),
        android.util.Base64.NO_WRAP);
      // The separator depends only on whether url already contains '?'. For example, "p.html"
      // gives "p.html?bakURL=<b64>", and "p.html?x=1" gives "p.html?x=1&bakURL=<b64>".
      if (url.contains("?")) {
        targetUrl.append("&bakURL=");
      } else {
        targetUrl.append("?bakURL=");
      }
      targetUrl.append(bakUrlStr);
    }
    return targetUrl.toString();
  }

  /**
   * 获取相对url格式的订单详情RN地址（可使用CTRN模块跳转的格式）
   */
  public static String getOrderDetailRelativeUrl(long orderID, boolean needOrderPageInterception) {
    // Builds the parameter string for the order detail page type and lets
    // FlightSchemeH5CrnUrls.getJumpUrlWithParam turn it into the jump address. For orderID 123
    // with interception requested, the string is
    // "oid=123&schema=true&guid=<clientId>&returnhome=1". Without interception, the returnhome
    // part is left out.
    StringBuilder builder = new StringBuilder();
    builder.append("oid=" + orderID);
    builder.append("&schema=true");
    builder.append("&guid=" + ClientID.getClientID());
    if (needOrderPageInterception) {
      builder.append("&returnhome=1");
    }
    String jumpString = builder.toString();
    return FlightSchemeH5CrnUrls.getJumpUrlWithParam(FlightH5CrnPageType.FLIGHT_PAGETYPE_ORDER_DETAIL, jumpString);
  }

  /**
   * 获取订单详情跳转URL
   *
   * @param oid     订单编号
   * @param orderID 附加的opt参数
   * @return 订单详情URL
   */
  public static String getOrderDetailUrl(long oid, String orderID) {
    // Unlike getOrderDetailRelativeUrl, this variant puts an optional opt parameter between oid
    // and schema. opt is skipped when orderID is null or empty. It can also turn a relative result
    // into a local hybrid path, as the check below does.
    StringBuilder builder = new StringBuilder();
    builder.append("oid=" + oid);
    if (!StringUtil.emptyOrNull(orderID)) {
      builder.append("&opt=" + orderID);
    }
    builder.append("&schema=true");
    builder.append("&guid=" + ClientID.getClientID());
    String jumpString = builder.toString();
    String jumpUrl = FlightSchemeH5CrnUrls.getJumpUrlWithParam(FlightH5CrnPageType.FLIGHT_PAGETYPE_ORDER_DETAIL, jumpString);
    // A result that starts with '/' is treated as a path inside the local hybrid package, and the
    // package folder path from PackageUtil is put in front of it. Absolute addresses and empty
    // results are returned untouched.
    if (StringUtil.isNotEmpty(jumpUrl) && jumpUrl.toLowerCase().startsWith("/")) {
      jumpUrl = PackageUtil.getHybridModleFolderPath() + jumpUrl;
    }
    return jumpUrl;
  }

  /**
   * 获取赠品说明页url
   */
  public static String getFlightGiftDescUrl() {
    // Returns the environment-specific address stored under "FlightGiftDescription". There is no
    // default, so a missing key yields whatever FlightHybridUrlModel gives for empty content.
    return getHybridUrlFromTable("FlightGiftDescription");
  }

  /**
  * 获取填写中文名说明页url
  */
  public static String getFlightFillChineseNameDescUrl() {
    // Same config lookup as getFlightGiftDescUrl, under the "FlightFillChineseNameDescription"
    // key.
    return getHybridUrlFromTable("FlightFillChineseNameDescription");
  }

  /**
   * 获取填写英文名说明页url
   */
  public static String getFlightFillEnglishNameDescUrl() {
    // Same config lookup, under the "FlightFillEnglishNameDescription" key.
    return getHybridUrlFromTable("FlightFillEnglishNameDescription");
  }

  /**
   * 获取国际填写说明
   * @return
   */
  public static String getFlightIntlFillNameDescUrl() {
    // Same config lookup, under the "FlightIntlFillNameDescription" key.
    return getHybridUrlFromTable("FlightIntlFillNameDescription");
  }

  /**
   * 获取国内IM页url
   *
   * @param pageId
   * @return
   */
  public static String getInlandIMUrl(String pageId) {
    // ext starts empty and stays empty if building the JSON or encoding it throws. The link is
    // still returned in that case, with an empty ext value.
    String ext = "";
    try {
      JSONObject orderInfoObj = new JSONObject();
      orderInfoObj.put("bu", "FLT");
      JSONObject extObj = new JSONObject();
      extObj.put("orderInfo", orderInfoObj);
      //base64编码
      ext = Base64.encodeToString(extObj.toString().getBytes(), Base64.NO_WRAP);
    } catch (Exception e) {
      e.printStackTrace();
    }
    StringBuilder urlBuilder = new StringBuilder();
    // This is an app scheme link, not an HTTP address. isPreSale, sceneCode and bizType are fixed
    // values. pageId is inserted as given, without URL encoding, so it must not contain '&' or
    // '='.
    urlBuilder.append("ctrip://wireless/chat_customerServiceChat?isPreSale=1&sceneCode=0&bizType=1325&")
      .append("pageId=" + pageId).append("&ext=" + ext);
    return urlBuilder.toString();
  }

  //国际服务与保障页url
  public static String getIntlServiceUrl() {
    // Returns the environment-specific address stored under "IntlService", with no fallback.
    return getHybridUrlFromTable("IntlService");
  }

  /**
   * 获取航班动态 检索列表url
   *
   * @return
   */
  public static String getFlightDynamicNewUrl() {
    // The && binds tighter than ?:, so the default is chosen only when the looked-up value is
    // empty or null (and the map exists). A configured value always wins over the built-in
    // default.
    String url = getHybridUrlFromTable("FlightScheduleDetailURLSetting");
    return StringUtil.emptyOrNull(url) && (defaultUrlTable != null) ? defaultUrlTable.get("FlightScheduleDetailURLSetting") : url;
  }

  /**
   * 获取航班动态 检索列表url 原链接
   *
   * @return
   */
  public static String getFlightDynamicMainUrl() {
    // Same fallback rule as getFlightDynamicNewUrl, for the "FlightDashboardSearch" key and its
    // default.
    String url = getHybridUrlFromTable("FlightDashboardSearch");
    return StringUtil.emptyOrNull(url) && (defaultUrlTable != null) ? defaultUrlTable.get("FlightDashboardSearch") : url;
  }

  /**
   * 获取航班动态 详情Url
   *
   * @return
   */
  public static String getFlightDynamicDetailUrl() {
    // No fallback here: an empty config value is returned as is.
    return getHybridUrlFromTable("FlightDashboardDetail");
  }

  /**
   * 获取航班动态 航班列表url
   *
   * @return
   */
  public static String getFlightDynamicListUrl() {
    // No fallback here either. Note that the key is spelled "FlightDashBoardList", with a capital
    // B, and table lookups match keys exactly.
    return getHybridUrlFromTable("FlightDashBoardList");
  }

  /**
   * 获取机票值机Url
   *
   * @param isLogin 是否登录
   * @return 值机Url：机票值机入口地址
   */
  public static String getCheckinUrl(boolean isLogin) {
    // Two sources are checked in order. When the "CheckInHybridSwitch" value parses to 0, a local
    // hybrid path is used: "/flightCheckIn/list.html" for logged-in users, or
    // "/flightCheckIn/not-ctriper.html" otherwise. Any other value falls through to the
    // "FlightCheckIn" config entry.
    String url;
    //开关配置值为0时优先使用本地H5路径
    if (isCheckInHybridSwitchOff()) {
      //登录H5
      if (isLogin) {
        url = getFlightInquireHybridUrl("flightCheckIn", "list.html");
      } else {
        //未登陆H5
        url = getFlightInquireHybridUrl("flightCheckIn", "not-ctriper.html");
      }
      // A non-empty local path ends the method here, so the config table is not read while the
      // switch is off.
      if (!StringUtil.emptyOrNull(url)) {
        return url;
      }
    }
    // The FlightCheckIn config holds four addresses under separate keys. The branches below pick
    // one from the environment and the login state.
    String content = IncrementDBUtil.getTableFlightStaticDataByKey("FlightCheckIn");
    FlightHybridUrlModel hybridUrlModel = new FlightHybridUrlModel(content);
    String hybridUrl = "";
    String urlKey = "";
    // Test builds use the DEV_ keys, and all other builds use the Product_ keys. For example, a
    // logged-out user in production reads "Product_Logout".
    if (Env.isTestEnv()) {
      if (isLogin) {
        urlKey = "DEV_Login";
      } else {
        urlKey = "DEV_Logout";
      }
      hybridUrl = hybridUrlModel.getUrlByKey(urlKey);
    } else {
      if (isLogin) {
        urlKey = "Product_Login";
      } else {
        urlKey = "Product_Logout";
      }
      hybridUrl = hybridUrlModel.getUrlByKey(urlKey);
    }
    return hybridUrl;
  }

  /**
   * Formats the route into the page path through positional placeholders: depart code "SHA" and
   * arrive code "BJS" give ".../SHA-BJS-day-1.html". Ddate1, an optional flightNo, seo=0 and the
   * fixed alliance parameters then follow.
   */
  public static String getFlightSingleInlandListUrl(String departCityCode, String arriveCityCode,
                                                    Calendar inDepartDate, String flightNo) {
    String urlformat;
    // Env.isTestEnv() is checked before Env.isBaolei(). If both were true, the test host would be
    // used.
    if (Env.isTestEnv()) {
      urlformat = "http://m.fat396.qa.example/html5/flight/%1$s-%2$s-day-1.html";
    } else if (Env.isBaolei()) {
      urlformat = "http://m.uat.qa.example/html5/flight/%1$s-%2$s-day-1.html";
    } else {
      urlformat = "https://m.ctrip.com/html5/flight/%1$s-%2$s-day-1.html";
    }
    String hotkeySt = String.format(urlformat, departCityCode, arriveCityCode);
    StringBuilder urlBuilder = new StringBuilder(hotkeySt);
    // The date uses DateUtil's format number 7, the same one every date-building method here
    // passes. Ddate1 is the first parameter, so it carries the '?'.
    urlBuilder.append("?Ddate1=" + DateUtil.getCalendarStrBySimpleDateFormat(inDepartDate, 7));
    if (!StringUtil.emptyOrNull(flightNo)) {
      urlBuilder.append("&flightNo=" + flightNo);
    }
    urlBuilder.append("&seo=0");

    urlBuilder.append("&allianceid=").append("964658").append("&sid=").append("1551024");

    return urlBuilder.toString();
  }

  /**
   * Returns "" for a null or empty input. Otherwise it adds the fixed alliance parameters with '?'
   * or '&' as needed, URL-encodes the whole address, and embeds it as the url parameter of the
   * mini program webview path. For example, "p.html" becomes
   * "/pages/flight/webview?url=p.html%3Fallianceid%3D855027%26sid%3D1421866".
   */
  public static String getMiniProgramPath(String url) {
    String result = "";
    if (!StringUtil.emptyOrNull(url)) {
      StringBuilder builder = new StringBuilder(url);
      boolean isNeedAnd = url.contains("?");
      builder.append(isNeedAnd ? "&" : "?").append("allianceid=").append("855027").append("&sid=").append("1421866");
      result = "/pages/flight/webview?url=" + getURLEncode(builder.toString());
    }
    return result;
  }

  /**
   * Builds a path-style address with no query. Its segments are /depart/arrive/departDate, and a
   * /returnDate segment is added only when inReturnDate is non-null. City codes go into the path
   * unencoded.
   */
  public static String getFlightInlandListUrlForMiniProgram(String departCityCode, String arriveCityCode, Calendar inDepartDate, Calendar inReturnDate) {
    StringBuilder builder = new StringBuilder("https://m.ctrip.com/html5/flight/swift/domestic");
    builder.append("/" + departCityCode).append("/" + arriveCityCode);
    String inDepartDateStr = DateUtil.getCalendarStrBySimpleDateFormat(inDepartDate, 7);
    builder.append("/" + inDepartDateStr);
    if (inReturnDate != null) {
      String inReturnDateStr = DateUtil.getCalendarStrBySimpleDateFormat(inReturnDate, 7);
      builder.append("/" + inReturnDateStr);
    }
    return builder.toString();
  }

  public static String getFlightInlandMiddleUrl(String end) {
    // end is placed verbatim after the '?'. The caller supplies the complete, already-encoded
    // query string.
    return "https://m.ctrip.com/html5/flight/swift/domestic/cabinlist?"+end;
  }

  /**
   * 获取国际单程列表页url
   *
   * @param departCityCode
   * @param arriveCityCode
   * @param inDepartDate
   */
  public static String getFlightSingleIntlListUrlNew(String departCityCode, String arriveCityCode,
                                                     Calendar inDepartDate, String flightNo) {
    // One-way international list. trip is 1, and ddate2 is present but left empty. The test
    // environment swaps the whole page address for the test host.
    String domainUrl = "https://m.ctrip.com/html5/flight/matrix-list-intl.html";
    if (Env.isTestEnv()) {
      domainUrl = "http://m.fat396.qa.example/html5/flight/matrix-list-intl.html";
    }
    StringBuilder singleUrl = new StringBuilder(domainUrl);
    singleUrl.append("?dcity=").append(departCityCode);
    singleUrl.append("&acity=").append(arriveCityCode);
    singleUrl.append("&trip=").append("1");
    singleUrl.append("&ddate1=").append(DateUtil.getCalendarStrBySimpleDateFormat(inDepartDate, 7));
    singleUrl.append("&ddate2=");
    singleUrl.append("&seo=0");
    singleUrl.append("&flightNo=").append(flightNo);

    return singleUrl.toString();
  }

  /**
   * 获取国际往返列表页url
   *
   * @param departCityCode
   * @param arriveCityCode
   * @param inDepartDate
   * @param inReturnDate
   */
  public static String getFlightRoundIntlListUrlNew(String departCityCode, String arriveCityCode,
                                                    Calendar inDepartDate, Calendar inReturnDate, String flightNo) {
    // Round-trip form of the method above: trip is 2, and ddate2 is filled from inReturnDate with
    // the same date format.
    String domainUrl = "https://m.ctrip.com/html5/flight/matrix-list-intl.html";
    if (Env.isTestEnv()) {
      domainUrl = "http://m.fat396.qa.example/html5/flight/matrix-list-intl.html";
    }
    StringBuilder singleUrl = new StringBuilder(domainUrl);
    singleUrl.append("?dcity=").append(departCityCode);
    singleUrl.append("&acity=").append(arriveCityCode);
    singleUrl.append("&trip=").append("2");
    singleUrl.append("&ddate1=").append(DateUtil.getCalendarStrBySimpleDateFormat(inDepartDate, 7));
    singleUrl.append("&ddate2=").append(DateUtil.getCalendarStrBySimpleDateFormat(inReturnDate, 7));
    singleUrl.append("&seo=0");
    singleUrl.append("&flightNo=").append(flightNo);
    return singleUrl.toString();
  }

  /**
   * @param value
   * @return
   */
  public static String getURLEncode(String value) {
    // Form-encodes the value as UTF-8: "a b&c" becomes "a+b%26c". Any exception is printed and
    // gives "". That includes the NullPointerException that URLEncoder.encode throws for null, so
    // a null value turns into an empty parameter.
    String encoded = "";
    try {
      encoded = URLEncoder.encode(value, "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return encoded;
  }

  /**
   * @param value
   * @return
   */
  public static String getURLDecode(String value) {
    // Reverse of getURLEncode: "a+b%26c" becomes "a b&c". When decoding throws, for example on a
    // malformed sequence such as "%zz" or on a null input, the original value is returned
    // unchanged.
    String decoded = value;
    try {
      decoded = URLDecoder.decode(value, "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return decoded;
  }

  /**
   * 国内H5改签页
   *
   * @param oid
   * @return
   */
  public static String getInlandRebookH5Url(long oid) {
    String rebookURL = "";
    try {
      // %s formats the long oid as decimal text, so oid 42 gives
      // "...orderdetail.html?oid=42&opt=rebook". reformUrlForATS then returns that non-null string
      // unchanged.
      rebookURL = String.format("https://m.ctrip.com/webapp/flight/orderdetail.html?oid=%s&opt=rebook", oid);
      rebookURL = reformUrlForATS(rebookURL);
    } catch (Exception e) {
    }
    return rebookURL;
  }

  /**
   * 国内国际我的订单URL
   *
   * @return
   */
  public static String getMyOrderUrl(String url) {
    // Precedence is the caller's url first, then the "FlightHomePageMyOrderListUrl" config value,
    // then the built-in default.
    if (StringUtil.emptyOrNull(url)) {
      url = getHybridUrlFromTable("FlightHomePageMyOrderListUrl");
    }
    url = StringUtil.emptyOrNull(url) && (defaultUrlTable != null) ? defaultUrlTable.get("FlightHomePageMyOrderListUrl") : url;
    // The chosen address is Base64-encoded with NO_WRAP and wrapped in the app's wireless h5
    // scheme link with type=1. A null address would be concatenated as the text "null".
    String urlBase64 = url != null ? android.util.Base64.encodeToString(url.getBytes(), android.util.Base64.NO_WRAP) : url;
    return "ctrip://wireless/h5?url=" + urlBase64 + "&type=1";
  }

  /***
   * 获取国际接送机入口页面RN URL
   * @return
   */
  public static String getFlightIntlUseCarRNUrl(JSONObject param) {
    // Passes the caller's JSON through CTStorage under domain "domain_rn_use_car" and key
    // "key_rn_use_car_app_data", not through the query. Call this before opening the page. A null
    // param writes nothing, so any earlier stored value stays in place.
    if (param != null) {
      CTStorage.getInstance().set("domain_rn_use_car", "key_rn_use_car_app_data", param.toString(), -1L);
    }
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightIntlUseCarPageNonParamUrl);
    urlBuilder.append("?CRNModuleName=flight_use_car&CRNType=1&source=2");
    return urlBuilder.toString();
  }

  /***
   * 国内接送机入口页面RN URL
   * @return
   */
  public static String getFlightInlandUseCarRNUrl(JSONObject param) {
    // Shares the storage domain and key with the international variant, so each call overwrites
    // the other's data. The two variants differ only in the path field and in source=1 here versus
    // source=2.
    if (param != null) {
      CTStorage.getInstance().set("domain_rn_use_car", "key_rn_use_car_app_data", param.toString(), -1L);
    }
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightInlandUseCarPageNonParamUrl);
    urlBuilder.append("?CRNModuleName=flight_use_car&CRNType=1&source=1");
    return urlBuilder.toString();
  }

  /**
   * 获取航班动态 助手页面URL
   *
   * @return
   */
  public static String getFlightAssistNewUrl() {
    // Same empty-value fallback as getFlightDynamicNewUrl, for the "FlightHelperABTestUrlSetting"
    // key.
    String url = getHybridUrlFromTable("FlightHelperABTestUrlSetting");
    return StringUtil.emptyOrNull(url) && (defaultUrlTable != null) ? defaultUrlTable.get("FlightHelperABTestUrlSetting") : url;
  }

  /***
   * 机票助手页面RN URL
   * @return
   */
  public static String getFlightAssistantRNUrl() {
    // Opens the assistant module with no page parameters. Only the debug switch changes the base.
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightAssistantNonParamUrl);
    urlBuilder.append("?CRNModuleName=flight_assistant&CRNType=1");
    return urlBuilder.toString();
  }

  /**
   * 国际空铁联运列表页
   *
   * @param param
   * @return
   */
  public static String getIntlFlightAirlineTrainRNUrl(JSONObject param) {
    // A null param leaves business_param empty but present. Otherwise the JSON text is
    // URL-encoded, so its quotes, braces and any '&' cannot split the outer query.
    String rnParam = "";
    //对param进行URL编码
    if (param != null) {
      rnParam = getURLEncode(param.toString());
    }
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightAirlineTrainNonParamUrl);
    // The international variant also sets initial_page=FlightTrainIntlList. business_param is
    // last, so the encoded JSON runs to the end of the address.
    urlBuilder.append("?CRNModuleName=flight_train&CRNType=1&inavbarhidden=1&ishidenavbar=yes&initial_page=FlightTrainIntlList&business_param=");
    urlBuilder.append(rnParam);
    return urlBuilder.toString();
  }

  /**
   * 国内空铁联运页
   *
   * @param param
   * @return
   */
  public static String getFlightAirlineTrainRNUrl(JSONObject param) {
    String rnParam = "";
    //对param进行URL编码
    if (param != null) {
      rnParam = getURLEncode(param.toString());
    }
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightAirlineTrainNonParamUrl);
    // Same query as the international variant, minus initial_page, so the module opens at its
    // default page.
    urlBuilder.append("?CRNModuleName=flight_train&CRNType=1&inavbarhidden=1&ishidenavbar=yes&business_param=");
    urlBuilder.append(rnParam);
    return urlBuilder.toString();
  }

  /**
   * 获取国际订单页-酒店预定页URL
   *
   * @return
   */
  public static String getFlightIntlOrderPageHotelUrl() {
    // Fixed address with no parameters, apart from the debug switch.
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightIntlOrderPageHotelUrl);
    urlBuilder.append("?CRNModuleName=flight_panel&CRNType=1");
    return urlBuilder.toString();
  }

  /**
   * 空铁联运订单航段信息浮层
   *
   * @return
   */
  public static String getFlightAirlineTrainOrderSegmentInfoLayerRNUrl() {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightAirlineTrainOrderSegmentInfoLayer);
    // Reuses the air-train module and selects the segment layer through initial_page. No data is
    // attached.
    urlBuilder.append("?CRNModuleName=flight_train&CRNType=1&inavbarhidden=1&ishidenavbar=yes&initial_page=FlightTrainOrderSegmentLayer");
    return urlBuilder.toString();
  }

  /**
   * 国际WiFi说明浮层RN页
   *
   * @param param
   * @return
   */
  public static String getIntWifiFloatLayerRNUrl(JSONObject param) {
    // business_param comes before initial_page. Because the JSON is encoded, the later
    // "&initial_page=InterWifiLayer" stays a separate parameter.
    String rnParam = "";
    //对param进行URL编码
    if (param != null) {
      rnParam = getURLEncode(param.toString());
    }
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1&inavbarhidden=1&ishidenavbar=yes&business_param=");
    urlBuilder.append(rnParam).append("&initial_page=InterWifiLayer");
    return urlBuilder.toString();
  }

  /**
   * 国内中间页糖果券浮层URL
   *
   * @param couponsString
   * @param param
   * @return
   */
  public static String getInlandMiddleCandyDialogRNUrl(String couponsString, String param) {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    // Both values are encoded separately. A null couponsString or param becomes an empty value
    // through getURLEncode's catch.
    urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1").append("&requestParam=").append(getURLEncode(param)).append("&couponInfo=").append(getURLEncode(couponsString)).append("&initial_page=CandyCouponLayer");
    return urlBuilder.toString();
  }

  /**
   * 国际购物券说明浮层URL
   *
   * @param param
   * @return
   */
  public static String getIntlShoppingCouponFloatLayerRNUrl(JSONArray param) {
    // Same layout as the WiFi layer, but the data is a JSONArray and initial_page selects
    // InterShopingCouponLayer.
    String rnParam = "";
    //对param进行URL编码
    if (param != null) {
      rnParam = getURLEncode(param.toString());
    }
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1&inavbarhidden=1&ishidenavbar=yes&business_param=");
    urlBuilder.append(rnParam).append("&initial_page=InterShopingCouponLayer");
    return urlBuilder.toString();
  }

  /**
   * 国际接送机说明浮层URL
   *
   * @return
   */
  public static String getIntlUseCarCouponFloatLayerRNUrl() {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    // Carries no data. hideDefaultLoading=true is passed along with the layer page name.
    urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1&hideDefaultLoading=true&isnavbarhidden=1&ishidenavbar=yes&initial_page=GlobalShuttleLayer");
    return urlBuilder.toString();
  }

  /**
   * 搜索页交叉营销入口地址
   *
   * @return
   */
  public static String getInquireXEntryRNUrl() {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightInquireXEntryRNUrl);
    // The travelABT value is fixed to B here and not chosen at run time.
    urlBuilder.append("?CRNModuleName=flight_inquire_xproduct").append("&CRNType=1").append("&ishidenavbar=yes").append("&travelABT=B");
    return urlBuilder.toString();
  }

  /**
   * 搜索页底部交叉营销B方案地址
   *
   * @param param
   * @return
   */
  public static String getInquireXEntryRNUrlVersionB(JSONObject param) {
    // The whole param is encoded into business_param. pkgBuildId is also read out and repeated as
    // its own parameter.
    String rnParam = "";
    if (param != null) {
      rnParam = getURLEncode(param.toString());
    }
    StringBuilder urlBuilder = new StringBuilder();
    String pkgBuildID = "";
    if (param != null) {
      try {
        // getString throws JSONException when the key is absent. That is swallowed, pkgBuildID
        // stays empty, and the parameter is omitted. For example, {"pkgBuildId":"12"} adds
        // "&pkgBuildId=12".
        pkgBuildID = param.getString("pkgBuildId");
      } catch (JSONException e) {
        // ignored
      }
    }
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightInquireXEntryRNUrlVersionB).append("?CRNModuleName=flight_inquire_btm").append("&CRNType=1").append("&business_param=").append(rnParam);
    if (!StringUtil.emptyOrNull(pkgBuildID)) {
      urlBuilder.append("&pkgBuildId=").append(pkgBuildID);
    }
    return urlBuilder.toString();
  }

  /**
   * 国内国际搜索页的领取红包页地址
   *
   * @return
   */
  public static String getInquireRedPackRNUrl() {
    StringBuilder urlBuilder;
    // Same debug choice as elsewhere, written as an if so the builder starts from the chosen base.
    if (ENABLE_RN_DEBUG_URL) {
      urlBuilder = new StringBuilder(FlightRNTestUrl);
    } else {
      urlBuilder = new StringBuilder(FlightInquireMarkingRNUrl);
    }
    urlBuilder.append("?CRNModuleName=rn_flight_marketing").append("&CRNType=1");
    return urlBuilder.toString();
  }

  /**
   * 舒适度说明浮层RN页面地址
   *
   * @param param
   * @return
   */
  public static String getComfortFloatLayerRNUrl(JSONObject param) {
    // Same business_param layout as the other layer builders, with initial_page=ComfortLayer.
    String rnParam = "";
    //对param进行URL编码
    if (param != null) {
      rnParam = getURLEncode(param.toString());
    }
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1&inavbarhidden=1&ishidenavbar=yes&business_param=");
    urlBuilder.append(rnParam).append("&initial_page=ComfortLayer");
    return urlBuilder.toString();
  }

  /**
   * 价格预测浮层RN页地址
   *
   * @param param
   * @return
   */
  public static String getPriceForecastLayerRNUrl(String param) {
    // The forecast data goes through CTStorage under its own domain and key, not through the
    // query. A null param writes nothing.
    StringBuilder urlBuilder = new StringBuilder();
    if (param != null) {
      CTStorage.getInstance().set("domain_rn_flight_lowprice_forecast_response", "key_rn_flight_lowprice_forecast_response", param, -1L);
    }
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightLowPriceSubscribe);
    urlBuilder.append("?CRNModuleName=flight_low_price_subscribe&CRNType=1");
    urlBuilder.append("&initial_page=forecast");
    return urlBuilder.toString();
  }

  /**
   * 机票国内退改签信息说明的浮层或半浮层RN页地址
   *
   * @param param
   * @param isDialog 半浮层还是全浮层
   * @return
   */
  public static String getInlandRefundInfoRNUrl(JSONObject param, boolean isDialog) {
    // isDialog only changes the initial page: InlandRefundDialogLayer for the half layer,
    // InlandRefundLayer for the full layer. The rest of the query is identical.
    StringBuilder urlBuilder = new StringBuilder();
    String rnParam = "";
    //对param进行URL编码
    if (param != null) {
      rnParam = getURLEncode(param.toString());
    }
    String pageType = isDialog ? "InlandRefundDialogLayer" : "InlandRefundLayer";
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1&business_param=");
    urlBuilder.append(rnParam).append("&initial_page=").append(pageType);
    return urlBuilder.toString();
  }

  /**
   * 机票国际退改签信息说明的浮层或半浮层RN页地址
   *
   * @param param
   * @param isDialog 半浮层还是全浮层
   * @return
   */
  public static String getGlobalRefundInfoRNUrl(JSONObject param, boolean isDialog) {
    // The dialog form adds showType=present and disableAnimation=YES before business_param, and
    // uses GlobalRefundDialogLayer. The full-layer form uses GlobalRefundLayer without those two
    // flags.
    StringBuilder urlBuilder = new StringBuilder();
    String rnParam = "";
    //对param进行URL编码
    if (param != null) {
      rnParam = getURLEncode(param.toString());
    }
    String pageType;
    if (!isDialog) {
      pageType = "GlobalRefundLayer";
      //非半浮层的URL地址
      urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
      urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1&business_param=");
      urlBuilder.append(rnParam).append("&initial_page=").append(pageType);
    } else {
      pageType = "GlobalRefundDialogLayer";
      //半浮层的URL地址
      urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
      urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1&showType=present&disableAnimation=YES&business_param=");
      urlBuilder.append(rnParam).append("&initial_page=").append(pageType);
    }
    return urlBuilder.toString();
  }

  /**
   * 国内因公因私出行说明浮层RN页地址
   *
   * @param param
   * @return
   */
  public static String getInlandAgreementGRSLRNUrl(JSONObject param) {
    // Encoded business_param followed by the PersonalBusinessTravelLayer page.
    StringBuilder urlBuilder = new StringBuilder();
    String rnParam = "";
    //对param进行URL编码
    if (param != null) {
      rnParam = getURLEncode(param.toString());
    }
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1&business_param=");
    urlBuilder.append(rnParam).append("&initial_page=PersonalBusinessTravelLayer");
    return urlBuilder.toString();
  }

  /**
   * 国内完成页的RN地址
   *
   * @param param
   * @return
   */
  public static String getInlandCompletePageRNUrl(JSONObject param) {
    // Encodes with URLEncoder directly, so only UnsupportedEncodingException is caught. For UTF-8
    // that exception does not occur in practice. source=1 marks this as the inland variant.
    StringBuilder urlBuilder = new StringBuilder();
    String rnParam = "";
    //对param进行URL编码
    if (param != null) {
      try {
        rnParam = URLEncoder.encode(param.toString(), "UTF-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightCompletePageRNUrl);
    urlBuilder.append("?CRNModuleName=flight_complete&CRNType=1&business_param=");
    urlBuilder.append(rnParam).append("&source=1");
    return urlBuilder.toString();
  }

  /**
   * 国际完成页的RN地址
   *
   * @param param
   * @return
   */
  public static String getIntCompletePageRNUrl(JSONObject param) {
    // Identical to getInlandCompletePageRNUrl except for source=2.
    StringBuilder urlBuilder = new StringBuilder();
    String rnParam = "";
    //对param进行URL编码
    if (param != null) {
      try {
        rnParam = URLEncoder.encode(param.toString(), "UTF-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightCompletePageRNUrl);
    urlBuilder.append("?CRNModuleName=flight_complete&CRNType=1&business_param=");
    urlBuilder.append(rnParam).append("&source=2");
    return urlBuilder.toString();
  }

  /**
   * 国际订单页Freezone的RN地址
   *
   * @return
   */
  public static String getIntlOrderPageXProductFreeZoneRNUrl() {
    StringBuilder urlBuilder = new StringBuilder();
    // Uses the international booking path, with appName=Freezone selecting the part of the module
    // to show.
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightIntlOrderPageXBookingRnUrl);
    urlBuilder.append("?CRNModuleName=").append("flight_xBooking").append("&CRNType=1").append("&appName=Freezone");
    return urlBuilder.toString();
  }

  /**
   * 中间页广告的RN地址
   *
   * @param param
   * @return
   */
  public static String getMiddleADPageRNUrl(JSONObject param) {
    // business_param comes last, after the fixed module, appName and fromNativePage values.
    StringBuilder urlBuilder = new StringBuilder();
    String rnParam = "";
    //对param进行URL编码
    if (param != null) {
      try {
        rnParam = URLEncoder.encode(param.toString(), "UTF-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightMiddleAdRnUrl);
    urlBuilder.append("?CRNModuleName=").append("Flight-MediaPage").append("&CRNType=1").append("&appName=advertisement").append("&fromNativePage=middle").append("&business_param=").append(rnParam);
    return urlBuilder.toString();
  }

  /**
   * 国内订单填写页地址
   *
   * @return
   */
  public static String getInlandXProductRNUrl() {
    // The A/B result is read on each call. When
    // FlightABTestUtilLocal.isFlightInlandOrderPageZelda() is true the page gets StyleType=2,
    // otherwise StyleType=1. The '&' before it is already part of the fixed query text.
    boolean isABTestStrategyTwo = FlightABTestUtilLocal.isFlightInlandOrderPageZelda();
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightInlandOrderPageXBookingRnUrl);
    urlBuilder.append("?CRNModuleName=flight-booking&CRNType=1&");
    if (isABTestStrategyTwo) {
      urlBuilder.append("StyleType=2");
    } else {
      urlBuilder.append("StyleType=1");
    }
    return urlBuilder.toString();
  }

  /**
   * 酒店套餐地址，包含列表页和设置页
   *
   * @param pageSource          列表页/设置页
   * @param needOpenSettingPage 是否需要直接跳转到设置页，true需要
   * @return
   */
  public static String getHotelListRnUrl(String pageSource, boolean needOpenSettingPage) {
    StringBuilder urlBuilder = new StringBuilder();
    // The boolean becomes 1 or 0. pageSource is appended without encoding, so it must be URL-safe.
    int isOpenSettingLayout = needOpenSettingPage ? 1 : 0;
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightHotelListRnUrl);
    urlBuilder.append("?CRNModuleName=").append("Flight-HotelBusiness").append("&CRNType=1").append("&Page=hotel").append("&PageSource=").append(pageSource).append("&isOpenSettingLayout=").append(isOpenSettingLayout);
    return urlBuilder.toString();
  }

  /**
   * 国际保险入口URL地址
   *
   * @return
   */
  public static String getIntlXInsuranceRNUrl() {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightIntlOrderPageXBookingRnUrl);
    // Shares the xBooking path with the Freezone builder and is told apart by appName=Entrance and
    // pageName=Insurance.
    urlBuilder.append("?CRNModuleName=flight_xBooking").append("&CRNType=1").append("&appName=Entrance").append("&pageName=Insurance");
    return urlBuilder.toString();
  }

  /**
   * 国内加单页URL
   *
   * @return
   */
  public static String getInlandXConfirmRNUrl() {
    // Same A/B choice as getInlandXProductRNUrl, so the booking and confirm pages use the same
    // StyleType within one session.
    boolean isABTestStrategyTwo = FlightABTestUtilLocal.isFlightInlandOrderPageZelda();
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightInlandXConfirmPageRnUrl);
    urlBuilder.append("?CRNModuleName=flight_additional_order&CRNType=1&");
    if (isABTestStrategyTwo) {
      urlBuilder.append("StyleType=2");
    } else {
      urlBuilder.append("StyleType=1");
    }
    return urlBuilder.toString();
  }

  /**
   * 国际加单页URL
   *
   * @param isOTSMode 为true时StyleType=2，否则StyleType=1
   * @return
   */
  public static String getIntlXConfirmRNUrl(boolean isOTSMode) {
    // The caller decides the style, and the A/B test is not consulted. PageType=intl marks the
    // international variant on the shared additional-order path.
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightIntlXConfirmPageRnUrl);
    urlBuilder.append("?CRNModuleName=flight_additional_order&CRNType=1&PageType=intl&");
    if (isOTSMode) {
      urlBuilder.append("StyleType=2");
    } else {
      urlBuilder.append("StyleType=1");
    }
    return urlBuilder.toString();
  }

  /**
   * 国内VIP休息室浮层的RN链接
   *
   * @return
   */
  public static String getInlandVIPLoungeFloatLayerRNUrl() {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    // Fixed layer address with no data.
    urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1&inavbarhidden=1&ishidenavbar=yes").append("&initial_page=flight_inland_VIP_loungeLayer");
    return urlBuilder.toString();
  }

  /**
   * 首页低价订阅RN url
   *
   * @param param
   * @return
   */
  public static String getFlightLowPriceSubscribeRNUrlForHome(JSONObject param) {
    // Encoded business_param, opened at the indexLowList page.
    StringBuilder urlBuilder = new StringBuilder();
    String rnParam = "";
    //对param进行URL编码
    if (param != null) {
      rnParam = getURLEncode(param.toString());
    }
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightLowPriceSubscribe);
    urlBuilder.append("?CRNModuleName=flight_low_price_subscribe&CRNType=1&business_param=");
    urlBuilder.append(rnParam).append("&initial_page=indexLowList");
    return urlBuilder.toString();
  }

  /**
   * from is appended raw as originSource and must be URL-safe.
   */
  public static String getFlightLowPriceSubscribeRNUrl(String from) {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightLowPriceSubscribe);
    urlBuilder.append("?CRNModuleName=flight_low_price_subscribe&CRNType=1").append("&initial_page=indexLowList").append("&originSource=").append(from);
    return urlBuilder.toString();
  }

  public static String getFlightLowPriceSubscribeEditRNUrl(String param) {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightLowPriceSubscribe);
    // param is joined directly after "initial_page=lowPriceEdit" with no separator, so it must
    // start with '&'. For example, "&id=5" gives "...initial_page=lowPriceEdit&id=5".
    urlBuilder.append("?CRNModuleName=flight_low_price_subscribe&CRNType=1").append("&initial_page=lowPriceEdit").append(param);
    return urlBuilder.toString();
  }

  /**
   * 从scheme进入低价订阅页的RN url
   *
   * @param initialPage
   * @param param
   * @param configParam
   * @return
   */
  public static String getFlightLowPriceSubscribeRNUrlFromScheme(String initialPage, String param, String configParam) {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightLowPriceSubscribe);
    // param and configParam are appended as given, so they must already be encoded if they can
    // hold '&' or '='. isFromOther=1 is always added.
    urlBuilder.append("?CRNModuleName=flight_low_price_subscribe&CRNType=1").append("&initial_page=").append(initialPage).append("&business_param=").append(param).append("&sourceInfo=").append(configParam)
      .append("&isFromOther=1");
    return urlBuilder.toString();
  }

  /**
   * 机票配送地址页面
   *
   * @param param
   * @return
   */
  public static String getFlightDeliveryAddressRNUrl(JSONObject param) {
    StringBuilder urlBuilder = new StringBuilder();
    if (param != null) {
      // The address data goes through CTStorage, and the page is chosen only by initial_page. A
      // null param leaves earlier stored data untouched.
      CTStorage.getInstance().set("flight_rn_domain_delivery_address", "flight_rn_key_delivery_address_init_data", param.toString(), -1L);
    }
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1&initial_page=flight_delivery_address");
    return urlBuilder.toString();
  }

  /**
   * 机票优惠券RN页面
   *
   * @param param
   * @return
   */
  public static String getFlightCouponRNUrl(JSONObject param) {
    StringBuilder urlBuilder = new StringBuilder();
    if (param != null) {
      // Stores the coupon data under its own domain and key before returning the fixed entry
      // address.
      CTStorage.getInstance().set("flight_rn_domain_flight_coupon", "flight_rn_key_flight_coupon_init_data", param.toString(), -1L);
    }
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FLIGHT_RN_COUPON_URL);
    urlBuilder.append("?CRNModuleName=").append("flight_coupon").append("&CRNType=1").append("&EntryName=flight_coupon_main");
    return urlBuilder.toString();
  }

  /**
   * 中间页优惠券礼包RN页面
   *
   * @param param
   * @return
   */
  public static String getMiddleCouponPackageCellRNUrl(JSONObject param) {
    StringBuilder urlBuilder = new StringBuilder();
    if (param != null) {
      // The cell and the description page share one storage domain but use different keys. Data
      // written for one does not overwrite the other.
      CTStorage.getInstance().set("flight_rn_domain_middle_coupon_package", "flight_rn_key_middle_coupon_package_cell_init_data", param.toString(), -1L);
    }
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FLIGHT_RN_INLAND_ORDERPAGE);
    urlBuilder.append("?CRNModuleName=").append("flight_inland_orderpage").append("&CRNType=1").append("&EntryName=middle_coupon_package");
    return urlBuilder.toString();
  }

  /**
   * 中间页优惠券礼包说明RN链接
   *
   * @param param
   * @return
   */
  public static String getMiddleCouponPackageDetailRNUrl(JSONObject param) {
    StringBuilder urlBuilder = new StringBuilder();
    if (param != null) {
      // Reads from the same domain as getMiddleCouponPackageCellRNUrl under the desc key, and adds
      // initial_page=CouponPackageDescPage.
      CTStorage.getInstance().set("flight_rn_domain_middle_coupon_package", "flight_rn_key_middle_coupon_package_desc_init_data", param.toString(), -1L);
    }
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FLIGHT_RN_INLAND_ORDERPAGE);
    urlBuilder.append("?CRNModuleName=").append("flight_inland_orderpage").append("&CRNType=1").append("&EntryName=middle_coupon_package&initial_page=CouponPackageDescPage");
    return urlBuilder.toString();
  }

  /**
   * 中间页会员权益入口RN链接
   *
   * @return
   */
  public static String getMiddleMemberBenefitRNUrl() {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightMiddlePageMemberRightsRnUrl);
    // Entrance form of the member module, identified by PageCode and opened at middlePageEntrance.
    urlBuilder.append("?CRNModuleName=flight-memberbusiness&CRNType=1&initial_page=middlePageEntrance&PageCode=flight_rn_middle_member_rights");
    return urlBuilder.toString();
  }

  public static String getMiddleMemberPriceRNUrl() {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightMiddlePageMemberRightsRnUrl);
    // Same module as the entrance but a different PageCode, opened at middlePageLayer.
    urlBuilder.append("?CRNModuleName=flight-memberbusiness&CRNType=1&PageCode=flt_middle_member_price&initial_page=middlePageLayer");
    return urlBuilder.toString();
  }

  public static String getMiddleMemberPriceRNCreateUrl(boolean isCurrentLogin) {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightMiddlePageMemberRightsRnUrl);
    // Extends the member price layer with directCreateMemberWithoutBenefitter=true.
    // isCurrentLogin=true is added only when the caller says the user is logged in; otherwise the
    // parameter is absent, not false.
    urlBuilder.append("?CRNModuleName=flight-memberbusiness&CRNType=1&PageCode=flt_middle_member_price&initial_page=middlePageLayer&directCreateMemberWithoutBenefitter=true");
    if (isCurrentLogin) {
      //当前处于登录状态
      urlBuilder.append("&isCurrentLogin=true");
    }
    return urlBuilder.toString();
  }

  /**
   * 列表页绑定用车套餐的RN页
   *
   * @return
   */
  public static String getListBindXRNUrl() {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FLIGHT_RN_INLAND_LIST_BIND_X);
    // Fixed address for the car package module with no data.
    urlBuilder.append("?CRNModuleName=").append("flight_car_package").append("&CRNType=1");
    return urlBuilder.toString();
  }

  public static String getFlightIntlOrderRoomAndPersonRNUrl() {
    StringBuilder urlBuilder = new StringBuilder();
    // Reuses the booking path, with Page=roompick selecting the room and passenger picker.
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightIntlOrderPageParamUrl);
    urlBuilder.append("?CRNModuleName=").append("flight-booking").append("&CRNType=1").append("&Page=roompick");
    return urlBuilder.toString();
  }

  /**
   * 报销账户浮层（直接创建会员）的RN链接
   * @return
   */
  public static String getDispatchMemberBenefitCreateRNUrl(){
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightMiddlePageMemberRightsRnUrl);
    // Opens the expense account layer and creates the member directly.
    urlBuilder.append("?CRNModuleName=flight-memberbusiness&CRNType=1&initial_page=expenseAccountLayer&directCreateMemberWithoutBenefitter=true");
    return urlBuilder.toString();
  }

  /**
   * 报销账户浮层（展示创建会员浮层）的RN链接
   * @return
   */
  public static String getDispatchMemberBenefitDetailRNUrl(){
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightMiddlePageMemberRightsRnUrl);
    // Same layer as the method above, but the flag asks for the create-member layer to be shown
    // instead of creating the member directly.
    urlBuilder.append("?CRNModuleName=flight-memberbusiness&CRNType=1&initial_page=expenseAccountLayer&directShowCreateMemberWithoutBenefitterLayer=true");
    return urlBuilder.toString();
  }

  /**
   * 获取Flight列表的SchemeUrl
   */
  public static String getFlightListSchemeUrl(String depart, String arrive, String strDepartDate, boolean isInland) {
    // isInland picks the singlelist scheme. c1 is always "1", and depart, arrive and the date
    // string go in raw as c2, c3 and c4. For example, ("SHA", "BJS", d, true) gives
    // "...flight_inland_singlelist?c1=1&c2=SHA&c3=BJS&c4=" followed by d.
    String urlStr;
    if (isInland) {
      urlStr = "flight_inland_singlelist";
    } else {
      urlStr = "flight_int_singlelist";
    }
    return "ctrip://wireless/" + urlStr + "?c1=" + "1" + "&c2=" + depart + "&c3=" + arrive + "&c4=" + strDepartDate;
  }

  /**
   * 低价订阅页RN url
   * @param param
   * @return
   */
  public static String getPerformLowPriceSubscribeRNUrl(JSONObject param) {
    StringBuilder urlBuilder = new StringBuilder();
    String rnParam = "";
    //对param进行URL编码
    if (param != null) {
      rnParam = getURLEncode(param.toString());
    }
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightLowPriceSubscribe);
    // Encoded business_param, opened at the indexLowPrice page.
    urlBuilder.append("?CRNModuleName=flight_low_price_subscribe&CRNType=1").append("&business_param=").append(rnParam).append("&initial_page=indexLowPrice");
    return urlBuilder.toString();
  }

  //一键订阅页面，showModal控制是否显示弹窗
  public static String getTransitionPerformLowPriceSubscribeRNUrl(@NonNull JSONObject param, boolean showModal) {
    //对param进行URL编码
    String rnParam = getURLEncode(param.toString());
    // param is @NonNull and dereferenced without a check. showModal becomes show_modal=1 or 0.
    StringBuilder builder = new StringBuilder(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightLowPriceSubscribe);
    builder.append("?CRNModuleName=flight_low_price_subscribe&CRNType=1&initial_page=oneclick&param=").append(rnParam).append("&show_modal=").append(showModal ? 1 : 0);
    return builder.toString();
  }

  //低价订阅列表页RN url
  public static String getTransitionLowPriceSubscribeListRNUrl() {
    // Fixed list address with originSource=domesticmiddle; no data is attached.
    StringBuilder builder = new StringBuilder(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightLowPriceSubscribe);
    builder.append("?CRNModuleName=flight_low_price_subscribe&CRNType=1&initial_page=indexLowList&originSource=domesticmiddle");
    return builder.toString();
  }

  /**
   * 获取本地Hybrid页面路径
   *
   * @param currentFolder 目录
   * @param urlPath       具体页面
   * @return
   */
  public static String getFlightInquireHybridUrl(String currentFolder, String urlPath) {
    // Joins folder and page with exactly one separator in front of the page. On Android
    // File.separator is "/", so both "list.html" and "/list.html" in "flightCheckIn" give
    // "/flightCheckIn/list.html". urlPath must be non-null, and the folder is used as given.
    String url = "";
    if (urlPath.startsWith(File.separator)) {
      url = urlPath;
    } else {
      url = File.separator + urlPath;
    }
    url = File.separator + currentFolder + url;
    return url;
  }

  /**
   * 值机Hybrid开关配置值为0时返回true
   *
   * @return
   */
  private static boolean isCheckInHybridSwitchOff() {
    // StringUtil.toInt is given 1 as its fallback, so only a value that parses to 0 counts as off.
    // Any other number leaves the hybrid switch on.
    String switchValue = IncrementDBUtil.getTableFlightStaticDataByKey("CheckInHybridSwitch");
    return StringUtil.toInt(switchValue, 1) == 0;
  }

  /**
   * 航班酒店详情页RN url
   */
  public static String getFlightHotelRNUrl(@NonNull com.alibaba.fastjson.JSONObject param) {
    // The parameter is a fastjson JSONObject; its toString gives JSON text, which is encoded into
    // business_param for the FlightHotelDetailPage layer.
    StringBuilder urlBuilder = new StringBuilder();
    //对param进行URL编码
    String rnParam = getURLEncode(param.toString());
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1&inavbarhidden=1&ishidenavbar=yes").append("&business_param=").append(rnParam).append("&initial_page=FlightHotelDetailPage");
    return urlBuilder.toString();
  }

  /**
   * 国家或地区搜索页RN链接
   */
  public static String getFlightCountryOrAreaSearchUrl(@NonNull com.alibaba.fastjson.JSONObject param) {
    StringBuilder urlBuilder = new StringBuilder();
    //对param进行URL编码
    String rnParam = getURLEncode(param.toString());
    // This module uses initialPage (camel case) and a param key, not initial_page and
    // business_param.
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightCountryOrAreaSearchUrl);
    urlBuilder.append("?CRNModuleName=mega_comparison&CRNType=1&initialPage=AreaSearchPage&inavbarhidden=1&ishidenavbar=yes").append("&param=").append(rnParam);
    return urlBuilder.toString();
  }

  /**
   * 智能出行（Enzo）RN url
   *
   * @param FlightInquireCacheBean
   */
  public static String getSmartTravelEnzoRnUrl(@NonNull FlightInquireCacheBean FlightInquireCacheBean) {
    // Every parameter is appended with a leading '&', so the base address from
    // FlightSchemeNativeCrnUrls is expected to already carry a '?' query. Trip types other than
    // OW, RT and MT return that base unchanged.
    String baseUrl = FlightSchemeNativeCrnUrls.getFlightEnzoTravelBaseRnUrl();
    StringBuilder builder = new StringBuilder(baseUrl);
    switch (FlightInquireCacheBean.tripType) {
      // One-way: tripType 1 and a single dDate. City names are appended raw, and departDate is
      // parsed to a Calendar before being formatted with date format 7.
      case OW:
        builder.append("&dCode=").append(FlightInquireCacheBean.departCity.cityModel.cityCode).append("&aCode=").append(FlightInquireCacheBean.arriveCity.cityModel.cityCode).append("&dCityId=").append(FlightInquireCacheBean.departCity.cityModel.cityID)
          .append("&aCityId=").append(FlightInquireCacheBean.arriveCity.cityModel.cityID).append("&dName=").append(FlightInquireCacheBean.departCity.cityModel.cityName).append("&aName=").append(FlightInquireCacheBean.arriveCity.cityModel.cityName)
          .append("&dCountryEnum=").append(CityListUtil.getCountryEnumValue(FlightInquireCacheBean.departCity.cityModel.countryEnum)).append("&aCountryEnum=").append(CityListUtil.getCountryEnumValue(FlightInquireCacheBean.arriveCity.cityModel.countryEnum)).append("&tripType=").append(1)
          .append("&dDate=").append(DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(FlightInquireCacheBean.departDate), 7))
          .append("&isIntl=").append((isDomesticRoute(FlightInquireCacheBean.departCity.cityModel, FlightInquireCacheBean.arriveCity.cityModel) ? 0 : 1))
          .append("&from=").append(3);
        break;
      // Round trip: the same fields as one-way plus aDate from returnDate, with tripType 2.
      case RT:
        builder.append("&dCode=").append(FlightInquireCacheBean.departCity.cityModel.cityCode).append("&aCode=").append(FlightInquireCacheBean.arriveCity.cityModel.cityCode).append("&dCityId=").append(FlightInquireCacheBean.departCity.cityModel.cityID)
          .append("&aCityId=").append(FlightInquireCacheBean.arriveCity.cityModel.cityID).append("&dName=").append(FlightInquireCacheBean.departCity.cityModel.cityName).append("&aName=").append(FlightInquireCacheBean.arriveCity.cityModel.cityName)
          .append("&dCountryEnum=").append(CityListUtil.getCountryEnumValue(FlightInquireCacheBean.departCity.cityModel.countryEnum)).append("&aCountryEnum=").append(CityListUtil.getCountryEnumValue(FlightInquireCacheBean.arriveCity.cityModel.countryEnum)).append("&tripType=").append(2)
          .append("&dDate=").append(DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(FlightInquireCacheBean.departDate), 7))
          .append("&aDate=").append(DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(FlightInquireCacheBean.returnDate), 7))
          .append("&isIntl=").append((isDomesticRoute(FlightInquireCacheBean.departCity.cityModel, FlightInquireCacheBean.arriveCity.cityModel) ? 0 : 1))
          .append("&from=").append(3);
        break;
      case MT:
        // Multi-trip: each non-null segment becomes one JSON object in segs. If building them
        // throws, the exception is logged and the base address is returned without trip
        // parameters.
        try {
          JSONArray segsNew = new JSONArray();
          boolean isDomestic = true;
          for (MulityFlightSegmentViewModel model : FlightInquireCacheBean.segmentList) {
            if (model != null) {
              JSONObject segmentObj = new JSONObject();
              segmentObj.put("dCode", model.departCity.cityModel.cityCode);
              segmentObj.put("aCode", model.arriveCity.cityModel.cityCode);
              segmentObj.put("dName", model.departCity.cityModel.cityName);
              segmentObj.put("aName", model.arriveCity.cityModel.cityName);
              segmentObj.put("dCityId", model.departCity.cityModel.cityID);
              segmentObj.put("aCityId", model.arriveCity.cityModel.cityID);
              segmentObj.put("dCountryEnum", CityListUtil.getCountryEnumValue(model.departCity.cityModel.countryEnum));
              segmentObj.put("aCountryEnum", CityListUtil.getCountryEnumValue(model.arriveCity.cityModel.countryEnum));
              segmentObj.put("dDate", DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(model.departDate), 7));
              segsNew.put(segmentObj);
              // A single non-domestic segment is enough to set isIntl=1 for the whole trip. For
              // example, two domestic segments and one international segment give isIntl=1.
              if (!isDomesticRoute(model.departCity.cityModel, model.arriveCity.cityModel)) {
                isDomestic = false;
              }
            }
          }
          // segs is the array's JSON text, and tripType 4 marks a multi-trip.
          builder.append("&tripType=").append(4)
            .append("&segs=").append(segsNew.toString())
            .append("&isIntl=").append(isDomestic ? 0 : 1)
            .append("&from=").append(3);
        } catch (Exception e) {
          FlightExceptionLogUtil.logException("getSmartTravelEnzoRnUrl", e);
        }
        break;
      default:
        break;
    }
    return builder.toString();
  }

  /**
   * True only when both models are non-null and both countryEnum values equal Domestic. Null on
   * either side gives false.
   */
  private static boolean isDomesticRoute(FlightCityModel cd, FlightCityModel ca) {
    return cd != null && FlightCityModel.CountryEnum.Domestic.equals(cd.countryEnum) && ca != null && FlightCityModel.CountryEnum.Domestic.equals(ca.countryEnum);
  }

  public static String getListPassengerRNUrl(JSONObject param, String initailPage, boolean isInland) {
    // The list page always passes false as the edit argument.
    return getPassengerRNUrl(param, initailPage, isInland, false);
  }

  public static String getEditPassengerRNUrl(JSONObject param, String initailPage, boolean isInland, boolean isShow) {
    // isShow is passed through as isEdit. For the edit page, getPassengerRNUrl writes its
    // negation.
    return getPassengerRNUrl(param, initailPage, isInland, isShow);
  }

  /**
   * 通用旅客库RNurl
   *
   * @param param
   * @param initailPage
   * @param isInland
   * @param isEdit      编辑页时edit参数取其反值
   * @return
   */
  private static String getPassengerRNUrl(JSONObject param, String initailPage, boolean isInland, boolean isEdit) {
    String rnParam = "";
    //对param进行URL编码（结果未拼入url）
    if (param != null) {
      rnParam = getURLEncode(param.toString());
    }
    String url = "";
    // Boolean concatenation writes "true" or "false". initailPage is inserted raw. For example,
    // ("listPage", inland true) gives "...initialPage=listPage&inland=true".
    url = (ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FLIGHT_RN_PASSENGER) +
      "?CRNModuleName=flight_passenger" +
      "&CRNType=1" +
      "&initialPage=" + initailPage +
      "&inland=" + isInland;
    // Only the edit page gets an edit parameter, and it carries the inverse of the flag: isEdit
    // true gives "&edit=false".
    if (PASSENGER_RN_INITIAL_PAGE_EDITPAGE.equals(initailPage)) {
      url += "&edit=" + !isEdit;
    }

    return url;
  }

  /**
   * 儿童票和婴儿票说明弹窗url
   *
   * @param isInland
   * @param index
   * @return
   */
  public static String getChildBabyDescriptionUrl(boolean isInland, String index) {
    StringBuilder url = new StringBuilder();
    url.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    // isInland is written as "true" or "false", and the tab index is appended as given.
    url.append("?CRNModuleName=flight_layer&CRNType=1").append("&initial_page=FlightBabyChildTicketLayer").append("&isInland=").append(isInland).append("&tabType=").append(index);
    return url.toString();
  }

  /**
   * 机票 燃油费说明
   */
  public static String getFlightOrderFuelOilDesLayerUrl() {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    // Fixed fuel-oil layer address with no data, unlike getFuelOilFeeLayerUrl.
    urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1").append("&initial_page=FlightOrderFuelOilDesLayer");
    return urlBuilder.toString();
  }

  /**
   * PostCard浮层
   */
  public static String getPostCardRnUrl(String cityCode) {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    // cityCode is appended raw as city_code.
    urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1").append("&initial_page=PostCardLayer").append("&city_code=").append(cityCode);
    return urlBuilder.toString();
  }

  /**
   * 服务说明浮层url
   *
   * @param moduleFlag
   * @param tripType
   * @return
   */
  public static String getTongChengTipLayerUrl(String moduleFlag, int tripType) {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    // moduleFlag is inserted raw, and tripType is written as its decimal text.
    urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1").append("&initial_page=TongChengServiceLayer").append("&moduleFlag=").append(moduleFlag).append("&tripType=").append(tripType);
    return urlBuilder.toString();
  }

  /***
   * 航司里程使用RN Url
   * @return
   */
  public static String getAirlineMileageUseRNUrl() {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FLIGHT_RN_AIRLINE_MILEAGE_USE);
    // Fixed mileage module address.
    urlBuilder.append("?CRNModuleName=flight-sop-mileage&CRNType=1");
    return urlBuilder.toString();
  }

  /**
   * 航司升舱RN Url
   */
  public static String getAirlineUpgradeClassRNUrl() {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightInlandOrderPageXBookingRnUrl);
    // Shares the inland booking path and module name with getInlandXProductRNUrl but adds no
    // StyleType.
    urlBuilder.append("?CRNModuleName=flight-booking&CRNType=1");
    return urlBuilder.toString();
  }

  public static String getPointsDeductionRNUrl() {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    // Fixed PointsDeductionLayer address with no data.
    urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1").append("&initial_page=PointsDeductionLayer");
    return urlBuilder.toString();
  }

  /**
   * 特惠节日页地址
   *
   * @param cityDepart
   * @param cityArrive
   * @param holidayType
   * @param holidayName
   * @param initWeekEnd
   * @return
   */
  public static String getHolidaySellRNUrl(FlightCityModel cityDepart, FlightCityModel cityArrive, String holidayType, String holidayName, String initWeekEnd) {
    // If either city is null, the base address opens at TravelStrategyPage with no city or holiday
    // data.
    StringBuffer builder = new StringBuffer();
    builder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightHolidaySellNonParamUrl)
      .append("?CRNModuleName=mega_comparison&CRNType=1&initialPage=TravelStrategyPage");
    if (cityDepart == null || cityArrive == null) {
      return builder.toString();
    }
    try {
      JSONObject dObj = new JSONObject();
      dObj.put("id", cityDepart.cityID);
      dObj.put("code", cityDepart.cityCode);
      dObj.put("name", cityDepart.cityName);
      // stype encodes the region as 1 for Domestic and 2 for any other countryEnum, the same
      // mapping used by the other builders here.
      dObj.put("stype", cityDepart.countryEnum == FlightCityModel.CountryEnum.Domestic ? 1 : 2);// 1（国内），2（国际）

      JSONObject aObj = new JSONObject();
      aObj.put("id", cityArrive.cityID);
      aObj.put("code", cityArrive.cityCode);
      aObj.put("name", cityArrive.cityName);
      aObj.put("stype", cityArrive.countryEnum == FlightCityModel.CountryEnum.Domestic ? 1 : 2);

      JSONObject holidayObj = new JSONObject();
      holidayObj.put("type", holidayType);
      holidayObj.put("name", holidayName);
      // The JSON objects are all built before anything is appended. If a put throws, the exception
      // is logged and the base address is returned unchanged. initWeekEnd is appended raw.
      builder.append("&aCityInfo=").append(aObj.toString()).append("&dCityInfo=").append(dObj.toString()).append("&curHoliday=").append(holidayObj.toString()).append("&initWeekend=").append(initWeekEnd);
    } catch (Exception e) {
      FlightExceptionLogUtil.logException("getHolidaySellRNUrl", e);
    }
    return builder.toString();
  }

  /**
   * 获取投递信息提示页url
   *
   * @param title
   * @param message
   * @return
   */
  public static String getDispatchBackwardInfoLayerUrl(String title, String message) {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    // title is appended raw, while message is encoded, so only the message may contain reserved
    // characters.
    urlBuilder.append("?CRNModuleName=flight_layer&CRNType=1").append("&initial_page=DeliveryDescriptionLayer").append("&title=").append(title).append("&content=").append(FlightUrls.getURLEncode(message));
    return urlBuilder.toString();
  }

  /**
   * 低价买手页地址
   *
   * @param dCity 出发城市
   * @return
   */
  public static String getFlightBudgetFareRNUrl(FlightCityModel dCity) {
    StringBuilder urlBuilder = new StringBuilder();
    String url = "https://m.ctrip.com/webapp/flightactivity/muse/index.html ";
    // The fixed fallback page address, including the final character of the literal, is
    // Base64-encoded with NO_WRAP and sent as bakURL.
    String URLBase64 = android.util.Base64.encodeToString((url).getBytes(), android.util.Base64.NO_WRAP);
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightBudgetFareRnUrl).append("?CRNModuleName=flight_budget_fare&CRNType=1").append("&bakURL=").append(URLBase64);
    // A null departure city leaves out all three dCity parameters. dCityType is 1 for Domestic and
    // 2 otherwise.
    if (dCity != null) {
      urlBuilder.append("&dCityName=").append(dCity.cityName).append("&dCityCode=").append(dCity.cityCode).append("&dCityType=").append(dCity.countryEnum == FlightCityModel.CountryEnum.Domestic ? 1 : 2);
    }

    JSONObject extra = new JSONObject();
    try {
      extra.put("Channel", "flighthomepage");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // extra is {"Channel":"flighthomepage"}. After encoding it reads
    // %7B%22Channel%22%3A%22flighthomepage%22%7D.
    urlBuilder.append("&extra=").append(FlightUrls.getURLEncode(extra.toString()));
    return urlBuilder.toString();
  }

  /**
   * 多地比价页RN url
   */
  public static String getMultiPlacePageRNUrl(FlightCityModel departCity, FlightCityModel arriveCity, String departDate, TripTypeEnum tripTypeEnum) {
    // If either city is null, the address stops at the MultiPlacePage base with no trip info.
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightMultiPlaceCompareRnUrl)
      .append("?CRNModuleName=mega_comparison&CRNType=1&initialPage=MultiPlacePage");
    if (departCity == null || arriveCity == null) {
      return urlBuilder.toString();
    }
    try {
      JSONObject multiPlaceInfoObj = new JSONObject();
      JSONArray dCitiesObj = new JSONArray();
      JSONObject dcityObj = new JSONObject();
      dcityObj.put("id", departCity.cityID);
      dcityObj.put("code", departCity.cityCode);
      dcityObj.put("name", departCity.cityName);
      dcityObj.put("stype", departCity.countryEnum == FlightCityModel.CountryEnum.Domestic ? 1 : 2);// 1（国内），2（国际）
      dCitiesObj.put(dcityObj);
      multiPlaceInfoObj.put("dCities", dCitiesObj);

      JSONArray aCitiesObj = new JSONArray();
      JSONObject acityObj = new JSONObject();
      acityObj.put("id", arriveCity.cityID);
      acityObj.put("code", arriveCity.cityCode);
      acityObj.put("name", arriveCity.cityName);
      acityObj.put("stype", arriveCity.countryEnum == FlightCityModel.CountryEnum.Domestic ? 1 : 2);
      aCitiesObj.put(acityObj);
      multiPlaceInfoObj.put("aCities", aCitiesObj);

      // Only OW maps to 1, and every other trip type maps to 2, unlike getMultiPlaceCompareRnUrl,
      // which uses the enum's own value.
      multiPlaceInfoObj.put("tripType", (tripTypeEnum == TripTypeEnum.OW) ? 1 : 2);
      JSONArray dateRangeObj = new JSONArray();
      // The date range runs from departDate to seven days later, as computed by
      // DateUtil.getDateByStep, with both ends formatted by getShowWeekByDate5.
      dateRangeObj.put(DateUtil.getShowWeekByDate5(departDate));
      dateRangeObj.put(DateUtil.getShowWeekByDate5(DateUtil.getDateByStep(departDate, 7)));
      multiPlaceInfoObj.put("dateRange", dateRangeObj);

      urlBuilder.append("&multiPlaceTripInfo=").append(multiPlaceInfoObj.toString());
    } catch (Exception e) {
      FlightExceptionLogUtil.logException("getMultiPlacePageRNUrl", e);
    }

    return urlBuilder.toString();
  }

  /**
   * 多地比价RN入口地址
   */
  public static String getMultiPlaceCompareRnUrl(FlightInquireCacheBean cacheBean, boolean isLock) {
    // Builds the same page from the search cache. A null cacheBean returns the bare base. Any
    // exception while filling the JSON is logged, and the base address is returned without trip
    // info.
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightMultiPlaceCompareRnUrl)
      .append("?CRNModuleName=mega_comparison&CRNType=1&initialPage=MultiPlacePage");
    JSONObject multiPlaceTripInfoObj = new JSONObject();
    JSONArray dCitiesObj = new JSONArray();
    JSONArray aCitiesObj = new JSONArray();
    JSONArray dateRangeObj = new JSONArray();

    if (cacheBean == null) {
      return urlBuilder.toString();
    }
    try {
      String currentReturnDate = "";
      // A round trip uses its own return date. Any other trip type ends the range six days after
      // departure, as computed by DateUtil.getDateByStep.
      if (cacheBean.tripType == TripTypeEnum.RT) {
        currentReturnDate = cacheBean.returnDate;
      } else {
        // 非往返时取出发日期后第6天作为结束日期
        currentReturnDate = DateUtil.getDateByStep(cacheBean.departDate, 6);
      }

      // The list always holds exactly the one departure city from the cache, so the loop runs
      // once. A null city model is skipped, leaving dCities empty.
      ArrayList<FlightCityModel> departCitys = new ArrayList<>();
      departCitys.add(cacheBean.departCity.cityModel);
      if (departCitys.size() > 0) {
        for (int i = 0; i < departCitys.size(); i++) {
          FlightCityModel flightCityModel = departCitys.get(i);
          if (flightCityModel != null) {
            JSONObject departCityObj = new JSONObject();
            // Country or area searches send the country or area name and code and no id. Plain
            // cities send name, code and id.
            if (flightCityModel.isCountryOrAreaSearch) {
              departCityObj.put("name", flightCityModel.countryNameOrAreaName);
              departCityObj.put("code", flightCityModel.countryCodeOrAreaCode);
              departCityObj.put("stype", flightCityModel.countryEnum == FlightCityModel.CountryEnum.Domestic ? 1 : 2);// 1（国内），2（国际）
            } else {
              departCityObj.put("name", flightCityModel.cityName);// 城市名称
              departCityObj.put("code", flightCityModel.cityCode);// 三码
              departCityObj.put("id", flightCityModel.cityID);
              departCityObj.put("stype", flightCityModel.countryEnum == FlightCityModel.CountryEnum.Domestic ? 1 : 2);// 1（国内），2（国际）
            }
            dCitiesObj.put(departCityObj);
          }
        }
      }

      // A null or empty arriveMultiCities gives an empty aCities array. Null entries are skipped.
      if (cacheBean.arriveMultiCities != null && cacheBean.arriveMultiCities.size() > 0) {
        for (int i = 0; i < cacheBean.arriveMultiCities.size(); i++) {
          FlightCityModel flightCityModel = cacheBean.arriveMultiCities.get(i);
          if (flightCityModel != null) {
            JSONObject arriveCityObj = new JSONObject();
            if (flightCityModel.isCountryOrAreaSearch) {
              arriveCityObj.put("name", flightCityModel.countryNameOrAreaName);
              arriveCityObj.put("code", flightCityModel.countryCodeOrAreaCode);
              arriveCityObj.put("stype", flightCityModel.countryEnum == FlightCityModel.CountryEnum.Domestic ? 1 : 2);// 1（国内），2（国际）
            } else {
              arriveCityObj.put("name", flightCityModel.cityName);// 城市名称
              arriveCityObj.put("code", flightCityModel.cityCode);// 三码
              arriveCityObj.put("id", flightCityModel.cityID);
              arriveCityObj.put("stype", flightCityModel.countryEnum == FlightCityModel.CountryEnum.Domestic ? 1 : 2);// 1（国内），2（国际）
            }
            // 添加多城市
            aCitiesObj.put(arriveCityObj);
          }
        }
      }

      // Both ends of the range are formatted from date strings with format 7.
      dateRangeObj.put(DateUtil.CalendarStrBySimpleDateFormat(cacheBean.departDate, 7));
      dateRangeObj.put(DateUtil.CalendarStrBySimpleDateFormat(currentReturnDate, 7));

      multiPlaceTripInfoObj.put("dCities", dCitiesObj);// 出发城市
      multiPlaceTripInfoObj.put("aCities", aCitiesObj);// 到达城市
      multiPlaceTripInfoObj.put("dateRange", dateRangeObj);
      // Passes the enum's own value, not a 1-or-2 mapping.
      multiPlaceTripInfoObj.put("tripType", cacheBean.tripType.getValue());
      JSONObject tripObj = new JSONObject();
      int psgType = 1; // 成人
      // isLock decides which fields mark child or baby travel. When locked, the inland support
      // flags decide. Otherwise the ticket counts do; for example, childTicketsCount 1 gives
      // psgType 2.
      if (isLock) {
        if (cacheBean.supportInlandChildTicketType || cacheBean.supportInlandBabyTicketType) {
          psgType = 2;// 含儿童或婴儿
        }
      } else {
        if (cacheBean.childTicketsCount > 0 || cacheBean.babyTicketsCount > 0) {
          psgType = 2;
        }
      }
      tripObj.put("psgType", psgType);
      // The cabin class comes from filterClassSimpleModel when locked and from
      // intFilterClassSimpleModel otherwise, parsed with StringUtil.toInt.
      tripObj.put("cartridge", isLock ? StringUtil.toInt(cacheBean.filterClassSimpleModel.dataValue) : StringUtil.toInt(cacheBean.intFilterClassSimpleModel.dataValue));// 舱等
      multiPlaceTripInfoObj.put("Channel", "flight_ddbj_search_entrance");
      // Both JSON values are appended as raw JSON text. pstr carries psgType and cartridge.
      urlBuilder.append("&multiPlaceTripInfo=").append(multiPlaceTripInfoObj.toString())
        .append("&pstr=").append(tripObj.toString());
    } catch (Exception e) {
      FlightExceptionLogUtil.logException("getMultiPlaceCompareRnUrl", e);
    }
    return urlBuilder.toString();
  }

  /**
   * 多程预订说明弹层
   */
  public static String getMultiTripInfoLayerUrl() {
    StringBuilder urlBuilder = new StringBuilder();
    // Fixed layer address with no data.
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl)
      .append("?CRNModuleName=flight_rn_layer&CRNType=1")
      .append("&initial_page=FlightMultiTripBookDescriptionLayer");
    return urlBuilder.toString();
  }

  /**
   * 退改签浮层
   *
   * @param param
   * @return
   */
  public static String getFlightRefundRNUrl(JSONObject param) {
    StringBuilder urlBuilder = new StringBuilder();
    //参数存入CTStorage供RN页读取
    if (param != null) {
      // The refund data travels through CTStorage. Call this before opening the page, because the
      // address itself carries no refund data.
      CTStorage.getInstance().set("domain_rn_flight_layer_refund", "key_rn_flight_layer_refund", param.toString(), -1L);
    }
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    urlBuilder.append("?CRNModuleName=flight_layer&initial_page=NewRefundLayer&CRNType=1");
    return urlBuilder.toString();
  }

  public static String getFuelOilFeeLayerUrl(String expenseDetail) {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl);
    // expenseDetail is appended raw, so it must already be URL-safe.
    urlBuilder.append("?CRNModuleName=flight_layer&initial_page=FlightOrderFuelOilDesLayer&CRNType=1").append("&expenseDetail=").append(expenseDetail);
    return urlBuilder.toString();
  }

  /**
   * 儿童婴儿不可预订说明浮层url
   *
   * @param tripType        行程类型
   * @param productId       产品ID
   * @param policyId        政策ID
   * @param selectedChild   儿童选择状态
   * @param selectedBaby    婴儿选择状态
   * @param unSupportPsgTpe 不支持的乘客类型
   * @return 浮层url
   */
  public static String getCannotBookingRNLayerUrl(int tripType, String productId, String policyId, boolean selectedChild, boolean selectedBaby, int unSupportPsgTpe) {
    // The parameter tail is built first and then joined after the base and the fixed page name.
    // productId and policyId are encoded, and booleans become "true" or "false". A null id becomes
    // an empty value through getURLEncode.
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append("&tripType=")
      .append(tripType)
      .append("&productId=")
      .append(getURLEncode(productId))
      .append("&policyId=")
      .append(getURLEncode(policyId))
      .append("&hasChild=")
      .append(selectedChild)
      .append("&hasBaby=")
      .append(selectedBaby)
      .append("&unSupportPsgType=")
      .append(unSupportPsgTpe);
    return (ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl)
      + "?CRNModuleName=flight_layer&initial_page=FlightChildBabySpecificQueryLayer"
      + "&CRNType=1" + urlBuilder.toString();
  }

  /**
   * 旅行专享券
   *
   * @param url
   * @return
   */
  public static String getTravelPackageInfoUrl(String url) {

    // Wraps the given url and a fixed title in a JSON object, then encodes it as business_param
    // for the FlightHtmlLayer page.
    String params = "";
    JSONObject object = new JSONObject();
    try {

      // A put failure is printed and skipped, so the rest of the JSON is still encoded and sent.
      object.put("key", url);
      object.put("title", "旅游专享券说明");

    } catch (JSONException e) {
      e.printStackTrace();
    }
    params = getURLEncode(object.toString());
    return (ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl) + "?CRNModuleName=flight_layer&CRNType=1&initial_page=FlightHtmlLayer&business_param=" + params;
  }

  /**
   * Same FlightHtmlLayer page as getTravelPackageInfoUrl, but the caller supplies the title and
   * businessType, and sourceType is fixed at 1.
   */
  public static String getServerPackageInfoUrl(String url, String title, int type) {
    String params = "";
    JSONObject object = new JSONObject();
    try {

      object.put("key", url);
      object.put("businessType", type);
      object.put("sourceType",1);
      object.put("title", title);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    params = getURLEncode(object.toString());
    return (ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl) + "?CRNModuleName=flight_layer&CRNType=1&initial_page=FlightHtmlLayer&business_param=" + params;
  }

  /**
   * 多地比价url
   *
   * @param info
   * @return
   */
  public static String getMultiComparePriceUrl(String info) {
    // info is appended raw as the BoardNumver value.
    return (ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightMultiPlaceCompareRnUrl) + "?CRNModuleName=mega_comparison&CRNType=1&BoardNumver=" + info;
  }

  /**
   * 航司里程会员浮层url
   *
   * @param param
   * @return
   */
  public static String getRegisteredAirlineMemberLayerUrl(JSONObject param) {
    // param must be non-null, because it is dereferenced without a check. Its JSON is encoded into
    // business_param.
    return (ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl) +
      "?CRNModuleName=flight_layer" +
      "&CRNType=1" +
      "&initial_page=FlightMileageMembershipLayer" +
      "&business_param=" + getURLEncode(param.toString());
  }

  /**
   * 就诊提醒说明弹窗
   *
   * @param info
   * @return
   */
  public static String getMedicalTreatmentLayerUrl(String info) {
    // info is encoded, so a null info gives an empty business_param.
    return (ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl) +
      "?CRNModuleName=flight_layer" +
      "&CRNType=1" +
      "&initial_page=FlightMedicalTreatmentLayer" +
      "&business_param=" + getURLEncode(info);
  }
  /**
   * 酒店详情浮层RN url
   *
   * @param param
   * @return
   */
  public static String getHotelInfoDetailLayerUrl(JSONObject param) {
    StringBuilder urlBuilder = new StringBuilder();
    // This module takes businessParam (camel case), not business_param. param must be non-null.
    urlBuilder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl: FlightHotelBundleRnUrl);
    urlBuilder.append("?CRNModuleName=flight_hotel_bundle&CRNType=1&initialPage=flight_hotel_detail_layer_page&businessParam=");
    urlBuilder.append(getURLEncode(param.toString()));
    return urlBuilder.toString();
  }
}
