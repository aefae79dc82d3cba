/*
 * Describes an airport by code, Chinese name and a combined city-plus-airport name. The three
 * string fields map to protobuf tags 1 to 3.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

@SuppressWarnings("serial")
public class FlightAirportInfoModel extends CtripBusinessBean implements Cloneable {
	//机场CODE
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String airportCode = "";
	//机场中文名
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String airportName = "";
	//城市简称+机场简称
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String cityAirportName = "";

	public FlightAirportInfoModel() {
		// Stores a constant realServiceCode; the same string is also used by FlightAreaInfoModel.
		super.realServiceCode = "13031201";

	}

	/**
	 * 克隆
	 */
	public FlightAirportInfoModel clone() {
		FlightAirportInfoModel model = null;
		try {
			// If super.clone() throws, the catch prints the trace and the method returns null.
			model = (FlightAirportInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
