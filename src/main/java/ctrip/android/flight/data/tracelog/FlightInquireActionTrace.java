/*
 * Builds a JSON trace of the flight inquiry form from an inquiry cache bean: channel, smart-travel
 * source, domestic or international class, trip type, cabin class, passenger counts,
 * travel-purpose clicks and an ordered list of city segments. The constructor supplies the cache
 * and the domestic flag, and setActionTraceData can swap them before the next getActionTrace call.
 * Each call builds a new object from whatever state is current then. getActionTraceModelV2 reuses
 * that JSON and maps it onto a typed home-page trace bean.
 */
package ctrip.android.flight.data.tracelog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.trace.FlightTraceBaseBean;
import ctrip.android.flight.business.trace.FlightTraceHome;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightJsonLogUtil;
import ctrip.foundation.util.StringUtil;

public class FlightInquireActionTrace implements FlightActionTrace {
    private FlightInquireCacheBean inquireCache;
    /**
     * Picks which cabin filter is read and whether passenger counts are logged as flags or as real
     * numbers; the constructor and the setter both overwrite it.
     */
    private boolean inland = true;

    public FlightInquireActionTrace(FlightInquireCacheBean cacheBean, boolean inLand) {
        inquireCache = cacheBean;
        inland = inLand;
    }

    /**
     * Only swaps the state and builds nothing; the next getActionTrace or getActionTraceModelV2
     * call reads the new values.
     */
    public void setActionTraceData(FlightInquireCacheBean cacheBean, boolean inLand) {
        inquireCache = cacheBean;
        inland = inLand;
    }

    /**
     * The same trace as a FlightTraceHome: its fields take the JSON keys of the same names, and "Class" goes to
     * CabinClass (the logged JSON names it Class again).
     */
    @Override
    public FlightTraceBaseBean getActionTraceModelV2(FlightBaseServiceFragment.TraceLogTriggerType type) {
        JSONObject trace = getActionTrace(type);
        FlightTraceHome home = trace.toJavaObject(FlightTraceHome.class);
        // A missing "Class" key, for example when the cache is null and the trace is empty,
        // becomes an empty string rather than null.
        home.CabinClass = trace.getString("Class") == null ? "" : trace.getString("Class");
        return home;
    }

