/*
 * Handles the result of a loading request for the fragment held in this$0. On success it fills the
 * fragment's data and then builds its views. On failure it shows one of two dialogs, chosen by the
 * response's error code, and neither dialog can be closed with back.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightDispatchInfoEditFragment$1 implements CtripLoadingCallBackListener {
    final FlightDispatchInfoEditFragment this$0;

    FlightDispatchInfoEditFragment$1(FlightDispatchInfoEditFragment flightDispatchInfoEditFragment) {
        this.this$0 = flightDispatchInfoEditFragment;
    }

    public void businessSuccess(String str, ResponseModel responseModel, boolean z) {
        // initData runs before initViews, so the views are built only after the data step has run.
        this.this$0.initData();
        this.this$0.initViews();
    }

    public void businessFail(String str, ResponseModel responseModel, boolean z) {
        // Error code 90001 gets the no-network dialog with no message text. Both builder flags are
        // set to false, the same as for the other dialog.
        if (responseModel != null && responseModel.getErrorCode() == 90001) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog with call");
            ctripDialogExchangeModelBuilder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(this.this$0.getFragmentManager(), ctripDialogExchangeModelBuilder.creat(), this.this$0, null);
        } else if (responseModel != null) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder2 = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_err_h5_tag");
            ctripDialogExchangeModelBuilder2.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
            CtripDialogManager.showDialogFragment(this.this$0.getFragmentManager(), ctripDialogExchangeModelBuilder2.creat(), this.this$0, null);
        }
    }

    /**
     * A cancelled request does nothing, so the fragment keeps whatever it was showing before.
     */
    public void businessCancel(String str, ResponseModel responseModel) {
    }
}
