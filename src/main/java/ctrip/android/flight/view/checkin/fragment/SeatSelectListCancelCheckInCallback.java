/*
 * Handles the outcome of cancelling one passenger's check-in for SeatSelectListFragment. A failure
 * is handled by error code: 10001 gives a toast, 90001 gives the no-network dialog, and any other
 * non-null error shows the server's error text in a dialog. Success asks the fragment to show a
 * confirmation that names the cancelled passenger. That name is read from the fragment's
 * cancelPassengerModel, so that field must hold the passenger being cancelled when this callback
 * fires.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.content.Context;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.business.viewmodel.ResponseModel;

class SeatSelectListCancelCheckInCallback extends CtripServerInterfaceNormal {
    /**
     * Used only to look up the localized toast and confirmation strings.
     */
    final Context context;
    /**
     * Supplies the fragment manager for error dialogs and the passenger name for the success
     * message, and is itself passed to the dialog manager.
     */
    final SeatSelectListFragment outerFragment;

    SeatSelectListCancelCheckInCallback(final SeatSelectListFragment outerFragment, final Context context) {
        this.outerFragment = outerFragment;
        this.context = context;
    }

    @Override
    public void bussinessFail(final String s, final ResponseModel bizError,
            final boolean b) {
        // Code 10001 is tested first, so it gets only a short cancel-failed toast and never
        // reaches the generic error dialog below.
        if (bizError != null && bizError.getErrorCode() == 10001) {
            CommonUtil.showToast(this.context.getString(R.string.flight_checkin_cancel_fail));
        }
        else if (bizError != null && bizError.getErrorCode() == 90001) {
            final CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModelBuilder(
                    CtripDialogType.EXCUTE, "error dialog no network");
            ctripDialogExchangeModelBuilder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(
                    this.outerFragment.getFragmentManager(),
                    ctripDialogExchangeModelBuilder.creat(), this.outerFragment, null);
        }
        else if (bizError != null) {
            final CtripDialogExchangeModelBuilder errorDialogBuilder = new CtripDialogExchangeModelBuilder(
                    CtripDialogType.SINGLE, "error dialog");
            errorDialogBuilder.setBackable(false).setSpaceable(false).setDialogContext(bizError.getErrorInfo());
            CtripDialogManager.showDialogFragment(this.outerFragment.getFragmentManager(), errorDialogBuilder.creat(), this.outerFragment, null);
        }
    }

    @Override
    public void bussinessSuccess(final String s, final ResponseModel responseModel,
            final boolean b) {
        // The passenger name is formatted into the flight_checkin_canceled string, and the fixed
        // tag lets the fragment tell this dialog apart from its others.
        this.outerFragment.showSingleDialog(this.context.
                getString(R.string.flight_checkin_canceled, new Object[] { this.outerFragment.cancelPassengerModel.passengerName }),
                "tag_cancel_checkin_success");
    }
}
