// Stand-in for the host app's ctrip.business.scan.CTScanner: the camera card scanner (OCR). No scanner engine ships
// here: a scan is recorded and ends as cancelled.
package ctrip.business.scan;

import android.app.Activity;

import ctrip.foundation.util.LogUtil;

public class CTScanner {

    public static CTScanParamsModel lastScanParams;
    private final Activity activity;

    public CTScanner(Activity activity) {
        this.activity = activity;
    }

    public void scanFromCamera(CTScanParamsModel params, CTScanResultCallback callback) {
        lastScanParams = params;
        LogUtil.d("CTScanner", "scan asked for " + (params == null ? null : params.getDefaultCardType()) + " (no scanner here)");
        if (callback != null) {
            callback.onCancel();
        }
    }
}
