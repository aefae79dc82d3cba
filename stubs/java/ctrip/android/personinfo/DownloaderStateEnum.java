// Stand-in for the host app's ctrip.android.personinfo.DownloaderStateEnum: state of a list download.
package ctrip.android.personinfo;

public enum DownloaderStateEnum {
    init, isLoading, isLoadingSuccess, isLoadingFail
}
