// Stand-in for the host app's ctrip.android.personinfo.address.model.CustomerAddressItemModel: one of the user's
// delivery addresses.
package ctrip.android.personinfo.address.model;

import java.io.Serializable;

public class CustomerAddressItemModel implements Cloneable, Serializable {

    public int inforID;
    public String recipient = "";
    public String mobilephone = "";
    public String countryCode = "";
    public int provinceID;
    public String provinceName = "";
    public int cityID;
    public String cityName = "";
    public int cantonID;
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
