/*
 * Describes an airline: an id, a code, a logo URL, two name fields, a phone, a terminal position
 * and a domestic flag. Only SerializeField mappings are present, with no protobuf tags, so this
 * bean goes only through the superclass's index-based format. The indices run from 0 to 7 in field
 * order.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightAirlineInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 0, length = 0, require = false, serverType = "")
	public String airlineID = "";
	/**
	 * Uses SerializeType.Code2, while every other string here uses Dynamic.
	 */
	@SerializeField(format = "", type = SerializeType.Code2, index = 1, length = 0, require = false, serverType = "")
	public String airlineCode = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 2, length = 0, require = false, serverType = "")
	public String airlineLogoUrl = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 3, length = 0, require = false, serverType = "")
	public String airlineName = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 4, length = 0, require = false, serverType = "")
	public String airlinePhone = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 5, length = 0, require = false, serverType = "")
	public String airlineNameEN = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 6, length = 0, require = false, serverType = "")
	public String airportTerminalPosition = "";
	/**
	 * The one field that is not a string, and it defaults to false.
	 */
	@SerializeField(format = "", type = SerializeType.Boolean, index = 7, length = 0, require = false, serverType = "")
	public boolean isDomestic = false;
	/**
	 * Uses the same realServiceCode as FlightAirportSvrPhoneInformationModel and
	 * FlightBusInformationModel.
	 */
	public FlightAirlineInformationModel() {
		realServiceCode = "12200101";
	}
	/**
	 * All fields are strings or a boolean, so the shallow copy shares nothing that can change.
	 * Null comes back if cloning throws.
	 */
	@Override
	public FlightAirlineInformationModel clone() {
		FlightAirlineInformationModel out = null;
		try {
			out = (FlightAirlineInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}
}
