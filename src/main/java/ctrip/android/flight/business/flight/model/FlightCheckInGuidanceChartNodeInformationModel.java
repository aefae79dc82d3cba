/*
 * Holds one node of a check-in guidance chart: its position, a title and a subtitle. clone is a
 * superclass copy, enough for an int and two Strings.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCheckInGuidanceChartNodeInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "", type = SerializeType.Int4, require = false, format = "从1开始", length = 0)
	public int index = 0;

	@SerializeField(index = 1, serverType = "", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String title = "";

	@SerializeField(index = 2, serverType = "", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String subTitle = "";

	public FlightCheckInGuidanceChartNodeInformationModel() {
		// This realServiceCode is shared by all three check-in guidance models.
		realServiceCode = "10001901";
	}

	@Override
	public FlightCheckInGuidanceChartNodeInformationModel clone()
	{
		FlightCheckInGuidanceChartNodeInformationModel result = null;
		try
		{
			result = (FlightCheckInGuidanceChartNodeInformationModel) super.clone();
		}
		catch (Exception ex)
		{
			BusinessLogUtil.d("Exception", ex);
		}
		return result;
	}
}
