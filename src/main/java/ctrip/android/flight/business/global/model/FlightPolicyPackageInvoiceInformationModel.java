/*
 * Holds the invoice options for one add-on package: whether an invoice title is shown, an invoice
 * type code and the invoice name text. It serializes with the same pairing as the other package
 * models, SerializeField index n with ProtoBufferField tag n+1. It has no list fields, so clone is
 * a plain Object.clone copy.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightPolicyPackageInvoiceInformationModel extends CtripBusinessBean implements Cloneable{
    /** 0=不展示发票抬头（如：电子发票，定额发票） 1=展示发票抬头（如：普通发票） */
    @SerializeField(serverType="Boolean",index=0,format="0=不展示发票抬头（如：电子发票，定额发票） 1=展示发票抬头（如：普通发票）",type=SerializeType.Boolean)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.BOOL)
    public boolean isShowInvoiceTitle = false;
    
    /**
     * Defaults to 0, which matches none of the codes 1 to 3 given in the format text.
     */
    @SerializeField(serverType="Int32",index=1,format="1=普通发票（支持填写发票抬头，需要配送） 2=定额发票（不支持发票抬头，需要配送） 3=电子发票（不支持发票抬头，不需要配送）",type=SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int invoiceType = 0;
    
    @SerializeField(serverType="String",index=2,format="1=下发（如：发票） 2=下发（如：发票） 3=下发（如：电子发票）",type=SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String invoiceName = "";
    
    /**
     * Sets the same realServiceCode as the other package models.
     */
    public FlightPolicyPackageInvoiceInformationModel() {
        super.realServiceCode="11001701";
    }
    
    @Override
    public FlightPolicyPackageInvoiceInformationModel clone(){
        FlightPolicyPackageInvoiceInformationModel result = null;
        try {
            // The shallow copy is the whole clone. The only reference field is a String, which is
            // immutable, so neither copy can change the other through it.
            result = (FlightPolicyPackageInvoiceInformationModel)super.clone();
        } catch (Exception e) {
            // On failure the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return result;
    }
}
