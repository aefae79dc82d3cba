/*
 * Groups a title with a list of numbered check-in guidance lines. clone copies the bean, then
 * replaces the list reference taken by the superclass copy with the list returned by cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightCheckInGuidanceDescriptionInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String title = "";

	@SerializeField(index = 1, serverType = "FlightCheckInGuidanceDescriptionContentInformation", type = SerializeType.List, require = false, format = "", length = 0)
	public ArrayList<FlightCheckInGuidanceDescriptionContentInformationModel> contentList = new ArrayList<FlightCheckInGuidanceDescriptionContentInformationModel>();

	public FlightCheckInGuidanceDescriptionInformationModel() {
		realServiceCode = "10001901";
	}

	@Override
	public FlightCheckInGuidanceDescriptionInformationModel clone()
	{
		FlightCheckInGuidanceDescriptionInformationModel result = null;
		try
		{
			result = (FlightCheckInGuidanceDescriptionInformationModel) super.clone();
			// This must follow super.clone because it overwrites the reference that call copied.
			// Without it the copy and the source would hold the same ArrayList.
			result.contentList = BusinessListUtil.<FlightCheckInGuidanceDescriptionContentInformationModel> cloneList(contentList);
		}
		catch (Exception ex)
		{
			// Any exception is logged, and null is returned if super.clone was the call that
			// threw.
			BusinessLogUtil.d("Exception", ex);
		}
		return result;
	}
}
