/*
 * Identifies a credit card by two required integer ids, a card info id and a card type id; clone()
 * returns a copy or null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @Function Credit card information
 */

public class CreditCardInfoModel extends CtripBusinessBean implements Cloneable {
    public CreditCardInfoModel() {
        this.realServiceCode = "10401001";
    }
    ;
    /**
     * Both ids are Default-typed with server type Int32 and length 10, which matches the ten
     * digits of the largest Int32, 2147483647.
     */
    @SerializeField(format = "", require = true, index = 0, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int cardInfoId = 0;
    @SerializeField(format = "", require = true, index = 1, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int cardTypeId = 0;

    @Override
    public CreditCardInfoModel clone() {
        // If super.clone() throws, the exception is logged and null is returned.
        CreditCardInfoModel model = null;
        try {
            model = (CreditCardInfoModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }

}
