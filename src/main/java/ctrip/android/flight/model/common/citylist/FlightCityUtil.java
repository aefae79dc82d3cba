/*
 * Builds the special rows of the flight city list and records the cached GPS position. The
 * current-position row has cityID -1 and the label 当前定位. The string overload appends a located
 * city name after a full-width colon. The locating row has cityID -2 and the label 定位中....
 * getLocationModel wraps a supplied city and marks it as coming from positioning, and
 * updateGpsCityInfoForHeadV6 writes the cached coordinates and city name into two cookies.
 */
package ctrip.android.flight.model.common.citylist;

import ctrip.android.flight.model.city.FlightCityModel;

import ctrip.android.flight.model.city.CityModelForFlightCityList;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.comm.CookieManager;

/**
 * 国内城市选择使用的工具类
 */
public class FlightCityUtil {
	/**
	 * Read from the application's resources when the class is first loaded, so
	 * CtripBaseApplication.getInstance() must already return the application by then.
	 */
	public static final String TAG_ITEMPROCESS_LOCATION = CtripBaseApplication.getInstance().getString(2131230910);
	public static final int ID_ENTITY_CURRENT = -1;
	public static final int TAG_ITEMPROCESS_ID = -1;

	public static CityModelForFlightCityList getCurrentEntity() {
		return getCurrentEntity(false);
	}

	/**
	 * 每次生成新的“当前定位”条目
	 */
	public static CityModelForFlightCityList getCurrentEntity(boolean isToClone) {
		// 全新生成数据
		CityModelForFlightCityList mEntityCurrent = new CityModelForFlightCityList();
		FlightCityModel cityModel = new FlightCityModel();
		cityModel.cityName = "当前定位";
		cityModel.cityName_Combine = "当前定位";
		cityModel.cityID = ID_ENTITY_CURRENT;
		mEntityCurrent.cityModel = cityModel;
		return mEntityCurrent;
	}

	/**
	 * 在“当前定位”后追加定位到的城市名
	 */
	public static CityModelForFlightCityList getCurrentEntity(String str) {
		// Starts from a fresh row on every call, so the suffix never stacks. For example, str "X"
		// gives 当前定位：X in both name fields, and a null str leaves the plain label.
		CityModelForFlightCityList mEntityCurrent = getCurrentEntity(false);
		if (str != null) {
			mEntityCurrent.cityModel.cityName += "：" + str;
			mEntityCurrent.cityModel.cityName_Combine += "：" + str;
		}
		return mEntityCurrent;
	}

	public static CityModelForFlightCityList getLocatingEntity() {
		CityModelForFlightCityList entityLocating = new CityModelForFlightCityList();
		FlightCityModel cityModel = new FlightCityModel();
		cityModel.cityName = "定位中...";
		cityModel.cityName_Combine = "定位中...";
		cityModel.cityID = -2;
		entityLocating.cityModel = cityModel;
		return entityLocating;
	}

	public static CityModelForFlightCityList getLocationModel(FlightCityModel cityModel) {
		CityModelForFlightCityList entity = new CityModelForFlightCityList();
		entity.cityModel = cityModel;
		// The given model is stored by reference rather than copied, so later edits to it show in
		// this row.
		entity.isFromPositionLocation = true;
		return entity;
	}

	public static void updateGpsCityInfoForHeadV6() {
		try {
			CTGeoAddress address = CTLocationUtil.getCachedGeoAddress();
			// With no cached address nothing is written. Any exception below, such as one from a
			// null coordinate, is printed and swallowed, so callers never see a failure.
			if (address != null) {
				CTCoordinate2D coordinate2d = address.coordinate;
				// Longitude comes first: longitude 121.5 and latitude 31.2 become "121.5,31.2".
				String gpsPos = coordinate2d.longitude + "," + coordinate2d.latitude;
				String gpsCity = address.city;
				CookieManager.getInstance().setCookie("Flt_Gps", gpsPos);
				CookieManager.getInstance().setCookie("Flt_Gps_City", gpsCity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