    @Override
    public JSONObject getActionTrace(FlightBaseServiceFragment.TraceLogTriggerType type) {
        JSONObject jsonObject = new JSONObject();

        // One try covers the whole build, so an exception (such as a city with no city model)
        // stops at that step; the partly filled object is still returned, never null.
        try {

            // With no cache the result is an empty JSON object.
            if (inquireCache != null) {
                jsonObject.put("OriginalChannel", inquireCache.subChannel);
                //存在智能出行数据才传递
                if (inquireCache.smartTravelSource > 0) {
                    jsonObject.put("SourceScenes", inquireCache.smartTravelSource);
                }
                jsonObject.put("FlightClass", FlightJsonLogUtil.getFlightClass(inland));
                jsonObject.put("FlightWay", FlightJsonLogUtil.getFlightWay(inquireCache.tripType));
                // A domestic search reads the domestic class filter and an international one reads
                // the international filter; the filter's dataValue string is parsed to the int
                // code that getClass turns into the logged value.
                int flightClass = inland ? StringUtil.toInt(inquireCache.filterClassSimpleModel.dataValue) : StringUtil.toInt(inquireCache.intFilterClassSimpleModel.dataValue);
                jsonObject.put("Class", FlightJsonLogUtil.getClass(flightClass));

                JSONObject passengerType = new JSONObject();
                // Domestic searches log fixed flags: Adult is always "1", and Children and Infant
                // are "1" or "0" depending on whether that ticket type is supported. International
                // searches log the real counts as strings, so 2 adults, 1 child and no infant give
                // "2", "1", "0".
                passengerType.put("Adult", inland ? "1" : inquireCache.adultTicketsCount + "");
                passengerType.put("Children", inland ? (inquireCache.supportInlandChildTicketType ? "1" : "0") : inquireCache.childTicketsCount + "");
                passengerType.put("Infant", inland ? (inquireCache.supportInlandBabyTicketType ? "1" : "0") : inquireCache.babyTicketsCount + "");
                jsonObject.put("PassengerType", passengerType);
                JSONObject travelPurpose = new JSONObject();
                travelPurpose.put("Display", inquireCache.isShowTravelPurposeView);
                travelPurpose.put("C_Business", inquireCache.businessClickCount);
                travelPurpose.put("C_Vacation", inquireCache.vacationClickCount);
                travelPurpose.put("Purpose", inquireCache.travelPurpose);
                jsonObject.put("TravelPurpose", travelPurpose);

                // Holds one entry per segment, numbered from 1 in segmentno; a trip type other
                // than OW, RT or MT leaves it empty.
                JSONArray sequence = new JSONArray();

                if (inquireCache.tripType == TripTypeEnum.OW) {
                    JSONObject city = new JSONObject();
                    city.put("segmentno", 1);
                    JSONObject from = new JSONObject();
                    from.put("CityName", inquireCache.departCity.cityModel.cityName);
                    from.put("CityCode", inquireCache.departCity.cityModel.cityCode);
                    from.put("CityID", inquireCache.departCity.cityModel.cityID + "");
                    city.put("From", from);
                    JSONObject to = new JSONObject();
                    to.put("CityName", inquireCache.arriveCity.cityModel.cityName);
                    to.put("CityCode", inquireCache.arriveCity.cityModel.cityCode);
                    to.put("CityID", inquireCache.arriveCity.cityModel.cityID + "");
                    city.put("To", to);

                    sequence.add(city);
                } else if (inquireCache.tripType == TripTypeEnum.RT) {
                    JSONObject city1 = new JSONObject();
                    city1.put("segmentno", 1);
                    JSONObject from1 = new JSONObject();
                    from1.put("CityName", inquireCache.departCity.cityModel.cityName);
                    from1.put("CityCode", inquireCache.departCity.cityModel.cityCode);
                    from1.put("CityID", inquireCache.departCity.cityModel.cityID + "");
                    city1.put("From", from1);
                    JSONObject to1 = new JSONObject();
                    to1.put("CityName", inquireCache.arriveCity.cityModel.cityName);
                    to1.put("CityCode", inquireCache.arriveCity.cityModel.cityCode);
                    to1.put("CityID", inquireCache.arriveCity.cityModel.cityID + "");
                    city1.put("To", to1);
                    sequence.add(city1);

                    // The return leg is the outbound leg reversed. Clones are used so that segment
                    // 2's From and To are separate objects from segment 1's To and From, and
                    // writing into one segment's city object does not change the other.
                    JSONObject city2 = new JSONObject();
                    city2.put("segmentno", 2);
                    city2.put("From", to1.clone());
                    city2.put("To", from1.clone());
                    sequence.add(city2);
                } else if (inquireCache.tripType == TripTypeEnum.MT) {
                    // A multi-city trip gets one entry per segment in segmentList order, with
                    // segmentno i + 1, so three segments are numbered 1, 2, 3.
                    for (int i = 0; i < inquireCache.segmentList.size(); i++) {
                        MulityFlightSegmentViewModel segmentViewModel = inquireCache.segmentList.get(i);
                        JSONObject city = new JSONObject();
                        city.put("segmentno", i + 1);
                        JSONObject from = new JSONObject();
                        from.put("CityName", segmentViewModel.departCity.cityModel.cityName);
                        from.put("CityCode", segmentViewModel.departCity.cityModel.cityCode);
                        from.put("CityID", segmentViewModel.departCity.cityModel.cityID + "");
                        city.put("From", from);
                        JSONObject to = new JSONObject();
                        to.put("CityName", segmentViewModel.arriveCity.cityModel.cityName);
                        to.put("CityCode", segmentViewModel.arriveCity.cityModel.cityCode);
                        to.put("CityID", segmentViewModel.arriveCity.cityModel.cityID + "");
                        city.put("To", to);
                        sequence.add(city);
                    }
                }
                jsonObject.put("Sequence", sequence);
                // Msgtoken is always written empty by this trace.
                jsonObject.put("Msgtoken", "");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;

    }
}
