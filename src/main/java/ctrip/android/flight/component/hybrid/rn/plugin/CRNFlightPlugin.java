/*
 * Registers a React Native plugin named "Flight" whose wildcard method receives every call. It
 * forwards each call asynchronously over the Bus under "flight/rn/" plus the called method name,
 * with the parameters converted to JSON and the JS callback passed along for the reply.
 */
package ctrip.android.flight.component.hybrid.rn.plugin;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.bus.Bus;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;

public class CRNFlightPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "Flight";
    }

    @CRNPluginMethod("*")
    public void allFlightEntry(Activity activity, String str, ReadableMap readableMap, Callback callback) {
        try {
            Bus.asyncCallData(activity, "flight/rn/" + str, null, ReactNativeJson.convertMapToJson(readableMap), callback);
        } catch (Exception e) {
            Bus.callData(null, "flight/log_exception", "CRNFlightPlugin", e);
        }
    }
}
