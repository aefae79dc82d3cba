/*
 * Carries one intermediate stop of a flight: the stop city's name plus its arrival and departure
 * times, all optional and with empty serverType. Both times are Strings tagged
 * SerializeType.DateTime with format yyyyMMddHHmmss, so a full value is 14 digits running from
 * year down to seconds.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 经停城市信息
 * FlightStopCityItemModel
 */
public class FlightStopCityItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 经停城市名
	 */
	@SerializeField(format = "",index = 0,length = 0,require = false,serverType = "", type = SerializeType.Dynamic)
	public String cityName = "";
	/**
	 * 经停到达时间，格式yyyyMMddHHmmss
	 */
	@SerializeField(format = "yyyyMMddHHmmss",index = 1,length = 0,require = false,serverType = "", type = SerializeType.DateTime)
	public String arriveTime = "";
	/**
	 * 经停出发时间，格式yyyyMMddHHmmss
	 */
	@SerializeField(format = "yyyyMMddHHmmss",index = 2,length = 0,require = false,serverType = "", type = SerializeType.DateTime)
	public String departTime = "";
	
	/**
	 * Fixes the inherited realServiceCode for this model on each construction.
	 */
	public FlightStopCityItemModel(){
		super.realServiceCode = "10400102";
	}

	/**
	 * Gives a typed copy through the superclass clone. On any exception it returns null after
	 * logging.
	 */
	@Override
	public FlightStopCityItemModel clone(){
		
		FlightStopCityItemModel outclone = null;
		try {
			
			outclone = (FlightStopCityItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		
		return outclone;
	}
}
