/*
 * Holds a booking contact: name, phone type, phone number and email. The strings default to "" and
 * the phone type to 0. realServiceCode takes the value shared with the coordinate,
 * duplicate-order, payment-limit and price-detail models. clone() copies through super.clone()
 * only, logging and returning null if it throws.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlContactInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String contactName;
	/**
	 * 1 domestic mobile, 2 overseas mobile. This field is required, like contactPhone, while name
	 * and email are optional. The default of 0 matches neither code.
	 */
	@SerializeField(format = "1=境内手机;2=境外手机", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int contactPhoneType;
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String contactPhone;
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String email;
	
	/** 构造方法 */
	public FlightIntlContactInformationModel() {
		super();
		contactName = "";
		contactPhoneType = 0;
		contactPhone = "";
		email = "";
		super.realServiceCode = "11000502";
	}
	
	@Override
	public FlightIntlContactInformationModel clone() {
		FlightIntlContactInformationModel cloneObj = null;
		try {
			cloneObj = (FlightIntlContactInformationModel)super.clone();
		}catch (Exception ex) {BusinessLogUtil.d("Exception", ex);}
		return cloneObj;
	}
}
