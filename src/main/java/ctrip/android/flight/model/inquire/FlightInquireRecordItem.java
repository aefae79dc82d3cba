/*
 * Records one flight search and turns it into display text, cached JSON and city models. One-way
 * and round-trip searches use a city-name pair and two dates; multi-trip (MT) searches use three
 * index-aligned lists of departure names, arrival names and dates. getJsonString and setJsonString
 * round-trip the record through org.json, the city getters resolve names through FlightDBUtils,
 * and the date getters replace an empty date with today's date, storing it in the field.
 */
package ctrip.android.flight.model.inquire;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightInquireRecordItem
{
    /**
     * Defaults to one-way; it picks which field group getDisplayString and setJsonString use.
     */
    public TripTypeEnum tripTypeEnum = TripTypeEnum.OW;
    private String departCityName;  // 城市的名称
    private String arrivalCityName;  // 城市的名称
    /**
     * Start empty, so single-trip records still write empty arrays to JSON.
     */
    private ArrayList<String> multiDepartCityNames = new ArrayList<>();
    private ArrayList<String >multiArriveCityNames = new ArrayList<>();
    public  ArrayList<String> multiDates = new ArrayList<>();
    private String departDate;
    private String arrivalDate;

    public FlightInquireRecordItem(){

    }

    public FlightInquireRecordItem(TripTypeEnum tTripTypeEnum,String tDepartCityName,String tArrivalCityName,String tDepartDate,String tArrivalDate){
        this.tripTypeEnum = tTripTypeEnum;
        this.departCityName = tDepartCityName;
        this.arrivalCityName = tArrivalCityName;
        this.departDate = tDepartDate;
        this.arrivalDate = tArrivalDate;
    }
    /**
     * The lists are stored as given, not copied, so setJsonString's clear() also empties the
     * caller's lists.
     */
    public FlightInquireRecordItem(TripTypeEnum tTripTypeEnum,ArrayList<String> multiDepartCityNames,ArrayList<String>multiArriveCityNames,ArrayList<String> multiDates)
    {
        this.tripTypeEnum = tTripTypeEnum;
        this.multiDepartCityNames = multiDepartCityNames;
        this.multiArriveCityNames = multiArriveCityNames;
        this.multiDates = multiDates;
    }
    /**
     * 获取展示内容的String
     */
    public String getDisplayString(){
        StringBuilder resultBuilder = new StringBuilder();
        if(tripTypeEnum == TripTypeEnum.MT)
        {
            resultBuilder.append("\u591a\u7a0b");
            String temp = "";
            int multiArrivCityLen = multiArriveCityNames.size();
            int multiDepartCityLen = multiDepartCityNames.size();
            int multiDateLen = multiDates.size();
            // Layout: label, space, city pairs each followed by a space, one more space, then the
            // dates.
            resultBuilder.append(" ");
            // City pairs are printed only when there are at least as many departures as arrivals,
            // and the loop runs over the arrival count. Example: departures A, B, C and arrivals
            // D, E give "A-D B-E "; two departures and three arrivals give no pairs.
            if(multiDepartCityLen >= multiArrivCityLen)
            {
                for(int i=0;i < multiArrivCityLen;i++)
                {
                    resultBuilder.append(multiDepartCityNames.get(i));
                    resultBuilder.append("-");
                    resultBuilder.append(multiArriveCityNames.get(i));
                    resultBuilder.append(" ");
                }
            }
            resultBuilder.append(" ");
            Calendar tempCal;
            // Dates are joined with hyphens as month/day(week); a date that fails to parse adds
            // nothing, but the hyphen before it is still appended.
            for(int i = 0;i<multiDateLen;i++)
            {
                if (i>0){
                    resultBuilder.append("-");
                }
                temp = multiDates.get(i);
                tempCal = DateUtil.getCalendarByDateStr(temp);
                if(tempCal != null)
                {
                    resultBuilder.append(DateUtil.getMonth(tempCal)).append("/").append(DateUtil.getDay(tempCal));
                    resultBuilder.append("(").append( DateUtil.getShowWeekByCalendar2(tempCal)).append(")");
                }
            }
        }
        else
        {
            // Any type other than OW, RT or MT gets no label but still prints the city pair and
            // dates.
            if (tripTypeEnum == TripTypeEnum.OW)
            {
                resultBuilder.append("\u5355\u7a0b");
            }
            else if(tripTypeEnum == TripTypeEnum.RT)
            {
                resultBuilder.append("\u5f80\u8fd4");
            }
            resultBuilder.append(" ");
            // StringBuilder appends a null name as the text null.
            resultBuilder.append(departCityName);
            resultBuilder.append("-");
            resultBuilder.append(arrivalCityName);
            resultBuilder.append(" ");

            if (!StringUtil.emptyOrNull(departDate)){
                Calendar tempCal1 = DateUtil.getCalendarByDateStr(departDate);
                if(tempCal1 != null)
                {
                    resultBuilder.append(DateUtil.getMonth(tempCal1)).append("/").append(DateUtil.getDay(tempCal1));
                    resultBuilder.append("(").append( DateUtil.getShowWeekByCalendar2(tempCal1)).append(")");
                }
            }
            // The return date is shown for every non-OW type, so a one-way record with an
            // arrivalDate set prints only the departure.
            if (!StringUtil.emptyOrNull(arrivalDate) && tripTypeEnum != TripTypeEnum.OW){
                resultBuilder.append("-");
                Calendar tempCal2 = DateUtil.getCalendarByDateStr(arrivalDate);
                if(tempCal2 != null)
                {
                    resultBuilder.append(DateUtil.getMonth(tempCal2)).append("/").append(DateUtil.getDay(tempCal2));
                    resultBuilder.append("(").append( DateUtil.getShowWeekByCalendar2(tempCal2)).append(")");
                }

            }
        }
        return resultBuilder.toString();
    }

    /**
     * 返回缓存数据的json string
     */
    public String getJsonString(){
        // Writes both field groups whatever the trip type. With org.json, putting a null value
        // removes the key, so a null name or date is left out of the object and setJsonString
        // later fails on that key.
        JSONObject jsonObject = new JSONObject();
        try
        {
            // The enum is stored as its integer value, which setJsonString casts back with
            // (Integer).
            jsonObject.put("TripTypeEnum",tripTypeEnum.getValue());
            jsonObject.put("departCityName",departCityName);
            jsonObject.put("arrivalCityName",arrivalCityName);
            jsonObject.put("departDate",departDate);
            jsonObject.put("arrivalDate",arrivalDate);
            JSONArray multiDepartArray = new JSONArray();
            for(String temp:multiDepartCityNames)
            {
                multiDepartArray.put(temp);
            }
            JSONArray multiArriveArray = new JSONArray();
            for (String temp:multiArriveCityNames)
            {
                multiArriveArray.put(temp);
            }
            JSONArray multiDate = new JSONArray();
            for(String temp:multiDates)
            {
                multiDate.put(temp);
            }
            jsonObject.put("multiDepartCity",multiDepartArray);
            jsonObject.put("multiArriveCity",multiArriveArray);
            jsonObject.put("multiDate",multiDate);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Only the group matching the restored type is replaced; the other group keeps its previous
     * values. Any error (bad JSON, missing key, wrong type) is printed and swallowed, and fields
     * assigned before it keep their new values, including tripTypeEnum.
     */
    public  void setJsonString(String js){
        try
        {
            JSONObject jsonObject = new JSONObject(js);
            // The lookup converts the stored integer back to a TripTypeEnum; a non-integer value
            // makes the cast throw, ending the restore.
            tripTypeEnum = (TripTypeEnum)EnumUtil.getEnumByValue((Integer) jsonObject.get("TripTypeEnum"),TripTypeEnum.class);
            if(tripTypeEnum == TripTypeEnum.MT)
            {
                JSONArray multiDepartJsonArray = (JSONArray) jsonObject.get("multiDepartCity");
                // Cleared before refilling so repeated restores do not append duplicates.
                multiDepartCityNames.clear();
                for(int i = 0;i < multiDepartJsonArray.length();i++)
                {
                    String city = (String) multiDepartJsonArray.get(i);
                    multiDepartCityNames.add(city);
                }
                JSONArray multiArriveJsonArray = (JSONArray) jsonObject.get("multiArriveCity");
                multiArriveCityNames.clear();
                for(int i = 0;i < multiArriveJsonArray.length();i++)
                {
                    String city = (String) multiArriveJsonArray.get(i);
                    multiArriveCityNames.add(city);
                }
                JSONArray multiDateJsonArray = (JSONArray)jsonObject.get("multiDate");
                multiDates.clear();
                for (int i = 0;i < multiDateJsonArray.length();i++)
                {
                    String date = (String)multiDateJsonArray.get(i);
                    multiDates.add(date);
                }
            }
            else
            {
                this.departCityName = (String)jsonObject.get("departCityName");
                this.arrivalCityName = (String) jsonObject.get("arrivalCityName");
                this.departDate = (String) jsonObject.get("departDate");
                this.arrivalDate = (String) jsonObject.get("arrivalDate");
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 获取departCity的城市model
     *
     * @return 城市model
     */
    public FlightCityModel getDepartCityModel()
    {
        // May return null; on a hit the airport name and code are cleared, so only city-level
        // fields remain in the returned model.
        FlightCityModel fcModel = FlightDBUtils.getWorldFlightCityModelByStr(2,departCityName);
        if(fcModel != null){
            fcModel.airportName = "";
            fcModel.airportCode = "";
        }
        return fcModel;
    }
    /**
     * 获取arriveCity的城市model
     *
     * @return 城市model
     */
    public FlightCityModel getArriveCityModel()
    {
        FlightCityModel fcModel = FlightDBUtils.getWorldFlightCityModelByStr(2,arrivalCityName);
        if(fcModel != null){
            fcModel.airportName = "";
            fcModel.airportCode = "";
        }
        return fcModel;
    }
    /**
     * 获取multiDepartCityNames的城市model列表
     */
    public ArrayList<FlightCityModel> getMultiDepartCityModel(){
        // A failed lookup still adds null, keeping the result index-aligned with the name list;
        // three names always give three entries.
        ArrayList<FlightCityModel> modelArrayList = new ArrayList<>();
        FlightCityModel tempModel = null;
        for(String cityName:multiDepartCityNames){
            tempModel = FlightDBUtils.getWorldFlightCityModelByStr(2,cityName);
            if(tempModel != null){
                tempModel.airportName = "";
                tempModel.airportCode = "";
            }
            modelArrayList.add(tempModel);
        }
        return modelArrayList;
    }

    /**
     * 获取multiArriveCityNames的城市model列表
     */
    public ArrayList<FlightCityModel> getMultiArriveCityModel(){
        ArrayList<FlightCityModel> modelArrayList = new ArrayList<>();
        FlightCityModel tempModel = null;
        for(String cityName:multiArriveCityNames){
            tempModel = FlightDBUtils.getWorldFlightCityModelByStr(2,cityName);
            if(tempModel != null){
                tempModel.airportName = "";
                tempModel.airportCode = "";
            }
            modelArrayList.add(tempModel);
        }
        return modelArrayList;
    }
    /**
     * 获取出发时间（如果出发时间是空的返回当前时间）
     */
    public String getDepartDate(){
        if(StringUtil.emptyOrNull(departDate)){
            // Fills the field itself, so the first call on an empty date stores today's date and
            // later JSON output includes it.
            departDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(),6);
        }
        return departDate;
    }
    /**
     * 获取返回时间（如果返回时间是空的返回当前时间）
     */
    public String getArrivalDate(){
        if(StringUtil.emptyOrNull(arrivalDate)){
            // Same fill-in as the departure date; for a one-way record this still sets
            // arrivalDate.
            arrivalDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(),6);
        }
        return arrivalDate;
    }
}
