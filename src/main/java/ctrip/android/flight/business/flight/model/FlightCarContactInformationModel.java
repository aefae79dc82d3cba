/*
 * Holds pickup contact details for a car service: passenger name, phone and a pickup remark. All
 * three are free-length Strings that default to empty. clone returns the superclass copy, and
 * sharing the fields is harmless because Strings are immutable.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCarContactInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String passengerName = "";

	@SerializeField(index = 1, serverType = "", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String phone = "";

	/**
	 * An empty remark is the default, so "no remark" and "never set" look the same.
	 */
	@SerializeField(index = 2, serverType = "", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String pickUpRemark = "";

	public FlightCarContactInformationModel() {
		realServiceCode = "10401002";
	}

	@Override
	public FlightCarContactInformationModel clone()
	{
		FlightCarContactInformationModel result = null;
		try
		{
			result = (FlightCarContactInformationModel) super.clone();
		}
		catch (Exception ex)
		{
			// On an exception this only logs, and the method returns null.
			BusinessLogUtil.d("Exception", ex);
		}
		return result;
	}
}
