/*
 * Pairs a package category with an invoice category and its description text under
 * ProtoBufferField tags 1 to 3. The clone method copies through the superclass and returns null if
 * that throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PackageInvoiceTypeInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Both categories default to 0 and invoiceDesc to an empty string, so a freshly built object
     * holds no nulls.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int packageCategory = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int invoiceCategory = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String invoiceDesc = "";

    public PackageInvoiceTypeInformationModel() {
        super.realServiceCode = "10400202";
    }

    @Override
    public PackageInvoiceTypeInformationModel clone() {
        PackageInvoiceTypeInformationModel model = null;
        try {
            // Any exception from super.clone is printed, leaving model null for the return.
            model = (PackageInvoiceTypeInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
