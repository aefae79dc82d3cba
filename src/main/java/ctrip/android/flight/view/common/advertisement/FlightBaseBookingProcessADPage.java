/*
 * Base for a React Native advertisement page shown over a booking-flow fragment while an order is
 * created or submitted. A caller runs build, which creates the RN fragment, registers native
 * methods under the subclass page key and picks a log key. It then runs initData, which stores the
 * subclass URL, and then showAD, which attaches the fragment and starts a 2000 ms timeout. The RN
 * page cancels the timeout by calling the bound "page_load_finished" method. A timeout, a JS load
 * error or an attach failure each go through closeAD, which detaches the fragment and unbinds the
 * methods; subclasses supply the page key, URL and extra native methods, and can use the segment
 * JSON helpers.
 */
package ctrip.android.flight.view.common.advertisement;

import android.os.Bundle;
import android.os.Handler;

import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.rn.RNFlightMethodBridge;
import ctrip.android.flight.rn.RNFlightNativeMethod;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.reactnative.CRNBaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预订流程订单中页和提交页广告页业务逻辑基类
 */

public abstract class FlightBaseBookingProcessADPage implements CRNBaseFragment.OnLoadRNErrorListener {

    /**
     * Tag under which the RN fragment is attached to the service fragment's manager.
     */
    public static final String BOOKING_PROCESS_AD_FRAGMENT = "BOOKING_PROCESS_AD_FRAGMENT";

    protected FlightBaseServiceFragment serviceFragment;

    protected FlightBookingProcessADController.ADMessageListener msgListener;
    protected CRNBaseFragment crnFragment;
    protected String pageKey;
    /**
     * Raised in showAD and in the load-finished method, lowered by closeAD; isADShow reports it.
     */
    protected boolean adShowing = false;
    protected FlightBookingProcessADController.ADUsageListener adPlayRecordCallBack;
    private String url;
    private String logKey;
    private Handler handler;
    private Runnable timeoutTask;
    /**
     * Set by the first page_load_finished call so that any later call does nothing.
     */
    private boolean pageLoaded = false;

