/*
 * Loads the full airport-to-city map from the flight database once, on first use, and answers
 * city-name lookups by airport code from it. Null or unknown codes return an empty string.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;

import java.util.HashMap;

/**
 * 机场信息获取工具
 */
public class AirPortInfoUtil {
    private static AirPortInfoUtil airPortInfoUtil;

    public HashMap<String, FlightCityModel> hashMap;

    private AirPortInfoUtil() {
        hashMap = FlightDBUtils.getALLFlightCitiesMap();
    }

    public static AirPortInfoUtil getInstance() {
        if (airPortInfoUtil == null)
            airPortInfoUtil = new AirPortInfoUtil();
        return airPortInfoUtil;
    }

    /**
     * Drops the shared instance so the next getInstance reloads the map from the database. Callers
     * still holding the old instance keep using its old map.
     */
    public void reset() {
        airPortInfoUtil = null;
    }

    /**
     * 机场所在城市名，未知机场为""
     */
    public String getAirportCityByCode(String airportCode) {
        FlightCityModel city = airportCode == null ? null : hashMap.get(airportCode);
        return city == null ? "" : city.cityName;
    }

    /**
     * 机场显示用的城市名（多机场城市带机场名，如"上海浦东机场"），未知机场为""
     */
    public String getCityNameToShowByCode(String airportCode) {
        FlightCityModel city = airportCode == null ? null : hashMap.get(airportCode);
        return city == null ? "" : city.cityName_Combine;
    }
}
