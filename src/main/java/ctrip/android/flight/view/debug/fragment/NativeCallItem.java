/*
 * Holds one call's tag and its JSON parameter, both set once in the constructor and read by the
 * adapter and the floating tool.
 */
package ctrip.android.flight.view.debug.fragment;

import org.json.JSONObject;

public class NativeCallItem {
    private String tag;
    private JSONObject param;

    public NativeCallItem(String tag, JSONObject param) {
        this.tag = tag;
        this.param = param;
    }

    public String getTag() {
        return tag;
    }

    public JSONObject getParam() {
        return param;
    }
}
