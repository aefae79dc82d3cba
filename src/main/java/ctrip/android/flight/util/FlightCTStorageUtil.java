/*
 * Turns lists of city records held as maps into one JSON string, and stores strings through the
 * shared CTStorage instance. Each converter reads fixed string keys from every map and joins the
 * values with "$" into one row. The rows go into a "body" array beside a "head" string that names
 * the same columns in the same order, separated by "|". The domestic and international variants
 * differ in three ways: the extra cityAirportName column, the key read for the first letter, and
 * the flag value that maps to "1".
 */
package ctrip.android.flight.util;

import ctrip.business.database.CTStorage;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightCTStorageUtil {
    /**
     * 将DBMAP结构转换成string类型
     */
    public static final String convertCityDBMapToString(ArrayList<HashMap> hashMaps) {
        JSONArray jsonArray = new JSONArray();
        for (HashMap hashMap : hashMaps) {
            // A new builder per map keeps each row separate; a null value is appended as the text
            // "null", so the row keeps the same number of "$"-separated fields.
            StringBuilder builder = new StringBuilder();
            String cityCode = (String) hashMap.get("cityCode");
            String countryName = (String) hashMap.get("countryName");
            String cityNameJP = (String) hashMap.get("cityNameJP");
            String cityNamePY = (String) hashMap.get("cityNamePY");
            String cityName = (String) hashMap.get("cityName");
            String cityNameEN = (String) hashMap.get("cityNameEN");
            String airportCode = (String) hashMap.get("airportCode");
            String airportName = (String) hashMap.get("airportName");
            String firstLetter = (String) hashMap.get("firstLetter");
            String countryID = (String) hashMap.get("countryID");
            String cityID = (String) hashMap.get("cityID");
            String flag = (String) hashMap.get("flag");

            // Field order here must match the column list in "head" below; the flag collapses to
            // "1" only when it equals "16", e.g. "16" gives a row ending in "$1" and any other
            // string one ending in "$0".
            builder.append(cityCode).append("$").append(countryName).append("$").append(cityNameJP).append
                    ("$").append(cityNamePY)
                    .append("$").append(cityName).append("$").append(cityNameEN).append("$")
                    .append(airportCode).append("$").append(airportName).append("$").append(firstLetter).append
                            ("$").append(countryID).append("$").append(cityID)
                    .append("$").append(flag.equals("16") ? "1" : "0");
            jsonArray.put(builder.toString());
        }
        JSONObject cityListJson = new JSONObject();
        // If either put throws, the exception is only printed and the returned JSON may lack
        // "head" or "body".
        try {
            cityListJson.put("head", "cityCode|countryName|cityNameJP|cityNamePY|cityName|cityNameEN|airportCode|airportName|firstLetter|countryID|cityId|flag");
            cityListJson.put("body", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cityListJson.toString();

    }


    /**
     * 将DBMAP结构转换成string类型，国际
     */
    public static final String convertIntlCityDBMapToString(ArrayList<HashMap> hashMaps) {
        JSONArray jsonArray = new JSONArray();
        for (HashMap hashMap : hashMaps) {
            StringBuilder builder = new StringBuilder();
            String cityCode = (String) hashMap.get("cityCode");
            String countryName = (String) hashMap.get("countryName");
            String cityNameJP = (String) hashMap.get("cityNameJP");
            String cityNamePY = (String) hashMap.get("cityNamePY");
            String cityName = (String) hashMap.get("cityName");
            String cityNameEN = (String) hashMap.get("cityNameEN");
            String airportCode = (String) hashMap.get("airportCode");
            String airportName = (String) hashMap.get("airportName");
            // The firstLetter column is filled from the "firstLetterEN" key here, while the head
            // still names it firstLetter.
            String firstLetter = (String) hashMap.get("firstLetterEN");
            String countryID = (String) hashMap.get("countryID");
            String cityID = (String) hashMap.get("cityID");
            String cityAirportName = (String) hashMap.get("cityAirportName");
            String flag = (String) hashMap.get("flag");

            builder.append(cityCode).append("$").append(countryName).append("$").append(cityNameJP).append
                    ("$").append(cityNamePY)
                    .append("$").append(cityName).append("$").append(cityNameEN).append("$")
                    .append(airportCode).append("$").append(airportName).append("$").append(firstLetter).append
                            ("$").append(countryID).append("$").append(cityID).append("$").append(cityAirportName)
                    .append("$").append(flag.equals("64") ? "1" : "0");
            jsonArray.put(builder.toString());
        }
        JSONObject cityListJson = new JSONObject();
        try {
            cityListJson.put("head", "cityCode|countryName|cityNameJP|cityNamePY|cityName|cityNameEN|airportCode|airportName|firstLetter|countryID|cityId|cityAirportName|flag");
            cityListJson.put("body", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cityListJson.toString();

    }

    /**
     * Passes all four arguments straight to CTStorage.set and returns its boolean result
     * unchanged.
     */
    public static boolean save(String key, String keyName, String content, long timeOut) {
        return CTStorage.getInstance().set(key, keyName, content, timeOut);
    }

}
