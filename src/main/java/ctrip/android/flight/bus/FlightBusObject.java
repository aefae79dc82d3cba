/*
 * Routes flight-module bus requests, each named by a string job id, to the code that serves them:
 * opening pages, looking up data, sending order requests and answering React Native calls.
 * doDataJob is the synchronous entry; it records a c_jump_flight trace first, then walks an
 * if/else chain of job ids and returns a result, or null when the job yields nothing or the id is
 * unknown. doAsyncDataJob hands ids starting with "flight/rn/" to doRNAsyncJob and sends order
 * lookups through CtripServerManager. Most page and data work goes to one FlightBusRouter, reached
 * through getProcesser. onBundleCreate registers the flight React Native plugin and binds the
 * shared module's external implementations.
 */
package ctrip.android.flight.bus;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Callback;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.flight.R;
import ctrip.android.flight.bootstrap.IncrementUpdateManager;
import ctrip.android.flight.business.BusinessRoute;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.db.FlightDatabaseHandler;
import ctrip.android.flight.pageinfo.PageInfoConfigReader;
import ctrip.android.flight.plugin.CRNFlightPlugin;
import ctrip.android.flight.sender.common.sender.FlightOnlineCelebritySender;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightAddressVarify;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.util.FlightRNToNativeUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.h5.FlightH5BusinessJob;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.inquire2.FlightInquireFragmentV3;
import ctrip.android.flight.view.lowprice.CtripLowPriceTransitActivity;
import ctrip.android.flight.view.rn.FlightRNCommonMethodProxy;
import ctrip.android.flight.view.rn.bridge.RNFlightPageBridge;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.personinfo.address.model.CustomerAddressItemModel;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.schema.IntentHandlerUtil;
import ctrip.business.sotp.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ctrip.flight.kmm.shared.external.ExternalImplManager;
import com.ctrip.flight.kmm.shared.external.abtest.ABTestUtilReal;
import com.ctrip.flight.kmm.shared.external.date.RealDateManager;
import com.ctrip.flight.kmm.shared.external.increment.RealIncrementManager;
import com.ctrip.flight.kmm.shared.external.network.RealNetwork;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightBusObject extends BusObject {

    /**
     * Router shared by every branch that delegates work. It is set when the object is built, and
     * getProcesser also creates one if the field is ever null.
     */
    private FlightBusRouter processer = new FlightBusRouter();

    public FlightBusObject(String serviceCode) {
        // The service code goes unchanged to BusObject.
        super(serviceCode);
    }

    @Override
    public void onBundleCreate() {
        LogUtil.v("onBundleCreate","FlightBusObject");
        // Registers a one-element list holding a new CRNFlightPlugin with the CRN plugin manager.
        CRNPluginManager.get().registFunctions(Arrays.asList(new CRNPlugin[]{new CRNFlightPlugin()}));
        // Binds the shared module's A/B test, increment update, network and date services to these
        // four singletons in one call.
        ExternalImplManager.INSTANCE.initAll(ABTestUtilReal.INSTANCE, RealIncrementManager.INSTANCE, RealNetwork.INSTANCE, RealDateManager.INSTANCE);
    }

    @Override
    public Object doDataJob(Context context, String jobId, Object... args) {
        // Every data job is traced before dispatch, whether or not its id matches a branch below.
        logJumpTrace(jobId, args);
        Object processResult = null;
        // Only these three command ids use equalsIgnoreCase, so "FLIGHT/EXECCOMMAND" matches here,
        // while every other id in the chain must match exactly.
        if ("flight/ExecCommand".equalsIgnoreCase(jobId) || "flight/intExecCommand".equalsIgnoreCase(jobId) || "flight/CommonExecCommand".equalsIgnoreCase(jobId)) {
            // The first argument must be a BusinessRequestEntity; this cast is not guarded, so any
            // other type throws to the caller.
            BusinessRequestEntity requestEntity = (BusinessRequestEntity) getProcesser().getFirstArg(args);
            processResult = BusinessRoute.getInstance().execCommand(requestEntity);
        } else if ("flight/db/doAfterDBReady".equalsIgnoreCase(jobId)) {
            // The update check is posted through ThreadUtils rather than run in this call, and it
            // is skipped on the app's first install.
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (!CtripBaseApplication.getInstance().firstInstall) {
                        IncrementUpdateManager.getInstance().checkUpdate();
                    }
                }
            });
        } else if ("flight/CHECKIN_FROM_SCHE".equals(jobId)) {
            // Stays 0 when args is empty, args[0] is not a JSONObject or p2 is absent; the
            // exception is swallowed, so the check-in page still opens with id 0.
            long flightDetailId = 0;
            try {
                JSONObject jsonObject = (JSONObject) args[0];
                flightDetailId = jsonObject.optLong("p2", 0);
            } catch (Exception e) {
            }
            getProcesser().openCheckinPage(context, flightDetailId);

        } else if ("flight/DYNAMIC_DETAIL_FROM_SCHE".equals(jobId)) {

            // Unlike the check-in branch, any failure here skips opening the detail page
            // altogether.
            try {
                JSONObject jsonObject = (JSONObject) args[0];
                int type = jsonObject.optInt("p1", 0);
                String flightNo = jsonObject.optString("p2", "");
                String departCode = jsonObject.optString("p3", "");
                String arriveCode = jsonObject.optString("p4", "");
                String departDate = jsonObject.optString("p5", "");
                String source = jsonObject.optString("p6", "");

                // Note the argument order: departDate (p5) comes before flightNo (p2), so the JSON
                // keys do not line up with the parameter positions.
                getProcesser().openFlightDynamicDetail(context, type, departDate, flightNo, departCode, arriveCode, source);
            } catch (Exception e) {
            }
        } else if ("flight/ORDERDETAIL_GLOBAL_FROM_SCHE".equals(jobId)) {
            getProcesser().openIntlOrderDetail(context, args);
        } else if ("flight/ORDERDETAIL_FROM_SCHE".equals(jobId)) {
            getProcesser().openDomesticOrderDetail(context, args);
        } else if ("flight/GET_INQUIRE_CLASSNAME".equals(jobId)) {
            // Returns the canonical class name as a String, while the next job returns the Class
            // object itself.
            processResult = FlightInquireActivity.class.getCanonicalName();
        } else if ("flight/GET_INQUIRE_CLASS".equals(jobId)) {
            processResult = FlightInquireActivity.class;
        } else if ("flight/GET_FLIGHT_LOWPRICE_CLASS".equals(jobId)) {
            processResult = CtripLowPriceTransitActivity.class;
        } else if ("flight/flightNewPlantHome".equals(jobId)) {
            // the page the plant home shows under this name (CtripPlantHomeManager.startPlantHomeActivity)
            processResult = new FlightInquireFragmentV3();
        } else if ("flight/FLIGHT_CHANGE_FROM_SCHE".equals(jobId)) {
            // doDataJob has already traced this job, so this call adds a second c_jump_flight
            // event for it.
            logJumpTrace(jobId, args);
            // A non-numeric args[0] leaves the id at 0. For example, args[0] = "12345" builds
            // ...orderId=12345&operateType=2.
            long flightOrderId = 0;
            try {
                flightOrderId = Long.parseLong(args[0].toString());
            } catch (NumberFormatException nfe) {
            }
            // The change and rebook jobs send operateType=2 and the two refund jobs send
            // operateType=1; inland jobs target flight_inland_orderdetail and global jobs
            // flight_int_orderdetail.
            IntentHandlerUtil.isJumpByUrl(
                    "ctrip://wireless/flight_inland_orderdetail?orderId="
                            + flightOrderId + "&operateType=2");
        } else if ("flight/FLIGHT_REFUND_FROM_SCHE".equals(jobId)) {
            // Same parsing as the change job; unparsable input yields order id 0.
            long flightOrderId = 0;
            try {
                flightOrderId = Long.parseLong(args[0].toString());
            } catch (NumberFormatException nfe) {
            }
            IntentHandlerUtil.isJumpByUrl(
                    "ctrip://wireless/flight_inland_orderdetail?orderId="
                            + flightOrderId + "&operateType=1");
        } else if ("flight/FLIGHT_REFUND_GLOBAL_FROM_SCHE".equals(jobId)) {
            // Same parsing again, but the URL targets the international order detail page.
            long flightOrderId = 0;
            try {
                flightOrderId = Long.parseLong(args[0].toString());
            } catch (NumberFormatException nfe) {
            }
            IntentHandlerUtil.isJumpByUrl(
                    "ctrip://wireless/flight_int_orderdetail?orderId="
                            + flightOrderId + "&operateType=1");
        } else if ("flight/FLIGHT_REBOOK_GLOBAL_FROM_SCHE".equals(jobId)) {
            // Same order-id parsing as the other scheme jobs; here the international page gets
            // operateType=2.
            long flightOrderId = 0;
            try {
                flightOrderId = Long.parseLong(args[0].toString());
            } catch (NumberFormatException nfe) {
            }
            IntentHandlerUtil.isJumpByUrl(
                    "ctrip://wireless/flight_int_orderdetail?orderId="
                            + flightOrderId + "&operateType=2");
        } else if ("flight/getAirportList".equals(jobId)) {
            processResult = getProcesser().getConcernCities(args);
        } else if ("flight/getAirportKeywordSearchList".equals(jobId)) {
            processResult = getProcesser().getCitiesByQuery(args);
        } else if ("flight/GET_AIRLINE_INFO".equals(jobId)) {
            processResult = getProcesser().getAirlineInfoJson(args);
        } else if ("flight/getLowPriceUrl".equals(jobId)) {
            processResult = getProcesser().getLowPriceAssistantUrl(args);
        } else if ("flight/skipOrderDetailForTest".equals(jobId)) {
            getProcesser().openDomesticOrderDetailById(context, args);
        } else if ("flight/skipGlobalOrderDetailForTest".equals(jobId)) {
            getProcesser().openIntlOrderDetailById(context, args);
        } else if ("flight/skipFlightIncrementStaticDataTest".equals(jobId)) {
            getProcesser().initFlightBootstrap();
        } else if ("flight/getReceiverClass".equals(jobId)) {
            processResult = getProcesser().resolveClass(args);
        } else if ("flight/getNinetyCalendarFragment".equals(jobId)) {
            processResult = getProcesser().createCalendarFragment(args);
        } else if ("flight/getCityModelByStr".equals(jobId)) {
            processResult = getProcesser().getCityModelJson(args);
        } else if ("flight/savePsgCard".equals(jobId)) {
            getProcesser().savePassengerCard(args);
        } else if ("flight/getSearchMonthCount".equals(jobId)) {
            // Returns at once instead of through processResult; args[0] must be an Integer, which
            // is unboxed for the call.
            return FlightDBUtils.getSearchDate((Integer) args[0]);
        } else if ("flight/hybridBusinessJob".equals(jobId)) {
            // A new FlightH5BusinessJob is made on each request.
            return new FlightH5BusinessJob();
        } else if ("flight/pushIntlFlightFromHomePage".equals(jobId)) {
            getProcesser().openIntlFlightInquire(context);
        } else if ("flight/handleURL".equals(jobId)) {
            // Expects a String page name and a Uri, the same layout logJumpTrace reads for this
            // job.
            final String pageName = (String) args[0];
            Uri uri = (Uri) args[1];
            return getProcesser().handleFlightUrl(context, pageName, uri);
        } else if ("flight/db/getDatabaseHandler".equals(jobId)) {
            // A new handler object is made on each request.
            return new FlightDatabaseHandler();
        } else if("flight/handleSchemeUrlByPageInfo".equals(jobId)){
            return getProcesser().openConfiguredPage(context,args);
        } else if("flight/readFlightPageInfo".equals(jobId)){
            // Loads the page-info config from the raw resource; the job returns null.
            PageInfoConfigReader.getInstance().readFile(R.raw.flight_page_info_config);
        }  else if("flight/login_handle_records".equals(jobId)){
            getProcesser().clearFlightSessions();
        } else if("flight/logout_handle_records".equals(jobId)){
            getProcesser().resetFlightSessions();
        } else if("flight/openInlandXProductDebug".equals(jobId)){
            getProcesser().openXDebugFragment(context);
        }  else if("flight/log_exception".equals(jobId)){
            // Logs only when exactly two arguments arrive, a String and then a Throwable; any
            // other shape is ignored without notice.
            if(args.length == 2 && args[0] instanceof String && args[1] instanceof Throwable){
                FlightLogUtil.logException((String) args[0], (Throwable) args[1]);
            }
        } else if("flight/openIncrementHelper".equals(jobId)){
            getProcesser().addIncrementHelper(context);
        } else if("flight/openRNDebug".equals(jobId)){
            getProcesser().addRNDebugFragment(context);
        }
        // Branches that set no result reach here with null.
        return processResult;
    }


    @Override
    public Object doURLJob(Context context, String s) {
        return null;
    }

    @Override
    public void doAsyncURLJob(Context context, String s, AsyncCallResultListener callback) {
    }

    @Override
    public void doAsyncDataJob(Context context, String jobId, AsyncCallResultListener callback, Object... args) {
        if (jobId.startsWith("flight/rn/")) {
            // The prefix is removed with replace, which removes every occurrence. For example,
            // "flight/rn/showFlightCalendar" becomes "showFlightCalendar". args[0] must be an
            // org.json JSONObject and args[1] a React Native Callback.
            doRNAsyncJob(context, jobId.replace("flight/rn/", ""), (JSONObject) args[0], (Callback) args[1]);
        } else if ("flight/opChooseOrder".equals(jobId)) {
            if (callback != null) {
                // The listener goes into the sender's request builder and the request is
                // dispatched at once; with no listener, only a trace is logged and nothing is
                // sent.
                CtripServerManager.getTargetNow(new BussinessSendModelBuilder(FlightOnlineCelebritySender.senderGetOrderListRequest(callback)).create(), null, null);
            } else {
                FlightActionLogUtil.logTrace("o_flt_opChooseOrder", "", "callback is null");
            }
        } else if ("flight/showMenu".equals(jobId)) {
            if (callback != null) {
                if (args == null) {
                    // Null args gets an immediate reply with status "0" and an error text, so the
                    // caller is not left waiting.
                    callback.asyncCallResult("0", new Object[]{"参数错误"});
                } else {
                    try {
                        // args[0] must be a Long. A wrong type or an empty array is caught and
                        // printed, and then the listener is never called.
                        Long orderID = (Long) args[0];
                        CtripServerManager.getTargetNow(new BussinessSendModelBuilder(FlightOnlineCelebritySender.senderGetOrderTitleListRequest(orderID, callback)).create(), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                FlightActionLogUtil.logTrace("o_flt_showMenu", "", "callback is null");
            }
        } else if ("flight/getOrderInfo".equals(jobId)) {
            if (callback != null) {
                if (args == null) {
                    callback.asyncCallResult("0", new Object[]{"参数错误"});
                } else {
                    try {
                        // Same guard and dispatch as the menu job, but this builds the
                        // order-operation list request.
                        Long orderID = (Long) args[0];
                        CtripServerManager.getTargetNow(new BussinessSendModelBuilder(FlightOnlineCelebritySender.senderGetOrderOperateListRequest(orderID, callback)).create(), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                FlightActionLogUtil.logTrace("o_flt_getOrderInfo", "", "callback is null");
            }
        } else if ("flight/execChatCommand".equals(jobId)) {
            // Requires exactly one String argument, which is treated as JSON text; anything else
            // is traced and dropped.
            if (args.length != 1 || !(args[0] instanceof String)) {
                FlightActionLogUtil.logTrace("o_flt_execChatCommand", "", "param is error");
                return;
            }
            String params = (String) args[0];
            com.alibaba.fastjson.JSONObject jb = JSON.parseObject(params);
            // The "args" field of the JSON holds the URL, so a parameter like {"args": "<url>"}
            // opens that URL in the H5 container.
            String url = jb.getString("args");
            CtripH5Manager.openUrl(context, url, "");
        }

    }

    private FlightBusRouter getProcesser() {
        // Recreates the router only if the field is null, so callers never see a null router.
        if (processer == null) {
            processer = new FlightBusRouter();
        }
        return processer;
    }

    /**
     * Sends one c_jump_flight event with bizName set to the job id. For "flight/handleURL" with at
     * least two args it also adds pageName and url. Any exception, such as a null Uri, is
     * swallowed so that tracing never stops dispatch, and that event is then lost.
     */
    private void logJumpTrace(String jobId, Object... args) {
        try {
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put("bizName", jobId);
            if ("flight/handleURL".equals(jobId) && args != null && args.length >= 2) {
                final String pageName = (String) args[0];
                Uri uri = (Uri) args[1];
                eventMap.put("pageName", pageName);
                eventMap.put("url", uri.toString());
            }
            CtripActionLogUtil.logCode("c_jump_flight", eventMap);
        } catch (Exception e) {
        }
    }

    private void doRNAsyncJob(Context context, String operation, JSONObject paraData, Callback progressBarCallback) {
        // The two permission operations initialise the common-method proxy before the bridge call;
        // the list below goes to the bridge without that step.
        if ("flight_rn_check_permission".equals(operation) || "flight_rn_request_permission".equals(operation)) {
            FlightRNCommonMethodProxy.getsInstance().init();
            RNFlightPageBridge.getsInstance().invokeNativeMethod(operation, paraData, progressBarCallback);
        } else if ("intGoOrderPage".equals(operation)
                || "inlandGoOrderPageFromRefund".equals(operation)
                || "record_shopping_coupon_log_info".equals(operation)
                || "onInlandConfirmUseCarSelected".equals(operation)
                || "onIntlConfirmUseCarSelected".equals(operation)
                || "flight_rn_10001".equals(operation)
                || "inlandGRSLGoOrderPage".equals(operation)
                || "flight_rn_10004".equals(operation)
                || "refershLowPriceAttention".equals(operation)
                || "setEnteranceXproductHeight".equals(operation)
                || "flightCompleteDidShow".equals(operation)
                || "flight_rn_20001".equals(operation)
                || "flight_rn_20002".equals(operation)
                || "flight_rn_20003".equals(operation)
                || "flight_rn_30001".equals(operation)
                || "flight_rn_30002".equals(operation)
                || "flight_rn_30003".equals(operation)
                || "flight_rn_delete_delivery_address".equals(operation)
                || "flight_rn_save_delivery_address".equals(operation)
                || "flight_rn_intl_x_insurance".equals(operation)
                || "intGoMiddlePage".equals(operation)
                || "validateCoupon".equals(operation)
                || "useCoupon".equals(operation)
                || "flight_rn_middle_coupon_package".equals(operation)
                || "flightHotelChangeHotel".equals(operation)
                || "flight_rn_inland_x_confirm".equals(operation)) {
            // Each listed operation is forwarded to the page bridge unchanged, with the same
            // payload and callback.
            RNFlightPageBridge.getsInstance().invokeNativeMethod(operation, paraData, progressBarCallback);
        } else if ("showOnlineMaskLayer".equals(operation)) {
            // A missing or malformed "keys" array leaves this list empty or partly filled, and the
            // mask layer is still shown.
            ArrayList<String> scripKeyList = new ArrayList<>();
            try {
                JSONArray jsonArray = paraData.getJSONArray("keys");
                for (int i = 0; i < jsonArray.length(); i++) {
                    scripKeyList.add(jsonArray.getString(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Business type 1 and source type 2 are fixed for this operation, while the next
            // operation reads them from the payload.
            FlightDynamicFloatModel floatModel = new FlightDynamicFloatModel.Builder()
                    .setScripKeyList(scripKeyList)
                    .setBusinessType(1)
                    .setSourceType(2).build();
            // The layer is shown on the application's current activity, not on the context passed
            // in.
            FlightDynamicFloatUtil.getInstance().showOnlineMaskLayer(CtripBaseApplication.getInstance().getCurrentActivity(), floatModel);
        } else if ("flightRnShowNativeFloatLayer".equals(operation)) {
            ArrayList<String> scripKeyList = new ArrayList<>();
            try {
                JSONArray jsonArray = paraData.getJSONArray("keys");
                for (int i = 0; i < jsonArray.length(); i++) {
                    scripKeyList.add(jsonArray.getString(i));
                }
                // Optional fields default to 0, false or "" when they are absent; a present field
                // of the wrong type throws, and then nothing is shown.
                int sourceType = paraData.has("sourceType") ? paraData.getInt("sourceType") : 0;
                int businessType = paraData.has("businessType") ? paraData.getInt("businessType") : 0;
                boolean isUseCache = paraData.has("isUseCache") && paraData.getBoolean("isUseCache");
                boolean isMask = paraData.has("isMask") && paraData.getBoolean("isMask");
                String pageTitle = paraData.has("pageTitle") ? paraData.getString("pageTitle") : "";
                FlightDynamicFloatModel floatModel = new FlightDynamicFloatModel.Builder()
                        .setPageTitle(pageTitle)
                        .setScripKeyList(scripKeyList)
                        .setBusinessType(businessType)
                        .setSourceType(sourceType).build();
                // The local-cache flag is written only when true, so the model's own default holds
                // otherwise.
                if (isUseCache) {
                    floatModel.setIsUseLocalCache(isUseCache);
                }
                // isMask chooses between the mask layer and a full online page, both using the
                // same model.
                if (isMask) {
                    FlightDynamicFloatUtil.getInstance().showOnlineMaskLayer(CtripBaseApplication.getInstance().getCurrentActivity(), floatModel);
                } else {
                    FlightDynamicFloatUtil.getInstance().showOnlinePage(CtripBaseApplication.getInstance().getCurrentActivity(), floatModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("sendGetTransitionInfo".equals(operation)) {
            // The router handles the transition request and replies through the RN callback.
            getProcesser().openTransitionFromRN(context, paraData, progressBarCallback);
        } else if ("goFlightTrainOrderPage".equals(operation)) {
            getProcesser().openAirlineTrainOrderFromRN(context, paraData, progressBarCallback);
        } else if ("sendFlightUseCarAddressSearch".equals(operation)) {
            // Use-car searches go through the bus to the flightXProduct module with no listener;
            // the payload and the RN callback travel as arguments.
            Bus.asyncCallData(context, "flightXProduct/sendFlightUseCarAddressSearch", null, paraData, progressBarCallback);
        } else if ("sendFlightUseCarPriceSearch".equals(operation)) {
            Bus.asyncCallData(context, "flightXProduct/sendFlightUseCarPriceSearch", null, paraData, progressBarCallback);
        } else if ("flight_rn_check_delivery_address".equals(operation)) {
            // The org.json payload is turned into text and then parsed by fastjson into the
            // address model, so the field names must match that model.
            String jsonString = paraData.toString();
            CustomerAddressItemModel addressItemModel = JSON.parseObject(jsonString, CustomerAddressItemModel.class);
            // Both optional checks are turned off by the two false flags.
            int message = FlightAddressVarify.isAddressDataValidate(addressItemModel, false, false);
            // With no callback, the validation still runs but its result is dropped.
            if (progressBarCallback != null) {
                // -1 means the address passed validation, otherwise it is a string resource id
                if (message == -1) {
                    progressBarCallback.invoke(CRNPluginManager.buildSuccessMap(""));
                } else {
                    // The non-negative result is used as a string resource id to look up the
                    // failure text.
                    progressBarCallback.invoke(CRNPluginManager.buildFailedMap("", CtripBaseApplication.getInstance().getString(message)));
                }
            }
        } else if ("showFlightCalendar".equals(operation)) {
            // The international round-trip calendar reads the payload and replies through the
            // callback.
            FlightRNToNativeUtil.callIntlRoundCalendar(context, paraData, progressBarCallback);
        }
    }


}
