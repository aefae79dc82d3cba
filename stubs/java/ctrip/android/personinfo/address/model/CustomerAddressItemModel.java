// Stand-in for the host app's ctrip.android.personinfo.address.model.CustomerAddressItemModel (new name): the
// saved delivery address of ctrip.business.system.model.CustomerAddressItemModel, with the phone's country code.
package ctrip.android.personinfo.address.model;

public class CustomerAddressItemModel extends ctrip.business.system.model.CustomerAddressItemModel {

    public String countryCode = "";

    @Override
    public CustomerAddressItemModel clone() {
        return (CustomerAddressItemModel) super.clone();
    }
}
