/*
 * Holds the invoice options sent for a package on the international fill-in page: whether an
 * invoice title can be entered, which kind of invoice applies, and its display name. The
 * serializer fills each field by its index and protobuf tag, and clone() returns a field-by-field
 * copy.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlFillinPagePackageInvoiceInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per its format, only the ordinary invoice shows a title. That matches invoiceType 1 in the
     * next field's format; electronic and quota invoices fall under false.
     */
    @SerializeField(format = "0=不展示发票抬头（如：电子发票，定额发票）;1=展示发票抬头（如：普通发票）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.BOOL)
    public boolean isShowInvoiceTitle = false;
    @SerializeField(format = "1=普通发票（支持填写发票抬头，需要配送）;2=定额发票（不支持发票抬头，需要配送）;3=电子发票（不支持发票抬头，不需要配送）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int invoiceType = 0;
    @SerializeField(format = "1=下发（如：发票）;2=下发（如：发票）;3=下发（如：电子发票）", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String invoiceName = "";

    public FlightIntlFillinPagePackageInvoiceInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightIntlFillinPagePackageInvoiceInformationModel clone() {
        // Returns null instead of throwing when super.clone() fails. Every field is a primitive or
        // an immutable String, so no field needs a further copy.
        try {
            return (FlightIntlFillinPagePackageInvoiceInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
