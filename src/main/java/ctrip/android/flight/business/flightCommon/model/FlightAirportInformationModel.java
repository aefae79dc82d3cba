/*
 * Describes one airport stop: the city's three-letter code and name, the airport's three-letter
 * code and short name, and the terminal's short name. All fields are strings that default to
 * empty. The constructor stamps the service code also used by the basic detail and image models.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机场信息
 */

public class FlightAirportInformationModel extends CtripBusinessBean implements
		Cloneable {

	public FlightAirportInformationModel() {
		super.realServiceCode = "13001601";
	}

	/**
	 * 城市3字码
	 */
	@SerializeField(index = 0, type = SerializeType.Code3,require=false)
	public String cityCode = "";

	/**
	 * 城市名称
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic,require=false)
	public String cityName = "";

	/**
	 * 机场3字码
	 */
	@SerializeField(index = 2, type = SerializeType.Code3,require=false)
	public String airportCode = "";

	/**
	 * 机场简称
	 */
	@SerializeField(index = 3, type = SerializeType.Dynamic,require=false)
	public String airportShortName = "";

	/**
	 * 航站楼短名称
	 */
	@SerializeField(index = 4, type = SerializeType.Dynamic,require=false)
	public String buildingShortName = "";

	/**
	 * All fields are strings, so no nested copy is needed. If the inherited clone throws, the
	 * exception is logged and null is returned.
	 */
	@Override
	public FlightAirportInformationModel clone() {
		FlightAirportInformationModel result = null;
		try {
			result = (FlightAirportInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}

}
