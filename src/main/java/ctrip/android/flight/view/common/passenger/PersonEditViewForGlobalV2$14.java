/*
 * Click handler for the ID type field: it builds the edit view's ID card list, attaches the $14$1
 * callback and adds the list as a fragment, skipping fast repeated taps.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

class PersonEditViewForGlobalV2$14 implements View.OnClickListener {
    final PersonEditViewForGlobalV2 editView;

    PersonEditViewForGlobalV2$14(PersonEditViewForGlobalV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_id_type");
        if (!CheckDoubleClick.isFastDoubleClick()) {
            if (this.editView.isAddMode) {
            }
            FlightPassengerIDCardListView choiseFragment = this.editView.createIdCardListView();
            // The callback is set before the list is added to the fragment manager.
            choiseFragment.setSelectCallback(new PersonEditViewForGlobalV2$14$1(this));
            // The list goes into the container that has the edit view's own id, under the tag
            // FlightPassengerIDCardListView.
            CtripFragmentExchangeController.addFragment(this.editView.getFragmentManager(), choiseFragment, this.editView.getActivity().findViewById(this.editView.getId()).getId(), "FlightPassengerIDCardListView");
        }
    }
}
