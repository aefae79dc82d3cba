/*
 * Listens for the save button of an address list. The selected address goes to the fragment
 * through access$700, and the list fragment is then removed by its tag name.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.view.common.address.AddressListForFlight;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.commonview.address.AddressListBaseFragment;
import ctrip.business.system.model.CustomerAddressItemModel;

class FlightDispatchInfoEditFragment$11 implements AddressListBaseFragment.OnAddressListSaveSelectedClickListener {
    final FlightDispatchInfoEditFragment this$0;
    final AddressListForFlight val$addressList;

    FlightDispatchInfoEditFragment$11(FlightDispatchInfoEditFragment flightDispatchInfoEditFragment, AddressListForFlight addressListForFlight) {
        this.this$0 = flightDispatchInfoEditFragment;
        this.val$addressList = addressListForFlight;
    }

    @Override
    public void OnAddressListSaveButtonClicked(CustomerAddressItemModel customerAddressItemModel) {
        FlightDispatchInfoEditFragment.access$700(this.this$0, customerAddressItemModel);
        // The removal comes after access$700, so the address reaches the fragment before the list
        // closes. It uses the activity's support fragment manager, not the fragment's own manager,
        // which the add path in the $12 listener uses.
        CtripFragmentExchangeController.removeFragment(this.this$0.getActivity().getSupportFragmentManager(), this.val$addressList.getTagName());
    }
}
