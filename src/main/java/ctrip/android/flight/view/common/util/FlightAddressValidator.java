package ctrip.android.flight.view.common.util;

import ctrip.android.flight.util.FlightAddressVarify;
import ctrip.android.personinfo.address.model.CustomerAddressItemModel;

/**
 * The delivery address check of the flight address lists: FlightAddressVarify's check of a
 * delivery address (as the RN delivery address check runs it), on the address book entry the
 * host's list hands over. Returns -1 when it passes, else the string id of the first problem.
 */
public class FlightAddressValidator {

    public static int validateAddress(ctrip.business.system.model.CustomerAddressItemModel addressData) {
        CustomerAddressItemModel address = new CustomerAddressItemModel();
        address.recipient = addressData.recipient;
        address.mobilephone = addressData.mobilephone;
        address.provinceName = addressData.provinceName;
        address.cityName = addressData.cityName;
        address.cantonName = addressData.cantonName;
        address.address = addressData.address;
        address.postCode = addressData.postCode;
        return FlightAddressVarify.isAddressDataValidate(address, false, false);
    }
}
