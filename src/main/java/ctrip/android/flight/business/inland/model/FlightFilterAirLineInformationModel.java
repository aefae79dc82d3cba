package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * Both fields are strings that default to empty, so the shallow copy from clone() shares nothing
 * mutable.
 */
public class FlightFilterAirLineInformationModel extends CtripBusinessBean implements Cloneable{
 	@SerializeField(index = 0, require = false, length = 0, type = SerializeType.Code2, format = "" , serverType = "")
 	public String airLineCode = "";
 	@SerializeField(index = 1, require = false, length = 0, type = SerializeType.Dynamic, format = "" , serverType = "")
 	public String airlineLogoUrl = "";
	public FlightFilterAirLineInformationModel() {
		super.realServiceCode = "10002301";
	}
	@Override
	public FlightFilterAirLineInformationModel clone() {
		FlightFilterAirLineInformationModel clone = null;
		try {
			// A failure here prints the trace and returns null.
			clone = (FlightFilterAirLineInformationModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
	}
}
