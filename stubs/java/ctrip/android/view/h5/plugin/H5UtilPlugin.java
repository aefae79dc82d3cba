// Stand-in for the host app's H5 util plugin (ctrip.android.view.h5.plugin.H5UtilPlugin); the module only names
// its result listener type.
package ctrip.android.view.h5.plugin;

public class H5UtilPlugin {

    /** Told the result of a script run in the page. */
    public interface JavaScriptExecuteResultListener {
    }
}
