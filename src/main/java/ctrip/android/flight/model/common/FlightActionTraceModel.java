/*
 * Holds a message token and three fastjson objects for action trace data, each created empty.
 */
package ctrip.android.flight.model.common;

import com.alibaba.fastjson.JSONObject;

public class FlightActionTraceModel {
    public String messageToken = "";
    public JSONObject actionTraceLegacy = new JSONObject();
    public JSONObject actionTrace = new JSONObject();
    public JSONObject extraTraceLegacy = new JSONObject();

}
