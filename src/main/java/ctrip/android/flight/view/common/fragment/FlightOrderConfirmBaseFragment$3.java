package ctrip.android.flight.view.common.fragment;

import ctrip.android.flight.view.common.address.AddressListForFlight;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.commonview.address.AddressListBaseFragment;
import ctrip.business.system.model.CustomerAddressItemModel;

/**
 * Called when the user saves a selection in the flight address list.
 */
class FlightOrderConfirmBaseFragment$3
  implements AddressListBaseFragment.OnAddressListSaveSelectedClickListener
{
  final FlightOrderConfirmBaseFragment fragment;
  final AddressListForFlight addressList;
  
  FlightOrderConfirmBaseFragment$3(FlightOrderConfirmBaseFragment paramFlightOrderConfirmBaseFragment, AddressListForFlight paramAddressListForFlight)
  {
    this.fragment = paramFlightOrderConfirmBaseFragment;
    this.addressList = paramAddressListForFlight;
  }
  
  @Override
  public void OnAddressListSaveButtonClicked(CustomerAddressItemModel paramCustomerAddressItemModel)
  {
    // The list fragment is removed before the selection is stored.
    CtripFragmentExchangeController.removeFragment(this.fragment.getActivity().getSupportFragmentManager(), this.addressList.getTagName());
    // This is stored before access$600 runs, so orderConfirmCache already holds the new address
    // when that call starts.
    this.fragment.orderConfirmCache.selectPostAddressModel = paramCustomerAddressItemModel;
    FlightOrderConfirmBaseFragment.access$600(this.fragment);
  }
}
