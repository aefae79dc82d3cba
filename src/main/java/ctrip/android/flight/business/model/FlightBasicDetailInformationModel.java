/*
 * Holds a flight's display data: flight number, airline code, logo and short name. A second set of
 * fields describes the operating carrier when the flight is shared. Every field has both a
 * SerializeField index and a protobuf tag, with tag = index + 1. For example, carrierFlightNo is
 * index 5 and tag 6. The three carrier fields after isShared apply when isShared is true.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * flightNo and carrierFlightNo are typed Code8, and airlineCode Code2. All other strings are
 * Dynamic and isShared is Boolean. Every field is optional in both mappings.
 */
@SuppressWarnings("serial")
public class FlightBasicDetailInformationModel extends CtripBusinessBean implements Cloneable {
	//完整航班号
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Code8)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String flightNo = "";
	//显示航司Code
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Code2)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String airlineCode = "";
	//显示航司Logo
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String airlineLogoUrl = "";
	//显示航司简写
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String airlineShortName = "";
	//是否共享
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.BOOL)
	public boolean isShared = false;
	//承运航班号
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Code8)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String carrierFlightNo = "";
	//共享航司简写
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
	public String carrierAirlineShortName = "";
	//共享航司Logo
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String carrierAirlineLogoUrl = "";

	public FlightBasicDetailInformationModel() {
		// Assigns the same realServiceCode string used by the card information models.
		super.realServiceCode = "11001701";

	}

	/**
	 * 克隆
	 */
	public FlightBasicDetailInformationModel clone() {
		FlightBasicDetailInformationModel model = null;
		try {
			// The copy from super.clone() needs no further work because every field is a string or
			// boolean. If an exception occurs, the trace is printed and null is returned.
			model = (FlightBasicDetailInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
