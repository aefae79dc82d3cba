// Stand-in for the host's app-wide message center (ctrip.android.basebusiness.eventbus.CtripEventCenter): sendMessage
// hands a named message with its JSON to the pages that listen (RN/H5 pages of the host, none here); the stand-in
// records each message (CtripEventCenter.sentMessages) and logs it.
package ctrip.android.basebusiness.eventbus;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;

public class CtripEventCenter {

    private static final CtripEventCenter instance = new CtripEventCenter();

    /** "name json" of every message sent, oldest first. */
    public static final ArrayList<String> sentMessages = new ArrayList<String>();

    public static CtripEventCenter getInstance() {
        return instance;
    }

    public void sendMessage(String messageName, JSONObject message) {
        String entry = messageName + " " + message;
        sentMessages.add(entry);
        Log.i("CtripEventCenter", entry);
    }
}
