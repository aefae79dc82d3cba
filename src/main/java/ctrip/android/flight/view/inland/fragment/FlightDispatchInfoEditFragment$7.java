/*
 * An address-operate listener that acts only on add. Edit and delete are ignored.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.business.system.model.CustomerAddressItemModel;

class FlightDispatchInfoEditFragment$7 implements OnAddressOperateInterface {
    final FlightDispatchInfoEditFragment this$0;

    @Override
    public void onAddressEditClicked(CustomerAddressItemModel customerAddressItemModel) {
    }

    FlightDispatchInfoEditFragment$7(FlightDispatchInfoEditFragment flightDispatchInfoEditFragment) {
        this.this$0 = flightDispatchInfoEditFragment;
    }

    @Override
    public void onAddressDelectClicked(int i) {
    }

    @Override
    public void onAddressAddClicked(CustomerAddressItemModel customerAddressItemModel) {
        // A null address is not passed to access$700, but the dispatch views are still refreshed
        // after every add.
        if (customerAddressItemModel != null) {
            FlightDispatchInfoEditFragment.access$700(this.this$0, customerAddressItemModel);
        }
        this.this$0.refreshDispatchViews();
    }
}
