// Stand-in for the host app's H5 business-job base (ctrip.android.view.h5.plugin.H5BusinessJob): the page calls a
// bundle's job by code; the bundle's subclass does the work and answers through the listener. The base job
// handles no code.
package ctrip.android.view.h5.plugin;

import org.json.JSONObject;

import ctrip.android.view.h5.view.H5Fragment;

public class H5BusinessJob {

    public enum eBusinessResultCode {
        BusinessResultCode_Sucess
    }

    public interface BusinessResultListener {
        void businessResult(eBusinessResultCode resultCode, JSONObject result, String errorInfo);
    }

    public void doBusinessJob(String businessCode, H5Fragment h5Fragment, JSONObject param, BusinessResultListener listener) {
    }
}
