/*
 * Handles the reply to the booking check on the change fill-in page. On success it reads the check
 * values held in the fragment's cacheBean and either shows the sold-out dialog or calls
 * submitChange; on failure it shows the same sold-out text under another tag.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

class FlightChangeFillBookingCheckCallback extends CtripServerInterfaceNormal {
    final FlightChangeFillFragment fragment;

    FlightChangeFillBookingCheckCallback(FlightChangeFillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel model, boolean cache) {
        // Sold out when checkResult is nonzero, or when newPNR is empty and bookingCheckResult is
        // not 2. Only a zero checkResult with a PNR or with bookingCheckResult 2 goes on.
        if (fragment.cacheBean.checkResult != 0 || (StringUtil.emptyOrNull(fragment.cacheBean.newPNR) && fragment.cacheBean.bookingCheckResult != 2)) {
            // A single-button dialog that back cannot close, tagged dialog_classfull_pnr so the
            // fragment, passed as the dialog's owner, can recognise it.
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder soldOutDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_classfull_pnr");
            soldOutDialogBuilder.setBackable(false).setSpaceable(false).setSingleText("知道了").setDialogContext("该价格已售完，请重新选择");
            // The cast requires the host activity to be a CtripBaseActivityV2.
            CtripDialogManager.showDialogFragment(fragment.getFragmentManager(), soldOutDialogBuilder.creat(), fragment, (CtripBaseActivityV2) fragment.getActivity());
        } else if (fragment.changeViewModel != null) {
            fragment.submitChange();
        }
    }

    @Override
    public void bussinessFail(String tag, ResponseModel model, boolean cache) {
        // Every failure shows the sold-out message, whatever the response holds, but under the tag
        // dialog_booking_check_error.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder fail = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_booking_check_error");
        fail.setBackable(false).setSpaceable(false).setSingleText("知道了").setDialogContext("该价格已售完，请重新选择");
        CtripDialogManager.showDialogFragment(fragment.getFragmentManager(), fail.creat(), fragment, (CtripBaseActivityV2) fragment.getActivity());
    }
}
