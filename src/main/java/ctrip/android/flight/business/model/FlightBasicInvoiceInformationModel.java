/*
 * Carries one set of invoice data as a CtripBusinessBean whose seven public fields each have a
 * distinct protobuf tag, a type and an optional label for serialization. The constructor fixes the
 * inherited service code, and clone() produces a copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 发票信息
 */
public class FlightBasicInvoiceInformationModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";//抬头

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String body = "";//内容

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String taxNo = "";//税号

    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int invoiceTitleType = 0;//发票抬头类型：1：个人抬头  0：企业抬头

    @ProtoBufferField(tag = 5, type = Datatype.INT64, label = Label.OPTIONAL)
    public long invoiceId = 0;//涉及到用户发票信息的流程：必填，没有的话传0

    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int categoryType = 0;//类别：0 国内，1 国际

    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageCategoryInvoiceType = 0;//询价是否包含发票，1包含，0不包含

    public FlightBasicInvoiceInformationModel() {
        // Sets the inherited realServiceCode to a fixed value for every new instance;
        // super.clone() in clone() carries that value over to the copy.
        realServiceCode = "11000502";
    }

    @Override
    public FlightBasicInvoiceInformationModel clone() {
        FlightBasicInvoiceInformationModel cloneModel = null;
        try {
            // Field-by-field copy. Every field here is a String or a primitive, so nothing needs
            // reassigning afterwards. If cloning throws, the stack trace is printed and null is
            // returned.
            cloneModel = (FlightBasicInvoiceInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
