/*
 * Builds the addresses that flight screens open: H5 pages, React Native bundle entries and in-app
 * scheme links. Most H5 addresses come from the flight static-data table through
 * getHybridUrlFromTable. That method wraps the stored JSON in FlightHybridUrlModel and returns its
 * test or product URL according to Env.isTestEnv(). When the table gives nothing, some callers
 * fall back to localDefaultUrl or to built-in constants. RN addresses start from a relative bundle
 * path, or from FlightRNTestUrl when ENABLE_RN_DEBUG_URL is set, and then add module, page and
 * URL-encoded business parameters. Some RN builders instead write their start data into CTStorage,
 * so that data must be stored before the returned URL is opened.
 */
package ctrip.android.flight.view.common.util;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.model.FlightLowPriceSubscriptionResultItemInformationModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.model.FlightHybridUrlModel;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightLowPriceSubscribeUtil;
import ctrip.android.flight.util.FlightZipPackageInfo;
import ctrip.android.flight.view.h5container.FlightMaskH5Container;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.android.service.clientinfo.LocalGeneratedClientID;
import ctrip.android.view.h5.url.H5URL;
import ctrip.business.config.CtripConfig;
import ctrip.business.database.CTStorage;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.User;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static, so the class keeps no per-instance state. The public RN path fields and
 * ENABLE_RN_DEBUG_URL are mutable and are read again on each call.
 */
public class FlightUrls {

	/**
	 * These module names serve as directory names. URL_SCHEDULE_MODULE and URL_CHECKIN_MODULE
	 * become the first segment of getFlightInquireHybridUrl paths. URL_ORDER_DETAIL_MODULE is also
	 * the package name passed to the FlightZipPackageInfo checks.
	 */
	private static final String URL_SCHEDULE_MODULE = "flightSchedule";
	private static final String URL_CHECKIN_MODULE = "flightCheckIn";
	private static final String URL_ORDER_DETAIL_MODULE = "flightOrderDetail";

    /**
     * The single %s receives the order id in getInlandRebookH5Url, so an id of 12345 gives
     * "...orderdetail.html?oid=12345&opt=rebook".
     */
    private static final String PRODUCT_H5_INLAND_REBOOK = "https://m.travel.example/webapp/flight/orderdetail.html?oid=%s&opt=rebook";

	/**
	 * These fromType codes control getLowPriceAssistantUrl. GO (1) and RETURN (2) add route and
	 * date parameters taken from the list cache. TAB, MINE, PUSH and MSG (3 to 6) add only
	 * from_native_page and fromtype.
	 */
	public static final int H5_PRICE_ASSISTANT_FROM_TYPE_GO = 1;
	public static final int H5_PRICE_ASSISTANT_FROM_TYPE_RETURN = 2;
	public static final int H5_PRICE_ASSISTANT_FROM_TYPE_TAB = 3;
	public static final int H5_PRICE_ASSISTANT_FROM_TYPE_MINE = 4;
	public static final int H5_PRICE_ASSISTANT_FROM_TYPE_PUSH = 5;
	public static final int H5_PRICE_ASSISTANT_FROM_TYPE_MSG = 6;
	/**
	 * %1$s takes the departure code and %2$s the arrival code. getFlightSingleInlandListUrl picks
	 * the Baolei, product or test variant from the environment.
	 */
	private static final String URL_FLIGHT_INLAND_LIST_SINGLE_BAOLEI = "http://m.uat.qa.travel-corp.example/html5/flight/%1$s-%2$s-day-1.html";
	private static final String URL_FLIGHT_INLAND_LIST_SINGLE_PRODUCT = "https://m.travel.example/html5/flight/%1$s-%2$s-day-1.html";
	private static final String URL_FLIGHT_INLAND_LIST_SINGLE_TEST = "http://m.fat396.qa.travel-corp.example/html5/flight/%1$s-%2$s-day-1.html";
	private static final String URL_FLIGHT_INTL_LIST_PRODUCT_NEW = "https://m.travel.example/html5/flight/matrix-list-intl.html";
	private static final String URL_FLIGHT_INTL_LIST_TEST_NEW = "http://m.fat396.qa.travel-corp.example/html5/flight/matrix-list-intl.html";
	private static final String URL_FLIGHT_ORDER = "https://m.travel.example/webapp/flight/orderdetail/orderdetail.html";
	private static final String URL_INTLFLIGHT_ORDER = "https://m.travel.example/webapp/flight/orderdetail/intlorderdetail.html";
	private static final String URL_FLIGHT_ORDER_TEST_BAOLEI = "http://" + System.getProperty("flight.debug.host", "127.0.0.1") + "/webapp/flighthybrid/orderdetail.html";
	private static final String URL_INTLFLIGHT_ORDER_TEST_BAOLEI = "http://" + System.getProperty("flight.debug.host", "127.0.0.1") + "/webapp/flighthybrid/intlorderdetail.html";
	/**
	 * In a test build, getInlandOrderDetailUrl and getIntlOrderDetailUrl choose among these by the
	 * config's H5_FLIGHT_ORDER_ENVIRO. The FAT36 pair also serves as the default test URL given to
	 * FlightHybridUrlModel.
	 */
	private static final String URL_FLIGHT_ORDER_TEST_FAT19 = "http://w-flight-m.fat19.qa.travel-corp.example/webapp/flighthybrid/orderdetail.html";
	private static final String URL_INTLFLIGHT_ORDER_TEST_FAT19 = "http://w-flight-m.fat19.qa.travel-corp.example/webapp/flighthybrid/intlorderdetail.html";
	private static final String URL_FLIGHT_ORDER_TEST_FAT36 = "http://w-flight-m.fat36.qa.travel-corp.example/webapp/flighthybrid/orderdetail.html";
	private static final String URL_INTLFLIGHT_ORDER_TEST_FAT36 = "http://w-flight-m.fat36.qa.travel-corp.example/webapp/flighthybrid/intlorderdetail.html";
	private static final String URL_FLIGHT_ORDER_TEST_UAT = "http://m.uat.qa.travel-corp.example/webapp/flighthybrid/orderdetail.html";
	private static final String URL_INTLFLIGHT_ORDER_TEST_UAT = "http://m.uat.qa.travel-corp.example/webapp/flighthybrid/intlorderdetail.html";
	public static final String URL_TRAVEL_DOC_INFO = "https://m.travel.example/flight_float/flightVisaSegment";
	/**
	 * The static block below fills this map once. It is read only when a table lookup for
	 * FlightDashboardSearch, FlightTravelCardUrl or FlightHomePageMyOrderListUrl comes back empty.
	 */
	private static HashMap<String, String> localDefaultUrl = new HashMap();
    /**
     * 是否与 RN 共享旅客填写数据
     * */
	@SuppressWarnings("unused")
    public static boolean ENABLE_SHARE_RN_PASSENGER_DATA = false;
    /**
     * 开启此开关，可以修改 RN url 进行调试
     * */
    public static boolean ENABLE_RN_DEBUG_URL = false;
    /**
     * When ENABLE_RN_DEBUG_URL is true, the RN builders use this absolute bundle address in place
     * of their relative _crn_config path and keep the same query string. The exception is
     * getInquireXEntryRNUrl, which never reads the flag.
     */
    public static String FlightRNTestUrl = "http://" + System.getProperty("flight.debug.host", "127.0.0.1") + ":5389/index.android.bundle";
    /**
     * Several fields below hold the same relative path: the two use-car fields, the train and
     * train-segment fields, and the booking and ad fields. Those builders are told apart only by
     * the query string they append, such as source, initial_page or appName.
     */
    public static String FlightBudgetFareRNUrl = "/rn_flight_budget_fare/_crn_config";
    public static String FlightAssistantNonParamUrl = "/rn_flight_assistant/_crn_config";
    public static String FlightIntlUseCarPageNonParamUrl = "/rn_flight_usecar/_crn_config";
    public static String FlightInlandUseCarPageNonParamUrl = "/rn_flight_usecar/_crn_config";
    public static String FlightAirlineTrainNonParamUrl = "/rn_flight_train/_crn_config";
    public static String FlightHolidaySellNonParamUrl = "/rn_mega_comparison/_crn_config";
    public static String FlightAirlineTrainOrderSegmentInfoLayer = "/rn_flight_train/_crn_config";
    public static String FlightFloatLayerRNUrl = "/rn_flight_layer/_crn_config";
    public static String FlightInquireXEntryRNUrl = "/rn_flight_inquire_xproduct/_crn_config";
    /**
     * 机票完成页
     * */
    public static String FlightCompletePageRNUrl = "/rn_flight_complete/_crn_config";
    /**
     * 国内机票附加产品确认页
     * */
    public static String FlightInlandXConfirmPageRnUrl = "/rn_flight_additional_order/_crn_config";
    /**
     * 国际机票填写页
     * */
    public static String FlightIntlOrderPageXBookingRnUrl = "/rn_flight_xbooking/_crn_config";
    /**
     * 广告弹窗
     * */
    public static String FlightBookingProcessADRnUrl = "/rn_flight_xbooking/_crn_config";
    /**
     * 机票低价订阅
     * */
    public static String FlightLowPriceSubscribe = "/rn_flight_low_price_subscribe/_crn_config";

