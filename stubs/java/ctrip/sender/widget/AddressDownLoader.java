// Stand-in for the host app's address-book downloader (ctrip.sender.widget.AddressDownLoader): the address book is
// a member service (see MemberServiceSender); a download fills nothing and ends failed, and the state says so.
package ctrip.sender.widget;

import ctrip.foundation.util.LogUtil;

public class AddressDownLoader {

    private static final AddressDownLoader instance = new AddressDownLoader();

    private PersonDownloader.DownloaderStateEnum readState = PersonDownloader.DownloaderStateEnum.init;

    public static AddressDownLoader getInstance() {
        return instance;
    }

    /** Read: the state; Update: sets it to the given state. */
    public synchronized PersonDownloader.DownloaderStateEnum getLoadingState(PersonDownloader.OperateStateEnum operate, PersonDownloader.DownloaderStateEnum state) {
        if (operate == PersonDownloader.OperateStateEnum.Update && state != null) {
            readState = state;
        }
        return readState;
    }

    public synchronized void download(boolean force) {
        readState = PersonDownloader.DownloaderStateEnum.isLoadingFail;
        LogUtil.d("AddressDownLoader", "address book download: member service not available");
    }
}
