/*
 * Wraps one order ID, held as a long, serialized as Int20 and defaulting to 0. realServiceCode
 * matches the contact and price-detail models. clone() returns a super.clone() copy or, after
 * logging a failure, null.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlCreateDuplicateOrderIdInfoModel extends CtripBusinessBean implements Cloneable {
	/**
	 * This is the only field; the constructor's 0 stands for no ID set.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long orderID;
	
	/** 构造方法 */
	public FlightIntlCreateDuplicateOrderIdInfoModel() {
		super();
		orderID = 0;
		super.realServiceCode = "11000502";
	}
	
	@Override
	public FlightIntlCreateDuplicateOrderIdInfoModel clone() {
		FlightIntlCreateDuplicateOrderIdInfoModel cloneObj = null;
		try {
			cloneObj = (FlightIntlCreateDuplicateOrderIdInfoModel)super.clone();
		}catch (Exception ex) {BusinessLogUtil.d("Exception", ex);}
		return cloneObj;
	}
}
