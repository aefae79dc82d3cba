/*
 * Describes one end point of a flight or train leg as five optional strings: city code and name,
 * airport or station code, short name and terminal short name. Each field is mapped twice, by a
 * SerializeField index for the positional serializer and by a ProtoBufferField tag for protobuf.
 * The tag is always one above the index, so index 0 pairs with tag 1. Fields start as empty
 * strings, not null.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * FlightTrainListMainInformationModel holds two instances of this type, one for the departure and
 * one for the arrival point.
 */
public class FlightTrainListAirportInformationModel extends CtripBusinessBean implements Cloneable {

	/** 说明:机场/车站的城市三字码 */
	@SerializeField(require = false, index = 0,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 1, label = Label.OPTIONAL)
	public String cityCode = "";

	/** 说明:城市名称，显示用 */
	@SerializeField(require = false, index = 1,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 2, label = Label.OPTIONAL)
	public String cityName = "";

	/** 说明:机场/车站三字码 */
	@SerializeField(require = false, index = 2,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 3, label = Label.OPTIONAL)
	public String airportCode = "";

	/** 说明:机场/车站简称 */
	@SerializeField(require = false, index = 3,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 4, label = Label.OPTIONAL)
	public String airportShortName = "";

	/** 说明:机场/车站航站楼简称 */
	@SerializeField(require = false, index = 4,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 5, label = Label.OPTIONAL)
	public String buildingShortName = "";

	/**
	 *  构造函数
	 */
	public FlightTrainListAirportInformationModel(){
		// Every FlightTrainList model here sets this same value in realServiceCode.
		super.realServiceCode = "10003801";
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightTrainListAirportInformationModel clone() {
		FlightTrainListAirportInformationModel o = null;
		try {
			// No field is replaced after super.clone(). All fields are immutable Strings, so
			// assigning a new value in the copy never changes the source.
			o = (FlightTrainListAirportInformationModel)super.clone();

		} catch (Exception e) {
			// A failed super.clone() prints the trace and returns null instead of throwing.
			e.printStackTrace();
		}
		return o;
	}
	
}
