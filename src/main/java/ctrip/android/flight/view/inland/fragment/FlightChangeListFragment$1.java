package ctrip.android.flight.view.inland.fragment;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightChangeListFragment$1 implements CtripLoadingCallBackListener {
    final FlightChangeListFragment fragment;

    FlightChangeListFragment$1(FlightChangeListFragment flightChangeListFragment) {
        this.fragment = flightChangeListFragment;
    }

    @Override
    public void businessSuccess(String str, ResponseModel responseModel, boolean z) {
        this.fragment.onLoadSuccess();
    }

    @Override
    public void businessFail(String str, ResponseModel responseModel, boolean z) {
        // Error code 90001 gets the no-network dialog. A null responseModel matches neither
        // branch, so no dialog is shown.
        if (responseModel != null && responseModel.getErrorCode() == 90001) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "tag_error_dialog");
            // Neither dialog can be closed with back or by tapping outside, so the user has to
            // choose one of its buttons.
            ctripDialogExchangeModelBuilder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(this.fragment.getFragmentManager(), ctripDialogExchangeModelBuilder.creat(), this.fragment, null);
        } else if (responseModel != null) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder2 = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "tag_error_dialog");
            ctripDialogExchangeModelBuilder2.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
            CtripDialogManager.showDialogFragment(this.fragment.getFragmentManager(), ctripDialogExchangeModelBuilder2.creat(), this.fragment, null);
        }
    }

    @Override
    public void businessCancel(String str, ResponseModel responseModel) {
    }
}
