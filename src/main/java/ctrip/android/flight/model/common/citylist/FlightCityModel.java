/*
 * Describes one city or airport entry for flight city selection: its ids, names in several forms,
 * country category, city and airport codes, a nearest-airport fallback and two flags. The
 * constructor sets every string field to empty, every number to zero, both flags to false and the
 * category to Domestic. getNameForDisplay shortens cityName, and equals looks only at cityID,
 * cityName and cityCode. clone returns super.clone(), or null after logging a
 * CloneNotSupportedException.
 */
package ctrip.android.flight.model.common.citylist;

import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.LogUtil;

public class FlightCityModel extends CtripBusinessBean {
	private static final long serialVersionUID = 7440900820943832057L;
	public int cityDataID;
	public int cityID;
	public int provinceId;
	public String cityName;
	public String countryName;
	public String cityName_Combine;
	public String cityName_EnCombine;
	public String cityNameEn;
	public CountryEnum countryEnum;
	public String cityCode;
	public int districtID;
	public int stationID;
	public int stationProperty;
	public String airportCode;
	public String airportName;
	public String airportNameEn;
	// 搜索html案例：北京首都国际机场
	public String displayNameForFlight;
	/** 最近机场城市code */
	public String firstNearAirportCityCode;
	/** 最近机场城市name */
	public String firstNearAirportCityName;
	/** 该机场不支持查询 */
	public boolean isNoAirportSupportSearch;
	/** 是否是当前城市 */
	public boolean isCurrentCity;

	public enum CountryEnum {
		/** 港澳台 */
		SpecialRegion,
		/** 国内 */
		Domestic,
		/** 海外 */
		Global
	}

	public FlightCityModel() {
		cityDataID = 0;
		cityID = 0;
		provinceId = 0;
		cityName = "";
		cityNameEn = "";
		cityName_Combine = "";
		countryEnum = CountryEnum.Domestic;
		cityCode = "";
		districtID = 0;
		cityNameEn = "";
		stationID = 0;
		stationProperty = 0;
		airportCode = "";
		airportName = "";
		airportNameEn = "";
		countryName = "";
		cityName_EnCombine = "";
		displayNameForFlight = "";
		firstNearAirportCityCode = "";
		firstNearAirportCityName = "";
		isNoAirportSupportSearch = false;
		isCurrentCity = false;
	}

	public String getNameForDisplay() {
		String display = cityName;
		// Keeps at most the first five characters. A seven-character name is cut to characters 0
		// through 4, while null or a name of five or fewer characters comes back unchanged.
		if (null != display && display.length() > 5) {
			display = display.substring(0, 5);
		}
		return display;
	}
	
	@Override
	public boolean equals(Object o) {
	   if(o instanceof FlightCityModel){
		   FlightCityModel tempModel=(FlightCityModel)o;
		   // Equal only when cityID, cityName and cityCode all match, and fields such as
		   // airportCode are ignored. A null cityName or cityCode on the other model throws here,
		   // while a null on this model just gives false.
		   if((tempModel.cityID==this.cityID)
			   &&(tempModel.cityName.equals(this.cityName))
			   &&(tempModel.cityCode.equals(this.cityCode)))
		   return true;
	   }
	   return false;
	}
	
	
	@Override
	public FlightCityModel clone() {
		FlightCityModel object = null;
		try {
			object = (FlightCityModel) super.clone();
		} catch (CloneNotSupportedException e) {
			LogUtil.d("Exception", e);
		}
		return object;
	}
}
