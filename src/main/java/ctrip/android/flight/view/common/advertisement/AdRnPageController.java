/*
 * Hosts a React Native ad page inside a flight service fragment and tears it down when loading
 * fails. init creates the CRN fragment, binds native methods under the page id in
 * RNFlightPageBridge, and picks the log key. setUrlParams must run before openPage, because
 * openPage passes the built URL to the fragment. openPage also starts a 2-second timer that only
 * the page's "page_load_finished" call cancels. A timeout, a JS load error or a failed fragment
 * attach all call release, which removes the fragment and unbinds the page.
 */
package ctrip.android.flight.view.common.advertisement;

import android.os.Bundle;
import android.os.Handler;

import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.view.rn.bridge.RNFlightPageBridge;
import ctrip.android.reactnative.CRNBaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机票垂直广告页控制器
 */
public abstract class AdRnPageController implements CRNBaseFragment.OnLoadRNErrorListener {
    protected FlightBaseServiceFragment serviceFragment;
    protected FlightBookingProcessADController.ADMessageListener pageListener;
    protected FlightBookingProcessADController.ADUsageListener usageListener;
    protected CRNBaseFragment rnFragment;

    /**
     * Set to true in openPage before the fragment is attached, and cleared again by release;
     * isLoaded reports it.
     */
    protected boolean loaded = false;
    protected String pageId;
    /**
     * Reset by each openPage so that "page_load_finished" takes effect only once per opening.
     */
    private boolean pageLoadFinished = false;
    private String rnUrl;
    private String logKey;
    private Handler timeoutHandler;
    private Runnable timeoutTask;

