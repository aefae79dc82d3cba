/*
 * Handles a tap on a passenger row: logs "c_item", lets the fragment process the tapped view and
 * refresh its title, then logs an "o_widget_person_selected" trace whose "person" entry is built
 * from the model stored as the view's tag.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.HashMap;
import java.util.Map;

class FlightPersonListBaseFragment$6 implements View.OnClickListener
{


    FlightPersonListBaseFragment$6(FlightPersonListBaseFragment fragment)
    {
      super();
      this.fragment = fragment;
    }

    final FlightPersonListBaseFragment fragment;

    @Override
    public void onClick(View view)
    {
        CtripActionLogUtil.logCode("c_item");
        // The cast throws if the tag is anything other than a passenger model or null.
        CtripPassengerModel tag = (CtripPassengerModel)view.getTag();
        fragment.onPassengerTagClicked(view);
        fragment.updateTitleText();
        Map<String, Object> map = new HashMap<>();
        map.put("person", FlightPassengerUtil.buildTraceInfo(tag));
        CtripActionLogUtil.logTrace("o_widget_person_selected", map);
    }
}
