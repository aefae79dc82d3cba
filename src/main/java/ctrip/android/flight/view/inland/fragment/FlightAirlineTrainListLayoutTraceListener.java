/*
 * Sends one timing trace for the sky-rail list after the fragment marks a refresh as pending. It
 * reads and clears the fragment's hasPendingRefresh flag, records the reload finish time, attaches
 * trace info built from the fragment's airlineTrainCacheBean, and then sends the trace.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.ViewTreeObserver;

import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;

class FlightAirlineTrainListLayoutTraceListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FlightAirlineTrainListFragment fragment;

    FlightAirlineTrainListLayoutTraceListener(FlightAirlineTrainListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on every layout pass; clearing the flag first limits it to one trace per successful
     * response.
     */
    public void onGlobalLayout() {
        if (this.fragment.hasPendingRefresh) {
            this.fragment.hasPendingRefresh = false;
            // Time and info are both added under the same key before sendTrace, so they travel in
            // the same trace.
            FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.FLIGHT_INLAND_SKY_RAIL_LIST_KEY, "viewReloadFinishTime");
            FlightLogTraceManager.getInstance().addTraceInfo(FlightLogTranceTypeEnum.FLIGHT_INLAND_SKY_RAIL_LIST_KEY, FlightLogTraceManager.buildTraceInfo(this.fragment.airlineTrainCacheBean));
            FlightLogTraceManager.getInstance().sendTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_SKY_RAIL_LIST_KEY);
        }
    }
}
