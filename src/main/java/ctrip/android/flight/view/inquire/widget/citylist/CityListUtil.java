package ctrip.android.flight.view.inquire.widget.citylist;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.foundation.util.StringUtil;

/**
 * 城市列表用到的城市区域换算与城市比较
 */
public class CityListUtil {

    /**
     * 服务端城市类型：1 国内，2 港澳台，3 国际（其他值按国际）
     */
    public static FlightCityModel.CountryEnum getCountryEnumByCityType(int cityType) {
        if (cityType == 1) {
            return FlightCityModel.CountryEnum.Domestic;
        } else if (cityType == 2) {
            return FlightCityModel.CountryEnum.SpecialRegion;
        }
        return FlightCityModel.CountryEnum.Global;
    }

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
        if (StringUtil.emptyOrNull(value)) {
            return null;
        }
        for (FlightCityModel.CountryEnum countryEnum : FlightCityModel.CountryEnum.values()) {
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
        return countryEnum == null ? FlightCityModel.CountryEnum.Domestic.ordinal() : countryEnum.ordinal();
    }

    /**
     * 城市的唯一键：城市码加机场码
     */
    public static String getCityKey(FlightCityModel city) {
        if (city == null) {
            return "";
        }
        return (city.cityCode == null ? "" : city.cityCode.toUpperCase()) + "|" + (city.airportCode == null ? "" : city.airportCode.toUpperCase());
    }

    /**
     * 同一城市（城市码相同，都有机场码时机场码也相同）
     */
    public static boolean isSameCity(FlightCityModel a, FlightCityModel b) {
        if (a == null || b == null || StringUtil.emptyOrNull(a.cityCode) || !a.cityCode.equalsIgnoreCase(b.cityCode)) {
            return false;
        }
        if (hasValidAirportCode(a) && hasValidAirportCode(b)) {
            return a.airportCode.equalsIgnoreCase(b.airportCode);
        }
        return true;
    }

    /**
     * 机场码是三位字母
     */
    public static boolean hasValidAirportCode(FlightCityModel city) {
        return city != null && city.airportCode != null && city.airportCode.matches("[A-Za-z]{3}");
    }

    /**
     * 历史记录是否保留机场：只有机场码与城市码不同（选的是具体机场）时保留
     */
    public static boolean shouldKeepAirportCode(FlightCityModel city) {
        return hasValidAirportCode(city) && !city.airportCode.equalsIgnoreCase(city.cityCode);
    }
}
