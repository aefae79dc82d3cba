// Stand-in for the host app's ctrip.android.personinfo.address.CtripAddressManager: the user's delivery addresses
// (loaded by the host's member services; empty until a caller sets them).
package ctrip.android.personinfo.address;

import java.util.ArrayList;

import ctrip.android.personinfo.address.model.CustomerAddressItemModel;

public class CtripAddressManager {

    private static final CtripAddressManager instance = new CtripAddressManager();
    private final ArrayList<CustomerAddressItemModel> addressList = new ArrayList<CustomerAddressItemModel>();

    public static CtripAddressManager getInstance() {
        return instance;
    }

    /** A copy of the addresses. */
    public synchronized ArrayList<CustomerAddressItemModel> getAddressList() {
        return new ArrayList<CustomerAddressItemModel>(addressList);
    }

    public synchronized void setAddressList(ArrayList<CustomerAddressItemModel> list) {
        addressList.clear();
        if (list != null) {
            addressList.addAll(list);
        }
    }
}
