/*
 * Global layout listener that closes a timing trace on the first layout pass after wifiShown is
 * set, which the order request's success callback does.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.ViewTreeObserver;

import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;

class GlobalOrderFragmentV2$5 implements ViewTreeObserver.OnGlobalLayoutListener {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$5(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onGlobalLayout() {
        // Clearing the flag first makes later layout passes skip this block, so the time point is
        // recorded and the trace ended once per setting of the flag.
        if (this.this$0.wifiShown) {
            this.this$0.wifiShown = false;
            FlightLogTraceManager.getInstance().recordTimePoint(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY, "viewReloadFinishTime");
            FlightLogTraceManager.getInstance().endTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY);
        }
    }
}
