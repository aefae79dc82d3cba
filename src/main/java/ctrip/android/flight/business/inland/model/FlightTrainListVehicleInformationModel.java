/*
 * Describes one train run in a flight and train list: departure and arrival stations and times,
 * train type, train number, seat name, and three durations. changeTime and totalTime are longs and
 * interval is an int. SerializeField indexes run from 0 to 9 and ProtoBufferField tags from 1 to
 * 10, so the two numberings stay one apart. The times are declared SerializeType.DateTime but
 * travel as protobuf STRING, so they stay text here. clone returns the base copy with no extra
 * steps.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT64;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;

/**
 * Model for [车次信息]
 *
 */
public class FlightTrainListVehicleInformationModel extends CtripBusinessBean implements Cloneable {
	
	//出发火车站名				    出发火车站名	
	@SerializeField(format = "",index = 0, length = 0, require = false,serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1,type = STRING ,label = OPTIONAL)
	public String departStationName="";
	
	//到达火车站名			        到达火车站名	
	@SerializeField(format = "",index = 1, length = 0, require = false,serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2,type = STRING ,label = OPTIONAL )
	public String arrivalStationName="";
	
	//出发时间			        出发时间	
	@SerializeField(format = "",index = 2, length = 0, require = false,serverType = "", type = SerializeType.DateTime)
	@ProtoBufferField(tag = 3,type = STRING,label = OPTIONAL )
	public String departDate="";
	
	//到达时间					    到达时间	
	@SerializeField(format = "",index = 3, length = 0, require = false,serverType = "", type = SerializeType.DateTime)
	@ProtoBufferField(tag = 4,type = STRING ,label = OPTIONAL)
	public String arrivalDate="";
	
	//中转时间				        中转时间	
	@SerializeField(format = "",index = 4, length = 0, require = false,serverType = "", type = SerializeType.Int20)
	@ProtoBufferField(tag = 5 ,type = INT64,label = OPTIONAL)
	public long changeTime=0;
	
	//列车类型名称
	@SerializeField(format = "",index = 5, length = 0, require = false,serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 6 ,type = STRING ,label = OPTIONAL)
	public String trainTypeName="";
	
	//车次				            车次	
	@SerializeField(format = "",index = 6, length = 0, require = false,serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 7 ,type = STRING ,label = OPTIONAL)
	public String number="";
	
	//最低价舱位所属座位类型名称   高铁仓位类型名称	
	@SerializeField(format = "",index = 7, length = 0, require = false,serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 8 ,type = STRING  ,label = OPTIONAL)
	public String seatName="";
	
	//中转等待时间	            中转等待时间	
	@SerializeField(format = "",index = 8, length = 0, require = false,serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 9 ,type = INT32  ,label = OPTIONAL)
	public int interval=0;
	
	//总时长	             [PS]列车总用时	
	@SerializeField(format = "",index = 9, length = 0, require = false,serverType = "", type = SerializeType.Int20)
	@ProtoBufferField(tag = 10,type = INT64 ,label = OPTIONAL)
	public long totalTime=0;
	
	public FlightTrainListVehicleInformationModel() {
		super();
		// Shares its service code with the segment and stop-city models; it is assigned after
		// super() so it replaces any value the base bean set.
		super.realServiceCode = "10003801";
	}
	
	/**
	 * No field needs separate copying, since every field is either an immutable String or a
	 * primitive. changeTime is a long with SerializeType.Int20 here, while
	 * FlightTrainSectionInformationModel keeps changeTime as an int, so moving a value from this
	 * bean to that one needs a narrowing cast.
	 */
	@Override
	public FlightTrainListVehicleInformationModel clone(){
		FlightTrainListVehicleInformationModel model = null;
		try{
			model = (FlightTrainListVehicleInformationModel)super.clone();
		}catch (Exception e) {
			// Any failure, including CloneNotSupportedException, is printed and swallowed, leaving
			// model null, so callers receive null rather than an exception.
			e.printStackTrace();
		}
		return model;
	}
}
