/*
 * Listener for package rows in GlobalOrderFragmentV2: a detail click hands the package to the
 * fragment's access$2600 and then opens a customer dialog tagged tag_wifi_info, while checking a
 * package does nothing.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.view.common.view.PackageSelectListener;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

class GlobalOrderFragmentV2$20
    implements PackageSelectListener {

    final GlobalOrderFragmentV2 owner;

    @Override
    public void onPackageDetailClick(FlightPackageViewModel flightpackageviewmodel) {
        GlobalOrderFragmentV2.access$2600(owner, flightpackageviewmodel);
        // The "tag_wifi_info" tag must match the lookup in GlobalOrderWifiInfoCloseListener, which
        // dismisses this dialog.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "tag_wifi_info");
        // No title bar is shown, and both the back key and a tap outside the dialog dismiss it.
        builder.setHasTitle(false).setBackable(true).setSpaceable(true);
        // The dialog is shown only when the fragment sits in a CtripBaseActivityV2 and has a
        // fragment manager. This guard also makes the cast below sound; without it, access$2600
        // has still run but no dialog appears.
        if (owner.getActivity() != null && (owner.getActivity() instanceof CtripBaseActivityV2) && owner.getFragmentManager() != null)
            CtripDialogManager.showDialogFragment(owner.getFragmentManager(), builder.creat(), owner, (CtripBaseActivityV2)owner.getActivity());
    }

    /**
     * Checking or unchecking a package has no effect here.
     */
    @Override
    public void onPackageChecked(boolean flag, FlightPackageViewModel flightpackageviewmodel) {
    }

    GlobalOrderFragmentV2$20(GlobalOrderFragmentV2 globalorderfragmentv2) {
        super();
        owner = globalorderfragmentv2;
    }
}
