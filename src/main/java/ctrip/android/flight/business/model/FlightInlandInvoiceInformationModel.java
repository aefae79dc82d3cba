/*
 * Holds invoice details for an order as a flat protobuf-annotated bean: an invoice type enum,
 * title, body and tax number strings, and numeric codes for title type, invoice id, category and
 * package category. Every field is a number, String or enum, so clone() is a single super.clone()
 * call.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.enumclass.FlightCreatOrderInvoiceTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandInvoiceInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Defaults to the enum's NULL constant, so an unset type is never a Java null.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.ENUM)
    public FlightCreatOrderInvoiceTypeEnum invoiceType = FlightCreatOrderInvoiceTypeEnum.NULL;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String title = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String body = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String taxNo = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
    public int invoiceTitleType = 0;
    /**
     * This is an INT64 tag held as a long; the other numeric codes here are 32-bit ints.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT64)
    public long invoiceId = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
    public int categoryType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32)
    public int packageCategoryInvoiceType = 0;

    public FlightInlandInvoiceInformationModel() {
        super.realServiceCode = "10401002";
    }

    /**
     * On any exception the stack trace is printed and null is returned instead of a copy.
     */
    public FlightInlandInvoiceInformationModel clone() {
        try {
            return (FlightInlandInvoiceInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
