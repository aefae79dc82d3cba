/*
 * Describes one invoice option: an invoiceType code and its name, both marked as required, with
 * clone for copying. The format string allows only 1 and 2, so the default 0 matches no option
 * until the field is set. On a failed copy, clone logs the exception and returns null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 说明：可用的发票类型
 * 
 *
 */
public class AvaliableInvoiceInformationModel extends CtripBusinessBean implements Cloneable{
	public AvaliableInvoiceInformationModel(){
		super.realServiceCode = "10200301";
	}
	
	/**
	 * 发票类型
	 */
	@SerializeField(index = 0, serverType = "", length = 0, type = SerializeType.Int4, require = true, format = "1=套餐发票;2=行程单+差额发票")
	public int invoiceType = 0;
	
	/**
	 * 发票名称
	 */
	@SerializeField(index = 1, serverType = "", length = 0, type = SerializeType.Dynamic, require = true)
	public String invoiceName = "";
	
	@Override
	public AvaliableInvoiceInformationModel clone() {
		AvaliableInvoiceInformationModel model = null;
		try {
			model = (AvaliableInvoiceInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
