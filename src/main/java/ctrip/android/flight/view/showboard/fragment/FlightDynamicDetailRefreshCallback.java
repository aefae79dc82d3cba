/*
 * Handles the reply to a detail refresh request. Success stamps the update time, closes the
 * refresh indicator as successful and rebinds the detail. Failure re-enables the action buttons
 * and closes the indicator as failed.
 */
package ctrip.android.flight.view.showboard.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.view.showboard.FlightDynamicMainActivity;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;

class FlightDynamicDetailRefreshCallback extends CtripServerInterfaceNormal {
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailRefreshCallback(FlightDynamicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        // The update time is stamped only on success, so a failed refresh keeps the previous time.
        this.fragment.scrollView.setLastUpdateTime(DateUtil.getCurrentCalendar());
        this.fragment.scrollView.finishRefresh(true);
        this.fragment.bindFlightDetail();
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        // The failure path re-enables the focus, refresh and share buttons, so the user can retry
        // or act again after the failed request.
        this.fragment.focusButton.setEnabled(true);
        this.fragment.refreshButton.setEnabled(true);
        this.fragment.shareButton.setEnabled(true);
        // Passing false closes the indicator as a failed refresh, in contrast to true on the
        // success path.
        this.fragment.scrollView.finishRefresh(false);
        // The no-network dialog appears only when the host is the flight dynamic page (the inquire
        // activity of this version never shows the showboard) and the error code is 90001.
        // Otherwise the failure stays silent.
        if (this.fragment.getActivity() != null && (this.fragment.getActivity() instanceof FlightDynamicMainActivity) && responseModel != null && responseModel.getErrorCode() == 90001) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
            ctripDialogExchangeModelBuilder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(this.fragment.getFragmentManager(), ctripDialogExchangeModelBuilder.creat(), this.fragment, null);
        }
    }
}
