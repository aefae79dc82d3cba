/*
 * Describes the request for a search of followed flights: a service version, a device token and a
 * search date, all marked required for serialization. The constructor sets service code 10200801,
 * the same code FlightVarAttendSearchResponse uses, and zeroes or empties every field; clone
 * returns a field copy, or null after logging.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightVarAttendSearchRequest extends CtripBusinessBean implements Cloneable{
	@SerializeField(index = 0, type = SerializeType.Int4, serverType = "", length = 0, require = true, format = "")
	public int				serviceVersion;
	@SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "", length = 0, require = true, format = "")
	public String			deviceToken;	
	/**
	 * The field is held as a String but serialized as SerializeType.DateTime, and the constructor
	 * leaves it empty.
	 */
	@SerializeField(index = 2, type = SerializeType.DateTime, serverType = "", length = 0, require = true, format = "")
	public String			searchDate;
	public FlightVarAttendSearchRequest() {
		realServiceCode = "10200801";
		serviceVersion = 0;
		deviceToken = "";
		searchDate = "";
	};

	@Override
	public FlightVarAttendSearchRequest clone() {
		FlightVarAttendSearchRequest ret = null;
		try {
			ret = (FlightVarAttendSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}
	
	
}
