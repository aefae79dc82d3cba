// Stand-in for the host app's ctrip.android.personinfo.address.view.OnAddressOperateInterface (new name): what an
// address page tells its owner, with the new address model; owners override what they need.
package ctrip.android.personinfo.address.view;

import ctrip.android.personinfo.address.model.CustomerAddressItemModel;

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
