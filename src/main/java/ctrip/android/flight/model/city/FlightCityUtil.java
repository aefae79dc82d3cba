/*
 * Static helpers for the flight city picker: factories for the placeholder current-position and
 * locating entries, a wrapper for a located city, a background job that copies the cached GPS
 * position into cookies, checks on a city and on city page data, and converters between the host's
 * CityModelForCityList and CityModelForFlightCityList. The placeholders are told apart by cityID,
 * -1 for current position and -2 for locating.
 */
package ctrip.android.flight.model.city;

import ctrip.android.flight.R;

import androidx.annotation.NonNull;

import ctrip.android.flight.business.common.FlightCityPageDataResponse;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.util.FlightUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;

public class FlightCityUtil
{
	/**
	 * Sentinel cityID for the current-position entry; the locating entry uses one less, -2.
	 */
	public static final int ID_ENTITY_CURRENT = -1;

	public static final int TAG_ITEMPROCESS_ID = -1; // 当前地区

	/**
	 * Read from app resources when the class is first loaded, so the application instance must
	 * already exist by then.
	 */
	public static final String TAG_ITEMPROCESS_LOCATION = CtripBaseApplication.getInstance().getString(R.string.a_flight_txt_atm_location_tip);

	// 获取当前定位实体
	public static CityModelForFlightCityList getCurrentEntity()
	{
		return getCurrentEntity(false);
	}

	// 获取当前定位实体
	public static CityModelForFlightCityList getCurrentEntity(boolean isHasLogic)
	{
		// Every call builds a new wrapper and model, so callers may change the result freely.
		CityModelForFlightCityList cityInfoModel = new CityModelForFlightCityList();
		FlightCityModel cityModel = new FlightCityModel();
		cityModel.cityName = "当前定位";
		cityModel.cityName_Combine = "当前定位";
		cityModel.cityID = ID_ENTITY_CURRENT;
		cityInfoModel.cityModel = cityModel;
		return cityInfoModel;
	}

	/**
	 * 获取当前定位实体加定位后的地点
	 */
	public static CityModelForFlightCityList getCurrentEntity(String locationName)
	{
		CityModelForFlightCityList cityInfoModel = getCurrentEntity(false);
		if (locationName != null)
		{
			// Appends a full-width colon and the place, e.g. "当前定位" becomes "当前定位：" followed by
			// the name; a null place leaves both names unchanged.
			cityInfoModel.cityModel.cityName += "：" + locationName;
			cityInfoModel.cityModel.cityName_Combine += "：" + locationName;
		}
		return cityInfoModel;
	}

	/**
	 * 获取定位中实体
	 */
	public static CityModelForFlightCityList getLocatingEntity()
	{
		CityModelForFlightCityList cityInfoModel = new CityModelForFlightCityList();
		FlightCityModel cityModel = new FlightCityModel();
		cityModel.cityName = "定位中...";
		cityModel.cityName_Combine = "定位中...";
		// -2 keeps this entry distinct from the current-position entry at -1.
		cityModel.cityID = ID_ENTITY_CURRENT - 1;
		cityInfoModel.cityModel = cityModel;
		return cityInfoModel;
	}

	/**
	 * 转换当前定位实体
	 */
	public static CityModelForFlightCityList getLocationModel(FlightCityModel currentCity)
	{
		CityModelForFlightCityList cityInfoModel = new CityModelForFlightCityList();
		// Stores the given city by reference, not a copy, and marks the wrapper as coming from
		// positioning.
		cityInfoModel.cityModel = currentCity;
		cityInfoModel.isFromPositionLocation = true;
		return cityInfoModel;
	}

