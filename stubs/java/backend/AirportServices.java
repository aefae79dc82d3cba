package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the flight backend replacement: the airport services — airport detail (12200101: its
 * terminal and the airlines flying from it, today's departures and arrivals) and a flight's delay
 * history (12000101: one line per past day the flight flew, its delay worked out from flight and day).
 */
public class AirportServices {

    static Object answer(String code, Req req) {
        if ("12200101".equals(code)) {
            return airportDetail(req);
        } else if ("12000101".equals(code)) {
            return delayHistory(req);
        }
        return null;
    }

    static JSONObject airportDetail(Req req) {
        FlightData.Airport airport = FlightData.getInstance().airports.get(req.str("airportCode").toUpperCase());
        JSONObject response = new JSONObject();
        if (airport == null) {
            response.put("isOpen", false);
            return response;
        }
        String today = FlightData.format(Calendar.getInstance()).substring(0, 8);
        Map<String, FlightData.Airline> airlines = new LinkedHashMap<String, FlightData.Airline>();
        int departures = 0;
        int arrivals = 0;
        for (FlightData.Flight flight : FlightData.getInstance().flightsOn(today)) {
            if (flight.from == airport) {
                departures++;
                airlines.put(flight.airline.code, flight.airline);
            } else if (flight.to == airport) {
                arrivals++;
                airlines.put(flight.airline.code, flight.airline);
            }
        }
        JSONArray airlineList = new JSONArray();
        for (FlightData.Airline airline : airlines.values()) {
            JSONObject item = new JSONObject();
            item.put("airlineCode", airline.code);
            item.put("airlineName", airline.name);
            item.put("airlineLogoUrl", LocalHttpServer.url("/logo/" + airline.code + ".png"));
            item.put("airportTerminalPosition", airport.building);
            item.put("isDomestic", airport.isInland());
            airlineList.add(item);
        }
        JSONObject terminal = new JSONObject();
        terminal.put("terminalName", airport.building.isEmpty() ? airport.name : airport.building);
        terminal.put("isDefault", true);
        terminal.put("airlineInfoList", airlineList);
        JSONObject flow = new JSONObject();
        flow.put("arrCount", String.valueOf(arrivals));
        flow.put("airportStatusType", 1);
        flow.put("airportStatusRemark", departures + "个出港航班，" + arrivals + "个进港航班");
        response.put("isOpen", true);
        response.put("terminalList", BeanFiller.array(terminal));
        response.put("airportFlowInforModel", flow);
        return response;
    }

    static JSONObject delayHistory(Req req) {
        String flightNo = req.str("flightDelayInfoSearchModel.flightNo");
        String date = req.str("flightDelayInfoSearchModel.searchDate");
        int days = (int) req.num("flightDelayInfoSearchModel.historyDays");
        if (days <= 0) {
            days = 7;
        }
        JSONObject response = new JSONObject();
        Calendar day = Calendar.getInstance();
        String asked = FlightData.dayOf(date);
        if (asked != null) {
            day.set(Integer.parseInt(asked.substring(0, 4)), Integer.parseInt(asked.substring(4, 6)) - 1, Integer.parseInt(asked.substring(6, 8)));
        }
        FlightData.Flight flight = FlightData.getInstance().find(flightNo, FlightData.format(day));
        if (flight == null) {
            response.put("result", 1);
            response.put("resultMessage", "未查询到该航班");
            return response;
        }
        JSONArray list = new JSONArray();
        for (int i = 1; i <= days; i++) {
            Calendar past = (Calendar) day.clone();
            past.add(Calendar.DAY_OF_YEAR, -i);
            String pastDay = FlightData.format(past).substring(0, 8);
            if (FlightData.getInstance().find(flightNo, pastDay) == null) {
                continue;
            }
            // 0-59 minutes worked out from flight and day; under 20 counts as on time.
            int delay = Math.abs((flightNo + pastDay).hashCode()) % 60;
            JSONObject item = new JSONObject();
            item.put("flightDate", pastDay);
            item.put("delayMinutes", delay < 20 ? 0 : delay);
            list.add(item);
        }
        response.put("result", 0);
        response.put("flightNo", flight.flightNo);
        response.put("departAirportCode", flight.from.code);
        response.put("arriveAirportCode", flight.to.code);
        response.put("airline", flight.airline.code);
        response.put("airlineName", flight.airline.shortName);
        response.put("validDays", list.size());
        response.put("flightDelayInfoItemList", list);
        return response;
    }
}
