/*
 * Loading callback for refreshing the seat-select list. Success calls the fragment's
 * refreshCheckInList. A failure with code 90001 shows the no-network dialog. Cancellation, any
 * other error code and a null error all do nothing.
 */
package ctrip.android.flight.view.checkin.fragment;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.business.viewmodel.ResponseModel;

class SeatSelectListRefreshLoadingListener implements CtripLoadingCallBackListener {
    final SeatSelectListFragment outerFragment;

    SeatSelectListRefreshLoadingListener(final SeatSelectListFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    /**
     * Cancelling leaves the list and the screen as they are.
     */
    @Override
    public void businessCancel(final String s, final ResponseModel responseModel) {
    }

    @Override
    public void businessFail(final String s, final ResponseModel bizError,
            final boolean b) {
        // Unlike the request callbacks, only 90001 gets a response here, and other errors show no
        // error text.
        if (bizError != null && bizError.getErrorCode() == 90001) {
            final CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModelBuilder(
                    CtripDialogType.EXCUTE, "error dialog no network");
            ctripDialogExchangeModelBuilder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(
                    this.outerFragment.getFragmentManager(),
                    ctripDialogExchangeModelBuilder.creat(), this.outerFragment, null);
        }
    }

    @Override
    public void businessSuccess(final String s,
            final ResponseModel responseModel, final boolean b) {
        // The list is rebuilt only after the loading call reports success.
        this.outerFragment.refreshCheckInList();
    }
}
