/*
 * Reacts to the loading layout's callbacks for the change-list fragment. Success hands control
 * back to the fragment's onLoadSuccess, failure shows a blocking dialog, and cancel does nothing.
 * The fragment given at construction supplies the fragment manager for each dialog and also
 * receives the dialog's button callbacks.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightChangeListLoadingListener implements CtripLoadingCallBackListener {
    final FlightChangeListFragment fragment;

    FlightChangeListLoadingListener(FlightChangeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void businessSuccess(String businessType, ResponseModel responseModel, boolean isFromLoadingLayout) {
        // All three arguments are ignored, so every success, whatever its business type, ends in
        // onLoadSuccess.
        this.fragment.onLoadSuccess();
    }

    @Override
    public void businessFail(String businessType, ResponseModel responseModel, boolean isFromLoadingLayout) {
        // Error code 90001 gets the no-network dialog. A null responseModel matches neither
        // branch, so no dialog is shown.
        if (responseModel != null && responseModel.getErrorCode() == 90001) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder noNetworkDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "tag_error_dialog");
            // Neither dialog can be closed with back or by tapping outside, so the user has to
            // choose one of its buttons.
            noNetworkDialogBuilder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(this.fragment.getFragmentManager(), noNetworkDialogBuilder.creat(), this.fragment, null);
        } else if (responseModel != null) {
            // Any other non-null failure shows a single-button dialog with the server's error
            // text. Both dialogs use the tag "tag_error_dialog", so the fragment sees the same tag
            // whichever one was shown.
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder errorDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "tag_error_dialog");
            errorDialogBuilder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
            CtripDialogManager.showDialogFragment(this.fragment.getFragmentManager(), errorDialogBuilder.creat(), this.fragment, null);
        }
    }

    /**
     * Cancel shows no dialog and does not notify the fragment.
     */
    @Override
    public void businessCancel(String businessType, ResponseModel responseModel) {
    }
}
