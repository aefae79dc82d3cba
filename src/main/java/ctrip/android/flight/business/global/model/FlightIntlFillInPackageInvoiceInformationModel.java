/*
 * Carries the invoice settings of an international fill-in package: whether to show an invoice
 * title, which invoice type applies, and the invoice name to display. The fields map to
 * SerializeField index 0 to 2 and protobuf tags 1 to 3. clone returns a field copy, or null if
 * cloning throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 发票信息
 */
public class FlightIntlFillInPackageInvoiceInformationModel extends CtripBusinessBean implements
        Cloneable {
    /**
     * True shows an invoice title (ordinary invoice) and false hides it (electronic or
     * fixed-amount invoice). In both format lists only invoiceType 1 supports a title.
     */
    @SerializeField(index = 0, length = 0, require = false, serverType = "", type = SerializeType.Boolean, format = "0=不展示发票抬头（如：电子发票，定额发票）;1=展示发票抬头（如：普通发票）")
    @ProtoBufferField(tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isShowInvoiceTitle = false;

    /**
     * 1 is an ordinary invoice with a title and delivery, 2 is a fixed-amount invoice with
     * delivery but no title, and 3 is an electronic invoice with neither. The default 0 is outside
     * this list.
     */
    @SerializeField(index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4, format = "1=普通发票（支持填写发票抬头，需要配送）;2=定额发票（不支持发票抬头，需要配送）;3=电子发票（不支持发票抬头，不需要配送）")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int invoiceType = 0;

    @SerializeField(index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic, format = "1=下发（如：发票）;2=下发（如：发票）;3=下发（如：电子发票）")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String invoiceName = "";

    public FlightIntlFillInPackageInvoiceInformationModel() {
        realServiceCode = "11001701";
    }

    @Override
    public FlightIntlFillInPackageInvoiceInformationModel clone() {
        FlightIntlFillInPackageInvoiceInformationModel cloneObj = null;
        try {
            cloneObj = (FlightIntlFillInPackageInvoiceInformationModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
