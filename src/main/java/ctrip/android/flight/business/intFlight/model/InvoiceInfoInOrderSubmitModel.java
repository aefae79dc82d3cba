/*
 * Carries invoice data sent with an order submit: a title, remarks and an amount. The constructor
 * sets a fixed service code, and clone returns a copy, or null when super.clone throws.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class InvoiceInfoInOrderSubmitModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";
    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String remarks = "";
    /**
     * amount uses serverType Decimal with length 8 and starts as a new PriceType, so it is
     * non-null before any value is read in.
     */
    @SerializeField(index = 2, format = "", length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public PriceType amount = new PriceType();

    public InvoiceInfoInOrderSubmitModel() {
        super.realServiceCode = "11000701";
    }

    @Override
    public InvoiceInfoInOrderSubmitModel clone() {
        InvoiceInfoInOrderSubmitModel cloneObj = null;
        try {
            cloneObj = (InvoiceInfoInOrderSubmitModel) super.clone();
        } catch (Exception exception) {
            BusinessLogUtil.d("Exception", exception);
            cloneObj = null;
        }
        return cloneObj;
    }
}
