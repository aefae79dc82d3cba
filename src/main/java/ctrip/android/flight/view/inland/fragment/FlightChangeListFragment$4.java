package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightChangeListFragment$4 implements View.OnClickListener {
    final FlightChangeListFragment fragment;

    FlightChangeListFragment$4(FlightChangeListFragment flightChangeListFragment) {
        this.fragment = flightChangeListFragment;
    }

    @Override
    public void onClick(View view) {
        // Logs the tap, then leaves for home with argument 0.
        CtripActionLogUtil.logCode("c_back_home");
        ((CtripBaseActivityV2) this.fragment.getActivity()).goHome(0);
    }
}
