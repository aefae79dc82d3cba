// Stand-in for the host's RN plugin contract (ctrip.android.reactnative.plugins.CRNPlugin): a named set of
// @CRNPluginMethod methods the JS side calls.
package ctrip.android.reactnative.plugins;

public interface CRNPlugin {

    String getPluginName();
}
