// Stand-in for the host app's ctrip.base.logical.component.commonview.address.AddressVarify: checks a delivery
// address in the order recipient, phone, province / city / district, street address, post code, and answers -1
// when it passes or the host string id of the first problem (the host string ids the module's own copy of this
// check uses).
package ctrip.base.logical.component.commonview.address;

import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.foundation.util.StringUtil;

public class AddressVarify {

    /** smallCity: province, city and district may be missing; checkPostCode: a valid post code is required. */
    public static int isAddressDataValidate(CustomerAddressItemModel customerAddress, boolean smallCity, boolean checkPostCode) {
        String recipient = customerAddress.recipient == null ? "" : customerAddress.recipient.trim().replace(" ", "");
        String address = customerAddress.address == null ? "" : customerAddress.address.trim().replace(" ", "");
        String phone = customerAddress.mobilephone;
        if (StringUtil.emptyOrNull(recipient)) {
            return 2131231121;
        }
        if (StringUtil.emptyOrNull(phone)) {
            return 2131231119;
        }
        if (phone.length() != 11 || StringUtil.isNumString(phone) == 0) {
            return 2131231118;
        }
        if (!smallCity && (StringUtil.emptyOrNull(customerAddress.provinceName) || StringUtil.emptyOrNull(customerAddress.cityName)
                || customerAddress.cantonName == null)) {
            return 2131230834;
        }
        if (StringUtil.emptyOrNull(address)) {
            return 2131231080;
        }
        if (StringUtil.getSBCCaseLength(address) > 100) {
            return 2131231124;
        }
        if (checkPostCode) {
            if (StringUtil.emptyOrNull(customerAddress.postCode)) {
                return 2131231111;
            }
            if (PersonUtil.isValidPostCode(customerAddress.postCode) == 0) {
                return 2131231120;
            }
        }
        return -1;
    }
}
