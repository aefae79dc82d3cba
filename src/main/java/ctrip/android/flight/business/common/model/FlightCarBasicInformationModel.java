/*
 * Describes one end of a trip: whether it is a departure or an arrival, plus the city, the
 * airport, the terminal and a date-time, all defaulting to 0 or empty strings. All seven fields
 * are marked require = true in SerializeField, while their protobuf labels are OPTIONAL, so the
 * required marking applies only to the index-based format. The constructor sets a realServiceCode
 * that none of the other models here uses.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCarBasicInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 1 means departure and 2 means arrival. The default 0 is neither, so an untouched instance
	 * names no direction.
	 */
	@SerializeField(format = "1=出发;2=到达", type = SerializeType.Int4, index = 0, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 1, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityID = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 2, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityName = "";
	@SerializeField(format = "", type = SerializeType.Code3, index = 3, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String airportCode = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 4, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String terminalID = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 5, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String terminalName = "";
	/**
	 * Uses SerializeType.DateTime for the index-based format, but the field stays a String in
	 * memory and is sent as a protobuf STRING.
	 */
	@SerializeField(format = "", type = SerializeType.DateTime, index = 6, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String fDateTime = "";
	public FlightCarBasicInformationModel() {
		realServiceCode = "13006601";
	}
	/**
	 * Copies the int and six String references. All of them are immutable, so the clone is
	 * independent. If an exception is thrown, it is printed and null is returned.
	 */
	@Override
	public FlightCarBasicInformationModel clone() {
		FlightCarBasicInformationModel out = null;
		try {
			out = (FlightCarBasicInformationModel) super.clone();
        } catch (Exception e) {
        	e.printStackTrace();
        }
		return out;
	}
}
