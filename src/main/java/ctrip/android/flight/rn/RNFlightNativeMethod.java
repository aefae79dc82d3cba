/*
 * A native handler callable from React Native: it takes JSON arguments and reports through a
 * callback.
 */
package ctrip.android.flight.rn;

import com.facebook.react.bridge.Callback;

import org.json.JSONObject;

public interface RNFlightNativeMethod {
    void execute(JSONObject args, Callback successCallback);
}