    /**
     * This bundle path is shared by the builders that add an EntryName parameter. Each of them
     * also stores its own start data in CTStorage before it returns.
     */
    public static String FLIGHT_RN_MAIN_URL = "/rn_flight_main/_crn_config";

    static{
        // These are absolute addresses except the order-list entry, which is relative.
        // getMyOrderUrl Base64-encodes that entry rather than opening it directly.
        localDefaultUrl.put("FlightDashboardSearch", "https://m.travel.example/webapp/hybrid/schedule/search.html");
        localDefaultUrl.put("FlightTravelCardUrl", "https://m.travel.example/webapp/frequentflyer/card_manage.html");
        localDefaultUrl.put("FlightHomePageMyOrderListUrl", "myctrip/index.html#orders/flightorderlist");
    }

	/**
	 * 获取默认表格中的URL
	 * @param key
	 * @return
	 */
	public static String getHybridUrlFromTable(String key) {
		// The table stores JSON rather than a plain URL. FlightHybridUrlModel parses it, and the
		// environment check decides which of its two URLs is returned, so a single key serves both
		// test and product builds.
		String jsonStr = IncrementDBUtil.getTableFlightStaticDataByKey(key);
		FlightHybridUrlModel hybridUrl = new FlightHybridUrlModel(jsonStr);
		return Env.isTestEnv() ? hybridUrl.getTestUrl() : hybridUrl.getProductUrl();
	}

    /**
     * 获取默认表格中的URL
     * @param key
     * @param product  调用者定义好的product url
     * @param test  调用者定义好的test url
     * @return
     */
    public static String getHybridUrlFromTable(String key, String product, String test) {
        String jsonStr = IncrementDBUtil.getTableFlightStaticDataByKey(key);
        FlightHybridUrlModel hybridUrl = new FlightHybridUrlModel(jsonStr);
        // The defaults are set before either getter is called, so the caller's product or test URL
        // can take part in the returned value.
        hybridUrl.setDefaultProductUrl(product);
        hybridUrl.setDefaultTestUrl(test);
        return Env.isTestEnv() ? hybridUrl.getTestUrl() : hybridUrl.getProductUrl();
    }

	/**
	 * null返回""
	 * @param url
	 * @return
	 */
	@NonNull
	public static String reformUrlForATS(@Nullable String url){
		// Callers can append to the result without a null check. A non-null URL is returned
		// unchanged.
		return url == null ? "" : url;
	}

	///////////////////////////////////////////////////////////////////////////
	// 本地特性URL
	///////////////////////////////////////////////////////////////////////////
	public static void goToFlightMaskH5Container(Activity activity, String orginUrl){
	    // The method does nothing when the activity or the URL is null.
	    if(activity != null && orginUrl != null){
	        Intent i = new Intent(activity, FlightMaskH5Container.class);
            String from;
            // The separator depends on whether a query already exists. "a.html?x=1" becomes
            // "a.html?x=1&frompage=fillin", and "a.html" becomes "a.html?frompage=fillin".
            if(orginUrl.contains("?")){
                from = "&frompage=fillin";
            }else {
                from = "?frompage=fillin";
            }
            final String url = orginUrl + from;
            // FlightMaskH5Container reads these extra keys, with their spaces, to get the
            // background color, the address to load and whether to hide its navigation bar.
            i.putExtra("container_background_color", 0);
            i.putExtra("load url", url);
            i.putExtra("hide nav bar flag", true);
            activity.startActivity(i);
            // Passing 0 for both animations right after startActivity turns off the activity
            // transition, so the container appears over the current screen.
            activity.overridePendingTransition(0, 0);
        }
    }
	/**
	 * 获取国内机票-价格小秘书
	 * @param fromType
	 * @param cache
	 * @return
	 */
	public static String getLowPriceAssistantUrl(int fromType, FlightListBaseCacheBean cache) {

		// This uses the single-key table lookup, so the base address is the test or product URL
		// for "LowPriceOld".
		String urlFromTable = getHybridUrlFromTable("LowPriceOld");

		StringBuilder baseUrlBuilder = new StringBuilder(urlFromTable);

		if (fromType == H5_PRICE_ASSISTANT_FROM_TYPE_GO
				|| fromType == H5_PRICE_ASSISTANT_FROM_TYPE_RETURN) {

			// Route parameters are added only when a cache is present. City names are UTF-8
			// encoded and codes and dates are appended as they are. For example, fromType 1 with
			// SHA to BJS gives
			// "?from_native_page=1&fromtype=1&depcode=SHA&depname=...&arrcode=BJS...".
			if(cache != null)
			{
				baseUrlBuilder.append("?from_native_page=1&fromtype=");
				baseUrlBuilder.append(fromType);
				baseUrlBuilder.append("&depcode=");
				baseUrlBuilder.append(cache.departCity.cityCode);
				baseUrlBuilder.append("&depname=");
				baseUrlBuilder.append(getURLEncode(cache.departCity.cityName));
				baseUrlBuilder.append("&arrcode=");
				baseUrlBuilder.append(cache.arriveCity.cityCode);
				baseUrlBuilder.append("&arrname=");
				baseUrlBuilder.append(getURLEncode(cache.arriveCity.cityName));
				baseUrlBuilder.append("&bpushdate=");
				baseUrlBuilder.append(cache.departDate);
				baseUrlBuilder.append("&epushdate=");
				baseUrlBuilder.append(cache.returnDate);
			}
		} else if (fromType == H5_PRICE_ASSISTANT_FROM_TYPE_TAB) {
			baseUrlBuilder.append("?from_native_page=1&fromtype=");
			baseUrlBuilder.append(fromType);
		} else if (fromType == H5_PRICE_ASSISTANT_FROM_TYPE_MINE) {
			baseUrlBuilder.append("?from_native_page=1&fromtype=");
			baseUrlBuilder.append(fromType);
		} else if (fromType == H5_PRICE_ASSISTANT_FROM_TYPE_PUSH) {
			baseUrlBuilder.append("?from_native_page=1&fromtype=");
			baseUrlBuilder.append(fromType);
		} else if (fromType == H5_PRICE_ASSISTANT_FROM_TYPE_MSG) {
			baseUrlBuilder.append("?from_native_page=1&fromtype=");
			baseUrlBuilder.append(fromType);
		}

		// 公用参数：设备token、设备类型和账号
		String tokenStr = ClientID.getClientID();
		// The device token, a fixed deviceType of 2 and the account are appended after whichever
		// branch ran, for every fromType.
		baseUrlBuilder.append("&dtoken=").append(tokenStr).append("&deviceType=2");
		// The user name is encoded with getURLEncode, so an encoding failure appends an empty
		// account value and does not throw.
		baseUrlBuilder.append("&account=").append(getURLEncode(CtripLoginManager.getUserModel().userName));

		return baseUrlBuilder.toString();
	}

