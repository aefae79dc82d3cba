/*
 * Bundles a message token with three fastjson JSONObject trace payloads, each starting as an empty
 * object rather than null.
 */
package ctrip.android.flight.sender.common.model;

import com.alibaba.fastjson.JSONObject;

public class FlightActionTraceModel {
    public String messageToken = "";
    public JSONObject actionTraceLegacy = new JSONObject();
    public JSONObject actionTrace = new JSONObject();
    public JSONObject extraTraceLegacy = new JSONObject();
}
