/*
 * Describes one invoice option for an inland flight detail as a numeric type paired with a display
 * name, with a clone() that copies both values.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

@SuppressWarnings("serial")
public class FlightInlandDetailInvoiceInformationModel extends CtripBusinessBean implements Cloneable{
    {
        super.realServiceCode = "10400202";
    }

    /**
     * According to its format note, invoiceType takes 1 (package invoice), 2 (itinerary plus
     * difference invoice) or 4 (itinerary only). 0 is the default and is not one of the listed
     * values.
     */
    @SerializeField(require =false, type = SerializeType.Int4, index = 0, length = 0, serverType = "Int32", format = "1=套餐发票 2=行程单+差额发票 4=行程单")
    @ProtoBufferField(tag = 1, type = Datatype.INT32,label = Label.OPTIONAL)
    public int invoiceType = 0;
    @SerializeField(require =false, type = SerializeType.Dynamic, index = 1, length = 0, serverType = "String", format = "1=套餐发票（支持发票抬头，需要配送） 2=行程单+差额发票（支持发票抬头，需要配送） 4=行程单（不支持发票抬头，需要配送）")
    @ProtoBufferField(tag = 2, type = Datatype.STRING,label = Label.OPTIONAL)
    public String invoiceName = "";
    
    @Override
    public FlightInlandDetailInvoiceInformationModel clone() {
        FlightInlandDetailInvoiceInformationModel model = null;
        try {
            // Both fields are an int and an immutable string, so super.clone() makes the whole
            // copy. On failure the trace is printed and null is returned.
            model= (FlightInlandDetailInvoiceInformationModel)super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
    
}