	/**
	 * 获取国内机票H5助手
	 */
	public static String getFlightAssistUrl(){
		return getHybridUrlFromTable("FlightHelperNewVersionUrl");
	}

	/**
	 * 获取国内填写、备注模块、完成模块页面顶部或底部提示链接
	 * @return
	 */
	public static String getOrderResultHybridUrl(){
		return getHybridUrlFromTable("OrderResultPageHybridFIOURL");
	}
	/**
	 * 获取国际订单详情页地址
	 * @param orderId
	 * @param opt
	 * @param isProduct
	 * @return
	 */
	public static String getIntlOrderDetailUrl(long orderId, String opt, boolean isProduct)
	{
	    String baseUrl = "";
		boolean needLocalUrl = false;
		
		// Only version B of this A/B test tries the locally unpacked order-detail package. Any
		// other version goes straight to the remote address below.
		if("B".equalsIgnoreCase(FlightABTestUtilLocal.getABTestVersion("160918_fld_xqtec", 3)))
		{
			baseUrl = getHybridUrlFromTable("FlightHybridUrl");// 全局的包相对路径
			if(!StringUtil.emptyOrNull(baseUrl))
			{
				final String path = H5URL.getHybridWebappAbsolutePath()+File.separator+URL_ORDER_DETAIL_MODULE+baseUrl;
				baseUrl = "file://"+path;
				// The local file is used only if the package exists and the version check under
				// "intlOrderDetailFromNative" also passes. If either test fails, needLocalUrl
				// stays false and the file path is overwritten below.
				needLocalUrl = FlightZipPackageInfo.isLocalPackageExist(URL_ORDER_DETAIL_MODULE);
				if (needLocalUrl) {
					needLocalUrl = FlightZipPackageInfo.checkIfLastestwithServerVerson(URL_ORDER_DETAIL_MODULE, "intlOrderDetailFromNative");
				}
			}
		}
		if (!needLocalUrl)
		{

			String propertyName = "IntlOrderDetail";
			String jsonStr = IncrementDBUtil.getTableFlightStaticDataByKey(propertyName);
			// A new model is built here instead of calling getHybridUrlFromTable, because this
			// path needs its own defaults and, in test builds, an environment switch.
			FlightHybridUrlModel hybridUrl = new FlightHybridUrlModel(jsonStr);
			// 设置默认的测试和Product地址，若表中未配置则启用
			hybridUrl.setDefaultTestUrl(URL_INTLFLIGHT_ORDER_TEST_FAT36);
			hybridUrl.setDefaultProductUrl(URL_INTLFLIGHT_ORDER);

			// isProduct forces the product address even in a test build. The two-argument overload
			// always passes false.
			if (isProduct) {
				baseUrl = hybridUrl.getProductUrl();
			} else {

				if (Env.isTestEnv()) {
					// Values 0 to 4 pick fixed constants: FAT19, FAT36, UAT, the debug host and
					// the product page. Value 5 uses the table's test URL, which falls back to the
					// FAT36 default.
					switch (CtripConfig.H5_FLIGHT_ORDER_ENVIRO) {
					case 0:
						baseUrl = URL_INTLFLIGHT_ORDER_TEST_FAT19;
						break;
					case 1:
						baseUrl = URL_INTLFLIGHT_ORDER_TEST_FAT36;
						break;
					case 2:
						baseUrl = URL_INTLFLIGHT_ORDER_TEST_UAT;
						break;
					case 3:
						baseUrl = URL_INTLFLIGHT_ORDER_TEST_BAOLEI;
						break;
					case 4:
						baseUrl = URL_INTLFLIGHT_ORDER;
						break;
					case 5:
						baseUrl = hybridUrl.getTestUrl();
						break;
					}
				} else if (Env.isBaolei()) {
					// 堡垒环境，使用正式环境订单详情
					baseUrl = hybridUrl.getProductUrl();
				} else {
					baseUrl = hybridUrl.getProductUrl();
				}
			}
		}
		// The query always begins with "?", so the base address is expected to have none. Order id
		// 123 with an empty opt gives "<base>?oid=123&schema=true&guid=<client id>".
		StringBuilder sb = new StringBuilder(baseUrl);
		sb.append("?oid=" + orderId);
		if (!StringUtil.emptyOrNull(opt)) {
			sb.append("&opt=" + opt);
		}
		sb.append("&schema=true");
		// The client id is appended without encoding.
		sb.append("&guid=" + ClientID.getClientID());
		return sb.toString();
	}
	public static String getIntlOrderDetailUrl(long orderId, String opt)
	{
		// This is the non-forced variant, so the environment switch decides the base address.
		return getIntlOrderDetailUrl(orderId, opt, false);
	}
	/**
	 * 获取国内订单详情页地址
	 * @param orderId
	 * @param opt
	 * @param isProduct
	 * @return
	 */
	public static String getInlandOrderDetailUrl(long orderId, String opt, boolean isProduct){
		String baseUrl = "";
		boolean needLocalUrl = false;
		
		// This mirrors the international builder, but uses the "InlandOrderDetail" table key, the
		// domestic default URLs and the "orderDetailFromNative" version-check name.
		if("B".equalsIgnoreCase(FlightABTestUtilLocal.getABTestVersion("160918_fld_xqtec", 3)))
		{
			baseUrl = getHybridUrlFromTable("FlightHybridUrl");
			if(!StringUtil.emptyOrNull(baseUrl))
			{
				final String path = H5URL.getHybridWebappAbsolutePath()+File.separator+URL_ORDER_DETAIL_MODULE+baseUrl;
				baseUrl = "file://"+path;
				// If the package is missing or stale, the local path built above is discarded and
				// the remote branch replaces it.
				needLocalUrl = FlightZipPackageInfo.isLocalPackageExist(URL_ORDER_DETAIL_MODULE);
				if (needLocalUrl) {
					needLocalUrl = FlightZipPackageInfo.checkIfLastestwithServerVerson(URL_ORDER_DETAIL_MODULE, "orderDetailFromNative");
				}
			}
		}
		if (!needLocalUrl)
		{
			String propertyName = "InlandOrderDetail";
			String jsonStr = IncrementDBUtil.getTableFlightStaticDataByKey(propertyName);
			FlightHybridUrlModel hybridUrl = new FlightHybridUrlModel(jsonStr);
			// 设置默认的测试和Product地址，若表中未配置则启用
			hybridUrl.setDefaultTestUrl(URL_FLIGHT_ORDER_TEST_FAT36);
			hybridUrl.setDefaultProductUrl(URL_FLIGHT_ORDER);

			if (isProduct) {
				baseUrl = hybridUrl.getProductUrl();
			} else {

				if (Env.isTestEnv()) {
					// The same config value maps to the domestic constants here. Case 5 reads the
					// table's test URL, which falls back to URL_FLIGHT_ORDER_TEST_FAT36.
					switch (CtripConfig.H5_FLIGHT_ORDER_ENVIRO) {
					case 0:
						baseUrl = URL_FLIGHT_ORDER_TEST_FAT19;
						break;
					case 1:
						baseUrl = URL_FLIGHT_ORDER_TEST_FAT36;
						break;
					case 2:
						baseUrl = URL_FLIGHT_ORDER_TEST_UAT;
						break;
					case 3:
						baseUrl = URL_FLIGHT_ORDER_TEST_BAOLEI;
						break;
					case 4:
						baseUrl = URL_FLIGHT_ORDER;
						break;
					case 5:
						baseUrl = hybridUrl.getTestUrl();
						break;
					}
				} else if (Env.isBaolei()) {
					// 堡垒环境，使用正式环境订单详情
					baseUrl = hybridUrl.getProductUrl();
				} else {
					baseUrl = hybridUrl.getProductUrl();
				}
			}
		}
		// The query is the same as the international builder's: oid, an optional opt, schema=true
		// and guid.
		StringBuilder sb = new StringBuilder(baseUrl);
		sb.append("?oid=" + orderId);
		if (!StringUtil.emptyOrNull(opt)) {
			sb.append("&opt=" + opt);
		}
		sb.append("&schema=true");
		sb.append("&guid=" + ClientID.getClientID());
		return sb.toString();
	}
	public static String getInlandOrderDetailUrl(long orderId, String opt)
	{
		// The isProduct argument is false, so test builds still go through the
		// H5_FLIGHT_ORDER_ENVIRO switch.
		return getInlandOrderDetailUrl(orderId, opt, false);
	}
	/**
	 * 获取国内机票儿童和婴儿预订说明页面URL
	 * @return
	 */
	public static String getInlandChildAndBabyBookingDesc(){
		// This and the next description getters return the table value for a fixed key, chosen by
		// environment, and have no local fallback.
		return getHybridUrlFromTable("InlandBabyAndChildBookingDescription");
	}

