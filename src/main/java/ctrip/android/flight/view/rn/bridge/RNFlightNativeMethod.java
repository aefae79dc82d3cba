/*
 * One native operation callable from RN: it receives the JSON arguments and answers through the RN
 * callback.
 */
package ctrip.android.flight.view.rn.bridge;

import com.facebook.react.bridge.Callback;

import org.json.JSONObject;

/**
 * Rn调用Native层能力的方法声明
 */
public interface RNFlightNativeMethod {
    void execute(JSONObject arg, Callback callback);
}
