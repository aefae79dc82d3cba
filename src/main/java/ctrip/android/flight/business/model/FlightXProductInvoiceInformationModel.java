/*
 * Holds invoice display settings for one response: a flag for showing the invoice title, an
 * integer template type and a template name. Each is an optional protobuf-style field with tags 1
 * to 3.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightXProductInvoiceInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightXProductInvoiceInformationModel() {
        super();
        // Every instance starts with the same fixed code in the inherited realServiceCode field.
        this.realServiceCode = "13011301";
    }

    @ProtoBufferField(tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isShowInvoiceTitle = false;//是否显示发票抬头

    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int invoiceType = 0;//发票模板类型

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String invoiceName = "";//发票模板名称

    public FlightXProductInvoiceInformationModel clone() {
        FlightXProductInvoiceInformationModel cloneObj = null;
        try {
            // If the inherited clone throws, the trace is printed and null is returned, so callers
            // must check the result.
            cloneObj = (FlightXProductInvoiceInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
