package ctrip.android.flight.view.common.fragment;

import ctrip.android.flight.view.common.address.AddressListForFlight;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.business.system.model.CustomerAddressItemModel;

/**
 * Handles the add, delete and edit actions from the flight address list.
 */
class FlightOrderConfirmBaseFragment$4
  implements OnAddressOperateInterface
{
  final FlightOrderConfirmBaseFragment fragment;
  final AddressListForFlight addressList;
  
  FlightOrderConfirmBaseFragment$4(FlightOrderConfirmBaseFragment paramFlightOrderConfirmBaseFragment, AddressListForFlight paramAddressListForFlight)
  {
    this.fragment = paramFlightOrderConfirmBaseFragment;
    this.addressList = paramAddressListForFlight;
  }
  
  @Override
  public void onAddressAddClicked(CustomerAddressItemModel paramCustomerAddressItemModel)
  {
    // The clone is stored, not the list's own model instance.
    this.fragment.orderConfirmCache.selectPostAddressModel = paramCustomerAddressItemModel.clone();
    FlightOrderConfirmBaseFragment.access$600(this.fragment);
    // The fragment may be detached by now. The list is removed only while an activity is attached,
    // but the selection is kept either way.
    if (this.fragment.getActivity() != null) {
      CtripFragmentExchangeController.removeFragment(this.fragment.getActivity().getSupportFragmentManager(), this.addressList.getTagName());
    }
  }
  
  @Override
  public void onAddressDelectClicked(int paramInt)
  {
    // Delete passes a fresh empty model with the given int. Edit passes the item itself with its
    // inforID.
    FlightOrderConfirmBaseFragment.access$700(this.fragment, new CustomerAddressItemModel(), paramInt);
  }
  
  @Override
  public void onAddressEditClicked(CustomerAddressItemModel paramCustomerAddressItemModel)
  {
    FlightOrderConfirmBaseFragment.access$700(this.fragment, paramCustomerAddressItemModel, paramCustomerAddressItemModel.inforID);
  }
}
