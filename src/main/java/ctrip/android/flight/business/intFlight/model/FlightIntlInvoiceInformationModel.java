/*
 * Holds the invoice details for an international flight booking: the invoice type index (1
 * travel-package invoice, 2 ordinary invoice), the type name, the title and the body text. Only
 * invoiceIndex is required for serialization; clone() is a shallow copy that returns null if
 * super.clone() throws.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlInvoiceInformationModel extends CtripBusinessBean implements Cloneable {
	//发票类型索引
	@SerializeField(index = 0,format = "1=旅行套餐发票;2=普通发票",require = true,type = SerializeType.Int4)
	public int invoiceIndex = 0;
	//发票类型名称
	@SerializeField(index = 1,type = SerializeType.Dynamic)
	public String invoiceTypeName = "";
	//发票抬头
	@SerializeField(index = 2,type = SerializeType.Dynamic)
	public String title = "";
	//发票内容
	@SerializeField(index = 3,type = SerializeType.Dynamic)
	public String body = "";
	public FlightIntlInvoiceInformationModel(){
		// Sets a realServiceCode value different from the one used by the group list models.
		super.realServiceCode = "11000701";
	}
	@Override
	public FlightIntlInvoiceInformationModel clone() {
		FlightIntlInvoiceInformationModel ret = null;
		try {
			ret = (FlightIntlInvoiceInformationModel)super.clone();
		}catch(Exception exc) {
			BusinessLogUtil.d("Exception", exc);
		}
		return ret;
	}
}
