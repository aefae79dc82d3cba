/*
 * Reacts to the result of the airline-and-train list search run by the owning fragment. On success
 * it records a timing mark and marks a refresh as pending; on failure it resets the reload flag,
 * switches the list state and may open a dialog. Both paths check the request id, so other
 * requests through the same listener only get the shared bookkeeping.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightAirlineTrainListFragment$1 implements CtripLoadingCallBackListener {
    final FlightAirlineTrainListFragment fragment;

    FlightAirlineTrainListFragment$1(FlightAirlineTrainListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The pending-refresh flag and the timing mark are set for every successful request, but the
     * list is redrawn only when the request id contains the search key.
     */
    public void businessSuccess(String requestId, ResponseModel responseModel, boolean isReturn) {
        FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_KEY, "fillViewModelFinishTime");
        this.fragment.hasPendingRefresh = true;
        if (requestId.contains("sendAirlineTrainListSearch")) {
            this.fragment.showData();
        }
    }

    /**
     * Failures of other requests are ignored entirely, with no state change and no dialog.
     */
    public void businessFail(String requestId, ResponseModel responseModel, boolean isReturn) {
        if (requestId.contains("sendAirlineTrainListSearch")) {
            // Clearing pendingReload before changing the list state leaves no reload queued after
            // a failed search.
            this.fragment.pendingReload = false;
            this.fragment.showListState(1);
            // error code 90001 shows the no-network dialog
            if (responseModel != null && responseModel.getErrorCode() == 90001) {
                // isReturn picks the dialog tag: "click_tag_for_fail" when true, null otherwise.
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, isReturn ? "click_tag_for_fail" : null);
                builder.setBackable(false).setSpaceable(false);
                // getFragmentManager returns null once the fragment is detached, so the dialog is
                // skipped rather than shown on a missing manager.
                if (this.fragment.getFragmentManager() != null) {
                    CtripDialogManager.showNoNetworkDialogFragment(this.fragment.getFragmentManager(), builder.creat(), this.fragment, null);
                }
            }
        }
    }

    public void businessCancel(String requestId, ResponseModel responseModel) {
    }
}
