/*
 * Click handler for the limited-count dialog's search button: it commits the chosen passengers to
 * the fragment's order cache, records them, and reopens the flight list with the new passenger
 * count.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.flight.sender.common.util.IntlFlightUtil;

import java.util.ArrayList;

class GlobalOrderLimitCountSearchListener implements View.OnClickListener {
    final GlobalOrderPassengerOperateListener outerListener;
    final ArrayList passengers;
    final int passengerCount;

    GlobalOrderLimitCountSearchListener(GlobalOrderPassengerOperateListener outerListener, ArrayList passengers, int passengerCount) {
        this.outerListener = outerListener;
        this.passengers = passengers;
        this.passengerCount = passengerCount;
    }

    @Override
    public void onClick(View v) {
        // The selection is stored and saved before leaving the page; passengerCount is the size of
        // this same list, as passed in by the caller.
        this.outerListener.outerFragment.orderCache.passengerList = this.passengers;
        this.outerListener.outerFragment.orderCache.savePassengerToRecord();
        IntlFlightUtil.goListAndRefresh(this.outerListener.outerFragment.getActivity(), this.passengerCount, true);
    }
}
