// Stand-in for the host app's ctrip.business.scan.CTScanResultCallback: told how a card scan ended.
package ctrip.business.scan;

public interface CTScanResultCallback {
    void onComplete(CTScanResultModel resultModel);

    void onCancel();
}
