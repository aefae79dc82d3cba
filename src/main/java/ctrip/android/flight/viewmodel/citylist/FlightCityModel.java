/*
 * Describes a city or airport entry for the flight city list, with IDs, names, codes, a
 * domestic/global/special-region category and airport details. It supplies a display name capped
 * at five characters, equality by city ID, name and code, and copying through clone.
 */
package ctrip.android.flight.viewmodel.citylist;

import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.LogUtil;

public class FlightCityModel extends CtripBusinessBean
{
	private static final long serialVersionUID = 7440900820943832057L;

	/** 城市DataId*/
	public int cityDataID = 0;

	/** 城市ID*/
	public int cityID = 0 ;
	
	/** 所在省份ID*/
	public int provinceId = 0;
	
	/** 城市名称*/
	public String cityName = "";

	/** 国家名称*/
	public String countryName = "";
	
	/** 从服务端读取的机场城市名*/
	public String cityName_Combine = "";
	
	/** 从服务端读取的机场城市英文名*/
	public String cityName_EnCombine = "";
	

	/** 国内外枚举*/
	public enum CountryEnum {
		SpecialRegion,
		Domestic,
		Global
	};
	/** 国家类型，比如国内、国际、特别区域*/
	public CountryEnum countryEnum = CountryEnum.Domestic;

	/** 城市三字码*/
	public String cityCode = "";

	/** 所属城市群ID*/
	public int districtID = 0;

	/** 城市英文名*/
	public String cityNameEn = "";

	/** 机场ID*/
	public int stationID = 0;
	
	/** 该机场在航线数据表的cityProperty(城市分类)*/
	public int stationProperty = 0;

	/** 机场三字码*/
	public String airportCode = "";

	/** 机场名*/
	public String airportName = "";
	
	/**机场英文名 */
	public String airportNameEn = "";
	
	/** 机场名，机票场景专用*/
	public String displayNameForFlight = "";
	
	/** 城市下第一个机场的三字码（国内查询专用）*/
	public String firstNearAirportCityCode = "";

	/** 城市下第一个机场的名称（国内查询专用）*/
	public String firstNearAirportCityName = "";

	/**
	 * Resets most fields to the same defaults as their declarations, so a new instance has zero
	 * IDs, empty strings and the Domestic category. Fields not listed here keep their declared
	 * defaults.
	 */
	public FlightCityModel()
	{
		cityDataID = 0;
		cityID = 0;
		provinceId = 0;
		cityName = "";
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
	}
	
	/** 城市名超过5个字符时只取前5个字符用于显示*/
	public String getNameForDisplay(){
		// Example: a seven-character name returns its first five characters, a five-character name
		// comes back unchanged, and a null name returns null.
		if(null != cityName && cityName.length() > 5){
			return cityName.substring(0, 5);
		}
		return cityName;
	}
	
	/**
	 * Both flags start false, and neither the constructor nor equals touches them.
	 */
	public boolean isNoAirportSupportSearch = false;

	/** 是否是当前所在地*/
	public boolean isCurrentCity = false;

	/**
	 * Two models are equal only when cityID, cityName and cityCode all match. Airport fields,
	 * station IDs and the category are ignored, so two airports with the same city ID, name and
	 * code compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof FlightCityModel){
			FlightCityModel model = (FlightCityModel)o;
			if(model.cityID == this.cityID
					&& model.cityName.equals(this.cityName)
					&& model.cityCode .equals(this.cityCode)){
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Returns null after logging if super.clone throws CloneNotSupportedException, so callers
	 * receive null rather than an exception.
	 */
	@Override
	public FlightCityModel clone() {
		FlightCityModel cloneModel = null;
		try {
			cloneModel = (FlightCityModel)super.clone();
		} catch (CloneNotSupportedException e) {
			LogUtil.d("Exception", e);
		}
		return cloneModel;
	}
}