    //********************* 页面所属接口方法定义 ********************//
    //页面加载完成
    private RNFlightNativeMethod pageLoadFinishedMethod = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject eventData, Callback callback) {
            if (!pageLoadFinished) {
                loaded = true;
                // Cancels the pending timeout so that a page reporting within 2 seconds is not
                // released.
                timeoutHandler.removeCallbacks(timeoutTask);
                pageLoadFinished = true;
                FlightActionLogUtil.logTraceForCommonAction(logKey, "page_load_finished");
            }
        }
    };

    public void onVisibilityChanged(boolean visible) {
    }

    /*获取页面ID*/
    abstract String getPageId();

    /*构造页面Url*/
    abstract String buildUrl(long tripId, Object... args);

    /*资源清理接口*/
    protected void release() {
        // Reached from a failed attach, the load timeout and a JS load error. It also unbinds the
        // page methods, so the bridge stops routing calls for this pageId.
        if (this.rnFragment != null && this.serviceFragment != null) {
            CtripFragmentExchangeController.removeFragment(this.serviceFragment.getFragmentManager(), this.rnFragment);
        }
        this.rnFragment = null;
        this.loaded = false;
        RNFlightPageBridge.getsInstance().removePageBusiness(pageId);
    }

    //********************* 页面级方法接口部分 ********************//
    //页面业务接口初始化
    public void init(FlightBaseServiceFragment serviceFragment, FlightBookingProcessADController.ADMessageListener listener) {
        // pageId must be read before bindPage, because the bridge binding is keyed on it.
        this.pageListener = listener;
        this.pageId = getPageId();
        this.serviceFragment = serviceFragment;
        rnFragment = new CRNBaseFragment();
        bindPage();
        // Only the two known ids set logKey; any other id leaves it unchanged, so later traces use
        // whatever value it already held.
        switch (pageId) {
            //中转页
            case "flight_rn_20002":
                logKey = FlightBookingProcessADController.MIDDLE_AD_LOG_KEY;
                break;
            //订单页
            case "flight_rn_20003":
                logKey = FlightBookingProcessADController.ORDER_AD_LOG_KEY;
                break;
        }
    }

    /*初始化RN页面*/
    public void openPage() {
        // Expects init and setUrlParams to have run first, so that rnFragment and rnUrl are set.
        pageLoadFinished = false;
        Bundle bundleForRn = new Bundle();
        bundleForRn.putString("CRNURLKey", rnUrl);
        rnFragment.setArguments(bundleForRn);
        rnFragment.setLoadRNErrorListener(this);
        try {
            // If initFragment throws, release resets this flag to false and no timeout is
            // scheduled.
            loaded = true;
            CtripFragmentExchangeController.initFragment(serviceFragment.getFragmentManager(), rnFragment, "BOOKING_PROCESS_AD_FRAGMENT");
        } catch (Exception e) {
            release();
            FlightLogUtil.logException(this.getClass().getName(), e);
            FlightActionLogUtil.logTraceForCommonAction(logKey, "rn fragment init error");
            return;
        }

        // new Handler() binds to the calling thread's Looper, so openPage must run on a thread
        // that has one, such as the main thread.
        timeoutHandler = new Handler();
        //加载超时后释放页面
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                release();
                FlightActionLogUtil.logTraceForCommonAction(logKey, "rn load timeout");
            }
        };
        // If "page_load_finished" has not arrived 2000 ms after openPage, the page is released.
        timeoutHandler.postDelayed(timeoutTask, 2000);
    }

    /*获取页面所属接口集合*/
    private Map<String, RNFlightNativeMethod> getPageMethods() {
        Map<String, RNFlightNativeMethod> methodMap = new HashMap<>();
        methodMap.put("page_load_finished", pageLoadFinishedMethod);
        return methodMap;
    }

    /*获取页面业务方法接口集合*/
    abstract Map<String, RNFlightNativeMethod> getBusinessMethods();

    /**
     * Page methods go in first and business methods second, so a business method registered under
     * "page_load_finished" would replace the built-in one.
     */
    protected void bindPage() {
        Map<String, RNFlightNativeMethod> methodMap = new HashMap<>();
        methodMap.putAll(getPageMethods());
        //页面业务接口
        methodMap.putAll(getBusinessMethods());
        if (methodMap == null || methodMap.size() == 0) {
            return;
        }
        //绑定页面的业务模块
        RNFlightPageBridge.getsInstance().bindPageBusiness(pageId, methodMap);
        // The page is enabled only after its method map is bound.
        RNFlightPageBridge.getsInstance().setPageBusinessEnabled(pageId, true);
    }

    public void setUrlParams(long tripId, Object... args) {
        this.rnUrl = buildUrl(tripId, args);
    }

    public void notifyVisible(boolean visible) {
        // For example, with pageId "flight_rn_20003" and visible true, the event
        // "flight_rn_20003/notify_ad_page_visible" carries {"isVisible":true}.
        JSONObject model = new JSONObject();
        FlightCommUtil.putToJSON(model, "isVisible", visible);
        CtripEventCenter.getInstance().sendMessage(pageId + "/notify_ad_page_visible", model);
        FlightActionLogUtil.logTraceForCommonAction(logKey, "notify_ad_page_visible " + visible);
    }

    public void setListener(FlightBookingProcessADController.ADUsageListener callback) {
        this.usageListener = callback;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Returns "" for a null or empty list. Otherwise each segment becomes a six-field object, the
     * objects are joined with commas and wrapped in brackets, and the text is reparsed as a
     * JSONArray. Two segments give "[{...},{...}]".
     */
    protected String segmentsToJson(List<FlightSegmentBaseViewModel> itinerariesList) {
        String segmentStr = "";
        if (itinerariesList != null && itinerariesList.size() != 0) {
            StringBuilder jsonBuilder = new StringBuilder();
            for (int i = 0; i < itinerariesList.size(); i++) {
                JSONObject model = new JSONObject();
                FlightSegmentBaseViewModel segment = itinerariesList.get(i);
                FlightCommUtil.putToJSON(model, "segmentNo", segment.segmentNo);
                FlightCommUtil.putToJSON(model, "flightNo", segment.flightNo);
                FlightCommUtil.putToJSON(model, "departDateTime", segment.departDateTime);
                FlightCommUtil.putToJSON(model, "arriveDateTime", segment.arriveDateTime);
                FlightCommUtil.putToJSON(model, "departCityName", segment.departCityName);
                FlightCommUtil.putToJSON(model, "arriveCityName", segment.arriveCityName);
                jsonBuilder.append(model.toString());
                if (i != itinerariesList.size() - 1) {
                    jsonBuilder.append(",");
                }
            }
            JSONArray nativeArray = null;
            try {
                // If the joined text fails to parse, the exception is swallowed and the method
                // returns "".
                nativeArray = new JSONArray("[" + jsonBuilder.toString() + "]");
            } catch (JSONException e) {
            }
            if (nativeArray != null) {
                segmentStr = nativeArray.toString();
            }
        }
        return segmentStr;
    }

    /**
     * Same conversion and fallback as segmentsToJson, with the same six fields read from the
     * international segment model.
     */
    protected String intlSegmentsToJson(List<IntlFlightSegmentDetailViewModel> itinerariesList) {
        String segmentStr = "";
        if (itinerariesList != null && itinerariesList.size() != 0) {
            StringBuilder jsonBuilder = new StringBuilder();
            for (int i = 0; i < itinerariesList.size(); i++) {
                JSONObject model = new JSONObject();
                IntlFlightSegmentDetailViewModel segment = itinerariesList.get(i);
                FlightCommUtil.putToJSON(model, "segmentNo", segment.segmentNo);
                FlightCommUtil.putToJSON(model, "flightNo", segment.flightNo);
                FlightCommUtil.putToJSON(model, "departDateTime", segment.departDateTime);
                FlightCommUtil.putToJSON(model, "arriveDateTime", segment.arriveDateTime);
                FlightCommUtil.putToJSON(model, "departCityName", segment.departCityName);
                FlightCommUtil.putToJSON(model, "arriveCityName", segment.arriveCityName);
                jsonBuilder.append(model.toString());
                if (i != itinerariesList.size() - 1) {
                    jsonBuilder.append(",");
                }
            }
            JSONArray nativeArray = null;
            try {
                nativeArray = new JSONArray("[" + jsonBuilder.toString() + "]");
            } catch (JSONException e) {
            }
            if (nativeArray != null) {
                segmentStr = nativeArray.toString();
            }
        }
        return segmentStr;
    }


    /**
     * Called by the CRN fragment when its JS fails to load; the page is released at once instead
     * of waiting for the timeout.
     */
    @Override
    public void onErrorBrokeCallback(int errorStatusCode, String errorMessage) {
        release();
        FlightActionLogUtil.logTraceForCommonAction(logKey, "rn load js error");
    }
}
