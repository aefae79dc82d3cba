/*
 * Holds a route-and-date query for check-in: departure and arrival airport codes plus a departure
 * date. clone is a plain superclass copy, which is enough because every field is an immutable
 * String.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightChInInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "", type = SerializeType.Code3, require = false, format = "", length = 0)
	public String departAirportCode = "";

	@SerializeField(index = 1, serverType = "", type = SerializeType.Code3, require = false, format = "", length = 0)
	public String arriveAirportCode = "";

	/**
	 * The date is kept as text under the DateTime serialize type, and an empty string means it was
	 * never set.
	 */
	@SerializeField(index = 2, serverType = "", type = SerializeType.DateTime, require = false, format = "", length = 0)
	public String departDate = "";

	public FlightChInInformationModel() {
		// Uses the same realServiceCode as FlightCheckInDetrResultInformationModel.
		realServiceCode = "10001503";
	}

	@Override
	public FlightChInInformationModel clone()
	{
		FlightChInInformationModel result = null;
		try
		{
			result = (FlightChInInformationModel) super.clone();
		}
		catch (Exception ex)
		{
			BusinessLogUtil.d("Exception", ex);
		}
		return result;
	}
}
