/*
 * Holds one intermediate stop of a flight: the stop's airport code, its city name and an integer
 * stop time, each annotated for the serializer with an index and a wire type. Defaults are empty
 * strings and zero, and clone gives a field-by-field copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 经停城市信息
 */
public class FlightInlandMiddleStopCityInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String airportCode = "";
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String cityName = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int stopTime = 0;

	public FlightInlandMiddleStopCityInformationModel() {
		realServiceCode = "10003201";
	}

	@Override
	public FlightInlandMiddleStopCityInformationModel clone() {
		// Starts as null so that, if super.clone throws, the exception is only logged and null is
		// returned to the caller.
		FlightInlandMiddleStopCityInformationModel o = null;
		try {
			o = (FlightInlandMiddleStopCityInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
