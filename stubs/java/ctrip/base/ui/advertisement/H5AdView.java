// Stand-in for the host app's ctrip.base.ui.advertisement.H5AdView: the host's ad slot (a web page from the ad
// platform). No ad platform is reachable here: the slot shows its default image and reports failure.
package ctrip.base.ui.advertisement;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.ImageView;

public class H5AdView extends ImageView {

    public interface onResultListener {
        void onSuccess();

        void onFailure();
    }

    private String adParams;

    public H5AdView(Context context) {
        super(context);
    }

    public H5AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks the ad platform for the slot described by params; the answer goes to listener. */
    public void initWebView(Fragment fragment, String params, onResultListener listener) {
        adParams = params;
        ctrip.foundation.util.LogUtil.d("H5AdView", "ad slot " + params + " (no ad platform)");
        if (listener != null) {
            listener.onFailure();
        }
    }

    public String getAdParams() {
        return adParams;
    }

    public void setDefaultAdView(int resId) {
        setImageResource(resId);
    }
}