	/**
	 * 获取礼品说明URL
	 * @return
	 */
	public static String getFlightGiftDescUrl(){
		return getHybridUrlFromTable("FlightGiftDescription");
	}

	/**
	 * 获取中文旅客姓名填写说明URL
	 * @return
	 */
	public static String getFlightFillChineseNameDescUrl(){
		return getHybridUrlFromTable("FlightFillChineseNameDescription");
	}

	/**
	 * 获取英文旅客姓名填写说明URL
	 * @return
	 */
	public static String getFlightFillEnglishNameDescUrl(){
		return getHybridUrlFromTable("FlightFillEnglishNameDescription");
	}
	public static String getFlightIntlFillNameDescUrl() {
		return getHybridUrlFromTable("FlightIntlFillNameDescription");
	}

	public static String getInlandServiceUrl(){
		return getHybridUrlFromTable("InlandService");
	}

	public static String getIntlServiceUrl(){
		return getHybridUrlFromTable("IntlService");
	}

	//---------------------------------------------------------------------------------机票动态---------------------------------------------------------------------------
	/**
	 * 首页动态
	 * @return
	 */
	public static String getFlightDynamicMainUrl(){
		String hybridUrl = null;
		// When the schedule switch is on, the result is the relative path
		// "/flightSchedule/search.html". getFlightInquireHybridUrl always returns at least a
		// separator plus the module name, so the early return is taken whenever the switch is on.
		if(isUseHybridSchedule()) {
			hybridUrl = getFlightInquireHybridUrl(URL_SCHEDULE_MODULE, "search.html");
			if( !StringUtil.emptyOrNull(hybridUrl) ) {
				return hybridUrl;
			}
		}

		// The table is tried first and localDefaultUrl second. If both are empty, the method
		// returns whatever the table gave.
		hybridUrl = getHybridUrlFromTable("FlightDashboardSearch");
		if(StringUtil.emptyOrNull(hybridUrl) && localDefaultUrl != null){
			hybridUrl = localDefaultUrl.get("FlightDashboardSearch");
		}
		return hybridUrl;
	}

	/**
	 * 机票动态详情页
	 * @return
	 */
	public static String getFlightDynamicDetailUrl(){
        String hybridUrl = null;
        if(isUseHybridSchedule()) {
            // The detail page follows the same switch as the dashboard page but has no
            // localDefaultUrl fallback. With the switch off, the result is the table value alone.
            hybridUrl = getFlightInquireHybridUrl(URL_SCHEDULE_MODULE, "detail.html");
            if( !StringUtil.emptyOrNull(hybridUrl) ) {
                return hybridUrl;
            }
        }

		return getHybridUrlFromTable("FlightDashboardDetail");
	}

	/**
	 * 机票动态搜索列表页
	 * @return
	 */
	public static String getFlightDynamicListUrl(){
		String hybridUrl = null;
		if(isUseHybridSchedule()) {
			// The list page likewise uses the module path when the switch is on and otherwise the
			// "FlightDashBoardList" table value.
			hybridUrl = getFlightInquireHybridUrl(URL_SCHEDULE_MODULE, "list.html");
			if( !StringUtil.emptyOrNull(hybridUrl) ) {
				return hybridUrl;
			}

		}

		return getHybridUrlFromTable("FlightDashBoardList");
	}

	/**
	 * 常旅卡地址
	 * @return
	 */
	public static String getTravelCardUrl(){
		// This uses the same table-then-local-default order as the dashboard search.
		String url = getHybridUrlFromTable("FlightTravelCardUrl");
		if(StringUtil.emptyOrNull(url) && localDefaultUrl != null){
			url = localDefaultUrl.get("FlightTravelCardUrl");
		}
		return url;
	}

	//---------------------------------------------------------------------------------选座值机 start---------------------------------------------------------------------------
	public static String getCheckinUrl(boolean isLogin){
		String url = "";
		// With the check-in switch on, a logged-in user gets "/flightCheckIn/list.html" and a
		// logged-out user gets "/flightCheckIn/not-ctriper.html".
		if(isUseHybridCheckIn()) {
			if(isLogin) {
				url = getFlightInquireHybridUrl(URL_CHECKIN_MODULE, "list.html");
			} else {
				url = getFlightInquireHybridUrl(URL_CHECKIN_MODULE, "not-ctriper.html");
			}

			if( !StringUtil.emptyOrNull(url) ) {
			    return url;
			}
		}

		String propertyName = "FlightCheckIn";
		String jsonStr = IncrementDBUtil.getTableFlightStaticDataByKey(propertyName);
		// The FlightCheckIn JSON holds four named URLs. Environment and login status pick one, so
		// a test build with a logged-out user reads "DEV_Logout" and a product build with a
		// logged-in user reads "Product_Login".
		FlightHybridUrlModel hybridUrl = new FlightHybridUrlModel(jsonStr);
		String checkinUrl = "";
		if(Env.isTestEnv()) {
			if(isLogin) {
				checkinUrl = hybridUrl.getUrlByKey("DEV_Login");
			} else {
				checkinUrl = hybridUrl.getUrlByKey("DEV_Logout");
			}
		} else {
			if(isLogin) {
				checkinUrl = hybridUrl.getUrlByKey("Product_Login");
			} else {
				checkinUrl = hybridUrl.getUrlByKey("Product_Logout");
			}
		}
		return checkinUrl;
	}
	//---------------------------------------------------------------------------------选座值机 end---------------------------------------------------------------------------

	/**
	 * 根据屏幕宽度和是否是大图返回对应的Promise图片的URL
	 * @param isBigMode
	 * @return
	 */
	public static String getInquirePromiseImgURL(boolean isBigMode, boolean withNewPhoto) {
		String[] keysArrayBig = new String[] {
				"Android480PromiseBigPic",
				"Android720PromiseBigPic",
				"Android1080PromiseBigPic"};
		String[] keysArraySmall = new String[] {
				"Android480PromiseSmallPic",
				"Android720PromiseSmallPic",
				"Android1080PromiseSmallPic"};
		String[] keysArraySmallForNewPhoto = new String[] {
				"Android480NewPromiseSmallPic",
				"Android720NewPromiseSmallPic",
				"Android1080NewPromiseSmallPic"};

		// withNewPhoto only changes the small-picture keys. Big mode always uses the same three
		// keys.
		String[] ketsArraySmall = withNewPhoto ? keysArraySmallForNewPhoto : keysArraySmall;

		// The window width picks the key. Widths up to 480 take index 0, up to 720 take index 1,
		// and wider take index 2, so a 1080-wide window in small mode reads
		// "Android1080PromiseSmallPic".
		String key = isBigMode ? (DeviceUtil.getWindowWidth() <= 480 ? keysArrayBig[0] : (DeviceUtil.getWindowWidth() <= 720 ? keysArrayBig[1] : keysArrayBig[2]))
				: (DeviceUtil.getWindowWidth() <= 480 ? ketsArraySmall[0] : (DeviceUtil.getWindowWidth() <= 720 ? ketsArraySmall[1] : ketsArraySmall[2]));
		// The raw table value is returned without FlightHybridUrlModel, so there is no test or
		// product split for these images.
		return IncrementDBUtil.getTableFlightStaticDataByKey(key);
	}

