/*
 * Holds invoice settings for a product: whether to show the invoice title, the invoice type code
 * and the invoice name text.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 产品发票信息
 *
 */
public class FlightXProductInvoiceInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightXProductInvoiceInformationModel() {
        super.realServiceCode = "11001701";
        isShowInvoiceTitle = false;
        invoiceType = 0;
        invoiceName = "";
    }

    /**
     * Per the format, false hides the invoice title, as for electronic or fixed-amount invoices,
     * and true shows it, as for ordinary invoices.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.Boolean, serverType = "Boolean", require = false, format = "0=不展示发票抬头（如：电子发票，定额发票） 1=展示发票抬头（如：普通发票）")
    @ProtoBufferField(tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isShowInvoiceTitle;

    /**
     * Per the format, 1 is an ordinary invoice with a title and delivery, 2 a fixed-amount invoice
     * with delivery but no title, and 3 an electronic invoice with neither; the default 0 is not
     * listed.
     */
    @SerializeField(index = 1, length = 0, type = SerializeType.Int4, serverType = "Int32", require = false, format = "1=普通发票（支持填写发票抬头，需要配送） 2=定额发票（不支持发票抬头，需要配送） 3=电子发票（不支持发票抬头，不需要配送）")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int invoiceType;

    /**
     * The server sends a name for each type, for example the text for an electronic invoice when
     * invoiceType is 3.
     */
    @SerializeField(index = 2, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "1=下发（如：发票） 2=下发（如：发票） 3=下发（如：电子发票）")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String invoiceName;

    /**
     * The three fields are primitives or a String, so nothing beyond super.clone is copied; null
     * is returned if it throws.
     */
    public FlightXProductInvoiceInformationModel clone() {
        FlightXProductInvoiceInformationModel cloneInvoiceInformation = null;
        try {
            cloneInvoiceInformation = (FlightXProductInvoiceInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneInvoiceInformation;
    }

}
