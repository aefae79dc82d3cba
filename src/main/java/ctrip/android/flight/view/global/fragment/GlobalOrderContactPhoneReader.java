/*
 * Receives a phone number picked from the device contacts and puts it into the order's contact
 * mobile and into one of the page's two phone fields.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.base.logical.component.controler.CtripGetContactPhoneListener;
import ctrip.foundation.util.StringUtil;

class GlobalOrderContactPhoneReader
    implements CtripGetContactPhoneListener {

    final GlobalOrderFragmentV2 owner;

    public void readContactPhone(String mobile, String phone, String country) {
        mobile = phone;
        if (!StringUtil.emptyOrNull(phone)) {
            mobile = phone;
            // A number longer than 20 characters is replaced by an empty string before it is
            // stored.
            if (phone.length() > 20)
                mobile = "";
        }
        owner.orderCache.contactMobile = mobile;
        // The field limit is at least 14 and grows to the number's length. For example, a
        // 17-character number allows 17 and a 9-character one keeps 14.
        int maxLength = Math.max(mobile == null ? 0 : mobile.length(), 14);
        owner.contactPhoneBar.setMaxLength(maxLength);
        phone = mobile;
        if (StringUtil.emptyOrNull(mobile))
            phone = "";
        // A contactMobileType of 1 selects phoneInfoBar; any other value writes into
        // contactPhoneBar.
        if (owner.contactMobileType == 1)
            owner.phoneInfoBar.setEditorText(phone);
        else
            owner.contactPhoneBar.setEditorText(phone);
    }

    GlobalOrderContactPhoneReader(GlobalOrderFragmentV2 outerFragment) {
        super();
        owner = outerFragment;
    }
}
