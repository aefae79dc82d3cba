/*
 * Handles the address picker on the change fill form: adding an address stores it as the EMS
 * delivery address, refreshes the delivery section and rechecks the booking, while delete and edit
 * do nothing.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.business.system.model.CustomerAddressItemModel;

class FlightChangeFillAddressListener implements OnAddressOperateInterface {
    final FlightChangeFillFragment fragment;

    FlightChangeFillAddressListener(FlightChangeFillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddressAddClicked(CustomerAddressItemModel addressItemModel) {
        // Overwrites any earlier choice in the shared cache bean, so the last address picked wins.
        fragment.cacheBean.dispatchModel.selectEMSAddressModel = addressItemModel;
        fragment.refreshDispatch();
        fragment.checkAndBook();
    }

    @Override
    public void onAddressDelectClicked(int addressId) {
    }

    @Override
    public void onAddressEditClicked(CustomerAddressItemModel addressItemModel) {
    }
}
