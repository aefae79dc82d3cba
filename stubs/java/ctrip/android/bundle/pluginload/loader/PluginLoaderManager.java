// Stand-in for the host app's plugin downloader (ctrip.android.bundle.pluginload.loader.PluginLoaderManager):
// plugins come from the host's plugin server, which can't be had. A plugin whose bus object is registered counts
// as loaded; any other download fails. Each request is recorded.
package ctrip.android.bundle.pluginload.loader;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.bus.Bus;

public class PluginLoaderManager {

    private static final PluginLoaderManager instance = new PluginLoaderManager();

    public final List<String> requestedPlugins = new ArrayList<String>();

    public static PluginLoaderManager getInstance() {
        return instance;
    }

    public void downLoadPluginBackGroundIfNeed(Context context, String pluginName, LoaderBaseListener listener) {
        synchronized (requestedPlugins) {
            requestedPlugins.add(pluginName);
        }
        if (listener == null) {
            return;
        }
        if (Bus.findBusObject(pluginName + "/") != null) {
            listener.onDownloadSucess();
        } else {
            listener.onDownLoadFail();
        }
    }
}
