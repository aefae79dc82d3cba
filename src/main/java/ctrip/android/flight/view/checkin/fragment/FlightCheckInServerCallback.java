/*
 * Receives the result of a request sent by the confirm fragment. On success it clears the
 * fragment's isLoaded flag under the fragment's lock, then reads the detr status from the sequence
 * cache: status 2 goes on to sendChooseSearch, and any other status shows a single-button dialog
 * with the detr message. Failures show either the no-network dialog or the error text, and a
 * cancel also calls sendChooseSearch.
 */
package ctrip.android.flight.view.checkin.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInSequenceListCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightCheckInServerCallback extends CtripServerInterfaceNormal {
    final FlightCheckInConfirmFragment fragment;

    FlightCheckInServerCallback(FlightCheckInConfirmFragment flightCheckInConfirmFragment) {
        this.fragment = flightCheckInConfirmFragment;
    }

    public void bussinessSuccess(String tag, ResponseModel resp, boolean isLoc) {
        // The flag is cleared before the status branch, so it is reset on both outcomes.
        synchronized (this.fragment) {
            this.fragment.isLoaded = false;
        }
        FlightCheckInSequenceListCacheBean cacheBean = this.fragment.sequenceCache;
        if (cacheBean.detrInforModel.detrStatus == 2) {
            this.fragment.sendChooseSearch();
        } else {
            // Only the dialog branch needs the activity; sendChooseSearch runs even when the
            // fragment is detached.
            if (this.fragment.getActivity() == null) {
                return;
            }
            CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "check_in_failed").setBackable(false).setSpaceable(false).setDialogContext(cacheBean.detrInforModel.detrMessage).setSingleText(this.fragment.getResources().getString(2131300163)).creat();
            CtripDialogManager.showDialogFragment(this.fragment.getActivity().getSupportFragmentManager(), model, this.fragment, null);
        }
    }

    public void bussinessFail(String tag, ResponseModel responseModel, boolean isLoc) {
        // A detached fragment shows no dialog for either kind of failure.
        if (this.fragment.getActivity() == null) {
            return;
        }
        // 90001: no network connection
        if (responseModel.getErrorCode() == 90001) {
            CtripDialogExchangeModel dialogmodel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network").setBackable(false).setSpaceable(false).creat();
            CtripDialogManager.showNoNetworkDialogFragment(this.fragment.getFragmentManager(), dialogmodel, this.fragment, null);
            return;
        }
        // Any other error code shows the server's error info in a single-button dialog that is
        // neither backable nor spaceable.
        CtripDialogExchangeModel dialogModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "submit_network_fail").setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo()).setSingleText(this.fragment.getResources().getString(2131300163)).creat();
        CtripDialogManager.showDialogFragment(this.fragment.getActivity().getSupportFragmentManager(), dialogModel, this.fragment, null);
    }

    /**
     * A cancelled request is handled like status 2 and still moves on to sendChooseSearch.
     */
    public void bussinessCancel(String tag, ResponseModel responseModel) {
        this.fragment.sendChooseSearch();
    }

}
