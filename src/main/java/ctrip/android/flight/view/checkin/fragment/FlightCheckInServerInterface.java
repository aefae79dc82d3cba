/*
 * Receives the result of the non-member login sent by the main check-in fragment. Success asks the
 * hosting activity, when it is a FlightCheckinMainActivity, to refresh its seat-select fragment.
 * Failure shows the no-network dialog for error 90001 or an error dialog with the server's error
 * info otherwise, and a null response shows nothing.
 */
package ctrip.android.flight.view.checkin.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.view.checkin.FlightCheckinMainActivity;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightCheckInServerInterface extends CtripServerInterfaceNormal {
    final FlightCheckInMainFragment fragment;

    FlightCheckInServerInterface(FlightCheckInMainFragment flightCheckInMainFragment) {
        this.fragment = flightCheckInMainFragment;
    }

    public void bussinessSuccess(String tag, ResponseModel resp, boolean isLoc) {
        // The fragment is hosted by the main check-in activity (the inquire page has no check-in
        // tab in this version). A detached fragment refreshes nothing.
        if (this.fragment.getActivity() != null && (this.fragment.getActivity() instanceof FlightCheckinMainActivity)) {
            ((FlightCheckinMainActivity) this.fragment.getActivity()).refreshSeatSelectFragment();
        }
    }

    public void bussinessFail(String tag, ResponseModel responseModel, boolean isLoc) {
        // 90001: no network connection
        if (responseModel != null && responseModel.getErrorCode() == 90001) {
            // Both dialog flags are set to false, and the return keeps the generic error dialog
            // from also appearing.
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
            builder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(this.fragment.getFragmentManager(), builder.creat(), this.fragment, null);
            return;
        }
        if (responseModel != null) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder2 = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
            builder2.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
            // Unlike the confirm fragment's callback, this uses the fragment's own fragment
            // manager and sets no single-button text.
            CtripDialogManager.showDialogFragment(this.fragment.getFragmentManager(), builder2.creat(), this.fragment, null);
        }
    }
}
