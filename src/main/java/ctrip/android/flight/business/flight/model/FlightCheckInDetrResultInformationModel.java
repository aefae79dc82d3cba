/*
 * Carries a check-in eligibility answer for a group of passengers as a three-state result code
 * plus a message. clone is a superclass copy of an int and a String.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCheckInDetrResultInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "", type = SerializeType.Int4, require = false, format = "0 = 可值机;;1 = 所有人不可值机;;2 = 部分人不可值机", length = 0)
	public int result = 0;

	@SerializeField(index = 1, serverType = "", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String resultMessage = "";

	public FlightCheckInDetrResultInformationModel() {
		// Shares its realServiceCode with FlightChInInformationModel.
		realServiceCode = "10001503";
	}

	@Override
	public FlightCheckInDetrResultInformationModel clone()
	{
		FlightCheckInDetrResultInformationModel result = null;
		try
		{
			result = (FlightCheckInDetrResultInformationModel) super.clone();
		}
		catch (Exception ex)
		{
			BusinessLogUtil.d("Exception", ex);
		}
		return result;
	}
}
