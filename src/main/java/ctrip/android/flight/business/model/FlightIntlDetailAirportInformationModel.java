/*
 * Describes an airport as city code, name and ID, airport code and short name, and a terminal
 * name. Each field maps to a SerializeField index from 0 to 5 and a protobuf tag from 1 to 6.
 * clone uses super.clone alone, as the fields are Strings and an int.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlDetailAirportInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", type = SerializeType.Code3, serverType = "String", index = 0, length = 0, require = false)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
	public String cityCode = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, serverType = "String", index = 1, length = 0, require = false)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
	public String cityName = "";
	@SerializeField(format = "", type = SerializeType.Code3, serverType = "String", index = 2, length = 0, require = false)
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
	public String airportCode = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, serverType = "String", index = 3, length = 0, require = false)
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.STRING)
	public String airportShortName = "";
	/**
	 * Per its format string, a terminal marked "I" is sent as the international-terminal label
	 * rather than the bare letter.
	 */
	@SerializeField(format = "当遇到“I”航站楼时,下发“国际航站楼”（6.16）", type = SerializeType.Dynamic, serverType = "String", index = 4, length = 0, require = false)
	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.STRING)
	public String buildingShortName = "";
	/**
	 * The only numeric field, last in both orderings; it stays 0 when not set.
	 */
	@SerializeField(format = "", type = SerializeType.Int10, serverType = "Int32", index = 5, length = 0, require = false)
	@ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.INT32)
	public int cityID = 0;

	public FlightIntlDetailAirportInformationModel() {
		super.realServiceCode = "11000802";
	}

	@Override
	public FlightIntlDetailAirportInformationModel clone() {
		FlightIntlDetailAirportInformationModel clone = null;
		try {
			// If super.clone throws, the trace is printed and null is returned.
			clone = (FlightIntlDetailAirportInformationModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return clone;
	}
}
