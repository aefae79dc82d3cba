/*
 * Rebuilds the user's last flight search from the stored record as a JSON payload for the home
 * page, or returns null when no record exists. getHomePageLastRecordData reads a string map from
 * FlightUserRecordDbManager and decodes the two cities with getCityModelFromRecord. It decides
 * domestic versus international with isDomestic and moves past dates forward using
 * compareWithToday and getDateStrByOffset. It then formats the dates for display and picks the
 * cabin class index that matches the flight type.
 */
package ctrip.android.flight.util;

import androidx.annotation.NonNull;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightInquireHistoryManager {

    public static JSONObject getHomePageLastRecordData() {

        HashMap<String, String> recordMap = FlightUserRecordDbManager.getInstance().getUserInfoPageMap("Ctrip&NonMember%Record",
            "FlightInquireCacheBean");

        if (recordMap !=null && !recordMap.isEmpty()) {

            JSONObject result = null;
            FlightCityModel departCity = new FlightCityModel();
            FlightCityModel arriveCity = new FlightCityModel();

            String tripTypeStr = recordMap.containsKey("lastTripType") ? recordMap.get("lastTripType") : null;
            // Only a trip type of 2 counts as round trip. Any other value, including the fallback
            // 1 given to StringUtil.toInt, is treated as one-way.
            int tripType = StringUtil.toInt(tripTypeStr, 1);
            int roundTripFlag = (tripType == 2) ? 1 : 0;

            departCity = getCityModelFromRecord(recordMap, "lastDepartCity");
            arriveCity = getCityModelFromRecord(recordMap, "lastArriveCity");

            // Empty models stand in for missing or unparsable cities, so the field reads when
            // building the result never dereference null.
            if (departCity == null) {
                departCity = new FlightCityModel();
            }
            if (arriveCity == null) {
                arriveCity = new FlightCityModel();
            }

            // 1: 国内, 2: 国际
            int flightType;
            if (isDomestic(departCity, arriveCity)) {
                flightType = 1;
            } else {
                flightType = 2;
            }

            String departDate = "";
            String returnDate = "";
            if (recordMap.containsKey("lastDepartDate")) {
                departDate = recordMap.get("lastDepartDate");
            }
            if (recordMap.containsKey("lastReturnDate")) {
                returnDate = recordMap.get("lastReturnDate");
            }

            Calendar currentCalendar = DateUtil.getCurrentCalendar();
            Calendar endCalendar = FlightDateUtil.getEndDateForCalendar(flightType == 1, currentCalendar);
            // Dates change only when departure is before today. If the return is also past,
            // departure moves one step ahead and return becomes departure plus 2 (domestic) or
            // plus 3 (international), capped below. If the return is today, both dates become
            // today. If the return is later, only departure moves. A departure of today or later
            // is left as stored.
            if (compareWithToday(departDate) < 0) {
                if (compareWithToday(returnDate) < 0) {
                    departDate = getDateStrByOffset(1, currentCalendar);

                    if (flightType == 1) {
                        returnDate = DateUtil.getDateByStep(departDate, 2);
                    } else {
                        returnDate = DateUtil.getDateByStep(departDate, 3);
                    }

                    Calendar returnCalendar = DateUtil.getCalendarByDateStr(returnDate);
                    // The shifted return date may not pass endCalendar, the limit FlightDateUtil
                    // gives for this flight type. If it does, it is replaced by that limit.
                    if (DateUtil.firstCalendarAfterSecondCalendar(returnCalendar, endCalendar, 2)) {
                        returnDate = DateUtil.getCalendarStrBySimpleDateFormat(endCalendar, 6);
                    }
                } else if (compareWithToday(returnDate) == 0) {
                    departDate = DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6);
                    returnDate = DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6);
                } else {
                    departDate = getDateStrByOffset(1, currentCalendar);
                }
            }

            String endPushDate;
            String returnPushDate;
            // One-way searches send a date window in bpushdate and epushdate. If departure is
            // today, the window runs from today to three days later. Otherwise it runs from the
            // day before departure to two days after, so a departure on the 10th gives the 9th to
            // the 12th. Round trips send the departure and return dates and leave epushdate empty.
            if (roundTripFlag == 0) {
                returnPushDate = "";
                String startDate = DateUtil.getCurrentDate();
                String endDate;
                // A departDate shorter than eight characters is not treated as today.
                if (departDate.length() >= 8 && startDate.equals(departDate.substring(0, 8))) {
                    endDate = DateUtil.getDateByStep(startDate, 3);
                } else {
                    startDate = DateUtil.getDateByStep(departDate, -1);
                    endDate = DateUtil.getDateByStep(departDate, 2);
                }
                departDate = DateUtil.getShowWeekByDate5(startDate);
                endPushDate = DateUtil.getShowWeekByDate5(endDate);
            } else {
                departDate = DateUtil.getShowWeekByDate5(departDate);
                endPushDate = "";
                returnPushDate = DateUtil.getShowWeekByDate5(returnDate);
            }

            String flightClass = "";

            // Domestic and international searches read the class index from separate record keys.
            // It stays empty when the key is absent.
            if (flightType == 1) {
                if (recordMap.containsKey("lastFilterClassSimpleIndex")) {
                    flightClass = recordMap.get("lastFilterClassSimpleIndex");
                }
            } else if (flightType == 2) {
                if (recordMap.containsKey("lastIntFilterClassSimpleIndex")) {
                    flightClass = recordMap.get("lastIntFilterClassSimpleIndex");
                }

                // 国际舱位索引 0 和 1 统一转换为 4
                if (!StringUtil.emptyOrNull(flightClass)) {
                    // The trim applies only to the comparison. Any other value is sent exactly as
                    // stored, surrounding spaces included.
                    if (flightClass.trim().equals("0") || flightClass.trim().equals("1")) {
                        flightClass = "4";
                    }
                }
            }

            // Null city or airport fields are dropped by org.json put, so those keys are missing
            // from the result rather than set to null.
            result = new JSONObject();

            try {
                result.put("sflag", flightType);
                result.put("rtflag", roundTripFlag);
                result.put("bpushdate", departDate);
                result.put("epushdate", endPushDate);
                result.put("rbpushdate", returnPushDate);

                result.put("depname", departCity.cityName);
                result.put("arrname", arriveCity.cityName);
                result.put("depcode", departCity.cityCode);
                result.put("arrcode", arriveCity.cityCode);

                result.put("depairportname", departCity.airportName);
                result.put("depairportcode", departCity.airportCode);
                result.put("arrairportname", arriveCity.airportName);
                result.put("arrairportcode", arriveCity.airportCode);

                result.put("flightclass", flightClass);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        }

        return null;
    }

    /**
     * Returns -1 when the date is before today and 1 when it is after, both checked with DateUtil
     * in mode 2. It returns 0 whenever neither check holds.
     */
    private static int compareWithToday(String dateStr) {

        int result = 0;
        String currentDate = DateUtil.getCurrentDate();
        if (DateUtil.firstDateStrBeforeSecondDateStr(dateStr, currentDate, 2)) {
            result = -1;
        } else if (DateUtil.firstDateStrAfterSecondDateStr(dateStr, currentDate, 2)) {
            result = 1;
        }

        return result;
    }

    /**
     * Offsets the calendar by offset units in the field DateUtil.calculateCalendar is given, then
     * formats the result as a date string. The callers pass 1 to move departure one step past
     * today.
     */
    private static String getDateStrByOffset(int offset, Calendar calendar) {

        Calendar result = DateUtil.calculateCalendar(calendar, 5, offset);
        return DateUtil.getCalendarStrBySimpleDateFormat(result, 6);
    }

    /**
     * 出发城市和到达城市均为国内时返回 true
     */
    public static boolean isDomestic(FlightCityModel departCity, FlightCityModel arriveCity) {
        // Returns false when either city is null, so a missing city never counts as domestic.
        return departCity != null && departCity.countryEnum == FlightCityModel.CountryEnum.Domestic
            && arriveCity != null && arriveCity.countryEnum == FlightCityModel.CountryEnum.Domestic;
    }

    /*
     取城市对象
     */
    public static FlightCityModel getCityModelFromRecord(@NonNull HashMap<String, String> map, String key) {
        // Returns null when the key is absent or the stored JSON fails to parse; the parse
        // exception is caught and printed. Callers must handle null, as getHomePageLastRecordData
        // does.
        if (map.containsKey(key)) {
            String value = map.get(key);
            try {
                return com.alibaba.fastjson.JSONObject.parseObject(value, FlightCityModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