	/**
	 * 根据屏幕宽度和是否是大图返回对应的Promise图片的URL
	 * @param isBigMode
	 * @return
	 */
	public static String getInquirePromiseImgURL(boolean isBigMode) {
		// This overload always uses the older small-picture keys.
		return getInquirePromiseImgURL(isBigMode, false);
	}

	/**
	 * 根据屏幕宽度和是否是大图返回对应的Promise图片的URL
	 * @param isBigMode
	 * @return
	 */
	public static String getOrderPromiseImgURL(boolean isBigMode) {
		String result = "";
		String[] keysArrayBig = new String[] {
				"Android480DetailBigPic",
				"Android720DetailBigPic",
				"Android1080DetailBigPic"};
		String[] keysArraySmall = new String[] {
				"Android480DetailSmallPic",
				"Android720DetailSmallPic",
				"Android1080DetailSmallPic"};
		// The width thresholds are the same as for the inquire images (480 and 720), applied to
		// the order-detail keys.
		String key = isBigMode ? (DeviceUtil.getWindowWidth() <= 480 ? keysArrayBig[0] : (DeviceUtil.getWindowWidth() <= 720 ? keysArrayBig[1] : keysArrayBig[2]))
				: (DeviceUtil.getWindowWidth() <= 480 ? keysArraySmall[0] : (DeviceUtil.getWindowWidth() <= 720 ? keysArraySmall[1] : keysArraySmall[2]));
		result = IncrementDBUtil.getTableFlightStaticDataByKey(key);
		return result;
	}

	/**
	 * 国内-单程详情
	 * @param departCode
	 * @param arriveCode
	 * @param departDate
	 * @param flightNO
	 * @return
	 */
	public static String getFlightSingleInlandListUrl(String departCode, String arriveCode, Calendar departDate, String flightNO) {

		String baseUrl = "";
		// Unlike the international list builders, this one also has a separate Baolei address.
		if (Env.isTestEnv()) {
			baseUrl = URL_FLIGHT_INLAND_LIST_SINGLE_TEST;
		}
		else if (Env.isBaolei()) {
			baseUrl = URL_FLIGHT_INLAND_LIST_SINGLE_BAOLEI;
		}
		else {
			baseUrl = URL_FLIGHT_INLAND_LIST_SINGLE_PRODUCT;
		}

		// The codes fill the two positional slots, so SHA and BJS give
		// ".../html5/flight/SHA-BJS-day-1.html".
		String url = String.format(baseUrl, departCode, arriveCode);

		StringBuilder sb = new StringBuilder(url);
		// The departure date is formatted by DateUtil with format code 7. The flight number is
		// added only when it is not empty, and seo=0 always comes last.
		sb.append("?Ddate1=" + DateUtil.getCalendarStrBySimpleDateFormat(departDate, 7));
		if (!StringUtil.emptyOrNull(flightNO)) {
			sb.append("&flightNo=" + flightNO);
		}

		sb.append("&seo=0");

		return sb.toString();
	}

	/**
	 * 国际-单程航班搜索列表页
	 */
	public static String getFlightSingleIntlListUrlNew(String departCode, String arriveCode, Calendar departDate, String flightNO) {
		String baseUrl = "";
		// The international list uses only the test and product addresses. A Baolei build takes
		// the product one.
		if (Env.isTestEnv()) {
			baseUrl = URL_FLIGHT_INTL_LIST_TEST_NEW;
		}
		else {
			baseUrl = URL_FLIGHT_INTL_LIST_PRODUCT_NEW;
		}
		StringBuilder sb = new StringBuilder(baseUrl);
		sb.append("?dcity=").append(departCode);
		sb.append("&acity=").append(arriveCode);
		// A one-way trip sends trip=1 and an empty ddate2, so the page still receives both date
		// keys.
		sb.append("&trip=1");// 1:单程 2:双程
		sb.append("&ddate1=").append(DateUtil.getCalendarStrBySimpleDateFormat(departDate, 7));
		sb.append("&ddate2=");
		sb.append("&seo=0");
		sb.append("&flightNo=").append(flightNO);
		return sb.toString();
	}

	public static String getFlightRoundIntlListUrlNew(String departCode, String arriveCode, Calendar departDate, Calendar backDate, String flightNo) {
		String baseUrl = "";
		if (Env.isTestEnv()) {
			baseUrl = URL_FLIGHT_INTL_LIST_TEST_NEW;
		}
		else {
			baseUrl = URL_FLIGHT_INTL_LIST_PRODUCT_NEW;
		}
		StringBuilder sb = new StringBuilder(baseUrl);
		sb.append("?dcity=").append(departCode);
		sb.append("&acity=").append(arriveCode);
		// A round trip fills ddate2 from backDate with the same format code as ddate1.
		sb.append("&trip=2");// 1:单程 2:双程
		sb.append("&ddate1=").append(DateUtil.getCalendarStrBySimpleDateFormat(departDate, 7));
		sb.append("&ddate2=").append(DateUtil.getCalendarStrBySimpleDateFormat(backDate, 7));
		sb.append("&seo=0");
		sb.append("&flightNo=").append(flightNo);
		return sb.toString();
	}