	public static void updateGpsCityInfoForHeadV6() {
		// Runs off the calling thread and uses only the cached geo address, asking for no new fix;
		// any exception inside is caught and printed, so nothing reaches the caller.
		FlightThreadUtil.runOnBackgroundThread(new Runnable() {
			@Override
			public void run() {
				try {
					CTGeoAddress geoAddress = CTLocationUtil.getCachedGeoAddress();
					if(geoAddress != null) {
						CTCoordinate2D coordinate2D = geoAddress.coordinate;
						// Longitude comes first, e.g. longitude 121.4 and latitude 31.2 give
						// "121.4,31.2".
						String gpsAddress = coordinate2D.longitude + "," + coordinate2D.latitude;
						String gpsCity = geoAddress.city;
						FlightUtil.setCookie("Flt_Gps", gpsAddress);
						FlightUtil.setCookie("Flt_Gps_City", gpsCity);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public static boolean cityInfoInsufficient(@NonNull FlightCityModel cityModel) {
		// The placeholder entries fail this, since their cityCode stays empty even though their
		// cityID is -1 or -2.
		return StringUtil.isEmpty(cityModel.cityCode) || StringUtil.isEmpty(cityModel.cityName) || cityModel.cityID == 0;
	}

	/**
	 * True when the city page data holds the default depart/arrive cities (inland and
	 * international), the custom tabs and the city list; the first part missing is logged. A null
	 * anywhere yields false, logged under tag.
	 */
	public static boolean checkDataValid(FlightCityPageDataResponse data, String tag) {
		boolean result = false;
		try {
			// Checks run in the order depart, arrive, international depart, international arrive,
			// tabs, city list and stop at the first empty list, so each call logs at most one
			// trace.
			if (data.defaultRecommendModel.domesticDepartModel.cityCodeList.size() == 0) {
				FlightActionLogUtil.logDevTrace("dev_depart_city_wrong", "");
			} else if (data.defaultRecommendModel.domesticArrivalModel.cityCodeList.size() == 0) {
				FlightActionLogUtil.logDevTrace("dev_arrive_city_wrong", "");
			} else if (data.defaultRecommendModel.intlDepartModel.cityCodeList.size() == 0) {
				FlightActionLogUtil.logDevTrace("dev_int_depart_city_wrong", "");
			} else if (data.defaultRecommendModel.intlArrvialModel.cityCodeList.size() == 0) {
				FlightActionLogUtil.logDevTrace("dev_int_arrive_city_wrong", "");
			} else if (data.customizedTabList.size() == 0) {
				FlightActionLogUtil.logDevTrace("dev_int_custom_tab_wrong", "");
			} else if (data.cityInfoList.size() == 0) {
				FlightActionLogUtil.logDevTrace("dev_int_all_city_wrong", "");
			} else {
				result = true;
			}
		} catch (Exception e) {
			FlightExceptionLogUtil.logException(tag, e);
		}
		return result;
	}

	/**
	 * A city of the host's city lists (as the check-in, flight board and low price pickers hold it) as the flight
	 * database's city, and back.
	 */
	public static CityModelForFlightCityList toFlightCityList(CityModelForCityList city)
	{
		CityModelForFlightCityList flightCity = new CityModelForFlightCityList();
		// selectTab is always copied; a null cityModel leaves the new wrapper's default empty
		// city, and only these eight city fields carry over.
		flightCity.selectTab = city.selectTab;
		if (city.cityModel != null)
		{
			flightCity.cityModel.cityID = city.cityModel.cityID;
			flightCity.cityModel.cityName = city.cityModel.cityName;
			flightCity.cityModel.cityName_Combine = city.cityModel.cityName_Combine;
			flightCity.cityModel.cityNameEn = city.cityModel.cityNameEn;
			flightCity.cityModel.cityCode = city.cityModel.cityCode;
			flightCity.cityModel.airportCode = city.cityModel.airportCode;
			flightCity.cityModel.airportName = city.cityModel.airportName;
			// The country scope is mapped by constant name, so both enums must share names or
			// valueOf throws IllegalArgumentException.
			flightCity.cityModel.countryEnum = FlightCityModel.CountryEnum.valueOf(city.cityModel.countryEnum.name());
		}
		return flightCity;
	}

	public static CityModelForCityList toCityList(CityModelForFlightCityList flightCity)
	{
		CityModelForCityList city = new CityModelForCityList();
		// Mirror of toFlightCityList with the same eight fields and the same name-based enum
		// mapping.
		city.selectTab = flightCity.selectTab;
		if (flightCity.cityModel != null)
		{
			city.cityModel.cityID = flightCity.cityModel.cityID;
			city.cityModel.cityName = flightCity.cityModel.cityName;
			city.cityModel.cityName_Combine = flightCity.cityModel.cityName_Combine;
			city.cityModel.cityNameEn = flightCity.cityModel.cityNameEn;
			city.cityModel.cityCode = flightCity.cityModel.cityCode;
			city.cityModel.airportCode = flightCity.cityModel.airportCode;
			city.cityModel.airportName = flightCity.cityModel.airportName;
			city.cityModel.countryEnum = CityModel.CountryEnum.valueOf(flightCity.cityModel.countryEnum.name());
		}
		return city;
	}
}
