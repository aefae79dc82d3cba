// Stand-in for the host app's ctrip.base.logical.component.commonview.address.OnAddressOperateInterface: what an
// address list or edit page tells its owner (add, edit, delete an address, leave the page).
package ctrip.base.logical.component.commonview.address;

import ctrip.android.personinfo.address.model.CustomerAddressItemModel;

public interface OnAddressOperateInterface {
    void onAddressAddClicked(CustomerAddressItemModel addressModel);

    void onAddressEditClicked(CustomerAddressItemModel addressModel);

    void onAddressDelectClicked(int inforID);

    /** Leaves the address page; owners that need it override this. */
    default void onBackToLastScene() {
    }
}
