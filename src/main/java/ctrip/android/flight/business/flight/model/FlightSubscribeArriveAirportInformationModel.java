/*
 * Describes the arrival side of a followed flight: city code and name, airport code and short
 * name, and terminal short name. City and airport codes use SerializeType.Code3, and the names are
 * Dynamic Strings. No field is required and serverType is empty on every field, so any of them may
 * stay as the default empty string.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 关注通知到达机场信息
 * FlightSubscribeArriveAirportInformationModel
 */
public class FlightSubscribeArriveAirportInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 到达城市三字码
	 */
	@SerializeField(format = "",index = 0,length = 0,require = false,serverType = "", type = SerializeType.Code3)
	public String cityCode = "";
	/**
	 * 到达城市名称
	 */
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "", type = SerializeType.Dynamic)
	public String cityName = "";
	/**
	 * 到达机场三字码
	 */
	@SerializeField(format = "",index = 2,length = 0,require = false,serverType = "", type = SerializeType.Code3)
	public String airportCode = "";
	/**
	 * 到达机场简称
	 */
	@SerializeField(format = "",index = 3,length = 0,require = false,serverType = "", type = SerializeType.Dynamic)
	public String airportShortName = "";
	/**
	 * 到达航站楼简称
	 */
	@SerializeField(format = "",index = 4,length = 0,require = false,serverType = "", type = SerializeType.Dynamic)
	public String buildingShortName = "";
	
	/**
	 * Sets the same realServiceCode as FlightSubscribeBasicInformationModel.
	 */
	public FlightSubscribeArriveAirportInformationModel(){
		super.realServiceCode = "10399702";
	}

	/**
	 * Returns a typed copy from the superclass clone. If that throws, it returns null.
	 */
	@Override
	public FlightSubscribeArriveAirportInformationModel clone(){
		
		FlightSubscribeArriveAirportInformationModel outclone = null;
		try {
			
			outclone = (FlightSubscribeArriveAirportInformationModel) super.clone();
		} catch (Exception e) {
			// The exception is logged and swallowed, so the method never throws from cloning.
			BusinessLogUtil.d("Exception", e);
		}
		
		return outclone;
	}
}
