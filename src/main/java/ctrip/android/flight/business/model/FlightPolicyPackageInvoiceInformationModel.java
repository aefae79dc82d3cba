/*
 * Describes the invoice attached to a policy package: whether an invoice title is shown, the
 * invoice kind and its display name. All fields are primitives or Strings, so the shallow
 * super.clone gives a copy that shares no mutable state with the original.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightPolicyPackageInvoiceInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format text, false hides the title (electronic or fixed-amount invoices) and true
     * shows it (ordinary invoice).
     */
    @SerializeField(format = "0=不展示发票抬头（如：电子发票，定额发票） 1=展示发票抬头（如：普通发票）", index = 0, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.BOOL)
    public boolean isShowInvoiceTitle = false;

    /**
     * The format text lists 1 ordinary (title allowed, delivered), 2 fixed-amount (no title,
     * delivered) and 3 electronic (no title, not delivered); 0 is the Java default and is not
     * among them.
     */
    @SerializeField(format = "1=普通发票（支持填写发票抬头，需要配送） 2=定额发票（不支持发票抬头，需要配送） 3=电子发票（不支持发票抬头，不需要配送）", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int invoiceType = 0;

    @SerializeField(format = "1=下发（如：发票） 2=下发（如：发票） 3=下发（如：电子发票）", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String invoiceName = "";

    public FlightPolicyPackageInvoiceInformationModel() {
        this.realServiceCode = "11001701";
    }

    @Override
    public FlightPolicyPackageInvoiceInformationModel clone() {
        FlightPolicyPackageInvoiceInformationModel ret = null;
        try {
            // No list fields exist, so unlike the sibling models nothing is reassigned after the
            // shallow copy.
            ret = (FlightPolicyPackageInvoiceInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
