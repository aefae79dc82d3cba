/*
 * Handles the response to a check-in detail request made from the seat-select list. On failure,
 * code 90001 shows the no-network dialog, any other non-null error shows its error text, and a
 * null error shows nothing. On success it reads the cache bean given at construction. If
 * showErrorMsg is set, it shows disableCheckInMsg in a dialog and stays on the list. Otherwise it
 * opens FlightCheckInDetailActivity with that same cache bean, passing a back option that depends
 * on whether the fragment was opened from the travel schedule.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.os.Bundle;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInInfoCacheBean;
import ctrip.android.flight.view.checkin.FlightCheckInDetailActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.business.viewmodel.ResponseModel;

class SeatSelectListCheckInDetailCallback extends CtripServerInterfaceNormal {
    /**
     * Both supplies the success-path flags and message and is handed on unchanged to the detail
     * activity.
     */
    final FlightCheckInInfoCacheBean cacheBean;
    final SeatSelectListFragment outerFragment;

    SeatSelectListCheckInDetailCallback(final SeatSelectListFragment outerFragment, final FlightCheckInInfoCacheBean cacheBean) {
        this.outerFragment = outerFragment;
        this.cacheBean = cacheBean;
    }

    @Override
    public void bussinessFail(final String s, final ResponseModel bizError,
            final boolean b) {
        if (bizError != null && bizError.getErrorCode() == 90001) {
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
        // The flag decides between showing a message and navigating; the two never happen
        // together.
        if (this.cacheBean.showErrorMsg) {
            // A StringBuilder built from a null String throws, so disableCheckInMsg must be
            // non-null whenever showErrorMsg is true.
            final StringBuilder sb = new StringBuilder(this.cacheBean.disableCheckInMsg);
            // The application instance supplies the button text because this callback holds no
            // Context. Back dismissal is off, but spaceable is on here, unlike in the failure
            // dialogs.
            this.outerFragment.showDialogFragment(new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "tag_dialog_detr_error").setBackable(false)
                    .setSpaceable(true).setDialogContext(sb.toString()).setSingleText(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_single_text))
                    .creat());
        }
        else {
            final Bundle extraData = new Bundle();

            // For example, fromTravelSchedule true stores backOptsSetResult, and false stores
            // backOptsReturnList, under "key_back_opts_type".
            extraData.putInt("key_back_opts_type", this.outerFragment.fromTravelSchedule ?
                    FlightCheckInDetailActivity.backOptsSetResult : FlightCheckInDetailActivity.backOptsReturnList);
            this.outerFragment.goToActivity(extraData, FlightCheckInDetailActivity.class, this.cacheBean);
        }
    }
}
