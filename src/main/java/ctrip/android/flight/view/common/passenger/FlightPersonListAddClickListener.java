/*
 * Handles a click by logging the "c_add" action code and, unless the tap counts as a fast double
 * click, passing the owning fragment a newly built passenger model with the flag true.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.base.core.util.CheckDoubleClick;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightPersonListAddClickListener implements View.OnClickListener
{


    FlightPersonListAddClickListener(FlightPersonListBaseFragment fragment)
    {
      super();
      this.fragment = fragment;
    }

    final FlightPersonListBaseFragment fragment;

    @Override
    public void onClick(View view)
    {
        // Logging comes before the double-click check, so every tap is logged.
        CtripActionLogUtil.logCode("c_add");
        if(!CheckDoubleClick.isFastDoubleClick())
            fragment.setPassengerChecked(new CtripPassengerModel(), true);
    }
}
