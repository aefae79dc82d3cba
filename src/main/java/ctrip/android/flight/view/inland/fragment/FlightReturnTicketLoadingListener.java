/*
 * Load callback for the refund screen. Success calls refreshView and scrolls back to the top.
 * Failure shows a dialog tagged "TAG_LOAD_ERROR" on the fragment, and cancel is ignored.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightReturnTicketLoadingListener implements CtripLoadingCallBackListener {
    final FlightReturnTicketFragment fragment;

    FlightReturnTicketLoadingListener(FlightReturnTicketFragment fragment) {
        this.fragment = fragment;
    }

    public void businessSuccess(String tag, ResponseModel responseModel, boolean isUseCache) {
        this.fragment.refreshView();
        // scrollView is null-checked; the refresh runs either way.
        if (this.fragment.scrollView != null) {
            this.fragment.scrollView.smoothScrollTo(0, 0);
        }
    }

    public void businessFail(String tag, ResponseModel responseModel, boolean cancel) {
        // No dialog is shown while the fragment has no activity.
        if (this.fragment.getActivity() != null) {
            // Error code 90001 gets the no-network dialog. Any other error shows the server's
            // error text in a single-button dialog. A null response shows nothing.
            if (responseModel == null || responseModel.getErrorCode() != 90001) {
                if (responseModel != null) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "TAG_LOAD_ERROR");
                    dialogExchangeModel.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                    CtripDialogManager.showDialogFragment(this.fragment.getFragmentManager(), dialogExchangeModel.creat(), this.fragment, null);
                }
            } else {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builer = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "TAG_LOAD_ERROR");
                builer.setBackable(false).setSpaceable(false);
                CtripDialogManager.showNoNetworkDialogFragment(this.fragment.getFragmentManager(), builer.creat(), this.fragment, null);
            }
        }
    }

    public void businessCancel(String tag, ResponseModel responseModel) {
    }
}
