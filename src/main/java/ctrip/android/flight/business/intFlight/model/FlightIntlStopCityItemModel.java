/*
 * Describes one stop (transfer) city: its name, plus arrival and departure times kept as strings
 * in yyyyMMddHHmmss form and serialized as DateTime. clone delegates to the superclass, and it
 * logs and returns null if that fails.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 联程信息（中转城市）实体
 * 
 */
public class FlightIntlStopCityItemModel extends CtripBusinessBean implements
		Cloneable {

	@SerializeField(index = 0, type = SerializeType.Dynamic)
	public String cityName = "";

	/**
	 * Stored as a String. The DateTime format yields 14 digits, running from year down to seconds.
	 */
	@SerializeField(index = 1, type = SerializeType.DateTime, format = "yyyyMMddHHmmss")
	public String arriveTime = "";

	@SerializeField(index = 2, type = SerializeType.DateTime, format = "yyyyMMddHHmmss")
	public String departTime = "";

	public FlightIntlStopCityItemModel() {
		super.realServiceCode = "11001301";
	}

	@Override
	public FlightIntlStopCityItemModel clone() {
		FlightIntlStopCityItemModel model = null;
		try {
			model = (FlightIntlStopCityItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
