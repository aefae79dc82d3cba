/*
 * Holds the payment state of a rebook: a status code, an expiry value, a sequence number and two
 * bill identifiers, all optional in serialization. Construction sets every field to 0 or an empty
 * string. clone returns the super.clone() copy, or null after logging an exception.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 改签支付信息
 */
public class FlightIntlRebookPaymentInformationModel extends CtripBusinessBean implements Cloneable{
	/**状态*/
	@SerializeField(format = "0=无需在线支付;1=待支付;2=支付过期;3=支付完成", index = 0, require = false, type = SerializeType.Int4)
	public int status;
	/**支付过期时间*/
	@SerializeField(index = 1, require = false, type = SerializeType.Int4)
	public int payExpired;
	/**序号*/
	@SerializeField(index = 2, require = false, type = SerializeType.Int4)
	public int sequence;
	/**外部支付单号*/
	@SerializeField(index = 3, require = false, type = SerializeType.Dynamic)
	public String externalNo;
	/**支付单号*/
	@SerializeField(index = 4, require = false, type = SerializeType.Dynamic)
	public String billNo;
	

	public FlightIntlRebookPaymentInformationModel() {
		super();
		// The default 0 matches the format's first code, no online payment needed. Code 1 awaits
		// payment, 2 means payment has expired and 3 means it is paid.
		status=0;
		payExpired=0;
		sequence=0;
		externalNo="";
		billNo="";
		super.realServiceCode = "11000701";
	}

	@Override
	public FlightIntlRebookPaymentInformationModel clone() {
		FlightIntlRebookPaymentInformationModel model = null;
		
		try {
			model = (FlightIntlRebookPaymentInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		
		return model;
	}
}
