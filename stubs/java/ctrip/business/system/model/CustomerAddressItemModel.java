// Stand-in for the host's saved delivery address (ctrip.business.system.model.CustomerAddressItemModel): the
// address book entry (id 0 = not saved yet) with its province/city/district.
package ctrip.business.system.model;

import java.io.Serializable;

public class CustomerAddressItemModel implements Serializable, Cloneable {

    public int inforID = 0;
    public String recipient = "";
    public String mobilephone = "";
    public int provinceID = 0;
    public String provinceName = "";
    public int cityID = 0;
    public String cityName = "";
    public int cantonID = 0;
    public String cantonName = "";
    public String address = "";
    public String postCode = "";

    @Override
    public CustomerAddressItemModel clone() {
        try {
            return (CustomerAddressItemModel) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
