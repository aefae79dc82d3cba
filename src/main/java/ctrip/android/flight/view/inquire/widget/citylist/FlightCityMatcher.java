/*
 * Matching over CityListUtil, with no state of its own. Location results go through the Ctrip-city
 * lookup, with the geo address's city name as fallback, and near-airport results are merged into a
 * city already found. Each method returns the model it found or was given, and may set fields on
 * it in place.
 */
package ctrip.android.flight.view.inquire.widget.citylist;

import java.util.List;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.foundation.util.StringUtil;

/**
 * 把定位结果、服务端城市类型对到本地城市库的城市
 */
public class FlightCityMatcher {

    /**
     * 携程城市对应的本地城市，找不到为 null
     */
    public static FlightCityModel matchCityByCtripCity(CTCtripCity ctripCity) {
        return CityListUtil.getCityModelByCtripCity(ctripCity);
    }

    /**
     * 先按携程城市找，找不到再按定位地址的城市名找
     */
    public static FlightCityModel matchCityByLocation(CTGeoAddress address, CTCtripCity ctripCity) {
        // The fallback runs only when the Ctrip-city lookup found nothing and the address has a
        // city name. Both paths flag the hit as isCurrentCity.
        FlightCityModel city = matchCityByCtripCity(ctripCity);
        if (city == null && address != null && !StringUtil.emptyOrNull(address.city)) {
            city = CityListUtil.getCityModelByName(address.city);
            if (city != null) {
                city.isCurrentCity = true;
            }
        }
        return city;
    }

    public static FlightCityModel matchCityByProvince(String province) {
        return CityListUtil.getCityModelByProvince(province);
    }

    /**
     * 附近机场查询成功：无机场城市用服务返回的定位城市码、ID，最近机场取列表第一个
     */
    public static FlightCityModel matchNearbyCity(FlightCityModel cityModel, FlightCityModel location, List<FlightCityModel4CityList> nearCities) {
        // First records the nearest airport through the two-argument overload. Then it copies the
        // location's ID, code and region, but only onto a no-airport city and only when the
        // location has a code.
        FlightCityModel city = matchNearbyCity(cityModel, nearCities);
        if (city != null && city.isNoAirportSupportSearch && location != null && !StringUtil.emptyOrNull(location.cityCode)) {
            city.cityID = location.cityID;
            city.cityCode = location.cityCode;
            city.countryEnum = location.countryEnum;
        }
        return city;
    }

    /**
     * 附近机场查询失败或没有结果：有机场的城市原样返回，无机场城市记下最近机场（如有）
     */
    public static FlightCityModel matchNearbyCity(FlightCityModel cityModel, List<FlightCityModel4CityList> nearCities) {
        // A null model gives null. Otherwise the same object comes back, changed in place.
        if (cityModel == null) {
            return null;
        }
        // Cities with airports, and any city given a null or empty list, pass through unchanged.
        if (cityModel.isNoAirportSupportSearch && nearCities != null && !nearCities.isEmpty()) {
            FlightCityModel4CityList nearest = nearCities.get(0);
            cityModel.firstNearAirportCityCode = nearest.cityCode;
            cityModel.firstNearAirportCityName = nearest.cityName;
        }
        return cityModel;
    }

    /**
     * 服务端城市类型：1 国内，2 港澳台，其他国际
     */
    public static FlightCityModel.CountryEnum toCountryEnum(int cityType) {
        return CityListUtil.getCountryEnumByCityType(cityType);
    }
}
