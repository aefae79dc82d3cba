// Stand-in for the host's RN plugin registry (ctrip.android.reactnative.manager.CRNPluginManager): plugins register
// here; a call from the JS side (callFunction: plugin name, method name, params, callback) runs the plugin method
// marked with that name, or the one marked "*", as (Activity, methodName, ReadableMap, Callback). The result maps
// say {status, function[, errorDesc]}.
package ctrip.android.reactnative.manager;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.proxy.utils.ReactNativeJson;

public class CRNPluginManager {

    private static final CRNPluginManager instance = new CRNPluginManager();
    private final HashMap<String, CRNPlugin> plugins = new HashMap<String, CRNPlugin>();

    public static CRNPluginManager get() {
        return instance;
    }

    public synchronized void registFunctions(List<CRNPlugin> pluginList) {
        for (CRNPlugin plugin : pluginList) {
            plugins.put(plugin.getPluginName(), plugin);
        }
    }

    /** A JS call: false when no plugin or method answers the name. */
    public boolean callFunction(Activity activity, String pluginName, String methodName, ReadableMap params, Callback callback) {
        CRNPlugin plugin;
        synchronized (this) {
            plugin = plugins.get(pluginName);
        }
        if (plugin == null) {
            return false;
        }
        Method target = null;
        for (Method method : plugin.getClass().getMethods()) {
            CRNPluginMethod mark = method.getAnnotation(CRNPluginMethod.class);
            if (mark != null && mark.value().equals(methodName)) {
                target = method;
                break;
            }
            if (mark != null && "*".equals(mark.value())) {
                target = method;
            }
        }
        if (target == null) {
            return false;
        }
        try {
            target.invoke(plugin, activity, methodName, params, callback);
            return true;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static WritableMap buildSuccessMap(String functionName) {
        WritableMap map = new ReactNativeJson.JsonMap();
        map.putInt("status", 0);
        map.putString("function", functionName);
        return map;
    }

    public static WritableMap buildFailedMap(String functionName, String errorDesc) {
        WritableMap map = new ReactNativeJson.JsonMap();
        map.putInt("status", -1);
        map.putString("function", functionName);
        map.putString("errorDesc", errorDesc);
        return map;
    }
}
