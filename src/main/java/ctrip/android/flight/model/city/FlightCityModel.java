/*
 * A city or airport picked for a flight search, carrying ids, names, codes, country scope, an
 * optional country or area selection and daylight-saving data, and reporting itself as a plain
 * city through FlightCityType. The display helpers cut names to five characters. equals compares
 * the id, name, code and the country/area pair, and isEmpty checks those same fields against their
 * defaults, so the two agree on which fields identify a city.
 */
package ctrip.android.flight.model.city;

import com.ctrip.flight.kmm.shared.business.model.FlightCityType;

import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.LogUtil;

public class FlightCityModel extends CtripBusinessBean implements FlightCityType
{
	private static final long serialVersionUID = 7440900820943832057L;

	/**
	 * cityDataID 城市数据ID
	 * 
	 */
	public int cityDataID = 0;
	// 出发/到达城市ID
	public int cityID = 0;
	// 省份
	public int provinceId = 0;
	// 出发/到达城市名
	public String cityName = "";
	public String countryName = "";
	// 组合城市名
	public String cityName_Combine = "";
	// 组合城市英文名
	public String cityName_EnCombine = "";
	// 当前城市英文名
	public String cityNameEn = "";

	// 当前国家
	public enum CountryEnum
	{
		SpecialRegion, // 特殊区域
		Domestic, // 国内
		Global// 境外
	}

	public CountryEnum countryEnum = CountryEnum.Domestic;
	// 城市三字码
	public String cityCode = "";
	public int districtID = 0;
	// 站ID
	public int stationID = 0;
	// 站属性
	public int stationProperty = 0;
	// 站三字码
	public String airportCode = "";
	// 站名称(中文)
	public String airportName = "";
	// 站名称(英文)
	public String airportNameEn = "";
	public String displayNameForFlight = "";
	// 最近机场所属城市Code
	public String firstNearAirportCityCode = "";
	// 最近机场所属城市Name
	public String firstNearAirportCityName = "";
	// 无机场时是否支持搜索
	public boolean isNoAirportSupportSearch = false;
	// 当前定位城市
	public boolean isCurrentCity = false;
	// 是否支持环球机搜索
	public boolean isWorldSearch = false;
	// 是否是推荐城市
	public boolean isOperateCity = false;
	// 是否选择国家城市
	public boolean isCountryOrAreaSearch = false;
	// 选择的国家或地区二字码
	public String countryCodeOrAreaCode = "";
	// 选择的国家或地区名称
	public String countryNameOrAreaName = "";
	// 历史记录的日期
	public String historyRecordDate = "";
	// 夏令时开始时间
	public String dstStartTime = "";
	// 夏令时结束时间
	public String dstEndTime = "";
	// 夏令时变动
	public String dstVariation = "";
	// GMT/UTC 时差
	public String gmtUtcVariation = "";

	/**
	 * Resets most fields to the values their initializers already give; fields not listed here,
	 * such as countryName or the nearest-airport names, keep their initializer values.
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
		isCountryOrAreaSearch = false;
		isWorldSearch = false;
		isOperateCity = false;
		countryCodeOrAreaCode = "";
		countryNameOrAreaName = "";
		dstStartTime = "";
		dstEndTime = "";
		dstVariation = "";
		gmtUtcVariation = "";
	}

	public String getNameForDisplay()
	{
		// Cuts to the first five characters with no ellipsis, e.g. "ABCDEFG" gives "ABCDE"; a null
		// or short name comes back as is.
		return (cityName != null && cityName.length() > 5 ? cityName.substring(0, 5) : cityName);
	}

	public String getNameForDisplayEnd()
	{
		// With isCountryOrAreaSearch set, the country or area name is shown instead of the city
		// name; a name over five characters becomes its first five plus "…", e.g. seven characters
		// give five plus "…", while null passes through.
		String des = cityName;
		if (isCountryOrAreaSearch)
		{
			//取前5位 + “…”
			des = (countryNameOrAreaName != null && countryNameOrAreaName.length() > 5 ? countryNameOrAreaName.substring(0, 5) + "…" : countryNameOrAreaName);
		}
		else
		{
			//取前5位 + “…”
			des = (des!=null&&des.length() > 5 ? des.substring(0, 5) + "…" : des);
		}
		return des;
	}

	public String getNameForDisplayEnd(String cityname)
	{
		// Works like the method above but takes the city name from the argument; the argument is
		// ignored when isCountryOrAreaSearch is set.
		String des = cityname;
		if (isCountryOrAreaSearch)
		{
			//取前5位 + “…”
			des = (countryNameOrAreaName != null && countryNameOrAreaName.length() > 5 ? countryNameOrAreaName.substring(0, 5) + "…" : countryNameOrAreaName);
		}
		else
		{
			//取前5位 + “…”
			des = (des!=null&&des.length() > 5 ? des.substring(0, 5) + "…" : des);
		}
		return des;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof FlightCityModel)
		{
			FlightCityModel destModel = (FlightCityModel) obj;
			// cityID, cityName and cityCode must match exactly, the country/area code and name
			// only ignoring case; the other object's strings are dereferenced, so they must be
			// non-null as the defaults are.
			if (destModel.cityID == cityID && destModel.cityName.equals(cityName) && destModel.cityCode.equals(cityCode) && destModel.countryCodeOrAreaCode.equalsIgnoreCase(countryCodeOrAreaCode)
					&& destModel.countryNameOrAreaName.equalsIgnoreCase(countryNameOrAreaName))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public FlightCityModel clone()
	{
		FlightCityModel cityModel = null;
		try
		{
			// Field-by-field copy; on CloneNotSupportedException the error is logged and null is
			// returned.
			cityModel = (FlightCityModel) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			LogUtil.d("Exception", e);
		}
		return cityModel;
	}

	public boolean isEmpty()
	{
		// True only when the id is 0 and the code, name and both country/area strings are empty,
		// which is the state the constructor leaves.
		return this.cityID == 0 && this.cityCode.equals("") && this.cityName.equals("") && this.countryCodeOrAreaCode.equals("") && this.countryNameOrAreaName.equals("");
	}

	/** A plain city among the picked city types. */
	@Override
	public int cityType() {
		return FlightCityType.CITY;
	}
}
