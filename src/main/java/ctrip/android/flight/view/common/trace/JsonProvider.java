/*
 * Declares the single method each trace builder implements to return its JSON object.
 */
package ctrip.android.flight.view.common.trace;

import com.alibaba.fastjson.JSONObject;

public interface JsonProvider {
    JSONObject toJson();
}
