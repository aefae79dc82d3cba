/*
 * Holds the mailing details of a flight preference as plain public fields. The fields are filled
 * from either of two service models and read back as a display string or a joined string. Both
 * setViewModelFromService overloads overwrite fields in place. clone returns a separate instance
 * with the same field values.
 */
package ctrip.android.flight.viewmodel.inland.model;

import ctrip.android.flight.business.common.model.UserDIYPreferenceInfomationModel;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.business.ViewModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.foundation.util.LogUtil;

public class FlightUserFavoriteDetailDeliveryViewModel extends ViewModel {

    public String contactMobile = "";
    public boolean isNeedReceipt = false;
    public String recipient = "";
    public String recipientMobile = "";
    public String province = "";
    public String city = "";
    public String district = "";
    public String districtID = "";
    public String address = "";

    @Override
    public FlightUserFavoriteDetailDeliveryViewModel clone(){
        FlightUserFavoriteDetailDeliveryViewModel cloneModel = new FlightUserFavoriteDetailDeliveryViewModel();
        try{
            cloneModel.contactMobile = this.contactMobile;
            cloneModel.isNeedReceipt = this.isNeedReceipt;
            cloneModel.recipient = this.recipient;
            cloneModel.recipientMobile = this.recipientMobile;
            cloneModel.province = this.province;
            cloneModel.city = this.city;
            cloneModel.district = this.district;
            cloneModel.districtID = this.districtID;
            cloneModel.address = this.address;
        }catch(Exception e){
            LogUtil.e("CloneException",e);
        }
        return cloneModel;
    }

    public void setViewModelFromService(UserDIYPreferenceInfomationModel model){
        this.contactMobile = model.contactMobile;
        this.isNeedReceipt = model.isNeedReceipt;
        this.recipient = model.recipient;
        this.recipientMobile = model.recipientMobile;
        this.province = model.province;
        this.city = model.city;
        this.district = model.district;
        this.districtID = model.districtID;
        this.address = model.address;
    }

    /**
     * Unlike the other overload, this one keeps contactMobile and isNeedReceipt as they are. It
     * maps mobilephone, provinceName, cityName and cantonName onto the recipient and address
     * fields.
     */
    public void setViewModelFromService(CustomerAddressItemModel model) {
        this.recipient = model.recipient;
        this.recipientMobile = model.mobilephone;
        this.province = model.provinceName;
        this.city = model.cityName;
        this.district = model.cantonName;
        // Concatenating with an empty string gives cantonID in string form, e.g. 12 becomes "12".
        this.districtID = model.cantonID + "";
        this.address = model.address;
    }

    /**
     * Builds two lines. The first is the recipient followed by the formatted mobile in
     * parentheses; the second is province, city, district and address with no separator. For
     * example, recipient "R", province "P", city "C", district "D" and address "X" give
     * "R(<formatted mobile>)\nPCDX".
     */
    public String getDisplayContent(){
        StringBuilder addressBuilder = new StringBuilder();
        StringBuilder displayContentBuilder = new StringBuilder();
        addressBuilder.append(province).append(city).append(district).append(address);
        displayContentBuilder.append(recipient).append("(").append(FlightUtil.getFormattedPhoneNumber(recipientMobile)).append(")").append("\n");
        displayContentBuilder.append(addressBuilder.toString());
        return displayContentBuilder.toString();
    }

    public String getAddressStr() {
        // Joins the recipient, the raw mobile and the address parts with no separators and no
        // phone formatting.
        return recipient + recipientMobile + province + city + district + address;
    }

}
