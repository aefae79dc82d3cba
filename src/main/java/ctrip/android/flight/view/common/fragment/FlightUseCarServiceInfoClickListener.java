/*
 * Click handler that opens the fragment's customer dialog for use_car_service_info, ignoring taps
 * that CheckDoubleClick reports as fast repeats.
 */
package ctrip.android.flight.view.common.fragment;

import android.view.View;

import ctrip.base.core.util.CheckDoubleClick;

class FlightUseCarServiceInfoClickListener implements android.view.View.OnClickListener {
    final FlightUseCarFragment fragment;

    FlightUseCarServiceInfoClickListener(FlightUseCarFragment flightusecarfragment) {
        fragment = flightusecarfragment;
    }

    @Override
    public void onClick(View view) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            fragment.showCustomerDialog("use_car_service_info");
        }
    }
}
