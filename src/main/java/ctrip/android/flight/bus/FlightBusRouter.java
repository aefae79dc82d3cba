/*
 * Routes flight-module requests from URLs, React Native calls and other modules to native pages,
 * H5 or RN pages and local database lookups, and keeps no state of its own. handleFlightUrl and
 * openConfiguredPage turn a path or a configured URL into a page launch and report whether they
 * took it, while several H5 openers build query strings from separate values. The order-detail and
 * RN-entry methods share one pattern: fill a fresh cache bean, get a SenderResultModel from a
 * sender singleton, then pass a BussinessSendModelBuilder to CtripServerManager, which sends the
 * request and opens the jump class with that bean. The varargs methods read loosely typed
 * arguments and fall back to empty results when the first argument is missing or has the wrong
 * type.
 */
package ctrip.android.flight.bus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.bundle.framework.BundleFacade;
import ctrip.android.flight.bootstrap.IncrementUpdateManager;
import ctrip.android.flight.business.inland.model.FlightInlandPackageInformationModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.session.FlightContactSession;
import ctrip.android.flight.data.session.FlightInvoiceSession;
import ctrip.android.flight.pageinfo.ActivityInfoConfig;
import ctrip.android.flight.pageinfo.ActivityInfoModel;
import ctrip.android.flight.pageinfo.PageInfoConfigReader;
import ctrip.android.flight.pageinfo.PageInfoUtil;
import ctrip.android.flight.pageinfo.SenderParamInfoModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModelForRN;
import ctrip.android.flight.bean.intl.IntlFlightOrderDetailCacheBean;
import ctrip.android.flight.sender.global.sender.IntlFlightOrderDetailSender;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.data.tracelog.FlightInquireActionTrace;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.sender.inland.bean.FlightOrderDetailCacheBean;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.sender.inland.sender.FlightInquireSender;
import ctrip.android.flight.sender.inland.sender.FlightOrderDetailSender;
import ctrip.android.flight.sender.inland.sender.FlightTransitionSender;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightRNToNativeUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.util.FlightUrlConfig;
import ctrip.android.flight.view.common.util.FlightListCartridgeUrls;
import ctrip.android.flight.view.common.widget.ctcalendar.CtripCalendarViewForSingleNinety;
import ctrip.android.flight.view.debug.fragment.FlightIncrementHelperFragment;
import ctrip.android.flight.view.debug.fragment.FlightRNDebugFragment;
import ctrip.android.flight.view.debug.fragment.FlightXDebugFragment;
import ctrip.android.flight.view.global.MyGlobalOrderDetailActivity;
import ctrip.android.flight.view.inland.FlightAirlineTrainOrderActivity;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.inland.FlightOrderDetailActivity;
import ctrip.android.flight.model.common.AirlineModel;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.schema.CtripSchemaURL;
import ctrip.business.sotp.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.sotp.CtripServerManager;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightBusRouter {

    /**
     * Cleans both the contact and the invoice session singletons; clearFlightSessions and
     * resetFlightSessions each delegate here, so the two public calls have the same effect.
     */
    private void clearContactAndInvoiceSessions() {
        FlightContactSession.getInstance().clean();
        FlightInvoiceSession.getInstance().clean();
    }

    public void clearFlightSessions() {
        clearContactAndInvoiceSessions();
    }


    public void resetFlightSessions(){
        clearContactAndInvoiceSessions();
    }

    /**
     * Returns null unless the first argument is a Bundle, which is passed straight to the calendar
     * view's factory.
     */
    public Fragment createCalendarFragment(Object... args){
        CtripCalendarViewForSingleNinety flightCalendarView = null;
        if (args != null && args.length >= 1 && args[0] instanceof Bundle) {
            flightCalendarView = CtripCalendarViewForSingleNinety.newInstance((Bundle) args[0]);
        }
        return flightCalendarView;
    }

    /**
     * Returns the empty string only when there are no arguments. Otherwise it always serializes a
     * model, so a first argument that is not a JSONObject, or one without an integer p1, yields
     * the JSON of a blank FlightCityModel rather than "".
     */
    public String getCityModelJson(Object... args){
        String cityJson = "";
        FlightCityModel cityModel = new FlightCityModel();
        if (args == null || args.length < 1) {
            return cityJson;
        }
        if (args[0] instanceof org.json.JSONObject) {
            JSONObject jsonModel = (JSONObject) args[0];
            // p1 is the city type handed to the database lookup together with the name in p2; -1
            // marks p1 as absent and skips the lookup.
            int cityType = jsonModel.optInt("p1", -1);
            String name = jsonModel.optString("p2", "");
            if (cityType != -1) {
                cityModel = FlightDBUtils.getFlightCityModelByStr(cityType, name);
            }
        }
        cityJson = JSON.toJSONString(cityModel);
        return cityJson;
    }

    public void initFlightBootstrap(){
        IncrementUpdateManager.getInstance().checkUpdate();
    }

    /**
     * The context must be a CtripBaseActivity, because the cast throws otherwise; the sender fills
     * the new cache bean from home-page data before goNext opens the inquire page with it.
     */
    public void openIntlFlightInquire(Context context) {
        FlightInquireCacheBean cacheBean = new FlightInquireCacheBean();
        FlightInquireSender.getInstance().initIntlFlightDataFromHomePage(cacheBean);
        CtripServerManager.goNext(FlightInquireActivity.class, cacheBean, null, null, (CtripBaseActivity) context);
    }

    public Object getFirstArg(Object... args) {
        if (args == null || args.length < 1) {
            return null;
        }
        return args[0];
    }

    /**
     * Returns true only for the paths recognised below, and only when path is non-empty and uri is
     * non-null; any other path returns false so the caller can route it elsewhere. Query values
     * come from the URI's value map, which may be null, and some branches still report true in
     * that case.
     */
    public boolean handleFlightUrl(Context context, String path, Uri uri){
        boolean isHandle = false;
        if (!StringUtil.emptyOrNull(path) && uri != null) {
            HashMap<String, String> map = CtripURLUtil.getValueMap(uri);
            String c1;
            String c2;
            String c3;
            String c4;
            if (path.startsWith("flight_board_")) {
                if (path.equals("flight_board_inquire")) {
                    c1 = "";
                    c2 = "";
                    c3 = "";
                    c4 = "";
                    // For the inquire board the four values default to empty strings, so the page
                    // opens even when the URI has no query.
                    if (map != null) {
                        c1 = map.get("c1");
                        c2 = map.get("c2");
                        c3 = map.get("c3");
                        c4 = map.get("c4");
                    }
                    openFlightDynamicMain(context, c1, c2, c3, c4);
                    isHandle = true;
                } else if (path.equals("flight_board_list")) {
                    // The list and detail boards need a query map; without one nothing opens and
                    // this path returns false. The detail board is opened with type 2 and an empty
                    // dept value.
                    if (map != null) {
                        c1 = map.get("c1");
                        c2 = map.get("c2");
                        c3 = map.get("c3");
                        c4 = map.get("c4");
                        openFlightDynamicList(context, c1, c2, c3, c4);
                        isHandle = true;
                    }
                } else if (path.equals("flight_board_detail")) {
                    if (map != null) {
                        c1 = map.get("c1");
                        c2 = map.get("c2");
                        c3 = map.get("c3");
                        c4 = map.get("c4");
                        openFlightDynamicDetail(context, 2, c1, c2, c3, c4, "");
                        isHandle = true;
                    }
                }
            } else if (path.equals("flight_checkin_list")) {
                // A missing or non-numeric c1 makes parseLong throw, and the catch keeps orderId
                // at 0, so the check-in page opens without an order id, because openCheckinPage
                // appends oid only when it is above 0.
                Long orderId = 0L;
                if (map != null) {
                    String c1s = map.get("c1");
                    try {
                        orderId = Long.parseLong(c1s);
                    } catch (Exception ignored) {
                        ;
                    }
                }

                openCheckinPage(context, orderId);
                isHandle = true;
            } else if (path.equals("flight_inland_change")) {
                // The rebook URL is built even when c1 does not parse, and then the order id
                // passed is 0. The local url first holds the raw c1 text and is then reused for
                // the final H5 address.
                Long orderId= 0L;
                String url;
                if (map != null) {
                    url = map.get("c1");

                    try {
                        orderId = Long.parseLong(url);
                    } catch (NumberFormatException ignored) {
                        ;
                    }
                }

                url = FlightUrls.getInlandRebookH5Url(orderId);
                CtripH5Manager.openUrl(context, url, null);
                isHandle = true;
            } else {
                String tripType;
                boolean hasEntry;
                String h5Url;
                // pagetype picks the target page, and the whole query string after the first '?'
                // is forwarded unchanged, pagetype included; for example "...?pagetype=x&a=1"
                // gives tmpParams "pagetype=x&a=1". A type with an entry in FlightUrlConfig uses
                // its URL, and any other type is built as a list cartridge URL. The path counts as
                // handled even with no query map.
                if (path.equals("flight_h5_rn_handle")) {
                    if (map != null) {
                        tripType = map.get("pagetype");
                        String originalUri = uri.toString();
                        String tmpParams = "";
                        if (!StringUtil.emptyOrNull(originalUri) && originalUri.contains("?")) {
                            tmpParams = originalUri.substring(originalUri.indexOf("?") + 1, originalUri.length());
                        }

                        hasEntry = FlightUrlConfig.hasUrlEntry(tripType);
                        if (hasEntry) {
                            h5Url = FlightUrlConfig.getUrl(tripType, tmpParams);
                        } else {
                            h5Url = FlightListCartridgeUrls.buildListUrl(tripType, tmpParams);
                        }

                        CtripH5Manager.openUrl(context, h5Url, null);
                    }

                    isHandle = true;
                } else if (path.equals("flight_inland_airline_train")) {
                    // buildAirlineTrainParams returns null if any step throws; then no page opens,
                    // yet the path is still reported as handled.
                    if (map != null) {
                        JSONObject params = this.buildAirlineTrainParams(map);
                        if (params != null) {
                            tripType = "";
                            String url = FlightUrls.getFlightAirlineTrainRNUrl(params);
                            CtripH5Manager.openUrl(context, url, tripType);
                        }
                    }

                    isHandle = true;
                } else if (path.equals("flight_int_order_form")) {
                    // flight_int_order_form needs no query values and is handed entirely to
                    // FlightRNToNativeUtil.
                    FlightRNToNativeUtil.jumpIntoIntlOrderPageFromRN(context);
                    isHandle = true;
                }
            }
        }
        return isHandle;
    }

    /**
     * The context is cast to CtripBaseActivity before anything else, so it must be one. The method
     * expects exactly four arguments: the URL key, its query map, the original Uri and a fourth
     * value; with any other count nothing happens and false is returned. The config is loaded on
     * first use and the URL is looked up in ActivityInfoConfig. An auth gate may then divert to
     * login, and the page type decides whether a sender request comes before the jump (types "0"
     * and "3") or an Activity starts directly (type "1").
     */
    public boolean openConfiguredPage(Context context, Object... args){
        boolean isHandle = false;
        CtripBaseActivity baseActivity = (CtripBaseActivity)context;
        if (args.length == 4) {
            String url = (String)args[0];
            HashMap<String, String> queryMap = (HashMap<String, String>)args[1];
            Uri uri = (Uri)args[2];

            // The config XML is read only when the reader reports it has not finished loading, so
            // later calls reuse the config already parsed.
            if (!PageInfoConfigReader.getInstance().isFinishLoadedConfigXml()){
                PageInfoConfigReader.getInstance().readFile(1510277141);
            }
            ActivityInfoModel activityInfoModel = ActivityInfoConfig.getInstance().getActivityInfoModel(url);

            try {
                if (activityInfoModel != null) {
                    boolean isAuthVerified = true;
                    // The gate applies only when an auth level is set and is not "NoNeed"
                    // (compared ignoring case). With a valid UserID, a member or non-member login
                    // passes. With no login the user is sent to login with the original Uri
                    // attached; the builder's first argument follows the level: NeedNoneMember
                    // gives 1, NeedLookupMember 3, and NeedOrderMember or any other level 2. An
                    // invalid UserID shows a toast and stops. Both failing branches return true,
                    // so the caller treats the request as taken.
                    if (activityInfoModel.authSetting != null && !StringUtil.emptyOrNull(activityInfoModel.authSetting.authLevel)
                            && !activityInfoModel.authSetting.authLevel.equalsIgnoreCase("NoNeed")) {
                        if (CtripSchemaURL.isValidUserID(queryMap.get("UserID"))) {
                            if (!CtripLoginManager.isMemberLogin()) {
                                if (CtripLoginManager.isNonMemberLogin()) {
                                    isAuthVerified = true;
                                } else {
                                    isAuthVerified = false;
                                    isHandle = true;
                                    CtripLoginModel.LoginModelBuilder loginModelBuilder = new CtripLoginModel.LoginModelBuilder(2, "");
                                    if (activityInfoModel.authSetting.authLevel.equalsIgnoreCase("NeedNoneMember")) {
                                        loginModelBuilder = new CtripLoginModel.LoginModelBuilder(1, "");
                                    } else if (activityInfoModel.authSetting.authLevel.equalsIgnoreCase("NeedLookupMember")) {
                                        loginModelBuilder = new CtripLoginModel.LoginModelBuilder(3, "");
                                    } else if (activityInfoModel.authSetting.authLevel.equalsIgnoreCase("NeedOrderMember")) {
                                        loginModelBuilder = new CtripLoginModel.LoginModelBuilder(2, "");
                                    }

                                    loginModelBuilder.setBWithExtraTask(true).setUri(uri);
                                    CtripLoginManager.goLogin(loginModelBuilder.creat(), baseActivity);
                                }
                            }
                        } else {
                            isAuthVerified = false;
                            isHandle = true;
                            CommonUtil.showToast("已登录的用户验证失败，请重新登录");
                        }
                    }

                    // Only a verified request with a non-empty type opens anything; a type other
                    // than "0", "1" or "3" leaves the result false.
                    if (isAuthVerified && !StringUtil.emptyOrNull(activityInfoModel.type)) {
                        if (activityInfoModel.type.equals("0") || activityInfoModel.type.equals("3")) {
                            if (activityInfoModel.senderInfoModel != null) {
                                // Both the sender class and the target page class are passed to
                                // loadDelayLoadDex before the Class.forName lookups below.
                                BundleFacade.loadDelayLoadDex(activityInfoModel.senderInfoModel.senderClassName);
                                BundleFacade.loadDelayLoadDex(activityInfoModel.className);
                                CacheBean cacheBean = PageInfoUtil.initCacheBeanFromURL(uri, activityInfoModel.urlsInfoModel, url);
                                // A null cache bean from the URL ends this branch silently, and
                                // the result stays false.
                                if (cacheBean != null) {
                                    // The sender is built through its declared no-argument
                                    // constructor, made accessible so that a private constructor
                                    // also works; if there is no such constructor,
                                    // NoSuchMethodException is thrown and caught below.
                                    Class<?> senderClass = Class.forName(activityInfoModel.senderInfoModel.senderClassName);
                                    Constructor<?> constructor = senderClass.getDeclaredConstructor();
                                    constructor.setAccessible(true);
                                    Sender sender = (Sender)constructor.newInstance();
                                    ArrayList<SenderParamInfoModel> paramInfoModels = activityInfoModel.senderInfoModel.arrayList;
                                    int paramsNum = 0;
                                    if (paramInfoModels != null) {
                                        paramsNum = paramInfoModels.size();
                                    }

                                    Method[] methods = senderClass.getDeclaredMethods();
                                    Method senderMethod = null;

                                    // The first declared method with a matching name is taken, so
                                    // overloads of that name are not told apart by their
                                    // parameters. If no method matches, nothing is sent and the
                                    // result stays false.
                                    for(int i = 0; i < methods.length; ++i) {
                                        if (methods[i].getName().equals(activityInfoModel.senderInfoModel.senderMethod)) {
                                            senderMethod = methods[i];
                                            break;
                                        }
                                    }

                                    if (senderMethod != null) {
                                        // The argument array is sized from the configured
                                        // parameter list, and the values built from the URL fill
                                        // it from index 0; slots without a value stay null, and
                                        // all of them stay null when tmpParams is null.
                                        Object[] params = new Object[paramsNum];
                                        Object[] tmpParams = PageInfoUtil.initParamFromURL(uri, url, cacheBean, activityInfoModel.urlsInfoModel, activityInfoModel.senderInfoModel.arrayList, activityInfoModel.senderInfoModel.hashMap);
                                        if (tmpParams != null) {
                                            for(int m = 0; m < tmpParams.length; ++m) {
                                                params[m] = tmpParams[m];
                                            }
                                        }

                                        senderMethod.setAccessible(true);
                                        // The configured method must return a SenderResultModel.
                                        // The request is then sent with jumpFirst set, the target
                                        // class, the original URL and the query map, and the page
                                        // opens with the cache bean as its view data.
                                        Object retObject = senderMethod.invoke(sender, params);
                                        SenderResultModel srm = (SenderResultModel)retObject;
                                        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(srm);
                                        if (cacheBean instanceof CacheBean) {
                                            builder.setViewData(cacheBean);
                                        }

                                        builder.setJumpFirst(true);
                                        builder.setJumpClass(Class.forName(activityInfoModel.className));
                                        builder.setFromUrl(uri.toString());
                                        builder.setHashMap(queryMap);
                                        isHandle = true;
                                        LogUtil.e("jumpcode==" + baseActivity);
                                        CtripServerManager.getTargetNow(builder.create(), null, (CtripBaseActivity)context);
                                    }
                                }
                            }
                        } else if (activityInfoModel.type.equals("1")) {
                            // Type "1" starts the Activity directly, without a request. The cache
                            // bean built from the URL is wrapped in a CtripPageExchangeModel under
                            // the "CtripBaseExchangeModel" extra, and a null bean is passed on as
                            // well.
                            isHandle = true;
                            BundleFacade.loadDelayLoadDex(activityInfoModel.className);
                            CacheBean cacheBean = PageInfoUtil.initCacheBeanFromURL(uri, activityInfoModel.urlsInfoModel, url);
                            Bundle bundle = new Bundle();
                            CtripPageExchangeModel pageExchangeModel = new CtripPageExchangeModel();
                            pageExchangeModel.setViewData(cacheBean);
                            bundle.putParcelable("CtripBaseExchangeModel", pageExchangeModel);
                            Intent intent = new Intent(context.getApplicationContext(), Class.forName(activityInfoModel.className));
                            intent.putExtras(bundle);
                            baseActivity.startActivity(intent);
                        }
                    }
                } else {
                    // An unmatched URL returns false; the not-found toast appears only outside the
                    // production environment.
                    isHandle = false;
                    if (!Env.isProductEnv()) {
                        CommonUtil.showToast("找不到指定页面");
                    }
                }
            } catch (ClassNotFoundException e) {
                // Reflection failures are printed and swallowed, and the result is whatever
                // isHandle held when the exception occurred. That is false for any failure before
                // the send in the type "0"/"3" branch, and true for a Class.forName failure in the
                // type "1" branch.
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return isHandle;
    }

    /**
     * Opens the dynamic main H5 page only when its URL is configured; redirectType is appended
     * with '&' or '?', depending on whether the URL already has a query.
     */
    public void openFlightDynamicMain(Context context, String departDate, String flightNum, String departCode, String redirectType){
        String url = FlightUrls.getFlightDynamicMainUrl();
        if (!StringUtil.emptyOrNull(url)){
            StringBuilder tmpParamBuilder = new StringBuilder(url);
            if (!StringUtil.emptyOrNull(redirectType)) {
                tmpParamBuilder.append(url.contains("?") ? "&" : "?").append("redirectType=").append(redirectType);
            }
            CtripH5Manager.openUrl(context, tmpParamBuilder.toString(), null);
        }
    }

    /**
     * Each non-empty argument adds an "&key=value" pair, and the date goes through
     * DateUtil.getShowWeekByDate8 first. The leading '&' then becomes '?' and the base URL is put
     * in front. For example, flightNum "AB123" and departStation "SHA" alone give url +
     * "?flightNo=AB123&dPort=SHA"; when all four values are empty, the base URL opens unchanged.
     */
    public void openFlightDynamicList(Context context, String departDate, String flightNum, String departStation, String arriveStation){
        String url = FlightUrls.getFlightDynamicListUrl();
        if (!StringUtil.emptyOrNull(url)) {
            StringBuilder stringBuilder = new StringBuilder();
            if (!StringUtil.emptyOrNull(departDate)) {
                stringBuilder.append("&").append("srchDate=").append(DateUtil.getShowWeekByDate8(departDate));
            }
            if (!StringUtil.emptyOrNull(flightNum)) {
                stringBuilder.append("&").append("flightNo=").append(flightNum);
            }
            if (!StringUtil.emptyOrNull(departStation)) {
                stringBuilder.append("&").append("dPort=").append(departStation);
            }
            if (!StringUtil.emptyOrNull(arriveStation)) {
                stringBuilder.append("&").append("aPort=").append(arriveStation);
            }
            // 第一个参数的"&"换成"?"
            if (stringBuilder.length() > 0) {
                stringBuilder.replace(0, 1, "?");
            }
            stringBuilder.insert(0, url);
            CtripH5Manager.openUrl(context, stringBuilder.toString(), null);
        }
    }

    /**
     * Builds its query in the same way as openFlightDynamicList, but with the keys queryDate,
     * flightNo, dcode and acode.
     */
    public void openFlightDynamicDetail(Context context, int type, String departDate, String flightNum, String departStation, String arriveStation, String dept){
        String url = FlightUrls.getFlightDynamicDetailUrl();
        if (!StringUtil.emptyOrNull(url)){
            StringBuilder stringBuilder = new StringBuilder();
            if (!StringUtil.emptyOrNull(departDate)) {
                stringBuilder.append("&").append("queryDate=").append(DateUtil.getShowWeekByDate8(departDate));
            }
            if (!StringUtil.emptyOrNull(flightNum)) {
                stringBuilder.append("&").append("flightNo=").append(flightNum);
            }
            if (!StringUtil.emptyOrNull(departStation)) {
                stringBuilder.append("&").append("dcode=").append(departStation);
            }
            if (!StringUtil.emptyOrNull(arriveStation)) {
                stringBuilder.append("&").append("acode=").append(arriveStation);
            }
            // 第一个参数的"&"换成"?"
            if (stringBuilder.length() > 0) {
                stringBuilder.replace(0, 1, "?");
            }
            stringBuilder.insert(0, url);
            CtripH5Manager.openUrl(context, stringBuilder.toString(), null);
        }
    }

    /**
     * Needs a CtripBaseActivity context and a JSONObject first argument, and otherwise returns
     * silently. p1 is the order id (0 when absent) and p2 a session key. The request is created
     * first, so that its token can be passed with that key to cancelOtherSession before the
     * cancellable jump to the global order detail page.
     */
    public void openIntlOrderDetail(Context context, Object... args) {
        if (args == null || args.length < 1 || !(context instanceof CtripBaseActivity) || !(args[0] instanceof JSONObject)) {
            return;
        }

        JSONObject jsonObject = (JSONObject) args[0];
        long orderId = jsonObject.optLong("p1", 0L);
        String sessionKey = jsonObject.optString("p2", "");
        IntlFlightOrderDetailCacheBean cacheBean = new IntlFlightOrderDetailCacheBean();
        SenderResultModel senderResultModel = IntlFlightOrderDetailSender.getInstance().sendGetIntlFlightOrderDetail(cacheBean, orderId, "");
        // The order id is stored on the cache bean only after the sender has been called with it.
        cacheBean.orderId = orderId;
        ((CtripBaseActivity) context).cancelOtherSession(sessionKey, senderResultModel.getToken());
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
        builder.setViewData(cacheBean).setbIsCancleable(true).setJumpFirst(true).setJumpClass(MyGlobalOrderDetailActivity.class);
        CtripServerManager.getTargetNow(builder.create(), null, (CtripBaseActivity) context);
    }

    /**
     * Follows the same flow as openIntlOrderDetail for the domestic order detail page, except that
     * the order id is not copied onto the cache bean.
     */
    public void openDomesticOrderDetail(Context context, Object... args) {
        if (args == null || args.length < 1 || !(context instanceof CtripBaseActivity) || !(args[0] instanceof JSONObject)) {
            return;
        }

        JSONObject jsonObject = (JSONObject) args[0];
        long orderId = jsonObject.optLong("p1", 0L);
        String sessionKey = jsonObject.optString("p2", "");
        FlightOrderDetailCacheBean cacheBean = new FlightOrderDetailCacheBean();
        SenderResultModel senderResultModel = FlightOrderDetailSender.getInstance().sendGetFlightOrderDetail(cacheBean, orderId, "");
        ((CtripBaseActivity) context).cancelOtherSession(sessionKey, senderResultModel.getToken());
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
        builder.setViewData(cacheBean).setbIsCancleable(true).setJumpFirst(true).setJumpClass(FlightOrderDetailActivity.class);
        CtripServerManager.getTargetNow(builder.create(), null, (CtripBaseActivity) context);
    }

    /**
     * The first argument must be a String order id, converted by StringUtil.toLong; the cast
     * throws for any other type. Unlike the JSON variants, this jump is not marked cancellable,
     * cancels no other session and does not check the context type, so the cast throws if the
     * context is not a CtripBaseActivity.
     */
    public void openDomesticOrderDetailById(Context context, Object... args) {
        if (args == null || args.length < 1) {
            return;
        }


        FlightOrderDetailCacheBean cacheBean = new FlightOrderDetailCacheBean();
        SenderResultModel senderResultModel = FlightOrderDetailSender.getInstance().sendGetFlightOrderDetail(cacheBean, StringUtil.toLong((String) args[0]),  "");
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
        builder.setViewData(cacheBean).setJumpFirst(true).setJumpClass(FlightOrderDetailActivity.class);
        CtripServerManager.getTargetNow(builder.create(), null, (CtripBaseActivity) context);
    }


    /**
     * International counterpart of openDomesticOrderDetailById, with the same argument rules.
     */
    public void openIntlOrderDetailById(Context context, Object... args) {
        if (args == null || args.length < 1) {
            return;
        }


        IntlFlightOrderDetailCacheBean cacheBean = new IntlFlightOrderDetailCacheBean();
        SenderResultModel senderResultModel = IntlFlightOrderDetailSender.getInstance().sendGetIntlFlightOrderDetail(cacheBean, StringUtil.toLong((String) args[0]), "");
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
        builder.setViewData(cacheBean).setJumpFirst(true).setJumpClass(MyGlobalOrderDetailActivity.class);
        CtripServerManager.getTargetNow(builder.create(), null, (CtripBaseActivity) context);
    }

    /**
     * The check-in URL depends on whether a member is logged in, and a positive order id is
     * appended as oid; for example, 123 on a URL without a query gives url + "?oid=123". A null
     * orderId fails on unboxing, which is why handleFlightUrl passes 0 when it has no id.
     */
    public void openCheckinPage(Context context, Long orderId){
        String url = FlightUrls.getCheckinUrl(CtripLoginManager.isMemberLogin());
        if (orderId > 0L) {
            url = url + (url.contains("?") ? "&" : "?") + "oid=" + orderId;
        }

        CtripH5Manager.openUrl(context, url, null);
    }


    public Class resolveClass(Object... args){
        if (args == null || args.length < 1) {
            return null;
        }
        return null;
    }

    /**
     * Reads the Integer in the first argument: 1 calls FlightUrls.getLowPriceAssistantUrl with 4,
     * and 2 calls it with 5. Any other value, or a missing or non-Integer argument, gives "".
     */
    public String getLowPriceAssistantUrl(Object... args){
        int type;
        String lowPriceAssistantUrl;
        if (args == null || args.length < 1 || !(args[0] instanceof Integer)) {
            return "";
        }
        if ((type = (Integer) args[0]) == 1) {
            lowPriceAssistantUrl = FlightUrls.getLowPriceAssistantUrl(4, null);
        }else if (type == 2) {
            lowPriceAssistantUrl = FlightUrls.getLowPriceAssistantUrl(5, null);
        }else {
            lowPriceAssistantUrl = "";
        }
        return lowPriceAssistantUrl;
    }

    /**
     * Looks up the airline by the code in the first argument and returns its code and four name
     * fields as a JSON object string; a non-String argument or a JSONException leaves the result
     * "".
     */
    public String getAirlineInfoJson(Object... args){
        String airlineInfoJson = "";
        if (args == null || args.length < 1) {
            return airlineInfoJson;
        }
        if (args[0] instanceof String) {
            AirlineModel airlineModel = FlightDBUtils.getAirlineNameByCode((String) args[0]);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("airlineCode", airlineModel.airlineCode);
                jsonObject.put("airlineName", airlineModel.airlineName);
                jsonObject.put("airlineNameEN", airlineModel.airlineNameEN);
                jsonObject.put("airlineNamePY", airlineModel.airlineNamePY);
                jsonObject.put("airlineNameShort", airlineModel.airlineNameShort);
                airlineInfoJson = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return airlineInfoJson;
    }

    /**
     * Does nothing unless the first argument is a JSONObject; p1 is the card type, defaulting to
     * -1, and all four values go straight to the database helper.
     */
    public void savePassengerCard(Object... args){
        if (args == null || args.length <= 0 || !(args[0] instanceof JSONObject)) {
            return;
        }
        JSONObject jsonObject = (JSONObject) args[0];
        int cardType = jsonObject.optInt("p1", -1);
        // p2 to p4 are read in lower case, as p1 is; the upper-case keys P2 to P4 are still
        // read when the lower-case key is missing.
        String cardNo = jsonObject.optString("p2", jsonObject.optString("P2", ""));
        String name = jsonObject.optString("p3", jsonObject.optString("P3", ""));
        String nationality = jsonObject.optString("p4", jsonObject.optString("P4", ""));
        FlightDBUtils.savePassengerAirlineCard(cardType, cardNo, name, nationality);
    }

    /**
     * The Integer selector picks the lookup: 0 reads getFlightConcernCities and 1 reads
     * getFlightConcernGlobalCities. Any other value, or a bad argument, returns an empty map
     * rather than null.
     */
    public Map<String, ArrayList<CityModelForFlightCityList>> getConcernCities(Object... args){
        HashMap<String, ArrayList<CityModelForFlightCityList>> concernCities = new HashMap<String, ArrayList<CityModelForFlightCityList>>();
        if (args == null || args.length < 1 || !(args[0] instanceof Integer)) {
            return concernCities;
        }
        switch ((Integer) args[0]) {
            case 0: {
                concernCities = FlightDBUtils.getFlightConcernCities();
                break;
            }
            case 1: {
                concernCities = FlightDBUtils.getFlightConcernGlobalCities();
                break;
            }
        }
        return concernCities;
    }

    // 根据字符串查询城市
    public ArrayList<CityModelForFlightCityList> getCitiesByQuery(Object... args) {
        // Returns an empty list when the first argument is not a String; otherwise the database
        // search runs with the query and the fixed second argument shown.
        ArrayList<CityModelForFlightCityList> cities = new ArrayList<CityModelForFlightCityList>();
        if (args == null || args.length < 1 || !(args[0] instanceof String)) {
            return cities;
        }
        cities = FlightDBUtils.getResultCities((String) args[0], 4115);
        return cities;
    }

    /**
     * Sends the transition-info request for the given product id and transaction number and hands
     * the RN callback to the sender. The builder stays on the current page (jumpFirst false) with
     * goBack set, and getTargetNow runs only when context is non-null, with no activity passed.
     */
    public void openTransitionFromRN(Context context, JSONObject params, Callback callback){

        String prdID = FlightCommUtil.getFromJSON(params, "prdID", String.class);
        String transactionNo = FlightCommUtil.getFromJSON(params, "transactionNo", String.class);

        // 查询中转信息
        FlightDetailBaseCacheBean cacheBean = new FlightDetailBaseCacheBean();
        SenderResultModel senderResultModel = FlightTransitionSender.getInstance().sendGetTransitionInfoForRN(prdID, transactionNo, cacheBean, callback);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
        builder.setbIsCancleable(true).setJumpFirst(false).setbGoBack(true);
        if (context != null) {
            CtripServerManager.getTargetNow(builder.create(), null, null);
        }
    }

    //打开内部页面
    public void openAirlineTrainOrderFromRN(Context context, JSONObject params, Callback callback){

        String prdID = FlightCommUtil.getFromJSON(params, "prdID", String.class);

        //出发地城市
        String rawDepartCityModel = FlightCommUtil.getFromJSON(params, "rawDepartCityModel", String.class);

        //目的地城市
        String rawArriveCityModel = FlightCommUtil.getFromJSON(params, "rawArriveCityModel", String.class);
        String departDate = FlightCommUtil.getFromJSON(params, "departDate", String.class);
        String adultTicketPrice = FlightCommUtil.getFromJSON(params, "adultTicketPrice", String.class);
        String selectedPackageStr = FlightCommUtil.getFromJSON(params, "selectedPackage", String.class);
        String transactionNo = FlightCommUtil.getFromJSON(params, "transactionNo", String.class);
        JSONArray packageArray = null;
        // Packages are parsed one by one into this list. A malformed item throws and ends the
        // loop, but the items already added stay, so a partial list can still reach the order
        // page.
        ArrayList<FlightPackageViewModelForRN> array = new ArrayList<FlightPackageViewModelForRN>();
        try {
            packageArray = new JSONArray(selectedPackageStr);
            for (int i = 0, size = packageArray.length(); i < size; i++) {
                org.json.JSONObject item = (org.json.JSONObject)packageArray.opt(i);
                //产品类型
                int type = item.getInt("packageType");
                //产品ID
                String packageID = item.getString("packageID");
                //价格
                JSONObject adultPriceModel = item.getJSONObject("adultPriceModel");
                int minCount = adultPriceModel.getInt("minCount");
                int price = adultPriceModel.getInt("price");
                // The displayed package price is the unit price times the minimum count; for
                // example, price 30 with minCount 2 shows "60".
                int totalPrice = price * minCount;
                //是否选中
                boolean isSelect = item.getBoolean("isSelect");
                //展示名称
                String packageString = item.getString("packageString");
                //完整数据
                String fullData = item.getString("rawPackageJsonObject");
                FlightPackageViewModelForRN packageViewModel = new FlightPackageViewModelForRN();
                packageViewModel.displayPackagePrice = String.valueOf(totalPrice);
                packageViewModel.isSelected = isSelect;
                packageViewModel.packageID = packageID;
                packageViewModel.packageType = type;
                packageViewModel.packageString = packageString;

                //处理完整数据
                FlightInlandPackageInformationModel serviceModel = JSON.parseObject(fullData, FlightInlandPackageInformationModel.class);
                FlightPackageViewModel viewModel = new FlightPackageViewModel();
                viewModel.setViewModelFromServiceModel(serviceModel);
                packageViewModel.flightPackageViewModel = viewModel;
                array.add(packageViewModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The city models are parsed from the raw JSON strings supplied by RN, and the parsed
        // packages and the adult ticket price are placed on the selected go-policy model.
        FlightDetailGoCacheBean cacheBean = new FlightDetailGoCacheBean();
        cacheBean.departDate = departDate;
        cacheBean.departCity = JSON.parseObject(rawDepartCityModel, FlightCityModel.class);
        cacheBean.arriveCity = JSON.parseObject(rawArriveCityModel, FlightCityModel.class);
        cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.selectedPackageModelListForRN = array;
        cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.displayTicketPriceFromRN = adultTicketPrice;
        cacheBean.transactionNo = transactionNo;
        // The page's trace starts from the search's, as the inquire page hands it on.
        FlightInquireCacheBean search = new FlightInquireCacheBean();
        search.departCity.cityModel = cacheBean.departCity;
        search.arriveCity.cityModel = cacheBean.arriveCity;
        cacheBean.actionTraceModel.actionTrace = new FlightInquireActionTrace(search, true).getActionTrace(FlightBaseServiceFragment.TraceLogTriggerType.EXIT);
        // The request is built from the product id and the filled bean, and the order page is set
        // to open cancellable, jumping first with goBack set; getTargetNow is skipped when context
        // is null.
        SenderResultModel senderResultModel = FlightDetailBaseSender.getInstance().sendAirlineTrainOrderPageRN(prdID, cacheBean);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
        builder.setJumpClass(FlightAirlineTrainOrderActivity.class).setViewData(cacheBean).setbIsCancleable(true).setJumpFirst(true).setbGoBack(true);
        if (context != null) {
            CtripServerManager.getTargetNow(builder.create(), null, (CtripBaseActivity) context);
        }
    }

    /**
     * Maps the URL's c-keys into the RN parameters: c1, c3 and c5 are the depart city name, code
     * and id; c2, c4 and c6 are the same for the arrival city; c7 is the depart date, c8 the sort
     * type, c9 the transaction number and c10 the transport city code. Each city is added twice,
     * as a plain JSONObject and as a serialized FlightCityModel string. Any exception makes the
     * whole result null.
     */
    private JSONObject buildAirlineTrainParams(HashMap<String, String> map) {
        JSONObject params = null;

        try {
            params = new JSONObject();
            
            String departCityName = map.get("c1");
            String departCityCode = map.get("c3");
            String departCityID = map.get("c5");
            org.json.JSONObject departModel = new org.json.JSONObject();
            departModel.put("cityName",departCityName);
            departModel.put("cityCode",departCityCode);
            departModel.put("cityID",departCityID);
            params.put("departModel",departModel);

            FlightCityModel rawDepartCityModel = new FlightCityModel();
            rawDepartCityModel.cityName = departCityName;
            rawDepartCityModel.cityCode = departCityCode;
            // The id is parsed only from a non-empty all-digit string, so "abc" leaves cityID
            // unset; a digit string too large for an int still throws, and the whole result
            // becomes null.
            if (!StringUtil.isEmpty(departCityID) && departCityID.matches("[0-9]*")) {
                rawDepartCityModel.cityID = Integer.parseInt(departCityID);
            }
            params.put("rawDepartCityModel",JSON.toJSONString(rawDepartCityModel));

            String arriveCityName = map.get("c2");
            String arriveCityCode = map.get("c4");
            String arriveCityID = map.get("c6");
            org.json.JSONObject arriveModel = new org.json.JSONObject();
            arriveModel.put("cityName",arriveCityName);
            arriveModel.put("cityCode",arriveCityCode);
            arriveModel.put("cityID",arriveCityID);
            params.put("arriveModel",arriveModel);

            FlightCityModel rawArriveCityModel = new FlightCityModel();
            rawArriveCityModel.cityName = arriveCityName;
            rawArriveCityModel.cityCode = arriveCityCode;

            if (!StringUtil.isEmpty(arriveCityID) && arriveCityID.matches("[0-9]*")) {
                rawArriveCityModel.cityID = Integer.parseInt(arriveCityID);
            }
            params.put("rawArriveCityModel",JSON.toJSONString(rawArriveCityModel));

            String departDateStr = map.get("c7");
            // The c7 string is parsed to a Calendar and formatted again with the DateUtil format
            // code shown before it is put into the parameters.
            Calendar departDate = DateUtil.getCalendarByDateStr(departDateStr);
            String departDateFormat = DateUtil.getCalendarStrBySimpleDateFormat(departDate, 16);
            params.put("departDate",departDateFormat);

            String sortType = map.get("c8");
            params.put("sortType",sortType);

            String transactionNo = map.get("c9");
            params.put("transactionNo",transactionNo);

            String transportCityCode = map.get("c10");
            params.put("transportCityCode",transportCityCode);

        } catch (Exception e) {
            e.printStackTrace();
            params = null;
        }


        return params;
    }

    /**
     * Adds the X debug fragment under a fixed tag when the context is a FragmentActivity; the two
     * debug helpers below require a CtripBaseActivity instead, and any other context does nothing.
     */
    public void openXDebugFragment(Context context) {
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity)context;
            Fragment xDebugFragment = new FlightXDebugFragment();
            CtripFragmentExchangeController.addFragment(fragmentActivity.getSupportFragmentManager(), xDebugFragment, "tag_flight_inland_x_debug_fragment");
        }
    }

    public void addIncrementHelper(Context context) {
        if (context instanceof CtripBaseActivity) {
            CtripFragmentExchangeController.addFragment(((CtripBaseActivity) context).getSupportFragmentManager(), new FlightIncrementHelperFragment(), "IncrementHelper");
        }
    }

    public void addRNDebugFragment(Context context) {
        if (context instanceof CtripBaseActivity) {
            CtripFragmentExchangeController.addFragment(((CtripBaseActivity) context).getSupportFragmentManager(), new FlightRNDebugFragment(), "RNDebugFragment");
        }
    }
}
