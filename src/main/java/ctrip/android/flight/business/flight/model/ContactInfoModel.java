/*
 * Holds a contact name and mobile number, both marked required; clone() returns a copy or null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @Function Contact information
 */

public class ContactInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * Sets the same realServiceCode, 10401001, as BspetInfoModel and CreditCardInfoModel.
     */
    public ContactInfoModel() {
        this.realServiceCode = "10401001";
    }
    ;
    @SerializeField(require = true, index = 0, length = 0, type = SerializeType.Dynamic)
    public String contactName = "";
    @SerializeField(require =true, index = 1, length = 0, type = SerializeType.Dynamic)
    public String contactMobile = "";
    @Override
    public ContactInfoModel clone() {
        // If super.clone() throws, the exception is logged and null is returned.
        ContactInfoModel model = null;
        try {
            model = (ContactInfoModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }

}
