/*
 * Embeds a CRN page that shows a free-zone product section inside a host fragment's container and
 * bridges it to native code. attachToFragment registers a table of native methods under
 * "flight_rn_10001", adds a CRNBaseFragment to the container and arms two load trackers. The page
 * calls handlers that each hop to the main thread to resize the container, open a float layer,
 * show a dialog or pass the chosen product to the proxy. Passenger and special-pass data reach the
 * page through the event center only once both the page-load signal and the matching data-ready
 * event have arrived, in either order. On a CRN error the section collapses, the fragment is
 * removed and the methods are unregistered.
 */
package ctrip.android.flight.view.global.manager;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.h5container.FlightH5Fragment;
import ctrip.android.flight.view.rn.RNFlightNativeMethodManager;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.crn.CRNBaseFragment;
import ctrip.crn.proxy.utils.ReactNativeJson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightFreeXProductManager implements CRNBaseFragment.OnErrorBrokeCallback {

    private FragmentManager fragmentManager;
    private Fragment hostFragment;
    private FrameLayout container;
    private CRNBaseFragment crnFragment;
    private IntFlightOrderCacheBean orderCache;
    private RNFlightNativeMethodManager rnBridge;
    /**
     * Supplied by setup; the product-change handler and sendPassengerChange call it without a null
     * check, so setup must run before the page can trigger either.
     */
    private FlightIntlXProductProxy proxy;
    /**
     * Latest pending callback of a two-button dialog, answered later by sendButtonCode; each new
     * dialog overwrites it.
     */
    private Callback doubleBtnCallback;
    /**
     * Latest pending callback of a one-button dialog, answered later by sendSingleButtonConfirm.
     */
    private Callback singleBtnCallback;
    /**
     * Fires sendPassengerChange once both the container and the passenger data have reported
     * finished.
     */
    private LoadStateTracker passengerLoadTracker = new LoadStateTracker();
    /**
     * Fires sendSpecPassData once both the container and the special-pass data have reported
     * finished.
     */
    private LoadStateTracker specPassLoadTracker = new LoadStateTracker();

    public void setup(IntFlightOrderCacheBean orderCache, FlightIntlXProductProxy proxy) {
        this.orderCache = orderCache;
        this.proxy = proxy;
    }

    /**
     * container must be a FrameLayout, because it is cast to one. The methods are registered
     * before the fragment is created, so they stay registered if initFragment throws. In that case
     * crnFragment is reset to null, which makes isReady false, and the method returns before the
     * trackers get listeners, so no data is ever pushed.
     */
    public void attachToFragment(Fragment fragment, RNFlightNativeMethodManager rnBridge, View container, JSONObject data) {
        if (fragment == null || container == null) {
            return;
        }
        this.rnBridge = rnBridge;
        if (this.rnBridge != null) {
            this.rnBridge.registerNativeMethod4RN("flight_rn_10001", createNativeMethods());
        }
        this.hostFragment = fragment;
        this.fragmentManager = hostFragment.getChildFragmentManager();
        this.container = (FrameLayout) container;
        this.container.setVisibility(View.VISIBLE);
        this.crnFragment = new CRNBaseFragment();
        String url = FlightUrls.getIntlOrderPageXProductFreeZoneRNUrl(data);
        crnFragment.setCRNURL(url);
        crnFragment.setErrorBrokeCallback(this);
        try {
            // The tag given here is the same one onErrorBrokeCallback uses to remove the fragment.
            CtripFragmentExchangeController.initFragment(fragmentManager, crnFragment, "FlightFreeXProductManager", this.container.getId());
        } catch (Exception e) {
            this.crnFragment = null;
            FlightLogUtil.logException(this.getClass().getName(), e);
            return;
        }
        // A tracker that reaches its complete state while its listener is null notifies nobody
        // until a later event arrives.
        passengerLoadTracker.setListener(new LoadStateTracker.LoadCompleteListener() {
            @Override
            public void onComplete() {
                sendPassengerChange();
            }
        });
        specPassLoadTracker.setListener(new LoadStateTracker.LoadCompleteListener() {
            @Override
            public void onComplete() {
                sendSpecPassData();

            }
        });
    }

    @Override
    public void onErrorBrokeCallback() {
        // A height of 0 also drops the top margin, so the section takes no space at all.
        setHeight(0f);
        CtripFragmentExchangeController.removeFragment(fragmentManager, "FlightFreeXProductManager");
        if (rnBridge != null) {
            rnBridge.unregisterNativeMethod4RN("flight_rn_10001");
        }
    }


    /**
     * False before attachToFragment and after a failed fragment init, which turns setHeight into a
     * no-op.
     */
    private boolean isReady() {
        return fragmentManager != null && container != null && crnFragment != null;
    }

    private RNFlightNativeMethod setHeightHandler = new MainThreadCallback() {
        @Override
        public void handle(JSONObject data, Callback callback) {
            logAction("set_height");
            // A missing or unreadable height skips both the resize and the callback, so the page
            // gets no reply.
            Float height = FlightCommUtil.getFromJSON(data, "height", Float.class);
            if (height != null) {
                setHeight(height);
                invokeCallback(callback, null);
            }
        }
    };

    private RNFlightNativeMethod pageLoadHandler = new MainThreadCallback() {
        @Override
        public void handle(JSONObject data, Callback callback) {
            logAction("page_load_finished");
            // Counts as the container-finished signal for both trackers.
            dispatchEvent(FreeZoneEvent.ContainerFinish);
            invokeCallback(callback, null);
        }
    };

    private RNFlightNativeMethod openFloatHandler = new MainThreadCallback() {
        @Override
        public void handle(JSONObject data, Callback callback) {
            logAction("open_float_layer");
            openFloatLayer(data);
            invokeCallback(callback, null);
        }
    };

    private RNFlightNativeMethod singleBtnHandler = new MainThreadCallback() {
        @Override
        public void handle(JSONObject data, Callback callback) {
            logAction("open_alert_single_btn_dialog");
            // The callback is not invoked here; it is stored and answered when the user presses
            // the button.
            showSingleButtonDialog(data, callback);
        }
    };

    private RNFlightNativeMethod doubleBtnHandler = new MainThreadCallback() {
        @Override
        public void handle(JSONObject data, Callback callback) {
            logAction("open_alert_double_btn_dialog");
            showDoubleButtonDialog(data, callback);
        }
    };

    private RNFlightNativeMethod xProductChangeHandler = new MainThreadCallback() {
        @Override
        public void handle(JSONObject data, Callback callback) {
            logAction("select_free_xproduct_change");
            proxy.updateFreeZoneProduct(data);
            invokeCallback(callback, null);
        }
    };

    /**
     * The layout work is posted to the container's queue, so it runs after this call returns.
     * Heights are in dp: a height of 120 gives a 6 dp top margin and a height of 120 dp in pixels,
     * while 0 gives zero for both.
     */
    public void setHeight(final Float height) {
        if (isReady()) {
            container.post(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (height == 0) {
                        containerLayoutParams.topMargin = DeviceInfoUtil.getPixelFromDip(0);
                    } else {
                        containerLayoutParams.topMargin = DeviceInfoUtil.getPixelFromDip(6);
                    }
                    container.setLayoutParams(containerLayoutParams);
                    containerLayoutParams.height = DeviceInfoUtil.getPixelFromDip(height);
                    container.setLayoutParams(containerLayoutParams);
                }
            });
            try {
                CtripActionLogUtil.logTrace("dev_intl_order_free_zone_height", height.toString());
            } catch (Exception e) {
                FlightLogUtil.logException(this.getClass().getName(), e);
            }

        }
    }

    /**
     * Does nothing unless both url and key are present. The id and title go to the callback only,
     * for the stay-time trace logged when the layer closes.
     */
    public void openFloatLayer(JSONObject data) {
        String url = FlightCommUtil.getFromJSON(data, "url", String.class);
        String key = FlightCommUtil.getFromJSON(data, "key", String.class);
        String tag = FlightCommUtil.getFromJSON(data, "tag", String.class);
        Boolean enableFadeAnim = FlightCommUtil.getFromJSON(data, "enableFadeAnim", Boolean.class);
        enableFadeAnim = enableFadeAnim == null ? true : enableFadeAnim;
        Boolean showLoading = FlightCommUtil.getFromJSON(data, "showLoading", Boolean.class);
        showLoading = showLoading == null ? true : showLoading;
        String id=FlightCommUtil.getFromJSON(data, "id", String.class);
        String title=FlightCommUtil.getFromJSON(data, "title", String.class);
        if (key == null || url == null) {
            return;
        }
        FlightDynamicFloatModel model = new FlightDynamicFloatModel.Builder().setSourceType(2).setDefaultUrl(url).setScriptKey(key).build();
        FloatLayerCallback callback = new FloatLayerCallback(id,title,System.currentTimeMillis());
        if (hostFragment.getActivity() != null) {
            FlightDynamicFloatUtil.getInstance().showOnlineMaskLayer(hostFragment.getActivity(), model, callback);
        }
    }

    /**
     * Null title, content or button text become empty strings before the dialog is shown under its
     * single-button tag.
     */
    public void showSingleButtonDialog(JSONObject data, Callback callback) {
        singleBtnCallback = callback;
        String title = FlightCommUtil.getFromJSON(data, "title", String.class);
        String content = FlightCommUtil.getFromJSON(data, "content", String.class);
        String btnText = FlightCommUtil.getFromJSON(data, "btnText", String.class);
        title = title == null ? "" : title;
        content = content == null ? "" : content;
        btnText = btnText == null ? "" : btnText;
        if (hostFragment != null) {
            FlightCommonUtil.showErrorInfo(hostFragment, title, content, btnText, true, true, "tag_free_zone_single_btn_confirm_dialog");
        }
    }

    /**
     * Unlike the single-button dialog, null texts are passed through unchanged and the title is
     * always null.
     */
    public void showDoubleButtonDialog(JSONObject data, Callback callback) {
        doubleBtnCallback = callback;
        String content = FlightCommUtil.getFromJSON(data, "content", String.class);
        String positiveBtnText = FlightCommUtil.getFromJSON(data, "positiveBtnText", String.class);
        String negativeBtnText = FlightCommUtil.getFromJSON(data, "negativeBtnText", String.class);
        if (hostFragment != null) {
            FlightCommonUtil.showExcute(hostFragment, null, content, positiveBtnText, negativeBtnText, false, false, "tag_free_zone_double_btn_confirm_dialog");
        }

    }

    /**
     * The keys are the method names the page calls; the registered values are the handler fields,
     * so every bridge call goes through MainThreadCallback.
     */
    private Map<String, RNFlightNativeMethod> createNativeMethods() {
        Map<String, RNFlightNativeMethod> methodMap = new HashMap<>();
        methodMap.put("set_height", setHeightHandler);
        methodMap.put("open_float_layer", openFloatHandler);
        methodMap.put("open_alert_single_btn_dialog", singleBtnHandler);
        methodMap.put("open_alert_double_btn_dialog", doubleBtnHandler);
        methodMap.put("select_free_xproduct_change", xProductChangeHandler);
        methodMap.put("page_load_finished", pageLoadHandler);
        return methodMap;
    }

    /**
     * The message token and a current timestamp are added only when the order cache holds the
     * free-zone model; otherwise the page receives the payload as given, or an empty map.
     */
    private void invokeCallback(@NonNull Callback callback, @Nullable JSONObject dataJson) {
        if (dataJson == null) {
            dataJson = new JSONObject();
        }
        if (orderCache != null && orderCache.flightIntlFreeXProductModel != null) {
            FlightCommUtil.putToJSON(dataJson, "messageToken", orderCache.flightIntlFreeXProductModel.getMessageToken());
            FlightCommUtil.putToJSON(dataJson, "timeStamp", System.currentTimeMillis());
        }

        if (callback != null) {
            callback.invoke(ReactNativeJson.convertJsonToMap(dataJson));
        }
    }

    /**
     * Replies with buttonCode 1 for the positive button and 0 for the negative one, plus the
     * common fields added by invokeCallback.
     */
    public void sendButtonCode(boolean yes) {
        if (doubleBtnCallback != null) {
            JSONObject json = new JSONObject();
            if (yes) {
                FlightCommUtil.putToJSON(json, "buttonCode", 1);
            } else {
                FlightCommUtil.putToJSON(json, "buttonCode", 0);
            }
            invokeCallback(doubleBtnCallback, json);
        }
    }

    public void sendSingleButtonConfirm() {
        if (singleBtnCallback != null) {
            invokeCallback(singleBtnCallback, null);
        }
    }

    /**
     * Skipped entirely when the cache has no free-zone model. A JSONException is logged and the
     * event is still sent, with whatever the object holds.
     */
    private void sendSpecPassData() {
        if (orderCache != null && orderCache.flightIntlFreeXProductModel != null) {
            logAction("init_spec_pass_data");
            JSONObject eventData = new JSONObject();
            try {
                eventData.put("carShipInfo", orderCache.flightIntlFreeXProductModel.getSpecPassServiceInfo());
            } catch (JSONException e) {
                FlightLogUtil.logException(this.getClass().getName(), e);
            }
            CtripEventCenter.getInstance().sendMessage("flight_rn_10001/init_spec_pass_data", eventData);
        }
    }

    /**
     * Builds the passenger list from the proxy on each call, so repeated completions resend the
     * current list.
     */
    private void sendPassengerChange() {
        logAction("passenger_change");
        JSONObject eventData = new JSONObject();
        try {
            eventData.put("passengerList", proxy.buildPassengerArray());
        } catch (JSONException e) {
            FlightLogUtil.logException(this.getClass().getName(), e);
        }
        CtripEventCenter.getInstance().sendMessage("flight_rn_10001/passenger_change", eventData);
    }

    /**
     * Logs the action and then posts an empty JSON object under the log_trace event.
     */
    public void sendLogTrace(String para){
        logAction("log_trace");
        JSONObject eventData = new JSONObject();
        CtripEventCenter.getInstance().sendMessage("flight_rn_10001/log_trace", eventData);
    }

    /**
     * Measures how long a float layer stayed open and logs it together with the id, title and
     * message token the page supplied.
     */
    private class FloatLayerCallback implements FlightDynamicFloatUtil.WebContainerCallBack {

        private long startTime;
        private String id = "";
        private String title = "";

        public FloatLayerCallback(String id, String title, long startTime) {
            this.id = id;
            this.title = title;
            this.startTime = startTime;
        }

        @Override
        public void onContainerStart(String s, FlightH5Fragment flightH5Fragment) {

        }

        @Override
        public void onContainerClose(String s) {
            try {
                Map map = new HashMap();
                map.put("id", id);
                map.put("title", title);
                // Close time minus open time: opened at 1000 ms and closed at 4500 ms gives 3500.
                map.put("stayTime", System.currentTimeMillis() - startTime);
                map.put("msgtoken", orderCache.flightIntlFreeXProductModel.getMessageToken());
                CtripActionLogUtil.logTrace("c_prod_tag", map);
            } catch (Exception e) {
                FlightLogUtil.logException("FlightFreeXProductManager", e);
            }
        }
    }

    /**
     * Notifies the listener once both the data and the container have reported finished loading.
     */
    public static class LoadStateTracker {


        public interface LoadCompleteListener {
            void onComplete();
        }

        /**
         * 0 means nothing has arrived, 1 only the container, 2 only the data, and 3 both.
         */
        private int state = 0;
        private LoadCompleteListener listener;

        public void setListener(LoadCompleteListener listener) {
            this.listener = listener;
        }
        /**
         * Relies on switch fall-through. From state 1 a data event sets 3, skips case 2's check
         * and falls into case 3, so the listener fires. From state 2 a container event does the
         * same. A repeated event of the kind already seen breaks without change. Once in state 3,
         * every further event of any name fires the listener again.
         */
        public void onEvent(String eventName) {
            switch (state) {
                case 0:
                    if ("notify_data_load_finished".equals(eventName)) {
                        state = 2;
                    } else if ("notify_container_load_finished".equals(eventName)) {
                        state = 1;
                    }
                    break;
                case 1:
                    if (state < 3) {
                        if ("notify_data_load_finished".equals(eventName)) {
                            state = 3; // 两个条件都满足了
                        } else {
                            break;
                        }
                    }
                case 2:
                    if (state < 3) {
                        if ("notify_container_load_finished".equals(eventName)) {
                            state = 3; // 两个条件都满足了
                        } else {
                            break;
                        }
                    }
                case 3:
                    if (listener != null) {
                        listener.onComplete();
                    }
                    break;
            }
        }
    }


    /**
     * The numeric values are only exposed through getValue; dispatchEvent switches on the
     * constants themselves.
     */
    public static enum FreeZoneEvent {
        ContainerFinish(0), PassengerFinish(1), SpecPassFinish(2);
        int value = 0;

        FreeZoneEvent(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * ContainerFinish feeds both trackers, while each data event feeds only its own. For example,
     * PassengerFinish followed by ContainerFinish completes the passenger tracker and leaves the
     * special-pass tracker in state 1.
     */
    public void dispatchEvent(FreeZoneEvent event) {
        switch (event) {
            case PassengerFinish:
                passengerLoadTracker.onEvent("notify_data_load_finished");
                break;
            case SpecPassFinish:
                specPassLoadTracker.onEvent("notify_data_load_finished");
                break;
            case ContainerFinish:
                passengerLoadTracker.onEvent("notify_container_load_finished");
                specPassLoadTracker.onEvent("notify_container_load_finished");
                break;
        }
    }

    /**
     * Trace failures are logged and swallowed, so logging never stops a handler from finishing.
     */
    public void logAction(String action) {
        try {
            CtripActionLogUtil.logTrace("dev_intl_order_free_zone_action", action);
        } catch (Exception e) {
            FlightLogUtil.logException(this.getClass().getName(), e);
        }
    }

    /**
     * Runs the RN method handler on the main thread.
     */
    public static class MainThreadCallback implements RNFlightNativeMethod {
        @Override
        public void execute(final JSONObject data, final Callback callback) {
            // Posting always defers, even when execute is already on the main thread, so handle
            // runs after execute returns.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handle(data, callback);
                }
            });

        }

        /**
         * Does nothing by default; the handler fields override it with the real work.
         */
        public void handle(JSONObject data, final Callback callback) {
        }
    }


}
