// Stand-in for the host app's bus (ctrip.android.bus.Bus): calls between bundles by name "host/job"; each call is
// handed to the BusObject registered under the part before '/'. A name nobody registered answers null.
package ctrip.android.bus;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Bus {

    private static final Map<String, BusObject> busObjects = new HashMap<String, BusObject>();

    public static synchronized void register(BusObject busObject) {
        busObjects.put(busObject.getHost().toLowerCase(), busObject);
    }

    public static synchronized void unregister(String host) {
        busObjects.remove(host.toLowerCase());
    }

    public static synchronized BusObject findBusObject(String bizName) {
        if (bizName == null) {
            return null;
        }
        int slash = bizName.indexOf('/');
        String host = slash < 0 ? bizName : bizName.substring(0, slash);
        return busObjects.get(host.toLowerCase());
    }

    public static Object callData(Context context, String bizName, Object... param) {
        BusObject busObject = findBusObject(bizName);
        if (busObject == null) {
            Log.w("Bus", "no bus object for " + bizName);
            return null;
        }
        return busObject.doDataJob(context, bizName, param);
    }

    public static void asyncCallData(Context context, String bizName, BusObject.AsyncCallResultListener resultListener, Object... param) {
        BusObject busObject = findBusObject(bizName);
        if (busObject == null) {
            Log.w("Bus", "no bus object for " + bizName);
            return;
        }
        busObject.doAsyncDataJob(context, bizName, resultListener, param);
    }

    public static Object callURL(Context context, String url) {
        BusObject busObject = findBusObject(url);
        return busObject == null ? null : busObject.doURLJob(context, url);
    }
}
