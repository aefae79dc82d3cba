/*
 * Handles the result of a server request made for the fragment. Success calls access$1100 with
 * true. Failure picks one of three dialogs by the response's error code, and a null response shows
 * nothing.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightDispatchInfoEditFragment$6 extends CtripServerInterfaceNormal {
    final FlightDispatchInfoEditFragment this$0;

    FlightDispatchInfoEditFragment$6(FlightDispatchInfoEditFragment flightDispatchInfoEditFragment) {
        this.this$0 = flightDispatchInfoEditFragment;
    }

    @Override
    public void bussinessSuccess(String str, ResponseModel responseModel, boolean z) {
        FlightDispatchInfoEditFragment.access$1100(this.this$0, true);
    }

    @Override
    public void bussinessFail(String str, ResponseModel responseModel, boolean z) {
        // Code 90001 shows a no-network dialog with no message text, and it cannot be closed with
        // back.
        if (responseModel != null && responseModel.getErrorCode() == 90001) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
            ctripDialogExchangeModelBuilder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(this.this$0.getFragmentManager(), ctripDialogExchangeModelBuilder.creat(), this.this$0, null);
        } else if (responseModel == null || responseModel.getErrorCode() != 10001) {
            if (responseModel != null) {
                // Any other code, for example 500, gets a single-button dialog with the response's
                // error info.
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder2 = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
                ctripDialogExchangeModelBuilder2.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                CtripDialogManager.showDialogFragment(this.this$0.getFragmentManager(), ctripDialogExchangeModelBuilder2.creat(), this.this$0, null);
            }
        } else {
            // Only code 10001 with a non-null response gets here. It shows a two-button confirm
            // dialog tagged DIALOG_RESPONSE_ERROR_TAG, with an empty title and the response's
            // error info as the message.
            this.this$0.showConfirmDialog("", responseModel.getErrorInfo(), "知道了", "拨打电话", false, false, "DIALOG_RESPONSE_ERROR_TAG");
        }
    }
}
