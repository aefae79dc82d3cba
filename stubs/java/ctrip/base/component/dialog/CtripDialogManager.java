// Stand-in for the host app's dialog manager (ctrip.base.component.dialog.CtripDialogManager): shows a
// CtripBaseDialogFragmentV2 for the model under its tag; the target Fragment (else the Activity) hears the buttons. A
// plant-home page (androidx) has its dialog shown by the plant-home frame's older-host fragment manager.
package ctrip.base.component.dialog;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class CtripDialogManager {

    public static CtripBaseDialogFragmentV2 showDialogFragment(FragmentManager fragmentManager, CtripDialogExchangeModel model, Fragment fragment, FragmentActivity activity) {
        return showDialogFragment(fragmentManager, model, null, fragment, activity);
    }

    /**
     * A page of the (androidx) plant home: the dialog is shown by the plant-home frame's older-host fragment manager
     * and tells its buttons to the page.
     */
    public static CtripBaseDialogFragmentV2 showDialogFragment(androidx.fragment.app.FragmentManager pageFragmentManager, CtripDialogExchangeModel model, androidx.fragment.app.Fragment page, FragmentActivity activity) {
        return showDialogFragment(pageFragmentManager, model, null, page, activity);
    }

    public static CtripBaseDialogFragmentV2 showDialogFragment(androidx.fragment.app.FragmentManager pageFragmentManager, CtripDialogExchangeModel model, CtripDialogCallBackContainer container, androidx.fragment.app.Fragment page, FragmentActivity activity) {
        FragmentManager olderHost = ctrip.business.planthome.CtripPlantHomeActivity.olderHostFragmentManager();
        if (model == null || olderHost == null) {
            return null;
        }
        CtripBaseDialogFragmentV2 dialog = CtripBaseDialogFragmentV2.getInstance(model, container, page != null ? page : activity);
        olderHost.beginTransaction().add(dialog, model.getTag()).commitAllowingStateLoss();
        return dialog;
    }

    public static CtripBaseDialogFragmentV2 showDialogFragment(FragmentManager fragmentManager, CtripDialogExchangeModel model, CtripDialogCallBackContainer container, Fragment fragment, FragmentActivity activity) {
        if (model == null) {
            return null;
        }
        if (fragmentManager == null) {
            if (fragment != null && fragment.getFragmentManager() != null) {
                fragmentManager = fragment.getFragmentManager();
            } else if (activity != null) {
                fragmentManager = activity.getSupportFragmentManager();
            } else {
                return null;
            }
        }
        CtripBaseDialogFragmentV2 dialog = CtripBaseDialogFragmentV2.getInstance(model, container, CtripBaseDialogFragmentV2.targetOf(fragment, activity));
        fragmentManager.beginTransaction().add(dialog, model.getTag()).commitAllowingStateLoss();
        return dialog;
    }

    /** The "no network" dialog: shown like any other. */
    public static CtripBaseDialogFragmentV2 showNoNetworkDialogFragment(FragmentManager fragmentManager, CtripDialogExchangeModel model, Fragment fragment, FragmentActivity activity) {
        return showDialogFragment(fragmentManager, model, fragment, activity);
    }

    /** Dismisses the dialogs the page opened (those that tell it of their buttons). */
    public static void dismissDialogFragment(Fragment fragment) {
        if (fragment == null || fragment.getFragmentManager() == null) {
            return;
        }
        for (Fragment dialog : new java.util.ArrayList<Fragment>(fragment.getFragmentManager().getFragments())) {
            if (dialog instanceof CtripBaseDialogFragmentV2 && ((CtripBaseDialogFragmentV2) dialog).callbackTarget == fragment) {
                ((CtripBaseDialogFragmentV2) dialog).dismissSelf();
            }
        }
    }

    public static void dismissDialogFragment(FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null) {
            return;
        }
        Fragment dialog = fragmentManager.findFragmentByTag(tag);
        if (dialog instanceof CtripBaseDialogFragmentV2) {
            ((CtripBaseDialogFragmentV2) dialog).dismissSelf();
        }
    }
}
