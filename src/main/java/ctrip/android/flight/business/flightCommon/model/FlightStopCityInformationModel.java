/*
 * Holds one stop on a flight: the stop airport's three-letter code and the stop time in minutes.
 * Both are optional and default to empty and zero. airportCode carries serialization index 0 and
 * stopTime index 2; no field here uses index 1.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 中转信息
 */

public class FlightStopCityInformationModel extends CtripBusinessBean implements Cloneable {

	//机场三字码
	@SerializeField(format = "", index = 0, length = 0, require =  false, serverType = "", type = SerializeType.Code3)
	public String airportCode = "";

	//中转时间（分钟）
	@SerializeField(format = "", index = 2, length = 0, require =  false, serverType = "", type = SerializeType.Int4)
	public int stopTime = 0;

	public FlightStopCityInformationModel() {
		super.realServiceCode = "13001601";
	}

	/**
	 * Both fields are a String and an int, so super.clone alone yields the copy. On exception it
	 * logs and returns null.
	 */
	public FlightStopCityInformationModel clone() {
		FlightStopCityInformationModel ret = null;
		try {
			ret = (FlightStopCityInformationModel)super.clone();
		} catch(Exception ex) {
			BusinessLogUtil.d("Exception",ex);
		}
		return ret;
	}
}
