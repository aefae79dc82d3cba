/*
 * Describes a single flight segment: the airline, flight number, departure and arrival cities and
 * airports, departure and arrival times, journey time, craft type and code-share carrier details,
 * plus a flag. Each city and airport appears both as a code and as a separate display name. Every
 * field uses the Default or Dynamic serialize type, with serverType naming the server-side type.
 * clone copies the fields one by one, and because they are all ints, booleans and Strings, the
 * copy shares no mutable state with the original.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

@SuppressWarnings("serial")
public class FlightModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * Default-typed fields carry a length, such as 2 for airlineCode and 3 for the city and
	 * airport codes. Their display-name counterparts use Dynamic with length 0.
	 */
	@SerializeField(index = 0, type = SerializeType.Default, require = false, length = 8, serverType = "Int32", format = "")
    public int no = 0;
	
	@SerializeField(index = 1, type = SerializeType.Default, require = false, length = 2, serverType = "String", format = "")
    public String airlineCode = "";
	
	@SerializeField(index = 2, type = SerializeType.Dynamic, require = false, serverType = "String", format = "", length = 0)
    public String airLineName = "";
	
	@SerializeField(index = 3, type = SerializeType.Default, require = false, length = 8, serverType = "String", format = "")
    public String flightNo = "";
	
	@SerializeField(index = 4, type = SerializeType.Default, require = false, length = 3, serverType = "String", format = "")
    public String dCity = "";
	
	@SerializeField(index = 5, type = SerializeType.Dynamic, require = false, serverType = "String", format = "", length = 0)
    public String dCityName = "";
	
	@SerializeField(index = 6, type = SerializeType.Default, require = false, length = 3, serverType = "String", format = "")
    public String aCity = "";
	
	@SerializeField(index = 7, type = SerializeType.Dynamic, require = false, serverType = "String", format = "", length = 0)
    public String aCityName = "";
	
	@SerializeField(index = 8, type = SerializeType.Default, require = false, length = 3, serverType = "String", format = "")
    public String dport = "";
	
	@SerializeField(index = 9, type = SerializeType.Dynamic, require = false, serverType = "String", format = "", length = 0)
    public String dPortName = "";
	
	@SerializeField(index = 10, type = SerializeType.Default, require = false, length = 3, serverType = "String", format = "")
    public String aport = "";
	
	@SerializeField(index = 11, type = SerializeType.Dynamic, require = false, serverType = "String", format = "", length = 0)
    public String aPortName = "";
	
	/**
	 * Both dates are held as Strings of length 14 even though serverType is DateTime, so any
	 * parsing into a date value happens outside this class.
	 */
	@SerializeField(index = 12, type = SerializeType.Default, require = false, length = 14, serverType = "DateTime", format = "")
    public String departDate = "";
	
	@SerializeField(index = 13, type = SerializeType.Default, require = false, length = 14, serverType = "DateTime", format = "")
    public String arrivalDate = "";
	
	@SerializeField(index = 14, type = SerializeType.Default, require = false, length = 4, serverType = "Int32", format = "")
    public int journeyTime = 0;
	
	@SerializeField(index = 15, type = SerializeType.Default, require = false, length = 5, serverType = "String", format = "")
    public String craftType = "";
	
	/**
	 * isShared goes with carrier and carrierFlightNo below. Those two mirror airlineCode and
	 * flightNo, with the same lengths of 2 and 8.
	 */
	@SerializeField(index = 16, type = SerializeType.Default, require = false, length = 1, serverType = "Boolean", format = "")
    public boolean isShared = false;
	
	@SerializeField(index = 17, type = SerializeType.Default, require = false, length = 2, serverType = "String", format = "")
    public String carrier = "";
	
	@SerializeField(index = 18, type = SerializeType.Default, require = false, length = 8, serverType = "String", format = "")
    public String carrierFlightNo = "";
	
	@SerializeField(index = 19, type = SerializeType.Default, require = false, length = 4, serverType = "Int32", format = "")
    public int flag = 0;
	
	public FlightModel()
	{
		super.realServiceCode = "11000101";
	}
	
	@Override
	public FlightModel clone()
	{
		// If super.clone throws, the exception is logged and null is returned.
		FlightModel cloneModel = null;
		try
        {
            cloneModel = (FlightModel) super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
		return cloneModel;
	}
}
