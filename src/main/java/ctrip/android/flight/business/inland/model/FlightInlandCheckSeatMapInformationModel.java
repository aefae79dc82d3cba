/*
 * Carries a single passenger name for a seat-map check as a business bean. Only the framework
 * serializer annotation is used, with an empty serverType and no protobuf tag. The constructor
 * sets the service code, and clone returns the base copy, or null if cloning throws.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightInlandCheckSeatMapInformationModel extends CtripBusinessBean implements Cloneable
{

	public FlightInlandCheckSeatMapInformationModel()
	{
		super.realServiceCode = "10001103";
	}

	@SerializeField(index = 0, require = false, length = 0, format = "", type = SerializeType.Dynamic, serverType = "")
	public String passengerName = "";

	public FlightInlandCheckSeatMapInformationModel clone()
	{
		FlightInlandCheckSeatMapInformationModel _object = null;
		try
		{
			_object = (FlightInlandCheckSeatMapInformationModel) super.clone();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return _object;
	}
}
