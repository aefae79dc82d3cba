// Stand-in for the host app's dialog manager under its old name (ctrip.android.activity.manager.CtripDialogManager);
// the real stand-in is ctrip.base.component.dialog.CtripDialogManager.
package ctrip.android.activity.manager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogType;

public class CtripDialogManager extends ctrip.base.component.dialog.CtripDialogManager {

    /** The old "no network" dialog of a page: a one-button dialog under the tag (default "network_error"). */
    public static CtripBaseDialogFragmentV2 showNoNetworkDialogFragment(Fragment fragment, FragmentActivity activity, String tag) {
        CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
                tag == null ? "network_error" : tag).setDialogContext("网络不给力，请稍候重试").creat();
        return showNoNetworkDialogFragment(null, model, fragment, activity);
    }

    public static void dismissByTagFlag(FragmentManager fragmentManager, String tag) {
        dismissDialogFragment(fragmentManager, tag);
    }
}
