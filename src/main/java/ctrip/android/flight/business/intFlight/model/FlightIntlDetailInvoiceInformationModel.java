/*
 * Describes an invoice option with a type code and a display name, and copies itself with clone().
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlDetailInvoiceInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per the annotation, 1 is a travel-package invoice and 2 an ordinary invoice; the default 0
     * is neither.
     */
    @SerializeField(format = "1=旅行套餐发票;2=普通发票", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int invoiceType = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String invoiceName = "";

    /**
     * Sets realServiceCode to 11000302, unlike the 11000802 used by most models in this package.
     */
    public FlightIntlDetailInvoiceInformationModel() {
        this.realServiceCode = "11000302";
    }

    /**
     * An int and an immutable String need no separate copy, so super.clone() is the whole copy. If
     * it throws, the exception is logged and null is returned.
     */
    public FlightIntlDetailInvoiceInformationModel clone() {
        FlightIntlDetailInvoiceInformationModel invoiceInformationModel = null;
        try {
            invoiceInformationModel = (FlightIntlDetailInvoiceInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return invoiceInformationModel;
    }
}
