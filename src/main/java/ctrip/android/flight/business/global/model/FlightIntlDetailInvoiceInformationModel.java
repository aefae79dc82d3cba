/*
 * Holds invoice details for an international flight as a serializable bean with two fields: an int
 * invoice type code, with codes 1 to 5 as listed in its format string, and an invoice name string.
 * Each field is mapped by a SerializeField index and by a ProtoBufferField tag one higher than
 * that index.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @Description: 发票相关
 */
public class FlightIntlDetailInvoiceInformationModel extends
		CtripBusinessBean implements Cloneable {
	/**
	 * 发票类型
	 */
	@SerializeField(index = 0, format = "1=旅行套餐发票 2=普通发票 3=Invoice凭证（6.15.2） 4=行程单（6.15.2） 5= Invoice凭证+附加产品发票（6.15.2）", length = 0, require = false, serverType = "Int32",  type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int invoiceType = 0;

	/**
	 * 发票类型描述。
         当5时：电子凭证+附加产品发票。
	 */
	@SerializeField(index = 1, format = "当5时：电子凭证+附加产品发票", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String invoiceName = "";
	
	/**
	 * Every new instance sets the inherited realServiceCode to this fixed code string.
	 */
	public FlightIntlDetailInvoiceInformationModel(){
		super.realServiceCode = "11000302";
	}

	/**
	 * There are no nested models, so the copy from super.clone() is returned as is; the String
	 * field is immutable, so the copy can share it. On any exception, the stack trace is printed
	 * and null is returned.
	 */
	@Override 
	public FlightIntlDetailInvoiceInformationModel clone() {
		FlightIntlDetailInvoiceInformationModel model = null;
		try {
			model = (FlightIntlDetailInvoiceInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

}
