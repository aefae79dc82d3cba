// Stand-in for the host app's plugin download callback (ctrip.android.bundle.pluginload.loader.LoaderBaseListener).
package ctrip.android.bundle.pluginload.loader;

public interface LoaderBaseListener {
    void onDownloadSize(int downloaded, int total);

    void onDownloadSucess();

    void onDownLoadFail();
}
