/*
 * Holds one flight search record: a one-way or round-trip query with one city pair and two dates,
 * or a multi-trip query held as parallel lists of depart cities, arrive cities and dates, chosen
 * by tripTypeEnum. getJsonString and setJsonString move the record to and from a JSON string, and
 * getDisplayString builds a one-line summary from it. The city getters resolve the stored names
 * into city models through a database lookup. The date getters fill an empty date with the current
 * date and keep it.
 */
package ctrip.android.flight.view.model;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightInquireRecordItem {
    private String arrivalCityName;
    private String arrivalDate;
    private String departCityName;
    private String departDate;
    public ArrayList<String> multiDates = new ArrayList<>();
    private ArrayList<String> multiDepartCities = new ArrayList<>();
    private ArrayList<String> multiArriveCities = new ArrayList<>();
    /**
     * Defaults to OW, so a record built with the no-arg constructor displays as one-way until
     * setJsonString replaces the type.
     */
    public TripTypeEnum tripTypeEnum = TripTypeEnum.OW;

    public FlightInquireRecordItem() {
    }

    public FlightInquireRecordItem(TripTypeEnum tripTypeEnum, String departCityName, String arrivalCityName, String departDate, String arrivalDate) {
        this.tripTypeEnum = tripTypeEnum;
        this.departCityName = departCityName;
        this.arrivalCityName = arrivalCityName;
        this.departDate = departDate;
        this.arrivalDate = arrivalDate;
    }

    /**
     * Keeps the caller's lists by reference, not copies, so a later setJsonString on an MT record
     * clears and refills those same lists.
     */
    public FlightInquireRecordItem(TripTypeEnum tripTypeEnum, ArrayList<String> multiDepartCities, ArrayList<String> multiArriveCities, ArrayList<String> multiDates) {
        this.tripTypeEnum = tripTypeEnum;
        this.multiDepartCities = multiDepartCities;
        this.multiArriveCities = multiArriveCities;
        this.multiDates = multiDates;
    }

    /**
     * The output is the trip label, then city pairs, then dates as month/day(weekday). For
     * example, MT with departs [A, B], arrives [B, C] and two parsable dates gives the label, "
     * A-B B-C  ", then "m/d(w)-m/d(w)".
     */
    public String getDisplayString() {
        StringBuilder sb = new StringBuilder();
        if (this.tripTypeEnum == TripTypeEnum.MT) {
            sb.append("多程");
            int arriveCount = this.multiArriveCities.size();
            int departCount = this.multiDepartCities.size();
            int dateCount = this.multiDates.size();
            sb.append(" ");
            // Pairs are printed only when there are at least as many depart cities as arrive
            // cities, and they run up to the arrive count. With 3 departs and 2 arrives the third
            // depart is dropped; with 1 depart and 2 arrives no cities appear.
            if (departCount >= arriveCount) {
                for (int i = 0; i < arriveCount; i++) {
                    sb.append(this.multiDepartCities.get(i));
                    sb.append("-");
                    sb.append(this.multiArriveCities.get(i));
                    sb.append(" ");
                }
            }
            // Together with the space after the last pair, this leaves two spaces before the first
            // date.
            sb.append(" ");
            for (int i = 0; i < dateCount; i++) {
                // The dash is appended before the date is parsed, so an unparsable second date
                // leaves the output ending in "m/d(w)-".
                if (i > 0) {
                    sb.append("-");
                }
                Calendar calendarByDateStr = DateUtil.getCalendarByDateStr(this.multiDates.get(i));
                if (calendarByDateStr != null) {
                    sb.append(DateUtil.getMonth(calendarByDateStr)).append("/").append(DateUtil.getDay(calendarByDateStr));
                    sb.append("(").append(DateUtil.getShowWeekByCalendar2(calendarByDateStr)).append(")");
                }
            }
        } else {
            if (this.tripTypeEnum == TripTypeEnum.OW) {
                sb.append("单程");
            } else if (this.tripTypeEnum == TripTypeEnum.RT) {
                sb.append("往返");
            }
            sb.append(" ");
            sb.append(this.departCityName);
            sb.append("-");
            sb.append(this.arrivalCityName);
            sb.append(" ");
            if (!StringUtil.emptyOrNull(this.departDate)) {
                Calendar departCalendar = DateUtil.getCalendarByDateStr(this.departDate);
                if (departCalendar != null) {
                    sb.append(DateUtil.getMonth(departCalendar)).append("/").append(DateUtil.getDay(departCalendar));
                    sb.append("(").append(DateUtil.getShowWeekByCalendar2(departCalendar)).append(")");
                }
            }
            // OW records never show an arrival date, even when one is stored.
            if (!StringUtil.emptyOrNull(this.arrivalDate) && this.tripTypeEnum != TripTypeEnum.OW) {
                sb.append("-");
                Calendar arrivalCalendar = DateUtil.getCalendarByDateStr(this.arrivalDate);
                if (arrivalCalendar != null) {
                    sb.append(DateUtil.getMonth(arrivalCalendar)).append("/").append(DateUtil.getDay(arrivalCalendar));
                    sb.append("(").append(DateUtil.getShowWeekByCalendar2(arrivalCalendar)).append(")");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Writes every field whatever the trip type, so single-leg records carry empty arrays and MT
     * records also carry the single-leg keys. With org.json, putting a null value removes the key
     * instead of storing it.
     */
    public String getJsonString() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("TripTypeEnum", this.tripTypeEnum.getValue());
            jSONObject.put("departCityName", this.departCityName);
            jSONObject.put("arrivalCityName", this.arrivalCityName);
            jSONObject.put("departDate", this.departDate);
            jSONObject.put("arrivalDate", this.arrivalDate);
            JSONArray departCityArray = new JSONArray();
            Iterator<String> departCityIterator = this.multiDepartCities.iterator();
            while (departCityIterator.hasNext()) {
                departCityArray.put(departCityIterator.next());
            }
            JSONArray arriveCityArray = new JSONArray();
            Iterator<String> arriveCityIterator = this.multiArriveCities.iterator();
            while (arriveCityIterator.hasNext()) {
                arriveCityArray.put(arriveCityIterator.next());
            }
            JSONArray dateArray = new JSONArray();
            Iterator<String> dateIterator = this.multiDates.iterator();
            while (dateIterator.hasNext()) {
                dateArray.put(dateIterator.next());
            }
            jSONObject.put("multiDepartCity", departCityArray);
            jSONObject.put("multiArriveCity", arriveCityArray);
            jSONObject.put("multiDate", dateArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    /**
     * Reads TripTypeEnum as an Integer. MT records refill only the three lists and return early,
     * leaving the single-leg fields untouched, while other types set only the four single-leg
     * fields. A missing key or a wrong type throws, and the catch prints it, so every field after
     * the failing read keeps its old value.
     */
    public void setJsonString(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            this.tripTypeEnum = (TripTypeEnum) EnumUtil.getEnumByValue(((Integer) jSONObject.get("TripTypeEnum")).intValue(), TripTypeEnum.class);
            if (this.tripTypeEnum == TripTypeEnum.MT) {
                JSONArray departCityArray = (JSONArray) jSONObject.get("multiDepartCity");
                // The list is cleared before filling, so reusing an item does not append to old
                // entries. Because the MT constructor stores lists by reference, this also empties
                // the caller's list.
                this.multiDepartCities.clear();
                for (int i = 0; i < departCityArray.length(); i++) {
                    this.multiDepartCities.add((String) departCityArray.get(i));
                }
                JSONArray arriveCityArray = (JSONArray) jSONObject.get("multiArriveCity");
                this.multiArriveCities.clear();
                for (int i = 0; i < arriveCityArray.length(); i++) {
                    this.multiArriveCities.add((String) arriveCityArray.get(i));
                }
                JSONArray dateArray = (JSONArray) jSONObject.get("multiDate");
                this.multiDates.clear();
                for (int i = 0; i < dateArray.length(); i++) {
                    this.multiDates.add((String) dateArray.get(i));
                }
                return;
            }
            this.departCityName = (String) jSONObject.get("departCityName");
            this.arrivalCityName = (String) jSONObject.get("arrivalCityName");
            this.departDate = (String) jSONObject.get("departDate");
            this.arrivalDate = (String) jSONObject.get("arrivalDate");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FlightCityModel getDepartCityModel() {
        // Looks the name up through FlightDBUtils and blanks the airport code and name on the
        // match; the method returns null when no city matches.
        FlightCityModel worldFlightCityModelByStr = FlightDBUtils.getWorldFlightCityModelByStr(2, this.departCityName);
        if (worldFlightCityModelByStr != null) {
            worldFlightCityModelByStr.airportCode = "";
            worldFlightCityModelByStr.airportName = "";
        }
        return worldFlightCityModelByStr;
    }

    public FlightCityModel getArriveCityModel() {
        FlightCityModel worldFlightCityModelByStr = FlightDBUtils.getWorldFlightCityModelByStr(2, this.arrivalCityName);
        if (worldFlightCityModelByStr != null) {
            worldFlightCityModelByStr.airportCode = "";
            worldFlightCityModelByStr.airportName = "";
        }
        return worldFlightCityModelByStr;
    }

    /**
     * A name with no match adds a null entry rather than being skipped, so the result keeps the
     * same size and order as multiDepartCities.
     */
    public ArrayList<FlightCityModel> getMultiDepartCityModel() {
        ArrayList<FlightCityModel> arrayList = new ArrayList<>();
        Iterator<String> it = this.multiDepartCities.iterator();
        while (it.hasNext()) {
            FlightCityModel worldFlightCityModelByStr = FlightDBUtils.getWorldFlightCityModelByStr(2, it.next());
            if (worldFlightCityModelByStr != null) {
                worldFlightCityModelByStr.airportCode = "";
                worldFlightCityModelByStr.airportName = "";
            }
            arrayList.add(worldFlightCityModelByStr);
        }
        return arrayList;
    }

    /**
     * This works like getMultiDepartCityModel but for arrive cities; null entries keep positions
     * aligned with multiArriveCities.
     */
    public ArrayList<FlightCityModel> getMultiArriveCityModel() {
        ArrayList<FlightCityModel> arrayList = new ArrayList<>();
        Iterator<String> it = this.multiArriveCities.iterator();
        while (it.hasNext()) {
            FlightCityModel worldFlightCityModelByStr = FlightDBUtils.getWorldFlightCityModelByStr(2, it.next());
            if (worldFlightCityModelByStr != null) {
                worldFlightCityModelByStr.airportCode = "";
                worldFlightCityModelByStr.airportName = "";
            }
            arrayList.add(worldFlightCityModelByStr);
        }
        return arrayList;
    }

    public String getDepartDate() {
        // When the date is empty, today's date formatted with DateUtil format 6 is stored and
        // returned. It then persists, so a later getJsonString writes that date.
        if (StringUtil.emptyOrNull(this.departDate)) {
            this.departDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(), 6);
        }
        return this.departDate;
    }

    public String getArrivalDate() {
        // This uses the same fallback as getDepartDate, so even an OW record gets a non-empty
        // arrival date, which getDisplayString still never shows.
        if (StringUtil.emptyOrNull(this.arrivalDate)) {
            this.arrivalDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(), 6);
        }
        return this.arrivalDate;
    }
}
