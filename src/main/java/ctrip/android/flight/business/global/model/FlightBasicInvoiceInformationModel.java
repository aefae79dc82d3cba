/*
 * Carries the invoice a customer asks for: the title, the content, the taxpayer number, the title
 * type, an invoice id, and whether the invoice is electronic or paper. Only the title is marked
 * required for the SerializeField encoding; its protobuf label is still OPTIONAL, like every other
 * field here.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * invoiceTitleType expects 1 for an individual, 2 for a company or 3 for a government body, and
 * categoryType expects 1 for electronic or 2 for paper; both stay 0 when unset, which matches none
 * of those codes.
 */
public class FlightBasicInvoiceInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 发票抬头
	 */
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 0, require = true, serverType = "String")
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String title = "";
	/**
	 * 发票内容
	 */
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 1, require = false, serverType = "String")
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String body = "";
	/**
	 * 纳税人识别号
	 */
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 2, require = false, serverType = "String")
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String taxNo = "";
	/**
	 * 发票抬头类型
	 */
	@SerializeField(format = "1=个人 2=公司 3=政府机关行政单位（7.05）", type = SerializeType.Int4, index = 3, require = false, serverType = "Int32")
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int invoiceTitleType = 0;
	/**
	 * 发票id
	 */
	@SerializeField(format = "", type = SerializeType.Int20, index = 4, require = false, serverType = "Int64")
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
	public long invoiceId = 0L;
    /**
     * 发票的种类
     */
    @SerializeField(format = "1=电子类 2=纸质类", type = SerializeType.Int4, index = 5, require = false, serverType = "Int32")
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int categoryType = 0;
    /**
     * 构造函数
     */
    public FlightBasicInvoiceInformationModel() {
        // Sets realServiceCode to the value shared with the package-setting model, which differs
        // from the value the flight-detail models use.
        super.realServiceCode = "11000502";
    }

    @Override
    public FlightBasicInvoiceInformationModel clone() {
        try {
            // Fields are strings and primitives, so the cast copy needs no extra work; an
            // exception yields a printed trace and a null return.
            return (FlightBasicInvoiceInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
