/*
 * Applies the address chosen with the list's save button to the order-confirm fragment. It removes
 * the address list from the activity's fragment manager by its tag. Then it stores the model
 * itself, not a clone, in orderConfirmCache and refreshes the address text.
 */
package ctrip.android.flight.view.common.fragment;

import ctrip.android.flight.view.common.address.AddressListForFlight;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.commonview.address.AddressListBaseFragment;
import ctrip.business.system.model.CustomerAddressItemModel;

class FlightOrderConfirmAddressSaveListener
  implements AddressListBaseFragment.OnAddressListSaveSelectedClickListener
{
  final FlightOrderConfirmBaseFragment fragment;
  final AddressListForFlight addressList;
  
  FlightOrderConfirmAddressSaveListener(FlightOrderConfirmBaseFragment fragment, AddressListForFlight addressList)
  {
    this.fragment = fragment;
    this.addressList = addressList;
  }
  
  @Override
  public void OnAddressListSaveButtonClicked(CustomerAddressItemModel addressModel)
  {
    // The list fragment is looked up by the tag name the address list reports, so that name must
    // match the tag it was added under.
    CtripFragmentExchangeController.removeFragment(this.fragment.getActivity().getSupportFragmentManager(), this.addressList.getTagName());
    // This is stored before refreshAddressTextFor runs, so orderConfirmCache already holds the new address
    // when that call starts.
    this.fragment.orderConfirmCache.selectPostAddressModel = addressModel;
    FlightOrderConfirmBaseFragment.refreshAddressTextFor(this.fragment);
  }
}
