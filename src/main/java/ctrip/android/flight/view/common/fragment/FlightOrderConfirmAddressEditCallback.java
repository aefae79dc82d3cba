/*
 * Applies address events from an AddressEditForFlight screen to the order-confirm fragment's
 * selected postal address. Edits and deletes go through updatePostAddressFor, which changes the
 * selection only when the event's inforID matches it. An add replaces the selection with a clone,
 * refreshes the address text, and then closes the edit screen by its tag.
 */
package ctrip.android.flight.view.common.fragment;

import ctrip.android.flight.view.common.address.AddressEditForFlight;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.business.system.model.CustomerAddressItemModel;

class FlightOrderConfirmAddressEditCallback
  implements OnAddressOperateInterface
{
  final FlightOrderConfirmBaseFragment fragment;
  final AddressEditForFlight editFragment;

  FlightOrderConfirmAddressEditCallback(FlightOrderConfirmBaseFragment fragment, AddressEditForFlight editFragment)
  {
    this.fragment = fragment;
    this.editFragment = editFragment;
  }
  
  @Override
  public void onAddressEditClicked(CustomerAddressItemModel addressModel)
  {
    FlightOrderConfirmBaseFragment.updatePostAddressFor(this.fragment, addressModel, addressModel.inforID);
  }
  
  @Override
  public void onAddressDelectClicked(int inforId)
  {
    // A delete has no model of its own, so a fresh empty one is passed; if the deleted id is the
    // selected one, the selection becomes that empty model.
    FlightOrderConfirmBaseFragment.updatePostAddressFor(this.fragment, new CustomerAddressItemModel(), inforId);
  }
  
  @Override
  public void onAddressAddClicked(CustomerAddressItemModel addressModel)
  {
    this.fragment.orderConfirmCache.selectPostAddressModel = addressModel.clone();
    FlightOrderConfirmBaseFragment.refreshAddressTextFor(this.fragment);
    // Removal needs the activity's fragment manager, so the edit screen is left open once the
    // fragment is detached.
    if (this.fragment.getActivity() != null) {
      CtripFragmentExchangeController.removeFragment(this.fragment.getActivity().getSupportFragmentManager(), this.editFragment.getTagName());
    }
  }
}
