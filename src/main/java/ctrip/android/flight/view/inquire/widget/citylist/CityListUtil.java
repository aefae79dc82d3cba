/*
 * Static helpers for the city list. They turn server city types, local-DB country IDs and stored
 * strings into CountryEnum, key and compare cities by city and airport code, and choose the list's
 * starting tab. They also find the located city in the local city DB: getCityModelByLocation goes
 * to getCityModelByCtripCity, which tries the entity's ID, then its code, then its name, and flags
 * any hit isCurrentCity. With no DB hit, buildLocalCityModel makes a Domestic no-airport city from
 * the location data, and buildNearServiceCityModel then puts the near-airport service's ID and
 * code on it. Several public methods are plain aliases of these.
 */
package ctrip.android.flight.view.inquire.widget.citylist;

import java.util.HashMap;
import java.util.List;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTLocationUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 城市列表用到的城市区域换算与城市比较
 */
public class CityListUtil {

    /**
     * 服务端城市类型：1 国内，2 港澳台，3 国际（其他值按国际）
     */
    public static FlightCityModel.CountryEnum getCountryEnumByCityType(int cityType) {
        // For example, 1 gives Domestic, 2 gives SpecialRegion, and 0 or 5 gives Global. This
        // method never returns null.
        if (cityType == 1) {
            return FlightCityModel.CountryEnum.Domestic;
        } else if (cityType == 2) {
            return FlightCityModel.CountryEnum.SpecialRegion;
        }
        return FlightCityModel.CountryEnum.Global;
    }

    /**
     * An alias of getCountryEnumByCityType with the same mapping.
     */
    public static FlightCityModel.CountryEnum getCountryEnum(int cityType) {
        return getCountryEnumByCityType(cityType);
    }

    /**
     * 本地库的 countryID：1 国内，0 港澳台，其他境外
     */
    public static FlightCityModel.CountryEnum getCountryEnumByCountryId(int countryId) {
        return FlightDBUtils.getCityWhichCountry(countryId);
    }

    /**
     * 历史记录里存的区域：枚举名（如 "Domestic"）或序号；认不出为 null
     */
    public static FlightCityModel.CountryEnum getCountryEnum(String value) {
        // Empty or null input returns null before any matching.
        if (StringUtil.emptyOrNull(value)) {
            return null;
        }
        for (FlightCityModel.CountryEnum countryEnum : FlightCityModel.CountryEnum.values()) {
            // Both tests use the trimmed value. The name test ignores case, so " domestic "
            // matches Domestic, and a digit string matches the constant whose ordinal it equals.
            if (countryEnum.name().equalsIgnoreCase(value.trim()) || String.valueOf(countryEnum.ordinal()).equals(value.trim())) {
                return countryEnum;
            }
        }
        return null;
    }

    /**
     * 传给 H5/RN 的区域值（序号）
     */
    public static int getCountryEnumValue(FlightCityModel.CountryEnum countryEnum) {
        // A null enum falls back to Domestic's ordinal, so callers always get a number.
        return countryEnum == null ? FlightCityModel.CountryEnum.Domestic.ordinal() : countryEnum.ordinal();
    }

    /**
     * 城市的唯一键：城市码加机场码
     */
    public static String getCityKey(FlightCityModel city) {
        // A null city keys as "", which can't clash with a real key because the other branch
        // always contains "|".
        if (city == null) {
            return "";
        }
        // Codes are upper-cased and null codes become empty. For example, city "abc" with airport
        // "def" keys as "ABC|DEF", and with no airport as "ABC|".
        return (city.cityCode == null ? "" : city.cityCode.toUpperCase()) + "|" + (city.airportCode == null ? "" : city.airportCode.toUpperCase());
    }

    /**
     * 同一城市（城市码相同，都有机场码时机场码也相同）
     */
    public static boolean isSameCity(FlightCityModel a, FlightCityModel b) {
        // This fails when either city is null, a's code is empty, or the two city codes differ
        // ignoring case. A null or empty code on b simply fails the comparison.
        if (a == null || b == null || StringUtil.emptyOrNull(a.cityCode) || !a.cityCode.equalsIgnoreCase(b.cityCode)) {
            return false;
        }
        // Airports decide only when both cities have a valid code. If either lacks one, equal city
        // codes are enough, so ABC|DEF and ABC with no airport count as the same city.
        if (hasValidAirportCode(a) && hasValidAirportCode(b)) {
            return a.airportCode.equalsIgnoreCase(b.airportCode);
        }
        return true;
    }

