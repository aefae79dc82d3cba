/*
 * Forwards calls made from JavaScript to the "Flight" plugin onto the in-app bus. Each call's
 * parameters are sent as JSON to a handler that is picked by the module name.
 */
package ctrip.android.flight.plugin;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.bus.Bus;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.proxy.utils.ReactNativeJson;

public class CRNFlightPlugin implements CRNPlugin {

    @Override
    public String getPluginName() {
        return "Flight";
    }

    /**
     * The module name sets the bus path, e.g. "search" goes to "flight/rn/search". The handler
     * gets the JSON map and the callback to answer with. Exceptions go to the logging path and are
     * not rethrown.
     */
    @CRNPluginMethod("*")
    public void allFlightEntry(Activity activity, String moduleName, ReadableMap map, Callback callback) {
        try {
            Bus.asyncCallData(activity, "flight/rn/" + moduleName, null, new Object[]{ReactNativeJson.convertMapToJson(map), callback});
        } catch (Exception e) {
            Bus.callData(null, "flight/log_exception", new Object[]{"CRNFlightPlugin", e});
        }
    }
}
