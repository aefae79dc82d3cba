/*
 * Holds the departure side of a subscription record: a three-letter city code and airport code
 * (both Code3), the city name, the airport short name and an optional terminal short name.
 * FlightSubscribeRecordingInfromationModel stores one instance in departAirportInfoModel.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 预订页订阅使用的出发机场信息
 *
 */
public class FlightSubscribeDepartAirportInfromationModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 城市三字代码
	 */
	@SerializeField(index = 0 , type = SerializeType.Code3)
	public String cityCode = "";
	
	/**
	 * 城市名称
	 */
	@SerializeField(index = 1 , type = SerializeType.Dynamic)
	public String cityName = "";
	
	/**
	 * 机场三字代码
	 */
	@SerializeField(index = 2 , type = SerializeType.Code3)
	public String airportCode = "";
	
	/**
	 * 机场简称
	 */
	@SerializeField(index = 3 , type = SerializeType.Dynamic)
	public String airportShortName = "";
	
	/**
	 * 航站楼简称，可无
	 */
	@SerializeField(index = 4 , type = SerializeType.Dynamic)
	public String buildingShortName = "";

	public FlightSubscribeDepartAirportInfromationModel () {
		super();
	    // Uses the service code shared by all FlightSubscribe models.
	    super.realServiceCode = "10399702";
	}
	
	/**
	 * All fields are Strings, so the superclass copy is returned with nothing replaced. On any
	 * exception it logs and returns null.
	 */
	public FlightSubscribeDepartAirportInfromationModel clone() {
		FlightSubscribeDepartAirportInfromationModel cloneModel = null;
		try {
			cloneModel = (FlightSubscribeDepartAirportInfromationModel) super.clone();
		} catch( Exception ex ) {
			BusinessLogUtil.d("Exception", ex);
		}
	    return cloneModel;
	  }

}
