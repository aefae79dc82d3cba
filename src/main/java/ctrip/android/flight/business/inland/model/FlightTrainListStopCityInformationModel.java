/*
 * Holds one stop on a train journey as three strings: the city name and its arrival and departure
 * times. The two times are marked SerializeType.DateTime for the positional serializer but are
 * carried as protobuf STRING, so they stay text in this bean. Every field starts as an empty
 * string rather than null.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;

/**
 * Model for  [经停城市信息]
 *
 */
public class FlightTrainListStopCityInformationModel extends CtripBusinessBean implements Cloneable {
	
	//到站城市
	@SerializeField(format = "",index = 0, length = 0, require = false,serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1,type = STRING,label = OPTIONAL )
	public String cityName="";
	
	//到站时间
	@SerializeField(format = "",index = 1, length = 0, require = false,serverType = "", type = SerializeType.DateTime)
	@ProtoBufferField(tag = 2,type = STRING ,label = OPTIONAL)
	public String arriveTime="";
	
	//发站时间
	@SerializeField(format = "",index = 2, length = 0, require = false,serverType = "", type = SerializeType.DateTime)
	@ProtoBufferField(tag = 3,type = STRING ,label = OPTIONAL)
	public String departTime="";
	
	public FlightTrainListStopCityInformationModel() {
		super();
		// Same service code as the segment and vehicle models, written after super() so it
		// overrides the base constructor's value.
		super.realServiceCode = "10003801";
	}
	
	/**
	 * No extra copying is needed because all three fields are immutable Strings; the result is
	 * null if super.clone() throws.
	 */
	@Override
	public FlightTrainListStopCityInformationModel clone(){
		FlightTrainListStopCityInformationModel model = null;
		try{
			model = (FlightTrainListStopCityInformationModel)super.clone();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