    /**
     * 机场码是三位字母
     */
    public static boolean hasValidAirportCode(FlightCityModel city) {
        // Exactly three letters of either case are valid. "AB1", "ABCD", "" and null all fail.
        return city != null && city.airportCode != null && city.airportCode.matches("[A-Za-z]{3}");
    }

    /**
     * 历史记录是否保留机场：只有机场码与城市码不同（选的是具体机场）时保留
     */
    public static boolean shouldKeepAirportCode(FlightCityModel city) {
        // An airport code equal to the city code ignoring case, such as "abc" in city "ABC",
        // stands for the whole city, so the airport is not kept.
        return hasValidAirportCode(city) && !city.airportCode.equalsIgnoreCase(city.cityCode);
    }

    /**
     * 城市列表的初始页签：0 国内，1 国际/港澳台（没有城市按国内）
     */
    public static int getCityListType(FlightCityModel city) {
        // SpecialRegion and Global both give tab 1. So does a non-null city whose countryEnum is
        // null, since null is not Domestic.
        return city != null && city.countryEnum != FlightCityModel.CountryEnum.Domestic ? 1 : 0;
    }

    /**
     * 多选模式下按已选的第一个城市定页签
     */
    public static int getCityListType(boolean isMultiCitySelMode, List<FlightCityModel> cities) {
        // Single-select mode always starts on tab 0, whatever cities are passed. In multi-select
        // only the first city decides.
        if (!isMultiCitySelMode || cities == null || cities.isEmpty()) {
            return 0;
        }
        return getCityListType(cities.get(0));
    }

