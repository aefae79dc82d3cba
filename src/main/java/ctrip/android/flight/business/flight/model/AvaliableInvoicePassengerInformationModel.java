/*
 * Names one passenger who can request an invoice, together with that passenger's ticket sequences,
 * and both fields are required. sequences is a single Dynamic string rather than a List field, so
 * several numbers, as in the format example "1,2", travel together as text. clone returns null
 * after logging if copying throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 说明：可以申请发票的乘机人信息
 * 
 *
 */
public class AvaliableInvoicePassengerInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Uses the same realServiceCode as the other Avaliable invoice and delivery models.
	 */
	public AvaliableInvoicePassengerInformationModel(){
		super.realServiceCode = "10200301";
	}
	/**
	 * 申请发票的乘机人姓名
	 */
	@SerializeField(index = 0, serverType = "", length = 0, type = SerializeType.Dynamic, require = true)
	public String passengerName = "";
	/**
	 * 申请发票的乘机人票号（用逗号分隔）
	 */
	@SerializeField(index = 1, serverType = "", length = 0, type = SerializeType.Dynamic, require = true, format = "例如：”1,2”")
	public String sequences = "";

	@Override
	public AvaliableInvoicePassengerInformationModel clone() {
		AvaliableInvoicePassengerInformationModel model = null;
		try {
			model = (AvaliableInvoicePassengerInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
