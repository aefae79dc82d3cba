/*
 * Response bean for service 10001701. It carries a result code and an optional message as a
 * serializable bean.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightAuthCodeSearchResponse extends CtripBusinessBean implements
	Cloneable {
	/**
	 * The format attribute lists 0 as success and 1 as failure. The default of 0 means an unset
	 * result reads as success.
	 */
	@SerializeField(format = "0 = 成功; 1 = 失败;", index = 0, length = 0, require = true, type = SerializeType.Int4)
	public int result = 0;
	@SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
	public String resultMessage = "";
	public FlightAuthCodeSearchResponse() {
		super.realServiceCode = "10001701";
	}
	/**
	 * Shallow copy of an int and a String. On failure the error is logged and null is returned.
	 */
	public FlightAuthCodeSearchResponse clone() {
		FlightAuthCodeSearchResponse newModel = null;
		try {
			newModel = (FlightAuthCodeSearchResponse) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newModel;
	}
}
