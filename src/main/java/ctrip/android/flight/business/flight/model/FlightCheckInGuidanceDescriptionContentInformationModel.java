/*
 * Holds one numbered line of check-in guidance text. Instances sit in the contentList of
 * FlightCheckInGuidanceDescriptionInformationModel, and clone is a plain superclass copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCheckInGuidanceDescriptionContentInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "", type = SerializeType.Int4, require = false, format = "从1开始", length = 0)
	public int index = 0;

	@SerializeField(index = 1, serverType = "", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String content = "";

	public FlightCheckInGuidanceDescriptionContentInformationModel() {
		realServiceCode = "10001901";
	}

	@Override
	public FlightCheckInGuidanceDescriptionContentInformationModel clone()
	{
		FlightCheckInGuidanceDescriptionContentInformationModel result = null;
		try
		{
			result = (FlightCheckInGuidanceDescriptionContentInformationModel) super.clone();
		}
		catch (Exception ex)
		{
			// On an exception this only logs, and null is returned.
			BusinessLogUtil.d("Exception", ex);
		}
		return result;
	}
}
