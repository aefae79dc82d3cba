/*
 * Pairs an int invoice type with its display name. clone is a plain super.clone() because the
 * fields are a primitive and an immutable String.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandInvoiceInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandInvoiceTypeInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Unlike the enum in FlightInlandInvoiceInformationModel, the type here is a plain int. The
     * default 0 matches neither listed value, 1 or 2.
     */
    @SerializeField(format = "1=套餐发票;2=行程单+差额发票", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int invoiceType = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String invoiceName = "";

    public FlightInlandInvoiceTypeInformationModel() {
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandInvoiceTypeInformationModel clone() {
        FlightInlandInvoiceTypeInformationModel bean = null;

        try {
            bean = (FlightInlandInvoiceTypeInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }
}
