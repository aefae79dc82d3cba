/*
 * On a tap that is not a fast double tap, builds the ID card type list from the edit view. It
 * attaches a selection callback tied to this listener and adds the list as a fragment tagged
 * "FlightPassengerIDCardListView" into the container whose id equals the edit view's id.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightPersonEditIdTypeClickListener implements View.OnClickListener {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditIdTypeClickListener(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_id_type");
        if (!CheckDoubleClick.isFastDoubleClick()) {
            FlightPassengerIDCardListView listView = this.editView.createIdCardListView();
            // The callback reaches the edit view through this listener's editView field, which is
            // why the listener itself is passed in.
            listView.setSelectCallback(new FlightPersonEditIdTypeChangeListener(this));
            CtripFragmentExchangeController.addFragment(this.editView.getFragmentManager(), listView, this.editView.getActivity().findViewById(this.editView.getId()).getId(), "FlightPassengerIDCardListView");
        }
    }
}
