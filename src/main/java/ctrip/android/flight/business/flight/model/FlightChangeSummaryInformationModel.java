/*
 * Holds one entry of a change summary as a sequence label and a remark, both kept as text. clone
 * is a superclass copy, which needs nothing deeper because both fields are immutable Strings.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightChangeSummaryInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String sequence = "";

	@SerializeField(index = 1, serverType = "", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String remark = "";

	public FlightChangeSummaryInformationModel() {
		realServiceCode = "10200301";
	}

	@Override
	public FlightChangeSummaryInformationModel clone()
	{
		FlightChangeSummaryInformationModel result = null;
		try
		{
			result = (FlightChangeSummaryInformationModel) super.clone();
		}
		catch (Exception ex)
		{
			BusinessLogUtil.d("Exception", ex);
		}
		return result;
	}
}
