/*
 * Holds the first-order check reply, a single required int result code. It uses the same service
 * code as the request, and clone copies that one primitive field.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 首单验证接口
 * 
 */
public class FlightFirstOrderCheckResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 0 = 是首单;1 = 不是首单（或者失败）
	 */
	@SerializeField(format = "0 = 是首单;1 = 不是首单（或者失败）", index = 0, length = 0, serverType = "", type = SerializeType.Int4, require = true)
	public int result = 0;

	public FlightFirstOrderCheckResponse() {
		super.realServiceCode = "13002001";
	}

	@Override
	public FlightFirstOrderCheckResponse clone() {
		try {
			FlightFirstOrderCheckResponse cloneObject = (FlightFirstOrderCheckResponse) super.clone();
			return cloneObject;
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		// A null return means the copy failed.
		return null;
	}
}
