/*
 * Stores one stop on a route: the airport code, the city name and stopTime, which its comment
 * gives in minutes. Each field has a tag one above its index and defaults to empty or zero.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
* 中转城市信息
*/
public class FlightInlandStopCityInformationModel extends CtripBusinessBean implements Cloneable {
    /**
	 * 机场三字码	|	String	|	String	|	0	|	FALSE
	 */
    @ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
    @SerializeField(index=0,type=SerializeType.Code3,serverType = "String",require=false)
    public String airportCode= "";
	/**
	 * 城市名称	|	String	|	String	|	1	|	FALSE
	 */
    @ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
    @SerializeField(index=1,type=SerializeType.Dynamic,serverType = "String",require=false)
    public String cityName= "";
	/**
	 * 停留时间（分钟）	|	Int	|	Int32	|	2	|	FALSE
	 */
    @ProtoBufferField(tag=3,type=Datatype.INT32,label=Label.OPTIONAL)
    @SerializeField(index=2,type=SerializeType.Int4,serverType = "Int32",require=false)
    public int stopTime= 0;

  public FlightInlandStopCityInformationModel()
  {
	  // The constructor only sets realServiceCode; no field is touched.
	  super.realServiceCode = "10400202";
  }
/**
 * A copy from super.clone() alone suffices, since the fields are two Strings and an int. On
 * failure the exception is printed and null is returned.
 */
@Override
public FlightInlandStopCityInformationModel clone()
{
	FlightInlandStopCityInformationModel model = null;
	try
	{
		model = (FlightInlandStopCityInformationModel) super.clone();
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	return model;
}
}
