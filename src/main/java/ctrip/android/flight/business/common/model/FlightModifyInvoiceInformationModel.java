/*
 * Holds one invoice change request: the order sequences it covers, the invoice title and tax
 * number, a passenger name used when re-sending, a title type and an invoice id. All fields are
 * flat values, so clone only calls super.clone and needs no nested copies. On any exception it
 * prints the stack trace and returns null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightModifyInvoiceInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Comma-separated sequence numbers within the order. For example, "1,2" selects sequences 1
	 * and 2. The field is marked required for the serializer.
	 */
	@SerializeField(format = "例如：”1,2”", type = SerializeType.Dynamic, require = true, index = 0, length = 0, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String sequences = "";// 订单内订单序号的集合

	/**
	 * Per its format, this is left at 0 and not sent when an invoice is issued afterwards.
	 */
	@SerializeField(format = "补开发票不用传", type = SerializeType.Int4, index = 1, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int invoiceIndex = 0;

	@SerializeField(format = "", type = SerializeType.Dynamic, require = true, index = 2, length = 0, serverType = "")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";// 抬头

	@SerializeField(format = "", type = SerializeType.Dynamic, require = true, index = 3, length = 0, serverType = "")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String taxNo = "";// 纳税识别号

	/**
	 * Used when re-sending an invoice. For a merged invoice it carries the fixed merged-invoice
	 * text. For a split invoice or a single passenger it carries that passenger's name.
	 */
	@SerializeField(format = "补寄发票使用;合并发票：传“合并发票”;拆分发票或只有一个乘机人：传对应的乘机人姓名", type = SerializeType.Dynamic, index = 4, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String passengerName = "";

	/**
	 * Title type: 1 for an individual, 2 for a company; 0 means unset.
	 */
	@SerializeField(format = "1=个人;2=公司", type = SerializeType.Int4, index = 5, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int invoiceTitleType = 0;

	/**
	 * 64-bit id: the serializer writes it as Int20 and protobuf as INT64.
	 */
	@SerializeField(format = "", type = SerializeType.Int20, index = 6, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 7, type = Datatype.INT64, label = Label.OPTIONAL)
	public long invoiceId = 0L;

	public FlightModifyInvoiceInformationModel() {
		super.realServiceCode = "13001502";
	}

	@Override
	public FlightModifyInvoiceInformationModel clone() {
		FlightModifyInvoiceInformationModel cloneModel = null;
		try {
			cloneModel = (FlightModifyInvoiceInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}
}
