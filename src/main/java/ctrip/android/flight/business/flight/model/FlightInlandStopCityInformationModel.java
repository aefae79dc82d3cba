/*
 * Holds one stop on a flight, made up of the stop's three-letter code, a city name and the stop
 * duration as a whole number of minutes. These are serialized at indexes 0–2 under service code
 * 10400202.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机票实体信息-经停城市信息</br>
 */
public class FlightInlandStopCityInformationModel extends CtripBusinessBean
		implements Cloneable{
	/**
	 * <B>经停城市的三字码</B>
	 */
	@SerializeField(index = 0, format = "", length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String airportCode = "";
	/**
	 * <B>城市名</B>
	 */
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String cityName = "";
	/**
	 * <B>经停时间（分钟）</B>
	 */
	@SerializeField(index = 2, format = "", length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int stopTime = 0;

	public FlightInlandStopCityInformationModel() {
		this.realServiceCode = "10400202";
	}
	

	@Override
	public FlightInlandStopCityInformationModel clone() {
		FlightInlandStopCityInformationModel newModel = null;
		try {
			// A shallow copy is a complete copy here because the only fields are Strings and an
			// int; any failure is logged below and null is returned.
			newModel = (FlightInlandStopCityInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newModel;
	}
}
