package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * arriveTime and departTime use the DateTime serialize type but are kept as strings, which stay
 * empty until set.
 */
public class FlightGroupStopCityInformationModel extends CtripBusinessBean implements Cloneable{
 	@SerializeField(index = 0, require = false, length = 0, type = SerializeType.Dynamic, format = "" , serverType = "")
 	public String cityName = "";
 	@SerializeField(index = 1, require = false, length = 0, type = SerializeType.DateTime, format = "" , serverType = "")
 	public String arriveTime = "";
 	@SerializeField(index = 2, require = false, length = 0, type = SerializeType.DateTime, format = "" , serverType = "")
 	public String departTime = "";
	public FlightGroupStopCityInformationModel() {
		super.realServiceCode = "10002301";
	}
	@Override
	public FlightGroupStopCityInformationModel clone() {
		FlightGroupStopCityInformationModel clone = null;
		try {
			// A shallow copy suffices because every field is an immutable String.
			clone = (FlightGroupStopCityInformationModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
	}
}
