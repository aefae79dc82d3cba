// Stand-in for the host app's ctrip.base.logical.component.commonview.address.OnAddressOperateInterface: what an
// address list or edit page tells its owner (add, edit, delete an address, leave the page); owners override what
// they need.
package ctrip.base.logical.component.commonview.address;

import ctrip.business.system.model.CustomerAddressItemModel;

public interface OnAddressOperateInterface {
    default void onAddressAddClicked(CustomerAddressItemModel addressModel) {
    }

    default void onAddressEditClicked(CustomerAddressItemModel addressModel) {
    }

    default void onAddressDelectClicked(int inforID) {
    }

    default void onBackToLastScene() {
    }
}
