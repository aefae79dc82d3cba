/*
 * Records which seat a named passenger holds on a given flight number, with all three fields
 * required. The constructor sets the inherited realServiceCode, and clone gives a shallow field
 * copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

@SuppressWarnings("serial")
public class FlightPassengerSeatDetailModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * flightNo and seatNumber use the Code8 serialize type while passengerName uses Dynamic,
	 * although all three declare serverType String.
	 */
	@SerializeField(index = 0, type = SerializeType.Code8, require = true, format = "", length = 0, serverType = "String")
    public String flightNo = "";
	
	@SerializeField(index = 1, type = SerializeType.Code8, require = true, format = "", length = 0, serverType = "String")
    public String seatNumber = "";
	
	@SerializeField(index = 2, type = SerializeType.Dynamic, require = true, format = "", length = 0, serverType = "String")
    public String passengerName = "";
	
	public FlightPassengerSeatDetailModel()
	{
		super.realServiceCode = "11000701";
	}

	@Override
	public FlightPassengerSeatDetailModel clone()
	{
		FlightPassengerSeatDetailModel cloneModel = null;
		try
        {
            cloneModel = (FlightPassengerSeatDetailModel) super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
		return cloneModel;
	}
}
