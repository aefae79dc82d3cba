/*
 * Reacts to edit, delete and add actions in an address list by passing an address to the fragment
 * through access$700. Of the three actions, only add also closes the list, removing it by tag name
 * from the fragment's own fragment manager.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.view.common.address.AddressListForFlight;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.business.system.model.CustomerAddressItemModel;

class FlightDispatchInfoEditFragment$12 implements OnAddressOperateInterface {
    final FlightDispatchInfoEditFragment this$0;
    final AddressListForFlight val$addressList;

    FlightDispatchInfoEditFragment$12(FlightDispatchInfoEditFragment flightDispatchInfoEditFragment, AddressListForFlight addressListForFlight) {
        this.this$0 = flightDispatchInfoEditFragment;
        this.val$addressList = addressListForFlight;
    }

    @Override
    public void onAddressEditClicked(CustomerAddressItemModel customerAddressItemModel) {
        // Editing passes the edited address on but leaves the list open.
        FlightDispatchInfoEditFragment.access$700(this.this$0, customerAddressItemModel);
    }

    @Override
    public void onAddressDelectClicked(int i) {
        // The deleted index is ignored. A new empty CustomerAddressItemModel is passed instead, so
        // the fragment gets a blank address whichever entry was removed.
        FlightDispatchInfoEditFragment.access$700(this.this$0, new CustomerAddressItemModel());
    }

    @Override
    public void onAddressAddClicked(CustomerAddressItemModel customerAddressItemModel) {
        FlightDispatchInfoEditFragment.access$700(this.this$0, customerAddressItemModel);
        // Removal follows access$700, so the new address is handed over before the list is closed.
        CtripFragmentExchangeController.removeFragment(this.this$0.getFragmentManager(), this.val$addressList.getTagName());
    }
}
