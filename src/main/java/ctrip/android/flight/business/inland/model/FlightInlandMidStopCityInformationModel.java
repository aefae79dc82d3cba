/*
 * Describes one stopover: the airport code, the city name and the length of the stop as an
 * integer. Instances are the elements of the stop model's cityList. Because every field is a
 * String or an int, clone() is only super.clone() and no references need replacing.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandMidStopCityInformationModel extends CtripBusinessBean
        implements
            Cloneable
{
    /**
     * 默认构造函数
     */
    public FlightInlandMidStopCityInformationModel() {
        super();
		// This runs after super(), so this value overrides any realServiceCode the superclass
		// constructor set.
		realServiceCode = "10003202";   
    }

	@Override
	public FlightInlandMidStopCityInformationModel clone() {
		FlightInlandMidStopCityInformationModel baseInfo = null;
        try {
        		// A shallow copy is complete here, because Strings are immutable and stopTime is
        		// primitive.
        		baseInfo = (FlightInlandMidStopCityInformationModel) super.clone();
        } catch(Exception ex) {
            // The exception is printed and swallowed, so callers must handle a null result when
            // super.clone() fails.
            ex.printStackTrace();
        }
        return baseInfo;
    }

    //经停站机场代码
    @SerializeField(index = 0, format = "", length = 0, require = false, type = SerializeType.Code3, serverType = "String")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airportCode = "";

    //停留城市
    @SerializeField(index = 1, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityName = "";

    //停留时长
    @SerializeField(index = 2, format = "", length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int stopTime = 0;
}
