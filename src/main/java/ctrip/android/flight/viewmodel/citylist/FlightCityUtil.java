/*
 * Builds city-list entries for the location row: a placeholder for the current position, a
 * locating-in-progress entry, and an entry wrapping a resolved location city. The two placeholders
 * are told apart by cityID: -1 for the current-position entry and -2 for the locating one.
 */
package ctrip.android.flight.viewmodel.citylist;

import ctrip.android.flight.model.city.FlightCityModel;

import ctrip.android.flight.model.city.CityModelForFlightCityList;

import ctrip.base.component.CtripBaseApplication;

/**
 * TAG_ITEMPROCESS_LOCATION is read from the application's string resources when the class is first
 * loaded, so CtripBaseApplication.getInstance() must already be available at that point.
 */
public class FlightCityUtil
{
	/** 当前所在地id*/
	public static final int ID_ENTITY_CURRENT = -1;
	
	/** 用于对列表单项显示数据进行加工的标识变量*/
	public static final int TAG_ITEMPROCESS_ID = -1;
		
	/** 用于对列表单项中数据进行加工的标识变量对应的值（字符串资源）*/ 
	public static final String TAG_ITEMPROCESS_LOCATION = CtripBaseApplication.getInstance().getString(2131230911);
	
	public static CityModelForFlightCityList getCurrentEntity()
	{
		return getCurrentEntity(false);
	}
	
	/**
	 * Returns a new entry on each call. Its cityModel has cityID ID_ENTITY_CURRENT and the same
	 * current-position caption in both cityName and cityName_Combine.
	 */
	public static CityModelForFlightCityList getCurrentEntity(boolean isLocationSucess)
	{
		CityModelForFlightCityList placeholderEntity = new CityModelForFlightCityList();
		
		FlightCityModel placeholderCity = new FlightCityModel();
		placeholderCity.cityName = "当前定位";
		placeholderCity.cityName_Combine = "当前定位";
		placeholderCity.cityID = ID_ENTITY_CURRENT;
		placeholderEntity.cityModel = placeholderCity;
		
		return placeholderEntity;
	}
	
	/**
	 * Example: a suffix S turns both names into the caption followed by a full-width colon and S.
	 * A null suffix leaves the captions unchanged.
	 */
	public static CityModelForFlightCityList getCurrentEntity(String suffix)
	{
		CityModelForFlightCityList entity = getCurrentEntity(false);
		
		
		if(suffix != null)
		{
			entity.cityModel.cityName += "：" + suffix;
			entity.cityModel.cityName_Combine += "：" + suffix;
		}
		return entity;
	}
	
	/**
	 * Built fresh on each call, with the in-progress caption in both name fields.
	 */
	public static CityModelForFlightCityList getLocatingEntity()
	{
		CityModelForFlightCityList currentEntity = new CityModelForFlightCityList();
		FlightCityModel locatingFlightCityModel = new FlightCityModel();
		locatingFlightCityModel.cityName = "定位中...";
		locatingFlightCityModel.cityName_Combine = "定位中...";
		locatingFlightCityModel.cityID = -2;
		currentEntity.cityModel = locatingFlightCityModel;
		return currentEntity;
	}

	/**
	 * Wraps the given model by reference, without copying it, and sets isFromPositionLocation to
	 * true. A null argument is stored as is.
	 */
	public static CityModelForFlightCityList getLocationModel(FlightCityModel locationCity)
	{
		CityModelForFlightCityList entity = new CityModelForFlightCityList();
		entity.cityModel = locationCity;
		entity.isFromPositionLocation = true;
		return entity;
	}
}
