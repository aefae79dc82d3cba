// Stand-in for the host app's bus object (ctrip.android.bus.BusObject): a bundle registers one under its host
// name (the part of a bus name before '/') and the Bus hands it the jobs addressed to that name.
package ctrip.android.bus;

import android.content.Context;

public abstract class BusObject {

    public interface AsyncCallResultListener {
        void asyncCallResult(String resultCode, Object... data);
    }

    private final String host;

    public BusObject(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void onBundleCreate() {
    }

    public abstract Object doDataJob(Context context, String bizName, Object... param);

    public void doAsyncDataJob(Context context, String bizName, AsyncCallResultListener resultListener, Object... param) {
    }

    public Object doURLJob(Context context, String url) {
        return null;
    }

    public void doAsyncURLJob(Context context, String url, AsyncCallResultListener resultListener) {
    }
}
