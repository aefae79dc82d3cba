/*
 * Server callback for the refund submission. Failures show a dialog tagged "TAG_LOAD_ERROR": the
 * no-network dialog for error code 90001, or a single-button dialog with the server's error text.
 * A null response shows nothing. Success moves on to the result page only for the refund request.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightReturnTicketRefundSubmitCallback extends CtripServerInterfaceNormal {
    final FlightReturnTicketFragment fragment;

    FlightReturnTicketRefundSubmitCallback(FlightReturnTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean cancel) {
        // The null check comes first, so a missing response never reaches getErrorCode.
        if (responseModel != null && responseModel.getErrorCode() == 90001) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builer = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "TAG_LOAD_ERROR");
            builer.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(this.fragment.getFragmentManager(), builer.creat(), this.fragment, null);
        } else if (responseModel != null) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "TAG_LOAD_ERROR");
            dialogExchangeModel.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
            CtripDialogManager.showDialogFragment(this.fragment.getFragmentManager(), dialogExchangeModel.creat(), this.fragment, null);
        }
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean cancel) {
        // Success is filtered by tag. Only a tag containing "sendRefundFlightTicket" navigates to
        // the result, and other requests using this callback finish silently.
        if (tag.contains("sendRefundFlightTicket")) {
            this.fragment.goToAssignmentResult();
        }
    }
}
