package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.List;

/**
 * Part of the flight backend replacement: the flight status board — status search (10200401) by
 * flight number (searchType 1) or by departure and arrival airport (searchType 2) on a date. Each
 * flight's status follows the clock: planned, departed, arrived; a delay worked out from flight and
 * day moves its times.
 */
public class BoardServices {

    static Object answer(String code, Req req) {
        if ("10200401".equals(code)) {
            return statusSearch(req);
        }
        return null;
    }

    static JSONObject statusSearch(Req req) {
        String date = req.str("searchDate");
        if (FlightData.dayOf(date) == null) {
            date = FlightData.format(Calendar.getInstance());
        }
        List<FlightData.Flight> flights;
        if (req.num("searchType") == 1) {
            flights = new java.util.ArrayList<FlightData.Flight>();
            FlightData.Flight flight = FlightData.getInstance().find(req.str("flightNo"), date);
            if (flight != null) {
                flights.add(flight);
            }
        } else {
            flights = FlightData.getInstance().search(req.str("departAirportCode"), req.str("arriveAirportCode"), date);
        }
        JSONArray list = new JSONArray();
        long now = System.currentTimeMillis();
        for (FlightData.Flight flight : flights) {
            int delay = Math.abs((flight.flightNo + flight.date).hashCode()) % 60;
            delay = delay < 20 ? 0 : delay;
            long departs = flight.depart.getTimeInMillis() + delay * 60000L;
            long arrives = flight.arrive.getTimeInMillis() + delay * 60000L;
            String status;
            if (now >= arrives) {
                status = "到达";
            } else if (now >= departs) {
                status = "起飞";
            } else {
                status = delay > 0 ? "延误" : "计划";
            }
            JSONObject item = new JSONObject();
            item.put("flightNo", flight.flightNo);
            item.put("airlineCode", flight.airline.code);
            item.put("airlineName", flight.airline.shortName);
            item.put("airlineLogoUrl", LocalHttpServer.url("/logo/" + flight.airline.code + ".png"));
            item.put("departAirportCode", flight.from.code);
            item.put("arriveAirportCode", flight.to.code);
            item.put("planDepartDate", flight.departTime());
            item.put("planArriveDate", flight.arriveTime());
            item.put("statusRemark", status);
            item.put("delayReason", delay > 0 && now < departs ? "前序航班晚到" : "");
            list.add(item);
        }
        JSONObject response = new JSONObject();
        response.put("flightVarItemList", list);
        return response;
    }
}
