// Stand-in for the host app's address-book sender (ctrip.sender.widget.AddressSender): the address book is a
// member service (see MemberServiceSender), so no request goes out.
package ctrip.sender.widget;

import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.sender.SenderResultModel;

public class AddressSender extends MemberServiceSender {

    private static final AddressSender instance = new AddressSender();

    public static AddressSender getInstance() {
        return instance;
    }

    public SenderResultModel sendAddAddress(CustomerAddressItemModel address, String addressType) {
        return notSent("sendAddAddress");
    }

    public SenderResultModel sendEditAddress(CustomerAddressItemModel address, String addressType) {
        return notSent("sendEditAddress");
    }

    public SenderResultModel sendDeleteAddress(int inforID) {
        return notSent("sendDeleteAddress");
    }
}
