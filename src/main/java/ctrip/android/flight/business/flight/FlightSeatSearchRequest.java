/*
 * Holds a seat search request whose only field is a required serviceVersion; the constructor
 * stores a fixed realServiceCode, and clone() returns the super.clone() copy, or null if that
 * throws.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightSeatSearchRequest extends CtripBusinessBean implements
		Cloneable {
	
	@SerializeField(format = "", index = 0, length = 0, type = SerializeType.Int4, serverType = "Int32", require = true)
	public int serviceVersion = 0;

	public FlightSeatSearchRequest() {
		realServiceCode = "10001001";
	}

	@Override
	public FlightSeatSearchRequest clone() {
		FlightSeatSearchRequest request = null;
		try {
			request = (FlightSeatSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return request;
	}
}
