/*
 * Wraps SOTPClient so flight screens can send a request bean and get results through a model
 * callback on a background thread and an optional view callback on the UI thread.
 * createBusinessRequestEntity builds the entity and picks protobuf encoding from FlightSOTPConfig.
 * sendSOTPRequestWithViewCallback then sets encryption, short-connection and market-tracking flags
 * from the same config, calls the view's onStart, sends the request, and routes the response to a
 * success or a failure path. Each response is also logged with its network time. Tokens can be
 * made unique with wrapRequestToken and cancelled one at a time or per session name through a
 * shared static map.
 */
package ctrip.android.flight.sotp;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.util.FlightUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.comm.SOTPClient;
import ctrip.business.util.CommEncodingType;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class FlightSOTPClient {

    /**
     * Sends with no view callback, so only the model callback hears the outcome.
     */
    public static void sendSOTPRequest(BusinessRequestEntity requestEntity, FlightSOTPModelCallBack modelCallBack) {
        sendSOTPRequestWithViewCallback(requestEntity, modelCallBack, null);
    }

    public static void sendSOTPRequestWithViewCallback(BusinessRequestEntity requestEntity, final FlightSOTPModelCallBack modelCallBack, final FlightSOTPViewCallBack viewCallBack) {
        // A null entity returns at once, with no callback of any kind.
        if (requestEntity == null) return;

        String serviceCode = requestEntity.getRequestBean().getRealServiceCode();

        if (FlightSOTPConfig.isNeededEncode(serviceCode)) {
            requestEntity.setNeedEncrypted(true);
        }
        if (FlightSOTPConfig.isShortConn(serviceCode)) {
            requestEntity.setShortConn(true);
        }
        if (FlightSOTPConfig.needMarketTrack(serviceCode)) {
            requestEntity.setMarketTrack(true);
        }

        if (null != viewCallBack) {
            // onStart runs on the caller's thread, before the request is sent.
            viewCallBack.onStart(requestEntity.getToken());
        }

        // This is the start time for the network time logged when the response arrives.
        final long beforNetwork = System.currentTimeMillis();

        SOTPClient.getInstance().sendSOTPRequest(requestEntity, new SOTPClient.SOTPCallback() {
            @Override
            public void onResponse(final BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {
                long afterNetwork = System.currentTimeMillis();
                boolean isSuccess = true;
                final String token = requestEntity.getToken();

                // With no transport error, FlightSOTPConfig may still turn a business failure in
                // the body into an error, which sends the response down the failure path.
                if (error == null) {
                    error = FlightSOTPConfig.needResetResponseEntityByStatue(serviceCode, responseEntity);
                }

                if (error == null && responseEntity != null && responseEntity.getResponseBean() != null) {
                    if (null != modelCallBack) {
                        // Both the model and the view callbacks are scheduled from inside this
                        // background task. With a null modelCallBack, the view callback never gets
                        // onFinished or a result.
                        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
                            @Override
                            public void run() {
                                boolean success = modelCallBack.onSuccess(token, responseEntity);
                                if (viewCallBack != null) {
                                    // A false return from onSuccess is reported to the view as
                                    // error 701 with a fixed message.
                                    if (success) {
                                        notifyViewSuccess(viewCallBack, token);
                                    } else {
                                        SOTPClient.SOTPError error = new SOTPClient.SOTPError(701, "数据处理失败");
                                        notifyViewFailed(viewCallBack, token, error);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    isSuccess = false;
                    if (null != modelCallBack) {
                        // The error is copied into a final local because the parameter is
                        // reassigned above and an anonymous class can only capture effectively
                        // final variables.
                        final SOTPClient.SOTPError initialError = error;
                        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
                            @Override
                            public void run() {
                                SOTPClient.SOTPError sotpError = initialError;
                                // A response that failed without a client-side error gets one
                                // built from the server's error code.
                                if (sotpError == null && responseEntity != null) {
                                    sotpError = new SOTPClient.SOTPError(responseEntity.errorCodeFromServer.getValue(), "服务返回错误码 " + responseEntity.errorCodeFromServer);
                                }
                                if (responseEntity != null) {
                                    sotpError.errorCodeFromServer = responseEntity.errorCodeFromServer;
                                }
                                // An empty error text is logged and then replaced with a fixed
                                // network message before either callback sees it.
                                if (StringUtil.isEmpty(sotpError.errorInfo)) {
                                    FlightActionLogUtil.logDevTrace("dev_flight_error_empty", sotpError.errorInfo);
                                    sotpError.errorInfo = "网络异常，请稍后重试";
                                }
                                // onFailed runs before the view is notified, and both run in the
                                // same background task.
                                modelCallBack.onFailed(token, responseEntity, sotpError);
                                if (viewCallBack != null) {
                                    notifyViewFailed(viewCallBack, token, sotpError);
                                }
                            }
                        });
                    }
                }
                // This is logged right after the callbacks are scheduled, so the time covers the
                // round trip but not the callback work. isSuccess is 0 on any failure path,
                // including one set by FlightSOTPConfig.
                logNetworkPerformance(serviceCode, afterNetwork - beforNetwork, isSuccess ? 1 : 0);
            }
        });
    }

    /**
     * Posts to the UI thread; onFinished comes before onUISuccess, and the object passed is a new
     * empty Object rather than response data.
     */
    private static void notifyViewSuccess(final FlightSOTPViewCallBack viewCallBack, final String token) {
        FlightThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewCallBack.onFinished(token);
                viewCallBack.onUISuccess(token, new Object());
            }
        });
    }

    /**
     * Uses the same order as the success case: onFinished, then onUIFailed with the error.
     */
    private static void notifyViewFailed(final FlightSOTPViewCallBack viewCallBack, final String token, final SOTPClient.SOTPError error) {
        FlightThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewCallBack.onFinished(token);
                viewCallBack.onUIFailed(token, error);
            }
        });
    }


    /**
     * Caches the static-data switch, read lazily in createBusinessRequestEntity; while the value
     * is empty it is read again on each protobuf request.
     */
    public static String requestHeadV6NewSwitch = "";

    /**
     * Encoding is Normal unless the service code is in the protobuf list. Only protobuf requests
     * refresh the session ID in the request head and may turn on extension support.
     */
    public static BusinessRequestEntity createBusinessRequestEntity(CtripBusinessBean requestInfo, Class responseClazz) {
        CommEncodingType encodingType = CommEncodingType.Normal;
        if (FlightSOTPConfig.isUseProtoBuf(requestInfo.getRealServiceCode())) {
            encodingType = CommEncodingType.PB;
        }
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance(requestInfo, encodingType, responseClazz);
        if (encodingType == CommEncodingType.PB) {
            requestEntity.setProtocolBuffer(true);

            FlightUtil.updateSessionIDInRequestHead();

            if (StringUtil.emptyOrNull(requestHeadV6NewSwitch)) {
                requestHeadV6NewSwitch = IncrementDBUtil.getTableFlightStaticDataByKey("requestHeadV6NewSwitch");
            }
            if (IncrementDBUtil.checkIfIncrementValueSwitchOn(requestHeadV6NewSwitch)) {
                requestEntity.setSupportExtention(true);
            }
        }
        return requestEntity;
    }

    /**
     * Appends an underscore and the current time in milliseconds. For example, "13002401" gives
     * "13002401_" followed by the millis, and a null or empty name gives "SOTP__" followed by the
     * millis, with two underscores.
     */
    public static String wrapRequestToken(String serviceCodeName) {
        String token = serviceCodeName;
        if (StringUtil.emptyOrNull(serviceCodeName)) {
            token = "SOTP_";
        }
        token += "_" + System.currentTimeMillis();
        return token;
    }


    /**
     * Format: "xxx_12345678xxx"
     */
    public static void cancelToken(String token) {
        // Null or empty tokens, and tokens without an underscore, are ignored.
        if (StringUtil.isNotEmpty(token) && token.contains("_")) {
            SOTPClient.getInstance().cancelTask(token);
        }
    }

    /**
     * Maps a session name to the last token bound to it, shared by every caller of
     * cancelOtherSession.
     */
    private static HashMap<String,String> sessionTokens = new HashMap<>();

    /**
     * 取消其他相同的请求
     */
    public static void cancelOtherSession(String sessionName,String token){
        //取出相同请求中，上一次的老 Token 并取消
        String oldToken = sessionTokens.get(sessionName);
        // On the first call for a name, the old token is null and nothing is cancelled; the new
        // token replaces the old one whether or not that request has already finished.
        cancelToken(oldToken);

        //绑定新 Token
        sessionTokens.put(sessionName,token);
    }

    /**
     * stype is the service code, networkTime is in milliseconds, and isSuccess is 1 or 0.
     */
    private static void logNetworkPerformance(String stype, long networkTime, int isSuccess) {
        JSONObject extension = new JSONObject();
        extension.put("serviceCode", stype);
        extension.put("networkTime", networkTime);
        extension.put("isSuccess", isSuccess);
        FlightActionLogUtil.logDevTrace("o_flt_network_performance", extension);
    }
}
