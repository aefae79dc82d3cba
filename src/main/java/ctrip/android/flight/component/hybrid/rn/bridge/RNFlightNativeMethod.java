/*
 * Callback contract for one native action that RN can call: it gets the JSON params and the RN
 * callback for replies.
 */
package ctrip.android.flight.component.hybrid.rn.bridge;

import com.facebook.react.bridge.Callback;

import org.json.JSONObject;

public interface RNFlightNativeMethod {
    void execute(JSONObject params, Callback callback);
}
