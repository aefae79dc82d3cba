// Stand-in for the host app's ctrip.base.logical.component.commonview.address.SelectAddressClick: a save listener of
// the address list whose owner takes the picked address in SaveClick (and hears of deletions).
package ctrip.base.logical.component.commonview.address;

import ctrip.business.system.model.CustomerAddressItemModel;

public abstract class SelectAddressClick implements AddressListBaseFragment.OnAddressListSaveSelectedClickListener {

    public void OnAddressListSaveButtonClicked(CustomerAddressItemModel customerAddressItemModel) {
        SaveClick(customerAddressItemModel);
    }

    public void SaveClick(CustomerAddressItemModel addressModel) {
    }

    public void deleteAddress(CustomerAddressItemModel addressModel) {
    }
}
