/*
 * Handles address-picker events for the refund screen. Only adding an address does anything: it
 * stores the address as the order's EMS address, rebuilds the dispatch section, then shows the
 * refund confirmation.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.business.system.model.CustomerAddressItemModel;

class FlightReturnTicketAddressListener implements OnAddressOperateInterface {
    final FlightReturnTicketFragment fragment;

    FlightReturnTicketAddressListener(FlightReturnTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddressEditClicked(CustomerAddressItemModel customerAddressItemModel) {
    }

    @Override
    public void onAddressDelectClicked(int addressId) {
    }

    @Override
    public void onAddressAddClicked(CustomerAddressItemModel customerAddressItemModel) {
        // Written to the shared order cache first, so the rebuilt dispatch section reads the new
        // address.
        this.fragment.orderCacheBean.dispatchModel.selectEMSAddressModel = customerAddressItemModel;
        this.fragment.resetDispatchFragment();
        this.fragment.showRefundConfirm();
    }
}
