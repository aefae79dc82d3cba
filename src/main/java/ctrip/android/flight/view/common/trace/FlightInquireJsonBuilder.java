/*
 * Builds the trace log JSON for a flight search from the search cache: flight class, trip way,
 * cabin class, passenger types and one Sequence entry per leg. The isInland flag chooses between
 * the inland and international sources for the cabin class and passenger fields. updateData swaps
 * the cache and the flag for the next toJson call. A null cache gives an empty object, and any
 * exception is printed while the partly built object is still returned.
 */
package ctrip.android.flight.view.common.trace;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.view.common.util.FlightJsonLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

public class FlightInquireJsonBuilder implements JsonProvider{

private FlightInquireCacheBean inquireCache;
private boolean isInland=true;

    public FlightInquireJsonBuilder(FlightInquireCacheBean inquireCache,boolean isInland) {
        this.inquireCache=inquireCache;
        this.isInland=isInland;
    }

    public void updateData(FlightInquireCacheBean inquireCache,boolean isInland) {
        this.inquireCache=inquireCache;
        this.isInland=isInland;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try{
            if (this.inquireCache != null) {
                jsonObject.put("FlightClass", FlightJsonLogUtil.getFlightClass(isInland));
                jsonObject.put("FlightWay", FlightJsonLogUtil.getFlightWay(inquireCache.tripType));
                // The cabin class code is the integer parse of a filter's data value, read from
                // the inland filter or the international one depending on isInland.
                jsonObject.put("Class", FlightJsonLogUtil.getClass(isInland?StringUtil.toInt(inquireCache.filterClassSimpleModel.dataValue):StringUtil.toInt(inquireCache.intFilterClassSimpleModel.dataValue)));
                JSONObject personObj = new JSONObject();
                // For inland searches the passenger fields are flags: Adult is always 1, and
                // Children and Infant are 1 or 0 depending on whether those ticket types are
                // supported. For international searches they are the ticket counts as strings, so
                // two adults give Adult 2.
                personObj.put("Adult", isInland?"1":""+inquireCache.adultTicketsCount);
                personObj.put("Children", isInland?inquireCache.supportInlandChildTicketType?"1":"0":""+inquireCache.childTicketsCount);
                personObj.put("Infant", isInland?inquireCache.supportInlandBabyTicketType?"1":"0":""+inquireCache.babyTicketsCount);
                jsonObject.put("PassengerType", personObj);
                JSONArray sequ = new JSONArray();
                // A one-way trip gives a single leg from the depart city to the arrive city on the
                // depart date.
                if (inquireCache.tripType== TripTypeEnum.OW){
                    JSONObject secObj = new JSONObject();
                    JSONObject fromObj = new JSONObject();
                    fromObj.put("CityName", inquireCache.departCity.cityModel.cityName);
                    fromObj.put("CityCode", inquireCache.departCity.cityModel.cityCode);
                    // City IDs are written as strings by concatenating them with an empty string.
                    fromObj.put("CityID", inquireCache.departCity.cityModel.cityID+"");
                    fromObj.put("AirPortCode", inquireCache.departCity.cityModel.airportCode);
                    secObj.put("From", fromObj);
                    JSONObject toObj = new JSONObject();
                    toObj.put("CityName", inquireCache.arriveCity.cityModel.cityName);
                    toObj.put("CityCode", inquireCache.arriveCity.cityModel.cityCode);
                    toObj.put("CityID", inquireCache.arriveCity.cityModel.cityID+"");
                    toObj.put("AirPortCode", inquireCache.arriveCity.cityModel.airportCode);
                    secObj.put("To", toObj);
                    // Dates use format style 7 from DateUtil, and EndTime is always empty.
                    secObj.put("StartTime",DateUtil.CalendarStrBySimpleDateFormat(inquireCache.departDate,7));
                    secObj.put("EndTime","");
                    sequ.add(secObj);
                }else if(inquireCache.tripType== TripTypeEnum.RT){
                    JSONObject secObj = new JSONObject();
                    JSONObject fromObj = new JSONObject();
                    fromObj.put("CityName", inquireCache.departCity.cityModel.cityName);
                    fromObj.put("CityCode", inquireCache.departCity.cityModel.cityCode);
                    fromObj.put("CityID", inquireCache.departCity.cityModel.cityID+"");
                    fromObj.put("AirPortCode", inquireCache.departCity.cityModel.airportCode);
                    secObj.put("From", fromObj);
                    JSONObject toObj = new JSONObject();
                    toObj.put("CityName", inquireCache.arriveCity.cityModel.cityName);
                    toObj.put("CityCode", inquireCache.arriveCity.cityModel.cityCode);
                    toObj.put("CityID", inquireCache.arriveCity.cityModel.cityID+"");
                    toObj.put("AirPortCode", inquireCache.arriveCity.cityModel.airportCode);
                    secObj.put("To", toObj);
                    secObj.put("StartTime",DateUtil.CalendarStrBySimpleDateFormat(inquireCache.departDate,7));
                    secObj.put("EndTime","");
                    sequ.add(secObj);

                    JSONObject backSecObj = new JSONObject();
                    // Cloning gives the return leg its own objects instead of sharing the outbound
                    // leg's ones.
                    JSONObject backFromObj = toObj.clone();
                    backSecObj.put("From", backFromObj);
                    JSONObject backToObj = fromObj.clone();
                    backSecObj.put("To", backToObj);
                    backSecObj.put("StartTime",DateUtil.CalendarStrBySimpleDateFormat(inquireCache.returnDate,7));
                    backSecObj.put("EndTime","");
                    sequ.add(backSecObj);
                }else if(inquireCache.tripType== TripTypeEnum.MT){
                    for (MulityFlightSegmentViewModel model:inquireCache.segmentList){
                        JSONObject secObj = new JSONObject();
                        JSONObject fromObj = new JSONObject();
                        fromObj.put("CityName", model.departCity.cityModel.cityName);
                        fromObj.put("CityCode",model.departCity.cityModel.cityCode);
                        fromObj.put("CityID",model.departCity.cityModel.cityID+"");
                        fromObj.put("AirPortCode", model.departCity.cityModel.airportCode);
                        secObj.put("From", fromObj);
                        JSONObject toObj = new JSONObject();
                        toObj.put("CityName", model.arriveCity.cityModel.cityName);
                        toObj.put("CityCode", model.arriveCity.cityModel.cityCode);
                        toObj.put("CityID", model.arriveCity.cityModel.cityID+"");
                        toObj.put("AirPortCode", model.arriveCity.cityModel.airportCode);
                        secObj.put("To", toObj);
                        secObj.put("StartTime",DateUtil.CalendarStrBySimpleDateFormat(model.departDate,7));
                        secObj.put("EndTime","");
                        sequ.add(secObj);
                    }
                }
                jsonObject.put("Sequence", sequ);
                // Msgtoken is always empty for the search trace.
                jsonObject.put("Msgtoken", "");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return jsonObject;
    }
}
