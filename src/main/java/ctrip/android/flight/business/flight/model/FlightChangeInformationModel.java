/*
 * Describes one flight in change information: flight number, airline code, logo URL and name,
 * takeoff time, and the cabin class grade. clone is a superclass copy. Every field is a String or
 * an enum constant, so nothing in the copy needs a deeper copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightChangeInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "", type = SerializeType.Code8, require = false, format = "", length = 0)
	public String flightNo = "";

	@SerializeField(index = 1, serverType = "", type = SerializeType.Code2, require = false, format = "", length = 0)
	public String airLineCode = "";

	@SerializeField(index = 2, serverType = "", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String airlineLogoUrl = "";

	@SerializeField(index = 3, serverType = "", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String airLineName = "";

	/**
	 * Takeoff time is kept as text under the DateTime serialize type; empty means unset.
	 */
	@SerializeField(index = 4, serverType = "", type = SerializeType.DateTime, require = false, format = "", length = 0)
	public String takeoffTime = "";

	/**
	 * The indexes jump from 4 to 6, so no field in this class carries index 5. The format maps
	 * codes to grades: 0=Y economy, 1=S premium economy, 2=C business, 3=F first, and 9=CF
	 * business plus first. The default NULL matches none of these.
	 */
	@SerializeField(index = 6, serverType = "FlightClassGrade", type = SerializeType.Enum, require = false, format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱", length = 0)
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

	public FlightChangeInformationModel() {
		realServiceCode = "10400902";
	}

	@Override
	public FlightChangeInformationModel clone()
	{
		FlightChangeInformationModel result = null;
		try
		{
			result = (FlightChangeInformationModel) super.clone();
		}
		catch (Exception ex)
		{
			BusinessLogUtil.d("Exception", ex);
		}
		return result;
	}
}
