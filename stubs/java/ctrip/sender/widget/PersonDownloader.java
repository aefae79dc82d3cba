// Stand-in for the host app's member-data download states (ctrip.sender.widget.PersonDownloader): the state of a
// download (passengers, addresses) and the kind of operation asked about.
package ctrip.sender.widget;

public class PersonDownloader {

    public enum DownloaderStateEnum {
        init, isLoading, isLoadingSuccess, isLoadingFail
    }

    public enum OperateStateEnum {
        Read, Update
    }
}
