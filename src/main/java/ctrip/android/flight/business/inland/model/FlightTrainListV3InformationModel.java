/*
 * Describes one train leg tied to a flight, holding a flag and the departure and arrival station
 * names. The flag's format string lists four values: 1 and 3 mark a departing first leg, 2 and 4
 * an arriving last leg, and 3 and 4 cover the airline-combined air-rail case. For each field the
 * serializer index and the protobuf tag differ by one. The constructor sets the same service code
 * as FlightTransportCityInformationModel.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;

public class FlightTrainListV3InformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 标识	    1=出发火车（出发第一段）
                2=到达火车（到达后一段）      
	 */
	@SerializeField(format = "1=出发火车（出发第一段）（携程空铁）;2=到达火车（到达后一段）（携程空铁）;3=航司空铁组合火车段（出发第一段）;4=航司空铁组合火车段（到达后一段）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = INT32, label = OPTIONAL)
	public int flag = 0;
	
	/**
	 * 出发火车站名
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = STRING, label = OPTIONAL)
	public String departStationName = "";
	
	/**
	 * 到达火车站名
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = STRING, label = OPTIONAL)
	public String arriveStationName = "";
	
	public FlightTrainListV3InformationModel() {
		// There is no explicit super() call, but Java still runs the base no-arg constructor
		// first, so this assignment comes after it, just as in the models that call super()
		// explicitly.
		super.realServiceCode = "10400103";
	}
	
	/**
	 * A plain super.clone() is enough because the fields are an int and two immutable Strings;
	 * null comes back if that call throws.
	 */
	@Override
	public FlightTrainListV3InformationModel clone() {
		FlightTrainListV3InformationModel model = null;
		try {
			model = (FlightTrainListV3InformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
