/*
 * Thin static wrappers over CtripActionLogUtil that turn flight booking events into user-action
 * codes, page views and developer traces, each first building a small HashMap or JSON payload. The
 * CommonAction families chain from fewer arguments down to one map-taking method, which drops
 * calls with an empty code. Several feature helpers read passenger, login, A/B and static data at
 * log time to fill their payloads. No state is kept between calls apart from the fixed debug-log
 * tag.
 */
package ctrip.android.flight.util;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreaDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreasetInformationModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.passenger.FlightPassengerManager;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.android.flight.viewmodel.InvoiceInfoViewModel;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightActionLogUtil {

    private static final String TAG = "trace_debug";

    public static void logCodeForCommonAction(String code) {
        logCodeForCommonAction(code, (String) null, (String) null);
    }

    public static void logCodeForCommonAction(String code, String param) {
        logCodeForCommonAction(code, (String) null, param);
    }

    /**
     * A non-empty param goes in under key, or under "param" when key is empty. An empty param
     * still logs the code, with an empty map. For example, ("c_x", null, "3") sends {param=3}.
     */
    public static void logCodeForCommonAction(String code, String key, String param) {
        HashMap<String, Object> map = new HashMap<>();
        if (StringUtil.isNotEmpty(param)) {
            if (!StringUtil.isNotEmpty(key)) {
                key = "param";
            }
            map.put(key, param);
        }
        logCodeForCommonAction(code, map);
    }

    public static void logCodeForCommonAction(String code, HashMap<String, Object> map) {
        // Empty or null codes are dropped here, unlike logAction, which passes any code through.
        if (!StringUtil.isEmpty(code)) {
            CtripActionLogUtil.logCode(code, map);
        }
    }

    public static void logAction(String code) {
        CtripActionLogUtil.logCode(code);
    }

    /** A page view under its page code. */
    public static void logPage(String pageCode) {
        CtripActionLogUtil.logPage(pageCode);
    }

    public static void logAction(String code, HashMap<String, Object> map) {
        CtripActionLogUtil.logCode(code, map);
    }

    /** An action with its data as a map (a JSON object). */
    public static void logAction(String code, Map<String, Object> map) {
        CtripActionLogUtil.logCode(code, map);
    }

    /** Logs a tap of the inquire page under its action code (the codes the page prediction reads). */
    public static void logCodeForPrediction(String code) {
        logAction(code);
    }

    /** A developer trace: the code alone, with a description, or with its data (map or JSON). */
    public static void logDevTrace(String code) {
        CtripActionLogUtil.logTrace(code, null);
    }

    /**
     * A String second argument binds to this overload under Java's most-specific-method rule, so
     * it is always wrapped as {description=...}. Use logTrace(code, String) to send the text bare.
     */
    public static void logDevTrace(String code, String description) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("description", description);
        CtripActionLogUtil.logTrace(code, map);
    }

    public static void logDevTrace(String code, Object data) {
        CtripActionLogUtil.logTrace(code, data);
    }

    public static void logTraceOld(String code, JSONObject data) {
        CtripActionLogUtil.logTrace(code, data);
    }

    public static void logTraceOld(String code, Map<String, ?> data) {
        CtripActionLogUtil.logTrace(code, data);
    }

    public static void logTraceForCommonAction(String code) {
        logTraceForCommonAction(code, (String) null, (String) null);
    }

    public static void logTraceForCommonAction(String code, String param) {
        logTraceForCommonAction(code, (String) null, param);
    }

    /**
     * Follows the same key and param rules as logCodeForCommonAction, but the result is sent as a
     * trace.
     */
    public static void logTraceForCommonAction(String code, String key, String param) {
        HashMap<String, Object> map = new HashMap<>();
        if (StringUtil.isNotEmpty(param)) {
            if (!StringUtil.isNotEmpty(key)) {
                key = "param";
            }
            map.put(key, param);
        }
        logTraceForCommonAction(code, map);
    }

    public static void logTraceForCommonAction(String code,  HashMap<String, Object> map) {
        // Empty or null codes are dropped here.
        if (!StringUtil.isEmpty(code)) {
            CtripActionLogUtil.logTrace(code, map);
        }
    }

    public static void logTraceForModelToJson(boolean isJson, boolean isSuccess, long interval, String code) {
        // isJson picks the trace code, and the map carries the server code, success or fail, and
        // the interval unchanged.
        String logCode = isJson ? "o_json_request" : "o_model_request";
        HashMap map = new HashMap();
        String result = isSuccess ? "success" : "fail";
        map.put("serverCode", code);
        map.put("result", result);
        map.put("time", interval);
        CtripActionLogUtil.logTrace(logCode, map);
    }

    public static void LogActionTraceForNetwork(String actionCode, String pageName, int toastType) {
        // Sent as a fastjson object holding ToastType and Pagename. In a test environment the same
        // JSON is also printed to the debug log.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ToastType", toastType);
        jsonObject.put("Pagename", pageName);
        CtripActionLogUtil.logTrace(actionCode, jsonObject);
        if (Env.isTestEnv()){
            LogUtil.d(TAG, jsonObject.toString());
        }
    }

    public static void logTraceForSelfTag(ArrayList<CtripPassengerModel> commonPassengers) {
        // Nothing is logged unless a member is logged in and the passenger manager already holds
        // at least one passenger.
        if (!CtripLoginManager.isMemberLogin() || CtripPassengerManager.getInstance().getPassengerList().size() <= 0) {
            return;
        }

        if (commonPassengers == null) {
            return;
        }

        HashMap map = new HashMap();
        // A positive infoID on the self-confirm model means a self passenger exists. The
        // account-level code is then logged with has=1, and the order-level code is logged once,
        // at the first common passenger whose inforID matches.
        if (FlightPassengerManager.getSelfConfirmViewModel().infoID > 0) {
            map.put("has", "1");
            CtripActionLogUtil.logCode("c_account_passengerlist_hasSelf", map);
            for (CtripPassengerModel passengerModel : commonPassengers) {
                if (passengerModel.inforID == FlightPassengerManager.getSelfConfirmViewModel().infoID) {
                    CtripActionLogUtil.logCode("c_order_passengerlist_hasSelf");
                    return;
                }
            }
        } else {
            // With no self passenger, only the account-level code is logged, with has=0.
            map.put("has", "0");
            CtripActionLogUtil.logCode("c_account_passengerlist_hasSelf", map);
        }
    }

    public static void logCodeForChildBuyAdult(int actionType, boolean childAndAdult) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("isChange", childAndAdult);
        String code = "";
        // Action types 0, 1 and 2 map to the display, check and uncheck codes; isChange carries
        // childAndAdult.
        switch (actionType) {
            case 0:
                code = "c_cheap_display";
                break;
            case 1:
                code = "c_cheap_check";
                break;
            case 2:
                code = "c_cheap_uncheck";
                break;
        }
        CtripActionLogUtil.logCode(code, map);
    }

    public static void logTraceForChildBuyAdultReverted(boolean serverChange, int childNumber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("isChange", serverChange);
        map.put("num", childNumber);
        CtripActionLogUtil.logTrace("c_cheap_autouncheck", map);
    }

    public static void logTraceForGetIDCardList(int size) {
        HashMap<String, Object> map = new HashMap<>();
        // The size is sent as the type value of an action, not as a trace.
        map.put("type", size);
        CtripActionLogUtil.logCode("c_passenger_card_list_empty", map);
    }

    public static void logTraceForInlandBookingInfo(Object ... extras) {
        // Null or no extras log nothing.
        if (extras == null || extras.length == 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Keys keep the argument position, and null entries are skipped without renumbering. For
        // example, (a, null, c) gives keys ending in 0 and 2.
        for (int i = 0; i < extras.length; i++) {
            Object object = extras[i];
            if (object != null) {
                map.put("inland_order_booking_extra_info" + i, object);
            }
        }
        CtripActionLogUtil.logTrace("o_inland_order_booking_info", map);
    }

    public static void logCodeForRefundInMiddleSpace(FlightPolicyInfoViewModel policyInfoViewModel) {
        if (policyInfoViewModel == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("tag", policyInfoViewModel.isFlightBindHotelPolicyInMiddle ? "flight_hotel" : "");

        StringBuilder sb = new StringBuilder();
        // Collects the tagContent of every detail in areas of type 8, across all such areas,
        // joined by commas. For example, tags "A" and "B" give "A,B", and no matching area gives
        // an empty string.
        for (FlightInlandMiddleTagAreasetInformationModel area : policyInfoViewModel.areaSettingList) {
            if (area.areaType == 8) {
                for (FlightInlandMiddleTagAreaDetailInformationModel detailModel : area.tagAreaDetailInforList) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(detailModel.tagContent);
                }
            }
        }
        map.put("sellingpoint", sb.toString());
        // Booleans are sent as 1 or 0.
        map.put("versionnew", FlightABTestUtilLocal.isMiddleSpaceUINewStyle() ? 1 : 0);
        map.put("isZhenXuan", policyInfoViewModel.isZhenXuan ? 1 : 0);
        CtripActionLogUtil.logCode("c_refund", map);
    }

    public static void logCodeForFlightBindHotelPata(String code, String type) {
        // Skipped when either code or type is empty; logCodeForPreBookingCheck builds the same
        // payload.
        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(type)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        CtripActionLogUtil.logCode(code, map);
    }

    public static void logCodeForPreBookingCheck(String code, String type) {
        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(type)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        CtripActionLogUtil.logCode(code, map);
    }

    public static void logCodeForCreateOrderBookingCheck(String code, String serverErrorCode) {
        // Only the code is required; a null serverErrorCode is still put in the map.
        if (StringUtil.isEmpty(code)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("serverErrorCode", serverErrorCode);
        CtripActionLogUtil.logCode(code, map);
    }

    public static void logCodeForAgreementGRSLToRN(String code, org.json.JSONObject targetPageParam) {
        if (StringUtil.isEmpty(code)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // This takes an org.json object, not the fastjson type imported above. It is sent in its
        // string form, or as empty text when null.
        map.put("param", targetPageParam != null ? targetPageParam.toString() : "");
        CtripActionLogUtil.logCode(code, map);
    }

    public static void logCodeForAgreementGRSLToDetail(String code, String url) {
        if (StringUtil.isEmpty(code)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("url", url);
        CtripActionLogUtil.logCode(code, map);
    }

    public static void logTrace(String code, String pageId, CharSequence description){
        // Same payload as logTraceForUserOpt, but sent as a trace instead of an action.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageCode", pageId);
        map.put("description", description);
        CtripActionLogUtil.logTrace(code, map);
    }

    public static void logTrace(String code, Map<String, ?> data) {
        CtripActionLogUtil.logTrace(code, data);
    }

    /** A trace whose data is one text (a URL). */
    public static void logTrace(String code, String data) {
        CtripActionLogUtil.logTrace(code, data);
    }

    public static void logTraceForUserOpt(String code, String pageId, CharSequence description) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageCode", pageId);
        map.put("description", description);
        CtripActionLogUtil.logCode(code, map);
    }

    public static void logTraceForInvoiceTaxNo(InvoiceInfoViewModel model) {
        // A null model, a null list or an empty list logs nothing.
        if (model == null) {
            return;
        }
        List<FlightInvoiceTitleViewModel> list = model.getShowInvoiceTitleList();
        if (list == null || list.isEmpty()) {
            return;
        }
        ArrayList<Object> logList = new ArrayList<>();
        for (FlightInvoiceTitleViewModel invoiceTitleModel : list) {
            // One map per shown title, holding the title, its type, the entered tax number and the
            // associated tax number.
            HashMap<String, Object> logMap = new HashMap<>();
            logMap.put("title", invoiceTitleModel.getInvoiceTitle());
            logMap.put("titleType", invoiceTitleModel.getInvoiceTitleType());
            logMap.put("taxNO", invoiceTitleModel.getInvoiceTaxNO());
            logMap.put("autoTaxNO", invoiceTitleModel.getAssociateInvoiceTaxNO());
            logList.add(logMap);
        }
        // The list is flattened with toString, so the trace carries text such as [{title=...,
        // ...}], with keys in HashMap order rather than as structured data.
        String logString = logList.toString();
        CtripActionLogUtil.logTrace("c_taxno_detail", logString);
    }

    public static void logTraceForFlightCity(String code, String cityKey) {
        // Skipped when code or cityKey is empty.
        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(cityKey)) {
            return;
        }
        HashMap<String, Object> cityMap = new HashMap<>();
        cityMap.put("cityKey", cityKey);
        CtripActionLogUtil.logTrace(code, cityMap);
    }

}
