/*
 * Holds the payment state of a rebooking: a status code, a payment expiry time and two
 * identifiers, serialized at indices 0 to 3.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

//改签支付信息
public class FlightRebookPaymentInformationModel extends
		CtripBusinessBean implements Cloneable{

	/**
	 * Codes: 0 no online payment needed, 1 awaiting payment, 2 payment complete, 3 payment
	 * expired. The default 0 therefore reads as no payment needed.
	 */
	@SerializeField(format = "0=无需在线支付;1=待支付;2=支付完成;3=支付过期", index = 0, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int status = 0;

	/**
	 * Held as a DateTime string; its annotation gives no date pattern.
	 */
	@SerializeField(format = "", index = 1, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.DateTime)
	public String payExpiryTime = "";

	@SerializeField(format = "", index = 2, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String externalNo = "";

	@SerializeField(format = "", index = 3, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String rbkid = "";

	@Override
	public FlightRebookPaymentInformationModel clone(){
		FlightRebookPaymentInformationModel model = null;
		try {
			// Every field is an int or a String, so no step follows super.clone(). Errors are
			// logged and give null.
			model = (FlightRebookPaymentInformationModel) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return model;
	}

	public FlightRebookPaymentInformationModel() {
		super();
		this.realServiceCode = "10200301";
	}
}
