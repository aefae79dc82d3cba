// Stand-in for the host app's dialog manager under its old name (ctrip.android.activity.manager.CtripDialogManager);
// the real stand-in is ctrip.base.component.dialog.CtripDialogManager.
package ctrip.android.activity.manager;

import android.support.v4.app.FragmentManager;

public class CtripDialogManager extends ctrip.base.component.dialog.CtripDialogManager {

    public static void dismissByTagFlag(FragmentManager fragmentManager, String tag) {
        dismissDialogFragment(fragmentManager, tag);
    }
}