	//班车
	public static String getFlightBusUrl(String orgCode, String desCode, int orgId, int desId,String orgName, String desName, String tDate,String tno, String hybridUrl) {
		// The caller supplies the base address, and the query starts with "?". City names and the
		// date are appended without encoding, and the user id, both client ids, the app version
		// and the system code come from shared app state.
		StringBuilder sb = new StringBuilder(hybridUrl);
		sb.append("?dcitycode=").append(orgCode);
		sb.append("&acitycode=").append(desCode);
		sb.append("&dcityid=").append(orgId);
		sb.append("&acityid=").append(desId);
		sb.append("&dcityname=").append(orgName);
		sb.append("&acityname=").append(desName);
		sb.append("&ddate=").append(tDate);
		sb.append("&authToken=").append(User.getUserID());
		sb.append("&clientID=").append(ClientID.getClientID());
		sb.append("&clientToken=").append(LocalGeneratedClientID.getLocalGeneratedClientID());
		sb.append("&clientVersion=").append(CtripConfig.VERSION);
		sb.append("&systemCode=").append(CtripConfig.SYSTEMCODE);
		sb.append("&isfirst=").append(FlightCommonUtil.isShowFirstOrder() ? 0 : 1);//是否是第一次查询,0=是，1=否
		sb.append("&tno=").append(tno);
		return sb.toString();
	}
	//---------------------------------------------------------------------------------- URLEncoder start ----------------------------------------------------------------------
	/**
	 * URL转码
	 *
	 * @param text
	 * @return
	 */
	public static String getURLEncode(String text) {
		// Encodes text as UTF-8. Any exception is printed and the method returns an empty string,
		// so callers always get a non-null result.
		String code = "";
		try {
			code = URLEncoder.encode(text, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}

	//---------------------------------------------------------------------------------- URLEncoder end ----------------------------------------------------------------------

	public static String getInlandRebookH5Url(long orderId)
	{
		String url = "";
		try
		{
			// Formatting the rebook constant with the order id fills its only slot. Any exception
			// is swallowed, which leaves the empty string.
			url = reformUrlForATS(String.format(PRODUCT_H5_INLAND_REBOOK, orderId));
		}catch(Exception ignored)
		{
		}

		return url;
	}

    //我的订单列表url
    public static String getMyOrderUrl() {
        String orderUrl = getHybridUrlFromTable("FlightHomePageMyOrderListUrl");
        if(StringUtil.emptyOrNull(orderUrl) && localDefaultUrl != null){
            orderUrl = localDefaultUrl.get("FlightHomePageMyOrderListUrl");
        }
        // The H5 address is Base64-encoded with NO_WRAP, so the result has no line breaks. It is
        // then wrapped in a scheme link with type=1 that the app's router opens.
        return "ctrip://wireless/h5?url=" + Base64.encodeToString(orderUrl.getBytes(), Base64.NO_WRAP) + "&type=1";
    }

    public static String getFlightIntlUseCarRNUrl(JSONObject appData){
        if(appData != null){
            // The start data goes to CTStorage and not into the URL. The international and
            // domestic use-car builders write the same domain and key, so the most recent call's
            // data is the one the page finds.
            CTStorage.getInstance().set("domain_rn_use_car", "key_rn_use_car_app_data", appData.toString(), -1L);
        }
        StringBuilder sb = new StringBuilder();
        // source=2 marks the international entry and source=1 the domestic one. Both use the same
        // bundle path and module name.
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightIntlUseCarPageNonParamUrl).append("?CRNModuleName=flight_use_car").append("&CRNType=1").append("&source=2");
        return sb.toString();
    }

    public static String getFlightInlandUseCarRNUrl(JSONObject appData){
        if(appData != null){
            CTStorage.getInstance().set("domain_rn_use_car", "key_rn_use_car_app_data", appData.toString(), -1L);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightInlandUseCarPageNonParamUrl).append("?CRNModuleName=flight_use_car").append("&CRNType=1").append("&source=1");
        return sb.toString();
    }

    public static String getFlightAssistantRNUrl(){
        StringBuilder sb = new StringBuilder();
        // The assistant page takes no parameters, so only the module name and CRNType are added.
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightAssistantNonParamUrl).append("?CRNModuleName=flight_assistant").append("&CRNType=1");
        return sb.toString();
    }


