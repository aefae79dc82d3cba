package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the flight backend replacement: the flight status board — status search (10200401) by
 * flight number (searchType 1) or by departure and arrival airport (searchType 2) on a date, a
 * flight's detail (10200501), follow / unfollow (10400001), the followed flights (10200801) and the
 * SMS notice numbers of a followed flight (12000201: list, add, delete). Each
 * flight's status follows the clock: planned (正常, the word the pages show), departed, arrived; a delay worked out from flight and
 * day moves its times.
 */
public class BoardServices {

    static Object answer(String code, Req req) {
        if ("10200401".equals(code)) {
            return statusSearch(req);
        } else if ("10200501".equals(code)) {
            return detail(req);
        } else if ("10400001".equals(code)) {
            return attend(req);
        } else if ("10200801".equals(code)) {
            return attendSearch();
        } else if ("12000201".equals(code)) {
            return smsSubscribe(req);
        }
        return null;
    }

    /** Followed flights: flight number and date (yyyyMMdd) -> subscribe id. */
    private static final Map<String, String> followed = new LinkedHashMap<String, String>();
    private static int nextSubscribeId = 1;

    /** Status word, departure and arrival (with the delay) of a flight now. */
    static String[] status(FlightData.Flight flight) {
        int delay = Math.abs((flight.flightNo + flight.date).hashCode()) % 60;
        delay = delay < 20 ? 0 : delay;
        long departs = flight.depart.getTimeInMillis() + delay * 60000L;
        long arrives = flight.arrive.getTimeInMillis() + delay * 60000L;
        long now = System.currentTimeMillis();
        String status = now >= arrives ? "到达" : now >= departs ? "起飞" : delay > 0 ? "延误" : "正常";
        return new String[]{status, FlightData.format(new java.util.Date(departs)), FlightData.format(new java.util.Date(arrives)),
                delay > 0 && now < departs ? "前序航班晚到" : ""};
    }

    static JSONObject detail(Req req) {
        String date = FlightData.dayOf(req.str("flightVarSearchItemList.0.searchDate"));
        FlightData.Flight flight = date == null ? null : FlightData.getInstance().find(req.str("flightVarSearchItemList.0.flightNo"), date);
        JSONArray list = new JSONArray();
        if (flight != null) {
            String[] status = status(flight);
            JSONObject var = new JSONObject();
            var.put("airlineCode", flight.airline.code);
            var.put("airlineName", flight.airline.shortName);
            var.put("flightNo", flight.flightNo);
            var.put("departAirportCode", flight.from.code);
            var.put("departTerminal", flight.from.building);
            var.put("arriveAirportCode", flight.to.code);
            var.put("arriveTerminal", flight.to.building);
            var.put("planDepartDate", flight.departTime());
            var.put("planArriveDate", flight.arriveTime());
            var.put("estimateDepartDate", status[1]);
            var.put("estimateArriveDate", status[2]);
            var.put("statusRemark", status[0]);
            JSONObject ex = new JSONObject();
            ex.put("boardingGate", String.valueOf(10 + Math.abs(flight.flightNo.hashCode()) % 40));
            JSONObject item = new JSONObject();
            item.put("attendDate", flight.date);
            item.put("flightVarModel", var);
            item.put("flightVarExModel", ex);
            list.add(item);
        }
        JSONObject response = new JSONObject();
        response.put("flightVarDetailItemList", list);
        return response;
    }

    /** Adds (operateType 1) or deletes (2) the followed flights the request lists. */
    static synchronized JSONObject attend(Req req) {
        JSONObject response = new JSONObject();
        String subscribeId = "";
        for (int i = 0; i < req.size("flightVarAttendItemList"); i++) {
            String item = "flightVarAttendItemList." + i + ".";
            String day = FlightData.dayOf(req.str(item + "departDate"));
            FlightData.Flight flight = day == null ? null : FlightData.getInstance().find(req.str(item + "flightNo"), day);
            if (flight == null) {
                response.put("result", false);
                response.put("resultMessage", "未查询到该航班");
                return response;
            }
            String key = flight.flightNo + "_" + day;
            if (req.num(item + "operateType") == 2) {
                String taskKey = followed.remove(key);
                if (taskKey != null) {
                    smsNumbers.remove(Long.parseLong(taskKey));
                }
            } else {
                if (!followed.containsKey(key)) {
                    followed.put(key, String.valueOf(nextSubscribeId++));
                }
                subscribeId = followed.get(key);
            }
        }
        response.put("result", true);
        response.put("subscribeId", subscribeId);
        return response;
    }

