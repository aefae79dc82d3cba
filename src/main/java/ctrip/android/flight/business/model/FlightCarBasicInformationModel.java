/*
 * Describes where and when a car is used with a flight: a departure-or-arrival type, city ID and
 * name, airport code, terminal ID and name, and the flight time. Each field has a SerializeField
 * index and a protobuf tag with tag = index + 1. For example, fDateTime is index 6 and tag 7.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Every SerializeField here sets require = true, while the protobuf labels stay OPTIONAL.
 * fDateTime is typed DateTime for SerializeField but STRING for protobuf, so the time is held as
 * text. The default type of 0 matches neither 1 nor 2 from the format string.
 */
@SuppressWarnings("serial")
public class FlightCarBasicInformationModel extends CtripBusinessBean implements Cloneable {
	//用车地类型：1=出发；2=到达
	@SerializeField(format = "1=出发;2=到达", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int type = 0;
	//城市ID
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String cityID = "";
	//城市名称
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String cityName = "";
	//机场三字码
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Code3)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String airportCode = "";
	//航站楼ID
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String terminalID = "";
	//航站楼名称
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String terminalName = "";
	//航班抵达时间，用车开始时间
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
	public String fDateTime = "";

	public FlightCarBasicInformationModel() {
		// Assigns a constant realServiceCode string. No field is filled here, so the required
		// fields start at 0 or empty until set.
		super.realServiceCode = "13006601";

	}

	/**
	 * 克隆
	 */
	public FlightCarBasicInformationModel clone() {
		FlightCarBasicInformationModel model = null;
		try {
			// Copies through super.clone(); it prints the trace and returns null if that fails.
			model = (FlightCarBasicInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
