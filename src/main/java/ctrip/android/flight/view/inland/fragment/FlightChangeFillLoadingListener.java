/*
 * Listens to the loading layout of the change fill-in page: a successful load calls
 * updateViews(false) on the fragment, a failed one shows an error dialog, and a cancel does
 * nothing.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightChangeFillLoadingListener implements CtripLoadingCallBackListener {
    final FlightChangeFillFragment fragment;

    FlightChangeFillLoadingListener(FlightChangeFillFragment fragment) {
        this.fragment = fragment;
    }

    public void businessSuccess(String businessType, ResponseModel responseModel, boolean isFromLoadingLayout) {
        // false is passed on every successful load, whatever the business type or whether the
        // loading layout started it.
        fragment.updateViews(false);
    }

    public void businessFail(String businessType, ResponseModel responseModel, boolean isFromLoadingLayout) {
        // A null response shows no dialog at all.
        if (responseModel != null) {
            // Error code 90001 shows the no-network dialog instead of the server's message.
            if (responseModel.getErrorCode() == 90001) {
                // Both dialogs share the tag service_error_dialog, so the fragment cannot tell
                // them apart by tag.
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "service_error_dialog");
                // setBackable(false) keeps the back key from dismissing either dialog.
                modelBuilder.setBackable(false).setSpaceable(false);
                CtripDialogManager.showNoNetworkDialogFragment(fragment.getFragmentManager(), modelBuilder.creat(), fragment, null);
                // Returning here means only one of the two dialogs is ever shown for a failure.
                return;
            }
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "service_error_dialog");
            // The server's error info becomes the dialog text unchanged.
            builder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
            CtripDialogManager.showDialogFragment(fragment.getFragmentManager(), builder.creat(), fragment, null);
        }
    }

    /**
     * Cancellation is ignored.
     */
    public void businessCancel(String warning, ResponseModel responseModel) {
    }
}