    public static String getIntlFlightAirlineTrainRNUrl(@Nullable JSONObject bussinessParam){
        String encodeParam = "";
        if(bussinessParam != null){
            // A null parameter leaves business_param empty but still present in the query.
            encodeParam = getURLEncode(bussinessParam.toString());
        }

        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightAirlineTrainNonParamUrl)
                .append("?")
                .append("CRNModuleName=flight_train")
                .append("&CRNType=1")
                .append("&inavbarhidden=1")
                .append("&ishidenavbar=yes")
                .append("&initial_page=FlightTrainIntlList")
                .append("&business_param=").append(encodeParam);
        return sb.toString();
    }

    public static String getFlightAirlineTrainRNUrl(@Nullable JSONObject bussinessParam){
        String encodeParam = "";
        if(bussinessParam != null){
            encodeParam = getURLEncode(bussinessParam.toString());
        }

        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightAirlineTrainNonParamUrl)
                .append("?")
                .append("CRNModuleName=flight_train")
                .append("&CRNType=1")
                .append("&inavbarhidden=1")
                .append("&ishidenavbar=yes")
                .append("&business_param=").append(encodeParam);
        return sb.toString();
    }

    public static String getFlightAirlineTrainOrderSegmentInfoLayerRNUrl(@Nullable JSONObject bussinessParam){
        String encodeParam = "";
        if(bussinessParam != null){
            encodeParam = getURLEncode(bussinessParam.toString());
        }

        StringBuilder sb = new StringBuilder();
        // This uses the same module as the train list, and initial_page opens the order-segment
        // layer.
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightAirlineTrainOrderSegmentInfoLayer)
                .append("?")
                .append("CRNModuleName=flight_train")
                .append("&CRNType=1")
                .append("&inavbarhidden=1")
                .append("&ishidenavbar=yes")
                .append("&business_param=").append(encodeParam)
                .append("&initial_page=FlightTrainOrderSegmentLayer");
        return sb.toString();
    }

    public static String getIntWifiFloatLayerRNUrl(@Nullable JSONObject bussinessParam){
        String encodeParam = "";
        if(bussinessParam != null){
            encodeParam = getURLEncode(bussinessParam.toString());
        }

        StringBuilder sb = new StringBuilder();
        // All float layers share one bundle, and initial_page chooses the layer, here
        // InterWifiLayer.
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl)
                .append("?")
                .append("CRNModuleName=flight_layer")
                .append("&CRNType=1")
                .append("&inavbarhidden=1")
                .append("&ishidenavbar=yes")
                .append("&business_param=").append(encodeParam)
                .append("&initial_page=InterWifiLayer");
        return sb.toString();
    }

    /**
     * This builder takes a JSONArray, so business_param holds an encoded array rather than an
     * object.
     */
    public static String getIntlShoppingCouponFloatLayerRNUrl(@Nullable JSONArray bussinessParam){
        String encodeParam = "";
        if(bussinessParam != null){
            encodeParam = getURLEncode(bussinessParam.toString());
        }

        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl)
                .append("?")
                .append("CRNModuleName=flight_layer")
                .append("&CRNType=1")
                .append("&inavbarhidden=1")
                .append("&ishidenavbar=yes")
                .append("&business_param=").append(encodeParam)
                .append("&initial_page=InterShopingCouponLayer");
        return sb.toString();
    }

    public static String getIntlUseCarCouponFloatLayerRNUrl(){
        StringBuilder sb = new StringBuilder();
        // This layer takes no business parameters and adds hideDefaultLoading=true.
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl)
                .append("?")
                .append("CRNModuleName=flight_layer")
                .append("&CRNType=1")
                .append("&hideDefaultLoading=true")
                .append("&isnavbarhidden=1")
                .append("&ishidenavbar=yes")
                .append("&initial_page=GlobalShuttleLayer");
        return sb.toString();
    }

    /**
     * 询价页X产品入口RN地址，不使用调试地址。
     *
     * @return url
     */
    public static String getInquireXEntryRNUrl() {
        StringBuilder sb = new StringBuilder(FlightInquireXEntryRNUrl);
        // There is no business_param. The page is opened only with its module name and a hidden
        // navigation bar.
        sb.append("?CRNModuleName=flight_inquire_xproduct").append("&CRNType=1").append("&ishidenavbar=yes");
        return sb.toString();
    }


    public static String getComfortFloatLayerRNUrl(@Nullable JSONObject bussinessParam){
        String encodeParam = "";
        if(bussinessParam != null){
            encodeParam = getURLEncode(bussinessParam.toString());
        }

        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl)
                .append("?")
                .append("CRNModuleName=flight_layer")
                .append("&CRNType=1")
                .append("&inavbarhidden=1")
                .append("&ishidenavbar=yes")
                .append("&business_param=").append(encodeParam)
                .append("&initial_page=ComfortLayer");
        return sb.toString();
    }

    public static String getInlandRefundInfoRNUrl(@Nullable JSONObject bussinessParam){
        String encodeParam = "";
        if(bussinessParam != null){
            encodeParam = getURLEncode(bussinessParam.toString());
        }

        StringBuilder sb = new StringBuilder();
        // The refund and agreement layers send no navigation-bar flags, unlike the other
        // float-layer builders.
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl)
                .append("?")
                .append("CRNModuleName=flight_layer")
                .append("&CRNType=1")
                .append("&business_param=").append(encodeParam)
                .append("&initial_page=InlandRefundLayer");
        return sb.toString();
    }

    public static String getGlobalRefundInfoRNUrl(@Nullable JSONObject bussinessParam){
        String encodeParam = "";
        if(bussinessParam != null){
            encodeParam = getURLEncode(bussinessParam.toString());
        }

        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl)
                .append("?")
                .append("CRNModuleName=flight_layer")
                .append("&CRNType=1")
                .append("&business_param=").append(encodeParam)
                .append("&initial_page=GlobalRefundLayer");
        return sb.toString();
    }

    public static String getInlandAgreementGRSLRNUrl(@Nullable JSONObject bussinessParam){
        String encodeParam = "";
        if(bussinessParam != null){
            encodeParam = getURLEncode(bussinessParam.toString());
        }

        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl)
                .append("?")
                .append("CRNModuleName=flight_layer")
                .append("&CRNType=1")
                .append("&business_param=").append(encodeParam)
                .append("&initial_page=PersonalBusinessTravelLayer");
        return sb.toString();
    }

    /**
     * 国内机票完成页RN
     * @return
     */
    public static String getInlandCompletePageRNUrl(@Nullable JSONObject bussinessParam){
        String encodeParam = "";
        if(bussinessParam != null){
            try {
                // This encodes with URLEncoder directly instead of getURLEncode. On
                // UnsupportedEncodingException the stack is printed and business_param stays
                // empty.
                encodeParam = URLEncoder.encode(bussinessParam.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightCompletePageRNUrl)
                .append("?")
                .append("CRNModuleName=flight_complete")
                .append("&CRNType=1")
                .append("&business_param=").append(encodeParam)
                .append("&source=1");
        return sb.toString();
    }

    public static String getIntCompletePageRNUrl(@Nullable JSONObject bussinessParam){
        String encodeParam = "";
        if(bussinessParam != null){
            try {
                encodeParam = URLEncoder.encode(bussinessParam.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightCompletePageRNUrl)
                .append("?")
                .append("CRNModuleName=flight_complete")
                .append("&CRNType=1")
                .append("&business_param=").append(encodeParam)
                .append("&source=2");
        return sb.toString();
    }

    public static String getIntlOrderPageXProductFreeZoneRNUrl(@Nullable JSONObject bussinessParam){
        String encodeParam = "";
        if(bussinessParam != null){
            try {
                encodeParam = URLEncoder.encode(bussinessParam.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightIntlOrderPageXBookingRnUrl)
                .append("?")
                .append("CRNModuleName=flight_xBooking")
                .append("&CRNType=1")
                .append("&appName=").append("Freezone")
                .append("&business_param=").append(encodeParam);
        return sb.toString();
    }


    public static String getMiddleADPageRNUrl(@Nullable JSONObject bussinessParam){
        String encodeParam = "";
        if(bussinessParam != null){
            try {
                encodeParam = URLEncoder.encode(bussinessParam.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        StringBuilder sb = new StringBuilder();
        // The middle and order ad pages share the booking bundle path. appName=advertisement and
        // fromNativePage, set to "middle" or "order", tell them apart.
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightBookingProcessADRnUrl)
                .append("?")
                .append("CRNModuleName=flight_xBooking")
                .append("&CRNType=1")
                .append("&appName=").append("advertisement")
                .append("&fromNativePage=").append("middle")
                .append("&business_param=").append(encodeParam);
        return sb.toString();
    }


    public static String getOrderADPageRNUrl(@Nullable JSONObject bussinessParam){
        String encodeParam = "";
        if(bussinessParam != null){
            try {
                encodeParam = URLEncoder.encode(bussinessParam.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightBookingProcessADRnUrl)
                .append("?")
                .append("CRNModuleName=flight_xBooking")
                .append("&CRNType=1")
                .append("&appName=").append("advertisement")
                .append("&fromNativePage=").append("order")
                .append("&business_param=").append(encodeParam);
        return sb.toString();
    }

    public static String getIntlXInsuranceRNUrl(){
        StringBuilder sb = new StringBuilder();
        // The insurance entry needs no parameters. appName Entrance and pageName Insurance pick
        // the view.
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightIntlOrderPageXBookingRnUrl)
                .append("?")
                .append("CRNModuleName=flight_xBooking")
                .append("&CRNType=1")
                .append("&appName=").append("Entrance")
                .append("&pageName=").append("Insurance");
        return sb.toString();
    }

    public static String getInlandXConfirmRNUrl(){
        StringBuilder sb = new StringBuilder();
        // This returns only the module name and CRNType, without any business data.
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightInlandXConfirmPageRnUrl)
                .append("?")
                .append("CRNModuleName=flight_additional_order")
                .append("&CRNType=1");
        return sb.toString();
    }

    public static String getInlandVIPLoungeFloatLayerRNUrl(){
        StringBuilder sb = new StringBuilder();
        // The VIP lounge layer is chosen only by initial_page and gets no business parameters.
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl)
                .append("?")
                .append("CRNModuleName=flight_layer")
                .append("&CRNType=1")
                .append("&inavbarhidden=1")
                .append("&ishidenavbar=yes")
                .append("&initial_page=flight_inland_VIP_loungeLayer");
        return sb.toString();
    }

    public static String getFlightLowPriceSubscribeRNUrlForHome(@Nullable JSONObject bussinessParam){
        String encodeParam = "";
        if(bussinessParam != null){
            encodeParam = getURLEncode(bussinessParam.toString());
        }

        StringBuilder sb = new StringBuilder();
        // The home, list and inquire low-price builders all open indexLowList. Only this home
        // variant always adds a business_param, which is empty when the argument is null.
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightLowPriceSubscribe)
                .append("?")
                .append("CRNModuleName=flight_low_price_subscribe")
                .append("&CRNType=1")
                .append("&business_param=").append(encodeParam)
                .append("&initial_page=indexLowList");
        return sb.toString();
    }

    public static String getFlightLowPriceSubscribeRNUrlForList(){
        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightLowPriceSubscribe)
                .append("?")
                .append("CRNModuleName=flight_low_price_subscribe")
                .append("&CRNType=1")
                .append("&initial_page=indexLowList");
        return sb.toString();
    }

    /**
     * 价格预测浮层RN页地址；预测数据经 CTStorage 交给 RN 页，URL 只带初始页
     */
    public static String getPriceForecastLayerRNUrl(String param) {
        if (param != null) {
            // The forecast data is written as given, before the URL is built.
            CTStorage.getInstance().set("domain_rn_flight_lowprice_forecast_response", "key_rn_flight_lowprice_forecast_response", param, -1L);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightLowPriceSubscribe)
                .append("?CRNModuleName=flight_low_price_subscribe&CRNType=1")
                .append("&initial_page=forecast");
        return sb.toString();
    }

    public static String getFlightLowPriceSubscribeRNUrlForInquirePage(){
        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightLowPriceSubscribe)
                .append("?")
                .append("CRNModuleName=flight_low_price_subscribe")
                .append("&CRNType=1")
                .append("&initial_page=indexLowList");
        return sb.toString();
    }

    public static String getFlightDeliveryAddressRNUrl(JSONObject appData){
        if(appData != null){
            // Each main-bundle builder writes its data under its own storage domain and key, and
            // EntryName picks the matching entry on the RN side.
            CTStorage.getInstance().set("flight_rn_domain_delivery_address", "flight_rn_key_delivery_address_init_data", appData.toString(), -1L);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FLIGHT_RN_MAIN_URL).append("?CRNModuleName=flight_main").append("&CRNType=1")
                .append("&EntryName=flight_delivery_address");
        return sb.toString();
    }

    public static String getFlightCouponRNUrl(JSONObject appData){
        if(appData != null){
            CTStorage.getInstance().set("flight_rn_domain_flight_coupon", "flight_rn_key_flight_coupon_init_data", appData.toString(), -1L);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FLIGHT_RN_MAIN_URL).append("?CRNModuleName=flight_main").append("&CRNType=1")
                .append("&EntryName=flight_coupon_main");
        return sb.toString();
    }

    public static String getMiddleCouponPackageCellRNUrl(JSONObject appData){
        if(appData != null){
            // The cell and detail builders share one storage domain but use separate keys, so
            // storing one does not replace the other. The detail builder also adds initial_page.
            CTStorage.getInstance().set("flight_rn_domain_middle_coupon_package", "flight_rn_key_middle_coupon_package_cell_init_data", appData.toString(), -1L);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FLIGHT_RN_MAIN_URL).append("?CRNModuleName=flight_main").append("&CRNType=1")
                .append("&EntryName=middle_coupon_package");
        return sb.toString();
    }

    public static String getMiddleCouponPackageDetailRNUrl(JSONObject appData){
        if(appData != null){
            CTStorage.getInstance().set("flight_rn_domain_middle_coupon_package", "flight_rn_key_middle_coupon_package_desc_init_data", appData.toString(), -1L);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FLIGHT_RN_MAIN_URL).append("?CRNModuleName=flight_main").append("&CRNType=1")
                .append("&EntryName=middle_coupon_package")
                .append("&initial_page=CouponPackageDescPage");
        return sb.toString();
    }

    public static String getFlightIntlConfirmRNUrl(JSONObject appData){
        if(appData != null){
            CTStorage.getInstance().set("flight_rn_domain_intl_confirm", "flight_rn_key_intl_confirm_init_data", appData.toString(), -1L);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FLIGHT_RN_MAIN_URL).append("?CRNModuleName=flight_main").append("&CRNType=1")
                .append("&EntryName=flight_intl_confirm");
        return sb.toString();
    }

    public static String getFlightListSchemeUrl(String departCode, String arriveCode, String departDateStr, boolean isInland) {
        StringBuilder sb = new StringBuilder();
        if (isInland) {
            // This is an in-app scheme link, not a web address. The domestic or international
            // single-list route is chosen by isInland, and c1=1 is fixed.
            sb.append("ctrip://wireless/flight_inland_singlelist");
        } else {
            sb.append("ctrip://wireless/flight_int_singlelist");
        }
        // The codes and date string are appended as given, so "SHA", "BJS" and "2-char date
        // string" pass straight into c2, c3 and c4 without formatting or encoding.
        sb.append("?c1=1")
                .append("&c2=").append(departCode)
                .append("&c3=").append(arriveCode)
                .append("&c4=").append(departDateStr);
        return sb.toString();
    }

    public static String getFlightLowPriceSubscribeRNUrlForInquirePage(@Nullable FlightLowPriceSubscriptionResultItemInformationModel mModel){
        String encodeParam = "";
        // The parameters come from the subscription model through FlightLowPriceSubscribeUtil, and
        // the model may be null.
        JSONObject bussinessParam = FlightLowPriceSubscribeUtil.getInquirePageLowItemRNParams(mModel);
        if(bussinessParam != null){
            encodeParam = getURLEncode(bussinessParam.toString());
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightLowPriceSubscribe)
                .append("?")
                .append("CRNModuleName=flight_low_price_subscribe")
                .append("&CRNType=1")
                .append("&initial_page=indexLowList");
        String result = sb.toString();
        // business_param is appended after initial_page, and only when the encoded value is
        // non-empty. An empty result leaves the key out entirely.
        if(!StringUtil.emptyOrNull(encodeParam)){
            result = result + "&business_param=" + encodeParam;
        }
        return result;
    }

    public static String getPerformLowPriceSubscribeRNUrl(JSONObject bussinessParam){
        String encodeParam = "";
        if(bussinessParam != null){
            encodeParam = getURLEncode(bussinessParam.toString());
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightLowPriceSubscribe)
                .append("?")
                .append("CRNModuleName=flight_low_price_subscribe")
                .append("&CRNType=1")
                .append("&business_param=").append(encodeParam)
                .append("&initial_page=indexLowPrice");
        return sb.toString();
    }

    private static boolean isUseHybridSchedule() {
        String jsonStr = IncrementDBUtil.getTableFlightStaticDataByKey("ScheduleHybridSwitch");
        // The stored value is parsed with a fallback of 1, so only a value that parses to 0 turns
        // on the hybrid schedule path.
        int hybridSwitch = StringUtil.toInt(jsonStr, 1);

        return hybridSwitch == 0;
    }

    private static boolean isUseHybridCheckIn() {
        String jsonStr = IncrementDBUtil.getTableFlightStaticDataByKey("CheckInHybridSwitch");
        // The check-in switch follows the same rule: only 0 enables the local module path.
        int hybridSwitch = StringUtil.toInt(jsonStr, 1);

        return hybridSwitch == 0;
    }

    public static String getFlightInquireHybridUrl(String module, String path) {
        // A separator is added to the path if it lacks one, so "search.html" and "/search.html"
        // both give "/flightSchedule/search.html" on Android.
        if(!path.startsWith(File.separator)){
            path = File.separator + path;
        }

        return File.separator + module + path;
    }

    public static String getFlightHotelRNUrl(@NonNull com.alibaba.fastjson.JSONObject bussinessParam){

        // This takes a fastjson JSONObject marked @NonNull and does no null check before calling
        // toString.
        String encodeParam = getURLEncode(bussinessParam.toString());
        StringBuilder sb = new StringBuilder();
        sb.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightFloatLayerRNUrl)
                .append("?")
                .append("CRNModuleName=flight_layer")
                .append("&CRNType=1")
                .append("&inavbarhidden=1")
                .append("&ishidenavbar=yes")
                .append("&business_param=").append(encodeParam)
                .append("&initial_page=FlightHotelDetailPage");
        return sb.toString();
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
        StringBuffer builder = new StringBuffer();
        // The bundle path and the TravelStrategyPage start page are always present. City and
        // holiday data are added only when both cities are given.
        builder.append(ENABLE_RN_DEBUG_URL ? FlightRNTestUrl : FlightHolidaySellNonParamUrl)
            .append("?CRNModuleName=mega_comparison&CRNType=1&initialPage=TravelStrategyPage");
        // If either city is null, the base URL is returned without city or holiday data.
        if (cityDepart == null || cityArrive == null) {
            return builder.toString();
        }
        try {
            JSONObject dObj = new JSONObject();
            dObj.put("id", cityDepart.cityID);
            dObj.put("code", cityDepart.cityCode);
            dObj.put("name", cityDepart.cityName);
            // stype is 1 for a domestic city and 2 for any other country value.
            dObj.put("stype", cityDepart.countryEnum == FlightCityModel.CountryEnum.Domestic ? 1 : 2);// 1（国内），2（国际）

            JSONObject aObj = new JSONObject();
            aObj.put("id", cityArrive.cityID);
            aObj.put("code", cityArrive.cityCode);
            aObj.put("name", cityArrive.cityName);
            aObj.put("stype", cityArrive.countryEnum == FlightCityModel.CountryEnum.Domestic ? 1 : 2);

            JSONObject holidayObj = new JSONObject();
            holidayObj.put("type", holidayType);
            holidayObj.put("name", holidayName);
            // The JSON strings are appended without URL encoding, arrival city first and then
            // departure city, holiday and initWeekend.
            builder.append("&aCityInfo=").append(aObj.toString()).append("&dCityInfo=").append(dObj.toString()).append("&curHoliday=").append(holidayObj.toString()).append("&initWeekend=").append(initWeekEnd);
        } catch (Exception e) {
            // Every put runs before the append, so if one throws, the exception is logged and the
            // base URL without city data is returned.
            FlightExceptionLogUtil.logException("getHolidaySellRNUrl", e);
        }
        return builder.toString();
    }
}
