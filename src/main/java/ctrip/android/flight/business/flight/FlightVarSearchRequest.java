/*
 * Builds the request for a flight search under service code 10200401, which
 * FlightVarSearchResponse also uses. Fields are serialized at indexes 0 to 5. The version, search
 * type and date are required, while the flight number and the two airport codes are optional. The
 * constructor zeroes or empties every field, and clone returns a field copy, or null after
 * logging.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightVarSearchRequest extends CtripBusinessBean implements Cloneable{
	@SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", length = 4, require = true, format = "")
	public int				serviceVersion;
	@SerializeField(index = 1, type = SerializeType.Default, serverType = "Int32", length = 4, require = true, format = "")
	public int				searchType;
	/**
	 * The declared length is 8; this class does not check the value against it.
	 */
	@SerializeField(index = 2, type = SerializeType.Default, serverType = "String", length = 8, require = false, format = "")
	public String			flightNo;
	/**
	 * Airport codes are declared with length 3; nothing here trims or validates them.
	 */
	@SerializeField(index = 3, type = SerializeType.Default, serverType = "String", length = 3, require = false, format = "")
	public String			departAirportCode;
	@SerializeField(index = 4, type = SerializeType.Default, serverType = "String", length = 3, require = false, format = "")
	public String			arriveAirportCode;
	/**
	 * The server side declares a DateTime of length 8, but the value is held as a String.
	 */
	@SerializeField(index = 5, type = SerializeType.Default, serverType = "DateTime", length = 8, require = true, format = "")
	public String			searchDate;
	public FlightVarSearchRequest() {
		realServiceCode = "10200401";
		serviceVersion = 0;
		searchType = 0;
		flightNo = "";
		departAirportCode = "";
		arriveAirportCode = "";
		searchDate = "";
	};

	@Override
	public FlightVarSearchRequest clone() {
		FlightVarSearchRequest ret = null;
		try {
			ret = (FlightVarSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}
	
	
}