    //RN页面加载超时时间(毫秒)
    public static final int RN_PAGE_LOAD_OVER_TIME = 2000;
    /**
     * Bound under "page_load_finished". It acts only on the first call and only while crnFragment
     * is non-null, so a finish that arrives after closeAD (timeout or error) is ignored; otherwise
     * it cancels the pending timeout so the ad stays up.
     */
    private RNFlightNativeMethod loadFinishedMethod = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject params, Callback callback) {
            if (!pageLoaded && crnFragment != null) {
                adShowing = true;
                handler.removeCallbacks(timeoutTask);
                pageLoaded = true;
                FlightActionLogUtil.logTraceForCommonAction(logKey, "page_load_finished");
            }
        }
    };

    abstract String getPageKey();

    abstract String buildUrl(long orderId, Object... obj);

    abstract Map<String, RNFlightNativeMethod> getNativeMethods();

    /**
     * Does nothing here; subclasses may override it to react to the order creation outcome.
     */
    public void notifyCreateOrderResult(boolean success) {

    }

    /**
     * 关闭RN广告页，并解绑该页面的原生方法
     */
    protected void closeAD() {
        // Detaches only when both fragments exist, but the fields are reset and the native methods
        // unbound in every case, so it also works after a failed or partial show.
        if (crnFragment != null && serviceFragment != null) {
            CtripFragmentExchangeController.removeFragment(serviceFragment.getFragmentManager(), crnFragment);
        }
        crnFragment = null;
        adShowing = false;
        RNFlightMethodBridge.getsInstance().removePageBusiness(pageKey);
    }

    public void build(FlightBaseServiceFragment serviceFragment, FlightBookingProcessADController.ADMessageListener listener) {
        this.msgListener = listener;
        // pageKey must be set before bindNativeMethods, which registers the methods under it.
        pageKey = getPageKey();
        this.serviceFragment = serviceFragment;
        crnFragment = new CRNBaseFragment();

        bindNativeMethods();

        // Only these two page keys get a log key; for any other key logKey stays null.
        switch (pageKey) {
            case "flight_rn_20002":
                logKey = FlightBookingProcessADController.MIDDLE_AD_LOG_KEY;
                break;
            case "flight_rn_20003":
                logKey = FlightBookingProcessADController.ORDER_AD_LOG_KEY;
                break;
            default:
        }
    }

    /**
     * 初始化数据
     *
     * @param orderId
     */
    public void initData(long orderId, Object... obj) {
        // Passes the varargs unchanged to the subclass; must run before showAD, which hands url to
        // the fragment.
        url = buildUrl(orderId, obj);
    }

    public void showAD() {
        Bundle data = new Bundle();
        // The RN fragment reads the page to load from this argument key.
        data.putString("CRNURLKey", url);
        crnFragment.setArguments(data);
        crnFragment.setLoadRNErrorListener(this);
        try {
            // The flag is raised before attaching, so closeAD in the catch lowers it again.
            adShowing = true;
            CtripFragmentExchangeController.initFragment(serviceFragment.getFragmentManager(), crnFragment, BOOKING_PROCESS_AD_FRAGMENT);
        } catch (Exception e) {
            closeAD();
            FlightLogUtil.logException(this.getClass().getName(), e);
            FlightActionLogUtil.logTraceForCommonAction(logKey, "rn fragment init error");
            // Returns before any timeout is scheduled, since the ad is already closed.
            return;
        }
        handler = new Handler();
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                closeAD();
                FlightActionLogUtil.logTraceForCommonAction(logKey, "rn load timeout");
            }
        };
        // If page_load_finished has not arrived within 2000 ms, the ad is closed and the timeout
        // is logged.
        handler.postDelayed(timeoutTask, RN_PAGE_LOAD_OVER_TIME);
    }

    private Map<String, RNFlightNativeMethod> getLoadFinishedMethods() {
        Map<String, RNFlightNativeMethod> loadFinishedMethods = new HashMap<>();
        loadFinishedMethods.put("page_load_finished", loadFinishedMethod);
        return loadFinishedMethods;
    }

    protected void bindNativeMethods() {
        Map<String, RNFlightNativeMethod> methodMap = new HashMap<>();
        // The load-finished method is added first, so a subclass entry with the same key would
        // replace it.
        methodMap.putAll(getLoadFinishedMethods());
        methodMap.putAll(getNativeMethods());
        if (methodMap != null && methodMap.size() != 0) {
            RNFlightMethodBridge.getsInstance().bindPageBusiness(pageKey, methodMap);
        }
    }

    public void notifyADPageVisible(boolean visible) {
        JSONObject params = new JSONObject();
        FlightCommUtil.putToJSON(params, "isVisible", visible);
        // The event name is scoped by page key, e.g. flight_rn_20002/notify_ad_page_visible, with
        // the payload {"isVisible": true} or false.
        CtripEventCenter.getInstance().sendMessage(pageKey + "/notify_ad_page_visible", params);
        FlightActionLogUtil.logTraceForCommonAction(logKey, "notify_ad_page_visible " + visible);
    }

    public void setAdPlayRecordCallBack(FlightBookingProcessADController.ADUsageListener adPlayRecordCallBack) {
        this.adPlayRecordCallBack = adPlayRecordCallBack;
    }

    public boolean isADShow() {
        return adShowing;
    }

    /**
     * 构造行程信息字符串,用于在广告页显示
     *
     * @param segments 前端行程信息
     * @return josn格式的行程信息
     */
    protected String buildSegmentsJson(List<FlightSegmentBaseViewModel> segments) {
        // Null or empty input yields an empty string rather than "[]".
        if (segments == null || segments.size() == 0) {
            return "";
        }
        StringBuilder segmentsJson = new StringBuilder();
        for (int i = 0; i < segments.size(); i++) {
            JSONObject segmentJson = new JSONObject();
            FlightSegmentBaseViewModel segment = segments.get(i);
            FlightCommUtil.putToJSON(segmentJson, "segmentNo", segment.segmentNo);
            FlightCommUtil.putToJSON(segmentJson, "flightNo", segment.flightNo);
            FlightCommUtil.putToJSON(segmentJson, "departDateTime", segment.departDateTime);
            FlightCommUtil.putToJSON(segmentJson, "arriveDateTime", segment.arriveDateTime);
            FlightCommUtil.putToJSON(segmentJson, "departCityName", segment.departCityName);
            FlightCommUtil.putToJSON(segmentJson, "arriveCityName", segment.arriveCityName);
            // Objects are joined by commas and wrapped in brackets below, then parsed back into a
            // JSONArray; e.g. two segments give "[{...},{...}]". A parse failure returns an empty
            // string.
            segmentsJson.append(segmentJson.toString());
            if (i != segments.size() - 1) {
                segmentsJson.append(",");
            }
        }
        JSONArray segmentsArray = null;
        try {
            segmentsArray = new JSONArray("[" + segmentsJson.toString() + "]");
        } catch (JSONException e) {
        }
        return segmentsArray != null ? segmentsArray.toString() : "";
    }

    /**
     * 构造行程信息字符串,用于在广告页显示
     *
     * @param segments 国际前端行程信息
     * @return josn格式的行程信息
     */
    protected String buildIntlSegmentsJson(List<IntlFlightSegmentDetailViewModel> segments) {
        // Same steps as buildSegmentsJson, reading the same six fields from international segment
        // models.
        if (segments == null || segments.size() == 0) {
            return "";
        }
        StringBuilder segmentsJson = new StringBuilder();
        for (int i = 0; i < segments.size(); i++) {
            JSONObject segmentJson = new JSONObject();
            IntlFlightSegmentDetailViewModel segment = segments.get(i);
            FlightCommUtil.putToJSON(segmentJson, "segmentNo", segment.segmentNo);
            FlightCommUtil.putToJSON(segmentJson, "flightNo", segment.flightNo);
            FlightCommUtil.putToJSON(segmentJson, "departDateTime", segment.departDateTime);
            FlightCommUtil.putToJSON(segmentJson, "arriveDateTime", segment.arriveDateTime);
            FlightCommUtil.putToJSON(segmentJson, "departCityName", segment.departCityName);
            FlightCommUtil.putToJSON(segmentJson, "arriveCityName", segment.arriveCityName);
            segmentsJson.append(segmentJson.toString());
            if (i != segments.size() - 1) {
                segmentsJson.append(",");
            }
        }
        JSONArray segmentsArray = null;
        try {
            segmentsArray = new JSONArray("[" + segmentsJson.toString() + "]");
        } catch (JSONException e) {
        }
        return segmentsArray != null ? segmentsArray.toString() : "";
    }

    @Override
    public void onErrorBrokeCallback(int code, String msg) {
        // An RN JS load error closes the ad as a timeout does, but logs a different trace.
        closeAD();
        FlightActionLogUtil.logTraceForCommonAction(logKey, "rn load js error");
    }
}
