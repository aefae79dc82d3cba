/*
 * Request bean for service 12200101 that carries a service version and the airport code to look
 * up, each with a SerializeField index and type.
 */
package ctrip.android.flight.business.airportInfo;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightAirportDetailSearchRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;

	@SerializeField(index = 1, format = "", length = 0, require = true, serverType = "", type = SerializeType.Code3)
	public String airportCode = "";

	public FlightAirportDetailSearchRequest() {
		// BusinessAirportInfo.execCommand switches on this code to reach
		// getFlightAirportDetailSearch.
		super.realServiceCode = "12200101";
	}

	@Override
	public FlightAirportDetailSearchRequest clone() {
		FlightAirportDetailSearchRequest bean = null;
		try {
			// The fields are a primitive and an immutable String, so the shallow copy is complete.
			// A failure is logged and null is returned.
			bean = (FlightAirportDetailSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