    /**
     * 国内多机场城市（本地库里按机场列出的城市）
     */
    public static boolean isSupportMultiAirport(FlightCityModel city) {
        if (city == null || StringUtil.emptyOrNull(city.cityCode)) {
            return false;
        }
        // Reads the multi-airport list from the DB on every call and compares each map's
        // "cityCode" entry with the city's code, ignoring case.
        List<HashMap> airports = FlightDBUtils.getFlightInlandMultipleAirportCities();
        for (HashMap airport : airports) {
            if (city.cityCode.equalsIgnoreCase((String) airport.get("cityCode"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 定位城市：定位缓存的携程城市在本地城市库里的城市（按城市ID、城市码、城市名），库里没有为 null
     */
    public static FlightCityModel getCityModelByLocation() {
        return getCityModelByCtripCity(CTLocationUtil.getCachedCtripCity());
    }

    /**
     * 携程城市（首个城市实体）在本地城市库里的城市，按城市ID、城市码、城市名找；找不到为 null
     */
    public static FlightCityModel getCityModelByCtripCity(CTCtripCity ctripCity) {
        if (ctripCity == null || ctripCity.CityEntities == null || ctripCity.CityEntities.isEmpty()) {
            return null;
        }
        // Only the first entity is used.
        CTCtripCity.CityEntity entity = ctripCity.CityEntities.get(0);
        FlightCityModel city = null;
        // Each later lookup runs only if nothing has been found yet and its own field is
        // non-empty. The name step does its own emptiness check and also clears the airport
        // fields.
        if (!StringUtil.emptyOrNull(entity.CityID)) {
            city = FlightDBUtils.getWorldFlightCityModelByStr(1, entity.CityID);
        }
        if (city == null && !StringUtil.emptyOrNull(entity.CityCode)) {
            city = FlightDBUtils.getWorldFlightCityModelByStr(3, entity.CityCode);
        }
        if (city == null) {
            city = getCityModelByName(entity.CityName);
        }
        if (city != null) {
            // The returned model is flagged as the current location.
            city.isCurrentCity = true;
        }
        return city;
    }

    /**
     * 国际列表的定位城市，同 getCityModelByLocation
     */
    public static FlightCityModel getPresetLocationCityModel() {
        return getCityModelByLocation();
    }

    /**
     * 首页用的定位城市，同 getCityModelByLocation
     */
    public static FlightCityModel getLocationCity() {
        return getCityModelByLocation();
    }

    /**
     * 按省份名（如 香港）找同名城市
     */
    public static FlightCityModel getCityModelByProvince(String province) {
        // Uses the same name lookup as getCityModelByName, so a trailing 市 is dropped and the
        // airport fields are cleared.
        FlightCityModel city = getCityModelByName(province);
        if (city != null) {
            city.isCurrentCity = true;
        }
        return city;
    }

    /**
     * 附近机场查询成功后的定位城市：本地库有这座城市用库里的；否则是无机场城市，城市码、ID取服务返回的
     */
    public static FlightCityModel buildNearServiceCityModel(String cityName, CTCtripCity ctripCity, FlightCityModel cityFromNearService, List<FlightCityModel4CityList> nearAirportCityList, boolean isNoAirport) {
        // The local path runs first. Service data only overrides a built no-airport city, and only
        // when the service's city has a non-empty code.
        FlightCityModel city = buildLocalCityModel(cityName, ctripCity, nearAirportCityList, isNoAirport);
        if (city.isNoAirportSupportSearch && cityFromNearService != null && !StringUtil.emptyOrNull(cityFromNearService.cityCode)) {
            // ID, code and region are replaced together. The name and the nearest airport stay as
            // taken from the location.
            city.cityID = cityFromNearService.cityID;
            city.cityCode = cityFromNearService.cityCode;
            city.countryEnum = cityFromNearService.countryEnum;
        }
        return city;
    }

    /**
     * 只用本地数据的定位城市：本地库有这座城市用库里的；否则按定位的城市名、码、ID建无机场城市，
     * 附近机场列表里的第一个作为它的最近机场
     */
    public static FlightCityModel buildLocalCityModel(String cityName, CTCtripCity ctripCity, List<FlightCityModel4CityList> nearAirportCityList, boolean isNoAirport) {
        // isNoAirport skips the DB name lookup, so such a city is always built fresh even if the
        // DB has its name.
        if (!isNoAirport) {
            FlightCityModel local = getCityModelByName(cityName);
            if (local != null) {
                local.isCurrentCity = true;
                return local;
            }
        }
        FlightCityModel city = new FlightCityModel();
        city.cityName = cityName;
        city.cityName_Combine = cityName;
        city.displayNameForFlight = cityName;
        // A built city starts as Domestic. Only buildNearServiceCityModel can change its region,
        // using the service's city.
        city.countryEnum = FlightCityModel.CountryEnum.Domestic;
        if (ctripCity != null && ctripCity.CityEntities != null && !ctripCity.CityEntities.isEmpty()) {
            CTCtripCity.CityEntity entity = ctripCity.CityEntities.get(0);
            city.cityID = StringUtil.toInt(entity.CityID);
            city.cityCode = entity.CityCode;
        }
        city.isNoAirportSupportSearch = true;
        city.isCurrentCity = true;
        // Only the first near airport is recorded. A null or empty list leaves both fields unset.
        if (nearAirportCityList != null && !nearAirportCityList.isEmpty()) {
            FlightCityModel4CityList nearest = nearAirportCityList.get(0);
            city.firstNearAirportCityCode = nearest.cityCode;
            city.firstNearAirportCityName = nearest.cityName;
        }
        return city;
    }

    /**
     * 国际列表：附近机场查询成功，同 buildNearServiceCityModel
     */
    public static FlightCityModel buildNearAirportCityModel(String cityName, CTCtripCity ctripCity, FlightCityModel cityFromNearService, List<FlightCityModel4CityList> nearAirportCityList, boolean isNoAirport) {
        return buildNearServiceCityModel(cityName, ctripCity, cityFromNearService, nearAirportCityList, isNoAirport);
    }

    /**
     * 国际列表：没有附近机场结果，同 buildLocalCityModel
     */
    public static FlightCityModel buildNoAirportCityModel(String cityName, CTCtripCity ctripCity, List<FlightCityModel4CityList> nearAirportCityList, boolean isNoAirport) {
        return buildLocalCityModel(cityName, ctripCity, nearAirportCityList, isNoAirport);
    }

    /**
     * 本地库里同名的城市（去掉末尾的“市”），不带机场
     */
    public static FlightCityModel getCityModelByName(String cityName) {
        if (StringUtil.emptyOrNull(cityName)) {
            return null;
        }
        // Only one trailing 市 is removed, so "上海市" is looked up as "上海".
        String name = cityName.endsWith("市") ? cityName.substring(0, cityName.length() - 1) : cityName;
        FlightCityModel city = FlightDBUtils.getWorldFlightCityModelByStr(2, name);
        if (city != null) {
            // The airport fields are blanked so the result stands for the whole city, and
            // hasValidAirportCode fails on it.
            city.airportCode = "";
            city.airportName = "";
        }
        return city;
    }
}
