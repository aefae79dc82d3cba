/*
 * Handles add, edit and delete actions from the flight address list for the order-confirm
 * fragment. A picked address is cloned into orderConfirmCache, the address text is refreshed and
 * the list is removed by its tag. Edit and delete both go through updatePostAddressFor with an
 * address id.
 */
package ctrip.android.flight.view.common.fragment;

import ctrip.android.flight.view.common.address.AddressListForFlight;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.business.system.model.CustomerAddressItemModel;

class FlightOrderConfirmAddressListOperateCallback
  implements OnAddressOperateInterface
{
  final FlightOrderConfirmBaseFragment fragment;
  final AddressListForFlight addressList;
  
  FlightOrderConfirmAddressListOperateCallback(FlightOrderConfirmBaseFragment fragment, AddressListForFlight addressList)
  {
    this.fragment = fragment;
    this.addressList = addressList;
  }
  
  @Override
  public void onAddressAddClicked(CustomerAddressItemModel addressModel)
  {
    this.fragment.orderConfirmCache.selectPostAddressModel = addressModel.clone();
    FlightOrderConfirmBaseFragment.refreshAddressTextFor(this.fragment);
    // getActivity() is null once the fragment is detached. In that case the cache and the text
    // still change, but the list is not removed.
    if (this.fragment.getActivity() != null) {
      CtripFragmentExchangeController.removeFragment(this.fragment.getActivity().getSupportFragmentManager(), this.addressList.getTagName());
    }
  }
  
  @Override
  public void onAddressDelectClicked(int inforId)
  {
    // A fresh empty model is passed with the deleted id, so updatePostAddressFor receives the id
    // but no address data.
    FlightOrderConfirmBaseFragment.updatePostAddressFor(this.fragment, new CustomerAddressItemModel(), inforId);
  }
  
  @Override
  public void onAddressEditClicked(CustomerAddressItemModel addressModel)
  {
    FlightOrderConfirmBaseFragment.updatePostAddressFor(this.fragment, addressModel, addressModel.inforID);
  }
}