    /** Follows the flight (as a check-in does for its passenger). */
    static synchronized void follow(FlightData.Flight flight) {
        String key = flight.flightNo + "_" + flight.date;
        if (!followed.containsKey(key)) {
            followed.put(key, String.valueOf(nextSubscribeId++));
        }
    }

    static synchronized JSONObject attendSearch() {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String> entry : followed.entrySet()) {
            String[] key = entry.getKey().split("_");
            FlightData.Flight flight = FlightData.getInstance().find(key[0], key[1]);
            String[] status = status(flight);
            JSONObject item = new JSONObject();
            item.put("flightVarPushTaskKey", Long.parseLong(entry.getValue()));
            item.put("flightNo", flight.flightNo);
            item.put("departAirportCode", flight.from.code);
            item.put("arriveAirportCode", flight.to.code);
            item.put("departTerminalName", flight.from.building);
            item.put("arriveTerminalName", flight.to.building);
            item.put("departDate", flight.date);
            item.put("departPlanTime", flight.departTime());
            item.put("arrivePlanTime", flight.arriveTime());
            item.put("estimateDeparTime", status[1]);
            item.put("estimateArriveTime", status[2]);
            item.put("statusRemark", status[0]);
            list.add(item);
        }
        JSONObject response = new JSONObject();
        response.put("flightList", list);
        return response;
    }

    /** SMS numbers of each followed flight (push task key -> saved numbers) and the next number id. */
    private static final Map<Long, JSONArray> smsNumbers = new LinkedHashMap<Long, JSONArray>();
    private static int nextSmsId = 1;

    /**
     * The SMS numbers of a followed flight: operateType 0 lists them, 1 adds the request's numbers
     * (at most 5 in all), 2 deletes the listed ones; the saved numbers come back with their ids.
     */
    static synchronized JSONObject smsSubscribe(Req req) {
        JSONObject response = new JSONObject();
        long taskKey = req.num("flightVarPushTaskKey");
        if (!followed.containsValue(String.valueOf(taskKey))) {
            response.put("result", 1);
            response.put("resultMessage", "请先关注该航班");
            return response;
        }
        JSONArray saved = smsNumbers.get(taskKey);
        if (saved == null) {
            saved = new JSONArray();
            smsNumbers.put(taskKey, saved);
        }
        int count = req.size("flightVarSmsSubscribeItemList");
        long operateType = req.num("operateType");
        if (operateType == 1) {
            if (saved.size() + count > 5) {
                response.put("result", 1);
                response.put("resultMessage", "最多订阅5个手机号");
                response.put("isReachMaxCount", true);
                response.put("maxCount", 5);
                return response;
            }
            for (int i = 0; i < count; i++) {
                if (!req.str("flightVarSmsSubscribeItemList." + i + ".phoneNumber").matches("1\\d{10}")) {
                    response.put("result", 1);
                    response.put("resultMessage", "手机号码格式不正确");
                    return response;
                }
            }
            for (int i = 0; i < count; i++) {
                String item = "flightVarSmsSubscribeItemList." + i + ".";
                JSONObject number = new JSONObject();
                number.put("smsSubscriptionId", nextSmsId++);
                number.put("phoneNumber", req.str(item + "phoneNumber"));
                number.put("contactName", req.str(item + "contactName"));
                saved.add(number);
            }
        } else if (operateType == 2) {
            for (int i = 0; i < count; i++) {
                long id = req.num("flightVarSmsSubscribeItemList." + i + ".smsSubscriptionId");
                for (int j = saved.size() - 1; j >= 0; j--) {
                    if (saved.getJSONObject(j).getLongValue("smsSubscriptionId") == id) {
                        saved.remove(j);
                    }
                }
            }
        }
        response.put("result", 0);
        response.put("maxCount", 5);
        response.put("isReachMaxCount", saved.size() >= 5);
        response.put("flightVarPushTaskKey", taskKey);
        response.put("smsSubscribeItemList", saved.clone());
        return response;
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
                status = delay > 0 ? "延误" : "正常";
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
