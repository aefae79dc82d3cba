/*
 * Describes an airport bus line: id and name, direction, start and end stations, opening hours,
 * interval, description, route text, fare and phone text. Every field is carried only by
 * SerializeField, in index order 0 to 10, with no protobuf mapping. Most values are free text, and
 * their expected shape appears only in the format attribute.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightBusInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 0, length = 0, require = false, serverType = "")
	public String busID = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 1, length = 0, require = false, serverType = "")
	public String busName = "";
	/**
	 * An int code where the format lists 0 as toward the city and 1 as toward the airport. The
	 * default 0 therefore selects the city direction.
	 */
	@SerializeField(format = "0:去市区;1:去机场", type = SerializeType.Int4, index = 2, length = 0, require = false, serverType = "")
	public int direction = 0;
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 3, length = 0, require = false, serverType = "")
	public String beginStation = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 4, length = 0, require = false, serverType = "")
	public String endStation = "";
	/**
	 * Opening hours held as one string shaped like HH:mm-HH:mm, for example 06:30-22:00. Nothing
	 * here parses or checks it.
	 */
	@SerializeField(format = "HH:mm-HH:mm", type = SerializeType.Dynamic, index = 5, length = 0, require = false, serverType = "")
	public String openTime = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 6, length = 0, require = false, serverType = "")
	public String intervalTime = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 7, length = 0, require = false, serverType = "")
	public String desc = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 8, length = 0, require = false, serverType = "")
	public String routeContent = "";
	/**
	 * Free-text fare, so the currency and the range stay inside the text, as the domestic and
	 * foreign samples in the format show.
	 */
	@SerializeField(format = "（国内）15-20元;（国外）5美金", type = SerializeType.Dynamic, index = 9, length = 0, require = false, serverType = "")
	public String ticketPrice = "";
	/**
	 * A single String holding the phone text, in the shape of the 021-00000000 sample.
	 */
	@SerializeField(format = "021-00000000", type = SerializeType.Dynamic, index = 10, length = 0, require = false, serverType = "")
	public String phones = "";
	public FlightBusInformationModel() {
		realServiceCode = "12200101";
	}
	/**
	 * A shallow copy of eleven values, all of them immutable Strings or an int. Returns null if
	 * cloning throws.
	 */
	@Override
	public FlightBusInformationModel clone() {
		FlightBusInformationModel out = null;
		try {
			out = (FlightBusInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}
}
