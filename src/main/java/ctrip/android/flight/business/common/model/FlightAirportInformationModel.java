/*
 * Holds a city and airport pair, with short names for the airport and a building, mapped both for
 * the index-based format and for protobuf. Unlike FlightADInformationsModel, the SerializeField
 * indices here start at 1, so each index equals its protobuf tag. The two numberings are separate
 * attributes, so changing one does not change the other.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightAirportInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The two code fields use SerializeType.Code3, and the name fields use Dynamic.
	 */
	@SerializeField(format = "", type = SerializeType.Code3, index = 1, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityCode = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 2, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityName = "";
	@SerializeField(format = "", type = SerializeType.Code3, index = 3, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String airportCode = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 4, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String airportShortName = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 5, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String buildingShortName = "";

	/**
	 * Sets the same realServiceCode as FlightBasicImageModel.
	 */
	public FlightAirportInformationModel() {
		realServiceCode = "11000802";
	}

	/**
	 * Returns a copy of the fields. Since every field is a String, nothing mutable is shared. If
	 * cloning fails, the trace is printed and null is returned.
	 */
	@Override
	public FlightAirportInformationModel clone() {
		FlightAirportInformationModel out = null;
		try {
			out = (FlightAirportInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}
}
