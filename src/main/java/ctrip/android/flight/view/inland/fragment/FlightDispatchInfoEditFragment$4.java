/*
 * Forwards every click to the fragment's handleItemClick. There is no fast double-click check
 * here.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

class FlightDispatchInfoEditFragment$4 implements View.OnClickListener {
    final FlightDispatchInfoEditFragment this$0;

    FlightDispatchInfoEditFragment$4(FlightDispatchInfoEditFragment flightDispatchInfoEditFragment) {
        this.this$0 = flightDispatchInfoEditFragment;
    }

    @Override
    public void onClick(View view) {
        this.this$0.handleItemClick();
    }
}
