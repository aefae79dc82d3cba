/*
 * Carries an airport's check-in eligibility answer as a result code plus a message. clone is a
 * superclass copy of an int and a String.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCheckInAirportResultInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "", type = SerializeType.Int4, require = false, format = "0 = 可值机;;1 = 不可值机;", length = 0)
	public int result = 0;

	/**
	 * This is the display text sent alongside result; it defaults to empty.
	 */
	@SerializeField(index = 1, serverType = "", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String resultMessage = "";

	public FlightCheckInAirportResultInformationModel() {
		realServiceCode = "10001501";
	}

	@Override
	public FlightCheckInAirportResultInformationModel clone()
	{
		FlightCheckInAirportResultInformationModel result = null;
		try
		{
			result = (FlightCheckInAirportResultInformationModel) super.clone();
		}
		catch (Exception ex)
		{
			BusinessLogUtil.d("Exception", ex);
		}
		return result;
	}
}
