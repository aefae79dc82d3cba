/*
 * Server callback for cancelling check-in. Error code 90001 shows the no-network dialog. Any other
 * failure, including a null response, shows the check-in-failed dialog. On success it shows a
 * confirmation toast and then submits the refund, so the refund submission is chained behind the
 * cancel.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Context;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.flight.R;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.viewmodel.ResponseModel;

class FlightReturnTicketCancelCheckinCallback extends CtripServerInterfaceNormal {
    final FlightReturnTicketFragment fragment;
    final Context ctx;

    FlightReturnTicketCancelCheckinCallback(FlightReturnTicketFragment fragment, Context context) {
        this.fragment = fragment;
        this.ctx = context;
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean cancel) {
        if (responseModel != null && responseModel.getErrorCode() == 90001) {
            CtripDialogManager.showNoNetworkDialogFragment(this.fragment, null, "error dialog no network");
        } else {
            this.fragment.showCheckinFailedDialog();
        }
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean cancel) {
        CommonUtil.showToast(this.ctx.getString(R.string.flight_returnticket_cancelcheckin_success));
        // Reached only after the cancel succeeds.
        this.fragment.submitRefund();
    }
}
