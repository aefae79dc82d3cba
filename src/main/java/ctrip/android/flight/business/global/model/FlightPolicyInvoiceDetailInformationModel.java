/*
 * Holds the invoice option for a policy: an integer type with listed codes 1, 2 and 4, plus its
 * display text. The invoiceName format string repeats those codes with notes on invoice titles and
 * delivery. Even so, the field is free text serialized as Dynamic, and nothing in this class ties
 * it to invoiceType.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * flight_intl_policy_invoice_detail_information
 * <br>描述：发票信息
 */
public class FlightPolicyInvoiceDetailInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPolicyInvoiceDetailInformationModel() {
        super();
        // Set after super(), so each invoice model carries this fixed code.
        super.realServiceCode = "11001701";
    }

    /**
     * 快照发票信息
     * <br>描述：快照发票信息
     */
    public FlightPolicyInvoiceDetailInformationModel clone() {
        // Null on failure, so callers must check the result.
        FlightPolicyInvoiceDetailInformationModel newPolicyInvoiceDetailInformationModel = null;
        try {
            // Both fields are an int and a String, so this call alone completes the copy.
            newPolicyInvoiceDetailInformationModel = (FlightPolicyInvoiceDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newPolicyInvoiceDetailInformationModel;
    }

    /** 1=套餐发票 2=行程单+差额发票 4=行程单 (格式举例:1) */
    @SerializeField(format = "1=套餐发票 2=行程单+差额发票 4=行程单", index = 0, length = 0, require = false, serverType = "Int32",type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int invoiceType = 0;

    /** 政策发票文案 (格式举例:发票抬头将显示为发票抬头，点击查看发票抬头详情。) */
    @SerializeField(format = "1=套餐发票（支持发票抬头，需要配送） 2=行程单+差额发票（支持发票抬头，需要配送） 4=行程单（不支持发票抬头，需要配送）", index = 1, length = 0, require = false, serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String invoiceName = "";

}
