/*
 * Holds the city and airport details of an intermediate arrival point on a route: city ID, code
 * and name, airport code and names, and terminal ID and short name. Every field has a
 * SerializeField index and a protobuf tag from 1 to 8, and every SerializeField names its
 * serverType as Int32 or String. The constructor sets a service code that differs from the list
 * models, and clone is a single inherited copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * CityID is serialized as SerializeType.Int10 but appears in protobuf as INT32. The city and
 * airport codes use SerializeType.Code3, while the names use Dynamic. The terminal ID is a String
 * rather than an int, so code that compares terminal IDs must compare strings and must not parse
 * them as numbers.
 */
public class FlightInlandMiddleArriveAirportInformationModel extends CtripBusinessBean implements Cloneable
{	
	/*
	 * 城市ID
	 */
	@SerializeField(index = 0, length = 0, format = "", serverType = "Int32", require = false, type = SerializeType.Int10)
	@ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
	public int cityID = 0;
	
	/*
	 * 城市三字码
	 */
	@SerializeField(index = 1, length = 0, format = "", serverType = "String", require = false, type = SerializeType.Code3)
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public String cityCode = "";
	
	/*
	 * 城市名称
	 */
	@SerializeField(index = 2, length = 0, format = "", serverType = "String", require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=3,type=Datatype.STRING,label=Label.OPTIONAL)
	public String cityName = "";
	
	/*
	 * 机场三字码
	 */
	@SerializeField(index = 3, length = 0, format = "", serverType = "String", require = false, type = SerializeType.Code3)
	@ProtoBufferField(tag=4,type=Datatype.STRING,label=Label.OPTIONAL)
	public String airportCode = "";
	
	/*
	 * 机场简称
	 */
	@SerializeField(index = 4, length = 0, format = "", serverType = "String", require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=5,type=Datatype.STRING,label=Label.OPTIONAL)
	public String airportShortName = "";
	
	/*
	 * 候机楼ID
	 */
	@SerializeField(index = 5, length = 0, format = "", serverType = "String", require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=6,type=Datatype.STRING,label=Label.OPTIONAL)
	public String buildingID = "";
	
	/*
	 * 候机楼简称
	 */
	@SerializeField(index = 6, length = 0, format = "", serverType = "String", require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=7,type=Datatype.STRING,label=Label.OPTIONAL)
	public String buildingShortName = "";
	
	/*
	 * 机场全名
	 */
	@SerializeField(index = 7, length = 0, format = "", serverType = "String", require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=8,type=Datatype.STRING,label=Label.OPTIONAL)
	public String airportFullName = "";
	
	/**
	 * Returns null if the inherited clone throws. Otherwise no extra copying is needed, since the
	 * fields are only ints and immutable Strings.
	 */
	@Override
	public FlightInlandMiddleArriveAirportInformationModel clone()
	{
		FlightInlandMiddleArriveAirportInformationModel ret = null;
		try
		{
			ret = (FlightInlandMiddleArriveAirportInformationModel) super.clone();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}
	
	public FlightInlandMiddleArriveAirportInformationModel()
	{
		super();
		// Sets realServiceCode to a value of its own, different from the 10400103 and 10400102
		// codes that the list models in this package use.
		super.realServiceCode = "10003201";
	}
}
