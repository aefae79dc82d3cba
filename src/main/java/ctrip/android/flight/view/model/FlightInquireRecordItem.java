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

/**
 * Search-history entry. The single fields serve OW and RT, and the three parallel lists serve MT,
 * matched by index. The entry round-trips through a JSON string.
 */
public class FlightInquireRecordItem {
    private String arrivalCityName;
    private String arrivalDate;
    private String departCityName;
    private String departDate;
    public ArrayList<String> multiDates = new ArrayList<>();
    private ArrayList<String> multiDepartCities = new ArrayList<>();
    private ArrayList<String> multiArriveCities = new ArrayList<>();
    public TripTypeEnum tripTypeEnum = TripTypeEnum.OW;

    public FlightInquireRecordItem() {
    }

    public FlightInquireRecordItem(TripTypeEnum tripTypeEnum, String str, String str2, String str3, String str4) {
        this.tripTypeEnum = tripTypeEnum;
        this.departCityName = str;
        this.arrivalCityName = str2;
        this.departDate = str3;
        this.arrivalDate = str4;
    }

    /**
     * Keeps the caller's lists themselves rather than copies, so later edits are seen by both
     * sides, including the clears in setJsonString.
     */
    public FlightInquireRecordItem(TripTypeEnum tripTypeEnum, ArrayList<String> arrayList, ArrayList<String> arrayList2, ArrayList<String> arrayList3) {
        this.tripTypeEnum = tripTypeEnum;
        this.multiDepartCities = arrayList;
        this.multiArriveCities = arrayList2;
        this.multiDates = arrayList3;
    }

    public String getDisplayString() {
        StringBuilder sb = new StringBuilder();
        if (this.tripTypeEnum == TripTypeEnum.MT) {
            sb.append("多程");
            int size = this.multiArriveCities.size();
            int size2 = this.multiDepartCities.size();
            int size3 = this.multiDates.size();
            sb.append(" ");
            // City pairs print only when there are at least as many departure cities as arrival
            // cities; otherwise the line shows only the dates.
            if (size2 >= size) {
                for (int i = 0; i < size; i++) {
                    sb.append(this.multiDepartCities.get(i));
                    sb.append("-");
                    sb.append(this.multiArriveCities.get(i));
                    sb.append(" ");
                }
            }
            sb.append(" ");
            // Dates are joined by "-", for example "M/D(w)-M/D(w)" for two legs. A date that fails
            // to parse prints nothing, but its "-" separator is still added.
            for (int i2 = 0; i2 < size3; i2++) {
                if (i2 > 0) {
                    sb.append("-");
                }
                Calendar calendarByDateStr = DateUtil.getCalendarByDateStr(this.multiDates.get(i2));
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
                Calendar calendarByDateStr2 = DateUtil.getCalendarByDateStr(this.departDate);
                if (calendarByDateStr2 != null) {
                    sb.append(DateUtil.getMonth(calendarByDateStr2)).append("/").append(DateUtil.getDay(calendarByDateStr2));
                    sb.append("(").append(DateUtil.getShowWeekByCalendar2(calendarByDateStr2)).append(")");
                }
            }
            // The arrival date appears only for non-OW trips, and only when it is set.
            if (!StringUtil.emptyOrNull(this.arrivalDate) && this.tripTypeEnum != TripTypeEnum.OW) {
                sb.append("-");
                Calendar calendarByDateStr3 = DateUtil.getCalendarByDateStr(this.arrivalDate);
                if (calendarByDateStr3 != null) {
                    sb.append(DateUtil.getMonth(calendarByDateStr3)).append("/").append(DateUtil.getDay(calendarByDateStr3));
                    sb.append("(").append(DateUtil.getShowWeekByCalendar2(calendarByDateStr3)).append(")");
                }
            }
        }
        return sb.toString();
    }

    public String getJsonString() {
        JSONObject jSONObject = new JSONObject();
        try {
            // org.json removes a key when it is put with a null value, so unset single fields are
            // left out of the string.
            jSONObject.put("TripTypeEnum", this.tripTypeEnum.getValue());
            jSONObject.put("departCityName", this.departCityName);
            jSONObject.put("arrivalCityName", this.arrivalCityName);
            jSONObject.put("departDate", this.departDate);
            jSONObject.put("arrivalDate", this.arrivalDate);
            JSONArray jSONArray = new JSONArray();
            Iterator<String> it = this.multiDepartCities.iterator();
            while (it.hasNext()) {
                jSONArray.put(it.next());
            }
            JSONArray jSONArray2 = new JSONArray();
            Iterator<String> it2 = this.multiArriveCities.iterator();
            while (it2.hasNext()) {
                jSONArray2.put(it2.next());
            }
            JSONArray jSONArray3 = new JSONArray();
            Iterator<String> it3 = this.multiDates.iterator();
            while (it3.hasNext()) {
                jSONArray3.put(it3.next());
            }
            jSONObject.put("multiDepartCity", jSONArray);
            jSONObject.put("multiArriveCity", jSONArray2);
            jSONObject.put("multiDate", jSONArray3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    /**
     * A missing key or a wrong type throws; the exception is printed, and fields assigned before
     * it keep their new values. For MT only the lists are restored, and the single fields stay as
     * they were.
     */
    public void setJsonString(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            this.tripTypeEnum = (TripTypeEnum) EnumUtil.getEnumByValue(((Integer) jSONObject.get("TripTypeEnum")).intValue(), TripTypeEnum.class);
            if (this.tripTypeEnum == TripTypeEnum.MT) {
                JSONArray jSONArray = (JSONArray) jSONObject.get("multiDepartCity");
                this.multiDepartCities.clear();
                for (int i = 0; i < jSONArray.length(); i++) {
                    this.multiDepartCities.add((String) jSONArray.get(i));
                }
                JSONArray jSONArray2 = (JSONArray) jSONObject.get("multiArriveCity");
                this.multiArriveCities.clear();
                for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                    this.multiArriveCities.add((String) jSONArray2.get(i2));
                }
                JSONArray jSONArray3 = (JSONArray) jSONObject.get("multiDate");
                this.multiDates.clear();
                for (int i3 = 0; i3 < jSONArray3.length(); i3++) {
                    this.multiDates.add((String) jSONArray3.get(i3));
                }
                return;
            }
            // Assigned in this order, so a string without arrivalDate restores the first three
            // fields and stops there.
            this.departCityName = (String) jSONObject.get("departCityName");
            this.arrivalCityName = (String) jSONObject.get("arrivalCityName");
            this.departDate = (String) jSONObject.get("departDate");
            this.arrivalDate = (String) jSONObject.get("arrivalDate");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the lookup finds no city; otherwise the model's airport code and name are
     * blanked.
     */
    public FlightCityModel getDepartCityModel() {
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
     * A failed lookup adds null, so the result stays index-aligned with the city names.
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

    /**
     * An empty date is replaced with the current date and stored, so a later getJsonString
     * includes it.
     */
    public String getDepartDate() {
        if (StringUtil.emptyOrNull(this.departDate)) {
            this.departDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(), 6);
        }
        return this.departDate;
    }

    /**
     * An unset arrival date also becomes the current date, whatever the trip type.
     */
    public String getArrivalDate() {
        if (StringUtil.emptyOrNull(this.arrivalDate)) {
            this.arrivalDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(), 6);
        }
        return this.arrivalDate;
    }
}
