// Stand-in for the host's React Native page under its old name (ctrip.crn.CRNBaseFragment); the real stand-in is
// ctrip.android.reactnative.CRNBaseFragment (records and shows the CRN URL). The old page takes its URL as a CRNURL
// and reports a broken load through OnErrorBrokeCallback.
package ctrip.crn;

public class CRNBaseFragment extends ctrip.android.reactnative.CRNBaseFragment {

    public interface OnErrorBrokeCallback {
        void onErrorBrokeCallback();
    }

    protected OnErrorBrokeCallback errorBrokeCallback;

    public void setCRNURL(ctrip.android.reactnative.CRNURL url) {
        setCRNURL(url == null ? null : url.urlStr);
    }

    public void setErrorBrokeCallback(OnErrorBrokeCallback callback) {
        errorBrokeCallback = callback;
    }
}
