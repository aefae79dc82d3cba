// Stand-in for the host's share service (ctrip.business.share.CTShareInterface): showShare opens the share sheet
// with a ready content; recorded in CTShare.shares like the custom share.
package ctrip.business.share;

import android.app.Activity;
import android.util.Log;

public class CTShareInterface {

    private static final CTShareInterface instance = new CTShareInterface();

    public static CTShareInterface getServiceInstance() {
        return instance;
    }

    public void showShare(Activity activity, CTShareModel shareModel, CTShare.CTShareDataSourceListener dataSourceListener, boolean showOnlyBase) {
        String entry = (activity == null ? "" : activity.getClass().getSimpleName()) + ": " + shareModel;
        CTShare.shares.add(entry);
        Log.i("CTShareInterface", entry);
    }
}
